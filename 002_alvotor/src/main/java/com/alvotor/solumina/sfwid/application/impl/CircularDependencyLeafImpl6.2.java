package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {
    private Log logger = LogFactory.getLog(getClass());
    
    private IDiscrepancyDao discrepancyDao = null;
    
    private IMessage message = null;

    private IUser user = null;

    private IBuyoffRollup buyoffRollup = null;

    private IHtReferenceTextDao htReferenceTextDao = null;

    private IDataCollectionDao widDataCollectionDao = null;

    private IHtReferenceText htReferenceText = null;
    
    @Override
    public void insertText(String discrepancyId,
            Number discrepancyLineNumber, String textType, String text,
            String calledFrom) {        
        // When no text type is given, the item's existing DISP_ type is used. It stays null if
        // there is none.
        if(StringUtils.isEmpty(textType)){
            textType = this.selectDiscrepancyItemDispositionInstructionTextType(discrepancyId,discrepancyLineNumber);          
        }
        
        String userName = ContextUtil.getUsername();
        
        // The change check runs before any write, so a refused change writes nothing.
        checkChangeOk(discrepancyId,discrepancyLineNumber, calledFrom);
        int updateCount = discrepancyDao.updateDiscrepancyItemText(userName,
                text, discrepancyId, discrepancyLineNumber, textType);

        // Zero updated rows means the text row does not exist yet, so it is inserted.
        if (updateCount == 0) {
            // DISP types other than SQA_ENG_DISP are inserted with null text, while other types
            // keep the given text. With a null text type, the text is inserted as given.
            if (StringUtils.isNotEmpty(textType)
                        && textType.indexOf("DISP") != -1
                        && !SoluminaUtils.stringEquals(textType, "SQA_ENG_DISP")) {
                discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber,
                        textType, userName, null);
            }
            else {
                discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, 
                        textType, userName, text);
            }           
        }
        
    }  
    
    @Override
    public void checkChangeOk(String discrepancyId, Number discrepancyLineNumber) {
        // Passing null for calledFrom means none of the REOPEN or serial exceptions apply.
        checkChangeOk(discrepancyId,discrepancyLineNumber, null);

    }

    @Override
    public void checkChangeOk(String discrepancyId, Number discrepancyLineNumber, String calledFrom) {
        try {
            String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(
                    discrepancyId,discrepancyLineNumber);            
            String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
            ArrayList discrepancyLineStatusList = new ArrayList();
            
            discrepancyLineStatusList.add(StringUtils.upperCase("Dispositioned"));
            discrepancyLineStatusList.add("CANCEL");
            discrepancyLineStatusList.add("IMPLEMENTED");
            
            // Only DISPOSITIONED, CANCEL and IMPLEMENTED lines get these checks. Any other status
            // is handled by the privilege test further down.
            if(discrepancyLineStatusList.contains(discrepancyLineStatus)){
                // Adding or removing a serial is refused on any of the three listed statuses. The
                // error code depends on whether the instruction type is USER, compared without
                // regard to case.
                if(StringUtils.isNotEmpty(calledFrom)
                        && (SoluminaUtils.stringEquals(calledFrom,"INSERT_SERIAL") || SoluminaUtils.stringEquals(calledFrom,"DELETE_SERIAL"))){
                    if(StringUtils.equalsIgnoreCase(instructionType, "USER")){
                        message.raiseError("MFI_7A8C0A11A87748C8985DC9E2ED79B1C1", discrepancyLineStatus);
                    }else{
                        message.raiseError("MFI_56687", discrepancyLineStatus);
                    }
                }
                // A cancelled line can change only when the call comes from REOPEN. A null or
                // empty calledFrom counts as not REOPEN.
                if((StringUtils.isEmpty(calledFrom) || !SoluminaUtils.stringEquals(calledFrom,"REOPEN")) && SoluminaUtils.stringEquals(discrepancyLineStatus, "CANCEL")){
                    if(StringUtils.equalsIgnoreCase(instructionType, "USER")){
                        message.raiseError("MFI_7A8C0A11A87748C8985DC9E2ED79B1C1", discrepancyLineStatus);
                    }else{
                        message.raiseError("MFI_56687", discrepancyLineStatus);
                    }
                }
                // COMPLETE is never in the status list, so inside this block only IMPLEMENTED can
                // reach this check.
                if((StringUtils.isEmpty(calledFrom) || !SoluminaUtils.stringEquals(calledFrom,"REOPEN"))
                        && (SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED")
                                || SoluminaUtils.stringEquals(discrepancyLineStatus, StringUtils.upperCase("Complete")))){
                    checkUserPrivDiscItemReworkReview();
                }
            
            // Reopening a line in one of the listed statuses drops its whole disposition. That
            // disposition then has to be built again.
            if(SoluminaUtils.stringEquals(calledFrom, "REOPEN")){
                this.removeDisposition(discrepancyId,discrepancyLineNumber,"REOPEN");
            } 
        }    
            
            // The default is true, so statuses in the list, and scrap lines where the user holds
            // QA_SCRAP, skip the status privilege test.
            boolean hasPrivilege = true;
            if(!discrepancyLineStatusList.contains(discrepancyLineStatus)
                    && !checkUserHasQASCRAPPriv(discrepancyId,discrepancyLineNumber)) {
                // The line status itself is used as the privilege name. A user needs a privilege
                // named after the current status to change the line.
                hasPrivilege = this.user.hasPrivilege(discrepancyLineStatus);
            }
            
            if (!hasPrivilege) {
                this.message.raiseError("MFI_BFE6F71559F74E72B4F2F98237857B31", discrepancyLineStatus);
            }
            
        } catch (EmptyResultDataAccessException e) {
            this.logger.debug(e.getMessage(), e);
        }
    }

    /**
     * True only when the user holds QA_SCRAP and the item's SCRAP_FLAG is Y, compared without
     * regard to case. A null flag gives false.
     */
    protected boolean checkUserHasQASCRAPPriv(String discrepancyId, Number discrepancyLineNumber){
        boolean hasQAScrapPriv=false;
        Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId,discrepancyLineNumber);
        String scrapFlag = (String) discrepancyItemMap.get("SCRAP_FLAG");
        if(user.hasPrivilege("QA_SCRAP") && StringUtils.equalsIgnoreCase(scrapFlag, "Y")){
            hasQAScrapPriv = true;
        } 
        return hasQAScrapPriv;
    }

    @Override
    public void removeDisposition(String discrepancyId,Number discrepancyLineNumber) {
        // A null calledFrom is passed on to the execution check.
        removeDisposition(discrepancyId,discrepancyLineNumber, null);
    }
    
    @Override
    public void removeDisposition(String discrepancyId,
            Number discrepancyLineNumber,String calledFrom ) {

        // Runs before anything is read or deleted, so a refusal leaves every row as it was.
        checkDispExecutionStarted(discrepancyId,discrepancyLineNumber, calledFrom);
        // A LIKE pattern that matches any text type holding DISP_, for example DISP_1 or DISP_12.
        // The same pattern limits every delete below, so all disposition texts of the line go at
        // once.
        String textType = "%DISP_%";
        boolean buyoffDeleted = false;
        String appendOrderId = discrepancyDao.selectDiscrepancyOrderId(
                discrepancyId,discrepancyLineNumber);

        // Each row is one reference embedded in the disposition text. Its REF_ID and the OPER_KEY
        // and STEP_KEY it points at drive the cleanup below.
        List htReferenceDiscrepancyItemTextList = discrepancyDao.selectHtReferenceDiscrepancyItemText(
                discrepancyId, discrepancyLineNumber, textType, appendOrderId);
        Iterator htReferenceDiscrepancyItemTextIterator = htReferenceDiscrepancyItemTextList.listIterator();

        while (htReferenceDiscrepancyItemTextIterator.hasNext()) {
            Map htReferenceDiscrepancyItemTextMap = (Map) htReferenceDiscrepancyItemTextIterator.next();
            Number appendOperationKey = (Number) htReferenceDiscrepancyItemTextMap.get("OPER_KEY");
            Number appendStepKey = (Number) htReferenceDiscrepancyItemTextMap.get("STEP_KEY");
            String objectName = (String) htReferenceDiscrepancyItemTextMap.get("OBJECT_NAME");
            String urlPrefix = (String) htReferenceDiscrepancyItemTextMap.get("URL_PREFIX");
            String referenceId = (String) htReferenceDiscrepancyItemTextMap.get("REF_ID");

            // A reference is recognised either by its URL prefix or, when the prefix is empty, by
            // its object name. Both forms have to be handled.
            if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1086")
                        || (StringUtils.isEmpty(urlPrefix)
                        && SoluminaUtils.stringEquals(objectName,"Buyoff".toUpperCase()))) {
                // Serial-level buyoff rows are deleted before the operation-level buyoff.
                htReferenceTextDao.deleteSerialOperationBuyoff(referenceId,appendOrderId, appendOperationKey, appendStepKey);
                htReferenceTextDao.deleteOperationBuyoff(appendOrderId,appendOperationKey, appendStepKey,referenceId);
                buyoffDeleted = true;
                
                if(buyoffDeleted) {
                    // After buyoffs are removed, each serial on the operation is rolled up again
                    // with START, so that its buyoff state matches the buyoffs that remain. The
                    // step key -1 is passed to this query.
                    List serialOperationList = discrepancyDao.selectSerialOperationInformation(
                            appendOrderId, appendOperationKey, NumberUtils.INTEGER_MINUS_ONE);                   
                    Iterator serialOperationIterator = serialOperationList.listIterator();                    

                    while (serialOperationIterator.hasNext()) {
                        Map serialOperationMap = (Map) serialOperationIterator.next();
                        String lotId = (String) serialOperationMap.get("LOT_ID");

                        String serialId = (String) serialOperationMap.get("SERIAL_ID");
                        buyoffRollup.rollUpBuyoff(appendOrderId, appendOperationKey, lotId,serialId, "START");
                    }
                }
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1184")
                        || (StringUtils.isEmpty(urlPrefix)
                        && SoluminaUtils.stringEquals(objectName,"DATCOL".toUpperCase()))) {
                // Serial rows go first, then formula variables and formulas, and the operation
                // data collection last.
                widDataCollectionDao.deleteSerialDataCollections(referenceId,appendOrderId,
                        appendOperationKey,appendStepKey);
                widDataCollectionDao.deleteOperationDataCollectionFormulaVariable(appendOrderId,appendOperationKey,
                        appendStepKey,referenceId);
                widDataCollectionDao.deleteOperationCDCFormula(appendOrderId,appendOperationKey,appendStepKey,
                        referenceId);
                widDataCollectionDao.deleteOperationDataCollections(referenceId,appendOrderId,
                        appendOperationKey,appendStepKey);
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5203A09C5BBE48ECE0440003BA041A64")
                        || (StringUtils.isEmpty(urlPrefix) 
                        && SoluminaUtils.stringEquals(objectName,"TOOL"))) {
                    // Serial tool rows are deleted before the alternate tools and the operation
                    // tools.
                    widDataCollectionDao.deleteSerialTools(referenceId,appendOrderId,appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteAlternetTools(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteOperationTools(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);  
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")
                        || (StringUtils.isEmpty(urlPrefix) 
                        && SoluminaUtils.stringEquals(objectName,"PART"))) {
                    // Serial items are deleted before the alternate parts and the operation items.
                    widDataCollectionDao.deleteSerialItems(referenceId,appendOrderId,appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteAlternetParts(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteOperationItems(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_B79BA871B0DF4D4CB71FC8510C48D563")
                        || StringUtils.contains(urlPrefix, "LinkInvoke(Slide")) {                
                    htReferenceText.deleteDiscImageList(discrepancyId,discrepancyLineNumber,textType,
                            referenceId,appendOrderId,appendOperationKey,appendStepKey);                
            }
            // The link between the operation text and this reference is removed for every row,
            // whatever its type.
            discrepancyDao.deleteHtReferenceWidOperationText(appendOrderId,appendOperationKey,appendStepKey,referenceId);
        }

        // The disposition's own rows are removed only after all referenced operation objects are
        // gone.
        discrepancyDao.deleteDiscItemSubVarible(discrepancyId,discrepancyLineNumber,textType);
        discrepancyDao.deleteHtReferenceDiscrepancyItemText(discrepancyId, discrepancyLineNumber, textType);
        discrepancyDao.deleteDiscrepancyItemText(discrepancyId,discrepancyLineNumber, textType);
        // Clears the order's and the operation's link to this discrepancy line.
        discrepancyDao.updateOrderSubjectDiscrepancy(discrepancyId,discrepancyLineNumber);
        discrepancyDao.updateOperationSubjectDiscrepancy(discrepancyId,discrepancyLineNumber);
        discrepancyDao.deleteHtReferenceOperationText(discrepancyId,discrepancyLineNumber,textType);
        discrepancyDao.deleteDispositionOperationText(discrepancyId,discrepancyLineNumber,textType);
    }
    
    /**
     * Returns the next free disposition text type for the order. For example, if the highest
     * existing suffix is 3, the result is DISP_4. With none found it is DISP_1.
     */
    @Override
    public String getTextType(String orderId) {
        Number dispositionSuffix = null;
        String returnValue = null;
        
        try {
            String textTypeExpression = "%DISP_%";
            Number maximumTextType = discrepancyDao.selectMaximumTextType(
                    textTypeExpression, orderId);

            if (maximumTextType == null) {
                dispositionSuffix = NumberUtils.INTEGER_ONE;
            } else {
                // Only the integer part of the maximum is used, so a fractional maximum is
                // truncated before 1 is added.
                dispositionSuffix = new Integer(maximumTextType.intValue() + 1);
            }

            returnValue = "DISP_" + dispositionSuffix;
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            returnValue = "DISP_1";
        } 

        return returnValue;
    }

    @Override
    public void updateOperationDisposition(String discrepancyId,
            Number discrepancyLineNumber, String appendOrderId,
            Number appendOperationKey, Number appendStepKey) {
        String textType = this.selectDiscrepancyItemDispositionInstructionTextType(discrepancyId,discrepancyLineNumber);
        // A missing step key becomes -1, which is passed on as the step key for operation-level
        // rows.
        if(appendStepKey==null){
            appendStepKey = NumberUtils.INTEGER_MINUS_ONE;
        }
        // With no DISP_ text on the item, the text types are read from the operation instead. This
        // uses the item's DISP_ORDER_ID and the wider pattern %DISP%.
        if(textType==null){
            Map dispositionInstructionMap = discrepancyDao.selectDiscrepancySerialItem(discrepancyId,
                    discrepancyLineNumber);
            String orderId = (String) dispositionInstructionMap.get("DISP_ORDER_ID");
            String textTypeExpression = "%DISP%";            
            List textTypeList = discrepancyDao.selectOperTextType(orderId,appendOperationKey,appendStepKey,textTypeExpression);

            Iterator textTypeIterator = textTypeList.listIterator();

            while (textTypeIterator.hasNext()) {
                Map textTypeMap = (Map) textTypeIterator.next();
                String textType1 = (String) textTypeMap.get("TEXT_TYPE");
                
                try{
                    // Inside the loop, these deletes for the item run once for each text type
                    // found. A not-found result is logged and ignored, so the text deletes after
                    // it still run.
                    discrepancyDao.deleteSerialOperationItem(orderId,appendOperationKey,appendStepKey,
                            discrepancyId,discrepancyLineNumber);
                    discrepancyDao.deleteOperationItem(orderId,appendOperationKey,appendStepKey,
                            "DiscItemDispInstrQAText",discrepancyId,discrepancyLineNumber);
                }catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                 }
                // Notifications and links are removed before the operation text they point to.
                discrepancyDao.deleteOrderNotification(appendOrderId,appendOperationKey,appendStepKey,textType1);
                discrepancyDao.deleteHtRefWidOperationText(appendOrderId,appendOperationKey,appendStepKey,textType1);
                discrepancyDao.deleteOperationText(appendOrderId,appendOperationKey,appendStepKey,textType1);
            }

        }else{
            discrepancyDao.deleteOrderNotification(appendOrderId,appendOperationKey,appendStepKey,textType);
            discrepancyDao.deleteHtRefWidOperationText(appendOrderId,appendOperationKey,appendStepKey,textType);
            discrepancyDao.deleteOperationText(appendOrderId,appendOperationKey,appendStepKey,textType);
        }
    }

    @Override
    public String selectDiscrepancyItemDispositionInstructionTextType(
            String discrepancyId, Number discrepancyLineNumber) {
        String textType = null;
        String textTypeExpression = "%DISP_%";

        // Returns null when the item has no DISP_ text.
        try {
            textType = discrepancyDao.selectDiscrepancyItemTextType(discrepancyId,
                    discrepancyLineNumber, textTypeExpression);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        return textType;
    }

    @Override
    public void updateStatus(String discrepancyId, Number discrepancyLineNumber, String status) {
        // The status is stored as given, under the current user's name. No change check is made
        // here.
        discrepancyDao.updateDiscrepancyItemLineStatus(status,
                ContextUtil.getUsername(), discrepancyId,discrepancyLineNumber);
    }

    public void insertDiscrepancyComponent(String discrepancyId,
            Number discrepancyLineNumber, String partNumber,String partChange, String referenceDesignator,
            String findNumber, String referenceSubDesignator, Number affectedQuantity,
            Number defectCount, String componentDispositionType, String notes,
            String componentSerialFlag, String componentLotFlag,String installed,
            String ucfDiscrepancyComponentVch1, String ucfDiscrepancyComponentVch2,
            String ucfDiscrepancyComponentVch3, String ucfDiscrepancyComponentVch4,
            Number ucfDiscrepancyComponentNumber1, Date ucfDiscrepancyComponentDate1,
            String ucfDiscrepancyComponentFlag1, String plannedPartNumber,
            String plannedPartChange, String ucfDiscrepancyComponentVch5, String ucfDiscrepancyComponentVch6,
            String ucfDiscrepancyComponentVch7, String ucfDiscrepancyComponentVch8, String ucfDiscrepancyComponentVch9,
            String ucfDiscrepancyComponentVch10, String ucfDiscrepancyComponentVch11,
            String ucfDiscrepancyComponentVch12, String ucfDiscrepancyComponentVch13,
            String ucfDiscrepancyComponentVch14, String ucfDiscrepancyComponentVch15,
            Number ucfDiscrepancyComponentNumber2, Number ucfDiscrepancyComponentNumber3,
            Number ucfDiscrepancyComponentNumber4, Number ucfDiscrepancyComponentNumber5,
            Date ucfDiscrepancyComponentDate2, Date ucfDiscrepancyComponentDate3,
            Date ucfDiscrepancyComponentDate4, Date ucfDiscrepancyComponentDate5,
            String ucfDiscrepancyComponentFlag2, String ucfDiscrepancyComponentFlag3,
            String ucfDiscrepancyComponentFlag4, String ucfDiscrepancyComponentFlag5,
            String ucfDiscrepancyComponentVch2551, String ucfDiscrepancyComponentVch2552,
            String ucfDiscrepancyComponentVch2553, String ucfDiscrepancyComponentVch40001,
            String ucfDiscrepancyComponentVch40002){
        // Delegates to the longer overload and passes null for the seven trailing parameters.
        insertDiscrepancyComponent( discrepancyId, discrepancyLineNumber, partNumber,partChange,
            referenceDesignator,findNumber, referenceSubDesignator, affectedQuantity,
            defectCount,componentDispositionType, notes,componentSerialFlag, componentLotFlag,
            installed,ucfDiscrepancyComponentVch1, ucfDiscrepancyComponentVch2, ucfDiscrepancyComponentVch3,
            ucfDiscrepancyComponentVch4, ucfDiscrepancyComponentNumber1, ucfDiscrepancyComponentDate1,
            ucfDiscrepancyComponentFlag1, plannedPartNumber,plannedPartChange, ucfDiscrepancyComponentVch5,
            ucfDiscrepancyComponentVch6, ucfDiscrepancyComponentVch7, ucfDiscrepancyComponentVch8,
            ucfDiscrepancyComponentVch9, ucfDiscrepancyComponentVch10, ucfDiscrepancyComponentVch11,
            ucfDiscrepancyComponentVch12, ucfDiscrepancyComponentVch13, ucfDiscrepancyComponentVch14,
            ucfDiscrepancyComponentVch15, ucfDiscrepancyComponentNumber2, ucfDiscrepancyComponentNumber3,
            ucfDiscrepancyComponentNumber4, ucfDiscrepancyComponentNumber5, ucfDiscrepancyComponentDate2,
            ucfDiscrepancyComponentDate3, ucfDiscrepancyComponentDate4, ucfDiscrepancyComponentDate5,
            ucfDiscrepancyComponentFlag2, ucfDiscrepancyComponentFlag3, ucfDiscrepancyComponentFlag4,
            ucfDiscrepancyComponentFlag5, ucfDiscrepancyComponentVch2551, ucfDiscrepancyComponentVch2552,
            ucfDiscrepancyComponentVch2553, ucfDiscrepancyComponentVch40001, ucfDiscrepancyComponentVch40002, 
            null, null, null,null, null, null, null);

    }  
    
}
