/*
 * Wraps an Android Typeface and Paint built from numeric size, face and style codes, and derives a
 * line height from the paint's font metrics.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextFont {
    // Actual size of font
    private int size;
    
    /**
     * Face code; 0 and 32 select a monospace typeface.
     */
    private int face;
    
    /**
     * Style bits: 1 bold, 2 italic.
     */
    private int style;
    
    private Typeface typeface;
    
    private Paint.FontMetrics metrics;
    private Paint paint;

    public TextFont(int size, int face, int style) {
        this.size = size;
        this.face = face;
        this.style = style;
        
        Typeface fontface = Typeface.SANS_SERIF;
        switch (face) {
            case 32:
            case 0: {
                fontface = Typeface.MONOSPACE; break;
            }    
        }
        
        int font_style = 0;
        if ((style & 1) > 0) font_style |= Typeface.BOLD;
        if ((style & 2) > 0) font_style |= Typeface.ITALIC;        
        
        typeface = Typeface.create(fontface, font_style);

        apply(new Paint(0));
    }
    
    public static TextFont createDefault() {
        return create(64, 0, 0);
    }

    /**
     * Takes face, style, size, unlike the constructor's size, face, style; so createDefault gives
     * face 64 (sans serif), plain style and size code 0.
     */
    public static TextFont create(int face, int style, int size) {
        return new TextFont(size, face, style);
    }
    
    public void apply(Paint aPaint) {
        aPaint.setTypeface(this.typeface);
        // Only size codes 0, 8 and 16 set a text size (18, 14, 20); other codes keep the paint's
        // size.
        switch (size) {
            case 0 : aPaint.setTextSize(18.0f); break;
            case 8: aPaint.setTextSize(14.0f); break;
            case 16: aPaint.setTextSize(20.0f); break;
        }
        metrics = aPaint.getFontMetrics();
        this.paint = aPaint;
    }

    /**
     * Top -20, bottom 5, leading 0 gives 25 * 1.5 = 37.5, rounded to 38, plus 1 makes 39.
     */
    public int getLineHeight() {
        float linefeed = 1.5f;
            
        float totalLeading = -metrics.top + metrics.bottom + metrics.leading;
        return Math.round(totalLeading * linefeed) + 1;
    }    
}
