/*
 * Renders the tools of an order operation, scoped further by step key and ref id, as two grids.
 * The first grid lists each tool. The second appears only when usage data was collected against
 * those tools. generate queries the tool rows and draws the first grid. While drawing it, each
 * tool is numbered 1, 2, 3… into a TOOL_INDEX entry on its own map. That index, padded to five
 * digits, is then used with the tool id to query the collected data. Both grids share the
 * inherited table field and yPosition, so the first grid must be drawn before the second is built.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.SoluminaArchivingEnums;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.BaseTable;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * <p>
 * Generates tool content.<br>
 * The following sections are included for operation archiving:<br/>
 * <ul>
 * <li><strong>Tool Grid</strong></li>
 * </ul>
 * </p>
 */
public class ToolBlock extends PDFDataBlock {

	/**
	 * Fill color for every header cell in both grids.
	 */
	private static final Color HEADER_COLOR = SoluminaArchivingEnums.PdfColors.COL_HEADER_COLOR.value();

	protected OrderDesc orderDesc;
	/**
	 * operKey and stepKey go unchanged to both the tool query and the data-collection query, so
	 * both grids cover the same operation and step.
	 */
	protected Number operKey;
	protected Number stepKey;
	protected String refId;
	protected IOrderArchivingDao orderArchivingDao;

	protected static final String DEFAULT_UPDT_TIMESTAMP = "0";


	/**
	 * 
	 * @param document
	 * @param page
	 * @param yPosition
	 * @param orderDesc
	 * @param operKey
	 * @param stepKey
	 * @param refId
	 * @param orderArchivingDao
	 */
	public ToolBlock(PDDocument document, PDPage page, float yPosition,
			OrderDesc orderDesc, Number operKey, Number stepKey, String refId, IOrderArchivingDao orderArchivingDao) {
		super(document, page, yPosition);
		this.orderDesc = orderDesc;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.refId = refId;
		this.orderArchivingDao = orderArchivingDao;
	}
	
	/**
	 * Generate Tool Block
	 * @return float
	 */
	@Override
	public float generate() {
		// An empty list draws nothing and returns the incoming yPosition.
		List<Map<String, Object>> toolList = orderArchivingDao.selectOperationToolInformation(orderDesc.getOrderId(), operKey, stepKey, refId);
		if (!toolList.isEmpty()) {
			try {
				// The returned list holds the same map objects as toolList. Each map now carries
				// the TOOL_INDEX that the collection query needs.
				List<Map<String, Object>> finalToolList = generateToolAuthoringGrid(toolList);				
				List<Map<String, Object>> toolDatColList = createToolDataCollectionList(finalToolList);
				// The "Tools Collected" title and grid are drawn only when at least one collected
				// row came back for some tool.
				if (toolDatColList.size() > 0) {
					generateToolDataCollectionGrid(toolDatColList);
				}
			} catch (IOException e) {				
				// generate declares no checked exceptions, so the IOException is wrapped in
				// SoluminaException, which keeps only the message.
				throw new SoluminaException(e.getMessage());
			}
		}
		return this.yPosition;
	}

	/**
	 * Prepare list of tools data collected 
	 * @param finalToolList List of tools used data
	 * @return List of Tool Data collection list
	 */
	protected List<Map<String, Object>> createToolDataCollectionList(
			List<Map<String, Object>> finalToolList) {
		List<Map<String, Object>> finalToolDataColList = new ArrayList<Map<String, Object>>();
		
		// Select tool data collection information
		for (Map<String, Object> toolMap: finalToolList) {			
			String toolId = (String) toolMap.get("TOOL_ID");
			// TOOL_INDEX is the Integer set while the first grid was drawn. It is padded to the
			// same five-digit form printed in that grid's first column, for example 3 becomes
			// "00003".
			String toolIndex = StringUtils.leftPad(String.valueOf(toolMap.get("TOOL_INDEX")), 5, '0');
			List<Map<String, Object>> toolDatColDetailsList = orderArchivingDao.selectToolDataCollectionDetail(orderDesc.getOrderId(), operKey, stepKey, toolId, toolIndex);
			// Rows for every tool are appended to one flat list in tool order. The collection grid
			// therefore follows the order of the first grid.
			toolDatColDetailsList.forEach(map -> finalToolDataColList.add(map));			
		}
		return finalToolDataColList;
	}

	/**
	 * Generate Tool Grid
	 * @param toolList List of tools used
	 * @return List<Map<String, Object>> final Tool list
	 * @throws IOException
	 */
	protected List<Map<String, Object>> generateToolAuthoringGrid(List<Map<String, Object>> toolList) throws IOException {
		// The table returned for the "Tools" title becomes the shared table field that the header
		// and data row helpers write into.
		table = createControlTitle("Tools", true);
		List<Map<String, Object>> finalToolList = new ArrayList<Map<String, Object>>();
		// Seven columns share ten units: 0.5 + 2.1 + 1.05 + 2.3 + 2.85 + 0.6 + 0.6 = 10.0. Any
		// width change must keep this sum and stay identical in the header and data rows.
		float columnCount = 10f;
		float unitColumnWidth = getUnitColumnWidth(columnCount);
		// Numbering starts at 1 and follows the order in which the DAO returned the tools.
		int toolIndex = 1;

		// Generate Tool Grid Header
		generateToolAuthoringGridHeaderRow(table, unitColumnWidth);

		// Generate Tool Grid data
		for (Map<String, Object> toolMap : toolList) {
			generateToolAuthoringGridDataRow(unitColumnWidth, toolMap, toolIndex);
			// The map is changed in place after its row is drawn with the same number.
			// createToolDataCollectionList later reads this entry back.
			toolMap.put("TOOL_INDEX", toolIndex);
			finalToolList.add(toolMap);
			toolIndex++;
		}
		// The grid is drawn once, after all rows are added, and yPosition moves below it before
		// the collection grid starts.
		drawTableAndSetPositionOnPage(table);
		
		return finalToolList;
	}

	/**
	 * Generate Tool Data collected Grid
	 * @param toolDatColList List
	 * @throws IOException
	 */
	protected void generateToolDataCollectionGrid(List<Map<String, Object>> toolDatColList) throws IOException {
		table = createControlTitle("Tools Collected", true);

		// Ten columns again share ten units: 0.5 + 1.05 + 1.0 + 0.9 + 1.0 + 1.1 + 0.4 + 2.05 + 0.8
		// + 1.2 = 10.0, matched cell for cell by generateToolDataCollectionGridDataRow.
		float columnCount = 10f;
		float unitColumnWidth = getUnitColumnWidth(columnCount);

		// Generate Tool Grid Header
		generateToolDataCollectionGridHeaderRow(table, unitColumnWidth);

		// Generate Tool Grid data
		for (Map<String, Object> toolDatColMap : toolDatColList) {
			generateToolDataCollectionGridDataRow(unitColumnWidth, toolDatColMap);
		}
		drawTableAndSetPositionOnPage(table);
	}

	/**
	 * Generate Tool Grid Header
	 * @param table BaseTable
	 * @param unitColumnWidth Unit Column Width
	 * @throws IOException 
	 */
	protected void generateToolAuthoringGridHeaderRow(BaseTable table, float unitColumnWidth) throws IOException {
		// The header cells must match generateToolAuthoringGridDataRow column by column, or labels
		// and values misalign. The first, blank-labelled cell sits over the padded tool index.
		Row columnHeader = table.createColumnHeaderRow(12f);
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.5f, PDFUtils.getPdfLabel(""), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 2.1f, PDFUtils.getPdfLabel("Tool No"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.05f, PDFUtils.getPdfLabel("Tool Rev"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 2.3f, PDFUtils.getPdfLabel("Tool Title"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 2.85f, PDFUtils.getPdfLabel("Notes"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		// The "\n" splits the label over two lines inside the narrow column.
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.6f, PDFUtils.getPdfLabel("Planned") + "\n"+PDFUtils.getPdfLabel("Qty"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.6f, PDFUtils.getPdfLabel("Optional?"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
	}

	/**
	 * Generate Tool Grid Data Row
	 * @param unitColumnWidth Unit Column Width
	 * @param toolMap Tool Details Map 
	 * @param toolIndex
	 * @throws IOException 
	 */
	protected void generateToolAuthoringGridDataRow(float unitColumnWidth, Map<String, Object> toolMap, int toolIndex) throws IOException {
		Row row = table.createRow(12f);
		String toolTitle = (String) toolMap.get("TOOL_TITLE");
		// Line breaks are removed with no space added, so "Torque\nWrench" becomes "TorqueWrench".
		// A null or empty title is left as is and printed as blank.
		if (StringUtils.isNotEmpty(toolTitle)) toolTitle = toolTitle.replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
		// The index is padded like the collection query key, for example 12 becomes "00012".
		createSimpleCellForRow(row, unitColumnWidth * 0.5f, StringUtils.defaultIfEmpty(StringUtils.leftPad(String.valueOf(toolIndex), 5, '0'), ""));
		createSimpleCellForRow(row, unitColumnWidth * 2.1f, StringUtils.defaultIfEmpty((String) toolMap.get("TOOL_NO"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1.05f, StringUtils.defaultIfEmpty((String) toolMap.get("TOOL_CHG"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 2.3f, StringUtils.defaultIfEmpty(toolTitle, ""), true);
		createSimpleCellForRow(row, unitColumnWidth * 2.85f, StringUtils.defaultIfEmpty((String) toolMap.get("TOOL_NOTES"), ""), true);
		// QTY must be a non-null Number. A null would throw NullPointerException, which generate
		// does not catch because only IOException is handled.
		createSimpleCellForRow(row, unitColumnWidth * 0.6f, ((Number) toolMap.get("QTY")).intValue());
		createSimpleCellForRow(row, unitColumnWidth * 0.6f, StringUtils.defaultIfEmpty((String) toolMap.get("OPTIONAL_FLAG"), ""));
	}

	/**
	 * Generate Tool Data collection Grid header
	 * @param table BaseTable
	 * @param unitColumnWidth unitColumnWidth
	 * @throws IOException
	 */
	protected void generateToolDataCollectionGridHeaderRow(BaseTable table, float unitColumnWidth) throws IOException {
		Row columnHeader = table.createColumnHeaderRow(12f);		

		String title = PDFUtils.getPdfLabel("End Item") + "\n"+ PDFUtils.getPdfLabel("Serial No");
		// The lot heading replaces the serial heading only when the order is lot-tracked and not
		// serial-tracked. An order flagged both ways, or neither, keeps "Serial No".
		if (!orderDesc.getSerialFlag() && orderDesc.getLotFlag()) {
			title = PDFUtils.getPdfLabel("End Item") + "\n"+ PDFUtils.getPdfLabel("Lot No");
		}
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.5f, PDFUtils.getPdfLabel(""), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.05f, title, HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.0f, PDFUtils.getPdfLabel("Used") + "\n" + PDFUtils.getPdfLabel("Tool No"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.9f, PDFUtils.getPdfLabel("Used") + "\n" + PDFUtils.getPdfLabel("Tool Rev"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.0f, PDFUtils.getPdfLabel("Tool Serial") + "\n" +PDFUtils.getPdfLabel("No"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.1f, PDFUtils.getPdfLabel("Tool Expiration") + "\n" +PDFUtils.getPdfLabel("Date"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.4f, PDFUtils.getPdfLabel("Qty"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 2.05f, PDFUtils.getPdfLabel("Comments"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.8f, PDFUtils.getPdfLabel("Update User") + "\n" + PDFUtils.getPdfLabel("ID"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.2f, PDFUtils.getPdfLabel("Update Time"), HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
	}
	
	/**
	 * Generate Tool Data collection Grid Data Row
	 * @param unitColumnWidth Unit Column Width
	 * @param toolDatColMap Data collection Map
	 * @throws IOException
	 */
	protected void generateToolDataCollectionGridDataRow(float unitColumnWidth, Map<String, Object> toolDatColMap) throws IOException {
		Row row = table.createRow(12f);

		// The expiry date is optional. A null prints as blank; any other value is formatted by
		// PDFUtils.getPdfDate.
		String toolExpieryDate = toolDatColMap.get("TOOL_EXP_DATE") == null ? "" : PDFUtils.getPdfDate((Date) toolDatColMap.get("TOOL_EXP_DATE"));
		String toolSerialNo = (String) toolDatColMap.get("TOOL_SERIAL_NO");
		boolean serialControlled = isControlFlagSet((String) toolDatColMap.get("TOOL_SERIAL_FLAG"));
		// The tool serial number is shown only when TOOL_SERIAL_FLAG is exactly "Y" and a number
		// is present. Any other flag, including null or "y", leaves the cell blank.
		if (!serialControlled || StringUtils.isEmpty(toolSerialNo)) toolSerialNo = "";	
		String value = (String) toolDatColMap.get("END_ITEM_SERIAL_NO");
		// The same serial/lot rule as the header keeps this column's value consistent with its
		// heading.
		if (!orderDesc.getSerialFlag() && orderDesc.getLotFlag()) {
			value = (String) toolDatColMap.get("END_ITEM_LOT_NO");
		}		
		// Here TOOL_INDEX comes from the data-collection row and is read as a String, not as the
		// Integer written into the tool maps.
		createSimpleCellForRow(row, unitColumnWidth * 0.5f, StringUtils.defaultIfEmpty((String) toolDatColMap.get("TOOL_INDEX"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1.05f, StringUtils.defaultIfEmpty(value, ""));
		createSimpleCellForRow(row, unitColumnWidth * 1.0f, StringUtils.defaultIfEmpty((String) toolDatColMap.get("ASGND_TOOL_NO"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 0.9f, StringUtils.defaultIfEmpty((String) toolDatColMap.get("ASGND_TOOL_CHG"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1.0f, toolSerialNo);
		createSimpleCellForRow(row, unitColumnWidth * 1.1f, StringUtils.defaultIfEmpty(toolExpieryDate, ""));
		// TOOL_QTY has the same non-null Number precondition as QTY in the first grid.
		createSimpleCellForRow(row, unitColumnWidth * 0.4f, ((Number) toolDatColMap.get("TOOL_QTY")).intValue());
		createSimpleCellForRow(row, unitColumnWidth * 2.05f, StringUtils.defaultIfEmpty((String) toolDatColMap.get("COMMENTS"), ""), true);
		createSimpleCellForRow(row, unitColumnWidth * 0.8f, StringUtils.defaultIfEmpty((String) toolDatColMap.get("UPDT_USERID"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1.2f, PDFUtils.getPdfDate((Date) toolDatColMap.get("TIME_STAMP")));
	}
	
	/**
	 * Check for control flag
	 * @param controlFlag String
	 * @return boolean
	 */
	private boolean isControlFlagSet(String controlFlag) {
		
		// The constant-first equals returns false for null instead of throwing.
		return "Y".equals(controlFlag);
	}
}
