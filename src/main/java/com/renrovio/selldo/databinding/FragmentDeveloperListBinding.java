/*
 * Holds direct references to ten views of the fragment_developer_list layout and offers static
 * factories that inflate that layout or wrap a view already inflated from it. The views include
 * the developer RecyclerView, a shimmer placeholder, a progress bar, a back-to-top button and a
 * CounterFab. Each path calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_developer_list, using DataBindingUtil.getDefaultComponent() when no component
 * is given. A concrete subclass supplies the views once through the protected constructor.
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

public abstract class FragmentDeveloperListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final RecyclerView developerList;

  /**
   * CounterFab is the app's own type from com.renrovio.selldo.utils.
   */
  @NonNull
  public final CounterFab fabConversationCallFilter;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textEmpty;

  /**
   * Stores each view unchanged; imageDrawer and imageEmpty share a type, so their order at the
   * call site decides which field gets which view.
   */
  protected FragmentDeveloperListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button buttonBackToTop,
      RecyclerView developerList, CounterFab fabConversationCallFilter, ImageView imageDrawer,
      ImageView imageEmpty, LinearLayout noData, ProgressBar progressBar,
      ShimmerFrameLayout shimmer, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.developerList = developerList;
    this.fabConversationCallFilter = fabConversationCallFilter;
    this.imageDrawer = imageDrawer;
    this.imageEmpty = imageEmpty;
    this.noData = noData;
    this.progressBar = progressBar;
    this.shimmer = shimmer;
    this.textEmpty = textEmpty;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentDeveloperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeveloperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeveloperListBinding>inflateInternal(inflater, R.layout.fragment_developer_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static FragmentDeveloperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeveloperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeveloperListBinding>inflateInternal(inflater, R.layout.fragment_developer_list, null, false, component);
  }

  /**
   * Builds a binding around an existing view of this layout.
   */
  public static FragmentDeveloperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the view's binding is of a different type.
   */
  @Deprecated
  public static FragmentDeveloperListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeveloperListBinding)bind(component, view, R.layout.fragment_developer_list);
  }
}
