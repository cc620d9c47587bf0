/**
 * Stand-in for Android-PickerView (not served): a dialog at the bottom of the screen with a
 * cancel / title / confirm bar above one to three linked option columns. Tapping a row chooses it
 * (shown in the centre text colour); choosing in a column refills the columns after it. Confirm
 * reports the chosen positions through OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private static final int COLOR_OTHER = 0xFF999999;

    private final OptionsPickerBuilder builder;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] chosen = new int[3];
    private final List<Column> columns = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        chosen[0] = chosen[1] = chosen[2] = 0;
    }

    public void show() {
        Context context = builder.context;
        // The picker opens in a Dialog here, while Android-PickerView by default adds its picker
        // to the activity's decor view and uses a dialog only when asked to.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(14 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "Cancel", builder.cancelColor, pad);
        TextView title = barText(context, builder.titleText, 0xFF333333, pad);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(context, "OK", builder.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(context);
        line.setBackgroundColor(builder.dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(density))));

        LinearLayout body = new LinearLayout(context);
        columns.clear();
        for (int i = 0; i < 3; i++) {
            columns.add(new Column(context, i));
            body.addView(columns.get(i).list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(240 * density)));
        refill(0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null && !options1.isEmpty()) {
                    builder.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], submit);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The items of column index, given the choices in the columns before it (null: no such column). */
    private List<?> itemsOf(int index) {
        if (index == 0) {
            return options1;
        }
        if (index == 1) {
            return options2 == null || chosen[0] >= options2.size() ? null : options2.get(chosen[0]);
        }
        if (options3 == null || chosen[0] >= options3.size() || chosen[1] >= options3.get(chosen[0]).size()) {
            return null;
        }
        return options3.get(chosen[0]).get(chosen[1]);
    }

    /** Shows the items of columns from..2, each with its choice reset to the first row. */
    private void refill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = itemsOf(i);
            chosen[i] = 0;
            columns.get(i).items = items == null ? Collections.emptyList() : items;
            columns.get(i).list.setVisibility(items == null ? View.GONE : View.VISIBLE);
            columns.get(i).adapter.notifyDataSetChanged();
            columns.get(i).list.setSelection(0);
        }
    }

    /**
     * Any item whose class has a public getPickerViewText() gets its text through that method
     * here, while Android-PickerView calls it only for items that implement IPickerViewData and
     * otherwise uses toString().
     */
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Object text = item.getClass().getMethod("getPickerViewText").invoke(item);
            return String.valueOf(text);
        } catch (Exception e) {
            return item.toString();
        }
    }

    private class Column {
        final ListView list;
        final BaseAdapter adapter;
        List<?> items = Collections.emptyList();

        Column(final Context context, final int index) {
            list = new ListView(context);
            list.setDivider(new ColorDrawable(builder.dividerColor));
            list.setDividerHeight(1);
            adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) convertView;
                    if (view == null) {
                        view = new TextView(context);
                        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
                        view.setPadding(pad, pad, pad, pad);
                        view.setGravity(Gravity.CENTER);
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                    }
                    view.setText(textOf(items.get(position)));
                    view.setTextColor(position == chosen[index] ? builder.textColorCenter : COLOR_OTHER);
                    return view;
                }
            };
            list.setAdapter(adapter);
            // A tap on a row makes the choice here, whereas Android-PickerView's wheel columns
            // choose whichever row is scrolled to the centre line.
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    chosen[index] = position;
                    adapter.notifyDataSetChanged();
                    refill(index + 1);
                }
            });
        }
    }
}
