/*
 * Shows a filterable list of strings in a dialog and reports the pick by its index in the original
 * list. The setters store options and the listener. showSpinerDialog builds a new view, adapter
 * and dialog from them on every call, so options changed afterward apply only to the next dialog.
 * Typing refills the adapter from the full list, and a click maps the filtered row back with
 * indexOf.
 */
package com.velvenor.app.ui.liveWithGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvenor.app.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A searchable pick list in a dialog: typing keeps the items that contain the text, and choosing one hands it, with
 * its position in the full list, to the bound listener and closes the dialog.
 */
public class MySpinnerDialog {

    public interface OnSpinerItemClick {
        void onClick(String item, int position);
    }

    private final Activity context;
    /**
     * Kept by reference and read on every keystroke and click, so changes the caller makes to this
     * list show up in later filtering.
     */
    private final ArrayList<String> items;
    private final String title;
    private final int style;
    private final String closeText;
    /**
     * Defaults to false, so back presses and outside taps leave the dialog open unless set; the
     * close label dismisses it either way.
     */
    private boolean cancellable;
    private boolean showKeyboard;
    private OnSpinerItemClick listener;

    public MySpinnerDialog(Activity context, ArrayList<String> items, String title, int style, String closeText) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.style = style;
        this.closeText = closeText;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void bindOnSpinerListener(OnSpinerItemClick listener) {
        this.listener = listener;
    }

    public void showSpinerDialog() {
        View view = context.getLayoutInflater().inflate(R.layout.dialog_spinner_search, null);
        ((TextView) view.findViewById(R.id.spinerTitle)).setText(title);
        TextView close = view.findViewById(R.id.close);
        close.setText(closeText);
        ListView list = view.findViewById(R.id.list);
        // The adapter gets a copy because clear below empties its backing list; passing items
        // directly would wipe the full list on the first keystroke.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        list.setAdapter(adapter);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().getAttributes().windowAnimations = style;
        dialog.getWindow().setSoftInputMode(showKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.setCancelable(cancellable);

        ((EditText) view.findViewById(R.id.searchBox)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both sides are lowercased with the root locale, so matching ignores case, and
                // clearing the box restores every item.
                String text = s.toString().toLowerCase(Locale.ROOT);
                adapter.clear();
                for (String item : items) {
                    if (item.toLowerCase(Locale.ROOT).contains(text)) adapter.add(item);
                }
            }
        });
        list.setOnItemClickListener((parent, item, position, id) -> {
            String chosen = adapter.getItem(position);
            // position counts rows of the filtered list, and indexOf maps it back. Example: with
            // News, Sports News, Kids, typing "sp" leaves Sports News at row 0, and the listener
            // gets 1. With duplicate strings, the first match's index is reported.
            if (listener != null) listener.onClick(chosen, items.indexOf(chosen));
            dialog.dismiss();
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
