/*
 * Holds one looping MediaPlayer for R.raw.qcxqm from onCreate to onDestroy: each start command
 * plays it, and destruction stops and releases it. onBind returns null, so the service can only be
 * started, not bound.
 */
package com.Selsarix.ahzk.qcxqm.serivce;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.Selsarix.ahzk.qcxqm.R;

/**
 * 背景音乐服务: started and stopped by HomeActivity with the action
 * com.Selsarix.ahzk.qcxqm.serivce.MUSIC_ACTION, it plays R.raw.qcxqm in a loop until stopped.
 */
public class MusicService extends Service {
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.qcxqm);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Starting it again while it plays, as each new home screen does, keeps the music going.
		player.start();
		// START_STICKY lets the system recreate the service after killing it, which runs onCreate
		// and onStartCommand again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		player.stop();
		player.release();
		super.onDestroy();
	}
}
