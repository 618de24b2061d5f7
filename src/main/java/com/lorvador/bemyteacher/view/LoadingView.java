/*
 * Loading overlay, inflated from view_loading, whose image gets the loading_anim_view drawable as
 * its background in every constructor. startAnimation and stopAnimation run that animation and, at
 * the same time, show or remove the whole view.
 */
package com.lorvador.bemyteacher.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hzganggangparents.R;

public class LoadingView extends RelativeLayout {
	
	private ImageView loadingImage;
	
	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.view_loading, this);
		loadingImage = (ImageView) findViewById(R.id.view_loading_img);
		loadingImage.setBackgroundResource(R.drawable.loading_anim_view);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_loading, this);
		loadingImage = (ImageView) findViewById(R.id.view_loading_img);
		loadingImage.setBackgroundResource(R.drawable.loading_anim_view);
	}

	public LoadingView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_loading, this);
		loadingImage = (ImageView) findViewById(R.id.view_loading_img);
		loadingImage.setBackgroundResource(R.drawable.loading_anim_view);
	}
	
	/**
	 * The background is cast to AnimationDrawable, so loading_anim_view must be a frame animation
	 * or this throws ClassCastException.
	 */
	public void startAnimation(){
		AnimationDrawable drawable = (AnimationDrawable) loadingImage.getBackground();
		drawable.start();
		this.setVisibility(VISIBLE);
	}
	
	/**
	 * Stops the frames and sets GONE, so the overlay takes no layout space until startAnimation
	 * makes it VISIBLE again.
	 */
	public void stopAnimation(){
		AnimationDrawable drawable = (AnimationDrawable) loadingImage.getBackground();
		drawable.stop();
		this.setVisibility(GONE);
	}

}
