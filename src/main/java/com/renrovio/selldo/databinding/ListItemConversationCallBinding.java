/*
 * Gives typed access to the ten views of the list_item_conversation_call layout, and the factory
 * methods that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_item_conversation_call, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to their component-taking twin. The class is
 * abstract: a concrete subclass finds the views and hands them to the protected constructor, which
 * stores each one exactly once.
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
 * Views of list_item_conversation_call, each assigned once in the constructor.
 */
public abstract class ListItemConversationCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageConversationCallOption;

  @NonNull
  public final ImageView imageDirection;

  @NonNull
  public final ImageView imagePlayRecording;

  @NonNull
  public final TextView textCallRecordingDuration;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textLeadOwner;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUserName;

  /**
   * Reached only through subclasses; each view argument is stored in the field of the same name,
   * and _localFieldCount goes to ViewDataBinding unchanged. Because the fields are final, a
   * binding keeps the same views for its whole life, so a row cannot be re-pointed at other views.
   */
  protected ListItemConversationCallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageConversationCallOption, ImageView imageDirection, ImageView imagePlayRecording, TextView textCallRecordingDuration, TextView textDateTime, TextView textLeadId, TextView textLeadName, TextView textLeadOwner, TextView textStatus, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageConversationCallOption = imageConversationCallOption;
    this.imageDirection = imageDirection;
    this.imagePlayRecording = imagePlayRecording;
    this.textCallRecordingDuration = textCallRecordingDuration;
    this.textDateTime = textDateTime;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textLeadOwner = textLeadOwner;
    this.textStatus = textStatus;
    this.textUserName = textUserName;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated row to root, while false uses root
   * only for layout parameters and leaves adding the view to the caller.
   */
  @NonNull
  public static ListItemConversationCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths meet here, so changing the layout resource for this binding means
    // changing this call and the two-argument one below.
    return ViewDataBinding.<ListItemConversationCallBinding>inflateInternal(inflater, R.layout.list_item_conversation_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent layout
   * parameters until the caller adds it to a hierarchy.
   */
  @NonNull
  public static ListItemConversationCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemConversationCallBinding>inflateInternal(inflater, R.layout.list_item_conversation_call, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_conversation_call rather than inflating a new
   * one.
   */
  public static ListItemConversationCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemConversationCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to return the binding for this same layout id.
    return (ListItemConversationCallBinding)bind(component, view, R.layout.list_item_conversation_call);
  }
}
