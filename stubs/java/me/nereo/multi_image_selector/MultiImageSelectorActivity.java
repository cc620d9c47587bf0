/**
 * Stand-in for MultiImageSelector (not served): a screen listing the phone's images (MediaStore
 * Images.Media.DATA, newest first) in a grid. In multi mode the user ticks up to the requested
 * count (the tick shows the order) and confirms with "Done"; in single mode a tap returns that
 * image. An optional first cell takes a new photo with the camera app. The picked file paths are
 * returned with RESULT_OK as the ArrayList<String> extra EXTRA_RESULT.
 * Needs <activity android:name="me.nereo.multi_image_selector.MultiImageSelectorActivity"/>.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the MultiImageSelector library, this screen has no folder chooser: the grid shows every
 * image path MediaStore returns, newest first, in one flat list.
 */
public class MultiImageSelectorActivity extends Activity {

    /** Result: ArrayList<String> of the picked image file paths. */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_CAMERA = 100;
    private static final int COLOR_ACCENT = 0xFFFF6A00;

    private boolean showCamera;
    private boolean multi;
    private int max;
    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private Uri cameraUri;
    private TextView done;
    private BaseAdapter adapter;
    /** Thumbnails by path, at most 16 MB of pixels. */
    private final LruCache<String, Bitmap> thumbs = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        multi = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        max = multi ? intent.getIntExtra(EXTRA_SELECT_COUNT, 9) : 1;
        ArrayList<String> start = savedInstanceState != null
                ? savedInstanceState.getStringArrayList("selected")
                : intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        selected = start == null ? new ArrayList<String>() : new ArrayList<>(start);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);
        thumbSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF333333);
        TextView title = new TextView(this);
        title.setText("Images");
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new TextView(this);
        done.setTextColor(0xFFFFFFFF);
        done.setBackgroundColor(COLOR_ACCENT);
        done.setPadding(pad, pad / 2, pad, pad / 2);
        done.setVisibility(multi ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done here is always enabled and can return an empty list with RESULT_OK, whereas
                // the library disables its submit button while nothing is picked.
                finishWith(selected);
            }
        });
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        doneParams.rightMargin = pad;
        bar.addView(done, doneParams);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(Math.round(2 * density));
        grid.setVerticalSpacing(Math.round(2 * density));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    takePhoto();
                } else {
                    toggle(images.get(position - (showCamera ? 1 : 0)));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        updateDone();
    }

    private void loadImages() {
        images.clear();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    images.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "No permission to read images", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            Toast.makeText(this, "At most " + max + " images", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("Done (" + selected.size() + "/" + max + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri == null) {
            Toast.makeText(this, "Cannot save a photo", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            Toast.makeText(this, "No camera app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        Uri uri = cameraUri;
        cameraUri = null;
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(uri, null, null);
            return;
        }
        String path = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        if (path == null) {
            return;
        }
        if (!multi) {
            toggle(path);
            return;
        }
        // After a camera shot in multi mode this stub adds the photo to the picks (only while
        // under max) and stays open for more; the library instead returns the new photo at once
        // with RESULT_OK and closes.
        if (selected.size() < max) {
            selected.add(path);
        }
        loadImages();
        updateDone();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("selected", selected);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onDestroy() {
        decoder.shutdownNow();
        super.onDestroy();
    }

    /** Decodes path scaled down to about the cell size, or null when it is not a readable image. */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= thumbSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void showThumb(final ImageView image, final String path) {
        image.setTag(path);
        Bitmap cached = thumbs.get(path);
        image.setImageBitmap(cached);
        if (cached != null) {
            return;
        }
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path);
                if (bitmap == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thumbs.put(path, bitmap);
                        if (path.equals(image.getTag())) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** A square grid cell: the image, a centred label (camera cell) and the pick number at the top right. */
    private static class Cell extends FrameLayout {
        final ImageView image;
        final TextView label;
        final TextView mark;

        Cell(Context context) {
            super(context);
            setBackgroundColor(0xFFDDDDDD);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            label = new TextView(context);
            label.setText("Camera");
            label.setTextColor(0xFF333333);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mark = new TextView(context);
            mark.setTextColor(0xFFFFFFFF);
            mark.setBackgroundColor(COLOR_ACCENT);
            mark.setGravity(Gravity.CENTER);
            int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
            params.topMargin = params.rightMargin = size / 4;
            addView(mark, params);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(position - (showCamera ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Cell cell = convertView instanceof Cell ? (Cell) convertView : new Cell(MultiImageSelectorActivity.this);
            String path = (String) getItem(position);
            cell.label.setVisibility(path == null ? View.VISIBLE : View.GONE);
            int index = path == null ? -1 : selected.indexOf(path);
            cell.mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            cell.mark.setText(String.valueOf(index + 1));
            if (index >= 0) {
                cell.image.setColorFilter(0x66000000, PorterDuff.Mode.SRC_ATOP);
            } else {
                cell.image.clearColorFilter();
            }
            if (path == null) {
                cell.image.setTag(null);
                cell.image.setImageBitmap(null);
            } else {
                showThumb(cell.image, path);
            }
            return cell;
        }
    }
}
