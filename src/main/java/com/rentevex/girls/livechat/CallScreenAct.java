/*
 * Entry screen that starts loading the category list in the background and offers one call button.
 * onCreate builds the API service, starts the asynchronous category request, wires the button and
 * shows a banner in ad_view. The button checks for storage and camera permission: with both
 * granted it hands a MainActivity intent to AdManager, and otherwise it asks for them. Pressing
 * back opens an exit dialog instead of leaving.
 */
package com.rentevex.girls.livechat;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.rentevex.girls.livechat.e.CategoriesResponse;
import com.rentevex.girls.livechat.f.AdManager;
import com.rentevex.girls.livechat.f.BannerAdManager;
import com.rentevex.girls.livechat.f.ApiService;
import com.rentevex.girls.livechat.f.RetrofitClient;
import com.rentevex.girls.livechat.helper.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallScreenAct extends PermissionActivity {
    ImageView callButton;
    LinearLayout adLayout;

    ApiService apiService;

    private void showExitDialog() {
        // The dialog fills its own ad_view slot with a second banner, separate from the activity's
        // banner.
        final Dialog dialog = new Dialog(CallScreenAct.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(true);
        LinearLayout adView = dialog.findViewById(R.id.ad_view);
        new BannerAdManager(CallScreenAct.this,adView);
        ImageView bt_yes = dialog.findViewById(R.id.bt_yes);
        // Yes first closes this activity and those below it in the task with the same affinity
        // (finishAffinity needs API 16), then ends the process.
        bt_yes.setOnClickListener(v -> {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                CallScreenAct.this.finishAffinity();
            System.exit(0);
            dialog.dismiss();
        });
        ImageView bt_no = dialog.findViewById(R.id.bt_no);
        // No only dismisses the dialog, and setCancelable(true) lets the back key dismiss it too.
        bt_no.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The result goes into the shared Constants.categories, which GirlsListAct reads when it
     * builds its tabs. A failed request, or an error status with no body, leaves the previous
     * value there.
     */
    private void fetchCategories(){
        Call<CategoriesResponse> call = apiService.getDisplayRecords();
        call.enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                if (response.body() != null) {
                    Constants.categories = response.body().getCategories();
                }
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                // Failure is not retried or reported to the user.
                call.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key never closes this screen directly; it only opens the exit dialog.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_call_screen);

        // The field must be set before fetchCategories runs, because that method reads it to build
        // the request.
        apiService = RetrofitClient.createRetrofit().create(ApiService.class);
        // The response arrives asynchronously, so the user may already have moved on before
        // Constants.categories changes.
        fetchCategories();

        callButton = findViewById(R.id.live_video_call);
        callButton.setOnClickListener(v -> {
            // The button only proceeds when both permissions are held.
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (PermissionActivity.hasPermissions(CallScreenAct.this, permissions)) {

                Intent homeIntent = new Intent(CallScreenAct.this, MainActivity.class);
                // The intent goes to AdManager instead of to startActivity, so moving on to
                // MainActivity is left to AdManager.
                new AdManager(this,homeIntent);

            } else {
                // Request code 1 identifies this request in the permission result callback.
                ActivityCompat.requestPermissions(CallScreenAct.this, permissions, 1);
            }
        });

        adLayout = findViewById(R.id.ad_view);
        new BannerAdManager(this,adLayout);
    }
}
