/*
 * Declares the public view references for a screen with a title, a drawer icon, a shimmer
 * placeholder, a swipe-to-refresh list, two floating buttons and an included empty-list binding.
 * Its static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.site_visit_experience_fragment. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The protected constructor is
 * called by a concrete subclass with views it has already looked up, and each reference is fixed
 * for the binding's lifetime.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * View references for site_visit_experience_fragment.
 */
public abstract class SiteVisitExperienceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton buttonBackToTop;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabScanQrCode;

  @NonNull
  public final android.widget.ImageView imageDrawer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerSiteVisitListLead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView siteVisitLeadList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshSiteVisitListLead;

  @NonNull
  public final android.widget.TextView textTitleProject;

  /**
   * The included layout's own binding object, not a View; its views are reached through it.
   */
  @NonNull
  public final com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty;

  /**
   * The subclass passes views in this parameter order and the count of observed local fields in
   * _localFieldCount.
   */
  protected SiteVisitExperienceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton buttonBackToTop, com.google.android.material.floatingactionbutton.FloatingActionButton fabScanQrCode, android.widget.ImageView imageDrawer, com.facebook.shimmer.ShimmerFrameLayout shimmerSiteVisitListLead, androidx.recyclerview.widget.RecyclerView siteVisitLeadList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshSiteVisitListLead, android.widget.TextView textTitleProject, com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty) {
    // The superclass keeps the root and allocates room for _localFieldCount observed fields before
    // the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToTop = buttonBackToTop;
    this.fabScanQrCode = fabScanQrCode;
    this.imageDrawer = imageDrawer;
    this.shimmerSiteVisitListLead = shimmerSiteVisitListLead;
    this.siteVisitLeadList = siteVisitLeadList;
    this.swipeRefreshSiteVisitListLead = swipeRefreshSiteVisitListLead;
    this.textTitleProject = textTitleProject;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static SiteVisitExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whichever component DataBindingUtil holds as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.site_visit_experience_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SiteVisitExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; root supplies layout parameters, and with attachToRoot true the
    // inflated view is also added to root.
    return ViewDataBinding.<SiteVisitExperienceFragmentBinding>inflateInternal(inflater, R.layout.site_visit_experience_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SiteVisitExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.site_visit_experience_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SiteVisitExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<SiteVisitExperienceFragmentBinding>inflateInternal(inflater, R.layout.site_visit_experience_fragment, null, false, component);
  }

  public static SiteVisitExperienceFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SiteVisitExperienceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the view against this layout id, then casts the result to this
    // type.
    return (SiteVisitExperienceFragmentBinding)bind(component, view, R.layout.site_visit_experience_fragment);
  }
}
