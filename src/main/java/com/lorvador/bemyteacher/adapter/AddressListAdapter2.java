/*
 * Supplies a list of PReleaseBean items to a list view as rows inflated from address_list_item,
 * using the view-holder pattern. A new row has its three child views looked up once and stored as
 * its tag, and a recycled row gets them back from that tag. Every row gets the same
 * AddressClickListener instance. The constructor also looks up the DataCener singleton, a
 * DataCenter from it when one exists, a TutorTypeUtils and the ImageCacheManager instance.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PReleaseBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.hzganggangparents.R;

import java.util.List;

public class AddressListAdapter2
  extends BaseAdapter
{
  private Context context;
  private List<PReleaseBean> items;
  /**
   * Holds whichever holder getView handled last and is overwritten on every call, so it is not
   * per-row state.
   */
  private AddressViewHolder holder = null;
  private DataCener dataCenter = null;
  private DataCenter dataStore = null;
  private ImageCacheManager imageCache = null;
  private TutorTypeUtils tutorTypeUtils;
  private String cacheKey = null;
  private View.OnClickListener clickListener = new AddressClickListener(this);

  public AddressListAdapter2(Context context, List<PReleaseBean> items)
  {
    this.context = context;
    this.items = items;
    this.dataCenter = DataCener.getInstance();
    if (this.dataCenter != null)
      this.dataStore = this.dataCenter.getCometManager();
    this.tutorTypeUtils = new TutorTypeUtils(this.context);
    this.imageCache = ImageCacheManager.getInstance(this.context);
  }

  @Override
  public int getCount()
  {
    // items is the list reference stored by the constructor, so a null list throws here.
    return this.items.size();
  }

  public PReleaseBean getBean(int position)
  {
    // Throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
    return this.items.get(position);
  }

  @Override
  public Object getItem(int position)
  {
    return getBean(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    if (view == null)
    {
      this.holder = new AddressViewHolder();
      // Inflated with a null parent, so the XML root's layout params are not resolved against the
      // list.
      view = LayoutInflater.from(this.context).inflate(R.layout.address_list_item, null);
      this.holder.layout = ((LinearLayout)view.findViewById(R.id.address_layout));
      this.holder.addressText = ((TextView)view.findViewById(R.id.address_text));
      this.holder.arrowText = ((TextView)view.findViewById(R.id.address_arrow));
      // Storing the holder as the tag lets a recycled view skip the findViewById lookups.
      view.setTag(this.holder);
    }
    else
    {
      this.holder = ((AddressViewHolder)view.getTag());
    }
    getBean(position);
    // The same listener instance is shared by all rows.
    view.setOnClickListener(this.clickListener);
    return view;
  }

  private class AddressViewHolder
  {
    LinearLayout layout;
    TextView addressText;
    TextView arrowText;

    private AddressViewHolder()
    {
    }
  }
}
