/*
 * Maps inbound SyncEngineeringChangeOrder documents into engineering change requests and saves
 * them, accepting only Add actions on the order, header or line elements. Mapping actions are
 * grouped by the change request ID the mapper extracts, and one new change request is built per
 * ID. The mapper fills each request from its group, and all requests are saved in a single call.
 * Save messages are attached to the logger parameters. The mapper, the application and the message
 * service must all be injected before use.
 */
package com.alvotor.solumina.planning.ecn.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EcnApplication;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.planning.ecn.integration.EcnMapper;
import com.alvotor.solumina.planning.ecn.integration.EcnSyncMessageProcessor;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.EngineeringChangeHeaderType;
import org.openapplications.oagis.x9.EngineeringChangeLineType;
import org.openapplications.oagis.x9.EngineeringChangeOrderType;
import org.openapplications.oagis.x9.SyncEngineeringChangeOrderDocument;

/**
 * This is an implementation of EcnSyncMessageProcessor
 * <p/>
 * This implementation can only map the Add (create) actions for Ecn.
 */
public class EcnSyncMessageProcessorImpl extends BaseMessageProcessor implements EcnSyncMessageProcessor
{
    private EcnApplication ecnApplication = null;
    private EcnMapper ecnMapper = null;
    private IMessage message = null;

    public EcnSyncMessageProcessorImpl()
    {

    }

    public SchemaType getInboundBodType()
    {
        return SyncEngineeringChangeOrderDocument.type;
    }

    /**
     * Rejects an action whose code is not Add, or whose source is none of the order, header or
     * line types, by raising an error that carries the action code text and the element's DOM node
     * name. For example, a Change on a header fails, and so does an Add on any other element.
     */
    protected void validateMappingAction(final MappingAction mappingAction) throws UnsupportedOperationException
    {
        final XmlObject sourceObject = (XmlObject) mappingAction.getSourceObject();
        final ActionCode actionCode = mappingAction.getActionCode();

        if (!actionCode.isAdd() || (!(sourceObject instanceof EngineeringChangeOrderType) && !(sourceObject instanceof EngineeringChangeHeaderType) && !(sourceObject instanceof EngineeringChangeLineType)))
        {
            message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(),
                    sourceObject.getDomNode().getNodeName());
        }

    }

    /**
     * Groups the actions by change request ID and keeps their input order within each group:
     * actions A1 and A3 for ID X plus A2 for ID Y give X mapped to [A1, A3] and Y to [A2]. IDs are
     * compared by equals and hashCode as HashMap keys, and an empty array gives an empty map.
     */
    protected Map buildActionMap(final MappingAction[] mappingActions) throws MappingException
    {
        final Map actionMap = new HashMap<ChangeRequestID, List<MappingAction>>();

        ChangeRequestID changeRequestId = null;
        List<MappingAction> mappingActionList = null;

        for (int mappingActionNdx = 0; mappingActionNdx < mappingActions.length; mappingActionNdx++)
        {
            final XmlObject sourceObject = (XmlObject) mappingActions[mappingActionNdx].getSourceObject();

            changeRequestId = ecnMapper.getChangeRequestId(sourceObject);

            if (!actionMap.containsKey(changeRequestId))
            {
                actionMap.put(changeRequestId, new ArrayList<MappingAction>());
            }

            mappingActionList = (List<MappingAction>) actionMap.get(changeRequestId);
            mappingActionList.add(mappingActions[mappingActionNdx]);
        }

        return actionMap;
    }

    /**
     * Builds a new change request from each ID in the set; no existing request is read, which
     * matches the Add-only validation.
     */
    protected Map buildNounMap(final Set objectIdSet)
    {
        final Map nounMap = new HashMap();

        final ChangeRequestID[] changeRequestIds = (ChangeRequestID[]) objectIdSet.toArray(new ChangeRequestID[objectIdSet.size()]);
        EngineeringChangeRequest engineeringChangeRequest = null;

        for (int changeRequestIdNdx = 0; changeRequestIdNdx < changeRequestIds.length; changeRequestIdNdx++)
        {
            engineeringChangeRequest = new EngineeringChangeRequestImpl(changeRequestIds[changeRequestIdNdx]);
            nounMap.put(changeRequestIds[changeRequestIdNdx], engineeringChangeRequest);
        }

        return nounMap;
    }

    protected void doProcessing(final Map actionMap, final Map nounMap, final XmlObject inboundBOD,
                                final MessageLoggerParams messageLoggerParams) throws Exception
    {
        final List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
        final List modifiedEcns = new ArrayList();

        // Every key in the action map needs a change request in the noun map, or a null request
        // reaches the mapper.
        final Set changeRequestIdList = actionMap.keySet();
        for (Object id : changeRequestIdList)
        {
            final EngineeringChangeRequest ecn = (EngineeringChangeRequest) nounMap.get(id);
            final List actionList = (List) actionMap.get(id);
            ecnMapper.map((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]), ecn);
            modifiedEcns.add(ecn);

            // Ref1 is overwritten for each change request, so it ends up holding the change number
            // of the last one in the map's iteration order.
            messageLoggerParams.setRef1(ecn.getChangeRequestId().getChangeNumber());
        }

        List<ProcessingMessage> processingMessages = null;
        // When nothing was mapped, the save is skipped, so an empty action map never calls the
        // application.
        if (modifiedEcns.size() > 0)
        {
            processingMessages = ecnApplication.saveEcns((EngineeringChangeRequest[]) modifiedEcns.toArray(new EngineeringChangeRequest[modifiedEcns.size()]));

            if (null != processingMessages && processingMessages.size() > 0)
            {
                messageList.addAll(processingMessages);
            }
        }

        if (messageList.size() > 0)
        {
            messageLoggerParams.addMessages(messageList);
        }
    }

    public void setEcnApplication(final EcnApplication ecnApplication)
    {
        this.ecnApplication = ecnApplication;
    }

    public void setEcnMapper(final EcnMapper ecnMapper)
    {
        this.ecnMapper = ecnMapper;
    }

    public void setMessage(final IMessage message)
    {
        this.message = message;
    }
}
