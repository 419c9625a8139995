package com.alvotor.solumina.sfwid.application;

public interface IAlterationValidator {
	
	/**
	 * Validation contract for alterations, including mode and queue privilege checks.
	 */
	void alterationOperationOK(String orderNumber, Number operationNumber, Number recipeCounter, String xmlText, String cfgType, String contract, String discrepancyPath, String taskTerm);
	
	boolean hasModeQueuePrivilege(String modeName, String certificateName, String eruleText, String category, String roleId);
	
	void alterationOrderOk(String orderNumber, String certificateName, String contract);
	
	void alterationOrderOkForDispBlock(String orderNumber, Number operationNumber, String contract, String modeName, Number serialSource, String xmlText);

	/**
	 * operationNumber is a String here, while the other methods take Number.
	 */
	void blockAlterationOk(String orderNumber, String operationNumber, Number qty, Number seq, String partNumber);
}
