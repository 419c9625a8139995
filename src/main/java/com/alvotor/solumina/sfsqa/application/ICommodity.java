/*
 * Declares three void methods keyed by a String commodity code; insert and update also take a
 * description, and delete takes only the code.
 */
package com.alvotor.solumina.sfsqa.application;

/**
 * ICommodity. Commodity Interface.
 */

public interface ICommodity {

    public void insertCommodity(final String commodityCode, final String commodityDescription);

    public void updateCommodity(final String commodityCode, final String commodityDescription);

    public void deleteCommodity(final String commodityCode);

}
