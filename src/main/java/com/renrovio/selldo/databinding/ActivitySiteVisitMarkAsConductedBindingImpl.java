/*
 * Builds the concrete site-visit binding. One pass over the inflated tree collects each view whose
 * id appears in sViewsWithIds into an array slot. Those slots fill the base-class fields, and the
 * root CoordinatorLayout at slot 0 is kept separately. The layout holds no variables or
 * expressions, so the rebind cycle is minimal. invalidateAll and the constructor set one dirty bit
 * and request a rebind. executeBindings only clears that bit, and hasPendingBindings reports
 * whether it is still set. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivitySiteVisitMarkAsConductedBindingImpl extends ActivitySiteVisitMarkAsConductedBinding {

  /**
   * Null because this layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
    // indices run from 1 to 22, and the array needs 23 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_close, 1);
    sViewsWithIds.put(R.id.scroll_root_site_visit_mark_as_conducted, 2);
    sViewsWithIds.put(R.id.constraint_conducted_on, 3);
    sViewsWithIds.put(R.id.text_input_conducted_on, 4);
    sViewsWithIds.put(R.id.input_conducted_on, 5);
    sViewsWithIds.put(R.id.text_input_site_visit_note, 6);
    sViewsWithIds.put(R.id.input_site_visit_note, 7);
    sViewsWithIds.put(R.id.addAttachment, 8);
    sViewsWithIds.put(R.id.text_title_attachment, 9);
    sViewsWithIds.put(R.id.image_add, 10);
    sViewsWithIds.put(R.id.documentList, 11);
    sViewsWithIds.put(R.id.divider_1, 12);
    sViewsWithIds.put(R.id.constraint_lead_sales_otp, 13);
    sViewsWithIds.put(R.id.text_input_lead_otp, 14);
    sViewsWithIds.put(R.id.input_lead_otp, 15);
    sViewsWithIds.put(R.id.text_input_sales_otp, 16);
    sViewsWithIds.put(R.id.input_sales_otp, 17);
    sViewsWithIds.put(R.id.text_resend_lead_otp, 18);
    sViewsWithIds.put(R.id.text_resend_sales_otp, 19);
    sViewsWithIds.put(R.id.linear_custom_fields, 20);
    sViewsWithIds.put(R.id.progress_bar, 21);
    sViewsWithIds.put(R.id.button_mark_as_conducted, 22);
  }
  /**
   * The root view from slot 0. It is held only so its tag can be cleared in the constructor.
   */
  @NonNull
  private final CoordinatorLayout mboundView0;

  public ActivitySiteVisitMarkAsConductedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and returns an array of size 23. Each view is
    // placed at the index sViewsWithIds gives its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivitySiteVisitMarkAsConductedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are tracked. Each cast reads the slot from the table above. For
    // example, R.id.addAttachment maps to 8, so bindings[8] becomes addAttachment.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.Button) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.view.View) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[15]
        , (android.widget.EditText) bindings[17]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.ProgressBar) bindings[21]
        , (android.widget.ScrollView) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The layout's tag on the root view is cleared. setRootTag then records this binding on root,
    // so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because no variable needs its own flag.
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is non-zero between invalidateAll and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for every id but stores nothing, because the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, since no view takes a bound value.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
