/*
 * Holds the single DeviceInfoEntity for the app, created together with the class, so every caller
 * of GetInstance fills and reads the same object.
 */
package com.selvinix.happysg.manager;

import com.selvinix.happysg.entity.DeviceInfoEntity;

/**
 * 实体管理者：持有全局共用的设备信息
 */
public class EntityManager {
    private static final EntityManager instance = new EntityManager();
    private final DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();

    public static EntityManager GetInstance() {
        return instance;
    }

    public DeviceInfoEntity getDeviceInfoEntity() {
        return deviceInfoEntity;
    }
}
