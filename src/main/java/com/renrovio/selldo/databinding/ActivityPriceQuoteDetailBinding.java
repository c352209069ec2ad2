/*
 * Gives typed access to the price-quote detail layout: a proceed-to-unit button, a close image,
 * the root ScrollView and a WebView for the cost template. Factories inflate the layout or bind an
 * existing view. Short inflate and bind forms fetch the default binding component and delegate to
 * deprecated forms that pass R.layout.activity_price_quote_detail to the data binding library. The
 * concrete subclass the library returns fills the four fields through the constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of activity_price_quote_detail, each assigned once in the constructor.
 */
public abstract class ActivityPriceQuoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonProceedToUnit;

  @NonNull
  public final ImageView imageClose;

  /**
   * Named as the root of the layout; it is the scrolling container around the other views.
   */
  @NonNull
  public final ScrollView scrollRootPriceQuoteDetail;

  /**
   * Only the WebView reference is held here; what it loads is set by the code that uses this
   * binding.
   */
  @NonNull
  public final WebView webCostDetailTemplate;

  /**
   * Each argument is assigned to its field by position, so a subclass must pass the views in this
   * order.
   */
  protected ActivityPriceQuoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonProceedToUnit, ImageView imageClose, ScrollView scrollRootPriceQuoteDetail, WebView webCostDetailTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProceedToUnit = buttonProceedToUnit;
    this.imageClose = imageClose;
    this.scrollRootPriceQuoteDetail = scrollRootPriceQuoteDetail;
    this.webCostDetailTemplate = webCostDetailTemplate;
  }

  @NonNull
  public static ActivityPriceQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves as the four-argument form given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPriceQuoteDetailBinding>inflateInternal(inflater, R.layout.activity_price_quote_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPriceQuoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityPriceQuoteDetailBinding>inflateInternal(inflater, R.layout.activity_price_quote_detail, null, false, component);
  }

  public static ActivityPriceQuoteDetailBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_price_quote_detail; the result carries no @NonNull
    // mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriceQuoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from this layout id, which is why the cast to this type
    // matches.
    return (ActivityPriceQuoteDetailBinding)bind(component, view, R.layout.activity_price_quote_detail);
  }
}
