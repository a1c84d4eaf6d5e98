package com.mivonor.pacific.scene;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.orangegame.engine.entity.scene.SingleScreenScene;

/** The game scene: the role and the HUD, and whether the full game is bought. */
public class GameScene extends SingleScreenScene {
	private final MyHUD mMyHUD;
	private final Role mRole;
	private boolean isActivity;

	public GameScene(MyGame pContext) {
		isActivity = Share.getActivity(pContext);
		mRole = new Role();
		mMyHUD = new MyHUD(pContext);
		attachChild(mRole);
		attachChild(mMyHUD);
	}

	public MyHUD getMyHUD() {
		return mMyHUD;
	}

	public Role getRole() {
		return mRole;
	}

	public boolean isActivity() {
		return isActivity;
	}

	public void setActivity(boolean pActivity) {
		isActivity = pActivity;
	}

	/** Goes on with the game where it stopped. */
	public void goonGame() {
		setIgnoreUpdate(false);
	}
}
