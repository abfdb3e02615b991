/*
 * Shows a screen where the user types a channel URL and plays it directly. onCreate picks a phone
 * or TV layout by device type and binds views, and tapping the play text validates the field
 * before opening PlayerExo.
 */
package com.velvenor.app.ui.skipLogin;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvenor.app.R;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.utils.Constants;
import com.velvenor.app.utils.ExtensionsKt;

public class SkipLoginActivity extends AppCompatActivity {
    public String device_type;
    @BindView(R.id.play_channel_txt)
    TextView playChannel;
    @BindView(R.id.channel_url_txt)
    EditText channelUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain play_channel_txt and channel_url_txt, since the binding below
        // requires them whatever the device type.
        if (ExtensionsKt.getDeviceType(this) == Constants.DeviceType.Phone.getValue()) {
            setContentView(R.layout.activity_skip_login_phone);
        } else {
            setContentView(R.layout.activity_skip_login_tv);
        }
        // Must follow setContentView, because binding searches the window's views, which exist
        // only once a layout is set.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.play_channel_txt)
    void addChannel() {
        String url = channelUrl.getText().toString();
        // Only an empty string is rejected; whitespace-only or malformed URLs pass through to the
        // player.
        if (url.isEmpty()) {
            channelUrl.setError(getResources().getString(R.string.channel_url_validation));
        } else {
            PlayerExo.start(this, url, "");
        }
    }
}
