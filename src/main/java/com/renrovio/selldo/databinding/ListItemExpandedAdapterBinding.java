/*
 * Holds typed references to the seven views of list_item_expanded_adapter: a stats card, an error
 * layout, a header table, a scroll view wrapping a body table, an animated count text and a title.
 * Static factories inflate the layout or wrap an existing view and return this type. The overloads
 * without a component pass DataBindingUtil's default component into inflateInternal with this
 * layout id. The layout declares no variables, so callers fill the tables and texts through the
 * fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.CountAnimationTextView;

public abstract class ListItemExpandedAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardItemStats;

  @NonNull
  public final LinearLayout cpErrorLayout;

  @NonNull
  public final TableLayout headerLayout;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Typed as CountAnimationTextView rather than TextView, so callers reach that class's own
   * methods without casting.
   */
  @NonNull
  public final CountAnimationTextView textCreatedAt;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass locates all seven views and passes them in, and the base constructor gets the
   * observable field count.
   */
  protected ListItemExpandedAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardItemStats, LinearLayout cpErrorLayout,
      TableLayout headerLayout, ScrollView scrollLayout, TableLayout tableLayout,
      CountAnimationTextView textCreatedAt, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemStats = cardItemStats;
    this.cpErrorLayout = cpErrorLayout;
    this.headerLayout = headerLayout;
    this.scrollLayout = scrollLayout;
    this.tableLayout = tableLayout;
    this.textCreatedAt = textCreatedAt;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ListItemExpandedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the card is added to root; root may also supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpandedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_expanded_adapter and returns its binding as this class.
    return ViewDataBinding.<ListItemExpandedAdapterBinding>inflateInternal(inflater, R.layout.list_item_expanded_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExpandedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpandedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, with an explicit component.
    return ViewDataBinding.<ListItemExpandedAdapterBinding>inflateInternal(inflater, R.layout.list_item_expanded_adapter, null, false, component);
  }

  public static ListItemExpandedAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExpandedAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the result of ViewDataBinding.bind is cast to
    // this type.
    return (ListItemExpandedAdapterBinding)bind(component, view, R.layout.list_item_expanded_adapter);
  }
}
