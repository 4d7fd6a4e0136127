package com.qualerix.baselibrary.feed.bean;

import java.util.List;

/**
 * Title: IFeedBean <br>
 * Description: 分页数据bean，向feed流提供当前页的条目 <br>
 */
public interface IFeedBean {
    List<? extends BaseFeedBean> getList();
}
