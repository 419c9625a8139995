package com.alvotor.solumina.sfsqa.application;

public interface ISampleRule {

	public void deleteType(
			String ruleType);

	/**
	 * Takes a type description and manufacturer name, not a rule type id.
	 */
	public void insertType(
			String typeDescription,
			String manufacturerName);

	public void updateType(
			String type,
			String description);

}
