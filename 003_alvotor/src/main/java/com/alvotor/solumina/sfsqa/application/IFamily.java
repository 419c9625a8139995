package com.alvotor.solumina.sfsqa.application;

/**
 * IFamily. Family Interface.
 */

public interface IFamily {

    public void deletePart(final String partName);

    /**
     * This three-argument form also takes a parent service part name; the two-argument overload
     * has no parent.
     */
    public void insertPart(final String servicePartName, final String inspectionDefRev, final String parentServicePartName);

    public void insertPart(final String partName, final String inspectionDefRev);

}
