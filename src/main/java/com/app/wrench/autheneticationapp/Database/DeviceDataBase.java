/*
 * Keeps one process-wide Room database whose file is encrypted through SQLCipher, and hands out
 * its only DAO. Each caller goes through getInstance, which builds the database on the first call
 * and returns the same object after that.
 */
package com.app.wrench.autheneticationapp.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

@Database(entities = {DeviceData.class}, version = 1)
abstract public class DeviceDataBase extends RoomDatabase {
    // Shared by every caller; it is null until the first getInstance call.
    private static DeviceDataBase instance;

    // Being synchronized stops two threads that race on first use from building two databases over
    // the same file.
    public static synchronized DeviceDataBase getInstance(Context context) {
        if (instance == null){
            // Database is encrypted with SQLCipher
            byte[] passphrase = SQLiteDatabase.getBytes("DB_PASSPHRASE_PLACEHOLDER".toCharArray());
            // The SQLCipher factory replaces Room's default open helper, so the file is opened and
            // created with the passphrase.
            final SupportFactory supportDBFactory = new SupportFactory(passphrase);
            // The application context keeps the singleton from holding an Activity. The
            // destructive fallback wipes all rows whenever the schema version changes, and DAO
            // calls are allowed on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    DeviceDataBase.class, DB_NAME).fallbackToDestructiveMigration().openHelperFactory(supportDBFactory).allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract DeviceDataDao deviceDataDao();
    // This is the database file name. As a static final constant, it is set before getInstance can
    // run, even though it is declared below.
    private static final String DB_NAME = "deviceDat_db";

}
