package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Implements IOperation by checking plan authoring rights and writing the buyoff and operation
 * changes through the helpers and DAOs. All six collaborators start as null and are never assigned
 * in this class, so each must be set before a method runs, or the first call through it throws
 * NullPointerException.
 */
public class OperationImpl implements IOperation {
  /**
   * Used only to raise the MFI_ errors when the buyoff check fails.
   */
  private IMessage message = null;
  private IOperationDataCollectionDao operationDatColDao = null;
  private IOperationHelper operationHelper = null;
  private IPlanOfd planOfd = null;
  private IStepBuyoffDao stepBuyoffDao = null;
  private IStepHelper stepHelper = null;

  /**
   * Shorter overload that passes a null buyoffTitle. The title check further down then matches
   * only a stored BUYOFF_TITLE that is also null, because equalsIgnoreCase treats two nulls as
   * equal. A buyoff that already has a title therefore never counts as unchanged on this path.
   */
  public void updateOperationBuyoff(String planId, Number planVersion, Number planRevision,
                                    Number planAlterations, String operNo, String buyoffId, String buyoffType,
                                    String buyoffCert, String lowNavLevel, Number operKey, Number stepKey,
                                    Number stepUpdtNo, String optionalFlag, String crossOrderFlag,
                                    String referenceId, String blockId, String ucfStepBuyoffVch1,
                                    String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4,
                                    String ucfStepBuyoffVch5, String ucfStepBuyoffVch6, String ucfStepBuyoffVch7,
                                    String ucfStepBuyoffVch8, String ucfStepBuyoffVch9, String ucfStepBuyoffVch10,
                                    String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13,
                                    String ucfStepBuyoffVch14, String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1,
                                    Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4,
                                    Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2,
                                    Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
                                    String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3,
                                    String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
                                    String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
                                    String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001,
                                    String ucfStepBuyoffVch40002, String blockType) {

    // The only change is the trailing null for buyoffTitle; every other argument keeps its order.
    updateOperationBuyoff(planId, planVersion, planRevision, planAlterations, operNo, buyoffId, buyoffType,
                          buyoffCert, lowNavLevel, operKey, stepKey, stepUpdtNo, optionalFlag, crossOrderFlag,
                          referenceId, blockId, ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4,
                          ucfStepBuyoffVch5, ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9,
                          ucfStepBuyoffVch10, ucfStepBuyoffVch11, ucfStepBuyoffVch12, ucfStepBuyoffVch13,
                          ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2,
                          ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5, ucfStepBuyoffDate1,
                          ucfStepBuyoffDate2, ucfStepBuyoffDate3, ucfStepBuyoffDate4, ucfStepBuyoffDate5,
                          ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4,
                          ucfStepBuyoffFlag5, ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553,
                          ucfStepBuyoffVch40001, ucfStepBuyoffVch40002, blockType, null);
  }

  /**
   * Full buyoff update. It checks authoring rights, requires an existing buyoff row, rejects a
   * request that changes none of the compared fields, opens a step update, and writes the buyoff
   * under the keys that update returns. The operKey and stepKey passed in are used only to find
   * the current row, never to write it.
   */
  public void updateOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                    String operNo, String buyoffId, String buyoffType, String buyoffCert,
                                    String lowNavLevel, Number operKey, Number stepKey, Number stepUpdtNo,
                                    String optionalFlag, String crossOrderFlag, String referenceId, String blockId,
                                    String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3,
                                    String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
                                    String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
                                    String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12,
                                    String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
                                    Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3,
                                    Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1,
                                    Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4,
                                    Date ucfStepBuyoffDate5, String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2,
                                    String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
                                    String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
                                    String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001,
                                    String ucfStepBuyoffVch40002, String blockType, String buyoffTitle) {

    // The edit mode comes from the block, so the same plan can pass or fail the authoring check
    // depending on blockId.
    String editMode = operationHelper.getEditMode(blockId);
    // Runs before any read or write, so a failed check leaves no step update behind.
    planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);

    // The lookup uses the caller's operKey, stepKey and stepUpdtNo, which is the row as it stands
    // before this update.
    Map stepBuyoff = stepBuyoffDao.selectStepBuyoff(planId, operKey, stepKey, stepUpdtNo, buyoffId);
    if (stepBuyoff != null) {
      String boType = (String) stepBuyoff.get("BUYOFF_TYPE");
      String boCert = (String) stepBuyoff.get("BUYOFF_CERT");
      String boOptionalFlag = (String) stepBuyoff.get("OPTIONAL_FLAG");
      String boCrossOrderFlag = (String) stepBuyoff.get("CROSS_ORDER_FLAG");
      String boBuyoffTitle = (String) stepBuyoff.get("BUYOFF_TITLE");
      // MFI_87880 is raised only when the stored type, cert and optional flag are all non-empty
      // and all five fields match ignoring case. If any of those three stored values is empty, the
      // change is allowed even when every field matches. Example: stored type "QA" and request
      // "qa", with the other four fields also equal, raises the error. Cross order flag and title
      // may both be null and still match.
      if (StringUtils.isNotEmpty(boType) && StringUtils.isNotEmpty(boCert) && StringUtils.isNotEmpty(boOptionalFlag) &&
          StringUtils.equalsIgnoreCase(boType, buyoffType) && StringUtils.equalsIgnoreCase(boCert, buyoffCert) &&
          StringUtils.equalsIgnoreCase(boOptionalFlag, optionalFlag) &&
          StringUtils.equalsIgnoreCase(boCrossOrderFlag, crossOrderFlag) &&
          StringUtils.equalsIgnoreCase(boBuyoffTitle, buyoffTitle)) {
        message.raiseError("MFI_87880");
      }
    } else {
      // No buyoff row exists for these plan, operation, step, update number and buyoff keys.
      message.raiseError("MFI_87879");
    }

    //step update start
    Number[] newStepKey = new Number[1];
    Number[] newStepUpdtNo = new Number[1];
    // The returned operation key, not operKey, identifies where the update is written. The "..."
    // argument is passed exactly as it appears.
    Number newOperKey = stepHelper.startStepUpdate(
          planId,
          planVersion,
          planRevision,
          planAlterations,
          operNo,
          "...",
          lowNavLevel,
          newStepKey,
          newStepUpdtNo
    );

    // The update number belongs to the new operation key, so it must be read after startStepUpdate
    // and not before.
    Number operUpdtNo = stepBuyoffDao.selectOperationUpdateNo(planId, planVersion, planRevision, planAlterations, newOperKey);

    String action = null;
    // The action becomes "UPDATE" when reference text exists for this referenceId on the new
    // operation and update number, and "SUSPECTEDU" otherwise.
    if (operationDatColDao.selectExistRefOperText(referenceId, planId, newOperKey, operUpdtNo)) {
      action = StringUtils.upperCase("Update");
    } else {
      action = "SUSPECTEDU";
    }

    // The default is applied only after the comparison above. Example: stored "N" and incoming
    // null do not match there, so no error is raised, yet "N" is what gets written, which leaves
    // the stored value the same.
    optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");

    // The write uses the new keys from the step update together with the normalized optional flag.
    // The trailing null fills the final parameter of the DAO call.
    stepBuyoffDao.updateStepBuyoff(buyoffType, buyoffCert, action, optionalFlag, crossOrderFlag, planId, newOperKey, newStepKey[0], newStepUpdtNo[0],
                                   buyoffId, blockId, ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4, ucfStepBuyoffVch5,
                                   ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9, ucfStepBuyoffVch10, ucfStepBuyoffVch11,
                                   ucfStepBuyoffVch12, ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2,
                                   ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5, ucfStepBuyoffDate1, ucfStepBuyoffDate2, ucfStepBuyoffDate3,
                                   ucfStepBuyoffDate4, ucfStepBuyoffDate5, ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4,
                                   ucfStepBuyoffFlag5, ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001,
                                   ucfStepBuyoffVch40002, buyoffTitle, null);
  }

  /**
   * Oldest operation overload. It adds a null moveToOfd and passes everything else through in
   * order.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
                              String operationNumber, String operationKey, String operationState, String operationTitle,
                              String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
                              String plannedWorkCenter, String operationType, String autoCompleteFlag,
                              String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode,
                              Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1,
                              String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4,
                              String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2,
                              Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, String changeAuthority,
                              String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel) {

    updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType, autoCompleteFlag,
                    autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays,
                    ospCostPerUnit, testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
                    ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                    changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, null);
  }

  /**
   * Passes moveToOfd through and appends 27 nulls, which lands on the overload that ends with
   * stepsSequenceFlag. The added custom fields and stepsSequenceFlag therefore reach the update as
   * null.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
                              String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
                              String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType,
                              String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays,
                              Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
                              String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
                              String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
                              Number ucfPlanOperationNum2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
                              String operationChangeLevel, String moveToOfd) {

    // The nulls must stay in the exact order of the next overload's parameters (Vch6 to Vch15,
    // Num3 to Num5, Date1 to Date5, Flag3 to Flag5, the Vch255 and Vch4000 fields, then
    // stepsSequenceFlag). Adding or dropping one shifts every later value into the wrong
    // parameter.
    updateOperation(planId, planVersion, planRevision,
                    planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
                    autoCompleteFlag, autoStartFlag,
                    plannedWorkLocation, planPlannedWorkLocation,
                    occurRate, operationOptionFlag,
                    ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
                    ucfPlanOperationVch1, ucfPlanOperationVch2,
                    ucfPlanOperationVch3, ucfPlanOperationVch4,
                    ucfPlanOperationVch5, ucfPlanOperationFlag1,
                    ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                    changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd, null, null,
                    null, null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null);
  }

  /**
   * Adds null chgAuthType, chgAuthNumber and chgAuthNotes.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
                              String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
                              String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType,
                              String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays,
                              Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
                              String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
                              String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
                              Number ucfPlanOperationNum2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
                              String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
                              String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
                              String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
                              String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
                              Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
                              Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
                              Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
                              String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
                              String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
                              String stepsSequenceFlag) {
    // The three trailing nulls fill the change authority fields; all earlier arguments match this
    // overload's own parameters one to one.
    updateOperation(planId, planVersion, planRevision,
                    planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
                    autoCompleteFlag, autoStartFlag,
                    plannedWorkLocation, planPlannedWorkLocation,
                    occurRate, operationOptionFlag,
                    ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
                    ucfPlanOperationVch1, ucfPlanOperationVch2,
                    ucfPlanOperationVch3, ucfPlanOperationVch4,
                    ucfPlanOperationVch5, ucfPlanOperationFlag1,
                    ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                    changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd, ucfPlanOperationVch6,
                    ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12,
                    ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5,
                    ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
                    ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552,
                    ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, null, null, null);
  }

  /**
   * Forwards everything and appends one null for the final parameter of the next overload in the
   * chain.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
                              String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
                              String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType,
                              String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays,
                              Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
                              String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
                              String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
                              Number ucfPlanOperationNum2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
                              String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
                              String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
                              String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
                              String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
                              Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
                              Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
                              Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
                              String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
                              String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
                              String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes) {
    updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag,
                    plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
                    ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2,
                    ucfPlanOperationNum1, ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd,
                    ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12,
                    ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5,
                    ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
                    ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002,
                    stepsSequenceFlag, chgAuthType, chgAuthNumber, chgAuthNotes, null);
  }

}
