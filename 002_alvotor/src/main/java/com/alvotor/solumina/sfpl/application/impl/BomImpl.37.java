package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This class provides method implementations for the methods in IBom.
 */


public class BomImpl implements IBom {
   private IBomDao bomDao = null;
   private IMessage message = null;
   private IItemDao itemDao = null;
   private IEvent event = null;
   private DataFieldMaxValueIncrementer soluminaSequence = null;
   protected Log logger = LogFactory.getLog(BomImpl.class);

   /**
    * Selects the component view and its caption from the transaction name.
    */
   protected void displayProcessTransformationForComponent(final String simpleView, final String transaction) {
      String udvCaption;

      // Transaction names are matched ignoring case. Any other value gets a blank caption of one
      // space.
      if ("Insert".equalsIgnoreCase(transaction)) {
         udvCaption = LanguageUtils.getMessage("insert.component");
      } else if ("Update".equalsIgnoreCase(transaction)) {
         udvCaption = LanguageUtils.getMessage("update.component");
      } else if ("InsUpdDel".equalsIgnoreCase(transaction)) {
         udvCaption = LanguageUtils.getMessage("insert.update.delete.component");
      } else {
         udvCaption = " ";
      }
      // "Y" in any case selects the simple view. Anything else, including null, selects the full
      // view.
      if (StringUtils.equalsIgnoreCase("Y", simpleView)) {
         event.showUdv("MFI_5EF989CF184549B8AC29962F4393C0DB", transaction, udvCaption, null, null);
      } else {
         event.showUdv("MFI_849746100F524E43886F645657ABB239", transaction, udvCaption, null, null);
      }

   }

   public List<Map<String, Object>> selectBomCompareDetail(final String bomId, final String bomCompId, final String bomLineId, final String refDes) {
      List<Map<String, Object>> returnList = bomDao.selectBomCompareDetail(bomId, bomCompId, bomLineId, refDes);
      // An empty result is replaced by one row with every column null, so callers always get at
      // least one row.
      if (returnList.isEmpty()) {
         Map<String, Object> returnMap = new HashMap<String, Object>();
         returnMap.put("LINE_NO", null);
         returnMap.put("PART_NO", null);
         returnMap.put("REF_DES", null);
         returnMap.put("FIND_NO", null);
         returnMap.put("QTY", null);
         returnMap.put("SERIAL_FLAG", null);
         returnMap.put("SPOOL_FLAG", null);
         returnMap.put("EFFECTIVITY_TYPE", null);
         returnMap.put("EFF_FROM", null);
         returnMap.put("EFF_THRU", null);
         returnMap.put("EFF_FROM_DATE", null);
         returnMap.put("EFF_THRU_DATE", null);
         returnMap.put("PHANTOM_KIT_FLAG", null);
         returnMap.put("LOT_FLAG", null);
         returnMap.put("ITEM_NOTES", null);
         returnMap.put("REF_DES_PREF_RANK", null);
         returnMap.put("UOM", null);
         returnMap.put("SECURITY_GROUP", null);
         returnMap.put("CONFIG_NAME", null);
         returnList.add(returnMap);
      }
      return returnList;
   }

   @SuppressWarnings("unchecked")
   public List<Map<String, Object>> selectMBOMReferenceDesignatorTab(final String bomId, final String transformedBomCompId, final String importedBomCompId,
         final String calledFrom, final String whereClause) {
      List resultList = new ArrayList();
      // These two maps are reused for every row. Each row overwrites all five keys, so a
      // comparison always sees only the current row's imported and transformed values.
      Map importedBomRefDes = new HashMap();
      Map transformedBomRefDes = new HashMap();
      List<Map<String, Object>> referenceDesignatorList =
            bomDao.selectMBOMReferenceDesignatorTab(bomId, "N", transformedBomCompId, importedBomCompId, whereClause);

      for (Map<String, Object> map : referenceDesignatorList) {
         // This call must run before the one below: it fills the two shared comparison maps and
         // sets CHANGES_APPLIED, and both are read when the transformation details and yield
         // message are built for this row.
         isImportedAndTransformedBomRefDesDifferenceExists(resultList, map, importedBomRefDes, transformedBomRefDes);
         getReferenceDesignatorTransformationDetails(map, importedBomRefDes, transformedBomRefDes, bomId, transformedBomCompId, importedBomCompId,
               (String) map.get("TRANSFORMED_REF_DES"), (String) map.get("IMPORTED_REF_DES"), calledFrom);
      }

      // No rows produce a single all-null row labelled LABELN, so the tab always has one row.
      if (resultList.isEmpty()) {
         initEmptyReferenceDesignatorResultset(resultList);
      }
      return resultList;
   }

   @SuppressWarnings("unchecked")
   protected void getReferenceDesignatorTransformationDetails(final Map map, final Map importedBomRefDes, final Map transformedBomRefDes, final String bomId,
         final String transformedBomCompId, final String importedBomCompId, final String transformedRefDes, final String importedRefDes,
         final String calledFrom) {
      String newNotes = "";
      String transformationId = "";
      String transformationStatus = "UNAPPROVED";
      Map transformationMap = new HashMap();
      try {
         // If no transformation record exists, this throws before the yield message is built. On
         // that path MSG is never set and a new transformation record is inserted instead.
         transformationMap = bomDao.selectRefDesTransformation(bomId, importedBomCompId, transformedBomCompId, importedRefDes, transformedRefDes);
         getYieldMessageForBomRefDes(map, importedBomRefDes, transformedBomRefDes);
         transformationId = (String) transformationMap.get("REF_DES_TRANSFORMATION_ID");
         newNotes = (String) transformationMap.get("NOTES");
         transformationStatus = (String) transformationMap.get("TRANSFORMATION_STATUS");
         map.put("REF_DES_TRANSFORMATION_ID", transformationId);
         map.put("NOTES", newNotes);
         map.put("TRANSFORMATION_STATUS", transformationStatus);
         map.put("UPDT_USERID", transformationMap.get("TRANSFORMED_BY"));
         map.put("TIME_STAMP", transformationMap.get("TRANSFORMED_ON"));
      } catch (EmptyResultDataAccessException ex) {
         logger.debug(ex.getMessage(), ex);
         insertRefDesTransformationDetails(map, bomId, transformedBomCompId, importedBomCompId, importedRefDes, transformedRefDes, newNotes, calledFrom);
      }

      // Prior approval is copied only when the imported and transformed values match and the
      // caller is "BIS_BOM". The maps still hold this row's values, filled just before.
      if (importedBomRefDes.equals(transformedBomRefDes) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
         copyPriorRefDesApprovalStatus(bomId, transformedBomCompId, transformedRefDes);
      }

   }

   /**
    * Builds the row's MSG from its change label and any preference rank difference.
    */
   @SuppressWarnings("unchecked")
   protected void getYieldMessageForBomRefDes(final Map map, final Map importedBom, final Map transformedBom) {
      String changeStatus = (String) map.get("CHANGES_APPLIED");
      String yieldMessage = null;
      boolean showMessage = false;
      // The transformed designator is preferred. The imported one is used when the transformed
      // value is null or empty.
      String refDes = StringUtils.defaultIfEmpty((String) transformedBom.get("REF_DES"), (String) importedBom.get("REF_DES"));

      if ("LABELP".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_AD9EBF220A234252AB40B420CA285890", refDes, false);
      } else if ("LABELM".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_48EAD201EF4A4AB484FA7004E43AE601", refDes, false);
      } else {
         yieldMessage = message.buildUnformattedMessage("", "MFI_79C24593C1024F2CA708E66B80DB63B4", refDes, false);
         // Ranks arrive as any Number type, so they are compared by the helper rather than with
         // equals on the column values.
         Number impRefDesRank = (Number) importedBom.get("REF_DES_PREF_RANK");
         Number transRefDesRank = (Number) transformedBom.get("REF_DES_PREF_RANK");
         if (!isImportedPriorityAndTransformedAreEqual(impRefDesRank, transRefDesRank)) {
            showMessage = true;
            // The rank difference is added after a CR LF to the base message. A null rank is shown
            // as "Empty".
            yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n", "MFI_C2779FA6930740139B50EBABC0A53A9D", "Ref Des Rank",
                  impRefDesRank != null ? impRefDesRank.toString() : "Empty", transRefDesRank != null ? transRefDesRank.toString() : "Empty", false);
         }
      }
      if (!showMessage) {
         yieldMessage = message.buildUnformattedMessage("", "MFI_79C24593C1024F2CA708E66B80DB63B4", refDes, false);
      }
      // MSG is null unless a label or a rank difference made the message worth showing.
      map.put("MSG", showMessage ? yieldMessage : null);
   }

   @SuppressWarnings("unchecked")
   protected void getYieldMessageForBomConfig(final Map map, final Map importedBom, final Map transformedBom) {
      String changeStatus = (String) map.get("CHANGES_APPLIED");
      String yieldMessage = null;
      boolean showMessage = false;
      String transformedConfigName = (String) transformedBom.get("CONFIG_NAME");
      String importedConfigName = (String) importedBom.get("CONFIG_NAME");

      // Only LABELP and LABELM produce a message. LABELP names the transformed configuration and
      // LABELM the imported one. Every other status leaves MSG null.
      if ("LABELP".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_0D059AFF93FA41CC88C63A52B6664559", transformedConfigName, false);
      } else if ("LABELM".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_F66929218F6D450EB51EB4173D1A2D56", importedConfigName, false);
      }

      map.put("MSG", showMessage ? yieldMessage : null);
   }

   /**
    * Creates a transformation record for a row that has none and copies its identity into the row.
    */
   @SuppressWarnings("unchecked")
   protected void insertRefDesTransformationDetails(final Map map, final String bomId, final String transformedBomCompId, final String importedBomCompId,
         final String importedRefDes, final String transformedRefDes, final String notes, final String calledFrom) {
      // Every insert draws a new sequence value, so each call that reaches this point uses up one
      // id.
      String refDesTransId = soluminaSequence.nextStringValue();
      String userName = ContextUtil.getUsername();
      String transformationStatus = getTransformationStatusToBeInserted(bomId);
      bomDao.insertRefDesTransformationDetails(refDesTransId, bomId, transformedBomCompId, importedBomCompId, importedRefDes, transformedRefDes,
            transformationStatus, notes, "INSERTED", userName, calledFrom);
      map.put("REF_DES_TRANSFORMATION_ID", refDesTransId);
      map.put("NOTES", notes);
      // The row always shows PENCIL_MARK here. The status written to the database comes from
      // getTransformationStatusToBeInserted and can differ.
      map.put("TRANSFORMATION_STATUS", "PENCIL_MARK");
      map.put("UPDT_USERID", userName);
      map.put("TIME_STAMP", new java.util.Date());
   }

   @SuppressWarnings("unchecked")
   protected void isImportedAndTransformedBomRefDesDifferenceExists(final List resultList, final Map map, final Map importedBomRefDes,
         final Map transformedBomRefDes) {
      getImportedAndTransformedBomRefDes(map, importedBomRefDes, transformedBomRefDes);
      // Map equality compares all five keys, including BOM_ID and BOM_COMP_ID. A difference in any
      // of them, not just REF_DES, sends the row to the change-label path.
      if (importedBomRefDes.equals(transformedBomRefDes)) {
         map.put("CHANGES_APPLIED", "LABELN");
      } else {
         getChangeStatusLabel(map, importedBomRefDes, transformedBomRefDes, "REF_DES");
      }
      // SECURITY_GROUP is set to an empty string on every real row. The placeholder row uses null
      // instead.
      map.put("SECURITY_GROUP", "");
      resultList.add(map);
   }

   @SuppressWarnings("unchecked")
   protected void getImportedAndTransformedBomRefDes(final Map map, final Map importedBomRefDes, final Map transformedBomRefDes) {
      // The source keys must match the column names of the row map exactly, as spelled here. A key
      // that is not present yields null, and null then takes part in the equality test.
      transformedBomRefDes.put("BOM_ID", map.get("TRANSFORMED_BOM_ID"));
      transformedBomRefDes.put("REF_DES", map.get("TRANSFORMED_REF_DES"));
      transformedBomRefDes.put("BOM_COMP_ID", map.get("TRANSFORMED_BOM_COMP_ID"));
      transformedBomRefDes.put("REF_DES_QTY", map.get("TRANFORMED_REF_DES_QTY"));
      transformedBomRefDes.put("REF_DES_PREF_RANK", map.get("TRANSFOMRED_REF_DES_PREF_RANK"));
      importedBomRefDes.put("BOM_ID", map.get("IMPORTED_BOM_ID"));
      importedBomRefDes.put("REF_DES", map.get("IMPORTED_REF_DES"));
      importedBomRefDes.put("BOM_COMP_ID", map.get("IMPORTED_BOM_COMP_ID"));
      importedBomRefDes.put("REF_DES_QTY", map.get("IMPORTED_REF_DES_QTY"));
      importedBomRefDes.put("REF_DES_PREF_RANK", map.get("IMPORTED_REF_DES_PREF_RANK"));
   }

   @SuppressWarnings("unchecked")
   protected void initEmptyReferenceDesignatorResultset(final List resultList) {
      Map map = new HashMap();
      map.put("CHANGES_APPLIED", "LABELN");
      map.put("REF_DES_TRANSFORMATION_ID", null);
      map.put("TRANSFORMATION_STATUS", null);
      map.put("NOTES", null);
      map.put("MSG", null);
      map.put("TRANSFORMED_BOM_ID", null);
      map.put("TRANSFORMED_BOM_COMP_ID", null);
      map.put("TRANSFORMED_REF_DES", null);
      map.put("TRANFORMED_REF_DES_QTY", null);
      map.put("TRANSFOMRED_REF_DES_PREF_RANK", null);
      map.put("IMPORTED_BOM_ID", null);
      map.put("IMPORTED_BOM_COMP_ID", null);
      map.put("IMPORTED_REF_DES", null);
      map.put("IMPORTED_REF_DES_QTY", null);
      map.put("IMPORTED_REF_DES_PREF_RANK", null);
      map.put("DISPLAY_REF_DES", null);
      map.put("DISPLAY_REF_DES_QTY", null);
      map.put("UPDT_USERID", null);
      map.put("TIME_STAMP", null);
      map.put("SECURITY_GROUP", null);
      resultList.add(map);
   }


   /**
    * Copies one imported designator onto a transformed component, then raises the quantity if
    * needed and marks the transformation records.
    */
   public void copyCompRefDes(final String refDesTransId, final String bomId, final String transformBomComponentId, final String importedBomComponentId,
         final String refDesId, final String refDesQty, final String refDesPrefRank, final String notes, final String compTransId) {
      // TransformedBomComponentId cannot be empty
      validateTransformedBomCompId(transformBomComponentId);

      // A designator is copied only if it is absent from the transformed component and present on
      // the imported one. Otherwise the call changes nothing apart from the check below.
      boolean okToCopyRefDes =
            !bomDao.transformedRefDesExistForComp(bomId, transformBomComponentId, refDesId) && bomDao.importedRefDesExistForComp(bomId, transformBomComponentId, refDesId);
      // Raise an error if the parent component is a phantom kit.
      checkComponentPhantomKitFlag(bomId, transformBomComponentId);
      if (okToCopyRefDes) {
         Number parentQuantity = bomDao.selectComponentQuantity(bomId, transformBomComponentId);
         // Copy reference designators from Imported BOM components
         bomDao.copyCompRefDes(bomId, transformBomComponentId, refDesId, refDesQty, refDesPrefRank);
         // Adjust qty if parent quantity is less than reference designator sum
         Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(transformBomComponentId, bomId);
         // The component quantity is raised to the designator sum but never lowered. For example,
         // with parent quantity 2 and a designator sum of 3, the component quantity becomes 3.
         // With a sum of 1 it stays 2.
         if (referenceDesignatorQuantitySum.doubleValue() > parentQuantity.doubleValue()) {
            bomDao.updateComponentQty(referenceDesignatorQuantitySum, transformBomComponentId, bomId);
         }

         // The transformation record is updated before the component status, and both end up
         // UNAPPROVED.
         updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "COPIED", notes);
         // Update BOM component transformation status
         bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
      }

   }

   /**
    * Raises an error when the component is flagged as a phantom kit.
    */
   protected void checkComponentPhantomKitFlag(final String bomId, final String transformBomComponentId) {
      if (StringUtils.equalsIgnoreCase(bomDao.selectMBomCompPhantomKit(transformBomComponentId, bomId), "Y")) {
         message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
      }
   }

   /**
    * Raises an error when the transformed component id is null or empty.
    */
   protected void validateTransformedBomCompId(final String transformBomComponentId) {
      if (StringUtils.isEmpty(transformBomComponentId)) {
         message.raiseError("MFI_AE5A661E737B423AB31E52F84C1AB3DE");
      }
   }

   public void updateCompReferenceDesignator(final String bomComponentId, final String refDesTransId, final String referenceDesignator,
         final Number referenceDesignatorQuantity, final Number referenceDesignatorPreferenceRank, final String parentBomNumber,
         final String parentManufacturingBomChange, final String bomId, final String partNo, final String partChange, final String compTransId, final String notes) {
      // Use the Part Number and Part Change to retrieve the item id of the desired component.
      String itemId = itemDao.selectItemId(partNo, partChange);

      updateComponentReferenceDesignator(bomComponentId, referenceDesignator, referenceDesignatorQuantity, referenceDesignatorPreferenceRank, parentBomNumber,
            parentManufacturingBomChange, itemId, bomId);
      // Any edit to a designator resets its transformation and its component to UNAPPROVED.
      updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "UPDATED", notes);
      // Update BOM component transformation status
      bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
   }


   public void deleteTransformedReferenceDesignator(final String refDesTransId, final String bomComponentId, final String referenceDesignator,
         final String parentBomNumber, final String parentManufacturingBomChange, final String bomId, final String compTransId) {
      int isDel;

      // An empty or null designator makes this method do nothing, not even the component status
      // update.
      if (!StringUtils.isEmpty(referenceDesignator)) {
         deleteComponentReferenceDesignator(bomComponentId, referenceDesignator, parentBomNumber, parentManufacturingBomChange, bomId, null);
         isDel = bomDao.deleteRefDesTransfromation(refDesTransId);
         // A return of 0 means no transformation row was removed. The record is then kept and
         // marked DELETED with status UNAPPROVED.
         if (isDel == 0) {
            updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "DELETED", null);
         }
         // Update BOM component transformation status
         bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
      }

   }

   public void updateRefDesTransfromation(final String refDesTransId, final String transStatus, final String lastAction, final String notes) {
      // An "APPROVED" status is skipped when the record is already approved. Any other status is
      // always written.
      if (!transStatus.equals("APPROVED") || !bomDao.isRefDesTransfromationAlreadyApproved(refDesTransId)) {
         bomDao.updateRefDesTransfromation(refDesTransId, transStatus, lastAction, notes);
      }

   }

   public void insertComponentReferenceDesignator(final String transBomComponentId, final String referenceDesignator, final Number referenceDesignatorQuantity,
         final Number referenceDesignatorPreferenceRank, final String parentBomNumber, final String parentManufacturingBomChange, final String bomId,
         final String calledFrom, final String partNo, final String partChange, final String compTransId, final String importedBomComponentId, final String notes) {
      // Use the Part Number and Part Change to retrieve the item id of the desired component.
      String itemId = itemDao.selectItemId(partNo, partChange);

      insertComponentReferenceDesignator(transBomComponentId, referenceDesignator, referenceDesignatorQuantity, referenceDesignatorPreferenceRank,
            parentBomNumber, parentManufacturingBomChange, itemId, bomId, calledFrom);
      // The transformation record is written after the designator itself, so the lookup above sees
      // the current pair.
      insertUpdateRefDesTransformation(transBomComponentId, referenceDesignator, bomId, importedBomComponentId, notes);
      // Update BOM component transformation status
      bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
   }

   protected void insertUpdateRefDesTransformation(final String transBomComponentId, final String referenceDesignator, final String bomId,
         final String importedBomComponentId, final String notes) {
      String refDesTransId = bomDao.selectRefDesTransformationId(bomId, importedBomComponentId, transBomComponentId, referenceDesignator);
      // An existing transformation for this BOM, component pair and designator is reused and
      // marked COPIED. Otherwise a new one is inserted with no imported designator and "Current"
      // as the caller.
      if (StringUtils.isNotEmpty(refDesTransId)) {
         bomDao.updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "COPIED", notes);
      } else {
         bomDao.insertRefDesTransformationDetails(soluminaSequence.nextStringValue(), bomId, transBomComponentId, importedBomComponentId, null,
               referenceDesignator, "UNAPPROVED", notes, "INSERTED", ContextUtil.getUsername(), "Current");
      }

   }


   public List<Map<String, Object>> selectMBOMConfigurationTab(final String bomId, final String transformedBomCompId, final String importedBomCompId,
         final String calledFrom, final String whereClause) {
      List resultList = new ArrayList();
      Map importedBomConfig = new HashMap();
      Map transformedBomConfig = new HashMap();
      List<Map<String, Object>> configurationList =
            bomDao.selectMBOMConfigurationTab(bomId, "N", transformedBomCompId, importedBomCompId, whereClause);

      for (Map<String, Object> map : configurationList) {
         isImportedAndTransformedBomConfigDifferenceExists(resultList, map, importedBomConfig, transformedBomConfig);
         getConfigurationTransformationDetails(map, importedBomConfig, transformedBomConfig, bomId, transformedBomCompId, importedBomCompId,
               (String) map.get("TRANSFORMED_CONFIG_ID"), (String) map.get("IMPORTED_CONFIG_ID"), calledFrom);
      }

      // Same single placeholder row as the reference designator tab when there is nothing to show.
      if (resultList.isEmpty()) {
         initEmptyConfigurationResultset(resultList);
      }
      return resultList;
   }

   @SuppressWarnings("unchecked")
   protected void getConfigurationTransformationDetails(final Map map, final Map importedBomConfig, final Map transformedBomConfig, final String bomId,
         final String transformedBomCompId, final String importedBomCompId, final String transformedConfigId, final String importedConfigId, final String calledFrom) {
      String newNotes = "";
      String transformationId = "";
      String transformationStatus = "UNAPPROVED";
      Map transformationMap = new HashMap();

      try {
         transformationMap = bomDao.selectConfigTransformation(bomId, importedBomCompId, transformedBomCompId, importedConfigId, transformedConfigId);
         getYieldMessageForBomConfig(map, importedBomConfig, transformedBomConfig);
         transformationId = (String) transformationMap.get("CONFIG_TRANSFORMATION_ID");
         newNotes = (String) transformationMap.get("NOTES");
         transformationStatus = (String) transformationMap.get("TRANSFORMATION_STATUS");
         map.put("CONFIG_TRANSFORMATION_ID", transformationId);
         map.put("NOTES", newNotes);
         map.put("TRANSFORMATION_STATUS", transformationStatus);
         map.put("UPDT_USERID", transformationMap.get("TRANSFORMED_BY"));
         map.put("TIME_STAMP", transformationMap.get("TRANSFORMED_ON"));
      } catch (EmptyResultDataAccessException ex) {
         logger.debug(ex.getMessage(), ex);
         insertConfigTransformationDetails(map, bomId, transformedBomCompId, importedBomCompId, importedConfigId, transformedConfigId, newNotes, calledFrom);
      }

      if (importedBomConfig.equals(transformedBomConfig) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
         copyPriorConfigApprovalStatus(bomId, transformedBomCompId, transformedConfigId);
      }
   }

   @SuppressWarnings("unchecked")
   protected void isImportedAndTransformedBomConfigDifferenceExists(final List resultList, final Map map, final Map importedBomConfig, final Map transformedBomConfig) {
      getImportedAndTransformedBomConfig(map, importedBomConfig, transformedBomConfig);
      // Equality covers every key the config helper puts in both maps. Any difference sends the
      // row to the change-label path.
      if (importedBomConfig.equals(transformedBomConfig)) {
         map.put("CHANGES_APPLIED", "LABELN");
      } else {
         getChangeStatusLabel(map, importedBomConfig, transformedBomConfig, "CONFIG_ID");
      }
      // Same as the reference designator path: a blank security group on each real row.
      map.put("SECURITY_GROUP", "");
      resultList.add(map);
   }
}
