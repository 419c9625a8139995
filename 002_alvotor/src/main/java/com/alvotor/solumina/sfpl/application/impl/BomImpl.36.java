package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom
{
  private IBomDao bomDao = null;
  private IMessage message = null;
  private IEvent event = null;
  private DataFieldMaxValueIncrementer soluminaSequence = null;
  protected Log logger = LogFactory.getLog(BomImpl.class);

  protected boolean processAltTransformation (
                  String bomId, String transBomCompId, String notes, String calledFrom,
                  Map oldTransformedMap, String altItemId, String importBomCompId,
                  boolean isAnyDifferenceExists, List resultList,Map map)
  {
    Map importedBom = new HashMap();
    Map transformedBom = new HashMap();
    Map newTransformedBom = new HashMap();
    getImportedAndTransformedConfigMap(notes, map, importedBom, transformedBom, newTransformedBom);
    // The incoming isAnyDifferenceExists is only ever turned on here, never reset, so a caller
    // looping over alternates can pass the same flag through and keep a difference seen earlier.
    isAnyDifferenceExists = compareImportedAndTransformedConfig (calledFrom, isAnyDifferenceExists, map, importedBom, transformedBom);
    
    if (StringUtils.equalsIgnoreCase(calledFrom, "Current"))
    {
      getYieldMessageForBomComponentAlternate(map, importedBom, newTransformedBom);
    }
    // Always set to "N" here even when a difference was just found; the difference is reported
    // through the returned boolean and CHANGES_APPLIED instead.
    addParameterForDifferenceExists(calledFrom, map, "N");

    String transformedItemId = (String) map.get("TRANSFORMED_ITEM_ID");
    String importedItemId = (String) map.get("IMPORTED_ITEM_ID");
    // Prefers the transformed item id, falls back to the imported one, and ends with an empty
    // string when both are null or empty, so the lookup and insert never receive null.
    String finalItemId = StringUtils.isNotEmpty(transformedItemId) ? transformedItemId : StringUtils.isNotEmpty(importedItemId) ? importedItemId : StringUtils.EMPTY;
    String newNotes = notes;
    String lastAction = "INSERTED";
    // True only when a transformed component id and an alternate item id are both present and the
    // transformed item id matches the alternate item id, ignoring case. An empty transBomCompId
    // makes it false even if the item ids match.
    boolean isTransformedItemIdAndAltItemIdSame = StringUtils.isNotEmpty(transBomCompId) && StringUtils.isNotEmpty(altItemId)
                                                     && StringUtils.equalsIgnoreCase(transformedItemId, altItemId);
    if (isTransformedItemIdAndAltItemIdSame)
    {
      lastAction = selectLastAction(calledFrom, lastAction);
    }
    try
    {
      Map transformationMap = bomDao.selectAlternatesTransformation(bomId, importBomCompId, transBomCompId, finalItemId);
      // When the transformed item equals the alternate item, the caller's notes are kept;
      // otherwise the notes already stored on the transformation row win over the caller's notes.
      newNotes = isTransformedItemIdAndAltItemIdSame ? notes : (String) transformationMap.get("NOTES");
      map.put("TRANSFORMATION_ID", (String) transformationMap.get("ALT_TRANSFORMATION_ID"));
      map.put("NOTES", newNotes);
      map.put("TRANSFORMATION_STATUS", (String) transformationMap.get("TRANSFORMATION_STATUS"));
      map.put("UPDT_USERID", transformationMap.get("TRANSFORMED_BY"));
      map.put("TIME_STAMP", transformationMap.get("TRANSFORMED_ON"));
    }
    catch (EmptyResultDataAccessException ex)
    {
      // No transformation recorded yet for this alternate: create one
      logger.debug(ex.getMessage(), ex);
      // The insert fills TRANSFORMATION_ID, NOTES, status, user and timestamp in map itself, so
      // every row added to resultList carries these keys whether or not a row existed.
      insertAlternateTransformation(bomId, transBomCompId, calledFrom, importBomCompId, map, finalItemId, newNotes, lastAction);
    }

    if (isTransformedItemIdAndAltItemIdSame)
    {
      // Runs after the select-or-insert above, so the approval reset below can find a
      // transformation row even when one was created in this call.
      updateTransformationApproval( bomId, transBomCompId, calledFrom, oldTransformedMap, importBomCompId,
                                            newTransformedBom, transformedItemId, newNotes);
    }

    // Only a BIS_BOM call whose imported and transformed configuration maps are fully equal
    // carries the prior approval status forward. The check uses importedBom and transformedBom,
    // not newTransformedBom, so NOTES never affects it.
    if (importedBom.equals(transformedBom) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM"))
    {
      copyPriorApprovalStatus(bomId, transBomCompId, true, transformedItemId);
    }

    // The same map passed in is added, so changes made to it later by the caller also show up in
    // resultList.
    resultList.add(map);

    return isAnyDifferenceExists;
  }

  protected boolean compareImportedAndTransformedConfig (String calledFrom, boolean isAnyDifferenceExists, Map map,
                                                         Map importedBom, Map transformedBom)
  {
    // A PRIOR call always gets LABELN, even when the two configurations differ, and does not raise
    // the difference flag.
    if (importedBom.equals(transformedBom) || SoluminaUtils.stringEquals(calledFrom, "PRIOR"))
    {
      map.put("CHANGES_APPLIED", "LABELN");
    }
    else
    {
      getChangeStatusLabel(map, importedBom, transformedBom, "PART_NO");
      isAnyDifferenceExists = true;
    }
    return isAnyDifferenceExists;
  }

  /**
   * Copies the imported and transformed configuration into maps with the same keys so that
   * Map.equals can compare them. newTransformedBom also holds NOTES, so a notes-only change counts
   * as a change in the approval check but not in the difference check.
   */
  protected void getImportedAndTransformedConfigMap (String notes, Map map, Map importedBom, Map transformedBom, Map newTransformedBom)
  {
    importedBom.put("PART_NO", map.get("IMPORTED_PART_NO"));
    importedBom.put("PART_CHG", map.get("IMPORTED_PART_CHG"));
    importedBom.put("PRIORITY", map.get("IMPORTED_PRIORITY"));
    importedBom.put("UNIT_TYPE", map.get("IMPORTED_UNIT_TYPE"));
    importedBom.put("EFF_FROM", map.get("IMPORTED_EFF_FROM"));
    importedBom.put("EFF_FROM_DATE", map.get("IMPORTED_EFF_FROM_DATE"));
    importedBom.put("EFF_THRU", map.get("IMPORTED_EFF_THRU"));
    importedBom.put("EFF_THRU_DATE", map.get("IMPORTED_EFF_THRU_DATE"));
    transformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
    transformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
    transformedBom.put("PRIORITY", map.get("TRANSFORMED_PRIORITY"));
    transformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
    transformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
    transformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
    transformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
    transformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
    newTransformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
    newTransformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
    newTransformedBom.put("PRIORITY", map.get("TRANSFORMED_PRIORITY"));
    newTransformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
    newTransformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
    newTransformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
    newTransformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
    newTransformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
    newTransformedBom.put("NOTES", notes);
  }

  /**
   * Sets CHANGES_APPLIED from a single field. A null imported value gives LABELP, a null
   * transformed value gives LABELM, and both present gives ATTENTION. When both are null the
   * imported check wins and the result is LABELP.
   */
  protected void getChangeStatusLabel (Map map, Map importedBom, Map transformedBom, String paramName)
  {
    if (importedBom.get(paramName) == null)
    {
      map.put("CHANGES_APPLIED", "LABELP");
    }
    else if (transformedBom.get(paramName) == null)
    {
      map.put("CHANGES_APPLIED", "LABELM");
    }
    else
    {
      map.put("CHANGES_APPLIED", "ATTENTION");
    }
  }

  /**
   * Only Insert, Update and COPY calls whose new configuration or notes differ from the old map
   * mark the alternate transformations and the component transformation UNAPPROVED. A null
   * oldTransformedMap is never equal, so the update runs.
   */
  protected void updateTransformationApproval (String bomId, String transBomCompId, String calledFrom, Map oldTransformedMap, String importBomCompId,
                                               Map newTransformedBom, String transformedItemId, String newNotes)
  {
    if ((StringUtils.equalsIgnoreCase(calledFrom, "Insert")
            || StringUtils.equalsIgnoreCase(calledFrom, "Update")
            || StringUtils.equalsIgnoreCase(calledFrom, "COPY"))
            && !newTransformedBom.equals(oldTransformedMap))
    {
      bomDao.updateRelevantAlternatesTransformation(bomId, transBomCompId, calledFrom, transformedItemId, newNotes);

      try
      {
        Map bomCompTransformationMap = bomDao.selectTransformation(bomId, importBomCompId, transBomCompId);
        String bompCompTransformationId = (String) bomCompTransformationMap.get("TRANSFORMATION_ID");
        String componentNotes = (String) bomCompTransformationMap.get("NOTES");
        // The component's existing notes are passed back so only the status changes; if no
        // component transformation exists, the reset is skipped.
        bomDao.updateTransformation(bompCompTransformationId, "UNAPPROVED", componentNotes);
      }
      catch (EmptyResultDataAccessException e)
      {
        logger.debug(e.getMessage(), e);
      }
    }
  }

  /**
   * A PRIOR call never inserts a row and returns null ids with the current user and time. Any
   * other call uses the first matching existing alternate row, if there is one, to keep the
   * original transformer, updater and timestamp.
   */
  protected void insertAlternateTransformation (String bomId, String transBomCompId, String calledFrom, String importBomCompId, Map map, String altItemId, String newNotes, String lastAction)
  {
    if (!StringUtils.equalsIgnoreCase(calledFrom, "PRIOR"))
    {
      String transformationId = this.soluminaSequence.nextStringValue();
      String transformationStatus = this.getTransformationStatusToBeInserted(bomId);
      List mBomAltTransform = bomDao.selectMBomAltTransform(bomId, transBomCompId, altItemId);
      Iterator iterator = mBomAltTransform.iterator();
      Date transformedOn = null;
      String transformedBy = ContextUtil.getUsername();
      String userName = ContextUtil.getUsername();
      Date timestamp = null;
      Map record = null;
      if (iterator.hasNext())
      {
        record = (Map) iterator.next();
        transformedOn = (Date) record.get("TRANSFORMED_ON");
        transformedBy = (String) record.get("TRANSFORMED_BY");
        userName = (String) record.get("UPDT_USERID");
        timestamp = (Date) record.get("TIME_STAMP");
      }
      bomDao.insertAlternatesTransforamation(transformationId, bomId, importBomCompId,
                transBomCompId, altItemId, transformationStatus, newNotes, lastAction, userName, calledFrom,
                transformedOn, transformedBy, timestamp);
      map.put("TRANSFORMATION_ID", transformationId);
      map.put("NOTES", newNotes);
      // The map reports PENCIL_MARK no matter what status was actually computed and inserted
      // above.
      map.put("TRANSFORMATION_STATUS", "PENCIL_MARK");
      map.put("UPDT_USERID", userName);
      // The stored timestamp is used only when a prior row supplied TRANSFORMED_ON; if there was
      // none, the current time is shown instead.
      if (transformedOn != null)
      {
        map.put("TIME_STAMP", timestamp);
      }
      else
      {
        map.put("TIME_STAMP", new Date());
      }
    }
    else
    {
      map.put("TRANSFORMATION_ID", null);
      map.put("NOTES", null);
      map.put("TRANSFORMATION_STATUS", null);
      map.put("UPDT_USERID", ContextUtil.getUsername());
      map.put("TIME_STAMP", new Date());
    }
  }

  /**
   * Builds one placeholder row with every column key present and null, marked LABELN, so a grid
   * with no alternates still gets a consistent shape. MSG is added only for Current calls,
   * matching the message column filled in processAltTransformation.
   */
  protected void selectEmptyAltTransformationTab (String calledFrom, List resultList)
  {
    Map map = new HashMap();

    map.put("TRANSFORMED_PART_NO", null);
    map.put("TRANSFORMED_PART_TITLE", null);
    map.put("TRANSFORMED_PART_CHG", null);
    map.put("TRANSFORMED_PRIORITY", null);
    map.put("TRANSFORMED_UNIT_TYPE", null);
    map.put("TRANSFORMED_EFF_FROM", null);
    map.put("TRANSFORMED_EFF_FROM_DATE", null);
    map.put("TRANSFORMED_EFF_THRU", null);
    map.put("TRANSFORMED_EFF_THRU_DATE", null);
    map.put("IMPORTED_PART_NO", null);
    map.put("IMPORTED_PART_TITLE", null);
    map.put("IMPORTED_PART_CHG", null);
    map.put("IMPORTED_PRIORITY", null);
    map.put("IMPORTED_UNIT_TYPE", null);
    map.put("IMPORTED_EFF_FROM", null);
    map.put("IMPORTED_EFF_FROM_DATE", null);
    map.put("IMPORTED_EFF_THRU", null);
    map.put("IMPORTED_EFF_THRU_DATE", null);
    map.put("SECURITY_GROUP", null);
    map.put("CHANGES_APPLIED", "LABELN");
    map.put("TRANSFORMATION_ID", null);
    map.put("TRANSFORMATION_STATUS", null);
    map.put("NOTES", null);
    map.put("UPDT_USERID", null);
    map.put("TIME_STAMP", null);

    addParameterForDifferenceExists(calledFrom, map, "N");

    map.put("DISPLAY_ALT_PART_NO", null);
    map.put("DISPLAY_ALT_PART_TITLE", null);
    map.put("DISPLAY_ALT_PART_CHG", null);
    map.put("DISPLAY_ALT_STOCK_UOM", null);
    map.put("IMPORTED_STOCK_UOM", null);
    map.put("TRANSFORMED_STOCK_UOM", null);
    map.put("DISPLAY_PRIORITY", null);
    map.put("UNIT_TYPE_DISP", null);
    map.put("EFF_FROM_DISP", null);
    map.put("EFF_THRU_DISP", null);
    map.put("EFF_FROM_DATE_DISP", null);
    map.put("EFF_THRU_DATE_DISP", null);
    if (StringUtils.equalsIgnoreCase(calledFrom, "Current"))
    {
      map.put("MSG", null);
    }
    resultList.add(map);
  }

  @Override
  public void deleteAlternatesTransformation (String bomId, String importCompId, String transCompId, String altItemId, String calledFrom, String transCompIdPass)
  {
    List transformationList = new ArrayList();
    // DELETE removes exactly the given pair. Any other call looks up unused transformations and
    // deletes each one by the component ids stored on its row, which can differ from the ids
    // passed in.
    if (StringUtils.equalsIgnoreCase ("DELETE", calledFrom))
    {
      bomDao.deleteAlternatesTransformation(bomId, importCompId, transCompId, altItemId);
    }
    else
    {
      transformationList = bomDao.selectUnusedAlternatesTransformations(bomId, importCompId, transCompId, altItemId, transCompIdPass);
      for(ListIterator result = transformationList.listIterator(); result.hasNext();)
      {
        Map map = (Map) result.next();

        String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
        String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");
        bomDao.deleteAlternatesTransformation(bomId, importedBomCompId, transformedBomCompId, altItemId);
      }
    }
  }

  @Override
  public void copyImportedAlternates(String bomId, String importBomComponentId, String transformBomComponentId, Number priority, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2, String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3, Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5, String alternatePartNumber, String alternatePartChange, String notes, String importedCompRefDes, String transformedCompRefDes)
  {
    boolean okToCopyAlt = false;

    // If the part number or change is empty, nothing is validated or copied and no error is
    // raised.
    if (StringUtils.isNotEmpty(alternatePartNumber) && StringUtils.isNotEmpty(alternatePartChange)) {
      Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);
      String altItemId = (String) partInfo.get("ITEM_ID");
      String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
      // Standard parts and a missing transformed component are rejected before the existence
      // checks run.
      raiseErrorForStdFlag(stdFlag);
      validateTransformedBomCompId(transformBomComponentId);
      // Copy only when the alternate was imported for the component and is not yet present on it
      okToCopyAlt = bomDao.importedAltPartExistForComp(bomId, transformBomComponentId,altItemId) && !bomDao.isAltPartExistForComp(bomId,
        transformBomComponentId, altItemId);
      if (okToCopyAlt) {
        // Even when the alternate would resolve to the component's own item, the copy goes ahead
        // when the component row cannot be found, because that case is only logged.
        raiseErrorIfAlternatePartAndCompPartAreSame(bomId, transformBomComponentId, alternatePartNumber, altItemId);
        insertAlternateOfComponent(bomId, transformBomComponentId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6, ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13, ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001, ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1, ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3, ucfMbomCompAltDate4, ucfMbomCompAltDate5, alternatePartNumber, alternatePartChange);
        // COPY mode makes the transformation refresh run the approval reset for the new alternate.
        selectAltTransformationTab(bomId, null, transformBomComponentId, notes, "N", "COPY", null, altItemId, importBomComponentId);
      }
    }
  }

  protected void raiseErrorIfAlternatePartAndCompPartAreSame (String bomId, String transformBomComponentId, String alternatePartNumber, String altItemId)
  {
    try {
      Map<String,Object> bomInformationMap = bomDao.selectMBomComponents(transformBomComponentId, bomId);
      String compItemId = (String)bomInformationMap.get("ITEM_ID");
      if (SoluminaUtils.stringEquals(compItemId,altItemId)) {
        message.raiseError("MFI_F9D147A47DAB4E76A60709CFBC98343C", alternatePartNumber);
      }
    }
    catch(EmptyResultDataAccessException e) {
      logger.debug(e.getMessage());
    }
  }

  protected void raiseErrorForStdFlag (String stdFlag)
  {
    if (StringUtils.equalsIgnoreCase(stdFlag, "Y"))
    {
      message.raiseError("MFI_81670");
    }
  }

  @Override
  public void deleteTransformedAlternates (String bomId, String importCompId, String transCompId, String alterPartNo, String alterPartChange)
  {
    // Without a transformed component id, nothing is deleted.
    if (StringUtils.isNotEmpty(transCompId))
    {
      String altItemId = "";
      Map partInfo = bomDao.selectPartInfo(alterPartNo, alterPartChange);
      altItemId = (String) partInfo.get("ITEM_ID");
      // Transformation rows are deleted before the alternate itself, and then the component
      // transformation, if any, is set back to UNAPPROVED.
      deleteAlternatesTransformation(bomId, importCompId, transCompId, altItemId, "DELETE", null);

      deleteAlternateOfComponent(bomId, transCompId, alterPartNo, alterPartChange);
      try
      {
        Map bomCompTransformationMap = bomDao.selectTransformation(bomId, importCompId, transCompId);
        String bompCompTransformationId = (String) bomCompTransformationMap.get("TRANSFORMATION_ID");
        bomDao.updateTransformationStatus(bompCompTransformationId, "UNAPPROVED");
      }
      catch (EmptyResultDataAccessException ex )
      {
        logger.debug("Invalid Componente Part No/Rev", ex);
      }
    }
  }

  @Override
  public void updateAlternatesTransformation (String notes, String transformationId, String transformationStatus)
  {
    // Once a transformation is approved, its status and notes can no longer be changed here.
    if(!bomDao.isAltTransfromationAlreadyApproved(transformationId))
    {
      bomDao.updateAlternateTransformation(transformationId, transformationStatus, notes);
    }
  }

  @Override
  public void displayProcesTransformationUDV(String simpleView, String transaction)
  {
    this.displayProcesTransformationUDV(simpleView, transaction, null);
  }

  @Override
  public void displayProcesTransformationUDV(String simpleView, String transaction, String calledFrom)
  {
    // Calls that are neither component nor component alternate, including null, show no UDV.
    if (SoluminaConstants.COMPONENT.equals(calledFrom))
    {
      displayProcessTransformationForComponent(simpleView, transaction);
    }
    else if (SoluminaConstants.COMPONENT_ALTERNATE.equals(calledFrom))
    {
      displayProcessTransformationUDVForComponentAlternate(simpleView, transaction);
    }
  }

  protected void displayProcessTransformationUDVForComponentAlternate (String simpleView, String transaction)
  {
    String udvCaption = null;
    if ("Insert".equalsIgnoreCase(transaction))
    {
      udvCaption = LanguageUtils.getMessage("insert.component.alternate");
    }
    else if ("Update".equalsIgnoreCase(transaction))
    {
      udvCaption = LanguageUtils.getMessage("update.component.alternate");
    }
    else if ("InsUpdDel".equalsIgnoreCase(transaction))
    {
      udvCaption = LanguageUtils.getMessage("insert.update.delete.component.alternate");
    }
    else
    {
      // An unknown transaction gets a single blank space as caption instead of a message lookup.
      udvCaption = " ";
    }
    // Only an exact "Y", ignoring case, chooses the simple view; null or any other value shows the
    // full view.
    if (StringUtils.equalsIgnoreCase("Y", simpleView))
    {
      this.event.showUdv("MFI_2A198AFF1E8F4B5FA04692C7362B3D3C", transaction, udvCaption, null, null);
    }
    else
    {
      this.event.showUdv("MFI_46A21C8FC29C48359C8A2767CFDF0145", transaction, udvCaption, null, null);
    }
  }
}
