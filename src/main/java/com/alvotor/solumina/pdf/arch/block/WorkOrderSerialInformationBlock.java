/*
 * Renders a "Serial Information" table for serial-tracked work orders, with one row per serial of
 * the order. generate does nothing for other orders. Otherwise generateSerialInformation writes an
 * eight-column bold header, then for each serial resolves the finish part through
 * getFinishPartNoAndRev and cleans the UID label through constructUIDLabel, adding each row to the
 * inherited table field before drawing it. getFinishPartNoAndRev uses serialDao twice: once to
 * find alias part rows for the serial and its lot, and once to resolve the first row's item into a
 * part number and revision.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class WorkOrderSerialInformationBlock extends PDFDataBlock
{
	private OrderDesc orderDesc;
	PDFont defaultBoldFont;

	private IOrderArchivingDao orderArchivingDao = null;
	private ISerialDao serialDao = null;

	public WorkOrderSerialInformationBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, IOrderArchivingDao orderArchivingDao, ISerialDao serialDao) throws IOException
	{
		super(document, page, yPosition);
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc = orderDesc;
		this.orderArchivingDao = orderArchivingDao;
		this.serialDao = serialDao;
	}

	@Override
	public float generate()
	{
		boolean drawLines = false;

		float rowLabelHeight = 15f;
		float rowDataHeight = 10f;

		try
		{
			// Non-serial orders get no table here; the lot information block shows their finish
			// parts per lot instead.
			if (orderDesc.isSerial())
			{
				generateSerialInformation(drawLines, rowLabelHeight, rowDataHeight);
			}

		}
		catch (IOException e)
		{
			throw new SoluminaException(e.getMessage());
		}

		return yPosition;
	}

	protected void generateSerialInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight) throws IOException
	{
		// Eight matches the header cells below and the cells added per serial.
		int columnCount = 8;
		final float unitColumnWidth = getUnitColumnWidth(columnCount);

		// An empty list still yields a titled table with only its header row.
		List<SerialDesc> workOrderSerialDesc = orderArchivingDao.selectWorkOrderSerialDescritpion(orderDesc.getOrderId());

		table = tableGenerator.createTable(PDFUtils.getPdfLabel("Serial Information"), document, page, yPosition, drawLines);
		Row row = table.createRow(rowLabelHeight);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Serial No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Serial Status"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Finish Part No"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Finish Part Rev "), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("UID Composite"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("UID Label"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
		createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);

		for (SerialDesc serialDesc : workOrderSerialDesc)
		{
			// Looked up before the row is created, at a cost of up to two queries per serial.
			Map<String, String> aliasPartForTabMap = getFinishPartNoAndRev(serialDesc);

			row = table.createRow(rowDataHeight);
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(serialDesc.getSerialNo(), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(serialDesc.getSerialStatus(), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(aliasPartForTabMap.get("ALIAS_PART_NO"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(aliasPartForTabMap.get("ALIAS_PART_CHG"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(serialDesc.getUidComposite(), ""));
			// A null label stays null through constructUIDLabel and becomes an empty cell here.
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(constructUIDLabel(serialDesc.getUidLabel()), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(serialDesc.getUpdtUserid(), ""));
			createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(serialDesc.getTimeStamp()));
		}
		drawTableAndSetPositionOnPage(table);
	}

	/**
	 * Only the first alias part row is used; with no rows, the returned map is empty and both
	 * finish part cells print empty.
	 */
	public Map<String, String> getFinishPartNoAndRev(SerialDesc serialDesc)
	{

		final Map<String, String> aliasPartForTabMap = new HashMap<>();
		final List<Map<String, String>> aliasPartForTabList = serialDao.selectAliaPartForTab(serialDesc.getId().getSerialId(), serialDesc.getId().getLotId());
		aliasPartForTabList.stream().limit(1) // allowing only one item.
				.map(aliasPart -> aliasPart.get("UPGRADE_ITEM_ID")).forEach(itemId -> {
					Map<String, Object> aliasPartNoPartChgMap = serialDao.selectPartNoPartChg(itemId);
					aliasPartForTabMap.put("ALIAS_PART_NO", (String) aliasPartNoPartChgMap.get("PART_NO"));
					aliasPartForTabMap.put("ALIAS_PART_CHG", (String) aliasPartNoPartChgMap.get("PART_CHG"));
				});
		return aliasPartForTabMap;

	}

	/**
	 * StringUtils.replace matches literally, not as a regex, so each three-character sequence
	 * (backslash-caret-D, backslash-caret-caret, backslash-caret-bracket) becomes one space. For
	 * example, A\^DB turns into A B, and null input comes back as null.
	 */
	private String constructUIDLabel(String uidLabel)
	{
		uidLabel = StringUtils.replace(uidLabel, "\\^D", " ");
		uidLabel = StringUtils.replace(uidLabel, "\\^^", " ");
		uidLabel = StringUtils.replace(uidLabel, "\\^]", " ");

		return uidLabel;
	}

}
