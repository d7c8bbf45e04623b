/*
 * Loads the billing-point table record by record through XDReader.readRecords, building one
 * PayInfoConfig for each record in file order. It also keeps the recharge implementation that
 * init(IRechargeManager) installs.
 */
package com.selvinix.happysg.manager;

import com.selvinix.happysg.entity.PayInfoConfig;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.util.XDReader;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付管理者：持有渠道的充值实现和计费点表
 */
public class PayManager extends XDReader {
    private static final String fileName = "Data/Text/pay_info_data.xd";
    private static PayManager instance = null;
    private IRechargeManager rechargeManager = null;
    //计费点列表
    private final List<PayInfoConfig> payInfoList = new ArrayList<PayInfoConfig>();

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * 安装充值实现，并从主Activity的assets读取计费点表
     */
    public void init(IRechargeManager rechargeManager) {
        this.rechargeManager = rechargeManager;
        // The context is set before init() runs, so the main activity must already be registered
        // in AndroidUtils.
        setmContext(AndroidUtils.getMainActivity());
        init();
    }

    public IRechargeManager getRechargeManager() {
        return rechargeManager;
    }

    @Override
    public void init() {
        // The list is cleared first, so calling init again reloads the table instead of appending
        // duplicates.
        payInfoList.clear();
        readRecords(fileName, dis -> {
            PayInfoConfig config = new PayInfoConfig();
            config.load(dis);
            payInfoList.add(config);
        });
    }

    /**
     * 所有计费点的payID
     */
    public List<String> getPayIDList() {
        List<String> payIDList = new ArrayList<String>();
        for (PayInfoConfig config : payInfoList) {
            payIDList.add(config.getPayID());
        }
        return payIDList;
    }

    /**
     * payID对应的计费点，没有时为null
     */
    public PayInfoConfig getPayInfoData(String payID) {
        for (PayInfoConfig config : payInfoList) {
            // If two records share a payID, the first one in file order wins; a null payID
            // argument matches nothing and gives null.
            if (config.getPayID().equals(payID)) {
                return config;
            }
        }
        return null;
    }
}
