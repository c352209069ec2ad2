/*
 * Exposes typed, non-null references to the 53 identified views of the activity_search_properties
 * layout: edit fields, including several named in min and max pairs, their TextInputLayouts, two
 * buttons, a close image, a ScrollView, a LinearLayout and two TextViews. The protected
 * constructor receives the views in the alphabetical order of the field names and stores each one
 * once. All inflate and bind overloads add DataBindingUtil's default component when none is given.
 * They then end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_search_properties.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.currencyView.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySearchPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClearAll;

  @NonNull
  public final Button buttonGotoMatchList;

  @NonNull
  public final ImageView imageClose;

  /**
   * The TextInputEditText fields from inputAmenities through inputUnitType, apart from the two
   * budget fields, share one type, so only their constructor position tells them apart.
   */
  @NonNull
  public final TextInputEditText inputAmenities;

  @NonNull
  public final TextInputEditText inputBuildingAge;

  @NonNull
  public final TextInputEditText inputCity;

  @NonNull
  public final TextInputEditText inputConfiguration;

  @NonNull
  public final TextInputEditText inputFacing;

  @NonNull
  public final TextInputEditText inputFloorRange;

  @NonNull
  public final TextInputEditText inputFloorValue;

  @NonNull
  public final TextInputEditText inputFurnishing;

  @NonNull
  public final TextInputEditText inputInterestedIn;

  @NonNull
  public final TextInputEditText inputLocation;

  /**
   * The two budget inputs are CurrencyEditText rather than TextInputEditText, so code reading them
   * must use that project type; the other one is inputMinBudget.
   */
  @NonNull
  public final CurrencyEditText inputMaxBudget;

  /**
   * The max carpet, possession and saleable inputs each have a Min-named counterpart. The binding
   * holds both only as views and enforces no relation between their values.
   */
  @NonNull
  public final TextInputEditText inputMaxCarpet;

  @NonNull
  public final TextInputEditText inputMaxPossession;

  @NonNull
  public final TextInputEditText inputMaxSaleable;

  @NonNull
  public final CurrencyEditText inputMinBudget;

  @NonNull
  public final TextInputEditText inputMinCarpet;

  @NonNull
  public final TextInputEditText inputMinPossession;

  @NonNull
  public final TextInputEditText inputMinSaleable;

  @NonNull
  public final TextInputEditText inputOwnership;

  @NonNull
  public final TextInputEditText inputPostedBy;

  @NonNull
  public final TextInputEditText inputProjectStatus;

  @NonNull
  public final TextInputEditText inputPropertyType;

  @NonNull
  public final TextInputEditText inputUnitType;

  /**
   * Held only by reference. Views added inside it at run time get no field here, so the code that
   * adds them must track them.
   */
  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final ScrollView scrollRootSearchProperties;

  /**
   * The TextInputLayout fields are objects distinct from the input-named edit fields; Material's
   * setError and hint calls belong on these layouts.
   */
  @NonNull
  public final TextInputLayout textInputAmenities;

  @NonNull
  public final TextInputLayout textInputBuildingAge;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputConfiguration;

  @NonNull
  public final TextInputLayout textInputFacing;

  @NonNull
  public final TextInputLayout textInputFloorRange;

  @NonNull
  public final TextInputLayout textInputFloorRangeValue;

  @NonNull
  public final TextInputLayout textInputFurnishing;

  @NonNull
  public final TextInputLayout textInputInterestedIn;

  @NonNull
  public final TextInputLayout textInputLocation;

  @NonNull
  public final TextInputLayout textInputMaxBudget;

  @NonNull
  public final TextInputLayout textInputMaxCarpet;

  @NonNull
  public final TextInputLayout textInputMaxPossession;

  @NonNull
  public final TextInputLayout textInputMaxSaleable;

  @NonNull
  public final TextInputLayout textInputMinBudget;

  @NonNull
  public final TextInputLayout textInputMinCarpet;

  @NonNull
  public final TextInputLayout textInputMinPossession;

  @NonNull
  public final TextInputLayout textInputMinSaleable;

  @NonNull
  public final TextInputLayout textInputOwnership;

  @NonNull
  public final TextInputLayout textInputPostedBy;

  @NonNull
  public final TextInputLayout textInputProjectStatus;

  @NonNull
  public final TextInputLayout textInputPropertyType;

  @NonNull
  public final TextInputLayout textInputUnitType;

  @NonNull
  public final TextView textPropertiesFound;

  /**
   * The last constructor argument comes after textPropertiesFound; both are TextView, so these two
   * must not be swapped.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Subclasses must pass all 53 views in this order. With 21 TextInputEditText, 23 TextInputLayout
   * and 2 CurrencyEditText arguments, a misplaced view of the same type compiles and binds the
   * wrong widget.
   */
  protected ActivitySearchPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonClearAll, Button buttonGotoMatchList,
      ImageView imageClose, TextInputEditText inputAmenities, TextInputEditText inputBuildingAge,
      TextInputEditText inputCity, TextInputEditText inputConfiguration,
      TextInputEditText inputFacing, TextInputEditText inputFloorRange,
      TextInputEditText inputFloorValue, TextInputEditText inputFurnishing,
      TextInputEditText inputInterestedIn, TextInputEditText inputLocation,
      CurrencyEditText inputMaxBudget, TextInputEditText inputMaxCarpet,
      TextInputEditText inputMaxPossession, TextInputEditText inputMaxSaleable,
      CurrencyEditText inputMinBudget, TextInputEditText inputMinCarpet,
      TextInputEditText inputMinPossession, TextInputEditText inputMinSaleable,
      TextInputEditText inputOwnership, TextInputEditText inputPostedBy,
      TextInputEditText inputProjectStatus, TextInputEditText inputPropertyType,
      TextInputEditText inputUnitType, LinearLayout linearCustomFields,
      ScrollView scrollRootSearchProperties, TextInputLayout textInputAmenities,
      TextInputLayout textInputBuildingAge, TextInputLayout textInputCity,
      TextInputLayout textInputConfiguration, TextInputLayout textInputFacing,
      TextInputLayout textInputFloorRange, TextInputLayout textInputFloorRangeValue,
      TextInputLayout textInputFurnishing, TextInputLayout textInputInterestedIn,
      TextInputLayout textInputLocation, TextInputLayout textInputMaxBudget,
      TextInputLayout textInputMaxCarpet, TextInputLayout textInputMaxPossession,
      TextInputLayout textInputMaxSaleable, TextInputLayout textInputMinBudget,
      TextInputLayout textInputMinCarpet, TextInputLayout textInputMinPossession,
      TextInputLayout textInputMinSaleable, TextInputLayout textInputOwnership,
      TextInputLayout textInputPostedBy, TextInputLayout textInputProjectStatus,
      TextInputLayout textInputPropertyType, TextInputLayout textInputUnitType,
      TextView textPropertiesFound, TextView textView4) {
    // The base class is set up with the local field count before any view field is assigned; each
    // field is final, so this is its one assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClearAll = buttonClearAll;
    this.buttonGotoMatchList = buttonGotoMatchList;
    this.imageClose = imageClose;
    this.inputAmenities = inputAmenities;
    this.inputBuildingAge = inputBuildingAge;
    this.inputCity = inputCity;
    this.inputConfiguration = inputConfiguration;
    this.inputFacing = inputFacing;
    this.inputFloorRange = inputFloorRange;
    this.inputFloorValue = inputFloorValue;
    this.inputFurnishing = inputFurnishing;
    this.inputInterestedIn = inputInterestedIn;
    this.inputLocation = inputLocation;
    this.inputMaxBudget = inputMaxBudget;
    this.inputMaxCarpet = inputMaxCarpet;
    this.inputMaxPossession = inputMaxPossession;
    this.inputMaxSaleable = inputMaxSaleable;
    this.inputMinBudget = inputMinBudget;
    this.inputMinCarpet = inputMinCarpet;
    this.inputMinPossession = inputMinPossession;
    this.inputMinSaleable = inputMinSaleable;
    this.inputOwnership = inputOwnership;
    this.inputPostedBy = inputPostedBy;
    this.inputProjectStatus = inputProjectStatus;
    this.inputPropertyType = inputPropertyType;
    this.inputUnitType = inputUnitType;
    this.linearCustomFields = linearCustomFields;
    this.scrollRootSearchProperties = scrollRootSearchProperties;
    this.textInputAmenities = textInputAmenities;
    this.textInputBuildingAge = textInputBuildingAge;
    this.textInputCity = textInputCity;
    this.textInputConfiguration = textInputConfiguration;
    this.textInputFacing = textInputFacing;
    this.textInputFloorRange = textInputFloorRange;
    this.textInputFloorRangeValue = textInputFloorRangeValue;
    this.textInputFurnishing = textInputFurnishing;
    this.textInputInterestedIn = textInputInterestedIn;
    this.textInputLocation = textInputLocation;
    this.textInputMaxBudget = textInputMaxBudget;
    this.textInputMaxCarpet = textInputMaxCarpet;
    this.textInputMaxPossession = textInputMaxPossession;
    this.textInputMaxSaleable = textInputMaxSaleable;
    this.textInputMinBudget = textInputMinBudget;
    this.textInputMinCarpet = textInputMinCarpet;
    this.textInputMinPossession = textInputMinPossession;
    this.textInputMinSaleable = textInputMinSaleable;
    this.textInputOwnership = textInputOwnership;
    this.textInputPostedBy = textInputPostedBy;
    this.textInputProjectStatus = textInputProjectStatus;
    this.textInputPropertyType = textInputPropertyType;
    this.textInputUnitType = textInputUnitType;
    this.textPropertiesFound = textPropertiesFound;
    this.textView4 = textView4;
  }

  @NonNull
  public static ActivitySearchPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component. The result has no parent, so
    // the caller must set it as content or add it to a view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves attachToRoot without effect and applies no parent layout parameters to
    // the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal receives the fixed layout ID, so a caller chooses only the parent,
    // attachment and component, never the layout.
    return ViewDataBinding.<ActivitySearchPropertiesBinding>inflateInternal(inflater, R.layout.activity_search_properties, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivitySearchPropertiesBinding>inflateInternal(inflater, R.layout.activity_search_properties, null, false, component);
  }

  @NonNull
  public static ActivitySearchPropertiesBinding bind(@NonNull View view) {
    // The view must belong to an activity_search_properties layout; the binding returned exposes
    // its views through the final fields above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySearchPropertiesBinding)bind(component, view, R.layout.activity_search_properties);
  }
}
