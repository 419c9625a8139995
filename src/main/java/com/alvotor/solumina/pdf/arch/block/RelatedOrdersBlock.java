/*
 * Renders a table of orders related to the current order into the PDF. generate fetches rows keyed
 * by the order's id from the DAO and, only when the list is non-empty, builds a titled table with
 * a bold eight-label header row and one data row per returned map, then draws it.
 * generateRelatedOrderBlock stores the new table in the inherited table field, which
 * addRelatedOrderRecords then appends to, so record rows can only be added after that table
 * exists. generate returns the block's yPosition after drawing.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * This class generates the related work orders block in the PDF document.
 *
 */
public class RelatedOrdersBlock extends PDFDataBlock {

	/**
	 * Bold font used only for the header cells; data cells use the plain cell helper.
	 */
	PDFont defaultBoldFont;
	OrderDesc orderDesc;
	IOrderArchivingDao orderArchivingDao;

	/**
	 * @param document         PDDocument
	 * @param page             PDPage
	 * @param yPosition  float
	 * @param orderDesc        OrderDesc
	 * @param orderArchivingDao
	 * 
	 * @throws IOException
	 */
	public RelatedOrdersBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
			IOrderArchivingDao orderArchivingDao) throws IOException {
		super(document, page, yPosition);
		// Loaded once per block and bound to this document; a load failure surfaces as the
		// constructor's IOException.
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc = orderDesc;
		this.orderArchivingDao = orderArchivingDao;
	}

	@Override
	public float generate() {
		boolean drawLines = false;
		float rowLabelHeight = 15.00f, rowDataHeight = 10.00f;
		// Eight equal columns match the eight header cells and the eight cells written per record,
		// so adding a field means changing all three together.
		int columnCount = 8;
		float unitColumnWidth = getUnitColumnWidth(columnCount);
		try {
			generateRelatedOrderBlock(drawLines, rowLabelHeight, rowDataHeight, unitColumnWidth);
		} catch (IOException e) {
			// Only the message is kept, so generate declares no checked exception.
			throw new SoluminaException(e.getMessage());
		}

		// When no related orders exist nothing is drawn and the incoming yPosition comes back
		// unchanged.
		return yPosition;
	}

	/**
	 * @param drawLines Drawline
	 * @param rowLabelHeight Row label height
	 * @param rowDataHeight Row data height
	 * @param unitColumnWidth Column width
	 * @throws IOException
	 */
	protected void generateRelatedOrderBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight,
			float unitColumnWidth) throws IOException {
		// An empty result skips the whole block, including its title and header row.
		List<Map<String, Object>> relatedOrders = orderArchivingDao.selectRelatedWorkOrders(orderDesc.getOrderId());
		if (!relatedOrders.isEmpty()) {
			// Assigned to the inherited field because addRelatedOrderRecords reads it rather than
			// taking the table as a parameter.
			table = tableGenerator.createTable(PDFUtils.getPdfLabel("Related Orders"), document, page, yPosition,
					drawLines); 
			Row row = table.createRow(rowLabelHeight);

			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Lot No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Serial No"),
					defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order Type"),
					defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order Qty"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Work Loc"),
					defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"),
					defaultBoldFont);
			// Each map becomes one row, in the order the DAO returned them.
			relatedOrders.forEach(orderDescHist -> addRelatedOrderRecords(orderDescHist, rowDataHeight, unitColumnWidth));
			// Drawn only after every record row has been added to the table.
			drawTableAndSetPositionOnPage(table);
		}
	}

	/**
	 * @param relatedOrders
	 * @param rowDataHeight
	 * @param unitColumnWidth
	 */
	protected void addRelatedOrderRecords(Map<String, Object> relatedOrders, float rowDataHeight,
			float unitColumnWidth) {
		Row row = table.createRow(rowDataHeight);
		try {
			// String casts pass null straight through, so a missing column gives a null cell
			// value; a non-String value throws ClassCastException.
			createSimpleCellForRow(row, unitColumnWidth, (String) relatedOrders.get("LOT_NO"));
			createSimpleCellForRow(row, unitColumnWidth, (String) relatedOrders.get("SERIAL_NO")); 
			createSimpleCellForRow(row, unitColumnWidth, (String) relatedOrders.get("ORDER_TYPE")); 
			createSimpleCellForRow(row, unitColumnWidth, (String) relatedOrders.get("ORDER_NO")); 
			createSimpleCellForRow(row, unitColumnWidth,
					((Number) (relatedOrders.get("ORDER_QTY"))).intValue());
			createSimpleCellForRow(row, unitColumnWidth,
					StringUtils.defaultIfEmpty((String) relatedOrders.get("WORK_LOC"), StringUtils.EMPTY));
			createSimpleCellForRow(row, unitColumnWidth, (String) relatedOrders.get("UPDT_USERID")); 
			createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date) relatedOrders.get("TIME_STAMP"))); 
		} catch (IOException e) {
			// Wrapped as unchecked because the forEach lambda calling this method cannot throw
			// IOException; unlike generate, the cause is kept.
			throw new SoluminaApplicationException(e);
		}

	}

}
