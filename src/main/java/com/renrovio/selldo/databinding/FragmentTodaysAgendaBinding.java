/*
 * Declares the seven view fields of the todays agenda layout and the static ways to obtain a
 * binding for it. The fields are a floating button, a RecyclerView, the CoordinatorLayout root, a
 * SwipeRefreshLayout, two TextViews and the binding of an included empty-list placeholder. Every
 * inflate overload reaches inflateInternal with R.layout.fragment_todays_agenda. Both bind
 * overloads reach ViewDataBinding.bind with that id and cast the result. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent.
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
 * View references for fragment_todays_agenda.
 */
public abstract class FragmentTodaysAgendaBinding extends ViewDataBinding {
  /**
   * Filled from slot 6 by the subclass.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterTodaysAgenda;

  /**
   * Filled from slot 5.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listTodaysAgenda;

  /**
   * The root view, from slot 0. It is also the view whose tag the subclass clears.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootTodaysAgenda;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final android.widget.TextView textMissedFollowUps;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final android.widget.TextView textMissedSiteVisits;

  /**
   * This is the binding of the included placeholder layout, from slot 1, not a View. Its views are
   * reached through its own fields.
   */
  @NonNull
  public final com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty;

  /**
   * Stores the references in parameter order, not slot order. _localFieldCount is 1 in the
   * subclass, for the include.
   */
  protected FragmentTodaysAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterTodaysAgenda, androidx.recyclerview.widget.RecyclerView listTodaysAgenda, androidx.coordinatorlayout.widget.CoordinatorLayout rootTodaysAgenda, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TextView textMissedFollowUps, android.widget.TextView textMissedSiteVisits, com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFilterTodaysAgenda = fabFilterTodaysAgenda;
    this.listTodaysAgenda = listTodaysAgenda;
    this.rootTodaysAgenda = rootTodaysAgenda;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textMissedFollowUps = textMissedFollowUps;
    this.textMissedSiteVisits = textMissedSiteVisits;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_todays_agenda, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true. The binding is returned either way.
    return ViewDataBinding.<FragmentTodaysAgendaBinding>inflateInternal(inflater, R.layout.fragment_todays_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component, then delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_todays_agenda, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root.
    return ViewDataBinding.<FragmentTodaysAgendaBinding>inflateInternal(inflater, R.layout.fragment_todays_agenda, null, false, component);
  }

  public static FragmentTodaysAgendaBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTodaysAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_todays_agenda.
    return (FragmentTodaysAgendaBinding)bind(component, view, R.layout.fragment_todays_agenda);
  }
}
