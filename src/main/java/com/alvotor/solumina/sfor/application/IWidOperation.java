package com.alvotor.solumina.sfor.application;

/**
 * Contract for operation pre-completion and for ranged operation number alterations.
 */
public interface IWidOperation {
/**
 * Runs before an operation on the order is completed. The operation is identified by its sequence,
 * and the machine id names the caller.
 */
public void  completeOperationPre(String orderId, Number operationKey, String recordType);

/**
 * The method name is spelled "chage", and implementations and callers must use that exact
 * spelling.
 */
public void  chageOperationNumberAlterationRange(String orderId, String alterationId, String fromOperation, String throughOperation, String startOperation, String increment);
}
