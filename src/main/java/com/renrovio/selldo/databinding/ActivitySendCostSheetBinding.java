/*
 * Exposes the sixteen views of the activity_send_cost_sheet layout as public final fields, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or the base bind method, each given
 * R.layout.activity_send_cost_sheet, and these build the binding for that layout. The constructor
 * is protected, so callers get instances only through these paths. The non-deprecated overloads
 * only supply DataBindingUtil's default component and forward to their deprecated twins.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_send_cost_sheet, each assigned once in the constructor.
 */
public abstract class ActivitySendCostSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSendCostSheet;

  @NonNull
  public final CheckBox cbSendPaymentSchedule;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputBody;

  @NonNull
  public final TextInputEditText inputSelectPaymentSchedule;

  @NonNull
  public final TextInputEditText inputSelectScheme;

  @NonNull
  public final TextInputEditText inputSubject;

  @NonNull
  public final LinearLayout linearLayoutSelectScheme;

  /**
   * Nothing here sets an adapter or layout manager, so the owning screen must supply both before
   * this list can show rows.
   */
  @NonNull
  public final RecyclerView listAttachment;

  @NonNull
  public final ScrollView scrollRootSendCostSheet;

  @NonNull
  public final TextInputLayout textInputSelectPaymentSchedule;

  @NonNull
  public final TextInputLayout textInputSelectScheme;

  @NonNull
  public final TextInputLayout textInputSubject;

  @NonNull
  public final WebView webCostDetailTemplate;

  @NonNull
  public final WebView webPaymentScheduleTemplate;

  /**
   * The arguments must arrive in exactly this order. Several share a type (four TextInputEditText,
   * three TextInputLayout, two ImageView, two WebView), so a swapped pair would still compile but
   * put views into the wrong fields. _localFieldCount goes to the base class, which tracks that
   * many observed fields; the shown subclass passes 0.
   */
  protected ActivitySendCostSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSendCostSheet, CheckBox cbSendPaymentSchedule, ImageView imageAdd, ImageView imageClose, TextInputEditText inputBody, TextInputEditText inputSelectPaymentSchedule, TextInputEditText inputSelectScheme, TextInputEditText inputSubject, LinearLayout linearLayoutSelectScheme, RecyclerView listAttachment, ScrollView scrollRootSendCostSheet, TextInputLayout textInputSelectPaymentSchedule, TextInputLayout textInputSelectScheme, TextInputLayout textInputSubject, WebView webCostDetailTemplate, WebView webPaymentScheduleTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendCostSheet = buttonSendCostSheet;
    this.cbSendPaymentSchedule = cbSendPaymentSchedule;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.inputBody = inputBody;
    this.inputSelectPaymentSchedule = inputSelectPaymentSchedule;
    this.inputSelectScheme = inputSelectScheme;
    this.inputSubject = inputSubject;
    this.linearLayoutSelectScheme = linearLayoutSelectScheme;
    this.listAttachment = listAttachment;
    this.scrollRootSendCostSheet = scrollRootSendCostSheet;
    this.textInputSelectPaymentSchedule = textInputSelectPaymentSchedule;
    this.textInputSelectScheme = textInputSelectScheme;
    this.textInputSubject = textInputSubject;
    this.webCostDetailTemplate = webCostDetailTemplate;
    this.webPaymentScheduleTemplate = webPaymentScheduleTemplate;
  }

  /**
   * Uses the process-wide default binding component. By LayoutInflater rules, root supplies layout
   * params, and when attachToRoot is true it also becomes the parent of the new tree.
   */
  @NonNull
  public static ActivitySendCostSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendCostSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type. The layout id tells inflateInternal which
    // tree to inflate and which binding to build for it.
    return ViewDataBinding.<ActivitySendCostSheetBinding>inflateInternal(inflater, R.layout.activity_send_cost_sheet, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent container, as for an activity's content view. The new root gets
   * no layout params from a parent.
   */
  @NonNull
  public static ActivitySendCostSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendCostSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is consulted and nothing is attached; the caller adds
    // the returned root itself.
    return ViewDataBinding.<ActivitySendCostSheetBinding>inflateInternal(inflater, R.layout.activity_send_cost_sheet, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one. The view should be the root of an
   * activity_send_cost_sheet tree, since that layout id is what the base bind receives.
   */
  public static ActivitySendCostSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendCostSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time. It holds only because the base bind is asked for the
    // binding of this exact layout id.
    return (ActivitySendCostSheetBinding)bind(component, view, R.layout.activity_send_cost_sheet);
  }
}
