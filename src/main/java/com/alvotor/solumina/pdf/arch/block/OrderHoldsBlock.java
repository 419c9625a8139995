/*
 * Draws a "Holds" table with one row per hold on an order, under a bold five-label header row.
 * When the order has no holds nothing is drawn. Any exception while building the table is rethrown
 * as a SoluminaException carrying only its message.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class OrderHoldsBlock extends PDFDataBlock {
	private OrderDesc orderDesc;
	PDFont defaultBoldFont;

	public OrderHoldsBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc) throws IOException {
		super(document, page, yPosition);
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc  = orderDesc;
	}

	@Override
	public float generate() {
		boolean drawLines = false;
		float rowLabelHeight = 15;
		float rowDataHeight = 10;
		// Returns yPosition as read after the holds section, whether or not a table was drawn.
		generateOrderHoldsInformation(drawLines, rowLabelHeight, rowDataHeight);
		return this.yPosition;
	}

	protected void generateOrderHoldsInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight) {
		Set<Holds> orderHolds = orderDesc.getHolds();
		// Both a null and an empty hold set skip the whole table, including its header row.
		if (CollectionUtils.isNotEmpty(orderHolds)) {
			drawOrderHoldsBlock(drawLines, rowLabelHeight, rowDataHeight, orderHolds);
		}
	}

	protected void drawOrderHoldsBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight, Set<Holds> orderHolds) {
		try {
			// Five equal columns, matching the five label and five data cells per row.
			float unitColumnWidth = getUnitColumnWidth(5);
			this.table = tableGenerator.createTable("Holds", document, page, yPosition, drawLines);
			Row row = table.createRow(rowLabelHeight);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Oper No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Hold Type"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Stop Type"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);
			// One data row per hold, added in the set's iteration order.
			orderHolds.forEach(orderHold -> printOrderHoldsRecords(orderHold, rowDataHeight, unitColumnWidth));
			drawTableAndSetPositionOnPage(table);
		}
		catch (Exception e) {
			throw new SoluminaException(e.getMessage());
		}
	}

	/**
	 * Adds to the inherited table field, so it must run after drawOrderHoldsBlock has created the
	 * table.
	 */
	protected void printOrderHoldsRecords(Holds hold, float rowDataHeight, float unitColumnWidth) {
		try {
			Row row = table.createRow(rowDataHeight);
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(hold.getOperNo(), StringUtils.EMPTY));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(hold.getHoldType(), StringUtils.EMPTY));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(hold.getStopType(), StringUtils.EMPTY));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(hold.getUpdtUserid(), StringUtils.EMPTY));
			// The update time is formatted through PDFUtils.getPdfDate.
			createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(hold.getTimeStamp()));			
		}
		catch (Exception e) {
			throw new SoluminaException(e.getMessage());
		}
	}

}
