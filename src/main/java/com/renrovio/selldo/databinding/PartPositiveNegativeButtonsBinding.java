/*
 * Wraps the part_positive_negative_buttons layout, a pair of Buttons named buttonApply and
 * buttonReset. Static inflate overloads build a new tree and bind overloads wrap an existing one.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(), and those with a
 * component pass the layout id to ViewDataBinding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class PartPositiveNegativeButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonReset;

  /**
   * Both Buttons share a type, so swapping the arguments would silently exchange apply and reset.
   */
  protected PartPositiveNegativeButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonApply, Button buttonReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
  }

  @NonNull
  public static PartPositiveNegativeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses root for layout params, and attaches only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartPositiveNegativeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories resolve R.layout.part_positive_negative_buttons, so a binding always points at
    // this pair of buttons.
    return ViewDataBinding.<PartPositiveNegativeButtonsBinding>inflateInternal(inflater, R.layout.part_positive_negative_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static PartPositiveNegativeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartPositiveNegativeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree with no container layout params.
    return ViewDataBinding.<PartPositiveNegativeButtonsBinding>inflateInternal(inflater, R.layout.part_positive_negative_buttons, null, false, component);
  }

  public static PartPositiveNegativeButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartPositiveNegativeButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root for the base lookup by layout id to return this type.
    return (PartPositiveNegativeButtonsBinding)bind(component, view, R.layout.part_positive_negative_buttons);
  }
}
