// Stand-in for com.orangegame.engine, the layer over AndEngine that the game is written on: a
// scene of one screen with touch areas and a child scene, which takes the touches while it is
// open and closes with finish().
package com.orangegame.engine.entity.scene;

import android.view.KeyEvent;

import com.orangegame.engine.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class SingleScreenScene extends Entity {
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();
	private SingleScreenScene mParentScene, mChildScene;

	public SingleScreenScene() {
		super(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT);
	}

	public float getScreenWidth() {
		return getWidth();
	}

	public float getScreenHeight() {
		return getHeight();
	}

	public void registerTouchArea(Entity pArea) {
		mTouchAreas.add(pArea);
	}

	public void unregisterTouchArea(Entity pArea) {
		mTouchAreas.remove(pArea);
	}

	public SingleScreenScene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(SingleScreenScene pChildScene) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
	}

	/** Closes this scene, where it is open as a child scene. */
	public void finish() {
		if (mParentScene != null) {
			mParentScene.mChildScene = null;
			mParentScene = null;
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Hands the touch to the child scene where one is open, else to the first area under it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			return mChildScene.onSceneTouchEvent(pSceneTouchEvent);
		}
		for (Entity area : new ArrayList<Entity>(mTouchAreas)) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& area.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - area.getSceneX(),
							pSceneTouchEvent.getY() - area.getSceneY())) {
				return true;
			}
		}
		return false;
	}

	/** Called for a key-up while this scene runs on top; true when handled. */
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return false;
	}
}
