/*
 * Runs an account-setup screen in three steps: check a server URL, verify a login name and
 * password through an OTP screen, then register this device under a display name and save the
 * account in the local device database. Each button starts a LoginPresenter call, and the result
 * returns through a LoginView callback on this activity, which may start the next call. The login
 * IDs come back as a sticky LoginResponseEvent. The confirmed URL, the login entries and the
 * server details are shared between these steps, and the text watchers clear them whenever an
 * earlier input changes.
 */
package com.app.wrench.autheneticationapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wrench.autheneticationapp.Application.MyApplication;
import com.app.wrench.autheneticationapp.CustomDataClass.LoginResponseCustom;
import com.app.wrench.autheneticationapp.Database.DeviceData;
import com.app.wrench.autheneticationapp.Database.DeviceDataBase;
import com.app.wrench.autheneticationapp.Dialog.TransparentProgressDialog;
import com.app.wrench.autheneticationapp.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.autheneticationapp.Event.LoginResponseEvent;
import com.app.wrench.autheneticationapp.Model.Access.LogoutResponse;
import com.app.wrench.autheneticationapp.Model.Access.ServerDetailsList;
import com.app.wrench.autheneticationapp.Model.Access.ServerDetailsResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ObjectInfo;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ProcessDetail;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ProcessResponse;
import com.app.wrench.autheneticationapp.Presenter.LoginPresenter;
import com.app.wrench.autheneticationapp.View.LoginView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginView {

    /**
     * Opened in an external browser when the privacy-policy text set up in onCreate is tapped.
     */
    private static final String PRIVACY_POLICY_URL = "https://www.vendor.example/privacy-policy/";
    private static final String TAG = "LoginActivity";

    private Button btn_check, btn_login, btn_register;
    /**
     * Login entries from the sticky LoginResponseEvent, or rebuilt from the stored row in edit
     * mode. Element 0 supplies USER_ID and LOGIN_ID for registration. An empty list means the
     * credentials are not verified, and register refuses to run.
     */
    private List<LoginResponseCustom> loginResponseCustomListGlobal;
    private LoginPresenter loginPresenter;
    /**
     * Set by getServerDetailsResponse and read by getRegistrationData. It stays null until a
     * details call succeeds.
     */
    private ServerDetailsResponse serverDetailsResponseGlobal;
    /**
     * Shown when each presenter call starts and dismissed in that call's result or error callback.
     * Several chained steps leave it showing until the last one ends.
     */
    private TransparentProgressDialog pd;
    /**
     * Service URL chosen by selectServerUrlString. btn_check resets it, and isValidUrl prefers it
     * over the field text when it retries.
     */
    private String globalValue = "";
    /**
     * URL confirmed by isValidUrl. Empty means not validated. The URL watcher clears it, and
     * register checks it first.
     */
    private String serverUrlGlobal = "";
    private EditText txt_password, txt_server_url, txt_user_name, txt_name;
    private TextView txt_back;
    /**
     * Opened in onCreate from the application context, using the file name in mypreference.
     */
    SharedPreferences sharedpreferences;
    final String mypreference = "mypref";
    /**
     * Rows loaded for deviceId only in edit mode from the device page; element 0 is the account
     * being edited. It stays null in add mode.
     */
    List<DeviceData> editedDeviceDataList;
    SharedPreferences.Editor editor;
    DeviceDataBase deviceDataBase;
    /**
     * Written only by showValidationIcon for the server_url tag. While it is true, marking the
     * credential fields invalid keeps them enabled.
     */
    private boolean urlValidated = false;
    private CommonService commonService;
    /**
     * Read from the intent extras. "device page" together with "edit" means an existing account is
     * being edited.
     */
    private String from = "", operation = "";
    /**
     * valueLoad becomes 1 only after the edit-mode prefill, so the watchers flag only edits the
     * user makes after the prefill.
     */
    private int deviceId, valueLoad = 0;
    /**
     * When true, register in edit mode removes the old registration and registers again instead of
     * only renaming.
     */
    Boolean isLoginSectionEdited = false;

    /*
    ########################################################################################
                                    METHOD : onCreate
    ########################################################################################
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // All setup runs inside this try. An exception is only logged, so the screen can be left
        // partly wired.
        try {

            pd = new TransparentProgressDialog(this);
            commonService = new CommonService();
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            Intent i = getIntent();
            // Missing extras leave from and operation empty and deviceId at 0.
            if (i.getExtras() != null) {
                from = i.getExtras().getString("from", "");
                operation = i.getExtras().getString("operation", "");
                deviceId = i.getExtras().getInt("deviceId", 0);
            }
            txt_server_url = findViewById(R.id.txt_server_url);
            txt_user_name = findViewById(R.id.txt_user_name);
            txt_name = findViewById(R.id.txt_name);
            txt_password = findViewById(R.id.txt_password);
            txt_back = findViewById(R.id.txt_back);

            btn_check = findViewById(R.id.btn_check);
            btn_login = findViewById(R.id.btn_login);
            btn_register = findViewById(R.id.btn_register);

            btn_check.setOnClickListener(this);
            btn_login.setOnClickListener(this);
            btn_register.setOnClickListener(this);
            txt_back.setOnClickListener(this);

            // The back link appears only when editing an account from the device page.
            if (from.equalsIgnoreCase("device page") && operation.equalsIgnoreCase("edit")) {
                txt_back.setVisibility(View.VISIBLE);
            }
            deviceDataBase = DeviceDataBase.getInstance(this);

            // If accounts already exist and the screen was not opened from the device page, it
            // goes straight to DeviceActivity. moveToDeviceDetails finishes this activity, but the
            // rest of onCreate still runs.
            if (deviceDataBase.deviceDataDao().getDeviceData().size() > 0 &&
                    !from.equalsIgnoreCase("device page")) {
                moveToDeviceDetails();
            }

            // urlValidated is still false here, so these calls disable the login name, password
            // and display-name fields until the URL is confirmed.
            showValidationIcon(txt_user_name, false);
            showValidationIcon(txt_password, false);
            loginResponseCustomListGlobal = new ArrayList<>();
            loginPresenter = new LoginPresenter(this);
            // Any change to the URL invalidates everything that depended on it: the credentials,
            // the confirmed URL, the login entries and all check marks. Clearing the login name
            // here also fires its own watcher.
            txt_server_url.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    txt_password.setText("");
                    txt_user_name.setText("");
                    serverUrlGlobal = "";
                    loginResponseCustomListGlobal.clear();
                    showValidationIcon(txt_server_url, false);
                    showValidationIcon(txt_user_name, false);
                    showValidationIcon(txt_password, false);
                    // This only counts edits made after the edit-mode prefill has set valueLoad to
                    // 1.
                    if (operation.equalsIgnoreCase("Edit") && valueLoad == 1) {
                        isLoginSectionEdited = true;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // A change to the login name clears the password and the login entries. Setting the
            // password to empty also fires the password watcher.
            txt_user_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    loginResponseCustomListGlobal.clear();
                    txt_password.setText("");
                    showValidationIcon(txt_user_name, false);
                    showValidationIcon(txt_password, false);
                    if (operation.equalsIgnoreCase("Edit") && valueLoad == 1) {
                        isLoginSectionEdited = true;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The password text is kept, but the login entries and both check marks are dropped,
            // so the credentials must be verified again.
            txt_password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    loginResponseCustomListGlobal.clear();
                    showValidationIcon(txt_user_name, false);
                    showValidationIcon(txt_password, false);
                    if (operation.equalsIgnoreCase("Edit") && valueLoad == 1) {
                        isLoginSectionEdited = true;
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Edit-mode prefill. Each setText fires the watchers, which clear the password and the
            // login list, so the password is set last and the login entry is added after all the
            // text. valueLoad is set after that, so the prefill does not count as an edit.
            if (from.equalsIgnoreCase("device page") && operation.equalsIgnoreCase("Edit") ) {
                editedDeviceDataList = deviceDataBase.deviceDataDao().getDeviceDataById(deviceId);
                txt_server_url.setText(editedDeviceDataList.get(0).getEdiTextUrl());
                txt_name.setText(editedDeviceDataList.get(0).getDeviceName());
                txt_user_name.setText(editedDeviceDataList.get(0).getLoginName());
                txt_password.setText(editedDeviceDataList.get(0).getPassword());
                serverUrlGlobal = editedDeviceDataList.get(0).getEdiTextUrl();
                // Rebuilds a login entry from the stored IDs with ACTION_FLAG 0 and an empty
                // token, so register can run without a new OTP sign-in.
                LoginResponseCustom loginResponseCustom = new LoginResponseCustom();
                loginResponseCustom.setLOGIN_ID(editedDeviceDataList.get(0).getLoginId());
                loginResponseCustom.setUSER_ID(editedDeviceDataList.get(0).getUserId());
                loginResponseCustom.setACTION_FLAG(0);
                loginResponseCustom.setTOKEN("");
                loginResponseCustomListGlobal.add(loginResponseCustom);
                showValidationIcon(txt_server_url, true);
                showValidationIcon(txt_user_name, true);
                showValidationIcon(txt_password, true);
                valueLoad = 1;
                // Confirms the stored URL again through the normal check path, which refreshes the
                // server details and the saved API URL.
                onClick(btn_check);

            }
            TextView privacyPolicyTextView = findViewById(R.id.privacyPolicy);
            // Underlines the link text. FROM_HTML_MODE_LEGACY needs API level 24 or higher.
            privacyPolicyTextView.setText(Html.fromHtml("<u>Privacy Policy</u>", Html.FROM_HTML_MODE_LEGACY));

            privacyPolicyTextView.setOnClickListener( v->{
                openUrlInBrowser(PRIVACY_POLICY_URL);
            });
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    /*
########################################################################################
                                METHOD : showValidationIcon() ===> This method show right side icon on the EditText on successful server call
########################################################################################
*/
    private void showValidationIcon(EditText editText, boolean isValid) {

        // Chooses a field by its tag string, so each EditText passed in must carry one of these
        // tags; a null tag throws here. Marking the URL invalid does not disable anything by
        // itself. The later login_name and password calls do the disabling, so callers mark the
        // server field first.
        if (editText.getTag().equals("server_url")) {
            if (isValid) {
                txt_server_url.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_servers, 0, R.drawable.ic_done, 0);
                txt_user_name.setEnabled(true);
                txt_password.setEnabled(true);
                urlValidated = true;
            } else {
                urlValidated = false;
                txt_server_url.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_servers, 0, 0, 0);
            }
        }
        if (editText.getTag().equals("login_name")) {
            if (isValid) {
                txt_user_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person, 0, R.drawable.ic_done, 0);
            } else {
                // When the URL is already validated, the field stays editable, so wrong
                // credentials can be retyped.
                if (!urlValidated) {
                    txt_user_name.setEnabled(false);
                }
                txt_user_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person, 0, 0, 0);
            }
        }

        if (editText.getTag().equals("password")) {
            if (isValid) {
                txt_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, R.drawable.ic_done, 0);
                // The display-name field opens only after the password is marked valid, and
                // marking it invalid always closes it again.
                txt_name.setEnabled(true);
            } else {
                if (!urlValidated) {
                    txt_password.setEnabled(false);
                }
                txt_name.setEnabled(false);
                txt_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
            }
        }

    }

    /*
########################################################################################
                                METHOD : onClick() ===> For click setup
########################################################################################
*/
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_check:
                    commonService.hideKeyboard(this);
                    if (commonService.checkConnection()) {
                        globalValue = "";
                        // A blank URL is rejected before any network call.
                        if (txt_server_url.getText().toString().trim().equalsIgnoreCase("")) {
                            commonService.showToast(getString(R.string.Str_Incorrect_Url), this);
                        } else {
                            // A URL containing "atomsvc.svc" in any casing goes straight to
                            // checkIntentedUrl. Any other text goes to checkUrlExists.
                            if (txt_server_url.getText().toString().toLowerCase().contains("atomsvc.svc")) {
                                String input_string = txt_server_url.getText().toString();
                                String checked_string = "";
                                // Lower-case the part before the first ':' and copy the rest unchanged
                                int i = 0;
                                for (; i < input_string.length() && input_string.charAt(i) != ':'; i++) {
                                    checked_string += input_string.toLowerCase().charAt(i);
                                }
                                for (; i < input_string.length(); i++) {
                                    checked_string += input_string.charAt(i);
                                }
                                Log.d("ServerUrl", checked_string);
                                input_string = checked_string;
                                Integer httpCount = countSubstring("http", input_string.toLowerCase());
                                Integer httpsCount = countSubstring("https", input_string.toLowerCase());
                                Log.d("Http Count:", httpCount + "");
                                Log.d("Https Count", httpsCount + "");
                                // Rejects typed separators such as "http:.//" or "https.://"
                                // before any request.
                                if (txt_server_url.getText().toString().toLowerCase().contains("http:.//") || txt_server_url.getText().toString().contains("https:.//") ||
                                        txt_server_url.getText().toString().toLowerCase().contains("http.://") || txt_server_url.getText().toString().toLowerCase().contains("https.://")) {
                                    commonService.showToast(getString(R.string.Str_Incorrect_Url), this);
                                } else {
                                    try {
                                        loginPresenter = new LoginPresenter(this);
                                        // An empty second argument marks a first attempt.
                                        // isValidUrl may then retry once with "repeatCheck".
                                        loginPresenter.checkIntentedUrl(txt_server_url.getText().toString().trim(), "");
                                        // The dialog shows after the request starts. The
                                        // isValidUrl branches dismiss it, or keep it for the
                                        // server-details call.
                                        pd.show();
                                    } catch (Exception e) {
                                        commonService.showToast(getString(R.string.Str_Incorrect_Url), this);
                                        pd.dismiss();
                                    }


                                }

                            } else {
                                loginPresenter = new LoginPresenter(this);
                                loginPresenter.checkUrlExists(txt_server_url.getText().toString().trim());
                                pd.show();
                            }

                        }
                    } else {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
                    }
                    break;
                case R.id.btn_login:
                    commonService.hideKeyboard(this);
                    if (commonService.checkConnection()) {
                        // Only the login name is checked here; an empty password still goes ahead.
                        if (txt_user_name.getText().toString().equalsIgnoreCase("")) {
                            commonService.showToast(getString(R.string.Str_Please_Enter_A_Valid_login_Name), this);
                        } else {
                            loginPresenter = new LoginPresenter(this);
                            // Login runs as a chain: guest login, then OTP generation with the
                            // guest token (empty on failure), then OtpActivity.
                            loginPresenter.getGuestLoginDetails();
                            pd.show();
                        }
                    } else {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
                    }

                    break;
                case R.id.btn_register:
                    // Register preconditions, checked in order: a confirmed URL, verified login
                    // entries, a non-blank display name, and connectivity.
                    if (serverUrlGlobal.trim().equals("")) {
                        commonService.showToast(getString(R.string.Str_Please_Enter_A_Valid_Server_Url), this);
                    } else if (loginResponseCustomListGlobal.size() == 0) {
                        commonService.showToast(getString(R.string.Str_Please_Enter_Valid_Credential_Details), this);
                    } else {
                        if (txt_name.getText().toString().trim().equals("")) {
                            commonService.showToast(getString(R.string.Str_Please_Enter_A_Name), this);
                        } else {
                            if (commonService.checkConnection()) {
                                if (operation.equalsIgnoreCase("Edit")) {
                                    // A changed URL or login removes the old server registration
                                    // through its encrypted code, and getRemoveDeviceData then
                                    // registers again. A name-only change just renames the local
                                    // row with no server call.
                                    if (isLoginSectionEdited) {
                                        loginPresenter = new LoginPresenter(this);
                                        loginPresenter.removeDeviceDetail(editedDeviceDataList.get(0).getEncryptedCode(), EnumeratorValues.Operation.Remove.getOPERATION_ID());
                                        pd.show();
                                    } else {
                                        deviceDataBase.deviceDataDao().updateDeviceName(editedDeviceDataList.get(0).getId(), txt_name.getText().toString());
                                        commonService.showToast(getString(R.string.Str_Account_Updated_Successfully), this);
                                        moveToDeviceDetails();
                                    }
                                } else {
                                    loginPresenter = new LoginPresenter(this);
                                    // New registration sends the USER_ID of the first login entry,
                                    // the Create operation and the display name.
                                    // getRegistrationData handles the result.
                                    loginPresenter.registerDeviceDetail(loginResponseCustomListGlobal.get(0).getUSER_ID(),
                                            EnumeratorValues.Operation.Create.getOPERATION_ID(),
                                            txt_name.getText().toString());
                                    pd.show();
                                }

                            } else {
                                commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
                            }
                        }
                    }
                    break;
                case R.id.txt_back:
                    moveToDeviceDetails();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage());
        }
    }


    /**
     * Runs the DAO's updateDeviceDataFull, opens DeviceActivity with the enter/exit animation, and
     * finishes, which takes this screen off the back stack.
     */
    private void moveToDeviceDetails() {
        deviceDataBase.deviceDataDao().updateDeviceDataFull();
        startActivity(new Intent(LoginActivity.this, DeviceActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        finish();
    }

    /*
########################################################################################
                                    METHOD : countSubstring() ===> Counts whole-word occurrences of subStr in str
########################################################################################
*/
    public static Integer countSubstring(String subStr, String str) {
        try {

            Pattern pattern = Pattern.compile("\\b" + subStr + "\\b");
            Matcher result = pattern.matcher(str);
            int matches = 0;
            while (result.find()) matches++;
            return matches;
        } catch (Exception e) {
            Log.d(TAG, "countSubstring: " + e.getMessage());
            return null;
        }
    }

    /*
    ########################################################################################
                                        METHOD isValidUrl
    ########################################################################################

   */
    @Override
    public void isValidUrl(String value, String from, String enteredUrl) {
        try {
            if (value.equals("WrenchMobil")) {
                serverUrlGlobal = enteredUrl;
                loginPresenter = new LoginPresenter(this);
                loginPresenter.getServerDetailsCall(enteredUrl);
            } else if (value.equals("File Not Found")) {
                pd.dismiss();
                commonService.showToast(getString(R.string.Str_Internal_Server_Error), this);
            } else if (value.toLowerCase().contains("failed")) {
                pd.dismiss();
                commonService.showToast(getString(R.string.Str_Cannot_Find_Requested_Server), this);
            } else if (value.equals("")) {
                // An empty reply on a first attempt (from empty) with an https URL retries the
                // same URL once, tagged "repeatCheck". If the retry is also empty, from is no
                // longer empty and the incorrect-URL message shows. globalValue is tried before
                // the field text.
                if (!globalValue.equalsIgnoreCase("")) {
                    if (globalValue.startsWith("https") && from.equalsIgnoreCase("")) {
                        loginPresenter.checkIntentedUrl(globalValue, "repeatCheck");
                    } else {
                        pd.dismiss();
                        commonService.showToast(getString(R.string.Str_Incorrect_Url), this);
                    }
                } else {
                    if (txt_server_url.getText().toString().toLowerCase().startsWith("https") && from.equalsIgnoreCase("")) {
                        loginPresenter.checkIntentedUrl(txt_server_url.getText().toString(), "repeatCheck");
                    } else {
                        pd.dismiss();
                        commonService.showToast(getString(R.string.Str_Incorrect_Url), this);
                    }
                }
            } else {
                pd.dismiss();
                commonService.showToast(getString(R.string.Str_Incorrect_Url), this);
            }
        } catch (Exception e) {
            Log.d(TAG, "isValidUrl: " + e.getMessage());
        }
    }

    /*
    ########################################################################################
                                        METHOD isValidUrlError
    ########################################################################################

       */
    @Override
    public void isValidUrlError(String errorDetails) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "isValidUrlError: " + e.getMessage());
        }
    }

    /*

     ########################################################################################
                                         METHOD : selectServerUrlString()
     ########################################################################################

    */
    @Override
    public void selectServerUrlString(String serverUrl) {
        try {
            if (serverUrl.contains("AtomSVC.svc") || serverUrl.contains("AtomSVC.SVC")) {
                if (serverUrl.endsWith("/")) {
                    serverUrl = serverUrl.substring(0, serverUrl.length() - 1);
                }
                globalValue = serverUrl;
                loginPresenter.checkIntentedUrl(serverUrl, "");
            } else {
                pd.dismiss();
            }
        } catch (Exception e) {
            pd.dismiss();
            Log.d(TAG, "selectServerUrlString: " + e.getMessage());
        }
    }

    /*
    ########################################################################################
                                        METHOD : selectServerError()
    ########################################################################################

                             */
    @Override
    public void selectServerError(String error) {

        try {
            commonService.showToast(getString(R.string.Str_Incorrect_Url), this);
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "selectServerError: " + e.getMessage());
        }
    }

    /*
    ########################################################################################
                                        METHOD : getOtpResponseData()
    ########################################################################################
   */

    @Override
    public void getOtpResponseData(ProcessResponse processResponse) {
        // Only the error details of the first process detail are read. If there are any, they are
        // shown and the screen stays. Otherwise OtpActivity opens with the typed credentials while
        // this activity stays on the stack.
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), this);
            } else {
                txt_password.clearFocus();
                txt_user_name.clearFocus();
                txt_server_url.clearFocus();
                Intent intent = new Intent(this, OtpActivity.class);
                intent.putExtra("LoginName", txt_user_name.getText().toString());
                intent.putExtra("Password", txt_password.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        } catch (Exception e) {
            Log.d(TAG, "getOtpResponseData: " + e.getMessage());
        }

    }

    /*
##########################################################################################
                                    METHOD : getOtpResponseDataError()
##########################################################################################
*/

    @Override
    public void getOtpResponseDataError(String errorDetails) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getOtpResponseDataError: " + e.getMessage());
        }
    }
    /*
##########################################################################################
                                    METHOD : getRegistrationData()
##########################################################################################
*/

    @Override
    public void getRegistrationData(ProcessResponse processResponse) {

        try {
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                pd.dismiss();
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), this);
            } else {
                if (serverDetailsResponseGlobal.getServerDetailsList().size() > 0) {
                    if (operation.equalsIgnoreCase("Edit")) {
                        // The existing row keeps its id and is overwritten with the first server
                        // entry, the typed fields, the first ObjectInfo value and the login IDs.
                        deviceDataBase.deviceDataDao().updateDeviceDataById(editedDeviceDataList.get(0).getId(),
                                serverDetailsResponseGlobal.getServerDetailsList().get(0).getServerUrl()
                                , serverDetailsResponseGlobal.getServerDetailsList().get(0).getAtomServiceExternalURL()
                                , serverDetailsResponseGlobal.getServerDetailsList().get(0).getNucleusWebAPIUrl()
                                , serverDetailsResponseGlobal.getServerDetailsList().get(0).getWebAPIExternalUrl(),
                                serverDetailsResponseGlobal.getServerDetailsList().get(0).getServerIdentifier(),
                                txt_user_name.getText().toString(), txt_password.getText().toString(),
                                txt_name.getText().toString(), processResponse.getObjectInfo().get(0).getInfo(), txt_server_url.getText().toString(),
                                loginResponseCustomListGlobal.get(0).getLOGIN_ID(), loginResponseCustomListGlobal.get(0).getUSER_ID());

                        loginPresenter = new LoginPresenter(this);
                        loginPresenter.getLogOutDetail(serverUrlGlobal);
                    } else {
                        // Looks for a saved account with the same login name on the same server
                        // URL and external service URL.
                        List<DeviceData> sameLoginDeviceDataList = deviceDataBase.deviceDataDao().getDeviceDataByLoginNameAndServer(txt_user_name.getText().toString(),
                                serverDetailsResponseGlobal.getServerDetailsList().get(0).getServerUrl(),
                                serverDetailsResponseGlobal.getServerDetailsList().get(0).getAtomServiceExternalURL());
                        // In that case nothing is stored, but the server registration has already
                        // happened.
                        if (sameLoginDeviceDataList.size() > 0) {
                            pd.dismiss();
                            commonService.showToast(getString(R.string.Str_An_Account_With_Same_Login_Name_Already_Exists), this);
                        } else {
                            DeviceData deviceData = new DeviceData(serverDetailsResponseGlobal.getServerDetailsList().get(0).getServerUrl(),
                                    serverDetailsResponseGlobal.getServerDetailsList().get(0).getAtomServiceExternalURL(),
                                    serverDetailsResponseGlobal.getServerDetailsList().get(0).getNucleusWebAPIUrl(),
                                    serverDetailsResponseGlobal.getServerDetailsList().get(0).getWebAPIExternalUrl(), txt_server_url.getText().toString(),
                                    serverDetailsResponseGlobal.getServerDetailsList().get(0).getServerIdentifier(),
                                    txt_user_name.getText().toString(), txt_password.getText().toString(),
                                    txt_name.getText().toString(), processResponse.getObjectInfo().get(0).getInfo(), "",
                                    loginResponseCustomListGlobal.get(0).getLOGIN_ID(), loginResponseCustomListGlobal.get(0).getUSER_ID());
                            deviceDataBase.deviceDataDao().insertDeviceData(deviceData);

                            loginPresenter = new LoginPresenter(this);
                            loginPresenter.getLogOutDetail(serverUrlGlobal);
                        }
                    }
                } else {
                    pd.dismiss();
                }
            }
        } catch (Exception e) {
            pd.dismiss();
            Log.d(TAG, "getRegistrationData: " + e.getMessage());
        }
    }

    /*
##########################################################################################
                                    METHOD : getRegistrationDataError()
##########################################################################################
*/

    @Override
    public void getRegistrationDataError(String errorDetails) {

        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getRegistrationDataError: " + e.getMessage());
        }
    }
    /*
##########################################################################################
                                    METHOD : getLogoutResponse()
##########################################################################################
*/

    @Override
    public void getLogoutResponse(LogoutResponse logoutResponse) {
        try {
            pd.dismiss();

            if (operation.equalsIgnoreCase("Edit")) {
                commonService.showToast(getString(R.string.Str_Account_Updated_Successfully), this);
            } else {
                commonService.showToast(getString(R.string.Str_Account_Added_Successfully), this);
            }
            moveToDeviceDetails();
        } catch (Exception e) {
            Log.d(TAG, "getLogoutResponse: " + e.getMessage());
        }
    }

    /*
##########################################################################################
                                    METHOD : getLogoutResponseError()
##########################################################################################
*/

    @Override
    public void getLogoutResponseError(String errorDetails) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getLogoutResponseError: " + e.getMessage());
        }
    }

    /**
     * Removes the otp_count key. apply writes in the background.
     */
    private void clearOtpCount() {
        editor = sharedpreferences.edit();
        editor.remove(getString(R.string.otp_count));
        editor.apply();
    }
    /*
    ##########################################################################################
                                        METHOD : getServerDetailsResponse() ===> Thia is use for store server value and clear otp count
    ##########################################################################################
    */


    @Override
    public void getServerDetailsResponse(ServerDetailsResponse serverDetailsResponse) {
        try {
            //clear Otp count
            clearOtpCount();
            serverDetailsResponseGlobal = serverDetailsResponse;
            String serverURL = "";
            if (serverUrlGlobal.endsWith("https/")) {
                serverURL = serverUrlGlobal.replace("https/", "");
            } else {
                serverURL = serverUrlGlobal;
            }

            if (serverDetailsResponseGlobal.getServerDetailsList().get(0).getAtomServiceURL().equalsIgnoreCase(serverURL)) {
                editor = sharedpreferences.edit();
                if (serverDetailsResponseGlobal.getServerDetailsList().get(0).getNucleusWebAPIUrl().endsWith("/")) {
                    editor.putString("NucleusServerUrl", serverDetailsResponseGlobal.getServerDetailsList().get(0).getNucleusWebAPIUrl() + "API/");
                } else {
                    editor.putString("NucleusServerUrl", serverDetailsResponseGlobal.getServerDetailsList().get(0).getNucleusWebAPIUrl() + "/API/");
                }
                editor.apply();
            }

            // External match: same rule, using the external web API URL. If both URLs match, this
            // value is written last and wins. If neither matches, nothing is saved, but the URL is
            // still marked valid below.
            if (serverDetailsResponseGlobal.getServerDetailsList().get(0).getAtomServiceExternalURL().equalsIgnoreCase(serverURL)) {
                editor = sharedpreferences.edit();
                if (serverDetailsResponseGlobal.getServerDetailsList().get(0).getWebAPIExternalUrl().endsWith("/")) {
                    editor.putString("NucleusServerUrl", serverDetailsResponseGlobal.getServerDetailsList().get(0).getWebAPIExternalUrl() + "API/");
                } else {
                    editor.putString("NucleusServerUrl", serverDetailsResponseGlobal.getServerDetailsList().get(0).getWebAPIExternalUrl() + "/API/");
                }
                editor.apply();
            }

            // This reuses whichever editor was created last, either by clearOtpCount or by a
            // branch above, and stores 6 under the otp_count key.
            if (serverDetailsResponse.getVersionNumber() != null && !serverDetailsResponse.getVersionNumber().equalsIgnoreCase("")) {
                editor.putInt(getString(R.string.otp_count), 6);
                editor.apply();
            }
            // Marking the URL valid enables the login name and password fields, which move the
            // flow on to login.
            showValidationIcon(txt_server_url, true);
            pd.dismiss();
        } catch (Exception e) {
            pd.dismiss();
            Log.d(TAG, "getServerDetailsResponse: " + e.getMessage());
        }
    }

    /*
    ##########################################################################################
                                        METHOD : getServerDetailsResponseError()
    ##########################################################################################
    */

    @Override
    public void getServerDetailsResponseError(String errorDetails) {
        // The count is also cleared on failure. serverUrlGlobal was already set by isValidUrl and
        // stays set.
        try {
            pd.dismiss();
            //clear Otp count
            clearOtpCount();
        } catch (Exception e) {
            Log.d(TAG, "getServerDetailsResponseError: " + e.getMessage());
        }
    }

    /*
    ########################################################################################
                                METHOD : getRemoveDeviceData()
    ########################################################################################
     */
    @Override
    public void getRemoveDeviceData(ProcessResponse processResponse) {
        try {
            loginPresenter = new LoginPresenter(this);
            loginPresenter.registerDeviceDetail(loginResponseCustomListGlobal.get(0).getUSER_ID(),
                    EnumeratorValues.Operation.Create.getOPERATION_ID(), txt_name.getText().toString());
        } catch (Exception e) {
            pd.dismiss();
            Log.d(TAG, "getRemoveDeviceData: " + e.getMessage());
        }
    }

    /*
    ########################################################################################
                                METHOD : getRemoveDeviceDataError()
    ########################################################################################
     */
    @Override
    public void getRemoveDeviceDataError(String errorDetails) {

        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getRemoveDeviceDataError: " + e.getMessage());
        }
    }

    /*
    ########################################################################################
                                METHOD : getGuestLoginResponse()
    ########################################################################################
     */

    @Override
    public void getGuestLoginResponse(DataResponse dataResponse) {

        try {
            List<LoginResponseCustom> loginResponseCustomList = dataResponse.getDataList() == null ? null : (List<LoginResponseCustom>) (List) commonService.parseNucluesData(dataResponse.getDataList().getLOGIN(), new LoginResponseCustom());
            String token = "";
            if (loginResponseCustomList != null && !loginResponseCustomList.isEmpty() && loginResponseCustomList.get(0).getTOKEN() != null && !loginResponseCustomList.get(0).getTOKEN().equals("")) {
                commonService.saveGuestLoginToken(loginResponseCustomList.get(0).getTOKEN());
                token = loginResponseCustomList.get(0).getTOKEN();
            }
            loginPresenter.getGenerateOtp(txt_user_name.getText().toString(), txt_password.getText().toString(), token);
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getRemoveDeviceDataError: " + e.getMessage());
        }
    }

    /*
    ########################################################################################
                                METHOD : getGuestLoginResponseError()
    ########################################################################################
     */

    @Override
    public void getGuestLoginResponseError(String errorDetails) {
        try {
            loginPresenter.getGenerateOtp(txt_user_name.getText().toString(), txt_password.getText().toString(), "");
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getRemoveDeviceDataError: " + e.getMessage());
        }
    }

    /**
     * Event bus implementation feel for sticky event
     */

    //subscribed for sticky event
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResponseEvent loginResponseEvent) {
        loginResponseCustomListGlobal.clear();
        loginResponseCustomListGlobal.addAll(loginResponseEvent.getLoginResponseCustomList());
        showValidationIcon(txt_user_name, true);
        showValidationIcon(txt_password, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering also delivers any sticky LoginResponseEvent posted while this screen was
        // stopped, such as after returning from OtpActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {

        // Removing the sticky event before unregistering means each login result is delivered only
        // once and is not sent again at the next onStart.
        LoginResponseEvent stickyEvent = EventBus.getDefault().removeStickyEvent(LoginResponseEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Opens the URL with ACTION_VIEW, so the system picks the app that handles it.
     */
    private void openUrlInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
