package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanID;

import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.RoutingType;
import org.openapplications.oagis.x9.SyncRoutingDocument;

public interface PlanMapper
{    
    /**
     * Reads the plan identity from routing XML, raising a MappingException when it cannot be
     * mapped.
     */
    public PlanID getPlanId(XmlObject rootNoun) throws MappingException;
    
    public void map(MappingAction[] outboundActions, SyncRoutingDocument destinationDocument);

    /**
     * Applies the actions to destinationPlan, adding the engineering changes found to ecnList, and
     * returns whether any action was a delete.
     */
    public boolean map(MappingAction[] inboundActions, Plan destinationPlan, List ecnList) throws Exception;

    public String getXpath(Plan plan);

    /**
     * Builds the plan header from the routing under one action; engineering changes are added to
     * ecnList.
     */
    public void constructPlanHeaderFromXml(RoutingType routingType, Plan destinationPlan, MappingAction mappingAction, List ecnList) throws Exception;
    
    /**
     * Applies the actions to the plan's key information only.
     */
    public boolean mapPlanKeyInfo(MappingAction[] inboundActions, Plan plan);
}
