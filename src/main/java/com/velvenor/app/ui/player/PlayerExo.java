/*
 * Plays one media URL full screen on a local ExoPlayer, or hands it to a Cast receiver and closes
 * when a Cast session is connected, and turns remote actions read from a Firebase Realtime
 * Database node into key events and player calls. onCreate reads the intent extras into url,
 * title, type and subtitles, initializeMediaSource turns them into concatenatedMediaSource, and
 * play() builds a new player from that source, seeking to startWindow and startPosition.
 * releasePlayer saves the position and track parameters into those same fields before releasing,
 * so every rebuild (lifecycle, aspect-ratio change, live restart or error retry) resumes where the
 * last player stopped, and onSaveInstanceState stores them in the bundle. A "live" type hides the
 * controller, restarts playback when it ends and retries after errors with a countdown toast.
 * Focus on two edge buttons drives a MotionLayout that swaps between the control row and a tools
 * row for D-pad use.
 */
package com.velvenor.app.ui.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.velvenor.app.R;
import com.velvenor.app.cast.ExpandedControlsActivity;
import com.velvenor.app.data.model.VideoItem;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.rc.RemoteActionListener;
import com.velvenor.app.ui.newSettings.SettingsDialog;
import com.velvenor.app.utils.Constants;
import com.velvenor.app.utils.ExtensionsKt;
import com.velvenor.app.utils.MyContextWrapper;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Listens to its own player (Player.EventListener), the controller's visibility and remote
 * actions; preparePlayback and onVisibilityChange do nothing.
 */
public class PlayerExo extends Hilt_PlayerExo implements PlaybackPreparer, PlayerControlView.VisibilityListener, Player.EventListener, RemoteActionListener {
    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String TAG = "OttExoPlayer";
    /**
     * Intents from these helpers carry no "title" or "subtitles" extra, so onCreate falls back to
     * an empty title and adds no sideloaded subtitles.
     */
    public static void start(Context context, String type, Integer movieID, Integer selectedEpisode,Integer selectedSeason, String url) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", movieID);
        intent.putExtra("selectedEpisode", selectedEpisode);
        intent.putExtra("season", selectedSeason);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * With no episode or season extras, onCreate reads both as 0 by default.
     */
    public static void start(Context context, String type, Integer movieID, String url) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", movieID);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    /**
     * Only url and type are set; onCreate reads the missing ints as 0.
     */
    public static void start(Context context, String url, String type) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private PlayerView playerView;

    /**
     * Null whenever released; lifecycle methods rebuild it through play() only when it is null.
     */
    SimpleExoPlayer player;

    private DefaultTrackSelector trackSelector;
    /**
     * Carries the user's track choices across player rebuilds and, through the bundle, across
     * recreation.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    ImageButton select_tracks_button;
    /**
     * Built by initializeMediaSource and prepared by play(), so initializeMediaSource must run
     * before the first play().
     */
    private ConcatenatingMediaSource concatenatedMediaSource;


    @BindView(R.id.exo_play)
    ImageButton exo_play;

    @BindView(R.id.exo_pause)
    ImageButton exo_pause;

    @BindView(R.id.motionLayout)
    MotionLayout motionLayout;

    @BindView(R.id.topBtn)
    ImageButton topBtn;
    @BindView(R.id.bottomBtn)
    ImageButton bottomBtn;
    @BindView(R.id.toolsLayout2)
    LinearLayout toolsLayout2;
    @BindView(R.id.controlsLayout2)
    LinearLayout controlsLayout2;
    @BindView(R.id.audioTV)
    TextView audioTV;
    @BindView(R.id.subtitleTV)
    TextView subtitleTV;
    @BindView(R.id.screenFitTV)
    TextView screenFitTV;
    @BindView(R.id.audioOffsetTV)
    TextView audioOffsetTV;
    @BindView(R.id.subtitleBtn)
    ImageButton subtitleBtn;
    @BindView(R.id.settingsBtn)
    ImageButton settingsBtn;
    @BindView(R.id.timerBtn)
    ImageButton timerBtn;
    @BindView(R.id.audioOffsetBtn)
    ImageButton audioOffsetBtn;
    @BindView(R.id.audioBtn)
    ImageButton audioBtn;
    @BindView(R.id.screenFitBtn)
    ImageButton screenFitBtn;
    @BindView(R.id.timerTV)
    TextView timerTV;
    @BindView(R.id.liveBtn)
    ImageButton liveBtn;

    /**
     * Subtitle URLs from the intent; each one is merged into the media source as a TTML text
     * track.
     */
    String[] subtitles;




    @Inject
    PreferencesHelper helper;
    /**
     * Set to "" when the extra is missing; only the value "live" changes behavior (controller
     * hidden, restart on end, retry on error).
     */
    private String type = "else";
    private String title = "";


    private boolean startAutoPlay;
    private int startWindow=0;
    /**
     * Position in milliseconds for the next play(); C.TIME_UNSET after clearStartPosition.
     */
    private long startPosition;




    private VideoItem videoItem;
    private ProgressBar loadingView;



    /**
     * Media address; a ".m3u8" anywhere in it selects HLS, both here and in the Cast content type.
     */
    String url;
    /**
     * At most one countdown runs at a time, since showErrorToast cancels the previous one.
     */
    CountDownTimer  toastTimer;
    int selectedEpisode = 0;
    int season = 0;


    /**
     * Created during field setup on the main thread, so finishScreen runs there.
     */
    Handler handler = new Handler();
    /**
     * Posted one second after a Cast load so this screen closes once the receiver takes over.
     */
    private Runnable finishScreen = new Runnable() {
        public void run() {
            PlayerExo.this.finish();
        }};

    // Cast api
    private PlaybackLocation mLocation;
    /**
     * Only ever set to IDLE, when the Cast session goes away.
     */
    private PlaybackState mPlaybackState;
    private CastContext mCastContext;
    /**
     * Current Cast session, refreshed by the session listener; playback is local whenever it is
     * null or not connected.
     */
    private CastSession mCastSession;
    private SessionManagerListener<CastSession>mSessionManagerListener;
    MediaRouteButton mediaRouteButton;
    // Removed in onDestroy, so neither the route scan nor remote actions outlive this screen.
    private MediaRouter.Callback mediaRouterCallback;
    /**
     * Added in receiveRemoteAction and removed in onDestroy with the same listener instance.
     */
    private DatabaseReference keyActionReference;
    private ValueEventListener keyActionListener;






    /**
     * Resize mode that each new player view setup applies; changeAspectRation moves it through the
     * cycle.
     */
    int playerResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;


    /**
     * Order matters: the locale is set before setContentView so inflated text uses the chosen
     * language, and ButterKnife binds only after the layout exists, because newViewClicks needs
     * the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale(this,helper.getLanguage());
        setContentView(R.layout.activity_player_exo);
        ButterKnife.bind(this);




        loadingView = findViewById(R.id.loadingView);
        // The spinner stays up until the player reaches STATE_READY or the error provider runs.
        loadingView.setVisibility(View.VISIBLE);
        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        // Initial focus goes to the player view so D-pad keys reach the controller.
        playerView.requestFocus();

        // Cast setup runs only when the Cast API is present; otherwise mCastContext and
        // mCastSession stay null and playback is always local.
        if (ExtensionsKt.isCastApiAvailable(this)) {
            startSearchForDevicesAndCast();
            setupCastListener();
            mCastContext = CastContext.getSharedInstance(this);
            // A session may already be connected from an earlier screen, which the intent branch
            // below checks before building any local player.
            mCastSession = mCastContext.getSessionManager().getCurrentCastSession();

            mediaRouteButton = playerView.findViewById(R.id.mediaRouteButton);
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
            // The tint is applied later in a posted runnable.
            colorCast();


        }





        // Only track parameters and the auto-play flag matter on this path, because the intent
        // branch below sets window and position back to 0.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            startWindow = savedInstanceState.getInt(KEY_WINDOW);
            startPosition = savedInstanceState.getLong(KEY_POSITION);
        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
            clearStartPosition();
        }

        select_tracks_button = playerView.findViewById(R.id.select_tracks_button);

        // Opens the same track dialog as openAudioTracks (flag false) over the current
        // trackSelector.
        select_tracks_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    TrackSelectionDialog trackSelectionDialog =
                            TrackSelectionDialog.createForTrackSelector(
                                    trackSelector,
                                    /* onDismissListener= */ dismissedDialog -> {
                                    },
                                    false);
                    trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);

            }
        });





        // Immersive sticky full screen; onWindowFocusChanged reapplies the same flags each time
        // focus returns, since the system can clear them.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        if (getIntent() != null) {

            type = getIntent().getStringExtra("type");
            selectedEpisode = getIntent().getIntExtra("selectedEpisode", 0);
            season = getIntent().getIntExtra("season", 0);
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            if (title==null) title = "";
            if (type == null) type = "";
            // Null when the extra is absent, which initializeMediaSource treats as no subtitles.
            subtitles = getIntent().getStringArrayExtra("subtitles");
            if (type != null)
                if (type.equals("live")) {
                    // A live stream plays at once with no resume dialog and no Cast check.
                    videoItem = new VideoItem(url, title, "", 0);
                    startPosition = 0;
                    startWindow=0;
                    initializeMediaSource();
                    play();
                } else {

                    videoItem = new VideoItem(url, title, "", 0);
                    startPosition = 0;
                    startWindow=0;
                    initializeMediaSource();
                    TextView tv = playerView.findViewById(R.id.title_text);

                    tv.setText(title);



                    // With a connected Cast session the media goes to the receiver and this
                    // activity closes one second later; no local player is built.
                    if (mCastSession != null && mCastSession.isConnected()) {
                        loadRemoteMedia(videoItem.getPlayerTime(), true);
                    } else {
                        // startPosition is 0 here, so showResumeDialog starts playback at once
                        // without showing the dialog.
                        showResumeDialog();
                    }
                }
            else {
                videoItem = new VideoItem(url, title, "", 0);

                startPosition = 0;
                startWindow=0;
                initializeMediaSource();

                TextView tv = playerView.findViewById(R.id.title_text);

                tv.setText(title);


                if (mCastSession != null && mCastSession.isConnected()) {
                    loadRemoteMedia(videoItem.getPlayerTime(), true);
                } else {
                    showResumeDialog();
                }
            }

        }

        // Must follow ButterKnife.bind, since it uses the bound buttons and layouts.
        newViewClicks();

        receiveRemoteAction();

    }

    /**
     * Listens at rcremote/<rcCode>/keyaction in the configured database, or the default URL when
     * no instance URL is stored. A value event listener gets the current value once on attach and
     * again on each change, so a value already stored when the screen opens is acted on at once.
     */
    private void receiveRemoteAction() {
        FirebaseDatabase database;
        if (helper.getInstanceUrl().isEmpty())
            database = FirebaseDatabase.getInstance("https://remote-db.example");
         else
         database = FirebaseDatabase.getInstance(helper.getInstanceUrl());

        DatabaseReference mPostReference = database.getReference().child("rcremote");
        ValueEventListener vListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Value has the form "<action>:<extra>"
                try {
                    // A null value throws here and is logged by the catch, like any other
                    // failure in this handler.
                    String action = dataSnapshot.getValue().toString();
                    // Only the part before the colon is used: "vup:7" splits to ["vup","7"] and
                    // sends "vup"; "vup:" splits to ["vup"] and "a:b:c" to three parts, and both
                    // are ignored.
                    if (action !=null && action.contains(":")) {
                        String[] actions = action.split(":");
                        if (actions.length != 2) return;
                        String key = actions[0];
                        Log.e("receiveRemoteAction",key);

                        PlayerExo.this.onRemoteActionReceived(key);
                    }
                } catch (Exception e) {
                    Log.e("receiveRemoteAction", "remote action failed", e);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

                Log.d("X_PLUS", "loadPost:onCancelled", databaseError.toException());
            }
        };
        // The child key comes from the stored remote-control code, so each code has its own action
        // node.
        keyActionReference = mPostReference.child(helper.getRcCodeImg()).child("keyaction");
        // The returned listener is kept so onDestroy can remove exactly this one.
        keyActionListener = keyActionReference.addValueEventListener(vListener );
    }

    /**
     * Changes both the process default locale and this activity's resources; attachBaseContext
     * applies the same language to the base context.
     */
    public static void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    /**
     * Switches to another media URL: builds a new source and resumes from playerTime on window 0.
     * With a nonzero playerTime, showResumeDialog offers resume or start over; with 0 it plays at
     * once.
     */
    private void setAndPlay(String url, String title, String imageUrl, int playerTime) {

        this.url = url;
        TextView tv = playerView.findViewById(R.id.title_text);

        tv.setText(title);



            this.startPosition = playerTime;
            this.startWindow=0;
        initializeMediaSource();


            if (mCastSession != null && mCastSession.isConnected()) {
                loadRemoteMedia(videoItem.getPlayerTime(), true);
            } else {
                showResumeDialog();
            }


    }


    /**
     * Builds a new track selector and player every call, so callers release the old player first,
     * as releasePlayer, the live restart and the error retry do.
     */
    private void play() {

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);
        // EXTENSION_RENDERER_MODE_PREFER puts extension decoders, when bundled, ahead of the
        // platform decoders.
        player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                .setTrackSelector(trackSelector)
                .build();
        playerView.setPlayer(player);
        playerView.setResizeMode(playerResizeMode);
        player.prepare(concatenatedMediaSource);
        // Window 0 seeks within the first window only: startPosition 90000 starts at 1:30, 0
        // starts at the beginning; any other window index seeks to that window and position.
        if (startWindow == 0)
            player.seekTo(startPosition);
        else
            player.seekTo(startWindow, startPosition);
        // Always plays on ready; startAutoPlay is not consulted here.
        player.setPlayWhenReady(true);
        player.addListener(this);



        // Live playback has no on-screen controller; remote keys and the focus buttons are the
        // only controls.
        if (type !=null && type.equals("live")) {
            playerView.setUseController(false);
        }

    }

    /**
     * Captures state from the live player; does nothing once it is released.
     */
    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            // Clamped at 0 so a negative content position never becomes the restart point.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * Marks "no saved position": auto-play on, unset window and time.
     */
    private void clearStartPosition() {
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (playerView!=null)
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }




    /**
     * Keeps the last parameters when no selector exists, so they survive between players.
     */
    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    /**
     * State is read before release() because a released player no longer reflects playback;
     * nulling player and trackSelector is what lets onStart and onResume rebuild.
     */
    private void releasePlayer() {
        if (player != null) {
            updateTrackSelectorParameters();
            updateStartPosition();
            player.release();
            player = null;
            trackSelector = null;

        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Releases before setIntent so the saved position belongs to the old content and is then
        // cleared; the next onStart or onResume builds a player since player is null.
        releasePlayer();
        clearStartPosition();
        setIntent(intent);
    }

    /**
     * On API 24+ an activity can be visible while paused (multi-window), so the player is built
     * again and the view resumed in onStart, and both released in onStop. API 23 and below use
     * onResume and onPause. No local player is built while the stream plays on a Cast receiver.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            if (player == null && (mCastSession == null || !mCastSession.isConnected())) play();
            if (playerView != null)
                playerView.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 24+ this normally does nothing, because onStart already built the player; it acts
        // there only when player is still null.
        if (Util.SDK_INT <= 23 || player == null) {
            if (player == null && (mCastSession == null || !mCastSession.isConnected())) play();
            if (playerView != null)
                playerView.onResume();
        }
        // Session listener is added here and removed in onPause, so Cast callbacks arrive only
        // while in the foreground.
        if (mCastContext != null) {
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
        // Records where playback is happening from the session state at resume time.
        if (mCastSession != null && mCastSession.isConnected()) {
            updatePlaybackLocation(PlaybackLocation.REMOTE);
        } else {
            updatePlaybackLocation(PlaybackLocation.LOCAL);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // API 23 and below release in onPause, matching onResume as the build point.
        if (Util.SDK_INT <= 23) {
            if (playerView != null)
                playerView.onPause();
            releasePlayer();

        }
        if (mCastContext != null) {
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }

    }

    @Override
    public void onStop() {

        if (player !=null && type!=null)
            if (player.getDuration() - player.getCurrentPosition() > 120000)
            {
                player.getCurrentPosition();
            }

        // API 24+ releases in onStop, matching onStart as the build point; released before
        // super.onStop.
        if (Util.SDK_INT > 23) {
            if (playerView != null)
                playerView.onPause();
            releasePlayer();
        }
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        keyActionReference.removeEventListener(keyActionListener);
        if (mediaRouterCallback != null) MediaRouter.getInstance(this).removeCallback(mediaRouterCallback);
        super.onDestroy();
    }


    @Override
    public void preparePlayback() {

    }

    @Override
    public void onVisibilityChange(int visibility) {




    }

    /**
     * Refreshes parameters and position from the running player first, so the bundle holds the
     * latest values; onCreate reads them back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        updateTrackSelectorParameters();
        updateStartPosition();
        outState.putParcelable(PlayerExo.KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters);
        outState.putBoolean(PlayerExo.KEY_AUTO_PLAY, startAutoPlay);
        outState.putInt(PlayerExo.KEY_WINDOW, startWindow);
        outState.putLong(PlayerExo.KEY_POSITION, startPosition);
    }





    /**
     * Injects a key down/up pair into this window, so remote D-pad and volume actions go through
     * normal key and focus handling. It runs on the main thread, as the database listener does.
     */
    private void emitRemoteActionSync(int keyCode) {
        getWindow().injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getWindow().injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Volume and arrow actions become injected keys so focus and the controller react as to a real
     * remote; play, pause and seek act on the player directly. Unknown action names are ignored.
     */
    @Override
    public void onRemoteActionReceived(String action) {

        switch (action) {
            case "vup":
                emitRemoteActionSync(KeyEvent.KEYCODE_VOLUME_UP);
                break;
            case "vdown":
                emitRemoteActionSync(KeyEvent.KEYCODE_VOLUME_DOWN);
                break;
            case "back":
                onBackPressed();
                break;
            case "play_or_pause":
                // isPlaying is false while buffering or paused, and in both cases the player is
                // set to play.
                if (player.isPlaying()) player.setPlayWhenReady(false);
                else
                    player.setPlayWhenReady(true);
                break;
            case "right":
                emitRemoteActionSync(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
            case "left":
                emitRemoteActionSync(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            // Skips 10 s forward only if that stays within the duration: at 55000 of 60000 the
            // target 65000 is past the end, so nothing happens. An unknown duration is
            // C.TIME_UNSET, a large negative value, so no forward seek then.
            case "seek_next":
                long duration = player.getDuration();
                long seek_next_playbackPosition = player.getCurrentPosition() + 10000;
                if (seek_next_playbackPosition <= duration) {
                    player.seekTo(seek_next_playbackPosition);
                }
                break;
            // Skips 10 s back only if the target is not negative: at 5000 the target -5000 is
            // skipped rather than clamped to 0.
            case "seek_prev":
                long seek_prev_playbackPosition = player.getCurrentPosition() - 10000;
                if (seek_prev_playbackPosition >= 0) {
                    player.seekTo(seek_prev_playbackPosition);
                }
                break;
        }
    }

    /**
     * Only live streams retry here; other errors are shown by PlayerView through
     * PlayerErrorMessageProvider.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i(TAG, "error Exo: " + error);
        if (type.equals("live")) {


            showErrorToast();
        }
         }


    /**
     * STATE_READY can arrive many times (after each buffering), so the control enabling and
     * subtitle style are applied again each time.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.i(TAG, "playbackState:STATE_IDLE");
                break;
            case Player.STATE_READY:
                // Audio and subtitle controls start disabled in newViewClicks and are enabled once
                // tracks are known.
                audioBtn.setEnabled(true);
                audioBtn.setAlpha(1.0f);
                audioTV.setAlpha(1.0f);
                subtitleBtn.setEnabled(true);
                subtitleBtn.setAlpha(1.0f);
                subtitleTV.setAlpha(1.0f);
                Log.i(TAG, "playbackState:STATE_READY");
                loadingView.setVisibility(View.GONE);
                SubtitleView subtitleView = playerView.getSubtitleView();
                if (subtitleView != null) {
                    // Font size comes from preferences, in dip.
                    subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, helper.getSubtitleFontSize());
                    // White bold text with a black outline and transparent background and window.
                    CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(Color.WHITE,
                            Color.TRANSPARENT, Color.TRANSPARENT,
                            CaptionStyleCompat.EDGE_TYPE_OUTLINE,Color.BLACK,
                            Typeface.defaultFromStyle(Typeface.BOLD));
                    // Embedded styles are ignored so the file's own colors and sizes cannot
                    // override the style set here.
                    subtitleView.setApplyEmbeddedStyles(false);
                    subtitleView.setStyle(captionStyleCompat);
                }
                break;
            case Player.STATE_BUFFERING:
                Log.i(TAG, "playbackState:STATE_BUFFERING");
                break;
            case Player.STATE_ENDED:
                Log.i(TAG, "playbackState:STATE_ENDED");

                // Live streams release the ended player, build a new one and keep playing.
                // Anything else closes the activity at the end.
                if (type.equals("live")) {
                    player.release();
                    play();
                } else {
                    finish();


                }
                break;

        }
    }

    /**
     * Any key while the controller is hidden resets the MotionLayout to its start state and shows
     * the controller; the key is then still handled normally by super, injected remote keys
     * included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!playerView.isControllerVisible()) {
            motionLayout.setProgress(0.0f);
            playerView.showController();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }


    /**
     * Supplies the text PlayerView shows on a playback error; the Integer in the pair is 0 for
     * every error.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.general_error_playback);
            // Hides the spinner as a side effect, since the error replaces loading.
            loadingView.setVisibility(View.GONE);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.general_error_playback);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.general_error_playback);
                        } else {
                            errorString = getString(R.string.general_error_playback);
                        }
                    } else {
                        errorString = getString(R.string.general_error_playback);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    /**
     * Must run before onResume registers mSessionManagerListener. Started, resumed and resuming
     * sessions go to onApplicationConnected; ended and failed ones go to
     * onApplicationDisconnected; starting, ending and suspended are ignored.
     */
    private void setupCastListener() {
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            // Moves running local playback to the receiver at the current position in
            // milliseconds, after stopping the local player; loadRemoteMedia then closes this
            // screen.
            private void onApplicationConnected(CastSession castSession) {
                mCastSession = castSession;
                if (null != player) {
                    // If we were already playing locally, then...
                    // ... stop the player
                    player.stop();

                    // ... and load the movie in the cast device
                    loadRemoteMedia((int) player.getCurrentPosition(), true);

                } else {
                    PlayerExo.this.supportInvalidateOptionsMenu();
                }

            }

            // Resets location to LOCAL and state to IDLE; no local player is rebuilt here.
            private void onApplicationDisconnected() {
                updatePlaybackLocation(PlaybackLocation.LOCAL);
                mPlaybackState = PlaybackState.IDLE;
                mLocation = PlaybackLocation.LOCAL;

            }
        };
    }


    /**
     * possible playback states
     */
    public enum PlaybackState {
        PLAYING, PAUSED, BUFFERING, IDLE
    }

    /**
     * indicates whether we are doing a local or a remote playback
     */
    public enum PlaybackLocation {
        LOCAL,
        REMOTE
    }

    /**
     * Only stores the location; nothing else reacts to it here.
     */
    private void updatePlaybackLocation(PlaybackLocation location) {
        mLocation = location;
    }
    /**
     * Loads the current videoItem on the receiver starting at position milliseconds. Returns
     * silently when there is no session or no remote client, and then this screen stays open.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        if (mCastSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        // On the first status update opens the expanded Cast controls, then unregisters itself so
        // it opens only once.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(PlayerExo.this, ExpandedControlsActivity.class);
                startActivity(intent);
                remoteMediaClient.unregisterCallback(this);
            }
        });
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(buildMediaInfo())
                .setAutoplay(autoPlay)
                .setCurrentTime(position)
                .build());
        // Closes this activity one second after the load request, whether or not a status update
        // has arrived.
        handler.postDelayed(finishScreen, 1000);
    }

    /**
     * Describes videoItem for the receiver as a buffered movie with its title and image.
     */
    private MediaInfo buildMediaInfo() {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_TITLE,videoItem.getTitle());
        movieMetadata.addImage(new WebImage(Uri.parse(videoItem.getImageUrl())));
        // HLS is told by ".m3u8" as initializeMediaSource tells it; other media by the file's
        // extension.
        String contentType = videoItem.getUrl().contains(".m3u8") ? MimeTypes.APPLICATION_M3U8
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(videoItem.getUrl()));
        // Example: a URL ending in "film.mp4" gives extension "mp4" and type "video/mp4"; an
        // unknown extension gives a null content type.
        return new MediaInfo.Builder(videoItem.getUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType(contentType)
                .setMetadata(movieMetadata)
                .build();
    }
    /**
     * Scans actively for receivers of this app's Cast application id; the callback stays
     * registered until onDestroy removes it.
     */
    private void startSearchForDevicesAndCast(){
        MediaRouter mediaRouter = MediaRouter.getInstance(this);

        MediaRouteSelector mediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.app_id)))
                .build();
        mediaRouterCallback = new MediaRouter.Callback(){
            public int mRouteCount = 0;
            @Override
            public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
                super.onRouteChanged(router, route);
                // The button is shown while the router lists any route and hidden otherwise; only
                // route changes update it.
                if (router.getRoutes().size() > 0)
                    mediaRouteButton.setVisibility(View.VISIBLE);
                else
                    mediaRouteButton.setVisibility(View.GONE);
            }
        };
        mediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
    }
    /**
     * Tints the Cast icon with the accent color, using the external-route drawable from the
     * MediaRouter theme's button style.
     */
    private void colorCast(){
        Context castContext = new ContextThemeWrapper(this, R.style.Theme_MediaRouter);
        // Posted so it runs after the button is attached and laid out.
        mediaRouteButton.post(new Runnable() {
            @Override
            public void run() {
                TypedArray mediaRouteButtonButtonStyle = castContext.obtainStyledAttributes(null,
                        androidx.mediarouter.R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);

                Drawable remoteIndicatorDrawable = mediaRouteButtonButtonStyle.getDrawable(
                        androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
                // Recycled once the drawable has been read; the drawable stays usable afterward.
                mediaRouteButtonButtonStyle.recycle();

                DrawableCompat.setTint(remoteIndicatorDrawable, ContextCompat.getColor(PlayerExo.this, R.color.colorAccent));
                mediaRouteButton.setRemoteIndicatorDrawable(remoteIndicatorDrawable);
            }
        });
    }

    /**
     * Builds a new concatenating source holding one item each call, replacing the previous source;
     * play() prepares whatever this built last.
     */
    private void initializeMediaSource() {
        concatenatedMediaSource = new ConcatenatingMediaSource();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "X-Plus"));
        BaseMediaSource mediaSource;
        // Any ".m3u8" in the URL selects HLS; everything else is treated as a progressive file.
        if (url.contains(".m3u8")) mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        else mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));

        // -------- Adding Subtitles ---------------------
        if (subtitles!=null) for (String subtitleUrl: subtitles) {

            // Each subtitle is a TTML text track marked as default selection with language "en"
            // and unknown duration. Merging nests: two subtitles give Merging(Merging(video, s1),
            // s2).
            Format subtitleFormat = Format.createTextSampleFormat(null, "application/ttml+xml",
                    C.SELECTION_FLAG_DEFAULT, "en");

            SingleSampleMediaSource textMediaSource = new SingleSampleMediaSource.Factory(dataSourceFactory)

                    .createMediaSource(Uri.parse(subtitleUrl), subtitleFormat, C.TIME_UNSET);

            // Plays the video with the sideloaded subtitle.

            mediaSource = new MergingMediaSource(mediaSource, textMediaSource);
        }




        // The concatenating source ends with exactly one item, the video with all its subtitles.
        concatenatedMediaSource.addMediaSource(mediaSource);

    }


    /**
     * Plays at once when startPosition is 0; otherwise asks whether to resume at startPosition or
     * start over from 0.
     */
    private void showResumeDialog() {
        if (startPosition == 0)
        {
            play();
            return;
        }

        LayoutInflater li = LayoutInflater.from(this);
        View dialogView =  li.inflate(R.layout.resume_dialog_layout, null);
        final TextView resumeBtn = dialogView.findViewById(R.id.resumeAction);
        final TextView startOverBtn = dialogView.findViewById(R.id.startOverAction);
        // Devices other than phones get focusable buttons so the D-pad can reach them.
        if (ExtensionsKt.getDeviceType(this) != Constants.DeviceType.Phone.getValue()) {
            resumeBtn.setFocusable(true);
            resumeBtn.setFocusableInTouchMode(true);
            startOverBtn.setFocusable(true);
            startOverBtn.setFocusableInTouchMode(true);
        }


        // Custom layout and window size are set after show(), since AlertDialog installs its own
        // content when it is first shown and would replace an earlier content view.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);



        // Resume keeps startPosition, so play() seeks there.
        resumeBtn.setOnClickListener(view -> {
            play();
            dialog.dismiss();
        });

        // Start over zeroes the position before play() so it begins at the start.
        startOverBtn.setOnClickListener(view -> {
            startPosition = 0;
            play();
            dialog.dismiss();
        });





    }

    /**
     * Runs before onCreate, when the injected helper is not yet set, so a new PreferencesHelper
     * reads the language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase,new PreferencesHelper(newBase).getLanguage()));
    }

    private void showErrorToast(){
        // Cancelling first means repeated errors restart one countdown instead of stacking
        // several.
        if (toastTimer !=null) toastTimer.cancel();
        // Five seconds with one-second ticks. Each tick shows the whole seconds left (4999 ms
        // shows 4), then onFinish releases the failed player and builds a new one.
        toastTimer = new CountDownTimer( 5000, 1000) {
            public void onTick(long millisUntilFinished) {
                Toast.makeText(getApplicationContext(),"Voltamos em  " + millisUntilFinished / 1000 + " S ! ", Toast.LENGTH_LONG).show();
            }

            public void onFinish() {
                if (player != null) player.release();
                play();
            }
        }.start();
    }

    /**
     * Audio and subtitle buttons start disabled at 40% opacity until STATE_READY enables them.
     * Focus on bottomBtn or topBtn swaps rows through the MotionLayout, and each row is hidden
     * again once the transition away from it completes.
     */
    void newViewClicks(){
        audioBtn.setEnabled(false);
        audioBtn.setAlpha(0.4f);
        audioTV.setAlpha(0.4f);
        subtitleBtn.setEnabled(false);
        subtitleBtn.setAlpha(0.4f);
        subtitleTV.setAlpha(0.4f);
        // Focusing the bottom edge shows the tools row, moves focus to liveBtn and animates to the
        // end state.
        bottomBtn.setOnFocusChangeListener((view, b) -> {
            if(b){
                toolsLayout2.setVisibility(View.VISIBLE);
                liveBtn.requestFocus();
                motionLayout.transitionToEnd();
            }

        });
        // Focusing the top edge shows the control row and animates back to the start state.
        topBtn.setOnFocusChangeListener((view, b) -> {
            if(b){
               controlsLayout2.setVisibility(View.VISIBLE);
                motionLayout.transitionToStart();
            }

        });
        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // Back at the start state, focus goes to play or pause, whichever is visible;
                // pause is checked last, so it wins if both are.
                if (currentId ==  R.id.start) {
                    toolsLayout2.setVisibility(View.GONE);
                    if (exo_play.getVisibility() == View.VISIBLE)
                        exo_play.requestFocus();
                    if (exo_pause.getVisibility() == View.VISIBLE)
                        exo_pause.requestFocus();
                }
                // At the end state the control row is hidden, leaving only the tools row.
                if (currentId ==  R.id.end) {
                    controlsLayout2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });
    }
    /**
     * Enabled only after STATE_READY, when trackSelector exists; opens the dialog with flag false.
     */
    @OnClick(R.id.audioBtn)
    void openAudioTracks() {
        TrackSelectionDialog trackSelectionDialog =
                TrackSelectionDialog.createForTrackSelector(
                        trackSelector,
                        /* onDismissListener= */ null,
                        false);
        trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);

    }


    /**
     * Same dialog as the audio button, but with flag true.
     */
    @OnClick(R.id.subtitleBtn)
    void openSubtitleTracks() {



        TrackSelectionDialog trackSelectionDialog =
                TrackSelectionDialog.createForTrackSelector(
                        trackSelector,
                        /* onDismissListener= */ null,
                        true);
        trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
    }
    @OnClick(R.id.screenFitBtn)
    void changeAspectRation() {

        // Cycles FIXED_HEIGHT, FILL, ZOOM, FIXED_WIDTH, then back to FIXED_HEIGHT. Any other mode
        // falls back to FIXED_HEIGHT. The new player built by play() applies playerResizeMode and
        // goes on from the position releasePlayer() saved.
        int currentMode = playerView.getResizeMode();
        // Reads the mode from the view, not from playerResizeMode. Example: FILL becomes ZOOM with
        // label "Zoom", then the player is rebuilt with that mode.
        switch (currentMode) {
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH:
                playerResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                screenFitTV.setText("Fixed Height");

                // releasePlayer saves position and tracks, and play() reapplies them with the new
                // playerResizeMode.
                releasePlayer();
                play();
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT:
                playerResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                screenFitTV.setText("Normal");
                releasePlayer();
                play();
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                playerResizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                screenFitTV.setText("Zoom");
                releasePlayer();
                play();
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_ZOOM:
                playerResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                screenFitTV.setText("Fixed Width");

                releasePlayer();
                play();

                break;
            default:
                Log.d("SIMBA_X","Default option " +screenFitTV.getText());
                playerResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                releasePlayer();
                play();
                break;
        }
    }


    /**
     * Opens the settings dialog with a callback that does nothing.
     */
    @OnClick(R.id.settingsBtn)
    void openSettings() {
        SettingsDialog dialog = SettingsDialog.newInstance(() -> {

        });
        dialog.show(getSupportFragmentManager(),null);

    }

}
