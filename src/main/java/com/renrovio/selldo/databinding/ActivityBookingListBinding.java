/*
 * Declares the typed fields for activity_booking_list and the static inflate and bind entry points
 * for that layout. One field, viewListEmpty, holds the binding of an included
 * placeholder_empty_list layout rather than a view. The protected constructor assigns every field
 * once from arguments supplied by a subclass. Overloads without a component substitute
 * DataBindingUtil's default component, and the deprecated overloads pass the layout id to
 * ViewDataBinding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_booking_list, each assigned once in the constructor.
 */
public abstract class ActivityBookingListBinding extends ViewDataBinding {
  /**
   * Root LinearLayout of this layout, taken from slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayout constraintRootBookedDetail;

  @NonNull
  public final FloatingActionButton fabNewBooking;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView listBookedDetail;

  @NonNull
  public final TextView textTitleBookings;

  /**
   * Nested binding for the included empty-list layout. Its root view is reached through the child
   * binding, not as a direct view field.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * Parameters are alphabetical by field name. The subclass passes a local field count of 1, so
   * ViewDataBinding can observe viewListEmpty.
   */
  protected ActivityBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintRootBookedDetail, FloatingActionButton fabNewBooking, ImageView imageClose, RecyclerView listBookedDetail, TextView textTitleBookings, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRootBookedDetail = constraintRootBookedDetail;
    this.fabNewBooking = fabNewBooking;
    this.imageClose = imageClose;
    this.listBookedDetail = listBookedDetail;
    this.textTitleBookings = textTitleBookings;
    this.viewListEmpty = viewListEmpty;
  }

  /**
   * Uses the default component; with attachToRoot false, root only informs layout parameters.
   */
  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_booking_list and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityBookingListBinding>inflateInternal(inflater, R.layout.activity_booking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the inflated root detached.
    return ViewDataBinding.<ActivityBookingListBinding>inflateInternal(inflater, R.layout.activity_booking_list, null, false, component);
  }

  /**
   * Binds an already inflated activity_booking_list view with the default component.
   */
  public static ActivityBookingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by ViewDataBinding.bind to this class.
    return (ActivityBookingListBinding)bind(component, view, R.layout.activity_booking_list);
  }
}
