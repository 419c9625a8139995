package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * 
 * <p>
 * <b>AsBuiltBomBlock</b> provides the method to generate the PDF document's as built bom block.
 * 
 */
public class AsBuiltBomBlock extends PDFDataBlock {

	/** The order description **/
	private OrderDesc orderDesc;
	
	/** The default bold font for this block. */
	PDFont defaultBoldFont;
	
	private IOrderArchivingDao orderArchivingDao = null;
	private IOrderDao orderDao = null;
	
	/**
	 * Default constructor
	 * 
	 * @param document The PDF document.
	 * @param page The page to draw on.
	 * @param yPosition The starting y position to draw the content.
	 * @throws IOException 
	 */
	public AsBuiltBomBlock(PDDocument document, PDPage page, float yPosition, 
			OrderDesc orderDesc, IOrderArchivingDao orderArchivingDao, IOrderDao orderDao) throws IOException {
		super(document, page, yPosition);

		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		
		// order details required for drawing as built bom information block
		this.orderDesc = orderDesc;
		
		this.orderArchivingDao = orderArchivingDao;
		this.orderDao = orderDao;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.alvotor.solumina.pdf.arch.block.PDFDataBlock#generate()
	 */
	@Override
	public float generate() throws Exception {
			final boolean drawLines = false;
			final float rowLabelHeight = 15.0f;
			final float rowDataHeight = 10.0f;
			generateAsBuiltBomBlock(drawLines, rowLabelHeight, rowDataHeight);
		
		return yPosition;
	}
	
	/**
	 * Generate the As Built Bom block for this object.
	 * @param drawLines 
	 * @param rowDataHeight 
	 * @throws IOException if the data block could not be generated.
	 */
	protected void generateAsBuiltBomBlock(boolean drawLines, float rowLabelHeight, 
			float rowDataHeight)
			throws IOException {
		boolean isAsBuiltBomBlockLabelPrinted = false;
		// One as built bom section is drawn per serial of the order; serials whose bom query
		// returns nothing are skipped entirely and print no unit header.
		List<SerialDesc> serialDescs = this.orderArchivingDao.selectWorkOrderSerialDescritpion(orderDesc.getOrderId());
		for(SerialDesc serialDesc : serialDescs) {
			List<Map<String, Object>> asBuiltBomList = orderDao.getAsBuiltBomInfo(orderDesc.getPartNo(), serialDesc.getId().getSerialId(), serialDesc.getId().getLotId());
			if(CollectionUtils.isNotEmpty(asBuiltBomList)) {
				// The flag makes only the first non-empty serial create the table, so later
				// serials append their rows to the same "As Built Bom" table.
				this.drawAsBuiltBomLabel(drawLines, isAsBuiltBomBlockLabelPrinted);
				this.drawAsBuiltBomBlock(rowLabelHeight, rowDataHeight, asBuiltBomList, serialDesc);
				// Set only after a section is drawn, so an order whose serials all have empty boms
				// never creates a table here.
				isAsBuiltBomBlockLabelPrinted = true;
			}
		}
		
		// The table is drawn once after all serials; when no serial had bom rows, table may stay
		// unset and nothing is drawn or moved.
		if(table != null) {
			drawTableAndSetPositionOnPage(table);
		}
	}
	
	/**
	 * Print the block label
	 * @param drawLines To draw lines 
	 * @throws IOException If there is an error on the document.
	 */
	public void drawAsBuiltBomLabel(boolean drawLines, boolean isAsBuiltBomBlockLabelPrinted) throws IOException {	
		// Creating the table again would discard rows already added for earlier serials.
		if (!isAsBuiltBomBlockLabelPrinted) {
			table = tableGenerator.createTable("As Built Bom", document, page, yPosition, drawLines);
		}
	}
	
	/**
	 * Draw the unit information, the column headers and the as built bom rows for one serial.
	 * 
	 * @param rowLabelHeight
	 * @param rowDataHeight
	 * @param asBuiltBomList
	 * @param serialDesc
	 * @throws IOException
	 */
	protected void drawAsBuiltBomBlock(float rowLabelHeight, float rowDataHeight,
			List<Map<String, Object>> asBuiltBomList, SerialDesc serialDesc) throws IOException {
		
		// Ten header cells share the width equally, so each column gets one tenth of the unit
		// width.
		float unitColumnWidth = getUnitColumnWidth(10.0f);
		// The serial and lot line goes before the column headers, so each serial section repeats
		// its own header row.
		drawUnitInformation(rowLabelHeight, serialDesc);
		Row row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Level"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Part No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Part Rev"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Part Title"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Serial No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Lot No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Qty"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);
		asBuiltBomList.forEach(asBuiltBomInfo -> printAsdBuiltBomBlock(asBuiltBomInfo, rowDataHeight, unitColumnWidth));
		
	}
	
	private void drawUnitInformation(float rowLabelHeight, SerialDesc serialDesc) throws IOException {
		// A single cell spanning the full width holds the combined serial and lot text.
		float unitColumnWidth = getUnitColumnWidth(1.0f);
		Row row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Serial No : " + serialDesc.getSerialNo()+"     "+"Lot No : " + serialDesc.getLotDesc().getLotNo()), defaultBoldFont);
	}
	
	protected void printAsdBuiltBomBlock(Map<String,Object> asBuiltBomInfo, float rowDataHeight, float unitColumnWidth) {
		try {
			Row row = table.createRow(rowDataHeight);
			// Numeric columns arrive as Number of any subtype; a null prints as an empty cell,
			// otherwise the integer part is shown, so 2.7 prints as 2.
			createSimpleCellForRow(row, unitColumnWidth, (Number)asBuiltBomInfo.get("LEVELNO") == null? "" : ((Number)asBuiltBomInfo.get("LEVELNO")).intValue());
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String)asBuiltBomInfo.get("PART_NO"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String)asBuiltBomInfo.get("PART_CHG"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String)asBuiltBomInfo.get("PART_TITLE"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String)asBuiltBomInfo.get("SERIAL_NO"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String)asBuiltBomInfo.get("LOT_NO"), ""));
			createSimpleCellForRow(row, unitColumnWidth, (Number)asBuiltBomInfo.get("PART_QTY") == null? "" : ((Number)asBuiltBomInfo.get("PART_QTY")).intValue());
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String)asBuiltBomInfo.get("ORDER_NO"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String)asBuiltBomInfo.get("UPDT_USERID"), ""));
			// The time stamp is cast to Date, so a value of another type fails here and is
			// rethrown as a SoluminaException.
			createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date)asBuiltBomInfo.get("TIME_STAMP")));
		}
		catch(Exception e) {
			// Wrapped in an unchecked exception because this method runs inside forEach, which
			// cannot throw checked exceptions.
			throw new SoluminaException(e.getMessage());
		}
	}
	
}
