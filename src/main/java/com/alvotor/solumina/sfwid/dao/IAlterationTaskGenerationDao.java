/*
 * Declares one boolean check keyed by order and alteration id.
 */
package com.alvotor.solumina.sfwid.dao;

public interface IAlterationTaskGenerationDao {

	boolean selectDiscrepancyItemExists(String orderId, String alterationId);
}
