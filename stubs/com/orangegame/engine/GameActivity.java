// Stand-in for com.orangegame.engine, the layer over AndEngine that the game is written on: the
// base game activity. It runs the engine's updates on the main looper, turns the touches on its
// view into touches of the 480 x 800 camera for the scene, and hands key-ups to the scene that
// runs on top. Nothing is rendered.
package com.orangegame.engine;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.orangegame.engine.entity.scene.SingleScreenScene;

import org.anddev.andengine.input.touch.TouchEvent;

public abstract class GameActivity extends Activity {
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	private static final long FRAME_MS = 16;
	/** The art of the sprites, read from the assets of the running game. */
	public static AssetManager sAssets;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private SingleScreenScene mScene;
	private long mLastUpdate;

	private final Runnable mUpdate = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mScene.onUpdate((now - mLastUpdate) / 1000f);
			mLastUpdate = now;
			mHandler.postDelayed(this, FRAME_MS);
		}
	};

	/** Builds the scene that the engine runs. */
	protected abstract SingleScreenScene onLoadScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sAssets = getAssets();
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
						pEvent.getX() * CAMERA_WIDTH / getWidth(), pEvent.getY() * CAMERA_HEIGHT / getHeight()));
				return true;
			}
		});
		mScene = onLoadScene();
		mLastUpdate = SystemClock.uptimeMillis();
		mHandler.postDelayed(mUpdate, FRAME_MS);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mUpdate);
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		SingleScreenScene scene = mScene;
		while (scene.getChildScene() != null) {
			scene = scene.getChildScene();
		}
		return scene.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}
}
