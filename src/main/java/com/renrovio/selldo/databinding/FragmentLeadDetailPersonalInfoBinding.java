/*
 * Holds typed references to the personal-info layout's back button, title text and list, and
 * builds an instance either by inflating that layout or by binding a view already inflated from
 * it. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_lead_detail_personal_info, and the concrete binding
 * registered for that layout resolves the three views and passes them to the protected
 * constructor.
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

public abstract class FragmentLeadDetailPersonalInfoBinding extends ViewDataBinding {
  public final AppCompatImageButton imageButtonBack;

  public final RecyclerView listPersonalInfo;

  public final TextView textTitle;

  /**
   * Takes views that were already found in the root; because the fields are final, a subclass must
   * resolve all three before calling this. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FragmentLeadDetailPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton imageButtonBack, RecyclerView listPersonalInfo,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonBack = imageButtonBack;
    this.listPersonalInfo = listPersonalInfo;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only lends layout
   * parameters and the caller must attach the returned view.
   */
  public static FragmentLeadDetailPersonalInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailPersonalInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_personal_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until the caller
   * adds it.
   */
  public static FragmentLeadDetailPersonalInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailPersonalInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_personal_info, null, false, bindingComponent);
  }

  /**
   * The layout id handed on selects the binding, so the view must be the root of a
   * fragment_lead_detail_personal_info inflation.
   */
  public static FragmentLeadDetailPersonalInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#bind(DataBindingComponent, View, int) instead.
   */
  @Deprecated
  public static FragmentLeadDetailPersonalInfoBinding bind(View view, Object bindingComponent) {
    return (FragmentLeadDetailPersonalInfoBinding)bind(bindingComponent, view, R.layout.fragment_lead_detail_personal_info);
  }
}
