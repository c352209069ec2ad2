/*
 * Describes the lead list screen laid out by lead_list_fragment: an app bar with titles and
 * search, close and drawer icons, a buyer or seller radio group, a shimmer placeholder, a
 * swipe-to-refresh RecyclerView, a back-to-top button, a bottom bar with filter, search and field
 * entries, an add FAB and an included empty-list placeholder. Beyond view references it declares
 * one bindable variable, a LeadViewModel, whose setter the concrete subclass supplies. The static
 * inflate and bind overloads reach that subclass through ViewDataBinding helpers, using
 * DataBindingUtil.getDefaultComponent() whenever no component is passed.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;
import com.renrovio.selldo.leadManagement.ui.main.LeadViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LeadListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLeadList;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final FloatingActionButton fabAddLead;

  @NonNull
  public final FrameLayout frameFields;

  @NonNull
  public final FrameLayout frameFilter;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final ImageView imageToSearchList;

  @NonNull
  public final LinearLayout linearLayoutBottomAppBar;

  @NonNull
  public final LinearLayout linearPurpose;

  @NonNull
  public final RecyclerView listLead;

  @NonNull
  public final RadioButton radioBuyers;

  @NonNull
  public final RadioGroup radioGroupPurpose;

  @NonNull
  public final RadioButton radioSellers;

  @NonNull
  public final CoordinatorLayout rootLeadList;

  @NonNull
  public final ShimmerFrameLayout shimmerListLead;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListLead;

  @NonNull
  public final TextView textFields;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final TextView textTitleAllLead;

  @NonNull
  public final TextView textTitleLead;

  @NonNull
  public final TextView textTitleLeadCount;

  /**
   * Typed as a binding rather than a View because the placeholder layout is included inside this
   * one; its own fields give access to the placeholder's views.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * Backing field for the layout variable; the concrete subclass writes it in setViewModel and
   * getViewModel reads it back directly.
   */
  @Bindable
  protected LeadViewModel mViewModel;

  /**
   * Every view of the screen arrives already found and cast by the concrete subclass; each one is
   * stored in a final field.
   */
  protected LeadListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLeadList, BottomAppBar bottomAppBar, Button buttonBackToTop,
      FloatingActionButton fabAddLead, FrameLayout frameFields, FrameLayout frameFilter,
      FrameLayout frameSearch, ImageView imageClose, ImageView imageDrawer,
      ImageView imageToSearchList, LinearLayout linearLayoutBottomAppBar, LinearLayout linearPurpose,
      RecyclerView listLead, RadioButton radioBuyers, RadioGroup radioGroupPurpose,
      RadioButton radioSellers, CoordinatorLayout rootLeadList, ShimmerFrameLayout shimmerListLead,
      SwipeRefreshLayout swipeRefreshListLead, TextView textFields, TextView textFilter,
      TextView textSearch, TextView textTitleAllLead, TextView textTitleLead,
      TextView textTitleLeadCount, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLeadList = appBarLeadList;
    this.bottomAppBar = bottomAppBar;
    this.buttonBackToTop = buttonBackToTop;
    this.fabAddLead = fabAddLead;
    this.frameFields = frameFields;
    this.frameFilter = frameFilter;
    this.frameSearch = frameSearch;
    this.imageClose = imageClose;
    this.imageDrawer = imageDrawer;
    this.imageToSearchList = imageToSearchList;
    this.linearLayoutBottomAppBar = linearLayoutBottomAppBar;
    this.linearPurpose = linearPurpose;
    this.listLead = listLead;
    this.radioBuyers = radioBuyers;
    this.radioGroupPurpose = radioGroupPurpose;
    this.radioSellers = radioSellers;
    this.rootLeadList = rootLeadList;
    this.shimmerListLead = shimmerListLead;
    this.swipeRefreshListLead = swipeRefreshListLead;
    this.textFields = textFields;
    this.textFilter = textFilter;
    this.textSearch = textSearch;
    this.textTitleAllLead = textTitleAllLead;
    this.textTitleLead = textTitleLead;
    this.textTitleLeadCount = textTitleLeadCount;
    this.viewListEmpty = viewListEmpty;
  }

  /**
   * Left abstract so the concrete subclass decides what assigning the model does beyond storing it
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable LeadViewModel viewModel);

  @Nullable
  public LeadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fragment code normally calls this from onCreateView with the container and attachToRoot
    // false, leaving the fragment system to attach the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeadListFragmentBinding>inflateInternal(inflater, R.layout.lead_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LeadListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the CoordinatorLayout root has no container-supplied layout
    // parameters.
    return ViewDataBinding.<LeadListFragmentBinding>inflateInternal(inflater, R.layout.lead_list_fragment, null, false, component);
  }

  public static LeadListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeadListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from lead_list_fragment, because the lookup is matched
    // against that layout id.
    return (LeadListFragmentBinding)bind(component, view, R.layout.lead_list_fragment);
  }
}
