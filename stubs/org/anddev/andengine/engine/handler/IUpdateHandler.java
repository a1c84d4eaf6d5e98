// Stand-in for AndEngine (org.anddev.andengine), the game engine: a part that the engine updates.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
