/*
 * Declares the typed view fields of fragment_marketing_email and the static entry points that
 * build a binding for it, either by inflating the layout or by binding a view that was already
 * inflated. Each inflate and bind overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(). Those twins pass the layout id to
 * ViewDataBinding, which creates the concrete subclass that fills these fields from the mapped
 * slots.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed view references for fragment_marketing_email. The subclass passes them in from the mapped
 * binding slots.
 */
public abstract class FragmentMarketingEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView listMarketingEmail;

  @NonNull
  public final ShimmerFrameLayout shimmerListMarketingEmail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListMarketingEmail;

  /**
   * This is the binding of the included placeholder layout, not a plain view, so it keeps its own
   * pending state.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass will register;
   * the views arrive here already cast.
   */
  protected FragmentMarketingEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBackToTop, ConstraintLayout constraintRoot, RecyclerView listMarketingEmail,
      ShimmerFrameLayout shimmerListMarketingEmail, SwipeRefreshLayout swipeRefreshListMarketingEmail,
      PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRoot = constraintRoot;
    this.listMarketingEmail = listMarketingEmail;
    this.shimmerListMarketingEmail = shimmerListMarketingEmail;
    this.swipeRefreshListMarketingEmail = swipeRefreshListMarketingEmail;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentMarketingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is inflated detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentMarketingEmailBinding>inflateInternal(inflater, R.layout.fragment_marketing_email, null, false, component);
  }

  @NonNull
  public static FragmentMarketingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root supplies the layout params, and when attachToRoot is true the inflated view is
    // also added to it as a child.
    return ViewDataBinding.<FragmentMarketingEmailBinding>inflateInternal(inflater, R.layout.fragment_marketing_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketingEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_marketing_email, or the layout id lookup
    // will not yield this type.
    return (FragmentMarketingEmailBinding)bind(component, view, R.layout.fragment_marketing_email);
  }
}
