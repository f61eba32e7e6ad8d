/*
 * Plain holder for one styled range of the editor text: start and end offsets, bold and italic
 * values, colour, text size and font name.
 */
package app.imageedit;

import android.graphics.Typeface;

/**
 * @noinspection ALL
 */
public class TextStyle {
	public int textSize, color, bold, italic, startIndex, endIndex;
	public String fontName;

	public TextStyle(int startIndex, int endIndex, int bold, int italic, int color, Typeface font, int size, String fontName) {

		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.color = color;
		this.textSize = size;
		this.fontName = fontName;
		this.bold = bold;
		this.italic = italic;
	}
}
