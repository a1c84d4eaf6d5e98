/*
 * Loads the stored gold and the counts of props 11, 12 and 13 into fields when freshProp is
 * called.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.orangegame.engine.entity.scene.SingleScreenScene;

/** The shop: shows the player's gold and props. */
public class ShopScene extends SingleScreenScene {
	int gold;
	float blood, bomb, life;

	public void freshProp() {
		// MyGame.getInstance is null until onLoadScene runs, so this must not be called before
		// then.
		MyGame context = MyGame.getInstance();
		gold = Share.getGold(context);
		blood = Share.getProps(context, 11);
		bomb = Share.getProps(context, 12);
		life = Share.getProps(context, 13);
	}
}
