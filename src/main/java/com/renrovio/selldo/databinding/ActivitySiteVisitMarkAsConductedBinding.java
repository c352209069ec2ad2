/*
 * Gives typed access to the views of the activity_site_visit_mark_as_conducted layout: a
 * conducted-on date field, a visit note, an attachment row and list, lead and sales OTP inputs
 * with resend texts, a custom-fields container, a progress bar and a submit button. The abstract
 * class keeps one final reference per view, and a concrete subclass passes them in through the
 * protected constructor. The static inflate methods build a new view tree from the layout resource
 * through ViewDataBinding.inflateInternal. The bind methods instead wrap a tree that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent(). No
 * bindable variables are declared, so the binding only exposes views.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySiteVisitMarkAsConductedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAttachment;

  @NonNull
  public final Button buttonMarkAsConducted;

  @NonNull
  public final ConstraintLayout constraintConductedOn;

  @NonNull
  public final ConstraintLayout constraintLeadSalesOtp;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final EditText inputConductedOn;

  @NonNull
  public final EditText inputLeadOtp;

  @NonNull
  public final EditText inputSalesOtp;

  @NonNull
  public final EditText inputSiteVisitNote;

  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRootSiteVisitMarkAsConducted;

  @NonNull
  public final TextInputLayout textInputConductedOn;

  @NonNull
  public final TextInputLayout textInputLeadOtp;

  @NonNull
  public final TextInputLayout textInputSalesOtp;

  @NonNull
  public final TextInputLayout textInputSiteVisitNote;

  @NonNull
  public final TextView textResendLeadOtp;

  @NonNull
  public final TextView textResendSalesOtp;

  @NonNull
  public final TextView textTitleAttachment;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
   * parameters must arrive in the order listed here, because the subclass fills them by position.
   * Swapping two EditText arguments, such as inputLeadOtp and inputSalesOtp, would compile and
   * silently wire the wrong field. Swapping views of different types would fail at the subclass's
   * cast.
   */
  protected ActivitySiteVisitMarkAsConductedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addAttachment, Button buttonMarkAsConducted,
      ConstraintLayout constraintConductedOn, ConstraintLayout constraintLeadSalesOtp, View divider1,
      RecyclerView documentList, ImageView imageAdd, ImageView imageClose, EditText inputConductedOn,
      EditText inputLeadOtp, EditText inputSalesOtp, EditText inputSiteVisitNote,
      LinearLayout linearCustomFields, ProgressBar progressBar,
      ScrollView scrollRootSiteVisitMarkAsConducted, TextInputLayout textInputConductedOn,
      TextInputLayout textInputLeadOtp, TextInputLayout textInputSalesOtp,
      TextInputLayout textInputSiteVisitNote, TextView textResendLeadOtp,
      TextView textResendSalesOtp, TextView textTitleAttachment) {
    // The base constructor runs first and stores the component and root view before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachment = addAttachment;
    this.buttonMarkAsConducted = buttonMarkAsConducted;
    this.constraintConductedOn = constraintConductedOn;
    this.constraintLeadSalesOtp = constraintLeadSalesOtp;
    this.divider1 = divider1;
    this.documentList = documentList;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.inputConductedOn = inputConductedOn;
    this.inputLeadOtp = inputLeadOtp;
    this.inputSalesOtp = inputSalesOtp;
    this.inputSiteVisitNote = inputSiteVisitNote;
    this.linearCustomFields = linearCustomFields;
    this.progressBar = progressBar;
    this.scrollRootSiteVisitMarkAsConducted = scrollRootSiteVisitMarkAsConducted;
    this.textInputConductedOn = textInputConductedOn;
    this.textInputLeadOtp = textInputLeadOtp;
    this.textInputSalesOtp = textInputSalesOtp;
    this.textInputSiteVisitNote = textInputSiteVisitNote;
    this.textResendLeadOtp = textResendLeadOtp;
    this.textResendSalesOtp = textResendSalesOtp;
    this.textTitleAttachment = textTitleAttachment;
  }

  /**
   * root may be null. When attachToRoot is true, the inflated tree is added to root and root
   * supplies its layout params.
   */
  @NonNull
  public static ActivitySiteVisitMarkAsConductedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySiteVisitMarkAsConductedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates the same resource.
    return ViewDataBinding.<ActivitySiteVisitMarkAsConductedBinding>inflateInternal(inflater, R.layout.activity_site_visit_mark_as_conducted, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteVisitMarkAsConductedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySiteVisitMarkAsConductedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false. The tree stays detached, and the layout_ attributes on its
    // top view get no parent to resolve against.
    return ViewDataBinding.<ActivitySiteVisitMarkAsConductedBinding>inflateInternal(inflater, R.layout.activity_site_visit_mark_as_conducted, null, false, component);
  }

  /**
   * Used when the layout was already inflated elsewhere, for example by setContentView, and only
   * the typed wrapper is needed.
   */
  public static ActivitySiteVisitMarkAsConductedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteVisitMarkAsConductedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a plain ViewDataBinding. The cast narrows it to this type
    // for callers.
    return (ActivitySiteVisitMarkAsConductedBinding)bind(component, view, R.layout.activity_site_visit_mark_as_conducted);
  }
}
