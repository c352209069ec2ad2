/*
 * Builds the concrete FragmentAnalyticsInfoModalBinding from an inflated root. mapBindings fills
 * sixteen slots: the ConstraintLayout root in slot 0 and fifteen views with ids in slots 1 to 15.
 * The private constructor hands slots 1 to 15 to the superclass in order, keeps the root in
 * mboundView0, clears its tag and calls invalidateAll. After that the single dirty bit stays set
 * until executeBindings clears it, and no view text is written here.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentAnalyticsInfoModalBindingImpl extends FragmentAnalyticsInfoModalBinding  {

    /**
     * Null, as no other layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_button_close, 1);
        sViewsWithIds.put(R.id.text_browser, 2);
        sViewsWithIds.put(R.id.text_browser_lang, 3);
        sViewsWithIds.put(R.id.text_javaenabled, 4);
        sViewsWithIds.put(R.id.text_landing_page_url, 5);
        sViewsWithIds.put(R.id.text_original_referer, 6);
        sViewsWithIds.put(R.id.text_os, 7);
        sViewsWithIds.put(R.id.text_referrer, 8);
        sViewsWithIds.put(R.id.text_resolution, 9);
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.text_url, 11);
        sViewsWithIds.put(R.id.text_utm_campaign, 12);
        sViewsWithIds.put(R.id.text_utm_medium, 13);
        sViewsWithIds.put(R.id.text_utm_source, 14);
        sViewsWithIds.put(R.id.text_utm_term, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnalyticsInfoModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAnalyticsInfoModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here equals the superclass parameter order, so bindings[1] is the close
        // button and bindings[15] the text_utm_term view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields, so nothing observed can call this with a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a rebind is to zero the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
