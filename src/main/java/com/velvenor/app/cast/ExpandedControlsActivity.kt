package com.velvenor.app.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * Full-screen controls of the media playing on the Cast receiver, opened from PlayerExo and the
 * media notification.
 */
class ExpandedControlsActivity : ExpandedControllerActivity()
