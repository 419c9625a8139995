package com.alvotor.solumina.planning.plan.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanOFD;
import com.alvotor.solumina.planning.plan.PlanOFDNode;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOfd;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class PlanApplicationImpl implements PlanApplication {

  private static String DEFAULT_PWP = "API INBOUND";
  private static String DEFAULT_PWP_DESC = "Default inbound plan API work package";

  protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);

  private IOfd fndOfdDao;
  private IOfdDao ofdDao;
  private IPlanDao planDao;
  private PlanDao planApplicationDao;
  private IWorkPackageDao workPackageDao;
  private PlanValidator planValidator;
  private OperationValidator operationValidator;
  private PartDataCollectionValidator partdatColValidator;
  private IStepHelper stepHelper;
  @Reference
  private ISlideDao slideDao;
  private IMessage message;
  private NotifyCatalogApplicationDao notifyCatalogApplicationDao;
  
  /**
   * Link the provided plan OFD node to all of its successors by inserting OFD links.
   * A link is only inserted if it does not already exist.
   * 
   * @param plan the plan that contains the provided node
   * @param planOfdNode the plan OFD node to link to succ nodes
   */
  protected void linkCurrentNodeToSuccessorNode(Plan plan, PlanOFDNode planOfdNode) {
    // The given node is the predecessor in every inserted link. A null or empty successor list
    // inserts nothing.
    List succNodes = planOfdNode.getSuccNodes();
    // If there are succ nodes then link
    if (succNodes != null && (!succNodes.isEmpty())) {
      Iterator succNodeIter = succNodes.iterator();
      while (succNodeIter.hasNext()) {
        // Next linked node
        PlanOFDNode succNode = (PlanOFDNode) succNodeIter.next();
        // insert OFD link
        insertNodeLink(plan, planOfdNode, succNode);
      }
    }

  }

  /**
   * Link the provided plan OFD node to all of the given predecessors by inserting OFD links.
   * A link is only inserted if it does not already exist.
   * 
   * @param plan the plan that contains the provided node
   * @param planOfdNode the plan OFD node to link to pred nodes
   * @param predNodes the predecessor nodes
   */
  protected void linkCurrentNodeToPredecessorNode(Plan plan, PlanOFDNode planOfdNode, List predNodes) {
    // If there are pred nodes to link.
    if (predNodes != null && (!predNodes.isEmpty())) {
      // The given node is the successor here, the reverse of linkCurrentNodeToSuccessorNode.
      Iterator predNodeIter = predNodes.iterator();
      while (predNodeIter.hasNext()) {
        // Next linked node
        PlanOFDNode predNode = (PlanOFDNode) predNodeIter.next();
        // insert OFD link
        insertNodeLink(plan, predNode, planOfdNode);
      }
    }
  }
  
  /**
   * If no plan OFD is given, reload the plan, take its OFD and delete the plan OFD in the database.
   * 
   * @param plan
   * @param planOfd
   * @param e
   * @return the plan OFD, or the reloaded one when none was given
   */
  protected PlanOFD deletePlanOFD(Plan plan, PlanOFD planOfd, Errors e) {
    // A given OFD is returned unchanged, and nothing is reloaded or deleted.
    if (planOfd == null) {
      planApplicationDao.selectPlan(plan);
      // check for availability of the plan OFD
      planOfd = plan.getPlanOfd();
      // If no OFD, no context, so reject
      if (planOfd == null) {
        // The rejection is only recorded in e and nothing is thrown. The old OFD is still deleted
        // and null is returned, so the caller has to check e.
        e.reject("", message.buildMessage("", "MFI_3627B792CB9849268643737379D7C979", plan.getPlanKey(), plan
            .getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan
            .getPlanAlterations().toString()));
      }

      // delete the old plan OFD
      planApplicationDao.deletePlanOFD(plan);
    }
    return planOfd;
  }
  
  /**
   * Get the NODE_ID of the operation from the prior plan update. Only looked up when the plan version, revision or
   * update number is greater than 1.
   * 
   * @param plan - The plan that owns the operation
   * @param operationKey - the key of the operation whose node is looked up
   * @return The node id of the operation, which may be null if no node is found.
   */
  protected String getNodeId(Plan plan, BigDecimal operationKey) {

    String nodeId = null;

    // revision, version or update number touched
    if ((plan.getPlanID().getPlanVersion() != null && plan.getPlanID().getPlanVersion().intValue() > 1)
        || (plan.getPlanID().getPlanRevision() != null && plan.getPlanID().getPlanRevision().intValue() > 1)
        || (plan.getPlanUpdtNo() != null && plan.getPlanUpdtNo().intValue() > 1)) {

      // We need the node ID for each operation, but we need to achieve this in the context of the *prior* update.
      Number planUpdateNumber = new Integer((plan.getPlanUpdtNo() != null
          && plan.getPlanUpdtNo().intValue() > 1) ? plan.getPlanUpdtNo().intValue() - 1 : 1);

      // Read against the prior update: update number 4 reads update 3, while version 2 with update
      // number 1 or null reads update 1. Only the NODE_ID of the first row is used, and it stays
      // null when no row is found.
      List nodeIdList = ofdDao.selectPlanNodeId(plan.getPlanKey(), planUpdateNumber, operationKey);

      if (nodeIdList.size() > 0) {
        Map nodeIdMap = (Map) nodeIdList.get(0);
        nodeId = (String) nodeIdMap.get("NODE_ID");
      }

    }

    return nodeId;
  }
  
  /**
   * Retrieve the operation key and update number of the operation with the given number in the plan.
   * 
   * @param plan
   * @param operNo
   * @return the first row found, or null if there is none
   */
  protected ListOrderedMap getOperKeyAndUpdtNo(Plan plan, String operNo) {
    ListOrderedMap operKeyMap = null;
    OperationID operId = new OperationID(operNo);
    List operKeyList = planApplicationDao.getOperation(plan, operId);

    // Null is returned when the DAO gives null or no rows.
    if (operKeyList != null && (!operKeyList.isEmpty())) {
      // only the first row is used
      operKeyMap = (ListOrderedMap) operKeyList.get(0);
    }
    return operKeyMap;
  }
  
  /**
   * For a given plan node, re-populate the plan node ID values from the data in the database for the node.
   * 
   * @param plan
   *          the plan that contains this node
   * @param planOfdNode
   *          the plan node that needs to be re-populated.
   */
  protected void populatePlanNodeIds(Plan plan, PlanOFDNode planOfdNode) {
    ListOrderedMap nodeIdMap;
    // Now select the NODE rows from the database, use the node number as the criteria.
    List planNodeIdList = ofdDao.selectNodeRowNodeColumnAndNodeId(plan.getPlanKey(), plan.getPlanUpdtNo(), planOfdNode
        .getNodeNo());
    // This uses the current update number, not the prior one. When no row matches the node number,
    // the node id is left as it was.
    if (planNodeIdList != null && (!planNodeIdList.isEmpty())) {
      nodeIdMap = (ListOrderedMap) planNodeIdList.get(0);
      String nodeId = (String) nodeIdMap.get("NODE_ID");
      logger.debug("OFD node key data selected for node " + planOfdNode.getNodeNo() + " nodeId " + nodeId);
      planOfdNode.changeNodeId(nodeId);
    }
  }
  
  /**
   * @param plan
   * @param predOfdNode
   * @param succOfdNode
   * @throws ValidationException
   */
  private void insertNodeLink(Plan plan, PlanOFDNode predOfdNode, PlanOFDNode succOfdNode) throws ValidationException {
    Errors e = getErrorMessageForPlan(plan);
    // Check to see if the link id exists
    boolean linkExists = ofdDao.selectLinkIdExists(plan.getPlanKey(), plan.getPlanUpdtNo(),
        predOfdNode.getNodeId(), succOfdNode.getNodeId());

    // An existing link is skipped, so repeated calls for the same pred/succ pair insert it only
    // once.
    if (!linkExists) {
      logger.debug("Inserting OFD link, Pred node: " + predOfdNode.getNodeNo() + " Succ node: "
          + succOfdNode.getNodeNo());
      
      // If the plan updt number has changed then throw an exception.
      if(! planApplicationDao.selectPlanUpdtNo(plan)){
        e.reject("", message.buildMessage("", "MFI_0466A2A0B50343528C03910CBEA65A96", plan.getPlanKey(), plan
            .getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan
            .getPlanAlterations().toString()));
        throw new ValidationException(e);
      }
      
      fndOfdDao.insertOfdLink(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
          .getPlanRevision(), plan.getPlanAlterations(), predOfdNode.getNodeId(), succOfdNode
          .getNodeId(), predOfdNode.getNodeRow(), predOfdNode.getNodeColumn(), succOfdNode.getNodeRow(),
          succOfdNode.getNodeColumn(), "N");
    }
  }

  /**
   * Convert a Boolean value to Y or N.
   * 
   * @param bool
   *          A boolean that should convert to Y or N.
   */
  private String booleanToString(Boolean bool) {
    // Null and false both give "N".
    String booleanString = "N";
    if (bool != null) {
      if (bool)
        booleanString = "Y";
    }
    return booleanString;
  }
  
  /**
   * Convert a character to a string representation.
   * 
   * @param c
   *          the character to convert to a string
   * @return A string representation of the character. If the character is null then null is returned rather than a null
   *         string.
   */
  private String charToString(Character c) {
    // Null stays null instead of becoming the string "null".
    if (c != null) {
      return c.toString();
    }
    return null;
  }
  
  /**
   * Validate a set of plan objects. If stop at first is specified then the first failed validation will stop the
   * service and return a ValidationException.
   * 
   * @param plans
   *          a Plan array that contains the plans to validate
   * @param stopAtFirstError
   *          flag that, when set to true, means fail the service at the point of the first validation exception
   * @throws ValidationException
   */
  protected void validatePlans(Plan[] plans, boolean stopAtFirstError) throws ValidationException {
    // Collecting errors only works within one plan: validatePlan throws at its end whenever it
    // found errors, so later plans in the array are not validated in either mode.
    for (int i = 0; i < plans.length; i++) {
      validatePlan(plans[i], stopAtFirstError);
    }
  }
  
  /**
   * Validates the plan and its operations and part data collections.
   * 
   * First performs all of the plan validation followed by all of the operation validation.
   * 
   * @param plan
   * @param stopAtFirstError
   * @throws ValidationException
   */
  protected void validatePlan(Plan plan, boolean stopAtFirstError) {
    
    // Error list, in case we don't want to fail at first error
    List errorList = new ArrayList();
    
    Errors e = getErrorMessageForPlan(plan);
    
    // Call the Plan object syntax validators
    planValidator.validate(plan, e);
    if (e.hasErrors()) {
      if (stopAtFirstError) {
        throw new ValidationException(e);
      }
      // just track the errors that occurred
      errorList.add(e);
    }
    
    // Plan types "Manufacturing" and "MFG" are accepted without a database lookup. Any other type
    // must be one the DAO reports as valid.
    if (!(SoluminaUtils.stringEquals(plan.getPlanType(), "Manufacturing") || SoluminaUtils.stringEquals(plan.getPlanType(), "MFG"))) {
      if (!planApplicationDao.selectIsValidPlanType(plan)) {
        e.rejectValue("planType", "", message.buildMessage("", "MFI_E3974173E45E4D3393360E05785242DD", plan
            .getPlanType()));
      }
    }
    
    // Validate the engineering group, as long as it's not empty.
    if (StringUtils.isNotEmpty(plan.getEngGroup())) {
      if (!planApplicationDao.selectIsValidEngGroup(plan)) {
        e.rejectValue("engGroup", "", message.buildMessage("", "MFI_D8581390573D409CAD4B5E3D67628990", plan
            .getEngGroup()));
      }
    }
    
    // Validate the item subtype, as long as it's not empty.
    if (StringUtils.isNotEmpty(plan.getPlanID().getItemSubtype())) {
      // Besides validating, this replaces the item subtype on the plan with the ITEM_SUBTYPE value
      // of the first row found.
      validateItemTypeSubtype(plan, e);
    }
    
    if (StringUtils.isNotEmpty(plan.getPlgGroup())) {
      if (!planApplicationDao.selectPlanningGroupExists(plan.getPlgGroup())) {
        e.rejectValue("plgGroup", "", message.buildMessage("", "MFI_C0C5E841E29C4879BDD2AE9882802E02", plan
            .getPlgGroup()));
      }
    }
    
    // e is the same object the syntax validators wrote to, so its earlier errors are still present
    // and are tested again here along with the lookup rejections.
    if (e.hasErrors()) {
      if (stopAtFirstError) {
        throw new ValidationException(e);
      }
      // just track the errors that occurred
      errorList.add(e);
    }
    
    // now validate the operations
    Iterator operIter = plan.getAllOperations();
    while (operIter.hasNext()) {
      Operation oper = (Operation) operIter.next();
      // Each operation gets its own Errors, named by its operation number, so collected errors
      // show which operation failed.
      Errors ie = new BindException(oper, "Operation[" + oper.getOperationId().getOperationNumber() + "]");
      
      Iterator poIter = oper.getAllPreviousOperations();
      while (poIter.hasNext()) {
        Operation po = (Operation) poIter.next();
        // Every previous operation must be found in this same plan. A missing one is recorded
        // against the operation that refers to it.
        if (plan.findOperation(po) == null) {
          String messagePass = message.buildMessage("", "MFI_23BBA771ED724EC49472C0F9CE089D5F", po.getOperationId()
              .getOperationNumber(), oper.getOperationId().getOperationNumber());
          ie.reject("", messagePass);
        }
      }
      
      operationValidator.validate(oper, ie);
      
      if (ie.hasErrors()) {
        if (stopAtFirstError) {
          throw new ValidationException(ie);
        }
        // just track the errors that occurred
        errorList.add(ie);
      }
      
      Iterator partIter = oper.getOperationInstruction().getAddedComponents();
      while (partIter.hasNext()) {
        PartDataCollection pdc = (PartDataCollection) partIter.next();
        // Each added component gets its own Errors, named by operation number, part number and
        // part change.
        Errors pe = new BindException(pdc, "PartDataCollection[ operNo=" + oper.getOperationId().getOperationNumber()
            + " partNo=" + pdc.getPartNo() + " partChg=" + pdc.getPartChg() + "]");
        partdatColValidator.validate(pdc, pe);
        
        if (pe.hasErrors()) {
          if (stopAtFirstError) {
            throw new ValidationException(pe);
          }
          // just track the errors that occurred
          errorList.add(pe);
        }
      }
    }
    
    // Reached with errors only when stopAtFirstError is false. All collected errors are thrown
    // together in one exception.
    if (errorList.size() > 0) {
      throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()]));
    }
  }

  /**
   * Validate that the item subtype on the planID is valid for the item type in which the item is defined.
   * 
   * @param plan The plan to validate
   * @param e The container into which an error can be registered to force a failure
   * 
   */
  protected void validateItemTypeSubtype(Plan plan, Errors e) {
    List itemSubtypeList = planApplicationDao.getItemSubtype(plan.getPlanID().getItemType(), plan.getPlanID()
        .getItemSubtype());

    if (itemSubtypeList != null && (!itemSubtypeList.isEmpty())) {

      Map itemSubtypeInfoMap = (Map) itemSubtypeList.get(0);
      PlanID newPlanID = plan.getPlanID();
      newPlanID.setItemSubtype((String) itemSubtypeInfoMap.get("ITEM_SUBTYPE"));
      plan.setPlanID(newPlanID);
    } else {
      // item subtype is not defined for the item type
      e.rejectValue("partType", "", message.buildMessage("", "MFI_F25ACBB8009E4FE8BF091D221F481DF8", plan.getPlanID()
          .getItemType(), plan.getPlanID().getItemSubtype()));
    }
  }
  
  /**
   * Validate the version and revision of the plan. If the plan is new then reject it if a version or revision of the
   * plan number already exists or if the version or revision is not 1. If the plan exists then set its PLAN_KEY and
   * check the version and revision against the maximum ones in the database.
   * 
   * @param plan A plan to validate
   * @param stopAtFirstError flag that, when set to true, means fail at the first validation error
   */
  protected void validateVersionRevision(Plan plan, boolean stopAtFirstError) throws ValidationException {

    // Error list, in case we don't want to fail at first error
    List errorList = new ArrayList();

    String partNumber = plan.getPlanID().getPartNumber();
    String itemType = plan.getPlanID().getItemType();
    String program = plan.getPlanID().getProgram();
    String actionCode = plan.getActionCode();
    String planId = planApplicationDao.selectPlanKeyByPlanID(plan.getPlanID(), false);
    Number planVersion = plan.getPlanID().getPlanVersion();
    Number planRevision = plan.getPlanID().getPlanRevision();
    String planNumber = plan.getPlanID().getPlanNo();

    String planInfoString = " partNumber=" + partNumber + " itemType=" + itemType + " Program=" + program
        + " planVersion=" + planVersion + " planRevision=" + planRevision + " planNumber=" + planNumber
        + " externalPlanRevision=" + plan.getExternalPlanRev();
    Errors e = new BindException(plan, "Plan[" + planInfoString + "]");

    // This check runs for new and existing plans alike, before the key-based branches.
    if (planApplicationDao.isPlanExists(planNumber, planVersion, plan.getExternalPlanRev())) {
      e.reject("", message.buildMessage("", "MFI_52544"));
    }

    // A plan without a stored key is new. It is rejected if any version or revision already exists
    // for its plan number, and otherwise it must be exactly version 1, revision 1.
    if (StringUtils.isEmpty(planId)) {
      // check for existing versions and revisions of the plan number
      if (planDao.planVersionRevisionCount(planNumber).intValue() > 0) {
        e.reject("", message.buildMessage("", "MFI_B8CC24E8A5AC4B43AA93C45D5A1AAC5E"));

      } else if (!(planRevision.equals(new BigDecimal("1")) && planVersion.equals(new BigDecimal("1")))) {
        e.reject("", message.buildMessage("", "MFI_C7782428C7AC4352AC36D7BDC73D5DB8"));
      }
    } else if (StringUtils.isNotEmpty(planId)) {
      ((PlanImpl) plan).setPlanKey(planId);
      // The BigDecimal equals also compares scale, so a value of 1.0 does not count as 1, and a
      // Number of another class never matches.
      if (planRevision.equals(new BigDecimal("1")) && planVersion.equals(new BigDecimal("1"))
          && StringUtils.isNotEmpty(planNumber)) {
        e.reject("", message.buildMessage("", "MFI_52544"));
      } else {

        // Get plan max version from db
        if (!(planRevision.equals(new BigDecimal("1")) && planVersion.equals(new BigDecimal("1")))) {
          // A version above 1 requires a stored maximum version for this plan key.
          Number maxPlanVersion = planDao.selectMaxPlanVersion(planId);
          if (planVersion.intValue() > 1 && maxPlanVersion == null) {
            e.reject("", message.buildMessage("", "MFI_D6B80F4BE3A243808B7CC5D432E4B914"));
          }
          
          // Get plan max revision from db, under the same version
          Number maxPlanRevision = planDao.selectMaxPlanRevision(planId, planVersion);
          // The maximum revision is looked up under the given version, so a new version normally
          // finds none.
          if (planRevision.intValue() > 1 && maxPlanRevision == null) {
            e.reject("", message.buildMessage("", "MFI_E3F7219AB7BE449DBDE7FBAEB47CF009"));
          }
          
          // provided version:revision exceeds version:revision in DB
          if (!actionCode.equalsIgnoreCase("CANCEL") && (maxPlanVersion != null || maxPlanRevision != null)) {
            // Resending exactly the stored maximum version and revision is rejected as a
            // duplicate.
            if (maxPlanRevision != null && maxPlanVersion != null && maxPlanVersion.equals(planVersion)
                && maxPlanRevision.equals(planRevision)) {
              e.reject("", message.buildMessage("", "MFI_52544"));
            }
            // A higher version than the stored maximum marks a new version and must follow it
            // directly: with a maximum version of 3, version 4 passes and version 5 is rejected.
            // Any other version, equal or lower, is handled as a new revision.
            if (maxPlanVersion != null && planVersion.intValue() > maxPlanVersion.intValue()) {
              plan.changeNewVersion(true);
              plan.changeNewRevision(false);
              // the version has to follow the max version directly
              if (planVersion.intValue() - 1 != maxPlanVersion.intValue()) {
                e.reject("", message.buildMessage("", "MFI_7B530A3638E240B69993384A1882D133", planVersion
                    .toString(), maxPlanVersion.toString()));
              }
            } // otherwise a new revision, which has to follow the max revision directly
            else {
              plan.changeNewVersion(false);
              plan.changeNewRevision(true);
              // The revision has to follow the stored maximum revision of this version directly:
              // with a maximum of 2, revision 3 passes and 4 is rejected. Without a stored
              // revision, no sequence is checked.
              if (maxPlanRevision != null && planRevision.intValue() - 1 != maxPlanRevision.intValue()) {
                e.reject("", message.buildMessage("", "MFI_7974308DC62A429699FB419349562838", planRevision
                    .toString(), maxPlanRevision.toString()));
              }
            }
          } // if action code for cancel
        } // if version and revision for new plan is 1:1
      }
    } // end if PLANID exists

    throwValidationException(stopAtFirstError, errorList, e);
  }
  
  /**
   * Check if the default work package exists in database, if not it will be created, and set it as the plan's work
   * package.
   * 
   * @param plan
   */
  private void setPwpId(Plan plan) {
    // The default work package is created only once, and then it is reused by every plan passed
    // here.
    if (!workPackageDao.selectIsWorkPackageExists(DEFAULT_PWP)) {
      workPackageDao.insertWorkPackage(DEFAULT_PWP, DEFAULT_PWP_DESC, null);
    }
    plan.changePwpId(DEFAULT_PWP);
  }

  /**
   * 
   * @see com.alvotor.solumina.planning.plan.PlanApplication#updateHtrefText(com.alvotor.solumina.planning.plan.Plan,
   *      com.alvotor.solumina.multimedia.MultimediaObject, boolean, java.lang.String)
   */
  @Override
  public void updateHtrefText(Plan plan, MultimediaObject imageObject, boolean isFirstMmObject, String refId) {
    
    String imageId = imageObject.getObjectId();
    String objDatColId = slideDao.selectNextSequenceId();
    Number displayLineNo = NumberUtils.INTEGER_ONE;
    if (!isFirstMmObject) {
      Number dbMaxDisplayLineNo = notifyCatalogApplicationDao.selectPlanHeaderMmobjectRefMaxDisplayLineNo(plan
          .getPlanKey(), plan.getPlanUpdtNo(), refId);
      // Later images go after the highest stored display line: a maximum of 3 gives 4.0, held as a
      // double. A non-first object therefore requires an existing row for this refId.
      displayLineNo = dbMaxDisplayLineNo.doubleValue() + 1;
    }
    slideDao.insertPlanTextMMObjects(plan.getPlanKey(), plan.getPlanUpdtNo(), objDatColId, imageId, refId,
        "PlanText", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "N",
        null, null, null, displayLineNo, null);
    
    // Only the first image replaces the plan text with the IMG tag and inserts the htref text.
    // Later images only add multimedia rows under the same refId. For refId R1 the tag reads <IMG
    // "planImageListUDV(@CONTROL=R1,REF_ID=R1).@UDV">, with the UDV name in place of
    // planImageListUDV.
    if (isFirstMmObject) {
      String planImageListUDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
      String slideTag = "<IMG \"" + planImageListUDV + "(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
      String urlPrefix = planImageListUDV;
      String urlParams = "@CONTROL=" + refId + ",REF_ID=" + refId;
      planApplicationDao.updatePlanText(plan, slideTag);
      planApplicationDao.insertPlanHtrefText(plan, imageObject, refId, urlPrefix, urlParams);
    }
  }

  /**
   * Link the image to the plan operation text. A new step update is started for the operation and the image is
   * inserted as a multimedia object. For the first image the operation text is replaced with the image tag and the
   * htref text is inserted.
   * 
   * @param plan
   *          Plan that has the operation to be linked.
   * @param imageObject
   *          The image to be added
   * @param operation
   *          operation that owns the target text
   * @param isFirstMmObject true if this is the first plan operation text image for the plan operation
   * @param refId
   *          the reference id of the image
   */
  protected void updateHtrefText(Plan plan, MultimediaObject imageObject, Operation operation, boolean isFirstMmObject,
      String refId) {
    // Get the image ID
    String imageId = imageObject.getObjectId();
    String objDatColId = slideDao.selectNextSequenceId();
    // Single-element arrays receive the step key and step update number from startStepUpdate. They
    // must be filled before insertStepMMObjects reads element 0.
    Number[] newStepKey = new Number[1];
    Number[] newStepUpdateNumber = new Number[1];
    // The operation-level text passes "..." in the step number position, where the step overload
    // passes the real step number.
    stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
        .getPlanRevision(), plan.getPlanAlterations(), operation.getOperationId().getOperationNumber(), "...", "OPER",
        newStepKey, newStepUpdateNumber);
    slideDao.insertStepMMObjects(plan.getPlanKey(), operation.getOperationKey(), newStepKey[0], newStepUpdateNumber[0],
        objDatColId, imageId, refId, "PlanOperText", null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, "N", null, null, null);
    
    // As in the plan-level overload, only the first image rewrites the operation text and inserts
    // the htref text.
    if (isFirstMmObject) {
      String planImageListUDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
      String slideTag = "<IMG \"" + planImageListUDV + "(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
      String urlPrefix = planImageListUDV;
      String urlParams = "@CONTROL=" + refId + ",REF_ID=" + refId;
      planApplicationDao.updatePlanOperText(plan, operation, slideTag);
      planApplicationDao.insertPlanOperHtrefText(plan, operation, imageObject, refId, urlPrefix, urlParams);
    }

  }

  /**
   * Link the image to the plan step text.
   * 
   * @param plan
   * @param imageObject
   * @param step
   * @param isFirstMmObject
   * @param refId
   */
  protected void updateHtrefText(Plan plan, MultimediaObject imageObject, Step step, boolean isFirstMmObject,
      String refId) {
    
    String imageId = imageObject.getObjectId();
    String objDatColId = slideDao.selectNextSequenceId();
    Number[] newStepKey = new Number[1];
    Number[] newStepUpdateNumber = new Number[1];
    stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
        .getPlanRevision(), plan.getPlanAlterations(), step.getOperation().getOperationId().getOperationNumber(), step
        .getStepId().getStepNumber(), "OPER", newStepKey, newStepUpdateNumber);
    slideDao.insertStepMMObjects(plan.getPlanKey(), step.getOperation().getOperationKey(), newStepKey[0],
        newStepUpdateNumber[0], objDatColId, imageId, refId, "PlanStepText", null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, "N", null, null, null);
    // Only the first image rewrites the step text and inserts the htref text.
    if (isFirstMmObject) {
      String planImageListUDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
      String slideTag = "<IMG \"" + planImageListUDV + "(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
      String urlPrefix = planImageListUDV;
      String urlParams = "@CONTROL=" + refId + ",REF_ID=" + refId;
      planApplicationDao.updatePlanStepText(plan, step, slideTag);
      planApplicationDao.insertPlanStepHtrefText(plan, step, imageObject, refId, urlPrefix, urlParams);
    }
  }
}
