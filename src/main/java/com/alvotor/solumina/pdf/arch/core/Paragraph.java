/*
 * Breaks a text value into lines that fit a width when drawn in a given PDFBox font and size, and
 * carries the font, size, width and color that go with it. getLines splits the text at newlines,
 * estimates how many characters fit on one line from the average glyph width of each piece, then
 * cuts the piece into chunks of that many characters, backing up to a space or adding a dash when
 * word wrap is on. The with* methods change the shared width and font settings in place and return
 * the same object, so they must be called before getLines to affect the result.
 */
package com.alvotor.solumina.pdf.arch.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;

public class Paragraph {
	
	/**
	 * Available line width in PDF points; compared against the font's scaled string width.
	 */
	private float width = 500.0f;

	private Object data;
	private PDFont font = PDType1Font.HELVETICA;
	private float fontSize = 6f;
	private boolean wordWrap;
	private int color = 0x000000;

	public Paragraph(Object text, PDFont font, float fontSize, float width, boolean wordWrap){
		this.data = text;
		this.font = font;
		this.fontSize = fontSize;		
		this.width = width;
		this.wordWrap = wordWrap;
	}	
	
	/**
	 * A PDField value is treated as empty text, so it yields a single empty line. StringTokenizer
	 * skips empty tokens, so "a\n\nb" gives two lines, not three.
	 */
	public List<String> getLines() {
		List<String> result = new ArrayList<String>();
		String text = "";
		if (!(data instanceof PDField)) {
			text = data.toString();
		}
		StringTokenizer tokens = new StringTokenizer(text, "\n");
		if (tokens.countTokens() > 0) {
			while (tokens.hasMoreTokens()) {
				text = tokens.nextToken();
				result.addAll(generateTextArrayForCell(text));
			}
		} else {
			result.add("");
		}
		return result;
	}

	private List<String> generateTextArrayForCell(String text) {
		int maxChar = findMaxCharForOneLine(text);
		return generateListForCellContent(text, maxChar);
	}
	
	/**
	 * Uses the average character width of the whole piece, so proportional text can still overrun.
	 * Example: 10 characters measuring 5000 font units at size 6 are 30pt, 3pt each, so a 500pt
	 * width allows floor(166.6) = 166 characters.
	 */
	private int findMaxCharForOneLine(String text) {
		float textWidth = 0;
		int textLength = text.length();
		
		try {
			textWidth = font.getStringWidth(text) / 1000 * fontSize;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		float singleCharWidth = textWidth / textLength;
		return (int) Math.floor(width / singleCharWidth);
	}

	// handled white space on cutting
	private List<String> generateListForCellContent(String text, int maxChar) {
		List<String> result = new ArrayList<String>();
		int startIndex = 0;
		int endIndex = maxChar;
		while (startIndex < text.length()) {
			try {
				// cutting word need to be applied if and only if first character before cut and first one after cut are not a word separator
				if (wordWrap && !(Character.isSpaceChar(text.charAt(endIndex-1)) || Character.isSpaceChar(text.charAt(endIndex)))) {
					String textLine = StringUtils.substring(text, startIndex, endIndex);
					String textLineExcludingCutWord = StringUtils.substringBeforeLast(textLine, " ");				
					int lastIndexOfSpaceInTextLine = textLine.lastIndexOf(" ");
					if(lastIndexOfSpaceInTextLine == -1){
						//it is a long word, need dashes 		
						if (textLine.length() > 1) {
							result.add(StringUtils.chop(textLine)+"-");
							startIndex+=(textLine.length()-1);
						} else {
							result.add(textLine);
							startIndex+=textLine.length();
						}
					}else{
						result.add(textLineExcludingCutWord);				
						// The space index is relative to the chunk, so adding one to startIndex
						// skips the space itself.
						startIndex+=(lastIndexOfSpaceInTextLine+1);
					}						
					endIndex = startIndex+maxChar;					
				} else {							
					result.add(StringUtils.substring(text, startIndex, endIndex));
					startIndex = endIndex;
					endIndex = endIndex + maxChar;
				}
			} catch (StringIndexOutOfBoundsException e) {
				result.add(StringUtils.substring(text, startIndex, endIndex));
				startIndex = endIndex;
				endIndex = endIndex + maxChar;
			}
		}

		return result;
	}
	
	/**
	 * Font bounding-box units are per 1000 em, so dividing by 1000 and multiplying by the size
	 * gives points.
	 */
	public float getFontHeight() {
		return font.getFontDescriptor().getFontBoundingBox().getHeight()/1000 * fontSize;		
	}
	
	public float getFontWidth() {
		return font.getFontDescriptor().getFontBoundingBox().getWidth()/1000 * fontSize;		
	}

	public Paragraph withWidth(int width) {
		this.width = width;
		return this;
	}

	public Paragraph withFont(PDFont font, int fontSize) {
		this.font = font;
		this.fontSize = fontSize;
		return this;
	}

	public Paragraph withColor(int color) {
		this.color = color;

		return this;
	}

	public int getColor() {
		return color;
	}
	
	public float getWidth() {
		return width;
	}
	
	public Object getObject() {
		return data;
	}

	public PDFont getFont() {
		return font;
	}
	
	public float getFontSize() {
		return fontSize;
	}
}
