/*
 * Holds typed references to the general-info layout's back button, title, a general-info list, and
 * a second list of custom fields with its own heading, and builds an instance by inflating that
 * layout or by binding an already inflated view. Every overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_lead_detail_general_info. The concrete binding for that layout finds the five
 * views and passes them to the protected constructor, which fixes them in final fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class FragmentLeadDetailGeneralInfoBinding extends ViewDataBinding {
  public final AppCompatImageButton imageButtonBack;

  public final RecyclerView listCustomFields;

  public final RecyclerView listGeneralInfo;

  public final TextView textTitle;

  public final TextView titleCustomFields;

  /**
   * The argument order must match the order the subclass passes its resolved views; both lists
   * share the RecyclerView type, so swapping them would still compile but wire the wrong list.
   * _localFieldCount is passed through unchanged.
   */
  protected FragmentLeadDetailGeneralInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton imageButtonBack,
      RecyclerView listCustomFields, RecyclerView listGeneralInfo, TextView textTitle,
      TextView titleCustomFields) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonBack = imageButtonBack;
    this.listCustomFields = listCustomFields;
    this.listGeneralInfo = listGeneralInfo;
    this.textTitle = textTitle;
    this.titleCustomFields = titleCustomFields;
  }

  /**
   * Chooses the default binding component; with attachToRoot false the root only lends layout
   * parameters and the caller adds the returned view itself.
   */
  public static FragmentLeadDetailGeneralInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailGeneralInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailGeneralInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_general_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent and no attachment, so the inflated root has no container layout parameters
   * until the caller places it.
   */
  public static FragmentLeadDetailGeneralInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailGeneralInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailGeneralInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_general_info, null, false, bindingComponent);
  }

  /**
   * The layout id handed on picks the binding, so the view must be the root of a
   * fragment_lead_detail_general_info inflation.
   */
  public static FragmentLeadDetailGeneralInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#bind(DataBindingComponent, View, int) instead.
   */
  @Deprecated
  public static FragmentLeadDetailGeneralInfoBinding bind(View view, Object bindingComponent) {
    return (FragmentLeadDetailGeneralInfoBinding)bind(bindingComponent, view, R.layout.fragment_lead_detail_general_info);
  }
}
