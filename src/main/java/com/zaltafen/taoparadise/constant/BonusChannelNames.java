package com.zaltafen.taoparadise.constant;

/**
 * Names of the two bonus rank channels; they equal the titles ChannelSource gives those channels
 * (TextSetTwo), so a channel is recognised by its name.
 */
public interface BonusChannelNames {

    String POWER_BONUS = TextSetTwo.first;
    String FOREVER_BONUS = TextSetTwo.second;

}
