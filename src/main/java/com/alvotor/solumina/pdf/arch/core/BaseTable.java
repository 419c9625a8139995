package com.alvotor.solumina.pdf.arch.core;

import com.alvotor.common.PDFUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * The table of the archive blocks: continuation pages are made like every other page of the
 * archive, with its background and border ({@link PDFUtils#createPage(PDDocument)}).
 */
public class BaseTable extends Table<PDPage> {

	public BaseTable(float yStart, float yStartNewPage, float bottomMargin, float width, float margin,
			PDDocument document, PDPage currentPage, boolean drawLines, boolean drawContent) {
		super(yStart, yStartNewPage, bottomMargin, width, margin, document, currentPage, drawLines, drawContent);
	}

	@Override
	protected PDPage createNewPage() {
		// Each continuation page gets the archive page setup from PDFUtils rather than a blank
		// page, in the document given to the constructor.
		return PDFUtils.createPage(getDocument());
	}
}
