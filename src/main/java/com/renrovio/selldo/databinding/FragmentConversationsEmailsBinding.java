/*
 * Exposes the views of the fragment_conversations_emails layout as final, non-null fields and
 * offers static factories that inflate that layout or attach to a view already built from it. Each
 * path reaches the data binding base class with this one layout id. The base class creates the
 * matching concrete subclass, which passes the found views to the protected constructor. The
 * deprecated overloads take an explicit component, and the others supply the default one.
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
 * References are assigned once at construction and never change afterward.
 */
public abstract class FragmentConversationsEmailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final CoordinatorLayout constraintRootConversationEmails;

  @NonNull
  public final CounterFab fabConversationEmailFilter;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final RecyclerView listConversationEmails;

  @NonNull
  public final ShimmerFrameLayout shimmerListConversationEmails;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListConversationEmails;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleConversationEmailCount;

  /**
   * Binding for the included empty-list placeholder layout, whose views are reached through this
   * nested object rather than through fields of this class.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views are positional, so
   * textTitle and textTitleConversationEmailCount, both TextViews, depend on the caller keeping
   * this exact order.
   */
  protected FragmentConversationsEmailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button buttonBackToTop,
      CoordinatorLayout constraintRootConversationEmails, CounterFab fabConversationEmailFilter,
      ImageView imageDrawer, RecyclerView listConversationEmails,
      ShimmerFrameLayout shimmerListConversationEmails,
      SwipeRefreshLayout swipeRefreshListConversationEmails, TextView textTitle,
      TextView textTitleConversationEmailCount, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootConversationEmails = constraintRootConversationEmails;
    this.fabConversationEmailFilter = fabConversationEmailFilter;
    this.imageDrawer = imageDrawer;
    this.listConversationEmails = listConversationEmails;
    this.shimmerListConversationEmails = shimmerListConversationEmails;
    this.swipeRefreshListConversationEmails = swipeRefreshListConversationEmails;
    this.textTitle = textTitle;
    this.textTitleConversationEmailCount = textTitleConversationEmailCount;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentConversationsEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only provides layout parameters; the returned root
   * view is not yet added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsEmailsBinding>inflateInternal(inflater, R.layout.fragment_conversations_emails, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationsEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters apply to the
   * root view.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsEmailsBinding>inflateInternal(inflater, R.layout.fragment_conversations_emails, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, using the default component.
   */
  public static FragmentConversationsEmailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationsEmailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class finds the binding class by this layout id, so the cast only holds for a view
    // inflated from fragment_conversations_emails.
    return (FragmentConversationsEmailsBinding)bind(component, view, R.layout.fragment_conversations_emails);
  }
}
