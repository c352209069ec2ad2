/*
 * Exposes the fragment_app_settings views as two final fields, an ImageView and a RecyclerView.
 * The subclass constructor passes both views and the local field count. The static inflate
 * overloads create the layout through inflateInternal, and bind attaches a binding to a view
 * already inflated from it. Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

/**
 * Views of fragment_app_settings, each assigned once in the constructor.
 */
public abstract class FragmentAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final RecyclerView listAppSettings;

  /**
   * The subclass must pass the image view first and the list second.
   */
  protected FragmentAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageDrawer, RecyclerView listAppSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDrawer = imageDrawer;
    this.listAppSettings = listAppSettings;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the new view.
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, null, false, component);
  }

  public static FragmentAppSettingsBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppSettingsBinding)bind(component, view, R.layout.fragment_app_settings);
  }
}
