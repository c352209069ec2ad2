/*
 * Holds typed references to the views of the fragment_admin_dashboard layout, including a tab
 * strip and a ViewPager next to the toolbar views. Instances come only from the static inflate and
 * bind methods, which reach ViewDataBinding with that layout id. A concrete subclass then fills
 * the final fields once through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrovio.selldo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAdminDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final CoordinatorLayout rootAdminDashboard;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textAdminDashboardTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The ViewPager and the TabLayout are separate references; this binding does not link them, so
   * the caller has to connect the tabs to the pages, for example with
   * TabLayout.setupWithViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes the views in the fields' alphabetical order. Toolbar is the AndroidX
   * appcompat class, so a layout using the platform Toolbar would fail the subclass cast.
   */
  protected FragmentAdminDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView imageDrawer,
      CoordinatorLayout rootAdminDashboard, TabLayout tabLayout, TextView textAdminDashboardTitle,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imageDrawer = imageDrawer;
    this.rootAdminDashboard = rootAdminDashboard;
    this.tabLayout = tabLayout;
    this.textAdminDashboardTitle = textAdminDashboardTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminDashboardBinding>inflateInternal(inflater, R.layout.fragment_admin_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, like the four-argument form with root null and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminDashboardBinding>inflateInternal(inflater, R.layout.fragment_admin_dashboard, null, false, component);
  }

  /**
   * Binds an existing view tree from this layout; the cast in the overload below assumes that view
   * is the root of that tree.
   */
  public static FragmentAdminDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdminDashboardBinding)bind(component, view, R.layout.fragment_admin_dashboard);
  }
}
