/*
 * Shows the parent's saved addresses from DataCener's parent info, with an empty-state layout when
 * there are none. Each onResume re-reads the data, rebuilds the views and adapter, then updates
 * the empty state. A CountHolder reply to a delete removes the address at the reported position
 * and writes the list back to parent info. When the screen closes without a "tag" extra, the first
 * address marked as default is sent again as the common address.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.AddressListAdapter;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.ParentsPersonalAddressInfoBean;
import com.lorvador.bemyteacher.common.jdbc.AddressCodeUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.CountHolder;
import com.hzganggangparents.R;

import java.util.List;

/**
 * 地址列表
 */

public class ActivityAddressList extends BaseActivity {
    private ListView addressListView;
    private TextView addressNewView;
    private RelativeLayout noDataLayout;
    private AddressListAdapter addressAdapter;
    /**
     * Read from the intent's "tag" extra and passed on to the adapter; when empty, onDestroy
     * resends the default address.
     */
    private String sourceTag = "";
    /**
     * Taken from parent info by loadAddressList and onDestroy; the delete handler changes it and
     * stores it back with setAddress_infobeans.
     */
    private List<ParentsPersonalAddressInfoBean> addressList;
    private AddressCodeUtil addressCodeUtil;
    /**
     * Code derived from the address text by AddressCodeUtil and sent with the default-address
     * update.
     */
    private String addressCode;
    private View.OnClickListener addClickListener = new AddressListAddClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        sourceTag = getIntent().getStringExtra("tag");
    }

    /**
     * Order matters: initData sets context and dataCenter for initViews and loadAddressList, and
     * updateEmptyView needs both noDataLayout and the loaded list. Running on every resume
     * re-reads the list each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        initViews();
        loadAddressList();
        updateEmptyView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs only without a source tag. Any exception here is swallowed, so a failure leaves the
        // default address unsent.
        if (CommonUtils.isEmpty(sourceTag)) {
            try {
                addressList = dataCenter.getParentInfo().getAddress_infobeans();

                if (addressList == null || addressList.size() == 0) {
                    return;
                }

                for (int i = 0; i < addressList.size(); i++) {
                    // Only the first address with isdefault "1" is sent; the loop stops there.
                    if ("1".equals(addressList.get(i).getIsdefault())) {
                        setDefaultAddress(i);
                        break;
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * context, dataCenter and dataSession are fields of BaseActivity; dataSession is set only when
     * CommonUtils.isEmpty reports dataCenter as non-empty.
     */
    private void initData() {
        context = this;
        dataCenter = DataCener.getInstance();
        if (!CommonUtils.isEmpty(dataCenter)) {
            dataSession = dataCenter.getCometManager();
        }

    }

    private void initViews() {
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_background);

        addressCodeUtil = new AddressCodeUtil(context);

        addressNewView = (TextView) findViewById(R.id.address_new);
        addressNewView.setOnClickListener(addClickListener);
        addressListView = (ListView) findViewById(R.id.activity_address_layout);

    }

    private void loadAddressList() {
        try {

            addressList = dataCenter.getParentInfo().getAddress_infobeans();
            // An empty or missing list returns before a new adapter is made, and updateEmptyView
            // then shows the empty layout.
            if (addressList == null || addressList.size() == 0) {
                return;
            }

            addressAdapter = new AddressListAdapter(this, addressList,
                    sourceTag);
            addressListView.setAdapter(addressAdapter);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the chosen address's id, text, longitude, latitude and derived code with flag "1"; if
     * an exception is thrown, it is swallowed and no request goes out.
     */
    private void setDefaultAddress(int pos) {
        try {
            addressCode = addressCodeUtil.getDcodeFromAddress(addressList
                    .get(pos).getAddress());
            dataSession.requestUpdateCommonAddress(
                    addressList.get(pos).getOua_id(),
                    addressList.get(pos).getAddress(),
                    addressList.get(pos).getLongitude(), addressList.get(pos)
                            .getLatitude(), addressCode, "1");
        } catch (Exception e) {

        }
    }

    /**
     * 删除地址的结果
     *
     * @param infoHolder
     */
    @SuppressWarnings({"UnusedDeclaration", "MethodMayBeStatic"})
    public void onEventMainThread(
            final CountHolder infoHolder) {
        // A null or non-200 reply only shows the failure toast.
        if (infoHolder != null && 200 == infoHolder.getType()) {
            // The count is the list position of the deleted address. Example: with 3 addresses,
            // count 1 removes the second and leaves 2; later indices never match again because i
            // keeps rising.
            Integer deletePos = infoHolder.getCount();
            for (int i = 0; i < addressList.size(); i++) {
                if (i == deletePos) {
                    addressList.remove(addressList.get(i));
                }
            }
            // The shortened list is written back so that the next load and onDestroy see it.
            DataCener.getInstance().getParentInfo().setAddress_infobeans(addressList);
            addressAdapter.notifyDataSetChanged();
            dataCenter.showToast(context, "删除成功");
            updateEmptyView();
        } else {
            dataCenter.showToast(context, "删除失败");
        }

    }

    private void updateEmptyView() {
        if (addressList == null || addressList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
