// Stand-in for com.orangegame.engine, the layer over AndEngine that the game is written on: a
// sprite of the art src/main/assets/gfx/NAME.png, as large as its art. Nothing is rendered.
package com.orangegame.engine.entity.sprite;

import android.graphics.BitmapFactory;

import com.orangegame.engine.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.entity.Entity;

public class PackerSprite extends Entity {
	private final float mBaseWidth, mBaseHeight;

	public PackerSprite(float pX, float pY, String pName) {
		super(pX, pY, 0, 0);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = GameActivity.sAssets.open("gfx/" + pName + ".png")) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("no art gfx/" + pName + ".png", e);
		}
		mBaseWidth = options.outWidth;
		mBaseHeight = options.outHeight;
		setSize(mBaseWidth, mBaseHeight);
	}

	public float getBaseWidth() {
		return mBaseWidth;
	}

	public float getBaseHeight() {
		return mBaseHeight;
	}
}
