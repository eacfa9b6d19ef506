/*
 * Main menu screen: it prepares the app database, then turns each tapped service button into a
 * screen chosen by that service's type. onCreate runs the upgrade step before fetching the shared
 * helper, so getDatabase works only after some MainActivity has been created. onClick loads the
 * tapped service's record and copies its values into the public static fields, which keep the last
 * chosen service for the whole process, before starting the next activity. onDestroy closes the
 * helper.
 */
package com.c4.app.indiancode;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.c4.app.indiancode.bank.BankTabActivity;
import com.c4.app.indiancode.call.CallTabActivity;
import com.c4.app.indiancode.common.AppFAQ;
import com.c4.app.indiancode.common.BaseFragmentActivity;
import com.c4.app.indiancode.data.DatabaseHelper;
import com.c4.app.indiancode.data.Service;
import com.c4.app.indiancode.post.PostTabActivity;
import com.c4.app.indiancode.rto.RtoTabActivity;
import com.c4.app.indiancode.rule.RuleIPCChapterActivity;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    public final static String TAG = "MainActivity ";

    /**
     * Starts as "1" and is overwritten with the tapped view's tag in onClick.
     */
    public static String ServiceID = "1";
    public static String ServiceType = "";
    public static String ServiceName = "";
    public static String ServiceDescription = "";

    /**
     * These flags are copied from the loaded Service record; if loading fails they keep their
     * previous values.
     */
    public static String IsCountryExist = "";
    public static String IsStateExist = "";
    public static String IsCityExist = "";
    public static String IsCapitalExist = "";
    public static String IsRoamingExist = "";
    public static String IsOperatorExist = "";
    public static String IsCallLogExist = "";
    /**
     * Stays null until onCreate assigns it, so calling getDatabase earlier throws a
     * NullPointerException.
     */
    private static DatabaseHelper DBHelper = null;

    public static SQLiteDatabase getDatabase() {
        return DBHelper.getDatabase();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean response = true;
        switch (item.getItemId()) {
        case R.id.mnu_app_faq:
            startActivity(new Intent(this, AppFAQ.class));
            break;
        case R.id.mnu_app_about:
            showAboutDialog();
            break;
        // Menu ids not handled here return whatever the base class decides.
        default:
            response = super.onOptionsItemSelected(item);
            break;
        }
        return response;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The upgrade is called before getInstance, so the helper is obtained only after the
        // upgrade step has run.
        DatabaseHelper.upgradeDatabase(this);
        DBHelper = DatabaseHelper.getInstance(this);
        setContentView(R.layout.app_main);

        //Hide the button of the current service
        if( ServiceID == findViewById(R.id.btn_service_post).getTag().toString()) {
            findViewById(R.id.btn_service_post).setVisibility(View.GONE);
        } else if( ServiceID == findViewById(R.id.btn_service_rto).getTag().toString()) {
            findViewById(R.id.btn_service_rto).setVisibility(View.GONE);
        } else if( ServiceID == findViewById(R.id.btn_service_std).getTag().toString()) {
            findViewById(R.id.btn_service_std).setVisibility(View.GONE);
        } else if( ServiceID == findViewById(R.id.btn_service_isd).getTag().toString()) {
            findViewById(R.id.btn_service_isd).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored; each service button carries its service id as its tag.
        if(v.getTag() != null) {
            MainActivity.ServiceID = v.getTag().toString();
            Intent intent = null;
            // ServiceID is already set at this point, so if getService throws, only the error
            // dialog appears and ServiceID keeps the new id while the other fields stay as they
            // were.
            Service data = new Service(MainActivity.ServiceID);
            Service serviceData;

            try {
                serviceData = data.getService();
            } catch (Exception e) {
                showMessageDialog("Application Error", "Unable to load data."
                        + "There could be several reasons why you get this error."
                        + "Please try again later."
                        + "If you get this message frequently,"
                        + " then either the database is corupted or not supported on your device."
                        + "The corupted installation may be fixed upon reinstallation.");
                return;
            }

            IsCountryExist = serviceData.Country;
            IsStateExist = serviceData.State;
            IsCityExist = serviceData.City;
            IsCapitalExist = serviceData.Capital;
            IsRoamingExist = serviceData.Roaming;
            IsOperatorExist = serviceData.Operator;
            IsCallLogExist = serviceData.CallLog;
            ServiceDescription = serviceData.Description;
            ServiceName = serviceData.Name;
            ServiceType = serviceData.Type;

            // The service type selects the screen; a type other than the five listed starts
            // nothing, although the static fields have already been updated.
            if(serviceData.Type.equals("TELECOME")) {
                intent = new Intent(this, CallTabActivity.class);
                startActivity(intent);
            } else if(serviceData.Type.equals("TRANSPORT")) {
                intent = new Intent(this, RtoTabActivity.class);
                startActivity(intent);
            } else if(serviceData.Type.equals("POST")) {
                intent = new Intent(this, PostTabActivity.class);
                startActivity(intent);
            } else if(serviceData.Type.equals("BANK")) {
                intent = new Intent(this, BankTabActivity.class);
                startActivity(intent);
            } else if(serviceData.Type.equals("RULE")) {
                intent = new Intent(this, RuleIPCChapterActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is closed before the base class finishes destroying the activity.
        DBHelper.close();
        super.onDestroy();
    }

}
