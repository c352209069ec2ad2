/*
 * Fills the stage-3 binding fields from an already inflated layout whose root is a ScrollView,
 * then leaves them unchanged. A static table gives each of the 16 view ids a slot from 1 to 16.
 * mapBindings fills a 17-slot array with the root at slot 0, and the private constructor casts
 * each slot into the superclass constructor. There are no variables or observable fields, so each
 * invalidateAll only drives one set-and-clear cycle of the dirty flag.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class FragmentAddProjectUnitStage3BindingImpl extends FragmentAddProjectUnitStage3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so numbering starts at 1. R.id.add_Url at slot 16
        // becomes bindings[16], which is passed first as addUrl.
        sViewsWithIds.put(R.id.uploadImageLayout, 1);
        sViewsWithIds.put(R.id.propertyName, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.uploadImage, 4);
        sViewsWithIds.put(R.id.imageUploadProgress, 5);
        sViewsWithIds.put(R.id.uploadedImages, 6);
        sViewsWithIds.put(R.id.uploadPdfLayout, 7);
        sViewsWithIds.put(R.id.view33, 8);
        sViewsWithIds.put(R.id.pdfFilePicker, 9);
        sViewsWithIds.put(R.id.pdfUploadProgress, 10);
        sViewsWithIds.put(R.id.uploadedPdf, 11);
        sViewsWithIds.put(R.id.view5, 12);
        sViewsWithIds.put(R.id.youtubeUrl1, 13);
        sViewsWithIds.put(R.id.youtubeUrl2, 14);
        sViewsWithIds.put(R.id.youtubeUrl3, 15);
        sViewsWithIds.put(R.id.add_Url, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddProjectUnitStage3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is the highest slot, 16, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddProjectUnitStage3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. Each pairing must match
        // the view's real type, or inflation throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            );
        // The root ScrollView sits in slot 0 and is not one of the superclass fields, so it is
        // kept here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set. It marks bit 0 dirty so that a first rebind is
        // scheduled.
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

    /**
     * Only resets the flags, because there are no expressions to apply to the views.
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
