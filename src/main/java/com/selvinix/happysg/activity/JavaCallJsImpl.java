/*
 * Turns Java-side order events into JavaScript calls on the game's OrderProtocol object. Each
 * method joins its escaped arguments into double-quoted string literals, builds the call text and
 * posts it to the GL thread of the live AppActivity, where Cocos2dxJavascriptJavaBridge evaluates
 * it.
 */
package com.selvinix.happysg.activity;

import com.selvinix.happysg.jni.IJavaCallJsBridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaCallJsImpl implements IJavaCallJsBridge {
    
    @Override
    public void requestPlaceOrder(String gameId, String clusterId, String accountId, String machineId, String channelId, String payId,
            String amount, String mobileType, String md5Value, String feeName, String ip, String mac, String appVersion) {
        
        // Arguments are passed positionally in this fixed order, so the JS function must declare
        // the same order; a clusterId of a"b arrives in the call as "a\"b".
        final String param = "\"" + escape(gameId) + "\",\"" + escape(clusterId) + "\",\"" + escape(accountId) + "\",\"" + escape(machineId) + "\",\"" + escape(channelId) + "\",\""
                + escape(payId) + "\",\"" + escape(amount) + "\",\"" + escape(mobileType) + "\",\"" + escape(md5Value) + "\",\"" + escape(feeName) + "\",\"" + escape(ip) + "\",\""
                + escape(mac) + "\",\"" + escape(appVersion) + "\"";
        final String callFunc = "OrderProtocol.requestPlaceOrder(" + param + ")";
        
        System.out.println("callPlaceOrder:" + callFunc);
        // Script evaluation is posted to the GL thread, where the engine runs. getAppActivity
        // returns null before AppActivity.onCreate, so calls must come after that.
        AppActivity.getAppActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(callFunc);
            }
        });
    }
    
    @Override
    public void requestUpdateOrderStatus(String orderId, String orderStatus) {
        final String param = "\"" + escape(orderId) + "\",\"" + escape(orderStatus) + "\"";
        final String callFunc = "OrderProtocol.requestUpdateOrderStatus(" + param + ")";
        
        System.out.println("requestUpdateOrderStatus:" + callFunc);
        AppActivity.getAppActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(callFunc);
            }
        });
    }

    // 转义后放入JS字符串字面量
    private static String escape(String value) {
        // String.valueOf turns a null into the text null instead of throwing. Backslashes are
        // doubled before quotes are escaped, or the backslash added for each quote would be
        // doubled too; ab"c\ becomes ab\"c\\.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
