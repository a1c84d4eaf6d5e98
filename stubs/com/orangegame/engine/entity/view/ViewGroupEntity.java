// Stand-in for com.orangegame.engine, the layer over AndEngine that the game is written on: an
// entity of a given size that groups others, so that they move together.
package com.orangegame.engine.entity.view;

import org.anddev.andengine.entity.Entity;

public class ViewGroupEntity extends Entity {
	public ViewGroupEntity(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
