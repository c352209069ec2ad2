/*
 * Declares the public view fields and factory methods for the stage-3 unit layout, whose views
 * include two progress bars, two RecyclerViews and three EditText inputs. Callers get an instance
 * from inflate, which builds fragment_add_project_unit_stage_3 through ViewDataBinding, or from
 * bind, which wraps a view already inflated from that layout. The concrete binding returned then
 * fills every field once through the protected constructor, and because the fields are final they
 * never change afterwards.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class FragmentAddProjectUnitStage3Binding extends ViewDataBinding {
  @NonNull
  public final TextView addUrl;

  @NonNull
  public final ProgressBar imageUploadProgress;

  @NonNull
  public final TextView pdfFilePicker;

  @NonNull
  public final ProgressBar pdfUploadProgress;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final TextView uploadImage;

  @NonNull
  public final LinearLayout uploadImageLayout;

  @NonNull
  public final LinearLayout uploadPdfLayout;

  @NonNull
  public final RecyclerView uploadedImages;

  @NonNull
  public final RecyclerView uploadedPdf;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the same holds for
   * view33 and view5.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view33;

  @NonNull
  public final View view5;

  @NonNull
  public final EditText youtubeUrl1;

  @NonNull
  public final EditText youtubeUrl2;

  @NonNull
  public final EditText youtubeUrl3;

  /**
   * Subclasses pass the views by position, so the arguments must follow this order. Swapping two
   * arguments of the same type, such as the three EditText inputs, still compiles but binds the
   * wrong view to each field.
   */
  protected FragmentAddProjectUnitStage3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addUrl, ProgressBar imageUploadProgress,
      TextView pdfFilePicker, ProgressBar pdfUploadProgress, TextView propertyName,
      TextView uploadImage, LinearLayout uploadImageLayout, LinearLayout uploadPdfLayout,
      RecyclerView uploadedImages, RecyclerView uploadedPdf, View view3, View view33, View view5,
      EditText youtubeUrl1, EditText youtubeUrl2, EditText youtubeUrl3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUrl = addUrl;
    this.imageUploadProgress = imageUploadProgress;
    this.pdfFilePicker = pdfFilePicker;
    this.pdfUploadProgress = pdfUploadProgress;
    this.propertyName = propertyName;
    this.uploadImage = uploadImage;
    this.uploadImageLayout = uploadImageLayout;
    this.uploadPdfLayout = uploadPdfLayout;
    this.uploadedImages = uploadedImages;
    this.uploadedPdf = uploadedPdf;
    this.view3 = view3;
    this.view33 = view33;
    this.view5 = view5;
    this.youtubeUrl1 = youtubeUrl1;
    this.youtubeUrl2 = youtubeUrl2;
    this.youtubeUrl3 = youtubeUrl3;
  }

  @NonNull
  public static FragmentAddProjectUnitStage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only supplies layout
    // parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProjectUnitStage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProjectUnitStage3Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProjectUnitStage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the XML root are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProjectUnitStage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProjectUnitStage3Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_3, null, false, component);
  }

  public static FragmentAddProjectUnitStage3Binding bind(@NonNull View view) {
    // Wraps a view already inflated from the stage-3 layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProjectUnitStage3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddProjectUnitStage3Binding)bind(component, view, R.layout.fragment_add_project_unit_stage_3);
  }
}
