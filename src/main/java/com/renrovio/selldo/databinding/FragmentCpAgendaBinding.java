/*
 * Holds typed references to the seven views of the fragment_cp_agenda layout and offers static
 * ways to create them. The inflate overloads without a component fill in DataBindingUtil's default
 * component and forward to the overloads that take one, which call inflateInternal with
 * R.layout.fragment_cp_agenda; the bind overloads do the same through ViewDataBinding.bind. The
 * concrete class that inflateInternal or bind produces passes the views in through the protected
 * constructor, so each field is set once and then never changes.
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
 * View references for fragment_cp_agenda.
 */
public abstract class FragmentCpAgendaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cpDateFilter;

  @NonNull
  public final android.widget.TextView followup;

  @NonNull
  public final android.widget.TextView siteVisit;

  @NonNull
  public final android.widget.TextView tasks;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView todayAgendaView;

  @NonNull
  public final android.widget.TextView todayDate;

  @NonNull
  public final android.widget.TextView tvError;

  /**
   * The views come in alphabetical order of field name, and only the component, root and local
   * field count go on to ViewDataBinding, which sizes its table of observed fields from that
   * count.
   */
  protected FragmentCpAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cpDateFilter, android.widget.TextView followup, android.widget.TextView siteVisit, android.widget.TextView tasks, androidx.recyclerview.widget.RecyclerView todayAgendaView, android.widget.TextView todayDate, android.widget.TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpDateFilter = cpDateFilter;
    this.followup = followup;
    this.siteVisit = siteVisit;
    this.tasks = tasks;
    this.todayAgendaView = todayAgendaView;
    this.todayDate = todayDate;
    this.tvError = tvError;
  }

  @NonNull
  public static FragmentCpAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cp_agenda, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCpAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpAgendaBinding>inflateInternal(inflater, R.layout.fragment_cp_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCpAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with no parent and attachToRoot false, as the overload it reaches shows,
    // so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cp_agenda, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCpAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpAgendaBinding>inflateInternal(inflater, R.layout.fragment_cp_agenda, null, false, component);
  }

  public static FragmentCpAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCpAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of ViewDataBinding.bind is cast to this class, so the view must be the
    // root of an inflated fragment_cp_agenda layout.
    return (FragmentCpAgendaBinding)bind(component, view, R.layout.fragment_cp_agenda);
  }
}
