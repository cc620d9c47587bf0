/*
 * Stand-in for BGAPhotoPicker's photo preview (the IntentBuilder API the app calls is not in the
 * version Maven Central serves): shows the given photos one at a time, starting at the given
 * position; swipe between them, tap to close.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BGAPhotoPreviewActivity extends Activity {

    public static final String EXTRA_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    public static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** Where a saved photo would go; this preview saves nothing. */
        public IntentBuilder saveImgDir(File dir) {
            return this;
        }

        public IntentBuilder previewPhotos(List<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_POSITION, position);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // Only a bare black pager fills the screen here, unlike BGAPhotoPicker's preview, which
        // also shows a title bar with the current photo's place in the list, such as "2/5".
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(BGAPhotoPreviewActivity.this).load(photos.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }
}
