/*
 * Binds NewGuideActivity's view fields to views found by id and clears them again. The constructor
 * assigns each field from the given root view. unbind nulls them all once and fails if it is
 * called a second time.
 */
package com.velvenor.app.ui.liveWithGuide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hmaserv.guideview.ui.GuideView;
import com.velvenor.app.R;

public class NewGuideActivity_ViewBinding implements Unbinder {
  private NewGuideActivity target;

  public NewGuideActivity_ViewBinding(NewGuideActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so both the phone and the TV layout hold all of these ids.
   */
  public NewGuideActivity_ViewBinding(NewGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted string names the field in that error. Fields are assigned directly, so none of them
    // can be private in NewGuideActivity.
    target.guideView = Utils.findRequiredViewAsType(source, R.id.guideView, "field 'guideView'", GuideView.class);
    target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
    target.full_screen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
    target.epgTitleLayout = Utils.findRequiredViewAsType(source, R.id.epgTitleLayout, "field 'epgTitleLayout'", ConstraintLayout.class);
    target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'channelName'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.epg_title = Utils.findRequiredViewAsType(source, R.id.epg_title, "field 'epg_title'", TextView.class);
    target.epg_disc = Utils.findRequiredViewAsType(source, R.id.epg_disc, "field 'epg_disc'", TextView.class);
    // The id player_view feeds the field playerView, so renaming either side means changing this
    // line.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.player_progress = Utils.findRequiredViewAsType(source, R.id.player_progress, "field 'player_progress'", ProgressBar.class);
    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewGuideActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the activity object itself lives
    // on.
    target.guideView = null;
    target.epgLoading = null;
    target.full_screen = null;
    target.epgTitleLayout = null;
    target.current_time = null;
    target.channelName = null;
    target.contentLayout = null;
    target.epg_title = null;
    target.epg_disc = null;
    target.playerView = null;
    target.player_progress = null;
    target.main_media_frame = null;
  }
}
