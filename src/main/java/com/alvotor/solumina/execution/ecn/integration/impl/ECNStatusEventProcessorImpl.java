/*
 * Turns an ECN status update event into an outbound OAGIS RespondEngineeringChangeOrder message.
 * createBod decides whether anything is built and returns an empty shell with release ID,
 * application area and response criteria. getMappingActions wraps every ECN of the event in a
 * CHANGE action. processEvent hands the first action and the shell to the injected EcnMapper and
 * logs that ECN's change number. processEvent casts the outbound document to the response type, so
 * it expects the document that createBod returned.
 */
package com.alvotor.solumina.execution.ecn.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.ecn.integration.ECNStatusEventProcessor;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.event.ECNStatusUpdateEvent;
import com.alvotor.solumina.planning.ecn.integration.EcnMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.RespondEngineeringChangeOrderDocument;
import org.openapplications.oagis.x9.RespondEngineeringChangeOrderType;

public class ECNStatusEventProcessorImpl extends BaseEventProcessor implements ECNStatusEventProcessor{

	/**
	 * Injected through setEcnMapper; processEvent dereferences it, so it must be set before an
	 * event with actions is processed.
	 */
	public EcnMapper ecnMapper = null;
	
	@Override
	public XmlObject createBod(SoluminaApplicationEvent event) {
		if (event instanceof ECNStatusUpdateEvent) {
			ECNStatusUpdateEvent ecnStatusUpdateEvent = (ECNStatusUpdateEvent)event;
			// Only the first ECN in the list decides whether a message is built; a null or empty
			// list leaves it null for the check below.
			EngineeringChangeRequest[] ecnList = ecnStatusUpdateEvent.getEngineeringChangeRequestList();
			EngineeringChangeRequest ecn = (ecnList != null && ecnList.length > 0) ? ecnList[0] : null;
		
			// A document is built only for these three statuses and only when the first ECN has a
			// non-empty external PLM number; e.g. status APPROVED with a blank PLM number returns
			// null.
			List outboundStatus =  Arrays.asList(new String[]{"APPROVED", "REJECTED", "IMPLEMENTATION"}) ;
		  	if (ecn != null && outboundStatus.contains(ecn.getChangeStatus()) && StringUtils.isNotEmpty(ecn.getExternalPlmNo())) {
				RespondEngineeringChangeOrderDocument reco = RespondEngineeringChangeOrderDocument.Factory.newInstance();
				RespondEngineeringChangeOrderType recoType = reco.addNewRespondEngineeringChangeOrder();
				recoType.setReleaseID(super.getReleaseId());
				super.initializeApplicationArea(recoType.addNewApplicationArea(),"ECN", "ECN Status Change", null);
		 		// Only the empty DataArea, Respond and ResponseCriteria nodes are added here;
		 		// their content comes from the mapper call in processEvent.
		 		recoType.addNewDataArea().addNewRespond().addNewResponseCriteria();
				return reco;
			} else {
				return null;
			}
		}
		// Any other event type produces no document.
		return null;
	}

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public MappingAction[] getMappingActions(SoluminaApplicationEvent event) {
		List<MappingAction> actionList = new ArrayList<MappingAction>();
		// The cast assumes an ECNStatusUpdateEvent, so any other event type throws
		// ClassCastException; a null ECN list gives an empty array rather than null.
		EngineeringChangeRequest[] ecns = ((ECNStatusUpdateEvent)event).getEngineeringChangeRequestList();
		ActionCode actionCode = ActionCode.CHANGE; 
		if (ecns != null) {
			for (int i=0; i<ecns.length; i++) {
				actionList.add(new MappingAction(actionCode, ecns[i]));
			}
		}
		return actionList.toArray(new MappingAction[actionList.size()]);
	}
	
	@Override
	public void processEvent(MappingAction[] mappingActions, XmlObject outboundBod, SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) {
		if (mappingActions ==  null || mappingActions.length==0) {
			outboundBod = null;
		} else {
			EngineeringChangeRequest engineeringChangeRequest = null;
			// Only the first action is mapped and logged; further ECNs in the array are not passed
			// to the mapper here.
			engineeringChangeRequest = (EngineeringChangeRequest)mappingActions[0].getSourceObject();
			ecnMapper.mapChangeRequest (mappingActions[0], (RespondEngineeringChangeOrderDocument)outboundBod);
			messageLoggerParams.setRef1(engineeringChangeRequest.getChangeRequestId().getChangeNumber());
		}
	}

	public void setEcnMapper(EcnMapper ecnMapper) {
		this.ecnMapper = ecnMapper;
	}

}
