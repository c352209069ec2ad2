/*
 * Declares the typed view handles for the marketing SMS fragment layout and the static methods
 * that create them. Each inflate or bind overload without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil's default component. The twin does the work through
 * ViewDataBinding with R.layout.fragment_marketing_sms. The constructor only stores the views it
 * is handed, so FragmentMarketingSmsBindingImpl decides which view fills each field.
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

public abstract class FragmentMarketingSmsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView listMarketingSms;

  @NonNull
  public final ShimmerFrameLayout shimmerListMarketingSms;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListMarketingSms;

  /**
   * This is a binding object for the included placeholder layout, not a plain view. The subclass
   * forwards invalidation, the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount sizes the base class's observer table, and the subclass passes 1 so it can
   * watch viewListEmpty.
   */
  protected FragmentMarketingSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBackToTop, ConstraintLayout constraintRoot, RecyclerView listMarketingSms,
      ShimmerFrameLayout shimmerListMarketingSms, SwipeRefreshLayout swipeRefreshListMarketingSms,
      PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRoot = constraintRoot;
    this.listMarketingSms = listMarketingSms;
    this.shimmerListMarketingSms = shimmerListMarketingSms;
    this.swipeRefreshListMarketingSms = swipeRefreshListMarketingSms;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentMarketingSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // must add the root view to a container itself.
    return ViewDataBinding.<FragmentMarketingSmsBinding>inflateInternal(inflater, R.layout.fragment_marketing_sms, null, false, component);
  }

  @NonNull
  public static FragmentMarketingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root at once. The returned binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<FragmentMarketingSmsBinding>inflateInternal(inflater, R.layout.fragment_marketing_sms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketingSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingSmsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by fragment_marketing_sms, so view is expected to be the root of a tree
    // inflated from that layout.
    return (FragmentMarketingSmsBinding)bind(component, view, R.layout.fragment_marketing_sms);
  }
}
