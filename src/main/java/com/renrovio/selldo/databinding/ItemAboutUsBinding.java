/*
 * Gives typed access to the three views of one about-us item: the icon image, the title text and
 * the root LinearLayout named onClicks. Instances come from inflate, which inflates
 * R.layout.item_about_us, or from bind on a view inflated from that layout, with the concrete
 * subclass handing the views to the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of item_about_us, each assigned once in the constructor.
 */
public abstract class ItemAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDrawable;

  /**
   * The root element of the item, filled from slot 0, so it is also what getRoot() returns.
   */
  @NonNull
  public final LinearLayout onClicks;

  @NonNull
  public final TextView title;

  protected ItemAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageDrawable, LinearLayout onClicks, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDrawable = imageDrawable;
    this.onClicks = onClicks;
    this.title = title;
  }

  /**
   * For list items, pass the parent with attachToRoot false so the item gets layout parameters
   * from it without being added.
   */
  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAboutUsBinding>inflateInternal(inflater, R.layout.item_about_us, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item's root layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAboutUsBinding>inflateInternal(inflater, R.layout.item_about_us, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_about_us and casts the result to this type.
   */
  public static ItemAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAboutUsBinding)bind(component, view, R.layout.item_about_us);
  }
}
