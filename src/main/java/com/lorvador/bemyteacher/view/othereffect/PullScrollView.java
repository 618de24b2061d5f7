/*
 * A ScrollView that lets the user drag its content down past the top and springs it back on
 * release. On each ACTION_DOWN onInterceptTouchEvent records the finger position and the bounds of
 * the view given to setContentView, so that view must be set before any touch. During ACTION_MOVE
 * updatePull lays out the first child at half the drag and the content view at a quarter. On
 * ACTION_UP or ACTION_CANCEL resetPosition animates both back and calls onPullRelease if the
 * content view had moved more than REFRESH_THRESHOLD pixels.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.hzganggangparents.R;

/** 
 * 下拉回弹的ScrollView，松手时下拉超过临界值会回调监听器
 * 
 */  
public class PullScrollView extends ScrollView {  

    /**
     * This is compared with the content view's shift, which is a quarter of the drag, so the
     * finger must travel just over 400 px.
     */
    private static final int REFRESH_THRESHOLD = 100;//下拉时刷新的临界值   
    private static final float PULL_RATIO = 0.5f;//viewgroup摩擦力  
    /** 
     * 滚动方向 
     */  
    private enum ScrollDirection {  
    	UP, DOWN, NORMAL  
    }  
  
    private int pullTopOffset;  

    private int pullBottomOffset;  
    /**
     * Empty whenever no pull is in progress. It is captured on the first pulling move and cleared
     * in resetPosition, and shouldRelease relies on that.
     */
    private Rect originRect = new Rect(); // 伸缩之前的元素矩形  
  
    private int currentContentTop;//refresh时客户端View的top，用于计算当用户下拉到临界点时进行回弹刷新  
    private int currentContentBottom;//refresh时客户端View的bottom，同上  
  
    private float lastY;//按下时的触摸Y坐标  
  
    private boolean touchConsumed = false;//下拉时消耗事件  
    /**
     * updatePull uses this flag to re-base lastY, so a pull that begins after scrolling back to
     * the top is measured from there and not from the original touch-down.
     */
    private boolean atTopScroll = false;//当下拉的时候滑动到顶部，同时又回到下拉状态，主要用于getScrollY()值的重置  
      
    private boolean isPulling = false;//是否拉动标志  
  
    private ScrollDirection scrollDirection = ScrollDirection.NORMAL;//滑动方向  
  
    private View contentView;//手机屏幕可见部分的View  
    private View childView;  
    private int contentTop;//手机屏幕可见部分的top（客户端View的top）,保持不变（用来当手指松开时恢复contentView的高度）  
    private int contentBottom;//手机屏幕可见部分的同上  
  
    private PullListener listener;  

    public PullScrollView(Context context) {  
        super(context);  
        initAttributes(context, null);  
    }  
  
    public PullScrollView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        initAttributes(context, attrs);  
    }  

    public PullScrollView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        initAttributes(context, attrs);  
    }  
  
    /** 
     * 初始化属性 
     */  
    private void initAttributes(Context context, AttributeSet attrs) {  
        // 关闭默认的OverScroll效果  
        setOverScrollMode(View.OVER_SCROLL_NEVER);  
  
        if (attrs != null) {  
            TypedArray ta = context.obtainStyledAttributes(attrs,  
                    R.styleable.PullScrollView);  
            if (ta != null) {  
  
                pullTopOffset = (int) ta.getDimension(1, -1);  
  
                // Styleable index 2, defaulting to -1 when absent; updatePull uses it as a margin
                // below the content view's moved bottom.
                pullBottomOffset = (int) ta  
                        .getDimension(2,  
                                -1);  
  
                ta.recycle();  
            }  
        }  
    }  
  
    public void setContentView(View v) {  
        this.contentView = v;  
    }  
  
    public void setScrollListener(PullListener listener) {  
        this.listener = listener;  
    }  
  
    @Override  
    protected void onFinishInflate() {  
        if (getChildCount() > 0) {  
            // childView stays null when there is no child, and onTouchEvent then skips all pull
            // handling.
            childView = getChildAt(0);  
        }  
    }  
  
    @Override  
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {  
        super.onScrollChanged(l, t, oldl, oldt);  
    	if (getScrollY() == 0) {    		
    		//用于ScrollView向上滑动直至到顶部时，由回缩状态转换为下拉状态，重置Y轴位置，这样响应是及时的  
    		atTopScroll = true;    		
    	}  
    }  
  
    @Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
        // 在初始化位置，标识contenview
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  
            lastY = ev.getY();  
  
            // Recorded on every touch-down; resetPosition lays the content view back at these
            // bounds.
            contentTop = currentContentTop = contentView.getTop();  
            contentBottom = currentContentBottom = contentView.getBottom();  
        }  
  
        return super.onInterceptTouchEvent(ev);  
    }  
  
    @Override  
    public boolean onTouchEvent(MotionEvent ev) {  
        if (childView != null) {  
            //当上拉及下拉刷新时，进入handleTouch方法，特别真即刷新时对touchEvent重置  
            handleTouch(ev);
        }  
        // While pulling, touchConsumed keeps the event from ScrollView so that it does not scroll
        // at the same time.
        return touchConsumed || super.onTouchEvent(ev);  
    }  
  
    /** 
     * 处理手势 
     * 
     * @param ev 
     */  
    private void handleTouch(MotionEvent ev) {  
        switch (ev.getAction()) {  
        case MotionEvent.ACTION_MOVE:
        	System.out.println("scrolly=="+getScrollY());
        	// On every move the listener hears whether the view is scrolled away from the top.
        	if (getScrollY() > 0 && null != listener) {
				listener.onPullStateChanged(true);
        	}
        	else if(getScrollY() <= 0 && null != listener)
        	{
        		listener.onPullStateChanged(false);
        	}
            updatePull(ev);  
            break;  
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:         	
            if (shouldRelease()) {  
                resetPosition();  
            }  
            // 滚动回到顶部时重置滑动方向
            if (getScrollY() == 0) {  
            	scrollDirection = ScrollDirection.NORMAL;  
            }  
            isPulling = false;  
            touchConsumed = false;  
            break;  
        }  
    }  
  
    /** 
     * 更新拉动 
     * 
     * @param ev 
     */  
    private void updatePull(MotionEvent ev) {  
        float rawY = ev.getY();  
        if (getScrollY() == 0) {  
            scrollDirection = ScrollDirection.NORMAL; 
            if (atTopScroll) {  
                atTopScroll = false;  
                lastY = ev.getY();
            }  
        }  

        float dy = rawY - lastY;  
        // The direction is fixed by the first non-zero dy while NORMAL, and it is cleared only
        // once scrollY is 0 again.
        if (dy < 0 && scrollDirection == ScrollDirection.NORMAL) {  
        	scrollDirection = ScrollDirection.UP;  
        }  
        else if (dy > 0 && scrollDirection == ScrollDirection.NORMAL)
        {
        	scrollDirection = ScrollDirection.DOWN;  
        }

        // 处理上滑  
        //PullScrollView不可向上拉动  
        if (scrollDirection == ScrollDirection.UP) {  
            if (dy >= 0) {  
                dy = 0;  
            }  
  
            isPulling = false;  
            touchConsumed = false;  

        } 
        // 处理下滑
        else if (scrollDirection == ScrollDirection.DOWN) {  
            // A downward gesture becomes a pull once scrollY ≤ dy, which at the top holds for any
            // non-negative dy.
            if (getScrollY() <= dy) {  
                // 当前处于顶部，并且ScrollView向下滑动时，消耗Touch事件  
                touchConsumed = true;  
                isPulling = true;  
            }  
  
            // Moving back above the start point clamps dy at 0, so the views hold at their resting
            // place and are not pushed up.
            if (dy < 0) {  
                dy = 0;  
            }  
        }  
  
        if (isPulling) {  
            // 记录原始位置  
            if (originRect.isEmpty()) {  
            	originRect.set(childView.getLeft(), childView.getTop(),  
            			childView.getRight(), childView.getBottom());  
            }  
  
            // The content view moves by a quarter of the drag and the child by half: dy = 200
            // shifts them 50 px and 100 px.
            float f = dy * PULL_RATIO * PULL_RATIO;
            //这里对currentContentTop及currnetContentBottom重新计算使得达到上面f的两次方效果  
            currentContentTop = (int) (contentTop + f);  
            currentContentBottom = (int) (contentBottom + f);  
  
            f = dy * PULL_RATIO;
  
            int bottomY = currentContentBottom - pullBottomOffset;  
            int cTop = (int) (originRect.top + f);  
            int cBottom = (int) (originRect.bottom + f);  
  
            // The child follows only while its new top stays at or above the content view's moved
            // bottom minus pullBottomOffset.
            if (cTop <= bottomY) {  
                childView.layout(originRect.left, cTop, originRect.right,  
                        cBottom);  
  
                contentView.layout(contentView.getLeft(), currentContentTop,  
                        contentView.getRight(), currentContentBottom);  
            } 
        }  
    }  
  
    /** 
     * 重置位置 
     */  
    private void resetPosition() {  
        // 回弹效果   
        TranslateAnimation trans = new TranslateAnimation(0, 0, Math  
                .abs(contentTop - currentContentTop), 0);  
        // Each view is laid out back at rest at once, while a 200 ms TranslateAnimation draws it
        // from its dragged offset and slides it to zero.
        trans.setDuration(200);  
        contentView.startAnimation(trans);  
        contentView.layout(contentView.getLeft(), contentTop,  
                contentView.getRight(), contentBottom);  
  
        TranslateAnimation childAnim = new TranslateAnimation(0, 0, childView  
                .getTop() - originRect.top, 0);  
        childAnim.setDuration(200);  
        childView.startAnimation(childAnim);  
        childView.layout(originRect.left, originRect.top, originRect.right,  
                originRect.bottom);  
  
        // Clearing the rectangle makes the next pull capture the child's resting bounds again.
        originRect.setEmpty();  
        // 下拉超过临界值时回调
        if (currentContentTop > contentTop + REFRESH_THRESHOLD) {
        	// currentContentTop still holds the pulled position here: dy = 500 gives contentTop +
        	// 125, which is past the 100 px threshold.
        	if (null != listener) {
        		listener.onPullRelease();
        	}
        }  
    }  
  
    /** 
     * 是否应该释放 
     */  
    private boolean shouldRelease() {  
        return !originRect.isEmpty() && isPulling;  
    }  

    /**
     * onPullStateChanged gets true while scrolled below the top. onPullRelease is called
     * when a release passes REFRESH_THRESHOLD.
     */
    public interface PullListener {  
        public void onPullStateChanged(boolean isNotAtTop);
        public void onPullRelease();
    }  
}
