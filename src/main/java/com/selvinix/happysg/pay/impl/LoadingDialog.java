/*
 * Shows a loading dialog whose message is picked from a type code given at construction, set in
 * onCreate after the layout is inflated, and it swallows the back key so the user cannot close it
 * that way.
 */
package com.selvinix.happysg.pay.impl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selvinix.happysg.baidu.R;

/**
 * ClassName:LoadingDialog
 * Function: 进度条
 *
 */
class LoadingDialog extends Dialog {
    private int type;
    public LoadingDialog(Context context,int type) {
        super(context, R.style.loadingDialogStyle);
        this.type = type;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        TextView text = findViewById(R.id.tv);
        // Type 1 shows the order-request text and type 2 the order-check text; any other value
        // keeps the layout's own text.
        if (type == 1) {
            text.setText(R.string.net_work_order_requesting);
        } else if (type == 2) {
            text.setText(R.string.net_work_order_check);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so only code can dismiss the dialog; every other key goes
        // to Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
