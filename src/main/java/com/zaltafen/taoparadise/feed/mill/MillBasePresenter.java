/*
 * Base presenter for machine feed items. It reads a MachineListItemBean from the feed bean, pushes
 * the icon and name to the view on attach, then hands the remaining fields to the values2View()
 * hook that subclasses implement.
 */
package com.zaltafen.taoparadise.feed.mill;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.zaltafen.taoparadise.bean.MachineListItemBean;

public abstract class MillBasePresenter extends BaseFeedPresenter implements MillBaseFeedContract.Presenter {
    protected MillBaseFeedContract.View mView;
    protected MachineListItemBean mBean;

    public MillBasePresenter(BaseFeedBean bean) {
        super(bean);
        // The feed bean given to the constructor must be a MachineListItemBean, or this cast
        // throws ClassCastException.
        mBean = (MachineListItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean isFirst) {
        super.onAttach(isFirst);
        // Read only after super.onAttach, which supplies the base view this cast relies on.
        mView = (MillBaseFeedContract.View) super.mView;
        if (mBean!=null){
            // Concatenating with "" turns the icon value into the String that setMachineIcon
            // takes.
            mView.setMachineIcon(mBean.getIcon()+"");
            mView.setMachineName(mBean.getName());

            // Subclasses see this hook only when a bean is present, and after the icon and name
            // are set.
            values2View();
        }
    }


    protected abstract void values2View();



}
