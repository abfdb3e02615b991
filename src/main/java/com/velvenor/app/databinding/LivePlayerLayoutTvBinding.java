/*
 * Abstract binding for live_player_layout_tv that exposes its views as public final fields: a
 * player view, category and channel RecyclerViews, a progress bar, the channel info and programme
 * panels, and a channel-number panel with its own name and number TextViews. It declares no
 * bindable variables, so callers read and write the views directly. Instances come from the static
 * inflate and bind methods, which all resolve to the live_player_layout_tv resource.
 */
package com.velvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenor.app.R;

/**
 * Shares no common binding supertype with the phone layout beyond ViewDataBinding, so code that
 * serves both layouts has to handle each binding class separately.
 */
public abstract class LivePlayerLayoutTvBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelInfoLayout;

  @NonNull
  public final ImageView channelInfoLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelNum;

  /**
   * This field, together with tvChannelName and tvChannelNumber, exists only in the TV layout and
   * has no counterpart in the phone binding.
   */
  @NonNull
  public final LinearLayout channelNumberLayout;

  /**
   * The layout's root container, which the root view passed to the constructor refers to.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayout epglayout;

  @NonNull
  public final TextView infoNextTime;

  @NonNull
  public final TextView infoNextTitle;

  @NonNull
  public final TextView infoNowTitle;

  /**
   * Both lists come without adapters, so nothing appears until the caller sets them up.
   */
  @NonNull
  public final RecyclerView liveCategoriesRV;

  @NonNull
  public final RecyclerView liveChannelsRV;

  /**
   * The binding holds this view only; creating a player and attaching it is left to the caller.
   */
  @NonNull
  public final PlayerView liveVideoView;

  @NonNull
  public final ConstraintLayout moreInfoLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout submenuLayout;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelNumber;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * Views must be passed in exactly this order, since many share a type and a mismatch would
   * compile yet assign the wrong view to a field.
   */
  protected LivePlayerLayoutTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout channelInfoLayout, ImageView channelInfoLogo, TextView channelName,
      TextView channelNum, LinearLayout channelNumberLayout, ConstraintLayout contentLayout,
      TextView currentTime, LinearLayout epglayout, TextView infoNextTime, TextView infoNextTitle,
      TextView infoNowTitle, RecyclerView liveCategoriesRV, RecyclerView liveChannelsRV,
      PlayerView liveVideoView, ConstraintLayout moreInfoLayout, ProgressBar progress,
      LinearLayout secondLayout, LinearLayout submenuLayout, TextView tvChannelName,
      TextView tvChannelNumber, TextView tvGroupName, TextView tvVideoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelInfoLayout = channelInfoLayout;
    this.channelInfoLogo = channelInfoLogo;
    this.channelName = channelName;
    this.channelNum = channelNum;
    this.channelNumberLayout = channelNumberLayout;
    this.contentLayout = contentLayout;
    this.currentTime = currentTime;
    this.epglayout = epglayout;
    this.infoNextTime = infoNextTime;
    this.infoNextTitle = infoNextTitle;
    this.infoNowTitle = infoNowTitle;
    this.liveCategoriesRV = liveCategoriesRV;
    this.liveChannelsRV = liveChannelsRV;
    this.liveVideoView = liveVideoView;
    this.moreInfoLayout = moreInfoLayout;
    this.progress = progress;
    this.secondLayout = secondLayout;
    this.submenuLayout = submenuLayout;
    this.tvChannelName = tvChannelName;
    this.tvChannelNumber = tvChannelNumber;
    this.tvGroupName = tvGroupName;
    this.tvVideoSize = tvVideoSize;
  }

  /**
   * Uses the library's default component and the fixed TV layout resource; attachToRoot controls
   * whether the new view joins root.
   */
  @NonNull
  public static LivePlayerLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePlayerLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding tied to the new root view.
    return ViewDataBinding.<LivePlayerLayoutTvBinding>inflateInternal(inflater, R.layout.live_player_layout_tv, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is neither attached nor given parent layout params.
   */
  @NonNull
  public static LivePlayerLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePlayerLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivePlayerLayoutTvBinding>inflateInternal(inflater, R.layout.live_player_layout_tv, null, false, component);
  }

  /**
   * Binds to a view already inflated from live_player_layout_tv instead of inflating a new one.
   */
  public static LivePlayerLayoutTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayerLayoutTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is live_player_layout_tv.
    return (LivePlayerLayoutTvBinding)bind(component, view, R.layout.live_player_layout_tv);
  }
}
