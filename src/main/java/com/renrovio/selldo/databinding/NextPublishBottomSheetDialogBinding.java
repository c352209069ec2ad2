/*
 * Exposes the views of the next_publish_bottom_sheet_dialog layout: the cancel, next and
 * nextAndPublish TextViews, a textView9 label, and three MaterialDividers. Callers obtain it
 * through static inflate, which builds a new tree, or through bind, which wraps an existing one.
 * The short overloads fill in DataBindingUtil.getDefaultComponent(), and the component overloads
 * send R.layout.next_publish_bottom_sheet_dialog to ViewDataBinding. Click handling for the action
 * views is set outside this class.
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

import com.renrovio.selldo.R;
import com.google.android.material.divider.MaterialDivider;

public abstract class NextPublishBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final MaterialDivider materialDivider1;

  @NonNull
  public final MaterialDivider materialDivider3;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView nextAndPublish;

  @NonNull
  public final TextView textView9;

  /**
   * The three MaterialDivider parameters share a type, so their order in the constructor decides
   * which field each one fills.
   */
  protected NextPublishBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, MaterialDivider materialDivider,
      MaterialDivider materialDivider1, MaterialDivider materialDivider3, TextView next,
      TextView nextAndPublish, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.materialDivider = materialDivider;
    this.materialDivider1 = materialDivider1;
    this.materialDivider3 = materialDivider3;
    this.next = next;
    this.nextAndPublish = nextAndPublish;
    this.textView9 = textView9;
  }

  @NonNull
  public static NextPublishBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a dialog container, root supplies layout params without attaching the tree when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextPublishBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the same in all four factories, so every path yields a binding over the
    // same tree.
    return ViewDataBinding.<NextPublishBottomSheetDialogBinding>inflateInternal(inflater, R.layout.next_publish_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NextPublishBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the sheet content comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NextPublishBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container, and sizing comes from
    // wherever it is later placed.
    return ViewDataBinding.<NextPublishBottomSheetDialogBinding>inflateInternal(inflater, R.layout.next_publish_bottom_sheet_dialog, null, false, component);
  }

  public static NextPublishBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NextPublishBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout, because the base bind looks up the
    // binding by this id before the cast.
    return (NextPublishBottomSheetDialogBinding)bind(component, view, R.layout.next_publish_bottom_sheet_dialog);
  }
}
