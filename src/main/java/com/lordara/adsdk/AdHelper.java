package com.lordara.adsdk;

import java.util.HashMap;
import java.util.Map;

import lib.model.AdConfigModel;

/**
 * Holds the vendor config chosen by weighted selection, under the vendor's one-letter prefix.
 */
public class AdHelper {

    public static final Map<String, AdConfigModel.VendorConfig> vendorConfigs = new HashMap<>();

    public static void setVendorConfig(String prefix, AdConfigModel.VendorConfig config) {
        vendorConfigs.put(prefix, config);
    }
}
