package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.orangegame.engine.entity.sprite.PackerSprite;

/** The player's role; it is hidden while dead. */
public class Role extends PackerSprite {
	/** Set while a life is being bought in game, at the revive prompt. */
	public boolean buyInGame;

	public Role() {
		super(0, 0, "role");
		setCentrePosition(Constant.CX, Constant.CY);
	}

	/** Brings the role back. */
	public void callRole() {
		setVisible(true);
	}
}
