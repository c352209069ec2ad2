/*
 * Gives typed access to the custom_report_date_filter layout's views: apply and cancel buttons, a
 * close icon, a filter-name field, a date-operator picker, start and end date fields, from and to
 * time fields, a LinearLayout and six TextInputLayouts. It builds through the same factory pattern
 * as the other bindings. inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to overloads that pass
 * R.layout.custom_report_date_filter to ViewDataBinding. All sixteen fields are final and set once
 * by the constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CustomReportDateFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  /**
   * An AutoCompleteTextView, unlike the date and time inputs, which are TextInputEditTexts.
   */
  @NonNull
  public final AutoCompleteTextView inputDateOperator;

  @NonNull
  public final TextInputEditText inputEndDate;

  /**
   * Typed as a plain EditText rather than TextInputEditText like the date and time inputs, so only
   * the EditText API is available through this field.
   */
  @NonNull
  public final EditText inputFilterName;

  @NonNull
  public final TextInputEditText inputFromTime;

  @NonNull
  public final TextInputEditText inputStartDate;

  @NonNull
  public final TextInputEditText inputToTime;

  @NonNull
  public final ImageView ivCloseFilter;

  /**
   * A LinearLayout reached through this field.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The six TextInputLayout fields have their own names, which differ from those of the inputs
   * (for example textToTime and inputToTime), so each must be looked up by its field name.
   */
  @NonNull
  public final TextInputLayout textInputDateRange;

  @NonNull
  public final TextInputLayout textInputFollowUpDate;

  @NonNull
  public final TextInputLayout textInputFromTime;

  @NonNull
  public final TextInputLayout textInputStartDate;

  @NonNull
  public final TextInputLayout textInputTaskTitle;

  @NonNull
  public final TextInputLayout textToTime;

  /**
   * Sixteen view arguments follow the count in alphabetical field order. Each is assigned to its
   * same-named final field, so the order must match exactly.
   */
  protected CustomReportDateFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, Button btnCancel,
      AutoCompleteTextView inputDateOperator, TextInputEditText inputEndDate, EditText inputFilterName,
      TextInputEditText inputFromTime, TextInputEditText inputStartDate,
      TextInputEditText inputToTime, ImageView ivCloseFilter, LinearLayout linearLayout4,
      TextInputLayout textInputDateRange, TextInputLayout textInputFollowUpDate,
      TextInputLayout textInputFromTime, TextInputLayout textInputStartDate,
      TextInputLayout textInputTaskTitle, TextInputLayout textToTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.inputDateOperator = inputDateOperator;
    this.inputEndDate = inputEndDate;
    this.inputFilterName = inputFilterName;
    this.inputFromTime = inputFromTime;
    this.inputStartDate = inputStartDate;
    this.inputToTime = inputToTime;
    this.ivCloseFilter = ivCloseFilter;
    this.linearLayout4 = linearLayout4;
    this.textInputDateRange = textInputDateRange;
    this.textInputFollowUpDate = textInputFollowUpDate;
    this.textInputFromTime = textInputFromTime;
    this.textInputStartDate = textInputStartDate;
    this.textInputTaskTitle = textInputTaskTitle;
    this.textToTime = textToTime;
  }

  @NonNull
  public static CustomReportDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReportDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomReportDateFilterBinding>inflateInternal(inflater, R.layout.custom_report_date_filter, root, attachToRoot, component);
  }

  @NonNull
  public static CustomReportDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReportDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached root with no container
    // layout parameters.
    return ViewDataBinding.<CustomReportDateFilterBinding>inflateInternal(inflater, R.layout.custom_report_date_filter, null, false, component);
  }

  public static CustomReportDateFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomReportDateFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_report_date_filter layout, because that id decides which
    // binding type is produced before the cast.
    return (CustomReportDateFilterBinding)bind(component, view, R.layout.custom_report_date_filter);
  }
}
