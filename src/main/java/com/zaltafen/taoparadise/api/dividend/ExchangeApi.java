/*
 * Declares the requests for exchanging a machine by id, checking a user's bonus condition, and two
 * machine pre-checks that take no arguments and both use CheckBasicMachineBean as their result
 * type. All results come back through ResultCallback.
 */
package com.zaltafen.taoparadise.api.dividend;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.bean.CheckBasicMachineBean;
import com.zaltafen.taoparadise.bean.CheckBonusConditionBean;
import com.zaltafen.taoparadise.bean.ExchangeBean;

public interface ExchangeApi extends ApiService{
    void exchange(String machineId, ResultCallback<ExchangeBean> callback);
    void checkBonusCondition(String userId, ResultCallback<CheckBonusConditionBean> callback);
    void checkBasicMachine(ResultCallback<CheckBasicMachineBean> callback);
    void checkBasicMachineAlt(ResultCallback<CheckBasicMachineBean> callback);
}
