/*
 * Declares the view fields of the site-visits conversation layout and the static entry points that
 * inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload passes R.layout.fragment_conversations_site_visits to ViewDataBinding, which creates
 * the concrete subclass. That subclass fills these final fields through the protected constructor.
 * The overloads without a component argument supply DataBindingUtil's default component.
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

public abstract class FragmentConversationsSiteVisitsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  /**
   * The layout's root view; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final CoordinatorLayout constraintRootConversationSiteVisits;

  @NonNull
  public final CounterFab fabConversationSiteVisitFilter;

  @NonNull
  public final ImageView imageDrawer;

  /**
   * The list view; the subclass fills it from slot 10, the slot mapped to
   * R.id.list_conversation_site_visits.
   */
  @NonNull
  public final RecyclerView listConversationSiteVisits;

  @NonNull
  public final ShimmerFrameLayout shimmerListConversationSiteVisits;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListConversationSiteVisits;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleConversationSiteVisitCount;

  /**
   * Binding of the included placeholder_empty_list layout; the views inside it are reached through
   * this binding rather than through fields here.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the subclass passes
   * 1, for viewListEmpty. The fields are final, so each reference set here stays fixed for the
   * life of the binding.
   */
  protected FragmentConversationsSiteVisitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button buttonBackToTop,
      CoordinatorLayout constraintRootConversationSiteVisits,
      CounterFab fabConversationSiteVisitFilter, ImageView imageDrawer,
      RecyclerView listConversationSiteVisits, ShimmerFrameLayout shimmerListConversationSiteVisits,
      SwipeRefreshLayout swipeRefreshListConversationSiteVisits, TextView textTitle,
      TextView textTitleConversationSiteVisitCount, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootConversationSiteVisits = constraintRootConversationSiteVisits;
    this.fabConversationSiteVisitFilter = fabConversationSiteVisitFilter;
    this.imageDrawer = imageDrawer;
    this.listConversationSiteVisits = listConversationSiteVisits;
    this.shimmerListConversationSiteVisits = shimmerListConversationSiteVisits;
    this.swipeRefreshListConversationSiteVisits = swipeRefreshListConversationSiteVisits;
    this.textTitle = textTitle;
    this.textTitleConversationSiteVisitCount = textTitleConversationSiteVisitCount;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentConversationsSiteVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationsSiteVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both of the first two overloads end here, and component is passed through as given, null
    // included.
    return ViewDataBinding.<FragmentConversationsSiteVisitsBinding>inflateInternal(inflater, R.layout.fragment_conversations_site_visits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationsSiteVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout parameters to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationsSiteVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsSiteVisitsBinding>inflateInternal(inflater, R.layout.fragment_conversations_site_visits, null, false, component);
  }

  public static FragmentConversationsSiteVisitsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationsSiteVisitsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to match to the view.
    return (FragmentConversationsSiteVisitsBinding)bind(component, view, R.layout.fragment_conversations_site_visits);
  }
}
