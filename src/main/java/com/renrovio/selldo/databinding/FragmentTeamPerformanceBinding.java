/*
 * Declares the two views of the team performance layout, a floating action button and a
 * RecyclerView, and the static ways to get a binding for that layout. The inflate overloads
 * without a component fetch the default one, then call inflateInternal with
 * R.layout.fragment_team_performance. The bind overloads go through ViewDataBinding.bind with the
 * same layout id and cast the result. The fields are final and set once by the constructor.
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
 * View references for fragment_team_performance.
 */
public abstract class FragmentTeamPerformanceBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 2, after the list in slot 1.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterTodaysAgenda;

  /**
   * The subclass fills this from slot 1.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listTeamPerformanceData;

  /**
   * Stores the references in parameter order, which differs from the slot order used by the
   * subclass.
   */
  protected FragmentTeamPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterTodaysAgenda, androidx.recyclerview.widget.RecyclerView listTeamPerformanceData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFilterTodaysAgenda = fabFilterTodaysAgenda;
    this.listTeamPerformanceData = listTeamPerformanceData;
  }

  @NonNull
  public static FragmentTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_team_performance, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. The binding is returned in both cases.
    return ViewDataBinding.<FragmentTeamPerformanceBinding>inflateInternal(inflater, R.layout.fragment_team_performance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched here before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_team_performance, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentTeamPerformanceBinding>inflateInternal(inflater, R.layout.fragment_team_performance, null, false, component);
  }

  public static FragmentTeamPerformanceBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTeamPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_team_performance, whose id is passed so the
    // right binding class is used.
    return (FragmentTeamPerformanceBinding)bind(component, view, R.layout.fragment_team_performance);
  }
}
