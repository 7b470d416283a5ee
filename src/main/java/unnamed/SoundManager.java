/*
 * Reads a comma-separated settings resource into a table keyed by each line's leading number,
 * copies chosen fields into public static flags and ints, and then discards the table. Those
 * statics drive key-code translation, the orientation overlay and sound playback. setSources
 * normalizes resource paths, derives a MIME type for each and opens players through
 * ResourceLoader. playSound and stopPlayer then work on the players array, which has one shared
 * slot when singlePlayer is set and one slot per source otherwise. setSources reads flags that
 * loadInfFile fills, so calling it first leaves every flag at its default.
 */
package unnamed;

import midlet.android.J2MEProxy;

import java.io.InputStream;
import java.util.Hashtable;

public class SoundManager {

    public static int repeatCount;
    public static boolean useStreaming;
    /**
     * Raw line last fetched by getField for cachedKey, reused while the same key is asked for
     * again.
     */
    static String currentLine;
    /**
     * Maps an Integer key to its whole line text. It is set back to null once loadInfVariables has
     * run, after which hasValue, getInt and getField answer false, -999 and null.
     */
    static Hashtable infTable;
    public static int priority;
    public static boolean reloadOnPlay;
    public static boolean waitBeforePlay;
    public static boolean stopOthersOnPlay;
    public static boolean allowRemote;
    public static boolean reorientCheck;
    public static boolean allowLocal;
    public static boolean orientationPortrait;
    public static boolean orientationLandscape;
    public static boolean orientationAuto;
    public static boolean keysBlowWind;
    public static boolean closeAfterPlay;
    public static boolean allowReorient;
    public static boolean loopAll;
    public static boolean muteOnEnd;
    public static boolean pitchControl;
    public static boolean runLoopOnDisplay;
    public static boolean keepOpen;
    public static boolean looping;
    public static boolean enabled;
    public static boolean singleInstance;
    public static boolean bufferAll;
    public static boolean ignoreErrors;
    public static boolean lowLatency;
    public static boolean useMidi;
    public static boolean rowsTakeTurns;
    public static boolean useCutImages;
    public static boolean plainBackground;
    /**
     * Opened players: a single slot in single-player mode, otherwise indexed like sourcePaths.
     */
    private static Lifecycle[] players;
    /**
     * Normalized resource path per sound id; null marks a sound that cannot be played.
     */
    private static String[] sourcePaths;
    private static String[] mimeTypes;
    /**
     * Per-sound flag from the caller that picks whether the allowLocalFiles or the allowStreams
     * rule applies; when null, both checks are skipped.
     */
    private static boolean[] localFlags;
    public static boolean fixedScreenSize;
    public static int fixedScreenWidth;
    public static int fixedScreenHeight;
    public static boolean dualChannel;
    public static int volumeLevel;
    public static boolean useKeyMap;
    public static boolean keypadMode;
    public static boolean stereoOutput;
    public static boolean allowStreams;
    public static int streamIndex;
    public static boolean allowLocalFiles;
    public static int formatIndex;
    public static boolean disabled;
    public static int minVolume;
    public static int maxVolume;
    public static int minTempo;
    public static int maxTempo;
    public static boolean loopSound;
    public static boolean volumeControlEnabled;
    public static int defaultVolume;
    public static boolean closeOnStop;
    public static boolean prefetchOnPlay;
    public static boolean rewindOnPlay;
    public static boolean deallocateOnStop;
    public static boolean singlePlayer;
    /**
     * Key whose line is held in currentLine; -1 means nothing is cached.
     */
    static int cachedKey = -1;
    /**
     * Nineteen rows, one per gameKeyCodes entry. Row i lists the device codes that map to
     * gameKeyCodes[i] and is filled from field i+1 of the key 41 line.
     */
    public static int[][] deviceKeyCodes = new int[19][];
    /**
     * Codes that toGameKeyCode turns into -999, read from the key 228 line; null when that line is
     * absent.
     */
    public static int[] ignoredKeyCodes = null;
    public static int extraLineSpacing = 0;
    public static boolean largeFontOnly = false;
    public static boolean showLoadingFrame = false;
    public static int[] gameKeyCodes = null;

    /**
     * In single-player mode, the sound id currently loaded into slot 0; -1 when none is loaded.
     */
    private static int currentIndex = -1;
    /**
     * Volume applied on play; setSources resets it to defaultVolume.
     */
    private static int playVolume = 100;
    /**
     * Slot last started by playSound; stopPlayer clears it to -1.
     */
    private static int lastPlayed = -1;


    /**
     * Pairs of extension and MIME type: pair j holds the extension at 2j and its type at 2j+1.
     */
    private static final String[] mimeTable
        = new String[] {"mid", "audio/midi", "wav", "audio/x-wav", "amr", "audio/amr"};


    /**
     * Calls getField with index 0, 1, 2 and so on until it gets null. The key itself is field 0,
     * so the line "228,5,7" gives 3, and a missing line or table gives 0.
     */
    static int countEntries(int key) {
        int i = 0;
        while (true) {
            if (getField(key, i++) == null)
                return i - 1;
        }
    }

    /**
     * Translates a device key code. Listed ignored codes become -999. With useKeyMap, the first
     * deviceKeyCodes row that contains the code returns the game code in the same position.
     * Without the map, only -6 and -7 change, to 1000 and 1001; any other code passes through
     * unchanged.
     */
    public static int toGameKeyCode(GameCanvas engine, int keyCode) {
        if (ignoredKeyCodes != null) {
            for (int i = 0; i < ignoredKeyCodes.length; i++) {
                if (keyCode == ignoredKeyCodes[i])
                    return -999;
            }
        }
        if (useKeyMap) {
            // Built on first use because it needs the canvas's getKeyCode.
            if (gameKeyCodes == null)
                buildGameKeyCodes(engine);
            for (int i = 0; i < gameKeyCodes.length; i++) {
                // Rows that loadInfVariables left null are skipped by the null test in the loop
                // condition.
                for (int j = 0; deviceKeyCodes[i] != null && j < deviceKeyCodes[i].length; j++) {
                    // A stored 21, -21, 22 or -22 also matches the code of opposite sign, so a
                    // stored -21 matches key 21 and a stored 21 matches key -21.
                    if (deviceKeyCodes[i][j] == keyCode ||
                        ((Math.abs(deviceKeyCodes[i][j]) == 21 ||
                          Math.abs(deviceKeyCodes[i][j]) == 22) &&
                         deviceKeyCodes[i][j] == -keyCode))
                        return gameKeyCodes[i];
                }
            }
        } else {
            if (keyCode == -6)
                keyCode = 1000;
            else if (keyCode == -7)
                keyCode = 1001;
        }
        // Also reached when the map has no match, so an unmapped code comes back as it was.
        return keyCode;
    }

    private static long lastTimestamp = 0;

    public static InputStream openResource(String name) {
        return J2MEProxy.openResource(name);
    }

    /**
     * Returns the trimmed text between separator number index and the next separator or the end,
     * counting the text before the first separator as field 0. It returns null when there are
     * fewer than index separators. For "41, 5:-6 ,7" with ',', field 1 is "5:-6", field 2 is "7"
     * and field 3 is null.
     */
    static String splitField(String buffer, int index,
                                     char separator) {
        int p1 = -1;
        for (int i = 0; i < index; i++) {
            p1 = buffer.indexOf(separator, p1 + 1);
            if (p1 == -1)
                return null;
        }
        int p2 = buffer.indexOf(separator, p1 + 1);
        if (p2 == -1)
            return buffer.substring(p1 + 1).trim();
        else
            return buffer.substring(p1 + 1, p2).trim();
    }

    public static long startTime = 0;

    public static boolean initialized = false;

    /**
     * Copies settings from the parsed table into the statics. Each flag is true whenever its key's
     * line exists, because field 0 is the key number itself. Each int comes from a later field of
     * that line, or -999 when it is missing; a non-numeric field throws through to loadInfFile.
     */
    public static void loadInfVariables() {
        System.out.println("processInfVariables");

        runLoopOnDisplay = SoundManager.hasValue(1, 0);
        looping = SoundManager.hasValue(2, 0);
        repeatCount = SoundManager.getInt(2, 1);
        useStreaming = SoundManager.hasValue(3, 0);
        loopAll = SoundManager.hasValue(11, 0);
        priority = SoundManager.getInt(11, 1);
        SoundManager.allowLocal = SoundManager.hasValue(12, 0);
        enabled = SoundManager.hasValue(13, 0);
        SoundManager.fixedScreenSize = SoundManager.hasValue(21, 0);
        SoundManager.fixedScreenWidth = SoundManager.getInt(21, 1);
        SoundManager.fixedScreenHeight = SoundManager.getInt(21, 2);
        SoundManager.dualChannel = SoundManager.hasValue(23, 0);
        SoundManager.volumeLevel = SoundManager.getInt(23, 1);
        SoundManager.pitchControl = SoundManager.hasValue(245, 0);
        SoundManager.useKeyMap = SoundManager.hasValue(41, 0);
        // Each of fields 1 to 19 of the key 41 line is a colon-separated list of device codes for
        // the matching game key; for example "-6:21" becomes {-6, 21}.
        if (SoundManager.useKeyMap) {
            for (int i = 0; i < SoundManager.deviceKeyCodes.length; i++) {
                String s = SoundManager.getField(41, i + 1);
                if (s != null) {
                    // count fields
                    int j = 0;
                    // j stops at the first index splitField cannot reach, so "-6:21" gives 2.
                    for (;; j++) {
                        if (SoundManager.splitField(s, j, ':') == null)
                            break;
                    }
                    if (j > 0) {
                        SoundManager.deviceKeyCodes[i] = new int[j];
                        for (j = 0; j < SoundManager.deviceKeyCodes[i].length; j++) {
                            String sv = SoundManager.splitField(s, j, ':');
                            try {
                                SoundManager.deviceKeyCodes[i][j] = Integer.parseInt(sv);
                            } catch (NumberFormatException e) {
                                // A non-numeric entry becomes -999 so the row keeps its counted
                                // length.
                                SoundManager.deviceKeyCodes[i][j] = -999;
                            }
                        }
                    }
                }
            }
        }
        if (SoundManager.hasValue(228, 0)) {
            int v;
            SoundManager.ignoredKeyCodes = new int[v = SoundManager.countEntries(228)];
            for (int i = 0; i < v; i++)
                SoundManager.ignoredKeyCodes[i] = SoundManager.getInt(228, i + 1);
        }
        SoundManager.keypadMode = SoundManager.hasValue(42, 0);
        SoundManager.stereoOutput = SoundManager.hasValue(60, 0);
        SoundManager.allowStreams = SoundManager.hasValue(61, 0);
        SoundManager.streamIndex = SoundManager.getInt(61, 1);
        SoundManager.allowLocalFiles = SoundManager.hasValue(63, 0);
        SoundManager.formatIndex = SoundManager.getInt(63, 1);
        SoundManager.disabled = SoundManager.hasValue(68, 0);
        SoundManager.minVolume = SoundManager.getInt(68, 1);
        SoundManager.maxVolume = SoundManager.getInt(68, 2);
        SoundManager.minTempo = SoundManager.getInt(68, 3);
        SoundManager.maxTempo = SoundManager.getInt(68, 4);
        SoundManager.loopSound = SoundManager.hasValue(73, 0);
        SoundManager.volumeControlEnabled = SoundManager.hasValue(74, 0);
        SoundManager.defaultVolume = SoundManager.getInt(74, 1);
        SoundManager.closeOnStop = SoundManager.hasValue(76, 0);
        SoundManager.prefetchOnPlay = SoundManager.hasValue(77, 0);
        SoundManager.rewindOnPlay = SoundManager.hasValue(78, 0);
        SoundManager.deallocateOnStop = SoundManager.hasValue(79, 0);
        SoundManager.singlePlayer = SoundManager.hasValue(80, 0);
        SoundManager.reloadOnPlay = SoundManager.hasValue(81, 0);
        SoundManager.waitBeforePlay = SoundManager.hasValue(82, 0);
        SoundManager.stopOthersOnPlay = SoundManager.hasValue(83, 0);
        SoundManager.allowRemote = SoundManager.hasValue(102, 0);
        SoundManager.keysBlowWind = SoundManager.hasValue(201, 0);
        SoundManager.closeAfterPlay = SoundManager.hasValue(202, 0);
        SoundManager.muteOnEnd = SoundManager.hasValue(203, 0);
        SoundManager.allowReorient = SoundManager.hasValue(227, 0);
        SoundManager.reorientCheck = SoundManager.hasValue(131, 0);
        // Field 1 of the key 131 line sets orientationPortrait for 1, orientationLandscape for 2
        // and orientationAuto for 3. Any other value, including -999 when the line is absent,
        // leaves all three false.
        SoundManager.orientationPortrait = SoundManager.getInt(131, 1) == 1;
        SoundManager.orientationLandscape = SoundManager.getInt(131, 1) == 2;
        SoundManager.orientationAuto = SoundManager.getInt(131, 1) == 3;
        SoundManager.keepOpen = SoundManager.hasValue(208, 0);
        SoundManager.singleInstance = SoundManager.hasValue(225, 0);
        SoundManager.bufferAll = SoundManager.hasValue(253, 0);
        SoundManager.ignoreErrors = SoundManager.hasValue(262, 0);
        SoundManager.lowLatency = SoundManager.hasValue(266, 0);
        SoundManager.useMidi = SoundManager.hasValue(240, 0);
        SoundManager.rowsTakeTurns = SoundManager.hasValue(280, 0);
        SoundManager.useCutImages = SoundManager.hasValue(281, 0);
        SoundManager.plainBackground = SoundManager.hasValue(282, 0);
        // Without a key 283 line the spacing is set to 0 rather than -999.
        if (SoundManager.hasValue(283, 0))
            SoundManager.extraLineSpacing = SoundManager.getInt(283, 1);
        else
            SoundManager.extraLineSpacing = 0;
        SoundManager.largeFontOnly = SoundManager.hasValue(286, 0);
        SoundManager.showLoadingFrame = SoundManager.hasValue(287, 0);
    }

    /**
     * Clamps v into minVolume..maxVolume, raises a to at least minTempo and lowers b to at most
     * maxTempo. It then hands the three values to ResourceLoader.noop and swallows any exception.
     * For example, with maxVolume 30, v of 40 becomes 30. Since the minimum check runs last, it
     * wins if minVolume exceeds maxVolume.
     */
    private static void clampAndPlay(int v, int a, int b) {
        if (v > SoundManager.maxVolume)
            v = SoundManager.maxVolume;
        if (v < SoundManager.minVolume)
            v = SoundManager.minVolume;

        if (a < SoundManager.minTempo)
            a = SoundManager.minTempo;
        if (b > SoundManager.maxTempo)
            b = SoundManager.maxTempo;
        try {
            ResourceLoader.noop(v, a, b);
        } catch (Exception e) {
            // ignore error
        }
    }

    /**
     * Fixed order of 19 codes matching the deviceKeyCodes rows: 1000 and 1001 first, then the
     * canvas's codes for game actions 8, 1, 6, 2 and 5, then the characters '1' to '9', '*', '0'
     * and '#'.
     */
    public static void buildGameKeyCodes(GameCanvas engine) {
        gameKeyCodes = new int[] {
            1000,
            1001,
            engine.getKeyCode(8),
            engine.getKeyCode(1),
            engine.getKeyCode(6),
            engine.getKeyCode(2),
            engine.getKeyCode(5),
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            '*',
            '0',
            '#'
        };
    }

    /**
     * Edits the caller's path array in place. Empty paths become null, other paths gain a leading
     * slash, and paths barred by allowStreams or allowLocalFiles are nulled. Unless disabled, it
     * picks a MIME type from the extension found in each path, then sizes players; in multi-player
     * mode it opens every sound at once, while single-player mode defers loading to playSound. Any
     * exception is printed and skips the rest of the setup.
     */
    public static void setSources(String[] srcs,boolean[] isLocal) {
        playVolume = defaultVolume;
        try {
            sourcePaths = srcs;
            localFlags = isLocal;
            for (int i = 0; i < sourcePaths.length; i++) {
                // Nulling empty strings first keeps the charAt(0) check below from throwing.
                if (sourcePaths[i] != null && sourcePaths[i].length() < 1)
                    sourcePaths[i] = null;
                if (sourcePaths[i] != null  &&
                    sourcePaths[i].charAt(0) != '/') {
                    sourcePaths[i] = "/" + sourcePaths[i];
                }
                if (localFlags != null) {
                    // When non-null, localFlags must be at least as long as srcs, or this throws
                    // into the catch below.
                    if (!localFlags[i] && !allowStreams)
                        sourcePaths[i] = null;
                    if (localFlags[i] && !allowLocalFiles)
                        sourcePaths[i] = null;
                }
            }
            if (!disabled) {
                mimeTypes = new String[sourcePaths.length];
                // formatIndex 1 to 3 picks a table pair to force onto local files; any other
                // value, such as -999 from a missing line, falls outside 0..2, and then the type
                // of the extension found is used.
                int locIndex = formatIndex - 1;
                for (int i = 0; i < mimeTypes.length; i++) {
                    if (sourcePaths[i] != null) {
                        String s = sourcePaths[i].toLowerCase();
                        for (int j = 0; j < mimeTable.length / 2; j++) {
                            // Plain substring search, so a match anywhere in the path counts, and
                            // a later table pair overwrites the type set by an earlier match.
                            int p = s.indexOf(mimeTable[j * 2]);
                            if (p > -1) {
                                if (localFlags != null &&
                                    localFlags[i] && locIndex >= 0 && locIndex < 3 &&
                                    allowLocalFiles) {
                                    // For a local "/music.mid" with formatIndex 2, p is 7, so the
                                    // path becomes "/music.wav" with type "audio/x-wav".
                                    sourcePaths[i] =
                                        sourcePaths[i].
                                        substring(0,p) +
                                        mimeTable[locIndex * 2];
                                    mimeTypes[i] =
                                        mimeTable[locIndex * 2 + 1];
                                }
                                else
                                    mimeTypes[i] = mimeTable[j * 2 + 1];
                            }
                        }
                    }
                }
                // A single shared slot that playSound fills on demand.
                if (singlePlayer)
                    players = new Lifecycle[1];
                else {
                    players = new Lifecycle[sourcePaths.length];
                    for (int i = 0; i < players.length; i++)
                        loadPlayer(i);
                }
            }
        } catch (Exception e) {
            System.out.println("sound error: " + e.toString());
        }
    }

    /**
     * True only when the table is loaded and the field exists and is non-empty.
     */
    static boolean hasValue(int key, int index) {
        if (infTable == null)
            return false;
        String s = getField(key, index);
        return s != null ? !s.equals("") : false;
    }

    private static boolean reorientHint = false;

    /**
     * With reorientCheck set, compares the canvas shape with the wanted orientation and, on a
     * mismatch, paints a black screen with the five-language message; it returns whether the
     * overlay was drawn. reorientHint keeps its last value when no rule applies, as in auto mode;
     * a square screen counts as landscape.
     */
    public static boolean drawReorientHint(GameCanvas renderer,
                                           Painter g) {
        if (reorientCheck) {
            boolean portrait = renderer.getWidth() < renderer.getHeight();
            if (!portrait && orientationPortrait ||
                portrait && orientationLandscape)
                reorientHint = true;
            else if (portrait && orientationPortrait ||
                     !portrait && orientationLandscape)
                reorientHint = false;

            String[] message =
                new String[] {
                "PLEASE REORIENTATE HANDSET SCREEN",
                "RÉORIENTEZ L'ÉCRAN S'IL VOUS PLAÎT",
                "BITTE RICHTE DISPLAY NEU AUS",
                "RIPOSIZIONA SCHERMO",
                "REORIENTA LA PANTALLA DEL MÓVIL"
            };
            if (reorientHint) {
                TextFont oldFont = g.getFont();
                g.setFont(TextFont.create(0, 0, 8));
                g.setColor(0x000000);
                g.fillRect(0, 0, renderer.getWidth(), renderer.getHeight());
                g.setColor(-1); // White
                // Centres lines spaced 20 pixels apart: with height 320 and five lines, y starts
                // at (320 - 100) / 2 = 110.
                int y = (renderer.getHeight() - (message.length * 20) ) >> 1;
                for (int i = 0; i < message.length; i++) {
                    g.drawText(message[i], 7, y, 20);
                    y+=20;
                }

                // Restores the caller's font so later drawing is unaffected.
                g.setFont(oldFont);
            }
            return reorientHint;
        }
        return false;
    }

    /**
     * -999 stands for a missing table, line or field, or an empty field. A non-numeric field
     * throws NumberFormatException to the caller.
     */
    static int getInt(int key, int index) {
        if (infTable == null)
            return -999;
        String s = getField(key, index);
        return (s != null ? (s.equals("") ? -999 : Integer.valueOf(s).intValue())
                : -999);
    }

    /**
     * Reads /boxal.inf byte by byte as chars and stores each newline-terminated line under the
     * integer before its first comma. A line without a comma uses all but its last character as
     * the key, so "21\r" gives 21, and text after the last newline is never stored. Returns false
     * if the resource is missing or any key or field fails to parse.
     */
    public static boolean loadInfFile() {
        try {
            InputStream fi = J2MEProxy.openResource("/boxal.inf");
            if (fi == null) {
                System.out.println("no stream");
                return false;
            }
            try {
                StringBuffer sb = new StringBuffer();
                infTable = new Hashtable();
                for (;;) {
                    int ch = fi.read();
                    if (ch == -1)
                        break;
                    if (ch == '\n') {
                        String s = sb.toString();
                        int p = s.indexOf(',');
                        if (p == -1)
                            p = s.length() - 1;
                        infTable.put(new Integer(Integer.parseInt(s.substring(0,p))), s);
                        sb.delete(0, sb.length());
                    } else
                        sb.append((char)(ch));
                }
                fi.close();
                loadInfVariables();
                infTable = null;
            } catch (Exception e) {
                System.out.println(e.toString());
                fi.close();
                return false;
            }

        } catch (Exception e) {
            System.out.println(e.toString());
            return false;
        }
        return true;
    }

    // stops the given player if it is started; one that is not started needs no stopping
    public static boolean stopPlayer(int index) {
        // In single-player mode every id shares slot 0, which is the slot checked here.
        int k = singlePlayer ? 0 : index;
        // The stop steps run only when there are no players, the slot is empty or its state is
        // 400. Both branches return true, so the wait loops that call this finish on their first
        // pass.
        if (players == null || (players[k] == null ||
                                players[k].getState() == 400)) {
            lastPlayed = -1;
            if (disabled)
                return true;
            if (players == null)
                return true;
            // Forgetting the loaded id makes the next playSound reload slot 0.
            if (singlePlayer) {
                index = 0;
                currentIndex = -1;
            }
            if (players[index] == null)
                return true;
            // Volume is set to 0 before stopping; a failing cast or control lookup is ignored.
            if (volumeControlEnabled) {
                try {
                    VolumeControl2 volumeControl =
                        (VolumeControl2)players[index].
                        findControl("javax.microedition.media.control.VolumeControl");
                    if (volumeControl != null) {
                        volumeControl.setLevel(0);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
            try {
                players[index].stop();
                if (deallocateOnStop)
                    players[index].deallocate();
                // In single-player mode the player is also closed and the slot emptied before
                // another sound is loaded into slot 0.
                if (singlePlayer) {
                    players[index].close();
                    players[index] = null;
                    currentIndex = -1;
                }
            } catch (Exception e) {
                // ignore
            }
            return true;
        } else
            return true;
    }

    /**
     * Looks up the key's line once and caches it in currentLine until another key is asked for; a
     * missing line clears the cache so a later call looks again.
     */
    static String getField(int key, int index) {
        if (infTable == null)
            return null;
        if (cachedKey != key) {
            currentLine = (String)infTable.get(new Integer(key));
            if (currentLine == null) {
                cachedKey = -1;
                return null;
            } else
                cachedKey = key;
        }
        return splitField(currentLine, index, ',');
    }

    /**
     * Calls stopPlayer on each slot, sleeping 30 ms between tries for as long as it returns false.
     */
    public static void waitForAll() {
        if (players == null)
            return;
        for (int i = 0; i < players.length; i++) {
            while (true) {
                if (!stopPlayer(i))
                {
                    try {
                        Thread.sleep(30);
                    } catch (Exception e) {
                        // ignore
                    }
                } else
                    break;
            }
        }
    }

    /**
     * In single-player mode only the id loaded into slot 0 can be ready; otherwise the id indexes
     * players directly. Ready means state 200, 300 or 400.
     */
    public static boolean isReady(int index) {
        if (disabled)
            return false;
        if (players == null)
            return false;
        if (singlePlayer) {
            if (currentIndex != index)
                return false;
            index = 0;
        }
        Lifecycle player = players[index];
        return player == null ? false : (player.getState() == 400 ||
                                         player.getState() == 200 ||
                                         player.getState() == 300);
    }

    /**
     * Opens the source into its slot, which is slot 0 in single-player mode. A failure is printed
     * and leaves the slot as it was.
     */
    private static void loadPlayer(int index) {
        if (disabled)
            return;
        int j = singlePlayer ? 0 : index;
        if (sourcePaths[index] != null) {
            try {
                players[j] = ResourceLoader.open(openResource(sourcePaths[index]), mimeTypes[index]);
            } catch (Throwable er) {
                System.out.println("unable to load " +
                                   sourcePaths[index] +
                                   " mime " + mimeTypes[index]);
            }
        }
    }

    /**
     * Passes count on to setLoopCount. When disabled, no player is used and a fixed triple goes to
     * clampAndPlay. Otherwise it applies the same stream and local-file rules as setSources,
     * optionally waits on stopPlayer, and in single-player mode loads slot 0 on demand. It can
     * then realize, prefetch and set the volume before starting.
     */
    public static void playSound(int soundId, int count) {

        if (soundId < 0)
            return;
        try {
            if (disabled) {
                // Odd ids send (40, 200, 80) and even ids send (50, 120, 70), both clamped to the
                // key 68 limits.
                if (soundId % 2 == 1)
                    clampAndPlay(40, 200, 80);
                else
                    clampAndPlay(50, 120, 70);

                return;
            }
            if (players == null)
                return;
            // soundId must lie within localFlags when that array is set; otherwise the catch below
            // prints the error.
            if (localFlags != null) {
                if (!localFlags[soundId] && !allowStreams)
                    return;
                if (localFlags[soundId] && !allowLocalFiles)
                    return;
            }

            if (waitBeforePlay) {
                while (true) {
                    if (!stopPlayer(soundId))
                    {
                        try {
                            Thread.sleep(30);
                        } catch (Exception e) {
                            // ignore
                        }
                    } else
                        break;
                }
            }
            int j;
            if (singlePlayer) {
                // Reloads only when a different id is asked for or reloadOnPlay is set, so
                // repeating the same id reuses the loaded player.
                if (currentIndex != soundId || reloadOnPlay)
                    loadPlayer(soundId);
                j = 0;
                currentIndex = soundId;
            } else
                j = soundId;
            if (players[j] == null)
                return;
            if (rewindOnPlay)
                players[j].realize();
            if (prefetchOnPlay)
                players[j].prefetch();
            if (volumeControlEnabled) {
                try {
                    VolumeControl2 volumeControl =
                        (VolumeControl2)players[j].findControl("javax.microedition.media.control.VolumeControl");
                    if (volumeControl != null)
                        volumeControl.setLevel(playVolume);
                } catch (Exception e) {
                    // ignore
                }
            }

            players[j].setLoopCount(count);
            players[j].start();
            try {
                // Blocks the calling thread for 1.5 s after each start, before recording
                // lastPlayed.
                Thread.sleep(1500);
            } catch (Exception e) {
                // ignore
            }
            lastPlayed = j;
        } catch (Throwable e) {
            System.out.println("play error: " + e.toString());
        }
    }

}
