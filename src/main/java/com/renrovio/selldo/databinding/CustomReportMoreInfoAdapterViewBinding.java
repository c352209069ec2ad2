/*
 * Exposes the six views of the custom report more-info adapter row as final fields, which a
 * subclass fills through the protected constructor. The static inflate overloads lead to
 * inflateInternal with R.layout.custom_report_more_info_adapter_view. The bind overloads attach a
 * binding to a view that is already inflated. The shorter forms of each supply DataBindingUtil's
 * default component and delegate to the longer ones.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class CustomReportMoreInfoAdapterViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView idName;
  @NonNull
  public final LinearLayout layoutChartType;
  @NonNull
  public final TextView namr;
  @NonNull
  public final ImageView typeBar;
  @NonNull
  public final ImageView typePie;
  @NonNull
  public final ImageView typeTable;
  protected CustomReportMoreInfoAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idName, LinearLayout layoutChartType, TextView namr,
      ImageView typeBar, ImageView typePie, ImageView typeTable) {
    // The local field count tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.idName = idName;
    this.layoutChartType = layoutChartType;
    this.namr = namr;
    this.typeBar = typeBar;
    this.typePie = typePie;
    this.typeTable = typeTable;
  }
  @NonNull
  public static CustomReportMoreInfoAdapterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CustomReportMoreInfoAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CustomReportMoreInfoAdapterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<CustomReportMoreInfoAdapterViewBinding>inflateInternal(inflater, R.layout.custom_report_more_info_adapter_view, null, false, component);
  }
  @Deprecated
  @NonNull
  public static CustomReportMoreInfoAdapterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, and
    // the binding for the layout is returned.
    return ViewDataBinding.<CustomReportMoreInfoAdapterViewBinding>inflateInternal(inflater, R.layout.custom_report_more_info_adapter_view, root, attachToRoot, component);
  }
  public static CustomReportMoreInfoAdapterViewBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomReportMoreInfoAdapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (CustomReportMoreInfoAdapterViewBinding)bind(component, view, R.layout.custom_report_more_info_adapter_view);
  }
}
