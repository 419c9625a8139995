package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * The propagate overloads are told apart only by arity and by the type of the trailing parameters.
 */
public interface ISlide {

	void propagate(String partSiteId, String workOrderNumber, String partNumber, String operationNumber,
			String serialNumber, Number ping1, Number ping2);

	/**
	 * The five-String overload has parameter names that carry no meaning, so callers must follow
	 * the positional contract.
	 */
	void propagate(String ping1, String ping2, String ping3, String ping4, String ping5);

	void propagate(String siteId, String workOrderNumber, String partNumber, String operationNumber,
			String serialNumber, Number attempt, Number attemptNumber, String partOwnerSiteId);

	void propagate(String partSiteId, String workOrderNumber, String partNumber, String operationNumber,
			String serialNumber, String wcOpt);

	void insertMMObjectsToOrderOperation(String partSiteId, String workOrderNumber, String partNumber,
			Number sequence, Number revision, String serialNumber, String operationNumber, String part,
			String listOperationNumber, String location);

	/**
	 * Extended form that adds line and display line numbers. The fifth and sixth parameters are
	 * named differently from the shorter overload.
	 */
	void insertMMObjectsToOrderOperation(String partSiteId, String workOrderNumber, String partNumber,
			Number sequence, Number orderNumberAlt, String partSerialNumber, String operationNumber, String part,
			String listOperationNumber, String location, Number lineNumber, Number displayLineNumber);

	/**
	 * Two selectOrderMMObjects overloads swap the positions of operationNumber and serialNumber.
	 * Check the overload before passing positional Strings.
	 */
	List selectOrderMMObjects(String partSiteId, String workOrderNumber, String serialNumber, Number lineNumber,
			String operationNumber, Number operationSequence);

	List selectOrderMMObjects(String partSiteId, String workOrderNumber, String operationNumber, Number lineNumber,
			String serialNumber, Number revision, String lotNbr, String partOwnerSiteId);

	void deleteOrderMMObjectsFromImageList(String partSiteId, Number workOrderNumber, Number lineNumber,
			String operationNumber, String indicatorFlag, String serialNumber, String location);

	List selectDiscrepancyBillOfResources(String dataElement, String srcPartNumber, String srcPartSerialNumber,
			String srcState, String resultPartNumber);

	List selectOrderTextObject(String partSiteId);

	List selectOrderBillOfResources(String partSiteId, String wcOpt, String workOrderNumber, String operationNumber);

	List selectOrderIllusObjects(String partSiteId, String workOrderNumber, String key, Number lineNumber,
			String operationNumber, Number sequence, String partNumber);

	/**
	 * The position is passed as Number xPosition and yPosition, and the revision as a String.
	 */
	void updateIllustrationOnDragAndDrop(String partSiteId, String workOrderNumber, String operationNumber,
			Number lineNumber, Number sequence, String serialNumber, String revision, Number xPosition,
			Number yPosition, String ownerSiteId, String location, String lotNbr);

}
