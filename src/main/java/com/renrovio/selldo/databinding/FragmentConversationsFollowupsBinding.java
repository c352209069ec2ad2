/*
 * Holds non-null view references for the fragment_conversations_followups layout and offers static
 * factories that inflate that layout or bind to a view already inflated from it. The factories
 * pass this layout id to the data binding base class, which creates the concrete subclass. That
 * subclass supplies the views in the fixed order of the protected constructor. The shorter
 * overloads differ from the deprecated ones only by filling in the default binding component.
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
 * Each field is final, so the views it points to stay the same for the life of the binding.
 */
public abstract class FragmentConversationsFollowupsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final CoordinatorLayout constraintRootConversationFollowups;

  @NonNull
  public final CounterFab fabConversationFollowupFilter;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final RecyclerView listConversationFollowups;

  @NonNull
  public final ShimmerFrameLayout shimmerListConversationFollowups;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListConversationFollowups;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleConversationFollowupCount;

  /**
   * Nested binding for the included empty-list placeholder. Views of the included layout are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount sets how many observed fields the base class tracks. Arguments map to fields
   * by position, so a swap between same-typed views, such as textTitle and
   * textTitleConversationFollowupCount, would still compile but point each field at the wrong
   * view.
   */
  protected FragmentConversationsFollowupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button buttonBackToTop,
      CoordinatorLayout constraintRootConversationFollowups,
      CounterFab fabConversationFollowupFilter, ImageView imageDrawer,
      RecyclerView listConversationFollowups, ShimmerFrameLayout shimmerListConversationFollowups,
      SwipeRefreshLayout swipeRefreshListConversationFollowups, TextView textTitle,
      TextView textTitleConversationFollowupCount, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootConversationFollowups = constraintRootConversationFollowups;
    this.fabConversationFollowupFilter = fabConversationFollowupFilter;
    this.imageDrawer = imageDrawer;
    this.listConversationFollowups = listConversationFollowups;
    this.shimmerListConversationFollowups = shimmerListConversationFollowups;
    this.swipeRefreshListConversationFollowups = swipeRefreshListConversationFollowups;
    this.textTitle = textTitle;
    this.textTitleConversationFollowupCount = textTitleConversationFollowupCount;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentConversationsFollowupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up before delegating to the overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters, and the caller
   * attaches the returned root later.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsFollowupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsFollowupsBinding>inflateInternal(inflater, R.layout.fragment_conversations_followups, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationsFollowupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsFollowupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsFollowupsBinding>inflateInternal(inflater, R.layout.fragment_conversations_followups, null, false, component);
  }

  /**
   * Binds to an existing view tree instead of inflating a new one.
   */
  public static FragmentConversationsFollowupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationsFollowupsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class chooses the binding class by this layout id, so the cast only succeeds for a
    // view inflated from fragment_conversations_followups.
    return (FragmentConversationsFollowupsBinding)bind(component, view, R.layout.fragment_conversations_followups);
  }
}
