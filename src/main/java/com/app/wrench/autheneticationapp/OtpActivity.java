/*
 * Collects a one-time code from the user, signs in with it, and handles requests for a new code.
 * Typing the configured number of characters, or pressing next, done or previous on the keyboard,
 * calls startLoginProcess. That method stores the code and asks OtpPresenter to log in with the
 * name and password passed in the launching intent. A resend first requests a guest login through
 * LoginPresenter, then asks that same presenter to generate a code with any guest token returned.
 * Presenter callbacks close the progress dialog, show server errors or a toast, and on success
 * save the token, post a sticky LoginResponseEvent and go back.
 */
package com.app.wrench.autheneticationapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.wrench.autheneticationapp.CustomDataClass.LoginResponseCustom;
import com.app.wrench.autheneticationapp.Dialog.TransparentProgressDialog;
import com.app.wrench.autheneticationapp.Event.LoginResponseEvent;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ProcessResponse;
import com.app.wrench.autheneticationapp.Otp.PinEntryEditText;
import com.app.wrench.autheneticationapp.Presenter.LoginPresenter;
import com.app.wrench.autheneticationapp.Presenter.OtpPresenter;
import com.app.wrench.autheneticationapp.View.OtpActivityView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener,OtpActivityView {
private final static String TAG="OtpActivity";
PinEntryEditText pin_entry_text;
Button btn_resend;
Toolbar toolbar_otp;
    SharedPreferences sharedpreferences;
TransparentProgressDialog pd;
    /**
     * Expected code length; onCreate replaces this with the stored otp_count value, which itself
     * falls back to 4.
     */
    private int otpCount=4;
    /**
     * Read from the intent extras "LoginName" and "Password"; both stay null when the activity
     * starts without extras and are passed unchanged to the presenters.
     */
    String userName, passWord;
CommonService commonService;
OtpPresenter otpPresenter;
     public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    LoginPresenter loginPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
try{

    if(getIntent().getExtras()!=null){
        userName=getIntent().getExtras().getString("LoginName");
        passWord=getIntent().getExtras().getString("Password");
    }
    sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
    otpCount=sharedpreferences.getInt(getString(R.string.otp_count),4);
      pin_entry_text=findViewById(R.id.pin_entry_text);
    btn_resend=findViewById(R.id.btn_resend);
    toolbar_otp=findViewById(R.id.toolbar_otp);
    pin_entry_text.requestFocus();
    commonService=new CommonService();
    pd=new TransparentProgressDialog(OtpActivity.this);
    btn_resend.setOnClickListener(this);
    pin_entry_text.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Submit automatically once the full code has been typed
            if(editable.length()==otpCount) {
                if(commonService.checkConnection()) {
                startLoginProcess(Objects.requireNonNull(pin_entry_text.getText()).toString());
                }
            }
        }
    });
    pin_entry_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean handled = false;
            // Returning true for these three actions consumes them, so the keyboard's default next
            // or done handling is skipped; any other action returns false.
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                if(commonService.checkConnection()) {
                    startLoginProcess(Objects.requireNonNull(pin_entry_text.getText()).toString());
            }
        else {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), OtpActivity.this);
        }
                handled = true;
            }
            return handled;
        }
    });
    toolbar_otp.setNavigationOnClickListener(view -> onBackPressed());
}catch (Exception ex){
    Log.d(TAG, "onCreate: "+ex.getMessage());
}
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_resend:
                if(commonService.checkConnection()) {
                    // The presenter is kept in a field because getGuestLoginResponse and
                    // getGuestLoginResponseError later call getGenerateOtp on this same instance.
                    loginPresenter = new LoginPresenter(OtpActivity.this);
                    loginPresenter.getGuestLoginDetails();
                    // Neither guest-login callback dismisses this dialog.
                    pd.show();
                }
                else {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), OtpActivity.this);
                }
                break;
            default:
                break;
                }
    }

    private void startLoginProcess(String otp) {
        // Both callers already checked the connection, but the check is repeated here and shows a
        // toast on failure.
        if (commonService.checkConnection()) {
            editor = sharedpreferences.edit();
         // The code is saved under "Account Otp" before the request is sent, so it is stored
         // whether or not the login succeeds.
         editor.putString("Account Otp",otp);
            editor.apply();
  otpPresenter = new OtpPresenter(OtpActivity.this);
            otpPresenter.getLoginDetails(userName, passWord, otp, 1);
            pd.show();
        } else {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), OtpActivity.this);
        }
    }



    @Override
    public void getOtpResponseData(ProcessResponse processResponse) {
        try{
    pd.dismiss();
    // Only the first process detail is inspected; any errors in it are shown through
    // showNucleusError, otherwise a toast tells the user to check their mail.
    if(processResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(),OtpActivity.this);
    }
else {
        commonService.showToast(getString(R.string.Str_Otp_Successfully_Sent_Check_Your_Mail),OtpActivity.this);
    }

        }catch (Exception ex){
    Log.d(TAG, "getOtpResponseData: "+ex.getMessage());
        }
    }

    @Override
    public void getOtpResponseDataError(String error) {
        try{
    // Only the dialog is closed; the error text is not shown to the user.
    pd.dismiss();
        }catch (Exception ex){
    Log.d(TAG, "getOtpResponseDataError: "+ex.getMessage());
        }
    }

    @Override
    public void getLoginResponse(DataResponse dataResponse) {
    try{
        pd.dismiss();
        if(dataResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
    commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(),OtpActivity.this);
        }
    else{
             List<Object>loginDetails=commonService.parseNucluesData(dataResponse.getDataList().getLOGIN(), new LoginResponseCustom());
            // The token is saved only when the first parsed entry has a non-null, non-empty token;
            // the event below is posted either way.
            if(loginDetails!=null && ((LoginResponseCustom) loginDetails.get(0)).getTOKEN()!=null&&!((LoginResponseCustom) loginDetails.get(0)).getTOKEN().equals("")){
                commonService.saveToken(((LoginResponseCustom) loginDetails.get(0)).getTOKEN());
            }
            // The cast through the raw List turns List<Object> into List<LoginResponseCustom>
            // without checking elements; the sticky post keeps the event for subscribers that
            // register after onBackPressed leaves this screen.
            EventBus.getDefault().postSticky(new LoginResponseEvent((List<LoginResponseCustom>) (List) loginDetails));
onBackPressed();
       }
    }catch (Exception ex){
    Log.d(TAG, "getLoginResponse: "+ex.getMessage());
        }
    }

    @Override
    public void getLoginResponseError(String error) {
    try{
        pd.dismiss();
    }catch (Exception ex){
    Log.d(TAG, "getLoginResponseError: "+ex.getMessage());
        }
    }

    @Override
    public void getGuestLoginResponse(DataResponse dataResponse) {
try{
    // A null data list gives null details, which the check below turns into an empty guest token.
    List<Object>loginDetails=dataResponse.getDataList()==null ? null : commonService.parseNucluesData(dataResponse.getDataList().getLOGIN(), new LoginResponseCustom());
    String guestToken="";
    if(loginDetails!=null && !loginDetails.isEmpty() && ((LoginResponseCustom) loginDetails.get(0)).getTOKEN()!=null&&!((LoginResponseCustom) loginDetails.get(0)).getTOKEN().equals("")){
        commonService.saveGuestLoginToken(((LoginResponseCustom) loginDetails.get(0)).getTOKEN());
        guestToken=((LoginResponseCustom) loginDetails.get(0)).getTOKEN();
    }
    // A code is requested whether or not a guest token was found; the error callback below does
    // the same with an empty token.
    loginPresenter.getGenerateOtp(userName, passWord, guestToken);

}catch (Exception ex){
    Log.d(TAG, "getLoginResponseError: "+ex.getMessage());
}
    }

    @Override
    public void getGuestLoginResponseError(String error) {
        try {
            loginPresenter.getGenerateOtp(userName, passWord, "");
        }catch (Exception ex){
            Log.d(TAG, "getLoginResponseError: "+ex.getMessage());
        }
    }
}
