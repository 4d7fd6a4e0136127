/*
 * Holds two friend counts, active and invited, as ints; unset counts read as 0, so zero cannot be
 * told apart from a missing value.
 */
package com.zaltafen.taoparadise.bean;

public class BonusFriendsNumBean {

    private int activeFriends;
    private int inviteFriends;

    public int getActiveFriends() {
        return activeFriends;
    }

    public int getInviteFriends() {
        return inviteFriends;
    }

    public void setActiveFriends(int activeFriends) {
        this.activeFriends = activeFriends;
    }

    public void setInviteFriends(int inviteFriends) {
        this.inviteFriends = inviteFriends;
    }
}
