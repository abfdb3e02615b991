/*
 * Connects PlayerExo's view fields and click handlers to views found under a root view, and later
 * undoes that. The constructor looks up each view by resource id, casts it to the declared type
 * and stores it on the target. For four buttons it also installs a debounced click listener that
 * calls a method on the target. Those four views are kept in fields so that unbind can detach
 * their listeners; unbind then clears the target reference and every view field, and may run only
 * once.
 */
package com.velvenor.app.ui.player;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenor.app.R;

public class PlayerExo_ViewBinding implements Unbinder {
  private PlayerExo target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three fields below.
   */
  private View audioBtnView;

  private View subtitleBtnView;

  private View screenFitBtnView;

  private View settingsBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups throw.
   */
  public PlayerExo_ViewBinding(PlayerExo target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerExo_ViewBinding(final PlayerExo target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted string names the field in that error message.
    target.exo_play = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'exo_play'", ImageButton.class);
    target.exo_pause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'exo_pause'", ImageButton.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", ImageButton.class);
    target.topBtn = Utils.findRequiredViewAsType(source, R.id.topBtn, "field 'topBtn'", ImageButton.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
    target.liveBtn = Utils.findRequiredViewAsType(source, R.id.liveBtn, "field 'liveBtn'", ImageButton.class);
    // For a view that has both a field and a click handler, the view is found once, cast for the
    // field and reused for the listener; the description names both for error reporting.
    view = Utils.findRequiredView(source, R.id.audioBtn, "field 'audioBtn' and method 'openAudioTracks'");
    target.audioBtn = Utils.castView(view, R.id.audioBtn, "field 'audioBtn'", ImageButton.class);
    audioBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls openAudioTracks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAudioTracks();
      }
    });
    target.audioTV = Utils.findRequiredViewAsType(source, R.id.audioTV, "field 'audioTV'", TextView.class);
    target.audioOffsetBtn = Utils.findRequiredViewAsType(source, R.id.audioOffsetBtn, "field 'audioOffsetBtn'", ImageButton.class);
    target.audioOffsetTV = Utils.findRequiredViewAsType(source, R.id.audioOffsetTV, "field 'audioOffsetTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtitleBtn, "field 'subtitleBtn' and method 'openSubtitleTracks'");
    target.subtitleBtn = Utils.castView(view, R.id.subtitleBtn, "field 'subtitleBtn'", ImageButton.class);
    subtitleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSubtitleTracks();
      }
    });
    target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.subtitleTV, "field 'subtitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenFitBtn, "field 'screenFitBtn' and method 'changeAspectRation'");
    target.screenFitBtn = Utils.castView(view, R.id.screenFitBtn, "field 'screenFitBtn'", ImageButton.class);
    screenFitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAspectRation();
      }
    });
    target.screenFitTV = Utils.findRequiredViewAsType(source, R.id.screenFitTV, "field 'screenFitTV'", TextView.class);
    target.timerBtn = Utils.findRequiredViewAsType(source, R.id.timerBtn, "field 'timerBtn'", ImageButton.class);
    target.timerTV = Utils.findRequiredViewAsType(source, R.id.timerTV, "field 'timerTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settingsBtn, "field 'settingsBtn' and method 'openSettings'");
    target.settingsBtn = Utils.castView(view, R.id.settingsBtn, "field 'settingsBtn'", ImageButton.class);
    settingsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    target.toolsLayout2 = Utils.findRequiredViewAsType(source, R.id.toolsLayout2, "field 'toolsLayout2'", LinearLayout.class);
    target.controlsLayout2 = Utils.findRequiredViewAsType(source, R.id.controlsLayout2, "field 'controlsLayout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayerExo target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the target's references to its views so they are not used after
    // unbinding.
    target.exo_play = null;
    target.exo_pause = null;
    target.bottomBtn = null;
    target.topBtn = null;
    target.motionLayout = null;
    target.liveBtn = null;
    target.audioBtn = null;
    target.audioTV = null;
    target.audioOffsetBtn = null;
    target.audioOffsetTV = null;
    target.subtitleBtn = null;
    target.subtitleTV = null;
    target.screenFitBtn = null;
    target.screenFitTV = null;
    target.timerBtn = null;
    target.timerTV = null;
    target.settingsBtn = null;
    target.toolsLayout2 = null;
    target.controlsLayout2 = null;

    // Each anonymous listener captures target, so removing them keeps the activity from staying
    // reachable through these views.
    audioBtnView.setOnClickListener(null);
    audioBtnView = null;
    subtitleBtnView.setOnClickListener(null);
    subtitleBtnView = null;
    screenFitBtnView.setOnClickListener(null);
    screenFitBtnView = null;
    settingsBtnView.setOnClickListener(null);
    settingsBtnView = null;
  }
}
