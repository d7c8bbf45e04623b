/*
 * Gives each distribution channel a fixed numeric id. The ids are unique but are not declared in
 * numeric order, so ordinal() does not follow the id. getValue and getStringValue return the id as
 * an int or as decimal text, and getChannelById maps an id back to a constant.
 */
package com.selvinix.happysg.pay.enums;

public enum ChannelEnum {
    SANWANG_MUBAO(1005),
    /**
     * LIAN_TONG, DIAN_XIN, MM and MI_GU carry the same ids, 1000 to 1003, as the ClusterEnum
     * constants with those names.
     */
    LIAN_TONG(1000), DIAN_XIN(1001), MI_GU(1003), MM(1002),
    PI_PA_WANG(1007), SHANG_HAI_2345(1008), YOU_KU(1009), QI_KE_CHUANG_XIANG(
            1010),
    KOUDAI_BUS(1011), BEIJING_QIANCHI(1012), BEIJING_ENDU(1013),
    TENCENT_YIYIONG_SHICHANG(1014), TENCENT_GAME_CENTER(1015), TENCENT_YINGYONG_BAO(
            1016), BAIDU_DUO_KU(1017),
    BAIDU_91(1018), BAIDU_TIEBA(1019), BAIDU_SHOUJI_ZHUSHOU(1020), KUGOU(1021), ALI(
            1022), NING_MENG(1023), YOU_YI(1024),
    YI_JIE(3000), LE_SHI(1025), JIN_LI(1026), LI_QU_MARKET(1027), YING_YONG_HUI(
            1028),
    AN_ZHI(1029), BAO_RUAN_KE_JI(1030), MU_ZHI_WAN(1031), Qi_HOO_360(1032),
    AI_QI_YI(1033),
    HUA_WEI(1034), MEI_ZU(1035), Vivo(1036), OPPO(1037),
    XIAO_MI(1038),
    LIAN_XIANG(1039),
    COOLPAD(1040),
    TEST_CHANNEL(1099),
    ZTE(1045),
    SAMSUNG(1046),
    FTNN_4399(1047),
    YOS(1048),

    SOUGOU_PC(1041),
    SOUGOU_SOUSUO(1042),
    SOUGOU_ZHUSHOU(1043),
    SOUGOU_SHOUYOU(1044),

    LianXiang_JiTuan(1049), LianXiang_Adver(1050),
    ZhuoYi_Market(1051),
    ZhongChuan(1052),
    Leshi_1(1053),
    Leshi_2(1054),
    TEST(2000),
    ;
    private final int val;

    /**
     * The chained ternaries test only LIAN_TONG through MU_ZHI_WAN (ids 1000 to 1031 plus YI_JIE
     * 3000); any other id falls back to MI_GU and never null, so 1017 gives BAIDU_DUO_KU but 1038
     * (XIAO_MI), 1005 (SANWANG_MUBAO) and 2000 (TEST) all give MI_GU.
     */
    public static ChannelEnum getChannelById(int c) {
        return c == LIAN_TONG.getValue() ? LIAN_TONG : c == DIAN_XIN.getValue() ? DIAN_XIN
                : c == MI_GU.getValue() ? MI_GU : c == MM.getValue() ? MM : c == PI_PA_WANG.getValue() ? PI_PA_WANG
                : c == SHANG_HAI_2345.getValue() ? SHANG_HAI_2345 : c == YOU_KU.getValue() ? YOU_KU
                : c == QI_KE_CHUANG_XIANG.getValue() ? QI_KE_CHUANG_XIANG : c == KOUDAI_BUS.getValue() ? KOUDAI_BUS
                : c == BEIJING_QIANCHI.getValue() ? BEIJING_QIANCHI : c == BEIJING_ENDU.getValue() ? BEIJING_ENDU
                : c == TENCENT_YIYIONG_SHICHANG.getValue() ? TENCENT_YIYIONG_SHICHANG : c == TENCENT_GAME_CENTER
                .getValue() ? TENCENT_GAME_CENTER : c == TENCENT_YINGYONG_BAO.getValue() ? TENCENT_YINGYONG_BAO
                : c == BAIDU_DUO_KU.getValue() ? BAIDU_DUO_KU : c == BAIDU_91.getValue() ? BAIDU_91 : c == BAIDU_TIEBA
                .getValue() ? BAIDU_TIEBA : c == BAIDU_SHOUJI_ZHUSHOU.getValue() ? BAIDU_SHOUJI_ZHUSHOU : c == KUGOU
                .getValue() ? KUGOU : c == ALI.getValue() ? ALI : c == NING_MENG.getValue() ? NING_MENG : c == YOU_YI
                .getValue() ? YOU_YI : c == YI_JIE.getValue() ? YI_JIE : c == LE_SHI.getValue() ? LE_SHI : c == JIN_LI
                .getValue() ? JIN_LI : c == LI_QU_MARKET.getValue() ? LI_QU_MARKET : c == YING_YONG_HUI.getValue() ? YING_YONG_HUI
                : c == AN_ZHI.getValue() ? AN_ZHI : c == BAO_RUAN_KE_JI.getValue() ? BAO_RUAN_KE_JI
                : c == MU_ZHI_WAN.getValue() ? MU_ZHI_WAN : MI_GU;
    }

    /**
     * Each constant stores its id once in the final field, so ids never change at runtime.
     */
    private ChannelEnum(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }

    /**
     * Decimal text of the id, so YI_JIE gives "3000".
     */
    public String getStringValue() {
        return String.valueOf(val);
    }
}
