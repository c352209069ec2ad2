/*
 * Exposes the three views of the external dashboard list row, an ImageView named open, a plain
 * View named view10 and a WebView, through final fields. The static inflate overloads create the
 * row from R.layout.list_item_custom_dashboard_external_dashboard, while the bind overloads attach
 * to an existing view. Overloads lacking a component forward DataBindingUtil's default component
 * to the overloads that take one.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemCustomDashboardExternalDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView open;

  @NonNull
  public final View view10;

  /**
   * Kept as a WebView reference so that callers can load content into it directly.
   */
  @NonNull
  public final WebView webView;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores the three
   * view references.
   */
  protected ListItemCustomDashboardExternalDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView open, View view10, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.open = open;
    this.view10 = view10;
    this.webView = webView;
  }

  /**
   * The parent and attach flag are passed through unchanged to the component-taking overload.
   */
  @NonNull
  public static ListItemCustomDashboardExternalDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; root may be null, in which case attachToRoot has no parent to attach to.
   */
  @Deprecated
  @NonNull
  public static ListItemCustomDashboardExternalDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCustomDashboardExternalDashboardBinding>inflateInternal(inflater, R.layout.list_item_custom_dashboard_external_dashboard, root, attachToRoot, component);
  }

  /**
   * Parentless inflate using the default component.
   */
  @NonNull
  public static ListItemCustomDashboardExternalDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomDashboardExternalDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag produce a detached row view.
    return ViewDataBinding.<ListItemCustomDashboardExternalDashboardBinding>inflateInternal(inflater, R.layout.list_item_custom_dashboard_external_dashboard, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  @NonNull
  public static ListItemCustomDashboardExternalDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomDashboardExternalDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding, and the returned ViewDataBinding is cast to this type.
    return (ListItemCustomDashboardExternalDashboardBinding)bind(component, view, R.layout.list_item_custom_dashboard_external_dashboard);
  }
}
