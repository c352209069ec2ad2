/*
 * Declares the view handles of the project list fragment layout and the static methods that
 * inflate or attach it. These handles cover an app bar, the project list with its shimmer and
 * progress views, an empty-state group, a back-to-top button, a counter FAB and several text and
 * image views. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding with R.layout.fragment_project_list. The protected
 * constructor stores each view exactly as handed in by its subclass. The parent parameter of
 * inflate is nullable here.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.CounterFab;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentProjectListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final CounterFab fabConversationCallFilter;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final ImageView imageEmpty;

  /**
   * A LinearLayout rather than a single view, so the empty image and text can be shown or hidden
   * as one group.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView total;

  /**
   * The views arrive in alphabetical field order, and a subclass must pass them in that same order
   * because several share a type, such as three TextViews and two ImageViews.
   */
  protected FragmentProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button buttonBackToTop, CounterFab fabConversationCallFilter,
      ImageView imageDrawer, ImageView imageEmpty, LinearLayout noData, ProgressBar progressBar,
      RecyclerView projectList, ShimmerFrameLayout shimmer, TextView textEmpty, TextView textView7,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.fabConversationCallFilter = fabConversationCallFilter;
    this.imageDrawer = imageDrawer;
    this.imageEmpty = imageEmpty;
    this.noData = noData;
    this.progressBar = progressBar;
    this.projectList = projectList;
    this.shimmer = shimmer;
    this.textEmpty = textEmpty;
    this.textView7 = textView7;
    this.total = total;
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentProjectListBinding>inflateInternal(inflater, R.layout.fragment_project_list, null, false, component);
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null here. In that case LayoutInflater ignores attachToRoot and returns a
    // detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the tree is added to root during inflation.
    return ViewDataBinding.<FragmentProjectListBinding>inflateInternal(inflater, R.layout.fragment_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectListBinding bind(@NonNull View view) {
    // The default component is supplied, then the deprecated overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from fragment_project_list, because
    // the lookup uses that layout id.
    return (FragmentProjectListBinding)bind(component, view, R.layout.fragment_project_list);
  }
}
