/*
 * Gives typed access to the close_filter ImageView and more_info_data RecyclerView of
 * bottom_sheet_custom_reports_actions, set once by the protected constructor. Instances come from
 * the inflate overloads, which inflate that layout, or from bind, which wraps an existing view of
 * it. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the component versions. BottomSheetCustomReportsActionsBindingImpl supplies the views and
 * keeps the LinearLayout root privately, since no root field is declared here.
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
 * View references for bottom_sheet_custom_reports_actions.
 */
public abstract class BottomSheetCustomReportsActionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView moreInfoData;

  /**
   * closeFilter comes before moreInfoData; the subclass passes bindings[1] and bindings[2] in that
   * order, with 0 for _localFieldCount.
   */
  protected BottomSheetCustomReportsActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeFilter, androidx.recyclerview.widget.RecyclerView moreInfoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeFilter = closeFilter;
    this.moreInfoData = moreInfoData;
  }

  @NonNull
  public static BottomSheetCustomReportsActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated LinearLayout to root; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_custom_reports_actions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetCustomReportsActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCustomReportsActionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_custom_reports_actions, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCustomReportsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_custom_reports_actions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetCustomReportsActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCustomReportsActionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_custom_reports_actions, null, false, component);
  }

  public static BottomSheetCustomReportsActionsBinding bind(@NonNull View view) {
    // The view should be the root of a bottom_sheet_custom_reports_actions inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BottomSheetCustomReportsActionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetCustomReportsActionsBinding)bind(component, view, R.layout.bottom_sheet_custom_reports_actions);
  }
}
