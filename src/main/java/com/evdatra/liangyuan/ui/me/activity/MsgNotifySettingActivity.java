/*
 * Shows two toggles for message notification sound and vibration, reading both flags from the
 * Shareds singleton in init and writing each back there when its icon is tapped. The fields and
 * icons stay in step because each tap flips the field, stores it, then redraws from that same
 * value.
 */
package com.evdatra.liangyuan.ui.me.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseActivity;
import com.evdatra.liangyuan.utils.Shareds;

public class MsgNotifySettingActivity extends BaseActivity {

	/**
	 * Copies of the stored preferences, read once in init and afterwards changed only by taps on
	 * this screen.
	 */
	private boolean msgSoundOn;
	private boolean msgVibrate;

	@BindView(R.id.iv_vibrate_on)
	ImageView iv_vibrate_on;
	@BindView(R.id.iv_sound_on)
	ImageView iv_sound_on;

	@Override
	protected void init() {
		msgSoundOn = Shareds.getInstance().isMsgSoundOn();
		msgVibrate = Shareds.getInstance().isMsgVibrateOn();
		// True shows icon_show_off and false shows icon_hide_off; the taps in onClick follow the
		// same mapping.
		iv_sound_on.setImageResource(msgSoundOn ? R.mipmap.icon_show_off : R.mipmap.icon_hide_off);
		iv_vibrate_on.setImageResource(msgVibrate ? R.mipmap.icon_show_off : R.mipmap.icon_hide_off);
	}


	@OnClick({R.id.iv_back, R.id.iv_vibrate_on, R.id.iv_sound_on})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_vibrate_on:
				// Flips first, so the stored value and the icon both get the new state.
				msgVibrate = !msgVibrate;
				Shareds.getInstance().setMsgVibrate(msgVibrate);
				iv_vibrate_on.setImageResource(msgVibrate ? R.mipmap.icon_show_off : R.mipmap.icon_hide_off);
				break;
			case R.id.iv_sound_on:
				msgSoundOn = !msgSoundOn;
				Shareds.getInstance().setMsgSound(msgSoundOn);
				iv_sound_on.setImageResource(msgSoundOn ? R.mipmap.icon_show_off : R.mipmap.icon_hide_off);
				break;
		}
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		super.onPointerCaptureChanged(hasCapture);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_msg_notify_setting;
	}

}
