/*
 * Draws a one-row, full-width title band and moves the block's yPosition below it. Callers either
 * pass the band color or get a default light blue.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.solumina.pdf.arch.core.Row;

import java.awt.Color;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class TitleBandBlock extends PDFDataBlock {

	String title;
	Color titleColor;

	public TitleBandBlock(PDDocument document, PDPage page,
			float yPosition, String title) {
		super(document, page, yPosition);
		this.title = title;
		this.titleColor = new Color(141,179,226);
	}

	public TitleBandBlock(PDDocument document, PDPage page,
			float yPosition, String title, Color titleColor) {
		super(document, page, yPosition);
		this.title = title;
		this.titleColor = titleColor;
	}

	/**
	 * An IOException from font loading or drawing is only printed, so document generation
	 * continues. The returned yPosition is then whatever drawing had reached, or is unchanged if
	 * the failure came before drawing.
	 */
	@Override
	public float generate() {
		try {

			this.table = this.tableGenerator.createTable("", this.document, this.page, this.yPosition);
			Row row = this.table.createRow(13f);
			PDFont style = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
			this.createStyledCellForRow(row, 100f, title, titleColor, style, 8f, Color.WHITE, null);

			// Table lines use the same color that was passed for the title cell.
			this.table.setLineColor(titleColor);
			this.drawTableAndSetPositionOnPage(this.table);

		} catch (IOException e) {
			e.printStackTrace();

		}
		return this.yPosition;
	}

}
