/*
 * Exposes typed references to the views of the activity_follow_up layout. It covers an app bar
 * with a title and close image, a scrolling form of seven TextInputEditText fields, six of them
 * paired with a TextInputLayout, and dividers, a LinearLayout container, a progress bar and a
 * button. Overloads of inflate and bind without a component fill in DataBindingUtil's default and
 * forward to the ones that take one, which pass the layout id to ViewDataBinding and cast what it
 * returns. Each view field is final, marked NonNull and assigned once in the protected
 * constructor, so the references never change after creation.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: it stores the views but leaves id mapping and the binding cycle to its subclass.
 */
public abstract class ActivityFollowUpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarFollowUp;

  @NonNull
  public final Button buttonSchedule;

  @NonNull
  public final ConstraintLayout constraintRootFollowUp;

  /**
   * The three dividers are plain View fields, reachable through View methods only.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView followupCount;

  @NonNull
  public final ImageView imageClose;

  /**
   * inputAgenda is the one TextInputEditText with no matching TextInputLayout field; the other six
   * each pair with a layout field of the same suffix.
   */
  @NonNull
  public final TextInputEditText inputAgenda;

  @NonNull
  public final TextInputEditText inputFollowUpDate;

  @NonNull
  public final TextInputEditText inputFollowUpTime;

  @NonNull
  public final TextInputEditText inputFollowupProject;

  @NonNull
  public final TextInputEditText inputSubject;

  @NonNull
  public final TextInputEditText inputTimeZone;

  @NonNull
  public final TextInputEditText inputType;

  /**
   * Typed as the appcompat LinearLayoutCompat, distinct from the framework LinearLayout of
   * linearCustomFields below.
   */
  @NonNull
  public final LinearLayoutCompat layoutToAvoidHideIssue;

  /**
   * Typed as LinearLayout, so child views can be added to or removed from it through this field.
   */
  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRootFollowUp;

  @NonNull
  public final TextInputLayout textInputFollowUpDate;

  @NonNull
  public final TextInputLayout textInputFollowUpTime;

  @NonNull
  public final TextInputLayout textInputFollowupProject;

  @NonNull
  public final TextInputLayout textInputSubject;

  @NonNull
  public final TextInputLayout textInputTimeZone;

  @NonNull
  public final TextInputLayout textInputType;

  @NonNull
  public final TextView textTitleScheduleFollowUp;

  @NonNull
  public final TextView textTitleScheduleOn;

  @NonNull
  public final TextView tvTimeZoneDateTime;

  /**
   * The 28 view arguments follow the field declaration order, which is sorted by name, and the
   * subclass reorders its slot array to match; adding a view means changing the fields, this
   * parameter list and the subclass cast list together.
   */
  protected ActivityFollowUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarFollowUp, Button buttonSchedule, ConstraintLayout constraintRootFollowUp,
      View divider1, View divider2, View divider3, TextView followupCount, ImageView imageClose,
      TextInputEditText inputAgenda, TextInputEditText inputFollowUpDate,
      TextInputEditText inputFollowUpTime, TextInputEditText inputFollowupProject,
      TextInputEditText inputSubject, TextInputEditText inputTimeZone, TextInputEditText inputType,
      LinearLayoutCompat layoutToAvoidHideIssue, LinearLayout linearCustomFields,
      ProgressBar progressBar, ScrollView scrollRootFollowUp,
      TextInputLayout textInputFollowUpDate, TextInputLayout textInputFollowUpTime,
      TextInputLayout textInputFollowupProject, TextInputLayout textInputSubject,
      TextInputLayout textInputTimeZone, TextInputLayout textInputType,
      TextView textTitleScheduleFollowUp, TextView textTitleScheduleOn, TextView tvTimeZoneDateTime) {
    // The local field count is handed to ViewDataBinding, which uses it as the number of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarFollowUp = appBarFollowUp;
    this.buttonSchedule = buttonSchedule;
    this.constraintRootFollowUp = constraintRootFollowUp;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.followupCount = followupCount;
    this.imageClose = imageClose;
    this.inputAgenda = inputAgenda;
    this.inputFollowUpDate = inputFollowUpDate;
    this.inputFollowUpTime = inputFollowUpTime;
    this.inputFollowupProject = inputFollowupProject;
    this.inputSubject = inputSubject;
    this.inputTimeZone = inputTimeZone;
    this.inputType = inputType;
    this.layoutToAvoidHideIssue = layoutToAvoidHideIssue;
    this.linearCustomFields = linearCustomFields;
    this.progressBar = progressBar;
    this.scrollRootFollowUp = scrollRootFollowUp;
    this.textInputFollowUpDate = textInputFollowUpDate;
    this.textInputFollowUpTime = textInputFollowUpTime;
    this.textInputFollowupProject = textInputFollowupProject;
    this.textInputSubject = textInputSubject;
    this.textInputTimeZone = textInputTimeZone;
    this.textInputType = textInputType;
    this.textTitleScheduleFollowUp = textTitleScheduleFollowUp;
    this.textTitleScheduleOn = textTitleScheduleOn;
    this.tvTimeZoneDateTime = tvTimeZoneDateTime;
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding by the activity_follow_up layout id; component may be null.
    return ViewDataBinding.<ActivityFollowUpBinding>inflateInternal(inflater, R.layout.activity_follow_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowUpBinding>inflateInternal(inflater, R.layout.activity_follow_up, null, false, component);
  }

  public static ActivityFollowUpBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_follow_up.
    return (ActivityFollowUpBinding)bind(component, view, R.layout.activity_follow_up);
  }
}
