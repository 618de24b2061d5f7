/*
 * A tappable impression-label chip that takes one of nine background drawables and matching text
 * colors from its style index. Once bind has supplied the label bean and id, a tap either opens
 * the login screen with a toast or asks the comet manager to add that impression label. Field
 * initializers fill both arrays before any constructor body runs, so applyStyle can index them
 * from the constructor.
 */
package com.lorvador.bemyteacher.view.table;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.bean.infobean.PViewImpressionLabelInfoBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

public class LabelView extends TextView implements View.OnClickListener {

    private Long labelId;
    /**
     * Zero for the two XML constructors, which therefore use the first style.
     */
    private int styleIndex;
    private PViewImpressionLabelInfoBean impressionLabel;

    public LabelView(Context context, int styleIndex) {
        super(context);
        this.styleIndex = styleIndex;
        applyStyle();
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle();
    }

    private void applyStyle() {
        // The index wraps around the nine styles, so style index 10 gives 10 % 9 = 1, the second
        // drawable and color.
        int index = styleIndex % labelBackgrounds.length;
        setBackgroundResource(labelBackgrounds[index]);
        setTextColor(labelColors[index]);
        // Ten times the one-dp dimension, so the padding on all four sides scales with screen
        // density.
        int pading = (int) (10 * getResources().getDimension(R.dimen.one_dp));
        setPadding(pading, pading, pading, pading);
    }

    public void bind(PViewImpressionLabelInfoBean impressionLabel, Long labelId) {
        this.impressionLabel = impressionLabel;
        this.labelId = labelId;
        // Until bind runs no click listener is set, so taps do nothing and onClick does not read
        // an unset bean.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (!DataCener.getInstance().hasToken()) {
            Intent intent = new Intent(getContext(), ActivityLogin.class);
            getContext().startActivity(intent);
            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled before the request so further taps on this label don't send it again.
            setEnabled(false);
            DataCener.getInstance().getCometManager().requestAddImpressionLabel(labelId, impressionLabel.getImpress_label_id());
        }
    }

    private final int[] labelBackgrounds = new int[]{
            R.drawable.label_button1,
            R.drawable.label_button2,
            R.drawable.label_button3,
            R.drawable.label_button4,
            R.drawable.label_button5,
            R.drawable.label_button6,
            R.drawable.label_button7,
            R.drawable.label_button8,
            R.drawable.label_button9
    };

    private final int[] labelColors = new int[]{
            getResources().getColor(R.color.label_button1),
            getResources().getColor(R.color.label_button2),
            getResources().getColor(R.color.label_button3),
            getResources().getColor(R.color.label_button4),
            getResources().getColor(R.color.label_button5),
            getResources().getColor(R.color.label_button6),
            getResources().getColor(R.color.label_button7),
            getResources().getColor(R.color.label_button8),
            getResources().getColor(R.color.label_button9)
    };

}
