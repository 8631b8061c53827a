/*
 * Creates a new client certificate off the UI thread and stores it. doInBackground generates the
 * certificate bytes, names them with a timestamp, and saves them through the SQLite-backed
 * database. onPostExecute then runs on the UI thread and shows a toast if that failed. The stored
 * certificate is returned but is not made the default here.
 */
package com.seldeto.getride.driver.talkie.connect;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.talkie.db.DatabaseCertificate;
import com.seldeto.getride.driver.talkie.db.PlumbleDatabase;
import com.seldeto.getride.driver.talkie.db.PlumbleSQLiteDatabase;
import com.morlunk.jumble.net.JumbleCertificateGenerator;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PlumbleCertificateGenerateTask extends AsyncTask<Void, Void, DatabaseCertificate> {

    /**
     * The pattern joins year, month, day, hour, minute and second with hyphens, giving each
     * generated certificate a time-based name.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss";

    private Context context;
    private ProgressDialog loadingDialog;

    public PlumbleCertificateGenerateTask(Context context) {
        this.context = context;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected DatabaseCertificate doInBackground(Void... params) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            JumbleCertificateGenerator.generateCertificate(baos);

            // Locale.ENGLISH keeps the formatted digits the same whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

            String commonName = context.getString(R.string.certificate_export_format, sdf.format(new Date()));
            PlumbleDatabase database = new PlumbleSQLiteDatabase(context);
            DatabaseCertificate certificate = database.addCertificate(commonName, baos.toByteArray());

            database.close();

            return certificate;
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(DatabaseCertificate databaseCertificate) {
        super.onPostExecute(databaseCertificate);
        if(databaseCertificate == null) {
            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
