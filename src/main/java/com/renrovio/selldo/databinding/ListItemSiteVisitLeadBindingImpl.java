/*
 * Builds the site-visit lead row binding. mapBindings walks the inflated tree once and fills a
 * ten-slot array using the id-to-index table. The private constructor then casts those slots into
 * the parent's fields. The class holds no binding variables, so the dirty flag only records that a
 * rebind was requested, and executeBindings clears it without touching any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class ListItemSiteVisitLeadBindingImpl extends ListItemSiteVisitLeadBinding {

  /**
   * No included layouts, so mapBindings resolves only the views listed in sViewsWithIds.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each entry maps a view id to its slot in the bindings array. Slot 0 belongs to the root, so
    // the child indexes run from 1 to 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.progress_lead_hotness, 1);
    sViewsWithIds.put(R.id.text_lead_hotness, 2);
    sViewsWithIds.put(R.id.text_stage, 3);
    sViewsWithIds.put(R.id.text_lead_name, 4);
    sViewsWithIds.put(R.id.text_lead_id, 5);
    sViewsWithIds.put(R.id.text_owner_name, 6);
    sViewsWithIds.put(R.id.text_current_stage, 7);
    sViewsWithIds.put(R.id.text_conducted_on, 8);
    sViewsWithIds.put(R.id.guideline, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemSiteVisitLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 10 covers the root at slot 0 plus the highest child index, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListItemSiteVisitLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast uses the slot given in sViewsWithIds; for example, bindings[9] is the guideline
    // because R.id.guideline was put at 9. A mismatched index would throw ClassCastException or
    // swap two views of the same type.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // The root ConstraintLayout is held here because the parent class has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflated layout left on the root, before setRootTag stores this binding
    // on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initialiser, so the all-ones start value of mDirtyFlags becomes 1 and
    // the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. Writing it under the lock keeps it consistent with
        // hasPendingBindings and executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending; this reads true from construction until
        // executeBindings runs.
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
        // There is nothing to apply to the views, so a rebind only resets the flag to zero and
        // ends the pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
