/*
 * Builds the concrete binding for the email web view layout. It maps each id-bearing view to a
 * slot, lets mapBindings fill an 8-slot array from the view tree, and casts the slots into the
 * parent's typed fields. The root CoordinatorLayout has no id entry and no parent field, so it is
 * held in the private mboundView0. With no variables or observables, executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityEmailWebViewBindingImpl extends ActivityEmailWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 cover the seven id-bearing views and slot 0 is the root, giving the 8
        // passed to mapBindings.
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.constraint_root_email_web_view, 2);
        sViewsWithIds.put(R.id.text_email_subject, 3);
        sViewsWithIds.put(R.id.text_email_by, 4);
        sViewsWithIds.put(R.id.text_email_date, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
        sViewsWithIds.put(R.id.web_email, 7);
    }
    /**
     * The root from slot 0; this class uses it only in the constructor, where its tag is cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityEmailWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEmailWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.constraint_root_email_web_view is slot 2, so bindings[2] becomes
        // constraintRootEmailWebView, the first view argument, while slot 1 goes to imageClose
        // third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then stores this binding
        // on the root so later lookups of that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1 set and schedules the first executeBindings.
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
        // True until executeBindings runs, since that is the only place the flags return to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value and returns true, as the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views, so clearing the flags under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
