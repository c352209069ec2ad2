/*
 * Gives typed access to the close image, the add-booking button and the root LinearLayout of the
 * final booking-details layout. It also offers factories that inflate that layout or bind an
 * existing view of it. Short inflate and bind forms pass the default binding component to their
 * deprecated counterparts, which hand the layout id to the data binding library. The library
 * returns the concrete subclass, whose constructor fills the three fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of activity_new_booking_details_final, each assigned once in the constructor.
 */
public abstract class ActivityNewBookingDetailsFinalBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddBooking;

  @NonNull
  public final ImageView imageClose;

  /**
   * The layout's root view; the subclass takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout rootBookingDetails;

  /**
   * Views must arrive in this order (button, image, root layout) because each argument is assigned
   * to its field by position.
   */
  protected ActivityNewBookingDetailsFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddBooking, ImageView imageClose, LinearLayout rootBookingDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddBooking = buttonAddBooking;
    this.imageClose = imageClose;
    this.rootBookingDetails = rootBookingDetails;
  }

  @NonNull
  public static ActivityNewBookingDetailsFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBookingDetailsFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the result is the binding
    // built for this layout id.
    return ViewDataBinding.<ActivityNewBookingDetailsFinalBinding>inflateInternal(inflater, R.layout.activity_new_booking_details_final, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBookingDetailsFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBookingDetailsFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityNewBookingDetailsFinalBinding>inflateInternal(inflater, R.layout.activity_new_booking_details_final, null, false, component);
  }

  public static ActivityNewBookingDetailsFinalBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_new_booking_details_final.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewBookingDetailsFinalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library selects the binding class by this layout id.
    return (ActivityNewBookingDetailsFinalBinding)bind(component, view, R.layout.activity_new_booking_details_final);
  }
}
