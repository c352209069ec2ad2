/*
 * Exposes typed, non-null references to the views of the fragment_add_project_unit_stage_4 layout,
 * so callers can reach them without findViewById. The views include a row of ImageViews, a WYSIWYG
 * editor, contact inputs for a property owner, unit inputs such as facing, sub type and floor
 * number, brokerage inputs and containers for custom fields. Callers get an instance only through
 * the static inflate and bind methods, and each of these ends in ViewDataBinding's inflateInternal
 * or bind with the same layout id. The concrete subclass then takes each view from the inflated
 * tree and hands it to the protected constructor, which stores it in the matching final field.
 * Since every field is final and set once, the references point at the views of that one inflation
 * for the whole life of the binding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.github.onecode369.wysiwyg.WYSIWYG;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that a concrete subclass can turn the inflated view tree into constructor arguments;
 * the public final fields are the surface callers work with.
 */
public abstract class FragmentAddProjectUnitStage4Binding extends ViewDataBinding {
  /**
   * The twenty ImageViews from actionAlignCenter through actionUndo are plain view references;
   * this class sets no listener on them, so any effect on editor has to be wired by the caller.
   */
  @NonNull
  public final ImageView actionAlignCenter;

  @NonNull
  public final ImageView actionAlignJustify;

  @NonNull
  public final ImageView actionAlignLeft;

  @NonNull
  public final ImageView actionAlignRight;

  @NonNull
  public final ImageView actionBlockquote;

  @NonNull
  public final ImageView actionBold;

  @NonNull
  public final ImageView actionHeading1;

  @NonNull
  public final ImageView actionHeading2;

  @NonNull
  public final ImageView actionHeading3;

  @NonNull
  public final ImageView actionHeading4;

  @NonNull
  public final ImageView actionHeading5;

  @NonNull
  public final ImageView actionHeading6;

  @NonNull
  public final ImageView actionIndent;

  @NonNull
  public final ImageView actionInsertBullets;

  @NonNull
  public final ImageView actionInsertNumbers;

  @NonNull
  public final ImageView actionItalic;

  @NonNull
  public final ImageView actionOutdent;

  @NonNull
  public final ImageView actionRedo;

  @NonNull
  public final ImageView actionUnderline;

  @NonNull
  public final ImageView actionUndo;

  /**
   * customFieldsLayout and linearCustomFields are two distinct LinearLayouts in the tree, so code
   * that adds views at runtime has to pick the intended one.
   */
  @NonNull
  public final LinearLayout customFieldsLayout;

  /**
   * A rich-text editor view from the onecode369 WYSIWYG library; nothing in this binding connects
   * it to the action image views.
   */
  @NonNull
  public final WYSIWYG editor;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * The field types follow the view classes that the subclass casts to. Six inputs are plain
   * EditText: the email, alternative email, first name, last name, phone number and alternative
   * phone number fields. Changing a view's class in the layout means changing both the field type
   * here and the cast in the subclass; otherwise construction fails with a ClassCastException.
   */
  @NonNull
  public final TextInputEditText inputAlternativeCountryCode;

  @NonNull
  public final EditText inputAlternativeEmail;

  @NonNull
  public final EditText inputAlternativePhoneNumber;

  @NonNull
  public final TextInputEditText inputBrokerageType;

  @NonNull
  public final TextInputEditText inputBrokerageValue;

  @NonNull
  public final TextInputEditText inputCountryCode;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final TextInputEditText inputFacing;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final TextInputEditText inputFloorNumber;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final TextInputEditText inputSalutation;

  @NonNull
  public final TextInputEditText inputSearchPropertyOwner;

  @NonNull
  public final TextInputEditText inputSubType;

  @NonNull
  public final LinearLayout lay6;

  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final LinearLayout propOwnerLayout;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final LinearLayout propertyOwnerLayout;

  /**
   * The TextInputLayout fields are Material wrappers, where calls such as setError and setHint
   * show messages; the typed text is read from the input fields.
   */
  @NonNull
  public final TextInputLayout textInputAlternativeCountryCode;

  @NonNull
  public final TextInputLayout textInputAlternativeEmail;

  @NonNull
  public final TextInputLayout textInputAlternativePhoneNumber;

  @NonNull
  public final TextInputLayout textInputBrokerageType;

  @NonNull
  public final TextInputLayout textInputBrokerageValue;

  @NonNull
  public final TextInputLayout textInputCountryCode;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFacing;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputFloorNumber;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputPhoneNumber;

  @NonNull
  public final TextInputLayout textInputSalutation;

  @NonNull
  public final TextInputLayout textInputSearchPropertyOwner;

  @NonNull
  public final TextInputLayout textInputSubType;

  @NonNull
  public final TextView tvPropertyOwnerDetails;

  @NonNull
  public final View view3;

  /**
   * Only the concrete subclass calls this, and it must pass the views in exactly this parameter
   * order. Many parameters share the type ImageView or TextInputLayout, so swapping two of them
   * still compiles but puts the wrong view into a field.
   */
  protected FragmentAddProjectUnitStage4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionAlignCenter, ImageView actionAlignJustify,
      ImageView actionAlignLeft, ImageView actionAlignRight, ImageView actionBlockquote,
      ImageView actionBold, ImageView actionHeading1, ImageView actionHeading2,
      ImageView actionHeading3, ImageView actionHeading4, ImageView actionHeading5,
      ImageView actionHeading6, ImageView actionIndent, ImageView actionInsertBullets,
      ImageView actionInsertNumbers, ImageView actionItalic, ImageView actionOutdent,
      ImageView actionRedo, ImageView actionUnderline, ImageView actionUndo,
      LinearLayout customFieldsLayout, WYSIWYG editor, HorizontalScrollView horizontalScrollView,
      TextInputEditText inputAlternativeCountryCode, EditText inputAlternativeEmail,
      EditText inputAlternativePhoneNumber, TextInputEditText inputBrokerageType,
      TextInputEditText inputBrokerageValue, TextInputEditText inputCountryCode, EditText inputEmail,
      TextInputEditText inputFacing, EditText inputFirstName, TextInputEditText inputFloorNumber,
      EditText inputLastName, EditText inputPhoneNumber, TextInputEditText inputSalutation,
      TextInputEditText inputSearchPropertyOwner, TextInputEditText inputSubType, LinearLayout lay6,
      LinearLayout linearCustomFields, LinearLayout linearLayout2, LinearLayout linearLayout3,
      ImageView preview, LinearLayout propOwnerLayout, TextView propertyName,
      LinearLayout propertyOwnerLayout, TextInputLayout textInputAlternativeCountryCode,
      TextInputLayout textInputAlternativeEmail, TextInputLayout textInputAlternativePhoneNumber,
      TextInputLayout textInputBrokerageType, TextInputLayout textInputBrokerageValue,
      TextInputLayout textInputCountryCode, TextInputLayout textInputEmail,
      TextInputLayout textInputFacing, TextInputLayout textInputFirstName,
      TextInputLayout textInputFloorNumber, TextInputLayout textInputLastName,
      TextInputLayout textInputPhoneNumber, TextInputLayout textInputSalutation,
      TextInputLayout textInputSearchPropertyOwner, TextInputLayout textInputSubType,
      TextView tvPropertyOwnerDetails, View view3) {
    // Hands the binding component, root view and number of observed local fields to
    // ViewDataBinding first, as Java requires the superclass constructor to run before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignJustify = actionAlignJustify;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBlockquote = actionBlockquote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionIndent = actionIndent;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionRedo = actionRedo;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.customFieldsLayout = customFieldsLayout;
    this.editor = editor;
    this.horizontalScrollView = horizontalScrollView;
    this.inputAlternativeCountryCode = inputAlternativeCountryCode;
    this.inputAlternativeEmail = inputAlternativeEmail;
    this.inputAlternativePhoneNumber = inputAlternativePhoneNumber;
    this.inputBrokerageType = inputBrokerageType;
    this.inputBrokerageValue = inputBrokerageValue;
    this.inputCountryCode = inputCountryCode;
    this.inputEmail = inputEmail;
    this.inputFacing = inputFacing;
    this.inputFirstName = inputFirstName;
    this.inputFloorNumber = inputFloorNumber;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputSalutation = inputSalutation;
    this.inputSearchPropertyOwner = inputSearchPropertyOwner;
    this.inputSubType = inputSubType;
    this.lay6 = lay6;
    this.linearCustomFields = linearCustomFields;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.preview = preview;
    this.propOwnerLayout = propOwnerLayout;
    this.propertyName = propertyName;
    this.propertyOwnerLayout = propertyOwnerLayout;
    this.textInputAlternativeCountryCode = textInputAlternativeCountryCode;
    this.textInputAlternativeEmail = textInputAlternativeEmail;
    this.textInputAlternativePhoneNumber = textInputAlternativePhoneNumber;
    this.textInputBrokerageType = textInputBrokerageType;
    this.textInputBrokerageValue = textInputBrokerageValue;
    this.textInputCountryCode = textInputCountryCode;
    this.textInputEmail = textInputEmail;
    this.textInputFacing = textInputFacing;
    this.textInputFirstName = textInputFirstName;
    this.textInputFloorNumber = textInputFloorNumber;
    this.textInputLastName = textInputLastName;
    this.textInputPhoneNumber = textInputPhoneNumber;
    this.textInputSalutation = textInputSalutation;
    this.textInputSearchPropertyOwner = textInputSearchPropertyOwner;
    this.textInputSubType = textInputSubType;
    this.tvPropertyOwnerDetails = tvPropertyOwnerDetails;
    this.view3 = view3;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated tree is added to
   * root; with a null root, the top-level view's layout params are not resolved against a parent.
   */
  @NonNull
  public static FragmentAddProjectUnitStage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as Object. It passes
   * R.layout.fragment_add_project_unit_stage_4 to inflateInternal, which builds the concrete
   * binding for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentAddProjectUnitStage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProjectUnitStage4Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_4, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, for callers that add getRoot() to a container
   * themselves.
   */
  @NonNull
  public static FragmentAddProjectUnitStage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentAddProjectUnitStage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProjectUnitStage4Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_4, null, false, component);
  }

  /**
   * Binds to a view tree inflated from this layout elsewhere, using the default component.
   */
  public static FragmentAddProjectUnitStage4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view is the root of a tree inflated from
   * fragment_add_project_unit_stage_4.
   */
  @Deprecated
  public static FragmentAddProjectUnitStage4Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddProjectUnitStage4Binding)bind(component, view, R.layout.fragment_add_project_unit_stage_4);
  }
}
