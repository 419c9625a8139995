/*
 * Base for blocks that draw one section of a PDF page with table helpers and report where drawing
 * stopped. Each block carries a document, the current page and a yPosition cursor. Drawing a table
 * moves the cursor to where the table ended, switches the page if the table continued onto another
 * one, and then drops a fixed 10-point margin. Subclasses implement generate to return their final
 * y, and a parent block runs a child through setNewYpositionAndPage to take over the child's y and
 * page. The cell overloads all create the cell on the row first, then apply some subset of fill,
 * font, size, text colour and text type.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.alvotor.common.PDFUtils;
import com.alvotor.common.SoluminaArchivingEnums.PdfColors;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.BaseTable;
import com.alvotor.solumina.pdf.arch.core.Cell;
import com.alvotor.solumina.pdf.arch.core.PDFFields;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.core.TableGenerator;
import com.alvotor.solumina.pdf.arch.core.TextType;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;

import java.awt.Color;
import java.io.IOException;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceCharacteristicsDictionary;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

public abstract class PDFDataBlock {
	protected TableGenerator tableGenerator;
	protected BaseTable table;
	protected PDDocument document;
	protected PDPage page;
	/**
	 * Vertical cursor for the next content; the title helpers lower it by 10 before drawing, and
	 * drawing a table replaces it with the y returned by BaseTable.draw.
	 */
	protected float yPosition;
	/**
	 * Created once per block in the constructor and given its RGB border colour there.
	 */
	protected PDAppearanceCharacteristicsDictionary fieldAppearance;
	protected PDFFields pdfFields;
	/**
	 * Row height used by the title rows and the control header built below.
	 */
	protected static final float BLOCK_ROW_HEIGHT = 13;

	public PDFDataBlock(PDDocument document, PDPage page, float yPosition) {
		this.tableGenerator = new TableGenerator();
		this.pdfFields = new PDFFields();
		this.document = document;
		this.page = page;
		this.yPosition = yPosition;
		this.fieldAppearance = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
		// The appearance dictionary must exist before its border colour can be set, so this call
		// comes last.
		setBorderColorToFieldAppearance();
	}

	/**
	 * Draws the block's content and returns the y where it ended; setNewYpositionAndPage uses this
	 * value and expects getPage to report the page that drawing finished on.
	 */
	public abstract float generate() throws Exception;

	/**
	 * PDF colour components run from 0 to 1, and the three floats here form one DeviceRGB triple.
	 */
	private void setBorderColorToFieldAppearance() {
		COSArray borderColor = new COSArray();
		borderColor.add(new COSFloat(0.5529412f));
		borderColor.add(new COSFloat(0.7019608f));
		borderColor.add(new COSFloat(0.8862745f));
		this.fieldAppearance.setBorderColour(new PDColor(borderColor, PDDeviceRGB.INSTANCE));
	}

	/**
	 * Strokes a horizontal line at the current y, 10 points in from each side of the media box; on
	 * a 612-point-wide page it runs from x=10 to x=602. It appends to the existing page content
	 * and leaves yPosition unchanged, so callers must move the cursor themselves.
	 */
	public void drawLineSeparator() throws IOException {
		PDPageContentStream cs = new PDPageContentStream(this.document, this.page,
				PDPageContentStream.AppendMode.APPEND, true);
		cs.setNonStrokingColor(Color.DARK_GRAY);
		cs.setStrokingColor(Color.DARK_GRAY);
		cs.moveTo(10, this.yPosition);
		cs.lineTo(this.page.getMediaBox().getWidth() - 10, this.yPosition);
		cs.stroke();
		cs.close();
	}

	/**
	 * Every styled overload below starts here, so styles are applied to an already-created cell.
	 */
	public Cell createSimpleCellForRow(Row row, float width, Object content) throws IOException {
		return row.createCell(width, content);
	}

	/**
	 * Full styling, applied through the matching six-argument setCellStyle.
	 */
	public Cell createStyledCellForRow(Row row, float width, Object content, Color fillColor, PDFont font, float fontSize, Color color, TextType textType) throws IOException {
		Cell cell = createSimpleCellForRow(row, width, content);
		cell = setCellStyle(cell, fillColor, font, fontSize, color, textType);
		return cell;
	}

	public Cell createStyledCellForRow(Row row, float width, Object content, PDFont font, Color color) throws IOException {
		Cell cell = createSimpleCellForRow(row, width, content);
		cell = setCellStyle(cell, font, color);
		return cell;
	}

	public Cell createStyledCellForRow(Row row, float width, Object content, PDFont font) throws IOException {
		Cell cell = createSimpleCellForRow(row, width, content);
		cell = setCellStyle(cell, font);
		return cell;
	}

	public Cell createStyledCellForRow(Row row, float width, Object content, Color fillColor, PDFont font) throws IOException {
		Cell cell = createSimpleCellForRow(row, width, content);
		cell = setCellStyle(cell, fillColor, font);
		return cell;
	}

	public Cell createStyledCellForRow(Row row, float width, Object content, Color fillColor, PDFont font, float fontSize) throws IOException {
		Cell cell = createSimpleCellForRow(row, width, content);
		cell = setCellStyle(cell, fillColor, font, fontSize);
		return cell;
	}

	/**
	 * Takes an int size, unlike the float-size overload that also takes a fill colour; a call
	 * passing a font followed by an int literal binds here.
	 */
	public Cell createStyledCellForRow(Row row, float width, Object content, PDFont font, int fontSize) throws IOException {
		Cell cell = createSimpleCellForRow(row, width, content);
		cell = setCellStyle(cell, font, fontSize);
		return cell;
	}

	public Cell createSimpleCellForRow(Row row, float width, Object content, boolean wordWrap) throws IOException {
		return row.createCell(width, content, wordWrap);
	}

	/**
	 * Sets only the font size; fontSize comes before content here, unlike the order in the
	 * wordWrap overload.
	 */
	public Cell createSimpleCellForRow(Row row, float width, int fontSize, Object content) throws IOException {
		Cell cell = row.createCell(width, content);
		cell.setFontSize(fontSize);
		return cell;
	}

	public Cell setCellStyle(Cell cell, Color fillColor, PDFont font) {
		cell.setFillColor(fillColor);
		cell.setFont(font);
		return cell;
	}

	/**
	 * Applies fill, font and size through the four-argument version first, then text colour and
	 * text type; the title helpers pass null for textType.
	 */
	public Cell setCellStyle(Cell cell, Color fillColor, PDFont font, float fontSize, Color color, TextType textType) {
		cell = setCellStyle(cell, fillColor, font, fontSize);
		cell.setTextColor(color);
		cell.setTextType(textType);
		return cell;
	}

	public Cell setCellStyle(Cell cell, PDFont font, Color color) {
		cell.setFont(font);
		cell.setTextColor(color);
		return cell;
	}

	public Cell setCellStyle(Cell cell, PDFont font) {
		cell.setFont(font);
		return cell;
	}

	public Cell setCellStyle(Cell cell, PDFont font, int fontSize) {
		cell.setFont(font);
		cell.setFontSize(fontSize);
		return cell;
	}

	public Cell setCellStyle(Cell cell, Color fillColor, PDFont font, float fontSize) {
		cell.setFillColor(fillColor);
		cell.setFont(font);
		cell.setFontSize(fontSize);
		return cell;
	}

	@SuppressWarnings("unused")
	private Cell createStyledCellForRow(Row row, float width, int fontSize, PDTextField textField) throws IOException {
		Cell cell = createSimpleCellForRow(row, width, textField);
		cell.setFontSize(fontSize);
		return cell;
	}

	/**
	 * The page check must follow draw, because only then does getCurrentPage report the page the
	 * table ended on. The margin is taken from the returned y, so a table ending at y=500 leaves
	 * the cursor at 490.
	 */
	public void drawTableAndSetPositionOnPage(BaseTable table, boolean addMargin) throws IOException {
		this.yPosition = table.draw();
		changeCurrentPageReferenceIfRequired(table);
		if (addMargin) {
			addMarginToCurrentPosition();
		}
	}

	// Drawing may have continued the table onto a new page.
	private void changeCurrentPageReferenceIfRequired(BaseTable table) {
		if (!table.getCurrentPage().equals(this.page)) {
			this.page = table.getCurrentPage();
		}
	}

	/**
	 * Defaults to adding the 10-point margin after the table.
	 */
	public void drawTableAndSetPositionOnPage(BaseTable table) throws IOException {
		drawTableAndSetPositionOnPage(table, true);
	}

	/**
	 * PDF y grows upward, so subtracting moves the cursor down the page by a fixed 10 points.
	 */
	public float addMarginToCurrentPosition() {
		this.yPosition -= 10f;
		return this.yPosition;
	}

	/**
	 * Gives each column an equal share of 100, matching the 85 plus 15 and the full 100 splits
	 * used by the title rows. For example, 4 columns give 25, and a count of 0 yields Infinity
	 * from float division.
	 */
	public float getUnitColumnWidth(float columnCount) {
		return 100f / columnCount;
	}

	/**
	 * generate must run before getPage is read, because the child may move to a new page while
	 * drawing; this block then continues below the child's content.
	 */
	public void setNewYpositionAndPage(PDFDataBlock dataBlock) throws Exception {
		this.yPosition = dataBlock.generate();
		this.page = dataBlock.getPage();
	}

	/**
	 * Full-width title bar in the title colour with white 9-point bold text.
	 */
	public void generateOrderAndOperTitle(String operTitle)  {
		this.generateTitle(operTitle,PdfColors.TITLE_COLOR.value(),9,Color.WHITE);
	}


	/**
	 * Draws a single-row bar split 85/15 between the header and the optional marker text, with the
	 * line colour set to the fill colour. An IOException is printed and not rethrown; the 10-point
	 * margin already taken then stays applied.
	 */
	public void generateOperationTitle(String operationHeader,String optionalNonOptional,String fieldName)  {
		try {
			addMarginToCurrentPosition();
			BaseTable operTable = this.tableGenerator.createTable("",this.document,this.page,this.yPosition);
			Row operRow = operTable.createRow(BLOCK_ROW_HEIGHT);
			this.createStyledCellForRow(operRow,85, operationHeader, PdfColors.TITLE_COLOR.value(),
												PDFUtils.loadFont(this.document,"ttf/helvetica-bold.ttf"),
												9,Color.WHITE,null);
			this.createStyledCellForRow(operRow,15, optionalNonOptional, PdfColors.TITLE_COLOR.value(),
												PDFUtils.loadFont(this.document,"ttf/helvetica.ttf"),
												9,Color.WHITE,null);

			operTable.setLineColor(PdfColors.TITLE_COLOR.value());
			drawTableAndSetPositionOnPage(operTable);
		}catch(IOException ex) { ex.printStackTrace(); }
	}

	private void generateTitle(String title,Color fillColor,float fontSize, Color textColor)  {
		try {
			addMarginToCurrentPosition();
			BaseTable operTable = this.tableGenerator.createTable("",this.document,this.page,this.yPosition);
			Row operRow = operTable.createRow(BLOCK_ROW_HEIGHT);
			this.createStyledCellForRow(operRow,100, title, fillColor,
												PDFUtils.loadFont(this.document,"ttf/helvetica-bold.ttf"),
												fontSize,textColor,null);
			operTable.setLineColor(fillColor);
			drawTableAndSetPositionOnPage(operTable);
		}catch(IOException ex) { ex.printStackTrace(); }
	}

	/**
	 * Builds but does not draw a table whose header row holds the control's label in a 98-wide
	 * bold cell. The table is also kept in this.table, so getTable returns the latest one, and it
	 * still has to be drawn, for example with drawTableAndSetPositionOnPage, before the cursor
	 * moves.
	 */
	public BaseTable createControlTitle(String controlName,boolean useJavascript) throws IOException {
		this.table = this.tableGenerator.createTable("",this.document,this.page,this.yPosition);
		table.getHeader().setHeight(BLOCK_ROW_HEIGHT);
		this.createStyledCellForRow(
										table.getHeader(),98, PDFUtils.getPdfLabel(controlName), PdfColors.TITLE_COLOR.value(),
										PDFUtils.loadFont(this.document,"ttf/helvetica-bold.ttf"),
										9,Color.BLACK,null);
		table.setLineColor(PdfColors.TITLE_COLOR.value());
		return table;
	}

	/**
	 * Runs a RichTextBlock as a child starting at this block's page and y, then continues from
	 * where that block ended.
	 */
	public void generateRichTextBlock(
                                      String refId,
                                      String languageCode,
	                                  String richTextName,
										  IAssembleTextDao assembleTextDao,
										  OpenOfficeConnection connection,
										  DocumentFormatRegistry formatRegistry,
										  AttachmentCounter attachmentCounter) throws Exception {
		RichTextBlock richTextBlock = new RichTextBlock(this.document,this.page,this.yPosition,refId,languageCode,richTextName,assembleTextDao,connection,formatRegistry,attachmentCounter);
		this.setNewYpositionAndPage(richTextBlock);
	}


	public PDFFields getPdfFields() {
		return pdfFields;
	}

	public void setPdfFields(PDFFields pdfFields) {
		this.pdfFields = pdfFields;
	}

	public float getyPosition() {
		return yPosition;
	}

	public void setyPosition(float yPosition) {
		this.yPosition = yPosition;
	}

	public PDPage getPage() {
		return page;
	}

	public void setPage(PDPage page) {
		this.page = page;
	}

	public BaseTable getTable() {
		return table;
	}
}
