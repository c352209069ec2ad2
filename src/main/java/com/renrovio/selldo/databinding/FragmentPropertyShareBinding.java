/*
 * Declares the three typed view fields of the property share layout and the static inflate and
 * bind entry points. The overloads without a component look up DataBindingUtil's default component
 * and call the deprecated overloads, which do the actual inflating or binding for this layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of fragment_property_share, each assigned once in the constructor.
 */
public abstract class FragmentPropertyShareBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageClose;

  /**
   * Each field is set once here from the subclass's mapped slots; nothing checks the views for
   * null.
   */
  protected FragmentPropertyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText editText, ImageView imageClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.imageClose = imageClose;
  }

  @NonNull
  public static FragmentPropertyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root yields a detached view with no parent layout params, whatever attachToRoot is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyShareBinding>inflateInternal(inflater, R.layout.fragment_property_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling the four-argument overload with a null root and false.
    return ViewDataBinding.<FragmentPropertyShareBinding>inflateInternal(inflater, R.layout.fragment_property_share, null, false, component);
  }

  public static FragmentPropertyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated property share layout, since this layout id picks
    // the binding class that the cast expects.
    return (FragmentPropertyShareBinding)bind(component, view, R.layout.fragment_property_share);
  }
}
