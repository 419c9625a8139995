/*
 * Declares void delete, insert and update operations on a type, keyed by typeId.
 */
package com.alvotor.solumina.sfsqa.application;

public interface ISampleRule {

	public void deleteType(
			String typeId);

	public void insertType(
			String typeId,
			String code);

	public void updateType(
			String typeId,
			String code);

}
