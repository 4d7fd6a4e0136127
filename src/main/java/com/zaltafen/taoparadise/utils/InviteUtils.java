/*
 * Builds the invite registration link carrying the user's invitation code, on a domain taken from
 * config 100012 or else the app host.
 */
package com.zaltafen.taoparadise.utils;

import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.config.ConfigBean100012;
import com.zaltafen.taoparadise.host.HostManager;

public class InviteUtils {

    public static String buildInviteUrl() {
        String code = UserManager.getInstance().getUserInfo().getInvitationCode();
        String domain = null;
        ConfigBean100012 config100012 = (ConfigBean100012) ConfigUtils.getConfig("100012");
        if (config100012 != null) {
            String domains = config100012.getDomain();
            if (!TextHelper.isEmpty(domains)) {
                String[] domainArray = domains.split(",");
                if (domainArray.length > 0) {
                    // Each comma-separated domain is equally likely, so with "x,y" each has a
                    // chance of 1/2. An empty pick, as the middle entry of "x,,y", falls back to
                    // the app URL below.
                    domain = domainArray[(int) (Math.random() * domainArray.length)];
                }
            }
        }
        return (TextHelper.isEmpty(domain) ? HostManager.getInstance().getAppUrl() : domain)
                + "/invite/register?invitationCode=" + code;
    }
}
