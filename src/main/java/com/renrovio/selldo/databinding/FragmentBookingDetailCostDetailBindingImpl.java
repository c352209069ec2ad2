/*
 * Fills the cost-detail binding. It maps fifteen id-bearing views and the root ScrollView into a
 * sixteen-slot array, then hands each slot to the superclass in its parameter order. The layout
 * has no variables or observables, so the dirty flag only records whether a scheduled rebind has
 * run. invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentBookingDetailCostDetailBindingImpl extends FragmentBookingDetailCostDetailBinding {

    /**
     * Null because no other binding layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 are mapped here; slot 0 stays reserved for the root ScrollView.
        sViewsWithIds.put(R.id.constraint_root_cost_detail, 1);
        sViewsWithIds.put(R.id.linear_layout_select_scheme, 2);
        sViewsWithIds.put(R.id.text_input_select_scheme, 3);
        sViewsWithIds.put(R.id.input_select_scheme, 4);
        sViewsWithIds.put(R.id.text_input_select_payment_schedule, 5);
        sViewsWithIds.put(R.id.input_select_payment_schedule, 6);
        sViewsWithIds.put(R.id.web_cost_detail_template, 7);
        sViewsWithIds.put(R.id.web_payment_schedule_template, 8);
        sViewsWithIds.put(R.id.linear_layout_cost_details, 9);
        sViewsWithIds.put(R.id.text_input_total_price, 10);
        sViewsWithIds.put(R.id.input_total_price, 11);
        sViewsWithIds.put(R.id.text_input_agreement_value, 12);
        sViewsWithIds.put(R.id.input_agreement_value, 13);
        sViewsWithIds.put(R.id.linear_cost_detail, 14);
        sViewsWithIds.put(R.id.input_add_cost_details, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBookingDetailCostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen ids plus the root, so it must equal the largest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailCostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. constraintRootCostDetail takes slot 1,
        // inputAddCostDetails takes slot 15 because R.id.input_add_cost_details maps to 15, and
        // the two WebViews take slots 7 and 8. A same-typed swap wires the wrong view, and a
        // mismatched type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.webkit.WebView) bindings[7]
            , (android.webkit.WebView) bindings[8]
            );
        // The root arrives at slot 0 without an entry in sViewsWithIds, and its tag is cleared
        // here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, since nothing bound has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag under the lock is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
