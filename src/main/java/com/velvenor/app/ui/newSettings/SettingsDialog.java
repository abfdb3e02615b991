/*
 * Shows the settings screen as a dialog fragment that reads and writes user preferences through
 * the injected helper and opens further dialogs and activities. Clicks wired by ButterKnife at the
 * end of onCreateView go to small helpers; each helper builds an AlertDialog, wires its rows in a
 * show listener and stores the choice. Language and lite-mode changes restart from the auth
 * activity. onCreateView sets the locale and DeviceType, which the dialog helpers later read, and
 * onActivityCreated gets the activity-scoped view model used by sign-out and settings sync. QR
 * images are either encoded on the device or loaded from stored URLs, and recorded videos are
 * listed on a background thread once storage permissions are granted.
 */
package com.velvenor.app.ui.newSettings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velvenor.app.BuildConfig;
import com.velvenor.app.R;
import com.velvenor.app.data.model.RecordedVideos;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.ui.SettingsViewModel;
import com.velvenor.app.ui.auth.active.AuthActiveActivity;
import com.velvenor.app.ui.live.LivePlayerActivity;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.utils.Constants;
import com.velvenor.app.utils.ExtensionsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

/**
 * Settings dialog fragment. helper is injected through the Hilt base class before onCreateView
 * reads it. The remote-control toggle acts only when the host is a LivePlayerActivity.
 */
public class SettingsDialog extends Hilt_SettingsDialog implements AdapterRecords.RecordsCallback {

    /**
     * The two values DeviceType can take. Callers compare them with equals, not by reference.
     */
    public static final String MOBILE = "mobile";
    public static final String TV = "tv";
    AppCompatDialog settingDialog;
    /**
     * Set in onCreateView from the device type code. The dialog helpers call DeviceType.equals, so
     * they depend on onCreateView having run first.
     */
    public String DeviceType;
    boolean isKeyboardVisible = false;
    /**
     * The bound views below are null until ButterKnife.bind runs at the end of onCreateView.
     * Anything that touches them, such as onViewCreated, must run after that.
     */
    @BindView(R.id.loginScanImg)
    ImageView loginScanImg;
    @BindView(R.id.loginScanImg2)
    ImageView loginScanImg2;
    @BindView(R.id.rcScanImg)
    ImageView rcScanImg;
    @BindView(R.id.tv_recordedVideos)
    TextView recordedVideos;
    @BindView(R.id.animationSwitch)
    SwitchCompat liteAppSwitch;
    @BindView(R.id.smallPlayerSwitch)
    SwitchCompat smallPlayerSwitch;
    /**
     * A TextView, not a switch. Its "RC ON" / "RC OFF" text mirrors the stored remote-action flag
     * and is set in onViewCreated and on each click.
     */
    @BindView(R.id.remote_action_flag)
    TextView remoteActionSwitch;
    @BindView(R.id.tv_help)
    TextView personalData;
    @BindView(R.id.tv_lock_category)
    TextView tv_lock_category;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    /**
     * Called after a new small-player position has been stored. The no-argument constructor
     * supplies an empty lambda, so this field is not null after construction.
     */
    SettingsCallback callback;
    /**
     * Registered in onCreateDialog and released in onDestroyView, which calls unregister on it
     * without a null check.
     */
    private Unregistrar keyboardListener;
    /**
     * Replaced by a new adapter each time the records dialog opens.
     */
    private AdapterRecords adapterRecords;
    /**
     * userName, password and mac are snapshots taken in setDefaultPass when the view is created.
     * showUserInfo displays these copies, not freshly read values.
     */
    private String userName;
    private String password;
    private String mac;
    /**
     * Null until onActivityCreated. SignOut and changeSettings dereference it, so they must not
     * run before that.
     */
    private SettingsViewModel settingsViewModel;
    @Inject
    PreferencesHelper helper;

    @OnClick(R.id.tv_help)
    void showHelp() {
        showUserInfo();
    }

    @OnClick(R.id.remote_action_flag)
    void remoteActionSwitchClick() {
        // The label, the stored flag and the activity are flipped together, and the flag is
        // written before the activity calls. Only LivePlayerActivity handles remote actions; from
        // another host (PlayerExo) the click changes nothing.
        if (!(getActivity() instanceof LivePlayerActivity)) return;
        if (helper.getAllowRemoteAction()) {
            remoteActionSwitch.setText("RC OFF");
            helper.setAllowRemoteAction(false);
            ((LivePlayerActivity) getActivity()).deleteFirebaseValue();
            ((LivePlayerActivity) getActivity()).receiveRemoteAction(false);
        } else {
            remoteActionSwitch.setText("RC ON");
            helper.setAllowRemoteAction(true);
            ((LivePlayerActivity) getActivity()).deleteFirebaseValue();
            ((LivePlayerActivity) getActivity()).receiveRemoteAction(true);
        }
    }

    @OnClick(R.id.animationSwitch)
    void setLayoutAnimation() {
        // CompoundButton toggles its checked state before the click is dispatched, so isChecked
        // already returns the new value here. refreshApp then finishes the host so the change
        // takes effect on restart.
        helper.setLiteApp(liteAppSwitch.isChecked());
        refreshApp();
    }

    @OnClick(R.id.smallPlayerSwitch)
    void setSmallPlayerSwitch() {
        helper.setSmallPlayerAlwaysShown(smallPlayerSwitch.isChecked());
        // Reads the value back from the helper and logs it, which shows what was actually stored.
        Log.e("setSmallPlayerSwitch",String.valueOf(helper.getSmallPlayerAlwaysShown()));
    }

    @OnClick(R.id.smallPlayerPosition)
    void showChooseSmallPlayerPositionDialog() {
        // The row layout is inflated without a parent because AlertDialog attaches it. The window
        // is sized to 500 dp wide before show.
        View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_small_player_position, null);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(itemView).create();
        dialog.getWindow().setLayout(getDBof(500), ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
        // Rows are looked up and wired in the show listener. The stored position marks its row as
        // selected and gives it focus, so remote navigation starts on the current choice.
        dialog.setOnShowListener(dialogInterface -> {


            LinearLayout topLeftLinearLayout = itemView.findViewById(R.id.topLeft);
            LinearLayout topRightLinearLayout = itemView.findViewById(R.id.topRight);
            LinearLayout bottomLeftLinearLayout = itemView.findViewById(R.id.bottomLeft);
            LinearLayout bottomRightLinearLayout = itemView.findViewById(R.id.bottomRight);

            // A stored value outside these four cases leaves every row unselected and unfocused.
            switch (helper.getSmallPlayerPosition()) {
                case TopLeft:
                    topLeftLinearLayout.setSelected(true);
                    topLeftLinearLayout.requestFocus();
                    break;
                case TopRight:
                    topRightLinearLayout.setSelected(true);
                    topRightLinearLayout.requestFocus();
                    break;
                case BottomLeft:
                    bottomLeftLinearLayout.setSelected(true);
                    bottomLeftLinearLayout.requestFocus();
                    break;
                case BottomRight:
                    bottomRightLinearLayout.setSelected(true);
                    bottomRightLinearLayout.requestFocus();
                    break;
            }


            // Each row stores its position first, then notifies the callback, then dismisses.
            // Because of this order, a callback that reads the helper sees the new position.
            topLeftLinearLayout.setOnClickListener(view -> {
                helper.setSmallPlayerPosition(Constants.SmallPlayerPosition.TopLeft);
                callback.smallPlayerPositionChange();
                dialog.dismiss();
            });
            topRightLinearLayout.setOnClickListener(view -> {
                helper.setSmallPlayerPosition(Constants.SmallPlayerPosition.TopRight);
                callback.smallPlayerPositionChange();
                dialog.dismiss();
            });
            bottomLeftLinearLayout.setOnClickListener(view -> {
                helper.setSmallPlayerPosition(Constants.SmallPlayerPosition.BottomLeft);
                callback.smallPlayerPositionChange();
                dialog.dismiss();
            });
            bottomRightLinearLayout.setOnClickListener(view -> {
                helper.setSmallPlayerPosition(Constants.SmallPlayerPosition.BottomRight);
                callback.smallPlayerPositionChange();
                dialog.dismiss();
            });
        });
        dialog.show();
    }

    @OnClick(R.id.tv_change_player)
    void changePlayer() {
        openChangePlayerDialog();
    }

    @OnClick(R.id.tv_logOut)
    void SignOut() {
        // Preferences and the database are cleared before the auth activity starts. The clear-task
        // and new-task flags drop the existing back stack, so Back cannot return to a signed-in
        // screen. The extra "fromActivity" tells the auth screen where the launch came from.
        helper.clear();
        settingsViewModel.clearDatabase();
        Intent in = new Intent(getContext(), AuthActiveActivity.class);
        in.putExtra("fromActivity", true);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        requireActivity().finish();
    }

    @OnClick(R.id.tv_recordedVideos)
    void openRecordedVideos() {
        // The recorded-videos list is shown only after the storage permissions are checked.
        requestMultiplePermissions();
    }

    public static SettingsDialog newInstance(SettingsCallback callback) {
        // Plain factory. The callback is held only in the instance field, not in the arguments
        // bundle.
        return new SettingsDialog(callback);
    }

    public SettingsDialog(SettingsCallback callback) {
        this.callback = callback;
    }

    /**
     * Used when the system recreates the dialog; the callback given to newInstance is not kept,
     * so the position rows then notify no one.
     */
    public SettingsDialog() {
        this(() -> {
        });
    }

    @OnClick(R.id.tv_lock_category)
    void categoryLock() {
        openPasswordDialog();
    }

    @OnClick(R.id.tv_language)
    void ChangeLanguage() {
        openChangeLanguageDialog();
    }

    @OnClick(R.id.tv_update)
    void updateApp() {
        // Tries the market: scheme first. If no installed app can handle it, startActivity throws
        // ActivityNotFoundException and the same package id is opened as a web URL. For example,
        // package a.b leads to ...details?id=a.b.
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only records the keyboard state into isKeyboardVisible, until the view is destroyed.
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(
                requireActivity(),
                isOpen -> {
                    isKeyboardVisible = isOpen;
                });
        // The fragment's dialog is a plain AppCompatDialog on the host activity, and the view from
        // onCreateView becomes its content.
        settingDialog = new AppCompatDialog(getActivity());
        // The window is transparent, so only the layout's own background shows. requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(settingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return settingDialog;
    }


    @OnClick(R.id.tv_change_pass)
    void ChangePassword() {
        openChangePasswordDialog();
    }


    @OnClick(R.id.tv_sub_qr)
    void onExtraDialogClick() {
        // Each QR button passes a type key that must match a case in openQRCodesDialog exactly. An
        // unmatched key shows the layout with nothing filled in.
        openQRCodesDialog("onExtraDialogClick");
    }

    @OnClick(R.id.rcDownloadBTN)
    void onRcDialogClick() {
        openQRCodesDialog("rc");
    }


    @OnClick(R.id.androidQrBtn)
    void onAndroidDialogClicks() {
        openQRCodesDialog("android");
    }

    @OnClick(R.id.iosQrBtn)
    void onIosDialogClicks() {
        openQRCodesDialog("ios");
    }

    private void openChangeLanguageDialog() {
        // The language dialog shows two rows, each with a check image. It marks the stored
        // language and restarts the app when a row is chosen.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_change_language, null);

        final AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(view).create();
        dialog.setOnShowListener(dialogInterface -> {
            LinearLayout tvPortuguese = view.findViewById(R.id.tv_arabic);
            ImageView imgPortuguese = view.findViewById(R.id.img_arabic);
            LinearLayout tvEnglish = view.findViewById(R.id.tv_english);
            ImageView imgEnglish = view.findViewById(R.id.img_english);

            // Phones get a 350 dp window. Other devices get 450 dp, and both rows are made
            // focusable so a D-pad can reach them.
            if (DeviceType.equals(MOBILE)) {
                dialog.getWindow().setLayout(getDBof(350), LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.getWindow().setLayout(getDBof(450), LinearLayout.LayoutParams.WRAP_CONTENT);
                tvPortuguese.setFocusable(true);
                tvPortuguese.setFocusableInTouchMode(true);
                tvEnglish.setFocusable(true);
                tvEnglish.setFocusableInTouchMode(true);
            }

            // Only "pt" marks tvPortuguese. Every other stored code, including unknown ones, marks
            // tvEnglish.
            if (helper.getLanguage().equals("pt")) {
                imgPortuguese.setVisibility(View.VISIBLE);
                imgEnglish.setVisibility(View.GONE);
                tvPortuguese.requestFocus();
            } else {
                imgPortuguese.setVisibility(View.GONE);
                imgEnglish.setVisibility(View.VISIBLE);
                tvEnglish.requestFocus();
            }


            // Both rows store the language code, sync settings through the view model, dismiss,
            // and then restart. On the restart, onCreateView applies the new code through
            // setLocale.
            tvEnglish.setOnClickListener(view1 -> {
                helper.setLanguage("en");
                changeSettings();
                dialog.dismiss();
                refreshApp();
            });

            tvPortuguese.setOnClickListener(view1 -> {
                helper.setLanguage("pt");
                changeSettings();
                dialog.dismiss();
                refreshApp();
            });

        });
        dialog.show();
    }

    /**
     * Sets the JVM default locale and rewrites the activity's resource configuration, so strings
     * loaded afterwards, for example with code "pt", come from that language's resources.
     */
    private void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public void setStyle(int style, int theme) {
        super.setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation so the layout's strings resolve in the stored language rather than
        // the system one.
        setLocale(requireActivity(), helper.getLanguage());
        View root = inflater.inflate(R.layout.settings_fragment, container, false);

        // save device as mobile or tv (0 = mobile, 1 and 2 = tv)
        switch (ExtensionsKt.getDeviceType(requireActivity())) {
            case 0:
                DeviceType = MOBILE;
                root.findViewById(R.id.tv_sub_qr).setVisibility(View.GONE);
                root.findViewById(R.id.scanButtonsLayout).setVisibility(View.GONE);
                root.findViewById(R.id.remote_action_flag).setVisibility(View.GONE);
                break;

            case 1:
            case 2:
                DeviceType = TV;
                break;
        }
        // The initialization callback is empty. The request configuration is set and the ad is
        // loaded without waiting for it.
        MobileAds.initialize(requireActivity(), initializationStatus -> {
        });
        AdView mAdView = root.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Register the test device id, before the request so that it applies to it
        List<String> testDeviceIds = Arrays.asList("339F6E7CCA009EE534B39AB1F2B7BDFF");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        mAdView.loadAd(adRequest);
        // Binding happens after the visibility changes above, which use findViewById. From here
        // on, the bound fields and @OnClick handlers are live.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, not the fragment, so the host and other fragments of that
        // activity share the same instance.
        settingsViewModel = ViewModelProviders.of(requireActivity()).get(SettingsViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        keyboardListener.unregister();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setDefaultPass runs before the switches are restored. It also fills the QR images and
        // the user-info snapshots.
        setDefaultPass();
        // setChecked does not fire the @OnClick handlers, so restoring the switches here does not
        // write to the helper or restart the app.
        liteAppSwitch.setChecked(helper.getLiteApp());
        smallPlayerSwitch.setChecked(helper.getSmallPlayerAlwaysShown());
        if (helper.getAllowRemoteAction()) {
            remoteActionSwitch.setText("RC ON");
        } else {
            remoteActionSwitch.setText("RC OFF");
        }
    }

    private void setDefaultPass() {
        // Seeds a default category password when none is stored, so the equals checks in the lock
        // dialogs always have a stored value to compare against.
        if (helper.getCategoryPassword() == null)
            helper.setCategoryPassword("0000");

        userName = helper.getUserName();
        password = helper.getPassword();
        // The MAC address is read once here and reused by showUserInfo.
        mac = DeviceUtils.getMacAddress();
        // requireNonNull throws if the helper returns null. An empty code leaves rcScanImg
        // untouched.
        if (!Objects.requireNonNull(helper.getRcCodeImg()).isEmpty()) {
            String code;
            if (helper.getInstanceUrl().isEmpty()) {
                // The RC payload is "RCCode : " + code + "|" + URL, with a fixed host used when no
                // instance URL is stored. The "rc" branch of openQRCodesDialog builds the same
                // format and encodes it the same way.
                code = "RCCode : " + helper.getRcCodeImg() + "|https://remote-control-db.example";
            } else {
                code = "RCCode : " + helper.getRcCodeImg() + "|" + helper.getInstanceUrl();
            }
            // generateQrCodeBitmap posts its work to the main looper, so the image appears after
            // this method returns. The white background is applied at once.
            generateQrCodeBitmap(code, rcScanImg);
            rcScanImg.setBackgroundColor(Color.WHITE);
        }

        if (!Objects.requireNonNull(helper.getAndroidQrCodeImg()).isEmpty()) {
            String generateQr = helper.getAndroidQrCodeImg();
            Glide.with(requireActivity()).load(generateQr).into(loginScanImg);
            loginScanImg.setBackgroundColor(Color.WHITE);
        }


        // The stored iOS value is encoded into a QR bitmap on the device here, while the "ios"
        // branch of openQRCodesDialog loads it as a URL.
        if (!Objects.requireNonNull(helper.getIosQrCodeImg()).isEmpty()) {
            String generateQr2 = helper.getIosQrCodeImg();
            generateQrCodeBitmap(generateQr2, loginScanImg2);
            loginScanImg2.setBackgroundColor(Color.WHITE);
        }


    }

    private void requestFocus() {
        recordedVideos.post(() -> recordedVideos.requestFocus());
    }

    private void changeSettings() {
        // Delegates to the view model, which shares its settings with the rest of the activity.
        settingsViewModel.setSettings();
    }

    private void openPasswordDialog() {
        View view;
        // A one-element array lets the show listener refer to the dialog, because a lambda can
        // only capture an effectively final local.
        final AlertDialog[] dialog = new AlertDialog[1];
        LayoutInflater layoutInflater = getLayoutInflater();
        if (DeviceType.equals(MOBILE)) {
            view = layoutInflater.inflate(R.layout.dialog_change_pass_phone, null);
        } else {
            view = layoutInflater.inflate(R.layout.dialog_change_pass_tv, null);
        }
        dialog[0] = new AlertDialog.Builder(requireActivity()).setView(view).create();
        dialog[0].setOnShowListener(dialogInterface -> {
            EditText mPass = view.findViewById(R.id.et_pass);
            TextView mCancel = view.findViewById(R.id.tv_close);
            TextView mOk = view.findViewById(R.id.tv_ok);
            mPass.setVisibility(View.VISIBLE);
            if (!DeviceType.equals(MOBILE)) {
                mPass.requestFocus();
                dialog[0].getWindow().setLayout(getDBof(450), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // The checks run in order and the first failure stops: empty input, fewer than 3
            // characters, then a mismatch with the stored password. For example, "12" fails the
            // length check. On success the lock-categories screen opens, and both this dialog and
            // the settings dialog close.
            mOk.setOnClickListener(v -> {
                if (mPass.getText().toString().length() == 0) {
                    mPass.setError(getResources().getString(R.string.write_password));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
                } else if (mPass.getText().toString().length() < 3) {
                    mPass.setError(getResources().getString(R.string.write_password));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
                } else if (!helper.getCategoryPassword().equals(mPass.getText().toString())) {
                    mPass.setError(getResources().getString(R.string.wrong_password));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(requireActivity(), LockCategoriesActivity.class));
                    dialog[0].dismiss();
                    settingDialog.dismiss();
                }
            });
            // Cancel closes only this password dialog. The settings dialog stays open.
            mCancel.setOnClickListener(v -> dialogInterface.cancel());
        });
        dialog[0].show();
    }

    /**
     * Reuses the password layout and shows the new-password and confirm fields as well.
     */
    private void openChangePasswordDialog() {
        View view;
        final AlertDialog[] dialog = new AlertDialog[1];
        LayoutInflater layoutInflater = getLayoutInflater();
        if (DeviceType.equals(MOBILE)) {
            view = layoutInflater.inflate(R.layout.dialog_change_pass_phone, null);
        } else {
            view = layoutInflater.inflate(R.layout.dialog_change_pass_tv, null);
        }
        dialog[0] = new AlertDialog.Builder(requireActivity()).setView(view).create();
        dialog[0].setOnShowListener(dialogInterface -> {
            TextView mTitle = view.findViewById(R.id.text_header);
            EditText mPass = view.findViewById(R.id.et_pass);
            EditText mNewPass = view.findViewById(R.id.et_new_pass);
            EditText mPassConfirm = view.findViewById(R.id.et_confirm_pass);
            TextView mCancel = view.findViewById(R.id.tv_close);
            TextView mOk = view.findViewById(R.id.tv_ok);
            mPass.setVisibility(View.VISIBLE);
            mNewPass.setVisibility(View.VISIBLE);
            mPassConfirm.setVisibility(View.VISIBLE);
            if (!DeviceType.equals(MOBILE)) {
                dialog[0].getWindow().setLayout(getDBof(450), LinearLayout.LayoutParams.WRAP_CONTENT);
                mPass.requestFocus();
            }
            mTitle.setText(getResources().getString(R.string.change_pass));
            mPass.setHint(getResources().getString(R.string.old_password));

            if (!DeviceType.equals(MOBILE))
                dialog[0].getWindow().setLayout(getDBof(450), LinearLayout.LayoutParams.WRAP_CONTENT);
            // flag starts true and any failed check clears it. The old password is checked as in
            // openPasswordDialog, then the new one must have at least 3 characters, then it must
            // equal the confirmation. For example, a correct old password with new "ab" fails with
            // pass_validation. Only when every check passes is the new password saved and the
            // settings synced.
            mOk.setOnClickListener(v -> {
                Boolean flag = true;
                if (mPass.getText().toString().length() == 0) {
                    mPass.setError(getResources().getString(R.string.write_password));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
                    flag = false;
                } else if (mPass.getText().toString().length() < 3) {
                    mPass.setError(getResources().getString(R.string.write_password));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
                    flag = false;
                } else if (!helper.getCategoryPassword().equals(mPass.getText().toString())) {
                    mPass.setError(getResources().getString(R.string.wrong_password));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
                    flag = false;
                } else if (mNewPass.getText().length() < 3) {
                    mNewPass.setError(getResources().getString(R.string.pass_validation));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.pass_validation), Toast.LENGTH_LONG).show();
                    flag = false;
                } else if (!mNewPass.getText().toString().equals(mPassConfirm.getText().toString())) {
                    mPassConfirm.setError(getResources().getString(R.string.pass_mismatch));
                    Toast.makeText(requireActivity(), getResources().getString(R.string.pass_mismatch), Toast.LENGTH_LONG).show();
                    flag = false;
                }
                if (flag) {
                    helper.setCategoryPassword(mNewPass.getText().toString());
                    Toast.makeText(requireActivity(), getResources().getString(R.string.pass_changed), Toast.LENGTH_LONG).show();
                    dialog[0].dismiss();
                    changeSettings();
                }
            });
            mCancel.setOnClickListener(v -> dialogInterface.cancel());

        });
        dialog[0].show();
    }

    /**
     * Builds a two-image dialog with both images encoded from the stored extra values. An empty
     * value leaves its image blank.
     */
    private void openExtraQRCodesDialog() {
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_extra_qrs, null);

        final AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(view).create();

        ImageView qrCodeOneImg = view.findViewById(R.id.extra_qr_one);
        ImageView qrCodeTwoImg = view.findViewById(R.id.extra_qr_two);

        if (!Objects.requireNonNull(helper.getExtraQRCodeImageOne()).isEmpty()) {
            generateQrCodeBitmap(helper.getExtraQRCodeImageOne(), qrCodeOneImg);
        }
        if (!Objects.requireNonNull(helper.getExtraQRCodeImageTwo()).isEmpty()) {
            String url = helper.getExtraQRCodeImageTwo();
            Log.e("QRCODE SETTING", url);
            generateQrCodeBitmap(url, qrCodeTwoImg);
        }

        dialog.show();
    }

    /**
     * The type key decides which stored values fill the three image slots and their captions. Each
     * value is either encoded on the device or loaded by Glide as a URL.
     */
    private void openQRCodesDialog(String type) {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.dialog_extra_qr, null);
        final AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(view).create();

        ImageView qrCodeOneImg = view.findViewById(R.id.extra_qr_one);
        ImageView qrCodeTwoImg = view.findViewById(R.id.extra_qr_two);
        ImageView qrCodeThreeImg = view.findViewById(R.id.extra_qr_three);

        TextView tvDescriptionTwo = view.findViewById(R.id.qr_text_two);
        TextView tvDescriptionThree = view.findViewById(R.id.qr_text_three);
        TextView tvDescriptionOne = view.findViewById(R.id.qr_text_one);

        switch (type) {
            // Everything in this branch depends on a stored RC code. Slot one gets the encoded RC
            // payload, and slots three and two load the stored Android and iOS RC images when
            // those are present.
            case "rc":
                if (!Objects.requireNonNull(helper.getRcCodeImg()).isEmpty()) {
                    String code;
                    if (helper.getInstanceUrl().isEmpty()) {
                        code = "https://remote-control-db.example";
                    } else {
                        code = helper.getInstanceUrl();
                    }
                    generateQrCodeBitmap("RCCode : " + helper.getRcCodeImg() + "|" + code, qrCodeOneImg);
                    qrCodeOneImg.setBackgroundColor(Color.WHITE);
                    if (!Objects.requireNonNull(helper.getRcAndroidQr()).isEmpty()) {
                        String generateQr2 = helper.getRcAndroidQr();
                        Glide.with(requireActivity()).load(generateQr2).into(qrCodeThreeImg);
                        qrCodeThreeImg.setBackgroundColor(Color.WHITE);
                    }
                    if (!Objects.requireNonNull(helper.getRcIosQr()).isEmpty()) {
                        String generateQr2 = helper.getRcIosQr();
                        qrCodeTwoImg.setBackgroundColor(Color.WHITE);
                        Glide.with(requireActivity()).load(generateQr2).into(qrCodeTwoImg);

                    }
                }
                break;
            case "ios":
                tvDescriptionOne.setText("Download");
                if (!Objects.requireNonNull(helper.getIosQrCodeImg()).isEmpty()) {
                    String generateQr2 = helper.getIosQrCodeImg();
                    Glide.with(requireActivity()).load("https://" + generateQr2).into(qrCodeOneImg);
                    qrCodeOneImg.setBackgroundColor(Color.WHITE);
                }

                if (!Objects.requireNonNull(helper.getExtraQRCodeImageOne()).isEmpty()) {
                    generateQrCodeBitmap(helper.getExtraQRCodeImageOne(), qrCodeTwoImg);
                }
                if (!Objects.requireNonNull(helper.getExtraQRCodeImageTwo()).isEmpty()) {
                    Log.e("QRCODE SETTING", helper.getExtraQRCodeImageTwo());
                }
                tvDescriptionTwo.setText("ATIVACAO");
                tvDescriptionThree.setText("Sub Code 1");

                tvDescriptionThree.setVisibility(View.GONE);
                qrCodeThreeImg.setVisibility(View.GONE);

                break;
            // Same arrangement as "ios", but slot one loads the stored Android value.
            case "android":
                tvDescriptionOne.setText("Qr Download");
                if (!Objects.requireNonNull(helper.getAndroidQrCodeImg()).isEmpty()) {
                    String generateQr = helper.getAndroidQrCodeImg();
                    Glide.with(requireActivity()).load("https://" + generateQr).into(qrCodeOneImg);
                    Log.e("Qr Download", generateQr);
                    qrCodeOneImg.setBackgroundColor(Color.WHITE);
                }

                if (!Objects.requireNonNull(helper.getExtraQRCodeImageOne()).isEmpty()) {
                    generateQrCodeBitmap(helper.getExtraQRCodeImageOne(), qrCodeTwoImg);
                }

                if (!Objects.requireNonNull(helper.getExtraQRCodeImageTwo()).isEmpty()) {
                    Log.e("QRCODE SETTING", helper.getExtraQRCodeImageTwo());
                }

                tvDescriptionTwo.setText("ATIVACAO");
                tvDescriptionThree.setText("Download");

                tvDescriptionThree.setVisibility(View.GONE);
                qrCodeThreeImg.setVisibility(View.GONE);
                break;
            // All captions are hidden, and the two remaining slots show the two extra values
            // encoded on the device.
            case "onExtraDialogClick":
                tvDescriptionOne.setVisibility(View.GONE);
                tvDescriptionTwo.setVisibility(View.GONE);
                tvDescriptionThree.setVisibility(View.GONE);
                qrCodeThreeImg.setVisibility(View.GONE);
                if (!Objects.requireNonNull(helper.getExtraQRCodeImageOne()).isEmpty()) {
                    generateQrCodeBitmap(helper.getExtraQRCodeImageOne(), qrCodeOneImg);
                }
                if (!Objects.requireNonNull(helper.getExtraQRCodeImageTwo()).isEmpty()) {
                    generateQrCodeBitmap(helper.getExtraQRCodeImageTwo(), qrCodeTwoImg);
                }
                break;
        }
        dialog.show();
    }

    /**
     * Converts dp to pixels and rounds to the nearest integer. For example, 450 dp at density 2.0
     * gives 900.5, which becomes 900 px.
     */
    private int getDBof(int x) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (x * scale + 0.5f);
    }

    private String getDateCurrentTimeZone(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // The stored expiry is read as seconds, so 1,500 s becomes 1,500,000 ms here. The
        // formatter shows it in the default zone.
        calendar.setTimeInMillis(timestamp * 1000);
        // The English locale keeps the digits Latin whatever language the app is set to.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        java.util.Date currenTimeZone = calendar.getTime();
        return sdf.format(currenTimeZone);
    }

    /**
     * Shows account and device details. The name, password and MAC come from the snapshots taken
     * in setDefaultPass.
     */
    private void showUserInfo() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.help_layout_tv, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).setView(view).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View layout = view.findViewById(R.id.help_View);
        layout.setVisibility(View.VISIBLE);
        TextView tvAppVersion = view.findViewById(R.id.tv_App_Version);
        TextView tvUserName = view.findViewById(R.id.tv_userName);
        TextView tvPass = view.findViewById(R.id.tv_password);
        TextView tvMac = view.findViewById(R.id.tv_macAddress);
        TextView tvDate = view.findViewById(R.id.tv_Date);
        TextView tvOS_Version = view.findViewById(R.id.tv_OS_Version);
        TextView tvDDevice = view.findViewById(R.id.tv_device);
        TextView tvActivCode = view.findViewById(R.id.tv_activationCode);

        tvUserName.setText(userName);
        tvPass.setText(password);
        tvMac.setText(mac);
        tvAppVersion.setText(BuildConfig.VERSION_NAME);
        tvActivCode.setText(helper.getActiveCode());
        String expDate = helper.getExpireDate();
        // A null expiry leaves the date field as laid out. A non-numeric one makes parseLong
        // throw, and the exception is swallowed, so the field is also left unset.
        try {
            if (expDate != null)
                tvDate.setText(getDateCurrentTimeZone(Long.parseLong(expDate)));
        } catch (Exception ignore) {
        }
        // Shows the device model and the OS release, joined by " - ".
        tvOS_Version.setText(Build.MODEL + " - " + Build.VERSION.RELEASE);
        tvDDevice.setText(Build.MANUFACTURER);
        alertDialog.show();
    }

    /**
     * Runs on the scan thread started in requestMultiplePermissions, not on the UI thread.
     * listFiles returns null when the folder is missing, and that case yields an empty list.
     */
    private List<RecordedVideos> getRecordedFiles() {
        List<RecordedVideos> files = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().toString();
        File directory = new File(path + "/Movies/Spider Tv");
        File[] listFiles = directory.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                Date lastModDate = new Date(file.lastModified());
                String absolutePath = file.getAbsolutePath();
                // Decodes a small thumbnail for each file. This is slow, which is why the scan
                // runs off the main thread. ThumbnailUtils returns null when no frame can be
                // extracted.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(absolutePath, MediaStore.Video.Thumbnails.MICRO_KIND);
                RecordedVideos recordedVideos = new RecordedVideos(file.getName(), file.getPath(), String.valueOf(lastModDate), bitmap);
                files.add(recordedVideos);
            }
        }
        // Reverses the order that listFiles returned. No sort by date is applied.
        Collections.reverse(files);
        return files;
    }

    private void openRecordedDialog(List<RecordedVideos> recordedVideos) {
        // An empty list shows a toast instead of a dialog.
        if (recordedVideos.size() > 0) {
            @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.recordes_layout_tv, null);
            final AlertDialog recordsDialog = new AlertDialog.Builder(requireActivity()).setView(view).create();
            recordsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView rvRecords = view.findViewById(R.id.rv_Records);
            // The fragment is passed in as the adapter's callback, so taps on an entry reach
            // onRecordClick.
            adapterRecords = new AdapterRecords(recordedVideos, getActivity(), this);
            rvRecords.setAdapter(adapterRecords);
            adapterRecords.notifyDataSetChanged();
            recordsDialog.show();
        } else {
            Toast.makeText(getActivity(), requireActivity().getResources().getString(R.string.empty_records), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sizes the player dialog to 450 dp and makes both rows focusable for D-pad use.
     */
    private void openChangePlayerDialog() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.dialog_change_player, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();

        dialog.setOnShowListener(dialogInterface -> {
            LinearLayout tvVlc = view.findViewById(R.id.tv_vlc);
            ImageView imgVlc = view.findViewById(R.id.img_vlc);
            LinearLayout tvExo = view.findViewById(R.id.tv_exo);
            ImageView imgExo = view.findViewById(R.id.img_exo);

            dialog.getWindow().setLayout(getDBof(450), LinearLayout.LayoutParams.WRAP_CONTENT);
            tvVlc.setFocusable(true);
            tvVlc.setFocusableInTouchMode(true);
            tvExo.setFocusable(true);
            tvExo.setFocusableInTouchMode(true);

        });
        dialog.show();
    }

    private void refreshApp() {
        // Unlike SignOut, no task flags are set here. The auth activity is pushed and only the
        // current host is finished.
        startActivity(new Intent(getActivity(), AuthActiveActivity.class));
        requireActivity().finish();
    }


    /**
     * Dexter asks for both storage permissions. The scan starts only when all of them are granted;
     * otherwise a toast is shown.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Thread scanThread = new Thread() {
                                public void run() {
                                    List<RecordedVideos> recordedVideos = getRecordedFiles();
                                    // The dialog may have been closed while the folder was read.
                                    Activity activity = getActivity();
                                    if (activity != null) activity.runOnUiThread(() -> {
                                        if (isAdded()) openRecordedDialog(recordedVideos);
                                    });
                                }
                            };
                            scanThread.start();
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.permission), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing a rationale of its own.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(error -> Toast.makeText(getActivity(), getResources().getString(R.string.general_error), Toast.LENGTH_SHORT).show()).

                onSameThread().

                check();
    }

    /**
     * Encodes content as a text QR code sized to three quarters of the screen's shorter side. For
     * example, on a 1920×1080 display it becomes 1080 × 3 / 4 = 810 px. The work is posted to the
     * main looper, so the context is read when the post runs.
     */
    private void generateQrCodeBitmap(String content, ImageView imageView) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            WindowManager manager = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            int smallerDimension = Math.min(width, height);
            smallerDimension = smallerDimension * 3 / 4;
            QRGEncoder qrgEncoder = new QRGEncoder(content, null, QRGContents.Type.TEXT, smallerDimension);
            // The dark and light colours are passed the other way round from the setter names, so
            // the code is drawn in white on black.
            qrgEncoder.setColorBlack(Color.WHITE);
            qrgEncoder.setColorWhite(Color.BLACK);
            Glide.with(requireActivity()).load(qrgEncoder.getBitmap()).into(imageView);
            Log.e("generateQrCodeBitmap", content);
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onRecordClick(RecordedVideos recordedVideos) {
        // Plays the chosen recording in PlayerExo, using its URI and an empty second argument.
        PlayerExo.start(requireActivity(), recordedVideos.getUri(), "");
    }

    /**
     * Focus changes in the records list need no action here.
     */
    @Override
    public void onRecordFocus(RecordedVideos recordedVideos, Boolean isFoused, int postion) {

    }

    /**
     * Implemented by the code that creates the dialog, so it can react once a new small-player
     * position has been stored.
     */
    public interface SettingsCallback {
        void smallPlayerPositionChange();
    }
}
