package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.registertype.RegisterTypeTask;
import net.zalrodor.zenvivel.utils.PermissionUtils;

/**
 * Location permission tips page. The close and register buttons get their own listeners. The
 * permission result for request code 998 starts a RegisterTypeTask whichever way the user
 * answered.
 */
public class PrivateCarTipsActivity extends AppCompatActivity {
    private static final int locationRequestCode = 998;
    /**
     * Package-visible so the register click listener can request both location permissions.
     */
    static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_car_tip);
        this.findViewById(R.id.signature_close).setOnClickListener(new PrivateCarTipsCloseListener(this));
        this.findViewById(R.id.toRegister).setOnClickListener(new PrivateCarPermissionClickListener(this));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == locationRequestCode){
            int unGranted = PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults);
            // The third argument is true only when every requested location permission was
            // granted; the task starts in both cases.
            if(unGranted < 0){
                new RegisterTypeTask(this, 2, true, true).start();
            }else{
                new RegisterTypeTask(this, 2, false, true).start();
            }
        } else {
            // Results for other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
