/*
 * Abstract binding for the live_player_layout_phone layout that only exposes views: a player view,
 * two RecyclerViews, a progress bar, and the layouts and TextViews of the channel info and
 * programme panels. It declares no bindable variables. A caller gets an instance from inflate or
 * bind and then fills or configures the views directly through the public fields.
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
 * Every field is final and set once in the constructor, so an instance belongs to exactly one
 * inflated view tree.
 */
public abstract class LivePlayerLayoutPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelInfoLayout;

  @NonNull
  public final ImageView channelInfoLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelNum;

  /**
   * The implementation fills this from slot 0, which is the layout's root view.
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
   * The categories and channels lists get no adapter or layout manager here, so the caller has to
   * set them before either list shows content.
   */
  @NonNull
  public final RecyclerView liveCategoriesRV;

  @NonNull
  public final RecyclerView liveChannelsRV;

  /**
   * The binding neither creates nor attaches a player to this view.
   */
  @NonNull
  public final PlayerView liveVideoView;

  @NonNull
  public final ConstraintLayout moreInfoLayout;

  /**
   * The binding only holds a reference to the progress bar; its visibility is left to the caller.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout submenuLayout;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * The parameter order must match the slots the subclass reads from its bindings array: two views
   * of the same type swapped would still compile but be wired to the wrong fields.
   */
  protected LivePlayerLayoutPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout channelInfoLayout, ImageView channelInfoLogo,
      TextView channelName, TextView channelNum, ConstraintLayout contentLayout, TextView currentTime,
      LinearLayout epglayout, TextView infoNextTime, TextView infoNextTitle, TextView infoNowTitle,
      RecyclerView liveCategoriesRV, RecyclerView liveChannelsRV, PlayerView liveVideoView,
      ConstraintLayout moreInfoLayout, ProgressBar progress, LinearLayout secondLayout,
      LinearLayout submenuLayout, TextView tvGroupName, TextView tvVideoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelInfoLayout = channelInfoLayout;
    this.channelInfoLogo = channelInfoLogo;
    this.channelName = channelName;
    this.channelNum = channelNum;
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
    this.tvGroupName = tvGroupName;
    this.tvVideoSize = tvVideoSize;
  }

  /**
   * Inflates into the given parent using the default component; attachToRoot decides whether the
   * new view is added to it.
   */
  @NonNull
  public static LivePlayerLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePlayerLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding for the new root
    // view.
    return ViewDataBinding.<LivePlayerLayoutPhoneBinding>inflateInternal(inflater, R.layout.live_player_layout_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so parent layout params are not applied.
   */
  @NonNull
  public static LivePlayerLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePlayerLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivePlayerLayoutPhoneBinding>inflateInternal(inflater, R.layout.live_player_layout_phone, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of live_player_layout_phone.
   */
  public static LivePlayerLayoutPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayerLayoutPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivePlayerLayoutPhoneBinding)bind(component, view, R.layout.live_player_layout_phone);
  }
}
