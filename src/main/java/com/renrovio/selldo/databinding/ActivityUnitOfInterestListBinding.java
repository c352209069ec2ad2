/*
 * Exposes the unit-of-interest list screen's app bar, root ConstraintLayout, close image,
 * RecyclerView and title text as non-null final fields. A subclass fills these fields through the
 * protected constructor. Callers get an instance either by inflating
 * R.layout.activity_unit_of_interest_list through the inflate overloads or by wrapping an existing
 * view with bind. The overloads without a component argument route through DataBindingUtil's
 * default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityUnitOfInterestListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarUnitOfInterest;

  @NonNull
  public final ConstraintLayout constraintRootUnitOfInterest;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView listUnitOfInterest;

  @NonNull
  public final TextView textTitleUnitOfInterest;

  protected ActivityUnitOfInterestListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarUnitOfInterest,
      ConstraintLayout constraintRootUnitOfInterest, ImageView imageClose,
      RecyclerView listUnitOfInterest, TextView textTitleUnitOfInterest) {
    // The superclass is initialized first with the observed-field count, and then each view
    // reference is kept for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarUnitOfInterest = appBarUnitOfInterest;
    this.constraintRootUnitOfInterest = constraintRootUnitOfInterest;
    this.imageClose = imageClose;
    this.listUnitOfInterest = listUnitOfInterest;
    this.textTitleUnitOfInterest = textTitleUnitOfInterest;
  }

  @NonNull
  public static ActivityUnitOfInterestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitOfInterestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, passing this layout's resource id to the shared base-class
    // helper.
    return ViewDataBinding.<ActivityUnitOfInterestListBinding>inflateInternal(inflater, R.layout.activity_unit_of_interest_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitOfInterestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitOfInterestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means that no layout parameters come from a container, and the result is not
    // attached anywhere.
    return ViewDataBinding.<ActivityUnitOfInterestListBinding>inflateInternal(inflater, R.layout.activity_unit_of_interest_list, null, false, component);
  }

  public static ActivityUnitOfInterestListBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitOfInterestListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_unit_of_interest_list; the base-class result is cast to
    // this binding type.
    return (ActivityUnitOfInterestListBinding)bind(component, view, R.layout.activity_unit_of_interest_list);
  }
}
