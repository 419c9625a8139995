package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Illustration block scoped to one operation, and optionally to one of its steps through stepKey.
 */
public class OperationIllustrationBlock extends IllustrationBlock {

    private Number operKey;
    
    private Number stepKey;
    
    
    /**
     * Illustration block for operation illustration.
     * 
     * @param document PDFDocument.
     * @param page PDFPage.
     * @param yPosition vertical position on the PDF page.
     * @param orderDesc orderDescription.
     * @param operKey operation key.
     * @param stepKey step key.
     * @param refId refID for illustration.
     * @param orderArchivingDao orderArchivingDao.
     * @param attachmentCounter attachmentCounter.
     */
    public OperationIllustrationBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
            Number operKey, Number stepKey, String refId,
            IOrderArchivingDao orderArchivingDao, 
            AttachmentCounter attachmentCounter) {
        super(document, page, yPosition, orderDesc, refId, orderArchivingDao, attachmentCounter);
        
        this.operKey = operKey;
        this.stepKey = stepKey;
    }

    /**
     * Get list of illustrations for this operation.
     *
     * @return list of illustrations for the operation.
     */
    @Override
    public List<Map<String, Object>> getIllustrationsList() {
        // Filters the order's illustrations by operation, step and reference ID; the inherited
        // block renders whatever list this returns.
        return orderArchivingDao.selectIllustrationsForOper(orderDesc.getOrderId(), operKey, stepKey, illustrationRefId);
    }
}
