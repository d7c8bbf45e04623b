/*
 * Starts a payment through FkgameAgent on the main thread and reports the result to the recharge
 * manager. CPayStart gets two listeners, a PayCallback and a UnipayPayResultListener. Both turn
 * codes 1, 2 and 3 into success, fail and cancel, and anything else into DEFAULT, before calling
 * onPayBack.
 */
package com.selvinix.happysg.pay.threenet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.feeker.FkgameAgent;
import com.feeker.fksdkI.IFkgameOnePennyListener;
import com.feeker.fksdkI.PayCallback;
import com.selvinix.happysg.manager.PayManager;
import com.selvinix.happysg.manager.SDKManager;
import com.selvinix.happysg.pay.enums.PayResult;
import com.unicom.dcLoader.Utils;

public class LianTongSDKManager extends SDKManager{
	
	public static String TAG = LianTongSDKManager.class.getSimpleName(); 
	private Activity mActivity;
	/**
	 * Static and bound to the main looper, so all instances share it and posted work runs on the
	 * UI thread whatever thread calls pay.
	 */
	private static Handler mHandler = new Handler(Looper.getMainLooper());
	public LianTongSDKManager(Activity activity) {
		super(activity);
		mActivity = activity;
	}

	@Override
	public void onPayBack(int result) {
		PayManager.getInstance().getRechargeManager().onPayEndCallback(result);
	}

	@Override
	public void pay(final String payid, final String orderid, final String price) {
		// Posting defers the start, so pay returns before CPayStart has run and before any result
		// can arrive.
		mHandler.post(new Runnable() {
			@Override
			public void run() {



				PayCallback mCallBack = new PayCallback() {

					@Override
					public void onResult(int status, String flag, Object obj) {
						switch (status) {
							case 1:
								onPayBack(PayResult.SUCCESS.getValue());
								break;
							case 2:
								onPayBack(PayResult.FAIL.getValue());
								break;
							case 3:
								onPayBack(PayResult.CALCEL.getValue());
								break;
							default:
								onPayBack(PayResult.DEFAULT.getValue());
								break;
						}
					}
				};
				// Here payid travels as its own argument next to the activity, and orderid is not
				// used.
				FkgameAgent.CPayStart(price, "UNICOM_PAY_CUPARAM_3", mCallBack,mActivity,payid,OnLineListener);

			}
		});

	}
	
	private IFkgameOnePennyListener listener = new IFkgameOnePennyListener() {
		@Override
		public void onResult(final String response) {
			
		}
	};

	private Utils.UnipayPayResultListener OnLineListener = new Utils.UnipayPayResultListener() {

		@Override
		public void PayResult(String tradeID, int resultCode, int tpCode,
							  String statusMsg) {
			// Logs trade id, result code, third-party code and status message before mapping
			// resultCode, so unmapped codes reported as DEFAULT can still be told apart.
			Log.e("FFF", "paycode="+tradeID+",flag="+resultCode+",flag2="+tpCode+",error="+statusMsg);
			switch(resultCode) {
				case 1:
					Log.e("FFF", "SUCCESS");
					onPayBack(PayResult.SUCCESS.getValue());
					break;
				case 2:	
					Log.e("FFF", "FAIL");
					onPayBack(PayResult.FAIL.getValue());
					break;
				case 3:
					Log.e("FFF", "支付取消");
					onPayBack(PayResult.CALCEL.getValue());
					break;
				default:
					Log.e("FFF", "DEFAULT");
					onPayBack(PayResult.DEFAULT.getValue());
					break;
			}
		}
	};
}
