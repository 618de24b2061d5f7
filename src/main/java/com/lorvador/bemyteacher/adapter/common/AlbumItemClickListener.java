/*
 * Opens the album viewer activity when a grid cell is clicked, passing the adapter's whole album
 * bean plus the clicked index read from the cell's position tag.
 */
package com.lorvador.bemyteacher.adapter.common;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.other.AlbumShowActivity;
import com.hzganggangparents.R;

class AlbumItemClickListener implements View.OnClickListener{ 
    private final AlbumGridAdapter adapter;

	AlbumItemClickListener(AlbumGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Relies on getView having set this tag on every cell it returned; a view without it would
		// unbox null and throw.
		final int position = (Integer) v.getTag(R.id.action_settings);
		Intent intent = new Intent(adapter.context, AlbumShowActivity.class);
		intent.putExtra("value", adapter.album);
		intent.putExtra("index", position);
		adapter.context.startActivity(intent);
	}
}
