/*
 * Renders the "Work Order Summary" title and, for lot-tracked orders, a "Lot Information" table
 * with one row per lot of the order. generate always writes the title, then calls
 * generateLotInformation only when orderDesc.isLot() holds. For orders that are not
 * serial-tracked, the table gains two finish part columns. These are filled per lot by
 * getFinishPartNoAndRev, which reads the first alias part row for the lot through
 * orderArchivingDao and resolves its part number and revision through serialDao. Header cells and
 * data cells must stay in the same count and order as the column count chosen at the start of
 * generateLotInformation.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.LotDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class WorkOrderLotInformationBlock extends PDFDataBlock
{
	private OrderDesc orderDesc;
	PDFont defaultBoldFont;

	private IOrderArchivingDao orderArchivingDao = null;
	private ISerialDao serialDao = null;

	public WorkOrderLotInformationBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, IOrderArchivingDao orderArchivingDao, ISerialDao serialDao) throws IOException
	{
		super(document, page, yPosition);
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc = orderDesc;
		this.orderArchivingDao = orderArchivingDao;
		this.serialDao = serialDao;
	}

	@Override
	public float generate() throws Exception
	{
		boolean drawLines = false;

		float rowLabelHeight = 15f;
		float rowDataHeight = 10f;

		try
		{

			generateOrderAndOperTitle(PDFUtils.getPdfLabel("Work Order Summary"));

			if (orderDesc.isLot())
			{
				generateLotInformation(drawLines, rowLabelHeight, rowDataHeight);
			}

		}
		catch (IOException e)
		{
			// Only IOException is converted here; any other exception leaves through the declared
			// throws Exception.
			throw new SoluminaException(e.getMessage());
		}

		return yPosition;
	}

	protected void generateLotInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight) throws IOException
	{
		// Seven columns are lot number, four quantities, user and time; non-serial orders add
		// finish part number and revision, making nine.
		int columnCount = 7;
		if (!orderDesc.isSerial())
		{
			columnCount = 9;
		}
		final float unitColumnWidth = getUnitColumnWidth(columnCount);

		// The table is built even when this list is empty, leaving just the title and header row.
		List<LotDesc> workOrderLotDesc = orderArchivingDao.selectWorkOrderLotDescritpion(orderDesc.getOrderId());

		table = tableGenerator.createTable(PDFUtils.getPdfLabel("Lot Information"), document, page, yPosition, drawLines);
		Row row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Lot No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Lot Qty"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Comp Lot Qty"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Scrap Lot Qty"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Stop Qty"), defaultBoldFont);

		// This test and the one inside the loop must agree with the column count chosen above so
		// that header and data cells line up.
		if (!orderDesc.isSerial())
		{
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Finish Part No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Finish Part Rev "), defaultBoldFont);
		}

		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);

		for (LotDesc lotDesc : workOrderLotDesc)
		{
			row = table.createRow(rowDataHeight);
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(lotDesc.getLotNo(), ""));
			// Quantities print as whole numbers, with any fraction dropped by toBigInteger, and
			// null quantities print as empty cells.
			createSimpleCellForRow(row, unitColumnWidth, lotDesc.getLotQty() == null ? "" : lotDesc.getLotQty().toBigInteger());
			createSimpleCellForRow(row, unitColumnWidth, lotDesc.getLotCompleteQty() == null ? "" : lotDesc.getLotCompleteQty().toBigInteger());
			createSimpleCellForRow(row, unitColumnWidth, lotDesc.getLotScrapQty() == null ? "" : lotDesc.getLotScrapQty().toBigInteger());
			createSimpleCellForRow(row, unitColumnWidth, lotDesc.getLotStopQty() == null ? "" : lotDesc.getLotStopQty().toBigInteger());

			if (!orderDesc.isSerial())
			{
				// Costs up to two lookups per lot: one for the alias part rows and one for that
				// part's number and revision.
				Map<String, String> aliasPartForTabMap = getFinishPartNoAndRev(lotDesc);
				createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(aliasPartForTabMap.get("ALIAS_PART_NO"), ""));
				createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(aliasPartForTabMap.get("ALIAS_PART_CHG"), ""));
			}

			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(lotDesc.getUpdtUserid(), ""));
			createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(lotDesc.getTimeStamp()));
		}

		drawTableAndSetPositionOnPage(table);
	}

	/**
	 * Returns a map keyed ALIAS_PART_NO and ALIAS_PART_CHG, taken from the part looked up by the
	 * first row's UPGRADE_ITEM_ID. When the lot has no alias part rows, the map stays empty and
	 * the caller prints empty cells.
	 */
	public Map<String, String> getFinishPartNoAndRev(LotDesc lotDesc)
	{

		final Map<String, String> aliasPartMap = new HashMap<>();
		final List<Map<String, String>> aliasPartList = orderArchivingDao.selectAliasPart(lotDesc.getId().getLotId());
		aliasPartList.stream().limit(1) // allowing only one item.
				.map(aliasPart -> aliasPart.get("UPGRADE_ITEM_ID")).forEach(itemId -> {
					Map<String, Object> aliasPartNoPartChgMap = serialDao.selectPartNoPartChg(itemId);
					aliasPartMap.put("ALIAS_PART_NO", (String) aliasPartNoPartChgMap.get("PART_NO"));
					aliasPartMap.put("ALIAS_PART_CHG", (String) aliasPartNoPartChgMap.get("PART_CHG"));
				});
		return aliasPartMap;

	}

}
