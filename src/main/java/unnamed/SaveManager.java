package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Keeps the game state as one writeUTF string in record 1 of the store "song". The string is a run
 * of fields, each ended by "|".
 */
public class SaveManager {

	//only used within this class
	static RecordStore recordStore;
	
	String saveData;

	int fieldIndex;
	
	/**
	 * Always drops the reference, even if probe throws.
	 */
	static void closeRecordStore() {
		if(recordStore != null) {
			try { recordStore.probe(); }
			catch(AppException e) { }
			recordStore = null;
		}
	}

	public SaveManager() {

	}

	/**
	 * Writes the current values as the first record. Expects recordStore to be open already, as
	 * loadGame leaves it. This record must become record 1, which saveGame and loadGame address.
	 * Any failure closes the store.
	 */
	public void initRecord() {
		// Firstly, we make an output stream to which we will write our
		// record's data.
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream outputStream = new DataOutputStream(baos);

		try {
			byte[] b;
			try {
				buildSaveString();
				// writeUTF throws an IOException when the encoded string exceeds 65535 bytes.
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

	/**
	 * Rewrites record 1 in place. Opens the store, creating it if missing, and closes it
	 * afterwards. Any failure is dropped without a message.
	 */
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

	/**
	 * An empty store is seeded with the current in-memory values; otherwise record 1 is parsed. An
	 * IOException while reading is ignored. The store is closed at the end.
	 */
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

	// Save slots (39 fields, each followed by "|"): 0-4 Easy best/last/average/games/total score
	// (GameData.*ScoreEasy, gamesPlayedEasy), 5-9 the same for Normal (*Normal), 10-14 Easy deaths
	// all-time total*DeathsEasy (shark, crash, helicopter, UFO, lightning), 15-19 last game last*DeathsEasy, 20-24 Normal total*DeathsNormal,
	// 25 lastSharkDeathsNormal, 26 Assets.gameSoundStatus (no game use: kept as read, 0 at first),
	// 27 Assets.audioSwitch, 28 GameData.easyMode, 29 Assets.askDifficulty (ask difficulty each time),
	// 30 Assets.tuneIndex (tune), 31-32 Assets.savedFlag31/32 (no game use: kept as read, false at first),
	// 33-36 lastCrash/Helicopter/Ufo/LightningDeathsNormal, 37-38 livesBonusEasy/Normal.
	public void buildSaveString() {
		// The field order must match the cases in parseSaveString. The last field also needs its
		// "|", since the parser only reads fields followed by one. Booleans are written as "true"
		// or "false".
		saveData = GameData.bestScoreEasy + "|" + GameData.lastScoreEasy + "|" + GameData.averageScoreEasy + "|" + GameData.gamesPlayedEasy
			+ "|" + GameData.totalScoreEasy + "|" + GameData.bestScoreNormal + "|" + GameData.lastScoreNormal + "|" + GameData.averageScoreNormal
			+ "|" + GameData.gamesPlayedNormal + "|" + GameData.totalScoreNormal + "|" + GameData.totalSharkDeathsEasy + "|" + GameData.totalCrashDeathsEasy
			+ "|" + GameData.totalHelicopterDeathsEasy + "|" + GameData.totalUfoDeathsEasy + "|" + GameData.totalLightningDeathsEasy + "|" + GameData.lastSharkDeathsEasy
			+ "|" + GameData.lastCrashDeathsEasy + "|" + GameData.lastHelicopterDeathsEasy + "|" + GameData.lastUfoDeathsEasy + "|" + GameData.lastLightningDeathsEasy
			+ "|" + GameData.totalSharkDeathsNormal + "|" + GameData.totalCrashDeathsNormal + "|" + GameData.totalHelicopterDeathsNormal + "|" + GameData.totalUfoDeathsNormal
			+ "|" + GameData.totalLightningDeathsNormal + "|" + GameData.lastSharkDeathsNormal + "|" + Assets.gameSoundStatus + "|" + Assets.audioSwitch
			+ "|" + GameData.easyMode + "|" + Assets.askDifficulty + "|" + Assets.tuneIndex + "|" + Assets.savedFlag31
			+ "|" + Assets.savedFlag32 + "|" + GameData.lastCrashDeathsNormal + "|" + GameData.lastHelicopterDeathsNormal + "|" + GameData.lastUfoDeathsNormal
			+ "|" + GameData.lastLightningDeathsNormal + "|" + GameData.livesBonusEasy + "|" + GameData.livesBonusNormal + "|";
		logDebug("formatdata:" + saveData);

	}

	/**
	 * Consumes saveData one field at a time, so afterwards it no longer holds the loaded text. A
	 * shorter string leaves later fields at their current values, and fields past 38 are skipped.
	 * For "12|7|", field 0 gets 12 and field 1 gets 7.
	 */
	public void parseSaveString() {
		logDebug("anyalizeData:" + saveData);
		fieldIndex = 0;

		while(saveData.indexOf("|") != -1) {
			switch(fieldIndex) {

				case 0:
					GameData.bestScoreEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 1:
					GameData.lastScoreEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 2:
					GameData.averageScoreEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 3:
					GameData.gamesPlayedEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 4:
					GameData.totalScoreEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 5:
					GameData.bestScoreNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 6:
					GameData.lastScoreNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 7:
					GameData.averageScoreNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 8:
					GameData.gamesPlayedNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 9:
					GameData.totalScoreNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 10:
					GameData.totalSharkDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 11:
					GameData.totalCrashDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 12:
					GameData.totalHelicopterDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 13:
					GameData.totalUfoDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 14:
					GameData.totalLightningDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 15:
					GameData.lastSharkDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 16:
					GameData.lastCrashDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 17:
					GameData.lastHelicopterDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 18:
					GameData.lastUfoDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 19:
					GameData.lastLightningDeathsEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 20:
					GameData.totalSharkDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 21:
					GameData.totalCrashDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 22:
					GameData.totalHelicopterDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 23:
					GameData.totalUfoDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 24:
					GameData.totalLightningDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 25:
					GameData.lastSharkDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 26:
					Assets.gameSoundStatus = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));

					System.out.println("R.gameSoundStatus=" + Assets.gameSoundStatus);

					break;
				case 27:
					// Here and in the other boolean fields, any text other than "false" reads as
					// true.
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.audioSwitch = false;

					else
						Assets.audioSwitch = true;

					break;
				case 28:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						GameData.easyMode = false;

					else
						GameData.easyMode = true;

					break;
				case 29:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.askDifficulty = false;

					else
						Assets.askDifficulty = true;

					break;
				case 30:
					Assets.tuneIndex = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));

					System.out.println("R.musicStatus=" + Assets.tuneIndex);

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
					GameData.lastCrashDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 34:
					GameData.lastHelicopterDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 35:
					GameData.lastUfoDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 36:
					GameData.lastLightningDeathsNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;

				case 37:
					GameData.livesBonusEasy = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 38:

					GameData.livesBonusNormal = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
			}

			fieldIndex++;

			try {
				// Drops the field and its "|". After the last field saveData is empty, which ends
				// the loop.
				saveData = saveData.substring(saveData.indexOf("|") + 1);
			} catch(Exception e) {
				logDebug("data end");
				break;
			}

		}
	}

}
