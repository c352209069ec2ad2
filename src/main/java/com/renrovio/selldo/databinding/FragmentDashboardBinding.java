/*
 * Holds typed references to twelve views of the fragment_dashboard layout, including a
 * CoordinatorLayout, an app bar with a toolbar, a text input with its layout, a FrameLayout and a
 * BottomNavigationView. Static inflate and bind methods create it: the overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.fragment_dashboard to inflateInternal or to ViewDataBinding.bind. The
 * concrete class those calls return supplies each view to the protected constructor, which assigns
 * every public field exactly once.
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
 * View references for fragment_dashboard.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavDashboard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintSelectSalesPerson;

  @NonNull
  public final android.widget.ImageView customDashboard;

  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final android.widget.ImageView imageDrawer;

  /**
   * The sales person entry has two references: the editable TextInputEditText here and the
   * TextInputLayout held in textInputSalesPerson.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputSalesPerson;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootDashboard;

  @NonNull
  public final android.widget.TextView textDashboardTitle;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputSalesPerson;

  @NonNull
  public final android.widget.TextView textLastRefreshAt;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must pass its views in this
   * order and not in slot order.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavDashboard, androidx.constraintlayout.widget.ConstraintLayout constraintSelectSalesPerson, android.widget.ImageView customDashboard, android.widget.FrameLayout frameContainer, android.widget.ImageView imageDrawer, com.google.android.material.textfield.TextInputEditText inputSalesPerson, androidx.coordinatorlayout.widget.CoordinatorLayout rootDashboard, android.widget.TextView textDashboardTitle, com.google.android.material.textfield.TextInputLayout textInputSalesPerson, android.widget.TextView textLastRefreshAt, androidx.appcompat.widget.Toolbar toolbar) {
    // Only the component, root and local field count reach ViewDataBinding; the views are kept
    // solely in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNavDashboard = bottomNavDashboard;
    this.constraintSelectSalesPerson = constraintSelectSalesPerson;
    this.customDashboard = customDashboard;
    this.frameContainer = frameContainer;
    this.imageDrawer = imageDrawer;
    this.inputSalesPerson = inputSalesPerson;
    this.rootDashboard = rootDashboard;
    this.textDashboardTitle = textDashboardTitle;
    this.textInputSalesPerson = textInputSalesPerson;
    this.textLastRefreshAt = textLastRefreshAt;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_dashboard; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding.bind pick the binding class for that layout
    // before the cast.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
