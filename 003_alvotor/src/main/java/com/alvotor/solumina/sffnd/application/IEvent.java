package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.Map;

/**
 * Interface which contains the controller methods called by the eventlauncher tool
 */
public interface IEvent
{
  /** launches a plan operation */
  public void launchPlanOperation(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String planNo,
    String serialNo);

  /** launches a plan operation with sidenotes */
  void launchPlanOperation(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String planNo,
    String serialNo, boolean refresh);

  /** launches a plan operation step */
  public void launchPlanOperationStep(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String planNo,
    String serialNo, String stepNo);

  /** launches a plan */
  public void launchPlan(
    String planNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String partNo);

  /** launches a plan with sidenotes */
  void launchPlan(
    String planNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String partNo,
    boolean sideNote);

  /** launches a Bom */
  public void launchBom(
    String partNo, String serialNo, Map bomGrp, String comp, boolean validateResult, String typeName);

  /** launches a Part Info tool */
  default public void launchPartSerialInfo(String partNo, String serialNo, String lotNo)
  {
    // Delegates with partChange and serialFlag null, so only the five-argument overload needs the
    // real logic.
    launchPartSerialInfo(partNo, serialNo, lotNo, null, null);
  }

  /**
   * The partChange argument is dropped here; only serialFlag is passed on, and all tab arguments
   * are null.
   */
  default public void launchPartSerialInfo(
    String partNo, String serialNo, String lotNo, String partChange, String serialFlag)
  {
    // All six tab arguments are null, so no tab option is requested.
    launchPartSerialInfo(
      partNo, serialNo, lotNo, serialFlag, null, null, null, null, null, null);
  }

  /** launches a Part Info tool */
  default public void launchPartSerialInfo(
    String partNo, String serialNo, String lotNo, String serialFlag, String DiscLienTab, String WOLienTab,
    String InheritedDiscLienTab, String InheritedWOLienTab, String AsBultBomTab, String UidSummaryTab)
  {
    // Passes enforceLevel false; the eleven-argument overload is abstract, and every default chain
    // ends there.
    launchPartSerialInfo(
      partNo, serialNo, lotNo, serialFlag, DiscLienTab, WOLienTab, InheritedDiscLienTab, InheritedWOLienTab,
      AsBultBomTab, UidSummaryTab, false);
  }

  /** refreshes a tool */
  public void refreshTool();

  /** closes a tool */
  public void closeTool();

  /** closes all tools */
  public void closeAllTools();

  /** launches a communication */
  public void launchCommunication(String messageId);

  /** launches a launchProductionHoldInfo */
  public void launchProductionHoldInfo(
    String serialNo, String lotIdentifierd, String orderNo, String partId);

  /** refreshes a plan OFD */
  public void refreshPlanOfd(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String planNo);

  /** refreshes a plan OFD */
  public void refreshPlanOfd(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String planNo,
    String sessionId);

  /** refreshes a OFD plan */
  public void refreshPlanOfd(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo);

  /** launches a manufacturing instruction */
  public void launchManufacturing(String orderNo, String operationNo);

  /** launches a manufacturing instruction with sidenotes */
  public void launchManufacturing(String orderNo, String operationNo, boolean sideNote);

  /** launches a standard oper */
  public void launchStandardOperation(
    String stdOperNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo);

  /** launches a standard oper with context */
  public void launchStandardOperation(
    String stdOperNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo,
    String contextTag);

  /** launches a standard operation with optional context and side note methods */
  public void launchStandardOperation(
    String stdOperNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo,
    String contextTag, boolean sideNote);

  /**
   * launches a standard text
   * @deprecated {@link #launchStandardText(String, String, boolean)} should be used instead.
   */
  @Deprecated
  public void launchStandardText(String stdTextNo);

  /**
   * Launches a standard text given a standard text number and context.
   */
  public void launchStandardText(String stdTextNo, String contextTag, boolean sideNote);

  /** displays a UDV */
  public void showUdvDisplay(String orderNo, String partNo, String serialNo);

  /** shows a UDV display */
  public void showUdv(String serialNo, String lotIdentifier, String orderNo, String partNo, String udvType);

  /** inserts a message to the client */
  public void insertMessage(String text);

  /** launches a file compare tool */
  public void launchFileCompareTool(String leftFile, String rightFile, String backupId);

  /** invalidates a tool */
  public void invalidateTool();

  /** launches a dispatch */
  public void launchDispatch(String partNo, String serialNo, String lotNo, String orderNo);

  /**
   * Overload of launchDispatch that also controls whether side notes are shown.
   */
  public void launchDispatch(
    String partNo, String serialNo, String lotNo, String orderNo, boolean showSideNotes);

  /**
   * launches a manufacturing operation step
   */
  public void launchManufacturingOperation(String orderNo, String operationNo, String stepNo);

  /**
   * launches a manufacturing operation step with lotNo
   */
  public void launchManufacturingOperationNumber(String orderNo, String operationNo, String lotNo);

  /**
   * Overload that also takes a side note flag and a numeric step number.
   */
  public void launchManufacturingOperationNumber(
    String orderNo, String operationNo, String lotNo, boolean sideNote, Number stepNo);

  /**
   * launches a manufacturing operation step with optional lotNo param (null for no argument)
   */
  public void launchManufacturingOperationStep(
    String orderNo, String operationNo, String stepNo, String lotNo);

  /** launches a corrective action */
  public void launchCorrectiveAction(String correctiveActionId, String discrepancyId);

  /** launches a discrepancy */
  public void launchDescrepency(String discrepancyType);

  /** links a User Defined Value and returns any error message */
  public String linkUdv(
    String orderNo, String partNo, String serialNo, String lotNo, String udvName, String udvValue,
    String udvType);

  /** links a User Defined Value with an include lots flag */
  public String linkUdv(
    String orderNoForPartsLookup, String partNoOverride, String serialNoOverride, String lotNoOverride,
    String udvName, String udvValue, String udvType, String includeLotsFlag);

  /** links a side note */
  public String linkSidenote(
    String orderNoForPartsLookup, String partNoOverride, String serialNoOverride,
    String lotNoOverride, String sidenoteId, String includeLotsFlag);

  /** launches manufacturing instructions */
  public void invokeMfgInstructions(String orderNo, String operationNo);

  /** launches a report */
  public void launchReport(String rptId, String reportType, String tagList);

  /** launches part discrepancy information */
  public void launchPartDiscrepancy(
    String discrepancyId, String serialNo, String lotIdentifier, String orderNo, String partIdentifier);

  /** launches OmniDocs UI */
  public void launchOmniDocs(String omnidocsLinkCode);

  /** launches CAD UI */
  public void launchCadDrawing(String drawingNo);

  /** launches a slide */
  public void launchSlide(String slideFileName);

  /**
   * Overload of launchSlide tied to a session.
   */
  public void launchSlide(String slideFileName, String sessionId);

  /**
   * Same as launchSlide with session, but opens the slide in a new tab.
   */
  public void launchSlideWithNewTab(String slideFileName, String sessionId);

  /** refreshes instructions */
  public void refreshPrePlanningInstruction(
    String rtgId, Number rtgIdRevision, Number operationNo, Number routeStepNo);

  /** refreshes sidenotes */
  public void refreshPrePlanningOperationSideNotes(
    String instructionPlanId, Number rtgIdRevision, Number operationNo, Number routeStepNo,
    Number instructionSubstepNo, Number sidenotePageNo, String stepDescription, String ansiGeneric);

  /** refreshes manufacturing instructions */
  public void refreshManufacturingInstruction(String dynamicPlanId);

  /** refreshes discrepancy instructions */
  public void refreshDiscrepancySideNotes(String pageNo, String userId);

  /** launches a text compare */
  public void textCompareTool(
    String instructionText, String instructionText2, String instructionType_GENERIC, String instructionType,
    String orfusId);

  /** refreshes the order OFD */
  public void refreshOfdOrder(String sessionId, String enableSideNoteText);

  /** refreshes the order OFD */
  public void refreshOfdOrder(
    String sessionId, String enableSideNoteText, String dynamicPlanId);

  /** refreshes the order OFD */
  public void refreshOfdOrder(String sessionId);

  /** launches the tabular report UI */
  public void launchTabularReport(String tabReportNo, String userId);

  /** launch a tool */
  public void launchTool(String toolName);

  /** launches the work plan summary */
  public void launchWorkPlanSummary(String production, String url, Number serNo);

  /**
   * Refreshes the auxiliary UDV display.
   */
  public void refreshAuxUdv();

  /**
   * Refreshes the alias for the given file.
   */
  public void refresh_alias(String fileName);

  /**
   * Refreshes the alias of the current file under the given refresh name.
   */
  public void refresh_alias(String currentFile, String refreshName);

  /**
   * Scrolls the user's view to the given window.
   */
  public void scrollTo(String userId, String windowNo);

  /**
   * Clears the cookies kept for the active tool.
   */
  public void clearActiveToolCookies();

  /**
   * Returns a String rather than a boolean, so callers must compare the returned value.
   */
  public String isMRO(String orderNo);

  /**
   * Clears the event stored for the session.
   */
  public void clearSessionEvent();

  /**
   * Launches the SQA tool for the order and its SQA hold order.
   */
  public void launchSqaTool(String orderNo, String sqaHoldOrderNo);

  /**
   * Launches work center production activity; the parameter names are used as declared.
   */
  public void launchWorkCenterProductionActivity(
    String timeStampEnd, String workCenterId, String timeSerialNo, Date fromDate,
    Date toDate, String actiovity, String timeSequence, String timeSequenceCntr, String update,
    String password2, String authChg);

  /**
   * Opens work order information for the part, serial and lot.
   */
  public void launchWOInfoByPartNoSerialNoLotNo(String partNo, String serialNo, String lotIdentifier);

  /**
   * Launches MRO manufacturing for the order.
   */
  public void launchMROManufacturing(String orderNo);

  /**
   * Opens the corrective action window; see the overload that adds a create flag.
   */
  public void launchCorrectiveActionWindow(String correctiveActionId, String discrepancyId);

  /**
   * Launches the dashboard for the given definition code.
   */
  public void launchDashboard(String dashboardDefCode);

  /**
   * Compares instructions for a plan; see the overload that takes a link code and a flag.
   */
  void launchInstructionCompareTool(String planName);

  /**
   * Launches the named file.
   */
  void launchFile(String fileName);

  /**
   * Refreshes the data pages.
   */
  void refreshDataPages();

  /**
   * Launches a URL; the parameter is named as an OmniDocs link code.
   */
  void launchURL(String omnidocsLinkCode);

  /**
   * Opens the order in disposition mode for the session.
   */
  void launchOrderInDispositionMode(String orderNo, String sessionId);

  /**
   * Overload that adds a side note flag.
   */
  void launchOrderInDispositionMode(String orderNo, String sessionId, boolean sideNote);

  /**
   * Refreshes alteration operation side notes for an order.
   */
  void refreshOrderAlterationOperationSideNotes(
    String operPageNo, Number lineNo, String operSeqNo);

  /**
   * Launches a label report for the part and serial.
   */
  void launchLabelReport(String partNo, String serialNo, String labelName);

  /**
   * Deprecated; opens standard text in a new tab for the session.
   */
  @Deprecated
  void launchStandardTextWithNewTab(String sessionId);

  /**
   * Launches a change request; revisionAllowed controls whether revisions may be made.
   */
  void launchChangeRequest(String partNo, String serialNo, boolean revisionAllowed, String changeRequestNo);

  /**
   * Launches a batch operation for the part and batch.
   */
  void launchBatchOperation(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String batchNo);

  /**
   * Launches illustrations for the order operation, with optional side notes.
   */
  void launchIllustration(String orderNo, String operationNo, boolean sideNote);

  /**
   * Same as launchBatchOperation, but targets a specific step.
   */
  void launchBatchOperationStep(
    String partNo, Number operationNo, Number routeStepNo, Number instructionSubStepNo, String batchNo,
    String stepNo);

  /**
   * Launches a dialog window that shows instruction compatibility issues
   * @param instructionLinkCode
   *          string containing the instruction link to compare against
   */
  public void launchInstructionCompareTool(String instructionLinkCode, boolean validateInstructionCompat);

  /**
   * Launches the template file side note for the session.
   */
  public void launchTemplateFileSidenote(String sessionId);

  /**
   * Closes the side note.
   */
  void closeSideNote();

  /**
   * Overload that can also create the corrective action.
   */
  void launchCorrectiveActionWindow(
    String correctiveActionId, String discrepancyId, boolean createCorrectiveAction);

  /**
   * Refreshes the named image within the plan.
   */
  void refreshImage(String planName, String imageName);

  /**
   * Expands or collapses the label in the named tool.
   */
  void expandCollapseLabel(String labelInfo, String toolName);

  /**
   * Overload of launchManufacturingOperation with a side note flag.
   */
  void launchManufacturingOperation(
    String orderNo, String operationNo, String stepNo, boolean enableSideNote);

  /**
   * Like launchReport, but opens the report in a new tab.
   */
  void launchReportInNewTab(String rptId, String reportType, String tagList);

  /** launches a Part Info tool */
  void launchPartSerialInfo(
    String partNo, String serialNo, String lotNo, String serialFlag, String DiscLienTab, String WOLienTab,
    String InheritedDiscLienTab, String InheritedWOLienTab, String AsBultBomTab, String UidSummaryTab,
    boolean enforceLevel);

}
