package com.mivonor.pacific.component;

import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** An animated arrow; its art holds its frames side by side. */
public class Buttons extends PackerSprite {
	private static final int FRAMES = 2;
	private int mFrame;

	public Buttons(float pX, float pY, String pName) {
		super(pX, pY, pName);
		setSize(getBaseWidth() / FRAMES, getBaseHeight());
	}

	/** Steps the frames, one each pFrameDurationMs. */
	public void animate(final long pFrameDurationMs) {
		registerUpdateHandler(new IUpdateHandler() {
			private float mSeconds;

			@Override
			public void onUpdate(float pSecondsElapsed) {
				mSeconds += pSecondsElapsed;
				mFrame = (int) (mSeconds * 1000 / pFrameDurationMs) % FRAMES;
			}
		});
	}
}
