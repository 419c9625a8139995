package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class OperationImpl implements IOperation
{
   private Log logger            = LogFactory.getLog(getClass());
   private IMessage message               = null;
   private IOperationDao operationDao         = null;
   private IPlanDao planDao              = null;
   private IPlanOfd planOfd              = null;
   
   /**
    * Update Operation Header Information for batch flag false.
    */
   protected void updateOperationHeaderForBatchFlagFalse(String planId, Number planVersion,
      Number planRevision, Number planAlterations, String operationNumber,
      String operationKey, String operationState, String operationTitle,
      String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
      String plannedWorkCenter, String operationType, String autoCompleteFlag,
      String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
      Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode,
      Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1,
      String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4,
      String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2,
      Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, String changeAuthority,
      String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String moveToOfd,
      String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8,
      String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11,
      String ucfPlanOperationVch12, String ucfPlanOperationVch13, String ucfPlanOperationVch14,
      String ucfPlanOperationVch15, Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
      Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1, java.util.Date ucfPlanOperationDate2,
      java.util.Date ucfPlanOperationDate3, java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5,
      String ucfPlanOperationFlag3, String ucfPlanOperationFlag4, String ucfPlanOperationFlag5,
      String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
      String ucfPlanOperationVch2553, String ucfPlanOperationVch40001,
      String ucfPlanOperationVch40002, String stepsSequenceFlag, String calledFrom,
      String unitProcessing, Number sequenceNumber, String orientationFlag,
      String crossOrderFlag, String mustIssuePartsFlag, Number unitsPerCycle,
      String autoBatchFlag, String printLabel, Number labelsPerCycle,
      String reportId, String reconcileScrap, String batchFlag,
      String commodityJurisdiction, String commodityClassification, List stdOperInfoList)
   {
      //assign default values
      unitProcessing = StringUtils.defaultIfEmpty(unitProcessing, "Normal");
      unitsPerCycle  = (unitsPerCycle == null) ? NumberUtils.INTEGER_ONE : unitsPerCycle;
      autoBatchFlag  = StringUtils.defaultIfEmpty(autoBatchFlag, "N");
      printLabel     = StringUtils.defaultIfEmpty(printLabel, "Off");
      labelsPerCycle = (labelsPerCycle == null) ? NumberUtils.INTEGER_ONE : labelsPerCycle;
      reconcileScrap = StringUtils.defaultIfEmpty(reconcileScrap, "Off");

      String standardOperObjectId = getStdOperObjectId(stdOperInfoList);
      // intValue() truncates toward zero before the sign test, so only values that truncate below
      // zero are rejected. For example, -1.5 gives -1 and is rejected, while -0.5 gives 0 and
      // passes.
      if(ospDays!= null && ospDays.intValue()< 0
         || (ospCostPerUnit!= null && ospCostPerUnit.intValue()< 0))
            message.raiseError("MFI_2CC054A437F80938E0440003BA041A64"); //Only Positive Numbers are allowed.

      //Set Zero for Null Execution Order
      if (sequenceNumber == null) 
      {
         // Defaulting here guarantees sequenceNumber is non-null for the swim-lane check below and
         // for the doubleValue() comparison further down.
         sequenceNumber = NumberUtils.INTEGER_ZERO;
      }
      orientationFlag = setOrientationFlagForOperation(orientationFlag);

      //set "Normal" to Material Handling - Unit Processing by default if it is empty
      if (StringUtils.isEmpty(unitProcessing))                
         unitProcessing = "Normal";

      Map planInfoMap = planDao.selectPlan(
         planId, planVersion, planRevision, planAlterations);
      String serialFlag = (String) planInfoMap.get("SERIAL_FLAG");

      String operationOverlapFlag = (String) planInfoMap.get(
         "OPERATION_OVERLAP_FLAG");

      String displaySequence = (String) planInfoMap.get("DISPLAY_SEQUENCE");

      // The swim-lane sequence number is validated only when the plan displays operations in
      // execution order. The comparison ignores case.
      if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order"))
         planOfd.validateSwimLaneSequenceNumber(sequenceNumber);

      // The material-handling value may be replaced here, depending on the plan's serial and
      // operation overlap flags. Everything below uses the returned value.
      unitProcessing = validateAndshowWarningMassageForOperationMaterialHandling(
         unitProcessing, serialFlag, operationOverlapFlag);

      //if unit processing is not "Cycle", sets Auto Batch Flag to N and Units per Cycle to 1
      if (!StringUtils.equalsIgnoreCase(unitProcessing,
         "Cycle"))
      {
         // Auto batch and units per cycle only apply to Cycle processing. For any other mode they
         // are forced to N and 1, so the units-per-cycle check below always passes for those
         // modes.
         autoBatchFlag = "N";
         unitsPerCycle = NumberUtils.INTEGER_ONE;
      }

      if (StringUtils.isEmpty(autoBatchFlag))
         autoBatchFlag = "N";
      if (StringUtils.isEmpty(printLabel))
         printLabel = "Off";    
      if (StringUtils.isEmpty(reconcileScrap))
         reconcileScrap = "Off";
       //Raise an error if Units per Cycle and Labels per Cycle values are empty or less than 1
      raiseErrorForUnitPerCycleAndLabelsPerCycle(unitsPerCycle, labelsPerCycle);

      Number localOperationKey = null;
      // This one-element array is an out-parameter. getOperationRowInfo may fill slot 0, and the
      // standard-operation update further down runs only when it did.
      Number[] operationUpdateNumber = new Number[1];
      String revisionStatus = null;
      String  workDepartment        = null;
      String  workCenter            = null; 
      String  workLocation          = null;
      // Variables for the old operation information
      String localAutoCompleteFlag   = null; 
      String localAutoStartFlag      = null; 
      // This initial value is always replaced by occurRate before it is read.
      Number localOccurRate          = new Float(0.00);
      String localOperationNumber    = null;
      String localOperationTitle     = null;
      String documentType            = null;
      String planType                = null;
      boolean mroFlag                = false;
      
      //validating plan is mro plan
      mroFlag = validateAndSetMroFlagForPlan(planId, planVersion, planRevision, planAlterations);
      // The old work location is read before any update, so the final step can compare it with the
      // new one.
      String oldPlannedWorkLocation = selectPlannedWorkLocationFromOperationHeaderInfo(planId, planVersion, 
            planRevision, planAlterations, operationKey);
      
      // Referenced links are checked before the required-key validation below. Keep this order in
      // mind if you reorder the checks.
      checkOperationForReferencedLinks(
         planId, planVersion, planRevision, planAlterations, operationNumber,
         operationKey, operationState, operationTitle, plannedMachineNumber,
         lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
         autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation,
         occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
         testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3,
         ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1,
         ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, changeAuthority,
         changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd,
         ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8,
         ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
         ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14,
         ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
         ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
         ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
         ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
         ucfPlanOperationVch2551, ucfPlanOperationVch2552,
         ucfPlanOperationVch2553,  ucfPlanOperationVch40001,
         ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom);

         // Plan id must be non-empty, and version, revision, alterations and operation number must
         // be non-null.
         if (StringUtils.isEmpty(planId) || planVersion == null
             || planRevision == null || planAlterations == null
             || operationNumber == null)
            message.raiseError("MFI_55699");

         testType = validateTestType(operationType, testType);
         
         // revisionStatus is still null when passed here. The returned status later decides how a
         // missing department or center is handled.
         revisionStatus = validateAndSelectStatusAndPlanUpdateNo(planId, planVersion, planRevision, planAlterations, revisionStatus);
   
         // Check for Buyoff and Data Collections, if Auto Complete Flag is Y
         if (StringUtils.equalsIgnoreCase(autoCompleteFlag, "Y"))
            checkBuyoffOrDataCollectionForOperation(
               planId, planVersion, planRevision, planAlterations,
               operationNumber, operationKey);
   
         // Populate Old Operation Information
         List results2 = operationDao.selectOperationDetails(
            planId, planVersion, planRevision, planAlterations,
            NumberUtils.createNumber(operationKey));
         ListIterator iterator2 = results2.listIterator();
         // Only the first returned row is used. If there are no rows, the old-operation values
         // stay null and are passed that way to the final update.
         if (iterator2.hasNext())
         {
            Map row = (Map)iterator2.next();
            localOperationNumber    = (String)row.get("OPER_NO");
            localOperationTitle     = (String)row.get("OPER_TITLE");
            localAutoStartFlag      = (String)row.get("AUTO_START_FLAG");
            localAutoCompleteFlag   = (String)row.get("AUTO_COMPLETE_FLAG");
            documentType         = (String)row.get("DOC_TYPE");
            planType      = (String)row.get("PLAN_TYPE");
         }
   
         localOccurRate = occurRate;
         // For non-MRO plans the occur rate is required and must lie in 0 to 1 inclusive. For
         // example, 0.5 passes, while 1.2 or null is rejected. MRO plans skip this check.
         if (!mroFlag && (localOccurRate == null || localOccurRate.doubleValue() < 0 || localOccurRate.doubleValue() > 1))
         {
            message.raiseError("MFI_20860");
         }
   
         // Start Plan Update
         Number planUpdateNumber = planOfd.startPlanUpdate(
            planId, "0", "PART", "0",
            "0", "0", planVersion,
            planRevision, planAlterations, null, null, null, null, null);
   
         Map operationRow = operationDao.selectOperationInformation(
            planId, planVersion, planRevision, planAlterations,
            NumberUtils.createNumber(operationKey));
         Number sequenceNumberDB = null;
         // When no operation row is found, localOperationKey and sequenceNumberDB stay null. That
         // means no execution-order change is detected and the slot in operationUpdateNumber is
         // left as getOperationRowInfo would otherwise have set it.
         if (!operationRow.isEmpty())
         {
            Map getOpertionInfo = getOperationRowInfo(operationRow, planId, planVersion, planRevision,
                  planAlterations, operationNumber, operationState, operationTitle, plannedMachineNumber,
                  lowestNavigationLevel, operationType, autoCompleteFlag, autoStartFlag, occurRate,
                  testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3,
                  ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1,
                  ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                  scheduledLaborHoursPerUnit, operationChangeLevel,ucfPlanOperationVch6,
                  ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10,
                  ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,ucfPlanOperationVch14,
                  ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,ucfPlanOperationNum5,
                  ucfPlanOperationDate1,ucfPlanOperationDate2,ucfPlanOperationDate3,ucfPlanOperationDate4,
                  ucfPlanOperationDate5,ucfPlanOperationFlag3,ucfPlanOperationFlag4,ucfPlanOperationFlag5,
                  ucfPlanOperationVch2551,
                  ucfPlanOperationVch2553,ucfPlanOperationVch40001, ucfPlanOperationVch40002,
                  stepsSequenceFlag, sequenceNumber, unitsPerCycle,
                  autoBatchFlag, printLabel, labelsPerCycle, reportId,
                  reconcileScrap, operationUpdateNumber);
   
               localOperationKey = (Number) getOpertionInfo.get("LOCAL_OPER_KEY");
               sequenceNumberDB = (Number) getOpertionInfo.get("EXE_ORDER");
         }
   
         // Validate Work Location Field
         workDepartment = plannedWorkDepartment;
         workLocation   = plannedWorkLocation;
         workCenter     = plannedWorkCenter;
         // The location, department and center ids come from this lookup, not from the raw input
         // names.
         Map planLocationDetail = getPlannedWorkLocDeptCenter(plannedWorkLocation, plannedWorkDepartment, plannedWorkCenter);
         String locationId = (String)planLocationDetail.get("LOCATION_ID");
         String departmentId = (String)planLocationDetail.get("DEPARTMENT_ID");
         String centerId = (String)planLocationDetail.get("CENTER_ID");

         Integer count = new Integer(operationDao.selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(
            locationId, departmentId, centerId));

         // The department/center error check runs only when no matching location, department and
         // center combination is counted.
         if (count.intValue() == 0){
            raiseErrorIfWorkDepartmentOrWorkCenterIsEmpty(revisionStatus, workDepartment, workCenter, locationId, departmentId);
         }
   
         String nodeId = null;
         try 
         {
            // The display sequence is re-read for the new plan update. If no row exists, the
            // exception is only logged and the value from the earlier plan lookup is kept.
            displaySequence = planDao.selectPlanDisplaySequence(
               planId, planUpdateNumber);
         }
         catch(EmptyResultDataAccessException ex)
         {
             logger.debug(ex.getMessage(),ex);
         }
         
         // If the execution order changed while the plan is displayed in execution order,
         // delete all swimlane links of the operation node
         boolean sequenceNumberChanged = sequenceNumberDB != null && 
                                         (sequenceNumber.doubleValue() != sequenceNumberDB.doubleValue() && 
                                          StringUtils.equalsIgnoreCase(displaySequence, "Execution Order"));
         
         if (sequenceNumberChanged) {
            // nodeId enters as null and is replaced by the result. It stays null when the sequence
            // did not change, and it is passed to the final update either way.
            nodeId = this.deleteAllLinkForDeletedNodeForPlan(planId, planVersion, planRevision, planAlterations, operationKey, planUpdateNumber, sequenceNumberDB, nodeId);
         }
   
         if (operationUpdateNumber[0] != null) 
         {   
            // This runs only when getOperationRowInfo set an update number in slot 0.
            updateCurrentStandardOperationAndOtherReference(
               planId, planVersion, planRevision, planAlterations, operationTitle, plannedMachineNumber,
               operationType, autoCompleteFlag, autoStartFlag, occurRate,
               operationOptionFlag, ospFlag, supplierCode, ospDays,
               ospCostPerUnit, testType, ucfPlanOperationVch1,
               ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
               ucfPlanOperationVch5, ucfPlanOperationFlag1,
               ucfPlanOperationFlag2, ucfPlanOperationNum1,
               ucfPlanOperationNum2 , operationChangeLevel, ucfPlanOperationVch6, 
               ucfPlanOperationVch7, ucfPlanOperationVch8,
               ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
               ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14,
               ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
               ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
               ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
               ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
               ucfPlanOperationVch2551, ucfPlanOperationVch2552,
               ucfPlanOperationVch2553, ucfPlanOperationVch40001,
               ucfPlanOperationVch40002, stepsSequenceFlag, unitProcessing, 
               sequenceNumber, orientationFlag, crossOrderFlag,mustIssuePartsFlag,
               unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle,
               reportId, reconcileScrap, batchFlag,
               commodityJurisdiction, commodityClassification,
               standardOperObjectId, localOperationKey, operationUpdateNumber, planUpdateNumber,
               locationId, departmentId,centerId);
         }
         // This runs on every path that reaches here, whether or not the standard-operation update
         // ran. It receives both the old and new values so it can compare them.
         updatePlanAndOperationDetails(planId, planVersion, planRevision,
               planAlterations, operationNumber, operationKey,
               operationTitle, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
               scheduledLaborHoursPerUnit, calledFrom, sequenceNumber,
               operationUpdateNumber, localAutoCompleteFlag,
               localAutoStartFlag, localOperationNumber, localOperationTitle,
               documentType, mroFlag, oldPlannedWorkLocation, planUpdateNumber, sequenceNumberChanged, nodeId);
   }

    /**
   * Raise an error if units per cycle or labels per cycle value is empty or less than 1
   * @param unitsPerCycle
   * @param labelsPerCycle
   */
   protected void raiseErrorForUnitPerCycleAndLabelsPerCycle(Number unitsPerCycle,
                                                          Number labelsPerCycle)
   {
       if (unitsPerCycle == null || unitsPerCycle.intValue() < 1)
       {
          message.raiseError("MFI_23A9D5B968A140A087885392112E9E10"); //Units per Cycle should be a positive non-zero integer.
       }

       if (labelsPerCycle == null || labelsPerCycle.intValue() < 1)
       {
          message.raiseError("MFI_61A4CE007E7145CC9438354136B13217"); //Labels per Cycle should be a positive non-zero integer.
       }
   }
}
