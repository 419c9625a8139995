/*
 * Processes inbound purchase-order sync documents by grouping their mapping actions per PO id,
 * loading the existing POs for those ids, and applying each group to its PO through the mapper.
 * Based on what the mapper returns, each PO is put into a delete, add or modify batch. Each batch
 * is then sent to the PO application in a single call. The injected poMapper and poApplication are
 * shared by all three processing methods and must be set before any of them run. doProcessing
 * looks up the noun map with the same POId keys the action map was built with.
 */
package com.alvotor.solumina.execution.po.integration.impl;

import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.POApplication;
import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.execution.po.impl.POImpl;
import com.alvotor.solumina.execution.po.integration.POMapper;
import com.alvotor.solumina.execution.po.integration.POSyncMessageProcessor;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.item.Warning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncPurchaseOrderDocument;

/**
 * Implementation of POSyncMessageProcessor.
 * 
 */
public class POSyncMessageProcessorImpl extends BaseMessageProcessor implements POSyncMessageProcessor {
	/**
	 * Reads the POId out of each source XML object and applies grouped actions to a PO. It is
	 * dereferenced without a null check.
	 */
	private  POMapper poMapper = null;
	private POApplication poApplication = null;

	/**
	 * Reports the XmlBeans schema type of the inbound document this processor handles.
	 */
	public SchemaType getInboundBodType(){
		return SyncPurchaseOrderDocument.type;
	}
	
	/**
	 * Grouping depends on POId equals and hashCode, and keeps the input order inside each list.
	 * For example, actions A(po1), B(po2), C(po1) give {po1:[A,C], po2:[B]}. The order between PO
	 * ids is not fixed, since this is a HashMap.
	 */
	protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException {
		Map actionMap = new HashMap();
		for (int i = 0; i < mappingActions.length; i++) {
			XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
			// Every action's source object must be an XmlObject, or this cast throws
			// ClassCastException.
			POId poId = poMapper.getPOId(xmlObject);
			if (!actionMap.containsKey(poId)) {
				actionMap.put(poId, new ArrayList());
			}
			((List) actionMap.get(poId)).add(mappingActions[i]);
		}
		return actionMap;
	}

	protected Map buildNounMap(Set objectIdSet) {
		Map nounMap = new HashMap();
		// All ids are looked up in one batch call, and only the POs that findPO returns get an
		// entry.
		PO[] pos = this.poApplication.findPO((POId[])objectIdSet.toArray(new POId[objectIdSet.size()]));
		for(int i =0;i<pos.length;i++){
			PO po = pos[i];
			// Each PO is keyed by its own id, so doProcessing finds it only if that id equals the
			// action map key.
			nounMap.put(po.getPOId(), po);
		}
		return nounMap;
	}

	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,MessageLoggerParams messageLoggerParams) throws Exception {
		List deletetedRecords = new ArrayList();
		List modifiedRecords= new ArrayList();
		List addedRecords =new ArrayList();
		
		Set poIdList = actionMap.keySet();
		Iterator iterator= poIdList.iterator();
		while(iterator.hasNext()) {
			 Object id = iterator.next();
			// This is null when buildNounMap found no PO for this id.
			PO po = (PO) nounMap.get(id);
			List actionList = (List) actionMap.get(id);
			// The mapper's result picks the batch: "DELETE-PO" or "ADD-PO" (compared
			// case-insensitively), while null or any other string means the PO is saved as
			// modified.
			String returnValue = this.poMapper.map((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]), po);
			if(returnValue != null){
				POImpl poImpl = (POImpl)po;
				if ("DELETE-PO".equalsIgnoreCase(returnValue)) {
					deletetedRecords.add(po);
				}else if("ADD-PO".equalsIgnoreCase(returnValue)){
					addedRecords.add(po);
				}else{
					modifiedRecords.add(po);
				}	
			}else{
				modifiedRecords.add(po);
			}
				// These references are overwritten on every pass, so after the loop they hold the
				// last PO in HashMap iteration order.
				messageLoggerParams.setRef2(po.getPOId().getPoNumber());
				messageLoggerParams.setRef3(po.getPOId().getPoRelease());
		}
		
		List<ProcessingMessage> processingMessages=null;
		Warning[] warningList = null;
		PO tempPO= null;
		// The batches always run in this order: removals, then additions, then saves.
		if(deletetedRecords.size()>0){
			processingMessages =this.poApplication.removePOs((PO[])deletetedRecords.toArray(new PO[deletetedRecords.size()]));
			for(int i = 0;i<deletetedRecords.size();i++){
				tempPO = (PO) deletetedRecords.get(i);
				// ref1 is overwritten by each later non-empty batch, so it finally holds the id of
				// the last modified, added or deleted PO, in that priority.
				messageLoggerParams.setRef1(tempPO.getPOIdString());	
			}
			// Only removePOs returns processing messages, and those are added to the log
			// parameters only when there is at least one.
			if((processingMessages!=null)&&(processingMessages.size()>0)){
				messageLoggerParams.addMessages(processingMessages);
			}
		}
		if(addedRecords.size()>0){
			this.poApplication.addPOs((PO[])addedRecords.toArray(new PO[addedRecords.size()]));
			for(int i = 0;i<addedRecords.size();i++){
				tempPO = (PO) addedRecords.get(i);
		        messageLoggerParams.setRef1(tempPO.getPOIdString());	
			}
		}
		
		if(modifiedRecords.size()>0){
			this.poApplication.savePOs((PO[])modifiedRecords.toArray(new PO[modifiedRecords.size()]));
			for(int i = 0;i<modifiedRecords.size();i++){
				tempPO = (PO) modifiedRecords.get(i);
				messageLoggerParams.setRef1(tempPO.getPOIdString());	
			}	
		}
		}

	/**
	 * @return Returns the poMapper.
	 */
	public POMapper getPoMapper() {
		return poMapper;
	}

	/**
	 * @param poMapper
	 *            The poMapper to set.
	 */
	public void setPoMapper(POMapper poMapper) {
		this.poMapper = poMapper;
	}

	/**
	 * @return Returns the poApplication.
	 */
	public POApplication getPoApplication() {
		return poApplication;
	}

	/**
	 * @param poApplication
	 *            The poApplication to set.
	 */
	public void setPoApplication(POApplication poApplication) {
		this.poApplication = poApplication;
	}
}
