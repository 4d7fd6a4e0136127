package com.zaltafen.taoparadise.ui.mine;

import android.content.Context;

import com.qualerix.baselibrary.mvp.tab.TabView;
import com.zaltafen.taoparadise.bean.config.ConfigBean500101;

import java.util.List;

/**
 * These are the calls MineFragment accepts to update its screen. Counts are ints shown as badges,
 * while amounts are strings shown as given. getContext is declared here so holders of this
 * interface can get a Context; MineFragment supplies it through the getContext it inherits.
 */
public interface MineView extends TabView {

    /**
     *
     * 停止刷新
     */
    void endRefresh();

    /**
     *
     * 获取上下文
     *
     * @return
     */
    Context getContext();

    /**
     *
     * 设置豆豆总数
     *
     * @param num
     */
    void setBeansTotalNum(String num);

    /**
     *
     * 设置糖果总数
     *
     * @param num
     */
    void setCandyTotalNum(String num);

    /**
     *
     * 设置分组数量
     *
     * @param num
     */
    void setGroupNum(int num);

    /**
     *
     * 设置头像
     *
     * @param path
     */
    void setHead(String path);

    /**
     *
     * 设置邀请新手码
     *
     * @param inviteCode
     */
    void setInvitationCode(String inviteCode);

    /**
     * 设置等级
     *
     * @param level
     */
    void setMineLevel(String level);

    /**
     * 设置是否显示等级
     *
     * @param visible
     */
    void setMineLevelVisible(boolean visible);

    /**
     *
     * 我的粮忠数量
     *
     * @param num
     */
    void setMineMachineNum(int num);

    /**
     *
     * 设置提现总数
     *
     * @param num
     */
     void setMoneyTotalNum(String num);

    /**
     *
     * 设置昵称
     *
     * @param nickName
     */
    void setNickName(String nickName);

    /**
     *
     * 订单数量
     *
     * @param num
     */
    void setOrderNum(int num);

    /**
     *
     * 设置QQ群号
     *
     * @param num
     */
    void setQQGroupNum(String num);

    /**
     * 加载任务墙数据
     */
    void setTaskWallList(List<ConfigBean500101> list);

    /**
     *
     * 设置提现颜色
     *
     * @param color
     */
    void setWalletColor(int color);
}
