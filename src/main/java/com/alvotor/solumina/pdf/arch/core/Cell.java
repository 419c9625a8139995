package com.alvotor.solumina.pdf.arch.core;

import com.alvotor.common.SoluminaArchivingConstants;

import java.awt.Color;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;

/**
 * One cell of a PDF table row: its width as a percentage of the table width, its content and the
 * style it is drawn with (font, size, fill, text colour and text markup). Text content is broken
 * into lines through {@link Paragraph}; images, form fields and the controls of this package are
 * drawn by the table inside the cell's box.
 */
public class Cell {
	private final Row row;
	/**
	 * A percentage of the table width, not page units, e.g. 25 in a 500-unit table gives 125.
	 */
	private final float width;
	private final Object content;
	private final boolean wordWrap;
	private PDFont font;
	private float fontSize = SoluminaArchivingConstants.DEFAULT_FONT_SIZE;
	private Color fillColor;
	private Color textColor = Color.BLACK;
	private TextType textType;
	/** The text lines, kept once broken; a change of font or size breaks them again. */
	private List<String> lines;

	Cell(Row row, float width, Object content, boolean wordWrap) {
		this.row = row;
		this.width = width;
		this.content = content;
		this.wordWrap = wordWrap;
	}

	/**
	 * Width of the cell in page units.
	 */
	public float getWidth() {
		return row.getTable().getWidth() * width / 100;
	}

	/**
	 * Height of the cell in page units, which is the drawn height of its row.
	 */
	public float getHeight() {
		return row.getHeight();
	}

	/**
	 * The least height of the row, the height of its first line; controls drawn in the cell are
	 * placed on that line.
	 */
	public float getRowLineHeight() {
		return row.getLineHeight();
	}

	public void setFont(PDFont font) {
		this.font = font;
		this.lines = null;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
		this.lines = null;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}

	/**
	 * Markup drawn over the text; null draws plain text.
	 */
	public void setTextType(TextType textType) {
		this.textType = textType;
	}

	/**
	 * The font set on the cell, or the table's default font when none was set.
	 */
	PDFont getFont() {
		// Lines are broken with this font; a later change of the table's default font does not
		// drop lines already kept.
		return font != null ? font : row.getTable().getDefaultFont();
	}

	float getFontSize() {
		return fontSize;
	}

	Color getFillColor() {
		return fillColor;
	}

	Color getTextColor() {
		return textColor;
	}

	TextType getTextType() {
		return textType;
	}

	Object getContent() {
		return content;
	}

	/**
	 * Content that is drawn as text: anything but an image, a form field or a control of this
	 * package.
	 */
	boolean isText() {
		return !(content instanceof PDImageXObject || content instanceof PDField || content instanceof ImageListControl
				|| content instanceof StatusImage || content instanceof DateControl || content instanceof DatePopUp
				|| content instanceof MultiPDFFields);
	}

	/**
	 * The text lines of the cell, broken to fit its width less the horizontal margins.
	 */
	List<String> getLines() {
		if (!isText()) {
			return Collections.emptyList();
		}
		if (lines != null) {
			return lines;
		}
		// Paragraph divides by the average glyph width; a floor of three font sizes keeps at least
		// a few characters on each line, so a narrow cell cannot stall the line breaking.
		float textWidth = Math.max(getWidth() - 2 * SoluminaArchivingConstants.HORIZONTAL_CELL_MARGIN, 3 * fontSize);
		// E.g. at size 10 the text is broken to at least 30 units wide, even in a narrower cell.
		lines = new Paragraph(toText(content), getFont(), fontSize, textWidth, wordWrap).getLines();
		return lines;
	}

	/**
	 * Height of one text line at the cell's font and size.
	 */
	float getLineHeight() {
		// An empty paragraph of width 0 only serves to read the font height; it is built anew on
		// each call.
		return new Paragraph("", getFont(), fontSize, 0, wordWrap).getFontHeight();
	}

	/**
	 * Height the content needs: the text lines plus the vertical margin, or the fixed height of an
	 * image list or status image plus a margin on each side. Images and form fields fit into the
	 * row and need no height of their own.
	 */
	float getContentHeight() {
		if (content instanceof ImageListControl) {
			return ImageListControl.HEIGHT + 2 * SoluminaArchivingConstants.VERTICAL_CELL_MARGIN;
		}
		if (content instanceof StatusImage) {
			return StatusImage.HEIGHT + 2 * SoluminaArchivingConstants.VERTICAL_CELL_MARGIN;
		}
		if (!isText()) {
			return 0;
		}
		// Text adds the vertical margin once, while image lists and status images add it on both
		// sides. E.g. 3 lines of height 12 need 36 plus the margin.
		return getLines().size() * getLineHeight() + SoluminaArchivingConstants.VERTICAL_CELL_MARGIN;
	}

	/**
	 * The text of the content as the font can show it: line ends become "\n", tabs become spaces
	 * and characters the font has no glyph for become "?".
	 */
	private String toText(Object value) {
		if (value == null) {
			return "";
		}
		// "\r\n" is replaced first so a Windows line end becomes one "\n", not two.
		String text = value.toString().replace("\r\n", "\n").replace('\r', '\n').replace('\t', ' ');
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// "\n" is kept even though it is a control character, so the line breaks reach
			// Paragraph.
			if (c == '\n' || canShow(c)) {
				sb.append(c);
			} else {
				sb.append('?');
			}
		}
		return sb.toString();
	}

	private boolean canShow(char c) {
		// Other control characters become "?" without asking the font.
		if (Character.isISOControl(c)) {
			return false;
		}
		try {
			// encode throws for a character the font has no glyph for; this check runs once per
			// character.
			getFont().encode(String.valueOf(c));
			return true;
		} catch (IllegalArgumentException | IOException e) {
			return false;
		}
	}
}
