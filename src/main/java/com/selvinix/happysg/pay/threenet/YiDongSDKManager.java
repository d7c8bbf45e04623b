/*
 * Handles payment and exit prompts through FkgameAgent and GameInterface. pay packs the activity,
 * two true flags, the pay id and the order id into a six-slot array for CPayStart. Its callback
 * maps status 1, 2 and 3 to success, fail and cancel, and any other status to DEFAULT, passing the
 * result through onPayBack to the recharge manager. exitGame and showExitDialog both show the
 * GameInterface exit prompt; on confirm they end the app, and on cancel they show a toast.
 */
package com.selvinix.happysg.pay.threenet;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.feeker.FkgameAgent;
import com.feeker.fksdkI.PayCallback;
import com.selvinix.happysg.manager.ActivityManager;
import com.selvinix.happysg.manager.PayManager;
import com.selvinix.happysg.manager.SDKManager;
import com.selvinix.happysg.pay.enums.PayResult;
import com.selvinix.happysg.pay.utils.LogUtil;

public class YiDongSDKManager extends SDKManager{
	
	public static String TAG = YiDongSDKManager.class.getSimpleName();
	
	private Activity mActivity;
	public YiDongSDKManager(Activity activity) {
		super(activity);
		mActivity = activity;
	}

	@Override
	public void onPayBack(int result) {
		PayManager.getInstance().getRechargeManager().onPayEndCallback(result);
	}

	@Override
	public void pay(String payid, String orderid, String price) {

		PayCallback cb = new PayCallback() {
			@Override
			public void onResult(int status, String flag,
								 Object obj) {

				// A status of 0 or anything above 3 is not treated as failure but reported as
				// DEFAULT, leaving its meaning to onPayEndCallback.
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

		// 最后一个参数留空
		Object[] params = new Object[6];
		// Slots 0 to 4 are filled in this fixed order; CPayStart reads them by position, so
		// reordering changes what the SDK receives.
		params[0] = mActivity;
		params[1] = true;
		params[2] = true;
		params[3] = payid;
		params[4] = orderid;
		FkgameAgent.CPayStart(price,"MG_PAY_PARAM_BOOLEAN",cb,params);

	}

	/**
	 * 
	 * @description 退出游戏
	 */
	public void exitGame() {
		// Kept in a final local so the anonymous callback can finish this activity and show its
		// toast.
		final Activity context = getActivity();
		GameInterface.exit(getActivity(), new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				// All tracked activities are finished first, then this one, then the JVM exits
				// with status 0.
				ActivityManager.getInstance().finishAllActivity();
				context.finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(context, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * 
	 * @description 计费回调接口
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// Logs the raw code so a value folded into DEFAULT can still be seen in the log.
			LogUtil.i(TAG, "pay..."+"resultCode = "+resultCode);
			switch (resultCode) {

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

	/**
	 * Static variant that needs only a Context. On confirm it kills the process by its own pid
	 * instead of finishing one activity, and on cancel it shows the same toast.
	 */
	public static void showExitDialog(final Context ctx) {
        GameInterface.exit(ctx, new GameInterface.GameExitCallback() {
            public void onConfirmExit() {
                // 杀死该应用进程
            	ActivityManager.getInstance().finishAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            public void onCancelExit() {
                Toast.makeText(ctx, "取消退出", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
