/*
 * A ListView that caps how far it can be pulled past its vertical ends. Every constructor converts
 * MAX_OVERSCROLL_DP into pixels once with the display density, and overScrollBy swaps the vertical
 * limit the framework proposes for a third of that value, keeping the horizontal limit.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** 
 * 限制纵向越界滚动距离的ListView
 * 
 */  
public class AbListView extends ListView {  
	private Context context;
    private static final int MAX_OVERSCROLL_DP = 200;  

    private int maxOverScrollPx;  

    public AbListView(Context context) {  
        super(context);  
        this.context = context;
        computeMaxOverScroll();  
    }  

    public AbListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.context = context;
        computeMaxOverScroll();  
    }  

    public AbListView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        this.context = context;
        computeMaxOverScroll();  
    }  

    private void computeMaxOverScroll() {  
        float density = context.getResources().getDisplayMetrics().density;  
        maxOverScrollPx = (int) (MAX_OVERSCROLL_DP * density);  

    }  

    @Override  
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,  
            int scrollY, int scrollRangeX, int scrollRangeY,  
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {  

        // Integer division: at density 3.0 the cap is 600 / 3 = 200 px, and at 2.0 it is 400 / 3 =
        // 133 px.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,  
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollPx/3,  
                isTouchEvent);  
    }  
  
}
