package com.alvotor.solumina.sfrpt.application;

/**
 * DPMO (defects per million opportunities) reporting service: the quantities a DPMO figure is made
 * of and the sigma level of a DPMO value.
 */
public interface IDpmo {

	/**
	 * The quantity of the given type (REJECT, OPPORTUNITY, DEFECT or DPMO) for an order, optionally
	 * narrowed to an operation and step and to a ';'-separated list of defect types.
	 */
	Number getQuantity(String orderId, Number operationKey, Number stepKey, String defectTypeList, String quantityType);

	/**
	 * The sigma level matching a DPMO value.
	 */
	Number getSigmaValue(Number dpmo);
}
