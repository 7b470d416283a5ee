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
    private int charCount;
    private byte charWidths[];
    private int clipBottom;
    private int clipH;
    private int clipRight;
    private int clipW;
    private int clipX;
    private int clipY;
    private int descent;
    private static DataInputStream dataStream = null;
    private int firstChar;
    private byte glyphLefts[];
    private int glyphCount;
    private byte glyphTops[];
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
        int width = advances[index];
        int height = glyphTops[index];
        int offsetY = glyphLefts[index];
        int srcX = 0xff & atlasX[index];
        int drawY = y + offsetY;
        int srcY = 0xff & atlasY[index];
        painter.drawImageTransformed(image, srcX, srcY, width, height, 0, x, drawY, 0x14);
        resetClip(painter);
        return width;
    }

    private final int layoutText(Painter painter, byte buffer[], int originX, int originY, int boxW, int boxH, int vGap, int alignment, boolean simulateOnly) {
        int bufferLength = buffer.length;
        int lineH = ascent + descent;

        if (4 >= bufferLength)
            return 0;

        if (alignment == 0)
            alignment = 20;

        if ((alignment & 0x40) != 0)
            originY = (originY - (bytesHeight(buffer) >> 2)) - (bytesHeight(buffer) >> 1);
        else if ((alignment & 0x20) != 0)
            originY -= bytesHeight(buffer);
        else if ((alignment & 2) != 0)
            originY -= bytesHeight(buffer) >> 1;

        int lineY = originY - vGap;

        loadClip(painter);
        int constrainLeft = 0;

        if (boxW > 0) {
            if ((alignment & 8) != 0)
                constrainLeft = originX - boxW;
            else if ((alignment & 1) != 0)
                constrainLeft = originX - (boxW >> 1);
            else
                constrainLeft = originX;

            if (boxH > 0)
                clipRect(painter, constrainLeft, originY, boxW, boxH);
            else
                clipRect(painter, constrainLeft, originY, boxW, clipH);

        } else {
            if ((alignment & 8) != 0)
                constrainLeft = originX - clipW;
            else if ((alignment & 1) != 0)
                constrainLeft = originX - (clipW >> 1);
            else
                constrainLeft = originX;

            if (boxH > 0)
                clipRect(painter, constrainLeft, originY, clipW, boxH);
        }

        int flags = 0;
        int pos = 4;

        if (boxH > 0) {
            if (lineY >= (originY + boxH) - (lineH - descent))
                return 0x200000;

            // skip the lines that lie above the box
            while (lineY <= originY - lineH) {
                flags |= 0x200000;
                int next;
                while (true) {
                    next = pos + 1;
                    int skipped = 0xff & buffer[pos];

                    if (next >= bufferLength || skipped == 13 || skipped == 10)
                        break;
                    pos = next;
                }

                if (next >= bufferLength)
                    return 0x200000;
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
            int textColor = 0xff & buffer[pos];

            if (pendingAlign == 0 && textColor >= 32) {
                if (textColor == 32)
                    constrainLeft = constrainLeft + (padding + spacing) + advances[0];
                else if (textColor < 0x80) {
                    int finalX = drawChar(painter, textColor - 32, constrainLeft, lineY);
                    constrainLeft = constrainLeft + (padding + spacing) + finalX;
                } else {
                    textColor -= 128;
                    if (textColor < highCount) {
                        int finalX = drawChar(painter, textColor + firstChar, constrainLeft, lineY);
                        constrainLeft = constrainLeft + (padding + spacing) + finalX;
                    } else {
                        // composed character: both glyphs of the pair are drawn centred in its advance
                        int pairIndex = textColor - highCount;
                        for (int shift = 8; shift >= 0; shift -= 8) {
                            int indexToDraw = 0xff & (pairCodes[(pairIndex << 1) + 1] >> shift);

                            if (indexToDraw >= 32) {
                                indexToDraw -= indexToDraw < 128 ? 32 : 128 - firstChar;
                                if (indexToDraw < glyphCount)
                                    drawChar(painter, indexToDraw, ((advances[glyphCount + pairIndex] - advances[indexToDraw]) >> 1) + constrainLeft, lineY);
                            }
                        }
                        constrainLeft = constrainLeft + advances[pairIndex + glyphCount] + (padding + spacing);
                    }
                }
            } else if (pendingAlign != 0 || textColor == 10 || textColor == 13) {
                if ((alignment & 4) == 0) {
                    int displayWidth;
                    if (textColor < 32)
                        displayWidth = 0;
                    else {
                        displayWidth = charWidths[0xff & buffer[pos]] + spacing;
                    }
                    int nextLineLength = pos;
                    for (; ++nextLineLength < bufferLength && buffer[nextLineLength] != 10 && buffer[nextLineLength] != 13; )
                        displayWidth += charWidths[0xff & buffer[nextLineLength]] + spacing;

                    int lineWidth = displayWidth - (padding + spacing);
                    if (lineWidth > maxWidth)
                        maxWidth = lineWidth;

                    if ((alignment & 8) != 0)
                        constrainLeft = originX - lineWidth;
                    else if ((alignment & 1) != 0)
                        constrainLeft = originX - (lineWidth >> 1);
                    else
                        constrainLeft = originX;
                } else {
                    int lineWidth = constrainLeft - originX;
                    if (lineWidth > maxWidth)
                        maxWidth = lineWidth;
                    constrainLeft = originX;
                }

                if (pendingAlign != 0) {
                    pendingAlign = 0;
                    continue;
                }
                lineY += lineH;
                if (boxH > 0 && lineY >= originY + boxH) {
                    return 0x400000 | flags | boxH | (boxW << 10);
                }
            }
            pos++;
        }

        int width = maxWidth;
        if ((alignment & 4) != 0) {
            int lastWidth = constrainLeft - originX;
            if (lastWidth > maxWidth)
                width = lastWidth;
        }

        int finalY;
        if (boxH > 0 && lineY + lineH > originY + boxH) {
            finalY = flags | 0x400000 | boxH;
        } else {
            finalY = flags | ((lineY + lineH) - originY);
        }
        finalY |= width << 10;

        return finalY;
    }

    private void loadClip(Painter painter) {
        clipX = painter.getOriginX();
        clipY = painter.getOriginY();
        clipW = painter.getClipWidth();
        clipH = painter.getClipHeight();
        clipRight = clipX + clipW;
        clipBottom = clipY + clipH;
    }

    private void readFontData(InputStream inputstream)
            throws IOException {
        inputstream.read();
        log("HFONT - readBin1");
        inputstream.read();
        bitDepth = (0xff & inputstream.read()) >> 5;
        padding = inputstream.read();
        ascent = inputstream.read();
        firstChar = inputstream.read();
        highCount = inputstream.read();
        glyphCount = firstChar + highCount;
        charCount = inputstream.read();
        pairCodes = new char[charCount << 1];
        log("HFONT - readBin2");
        byte pairData[] = new byte[charCount << 2];
        inputstream.read(pairData);
        log("HFONT - readBin3");
        atlasX = new byte[glyphCount];
        inputstream.read(atlasX, 0, glyphCount);
        atlasY = new byte[glyphCount];
        inputstream.read(atlasY, 0, glyphCount);
        glyphTops = new byte[glyphCount];
        inputstream.read(glyphTops, 0, glyphCount);
        advances = new byte[glyphCount + charCount];
        inputstream.read(advances, 0, glyphCount);
        glyphLefts = new byte[glyphCount];
        inputstream.read(glyphLefts, 0, glyphCount);
        log("HFONT - readBin4");
        log("HFONT - readBin5");
        int i = 0;
        int j = 0;
        for (int k = glyphCount; k < charCount + glyphCount; k++) {
            char c = (char) ((0xff & pairData[i++]) << 8 | 0xff & pairData[i++]);
            byte first = pairData[i++];
            byte second = pairData[i++];
            advances[k] = (byte) (0xff & Math.max(charAdvance(first),
                    charAdvance(second)) - padding);
            pairCodes[j++] = c;
            pairCodes[j++] = (char) ((0xff & first) << 8 | second & 0xff);
        }

        log("HFONT - readBin6");
        log("HFONT - readBin7");
        charWidths = new byte[256];
        for (int l = 32; l < 128 + highCount + charCount; l++)
            charWidths[l] = (byte) (0xff & charAdvance((byte) l));

    }

    private boolean clipRect(Painter g, int x, int y, int w, int h) {
        int i = x + w;
        x = x < clipX ? clipX : x;
        i = i > clipRight ? clipRight : i;
        if (i <= x)
            return false;
        w = i - x;
        i = y + h;
        y = y < clipY ? clipY : y;
        i = i > clipBottom ? clipBottom : i;
        if (i <= y)
            return false;
        h = i - y;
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

        if (matchChar >= 0 && matchChar < 32) {
            return 0;
        } else if ((matchChar & 0xFFFFFF80) == 0){
            if (matchChar - 32 >= firstChar)
                return 0;
            return advances[matchChar - 32] + padding;
        } else {
            return advances[(matchChar ^ 0xFFFFFF80) + firstChar] + padding;
        }
    }

    public byte[] encode(String content) {
        int len = content.length();
        char acontentchar[] = new char[len];
        byte[] code = new byte[len + 4];

        if (content == null) {
            code = null;
        } else {
            int ll = content.length();
            content.getChars(0, ll, acontentchar, 0);
            for (int i = 0; i < ll; i++) {
                if (acontentchar[i] >= 128) {
                    acontentchar[i] = (char) (0xc080 | 0x1f00 & acontentchar[i] << 2 | acontentchar[i] & 0x3f);
                    for (int j = 0; j < charCount << 1; j += 2)
                        if (acontentchar[i] == pairCodes[j]) {
                            code[i + 4] = (byte) ((j >> 1) - 128 + highCount);
                            break;
                        }

                } else if (acontentchar[i] < firstChar + 32) {
                    code[i + 4] = (byte) (acontentchar[i] & 0x7f);
                }
            }

        }
        return code;
    }

    public int bytesWidth(byte code[]) {
        int rettemp1 = code.length;
        int tempreturn = 0;
        if (4 >= rettemp1) {
            tempreturn = 0;
        } else {
            int i;
            for (tempreturn = 0, i = 4; i < rettemp1; i++) {
                if (code[i] != 10 && code[i] != 13) {
                    tempreturn += charWidths[code[i] & 0xff] + spacing;
                } else {
                    break;
                }
            }

            tempreturn -= padding + spacing;
        }
        return tempreturn;
    }

    public int bytesHeight(byte code[]) {
        int rettemp3 = ascent + descent;
        int rettemp2 = code.length;
        int tempreturn = 0;
        if (4 >= rettemp2) {
            tempreturn = 0;
        } else {
            int j;
            for (j = 4; j < rettemp2; j++) {
                if (code[j] == 10 || code[j] == 13) {
                    rettemp3 += ascent + descent;
                }
            }
            tempreturn = rettemp3 - (descent + 0);
        }

        return tempreturn;
    }

    public int drawBytes(Painter g, byte code[], int x, int y, int ww, int hh, int mindy, int alignment) {
        return layoutText(g, code, x, y, ww, hh, mindy, alignment, false);
    }

    public int stringWidth(String s) {
        return bytesWidth(encode(s));
    }

    public int drawText(Painter g, String s, int x, int y, int alignment) {
        return drawBytes(g, encode(s), x, y, -1, -1, 0, alignment) >> 10 & 0x3ff;
    }

}
