/*
 * Declares the typed view fields for the quick unit add layout and the static inflate and bind
 * entry points. The fields cover its step buttons, progress bar, preview web view and child
 * fragment container. Inflate and bind overloads without a component fetch the default component
 * from DataBindingUtil and pass it to the deprecated overloads, which use this layout id. A
 * subclass supplies every view once through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.renrovio.selldo.R;

/**
 * Typed handle on the views of fragment_quick_unit_add. Each field is final and set once in the
 * constructor.
 */
public abstract class FragmentQuickUnitAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnPublish;

  /**
   * Typed as FloatingActionButton, like downArrow, while the other four buttons are plain Button.
   */
  @NonNull
  public final FloatingActionButton btnSaveAndExit;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final ImageView closeUnitPreview;

  @NonNull
  public final FloatingActionButton downArrow;

  @NonNull
  public final ImageView imageDrawer;

  /**
   * The subclass passes the layout's root view here, so this field and getRoot() refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout rootQuickUnitAdd;

  @NonNull
  public final StateProgressBar stages;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final WebView webUnitPreview;

  /**
   * Fourteen views are stored in parameter order, which is alphabetical by field name and
   * unrelated to their slot numbers in the subclass; for example btnNext is the first argument but
   * slot 4.
   */
  protected FragmentQuickUnitAddBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, Button btnPreview, Button btnPrevious, Button btnPublish, FloatingActionButton btnSaveAndExit, FrameLayout childFragmentContainer, ImageView closeUnitPreview, FloatingActionButton downArrow, ImageView imageDrawer, ConstraintLayout rootQuickUnitAdd, StateProgressBar stages, TextView textView3, TextView textView8, WebView webUnitPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.btnPrevious = btnPrevious;
    this.btnPublish = btnPublish;
    this.btnSaveAndExit = btnSaveAndExit;
    this.childFragmentContainer = childFragmentContainer;
    this.closeUnitPreview = closeUnitPreview;
    this.downArrow = downArrow;
    this.imageDrawer = imageDrawer;
    this.rootQuickUnitAdd = rootQuickUnitAdd;
    this.stages = stages;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.webUnitPreview = webUnitPreview;
  }

  @NonNull
  public static FragmentQuickUnitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the attachToRoot flag has no effect and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickUnitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument deprecated overload; both pass this
    // layout id so the matching binding class is created.
    return ViewDataBinding.<FragmentQuickUnitAddBinding>inflateInternal(inflater, R.layout.fragment_quick_unit_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickUnitAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickUnitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickUnitAddBinding>inflateInternal(inflater, R.layout.fragment_quick_unit_add, null, false, component);
  }

  public static FragmentQuickUnitAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickUnitAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the layout id decides which binding is built
    // before the cast.
    return (FragmentQuickUnitAddBinding)bind(component, view, R.layout.fragment_quick_unit_add);
  }
}
