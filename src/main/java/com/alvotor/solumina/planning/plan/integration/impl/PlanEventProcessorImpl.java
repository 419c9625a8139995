/*
 * Turns plan-completion events into outbound SyncRouting messages. getMappingActions yields one
 * ADD action for a PlanCompleteEvent that carries a plan. createBod builds a SyncRoutingDocument
 * shell with its application area and an empty Sync action, but only when the plan's part has an
 * external PLM number and its revision status is "PLAN COMPLETE" or "PLAN RELEASED". processEvent
 * copies plan identifiers into the logger parameters and hands the actions and the document to the
 * PlanMapper to fill in. The plan DAO, part application DAO and plan mapper are injected through
 * setters.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.event.PlanCompleteEvent;
import com.alvotor.solumina.planning.plan.integration.PlanEventProcessor;
import com.alvotor.solumina.planning.plan.integration.PlanMapper;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRoutingDocument;
import org.openapplications.oagis.x9.SyncRoutingType;

public class PlanEventProcessorImpl
		extends BaseEventProcessor
		implements PlanEventProcessor,com.alvotor.solumina.planning.plan.PlanEventProcessor {

	private PlanMapper planMapper = null;
	private IPlanDao	planDao = null;
	private ItemApplicationDao partApplicationDao = null;
	
	public PlanEventProcessorImpl() {}

	/**
	 * Any other event type, or a PlanCompleteEvent whose plan is null, yields null rather than an
	 * empty array.
	 */
	public MappingAction[] getMappingActions(SoluminaApplicationEvent event) {

		List actionList = null;

		if (event instanceof PlanCompleteEvent) {
		    actionList = new ArrayList();
		    
		    Plan plan = ((PlanCompleteEvent) event).getPlan();
		    
		    if (plan != null) {
		        // a completed plan is sent as an add
		        actionList.add(new MappingAction(ActionCode.ADD, plan));
		    }
		}

		// The isEmpty test covers a PlanCompleteEvent with a null plan: the list exists but holds
		// no action.
		if (actionList != null && !actionList.isEmpty()) {
			return (MappingAction[]) actionList.toArray(
					new MappingAction[actionList.size()]);
		} else {
			return null;
		}
	}

	public XmlObject createBod(SoluminaApplicationEvent event) {

		if (event instanceof PlanCompleteEvent) {
            Plan plan = ((PlanCompleteEvent) event).getPlan();
            if (plan == null) {
                return null;
            }
            Map planTypeInfo = null;
            // The DAO must return a non-null map for every document-type and plan-type pair that
            // reaches this line, because get is called on the result without a check.
            planTypeInfo = planDao.selectInstructionTypeFromPlanType(plan.getDocType(), plan.getPlanType());
            String planInstructionType = (String) planTypeInfo.get("INSTRUCTIONS_TYPE");
            String planRevStatus = plan.getRevStatus();
            // The lookup uses the plan's part number and part change. A part without an external
            // PLM number yields no document, whatever the plan's status is.
            boolean externalPlmNo = partApplicationDao.selectItemExternalPlmNumberExists(new ItemId(plan.getPartNo(),plan.getPartChg()));
            
            // StringUtils.equals tolerates null, so a plan with no revision status fails the test
            // and the method returns null.
            if (plan != null && externalPlmNo 
                 && 
                 (StringUtils.equals(planRevStatus, "PLAN COMPLETE") 
               || StringUtils.equals(planRevStatus, "PLAN RELEASED"))) {
                
                SyncRoutingDocument srd =
                    SyncRoutingDocument.Factory.newInstance();
                SyncRoutingType syncRoutingType =
                    srd.addNewSyncRouting();
        
                // The release ID and the application area come from BaseEventProcessor. The
                // application area is given the two fixed labels shown and a null fourth argument.
                syncRoutingType.setReleaseID(super.getReleaseId());
                
                super.initializeApplicationArea(
                    syncRoutingType.addNewApplicationArea(),
                    "Planning",
                    "Plan Complete" ,null);	
                
    			// Only the data area and its Sync action criteria are created here. The routing
    			// content is added later by PlanMapper.map in processEvent.
    			syncRoutingType.addNewDataArea();
    			syncRoutingType.getDataArea().addNewSync().addNewActionCriteria();
                return srd;
            } else {
                return null;
            }
		} else {
			return null;
		}
	}

	/**
	 * Does nothing when mappingActions is null. outboundBod is cast to SyncRoutingDocument, so it
	 * must be the document that createBod built.
	 */
	public void processEvent(MappingAction[] mappingActions,
			XmlObject outboundBod, SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) {
		
		if (mappingActions != null) {
			// Only the first action's plan feeds the four log references (key, version, revision,
			// alterations). This matches getMappingActions, which produces at most one action.
			// Version, revision and alterations must be non-null for toString to work.
			messageLoggerParams.setRef1((((Plan) mappingActions[0].getSourceObject()).getPlanKey()));
			messageLoggerParams.setRef2((((Plan) mappingActions[0].getSourceObject()).getPlanID().getPlanVersion()).toString());
			messageLoggerParams.setRef3((((Plan) mappingActions[0].getSourceObject()).getPlanID().getPlanRevision()).toString());
			messageLoggerParams.setRef4((((Plan) mappingActions[0].getSourceObject()).getPlanAlterations()).toString());
			planMapper.map(mappingActions, (SyncRoutingDocument) outboundBod);
		}
	}

    public void setPlanMapper(PlanMapper planMapper) {
        this.planMapper = planMapper;
    }

	public IPlanDao getPlanDao() {
		return planDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public ItemApplicationDao getPartApplicationDao() {
		return partApplicationDao;
	}

	public void setPartApplicationDao(ItemApplicationDao partApplicationDao) {
		this.partApplicationDao = partApplicationDao;
	}
}
