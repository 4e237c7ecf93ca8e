/*
 * LinearLayout that turns a downward drag on its first child, while that child is scrolled to the
 * top, into a pull-to-refresh gesture. onInterceptTouchEvent takes over once the drag passes the
 * touch slop. onTouchEvent then shifts the child by half the drag and calls the listener when
 * released past the refresh distance. The child is held at half that distance until finishRefresh.
 */
package com.zalroro.PhoneInvert0325.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新: 第一个子控件(可滚动的内容)在顶部时, 向下拉过一定距离后松手, 调用 onRefresh;
 * finishRefresh() 结束刷新状态.
 */
public class RefreshableView extends LinearLayout {
	/**
	 * 触发刷新的下拉距离(dp)
	 */
	private static final int REFRESH_DISTANCE_DP = 60;
	private RefreshListener mRefreshListener;
	private final int mTouchSlop;
	private final int mRefreshDistance;
	private float mDownY;
	private boolean isRefreshing;

	public RefreshableView(Context context) {
		this(context, null);
	}

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Converts dp to pixels: at density 2.0 the 60 dp threshold is 120 px, and a refreshing
		// view rests at 60 px.
		mRefreshDistance = (int) (REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);
	}

	public void setRefreshListener(RefreshListener listener) {
		mRefreshListener = listener;
	}

	/**
	 * 结束刷新, 内容回到原位
	 */
	public void finishRefresh() {
		isRefreshing = false;
		moveContent(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 向下拉且内容在顶部时, 由本控件处理
			return ev.getY() - mDownY > mTouchSlop && isContentAtTop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Measured from the mDownY saved on the intercepted DOWN. The content moves by half, so a
		// 200 px pull shifts it 100 px, and an upward drag never moves it above 0.
		float pulled = ev.getY() - mDownY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			moveContent(Math.max(0, pulled) / 2);
			return true;
		case MotionEvent.ACTION_UP:
			// isRefreshing blocks a second callback until finishRefresh clears it.
			if (pulled > mRefreshDistance && mRefreshListener != null && !isRefreshing) {
				isRefreshing = true;
				mRefreshListener.onRefresh(this);
			}
			// 刷新中停在下拉的位置, 否则回到原位
			moveContent(isRefreshing ? mRefreshDistance / 2 : 0);
			return true;
		case MotionEvent.ACTION_CANCEL:
			moveContent(isRefreshing ? mRefreshDistance / 2 : 0);
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isContentAtTop() {
		View content = getChildAt(0);
		return content == null || !content.canScrollVertically(-1);
	}

	private void moveContent(float offset) {
		View content = getChildAt(0);
		if (content != null) {
			content.setTranslationY(offset);
		}
	}

	public interface RefreshListener {
		void onRefresh(RefreshableView view);
	}
}
