/*
 * Builds the data collection section of an order's PDF for one operation and step. `generate`
 * first fetches the authored data collection definitions and draws them in a "Data Collections"
 * table, numbering rows from 1 and storing that number in each map as DC_INDEX. It then uses each
 * definition's id and zero-padded index to fetch the collected values, and draws them in a "Data
 * Collections Collected" table. Every row method writes into the inherited `table` field, so each
 * table's title call must come before its rows and its draw call. File values are embedded as
 * attachments named from the shared `AttachmentCounter`, and a file already recorded for an
 * OBJECT_ID reuses its stored name.
 */
package com.alvotor.solumina.pdf.arch.block;

import static com.alvotor.common.PDFUtils.getPdfDate;
import static com.alvotor.common.PDFUtils.getPdfLabel;
import static com.alvotor.common.PDFUtils.loadFont;
import static com.alvotor.common.util.SoluminaUtils.stringEquals;
import static org.apache.commons.lang.StringUtils.defaultIfEmpty;

import com.alvotor.common.SoluminaArchivingEnums.PdfColors;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.BaseTable;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public class DataCollectionBlock extends PDFDataBlock
{
	private static final Color HEADER_COLOR = PdfColors.COL_HEADER_COLOR.value();

	protected OrderDesc orderDesc;
	/**
	 * Operation key, step key and refId narrow both DAO queries to one operation step of the
	 * order.
	 */
	protected Number operKey;
	protected Number stepKey;
	protected String refId;
	protected IOrderArchivingDao orderArchivingDao;
	private AttachmentCounter attachmentCounter;
	/**
	 * Used here only to embed file bytes into the PDF document.
	 */
	private OrderAlterationsBlock orderAlterationBlock;

	public DataCollectionBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
			Number operKey, Number stepKey, String refId, IOrderArchivingDao orderArchivingDao,
			AttachmentCounter attachmentCounter) throws IOException
	{
		super(document, page, yPosition);
		this.orderDesc = orderDesc;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.refId = refId;
		this.orderArchivingDao = orderArchivingDao;
		this.attachmentCounter = attachmentCounter;
		// The helper block gets the same document, page, position and attachment counter, so it
		// shares one sequence and one attached-file list with this block.
		this.orderAlterationBlock = new OrderAlterationsBlock(document, page, yPosition, orderDesc,
				orderArchivingDao, attachmentCounter);

	}

	@Override
	public float generate()
	{
		// When this returns an empty list, neither table is drawn and yPosition is returned
		// unchanged.
		List<Map<String, Object>> dataColList = orderArchivingDao.selectDataCollectionAuthoringInformation(
				orderDesc.getOrderId(), operKey, stepKey, refId);

		if (!dataColList.isEmpty())
		{
			try
			{

				// This must run before createDataCollectionList, because it stamps DC_INDEX into
				// each map and the next step reads it.
				List<Map<String, Object>> authoredDataCollectionList = generateDataCollectionAuthoringGrid(dataColList);
				List<Map<String, Object>> datColList = createDataCollectionList(authoredDataCollectionList);
				// The collected table is drawn only when at least one detail row came back.
				// Otherwise only the authoring table appears.
				if (!datColList.isEmpty())
				{
					generateDataCollectionGrid(datColList);
				}

			}
			catch (IOException e)
			{
				// Checked I/O failures become the unchecked SoluminaException, which keeps only
				// the message.
				throw new SoluminaException(e.getMessage());
			}
		}

		return yPosition;
	}

	protected List<Map<String, Object>> createDataCollectionList(
			List<Map<String, Object>> authoredDataCollectionList)
	{
		List<Map<String, Object>> finalDataCollectionList = new ArrayList<>();

		for (Map<String, Object> dataCollectionMap : authoredDataCollectionList)
		{
			String datColId = (String) dataCollectionMap.get("DAT_COL_ID");
			// DC_INDEX holds the int row number, padded to five digits so it matches the text
			// shown in the authoring grid's first column, e.g. 3 becomes "00003".
			String dcIndex = (StringUtils.leftPad(String.valueOf(dataCollectionMap.get("DC_INDEX")), 5, '0'));
			List<Map<String, Object>> serialOperDatColList = orderArchivingDao
					.selectDataCollectionDetail(orderDesc.getOrderId(), operKey, stepKey, datColId, dcIndex);

			// Detail rows are appended in authoring order, so the collected table groups values by
			// definition.
			finalDataCollectionList.addAll(serialOperDatColList);
		}

		return finalDataCollectionList;
	}

	protected List<Map<String, Object>> generateDataCollectionAuthoringGrid(
			List<Map<String, Object>> dataColList) throws IOException
	{
		// Replaces the inherited table field. The header and data row methods below write into it.
		table = createControlTitle("Data Collections", true);

		List<Map<String, Object>> authoredDataCollectionList = new ArrayList<>();
		// Thirteen units hold the header widths 0.5 + 1 + 1.5 + ten columns of 1 each. Changing a
		// column width means changing this total.
		float columnCount = 13f;
		float unitColumnWidth = getUnitColumnWidth(columnCount);
		int dcIndex = 1;

		generateDataCollectionAuthoringGridHeaderRow(table, unitColumnWidth);
		for (Map<String, Object> dataCollectionMap : dataColList)
		{
			generateDataCollectionAuthoringGridDataRow(unitColumnWidth, dataCollectionMap, dcIndex);
			// Remember the row number so the collected values can be matched to it
			dataCollectionMap.put("DC_INDEX", dcIndex);
			authoredDataCollectionList.add(dataCollectionMap);
			dcIndex++;
		}

		drawTableAndSetPositionOnPage(table);

		return authoredDataCollectionList;
	}

	protected void generateDataCollectionGrid(List<Map<String, Object>> toolDatColList) throws IOException
	{
		table = createControlTitle("Data Collections Collected", true);

		// Thirteen units here too: 0.5 + 2.5 + 4.5 + 2 + 1 + 1 + 1.5.
		float columnCount = 13f;
		float unitColumnWidth = getUnitColumnWidth(columnCount);

		generateDataCollectionGridHeaderRow(table, unitColumnWidth);
		for (Map<String, Object> toolDatColMap : toolDatColList)
		{
			generateDataCollectionGridDataRow(unitColumnWidth, toolDatColMap);
		}

		drawTableAndSetPositionOnPage(table);
	}

	/**
	 * Cell order and widths must match generateDataCollectionAuthoringGridDataRow column for
	 * column.
	 */
	protected void generateDataCollectionAuthoringGridHeaderRow(BaseTable table, float unitColumnWidth)
			throws IOException
	{

		Row columnHeader = table.createColumnHeaderRow(12f);
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.5f, getPdfLabel(""), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Data Collection") + "\n"
				+ getPdfLabel("Type"), HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.5f, getPdfLabel("Data Collection") + "\n"
				+ getPdfLabel("Title"), HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("UOM"), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("LSL"), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("USL"), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Target") + "\n"
				+ getPdfLabel("Value"), HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Optional?"), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Variable"), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Req`d Cert"), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Validation") + "\n"
				+ getPdfLabel("Result Type"), HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Calculated?"), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Over Inspection") + "\n"
				+ getPdfLabel("Req'd?"), HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));

	}

	protected void generateDataCollectionAuthoringGridDataRow(float unitColumnWidth,
			Map<String, Object> datColMap, int datColIndex) throws IOException
	{

		// Uses the table field rather than a parameter, so generateDataCollectionAuthoringGrid
		// must already have created it.
		Row row = table.createRow(12f);
		createSimpleCellForRow(
				row,
				unitColumnWidth * 0.5f,
				defaultIfEmpty(StringUtils.leftPad(String.valueOf(datColIndex), 5, '0'), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("DAT_COL_TYPE"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1.5f,
				defaultIfEmpty((String) datColMap.get("DAT_COL_TITLE"), ""), true);
		createSimpleCellForRow(row, unitColumnWidth * 1, defaultIfEmpty((String) datColMap.get("DAT_COL_UOM"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("LOWER_LIMIT"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("UPPER_LIMIT"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("TARGET_VALUE"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("OPTIONAL_FLAG"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("VARIABLE_NAME"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("DAT_COL_CERT"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("VALID_RESULT_TYPE"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("CALC_DC_FLAG"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("AUDIT_FLAG"), ""));
	}

	protected void generateDataCollectionGridHeaderRow(BaseTable table, float unitColumnWidth)
			throws IOException
	{

		Row columnHeader = table.createColumnHeaderRow(12f);
		String serialLotTitle = getPdfLabel("End Item") + "\n" + getPdfLabel("Serial No");
		// The Lot No title is used only for orders that are not serial-tracked but are
		// lot-tracked. All other orders show Serial No.
		if (!orderDesc.getSerialFlag() && orderDesc.getLotFlag())
		{
			serialLotTitle = getPdfLabel("End Item") + "\n" + getPdfLabel("Lot No");
		}
		createStyledCellForRow(columnHeader, unitColumnWidth * 0.5f, getPdfLabel(""), HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 2.5f, serialLotTitle, HEADER_COLOR,
				loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 4.5f, getPdfLabel("Actual Value"),
				HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 2, getPdfLabel("File Attachment Name"),
				HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Over Inspect") + "\n"
				+ "Accept/Reject", HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1, getPdfLabel("Update User") + "\n"
				+ getPdfLabel("ID"), HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
		createStyledCellForRow(columnHeader, unitColumnWidth * 1.5f, getPdfLabel("Update Time"),
				HEADER_COLOR, loadFont(document, "ttf/helvetica-bold.ttf"));
	}

	protected void generateDataCollectionGridDataRow(float unitColumnWidth, Map<String, Object> datColMap)
			throws IOException
	{
		Row row = table.createRow(12f);
		String attachmentName = "";
		String serialLotValue = (String) datColMap.get("SERIAL_NO");
		// Uses the same serial-or-lot rule as the header, so the column content matches its title.
		if (!orderDesc.getSerialFlag() && orderDesc.getLotFlag())
		{
			serialLotValue = (String) datColMap.get("LOT_NO");
		}

		String actualValue = (String) datColMap.get("DCVALUE");

		// Shown value precedence: a FILE1 name wins, then ACCEPT_REJECT, and DCVALUE only when
		// both are empty.
		if (!StringUtils.isEmpty((String) datColMap.get("FILE1")))
		{
			actualValue = (String) datColMap.get("FILE1");
			// findFileName reads the postfix, so it must be set before createAttachment: "-FDC"
			// normally, "-TDC" when FORMAT is "Template File". Afterwards it is set to "-OPER" for
			// later users of the shared counter.
			attachmentCounter.setAttachmentPostFix("-FDC");
			if (stringEquals((String) datColMap.get("FORMAT"), "Template File"))
				attachmentCounter.setAttachmentPostFix("-TDC");
			// The returned name fills the File Attachment Name column. It is either a new name or
			// the one already recorded for this OBJECT_ID.
			attachmentName = createAttachment(datColMap);
			attachmentCounter.setAttachmentPostFix("-OPER");
		}
		else if (!StringUtils.isEmpty((String) datColMap.get("ACCEPT_REJECT")))
		{
			actualValue = (String) datColMap.get("ACCEPT_REJECT");
		}

		// DC_INDEX comes from the detail row returned by the DAO and is read as a String.
		createSimpleCellForRow(row, unitColumnWidth * 0.5f,
				defaultIfEmpty((String) datColMap.get("DC_INDEX"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 2.5f, defaultIfEmpty(serialLotValue, ""));
		createSimpleCellForRow(row, unitColumnWidth * 4.5f, defaultIfEmpty(actualValue, ""), true);
		createSimpleCellForRow(row, unitColumnWidth * 2, defaultIfEmpty(attachmentName, ""), true);
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("OVER_INSPECTION"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1,
				defaultIfEmpty((String) datColMap.get("UPDT_USERID"), ""));
		createSimpleCellForRow(row, unitColumnWidth * 1.5f, getPdfDate((Date) datColMap.get("TIME_STAMP")));

	}

	protected String createAttachment(Map<String, Object> datColMap) throws IOException
	{
		String fileName = "";
		String objectId = (String) datColMap.get("OBJECT_ID");
		// If this OBJECT_ID was already attached, its bytes are not embedded again and no sequence
		// number is used.
		String attachmentName = getAttachmentNameIfAlreadyExists(objectId);
		if (StringUtils.isEmpty(attachmentName))
		{
			fileName = findFileName(datColMap);
			byte[] fileData = (byte[]) datColMap.get("BINARY_DATA");
			// Embeds the raw bytes under the generated name before the name is recorded.
			orderAlterationBlock.attachFileToDocument(fileName, fileData);
			Map<String, String> fileCollectionMap = new HashMap<>();
			fileCollectionMap.put("OBJECT_ID", (String) datColMap.get("OBJECT_ID"));
			fileCollectionMap.put("FILE_ATTACHMENT_NAME", fileName);
			// Recording OBJECT_ID with its name lets later rows holding the same object reuse this
			// attachment.
			attachmentCounter.addAttachmentMapToList(fileCollectionMap);
		}
		else
		{
			fileName = attachmentName;
		}
		return fileName;
	}

	public String getAttachmentNameIfAlreadyExists(String objectId)
	{
		// The builder carries the result out of the lambda. It yields an empty string when no
		// entry matches, and the first match wins.
		StringBuilder sb = new StringBuilder("");
		List<Map<String, String>> existingAttachedFilesList = attachmentCounter.getAttachedFileList();
		existingAttachedFilesList.stream()
				.filter(map -> stringEquals(map.get("OBJECT_ID"), objectId))
				.findFirst()
				.map(map -> map.get("FILE_ATTACHMENT_NAME"))
				.ifPresent(str -> sb.append(str));
		return sb.toString();
	}

	public String findFileName(Map<String, Object> datColMap)
	{
		String actualValue = (String) datColMap.get("FILE1");
		// Each call takes a new sequence number. When FILE1 contains no dot, no extension is
		// appended.
		int dotIndex = actualValue.lastIndexOf(".");
		// The extension keeps its dot and is lowercased. For example, FILE1 "scan.v2.PDF" gives
		// ".pdf", and with the counter returning 7 and postfix "-FDC" the name is "00007-FDC.pdf".
		String extension = dotIndex < 0 ? "" : actualValue.substring(dotIndex).toLowerCase();
		return StringUtils.leftPad(String.valueOf(attachmentCounter.nextSequenceNumber()), 5, '0')
				+ attachmentCounter.getAttachmentPostFix()
				+ extension;
	}

}
