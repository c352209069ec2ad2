/*
 * Gives typed access to the two views of one property-type item in item_stage_1_property_type: an
 * image held in iVApartment and the name text in propertyName. Callers get it from inflate, which
 * inflates that layout, or from bind on a view inflated from it. On both routes the data-binding
 * library builds the concrete subclass, which finds the views and passes them to the protected
 * constructor.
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

import com.renrovio.selldo.R;

/**
 * Typed handle on the views of item_stage_1_property_type. Each field is final and set once in the
 * constructor.
 */
public abstract class ItemStage1PropertyTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iVApartment;

  @NonNull
  public final TextView propertyName;

  /**
   * Holds exactly the two views the subclass supplies; the parent receives the root and the count
   * of observed fields.
   */
  protected ItemStage1PropertyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iVApartment, TextView propertyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iVApartment = iVApartment;
    this.propertyName = propertyName;
  }

  /**
   * For adapter use, pass the parent and attachToRoot false so the item takes layout parameters
   * from it without being added.
   */
  @NonNull
  public static ItemStage1PropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStage1PropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStage1PropertyTypeBinding>inflateInternal(inflater, R.layout.item_stage_1_property_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root's layout parameters unresolved.
   */
  @NonNull
  public static ItemStage1PropertyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStage1PropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStage1PropertyTypeBinding>inflateInternal(inflater, R.layout.item_stage_1_property_type, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and casts the result to this type.
   */
  public static ItemStage1PropertyTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStage1PropertyTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStage1PropertyTypeBinding)bind(component, view, R.layout.item_stage_1_property_type);
  }
}
