/*
 * Draws the parts section of an archived order PDF: a "Parts" grid of authored part rows and,
 * below it, a "Parts Collected" grid of data collected against those parts. generate fetches the
 * authored rows through the DAO and stamps each with a running COUNTER. It then fetches the
 * collected detail for each row's PART_DAT_COL_ID and copies that row's COUNTER onto every detail
 * record, so collected rows point back to their part row. Each grid method puts a new table in the
 * inherited table field, adds a bold heading row and one data row per map, then draws it. The
 * collected grid is drawn only when the parts grid is.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * The row methods write into the inherited table field, so they only work after a grid method has
 * created the table.
 */
public class PartBlock extends PDFDataBlock {

    /**
     * Loaded in the constructor and used for every heading cell of both grids.
     */
    PDFont defaultBoldFont;
    protected OrderDesc orderDesc;
    /**
     * These keys are passed unchanged to the DAO queries along with the order id. refId goes only
     * to the authored-parts query.
     */
    protected Number operKey;
    protected Number stepKey;
    protected String refId;
    protected IOrderArchivingDao orderArchivingDao;
    protected PDFOperation pdfOperation;
    protected PDFStep pdfStep;
    protected PDFBlock pdfBlock;
    /**
     * Next row number to hand out. It starts at 1 and is post-incremented once per authored part
     * row, so numbering keeps rising if getAuthoredPartsGridInformation runs twice on one
     * instance.
     */
    protected int rowCounter;

    public PartBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
    		Number operKey, Number stepKey, String refId, IOrderArchivingDao orderArchivingDao) throws IOException {
        super(document, page, yPosition);
        // A failure to load the font surfaces as the constructor's IOException.
        defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");

        this.orderDesc = orderDesc;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.refId = refId;
        this.orderArchivingDao = orderArchivingDao;
        this.rowCounter = 1;
    }

    @Override
    public float generate() throws IOException {
        // This must run first. It writes COUNTER into each part map, and the collected-data lookup
        // reads that key through an int cast, which would throw on a missing value.
        List<Map<String, Object>> operationPartList = getAuthoredPartsGridInformation();
        // For an empty part list this returns an empty list without calling the DAO.
        List<Map<String, Object>> operationPartDCList = getPartDataCollectionGridInformation(operationPartList);

        // No authored parts means no grid at all. Collected data is only looked up per part row,
        // so it can only exist when part rows do.
        if (!operationPartList.isEmpty()) {
            generateAuthoredPartsGrid(operationPartList);

            if(!operationPartDCList.isEmpty()) {
            	generatePartDataCollectionGrid(operationPartDCList);
            }
        }


        // Returns the current yPosition. When nothing is drawn, this method leaves it untouched.
        return yPosition;
    }

    protected void generatePartDataCollectionGrid(List<Map<String, Object>> operationPartDCList) throws IOException {
        // Twelve width units are requested. The cell multipliers below add up to 11.4 of them
        // (0.6+1+1+0.7+0.6, then six columns of 1, then 1.5).
        float columnCount = 12;
        float rowLabelHeight = 15;
        float rowDataHeight = 10;

        Row row;
        float unitColumnWidth = getUnitColumnWidth(columnCount);
        // This replaces the inherited table field that generatePartDataCollectionGridDataRow
        // writes into.
        table = tableGenerator.createTable(PDFUtils.getPdfLabel("Parts Collected"), document, page, yPosition, true);
        row = table.createColumnHeaderRow(rowLabelHeight);

        generatePartDataCollectionGridHeaderRow(row, unitColumnWidth);

        // forEach takes a Consumer that cannot throw checked exceptions, so each IOException is
        // rethrown as SoluminaException with only its message. The first failing row stops the
        // remaining ones.
        operationPartDCList.forEach(partDCMap -> {
            try {
                generatePartDataCollectionGridDataRow(partDCMap, rowDataHeight, unitColumnWidth);
            } catch (IOException e) {
                throw new SoluminaException(e.getMessage());
            }
        });

        // Drawing happens once, after every row has been added.
        drawTableAndSetPositionOnPage(table);
    }

    private void generatePartDataCollectionGridHeaderRow(Row row, float unitColumnWidth) throws IOException {
        // Cell order and widths here must match generatePartDataCollectionGridDataRow one for one,
        // or headings sit over the wrong values. The blank first heading tops the row-number
        // column.
        createStyledCellForRow(row, unitColumnWidth * 0.6f, "", defaultBoldFont);
        // The lot heading is used only when isLot() is true and isSerial() is false. Every other
        // combination, including both flags or neither, gets the serial heading. The data row
        // makes the same choice.
        if (orderDesc.isLot() && !orderDesc.isSerial()) {
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("End Item") + "\n" + PDFUtils.getPdfLabel("Lot No"), defaultBoldFont);
        } else {
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("End Item") + "\n" + PDFUtils.getPdfLabel("Serial No"), defaultBoldFont);
        }
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Installed") + "\n" + PDFUtils.getPdfLabel("Part No"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 0.7f, PDFUtils.getPdfLabel("Installed") + "\n" + PDFUtils.getPdfLabel("Part Rev"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 0.6f, PDFUtils.getPdfLabel("Qty"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Component") + "\n" + PDFUtils.getPdfLabel("Serial No"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Component") + "\n" + PDFUtils.getPdfLabel("Lot No"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Component") + "\n" + PDFUtils.getPdfLabel("Spool No"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Component") + "\n" + PDFUtils.getPdfLabel("Exp Date"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("UID") + "\n" + PDFUtils.getPdfLabel("Label"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update") + "\n" + PDFUtils.getPdfLabel("UserID"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 1.5f, PDFUtils.getPdfLabel("Update") + "\n" + PDFUtils.getPdfLabel("Time"), defaultBoldFont);
    }

    private void generatePartDataCollectionGridDataRow(Map<String, Object> partDCMap, float rowDataHeight,
    		float unitColumnWidth) throws IOException {
        Row row;

    	row = table.createRow(rowDataHeight);
        // The COUNTER copied from the parent part row is zero-padded to five digits, so 7 becomes
        // "00007". leftPad never cuts, so 123456 prints as is. Several collected rows can share
        // one number.
        createSimpleCellForRow(row, unitColumnWidth * 0.6f, StringUtils.leftPad(String.valueOf( (int) partDCMap.get("COUNTER")), 5, "0"));

        if (orderDesc.isLot() && !orderDesc.isSerial()) {
        	  createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) partDCMap.get("LOT_NO"), ""));
        } else {
        	  createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) partDCMap.get("SERIAL_NO"), ""));
        }

        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) partDCMap.get("INST_PART_NO"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 0.7f, StringUtils.defaultIfEmpty((String) partDCMap.get("INST_PART_CHG"), ""));
        // A null quantity prints blank. Otherwise intValue drops any fraction, so 2.75 prints as
        // 2.
        createSimpleCellForRow(row, unitColumnWidth * 0.6f, (Number) partDCMap.get("PART_QTY") == null ? "" : ((Number) partDCMap.get("PART_QTY")).intValue());

        // Component serial and lot numbers print blank when null, empty or exactly "N/A"; the
        // comparison is case-sensitive.
        String compSerialNo = "";
        if (StringUtils.isNotEmpty((String) partDCMap.get("COMP_SERIAL_NO"))
    		&& !"N/A".equals((String) partDCMap.get("COMP_SERIAL_NO"))) {
        	compSerialNo = (String) partDCMap.get("COMP_SERIAL_NO");
        }
        
        String compLotNo = "";
        if (StringUtils.isNotEmpty((String) partDCMap.get("COMP_LOT_NO"))
        	&& !"N/A".equals((String) partDCMap.get("COMP_LOT_NO"))) {
        	compLotNo = (String) partDCMap.get("COMP_LOT_NO");
        }

        
        createSimpleCellForRow(row, unitColumnWidth, compSerialNo);
        createSimpleCellForRow(row, unitColumnWidth, compLotNo);

        
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) partDCMap.get("SPOOL_NO"), ""));
        // The date is formatted through PDFUtils.getPdfDate only when present, and a null prints
        // blank. The same rule applies to TIME_STAMP below.
        createSimpleCellForRow(row, unitColumnWidth, partDCMap.get("EXP_DATE") == null ? "" : PDFUtils.getPdfDate((Date) partDCMap.get("EXP_DATE")));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) partDCMap.get("UID_LABEL"), ""));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) partDCMap.get("UPDT_USERID"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 1.5f, partDCMap.get("TIME_STAMP") == null ? "" : PDFUtils.getPdfDate((Date) partDCMap.get("TIME_STAMP")));
    }

    protected void generateAuthoredPartsGrid(List<Map<String, Object>> operationPartList) throws IOException {
        // Fourteen units are requested, and the multipliers below sum to exactly 14
        // (0.7+0.9+1.3+0.7+1.3+0.8+0.5+1.1+1.1+0.9+1+1.2+2.5).
        float columnCount = 14;
        float rowLabelHeight = 15;
        float rowDataHeight = 10;

        Row row;
        float unitColumnWidth = getUnitColumnWidth(columnCount);
        table = tableGenerator.createTable(PDFUtils.getPdfLabel("Parts"), document, page, yPosition, true);
        row = table.createColumnHeaderRow(rowLabelHeight);

        generateAuthoredPartsGridHeaderRow(row, unitColumnWidth);

        // Each IOException is wrapped the same way as in the collected grid, and the first failing
        // row stops the loop.
        operationPartList.forEach(partMap -> {
            try {
                generateAuthoredPartsGridDataRow(partMap, rowDataHeight, unitColumnWidth);
            } catch (IOException e) {
                throw new SoluminaException(e.getMessage());
            }
        });

        drawTableAndSetPositionOnPage(table);
    }

    private void generateAuthoredPartsGridHeaderRow(Row row, float unitColumnWidth) throws IOException {
        // Order and widths here must stay in step with generateAuthoredPartsGridDataRow, including
        // the blank row-number heading.
        createStyledCellForRow(row, unitColumnWidth * 0.7f, "", defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 0.9f, PDFUtils.getPdfLabel("Part Action"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 1.3f, PDFUtils.getPdfLabel("Part No"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 0.7f, PDFUtils.getPdfLabel("Part Rev"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 1.3f, PDFUtils.getPdfLabel("Part Title"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 0.8f, PDFUtils.getPdfLabel("Planned") + "\n" + PDFUtils.getPdfLabel("Qty"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 0.5f, PDFUtils.getPdfLabel("UOM"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 1.1f, PDFUtils.getPdfLabel("Replacement") + "\n" + PDFUtils.getPdfLabel("Part No"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 1.1f, PDFUtils.getPdfLabel("Replacement") + "\n" + PDFUtils.getPdfLabel("Part Rev"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 0.9f, PDFUtils.getPdfLabel("UID") + "\n" + PDFUtils.getPdfLabel("Item Flag"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("UID") + "\n" + PDFUtils.getPdfLabel("Entry Name"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 1.2f, PDFUtils.getPdfLabel("Overconsume/") + "\n" + PDFUtils.getPdfLabel("Overremove?"), defaultBoldFont);
        createStyledCellForRow(row, unitColumnWidth * 2.5f, PDFUtils.getPdfLabel("Notes"), defaultBoldFont);
    }
    
    private void generateAuthoredPartsGridDataRow(Map<String, Object> partMap, float rowDataHeight, float unitColumnWidth) throws IOException {
        Row row;

        row = table.createRow(rowDataHeight);
        // On a fresh block, rows are numbered 00001, 00002 and so on, in the order the DAO
        // returned them.
        createSimpleCellForRow(row, unitColumnWidth * 0.7f, StringUtils.leftPad(String.valueOf( (int) partMap.get("COUNTER")), 5, "0"));
        createSimpleCellForRow(row, unitColumnWidth * 0.9f, StringUtils.defaultIfEmpty((String) partMap.get("PART_ACTION"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 1.3f, StringUtils.defaultIfEmpty((String) partMap.get("COMP_PART_NO"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 0.7f, StringUtils.defaultIfEmpty((String) partMap.get("COMP_PART_CHG"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 1.3f, StringUtils.defaultIfEmpty((String) partMap.get("PART_TITLE"), ""));
        // When SoluminaUtils.isInteger accepts the planned quantity, it prints as its int value.
        // Otherwise the Number itself is passed to the cell.
        createSimpleCellForRow(row, unitColumnWidth * 0.8f, SoluminaUtils.isInteger((Number) partMap.get("PLND_ITEM_QTY")) ? ((Number) partMap.get("PLND_ITEM_QTY")).intValue() : (Number) partMap.get("PLND_ITEM_QTY"));
        createSimpleCellForRow(row, unitColumnWidth * 0.5f, StringUtils.defaultIfEmpty((String) partMap.get("UOM"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 1.1f, StringUtils.defaultIfEmpty((String) partMap.get("REPLACEMENT_PART_NO"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 1.1f, StringUtils.defaultIfEmpty((String) partMap.get("REPLACEMENT_PART_CHG"), ""));
        // A null or empty UID item flag prints "N" instead of blank, and the over-consumption flag
        // below does the same.
        createSimpleCellForRow(row, unitColumnWidth * 0.9f, StringUtils.defaultIfEmpty((String) partMap.get("UID_ITEM_FLAG"), "N"));
        createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) partMap.get("UID_ENTRY_NAME"), ""));
        createSimpleCellForRow(row, unitColumnWidth * 1.2f, StringUtils.defaultIfEmpty((String) partMap.get("OVER_CONSUMPTION_FLAG"), "N"));
        createSimpleCellForRow(row, unitColumnWidth * 2.5f, StringUtils.defaultIfEmpty((String) partMap.get("ITEM_NOTES"), ""));
    }

    protected List<Map<String, Object>> getAuthoredPartsGridInformation() {
        List<Map<String, Object>> operationPartList;

        // Every returned map is written to on the next line, so the list's maps must accept puts.
        operationPartList = orderArchivingDao.selectOperationPartInformation(this.orderDesc.getOrderId(), this.operKey, this.stepKey,this.refId);
        // The post-increment hands out 1, 2, 3 and so on, boxed as Integer, which the (int) casts
        // on COUNTER elsewhere rely on.
        operationPartList.forEach(map -> map.put("COUNTER", this.rowCounter++));

        return operationPartList;
    }

    private List<Map<String, Object>> getPartDataCollectionGridInformation(List<Map<String, Object>> orderPartGridList) {
        List<Map<String, Object>> finalPartList = new ArrayList<>();

        // Each part row triggers its own DAO query, so N part rows mean N queries. Results are
        // appended in part-row order.
        for (Map<String, Object> orderPartGridMap : orderPartGridList) {
            String partDatColId = (String) orderPartGridMap.get("PART_DAT_COL_ID");
            int partRowNo = (int) orderPartGridMap.get("COUNTER");
            List<Map<String, Object>> partDetailsList = orderArchivingDao.selectPartDataCollectionDetail(this.orderDesc.getOrderId(), this.operKey, this.stepKey, partDatColId);

            partDetailsList.forEach(map -> {
                // The detail row takes its parent row's number, overwriting any COUNTER the DAO
                // map already held.
                map.put("COUNTER", partRowNo);
                finalPartList.add(map);
            });
        }

        return finalPartList;
    }
}
