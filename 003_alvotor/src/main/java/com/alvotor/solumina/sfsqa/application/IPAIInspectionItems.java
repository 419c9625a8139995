package com.alvotor.solumina.sfsqa.application;

public interface IPAIInspectionItems {

	public void createPAIInspectionStep(
			String inspectionOrderId,
			String itemId,
			String stepId,
			Number numberToSplit,
			String newInspectionOrderId);

	/**
	 * expectedResultFunctionName is declared as a Number, even though its name suggests a String.
	 */
	public void verifyPAIInspItemDataCollection(
			String inspectionOrderId,
			String stepId,
			String inspectionOrderStepId,
			String expectedResultDimensionType,
			Number expectedResultFunctionName);

}
