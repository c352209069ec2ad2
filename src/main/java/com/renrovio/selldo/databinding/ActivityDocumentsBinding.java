/*
 * Exposes the views of the activity_documents layout as typed final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_documents, and the
 * library hands back the concrete subclass it maps to that layout. The constructor only copies the
 * views it is given. The overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * so a caller normally needs only an inflater or a view.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of activity_documents, each assigned once in the constructor.
 */
public abstract class ActivityDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageUploadDoc;

  @NonNull
  public final RecyclerView listDocument;

  @NonNull
  public final LinearLayout rootDocuments;

  @NonNull
  public final ShimmerFrameLayout shimmerListDocument;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshListDocument;

  /**
   * A binding object for the included empty-list placeholder layout rather than a plain view, so
   * its own views are reached through it.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  /**
   * Called by the concrete subclass with views it has already located and cast; _localFieldCount
   * tells the base class how many observable local fields to watch, and here that is the
   * placeholder binding.
   */
  protected ActivityDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, ImageView imageUploadDoc, RecyclerView listDocument, LinearLayout rootDocuments, ShimmerFrameLayout shimmerListDocument, SwipeRefreshLayout swipeRefreshListDocument, PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.imageUploadDoc = imageUploadDoc;
    this.listDocument = listDocument;
    this.rootDocuments = rootDocuments;
    this.shimmerListDocument = shimmerListDocument;
    this.swipeRefreshListDocument = swipeRefreshListDocument;
    this.viewListEmpty = viewListEmpty;
  }

  /**
   * Uses root only for layout parameters unless attachToRoot is true; with false, the caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component passed straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so no parent layout parameters apply until the root is
   * added somewhere.
   */
  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, null, false, component);
  }

  /**
   * Wraps the root view of an activity_documents layout that already exists, instead of creating
   * new views.
   */
  public static ActivityDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDocumentsBinding)bind(component, view, R.layout.activity_documents);
  }
}
