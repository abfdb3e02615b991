/*
 * Shows a programme guide as a grid of channels against half-hour columns, beside an ExoPlayer
 * view that plays a live channel or an archived listing. onCreate picks a layout, reads stored
 * credentials and extras and requests the channels, and startTvGuide builds the time row once a
 * time zone is stored. As GuideView binds row headers, channels without EPG join waitingChannels
 * and are fetched one at a time, and each reply becomes a row of spanned cells. rows[0] is the
 * time row and rows[n] belongs to channels[n-1], so the two lists must stay in step.
 */
package com.velvenor.app.ui.liveWithGuide;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.hmaserv.guideview.ui.GuideView;
import com.hmaserv.guideview.ui.ViewPosition;
import com.velvenor.app.R;
import com.velvenor.app.data.model.Resource;
import com.velvenor.app.data.model.guide.ChannelGuide;
import com.velvenor.app.data.model.guide.Epg;
import com.velvenor.app.data.model.guide.EpgListing;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.ui.live.LiveViewModel;
import com.velvenor.app.utils.ExtensionsKt;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewGuideActivity extends Hilt_NewGuideActivity
        implements GuideView.onBindView, Player.EventListener {

    private static final String TAG = "GuideActivity";
    @Inject
    PreferencesHelper helper;
    private String categoryId;
    /**
     * Stream id of the channel to start playing; the extra arrives as a long, is narrowed to int
     * here, and defaults to 0.
     */
    private int channelId;
    @BindView(R.id.guideView)
    GuideView guideView;
    /**
     * One ChannelGuide per channel in server order, whose index n matches rows[n + 1]; a channel's
     * fetched Epg is stored on it and marks it as done.
     */
    private ArrayList<ChannelGuide> channels = new ArrayList<>();
    /**
     * FIFO queue of channels awaiting EPG; only the head has a request in flight, and it leaves
     * the queue on success (on the main thread) or on error.
     */
    private ArrayList<ChannelGuide> waitingChannels = new ArrayList<>();
    /**
     * Grid data read by the GuideView callbacks: row 0 is the time row, and every other row starts
     * with its channel header item followed by programme cells.
     */
    private ArrayList<ArrayList<GuideItem>> rows = new ArrayList<>();
    private LiveViewModel viewModel;
    /**
     * Time row: index 0 is a corner item at startTimestamp, then one item per half hour, so it
     * ends up with 193 entries.
     */
    ArrayList<GuideItem> times = new ArrayList<>();
    private String url;
    private String userName;
    private String password;
    /**
     * Restarted on each EPG reply so the spinner is hidden only after a short quiet spell.
     */
    CountDownTimer epgLoadingTimer;

    @BindView(R.id.epgLoading)
    ProgressBar epgLoading;

    @BindView(R.id.full_screen)
    FrameLayout full_screen;

    @BindView(R.id.epgTitleLayout)
    ConstraintLayout epgTitleLayout;
    /**
     * Debounces focus changes in the grid before the info panel is updated.
     */
    CountDownTimer focusTimer;

    /**
     * 12-hour clock for the current_time label, refreshed once a minute by broadcastReceiver.
     */
    private final  SimpleDateFormat sdfWatchTime = new SimpleDateFormat("hh:mm a", new Locale("en"));

    @BindView(R.id.current_time)
    TextView current_time;
    /**
     * Registered in onStart and unregistered in onStop.
     */
    BroadcastReceiver broadcastReceiver;

    @BindView(R.id.channelName)
    TextView channelName;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.epg_title)
    TextView epg_title;
    @BindView(R.id.epg_disc)
    TextView epg_disc;


    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void start(Context context, String id, Long channelId) {
        Intent starter = new Intent(context, NewGuideActivity.class);
        starter.putExtra("category_id", id);
        starter.putExtra("channel_id", channelId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device type 0 uses the phone layout with on-screen arrow buttons; types 1 and 2 use the
        // TV layout and move through the grid with the D-pad in onKeyDown.
        switch (ExtensionsKt.getDeviceType(this)) {
            case 0: {
                setContentView(R.layout.activity_new_guide_phone);
                guideClicks();
                break;
            }
            case 1:
            case 2:{
                setContentView(R.layout.activity_new_guide_tv);

                break;
            }
        }


        // Binding must follow setContentView, because the @BindView fields resolve against
        // whichever layout was inflated; every later view access depends on it.
        ButterKnife.bind(this);

        current_time.setText(sdfWatchTime.format(new Date()));

        // Cached once here and used to build the live stream URL of the starting channel.
        userName = helper.getUserName();
        password = helper.getPassword();
        url = helper.getUrl();

        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        // Observed before any request is made, so no EPG reply is missed.
        viewModel.getChannelInfoLiveData().observe(this, this::onChannelInfoResponse);

        // The channel list is requested here but observed only in startTvGuide; a LiveData hands
        // its latest value to a late observer, so the rows still arrive after the time-zone
        // dialog.
        if (getIntent() != null) {
            categoryId = getIntent().getStringExtra("category_id");
            channelId = (int) getIntent().getLongExtra("channel_id", 0);
            viewModel.getChannelsByCategoryId(categoryId);
        }


        // Keeps the screen on and hides system bars while the guide and player are shown.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);



        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The guide cannot be built without a zone, because startTvGuide formats dates in it; the
        // dialog calls startTvGuide once a zone is picked.
        if (helper.getTimeZone() != null) startTvGuide();
        else timeZoneDialog();
    }

    /**
     * Phone layout only; each arrow button moves the GuideView selection one step.
     */
    private void guideClicks() {
        findViewById(R.id.go_down).setOnClickListener(view -> {
            if (guideView != null) guideView.goDown();
        });

        findViewById(R.id.go_up).setOnClickListener(view -> {
            if (guideView != null) guideView.goUp();
        });

        findViewById(R.id.go_right).setOnClickListener(view -> {
            if (guideView != null) guideView.gorRight();
        });

        findViewById(R.id.go_left).setOnClickListener(view -> {
            if (guideView != null) guideView.goLeft();
        });
    }

    /**
     * Builds the time row from two days before to two days after today's midnight in the chosen
     * zone, picks the opening column, then starts observing channels and binding. Example:
     * midnight minus 172800 s to midnight plus 172800 s is 345600 s, or 192 half-hour columns,
     * plus the corner item gives 193.
     */
    public void startTvGuide() {
        SimpleDateFormat simpleDate = new SimpleDateFormat("MMMM d, yyyy",new Locale("en"));
        simpleDate.setTimeZone(TimeZone.getTimeZone(helper.getTimeZone()));
        // Server time in milliseconds, kept in the field so onChannelInfoSuccess can filter
        // listings against the same instant.
        currentTimeMillis = helper.getCurrentServerTIme();
        String today = simpleDate.format(new Date(currentTimeMillis));
        Date todayStart = null;
        try {
            // The date string is parsed back in the chosen zone, so todayStart is midnight of that
            // calendar date there. If parsing fails, todayStart stays null and the next line throws.
            todayStart = simpleDate.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both bounds are in seconds: 60 * 60 * 24 * 2 = 172800, or two days.
        long startTimestamp = todayStart.getTime() / 1000 - 60 * 60 * 24 * 2;
        long stopTimestamp = todayStart.getTime() / 1000 + 60 * 60 * 24 * 2;
        int loadingPosition = 0;

        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a",new Locale("en"));

        // The corner item shares its start with the first column; BindCornerView reads column + 1
        // to skip it.
        GuideItem item = new GuideItem(
                new TimeObject(startTimestamp, timeFormat.format(startTimestamp * 1000)));
        times.add(item);


        // half-hour columns; the guide opens at the first one less than two hours before now
        for (long i = startTimestamp; i < stopTimestamp; i = i + 60 * 30) {
            GuideItem guide =
                    new GuideItem(new TimeObject(i, timeFormat.format(i * 1000)));

            times.add(guide);
            // A loadingPosition of 0 means nothing has been found yet, which is safe because index
            // 0 is the corner. Example: at 10:00 the threshold is 08:00; 08:00 itself fails the
            // strict test, so 08:30 is chosen, at index 1 + 96 + 17 = 114.
            if (loadingPosition == 0) {
                if (currentTimeMillis - 1000 * 60 * 60 * 2 < i * 1000)
                    loadingPosition = times.indexOf(guide);
            }
        }
        // Set before the first bindView so the grid opens scrolled to that column.
        guideView.setFirstColumnPosition(loadingPosition);
        rows.add(times);

        // Registered only after rows[0] exists, so channel rows are appended after the time row.
        viewModel.getChannelsLiveData().observe(this, this::onChannelResponse);

        guideView.setOnBindView(this);
    }

    /**
     * The immersive flags are applied again whenever focus returns, for example after the
     * time-zone dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Appends each channel to channels and a header-only row to rows, keeping rows[n + 1] in step
     * with channels[n]. The channel whose stream id equals channelId starts live playback, and its
     * list index becomes the first row position. An empty list binds the time row alone, and a
     * null list does nothing.
     */
    private void onChannelResponse(List<ChannelModel> listResource) {
        if (listResource != null) {
            int position = 0;
            if (listResource.size() > 0) {
                for (ChannelModel c : listResource) {
                    channels.add(new ChannelGuide(c.getName(),
                            c.getStreamIcon(),
                            null,
                            null,
                            c.getStreamId().longValue(),
                            c.getTvArchive(),
                            c.getChannelId()));

                    // The Integer stream id unboxes, so this compares values, not references.
                    if (c.getStreamId() == channelId) {
                        position = listResource.indexOf(c);
                        setAndPlay(c.getChannelStreamUrl(url, userName, password));
                    }
                    ArrayList<GuideItem> row = new ArrayList<>();
                    // A separate ChannelGuide for the row header; the queue and EPG storage use
                    // the instance in channels.
                    ChannelGuide guide = new ChannelGuide(c.getName(),
                            c.getStreamIcon(),
                            null,
                            null,
                            c.getStreamId().longValue(),
                            c.getTvArchive(),
                            c.getChannelId());
                    row.add(new GuideItem(guide));
                    rows.add(row);
                }
            }


            guideView.setFirstRowPosition(position);
            guideView.bindView();
        }
    }

    /**
     * SUCCESS builds a row from the reply and schedules the spinner to hide, ERROR drops the queue
     * head and moves on, and LOADING shows the spinner.
     */
    public void onChannelInfoResponse(Resource<Epg> resource) {
        switch (resource.status) {
            case SUCCESS: {
                if (resource.data != null) {
                    onChannelInfoSuccess(resource.data);
                    hideEpgLoading();
                }
                break;
            }
            case ERROR: {
                // The failed channel leaves the queue and the next one is requested; the spinner
                // goes once the queue is empty.
                if (waitingChannels.size() > 0) waitingChannels.remove(0);
                if (waitingChannels.size() > 0)
                    viewModel.getChannelInfo(String.valueOf(waitingChannels.get(0).getStream_id()));
                hideEpgLoading();
                MDToast.makeText(this, "Error happened", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                        .show();
                break;
            }
            case LOADING: {
                epgLoading.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Treats the reply as EPG for the head of waitingChannels. On a worker thread it keeps only
     * listings within two days of currentTimeMillis (1000 * 60 * 60 * 24 * 2 = 172800000 ms, which
     * fits in an int), stores them on the channel, and builds one cell per half-hour slot. The
     * finished row and the queue update are then posted to the main thread.
     */
    private void onChannelInfoSuccess(Epg data) {
        Thread thread = new Thread() {
            public void run() {
                if (waitingChannels.size() > 0) {
                    // A reply without a listing list counts as an empty one, so its channel leaves
                    // the queue instead of being requested again.
                    if (data.getEpgListings() == null) data.setEpgListings(new ArrayList<>());
                    if (data.getEpgListings() != null) {
                        // indexOf finds the same instance that BindRowHeaderView put in the queue,
                        // so the EPG lands on the matching channel.
                        int channelPosition = channels.indexOf(waitingChannels.get(0));
                        ArrayList<EpgListing> filterList = new ArrayList<>();
                        for (EpgListing epg : data.getEpgListings()) {
                            // Listing timestamps are in seconds and are scaled to milliseconds to
                            // compare with currentTimeMillis.
                            long startTimeInMillis = Long.parseLong(epg.getStartTimestamp()) * 1000;
                            Date date = new Date(startTimeInMillis);
                            if (currentTimeMillis - 1000 * 60 * 60 * 24 * 2 <= date.getTime() &&
                                    currentTimeMillis + 1000 * 60 * 60 * 24 * 2 >= date.getTime()
                            ) filterList.add(epg);
                        }
                        data.setEpgListings(filterList);
                        channels.get(channelPosition).setEpg(data);
                        ArrayList<GuideItem> tempRow = new ArrayList<>();
                        tempRow.add(new GuideItem(waitingChannels.get(0)));
                        long slotStart = 0;
                        long slotEnd = 0;
                        // Cell i covers the half-hour [times[i], times[i + 1]). Both bounds are in
                        // seconds. With 193 entries this builds cells 1..191 after the header at
                        // index 0.
                        for (int i = 1; i < times.size() - 1; i++) {
                            slotStart = times.get(i).getTimeObject().getStart();
                            slotEnd = times.get(i + 1).getTimeObject().getStart();
                            GuideItem item = new GuideItem();
                            // A listing fills the cell if it starts inside the slot, spans it, or
                            // ends inside it; only the first match in filterList order is kept.
                            // Example: for the slot 20:00–20:30, a 19:45–20:15 listing ends inside
                            // it and wins over a later 20:15–21:00 match.
                            for (EpgListing epg : filterList) {
                                long start = Long.parseLong(epg.getStartTimestamp());
                                long end = Long.parseLong(epg.getStopTimestamp());
                                if ((start >= slotStart && start < slotEnd)
                                        || (start < slotStart && end > slotEnd) ||
                                        end > slotStart && end <= slotEnd) {
                                    if (item.getEpgListing() == null) item.setEpgListing(epg);
                                }
                            }
                            if (!tempRow.contains(item)) {
                                tempRow.add(item);
                            } else {
                                // an item equal to an earlier one widens that run of cells into one span
                                tempRow.add(item);
                                // The walk back stops at the first unequal item. Example: if cells
                                // 5, 6 and 7 are equal, adding 7 finds positions 5..7, so count is
                                // 3 and the cells get spans 3, 2 and 1.
                                int firstItemPosition = tempRow.size() - 1;
                                while (tempRow.get(firstItemPosition - 1).equals(item)) firstItemPosition--;
                                int lastItemPosition = tempRow.size() - 1;
                                int count = lastItemPosition - firstItemPosition + 1;
                                for (int g = firstItemPosition; g <= lastItemPosition; g++) {
                                    tempRow.get(g).setColumnCount(count);
                                    count--;
                                }
                            }
                        }

                        // Replaces the header-only row built in onChannelResponse.
                        // channels.indexOf + 1 follows the rows[0] time-row offset. Rows and the
                        // queue change on the main thread, which binds and queues rows from them.
                        runOnUiThread(() -> {
                            rows.set(channels.indexOf(waitingChannels.get(0)) + 1, tempRow);
                            waitingChannels.remove(0);
                        });
                    }
                }

                // Posted after the row update, and both runnables run in order on the main thread,
                // so the head removed there is already gone when the next head is requested here.
                runOnUiThread(() -> {
                    if (waitingChannels.size() > 0) {
                        viewModel.getChannelInfo(String.valueOf(waitingChannels.get(0).getStream_id()));
                    }
                    guideView.bindView();
                });
            }
        };

        thread.start();
    }

    /**
     * Each call cancels the pending timer and starts a new 500 ms one, so quick successive replies
     * keep the spinner up; at the end it hides only if the queue is empty.
     */
    private void hideEpgLoading() {
        if (epgLoadingTimer != null) epgLoadingTimer.cancel();
        epgLoadingTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (waitingChannels.size() == 0) epgLoading.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Shows the date, in the chosen zone, of the first visible column; + 1 skips the corner item
     * at index 0 of the time row.
     */
    @Override
    public void BindCornerView(View view, ViewPosition pos) {
        TimeObject time =
                rows.get(0).get(pos.getColumn() + 1).getTimeObject();
        if (time != null) {
            SimpleDateFormat simpleDate = new SimpleDateFormat("MMMM d, yyyy",new Locale("en"));
            simpleDate.setTimeZone(TimeZone.getTimeZone(helper.getTimeZone()));
            String date =
                    simpleDate.format(time.getStart() * 1000);
            TextView dateText = view.findViewById(R.id.date_epg);
            dateText.setText(date);
        }
    }


    /**
     * Row r maps to channels[r - 1] because row 0 is the time row. Besides showing the archive
     * badge, name and icon, a channel without EPG is queued here, so EPG is fetched only for rows
     * the view binds. An empty queue starts its request at once; otherwise the channel waits, and
     * contains() stops duplicates.
     */
    @Override
    public void BindRowHeaderView(View view, ViewPosition pos) {
        ChannelGuide channel = channels.get(pos.getRow() - 1);

        if (channel.getTvArchive() != 0) {
            view.findViewById(R.id.timeShift).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.timeShift).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.tv_channel_name_item)).setText(channel.getName());
        RequestOptions options =
                new RequestOptions().fitCenter().placeholder(R.drawable.default_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
        Glide.with(this.getApplicationContext())
                .load(channel.getImg())
                .apply(options)
                .into((ImageView) view.findViewById(R.id.img_channel_image_item));
        if (channel.getEpg() == null) {
            if (waitingChannels.size() == 0) {
                waitingChannels.add(channel);
                viewModel.getChannelInfo(String.valueOf(channel.getStream_id()));
            } else {
                if (!waitingChannels.contains(channel)) waitingChannels.add(channel);
            }
        }
    }

    /**
     * Header cells come from the time row, whose items all carry a TimeObject.
     */
    @Override
    public void BindColumnHeaderView(View view, ViewPosition pos) {
        TimeObject time =
                rows.get(pos.getRow()).get(pos.getColumn()).getTimeObject();
        TextView timeText = view.findViewById(R.id.time);
        timeText.setText(time.getTime());
        view.findViewById(R.id.time_line).setVisibility(View.VISIBLE);
    }

    /**
     * Each bind starts from the empty "no information" state and clears listeners, so a view shown
     * again for another cell keeps no stale title or click action.
     */
    @Override
    public void BindCellView(View view, ViewPosition pos, int itemType) {
        view.findViewById(R.id.no_information_tv).setVisibility(View.VISIBLE);
        view.findViewById(R.id.timeShift).setVisibility(View.GONE);

        view.findViewById(R.id.epgLayout).setVisibility(View.GONE);
        // A channel still holding only its header item has no cells yet and stays in the empty
        // state.
        if (rows.size() <= pos.getRow()) return;
        if (rows.get(pos.getRow()).size() <= pos.getColumn()) return;
        EpgListing epg = rows.get(pos.getRow()).get(pos.getColumn()).getEpgListing();
        view.findViewById(R.id.linear_epg_item).setOnClickListener(null);
        view.findViewById(R.id.linear_epg_item).setOnFocusChangeListener(null);
        if (epg != null) {
            view.findViewById(R.id.epgLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.no_information_tv).setVisibility(View.GONE);

            TextView epgTitle = view.findViewById(R.id.epg_name);
            epgTitle.setText(epg.getTitle());

            // Only listings with has_archive equal to 1 show the timeshift badge and play on
            // click.
            boolean isClickable = epg.getHas_archive() == 1;
            if (isClickable) {
                view.findViewById(R.id.timeShift).setVisibility(View.VISIBLE);
            }else{
                view.findViewById(R.id.timeShift).setVisibility(View.GONE);
            }

            view.findViewById(R.id.linear_epg_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClickable) playEpgListing(epg, pos);
                }
            });
            // Both gaining and losing focus go through the debounced timer.
            view.findViewById(R.id.linear_epg_item).setOnFocusChangeListener((view1, b) -> {
                if (b) focusEpgListing(pos, true);
                else focusEpgListing(pos, false);
            });
        }
    }

    /**
     * The whole row is passed so every archived listing of the channel is queued, starting at the
     * chosen one.
     */
    private void playEpgListing(EpgListing epg, ViewPosition pos) {
        setAndPlay(rows.get(pos.getRow()), epg);
    }

    /**
     * Each call cancels the pending timer, so moving quickly across cells updates the panel only
     * after focus rests for 200 ms. Showing swaps the channel name for the listing's title and
     * scrollable description; hiding swaps back.
     */
    private void focusEpgListing(ViewPosition pos, Boolean show) {
        if (focusTimer != null) focusTimer.cancel();
        focusTimer = new CountDownTimer(200, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (show) {
                    EpgListing epg = rows.get(pos.getRow()).get(pos.getColumn()).getEpgListing();
                    epg_title.setText(epg.getTitle());
                    epg_disc.setText(epg.getDescription());
                    epg_disc.setMovementMethod(new ScrollingMovementMethod());
                    channelName.setVisibility(View.GONE);
                    epgTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    channelName.setVisibility(View.VISIBLE);
                    epgTitleLayout.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * Includes the time row, so it is one more than the number of channels.
     */
    @Override
    public int getRowsSize() {
        return rows.size();
    }

    /**
     * The time row sets the width of every row: 193 once startTvGuide has run.
     */
    @Override
    public int getColumnsSize() {
        return rows.size() > 0 ? rows.get(0).size() : 0;
    }

    /**
     * Spans come from setColumnCount in onChannelInfoSuccess; cells outside a row, such as those
     * of header-only rows, count as 1.
     */
    @Override
    public int getColumnSpan(int row, int column) {

        return ((rows.size() > row && rows.get(row).size() > column))
                ? rows.get(row).get(column).getColumnCount()
                : 1;
    }

    /**
     * While the grid has focus, navigation and select keys go to GuideView; otherwise, in
     * fullscreen, any key shows the player controls before the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (guideView.hasFocus()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return guideView.onKeyDown(keyCode, event);
            }
        }
        if (mExoPlayerFullscreen) playerView.showController();
        return super.onKeyDown(keyCode, event);
    }

    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.player_progress)
    ProgressBar player_progress;
    @BindView(R.id.main_media_frame)
    FrameLayout main_media_frame;


    /**
     * The last live URL played, so selecting the same channel again goes fullscreen instead of
     * restarting.
     */
    private String currentUrl = "";
    private boolean mExoPlayerFullscreen = false;
    LinearLayout controllers_layout;
    SimpleExoPlayer player;
    /**
     * Rebuilt by each setAndPlay and prepared by play().
     */
    private ConcatenatingMediaSource concatenatedMediaSource;
    /**
     * Index of the source to start from in the concatenated source; only the archive path sets it.
     */
    int startWindow= 0;
    /**
     * Server time in milliseconds set by startTvGuide; 0 until then.
     */
    private long currentTimeMillis = 0;
    /**
     * The archived listing now playing; reselecting it goes fullscreen.
     */
    EpgListing currentEpg;
    ImageButton exo_pause,
            exo_play,
            exo_ffwd;
    TextView exo_position,
            exo_duration;
    DefaultTimeBar exo_progress;

    /**
     * play() rebuilds the player that onStop released; ACTION_TIME_TICK arrives once a minute and
     * refreshes the clock.
     */
    @Override
    protected void onStart() {
        super.onStart();
        play();
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    current_time.setText(sdfWatchTime.format(new Date()));
                }
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }



    /**
     * Lists time zone IDs, keeping only the first ID for each display name so zones with the same
     * name appear once. Picking one stores the ID, clears the grid rows and rebuilds the guide.
     */
    public void timeZoneDialog() {
            String[] ids = TimeZone.getAvailableIDs();
            ArrayList<String> zoneIds= new ArrayList<>();
            java.util.Set<String> names = new java.util.HashSet<>();
            for (String timezone : ids) {
                if (names.add(TimeZone.getTimeZone(timezone).getDisplayName())) zoneIds.add(timezone);
            }
            MySpinnerDialog alertDialog = new MySpinnerDialog(this, zoneIds, "Select or Search Time Zone", R.style.DialogAnimations_SmileWindow, "Close");
            alertDialog.setCancellable(true);
            alertDialog.setShowKeyboard(true);

            alertDialog.bindOnSpinerListener((item, position) -> {

                helper.setTimeZone( item);
                rows.clear();
                startTvGuide();
        });
        alertDialog.showSpinerDialog();
    }

    /**
     * Plays a channel's archive. Reselecting the listing already playing with a live player opens
     * fullscreen. Otherwise every archived listing in the row becomes one HLS timeshift source of
     * the form base/timeshift/user/password/minutes/date/streamId.m3u8, added in row order. Each
     * source is tagged with its listing for onPositionDiscontinuity, and startWindow points at the
     * clicked one.
     */
    private void setAndPlay(ArrayList<GuideItem> row, EpgListing epg ) {
        if (epg.equals(currentEpg) && player != null) {
            openFullscreenDialog();
            return;
        }
        currentEpg = epg;

        playerView.setVisibility(View.VISIBLE);
        concatenatedMediaSource = new ConcatenatingMediaSource();
        DataSource.Factory dataSourceFactory
                = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "X-Plus"));


        // Start times are formatted in the fixed GMT+02:00 zone, not the zone chosen for the
        // guide.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("y-MM-dd:HH-mm",new Locale("en"));
        dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

        // one timeshift source per archived listing of the row, played back to back
        String lastUrl = "";
        int i = 0;
        for (GuideItem item : row) {
            if (item.getEpgListing() != null) {
                EpgListing e = item.getEpgListing();
                if (e.getHas_archive() ==1) {
                    String date = dateFormatter.format(new java.util.Date(Long.parseLong(e.getStartTimestamp()) * 1000));
                    // Length in whole minutes. Example: a stop 5400 s after the start gives 90.
                    Long duration = (Long.parseLong(e.getStopTimestamp()) - Long.parseLong(e.getStartTimestamp())) / 60;
                    // The stream id comes from the row's header item at index 0.
                    Long streamId = row.get(0).getChannelGuide().getStream_id();
                    String url = helper.getUrl() + "/timeshift/" +
                            helper.getUserName() + "/" + helper.getPassword() + "/" + duration + "/" + date + "/" + streamId + ".m3u8";
                    // A URL equal to the one just added is skipped, and i counts only added
                    // sources, so startWindow is an index into the concatenated source.
                    if (!url.equals(lastUrl)) {
                        HlsMediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                                .setTag(e)
                                .createMediaSource(Uri.parse(url));
                        concatenatedMediaSource.addMediaSource(videoSource);
                        if (e.equals(epg)) {
                            startWindow = i;
                            TextView title = playerView.findViewById(R.id.title_text);
                            title.setText(e.getTitle());
                        }
                        i++;
                        lastUrl = url;
                    }
                }
            }
        }
        play();
    }
    /**
     * Plays a live channel as HLS by turning ".ts" into ".m3u8", for example .../123.ts into
     * .../123.m3u8. Reselecting the same URL with a live player opens fullscreen.
     */
    private void setAndPlay(String url) {
        String internetUrl =  url.replace(".ts",".m3u8");
        if (internetUrl.equals(this.currentUrl) && player != null) {
            openFullscreenDialog();
            return;
        }
        this.currentUrl = internetUrl;

        playerView.setVisibility(View.VISIBLE);
        concatenatedMediaSource = new ConcatenatingMediaSource();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "X-Plus"));

        HlsMediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(internetUrl));
        concatenatedMediaSource.addMediaSource(videoSource);
        play();
    }

    /**
     * The first call builds the player with extension renderers preferred, attaches it to the
     * view, prepares any pending source and starts at startWindow with the controls hidden. Later
     * calls re-prepare the current source and seek. onStart and onResume call it to rebuild the
     * player after releasePlayer.
     */
    private void play() {

        if (player == null) {
            SimpleExoPlayer.Builder builder
                    = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER));
            player = builder.build();

            playerView.setPlayer(player);

            if (concatenatedMediaSource != null)
                player.prepare(this.concatenatedMediaSource);
            player.seekTo(startWindow, 0);

            player.setPlayWhenReady(true);
            playerView.setUseController(false);
            player.addListener(this);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        } else if (concatenatedMediaSource != null) {
            player.prepare(this.concatenatedMediaSource);
            player.seekTo(startWindow, 0);
        }
    }

    /**
     * When playback moves into another concatenated source, its tag gives the listing, which
     * updates the title and currentEpg; only a non-null tag changes anything.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {

        EpgListing epg = (EpgListing) player.getCurrentTag();
        if (epg != null) {
            TextView title = playerView.findViewById(R.id.title_text);
            title.setText(epg.getTitle());
            currentEpg = epg;
        }
    }

    /**
     * Nulling the field makes the next play() build a fresh player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Acts only once the video surface exists. It saves the grid focus, hides the guide and moves
     * playerView from main_media_frame into full_screen with controls on; a repeat call while
     * already fullscreen returns at once.
     */
    private void openFullscreenDialog() {
        if (mExoPlayerFullscreen) {
            return;
        }
        if (playerView.getVideoSurfaceView() != null) {
            guideView.saveFocus();
            contentLayout.setVisibility(View.GONE);
            main_media_frame.removeView(playerView);
            full_screen.setVisibility(View.VISIBLE);
            full_screen.addView(playerView, new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mExoPlayerFullscreen = true;
            playerView.getVideoSurfaceView().requestFocus();
            playerView.setUseController(true);
            playerView.showController();

        }
    }

    /**
     * Reverses openFullscreenDialog; playerView is added back as the last child of
     * main_media_frame.
     */
    private void closeFullscreenDialog() {

        contentLayout.setVisibility(View.VISIBLE);
        full_screen.removeView(playerView);
        full_screen.setVisibility(View.GONE);
        main_media_frame.addView(playerView);
        mExoPlayerFullscreen = false;
        playerView.setUseController(false);

    }
    /**
     * Back first leaves fullscreen; only a second press finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (mExoPlayerFullscreen) {
            closeFullscreenDialog();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * On API 23 and below the player is released in onPause and rebuilt here; above that it is
     * rebuilt here only if onStart did not already do so.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((Util.SDK_INT <= 23 || player == null)) {
            play();
            if (playerView != null)
                playerView.onResume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }
    /**
     * The receiver is unregistered here to pair with onStart; on every API level the player is
     * released.
     */
    @Override
    public void onStop() {
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
        }
        releasePlayer();
        super.onStop();
    }

    /**
     * Logs and reports the failure and hides the spinner; the player stays until the next source
     * or lifecycle release.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i(TAG, "error : "+error);
        MDToast.makeText(this,
                "Something went wrong while loading this channel\nplease change the channel or try again later.").show();
        player_progress.setVisibility(View.GONE);
    }

    /**
     * Buffering shows the spinner and ready hides it; other states leave it as it is.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY: {
                player_progress.setVisibility(View.GONE);
                break;
            }
            case Player.STATE_BUFFERING: {
                player_progress.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
