/*
 * Declares typed, final references to five views of the fragment_scan_qr_code layout, plus the
 * static ways to get a binding for it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those call
 * inflateInternal with the layout id, or, for a view already inflated, the base bind lookup, and
 * cast the result to this type.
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
 * View references for fragment_scan_qr_code.
 */
public abstract class FragmentScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.camera.view.PreviewView cameraPreview;

  @NonNull
  public final android.widget.ImageView imageFlashControl;

  @NonNull
  public final com.renrovio.selldo.utils.scanner.ViewFinderOverlay overlay;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootScanQrCode;

  @NonNull
  public final android.widget.TextView textScanCode;

  /**
   * Called by the concrete subclass with views it has already located. Each field is set once here
   * and never reassigned.
   */
  protected FragmentScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.camera.view.PreviewView cameraPreview, android.widget.ImageView imageFlashControl, com.renrovio.selldo.utils.scanner.ViewFinderOverlay overlay, androidx.constraintlayout.widget.ConstraintLayout rootScanQrCode, android.widget.TextView textScanCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.imageFlashControl = imageFlashControl;
    this.overlay = overlay;
    this.rootScanQrCode = rootScanQrCode;
    this.textScanCode = textScanCode;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_qr_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_scan_qr_code, adds it to root only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_qr_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached, and the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, null, false, component);
  }

  public static FragmentScanQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_scan_qr_code layout.
    return (FragmentScanQrCodeBinding)bind(component, view, R.layout.fragment_scan_qr_code);
  }
}
