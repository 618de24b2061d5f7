/*
 * Handles taps on the second emoji page's grid. Cell 23 calls deleteEmoji, and any other cell p
 * inserts emoji p + 24.
 */
package com.lorvador.bemyteacher.common.chat;

import android.view.View;
import android.widget.AdapterView;

class SecondPageItemListener implements AdapterView.OnItemClickListener{
    final ExpressionPanel panel;

    SecondPageItemListener(ExpressionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                              int position, long id) {
        if(position == 23){//如果点击了最后一个回退按钮,则删除光标前的内容
        	panel.deleteEmoji();
        }else{
        	// For example, position 0 inserts "[24]" with resourceIds[24].
        	panel.insertEmoji(position+24, panel.resourceIds[position+24]);
        }
    }

}
