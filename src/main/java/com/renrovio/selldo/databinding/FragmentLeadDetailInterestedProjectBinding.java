/*
 * Holds typed references to the interested-project layout's back button, title, project list, an
 * add button, and the binding of an included empty-list placeholder, and builds an instance by
 * inflating that layout or by binding an existing view. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_lead_detail_interested_project. The concrete
 * FragmentLeadDetailInterestedProjectBindingImpl resolves the views, links the placeholder as a
 * child binding, and passes everything to the protected constructor.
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

public abstract class FragmentLeadDetailInterestedProjectBinding extends ViewDataBinding {
  public final FloatingActionButton fabAddInterestedProject;

  public final AppCompatImageButton imageButtonBack;

  public final RecyclerView listInterestedProject;

  public final TextView textTitle;

  /**
   * A nested binding rather than a plain view: the placeholder's own views are reached through it,
   * and the Impl's executeBindings forwards each bind pass to it.
   */
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * The Impl passes 1 as _localFieldCount, reserving the slot in which it observes viewListEmpty;
   * all view arguments must already be resolved because the fields are final.
   */
  protected FragmentLeadDetailInterestedProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabAddInterestedProject,
      AppCompatImageButton imageButtonBack, RecyclerView listInterestedProject, TextView textTitle,
      PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddInterestedProject = fabAddInterestedProject;
    this.imageButtonBack = imageButtonBack;
    this.listInterestedProject = listInterestedProject;
    this.textTitle = textTitle;
    this.viewListEmpty = viewListEmpty;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters and the caller attaches the returned view.
   */
  public static FragmentLeadDetailInterestedProjectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailInterestedProjectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailInterestedProjectBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_interested_project, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters until it is added
   * somewhere.
   */
  public static FragmentLeadDetailInterestedProjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentLeadDetailInterestedProjectBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentLeadDetailInterestedProjectBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_interested_project, null, false, bindingComponent);
  }

  /**
   * The layout id passed on decides which binding is built, so the view must come from
   * fragment_lead_detail_interested_project.
   */
  public static FragmentLeadDetailInterestedProjectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This property is deprecated.
   * Use DataBindingUtil#bind(DataBindingComponent, View, int) instead.
   */
  @Deprecated
  public static FragmentLeadDetailInterestedProjectBinding bind(View view, Object bindingComponent) {
    return (FragmentLeadDetailInterestedProjectBinding)bind(bindingComponent, view, R.layout.fragment_lead_detail_interested_project);
  }
}
