/*
 * Holds typed references to the task-info layout's back button, title, task list, add button, its
 * root ConstraintLayout and the binding of an included empty-list placeholder, and builds an
 * instance by inflating that layout or by binding an existing view. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_lead_detail_task_info. The concrete binding for that layout resolves those six
 * references and passes them to the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentLeadDetailTaskInfoBinding extends ViewDataBinding {
  public final FloatingActionButton fabAddTask;

  public final AppCompatImageButton imageButtonBack;

  public final RecyclerView listTask;

  /**
   * Exposed as a field, unlike the other layouts here where the root ConstraintLayout is kept
   * private in their Impl.
   */
  public final ConstraintLayout rootTaskInfo;

  public final TextView textTitle;

  /**
   * A nested binding rather than a view; the placeholder's own views are reached through it.
   */
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * Argument order must match the order in which the subclass passes its resolved views; the
   * fields are final, so every reference must exist before this call.
   */
  protected FragmentLeadDetailTaskInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabAddTask, AppCompatImageButton imageButtonBack,
      RecyclerView listTask, ConstraintLayout rootTaskInfo, TextView textTitle,
      PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddTask = fabAddTask;
    this.imageButtonBack = imageButtonBack;
    this.listTask = listTask;
    this.rootTaskInfo = rootTaskInfo;
    this.textTitle = textTitle;
    this.viewListEmpty = viewListEmpty;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only lends layout
   * parameters and the caller attaches the returned view.
   */
  public static FragmentLeadDetailTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailTaskInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_task_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until it is added.
   */
  public static FragmentLeadDetailTaskInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailTaskInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailTaskInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_task_info, null, false, bindingComponent);
  }

  /**
   * The layout id passed on selects the binding, so the view must be the root of a
   * fragment_lead_detail_task_info inflation.
   */
  public static FragmentLeadDetailTaskInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#bind(DataBindingComponent, View, int) instead.
   */
  @Deprecated
  public static FragmentLeadDetailTaskInfoBinding bind(View view, Object bindingComponent) {
    return (FragmentLeadDetailTaskInfoBinding)bind(bindingComponent, view, R.layout.fragment_lead_detail_task_info);
  }
}
