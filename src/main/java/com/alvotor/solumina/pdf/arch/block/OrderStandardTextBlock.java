/*
 * Adapts StandardTextBlock to order-level standard text. It stores the standard text object id
 * that the parent constructor does not take and resolves variable values for that text. A value is
 * found in two DAO lookups: the variable ref id is first mapped to an order-level ref id, and then
 * the value is read at the "ORDER" level.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public class OrderStandardTextBlock extends StandardTextBlock {

    private static final String ORDER_LEVEL = "ORDER";

    public OrderStandardTextBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
            String stdTextRefId, IOrderArchivingDao orderArchivingDao, String stdTextObjectId,
            String languageCode, IAssembleTextDao assembleTextDao, OpenOfficeConnection officeConnection,
            DocumentFormatRegistry documentFormatRegistry, AttachmentCounter attachmentCounter) {
        super(document, page, yPosition, orderDesc, stdTextRefId, orderArchivingDao, languageCode, assembleTextDao,
                officeConnection, documentFormatRegistry, attachmentCounter);
        // Assigned only after super returns, so stdTextObjectId is still unset while the parent
        // constructor runs.
        this.stdTextObjectId = stdTextObjectId;
    }

    @Override
    public String getStandardTextObjectId() {
        return stdTextObjectId;
    }

    @Override
    public String getVarValue(String varRefId) {
        String orderVarRefId = getOrderVarRefId(varRefId);

        // Both the mapped order ref id and the original varRefId are passed, together with the
        // object and text ref ids, and the two middle arguments are always null.
        return orderArchivingDao.selectVarValue(orderDesc.getOrderId(), null, null, ORDER_LEVEL, orderVarRefId,
                stdTextObjectId, varRefId, stdTextRefId);
    }

    private String getOrderVarRefId(String varRefId) {
        return orderArchivingDao.selectOrderVarRefId(orderDesc.getOrderId(), varRefId, stdTextRefId);
    }
}
