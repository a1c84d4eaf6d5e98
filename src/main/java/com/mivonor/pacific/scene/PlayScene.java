/*
 * Builds a two-page gold recharge screen on a single-screen scene and sends each purchase button's
 * tap to MyPay. loadScene creates childScene and must run first, because initSprite2 and the touch
 * helpers all attach to it or register on it. Page one (Buy_Layout) holds seven tier buttons plus
 * a daily and a monthly offer. Page two (Buy2_Layout) starts 800 units to the right and holds two
 * more tiers. The arrow buttons slide the pages across and swap which buttons are registered as
 * touch areas, so only the page in view takes taps. The back button stays registered throughout
 * and finishes the scene.
 */
package com.mivonor.pacific.scene;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.Buttons;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.entity.view.ViewGroupEntity;

import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

public class PlayScene {
	
	public static final int ONE_gold=600;
 	public static final int TWO_gold=1500;
 	public static final int FOUR_gold=4000;
 	public static final int FIVE_gold=5000;
 	public static final int SIX_gold=9000;
 	public static final int SEVEN_gold=14000;
 	public static final int EIGHT_gold=20000;
 	public static final int gold_20yuan=50000;
 	public static final int gold_30yuan=99999;
	
    /**
     * Created by loadScene and null until then, so every other method needs loadScene to have run
     * first.
     */
    public SingleScreenScene childScene;
    private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	private PackerSprite play;
	private Buttons leftbutton;
	private Buttons rightbutton;
	private MyButton backPrepaid;
	private MyButton one, two,three, four,five, six,eight,ten,yuan001btn,yuan01btn,yuan20,yuan30;
	/**
	 * Screen-sized container for page one; its children move with it when an arrow slides it.
	 */
	ViewGroupEntity Buy_Layout;
	/**
	 * Screen-sized container for page two, moved by the same arrow handlers in the opposite
	 * direction.
	 */
	ViewGroupEntity Buy2_Layout;
	
	/**
	 * Only stores the game and callback; no entity exists until loadScene is called.
	 */
	public PlayScene(MyGame pContext, SceneCallBack pSceneCallBack) {
        this.mContext = pContext;
        this.mSceneCallBack = pSceneCallBack;
    }
	
	public void loadScene() {
		  childScene = new SingleScreenScene() {
					@Override
			        public boolean onKeyUp(final int pKeyCode, final KeyEvent pEvent) {
			                 // Returning false leaves every key-up event unconsumed by this scene.
			                 return false;
			        }
		  };
		  initSprite2();
		  // FPSLogger periodically logs the frame rate while the scene updates.
		  childScene.registerUpdateHandler(new FPSLogger());
	}
	

	/**
	 * Builds every sprite and button and lays them out relative to the board and the gold panel.
	 * It attaches them in draw order and leaves page one's buttons touchable.
	 */
	private void initSprite2(){
		//充值的界面布局
		
		play = new PackerSprite(0, 0, "mainBg");//主界面背景
		childScene.attachChild(play);
		
		// 设置充值界面
		PackerSprite playBoard = new PackerSprite(0, 0, "board");
		// Fixed 400x660 board, centred on Constant.CX and Constant.CY.
		playBoard.setSize(400, 660);
		playBoard.setCentrePosition(Constant.CX, Constant.CY);
		
		PackerSprite goldBoard = new PackerSprite(50,0, "buyGoldYDMM");
		// The gold panel is attached to Buy_Layout, not to the board, so this centre (330 for the
		// 660-high board) is in the layout's coordinates.
		goldBoard.setCentrePositionY(playBoard.getHeight() / 2);
		
		Buy_Layout = new ViewGroupEntity(0, 0, childScene.getScreenWidth(), childScene.getScreenHeight());//界面总布局
		Buy2_Layout = new ViewGroupEntity(0, 0, childScene.getScreenWidth(), childScene.getScreenHeight());
		
		//左滑右滑的按钮
		leftbutton = new Buttons(playBoard.getX() - 45, playBoard.getCentreY() - 50,
		                "leftP") {
		        @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		                        float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Acts only on finger release, so one tap triggers one slide. Returning false
					// for down and move events lets them pass through.
					if (pSceneTouchEvent.isActionUp()) {
						Log.d("TAG", "LEFTP");
					// Touch areas are swapped before the animation starts, so page two's buttons
					// stop responding as soon as the slide back begins.
					reLayoutTouch();
					unLayout2Touch();

					// Page one moves from x=-800 to 0 while page two moves from 0 to 800, both in
					// 0.5 s with y held at 0. These distances match the 800 offset given to
					// Buy2_Layout below.
					MoveModifier moveLetfintModifier = new MoveModifier(0.5f,
					-800, 0, 0, 0);
					MoveModifier moveRightoutModifier = new MoveModifier(0.5f, 0, 800, 0, 0);
					
					Buy2_Layout.registerEntityModifier(moveRightoutModifier);
					Buy_Layout.registerEntityModifier(moveLetfintModifier);

					return true;
					}
					return false;
		    }
		};

		leftbutton.animate(370);
		leftbutton.setScale(1.5f);
		playBoard.attachChild(leftbutton);

		rightbutton = new Buttons(playBoard.getRightX() - 30, playBoard.getCentreY() - 50,
		                "rightP") {
		        @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		                        float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) { 
						Log.d("TAG", "RIGHTP");
					// Mirror of the left arrow: page two's buttons become touchable and page one's
					// are removed before the slide.
					reLayout2Touch();
					unLayoutTouch();

					// Page two comes in from 800 to 0 while page one leaves from 0 to -800, both
					// over 0.5 s.
					MoveModifier moveRightintModifier = new MoveModifier(0.5f,
					800, 0, 0, 0);
					MoveModifier moveLetfoutModifier = new MoveModifier(0.5f, 0, -800, 0, 0);
					
					Buy_Layout.registerEntityModifier(moveLetfoutModifier);
					Buy2_Layout.registerEntityModifier(moveRightintModifier);

					return true;
					}
					return false;
		    }
		};

		rightbutton.animate(370);
		rightbutton.setScale(1.5f);
		playBoard.attachChild(rightbutton);
		 
		
		PackerSprite prepaid = new PackerSprite(142, 20, "prepaid");//提示语句
		prepaid.setScale(1.4f);
		prepaid.setCentrePositionX(playBoard.getWidth()/2 + 20);
		
		
		// Item sprites share a column 40 to the right of the gold panel. Rows start near the panel
		// top and step by one seventh of its height.
		float base_x = goldBoard.getRightX()+40;								//三个对齐标准
		float base_y = goldBoard.getY()+goldBoard.getBaseHeight()/14-30;
		// With a panel 700 high, gap is 100, so row i sits at base_y + 100*i, and the ninth row
		// (gap*8) sits 800 below base_y.
		float gap = goldBoard.getHeight()/7;
		
		//购买的每一项
		PackerSprite gold_one = new PackerSprite(base_x, base_y+gap*0, "gold_one");
		PackerSprite gold_two = new PackerSprite(base_x, base_y+gap*1, "gold_two");
		PackerSprite gold_four = new PackerSprite(base_x, base_y+gap*2, "gold_four");
		PackerSprite gold_five = new PackerSprite(base_x, base_y+gap*3, "gold_five");
		PackerSprite gold_six = new PackerSprite(base_x, base_y+gap*4, "gold_six");
		PackerSprite gold_eight = new PackerSprite(base_x, base_y+gap*5, "gold_seven");
		PackerSprite gold_ten = new PackerSprite(base_x, base_y+gap*6, "gold_eight");
		PackerSprite gold_001yuan = new PackerSprite(base_x, base_y+gap*7, "gold_one");
		PackerSprite gold_01yuan = new PackerSprite(base_x, base_y+gap*8, "gold_eight");
		// The daily and monthly labels sit at the panel's left edge, 3 above the centre of the row
		// each one tags.
		PackerSprite everyday = new PackerSprite(goldBoard.getX(), gold_001yuan.getCentreY() - 3, "buy_font_day");
		PackerSprite everymonth = new PackerSprite(everyday.getX(), gold_01yuan.getCentreY() - 3, "buy_font_month");
		
		//按钮对齐标准
		float baseB_x = gold_one.getRightX()+20;											
		float baseB_y = goldBoard.getY()+10;
		float gapB = goldBoard.getHeight()/7;
		
		// Every purchase button runs MyButton's own handler first, then clears a set onClick flag
		// before paying. So one flagged touch starts at most one buyGold call. Every event returns
		// true, so the touch is always consumed.
		one = new MyButton(baseB_x, baseB_y+gapB*0, "buttonBg2","buttonHit2" , "one",  mContext,111,45, childScene) {
	        public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
	                        final float pTouchAreaLocalX,
	                        final float pTouchAreaLocalY) {
	                super.onAreaTouched(pSceneTouchEvent,
	                                pTouchAreaLocalX, pTouchAreaLocalY);
	                if (onClick) {
	                        onClick = false;
	                        // Pays the Pay_1yuan tier; the buttons below differ only in row and
	                        // tier constant.
	                        MyPay.getInstance().buyGold(MyPay.Pay_1yuan);
	                }
	                return true;
	        };
		};
	
		two = new MyButton(baseB_x, baseB_y+gapB*1, "buttonBg2","buttonHit2" , "two",  mContext,111,45, childScene) {
	        public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
	                        final float pTouchAreaLocalX,
	                        final float pTouchAreaLocalY) {
	                super.onAreaTouched(pSceneTouchEvent,
	                                pTouchAreaLocalX, pTouchAreaLocalY);
	                if(onClick){
	                	onClick = false;
	                	MyPay.getInstance().buyGold(MyPay.Pay_2yuan);
	                }
	                
	                return true;
	        };
		};

		four = new MyButton(baseB_x, baseB_y+gapB*2, "buttonBg2","buttonHit2" , "four",  mContext,111,45, childScene) {
	        public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
	                        final float pTouchAreaLocalX,
	                        final float pTouchAreaLocalY) {
	                super.onAreaTouched(pSceneTouchEvent,
	                                pTouchAreaLocalX, pTouchAreaLocalY);
	                if(onClick){
	                	onClick = false;
	                	MyPay.getInstance().buyGold(MyPay.Pay_4yuan);
	                }
	                
	                return true;
	        };
		};
		five = new MyButton(baseB_x, baseB_y+gapB*3, "buttonBg2","buttonHit2" , "five",  mContext,111,45, childScene) {
	        public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
	                        final float pTouchAreaLocalX,
	                        final float pTouchAreaLocalY) {
	                super.onAreaTouched(pSceneTouchEvent,
	                                pTouchAreaLocalX, pTouchAreaLocalY);
	                if(onClick){
	                	onClick = false;
	                	MyPay.getInstance().buyGold(MyPay.Pay_5yuan);
	                }
	                
	                return true;
	        };
		};
		six = new MyButton(baseB_x, baseB_y+gapB*4, "buttonBg2","buttonHit2" , "six",  mContext,111,45, childScene) {
	        public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
	                        final float pTouchAreaLocalX,
	                        final float pTouchAreaLocalY) {
	                super.onAreaTouched(pSceneTouchEvent,
	                                pTouchAreaLocalX, pTouchAreaLocalY);
	                if(onClick){
	                	onClick = false;
	                	MyPay.getInstance().buyGold(MyPay.Pay_6yuan);
	                }
	                
	                return true;
	        };
		};
		eight = new MyButton(baseB_x, baseB_y+gapB*5, "buttonBg2", "buttonHit2", "eight",  mContext,111,45, childScene) {
	        public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
	                        final float pTouchAreaLocalX,
	                        final float pTouchAreaLocalY) {
	                super.onAreaTouched(pSceneTouchEvent,
	                                pTouchAreaLocalX, pTouchAreaLocalY);
	                if(onClick){
	                	onClick = false;
	                	MyPay.getInstance().buyGold(MyPay.Pay_8yuan);
	                }
	                
	                return true;
	        };
		};
		ten = new MyButton(baseB_x, baseB_y+gapB*6, "buttonBg2", "buttonHit2", "ten",  mContext,111,45, childScene) {
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
					super.onAreaTouched(pSceneTouchEvent,
									pTouchAreaLocalX, pTouchAreaLocalY);
					if(onClick){
					onClick = false;
					MyPay.getInstance().buyGold(MyPay.Pay_10yuan);
					}
					
					return true;
			};
		};
		yuan001btn = new MyButton(baseB_x, baseB_y+gapB*7, "buttonBg2", "buttonHit2", "buy_font_001yuan",  mContext,111,45, childScene) {
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
					super.onAreaTouched(pSceneTouchEvent,
									pTouchAreaLocalX, pTouchAreaLocalY);
					if(onClick){
						onClick = false;
						// The date and the stored daily value are only logged; the decision below
						// rests on Share.getDay alone.
						int data = BjTimeUtils.getBjTimeUtils().getBjTime();
						Log.d("TAG", "data: " + data);
						Log.d("TAG", "SHARE data: " + Share.getEveryDay(mContext));
						// When Share.getDay reports true, the daily offer is refused with a toast
						// saying it can only be bought once; otherwise the daily tier is paid.
						if(!Share.getDay(mContext)){
							MyPay.getInstance().buyGold(MyPay.Pay_001yuan);
						}else{
							myToast(mContext, "只能购买一次哦！！");
						}
						
					}
					
					return true;
			};
		};
		yuan01btn = new MyButton(baseB_x, baseB_y+gapB*8, "buttonBg2", "buttonHit2", "buy_font_01yuan",  mContext,111,45, childScene) {
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
					super.onAreaTouched(pSceneTouchEvent,
									pTouchAreaLocalX, pTouchAreaLocalY);
					if(onClick){
						onClick = false;
						// As with the daily button, month and stored value are only logged, and
						// Share.getMonth alone decides.
						int month = BjTimeUtils.getMonth();
						Log.d("TAG", "month: " + month);
						Log.d("TAG", "SHARE month: " + Share.getEveryMonth(mContext));
						// A true result refuses the monthly offer with the same once-only toast;
						// false pays the monthly tier.
						if(!Share.getMonth(mContext)){
							MyPay.getInstance().buyGold(MyPay.Pay_01yuan);
						}else{
							myToast(mContext, "只能购买一次哦！！");
						}
					}
					
					return true;
			};
		};
		// Page two's panel is placed at the second row's height. Its two tiers reuse rows 1 and 2
		// of the page-one grid, so both pages line up when swapped.
		Buy2_Layout.attachChild(new PackerSprite(50, base_y+gap*1, "buyGoldYDMM2"));
		PackerSprite gold_yuan20 = new PackerSprite(base_x, base_y+gap*1, "gold_twenty");
		PackerSprite gold_yuan30 = new PackerSprite(base_x, base_y+gap*2, "gold_thirty");
		 yuan20 = new MyButton(baseB_x, baseB_y+gapB*1, "buttonBg2", "buttonHit2", "twenty",  mContext,111,45, childScene) {
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
					super.onAreaTouched(pSceneTouchEvent,
									pTouchAreaLocalX, pTouchAreaLocalY);
					if(onClick){
						onClick = false;
						MyPay.getInstance().buyGold(MyPay.Pay_20yuan);
					}
					
					return true;
			};
		};
		yuan30 = new MyButton(baseB_x, baseB_y+gapB*2, "buttonBg2", "buttonHit2", "thirty",  mContext,111,45, childScene) {
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
					super.onAreaTouched(pSceneTouchEvent,
									pTouchAreaLocalX, pTouchAreaLocalY);
					if(onClick){
						onClick = false;
						MyPay.getInstance().buyGold(MyPay.Pay_30yuan);
					}
					return true;
			};
		};
		// Page two starts 800 to the right, the distance the arrow modifiers move it, so the first
		// right tap slides it from 800 to 0.
		Buy2_Layout.setPosition(800, 0);
		
		//返回主界面按钮
		backPrepaid = new MyButton(0, 0, "buttonBg2", "buttonHit2", "back",  mContext,111,45, childScene) {
			public boolean onAreaTouched (final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
					super.onAreaTouched(pSceneTouchEvent,
									pTouchAreaLocalX, pTouchAreaLocalY);
					if(onClick){
						onClick = false;
						// Closes the recharge scene.
						childScene.finish();
					}
					return true;
			};
		};
		backPrepaid.setCentrePositionX((playBoard.getWidth()/2)+20);
		// With the 660-high board, the bottom edge lands at 760. The button is attached to the
		// scene, so this is in scene coordinates.
		backPrepaid.setBottomPositionY(playBoard.getHeight()+100);
		
	   
		Buy_Layout.attachChild(goldBoard);
		Buy_Layout.attachChild(gold_one);
		Buy_Layout.attachChild(gold_two);
		Buy_Layout.attachChild(gold_four);
		Buy_Layout.attachChild(gold_five);
		Buy_Layout.attachChild(gold_six);
		Buy_Layout.attachChild(gold_eight);
		Buy_Layout.attachChild(gold_ten);
		Buy_Layout.attachChild(gold_001yuan);
		Buy_Layout.attachChild(gold_01yuan);
		Buy_Layout.attachChild(everyday);
		Buy_Layout.attachChild(everymonth);
		Buy_Layout.attachChild(one);
		Buy_Layout.attachChild(two);
		Buy_Layout.attachChild(four);
		Buy_Layout.attachChild(five);
		Buy_Layout.attachChild(six);
		Buy_Layout.attachChild(eight);
		Buy_Layout.attachChild(ten);
		Buy_Layout.attachChild(yuan001btn);
		Buy_Layout.attachChild(yuan01btn);
		
		Buy2_Layout.attachChild(gold_yuan20);
		Buy2_Layout.attachChild(gold_yuan30);
		Buy2_Layout.attachChild(yuan20);
		Buy2_Layout.attachChild(yuan30);
		
		// Attach order sets draw order: later children draw on top, so both pages are drawn over
		// the board, the hint and the back button.
		childScene.attachChild(prepaid);
		childScene.attachChild(playBoard);
		childScene.attachChild(backPrepaid);
		childScene.attachChild(Buy_Layout);
		childScene.attachChild(Buy2_Layout);

		// Start on page one: page-one buttons and the right arrow are touchable, and the left
		// arrow is hidden and unregistered.
		reLayoutTouch();
		childScene.registerTouchArea(backPrepaid);
}
	//注册所有事件的触摸响应
	private void reLayoutTouch() {
		// Page-one state: hide the left arrow, show the right one, and register it along with all
		// nine page-one buttons. Called at start and on every left-arrow release.
		leftbutton.setVisible(false);
		rightbutton.setVisible(true);
		childScene.unregisterTouchArea(leftbutton);
		childScene.registerTouchArea(rightbutton);
		childScene.registerTouchArea(one);
		childScene.registerTouchArea(two);
		childScene.registerTouchArea(four);
		childScene.registerTouchArea(five);
		childScene.registerTouchArea(six);
		childScene.registerTouchArea(eight);
		childScene.registerTouchArea(ten);
		childScene.registerTouchArea(yuan001btn);
		childScene.registerTouchArea(yuan01btn);
	}
	
	private void unLayoutTouch() {
		// Counterpart of reLayoutTouch for the nine page-one buttons only; arrow visibility is
		// left to reLayout2Touch.
		childScene.unregisterTouchArea(one);
		childScene.unregisterTouchArea(two);
		childScene.unregisterTouchArea(four);
		childScene.unregisterTouchArea(five);
		childScene.unregisterTouchArea(six);
		childScene.unregisterTouchArea(eight);
		childScene.unregisterTouchArea(ten);
		childScene.unregisterTouchArea(yuan001btn);
		childScene.unregisterTouchArea(yuan01btn);
	}
	
	//注册所有事件的触摸响应2
	private void reLayout2Touch() {
		// Page-two state: swaps which arrow is shown and touchable and registers the two page-two
		// buttons.
		rightbutton.setVisible(false);
		leftbutton.setVisible(true);
		childScene.unregisterTouchArea(rightbutton);
		childScene.registerTouchArea(leftbutton);
		childScene.registerTouchArea(yuan20);
		childScene.registerTouchArea(yuan30);
	}
	
	private void unLayout2Touch() {
		// Removes only the page-two buttons; the left-arrow handler pairs this with reLayoutTouch.
		childScene.unregisterTouchArea(yuan20);
		childScene.unregisterTouchArea(yuan30);
	}
	
	private void myToast(Context context, String message){
		// Short-duration toast on the given context, used for the once-only messages.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
 
}
