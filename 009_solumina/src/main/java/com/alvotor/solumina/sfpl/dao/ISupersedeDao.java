package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Interface definition for supersede data access operations.
 */
public interface ISupersedeDao {

	/**
	 * Select the revision status.
	 * @param orderNumber - order number
	 * @param operationNumber - operation number
	 * @param stepNumber - step number
	 * @param revision - revision
	 * @return - string value of revision status
	 */
	public String selectRevisionStatus(String orderNumber, Number operationNumber, Number stepNumber, Number revision);
	
	/**
	 * Scan tables for order-node-link relationship information
	 * @param supersedeId
	 * @param siteId
	 * @return Map of values.
	 */
	public Map selectOrderNodeAndLinkInformation(String supersedeId, String siteId);

	/**
	 * Determine whether the given order, node, and operation are all consistent.
	 *
	 * @param sourceOrder - source order
	 * @param alterationId - operation alteration ID
	 * @param sourceOperationNumber - source operation number
	 * @return - true if they are consistent; false otherwise.
	 */
	public boolean selectOrderNodeAndOperationExists(String sourceOrder, String alterationId, Number sourceOperationNumber);

	/**
	 * return a list of text references for an operation
	 *
	 * @param supersedeId     - supersede id
	 * @param alterationId    - alteration id
	 * @param subId           - Component identifier
	 * @param fileIdentifier  - W_ID identifier
	 * @return list of text references
	 */
	public List selectHTReferenceWidOperationTextDescription(String supersedeId, String alterationId, String subId, String  fileIdentifier);


	/**
	 * Update operation text information.
	 *
	 * @param sourceOrder     - source Order
	 * @param textId          - text identifier
	 * @param siteId          - site identifier
	 * @param operationNumber - operation number
	 * @param stepNumber      - step number
	 * @param mimeType        - mime type
	 * @return number of rows updated
	 */
	public int updateOperationTextInformation(String sourceOrder, String textId, String siteId, Number operationNumber, 
			Number stepNumber, String mimeType);

	/**
	 * delete a text reference for an operation
	 *
	 * @param supersedeId      - supersede id
	 * @param operationNumber  - operation number
	 * @param stepNumber       - step number
	 * @param operText         - text identifier
	 * @param operateType      - operate type
	 * @return number of rows deleted
	 */
	public int deleteHTReferenceWidOperationText(String supersedeId, String operationNumber, Number stepNumber,
			Number operText, String operateType);

	/**
	 * Select the operation buyoff description information.
	 * @param orderNumber - order number
	 * @return collection of objects where each object is a collection of objects describing an operation buyoff.
	 */
	public List selectOperationBuyoffDescription(String orderNumber);

	/**
	 * Insert new HTREF_WID_OPER_TEXT record.
	 */
	public void insertHtReferenceWidOperationText(String orderNumber, String tab, Number operationNumber, Number revision,
			String mimeType, String sortNumber, String wId, String subId, String grandsId, String greatsId,
			String current, String activeFlag, String sourceFileId, String creatorId);
	
	/**
	 * Select the new operation text information.
	 */
	public List selectHTReferenceWidOperationTextDetail(String targetOrder, String alterationId, String mimeType, String fileIdentifier);

	/**
	 * Select the operation data collection description information.
	 * @param sourceOrder - source order
	 * @return collection of objects where each object contains information about a data collection.
	 */
	public List selectOperationDataCollectionDescription(String sourceOrder);

	/**
	 * Update the serial status
	 * @param inspectionId - inspection identifier
	 * @param status - status
	 * @return status code
	 */
	public int updateSerialStatus(String inspectionId, String status);

	/**
	 * Select objects to support the create supersede notifications from holds API.
	 * @param sourceOrder - source order
	 * @param nodeId - node ID
	 * @return a map containing information for a hold.
	 */
	public Map selectHolds(String sourceOrder, String nodeId);

	/**
	 * Determine whether a source order number, operation number, and step number exist. 
	 * @param sourceOrder - source order
	 * @param sourceOperationNumber - source operation number
	 * @param sourceStepNumber - source step number
	 * @return true if they exist; false otherwise.
	 */
	public boolean selectExistOrder(String sourceOrder, Number sourceOperationNumber, Number sourceStepNumber);

	/**
	 * Select information from an operation
	 * @param sourceOrder - source order
	 * @param operationNumber - operation number
	 * @param stepNumber - step number
	 * @return map containing results.
	 */
	public Map selectFromOperationDesc(String sourceOrder, Number operationNumber, Number stepNumber);

	/**
	 * Select header information from an operation description via a plan.
	 * @param sourcePlan - source plan
	 * @param sourceOrder - source order
	 * @param sourceOperationNumber - source operation number
	 * @param sourceNode - source node
	 * @param sourceRevision - source revision
	 * @param previousRevision - previous revision
	 * @return Map of data for an operation.
	 */
	public Map selectFromOperationDescByPlan(Number sourcePlan, String sourceOrder, Number sourceOperationNumber, String sourceNode, Number sourceRevision, Number previousRevision);

	/**
	 * Select a count related to an order.
	 * @param sourceOrder - order
	 * @param sourceOperationNumber - operation number
	 * @param sourceStepNumber - step number
	 * @return a count of records.
	 */
	public Number selectCountOperation(String sourceOrder, Number sourceOperationNumber, Number sourceStepNumber);

	/**
	 * Select operation number from oper view.
	 * @param sourceOrder - source order
	 * @param sourceOperationNumber - source operation number
	 * @param sourceStepNumber - source step number
	 * @param sourceRevision - source revision
	 * @param targetRevision - target revision
	 * @return map containing results.
	 */
	public Map selectOperNoFromOperView(String sourceOrder, Number sourceOperationNumber, Number sourceStepNumber,
			Number sourceRevision, Number targetRevision);

	/**
	 * Determine if text has changed.
	 * @param sourceOrder - source order
	 * @param sourceNode - source node
	 * @return true if any text has changed; false otherwise.
	 */
	public boolean selectIsTextChanged(String sourceOrder, String sourceNode);


	/**
	 * Select all oper text information.
	 * @param sourceOrder - source order
	 * @param sourceNode - source node
	 * @return collection of all oper text information.
	 */
	public List selectFromOperText(String sourceOrder, String sourceNode);

	/**
	 * Delete text from oper_text.
	 */
	public int deleteFromOperText(String sourceOrder, Number operationNumber, Number sourceStepNumber, String targetNode);

	/**
	 * Delete text from oper_text_subvar.
	 */
	public int deleteFromOperTextSubvar(String sourceOrder, Number operationNumber, Number sourceStepNumber, String targetNode);

	/**
	 * Insert text subvar from operation.
	 */
	public void insertIntoOperTextSubvarFromOperation(String sourceOrder, String sourceNode, Number operationNumber,
			Number sourceStepNumber, Number sourceRevision, Number targetRevision, String targetNode);

	/**
	 * Insert text subvar from step.
	 */
	public void insertIntoOperTextSubvarFromStep(String sourceOrder, String alterationId, Number targetOperationNumber,
			Number stepNumber, Number sourceRevision, Number targetRevision, Number parentStep, String targetNodeId);

	/**
	 * Delete from the operation text table
	 * @param orderNumber - the work order number
	 * @param operationNumber - the operation number
	 * @return number of rows deleted
	 */
	public int deleteFromOperText(String orderNumber, Number operationNumber);

	/**
	 * Delete from the operation text sub var table.
	 * @param sourceOrder - source order number
	 * @param targetOperationNumber - operation number
	 * @return - number of rows deleted or zero if no rows were deleted
	 */
	public int deleteFromOperTextSubVar(String sourceOrder, Number targetOperationNumber);

	/**
	 * Execute insert statement into OPER_TEXT from operation.
	 */
	public void insertIntoOperTextFromOperation(String sourceOrder, Number targetStepNumber,  String targetNode, 
			String sourceNode, Number sourceStepNumber, Number targetOperNo, Number sourceRevision, Number targetRevision);

	/**
	 * Execute insert statement into OPER_TEXT_SUBVAR from operation.
	 */
	public void insertIntoOperTextSubvarFromOperation(String sourceOrder, Number targetStepNumber,  String targetNode, Number targetOperNo, Number drwing, 
			Number stepNumber, Number subBioCse);

	/**
	 * Execute insert statement into OPER_TEXT from step.
	 */
	public void insertIntoOperTextFromStep(String sourceOrder, Number targetStepNumber,  String targetNode,
			String sourceNode, Number sourceStepNumber, Number targetOperNo, Number sourceRevision, Number targetRevision);

	/**
	 * Execute insert statement into OPER_TEXT_SUBVAR from step.
	 */
	public void insertIntoOperTextSubvarFromStep(String sourceOrder, Number targetStepNumber,  String targetNode, 
			Number targetOperNo, Number drwing, Number stepNumber, Number subBioCse);

	/**
	 * Delete from the order text table
	 * @param sourceOrder - the work order number
	 * @return number of rows deleted
	 */
	public int deleteFromOrderText(String sourceOrder);

	/**
	 * Delete from the order text sub var table.
	 * @param sourceOrder - source order number
	 * @return - number of rows deleted or zero if no rows were deleted
	 */
	public int deleteFromOrderTextSubVar(String sourceOrder);
	
	/**
	 * Execute insert into the order text sub var table from the plan.
	 */
	public void insertIntoOrderTextSubvarFromPlan(String sourceOrder, String targetNode, Number targetPlan, 
			Number sourceRevision, Number targetRevision);

	/**
	 * Update the order description.
	 */
	public int updateOrderDesc(Number planOperation, Number sourceRevision , Number planRevision, Number currentRevision, String sourceOrder);

	/**
	 * Select task identifier.
	 */
	public Map selectTaskId(String sourceOrder, String taskStatus, Number taskType);

	/**
	 * Determine whether an order exists with a set revision flag
	 * @param targetOrder - order number
	 * @param currentFlag - revision current flag
	 * @return true if the order is current; false if the order is not current or does not exist.
	 */
	public boolean selectOrderExists(String targetOrder, Number currentFlag);

	/**
	 * Determines whether alteration operation exists between targetOrder and targetNode
	 * @param targetOrder - workOrder number
	 * @param sourceRevision - revision
	 * @param targetNode - operation node id
	 * @return - true if operation exists, false otherwise
	 */
	public boolean selectAlterationOperExists(String targetOrder, Number sourceRevision, String targetNode);

	/**
	 * Determines whether alteration disposition_instruction exists between target order and target node
	 * @param targetOrder - workOrder number
	 * @param sourceRevision - revision
	 * @param targetNode - operation node id
	 * @param dispositionId - disposition id
	 * @return - true if disposition_instruction exists, false otherwise
	 */
	public boolean selectDispositionExists(String targetOrder, Number sourceRevision, String targetNode,
			String dispositionId);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision
	 */
	public boolean selectAlterationOperTextExists(String targetOrder, Number targetRevision, Number targetOperationNumber,
			String targetNode, String operText);

	/**
	 * Determines whether an operation has disposition instructions
	 * @param sourceOrder - source order
	 * @param sourceRevision - source revision
	 * @return - true if disposition instructions exist, false otherwise
	 */
	public boolean selectOperationHasDipositionInstructions(String sourceOrder, Number sourceRevision);

	/**
	 * Determines whether alteration BUYOFF exists between target order and target node
	 * @param targetOrder - workOrder number
	 * @param targetRevision - revision
	 * @param targetOperationNumber - target operation number
	 * @param targetNode - work instructions node id
	 * @param sourceNode - source node
	 * @return - true if buyoff exists, false otherwise
	 */
	public boolean selectAlterationBuyoffExists(String targetOrder, Number targetRevision, Number targetOperationNumber,
			String targetNode, String sourceNode);

	/**
	 * Determines whether alteration DATA COLLECTION exists between target order and target node
	 * @param targetOrder - workOrder number
	 * @param targetRevision - revision
	 * @param currentRevision - current revision
	 * @param targetNode - operation node id
	 * @param dataCollectionId - data collection id
	 * @return - true if datacollection exists, false otherwise
	 */
	public boolean selectAlterationDataCollectionExists(String targetOrder, Number targetRevision, Number currentRevision,
			String targetNode, String dataCollectionId);

	/**
	 * Determines whether alteration PART exists between target Order and targetNode
	 * @param targetOrder - workOrder number
	 * @param currentFlag - revision
	 * @param isCurrent - revision
	 * @param targetNode - operation node id
	 * @param partId - part id
	 * @return - true if part exists, false otherwise
	 */
	public boolean selectAlterationPartExists(String targetOrder, Number currentFlag, Number isCurrent,
			String targetNode, String partId);

	/**
	 * Determines whether alteration TOOL exists between target Order and targetNode
	 * @param targetOrder - workOrder number
	 * @param targetRevison - revision number
	 * @param sourceRevision - source Revision number
	 * @param targetNode - operation node id
	 * @param sourceNode - source operation node id
	 * @param sourceToolType - source tool
	 * @return - true if tool exists, false otherwise
	 */
	public boolean selectAlterationToolExists(String targetOrder, Number targetRevison, Number sourceRevision,
			String targetNode, String sourceNode, String sourceToolType);

	/**
	 * Determines whether alteration PROCESS TYPE exists
	 * @param sourceOrder - workOrder number
	 * @param targetRevison - targetRevison
	 * @param targetNode - targetNode
	 * @param optionType - process type id
	 * @return - true if the process type exists, false otherwise
	 */
	public boolean selectAlterationProcessTypeExists(String sourceOrder, Number targetRevison, String targetNode,
			String optionType);
	
	/**
	 * Determines whether alteration SKILL exists between target node 
	 * @param sourceOrder - workOrder number
	 * @param targetRevision - targetRevison
	 * @param targetNode - targetNode
	 * @param sourceSkillId - skill id
	 * @return true if the skill exists; false otherwise
	 */
	public boolean selectAlterationSkillExists(String sourceOrder, Number targetRevision, String targetNode,
			String sourceSkillId);

	/**
	 * Determine whether the plan exists text.
	 * @param targetOrder - order number
	 * @param targetRevision - revision
	 * @param textId - text identifier
	 * @return true if the text exists; false otherwise.
	 */
	public boolean selectAlterationPlanTextExists(String targetOrder, String targetRevision, String textId);

	/**
	 * Determine whether a plan header exists.
	 * @param targetOrder - order number
	 * @param targetRevision - revision
	 * @return true if the header exists; false otherwise.
	 */
	public boolean selectAlterationPlanHeaderExists(String targetOrder, String targetRevision);

	/**
	 * Check whether the alteration node exists for targetOrder, targetRevision, targetNode
	 * @param targetOrder - targetOrder
	 * @param targetRevision - revision
	 * @param targetNode - targetNode
	 * @return - true if targetOrder, targetRevision, targetNode exist, false otherwise
	 */
	public boolean selectAlterationNodeExists(String targetOrder, String targetRevision,
			String targetNode);

	/**
	 * Determine whether the given order-revision-node link exists.
	 * @param targetOrder => target order
	 * @param targetRevision => revision
	 * @param targetNode => node
	 * @return true if link exists; false otherwise.
	 */
	public boolean selectAlterationNodeLinkExists(String targetOrder, String targetRevision, String targetNode);

	/**
	 * Determines a target work order that supersedes a source plan.
	 * @param sourceOrder - source order
	 * @param sourceRevision - source revision
	 * @param currentRevision - current revision
	 * @return a list of information.
	 */
	public List selectSupercedeTargetWorkOrder(String sourceOrder, Number sourceRevision, Number currentRevision);

	/**
	 * Determines whether alteration ORDER OPERATION exists between target order and target node
	 * @param targetNode - targetNode
	 * @param sourceOrder - workOrder number
	 * @return - true if one or more records exist, false otherwise
	 */
	public boolean selectOrderOperationIteratedExists(String targetNode, String sourceOrder);

	/**
	 * Select the node id and alteration flag value.
	 * @param target_node - targetNode
	 * @param alterationid - alteration id
	 * @param target_revision - targetRevison
	 * @param target_order - workOrder number
	 */
	public Map selectNodeIdAndAlterationFlagValue(String target_node, String alterationid, Number target_revision, String target_order);

	/**
	 * Select the link ids.
	 * @param targetNode - targetNode
	 * @param sourceRevision - source revision
	 * @param targetNode2 - targetNode
	 * @param current - current flag
	 */
	public List selectLinkId(String targetNode, Number sourceRevision, String targetNode2, String current);

	/**
	 * Select the order node and operation description.
	 * @param alterationid - alteration id
	 * @param target_revision - targetRevison
	 * @param target_node - targetNode
	 * @param linkId - link id 
	 * @param target_order - workOrder number
	 */
	public Map selectOrderNodeAndOperationDescription(String alterationid, Number target_revision,
			String target_node, Number linkId, String target_order);


	/**
	 * Select link ids and display fields between two nodes.
	 */
	public List selectLinkIdAndDisplayField(String sourceNode, String targetNode);

	/**
	 * Determines whether a node exists for a plan.
	 * @param inspectionPlanId - inspection plan id
	 * @param sourceRevision - source revision
	 * @param targetNode - target node
	 * @return true if a record exists; false otherwise.
	 */
	public boolean selectPlanNodeExists(String inspectionPlanId, Number sourceRevision, String targetNode);

	/**
	 * Determines if any changes occurred (can occur) with an order
	 * @param targetOrder => order number
	 * @return true if any alterations can occur; otherwise, false.
	 */
	public boolean anyAlterationOccurred(String targetOrder);

	/**
	 * blocknumber for the text type for buyoffs
	 */
	public String selectBuyoffBlockTextType(String sourceOrder, Number sourceOperationNumber, Number sourceStepNumber,
			Number blockNumber, Number sourceRevision, Number widgetId, Number subBioCode, String textType);

	/**
	 * blocknumber for the text type for data collection
	 */
	public String selectDatColBlockTextType(String sourceOrder, Number sourceOperationNumber, Number sourceStepNumber,
			Number blockNumber, Number sourceRevision, Number widgetId, Number subBioCode, String textType);

	/**
	 * blocknumber for the text type for part
	 */
	public String selectPartBlockTextType(String sourceOrder, Number sourceOperationNumber, Number sourceStepNumber,
			Number blockNumber, Number sourceRevision, Number widgetId, Number subBioCode, String textType);

	/**
	 * blocknumber for the text type for image
	 */
	public String selectIllustrationBlockTextType(String targetOrder, Number targetOperationNumber, Number targetStepNumber,
			Number widgetId, String textType);

	/**
	 * blocknumber for the text type for tool
	 */
	public String selectToolBlockTextType(String targetOrder, Number targetStepNumber, Number subStepNumber,
			Number widgetId, Number currentRevision, Number targetRevision, Number targetOperationNumber,
			String textType);

	/**
	 * Select whether record exists in text table
	 */
	public boolean selectExistHtRefWidOperText(String sourceOrder, String sourceNode, Number sourceOperationNumber,
			Number sourceRevision, String textType);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision
	 */
	public boolean selectAlterationOperTextExists(String targetOrder, Number targetRevision, Number targetOperationNumber,
			String targetNode, String operText, boolean isSubVar);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision for DATA COLLECTION
	 */
	public boolean selectAlterationOperTextForDCExists(String targetOrder, Number targetRevision, Number targetOperationNumber,
			String targetNode, String operText, boolean isSubVar);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision  for TOOL
	 */
	public boolean selectAlterationOperTextForToolExists(String targetOrder, Number targetRevision,
			Number targetOperationNumber, String targetNode, String operText, String sourceTool, boolean isSubVar);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision  for PART
	 */
	public boolean selectAlterationOperTextForPartExists(String targetOrder, Number targetRevision, Number targetOperationNumber,
			String targetNode, String operText, boolean isSubVar);

	/**
	 * Determine whether alteration text exists between target order, target node, and target revision  for BUYOFF
	 */
	public boolean selectAlterationOperTextForBuyoffExists(String targetOrder, Number targetRevision, Number targetOperationNumber,
			String targetNode, String operText, boolean isSubVar);

	/**
	 * Select the maximum number from operation step widget.
	 */
	public int selectMaximumOfSupStep(String targetOrder, Number targetRevision, String sourceNode);

	/**
	 * Determines if oper_text exists for operation
	 * @param targetOrder - workOrder number
	 * @param targetStepNumber - step number
	 * @param currentFlag - current flag
	 * @param targetNode - targetNode
	 * @return - true if oper_text contains records, false otherwise
	 */
	public boolean selectAlterationOperOrStepExists(String targetOrder, Number targetStepNumber, Number currentFlag,
			String targetNode);

	/**
	 * Getting the deleted components related details.
	 * @param sourceOrder - Source Order Number 
	 * @param ecrNumber - Alteration identifier or ECR number
	 * @param revHistId - Revision History Identifier
	 * @param ratId - Revision Analytical Type 
	 * @return List of node type columns.
	 */
	List selectDeletedComponentPartGrid(String sourceOrder, String ecrNumber, String revHistId, String ratId);

	/**
	 * Select operation item description information.
	 * @param sourceOrder - source order
	 * @return Collection of results.
	 */
	List selectOperationItemDescription(String sourceOrder);

	/**
	 * Getting the deleted tools related details.
	 * @param sourceOrder - Source Order Number 
	 * @param ecrNumber - Alteration identifier or ECR number
	 * @param revHistId - Revision History Identifier
	 * @param objClass - Object Class Name
	 * @return Collection of results
	 */
	List selectDeletedToolGrid(String sourceOrder, String ecrNumber, String revHistId, String objClass);

	/**
	 * Getting the deleted illustration related details
	 * @param sourceOrder - Source Order Number 
	 * @param ecrNumber - Alteration identifier or ECR number
	 * @param revHistId - Revision History Identifier
	 * @param objClass - Object Class Name
	 * @return Collection of results
	 */
	List selectDeletedIllustrationGrid(String sourceOrder, String ecrNumber, String revHistId, String objClass);

	/**
	 * Select operation tool description information.
	 * @param sourceOrder - source order
	 * @return Collection of results.
	 */
	List selectOperationToolDescription(String sourceOrder);

	/**
	 * Select operation MMObjets description information.
	 * @param sourceOrder - source order
	 * @return Collection of results.
	 */
	List selectOperationMMObjetsDescription(String sourceOrder);

	/**
	 * Determine whether the node is an alteration.
	 * @param sourceOrder - source order
	 * @param sourceNode - source node
	 * @param sourceRevision - source revision
	 * @param currentFlag - current flag
	 * @return true if a record exists; false otherwise.
	 */
	public boolean selectAlterationNodeExistsForOperation(String sourceOrder, String sourceNode, Number sourceRevision,
			String currentFlag);

	/**
	 * Execute insert statement.
	 */
	public void insertIntoOrderTextFromPlan(String sourceOrder, String targetNode, String sequenceno, String frameNo, String fromFile,
			String textType, String plainText, String subBioRecText, String eventTrigger, String stepno);

	/**
	 * Select htrefWidOperText information.
	 * @param sourceOrder - source order
	 * @param sourceRevision - source revision
	 * @param targetOperationNumber - target operation number
	 * @param sourceStepNumber - source step number
	 * @param activeFlag - active flag
	 * @param targetNode - target node
	 * @return Collection of results. 
	 */
	public List selectHtReferenceOperText(String sourceOrder, Number sourceRevision, Number targetOperationNumber,
			Number sourceStepNumber, Number activeFlag, String targetNode);

	/**
	 * Insert record into operation_text table.
	 */
	public void insertIntoOperationText(String targetOrder, String targetNode, Number targetOperationNumber,
			Number targetStepNumber, String subWidget, String subWidgetDescription, String lang, String markup,
			String line, String fromFile, String text, String subVar, String textType);

	/**
	 * Select htrefWidOperText information.
	 * @param sourceOrder - source order
	 * @param sourceRevision - source revision
	 * @param targetOperationNumber - target operation number
	 * @param sourceStepNumber - source step number
	 * @param activeFlag - active flag
	 * @param targetStepNumber - target step number
	 * @param targetNode - target node
	 * @return Collection of results. 
	 */
	public List selectHtReferenceOperText(String sourceOrder, Number sourceRevision, Number targetOperationNumber,
			Number sourceStepNumber, Number activeFlag, Number targetStepNumber, String targetNode);

	/**
	 * Execute insert statement.
	 */
	public void insertIntoOperTextFromStep(String sourceOrder, String targetNode, Number targetOperationNumber,
			Number targetStepNumber, String textType, String subBioRecText, String subWidgetDescription,
			String targetNodeForSubWidget, String markup, String line, String fromFile, String operText, String subVar);

	/**
	 * Getting the HTREF record(s) based on the SubBioRecText, EventTrigger, Lang in decending order of SubBiocse
	 * @param orderNumber - Order Number
	 * @param revision - Revision
	 * @param operationNumber - Operation Number
	 * @param stepNumber - Step Number
	 * @return List of node type columns.
	 */
	List selectHTReferenceWidOperationTextObjectDescription(String orderNumber, String revision, String operationNumber,
			String stepNumber);

	/**
	 * to check is there subBioCse Object exists on EventTriger, 'sub_v' combination
	 * @param targetOrder - workOrder number
	 * @param targetRevision - targetRevison
	 * @param targetOperationNumber - operation number
	 * @param targetNode - operation node id
	 * @param operText - operText
	 * @return - true if oper_text contain records, false otherwise
	 */
	public boolean isTextObjectExistsInHTREFOperText(String targetOrder, Number targetRevision, Number targetOperationNumber,
			String targetNode, String operText);

	/**
	 * Determine whether alteration image list text exists.
	 * @param sourceOrder - source order
	 * @param sourceRevision - source revision
	 * @param targetRevison - target revision
	 * @param orgZaehler74 - original zaehler74 value
	 * @param targetDescription - target description
	 * @param isSubVar - whether the sub var text is checked
	 * @return true if record exists; false otherwise.
	 */
	public boolean selectAlterationOperTextForImageListExists(String sourceOrder, Number sourceRevision,
			Number targetRevison, String orgZaehler74, String targetDescription, boolean isSubVar);

	/**
	 * Determine whether alteration image list exists between source order and target Node.
	 * @param sourceOrder - source order
	 * @param sourceRevision - source revision
	 * @param targetFlag - target flag
	 * @param orgZaehler74 - original zaehler74 value
	 * @param targetDescription - target description
	 * @return true if record exists; false otherwise.
	 */
	public boolean selectAlterationImageListExists(String sourceOrder, Number sourceRevision, Number targetFlag,
			String orgZaehler74, String targetDescription);
}
