/*
 * Sells in-game gold, props and game unlocks, either through the mm.purchasesdk billing service or
 * by spending stored gold. A caller picks an item array, which is kept in currentToBuy. buy sends
 * that item's code to Purchase.order, and the shared buyCallback later reports a result code that
 * routes to succeedBuy or failBuy. Those two match currentToBuy against the constants to grant
 * gold, props or flags through Share, refresh the shop and HUD, and then reSet clears the
 * selection. init must run before any purchase, because it sets mContext and the static purchase
 * object that every later step uses.
 */
package com.mivonor.pacific.pay;

import android.util.Log;
import android.widget.Toast;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.PlayScene;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MyPay {
	/**
	 * Created on the first getInstance call and reused afterwards; init is separate and must still
	 * be called on it.
	 */
	private static MyPay Instance;
	public static Purchase purchase;
	private static final String APPID = "YOUR_APP_ID";// 注意这里是应用ID，而非计费代码
	private static final String APPKEY = "YOUR_APP_KEY";// 在MM商务后台注册的APPKEY
	/**
	 * When true, buy skips the billing service and grants the item at once through succeedBuy.
	 */
	private static boolean isTest = false;

	/**
	 * Each item is a two-element array: index 0 is the code sent to the billing service, index 1
	 * the display name shown in toasts. succeedBuy and failBuy find the item by the array
	 * reference itself, not by its contents.
	 */
	public final static String[] Pay_1yuan = { "30000879429301", "600金币" };
	public final static String[] Pay_2yuan = { "30000879429302", "1500金币" };
	public final static String[] Pay_4yuan = { "30000879429303", "4000金币" };
	public final static String[] Pay_5yuan = { "30000879429304", "5000金币" };
	public final static String[] Pay_6yuan = { "30000879429305", "9000金币" };
	public final static String[] Pay_8yuan = { "30000879429306", "14000金币" };
	public final static String[] Pay_10yuan = { "30000879429307", "20000金币" };

	public final static String[] Pay_001yuan = { "30000879429310", "日礼包" };
	public final static String[] Pay_01yuan = { "30000879429311", "月礼包" };

	public final static String[] Pay_20yuan = { "30000879429308", "50000金币" };
	public final static String[] Pay_30yuan = { "30000879429309", "99999金币" };

	public final static String[] Pay_bomb3 = { "005", "3枚炸弹" };

	public final static String[] Pay_life3 = { "006", "1条生命" };
	public final static String[] Pay_blood3 = { "007", "3枚血包" };
	public final static String[] Pay_game = { "008", "完成版游戏" };

	public final static String[] Pay_oilTwo = { "002", "购买2000L汽油" };
	public final static String[] Pay_oilSix = { "004", "购买10000L汽油" };

	/**
	 * Set only in init; the toasts, gold reads and scene lookups all depend on it.
	 */
	private MyGame mContext;

	/**
	 * The item awaiting a result. The asynchronous callback has no other way to know what was
	 * bought, so only one purchase can be pending at a time.
	 */
	private String[] currentToBuy;

	public static MyPay getInstance() {
		if (Instance == null) {
			Log.d("tag", "新建Mypay");
			Instance = new MyPay();
		}
		return Instance;
	}

	public void init(MyGame context) {
		this.mContext = context;
		// The two calls below are wrapped separately so that a failure in setAppInfo still lets
		// init register buyCallback.
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 初始化购买listener
		try {
			purchase.init(context, buyCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void buyGold(String[] buyCode) {
		// buyCode must be one of the constant arrays rather than a copy with the same values, or
		// succeedBuy will match nothing.
		currentToBuy = buyCode;
		buy(buyCode[0], buyCode[1], buyCallback);
	}

	public void buyMap() {
		currentToBuy = Pay_game;
		buy(currentToBuy[0], currentToBuy[1], buyCallback);
	}

	public void buyProps(int propsId, int num) {
		// Maps prop ids to items: 11 blood packs, 12 bombs, 13 life, 15 full game. Any other id
		// returns without changing currentToBuy, and num is not used.
		if (propsId == 11) {
			currentToBuy = Pay_blood3;
		} else if (propsId == 12) {
			currentToBuy = Pay_bomb3;
		} else if (propsId == 13) {
			currentToBuy = Pay_life3;
		} else if (propsId == 15) {
			currentToBuy = Pay_game;
		} else {
			return;
		}
		buyProps2();
	}

	/**
	 * Pays for a prop from stored gold instead of the billing service, at a fixed 600 gold
	 * whatever the item. With 1000 gold the balance becomes 400 and succeedBuy grants the item.
	 * With 500 gold lateGold is -100, nothing is spent, a toast reports too little gold, and
	 * currentToBuy keeps its value.
	 */
	private void buyProps2() {
		int gold = Share.getGold(mContext);
		int lateGold = gold - 600;
		if (lateGold >= 0) {
			Share.setGold(mContext, lateGold);
			succeedBuy();
		} else {
			Toast.makeText(mContext, "您的金币不足，请及时充值", Toast.LENGTH_SHORT)
					.show();
		}
		// Runs on both branches so an open game HUD shows the balance as stored.
		if (mContext.getGameScene() != null) {
			mContext.getGameScene().getMyHUD().refreshGold();
		}
	}

	/**
	 * Adds to the persisted balance through Share and refreshes whichever of the shop and game
	 * scene is open; a negative argument would subtract.
	 */
	private void addGold(int gold) {
		int oldGold = Share.getGold(MyGame.getInstance());
		oldGold += gold;
		Share.setGold(MyGame.getInstance(), oldGold);
		if (MyGame.getInstance().getShopScene() != null) {
			MyGame.getInstance().getShopScene().freshProp();
		}
		if (mContext.getGameScene() != null) {
			mContext.getGameScene().getMyHUD().refreshGold();
		}
	}

	private void addProps(int propsId, int num) {
		// Prop counts are stored as floats, so the int num is widened before saving.
		float oldNum = Share.getProps(MyGame.getInstance(), propsId);
		oldNum += num;
		Share.setProps(MyGame.getInstance(), propsId, oldNum);
		if (MyGame.getInstance().getShopScene() != null) {
			MyGame.getInstance().getShopScene().freshProp();
		}
	}

	private void buy(String itemId, String itemName,
			OnPurchaseListener orangePaymentCallback) {
		// In test mode the callback argument is ignored and success is immediate and synchronous.
		if (isTest) {
			succeedBuy();
		} else {
			purchase.order(mContext, itemId, orangePaymentCallback);
		}
	}

	private OnPurchaseListener buyCallback = new OnPurchaseListener() {

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			// Only codes 102 and 104 count as success; every other code goes to failBuy.
			if (code == 102 || code == 104) {
				succeedBuy();
			} else {
				failBuy();
			}
		}

		@Override
		public void onInitFinish(int statusCode) {
			Log.d("TAG", "Init finish, status code = " + statusCode + "初始化结果："
					+ Purchase.getReason(statusCode));
			// Shows the success toast whatever statusCode was reported; only the log line carries
			// the real result.
			Toast.makeText(mContext, "初始化成功", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {

		}

		@Override
		public void onUnsubscribeFinish(int arg0) {

		}

	};

	// 购买成功，都在这里添加
	private void succeedBuy() {
		// 这里开始根据不同的计费代码来加载不同的内容
		if (currentToBuy.equals(Pay_1yuan)) {
			// These are identity checks, because equals on an array compares references. Branch
			// order has no effect, since each constant is a distinct object.
			addGold(PlayScene.ONE_gold);
			Toast.makeText(mContext, "成功购买" + Pay_1yuan[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_2yuan)) {
			addGold(PlayScene.TWO_gold);
			Toast.makeText(mContext, "成功购买" + Pay_2yuan[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_001yuan)) {
			addGold(PlayScene.ONE_gold);
			BjTimeUtils.getBjTimeUtils().getBjTime();
			Share.setDay(mContext, true);
			Toast.makeText(mContext, "成功购买" + Pay_001yuan[1],
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_01yuan)) {
			BjTimeUtils.getMonth();
			Share.setMonth(mContext, true);
			addGold(PlayScene.EIGHT_gold);
			Toast.makeText(mContext, "成功购买" + Pay_01yuan[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_4yuan)) {
			addGold(PlayScene.FOUR_gold);
			Toast.makeText(mContext, "成功购买" + Pay_4yuan[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_5yuan)) {
			addGold(PlayScene.FIVE_gold);
			Toast.makeText(mContext, "成功购买" + Pay_5yuan[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_6yuan)) {
			addGold(PlayScene.SIX_gold);
			Toast.makeText(mContext, "成功购买" + Pay_6yuan[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_8yuan)) {
			addGold(PlayScene.SEVEN_gold);
			Toast.makeText(mContext, "成功购买" + Pay_8yuan[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_10yuan)) {
			addGold(PlayScene.EIGHT_gold);
			Toast.makeText(mContext, "成功购买" + Pay_10yuan[1],
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_20yuan)) {
			addGold(PlayScene.gold_20yuan);
			Toast.makeText(mContext, "成功购买" + Pay_20yuan[1],
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_30yuan)) {
			addGold(PlayScene.gold_30yuan);
			Toast.makeText(mContext, "成功购买" + Pay_30yuan[1],
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_bomb3)) {
			addProps(12, 3);
			Toast.makeText(mContext, "成功购买" + Pay_bomb3[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_life3)) {
			addProps(13, 1);
			Toast.makeText(mContext, "成功购买" + Pay_life3[1], Toast.LENGTH_SHORT)
					.show();
			// A life bought while buyInGame is set hides the revive prompt and revives the role at
			// once. It then clears the flag so a later purchase does not revive again.
			if (mContext.getGameScene() != null) {
				if (mContext.getGameScene().getRole().buyInGame) {
					mContext.getGameScene().getMyHUD().unDisplayRevive();
					mContext.getGameScene().getRole().callRole();
					mContext.getGameScene().getRole().buyInGame = false;
				}
			}
		} else if (currentToBuy.equals(Pay_blood3)) {
			addProps(11, 3);
			Toast.makeText(mContext, "成功购买" + Pay_blood3[1], Toast.LENGTH_SHORT)
					.show();
		} else if (currentToBuy.equals(Pay_game)) {
			// Persists the unlock flag, then updates the live scene: it marks the scene unlocked,
			// hides the unlock prompt and resumes play.
			Share.setActivity(mContext, true);
			mContext.getGameScene().setActivity(true);
			mContext.getGameScene().getMyHUD().unDisplayActivity();
			mContext.getGameScene().goonGame();
			Toast.makeText(mContext, "成功购买" + Pay_game[1], Toast.LENGTH_SHORT)
					.show();
		}
		// Replaces the selection with a fresh array that equals none of the constants, so a
		// repeated or late callback grants nothing and only resets again.
		reSet();
	}

	private void failBuy() {
		// Only shows a failure toast naming the item; no stored gold, props or flags change on
		// this path.
		if (currentToBuy.equals(Pay_1yuan)) {
			Toast.makeText(mContext, "购买" + Pay_1yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_2yuan)) {
			Toast.makeText(mContext, "购买" + Pay_2yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_4yuan)) {
			Toast.makeText(mContext, "购买" + Pay_4yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_001yuan)) {
			Toast.makeText(mContext, "购买" + Pay_001yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_01yuan)) {
			Toast.makeText(mContext, "购买" + Pay_01yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_20yuan)) {
			Toast.makeText(mContext, "购买" + Pay_20yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_30yuan)) {
			Toast.makeText(mContext, "购买" + Pay_30yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_5yuan)) {
			Toast.makeText(mContext, "购买" + Pay_5yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_6yuan)) {
			Toast.makeText(mContext, "购买" + Pay_6yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_8yuan)) {
			Toast.makeText(mContext, "购买" + Pay_8yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_10yuan)) {
			Toast.makeText(mContext, "购买" + Pay_10yuan[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_bomb3)) {
			Toast.makeText(mContext, "购买" + Pay_bomb3[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_life3)) {
			Toast.makeText(mContext, "购买" + Pay_life3[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_blood3)) {
			Toast.makeText(mContext, "购买" + Pay_blood3[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_game)) {
			Toast.makeText(mContext, "购买" + Pay_game[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_oilTwo)) {
			Toast.makeText(mContext, "购买" + Pay_oilTwo[1] + "失败",
					Toast.LENGTH_SHORT).show();
		} else if (currentToBuy.equals(Pay_oilSix)) {
			Toast.makeText(mContext, "购买" + Pay_oilSix[1] + "失败",
					Toast.LENGTH_SHORT).show();
		}
		reSet();
	}

	private void reSet() {
		// A new array each time ensures the identity checks never match the reset value.
		currentToBuy = new String[] { "0", "购买失败" };
	}

}
