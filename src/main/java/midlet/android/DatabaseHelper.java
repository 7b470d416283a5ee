/*
 * Opens a SQLite database using the J2MEProxy.instance context and SQL supplied by the caller. On
 * first creation, the create statement runs. When the version changes, the upgrade statement runs
 * and then the create statement runs again, so the upgrade statement can drop tables for them to
 * be rebuilt.
 */
package midlet.android;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

	private String dbName;
	private String createQuery;
	private String upgradeQuery;

	public DatabaseHelper(String name, int version, String createQuery, String upgradeQuery) {
		super(J2MEProxy.instance, name, null, version);
		
		this.dbName = name;
		this.createQuery = createQuery;
		this.upgradeQuery = upgradeQuery;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if( createQuery == null ) {
			Log.w("db helper", "No create query specified for " + dbName);
		} else {
			// A null create query only logs a warning, which leaves a new database empty.
			db.execSQL(createQuery);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if( upgradeQuery == null ) {
			Log.w("db helper", "No update specified for db " + dbName);
		} else {
			db.execSQL(upgradeQuery);
			onCreate(db);
		}
	}
}
