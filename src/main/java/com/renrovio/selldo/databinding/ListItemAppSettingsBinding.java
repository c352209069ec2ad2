/*
 * Holds the views of one settings row from list_item_app_settings: a switch, a title, a subtitle
 * and a vertical guideline positioning them. The static inflate overloads create the row from the
 * layout, and bind wraps a row view that already exists. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() on to the deprecated variant that takes
 * one, and those call the ViewDataBinding helpers that build the concrete subclass.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchSettings;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Receives the four views found by the concrete subclass; switch state and texts are left for
   * the caller to set, as nothing here writes them.
   */
  protected ListItemAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchSettings, TextView textSubtitle, TextView textTitle,
      Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchSettings = switchSettings;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @NonNull
  public static ListItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a list adapter the parent is normally passed with attachToRoot false, giving the row the
    // parent's layout parameters while the list attaches it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAppSettingsBinding>inflateInternal(inflater, R.layout.list_item_app_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row has no container-supplied
    // layout parameters.
    return ViewDataBinding.<ListItemAppSettingsBinding>inflateInternal(inflater, R.layout.list_item_app_settings, null, false, component);
  }

  public static ListItemAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is matched against list_item_app_settings, so view must be the root of a tree
    // inflated from that layout for the cast to succeed.
    return (ListItemAppSettingsBinding)bind(component, view, R.layout.list_item_app_settings);
  }
}
