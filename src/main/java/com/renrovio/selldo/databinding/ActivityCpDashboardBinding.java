/*
 * Holds the four views of activity_cp_dashboard: a BottomNavigationView, a FrameLayout, an
 * ImageView and a TextView. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The protected
 * constructor assigns each field once from the concrete subclass.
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
 * View references for activity_cp_dashboard.
 */
public abstract class ActivityCpDashboardBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavDashboard;

  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final android.widget.ImageView imageDrawer;

  @NonNull
  public final android.widget.TextView textDashboardTitle;

  /**
   * Each view parameter has a distinct type, so a subclass that passes them out of order fails to
   * compile rather than miswiring fields.
   */
  protected ActivityCpDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavDashboard, android.widget.FrameLayout frameContainer, android.widget.ImageView imageDrawer, android.widget.TextView textDashboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavDashboard = bottomNavDashboard;
    this.frameContainer = frameContainer;
    this.imageDrawer = imageDrawer;
    this.textDashboardTitle = textDashboardTitle;
  }

  @NonNull
  public static ActivityCpDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot go on to the layout inflater, so a null root returns a detached view
    // even when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cp_dashboard, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCpDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes inflateInternal's generic return to this binding type.
    return ViewDataBinding.<ActivityCpDashboardBinding>inflateInternal(inflater, R.layout.activity_cp_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCpDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cp_dashboard, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCpDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCpDashboardBinding>inflateInternal(inflater, R.layout.activity_cp_dashboard, null, false, component);
  }

  public static ActivityCpDashboardBinding bind(@NonNull View view) {
    // view must be an inflated activity_cp_dashboard root for the layout id to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCpDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCpDashboardBinding)bind(component, view, R.layout.activity_cp_dashboard);
  }
}
