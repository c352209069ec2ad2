/*
 * Inflates or binds the stats card row layout and keeps its card, count view and two text views as
 * final fields. Overloads without a component argument forward DataBindingUtil's default
 * component. Overloads that take one pass R.layout.list_item_stats to ViewDataBinding, which
 * creates the concrete binding. All fields are assigned once, after the superclass constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.CountAnimationTextView;

public abstract class ListItemStatsBinding extends ViewDataBinding {
  /**
   * ListItemStatsBindingImpl fills this from bindings slot 0, so the card is the row's root view.
   */
  @NonNull
  public final CardView cardItemStats;

  @NonNull
  public final CountAnimationTextView textCount;

  @NonNull
  public final TextView textTimeSince;

  @NonNull
  public final TextView textTitle;

  /**
   * Alphabetical parameter order; ListItemStatsBindingImpl maps its bindings-array slots onto
   * these positions by index.
   */
  protected ListItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardItemStats, CountAnimationTextView textCount, TextView textTimeSince,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemStats = cardItemStats;
    this.textCount = textCount;
    this.textTimeSince = textTimeSince;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ListItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, making this equal to the deprecated overload called without
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_stats, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies layout parameters only.
    return ViewDataBinding.<ListItemStatsBinding>inflateInternal(inflater, R.layout.list_item_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_stats, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card has no container layout parameters until it is attached.
    return ViewDataBinding.<ListItemStatsBinding>inflateInternal(inflater, R.layout.list_item_stats, null, false, component);
  }

  public static ListItemStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of list_item_stats, because that layout id
    // selects the binding type.
    return (ListItemStatsBinding)bind(component, view, R.layout.list_item_stats);
  }
}
