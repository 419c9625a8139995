package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for order and operation text and the multimedia objects attached to it.
 */
public interface ISlideDao {

	/**
	 * @param orderNumber - order number
	 * @param textType - text type
	 * @return selected text
	 */
    public String selectText(String orderNumber, String textType);
	
	/**
	 * updates the text
	 * @param orderNumber - order number
	 * @param textType - text type
	 * @param text - text
	 * @param userId - last updated user
	 * @param siteId - the site id
	 * @return the number of updated rows
	 */
    public int updateOrderText(String orderNumber, String textType, String text, String userId, String siteId);
	
	/**
	 * adds the order text HTML reference
	 * @param orderNumber - order number
	 * @param textType - text type
	 * @param objectTypeCode - object type code
	 * @param objectId - object Id
	 * @param caption - caption name
	 * @param mode - mode
	 * @param historyObjectId - history Object Id
	 * @param userId - updated user name
	 * @param siteId - the site id
	 * @return update information
	 */
    public int updateHtReferenceOrderText(String orderNumber, String textType, String objectTypeCode,
                    String objectId, String caption, String mode, String historyObjectId, String userId,
                    String siteId);
	
	/**
	 * @param orderNumber - order number
	 * @param orderKey - order key
	 * @param operationKey - operation key
	 * @param partNumber - part number
	 * @return selected operation text
	 */
    public String selectOperationText(String orderNumber, Number orderKey, Number operationKey, String partNumber);
	
	/**
	 * updates the operation text
	 * @param orderNumber - order number
	 * @param partNumber - part number
	 * @param lotNumber - lot number
	 * @param serialNumber - serial number
	 * @param orderKey - order key
	 * @param operationKey - operation key
	 * @param text - text string
	 * @return the number of updated rows
	 */
    public int updateOperationText(String orderNumber, String partNumber, String lotNumber, String serialNumber,
                    Number orderKey, Number operationKey, String text);
	
	/**
	 * adds the operation text HTML reference
	 * @param orderNumber - order number
	 * @param partNumber - part number
	 * @param lotNumber - lotNumber
	 * @param serialNumber - serial number
	 * @param objectTypeCode - object type code
	 * @param orderKey - order key
	 * @param operationKey - operation key
	 * @param htmlObjectName - HTML object name
	 * @param orderText - order text
	 * @param historyOrderText - history order Text
	 * @param userId - user id
	 * @return updated HTML reference
	 */
    public int updateHtReferenceWidOperationText(String orderNumber, String partNumber, String lotNumber,
                    String serialNumber, String objectTypeCode, Number orderKey, Number operationKey,
                    String htmlObjectName, String orderText, String historyOrderText, String userId);

	/**
	 * Updates step data collections of the object type that no longer reference a slide.
	 */
	public int updateStepDataCollectionsWithNoReferencesToSlide(String orderNumber, Number orderKey, Number operationKey,
			String partNumber, String objectType);
	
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
	public void insertStepMMObjects(String orderNumber, Number orderKey, Number operationKey, String objectType,
			String partNumber, String lotNumber, String serialNumber, String alternateOperationNumber,
			String sourceId, String sourceLanguage, String documentState, String reference, String objectId,
			Number origVersion, Number curVersion, Number editVersion,
			Date editDate, Date readDate, String editorId, String readerId,
            String image, String notes, String caption, String lastModifiedStampUpdateUser, String imageListTab,
            Number height, String stepRefId);

	
	/**
	 * Updates the RTF multimedia object details for the given sequence.
	 */
	public void updateRTFStepMMObjectInfo(String orderNumber, Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber, Number sequence, String alternateOperationNumber);
	
	public List<Map<String, Object>> selectOperationMMObjects(String orderNumber, Number orderKey, Number operationKey,
			String imageListTab, String alternateOperationNumber);
	
	/**
	 * AltLog variant of the query above, taking the same arguments.
	 */
	public List<Map<String, Object>> selectOperationMMObjectsAltLog(String orderNumber, Number orderKey, Number operationKey, 
			String imageListTab, String alternateOperationNumber);

	/**
	 * Deletes the corresponding MM objects from the image list associated with
	 * the given context
	 * @param orderNumber - order number
	 * @param orderKey - the order key
	 * @param operationKey - the operation key
	 * @param alternateOperationNumber - the alternate operation number
	 * @param partParams - the part number
	 * @param lotParams - the lot number
	 * @return - the number of rows affected
	 */
	public int deleteOperationMMObjectsFromImageList(String orderNumber, Number orderKey, Number operationKey,
			String alternateOperationNumber, String partParams, String lotParams);

	/**
	 * Returns the next sequence id as a string.
	 */
	public String selectNextSequenceId();
	/**
	 * Returns true when an object of the given type exists for the fetched text id.
	 */
	public boolean selectOrderTextMMObjectExists(String textIDFetched, String objectType);
	public void insertOrderTextMMObjects(String orderNumber, String textIDFetched, String objectType, String partNumber,
			String lotNumber, String sourceId, String sourceLanguage, String documentState, String reference,
			String objectId, String textParent, Number origVersion, Number curVersion,
			Number editVersion, Date editDate, Date readDate, String editorId, String readerId, String image,
			String notes, String caption, String lastModifiedStampUpdateUser, String imageListTab, Number height, String stepRefId);
	/**
	 * The fromImageList and index arguments choose which image list entry is updated.
	 */
	public void updateRTFOrderTextMMObjectInfo(String orderNumberVar, String variable, String type,
			String fromImageList, Number index, String userId);
	public List<Map<String, Object>> selectOrderTextObjects(String workOrderNumber, String imageListTab,
			String customClauseParameter);
	public List<Map<String, Object>> selectOrderTextObjectsAltLog(String orderNumber, String listTab, String objectType);
	/**
	 * Returns the number of rows removed.
	 */
	public int deleteOrderTextMMObjectsFromImageList(String textIDFetched, String imageListTab,
			String objectType, String orderNumber);
	/**
	 * Returns true when multimedia objects exist for the part on the operation.
	 */
	public boolean selectMMObjectsForIGOExists(String orderNumber, Number orderKey, Number operationKey, String partNumber);
	
	/**
	 * Gets the MM objects for a particular order text
	 * @return - the MM objects
	 */
	public List<Map<String, Object>> selectOrderTextObject(String orderNumber, String textType);

	/**
	 * Gets the MM objects values for the relative BOMs of the order and part
	 * number
	 * 
	 * @param objectId
	 *            - custom object
	 * @return - the MM objects
	 */
	public List<Map<String, Object>> selectDiscrepancyBillOfResources(String objectId,String orderNumber, String orderKey, String userId, String siteId);
	/**
	 * The order key is passed here as a String, not as a Number.
	 */
	public List<Map<String, Object>> selectOrderBillOfResources(String stepDataOrderKey, String orderNumber, String orderKey, String sourceId);
	/**
	 * Returns true when an illustration reference exists for the source in the order.
	 */
	public boolean isIllustrationRefExists(String sourceId, String orderNumber, String objectType);
	/**
	 * Checks if the given source is in any order related to the given part number
	 * @param partNumber - the part number
	 * @param sourceId - the source id
	 * @return - true or false
	 */
	public boolean isSourceExistInOrder(String partNumber, String sourceId);
	public List<Map<String, Object>> selectOperationIllusObjects(String orderNumber, Number orderKey, Number operationKey,
			String objectType, String imageListTab);
	public List<Map<String, Object>> selectOrderTextIllusObjects(String workOrderNumber, String imageListTab, String objectType);
	/**
	 * Each result row maps a column name to a number.
	 */
	public List<Map<String, Number>> selectDisplayLineNoList(String orderNumber, Number orderKey, Number operationKey,
			String objectType);
	public List<Map<String, Number>> selectOrderTextDisplayLineNoList(String workOrderNumber, String imageListTab);
	
	/**
	 * Moves a multimedia object from rowIndex in the given direction and returns the number of
	 * rows changed.
	 */
	public int updateOrderMMObjectOnDragAndDrop(String orderNumber,
			Number orderKey, Number operationKey, String objectType,
			String imageListTab, String direction, Number rowIndex);
	
	/**
	 * Same move as above for order text objects, which take no order or operation key.
	 */
	public int updateOrderTextMMObjectOnDragAndDrop(String orderNumber,
			String imageListTab, String objectType,
			String direction, Number rowIndex);
	
}
