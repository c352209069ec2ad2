/*
 * Gives typed access to the views of the activity_email_web_view layout: three text views, a
 * divider, a close image and a WebView, plus a ConstraintLayout. Callers get an instance through
 * the static inflate or bind methods. The overloads without a component pass DataBindingUtil's
 * default component to those that take one, which ask ViewDataBinding for the binding by layout id
 * and cast it. Every view field is final and set once in the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ActivityEmailWebViewBinding extends ViewDataBinding {
  /**
   * This ConstraintLayout is not the layout root; the concrete subclass keeps the root
   * CoordinatorLayout in a private field instead.
   */
  @NonNull
  public final ConstraintLayout constraintRootEmailWebView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textEmailBy;

  @NonNull
  public final TextView textEmailDate;

  @NonNull
  public final TextView textEmailSubject;

  @NonNull
  public final WebView webEmail;

  /**
   * The view arguments follow field declaration order, not the slot order the subclass reads them
   * from.
   */
  protected ActivityEmailWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRootEmailWebView, View dividerLine, ImageView imageClose,
      TextView textEmailBy, TextView textEmailDate, TextView textEmailSubject, WebView webEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRootEmailWebView = constraintRootEmailWebView;
    this.dividerLine = dividerLine;
    this.imageClose = imageClose;
    this.textEmailBy = textEmailBy;
    this.textEmailDate = textEmailDate;
    this.textEmailSubject = textEmailSubject;
    this.webEmail = webEmail;
  }

  @NonNull
  public static ActivityEmailWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding by layout resource id through ViewDataBinding; component may be null.
    return ViewDataBinding.<ActivityEmailWebViewBinding>inflateInternal(inflater, R.layout.activity_email_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityEmailWebViewBinding>inflateInternal(inflater, R.layout.activity_email_web_view, null, false, component);
  }

  public static ActivityEmailWebViewBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_email_web_view.
    return (ActivityEmailWebViewBinding)bind(component, view, R.layout.activity_email_web_view);
  }
}
