/*
 * Declares three void methods keyed by a String inspection method; only update adds an
 * obsolete-record flag, which is a String.
 */
package com.alvotor.solumina.sfsqa.application;

/**
 * IInspection. Inspection Interface.
 */

public interface IInspection {

    public void deleteInspectionMethod(final String inspectionMethod);

    public void insertInspectionMethod(final String inspectionMethod);

    public void updateInspectionMethod(final String inspectionMethod, final String obsoleteRecordFlag);

}
