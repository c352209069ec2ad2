/*
 * Holds typed references to the requirement-info layout's back button, title, requirement list and
 * a search button, and builds an instance by inflating that layout or by binding an existing view.
 * Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_lead_detail_requirement_info. FragmentLeadDetailRequirementInfoBindingImpl
 * resolves the four views by id and passes them to the protected constructor, which fixes them in
 * final fields.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentLeadDetailRequirementInfoBinding extends ViewDataBinding {
  public final FloatingActionButton fabSearchProperty;

  public final AppCompatImageButton imageButtonBack;

  public final RecyclerView listRequirement;

  public final TextView textTitle;

  /**
   * The Impl passes 0 as _localFieldCount because nothing in this layout is observed; every view
   * argument must be resolved beforehand since the fields are final.
   */
  protected FragmentLeadDetailRequirementInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabSearchProperty,
      AppCompatImageButton imageButtonBack, RecyclerView listRequirement, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabSearchProperty = fabSearchProperty;
    this.imageButtonBack = imageButtonBack;
    this.listRequirement = listRequirement;
    this.textTitle = textTitle;
  }

  /**
   * Falls back to the default binding component; with attachToRoot false the root only supplies
   * layout parameters and the caller adds the returned view.
   */
  public static FragmentLeadDetailRequirementInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailRequirementInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailRequirementInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_requirement_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout parameters
   * until it is placed.
   */
  public static FragmentLeadDetailRequirementInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailRequirementInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailRequirementInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_requirement_info, null, false, bindingComponent);
  }

  /**
   * The layout id passed on, not the view, decides which binding is built, so the view must come
   * from fragment_lead_detail_requirement_info.
   */
  public static FragmentLeadDetailRequirementInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#bind(DataBindingComponent, View, int) instead.
   */
  @Deprecated
  public static FragmentLeadDetailRequirementInfoBinding bind(View view, Object bindingComponent) {
    return (FragmentLeadDetailRequirementInfoBinding)bind(bindingComponent, view, R.layout.fragment_lead_detail_requirement_info);
  }
}
