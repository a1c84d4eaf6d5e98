/*
 * Lays a full-camera group over the game with two prompts centred on the screen and a copy of the
 * stored gold. The revive prompt starts hidden. The activation prompt shows only while the full
 * game is not recorded as bought, and the hide methods turn either prompt off.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.orangegame.engine.GameActivity;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.entity.view.ViewGroupEntity;

/** The HUD over the game: the player's gold, and the revive and activation prompts. */
public class MyHUD extends ViewGroupEntity {
	private final MyGame mContext;
	/** The gold shown. */
	int gold;
	final PackerSprite revive, activity;

	public MyHUD(MyGame pContext) {
		super(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT);
		mContext = pContext;
		revive = new PackerSprite(0, 0, "revive");
		revive.setCentrePosition(Constant.CX, Constant.CY);
		revive.setVisible(false);
		// 未购买完成版游戏时显示激活提示
		activity = new PackerSprite(0, 0, "activity");
		activity.setCentrePosition(Constant.CX, Constant.CY);
		activity.setVisible(!Share.getActivity(pContext));
		attachChild(revive);
		attachChild(activity);
		refreshGold();
	}

	public void refreshGold() {
		// Copies the stored gold into the field, which keeps this value until the method runs
		// again.
		gold = Share.getGold(mContext);
	}

	public void unDisplayRevive() {
		revive.setVisible(false);
	}

	public void unDisplayActivity() {
		activity.setVisible(false);
	}
}
