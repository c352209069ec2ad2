/*
 * Gives typed access to the views of the activity_compose_email layout, plus static factories that
 * create that access. Callers either inflate the layout through an inflate overload, which goes
 * through ViewDataBinding.inflateInternal with R.layout.activity_compose_email, or wrap an already
 * inflated root with bind. Both routes return an instance of a concrete subclass, since this class
 * is abstract. The constructor stores each view once in a final field, so the references stay
 * fixed for the life of the binding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds 33 view fields, all marked NonNull and all final.
 */
public abstract class ActivityComposeEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarComposeEmail;

  @NonNull
  public final Button buttonSendEmail;

  /**
   * divider1 to divider3 are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
   * toggling this one field shows or hides that whole set together.
   */
  @NonNull
  public final Group groupCcBcc;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageUpdate;

  /**
   * Every input field is a TextInputEditText paired by name with a TextInputLayout field, for
   * example inputBcc with textInputBcc. The exception is inputBody, which has no such partner.
   */
  @NonNull
  public final TextInputEditText inputBcc;

  @NonNull
  public final TextInputEditText inputBody;

  @NonNull
  public final TextInputEditText inputCc;

  @NonNull
  public final TextInputEditText inputEmailType;

  @NonNull
  public final TextInputEditText inputProduct;

  @NonNull
  public final TextInputEditText inputSubject;

  @NonNull
  public final TextInputEditText inputTemplate;

  @NonNull
  public final TextInputEditText inputTo;

  @NonNull
  public final LinearLayout layoutWebBorder;

  /**
   * A RecyclerView shows no items until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView listAttachment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRootEmail;

  @NonNull
  public final TextInputLayout textInputBcc;

  @NonNull
  public final TextInputLayout textInputCc;

  @NonNull
  public final TextInputLayout textInputEmailType;

  @NonNull
  public final TextInputLayout textInputProduct;

  @NonNull
  public final TextInputLayout textInputSubject;

  @NonNull
  public final TextInputLayout textInputTemplate;

  @NonNull
  public final TextInputLayout textInputTo;

  @NonNull
  public final TextView textTitleAttachment;

  @NonNull
  public final TextView textTitleBody;

  @NonNull
  public final TextView textTitleComposeEmail;

  @NonNull
  public final TextView textTitlePreview;

  /**
   * Unlike the other fields, this WebView renders web content loaded into it rather than plain
   * text.
   */
  @NonNull
  public final WebView webTemplate;

  /**
   * Each view argument is stored in the same-named field, so a subclass must pass views in this
   * exact order. _localFieldCount tells ViewDataBinding how many observable local fields to track.
   */
  protected ActivityComposeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarComposeEmail, Button buttonSendEmail, View divider1, View divider2,
      View divider3, Group groupCcBcc, ImageView imageAdd, ImageView imageClose,
      ImageView imageUpdate, TextInputEditText inputBcc, TextInputEditText inputBody,
      TextInputEditText inputCc, TextInputEditText inputEmailType, TextInputEditText inputProduct,
      TextInputEditText inputSubject, TextInputEditText inputTemplate, TextInputEditText inputTo,
      LinearLayout layoutWebBorder, RecyclerView listAttachment, ProgressBar progressBar,
      ScrollView scrollRootEmail, TextInputLayout textInputBcc, TextInputLayout textInputCc,
      TextInputLayout textInputEmailType, TextInputLayout textInputProduct,
      TextInputLayout textInputSubject, TextInputLayout textInputTemplate, TextInputLayout textInputTo,
      TextView textTitleAttachment, TextView textTitleBody, TextView textTitleComposeEmail,
      TextView textTitlePreview, WebView webTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarComposeEmail = appBarComposeEmail;
    this.buttonSendEmail = buttonSendEmail;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupCcBcc = groupCcBcc;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.imageUpdate = imageUpdate;
    this.inputBcc = inputBcc;
    this.inputBody = inputBody;
    this.inputCc = inputCc;
    this.inputEmailType = inputEmailType;
    this.inputProduct = inputProduct;
    this.inputSubject = inputSubject;
    this.inputTemplate = inputTemplate;
    this.inputTo = inputTo;
    this.layoutWebBorder = layoutWebBorder;
    this.listAttachment = listAttachment;
    this.progressBar = progressBar;
    this.scrollRootEmail = scrollRootEmail;
    this.textInputBcc = textInputBcc;
    this.textInputCc = textInputCc;
    this.textInputEmailType = textInputEmailType;
    this.textInputProduct = textInputProduct;
    this.textInputSubject = textInputSubject;
    this.textInputTemplate = textInputTemplate;
    this.textInputTo = textInputTo;
    this.textTitleAttachment = textTitleAttachment;
    this.textTitleBody = textTitleBody;
    this.textTitleComposeEmail = textTitleComposeEmail;
    this.textTitlePreview = textTitlePreview;
    this.webTemplate = webTemplate;
  }

  @NonNull
  public static ActivityComposeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one has been set.
    // When attachToRoot is true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComposeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and the type argument must agree, or the returned binding is of the wrong
    // type.
    return ViewDataBinding.<ActivityComposeEmailBinding>inflateInternal(inflater, R.layout.activity_compose_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComposeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no parent layout parameters
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComposeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit null and false mean nothing is attached here, whatever component is passed.
    return ViewDataBinding.<ActivityComposeEmailBinding>inflateInternal(inflater, R.layout.activity_compose_email, null, false, component);
  }

  public static ActivityComposeEmailBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_compose_email layout; nothing is
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComposeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (ActivityComposeEmailBinding)bind(component, view, R.layout.activity_compose_email);
  }
}
