/*
 * Firebase value listener that forces a re-login. It reads "driver_force_login_code" under the
 * admin channel child and compares it with the code stored locally. When the server code is
 * larger, it opens LanguageActivity in a fresh task with that code and finishes the given
 * activity. Whenever the server code exists, it is saved locally as "force_login_code_server".
 */
package com.seldeto.getride.driver.activities;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.utils.FastSave;

class ForceLoginListener implements ValueEventListener {

    final BaseActivity activity;

    ForceLoginListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing snapshot, or a missing code, leaves everything unchanged.
        if (dataSnapshot.exists()) {
            DataSnapshot childSnapshot = dataSnapshot.child(activity.getString(R.string.admin_channel_id));
            // Firebase returns whole numbers as Long, and an absent child yields null.
            Long serverCode = (Long) childSnapshot.child("driver_force_login_code").getValue();
            Log.d(BaseActivity.TAG, "onDataChange: base_activity_active " + FastSave.getInstance().getBoolean("base_activity_active", false));
            Log.d(BaseActivity.TAG, "onDataChange: localCode " + FastSave.getInstance().getLong("force_login_code_local", 0));
            Log.d(BaseActivity.TAG, "onDataChange: serverCode " + serverCode);
            if (serverCode == null) {
                return;
            }

            // The local code defaults to 0, so any positive server code forces logout when nothing
            // has been stored. For example, server 3 with local 2 logs out, while server 2 with
            // local 2 does nothing.
            Long codeFromLocal = FastSave.getInstance().getLong("force_login_code_local", 0);
            if (serverCode > codeFromLocal) {
                Log.d(BaseActivity.TAG, "onDataChange: force logout ");
                Intent intent = new Intent(activity, LanguageActivity.class);
                // CLEAR_TASK with NEW_TASK removes the existing back stack, so back cannot return
                // to the old screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("login_code", serverCode);
                activity.startActivity(intent);
                activity.finish();
            }
            // Saved on both branches, including right after starting the logout.
            FastSave.getInstance().saveLong("force_login_code_server", serverCode);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.d(BaseActivity.TAG, "Config checking cancel: " + databaseError.getMessage());
    }
}
