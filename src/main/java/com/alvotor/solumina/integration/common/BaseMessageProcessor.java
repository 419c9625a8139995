package com.alvotor.solumina.integration.common;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.ResponseExpressionType;

/**
 * Super class for all message processors.  Typically a message processor
 * will extend this class to inherit common functionality. 
 */
public abstract class BaseMessageProcessor implements MessageProcessor {

    /**
     * Abstract method to determine what inbound bod can be handled
     * by the extending service.  The inbound bod is the BOD schema used
     * to parse/validate an XML String.
     * @return SchemaType - the schema type that can be parsed by the
     *                        extending service.
     */
    public abstract SchemaType getInboundBodType();
    
    /**
     * @see com.alvotor.solumina.integration.common.MessageProcessor#parseMessage(String inboundMessage)
     */
    public XmlObject parseMessage(String inboundMessage) 
    throws ParsingException {
        XmlObject inboundBod = null;
            
        // Get the type of BOD (by XML Schema) that the service knows 
        // how to parse.
        SchemaType inboundBodDocumentType = getInboundBodType();
            
        try {
            // parse the XML message using the document type
            // associated with the Bod.
            inboundBod = XmlObject.Factory.parse(
                        inboundMessage,
                        new XmlOptions().setDocumentType(
                                inboundBodDocumentType));
        }
        catch (XmlException xe) {
            // If raiseBISError returns normally, inboundBod is still null and null is returned.
            message.raiseBISError("MFI_2A314CDDD932497EBF3B40C4DE799518");
        }
        return inboundBod;
    }

    /**
     * validateMappingAction method validates toNoun and Action on the mappingAction passed to it.
     * Doing it this way ensures that anytime the mappingAction is updated it also gets validated
     * @param mappingAction - the mappingAction to validate
     * @throws UnsupportedOperationException
     */
    protected void validateMappingAction(MappingAction mappingAction) throws UnsupportedOperationException{
        
    }
    
    /**
     * Convenience method for extending sub classes that may
     * just need to create a list of MappingAction objects based strictly
     * on action expressions.
     * 
     * @param inboundBod XmlObject - the base BOD for this processor
     * @return MappingAction[] - an array of mapping action
     */
    protected MappingAction[] buildMappingActionFromActionExpression(
            XmlObject inboundBod) 
    throws MappingException {

        // initialize the mapping action list.
        List mappingActions = new ArrayList(0);
        XmlObject[] xmlObjectResults;
        ActionCode actionCode;
        
        // Get the action expression array from the base BOD.
        ActionExpressionType[] actionExpressions = 
            oagiUtils.getActionExpressionArray(inboundBod);
            
        if ((actionExpressions != null) 
                && (actionExpressions.length != 0)) {
            // For each action expression, determine what is the action being specified
            // based on the action enumeration (see ActionCode enumeration class).
            // Then, determine the object being asked for.  i.e., the noun.
            // Add a mapping action to the list for each found object
            // using the action.
    
            for (int i = 0; i < actionExpressions.length; ++i) {
                actionCode = ActionCode.forName(
                        actionExpressions[i].getActionCode());

                // for each action expression, get any and all of the objects.
                xmlObjectResults = 
                    oagiUtils.getObjectFromActionExpression(
                            inboundBod, actionExpressions[i]);
            
                if ((xmlObjectResults == null) || (xmlObjectResults.length == 0)) {
                    // Raised when an expression matches no object in the BOD. The expression text
                    // is passed for the message.
                    message.raiseBISError("MFI_0241BA5E34764CE48BA41CF2230260D2", actionExpressions[i].getStringValue());
                }
                
                for (int j = 0; j < xmlObjectResults.length; ++j) {
                    // add each newly created mapping action to the list.
                    MappingAction mappingAction = new MappingAction(actionCode, xmlObjectResults[j]);
                    // Runs before the action is added, so an action rejected by an override's
                    // exception is never collected. The default accepts everything.
                    validateMappingAction(mappingAction);
                    mappingActions.add(mappingAction);
                }
                                            
            }
        }
        else {
            // A BOD with no action expressions is reported as an error rather than mapped to zero
            // actions.
            message.raiseBISError("MFI_B38D2E73FA374E4099887FE5B8B54174");
        }
        // Callers receive null, not an empty array, when no actions were built.
        if (mappingActions.size() > 0) {
            return (MappingAction[])mappingActions.toArray(
                    new MappingAction[mappingActions.size()]);
        }
        else {
            return null;
        }
    }

    /**
     * Method builds a list of mapping actions based on response expressions.
     * @param inboundBod
     * @return MappingAction[]
     * @throws MappingException
     */
    protected MappingAction[] buildMappingActionFromResponseExpression(
            XmlObject inboundBod) 
    throws MappingException {

        // initialize the mapping action list.
        List mappingActions = new ArrayList(0);
        XmlObject[] xmlObjectResults;
        ActionCode actionCode;
        
        // Get the response expression array from the base BOD.
        ResponseExpressionType[] responseExpressions = 
            oagiUtils.getResponseExpressionArray(inboundBod);
            
        if ((responseExpressions != null) 
                && (responseExpressions.length != 0)) {
            // For each response expression, determine what is the action being specified
            // based on the action enumeration (see ActionCode enumeration class).
            // Then, determine the object being asked for.  i.e., the noun.
            // Add a mapping action to the list for each found object
            // using the action.
            for (int i = 0; i < responseExpressions.length; ++i) {
                actionCode = ActionCode.forName(
                        responseExpressions[i].getActionCode());
                // for each response expression, get any and all of the objects.
                xmlObjectResults = 
                    oagiUtils.getObjectFromResponseExpression(
                            inboundBod, responseExpressions[i]);
                        
                if ((xmlObjectResults == null) || (xmlObjectResults.length == 0)) {
                    message.raiseBISError("MFI_0241BA5E34764CE48BA41CF2230260D2", responseExpressions[i].getStringValue());
                }
                                    
                for (int j = 0; j < xmlObjectResults.length; ++j) {
                    // add each newly created mapping action to the list.
                    MappingAction mappingAction = new MappingAction(actionCode, xmlObjectResults[j]);
                    validateMappingAction(mappingAction);
                    mappingActions.add(mappingAction);
                }
            }
        }
        else {
            // the incoming BOD has no response expressions.
            message.raiseBISError("MFI_D86C4F6AD9B04D7F93E48E661C80E148");
        }
        // Same contract as the action-expression variant: null when nothing was built.
        if (mappingActions.size() > 0) {
            return (MappingAction[])mappingActions.toArray(
                    new MappingAction[mappingActions.size()]);
        }
        else {
            return null;
        }
    }
    
    /**
     * @see com.alvotor.solumina.integration.common.MessageProcessor#getMappingActions(XmlObject inboundBod)
     */
    public MappingAction[] getMappingActions(
            XmlObject inboundBod) 
    throws MappingException {
        // by default, mapping actions are derived strictly from
        // action expressions. Extending classes with more complex
        // logic should override this method.
        return buildMappingActionFromActionExpression(inboundBod);
    }

    /**
     * Builds a map of actions with the noun(s) being acted on for that action.
     * Called by processMessage. The default implementation returns an empty map.
     * 
     * @param mappingActions
     * @return the action map
     * @throws MappingException
     */
    protected Map buildActionMap(MappingAction[] mappingActions)
        throws MappingException { 
        // Subclasses override this. With the default empty map, buildNounMap receives an empty key
        // set.
        return new HashMap(0);
    }
    
    /**
     * Create a map keyed by objId with object data. The default implementation
     * returns an empty map.
     * @param objectIdSet - the keys of the action map
     * @return Map
     */
    protected Map buildNounMap(Set objectIdSet)  {
    // Override together with buildActionMap. The keys come from the action map built in
    // processMessage.
    return new HashMap(0);
    }
    
    /**
     * Process a message.  This method is where the core logic of an
     * extending message processor resides. The default implementation does nothing.
     * 
     * @param actionMap - map built by buildActionMap
     * @param nounMap - map built by buildNounMap
     * @param inboundBOD - the inbound BOD
     * @param messageLoggerParams - the message logger parameters
     * @throws Exception
     */
    protected void doProcessing(Map actionMap, 
                                Map nounMap, 
                                XmlObject inboundBOD,
                                MessageLoggerParams messageLoggerParams) 
    throws Exception {
    }

    /**
     * Processes a message, marking the current user context as a call from BIS.
     * 
     * @param mappingActions
     * @param inboundBod
     * @param messageLoggerParams
     * @throws Exception
     */
    public void processMessage(MappingAction[] mappingActions, XmlObject inboundBod,MessageLoggerParams messageLoggerParams)
    throws Exception {
        // set the context to be called from BIS.
        setCalledFromBIS();
        
        // put all the actions in a map.
        Map actionMap = buildActionMap(mappingActions);
        
        // take all keys of the action map, and get all noun objects into a map
        Set objectIdSet = actionMap.keySet();
        // keySet is a view backed by actionMap, so changing one changes the other.
        Map nounMap = buildNounMap(objectIdSet);

        // now do the processing.
        doProcessing(actionMap, nounMap, inboundBod, messageLoggerParams);
    }
    
    /**
     * Set up the user context so the call is tagged as a call that
     * originated from BIS.
     */
    private void setCalledFromBIS() {
        // Set before any build or processing step, so every overridden hook runs with the BIS flag
        // already on in the user context.
        SoluminaContextHolder.getUserContext().setBisCall(true);
    }
    
    @Reference
    private IMessage message = null;

    /**
     * Resolved through the service locator when the instance is created, so the service must be
     * registered by then.
     */
    private IOAGIUtils oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);
    

}
