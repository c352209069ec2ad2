/*
 * Gives typed access to the views of the co-applicant layout: a close image, a list, a title text
 * and an included empty-list placeholder that has its own binding. Callers get an instance in one
 * of two ways. The static inflate methods inflate R.layout.activity_show_co_applicant, and bind
 * attaches to a view already inflated from that layout. Every route ends in ViewDataBinding, which
 * creates the concrete subclass, and that subclass fills the final fields through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

/**
 * Declared abstract and holding only view references, so a binding can exist only through the
 * concrete subclass that locates the views.
 */
public abstract class ActivityShowCoApplicantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView rvCoApplicantList;

  @NonNull
  public final TextView textTitleBookings;

  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * Views arrive in alphabetical order of field name and are assigned one to one. _localFieldCount
   * tells the base class how many observed slots to reserve; the concrete class passes 1 for the
   * placeholder.
   */
  protected ActivityShowCoApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, RecyclerView rvCoApplicantList, TextView textTitleBookings,
      PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.rvCoApplicantList = rvCoApplicantList;
    this.textTitleBookings = textTitleBookings;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static ActivityShowCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowCoApplicantBinding>inflateInternal(inflater, R.layout.activity_show_co_applicant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowCoApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, and no parent's
    // layout params are applied to it.
    return ViewDataBinding.<ActivityShowCoApplicantBinding>inflateInternal(inflater, R.layout.activity_show_co_applicant, null, false, component);
  }

  public static ActivityShowCoApplicantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowCoApplicantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast holds only if the view was
    // inflated from this same layout.
    return (ActivityShowCoApplicantBinding)bind(component, view, R.layout.activity_show_co_applicant);
  }
}
