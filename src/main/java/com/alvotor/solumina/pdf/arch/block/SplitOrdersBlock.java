package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * The SplitOrdersBlock class <br>
 * <p>
 * This class extends PDFDataBlock and represents the split orders table in the PDF document.
 * <p>
 */
public class SplitOrdersBlock extends PDFDataBlock {

	private OrderDesc orderDesc;

	/**
	 * Instance of the PDFont object
	 */
	PDFont defaultBoldFont;

	/**
	 * Instance of the IOrderArchivingDao Interface
	 */
	private IOrderArchivingDao orderArchivingDao = null;

	/**
	 * 
	 * @param document            PDDocument
	 * @param page                PDPage
	 * @param yPosition           float
	 * @param orderDesc           OrderDesc
	 * @param orderArchivingDao   IOrderArchivingDao
	 * @exception IOException
	 */
	public SplitOrdersBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
			IOrderArchivingDao orderArchivingDao) throws IOException {
		super(document, page, yPosition);
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc = orderDesc;
		this.orderArchivingDao = orderArchivingDao;
	}

	@Override
	public float generate() {

		boolean drawLines = false;
		float rowLabelHeight = 15.00f, rowDataHeight = 10.00f;
		generateSplitOrdersInformation(drawLines, rowLabelHeight, rowDataHeight);
		return yPosition;
	}

	/**
	 * generates Split orders table Section in pdf document.
	 * 
	 * @param drawLines
	 * @param rowLabelHeight
	 * @param rowDataHeight
	 */
	protected void generateSplitOrdersInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight) {
		// With no split-from order, an empty id is passed to the query instead of null.
		String splitOrderId = (null == (orderDesc.getSplitFromOrder()) ? StringUtils.EMPTY
				: orderDesc.getSplitFromOrder().getOrderId());
		List<Map<String, Object>> workOrderSplitDescMap = orderArchivingDao.getSplitOrdersInfo(orderDesc.getOrderId(), splitOrderId);
		// A null or empty result draws nothing, so no title or header appears.
		if (CollectionUtils.isNotEmpty(workOrderSplitDescMap)) {
			drawSplitOrdersBlock(drawLines, rowLabelHeight, rowDataHeight, workOrderSplitDescMap);
		}
	}

	/**
	 * draws the Split Orders Block in PDF document
	 * 
	 * @param drawLines
	 * @param rowLabelHeight
	 * @param rowDataHeight
	 * @param workOrderSplitDescMap
	 */
	protected void drawSplitOrdersBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight,
			List<Map<String, Object>> workOrderSplitDescMap) {
		try {
			// Seven header cells are added below, so the width is divided into seven equal
			// columns.
			float unitColumnWidth = getUnitColumnWidth(7.0f);
			// This title is used as is, whereas column labels go through getPdfLabel.
			table = tableGenerator.createTable("Split Orders", document, page, yPosition, drawLines);

			Row row = table.createRow(rowLabelHeight);

			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Related Order No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Order Qty"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Parent Order No"),defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Original Order No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Split?"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);
			// Cell order in each data row must match the seven headers above.
			workOrderSplitDescMap.forEach(workOrderSplitDescs -> printSplitOrdersBlockRecords(workOrderSplitDescs,
					rowDataHeight, unitColumnWidth));

			drawTableAndSetPositionOnPage(table);
		} catch (Exception e) {
			throw new SoluminaException(e.getMessage());
		}

	}

	/**
	 * prints the Split Orders Block Records in PDF document
	 * 
	 * @param workOrderSplitDescs the split order record
	 * @param rowDataHeight       the row data height
	 * @param unitColumnWidth     the column width
	 */
	protected void printSplitOrdersBlockRecords(Map<String, Object> workOrderSplitDescs, float rowDataHeight,
			float unitColumnWidth) {

		try {
			Row row = table.createRow(rowDataHeight);
			createSimpleCellForRow(row, unitColumnWidth,
					StringUtils.defaultIfEmpty((String) workOrderSplitDescs.get("orderNo"), ""));
			// orderQty must be a BigDecimal; its fraction is dropped by toBigInteger, so 3.7
			// prints as 3, and null prints as empty.
			createSimpleCellForRow(row, unitColumnWidth, (BigDecimal) workOrderSplitDescs.get("orderQty") == null ? ""
					: ((BigDecimal) workOrderSplitDescs.get("orderQty")).toBigInteger());
			// Null or empty string columns are all normalised to an empty cell.
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) workOrderSplitDescs.get("parentOrderNo"), ""));
			createSimpleCellForRow(row, unitColumnWidth,
					StringUtils.defaultIfEmpty((String) workOrderSplitDescs.get("origOrderNo"), StringUtils.EMPTY));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) workOrderSplitDescs.get("splitFlag"), StringUtils.EMPTY));

			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) workOrderSplitDescs.get("updtUserid"), StringUtils.EMPTY));
			// A null timestamp prints empty instead of reaching getPdfDate.
			createSimpleCellForRow(row, unitColumnWidth, (Date) workOrderSplitDescs.get("timeStamp") == null ? ""
					: PDFUtils.getPdfDate((Date) workOrderSplitDescs.get("timeStamp")));
		} catch (Exception e) {
			throw new SoluminaException(e.getMessage());
		}
	}

}
