/*
 * Shared helpers for activities: a connectivity check, centered long toasts, error dialogs built
 * from message lists, reflective mapping of name/value rows into model objects, token storage in
 * the "mypref" preferences file, and hiding the soft keyboard. It keeps no state of its own, so a
 * caller can create a fresh instance whenever it needs one, as DeviceActivity does. Token writes
 * go through the application context, so they reach the same "mypref" file that activities open by
 * that name.
 */
package com.app.wrench.autheneticationapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.wrench.autheneticationapp.Application.MyApplication;
import com.app.wrench.autheneticationapp.Connectivity.ConnectivityReceiver;
import com.app.wrench.autheneticationapp.Dialog.CommonDialog;
import com.app.wrench.autheneticationapp.Dialog.CustomHtmlDialog;
import com.app.wrench.autheneticationapp.Interface.CommonDialogListener;
import com.app.wrench.autheneticationapp.Interface.CustomHtmlDialogListener;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.Common_Format;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.NucleusErrorDetail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CommonService {

    public boolean checkConnection()
    {
        return  ConnectivityReceiver.isConnected();
    }
    public void showToast(String msg, Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen
        // instead of its default spot.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showErrorToast(Context context) {
        Toast toast = Toast.makeText(context, R.string.Str_Show_Toast_Error, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public void showNucleusError(List<NucleusErrorDetail> nucleusErrorDetailList, Context context) {

        // Each message gets a leading space, so messages "A" and "B" become " A B". The dialog
        // cannot be dismissed by back or by touching outside it, and its close listener does
        // nothing.
        String str = "";
        for (int i = 0; i < nucleusErrorDetailList.size(); i++) {
            str += " " + nucleusErrorDetailList.get(i).getErrorMsg();
        }
        CommonDialog commonDialog = new CommonDialog(context, str);
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
        commonDialog.setCommonDialogListener(new CommonDialogListener() {
            @Override
            public void commonDialogClosed() {
            }
        });
    }

    public Boolean showError(List<String> errorMessageList, Context context) {
        if (errorMessageList != null) {
            // A true result means there was nothing to report: a null or empty list. Any non-empty
            // list returns false.
            if (errorMessageList.size() == 0)
                return true;

            // Messages are joined with no separator, so "<b>A</b>" and "B" reach the HTML dialog
            // as "<b>A</b>B".
            String str = "";
            for (int i = 0; i < errorMessageList.size(); i++) {
                str += errorMessageList.get(i);
            }
            // If every message is empty, no dialog appears, but false is still returned.
            if (!str.equalsIgnoreCase("")) {
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(context, str);
                customHtmlDialog.show();
                customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                    @Override
                    public void customHtmlDialogClosed() {
                    }
                });
            }
            return false;
        } else {
            return true;
        }
    }

    /*  Nucleus Data Parsing   */
    public List<Object> parseNucluesData(List<List<Common_Format>> dataList, Object obj) {
        // Builds one new instance of obj's class for each inner list of dataList; obj is used only
        // for its class and declared fields, so that class needs a public no-argument constructor.
        Class clazz;
        Field[] fields = obj.getClass().getDeclaredFields();
        String myClassType = obj.getClass().getName();
        Constructor constructor = null;
        try {
            clazz = Class.forName(myClassType);
            constructor = clazz.getConstructor();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unsupported type: " + myClassType);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        Object temp;
        List<Object> obj_list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            try {
                // If instantiation fails, temp stays null and that null is still added to the
                // result list.
                temp = constructor.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                temp = null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                temp = null;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                temp = null;
            }
            for (int j = 0; j < dataList.get(i).size(); j++) {
                // Every row is checked against every field, comparing names without regard to
                // case. A row matching no field is ignored, and when two rows match the same
                // field, the later row wins.
                for (Field field : fields) {
                    String name = field.getName();
                    // Lets private fields be written.
                    field.setAccessible(true);
                    if (dataList.get(i).get(j).getFieldName().equalsIgnoreCase(name)) {
                        try {
                            // Null values are skipped, so the field keeps its default.
                            if (dataList.get(i).get(j).getValue() != null) {
                                // Value type 0 is parsed as an int, so "42" is stored as 42. Any
                                // other type stores the raw string, so the field's type must
                                // match. A parse or type failure is logged, and the field keeps
                                // its default.
                                if (dataList.get(i).get(j).getValueType() == 0) {
                                    field.set(temp, Integer.parseInt(dataList.get(i).get(j).getValue()));
                                } else {
                                    field.set(temp, dataList.get(i).get(j).getValue());
                                }
                            }
                        } catch (Exception e) {
                            Log.d("e", e.getMessage());
                        }
                    }
                }
            }
            Log.d("value", "" + temp);
            obj_list.add(temp);
        }
        return obj_list;

    }
    public  void saveToken(String Token) {
        // Stored under "Token"; apply() writes to disk in the background.
        SharedPreferences.Editor editor = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        editor.putString("Token", Token);
        editor.apply();
    }

    public void saveGuestLoginToken(String Token) {
        // A separate key, so the guest token and the normal token can both be kept.
        SharedPreferences.Editor editor = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        editor.putString("guestToken", Token);
        editor.apply();
    }
    public void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When no view has focus, a new, unattached View supplies the window token that the hide
        // call needs.
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
