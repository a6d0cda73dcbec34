/*
 * Request body for the guest login call, carrying only a handshake code.
 */
package com.app.wrench.autheneticationapp.Model.Access;

public class GuestLoginRequest {

    private String HAND_SHAKE_CODE;

    public String getHAND_SHAKE_CODE() {
        return HAND_SHAKE_CODE;
    }

    public void setHAND_SHAKE_CODE(String HAND_SHAKE_CODE) {
        this.HAND_SHAKE_CODE = HAND_SHAKE_CODE;
    }
}
