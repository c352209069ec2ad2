/*
 * Gives typed access to the activity_sms layout: a title, a close icon, a message label, a
 * template input inside a TextInputLayout, a preview input with its title, a progress bar and a
 * send button. The abstract class holds one final field per view, and a subclass supplies them
 * through the protected constructor. Static inflate overloads create the view tree from the
 * layout, and bind overloads wrap an existing one. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class ActivitySmsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSendSms;

  @NonNull
  public final ConstraintLayout constraintRootSms;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputPreview;

  @NonNull
  public final TextInputEditText inputTemplate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputTemplate;

  @NonNull
  public final TextView textSmsMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitlePreview;

  /**
   * The subclass passes the views by position. Both TextInputEditText parameters share a type, so
   * swapping inputPreview and inputTemplate would compile and silently wire the wrong fields.
   */
  protected ActivitySmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSendSms, ConstraintLayout constraintRootSms, ImageView imageClose,
      TextInputEditText inputPreview, TextInputEditText inputTemplate, ProgressBar progressBar,
      TextInputLayout textInputTemplate, TextView textSmsMessage, TextView textTitle,
      TextView textTitlePreview) {
    // The base class receives the component, root and tracked field count before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendSms = buttonSendSms;
    this.constraintRootSms = constraintRootSms;
    this.imageClose = imageClose;
    this.inputPreview = inputPreview;
    this.inputTemplate = inputTemplate;
    this.progressBar = progressBar;
    this.textInputTemplate = textInputTemplate;
    this.textSmsMessage = textSmsMessage;
    this.textTitle = textTitle;
    this.textTitlePreview = textTitlePreview;
  }

  /**
   * If attachToRoot is true, the new tree is added to root. Otherwise root, which may be null,
   * only supplies layout params.
   */
  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, both fixed to
    // R.layout.activity_sms.
    return ViewDataBinding.<ActivitySmsBinding>inflateInternal(inflater, R.layout.activity_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view tree comes back detached from any parent.
    return ViewDataBinding.<ActivitySmsBinding>inflateInternal(inflater, R.layout.activity_sms, null, false, component);
  }

  /**
   * For a view already inflated from activity_sms, for example by setContentView.
   */
  public static ActivitySmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the inherited bind to this type.
    return (ActivitySmsBinding)bind(component, view, R.layout.activity_sms);
  }
}
