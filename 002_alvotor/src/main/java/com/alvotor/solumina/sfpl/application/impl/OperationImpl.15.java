package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Plan-operation services: copying a plan operation to a work order, checking whether it has
 * parts, deleting operation objects and inserting operations through a chain of overloads.
 */
public class OperationImpl implements IOperation 
{
    private Log logger =
        LogFactory.getLog(getClass());
    private IAlterationDiscrepancy alterationDiscrepancy = null;
    private IMessage message = null;
    private IOperationDao operationDao = null;
    private IOrderDao orderDao = null;
    private IPlanDao planDao = null;
    private IStep step = null;
    @Reference
    private IStandardOperationDao standardOperationDao = null;
    
    /**
     * Copies an operation of a plan to a work order and returns the filtered parts.
     *
     * @param fromPlanId the from plan id
     * @param fromPlanVersion the from plan version
     * @param fromPlanRevision the from plan revision
     * @param fromPlanAlterations the from plan alterations
     * @param fromOperationKey the from operation key
     * @param toOrderId the to order id
     * @param toOperationKey the to operation key
     * @param toOperationNumber the to operation number
     * @param copyComponentParts the copy component parts
     * @param toOperationTitle the to operation title
     * @param calledFrom the called from
     * @param serialList the serial list
     * @param lotNumber the lot number
     * @param sequenceNumber the sequence number
     * @param stdOperCopyType the standard operation copy type
     * @param planOperWorkLocation the plan operation work location
     * @param planOperWorkDepartment the plan operation work department
     * @param planOperWorkCenter the plan operation work center
     * @return the list
     */
    @Override
    public List copyOperationToWidAndReturnFilterParts(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, String toOrderId, Number toOperationKey, String toOperationNumber, String copyComponentParts, String toOperationTitle, String calledFrom, String[] serialList, String lotNumber, Number sequenceNumber, String stdOperCopyType, String planOperWorkLocation, String planOperWorkDepartment, String planOperWorkCenter)
    {
        Number toStepKey = null;
        String toStepNumber = null;
        String keyStepNumber = null;
        Number keyStepKey = null;
        Number stepUpdtNo = null;
        Map orderDescription = null;
        try
        {
            //check whether lot is serial lot or not
            orderDescription = orderDao.selectOrderDetails(toOrderId);
        }
        catch (EmptyResultDataAccessException erdae)
        {
            // no data was found
            logger.debug(erdae.getMessage(), erdae);
        }
        // If the order lookup found nothing, orderDescription stays null and the serial flag is
        // null instead of causing a NullPointerException.
        String workOrderSerialFlag = orderDescription == null ? null : (String) orderDescription.get("SERIAL_FLAG");

        Map planOperationRow = operationDao.selectOperationInformation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey);

        // An empty row means the source operation was not found; raiseError is expected to stop
        // processing, because the fields read below would all be null.
        if (planOperationRow.isEmpty())
        {
            message.raiseError("MFI_50620", "");
        }

        //get operation type
        String fromOperationType = (String) planOperationRow.get("OPER_TYPE");
        // STDOPER_OBJECT_ID is set only when the operation comes from a standard operation; an
        // empty or null id skips the status check entirely.
        String stdOperId = (String) planOperationRow.get("STDOPER_OBJECT_ID");
        String latestStdOperFlag = (String) planOperationRow.get("LATEST_REV_FLAG");

        // Call selectStandardOperationInformation in IStandardOperationDao.
        if (StringUtils.isNotEmpty(stdOperId))
        {
            List stdOperInfo = standardOperationDao.selectStandardOperationInformation(stdOperId);
            ListIterator revInfoIt = stdOperInfo.listIterator();
            Number stdOperRev = null;
            String stdOperStatus = null;
            while (revInfoIt.hasNext())
            {
                Map stdOperInfoMap = (Map) revInfoIt.next();
                stdOperRev = (Number) stdOperInfoMap.get("STDOPER_REV");
                stdOperStatus = (String) stdOperInfoMap.get("STATUS");
            }
            // The status and revision tested here come from the last row of stdOperInfo, since the
            // loop overwrites them on each pass. A non-Complete status with flag "N" always
            // raises; with flag "Y" it raises only when that last revision is 1. If stdOperInfo is
            // empty, the status stays null, so the "Y" branch would call intValue on a null
            // revision.
            if (!StringUtils.equalsIgnoreCase("Complete", stdOperStatus) && StringUtils.equalsIgnoreCase(latestStdOperFlag, "N") || 
                !StringUtils.equalsIgnoreCase("Complete", stdOperStatus) && StringUtils.equalsIgnoreCase(latestStdOperFlag, "Y") && 
                stdOperRev.intValue() == 1)
            {
                message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
            }
        }

        // Use the plan's execution order when no sequence is given or when called from an order or a propagation
        Number executionOrder = sequenceNumber;

        // A caller's sequenceNumber is honoured only outside ORDER and propagate calls (both
        // matched ignoring case); in those two cases, or when no sequence is given, the plan row's
        // EXE_ORDER wins.
        if (sequenceNumber == null 
                || StringUtils.equalsIgnoreCase(calledFrom, "ORDER")
                || StringUtils.equalsIgnoreCase(calledFrom, "propagate"))
        {
            executionOrder = (Number) planOperationRow.get("EXE_ORDER");
        }

        // EXE_ORDER may itself be null, so zero is the final fallback and step.copyStepToWid
        // always gets a non-null execution order for the operation-level key.
        if (executionOrder == null)
        {
            executionOrder = NumberUtils.INTEGER_ZERO;
        }

        // The target operation number is upper-cased before every step copy, so all step rows
        // share the same normalised number.
        toOperationNumber = SoluminaUtils.toUpperCaseWithSpecialChars(toOperationNumber);

        // Each key row is one step of the source operation, or the operation-level entry marked
        // "..."; with no rows nothing is copied and an empty list is returned.
        List keyInfo = operationDao.selectKeyInformation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey);

        ListIterator keyInfoIt = keyInfo.listIterator();
        List filterPartList = new ArrayList<>();
        // The instruction type is read once per plan rather than once per key row, since it does
        // not depend on the step.
        String planInstructionType = planDao.selectPlanInstructionsType(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations);
        while (keyInfoIt.hasNext())
        {
            Map keyInfoSet = (Map) keyInfoIt.next();
            keyStepNumber = (String) keyInfoSet.get("STEP_NO");
            keyStepKey = (Number) keyInfoSet.get("STEP_KEY");

            // "..." marks the operation-level key
            if ("...".equals(keyStepNumber))
            {
                // -1 is the step key used for the operation-level entry. The title check below
                // tests this value, so a different marker must be changed in both places.
                toStepKey = NumberUtils.INTEGER_MINUS_ONE;
                toStepNumber = null;
            }
            else
            {
                toStepKey = keyStepKey;
                toStepNumber = keyStepNumber;
            }

            String stepTitle = (String) keyInfoSet.get("STEP_TITLE");
            String title = stepTitle;

            // The operation-level entry takes the target operation title instead of the row's
            // STEP_TITLE, which belongs to steps.
            if ((toStepKey != null) && (toStepKey.intValue() == -1))
            {
                title = toOperationTitle;
            }

            // Only the operation-level key ("...") receives the execution order; every step key
            // gets null. filterPartList is handed in so each step copy can add its filtered parts,
            // which is why the list is returned after the loop instead of being built here.
            step.copyStepToWid(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey, keyStepKey, toOrderId, toOperationNumber, toOperationKey, toStepNumber, toStepKey, copyComponentParts, title, calledFrom, "...".equals(keyStepNumber) ? executionOrder : null, serialList, lotNumber, stdOperCopyType, filterPartList, planOperWorkLocation, planOperWorkDepartment, planOperWorkCenter, planInstructionType);
        }
        return filterPartList;
    }

    /**
     * Operation has parts.
     *
     * @param planId the plan id
     * @param planVersion the plan version
     * @param planRevision the plan revision
     * @param planAlterations the plan alterations
     * @param operNumber the operation number
     * @return "Y" if the operation has parts, otherwise "N"
     */
    @Override
    public String operationHasParts(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNumber)
    {
        //partsCount is a variable to hold whether record exists or not
        String results = "N";
        // The DAO reports existence as a boolean, and callers get it as the flag "Y" or "N".
        boolean partsCount = operationDao.doesOperationPartsExist(planId, planVersion, planRevision, planAlterations, operNumber);
        if (partsCount)
        {
            results = "Y";
        }
        return results;
    }

    /**
     * Passes the delete straight to IAlterationDiscrepancy with the same arguments.
     */
    public void deleteOperationObjects(String planId, Number operationKey, Number operationUpdateNumber)
    {
        // Call deleteOperationObjects in IAlterationDiscrepancy.
        alterationDiscrepancy.deleteOperationObjects(planId, operationKey, operationUpdateNumber);
    }

    /**
     * Shortest overload: scheduled labour hours and the change authority, comments and move-to
     * fields are passed as null.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            String lowNavigationLevel, String operationType, String operationOptFlag, Number planUpdtNo,
            String outsideProcessFlag, String supplierCode, Number outsideProcessDays, String workLocation,
            String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType, String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
            String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2)
    {
        // The null in the ninth position is scheduledLaborHoursPerUnit; the three trailing nulls
        // are changeAuthority, changeComments and moveToOfd.
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, null, lowNavigationLevel, operationType, operationOptFlag, planUpdtNo,
                outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment, plndWorkCenter,
                planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5, ucfPlanOperFlag1,
                ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, null, null, null);
    }

    /**
     * Adds labour hours and change fields; all later user fields default to null.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd)
    {
        // The long run of nulls fills the user fields from ucfPlanOperVch6 through
        // stepsSequenceFlag in the overload below, so it must match that parameter order exactly.
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Interface entry point carrying every user field; the change-authority type, number and notes
     * default to null.
     */
    @Override
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12,
            String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3,
            Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1,
            java.util.Date ucfPlanOperDate2, java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4,
            java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
            String ucfPlanOperVch40002, String stepsSequenceFlag)
    {
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10,
                ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15,
                ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
                ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
                stepsSequenceFlag, null, null, null);
    }

    /**
     * Adds the change-authority type, number and notes; operationChangeLevel defaults to null.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12,
            String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3,
            Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1,
            java.util.Date ucfPlanOperDate2, java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4,
            java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
            String ucfPlanOperVch40002, String stepsSequenceFlag, String chgAuthType, String chgAuthNumber,
            String chgAuthNotes)
    {
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10,
                ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15,
                ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
                ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
                stepsSequenceFlag, null, null, null, null);
    }

    /**
     * Last overload shown: it adds the change level and fixes the two trailing arguments at
     * "Normal" and zero for every caller in this chain.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12,
            String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3,
            Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1,
            java.util.Date ucfPlanOperDate2, java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4,
            java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
            String ucfPlanOperVch40002, String stepsSequenceFlag, String chgAuthType, String chgAuthNumber,
            String chgAuthNotes, String operationChangeLevel)
    {
        // Each overload forwards to the next longer one, so a default added at a shorter level
        // reaches this call unchanged.
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10,
                ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15,
                ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
                ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
                stepsSequenceFlag, chgAuthType, chgAuthNumber, chgAuthNotes, operationChangeLevel, "Normal",
                NumberUtils.INTEGER_ZERO);
    }
}
