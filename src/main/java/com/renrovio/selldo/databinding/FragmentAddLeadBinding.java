/*
 * Declares the binding for the fragment_add_lead layout: a root LinearLayout holding a TabLayout
 * and a ViewPager. The static inflate methods inflate that layout and return its binding. The bind
 * methods wrap a view that has already been inflated. The overloads without a component argument
 * use DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrovio.selldo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAddLeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearRootAddLead;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the three views once. _localFieldCount is passed through to ViewDataBinding, which
   * uses it for the number of observable fields it tracks.
   */
  protected FragmentAddLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearRootAddLead, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearRootAddLead = linearRootAddLead;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to FragmentAddLeadBinding is checked at run time, so the layout resource passed
    // here must be the one this class binds.
    return ViewDataBinding.<FragmentAddLeadBinding>inflateInternal(inflater, R.layout.fragment_add_lead, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<FragmentAddLeadBinding>inflateInternal(inflater, R.layout.fragment_add_lead, null, false, component);
  }

  public static FragmentAddLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from fragment_add_lead. For any other
    // layout the cast fails.
    return (FragmentAddLeadBinding)bind(component, view, R.layout.fragment_add_lead);
  }
}
