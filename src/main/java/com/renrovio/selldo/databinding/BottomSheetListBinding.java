/*
 * Gives typed access to the option RecyclerView and title TextView of the bottom_sheet_list
 * layout. Its static inflate and bind methods all end in ViewDataBinding calls keyed by
 * R.layout.bottom_sheet_list. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept one.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class BottomSheetListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listOption;

  @NonNull
  public final TextView textTitle;

  /**
   * Only the factories reach this. The two views are stored once, and the count and component go
   * to the ViewDataBinding constructor.
   */
  protected BottomSheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listOption, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listOption = listOption;
    this.textTitle = textTitle;
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetListBinding>inflateInternal(inflater, R.layout.bottom_sheet_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the list sheet's root is returned detached, ready to
    // be set as a dialog's or sheet's content.
    return ViewDataBinding.<BottomSheetListBinding>inflateInternal(inflater, R.layout.bottom_sheet_list, null, false, component);
  }

  public static BottomSheetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from bottom_sheet_list, because the layout id passed here
    // selects which binding class is built.
    return (BottomSheetListBinding)bind(component, view, R.layout.bottom_sheet_list);
  }
}
