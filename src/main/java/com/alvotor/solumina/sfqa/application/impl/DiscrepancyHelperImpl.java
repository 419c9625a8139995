/*
 * Validates and records the causes, defects, process types and symptoms attached to one
 * discrepancy line item. Most public insert methods follow the same order: check the mandatory
 * input, check queue-type privilege through discrepancyCancel, and read the line's status. They
 * then reject final statuses and require DISC_ITEM_REWORK_REVIEW for IMPLEMENTED or DISPOSITIONED
 * lines, write the rows through the DAOs, and mark an item block PENDING. insertProcessType can
 * continue into insertDefectType, and insertSymptomType can add missing process types through
 * discrepancy.insertProcessType. Collaborators arrive through @Reference fields; no per-call state
 * is kept in fields.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.dao.ICaDiscrepancyItemDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfrpt.application.IUChartPackage;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/** Helper class to process Child Items logic in Discrepancy */
public class DiscrepancyHelperImpl implements IDiscrepancyHelper
{
    /**
     * Used only to record, at debug level, exceptions that are caught and swallowed below.
     */
    private Log logger = LogFactory.getLog(getClass());
    
    @Reference
    private IValidator validator;

    @Reference
    private IDiscrepancyCancel discrepancyCancel;

    @Reference
    private IDiscrepancyDao discrepancyDao;

    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy;

    @Reference
    private IMessage message;

    @Reference
    private ICaDiscrepancyItemDao caDiscrepancyItemDao;
    
    @Reference
    private IHold hold;

    @Reference
    private IDiscrepancy discrepancy;
    
    @Reference
    private IParse parse;
    
    /**
     * Does the per-type validation and insertion of the parsed defect entries for
     * insertDefectType.
     */
    @Reference
    private ICircularDependencyLeaf6 circularDependencyLeaf6;
    
    @Reference
    private IToolDao toolDao;
    
    @Reference
    private IUChartPackage rptUChartPackage;
    
    /**
     * Only used to ask whether the current user holds the DISC_ITEM_REWORK_REVIEW privilege.
     */
    @Reference
    private IUser privilege;

    @Reference
    private IOperationDao operationDao;
    
    /**
     * Records one cause on the item. The first cause recorded becomes the main cause, and only
     * then is the item's responsible resource type updated; every call also sets the Cause
     * Analysis block to PENDING.
     */
    @Override
    public void insertCauseType(String discrepancyId, Number discrepancyLineNumber, String causeType,
                                String defectType, String respResourceType, String relatedToolNo,
                                String relatedMachineNo, String processType)
    {
        /*Throw an error message when Cause Type is null*/
        validator.checkMandatoryField("Cause Type", causeType, "MFI_50055");
        // The comparison ignores case, so "tool" or "Tool" also makes the related tool number
        // mandatory; any other resource type needs neither number.
        if(StringUtils.equalsIgnoreCase(respResourceType, "TOOL"))
        {
            /*Throw an error message when Related Tool is null*/
            validator.checkMandatoryField("Related Tool No.", relatedToolNo);
        }
        if(StringUtils.equalsIgnoreCase(respResourceType, "MACHINE"))
        {
            /*Throw an error message when Related Machine is null*/
            validator.checkMandatoryField("Related Machine No.", relatedMachineNo);
        }
        // Privilege and status checks run before any lookup or write, so a rejected call leaves no
        // rows behind.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
        String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId,
                discrepancyLineNumber);
        workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(discrepancyLineStatus, discrepancyId);
        /*To check user has DISC_ITEM_REWORK_REVIEW privilege*/
        validateUserPrivilegeForDiscItemReworkReview(discrepancyLineStatus);
        // "N/A" is turned into null after the TOOL/MACHINE checks, so the cause row and the item's
        // resource type are stored empty rather than as that text.
        if(SoluminaUtils.stringEquals(respResourceType, "N/A"))
        {
            respResourceType = null;
        }
        String userName = ContextUtil.getUsername();
        // The cause type must pass this lookup for the given item, otherwise the call stops with
        // MFI_50086 before anything is inserted.
        boolean causeTypeExists = discrepancyDao.selectCauseTypeExistsForAnyOrDIProcess(discrepancyId, discrepancyLineNumber, causeType);
        if(!causeTypeExists)
        {
            /*Throw an error message of cause type does not exist.*/
            message.raiseError("MFI_50086");
        }
        // The count is read before the insert, so the new row is not counted: with 0 existing
        // causes the flag becomes "Y", with 2 existing causes it stays "N".
        int causeTypeCount = discrepancyDao.getCauseTypeCount(discrepancyId, discrepancyLineNumber);
        String mainCauseFlag = "N";
        if(causeTypeCount == 0)
        {
            mainCauseFlag = "Y";
        }
        // A DataIntegrityViolationException, such as a constraint violation on the cause row, is
        // only logged; the method still goes on to the resource type and block status updates.
        try 
        {
            caDiscrepancyItemDao.insertDiscrepancyCause(discrepancyId, discrepancyLineNumber, causeType,
                    respResourceType, userName, defectType, relatedToolNo, relatedMachineNo, processType, mainCauseFlag);
        }
        catch (DataIntegrityViolationException e) 
        {
            logger.debug(e.getMessage(),e);
        }
        
        // Only the main cause sets the item's responsible resource type, here to
        // respResourceType.
        if(SoluminaUtils.stringEquals(mainCauseFlag, "Y"))
        {
            /* To update responsible resource type of the discrepancy item for the main cause. */
            hold.updateResponsibleResourceType(discrepancyId, discrepancyLineNumber, respResourceType);
        }
        /* To update discrepancy item block priority status. */
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Cause Analysis", "PENDING");
      
    }

    /**
     * Delegates with a null current block.
     */
    @Override
    public void insertDefectType(String discrepancyId, Number discrepancyLineNumber, String defectType, Number defectCount, String calledFrom)
    {
        insertDefectType(discrepancyId, discrepancyLineNumber, defectType, defectCount, calledFrom, null);
    }

    /**
     * Accepts several defect types in one string, separated by ";", and inserts them all with the
     * same count before marking the item description block PENDING.
     */
    public void insertDefectType(String discrepancyId, Number discrepancyLineNumber, String defectType, Number defectCount, String calledFrom, String currentBlock)
    {
        /*Throw an error message when Defect Type is null*/
        validator.checkMandatoryField("Defect Type", defectType, "MFI_50057");
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
        String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId,
                discrepancyLineNumber);
        /* To check whether di is in a final status. */
        workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(discrepancyLineStatus, discrepancyId);
        /*To check user has DISC_ITEM_REWORK_REVIEW privilege*/
        validateUserPrivilegeForDiscItemReworkReview(discrepancyLineStatus);
        // A null count is allowed and later becomes 1; a non-null count is compared as a double,
        // so 0.5 or 0 raises MFI_50077 while 1.5 passes.
        if(defectCount != null && defectCount.doubleValue() < 1.0)
        {
            /*Defect count needs to be at least 1, raise an error*/
            message.raiseError("MFI_50077");
        }
        String[] defectTypes = parse.parse(defectType, ";", false);
        if(defectCount == null)
        {
            defectCount = NumberUtils.INTEGER_ONE;
        }
        String userName = ContextUtil.getUsername();
        // Every parsed defect type receives the same count, calling context and current block.
        circularDependencyLeaf6.validateAndInsertDefectAndProcessTypes(discrepancyId, discrepancyLineNumber, defectCount, calledFrom,
                defectTypes, userName, currentBlock);
        String enableOOCCondition = null;
        // The flag is read under the FOUNDATION parameter group; when no such row exists the
        // lookup throws and the flag is treated as "N".
        try 
        {
           enableOOCCondition = toolDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"),"ENABLE_OOC_CONDITION");
        }
        catch (EmptyResultDataAccessException exc)
        {
           enableOOCCondition = "N";
           logger.debug(exc.getMessage(),exc);
        }
        // U chart values are only refreshed when the flag is exactly "Y"; any other value,
        // including the fallback "N", skips the chart update.
        if(SoluminaUtils.stringEquals(enableOOCCondition, "Y"))
        {        
          rptUChartPackage.setUChartValues(discrepancyId, discrepancyLineNumber, "Defect");                
        }
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Discrepancy Item Description", "PENDING");
       
    }

    /**
     * Adds a process type to the item and, when a defect type is given, records that defect tied
     * to the process through insertDefectType.
     */
    @Override
    public void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType,
                                  String responseWorkLocation, String responseWorkDepartment,
                                  String responseWorkCenter, String defectType, Number defectCount)
    {
        String userName = ContextUtil.getUsername();
        // Unlike the other insert methods, the queue-type privilege check here runs before the
        // mandatory-field check.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
        /* Throw an error message when the Process Type is empty.*/
        validator.checkMandatoryField("Process Type", processType, "MFI_50051");
        String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId,
                discrepancyLineNumber);
        // The final-status and rework-review privilege checks only run when the line's status is
        // one of these three values; for any other status both checks are skipped.
        ArrayList discrepancyLineStatusList = new ArrayList();
        discrepancyLineStatusList.add(StringUtils.upperCase("Dispositioned"));
        discrepancyLineStatusList.add("CANCEL");
        discrepancyLineStatusList.add("IMPLEMENTED");
        
        if(discrepancyLineStatusList.contains(discrepancyLineStatus))
        {
            workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(discrepancyLineStatus, discrepancyId);
            /*To check user has DISC_ITEM_REWORK_REVIEW privilege*/
            validateUserPrivilegeForDiscItemReworkReview(discrepancyLineStatus);
        }
        
        // The process type must exist as a process type in general and must not already be on this
        // item; a duplicate raises MFI_50052 instead of being skipped quietly.
        boolean processTypeExists = operationDao.selectProcessTypeExists(processType);
        if(!processTypeExists)
        {
            /*Throw an error Message when Process Type does not exist*/
            message.raiseError("MFI_50079");
        }
        boolean discrepancyItemResponseProcessExists = discrepancyDao.selectDiscrepancyItemResponseProcessExists
                                                                   (discrepancyId, discrepancyLineNumber, processType);
        if(discrepancyItemResponseProcessExists)
        {
            /*Throw an error message for Duplicate Process Type.
             * Parameters - None
             */
            message.raiseError("MFI_50052");
        }
        // The response process row is written before the defect insert, so if insertDefectType
        // then raises an error the process row was already inserted in this call.
        discrepancyDao.insertDiscrepancyItemResponseProcess(discrepancyId, discrepancyLineNumber, processType, userName, defectType);
        if(StringUtils.isNotEmpty(defectType))
        {
            if(defectCount == null)
            {
                defectCount = NumberUtils.INTEGER_ONE;
            }
            // The defect and process types are joined with a backtick, e.g. defect "D1" and
            // process "P1" give "D1`P1". insertDefectType repeats the status and privilege checks
            // and would also default a null count to 1.
            insertDefectType(discrepancyId, discrepancyLineNumber, defectType + "`" + processType, defectCount, null);
        }
        
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sfqa.application.IDiscrepancyHelper#insertSymptomType(java.lang.String, java.lang.Number, java.lang.String)
     */
    @Override
    public void insertSymptomType(String discrepancyId, Number discrepancyLineNumber, String symptomType) 
    {
        // Handles several symptoms separated by ";", each optionally followed by a backtick and a
        // process type.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
        validator.checkMandatoryField("Symptom Type*", symptomType, "MFI_50066");
        this.raiseErrorIfDiIsDispositionedOrInsufficientPriv(discrepancyId, discrepancyLineNumber);
        // Example: "S1;S2`P1" gives ["S1", "S2`P1"]; S1 is checked against process ANY, while S2
        // is checked against P1 and P1 is added to the item first if missing.
        String[] symptomTypes = parse.parse(symptomType, ";", false);
        String processType = null;
        String userName = ContextUtil.getUsername();
        for (int i = 0 ; i < symptomTypes.length ; i++) 
        {
            String[] tempSymptomTypeProcessType = parse.parse(symptomTypes[i], "`", false);
            // Only the first two backtick pieces are used, so any text after a second backtick is
            // ignored; processType is reassigned on every pass.
            if (tempSymptomTypeProcessType.length > 1) 
            {
                // The array entry is overwritten with the bare symptom name so the insert below
                // stores it without the process part.
                symptomTypes[i] = tempSymptomTypeProcessType[0]; // symptom type
                processType = tempSymptomTypeProcessType[1]; 
                this.raiseErrorIfSymptomTypeDoesNotExists(discrepancyId, discrepancyLineNumber, symptomTypes[i], processType);
                insertProcessInDiIfDoesNotExists(discrepancyId, discrepancyLineNumber, processType);
            } 
            else 
            {
                symptomTypes[i] = tempSymptomTypeProcessType[0];
                processType = "ANY";
                this.raiseErrorIfSymptomTypeDoesNotExists(discrepancyId, discrepancyLineNumber, symptomTypes[i], processType);
            }
            // A symptom already on the item is skipped without an error, so repeating a symptom in
            // the input inserts it once.
            this.insertSymptomTypeInDiIfDoesNotExists(discrepancyId, discrepancyLineNumber, symptomTypes[i], userName);
        }
        // The description block is marked PENDING once after the loop, even if every symptom
        // already existed.
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Discrepancy Item Description", "PENDING");
       
    }
    
    /**To check whether process type is present in DI, if not insert.
     * @param discrepancyId discrepancy identifier
     * @param discrepancyLineNumber discrepancyline number
     * @param processType process type
     */
    protected void insertProcessInDiIfDoesNotExists(String discrepancyId, Number  discrepancyLineNumber, String processType)
    {
        // Unlike insertProcessType's duplicate check, an existing process type here is simply left
        // alone.
        boolean discItemResponseProcessExists = discrepancyDao.selectDiscrepancyItemResponseProcessExists(discrepancyId, discrepancyLineNumber, processType);
        if(!discItemResponseProcessExists)
        {
            // Only the item and process type are passed; the work location, department, work
            // center, defect type and defect count are all null.
            discrepancy.insertProcessType(discrepancyId, discrepancyLineNumber, processType, null, null, null, null, null);
        }
    }
    
    /**If any symptoms which are not there in di, need to add to di.
     * @param discrepancyId discrepancy identifier
     * @param discrepancyLineNumber discrepancy line number
     * @param symptomTypes symptom type
     * @param userName logged in user name
     */
    protected void insertSymptomTypeInDiIfDoesNotExists(String discrepancyId, Number discrepancyLineNumber, String symptomTypes, String userName)
    {
        // The existence check keeps the symptom insert idempotent for the same item and symptom.
        boolean symptomTypeExistForDi = discrepancyDao.isSymptomTypeExistForDi(discrepancyId, discrepancyLineNumber, symptomTypes);
        if(!symptomTypeExistForDi)
        {
            discrepancyDao.insertDiscrepancySymptom(discrepancyId, discrepancyLineNumber,
                    symptomTypes, userName);
        }
    }
    
   
    /**Method to raise an error if Discrepancy item is dispositioned or has insufficient priv.
     * @param discrepancyId discrepancy identifier
     * @param discrepancyLineNumber discrepancy linenumber
     */
    protected void raiseErrorIfDiIsDispositionedOrInsufficientPriv(String discrepancyId, Number discrepancyLineNumber)
    {
        // Status is read fresh from the DAO on each call; final statuses are rejected before the
        // privilege check runs.
        String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, 
                discrepancyLineNumber);
        /* To check whether discrepancy is already in a final status. */
        workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(
                discrepancyLineStatus, discrepancyId);
        /*To check user has DISC_ITEM_REWORK_REVIEW privilege*/
        validateUserPrivilegeForDiscItemReworkReview(discrepancyLineStatus);
    }
   
    
    /**
     * @param discrepancyId discrepancyId
     * @param discrepancyLineNumber discrepancy line number
     * @param symptomType symptom type
     * @param processType process type
     */
    protected void raiseErrorIfSymptomTypeDoesNotExists(String discrepancyId, Number discrepancyLineNumber, String symptomType, String processType)
    {
        // The symptom must pass this lookup for the given process type ("ANY" when none was
        // given), otherwise MFI_50085 is raised.
        boolean symptomTypeExists = discrepancyDao.selectSymptomTypeExistsForAnyOrDIProcess(discrepancyId, discrepancyLineNumber, symptomType, processType);
        if(!symptomTypeExists)
        {
            /*Throw an error message for Symptom Type not exists*/ 
            message.raiseError("MFI_50085");
        }
    }
    
    /**Check user privilege for DISC_ITEM_REWORK_REVIEW
     * @param discrepancyLineStatus
     */
    protected void validateUserPrivilegeForDiscItemReworkReview(String discrepancyLineStatus)
    {
        // Only IMPLEMENTED and DISPOSITIONED lines need the privilege; any other status, including
        // null, passes without a check.
        if(SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED") || SoluminaUtils.stringEquals(discrepancyLineStatus, StringUtils.upperCase("Dispositioned")))
        {
          checkUserPrivDiscItemReworkReview();
        }
    }
    
    /**Check user privilege for DISC_ITEM_REWORK_REVIEW
     */
    protected void checkUserPrivDiscItemReworkReview()
    {
        // The privilege name is also passed as the message parameter, so the raised
        // PRIVILEGE_VIOLATION names the missing privilege.
        boolean hasPrivilege = privilege.hasPrivilege("DISC_ITEM_REWORK_REVIEW");
        if(!hasPrivilege)
        {
            /*Insufficient Privileges for Discrepancy items in Rework review status*/
            message.raiseError("PRIVILEGE_VIOLATION","DISC_ITEM_REWORK_REVIEW");
        }
    }
    
    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
        this.discrepancyCancel = discrepancyCancel;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
        this.workOrderDiscrepancy = workOrderDiscrepancy;
    }

    public void setCircularDependencyLeaf6(ICircularDependencyLeaf6 circularDependLeaf6) {
        this.circularDependencyLeaf6 = circularDependLeaf6;
    }

    public void setToolDao(IToolDao toolDao) {
        this.toolDao = toolDao;
    }

    public void setRptUChartPackage(IUChartPackage rptUChartPackage) {
        this.rptUChartPackage = rptUChartPackage;
    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
        this.discrepancy = discrepancy;
    }
}
