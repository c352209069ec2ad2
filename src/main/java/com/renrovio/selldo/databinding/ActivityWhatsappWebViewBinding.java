/*
 * Holds the WhatsApp web view screen's views as final fields: the send-reply button, root
 * ConstraintLayout, reply EditText, close image, reply LinearLayout and the WebView. A subclass
 * sets these fields through the protected constructor. The static inflate overloads create the
 * binding from R.layout.activity_whatsapp_web_view, and bind attaches one to a view that already
 * exists. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ActivityWhatsappWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSendReply;

  /**
   * The field is named constraintRootEmailWebView, but it holds the root ConstraintLayout of this
   * WhatsApp layout.
   */
  @NonNull
  public final ConstraintLayout constraintRootEmailWebView;

  @NonNull
  public final EditText edtWhatsappReply;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout llWhatsappReply;

  @NonNull
  public final WebView webWhatsapp;

  protected ActivityWhatsappWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSendReply, ConstraintLayout constraintRootEmailWebView,
      EditText edtWhatsappReply, ImageView imageClose, LinearLayout llWhatsappReply,
      WebView webWhatsapp) {
    // The observed-field count goes to the base class, and the six views are then assigned in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendReply = buttonSendReply;
    this.constraintRootEmailWebView = constraintRootEmailWebView;
    this.edtWhatsappReply = edtWhatsappReply;
    this.imageClose = imageClose;
    this.llWhatsappReply = llWhatsappReply;
    this.webWhatsapp = webWhatsapp;
  }

  @NonNull
  public static ActivityWhatsappWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsappWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root or only sized against it.
    return ViewDataBinding.<ActivityWhatsappWebViewBinding>inflateInternal(inflater, R.layout.activity_whatsapp_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatsappWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsappWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached because the parent is null and attach is false.
    return ViewDataBinding.<ActivityWhatsappWebViewBinding>inflateInternal(inflater, R.layout.activity_whatsapp_web_view, null, false, component);
  }

  public static ActivityWhatsappWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatsappWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing activity_whatsapp_web_view view and casts the base-class binding to this
    // type.
    return (ActivityWhatsappWebViewBinding)bind(component, view, R.layout.activity_whatsapp_web_view);
  }
}
