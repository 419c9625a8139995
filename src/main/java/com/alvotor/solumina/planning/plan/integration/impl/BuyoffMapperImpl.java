/*
 * Converts buyoff records in both directions between the domain Buyoff object and the OAGIS
 * BuyoffType XML bean. Inbound, getBuyoff(BuyoffType) creates a new BuyoffImpl, stores it in the
 * buyoff field and fills it through constructBuyoffFromXml. Outbound, getBuyoffType fills a new
 * XML bean through convertBuyoffToXml. In both directions only values present on the source are
 * copied, so a missing element or a null field leaves nothing behind on the target.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.oagis.BuyoffType;
import com.alvotor.solumina.oagis.OperationBuyoffType;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.impl.BuyoffImpl;
import com.alvotor.solumina.planning.plan.integration.BuyoffMapper;

public class BuyoffMapperImpl
        implements BuyoffMapper {

    /**
     * Shared state: replaced by every call to getBuyoff(BuyoffType), and also settable through
     * setBuyoff.
     */
    private Buyoff buyoff;

    public void setBuyoff(Buyoff buyoff) {
        this.buyoff = buyoff;
    }

    /**
     * Null input gives null. Otherwise the result is the same instance that is now held in the
     * buyoff field.
     */
    public Buyoff getBuyoff(BuyoffType buyoffXml) {

        buyoff = new BuyoffImpl();

        if (buyoffXml == null) return null;

        return constructBuyoffFromXml(buyoffXml, this.buyoff);
    }

    protected Buyoff constructBuyoffFromXml(
            BuyoffType buyoffXml,
            Buyoff buyoff) {

        // The ID is guarded by a null test and the other elements by isSet tests. Any element that
        // is absent leaves its field at whatever the new BuyoffImpl already held.
        if (buyoffXml.getBuyoffID() != null) {
            buyoff.changeBuyoffId(buyoffXml.getBuyoffID().getStringValue());
        }

        if (buyoffXml.isSetBuyoffTitle()) {
            buyoff.changeBuyoffTitle(buyoffXml.getBuyoffTitle().getStringValue());
        }

        if (buyoffXml.isSetBuyoffType()) {
            buyoff.changeBuyoffType(buyoffXml.getBuyoffType().getStringValue());
        }

        if (buyoffXml.isSetBuyoffCertification()) {
            buyoff.changeBuyoffCert(buyoffXml.getBuyoffCertification().getStringValue());
        }

        // XML booleans are boxed into Boolean, so the domain object can tell an absent indicator
        // (null) from an explicit false.
        if (buyoffXml.isSetCrossOrderIndicator()) {
            buyoff.changeCrossOrderFlag(
                    new Boolean(buyoffXml.getCrossOrderIndicator()));
        }

        if (buyoffXml.isSetOptionalIndicator()) {
            buyoff.changeOptionalFlag(
                    new Boolean(buyoffXml.getOptionalIndicator()));
        }

        return buyoff;
    }

    /**
     * Null input gives null. Otherwise a fresh, empty BuyoffType is created and filled.
     */
    public BuyoffType getBuyoffType(Buyoff buyoff) {

        if (buyoff != null) {
            return convertBuyoffToXml(buyoff,
                    BuyoffType.Factory.newInstance());
        } else {
            return null;
        }
    }

    /**
     * Writes only non-null fields, so a null flag produces no indicator element rather than a
     * false one.
     */
    protected BuyoffType convertBuyoffToXml(Buyoff buyoff, BuyoffType buyoffXml) {

        // Each addNew call creates the child element before its text is set, so an element is
        // written only for a field that has a value.
        if (buyoff.getBuyoffId() != null) {
            buyoffXml.addNewBuyoffID().setStringValue(buyoff.getBuyoffId());
        }

        if (buyoff.getBuyoffTitle() != null) {
            buyoffXml.addNewBuyoffTitle().setStringValue(buyoff.getBuyoffTitle());
        }

        if (buyoff.getBuyoffType() != null) {
            buyoffXml.addNewBuyoffType().setStringValue(buyoff.getBuyoffType());
        }

        if (buyoff.getBuyoffCert() != null) {
            buyoffXml.addNewBuyoffCertification().setStringValue(buyoff.getBuyoffCert());
        }

        // The Boolean is unwrapped here, which is safe only because the null test guards it.
        if (buyoff.getCrossOrderFlag() != null) {
            buyoffXml.setCrossOrderIndicator(
                    buyoff.getCrossOrderFlag().booleanValue());
        }

        if (buyoff.getOptionalFlag() != null) {
            buyoffXml.setOptionalIndicator(
                    buyoff.getOptionalFlag().booleanValue());
        }

        return buyoffXml;
    }

    public Buyoff getBuyoff(OperationBuyoffType operBuyoffXml) {

        return null;
    }

    public OperationBuyoffType getOperationBuyoffType(Buyoff buyoff) {

        return null;
    }
}
