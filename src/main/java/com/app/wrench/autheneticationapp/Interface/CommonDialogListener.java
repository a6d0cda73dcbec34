/*
 * CommonDialog calls this after its button has dismissed it.
 */
package com.app.wrench.autheneticationapp.Interface;

public interface CommonDialogListener {
    public void commonDialogClosed();
}
