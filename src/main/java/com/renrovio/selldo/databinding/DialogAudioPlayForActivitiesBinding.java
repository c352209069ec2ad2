/*
 * Holds final references to three views of the audio playback dialog layout, two ImageViews and a
 * media3 PlayerView, and offers static ways to inflate that layout or bind to a view already
 * inflated from it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated counterpart. That counterpart
 * names R.layout.dialog_audio_play_for_activities.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.renrovio.selldo.R;

public abstract class DialogAudioPlayForActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownloadAudio;

  @NonNull
  public final PlayerView playerView;

  /**
   * Views are taken by position after the component, root and local field count. ivClose and
   * ivDownloadAudio share the ImageView type, so swapping them still compiles but wires each field
   * to the other view.
   */
  protected DialogAudioPlayForActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivDownloadAudio, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDownloadAudio = ivDownloadAudio;
    this.playerView = playerView;
  }

  @NonNull
  public static DialogAudioPlayForActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAudioPlayForActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioPlayForActivitiesBinding>inflateInternal(inflater, R.layout.dialog_audio_play_for_activities, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioPlayForActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAudioPlayForActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<DialogAudioPlayForActivitiesBinding>inflateInternal(inflater, R.layout.dialog_audio_play_for_activities, null, false, component);
  }

  public static DialogAudioPlayForActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioPlayForActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding made for this layout id is of this type; otherwise it throws
    // ClassCastException.
    return (DialogAudioPlayForActivitiesBinding)bind(component, view, R.layout.dialog_audio_play_for_activities);
  }
}
