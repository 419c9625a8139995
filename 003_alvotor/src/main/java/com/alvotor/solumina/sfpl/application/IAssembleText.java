package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for generating instruction text for plans, operations and steps.
 */
public interface IAssembleText {

  /**
   * Used during assemble text
   * @param stepId
   * @param count
   * @param prsId
   * @param rev
   * @param format
   * @param level
   * @param seqSteps
   * @param machineId
   */
  public String imbedOperationDesc(String stepId, Number count, Number prsId, Number rev, String format, Number level, Number seqSteps, String machineId);
  /**
   * Adds a deviation to the eight-argument form.
   */
  public String imbedOperationDesc(String stepId, Number count, Number prsId, Number rev, String format, Number level, Number seqSteps, String machineId, String deviation);
  /**
   * Adds an mwi value to the deviation form.
   */
  public String imbedOperationDesc(String stepId, Number count, Number prsId, Number rev, String format, Number level, Number seqSteps, String machineId, String deviation, String mwi);
  /**
   * Builds plan description text. The parameter order differs from imbedOperationDesc: level comes
   * before count here.
   */
  public String imbedPlanDesc(String processId, Number plId, Number rev, Number level, Number count, String format, String recStatus, String dateFmt);
  /**
   * main procedure for generating an instruction
   * @param psId
   * @param psClass
   * @param count
   * @param level
   * @param rev
   * @param format
   * @param machineId
   * @param deviation
   */
  public String assembleText(String psId, String psClass, Number count, Number level, Number rev, String format, String machineId, String deviation);

  /**
   * Returns step text as a List. Here prsId is a String, whereas imbedOperationDesc takes a
   * Number.
   */
  public List getAssembleStepText(String stepId, Number count, Number rev, String prsId, String format, String machineId, String deviation);

  /**
   * main procedure for generating an instruction
   * @param prsId
   * @param stepId
   * @param count
   * @param level
   * @param machineId
   */
  public Map runAssemblePlanText(String prsId, String stepId, Number count, Number level, String machineId);

  /**
   * Note the argument order stepId then prsId, which is the reverse of runAssembleStepText.
   */
  public List runAssembleOperText(String stepId, String prsId, Number count, Number rev, Number level, String format, String machineId);

  /**
   * Note the order prsId then stepId, and dateFmt in place of format.
   */
  public List runAssembleStepText(String prsId, String stepId, Number count, Number rev, Number level, String dateFmt, String machineId, String deviation);

  /**
   * Adds a serial number to the step text run.
   */
  public List runAssembleStepText(String prsId, String stepId, Number count, Number rev, Number level, String dateFmt, String machineId, String deviation, String sn);

  /**
   * Here processId and stepId are Numbers. The returned String carries the mode result.
   */
  public String planCheckValidMode(String psId, String psClass, Number processId, Number stepId, Number count);

  /**
   * processId is a String here but a Number in planCheckValidMode.
   */
  public String blockRevStatusChk(String psId, String psClass, String processId, Number stepId, Number revision, Number count);

  /**
   * Adds a deviation to runAssembleOperText.
   */
  public List runAssembleOperText(String stepId, String prsId, Number count, Number rev, Number level, String format, String machineId, String deviation);

  /**
   * Adds a serial number and still returns a String.
   */
  public String assembleText(String psId, String psClass, Number count, Number level, Number rev, String format, String machineId, String deviation, String sn);

  /**
   * Adding option switches the return type to Map, so callers get structured output instead of
   * text.
   */
  public Map assembleText(String psId, String psClass, Number count, Number level, Number rev, String format, String machineId, String deviation, String sn, String option);

  /**
   * Adds a second option to the Map form.
   */
  public Map assembleText(String psId, String psClass, Number count, Number level, Number rev, String format, String machineId, String deviation, String sn, String option, String option2);

  /**
   * Compares text across versions, with the last, current and base version given separately.
   */
  public Map compareAssembleText(String psId, Number lastVer, Number version, Number baseVersion, Number recordId, String objType, String machineId, String qualifier1, String qualifier2);

  /**
   * main procedure for generating an instruction
   * @param prsId
   * @param stepId
   * @param count
   * @param rev
   * @param level
   * @param dateFmt
   * @param machineId
   * @param sn
   */
  public List runAssembleText(String prsId, String stepId, Number count, Number rev, Number level, String dateFmt, String machineId, String sn);

  /**
   * Returns a Map for a process, step and count without other inputs.
   */
  public Map assembleTextDummy(String  processId, Number stepId, Number count);

  /**
   * procedure for selecting the plan
   * @param psId
   * @param psClass
   * @param processId
   * @param stepId
   * @param count
   */
  public List selectPlanObjects(String  psId, String psClass, Number processId, Number stepId, Number count, String stepDesc, String stepSnDesc);

  /**
   * Builds standard text from a single requirement string.
   */
  public Map assembleStandardText(String requirement);



}
