package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection
{
    private IMessage message = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
    private IInspectionOrderStep inspectionOrderStep = null;
    private IExpectedResultDao expectedResultDao = null;
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    @Reference
    private IOrderAssembleText orderAssembleText = null;
    @Reference
    private IDataCollection dataCollection = null;
    @Reference
    private IFileDataCollection fileDataCollection;
    protected final Log logger = LogFactory.getLog(getClass());

    /**
     * Raises an error if character DC value is not contained among the results of the result id
     *
     * @param charDcValue    DC value to be validated
     * @param resultId       result id whose SQL gives the valid values
     * @param sqlIdResultList valid values used when the result id has no SQL text
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void raiseErrorForInvalidResultOfResultId(String charDcValue, String resultId, final List sqlIdResultList) {
        // An empty or null result id skips validation entirely, so any DC value is accepted.
        if(!StringUtils.isEmpty(resultId)) {
            // The DAO result replaces this list only when both lookups succeed; if the result id
            // matches no single SQL text row, the caller's list is kept as the set of valid
            // values.
            List sqlIdResultListCopy = sqlIdResultList;
            try {
                String sqlIdText = expectedResultDao.selectSqlTextWithResultId(resultId);
                sqlIdResultListCopy = expectedResultDao.selectSqlResult(sqlIdText);

            } catch (IncorrectResultSizeDataAccessException exception) {
                // keep the sql result list passed from calling method
                logger.debug(exception.getMessage(), exception);
            }

            // Stops at the first row that isResultOK accepts; an empty list leaves resultOk false
            // and so raises the error.
            Iterator itr = sqlIdResultListCopy.listIterator();
            boolean resultOk = false;
            while (itr.hasNext() && !resultOk) {
                Map row = (Map) itr.next();
                resultOk = isResultOK(row, charDcValue);
            }

            if(!resultOk)
                message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
        }
    }

    public String fileDataCollection(final String fileName, final byte[] fileData) {
        //Initialize format
        String format;
        // lastIndexOf returns -1 when there is no period, making the substring start at 0 and
        // yield the whole name; the check below turns that case into an empty format.
        int indexOfLastPeriod = StringUtils.lastIndexOf(fileName, ".");
        format = StringUtils.substring(fileName, indexOfLastPeriod + 1);

        // A period that sits in a directory part, as in "dir.v2/file", leaves a slash in the tail,
        // so such a tail is not taken as an extension either.
        if (indexOfLastPeriod == -1 || (format != null && (format.indexOf("\\") != -1 || format.indexOf("/") != -1)))
            format = "";
        // The format is upper-cased before the object type lookup, so "report.pdf" and
        // "report.PDF" both look up "PDF".
        format = StringUtils.upperCase(format);

        final String userId = ContextUtil.getUsername();

        String objectType = "";
        try{

            // A format with no object type row falls back to the default below instead of failing
            // the upload.
            objectType = inspDataCollectionDao.selectObjectType(format);
        }
        catch (EmptyResultDataAccessException ex){
            //Picking up default coded object type in case objectType not found
            objectType =  "OMNIDOCS";
        }

        // A new sequence value is taken for every upload, so repeated uploads of the same file are
        // stored as separate objects.
        final String objectId = inspDataCollectionDao.selectNextSoluminaSequence();
        final String orgId = inspDataCollectionDao.insertFileDataCollection( userId,
                objectId,
                fileName,
                fileData,
                format,
                objectType);

        return orgId;
    }

    /**
     * Returns one map per valid value under the key "VALID_VALUES"; a non-empty result id takes
     * precedence over the standard data collection's selectable values.
     */
    public List getInspectionItemPossibleValues(String dataCollectionType, String resultId) {
        List returnList = new ArrayList();

        Map datColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);
        if (datColTypeInformation != null) {
            String stdDatColId = (String)datColTypeInformation.get("STD_DATCOL_ID");
            String dcFormat = (String)datColTypeInformation.get("FORMAT");
            boolean selectablevalueExists = inspDataCollectionDao.selectSelectableExists(stdDatColId);
            if (!StringUtils.isEmpty(resultId)) {
                getLookUpListIfSelectableValueNotExists(resultId, returnList, dcFormat);
            } else if (selectablevalueExists) {
                getLookUpListIfSelectableValueExists(returnList, stdDatColId, dcFormat);
            }
        }
        // Callers always get at least one row: when no values are found, a single row with a null
        // VALID_VALUES is returned.
        if (returnList.isEmpty()) {
            Map row = new ListOrderedMap();
            row.put("VALID_VALUES", null);
            returnList.add(row);
        }
        return returnList;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void getLookUpListIfSelectableValueExists(List returnList, String stdDatColId, String dcFormat) {
        List selectValuesList = inspDataCollectionDao.selectSelectableValue(stdDatColId);
        prepareValidValuesList(returnList, selectValuesList, dcFormat);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void getLookUpListIfSelectableValueNotExists(String resultId, List returnList, String dcFormat) {
        String sqlIdText = expectedResultDao.selectSqlTextWithResultId(resultId);
        List sqlIdResultList = expectedResultDao.selectSqlResult(sqlIdText);
        prepareValidValuesList(returnList, sqlIdResultList, dcFormat);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void prepareValidValuesList(List returnList, List sqlIdResultList, String dcFormat) {

        Iterator sqlIdResultItr = sqlIdResultList.iterator();
        while (sqlIdResultItr.hasNext()) {

            Map row = (Map) sqlIdResultItr.next();
            Map row1 = new ListOrderedMap();

            Set keySet = row.keySet();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = "";
                // Empty keys and null values are skipped, so a row with only null columns becomes
                // a row with a null VALID_VALUES rather than being dropped.
                if (StringUtils.isNotEmpty(key) && ((row.get(key) != null))) {
                    value = row.get(key).toString();
                    // Date and numeric values are converted to the client format only when the
                    // data collection type has a format.
                    if (StringUtils.isNotEmpty(dcFormat)) {
                        value = dataCollection.parseDcValueToClientFormatForDateAndNumeric(row1, value, dcFormat, "VALID_VALUES");
                    }

                    row1.put("VALID_VALUES", value);
                }
            }
            if (row1.isEmpty()) {
                row1.put("VALID_VALUES", null);
            }
            returnList.add(row1);
        }
    }

    /**
     * Looks up the order and item, blanks the item name when the user lacks its security group,
     * and raises an error before any UDV is shown if part of the order quantity is obsolete on a
     * finished item of an open step.
     */
    public void executeInspectionItemDCPre(String inspectionOrderId,  String inspectionStepId, String itemId, Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String calledFrom) {

        Map inspOrderInfoMap = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
        String inspOrderType = (String)inspOrderInfoMap.get("INSP_ORDER_TYPE");
        String udvId = "";
        String caption = "";
        boolean launchTemplateFile = false;

        Map inspectionItemInfoMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
        String format = (String) inspectionItemInfoMap.get("FORMAT");
        String inspectionItemName = (String) inspectionItemInfoMap.get("INSP_ITEM_NAME");
        String compItemId = (String)inspectionItemInfoMap.get("COMP_ITEM_ID");
        String securityGroup = (String) inspectionItemInfoMap.get("SECURITY_GROUP");

        inspectionItemName = hasSecurityGroup(inspectionItemName, securityGroup);
        raiseErrorIfPartialQuantityIsObsoleted(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, inspOrderInfoMap, inspectionItemInfoMap);

        String parameters =           "INSP_ORDER_ID="+inspectionOrderId+", " +
                "INSP_ITEM_NAME="+wrapUtils.wrapValue(inspectionItemName)+", "+
                "INSP_STEP_ID="+inspectionStepId+", " +
                "ITEM_ID="+itemId+", " +
                "COMP_ITEM_ID="+compItemId+", " +
                "INSP_ITEM_ID="+inspectionItemId+", " +
                "INSP_ITEM_COUNT="+inspectionItemCount+", " +
                "INSP_ITEM_SEQ_NO="+inspectionItemSequenceNo.intValue()+", " +
                "CALLED_FROM="+calledFrom+", "+
                "SECURITY_GROUP="+securityGroup;

        final String clientType = getClientType();

        launchDataCollectionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                inspectionItemSequenceNo, compItemId, inspOrderType, inspectionItemName, udvId,
                launchTemplateFile, format, parameters, clientType, calledFrom);
    }

    protected void launchDataCollectionUdv(String inspectionOrderId, String inspectionStepId, String itemId,
                                         String inspectionItemId, Number inspectionItemCount, Number inspectionItemSequenceNo, String compItemId,
                                         String inspOrderType, String inspectionItemName, String udvId,
                                         boolean launchTemplateFile, String format, String parameters,
                                         final String clientType, String calledFrom) {
        // Audit orders and other orders use separate UDVs and captions, but the same format rules
        // pick among them.
        String caption;// For Audit case
        if (StringUtils.equalsIgnoreCase(inspOrderType, "Audit")) {
            // Template File formats open the template file only for the Standard client; other
            // clients fall through to the generic input UDV.
            if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime"))
                udvId = "MFI_F0B3BD3A8F974A8D9944361E149E6DA6";
            else if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard"))
                launchTemplateFile = true;
            else
                udvId = "MFI_A0D2EDC4A6FD48AA9A0C8C9F6C9E3F7A";
            caption = LanguageUtils.getMessage("verification.item.data.collection");
        } else {
            if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime"))
                udvId = "MFI_42C192BFB91747B4ABA6F4E17C8EBF7F";
            else if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard"))
                launchTemplateFile = true;
            else
                udvId = "MFI_5957668246A744B8B9519224E2659048";
            caption = LanguageUtils.getMessage("inspection.item.data.collection");
        }

        launchTemplateFileOrShowDataCollectionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemSequenceNo,
                inspectionItemId, inspectionItemCount, inspOrderType, compItemId, inspectionItemName, udvId, launchTemplateFile, parameters, caption, calledFrom);
    }

    protected void launchTemplateFileOrShowDataCollectionUdv(String inspectionOrderId, String inspectionStepId, String itemId,
                                                           Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String inspOrderType,
                                                           String compItemId, String inspectionItemName, String udvId, boolean launchTemplateFile,
                                                           String parameters, String caption,
                                                           String calledFrom) {
        // When launchTemplateFile is set, udvId is still the empty string from the caller and is
        // not used.
        if (launchTemplateFile)
            launchTemplateFileDataCollection(inspectionOrderId, inspectionStepId, itemId, inspectionItemSequenceNo, inspectionItemId, inspectionItemCount, inspOrderType,
                     compItemId, inspectionItemName, parameters, calledFrom);
        else
            event.showUdv(udvId, "InputMatrix", caption, null, parameters);
    }

    protected void raiseErrorIfPartialQuantityIsObsoleted(String inspectionOrderId, String inspectionStepId, String itemId,
                                                        String inspectionItemId, Number inspectionItemCount, Map inspOrderInfoMap, Map inspectionItemInfoMap) {
        if (verifyInspStepItemStatusQuantity(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
                inspectionItemCount, inspOrderInfoMap, inspectionItemInfoMap)) {
            message.raiseError("MFI_C43566F3F78444B898FF8584E3EA4AB7");
        }
    }

    protected void launchTemplateFileDataCollection(String inspectionOrderId, String inspectionStepId, String itemId,
                                                  Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String inspOrderType,
                                                  String compItemId, String inspectionItemName, String parameters, String calledFrom) {
        // Only NEXT navigation or Audit orders go straight into template file collection; other
        // calls first show an insert UDV with the same parameters.
        if (StringUtils.equalsIgnoreCase(calledFrom, "NEXT") || StringUtils.equalsIgnoreCase(inspOrderType, "Audit"))
            launchTemplateFileDataCollectionPre(inspectionOrderId, inspectionStepId, inspectionItemSequenceNo, itemId, compItemId,
                    inspectionItemId, inspectionItemCount, inspectionItemName, calledFrom);
        else
            event.showUdv("MFI_37B9F81D75C4464A98A69C1D79565A26", "Insert", null, null, parameters);
    }

    /**
     * Returns the inspection item name, or an empty name if the user lacks the item's security group
     */
    protected String hasSecurityGroup(String inspectionItemName, String securityGroup) {
        // With no security group on the item, the name is returned unchanged.
        boolean userHasSecGrp = true;
        if (StringUtils.isNotEmpty(securityGroup)) {
            userHasSecGrp = orderAssembleText.hasSecurityGroup(securityGroup);
            if (!userHasSecGrp) {
                inspectionItemName = "";
            }
        }
        return inspectionItemName;
    }

    /**
     * <p>
     *     Returns true when part of the order quantity is obsolete while the inspection item is
     *     complete or skipped and the inspection step is still open
     * </p>
     */
    protected boolean verifyInspStepItemStatusQuantity(String inspectionOrderId, String inspectionStepId, String itemId,
                                                       String inspectionItemId, Number inspectionItemCount, Map inspOrderInfoMap, Map inspectionItemInfoMap) {

        boolean okToExecute = false;
        // Every quantity column must be present and non-null, otherwise intValue() fails.
        Number scrapQty = (Number)inspOrderInfoMap.get("SCRAP_QTY");
        Number stopQty = (Number)inspOrderInfoMap.get("STOP_QTY");
        Number splitQty = (Number)inspOrderInfoMap.get("SPLIT_QTY");
        Number cancelQty = (Number)inspOrderInfoMap.get("CANCEL_QTY");
        Number returnQty = (Number)inspOrderInfoMap.get("RETURN_QTY");
        Number replaceQty = (Number)inspOrderInfoMap.get("REPLACE_QTY");
        // Example: scrap 1, split 2 and the others 0 give an obsolete quantity of 3, which is
        // greater than zero.
        int obsoleteQty = scrapQty.intValue() + stopQty.intValue() + splitQty.intValue() + cancelQty.intValue() + returnQty.intValue() + replaceQty.intValue();

        String inspItemStatus = (String)inspectionItemInfoMap.get("STATUS");

        // Item and step statuses are compared case-sensitively, so the DAO must return them
        // upper-case as written here.
        Set<String> unAcceptableInspItemStatus = new HashSet(Arrays.asList(StringUtils.upperCase("Complete"), StringUtils.upperCase("Skipped")));

        String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(inspectionOrderId, inspectionStepId);
        Set<String> unAcceptableInspStepStatus = new HashSet(Arrays.asList(
                "IN QUEUE", "PENDING", "ACTIVE", "REPEAT"));

        // All three conditions must hold; a true result means the caller raises an error.
        if (obsoleteQty > 0 && unAcceptableInspItemStatus.contains(inspItemStatus) && unAcceptableInspStepStatus.contains(inspStepStatus)) {
            okToExecute = true;
        }
        return okToExecute;
    }

    public void executeInspectionItemDcOverridePre(String inspectionOrderId, String inspectionStepId, String itemId, Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String calledFrom) {

        Map inspectionItemInfoMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
        String inspectionItemName = (String) inspectionItemInfoMap.get("INSP_ITEM_NAME");
        String format = (String) inspectionItemInfoMap.get("FORMAT");

        String componentItemId = (String)inspectionItemInfoMap.get("COMP_ITEM_ID");
        String parameters =           "INSP_ORDER_ID="+inspectionOrderId+", " +
                "INSP_ITEM_NAME="+wrapUtils.wrapValue(inspectionItemName)+", "+
                "INSP_STEP_ID="+inspectionStepId+", " +
                "ITEM_ID="+itemId+", " +
                "INSP_ITEM_ID="+inspectionItemId+", " +
                "INSP_ITEM_COUNT="+inspectionItemCount+", " +
                "INSP_ITEM_SEQ_NO="+inspectionItemSequenceNo+", " +
                "CALLED_FROM="+calledFrom +", "+
                "COMP_ITEM_ID="+componentItemId;

        String udvId = "";
        final String clientType = getClientType();
        // Unlike the normal path, an override shows a dedicated UDV for Template File rather than
        // opening the template, and always uses the verification caption.
        if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime"))
            udvId = "MFI_3E2030E7B80C48B7A4AADDAEAAF22B69";
        else if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard"))
            udvId = "MFI_E9322046F2594F5A864F56C3276B17DF";
        else
            udvId = "MFI_7A5ABB62F9044F8CAFBA418E910DA076";

        event.showUdv(udvId, "InputMatrix", LanguageUtils.getMessage("verification.item.data.collection"), null, parameters);
    }

    @Override
    public void executeNextInspectionItemDCPre(String inspectionOrderId, String inspectionStepId, Number inspectionItemSequence, String previousInspectionItemId, String calledFrom)
    {
        //Check if inspection step is being execute as a result of user action after completing Next inspection step.
        if (StringUtils.equalsIgnoreCase(calledFrom, "COLLECT"))
        {
            final String isCheckForNextUdv = (String)ContextUtil.getUser().getContext().get("IS_CHECK_NEXTUDV");
            if (StringUtils.equalsIgnoreCase(isCheckForNextUdv, "Y"))
            {
                final Map inspOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
                final String tempItemId = (String)inspOrderInfo.get("ITEM_ID");

                    inspectionOrderStep.displayUdvOncompleteInspectionStep(inspectionOrderId, inspectionStepId, tempItemId);
            }
        }
        ContextUtil.getUser().getContext().set("IS_CHECK_NEXTUDV", null);

        boolean orderStopHold = false;

        if (StringUtils.equalsIgnoreCase(calledFrom, "NEXT"))
        {
            //Don't execute data collection if there is an open discrepancy hold on the Inspection order
            orderStopHold = inspectionOrderUnitDao.selectInspectionOrderHoldExists(inspectionOrderId, "DISCREPANCY", "OPEN");

            // An open discrepancy hold on the order silently skips data collection for NEXT.
            if (!orderStopHold)
            {
                List inspectionItemList = inspDataCollectionDao.selectInspectionItemWithSeqNo(inspectionOrderId, inspectionStepId, inspectionItemSequence);
                if (inspectionItemList.size() > 0)
                {
                    Iterator inspectionItemIterator = inspectionItemList.iterator();
                    // Only the first item with this sequence number is used; an empty list does
                    // nothing.
                    Map inspectionItemMap = (Map) inspectionItemIterator.next();
                    final String inspectionItemId = (String)inspectionItemMap.get("INSP_ITEM_ID");
                    final Number inspectionItemCount = (Number)inspectionItemMap.get("INSP_ITEM_COUNT");
                    final String itemId = (String)inspectionItemMap.get("ITEM_ID");

                    // The item is not reopened when it is the one just collected, so NEXT does not
                    // loop on the same item.
                    if (StringUtils.isEmpty(previousInspectionItemId) || (StringUtils.isNotEmpty(previousInspectionItemId) && !StringUtils.equalsIgnoreCase(previousInspectionItemId, inspectionItemId)))
                    {
                        executeInspectionItemDCPre(inspectionOrderId, inspectionStepId, itemId, inspectionItemSequence, inspectionItemId, inspectionItemCount, calledFrom);
                    }
                }
            }
        }
    }

    public void launchInspectionStepLastDI(String inspectionOrderId, String inspectionStepId)
    {
        String discrepancyId = null;
        Number discrepancyLineNumber = null;

        //Discrepancy item may already be stored in the user context
        discrepancyId = (String) ContextUtil.getUser().getContext().get("DISC_ID");
        // The line number from the context is used only with a non-empty discrepancy id from the
        // context; otherwise both values come from the current discrepancy item query.
        discrepancyLineNumber = (Number) ContextUtil.getUser().getContext().get("DISC_LINE_NO");

        if (StringUtils.isEmpty(discrepancyId))
        {
            Map discrepancyInfo = inspDataCollectionDao.selectCurrentDiscrepancyItem(inspectionOrderId, inspectionStepId);
            discrepancyId = (String)discrepancyInfo.get("DISC_ID");
            discrepancyLineNumber = (Number)discrepancyInfo.get("DISC_LINE_NO");
        }

        // Builds, for example,
        // "Extinvoke(DiscrepancyItem(DISC_ID=D1,DISC_LINE_NO=2,@InvokeToolmode=EDITMODES.EDIT))";
        // a missing id or line appends the text "null".
        final StringBuffer tagData = new StringBuffer();
        tagData.append("Extinvoke(");
        tagData.append("DiscrepancyItem(");
        tagData.append("DISC_ID=").append(discrepancyId).append(",");
        tagData.append("DISC_LINE_NO=").append(discrepancyLineNumber).append(",");
        tagData.append("@InvokeToolmode=EDITMODES.EDIT");

        tagData.append(")");
        tagData.append(")");

        event.launchSqaTool(tagData.toString(), StringUtils.upperCase("Event5"));

        // Both context values are cleared after launching, so the next call queries the current
        // discrepancy item again.
        ContextUtil.getUser().getContext().set("DISC_ID", null);
        ContextUtil.getUser().getContext().set("DISC_LINE_NO", null);
    }

    public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId ,String itemId,
                                      String inspectionItemId, Number inspectionItemCount,
                                      String defectiveFeature, String actualCondition, String correctiveAction)
    {
        // Convenience overloads pass null for every field they do not take, ending in the full
        // overload.
        insertCandidateDefect(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, defectiveFeature, actualCondition, correctiveAction,
                null, null);
    }

    public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId ,String itemId,
                                      String inspectionItemId, Number inspectionItemCount,
                                      String defectiveFeature, String actualCondition, String correctiveAction,
                                      String rootCauseDescription, Date requestedCompletionDate)
    {
        insertCandidateDefect(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, defectiveFeature, actualCondition, correctiveAction,
                rootCauseDescription, requestedCompletionDate, null, null, null, null, null, null);
    }

    public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId ,String itemId,
                                      String inspectionItemId, Number inspectionItemCount,
                                      String defectiveFeature, String actualCondition, String correctiveAction,
                                      String rootCauseDescription, Date requestedCompletionDate, String discrepancyType,
                                      String workFlow, String instructionType, String rejectWorkLoc,
                                      String rejectWorkDept, String rejectWorkCenter)
    {
        insertCandidateDefect(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, defectiveFeature, actualCondition, correctiveAction,
                rootCauseDescription, requestedCompletionDate, discrepancyType, workFlow, instructionType, rejectWorkLoc,
                rejectWorkDept, rejectWorkCenter, null);
    }

}
