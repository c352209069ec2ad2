/*
 * Gives typed references to the views of a lead task row: a status icon, an options icon, and text
 * views for title, description, assignee, due time and priority. It also offers static factories
 * that inflate list_item_lead_detail_task or wrap an already inflated view. Overloads without a
 * component use DataBindingUtil's default one and delegate to the deprecated overloads, which make
 * the ViewDataBinding call and cast the result. A subclass hands the located views to the
 * protected constructor.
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

public abstract class ListItemLeadDetailTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTaskOption;

  @NonNull
  public final ImageView imageTaskStatus;

  @NonNull
  public final TextView textTaskAssignTo;

  @NonNull
  public final TextView textTaskDescription;

  @NonNull
  public final TextView textTaskDueBy;

  @NonNull
  public final TextView textTaskPriority;

  @NonNull
  public final TextView textTaskTitle;

  /**
   * Parameter order follows the alphabetical field names, so imageTaskOption comes before
   * imageTaskStatus and the text views run from AssignTo to Title. A subclass must pass the views
   * in these exact positions. Every reference is final and fixed for the life of the binding.
   */
  protected ListItemLeadDetailTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageTaskOption, ImageView imageTaskStatus,
      TextView textTaskAssignTo, TextView textTaskDescription, TextView textTaskDueBy,
      TextView textTaskPriority, TextView textTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTaskOption = imageTaskOption;
    this.imageTaskStatus = imageTaskStatus;
    this.textTaskAssignTo = textTaskAssignTo;
    this.textTaskDescription = textTaskDescription;
    this.textTaskDueBy = textTaskDueBy;
    this.textTaskPriority = textTaskPriority;
    this.textTaskTitle = textTaskTitle;
  }

  @NonNull
  public static ListItemLeadDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent is used only to resolve layout params, as adapters
    // that add rows themselves need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemLeadDetailTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_detail_task, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent and does not attach, so the caller adds the returned view.
    return (ListItemLeadDetailTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_detail_task, null, false, component);
  }

  @NonNull
  public static ListItemLeadDetailTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of list_item_lead_detail_task.
    return (ListItemLeadDetailTaskBinding)bind(component, view, R.layout.list_item_lead_detail_task);
  }
}
