/*
 * Holds typed references to the views of the list_item_property_url layout: an add icon, a card, a
 * clear icon, an EditText and a TextInputLayout. It also provides static inflate and bind
 * factories for that layout. Overloads without a component supply DataBindingUtil's default
 * component. The others pass R.layout.list_item_property_url to ViewDataBinding. A subclass sets
 * all five final fields once, through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ListItemPropertyUrlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addUrl;

  @NonNull
  public final CardView cardItemLead;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final EditText inputUnitName;

  @NonNull
  public final TextInputLayout textInputUnitName;

  /**
   * Parameters follow field order: addUrl, cardItemLead, imageClear, inputUnitName, then
   * textInputUnitName. A subclass must pass the views in that order, because each one is assigned
   * straight to the field of the same name.
   */
  protected ListItemPropertyUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addUrl, CardView cardItemLead, ImageView imageClear, EditText inputUnitName,
      TextInputLayout textInputUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUrl = addUrl;
    this.cardItemLead = cardItemLead;
    this.imageClear = imageClear;
    this.inputUnitName = inputUnitName;
    this.textInputUnitName = textInputUnitName;
  }

  @NonNull
  public static ListItemPropertyUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here; parent and attach choice are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPropertyUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each instance made here wraps list_item_property_url, whose id is fixed in the call.
    return ViewDataBinding.<ListItemPropertyUrlBinding>inflateInternal(inflater, R.layout.list_item_property_url, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPropertyUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPropertyUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is not attached, and the caller must add it to a
    // container itself.
    return ViewDataBinding.<ListItemPropertyUrlBinding>inflateInternal(inflater, R.layout.list_item_property_url, null, false, component);
  }

  public static ListItemPropertyUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPropertyUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to be the root of a list_item_property_url layout.
    return (ListItemPropertyUrlBinding)bind(component, view, R.layout.list_item_property_url);
  }
}
