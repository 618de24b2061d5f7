package com.lorvador.bemyteacher.view.chat;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.chat.PopupItem;

import java.util.ArrayList;

/**
 * A popup placed to the left of its anchor and vertically centred on it.
 */
public class TitlePopup extends PopupWindow {
	// 弹出项列表
	private ArrayList<PopupItem> items = new ArrayList<PopupItem>();

	private TextView topText;
	private TextView bottomText;
	private int popupWidth;
	private int popupHeight;
	private boolean itemsChanged;

	private Context context; // 上下文
	protected final int horizontalGap = 10;// 弹窗与锚点控件的水平间隔
	private Rect anchorRect = new Rect();
	private final int[] anchorLocation = new int[2];
	/**
	 * 自定义监听当点击某个item时进行的操作
	 */
	private OnItemSelectListener itemSelectListener;
	/**
	 * 点击某一项的索引
	 */
	private int selectedIndex = 0;

	private String currentKey = null;

	/**
	 * 自定义PopupWindow
	 * 
	 * @param context
	 */
	public TitlePopup(Context context) {
		// The popup wraps its content in both directions.
		this(context,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 自定义titlePopup（可指定宽、高）
	 * 
	 * @param context
	 * @param wIn
	 * @param hIn
	 */
	public TitlePopup(Context context, int wIn, int hIn) {
		super(context);
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(wIn);
		setHeight(hIn);
		// A non-null background lets outside touches and the back key dismiss the popup on older
		// platform versions.
		setBackgroundDrawable(new BitmapDrawable());
		topText.setOnClickListener(clickListener);
		bottomText.setOnClickListener(clickListener);
	}

	/**
	 * 在某个控件附近显示popupWindow
	 * 
	 * @param anchor
	 */
	public void showNear(View anchor,String key) {
		// Each call overwrites the key from the previous show.
		this.currentKey = key;
		anchor.getLocationOnScreen(anchorLocation);
		anchorRect.set(anchorLocation[0], anchorLocation[1],
				anchorLocation[0] + anchor.getWidth(), anchorLocation[1]
						+ anchor.getHeight());
		if (itemsChanged)
		{

		}
		Log.e("", "333  "+this.getHeight());
		Log.e("", "333  "+anchor.getHeight());
		Log.e("", "333  "+this.getWidth());
		Log.e("", "333  "+anchorLocation[1]);
		// x is the anchor's left edge minus the popup width and the gap. y centres the popup on
		// the anchor: an anchor at 300 with height 40 and a popup of height 100 gives 300 - 30 =
		// 270. Both use the sizes set in the constructor, or the measured content size where a
		// layout constant was set instead.
		popupWidth = this.getWidth();
		popupHeight = this.getHeight();
		if ((popupWidth < 0 || popupHeight < 0) && getContentView() != null) {
			int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			getContentView().measure(unspecified, unspecified);
			if (popupWidth < 0) popupWidth = getContentView().getMeasuredWidth();
			if (popupHeight < 0) popupHeight = getContentView().getMeasuredHeight();
		}
		showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocation[0] - popupWidth-horizontalGap,
				anchorLocation[1] - (popupHeight - anchor.getHeight())/2);
	}

	/**
	 * 向列表中添加item
	 * 
	 * @param item
	 */
	public void addItem(PopupItem item) {
		// Null items are ignored and do not mark the list as changed.
		if (item != null) {
			items.add(item);
			itemsChanged = true;
		}
	}

	/**
	 * 清除列表中item
	 */
	public void clearItems() {
		// The list is marked changed only when something was actually removed.
		if (!items.isEmpty()) {
			items.clear();
			itemsChanged = true;
		}
	}

	/**
	 * 根据位置得到列表中item
	 * 
	 * @param position
	 * @return
	 */
	public PopupItem getItem(int position) {
		// An index out of range returns null instead of throwing.
		if (position < 0 || position >= items.size()) {
			return null;
		}
		return items.get(position);
	}

	/**
	 * 按钮监听类
	 */
	View.OnClickListener clickListener = new PopupDismissListener(this);

	/**
	 * 自定义监听
	 */
	public void setItemSelectListener(OnItemSelectListener listener) {
		itemSelectListener = listener;
	}

	/**
	 * 自定义接口
	 * 
	 */
	public interface OnItemSelectListener {
		/**
		 * 当点击某一项的时候调用的时间
		 * 
		 * @param item
		 * @param selectedIndex
		 */
		void onItemSelected(PopupItem item, int selectedIndex, String key);
	}

}
