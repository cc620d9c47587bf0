/*
 * Builds one centred row per string in a white vertical list, shown at the bottom of the screen at
 * full width. Tapping a row dismisses the dialog and then passes that row's index to the listener.
 * The rows are built in onCreate from the stored list, so changes to the list made before the
 * dialog is first shown are included.
 */
package com.lanritia.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A list of choices at the bottom of the screen; tapping one tells the listener its position and
 * closes the dialog.
 */
public class SelectedDialog extends Dialog {

    /**
     * Receives the zero-based index of the tapped row in the items list.
     */
    public interface SelectedListener {
        void setActivityText(int position);
    }

    private final SelectedListener listener;
    /**
     * The list passed in is kept as is and read when onCreate runs.
     */
    private final List<String> items;

    public SelectedDialog(Context context, SelectedListener listener, int theme, List<String> items) {
        super(context, theme);
        this.listener = listener;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // An empty list gives an empty white panel with no rows to tap.
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so that each click handler keeps its own index.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            // 14 dp above and below each row, about 42 px at density 3.
            item.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.setActivityText(position);
                }
            });
            list.addView(item);
        }
        setContentView(list);
        // Gravity and width are set on the window after the content is set, which anchors the list
        // to the bottom edge and lets it span the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
