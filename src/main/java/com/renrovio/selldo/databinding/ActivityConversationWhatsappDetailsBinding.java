/*
 * Exposes the nine views of activity_conversation_whatsapp_details as final fields filled once by
 * the protected constructor: two ImageViews and seven TextViews, including content, status and
 * activity date. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with this layout id. bind works the same way through
 * ViewDataBinding.bind. Callers read the fields only from an instance returned by one of these
 * factories.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of activity_conversation_whatsapp_details, each assigned once in the constructor.
 */
public abstract class ActivityConversationWhatsappDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageWhatsappDirection;

  @NonNull
  public final TextView textActivityDate;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textWhatsappContent;

  @NonNull
  public final TextView textWhatsappStatus;

  /**
   * Views follow the alphabetical order of the fields, not their position in the layout. With
   * seven TextView parameters, a reordered call compiles yet binds the wrong TextView to a field.
   */
  protected ActivityConversationWhatsappDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageClose, ImageView imageWhatsappDirection, TextView textActivityDate, TextView textDirection, TextView textLeadId, TextView textLeadName, TextView textUserName, TextView textWhatsappContent, TextView textWhatsappStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.imageWhatsappDirection = imageWhatsappDirection;
    this.textActivityDate = textActivityDate;
    this.textDirection = textDirection;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textUserName = textUserName;
    this.textWhatsappContent = textWhatsappContent;
    this.textWhatsappStatus = textWhatsappStatus;
  }

  @NonNull
  public static ActivityConversationWhatsappDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated root to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationWhatsappDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationWhatsappDetailsBinding>inflateInternal(inflater, R.layout.activity_conversation_whatsapp_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversationWhatsappDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationWhatsappDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in the
    // view hierarchy.
    return ViewDataBinding.<ActivityConversationWhatsappDetailsBinding>inflateInternal(inflater, R.layout.activity_conversation_whatsapp_details, null, false, component);
  }

  public static ActivityConversationWhatsappDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationWhatsappDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against the activity_conversation_whatsapp_details layout id,
    // so view should be that layout's root.
    return (ActivityConversationWhatsappDetailsBinding)bind(component, view, R.layout.activity_conversation_whatsapp_details);
  }
}
