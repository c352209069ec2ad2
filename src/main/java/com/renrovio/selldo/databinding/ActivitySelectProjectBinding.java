/*
 * Abstract binding for the activity_select_project layout. It exposes a close image, a title, a
 * search view, the project list and the nested binding of an included empty-list placeholder. The
 * static inflate and bind overloads pass R.layout.activity_select_project to ViewDataBinding, and
 * the short forms supply DataBindingUtil's default component. The concrete subclass fills the
 * fields through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

/**
 * Views of activity_select_project, each assigned once in the constructor.
 */
public abstract class ActivitySelectProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView listProject;

  @NonNull
  public final SearchView searchInProjects;

  @NonNull
  public final TextView textTitleSelectProject;

  /**
   * A nested binding for the included placeholder layout, not a View. Its own views are reached
   * through it.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * The parameters come in alphabetical field order. _localFieldCount sizes the base class's
   * tracking of observed fields.
   */
  protected ActivitySelectProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, RecyclerView listProject, SearchView searchInProjects, TextView textTitleSelectProject, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.listProject = listProject;
    this.searchInProjects = searchInProjects;
    this.textTitleSelectProject = textTitleSelectProject;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new layout is added to root only when attachToRoot is true. The binding is returned
    // either way.
    return ViewDataBinding.<ActivitySelectProjectBinding>inflateInternal(inflater, R.layout.activity_select_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return ViewDataBinding.<ActivitySelectProjectBinding>inflateInternal(inflater, R.layout.activity_select_project, null, false, component);
  }

  public static ActivitySelectProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_select_project. The base bind finds the binding for
    // that layout, and the cast narrows it.
    return (ActivitySelectProjectBinding)bind(component, view, R.layout.activity_select_project);
  }
}
