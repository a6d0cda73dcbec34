/*
 * Shows a title-less dialog whose message is rendered from an HTML string, with one button.
 * Pressing the button dismisses the dialog and then calls a CustomHtmlDialogListener, if one was
 * set. The string is kept from the constructor and converted in onCreate, so markup such as bold
 * tags appears styled rather than as raw text.
 */
package com.app.wrench.autheneticationapp.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.wrench.autheneticationapp.Interface.CustomHtmlDialogListener;
import com.app.wrench.autheneticationapp.R;

public class CustomHtmlDialog extends Dialog implements View.OnClickListener {

    private Context context;
    String msg;
    Button dialog_msg_button;
    TextView txt_dialog_msg;
    CustomHtmlDialogListener customHtmlDialogListener;
    public CustomHtmlDialog(Context context,String msg) {
        super(context);
        this.context = context;
        this.msg=msg;
    }


    public void setCustomHtmlDialogListener(CustomHtmlDialogListener customHtmlDialogListener){
        this.customHtmlDialogListener=customHtmlDialogListener;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_msg_button:
                // Dismissal runs before the callback, so anything the listener opens appears after
                // this dialog has already started closing.
                dismiss();
                if (customHtmlDialogListener != null) {
                    customHtmlDialogListener.customHtmlDialogClosed();
                }
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.common_html_display_dialog);
        dialog_msg_button=findViewById(R.id.dialog_msg_button);
        txt_dialog_msg=findViewById(R.id.txt_dialog_msg);
        // Html.fromHtml turns the markup into styled text; for example, "<b>Done</b>" shows as a
        // bold "Done".
        txt_dialog_msg.setText(Html.fromHtml(msg));
        dialog_msg_button.setOnClickListener(this);

    }
}
