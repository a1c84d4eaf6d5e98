// Stand-in for AndEngine (org.anddev.andengine), the game engine: moves its entity in a straight
// line over the given seconds of engine updates.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveModifier {
	private final float mDuration, mFromX, mToX, mFromY, mToY;
	private float mElapsed;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	/** Moves the entity on by the seconds elapsed; true once it stands at the end. */
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		mElapsed = Math.min(mDuration, mElapsed + pSecondsElapsed);
		float done = mElapsed / mDuration;
		pEntity.setPosition(mFromX + (mToX - mFromX) * done, mFromY + (mToY - mFromY) * done);
		return mElapsed >= mDuration;
	}
}
