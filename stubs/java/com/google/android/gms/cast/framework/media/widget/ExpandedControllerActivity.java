// Stand-in for the Cast framework's expanded controls: a plain AppCompat activity with no controls of its own.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}
