/*
 * Declares two void methods keyed by inspection order id and type. Each also takes one Number: a
 * quantity in one, an occurrence in the other.
 */
package com.alvotor.solumina.sfsqa.application;

public interface IPAIInspectionItems {

	public void createPAIInspectionStep(
			String inspectionOrderId,
			String inspectionOrderType,
			String itemId,
			Number inspectionOrderQuantity,
			String userName);

	public void verifyPAIInspItemDataCollection(
			String inspectionOrderId,
			String inspectionOrderType,
			String inspectionItemId,
			String unitId,
			Number occurrence);

}
