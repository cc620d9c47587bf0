/** Stand-in for Android-PickerView (not served): receives the positions chosen in an OptionsPickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Called when the user confirms. options1..3 are the chosen positions of the first, second and
     * third column (0 for a column the picker does not have); v is the confirm button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
