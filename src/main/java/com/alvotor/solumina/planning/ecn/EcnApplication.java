/*
 * Declares the batch save of engineering change requests, which returns processing messages and
 * may throw validation or application exceptions.
 */
package com.alvotor.solumina.planning.ecn;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

/**
 * Interface for the Engineering Change application object.
 */

public interface EcnApplication{

    public List<ProcessingMessage> saveEcns(EngineeringChangeRequest[] Ecns)throws ValidationException, SoluminaApplicationException;
}
