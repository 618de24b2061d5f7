/*
 * Handles taps on the third emoji page's grid. Cell 23 calls deleteEmoji, and any other cell p
 * inserts emoji p + 48.
 */
package com.lorvador.bemyteacher.common.chat;

import android.view.View;
import android.widget.AdapterView;

class ThirdPageItemListener implements AdapterView.OnItemClickListener{
    final ExpressionPanel panel;

    ThirdPageItemListener(ExpressionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                              int position, long id) {
        if(position == 23){//如果点击了最后一个回退按钮,则删除光标前的内容
        	panel.deleteEmoji();
        }else{
        	// For example, position 5 inserts "[53]" with resourceIds[53].
        	panel.insertEmoji(position + 48, panel.resourceIds[position + 48]);
        }
    }

}
