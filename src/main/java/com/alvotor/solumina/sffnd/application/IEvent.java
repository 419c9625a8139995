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
    String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
    String mode);

  /** launches a plan operation with sidenotes */
  void launchPlanOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
    String mode, boolean launchInNewTab);

  /** launches a plan operation step */
  public void launchPlanOperationStep(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
    String stepNumber, String mode);

  /** launches a plan */
  public void launchPlan(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String mode);

  /** launches a plan with sidenotes */
  void launchPlan(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String mode,
    boolean launchInNewTab);

  /** launches a Bom */
  public void launchBom(
    String bomId, String itemId, Map parameterMap, String mode, boolean launchInNewTab, String dataPageName);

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
    // Passes isCalledFromMenu false; the eleven-argument overload is abstract, and every default chain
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
  public void launchCommunication(String tagData);

  /** launches a launchProductionHoldInfo */
  public void launchProductionHoldInfo(
    String partNo, String partChg, String program, String workLoc);

  /** refreshes a plan OFD */
  public void refreshPlanOfd(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId);

  /** refreshes a plan OFD */
  public void refreshPlanOfd(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId,
    String ofdMode);

  /** refreshes a OFD plan */
  public void refreshPlanOfd(
    String planId, Number planVersion, Number planRevision, Number planAlterations);

  /** launches a manufacturing instruction */
  public void launchManufacturing(String orderId, String mode);

  /** launches a manufacturing instruction with sidenotes */
  public void launchManufacturing(String orderId, String mode, boolean openInNewTab);

  /** launches a standard oper */
  public void launchStandardOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations);

  /** launches a standard oper with context */
  public void launchStandardOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations,
    String mode);

  /** launches a standard operation with optional context and side note methods */
  public void launchStandardOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations,
    String mode, boolean openInNewTab);

  /**
   * launches a standard text
   * @deprecated {@link #launchStandardText(String, String, boolean)} should be used instead.
   */
  @Deprecated
  public void launchStandardText(String objectId);

  /**
   * Launches a standard text given a standard text number and context.
   */
  public void launchStandardText(String objectId, String mode, boolean openInNewTab);

  /** displays a UDV */
  public void showUdvDisplay(String planId, String groupWorkOrders, String orderIdGroupNumberList);

  /** shows a UDV display */
  public void showUdv(String udvId, String transaction, String caption, String hideColumns, String parameters);

  /** inserts a message to the client */
  public void insertMessage(String message);

  /** launches a file compare tool */
  public void launchFileCompareTool(String leftFile, String rightFile, String textFile);

  /** invalidates a tool */
  public void invalidateTool();

  /** launches a dispatch */
  public void launchDispatch(String group, String list, String orderBy, String filter);

  /**
   * Overload of launchDispatch that also controls whether side notes are shown.
   */
  public void launchDispatch(
    String group, String list, String orderBy, String filter, boolean openInNewTab);

  /**
   * launches a manufacturing operation step
   */
  public void launchManufacturingOperation(String orderId, String operKey, String mode);

  /**
   * launches a manufacturing operation step with mode
   */
  public void launchManufacturingOperationNumber(String orderId, String operationNumber, String mode);

  /**
   * Overload that also takes a side note flag and a numeric step number.
   */
  public void launchManufacturingOperationNumber(
    String orderId, String operationNumber, String mode, boolean openInNewTab, Number operationKey);

  /**
   * launches a manufacturing operation step with optional mode param (null for no argument)
   */
  public void launchManufacturingOperationStep(
    String orderId, String operationNumber, String stepNumber, String mode);

  /** launches a corrective action */
  public void launchCorrectiveAction(String correctiveActionId, String itemId);

  /** launches a discrepancy */
  public void launchDescrepency(String descrepencyId);

  /** links a User Defined Value and returns any error message */
  public String linkUdv(
    String udvId, String transaction, String caption, String buttonStyle, String bgColor, String fontColor,
    String params);

  /** links a User Defined Value with an include lots flag */
  public String linkUdv(
    String udvId, String transaction, String caption, String buttonStyle,
    String bgColor, String fontColor, String params, String glyphName);

  /** links a side note */
  public String linkSidenote(
    String sidenoteSqlid, String caption, String buttonStyle,
    String bgColor, String fontColor, String params);

  /** launches manufacturing instructions */
  public void invokeMfgInstructions(String orderId, String editMode);

  /** launches a report */
  public void launchReport(String objectId, String reportName, String parameters);

  /** launches part discrepancy information */
  public void launchPartDiscrepancy(
    String partNumber, String partChange, String program, String assignedWorkLocation, String parameters);

  /** launches OmniDocs UI */
  public void launchOmniDocs(String specLocation);

  /** launches CAD UI */
  public void launchCadDrawing(String subjectId);

  /** launches a slide */
  public void launchSlide(String objectId);

  /**
   * Overload of launchSlide tied to a session.
   */
  public void launchSlide(String objectId, String toolState);

  /**
   * Same as launchSlide with session, but opens the slide in a new tab.
   */
  public void launchSlideWithNewTab(String objectId, String toolState);

  /** refreshes instructions */
  public void refreshPrePlanningInstruction(
    String planId, Number planVersion, Number planRevision, Number planAlterations);

  /** refreshes sidenotes */
  public void refreshPrePlanningOperationSideNotes(
    String planId, Number planVersion, Number planRevision, Number planAlterations,
    Number operationKey, Number operationUpdateNumber, String editMode, String textType);

  /** refreshes manufacturing instructions */
  public void refreshManufacturingInstruction(String orderId);

  /** refreshes discrepancy instructions */
  public void refreshDiscrepancySideNotes(String params, String sideNoteSqlId);

  /** launches a text compare */
  public void textCompareTool(
    String sqlId, String leftParameters, String rightParameters, String leftSideName,
    String rightSideName);

  /** refreshes the order OFD */
  public void refreshOfdOrder(String orderId, String nodeId);

  /** refreshes the order OFD */
  public void refreshOfdOrder(
    String orderId, String nodeId, String ofdMode);

  /** refreshes the order OFD */
  public void refreshOfdOrder(String orderId);

  /** launches the tabular report UI */
  public void launchTabularReport(String sqlId, String parameters);

  /** launch a tool */
  public void launchTool(String command);

  /** launches the work plan summary */
  public void launchWorkPlanSummary(String objectId, String planId, Number planRevision);

  /**
   * Refreshes the auxiliary UDV display.
   */
  public void refreshAuxUdv();

  /**
   * Refreshes the alias for the given file.
   */
  public void refresh_alias(String refresh_alias_name);

  /**
   * Refreshes the alias of the current file under the given refresh name.
   */
  public void refresh_alias(String refresh_alias_name, String parameters);

  /**
   * Scrolls the user's view to the given window.
   */
  public void scrollTo(String searchText, String alignment);

  /**
   * Clears the cookies kept for the active tool.
   */
  public void clearActiveToolCookies();

  /**
   * Returns a String rather than a boolean, so callers must compare the returned value.
   */
  public String isMRO(String orderId);

  /**
   * Clears the event stored for the session.
   */
  public void clearSessionEvent();

  /**
   * Launches the SQA tool for the order and its SQA hold order.
   */
  public void launchSqaTool(String command, String eventId);

  /**
   * Launches work center production activity; the parameter names are used as declared.
   */
  public void launchWorkCenterProductionActivity(
    String workCenter, String workDepartment, String workLocation, Date fromDate,
    Date toDate, String scheduleRating, String qualityRating, String costRating, String locationId,
    String departmentId, String centerId);

  /**
   * Opens work order information for the part, serial and lot.
   */
  public void launchWOInfoByPartNoSerialNoLotNo(String partNo, String serialNo, String lotNo);

  /**
   * Launches MRO manufacturing for the order.
   */
  public void launchMROManufacturing(String orderId);

  /**
   * Opens the corrective action window; see the overload that adds a create flag.
   */
  public void launchCorrectiveActionWindow(String caId, String mode);

  /**
   * Launches the dashboard for the given definition code.
   */
  public void launchDashboard(String dbAlias);

  /**
   * Compares instructions for a plan; see the overload that takes a link code and a flag.
   */
  void launchInstructionCompareTool(String parameters);

  /**
   * Launches the named file.
   */
  void launchFile(String path);

  /**
   * Refreshes the data pages.
   */
  void refreshDataPages();

  /**
   * Launches a URL; the parameter is named as an OmniDocs link code.
   */
  void launchURL(String url);

  /**
   * Opens the order in disposition mode for the session.
   */
  void launchOrderInDispositionMode(String orderId, String mode);

  /**
   * Overload that adds a side note flag.
   */
  void launchOrderInDispositionMode(String orderId, String mode, boolean openInNewTab);

  /**
   * Refreshes alteration operation side notes for an order.
   */
  void refreshOrderAlterationOperationSideNotes(
    String orderId, Number operationKey, String editMode);

  /**
   * Launches a label report for the part and serial.
   */
  void launchLabelReport(String objectId, String reportName, String parameters);

  /**
   * Deprecated; opens standard text in a new tab for the session.
   */
  @Deprecated
  void launchStandardTextWithNewTab(String objectId);

  /**
   * Launches a change request; launchInNewTab opens it in a new tab.
   */
  void launchChangeRequest(String changeNumber, String mode, boolean launchInNewTab, String tabName);

  /**
   * Launches a batch operation for the part and batch.
   */
  void launchBatchOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String groupJobNo);

  /**
   * Launches illustrations for the order operation, with optional side notes.
   */
  void launchIllustration(String objectId, String mode, boolean launchInNewTab);

  /**
   * Same as launchBatchOperation, but targets a specific step.
   */
  void launchBatchOperationStep(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String groupJobNo,
    String stepNo);

  /**
   * Launches a dialog window that shows instruction compatibility issues
   * @param parameters
   *          string containing the instruction link to compare against
   */
  public void launchInstructionCompareTool(String parameters, boolean launchInNewTab);

  /**
   * Launches the template file side note for the session.
   */
  public void launchTemplateFileSidenote(String objectId);

  /**
   * Closes the side note.
   */
  void closeSideNote();

  /**
   * Overload that can also create the corrective action.
   */
  void launchCorrectiveActionWindow(
    String caId, String mode, boolean launchInNewTab);

  /**
   * Refreshes the named image within the plan.
   */
  void refreshImage(String label, String status);

  /**
   * Expands or collapses the label in the named tool.
   */
  void expandCollapseLabel(String searchText, String action);

  /**
   * Overload of launchManufacturingOperation with a side note flag.
   */
  void launchManufacturingOperation(
    String orderId, String operKey, String mode, boolean openInNewTab);

  /**
   * Like launchReport, but opens the report in a new tab.
   */
  void launchReportInNewTab(String objectId, String reportName, String parameters);

  /** launches a Part Info tool */
  void launchPartSerialInfo(
    String partNo, String serialNo, String lotNo, String serialFlag, String DiscLienTab, String WOLienTab,
    String InheritedDiscLienTab, String InheritedWOLienTab, String AsBultBomTab, String UidSummaryTab,
    boolean isCalledFromMenu);

}
