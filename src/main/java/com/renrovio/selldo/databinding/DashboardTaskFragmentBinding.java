/*
 * Exposes the dashboard task fragment's views as final fields. These are two stats cards, each
 * with a title, count and time text, a task list inside a swipe-refresh container, a shimmer
 * placeholder, a filter button, and the binding of an included empty-list placeholder. A subclass
 * supplies every view through the protected constructor, which assigns them in parameter order.
 * The static inflate and bind overloads resolve R.layout.dashboard_task_fragment, with the shorter
 * forms filling in DataBindingUtil's default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.CountAnimationTextView;
import com.renrovio.selldo.utils.RecyclerViewEmptySupport;

public abstract class DashboardTaskFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The two cards share a layout, and the fields without the 1 suffix belong to the first card
   * (slot 4 and its texts) while those ending in 1 belong to the second.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardItemStats;
  @NonNull
  public final androidx.cardview.widget.CardView cardItemStats2;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterDashboardTask;
  @NonNull
  public final LinearLayout linearLayout8;
  /**
   * Typed as the project's RecyclerViewEmptySupport, so callers reach its own methods without
   * casting.
   */
  @NonNull
  public final RecyclerViewEmptySupport listTask;
  @NonNull
  public final ConstraintLayout rootDashboardTask;
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListTask;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshListTask;
  /**
   * Typed as CountAnimationTextView rather than a plain TextView, like textCount1.
   */
  @NonNull
  public final CountAnimationTextView textCount;
  @NonNull
  public final CountAnimationTextView textCount1;
  @NonNull
  public final TextView textTimeSince;
  @NonNull
  public final TextView textTimeSince1;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textTitle1;
  /**
   * This is not a View but the nested binding of the included placeholder layout; its views are
   * reached through it. The concrete subclass forwards invalidation, lifecycle owner and execution
   * to it.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;
  /**
   * The parameters are ordered alphabetically by field name, and each argument the subclass passes
   * must line up with this order.
   */
  protected DashboardTaskFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cardItemStats,
      androidx.cardview.widget.CardView cardItemStats2,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterDashboardTask,
      LinearLayout linearLayout8, RecyclerViewEmptySupport listTask,
      ConstraintLayout rootDashboardTask, com.facebook.shimmer.ShimmerFrameLayout shimmerListTask,
      SwipeRefreshLayout swipeRefreshListTask, CountAnimationTextView textCount,
      CountAnimationTextView textCount1, TextView textTimeSince, TextView textTimeSince1,
      TextView textTitle, TextView textTitle1, PlaceholderEmptyListBinding viewListEmpty) {
    // The concrete subclass passes 1 here, because the included binding is its one observed local
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemStats = cardItemStats;
    this.cardItemStats2 = cardItemStats2;
    this.fabFilterDashboardTask = fabFilterDashboardTask;
    this.linearLayout8 = linearLayout8;
    this.listTask = listTask;
    this.rootDashboardTask = rootDashboardTask;
    this.shimmerListTask = shimmerListTask;
    this.swipeRefreshListTask = swipeRefreshListTask;
    this.textCount = textCount;
    this.textCount1 = textCount1;
    this.textTimeSince = textTimeSince;
    this.textTimeSince1 = textTimeSince1;
    this.textTitle = textTitle;
    this.textTitle1 = textTitle1;
    this.viewListEmpty = viewListEmpty;
  }
  @NonNull
  public static DashboardTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DashboardTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DashboardTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the caller must attach the returned root itself.
    return ViewDataBinding.<DashboardTaskFragmentBinding>inflateInternal(inflater, R.layout.dashboard_task_fragment, null, false, component);
  }
  @Deprecated
  @NonNull
  public static DashboardTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, at inflateInternal with the fragment layout id.
    return ViewDataBinding.<DashboardTaskFragmentBinding>inflateInternal(inflater, R.layout.dashboard_task_fragment, root, attachToRoot, component);
  }
  public static DashboardTaskFragmentBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DashboardTaskFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dashboard_task_fragment.
    return (DashboardTaskFragmentBinding)bind(component, view, R.layout.dashboard_task_fragment);
  }
}
