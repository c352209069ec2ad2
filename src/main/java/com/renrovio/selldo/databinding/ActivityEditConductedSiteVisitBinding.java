/*
 * Holds typed references to the views of activity_edit_conducted_site_visit and provides the
 * static entry points that inflate that layout or attach to a view already inflated from it. Both
 * inflate paths and both bind paths delegate to ViewDataBinding with
 * R.layout.activity_edit_conducted_site_visit, so the object returned is the subclass the binding
 * library maps to that layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(); those taking one are marked deprecated. The constructor
 * stores the nine views as final fields and keeps no other state.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_edit_conducted_site_visit, each assigned once in the constructor.
 */
public abstract class ActivityEditConductedSiteVisitBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  /**
   * A LinearLayout taken from slot 1, not the layout's root; the root is held privately by the
   * subclass.
   */
  @NonNull
  public final LinearLayout constraintTop;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputChannelPartner;

  @NonNull
  public final TextInputEditText inputSiteVisitNote;

  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRootSiteVisitMarkAsConducted;

  /**
   * A separate field from inputChannelPartner; the subclass fills it from slot 4, the edit field
   * from slot 5.
   */
  @NonNull
  public final TextInputLayout textInputChannelPartner;

  /**
   * Receives views the subclass has already cast from its slot array; the layout's root is not
   * among the parameters, and _localFieldCount is passed on to the base class.
   */
  protected ActivityEditConductedSiteVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSave, LinearLayout constraintTop, ImageView imageClose, TextInputEditText inputChannelPartner, TextInputEditText inputSiteVisitNote, LinearLayout linearCustomFields, ProgressBar progressBar, ScrollView scrollRootSiteVisitMarkAsConducted, TextInputLayout textInputChannelPartner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.constraintTop = constraintTop;
    this.imageClose = imageClose;
    this.inputChannelPartner = inputChannelPartner;
    this.inputSiteVisitNote = inputSiteVisitNote;
    this.linearCustomFields = linearCustomFields;
    this.progressBar = progressBar;
    this.scrollRootSiteVisitMarkAsConducted = scrollRootSiteVisitMarkAsConducted;
    this.textInputChannelPartner = textInputChannelPartner;
  }

  /**
   * Passes root for layout parameters; with attachToRoot true the inflated tree is also added to
   * root.
   */
  @NonNull
  public static ActivityEditConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit binding component passed through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityEditConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditConductedSiteVisitBinding>inflateInternal(inflater, R.layout.activity_edit_conducted_site_visit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityEditConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditConductedSiteVisitBinding>inflateInternal(inflater, R.layout.activity_edit_conducted_site_visit, null, false, component);
  }

  /**
   * Binds to an existing root view of this layout instead of inflating a new one.
   */
  public static ActivityEditConductedSiteVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditConductedSiteVisitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditConductedSiteVisitBinding)bind(component, view, R.layout.activity_edit_conducted_site_visit);
  }
}
