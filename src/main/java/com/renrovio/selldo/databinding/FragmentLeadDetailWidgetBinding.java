/*
 * Declares the view fields of the fragment_lead_detail_widget layout and the static factories that
 * produce a binding for it. Each field is final and assigned once in the protected constructor, so
 * a subclass must supply every view in that constructor's parameter order. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * those call inflateInternal with this layout. The bind overloads do the same for a view that is
 * already inflated. Callers then reach the bottom app bar, the option frames and their icons, the
 * widget list and the dim frame through these public fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentLeadDetailWidgetBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fabShowOptions;

  @NonNull
  public final FrameLayout frameCall;

  @NonNull
  public final FrameLayout frameDim;

  @NonNull
  public final FrameLayout frameEmail;

  @NonNull
  public final FrameLayout frameFollowUp;

  @NonNull
  public final FrameLayout frameSiteVisit;

  @NonNull
  public final FrameLayout frameWhatsApp;

  @NonNull
  public final RecyclerView listWidget;

  @NonNull
  public final CoordinatorLayout rootLeadDetailWidget;

  @NonNull
  public final Space spaceBottom;

  /**
   * Despite the text prefix, this field and the four after it are typed ImageView, so callers
   * handle them as images, not text views.
   */
  @NonNull
  public final ImageView textCall;

  @NonNull
  public final ImageView textEmail;

  @NonNull
  public final ImageView textFollowUp;

  @NonNull
  public final ImageView textSiteVisit;

  @NonNull
  public final ImageView textWhatsapp;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields. Every other
   * argument is stored directly in the field of the same name, so the argument order must match
   * the subclass call.
   */
  protected FragmentLeadDetailWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar, FloatingActionButton fabShowOptions,
      FrameLayout frameCall, FrameLayout frameDim, FrameLayout frameEmail, FrameLayout frameFollowUp,
      FrameLayout frameSiteVisit, FrameLayout frameWhatsApp, RecyclerView listWidget,
      CoordinatorLayout rootLeadDetailWidget, Space spaceBottom, ImageView textCall,
      ImageView textEmail, ImageView textFollowUp, ImageView textSiteVisit, ImageView textWhatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.fabShowOptions = fabShowOptions;
    this.frameCall = frameCall;
    this.frameDim = frameDim;
    this.frameEmail = frameEmail;
    this.frameFollowUp = frameFollowUp;
    this.frameSiteVisit = frameSiteVisit;
    this.frameWhatsApp = frameWhatsApp;
    this.listWidget = listWidget;
    this.rootLeadDetailWidget = rootLeadDetailWidget;
    this.spaceBottom = spaceBottom;
    this.textCall = textCall;
    this.textEmail = textEmail;
    this.textFollowUp = textFollowUp;
    this.textSiteVisit = textSiteVisit;
    this.textWhatsapp = textWhatsapp;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentLeadDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is still the one the three-argument inflate delegates to. The
   * component is passed on untyped.
   */
  @Deprecated
  @NonNull
  public static FragmentLeadDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadDetailWidgetBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_widget, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload below.
   */
  @NonNull
  public static FragmentLeadDetailWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the caller must place the returned root view.
   */
  @Deprecated
  @NonNull
  public static FragmentLeadDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadDetailWidgetBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_widget, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_lead_detail_widget instead of inflating a new one.
   */
  public static FragmentLeadDetailWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadDetailWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library picks the binding class for this layout, and the
    // result is cast to this type.
    return (FragmentLeadDetailWidgetBinding)bind(component, view, R.layout.fragment_lead_detail_widget);
  }
}
