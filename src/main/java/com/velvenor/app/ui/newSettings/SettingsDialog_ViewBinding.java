/*
 * Connects a SettingsDialog to the views inside its root view. The constructor looks up each
 * required view by resource id, casts some of them into typed fields on the dialog, and attaches
 * debounced click listeners that call the dialog's handler methods. Every view that gets a
 * listener is also kept in a private field so that unbind can later detach it. unbind clears the
 * dialog's view fields and all listeners and can succeed only once, because it nulls target and a
 * second call throws.
 */
package com.velvenor.app.ui.newSettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenor.app.R;

public class SettingsDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields and handlers this binding wires; unbind sets it to null, which marks the
     * binding as cleared.
     */
    private SettingsDialog target;

    /**
     * Each view that gets a click listener is held in a field named after its resource id value,
     * so unbind can remove the listener. Views that only fill a field, such as tv_buy and the scan
     * images, have no such field.
     */
    private View view7f0a048d;

    private View view7f0a047d;

    private View view7f0a037f;

    private View view7f0a04a1;

    private View view7f0a047e;

    private View view7f0a048e;

    private View view7f0a0490;

    private View view7f0a048f;

    private View view7f0a04a5;

    private View view7f0a0063;

    private View view7f0a049a;

    private View view7f0a03e2;

    private View view7f0a03e1;

    private View view7f0a0221;

    private View view7f0a005e;

    private View view7f0a0371;

    /**
     * source must contain every id listed below; findRequiredView throws if one is missing, and
     * the description string names the affected field or method in that error.
     */
    public SettingsDialog_ViewBinding(final SettingsDialog target, View source) {
        this.target = target;

        // Reused for each lookup, so the found view can be cast into a field, stored for unbind
        // and given a listener in turn.
        View view;
        // The id tv_help feeds the field personalData and the handler showHelp; the names differ,
        // so search by id when changing the layout.
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'personalData' and method 'showHelp'");
        // castView checks the found view against TextView and fails, naming the field, if the
        // layout uses an incompatible type.
        target.personalData = Utils.castView(view, R.id.tv_help, "field 'personalData'", TextView.class);
        view7f0a048d = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // double tap calls showHelp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.remote_action_flag, "field 'remoteActionSwitch' and method 'remoteActionSwitchClick'");
        // remoteActionSwitch is cast as a TextView here, not a SwitchCompat, so the dialog sees it
        // through that type.
        target.remoteActionSwitch = Utils.castView(view, R.id.remote_action_flag, "field 'remoteActionSwitch'", TextView.class);
        view7f0a037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remoteActionSwitchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lock_category, "field 'tv_lock_category' and method 'categoryLock'");
        target.tv_lock_category = Utils.castView(view, R.id.tv_lock_category, "field 'tv_lock_category'", TextView.class);
        view7f0a048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.categoryLock();
            }
        });
        // tv_buy only fills a field; it gets no listener and so no stored view for unbind.
        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recordedVideos, "field 'recordedVideos' and method 'openRecordedVideos'");
        target.recordedVideos = Utils.castView(view, R.id.tv_recordedVideos, "field 'recordedVideos'", TextView.class);
        view7f0a049a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRecordedVideos();
            }
        });
        // The three scan images are likewise field-only bindings with no click handling.
        target.rcScanImg = Utils.findRequiredViewAsType(source, R.id.rcScanImg, "field 'rcScanImg'", ImageView.class);
        target.loginScanImg = Utils.findRequiredViewAsType(source, R.id.loginScanImg, "field 'loginScanImg'", ImageView.class);
        target.loginScanImg2 = Utils.findRequiredViewAsType(source, R.id.loginScanImg2, "field 'loginScanImg2'", ImageView.class);
        // The layout id animationSwitch backs both the field liteAppSwitch and the handler
        // setLayoutAnimation; the cast requires a SwitchCompat.
        view = Utils.findRequiredView(source, R.id.animationSwitch, "field 'liteAppSwitch' and method 'setLayoutAnimation'");
        target.liteAppSwitch = Utils.castView(view, R.id.animationSwitch, "field 'liteAppSwitch'", SwitchCompat.class);
        view7f0a0063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutAnimation();
            }
        });
        view = Utils.findRequiredView(source, R.id.smallPlayerSwitch, "field 'smallPlayerSwitch' and method 'setSmallPlayerSwitch'");
        target.smallPlayerSwitch = Utils.castView(view, R.id.smallPlayerSwitch, "field 'smallPlayerSwitch'", SwitchCompat.class);
        view7f0a03e2 = view;
        // A click, not a checked-change listener, drives setSmallPlayerSwitch; CompoundButton
        // toggles its state before calling the click listener, so the handler sees the new checked
        // value.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSmallPlayerSwitch();
            }
        });
        // From here on, views are bound only to handler methods. The dialog keeps no field for
        // them, so the stored view is the binding's only reference.
        view = Utils.findRequiredView(source, R.id.smallPlayerPosition, "method 'showChooseSmallPlayerPositionDialog'");
        view7f0a03e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChooseSmallPlayerPositionDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_player, "method 'changePlayer'");
        view7f0a047e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePlayer();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logOut, "method 'SignOut'");
        view7f0a0490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SignOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_language, "method 'ChangeLanguage'");
        view7f0a048e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangeLanguage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'updateApp'");
        view7f0a04a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_pass, "method 'ChangePassword'");
        view7f0a047d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangePassword();
            }
        });
        // tv_sub_qr, rcDownloadBTN, androidQrBtn and iosQrBtn each call a separate handler. Only
        // the ids tie a button to its handler, so renaming either side means changing this
        // binding.
        view = Utils.findRequiredView(source, R.id.tv_sub_qr, "method 'onExtraDialogClick'");
        view7f0a04a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExtraDialogClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rcDownloadBTN, "method 'onRcDialogClick'");
        view7f0a0371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRcDialogClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.androidQrBtn, "method 'onAndroidDialogClicks'");
        view7f0a005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAndroidDialogClicks();
            }
        });
        view = Utils.findRequiredView(source, R.id.iosQrBtn, "method 'onIosDialogClicks'");
        view7f0a0221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIosDialogClicks();
            }
        });
    }

    /**
     * Releases the dialog's views and listeners so the binding no longer ties the view tree to the
     * dialog.
     */
    @Override
    public void unbind() {
        SettingsDialog target = this.target;
        // Guards against a second unbind: target is nulled just below, so a repeat call throws
        // instead of running into null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops referencing the dialog.
        this.target = null;

        // Nulls every view field the constructor set, including tv_buy and the scan images, which
        // had no listener; the dialog must not use these views after unbind.
        target.personalData = null;
        target.remoteActionSwitch = null;
        target.tv_lock_category = null;
        target.tv_buy = null;
        target.recordedVideos = null;
        target.rcScanImg = null;
        target.loginScanImg = null;
        target.loginScanImg2 = null;
        target.liteAppSwitch = null;
        target.smallPlayerSwitch = null;

        // Each stored view first loses its listener, which would otherwise still call back into
        // the captured dialog, and then its field is dropped. The order matches the constructor's
        // binding order.
        view7f0a048d.setOnClickListener(null);
        view7f0a048d = null;
        view7f0a037f.setOnClickListener(null);
        view7f0a037f = null;
        view7f0a048f.setOnClickListener(null);
        view7f0a048f = null;
        view7f0a049a.setOnClickListener(null);
        view7f0a049a = null;
        view7f0a0063.setOnClickListener(null);
        view7f0a0063 = null;
        view7f0a03e2.setOnClickListener(null);
        view7f0a03e2 = null;
        view7f0a03e1.setOnClickListener(null);
        view7f0a03e1 = null;
        view7f0a047e.setOnClickListener(null);
        view7f0a047e = null;
        view7f0a0490.setOnClickListener(null);
        view7f0a0490 = null;
        view7f0a048e.setOnClickListener(null);
        view7f0a048e = null;
        view7f0a04a5.setOnClickListener(null);
        view7f0a04a5 = null;
        view7f0a047d.setOnClickListener(null);
        view7f0a047d = null;
        view7f0a04a1.setOnClickListener(null);
        view7f0a04a1 = null;
        view7f0a0371.setOnClickListener(null);
        view7f0a0371 = null;
        view7f0a005e.setOnClickListener(null);
        view7f0a005e = null;
        // Last of the sixteen listener views; after this the binding holds no view references.
        view7f0a0221.setOnClickListener(null);
        view7f0a0221 = null;
    }
}
