/*
 * Holds the eleven views of the activity_conversation_sms_details layout as final fields, two
 * ImageViews and nine TextViews, and provides static ways to obtain them. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. A concrete subclass sets each field once through the protected constructor, so the fields
 * are filled before any factory returns.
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

/**
 * Views of activity_conversation_sms_details, each assigned once in the constructor.
 */
public abstract class ActivityConversationSmsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageSmsDirection;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textSentOn;

  @NonNull
  public final TextView textSmsContent;

  @NonNull
  public final TextView textSmsStatus;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textUnits;

  @NonNull
  public final TextView textUserName;

  /**
   * After the three base arguments, the views arrive in alphabetical field order. Nine parameters
   * share the TextView type, so a call that passes them in another order still compiles but wires
   * the wrong view to a field.
   */
  protected ActivityConversationSmsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageClose, ImageView imageSmsDirection, TextView textDirection, TextView textLeadId, TextView textLeadName, TextView textSentOn, TextView textSmsContent, TextView textSmsStatus, TextView textType, TextView textUnits, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.imageSmsDirection = imageSmsDirection;
    this.textDirection = textDirection;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textSentOn = textSentOn;
    this.textSmsContent = textSmsContent;
    this.textSmsStatus = textSmsStatus;
    this.textType = textType;
    this.textUnits = textUnits;
    this.textUserName = textUserName;
  }

  @NonNull
  public static ActivityConversationSmsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters, and the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationSmsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationSmsDetailsBinding>inflateInternal(inflater, R.layout.activity_conversation_sms_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversationSmsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationSmsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout_
    // attributes have no parent to apply to.
    return ViewDataBinding.<ActivityConversationSmsDetailsBinding>inflateInternal(inflater, R.layout.activity_conversation_sms_details, null, false, component);
  }

  public static ActivityConversationSmsDetailsBinding bind(@NonNull View view) {
    // The view passed should be the root of an inflated activity_conversation_sms_details layout,
    // since the binding is resolved against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationSmsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConversationSmsDetailsBinding)bind(component, view, R.layout.activity_conversation_sms_details);
  }
}
