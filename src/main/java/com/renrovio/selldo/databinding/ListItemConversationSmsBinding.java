/*
 * Holds typed references to the nine views of the SMS conversation list row and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands R.layout.list_item_conversation_sms to
 * ViewDataBinding, which builds the binding. The class is abstract with a protected constructor,
 * so callers obtain instances only through these factories.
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

public abstract class ListItemConversationSmsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageConversationSmsOption;

  @NonNull
  public final ImageView imageSmsDirection;

  @NonNull
  public final TextView textActivityDate;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textSmsStatus;

  @NonNull
  public final TextView textSmsType;

  @NonNull
  public final TextView textUserName;

  /**
   * Passes the component, root view and count of locally observed fields up to ViewDataBinding
   * first, then stores each view reference once; the fields are final, so they never change after
   * construction.
   */
  protected ListItemConversationSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageConversationSmsOption, ImageView imageSmsDirection, TextView textActivityDate,
      TextView textDirection, TextView textLeadId, TextView textLeadName, TextView textSmsStatus,
      TextView textSmsType, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageConversationSmsOption = imageConversationSmsOption;
    this.imageSmsDirection = imageSmsDirection;
    this.textActivityDate = textActivityDate;
    this.textDirection = textDirection;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textSmsStatus = textSmsStatus;
    this.textSmsType = textSmsType;
    this.textUserName = textUserName;
  }

  /**
   * The caller chooses the parent and whether to attach; giving a parent with attachToRoot false
   * still lets the inflater size the row with that parent's layout parameters without adding it.
   */
  @NonNull
  public static ListItemConversationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own component; when attachToRoot is true the inflated row
   * is added to root before the binding is returned.
   */
  @Deprecated
  @NonNull
  public static ListItemConversationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemConversationSmsBinding>inflateInternal(inflater, R.layout.list_item_conversation_sms, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent at all.
   */
  @NonNull
  public static ListItemConversationSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemConversationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the row's root view receives no layout
    // parameters from a parent until someone adds it to one.
    return ViewDataBinding.<ListItemConversationSmsBinding>inflateInternal(inflater, R.layout.list_item_conversation_sms, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  @NonNull
  public static ListItemConversationSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemConversationSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding from the layout id, and the result is cast to this type,
    // so the view passed in is expected to come from list_item_conversation_sms.
    return (ListItemConversationSmsBinding)bind(component, view, R.layout.list_item_conversation_sms);
  }
}
