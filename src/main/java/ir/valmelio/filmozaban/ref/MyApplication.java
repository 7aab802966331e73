/*
 * Sets up process-wide libraries once at startup: Realm with a default configuration that deletes
 * the local database whenever its schema would need a migration, and ViewPump with a Calligraphy
 * interceptor that applies a default font to inflated views. Realm.init must run here before any
 * DataLoader opens Realm.getDefaultInstance.
 */
package ir.valmelio.filmozaban.ref;

import android.app.Application;
import android.os.SystemClock;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import ir.valmelio.filmozaban.R;

import java.util.concurrent.TimeUnit;

public class MyApplication extends Application {
    public static final String TAG = MyApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                .build();
        try {
            Realm.setDefaultConfiguration(config);
        } catch (Exception e) {
        }
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/IRANSansMobile.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        // TimeUnit turns 3 seconds into 3000 ms, for which the thread running onCreate is paused
        // before it returns.
        SystemClock.sleep(TimeUnit.SECONDS.toMillis(3));
    }
}
