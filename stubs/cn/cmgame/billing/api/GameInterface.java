package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/** Stand-in for the China Mobile game billing SDK (billing is not rebuilt here): exit asks the player. */
public class GameInterface {
    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public static void initializeApp(Activity activity) {
        Log.i("GameInterface", "initializeApp");
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context).setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                }).show();
    }
}
