/*
 * Shows a one-wheel list picker in a popup and reports the chosen string. Construction only
 * inflates the layout and finds the wheel and buttons. setItems supplies the list and attaches the
 * button listeners, so it must be called before the popup is shown. SingleSubmitListener reads
 * items at the wheel position.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.wheel.WheelVerticalView;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;
import com.hzganggangparents.R;

public class SingleSelectPopupWindow extends SelectPopupWindow {
    private TextView                  submitButton;
    private TextView                  cancelButton;
    WheelVerticalView wheel;
    /**
     * Backs the wheel; the submit listener indexes it by the wheel position.
     */
    String[] items;
    private View contentView;
    private Context context;

    public interface OnSingleSelectListener {
        void onSingleSelected(String item);
    }
    OnSingleSelectListener selectListener = null;

    public SingleSelectPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyDefaults();
    }

    public SingleSelectPopupWindow(Context context) {
        super(context);
        this.context = context;
        applyDefaults();
    }

    private void applyDefaults() {
        createView();
        findViews();
    }
    private void createView(){
        contentView =  LayoutInflater.from(context).inflate(R.layout.popup_window_select_single, null);
        this.setContentView(contentView);
    }
    /* 找控件 */
    private void findViews() {
        submitButton = (TextView) contentView.findViewById(R.id.select_submit);
        cancelButton = (TextView) contentView.findViewById(R.id.select_cancel);
        wheel = (WheelVerticalView) contentView.findViewById(R.id.select_single_wheel);
    }
    /**
     * Each call replaces the items and button listeners and moves the wheel back to the first
     * item.
     */
    public void setItems(String[] items){
        this.items = items;
        // For null or empty items the adapter is left as it was, and submit only dismisses.
        if(!CommonUtils.isEmpty(items))
         wheel.setViewAdapter( new ArrayWheelAdapter(context, items) );
        wheel.setCyclic(false);
        wheel.setCurrentItem(0);
        cancelButton.setOnClickListener( new SingleDismissListener(this));
        if(CommonUtils.isEmpty(items))
         submitButton.setOnClickListener( new SingleDismissListener(this) );
        else
         submitButton.setOnClickListener( new SingleSubmitListener(this) );
    }
    /**
     * The index is passed to the wheel unchanged, so it should lie within the items given to
     * setItems.
     */
    public void setSelectedIndex(int index){
        wheel.setCurrentItem(index);
    }
    public void resetSelection(String title){
    }
    public void setSelectListener(OnSingleSelectListener lis){
        this.selectListener = lis;
    }
}
