/*
 * Handles replies to routing syncs: parseReply turns the reply text into a SyncRouting document,
 * and processReply derives its mapping actions and passes them to the base processMessage, with
 * logger params built from the reply's service name. The overridden hooks group the actions by
 * plan id, load the existing plans for those ids, and let doProcessing map each group onto its
 * plan and then store that plan's external ERP number. When a plan cannot be found by the reply's
 * own id, doProcessing recovers its key from the message log row written under the reply's BOD id.
 * Every error path goes through the injected message field.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLoggerDao;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.integration.PlanMapper;
import com.alvotor.solumina.planning.plan.integration.ProcessRoutingReplyProcessor;
import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.RoutingType;
import org.openapplications.oagis.x9.SyncRoutingDocument;

public class ProcessRoutingReplyProcessorImpl extends BaseMessageProcessor
        implements ProcessRoutingReplyProcessor, com.alvotor.solumina.planning.plan.ProcessRoutingReplyProcessor {
    private MessageLoggerDao transactionLoggerDao;
    private PlanMapper planMapper;
    private PlanApplication planApplication;
    /**
     * Stays null until setMessage is called; validateMappingAction and doProcessing report every
     * error through it, so it must be injected before any reply is processed.
     */
    private IMessage message = null;

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public SchemaType getInboundBodType() {
        return SyncRoutingDocument.type;
    }

    @Override
    public XmlObject parseReply(String inboundReply) throws ParsingException {
        return parseMessage(inboundReply);
    }

    public void processReply(XmlObject inboundReply, ReplyLoggerParams replyLoggerParams) throws Exception {
        MappingAction[] mappingActions = getMappingActions(inboundReply);

        // A fresh params object is built for each reply; doProcessing later writes the PROCESS
        // FAILURE or PROCESS SUCCESS status onto this same object.
        MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(replyLoggerParams.getServiceName());
        processMessage(mappingActions, inboundReply, messageLoggerParams);
    }

    public void validateMappingAction(MappingAction mappingAction) throws UnsupportedOperationException {
        XmlObject xmlObject = (XmlObject)mappingAction.getSourceObject();
        ActionCode actionCode = mappingAction.getActionCode();
        // A reply is accepted only when the source is a RoutingType carrying a change action; an
        // add action or any other element raises the error, with the action code and the DOM node
        // name as arguments.
        if (!(xmlObject instanceof RoutingType && actionCode.isChange())) {
            message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), xmlObject.getDomNode().getNodeName());

        }
    }

    /**
     * Groups actions by the PlanID the mapper derives from each source object, so grouping depends
     * on PlanID equality; for example actions a1 and a2 on plan A and b1 on plan B give {A: [a1,
     * a2], B: [b1]}, with each list keeping input order.
     */
    protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException {
        Map actionMap = new HashMap();
        for (int i = 0; i < mappingActions.length; i++) {
            XmlObject xmlObject = (XmlObject)mappingActions[i].getSourceObject();
            PlanID planId = planMapper.getPlanId(xmlObject);
            if (!actionMap.containsKey(planId)) {
                actionMap.put(planId, new ArrayList());
            }
            ((List)actionMap.get(planId)).add(mappingActions[i]);
        }

        return actionMap;
    }

    protected Map buildNounMap(Set objectIdSet) {
        Map nounMap = new HashMap();
        // All ids are looked up in one findPlans call; an id for which no plan comes back gets no
        // entry, so nounMap.get returns null for it in doProcessing.
        Plan[] plans = planApplication.findPlans((PlanID[])objectIdSet.toArray(new PlanID[objectIdSet.size()]));
        for (int i = 0; i < plans.length; i++) {
            nounMap.put(plans[i].getPlanID(), plans[i]);
        }

        return nounMap;
    }

    @SuppressWarnings(value = "unchecked")
    protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception {
        List updatedPlan = new ArrayList();

        // HashMap key order is unspecified, so the plans are mapped in no particular order.
        Set planIdList = actionMap.keySet();
        for (Iterator iterator = planIdList.iterator(); iterator.hasNext();) {
            Object id = iterator.next();
            Plan inboundPlan = (Plan)nounMap.get(id);
            List actionList = (List)actionMap.get(id);

            // A missing plan, or one without an update timestamp, is taken as not found under the
            // reply's own key, so it is looked up again through the key fields that were logged
            // when the sync went out.
            if (inboundPlan == null || inboundPlan.getUpdateTimestamp() == null) {
                boolean planFound = false;
                IdentifierType identifierType = ((SyncRoutingDocument)inboundBOD)
                        .getSyncRouting()
                        .getApplicationArea()
                        .getBODID();

                // A nil BOD id skips the log lookup and leaves planFound false, which leads to the
                // failure status and error below.
                if (!identifierType.isNil()) {
                    String bodId = identifierType.getStringValue();
                    List<LogTables> messgeLoggerParamList = transactionLoggerDao.selectMessageLogByMessageID(bodId);
                    // Exactly one log row must match the BOD id; no row or several rows leave the
                    // plan unresolved.
                    if (messgeLoggerParamList.size() == 1) {
                        ArrayList resultList = new ArrayList();

                        //get the plan key fields from the logged message
                        LogTables messageLogger = messgeLoggerParamList.get(0);
                        String planId = messageLogger.getRef1();
                        String planVersion = messageLogger.getRef2();
                        String planRevision = messageLogger.getRef3();
                        String planAlterations = messageLogger.getRef4();

                        // All four ref fields must be non-null and non-empty; the last three are
                        // parsed as BigDecimal, so refs "P1", "1", "0", "0" become PlanKey("P1",
                        // 1, 0, 0). They are read in the same order that setMessageLoggerRefFields
                        // in the sync processor stores plan key, version, revision and
                        // alterations.
                        if (planId != null && planVersion != null &&
                                planRevision != null && planAlterations != null && planId.length() > 0 &&
                                planVersion.length() > 0 && planRevision.length() > 0 && planAlterations.length() > 0) {
                            PlanKey planKey = new PlanKey(planId,
                                    new BigDecimal(planVersion),
                                    new BigDecimal(planRevision),
                                    new BigDecimal(planAlterations));
                            resultList.add(planKey);

                            Plan[] plans = planApplication.findPlans((PlanKey[])resultList
                                    .toArray(new PlanKey[resultList.size()]));

                            //Now we should have the PlanKey for the plan being synched
                            inboundPlan = plans[0];
                            planFound = true;
                        }
                    }
                }

                if (!planFound) {
                    // The failure status is written to the logger params before the error is
                    // raised, so the log records the failure.
                    messageLoggerParams.setStatus("PROCESS FAILURE");
                    message.raiseBISError("MFI_C9A5484F22034EB1A47BC86E3CF92587");

                }

            }

            // Replies collect no change requests, so null is passed where the sync processor
            // passes its ECN list.
            planMapper.map((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), inboundPlan, null);

            updatedPlan.add(inboundPlan);
        }

        if (updatedPlan.size() > 0) {
            for (Iterator iterator2 = updatedPlan.iterator(); iterator2.hasNext();) {
                Plan plan = (Plan)iterator2.next();
                // Every mapped plan needs an external ERP number; an empty or null one raises an
                // error naming the part number, program, item type and subtype of the plan id.
                if (StringUtils.isEmpty(plan.getExternalErpNo()))
                    message.raiseBISError("MFI_D2DD658CF9714EDDA4DEACFF0240404D", plan.getPlanID().getPartNumber(), plan
                        .getPlanID().getProgram(), plan.getPlanID().getItemType(), plan.getPlanID().getItemSubtype());
                planApplication.savePlanERPNumber(plan, plan.getExternalErpNo());
            }
        }

        // Reached after every plan in the reply has been mapped and had its ERP number saved.
        messageLoggerParams.setStatus("PROCESS SUCCESS");
    }

    //Dependency Injected:
    public void setPlanMapper(PlanMapper planMapper) {
        this.planMapper = planMapper;
    }

    public void setPlanApplication(PlanApplication planApplication) {
        this.planApplication = planApplication;
    }

    public void setTransactionLoggerDao(MessageLoggerDao loggerDao) {
        this.transactionLoggerDao = loggerDao;
    }

    //Dependency Injected: end
}
