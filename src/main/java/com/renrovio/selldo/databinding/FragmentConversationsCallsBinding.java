/*
 * Gives typed, non-null handles to the views of the fragment_conversations_calls layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in the data binding base class with this layout id, and the base class creates the
 * concrete subclass, which fills the fields through the protected constructor. The non-deprecated
 * overloads only add the default binding component and delegate.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.CounterFab;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The fields are final and set once in the constructor, so a fragment can keep these references
 * for as long as it keeps the binding.
 */
public abstract class FragmentConversationsCallsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final CoordinatorLayout constraintRootConversationCall;

  @NonNull
  public final CounterFab fabConversationCallFilter;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final RecyclerView listConversationCalls;

  @NonNull
  public final ShimmerFrameLayout shimmerListConversationCall;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListConversationCalls;

  @NonNull
  public final TextView textTitleConversationCallCount;

  @NonNull
  public final TextView textTitleTask;

  /**
   * Binding of the included empty-list placeholder. Its views belong to the included layout, so
   * they are reached through this object rather than through fields here.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve for change tracking.
   * Views arrive by position, so a subclass that swapped two arguments of one type, such as the
   * two TextViews, would compile and still bind the wrong views.
   */
  protected FragmentConversationsCallsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button buttonBackToTop,
      CoordinatorLayout constraintRootConversationCall, CounterFab fabConversationCallFilter,
      ImageView imageDrawer, RecyclerView listConversationCalls,
      ShimmerFrameLayout shimmerListConversationCall,
      SwipeRefreshLayout swipeRefreshListConversationCalls,
      TextView textTitleConversationCallCount, TextView textTitleTask,
      PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootConversationCall = constraintRootConversationCall;
    this.fabConversationCallFilter = fabConversationCallFilter;
    this.imageDrawer = imageDrawer;
    this.listConversationCalls = listConversationCalls;
    this.shimmerListConversationCall = shimmerListConversationCall;
    this.swipeRefreshListConversationCalls = swipeRefreshListConversationCalls;
    this.textTitleConversationCallCount = textTitleConversationCallCount;
    this.textTitleTask = textTitleTask;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentConversationsCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given with attachToRoot false, the parent only supplies layout parameters and the
   * caller adds the view to it later.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsCallsBinding>inflateInternal(inflater, R.layout.fragment_conversations_calls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationsCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view is inflated without layout parameters from any container.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsCallsBinding>inflateInternal(inflater, R.layout.fragment_conversations_calls, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, adding only the default component.
   */
  public static FragmentConversationsCallsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationsCallsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from fragment_conversations_calls, because the base
    // class picks the binding class by the layout id passed here.
    return (FragmentConversationsCallsBinding)bind(component, view, R.layout.fragment_conversations_calls);
  }
}
