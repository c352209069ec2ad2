/*
 * Holds typed references to the 21 views of layout activity_add_task and offers static factories
 * to inflate that layout or bind to an already inflated root. Each no-component overload fetches
 * the default component from DataBindingUtil and passes it to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_add_task. All
 * fields are final, are set once by the protected constructor, and hold view references only; no
 * text or selection state is kept here. A caller reads or writes a field through the view objects
 * themselves.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * View references for activity_add_task.
 */
public abstract class ActivityAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonSave;

  @NonNull
  public final android.widget.ImageView imageClose;

  /**
   * Five of the eight input fields (inputAssignee, inputAttachment, inputAttachmentFolder,
   * inputPriority and inputStatus) are AutoCompleteTextView. The other three (inputDueDate,
   * inputTaskDescription and inputTaskTitle) are TextInputEditText. Code that treats all inputs
   * alike must use a shared supertype.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView inputAssignee;

  @NonNull
  public final android.widget.AutoCompleteTextView inputAttachment;

  @NonNull
  public final android.widget.AutoCompleteTextView inputAttachmentFolder;

  /**
   * This TextInputEditText field is typed differently from its AutoCompleteTextView neighbours, so
   * code that casts inputs to one type must check this one separately.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputDueDate;

  @NonNull
  public final android.widget.AutoCompleteTextView inputPriority;

  @NonNull
  public final android.widget.AutoCompleteTextView inputStatus;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputTaskDescription;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputTaskTitle;

  /**
   * Unlike the other fields, this one is typed as a ConstraintLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootAddTask;

  @NonNull
  public final android.widget.TextView textAttachments;

  /**
   * Each of the eight textInput fields is a TextInputLayout whose name suffix matches one input
   * field, for example textInputDueDate and inputDueDate. Keeping that pairing is how the two can
   * be found together.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputAssignee;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputAttachment;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputAttachmentFolder;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputDueDate;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputPriority;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputStatus;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputTaskDescription;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputTaskTitle;

  /**
   * textTitleAddTask and textAttachments are the two plain TextView fields.
   */
  @NonNull
  public final android.widget.TextView textTitleAddTask;

  /**
   * The 21 views arrive in the alphabetical order of the field names. Many share a type: five
   * AutoCompleteTextViews, three TextInputEditTexts, eight TextInputLayouts and two TextViews. A
   * swap inside a group compiles but assigns the wrong view.
   */
  protected ActivityAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonSave, android.widget.ImageView imageClose, android.widget.AutoCompleteTextView inputAssignee, android.widget.AutoCompleteTextView inputAttachment, android.widget.AutoCompleteTextView inputAttachmentFolder, com.google.android.material.textfield.TextInputEditText inputDueDate, android.widget.AutoCompleteTextView inputPriority, android.widget.AutoCompleteTextView inputStatus, com.google.android.material.textfield.TextInputEditText inputTaskDescription, com.google.android.material.textfield.TextInputEditText inputTaskTitle, androidx.constraintlayout.widget.ConstraintLayout rootAddTask, android.widget.TextView textAttachments, com.google.android.material.textfield.TextInputLayout textInputAssignee, com.google.android.material.textfield.TextInputLayout textInputAttachment, com.google.android.material.textfield.TextInputLayout textInputAttachmentFolder, com.google.android.material.textfield.TextInputLayout textInputDueDate, com.google.android.material.textfield.TextInputLayout textInputPriority, com.google.android.material.textfield.TextInputLayout textInputStatus, com.google.android.material.textfield.TextInputLayout textInputTaskDescription, com.google.android.material.textfield.TextInputLayout textInputTaskTitle, android.widget.TextView textTitleAddTask) {
    // _localFieldCount tells the base class how many observable fields to watch. It is fixed here,
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.imageClose = imageClose;
    this.inputAssignee = inputAssignee;
    this.inputAttachment = inputAttachment;
    this.inputAttachmentFolder = inputAttachmentFolder;
    this.inputDueDate = inputDueDate;
    this.inputPriority = inputPriority;
    this.inputStatus = inputStatus;
    this.inputTaskDescription = inputTaskDescription;
    this.inputTaskTitle = inputTaskTitle;
    this.rootAddTask = rootAddTask;
    this.textAttachments = textAttachments;
    this.textInputAssignee = textInputAssignee;
    this.textInputAttachment = textInputAttachment;
    this.textInputAttachmentFolder = textInputAttachmentFolder;
    this.textInputDueDate = textInputDueDate;
    this.textInputPriority = textInputPriority;
    this.textInputStatus = textInputStatus;
    this.textInputTaskDescription = textInputTaskDescription;
    this.textInputTaskTitle = textInputTaskTitle;
    this.textTitleAddTask = textTitleAddTask;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up on each call and then handed to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_task, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_task. With attachToRoot true the new view is added to root;
    // with false, root only lends layout parameters, and a null root lends none. The explicit type
    // argument types the result as this binding.
    return ViewDataBinding.<ActivityAddTaskBinding>inflateInternal(inflater, R.layout.activity_add_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_task, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ActivityAddTaskBinding>inflateInternal(inflater, R.layout.activity_add_task, null, false, component);
  }

  public static ActivityAddTaskBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_task layout, because the layout id is
    // fixed in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for R.layout.activity_add_task, and the cast narrows
    // it to this type.
    return (ActivityAddTaskBinding)bind(component, view, R.layout.activity_add_task);
  }
}
