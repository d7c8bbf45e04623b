/*
 * Runs once per process start: it records the distribution channel in the shared device-info
 * entity, then starts analytics only when running in the main process.
 */
package com.selvinix.happysg.activity;

import com.selvinix.happysg.manager.EntityManager;
import com.selvinix.happysg.pay.enums.ChannelEnum;
import com.selvinix.happysg.pay.utils.CommonUtils;
import com.unicom.shield.UnicomApplicationWrapper;

/**
 * 在AndroidManifest中的application中配置android:name属性
 */
public class CmgameApplication extends UnicomApplicationWrapper {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the analytics init, which reads this channel back from the same entity.
        EntityManager.GetInstance().getDeviceInfoEntity().setChannelId(ChannelEnum.BAIDU_SHOUJI_ZHUSHOU);
        
        // 只在主进程中初始化统计
        if (getApplicationInfo().packageName.equals(CommonUtils.getCurProcessName(this))) {
            TalkingDataManager.getInstance().init(TalkingDataManager.TALKINGDATA_APPID_HAPPYSG, this);
        }
    }
}
