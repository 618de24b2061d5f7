/*
 * Lists the vouchers of a bought course. Each row shows a number in Chinese numerals and the
 * voucher number, plus either a state label or a use button. Which one is shown depends on the
 * voucher's evaluation flag, its use flag and the adapter-wide status set through setStatus. All
 * use buttons share one VoucherUseClickListener, which reads the voucher number from the button's
 * tag and the course id and type from the adapter to open the evaluation page.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;
import com.lorvador.bemyteacher.util.ChineseNumberFormat;
import com.hzganggangparents.R;

import java.util.List;

public class VoucherListAdapter extends BaseAdapter {

    /**
     * Package-visible, like courseId, for VoucherUseClickListener, which puts it in the evaluation
     * intent.
     */
    Integer type;

    Long courseId;

    Context context;

    /**
     * Compared with 5 in getView. Rows read it when they are bound, so the list must be redrawn
     * after setStatus for the change to show.
     */
    private String status;

    private List<PBuyAgencyCourseInfoBean> vouchers;

    public VoucherListAdapter(Context context, List<PBuyAgencyCourseInfoBean> vouchers, Integer type, Long courseId) {
        super();
        this.context = context;
        this.vouchers = vouchers;
        this.type = type;
        this.courseId = courseId;
    }

    public long getItemId(int i) {
        return 0;
    }

    public Object getItem(int i) {
        return getVoucher(i);
    }

    public PBuyAgencyCourseInfoBean getVoucher(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return vouchers.get(position);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int getCount() {
        return vouchers.size();
    }

    private VoucherViewHolder viewHolder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new VoucherViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_agency_orders_detail_item, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.consumption_volume_textview);
            viewHolder.state = (TextView) convertView.findViewById(R.id.consumption_volume_state);
            viewHolder.useButton = (Button) convertView.findViewById(R.id.consumption_volume_button);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VoucherViewHolder) convertView.getTag();
        }

        PBuyAgencyCourseInfoBean voucher = getVoucher(position);

        // Rows are numbered from one. Example: position 0 gives 1, which intToChinese writes as a
        // Chinese numeral.
        int pos = position + 1;
        viewHolder.title.setText("券" + ChineseNumberFormat.intToChinese(pos) + "："
                + voucher.getVoucher_number());
        // The voucher number goes on the button for the shared listener to read.
        viewHolder.useButton.setTag(R.id.address_new, voucher.getVoucher_number());

        // Both views are made visible again because the previous voucher of a recycled row may
        // have hidden one of them.
        viewHolder.state.setVisibility(View.VISIBLE);
        viewHolder.useButton.setVisibility(View.VISIBLE);

        // An evaluated voucher shows 已评价 and no button, whatever its use flag.
        if ("1".equals(voucher.getIs_evaluation())) {
            viewHolder.state.setText("已评价");
            viewHolder.useButton.setVisibility(View.GONE);
        } else {
            // Use flag 0 with status 5 hides the label and shows the button. With any other status
            // it shows 未使用 and no button.
            if ("0".equals(voucher.getIsuse_voucher())) {
                if ("5".equals(status)) {
                    viewHolder.state.setVisibility(View.GONE);
                    viewHolder.useButton.setOnClickListener(useClickListener);
                } else {
                    viewHolder.state.setText("未使用");
                    viewHolder.useButton.setVisibility(View.GONE);
                }
            } else {
                // Use flag 1 shows only the button, and flag 2 shows 已过期 with no button. Any other
                // value leaves both views visible, and the label keeps its previous text.
                if ("1".equals(voucher.getIsuse_voucher())) {
                    viewHolder.state.setVisibility(View.GONE);
                    viewHolder.useButton.setOnClickListener(useClickListener);
                } else {
                    if ("2".equals(voucher.getIsuse_voucher())) {
                        viewHolder.state.setText("已过期");
                        viewHolder.useButton.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    private class VoucherViewHolder {
        TextView title;
        TextView state;
        Button useButton;
    }

    /**
     * One listener for all rows; each row is told apart by its button's voucher tag.
     */
    private View.OnClickListener useClickListener = new VoucherUseClickListener(this);

}
