/*
 * Holds final references to nine views of the searchable list dialog layout: a search field, a
 * RecyclerView, an empty-message text, a progress bar, two buttons and their containers. The
 * static methods create the binding or attach it to an existing view. The constructor stores the
 * views a subclass supplies. The inflate and bind overloads without a component look up
 * DataBindingUtil's default component and forward to their deprecated versions, which name
 * R.layout.dialog_list_search.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class DialogListSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button clearSelection;

  @NonNull
  public final ConstraintLayout constraintRootListSearch;

  /**
   * Typed as plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View dialogHeaderView;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final Button positiveButtonDialog;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final TextView textEmptyMessage;

  /**
   * Views are taken by position in alphabetical order of their field names, and each is stored
   * once in a final field that never changes. clearSelection and positiveButtonDialog are both
   * Buttons, so swapping those arguments compiles yet wires each field to the other view.
   */
  protected DialogListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, Button clearSelection, ConstraintLayout constraintRootListSearch,
      View dialogHeaderView, EditText inputSearch, RecyclerView listData,
      Button positiveButtonDialog, ProgressBar progressLoad, TextView textEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.clearSelection = clearSelection;
    this.constraintRootListSearch = constraintRootListSearch;
    this.dialogHeaderView = dialogHeaderView;
    this.inputSearch = inputSearch;
    this.listData = listData;
    this.positiveButtonDialog = positiveButtonDialog;
    this.progressLoad = progressLoad;
    this.textEmptyMessage = textEmptyMessage;
  }

  @NonNull
  public static DialogListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the returned binding
    // holds the views of this layout, not of root.
    return ViewDataBinding.<DialogListSearchBinding>inflateInternal(inflater, R.layout.dialog_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<DialogListSearchBinding>inflateInternal(inflater, R.layout.dialog_list_search, null, false, component);
  }

  public static DialogListSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view already inflated from R.layout.dialog_list_search; the cast throws
    // ClassCastException if the binding for that layout is of another type.
    return (DialogListSearchBinding)bind(component, view, R.layout.dialog_list_search);
  }
}
