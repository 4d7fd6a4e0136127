/*
 * Wraps a list of ReportBean records under the JSON key datas; unknown keys are ignored during
 * Jackson deserialization.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportReqBean {

    private List<ReportBean> datas;

    public List<ReportBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ReportBean> datas) {
        this.datas = datas;
    }
}
