/*
 * Holds typed references to the contact-info layout's back button, title text and the RecyclerView
 * stored as listPersonalInfo, and builds an instance either by inflating that layout or by
 * wrapping a view already inflated from it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_lead_detail_contact_info, so the concrete binding registered for that layout
 * finds the views and passes them to the constructor.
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

public abstract class FragmentLeadDetailContactInfoBinding extends ViewDataBinding {
  public final AppCompatImageButton imageButtonBack;

  public final RecyclerView listPersonalInfo;

  public final TextView textTitle;

  /**
   * Receives views that were already resolved from the root; the fields are final, so a subclass
   * must find every view before calling this and cannot replace them afterwards. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected FragmentLeadDetailContactInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton imageButtonBack, RecyclerView listPersonalInfo,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonBack = imageButtonBack;
    this.listPersonalInfo = listPersonalInfo;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the caller must add the returned root view to a parent itself.
   */
  public static FragmentLeadDetailContactInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailContactInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailContactInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_contact_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters until it
   * is added to a container.
   */
  public static FragmentLeadDetailContactInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailContactInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailContactInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_contact_info, null, false, bindingComponent);
  }

  /**
   * The layout id passed on, not the view's type, decides which binding is built, so the view must
   * come from fragment_lead_detail_contact_info.
   */
  public static FragmentLeadDetailContactInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#bind(DataBindingComponent, View, int) instead.
   */
  @Deprecated
  public static FragmentLeadDetailContactInfoBinding bind(View view, Object bindingComponent) {
    return (FragmentLeadDetailContactInfoBinding)bind(bindingComponent, view, R.layout.fragment_lead_detail_contact_info);
  }
}
