package com.app.wrench.autheneticationapp.Dialog;

import android.app.Dialog;
import android.content.Context;

import com.app.wrench.autheneticationapp.R;

/**
 * A spinning progress indicator on a transparent dialog, shown while a server call runs.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
        setContentView(R.layout.transparent_progress_dialog);
    }
}
