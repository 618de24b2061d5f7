/*
 * Shows a two-wheel picker in a popup: the first wheel lists categories from TutorTypeUtils, and
 * the second lists the entries of the chosen category. Construction only inflates the view and
 * finds the wheels. setSelectedGrade fills both wheels and attaches the change and button
 * listeners, so it must be called before the popup is of use. When the first wheel moves,
 * DoubleWheelChangeListener calls loadSubItems to refill subNames and the second wheel. The submit
 * listener reads typeNames and subNames at the two wheel positions.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;
import com.lorvador.bemyteacher.view.wheel.WheelVerticalView;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;
import com.hzganggangparents.R;

public class DoubleSelectPopupWindow extends SelectPopupWindow {
	private TextView                  submitButton;
	private TextView                  cancelButton;
	WheelVerticalView                 firstWheel;
	WheelVerticalView                 secondWheel;
    /**
     * typeNames backs the first wheel and subNames the second; the listeners read both directly.
     */
    String[]  typeNames;
    String[] subNames;
	TutorTypeUtils tutorTypeUtils = null;
	/**
	 * Set when the title given to setSelectedGrade matches a grade rule. When it stays unset, the
	 * call falls back to item 0.
	 */
	private boolean gradeMatched = false;
	private View      contentView;
	public interface OnDoubleSelectListener {
		void onDoubleSelected(String firstItem, String secondItem);
	}
	OnDoubleSelectListener selectListener = null;
    Context context;
	public DoubleSelectPopupWindow(Context context) {
		super(context);
        this.context = context;
		applyDefaults();
	}
	public DoubleSelectPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
		applyDefaults();
	}

	private void applyDefaults() {
        createView();
        findViews();
	}
    /**
     * Creates TutorTypeUtils with the context, because setSelectedGrade and the listeners rely on
     * it.
     */
    private void createView(){
        contentView =   LayoutInflater.from(context).inflate(R.layout.popup_window_select_double, null);
        this.setContentView(contentView);
		tutorTypeUtils = new TutorTypeUtils(context);
    }
    /* 找控件 */
    private void findViews() {
		submitButton = (TextView) contentView.findViewById(R.id.select_submit);
		cancelButton = (TextView) contentView.findViewById(R.id.select_cancel);
		firstWheel = (WheelVerticalView) contentView.findViewById(R.id.select_double_wheel1);
		secondWheel = (WheelVerticalView) contentView.findViewById(R.id.select_double_wheel2);
	}
	/**
	 * Chooses the first wheel from the title: ending in "年级" gives 1, starting with "初" gives 2,
	 * starting with "高" gives 3, and anything else gives 0. The checks ignore first_index, so the
	 * loop only repeats them. gradeMatched is cleared at the start of each call.
	 */
	public void setSelectedGrade(String title,String grade){
		// When several rules match, the later one wins: for example, a title that starts with "初"
		// and ends in "年级" ends on item 2.
		gradeMatched = false;
		typeNames = tutorTypeUtils.prependDefaultContent("");
		firstWheel.setViewAdapter( new ArrayWheelAdapter(context, typeNames) );
		if(!CommonUtils.isEmpty(title)){
			for(int first_index = 0 ; first_index<typeNames.length ; first_index++){
				if(title.endsWith("年级")){
					firstWheel.setCurrentItem( 1);
					subNames = tutorTypeUtils.getContentsByCodeOrType("小学");
					loadSubItems(1);
					gradeMatched = true;
				}
				if(title.startsWith("初")){
					firstWheel.setCurrentItem( 2);
					subNames = tutorTypeUtils.getContentsByCodeOrType("初中");
					loadSubItems(2);
					gradeMatched = true;
				}
				if(title.startsWith("高")){
					firstWheel.setCurrentItem( 3);
					subNames = tutorTypeUtils.getContentsByCodeOrType("高中");
                    loadSubItems(3);
					gradeMatched = true;
				}
			}
		}
		// An empty title or a title with no match falls back to item 0 and its entries.
		if(CommonUtils.isEmpty(title)|| !gradeMatched ) {
			subNames = tutorTypeUtils.getContentsByCodeOrType("学前");
				loadSubItems(0);
			firstWheel.setCurrentItem(0);
		}
		firstWheel.setCyclic(false);
		secondWheel.setViewAdapter( new ArrayWheelAdapter(context, subNames) );
		secondWheel.setCyclic(false);
		// The change listener is attached after the wheels are set. The buttons get their
		// listeners only here, so they do nothing before this call.
		firstWheel.addChangingListener(wheelListener);
		secondWheel.setCurrentItem(0);
		cancelButton.setOnClickListener( new DoubleDismissListener(this));
		submitButton.setOnClickListener( new DoubleSubmitListener(this) );
	}
	public void resetSelection(String title, String subtitle){

	}
    /**
     * Loads the entries of category i into subNames. For items 1 to 3, each entry loses its first
     * two characters: for example, an entry of length 4 keeps its last 2. Null, empty or
     * one-character entries stay null in the new array.
     */
    void loadSubItems(int i)  {
        subNames = tutorTypeUtils.getContentsByCodeOrType(typeNames[i]);
        if(i==1 || i==2 || i==3){
            String[] gradeNames = new String[subNames.length];
            for (int j = 0; j < subNames.length; j++) {
                if(CommonUtils.isEmpty(subNames[j]) || subNames[j].length()<2)continue;
                gradeNames[j] = subNames[j].substring(2);
            }
            subNames = gradeNames;
        }
    }
	/**
	 * Initialized as a field, so it exists by the time setSelectedGrade attaches it.
	 */
	private OnWheelChangedListener wheelListener = new DoubleWheelChangeListener(this);
	public void setSelectListener(OnDoubleSelectListener lis){
		this.selectListener = lis;
	}
}
