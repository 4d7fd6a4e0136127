/*
 * Page-numbered ranking feed for one rank type that writes that type onto each returned rank
 * before filtering. It extends the raw loader, so its data type is Object. Because load returns a
 * list, the base code's List branch handles the response.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.BonusRankBean;

import io.reactivex.Single;

import java.util.List;

public class BonusRankFeed extends BaseFeedLoader {
    private String rankType;

    public BonusRankFeed(String rankType) {
        this.rankType = rankType;
    }

    @Override
    public Single<Response<List<BonusRankBean>>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Pages by number with size 20. lastId is the last item's id on load-more and null on a
        // refresh, when page is 0.
        return apiService.getBonusRank(rankType, lastId, page, 20);
    }

    @Override
    protected List extractList(Object rawList) {
        List list = (List) rawList;
        processRanks(list);
        return list;
    }

    @Override
    public void preProcess(PullDirection direction, Object rawList, List list) {
        // When the response is a List, the base code passes the same object as both rawList and
        // list. Stamping rawList therefore also stamps the beans that are about to be filtered.
        assignType(direction, (List) rawList, list);
    }

    public void assignType(PullDirection direction, List<BonusRankBean> rawList, List<? extends BaseFeedBean> list) {
        // A null or empty response skips the loop. Each bean gets rankType and is stored back at
        // its own index.
        if(rawList != null && rawList.size() > 0) {
            for (int i = 0; i < rawList.size(); i++) {
                BonusRankBean feedBean = rawList.get(i);
                feedBean.setType(rankType);
                rawList.set(i, feedBean);
            }
        }
        super.preProcess(direction, rawList, list);
    }

    /**
     * Hook for subclasses that returns its input unchanged; extractList keeps using the list it
     * already holds.
     */
    protected List<? extends BaseFeedBean> processRanks(List<BonusRankBean> rawList) {
        return rawList;
    }
}
