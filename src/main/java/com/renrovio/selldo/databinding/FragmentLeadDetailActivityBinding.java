/*
 * Gives typed access to the views of the fragment_lead_detail_activity layout. The layout holds a
 * back button, a title, a horizontal scroll of filter chips, a set of shimmer containers, a
 * sub-filter row, the activity list, and an included empty-list placeholder. Static factories
 * inflate that layout or attach to a view already inflated from it, and every one of them passes
 * R.layout.fragment_lead_detail_activity to ViewDataBinding. The base class uses that id to
 * produce the binding object, whose protected constructor stores all 28 views in final fields.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;

public abstract class FragmentLeadDetailActivityBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically rather than in layout order, and the constructor takes its
   * parameters in this same order; a subclass passes views positionally, so reordering or adding a
   * field changes every call site.
   */
  @NonNull
  public final Chip chipActivity;

  @NonNull
  public final Chip chipCall;

  @NonNull
  public final Chip chipEmail;

  @NonNull
  public final Chip chipFeed;

  @NonNull
  public final Chip chipFollowup;

  @NonNull
  public final Chip chipNote;

  @NonNull
  public final Chip chipSiteVisit;

  @NonNull
  public final Chip chipSms;

  @NonNull
  public final Chip chipStar;

  @NonNull
  public final Chip chipWhatsapp;

  @NonNull
  public final AppCompatImageButton imageButtonBack;

  @NonNull
  public final RecyclerView listActivity;

  /**
   * The chips sit inside this horizontal scroller, so a row wider than the screen scrolls sideways
   * instead of wrapping.
   */
  @NonNull
  public final HorizontalScrollView scrollFilterChip;

  /**
   * There are eleven ShimmerFrameLayout fields but only ten Chip fields; shimmerListActivity
   * shares its suffix with listActivity rather than with any chip.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCallActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerChipActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerEmailActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerFeedActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerFollowupActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerListActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerNoteActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerSitevisitActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerSmsActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerStarredActivity;

  @NonNull
  public final ShimmerFrameLayout shimmerWhatsappActivity;

  /**
   * The row container and its label are separate fields, so the row can be shown or hidden apart
   * from setting its text.
   */
  @NonNull
  public final LinearLayout subFilter;

  @NonNull
  public final TextView subFilterName;

  @NonNull
  public final TextView textTitle;

  /**
   * This is a nested binding for the included placeholder layout; its own views are reached
   * through its fields.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  protected FragmentLeadDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chip chipActivity, Chip chipCall, Chip chipEmail, Chip chipFeed,
      Chip chipFollowup, Chip chipNote, Chip chipSiteVisit, Chip chipSms, Chip chipStar,
      Chip chipWhatsapp, AppCompatImageButton imageButtonBack, RecyclerView listActivity,
      HorizontalScrollView scrollFilterChip, ShimmerFrameLayout shimmerCallActivity,
      ShimmerFrameLayout shimmerChipActivity, ShimmerFrameLayout shimmerEmailActivity,
      ShimmerFrameLayout shimmerFeedActivity, ShimmerFrameLayout shimmerFollowupActivity,
      ShimmerFrameLayout shimmerListActivity, ShimmerFrameLayout shimmerNoteActivity,
      ShimmerFrameLayout shimmerSitevisitActivity, ShimmerFrameLayout shimmerSmsActivity,
      ShimmerFrameLayout shimmerStarredActivity, ShimmerFrameLayout shimmerWhatsappActivity,
      LinearLayout subFilter, TextView subFilterName, TextView textTitle,
      PlaceholderEmptyListBinding viewListEmpty) {
    // The base class keeps the root and the number of observable local fields; the 28 view
    // references below are then assigned once and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.chipActivity = chipActivity;
    this.chipCall = chipCall;
    this.chipEmail = chipEmail;
    this.chipFeed = chipFeed;
    this.chipFollowup = chipFollowup;
    this.chipNote = chipNote;
    this.chipSiteVisit = chipSiteVisit;
    this.chipSms = chipSms;
    this.chipStar = chipStar;
    this.chipWhatsapp = chipWhatsapp;
    this.imageButtonBack = imageButtonBack;
    this.listActivity = listActivity;
    this.scrollFilterChip = scrollFilterChip;
    this.shimmerCallActivity = shimmerCallActivity;
    this.shimmerChipActivity = shimmerChipActivity;
    this.shimmerEmailActivity = shimmerEmailActivity;
    this.shimmerFeedActivity = shimmerFeedActivity;
    this.shimmerFollowupActivity = shimmerFollowupActivity;
    this.shimmerListActivity = shimmerListActivity;
    this.shimmerNoteActivity = shimmerNoteActivity;
    this.shimmerSitevisitActivity = shimmerSitevisitActivity;
    this.shimmerSmsActivity = shimmerSmsActivity;
    this.shimmerStarredActivity = shimmerStarredActivity;
    this.shimmerWhatsappActivity = shimmerWhatsappActivity;
    this.subFilter = subFilter;
    this.subFilterName = subFilterName;
    this.textTitle = textTitle;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentLeadDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root, though root still supplies
    // layout params during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLeadDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadDetailActivityBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeadDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, ending in the null-parent
    // inflateInternal call below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLeadDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout params,
    // which the caller must add itself.
    return ViewDataBinding.<FragmentLeadDetailActivityBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_activity, null, false, component);
  }

  public static FragmentLeadDetailActivityBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLeadDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from, and the cast relies on
    // the result being a binding for this layout.
    return (FragmentLeadDetailActivityBinding)bind(component, view, R.layout.fragment_lead_detail_activity);
  }
}
