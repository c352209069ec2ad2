/*
 * Builds the view binding for the quick unit add layout, which has no variables or expressions.
 * The public constructor maps the root's tree into fourteen slots and casts each to the type the
 * base constructor expects. It passes slot 0 straight through as the ConstraintLayout root field.
 * A single rebind is scheduled, and executing it only clears the dirty flag.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentQuickUnitAddBindingImpl extends FragmentQuickUnitAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the argument order below; textView8 is slot 1 yet is
        // passed thirteenth.
        sViewsWithIds.put(R.id.textView8, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.btn_previous, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.btn_save_and_exit, 5);
        sViewsWithIds.put(R.id.btnPublish, 6);
        sViewsWithIds.put(R.id.btnPreview, 7);
        sViewsWithIds.put(R.id.down_arrow, 8);
        sViewsWithIds.put(R.id.web_unit_preview, 9);
        sViewsWithIds.put(R.id.closeUnitPreview, 10);
        sViewsWithIds.put(R.id.image_drawer, 11);
        sViewsWithIds.put(R.id.stages, 12);
        sViewsWithIds.put(R.id.child_fragment_container, 13);
    }

    public FragmentQuickUnitAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the root slot plus thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentQuickUnitAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.kofigyan.stateprogressbar.StateProgressBar) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[9]
            );
        // The root's tag is cleared through the base class field, since slot 0 was passed up as
        // rootQuickUnitAdd rather than kept in a field of this class.
        this.rootQuickUnitAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it marks the binding as needing one rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial one, counts as pending.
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
        synchronized(this) {
            // Resetting to zero is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
