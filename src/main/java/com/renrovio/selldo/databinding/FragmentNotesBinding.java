/*
 * Declares view handles for the notes fragment layout and the static methods that inflate it or
 * attach to an existing tree. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding with R.layout.fragment_notes. The
 * protected constructor only stores the views chosen by FragmentNotesBindingImpl. The list is a
 * RecyclerViewEmptySupport, and emptyView is typed only as View.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.RecyclerViewEmptySupport;

public abstract class FragmentNotesBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerViewEmptySupport listNotes;

  @NonNull
  public final SwipeRefreshLayout notesListSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout rootNotes;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected FragmentNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerViewEmptySupport listNotes,
      SwipeRefreshLayout notesListSwipeRefreshLayout, ConstraintLayout rootNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listNotes = listNotes;
    this.notesListSwipeRefreshLayout = notesListSwipeRefreshLayout;
    this.rootNotes = rootNotes;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and not attached, so the caller must place the
    // returned root.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, null, false, component);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is non-null here. attachToRoot decides whether the inflated tree is added to it
    // immediately.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View view) {
    // This uses the default component, then takes the same lookup path as the deprecated overload
    // below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_notes, since the lookup
    // uses that layout id.
    return (FragmentNotesBinding)bind(component, view, R.layout.fragment_notes);
  }
}
