/*
 * Binds the views of a LivePlayerActivity layout to fields of that activity in the Butter Knife
 * style and routes clicks on fourteen views to its handler methods. The constructor looks up each
 * id under a root view. Optional lookups leave a field null when the id is absent, while required
 * lookups throw. Each clickable view is kept in a private field of this class so that unbind can
 * later detach its listener. unbind may run only once: it clears every field it set on the
 * activity and every stored listener view, and a second call throws.
 */
package com.velvenor.app.ui.live;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenor.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity and the clickable views from construction until unbind. Once unbind has run,
 * target is null, and that is what makes a second unbind throw.
 */
public final class LivePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value marks the bindings
   * as already released.
   */
  private LivePlayerActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can call
   * setOnClickListener(null) on it. Five of them (newBarBtn and the four direction buttons) are
   * not stored on the activity at all.
   */
  private View audioBtnView;

  private View subtitleBtnView;

  private View screenFitBtnView;

  private View tvReplayBtnView;

  private View settingsBtnView;

  private View favoriteBtnView;

  private View settingBtnView;

  private View moviesBtnView;

  private View lastWatchBtnView;

  private View newBarBtnView;

  private View upBtnView;

  private View rightBtnView;

  private View bottomBtnView;

  private View leftBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below find nothing and throw.
   */
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The local view is reused for each required, clickable binding. Every anonymous listener
   * captures the final target, so these views keep the activity reachable until unbind detaches
   * them.
   */
  public LivePlayerActivity_ViewBinding(final LivePlayerActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is missing from the layout, so any of these fields
    // may be null and activity code that touches them must allow for that. A view that is present
    // but of a different type makes the cast fail with an exception.
    target.playerView = Utils.findOptionalViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    target.smallPlayerCard = Utils.findOptionalViewAsType(source, R.id.playerCard, "field 'smallPlayerCard'", CardView.class);
    target.playerViewSmall = Utils.findOptionalViewAsType(source, R.id.video_view_small, "field 'playerViewSmall'", PlayerView.class);
    target.zalPlayerLoadingView = Utils.findOptionalViewAsType(source, R.id.zalPlayerLoadingView, "field 'zalPlayerLoadingView'", FrameLayout.class);
    target.webView1 = Utils.findOptionalViewAsType(source, R.id.web_view1, "field 'webView1'", WebView.class);
    target.streamLoadingView = Utils.findOptionalViewAsType(source, R.id.streamLoadingView, "field 'streamLoadingView'", LottieAnimationView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.zalPlayerProgressBar, "field 'progressBar'", LottieAnimationView.class);
    target.motionSubMenu = Utils.findOptionalViewAsType(source, R.id.motionSubMenu, "field 'motionSubMenu'", MotionLayout.class);
    target.playersMotion = Utils.findOptionalViewAsType(source, R.id.playersMotion, "field 'playersMotion'", MotionLayout.class);
    target.controlsLayout = Utils.findOptionalViewAsType(source, R.id.controlsLayout, "field 'controlsLayout'", LinearLayout.class);
    target.rv_channels = Utils.findOptionalViewAsType(source, R.id.rv_channelsSubMenu, "field 'rv_channels'", RecyclerView.class);
    target.catName = Utils.findOptionalViewAsType(source, R.id.catName, "field 'catName'", TextView.class);
    target.channelsNum = Utils.findOptionalViewAsType(source, R.id.channelsNum, "field 'channelsNum'", TextView.class);
    target.rv_categoryS = Utils.findOptionalViewAsType(source, R.id.rv_categorySubMenu, "field 'rv_categoryS'", RecyclerView.class);
    target.motionChannelInfo = Utils.findOptionalViewAsType(source, R.id.motionChannelInfo, "field 'motionChannelInfo'", MotionLayout.class);
    target.channel_info_logo = Utils.findOptionalViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
    target.tv_channel_name = Utils.findOptionalViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.guideIcon = Utils.findOptionalViewAsType(source, R.id.guideIcon, "field 'guideIcon'", ImageView.class);
    target.tv_channel_num = Utils.findOptionalViewAsType(source, R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
    target.tv_group_name = Utils.findOptionalViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.epglayout = Utils.findOptionalViewAsType(source, R.id.epglayout, "field 'epglayout'", LinearLayout.class);
    target.epgLoading = Utils.findOptionalViewAsType(source, R.id.epgLoading, "field 'epgLoading'", LottieAnimationView.class);
    target.loginLoadingView = Utils.findOptionalViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", LottieAnimationView.class);
    target.info_now_title = Utils.findOptionalViewAsType(source, R.id.info_now_title, "field 'info_now_title'", TextView.class);
    target.epg_disc = Utils.findOptionalViewAsType(source, R.id.epg_disc, "field 'epg_disc'", TextView.class);
    target.epg_duration = Utils.findOptionalViewAsType(source, R.id.epg_duration, "field 'epg_duration'", TextView.class);
    target.epg_time_progress = Utils.findOptionalViewAsType(source, R.id.epg_time_progress, "field 'epg_time_progress'", ProgressBar.class);
    target.now_epg_from = Utils.findOptionalViewAsType(source, R.id.now_epg_from, "field 'now_epg_from'", TextView.class);
    target.now_epg_to = Utils.findOptionalViewAsType(source, R.id.now_epg_to, "field 'now_epg_to'", TextView.class);
    target.info_next_title = Utils.findOptionalViewAsType(source, R.id.info_next_title, "field 'info_next_title'", TextView.class);
    target.next_epg_from = Utils.findOptionalViewAsType(source, R.id.next_epg_from, "field 'next_epg_from'", TextView.class);
    target.next_epg_to = Utils.findOptionalViewAsType(source, R.id.next_epg_to, "field 'next_epg_to'", TextView.class);
    target.channelNumView = Utils.findOptionalViewAsType(source, R.id.channelNumView, "field 'channelNumView'", FrameLayout.class);
    target.tv_channel_number = Utils.findOptionalViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    target.rv_epg = Utils.findOptionalViewAsType(source, R.id.rv_epg, "field 'rv_epg'", RecyclerView.class);
    target.rv_days = Utils.findOptionalViewAsType(source, R.id.rv_days, "field 'rv_days'", RecyclerView.class);
    target.playerActivity = Utils.findOptionalViewAsType(source, R.id.playerActivity, "field 'playerActivity'", CoordinatorLayout.class);
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.currentChannelIcon = Utils.findOptionalViewAsType(source, R.id.currentChannelIcon, "field 'currentChannelIcon'", CircleImageView.class);
    target.linearChannelItem = Utils.findOptionalViewAsType(source, R.id.linear_channel_item, "field 'linearChannelItem'", LinearLayout.class);
    target.currentChannelName = Utils.findOptionalViewAsType(source, R.id.currentChannelName, "field 'currentChannelName'", TextView.class);
    target.currentChannelCat = Utils.findOptionalViewAsType(source, R.id.currentChannelCat, "field 'currentChannelCat'", TextView.class);
    target.currentEpgCardView = Utils.findOptionalViewAsType(source, R.id.currentEpgCardView, "field 'currentEpgCardView'", CardView.class);
    target.toastLayout = Utils.findOptionalViewAsType(source, R.id.toastLayout, "field 'toastLayout'", LinearLayout.class);
    target.toastMessageTV = Utils.findOptionalViewAsType(source, R.id.toastMessageTV, "field 'toastMessageTV'", TextView.class);
    // Required lookup: if the audioBtn id is missing, this throws with a message naming openAudio.
    // castView then checks that the view is an ImageView before assigning the activity field.
    view = Utils.findRequiredView(source, R.id.audioBtn, "method 'openAudio'");
    target.audioBtn = Utils.castView(view, R.id.audioBtn, "field 'audioBtn'", ImageView.class);
    audioBtnView = view;
    // DebouncingOnClickListener forwards a click to doClick and then ignores further clicks on
    // listeners of its type until the main thread re-enables them. A quick double tap therefore
    // calls openAudio only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAudio();
      }
    });
    // Same pattern as audioBtn: required view, type check, stored view, and a debounced listener,
    // here calling openSubtitle.
    view = Utils.findRequiredView(source, R.id.subtitleBtn, "method 'openSubtitle'");
    target.subtitleBtn = Utils.castView(view, R.id.subtitleBtn, "field 'subtitleBtn'", ImageView.class);
    subtitleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSubtitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenFitBtn, "method 'changeAspectRation'");
    target.screenFitBtn = Utils.castView(view, R.id.screenFitBtn, "field 'screenFitBtn'", ImageView.class);
    screenFitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAspectRation();
      }
    });
    // screenFitTV is optional and gets no listener, unlike screenFitBtn just above, so it may be
    // null.
    target.screenFitTV = Utils.findOptionalViewAsType(source, R.id.screenFitTV, "field 'screenFitTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReplayBtn, "method 'openTvReplayBtn'");
    target.tvReplayBtn = Utils.castView(view, R.id.tvReplayBtn, "field 'tvReplayBtn'", ImageView.class);
    tvReplayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTvReplayBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsBtn, "method 'openSettings'");
    target.settingsBtn = Utils.castView(view, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    settingsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    // The current-EPG views and the header icons below are mostly optional. Among the icons, only
    // favoriteIcon and settingIcon get listeners, so menuIcon, searchIcon and lockIcon may be
    // null.
    target.currentEpgLayout = Utils.findOptionalViewAsType(source, R.id.currentEpgLayout, "field 'currentEpgLayout'", LinearLayout.class);
    target.currentEpgTitle = Utils.findOptionalViewAsType(source, R.id.currentEpgTitle, "field 'currentEpgTitle'", TextView.class);
    target.currentEpgTime = Utils.findOptionalViewAsType(source, R.id.currentEpgTime, "field 'currentEpgTime'", TextView.class);
    target.currentEpgTimeProgress = Utils.findOptionalViewAsType(source, R.id.currentEpgTimeProgress, "field 'currentEpgTimeProgress'", ProgressBar.class);
    target.remainingEpgTime = Utils.findOptionalViewAsType(source, R.id.remainingEpgTime, "field 'remainingEpgTime'", TextView.class);
    target.currentEPGDescription = Utils.findOptionalViewAsType(source, R.id.currentEPGDescription, "field 'currentEPGDescription'", TextView.class);
    target.menuIcon = Utils.findOptionalViewAsType(source, R.id.menuIcon, "field 'menuIcon'", ImageView.class);
    target.searchIcon = Utils.findOptionalViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favoriteIcon, "method 'openFavorite'");
    target.favoriteIcon = Utils.castView(view, R.id.favoriteIcon, "field 'favoriteIcon'", ImageView.class);
    favoriteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFavorite();
      }
    });
    target.lockIcon = Utils.findOptionalViewAsType(source, R.id.lockIcon, "field 'lockIcon'", ImageView.class);
    // settingIcon is a second route to openSettings besides settingsBtn. Each has its own stored
    // view, so unbind clears both listeners.
    view = Utils.findRequiredView(source, R.id.settingIcon, "method 'openSettings'");
    target.settingIcon = Utils.castView(view, R.id.settingIcon, "field 'settingIcon'", ImageView.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.moviesIcon, "method 'openMoviesActivity'");
    target.moviesIcon = Utils.castView(view, R.id.moviesIcon, "field 'moviesIcon'", ImageView.class);
    moviesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoviesActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastWatchIcon, "method 'openLastWatchIconActivity'");
    target.lastWatchIcon = Utils.castView(view, R.id.lastWatchIcon, "field 'lastWatchIcon'", ImageView.class);
    lastWatchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLastWatchIconActivity();
      }
    });
    // draggableView is optional and has no listener, so it may be null.
    target.draggableView = Utils.findOptionalViewAsType(source, R.id.draggableView, "field 'draggableView'", CardView.class);
    // newBarBtn and the four direction buttons below are bound only for clicks. No activity field
    // receives them, so the stored view field is the only reference this binding keeps to each of
    // them.
    view = Utils.findRequiredView(source, R.id.newBarBtn, "method 'openNewBar'");
    newBarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNewBar();
      }
    });
    // Each direction button forwards to its own handler on the activity. If any of the four ids is
    // missing, the constructor throws at that point, and fields assigned on earlier lines stay
    // set.
    view = Utils.findRequiredView(source, R.id.upBtn, "method 'upBtnClicked'");
    upBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBtn, "method 'rightBtnClicked'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomBtn, "method 'bottomBtnClicked'");
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftBtn, "method 'leftBtnClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBtnClicked();
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: mark this binder cleared, null every activity field it
   * set, then detach and drop each stored listener view.
   */
  @Override
  public void unbind() {
    LivePlayerActivity target = this.target;
    // A second call sees the null stored below and throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so that even if a later step throws, the next call still
    // reports the bindings as cleared.
    this.target = null;

    // Only fields that the constructor assigned are reset here; the five click-only buttons have
    // no activity field to clear.
    target.playerView = null;
    target.smallPlayerCard = null;
    target.playerViewSmall = null;
    target.zalPlayerLoadingView = null;
    target.webView1 = null;
    target.streamLoadingView = null;
    target.progressBar = null;
    target.motionSubMenu = null;
    target.playersMotion = null;
    target.controlsLayout = null;
    target.rv_channels = null;
    target.catName = null;
    target.channelsNum = null;
    target.rv_categoryS = null;
    target.motionChannelInfo = null;
    target.channel_info_logo = null;
    target.tv_channel_name = null;
    target.guideIcon = null;
    target.tv_channel_num = null;
    target.tv_group_name = null;
    target.epglayout = null;
    target.epgLoading = null;
    target.loginLoadingView = null;
    target.info_now_title = null;
    target.epg_disc = null;
    target.epg_duration = null;
    target.epg_time_progress = null;
    target.now_epg_from = null;
    target.now_epg_to = null;
    target.info_next_title = null;
    target.next_epg_from = null;
    target.next_epg_to = null;
    target.channelNumView = null;
    target.tv_channel_number = null;
    target.rv_epg = null;
    target.rv_days = null;
    target.playerActivity = null;
    target.loading = null;
    target.currentChannelIcon = null;
    target.linearChannelItem = null;
    target.currentChannelName = null;
    target.currentChannelCat = null;
    target.currentEpgCardView = null;
    target.toastLayout = null;
    target.toastMessageTV = null;
    target.audioBtn = null;
    target.subtitleBtn = null;
    target.screenFitBtn = null;
    target.screenFitTV = null;
    target.tvReplayBtn = null;
    target.settingsBtn = null;
    target.currentEpgLayout = null;
    target.currentEpgTitle = null;
    target.currentEpgTime = null;
    target.currentEpgTimeProgress = null;
    target.remainingEpgTime = null;
    target.currentEPGDescription = null;
    target.menuIcon = null;
    target.searchIcon = null;
    target.favoriteIcon = null;
    target.lockIcon = null;
    target.settingIcon = null;
    target.moviesIcon = null;
    target.lastWatchIcon = null;
    target.draggableView = null;

    // Detaching matters because each anonymous listener holds the activity captured in the
    // constructor, and the views would otherwise keep it reachable. Every stored view is
    // dereferenced without a null check, so unbind is valid only after the constructor has
    // completed.
    audioBtnView.setOnClickListener(null);
    audioBtnView = null;
    subtitleBtnView.setOnClickListener(null);
    subtitleBtnView = null;
    screenFitBtnView.setOnClickListener(null);
    screenFitBtnView = null;
    tvReplayBtnView.setOnClickListener(null);
    tvReplayBtnView = null;
    settingsBtnView.setOnClickListener(null);
    settingsBtnView = null;
    favoriteBtnView.setOnClickListener(null);
    favoriteBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    moviesBtnView.setOnClickListener(null);
    moviesBtnView = null;
    lastWatchBtnView.setOnClickListener(null);
    lastWatchBtnView = null;
    // newBarBtnView and the direction views are cleared here even though the activity never held
    // them.
    newBarBtnView.setOnClickListener(null);
    newBarBtnView = null;
    upBtnView.setOnClickListener(null);
    upBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
