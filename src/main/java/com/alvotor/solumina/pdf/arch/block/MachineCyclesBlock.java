/*
 * Builds an eleven-column "Machine Cycles" table for one order from DAO rows: a bold header row,
 * one data row per machine-cycle record, then the drawn table. No records means no table, and
 * yPosition comes back unchanged. Numeric columns are truncated to int, missing values show as
 * blank, and any failure surfaces as a SoluminaException carrying the original message.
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

public class MachineCyclesBlock extends PDFDataBlock {

    private OrderDesc orderDesc;

    PDFont defaultBoldFont;

    private IOrderArchivingDao orderArchivingDao = null;

    public MachineCyclesBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
            IOrderArchivingDao orderArchivingDao) throws IOException {
        super(document, page, yPosition);
        // The bold font is loaded from a bundled TrueType resource at construction, so a missing
        // font fails here with IOException rather than later in generate.
        this.defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
        this.orderDesc = orderDesc;
        this.orderArchivingDao = orderArchivingDao;
    }

    @Override
    public float generate() {
        // Table lines are off; label rows are 15 units high and data rows 10.
        boolean drawLines = false;
        final float rowLabelHeight = 15f;
        final float rowDataHeight = 10f;
        generateMachineCyclesInformation(drawLines, rowLabelHeight, rowDataHeight);

        return this.yPosition;
    }

    protected void generateMachineCyclesInformation(boolean drawLines, final float rowLabelHeight,
            final float rowDataHeight) {
        // Rows are fetched by the order id of the OrderDesc given to the constructor.
        List<Map<String, Object>> machineCycleInfo = orderArchivingDao.selectMachineCycleInfoList(orderDesc.getOrderId());
        if (CollectionUtils.isNotEmpty(machineCycleInfo)) {
            drawMachineCyclesBlock(drawLines, rowLabelHeight, rowDataHeight, machineCycleInfo);
        }
    }

    protected void drawMachineCyclesBlock(boolean drawLines, final float rowLabelHeight, final float rowDataHeight,
            List<Map<String, Object>> machineCycleInfo) {
        try {
            // The width is split into 11 equal units, one per header cell; adding a column means
            // changing this count along with the header row and printMachineCyclesValues.
            final float unitColumnWidth = getUnitColumnWidth(11f);
            table = tableGenerator.createTable("Machine Cycles", document, page, yPosition, drawLines);
            Row row = table.createRow(rowLabelHeight);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Oper No"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Signal Type"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Odometer"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Cycles"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Units/Cycle"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Total Units"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Mach No"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Mach Id"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Mach Rev"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("User ID"), this.defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), this.defaultBoldFont);
            // printMachineCyclesValues appends to the table field, so it relies on createTable
            // having run first, as it has here.
            machineCycleInfo.forEach((machineCycleMap) -> {
                printMachineCyclesValues(machineCycleMap, rowDataHeight, unitColumnWidth);
            });
            drawTableAndSetPositionOnPage(table);
        } catch (Exception e) {
            // SoluminaExceptions thrown by the row method are caught here too and rewrapped; only
            // the message is carried over.
            throw new SoluminaException(e.getMessage());
        }
    }

    protected void printMachineCyclesValues(Map<String, Object> machineCycleMap, final float rowDataHeight,
            final float unitColumnWidth) {
        try {
            Row row = table.createRow(rowDataHeight);
            // defaultIfEmpty turns both null and "" into "".
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) machineCycleMap.get("OPER_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth,
                    StringUtils.defaultIfEmpty((String) machineCycleMap.get("SIGNAL_TYPE"), ""));
            // Values are read as Number, so any numeric type from the DAO works; intValue drops
            // the fraction, so 2.75 shows as 2.
            createSimpleCellForRow(row, unitColumnWidth,
                    ((Number) machineCycleMap.get("ODOMETER")) == null ? "" : ((Number) machineCycleMap.get("ODOMETER")).intValue());
            createSimpleCellForRow(row, unitColumnWidth, ((Number) machineCycleMap.get("NO_OF_CYCLES")) == null ? ""
                    : ((Number) machineCycleMap.get("NO_OF_CYCLES")).intValue());
            createSimpleCellForRow(row, unitColumnWidth, ((Number) machineCycleMap.get("UNIT_PER_CYCLE")) == null ? ""
                    : ((Number) machineCycleMap.get("UNIT_PER_CYCLE")).intValue());
            createSimpleCellForRow(row, unitColumnWidth, ((Number) machineCycleMap.get("TOTAL_UNITS")) == null ? ""
                    : ((Number) machineCycleMap.get("TOTAL_UNITS")).intValue());
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) machineCycleMap.get("MACHINE_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) machineCycleMap.get("MACHINE_ID"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) machineCycleMap.get("MACHINE_REV"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) machineCycleMap.get("UPDT_USERID"), ""));
            // TIME_STAMP must be a Date; its formatting is left to PDFUtils.getPdfDate.
            createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date) (machineCycleMap.get("TIME_STAMP"))));
        } catch (Exception e) {
            throw new SoluminaException(e.getMessage());
        }
    }

}
