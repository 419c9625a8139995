/*
 * Renders one operation's section of an order archive PDF. generate reads the operation header for
 * the order and operation key, and if a row comes back it draws, in order, a title, a seven-column
 * information table and, when serial rows exist, a serial table. All three write through the
 * inherited page, table and yPosition state. Each table is drawn at the current yPosition, and
 * drawTableAndSetPositionOnPage moves that position on, so the calls must stay in this order for
 * each part to land below the previous one. With no header row nothing is drawn and the start
 * position is returned.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Holds the keys and DAOs needed to query one operation; the inherited document, page and
 * yPosition say where it is drawn.
 */
public class OperInfoBlock extends PDFDataBlock {

    private String orderId;
    
    private Number operKey;
    
    /**
     * Used only to build the title key "operTitle" + index, so each operation in the order gets a
     * distinct title key.
     */
    private int index;
    
    private IOperationDao operationDao;
    
    private IOrderArchivingDao orderArchivingDao;

    /**
     * Compared with "Execution Order" to decide whether the title shows the operation's execution
     * sequence.
     */
    private String orderDisplaySequence;
    
    /**
     * Used only to record IOExceptions raised while filling serial rows.
     */
    private Log logger = LogFactory.getLog(getClass());

    /**
     * Operation information and its serial information block.
     * 
     * @param document PDFDocument.
     * @param page PDFPage.
     * @param yPosition vertical position on the PDF page.
     * @param orderId order ID.
     * @param operKey operation key.
     * @param index current order operation index in the whole order operation list.
     * @param orderDisplaySequence order display sequence.
     * @param operationDao operationDao.
     * @param orderArchivingDao orderArchivingDao.
     */
    public OperInfoBlock(PDDocument document, PDPage page, float yPosition, String orderId, 
            Number operKey, int index, String orderDisplaySequence, IOperationDao operationDao, IOrderArchivingDao orderArchivingDao) {
        super(document, page, yPosition);
        this.orderId = orderId;
        this.operKey = operKey;
        this.index = index;
        this.operationDao = operationDao;
        this.orderArchivingDao = orderArchivingDao;
        this.orderDisplaySequence = orderDisplaySequence;
    }
    
    
    /**
     * @see com.alvotor.solumina.pdf.arch.block.PDFDataBlock#generate()
     */
    @Override
    public float generate() throws IOException {
        // Only the first header row is used; any further rows returned for the same order and
        // operation key are ignored.
        ListIterator<Map<String, Object>> operationListItr = operationDao.selectOrderOperationHeader(orderId, operKey).listIterator();
        
        if (operationListItr.hasNext()) {
            Map<String, Object> operationMap = operationListItr.next();
            
            boolean drawLines = false;
            // Label rows are 15 high and data rows 10, in both tables; the count of 7 matches the
            // seven cells each row gets below.
            float rowLabelHeight = 15f;
            float rowDataHeight = 10f;
            int columnCount = 7;
            
            // Each Table has the same multiplier width for each column.
            float unitColumnWidth = getUnitColumnWidth(columnCount);
            
            // Generate and display Operation Title
            generateOperationTitle(operationMap);
            
            // Generate and display Operation information
            generateOperationInformation(operationMap, drawLines, rowLabelHeight, rowDataHeight, unitColumnWidth);
            
            // Generate and display Operation Serial information
            generateOperationSerialInformation(drawLines, rowLabelHeight, rowDataHeight, unitColumnWidth);
        }
        // Either the position below the last table drawn or, with no header row, the unchanged
        // starting position.
        return yPosition;
    }


    /**
     * Generate and display Operation information.
     * 
     * @param operationMap operation information.
     * @param unitColumnWidth Each Table has the same multiplier width for each column.
     * @throws IOException
     */
    protected void generateOperationInformation(Map<String, Object> operationMap, boolean drawLines, float rowLabelHeight,
        float rowDataHeight, float unitColumnWidth) throws IOException {
        // Replaces the inherited table field at the current yPosition; createRow calls below and
        // in printOperationSerialInfo add to whichever table this field holds.
        table = tableGenerator.createTable("Operation Information", document, page, yPosition, drawLines);   

        // Label rows use a bold font loaded again for each cell; data rows use the default cell
        // style.
        Row row = table.createRow(rowLabelHeight);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Oper Type"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Skipped?"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Unit Proc"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Must Use Issued Parts? "), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Occur Rate"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Machine No"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Execute Steps in Seq?"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));

        row = table.createRow(rowDataHeight);
        // defaultIfEmpty turns a null or empty column into "", so no cell gets null; the cast
        // expects the column to hold a String.
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("OPER_TYPE"), ""));
        // Shows a derived Y or N rather than a stored column; see isOperationSkipped.
        createSimpleCellForRow(row, unitColumnWidth, isOperationSkipped(operationMap));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("UNIT_PROCESSING"), ""));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("MUST_ISSUE_PARTS_FLAG"), ""));
        // Numeric columns are passed as Number objects, with null shown as an empty cell.
        createSimpleCellForRow(row, unitColumnWidth, (Number)operationMap.get("OCCUR_RATE") == null ? "" : (Number) operationMap.get("OCCUR_RATE"));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("PLND_MACHINE_NO"), ""));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("SEQ_STEPS_FLAG"), ""));
                
        row = table.createRow(rowLabelHeight);        
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Outside Process?"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Supplier Code"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("OSP Days"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("OSP Cost Per Unit"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Orientation"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Batch?"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Cross Order?"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));

        row = table.createRow(rowDataHeight);        
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("OSP_FLAG"), ""));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("SUPPLIER_CODE"), ""));
        createSimpleCellForRow(row, unitColumnWidth, (Number)operationMap.get("OSP_DAYS") == null ? "" :(Number) operationMap.get("OSP_DAYS"));
        createSimpleCellForRow(row, unitColumnWidth, (Number) operationMap.get("OSP_COST_PER_UNIT") == null ? "" : (Number) operationMap.get("OSP_COST_PER_UNIT"));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("ORIENTATION_FLAG"), ""));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("BATCH_FLAG"), ""));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("CROSS_ORDER_FLAG"), ""));

        row = table.createRow(rowLabelHeight);        
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Work Loc"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Work Dept"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Work Center"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Units Per Cycle Actual"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Actual Start Date"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Actual End Date"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
        // A blank label and, below, a blank data cell pad this pair of rows to seven columns so
        // they stay aligned with the rows above.
        createStyledCellForRow(row, unitColumnWidth, "", PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));

        row = table.createRow(rowDataHeight);        
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("ASGND_WORK_LOC"), ""));   
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("ASGND_WORK_DEPT"), ""));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operationMap.get("ASGND_WORK_CENTER"), ""));
        createSimpleCellForRow(row, unitColumnWidth, (Number) operationMap.get("UNITS_PER_CYCLE_ACTUAL") == null ? "" : (Number) operationMap.get("UNITS_PER_CYCLE_ACTUAL"));
        // Dates go through PDFUtils.getPdfDate so both date cells share one display format.
        createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date) operationMap.get("ACTUAL_START_DATE")));                
        createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date) operationMap.get("ACTUAL_END_DATE")));                
        createSimpleCellForRow(row, unitColumnWidth, "");                
        
        // Draws the table and advances yPosition, so the serial table starts below this one.
        drawTableAndSetPositionOnPage(table);
    }

    /**
     * Generate and display Operation Serial information.
     * 
     * @param drawLines
     * @param rowLabelHeight
     * @param rowDataHeight
     * @param unitColumnWidth
     * @throws IOException
     */
    protected void generateOperationSerialInformation(boolean drawLines, float rowLabelHeight, float rowDataHeight,
        float unitColumnWidth) throws IOException {
        // With an empty list no table is created, so the serial heading is left out entirely.
        List<Map<String, Object>> operSerials = orderArchivingDao.selectOperationSerialInformation(orderId, operKey);
        if (!operSerials.isEmpty()) {
            table = tableGenerator.createTable("Operation Serial Information", document, page, yPosition, drawLines);

            Row row = table.createRow(rowLabelHeight);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Serial No"),
                PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Lot No"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Status"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Group Job No"),
                PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Oper Execution Count"),
                PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Actual Start Date"),
                PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Actual End Date"), PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"));
            
            // Adds one data row per serial in list order. The lambda cannot throw the checked
            // IOException, which is why printOperationSerialInfo catches it itself.
            operSerials.forEach(operSerial -> printOperationSerialInfo(operSerial, rowDataHeight, unitColumnWidth));
            drawTableAndSetPositionOnPage(table);
        }
    }
    
    /**
     * Adds one data row to the current table field, so it must only run after the serial table has
     * been created.
     */
    protected void printOperationSerialInfo(Map<String, Object> operSerial, float rowDataHeight, float unitColumnWidth) {
        // The row is created before the try, so if a cell fails the row stays in the table with
        // only the cells added so far.
        Row row = table.createRow(rowDataHeight);
        try {

            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operSerial.get("SERIAL_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operSerial.get("LOT_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operSerial.get("SERIAL_OPER_STATUS"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) operSerial.get("GROUP_JOB_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth,
                (Number) operSerial.get("OPER_EXE_COUNT") == null ? "" : (Number) operSerial.get("OPER_EXE_COUNT"));
            createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date) operSerial.get("ACTUAL_START_DATE")));
            createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate((Date) operSerial.get("ACTUAL_END_DATE")));
        } catch (IOException io) {
            // The error is logged and not rethrown, so the remaining serials are still printed and
            // the table is still drawn.
            logger.error(io);
        }
    }
    
    /**
     * Gives "Y" only when all three conditions hold. For example, OPER_OPT_FLAG "Y", OPER_STATUS
     * "CLOSE" and STATUS_CHG_REASON "SKIP" give "Y", while the same operation closed for any other
     * reason gives "N".
     */
    private String isOperationSkipped(Map<String, Object> operationMap) {
        String isOperationSkipped = "N";
        
        // Calling equals on the literal makes a null column simply fail the test instead of
        // throwing.
        if ("Y".equals((String)operationMap.get("OPER_OPT_FLAG")) 
                && "CLOSE".equals((String)operationMap.get("OPER_STATUS"))
                && "SKIP".equals((String)operationMap.get("STATUS_CHG_REASON"))) {
            isOperationSkipped = "Y";
        }
        
        return isOperationSkipped;
    }
    
    /**
     * Builds the title from the label "Operation", an optional "(std)" marker, the number, status,
     * sequence and title, with the optional or non-optional text passed separately to the
     * inherited overload.
     */
    private void generateOperationTitle(Map<String,Object> operationMap) {
        String sequenceString = "";
        // If user selects Display Sequence = Execution Order
        if(isDisplaySequenceExecutionOrder()) {
            // In execution-order mode EXE_ORDER is expected to be present, because intValue is
            // called on it directly.
            Number executionOrder = ((Number) operationMap.get("EXE_ORDER"));
            // An order of 0 gives " (" plus the Un-sequenced label plus ")"; an order of 3 gives "
            // (Seq. 3)".
            sequenceString = executionOrder.intValue() == 0 ? " (" +PDFUtils.getPdfLabel("Un-sequenced") + ")" : " (Seq. " + executionOrder.intValue() + ")";
        }
        String optionalNonOptionalString;       
        // A null or "N" flag gives the Non Optional label; any other value, such as "Y", gives
        // Optional.
        optionalNonOptionalString = "(" + (operationMap.get("OPER_OPT_FLAG") != null
            && !((String)operationMap.get("OPER_OPT_FLAG")).equals("N") ? PDFUtils.getPdfLabel("Optional") : PDFUtils.getPdfLabel("Non Optional"))
            + ")";
                
        // Any non-empty STDOPER_OBJECT_ID adds "(std)". For example, number "10", status "ACTIVE",
        // order 3 and title "Drill" give the Operation label plus "(std) - 10 (ACTIVE)  (Seq. 3) -
        // Drill"; with a null OPER_TITLE the dash and title are left out.
        String standardOperLabel = StringUtils.isNotEmpty((String)operationMap.get("STDOPER_OBJECT_ID")) ? "(std)" : "";

        // Generate and display Operation Title
        generateOperationTitle(PDFUtils.getPdfLabel("Operation") + standardOperLabel +" - " + (String)operationMap.get("OPER_NO") + " ("
                + (String)operationMap.get("OPER_STATUS") + ") " + sequenceString
                + (operationMap.get("OPER_TITLE") == null ? "" : " - " + (String)operationMap.get("OPER_TITLE")),
                optionalNonOptionalString, "operTitle" + index);
    }
    
    
    private boolean isDisplaySequenceExecutionOrder() {
        // The title only gets a sequence part when this matches; any other setting, including
        // null, leaves it out.
        return SoluminaUtils.stringEquals(orderDisplaySequence, "Execution Order");
    }
}
