/*
 * Gives typed access to the nine views of the list_item_conversation_followup layout, three
 * ImageViews and six TextViews, together with static factories for a binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.list_item_conversation_followup,
 * and each bind overload ends in ViewDataBinding.bind with that id. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). The class is abstract; a subclass finds the
 * views and hands them to the protected constructor, which sets each final field once.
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
 * Views of list_item_conversation_followup, each assigned once in the constructor.
 */
public abstract class ListItemConversationFollowupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageConductedOn;

  @NonNull
  public final ImageView imageConversationFollowupOption;

  @NonNull
  public final ImageView imageScheduleOn;

  @NonNull
  public final TextView textConductedOnDate;

  @NonNull
  public final TextView textFollowupStatus;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textScheduledOnDate;

  @NonNull
  public final TextView textUserName;

  /**
   * Stores each view in the like-named field and forwards _localFieldCount to ViewDataBinding; the
   * fields are final, so they cannot later point at other views.
   */
  protected ListItemConversationFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageConductedOn, ImageView imageConversationFollowupOption, ImageView imageScheduleOn, TextView textConductedOnDate, TextView textFollowupStatus, TextView textLeadId, TextView textLeadName, TextView textScheduledOnDate, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageConductedOn = imageConductedOn;
    this.imageConversationFollowupOption = imageConversationFollowupOption;
    this.imageScheduleOn = imageScheduleOn;
    this.textConductedOnDate = textConductedOnDate;
    this.textFollowupStatus = textFollowupStatus;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textScheduledOnDate = textScheduledOnDate;
    this.textUserName = textUserName;
  }

  /**
   * attachToRoot true adds the row to root; with false, root only supplies layout parameters, as
   * with LayoutInflater.
   */
  @NonNull
  public static ListItemConversationFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the two-argument overload are the only inflate paths that name the layout, so both
    // must change together.
    return ViewDataBinding.<ListItemConversationFollowupBinding>inflateInternal(inflater, R.layout.list_item_conversation_followup, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, leaving the caller to add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ListItemConversationFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemConversationFollowupBinding>inflateInternal(inflater, R.layout.list_item_conversation_followup, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_conversation_followup rather than inflating
   * again.
   */
  public static ListItemConversationFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemConversationFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to return a binding for this layout id.
    return (ListItemConversationFollowupBinding)bind(component, view, R.layout.list_item_conversation_followup);
  }
}
