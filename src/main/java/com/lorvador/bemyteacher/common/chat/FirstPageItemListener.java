/*
 * Handles taps on the first emoji page's grid, sending cell 23 to deleteEmoji and any other cell
 * to insertEmoji with its own index.
 */
package com.lorvador.bemyteacher.common.chat;

import android.view.View;
import android.widget.AdapterView;

class FirstPageItemListener implements AdapterView.OnItemClickListener{
    final ExpressionPanel panel;

    FirstPageItemListener(ExpressionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                              int position, long id) {
        if(position == 23){//如果点击了最后一个回退按钮,则删除光标前的内容
        	panel.deleteEmoji();
        }else{
        	// For example, position 5 inserts "[5]" with resourceIds[5].
        	panel.insertEmoji(position, panel.resourceIds[position]);
        }
    }

}
