package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfqa.application.IDiscrepancyMMObject;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.ISlide;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Places a multimedia object dropped into discrepancy authoring in one of three stores: the order
 * operation the item is appended to, the discrepancy record control, or the discrepancy item
 * control. Collaborators are set through the setters below and stay null until injected.
 */
public class DiscrepancyMMObjectImpl implements IDiscrepancyMMObject {
    
    private IDiscrepancyDao discrepancyDao = null;
    private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
    private IAlterationDiscrepancy alterationDiscrepancy = null;
    private ISlide sfwidSlide = null;
    private IHtReferenceText htReferenceText = null;
    private ISlide iSlide = null;
    private com.alvotor.solumina.sfpl.application.ISlide iSlidePl = null;
    private IEvent event = null;

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfqa.application.IDiscrepancyMMObject#insertDiscrepancyMMObjects(java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number)
     */
    @Override
    public void insertDiscrepancyMMObjects(final String discrepancyId, final Number discrepancyLineNumber, final String refId,
                                           final String objectId, final String textType, final String blockId, final Number dragDisplayLineNo,
                                           final Number dropDisplayLineNo)
    {
        String appendOrderId = null;
        Number appendOperationKey = null;
        
        // When the drag and drop occurs in the databased blocks, this value should be left default null.
        Number appendStepKey = null;
        
        // When inserting into Discrepancy Authoring the DrawingIllustration (MMO) the Discrepancy Line Item may be pending
        // If so then we need the APPEND_TO_OPER_KEY and APPEND_TO_STEP_KEY to be used when inserting the slide.
        if (discrepancyLineNumber != null) {
            // Only an item line can be appended to an order. For a record-level drop (null line
            // number) this lookup is skipped and the append values stay null, so the order branch
            // below cannot be taken.
            Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemDescription(discrepancyId, discrepancyLineNumber);

            appendOrderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
            appendOperationKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_OPER_KEY");
            appendStepKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_STEP_KEY");

            // Run Change OK check
            // Start alteration for 'Disposition' if the change is appended to the parent order/operation
            checkChangeOKStartAlterationAndInsertDiscItemText(discrepancyId, discrepancyLineNumber, textType, appendOrderId,
                                                              appendOperationKey);
        }
        
        // Insert the Illustration object associated with Discrepancy Item to Wid Order Control
        if (StringUtils.isNotEmpty(appendOrderId) && appendOperationKey != null 
                && StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText")) {
            // The order branch needs a non-empty order id, an operation key and the item
            // disposition block. appendStepKey may still be null, in which case the object is
            // placed on the operation rather than on a step.
            sfwidSlide.insertMMObjectsToOrderOperation(appendOrderId, null, null, appendOperationKey, appendStepKey, objectId, refId, blockId,
                                                       null, null, dragDisplayLineNo, dropDisplayLineNo);
        }
        // Insert the Illustration object associated with Discrepancy Record to Discrepancy Control
        else if (discrepancyLineNumber == null && StringUtils.equalsIgnoreCase(blockId, "DiscQAText")) {
            // A null line number with any block other than DiscQAText does not come here; it falls
            // through to the item branch with a null line number.
            updateHtReferenceTextAndInsertDiscrepancyRecordMMObjects(discrepancyId, refId, objectId, blockId,
                                                                     dragDisplayLineNo, dropDisplayLineNo);
        }        
        else {
            // Also reached when the item is appended to an order but the block is not the
            // disposition block. The object then goes to item control even though an alteration
            // may already have been started above.
            updateHtReferenceTextAndInsertDiscrepancyMMObjects(discrepancyId, discrepancyLineNumber, refId, objectId,
                                                               blockId, dragDisplayLineNo, dropDisplayLineNo);
        }
        
        // Refresh the embedded authoring alias so the illustration is redisplayed
        event.refresh_alias("DcAuthoringEmbed");
    }
    
    /**
     * Moves an existing object inside a block from dragDisplayLineNo to dropDisplayLineNo. It
     * routes to the same three targets as the insert path, using the same conditions.
     */
    public void updateDiscrepancyMMObjects(final String discrepancyId, final Number discrepancyLineNumber, final String objectId,
                                           final String textType, final String blockId, final String dragObjectDataColId,
                                           final String dropObjectDataColId, final String dragRefId, final String dropRefId,
                                           final Number dragDisplayLineNo, final Number dropDisplayLineNo) {
        
        String appendOrderId = null;
        Number appendOperationKey = null;
        
        // When the drag and drop occurs in the databased blocks, this value should be left default null.
        Number appendStepKey = null;
        
        // Validation runs before any lookup, change-OK check or alteration. A rejected drag line
        // number therefore leaves nothing started.
        iSlidePl.validateDragDisplayLineNo(dragDisplayLineNo);

        // When inserting into Discrepancy Authoring the DrawingIllustration (MMO) the Discrepancy Line Item may be pending
        // If so then we need the APPEND_TO_OPER_KEY and APPEND_TO_STEP_KEY to be used when inserting the slide.
        if (discrepancyLineNumber != null) {
            Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemDescription(discrepancyId, discrepancyLineNumber);
            appendOrderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
            appendOperationKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_OPER_KEY");
            appendStepKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_STEP_KEY");

            // Run Change OK check
            // Start alteration for 'Disposition' if the change is appended to the parent order/operation
            checkChangeOKStartAlterationAndInsertDiscItemText(discrepancyId, discrepancyLineNumber, textType, appendOrderId,
                    appendOperationKey);
        }
        
        // Update the Illustration object associated with Discrepancy Item on Wid Order Control
        if (StringUtils.isNotEmpty(appendOrderId) && appendOperationKey != null 
                && StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText")) {
            // Unlike the insert path, this uses iSlide rather than sfwidSlide for the order table.
            iSlide.updateIllustrationOnDragAndDrop(appendOrderId, null, null, appendOperationKey,appendStepKey, 
                                                   dragObjectDataColId, dropObjectDataColId, dragDisplayLineNo, dropDisplayLineNo,
                                                   dragRefId, dropRefId, blockId);
        }        
        // Update the Illustration object associated with Discrepancy Record on Discrepancy Record Control
        else if (discrepancyLineNumber == null && StringUtils.equalsIgnoreCase(blockId, "DiscQAText")) {
            
            // The existing display line numbers for objects under dragRefId decide the new
            // position, together with the drag and drop positions.
            List<Map<String, Number>> displayLineNoList = discrepancyDao.selectDiscrepancyRecordMMObjectsDisplayLineNoList(discrepancyId, 
                                                                                                                          dragRefId);
            Number displayLineNo = iSlidePl.getDisplayLineNoToUpdate(dragDisplayLineNo, dropDisplayLineNo, displayLineNoList);
            // Only the display line number of the row identified by dragObjectDataColId changes;
            // the record and column id stay the same.
            discrepancyDao.updateDiscrepancyRecordMMObjects(discrepancyId, dragObjectDataColId, displayLineNo);
        }        
        else {
            // The discrepancyLineNumber passed here may be null when the block is not DiscQAText.
            List<Map<String, Number>> displayLineNoList = discrepancyDao.selectDiscrepancyMMObjectsDisplayLineNoList(discrepancyId, 
                                                                                                discrepancyLineNumber, dragRefId);
            Number displayLineNo = iSlidePl.getDisplayLineNoToUpdate(dragDisplayLineNo, dropDisplayLineNo, displayLineNoList);
            discrepancyDao.updateDiscrepancyMMObjects(discrepancyId, discrepancyLineNumber, dragObjectDataColId, displayLineNo);
        }
        
        // Refresh the embedded authoring alias so the illustration is redisplayed
        event.refresh_alias("DcAuthoringEmbed");
    }
    
    /**
     * This method runs the Change OK check and then checks if the discrepancy item is appended to an order operation,
     * if it is true then starts the alteration for Disposition. If no text exists yet for the text type, an empty
     * text row is inserted.
     * 
     * @param discrepancyId The discrepancy Id this MM Object is associated with
     * @param discrepancyLineNumber The discrepancy line Number this MM Object is associated with
     * @param textType The text type of the discrepancy line item on which this MM object is being inserted.
     * @param appendOrderId The append Order Id
     * @param appendOperationKey The append operation Key
     */
    protected void checkChangeOKStartAlterationAndInsertDiscItemText(String discrepancyId, Number discrepancyLineNumber,
            String textType, String appendOrderId, Number appendOperationKey)
    {
        // Run Change OK check
        circularDependencyLeaf6.checkChangeOk(discrepancyId, discrepancyLineNumber);

        // Start alteration for 'Disposition' if the change is appended to the parent order/operation
        if (StringUtils.isNotEmpty(appendOrderId) && appendOperationKey != null) {
            // The Disposition alteration is started before the text row and the object are
            // written, so the order changes made afterwards fall under it.
            alterationDiscrepancy.startAlterationForOrder(appendOrderId, appendOperationKey, "Disposition", "DISPOSITION_APPEND");
        }

        // Makes sure a text row exists for textType before an object is attached to it. Existing
        // text is left untouched; an empty string counts as missing and gets a new row.
        String tempText = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType);
        if (StringUtils.isEmpty(tempText)) {
            circularDependencyLeaf6.insertText(discrepancyId, discrepancyLineNumber, textType, null);
        }
    }
    
    /**
     * This method inserts the MM objects into the Discrepancy Control table.
     * 
     * @param discrepancyId The discrepancy Id this MM Object is associated with
     * @param discrepancyLineNumber The discrepancy line Number this MM Object is associated with
     * @param refId The reference Id of the rows
     * @param objectId the MM object Id of the rows
     * @param blockId The block Id of the row for which this will be inserted.
     */
    protected void updateHtReferenceTextAndInsertDiscrepancyMMObjects(final String discrepancyId, final Number discrepancyLineNumber,
                                                                      final String refId, final String objectId, final String blockId,
                                                                      final Number dragDisplayLineNo, final Number dropDisplayLineNo) 
    {
        // The sequence id is taken before the position is computed, so it is used up even if the
        // insert fails.
        String objectDatColId = discrepancyDao.selectNextDiscrepancySequenceId();

        List<Map<String, Number>> displayLineNoList = discrepancyDao.selectDiscrepancyMMObjectsDisplayLineNoList(discrepancyId, 
                                                                             discrepancyLineNumber, refId);
        Number displayLineNo = iSlidePl.getDisplayLineNoToUpdate(dragDisplayLineNo, dropDisplayLineNo, displayLineNoList);
        
        // The long run of nulls leaves the optional columns unset. Only the control id and the
        // computed display line number are filled beyond the identifying keys.
        discrepancyDao.insertDiscrepancyMMObjects(discrepancyId, discrepancyLineNumber, refId, objectId, blockId,
                objectDatColId, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, displayLineNo);
    }
    
    /**
     * This method inserts the MM objects into the Discrepancy Record Control table.
     */
    protected void updateHtReferenceTextAndInsertDiscrepancyRecordMMObjects(final String discrepancyId, final String refId,
                                                                      final String objectId, final String blockId,
                                                                      final Number dragDisplayLineNo, final Number dropDisplayLineNo) 
    {
        String objectDatColId = discrepancyDao.selectNextDiscrepancySequenceId();

        List<Map<String, Number>> displayLineNoList = discrepancyDao.selectDiscrepancyRecordMMObjectsDisplayLineNoList(discrepancyId, 
                                                                                                                          refId);
        Number displayLineNo = iSlidePl.getDisplayLineNoToUpdate(dragDisplayLineNo, dropDisplayLineNo, displayLineNoList);
        
        // Same layout as the item insert but without a line number, so the row belongs to the
        // discrepancy record as a whole.
        discrepancyDao.insertDiscrepancyRecordMMObjects(discrepancyId, refId, objectId, blockId, objectDatColId, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, displayLineNo);
    }
    
    public IDiscrepancyDao getDiscrepancyDao() {
        return discrepancyDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public ICircularDependencyLeaf6 getCircularDependencyLeaf6() {
        return circularDependencyLeaf6;
    }

    public void setCircularDependencyLeaf6(ICircularDependencyLeaf6 circularDependencyLeaf6) {
        this.circularDependencyLeaf6 = circularDependencyLeaf6;
    }

    public IAlterationDiscrepancy getAlterationDiscrepancy() {
        return alterationDiscrepancy;
    }

    public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy) {
        this.alterationDiscrepancy = alterationDiscrepancy;
    }

    public ISlide getSfwidSlide() {
        return sfwidSlide;
    }

    public void setSfwidSlide(ISlide sfwidSlide) {
        this.sfwidSlide = sfwidSlide;
    }

    public IHtReferenceText getHtReferenceText() {
        return htReferenceText;
    }

    public void setHtReferenceText(IHtReferenceText htReferenceText) {
        this.htReferenceText = htReferenceText;
    }

    public ISlide getiSlide() {
        return iSlide;
    }

    public void setiSlide(ISlide iSlide) {
        this.iSlide = iSlide;
    }

    public com.alvotor.solumina.sfpl.application.ISlide getiSlidePl() {
        return iSlidePl;
    }

    public void setiSlidePl(com.alvotor.solumina.sfpl.application.ISlide iSlidePl) {
        this.iSlidePl = iSlidePl;
    }

    public IEvent getEvent() {
        return event;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }
}
