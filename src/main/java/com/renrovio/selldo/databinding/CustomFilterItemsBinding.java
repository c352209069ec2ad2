/*
 * Describes one filter row of the custom_filter_items layout: a name label, a remove icon and four
 * inputs. Inputs 1 and 3 are AutoCompleteTextViews, inputs 2 and 4 are TextInputEditTexts, and
 * each input is paired with a TextInputLayout of the same number. The static inflate and bind
 * overloads use the layout's id with ViewDataBinding. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CustomFilterItemsBinding extends ViewDataBinding {
  /**
   * filter1 and filter3 are AutoCompleteTextViews, while filter2 and filter4 are
   * TextInputEditTexts, so code that fills a row must use the widget API that matches each slot.
   */
  @NonNull
  public final AutoCompleteTextView filter1;

  @NonNull
  public final TextInputEditText filter2;

  @NonNull
  public final AutoCompleteTextView filter3;

  @NonNull
  public final TextInputEditText filter4;

  @NonNull
  public final TextView filterName;

  /**
   * inputFilter1 to inputFilter4 pair by number with filter1 to filter4. The Impl takes each from
   * the slot just before its field, for example 3 for inputFilter1 and 4 for filter1.
   */
  @NonNull
  public final TextInputLayout inputFilter1;

  @NonNull
  public final TextInputLayout inputFilter2;

  @NonNull
  public final TextInputLayout inputFilter3;

  @NonNull
  public final TextInputLayout inputFilter4;

  @NonNull
  public final ImageView removeFilter;

  /**
   * Ten views arrive in alphabetical field order and are stored unchanged. The row's root
   * ConstraintLayout is not among them and stays in the subclass.
   */
  protected CustomFilterItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView filter1, TextInputEditText filter2, AutoCompleteTextView filter3,
      TextInputEditText filter4, TextView filterName, TextInputLayout inputFilter1,
      TextInputLayout inputFilter2, TextInputLayout inputFilter3, TextInputLayout inputFilter4,
      ImageView removeFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
    this.filter4 = filter4;
    this.filterName = filterName;
    this.inputFilter1 = inputFilter1;
    this.inputFilter2 = inputFilter2;
    this.inputFilter3 = inputFilter3;
    this.inputFilter4 = inputFilter4;
    this.removeFilter = removeFilter;
  }

  @NonNull
  public static CustomFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView or list row, callers would normally pass the parent with false, so the
    // row gets the parent's layout parameters without being attached twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFilterItemsBinding>inflateInternal(inflater, R.layout.custom_filter_items, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the row detached, with no parent layout parameters.
    return ViewDataBinding.<CustomFilterItemsBinding>inflateInternal(inflater, R.layout.custom_filter_items, null, false, component);
  }

  public static CustomFilterItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFilterItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_filter_items layout, because the layout id chooses the
    // binding type that is cast here.
    return (CustomFilterItemsBinding)bind(component, view, R.layout.custom_filter_items);
  }
}
