/*
 * Gives typed access to the eight views of the list_item_conversation_site_visit layout, one
 * ImageView and seven TextViews, and the ways to get a binding for it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.list_item_conversation_site_visit, and both
 * bind overloads end in ViewDataBinding.bind with that id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them in
 * to the protected constructor.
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
 * Views of list_item_conversation_site_visit, each assigned once in the constructor.
 */
public abstract class ListItemConversationSiteVisitBinding extends ViewDataBinding {
  @NonNull
  public final TextView conductSv;

  @NonNull
  public final ImageView imageConversationSiteVisitOption;

  @NonNull
  public final TextView textConductedOnDate;

  @NonNull
  public final TextView textLeadIdName;

  @NonNull
  public final TextView textProject;

  @NonNull
  public final TextView textScheduledOnDate;

  @NonNull
  public final TextView textSiteVisitStatus;

  @NonNull
  public final TextView textUserName;

  /**
   * Each view goes into the field of the same name, conductSv first; _localFieldCount is passed on
   * to ViewDataBinding unchanged.
   */
  protected ListItemConversationSiteVisitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView conductSv, ImageView imageConversationSiteVisitOption, TextView textConductedOnDate, TextView textLeadIdName, TextView textProject, TextView textScheduledOnDate, TextView textSiteVisitStatus, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conductSv = conductSv;
    this.imageConversationSiteVisitOption = imageConversationSiteVisitOption;
    this.textConductedOnDate = textConductedOnDate;
    this.textLeadIdName = textLeadIdName;
    this.textProject = textProject;
    this.textScheduledOnDate = textScheduledOnDate;
    this.textSiteVisitStatus = textSiteVisitStatus;
    this.textUserName = textUserName;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ListItemConversationSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the parent-taking inflate path; the parentless path names the same
    // layout below.
    return ViewDataBinding.<ListItemConversationSiteVisitBinding>inflateInternal(inflater, R.layout.list_item_conversation_site_visit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view has no parent layout parameters until added
   * somewhere.
   */
  @NonNull
  public static ListItemConversationSiteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemConversationSiteVisitBinding>inflateInternal(inflater, R.layout.list_item_conversation_site_visit, null, false, component);
  }

  /**
   * Binds to an existing view inflated from list_item_conversation_site_visit without inflating a
   * new one.
   */
  public static ListItemConversationSiteVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemConversationSiteVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to produce the binding for this layout id.
    return (ListItemConversationSiteVisitBinding)bind(component, view, R.layout.list_item_conversation_site_visit);
  }
}
