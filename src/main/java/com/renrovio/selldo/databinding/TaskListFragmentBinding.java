/*
 * Declares typed references to the views of the task_list_fragment layout, plus the static entry
 * points that inflate or bind that layout into an instance of this type. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * Those overloads hand the task_list_fragment layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass fills the final fields once, through the protected
 * constructor, and the included empty-list placeholder is exposed as its own binding rather than
 * as a plain view.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * View references for task_list_fragment.
 */
public abstract class TaskListFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null: the subclass constructor sets it once from the slot
   * mapped for that view's id, so a reference stays the same for the life of the binding.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton buttonBackToTop;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRootTask;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddTask;

  @NonNull
  public final android.widget.FrameLayout frameFilter;

  @NonNull
  public final android.widget.ImageView imageDrawer;

  @NonNull
  public final android.widget.ImageView imageFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listTask;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListTask;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshListTask;

  @NonNull
  public final android.widget.TextView textTitleTaskCount;

  /**
   * Typed as the binding of the included placeholder_empty_list layout, not as a view; the
   * subclass registers it as a contained binding, so invalidation, rebinding and the lifecycle
   * owner reach it too.
   */
  @NonNull
  public final com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount is the number of observed objects the base class tracks; the subclass passes
   * 1, the slot it uses for viewListEmpty.
   */
  protected TaskListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton buttonBackToTop, androidx.constraintlayout.widget.ConstraintLayout constraintRootTask, com.google.android.material.floatingactionbutton.FloatingActionButton fabAddTask, android.widget.FrameLayout frameFilter, android.widget.ImageView imageDrawer, android.widget.ImageView imageFilter, androidx.recyclerview.widget.RecyclerView listTask, com.facebook.shimmer.ShimmerFrameLayout shimmerListTask, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshListTask, android.widget.TextView textTitleTaskCount, com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootTask = constraintRootTask;
    this.fabAddTask = fabAddTask;
    this.frameFilter = frameFilter;
    this.imageDrawer = imageDrawer;
    this.imageFilter = imageFilter;
    this.listTask = listTask;
    this.shimmerListTask = shimmerListTask;
    this.swipeRefreshListTask = swipeRefreshListTask;
    this.textTitleTaskCount = textTitleTaskCount;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.task_list_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskListFragmentBinding>inflateInternal(inflater, R.layout.task_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.task_list_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached and without parent layout
    // parameters, so the caller must attach the root view itself.
    return ViewDataBinding.<TaskListFragmentBinding>inflateInternal(inflater, R.layout.task_list_fragment, null, false, component);
  }

  public static TaskListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TaskListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding that is cast here, so the view must be the root of a
    // task_list_fragment layout.
    return (TaskListFragmentBinding)bind(component, view, R.layout.task_list_fragment);
  }
}
