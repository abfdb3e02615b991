/*
 * Exposes the views of a TV live-player layout as typed fields, with no bound variables or
 * expressions. The static ID table gives each view ID a slot in the array that mapBindings fills
 * by walking the root view. The private constructor then casts each slot to its view type and
 * hands it to the parent. The constructor also calls invalidateAll, which sets mDirtyFlags and
 * requests a rebind, and executeBindings does nothing but clear that flag.
 */
package com.velvenor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenor.app.R;

public class LivePlayerLayoutTvBindingImpl extends LivePlayerLayoutTvBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 index the bindings array; slot 0 holds the root view, which is why the array
     * size passed to mapBindings is 22.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_video_view, 1);
        sViewsWithIds.put(R.id.submenuLayout, 2);
        sViewsWithIds.put(R.id.liveCategoriesRV, 3);
        sViewsWithIds.put(R.id.liveChannelsRV, 4);
        sViewsWithIds.put(R.id.channel_info_layout, 5);
        sViewsWithIds.put(R.id.current_time, 6);
        sViewsWithIds.put(R.id.second_layout, 7);
        sViewsWithIds.put(R.id.channel_info_logo, 8);
        sViewsWithIds.put(R.id.channel_num, 9);
        sViewsWithIds.put(R.id.channel_name, 10);
        sViewsWithIds.put(R.id.tv_group_name, 11);
        sViewsWithIds.put(R.id.tv_VideoSize, 12);
        sViewsWithIds.put(R.id.more_info_layout, 13);
        sViewsWithIds.put(R.id.epglayout, 14);
        sViewsWithIds.put(R.id.info_now_title, 15);
        sViewsWithIds.put(R.id.info_next_title, 16);
        sViewsWithIds.put(R.id.info_next_time, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.channelNumberLayout, 19);
        sViewsWithIds.put(R.id.tvChannelNumber, 20);
        sViewsWithIds.put(R.id.tvChannelName, 21);
    }

    public LivePlayerLayoutTvBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 22-entry array with the views found under root, each placed at the
        // slot the ID table gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LivePlayerLayoutTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads one slot, for example R.id.progress is registered at 18, so
        // bindings[18] is cast to ProgressBar; slot 0 is the root and becomes contentLayout, and a
        // slot whose view type differs from its cast fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[19]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (PlayerView) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (ProgressBar) bindings[18]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Clears the root layout's view tag before setRootTag records this binding on the root
        // view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; with no variables, nothing else sets
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock their writers use, so a change made on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every variable id without storing anything, since the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing a pending bind only clears the dirty state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, which counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
