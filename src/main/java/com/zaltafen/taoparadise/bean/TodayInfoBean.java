/*
 * Daily info payload read with Jackson. It holds speed values kept as strings, an int power and
 * remaining time, reward and bonus amounts as strings, and two lists of configuration blocks.
 * BonusConfigBean and TaskListBean each carry a configVersion and a list of their own
 * ParamValueBean entries, so the JSON nests as outer object, then block list, then parameter list.
 * Every class here except BonusConfigBean.ParamValueBean carries the annotation that skips unknown
 * keys.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TodayInfoBean {

    /**
     * All three speeds are strings stored as received; this class never derives totalSpeed from
     * baseSpeed and addSpeed.
     */
    private String addSpeed;
    private String baseSpeed;
    private List<BonusConfigBean> bonusConfig;
    /**
     * power and remainTime are ints that stay 0 when their keys are missing from the JSON.
     */
    private int power;

    private int remainTime;
    private String rewardCandy;

    private String superBonusAmount;
    private List<TaskListBean> taskList;
    private String totalSpeed;

    public String getAddSpeed() {
        return addSpeed;
    }

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public List<BonusConfigBean> getBonusConfig() {
        return bonusConfig;
    }

    public int getPower() {
        return power;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public String getRewardCandy() {
        return rewardCandy;
    }

    public String getSuperBonusAmount() {
        return superBonusAmount;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public String getTotalSpeed() {
        return totalSpeed;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setBonusConfig(List<BonusConfigBean> bonusConfig) {
        this.bonusConfig = bonusConfig;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setRewardCandy(String rewardCandy) {
        this.rewardCandy = rewardCandy;
    }

    public void setSuperBonusAmount(String superBonusAmount) {
        this.superBonusAmount = superBonusAmount;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public void setTotalSpeed(String totalSpeed) {
        this.totalSpeed = totalSpeed;
    }

    /**
     * One bonus configuration block; configVersion is stored as given, and nothing here compares
     * versions between blocks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BonusConfigBean {

        private int configVersion;
        private List<ParamValueBean> paramValue;

        public int getConfigVersion() {
            return configVersion;
        }

        public List<ParamValueBean> getParamValue() {
            return paramValue;
        }

        public void setConfigVersion(int configVersion) {
            this.configVersion = configVersion;
        }

        public void setParamValue(List<ParamValueBean> paramValue) {
            this.paramValue = paramValue;
        }

        /**
         * Shares its simple name with TaskListBean.ParamValueBean, so code importing both must
         * qualify them; this one stores its visibility flag as an int.
         */
        public static class ParamValueBean {
            private int isShow;
            private String title;
            private String unit;
            private String url;

            /**
             * Returns the raw int, while isShow() below turns the same field into a boolean.
             */
            public int getIsShow() {
                return isShow;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit() {
                return unit;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Only the exact value 1 counts as shown: isShow 1 gives true, while 0, 2 or -1 all
             * give false.
             */
            public boolean isShow() {
                return isShow == 1;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * A task block identified by an int id, with its own configVersion and parameter list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TaskListBean {

        private int configVersion;
        private int id;
        private List<ParamValueBean> paramValue;

        public int getConfigVersion() {
            return configVersion;
        }

        public int getId() {
            return id;
        }

        public List<ParamValueBean> getParamValue() {
            return paramValue;
        }

        public void setConfigVersion(int configVersion) {
            this.configVersion = configVersion;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParamValue(List<ParamValueBean> paramValue) {
            this.paramValue = paramValue;
        }

        /**
         * Unlike the bonus ParamValueBean, the visibility flag here is a real boolean and the id
         * is a String rather than an int.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ParamValueBean {

            private String btnText;
            private String id;
            private String image;
            /**
             * Has a getter, getIsShow, but no setter in this class, unlike every other field here.
             */
            private boolean isShow;
            /**
             * rewardNum is an int count and rewardType is free text; nothing here ties a number to
             * a type.
             */
            private int rewardNum;
            private String rewardType;
            private String title;

            private String type;
            private String url;

            public String getBtnText() {
                return btnText;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public boolean getIsShow() {
                return isShow;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public String getRewardType() {
                return rewardType;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
