/*
 * Holds typed references to the close image and the web view of web_view_fragment, and offers the
 * static inflate and bind entry points for that layout. Overloads without a component argument
 * delegate with DataBindingUtil.getDefaultComponent(). The other overloads pass the
 * web_view_fragment layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * protected constructor sets the two final fields once.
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
 * View references for web_view_fragment.
 */
public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes no objects.
   */
  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.webView = webView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.web_view_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.web_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.web_view_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the layout detached, so attaching the root view is left to
    // the caller.
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.web_view_fragment, null, false, component);
  }

  public static WebViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must be the root of a web_view_fragment
    // layout.
    return (WebViewFragmentBinding)bind(component, view, R.layout.web_view_fragment);
  }
}
