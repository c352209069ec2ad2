/*
 * Gives typed access to the six views of activity_home and supplies static factories that inflate
 * that layout or bind a view already inflated from it. Every factory reduces to inflateInternal or
 * bind with R.layout.activity_home, and DataBindingUtil.getDefaultComponent() fills in when no
 * component is given. The constructor assigns the six views once, and the class holds no other
 * state.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renrovio.selldo.R;

/**
 * Views of activity_home, each assigned once in the constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  /**
   * The layout's root view; the subclass fills it from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameDrawerContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView recyclerViewNavigationMenuItems;

  @NonNull
  public final TextView textSignOut;

  /**
   * The subclass passes 0 for _localFieldCount, since it watches nothing observable.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appVersion, DrawerLayout drawerLayout, FrameLayout frameDrawerContent, NavigationView navView, RecyclerView recyclerViewNavigationMenuItems, TextView textSignOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.drawerLayout = drawerLayout;
    this.frameDrawerContent = frameDrawerContent;
    this.navView = navView;
    this.recyclerViewNavigationMenuItems = recyclerViewNavigationMenuItems;
    this.textSignOut = textSignOut;
  }

  /**
   * With attachToRoot false, the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to inflateInternal instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters applied.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps an existing root view of activity_home instead of creating new views.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
