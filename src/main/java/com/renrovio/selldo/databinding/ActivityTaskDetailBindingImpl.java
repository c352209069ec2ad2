/*
 * Binds the task detail screen's views to a TaskViewModel and shows the mark-as-completed button
 * only while the task status equals OPEN, ignoring case. The constructor maps the inflated layout
 * into a 16-slot array, hands the typed views to the superclass, and marks everything dirty.
 * Setting the view model, or a change in its observed taskDetail LiveData, sets bits in
 * mDirtyFlags and leads to a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads the status through a null-checked chain, and applies the button's visibility.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.constants.TaskConstants;

public class ActivityTaskDetailBindingImpl extends ActivityTaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slot 0 (the root CoordinatorLayout)
        // and slot 1 (the button) are not listed here; they are the two views whose tags the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_task_detail, 2);
        sViewsWithIds.put(R.id.text_title_task_detail, 3);
        sViewsWithIds.put(R.id.image_close, 4);
        sViewsWithIds.put(R.id.constraint_root_task_detail, 5);
        sViewsWithIds.put(R.id.image_task_status, 6);
        sViewsWithIds.put(R.id.text_task_title, 7);
        sViewsWithIds.put(R.id.text_task_priority, 8);
        sViewsWithIds.put(R.id.text_task_description, 9);
        sViewsWithIds.put(R.id.divider_1, 10);
        sViewsWithIds.put(R.id.list_task_detail, 11);
        sViewsWithIds.put(R.id.divider_2, 12);
        sViewsWithIds.put(R.id.text_title_attachment, 13);
        sViewsWithIds.put(R.id.list_attachment, 14);
        sViewsWithIds.put(R.id.group_attachment, 15);
    }

    public ActivityTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the taskDetail LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the button and the root layout once the views have been mapped.
        this.buttonMarkAsCompleted.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Sets the dirty bits and requests the first binding pass, so the button's visibility is
        // computed before the screen is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x7 mask that executeBindings
                // tests, so the next pass recomputes visibility even when no view model has been
                // set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id leaves state unchanged and returns false.
        if (3 == variableId) {
            setViewModel((com.renrovio.selldo.task.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrovio.selldo.task.TaskViewModel ViewModel) {
        // The field is stored before the flag is set, so the pass that the flag triggers reads the
        // new view model. 0x2 marks that the view model changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the viewModel.taskDetail LiveData; other ids are not observed
                // and report no change.
                return onChangeViewModelTaskDetail((androidx.lifecycle.LiveData<com.renrovio.selldo.model.task.TaskListResponse.TaskDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskDetail(androidx.lifecycle.LiveData<com.renrovio.selldo.model.task.TaskListResponse.TaskDetail> ViewModelTaskDetail, int fieldId) {
        // Only field id 0 counts as a change to the LiveData's value; any other id returns false
        // and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 marks taskDetail as changed. Returning true tells the base class that a rebind
            // is needed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then clears the flags. A change that arrives during this pass
            // sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskDetailStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailStatusEqualsTaskConstantsTaskTypeOPENToString = false;
        com.renrovio.selldo.task.TaskViewModel viewModel = mViewModel;
        com.renrovio.selldo.model.task.TaskListResponse.TaskDetail viewModelTaskDetailGetValue = null;
        java.lang.String viewModelStatus = null;
        androidx.lifecycle.LiveData<com.renrovio.selldo.model.task.TaskListResponse.TaskDetail> viewModelTaskDetail = null;
        int viewModelTaskDetailGetValueStatusEqualsTaskConstantsTaskTypeOPENToStringViewVISIBLEViewGONE = 0;

        // 0x7 combines the taskDetail (0x1), viewModel (0x2) and invalidate-all (0x4) bits, so any
        // of them leads to a recompute.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.taskDetail
                    viewModelTaskDetail = viewModel.getTaskDetail();
                }
                // Runs even when viewModelTaskDetail is null, so observer slot 0 follows the
                // current view model's LiveData, or nothing, instead of a previous one.
                updateLiveDataRegistration(0, viewModelTaskDetail);


                if (viewModelTaskDetail != null) {
                    // read viewModel.taskDetail.getValue()
                    viewModelTaskDetailGetValue = viewModelTaskDetail.getValue();
                }


                if (viewModelTaskDetailGetValue != null) {
                    // read viewModel.taskDetail.getValue().status
                    viewModelStatus = viewModelTaskDetailGetValue.getStatus();
                }
            viewModelTaskDetailStatus = viewModelStatus;
            // If the view model, the LiveData, its value or the status is null, the flag stays
            // false and the button is hidden. For example, the status "open" matches OPEN and
            // gives VISIBLE, while "done" or null gives GONE.
            if (viewModelTaskDetailStatus != null) {
                // read viewModel.taskDetail.getValue().status.equalsIgnoreCase(TaskConstants.TaskType.OPEN.toString())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailStatusEqualsTaskConstantsTaskTypeOPENToString = viewModelTaskDetailStatus.equalsIgnoreCase(TaskConstants.TaskType.OPEN.toString());
            }
            // Records in the local snapshot which outcome of the status test applies: 0x10 when
            // the status is open, 0x8 otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailStatusEqualsTaskConstantsTaskTypeOPENToString) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.taskDetail.getValue().status.equalsIgnoreCase(TaskConstants.TaskType.OPEN.toString()) ? View.VISIBLE : View.GONE
                viewModelTaskDetailGetValueStatusEqualsTaskConstantsTaskTypeOPENToStringViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailStatusEqualsTaskConstantsTaskTypeOPENToString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs only on a pass where at least one input bit was set, so an empty pass leaves
            // the button untouched.
            this.buttonMarkAsCompleted.setVisibility(viewModelTaskDetailGetValueStatusEqualsTaskConstantsTaskTypeOPENToStringViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
