/*
 * Connects the already inflated stage-1 unit form layout to its generated binding fields, which
 * are mapped once and never updated afterwards. A static table gives each view id a slot in an
 * 81-element array. The public constructor has mapBindings fill that array from the view tree, and
 * the private constructor casts each slot and hands it to the superclass, keeping the
 * ConstraintLayout root for itself. The binding declares no variables or observable fields, so the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears one bit without
 * touching any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Concrete binding for the stage-1 layout. All field assignment happens in the constructor, and
 * the methods below only serve ViewDataBinding's rebind cycle.
 */
public class FragmentAddProjectUnitStage1BindingImpl extends FragmentAddProjectUnitStage1Binding {

    /**
     * Null because the layout has no included layouts that need bindings of their own, so
     * mapBindings looks only at plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * slots here run from 1 to 80 and the array must hold 81 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.add_project gets slot 3, so bindings[3] is the view passed as the
        // first view argument of the superclass constructor below.
        sViewsWithIds.put(R.id.text_input_project, 1);
        sViewsWithIds.put(R.id.input_project, 2);
        sViewsWithIds.put(R.id.add_project, 3);
        sViewsWithIds.put(R.id.propertyPurpose, 4);
        sViewsWithIds.put(R.id.ppLayout, 5);
        sViewsWithIds.put(R.id.iVSale, 6);
        sViewsWithIds.put(R.id.iVReSale, 7);
        sViewsWithIds.put(R.id.ivRent, 8);
        sViewsWithIds.put(R.id.unitType, 9);
        sViewsWithIds.put(R.id.uTLayout, 10);
        sViewsWithIds.put(R.id.iVResidential, 11);
        sViewsWithIds.put(R.id.ivCommercial, 12);
        sViewsWithIds.put(R.id.iVPlots, 13);
        sViewsWithIds.put(R.id.propertyType, 14);
        sViewsWithIds.put(R.id.pTLayout, 15);
        sViewsWithIds.put(R.id.rvPropertyType, 16);
        sViewsWithIds.put(R.id.furnishingType, 17);
        sViewsWithIds.put(R.id.furnishingLayout, 18);
        sViewsWithIds.put(R.id.iVFurnished, 19);
        sViewsWithIds.put(R.id.ivSemiFurnished, 20);
        sViewsWithIds.put(R.id.iVUnFurnished, 21);
        sViewsWithIds.put(R.id.text_input_status, 22);
        sViewsWithIds.put(R.id.input_status, 23);
        sViewsWithIds.put(R.id.textView2, 24);
        sViewsWithIds.put(R.id.radioGroup, 25);
        sViewsWithIds.put(R.id.rb_rm, 26);
        sViewsWithIds.put(R.id.rb_uc, 27);
        sViewsWithIds.put(R.id.text_uc_date, 28);
        sViewsWithIds.put(R.id.input_uc_date, 29);
        sViewsWithIds.put(R.id.text_input_unit_name, 30);
        sViewsWithIds.put(R.id.input_unit_name, 31);
        sViewsWithIds.put(R.id.unitListView, 32);
        sViewsWithIds.put(R.id.text_input_project_tower, 33);
        sViewsWithIds.put(R.id.input_project_tower, 34);
        sViewsWithIds.put(R.id.text_input_project_tower_floors, 35);
        sViewsWithIds.put(R.id.input_project_tower_floors, 36);
        sViewsWithIds.put(R.id.configs, 37);
        sViewsWithIds.put(R.id.configrations, 38);
        sViewsWithIds.put(R.id.area, 39);
        sViewsWithIds.put(R.id.areaDetailsLayout, 40);
        sViewsWithIds.put(R.id.input_measure, 41);
        sViewsWithIds.put(R.id.layoutCarpetArea, 42);
        sViewsWithIds.put(R.id.tvCarpetArea, 43);
        sViewsWithIds.put(R.id.input_carpet_area, 44);
        sViewsWithIds.put(R.id.tvCArea, 45);
        sViewsWithIds.put(R.id.layoutSaleableArea, 46);
        sViewsWithIds.put(R.id.tvSaleableArea, 47);
        sViewsWithIds.put(R.id.input_saleable_area, 48);
        sViewsWithIds.put(R.id.tvSArea, 49);
        sViewsWithIds.put(R.id.layoutBuiltUpArea, 50);
        sViewsWithIds.put(R.id.input_builtUp_area, 51);
        sViewsWithIds.put(R.id.tvBArea, 52);
        sViewsWithIds.put(R.id.layoutProjectArea, 53);
        sViewsWithIds.put(R.id.input_project_area, 54);
        sViewsWithIds.put(R.id.tvPArea, 55);
        sViewsWithIds.put(R.id.layoutCoveredArea, 56);
        sViewsWithIds.put(R.id.input_covered_area, 57);
        sViewsWithIds.put(R.id.tvCoveredArea, 58);
        sViewsWithIds.put(R.id.layoutTerraceArea, 59);
        sViewsWithIds.put(R.id.input_terrace_area, 60);
        sViewsWithIds.put(R.id.tvTerraceArea, 61);
        sViewsWithIds.put(R.id.costing, 62);
        sViewsWithIds.put(R.id.costingLayout, 63);
        sViewsWithIds.put(R.id.baseRateLayout, 64);
        sViewsWithIds.put(R.id.tvBaseRate, 65);
        sViewsWithIds.put(R.id.input_base_rate, 66);
        sViewsWithIds.put(R.id.tvbaseRate, 67);
        sViewsWithIds.put(R.id.basePriceLayout, 68);
        sViewsWithIds.put(R.id.baseValue, 69);
        sViewsWithIds.put(R.id.input_base_price, 70);
        sViewsWithIds.put(R.id.tvBasePrice, 71);
        sViewsWithIds.put(R.id.tvAgreementValue, 72);
        sViewsWithIds.put(R.id.input_agreement_value, 73);
        sViewsWithIds.put(R.id.costingAgValue, 74);
        sViewsWithIds.put(R.id.tvAllPrice, 75);
        sViewsWithIds.put(R.id.input_all_price_value, 76);
        sViewsWithIds.put(R.id.costingAPValue, 77);
        sViewsWithIds.put(R.id.layoutMaintenance, 78);
        sViewsWithIds.put(R.id.input_maintenance_cost, 79);
        sViewsWithIds.put(R.id.maintenance_cost, 80);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point used on inflation: mapBindings walks root once and fills an array of 81 slots,
     * which must exceed the highest index in sViewsWithIds, 80, so that every mapped view has a
     * place.
     */
    public FragmentAddProjectUnitStage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are listed in the superclass constructor's parameter order, not by slot number.
     * Each slot must be paired with the parameter whose type it really has, or a
     * ClassCastException is thrown when the layout is inflated. The 0 passed first is the count of
     * observable local fields, of which this binding has none.
     */
    private FragmentAddProjectUnitStage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[69]
            , (com.google.android.material.chip.ChipGroup) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[74]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.EditText) bindings[73]
            , (android.widget.EditText) bindings[76]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[79]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.EditText) bindings[54]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (android.widget.EditText) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[80]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[67]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ListView) bindings[32]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the layout's root, which is not one of the superclass fields and is kept
        // here instead.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read to identify the root; the view no longer
        // needs it once its slot is filled.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // Runs after every field has been assigned, so the rebind it schedules runs against a
        // fully built binding.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the framework to schedule executeBindings. The lock keeps
     * this write from racing with executeBindings clearing the flags on another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables that would need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever invalidateAll has run since the last executeBindings, which includes
     * the state right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored whatever variableId and variable are.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no change notification ever marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the flags to 0, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
