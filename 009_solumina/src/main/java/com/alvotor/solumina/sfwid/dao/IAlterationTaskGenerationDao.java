package com.alvotor.solumina.sfwid.dao;

/**
 * Data access used during alteration task generation.
 */
public interface IAlterationTaskGenerationDao {

	boolean selectDiscrepancyItemExists(String orderNumber, String partNumber);
}
