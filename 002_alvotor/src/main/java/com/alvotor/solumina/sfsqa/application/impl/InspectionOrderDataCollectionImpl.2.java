package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection 
{
    private IMessage message = null;
    private IDateUtils dateUtils = null;
    private ICertification certification      = null;

    // persistence
    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null; 

    protected IParameters parameters = null;

    private IInspectionStepDao inspectionStepDao = null;

    protected final Log   logger         = LogFactory.getLog (getClass ()); // Log Service

    protected void validateInspectionItemTool(String inspOrderId, String inspStepId, String itemId, String inspItemId, 
            Number inspItemCount, Date toolCalibrationDate, String userName)
    {
        String orderOrStepHoldExists = inspDataCollectionDao.selectInspOrderOrStepHoldExists(inspOrderId, inspStepId);

        if (StringUtils.equalsIgnoreCase(orderOrStepHoldExists, "Y"))
        {
            message.raiseError("MFI_7AFC935FD59B4928E04400144FA7B7D2");
        }

        checkCertification(inspOrderId, inspStepId, itemId, inspItemId, inspItemCount, null);

        // compare against the start of the current day
        Date currentDate = dateUtils.selectDBSystemDate();
        currentDate = DateUtils.truncate(currentDate, Calendar.DATE);

        if (toolCalibrationDate != null && toolCalibrationDate.before(currentDate))
        {
            message.raiseError("MFI_4B6089632C7E44F08402CC43B1E3445B");
        }
    }  

    private void checkCertification(String inspOrderId, String inspStepId, String itemId, String inspItemId, Number inspItemCount, String inspItemCertification){

        String userName = ContextUtil.getUsername();

        String inspStepCertification = inspDataCollectionDao.selectInspStepCertification(inspOrderId, inspStepId);
        String stepType = inspectionStepDao.selectStepType(inspStepId);

        if (StringUtils.isNotEmpty(inspStepCertification)) {

            String calledFrom = "";

            if (stepType.equalsIgnoreCase("Audit") || stepType.equalsIgnoreCase("CA Investigation"))  {
                calledFrom = "Verification Step";
            }
            else {
                if (stepType.equalsIgnoreCase("Checklist"))  {
                    calledFrom = "Checklist Step";

                }
                else {
                    calledFrom = "Inspection Step";

                }
            }

            certification.hasCertification(userName, inspStepCertification, null, calledFrom);
        }

        if (StringUtils.isEmpty(inspItemCertification) && StringUtils.isNotEmpty(inspItemId)){
            Map inspItemInfo = inspDataCollectionDao.selectInspectionItemInformation(inspOrderId, inspStepId, itemId, inspItemId, inspItemCount);
            inspItemCertification = (String)inspItemInfo.get("CERT");
        }

        if (StringUtils.isNotEmpty(inspItemCertification))
        {
            String calledFrom = "";

            if (stepType.equalsIgnoreCase("Audit") || stepType.equalsIgnoreCase("CA Investigation"))  {
                calledFrom = "Verification Item";
            }
            else {
                if (stepType.equalsIgnoreCase("Checklist"))  {
                    calledFrom = "Checklist Question";

                }
                else {
                    calledFrom = "Inspection Item";

                }
            }

            certification.hasCertification(userName, inspItemCertification, null, calledFrom);
        }

    }

    public List getInspectionItemDatCollection(String inspOrderId, String stepId, Number inspItemSequenceNumber)
    {
        Map inspOrderInfo     = inspDataCollectionDao.selectInspectionOrderInfo(inspOrderId);
        String inspOrderType  = (String) inspOrderInfo.get("INSP_ORDER_TYPE");
        String ownerCode      = (String) inspOrderInfo.get("SUPPLIER_CODE");
        String inspectionOrderStatus = (String) inspOrderInfo.get("STATUS");
        String inspOrderCategory = inspDataCollectionDao.selectInspectionOrderTypeCategory(inspOrderType);

        List returnList           = new ArrayList(); 
        List list = inspDataCollectionDao.selectInspectionStepInspectionItems(inspOrderId, stepId, inspItemSequenceNumber);
        Map orderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspOrderId);

        for (int j = 0; j < list.size(); j++)
        {
            Map     m1 = (Map) list.get(j);

            String inspectionItemId = (String)m1.get("INSP_ITEM_ID");
            Number  inspectionItemCount  = (Number)m1.get("INSP_ITEM_COUNT");
            String inspectionStepStatus  = (String)m1.get("INSP_STEP_STATUS");
            String inspectionItemStatus  = (String)m1.get("INSP_ITEM_STATUS");
            String toolStatus = (String)m1.get("TOOL_STATUS");
            String format  = (String)m1.get("FORMAT");
            String itemId = (String)m1.get("ITEM_ID");
            String holdFlag = (String)m1.get("HOLD_FLAG");
            String objectId = (String)m1.get("OBJECT_ID");
            String templateFileId = (String)m1.get("TEMPLATE_FILE_ID");
            String inspectionOrderType = (String) orderInfo.get("INSP_ORDER_TYPE");

            String acceptStatus = "PENDING";
            String rejectStatus = "NOT_REJECT";

            if (StringUtils.equalsIgnoreCase(inspectionOrderType, "Investigation"))
            {
                holdFlag = "N";
            }


            if(!StringUtils.equalsIgnoreCase(holdFlag, "Y")){

                if (StringUtils.equalsIgnoreCase(format, "File"))
                {
                    acceptStatus = "No Attachment";
                }
                else
                {
                    acceptStatus = "PENDING";
                }

                if (StringUtils.isNotEmpty(inspectionOrderStatus) && !StringUtils.equalsIgnoreCase(inspectionOrderStatus, "PENDING")){

                    if (StringUtils.isNotEmpty(inspectionStepStatus) && !StringUtils.equalsIgnoreCase(inspectionStepStatus, "PENDING") && 
                            (StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "ACTIVE") ||
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "REPEAT") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "CLOSE") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "CANCEL") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "Skipped") ||
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "Force Close") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "EXCLUDE")
                            ))
                    {

                        if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "IN QUEUE") || 
                                StringUtils.equalsIgnoreCase(inspectionItemStatus, "ACTIVE") || 
                                StringUtils.equalsIgnoreCase(inspectionItemStatus, "REPEAT")){

                            boolean invalidResultExists = inspDataCollectionDao.selectInspectionItemExistsWithInvalidResult(inspOrderId, stepId, inspectionItemId, inspectionItemCount, itemId);


                            if (StringUtils.equalsIgnoreCase(toolStatus, "N/A") || StringUtils.equalsIgnoreCase(toolStatus, "Complete")){
                                if (invalidResultExists){
                                    acceptStatus = "ATTENTION";
                                    rejectStatus = "REJECT";

                                }
                                else {
                                    acceptStatus = "Collect Data";
                                    rejectStatus = "REJECT";

                                }
                            }
                            else {

                                acceptStatus = "PENDING";
                                rejectStatus = "NOT_REJECT";


                            }
                            if (StringUtils.equalsIgnoreCase(format, "File") && 
                                    (StringUtils.equalsIgnoreCase(toolStatus, "N/A") || StringUtils.equalsIgnoreCase(toolStatus, "Complete"))){
                                acceptStatus = "Attachment";
                                rejectStatus = "REJECT";

                            }
                            else if (StringUtils.equalsIgnoreCase(format, "File") && (StringUtils.equalsIgnoreCase(toolStatus, "PENDING"))){
                                acceptStatus = "No Attachment";
                                rejectStatus = "NOT_REJECT";

                            }

                        }

                        else if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "COMPLETE")){

                            acceptStatus = inspDataCollectionDao.getInspectionItemStatus(inspOrderId, stepId, inspectionItemId, inspectionItemCount, itemId);
                            boolean discrepancyItemExists = inspDataCollectionDao.selectDiscrepancyItemExists(inspOrderId, stepId, itemId, inspectionItemId, inspectionItemCount);
                            rejectStatus = "NOT_REJECT";

                            if (StringUtils.equalsIgnoreCase(format, "File") && StringUtils.equalsIgnoreCase(acceptStatus, "COMPLETE")){
                                acceptStatus = "Attachment COMPLETE";
                            }

                            if (StringUtils.equalsIgnoreCase(acceptStatus, "Rejected") && discrepancyItemExists){
                                //do nothing
                            }
                            else if (StringUtils.equalsIgnoreCase(acceptStatus, "Rejected")){
                                acceptStatus = "ATTENTION";
                            }

                        }
                        else if (inspectionItemStatus.startsWith("EXCLUDE")){

                            acceptStatus = "EXCLUDED";
                            rejectStatus = "NOT_REJECT";

                        }
                        else if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "Skipped")){

                            acceptStatus = "SKIP";
                            rejectStatus = "NOT_REJECT";

                        }
                        else if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "Force Close")){

                            acceptStatus = "Force Close";
                            rejectStatus = "NOT_REJECT";

                        }

                    }

                }
                else if (StringUtils.isNotEmpty(inspectionOrderStatus) && StringUtils.equalsIgnoreCase(inspectionOrderStatus, "PENDING") && 
                        inspectionStepStatus.startsWith("EXCLUDE") 
                        )    
                {

                    acceptStatus = "EXCLUDED";
                    rejectStatus = "NOT_REJECT";

                }
            }   
            m1.put("ACCEPT", acceptStatus);    
            m1.put("REJECT", rejectStatus);

            String inspItemDCValue = "";
            m1.put("INSP_ORDER_CATEGORY", inspOrderCategory);
            m1.put("VERIFICATION_ITEM_NAME", (String) m1.get("INSP_ITEM_NAME"));

            if( StringUtils.equalsIgnoreCase(inspOrderCategory, "Audit Order" ) || StringUtils.equalsIgnoreCase(inspOrderCategory, "CA Investigation Order") ) {  

                try
                {
                    if (StringUtils.equalsIgnoreCase(format, "Text"))
                    {
                        inspItemDCValue = inspDataCollectionDao.selectInspItemCDCTextValue(inspOrderId, stepId, itemId, inspectionItemId, inspectionItemCount);
                    }
                    else
                    {
                        inspItemDCValue = inspDataCollectionDao.selectInspItemCDCValue(inspOrderId, stepId, itemId, inspectionItemId, inspectionItemCount);
                    }
                }
                catch (Exception exception)
                {
                    logger.debug( exception.getMessage(), exception );
                }
            }

            if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes) && StringUtils.isNotEmpty(inspItemDCValue) && isDcValueParsable(inspItemDCValue))
            {
                SimpleDateFormat fixFormatter = null;
                SimpleDateFormat formatter = null;

                if (StringUtils.equalsIgnoreCase(format, "Date"))
                {
                    fixFormatter = new SimpleDateFormat("MM/dd/yyyy");
                    formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@ShortDateFormat"));
                }
                else if (StringUtils.equalsIgnoreCase(format, "DateTime"))
                {
                    fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
                }
                else if (StringUtils.equalsIgnoreCase(format, "Time"))
                {
                    fixFormatter = new SimpleDateFormat("HH:mm:ss");
                    formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@TIME_MASK"));
                }

                try
                {
                    if (fixFormatter != null)
                    {
                        Date cdcDate = fixFormatter.parse(inspItemDCValue);
                        inspItemDCValue = formatter.format(cdcDate);
                    }
                }
                catch (ParseException e)
                {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", parameters.getClientSessionParameter("@ShortDateFormat"));
                }
            }

            m1.put("CDC_VALUE", inspItemDCValue);
            m1.put("OBJECT_ID", objectId);
            m1.put("OWNER_CODE", ownerCode);
            m1.put("INSP_ORDER_STATUS", inspectionOrderStatus);
            m1.put("TEMPLATE_FILE_ID", templateFileId);
            returnList.add(m1);

        }
        return returnList;

    }


    public void completeChecklistItemDatColPre(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
            String value, String comments, String status, String certification, String inspectionItemName, String inspectionItemDesc, String cdcRequireFlag)
    {

        Map inspItemInfroMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
        String format = (String)inspItemInfroMap.get("FORMAT");
        popluateChecklistQuestionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, certification, format, inspectionItemCount, inspectionItemName, inspectionItemDesc, cdcRequireFlag);       
    }

    public List selectInspOrderChecklistGrid(String inspectionOrderId, String inspectionStepId, String holdFlag, String whereClause) {

        List resultList = new ArrayList();
        List list = inspDataCollectionDao.selectInspOrderChecklistGrid(inspectionOrderId, inspectionStepId, holdFlag, whereClause);

        ListIterator result    = list.listIterator();
        while (result.hasNext())
        {
            Map m1 = (Map)result.next();
            resultList.add(m1);
        }

        // an empty grid still needs one row carrying the column names
        if (resultList.isEmpty()){
            Map m1 = new ResultSetMetaDataHashMap();
            m1.put("ACCEPT", null);
            m1.put("REJECT", null);
            m1.put("SKIP", null);
            m1.put("INSP_ITEM_ID", null);
            m1.put("INSP_ITEM_COUNT", null);
            m1.put("CHECKLIST_ITEM_NAME", null);
            m1.put("CDC_REQUIRED_FLAG", null);
            m1.put("CHECKLIST_FLAG", null);
            m1.put("OPTIONAL_FLAG", null);
            m1.put("NOTES", null);
            m1.put("CERT", null);
            m1.put("STEP_STATUS", null);
            m1.put("INSP_ITEM_STATUS", null);
            m1.put("REJECT", null);
            m1.put("STEP_NO", null);
            m1.put("EXE_ORDER", null);
            m1.put("INSP_ORDER_ID", null);
            m1.put("INSP_STEP_ID", null);
            m1.put("ITEM_ID", null);
            m1.put("TRUE_SKIP_TO_INSP_ITEM_NAME", null);
            m1.put("FALSE_SKIP_TO_INSP_ITEM_NAME", null);
            m1.put("SKIP_TO_INSP_ITEM_NAME", null);
            m1.put("TRUE_SKIP_TO_INSP_ITEM_ID", null);
            m1.put("FALSE_SKIP_TO_INSP_ITEM_ID", null);
            m1.put("SKIP_TO_INSP_ITEM_ID", null);
            m1.put("SKIPABLE_STATUS", null);
            m1.put("INSP_ITEM_SEQ_NO", null);
            m1.put("INSP_ITEM_DESC", null);
            m1.put("FORMAT", null);
            m1.put("UOM", null);
            m1.put("HOLD_TYPE", null);
            m1.put("HOLD_STATUS", null);

            resultList.add(m1);
        }

        return resultList;
    }

    public void completeChecklistItemDatCol(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
            String value, String comments, String status, String certification)
    {
        completeChecklistItemDatCol(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                value, comments, status, certification, "Accept/Reject", null, null, null);
    }

    public void completeChecklistItemDatCol(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
            String value, String comments, String status, String certification, String resultType, String attachmentRejct, String fileName, byte[] fileData)
    {
        completeChecklistItemDatCol(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                value, comments, status, certification, resultType, attachmentRejct, fileName, fileData, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    } 

}
