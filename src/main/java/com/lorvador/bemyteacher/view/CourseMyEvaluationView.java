/*
 * Row view for one evaluation on a course detail screen, inflated from
 * activity_course_detail_mytalkitem. It can be filled from either of two evaluation beans. Both
 * binders show the formatted creation time, the content and a praise image loaded from the app's
 * assets, and the agency variant also shows the nickname. Null fields, and an empty nickname,
 * leave whatever text the view held before, so a reused row can keep earlier values.
 */
package com.lorvador.bemyteacher.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewEvaluationBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

import java.io.IOException;
import java.io.InputStream;

public class CourseMyEvaluationView extends LinearLayout {

    private TextView nameText;
    private TextView timeText;
    private TextView contentText;
    private ImageView praiseImage;

    /**
     * The defStyle argument is not passed on, so this constructor behaves like the two-argument
     * one.
     */
    public CourseMyEvaluationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_course_detail_mytalkitem, this);
        findViews();
    }

    public CourseMyEvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_course_detail_mytalkitem, this);
        findViews();
    }

    public CourseMyEvaluationView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.activity_course_detail_mytalkitem, this);
        findViews();
    }

    private void findViews() {
        timeText = (TextView) findViewById(R.id.activity_course_detail_talks_time);
        contentText = (TextView) findViewById(R.id.activity_course_detail_talks_content);
        nameText = (TextView) findViewById(R.id.activity_course_detail_talks_name);
        praiseImage = (ImageView) findViewById(R.id.activity_course_detail_talks_imageview);
    }

    /**
     * Never touches the name view. The praise degree picks an asset: "0" gives GGAli04.png, "1"
     * gives GGAli02.png, and "2", null or any other value gives GGAli00.png.
     */
    public void bindEvaluation(ParentsViewEvaluationBean bean) {
        if (bean != null) {
            Long createtime = bean.getCreatetime();
            if (createtime != null) {
                timeText.setText(CommonUtils.formatDateTime(createtime));
            }
            if (bean.getContent() != null) {
                contentText.setText(bean.getContent());
            }
            String praise_degree = bean.getPraise_degree();
            if ("0".equals(praise_degree)) {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli04.png"));
            } else if ("1".equals(praise_degree)) {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli02.png"));
            } else if ("2".equals(praise_degree)) {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli00.png"));
            } else {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli00.png"));
            }
        }
    }
    /**
     * Same flow as bindEvaluation with the nickname added. For example, a null or "" nickname
     * keeps the old name, while praise degree "1" loads GGAli02.png.
     */
    public void bindAgencyEvaluation(PAgencyEvaluateListBean bean) {
        if (bean != null) {
            if (bean.getNickname() != null && !"".equals(bean.getNickname())) {
                nameText.setText(bean.getNickname());
            }
            Long createtime = bean.getCreatetime();
            if (createtime != null) {
                timeText.setText(CommonUtils.formatDateTime(createtime));
            }
            if (bean.getContent() != null) {
                contentText.setText(bean.getContent());
            }
            String praise_degree = bean.getPraise_degree();
            if ("0".equals(praise_degree)) {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli04.png"));
            } else if ("1".equals(praise_degree)) {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli02.png"));
            } else if ("2".equals(praise_degree)) {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli00.png"));
            } else {
                praiseImage.setImageBitmap(loadAssetBitmap("GGAli00.png"));
            }
        }
    }
    
    /**
     * Opens and decodes the named asset on every call, with no caching. On IOException the trace
     * is printed and null is returned, and setImageBitmap(null) then leaves the image view empty.
     */
    private Bitmap loadAssetBitmap(String filename) {
        AssetManager am = getResources().getAssets();
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = am.open(filename);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
