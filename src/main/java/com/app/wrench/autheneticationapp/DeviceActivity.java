/*
 * Lists the stored device entries from the local database and shows a one-time code for each,
 * fetched through DevicePresenter and returned through the DeviceView callbacks. getOtpCalledFrom
 * tells those callbacks who made the request: "load" means the adapter still has to be created,
 * while "recyclerView" means a row's refresh button was pressed and only the row at clickPosition
 * needs redrawing. selectedDeviceId names the database row that receives a new code. The adapter
 * keeps its own copy of the list, so refreshes reload rows from the database into that copy.
 * Register, edit and delete-last actions hand off to LoginActivity.
 */
package com.app.wrench.autheneticationapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.autheneticationapp.CustomDataClass.OtpResponseCustom;
import com.app.wrench.autheneticationapp.Database.DeviceData;
import com.app.wrench.autheneticationapp.Database.DeviceDataBase;
import com.app.wrench.autheneticationapp.Dialog.TransparentProgressDialog;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.app.wrench.autheneticationapp.Presenter.DevicePresenter;
import com.app.wrench.autheneticationapp.View.DeviceView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class DeviceActivity extends AppCompatActivity implements DeviceView, View.OnClickListener {
    /**
     * The same preferences file name that CommonService writes tokens to.
     */
    public static final String mypreference = "mypref";
    private static final String TAG = "DeviceActivity";
    /**
     * Set to "load" in onCreate and to "recyclerView" by a row's refresh button; the OTP callbacks
     * branch on it.
     */
    String getOtpCalledFrom = "";
    RecyclerView.LayoutManager layoutManager;
    CommonService commonService;
    TransparentProgressDialog pd;
    DeviceDataBase deviceDataBase;
    FloatingActionButton fab;
    /**
     * The database row id of the entry whose OTP was requested; clickPosition holds its adapter
     * index.
     */
    Integer selectedDeviceId;
    /**
     * The activity's own list, read in onCreate and refreshed only on a "load" response; the
     * adapter holds a separate copy.
     */
    List<DeviceData> deviceDataList;
    DeviceAdapter deviceAdapter;
    /**
     * Index of the row whose refresh was pressed, redrawn alone when its new code arrives.
     */
    int clickPosition = 0;
    DevicePresenter devicePresenter;
    private RecyclerView recycler_device;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device);
        // All setup sits inside this try, so a failure is only logged and can leave the screen
        // partly set up.
        try {
            sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            layoutManager = new LinearLayoutManager(DeviceActivity.this);
            recycler_device = findViewById(R.id.recycler_device);
            fab = findViewById(R.id.fab);
            recycler_device.setLayoutManager(layoutManager);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(DeviceActivity.this);
            deviceDataBase = DeviceDataBase.getInstance(DeviceActivity.this);
            // Runs before the rows are read, so the list reflects this update.
            deviceDataBase.deviceDataDao().updateDeviceDataFull();

            deviceDataList = deviceDataBase.deviceDataDao().getDeviceData();
            if (deviceDataList.size() > 0) {
                // Preselects the first row; the single-entry branch below sets the same id again.
                selectedDeviceId = deviceDataList.get(0).getId();
            }
            // With one entry, no adapter is set until the OTP request is answered. With zero or
            // several entries, the adapter is set at once, and an empty list shows no rows.
            if (deviceDataList.size() == 1) {

                getOtpCalledFrom = "load";
                selectedDeviceId = deviceDataList.get(0).getId();
                devicePresenter = new DevicePresenter(DeviceActivity.this);
                devicePresenter.getOtpData(deviceDataList.get(0).getEncryptedCode(), deviceDataList.get(0).getServerIdentifier());
                // The dialog opens after the request is sent; each callback dismisses it.
                pd.show();
            } else {
                deviceAdapter = new DeviceAdapter(deviceDataList);
                recycler_device.setAdapter(deviceAdapter);
            }

            fab.setOnClickListener(this);
        }catch (Exception ex){
            Log.d(TAG, "onCreate: "+ex.getMessage());
        }
    }


    /* OTP response from the server */
    @Override
    public void getOtpResponseData(DataResponse dataResponse) {
        try {
            pd.dismiss();
            // Only the first process detail's errors are checked.
            if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), DeviceActivity.this);
                if (getOtpCalledFrom.equalsIgnoreCase("load")) {
                    deviceAdapter = new DeviceAdapter(deviceDataList);
                    recycler_device.setAdapter(deviceAdapter);
                }
            } else {
                // The parser returns List<Object>, so the cast goes through a raw List to reach
                // List<OtpResponseCustom>.
                List<OtpResponseCustom> otpResponseCustomList = (List<OtpResponseCustom>) (List) commonService.parseNucluesData(dataResponse.getDataList().getOTP(), new OtpResponseCustom());
                if (otpResponseCustomList == null) {
                    otpResponseCustomList = new ArrayList<>();
                }

                if (otpResponseCustomList.size() > 0) {

                    // The database row is written only when the code differs from the saved
                    // "Account Otp" value, which defaults to an empty string. With "1234" saved
                    // and "1234" returned, the row is left as it is, but the list is still
                    // reloaded below.
                    if (!sharedpreferences.getString("Account Otp", "").equalsIgnoreCase(otpResponseCustomList.get(0).getOTP())) {
                        deviceDataBase.deviceDataDao().updateDeviceDataByID(selectedDeviceId, otpResponseCustomList.get(0).getOTP());
                    }
                    // Reloads every row so the list shows the stored code.
                    List<DeviceData> updatedDeviceDataList = deviceDataBase.deviceDataDao().getDeviceData();
                    if (getOtpCalledFrom.equalsIgnoreCase("load")) {
                        deviceDataList.clear();
                        deviceDataList.addAll(updatedDeviceDataList);
                        deviceAdapter = new DeviceAdapter(deviceDataList);
                        recycler_device.setAdapter(deviceAdapter);
                    } else {
                        // The adapter's copy is refreshed in place, but only the row at
                        // clickPosition is redrawn; other rows keep their current display until
                        // they are bound again.
                        deviceAdapter.deviceDataList.clear();
                        deviceAdapter.deviceDataList.addAll(updatedDeviceDataList);
                        deviceAdapter.notifyItemChanged(clickPosition);
                    }
                } else {
                    // No code rows came back: on load the adapter is built from the list as first
                    // read, and on refresh all rows are redrawn with unchanged data.
                    if (getOtpCalledFrom.equalsIgnoreCase("load")) {
                        deviceAdapter = new DeviceAdapter(deviceDataList);
                        recycler_device.setAdapter(deviceAdapter);
                    } else {
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
            }
        }catch (Exception ex){
            Log.d(TAG, "getOtpResponseData: " +ex.getMessage());
        }
    }

    /* Error Callback During OTP Data Fetching Time */
    @Override
    public void getOtpResponseDataError(String errorMessage) {
        try{
        pd.dismiss();
        // On a failed load the adapter is still set, so the list appears without a fresh code; on
        // a failed refresh only the dialog is closed.
        if (getOtpCalledFrom.equalsIgnoreCase("load")) {
            deviceAdapter = new DeviceAdapter(deviceDataList);
            recycler_device.setAdapter(deviceAdapter);
        }
        }catch (Exception e){
            Log.d(TAG, "getOtpResponseDataError: " +e.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        try{
        if (v.getId() == R.id.fab) {
            // Registration is started only when online; finish() removes this screen from the back
            // stack.
            if(commonService.checkConnection()) {
                /* connection Accessible*/
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("from", "device page");
                intent.putExtra("operation", "register");
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }else{
                commonService.showToast(getString(R.string.Str_Show_Toast_Error),DeviceActivity.this);
            }
        }
    }catch (Exception ex){
            Log.d(TAG, "onClick: " +ex.getMessage());
        }
    }

    /** Recycler View Adapter  */
    public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
        List<DeviceData> deviceDataList;

        public DeviceAdapter(List<DeviceData> deviceDataList) {
            // Copies the list, so later changes to the caller's list do not alter the rows shown.
            this.deviceDataList = new ArrayList<>();
            this.deviceDataList.addAll(deviceDataList);
        }

        @NonNull
        @Override
        public DeviceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View linear = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_row, parent, false);

            return new DeviceAdapter.ViewHolder(linear);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.device_name.setText(deviceDataList.get(position).getDeviceName());

            // A code is shown only if it is non-null, non-empty and above zero as an integer, so
            // "0" shows blank while "0042" shows as "0042".
            if (deviceDataList.get(position).getOtp() != null && !deviceDataList.get(position).getOtp().equalsIgnoreCase("") && Integer.parseInt(deviceDataList.get(position).getOtp()) > 0) {
                holder.txt_num1.setText(deviceDataList.get(position).getOtp());
            } else {
                holder.txt_num1.setText("");
            }

            // These handlers use the position from this bind, not a position looked up at click
            // time.
            holder.img_refresh.setOnClickListener(view -> {
                if (commonService.checkConnection()) {

                    // Click state is recorded before the request, so the callback knows which row
                    // to redraw and which id to update.
                    clickPosition = position;
                    getOtpCalledFrom = "recyclerView";
                    selectedDeviceId = deviceDataList.get(position).getId();
                    devicePresenter = new DevicePresenter(DeviceActivity.this);
                    devicePresenter.getOtpData(deviceDataList.get(position).getEncryptedCode(), deviceDataList.get(position).getServerIdentifier());
                    pd.show();
                }else{
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),DeviceActivity.this);
                }

            });
            holder.linear_delete.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(DeviceActivity.this);
                builder.setCancelable(false);
                builder.setMessage(R.string.Str_Are_You_Sure_You_Want_To_Remove_Selected_Configuration);
                builder.setNegativeButton(R.string.Str_No, (dialogInterface, i) -> {

                });
                builder.setPositiveButton(R.string.Str_Yes, (dialogInterface, i) -> {
                    // Here deviceDataList is the adapter's copy. The row is deleted by id, the
                    // copy is reloaded from the database, and all rows are redrawn. The activity's
                    // own list is not touched.
                    deviceDataBase.deviceDataDao().deleteDeviceDataByID(deviceDataList.get(position).getId());
                    List<DeviceData> remainingDeviceDataList = deviceDataBase.deviceDataDao().getDeviceData();
                    deviceDataList.clear();
                    deviceDataList.addAll(remainingDeviceDataList);
                    notifyDataSetChanged();
                    commonService.showToast(getString(R.string.Str_Account_Removed_Successfully),DeviceActivity.this);
                    // Once the last entry is gone, LoginActivity is opened and onBackPressed
                    // closes this screen and runs its cleanup.
                    if (deviceDataList.size() == 0) {
                        Intent intent = new Intent(DeviceActivity.this,LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        onBackPressed();
                    }
                });
                AlertDialog diag = builder.create();
                diag.show();

            });
            holder.linear_settings.setOnClickListener(view -> {
                if(commonService.checkConnection()) {

                    // Runs the same database update as onCreate before the row id is passed to
                    // LoginActivity in edit mode.
                    deviceDataBase.deviceDataDao().updateDeviceDataFull();
                    Intent i = new Intent(DeviceActivity.this, LoginActivity.class);
                    i.putExtra("from", "device page");
                    i.putExtra("operation", "edit");
                    i.putExtra("deviceId", deviceDataList.get(position).getId());
                    startActivity(i);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }else{
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),DeviceActivity.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return deviceDataList.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linear_settings, linear_delete;
            TextView txt_num1, device_name;
            ImageView img_refresh;

            public ViewHolder(View itemView) {
                super(itemView);
                device_name = itemView.findViewById(R.id.device_name);
                linear_settings = itemView.findViewById(R.id.linear_settings);
                linear_delete = itemView.findViewById(R.id.linear_delete);
                img_refresh = itemView.findViewById(R.id.btn_refresh);
                txt_num1 = itemView.findViewById(R.id.txt_num1);

            }
        }
    }


    @Override
    public void onBackPressed() {
        // The database update and removal of "Account Otp" still run after super, so the next time
        // this screen opens it compares codes against an empty saved value.
        super.onBackPressed();
        deviceDataBase.deviceDataDao().updateDeviceDataFull();
        editor = sharedpreferences.edit();
        editor.remove("Account Otp");
        editor.apply();


    }
}
