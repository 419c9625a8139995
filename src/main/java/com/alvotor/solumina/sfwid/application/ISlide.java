/*
 * Declares propagate calls that carry a current and a replacement object id for a text type. It
 * also declares order-level handling of MM objects, illustrations, text objects and bills of
 * resources: insertion, selection, deletion and reordering by drag and drop. Objects are placed by
 * orderId, String operation and step numbers, Number operationKey and stepKey, refId and blockId,
 * and lookups return raw Lists.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * The four propagate overloads share their first five Strings. The others add operationKey and
 * stepKey, parentReferenceId, or both.
 */
public interface ISlide {

	void propagate(String propagateType, String orderId, String textType, String currentObjectId,
			String replacementObjectId, Number operationKey, Number stepKey);

	void propagate(String propagateType, String orderId, String textType, String currentObjectId, String replacementObjectId);

	void propagate(String propagateType, String orderId, String textType, String currentObjectId,
			String replacementObjectId, Number operationKey, Number stepKey, String parentReferenceId);

	/**
	 * Only this overload and the eight-argument one take parentReferenceId, and both put it last.
	 */
	void propagate(String propagateType, String orderId, String textType, String currentObjectId,
			String replacementObjectId, String parentReferenceId);

	/**
	 * Ten parameters: String operation and step numbers beside their Number keys, then objectId,
	 * refId, blockId, sourceId and sourceType.
	 */
	void insertMMObjectsToOrderOperation(String orderId, String operationNumber, String stepNumber,
			Number operationKey, Number stepKey, String objectId, String refId, String blockId,
			String sourceId, String sourceType);

	/**
	 * Appends displayLineNo and dropDisplayLineNo, both Number, to the ten parameters above.
	 */
	void insertMMObjectsToOrderOperation(String orderId, String operationNumber, String stepNumber,
			Number operationKey, Number stepKey, String objectId, String refId, String blockId,
			String sourceId, String sourceType, Number displayLineNo, Number dropDisplayLineNo);

	/**
	 * The other selectOrderMMObjects overload takes the same leading parameters and adds altId
	 * and udvSizeFlag.
	 */
	List selectOrderMMObjects(String orderId, String operationNumber, String stepNumber, Number operationKey,
			String refId, Number stepKey);

	List selectOrderMMObjects(String orderId, String operationNumber, String stepNumber, Number operationKey,
			String refId, Number stepKey, String altId, String udvSizeFlag);

	/**
	 * Needs no String operation or step number, unlike the insert and select methods.
	 */
	void deleteOrderMMObjectsFromImageList(String orderId, Number operationKey, Number stepKey,
			String objectDatColId, String objectId, String refId, String blockId);

	/**
	 * Takes the parameters of selectOrderBillOfResources plus itemId, placed before whereClause.
	 */
	List selectDiscrepancyBillOfResources(String orderId, String blockId, String operationNo,
			String itemId, String whereClause);

	/**
	 * The only lookup here keyed by a single object id, with no orderId.
	 */
	List selectOrderTextObject(String objectId);

	List selectOrderBillOfResources(String orderId, String blockId, String operationNo, String whereClause);

	/**
	 * Takes the six leading parameters of selectOrderMMObjects plus objectDatColId.
	 */
	List selectOrderIllusObjects(String orderId, String operationNumber, String stepNumber, Number operationKey,
			String refId, Number stepKey, String objectDatColId);

	/**
	 * The positions are passed as Number dragDisplayLineNo and dropDisplayLineNo.
	 */
	void updateIllustrationOnDragAndDrop(String orderId, String operNo, String stepNo,
			Number operationKey, Number stepKey, String dragObjDatColId, String dropObjDatColId, Number dragDisplayLineNo,
			Number dropDisplayLineNo, String dragRefId, String dropRefId, String blockId);

}
