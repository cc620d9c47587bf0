/*
 * Keeps a clear icon in the end compound-drawable slot while the field has text. A text watcher
 * shows or hides the icon after each edit, and the touch handler empties the field when a release
 * lands over the icon, which in turn hides it.
 */
package com.lanritia.lxkj.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear button at its end while it holds text; tapping the button empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is a square as tall as the text size, so 42 px text gives a 42×42 icon, and the
        // touch test reads this width.
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        clear.setBounds(0, 0, size, size);
        // Covers text already set from the layout, because the watcher added below sees only later
        // edits.
        showClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
            }
        });
    }

    private void showClear() {
        Drawable[] d = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and replaces only the end one.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With width 600, right padding 20 and a 40-wide icon, a release with x above 540 clears
        // the field; returning true keeps the superclass from handling that release.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
