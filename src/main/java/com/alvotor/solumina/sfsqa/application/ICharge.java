/*
 * Declares three void methods keyed by a Number charge code; only updateCode takes an
 * obsolete-record flag, and that flag is a String.
 */
package com.alvotor.solumina.sfsqa.application;

/**
 * ICharge. Charge Interface.
 */

public interface ICharge {

    public void deleteCode(final Number chargeCode);

    public void insertCode(final Number chargeCode, final String chargeCodeDescription);

    public void updateCode(final Number chargeCode, final String chargeCodeDescription, final String obsoleteRecordFlag);

}
