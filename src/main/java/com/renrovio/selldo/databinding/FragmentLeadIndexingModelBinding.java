/*
 * Declares the view fields of the fragment_lead_indexing_model layout and static factories that
 * inflate or bind it. The fields are a header with title and close button, a search field, a
 * selected-fields count, a criteria RecyclerView, a guideline and a row holding clear-all and
 * apply buttons. Each field is final and assigned once in the protected constructor, in parameter
 * order. The inflate overloads without a component supply DataBindingUtil's default component and
 * end in inflateInternal with this layout, while bind wraps a view that already exists.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class FragmentLeadIndexingModelBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonClearAll;

  /**
   * A ConstraintLayout Guideline draws nothing and only positions other views. It is exposed like
   * the rest.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RecyclerView linearSortFieldCriteria;

  @NonNull
  public final ConstraintLayout rootSortModal;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView selectedFieldsCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * _localFieldCount goes to ViewDataBinding. Each view argument is assigned straight to its
   * same-named field, so callers must pass them in this declared order.
   */
  protected FragmentLeadIndexingModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonApply, Button buttonClearAll, Guideline guideline,
      AppCompatImageButton imageButtonClose, LinearLayout layout1,
      RecyclerView linearSortFieldCriteria, ConstraintLayout rootSortModal, EditText searchBar,
      TextView selectedFieldsCount, TextView textTitle, ConstraintLayout viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonClearAll = buttonClearAll;
    this.guideline = guideline;
    this.imageButtonClose = imageButtonClose;
    this.layout1 = layout1;
    this.linearSortFieldCriteria = linearSortFieldCriteria;
    this.rootSortModal = rootSortModal;
    this.searchBar = searchBar;
    this.selectedFieldsCount = selectedFieldsCount;
    this.textTitle = textTitle;
    this.viewHeader = viewHeader;
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters. If it is true, the inflated
   * view is also added to root.
   */
  @NonNull
  public static FragmentLeadIndexingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is still the target of the three-argument inflate and passes the
   * component through untyped.
   */
  @Deprecated
  @NonNull
  public static FragmentLeadIndexingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadIndexingModelBinding>inflateInternal(inflater, R.layout.fragment_lead_indexing_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below.
   */
  @NonNull
  public static FragmentLeadIndexingModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeadIndexingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadIndexingModelBinding>inflateInternal(inflater, R.layout.fragment_lead_indexing_model, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_lead_indexing_model.
   */
  public static FragmentLeadIndexingModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadIndexingModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the matching binding, and the result is cast to this
    // type.
    return (FragmentLeadIndexingModelBinding)bind(component, view, R.layout.fragment_lead_indexing_model);
  }
}
