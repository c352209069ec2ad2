/*
 * Exposes the card, count text and dimension-name text of the custom_report_customization_item
 * layout. The static factories reach them either by inflating that layout or by binding an
 * existing root. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which call ViewDataBinding with the layout id.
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

public abstract class CustomReportCustomizationItemBinding extends ViewDataBinding {
  /**
   * The CardView field is named itemView, which is also the name of RecyclerView.ViewHolder's own
   * field, so holder code must say which one it means.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDimenName;

  /**
   * Protected, so instances come only from the factories. The three views are stored once in their
   * final fields.
   */
  protected CustomReportCustomizationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView itemView, TextView tvCount, TextView tvDimenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.tvCount = tvCount;
    this.tvDimenName = tvDimenName;
  }

  @NonNull
  public static CustomReportCustomizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReportCustomizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomReportCustomizationItemBinding>inflateInternal(inflater, R.layout.custom_report_customization_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomReportCustomizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReportCustomizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the item detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<CustomReportCustomizationItemBinding>inflateInternal(inflater, R.layout.custom_report_customization_item, null, false, component);
  }

  public static CustomReportCustomizationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomReportCustomizationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The custom_report_customization_item layout id picks the binding class, so the cast holds
    // only for a root inflated from that layout.
    return (CustomReportCustomizationItemBinding)bind(component, view, R.layout.custom_report_customization_item);
  }
}
