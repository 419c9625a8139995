/*
 * Draws a "Related Discrepancies" table for an archived order. The DAO is queried by order id
 * alone. When it returns rows, a bold heading row and one row per record are laid out in nine
 * equal-width columns and drawn. When the result is null or empty, nothing is drawn and yPosition
 * is returned as it was. Any failure while building the table is rethrown as SoluminaException
 * carrying only the original message.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class RelatedDiscrepanciesBlock extends PDFDataBlock {

    private OrderDesc orderDesc;
    PDFont defaultBoldFont;
    private IOrderArchivingDao orderArchivingDao = null;

    public RelatedDiscrepanciesBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, IOrderArchivingDao orderArchivingDao) throws IOException {
        super(document, page, yPosition);
        defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
        this.orderDesc = orderDesc;
        this.orderArchivingDao = orderArchivingDao;
    }

    @Override
    public float generate() {
        // Rows are drawn without lines, whereas the parts grids pass true.
        boolean drawLines = false;
        float rowLabelHeight = 15;
        float rowDataHeight = 10;

        generateRelatedDiscrepanciesInformation(drawLines, rowLabelHeight, rowDataHeight);

        return yPosition;
    }

    protected void generateRelatedDiscrepanciesInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight) {
        List<Map<String, Object>> relatedDiscrepancyInfo = orderArchivingDao.selectRelatedDiscrepancyInfoList(this.orderDesc.getOrderId());
        // CollectionUtils.isNotEmpty treats null as empty, so a null DAO result also skips the
        // table.
        if(CollectionUtils.isNotEmpty(relatedDiscrepancyInfo)) {
            drawRalatedDiscrepanciesBlock(drawLines, rowLabelHeight, rowDataHeight, relatedDiscrepancyInfo);
        }
    }

    protected void drawRalatedDiscrepanciesBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight, List<Map<String, Object>> relatedDiscrepancyInfo) {
        try {
            // Nine headings over nine units gives each column exactly one unit of width.
            float unitColumnWidth = getUnitColumnWidth(9);

            // The title is passed as a literal rather than through PDFUtils.getPdfLabel like the
            // headings.
            table = tableGenerator.createTable("Related Discrepancies", document, page, yPosition, drawLines);
            Row row;
            // The heading row is made with createRow, not createColumnHeaderRow as in the parts
            // grids. Here it is set apart only by the bold font.
            row = table.createRow(rowLabelHeight);

            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Oper No"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Disc ID"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Line No"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Item No"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Affected Qty"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Disposition Type"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Reject Components?"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);

            // A failing record stops the loop. Its SoluminaException is caught by the catch below
            // and wrapped again with the same message.
            relatedDiscrepancyInfo.forEach(relatedDiscrepancyMap -> {
                printRelatedDiscrepanciesRecords(relatedDiscrepancyMap, rowDataHeight, unitColumnWidth);
            });

            drawTableAndSetPositionOnPage(table);

        } catch (Exception e) {
            throw new SoluminaException(e.getMessage());
        }

    }


    protected void printRelatedDiscrepanciesRecords(Map<String, Object> relatedDiscrepancyMap, float rowDataHeight, float unitColumnWidth) {
        try {
            Row row = table.createRow(rowDataHeight);

            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) relatedDiscrepancyMap.get("OPER_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) relatedDiscrepancyMap.get("DISC_ID"), ""));
            // Null line numbers and affected quantities print blank. Other values are cut to int,
            // so 3.6 prints as 3.
            createSimpleCellForRow(row, unitColumnWidth, (Number) relatedDiscrepancyMap.get("DISC_LINE_NO") == null ? "" : ((Number) relatedDiscrepancyMap.get("DISC_LINE_NO")).intValue());
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) relatedDiscrepancyMap.get("PART_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth, (Number) relatedDiscrepancyMap.get("AFFECTED_QTY") == null ? "" : ((Number) relatedDiscrepancyMap.get("AFFECTED_QTY")).intValue());
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) relatedDiscrepancyMap.get("DISP_TYPE"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) relatedDiscrepancyMap.get("REJECT_COMPONENT_FLAG"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) relatedDiscrepancyMap.get("UPDT_USERID"), ""));
            // The time stamp is handed to PDFUtils.getPdfDate exactly as it comes from the map.
            createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date) relatedDiscrepancyMap.get("TIME_STAMP")));

        } catch (Exception e) {
            throw new SoluminaException(e.getMessage());
        }
    }
}
