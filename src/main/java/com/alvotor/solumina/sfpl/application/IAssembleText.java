package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for generating instruction text for plans, operations and steps.
 */
public interface IAssembleText {

  /**
   * Used during assemble text
   * @param planId
   * @param planVersion
   * @param planRevision
   * @param planAlterations
   * @param operNo
   * @param operKey
   * @param operUpdtNo
   * @param editMode
   */
  public String imbedOperationDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, Number operKey, Number operUpdtNo, String editMode);
  /**
   * Adds textType to the eight-argument form.
   */
  public String imbedOperationDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, Number operKey, Number operUpdtNo, String editMode, String textType);
  /**
   * Adds calledFrom to the textType form.
   */
  public String imbedOperationDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, Number operKey, Number operUpdtNo, String editMode, String textType, String calledFrom);
  /**
   * Builds plan description text.
   */
  public String imbedPlanDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdtNo, String editMode, String calledFrom, String instructionBandsExpanded);
  /**
   * main procedure for generating an instruction
   * @param planLevel
   * @param planId
   * @param planVersion
   * @param planRevision
   * @param planAlterations
   * @param operNo
   * @param stepNo
   * @param editMode
   */
  public String assembleText(String planLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode);

  /**
   * Returns step text as a List.
   */
  public List getAssembleStepText(String planId, Number planVersion, Number planRevision, String operationNumber, String stepNumber, String navigationLevel, String toolState);

  /**
   * main procedure for generating an instruction
   * @param currentNavLevelFieldName
   * @param planId
   * @param planVersion
   * @param planRevision
   * @param editMode
   */
  public Map runAssemblePlanText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, String editMode);

  public List runAssembleOperText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String editMode);

  public List runAssembleStepText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode);

  /**
   * Adds calledFrom to the eight-argument form.
   */
  public List runAssembleStepText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode, String calledFrom);

  /**
   * Here planVersion and planRevision are Numbers. The returned String carries the mode result.
   */
  public String planCheckValidMode(String validToolMode, String planId, Number planVersion, Number planRevision, Number planAlterations);

  public String blockRevStatusChk(String blockId, String status, String planId, Number planVersion, Number planRevision, Number planAlterations);

  /**
   * Adds blockType to runAssembleOperText.
   */
  public List runAssembleOperText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String editMode, String blockType);

  /**
   * Adds blockType to the eight-argument form and still returns a String.
   */
  public String assembleText(String planLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode, String blockType);

  /**
   * Adding currentNavLevelFieldName switches the return type to Map, so callers get structured
   * output instead of text.
   */
  public Map assembleText(String planLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode, String blockType, String currentNavLevelFieldName);

  /**
   * Adds calledFrom to the Map form.
   */
  public Map assembleText(String planLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode, String blockType, String currentNavLevelFieldName, String calledFrom);

  public Map compareAssembleText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String parameters, String instructionName, String calledFrom, String calledFromChgAck);

  /**
   * main procedure for generating an instruction
   * @param navigationLevel
   * @param planId
   * @param planVersion
   * @param planRevision
   * @param planAlterations
   * @param operNo
   * @param stepNo
   * @param editMode
   */
  public List runAssembleText(String navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode);

  /**
   * Returns a Map for a plan id, version and revision without other inputs.
   */
  public Map assembleTextDummy(String  planId, Number planVersion, Number planRevision);

  /**
   * procedure for selecting the plan
   * @param navigationLevel
   * @param planId
   * @param planVersion
   * @param planRevision
   * @param planAlterations
   */
  public List selectPlanObjects(String  navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo);

  /**
   * Builds the text of the standard text object objectId.
   */
  public Map assembleStandardText(String objectId);



}
