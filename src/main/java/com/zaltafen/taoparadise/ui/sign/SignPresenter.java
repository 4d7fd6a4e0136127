/*
 * Bridges SignActivity and SignApiImpl. It loads the check-in config, sends a check-in, and saves
 * the reminder setting, reporting each result back to the SignView. A failed config load closes
 * the view, while failed check-ins and failed reminder changes are not reported. destroy releases
 * the repository.
 */
package com.zaltafen.taoparadise.ui.sign;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.zaltafen.taoparadise.sign.SignApiImpl;

public class SignPresenter extends BasePresenter<SignView> {
    private SignApiImpl signRepository;

    public SignPresenter() {
        signRepository = new SignApiImpl();
    }

    @Override
    public void destroy() {
        signRepository.release();
    }

    public void loadSignList() {
        signRepository.getSignConfig((success, data, response, throwable) -> {
           if (success && data != null) {
               getView().handleSignList(data.getSignList(),data.isNeedNotify());
           } else {
               getView().finish();
           }
        });
    }

    public void signIn() {
        signRepository.getSignInfo((success, data, response, throwable) -> {
            if (success && data != null) {
                // Missing keys count as 0; the values are cast to int, so the map must hold
                // Integers under these keys.
                int checkedDays = data.containsKey("serialSignDays") ? (int) data.get("serialSignDays") : 0;
                int power = data.containsKey("power") ? (int) data.get("power") : 0;
                getView().handleSignResult(success, power, checkedDays,response.getErrMsg(),throwable);
            }
        });
    }

    /**
     * The flag is forwarded as given; the flag the server returns, not this argument, sets the
     * icon.
     */
    public void setPushRemind(boolean notRemind) {
        signRepository.setSignNotify(notRemind,(success, data, response, throwable) -> {
            if (success && data != null) {
                getView().switchSignPushIcon(true,data);
            }
        });
    }

}
