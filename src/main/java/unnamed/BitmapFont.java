/*
 * Bitmap font renderer. A binary ".hf" resource gives per-glyph atlas positions, heights, advances
 * and vertical offsets, and a ".png" of the same base name holds the glyph atlas. encode turns a
 * string into bytes from index 4 on: ASCII is kept, non-ASCII maps to pair codes, and newlines are
 * preserved. layoutText walks those bytes, copying each glyph's atlas rectangle and advancing a
 * cursor; it returns height in the low ten bits, width from bit 10, plus flags. The clip saved by
 * loadClip is shared by clipRect, drawChar and resetClip, so it must be loaded first.
 */
package unnamed;

import midlet.android.J2MEProxy;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapFont {
    private byte advances[];
    private int ascent;
    private byte atlasX[];
    private byte atlasY[];
    int bitDepth;
    private int pairCount;
    /**
     * Indexed by unsigned encoded byte; holds each code's full advance including padding, for
     * codes 32 up to 128 + highCount + pairCount - 1.
     */
    private byte charWidths[];
    private int clipBottom;
    private int clipH;
    private int clipRight;
    private int clipW;
    private int clipX;
    private int clipY;
    private int descent;
    private static DataInputStream dataStream = null;
    private int lowCount;
    private byte glyphOffsetsY[];
    private int glyphCount;
    private byte glyphHeights[];
    private SpriteImage image;
    private int highCount;
    private static long crcTable[];
    private int lineCount;
    private int lineIndex;
    private int maskColor;
    private int padding;
    private char pairCodes[];
    private SpriteImage pages[];
    private int spacing;
    int textColor;

    static {
        // Standard CRC-32 lookup table for the reflected polynomial 0xEDB88320.
        crcTable = new long[256];
        for (int i = 0; i < 256; i++) {
            long j = i;
            for (int k = 0; k < 8; k++) {
                if ((1L & j) != 0L) {
                    j = (j >> 1) ^ 0xedb88320L;
                } else {
                    j >>= 1;
                }
            }
            crcTable[i] = j;
        }
    }

    private static int counter = 0;

    /**
     * Load failures of either resource go to log, which discards them, so a bad font may leave
     * arrays null and a missing atlas leaves image null.
     */
    public BitmapFont(String s) {
        bitDepth = 0xffffffff;
        pairCodes = null;
        maskColor = 0xffffff;
        lineCount = 0;
        lineIndex = 0;
        pages = null;
        textColor = 0xffffff;
        loadFont(s);
        try {
            image = SpriteImage.loadResource(s + ".png");
        } catch (Exception exception) {
            log("createImage " + s + " Exception " + exception);
        }
        log("Loading Font: " + s);
    }

    private int drawChar(Painter painter, int index, int x, int y) {
        // The glyph's advance doubles as the width of the atlas rectangle that is copied.
        int width = advances[index];
        int height = glyphHeights[index];
        int offsetY = glyphOffsetsY[index];
        int srcX = 0xff & atlasX[index];
        int drawY = y + offsetY;
        int srcY = 0xff & atlasY[index];
        painter.drawImageTransformed(image, srcX, srcY, width, height, 0, x, drawY, 0x14);
        // Restores the whole box saved by loadClip after every glyph.
        resetClip(painter);
        return width;
    }

    private final int layoutText(Painter painter, byte buffer[], int originX, int originY, int boxW, int boxH, int vGap, int alignment, boolean simulateOnly) {
        int bufferLength = buffer.length;
        int lineH = ascent + descent;

        // Arrays of four bytes or fewer hold no characters and report size 0.
        if (4 >= bufferLength)
            return 0;

        if (alignment == 0)
            alignment = 20;

        // Vertical anchoring by bits: 0x40 raises the text by three quarters of its height, 0x20
        // by all of it, 2 by half; with height 40, 0x40 moves it up 10 + 20 = 30.
        if ((alignment & 0x40) != 0)
            originY = (originY - (bytesHeight(buffer) >> 2)) - (bytesHeight(buffer) >> 1);
        else if ((alignment & 0x20) != 0)
            originY -= bytesHeight(buffer);
        else if ((alignment & 2) != 0)
            originY -= bytesHeight(buffer) >> 1;

        // A positive vGap scrolls the text upward by that many pixels.
        int lineY = originY - vGap;

        loadClip(painter);
        int cursorX = 0;

        // Bits 8 and 1 align right or centre; a positive boxW positions and clips to a box that
        // wide, otherwise the saved clip width is used.
        if (boxW > 0) {
            if ((alignment & 8) != 0)
                cursorX = originX - boxW;
            else if ((alignment & 1) != 0)
                cursorX = originX - (boxW >> 1);
            else
                cursorX = originX;

            if (boxH > 0)
                clipRect(painter, cursorX, originY, boxW, boxH);
            else
                clipRect(painter, cursorX, originY, boxW, clipH);

        } else {
            if ((alignment & 8) != 0)
                cursorX = originX - clipW;
            else if ((alignment & 1) != 0)
                cursorX = originX - (clipW >> 1);
            else
                cursorX = originX;

            if (boxH > 0)
                clipRect(painter, cursorX, originY, clipW, boxH);
        }

        int flags = 0;
        int pos = 4;

        if (boxH > 0) {
            // If the first line starts no higher than ascent pixels above the box bottom, nothing
            // is drawn and only the skipped-lines flag 0x200000 is returned.
            if (lineY >= (originY + boxH) - (lineH - descent))
                return 0x200000;

            // skip the lines that lie above the box
            while (lineY <= originY - lineH) {
                flags |= 0x200000;
                int next;
                while (true) {
                    next = pos + 1;
                    int skipped = 0xff & buffer[pos];

                    // The scan stops on a CR or LF, leaving next just past it; if every line lies
                    // above the box, only the flag is returned.
                    if (next >= bufferLength || skipped == 13 || skipped == 10)
                        break;
                    pos = next;
                }

                if (next >= bufferLength)
                    return 0x200000;
                // Example: with lineH 20 and vGap 45, lineY goes from -45 to -25 relative to
                // originY, skipping both lines, and stops at -5, which still sets the flag for the
                // partly hidden line.
                lineY += lineH;
                pos = next;
            }

            if (lineY < originY)
                flags |= 0x200000;
        }

        int maxWidth = 0;
        // right or centre alignment first measures the line, then draws the same character again
        int pendingAlign = (alignment & 9) != 0 ? 1 : 0;

        while (pos < bufferLength) {
            int charCode = 0xff & buffer[pos];

            // Printable codes are drawn; control codes other than CR and LF match neither branch
            // and are skipped without moving the cursor.
            if (pendingAlign == 0 && charCode >= 32) {
                if (charCode == 32)
                    cursorX = cursorX + (padding + spacing) + advances[0];
                else if (charCode < 0x80) {
                    int glyphWidth = drawChar(painter, charCode - 32, cursorX, lineY);
                    cursorX = cursorX + (padding + spacing) + glyphWidth;
                } else {
                    // Codes 128 to 127 + highCount map to glyphs after the lowCount ASCII glyphs;
                    // higher codes index the pair table.
                    charCode -= 128;
                    if (charCode < highCount) {
                        int glyphWidth = drawChar(painter, charCode + lowCount, cursorX, lineY);
                        cursorX = cursorX + (padding + spacing) + glyphWidth;
                    } else {
                        // composed character: both glyphs of the pair are drawn centred in its advance
                        int pairIndex = charCode - highCount;
                        for (int shift = 8; shift >= 0; shift -= 8) {
                            // The odd pairCodes slot packs two byte codes, the first in the high
                            // byte; codes of 128 or more map to glyph lowCount + (code - 128), and
                            // codes below 32 draw nothing. A pair advance of 8 and a glyph advance
                            // of 6 give an x offset of 1.
                            int indexToDraw = 0xff & (pairCodes[(pairIndex << 1) + 1] >> shift);

                            if (indexToDraw >= 32) {
                                indexToDraw -= indexToDraw < 128 ? 32 : 128 - lowCount;
                                if (indexToDraw < glyphCount)
                                    drawChar(painter, indexToDraw, ((advances[glyphCount + pairIndex] - advances[indexToDraw]) >> 1) + cursorX, lineY);
                            }
                        }
                        cursorX = cursorX + advances[pairIndex + glyphCount] + (padding + spacing);
                    }
                }
            } else if (pendingAlign != 0 || charCode == 10 || charCode == 13) {
                // Without bit 4, each line is measured ahead using charWidths, and a measure
                // starting at a newline begins at 0 because the newline has no width. With bit 4,
                // the width comes from how far the cursor moved.
                if ((alignment & 4) == 0) {
                    int displayWidth;
                    if (charCode < 32)
                        displayWidth = 0;
                    else {
                        displayWidth = charWidths[0xff & buffer[pos]] + spacing;
                    }
                    int lineEnd = pos;
                    for (; ++lineEnd < bufferLength && buffer[lineEnd] != 10 && buffer[lineEnd] != 13; )
                        displayWidth += charWidths[0xff & buffer[lineEnd]] + spacing;

                    int lineWidth = displayWidth - (padding + spacing);
                    if (lineWidth > maxWidth)
                        maxWidth = lineWidth;

                    if ((alignment & 8) != 0)
                        cursorX = originX - lineWidth;
                    else if ((alignment & 1) != 0)
                        cursorX = originX - (lineWidth >> 1);
                    else
                        cursorX = originX;
                } else {
                    int lineWidth = cursorX - originX;
                    if (lineWidth > maxWidth)
                        maxWidth = lineWidth;
                    cursorX = originX;
                }

                // The first character was only measured for alignment, so it is revisited without
                // advancing pos.
                if (pendingAlign != 0) {
                    pendingAlign = 0;
                    continue;
                }
                lineY += lineH;
                // Reaching the box bottom stops at once and reports the box size with the overflow
                // flag 0x400000.
                if (boxH > 0 && lineY >= originY + boxH) {
                    return 0x400000 | flags | boxH | (boxW << 10);
                }
            }
            pos++;
        }

        int width = maxWidth;
        if ((alignment & 4) != 0) {
            int lastWidth = cursorX - originX;
            if (lastWidth > maxWidth)
                width = lastWidth;
        }

        int result;
        // Example: three lines of height 20 with no box and a widest line of 150 give 60 | 150 <<
        // 10; text that runs past a box bottom reports boxH with 0x400000 instead.
        if (boxH > 0 && lineY + lineH > originY + boxH) {
            result = flags | 0x400000 | boxH;
        } else {
            result = flags | ((lineY + lineH) - originY);
        }
        result |= width << 10;

        return result;
    }

    private void loadClip(Painter painter) {
        // Saves the painter's current clip as x, y, width and height, plus right and bottom edges,
        // for clipRect and resetClip.
        clipX = painter.getOriginX();
        clipY = painter.getOriginY();
        clipW = painter.getClipWidth();
        clipH = painter.getClipHeight();
        clipRight = clipX + clipW;
        clipBottom = clipY + clipH;
    }

    private void readFontData(InputStream inputstream)
            throws IOException {
        // Header: two ignored bytes, one byte whose top three bits give bitDepth, then one byte
        // each for padding, ascent, lowCount, highCount and pairCount.
        inputstream.read();
        log("HFONT - readBin1");
        inputstream.read();
        bitDepth = (0xff & inputstream.read()) >> 5;
        padding = inputstream.read();
        ascent = inputstream.read();
        lowCount = inputstream.read();
        highCount = inputstream.read();
        glyphCount = lowCount + highCount;
        pairCount = inputstream.read();
        pairCodes = new char[pairCount << 1];
        log("HFONT - readBin2");
        // Pair records follow, four bytes each: a big-endian character code and two glyph byte
        // codes.
        byte pairData[] = new byte[pairCount << 2];
        inputstream.read(pairData);
        log("HFONT - readBin3");
        atlasX = new byte[glyphCount];
        inputstream.read(atlasX, 0, glyphCount);
        atlasY = new byte[glyphCount];
        inputstream.read(atlasY, 0, glyphCount);
        glyphHeights = new byte[glyphCount];
        inputstream.read(glyphHeights, 0, glyphCount);
        // Sized for glyphs plus pairs; only the glyph part is read here, and the pair advances are
        // computed below.
        advances = new byte[glyphCount + pairCount];
        inputstream.read(advances, 0, glyphCount);
        glyphOffsetsY = new byte[glyphCount];
        inputstream.read(glyphOffsetsY, 0, glyphCount);
        log("HFONT - readBin4");
        log("HFONT - readBin5");
        int i = 0;
        int j = 0;
        for (int k = glyphCount; k < pairCount + glyphCount; k++) {
            char c = (char) ((0xff & pairData[i++]) << 8 | 0xff & pairData[i++]);
            byte first = pairData[i++];
            byte second = pairData[i++];
            // A pair's advance is the wider of its two glyphs minus padding; charAdvance adds the
            // padding back.
            advances[k] = (byte) (0xff & Math.max(charAdvance(first),
                    charAdvance(second)) - padding);
            // Even slots hold the pair's character code, and odd slots hold its two glyph codes
            // packed high and low.
            pairCodes[j++] = c;
            pairCodes[j++] = (char) ((0xff & first) << 8 | second & 0xff);
        }

        log("HFONT - readBin6");
        log("HFONT - readBin7");
        charWidths = new byte[256];
        // Codes above 127 wrap negative when cast, which sends them to charAdvance's high branch;
        // code 128 + highCount + p reaches pair p's advance at glyphCount + p.
        for (int l = 32; l < 128 + highCount + pairCount; l++)
            charWidths[l] = (byte) (0xff & charAdvance((byte) l));

    }

    private boolean clipRect(Painter g, int x, int y, int w, int h) {
        int end = x + w;
        // Intersects the requested rectangle with the saved clip: with clipX 0 and clipRight 240,
        // x -10 and w 50 become x 0 and w 40. An empty result returns false and leaves the painter
        // unchanged.
        x = x < clipX ? clipX : x;
        end = end > clipRight ? clipRight : end;
        if (end <= x)
            return false;
        w = end - x;
        end = y + h;
        y = y < clipY ? clipY : y;
        end = end > clipBottom ? clipBottom : end;
        if (end <= y)
            return false;
        h = end - y;
        g.clipRect(x, y, w, h);
        return true;
    }

    private void resetClip(Painter g) {
        g.clipRect(clipX, clipY, clipW, clipH);
    }

    private static void log(String s) {
    }

    public int getLineHeight() {
        return ascent + descent;
    }

    private void loadFont(String s) {
        InputStream inputstream = null;
        try {
            inputstream = J2MEProxy.openResource(s + ".hf");
            readFontData(inputstream);
        } catch (Exception exception) {
            log('!' + exception.toString());
        } finally {
            try {
                if (inputstream != null)
                    inputstream.close();
            } catch (IOException ioexception) {
            }
        }
    }

    int charAdvance(byte matchChar) {

        // Codes 0 to 31 have no width, and ASCII beyond the lowCount loaded glyphs also yields 0.
        if (matchChar >= 0 && matchChar < 32) {
            return 0;
        } else if ((matchChar & 0xFFFFFF80) == 0){
            if (matchChar - 32 >= lowCount)
                return 0;
            return advances[matchChar - 32] + padding;
        } else {
            // For negative bytes the XOR clears the sign bits and leaves code - 128, giving glyph
            // lowCount + (code - 128).
            return advances[(matchChar ^ 0xFFFFFF80) + lowCount] + padding;
        }
    }

    public byte[] encode(String content) {
        int len = content.length();
        char chars[] = new char[len];
        byte[] code = new byte[len + 4];

        if (content == null) {
            code = null;
        } else {
            content.getChars(0, len, chars, 0);
            for (int i = 0; i < len; i++) {
                if (chars[i] >= 128) {
                    // Converts the char to its two-byte UTF-8 form, so 0xE9 becomes 0xC3A9, and
                    // looks that up among the pair codes; pair p is encoded as 128 + highCount +
                    // p.
                    chars[i] = (char) (0xc080 | 0x1f00 & chars[i] << 2 | chars[i] & 0x3f);
                    for (int j = 0; j < pairCount << 1; j += 2)
                        if (chars[i] == pairCodes[j]) {
                            code[i + 4] = (byte) ((j >> 1) - 128 + highCount);
                            break;
                        }

                } else if (chars[i] < lowCount + 32) {
                    // ASCII without a loaded glyph and unmatched non-ASCII stay 0, and drawing
                    // skips them.
                    code[i + 4] = (byte) (chars[i] & 0x7f);
                }
            }

        }
        return code;
    }

    public int bytesWidth(byte code[]) {
        int length = code.length;
        int width = 0;
        if (4 >= length) {
            width = 0;
        } else {
            int i;
            for (width = 0, i = 4; i < length; i++) {
                // Only the first line is measured, up to the first CR or LF; three codes of width
                // 7 with padding 1 and spacing 0 give 21 - 1 = 20.
                if (code[i] != 10 && code[i] != 13) {
                    width += charWidths[code[i] & 0xff] + spacing;
                } else {
                    break;
                }
            }

            width -= padding + spacing;
        }
        return width;
    }

    public int bytesHeight(byte code[]) {
        int linesHeight = ascent + descent;
        int length = code.length;
        int height = 0;
        if (4 >= length) {
            height = 0;
        } else {
            int j;
            for (j = 4; j < length; j++) {
                // Each CR or LF adds a line, and the last line's descent is dropped, so two lines
                // with ascent 12 and descent 0 give 24.
                if (code[j] == 10 || code[j] == 13) {
                    linesHeight += ascent + descent;
                }
            }
            height = linesHeight - descent;
        }

        return height;
    }

    public int drawBytes(Painter g, byte code[], int x, int y, int boxW, int boxH, int vGap, int alignment) {
        return layoutText(g, code, x, y, boxW, boxH, vGap, alignment, false);
    }

    public int stringWidth(String s) {
        return bytesWidth(encode(s));
    }

    public int drawText(Painter g, String s, int x, int y, int alignment) {
        // Uses no box (-1 sizes) and no scroll, and returns only the width field of the packed
        // result.
        return drawBytes(g, encode(s), x, y, -1, -1, 0, alignment) >> 10 & 0x3ff;
    }

}
