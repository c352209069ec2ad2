/*
 * Holds typed handles for the views of fragment_conversations_whatsapps, including an app bar, a
 * title pair, a list wrapped in a SwipeRefreshLayout, a shimmer layout, a back-to-top Button and a
 * CounterFab, and nests the binding of an included layout. Callers obtain it only through the
 * static inflate and bind methods. The shorter overloads add the default DataBindingComponent and
 * forward, and the deprecated ones call the base class with this layout id. The constructor
 * receives every view already located and stores each once.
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
 * One non-null reference for each view with an id in fragment_conversations_whatsapps, plus the binding
 * of the included empty-list placeholder.
 */
public abstract class FragmentConversationsWhatsappsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  /**
   * Whatever its name suggests, this field is typed as a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout constraintRootConversationWhatsapp;

  @NonNull
  public final CounterFab fabConversationWhatsappFilter;

  @NonNull
  public final ImageView imageDrawer;

  /**
   * The RecyclerView, its SwipeRefreshLayout and the ShimmerFrameLayout are three separate
   * handles, so each has to be shown, hidden or updated on its own.
   */
  @NonNull
  public final RecyclerView listConversationWhatsapp;

  @NonNull
  public final ShimmerFrameLayout shimmerListConversationWhatsapp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListConversationWhatsapp;

  /**
   * textTitle and textTitleConversationWhatsappCount are distinct TextViews, so setting one leaves
   * the other unchanged.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleConversationWhatsappCount;

  /**
   * This is the placeholder_empty_list binding, not a View. Its views are reached through it.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount counts the observed slots. The subclass passes 1, for the include.
   */
  protected FragmentConversationsWhatsappsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button buttonBackToTop,
      CoordinatorLayout constraintRootConversationWhatsapp, CounterFab fabConversationWhatsappFilter,
      ImageView imageDrawer, RecyclerView listConversationWhatsapp,
      ShimmerFrameLayout shimmerListConversationWhatsapp,
      SwipeRefreshLayout swipeRefreshListConversationWhatsapp, TextView textTitle,
      TextView textTitleConversationWhatsappCount, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootConversationWhatsapp = constraintRootConversationWhatsapp;
    this.fabConversationWhatsappFilter = fabConversationWhatsappFilter;
    this.imageDrawer = imageDrawer;
    this.listConversationWhatsapp = listConversationWhatsapp;
    this.shimmerListConversationWhatsapp = shimmerListConversationWhatsapp;
    this.swipeRefreshListConversationWhatsapp = swipeRefreshListConversationWhatsapp;
    this.textTitle = textTitle;
    this.textTitleConversationWhatsappCount = textTitleConversationWhatsappCount;
    this.viewListEmpty = viewListEmpty;
  }

  /**
   * Falls back to the default DataBindingComponent.
   */
  @NonNull
  public static FragmentConversationsWhatsappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the inflated view is left
   * unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsWhatsappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsWhatsappsBinding>inflateInternal(inflater, R.layout.fragment_conversations_whatsapps, root, attachToRoot, component);
  }

  /**
   * With no parent, layout_ attributes on the layout's root view are not resolved against a parent
   * here.
   */
  @NonNull
  public static FragmentConversationsWhatsappsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the one-argument inflate. It passes null as parent and false for attaching, so
   * the result is never added to a ViewGroup.
   */
  @NonNull
  @Deprecated
  public static FragmentConversationsWhatsappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsWhatsappsBinding>inflateInternal(inflater, R.layout.fragment_conversations_whatsapps, null, false, component);
  }

  /**
   * The view has to be the root inflated from fragment_conversations_whatsapps.
   */
  public static FragmentConversationsWhatsappsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the base bind returns for this layout id. A binding of another type raises
   * ClassCastException, while a null result passes through the cast unchanged.
   */
  @Deprecated
  public static FragmentConversationsWhatsappsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConversationsWhatsappsBinding)bind(component, view, R.layout.fragment_conversations_whatsapps);
  }
}
