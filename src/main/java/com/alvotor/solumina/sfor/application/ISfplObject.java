/*
 * A single void delete of an operation within a plan's four-part key, with an extra String flag
 * named for the plan.
 */
package com.alvotor.solumina.sfor.application;

public interface ISfplObject {
    void deleteOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String deletePlanFlag);
}
