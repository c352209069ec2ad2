/*
 * Declares the typed view fields for activity_cancel_followup and the static inflate and bind
 * entry points. There are 19 final fields, assigned once by the protected constructor from views a
 * subclass has already found. The layout's root LinearLayout is not among them. The inflate
 * overloads without a component use DataBindingUtil's default component. Their deprecated
 * counterparts pass R.layout.activity_cancel_followup to ViewDataBinding.inflateInternal, and bind
 * casts the binding found for an existing view.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_cancel_followup, each assigned once in the constructor.
 */
public abstract class ActivityCancelFollowupBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancelFollowup;

  @NonNull
  public final LinearLayout constraintAddNewFollowup;

  @NonNull
  public final LinearLayout constraintAddNewFollowupFields;

  /**
   * Despite its name this field is a ScrollView, and it is not the layout root; the subclass fills
   * it from slot 2.
   */
  @NonNull
  public final ScrollView constraintRootCancelFollowup;

  /**
   * A TextView whose view id is followupCount, unlike the snake_case ids of the other views.
   */
  @NonNull
  public final TextView followupCount;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageClose;

  /**
   * inputAgenda, inputFollowUpDate, inputFollowUpTime, inputNotes, inputReason and inputTimeZone
   * are all TextInputEditText fields filled by the subclass.
   */
  @NonNull
  public final TextInputEditText inputAgenda;

  @NonNull
  public final TextInputEditText inputFollowUpDate;

  @NonNull
  public final TextInputEditText inputFollowUpTime;

  @NonNull
  public final TextInputEditText inputNotes;

  @NonNull
  public final TextInputEditText inputReason;

  @NonNull
  public final TextInputEditText inputTimeZone;

  /**
   * Container LinearLayout for the custom field views, taken from slot 17 by the subclass.
   */
  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCancelCurrentFollowupMessage;

  @NonNull
  public final TextView textCancelFollowupMessage;

  /**
   * A TextInputLayout, a different type from the inputReason edit text.
   */
  @NonNull
  public final TextInputLayout textInputReason;

  @NonNull
  public final TextView tvTimeZoneDateTime;

  /**
   * The 19 view parameters are in alphabetical order of field name. The subclass's casts must
   * follow this order, so a renamed field can move its position in the list.
   */
  protected ActivityCancelFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancelFollowup, LinearLayout constraintAddNewFollowup, LinearLayout constraintAddNewFollowupFields, ScrollView constraintRootCancelFollowup, TextView followupCount, ImageView imageArrow, ImageView imageClose, TextInputEditText inputAgenda, TextInputEditText inputFollowUpDate, TextInputEditText inputFollowUpTime, TextInputEditText inputNotes, TextInputEditText inputReason, TextInputEditText inputTimeZone, LinearLayout linearCustomFields, ProgressBar progressBar, TextView textCancelCurrentFollowupMessage, TextView textCancelFollowupMessage, TextInputLayout textInputReason, TextView tvTimeZoneDateTime) {
    // _localFieldCount sizes ViewDataBinding's observed-field tracking; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelFollowup = buttonCancelFollowup;
    this.constraintAddNewFollowup = constraintAddNewFollowup;
    this.constraintAddNewFollowupFields = constraintAddNewFollowupFields;
    this.constraintRootCancelFollowup = constraintRootCancelFollowup;
    this.followupCount = followupCount;
    this.imageArrow = imageArrow;
    this.imageClose = imageClose;
    this.inputAgenda = inputAgenda;
    this.inputFollowUpDate = inputFollowUpDate;
    this.inputFollowUpTime = inputFollowUpTime;
    this.inputNotes = inputNotes;
    this.inputReason = inputReason;
    this.inputTimeZone = inputTimeZone;
    this.linearCustomFields = linearCustomFields;
    this.progressBar = progressBar;
    this.textCancelCurrentFollowupMessage = textCancelCurrentFollowupMessage;
    this.textCancelFollowupMessage = textCancelFollowupMessage;
    this.textInputReason = textInputReason;
    this.tvTimeZoneDateTime = tvTimeZoneDateTime;
  }

  /**
   * Resolves the default component, then defers to the component overload.
   */
  @NonNull
  public static ActivityCancelFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cancel_followup, attaching it to root only when
    // attachToRoot is true, and returns the typed binding.
    return ViewDataBinding.<ActivityCancelFollowupBinding>inflateInternal(inflater, R.layout.activity_cancel_followup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the inflated root detached from any view group.
    return ViewDataBinding.<ActivityCancelFollowupBinding>inflateInternal(inflater, R.layout.activity_cancel_followup, null, false, component);
  }

  /**
   * Binds an existing activity_cancel_followup view with the default component.
   */
  public static ActivityCancelFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding from bind to this class.
    return (ActivityCancelFollowupBinding)bind(component, view, R.layout.activity_cancel_followup);
  }
}
