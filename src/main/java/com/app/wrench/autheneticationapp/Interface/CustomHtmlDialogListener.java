/*
 * CustomHtmlDialog calls this after its button has dismissed it.
 */
package com.app.wrench.autheneticationapp.Interface;

public interface CustomHtmlDialogListener {

    public void customHtmlDialogClosed();

}
