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

	// Save slots (39 fields, each followed by "|"): 0-4 best/last/avg/games/totalScoreModeOne,
	// 5-9 the same for ModeTwo, 10-14 totalBonusA-E, 15-19 lastBonusA-E, 20-24 totalAltA-E,
	// 25 lastAltA, 26 unused (0), 27 Assets.audioSwitch, 28 GameData.isModeOne,
	// 29 Assets.combinedMode (ask difficulty each time), 30 Assets.optionMode (tune),
	// 31-32 unused (false), 33-36 lastAltB-E, 37-38 livesBonusModeOne/Two. Unused slots are skipped when read.
	public void buildSaveString() {
		saveData = GameData.bestScoreModeOne + "|" + GameData.lastScoreModeOne + "|" + GameData.avgScoreModeOne + "|" + GameData.gamesModeOne
			+ "|" + GameData.totalScoreModeOne + "|" + GameData.bestScoreModeTwo + "|" + GameData.lastScoreModeTwo + "|" + GameData.avgScoreModeTwo
			+ "|" + GameData.gamesModeTwo + "|" + GameData.totalScoreModeTwo + "|" + GameData.totalBonusA + "|" + GameData.totalBonusB
			+ "|" + GameData.totalBonusC + "|" + GameData.totalBonusD + "|" + GameData.totalBonusE + "|" + GameData.lastBonusA
			+ "|" + GameData.lastBonusB + "|" + GameData.lastBonusC + "|" + GameData.lastBonusD + "|" + GameData.lastBonusE
			+ "|" + GameData.totalAltA + "|" + GameData.totalAltB + "|" + GameData.totalAltC + "|" + GameData.totalAltD
			+ "|" + GameData.totalAltE + "|" + GameData.lastAltA + "|" + 0 + "|" + Assets.audioSwitch
			+ "|" + GameData.isModeOne + "|" + Assets.combinedMode + "|" + Assets.optionMode + "|" + false
			+ "|" + false + "|" + GameData.lastAltB + "|" + GameData.lastAltC + "|" + GameData.lastAltD
			+ "|" + GameData.lastAltE + "|" + GameData.livesBonusModeOne + "|" + GameData.livesBonusModeTwo + "|";
		logDebug("formatdata:" + saveData);

	}

	public void parseSaveString() {
		logDebug("anyalizeData:" + saveData);

		while(saveData.indexOf("|") != -1) {
			switch(fieldIndex) {

				case 0:
					GameData.bestScoreModeOne = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 1:
					GameData.lastScoreModeOne = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 2:
					GameData.avgScoreModeOne = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 3:
					GameData.gamesModeOne = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 4:
					GameData.totalScoreModeOne = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 5:
					GameData.bestScoreModeTwo = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 6:
					GameData.lastScoreModeTwo = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 7:
					GameData.avgScoreModeTwo = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 8:
					GameData.gamesModeTwo = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 9:
					GameData.totalScoreModeTwo = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 10:
					GameData.totalBonusA = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 11:
					GameData.totalBonusB = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 12:
					GameData.totalBonusC = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 13:
					GameData.totalBonusD = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 14:
					GameData.totalBonusE = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 15:
					GameData.lastBonusA = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 16:
					GameData.lastBonusB = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 17:
					GameData.lastBonusC = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 18:
					GameData.lastBonusD = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 19:
					GameData.lastBonusE = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 20:
					GameData.totalAltA = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 21:
					GameData.totalAltB = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 22:
					GameData.totalAltC = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 23:
					GameData.totalAltD = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 24:
					GameData.totalAltE = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 25:
					GameData.lastAltA = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 27:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.audioSwitch = false;

					else
						Assets.audioSwitch = true;

					break;
				case 28:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						GameData.isModeOne = false;

					else
						GameData.isModeOne = true;

					break;
				case 29:
					if(saveData.substring(0, saveData.indexOf("|")).equals("false"))
						Assets.combinedMode = false;

					else
						Assets.combinedMode = true;

					break;
				case 30:
					Assets.optionMode = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));

					System.out.println("R.musicStatus=" + Assets.optionMode);

					break;
				case 33:
					GameData.lastAltB = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 34:
					GameData.lastAltC = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 35:
					GameData.lastAltD = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 36:
					GameData.lastAltE = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;

				case 37:
					GameData.livesBonusModeOne = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 38:

					GameData.livesBonusModeTwo = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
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
