package com.alvotor.solumina.sfsqa.application;

/**
 * IInspection. Inspection Interface.
 */

public interface IInspection {

    /**
     * Methods here are keyed by the inspection method name.
     */
    public void deleteInspectionMethod(final String inspectionMethodName);

    public void insertInspectionMethod(final String inspectionMethodName);

    /**
     * Takes both the original and the new name so that a rename happens in one call.
     */
    public void updateInspectionMethod(final String originalInspectionMethodName, final String inspectionMethodName);

}
