package com.alvotor.solumina.systemadmin.opertype.integration;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.systemadmin.opertype.OperType;
import com.alvotor.solumina.systemadmin.opertype.OperationTypeId;

import java.util.List;

/**
 * Interface for performing persitence actions on operation types.
 * 
 */
public interface OperTypeApplication {

    /**
     * Gets operation type data from the system according to the given operationTypeList.
     * @param operationTypeList An array of operationTypeId objects. Each id in this array represents the operationTypeId of the
     * operation type that is to be retrieved.
     * @return An array of OperType objects that was retrieved from the database
     * @throws Exception
     *             if there are problems fetching the operation types.
     */
    public OperType[] findOperationType(OperationTypeId[] operationTypeList) throws Exception;

    /**
     * Removes OperTypes
     * 
     * @param operTypeList Array of <code>OperType</code>s to remove.
     * @throws ValidationException
     * @throws SoluminaApplicationException
     */
    public List<ProcessingMessage> removeOperTypes(OperType[] operTypeList) throws SoluminaApplicationException,
            ValidationException;

    /**
     * Saves new OperTypes
     * 
     * @param operTypeList operationType objects to be saved
     * @throws ValidationException
     * @throws SoluminaApplicationException
     */
    public List<ProcessingMessage> addNewOperTypes(OperType[] operTypeList) throws ValidationException,
            SoluminaApplicationException;

    /**
     * Saves Changes to Existing OperTypes
     * 
     * @param operTypeList
     * @throws ValidationException
     * @throws SoluminaApplicationException
     */
    public List<ProcessingMessage> saveExistingOperTypes(OperType[] operTypeList) throws ValidationException,
            SoluminaApplicationException;

}
