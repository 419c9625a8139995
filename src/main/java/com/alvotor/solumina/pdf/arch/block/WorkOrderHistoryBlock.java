/*
 * Renders an "Order History" table for one work order, listing only the history entries where the
 * build item number, revision or order quantity changed. generate fixes five equal-width columns
 * and delegates to generateWorkOrderBuildItemAndQuantityHistory. That method filters the DAO rows
 * through getDistinctOrderDescriptionHistory, writes a bold header row, then adds one data row per
 * kept entry through addRowWithValue. The table lives in the inherited table field between those
 * calls, so rows must be added after createTable and before drawTableAndSetPositionOnPage. When no
 * entry survives the filter, nothing is drawn and yPosition is returned unchanged.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class WorkOrderHistoryBlock extends PDFDataBlock
{

	PDFont defaultBoldFont;

	OrderDesc orderDesc;

	IOrderDao orderDao;

	public WorkOrderHistoryBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, IOrderDao orderDao) throws IOException
	{
		super(document, page, yPosition);
		// The bold font is loaded once per block and reused for every header cell.
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc = orderDesc;
		this.orderDao = orderDao;
	}

	@Override
	public float generate()
	{
		boolean drawLines = false;

		float rowLabelHeight = 15f;
		float rowDataHeight = 10f;

		final int columnCount = 5;
		// Five matches the number of header cells and data cells added per row, so adding a column
		// means changing this count too.
		final float unitColumnWidth = getUnitColumnWidth(columnCount);

		try
		{

			generateWorkOrderBuildItemAndQuantityHistory(drawLines, rowLabelHeight, rowDataHeight, unitColumnWidth);

		}
		catch (IOException e)
		{
			// SoluminaException has to be unchecked here because generate declares no checked
			// exceptions; only the IOException's message text is carried into it.
			throw new SoluminaException(e.getMessage());
		}
		return yPosition;
	}

	protected void generateWorkOrderBuildItemAndQuantityHistory(boolean drawLines, float rowLabelHeight, float rowDataHeight, final float unitColumnWidth)
			throws IOException
	{

		final List<Map<String, Object>> filteredResult = getDistinctOrderDescriptionHistory();
		// An empty filtered list means no change was found, so no title or header row is created
		// at all.
		if (!filteredResult.isEmpty())
		{
			table = tableGenerator.createTable(PDFUtils.getPdfLabel("Order History"), document, page, yPosition, drawLines);
			Row row = table.createRow(rowLabelHeight);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order Qty"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Build Item No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Build Item Rev"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);

			// Each call appends one row to the table field created just above.
			filteredResult.forEach(orderDescHist -> addRowWithValue(orderDescHist, rowDataHeight, unitColumnWidth));

			drawTableAndSetPositionOnPage(table);
		}

	}

	protected List<Map<String, Object>> getDistinctOrderDescriptionHistory()
	{
		final List<Map<String, Object>> orderDescHistoryList = orderDao.getWorkOrderHistory(orderDesc.getOrderId());
		final List<Map<String, Object>> filteredResult = new ArrayList<>();
		// A row is kept only when its build item number, revision or quantity differs from the
		// entry that follows it in the list's order; the last row is compared with the current
		// order instead. Example: rows (A, 5), (A, 5), (B, 10) with the order now at (B, 10) keep
		// only the second row, since the first equals its successor and the third equals the
		// current order.
		for (int i = 0; i < orderDescHistoryList.size(); i++)
		{
			Map<String, Object> row = orderDescHistoryList.get(i);
			if (i + 1 == orderDescHistoryList.size())
			{
				// check with ordl
				if (!SoluminaUtils.stringEquals((String) row.get("partNo"), orderDesc.getPartNo())
						|| !SoluminaUtils.stringEquals((String) row.get("partChg"), orderDesc.getPartChg())
						|| ((BigDecimal) row.get("orderQty")).compareTo(orderDesc.getOrderQty()) != 0)
				{
					filteredResult.add(row);
				}
			}
			else
			{
				final Map<String, Object> nextRow = orderDescHistoryList.get(i + 1);
				// check with next row
				if (!SoluminaUtils.stringEquals((String) row.get("partNo"), (String) nextRow.get("partNo"))
						|| !SoluminaUtils.stringEquals((String) row.get("partChg"), (String) nextRow.get("partChg"))
						|| ((BigDecimal) row.get("orderQty")).compareTo((BigDecimal) nextRow.get("orderQty")) != 0)
				{
					filteredResult.add(row);
				}
			}
		}
		return filteredResult;
	}

	protected void addRowWithValue(Map<String, Object> orderDescHist, float rowDataHeight, final float unitColumnWidth)
	{
		Row row = table.createRow(rowDataHeight);
		try
		{
			// toBigInteger drops any fraction, so a quantity of 12.7 prints as 12; a missing
			// quantity prints as an empty cell.
			createSimpleCellForRow(row, unitColumnWidth, orderDescHist.get("orderQty") == null ? ""
					: ((BigDecimal) orderDescHist.get("orderQty")).toBigInteger());
			// defaultIfEmpty turns both null and empty strings into an empty cell.
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderDescHist.get("partNo"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderDescHist.get("partChg"), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderDescHist.get("updtUserid"), ""));
			createSimpleCellForRow(row, unitColumnWidth, orderDescHist.get("timeStamp") == null ? ""
					: PDFUtils.getPdfDate((Date) orderDescHist.get("timeStamp")));
		}
		catch (IOException e)
		{
			// The checked IOException is wrapped because this method runs inside a forEach lambda,
			// which cannot pass it on.
			throw new SoluminaApplicationException(e);
		}
	}
}
