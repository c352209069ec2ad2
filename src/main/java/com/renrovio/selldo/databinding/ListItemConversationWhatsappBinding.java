/*
 * Gives typed access to the eight views of the WhatsApp conversation list row, two images and six
 * text views, and offers static factories for creating the binding. The inflate overloads differ
 * only in whether a parent and attach flag are given; the bind overloads wrap an existing view.
 * Every overload without an explicit component passes DataBindingUtil's default component to its
 * component-taking twin, which names R.layout.list_item_conversation_whatsapp when delegating to
 * ViewDataBinding.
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

public abstract class ListItemConversationWhatsappBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageConversationWhatsappOption;

  @NonNull
  public final ImageView imageWhatsappDirection;

  @NonNull
  public final TextView textActivityDate;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textWhatsappStatus;

  /**
   * Calls the ViewDataBinding constructor before assigning the final view fields; the parameter
   * order here must match the order in which callers of this constructor supply the views.
   */
  protected ListItemConversationWhatsappBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageConversationWhatsappOption,
      ImageView imageWhatsappDirection, TextView textActivityDate, TextView textDirection,
      TextView textLeadId, TextView textLeadName, TextView textUserName,
      TextView textWhatsappStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageConversationWhatsappOption = imageConversationWhatsappOption;
    this.imageWhatsappDirection = imageWhatsappDirection;
    this.textActivityDate = textActivityDate;
    this.textDirection = textDirection;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textUserName = textUserName;
    this.textWhatsappStatus = textWhatsappStatus;
  }

  /**
   * Use this form when the row goes into a parent such as a list, so the parent's layout
   * parameters can be applied even if the row is not attached yet.
   */
  @NonNull
  public static ListItemConversationWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; attaches the new row to root only when attachToRoot is true and root is
   * non-null.
   */
  @Deprecated
  @NonNull
  public static ListItemConversationWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemConversationWhatsappBinding>inflateInternal(inflater, R.layout.list_item_conversation_whatsapp, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static ListItemConversationWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemConversationWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view stands alone and carries no parent
    // layout parameters.
    return ViewDataBinding.<ListItemConversationWhatsappBinding>inflateInternal(inflater, R.layout.list_item_conversation_whatsapp, null, false, component);
  }

  /**
   * Creates the binding around a view already inflated from this layout.
   */
  @NonNull
  public static ListItemConversationWhatsappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemConversationWhatsappBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class's bind with the layout id and casts the result to this binding
    // type.
    return (ListItemConversationWhatsappBinding)bind(component, view, R.layout.list_item_conversation_whatsapp);
  }
}
