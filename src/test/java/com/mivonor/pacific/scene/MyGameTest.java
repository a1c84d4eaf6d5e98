/*
 * Starts the game under Robolectric with every order answered unpaid, then drives it with scaled
 * taps and direct MyPay calls. Tap positions follow the recharge screen's placeholder art. Results
 * are read from the latest toast, from Share, and from the HUD's gold field. Each test sets the
 * order code it needs before acting.
 */
package com.mivonor.pacific.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;

import java.time.Duration;

import mm.purchasesdk.Purchase;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game as started from its launcher activity, driven by taps on the 480 x 800 camera. */
@RunWith(RobolectricTestRunner.class)
public class MyGameTest {
	// Where the placeholder art puts the recharge screen's buttons: buy buttons 111 x 45 from
	// (320, 88), one row each 72; the arrows at y 440; 返回 at the bottom of the board.
	private static final float BUY_X = 375, RIGHT_X = 460, LEFT_X = 45, ARROW_Y = 440;
	private static final float BACK_X = 220, BACK_Y = 737;

	private MyGame game;

	@Before
	public void start() {
		// Purchase is a process-wide singleton, so without this reset an order code set by an
		// earlier test would carry over.
		Purchase.getInstance().setOrderCode(Purchase.NOT_PAID);
		game = Robolectric.buildActivity(MyGame.class).setup().get();
	}

	private static float row(int row) {
		// Gives the centre of a buy row: 88 + 45 / 2 is about 110, and each row is 72 lower, so
		// row 8 is 110 + 576 = 686.
		return 110 + 72 * row;
	}

	private void tap(float x, float y) {
		View view = game.findViewById(android.R.id.content);
		// Sends a down and then an up, the pair MyButton needs to set onClick. Camera coordinates
		// are scaled to the view's pixels here, and GameActivity scales them back.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480,
					y * view.getHeight() / 800, 0));
		}
	}

	private static void runEngine(long millis) {
		// Idles the main looper so the engine's 16 ms update posts run and timed motion can
		// finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String toast() {
		// Returns null when no toast has been shown since the last reset.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startOpensRechargeScreenWhoseBuyButtonsAnswer() {
		assertEquals("初始化成功", toast());
		assertNotNull(game.getGameScene().getChildScene());
		String[] packs = { "600金币", "1500金币", "4000金币", "5000金币", "9000金币", "14000金币",
				"20000金币", "日礼包", "月礼包" };
		// Nine rows sit on the first page: seven gold packs, then the daily and monthly packs.
		// With orders unpaid, every tap must report failure.
		for (int i = 0; i < packs.length; i++) {
			tap(BUY_X, row(i));
			assertEquals("购买" + packs[i] + "失败", toast());
		}
		// Failed orders must leave both the stored gold and the HUD's copy at zero.
		assertEquals(0, Share.getGold(game));
		assertEquals(0, game.getGameScene().getMyHUD().gold);
	}

	@Test
	public void arrowsSlideBetweenThePages() {
		// The right arrow moves to the next page, and 500 ms of engine time lets the move finish
		// before the rows are tapped.
		tap(RIGHT_X, ARROW_Y);
		runEngine(500);
		tap(BUY_X, row(1));
		assertEquals("购买50000金币失败", toast());
		tap(BUY_X, row(2));
		assertEquals("购买99999金币失败", toast());
		// Clearing the toast lets the next assertion show that row 0 on this page answers with no
		// toast at all.
		ShadowToast.reset();
		tap(BUY_X, row(0));
		assertNull(toast());

		// The left arrow brings back the first page, where row 1 is again the 1500 gold pack.
		tap(LEFT_X, ARROW_Y);
		runEngine(500);
		tap(BUY_X, row(1));
		assertEquals("购买1500金币失败", toast());
	}

	@Test
	public void backClosesRechargeScreenAndGameSceneTakesTheTouches() {
		final boolean[] touched = { false };
		// A full-screen area on the game scene records whether any touch gets past the open child
		// scene.
		game.getGameScene().registerTouchArea(new Entity(0, 0, 480, 800) {
			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				touched[0] = true;
				return true;
			}
		});
		// While the child is open, it receives every touch, so this tap must not reach the area.
		tap(20, 20);
		assertFalse(touched[0]);

		tap(BACK_X, BACK_Y);
		// Back finishes the child, which clears the game scene's child scene.
		assertNull(game.getGameScene().getChildScene());
		// With no child open, a tap where a buy row was now falls through to the game scene's
		// area.
		tap(BUY_X, row(0));
		assertTrue(touched[0]);
	}

	@Test
	public void keyUpOnRechargeScreenIsLeftToTheActivity() {
		// GameActivity offers the key-up to the top scene first. The recharge screen is expected
		// not to handle it, so Activity's own handling of the tracked back key finishes the
		// activity.
		assertTrue(game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP,
				KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING)));
		assertTrue(game.isFinishing());
	}

	@Test
	public void paidGoldPackAddsGoldThatTheHudShowsAndTheNextRunReads() {
		// ORDER_OK (102) makes the following orders succeed.
		Purchase.getInstance().setOrderCode(Purchase.ORDER_OK);
		tap(BUY_X, row(0));
		assertEquals("成功购买600金币", toast());
		assertEquals(600, Share.getGold(game));
		assertEquals(600, game.getGameScene().getMyHUD().gold);

		// A second activity reads its gold from the preferences, which shows the purchase
		// persisted across runs.
		MyGame next = Robolectric.buildActivity(MyGame.class).setup().get();
		assertEquals(600, next.getGameScene().getMyHUD().gold);
	}

	@Test
	public void onlyCodes102And104ArePaid() {
		// AUTH_OK (104) also counts as paid, adding 1500 gold.
		Purchase.getInstance().setOrderCode(Purchase.AUTH_OK);
		tap(BUY_X, row(1));
		assertEquals(1500, Share.getGold(game));
		// Code 103 must fail and leave the gold at 1500.
		Purchase.getInstance().setOrderCode(103);
		tap(BUY_X, row(1));
		assertEquals("购买1500金币失败", toast());
		assertEquals(1500, Share.getGold(game));
	}

	@Test
	public void dailyAndMonthlyPacksAreBoughtOnce() {
		Purchase.getInstance().setOrderCode(Purchase.ORDER_OK);
		// Row 7 is the daily pack. A paid buy stamps today's GMT+8 day and, going by the gold
		// check below, grants 600.
		tap(BUY_X, row(7));
		assertEquals("成功购买日礼包", toast());
		assertEquals(BjTimeUtils.getBjTimeUtils().getBjTime(), Share.getEveryDay(game));
		// A second buy must be refused and must add nothing.
		tap(BUY_X, row(7));
		assertEquals("只能购买一次哦！！", toast());
		assertEquals(600, Share.getGold(game));

		tap(BUY_X, row(8));
		// The monthly pack adds 20000, giving 600 + 20000 = 20600.
		assertEquals(20600, Share.getGold(game));
		assertEquals(BjTimeUtils.getMonth(), Share.getEveryMonth(game));
		tap(BUY_X, row(8));
		assertEquals("只能购买一次哦！！", toast());
		assertEquals(20600, Share.getGold(game));
	}

	@Test
	public void propsCost600GoldAndUnknownIdsNothing() {
		Share.setGold(game, 1000);
		// Props are paid from stored gold rather than through billing. Three of id 11 take 1000
		// down to 400, a cost of 600 for the whole buy.
		MyPay.getInstance().buyProps(11, 3);
		assertEquals("成功购买3枚血包", toast());
		assertEquals(400, Share.getGold(game));
		assertEquals(3, Share.getProps(game, 11), 0);
		assertEquals(400, game.getGameScene().getMyHUD().gold);

		// With 400 gold left, the same buy must be refused and store no props.
		MyPay.getInstance().buyProps(12, 3);
		assertEquals("您的金币不足，请及时充值", toast());
		assertEquals(400, Share.getGold(game));
		assertEquals(0, Share.getProps(game, 12), 0);

		ShadowToast.reset();
		Share.setGold(game, 1000);
		// Id 14 is not a prop, so nothing is charged and no toast appears.
		MyPay.getInstance().buyProps(14, 1);
		assertNull(toast());
		assertEquals(1000, Share.getGold(game));
	}

	@Test
	public void lifeBoughtInGameRevivesTheRole() {
		Role role = game.getGameScene().getRole();
		MyHUD hud = game.getGameScene().getMyHUD();
		// Sets up the death state by hand: the role is hidden, the revive prompt shown, and
		// buyInGame set.
		role.setVisible(false);
		hud.revive.setVisible(true);
		role.buyInGame = true;
		Share.setGold(game, 600);
		// Buying a life while buyInGame is set must hide the revive prompt, show the role and
		// clear the flag.
		MyPay.getInstance().buyProps(13, 1);
		assertEquals(1, Share.getProps(game, 13), 0);
		assertFalse(hud.revive.isVisible());
		assertTrue(role.isVisible());
		assertFalse(role.buyInGame);
	}

	@Test
	public void fullGameStaysLockedUntilPaid() {
		GameScene scene = game.getGameScene();
		Share.setGold(game, 600);
		// Unpaid, buying the full game fails and takes no gold.
		MyPay.getInstance().buyMap();
		assertEquals("购买完成版游戏失败", toast());
		assertFalse(Share.getActivity(game));
		assertFalse(scene.isActivity());
		assertTrue(scene.getMyHUD().activity.isVisible());
		assertEquals(600, Share.getGold(game));

		// Pausing the scene first lets the last assertion show that a paid purchase resumes its
		// updates.
		scene.setIgnoreUpdate(true);
		Purchase.getInstance().setOrderCode(Purchase.ORDER_OK);
		MyPay.getInstance().buyMap();
		assertEquals("成功购买完成版游戏", toast());
		assertTrue(Share.getActivity(game));
		assertTrue(scene.isActivity());
		assertFalse(scene.getMyHUD().activity.isVisible());
		assertFalse(scene.isIgnoreUpdate());
	}
}
