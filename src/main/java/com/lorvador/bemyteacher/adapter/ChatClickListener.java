/*
 * Handles a tap on a message row of RecruitmentDetailAdapter. It reads the row's position from the
 * view's R.id.icon tag and stores the message in the local chat store through the owner's DAOs if
 * it is not there yet. It then opens ActivityChat with the sender's nickname, avatar, tutor id and
 * user id.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

/**
 * @Package com.lorvador.bemyteacher.adapter
 * @ClassName ChatClickListener
 * @Description: 聊天点击事件监听
 */
class ChatClickListener implements View.OnClickListener{

	final RecruitmentDetailAdapter owner;
	
	ChatClickListener(RecruitmentDetailAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.icon);
		// This id is kept when the message carries no unique user id, and it is then used for the
		// lookup, the stored message and the pushuserid extra alike.
		String uniqueuserid = "123456789";
		if (owner.getMessage(position).getUniqueuserid() != null) {
			uniqueuserid = owner.getMessage(position).getUniqueuserid();
		}
		try {
			// 判断是否已经收到过
			boolean flagSended = owner.messageDao.msgIsExist(
					DataCener.getInstance().getSessionKey(), uniqueuserid,
					owner.getMessage(position).getCreatetime());
			 //如果没收到过，则要将它加入到消息中
			if (!flagSended) {
				owner.chatDao.createTextMessage(owner
						.getMessage(position).getContent(), owner
						.getMessage(position).getCreatetime(),
						uniqueuserid, 1);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		Intent intent = new Intent(owner.context,
				ActivityChat.class);
		intent.putExtra("nickname", owner.getMessage(position)
				.getNickname());
		intent.putExtra("smallhead", owner.getMessage(position)
				.getSmallhead());
		intent.putExtra("tutorid", owner.getMessage(position)
				.getTutorid());
		intent.putExtra("pushuserid", uniqueuserid);
		intent.putExtra("persontype", "tutor");// 教师端来的
		owner.context.startActivity(intent);
	}

}
