package com.alvotor.solumina.pdf.arch.core;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.SoluminaArchivingConstants;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

/**
 * A table drawn with PDFBox from a start height on a page downward: an optional header row, then
 * the rows in the order they were created. Cell widths are percentages of the table width. When a
 * row does not fit above the bottom margin, the table continues on a new page from
 * yStartNewPage, where the header and the column header rows met so far are drawn again.
 * Subclasses say how the new page is made.
 */
public abstract class Table<T extends PDPage> {
	private static final float LINE_WIDTH = SoluminaArchivingConstants.DEFAULT_TABLE_LINE_WIDTH;
	private static final float H_MARGIN = SoluminaArchivingConstants.HORIZONTAL_CELL_MARGIN;
	private static final float V_MARGIN = SoluminaArchivingConstants.VERTICAL_CELL_MARGIN;

	private final PDDocument document;
	private T currentPage;
	private final float yStart;
	private final float yStartNewPage;
	private final float bottomMargin;
	private final float width;
	private final float margin;
	private final boolean drawLines;
	private final boolean drawContent;
	private Color lineColor = Color.BLACK;

	private Row header;
	private final List<Row> rows = new ArrayList<Row>();
	private final List<Row> columnHeaderRows = new ArrayList<Row>();

	/**
	 * Replaced on every page, and reassigned while the images of MultiPDFFields cells are drawn
	 * after the page's own stream is closed.
	 */
	private PDPageContentStream contentStream;
	/** Cells whose content draws itself through its own content stream, drawn once the page's stream is closed. */
	private final List<PlacedCell> selfDrawnCells = new ArrayList<PlacedCell>();

	/**
	 * @param yStart top of the table on the current page
	 * @param yStartNewPage top of the table on each page it continues on
	 * @param bottomMargin lowest y a row may reach
	 * @param width table width in page units
	 * @param margin x of the table's left edge
	 * @param drawLines whether cell borders are drawn
	 * @param drawContent whether cell contents are drawn; without it only fills and borders are
	 */
	public Table(float yStart, float yStartNewPage, float bottomMargin, float width, float margin, PDDocument document,
			T currentPage, boolean drawLines, boolean drawContent) {
		this.yStart = yStart;
		this.yStartNewPage = yStartNewPage;
		this.bottomMargin = bottomMargin;
		this.width = width;
		this.margin = margin;
		this.document = document;
		this.currentPage = currentPage;
		this.drawLines = drawLines;
		this.drawContent = drawContent;
	}

	/**
	 * Makes the page the table continues on and adds it to the document.
	 */
	protected abstract T createNewPage();

	/**
	 * Adds a row at the end of the table.
	 *
	 * @param height least height of the row
	 */
	public Row createRow(float height) {
		Row row = new Row(this, height);
		rows.add(row);
		return row;
	}

	/**
	 * Adds a row at the end of the table that is drawn again below the header on every page the
	 * table continues on.
	 */
	public Row createColumnHeaderRow(float height) {
		Row row = createRow(height);
		columnHeaderRows.add(row);
		return row;
	}

	/**
	 * Makes the row the header: it is drawn first, whatever the order the rows were created in,
	 * and again at the top of every page the table continues on.
	 */
	public void setHeader(Row header) {
		// Taken out of the body so a row made with createRow and then made the header is not drawn
		// twice.
		rows.remove(header);
		this.header = header;
	}

	public Row getHeader() {
		return header;
	}

	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	public T getCurrentPage() {
		return currentPage;
	}

	public PDDocument getDocument() {
		return document;
	}

	/**
	 * Places the widget of a text field at rect (lower-left x, y, upper-right x, y) on the
	 * current page; the caller adds the field to the form and the widget to the page.
	 */
	public void drawTextbox(PDField field, COSArray rect) {
		placeWidget(field, rect);
	}

	/**
	 * Places the widget of a choice field at rect on the current page, like drawTextbox.
	 */
	public void drawChoiceField(PDField field, COSArray rect) {
		placeWidget(field, rect);
	}

	/**
	 * Places the widget of a button at rect on the current page, like drawTextbox.
	 */
	public void drawButtonField(PDField field, COSArray rect) {
		placeWidget(field, rect);
	}

	private void placeWidget(PDField field, COSArray rect) {
		// The field must have at least one widget; only the first is placed.
		PDAnnotationWidget widget = field.getWidgets().get(0);
		widget.setRectangle(new PDRectangle(rect));
		widget.setPage(currentPage);
	}

	/**
	 * Draws the header and the rows, going on to new pages as needed.
	 *
	 * @return the y just below the last row drawn, on the page {@link #getCurrentPage()} returns
	 */
	public float draw() throws IOException {
		float y = yStart;
		openPage();
		try {
			// A fresh page holds nothing but the repeated headers; no row leaves a fresh page for
			// another, so a row taller than a page is still drawn once.
			boolean freshPage = false;
			// Moves on only when the header, the leading column header rows and the first body row
			// do not fit, and only if y is below yStartNewPage, since a new page would give no
			// more room otherwise. With y 200, lead 180 and bottom margin 50, 20 < 50, so the
			// table starts on a new page.
			if (y - getLeadHeight() < bottomMargin && y < yStartNewPage) {
				// the header would stand alone at the foot of the page
				y = nextPage();
				freshPage = true;
			}
			if (header != null) {
				y = drawRow(header, y);
			}
			List<Row> columnHeadersSoFar = new ArrayList<Row>();
			for (Row row : rows) {
				boolean columnHeader = columnHeaderRows.contains(row);
				if (!freshPage && y - row.getHeight() < bottomMargin) {
					y = nextPage();
					freshPage = true;
					if (header != null) {
						y = drawRow(header, y);
					}
					// Only the column header rows already drawn are repeated; one still to come is
					// drawn in its turn.
					for (Row repeated : columnHeadersSoFar) {
						y = drawRow(repeated, y);
					}
				}
				y = drawRow(row, y);
				// Added after it is drawn, so a column header row that forces the break itself is
				// not drawn twice on the new page. Column header rows leave freshPage as it was,
				// so on a fresh page the next body row is drawn there whatever its height.
				if (columnHeader) {
					columnHeadersSoFar.add(row);
				} else {
					freshPage = false;
				}
			}
		} finally {
			// Runs even when drawing fails, so the stream is closed and the self-drawn cells of
			// the last page are still drawn.
			closePage();
		}
		return y;
	}

	/**
	 * Height of the header, the column header rows before the first other row, and that row:
	 * what must fit on the first page for the table to start there.
	 */
	private float getLeadHeight() {
		float lead = header != null ? header.getHeight() : 0;
		for (Row row : rows) {
			lead += row.getHeight();
			if (!columnHeaderRows.contains(row)) {
				break;
			}
		}
		return lead;
	}

	private void openPage() throws IOException {
		// APPEND keeps what the page already shows; the last argument compresses the stream.
		contentStream = new PDPageContentStream(document, currentPage, PDPageContentStream.AppendMode.APPEND, true);
		contentStream.setLineWidth(LINE_WIDTH);
	}

	/**
	 * Closes the page's stream, then draws the cells whose content opens a stream of its own.
	 */
	private void closePage() throws IOException {
		// Closed before the controls draw, since they open streams of their own on the same page;
		// their output comes after the fills, text and borders drawn here.
		contentStream.close();
		for (PlacedCell placed : selfDrawnCells) {
			drawSelfDrawnContent(placed);
		}
		// Cleared so the cells of this page are not drawn again when the next page closes.
		selfDrawnCells.clear();
	}

	private float nextPage() throws IOException {
		// Close before currentPage changes: the self-drawn cells of the finished page are drawn
		// onto it, not onto the new one.
		closePage();
		currentPage = createNewPage();
		openPage();
		return yStartNewPage;
	}

	/**
	 * Draws one row with its top at y and returns the y of its bottom.
	 */
	private float drawRow(Row row, float y) throws IOException {
		float rowHeight = row.getHeight();
		// A row with no cells draws nothing but still takes its height; a negative height moves y
		// by nothing.
		if (rowHeight <= 0 || row.getCells().isEmpty()) {
			return y - Math.max(rowHeight, 0);
		}
		float bottom = y - rowHeight;
		float x = margin;
		for (Cell cell : row.getCells()) {
			float cellWidth = cell.getWidth();
			// Fill first so content and border lie on top of it.
			if (cell.getFillColor() != null) {
				contentStream.setNonStrokingColor(cell.getFillColor());
				contentStream.addRect(x, bottom, cellWidth, rowHeight);
				contentStream.fill();
			}
			if (drawContent) {
				// Content before borders, so borders are drawn over images and text that reach the
				// cell edge.
				drawCellContent(cell, x, y, cellWidth, rowHeight);
			}
			if (drawLines) {
				contentStream.setStrokingColor(lineColor);
				contentStream.addRect(x, bottom, cellWidth, rowHeight);
				contentStream.stroke();
			}
			x += cellWidth;
		}
		return bottom;
	}

	private void drawCellContent(Cell cell, float x, float top, float cellWidth, float rowHeight) throws IOException {
		Object content = cell.getContent();
		if (cell.isText()) {
			drawText(cell, x, top, rowHeight);
		} else if (content instanceof PDImageXObject) {
			drawImage((PDImageXObject) content, x, top, cellWidth, rowHeight);
		} else if (content instanceof PDField) {
			drawField(cell, (PDField) content, x, top, cellWidth, rowHeight);
		} else {
			selfDrawnCells.add(new PlacedCell(cell, x, top, cellWidth, rowHeight));
		}
	}

	/**
	 * Draws the text lines centred in the cell's height, each starting at the left margin.
	 */
	private void drawText(Cell cell, float x, float top, float rowHeight) throws IOException {
		List<String> lines = cell.getLines();
		PDFont font = cell.getFont();
		float fontSize = cell.getFontSize();
		float lineHeight = cell.getLineHeight();
		// The bounding box's lower-left y is in 1/1000 em and negative below the baseline, so this
		// is a positive depth in page units. For example, -212 at size 10 gives 2.12.
		float descent = -font.getFontDescriptor().getFontBoundingBox().getLowerLeftY() / 1000 * fontSize;
		// Centres the lines in the row: in a 30-high row, two 10-high lines start 5 below the top.
		float blockTop = top - (rowHeight - lines.size() * lineHeight) / 2;
		float textX = x + H_MARGIN;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			// An empty line draws nothing but keeps its place, since i still counts it.
			if (line.isEmpty()) {
				continue;
			}
			// Raised by the descent so descenders stay inside the line's box. With line height 10
			// and descent 2.12, the first baseline is 7.88 below blockTop.
			float baseline = blockTop - (i + 1) * lineHeight + descent;
			float lineWidth = font.getStringWidth(line) / 1000 * fontSize;
			// Drawn before the text so the text lies on top; the box runs from the line's bottom
			// (baseline - descent) one line height up.
			if (cell.getTextType() == TextType.HIGHLIGHT) {
				contentStream.setNonStrokingColor(Color.YELLOW);
				contentStream.addRect(textX, baseline - descent, lineWidth, lineHeight);
				contentStream.fill();
			}
			contentStream.beginText();
			contentStream.setFont(font, fontSize);
			contentStream.setNonStrokingColor(cell.getTextColor() != null ? cell.getTextColor() : Color.BLACK);
			contentStream.newLineAtOffset(textX, baseline);
			contentStream.showText(line);
			contentStream.endText();
			drawTextMarkup(cell, textX, baseline, lineWidth, fontSize);
		}
	}

	/**
	 * Underline, strike-out or squiggly line for one text line, in the text colour.
	 */
	private void drawTextMarkup(Cell cell, float x, float baseline, float lineWidth, float fontSize) throws IOException {
		TextType textType = cell.getTextType();
		if (textType == null || textType == TextType.HIGHLIGHT) {
			return;
		}
		contentStream.setStrokingColor(cell.getTextColor() != null ? cell.getTextColor() : Color.BLACK);
		if (textType == TextType.UNDERLINE) {
			contentStream.moveTo(x, baseline - 1);
			contentStream.lineTo(x + lineWidth, baseline - 1);
		} else if (textType == TextType.STRIKEOUT) {
			// A third of the font size above the baseline, so 4 at size 12.
			float middle = baseline + fontSize / 3;
			contentStream.moveTo(x, middle);
			contentStream.lineTo(x + lineWidth, middle);
		} else {
			// a zigzag of one point steps below the baseline
			float wave = baseline - 1;
			contentStream.moveTo(x, wave);
			boolean down = true;
			// One point per step, alternating between wave - 1 and wave; a line narrower than one
			// point gets only its starting point.
			for (float step = x + 1; step <= x + lineWidth; step += 1) {
				contentStream.lineTo(step, down ? wave - 1 : wave);
				down = !down;
			}
		}
		contentStream.stroke();
		contentStream.setStrokingColor(lineColor);
	}

	/**
	 * Draws the image as large as fits inside the cell's margins, keeping its proportions.
	 */
	private void drawImage(PDImageXObject image, float x, float top, float cellWidth, float rowHeight) throws IOException {
		float boxWidth = cellWidth - 2 * H_MARGIN;
		float boxHeight = rowHeight - 2 * V_MARGIN;
		// Guards the divisions below, and also skips boxes that the margins leave empty.
		if (boxWidth <= 0 || boxHeight <= 0 || image.getWidth() <= 0 || image.getHeight() <= 0) {
			return;
		}
		// The smaller ratio keeps the image inside the box. A 200×50 image in a 100×50 box scales
		// by 0.5 to 100×25 and is placed at the box's top left.
		float scale = Math.min(boxWidth / image.getWidth(), boxHeight / image.getHeight());
		float imageWidth = image.getWidth() * scale;
		float imageHeight = image.getHeight() * scale;
		contentStream.drawImage(image, x + H_MARGIN, top - V_MARGIN - imageHeight, imageWidth, imageHeight);
	}

	/**
	 * Places a form field over the cell inside its margins and registers it with the form and
	 * the page.
	 */
	private void drawField(Cell cell, PDField field, float x, float top, float cellWidth, float rowHeight) throws IOException {
		// Inset by half a margin on every side: width cellWidth - H_MARGIN leaves H_MARGIN / 2 on
		// the left and right.
		COSArray rect = new PDRectangle(x + H_MARGIN / 2, top - rowHeight + V_MARGIN / 2, cellWidth - H_MARGIN,
				rowHeight - V_MARGIN).getCOSArray();
		if (field instanceof PDTextField) {
			drawTextbox(field, rect);
		} else if (field instanceof PDChoice) {
			drawChoiceField(field, rect);
		} else {
			drawButtonField(field, rect);
		}
		// The catalog must already hold an AcroForm; only the first widget is added to the page.
		document.getDocumentCatalog().getAcroForm().getFields().add(field);
		currentPage.getAnnotations().add(field.getWidgets().get(0));
	}

	/**
	 * Draws the controls of this package, which write to the page through their own content
	 * streams. Each is placed on the current page at the cell's position: the image list and the
	 * status image centred across the cell below its top margin, the date controls on the cell's
	 * first line.
	 */
	private void drawSelfDrawnContent(PlacedCell placed) throws IOException {
		Object content = placed.cell.getContent();
		if (content instanceof ImageListControl) {
			ImageListControl control = (ImageListControl) content;
			control.setPage(currentPage);
			// Centred across the cell: a 40-wide control in a 100-wide cell starts 30 in.
			control.setX(placed.x + (placed.width - control.getWidth()) / 2);
			control.setY(placed.top - V_MARGIN - control.getHeight());
			control.drawImageListControl();
		} else if (content instanceof StatusImage) {
			StatusImage image = (StatusImage) content;
			image.setPage(currentPage);
			image.setX(placed.x + (placed.width - image.getWidth()) / 2);
			// Centred in the row's height: a 20-high image in a 60-high row has its bottom 40
			// below the top.
			image.setY(placed.top - (placed.height + image.getHeight()) / 2);
			image.drawStatusImage();
		} else if (content instanceof DateControl) {
			((DateControl) content).drawDateControlInCell(asTable(), placed.cell, placed.x + H_MARGIN,
					placed.top - placed.cell.getRowLineHeight());
		} else if (content instanceof DatePopUp) {
			((DatePopUp) content).drawDateControlInCell(asTable(), placed.cell, placed.x + H_MARGIN,
					placed.top - placed.cell.getRowLineHeight());
		} else if (content instanceof MultiPDFFields) {
			drawMultiFields((MultiPDFFields) content, placed);
		}
	}

	/**
	 * Draws the image of the pair in the cell and puts the file attachment icon at the cell's top
	 * left corner.
	 */
	private void drawMultiFields(MultiPDFFields fields, PlacedCell placed) throws IOException {
		if (fields.getImage() != null) {
			// The page's stream is closed by now, so a stream of its own is opened and closed for
			// this image.
			contentStream = new PDPageContentStream(document, currentPage, PDPageContentStream.AppendMode.APPEND, true);
			try {
				drawImage(fields.getImage(), placed.x, placed.top, placed.width, placed.height);
			} finally {
				contentStream.close();
			}
		}
		if (fields.getAttachment() != null) {
			float left = placed.x + H_MARGIN;
			float upper = placed.top - V_MARGIN;
			// The icon's top edge sits at the top margin, and its rectangle grows downward from
			// there.
			fields.getAttachment().setRectangle(new PDRectangle(left, upper - SoluminaArchivingConstants.FILE_ATTACHMENT_HEIGHT,
					SoluminaArchivingConstants.FILE_ATTACHMENT_WIDTH, SoluminaArchivingConstants.FILE_ATTACHMENT_HEIGHT));
			fields.getAttachment().setPage(currentPage);
			currentPage.getAnnotations().add(fields.getAttachment());
		}
	}

	/**
	 * Type parameters are erased, so this cast never fails at run time; the date controls take a
	 * Table<PDPage>.
	 */
	@SuppressWarnings("unchecked")
	private Table<PDPage> asTable() {
		return (Table<PDPage>) this;
	}

	float getWidth() {
		return width;
	}

	/**
	 * The regular font of the document being archived, or Helvetica when none was loaded.
	 */
	PDFont getDefaultFont() {
		// Loaded on every call; an IOException or a null result falls back to Helvetica.
		PDFont font = null;
		try {
			font = PDFUtils.loadFont(document, SoluminaArchivingConstants.DEFAULT_FONT);
		} catch (IOException e) {
			// falls back below
		}
		return font != null ? font : PDType1Font.HELVETICA;
	}

	/**
	 * A cell with the box it was laid out in.
	 */
	private static final class PlacedCell {
		private final Cell cell;
		private final float x;
		private final float top;
		private final float width;
		private final float height;

		PlacedCell(Cell cell, float x, float top, float width, float height) {
			this.cell = cell;
			this.x = x;
			this.top = top;
			this.width = width;
			this.height = height;
		}
	}
}
