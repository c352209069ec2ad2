/*
 * Binds one task record onto a dashboard list row. setTask stores the task, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the task's title, priority, readable priority,
 * lead id and due-status pair and writes them into four text views. Bit 0x2 (full invalidation)
 * and bit 0x1 both lead into the same single bind pass under mask 0x3. mDirtyFlags is read, set
 * and cleared only under the object's lock, so a setTask during a bind leaves a fresh bit for the
 * next pass.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.model.task.TaskListResponse;

public class ListItemDashboardTaskBindingImpl extends ListItemDashboardTaskBinding  {

    /**
     * No included layouts and no id-only views: every view this binding uses is reached through
     * the tags that mapBindings reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ListItemDashboardTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of binding slots: the root at index 0 plus the four text views at
        // indices 1 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemDashboardTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view, then setRootTag marks the root so a
        // later bind on it finds this binding.
        this.constraintTask.setTag(null);
        this.textTaskPriority.setTag(null);
        this.textTaskStatus.setTag(null);
        this.textTaskTitle.setTag(null);
        this.textTaskType.setTag(null);
        setRootTag(root);
        // Forces one full bind right away, so the row is filled even if setTask is never called;
        // with a null task the texts come out null or empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the only input bit besides 0x1, and the branch
                // bits above them are rebuilt on every pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id setTask passes to notifyPropertyChanged; any other id returns false
        // so the caller knows this binding took no variable.
        if (2 == variableId) {
            setTask((TaskListResponse.TaskDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable TaskListResponse.TaskDetail Task) {
        // The task is stored first and then bit 0x1 is set under the lock, so the next
        // executeBindings sees the new reference.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a setTask arriving mid-bind sets the bit again and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskReadablePriority = null;
        java.lang.String taskTitle = null;
        com.renrovio.selldo.model.task.TaskListResponse.TaskDetail task = mTask;
        java.lang.Integer taskDueStatusSecond = null;
        java.lang.String taskPriority = null;
        kotlin.Pair<java.lang.String,java.lang.Integer> taskDueStatus = null;
        java.lang.Integer taskLeadId = null;
        java.lang.String taskDueStatusFirst = null;
        boolean consolidateTaskPriorityMedium = false;
        int taskPriorityMediumViewGONEViewVISIBLE = 0;
        boolean taskLeadIdNull = false;
        java.lang.String javaLangStringTaskLeadId = null;
        java.lang.String taskTypeJavaLangObjectNull = null;
        int safeUnboxTaskDueStatusSecond = 0;
        int taskDueStatusColor = 0;
        int taskLeadIdNullViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers both a new task (0x1) and a full invalidation (0x2); either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null task leaves all reads at null, so the medium check fails and the lead-id
                // test comes out false.
                if (task != null) {
                    // read task.priority
                    taskPriority = task.getPriority();
                    // read task.dueStatus
                    taskDueStatus = task.getTaskDueStatus();
                    // read task.title
                    taskTitle = task.getTitle();
                    // read task.readablePriority
                    taskReadablePriority = task.getReadablePriority();
                    // read task.leadId
                    taskLeadId = task.getLeadId();
                }


                // read com.renrovio.selldo.constants.TaskConstants.TaskPriority.MEDIUM.toString().equalsIgnoreCase(task.priority)
                consolidateTaskPriorityMedium = com.renrovio.selldo.constants.TaskConstants.TaskPriority.MEDIUM.toString().equalsIgnoreCase(taskPriority);
                // read (taskLeadId) != (null)
                taskLeadIdNull = (taskLeadId) != (null);
            // 0x80 and 0x40 record the outcome of the medium check; this method reads no later
            // branch on them.
            if((dirtyFlags & 0x3L) != 0) {
                if(consolidateTaskPriorityMedium) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x28 sets bit 0x8, which gates building the "#" label below; 0x14 leaves it clear.
            // Example: lead id 42 gives 0x28 and "#42", while a null lead id gives 0x14 and no
            // string.
            if((dirtyFlags & 0x3L) != 0) {
                if(taskLeadIdNull) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // The due-status pair holds the label text first and a color resource id second; a
                // null pair leaves both null.
                if (taskDueStatus != null) {
                    // read task.dueStatus.second
                    taskDueStatusSecond = taskDueStatus.getSecond();
                    // read task.dueStatus.first
                    taskDueStatusFirst = taskDueStatus.getFirst();
                }



                // read task.dueStatus.second, or 0 when missing
                safeUnboxTaskDueStatusSecond = androidx.databinding.ViewDataBinding.safeUnbox(taskDueStatusSecond);
            // read taskPriority.MEDIUM.toString().equalsIgnoreCase(task.priority) ? View.GONE : View.VISIBLE
            taskPriorityMediumViewGONEViewVISIBLE = ((consolidateTaskPriorityMedium) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (taskLeadId) != (null) ? View.VISIBLE : View.GONE
            taskLeadIdNullViewGONEViewVISIBLE = ((taskLeadIdNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ContextCompat.getColor(getRoot().getContext(), task.dueStatus.second)
                if (safeUnboxTaskDueStatusSecond != 0) {
                    // safeUnbox turns a null id into 0, and getColor runs only for a non-zero id;
                    // otherwise the color stays 0, the ARGB value for fully transparent.
                    taskDueStatusColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), safeUnboxTaskDueStatusSecond);
                }
        }
        // Built only when a lead id exists, so a null lead id never yields the text "#null".
        if ((dirtyFlags & 0x8L) != 0) {
            // read ("#"+task.leadId)
            javaLangStringTaskLeadId = ("#"+taskLeadId);
        }
        // Example: lead id 42 gives "#42", and a null lead id gives "".
        if ((dirtyFlags & 0x3L) != 0) {
            // read (task.leadId) != (null) ? ("#"+task.leadId) : ("")
            taskTypeJavaLangObjectNull = ((taskLeadIdNull) ? (javaLangStringTaskLeadId) : (""));
        }
        // All view writes happen together and only when mask 0x3 matched, so a pass with only
        // higher bits set touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTaskPriority, taskReadablePriority);
            // A priority that equals MEDIUM, ignoring case, hides the priority label; any other
            // value, including null, shows it.
            this.textTaskPriority.setVisibility(taskPriorityMediumViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTaskStatus, taskDueStatusFirst);
            this.textTaskStatus.setTextColor(taskDueStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTaskTitle, taskTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTaskType, taskTypeJavaLangObjectNull);
            // The type label is shown only when a lead id exists, so the empty-string case is also
            // hidden.
            this.textTaskType.setVisibility(taskLeadIdNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
