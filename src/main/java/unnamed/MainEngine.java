/*
 * Concrete engine for the game. It maps device key codes to game actions and reads app properties.
 * On the first resume it picks the enabled languages and lays out a language menu in Assets and
 * MenuScreen. Pause and destroy save through saveManager, and destroy also sets
 * Engine.exitRequested, which ends the GameRunner loop. onResume sets mainEngine, which the
 * lookups need.
 */
package unnamed;

public class MainEngine extends Engine {

	
	public static boolean debugMode = false;
	
	static boolean firstRun = true;
	
	public static int 	ACTION_FIRE   = 0, ACTION_UP = 1, ACTION_DOWN = 2, ACTION_LEFT = 3,
					ACTION_RIGHT =  4, ACTION_PAUSE = 5, ACTION_MENU = 6, ACTION_SELECT = 7,
					ACTION_BACK = 8, ACTION_EXTRA = 9;
	/**
	 * Compared with the hash of the trimmed "C2M-Demo" property in isDemoMode; any other hash
	 * means demo mode.
	 */
	int demoHash; { demoHash = -793766371; }
        
    /**
     * Cleared by a pause outside screen states 0, 10 and 99, or by destroy; when false at first
     * resume the save is loaded again.
     */
    boolean resumeAllowed; { resumeAllowed = true; }

	public MainEngine() {
		super ("ParachutePanic");
	}		
// key codes 48 to 57 are the digit keys '0' to '9'
public static int mapKeyCode(GameCanvas c, int kc) {
	return kc == 1000					? ACTION_PAUSE		:
		   kc == 1001					? ACTION_MENU		:
		   kc == c.getKeyCode(8)	? ACTION_FIRE	:
		   kc == c.getKeyCode(1)	? ACTION_LEFT	:
		   kc == c.getKeyCode(6)	? ACTION_RIGHT	:
		   kc == c.getKeyCode(2)	? ACTION_UP		:
		   kc == c.getKeyCode(5)	? ACTION_DOWN	:
		   kc == 48							? 48			:
		   kc == 49							? 49			:
		   kc == 50							? 50			:
		   kc == 51							? 51			:
		   kc == 52							? 52			:
		   kc == 53							? 53			:
		   kc == 54							? 54			:
		   kc == 55							? 55			:
		   kc == 56							? 56			:
		   kc == 57							? 57			:
		   -700;
}
/**
 * A missing property comes back as an empty string, never null.
 */
public static String lookupString(String s) {
    String out = mainEngine.getAppProperty(s);
    if(out == null) out = "";
    return out;
}

/**
 * Ids match the cases in createLanguageOption; an unknown code gives -1.
 */
private int localeIndex(String c) {
	return  "en-GB".equals(c) ? 0 : "fr-FR".equals(c) ? 1 : "de-DE".equals(c) ? 2 : "it-IT".equals(c) ? 3 :
			"es-ES".equals(c) ? 4 : "por-POR".equals(c) ? 5 : -1;
}



/**
 * Returns null for an id outside 0 to 5.
 */
private TiledLabel createLanguageOption(int choice) {
	
		menuState.loadSoftButtonImages();
		
	String french = (menuState.localize("Fran\u00c7ais"));
	String spanish = (menuState.localize("Espa\u00f1ol"));	
	
	
	TiledLabel out = null;
	switch(choice) {

		case 0: out = new TiledLabel("English", largeFont, Assets.softButtons); break;
		case 1: out = new TiledLabel(french, largeFont, Assets.softButtons); break;
		case 2: out = new TiledLabel("Deutsch", largeFont, Assets.softButtons); break;
		case 3: out = new TiledLabel("Italiano", largeFont, Assets.softButtons); break;
		case 4: out = new TiledLabel(spanish, largeFont, Assets.softButtons); break;
		
		case 5: out = new TiledLabel("Portugese?", largeFont, Assets.softButtons);
		
	}

	return out;

}



	public static int getScreenWidth() {
		return screenWidth;
	}
       

	public static int getScreenHeight() {
		return screenHeight;
	}
	
	/**
	 * Needs at least one enabled language, which chooseLanguage ensures. Rows are centred when 1.5
	 * text heights per language fit: at height 400 with 20-pixel text and 5 languages, space is
	 * 150 and min_y becomes 125. The gap h is then 12, placing rows at 135, 167, 199, 231 and 263.
	 */
	private void setupLanguages() {
		menuState.screenState = 40;
		MenuScreen.fdgRestY = Engine.screenHeight / 2;
		int screenHeight = getScreenHeight();
		
		if(Assets.fdgImage == null){Assets.fdgImage= BitmapUtils.loadImage("/loadonce/fdg.png");}		
		
		int langCnt = enabledLanguageCount;
		Assets.languageIds = new int[langCnt];
		int j = 0;
		for(int i = 0; i < localeCodes.length; i++) if(languageEnabled[i]) Assets.languageIds[j++] = localeIndex(localeCodes[i]);
		Assets.languageLabels = new TiledLabel[langCnt];
		for(int i = 0; i < langCnt; i++) Assets.languageLabels[i] = createLanguageOption(Assets.languageIds[i]);		
		Assets.languageRowY = new int[langCnt];
		Assets.languageCount = langCnt;
		int textHeight = Assets.languageLabels[0].getHeight();
		int i;
		int min_y = textHeight;
		int max_y = screenHeight - textHeight - min_y;
		int space = 3 * Assets.languageLabels[0].getHeight() * langCnt / 2;
		if(space < max_y) {
			min_y = (screenHeight - space) / 2;
		} else {
			space = max_y;
		}
		int h = screenHeight / 2;
		if(Assets.languageCount > 1) h = (space - textHeight * langCnt) / (Assets.languageCount - 1);
		
		for(i = 0; i < Assets.languageCount; i++) Assets.languageRowY[i] = min_y + (h + textHeight) * i + (textHeight >> 1);
		int[][] cursorPoints = new int[langCnt][2];
		for(int k = 0; k < langCnt; k++) {
			// Cursor sits right of centre by 40% of that row's label width.
			cursorPoints[k][0] = (getScreenWidth() >> 1) + Assets.languageLabels[k].getWidth() * 4 / 10;
			cursorPoints[k][1] = Assets.languageRowY[k];
		}
		menuState.cursorLayouts[0] = cursorPoints;
		MenuScreen.demoMode = isDemoMode();
		MenuScreen.loadBuySetup();
	    menuState.resetAndLoadLogo();
	}
	
	private boolean isDemoMode() {
		int demoCheck = lookupString("C2M-Demo").trim().hashCode();
		
		return(demoHash != demoCheck) ? true : false;
	}
	
	
	
	@Override
	protected void onPause()
	{	
		SoundManager.waitForAll();
		if((menuState.screenState != 10) && (menuState.screenState != 99) && (menuState.screenState != 0)) {
        	
        	resumeAllowed = false;
        }
		saveManager.saveGame();		
	}
	
	@Override
	protected void onDestroyed(boolean unconditional)
	{
		SoundManager.waitForAll();
		resumeAllowed = false;
        saveManager.saveGame();
    	Engine.exitRequested = true;
		System.out.println("destroyApp");
		
	}
	
	
	
	// Starts or resumes the application's execution.
	
	@Override
	protected void onResume()
	{
		mainEngine = this;
		// The first resume chooses languages and builds the language menu; later resumes only show
		// currentScreen again.
		if(firstRun) {
			firstRun = false;

			chooseLanguage();
			
			setupLanguages();
			if(!resumeAllowed) {
	        	saveManager.loadGame();
	        }
		
		
		} else { // MIDlet unsuspend
                screenManager.setDisplay(currentScreen);
		}
		
	}
	
		@Override
		public void initScreen() {
	
			currentScreen = new GameScreen(menuState, null);
			screenManager.setDisplay(currentScreen);
		
		}	
	
}
