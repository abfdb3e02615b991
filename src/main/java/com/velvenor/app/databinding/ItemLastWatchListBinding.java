/*
 * Abstract binding for the item_last_watch_list layout that exposes six views as public final
 * fields and holds four bindable values: a ChannelModel, a PlayerStateCallback, a
 * PreferencesHelper and an int index. A caller gets an instance from one of the static inflate or
 * bind methods and then calls the abstract setters, which the concrete subclass implements to push
 * the values into the views. The getters only return whatever the last setter call stored.
 */
package com.velvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenor.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.utils.PlayerStateCallback;

/**
 * Each view field is final and assigned once in the constructor, so a binding stays tied to the
 * view tree it was created for.
 */
public abstract class ItemLastWatchListBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView itemVideoExoplayer;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView volumeControl;

  /**
   * Null is allowed, in which case the name text, stream URL and thumbnail URL are bound as null.
   */
  @Bindable
  protected ChannelModel mDataModel;

  @Bindable
  protected PlayerStateCallback mCallback;

  @Bindable
  protected PreferencesHelper mHelper;

  /**
   * Stays 0 until setIndex is called, and is handed to the video loader together with the stream
   * URL.
   */
  @Bindable
  protected int mIndex;

  /**
   * The subclass passes views it has already located, in this parameter order; _localFieldCount is
   * the number of observable fields watched for changes, and the implementation passes 0.
   */
  protected ItemLastWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView itemVideoExoplayer, ConstraintLayout mediaContainer, LinearLayout parentLayout,
      ProgressBar progressBar, ImageView thumbnail, ImageView volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.mediaContainer = mediaContainer;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.volumeControl = volumeControl;
  }

  public abstract void setDataModel(@Nullable ChannelModel dataModel);

  @Nullable
  public ChannelModel getDataModel() {
    return mDataModel;
  }

  public abstract void setCallback(@Nullable PlayerStateCallback callback);

  @Nullable
  public PlayerStateCallback getCallback() {
    return mCallback;
  }

  public abstract void setHelper(@Nullable PreferencesHelper helper);

  @Nullable
  public PreferencesHelper getHelper() {
    return mHelper;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  /**
   * Uses the library's default DataBindingComponent; when attachToRoot is true the inflated view
   * is added to root.
   */
  @NonNull
  public static ItemLastWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLastWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding for its root
    // view, typed by the explicit type argument.
    return ViewDataBinding.<ItemLastWatchListBinding>inflateInternal(inflater, R.layout.item_last_watch_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemLastWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLastWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLastWatchListBinding>inflateInternal(inflater, R.layout.item_last_watch_list, null, false, component);
  }

  /**
   * Expects the root view of an already inflated item_last_watch_list layout rather than inflating
   * a new one.
   */
  public static ItemLastWatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastWatchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLastWatchListBinding)bind(component, view, R.layout.item_last_watch_list);
  }
}
