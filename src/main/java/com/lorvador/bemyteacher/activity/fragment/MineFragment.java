/*
 * Shows the "mine" page: the parent's and child's names and small avatars, the user ID, and a set
 * of entries that each open another screen through a listener holding this fragment. onCreateView
 * registers the fragment with the default EventBus, loads the parent info from the data center
 * singleton, finds the views and attaches the listeners, and onDestroyView unregisters it. Each
 * onResume redraws from the stored basicInfo, and a "basicinfoupdate" string or a
 * DefaultLocationHolder event replaces basicInfo and redraws. Avatars load through
 * ImageCacheManager; DetailHolder and TripleHolder events that carry this fragment's tag deliver
 * the finished bitmaps, which are matched to an ImageView by the image URL stored as its tag.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.DetailHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.location.DefaultLocationHolder;
import com.hzganggangparents.R;

import java.io.IOException;

/**
 * Description :“我的”页面Fragment
 */
public class MineFragment extends Fragment {
    /**孩子昵称 */
    private TextView childName ;
    /**当前类标签*/
    private String tag = "FragmentMine";

    /**
     * Loads the avatars and supplies the disk cache read back in the DetailHolder handler; it is
     * obtained in initData.
     */
    private ImageCacheManager imageCacheManager = null;

    /**
     * Package-visible so the click listeners can start activities from it; initData sets it to the
     * host activity.
     */
    Context context = null;

    /* UI变量*/
    private View rootView;

    /**
     * Search root for findViewWithTag when an avatar bitmap arrives; image views outside this
     * subtree are not found.
     */
    private View viewParent = null;

    /**
     * Data center singleton; basicInfo is read from it in initData and again when a
     * "basicinfoupdate" message arrives.
     */
    private DataCener dataCenter = null;

    private DataCenter userSession = null;

    /**
     * The parent info currently on screen; it stays null until the data center has it, and
     * updateUserInfo handles the null case.
     */
    private ParentBasicInfoBean basicInfo;

    private Button loginRebackBtn = null;

    private TextView tutorProductDetailName= null;

    private TextView tutorProductDetailIcon = null;

    private LinearLayout parentLayout = null;

    private ImageView parentSmallHead = null;

    private TextView parentName = null;

    private LinearLayout childLayout = null;
    
    private ImageView childSmallHead = null;

    /**
     * Package-visible because MyIdClickListener reads the ID back from this view's text.
     */
    TextView myId = null;

    private LinearLayout teachLogLayout = null;

    private LinearLayout signAgencyCourseLayout = null;

    private LinearLayout collectClassLayout = null;

    private TextView collectClassNum = null;

    private LinearLayout collectTeacherLayout = null;

    private TextView collectTeacherNum = null;
    
    private LinearLayout collectAgencyLayout = null;
    
    private TextView collectAgencyNum = null;

    private LinearLayout generalAddressLayout = null;
    
    private LinearLayout gotoSetupLayout = null;
    
    private LinearLayout qrcodeLayout=null;

    private LinearLayout mineLayout = null;

    /**
     * The listeners are built at field initialization with this fragment, but they read context
     * and myId only when clicked, after initData and initViews have run.
     */
    private View.OnClickListener qrcodeClickListener = new MyIdClickListener(this);

    private View.OnClickListener mineClickListener = new CourseToActivityClickListener(this);

    private View.OnClickListener signAgencyClickListener = new BookAgencyCourseClickListener(this);

    private View.OnClickListener teachLogClickListener = new MyFestivalClickListener(this);

    private View.OnClickListener parentClickListener = new PersonalInfoClickListener(this);

    private View.OnClickListener childClickListener = new ChildInfoClickListener(this);

    private View.OnClickListener collectClassClickListener = new ConcernedAgencyCourseClickListener(this);

    private View.OnClickListener collectTeacherClickListener = new ConcernedTeacherClickListener(this);
    
    private View.OnClickListener collectAgencyClickListener = new ConcernedAgencyClickListener(this);

    private View.OnClickListener addressClickListener = new AddressListClickListener(this);

    private View.OnClickListener setupClickListener = new SetUpClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the onEventMainThread handlers below
        // receive events only while the view exists.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.activity_mine_info, null); // 加载视图、参数1：布局id,参数2：当前视图的根视图
        // initData must run before updateUserInfo can draw, because it sets context, basicInfo and
        // imageCacheManager, which that method and several listeners use.
        initData();
        initViews(); // 初始化視圖
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored basicInfo on every return to the page; it does not re-read the
        // data center, since only the event handlers replace basicInfo.
        updateUserInfo();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down keeps events from reaching views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Description :初始化数据<br>
     */
    private void initData() {
        context = getActivity(); // 获取当前activity
        dataCenter = DataCener.getInstance(); // 获取数据中心单例对象
        // The session and the parent info are taken only when present; otherwise userSession and
        // basicInfo stay null.
        if (!CommonUtils.isEmpty(dataCenter)) {//非空判断
            userSession = dataCenter.getCometManager();//获取用户session
        }
        if (!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())) { //非空判断
            basicInfo = dataCenter.getParentInfo(); // 从数据中心获取个人基本信息
        }
        // Built from the activity context set just above, so that assignment has to come first.
        imageCacheManager = ImageCacheManager.getInstance(context);
    }

    /**
     * Description :初始化视图<br>
     */
    private void initViews() {
        // Each lookup expects the layout to hold that id; a missing one makes the matching
        // setOnClickListener call below throw.
        mineLayout = (LinearLayout) rootView.findViewById(R.id.mine_layout);
        viewParent = rootView.findViewById(R.id.view_parent);
        loginRebackBtn = (Button) rootView.findViewById(R.id.login_reback_btn);
        parentSmallHead = (ImageView) rootView.findViewById(R.id.parent_smallhead);
        childSmallHead = (ImageView) rootView.findViewById(R.id.child_smallhead);
        tutorProductDetailName = (TextView) rootView.findViewById(R.id.tutor_product_detail_name);
        tutorProductDetailIcon = (TextView) rootView.findViewById(R.id.tutor_product_detail_icon);
        parentLayout = (LinearLayout) rootView.findViewById(R.id.parent_layout);
        parentName = (TextView) rootView.findViewById(R.id.parent_name);
        childLayout = (LinearLayout) rootView.findViewById(R.id.child_layout);
        childName = (TextView) rootView.findViewById(R.id.child_name);
        myId = (TextView) rootView.findViewById(R.id.my_id);
        teachLogLayout = (LinearLayout) rootView.findViewById(R.id.teach_log_layout);
        collectClassLayout = (LinearLayout) rootView.findViewById(R.id.collect_class_layout);
        collectClassNum = (TextView) rootView.findViewById(R.id.collect_class_num);
        collectTeacherLayout = (LinearLayout) rootView.findViewById(R.id.collect_teacher_layout);
        collectTeacherNum = (TextView) rootView.findViewById(R.id.collect_teacher_num);
        collectAgencyLayout = (LinearLayout) rootView.findViewById(R.id.collect_agency_layout);
        collectAgencyNum = (TextView) rootView.findViewById(R.id.collect_agency_num);
        generalAddressLayout = (LinearLayout) rootView.findViewById(R.id.genneral_address_layout);
        gotoSetupLayout = (LinearLayout) rootView.findViewById(R.id.goto_setup);
        signAgencyCourseLayout = (LinearLayout) rootView.findViewById(R.id.sign_agency_course);
        qrcodeLayout = (LinearLayout)rootView.findViewById(R.id.qrcode_layout);
        
        parentLayout.setOnClickListener(parentClickListener);
        childLayout.setOnClickListener(childClickListener);
        collectClassLayout.setOnClickListener(collectClassClickListener);
        collectTeacherLayout.setOnClickListener(collectTeacherClickListener);
        collectAgencyLayout.setOnClickListener(collectAgencyClickListener);
        generalAddressLayout.setOnClickListener(addressClickListener);
        gotoSetupLayout.setOnClickListener(setupClickListener);
        teachLogLayout.setOnClickListener(teachLogClickListener);
        signAgencyCourseLayout.setOnClickListener(signAgencyClickListener);
        qrcodeLayout.setOnClickListener(qrcodeClickListener);
        mineLayout.setOnClickListener(mineClickListener);


    }


    /**
     * Description : 处理个人信息更新时<br>
     */
    private void updateUserInfo() {
        // Both names start empty, so with no parent info the text views are cleared rather than
        // keeping earlier names.
        String mparentName = "";//家长昵称
        String mchildName = "";//孩子昵称
        if (!CommonUtils.isEmpty(basicInfo)) {
            mparentName = basicInfo.getNickname();
        }
        if (!CommonUtils.isEmpty(basicInfo) && !CommonUtils.isEmpty(basicInfo.getChild())) {
            mchildName = basicInfo.getChild().getChildname();
        }
        //设置家长和孩子名字
        parentName.setText(mparentName);
        childName.setText(mchildName);
        //设置默认的家长头像
        parentSmallHead.setImageResource(R.drawable.failed_to_load);
        String smallhead = null;
        // With no parent info the placeholder set just above stays in place and no load starts.
        if (null != basicInfo) {
            smallhead = basicInfo.getSmallhead();//获取家长头像url
            if (!CommonUtils.isEmpty(smallhead)) {
                //保存数据tag的目的，是因为列表中图片加载时候，由于需要access到disk cache，而读取硬盘不及时这样可以保证设置到正确的imageview
                parentSmallHead.setTag(smallhead);
                //displayImage默认方式
                imageCacheManager.displayImage(parentSmallHead, smallhead, tag, "?imageMogr2/thumbnail/20000@");

            } else {
                parentSmallHead.setImageResource(R.drawable.failed_to_load);
            }
        }

        //设置默认的孩子头像
        childSmallHead.setImageResource(R.drawable.failed_to_load);
        String childsmallhead = "";//孩子头像url
        // When basicInfo is null, the child avatar keeps the placeholder and myId keeps whatever
        // text it already had.
        if (null != basicInfo) {
            if (!CommonUtils.isEmpty(basicInfo.getChild())){
                // A missing child object leaves the URL empty, which falls through to the
                // placeholder branch below.
                childsmallhead = basicInfo.getChild().getChildsmallhead();//孩子头像url
            }
            childSmallHead.setImageResource(R.drawable.failed_to_load);
            if (!CommonUtils.isEmpty(childsmallhead)) {
                //保存数据tag的目的，是因为列表中图片加载时候，由于需要access到disk cache，而读取硬盘不及时这样可以保证设置到正确的imageview
                childSmallHead.setTag(childsmallhead);
                //displayImage默认方式
                imageCacheManager.displayImage(childSmallHead, childsmallhead, tag, "?imageMogr2/thumbnail/20000@");
            } else {
                childSmallHead.setImageResource(R.drawable.failed_to_load);
            }



            //ID
            String myIdStr=basicInfo.getUserid();
            // A null or empty user ID clears the text, and MyIdClickListener then ignores clicks.
            if(myIdStr!=null &&!"".equals(myIdStr)){
                myId.setText(myIdStr);
            }else {
                myId.setText("");
            }

        }
    }

    protected void reset() {
    }

    /**
     * Description ：<br>
     * 对于某一张图片加载，设置ImageCacheManager通过回调获取异步读取文件的结果设置。注意tag===extra
     */
    public void onEventMainThread(DetailHolder holder) {
        // Only events whose extra equals this fragment's tag, the one passed to displayImage, are
        // handled; image events from other screens are ignored.
        if (holder != null && holder.getExtra() != null &&
                tag.equals(holder.getExtra())
                ) {

            // The label must equal a URL set as an ImageView tag in updateUserInfo for a view to
            // be found; the code is the disk cache key.
            String targetTitle = holder.getLabel();
            String targetKey = holder.getCode();
            //获取当前响应的ImageView,当tag相同时，出现第一个findViewsWithTag的情况下，这样的方式规避findViewsWithTag方法
            ImageView imageView = (ImageView) viewParent.findViewWithTag(targetTitle);

            final DiskCache instance = ImageCacheManager.getInstance(context).getDiskCache();

            try {
                // The code is the disk cache key. A null snapshot means no cached entry, and the
                // view keeps its current image. Undecodable data also gives a null bitmap, which
                // leaves the view unchanged.
                Bitmap bmp = ImageCacheManager.getInstance(context).decodeSnapshot(instance.get(targetKey));
                //显示图片，非空判定
                if (imageView != null && bmp != null) {
                    // imageView is null when no view under viewParent carries the label as its
                    // tag, for example after the avatar URL changed before the load finished.
                    imageView.setImageBitmap(bmp);
                }
            } catch (IOException e) {
                // A failed disk read is only logged, and the view keeps its placeholder.
                e.printStackTrace();
            }
        }
    }

    /**
     * Description ：<br>
     * 对于某一张图片加载，设置ImageCacheManager通过回调获取网络下载的结果设置。注意tag===value
     */
    public void onEventMainThread(TripleHolder holder) {
        // Same filtering as the DetailHolder handler, but here the fragment's tag arrives in the
        // value field.
        if (holder != null && holder.getValue() != null &&
                tag.equals(holder.getValue())
                ) {

            String targetTitle = holder.getName();
            // These results are read from BitmapCache rather than from the disk cache used for
            // DetailHolder events.
            BitmapCache instance = BitmapCache.getInstance(context);

            //获取当前响应的ImageView
            ImageView imageView = (ImageView) viewParent.findViewWithTag(targetTitle);
            if (!CommonUtils.isEmpty(targetTitle)) {
                // The URL name is turned into the lookup key by CommonUtils.toCacheKey before
                // reading the cache.
                Bitmap bmp = (Bitmap) instance.get(CommonUtils.toCacheKey(targetTitle));
                if (imageView != null) {
                    imageView.setImageBitmap(bmp);
                }
            }
        }
    }

    /**
     * Description :处理接受到的通知消息
     */
    public void onEventMainThread(String pMsg) {
        if ("basicinfoupdate".equals(pMsg)) {//pMsg不等于null，并且等于“basicinfoupdate”
            //更新用户信息
            if (!CommonUtils.isEmpty(this.dataCenter) && !CommonUtils.isEmpty(this.dataCenter.getParentInfo())) {
                // basicInfo is replaced only when the data center has info, so a missing one keeps
                // the old values on screen.
                basicInfo = dataCenter.getParentInfo(); // 从数据中心获取个人基本信息
            }
            updateUserInfo(); // 更新用户信息
        }
    }

    /**
     * Description :更新用户信息<br>
     */
    public void onEventMainThread(DefaultLocationHolder dfHolder) {
        // Unlike the string message, this takes the parent info without checks; if it is null,
        // updateUserInfo blanks both names and shows placeholder avatars.
        basicInfo = DataCener.getInstance().getParentInfo();
        updateUserInfo();
    }


}
