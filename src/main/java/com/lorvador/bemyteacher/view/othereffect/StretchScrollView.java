/*
 * A ScrollView that, while scrolled to its top or bottom edge, shifts its first child's own scroll
 * offset by 40% of each finger move, up to about ±400 px, and steps it back to zero after
 * ACTION_UP. The step-back is run by StretchHandler, which reads releaseScrollY, releaseStep and
 * isResetting from this view. Every constructor turns off the framework's own overscroll.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/** 
 * 自己实现具有回弹效果StretchScrollView
 */  
public class StretchScrollView extends ScrollView {  
  
    private float lastY;  
  
    /**
     * Checked before each scrollBy, so the offset can pass it by one step: at 390 a move of dy =
     * 50 adds 20 and reaches 410, after which moves are ignored.
     */
    private static final int MAX_SCROLL_OFFSET = 400;//最大偏移量，超出时不再响应用户滑动事件  
  
    View contentView;
  
    private static final int STRETCH_MSG = 1;  
  
    boolean isResetting = false;  
    private static final float SCROLL_FACTOR = 0.4f;  
  
    /** 
	 *偏移量，释放后的scrollY的值，初始化时为0，当用户滑动后由于getScrollY时时变化的，所以记录一下便于handler更新resetY轴位置
     */  
    int releaseScrollY = 0;  
    /** 
     *滚动步伐，用户释放后每次回退的距离
     */  
    int releaseStep = 0; 
  
    public StretchScrollView(Context context) {  
        super(context);  
  
        initScroll();  
    }  
  
    public StretchScrollView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
  
        initScroll();  
    }  
  
    public StretchScrollView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
  
        initScroll();  
    }  
  
    /** 
     * 初始化属性 
     */  
    private void initScroll() { 
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }  
  
    @Override  
    protected void onFinishInflate() {  
        if (getChildCount() > 0) {  
        	contentView = getChildAt(0);  
        }  
    }  
  
    @Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
        // 在初始化位置，标识contenview  
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  
            lastY = ev.getY();  
        }  
        System.out.println("intercept");
        return super.onInterceptTouchEvent(ev);  
    }  
  
    @Override  
    public boolean onTouchEvent(MotionEvent ev) {  
        if (contentView != null) {    
            //当上拉及下拉刷新时，进入handleTouch方法，特别真即刷新时对touchEvent重置  
            handleTouch(ev);
        }
        System.out.println("touchevent");
        return super.onTouchEvent(ev);  
    }  
  
    /** 
     * 处理手势 
     * 
     * @param ev 
     */  
    private void handleTouch(MotionEvent ev) {  
        int action = ev.getAction();
        System.out.println("dotouchevent");  
        switch (action) {  
        case MotionEvent.ACTION_MOVE:
	        // Positive when the finger moves up; lastY advances on every move, so each step uses
	        // only the latest movement.
	        final int dy = (int) (lastY - ev.getY());  
	        lastY = ev.getY();  
	        System.out.println("action move");
	        if (isAtEdge()) {   
	            int scrollY = contentView.getScrollY();  
		        if (scrollY < MAX_SCROLL_OFFSET && scrollY > -MAX_SCROLL_OFFSET) {  
		        	contentView.scrollBy(0, (int) (dy * SCROLL_FACTOR));  
		            //介于事件取消正在重置Y的状态，handler重置Y的方式  
		            isResetting = false;  
		        }  
	        } 
        	break;
        case MotionEvent.ACTION_UP:        	
	        //手指松开后，重置  
	    	releaseScrollY = contentView.getScrollY();
	        if (0 != releaseScrollY) { 
		        // 回归的位移  
		        isResetting = true;
		        // One tenth of the offset, truncated: 95 gives steps of 9. Any offset smaller than
		        // 10 in size gives 0, which the handler snaps straight to rest.
		        releaseStep = (int) (releaseScrollY / 10f);
		        resetHandler.sendEmptyMessage(STRETCH_MSG); 
	        }
	        break;
        }
    }  
  
    /** 
     * 是否拉到界限，scrollView也一样  
     */  
    private boolean isAtEdge() { 
        // The largest scrollY of this view: a 3000 px child in an 1800 px view gives 1200. Only
        // exactly 0 or this value counts as an edge.
        int offset = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        System.out.println("scrolly=="+scrollY+"  offset=="+offset);
        if (scrollY == 0 || scrollY == offset) {
            return true;  
        }  
  
        return false;  
    }  
  
    /** 
     * 松手后通过handler逐步更新Y轴回到初始位置 
     */  
    private Handler resetHandler = new StretchHandler(this);
}
