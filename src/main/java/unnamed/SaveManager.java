package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SaveManager {

	//only used within this class
	static RecordStore recordStore;
	
	String saveData;

	int fieldIndex;
	
	static void closeRecordStore() {
		if(recordStore != null) {
			try { recordStore.probe(); }
			catch(AppException e) { }
			recordStore = null;
		}
	}

	public SaveManager() {

	}

	public void initRecord() {
		// Firstly, we make an output stream to which we will write our
		// record's data.
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream outputStream = new DataOutputStream(baos);

		try {
			byte[] b;
			try {
				buildSaveString();
				outputStream.writeUTF(saveData);

				// Now that the object is stored in the DataOutputStream,
				// We convert it to a byte array...
				b = baos.toByteArray();
				outputStream.close();
			} catch(IOException error) {
				System.out.println(error);

				// If there was an error, we throw an AppException.
				throw new AppException();
			}
			// ... and finally we add a record to our record
			// store with the converted byte array.

			recordStore.addRecord(b, 0, b.length);

			logDebug("init gameData=" + saveData);
			logDebug("rs.getNumRecords()=" + recordStore.getNumRecords());
		} catch(AppException error) {
			// If an error occurred in saving, close the record store.

			closeRecordStore();
			System.out.println(error);

		}
	}

	public void logDebug(String s) {}

	public void saveGame() {
		System.out.println("saveGame is called...");

		try {
			// Firstly, we make an output stream to which we will write out
			// record's data.
			byte b[];
			try {

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream outputStream = new DataOutputStream(baos);

				buildSaveString();
				outputStream.writeUTF(saveData);

				// Now that the object is stored in the DataOutputStream,
				// We convert it to a byte array...
				b = baos.toByteArray();
				outputStream.close();
			}
		catch(IOException error) {
				// If there was an error, we throw an AppException.
				throw new AppException();
			}
			// ... and finally we overwrite the first record with the
			// converted byte array.

			recordStore = RecordStore.open("song", true);
			recordStore.setRecord(1, b, 0, b.length);
			closeRecordStore();

		} catch(AppException error) {
			// If an error occurred in saving, give up silently.
			return;
		}
		return;
	}

	public void loadGame()

	{
		System.out.println("getRecord called...");

		try {
			byte[] b = null;

			// Open the record store, creating it if it does not exist.
			recordStore = RecordStore.open("song", true);
			if(recordStore.getNumRecords() == 0) {
				// If the store contained no records, we must not have played the
				// record game before. So we initialize start up data.
				initRecord();

			} else {
				b = recordStore.getRecord(1);
				if(b != null) {
					try {
						ByteArrayInputStream inputByteStream =
							new ByteArrayInputStream(b);
						DataInputStream inputStream =
							new DataInputStream(inputByteStream);

						// Description read from the data.
						saveData = inputStream.readUTF();
						parseSaveString();
						inputStream.close();
					} catch(IOException error) {}
				}
			}
		} catch(AppException error) {
			System.out.println(error);
		}
		closeRecordStore();
		return;
	}

	public void buildSaveString() {
		saveData = Assets.savedInt0 + "|" + Assets.savedInt1 + "|" + Assets.savedInt2 + "|" + Assets.savedInt3
			+ "|" + Assets.savedInt4 + "|" + Assets.savedInt5 + "|" + Assets.savedInt6 + "|" + Assets.savedInt7
			+ "|" + Assets.savedInt8 + "|" + Assets.savedInt9 + "|" + Assets.savedInt10 + "|" + Assets.savedInt11
			+ "|" + Assets.savedInt12 + "|" + Assets.savedInt13 + "|" + Assets.savedInt14 + "|" + Assets.savedInt15
			+ "|" + Assets.savedInt16 + "|" + Assets.savedInt17 + "|" + Assets.savedInt18 + "|" + Assets.savedInt19
			+ "|" + Assets.savedInt20 + "|" + Assets.savedInt21 + "|" + Assets.savedInt22 + "|" + Assets.savedInt23
			+ "|" + Assets.savedInt24 + "|" + Assets.savedInt25 + "|" + Assets.gameSoundStatus + "|" + Assets.savedFlag27
			+ "|" + Assets.savedFlag28 + "|" + Assets.savedFlag29 + "|" + Assets.musicStatus + "|" + Assets.savedFlag31
			+ "|" + Assets.savedFlag32 + "|" + Assets.savedInt33 + "|" + Assets.savedInt34 + "|" + Assets.savedInt35
			+ "|" + Assets.savedInt36 + "|" + Assets.savedInt37 + "|" + Assets.savedInt38 + "|";
		logDebug("formatdata:" + saveData);

	}

	public void parseSaveString() {
		logDebug("anyalizeData:" + saveData);

		while(saveData.indexOf("|") != -1) {
			switch(fieldIndex) {

				case 0:
					Assets.savedInt0 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 1:
					Assets.savedInt1 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 2:
					Assets.savedInt2 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 3:
					Assets.savedInt3 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 4:
					Assets.savedInt4 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 5:
					Assets.savedInt5 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 6:
					Assets.savedInt6 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 7:
					Assets.savedInt7 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 8:
					Assets.savedInt8 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 9:
					Assets.savedInt9 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 10:
					Assets.savedInt10 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 11:
					Assets.savedInt11 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 12:
					Assets.savedInt12 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 13:
					Assets.savedInt13 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 14:
					Assets.savedInt14 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 15:
					Assets.savedInt15 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 16:
					Assets.savedInt16 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 17:
					Assets.savedInt17 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 18:
					Assets.savedInt18 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 19:
					Assets.savedInt19 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 20:
					Assets.savedInt20 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 21:
					Assets.savedInt21 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 22:
					Assets.savedInt22 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 23:
					Assets.savedInt23 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 24:
					Assets.savedInt24 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 25:
					Assets.savedInt25 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 26:
					Assets.gameSoundStatus = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));

					System.out.println("R.gameSoundStatus=" + Assets.gameSoundStatus);

					break;
				case 27:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.savedFlag27 = false;

					else
						Assets.savedFlag27 = true;

					break;
				case 28:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.savedFlag28 = false;

					else
						Assets.savedFlag28 = true;

					break;
				case 29:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.savedFlag29 = false;

					else
						Assets.savedFlag29 = true;

					break;
				case 30:
					Assets.musicStatus = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));

					System.out.println("R.musicStatus=" + Assets.musicStatus);

					break;
				case 31:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.savedFlag31 = false;

					else
						Assets.savedFlag31 = true;

					break;

				case 32:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.savedFlag32 = false;

					else
						Assets.savedFlag32 = true;

					break;
				case 33:
					Assets.savedInt33 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 34:
					Assets.savedInt34 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 35:
					Assets.savedInt35 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 36:
					Assets.savedInt36 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;

				case 37:
					Assets.savedInt37 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 38:

					Assets.savedInt38 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
			}

			fieldIndex++;

			try {
				saveData = saveData.substring(saveData.indexOf("|") + 1);
			} catch(Exception e) {
				logDebug("data end");
				break;
			}

		}
	}

}
