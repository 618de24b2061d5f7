package com.lorvador.bemyteacher.activity.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.chat.adapter.ChatListAdapter;
import com.lorvador.bemyteacher.bean.infobean.Category;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.bean.infobean.UpdateUnreadMsgNumBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.ChatUsersBean;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.lorvador.bemyteacher.database.chat.MsgLastBean;
import com.lorvador.bemyteacher.database.chat.MsgLastBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.event.ChatUsersGroupHolder;
import com.lorvador.bemyteacher.event.ChatUsersHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat contact list screen. It listens for EventBus events while its view exists. Loaded
 * contacts arrive as ChatUsersHolder events; the unread messages their refresh fetches are saved by
 * MainActivityParent, which exists whether or not this tab was opened.
 */
public class MessageListFragment extends Fragment{

	private String fragmentTag = "FragmentMsgList";
	private LayoutInflater inflater = null;
	private View rootView = null;
	private Context context;
	private ListView listView;
	private TextView noConnectorHint;
	private PullToRefreshListView refreshListView;
	private List<ChatUsersBean> chatUsers;
	private ChatListAdapter adapter;
	private DataCenter msgLoader = null;
	private ImageCacheManager imageCacheManager = null;
	private MessageSerializableBeanDao messageDao = null;
	private DataCener dataCenter = null;
	private ChatUserManager chatUserManager = null;
	private ParentBasicInfoBean parentInfo;
	private Long pageOffset = 0L;
	private Long pageSize = 18L;
	private String userId;
	public static int unreadCount = 0;
	private TextView titleView;
	protected Category category;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Registered before initData, because initData already calls refreshChatUsers and the
		// fragment must be a subscriber when that load starts.
		EventBus.getDefault().register(this);
		
		// initData must run before initViews, since initViews uses the inflater and context it
		// sets.
		initData();
		initViews();
		
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	public void onDestroyView() {
		// Paired with the register in onCreateView, so event handlers that touch listView and
		// refreshListView stop once the view is gone.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * msgLoader and parentInfo are only assigned when DataCener's instance (and, for parentInfo,
	 * its parent info) is non-empty; otherwise they stay null.
	 */
	private void initData() {
		
		context = getActivity();
		chatUserManager = ChatUserManager.getInstance(context);
		imageCacheManager = ImageCacheManager.getInstance(context);
		dataCenter = DataCener.getInstance();
		if(!CommonUtils.isEmpty(dataCenter)){
			msgLoader = dataCenter.getCometManager();
			if(!CommonUtils.isEmpty(dataCenter.getParentInfo())){
				this.parentInfo = dataCenter.getParentInfo();
			}
		}
		userId = DataCener.getInstance().getSessionKey();
		messageDao = MessageSerializableBeanDao.getInstance(context);
		inflater = LayoutInflater.from(getActivity());
		refreshChatUsers();
	}
	
	private void initViews() {
		
		// Inflated without a parent; onCreateView returns it for the framework to attach.
		rootView = inflater.inflate(R.layout.fragment_my_msg_list, null);
		noConnectorHint = (TextView) rootView.findViewById(R.id.no_connector_hint);
		initListView();
	}
	
	private void initListView() {
		
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pullto_listview_msg);
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(false);
		// The adapter keeps this list instance, so updates must change its contents rather than
		// replace the field.
		chatUsers = new ArrayList<ChatUsersBean>();
		adapter = new ChatListAdapter(context, chatUsers);
		listView = refreshListView.getRefreshableView();
		// Empty footer so the last item is not hidden at the bottom
		View footerView = new View(MessageListFragment.this.getActivity());
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				(int) (getResources().getDimension(R.dimen.one_dp) * 60));
		footerView.setLayoutParams(params);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		listView.setOnItemClickListener(new MessageListItemClickListener(this));
		refreshListView.setOnRefreshListener(new MessageListRefreshListener(this));
		refreshHeaderTime();
		// Starts an initial refresh as if the user had pulled down, so the list loads on first
		// display.
		refreshListView.doPullRefreshing(false, 500);
	}
	
	private void refreshHeaderTime() {
		
		long time = System.currentTimeMillis();
		String timeText = formatTime(time);
		refreshListView.setLastUpdatedLabel((CharSequence) timeText);
	}

	private String formatTime(long time) {
		
		if (0 == time) 
			return "";
		
		return CommonUtils.formatDate(time);
	}
	
	/**
	 * Package-private for MessageListRefreshListener. pageOffset (0) and pageSize (18) never
	 * change in this class, so every pull requests the same page.
	 */
	final void loadMessages() {
			
		msgLoader.requestMessageUserList(fragmentTag, pageOffset, pageSize);
	}
	
	public void refreshChatUsers() {
		
		chatUserManager.loadChatUsers();
	}
	
	/**
	 * Appends without clearing; callers that want to replace the contents clear first.
	 */
	private void addChatUsers(List<ChatUsersBean> chatUsers) {
		
		this.chatUsers.addAll(chatUsers);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * When the holder's flag is true, only the unread badge is updated from the received users and
	 * the list stays as is. When it is false, the list contents are replaced. A non-200 status
	 * leaves the list untouched.
	 */
	public void onEventMainThread(ChatUsersHolder param) {
		
		if(param.getType() == 200) {
			boolean isAdd = param.getFlag();
			ArrayList<ChatUsersBean> receivedUsers = param.getChatUsers();
			if(isAdd) {
				// Show the unread badge as soon as one chat user has unread messages
				for(int i = 0; i < receivedUsers.size(); i++) {
					if(receivedUsers.get(i).getUnreadchatmsgcount() > 0) {
						MainActivityParent.unreadMsgText.setVisibility(View.VISIBLE);
						// Returning here also skips the two refresh-complete calls at the end of
						// the method.
						return;
					}
				}
				MainActivityParent.unreadMsgText.setVisibility(View.INVISIBLE);
			} else {
				// chatUsers is the field the adapter shows; receivedUsers is the event's list.
				chatUsers.clear();
				adapter.notifyDataSetChanged();
				addChatUsers(receivedUsers);
			}
		}
		
		refreshListView.onPullDownRefreshComplete();
		refreshListView.onPullUpRefreshComplete();
	}
	
	/**
	 * Only results for this fragment's tag and the three other named groups are saved; any other
	 * group is ignored. Both refresh indicators end first, whatever the status.
	 */
	public void onEventMainThread(final ChatUsersGroupHolder param) {
		refreshListView.onPullDownRefreshComplete();
		refreshListView.onPullUpRefreshComplete();
		/*
		 * If the data in the group list is not null
		 * and the query state returns 200, handle it.
		 */
		if (param.getValue() != null
				&& 200 == param.getType()) {
			if(fragmentTag.equals(param.getGroupName()) || 
					"ActivityLogin".equals(param.getGroupName()) || 
					"PushMessageReceiver".equals(param.getGroupName()) || 
					"ActivityChat".equals(param.getGroupName())) {
				List<ChatUsersBean> favoriteResponseBeans = (List<ChatUsersBean>) param.getValue();
				ArrayList<ChatUsersBean> receivedUsers = (ArrayList<ChatUsersBean>) favoriteResponseBeans;
				chatUserManager.saveChatUsers(receivedUsers, MainActivityParent.unreadMsgText);
			}
		}
	}
	
	
	
	/**
	 * For a non-empty push user id, updates the unread count and last message of the matching
	 * contact in place, then hides the badge once ChatUserManager.unreadChatUsers is 0. The
	 * refresh flag is checked independently of the id.
	 */
	public void onEventMainThread(UpdateUnreadMsgNumBean param) {
		
		if(!CommonUtils.isEmpty(param.getPushuserid())) {
			for(int i = 0; i < chatUsers.size(); i++) {
				if(chatUsers.get(i) != null && chatUsers.get(i).getUniqueuserid().equals(param.getPushuserid())) {
					refreshChatUsers();
					chatUsers.get(i).setUnreadchatmsgcount(param.getUnreadNum());
					MsgLastBeanDao msgLastBeanDao = MsgLastBeanDao.getInstance(context);
					try {
						// A failed query is only logged; the unread count is already set and the
						// adapter is still notified.
						MsgLastBean lastBean= msgLastBeanDao.QueryLastBean(param.getPushuserid());
						chatUsers.get(i).setCommentmsg(lastBean);
					} catch (SQLException e) {
						e.printStackTrace();
					}
					adapter.notifyDataSetChanged();
				}
			}
			if(ChatUserManager.unreadChatUsers == 0) {
				MainActivityParent activity = (MainActivityParent) context;
				MainActivityParent.unreadMsgText.setVisibility(View.INVISIBLE);
			}
		}
		if(param.isRefresh()) {
			// isCheckUnreadNum selects reloadChatUsers instead of the plain loadChatUsers.
			if(param.isCheckUnreadNum()) {
				chatUserManager.reloadChatUsers();
			} else {
				refreshChatUsers();
			}
		}
	}
	
	/**
	 * Shows a head image from the disk cache, only for events whose extra equals this fragment's
	 * tag. Row image views are tagged with the unique user id, so a view is found only while that
	 * row is in the list.
	 */
	public void onEventMainThread(final DetailHolder param) {
		if(param != null && param.getExtra() != null && fragmentTag.equals(param.getExtra())) {
			String uniqueUserId = param.getLabel();
			String headImgName = param.getCode();
			ImageView headImage = (ImageView) listView.findViewWithTag(uniqueUserId);
			DiskCache cache = ImageCacheManager.getInstance(getActivity()).getDiskCache();
			try {
				// Load the head image from the disk cache
				Bitmap bitMap = ImageCacheManager.getInstance(getActivity()).decodeSnapshot(cache.get(headImgName));
				// The row may be off screen, or decoding may fail; in either case nothing is set.
				if (headImage != null && bitMap != null) {
					headImage.setImageBitmap(bitMap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onEventMainThread(final TripleHolder param) {
		if (param != null && param.getValue() != null
				&& fragmentTag.equals(param.getValue())) {
			String userId = param.getName();
			BitmapCache cache = BitmapCache.getInstance(context);
			ImageView imageView = (ImageView) listView.findViewWithTag(userId);
			if(!CommonUtils.isEmpty(userId)){
				// The event name is a user id and is turned into the memory cache key by
				// toCacheKey.
				String headIconName = CommonUtils.toCacheKey(userId);
				Bitmap bmp = (Bitmap) cache.get(headIconName);
				if(imageView != null){
					imageView.setImageBitmap(bmp);
				}
			}
		}
	}
}
