/*
 * Holds typed references to the views of the list_item_payment_adjustment layout, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a component argument looks up DataBindingUtil's default component and forwards
 * it. The overloads that take a component pass the layout id to ViewDataBinding.inflateInternal or
 * to ViewDataBinding.bind. A subclass fills the five final view fields once, through the protected
 * constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemPaymentAdjustmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameSpinnerSelect;

  @NonNull
  public final TextView paField;

  @NonNull
  public final TextView paName;

  @NonNull
  public final Spinner paSpinnerType;

  @NonNull
  public final AppCompatEditText paValue;

  /**
   * Each view reference is assigned exactly once here, from views the subclass has already found
   * in the inflated tree; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ListItemPaymentAdjustmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameSpinnerSelect, TextView paField, TextView paName, Spinner paSpinnerType,
      AppCompatEditText paValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameSpinnerSelect = frameSpinnerSelect;
    this.paField = paField;
    this.paName = paName;
    this.paSpinnerType = paSpinnerType;
    this.paValue = paValue;
  }

  @NonNull
  public static ListItemPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers need not supply a component; root and attachToRoot are passed through unchanged to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every instance made here wraps list_item_payment_adjustment.
    return ViewDataBinding.<ListItemPaymentAdjustmentBinding>inflateInternal(inflater, R.layout.list_item_payment_adjustment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ListItemPaymentAdjustmentBinding>inflateInternal(inflater, R.layout.list_item_payment_adjustment, null, false, component);
  }

  public static ListItemPaymentAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentAdjustmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of a
    // list_item_payment_adjustment layout.
    return (ListItemPaymentAdjustmentBinding)bind(component, view, R.layout.list_item_payment_adjustment);
  }
}
