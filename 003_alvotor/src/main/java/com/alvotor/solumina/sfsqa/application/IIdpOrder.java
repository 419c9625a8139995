package com.alvotor.solumina.sfsqa.application;

/**
 * IIdpOrder. IdpOrder Interface.
 */

public interface IIdpOrder {

    /**
     * Every flag and attribute is passed as a String; only the declaration id is a Number.
     */
    public void updateMpFlag(final String sourceOrgId, final Number declarationId, final String isMPFlag, final String isNewItem, final String material, final String productDivision,
            final String countryOfOrigin);

}
