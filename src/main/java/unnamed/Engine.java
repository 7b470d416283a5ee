/*
 * Base application class that sets the screen size and builds the fonts, the save manager and the
 * menu and game scenes, then leaves initScreen to a subclass. It also holds the localization
 * steps: choosing enabled locales from the "C2M-LangList" property, matching a device locale to
 * localeCodes, loading a per-locale string file into memory and fetching words from it by index.
 * App property lookups are cached. Most state is static and shared with other classes, and
 * getLabel and chooseLanguage need mainEngine set first.
 */
package unnamed;

import midlet.android.J2MEProxy;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public abstract class Engine extends MidletActivity{
	/**
	 * One flag per entry of localeCodes, filled by chooseLanguage; enabledLanguageCount counts the
	 * true entries.
	 */
	static boolean languageEnabled[];
	static int enabledLanguageCount;
	/**
	 * Whole string file held in memory, so getWord can reset babbleStream to its start on each
	 * lookup.
	 */
	static byte[] babbleBytes;
	protected static DataInputStream babbleStream;

	static MainEngine mainEngine; // used to forward lookup strings
	public static SaveManager saveManager;
	public static Engine instance;
	
	public static MenuScreen menuState;
	public static SkydiverScene gameState;
	public static  GameScreen currentScreen;
	public static  DisplayManager screenManager;
	public static  IntroScreen introScreen;	
	public static TextRenderer font;
		public static TextRenderer largeFont;
	public static boolean exitRequested;
	public static int screenWidth = 240;
	public static int screenHeight = 400;	
	
	public static String appStorageKey= "sdf";
	public static String labelOne = "";
	public static String labelTwo = "";
	public static String labelThree = "";
	public static String appName = "";

	public static final String localeCodes[] = {
        "en-GB",        // UK English
        "fr-FR",        // French
        "de-DE",        // German
        "it-IT",        // Italian
        "es-ES",        // Spanish
	};

    static String localeNames[] = new String[0];

	static int localeScratch[] = new int[4];
	
	static boolean us_is_gb = false;	
	
	static byte babbleIndex = 0;
	
/**
 * Order matters: SoundManager and device flags load first because the screen size and font choice
 * read SoundManager settings, and the save loads before the scenes are built. initScreen runs last
 * so the subclass can show a screen once everything exists.
 */
public Engine(String name) {
	
	SoundManager.loadInfFile();
	MenuScreen.loadDeviceFlags();
	appName = name;
	instance = this;
	
	introScreen = new IntroScreen();
	
	
	if(SoundManager.fixedScreenSize){
		screenWidth = SoundManager.fixedScreenWidth;
		screenHeight = SoundManager.fixedScreenHeight;		
		
		System.out.println("W++ " + screenWidth + " H " + screenHeight);
		
	}
	else{

		GameScreen gameScreen = new GameScreen();
		screenWidth = gameScreen.getWidth();
		screenHeight = gameScreen.getHeight();	
		
		System.out.println("In else: Height: " + screenHeight+ " Width: " + screenWidth);
		
	}	
	
	
	saveManager = new SaveManager();
    screenManager = DisplayManager.forContext(this);

	try {
		largeFont = new TextRenderer("/font2", null);
			if(SoundManager.largeFontOnly){
				font = largeFont;
			}
			else{
			font = new TextRenderer("/font1", null);}
			menuState.lineHeight = font.getHeight();
	} catch(Exception e) {
		System.out.println("Exception while loading font images...");
	}

	saveManager.loadGame();
	
	menuState = new MenuScreen();
	gameState = new SkydiverScene();
	
	initScreen();
}

/**
 * Returns null on any failure, including before loadBabble has filled babbleStream. For index 3 it
 * skips 12 bytes and reads the int at bytes 12 to 15. It then skips that many bytes counted from
 * byte 16, skips two more, and reads a length-prefixed UTF string.
 */
public static String getWord(int index){String word = null;

try {
	babbleStream.reset();
	// the file starts with a table of int offsets, one per word
	babbleStream.skip(index << 2);
	int iNewpos = babbleStream.readInt();
	babbleStream.skip(iNewpos);
	babbleStream.skip(2);
	word = babbleStream.readUTF();
} catch(Throwable e) {
	log("Couldn't find word " + index + " " + e);
}
return word;}

/**
 * A negative idxDialect means the index is found from szLocale, and unknown locales fall back to
 * 0. The resource opened is "/" plus szBin, a dot and the locale code; it holds a 4-byte length
 * followed by that many bytes.
 */
public static void loadBabble(String szBin, String szLocale, int idxDialect) {
log("bab_init(String szBin, String szLocale, int idxDialect)");
	InputStream is = null;
	try {
		log(" bab_init B");
		if(idxDialect < 0) {
			idxDialect = Engine.findLocaleIndex(szLocale);
			if(idxDialect == -1) { //unknown locale
				idxDialect = 0; //defaulting to first locale
			}
		}
		log(" bab_init C");
		// Clears the 0x8000 partial-match flag that findLocaleIndex may add, so 0x8002 becomes 2.
		babbleIndex = (byte)(idxDialect & 0x7FFF);
		log(" bab_init D");
		is = J2MEProxy.openResource("/" + szBin + "." + localeCodes[babbleIndex]);
		log(" is = c2ma.android.J2MEProxy.getStream(" + szBin + "." + localeCodes[babbleIndex] + ");");
		log(" bab_init E");
		log(" bab_init J");
			if(is == null) {
				log(" is IS NULL");
			} else {
				log(" is NOT NULL");
			}
		DataInputStream dis = new DataInputStream(is);
		log(" bab_init K");
			if(dis == null) {
				log(" dis IS NULL");
			} else {
				log(" dis NOT NULL");
			}
			
		int size = dis.readInt();
		
		log(" bab_init L");

		babbleBytes = new byte[size];
		log(" bab_init M");

		int read = 0;
		// read may return fewer bytes than asked, so this loops until size bytes are in; a -1
		// before that ends in EOFException.
		do {
			log(" bab_init N");
			int n = dis.read(babbleBytes, read, size - read);
			if(n < 0) throw new EOFException();
			read += n;
		} while(read < size);

		log(" bab_init O");
		babbleStream = new DataInputStream(new ByteArrayInputStream(babbleBytes));
	} catch(Throwable e) {
		log("ERROR: Couldn't load babble file." + e);
	} finally {
		try { if(is != null) is.close(); } catch(IOException e) { }
	}
	
	initPlatform();
	
	log("bab_init DONE");
}

static void log(String message) {
 	System.out.println(message);
}


/**
 * Reads "C2M-Label-" plus the locale code through getString, so a failed lookup gives null; the
 * result is cut to at most 16 characters.
 */
public static String getLabel(int localeId) {
	String out = mainEngine.getString("C2M-Label-" + localeCodes[localeId]);
	if(out == null) return null;
	// decode \\uXXXX escapes in the label
	if(out.indexOf("\\u") >= 0) {
		StringBuffer sb = new StringBuffer(out);
		char sc[] = new char[4];
		int i = 0;
		while(true) {
			// Each backslash-u-hex sequence is replaced in place by the char its four hex digits
			// give, and the five following chars are deleted; scanning then continues from the
			// char after the new one.
			int j = i+1;
			if(sb.charAt(i) == '\\' && sb.charAt(j) == 'u') {
				sb.getChars(j + 1, j + 5, sc, 0);
				sb.setCharAt(j-1, (char)Integer.parseInt(new String(sc), 16));
				sb.delete(j, j + 5);
			}
			if(j >= sb.length()) break;
			i = j;
		}
		out = sb.toString();
	}
	return out.length() > 16 ? out.substring(0, 16) : out;
}

public static void initPlatform() {

	if (!SoundManager.useStreaming) {
		J2MEProxy.noOp();
	}
}

/**
 * Returns the only enabled locale's index when exactly one is found, otherwise -1. A list holding
 * en-GB and de-DE sets flags 0 and 2 and returns -1. With no list or no match, every locale is
 * enabled and -1 is returned.
 */
public static int chooseLanguage() {
	int theChosenOne = -1;
	initPlatform();
	//an array to check and hold supported languages
	initPlatform();
	languageEnabled = new boolean[localeCodes.length];
	//the amount of languages we currently support
	initPlatform();
	enabledLanguageCount = 0;
	//get langList from the manifest
	String langList = mainEngine.getString("C2M-LangList");
	//if something was pulled
	if (langList != null) {
		for (int i = 0; i < localeCodes.length; i++) {
			//set flag for any language number that is found in the list
			//string "..en-GB..de-DE..fr-FR.."
			if (langList.indexOf(localeCodes[i]) >= 0) {
				languageEnabled[i] = true;
				enabledLanguageCount++;
				theChosenOne = i;
			}
			//treat 'en-US' in the list as 'en-GB' (and the reverse)
			else if (	 ((localeCodes[i].compareTo("en-GB")==0) && (langList.indexOf("en-US") >=0)) ||
							((localeCodes[i].compareTo("en-US")==0) && (langList.indexOf("en-GB") >=0)) ) {
				us_is_gb = true;
				
				languageEnabled[i] = true;
				enabledLanguageCount++;
				theChosenOne = i;
			}
		}
	}
	if (enabledLanguageCount != 1) {
		//if we didn't find only one, find em all!
		if (enabledLanguageCount == 0) {
			enabledLanguageCount = localeCodes.length;
			for (int i = 0; i < localeCodes.length; i++) {
				languageEnabled[i] = true;
			}
		}
		theChosenOne = -1;
	}
	return(theChosenOne);
}

/**
 * A null locale is replaced by the device's microedition.locale property. An exact
 * case-insensitive match returns its index. Failing that, the first code sharing the first two
 * letters returns its index ORed with 0x8000, so "de-AT" gives 0x8002; otherwise the result is -1.
 */
public static int findLocaleIndex(String szLocale) {
	int iRetVal = -1;
	if(szLocale == null) {
		try {
			szLocale = J2MEProxy.getSystemProperty("microedition.locale");
		} catch(Exception e){}
	}
	if(szLocale != null) {
		iRetVal = -1;
		for(int iLoop = 0; iRetVal == -1 && iLoop < localeCodes.length; ++iLoop) {
			if(localeCodes[iLoop].toLowerCase().compareTo(szLocale.toLowerCase()) == 0) {
				iRetVal = iLoop;
			}
		}
		if(iRetVal == -1) {
			// fall back to a match on the language part only, flagged with 0x8000
			for(int iLoop = 0; iRetVal == -1 && iLoop < localeCodes.length; ++iLoop) {
				iRetVal = localeCodes[iLoop].toLowerCase().substring(0,2).compareTo(
									szLocale.toLowerCase().substring(0,2));
				if(iRetVal == 0) {
					iRetVal = iLoop | 0x8000;
					break;
				}
				iRetVal = -1;
			}
		}
	}
	return (iRetVal);
}

/**
 * Waits for SoundManager before the app pauses; MainEngine overrides this to also save.
 */
@Override
protected void onPause()
{	
	System.out.println("PAUSE APP CALLED");
	
	SoundManager.waitForAll();		
		}

@Override
protected void onResume()
{
}

@Override
protected void onDestroyed(boolean unconditional)
{
}

/**
 * Called last by the constructor; the subclass creates and shows its first screen here.
 */
public abstract void initScreen();





// caches lookups; a missing property is stored as "NULL_OBJECT_!"
String getString(String s) {
	// The cache is created lazily and keeps one entry per key, so each property is looked up only
	// once; any cached value starting with the marker reads back as null.
	if(stringCache == null) stringCache = new Hashtable();
	String out = null;
	if(stringCache.containsKey(s)) {
		out = (String)stringCache.get(s);
		if(out.indexOf("NULL_OBJECT_!") == 0) out = null;
	} else {
		try {
			out = MainEngine.lookupString(s);
		} catch(Exception e) {
			out = null;
		}
		if(out == null) out = "NULL_OBJECT_!";
		stringCache.put(s, out);
	}
	return out;
}

Hashtable stringCache;

}
