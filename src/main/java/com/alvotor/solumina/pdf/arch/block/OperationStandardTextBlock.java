package com.alvotor.solumina.pdf.arch.block;

import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * This is the sub-class of StandardTextBlock for the operation specific standard text.
 * 
 */
public class OperationStandardTextBlock extends StandardTextBlock {

    private Number operKey;
    
    private Number stepKey;
    
    private String textType;
  
  
    /**
     * Operation standard text block.
     * Parameterized constructor to initialize private fields.
     * 
     * @param document PDFDocument.
     * @param page PDFPage.
     * @param yPosition vertical position on the PDF page.
     * @param orderDesc orderdescription.
     * @param stdTextRefId standard text ref ID.
     * @param orderArchivingDao orderArchivingDao.
     * @param operKey operation key.
     * @param stepKey step key.
     * @param languageCode language code.
     * @param assembleTextDao assembleTextDao.
     * @param documentFormatRegistry document format registry type e.g. docx, doc etc.
     * @param officeConnection officeConnection.
     * @param textType textType.
     * @param attachmentCounter attachmentCounter.
     */
    public OperationStandardTextBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc,
            String stdTextRefId, IOrderArchivingDao orderArchivingDao, Number operKey, Number stepKey,
            String languageCode, IAssembleTextDao assembleTextDao, OpenOfficeConnection officeConnection, DocumentFormatRegistry documentFormatRegistry, String textType, AttachmentCounter attachmentCounter) {
        super(document, page, yPosition, orderDesc, stdTextRefId, orderArchivingDao, languageCode, assembleTextDao,
                officeConnection, documentFormatRegistry, attachmentCounter);
        
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.textType = textType;
    }

    
    /**
     * Get standard text object ID.
     * 
     * @return standard text object ID.
     */
    @Override
    public String getStandardTextObjectId() {
        // The returned value is expected to have the form "<part>+<objectId>"; without a "+" the
        // index 1 access throws, and a null result fails on split.
        String objectId = orderArchivingDao.selectObjectIdForStdText(orderDesc.getOrderId(), stdTextRefId, operKey, stepKey, textType);
        
        // split takes a regex, so the plus sign is escaped to be matched literally.
        String[] objAndRefIdArray = objectId.split("\\+");
        return objAndRefIdArray[1];
    }

    
    /**
     * Get Variable value.
     * 
     * @param varRefId Variable refID.
     * 
     * @return Variable value.
     */
    @Override
    public String getVarValue(String varRefId) {
        // Go to the order operation variable table to get value
        String operVarRefId = getOperVarRefId(varRefId);
        
        // "OPERWID" selects the operation-level variable table for this lookup; stdTextObjectId is
        // the inherited field, not the result of getStandardTextObjectId.
        return orderArchivingDao.selectVarValue(orderDesc.getOrderId(), operKey, stepKey, "OPERWID", 
                operVarRefId, stdTextObjectId, varRefId, stdTextRefId);
    }
    
    private String getOperVarRefId(String varRefId) {
        return orderArchivingDao.selectOperVarRefId(orderDesc.getOrderId(), operKey, stepKey, varRefId, stdTextRefId, textType);
    }
}
