/*
 * Builds the game's scene when the engine loads it. It records itself as the shared instance,
 * starts billing, and creates the game scene. It then opens the play scene as that scene's child,
 * so touches and updates go to the child until it finishes.
 */
package com.mivonor.pacific;

import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.PlayScene;
import com.mivonor.pacific.scene.ShopScene;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.GameActivity;
import com.orangegame.engine.entity.scene.SingleScreenScene;

public class MyGame extends GameActivity {
	private static MyGame Instance;
	private GameScene mGameScene;
	private ShopScene mShopScene;

	public static MyGame getInstance() {
		return Instance;
	}

	@Override
	protected SingleScreenScene onLoadScene() {
		// getInstance returns null until this runs, so it is set before anything else.
		Instance = this;
		MyPay.getInstance().init(this);
		mGameScene = new GameScene(this);
		// 充值界面开在游戏场景之上
		PlayScene playScene = new PlayScene(this, new SceneCallBack() {
		});
		playScene.loadScene();
		// While this child is set, SingleScreenScene routes every touch to it rather than to the
		// game scene's own areas.
		mGameScene.setChildScene(playScene.childScene);
		return mGameScene;
	}

	public GameScene getGameScene() {
		return mGameScene;
	}

	/** The shop scene while one is open, else null. */
	public ShopScene getShopScene() {
		return mShopScene;
	}
}
