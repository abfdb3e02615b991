/*
 * Builds a single-choice list from the track selector's current mapping and writes the choice back
 * as selector parameters. createForTrackSelector stores the selector, dismiss listener and mode in
 * fields. onCreateDialog fills two parallel lists, names for display and choices for the click
 * handler, with one entry per track of each matching renderer, and checks the entry that matches
 * the current override or disabled state. Picking an entry replaces that renderer's override and
 * dismisses the dialog.
 */
package com.velvenor.app.ui.player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.velvenor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tracks of the player's audio renderers (subtitle renderers when textOnly, with an
 * entry that turns subtitles off) and applies the chosen one to the track selector.
 */
public class TrackSelectionDialog extends DialogFragment {
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    private boolean textOnly;

    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
            @Nullable DialogInterface.OnDismissListener onDismissListener, boolean textOnly) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        dialog.textOnly = textOnly;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only renderers of this type are listed; a player with two such renderers gets a block of
        // entries for each.
        int trackType = textOnly ? C.TRACK_TYPE_TEXT : C.TRACK_TYPE_AUDIO;
        List<String> names = new ArrayList<>();
        // Renderer, group and track of each entry; group -1 disables the renderer.
        List<int[]> choices = new ArrayList<>();
        // Stays -1, so no row is checked, when the selection is automatic: no override and the
        // renderer enabled. If several entries match, the last one wins.
        int checked = -1;
        // A null selector, or a selector with no mapping yet, gives an empty list.
        MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackNameProvider nameProvider = new DefaultTrackNameProvider(getResources());
        if (info != null) for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            if (info.getRendererType(renderer) != trackType) continue;
            TrackGroupArray groups = info.getTrackGroups(renderer);
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(renderer, groups);
            if (textOnly) {
                // Reading names.size() before adding gives the index the new entry will take.
                // Example: a text renderer with two one-track groups yields None, A, B, and an
                // override on group 1 track 0 sets checked to 2.
                if (parameters.getRendererDisabled(renderer)) checked = names.size();
                names.add(getString(R.string.exo_track_selection_none));
                choices.add(new int[]{renderer, -1, 0});
            }
            for (int group = 0; group < groups.length; group++) {
                for (int track = 0; track < groups.get(group).length; track++) {
                    if (override != null && override.groupIndex == group && override.containsTrack(track)) checked = names.size();
                    names.add(nameProvider.getTrackName(groups.get(group).getFormat(track)));
                    choices.add(new int[]{renderer, group, track});
                }
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(textOnly ? R.string.exo_track_selection_title_text : R.string.exo_track_selection_title_audio)
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (dialog, which) -> {
                    int[] choice = choices.get(which);
                    DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters()
                            .clearSelectionOverrides(choice[0])
                            .setRendererDisabled(choice[0], choice[1] < 0);
                    // The override selects only the chosen track, in the groups captured when the
                    // dialog was built.
                    if (choice[1] >= 0) builder.setSelectionOverride(choice[0], info.getTrackGroups(choice[0]),
                            new DefaultTrackSelector.SelectionOverride(choice[1], choice[2]));
                    trackSelector.setParameters(builder);
                    dismiss();
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller's listener runs after the fragment's own dismiss handling, and only if one
        // was given.
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }
}
