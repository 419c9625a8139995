/*
 * Lays out an order's header data as two five-column PDF tables, each alternating a bold label row
 * and a data row, after a section title. The generate method draws the title, then the work-order
 * table, then the item/engineering table, in that order. All three reuse the inherited page, table
 * and yPosition fields, so each table starts at the position the one before it left. Field values
 * come from the OrderDesc passed in; only the item type and subtype come from a DAO query. Null or
 * empty text values print as blank cells.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class OrderHeaderBlock extends PDFDataBlock {
	/**
	 * Source of almost every printed value; it is read on each generate call and never changed
	 * here.
	 */
	private OrderDesc orderDesc;
	/**
	 * Used only for the item type/subtype lookup in the item/engineering table.
	 */
	private IOrderArchivingDao orderArchivingDao;
	/**
	 * Bold font for every label cell; data cells go through createSimpleCellForRow, which takes no
	 * font argument.
	 */
	PDFont defaultBoldFont;

	public OrderHeaderBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, IOrderArchivingDao orderArchivingDao) throws IOException {
		super(document, page, yPosition);
		// The font is loaded against this document, so each block instance loads its own copy at
		// construction.
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc  = orderDesc;
		this.orderArchivingDao = orderArchivingDao;

	}

	@Override
	public float generate() throws Exception {
		// Fixed layout: no grid lines, 15-unit label rows, 10-unit data rows and five equal
		// columns, shared by both tables.
		boolean drawLines = false;
		float rowLabelHeight = 15;
		float rowDataHeight = 10;
		int columnCount = 5;
		// Computed once and passed to both tables, so every cell in the block has the same width.
		float unitColumnWidth = getUnitColumnWidth(columnCount);

		try {
			// The title is drawn first, so the two tables start below it.
			generateOrderAndOperTitle(PDFUtils.getPdfLabel("Work Order Information Header"));
			generateWorkOrderInformation(drawLines, rowLabelHeight, rowDataHeight, unitColumnWidth);
			generateItemEngineeringInformation(drawLines, rowLabelHeight, rowDataHeight, unitColumnWidth);
		} catch (IOException ioe) {
			// Only the IOException's message is carried into the SoluminaException.
			throw new SoluminaException(ioe.getMessage());
		}
		// Returns the inherited yPosition as it stands after the title and both tables have run.
		return yPosition;
	}
	
	/**
	 * Builds four label/data row pairs from OrderDesc fields and draws the table once every row is
	 * added.
	 */
	protected void generateWorkOrderInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight, float unitColumnWidth) throws IOException {
		// Replaces the inherited table field, so the rows below attach to this new table.
		table = tableGenerator.createTable(PDFUtils.getPdfLabel("Work Order Information"), document, page, yPosition, drawLines);
		Row row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order Title"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order Type"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Orig Order Qty"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("UOM"), defaultBoldFont);
		row = table.createRow(rowDataHeight);
		// defaultIfEmpty maps both null and "" to an empty string, so a missing order number
		// prints as a blank cell.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getOrderNo(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getPlanTitle(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getOrderType(), StringUtils.EMPTY));
		// A null quantity prints blank; otherwise toBigInteger drops any fraction, so 12.75 prints
		// as 12.
		createSimpleCellForRow(row, unitColumnWidth, (orderDesc.getOrderQty()==null) ? StringUtils.EMPTY : orderDesc.getOrderQty().toBigInteger());
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getOrderUOM(), StringUtils.EMPTY));

		row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Split"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Complete Qty"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Stop Qty"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Scrap Qty"), defaultBoldFont);
		// Blank label cell that pads this row to the five columns the width was computed for.
		createStyledCellForRow(row, unitColumnWidth, StringUtils.EMPTY, defaultBoldFont);
		row = table.createRow(rowDataHeight);
		// A null split flag prints N, the same as false.
		createSimpleCellForRow(row, unitColumnWidth, (orderDesc.getSplitFlag()!=null && orderDesc.getSplitFlag()) ? "Y" : "N");
		createSimpleCellForRow(row, unitColumnWidth, (orderDesc.getOrderCompleteQty()==null) ? StringUtils.EMPTY : orderDesc.getOrderCompleteQty().toBigInteger());
		createSimpleCellForRow(row, unitColumnWidth, (orderDesc.getOrderStopQty()==null) ? StringUtils.EMPTY : orderDesc.getOrderStopQty().toBigInteger());
		createSimpleCellForRow(row, unitColumnWidth, (orderDesc.getOrderScrapQty()==null) ? StringUtils.EMPTY : orderDesc.getOrderScrapQty().toBigInteger());
		// Blank data cell that keeps the data row aligned with the padded label row above.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.EMPTY);

		row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Customer ID"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Customer Order No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Contract No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Project"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, StringUtils.EMPTY, defaultBoldFont);
		row = table.createRow(rowDataHeight);
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getOrderCustId(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getCustomerOrderNo(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getContractNo(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getProject(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.EMPTY);

		row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Scheduled Start Date"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Actual Start Date"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Scheduled End Date"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Actual End Date"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, StringUtils.EMPTY, defaultBoldFont);
		row = table.createRow(rowDataHeight);
		// Each date goes through PDFUtils.getPdfDate, which formats the value for this layout.
		createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(orderDesc.getSchedStartDate()));
		createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(orderDesc.getActualStartDate()));
		createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(orderDesc.getSchedEndDate()));
		createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(orderDesc.getActualEndDate()));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.EMPTY);

		// Draws the finished table. The item/engineering table is created next from the same
		// yPosition field.
		drawTableAndSetPositionOnPage(table);
		
	}

	/**
	 * Builds five label/data row pairs. Most values come from OrderDesc; item type and subtype
	 * come from the DAO and configurations from getOrderConfigurations.
	 */
	protected void generateItemEngineeringInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight, float unitColumnWidth) throws IOException {
		// This title is a literal string, unlike the work-order title, which goes through
		// getPdfLabel.
		table = tableGenerator.createTable("Item/Engineering Information", document, page, yPosition, drawLines);
		Row row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Item No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Item Rev"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Item Type"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Item Subtype"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Configuration"), defaultBoldFont);
		row = table.createRow(rowDataHeight);
		// One query keyed by the order id; the map is read only for the ITEM_TYPE and ITEM_SUBTYPE
		// keys.
		Map<String,String> itemTypeSubType = orderArchivingDao.selectItemTypeSubtype(orderDesc.getOrderId());
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getPartNo(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getPartChg(), StringUtils.EMPTY));
		// An absent key gives null from get, which prints as a blank cell.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(itemTypeSubType.get("ITEM_TYPE"), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(itemTypeSubType.get("ITEM_SUBTYPE"), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(getOrderConfigurations(), StringUtils.EMPTY));
		
		row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Serial"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Lot"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("End Unit No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("End Unit Type"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("End Unit Model"), defaultBoldFont);
		row = table.createRow(rowDataHeight);
		// Serial and lot flags print Y only when the flag is non-null and true; null or false both
		// print N.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((orderDesc.getSerialFlag()!=null && orderDesc.getSerialFlag()) ? "Y" : "N", StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((orderDesc.getLotFlag()!=null && orderDesc.getLotFlag()) ? "Y" : "N", StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getUnitNo(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getUnitType(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getModel(), StringUtils.EMPTY));
		
		row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("MBOM No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("MBOM Rev"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Work Location"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Program"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Labor Send"), defaultBoldFont);
		row = table.createRow(rowDataHeight);
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getBomNo(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getMfgBomChg(), StringUtils.EMPTY));
		// A null assigned work location prints blank; otherwise its getValue result is printed.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((orderDesc.getAsgndWorkLoc()==null) ? null : orderDesc.getAsgndWorkLoc().getValue(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getProgram(), StringUtils.EMPTY));
		// The labor-send cell uses the same rule as the other flags: Y only for a non-null true
		// value.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((orderDesc.getLtaSendFlag()!=null && orderDesc.getLtaSendFlag()) ? "Y" : "N", StringUtils.EMPTY));
		
		row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Plan No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Plan Ver"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Plan Rev"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Plan Type"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Display Sequence"), defaultBoldFont);
		row = table.createRow(rowDataHeight);
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getPlanNo(), StringUtils.EMPTY));
		// Plan version and revision are passed as-is when set, without the string defaulting used
		// for text fields.
		createSimpleCellForRow(row, unitColumnWidth, (orderDesc.getPlanVersion()==null) ? StringUtils.EMPTY : orderDesc.getPlanVersion());
		createSimpleCellForRow(row, unitColumnWidth, (orderDesc.getPlanRevision()==null) ? StringUtils.EMPTY : orderDesc.getPlanRevision());
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getPlanType(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getDisplaySequence(), StringUtils.EMPTY));
		
		row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Item UID Flag"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("UID Entry Name"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Issuing Agency Code"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Initial Stores"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Final Stores"), defaultBoldFont);
		row = table.createRow(rowDataHeight);
		// Unlike the other flags this one prints its own string value; a null flag prints blank.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((orderDesc.getUidItemFlag()==null) ? null : orderDesc.getUidItemFlag().toString(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((orderDesc.getUidEntry()==null) ? null : orderDesc.getUidEntry().getUidEntryName(), StringUtils.EMPTY));
		// The issuing agency is read through the UID entry and its enterprise id. If either is
		// null the cell is blank.
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((orderDesc.getUidEntry()==null) ? null : (orderDesc.getUidEntry().getUidEnterpriseId()==null) ? null : orderDesc.getUidEntry().getUidEnterpriseId().getIssuingAgencyDef().getIssuingAgency(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getInitialStores(), StringUtils.EMPTY));
		createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDesc.getFinalStores(), StringUtils.EMPTY));
		
		// Draws the table as the last step of the block.
		drawTableAndSetPositionOnPage(table);
	}
	
	/**
	 * Joins the config name of each order configuration with commas, e.g. names A and B give
	 * "A,B"; no configurations give "".
	 */
	protected String getOrderConfigurations() {
		return orderDesc.getOrderConfigurations().stream().map(config-> config.getConfigDef().getConfigName()).collect(Collectors.joining(","));
	}
	
}
