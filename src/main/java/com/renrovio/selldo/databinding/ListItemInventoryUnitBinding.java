/*
 * Exposes the six views of an inventory unit row (a card, a selection checkbox and four text
 * views) and static factories that inflate list_item_inventory_unit or bind an existing view. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call into ViewDataBinding and cast the result to this
 * type. A concrete subclass supplies the views through the protected constructor, so callers reach
 * each view through a final field instead of calling findViewById.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemInventoryUnitBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardClick;

  @NonNull
  public final CheckBox cbxUnitSelect;

  @NonNull
  public final TextView textFloorPlanDetail;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPostedPossession;

  /**
   * Subclasses pass views already located in the inflated hierarchy, and each is stored in a final
   * field, so the references never change after construction.
   */
  protected ListItemInventoryUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardClick, CheckBox cbxUnitSelect, TextView textFloorPlanDetail,
      TextView textLocation, TextView textName, TextView textPostedPossession) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardClick = cardClick;
    this.cbxUnitSelect = cbxUnitSelect;
    this.textFloorPlanDetail = textFloorPlanDetail;
    this.textLocation = textLocation;
    this.textName = textName;
    this.textPostedPossession = textPostedPossession;
  }

  @NonNull
  public static ListItemInventoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params, which suits adapters that
    // attach the row themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInventoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemInventoryUnitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_inventory_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInventoryUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInventoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached, so the caller must add the
    // returned root to a container.
    return (ListItemInventoryUnitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_inventory_unit, null, false, component);
  }

  @NonNull
  public static ListItemInventoryUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInventoryUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload wraps a view that was already inflated, and the cast relies on that view
    // coming from list_item_inventory_unit.
    return (ListItemInventoryUnitBinding)bind(component, view, R.layout.list_item_inventory_unit);
  }
}
