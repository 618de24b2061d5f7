/*
 * Supplies a three-column grid of image cells from a list of path strings. Each cell shows a
 * placeholder, then hands its path and the directory to the shared image cache to load. The
 * constructor sizes every cell as a square from the screen width. One shared click listener reads
 * each cell's position tag and opens the full album view at that index.
 */
package com.lorvador.bemyteacher.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvador.bemyteacher.bean.infobean.AlbumVeluaBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.hzganggangparents.R;

import java.util.List;

//AlbumGrid适配器
public class AlbumGridAdapter extends BaseAdapter {
	/**
	 * Square size shared by every inflated cell, computed once in the constructor.
	 */
	private AbsListView.LayoutParams itemLayoutParams;
	private List<String> paths;
	private String dirPath = null;
	private ImageCacheManager imageCache = null; // 图片管理器
	Context context;
	
	/**
	 * Scratch holder reused across getView calls; it only refers to the cell being bound at that
	 * moment.
	 */
	private ItemHolder currentHolder = null;
	private View.OnClickListener itemClickListener = new AlbumItemClickListener(this);
	AlbumVeluaBean album;
	
	public class ItemHolder{
		private ImageView imageView;
	}
	
	public AlbumGridAdapter(Context context, List<String> paths, String dirPath){
		this.context = context;
		this.paths = paths;
		this.dirPath = dirPath;
		
		// The same path list is wrapped in the bean that the click listener passes to the viewer,
		// so grid positions and viewer indices line up.
		this.album = new AlbumVeluaBean();
		album.setValues(paths);
		imageCache = ImageCacheManager.getInstance(context);
		
		// 动态设置布局参数
		int windowWith = context.getResources().getDisplayMetrics().widthPixels;
		//下面是View的margin值和padding值,显示效果为3列,边距为5dp.最后计算得到View的尺寸
		float convertDp = context.getResources().getDimension(R.dimen.one_dp) * 5;
		// Six 5dp gaps are taken off before dividing by three. For example, at 1080 px width with
		// 1dp = 3 px, the gap is 15 px, times 6 is 90, and (1080 − 90) / 3 = 330 px per side. The
		// cast truncates convertDp before the multiplication.
		int windowpadding = (int) convertDp 
				* 6;// 左右
		int s = (windowWith - windowpadding) / 3;
		this.itemLayoutParams = new AbsListView.LayoutParams(s, s);
	}

	@Override
	public int getCount() {
		return this.paths.size();
	}

	public String getPath(int i) {
		return this.paths.get(i);
	}

	@Override
	public Object getItem(int i) {
		return getPath(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh view gets a new holder and the square layout params; recycled views keep
		// both, with the holder stored under a resource-id tag key.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_published_grida, null);
			currentHolder = new ItemHolder();
			currentHolder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
			convertView.setTag(R.id.activity_partname, currentHolder);
			convertView.setLayoutParams(itemLayoutParams);

		} else {
			currentHolder = (ItemHolder) convertView.getTag(R.id.activity_partname);
		}

		// The placeholder is reset on every bind, so a recycled cell does not keep the previous
		// path's image. The path tag is set before displayImage is called, so it is already on the
		// view the cache receives.
		currentHolder.imageView.setImageResource( R.drawable.failed_to_load );  // 设置默认图片
		currentHolder.imageView.setTag(getPath(position)); // 设置该imagView  tag
		imageCache.displayImage( currentHolder.imageView, getPath(position), dirPath , null); // 下载显示图片
		
		// Position is stored under a different tag key from the holder so the shared listener can
		// read it back on click.
		convertView.setTag(R.id.action_settings, position);
		convertView.setOnClickListener(itemClickListener);
		
		return convertView;
	}
}
