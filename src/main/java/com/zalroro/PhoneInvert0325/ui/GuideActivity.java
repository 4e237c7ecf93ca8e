/*
 * Shows the four guide images in a swipeable ViewPager. The anonymous adapter builds a fresh
 * ImageView for a page when the pager asks for it and removes it when the pager drops that page,
 * so only the pages the pager keeps alive exist at once.
 */
package com.zalroro.PhoneInvert0325.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalroro.PhoneInvert0325.R;

/**
 * 用户指南: 左右滑动查看指导图片
 */
public class GuideActivity extends Activity {

	private static final int[] GUIDE_PICTURES = { R.drawable.guidance_main, R.drawable.guidance_realtime_data,
			R.drawable.guidance_device_setting, R.drawable.guidance_load_setting };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		ViewPager guidePages = (ViewPager) findViewById(R.id.guidePages);
		guidePages.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return GUIDE_PICTURES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key, so an identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(GuideActivity.this);
				imageView.setImageResource(GUIDE_PICTURES[position]);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Undoes the addView in instantiateItem; without it, dropped pages would stay in
				// the container.
				container.removeView((View) object);
			}
		});
	}
}
