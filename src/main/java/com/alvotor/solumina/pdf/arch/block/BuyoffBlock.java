/*
 * Builds the buyoff table for one operation or step of an order. generate calls
 * generateBuyoffBlock, which asks the archiving DAO for buyoff rows by order id, oper key, step
 * key and ref id. Only when rows come back does drawBuyoffBlock create the table, add a ten-column
 * header row, add one row per buyoff through printBuyoffBlock, and draw the table. The table field
 * is shared, so printBuyoffBlock works only after drawBuyoffBlock has assigned it. Column widths
 * and the serial-or-lot choice must stay the same in the header and in the data rows.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.SoluminaArchivingEnums;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.awt.Color;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * 
 * <p>
 * <b>BuyoffBlock</b> generates a block with buy off details. 
 *
 */
public class BuyoffBlock extends PDFDataBlock {

	/**
	 * Fill colour passed to every header cell in drawBuyoffBlock.
	 */
	private static final Color HEADER_COLOR = SoluminaArchivingEnums.PdfColors.COL_HEADER_COLOR.value();
	
	protected OrderDesc orderDesc;
	protected Number operKey;
	protected Number stepKey;
	protected String refId;
	protected IOrderArchivingDao orderArchivingDao;
	
	protected static final String DEFAULT_UPDT_TIMESTAMP = "0";

	/**
	 * Default Constructor
	 * 
	 * @param document The PDF document.
	 * @param page The page to draw on.
	 * @param yPosition The starting y position to draw the content.
	 * @param orderDesc the Order description
	 * @param operKey the oper key
	 * @param stepKey the step key
	 */
	public BuyoffBlock(PDDocument document, PDPage page, float yPosition,
				OrderDesc orderDesc, Number operKey, Number stepKey, String refId,
				IOrderArchivingDao orderArchivingDao) {
		
		super(document, page, yPosition);
		this.orderDesc = orderDesc;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.refId = refId;
		this.orderArchivingDao = orderArchivingDao;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.alvotor.solumina.pdf.arch.block.PDFDataBlock#generate()
	 */
	@Override
	public float generate() {
		
		generateBuyoffBlock();
		// When no buyoffs are found nothing is drawn, so the yPosition given to the constructor is
		// returned unchanged.
		return yPosition;
	}
	
	/**
	 * Generate the Buyoff block for an operation if there are any buy offs for that operation.
	 * 
	 */
	protected void generateBuyoffBlock() {
		// The DAO filters by order, operation, step and ref id together, so the rows belong to
		// this operation or step only.
		List<Map<String, Object>> buyoffList = orderArchivingDao.selectOperationBuyoffInformation(
					orderDesc.getOrderId(), operKey, stepKey, refId);
		// isNotEmpty is false for both null and empty lists, so neither produces a title or an
		// empty table.
		if (CollectionUtils.isNotEmpty(buyoffList)) {
			drawBuyoffBlock(buyoffList);
		}  
	}
	
	/**
	 * Draw the buy off details for an operation
	 * 
	 */
	protected void drawBuyoffBlock(List<Map<String, Object>> buyoffList) {
		try {
		    String title = PDFUtils.getPdfLabel("End Item") + "\n" + PDFUtils.getPdfLabel("Serial No");
		    // The lot label is used only when the order is lot-tracked and not serial-tracked; in
		    // every other case, including both flags set, the serial label is kept.
		    // printBuyoffBlock applies the same test, so header and data stay paired.
		    if (!orderDesc.getSerialFlag() && orderDesc.getLotFlag()) {
		    	title = PDFUtils.getPdfLabel("End Item") + "\n" + PDFUtils.getPdfLabel("Lot No");
		    }
		    
			// Assigns the shared table that printBuyoffBlock adds rows to; it must run before the
			// forEach below.
			table = createControlTitle("Buyoffs", true);
			float columnCount = 11.0F;
			// The header multipliers below add up to 10.9 unit widths
			// (0.6+1.2+0.9+1.1+0.9+2.0+0.8+0.8+1.1+1.5), a little less than the 11 units
			// requested. The data rows must repeat these multipliers in the same order so each
			// cell lines up under its header.
			float unitColumnWidth = getUnitColumnWidth(columnCount);
			Row columnHeader;
			columnHeader = table.createColumnHeaderRow(12f);
			createStyledCellForRow(columnHeader, unitColumnWidth * .6f, PDFUtils.getPdfLabel("Display") + "\n" + PDFUtils.getPdfLabel("Line No"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * 1.2f, title, HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * .9f, PDFUtils.getPdfLabel("Buyoff Type"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * 1.1f, PDFUtils.getPdfLabel("Buyoff Title"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * .9f, PDFUtils.getPdfLabel("Required Cert"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * 2.0f, PDFUtils.getPdfLabel("Comments"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * .8f, PDFUtils.getPdfLabel("Optional?"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * .8f, PDFUtils.getPdfLabel("Skipped?"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * 1.1f, PDFUtils.getPdfLabel("Update User ID"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			createStyledCellForRow(columnHeader, unitColumnWidth * 1.5f, PDFUtils.getPdfLabel("Update Time"), HEADER_COLOR, PDFUtils.loadFont(document,
					"ttf/helvetica-bold.ttf"));
			// Rows are added in the order the DAO returns them.
			buyoffList.forEach(buyoffInfo -> printBuyoffBlock(buyoffInfo, unitColumnWidth));
			drawTableAndSetPositionOnPage(table);
		}
		catch(Exception e) {
			// Only the message of the caught exception is carried into the SoluminaException.
			throw new SoluminaException(e.getMessage());
		}
	}

	/**
	 * Add the row for a buy off
	 * @param buyoffInfo the buy off details
	 * @param unitColumnWidth the unit column width
	 */
	protected void printBuyoffBlock(Map<String,Object> buyoffInfo, float unitColumnWidth) {
		try {
			String value = (String)buyoffInfo.get("SERIAL_NO");
		     // Chooses LOT_NO over SERIAL_NO under the same flag test used for the column title in
		     // drawBuyoffBlock.
		     if (!orderDesc.getSerialFlag() && orderDesc.getLotFlag()) {
		    	 value = (String)buyoffInfo.get("LOT_NO"); 
		     }
		     
			// Each data row has the same 12-point height as the header row.
			Row row = table.createRow(12f);
			// DISPLAY_LINE_NO is cast to Number and read as an int without a null check, so a null
			// value throws inside the try and surfaces as a SoluminaException.
			createSimpleCellForRow(row, unitColumnWidth * .6f, ((Number)buyoffInfo.get("DISPLAY_LINE_NO")).intValue());
			createSimpleCellForRow(row, unitColumnWidth * 1.2f, StringUtils.defaultIfEmpty(value, ""));
			createSimpleCellForRow(row, unitColumnWidth * .9f, StringUtils.defaultIfEmpty((String)buyoffInfo.get("BUYOFF_TYPE"), ""));
			createSimpleCellForRow(row, unitColumnWidth * 1.1f, StringUtils.defaultIfEmpty((String)buyoffInfo.get("BUYOFF_TITLE"), ""), true);
			createSimpleCellForRow(row, unitColumnWidth * .9f, StringUtils.defaultIfEmpty((String)buyoffInfo.get("BUYOFF_CERT"), ""));
			createSimpleCellForRow(row, unitColumnWidth * 2.0f, StringUtils.defaultIfEmpty((String)buyoffInfo.get("COMMENTS"), ""), true);
			createSimpleCellForRow(row, unitColumnWidth * .8f, StringUtils.defaultIfEmpty((String)buyoffInfo.get("OPTIONAL_FLAG"), ""));
			// The key is looked up in upper case, as SKIPPED, and unlike the neighbouring cells
			// the value is passed without an empty-string default.
			createSimpleCellForRow(row, unitColumnWidth * .8f, (String)buyoffInfo.get(("Skipped").toUpperCase()));
			createSimpleCellForRow(row, unitColumnWidth * 1.1f,
					StringUtils.defaultIfEmpty((String)buyoffInfo.get("UPDT_USERID"), ""));
			createSimpleCellForRow(row, unitColumnWidth * 1.5f, PDFUtils.getPdfDate((Date)buyoffInfo.get("TIME_STAMP")));
		}
		catch(Exception e) {
			throw new SoluminaException(e.getMessage());
		}
	}
}
