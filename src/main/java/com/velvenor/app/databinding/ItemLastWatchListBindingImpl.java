/*
 * Concrete binding for item_last_watch_list that turns four variables into view updates. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the object lock and refreshes only the views whose inputs
 * changed: the channel name text, the thumbnail image and the video player. setVariable routes
 * numeric variable ids to the same setters, and hasPendingBindings reports whether any bit is
 * still set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenor.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.utils.LoadImageBindingAdapter;
import com.velvenor.app.utils.PlayerStateCallback;
import com.velvenor.app.utils.PlayerViewAdapter;

public class ItemLastWatchListBindingImpl extends ItemLastWatchListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that need a field but carry no binding tag to their slot in the bindings array,
   * placing the media container, volume control and progress bar in slots 4, 5 and 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.media_container, 4);
    sViewsWithIds.put(R.id.volume_control, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  /**
   * Has no public field in the base class; it sits in slot 3 and is written only by
   * executeBindings.
   */
  @NonNull
  private final TextView nameView;

  public ItemLastWatchListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover the tagged views in slots 0 to 3 plus the three id-mapped views in slots 4
    // to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemLastWatchListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        );
    // Once the tagged views are in their slots, their tags are reset to null; setRootTag then
    // links the root view back to this binding.
    this.itemVideoExoplayer.setTag(null);
    this.nameView = (android.widget.TextView) bindings[3];
    this.nameView.setTag(null);
    this.parentLayout.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pushes the current values into all
    // three views, null ones included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-invalidation bit, and every mask in executeBindings (0x11, 0x13, 0x1f)
        // contains it, so all three views refresh.
        mDirtyFlags = 0x10L;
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

  // variable ids: 1 callback, 2 dataModel, 3 helper, 4 index
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids follow the mapping in the comment above. A value of the wrong type throws
    // ClassCastException, and null for id 4 fails when it is unboxed to int.
    if (2 == variableId) {
      setDataModel((ChannelModel) variable);
    }
    else if (3 == variableId) {
      setHelper((PreferencesHelper) variable);
    }
    else if (4 == variableId) {
      setIndex((int) variable);
    }
    else if (1 == variableId) {
      setCallback((PlayerStateCallback) variable);
    }
    else {
      // For an unknown id no setter runs and no state changes; the method returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDataModel(@Nullable ChannelModel DataModel) {
    // The field is written before its dirty bit is set, so a pass that picks up the bit reads the
    // new value.
    this.mDataModel = DataModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners on this binding, then schedules executeBindings through
    // requestRebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setHelper(@Nullable PreferencesHelper Helper) {
    this.mHelper = Helper;
    synchronized(this) {
      // Bit 0x2 falls inside masks 0x13 and 0x1f, so a new helper reloads the thumbnail and the
      // video but leaves the name text alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setIndex(int Index) {
    this.mIndex = Index;
    synchronized(this) {
      // Bit 0x4 only matches mask 0x1f, so changing the index reruns loadVideo and nothing else.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setCallback(@Nullable PlayerStateCallback Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // Like the index bit, bit 0x8 only triggers loadVideo.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a setter that runs during this pass
      // sets fresh bits for a later pass and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // dataModel
    ChannelModel dataModel = mDataModel;
    // helper
    PreferencesHelper helper = mHelper;
    // index
    int index = mIndex;
    // callback
    PlayerStateCallback callback = mCallback;
    // dataModel != null
    boolean dataModelJavaLangObjectNull = false;
    // dataModel.name
    String dataModelName = null;
    // dataModel != null ? dataModel.getChannelStreamUrl(helper) : null
    String dataModelGetChannelStreamUrlHelper = null;
    // dataModel.getCurrentFrameImage(helper)
    String dataModelGetCurrentFrameImageHelper = null;

    // Example: after setDataModel alone, dirtyFlags is 0x1, which matches all three masks, so the
    // name, stream URL and frame image are read and all three views update; after setIndex alone,
    // 0x4 matches only 0x1f, so only the stream URL is read and only the player reloads.
    if ((dirtyFlags & 0x1fL) != 0) {
      // read dataModel != null
      dataModelJavaLangObjectNull = (dataModel) != (null);



      if ((dirtyFlags & 0x11L) != 0) {
          if(dataModelJavaLangObjectNull) {
              if (dataModel != null) {
                  // read dataModel.name
                  dataModelName = dataModel.getName();
              }
          }
      }
      if ((dirtyFlags & 0x1fL) != 0) {
          if(dataModelJavaLangObjectNull) {
              if (dataModel != null) {
                  // read dataModel.getChannelStreamUrl(helper)
                  dataModelGetChannelStreamUrlHelper = dataModel.getChannelStreamUrl(helper);
              }
          }
      }
      if ((dirtyFlags & 0x13L) != 0) {
          if(dataModelJavaLangObjectNull) {
              if (dataModel != null) {
                  // read dataModel.getCurrentFrameImage(helper)
                  dataModelGetCurrentFrameImageHelper = dataModel.getCurrentFrameImage(helper);
              }
          }
      }
    }
    if ((dirtyFlags & 0x1fL) != 0) {

      // Runs when any bit is set, reloading the player with the current URL, callback, progress
      // bar, thumbnail and index.
      PlayerViewAdapter.loadVideo(this.itemVideoExoplayer, dataModelGetChannelStreamUrlHelper, callback, this.progressBar, this.thumbnail, index, false);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.nameView, dataModelName);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      // The thumbnail image is reloaded only for the dataModel bit, the helper bit or a full
      // invalidation.
      LoadImageBindingAdapter.loadImage(this.thumbnail, dataModelGetCurrentFrameImageHelper, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dataModel
      flag 1 (0x2L): helper
      flag 2 (0x4L): index
      flag 3 (0x8L): callback
      flag 4 (0x10L): null
    flag mapping end*/
}
