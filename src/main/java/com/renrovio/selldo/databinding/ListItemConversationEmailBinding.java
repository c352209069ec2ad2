/*
 * Gives typed access to the eight views of the list_item_conversation_email layout, one
 * ConstraintLayout, two ImageViews and five TextViews, plus the ways to obtain a binding for it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.list_item_conversation_email, and both bind overloads end in ViewDataBinding.bind with
 * that id. Overloads without a component take DataBindingUtil.getDefaultComponent(). A concrete
 * subclass locates the views and passes them to the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of list_item_conversation_email, each assigned once in the constructor.
 */
public abstract class ListItemConversationEmailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintItemEmail;

  @NonNull
  public final ImageView imageConversationEmailOption;

  @NonNull
  public final ImageView imageEmailDirection;

  @NonNull
  public final TextView textActivityDate;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView textLeadNameId;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final TextView textUserName;

  /**
   * Each argument is stored in the field of the same name; the subclass fills constraintItemEmail
   * with the layout's root, so that field and the binding's root are the same view.
   */
  protected ListItemConversationEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintItemEmail, ImageView imageConversationEmailOption, ImageView imageEmailDirection, TextView textActivityDate, TextView textDirection, TextView textLeadNameId, TextView textSubject, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintItemEmail = constraintItemEmail;
    this.imageConversationEmailOption = imageConversationEmailOption;
    this.imageEmailDirection = imageEmailDirection;
    this.textActivityDate = textActivityDate;
    this.textDirection = textDirection;
    this.textLeadNameId = textLeadNameId;
    this.textSubject = textSubject;
    this.textUserName = textUserName;
  }

  /**
   * attachToRoot true adds the new row to root; false uses root only for layout parameters, as
   * LayoutInflater does.
   */
  @NonNull
  public static ListItemConversationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two inflate paths both meet here and in the two-argument overload, the only places the
    // layout id is named for inflation.
    return ViewDataBinding.<ListItemConversationEmailBinding>inflateInternal(inflater, R.layout.list_item_conversation_email, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned view carries no parent layout parameters.
   */
  @NonNull
  public static ListItemConversationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemConversationEmailBinding>inflateInternal(inflater, R.layout.list_item_conversation_email, null, false, component);
  }

  /**
   * Wraps an existing view inflated from list_item_conversation_email instead of creating one.
   */
  public static ListItemConversationEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemConversationEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to yield the binding for this same layout id.
    return (ListItemConversationEmailBinding)bind(component, view, R.layout.list_item_conversation_email);
  }
}
