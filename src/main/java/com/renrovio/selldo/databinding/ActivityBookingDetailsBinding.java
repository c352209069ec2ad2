/*
 * Declares the typed view fields for activity_booking_details and the static entry points that
 * inflate or bind that layout. Each field is final and set once by the protected constructor,
 * which a subclass calls with views it has already found. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal. bind does the same for a view that is
 * already inflated.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrovio.selldo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_booking_details, each assigned once in the constructor.
 */
public abstract class ActivityBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddBooking;

  @NonNull
  public final ImageView imageClose;

  /**
   * Root of the layout, set from slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayout rootBookingDetails;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textTitleBookingDetail;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in alphabetical order of field name; the subclass's cast list must follow this
   * order, not slot order. _localFieldCount tells ViewDataBinding how many observed fields to
   * track.
   */
  protected ActivityBookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddBooking, ImageView imageClose, LinearLayout rootBookingDetails, TabLayout tabs, TextView textTitleBookingDetail, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddBooking = buttonAddBooking;
    this.imageClose = imageClose;
    this.rootBookingDetails = rootBookingDetails;
    this.tabs = tabs;
    this.textTitleBookingDetail = textTitleBookingDetail;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_booking_details and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.<ActivityBookingDetailsBinding>inflateInternal(inflater, R.layout.activity_booking_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityBookingDetailsBinding>inflateInternal(inflater, R.layout.activity_booking_details, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, so the cast narrows it to
    // this class.
    return (ActivityBookingDetailsBinding)bind(component, view, R.layout.activity_booking_details);
  }
}
