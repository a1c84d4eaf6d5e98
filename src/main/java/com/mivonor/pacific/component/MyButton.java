package com.mivonor.pacific.component;

import com.mivonor.pacific.MyGame;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.entity.view.ViewGroupEntity;

import org.anddev.andengine.input.touch.TouchEvent;

/** A button of pWidth x pHeight: its normal or pressed art, with its word art in the middle. */
public class MyButton extends ViewGroupEntity {
	/** Set when a touch is released on the button; the subclass clears it. */
	public boolean onClick;
	private final PackerSprite mNormal, mPressed;

	public MyButton(float pX, float pY, String pNormal, String pPressed, String pWord, MyGame pGame,
			float pWidth, float pHeight, SingleScreenScene pScene) {
		super(pX, pY, pWidth, pHeight);
		mNormal = new PackerSprite(0, 0, pNormal);
		mNormal.setSize(pWidth, pHeight);
		mPressed = new PackerSprite(0, 0, pPressed);
		mPressed.setSize(pWidth, pHeight);
		mPressed.setVisible(false);
		PackerSprite word = new PackerSprite(0, 0, pWord);
		word.setCentrePosition(pWidth / 2, pHeight / 2);
		attachChild(mNormal);
		attachChild(mPressed);
		attachChild(word);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			mNormal.setVisible(false);
			mPressed.setVisible(true);
		} else if (pSceneTouchEvent.isActionUp()) {
			mNormal.setVisible(true);
			mPressed.setVisible(false);
			onClick = true;
		}
		return true;
	}
}
