/*
 * Declares the TabLayout and ViewPager fields of the agenda-and-task layout and the static ways to
 * obtain a binding for it. Every inflate overload reaches inflateInternal with
 * R.layout.fragment_todays_agenda_and_task. Both bind overloads reach ViewDataBinding.bind with
 * that id and cast the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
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
 * View references for fragment_todays_agenda_and_task.
 */
public abstract class FragmentTodaysAgendaAndTaskBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * The subclass fills this from slot 2.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Keeps the two references. _localFieldCount goes to the superclass, and the subclass passes 0.
   */
  protected FragmentTodaysAgendaAndTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTodaysAgendaAndTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_todays_agenda_and_task, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodaysAgendaAndTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true. The binding is returned either way.
    return ViewDataBinding.<FragmentTodaysAgendaAndTaskBinding>inflateInternal(inflater, R.layout.fragment_todays_agenda_and_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodaysAgendaAndTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component, then delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_todays_agenda_and_task, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodaysAgendaAndTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<FragmentTodaysAgendaAndTaskBinding>inflateInternal(inflater, R.layout.fragment_todays_agenda_and_task, null, false, component);
  }

  public static FragmentTodaysAgendaAndTaskBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTodaysAgendaAndTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_todays_agenda_and_task.
    return (FragmentTodaysAgendaAndTaskBinding)bind(component, view, R.layout.fragment_todays_agenda_and_task);
  }
}
