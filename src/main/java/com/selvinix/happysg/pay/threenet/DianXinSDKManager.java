/*
 * Starts a payment through FkgameAgent with an SMS-priority parameter map. It turns the SDK's
 * numeric status into a PayResult value, which onPayBack hands to the recharge manager's
 * onPayEndCallback. The order id given to pay is not passed on.
 */
package com.selvinix.happysg.pay.threenet;

import android.app.Activity;

import com.feeker.FkgameAgent;
import com.feeker.fksdkI.PayCallback;
import com.selvinix.happysg.manager.PayManager;
import com.selvinix.happysg.manager.SDKManager;
import com.selvinix.happysg.pay.enums.PayResult;

import java.util.HashMap;

public class DianXinSDKManager extends SDKManager{
	private static final String TAG = DianXinSDKManager.class.getSimpleName();

	private Activity mActivity;
	
	public DianXinSDKManager(Activity activity) {
		super(activity);
		mActivity = activity;
	}

	@Override
	public void onPayBack(int result) {
		PayManager.getInstance().getRechargeManager().onPayEndCallback(result);
	}

	private void _pay(String payid, String price) {

		// The map carries the pay id under toolsAlias, so the SDK receives the item id rather than
		// the order id.
		HashMap<String,String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias",payid);
		payParams.put("priority","sms");   //配置支付方式：sms 短信优先支付


		PayCallback cb = new PayCallback() {

			public void onResult(int status, String flag,
								 Object obj) {
				// Status 1 maps to success, 2 to fail and 3 to cancel; any other code, including 0
				// or a negative, is reported as DEFAULT.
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

		// 第三个参数留空
		Object[] params = new Object[3];
		// The activity and parameter map fill the first two slots of the array given to CPayStart.
		params[0] = mActivity;
		params[1] = payParams;
		FkgameAgent.CPayStart(price,"EGAME_PAY_PARAM_3",cb,params);
	}

	@Override
	public void pay(final String payid, final String orderid, final String price) {
		_pay(payid, price);
	}	
	
}
