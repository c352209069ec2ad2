/*
 * Holds a label view, a value view and a copy icon for a lead detail row, plus static factories
 * that inflate list_item_lead_detail or wrap an existing view. Overloads that have no component
 * argument supply DataBindingUtil's default component and forward to the deprecated ones. Those
 * call into ViewDataBinding and cast the result to this type.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemLeadDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  /**
   * Views arrive in the order of the field declarations (icon, label, value) and never change
   * after construction.
   */
  protected ListItemLeadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopy, TextView textLabel, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @NonNull
  public static ListItemLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root contributes only layout params and the caller attaches the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemLeadDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and left unattached, so the caller must add the
    // returned root to a container.
    return (ListItemLeadDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_detail, null, false, component);
  }

  @NonNull
  public static ListItemLeadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_lead_detail.
    return (ListItemLeadDetailBinding)bind(component, view, R.layout.list_item_lead_detail);
  }
}
