// Stand-in for AndEngine (org.anddev.andengine) and its layer com.orangegame.engine, the game
// engine: an entity with position, size, scale, visibility, children, update handlers and move
// modifiers, and the centre and edge helpers of the layer. Nothing is rendered.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.input.touch.TouchEvent;

public class Entity {
	private float mX, mY, mWidth, mHeight, mScale = 1;
	private boolean mVisible = true, mIgnoreUpdate;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<MoveModifier> mModifiers = new ArrayList<MoveModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		setPosition(pX, pY);
		setSize(pWidth, pHeight);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	public float getCentreY() {
		return mY + mHeight / 2;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setCentrePosition(float pX, float pY) {
		setCentrePositionX(pX);
		setCentrePositionY(pY);
	}

	public void setCentrePositionX(float pX) {
		mX = pX - mWidth / 2;
	}

	public void setCentrePositionY(float pY) {
		mY = pY - mHeight / 2;
	}

	public void setBottomPositionY(float pY) {
		mY = pY - mHeight;
	}

	/** Scales the entity about its centre. */
	public void setScale(float pScale) {
		mScale = pScale;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void attachChild(Entity pChild) {
		pChild.mParent = this;
		mChildren.add(pChild);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(MoveModifier pModifier) {
		mModifiers.add(pModifier);
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (MoveModifier modifier : new ArrayList<MoveModifier>(mModifiers)) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				mModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Where the entity stands on screen: its position plus its parents'. */
	public float getSceneX() {
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	/** Whether the screen point lies on the entity as it stands, scaled about its centre. */
	public boolean contains(float pX, float pY) {
		return Math.abs(pX - getSceneX() - mWidth / 2) <= mWidth * mScale / 2
				&& Math.abs(pY - getSceneY() - mHeight / 2) <= mHeight * mScale / 2;
	}

	/** Called for a touch on the entity while it is a scene's touch area; true when handled. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}
}
