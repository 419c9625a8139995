package com.alvotor.solumina.sfsqa.application;

/**
 * ICharge. Charge Interface.
 */

public interface ICharge {

    /**
     * Deletion is keyed by the numeric id alone; no name is passed.
     */
    public void deleteCode(final Number chargeCodeId);

    /**
     * Insertion takes no description, unlike updateCode.
     */
    public void insertCode(final Number chargeCodeId, final String chargeCodeName);

    public void updateCode(final Number chargeCodeId, final String chargeCodeName, final String chargeCodeDesc);

}
