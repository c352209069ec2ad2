/*
 * Holds typed references to the views of the offline-call logging layout and offers static ways to
 * obtain them. The inflate overloads build a new view tree from
 * R.layout.activity_log_offline_call, and the bind overloads wrap a tree that already exists. The
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. Those overloads call the ViewDataBinding helpers, which
 * create the concrete binding for this layout and fill the public fields through the protected
 * constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers reach each view through these public final fields. Each is set once in the constructor
 * and never reassigned, so a reference read here points at the same view for the life of the
 * binding.
 */
public abstract class ActivityLogOfflineCallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAttachment;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CheckBox cbxScheduleFollowUp;

  @NonNull
  public final ConstraintLayout constraintRootOfflineCall;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imagePlayRecording;

  @NonNull
  public final ImageView imageRemoveRecording;

  @NonNull
  public final TextInputEditText inputDate;

  @NonNull
  public final TextInputEditText inputDirection;

  @NonNull
  public final TextInputEditText inputDuration;

  @NonNull
  public final TextInputEditText inputDurationUnit;

  @NonNull
  public final TextInputEditText inputNote;

  @NonNull
  public final TextInputEditText inputStatus;

  @NonNull
  public final TextInputEditText inputTime;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextInputLayout textInputDate;

  @NonNull
  public final TextInputLayout textInputDirection;

  @NonNull
  public final TextInputLayout textInputDuration;

  @NonNull
  public final TextInputLayout textInputDurationUnit;

  @NonNull
  public final TextInputLayout textInputStatus;

  @NonNull
  public final TextInputLayout textInputTime;

  @NonNull
  public final TextView textTitleAttachment;

  @NonNull
  public final TextView textTitleAttachmentDesc;

  @NonNull
  public final TextView textTitleDurationStatus;

  @NonNull
  public final TextView textTitleNote;

  @NonNull
  public final TextView textTitleWhenDuration;

  /**
   * The subclass passes each view already cast to the declared type, in exactly this parameter
   * order. Several neighbouring parameters share a type, such as the seven TextInputEditText ones,
   * so a swapped argument still compiles but wires a field to the wrong view. _localFieldCount
   * tells the base class how many observable fields to track; ActivityLogOfflineCallBindingImpl
   * passes 0.
   */
  protected ActivityLogOfflineCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addAttachment, Button btnUpload, Button buttonSave,
      CheckBox cbxScheduleFollowUp, ConstraintLayout constraintRootOfflineCall, View divider1,
      View divider2, ImageView imageClose, ImageView imagePlayRecording,
      ImageView imageRemoveRecording, TextInputEditText inputDate, TextInputEditText inputDirection,
      TextInputEditText inputDuration, TextInputEditText inputDurationUnit,
      TextInputEditText inputNote, TextInputEditText inputStatus, TextInputEditText inputTime,
      LinearLayout linearLayout, ProgressBar progressBar, TextView textFileName,
      TextInputLayout textInputDate, TextInputLayout textInputDirection,
      TextInputLayout textInputDuration, TextInputLayout textInputDurationUnit,
      TextInputLayout textInputStatus, TextInputLayout textInputTime, TextView textTitleAttachment,
      TextView textTitleAttachmentDesc, TextView textTitleDurationStatus, TextView textTitleNote,
      TextView textTitleWhenDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no check. Whatever the subclass supplies for a slot
    // is exactly what callers will see in the matching field.
    this.addAttachment = addAttachment;
    this.btnUpload = btnUpload;
    this.buttonSave = buttonSave;
    this.cbxScheduleFollowUp = cbxScheduleFollowUp;
    this.constraintRootOfflineCall = constraintRootOfflineCall;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageClose = imageClose;
    this.imagePlayRecording = imagePlayRecording;
    this.imageRemoveRecording = imageRemoveRecording;
    this.inputDate = inputDate;
    this.inputDirection = inputDirection;
    this.inputDuration = inputDuration;
    this.inputDurationUnit = inputDurationUnit;
    this.inputNote = inputNote;
    this.inputStatus = inputStatus;
    this.inputTime = inputTime;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.textFileName = textFileName;
    this.textInputDate = textInputDate;
    this.textInputDirection = textInputDirection;
    this.textInputDuration = textInputDuration;
    this.textInputDurationUnit = textInputDurationUnit;
    this.textInputStatus = textInputStatus;
    this.textInputTime = textInputTime;
    this.textTitleAttachment = textTitleAttachment;
    this.textTitleAttachmentDesc = textTitleAttachmentDesc;
    this.textTitleDurationStatus = textTitleDurationStatus;
    this.textTitleNote = textTitleNote;
    this.textTitleWhenDuration = textTitleWhenDuration;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout parameters for the new tree,
   * and when attachToRoot is true the inflater also adds the tree to root as a child.
   */
  @NonNull
  public static ActivityLogOfflineCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOfflineCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixed here is what ties this class to activity_log_offline_call. The
    // type argument declares the result to be this binding type.
    return ViewDataBinding.<ActivityLogOfflineCallBinding>inflateInternal(inflater, R.layout.activity_log_offline_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. The caller must place the returned root view on
   * screen itself, for example through setContentView.
   */
  @NonNull
  public static ActivityLogOfflineCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOfflineCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no container layout parameters are applied to the new root, and
    // false keeps it detached.
    return ViewDataBinding.<ActivityLogOfflineCallBinding>inflateInternal(inflater, R.layout.activity_log_offline_call, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere, using the default component.
   */
  public static ActivityLogOfflineCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogOfflineCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the lookup builds the binding for activity_log_offline_call, then
    // casts the result back to this class.
    return (ActivityLogOfflineCallBinding)bind(component, view, R.layout.activity_log_offline_call);
  }
}
