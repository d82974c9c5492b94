/*
 * Carries an integer code and an optional text message as one event object, with named int
 * constants giving the codes. Three constructors set none, one or both fields, and getters read
 * them back.
 */
package com.dorrabex.newtrunk.bean;

public class MsgEvent {

    /**
     * Compile-time constants are copied into the code that uses them, so changing one means
     * recompiling those users. PAGE_REFRESH sits at 1001, apart from the 4009 to 4023 run.
     */
    public static final int PAGE_REFRESH = 1001;
    //退出登录
    public static final int PAGE_EXIT = 4009;
    //我的
    public static final int PAGE_MINE = 4010;
    //车辆
    public static final int PAGE_VEHICLE = 4011;
    //进入主页面
    public static final int PAGE_HOME = 4012;
    //绑定银行卡
    public static final int PAGE_BANK_INFO = 4013;
    public static final int PAGE_WALLET = 4014;
    //进入配载
    public static final int PAGE_TRANSPORT = 4015;
    //切换页面，清除大厅页面的选中
    public static final int PAGE_CLEAR_SELECTED = 4016;
    //刷新待评价运单
    public static final int PAGE_REFRESH_EVA_ORDER = 4017;
    //刷新钱包页面
    public static final int PAGE_WALLET_PAGE = 4018;
    //推送上报位置
    public static final int CODE_START_LOCATION = 4019;
    public static final int CODE_SEND_LOCATION = 4020;
    public static final int CODE_STOP_LOCATION = 4021;
    //打开大厅筛选
    public static final int CODE_OPEN_HALL_FILTER = 4022;
    //打开热门线路筛选
    public static final int CODE_OPEN_HOT_FILTER = 4023;
    private String msg;
    private int code;

    /**
     * Leaves code at 0, which matches none of the constants.
     */
    public MsgEvent() {
    }

    public MsgEvent(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    /**
     * Leaves msg null, which toString prints as msg='null'.
     */
    public MsgEvent(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    @Override
    public String toString() {
        // Quotes code like a string, so new MsgEvent("x", 4012) prints MsgEvent{msg='x',
        // code='4012'}.
        return "MsgEvent{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
