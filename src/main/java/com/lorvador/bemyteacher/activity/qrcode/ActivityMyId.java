/*
 * Displays the user's ID as a label and as a QR code. The ID is read from the "id" intent extra,
 * and a QrCodeGenerator given the image view and this context encodes it at 250 times the one_dp
 * dimension.
 */
package com.lorvador.bemyteacher.activity.qrcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.scan.QrCodeGenerator;
import com.hzganggangparents.R;

/**
 * 我的二维码页面
 */
public class ActivityMyId extends Activity
{
	/**
	 * 二维码图片
	 */
	private ImageView qrImage;
	
	/**
	 * ID文本
	 */
	private TextView idText;
	
	/**
	 * 二维码生成工具
	 */
	private QrCodeGenerator qrEncoder;
	
	/***
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_id);
		
		// 初始化数据
		String id = getIntent().getStringExtra("id");
		
		qrImage = (ImageView) findViewById(R.id.detail_img);
		idText = (TextView) findViewById(R.id.detail_txt);
		idText.setText("我的ID：" + id);
		
		// 初始化二维码内容
		qrEncoder = new QrCodeGenerator();
		qrEncoder.setImageView(qrImage);
		qrEncoder.setContext(this);
		// getDimension returns pixels, so if one_dp is 3 px, dim is 750 and encode receives 750.
		float dim = getResources().getDimension(R.dimen.one_dp) * 250;
		qrEncoder.encode(id, (int)dim);
	}
	
	// ------------------------------事件处理方法------------------------------
	/**
	 * “返回”事件
	 */
	public void back(View view)
	{
		finish();
	}
}
