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

  /** launches a plan operation, optionally in a new tab */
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

  /** launches a plan, optionally in a new tab */
  void launchPlan(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String mode,
    boolean launchInNewTab);

  /** launches a Bom */
  public void launchBom(
    String bomId, String itemId, Map parameterMap, String mode, boolean launchInNewTab, String dataPageName);

  /** launches a Part Info tool */
  default public void launchPartSerialInfo(String partNo, String serialNo, String lotNo)
  {
    // Delegates with partChange and serialFlag null.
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

  /** launches a manufacturing instruction, optionally in a new tab */
  public void launchManufacturing(String orderId, String mode, boolean openInNewTab);

  /** launches a standard oper */
  public void launchStandardOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations);

  /** launches a standard oper with a mode */
  public void launchStandardOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations,
    String mode);

  /** launches a standard operation with an optional mode, optionally in a new tab */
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
   * Launches a standard text given its object id and mode, optionally in a new tab.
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
   * Overload of launchDispatch that can also open the dispatch in a new tab.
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
   * Overload that also takes a new-tab flag and an optional operation key.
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

  /** links a User Defined Value with a glyph name */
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
   * Overload of launchSlide that also sets the tool mode when toolState is given.
   */
  public void launchSlide(String objectId, String toolState);

  /**
   * Same as launchSlide with toolState, but opens the slide in a new tab.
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
   * Refreshes the given alias.
   */
  public void refresh_alias(String refresh_alias_name);

  /**
   * Refreshes the given alias with the given parameters.
   */
  public void refresh_alias(String refresh_alias_name, String parameters);

  /**
   * Scrolls to the given search text with the given alignment.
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
   * Queues the given command as a user event with the given event id.
   */
  public void launchSqaTool(String command, String eventId);

  /**
   * Launches work center production activity.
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
   * Opens the corrective action window; see the overload that adds a new-tab flag.
   */
  public void launchCorrectiveActionWindow(String caId, String mode);

  /**
   * Launches the dashboard for the given alias.
   */
  public void launchDashboard(String dbAlias);

  /**
   * Compares instructions for the given parameters; see the overload that adds a new-tab flag.
   */
  void launchInstructionCompareTool(String parameters);

  /**
   * Launches the file at the given path.
   */
  void launchFile(String path);

  /**
   * Refreshes the data pages.
   */
  void refreshDataPages();

  /**
   * Launches a URL.
   */
  void launchURL(String url);

  /**
   * Opens the order in the given mode.
   */
  void launchOrderInDispositionMode(String orderId, String mode);

  /**
   * Overload that adds a new-tab flag.
   */
  void launchOrderInDispositionMode(String orderId, String mode, boolean openInNewTab);

  /**
   * Refreshes alteration operation side notes for an order.
   */
  void refreshOrderAlterationOperationSideNotes(
    String orderId, Number operationKey, String editMode);

  /**
   * Launches the named label report for the object with the given parameters.
   */
  void launchLabelReport(String objectId, String reportName, String parameters);

  /**
   * Deprecated; opens the standard text in a new tab.
   */
  @Deprecated
  void launchStandardTextWithNewTab(String objectId);

  /**
   * Launches a change request; launchInNewTab opens it in a new tab.
   */
  void launchChangeRequest(String changeNumber, String mode, boolean launchInNewTab, String tabName);

  /**
   * Launches a batch operation for the plan and group job.
   */
  void launchBatchOperation(
    String planId, Number planVersion, Number planRevision, Number planAlterations, String groupJobNo);

  /**
   * Launches illustrations for the object in the given mode, optionally in a new tab.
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
   *          parameters passed as given to the instruction compare tool
   */
  public void launchInstructionCompareTool(String parameters, boolean launchInNewTab);

  /**
   * Launches the template file side note for the object.
   */
  public void launchTemplateFileSidenote(String objectId);

  /**
   * Closes the side note.
   */
  void closeSideNote();

  /**
   * Overload that can also open the window in a new tab.
   */
  void launchCorrectiveActionWindow(
    String caId, String mode, boolean launchInNewTab);

  /**
   * Refreshes the object image at the given label, with status as its left image name.
   */
  void refreshImage(String label, String status);

  /**
   * Expands or collapses the section with the given id, as the action says.
   */
  void expandCollapseLabel(String searchText, String action);

  /**
   * Overload of launchManufacturingOperation with a new-tab flag.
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
