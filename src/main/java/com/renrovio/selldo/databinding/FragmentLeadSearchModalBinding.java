/*
 * Declares the view fields of the fragment_lead_search_modal layout and static factories to
 * inflate or bind it. The fields are a header with title and close button, a search EditText, a
 * guideline, and two RecyclerViews for recent searches and lead results along with the
 * recent-search label. Every field is final and set once by the protected constructor in parameter
 * order. The overloads without a component supply DataBindingUtil's default component, and each
 * path ends in inflateInternal or bind with this layout id.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentLeadSearchModalBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final EditText inputSearch;

  /**
   * This RecyclerView and listSearchLeads below are separate lists, so each needs its own adapter.
   */
  @NonNull
  public final RecyclerView listRecentSearch;

  @NonNull
  public final RecyclerView listSearchLeads;

  @NonNull
  public final ConstraintLayout rootSearchModal;

  @NonNull
  public final TextView textRecentSearch;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * _localFieldCount goes to ViewDataBinding. Each view argument is stored directly in its
   * same-named field, so the order must match the subclass call.
   */
  protected FragmentLeadSearchModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AppCompatImageButton imageButtonClose,
      EditText inputSearch, RecyclerView listRecentSearch, RecyclerView listSearchLeads,
      ConstraintLayout rootSearchModal, TextView textRecentSearch, TextView textTitle,
      ConstraintLayout viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageButtonClose = imageButtonClose;
    this.inputSearch = inputSearch;
    this.listRecentSearch = listRecentSearch;
    this.listSearchLeads = listSearchLeads;
    this.rootSearchModal = rootSearchModal;
    this.textRecentSearch = textRecentSearch;
    this.textTitle = textTitle;
    this.viewHeader = viewHeader;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the view is
   * also added to root.
   */
  @NonNull
  public static FragmentLeadSearchModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is still reached from the three-argument inflate and passes the
   * component through untyped.
   */
  @Deprecated
  @NonNull
  public static FragmentLeadSearchModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadSearchModalBinding>inflateInternal(inflater, R.layout.fragment_lead_search_modal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below.
   */
  @NonNull
  public static FragmentLeadSearchModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeadSearchModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadSearchModalBinding>inflateInternal(inflater, R.layout.fragment_lead_search_modal, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_lead_search_modal.
   */
  public static FragmentLeadSearchModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadSearchModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding, and the result is cast to this
    // type.
    return (FragmentLeadSearchModalBinding)bind(component, view, R.layout.fragment_lead_search_modal);
  }
}
