/*
 * Gives typed access to the preview and reset buttons and the scheme list of the
 * payment-adjustment layout. Factories inflate the layout or bind an existing view. Short inflate
 * and bind forms pass the default binding component to deprecated forms, which give
 * R.layout.activity_payment_adjustment to the data binding library. The concrete subclass the
 * library returns fills the three fields through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

/**
 * Views of activity_payment_adjustment, each assigned once in the constructor.
 */
public abstract class ActivityPaymentAdjustmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPreview;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final RecyclerView listSchemes;

  /**
   * Both buttons share one type, so swapping the first two arguments would compile but swap
   * preview and reset.
   */
  protected ActivityPaymentAdjustmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPreview, Button buttonReset, RecyclerView listSchemes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPreview = buttonPreview;
    this.buttonReset = buttonReset;
    this.listSchemes = listSchemes;
  }

  @NonNull
  public static ActivityPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPaymentAdjustmentBinding>inflateInternal(inflater, R.layout.activity_payment_adjustment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPaymentAdjustmentBinding>inflateInternal(inflater, R.layout.activity_payment_adjustment, null, false, component);
  }

  public static ActivityPaymentAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentAdjustmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class by this layout id, so the cast matches.
    return (ActivityPaymentAdjustmentBinding)bind(component, view, R.layout.activity_payment_adjustment);
  }
}
