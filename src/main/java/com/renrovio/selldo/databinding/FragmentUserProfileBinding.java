/*
 * Gives a fragment typed access to the header and paging views of the user-profile layout: the
 * user's name and role text, the drawer and edit-profile images, a TabLayout and a ViewPager.
 * Instances come from inflate, which inflates R.layout.fragment_user_profile, or from bind on a
 * view inflated from that layout, and the concrete subclass supplies the views through the
 * protected constructor. The tabs and pager are only exposed side by side; nothing here connects
 * them.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrovio.selldo.R;

/**
 * Views of fragment_user_profile, each assigned once in the constructor.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final ImageView imageEditProfile;

  @NonNull
  public final TabLayout tabsUserProfile;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in alphabetical order of field name; the subclass must pass its slots in this
   * order, not the layout's.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageDrawer, ImageView imageEditProfile, TabLayout tabsUserProfile, TextView textRole, TextView textUserName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDrawer = imageDrawer;
    this.imageEditProfile = imageEditProfile;
    this.tabsUserProfile = tabsUserProfile;
    this.textRole = textRole;
    this.textUserName = textUserName;
    this.viewPager = viewPager;
  }

  /**
   * Default-component inflation for onCreateView; root lends layout parameters and is attached to
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to resolve the root's layout parameters.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_user_profile view and casts the result to this type.
   */
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
