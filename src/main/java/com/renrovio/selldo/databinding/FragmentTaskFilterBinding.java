/*
 * Declares the public fields for the task filter layout and the static ways to build or attach a
 * binding to it. The fields are the included buttons binding, the root ConstraintLayout and two
 * LinearLayouts. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_task_filter. Both bind overloads end in ViewDataBinding.bind, and each result
 * is cast to this type. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent first. The concrete instance comes back from those library
 * calls, not from a constructor call here.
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
 * View references for fragment_task_filter.
 */
public abstract class FragmentTaskFilterBinding extends ViewDataBinding {
  /**
   * This is the binding of the included buttons layout, not a plain View. Reach the buttons
   * through its own fields.
   */
  @NonNull
  public final com.renrovio.selldo.databinding.PartPositiveNegativeButtonsBinding actionButtons;

  /**
   * The subclass fills this root container from slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRootTaskFragment;

  /**
   * Filled from slot 2 by the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout linearFilterAttributes;

  /**
   * Filled from slot 3 by the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout linearFilterFieldCriteria;

  /**
   * Only stores the references. _localFieldCount tells the superclass how many observed fields to
   * track; the subclass passes 1, for the include.
   */
  protected FragmentTaskFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.renrovio.selldo.databinding.PartPositiveNegativeButtonsBinding actionButtons, androidx.constraintlayout.widget.ConstraintLayout constraintRootTaskFragment, android.widget.LinearLayout linearFilterAttributes, android.widget.LinearLayout linearFilterFieldCriteria) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.constraintRootTaskFragment = constraintRootTaskFragment;
    this.linearFilterAttributes = linearFilterAttributes;
    this.linearFilterFieldCriteria = linearFilterFieldCriteria;
  }

  @NonNull
  public static FragmentTaskFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_task_filter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTaskFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The binding is returned
    // either way.
    return ViewDataBinding.<FragmentTaskFilterBinding>inflateInternal(inflater, R.layout.fragment_task_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_task_filter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTaskFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned tree is unattached.
    return ViewDataBinding.<FragmentTaskFilterBinding>inflateInternal(inflater, R.layout.fragment_task_filter, null, false, component);
  }

  public static FragmentTaskFilterBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTaskFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_task_filter, whose layout id is passed
    // so bind can pick the binding class.
    return (FragmentTaskFilterBinding)bind(component, view, R.layout.fragment_task_filter);
  }
}
