package com.lorvador.bemyteacher.view.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的基类。竖直排列三个子View：头部提示、可刷新的列表（由子类创建）、底部提示。
 * 下拉到头部完全露出后松开即开始刷新，上拉同理开始加载；开启滚动加载时滑到底部自动加载。
 * 刷新/加载结束后由调用者通知复位。
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout implements
		AbsListView.OnScrollListener {

	/**
	 * 刷新监听：下拉刷新与上拉加载
	 */
	public interface OnRefreshListener<V extends AbsListView> {
		/** 下拉刷新 */
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		/** 上拉加载 */
		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	static final int STATE_RESET = 0;
	static final int STATE_PULL_TO_REFRESH = 1;
	static final int STATE_RELEASE_TO_REFRESH = 2;
	static final int STATE_REFRESHING = 3;

	/** 阻尼系数：手指移动2.5像素，头部露出1像素 */
	private static final float OFFSET_RADIO = 2.5f;

	private final TextView headerView;
	private final TextView footerView;
	private final T refreshableView;
	/** 头部/底部完全露出的高度，超过它松手才刷新 */
	private final int refreshHeight;
	private final int touchSlop;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled = false;
	private boolean scrollLoadEnabled = false;

	int pullDownState = STATE_RESET;
	int pullUpState = STATE_RESET;
	boolean hasMoreData = true;
	CharSequence noMoreDataText = "没有更多数据了";

	private CharSequence pullLabel = "下拉可以刷新";
	private CharSequence lastUpdatedLabel;
	private OnRefreshListener<T> refreshListener;

	private float lastMotionY;
	private boolean dragging;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setOnScrollListener(this);

		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		updateHeader();
		updateFooter();
	}

	/** 创建可刷新的列表 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
		this.pullRefreshEnabled = pullRefreshEnabled;
	}

	public void setPullLoadEnabled(boolean pullLoadEnabled) {
		this.pullLoadEnabled = pullLoadEnabled;
	}

	/** 滑到底部时自动加载 */
	public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
		this.scrollLoadEnabled = scrollLoadEnabled;
	}

	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
		updateFooter();
	}

	public void setPullLabel(CharSequence pullLabel) {
		this.pullLabel = pullLabel;
		updateHeader();
	}

	public void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedLabel = label;
		updateHeader();
	}

	/**
	 * 延时后露出头部并开始刷新（回调 onPullDownToRefresh）
	 */
	public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefreshing();
			}
		}, delayMillis);
	}

	/** 下拉刷新结束，收起头部 */
	public void onPullDownRefreshComplete() {
		if (pullDownState == STATE_REFRESHING) {
			pullDownState = STATE_RESET;
			setChildHeight(headerView, 0);
			updateHeader();
		}
	}

	/** 上拉加载结束，收起底部 */
	public void onPullUpRefreshComplete() {
		if (pullUpState == STATE_REFRESHING) {
			pullUpState = STATE_RESET;
			setChildHeight(footerView, 0);
			updateFooter();
		}
	}

	void startRefreshing() {
		if (pullDownState == STATE_REFRESHING) {
			return;
		}
		pullDownState = STATE_REFRESHING;
		setChildHeight(headerView, refreshHeight);
		updateHeader();
		if (refreshListener != null) {
			refreshListener.onPullDownToRefresh(this);
		}
	}

	void startLoading() {
		if (pullUpState == STATE_REFRESHING) {
			return;
		}
		pullUpState = STATE_REFRESHING;
		updateFooter();
		if (refreshListener != null) {
			refreshListener.onPullUpToRefresh(this);
		}
	}

	/** 滑到底部自动加载时露出底部提示 */
	void showFooter() {
		setChildHeight(footerView, refreshHeight);
	}

	void updateFooter() {
		CharSequence text;
		if (pullUpState == STATE_REFRESHING) {
			text = "正在加载...";
		} else if (!hasMoreData) {
			text = noMoreDataText;
		} else if (pullUpState == STATE_RELEASE_TO_REFRESH) {
			text = "松开后加载";
		} else {
			text = "上拉可以加载更多";
		}
		footerView.setText(text);
	}

	private void updateHeader() {
		CharSequence text;
		if (pullDownState == STATE_REFRESHING) {
			text = "正在刷新...";
		} else if (pullDownState == STATE_RELEASE_TO_REFRESH) {
			text = "松开后刷新";
		} else {
			text = pullLabel;
		}
		if (!TextUtils.isEmpty(lastUpdatedLabel)) {
			text = text + "\n最后更新时间：" + lastUpdatedLabel;
		}
		headerView.setText(text);
	}

	/** 列表是否已滑到顶部（空列表也算） */
	private boolean isReadyForPullDown() {
		Adapter adapter = refreshableView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		int mostTop = refreshableView.getChildCount() > 0 ? refreshableView.getChildAt(0).getTop() : 0;
		return refreshableView.getFirstVisiblePosition() == 0 && mostTop >= 0;
	}

	/** 列表是否已滑到底部（空列表也算）；最后一项可能是加载footer，所以倒数第二项露出即可 */
	private boolean isReadyForPullUp() {
		Adapter adapter = refreshableView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		int lastItemPosition = adapter.getCount() - 1;
		int lastVisiblePosition = refreshableView.getLastVisiblePosition();
		if (lastVisiblePosition >= lastItemPosition - 1) {
			int index = Math.min(lastVisiblePosition - refreshableView.getFirstVisiblePosition(),
					refreshableView.getChildCount() - 1);
			View lastVisibleChild = refreshableView.getChildAt(index);
			if (lastVisibleChild != null) {
				return lastVisibleChild.getBottom() <= refreshableView.getHeight();
			}
		}
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滑到底部停下（或快速滑动）时自动加载
		if (scrollLoadEnabled && hasMoreData
				&& (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
				&& isReadyForPullUp()) {
			showFooter();
			startLoading();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	private void setChildHeight(View child, int height) {
		LayoutParams params = (LayoutParams) child.getLayoutParams();
		params.height = Math.max(0, height);
		child.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getY() - lastMotionY;
			if (!dragging && Math.abs(deltaY) > touchSlop) {
				dragging = (pullRefreshEnabled && deltaY > 0 && isReadyForPullDown())
						|| (pullLoadEnabled && deltaY < 0 && isReadyForPullUp());
				if (dragging) {
					lastMotionY = ev.getY();
				}
			}
			break;
		default:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				return false;
			}
			float offset = (ev.getY() - lastMotionY) / OFFSET_RADIO;
			lastMotionY = ev.getY();
			if (headerView.getLayoutParams().height > 0
					|| (pullRefreshEnabled && offset > 0 && isReadyForPullDown())) {
				int height = (int) (headerView.getLayoutParams().height + offset);
				setChildHeight(headerView, height);
				if (pullDownState != STATE_REFRESHING) {
					pullDownState = height > refreshHeight ? STATE_RELEASE_TO_REFRESH
							: STATE_PULL_TO_REFRESH;
					updateHeader();
				}
			} else if (footerView.getLayoutParams().height > 0
					|| (pullLoadEnabled && offset < 0 && isReadyForPullUp())) {
				int height = (int) (footerView.getLayoutParams().height - offset);
				setChildHeight(footerView, height);
				if (pullUpState != STATE_REFRESHING) {
					pullUpState = height > refreshHeight ? STATE_RELEASE_TO_REFRESH
							: STATE_PULL_TO_REFRESH;
					updateFooter();
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging) {
				return false;
			}
			dragging = false;
			// 松手：够高则刷新/加载，否则收起
			if (pullDownState == STATE_RELEASE_TO_REFRESH) {
				startRefreshing();
			} else if (pullDownState == STATE_REFRESHING) {
				setChildHeight(headerView, refreshHeight);
			} else {
				pullDownState = STATE_RESET;
				setChildHeight(headerView, 0);
				updateHeader();
			}
			if (pullUpState == STATE_RELEASE_TO_REFRESH && hasMoreData) {
				setChildHeight(footerView, refreshHeight);
				startLoading();
			} else if (pullUpState == STATE_REFRESHING) {
				setChildHeight(footerView, refreshHeight);
			} else {
				pullUpState = STATE_RESET;
				setChildHeight(footerView, 0);
				updateFooter();
			}
			return true;
		default:
			return dragging;
		}
	}
}
