/*
 * Concrete binding for live_player_layout_phone that locates the layout's views and does no other
 * work when it rebinds. The eighteen id-mapped views fill slots 1 to 18 of the bindings array, and
 * the tagged root fills slot 0. Because the layout has no variables and watches no fields,
 * setVariable, onFieldChange and executeBindings keep no state beyond a single dirty bit.
 */
package com.velvenor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenor.app.R;

public class LivePlayerLayoutPhoneBindingImpl extends LivePlayerLayoutPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each value is a slot index in the bindings array, which the super call reads back by position;
   * for example, slot 10 becomes channelName and slot 9 becomes channelNum.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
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
  }

  public LivePlayerLayoutPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nineteen slots: the root in slot 0 plus the eighteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private LivePlayerLayoutPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ProgressBar) bindings[18]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // Only the root carries a binding tag, and it is cleared once the root is mapped; setRootTag
    // then links the root view back to this binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Schedules one initial pass, which does nothing but clear the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for a full invalidation.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable id is handled and nothing is stored; the method returns true for every id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because no observable fields are watched, so a change is never
    // reported.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, so after the first execution hasPendingBindings
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
