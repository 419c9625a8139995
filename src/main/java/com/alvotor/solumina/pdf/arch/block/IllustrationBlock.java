/*
 * Renders a subclass-supplied list of illustration records as a titled PDF table with three cells
 * per row, each cell holding a tag, revision, thumbnail and a list of embedded file attachments.
 * generate reads the records, decodes each thumbnail into a lossless image, and builds the
 * attachments in one of two ways: directly from the record when it carries an object reference, or
 * from detail records fetched through the DAO. The results are handed to an image-list control
 * that shares one attachment counter. findFileName may advance that counter, so numbered
 * attachment names follow the order in which generate processes records. Binary data is inflated
 * when it is zlib-compressed and embedded unchanged otherwise.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.Cell;
import com.alvotor.solumina.pdf.arch.core.ImageListControl;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.imageio.ImageIO;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * Subclasses choose the records by implementing getIllustrationsList; each map is read by keys
 * such as OBJECT_ID, OBJECT_TAG, OBJECT_REFERENCE, OBJECT_REV, ACQUIRE_EXPRESS, THUMBNAIL and
 * BINARY_DATA.
 */
public abstract class IllustrationBlock extends PDFDataBlock {

    protected OrderDesc orderDesc;

    protected String illustrationRefId;

    protected IOrderArchivingDao orderArchivingDao;

    private static final String TABLE_TITLE = "Illustration Information";

    /**
     * Every row gets this fixed height, whatever its cells contain.
     */
    private static final float TABLE_ROW_HEIGHT = 148f;

    /**
     * Cells per table row; generate starts a new row whenever the running record count is a
     * multiple of this, and each image-list control is also given this value.
     */
    public static final int COLUMN_COUNT = 3;

    /**
     * Shared by every image-list control and by findFileName, which draws sequence numbers from it
     * for attachments named by number.
     */
    private AttachmentCounter attachmentCounter;

    public IllustrationBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
            String illustrationRefId, IOrderArchivingDao orderArchivingDao, AttachmentCounter attachmentCounter) {
        super(document, page, yPosition);
        this.orderDesc = orderDesc;
        this.illustrationRefId = illustrationRefId;
        this.orderArchivingDao = orderArchivingDao;
        this.attachmentCounter = attachmentCounter;
    }

    @Override
    public float generate() {
        // An empty list skips table creation entirely, and the method then returns the yPosition
        // given to the constructor.
        List<Map<String, Object>> illustrations = getIllustrationsList();
        if (!illustrations.isEmpty()) {
            try {
                table = tableGenerator.createTable(PDFUtils.getPdfLabel(TABLE_TITLE), document, page, yPosition);
                int recordCount = 0;
                Row row = null;
                float unitColumnWidth = getUnitColumnWidth(COLUMN_COUNT);
                // Add rows
                for (final Map<String, Object> illustrationMap : illustrations) {
                    // With three columns, records 0, 1 and 2 fill the first row and record 3
                    // starts a second, so seven records make three rows, the last holding one
                    // cell.
                    if (recordCount % COLUMN_COUNT == 0) {
                        row = table.createRow(TABLE_ROW_HEIGHT);
                    }
                    final String objectId = (String) illustrationMap.get("OBJECT_ID");
                    final String objectTag = (String) illustrationMap.get("OBJECT_TAG");
                    final String objectReference = (String) illustrationMap.get("OBJECT_REFERENCE");
                    final String objectRev = (String) illustrationMap.get("OBJECT_REV");
                    final String acquireExpressFlag = (String) illustrationMap.get("ACQUIRE_EXPRESS");
                    PDImageXObject thumbnailImage = getThumbnailImage(illustrationMap);
                    List<PDComplexFileSpecification> files = new ArrayList<>();
                    // A non-empty OBJECT_REFERENCE means the record itself carries the file data;
                    // otherwise its files are looked up by object id.
                    if (isObjectTypeFile(objectReference)) {
                        createAttachmentForFile(illustrationMap, objectRev, files);
                    } else {
                        createAttachmentForIllustration(objectId, objectRev, files);
                    }
                    // Hide the tag label when the tag equals the object id or the object was acquired express
                    String tempObjectTag = objectTag;
                    if (SoluminaUtils.stringEquals(objectId, objectTag)
                            || SoluminaUtils.stringEquals(acquireExpressFlag, "Y")) {
                        tempObjectTag = null;
                    }
                    createAndAddImageListControlCellToRow(row, unitColumnWidth, tempObjectTag, objectRev, thumbnailImage,
                            files);
                    recordCount++;
                }
                // Draw the table
                drawTableAndSetPositionOnPage(table);
            } catch (IOException e) {
                // Any IOException from image decoding, attachment embedding or drawing is rethrown
                // unchecked with only its message, which aborts the whole block.
                throw new SoluminaException(e.getMessage());
            }
        }
        return yPosition;
    }

    public abstract List<Map<String, Object>> getIllustrationsList();

    /**
     * Creates attachments for each file detail of an illustration when object type is not file
     * 
     * @param objectId
     * @param objectRev
     * @param files
     * @throws IOException
     */
    protected void createAttachmentForIllustration(String objectId, String objectRev, List<PDComplexFileSpecification> files)
            throws IOException {
        // Each detail row is handled like a file record, but the revision comes from the parent
        // illustration, so all of its attachments carry that revision in their names.
        List<Map<String, Object>> mmObjectList = this.orderArchivingDao.selectIllustrationDetail(objectId);
        for (Map<String, Object> mmObject : mmObjectList) {
            createAttachmentForFile(mmObject, objectRev, files);
        }
    }

    protected Cell createAndAddImageListControlCellToRow(Row row, float columnWidth, String objectTag, String objectRev,
            PDImageXObject thumbnail, List<PDComplexFileSpecification> files) throws IOException {

        // A new control is made for each cell, but all of them share the one attachmentCounter.
        ImageListControl cellData = this.pdfFields.generateImageListControl(document, page, COLUMN_COUNT,
                attachmentCounter);
        cellData.setTag(objectTag);
        cellData.setRev(objectRev);
        cellData.setThumbnail(thumbnail);
        cellData.setFiles(files);
        return createSimpleCellForRow(row, columnWidth, cellData);
    }

    private PDImageXObject getThumbnailImage(Map<String, Object> illustrationMap) throws IOException {
        PDImageXObject image = null;
        byte[] thumbnailByteArray = (byte[]) (illustrationMap.get("THUMBNAIL"));
        // A null or empty THUMBNAIL leaves the cell without an image, and so do bytes ImageIO
        // cannot read, because it returns null for them rather than failing.
        if (!ArrayUtils.isEmpty(thumbnailByteArray)) {
            InputStream in = new ByteArrayInputStream(thumbnailByteArray);
            BufferedImage bImage = ImageIO.read(in);
            if (bImage != null) {
                image = LosslessFactory.createFromImage(document, bImage);
            }
        }
        return image;
    }

    protected void createAttachmentForFile(Map<String, Object> illustrationMap, String objectRev,
            List<PDComplexFileSpecification> files) throws IOException {

        // findFileName only draws a counter number when BINARY_DATA is non-empty, so records
        // skipped by the check below never consume a sequence number.
        final String fileName = findFileName(illustrationMap, objectRev);
        byte[] fileData = (byte[]) illustrationMap.get("BINARY_DATA");
        // Records without data add nothing to files, so a cell can end up with no attachments.
        if (!ArrayUtils.isEmpty(fileData)) {
            byte[] result = decompressByteArray(fileData);
            PDEmbeddedFile embeddedFile;
            PDComplexFileSpecification fileSpec = new PDComplexFileSpecification();
            InputStream embeddedStream = new ByteArrayInputStream(result);

            embeddedFile = new PDEmbeddedFile(document, embeddedStream);
            // A generic binary type is used whatever the file's real format.
            embeddedFile.setSubtype("application/octet-stream");
            embeddedFile.setCreationDate(GregorianCalendar.getInstance());
            embeddedFile.setModDate(GregorianCalendar.getInstance());
            fileSpec.setEmbeddedFile(embeddedFile);
            fileSpec.setFile(fileName);
            COSDictionary dict = fileSpec.getCOSObject();
            // mark the embedded file as an alternative representation
            dict.setName("AFRelationship", "Alternative");
            // UF holds the Unicode form of the file name, next to the name set by setFile.
            dict.setString("UF", fileName);
            files.add(fileSpec);
        }
    }

    /**
     * Inflates zlib data in 4096-byte chunks. Input that is not valid compressed data raises
     * DataFormatException and is returned as passed in, so callers can hand over compressed or
     * plain bytes alike. Any other exception is printed, and whatever was inflated before it is
     * returned.
     */
    public static byte[] decompressByteArray(byte[] bytes) {
        Inflater inflater = null;
        ByteArrayOutputStream baos = null;
        byte[] originalBytes;
        inflater = new Inflater();
        inflater.setInput(bytes);

        baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Input that is cut short or needs a preset dictionary leaves the inflater neither
            // finished nor able to make progress, so that case is treated as a DataFormatException.
            while (!inflater.finished()) {
                int size = inflater.inflate(buffer);
                if (size == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("incomplete compressed data");
                }
                baos.write(buffer, 0, size);
            }
        } catch (DataFormatException e) {
            /*
             * this is not compressed byte array; just return whatever was passed in
             */
            originalBytes = bytes;
            // The caller receives the same array object it passed in, not a copy.
            return originalBytes;

        } catch (Exception ex) {
            System.out.println(ex);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }
        // After a normal finish this is the full inflated content; after a non-format exception it
        // holds only the bytes written so far.
        return baos.toByteArray();
    }

    private static boolean isObjectTypeFile(String objectReference) {
        // Null and the empty string both count as not a file.
        return StringUtils.isNotEmpty(objectReference);
    }

    /**
     * Example: tag "BRKT", id "ILL1", rev "B", no FORMAT, reference "bracket.PNG" and data present
     * give format "PNG" and name "BRKT_B.png". If the tag equals the id, type WEBBROWSER with no
     * data yields the reference itself. If the tag equals the id and data is present, the name is
     * the next counter value padded to five digits plus the postfix, so 7 gives "00007" followed
     * by the postfix. An empty id, or neither case matching, leaves only the extension or "".
     */
    public String findFileName(Map<String, Object> illustrationMap, String objectRev) {
        final String objectId = (String) illustrationMap.get("OBJECT_ID");
        final byte[] fileData = (byte[]) illustrationMap.get("BINARY_DATA");
        final String objectTag = (String) illustrationMap.get("OBJECT_TAG");
        final String objectReference = (String) illustrationMap.get("OBJECT_REFERENCE");
        final String objectType = (String) illustrationMap.get("OBJECT_TYPE");
        String format = (String) illustrationMap.get("FORMAT");
        String fileName = "";
        if (StringUtils.isNotEmpty(objectId)) {
            if (StringUtils.isEmpty(format) && !isBinaryDataEmpty(fileData) && StringUtils.isNotEmpty(objectReference)) {
                // Takes the text after the last dot; with no dot lastIndexOf is -1, so the whole
                // reference becomes the format.
                format = objectReference.substring(objectReference.lastIndexOf('.') + 1);
            }
            if (!SoluminaUtils.stringEquals(objectTag, objectId)) {
                fileName = objectTag + "_" + objectRev;
            } else if (SoluminaUtils.stringEquals(objectType, "WEBBROWSER") && isBinaryDataEmpty(fileData)) {
                fileName = objectReference;
            } else if (!isBinaryDataEmpty(fileData)) {
                fileName = StringUtils.leftPad(String.valueOf(this.attachmentCounter.nextSequenceNumber()), 5, '0')
                        + attachmentCounter.getAttachmentPostFix();
            }
        }
        // The extension is always lower-cased, so "PNG" becomes ".png".
        fileName += StringUtils.isNotEmpty(format) ? "." + format.toLowerCase() : "";
        return fileName;
    }

    protected boolean isBinaryDataEmpty(byte[] fileData) {
        return fileData == null || fileData.length == 0;
    }
}
