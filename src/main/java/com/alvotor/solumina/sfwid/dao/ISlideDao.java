package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for order and operation text and the multimedia objects attached to it.
 */
public interface ISlideDao {

	/**
	 * @param orderId - order id
	 * @param textType - text type
	 * @return selected text
	 */
    public String selectText(String orderId, String textType);
	
	/**
	 * updates the text
	 * @param text - text
	 * @param alterationId - alteration id
	 * @param userName - last updated user
	 * @param orderId - order id
	 * @param textType - text type
	 * @return the number of updated rows
	 */
    public int updateOrderText(String text, String alterationId, String userName, String orderId, String textType);
	
	/**
	 * updates the order text HTML reference
	 * @param replacementObjectId - new object Id
	 * @param dataToReplace - URL text to replace
	 * @param dataToReplaceWith - URL text to replace it with
	 * @param userName - updated user name
	 * @param orderId - order id
	 * @param textType - text type
	 * @param objectType - object type
	 * @param currentObjectId - current object Id
	 * @param parentReferenceId - parent reference id
	 * @return update information
	 */
    public int updateHtReferenceOrderText(String replacementObjectId, String dataToReplace, String dataToReplaceWith,
                    String userName, String orderId, String textType, String objectType, String currentObjectId,
                    String parentReferenceId);
	
	/**
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param textType - text type
	 * @return selected operation text
	 */
    public String selectOperationText(String orderId, Number operationKey, Number stepKey, String textType);
	
	/**
	 * updates the operation text
	 * @param text - text string
	 * @param alterationId - alteration id
	 * @param userName - last updated user
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param textType - text type
	 * @return the number of updated rows
	 */
    public int updateOperationText(String text, String alterationId, String userName, String orderId,
                    Number operationKey, Number stepKey, String textType);
	
	/**
	 * updates the operation text HTML reference
	 * @param replacementObjectId - new object Id
	 * @param dataToReplace - URL text to replace
	 * @param dataToReplaceWith - URL text to replace it with
	 * @param userName - updated user name
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param textType - text type
	 * @param objectType - object type
	 * @param currentObjectId - current object Id
	 * @param parentReferenceId - parent reference id
	 * @return updated HTML reference
	 */
    public int updateHtReferenceWidOperationText(String replacementObjectId, String dataToReplace, String dataToReplaceWith,
                    String userName, String orderId, Number operationKey, Number stepKey,
                    String textType, String objectType, String currentObjectId, String parentReferenceId);

	/**
	 * Clears the slide objectId from the step controls in table tableName that no longer
	 * reference it.
	 */
	public int updateStepDataCollectionsWithNoReferencesToSlide(String orderId, Number operationKey, Number stepKey,
			String objectId, String tableName);
	
	/**
	 * Marks suspected multimedia objects as inserted or updated and returns the number of rows
	 * changed.
	 */
	public int updateSuspectedMMObjectsToInsertedOrUpdated(String orderNumber, Number orderKey, Number operationKey);
	
	/**
	 * Gets the next step key
	 * @param orderNumber - the order number
	 * @param operationKey - the operation key
	 * @param imageListTab - the ImageListTab
	 * @return - the next step key
	 */
	public Number selectStepKey(String orderNumber, Number operationKey, String imageListTab);

	/**
	 * Insert an MM object row
	 */
	public void insertStepMMObjects(String orderId, Number operationKey, Number stepKey, String objectDatColId,
			String objectId, String referenceId, String blockId, String alterationId,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2,
            String ucfFlag3, String ucfVch2551, String ucfVch2552, String sourceId, String sourceType,
            Number displayLineNo, String rtfLinkId);

	
	/**
	 * Updates the RTF multimedia object with referenceId and rtfLinkId to newReferenceId and
	 * displayLineNo.
	 */
	public void updateRTFStepMMObjectInfo(String orderId, Number operationKey, Number stepKey, String referenceId, String rtfLinkId, String newReferenceId, Number displayLineNo, String alterationId);
	
	public List<Map<String, Object>> selectOperationMMObjects(String orderId, Number operationKey, Number stepKey,
			String referenceId, String udvSizeFlag);
	
	/**
	 * AltLog variant of the query above, taking alterationId in place of udvSizeFlag.
	 */
	public List<Map<String, Object>> selectOperationMMObjectsAltLog(String orderId, Number operationKey, Number stepKey, 
			String referenceId, String alterationId);

	/**
	 * Deletes the corresponding MM objects from the image list associated with
	 * the given context
	 * @param orderId - order id
	 * @param operationKey - the operation key
	 * @param stepKey - the step key
	 * @param objectDatColId - the image list row id
	 * @param objectId - the object id
	 * @param referenceId - the reference id
	 * @return - the number of rows affected
	 */
	public int deleteOperationMMObjectsFromImageList(String orderId, Number operationKey, Number stepKey,
			String objectDatColId, String objectId, String referenceId);

	/**
	 * Returns the next sequence id as a string.
	 */
	public String selectNextSequenceId();
	/**
	 * Returns true when an image list row exists for the order and referenceId.
	 */
	public boolean selectOrderTextMMObjectExists(String orderId, String referenceId);
	public void insertOrderTextMMObjects(String orderId, String objectDatColId, String objectId, String referenceId,
			String alterationId, String blockId, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, Number ucfNum1, Number ucfNum2,
			Number ucfNum3, Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfVch2551, String ucfVch2552, String sourceId, String sourceType, Number displayLineNo, String rtfLinkId);
	public void updateRTFOrderTextMMObjectInfo(String orderNumberVar, String variable, String type,
			String fromImageList, Number index, String userId);
	public List<Map<String, Object>> selectOrderTextObjects(String orderId, String referenceId,
			String udvSizeFlag);
	public List<Map<String, Object>> selectOrderTextObjectsAltLog(String orderId, String referenceId, String alterationId);
	/**
	 * Returns the number of rows removed.
	 */
	public int deleteOrderTextMMObjectsFromImageList(String orderId, String objectDatColId,
			String objectId, String referenceId);
	/**
	 * Returns true when the slide objectId is still in an image list of the step.
	 */
	public boolean selectMMObjectsForIGOExists(String orderId, Number operationKey, Number stepKey, String objectId);
	
	/**
	 * Gets the text of the text object in the given language
	 * @return - the text rows
	 */
	public List<Map<String, Object>> selectOrderTextObject(String objectId, String languageCode);

	/**
	 * Gets the MM objects values for the bill of resources of the order and
	 * the item
	 * 
	 * @param orderId
	 *            - the order id; when empty only the item's objects are returned
	 * @return - the MM objects
	 */
	public List<Map<String, Object>> selectDiscrepancyBillOfResources(String orderId,String blockId, String operationNo, String itemId, String whereClause);
	public List<Map<String, Object>> selectOrderBillOfResources(String orderId, String blockId, String operationNo, String whereClause);
	/**
	 * Returns true when an image list row shows the slide objectId for the source sourceId of
	 * type sourceType.
	 */
	public boolean isIllustrationRefExists(String sourceId, String objectId, String sourceType);
	/**
	 * Checks if the given source is a part or tool of the given order
	 * @param orderId - the order id
	 * @param sourceId - the source id
	 * @return - true or false
	 */
	public boolean isSourceExistInOrder(String orderId, String sourceId);
	public List<Map<String, Object>> selectOperationIllusObjects(String orderId, Number operationKey, Number stepKey,
			String referenceId, String objectDatColId);
	public List<Map<String, Object>> selectOrderTextIllusObjects(String orderId, String referenceId, String objectDatColId);
	/**
	 * Each result row maps a column name to a number.
	 */
	public List<Map<String, Number>> selectDisplayLineNoList(String orderId, Number operationKey, Number stepKey,
			String referenceId);
	public List<Map<String, Number>> selectOrderTextDisplayLineNoList(String orderId, String referenceId);
	
	/**
	 * Sets the reference id and displayLineNo of the multimedia object objectDatColId and returns
	 * the number of rows changed.
	 */
	public int updateOrderMMObjectOnDragAndDrop(String orderId,
			Number operationKey, Number stepKey, String objectDatColId,
			String referenceId, String alterationId, Number displayLineNo);
	
	/**
	 * Same move as above for order text objects, which take no operation or step key.
	 */
	public int updateOrderTextMMObjectOnDragAndDrop(String orderId,
			String objectDatColId, String referenceId,
			String alterationId, Number displayLineNo);
	
}
