/*
 * Holds one app's package name, display name, system flag and signature string, mapped by Jackson
 * to the short JSON keys pn, n and s. The system flag stays in memory only: it is excluded from
 * JSON, so any filtering on it must happen before the object is serialized.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AppInfoBean {
    /**
     * The JSON names come from these annotations, so renaming a field does not change the wire
     * keys.
     */
    @JsonProperty("pn")
    private String packageName;
    @JsonProperty("n")
    private String name;
    @JsonIgnore
    private boolean system;
    @JsonProperty("s")
    private String signatureSHA1;

    public AppInfoBean(String packageName, String name, boolean system, String signatureSHA1) {
        this.packageName = packageName;
        this.name = name;
        this.system = system;
        this.signatureSHA1 = signatureSHA1;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSignatureSHA1() {
        return signatureSHA1;
    }

    public boolean isSystem() {
        return system;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSignatureSHA1(String signatureSHA1) {
        this.signatureSHA1 = signatureSHA1;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }
}
