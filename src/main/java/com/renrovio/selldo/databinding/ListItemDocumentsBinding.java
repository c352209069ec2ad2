/*
 * Holds typed references to the four views of the list_item_documents layout: a name text, a file
 * icon, and view and download images. Static factories inflate the layout or bind an existing view
 * and return this type. The overloads without a component use DataBindingUtil's default component
 * and end in inflateInternal with this layout id. The binding declares no variables, so callers
 * set text, images and click handlers through the fields themselves.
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

public abstract class ListItemDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadDocumentImage;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView textDocumentName;

  @NonNull
  public final ImageView viewDocumentImage;

  /**
   * The subclass locates the views and passes them in, and the base constructor records how many
   * observable fields to track.
   */
  protected ListItemDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadDocumentImage, ImageView fileIcon, TextView textDocumentName,
      ImageView viewDocumentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadDocumentImage = downloadDocumentImage;
    this.fileIcon = fileIcon;
    this.textDocumentName = textDocumentName;
    this.viewDocumentImage = viewDocumentImage;
  }

  @NonNull
  public static ListItemDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; root may also supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_documents and returns its binding cast to this class.
    return ViewDataBinding.<ListItemDocumentsBinding>inflateInternal(inflater, R.layout.list_item_documents, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is detached and has no parent layout parameters until a
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, with an explicit component.
    return ViewDataBinding.<ListItemDocumentsBinding>inflateInternal(inflater, R.layout.list_item_documents, null, false, component);
  }

  public static ListItemDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result of ViewDataBinding.bind is cast to
    // this type.
    return (ListItemDocumentsBinding)bind(component, view, R.layout.list_item_documents);
  }
}
