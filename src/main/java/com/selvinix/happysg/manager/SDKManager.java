/*
 * Base class for operator billing SDK managers. init stores the current billing point's product
 * id, pay id, price and MD5 value, and setCpOrderid adds the server order number. Subclasses
 * implement pay to start a payment and onPayBack to handle its result code.
 */
package com.selvinix.happysg.manager;

import android.app.Activity;

/**
 * 运营商计费SDK管理者基类：保存当前计费点信息，由子类发起支付并回调结果
 */
public abstract class SDKManager {
    private Activity activity;
    //计费代码编号
    protected String productId;
    //计费代码ID
    protected String payid;
    //出售价格
    protected String money;
    //时间和设备ID转换成的MD5值
    protected String md5String;
    //服务器录单单号
    protected String cpOrderid;

    public SDKManager(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void init(String productId, String payid, String money, String md5String) {
        this.productId = productId;
        this.payid = payid;
        this.money = money;
        this.md5String = md5String;
    }

    public void setCpOrderid(String orderId) {
        this.cpOrderid = orderId;
    }

    public abstract void onPayBack(int result);

    public abstract void pay(String payid, String orderid, String price);
}
