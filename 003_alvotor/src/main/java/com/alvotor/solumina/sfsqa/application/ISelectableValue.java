package com.alvotor.solumina.sfsqa.application;

public interface ISelectableValue {

	public void insertExpectedResultSelectableValue(
			String expectedResultsId,
			String description,
			Number expectedResultsDimensionId,
			String expectedResultsFunctionName,
			String remarks);

	/**
	 * Update and delete take the same six arguments, including boardName, which insert does not
	 * take.
	 */
	public void updateExpectedResultSelectableValue(
			String expectedResultsId,
			String description,
			Number expectedResultsDimensionId,
			String expectedResultsFunctionName,
			String remarks,
			String boardName);

	public void deleteExpectedResultSelectableValue(
			String expectedResultsId,
			String description,
			Number expectedResultsDimensionId,
			String expectedResultsFunctionName,
			String remarks,
			String boardName);

}
