/*
 * Processes inbound SyncRouting messages that add plans. Actions are grouped by PlanID, and each
 * id gets a new empty PlanImpl that the mapper fills in. doProcessing sends standard-operation ids
 * to a separate processor and the rest to doPlanProcessing, while the operation number mask and
 * service name sit in the user context, cleared in a finally block. For each plan,
 * doPlanProcessing sets its source, maps it, and either queues it for deletion or starts its
 * version and revision and saves it, associating change requests. It also records the plan's key
 * in the logger ref fields and gathers new parts. One outbound part sync for all new parts runs at
 * the end.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.planning.plan.integration.PlanMapper;
import com.alvotor.solumina.planning.plan.integration.ProcessRoutingSyncMessageProcessor;
import com.alvotor.solumina.planning.plan.integration.StandardOperationMessageProcessor;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IItemSyncOutbound;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.RoutingType;
import org.openapplications.oagis.x9.SyncRoutingDocument;

public class ProcessRoutingSyncMessageProcessorImpl extends BaseMessageProcessor implements
        ProcessRoutingSyncMessageProcessor {
	private PlanMapper planMapper;
	private IMessage message;
	private PlanApplication planApplication;

	/**
	 * Receives the action and noun groups whose plan type is STDOPER.
	 */
	@Reference
	private StandardOperationMessageProcessor stdOperMessageProcessor;
	
	@Reference
	private IDocumentTypeDao documentTypeDao = null;

	@Reference
	private IChangeRequest changeRequest = null;
	
    /** generates the outbound part sync for newly created parts */
	@Reference
    private IItemSyncOutbound itemSyncOutbound;
	
	@Reference
	private ISerialDao serialDao;

	public void validateMappingAction(MappingAction mappingAction) {
		XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();
		ActionCode actionCode = mappingAction.getActionCode();
		// Only add actions on a RoutingType are accepted; a change action is the reply processor's
		// case and raises the error here.
		if (!(xmlObject instanceof RoutingType && actionCode.isAdd())) {
			message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB",
					actionCode.toString(), xmlObject.getDomNode().getNodeName());
		}
	}

	protected Map buildActionMap(MappingAction[] mappingActions)
			throws MappingException {
		Map actionMap = new HashMap();
		for (int i = 0; i < mappingActions.length; i++) {
			XmlObject xmlObject = (XmlObject) mappingActions[i]
					.getSourceObject();
			PlanID planID = planMapper.getPlanId(xmlObject);
			if (!actionMap.containsKey(planID)) {
				actionMap.put(planID, new ArrayList());
			}

			((List) actionMap.get(planID)).add(mappingActions[i]);
		}

		return actionMap;
	}

	@SuppressWarnings("unchecked")
	protected Map buildNounMap(Set objectIdSet) {
		Map nounMap = new HashMap();
		PlanID[] planIds = (PlanID[]) objectIdSet
				.toArray(new PlanID[objectIdSet.size()]);
		for (int i = 0; i < planIds.length; i++) {
			Plan plan = new PlanImpl(planIds[i]);

			nounMap.put(planIds[i], plan);
		}

		return nounMap;
	}

	@SuppressWarnings("unchecked")
	protected void doProcessing(Map actionMap, Map nounMap,
			XmlObject inboundBOD, MessageLoggerParams messageLoggerParams)
			throws Exception {

		Map planActionMap = new HashMap();
		Map planNounMap = new HashMap();

		Map stdOperActionMap = new HashMap();
		Map stdOperNounMap = new HashMap();

		Set planIdList = actionMap.keySet();

		// The mask is read once per message, from the FOUNDATION parameter OPER_NUM_MASK.
		String mask = serialDao.selectParameterValue(
				"OPER_NUM_MASK", "FOUNDATION");
		// Code running during processing can read the mask and service name from the user context;
		// the finally block resets both to null so they do not remain for later work on the same
		// context, even when processing throws.
		setOperNumMaskAndServiceNameInContext(mask, "R_PROCESS_ROUTG_SYNC");

		try {
			for (Iterator iterator = planIdList.iterator(); iterator.hasNext();) {
				PlanID id = (PlanID) iterator.next();
				String planType = id.getPlanType();
				// The match ignores case, so "StdOper" also takes the standard-operation path; a
				// null plan type makes equalsIgnoreCase return false, so such ids go to plan
				// processing.
				if ("STDOPER".equalsIgnoreCase(planType)) {
					List mappingActionList = (List) actionMap.get(id);
					Object nounObject = nounMap.get(id);

					stdOperActionMap.put(id, mappingActionList);
					stdOperNounMap.put(id, nounObject);
				} else {
					List mappingActionList = (List) actionMap.get(id);
					Object nounObject = nounMap.get(id);
	
					planActionMap.put(id, mappingActionList);
					planNounMap.put(id, nounObject);
				}
			}
	
			// Standard operations are handled before ordinary plans, and each call is skipped when
			// its group is empty.
			if (stdOperActionMap.size() > 0) {
				stdOperMessageProcessor.doStandardOperationProcessing(
						stdOperActionMap, stdOperNounMap,
						inboundBOD, messageLoggerParams);
			}
	
			if (planActionMap.size() > 0) {
				this.doPlanProcessing(planActionMap, planNounMap, inboundBOD,
						messageLoggerParams);
			}
			
		} finally {
			setOperNumMaskAndServiceNameInContext(null, null);
		}
	}

	/**
	 * sets the plan source from the sender's logical id and stores the
	 * service name on the plan
	 */
	protected void changePlanSourceAndSetServiceName(XmlObject inboundBOD,
			Plan plan, MessageLoggerParams messageLoggerParams) {
		SyncRoutingDocument routingDocument = (SyncRoutingDocument) inboundBOD;
		// The plan's source changes only when the sender carries a non-empty logical id; the
		// service name user field is set in every case.
		if (this.routingDocumentContainsLogicalId(routingDocument)) {
			plan.changeSource(routingDocument.getSyncRouting()
					.getApplicationArea().getSender().getLogicalID()
					.getStringValue());
		}
		plan.setUserField("SERVICE_NAME", messageLoggerParams.getServiceName());
	}

	protected boolean routingDocumentContainsLogicalId(
			SyncRoutingDocument routingDocument) {
		// The checks short-circuit, so getSender and getLogicalID are only read once isSetSender
		// and isSetLogicalID have confirmed the elements exist.
		return routingDocument.getSyncRouting().getApplicationArea()
				.isSetSender()
				&& routingDocument.getSyncRouting().getApplicationArea()
						.getSender().isSetLogicalID()
				&& StringUtils.isNotEmpty(routingDocument.getSyncRouting()
						.getApplicationArea().getSender().getLogicalID()
						.getStringValue());
	}

	protected void setOperNumMaskAndServiceNameInContext(String mask,
			String serviceName) {
		SoluminaContextHolder.getUserContext().set("OPER_NUM_MASK", mask);
		SoluminaContextHolder.getUserContext().set("SERVICE_NAME", serviceName);
	}

	@SuppressWarnings("unchecked")
	public void doPlanProcessing(Map actionMap, Map nounMap,
			XmlObject inboundBOD, MessageLoggerParams messageLoggerParams)
			throws Exception {
		// Collects the processing messages of all plans so they are added to the logger params in
		// a single call after the loop.
		List messageList = new ArrayList();

		List plansToSave = new ArrayList();
		List plansToDelete = new ArrayList();

		List<Item> newlyCreatedPartsList = new ArrayList<Item>();

		Set planIdList = actionMap.keySet();
		for (Iterator iterator = planIdList.iterator(); iterator.hasNext();) {
			Object id = iterator.next();
			Plan plan = (Plan) nounMap.get(id);

			List actionList = (List) actionMap.get(id);

			List ecnList = new ArrayList();

			changePlanSourceAndSetServiceName(inboundBOD, plan, messageLoggerParams);

			appendPlansToDeleteOrSaveList(inboundBOD, plansToSave,
					plansToDelete, plan, actionList, ecnList);

			// The ref fields are overwritten for each plan, so once the loop ends they hold the
			// values of the last plan processed.
			setMessageLoggerRefFields(messageLoggerParams, plan);

			// plansToSave is cleared after each call, so each call saves only the current plan.
			processPlans(messageList, plansToSave, plansToDelete, plan, ecnList);
			plansToSave.clear();
            
		    /** add the plan's new parts to the list*/
            addNewPlanPartsToListForOutboundPartSync(newlyCreatedPartsList, plan);

		}

		if (!messageList.isEmpty()) {
			messageLoggerParams.addMessages(messageList);
		}
		
		/** generate one outbound part sync for all new parts*/
		itemSyncOutbound.generateNewPartSyncOutboundXml(newlyCreatedPartsList);

	}
	
	/** add the new parts created for the plan to the list of new parts*/
	protected void addNewPlanPartsToListForOutboundPartSync(List<Item> newlyCreatedPartsList, Plan plan){
		// The mapper or save step is expected to leave the plan's new parts in the NEW_PART_LIST
		// user field; a missing or empty list adds nothing.
		List<Item> planNewPartsList = (List<Item>) plan.getUserField("NEW_PART_LIST");
        if (planNewPartsList != null && planNewPartsList.size() > 0){
		    addNewPartsToList(newlyCreatedPartsList, planNewPartsList);
        }
	}
	
	/**helper for addNewPlanPartsToListForOutboundPartSync
	 * add all new complete parts from planPartsList to newPartsList
	 * duplicate parts are not added
	 * @param newPartsList list of new parts being constructed
	 * @param planPartsList new part list of the plan
	 * */
	protected void addNewPartsToList(List <Item> newPartsList, List<Item> planPartsList){
		// A plan part is added only if its status is COMPLETE, it is not obsolete, and no part
		// with the same part number and part change, compared without case, is already listed. For
		// example, with (P100, A) listed, a complete (p100, a) is skipped as a duplicate and an
		// incomplete (P200, B) is skipped as not complete.
		if (!planPartsList.isEmpty()){
			for (Item planItem:planPartsList) {
				boolean partFound = false;
				ItemDescMasterAll planPart = (ItemDescMasterAll)planItem;
                for (Item newItem:newPartsList) {
                	ItemDescMasterAll newPart = (ItemDescMasterAll)newItem;
                	if (isSamePartNoAndPartChange(planPart, newPart)){
                		if(isPartCompleteAndNotObsolete(planPart)){
                			partFound = true;
                		}
                	}
                }
                if (partFound == false){
                	if (isPartCompleteAndNotObsolete(planPart)){
                	   newPartsList.add(planItem);
                	}
                }
			}
		}		
	}

    protected boolean isSamePartNoAndPartChange(ItemDescMasterAll planPart, ItemDescMasterAll newPart) {
		return StringUtils.equalsIgnoreCase(planPart.getPartNo(), newPart.getPartNo()) &&
		       StringUtils.equalsIgnoreCase(planPart.getPartChg(), newPart.getPartChg());
	}

	protected boolean isPartCompleteAndNotObsolete(ItemDescMasterAll planPart) {
		// The status must equal COMPLETE and the obsolete flag must be false.
		return SoluminaUtils.stringEquals(planPart.getItemStatus(), "COMPLETE") && !planPart.getObsoleteRecordFlag();
	}

	@SuppressWarnings ("unchecked")
    protected void processPlans(List messageList, List plansToSave,
			List plansToDelete, Plan plan, List ecnList) throws Exception {
		// With doPlanProcessing clearing plansToSave after each call, this saves at most the
		// current plan; its change requests are associated only after the save, and their messages
		// are appended to the save messages.
		if (!plansToSave.isEmpty()) {
			List<ProcessingMessage> processingMessages = planApplication
					.savePlans((Plan[]) plansToSave.toArray(new Plan[plansToSave
							.size()]));
			List<ProcessingMessage> changeProcessingMessages = checkCreateAssociateChangeRequest(
					ecnList, plan);
			processingMessages.addAll(changeProcessingMessages);
			if (!processingMessages.isEmpty()) {
				messageList.addAll(processingMessages);
			}
		}

		if (!plansToDelete.isEmpty()) {
		}
	}

	protected void setMessageLoggerRefFields(
			MessageLoggerParams messageLoggerParams, Plan plan) {
		// Stores plan key, version, revision and alterations in ref1 to ref4, the order the reply
		// processor reads back from the message log, with null for any missing part.
		messageLoggerParams.setRef1(plan.getPlanKey());
		messageLoggerParams.setRef2(plan.getPlanID().getPlanVersion() != null ? plan
				.getPlanID().getPlanVersion().toString()
				: null);
		messageLoggerParams.setRef3(plan.getPlanID().getPlanRevision() != null ? plan
				.getPlanID().getPlanRevision().toString()
				: null);
		messageLoggerParams.setRef4(plan.getPlanAlterations() != null ? plan
				.getPlanAlterations().toString() : null);
	}

	protected void appendPlansToDeleteOrSaveList(XmlObject inboundBOD,
			List plansToSave, List plansToDelete, Plan plan, List actionList,
			List ecnList) throws Exception {
		// The mapper's key-info pass decides the branch: a true result queues the plan for
		// deletion without any further mapping.
		boolean isDelete = planMapper.mapPlanKeyInfo((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]), plan);
		if (isDelete) {
			plansToDelete.add(plan);
		} else {
			// The release id is kept as a user field before the full mapping, which also fills
			// ecnList with the change requests found in the message.
			plan.setUserField("RELEASE_ID", ((SyncRoutingDocument) inboundBOD)
					.getSyncRouting().getReleaseID().toString());
			planMapper.map((MappingAction[]) actionList
					.toArray(new MappingAction[actionList.size()]), plan,
					ecnList);
            // The version and revision are started after mapping and before the plan joins the
            // save list.
            planApplication.startPlanVersionRevision(plan);
			plansToSave.add(plan);
		}
	}

    /**
	 * create change request
	 * 
	 * @param ecnList
	 *            list of engineering change requests
	 * @param plan
	 * @return processing messages from associating the change requests
	 */
	@SuppressWarnings( { "unchecked", "AssignmentToLoopParameter" })
    public List checkCreateAssociateChangeRequest(List ecnList, Plan plan){
		List<ProcessingMessage> changeProcessingMessages = new ArrayList<ProcessingMessage>();
		// Each ECN's change type must exist as a Change document subtype; its default workflow is
		// then used to associate the change request with the plan's key, version, revision and
		// alterations, with source "External". An empty list returns an empty result.
		for (int i = 0; i < ecnList.size(); i++) {
			EngineeringChangeRequest ecn = (EngineeringChangeRequest) ecnList
					.get(i);
			boolean ecnTypeExists = documentTypeDao.selectDocumentSubTypeExists("Change", ecn.getChangeType());
			if (!ecnTypeExists){
				//throw exception
				message.raiseBISError("MFI_EF06E8CF8FDB4D8C92C7056EDBDD61B0", ecn.getChangeType());
			}
			String workFlow = documentTypeDao.selectDefaultWorkFlow("Change", ecn.getChangeType());
			
				
			List changeProcessingMessagesTemp = new ArrayList();
			changeProcessingMessagesTemp = changeRequest.associateChangeRequest(
							ecn.getChangeType(), 
							ecn.getChangeRequestId().getChangeNumber(), 
							workFlow, 
							null, 
							null, 
							null, 
							null, plan.getPlanKey(), plan.getPlanVersion(), 
							plan.getPlanRevision(), plan.getPlanAlterations(), 
							null, null, null, null,  null, null, "External", null);
							
			changeProcessingMessages.addAll(changeProcessingMessagesTemp);
		}
		return changeProcessingMessages;
	}

	public void setStdOperMessageProcessor(StandardOperationMessageProcessorImpl stdOperMessageProcessor) {
		this.stdOperMessageProcessor = stdOperMessageProcessor;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setPlanMapper(PlanMapper planMapper) {
		this.planMapper = planMapper;
	}

	public void setPlanApplication(PlanApplication planApplication) {
		this.planApplication = planApplication;
	}

	public SchemaType getInboundBodType() {
		return SyncRoutingDocument.type;
	}

}
