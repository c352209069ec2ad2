/*
 * Exposes the two views of the layout_lead_detail_options layout, a RecyclerView of lead actions
 * and an activity TextView, as typed fields. Instances come from the static inflate overloads,
 * which inflate the layout, or from bind, which wraps an existing view. Every overload without a
 * component argument substitutes DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class LayoutLeadDetailOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLeadAction;

  @NonNull
  public final TextView textActivity;

  /**
   * Stores the two views passed in by the concrete subclass; callers still have to attach an
   * adapter and layout manager to listLeadAction themselves.
   */
  protected LayoutLeadDetailOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listLeadAction, TextView textActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLeadAction = listLeadAction;
    this.textActivity = textActivity;
  }

  @NonNull
  public static LayoutLeadDetailOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLeadDetailOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three-argument inflate calls end here, with the layout resource id fixed to
    // layout_lead_detail_options.
    return ViewDataBinding.<LayoutLeadDetailOptionsBinding>inflateInternal(inflater, R.layout.layout_lead_detail_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLeadDetailOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLeadDetailOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller is responsible for adding the
    // returned root view to a container.
    return ViewDataBinding.<LayoutLeadDetailOptionsBinding>inflateInternal(inflater, R.layout.layout_lead_detail_options, null, false, component);
  }

  public static LayoutLeadDetailOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLeadDetailOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view tree inflated from layout_lead_detail_options, since that layout id is
    // what the lookup is matched against.
    return (LayoutLeadDetailOptionsBinding)bind(component, view, R.layout.layout_lead_detail_options);
  }
}
