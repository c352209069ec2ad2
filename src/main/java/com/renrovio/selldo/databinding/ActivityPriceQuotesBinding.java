/*
 * Abstract binding for the activity_price_quotes layout. It exposes the layout's views as public
 * final fields, and one of them is the nested binding of an included empty-list placeholder. Every
 * static inflate and bind overload passes R.layout.activity_price_quotes to ViewDataBinding, and
 * the non-deprecated ones fill in DataBindingUtil's default component. The concrete subclass hands
 * the views in through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of activity_price_quotes, each assigned once in the constructor.
 */
public abstract class ActivityPriceQuotesBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddNewPriceQuote;

  @NonNull
  public final LinearLayout constraintRootPriceQuote;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView listPriceQuote;

  @NonNull
  public final ShimmerFrameLayout shimmerListPriceQuotes;

  /**
   * A nested binding, not a View: it wraps the included placeholder layout and gives access to
   * that layout's own views.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * arrive in the alphabetical order of the field names, not in layout order.
   */
  protected ActivityPriceQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddNewPriceQuote, LinearLayout constraintRootPriceQuote, ImageView imageClose, RecyclerView listPriceQuote, ShimmerFrameLayout shimmerListPriceQuotes, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddNewPriceQuote = buttonAddNewPriceQuote;
    this.constraintRootPriceQuote = constraintRootPriceQuote;
    this.imageClose = imageClose;
    this.listPriceQuote = listPriceQuote;
    this.shimmerListPriceQuotes = shimmerListPriceQuotes;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static ActivityPriceQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The returned binding always
    // refers to the new layout's root view.
    return ViewDataBinding.<ActivityPriceQuotesBinding>inflateInternal(inflater, R.layout.activity_price_quotes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPriceQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached, and the caller must add the
    // binding's root to a view hierarchy.
    return ViewDataBinding.<ActivityPriceQuotesBinding>inflateInternal(inflater, R.layout.activity_price_quotes, null, false, component);
  }

  public static ActivityPriceQuotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriceQuotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_price_quotes layout. The base bind resolves the
    // binding for that layout id, and the cast narrows the result.
    return (ActivityPriceQuotesBinding)bind(component, view, R.layout.activity_price_quotes);
  }
}
