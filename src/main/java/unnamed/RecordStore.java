/*
 * Stores byte-array records for a named store in one SQLite table, rms, whose rows hold the store
 * name, a per-store record_id, the data blob and its size. Every public operation opens its own
 * database through openDatabase and releases it in closeDatabase, mostly from a finally block, so
 * no connection outlives a call. Methods needing several queries call their helpers before opening
 * the database themselves, because each helper closes db on exit.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import midlet.android.DatabaseHelper;
import midlet.android.J2MEProxy;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {
	private DatabaseHelper helper;
	private String name;
	private SQLiteDatabase db;
        private Cursor result;
	private boolean writable;
        private List items;
	
	/**
	 * Only records settings; no database is touched until an operation runs, and createIfNecessary
	 * and authMode are only logged.
	 */
	private RecordStore(String recordStoreName, boolean createIfNecessary,
            int authMode, boolean writable) {
            
		this.name = recordStoreName;
                this.writable = writable;
                items = new ArrayList();
                
		Log.v("new RecordScore()", recordStoreName);
		
		Log.v("new RecordScore()", "create: " + createIfNecessary);
		Log.v("new RecordScore()", "authmode: " + authMode);
		Log.v("new RecordScore()", "writable: " + writable);	
	}

	/**
	 * Opens with authMode 1 and writable access.
	 */
	public static RecordStore open(String recordStoreName, boolean createIfNecessary){
            return open(recordStoreName, createIfNecessary, 1, true);
        }

        public static RecordStore open(
            String recordStoreName, boolean createIfNecessary, int authMode, boolean writable) {
                
            return new RecordStore(recordStoreName,createIfNecessary,authMode,writable);
	}
	
	/**
	 * Closes any still-open connection, then builds a helper for the app package at schema version
	 * 3 with the rms create and drop statements. A writable request that yields a read-only
	 * database is only logged; a null or closed database raises MessageError.
	 */
	private void openDatabase() throws MessageError {
            if ((db != null) && (db.isOpen())) db.close();
            
            helper = new DatabaseHelper(
                    J2MEProxy.appPackage,
                    3,
                    "create table rms (" + 
                    "id integer primary key autoincrement," +
                    "name text not null," +
                    "record_id integer not null," +
                    "data blob, " + 
                    "size integer not null);",
                    "drop table rms;"
                ); 
            
            if (writable) {
                db = helper.getWritableDatabase(); 
                if (db.isReadOnly()) {
                    Log.w("RecordStore.checkDb()", "unable to create writable database");
                }
            }
            else db = helper.getReadableDatabase();

            if ((db == null) || (!db.isOpen())) {
                    Log.w("RecordStore.checkDb()", "Record store not open");
                    throw new MessageError();
            }
	}
	
	/**
	 * Closes the last query's cursor, the helper and the database, and nulls them so the next
	 * openDatabase starts fresh.
	 */
	private void closeDatabase() {
            if (result!=null) {
                result.close();
                result = null;
            }
            helper.close();
            db.close();
            db = null;
            helper = null;            
	}
	
	/**
	 * Copies data from offset for numBytes into a new array and inserts it under the next record
	 * id, which it returns. The space check and getNextRecordId run before openDatabase because
	 * each closes the database itself and would leave db null afterwards.
	 */
	public int addRecord(byte[] data, int offset, int numBytes)
		throws MessageException, MessageError {
		
                int recordId = 0;
		try {
			if (numBytes > getAvailableSize()) { 
				Log.w("RecordStore.addrecord()", "not enough free space to save");
				throw new MessageException();
			}
			recordId = getNextRecordId();
			
			openDatabase();
		
			ContentValues values = new ContentValues();
                        byte[] cp = new byte[numBytes];
                        
                        System.arraycopy(data, offset, cp, 0, numBytes);
			values.put("name", name);
			values.put("record_id", recordId);
			values.put("data", cp);
			values.put("size", numBytes);
			
			Log.v("RecordStore.addrecord()", data + " [" + offset + ", " + numBytes + "] " + recordId);
			
			db.insert("rms", "", values); 
		}
			finally {
			closeDatabase();
		}
		return recordId;
	}
	
	/**
	 * Opens and closes once, so a store that cannot be opened surfaces as MessageError.
	 */
	public void probe() throws MessageError {
		openDatabase();
		closeDatabase();
	}
	
	/**
	 * Replaces data and size of an existing record; if no row matches this name and record id, the
	 * update touches zero rows and SaveException is thrown.
	 */
	public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
		throws SaveException, MessageException, MessageError {	
		
		try {
			if(numBytes > getAvailableSize()) {
				throw new MessageException();
			}
			
			ContentValues values = new ContentValues();
                        byte[] cp = new byte[numBytes];

                        System.arraycopy(newData, offset, cp, 0, numBytes);
			values.put("data", cp);
			values.put("size", numBytes);
			values.put("name", name);
			values.put("record_id", recordId);
	
			Log.v("RecordStore.setRecord()", newData + " [" + offset + ", " + numBytes + "] " + recordId);
			
			openDatabase();
			
			int res = db.update("rms", values, "name = ? and record_id = " + recordId, new String[] { name });
			if (res == 0) {
				throw new SaveException();
			}
		}
		finally {
			closeDatabase();
		}
	}
	
	/**
	 * Returns the matching row's blob, or throws SaveException when the query has no row.
	 */
	public byte[] getRecord(int recordId) throws SaveException, MessageError {
		try {
			Log.v("RecordStore.getRecord()", "record " + recordId);
			
			openDatabase();
			
			result = db.rawQuery("select data from rms where name = ? and record_id = " + recordId, new String[] { name });
			
			if (!result.moveToFirst()) {
				Log.w("RecordStore.getRecord()", "InvalidRecordIDException " + recordId);
				throw new SaveException();
			}
			
			byte[] data = result.getBlob(0);
	 
			Log.v("RecordStore.getRecord()", "record data " + data);
			
			return data;
		}
		finally{
			closeDatabase();
		}
	}
	
	/**
	 * A query with no first row yields 0.
	 */
	public int getNumRecords() throws MessageError {
		
		try {
			openDatabase();
			
			Log.v("RecordStore.getNumRecords()", "get record count");
			
			result = db.rawQuery("select count(*) from rms where name = ?", new String[] { name });
			
			if (!result.moveToFirst()) {
				result.close();
				return 0;
			}
			int records = result.getInt(0);
			
			Log.v("RecordStore.getNumRecords()", "total of " + records + " records");
			return records;
		}
		finally{
			closeDatabase();
		}
	}
	
	/**
	 * Sums the size column over this name's rows: records of 10, 20 and 5 bytes give 35; with no
	 * rows the loop never runs and 0 is returned.
	 */
	public int getRecordsSize() throws MessageError {
            try {
                openDatabase();

                int total = 0;
                result = db.rawQuery("select size from rms where name = ?", new String[] { name });

                result.moveToFirst();
                int count = result.getCount();
                for (int i = 0; i < count; i++) {
                    total += result.getInt(0);
                    result.moveToNext();
                }
                return total;
            }
            finally{
                closeDatabase();
            }            
	}
	
	/**
	 * Closes the database before getRecordsSize reopens it, then subtracts stored bytes from
	 * SQLite's maximum size: a limit of 1,000,000 with 300 stored gives 999,700. Values above
	 * Integer.MAX_VALUE are clamped before the cast.
	 */
	public int getAvailableSize() throws MessageError {
		openDatabase();
                long available = db.getMaximumSize();
                closeDatabase();
                available -= getRecordsSize();
                if (available > Integer.MAX_VALUE) {
                    return Integer.MAX_VALUE;
                }
		return (int) available;
	}
	
	/**
	 * Returns one more than the largest record_id under this name, so ids 1, 2 and 5 lead to 6 and
	 * gaps below the maximum are not refilled; a cursor with no first row gives 1.
	 */
	public int getNextRecordId() throws MessageError {
		try {
			openDatabase();
			
			result = db.rawQuery("select max(record_id) from rms where name = ?", new String[] { name });
			
			if(!result.moveToFirst()) {
				return 1;
			}
			else
				return result.getInt(0) + 1;
		}
		finally {
			closeDatabase();
		}
		
	}
}
