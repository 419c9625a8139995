/*
 * Supplies the stage hooks of BaseMessageProcessor for inbound operation type sync documents. Each
 * mapping action must carry a Record. Actions are grouped by the operation type id the mapper
 * reads. Existing operation types are loaded for the ids. doProcessing then maps each group and
 * persists the results in three batches. doProcessing looks up each action-map id in the noun map,
 * so the noun map must be built from the same id set.
 */
package com.alvotor.solumina.systemadmin.opertype.integration.impl;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.opertype.OperType;
import com.alvotor.solumina.systemadmin.opertype.OperationTypeId;
import com.alvotor.solumina.systemadmin.opertype.impl.OperTypeImpl;
import com.alvotor.solumina.systemadmin.opertype.integration.OperTypeApplication;
import com.alvotor.solumina.systemadmin.opertype.integration.OperTypeMapper;
import com.alvotor.solumina.systemadmin.opertype.integration.OperTypeSyncMessageProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.RecordType;
import org.openapplications.oagis.x9.SyncRecordDocument;

public class OperTypeSyncMessageProcessorImpl extends BaseMessageProcessor implements OperTypeSyncMessageProcessor {

	/** Local attributes */
	private OperTypeApplication operTypeApplication = null;
	private OperTypeMapper operTypeMapper = null;
	private IMessage message = null;

	
	/**
	 * Inbound bodies are expected to be OAGIS SyncRecord documents.
	 */
	public SchemaType getInboundBodType() {
		return SyncRecordDocument.type;
	}

	protected void validateMappingAction(MappingAction mappingAction) throws UnsupportedOperationException {
		ActionCode actionCode = mappingAction.getActionCode();
		XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();
			
		// Only Record nouns are accepted. The error names the action code and the offending XML
		// element.
		if (!(xmlObject instanceof RecordType)) {
			message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), 
					xmlObject.getDomNode().getNodeName());
		}

	}

	@SuppressWarnings("unchecked")
	protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException {
		Map actionMap = new HashMap();
		for (int i = 0; i < mappingActions.length; i++) {
			XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
			OperationTypeId operationTypeId = operTypeMapper.getOperationTypeId(xmlObject);

			// group the mapping actions by operation type id
			if (!actionMap.containsKey(operationTypeId)) {
				actionMap.put(operationTypeId, new ArrayList());
			}
			((List)actionMap.get(operationTypeId)).add(mappingActions[i]);
		}
		return actionMap;
	}
	
	@SuppressWarnings("unchecked")
	protected Map buildNounMap(Set objectIdSet) {
		Map nounMap = new HashMap();
		OperType[] operTypeArray = null;
		
		try {
			operTypeArray = operTypeApplication.findOperationType((OperationTypeId[]) objectIdSet.toArray(new OperationTypeId[objectIdSet.size()]));			
		} catch (SoluminaApplicationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < operTypeArray.length; i++) {
			OperType operType = operTypeArray[i];
			nounMap.put(operType.getOperationTypeId(), operType);
		}

		return nounMap;
	}

	@SuppressWarnings("unchecked")
	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception {
		// packaged collections
		List deletetedOperationTypes = new ArrayList();
		List modifiedOperationTypes = new ArrayList();
		List addedOperationTypes = new ArrayList();
		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
				
		// HashMap key sets have no fixed order, so groups are mapped in an unspecified order.
		Set operationTypeIdList = actionMap.keySet();
		Iterator iterator = operationTypeIdList.iterator();
		List actionList = null;
		OperType operType = null;
		
		while (iterator.hasNext()) {
			OperationTypeId id = (OperationTypeId)iterator.next();
			operType = (OperType)nounMap.get(id);						
			
			actionList = ((List)actionMap.get(id));
			String returnValue = operTypeMapper.map((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]), operType);
		
			if (returnValue != null) {
				OperTypeImpl operTypeImpl = (OperTypeImpl) operType;
				// sort the operType into the delete, add or modify list
				if ("DELETE-OPERTYPE".equalsIgnoreCase(returnValue)) { //NOPMD
					deletetedOperationTypes.add(operType);
				} else if (!operTypeImpl.existsInDataBase()) { 
					addedOperationTypes.add(operType);
				} else {
					modifiedOperationTypes.add(operType);
				}
			} else {
				modifiedOperationTypes.add(operType);
			}
	
			// Overwritten on every pass, so ref1 ends up with the id of the last group iterated.
			messageLoggerParams.setRef1(operType.getOperationTypeId().getId());
		}
		
		List<ProcessingMessage> processingMessages = null; 
		
		// Batches run as removals, then additions, then saves. Each non-empty batch is one
		// application call, and messages from all three are collected.
		if (deletetedOperationTypes.size() > 0) {
			processingMessages = operTypeApplication.removeOperTypes((OperType[]) deletetedOperationTypes.toArray(new OperType[deletetedOperationTypes.size()]));
			if (processingMessages != null && processingMessages.size() > 0) {
				// add returned messages to the list
				messageList.addAll(processingMessages);
			}
		}

		if (addedOperationTypes.size() > 0) {
			processingMessages = operTypeApplication.addNewOperTypes((OperType[]) addedOperationTypes.toArray(new OperType[addedOperationTypes.size()]));
			if (processingMessages != null && processingMessages.size() > 0) {
				// add returned messages to the list
				messageList.addAll(processingMessages);
			}
		}

		if (modifiedOperationTypes.size() > 0) {
			processingMessages = operTypeApplication.saveExistingOperTypes((OperType[]) modifiedOperationTypes.toArray(new OperType[modifiedOperationTypes.size()]));
			if (processingMessages != null && processingMessages.size() > 0) {
				// add returned messages to the list
				messageList.addAll(processingMessages);
			}
		}
		
		// Logger parameters get messages only when some batch returned them.
		if (messageList.size() > 0) {
			messageLoggerParams.addMessages(messageList);
		}
	}
	
	public OperTypeMapper getOperTypeMapper() {
		return operTypeMapper;
	}

	public void setOperTypeMapper(OperTypeMapper operTypeMapper) {
		this.operTypeMapper = operTypeMapper;
	}

	public OperTypeApplication getOperTypeApplication() {
		return operTypeApplication;
	}

	public void setOperTypeApplication(OperTypeApplication operTypeApplication) {
		this.operTypeApplication = operTypeApplication;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

}
