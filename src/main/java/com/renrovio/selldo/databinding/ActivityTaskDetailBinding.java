/*
 * Gives typed access to the activity_task_detail layout: an app bar, title, description, priority
 * and status views, a task-detail list, an attachment list with its title and group, dividers and
 * a mark-as-completed button. It also holds one bindable TaskViewModel. View references arrive
 * through the protected constructor. The view model is read through getViewModel, and subclasses
 * must supply setViewModel. Static inflate overloads create the tree from
 * R.layout.activity_task_detail, and bind overloads wrap an existing one. Any overload without a
 * component passes DataBindingUtil.getDefaultComponent().
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.renrovio.selldo.task.TaskViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarTaskDetail;

  @NonNull
  public final Button buttonMarkAsCompleted;

  @NonNull
  public final ConstraintLayout constraintRootTaskDetail;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references at once.
   */
  @NonNull
  public final Group groupAttachment;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageTaskStatus;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final RecyclerView listAttachment;

  @NonNull
  public final RecyclerView listTaskDetail;

  @NonNull
  public final TextView textTaskDescription;

  @NonNull
  public final TextView textTaskPriority;

  @NonNull
  public final TextView textTaskTitle;

  @NonNull
  public final TextView textTitleAttachment;

  @NonNull
  public final TextView textTitleTaskDetail;

  @Bindable
  protected TaskViewModel mViewModel;

  /**
   * Views come in by position, so the argument order in a subclass must match this list. divider1
   * and divider2, both plain Views, could be swapped without a compile error.
   */
  protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarTaskDetail, Button buttonMarkAsCompleted,
      ConstraintLayout constraintRootTaskDetail, View divider1, View divider2, Group groupAttachment,
      ImageView imageClose, ImageView imageTaskStatus, CoordinatorLayout layout,
      RecyclerView listAttachment, RecyclerView listTaskDetail, TextView textTaskDescription,
      TextView textTaskPriority, TextView textTaskTitle, TextView textTitleAttachment,
      TextView textTitleTaskDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTaskDetail = appBarTaskDetail;
    this.buttonMarkAsCompleted = buttonMarkAsCompleted;
    this.constraintRootTaskDetail = constraintRootTaskDetail;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupAttachment = groupAttachment;
    this.imageClose = imageClose;
    this.imageTaskStatus = imageTaskStatus;
    this.layout = layout;
    this.listAttachment = listAttachment;
    this.listTaskDetail = listTaskDetail;
    this.textTaskDescription = textTaskDescription;
    this.textTaskPriority = textTaskPriority;
    this.textTaskTitle = textTaskTitle;
    this.textTitleAttachment = textTitleAttachment;
    this.textTitleTaskDetail = textTitleTaskDetail;
  }

  /**
   * Left abstract, so each concrete subclass decides how storing a new model affects the bound
   * views. Null is allowed.
   */
  public abstract void setViewModel(@Nullable TaskViewModel viewModel);

  @Nullable
  public TaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use this one layout id.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree is returned detached.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_task_detail, such as one set with setContentView.
   */
  public static ActivityTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityTaskDetailBinding)bind(component, view, R.layout.activity_task_detail);
  }
}
