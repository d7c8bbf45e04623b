/*
 * Declares the two calls that hand order work from Java to the game script: placing an order with
 * every payment parameter, and pushing a status change for an order id.
 */
package com.selvinix.happysg.jni;

/**
 * Java调用JS的通道：订单请求交给游戏脚本的OrderProtocol
 */
public interface IJavaCallJsBridge {
    void requestPlaceOrder(String gameId, String clusterId, String accountId, String machineId, String channelId, String payId,
            String amount, String mobileType, String md5Value, String feeName, String ip, String mac, String appVersion);

    void requestUpdateOrderStatus(String orderId, String orderStatus);
}
