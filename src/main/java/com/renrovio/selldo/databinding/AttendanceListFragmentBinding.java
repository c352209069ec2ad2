/*
 * Holds typed references to the views of attendance_list_fragment, including the nested binding of
 * an included placeholder layout, and offers static inflate and bind entry points. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * ones that take a component. Those pass the fixed layout id to ViewDataBinding's inflateInternal
 * or bind. Because the class is abstract and its constructor protected, instances come only from a
 * subclass. That constructor forwards the component, root and local field count to ViewDataBinding
 * and then stores each view.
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
 * View references for attendance_list_fragment.
 */
public abstract class AttendanceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton buttonBackToTop;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRootAttendance;

  @NonNull
  public final android.widget.ImageView imageDrawer;

  /**
   * Declared as an appcompat SearchView, so callers use the SearchView API on it.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView imageFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listAttendance;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListAttendance;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshListAttendance;

  @NonNull
  public final android.widget.TextView textTitleTask;

  @NonNull
  public final android.widget.TextView textTitleTaskCount;

  /**
   * Not a view but the binding of the included placeholder_empty_list layout. Its own views are
   * reached through it, and the subclass treats it as a contained binding.
   */
  @NonNull
  public final com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty;

  /**
   * Parameters come in field declaration order. The subclass maps them from its slot array in that
   * order, so changing the order here means changing it there too.
   */
  protected AttendanceListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton buttonBackToTop, androidx.constraintlayout.widget.ConstraintLayout constraintRootAttendance, android.widget.ImageView imageDrawer, androidx.appcompat.widget.SearchView imageFilter, androidx.recyclerview.widget.RecyclerView listAttendance, com.facebook.shimmer.ShimmerFrameLayout shimmerListAttendance, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshListAttendance, android.widget.TextView textTitleTask, android.widget.TextView textTitleTaskCount, com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToTop = buttonBackToTop;
    this.constraintRootAttendance = constraintRootAttendance;
    this.imageDrawer = imageDrawer;
    this.imageFilter = imageFilter;
    this.listAttendance = listAttendance;
    this.shimmerListAttendance = shimmerListAttendance;
    this.swipeRefreshListAttendance = swipeRefreshListAttendance;
    this.textTitleTask = textTitleTask;
    this.textTitleTaskCount = textTitleTaskCount;
    this.viewListEmpty = viewListEmpty;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params. With attachToRoot true,
   * the inflated view is also added to root.
   */
  @NonNull
  public static AttendanceListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.attendance_list_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AttendanceListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendanceListFragmentBinding>inflateInternal(inflater, R.layout.attendance_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so layout params come only from whatever
   * container the view is later added to.
   */
  @NonNull
  public static AttendanceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.attendance_list_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AttendanceListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttendanceListFragmentBinding>inflateInternal(inflater, R.layout.attendance_list_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout. The cast in the component overload throws
   * ClassCastException if the view's binding has another class.
   */
  public static AttendanceListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AttendanceListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendanceListFragmentBinding)bind(component, view, R.layout.attendance_list_fragment);
  }
}
