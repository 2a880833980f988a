/*
 * Shows the signed-in user's avatar, VIP level, nickname and phone in a side menu, and routes taps
 * on menu entries to other screens. The user is read from appSession on every onStart and the
 * header views are refreshed then, so changes made on other screens show when the menu becomes
 * visible again. click switches on the view id: the avatar and seven of the buttons each start an
 * activity, and the exit button logs out through appSession instead. Ids not listed in the switch
 * are ignored.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravilor.core.util.ImageLoaderUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.AccountBookMngActivity;
import com.solvifen.accounting.activity.FeedbackActivity;
import com.solvifen.accounting.activity.FormActivity;
import com.solvifen.accounting.activity.MsgActivity;
import com.solvifen.accounting.activity.MyCouponActivity;
import com.solvifen.accounting.activity.SettingActivity;
import com.solvifen.accounting.activity.StorageActivity;
import com.solvifen.accounting.activity.VipInfoActivity;
import com.solvifen.accounting.model.UserBO;

import de.hdodenhof.circleimageview.CircleImageView;

public class SlidingMenuFragment extends BaseCacheFragment
{
	/**
	 * Snapshot of the session user, replaced on each onStart; it stays null when the session has
	 * no user.
	 */
	private UserBO	user;
	
	@Bind(R.id.iv_avatar)
	CircleImageView	ivAvatar;
	@Bind(R.id.tvNickname)
	TextView		tvNickname;
	@Bind(R.id.tvVipLevel)
	TextView		tvVipLevel;
	@Bind(R.id.tvPhone)
	TextView		tvPhone;
	
	@OnClick({ R.id.iv_avatar, R.id.btnAccountBookManage, R.id.btnFormManage, R.id.btnStorage, R.id.btnSetting, R.id.btnMsg, R.id.btnMyCoupon,
			R.id.btnFeedback, R.id.btnExit })
	void click(View view)
	{
		// Every case except exit starts a fresh activity with no extras.
		switch (view.getId())
		{
			case R.id.iv_avatar:
				startActivity(new Intent(context, VipInfoActivity.class));
				break;
			case R.id.btnAccountBookManage:
				startActivity(new Intent(context, AccountBookMngActivity.class));
				break;
			case R.id.btnFormManage:
				startActivity(new Intent(context, FormActivity.class));
				break;
			case R.id.btnStorage:
				startActivity(new Intent(context, StorageActivity.class));
				break;
			case R.id.btnSetting:
				startActivity(new Intent(context, SettingActivity.class));
				break;
			case R.id.btnMsg:
				startActivity(new Intent(context, MsgActivity.class));
				break;
			case R.id.btnMyCoupon:
				startActivity(new Intent(context, MyCouponActivity.class));
				break;
			case R.id.btnFeedback:
				startActivity(new Intent(context, FeedbackActivity.class));
				break;
			case R.id.btnExit:
				// Exit opens no screen; it only calls the session's logout with the context.
				appSession.logout(context);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected int getContentView()
	{
		return R.layout.sliding_menu_fragment;
	}
	
	private void showUserInfo()
	{
		// With no user, the header views keep whatever they showed before.
		if (user != null)
		{
			ImageLoaderUtil.loadImage(user.getAvatarUrl(), ivAvatar);
			// A positive level shows as "VIP" plus the number, e.g. level 3 gives "VIP3"; zero or
			// below hides the label.
			if(user.getVipLevel() > 0){
				tvVipLevel.setText("VIP" + user.getVipLevel());
				tvVipLevel.setVisibility(View.VISIBLE);
			} else {
				tvVipLevel.setVisibility(View.GONE);
			}
			if(!TextUtils.isEmpty(user.getName())){
				tvNickname.setText(user.getName());
				tvNickname.setVisibility(View.VISIBLE);
			} else {
				tvNickname.setVisibility(View.GONE);
			}
			// An empty phone leaves the text unchanged rather than hiding the view.
			if(!TextUtils.isEmpty(user.getPhone())){
				tvPhone.setText(user.getPhone());
			}
		}
	}
	
	@Override
	protected void initValue()
	{
		
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Reading the user here rather than in initValue keeps the header in step with the session
		// each time the fragment starts.
		user = appSession.getUser();
		showUserInfo();
	}
	
}
