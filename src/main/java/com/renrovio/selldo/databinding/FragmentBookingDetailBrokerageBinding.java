/*
 * Exposes the brokerage screen's views: a pull-to-refresh wrapper around the brokerage list,
 * buttons to add brokerage and tax, and the nested binding of an included empty-list placeholder.
 * The static inflate and bind methods resolve through ViewDataBinding with
 * fragment_booking_detail_brokerage. The concrete subclass's constructor assigns the fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;

/**
 * Views of fragment_booking_detail_brokerage, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailBrokerageBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout brokerageListSwipeRefreshLayout;

  @NonNull
  public final Button buttonAddBrokerage;

  @NonNull
  public final Button buttonAddTax;

  /**
   * The list that the refresh layout wraps; nothing in this binding sets its adapter or data.
   */
  @NonNull
  public final RecyclerView listBrokerageDetails;

  /**
   * A binding of the included placeholder layout, not a view. Its root view is reached through
   * that binding.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * The subclass passes 1 for _localFieldCount, which is the slot the included binding is observed
   * through.
   */
  protected FragmentBookingDetailBrokerageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout brokerageListSwipeRefreshLayout, Button buttonAddBrokerage, Button buttonAddTax, RecyclerView listBrokerageDetails, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brokerageListSwipeRefreshLayout = brokerageListSwipeRefreshLayout;
    this.buttonAddBrokerage = buttonAddBrokerage;
    this.buttonAddTax = buttonAddTax;
    this.listBrokerageDetails = listBrokerageDetails;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentBookingDetailBrokerageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailBrokerageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentBookingDetailBrokerageBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_brokerage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetailBrokerageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailBrokerageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached tree for the caller to add.
    return ViewDataBinding.<FragmentBookingDetailBrokerageBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_brokerage, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_booking_detail_brokerage layout.
   */
  public static FragmentBookingDetailBrokerageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailBrokerageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this class or a subclass of
    // it.
    return (FragmentBookingDetailBrokerageBinding)bind(component, view, R.layout.fragment_booking_detail_brokerage);
  }
}
