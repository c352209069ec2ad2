/*
 * Exposes five views of fragment_lead_tags_edit as typed final fields: an ImageView, an
 * AppCompatImageButton, an EditText, a RecyclerView and a Button. It also offers static factories
 * that inflate this layout or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). All factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_lead_tags_edit. A concrete
 * subclass assigns the fields through the protected constructor, in its parameter order.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of fragment_lead_tags_edit. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class FragmentLeadTagsEditBinding extends ViewDataBinding {
  /**
   * An ImageView rather than a button, despite the tap-style name.
   */
  @NonNull
  public final ImageView addTag;

  @NonNull
  public final AppCompatImageButton imageButtonBack;

  @NonNull
  public final EditText inputTags;

  @NonNull
  public final RecyclerView listTags;

  @NonNull
  public final Button saveTag;

  /**
   * Each parameter has a distinct type, so a subclass that passes them out of order fails to
   * compile instead of silently swapping fields. _localFieldCount is the number of observed
   * fields.
   */
  protected FragmentLeadTagsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addTag, AppCompatImageButton imageButtonBack, EditText inputTags, RecyclerView listTags, Button saveTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTag = addTag;
    this.imageButtonBack = imageButtonBack;
    this.inputTags = inputTags;
    this.listTags = listTags;
    this.saveTag = saveTag;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the view is not added to it.
   */
  @NonNull
  public static FragmentLeadTagsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeadTagsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, which must match the binding class for this layout
    // id.
    return ViewDataBinding.<FragmentLeadTagsEditBinding>inflateInternal(inflater, R.layout.fragment_lead_tags_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static FragmentLeadTagsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeadTagsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which is the same as the three-argument inflate with no parent.
    return ViewDataBinding.<FragmentLeadTagsEditBinding>inflateInternal(inflater, R.layout.fragment_lead_tags_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentLeadTagsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadTagsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another class, and a null
    // result passes through as null.
    return (FragmentLeadTagsEditBinding)bind(component, view, R.layout.fragment_lead_tags_edit);
  }
}
