/*
 * Binds a ConstraintLayout root, a Guideline and twelve TextViews to
 * ListItemCampaignResponsesBinding, without bound data. mapBindings returns fourteen slots. The
 * constructor hands slots 1 to 13 to the superclass in its parameter order, which differs from id
 * order, then keeps the root from slot 0. A single dirty bit, guarded by the instance lock, tracks
 * whether the first pass or a later invalidateAll still awaits executeBindings.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemCampaignResponsesBindingImpl extends ListItemCampaignResponsesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // guideline_center, in slot 1, is the only view with an id that is not a TextView, and it
        // goes first to the superclass.
        sViewsWithIds.put(R.id.guideline_center, 1);
        sViewsWithIds.put(R.id.text_campaign_name, 2);
        sViewsWithIds.put(R.id.text_received_on, 3);
        sViewsWithIds.put(R.id.label_project_name, 4);
        sViewsWithIds.put(R.id.txt_project_name, 5);
        sViewsWithIds.put(R.id.text_label_source, 6);
        sViewsWithIds.put(R.id.text_source, 7);
        sViewsWithIds.put(R.id.text_label_sub_source, 8);
        sViewsWithIds.put(R.id.text_sub_source, 9);
        sViewsWithIds.put(R.id.text_label_medium, 10);
        sViewsWithIds.put(R.id.text_medium, 11);
        sViewsWithIds.put(R.id.text_label_analytics, 12);
        sViewsWithIds.put(R.id.text_analytics, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemCampaignResponsesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slot 0 and thirteen ids, up to text_analytics at slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemCampaignResponsesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the second argument is slot 4 (label_project_name), the third is slot 13
        // (text_analytics) and the last is slot 5 (txt_project_name). With twelve TextView casts,
        // a wrong slot would run without any error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Nothing is evaluated here. Resetting to 0 leaves hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
