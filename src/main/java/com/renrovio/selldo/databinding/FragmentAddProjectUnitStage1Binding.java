/*
 * Declares typed references to the views of the fragment_add_project_unit_stage_1 layout, plus
 * static factories that inflate that layout or attach to an already inflated one. The protected
 * constructor receives every view from a concrete subclass and stores it in a public final field,
 * which callers use instead of looking views up by ID. Each inflate and bind overload without a
 * component argument forwards to its deprecated twin, passing DataBindingUtil's default component.
 * Those twins hand the layout ID to ViewDataBinding, which builds the binding for that layout.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so instances come only from a subclass that passes the views into the protected
 * constructor, normally reached through the factories at the end of this class.
 */
public abstract class FragmentAddProjectUnitStage1Binding extends ViewDataBinding {
  @NonNull
  public final TextView addProject;

  @NonNull
  public final TextView area;

  @NonNull
  public final LinearLayout areaDetailsLayout;

  @NonNull
  public final LinearLayout basePriceLayout;

  @NonNull
  public final LinearLayout baseRateLayout;

  @NonNull
  public final TextView baseValue;

  /**
   * Typed as ChipGroup, so callers can read the checked chips or add chips at run time without a
   * cast.
   */
  @NonNull
  public final ChipGroup configrations;

  @NonNull
  public final TextView configs;

  @NonNull
  public final TextView costing;

  @NonNull
  public final TextView costingAPValue;

  @NonNull
  public final TextView costingAgValue;

  @NonNull
  public final LinearLayout costingLayout;

  @NonNull
  public final LinearLayout furnishingLayout;

  @NonNull
  public final TextView furnishingType;

  @NonNull
  public final ImageView iVFurnished;

  @NonNull
  public final ImageView iVPlots;

  @NonNull
  public final ImageView iVReSale;

  @NonNull
  public final ImageView iVResidential;

  @NonNull
  public final ImageView iVSale;

  @NonNull
  public final ImageView iVUnFurnished;

  /**
   * The area, price, cost and date inputs are plain EditText fields. The project, tower, floors,
   * status, measure and unit name inputs are TextInputEditText. Code that handles them together
   * should rely only on the EditText API.
   */
  @NonNull
  public final EditText inputAgreementValue;

  @NonNull
  public final EditText inputAllPriceValue;

  @NonNull
  public final EditText inputBasePrice;

  @NonNull
  public final EditText inputBaseRate;

  @NonNull
  public final EditText inputBuiltUpArea;

  @NonNull
  public final EditText inputCarpetArea;

  @NonNull
  public final EditText inputCoveredArea;

  @NonNull
  public final EditText inputMaintenanceCost;

  /**
   * One of the TextInputEditText inputs, so it can be given to Material helpers that expect that
   * type without a cast.
   */
  @NonNull
  public final TextInputEditText inputMeasure;

  @NonNull
  public final TextInputEditText inputProject;

  @NonNull
  public final EditText inputProjectArea;

  @NonNull
  public final TextInputEditText inputProjectTower;

  @NonNull
  public final TextInputEditText inputProjectTowerFloors;

  @NonNull
  public final EditText inputSaleableArea;

  @NonNull
  public final TextInputEditText inputStatus;

  @NonNull
  public final EditText inputTerraceArea;

  @NonNull
  public final EditText inputUcDate;

  @NonNull
  public final TextInputEditText inputUnitName;

  @NonNull
  public final ImageView ivCommercial;

  @NonNull
  public final ImageView ivRent;

  @NonNull
  public final ImageView ivSemiFurnished;

  @NonNull
  public final LinearLayout layoutBuiltUpArea;

  @NonNull
  public final LinearLayout layoutCarpetArea;

  @NonNull
  public final LinearLayout layoutCoveredArea;

  @NonNull
  public final LinearLayout layoutMaintenance;

  @NonNull
  public final LinearLayout layoutProjectArea;

  @NonNull
  public final LinearLayout layoutSaleableArea;

  @NonNull
  public final LinearLayout layoutTerraceArea;

  @NonNull
  public final TextView maintenanceCost;

  @NonNull
  public final LinearLayout pTLayout;

  @NonNull
  public final LinearLayout ppLayout;

  @NonNull
  public final TextView propertyPurpose;

  @NonNull
  public final TextView propertyType;

  /**
   * The group and the two RadioButton fields rbRm and rbUc are separate references. The group's
   * checked ID is a view state, not something this class tracks.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbRm;

  @NonNull
  public final RadioButton rbUc;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and an adapter. This class
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvPropertyType;

  /**
   * TextInputLayout references are held apart from the input fields, so code that shows a hint or
   * error on a layout reaches it directly instead of through an input view.
   */
  @NonNull
  public final TextInputLayout textInputProject;

  @NonNull
  public final TextInputLayout textInputProjectTower;

  @NonNull
  public final TextInputLayout textInputProjectTowerFloors;

  @NonNull
  public final TextInputLayout textInputStatus;

  @NonNull
  public final TextInputLayout textInputUnitName;

  @NonNull
  public final TextInputLayout textUcDate;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAgreementValue;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvBArea;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvBaseRate;

  @NonNull
  public final TextView tvCArea;

  @NonNull
  public final TextView tvCarpetArea;

  @NonNull
  public final TextView tvCoveredArea;

  @NonNull
  public final TextView tvPArea;

  @NonNull
  public final TextView tvSArea;

  @NonNull
  public final TextView tvSaleableArea;

  @NonNull
  public final TextView tvTerraceArea;

  /**
   * Differs from tvBaseRate only in letter case. The two are distinct fields holding different
   * views, so a rename or search must treat them separately.
   */
  @NonNull
  public final TextView tvbaseRate;

  @NonNull
  public final LinearLayout uTLayout;

  /**
   * Like the RecyclerView, this ListView stays empty until the caller supplies an adapter.
   */
  @NonNull
  public final ListView unitListView;

  @NonNull
  public final TextView unitType;

  protected FragmentAddProjectUnitStage1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addProject, TextView area, LinearLayout areaDetailsLayout,
      LinearLayout basePriceLayout, LinearLayout baseRateLayout, TextView baseValue,
      ChipGroup configrations, TextView configs, TextView costing, TextView costingAPValue,
      TextView costingAgValue, LinearLayout costingLayout, LinearLayout furnishingLayout,
      TextView furnishingType, ImageView iVFurnished, ImageView iVPlots, ImageView iVReSale,
      ImageView iVResidential, ImageView iVSale, ImageView iVUnFurnished,
      EditText inputAgreementValue, EditText inputAllPriceValue, EditText inputBasePrice,
      EditText inputBaseRate, EditText inputBuiltUpArea, EditText inputCarpetArea,
      EditText inputCoveredArea, EditText inputMaintenanceCost, TextInputEditText inputMeasure,
      TextInputEditText inputProject, EditText inputProjectArea, TextInputEditText inputProjectTower,
      TextInputEditText inputProjectTowerFloors, EditText inputSaleableArea,
      TextInputEditText inputStatus, EditText inputTerraceArea, EditText inputUcDate,
      TextInputEditText inputUnitName, ImageView ivCommercial, ImageView ivRent,
      ImageView ivSemiFurnished, LinearLayout layoutBuiltUpArea, LinearLayout layoutCarpetArea,
      LinearLayout layoutCoveredArea, LinearLayout layoutMaintenance, LinearLayout layoutProjectArea,
      LinearLayout layoutSaleableArea, LinearLayout layoutTerraceArea, TextView maintenanceCost,
      LinearLayout pTLayout, LinearLayout ppLayout, TextView propertyPurpose, TextView propertyType,
      RadioGroup radioGroup, RadioButton rbRm, RadioButton rbUc, RecyclerView rvPropertyType,
      TextInputLayout textInputProject, TextInputLayout textInputProjectTower,
      TextInputLayout textInputProjectTowerFloors, TextInputLayout textInputStatus,
      TextInputLayout textInputUnitName, TextInputLayout textUcDate, TextView textView2,
      TextView tvAgreementValue, TextView tvAllPrice, TextView tvBArea, TextView tvBasePrice,
      TextView tvBaseRate, TextView tvCArea, TextView tvCarpetArea, TextView tvCoveredArea,
      TextView tvPArea, TextView tvSArea, TextView tvSaleableArea, TextView tvTerraceArea,
      TextView tvbaseRate, LinearLayout uTLayout, ListView unitListView, TextView unitType) {
    // Must come first. ViewDataBinding keeps the root view and component, and uses
    // _localFieldCount to size its table of observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addProject = addProject;
    this.area = area;
    this.areaDetailsLayout = areaDetailsLayout;
    this.basePriceLayout = basePriceLayout;
    this.baseRateLayout = baseRateLayout;
    this.baseValue = baseValue;
    this.configrations = configrations;
    this.configs = configs;
    this.costing = costing;
    this.costingAPValue = costingAPValue;
    this.costingAgValue = costingAgValue;
    this.costingLayout = costingLayout;
    this.furnishingLayout = furnishingLayout;
    this.furnishingType = furnishingType;
    this.iVFurnished = iVFurnished;
    this.iVPlots = iVPlots;
    this.iVReSale = iVReSale;
    this.iVResidential = iVResidential;
    this.iVSale = iVSale;
    this.iVUnFurnished = iVUnFurnished;
    this.inputAgreementValue = inputAgreementValue;
    this.inputAllPriceValue = inputAllPriceValue;
    this.inputBasePrice = inputBasePrice;
    this.inputBaseRate = inputBaseRate;
    this.inputBuiltUpArea = inputBuiltUpArea;
    this.inputCarpetArea = inputCarpetArea;
    this.inputCoveredArea = inputCoveredArea;
    this.inputMaintenanceCost = inputMaintenanceCost;
    this.inputMeasure = inputMeasure;
    this.inputProject = inputProject;
    this.inputProjectArea = inputProjectArea;
    this.inputProjectTower = inputProjectTower;
    this.inputProjectTowerFloors = inputProjectTowerFloors;
    this.inputSaleableArea = inputSaleableArea;
    this.inputStatus = inputStatus;
    this.inputTerraceArea = inputTerraceArea;
    this.inputUcDate = inputUcDate;
    this.inputUnitName = inputUnitName;
    this.ivCommercial = ivCommercial;
    this.ivRent = ivRent;
    this.ivSemiFurnished = ivSemiFurnished;
    this.layoutBuiltUpArea = layoutBuiltUpArea;
    this.layoutCarpetArea = layoutCarpetArea;
    this.layoutCoveredArea = layoutCoveredArea;
    this.layoutMaintenance = layoutMaintenance;
    this.layoutProjectArea = layoutProjectArea;
    this.layoutSaleableArea = layoutSaleableArea;
    this.layoutTerraceArea = layoutTerraceArea;
    this.maintenanceCost = maintenanceCost;
    this.pTLayout = pTLayout;
    this.ppLayout = ppLayout;
    this.propertyPurpose = propertyPurpose;
    this.propertyType = propertyType;
    this.radioGroup = radioGroup;
    this.rbRm = rbRm;
    this.rbUc = rbUc;
    this.rvPropertyType = rvPropertyType;
    this.textInputProject = textInputProject;
    this.textInputProjectTower = textInputProjectTower;
    this.textInputProjectTowerFloors = textInputProjectTowerFloors;
    this.textInputStatus = textInputStatus;
    this.textInputUnitName = textInputUnitName;
    this.textUcDate = textUcDate;
    this.textView2 = textView2;
    this.tvAgreementValue = tvAgreementValue;
    this.tvAllPrice = tvAllPrice;
    this.tvBArea = tvBArea;
    this.tvBasePrice = tvBasePrice;
    this.tvBaseRate = tvBaseRate;
    this.tvCArea = tvCArea;
    this.tvCarpetArea = tvCarpetArea;
    this.tvCoveredArea = tvCoveredArea;
    this.tvPArea = tvPArea;
    this.tvSArea = tvSArea;
    this.tvSaleableArea = tvSaleableArea;
    this.tvTerraceArea = tvTerraceArea;
    this.tvbaseRate = tvbaseRate;
    this.uTLayout = uTLayout;
    this.unitListView = unitListView;
    this.unitType = unitType;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app installed one through
   * DataBindingUtil.setDefaultComponent. As with LayoutInflater, root supplies layout parameters,
   * and attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static FragmentAddProjectUnitStage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddProjectUnitStage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this class's layout ID through DataBindingUtil and returns the
    // binding built for it. The generic type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<FragmentAddProjectUnitStage1Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddProjectUnitStage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddProjectUnitStage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false matches the parentless variant above, differing only in
    // that the component is passed explicitly.
    return ViewDataBinding.<FragmentAddProjectUnitStage1Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_1, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one a fragment received elsewhere. Uses
   * the default component, as the inflate overloads do.
   */
  public static FragmentAddProjectUnitStage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProjectUnitStage1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The same layout ID appears in both inflateInternal calls and here, so every factory targets
    // this one layout. Changing the layout resource name requires changing all three.
    return (FragmentAddProjectUnitStage1Binding)bind(component, view, R.layout.fragment_add_project_unit_stage_1);
  }
}
