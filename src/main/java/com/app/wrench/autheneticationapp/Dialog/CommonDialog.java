/*
 * Shows a title-less dialog with a plain text message and one button. Pressing the button
 * dismisses the dialog and then notifies a CommonDialogListener, if one was set. The constructor
 * only stores the message; onCreate writes it into the view after the layout is inflated, so later
 * changes to msg have no effect once the dialog has been created.
 */
package com.app.wrench.autheneticationapp.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.wrench.autheneticationapp.Interface.CommonDialogListener;
import com.app.wrench.autheneticationapp.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    String msg;
    Button dialog_msg_button;
    TextView txt_dialog_msg;
    CommonDialogListener commonDialogListener;
    public CommonDialog(Context context,String msg) {
        super(context);
        this.context = context;
        this.msg=msg;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_msg_button:
                dismiss();
                // The listener is optional; without a call to setCommonDialogListener, the button
                // only dismisses the dialog.
                if (commonDialogListener != null) {
                    commonDialogListener.commonDialogClosed();
                }
                break;

        }
    }
    public void setCommonDialogListener(CommonDialogListener commonDialogListener){
        this.commonDialogListener=commonDialogListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this feature request to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.common_dialog);
        dialog_msg_button=findViewById(R.id.dialog_msg_button);
        txt_dialog_msg=findViewById(R.id.txt_dialog_msg);
        txt_dialog_msg.setText(msg);
        dialog_msg_button.setOnClickListener(this);

    }
}
