/**
 * Stand-in for MultiImageSelector (not served): collects the picking options and starts
 * MultiImageSelectorActivity for a result. The picked file paths come back with RESULT_OK as the
 * ArrayList<String> extra MultiImageSelectorActivity.EXTRA_RESULT.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {

    private boolean showCamera = true;
    private int count = 9;
    private boolean multi = true;
    private ArrayList<String> origin;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** Offers taking a new photo with the camera as the first cell. */
    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** Most images that can be picked in multi mode. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** One image: tapping it returns it at once. */
    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    /** Several images, confirmed with the done button. */
    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /** Paths shown as already picked. */
    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
                multi ? MultiImageSelectorActivity.MODE_MULTI : MultiImageSelectorActivity.MODE_SINGLE);
        if (origin != null) {
            intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
