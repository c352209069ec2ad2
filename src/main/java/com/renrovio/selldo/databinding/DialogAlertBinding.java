/*
 * Exposes the alert dialog layout's views as final fields. These are the title and content texts,
 * action and cancel buttons in a button row, a close image, a progress bar and a constraint
 * barrier. A subclass passes each view through the protected constructor. The static inflate and
 * bind overloads resolve R.layout.dialog_alert, with the shorter forms supplying DataBindingUtil's
 * default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class DialogAlertBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button actionButton;
  @NonNull
  public final Button actionCancel;
  /**
   * A ConstraintLayout helper that positions other views from the edges of the views it
   * references, and is not drawn itself.
   */
  @NonNull
  public final Barrier barrierCheck;
  @NonNull
  public final LinearLayout btnLayout;
  @NonNull
  public final ConstraintLayout constraintRootAddNote;
  @NonNull
  public final ImageView imageClose;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView textContent;
  @NonNull
  public final TextView textTitle;
  /**
   * The arguments must follow this parameter order, which is alphabetical by field name, or views
   * land in the wrong fields.
   */
  protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Button actionCancel, Barrier barrierCheck, LinearLayout btnLayout,
      ConstraintLayout constraintRootAddNote, ImageView imageClose, ProgressBar progressBar,
      TextView textContent, TextView textTitle) {
    // The local field count is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionCancel = actionCancel;
    this.barrierCheck = barrierCheck;
    this.btnLayout = btnLayout;
    this.constraintRootAddNote = constraintRootAddNote;
    this.imageClose = imageClose;
    this.progressBar = progressBar;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached, so the caller adds it to the dialog.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
  }
  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root during inflation.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
  }
  public static DialogAlertBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from dialog_alert.
    return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
  }
}
