/*
 * A RelativeLayout that always measures itself as a square whose side is the width it is given.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** 
 * relativeLayout按宽度进行正方形显示 
 * 
 */  
public class SquareLayout extends RelativeLayout {  
  
	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {  
		super(context, attrs, defStyle);  
	}  

	public SquareLayout(Context context, AttributeSet attrs) {  
		super(context, attrs);  
	} 	

	public SquareLayout(Context context) {  
		super(context); 
	}
	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		int width = getDefaultSize(0, widthMeasureSpec);  
		int height = getDefaultSize(0, heightMeasureSpec);  
		setMeasuredDimension(width, height);  
		width = getMeasuredWidth();  
		height = getMeasuredHeight();  
		// The height spec is ignored: a width that resolves to 1080 px measures the layout and its
		// children at exactly 1080 × 1080.
		int squareSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);  
		super.onMeasure(squareSpec, squareSpec);  
	}

}
