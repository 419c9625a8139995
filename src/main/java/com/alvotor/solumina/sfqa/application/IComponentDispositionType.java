package com.alvotor.solumina.sfqa.application;

/**
 * Service maintaining component disposition types (the remove actions offered when a component is
 * dispositioned): insert, update and delete, with the flags stored for each type.
 */
public interface IComponentDispositionType {

	/**
	 * The fourth argument here is reworkFlag; the longer overloads take dispInstructionFlag in
	 * that slot, so the same position carries a different flag.
	 */
	void insertComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String reworkFlag, String reinstallFlag, String removeFlag);

	/**
	 * Inserts a new component disposition type by calling dao and also performs certain validation
	 * before inserting the component disposition type the descriptive name for the component
	 * disposition type the flag indicating whether the component should be scrapped or not.
	 */
	void insertComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String dispInstructionFlag, String reinstallFlag, String removeFlag,
			String returnToVendor, String returnToInventoryFlag);

	/**
	 * The fifth argument is replacewithSamePartFlag where the shorter overloads take
	 * reinstallFlag; all flags are Strings, so a wrong order still compiles.
	 */
	void insertComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String dispInstructionFlag, String replacewithSamePartFlag, String removeFlag,
			String returnToVendor, String returnToInventoryFlag, String reinstallSameUnitFlag,
			String replaceWithDiffPartFlag, String requiredExternalProcessingFlag);

	/**
	 * Update puts obsoleteRecordFlag right after removeFlag, so from that point its argument order
	 * differs from the matching insert.
	 */
	void updateComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String reworkFlag, String reinstallFlag, String removeFlag, String obsoleteRecordFlag);

	void updateComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String dispInstructionFlag, String reinstallFlag, String removeFlag,
			String obsoleteRecordFlag, String returnToVendor, String returnToInventoryFlag);

	void updateComponentDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String dispInstructionFlag, String replacewithSamePartFlag, String removeFlag,
			String obsoleteRecordFlag, String returnToVendor, String returnToInventoryFlag,
			String reinstallSameUnitFlag, String replaceWithDiffPartFlag, String requiredExternalProcessingFlag);

	void deleteComponentDispositionType(String componentDispositionType);

}
