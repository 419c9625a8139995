package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

public class UidEntryImpl implements IUidEntry {

    private IValidator validator = null;
    private IUidEntryDao uidEntryDao = null;
    private IMessage message = null;
    private IGlobalConfigurationDao globalConfigurationsDao = null;
    
    /**
     * Inserts UID Entry.
     * 
     * @param uidEntryName UID Entry name
     * @param uidEntryDescription UID Entry description
     * @param issueAgencyCode Issuing agency code
     * @param enterpriseId Enterprise Id
     * @param dataQualifier Data Qualifier for Enterprise Id
     * @param constructType Construct Type
     */
    public void insertUIDEntry(String uidEntryName, String uidEntryDescription, String issueAgencyCode, String enterpriseId,
            String dataQualifier, String constructType)
    {
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        validator.checkMandatoryField("UID Entry", uidEntryName);
        String validEnterpriseID = StringUtils.substring(enterpriseId, 0, issueAgencyCode.length());
        if(!SoluminaUtils.stringEquals(issueAgencyCode, validEnterpriseID))
            message.raiseError("MFI_5F9116FDDC074ACCBD96932E0F01C061");
        boolean uidEntryExists = uidEntryDao.selectUIDEntryExists(uidEntryName);
        String issueAgencyNo = StringUtils.substring(enterpriseId, issueAgencyCode.length());
        if(issueAgencyNo == null || issueAgencyNo.length() == 0)
            validator.checkMandatoryField("Issuing Agency Number within the Enterprise ID", issueAgencyNo);
        if(issueAgencyNo != null && issueAgencyNo.length() > 30)
            message.raiseError("MFI_C955E81B448D4065B69A63F72A53FFB3", issueAgencyNo.length() + "");
        if(!uidEntryExists)
        {
            try
            {
                uidEntryDao.insertEnterpriseId(enterpriseId, issueAgencyCode, issueAgencyNo, userName);
            }
            catch(DataIntegrityViolationException e)
            {}
            uidEntryDao.insertUIDEntry(uidEntryName, enterpriseId, dataQualifier, constructType, uidEntryDescription, "N", userName);
        }
        else
            message.raiseError("MFI_20380");
    }
    
    /**
     * Updates UID Entry.
     * 
     * @param uidEntryName UID Entry name
     * @param uidEntryDescription UID Entry Description
     * @param issueAgencyCode Issuing Agency Code
     * @param enterpriseId Enterprise Id
     * @param dataQualifier Data Qualifier for Enterprise Id
     * @param constructType Construct Type
     * @param obsoleteRecordFlag Obsolete Record Flag
     */
    public void updateUIDEntry(String uidEntryName, String uidEntryDescription, String issueAgencyCode, String enterpriseId,
            String dataQualifier, String constructType, String obsoleteRecordFlag)
    {
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        String validEnterpriseID = StringUtils.substring(enterpriseId, 0, issueAgencyCode.length());
        if(!SoluminaUtils.stringEquals(issueAgencyCode, validEnterpriseID))
            message.raiseError("MFI_5F9116FDDC074ACCBD96932E0F01C061");
        String issueAgencyNo = StringUtils.substring(enterpriseId, issueAgencyCode.length());
        if(issueAgencyNo == null || issueAgencyNo.length() == 0)
            validator.checkMandatoryField("Issuing Agency Number within the Enterprise ID", issueAgencyNo);
        if(issueAgencyNo != null && issueAgencyNo.length() > 30)
            message.raiseError("MFI_C955E81B448D4065B69A63F72A53FFB3", issueAgencyNo.length() + "");
        try
        {
            uidEntryDao.insertEnterpriseId(enterpriseId, issueAgencyCode, issueAgencyNo, userName);
        }
        catch(DataIntegrityViolationException e)
        {}
        uidEntryDao.updateUIDEntry(uidEntryDescription, enterpriseId, dataQualifier, constructType, obsoleteRecordFlag,
                userName, uidEntryName);
    }
    
    /**
     * Deletes UID Entry.
     * 
     * @param uidEntryName UID Entry name
     * @param enterpriseId Enterprise Id
     */
    public void deleteUIDEntry(String uidEntryName, String enterpriseId)
    {
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        boolean configurationExists = globalConfigurationsDao.selectConfigurationExists("FOUNDATION","UID_ENTRY_NAME", uidEntryName);
        try
        {
            if(configurationExists)
                throw new DataIntegrityViolationException("Foreign key voilation");
            uidEntryDao.deleteUIDEntry(uidEntryName);
            boolean enterpriseIDExists = uidEntryDao.selectEnterpriseIDExists(enterpriseId);
            if(!enterpriseIDExists)
                uidEntryDao.deleteEnterpriseId(enterpriseId);
        }
        catch(DataIntegrityViolationException exception)
        {
            uidEntryDao.updateUIDEntry(userName, "Y", uidEntryName);
            message.showMessage("MFI_53688");
        }
    }
    
    /**
     * Validates UID Entry.
     * 
     * @param inputParams
     *            Map of values to be validated.
     * @param calledFrom
     *            Value holds information from where this method is called.
     * @return String
     */
    public String validateUIDEntry(Map inputParams, String calledFrom)
    {
        String finalUidEntryName = null;
        if (SoluminaUtils.stringEquals(calledFrom, "GlobalConfig") || SoluminaUtils.stringEquals(calledFrom, "InsertItem")
                || SoluminaUtils.stringEquals(calledFrom, "UpdateItem")
                || SoluminaUtils.stringEquals(calledFrom, "InsertProgWorkLoc")
                || SoluminaUtils.stringEquals(calledFrom, "UpdateProgWorkLoc"))
        {
            String uidEntryName = (String) inputParams.get("UID_ENTRY_NAME");
            String uidAcquisitionCode = (String) inputParams.get("UID_ACQUISITION_CODE");
            String uidItemFlag = (String) inputParams.get("UID_ITEM_FLAG");
            String woSerialFlag = (String) inputParams.get("WO_SERIAL_FLAG");
            String compSerialFlag = (String) inputParams.get("COMP_SERIAL_FLAG");
            if(!SoluminaUtils.stringEquals(calledFrom, "GlobalConfig"))
            {
                if (!SoluminaUtils.stringEquals(uidItemFlag, "G") && !SoluminaUtils.stringEquals(uidItemFlag, "C")
                        && !SoluminaUtils.stringEquals(uidItemFlag, "N"))
                {
                    message.raiseError("MFI_9D217CFF46D24B778B59AB7DC9DC3BAA");
                }
            }

            if (SoluminaUtils.stringEquals(calledFrom, "GlobalConfig"))
            {
                if (SoluminaUtils.stringEquals(uidEntryName, "N/A"))
                {
                     boolean uidEntryNotExits = uidEntryDao.selectUIDEntryNotExists("N", "ANY", "ANY");
                     if (uidEntryNotExits)
                     {
                         message.raiseError("MFI_CE59439B183E49919A68022166E661B6");
                     }
                }
                else
                {
                    finalUidEntryName = uidEntryName;
                }
            }
            else if (SoluminaUtils.stringEquals(calledFrom, "InsertItem") || SoluminaUtils.stringEquals(calledFrom, "UpdateItem"))
            {
                if (StringUtils.isEmpty(uidItemFlag))
                {
                    message.raiseError("MFI_9D217CFF46D24B778B59AB7DC9DC3BAA");
                }
                else if (SoluminaUtils.stringEquals(uidItemFlag, "N"))
                {
                    if (StringUtils.isNotEmpty(uidAcquisitionCode))
                    {
                        message.raiseError("MFI_BE9F6CC472CF46B08414F530B8762C28");
                    }
                    if (StringUtils.isNotEmpty(uidEntryName))
                    {
                        message.raiseError("MFI_B890EB6D9DD7481FA489D89266A47A12");
                    }
                }
                else if (!SoluminaUtils.stringEquals(uidItemFlag, "N") && (StringUtils.isEmpty(uidAcquisitionCode)))
                {
                    message.raiseError("MFI_848EA25ABD2D4279AF4E136E87C8AC11");
                }

                else if (!SoluminaUtils.stringEquals(uidItemFlag, "N"))
                {
                    String itemType = (String) inputParams.get("ITEM_TYPE");
                    if (!SoluminaUtils.stringEquals(itemType, "MACHINE"))
                    {
                        if (!SoluminaUtils.stringEquals(uidAcquisitionCode, "B")
                                && (SoluminaUtils.stringEquals(woSerialFlag, "N") || SoluminaUtils.stringEquals(compSerialFlag, "N")))
                        {
                            message.raiseError("MFI_EB0DBF788ED149318C197DACD7C06517");
                        }
                        else if (SoluminaUtils.stringEquals(uidAcquisitionCode, "B") && SoluminaUtils.stringEquals(compSerialFlag, "N"))
                        {
                            message.raiseError("MFI_2E55643A0FF14CC6A0994C9009E7CCF6");
                        }
                    }
                    else
                    {
                        if (!SoluminaUtils.stringEquals(uidAcquisitionCode, "B") && SoluminaUtils.stringEquals(woSerialFlag, "N"))
                        {
                            message.raiseError("MFI_DD5F4BF54C9A4A1B89D9C618E8E40070");
                        }
                    }

                    if (StringUtils.isEmpty(uidEntryName))
                    {
                        boolean configurationNotExists = globalConfigurationsDao.selectConfigurationExists("FOUNDATION","UID_ENTRY_NAME", "N/A");
                        if (configurationNotExists)
                        {
                            message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
                        }
                    }
                    else
                    {
                        finalUidEntryName = uidEntryName;
                    }
                }

            }
            else if (SoluminaUtils.stringEquals(calledFrom, "UpdateProgWorkLoc") || SoluminaUtils.stringEquals(calledFrom, "InsertProgWorkLoc"))
            {
                if (SoluminaUtils.stringEquals(uidItemFlag, "N"))
                {
                    if (StringUtils.isNotEmpty(uidAcquisitionCode))
                    {
                        message.raiseError("MFI_BE9F6CC472CF46B08414F530B8762C28");
                    }

                    if (StringUtils.isNotEmpty(uidEntryName))
                    {
                        message.raiseError("MFI_B890EB6D9DD7481FA489D89266A47A12");
                    }
                }
                if (!SoluminaUtils.stringEquals(uidItemFlag, "N"))
                {
                    if (!SoluminaUtils.stringEquals(uidAcquisitionCode, "B") && (SoluminaUtils.stringEquals(woSerialFlag, "N") || SoluminaUtils.stringEquals(compSerialFlag, "N")))
                    {
                        message.raiseError("MFI_EB0DBF788ED149318C197DACD7C06517");
                    }
                    else if (SoluminaUtils.stringEquals(uidAcquisitionCode, "B") && SoluminaUtils.stringEquals(compSerialFlag, "N"))
                    {
                        message.raiseError("MFI_2E55643A0FF14CC6A0994C9009E7CCF6");
                    }
                }
            }
        }

        if(SoluminaUtils.stringEquals(calledFrom, "UpdatePlanHeader") || SoluminaUtils.stringEquals(calledFrom, "UpdateOrderHeader")
                || SoluminaUtils.stringEquals(calledFrom, "UpdatePlanPartList") || SoluminaUtils.stringEquals(calledFrom, "UpdateOrderPartList"))
        {
            String passedPlanId = (String) inputParams.get("PLAN_ID");
            Number passedPlanUpdateNumber = (Number) inputParams.get("PLAN_UPDT_NO");
            String passedOrderId = (String) inputParams.get("ORDER_ID");
            Number passedOperationKey = (Number) inputParams.get("OPER_KEY");
            Number passedStepKey = (Number) inputParams.get("STEP_KEY");
            Number passedStepUpdateNumber = (Number) inputParams.get("STEP_UPDT_NO");
            String passedItemId = (String) inputParams.get("ITEM_ID");
            String passedReferenceDesignator = (String) inputParams.get("REF_DES");
            String passedUidItemFlag = (String) inputParams.get("UID_ITEM_FLAG");
            String passedSerialFlag = (String) inputParams.get("SERIAL_FLAG");
            String passedUidEntryName = (String) inputParams.get("UID_ENTRY_NAME");
            String passedWorkLocation = (String) inputParams.get("WORK_LOC");
            finalUidEntryName = null;

            if (SoluminaUtils.stringEquals(calledFrom, "UpdatePlanHeader") || SoluminaUtils.stringEquals(calledFrom, "UpdateOrderHeader"))
            {
                if (!SoluminaUtils.stringEquals(passedUidItemFlag, "G") && !SoluminaUtils.stringEquals(passedUidItemFlag, "C")
                        && !SoluminaUtils.stringEquals(passedUidItemFlag, "N"))
                {
                    message.raiseError("MFI_9D217CFF46D24B778B59AB7DC9DC3BAA");
                }
                if (StringUtils.isNotEmpty(passedUidEntryName) && SoluminaUtils.stringEquals(passedUidItemFlag, "N"))
                {
                    message.raiseError("MFI_B890EB6D9DD7481FA489D89266A47A12");
                }

                if (SoluminaUtils.stringEquals(passedSerialFlag, "N") && !SoluminaUtils.stringEquals(passedUidItemFlag, "N"))
                {
                    message.raiseError("MFI_58E4A903673B4429A33BD1EB1B03A9E2");
                }

                if (!SoluminaUtils.stringEquals(passedUidItemFlag, "N"))
                {

                    finalUidEntryName = uidEntryDao.selectUidEntry(passedPlanId, passedPlanUpdateNumber, passedOrderId,
                            passedUidItemFlag, passedUidEntryName, passedWorkLocation, passedSerialFlag, calledFrom);
                    if (StringUtils.isEmpty(finalUidEntryName) || SoluminaUtils.stringEquals(finalUidEntryName, "N/A"))
                    {

                        message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
                    }
                }

            }
            else if (SoluminaUtils.stringEquals(calledFrom, "UpdatePlanPartList") || SoluminaUtils.stringEquals(calledFrom, "UpdateOrderPartList"))
            {
                String passedPartDataCollectionId = (String) inputParams.get("PART_DAT_COL_ID");
                if (!SoluminaUtils.stringEquals(passedUidItemFlag, "G") && !SoluminaUtils.stringEquals(passedUidItemFlag, "C")
                        && !SoluminaUtils.stringEquals(passedUidItemFlag, "N"))
                {
                    message.raiseError("MFI_9D217CFF46D24B778B59AB7DC9DC3BAA");
                }

                if (!SoluminaUtils.stringEquals(passedUidItemFlag, "N") && SoluminaUtils.stringEquals(passedSerialFlag, "N"))
                {
                    message.raiseError("MFI_D1C5FF6BAE37413FB1028DFDC85FFC71");
                }
                if (StringUtils.isNotEmpty(passedUidEntryName) && SoluminaUtils.stringEquals(passedUidItemFlag, "N"))
                {
                    message.raiseError("MFI_B890EB6D9DD7481FA489D89266A47A12");
                }

                if (!SoluminaUtils.stringEquals(passedUidItemFlag, "N"))
                {
                    finalUidEntryName = uidEntryDao.selectUidEntryComponentPart(passedPlanId, passedPlanUpdateNumber, passedOrderId, passedOperationKey,
                            passedStepKey, passedStepUpdateNumber, passedItemId, passedReferenceDesignator, passedUidItemFlag, passedUidEntryName,
                            passedSerialFlag, passedPartDataCollectionId, calledFrom);
                    if (StringUtils.isEmpty(finalUidEntryName))
                    {

                        message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
                    }
                    if (SoluminaUtils.stringEquals(finalUidEntryName, "N/A"))
                    {
                        message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
                    }
                }
            }
        }

        return finalUidEntryName;

    }
    
    /**
     * Returns the Uid Information.
     * 
     * @param planId
     *            planId Value entered by the user in the search components.
     * @param planUpdateNumber
     *            planUpdateNumber Value entered by the user in the search components.
     * @param orderId
     *            orderId Value entered by the user in the search components.
     * @param calledFrom
     *            This contains plan or order information.
     * @return List This contains Uid information from plan or order.
     */
    public List getUidInformation(String planId, Number planUpdateNumber, String orderId, String calledFrom)
    {

        List returnList = new ArrayList();

        Map returnMap = new ListOrderedMap();

        String uidEntryName = null;
        String uidItemFlag = null;
        String securityGroup = null;

        if (StringUtils.isEmpty(orderId))
        {
            Map uidInformation = uidEntryDao.selectPlanInformation(planId, planUpdateNumber);
            uidEntryName = (String) uidInformation.get("UID_ENTRY_NAME");
            uidItemFlag = (String) uidInformation.get("UID_ITEM_FLAG");
            securityGroup = (String) uidInformation.get("SECURITY_GROUP");
        }
        else
        {
            Map uidInformation = uidEntryDao.selectOrderInformation(orderId);
            uidEntryName = (String) uidInformation.get("UID_ENTRY_NAME");
            uidItemFlag = (String) uidInformation.get("UID_ITEM_FLAG");
            securityGroup = (String) uidInformation.get("SECURITY_GROUP");
        }
        if (StringUtils.isEmpty(uidEntryName) && !SoluminaUtils.stringEquals(uidItemFlag, "N"))
        {
            uidEntryName = uidEntryDao.selectUidEntry(planId, planUpdateNumber, orderId, uidItemFlag, uidEntryName, null, null, calledFrom);
        }
        if (StringUtils.isEmpty(uidEntryName))
        {
            returnMap.put("UID_ENTRY_NAME", uidEntryName);
            returnMap.put("UID_ITEM_FLAG", uidItemFlag);
            returnMap.put("ENTERPRISE_ID", null);
            returnMap.put("DATA_QUALIFIER", null);
            returnMap.put("CONSTRUCT_TYPE", null);
            returnMap.put("ISSUE_AGENCY_CODE", null);
            returnMap.put("SECURITY_GROUP", securityGroup);

        }
        else
        {
            returnMap = uidEntryDao.selectUidInformation(uidEntryName);
            String issueAgencyCodewithDesc = "";
            String issueAgencyCode = (String) returnMap.get("ISSUE_AGENCY_CODE");
            Map uidInfo = uidEntryDao.selectUidInformationForReport(uidEntryName);
            String issueAgencyCodeDesc = (String) uidInfo.get("ISSUE_AGENCY_DESC");
            if (StringUtils.isNotEmpty(issueAgencyCode))
            {
                if (StringUtils.isNotEmpty(issueAgencyCodeDesc))
                {
                    issueAgencyCodewithDesc = issueAgencyCode + " (" + issueAgencyCodeDesc + ")";
                }
                else
                {
                    issueAgencyCodewithDesc = issueAgencyCode;
                }
            }
            returnMap.put("ISSUE_AGENCY_CODE", issueAgencyCodewithDesc);
            returnMap.put("UID_ENTRY_NAME", uidEntryName);
            returnMap.put("UID_ITEM_FLAG", uidItemFlag);
            returnMap.put("SECURITY_GROUP", securityGroup);
        }
        returnList.add(returnMap);
        return returnList;

    }
    
    /**
     * Returns the Uid Information.
     * 
     * @param orderId
     *            orderId Value entered by the user in the search components.
     * @param uidEntryName
     *            uidEntryName Value entered by the user in the search components.
     * @param asWorkedBomId
     *            asWorkedBomId Value entered by the user in the search components.
     * @param serialId
     *            serialId Value entered by the user in the search components.
     * @param lotId
     *            lotId Value entered by the user in the search components.
     * @return List This contains Uid information.
     */
    public List selectUidInformation(String orderId, String uidEntryName, String asWorkedBomId, String serialId, String lotId)
    {
        Map row1;
        String spoolNo = "";
        Date expDate = null;
        String expirationDate = "";
        List returnList = new ArrayList();
        String itemId;
        String constructType = null;
        String uidComposite;
        String uidLabel;
        String partNo;
        String serialNo;
        String lotNo;
        String securityGroup;
        if (!SoluminaUtils.stringEquals(asWorkedBomId, "X"))
        {
            row1 = uidEntryDao.selectAsWorkedBomInfo(asWorkedBomId);
            uidEntryName = (String) row1.get("UID_ENTRY_NAME");
            uidComposite = (String) row1.get("UID_COMPOSITE");
            uidLabel = (String) row1.get("UID_LABEL");
            constructType = (String) row1.get("CONSTRUCT_TYPE");
            partNo = (String) row1.get("PART_NO");
            serialNo = (String) row1.get("SERIAL_NO");
            lotNo = (String) row1.get("LOT_NO");
            spoolNo = (String) row1.get("SPOOL_NO");
            expDate = (Date) row1.get("EXP_DATE");
            securityGroup = (String) row1.get("SECURITY_GROUP");
            itemId = (String) row1.get("ASGND_ITEM_ID");
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
            if (expDate != null)
            {
                expirationDate = formatter.format(expDate);
            }
            Map itemProgramDetail = uidEntryDao.selectItemProgramDetails(itemId);
            String uidAcquisitionCode = (String) itemProgramDetail.get("UID_ACQUISITION_CODE");
            if (StringUtils.isNotEmpty(uidLabel) && SoluminaUtils.stringEquals(uidAcquisitionCode, "B"))
            {
                if (StringUtils.isEmpty(constructType))
                {
                    constructType = selectConstructTypeFromUidLabel(uidLabel, partNo, serialNo);
                }
            }
            else
            {
                constructType = null;
            }
        }
        else
        {
            Map serialInfoMap = uidEntryDao.selectSerialInfo(orderId, serialId, lotId);
            uidEntryName = (String) serialInfoMap.get("UID_ENTRY_NAME");
            uidComposite = (String) serialInfoMap.get("UID_COMPOSITE");
            uidLabel = (String) serialInfoMap.get("UID_LABEL");
            partNo = uidEntryDao.selectOriginalPartNo(orderId);
            serialNo = (String) serialInfoMap.get("SERIAL_NO");
            lotNo = (String) serialInfoMap.get("LOT_NO");
            securityGroup = (String) serialInfoMap.get("SECURITY_GROUP");
        }

        Map uidInfoMap = uidEntryDao.selectUidInformationForReport(uidEntryName);
        String dataQualifier = (String) uidInfoMap.get("DATA_QUALIFIER");
        if (StringUtils.isEmpty(constructType))
        {
            constructType = (String) uidInfoMap.get("CONSTRUCT_TYPE");
        }
        String enterpriseId = (String) uidInfoMap.get("ENTERPRISE_ID");
        String issueAgencyCode = (String) uidInfoMap.get("ISSUE_AGENCY_CODE");
        String issueAgencyDesc = (String) uidInfoMap.get("ISSUE_AGENCY_DESC");
        String enterpriseIdMinusIac = StringUtils.substring(enterpriseId, enterpriseId.indexOf(issueAgencyCode) + issueAgencyCode.length());
        String dataQualifierForEid = uidEntryDao.selectDataQualifier(dataQualifier, issueAgencyCode, constructType, "DATA_QUALIFIER_FOR_EID");
        String dataQualifierForUid = uidEntryDao.selectDataQualifier(dataQualifier, issueAgencyCode, constructType, "DATA_QUALIFIER_FOR_UID");
        String dataQualifierForSerialNo = uidEntryDao.selectDataQualifier(dataQualifier, issueAgencyCode, constructType, "DATA_QUALIFIER_FOR_SERIAL_NO");
        String dataQualifierForPartNo = uidEntryDao.selectDataQualifier(dataQualifier, issueAgencyCode, constructType, "DATA_QUALIFIER_FOR_PART_NO");
        String dataQualifierForLotNo = uidEntryDao.selectDataQualifier(dataQualifier, issueAgencyCode, constructType,"DATA_QUALIFIER_FOR_LOT_NO");
        String rsToConvert = "\\^^";
        String gsToConvert = "\\^]";
        if (StringUtils.contains(uidLabel, gsToConvert + "30P") || StringUtils.contains(uidLabel, "?30P"))
        {
            dataQualifierForPartNo = "30P";

        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "8003") || StringUtils.contains(uidLabel, rsToConvert + "8003")
                || StringUtils.contains(uidLabel, "?8003"))
        {
            dataQualifierForUid = "8003";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "01") || StringUtils.contains(uidLabel, "?01"))
        {
            dataQualifierForPartNo = "01";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "240") || StringUtils.contains(uidLabel, "?240"))
        {
            dataQualifierForPartNo = "240";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "21") || StringUtils.contains(uidLabel, "?21"))
        {
            dataQualifierForSerialNo = "21";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "PNR") || StringUtils.contains(uidLabel, "?PNR"))
        {
            dataQualifierForPartNo = "PNR";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "SPL") || StringUtils.contains(uidLabel, "?SPL"))
        {
            dataQualifierForEid = "SPL";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "CAG") || StringUtils.contains(uidLabel, "?CAG"))
        {
            dataQualifierForEid = "CAG";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "UST") || StringUtils.contains(uidLabel, rsToConvert + "UST")
                || StringUtils.contains(uidLabel, "?UST"))
        {
            dataQualifierForUid = "UST";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "UNC") || StringUtils.contains(uidLabel, "?UNC"))
        {
            dataQualifierForSerialNo = "UNC";
        }
        else if (StringUtils.contains(uidLabel, gsToConvert + "SEQ") || StringUtils.contains(uidLabel, "?SEQ"))
        {
            dataQualifierForSerialNo = "SEQ";
        }
        String newDataQualifierForEid = "";
        String newDataQualifierForUid = "";
        String newDataQualifierForSerialNo = "";
        String newDataQualifierForPartNo = "";
        String newDataQualifierForLotNo = "";
        if (StringUtils.isNotEmpty(dataQualifierForEid))
        {
            newDataQualifierForEid = "(" + dataQualifierForEid + ")";
        }
        if (StringUtils.isNotEmpty(dataQualifierForUid))
        {
            newDataQualifierForUid = "(" + dataQualifierForUid + ")";
        }
        if (StringUtils.isNotEmpty(dataQualifierForSerialNo))
        {
            newDataQualifierForSerialNo = "(" + dataQualifierForSerialNo + ")";
        }
        if (StringUtils.isNotEmpty(dataQualifierForPartNo))
        {
            newDataQualifierForPartNo = "(" + dataQualifierForPartNo + ")";
        }
        if (StringUtils.isNotEmpty(dataQualifierForLotNo))
        {
            newDataQualifierForLotNo = "(" + dataQualifierForLotNo + ")";
        }
        String dataQualifierForSpoolNo = "(Y1)";
        String dataQualifierForExpDate = "15D";
        uidLabel = StringUtils.replace(uidLabel, "\\^D", "\u0004");
        uidLabel = StringUtils.replace(uidLabel, "\\^^", "\u001e");
        uidLabel = StringUtils.replace(uidLabel, "\\^]", "\u001d");
        if (StringUtils.isNotEmpty(uidLabel) && uidLabel.contains("?"))
        {
            uidLabel = StringUtils.replace(uidLabel, "[)>?", "[)>\u001e");
            uidLabel = StringUtils.replace(uidLabel, "??", "\u001e\u0004");
            uidLabel = StringUtils.replace(uidLabel, "?", "\u001d");
        }
        Map uidEntryMap = new HashMap();
        uidEntryMap.put("NEW_UID_LABEL", uidLabel);
        uidEntryMap.put("DATA_QUALIFIER_FOR_EID", newDataQualifierForEid);
        uidEntryMap.put("DATA_QUALIFIER_FOR_UID", newDataQualifierForUid);
        uidEntryMap.put("DATA_QUALIFIER_FOR_SERIAL_NO", newDataQualifierForSerialNo);
        uidEntryMap.put("DATA_QUALIFIER_FOR_PART_NO", newDataQualifierForPartNo);
        uidEntryMap.put("ENTERPRISE_ID_MINUS_IAC", enterpriseIdMinusIac);
        uidEntryMap.put("UID_COMPOSITE", uidComposite);
        uidEntryMap.put("PART_NO", partNo);
        uidEntryMap.put("SERIAL_NO", serialNo);
        uidEntryMap.put("LOT_NO", lotNo);
        uidEntryMap.put("SPOOL_NO", spoolNo);
        uidEntryMap.put("EXP_DATE", expirationDate);
        uidEntryMap.put("SECURITY_GROUP", securityGroup);
        uidEntryMap.put("ISSUE_AGENCY_DESC", issueAgencyDesc);
        uidEntryMap.put("DATA_QUALIFIER_FOR_LOT_NO", newDataQualifierForLotNo);
        uidEntryMap.put("DATA_QUALIFIER_FOR_SPOOL_NO", dataQualifierForSpoolNo);
        uidEntryMap.put("DATA_QUALIFIER_FOR_EXP_DATE", dataQualifierForExpDate);
        returnList.add(uidEntryMap);
        return returnList;
    }
    
    /**
     * Launch the UID report.
     * 
     * @param orderId
     *            orderId Value entered by the user in the search components.
     * @param uidEntryName
     *            uidEntryName Value entered by the user in the search components.
     * @param asWorkedBomId
     *            asWorkedBomId Value entered by the user in the search components.
     * @param serialId
     *            serialId Value entered by the user in the search components.
     * @param lotId
     *            lotId Value entered by the user in the search components.
     * @param uidOutParams
     *            the list values to display in the screen.
     */
    public void launchUid2DMatrixReport(String orderId, String uidEntryName, String asWorkedBomId, String serialId, String lotId, OutputParameter uidOutParams)
    {
        String objectId = null;
        asWorkedBomId = StringUtils.defaultIfEmpty(asWorkedBomId, "X");
        Map row1;
        String constructType = null;
        if (!SoluminaUtils.stringEquals(asWorkedBomId, "X"))
        {
            row1 = uidEntryDao.selectAsWorkedBomInfo(asWorkedBomId);
            String uidLabel = (String) row1.get("UID_LABEL");
            String partNumber = (String) row1.get("PART_NO");
            String serialNumber = (String) row1.get("SERIAL_NO");
            String itemId = (String) row1.get("ASGND_ITEM_ID");
            constructType = (String) row1.get("CONSTRUCT_TYPE");
            Map itemProgramDetail = uidEntryDao.selectItemProgramDetails(itemId);
            String uidAcquisitionCode = (String) itemProgramDetail.get("UID_ACQUISITION_CODE");
            if (StringUtils.isNotEmpty(uidLabel) && SoluminaUtils.stringEquals(uidAcquisitionCode, "B"))
            {
                if (StringUtils.isEmpty(constructType))
                {
                    constructType = selectConstructTypeFromUidLabel(uidLabel, partNumber, serialNumber);
                }
            }
            else
            {
                constructType = null;
            }
        }
        if (StringUtils.isEmpty(constructType))
        {
            Map uidEntryMap = uidEntryDao.selectUidInformation(uidEntryName);
            constructType = (String) uidEntryMap.get("CONSTRUCT_TYPE");
        }

        if (SoluminaUtils.stringEquals(constructType, "Construct #1"))
        {
            objectId = "MFI_CC31538EF703482CBD7D083E2EF52CFE";
        }
        else if (!SoluminaUtils.stringEquals(asWorkedBomId, "X"))
        {
            objectId = "MFI_252157D53A1A44AA8584425C88F8D04E";
        }
        else
        {
            objectId = "MFI_76A245C331F34936961F69A9F86E2981";
        }

        StringBuilder stringValue = new StringBuilder();
        stringValue = stringValue.append("ORDER_ID=").append(orderId).append(",UID_ENTRY_NAME=").append(uidEntryName).append(",AS_WORKED_BOM_ID=")
                .append(StringUtils.defaultIfEmpty(asWorkedBomId, "X")).append(",SERIAL_ID=").append(serialId).append(",LOT_ID=").append(lotId);
        Map stub = new ListOrderedMap();
        uidOutParams.setValue(stub);
        IEvent event = SoluminaServiceLocator.locateService(IEvent.class);
        // Launch the report.
        event.launchReport(objectId, "2D Matrix Report", stringValue.toString());
    }
    
    /**
     * Validates UID Label
     * 
     * @param uidLabel
     *            UID Label value.
     * @param enterpriseId
     *            Enterprise Id.
     * @param enterpriseIdToValidate
     *            Enterprise Id to validate.
     * @param issueAgencyCode
     *            Issue Agency Code.
     * @param serialNo
     *            Serial no.
     * @param partNo
     *            Part no.
     * @param partNoToValidate
     *            Part no to validate.
     * @param calledFrom
     *            Called From.
     */
    public void validateUidLabel(String uidLabel, String constructType, String enterpriseId, String enterpriseIdToValidate, String issueAgencyCode,
            String serialNo, String partNo, String partNoToValidate, String calledFrom)
    {

        boolean validUidLabelPattern = uidLabel.startsWith("[)>")
                && (StringUtils.contains(uidLabel, "\u001e") || StringUtils.contains(uidLabel, "\\^^") || (StringUtils.contains(uidLabel, "?")))
                && (StringUtils.contains(uidLabel, "\u001d") || StringUtils.contains(uidLabel, "\\^]") || (StringUtils.contains(uidLabel, "?")));
        if (!validUidLabelPattern)
        {
            message.raiseError("MFI_A573BC0978F645E4926B219D68C2AE00", "[)>");
        }

        if (StringUtils.isEmpty(calledFrom) || !SoluminaUtils.stringEquals(calledFrom, "COMPONENT_PART"))
        {
            boolean validEnterpriseId = false;
            String enterpriseIdWithoutIac = StringUtils.substring(enterpriseId, enterpriseId.indexOf(issueAgencyCode) + issueAgencyCode.length());
            if (StringUtils.isNotEmpty(enterpriseIdToValidate))
            {
                validEnterpriseId = SoluminaUtils.stringEquals(enterpriseIdWithoutIac, enterpriseIdToValidate)
                        || SoluminaUtils.stringEquals(enterpriseId, enterpriseIdToValidate);
            }
            else
            {
                if (StringUtils.contains(uidLabel, enterpriseIdWithoutIac))
                {
                    int index = StringUtils.lastIndexOf(uidLabel, enterpriseIdWithoutIac);
                    if (index != StringUtils.indexOf(uidLabel, enterpriseIdWithoutIac))
                    {
                        index = StringUtils.indexOf(uidLabel, enterpriseIdWithoutIac);
                    }
                    String stringUptoEnterpriseId = StringUtils.substring(uidLabel, 0, index);
                    if (StringUtils.contains(stringUptoEnterpriseId, "\u001e") || StringUtils.contains(stringUptoEnterpriseId, "\\^^")
                            || StringUtils.contains(stringUptoEnterpriseId, "\u001d") || StringUtils.contains(stringUptoEnterpriseId, "\\^]")
                            || StringUtils.contains(stringUptoEnterpriseId, "?"))
                    {
                        validEnterpriseId = true;
                    }
                }
            }
            if (!validEnterpriseId)
            {
                message.raiseError("MFI_F83A714835D448F6838199D11113D4B3");
            }
        }

        boolean validSerialNo = false;
        if (StringUtils.contains(uidLabel, serialNo))
        {
            int index = StringUtils.indexOf(uidLabel, serialNo);
            String stringAfterSerialNo = StringUtils.substring(uidLabel, index + serialNo.length());
            stringAfterSerialNo = StringUtils.substring(stringAfterSerialNo, 0, 5);
            if (StringUtils.contains(stringAfterSerialNo, "\u001e") || StringUtils.contains(stringAfterSerialNo, "\\^^")
                    || StringUtils.contains(stringAfterSerialNo, "\u001d") || StringUtils.contains(stringAfterSerialNo, "\\^]")
                    || StringUtils.contains(stringAfterSerialNo, "?"))
            {
                validSerialNo = true;
            }
            if (!validSerialNo)
            {
                if (StringUtils.contains(uidLabel, serialNo + "\u001e") || StringUtils.contains(uidLabel, serialNo + "\\^^")
                        || StringUtils.contains(uidLabel, serialNo + "\u001d") || StringUtils.contains(uidLabel, serialNo + "\\^]")
                        || StringUtils.contains(uidLabel, serialNo + "?"))
                {
                    validSerialNo = true;
                }
            }
        }
        if (!validSerialNo)
        {
            message.raiseError("MFI_7895E8F693EE401B8B872B6360687EEE");
        }

        if (!SoluminaUtils.stringEquals(constructType, "Construct #1"))
        {
            boolean validPartNo = false;
            if (StringUtils.isNotEmpty(partNoToValidate))
            {
                validPartNo = SoluminaUtils.stringEquals(partNo, partNoToValidate);
            }
            else
            {
                if (StringUtils.contains(uidLabel, partNo))
                {
                    int index = StringUtils.lastIndexOf(uidLabel, partNo);
                    String stringAfterPartNo = StringUtils.substring(uidLabel, index + partNo.length());
                    stringAfterPartNo = StringUtils.substring(stringAfterPartNo, 0, 5);
                    if (StringUtils.contains(stringAfterPartNo, "\u001e") || StringUtils.contains(stringAfterPartNo, "\\^^")
                            || StringUtils.contains(stringAfterPartNo, "\u001d") || StringUtils.contains(stringAfterPartNo, "\\^]")
                            || StringUtils.contains(stringAfterPartNo, "?"))
                    {
                        validPartNo = true;
                    }
                    if (!validPartNo)
                    {
                        if (StringUtils.contains(uidLabel, partNo + "\u001e") || StringUtils.contains(uidLabel, partNo + "\\^^")
                                || StringUtils.contains(uidLabel, partNo + "\u001d") || StringUtils.contains(uidLabel, partNo + "\\^]")
                                || StringUtils.contains(uidLabel, partNo + "?"))
                        {
                            validPartNo = true;
                        }
                    }
                }

            }
            if (!validPartNo)
            {
                message.raiseError("MFI_DFD9BE9A465B47239811E8338F0907CA");
            }
        }
    }
    
    /**
     * Select the construct type from UID Label
     * 
     * @param uidLabel
     *            UID Label value.
     * @param partNumber
     *            Part Number
     * @param serialNumber
     *            Serial Number
     * @return String
     */
    public String selectConstructTypeFromUidLabel(String uidLabel, String partNumber, String serialNumber)
    {
        String constructType = null;
        String separator = null;
        boolean validUidLabelPattern = uidLabel.startsWith("[)>")
                && (StringUtils.contains(uidLabel, "\u001e") || StringUtils.contains(uidLabel, "\\^^") || (StringUtils.contains(uidLabel, "?")))
                && (StringUtils.contains(uidLabel, "\u001d") || StringUtils.contains(uidLabel, "\\^]") || (StringUtils.contains(uidLabel, "?")));
        if (!validUidLabelPattern)
        {
            message.raiseError("MFI_A573BC0978F645E4926B219D68C2AE00", "[)>");
        }

        uidLabel = StringUtils.substringAfter(uidLabel, "[)>");
        if (uidLabel.startsWith("?"))
        {
            separator = "?";
            uidLabel = uidLabel.substring(1);
        }
        else if (uidLabel.contains("\\^]"))
        {
            separator = "\\^]";
        }
        else
        {
            separator = "\u001d";
        }
        uidLabel = StringUtils.substringAfter(uidLabel, separator);

        if (StringUtils.contains(uidLabel, separator + "01" + partNumber + separator + "21" + serialNumber))
        {
            constructType = "Construct #2";
        }
        else if (uidLabel.startsWith("18S") || uidLabel.startsWith("25S") || uidLabel.startsWith("22S") || uidLabel.startsWith("8002")
                || uidLabel.startsWith("8003") || uidLabel.startsWith("8004") || uidLabel.startsWith("I") || uidLabel.startsWith("UID")
                || uidLabel.startsWith("USN") || uidLabel.startsWith("UST"))
        {
            constructType = "Construct #1";
        }
        else if (uidLabel.startsWith("17V") || uidLabel.startsWith("12V") || uidLabel.startsWith("7L") || uidLabel.startsWith("3V")
                || uidLabel.startsWith("18V"))
        {
            constructType = "Construct #2";
        }
        else if (uidLabel.startsWith("MFR") || uidLabel.startsWith("SPL") || uidLabel.startsWith("CAG") || uidLabel.startsWith("DUN")
                || uidLabel.startsWith("EUC"))
        {
            uidLabel = StringUtils.substringAfter(uidLabel, separator);
            if (StringUtils.contains(uidLabel, " "))
            {
                uidLabel = StringUtils.substringAfter(uidLabel, " ");
            }
            if (uidLabel.startsWith(serialNumber + separator))
            {
                constructType = "Construct #1";
            }
            else
            {
                constructType = "Construct #2";
            }
        }
        return constructType;
    }
    
    /**
     * Validates UID Part Number
     * 
     * @param uidId
     *            Uid Id.
     * @param partNumber
     *            part Number.
     */
    public void validatePartNumberUid(String uidId, String partNumber)
    {
        boolean isPartNumberUidExists = uidEntryDao.isPartNumberUidExists(uidId, partNumber);
        if(!isPartNumberUidExists)
            message.raiseError("MFI_BDECA776729E4502BE59375FFD8EB238", partNumber);
    }
    
    /**
     * {@inheritDoc}
     */
    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setUidEntryDao(IUidEntryDao uidEntryDao)
    {
        this.uidEntryDao = uidEntryDao;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    /**
     * {@inheritDoc}
     */
    public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao)
    {
        this.globalConfigurationsDao = globalConfigurationsDao;
    }
}
