/*
 * Declares the view fields of the SMS conversation layout and the static entry points that create
 * a binding for it. Each inflate and bind overload names R.layout.fragment_conversations_sms and
 * hands off to ViewDataBinding. ViewDataBinding then builds the concrete subclass, which assigns
 * these final fields through the protected constructor. The overloads without a component argument
 * use DataBindingUtil's default component.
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

public abstract class FragmentConversationsSmsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonBackToTop;

  /**
   * Root of the layout, assigned from slot 0 by the subclass.
   */
  @NonNull
  public final CoordinatorLayout constraintRootConversationSms;

  @NonNull
  public final CounterFab fabConversationSmsFilter;

  @NonNull
  public final ImageView imageDrawer;

  /**
   * Assigned from slot 10, the slot mapped to R.id.list_conversation_sms.
   */
  @NonNull
  public final RecyclerView listConversationSms;

  @NonNull
  public final ShimmerFrameLayout shimmerListConversationSms;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListConversationSms;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleConversationSmsCount;

  /**
   * Binding of the included placeholder_empty_list layout; its views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount sizes the superclass's set of observed fields; the subclass passes 1, for
   * viewListEmpty. Since every field is final, these references never change after construction.
   */
  protected FragmentConversationsSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button buttonBackToTop,
      CoordinatorLayout constraintRootConversationSms, CounterFab fabConversationSmsFilter,
      ImageView imageDrawer, RecyclerView listConversationSms,
      ShimmerFrameLayout shimmerListConversationSms,
      SwipeRefreshLayout swipeRefreshListConversationSms, TextView textTitle,
      TextView textTitleConversationSmsCount, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootConversationSms = constraintRootConversationSms;
    this.fabConversationSmsFilter = fabConversationSmsFilter;
    this.imageDrawer = imageDrawer;
    this.listConversationSms = listConversationSms;
    this.shimmerListConversationSms = shimmerListConversationSms;
    this.swipeRefreshListConversationSms = swipeRefreshListConversationSms;
    this.textTitle = textTitle;
    this.textTitleConversationSmsCount = textTitleConversationSmsCount;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentConversationsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the first two inflate overloads; component may be null.
    return ViewDataBinding.<FragmentConversationsSmsBinding>inflateInternal(inflater, R.layout.fragment_conversations_sms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationsSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root view receives no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationsSmsBinding>inflateInternal(inflater, R.layout.fragment_conversations_sms, null, false, component);
  }

  public static FragmentConversationsSmsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationsSmsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library select the binding class matching the view.
    return (FragmentConversationsSmsBinding)bind(component, view, R.layout.fragment_conversations_sms);
  }
}
