/*
 * Gives typed access to the email template update screen: the app bar, the update button, the
 * close image, the body input field and the title. A subclass sets these final fields through the
 * protected constructor. Instances come either from inflating
 * R.layout.activity_update_email_template with an inflate overload or from wrapping an inflated
 * view with bind. Each overload that takes no component forwards DataBindingUtil's default
 * component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityUpdateEmailTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarTemplatePreview;

  @NonNull
  public final Button buttonUpdateTemplate;

  @NonNull
  public final ImageView imageClose;

  /**
   * inputBody is a TextInputEditText, the Material text field, which holds the editable body text.
   */
  @NonNull
  public final TextInputEditText inputBody;

  @NonNull
  public final TextView textTitleTemplatePreview;

  protected ActivityUpdateEmailTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarTemplatePreview, Button buttonUpdateTemplate,
      ImageView imageClose, TextInputEditText inputBody, TextView textTitleTemplatePreview) {
    // The base class receives the binding component, the root and the observed-field count before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTemplatePreview = appBarTemplatePreview;
    this.buttonUpdateTemplate = buttonUpdateTemplate;
    this.imageClose = imageClose;
    this.inputBody = inputBody;
    this.textTitleTemplatePreview = textTitleTemplatePreview;
  }

  @NonNull
  public static ActivityUpdateEmailTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateEmailTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared path for attached or parent-sized inflation of activity_update_email_template.
    return ViewDataBinding.<ActivityUpdateEmailTemplateBinding>inflateInternal(inflater, R.layout.activity_update_email_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateEmailTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateEmailTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityUpdateEmailTemplateBinding>inflateInternal(inflater, R.layout.activity_update_email_template, null, false, component);
  }

  public static ActivityUpdateEmailTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateEmailTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated activity_update_email_template view and casts the result to this
    // type.
    return (ActivityUpdateEmailTemplateBinding)bind(component, view, R.layout.activity_update_email_template);
  }
}
