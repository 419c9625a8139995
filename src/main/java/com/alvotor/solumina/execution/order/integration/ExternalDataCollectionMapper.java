/*
 * Maps one inbound mapping action onto an ExternalDataValue that the caller supplies, failing with
 * MappingException, and reads a machine identifier from an inbound XmlObject.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.ExternalDataValue;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;

import org.apache.xmlbeans.XmlObject;

public interface ExternalDataCollectionMapper {
	public void map(MappingAction inboundAction, ExternalDataValue externalDataValue) throws MappingException;
	public String getMachineId(XmlObject inboundBod);
}
