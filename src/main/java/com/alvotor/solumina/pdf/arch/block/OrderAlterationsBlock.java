/*
 * Renders an "Order Alterations" table onto a PDF page and embeds each alteration's binary
 * attachment into the document. generate asks the DAO for the order's alteration rows and, only if
 * there are any, draws a bold header row of seven columns and then one data row per alteration
 * map. For each row, findFileName derives the attachment name, and attachFileToDocument inflates
 * the stored bytes when they are zlib-compressed and registers an embedded file specification with
 * the shared AttachmentCounter. The name then fills the Attachment cell, and the table is drawn
 * once all rows exist.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class OrderAlterationsBlock extends PDFDataBlock {

    private OrderDesc orderDesc;
    /**
     * Shared with other blocks of the same document: it hands out sequence numbers and the postfix
     * for generated names, and collects every embedded file specification.
     */
    private AttachmentCounter attachmentCounter;
    private IOrderArchivingDao orderArchivingDao = null;
    /**
     * Loaded once in the constructor and used only for the header cells.
     */
    PDFont defaultBoldFont;

    public OrderAlterationsBlock(final PDDocument document, final PDPage page, final float yPosition, final OrderDesc orderDesc, final IOrderArchivingDao orderArchivingDao,
            AttachmentCounter attachmentCounter) throws IOException {
        super(document, page, yPosition);
        // Embeds the font into this document; a load failure surfaces as an IOException from the
        // constructor.
        this.defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
        this.orderDesc = orderDesc;
        this.orderArchivingDao = orderArchivingDao;
        this.attachmentCounter = attachmentCounter;
    }

    @Override
    public float generate() {

        // No grid lines are drawn; header rows are 15 units high and data rows 10.
        final boolean drawLines = false;
        final float rowLabelHeight = 15.0F;
        final float rowDataHeight = 10.0F;

        generateOrderAlterationsBlock(drawLines, rowLabelHeight, rowDataHeight);
        return this.yPosition;
    }

    protected void generateOrderAlterationsBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight) {
        // On a null or empty list no table is created, so generate returns yPosition unchanged.
        List<Map<String, Object>> orderAlterationsList = orderArchivingDao.getOrderAlterationsInfo(orderDesc.getOrderId());
        if (CollectionUtils.isNotEmpty(orderAlterationsList)) {
            drawOrderAlterationsBlock(drawLines, rowLabelHeight, rowDataHeight, orderAlterationsList);
        }
    }

    protected void drawOrderAlterationsBlock(final boolean drawLines, final float rowLabelHeight, final float rowDataHeight, final List<Map<String, Object>> orderAlterationsList) {
        try {
            // The argument 7 matches the seven cells each header and data row gets; adding a
            // column means changing both this count and the cell calls.
            final float unitColumnWidth = getUnitColumnWidth(7F);
            this.table = this.tableGenerator.createTable("Order Alterations", document, page, yPosition, drawLines);
            Row row = this.table.createRow(rowLabelHeight);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Alteration No"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Attachment"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Alteration Reason"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Alteration Level"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Oper No"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Oper Title"), defaultBoldFont);
            createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);

            // Each map appends one row to this.table, which must already exist from the call
            // above, and rows appear in list order.
            orderAlterationsList
                    .forEach(orderAlterationsInfo -> printOrderAlterationsBlock(orderAlterationsInfo, rowDataHeight, unitColumnWidth));
            drawTableAndSetPositionOnPage(table);
        } catch (Exception e) {
            // Any failure while building or drawing becomes a SoluminaException carrying the
            // original message.
            throw new SoluminaException(e.getMessage());
        }
    }

    protected void printOrderAlterationsBlock(final Map<String, Object> orderAlterationsInfo, final float rowDataHeight, final float unitColumnWidth) {
        try {
            Row row = table.createRow(rowDataHeight);
            // Each value is cast to String, so a non-String value under one of these keys throws
            // ClassCastException, which is rewrapped below; null or empty values show as blank
            // cells.
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderAlterationsInfo.get("ALT_NO"), ""));
            // Runs between the first and third cells so the attachment name lands in the second
            // column; it also embeds the file as a side effect.
            final String attachmentNumber = createAttachment(orderAlterationsInfo);
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(attachmentNumber, ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderAlterationsInfo.get("ALT_REASON"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderAlterationsInfo.get("ALTER_TYPE"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderAlterationsInfo.get("OPER_NO"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderAlterationsInfo.get("TITLE"), ""));
            createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty((String) orderAlterationsInfo.get("UPDT_USERID"), ""));
        } catch (Exception e) {
            throw new SoluminaException(e.getMessage());
        }
    }

    /**
     * Returns the name even when nothing is embedded, such as for a web reference with no binary
     * data.
     */
    protected String createAttachment(final Map<String, Object> orderAlterationsInfo) throws IOException {
        final String fileName = findFileName(orderAlterationsInfo);
        final byte[] fileData = (byte[]) orderAlterationsInfo.get("BINARY_DATA");
        attachFileToDocument(fileName, fileData);
        return fileName;
    }

    public void attachFileToDocument(final String fileName, final byte[] fileData) throws IOException {
        // Null or zero-length data skips embedding entirely, so no specification reaches the
        // counter.
        if (!isBinaryDataEmpty(fileData)) {
            final byte[] result = decompressByteArray(fileData);
            final ByteArrayInputStream is = new ByteArrayInputStream(result);
            final PDEmbeddedFile ef = new PDEmbeddedFile(document, is);
            ef.setSubtype("application/octet-stream");
            // Size reflects the decompressed length, not the stored one.
            ef.setSize(result.length);

            ef.setCreationDate(GregorianCalendar.getInstance());
            ef.setModDate(GregorianCalendar.getInstance());
            final PDComplexFileSpecification fs = new PDComplexFileSpecification();
            fs.setFile(fileName);
            fs.setEmbeddedFile(ef);
            final COSDictionary dict = fs.getCOSObject();
            // AFRelationship and UF are standard PDF file specification keys: the relationship of
            // the file to the document and its Unicode file name.
            dict.setName("AFRelationship", "Alternative");
            dict.setString("UF", fileName);
            // The specification is registered twice with the counter: once in its array and once
            // in its map under the file name.
            attachmentCounter.addCOSObjectToCOSArray(fs);
            attachmentCounter.addAttachmentToMap(fileName, fs);
        }
    }

    /**
     * With an empty OBJECT_ID the name is just the extension from FORMAT, or "". Example:
     * OBJECT_ID "A1", OBJECT_TAG "A1", no FORMAT, data present, reference "scan.PDF" gives format
     * "PDF", then the counter branch gives "00007" plus the postfix, then ".pdf".
     */
    public String findFileName(final Map<String, Object> orderAlterationsInfo) {
        final String objectId = (String) orderAlterationsInfo.get("OBJECT_ID");
        final byte[] fileData = (byte[]) orderAlterationsInfo.get("BINARY_DATA");
        final String objectTag = (String) orderAlterationsInfo.get("OBJECT_TAG");
        final String objectReference = (String) orderAlterationsInfo.get("OBJECT_REFERENCE");
        final String objectType = (String) orderAlterationsInfo.get("OBJECT_TYPE");
        String format = (String) orderAlterationsInfo.get("FORMAT");

        String fileName = "";
        if (StringUtils.isNotEmpty(objectId)) {
            if (StringUtils.isEmpty(format) && !isBinaryDataEmpty(fileData) && StringUtils.isNotEmpty(objectReference)) {
                // Without a dot, lastIndexOf returns -1, so the whole reference becomes the
                // format; "report" yields ".report".
                format = objectReference.substring(objectReference.lastIndexOf('.') + 1);
            }

            // A tag that differs from the id wins over every other naming rule.
            if (!SoluminaUtils.stringEquals(objectTag, objectId)) {
                fileName = objectTag;
            } else if (SoluminaUtils.stringEquals(objectType, "WEBBROWSER") && isBinaryDataEmpty(fileData)) {
                fileName = objectReference;
            } else if (!isBinaryDataEmpty(fileData)) {
                // nextSequenceNumber is called only here, so the counter advances only for
                // generated names. leftPad pads to five digits but never truncates, so 123456
                // stays six digits.
                fileName = StringUtils.leftPad(String.valueOf(attachmentCounter.nextSequenceNumber()), 5, '0') + attachmentCounter.getAttachmentPostFix();
            }
        }
        // The extension is lowercased and appended even to an empty name, giving for example
        // ".pdf".
        return fileName + (StringUtils.isNotEmpty(format) ? "." + format.toLowerCase() : "");
    }

    public boolean isBinaryDataEmpty(final byte[] fileData) {
        return (fileData == null || fileData.length == 0);
    }

    /**
     * Expects zlib-wrapped deflate data, since the Inflater is built with default settings; input
     * that is not compressed comes back unchanged.
     */
    public byte[] decompressByteArray(final byte[] bytes) {
        java.io.ByteArrayOutputStream baos = null;
        final java.util.zip.Inflater iflr = new java.util.zip.Inflater();
        iflr.setInput(bytes);
        baos = new java.io.ByteArrayOutputStream();
        // Output is inflated in 4096-byte chunks and accumulated in the stream.
        final byte[] tmp = new byte[4096];
        try {
            // Loops until the deflate stream ends; a truncated stream whose input runs out before
            // the end marker is treated as not deflate-compressed and used as is.
            while (!iflr.finished()) {
                final int size = iflr.inflate(tmp);
                // A zero-byte inflate that needs more input or a preset dictionary cannot make
                // progress, so the original bytes are returned instead of looping forever.
                if (size == 0 && (iflr.needsInput() || iflr.needsDictionary())) {
                    return bytes;
                }
                baos.write(tmp, 0, size);
            }
        } catch (DataFormatException e) {
            // data is not deflate-compressed, use it as is
            return bytes;
        } catch (Exception ex) {
            // Any other failure is rewrapped with its message.
            throw new SoluminaException(ex.getMessage());
        } finally {
            try {
                if (baos != null) {
                    // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                    // returns the inflated bytes.
                    baos.close();
                }
            } catch (Exception ex) {
                throw new SoluminaException(ex.getMessage());
            }
        }
        return baos.toByteArray();
    }

}
