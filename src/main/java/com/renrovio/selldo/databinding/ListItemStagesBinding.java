/*
 * Inflates or binds the stages row layout and keeps six of its views as final fields: a guideline,
 * an edit image, a radio button, the root ConstraintLayout and two text views. Overloads without a
 * component argument forward DataBindingUtil's default component. Overloads that take one pass
 * R.layout.list_item_stages to ViewDataBinding, which creates the concrete binding. Each field is
 * set once, after the superclass constructor has run.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemStagesBinding extends ViewDataBinding {
  /**
   * Invisible ConstraintLayout anchor; it affects where other views sit but draws nothing.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView imageEditStage;

  @NonNull
  public final RadioButton radioSelectStage;

  /**
   * ListItemStagesBindingImpl fills this from slot 0 of its bindings array, the slot that
   * mapBindings gives the root. So this field is the row's root view, not a nested child.
   */
  @NonNull
  public final ConstraintLayout rootStage;

  @NonNull
  public final TextView textStageName;

  @NonNull
  public final TextView textStageStatusReason;

  /**
   * Parameters follow alphabetical field order. ListItemStagesBindingImpl supplies them by
   * bindings-array index, so any change in order must also change those indexes.
   */
  protected ListItemStagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineVertical, ImageView imageEditStage, RadioButton radioSelectStage,
      ConstraintLayout rootStage, TextView textStageName, TextView textStageStatusReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVertical = guidelineVertical;
    this.imageEditStage = imageEditStage;
    this.radioSelectStage = radioSelectStage;
    this.rootStage = rootStage;
    this.textStageName = textStageName;
    this.textStageStatusReason = textStageStatusReason;
  }

  @NonNull
  public static ListItemStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so behaviour matches the deprecated overload called without
    // an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_stages, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives only layout parameters; the caller attaches the row
    // itself.
    return ViewDataBinding.<ListItemStagesBinding>inflateInternal(inflater, R.layout.list_item_stages, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_stages, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets container layout parameters only once it is added to a
    // parent.
    return ViewDataBinding.<ListItemStagesBinding>inflateInternal(inflater, R.layout.list_item_stages, null, false, component);
  }

  public static ListItemStagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemStagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_item_stages; the layout id here decides which binding type
    // is built, and the cast depends on it.
    return (ListItemStagesBinding)bind(component, view, R.layout.list_item_stages);
  }
}
