/*
 * Keeps one process-wide cooldown for reward ads. The stored "min,max" seconds config and the end
 * timestamp set by each startCooldown call stay in memory for the life of the process. Callers
 * read that end time back through getCooldownEndTime.
 */
package com.zaltafen.taoparadise.ui.reward;

import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;

/**
 * 广告播放冷却管理
 */
public class AdCooldownManager {

    /**
     * Epoch milliseconds from System.currentTimeMillis, or 0 until startCooldown first runs.
     */
    private long cooldownEndTime;
    private String cooldownConfig;

    /**
     * The holder class is loaded, and the instance created, on the first getInstance call.
     */
    private static class Holder {
        private final static AdCooldownManager INSTANCE = new AdCooldownManager();
    }

    public static AdCooldownManager getInstance() {
        return Holder.INSTANCE;
    }

    private AdCooldownManager() {
    }

    /**
     * Reads cooldownConfig as "min,max" in seconds, so "30,60" yields NumberUtils.randomInt(30,
     * 60). An empty config or one with fewer than two parts yields 0.
     */
    private int computeCooldownSeconds() {
        if (TextHelper.isEmpty(cooldownConfig)) {
            return 0;
        }
        String[] strings = cooldownConfig.split(",");
        if (strings.length < 2) {
            return 0;
        }
        int minSecond = NumberUtils.parseInt(strings[0]);
        int maxSecond = NumberUtils.parseInt(strings[1]);
        return NumberUtils.randomInt(minSecond, maxSecond);
    }

    /**
     * A completed video adds computeCooldownSeconds() * 1000 ms: with config "30,60",
     * NumberUtils.randomInt(30, 60) seconds times 1000. Otherwise the end is set to now, which
     * also overrides any earlier, later end time.
     */
    public void startCooldown(boolean isVideoCompleted) {
        int coolDown = 0;
        if (isVideoCompleted) {
            coolDown = computeCooldownSeconds() * 1000;
        }
        cooldownEndTime = System.currentTimeMillis() + coolDown;
    }

    public long getCooldownEndTime() {
        return cooldownEndTime;
    }

    public void setCooldownConfig(String cooldownConfig) {
        this.cooldownConfig = cooldownConfig;
    }
}
