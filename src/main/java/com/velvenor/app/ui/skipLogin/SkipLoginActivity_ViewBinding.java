/*
 * Binds SkipLoginActivity's URL field and play text to views under a root view, and wires the play
 * text's clicks to addChannel. unbind reverses this exactly once, clearing the target, both fields
 * and the listener.
 */
package com.velvenor.app.ui.skipLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenor.app.R;

public class SkipLoginActivity_ViewBinding implements Unbinder {
  private SkipLoginActivity target;

  private View playChannelView;

  public SkipLoginActivity_ViewBinding(SkipLoginActivity target) {
    // Searching from the decor view means this can run only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SkipLoginActivity_ViewBinding(final SkipLoginActivity target, View source) {
    this.target = target;

    View view;
    target.channelUrl = Utils.findRequiredViewAsType(source, R.id.channel_url_txt, "field 'channelUrl'", EditText.class);
    // One lookup serves both the playChannel field and its click listener; it throws if the id is
    // missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.play_channel_txt, "field 'playChannel' and method 'addChannel'");
    target.playChannel = Utils.castView(view, R.id.play_channel_txt, "field 'playChannel'", TextView.class);
    playChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addChannel();
      }
    });
  }

  @Override
  public void unbind() {
    SkipLoginActivity target = this.target;
    // Throws on a second call, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelUrl = null;
    target.playChannel = null;

    // Removing the listener drops its captured reference to the activity.
    playChannelView.setOnClickListener(null);
    playChannelView = null;
  }
}
