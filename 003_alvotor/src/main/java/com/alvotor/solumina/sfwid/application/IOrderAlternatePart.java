package com.alvotor.solumina.sfwid.application;

/**
 * Loads alternate parts and tools for an alteration.
 */
public interface IOrderAlternatePart {
	void loadAlterationPart(String orderId, String alterationId);

	/**
	 * Only the part overload takes componentId. The tool overload below has no such argument.
	 */
	void loadAlternatePartForComponent(String orderId, Number operationKey, Number stepKey, String partNo, String partChg, String itemType, String itemSubtype, String refId, String alterationId, String calledFrom, String componentId);

	void loadAlterationTool(String orderId, String alterationId);

	void loadAlternateToolForComponent(String orderId, Number operationKey, Number stepKey, String toolNo, String toolChg, String itemType, String itemSubtype, String refId, String alterationId, String calledFrom);
}
