/*
 * Gives typed access to the notification dialog layout's close image, title text and body text.
 * Instances come from two places: the static inflate methods, which inflate
 * R.layout.activity_show_notification_dialog, and bind, which wraps a view already inflated from
 * that layout. Every route goes through ViewDataBinding, which creates the concrete binding and
 * supplies the three views through the protected constructor. Unlike the co-applicant binding, it
 * holds no nested binding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ActivityShowNotificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive in alphabetical order of field name. textBody and textTitle share a type, so
   * swapping them still compiles but fills the wrong field.
   */
  protected ActivityShowNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageClose, TextView textBody, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivityShowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowNotificationDialogBinding>inflateInternal(inflater, R.layout.activity_show_notification_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view is returned detached.
    return ViewDataBinding.<ActivityShowNotificationDialogBinding>inflateInternal(inflater, R.layout.activity_show_notification_dialog, null, false, component);
  }

  public static ActivityShowNotificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowNotificationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to create; the cast fails if the view came from
    // a different layout.
    return (ActivityShowNotificationDialogBinding)bind(component, view, R.layout.activity_show_notification_dialog);
  }
}
