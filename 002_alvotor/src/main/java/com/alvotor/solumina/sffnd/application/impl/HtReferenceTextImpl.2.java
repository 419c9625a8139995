package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class HtReferenceTextImpl implements IHtReferenceText {

  private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);

  private IDiscrepancyDao discrepancyDao = null;
  private IHtReferenceTextDao htReferenceTextDao = null;
  private IMessage message = null;
  private IOperationAlteration operationAlteration = null;
  private IPlanDao planDao = null;
  private ISlideDao slideDao = null;

  protected void updateOrderOperationHtReferenceText(String referenceId, String orderId, Number operationKey,
      Number stepKey, String textType, String objectId, String objectType, String objectName, String blockId,
      String urlPrefix, String urlParameters, String urlSuffix, String fileLocation) {

    String alterationId = null;
    String userId = ContextUtil.getUsername();

    // The reference is inserted when none exists for this reference, order, operation, step and
    // text type, and updated otherwise.
    boolean widOperationHtReferenceTextExists = htReferenceTextDao.selectWidOperationHtReferenceTextExists(referenceId,
        orderId, operationKey, stepKey, textType);

    if (!widOperationHtReferenceTextExists) {
      // The alteration id is fetched only on insert, so the record is stamped with the order
      // operation's current alteration.
      alterationId = getAlteration(orderId, operationKey);

      htReferenceTextDao
          .insertWidOperationHtReferenceText(referenceId, orderId, operationKey, stepKey, textType,
              alterationId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters,
              urlSuffix, "INSERTED", userId);
    } else {
      // check for a duplicate
      List htReferenceTextForDuplicateSlide = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(orderId, operationKey,
          stepKey, textType, referenceId, "COPY");
      // A copy record with the same keys means the slide was duplicated. The first row's OBJECT_ID
      // is the copy's object id.
      if (htReferenceTextForDuplicateSlide.size() > 0) {
        Map objectMap = (Map) htReferenceTextForDuplicateSlide.get(0);
        String newObjectId = (String) objectMap.get("OBJECT_ID");

        // read the editor text tab
        String text = new String();
        // Only the first row's TEXT is used. With no rows the text stays empty and the contains
        // check fails.
        List textList = htReferenceTextDao.selectOrderText(orderId, operationKey, stepKey, textType, false);
        Iterator it = textList.listIterator();
        if (it.hasNext()) {
          Map textMap = (Map) it.next();
          text = (String) textMap.get("TEXT");
        }

        // search for newObjectId in the text
        if (text != null && StringUtils.contains(text, newObjectId)) {
          // Only the exact "OBJECT_ID=<old id>" substring is replaced, e.g. "OBJECT_ID=12" becomes
          // "OBJECT_ID=34". If objectId is null the text searched for is "OBJECT_ID=null".
          urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          htReferenceTextDao.updateWidOperationHtReferenceText(urlPrefix, urlParameters, referenceId,
              orderId, operationKey, stepKey, textType, "UPDATED", userId);
        }

      } else {
        htReferenceTextDao.updateWidOperationHtReferenceTextObjectId(objectId, referenceId, orderId,
            operationKey, stepKey, textType, "UPDATED", userId, urlPrefix, urlParameters);
      }
    }
  }

  protected void updateDiscrepancyHtReferenceText(String referenceId, String discrepancyId, String textType,
      String objectId, String objectType, String objectName, String blockId, String urlPrefix,
      String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean discrepancyReferenceTextExists = htReferenceTextDao.selectDiscrepancyHtReferenceTextExists(referenceId,
        discrepancyId, textType);

    if (!discrepancyReferenceTextExists) {
      htReferenceTextDao.insertDiscrepancyHtReferenceText(referenceId, discrepancyId, textType, objectId,
          objectType, objectName, blockId, urlPrefix, urlParameters,
          urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateDiscrepancyHtReferenceTextObjectId(objectId, referenceId, discrepancyId, textType, "UPDATED",
          userId, urlPrefix, urlParameters);
    }

  }

  protected void updateCommunicationHtReferenceText(String referenceId, String communicationId, String textType,
      String objectId, String objectType, String objectName, String blockId, String urlPrefix,
      String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean communicationReferenceTextExists = htReferenceTextDao.selectCommunicationHtReferenceTextExists(referenceId,
        communicationId, textType);

    if (!communicationReferenceTextExists) {
      htReferenceTextDao.insertCommunicationHtReferenceText(referenceId, communicationId, textType, objectId,
          objectType, objectName, blockId, urlPrefix,  urlParameters,
          urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateCommunicationHtReferenceTextObjectId(objectId, referenceId, communicationId, textType, "UPDATED",
          userId, urlPrefix, urlParameters);
    }
  }

  protected void updateDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId,
      Number discrepancyLineNumber, String textType, String objectId, String objectType,
      String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    boolean discrepancyItemHtReferenceTextExists = htReferenceTextDao.selectDiscrepancyItemHtReferenceTextExists(referenceId,
        discrepancyId, discrepancyLineNumber, textType);

    if (!discrepancyItemHtReferenceTextExists) {
      htReferenceTextDao.insertDiscrepancyItemHtReferenceText(referenceId, discrepancyId, discrepancyLineNumber, textType,
      objectId, objectType, objectName, blockId, urlPrefix, urlParameters,
      urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateDiscrepancyItemHtReferenceTextObjectId(objectId, referenceId, discrepancyId, discrepancyLineNumber,
          textType, "UPDATED", userId, urlPrefix, urlParameters);
    }
  }

  protected void updateCorrectiveActionRequestTextTabHtReferenceText(String referenceId,
      String correctiveActionRequestId, String textType, String objectId, String objectType,
      String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    // Unlike the other types, the existence check ignores textType and uses only the reference and
    // request ids.
    boolean caRequestHtReferenceTextExists = htReferenceTextDao.selectCaRequestHtReferenceTextExists(referenceId,
        correctiveActionRequestId);

    if (!caRequestHtReferenceTextExists) {
      htReferenceTextDao.insertCaRequestHtReferenceText(referenceId, correctiveActionRequestId, objectId,
          objectType, objectName, blockId, urlPrefix,
          urlParameters,  urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateCaRequestHtReferenceTextObjectId(objectId, referenceId, correctiveActionRequestId,
          "UPDATED", userId, urlPrefix, urlParameters);
    }
  }

  protected void updateCorrectiveActionTextTabHtReferenceText(String referenceId, String correctiveActionId,
      String textType, String objectId, String objectType, String objectName, String blockId,
      String urlPrefix, String urlParameters, String urlSuffix) {

    String userId = ContextUtil.getUsername();

    // The existence check is pinned to the "ISSUE_DESC" text type, whatever textType is passed in.
    boolean caHtReferenceTextExists = htReferenceTextDao.selectCaHtReferenceTextExists(referenceId,
        correctiveActionId, "ISSUE_DESC");

    if (!caHtReferenceTextExists) {
      htReferenceTextDao.insertCaHtReferenceText(referenceId, correctiveActionId, objectId,
          objectType, objectName, blockId, urlPrefix, urlParameters,
          urlSuffix, "INSERTED", userId);
    } else {
      htReferenceTextDao.updateCaHtReferenceTextObjectId(objectId, referenceId, correctiveActionId, "UPDATED",
          userId, urlPrefix, urlParameters);
    }
  }

  protected void updatePlanHtReferenceText(String referenceId, String planId, Number planVersion,
      Number planRevision, Number planAlterations, String textType, String objectId,
      String objectType, String objectName, String blockId, String urlPrefix, String urlParameters,
      String urlSuffix) {

    String userId = ContextUtil.getUsername();

    // The plan update number is resolved from version, revision and alterations. It keys both the
    // existence check and every write below.
    Number planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision,
        planAlterations);

    boolean planHtReferenceTextExists = htReferenceTextDao.selectPlanHtReferenceTextExists(referenceId, planId,
        planUpdateNumber, textType);

    if (!planHtReferenceTextExists) {
      htReferenceTextDao.insertPlanHtReferenceText(referenceId, planId,
          planUpdateNumber, textType, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, "INSERTED", userId);
    } else {
      List htReferenceTextForDuplicateSlide = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(planId, planUpdateNumber,
          textType, referenceId, "COPY");
      if (htReferenceTextForDuplicateSlide.size() > 0) {
        Map objectMap = (Map) htReferenceTextForDuplicateSlide.get(0);
        String newObjectId = (String) objectMap.get("OBJECT_ID");

        // read the plan text
        String text = slideDao.selectPlanText(planId, planUpdateNumber, textType);

        // search for newObjectId in the text
        if (StringUtils.contains(text, newObjectId)) {
          urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" +
              newObjectId);
          urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" +
              newObjectId);
          htReferenceTextDao.updateOperationHtReferenceText(urlPrefix, urlParameters, referenceId, planId, planUpdateNumber,
              textType, "UPDATED", userId);
        }
      } else {
        // No copy record exists, so the stored object id and URLs are overwritten with the values
        // given.
        htReferenceTextDao.updatePlanHtReferenceTextObjectId(objectId, referenceId, planId,
            planUpdateNumber, textType, "UPDATED", userId, urlPrefix, urlParameters);
      }
    }
  }

  protected void updateOrderPlanHtReferenceText(String referenceId, String orderId, String textType,
      String objectId, String objectType, String objectName, String blockId, String urlPrefix,
      String urlParameters, String urlSuffix) {

    String alterationId = null;
    String userId = ContextUtil.getUsername();

    boolean orderHtReferenceTextExists = htReferenceTextDao.selectOrderHtReferenceTextExists(referenceId, orderId,
        textType);

    if (!orderHtReferenceTextExists) {
      // The insert is stamped with the order-level alteration, as opposed to the operation-level
      // one used for operation text.
      alterationId = getAlteration(orderId);

      htReferenceTextDao.insertOrderHtReferenceText(referenceId, orderId, textType,
          alterationId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix,
          "INSERTED", userId);
    } else {
      // check for a duplicate
      List htReferenceTextForDuplicateSlide = htReferenceTextDao.selectHtReferenceTextForDuplicateSlide(orderId,
          textType, referenceId, "COPY");
      if (htReferenceTextForDuplicateSlide.size() > 0) {
        Map objectMap = (Map) htReferenceTextForDuplicateSlide.get(0);
        String newObjectId = (String) objectMap.get("OBJECT_ID");

        // read the editor text tab
        String text = new String();
        // Only the first row's TEXT is used. A null TEXT value is guarded against by the check
        // below.
        List textList = htReferenceTextDao.selectOrderText(orderId, textType);
        Iterator it = textList.listIterator();
        if (it.hasNext()) {
          Map textMap = (Map) it.next();
          text = (String) textMap.get("TEXT");
        }

        // search for newObjectId in the text
        if (text != null && StringUtils.contains(text, newObjectId)) {
          urlPrefix = StringUtils.replace(urlPrefix, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          urlParameters = StringUtils.replace(urlParameters, "OBJECT_ID=" + objectId, "OBJECT_ID=" + newObjectId);
          htReferenceTextDao.updateWidOperationHtReferenceText(urlPrefix, urlParameters, referenceId,
              orderId, textType, "UPDATED", userId);
        }
      } else {
        htReferenceTextDao.updateOrderHtReferenceTextObjectId(objectId, referenceId, orderId,
            textType, "UPDATED", userId, urlPrefix, urlParameters);
      }
    }
  }

  /**
   * Text type for a block, with "HEADER_" prepended when the block type is HEADER in any case,
   * e.g. PlanOperText with HEADER gives "HEADER_PLANNING". An unknown block id with HEADER gives
   * just "HEADER_".
   */
  protected String getTextType(String blockId, String blockType) {
    String textType = getTextType(blockId);

    if ("HEADER".equalsIgnoreCase(blockType)) {
      textType = "HEADER_" + textType;
    }

    return textType;
  }

  /**
   * Maps a block id to its text type, ignoring case. An unknown or null block id gives an empty
   * string, never null.
   */
  public String getTextType(String blockId) {
    String textType = "";

    if (StringUtils.equalsIgnoreCase(blockId, "PlanOperText") ||
      StringUtils.equalsIgnoreCase(blockId, "PlanStepText") ||
      StringUtils.equalsIgnoreCase(blockId, "OrderOperText") ||
      StringUtils.equalsIgnoreCase(blockId, "PlanText") ||
      StringUtils.equalsIgnoreCase(blockId, "OrderPlanText")) {
      textType = "PLANNING";
    } else if (StringUtils.equalsIgnoreCase(blockId, "PlanStepQAText") ||
        StringUtils.equalsIgnoreCase(blockId, "PlanOperQAText") ||
        StringUtils.equalsIgnoreCase(blockId, "OrderOperQAText") ||
        SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("DiscQAText")) ||
        SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), "DISCITEMQATEXT") ||
        SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), "DISCITEMREQUESTNOTES")) {
      textType = "QA";
    } else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT")) {
      textType = "SQA";
    } else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMDISPSQATEXT")) {
      textType = "SQA_ENG_DISP";
    } else if (StringUtils.equalsIgnoreCase(blockId, "PlanCommText")) {
      textType = "COMM";
    }

    return textType;
  }

  /**
   * Delete all hypertext reference for a particular object
   *
   */

  @Override
  public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber,
      Number operationKey, Number operationUpdateNumber, Number stepKey,
      Number stepUpdateNumber, String blockId, String orderId, String discrepancyId,
      Number discrepancyLineNumber, String correctiveActionId, String nodeId,  String resolutionId,
      String requestId ) {
    // Delegates with a null block type, so getTextType adds no HEADER prefix.
    deleteAllHyperTextReferences( planId, planUpdateNumber, operationKey, operationUpdateNumber, stepKey,
        stepUpdateNumber, blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId,
        resolutionId, requestId, null);
  }

  public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber,
        Number operationKey, Number operationUpdateNumber, Number stepKey,
        Number stepUpdateNumber, String blockId, String orderId, String discrepancyId,
        Number discrepancyLineNumber, String correctiveActionId, String nodeId,  String resolutionId,
        String requestId, String blockType) {
    // Delegates with a null text type. The PlanOperText and PlanOperQAText branches pass it
    // straight to the DAO.
    deleteAllHyperTextReferences( planId, planUpdateNumber, operationKey, operationUpdateNumber, stepKey,
        stepUpdateNumber, blockId, orderId, discrepancyId, discrepancyLineNumber, correctiveActionId, nodeId,
        resolutionId, requestId, blockType, null);
  }
  @Override
  public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber,
      Number operationKey, Number operationUpdateNumber, Number stepKey,
      Number stepUpdateNumber, String blockId, String orderId, String discrepancyId,
      Number discrepancyLineNumber, String correctiveActionId,
      String nodeId, String resolutionId,
      String requestId, String blockType, String textType) {

    String alterationId = null;

    // Block ids are compared without regard to case. A block id matching no branch deletes
    // nothing.
    if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanText"))) {
      htReferenceTextDao.updatePlanHyperTextReferenceToDeleted(blockId, planId, planUpdateNumber);
      // Plan text is also marked UPDATED after its references are marked deleted.
      htReferenceTextDao.updatePlanTextToUpdated(planId, planUpdateNumber, "UPDATED", null);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanOperText"))) {
      htReferenceTextDao.updateOperationHyperTextReferenceToDeleted(blockId, planId, operationKey,
          operationUpdateNumber, textType);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanOperQAText"))) {
      htReferenceTextDao.updateOperationHyperTextReferenceToDeleted(blockId, planId, operationKey,
          operationUpdateNumber, textType);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanStepText"))) {
      // Step text types are fixed here ("PLANNING" or "QA") and do not come from the textType
      // argument.
      htReferenceTextDao.updateStepHyperTextReferenceToDeleted(blockId, planId, operationKey, stepKey,
          stepUpdateNumber, "PLANNING");
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("PlanStepQAText"))) {
      htReferenceTextDao.updateStepHyperTextReferenceToDeleted(blockId, planId, operationKey, stepKey,
          stepUpdateNumber, "QA");
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("DiscQAText"))) {
      htReferenceTextDao.updateDiscrepancyHyperTextReferenceToDeleted(blockId, discrepancyId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), "DISCITEMQATEXT") ||
        StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT") ||
        StringUtils.equalsIgnoreCase(blockId, "DISCITEMDISPSQATEXT") ||
        StringUtils.equalsIgnoreCase(blockId, "DISCITEMREQUESTNOTES")) {
      htReferenceTextDao.updateDiscrepancyItemHyperTextReferenceToDeleted(blockId, discrepancyId, discrepancyLineNumber);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderPlanText"))) {
      htReferenceTextDao.updateOrderHyperTextReferenceToDeleted(blockId, orderId);
      // The alteration id is read after the delete, and an empty result raises MFI_20422 for the
      // order.
      alterationId = getAlteration(orderId);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderOperText"))) {
      // The text type comes from the block and block type unless the discrepancy id below
      // overrides it.
      String tempTextType = getTextType(blockId, blockType);

      // a discrepancy id of the form "blockId@textType" overrides the block and text type
      if (StringUtils.contains(discrepancyId, "@")) {
        // Split on "@": the first part becomes the block id used in the delete, the second the
        // text type. If the id has more than one "@", everything past the second part is ignored.
        String tmp[] = discrepancyId.split("@");
        blockId = tmp[0];
        tempTextType = tmp[1];
      }

      htReferenceTextDao.updateWidOperationHyperTextReferenceToDeleted(blockId, orderId, operationKey, stepKey,
          tempTextType);
      // An empty alteration raises MFI_20422. Otherwise the alteration id is written back to the
      // operation or step.
      alterationId = getAlteration(orderId, operationKey);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }

      // This runs after the delete, so the operation records the alteration under which the
      // references changed.
      this.operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderOperQAText"))) {
      String tempTextType = getTextType(blockId, blockType);

      htReferenceTextDao.updateWidOperationHyperTextReferenceToDeleted(blockId, orderId, operationKey, stepKey,
          tempTextType);
      alterationId = getAlteration(orderId, operationKey);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }

      this.operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("OrderOperDispText"))) {
      // This stays empty if the lookup finds no row.
      String tempTextType = "";
      try{
        String matchingExpression = "DISP_%";
        if ("HEADER".equalsIgnoreCase(blockType)) {
          matchingExpression = "HEADER_DISP_%";
        }

        // A single discrepancy item text type matching the pattern is looked up for this item,
        // order, operation and step. HEADER blocks match "HEADER_DISP_%", all others "DISP_%".
        tempTextType = this.discrepancyDao.selectDiscrepancyItemTextType(discrepancyId, discrepancyLineNumber,
            orderId, operationKey, stepKey, matchingExpression);
      } catch (EmptyResultDataAccessException e) {
        // No match leaves the text type empty, and the delete below still runs with that empty
        // text type.
        logger.debug(e.getMessage(), e);
      } catch (IncorrectResultSizeDataAccessException e) {
        // more than one match: use the given text type
        tempTextType = textType;
        logger.debug(e.getMessage(), e);
      }
      htReferenceTextDao.updateWidOperationHyperTextReferenceToDeleted(blockId, orderId, operationKey, stepKey,
          tempTextType);
      alterationId = getAlteration(orderId, operationKey);

      if (StringUtils.isEmpty(alterationId)) {
        this.message.raiseError("MFI_20422", orderId);
      }

      this.operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("CAReqTextTab"))) {
      htReferenceTextDao.updateCARequestTextToDeleted(requestId, blockId);
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(blockId), StringUtils.upperCase("CATextTab"))) {
      htReferenceTextDao.updateCATextToDeleted(correctiveActionId, blockId, "ISSUE_DESC");
    }
  }

  /**
   * Delegates with a trailing null for the last argument of the fuller overload.
   */
  @Override
  public void reconcileHtReferenceText(String planId, Number planVersion,
      Number planRevision, Number planAlterations, Number planUpdateNumber,
      Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
      String textType, String blockId, String orderId, String discrepancyId,
      Number discrepancyOperationLineNumber, String correctiveActionId,
      String nodeId, String resolutionId, String requestId,
      String communicationId) {
    reconcileHtReferenceText(planId, planVersion, planRevision, planAlterations,
        planUpdateNumber, operationKey, operationUpdateNumber, stepKey, stepUpdateNumber,
        textType, blockId, orderId,  discrepancyId, discrepancyOperationLineNumber, correctiveActionId,
        nodeId, resolutionId, requestId, communicationId, null);
  }
}
