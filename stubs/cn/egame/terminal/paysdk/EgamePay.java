package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

/** Stand-in for the China Telecom game billing SDK (billing is not rebuilt here): exit asks the player. */
public class EgamePay {
    public static void init(Activity activity) {
        Log.i("EgamePay", "init");
    }

    public static void moreGame(Activity activity) {
        Log.i("EgamePay", "moreGame");
    }

    public static void exit(Activity activity, final EgameExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.exit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                }).show();
    }
}
