/*
 * Binds a dashboard task row, a ConstraintLayout with priority, status, title and type texts, and
 * holds the TaskListResponse.TaskDetail shown in it. The task variable is stored in mTask, which
 * is marked @Bindable. getTask reads mTask, while setTask is abstract and is supplied by a
 * concrete subclass. As in the other bindings, inflate and bind overloads without a component
 * forward DataBindingUtil's default component to the overload that names
 * R.layout.list_item_dashboard_task.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.model.task.TaskListResponse;

public abstract class ListItemDashboardTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintTask;

  @NonNull
  public final TextView textTaskPriority;

  @NonNull
  public final TextView textTaskStatus;

  @NonNull
  public final TextView textTaskTitle;

  @NonNull
  public final TextView textTaskType;

  /**
   * Protected so that a subclass's setTask can store the task here; it stays null until one is
   * stored.
   */
  @Bindable
  protected TaskListResponse.TaskDetail mTask;

  /**
   * Stores only the views; mTask is not set here, so a new binding has no task until setTask is
   * called.
   */
  protected ListItemDashboardTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintTask, TextView textTaskPriority, TextView textTaskStatus,
      TextView textTaskTitle, TextView textTaskType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintTask = constraintTask;
    this.textTaskPriority = textTaskPriority;
    this.textTaskStatus = textTaskStatus;
    this.textTaskTitle = textTaskTitle;
    this.textTaskType = textTaskType;
  }

  /**
   * Abstract, so each concrete binding decides how assigning a task updates mTask and the row;
   * passing null is allowed.
   */
  public abstract void setTask(@Nullable TaskListResponse.TaskDetail task);

  @Nullable
  public TaskListResponse.TaskDetail getTask() {
    return mTask;
  }

  /**
   * Forwards the parent and attach flag together with the default component.
   */
  @NonNull
  public static ListItemDashboardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates the task row and optionally attaches it to root.
   */
  @Deprecated
  @NonNull
  public static ListItemDashboardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDashboardTaskBinding>inflateInternal(inflater, R.layout.list_item_dashboard_task, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent using the default component.
   */
  @NonNull
  public static ListItemDashboardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDashboardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no parent layout parameters are applied to the returned row.
    return ViewDataBinding.<ListItemDashboardTaskBinding>inflateInternal(inflater, R.layout.list_item_dashboard_task, null, false, component);
  }

  /**
   * Wraps an existing task row view with the default component.
   */
  @NonNull
  public static ListItemDashboardTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDashboardTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class resolves for list_item_dashboard_task.
    return (ListItemDashboardTaskBinding)bind(component, view, R.layout.list_item_dashboard_task);
  }
}
