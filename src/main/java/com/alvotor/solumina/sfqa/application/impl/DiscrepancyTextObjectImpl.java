package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyTextObject;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyTextObjectDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISlideDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

/** This ia an implementation class for IDiscrepancyTextObject. */
public class DiscrepancyTextObjectImpl implements IDiscrepancyTextObject {
    
    private IPlanDao planDao = null;
    private IDiscrepancyTextObjectDao discrepancyTextObjectDao = null;
    private IDiscrepancyDao discrepancyDao = null;
    private IOrderDao orderDao = null;
    private ISlideDao slideDao = null;
    private IHtReferenceText htReferenceText = null;

    @Override
    public void insertTextObject(String objectId, String text, String plainText, String localLanguageCode)
    {
        // Called without discrepancy context. The null object list means no slides are processed,
        // and the null block keeps the order lookup from running.
        insertTextObject(objectId, text, plainText, localLanguageCode, null, null, null, null);
    }
    
    @Override
    public void insertTextObject(String objectId, String text, String plainText, String localLanguageCode, String discrepancyId, 
            Number discrepancylineNo, String blockId, String embeddedObjectListString)
    {
        // The text is saved first; slides are then linked with the same id as both the new and the
        // old reference.
        planDao.insertTextObject(objectId, localLanguageCode, text, plainText);
        insertSlidesAssociatedWithRTFForDiscrepancy(objectId, objectId, discrepancyId, discrepancylineNo, blockId, embeddedObjectListString,
                                                    false);
    }
    
    protected void insertSlidesAssociatedWithRTFForDiscrepancy(final String newReferenceId, final String objectId, 
            final String discrepancyId, final Number discrepancylineNo, final String blockId, 
            final String embeddedObjectListString, boolean isUpdate)
    {
        String appendOrderId = null;
        Number appendOperationKey = null;
        // Stays null unless the Discrepancy Item is appended to an order operation/step
        Number appendStepKey = null;
        String referenceId = objectId;
        List<String> commaSeparatedList = new ArrayList<String>();
        if(StringUtils.isNotEmpty(embeddedObjectListString)){
            // Entries are separated by ';' and each entry holds comma-separated parts, trimmed of
            // whitespace. For example, "a=L1, b=S1; a=L2" gives two entries: the first has link L1
            // and slide S1, the second has only link L2.
            commaSeparatedList = Arrays.asList(embeddedObjectListString.split("\\s*;\\s*"));
        }
        
        // For Discrepancy Item Authoring, check if the Item is attached to a order operation/step
        if (StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText") 
                && (isUpdate || StringUtils.isNotEmpty(embeddedObjectListString))) {
            // Looked up only for the item disposition block, and only when updating or when
            // objects were passed in. Otherwise the append values stay null and rows go to item or
            // record control.
            Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemDescription(discrepancyId, discrepancylineNo);
            appendOrderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
            appendOperationKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_OPER_KEY");
            appendStepKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_STEP_KEY");
        }
        
        if (isUpdate) {
            String rtfLinkIdsToBeUpdated = "";
            if (!CollectionUtils.isEmpty(commaSeparatedList)) {
                for (int i = 0; i < commaSeparatedList.size(); i++) {
                    List<String> objectInformation = Arrays.asList(commaSeparatedList.get(i).split("\\s*,\\s*"));
                    // Only link-only entries (one part) are collected here. For example, the
                    // entries "x=L1" and "x=L2" give 'L1','L2'. Entries that also name a slide are
                    // inserted again in the loop below.
                    if ((objectInformation.size() == 1)) {
                        // Quotes are doubled since the ids are placed inside quoted literals
                        if (StringUtils.isEmpty(rtfLinkIdsToBeUpdated)) {
                            rtfLinkIdsToBeUpdated = "'"+ StringUtils.replace(objectInformation.get(0).substring(objectInformation.get(0).indexOf("=") + 1), "'", "''")
                                    + "'";
                        } else {
                            rtfLinkIdsToBeUpdated += ",'" + StringUtils.replace(objectInformation.get(0).substring(objectInformation.get(0).indexOf("=") + 1), "'", "''")
                                    + "'";
                        }
                    }
                }
            }
            // The step key will be null for operations being appended
            // If the updated RTF has any MM objects assigned to it that needs to be updated them first when the update flag is true.
            if (StringUtils.isNotEmpty(appendOrderId) && appendOperationKey != null) {
                // The removal runs before the loop, so rows inserted or updated below are not
                // touched by it. The collected link ids are passed along with the old reference
                // id.
                orderDao.removeExistingSlidesFromOrderOperControlTable(appendOrderId, appendOperationKey, appendStepKey, referenceId,
                                                                 rtfLinkIdsToBeUpdated);
            } 
            // Delete existing MM Objects associated to this Discrepancy Item RTF field
            else if (discrepancylineNo != null) {
                // Discrepancy Item
                discrepancyTextObjectDao.removeExistingSlidesFromDiscItemControlTable(discrepancyId, discrepancylineNo, blockId,
                                                                                      referenceId, rtfLinkIdsToBeUpdated);
            }
            else {
                // Discrepancy Record
                discrepancyTextObjectDao.removeExistingSlidesFromDiscRecordControlTable(discrepancyId, blockId, referenceId,
                                                                                        rtfLinkIdsToBeUpdated);
            }
            
        }
        // (i+1) is the 1-based position of the entry in the list and becomes the display order. On
        // insert, objectId equals newReferenceId. On update, referenceId is the old text id and
        // newReferenceId is the new one.
        for (int i = 0; i < commaSeparatedList.size(); i++) {
            List<String> objectIdList = Arrays.asList(commaSeparatedList.get(i).split("\\s*,\\s*"));
            // The value is taken after the first '='. If a part has no '=', indexOf returns -1 and
            // the whole part is used.
            String rtfLinkId = objectIdList.get(0).substring(objectIdList
                    .get(0).indexOf("=") + 1);
            String objectDatCOlId = null;
            String alterationId = null;
            if (StringUtils.isNotEmpty(appendOrderId) && appendOperationKey != null) {
                // A sequence id and an alteration are fetched only for the order path; both stay
                // null for item and record control.
                objectDatCOlId = slideDao.selectNextSequenceId();
                // For Orders/Operations/Steps, insert the alteration information correctly
                alterationId = htReferenceText.getAlteration(appendOrderId, appendOperationKey);
            } 

            // Insert the MMO in Wid Order Control table, if the paste is on the Discrepancy Item Authoring
            // If no slides exist for the RTF field, just update link Id and the MMO Id field for that slide
            if (objectIdList.size() > 1) {
                // The second part names the slide object; any further parts are ignored.
                String slideObjectId = objectIdList.get(1).substring(
                        objectIdList.get(1).indexOf("=") + 1);
                if (StringUtils.isNotEmpty(appendOrderId) && appendOperationKey != null) {
                    slideDao.insertStepMMObjects(appendOrderId, appendOperationKey, appendStepKey, objectDatCOlId, slideObjectId,
                                                newReferenceId, blockId, alterationId, null, null, null, null, null, null, null, null, 
                                                null, null, null, null, null, null, null, StringUtils.EMPTY, StringUtils.EMPTY, (i+1), 
                                                rtfLinkId);
                }
                else if (discrepancylineNo != null) {
                    // Insert Illustration Object in Discrepancy Control Table
                    discrepancyTextObjectDao.insertSlideInDiscItemControlTable(discrepancyId, discrepancylineNo, slideObjectId, newReferenceId,
                                                                               blockId, (i+1), rtfLinkId);
                }
                else {
                    // Insert Illustration Object in Discrepancy Record Control Table
                    discrepancyTextObjectDao.insertSlideInDiscRecordControlTable(discrepancyId, slideObjectId, newReferenceId,
                                                                               blockId,(i+1), rtfLinkId);
                }
                
            } 
            else {
                if (StringUtils.isNotEmpty(appendOrderId) && appendOperationKey != null) {
                    // For a link-only entry the existing row found by the old reference and link
                    // id is re-pointed to newReferenceId and given its new position; no new row is
                    // inserted.
                    slideDao.updateRTFStepMMObjectInfo(appendOrderId, appendOperationKey, appendStepKey, referenceId, rtfLinkId,
                            newReferenceId, (i+1), alterationId);
                }
                else if (discrepancylineNo != null) {
                    // Update the data base for discrepancy control table
                    discrepancyTextObjectDao.updateDiscItemControlTableDetails(discrepancyId, discrepancylineNo, blockId, referenceId, 
                                                                               rtfLinkId, newReferenceId, (i+1));
                }
                else {
                    // Update the data base for discrepancy record
                    discrepancyTextObjectDao.updateDiscRecordControlTableDetails(discrepancyId, blockId, referenceId, rtfLinkId, 
                                                                                 newReferenceId, (i+1));
                }
            }
        }
    }

    /**
     * Stores the text under a new object id, copies the remaining languages from the given object id and
     * returns a single map holding the new object id.
     *
     * @param objectId
     *            the object id of the body text containing slides
     * @param text
     *            the text
     * @param plainText
     *            the plain text
     * @param localLanguageCode
     *            a code representing the current language for the field
     * @return a list with one map containing the new object id
     *
     */
    @Override
    public List<Map<String, Object>> updateDIItemTextObject(String objectId, String text, String plainText, String localLanguageCode)
    {
        return updateDIItemTextObject(objectId, text, plainText, localLanguageCode, null, null, null, null);
    }
    
    public List<Map<String, Object>> updateDIItemTextObject(String objectId, String text, String plainText, 
                                                            String localLanguageCode, String discrepancyId, Number discrepancylineNo, 
                                                            String blockId, String embeddedObjectListString)
    {
        // Each update stores the text under a freshly generated object id, so the text under
        // objectId is not overwritten. The other languages are copied from objectId to the new id.
        String richTextDocumentId = planDao.selectNewObjectId();
        planDao.insertTextObject(richTextDocumentId, localLanguageCode, text, plainText);
        planDao.insertTextObjectInRemainingLang(objectId, localLanguageCode, richTextDocumentId);
        
        // The slides are moved from the old reference (objectId) to the new text id, in update
        // mode.
        insertSlidesAssociatedWithRTFForDiscrepancy(richTextDocumentId, objectId, discrepancyId, discrepancylineNo, blockId, 
                                                    embeddedObjectListString, true);

        List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
        Map<String, Object> textObjectMap = new HashMap<String, Object>();
        textObjectMap.put("OBJECT_ID", richTextDocumentId);
        // SECURITY_GROUP is always returned as null. The list always holds exactly this one map.
        textObjectMap.put("SECURITY_GROUP", null);
        returnList.add(textObjectMap);
        
        return returnList;
    }

    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setDiscrepancyTextObjectDao(
            IDiscrepancyTextObjectDao discrepancyTextObjectDao) {
        this.discrepancyTextObjectDao = discrepancyTextObjectDao;
    }

    public void setDiscrepancyDao(
            IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setSlideDao(ISlideDao slideDao) {
        this.slideDao = slideDao;
    }

    public void setHtReferenceText(IHtReferenceText htReferenceText) {
        this.htReferenceText = htReferenceText;
    }
    
    
}
