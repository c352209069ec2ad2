/*
 * Exposes the views of fragment_analytics_info_modal as typed final fields: one close button and
 * fourteen text views. A subclass constructor supplies every view and the local field count, which
 * go straight to the fields and to ViewDataBinding. The static inflate methods create
 * R.layout.fragment_analytics_info_modal through inflateInternal, and bind wraps a view already
 * inflated from that layout. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of fragment_analytics_info_modal. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class FragmentAnalyticsInfoModalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final TextView textBrowser;

  @NonNull
  public final TextView textBrowserLang;

  @NonNull
  public final TextView textJavaenabled;

  @NonNull
  public final TextView textLandingPageUrl;

  @NonNull
  public final TextView textOriginalReferer;

  @NonNull
  public final TextView textOs;

  @NonNull
  public final TextView textReferrer;

  @NonNull
  public final TextView textResolution;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final TextView textUtmCampaign;

  @NonNull
  public final TextView textUtmMedium;

  @NonNull
  public final TextView textUtmSource;

  @NonNull
  public final TextView textUtmTerm;

  /**
   * Parameters run in field order, and a subclass must pass each view in that position, since two
   * TextViews swapped still compile.
   */
  protected FragmentAnalyticsInfoModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton imageButtonClose, TextView textBrowser, TextView textBrowserLang, TextView textJavaenabled, TextView textLandingPageUrl, TextView textOriginalReferer, TextView textOs, TextView textReferrer, TextView textResolution, TextView textTitle, TextView textUrl, TextView textUtmCampaign, TextView textUtmMedium, TextView textUtmSource, TextView textUtmTerm) {
    // The base class uses _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonClose = imageButtonClose;
    this.textBrowser = textBrowser;
    this.textBrowserLang = textBrowserLang;
    this.textJavaenabled = textJavaenabled;
    this.textLandingPageUrl = textLandingPageUrl;
    this.textOriginalReferer = textOriginalReferer;
    this.textOs = textOs;
    this.textReferrer = textReferrer;
    this.textResolution = textResolution;
    this.textTitle = textTitle;
    this.textUrl = textUrl;
    this.textUtmCampaign = textUtmCampaign;
    this.textUtmMedium = textUtmMedium;
    this.textUtmSource = textUtmSource;
    this.textUtmTerm = textUtmTerm;
  }

  @NonNull
  public static FragmentAnalyticsInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyticsInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type; the concrete
    // binding is chosen from the layout id.
    return ViewDataBinding.<FragmentAnalyticsInfoModalBinding>inflateInternal(inflater, R.layout.fragment_analytics_info_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalyticsInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyticsInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentAnalyticsInfoModalBinding>inflateInternal(inflater, R.layout.fragment_analytics_info_modal, null, false, component);
  }

  public static FragmentAnalyticsInfoModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyticsInfoModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout's id and casts the result to this type.
    return (FragmentAnalyticsInfoModalBinding)bind(component, view, R.layout.fragment_analytics_info_modal);
  }
}
