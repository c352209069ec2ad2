/*
 * Gives typed access to the fragment_lead_detail_all layout, whose only exposed view is a
 * FrameLayout container. Static factories either inflate that layout or attach to a view already
 * inflated from it, and every path passes R.layout.fragment_lead_detail_all to ViewDataBinding.
 * The overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class FragmentLeadDetailAllBinding extends ViewDataBinding {
  /**
   * This is the only view the binding exposes, presumably as a container for content placed into
   * it at run time.
   */
  @NonNull
  public final FrameLayout frameContainer;

  protected FragmentLeadDetailAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer) {
    // The base class keeps the root and the count of observable local fields; the single view
    // reference is then set once and stays final.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static FragmentLeadDetailAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root is not added to root, though root still provides layout
    // params during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLeadDetailAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here, passing this layout's id to the base
    // inflater.
    return ViewDataBinding.<FragmentLeadDetailAllBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeadDetailAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, ending in the null-parent call below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLeadDetailAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout params,
    // so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentLeadDetailAllBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_all, null, false, component);
  }

  public static FragmentLeadDetailAllBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLeadDetailAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from, and the cast relies on
    // the result being a binding for this layout.
    return (FragmentLeadDetailAllBinding)bind(component, view, R.layout.fragment_lead_detail_all);
  }
}
