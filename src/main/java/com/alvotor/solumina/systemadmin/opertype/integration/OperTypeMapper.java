package com.alvotor.solumina.systemadmin.opertype.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.systemadmin.opertype.OperType;
import com.alvotor.solumina.systemadmin.opertype.OperationTypeId;

import org.apache.xmlbeans.XmlObject;

/**
 * This class is responsible for transforming XML represented as strings of
 * objects there of utilized for integration.
 * 
 */
public interface OperTypeMapper {

    /**
     * Creates the operationTypeId from the xml.
     * 
     * @param xmlObject source xml
     * @return operationTypeId object
     * @throws MappingException
     */
    public OperationTypeId getOperationTypeId(XmlObject xmlObject) throws MappingException;

    /**
     * Map OperType information from the xml to the OperType entity.
     * 
     * @param actions The mapping actions to perform while mapping.
     * @param operType The OperType entity to map into
     * @throws Exception
     */
    public String map(final MappingAction[] actions, final OperType operType) throws Exception;
}
