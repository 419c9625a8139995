/*
 * Declares the mapping between XML messages and EngineeringChangeRequest. It reads the change
 * request id from an XmlObject, fills a request from inbound mapping actions, and writes one
 * outbound action into an OAGIS respond engineering change order document.
 */
package com.alvotor.solumina.planning.ecn.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.RespondEngineeringChangeOrderDocument;

public interface EcnMapper {
     
    ChangeRequestID getChangeRequestId(XmlObject xmlObject) throws MappingException;
    void map(MappingAction[] inboundActions, EngineeringChangeRequest destinationEcn ) throws Exception;
	public void mapChangeRequest(MappingAction outboundAction, RespondEngineeringChangeOrderDocument ecnDocument);
}
