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

	// Save slots (39 fields, each followed by "|"): 0-4 mode one best/last/avg/games/total score
	// (GameData.statZ/G/H/I/K), 5-9 the same for mode two (statW/X/Y/J/M), 10-14 mode-one deaths
	// totalBonusA-E (statB1-5), 15-19 lastBonusA-E (statA1-5), 20-24 mode-two totalAltA-E (statD1-5),
	// 25 lastAltA (statC1), 26 Assets.gameSoundStatus (no game use: kept as read, 0 at first),
	// 27 Assets.audioSwitch, 28 GameData.isModeOne, 29 Assets.combinedMode (ask difficulty each time),
	// 30 Assets.optionMode (tune), 31-32 Assets.savedFlag31/32 (no game use: kept as read, false at first),
	// 33-36 lastAltB-E (statC2-5), 37-38 livesBonusModeOne/Two.
	public void buildSaveString() {
		saveData = GameData.statZ + "|" + GameData.statG + "|" + GameData.statH + "|" + GameData.statI
			+ "|" + GameData.statK + "|" + GameData.statW + "|" + GameData.statX + "|" + GameData.statY
			+ "|" + GameData.statJ + "|" + GameData.statM + "|" + GameData.statB1 + "|" + GameData.statB2
			+ "|" + GameData.statB3 + "|" + GameData.statB4 + "|" + GameData.statB5 + "|" + GameData.statA1
			+ "|" + GameData.statA2 + "|" + GameData.statA3 + "|" + GameData.statA4 + "|" + GameData.statA5
			+ "|" + GameData.statD1 + "|" + GameData.statD2 + "|" + GameData.statD3 + "|" + GameData.statD4
			+ "|" + GameData.statD5 + "|" + GameData.statC1 + "|" + Assets.gameSoundStatus + "|" + Assets.audioSwitch
			+ "|" + GameData.isModeOne + "|" + Assets.combinedMode + "|" + Assets.optionMode + "|" + Assets.savedFlag31
			+ "|" + Assets.savedFlag32 + "|" + GameData.statC2 + "|" + GameData.statC3 + "|" + GameData.statC4
			+ "|" + GameData.statC5 + "|" + GameData.livesBonusModeOne + "|" + GameData.livesBonusModeTwo + "|";
		logDebug("formatdata:" + saveData);

	}

	public void parseSaveString() {
		logDebug("anyalizeData:" + saveData);
		fieldIndex = 0;

		while(saveData.indexOf("|") != -1) {
			switch(fieldIndex) {

				case 0:
					GameData.statZ = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 1:
					GameData.statG = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 2:
					GameData.statH = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 3:
					GameData.statI = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 4:
					GameData.statK = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 5:
					GameData.statW = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 6:
					GameData.statX = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 7:
					GameData.statY = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 8:
					GameData.statJ = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 9:
					GameData.statM = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 10:
					GameData.statB1 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 11:
					GameData.statB2 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 12:
					GameData.statB3 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 13:
					GameData.statB4 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 14:
					GameData.statB5 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 15:
					GameData.statA1 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 16:
					GameData.statA2 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 17:
					GameData.statA3 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 18:
					GameData.statA4 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 19:
					GameData.statA5 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 20:
					GameData.statD1 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 21:
					GameData.statD2 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 22:
					GameData.statD3 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 23:
					GameData.statD4 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 24:
					GameData.statD5 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 25:
					GameData.statC1 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 26:
					Assets.gameSoundStatus = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));

					System.out.println("R.gameSoundStatus=" + Assets.gameSoundStatus);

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
					GameData.statC2 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 34:
					GameData.statC3 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 35:
					GameData.statC4 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
					break;
				case 36:
					GameData.statC5 = Integer.parseInt(saveData.substring(0, saveData.indexOf("|")));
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
