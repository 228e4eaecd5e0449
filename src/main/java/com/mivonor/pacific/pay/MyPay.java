/*
 * Wraps an in-app purchase SDK as a lazily created singleton and turns completed purchases into
 * gold, props or an unlocked game, stored through Share. Callers first call init with the
 * activity, then buyGold, buyMap or buyProps, each of which records the chosen product array in
 * currentToBuy. Money purchases go to the SDK's order call, and its listener reports the result.
 * Props bought through buyProps are paid with 600 gold instead, without the SDK. succeedBuy and
 * failBuy pick their action by comparing currentToBuy with the product constants and then reset
 * it, so a later callback matches nothing.
 */
package com.mivonor.pacific.pay;

import android.util.Log;
import android.widget.Toast;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MyPay {
	private static MyPay instance;
	/**
	 * Creates the instance on the first call; init must still run before any purchase, since
	 * purchase and mContext start null.
	 */
	public static MyPay getInstance() {
		if (instance == null) {
			Log.d("tag", "新建Mypay");
			instance = new MyPay();
		}
		return instance;
	}
	/**
	 * When true, buy grants the item at once instead of calling the SDK; here it is false.
	 */
	private static boolean isTest=false;
	private MyGame mContext;
	private static final String APPID="YOUR_APP_ID";//应用的APPID
	private static final String APPKEY="YOUR_APP_KEY";//应用的APPID对应的签名key
	/**
	 * Each product array holds the code sent to the SDK at index 0 and the display name used in
	 * toasts at index 1; the amounts granted are fixed in succeedBuy, not read from the name.
	 */
	public static final String[] Pay_1yuan={"30000846690201", "600金币"};
	public static final String[] Pay_2yuan={"30000846690202", "1500金币"};
	public static final String[] Pay_4yuan={"30000846690203", "4000金币"};
	public static final String[] Pay_5yuan={"30000846690204", "5000金币"};
	public static final String[] Pay_6yuan={"30000846690205", "9000金币"};
	public static final String[] Pay_8yuan={"30000846690206", "14000金币"};
	public static final String[] Pay_10yuan={"30000846690207", "20000金币"};
	public static final String[] Pay_001yuan={"30000846690208","每日礼包"};
	public static final String[] Pay_01yuan={"30000846690209","每月礼包"};
    public static final String[] Pay_bomb3={"005", "3枚炸弹"};
    public static final String[] Pay_life3={"006", "1条生命"};
    public static final String[] Pay_blood3={"007", "3枚血包"};
    public static final String[] Pay_game={"008", "完成版游戏"};
    public static final String[] Pay_oilTwo={"002", "购买2000L汽油"};
    public static final String[] Pay_oilSix={"004", "购买10000L汽油"};
	private Purchase purchase;
	/**
	 * Compared with the constants through String[].equals, which is identity, so it must hold one
	 * of the constant arrays themselves rather than a copy.
	 */
	private String[] currentToBuy;
	
	private OnPurchaseListener buyCallback = new OnPurchaseListener() {
		@Override
		public void onInitFinish(int code) {
			Log.d("TAG", "Init finish, status code = " + code+"初始化结果："+Purchase.getReason(code));
			Toast.makeText(mContext, "初始化成功", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			// A result code of 102 or 104 counts as success; any other code counts as failure.
			if(code==102||code==104){
				succeedBuy();
			}else{
				failBuy();
			}
		}
		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {
		}

		@Override
		public void onUnsubscribeFinish(int arg0) {
		}
		@Override
		public void onBeforeApply() {
		}
		@Override
		public void onAfterApply() {
		}
		@Override
		public void onBeforeDownload() {
		}
		@Override
		public void onAfterDownload() {
		}
	};
	public void init(MyGame context){
		mContext=context;
		purchase=Purchase.getInstance();
		// Kept in separate try blocks, so an exception while setting app info or timeouts is
		// printed and init is still attempted.
		try{
			purchase.setAppInfo(APPID, APPKEY);
			purchase.setTimeout(7000, 7000);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			purchase.init(context, buyCallback);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * buyCode needs at least two entries; only index 0 reaches the SDK, because buy does not use
	 * the name.
	 */
	public void buyGold(String[] buyCode){
		currentToBuy=buyCode;
		buy(buyCode[0], buyCode[1], buyCallback);
	}
	
	public void buyMap(){
		currentToBuy=Pay_game;
		buy(currentToBuy[0], currentToBuy[1], buyCallback);
	}
	
	/**
	 * Maps propsId 11 to blood packs, 12 to bombs, 13 to a life and 15 to the full game; any other
	 * id returns without buying and leaves currentToBuy unchanged. num is not used.
	 */
	public void buyProps(int propsId,int num){
		if(propsId==11){
			currentToBuy=Pay_blood3;
		}else if(propsId==12){
			currentToBuy=Pay_bomb3;
		}else if(propsId==13){
			currentToBuy=Pay_life3;
		}else if(propsId==15){
			currentToBuy=Pay_game;
		}else{
			return;
		}
	    buyPropsWithGold();
	}
	// 道具用金币购买，每次扣除600金币
	private void buyPropsWithGold(){
		// With 1000 gold, 400 is stored and the item is granted; with 500 gold the result is -100,
		// so only a toast is shown, gold stays as it was and currentToBuy is not reset.
		int lateGold = Share.getGold(mContext) - 600;
		if (lateGold >= 0) {
			Share.setGold(mContext, lateGold);
			succeedBuy();
		} else {
			Toast.makeText(mContext, "您的金币不足，请及时充值",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void addGold(int gold){
		// Reads and writes through MyGame.getInstance(), then refreshes the shop only if it has
		// been built.
		int oldGold=Share.getGold(MyGame.getInstance());
		oldGold+=gold;
		Share.setGold(MyGame.getInstance(), oldGold);
		if(null!=MyGame.getInstance().getShopScene()){
			MyGame.getInstance().getShopScene().freshProp();
		}
	}
	
	private void addProps(int propsId,int num){
		// Prop counts are stored as floats, and the whole number bought is added to them.
		float oldNum=Share.getProps(MyGame.getInstance(), propsId);
		oldNum+=num;
		Share.setProps(MyGame.getInstance(),propsId,oldNum);
		if(null!=MyGame.getInstance().getShopScene()){
			MyGame.getInstance().getShopScene().freshProp();
		}
	}
	
	private void buy(String itemId,String itemName,OnPurchaseListener orangePaymentCallback) {
		if(isTest){
			succeedBuy();
		}else{
			purchase.order(mContext, itemId, orangePaymentCallback);
		}
		
	}
	private void succeedBuy(){
		// Each branch grants a fixed amount for its product; an array with no branch here, such as
		// the reset placeholder, only gets reset.
		if(currentToBuy.equals(Pay_1yuan)){
			addGold(600);
			Toast.makeText(mContext, "成功购买"+Pay_1yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_2yuan)){
			addGold(1500);
			Toast.makeText(mContext, "成功购买"+Pay_2yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan)){
			addGold(600);
			// The daily gift also stores the time from BjTimeUtils as its everyday marker.
			Share.setEveryDay(mContext, BjTimeUtils.getBjTimeUtils().getBjTime());
			Toast.makeText(mContext, "成功购买"+Pay_001yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_01yuan)){
			addGold(20000);
			Toast.makeText(mContext, "成功购买"+Pay_01yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_4yuan)){
			addGold(4000);
			Toast.makeText(mContext, "成功购买"+Pay_4yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_5yuan)){
			addGold(5000);
			Toast.makeText(mContext, "成功购买"+Pay_5yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_6yuan)){
			addGold(9000);
			Toast.makeText(mContext, "成功购买"+Pay_6yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_8yuan)){
			addGold(14000);
			Toast.makeText(mContext, "成功购买"+Pay_8yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_10yuan)){
			addGold(20000);
			Toast.makeText(mContext, "成功购买"+Pay_10yuan[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_bomb3)){
			addProps(12,3);
			Toast.makeText(mContext, "成功购买"+Pay_bomb3[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_life3)){
			addProps(13,1);
			Toast.makeText(mContext, "成功购买"+Pay_life3[1], Toast.LENGTH_SHORT).show();
			// If the role was waiting to buy a life during play, the revive prompt is hidden, the
			// role is called back, and the flag is cleared so that a later life purchase does not
			// revive again.
			if(mContext.getGameScene()!=null){
				if(mContext.getGameScene().getRole().buyInGame){
					mContext.getGameScene().getMyHUD().unDisplayRevive();
					mContext.getGameScene().getRole().callRole();
					mContext.getGameScene().getRole().buyInGame=false;
				}
			}
		}else if(currentToBuy.equals(Pay_blood3)){
			addProps(11,3);
			Toast.makeText(mContext, "成功购买"+Pay_blood3[1], Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_game)){
			// Needs an existing game scene with a HUD; it marks the game as bought both in storage
			// and in the scene, then resumes play.
			Share.setActivity(mContext, true);
			mContext.getGameScene().setActivity(true);
			mContext.getGameScene().getMyHUD().unDisplayActivity();
			mContext.getGameScene().goonGame();
			Toast.makeText(mContext, "成功购买"+Pay_game[1], Toast.LENGTH_SHORT).show();
		}
		reset();
	}
	private void failBuy(){
		if(currentToBuy.equals(Pay_1yuan)){
			Toast.makeText(mContext, "购买"+Pay_1yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_2yuan)){
			Toast.makeText(mContext, "购买"+Pay_2yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_4yuan)){
			Toast.makeText(mContext, "购买"+Pay_4yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan)){
			Toast.makeText(mContext, "购买"+Pay_001yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_01yuan)){
			Toast.makeText(mContext, "购买"+Pay_01yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_5yuan)){
			Toast.makeText(mContext, "购买"+Pay_5yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_6yuan)){
			Toast.makeText(mContext, "购买"+Pay_6yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_8yuan)){
			Toast.makeText(mContext, "购买"+Pay_8yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_10yuan)){
			Toast.makeText(mContext, "购买"+Pay_10yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_bomb3)){
			Toast.makeText(mContext, "购买"+Pay_bomb3[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_life3)){
			Toast.makeText(mContext, "购买"+Pay_life3[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_blood3)){
			Toast.makeText(mContext, "购买"+Pay_blood3[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_game)){
			Toast.makeText(mContext, "购买"+Pay_game[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_oilTwo)){
			Toast.makeText(mContext, "购买"+Pay_oilTwo[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_oilSix)){
			Toast.makeText(mContext, "购买"+Pay_oilSix[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		reset();
	}
	
	private void reset(){
		// A new array each time, so it never equals any product constant.
		currentToBuy=new String[]{"0","购买失败"};
	}
}
