/*
 * Builds PDFBox-backed BaseTable instances that fit inside a fixed page margin and always carry a
 * header row. Every createTable overload funnels into the seven-argument version, taking any flag
 * or width it omits from this generator's instance fields. That version derives the table width
 * and the top position for continuation pages from the page's media box. It then attaches either a
 * styled title row or a zero-height placeholder row as the header.
 */
package com.alvotor.solumina.pdf.arch.core;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.SoluminaArchivingEnums;

import java.awt.Color;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public class TableGenerator {

    /**
     * Default drawContent flag for overloads that don't take one; changing it affects every later
     * table built by this instance.
     */
    boolean drawContent      = true;

    boolean drawLines        = true;

    /**
     * Percentage of the width between the margins; 100 spans the full usable width.
     */
    float   defaultTableWidthPercentage = 100;

    public BaseTable createTable(String tableHeaderContent, PDDocument document,
                                 PDPage page, float yStart) throws IOException {
        return createTable(tableHeaderContent, document, page, yStart, drawContent, drawLines);
    }

    public BaseTable createTable(String tableHeaderContent, PDDocument document,
                                 PDPage page, float yStart, boolean drawLines) throws IOException {
        return createTable(tableHeaderContent, document, page, yStart, drawContent, drawLines);
    }

    public BaseTable createTable(String tableHeaderContent, PDDocument document,
                                 PDPage page, float yStart, boolean drawContent, boolean drawLines) throws IOException {
        return createTable(tableHeaderContent, document, page,
                yStart, drawContent, drawLines, defaultTableWidthPercentage);
    }

    public BaseTable createTable(String tableHeaderContent, PDDocument document,
                                 PDPage page, float yStart, float tableWidthPercentage) throws IOException {
        return createTable(tableHeaderContent, document, page,
                yStart, drawContent, drawLines, tableWidthPercentage);
    }

    public BaseTable createTable(String tableHeaderContent, PDDocument document,
                                 PDPage page, float yStart, boolean drawContent, boolean drawLines,
                                 float tableWidthPercentage) throws IOException {
        // Continuation pages start 20 points below the top edge; a 792-point-tall page gives 772.
        float yStartNewPage = page.getMediaBox().getHeight() - MARGIN;

        float pageWidthWithMargin = (page.getMediaBox().getWidth() - (2 * MARGIN));
        // A 612-point-wide page gives (612 - 40) * 100 / 100 = 572 points at the default
        // percentage.
        float tableWidth = pageWidthWithMargin * tableWidthPercentage / 100;

        BaseTable table = new BaseTable(yStart, yStartNewPage,
                BOTTOM_MARGIN, tableWidth, MARGIN, document, page, drawLines, drawContent);

        // StringUtils.isNotEmpty is false for both null and "", so either gets the empty header.
        if (StringUtils.isNotEmpty(tableHeaderContent)) {
            createAndSetTableHeader(tableHeaderContent, table);
        } else {
            setEmptyTableHeader(table);
        }

        return table;
    }

    private void setEmptyTableHeader(BaseTable table) {
        // A header row is set even without a title, but with zero height it takes no vertical
        // space.
        Row emptyHeader = table.createRow(0);
        table.setHeader(emptyHeader);
    }

    private void createAndSetTableHeader(String tableHeaderContent, BaseTable table) throws IOException {
        Row tableHeaderRow = table.createRow(TABLE_HEADER_ROW_HEIGHT);
        Cell tableHeaderCell = tableHeaderRow.createCell(100, tableHeaderContent);
        tableHeaderCell.setFillColor(SoluminaArchivingEnums.PdfColors.TITLE_COLOR.value());
        tableHeaderCell.setTextColor(Color.BLACK);
        // The bold TrueType font is loaded from a resource path on each table created with a
        // title.
        tableHeaderCell.setFont(PDFUtils.loadFont(table.getDocument(), "ttf/helvetica-bold.ttf"));
        tableHeaderCell.setFontSize(TABLE_HEADER_FONT_SIZE);

        table.setHeader(tableHeaderRow);
    }

    private static final float PAGE_MARGIN = 10f;

    private static final float TABLE_MARGIN = 10f;
    private static final float MARGIN = 20f;
    private static final float BOTTOM_MARGIN = 20f;

    private static final float TABLE_HEADER_ROW_HEIGHT = 13f;
    private static final float TABLE_HEADER_FONT_SIZE = 8F;
}
