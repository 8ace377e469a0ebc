/*
 * Shows one server dialog at a time in a single overlay that is inflated once, and sends the
 * player's answer to the engine. show fills the caption, text, input field, list and buttons for
 * the style, and it keeps the dialog id and style. A button tap runs answer, which reads those
 * back, hides the overlay and calls sendDialogResponse. List rows live in RowsAdapter, and answer
 * reads its selected index. hideWithoutReset and showWithOldContent only hide and reshow the
 * overlay, so a dialog cut off by a pause comes back unchanged.
 */
package com.wn.worlddrift.game.ui.dialog;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wn.worlddrift.R;
import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.game.ui.util.Utils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's dialogs. Styles: 0 message, 1 input, 2 list, 3 password, 4 table, 5 table whose
 * first row is the header. Rows are split on new lines and columns on tabs, {RRGGBB} tags colour
 * the text, and an empty button text hides that button. The first button answers 1, the second 0.
 */
public class DialogManager {
    public static final int STYLE_MSGBOX = 0;
    public static final int STYLE_INPUT = 1;
    public static final int STYLE_LIST = 2;
    public static final int STYLE_PASSWORD = 3;
    public static final int STYLE_TABLIST = 4;
    public static final int STYLE_TABLIST_HEADERS = 5;

    private final View layout;
    private final TextView caption, text, positiveText, negativeText;
    private final View textLayout, inputLayout, listLayout, headerRow, positive, negative;
    private final EditText input;
    private final TextView[] headerFields;
    private final RowsAdapter rows = new RowsAdapter();
    /**
     * dialogId and style are kept from the last show call, so answer reports the right dialog and
     * knows whether to send typed text or a list value.
     */
    private int dialogId;
    private int style;

    /** Whether a dialog is open; a pause hides it without clearing this. */
    public boolean isShow = false;

    public DialogManager(Activity activity) {
        layout = activity.getLayoutInflater().inflate(R.layout.dialog, null);
        activity.addContentView(layout, new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        caption = layout.findViewById(R.id.dialog_caption);
        text = layout.findViewById(R.id.dialog_text);
        textLayout = layout.findViewById(R.id.dialog_text_layout);
        inputLayout = layout.findViewById(R.id.dialog_input_layout);
        input = layout.findViewById(R.id.dialog_input);
        listLayout = layout.findViewById(R.id.dialog_list_layout);
        headerRow = layout.findViewById(R.id.dialog_tablist_row);
        headerFields = fields(headerRow, R.id.dialog_field1, R.id.dialog_field2, R.id.dialog_field3, R.id.dialog_field4);
        positive = layout.findViewById(R.id.button_positive);
        positiveText = layout.findViewById(R.id.button_positive_text);
        negative = layout.findViewById(R.id.button_negative);
        negativeText = layout.findViewById(R.id.button_negative_text);

        RecyclerView list = layout.findViewById(R.id.dialog_list_recycler);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(rows);
        positive.setOnClickListener(v -> answer(1));
        negative.setOnClickListener(v -> answer(0));
    }

    public void show(int dialogId, int style, String caption, String text, String button1, String button2) {
        this.dialogId = dialogId;
        this.style = style;
        // Styles 2, 4 and 5 replace the text block with the list. Styles 1 and 3 add the input
        // field below the text, and style 0 shows only the text. An unknown style number falls in
        // neither group and shows just the text.
        boolean isList = style == STYLE_LIST || style == STYLE_TABLIST || style == STYLE_TABLIST_HEADERS;
        boolean isInput = style == STYLE_INPUT || style == STYLE_PASSWORD;

        this.caption.setText(Utils.transformColors(caption));
        this.text.setText(Utils.transformColors(text));
        textLayout.setVisibility(isList ? View.GONE : View.VISIBLE);
        inputLayout.setVisibility(isInput ? View.VISIBLE : View.GONE);
        input.setText("");
        input.setInputType(style == STYLE_PASSWORD
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        listLayout.setVisibility(isList ? View.VISIBLE : View.GONE);

        List<String[]> items = new ArrayList<>();
        if (isList) {
            // This splits the parameter text, not the field. String.split drops trailing empty
            // strings, so "a\nb\n" gives two rows, while an empty text still gives one empty row.
            // For example, style 4 with "Name\tPrice\nCar\t500" gives the rows [Name, Price] and
            // [Car, 500].
            for (String row : text.split("\n")) {
                items.add(style == STYLE_LIST ? new String[]{row} : row.split("\t"));
            }
        }
        // With style 5 the first row becomes the header and is removed from the list, so the
        // indexes sent back count from the first data row.
        boolean hasHeader = style == STYLE_TABLIST_HEADERS && !items.isEmpty();
        headerRow.setVisibility(hasHeader ? View.VISIBLE : View.GONE);
        if (hasHeader) {
            fill(headerFields, items.remove(0));
        }
        rows.set(items);

        // An empty label hides its button entirely, so with both labels empty no button is left to
        // answer from.
        setButton(positive, positiveText, button1);
        setButton(negative, negativeText, button2);
        isShow = true;
        Utils.ShowLayout(layout, true);
    }

    public void hideWithoutReset() {
        Utils.HideLayout(layout, false);
    }

    public void showWithOldContent() {
        Utils.ShowLayout(layout, true);
    }

    /**
     * Sends the answer: the typed text for input styles, the chosen row's first column (and its
     * index) for lists; -1 as the index otherwise. Text goes to the engine as windows-1251.
     */
    private void answer(int button) {
        boolean isInput = style == STYLE_INPUT || style == STYLE_PASSWORD;
        // The list's visibility, set by show, decides whether a row index is sent. The index is
        // the adapter's selected row, which is 0 until a row is tapped; non-list styles send -1.
        int item = listLayout.getVisibility() == View.VISIBLE ? rows.selected : -1;
        // For lists the value is the first column of the chosen row, so in a table only the
        // leftmost cell is sent. The bounds check gives an empty value when the index falls
        // outside the rows.
        String value = isInput ? input.getText().toString()
                : item >= 0 && item < rows.items.size() ? Utils.transformColorsToBlack(rows.items.get(item)[0]).toString() : "";
        isShow = false;
        Utils.HideLayout(layout, true);
        // Characters that windows-1251 cannot encode become the charset's replacement byte instead
        // of raising an error.
        Multiplayer.getInstance().sendDialogResponse(dialogId, button, item, value.getBytes(Charset.forName("windows-1251")));
    }

    private static void setButton(View button, TextView label, String value) {
        button.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
        label.setText(Utils.transformColors(value));
    }

    private static TextView[] fields(View parent, int... ids) {
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = parent.findViewById(ids[i]);
        }
        return views;
    }

    /** Shows one column a field; fields past the row's columns are hidden. */
    private static void fill(TextView[] fields, String[] columns) {
        // Each row has at most four fields. Columns past the fourth are dropped, and fields past
        // the last column are hidden and emptied, so a recycled row shows nothing stale.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setVisibility(i < columns.length ? View.VISIBLE : View.GONE);
            fields[i].setText(i < columns.length ? Utils.transformColors(columns[i]) : "");
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView[] fields;

        RowHolder(View view) {
            super(view);
            fields = fields(view, R.id.item_field1, R.id.item_field2, R.id.item_field3, R.id.item_field4);
        }
    }

    /** The rows of a list; a tap selects one, and a new list starts on its first row. */
    private static class RowsAdapter extends RecyclerView.Adapter<RowHolder> {
        final List<String[]> items = new ArrayList<>();
        /**
         * Index into items of the highlighted row; answer reads it directly.
         */
        int selected = 0;

        void set(List<String[]> rows) {
            items.clear();
            items.addAll(rows);
            selected = 0;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(android.view.LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            fill(holder.fields, items.get(position));
            holder.itemView.setBackgroundResource(position == selected
                    ? R.drawable.dialog_item_btn : R.drawable.dialog_item_btn_none);
            // The position is read at tap time, not captured at bind time, because a recycled
            // holder may show another row by then. The full refresh then moves the highlight from
            // the old row to the new one.
            holder.itemView.setOnClickListener(v -> {
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
