/*
 * Holds typed references to the card, thumbnail, name text and clear icon of the list_item_pdf
 * layout, and offers static inflate and bind factories for that layout. Each overload without a
 * component argument supplies DataBindingUtil's default component. The fuller overloads reach
 * ViewDataBinding with R.layout.list_item_pdf. The four view fields are final and are set once by
 * a subclass through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemPdfBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardItemLead;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textImageName;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The subclass passes the views it found in the inflated tree; cardItemLead is the layout's root
   * view.
   */
  protected ListItemPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardItemLead, ImageView imageClear, TextView textImageName, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemLead = cardItemLead;
    this.imageClear = imageClear;
    this.textImageName = textImageName;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ListItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, then the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with attachToRoot false the card is
    // inflated but not yet added to root.
    return ViewDataBinding.<ListItemPdfBinding>inflateInternal(inflater, R.layout.list_item_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ListItemPdfBinding>inflateInternal(inflater, R.layout.list_item_pdf, null, false, component);
  }

  public static ListItemPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a list_item_pdf layout.
    return (ListItemPdfBinding)bind(component, view, R.layout.list_item_pdf);
  }
}
