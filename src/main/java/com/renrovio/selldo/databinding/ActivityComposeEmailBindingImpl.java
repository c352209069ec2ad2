/*
 * Builds the activity_compose_email binding from an inflated tree of 34 slots: the root plus 33 id
 * views. There are no includes, variables or observed fields. mapBindings fills the slot array
 * from the id table. The constructor passes slots 1 to 33 to the superclass in its parameter
 * order. It keeps the root LinearLayout of slot 0 in a private field, then tags the root and calls
 * invalidateAll. One dirty bit, guarded by the instance lock, records whether a pass is pending,
 * and executeBindings only clears it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityComposeEmailBindingImpl extends ActivityComposeEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings places only plain views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1; slot 0 is the root.
        sViewsWithIds.put(R.id.app_bar_compose_email, 1);
        sViewsWithIds.put(R.id.image_close, 2);
        sViewsWithIds.put(R.id.text_title_compose_email, 3);
        sViewsWithIds.put(R.id.scroll_root_email, 4);
        sViewsWithIds.put(R.id.text_input_to, 5);
        sViewsWithIds.put(R.id.input_to, 6);
        sViewsWithIds.put(R.id.text_input_cc, 7);
        sViewsWithIds.put(R.id.input_cc, 8);
        sViewsWithIds.put(R.id.text_input_bcc, 9);
        sViewsWithIds.put(R.id.input_bcc, 10);
        // This slot holds a ConstraintLayout Group, not a single visible view.
        sViewsWithIds.put(R.id.group_cc_bcc, 11);
        // divider1, divider2 and divider3 sit at slots 12, 19 and 28 and are cast to plain View.
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.text_input_email_type, 13);
        sViewsWithIds.put(R.id.input_email_type, 14);
        sViewsWithIds.put(R.id.text_input_product, 15);
        sViewsWithIds.put(R.id.input_product, 16);
        sViewsWithIds.put(R.id.text_input_template, 17);
        sViewsWithIds.put(R.id.input_template, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.text_input_subject, 20);
        sViewsWithIds.put(R.id.input_subject, 21);
        sViewsWithIds.put(R.id.text_title_body, 22);
        sViewsWithIds.put(R.id.input_body, 23);
        sViewsWithIds.put(R.id.text_title_preview, 24);
        sViewsWithIds.put(R.id.image_update, 25);
        sViewsWithIds.put(R.id.layout_web_border, 26);
        // The WebView at slot 27 is the last superclass argument, even though its slot is not the
        // highest.
        sViewsWithIds.put(R.id.web_template, 27);
        sViewsWithIds.put(R.id.divider3, 28);
        sViewsWithIds.put(R.id.text_title_attachment, 29);
        sViewsWithIds.put(R.id.image_add, 30);
        sViewsWithIds.put(R.id.list_attachment, 31);
        sViewsWithIds.put(R.id.progress_bar, 32);
        sViewsWithIds.put(R.id.button_send_email, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityComposeEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-four slots: root 0 plus ids 1 to 33. This must stay above 33, or the cast of slot
        // 33 fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityComposeEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, slot 1 (app_bar_compose_email)
        // comes first, slot 33 (button_send_email) second, and slots 12, 19 and 28 next.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[33]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.webkit.WebView) bindings[27]
            );
        // Slot 0 is the root LinearLayout, used for the tag handling below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards hasPendingBindings and executeBindings.
        synchronized(this) {
                // Plain assignment of the single bit; this binding has no other flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later, so repeated calls before the next pass cost one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so the arguments are ignored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, as the local field count of 0 shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; none of the 33 views is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
