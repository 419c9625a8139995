/*
 * Turns an order's stored information text into PDF content, first drawing a "Work Order Details"
 * title and an "Order Header Information" table, then walking the text tag by tag. Each embedded
 * item found in the text becomes its own child block: a rich text block, an OrderStandardTextBlock
 * or an OrderIllustrationBlock. The children are created at the current document, page and
 * yPosition, and they are created in the order the tags appear, so the output follows the text's
 * order. The DAOs, the language code, the office conversion objects and the attachment counter are
 * passed on to the children.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.alvotor.common.PDFUtils;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public class OrderInformationBlock extends PDFDataBlock {
    private OrderDesc orderDesc;
    private IOrderArchivingDao orderArchivingDao = null;
    private String languageCode;
    private IAssembleTextDao assembleTextDao;
    private OpenOfficeConnection officeConnection;
    private DocumentFormatRegistry documentFormatRegistry;
    private AttachmentCounter attachmentCounter;
    /**
     * Numbers the rich text blocks of this instance, so the first gets the label suffix _1 and the
     * next _2.
     */
    private int richTextNo = 1;

    private static final String EMBED = "Embed";
    private static final String WORK_ORDER_DETAILS = "Work Order Details";
    private static final String INSTANCEREFIDS_SMALL = "InstanceRefIds";

    public OrderInformationBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
            IOrderArchivingDao orderArchivingDao, String languageCode,
            IAssembleTextDao assembleTextDao, OpenOfficeConnection officeConnection,
            DocumentFormatRegistry documentFormatRegistry, AttachmentCounter attachmentCounter) {
        super(document, page, yPosition);
        this.orderDesc = orderDesc;
        this.orderArchivingDao = orderArchivingDao;
        this.languageCode = languageCode;
        this.assembleTextDao = assembleTextDao;
        this.officeConnection = officeConnection;
        this.documentFormatRegistry = documentFormatRegistry;
        this.attachmentCounter = attachmentCounter;
    }

    @Override
    public float generate() throws Exception {
        // The text is fetched by order id before anything is drawn, and the title is drawn even
        // when the text is empty.
        String text = orderArchivingDao.selectOrderInfoText(orderDesc.getOrderId());

        generateOrderAndOperTitle(PDFUtils.getPdfLabel(WORK_ORDER_DETAILS));

        generatePDFContentFromClob(text);

        // Returns the inherited yPosition as the drawing calls above left it, so the caller can
        // place the next block below.
        return yPosition;
    }

    protected void generatePDFContentFromClob(String text) throws Exception {
        String tempText = text;

        // An empty or null text skips the table and the loop, leaving only the title.
        if (StringUtils.isNotEmpty(tempText)) {
            // create table for order header information
            table = tableGenerator.createTable("Order Header Information", document, page, yPosition,false);
            drawTableAndSetPositionOnPage(table);

            // Each pass moves tempText on through the PDFUtils calls, and the loop ends when
            // hasNextTag reports no further tag.
            while (PDFUtils.hasNextTag(tempText)) {
                tempText = PDFUtils.getStringStartWithNextTag(tempText);
                if (PDFUtils.startWithUTTag(tempText)) {
                    // The search runs over the whole remaining text, not only the current tag, and
                    // any match causes the tag to be skipped.
                    if (StringUtils.indexOf(tempText, INSTANCEREFIDS_SMALL) != -1) {
                        // do nothing
                    } else if (StringUtils.indexOf(StringUtils.substringAfter(tempText, EMBED), "TextObject") == 1) {
                        generateOrderRichTextBlock(PDFUtils.getNextRefId(tempText));
                    } else if (StringUtils.indexOf(StringUtils.substringAfter(tempText, EMBED), "Reference") == 1) {
                        generateStdTextBlock(getStdTextObjectId(tempText), getStdTextRefId(tempText));
                    }
                } else if (PDFUtils.startWithIMGTag(tempText)) {
                    generateIllustrationBlock(PDFUtils.getNextRefId(tempText));
                }
            }
        }
    }

    protected void generateOrderRichTextBlock(String refId) throws Exception {
        generateRichTextBlock(refId, languageCode, "Order Rich Text_" + richTextNo, assembleTextDao, officeConnection,
                documentFormatRegistry, attachmentCounter);
        // The counter is raised only after the block is generated, so the label reflects the count
        // before this call.
        richTextNo++;
    }

    private String getStdTextObjectId(String tempText) {
        return PDFUtils.getNextObjectId(tempText);
    }

    private String getStdTextRefId(String tempText) {
        return PDFUtils.getNextRefId(tempText);
    }

    protected void generateStdTextBlock(String stdTextObjectId, String stdTextRefId) throws Exception {
        // The standard text block takes both the object id and the ref id read from the same tag,
        // together with the current page and yPosition.
        OrderStandardTextBlock orderStandardTextBlock = new OrderStandardTextBlock(document, page, yPosition, orderDesc,
                stdTextRefId, orderArchivingDao, stdTextObjectId, languageCode, assembleTextDao, officeConnection,
                documentFormatRegistry, attachmentCounter);

        setNewYpositionAndPage(orderStandardTextBlock);

    }

    protected void generateIllustrationBlock(String illustrationRefId) throws Exception {
        // The illustration is looked up by the ref id read from the IMG tag.
        OrderIllustrationBlock orderInfoIllustrationBlock = new OrderIllustrationBlock(document, page, yPosition,
                orderDesc, illustrationRefId, orderArchivingDao, attachmentCounter);

        setNewYpositionAndPage(orderInfoIllustrationBlock);
    }

}
