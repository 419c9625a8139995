package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Interface definition for supersede data access operations.
 */
public interface ISupersedeDao {

	/**
	 * Select the revision status.
	 * @param planId - plan id
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @param planAlterations - plan alterations
	 * @return - string value of revision status
	 */
	public String selectRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Scan tables for order-node-link relationship information
	 * @param orderId
	 * @param linkId
	 * @return Map of values.
	 */
	public Map selectOrderNodeAndLinkInformation(String orderId, String linkId);

	/**
	 * Determine whether the given order, node, and operation are all consistent.
	 *
	 * @param orderId - source order
	 * @param nodeId - order node id
	 * @param stepKey - step key of the node's operation
	 * @return - true if they are consistent; false otherwise.
	 */
	public boolean selectOrderNodeAndOperationExists(String orderId, String nodeId, Number stepKey);

	/**
	 * return a list of text references for an operation
	 *
	 * @param orderId     - order id
	 * @param blockId    - block id
	 * @param newBlockId           - second block id
	 * @param objectType  - object type
	 * @return list of text references
	 */
	public List selectHTReferenceWidOperationTextDescription(String orderId, String blockId, String newBlockId, String  objectType);


	/**
	 * Update operation text information.
	 *
	 * @param userName     - user id stored as UPDT_USERID
	 * @param text          - new text
	 * @param orderId          - order id
	 * @param operationKey - operation key
	 * @param stepKey      - step key
	 * @param textType        - text type
	 * @return number of rows updated
	 */
	public int updateOperationTextInformation(String userName, String text, String orderId, Number operationKey, 
			Number stepKey, String textType);

	/**
	 * delete a text reference for an operation
	 *
	 * @param orderId      - order id
	 * @param referenceId  - reference id
	 * @param operationKey       - operation key
	 * @param stepKey         - step key
	 * @param textType      - text type
	 * @return number of rows deleted
	 */
	public int deleteHTReferenceWidOperationText(String orderId, String referenceId, Number operationKey,
			Number stepKey, String textType);

	/**
	 * Select the operation buyoff description information.
	 * @param orderId - order id
	 * @return collection of objects where each object is a collection of objects describing an operation buyoff.
	 */
	public List selectOperationBuyoffDescription(String orderId);

	/**
	 * Insert new HTREF_WID_OPER_TEXT record.
	 */
	public void insertHtReferenceWidOperationText(String referenceId, String orderId, Number operationKey, Number stepKey,
			String textType, String objectId, String objectType, String objectName, String userName, String blockId,
			String urlPrefix, String urlParameters, String urlSuffix, String alterationId);
	
	/**
	 * Select the new operation text information.
	 */
	public List selectHTReferenceWidOperationTextDetail(String orderId, String blockId, String newBlockId, String objectType);

	/**
	 * Select the operation data collection description information.
	 * @param orderId - source order
	 * @return collection of objects where each object contains information about a data collection.
	 */
	public List selectOperationDataCollectionDescription(String orderId);

	/**
	 * Update the serial status
	 * @param serialStatus - new serial status
	 * @param orderId - order whose serials are updated
	 * @return number of rows updated
	 */
	public int updateSerialStatus(String serialStatus, String orderId);

	/**
	 * Select objects to support the create supersede notifications from holds API.
	 * @param orderId - source order
	 * @param holdRef2 - HOLD_REF2 value, the supersede scope
	 * @return a map containing information for a hold.
	 */
	public Map selectHolds(String orderId, String holdRef2);

	/**
	 * Determine whether a source order number, operation number, and step number exist. 
	 * @param orderId - source order
	 * @param operKey - operation key
	 * @param stepKey - step key
	 * @return true if they exist; false otherwise.
	 */
	public boolean selectExistOrder(String orderId, Number operKey, Number stepKey);

	/**
	 * Select information from an operation
	 * @param orderId - source order
	 * @param operKey - operation key
	 * @param stepKey - step key
	 * @return map containing results.
	 */
	public Map selectFromOperationDesc(String orderId, Number operKey, Number stepKey);

	/**
	 * Select header information from an operation description via a plan.
	 * @param stepKey - step key in the plan
	 * @param orderId - source order
	 * @param operKey - operation key
	 * @param planId - source plan
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @return Map of data for an operation.
	 */
	public Map selectFromOperationDescByPlan(Number stepKey, String orderId, Number operKey, String planId, Number planVersion, Number planRevision);

	/**
	 * Select a count related to an order.
	 * @param orderId - order
	 * @param operKey - operation key
	 * @param stepKey - step key left out of the count
	 * @return a count of records.
	 */
	public Number selectCountOperation(String orderId, Number operKey, Number stepKey);

	/**
	 * Select operation number from oper view.
	 * @param planId - plan id
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @param planAlteration - plan alterations
	 * @param operKey - operation key
	 * @return map containing results.
	 */
	public Map selectOperNoFromOperView(String planId, Number planVersion, Number planRevision,
			Number planAlteration, Number operKey);

	/**
	 * Determine if text has changed.
	 * @param orderId - source order
	 * @param altId - alteration id
	 * @return true if any text has changed; false otherwise.
	 */
	public boolean selectIsTextChanged(String orderId, String altId);


	/**
	 * Select all oper text information.
	 * @param orderId - source order
	 * @param altId - alteration id
	 * @return collection of all oper text information.
	 */
	public List selectFromOperText(String orderId, String altId);

	/**
	 * Delete text from oper_text.
	 */
	public int deleteFromOperText(String orderId, Number operKey, Number stepKey, String textType);

	/**
	 * Delete text from oper_text_subvar.
	 */
	public int deleteFromOperTextSubvar(String orderId, Number operKey, Number stepKey, String textType);

	/**
	 * Insert text subvar from operation.
	 */
	public void insertIntoOperTextSubvarFromOperation(String orderId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operKey, String textType);

	/**
	 * Insert text subvar from step.
	 */
	public void insertIntoOperTextSubvarFromStep(String orderId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operKey, Number stepKey, String textType);

	/**
	 * Delete from the operation text table
	 * @param orderId - the work order id
	 * @param operKey - the operation key
	 * @return number of rows deleted
	 */
	public int deleteFromOperText(String orderId, Number operKey);

	/**
	 * Delete from the operation text sub var table.
	 * @param orderId - source order id
	 * @param operKey - operation key
	 * @return - number of rows deleted or zero if no rows were deleted
	 */
	public int deleteFromOperTextSubVar(String orderId, Number operKey);

	/**
	 * Execute insert statement into OPER_TEXT from operation.
	 */
	public void insertIntoOperTextFromOperation(String orderId, Number widOperKey,  String altId, 
			String planId, Number planVersion, Number planRevision, Number planAlterations, Number planOperKey);

	/**
	 * Execute insert statement into OPER_TEXT_SUBVAR from operation.
	 */
	public void insertIntoOperTextSubvarFromOperation(String orderId, Number widOperKey,  String planId, Number planVersion, Number planRevision, 
			Number planAlterations, Number operKey);

	/**
	 * Execute insert statement into OPER_TEXT from step.
	 */
	public void insertIntoOperTextFromStep(String orderId, Number widOperKey,  String altId,
			String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey);

	/**
	 * Execute insert statement into OPER_TEXT_SUBVAR from step.
	 */
	public void insertIntoOperTextSubvarFromStep(String orderId, Number widOperKey,  String planId, 
			Number planVersion, Number planRevision, Number planAlterations, Number operKey);

	/**
	 * Delete from the order text table
	 * @param orderId - the work order id
	 * @return number of rows deleted
	 */
	public int deleteFromOrderText(String orderId);

	/**
	 * Delete from the order text sub var table.
	 * @param orderId - source order id
	 * @return - number of rows deleted or zero if no rows were deleted
	 */
	public int deleteFromOrderTextSubVar(String orderId);
	
	/**
	 * Execute insert into the order text sub var table from the plan.
	 */
	public void insertIntoOrderTextSubvarFromPlan(String orderId, String planId, Number planVersion, 
			Number planRevision, Number planAlterations);

	/**
	 * Update the order description.
	 */
	public int updateOrderDesc(Number planVersion, Number planRevision , Number planAlterations, Number planUpdtNo, String orderId);

	/**
	 * Select task identifier.
	 */
	public Map selectTaskId(String orderId, String dispositionInstructionType, Number appendToOperKey);

	/**
	 * Determine whether the operation of the order exists and is not pending, in queue or excluded
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @return true if such an operation exists; false otherwise.
	 */
	public boolean selectOrderExists(String orderId, Number operationKey);

	/**
	 * Determines whether the operation was last changed by an alteration of the given type
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param type - alteration type
	 * @return - true if operation exists, false otherwise
	 */
	public boolean selectAlterationOperExists(String orderId, Number operationKey, String type);

	/**
	 * Determines whether alteration text of the order operation exists whose text type contains textType
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param textType - part of the text type
	 * @param type - not used
	 * @return - true if such text exists, false otherwise
	 */
	public boolean selectDispositionExists(String orderId, Number operationKey, String textType,
			String type);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision
	 */
	public boolean selectAlterationOperTextExists(String orderId, Number operationKey, Number stepKey,
			String textType, String type);

	/**
	 * Determines whether an operation has disposition instructions
	 * @param orderId - source order
	 * @param operationKey - operation key
	 * @return - true if disposition instructions exist, false otherwise
	 */
	public boolean selectOperationHasDipositionInstructions(String orderId, Number operationKey);

	/**
	 * Determines whether alteration BUYOFF exists for the order step and buyoffId
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param buyoffId - buyoff id
	 * @param type - alteration type
	 * @return - true if buyoff exists, false otherwise
	 */
	public boolean selectAlterationBuyoffExists(String orderId, Number operationKey, Number stepKey,
			String buyoffId, String type);

	/**
	 * Determines whether alteration DATA COLLECTION exists for the order step and dataCollectionId
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param dataCollectionId - data collection id
	 * @param type - alteration type
	 * @return - true if datacollection exists, false otherwise
	 */
	public boolean selectAlterationDataCollectionExists(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String type);

	/**
	 * Determines whether alteration PART exists for the order step and planDatColId
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param planDatColId - part data collection id
	 * @param type - alteration type
	 * @return - true if part exists, false otherwise
	 */
	public boolean selectAlterationPartExists(String orderId, Number operationKey, Number stepKey,
			String planDatColId, String type);

	/**
	 * Determines whether alteration TOOL exists for the order step and toolId
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param toolId - tool id
	 * @param keyField2 - not used
	 * @param type - alteration type
	 * @return - true if tool exists, false otherwise
	 */
	public boolean selectAlterationToolExists(String orderId, Number operationKey, Number stepKey,
			String toolId, String keyField2, String type);

	/**
	 * Determines whether alteration PROCESS TYPE exists
	 * @param orderId - order id
	 * @param operationKey - operationKey
	 * @param processType - processType
	 * @param type - alteration type
	 * @return - true if the process type exists, false otherwise
	 */
	public boolean selectAlterationProcessTypeExists(String orderId, Number operationKey, String processType,
			String type);
	
	/**
	 * Determines whether alteration SKILL exists for the order operation and skillCategory
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param skillCategory - skillCategory
	 * @param type - alteration type
	 * @return true if the skill exists; false otherwise
	 */
	public boolean selectAlterationSkillExists(String orderId, Number operationKey, String skillCategory,
			String type);

	/**
	 * Determine whether the plan exists text.
	 * @param orderId - order id
	 * @param textType - text type
	 * @param type - alteration type
	 * @return true if the text exists; false otherwise.
	 */
	public boolean selectAlterationPlanTextExists(String orderId, String textType, String type);

	/**
	 * Determine whether a plan header exists.
	 * @param orderId - order id
	 * @param type - alteration type
	 * @return true if the header exists; false otherwise.
	 */
	public boolean selectAlterationPlanHeaderExists(String orderId, String type);

	/**
	 * Check whether the alteration node exists for orderId, nodeId, type
	 * @param orderId - orderId
	 * @param nodeId - node id
	 * @param type - alteration type
	 * @return - true if orderId, nodeId, type exist, false otherwise
	 */
	public boolean selectAlterationNodeExists(String orderId, String nodeId,
			String type);

	/**
	 * Determine whether an alteration link exists for orderId, linkId and type.
	 * @param orderId => target order
	 * @param linkId => link id
	 * @param type => alteration type
	 * @return true if link exists; false otherwise.
	 */
	public boolean selectAlterationNodeLinkExists(String orderId, String linkId, String type);

	/**
	 * Determines a target work order that supersedes a source plan.
	 * @param planId - source plan
	 * @param planVersion - plan version
	 * @param planRevision - current revision; orders on an earlier revision are returned
	 * @return a list of information.
	 */
	public List selectSupercedeTargetWorkOrder(String planId, Number planVersion, Number planRevision);

	/**
	 * Determines whether an operation of the order that belongs to alterationId was run more than
	 * once
	 * @param orderId - orderId
	 * @param alterationId - alteration id
	 * @return - true if one or more records exist, false otherwise
	 */
	public boolean selectOrderOperationIteratedExists(String orderId, String alterationId);

	/**
	 * Select the node id and alteration flag value.
	 * @param orderId - order id
	 * @param planId - plan id
	 * @param planUpdateNumber - plan update number
	 * @param nodeId - plan node id
	 */
	public Map selectNodeIdAndAlterationFlagValue(String orderId, String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Select the link ids.
	 * @param planId - planId
	 * @param planUpdateNumber - plan update number
	 * @param predecessorNodeId - predecessor node id
	 * @param successorNodeId - successor node id
	 */
	public List selectLinkId(String planId, Number planUpdateNumber, String predecessorNodeId, String successorNodeId);

	/**
	 * Select the order node and operation description.
	 * @param orderId - order id
	 * @param stepKey - step key
	 * @param planId - plan id
	 * @param planUpdateNumber - plan update number
	 * @param linkId - plan link id
	 */
	public Map selectOrderNodeAndOperationDescription(String orderId, Number stepKey,
			String planId, Number planUpdateNumber, String linkId);


	/**
	 * Select link ids and display fields between two nodes.
	 */
	public List selectLinkIdAndDisplayField(String orderId, String originalNodeId);

	/**
	 * Determines whether a node exists for a plan.
	 * @param planId - plan id
	 * @param planUpdateNumber - plan update number
	 * @param nodeType - node type, matched with LIKE
	 * @return true if a record exists; false otherwise.
	 */
	public boolean selectPlanNodeExists(String planId, Number planUpdateNumber, String nodeType);

	/**
	 * Determines if any changes occurred (can occur) with an order
	 * @param orderId => order id
	 * @return true if any alterations can occur; otherwise, false.
	 */
	public boolean anyAlterationOccurred(String orderId);

	/**
	 * blocknumber for the text type for buyoffs
	 */
	public String selectBuyoffBlockTextType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey, String buyoffId);

	/**
	 * blocknumber for the text type for data collection
	 */
	public String selectDatColBlockTextType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey, String datColId);

	/**
	 * blocknumber for the text type for part
	 */
	public String selectPartBlockTextType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey, String partDatColId);

	/**
	 * blocknumber for the text type for image
	 */
	public String selectIllustrationBlockTextType(String planId, Number stepUptNo, Number operKey,
			Number stepKey, String objectDatColId);

	/**
	 * blocknumber for the text type for tool
	 */
	public String selectToolBlockTextType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey,
			String toolId);

	/**
	 * Select whether record exists in text table
	 */
	public boolean selectExistHtRefWidOperText(String refId, String orderId, Number operKey,
			Number stepKey, String textType);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision
	 */
	public boolean selectAlterationOperTextExists(String orderId, Number operationKey, Number stepKey,
			String textType, String type, boolean isScopeNet);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision for DATA COLLECTION
	 */
	public boolean selectAlterationOperTextForDCExists(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String type, boolean isScopeNet);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision  for TOOL
	 */
	public boolean selectAlterationOperTextForToolExists(String orderId, Number operationKey,
			Number stepKey, String toolId, String keyField2, String type, boolean isScopeNet);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision  for PART
	 */
	public boolean selectAlterationOperTextForPartExists(String orderId, Number operationKey, Number stepKey,
			String partDatColId, String type, boolean isScopeNet);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision  for BUYOFF
	 */
	public boolean selectAlterationOperTextForBuyoffExists(String orderId, Number operationKey, Number stepKey,
			String buyoffId, String type, boolean isScopeNet);

	/**
	 * Select the maximum number from operation step widget.
	 */
	public int selectMaximumOfSupStep(String orderId, Number operationKey, String stepNumber);

	/**
	 * Determines whether the operation or step was changed by an alteration of the given type
	 * @param orderId - order id
	 * @param operationKey - operation key
	 * @param stepKey - step key; null means the operation itself
	 * @param type - alteration type
	 * @return - true if such an alteration exists, false otherwise
	 */
	public boolean selectAlterationOperOrStepExists(String orderId, Number operationKey, Number stepKey,
			String type);

	/**
	 * Getting the deleted components related details.
	 * @param orderId - Order id
	 * @param blockId - Block id
	 * @param newBlockId - Second block id
	 * @param objectType - Object type
	 * @return List of REF_ID, OPER_KEY, STEP_KEY and TEXT_TYPE columns.
	 */
	List selectDeletedComponentPartGrid(String orderId, String blockId, String newBlockId, String objectType);

	/**
	 * Select operation item description information.
	 * @param orderId - source order
	 * @return Collection of results.
	 */
	List selectOperationItemDescription(String orderId);

	/**
	 * Getting the deleted tools related details.
	 * @param orderId - Order id
	 * @param blockId - Block id
	 * @param newBlockId - Second block id
	 * @param objectType - Object type
	 * @return Collection of results
	 */
	List selectDeletedToolGrid(String orderId, String blockId, String newBlockId, String objectType);

	/**
	 * Getting the deleted illustration related details
	 * @param orderId - Order id
	 * @param blockId - Block id
	 * @param newBlockId - Second block id
	 * @param objectType - Object type
	 * @return Collection of results
	 */
	List selectDeletedIllustrationGrid(String orderId, String blockId, String newBlockId, String objectType);

	/**
	 * Select operation tool description information.
	 * @param orderId - source order
	 * @return Collection of results.
	 */
	List selectOperationToolDescription(String orderId);

	/**
	 * Select operation MMObjets description information.
	 * @param orderId - source order
	 * @return Collection of results.
	 */
	List selectOperationMMObjetsDescription(String orderId);

	/**
	 * Determine whether the node is an alteration.
	 * @param orderId - source order
	 * @param nodeId - source node
	 * @param operationKey - operation key
	 * @param type - alteration type
	 * @return true if a record exists; false otherwise.
	 */
	public boolean selectAlterationNodeExistsForOperation(String orderId, String nodeId, Number operationKey,
			String type);

	/**
	 * Execute insert statement.
	 */
	public void insertIntoOrderTextFromPlan(String refId, String orderId, String textType, String objectId, String objectType,
			String objectName, String urlPrefix, String urlParams, String urlSuffix, String altId);

	/**
	 * Select htrefWidOperText information.
	 * @param fromPlanId - source plan
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @param planAlterations - plan alterations
	 * @param fromOperationKey - source operation key
	 * @param textType - text type
	 * @return Collection of results. 
	 */
	public List selectHtReferenceOperText(String fromPlanId, Number planVersion, Number planRevision,
			Number planAlterations, Number fromOperationKey, String textType);

	/**
	 * Insert record into operation_text table.
	 */
	public void insertIntoOperationText(String refId, String orderId, Number operKey,
			Number stepKey, String textType, String objectId, String objectType, String objectName,
			String blockId, String urlPrefix, String urlParams, String urlSuffix, String altId);

	/**
	 * Select htrefWidOperText information.
	 * @param fromPlanId - source plan
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @param planAlterations - plan alterations
	 * @param fromOperationKey - source operation key
	 * @param stepKey - source step key
	 * @param textType - text type
	 * @return Collection of results. 
	 */
	public List selectHtReferenceOperText(String fromPlanId, Number planVersion, Number planRevision,
			Number planAlterations, Number fromOperationKey, Number stepKey, String textType);

	/**
	 * Execute insert statement.
	 */
	public void insertIntoOperTextFromStep(String refId, String orderId, Number operKey,
			Number stepkey, String textType, String objectId, String objectType,
			String objectName, String blockId, String urlPrefix, String urlParams, String urlSuffix, String altId);

	/**
	 * Getting the standard text and text object references of the source order in the two blocks that the target order does not have
	 * @param sourceOrderId - source order id
	 * @param blockId - block id
	 * @param newBlockId - second block id
	 * @param targetOrderId - target order id whose references are left out
	 * @return List of REF_ID, OPER_KEY, STEP_KEY, TEXT_TYPE and OBJECT_ID columns.
	 */
	List selectHTReferenceWidOperationTextObjectDescription(String sourceOrderId, String blockId, String newBlockId,
			String targetOrderId);

	/**
	 * Checks whether an embedded text object reference exists for the order operation text
	 * @param sourceOrderId - order id
	 * @param operKey - operation key
	 * @param stepKey - step key
	 * @param textType - text type
	 * @param refId - refId
	 * @return - true if oper_text contain records, false otherwise
	 */
	public boolean isTextObjectExistsInHTREFOperText(String sourceOrderId, Number operKey, Number stepKey,
			String textType, String refId);

	/**
	 * Determine whether alteration image list text exists.
	 * @param orderId - source order
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param objDatColId - object data collection id
	 * @param type - alteration type
	 * @param isScopeNet - whether a SUPERCEDE alteration also counts as ORDER
	 * @return true if record exists; false otherwise.
	 */
	public boolean selectAlterationOperTextForImageListExists(String orderId, Number operationKey,
			Number stepKey, String objDatColId, String type, boolean isScopeNet);

	/**
	 * Determine whether alteration image list exists for the order step and objDatColId.
	 * @param orderId - source order
	 * @param operationKey - operation key
	 * @param stepKey - step key
	 * @param objDatColId - object data collection id
	 * @param type - alteration type
	 * @return true if record exists; false otherwise.
	 */
	public boolean selectAlterationImageListExists(String orderId, Number operationKey, Number stepKey,
			String objDatColId, String type);
}
