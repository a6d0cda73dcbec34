/*
 * Holds a list of LoginResponseCustom results as one event object; the list reference is stored
 * and returned as given, without copying.
 */
package com.app.wrench.autheneticationapp.Event;

import com.app.wrench.autheneticationapp.CustomDataClass.LoginResponseCustom;

import java.util.List;

public class LoginResponseEvent {
    List<LoginResponseCustom> loginResponseCustomList;

    public LoginResponseEvent(List<LoginResponseCustom> loginResponseCustomList){
        this.loginResponseCustomList=loginResponseCustomList;
    }

    public List<LoginResponseCustom> getLoginResponseCustomList(){
        return loginResponseCustomList;
    }
}
