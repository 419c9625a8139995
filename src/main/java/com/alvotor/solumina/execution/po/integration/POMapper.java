package com.alvotor.solumina.execution.po.integration;

import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;

import org.apache.xmlbeans.XmlObject;

/**
 * Reads the PO identity from an incoming document and turns a PO into outgoing data.
 */
public interface POMapper {
	
    /**
	 * Gets po id from xml document.
	 * 
	 * @param xmlObject XmlObject, a PurchaseOrder noun or an element inside one
	 * @return POId
	 * @throws MappingException exception thrown if error occurs
	 */
	public POId getPOId(XmlObject xmlObject) throws MappingException;
	
	/**
	 * Maps the given PO according to the mapping actions.
	 * 
	 * @param inboundActions MappingAction[]
	 * @param purchaseOrder PO. The po whose data is mapped
	 * @return String The mapped po data.
	 * @throws Exception exception thrown on error
	 */
	public String map(MappingAction[] inboundActions, PO purchaseOrder) throws Exception;
}
