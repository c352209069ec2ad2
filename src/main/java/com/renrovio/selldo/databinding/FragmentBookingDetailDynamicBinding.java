/*
 * Gives typed access to three views of fragment_booking_detail_dynamic: a ScrollView, a CardView
 * and a LinearLayout, the last two named for custom fields. The static methods inflate or bind the
 * layout through ViewDataBinding, and the concrete subclass supplies the views to the constructor.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of fragment_booking_detail_dynamic, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailDynamicBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCustomFields;

  /**
   * A plain LinearLayout with no bound data; this binding neither fills nor clears it.
   */
  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final ScrollView scrollRootBookingDetailDynamic;

  /**
   * The views must arrive in this order, which is alphabetical by field name.
   */
  protected FragmentBookingDetailDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCustomFields, LinearLayout linearCustomFields, ScrollView scrollRootBookingDetailDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCustomFields = cardCustomFields;
    this.linearCustomFields = linearCustomFields;
    this.scrollRootBookingDetailDynamic = scrollRootBookingDetailDynamic;
  }

  @NonNull
  public static FragmentBookingDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentBookingDetailDynamicBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached tree for the caller to add.
    return ViewDataBinding.<FragmentBookingDetailDynamicBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_dynamic, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_booking_detail_dynamic layout.
   */
  public static FragmentBookingDetailDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this class or a subclass of
    // it.
    return (FragmentBookingDetailDynamicBinding)bind(component, view, R.layout.fragment_booking_detail_dynamic);
  }
}
