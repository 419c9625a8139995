package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {
	private IBomDao bomDao = null;
	private IBomToBomCompareDao bomToBomCompareDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IItemDao itemDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	protected Log logger = LogFactory.getLog(BomImpl.class);
	private IOrderDao orderDao = null;
	private ITaskDao taskDao = null;
	private IReleasePackageDao releasePackageDao = null;
	@Reference
	private IPlan plan = null;
	private IChangeRequestHelper changeRequestHelper = null;
	@Reference
	private ICommunication communication = null;
	@Reference
	private IOrderDetails orderDetails = null;
	@Reference
	private IGlobalConfiguration globalConfiguration = null;

	public void deleteMBOMToolConfiguration(String bomId,
			String bomComponentToolId, String configId) {

		validator.checkUserPrivilege("MBOM_UPDATE");

		// Check if Bill of material is in canceled or completed state
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		int rowCount;
		try {
			rowCount = bomDao.deleteToolConfig(bomId, bomComponentToolId,
					configId);
			if (rowCount == 0) {
				message.raiseError("MFI_50100", configId);// Item not found
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			logger.debug(dataIntegrityViolationException.getMessage(),
					dataIntegrityViolationException);
			message.raiseError("Configuration", configId);
		}
	}

	public void deleteMBOMDocumentConfiguration(String bomId, String objectId,
			String configId) {

		validator.checkUserPrivilege("MBOM_UPDATE");

		// Check if Bill of material is in canceled or completed state
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		int rowCount;
		try {
			rowCount = bomDao.deleteDocumentConfig(bomId, objectId, configId);
			if (rowCount == 0) {
				message.raiseError("MFI_50100", configId); // Item not found
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			logger.debug(dataIntegrityViolationException.getMessage(),
					dataIntegrityViolationException);
			message.raiseError("Configuration", configId);
		}
	}

	public void updateComponentReferenceDesignator(
			String bomComponentId,
			String referenceDesignator,
			final Number referenceDesignatorQuantity,
			final Number referenceDesignatorPreferenceRank,
			String parentBomNumber, String parentManufacturingBomChange,
			String itemId, String bomId) {
		final String userName = ContextUtil.getUsername();
		String obsoleteFlag = "";

		// check user privilege
		validator.checkUserPrivilege("MBOM_UPDATE");
		validator.checkMandatoryField("Reference Designator",
				referenceDesignator);

		// Check if reference designator quantity is null
		validator
				.checkIsNull(referenceDesignatorQuantity, "MFI_8AEB144809044D25A2B9499AEF8E8651");

		// Check if bom revision is obsolete
		obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);
		if (obsoleteFlag
				.equalsIgnoreCase("Y")) {
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
					parentBomNumber, parentManufacturingBomChange);
		}
		// check if qty is other than one
		if (referenceDesignatorQuantity.doubleValue() != NumberUtils.INTEGER_ONE
				.intValue()) {
			message.raiseError("MFI_0BC4F5F1B965430C910A9D632B2BFF21");
		}
		// check if negative value entered
		if (referenceDesignatorQuantity.doubleValue() < 0) {
			message.raiseError("MFI_50762");
		}

		// checking the length of reference desingator qty.
		validator.checkStringLength(referenceDesignatorQuantity.toString(),
				SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
				"MFI_4F7288FE06DA469D992839CF363EF793");

		// checking if bom status is canceled/completed
		raiseErrorWhenBomStatusCancelOrComplete(bomId);

		// checking the length of reference desingator preference rank. (4 digit
		// only)
		if (referenceDesignatorPreferenceRank != null
				&& referenceDesignatorPreferenceRank.toString().length() > 4) {
			message.raiseError("MFI_820");
		}

		if (referenceDesignatorPreferenceRank != null
				&& referenceDesignatorPreferenceRank.intValue() < NumberUtils.INTEGER_ZERO) {
			message.raiseError("MFI_212F0BE6D7DC4C0BA1259C8C55ACC771");
		}

		// check if the item has integer unit of measure configured
		boolean integerFlagExists = itemDao.selectIsUnitOfMeasureInteger(
				itemId, "ANY", "ANY");

		if (referenceDesignatorQuantity != null
				&& referenceDesignatorQuantity.doubleValue() > referenceDesignatorQuantity
						.longValue() && integerFlagExists) {
			message.raiseError("MFI_50681");
		}

		// Check if referencedesignator exists
		boolean referenceDesignatorExists = bomDao.selectMBomReferenceDesignatorExists(bomComponentId, referenceDesignator, bomId);
		if (!referenceDesignatorExists) {
			message.raiseError("MFI_50100",referenceDesignator);
		}

		// Update reference designator qty and preference rank
		bomDao.updateComponentReferenceDesignator(referenceDesignatorQuantity,
				referenceDesignatorPreferenceRank, userName, bomComponentId,
				referenceDesignator, bomId);

		// update component qty in MBOM revision table if parent. ref. des qty
		// sum to greater than ref. qty manually
		Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(
				bomComponentId, bomId);

		Number parentQuantity = bomDao.selectComponentQuantity(bomId,
				bomComponentId);

		// The component quantity is raised to the designator sum only when the sum exceeds it and
		// neither value is null; it is never lowered. Example: a sum of 5 against a component
		// quantity of 3 sets the quantity to 5.
		if (referenceDesignatorQuantitySum != null
				&& parentQuantity != null
				&& referenceDesignatorQuantitySum.doubleValue() > parentQuantity
						.doubleValue()) {
			bomDao.updateComponentQty(referenceDesignatorQuantitySum,
					bomComponentId, bomId);
		}
	}

	public void deleteComponentReferenceDesignator(String bomComponentId,
			String referenceDesignator, String parentBomNumber,
			String parentManufacturingBomChange, String bomId, String calledFrom) {

		validator.checkUserPrivilege("MBOM_UPDATE");
		// Check if Bill of material is in canceled or completed state
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		int rowCount;
		try {
			rowCount = bomDao.deleteComponentReferenceDesignator(
					referenceDesignator, bomComponentId, bomId);
			if (rowCount == 0) {
				message.raiseError("MFI_50100", referenceDesignator); // Item
																		// not
																		// found
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			logger.debug(dataIntegrityViolationException.getMessage(),
					dataIntegrityViolationException);
		}

		final Number parentQuantity = bomDao.selectComponentQuantity(bomId,
				bomComponentId);

		Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(
				bomComponentId, bomId);

		// With no designators left the sum counts as 1, so the component quantity is raised to 1
		// only if it was below 1.
		if (referenceDesignatorQuantitySum == null) {
			referenceDesignatorQuantitySum = NumberUtils.INTEGER_ONE;
		}

		if (referenceDesignatorQuantitySum != null
				&& parentQuantity != null
				&& referenceDesignatorQuantitySum.doubleValue() > parentQuantity
						.doubleValue()) {
			bomDao.updateComponentQty(referenceDesignatorQuantitySum,
					bomComponentId, bomId);
		}

		// The component is added to the authored lines only when the call comes from the reference
		// designator screen.
		if (StringUtils.equalsIgnoreCase(calledFrom, "REF_DES")) {
			insertBomCompInAuthoredLines(bomId, bomComponentId, "REF_DES");
		}
	}

	private String wrapObject(Object obj) {
		return obj == null ? "" : "'" + obj + "'";
	}

	public void deleteRevision(final String partNumber,
			final String partChange, final String manufacturingBomChange,
			final String bomNumber) {

		// Convenience overload: passes a null bomId and a null closeToolFlag.
		this.deleteRevision(partNumber, partChange, manufacturingBomChange, bomNumber, null, null);
	}
	
	public void deleteRevision(final String partNumber,
			final String partChange, final String manufacturingBomChange,
			final String bomNumber, final String bomId, final String closeToolFlag) {
		final String userName = ContextUtil.getUsername();
		String manufacturingBomStatus = null;
		String locationId = StringUtils.EMPTY;
		String bomSubtype = StringUtils.EMPTY;
		String bomType = StringUtils.EMPTY;
		String obsoleteFlag = StringUtils.EMPTY;
		String program = StringUtils.EMPTY;

		//checking if bom imported from external system
		raiseErrorIfBomCreatedFromExternalSys(bomId);
		final String itemId = this.itemDao.selectItemId(partNumber, partChange);

		if (StringUtils.isEmpty(itemId)) {
			this.message.raiseError("MFI_51861");
		}

		Map<String, String> bomInformationMap = new HashMap<String, String>();
		
		// A missing revision row is reported as item not found rather than surfacing the data
		// access exception.
		try {
			bomInformationMap = this.bomDao.selectMbomRevisionInformation(
					itemId, bomId);		
			
			manufacturingBomStatus = bomInformationMap.get("MFG_BOM_STATUS");
			locationId = bomInformationMap.get("LOCATION_ID");
			bomSubtype = bomInformationMap.get("BOM_SUBTYPE");
			bomType = bomInformationMap.get("BOM_TYPE");
			obsoleteFlag = bomInformationMap.get("OBSOLETE_RECORD_FLAG");
			program = bomInformationMap.get("PROGRAM");			
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			this.message.raiseError("MFI_50100", partNumber);
		}

		raiseErrorIfReferenceExistsInChange(bomId);

		checkForHigherRevisionExistance(bomId);

		deleteBomIfReferenceNotFound(bomId, closeToolFlag,
				userName, itemId, locationId, bomSubtype, bomType, obsoleteFlag,
				program, bomInformationMap);
	}

	protected void deleteBomIfReferenceNotFound(
			final String bomId,
			final String closeToolFlag,
			final String userName,
			final String itemId,
			final String locationId,
			final String bomSubtype, 
			final String bomType,
			final String obsoleteFlag,
			final String program,
			final Map bomInformationMap
			) {

		// Any single reference (inspection order, EBOM origin, work order, plan, or order
		// alteration history) prevents physical deletion; the BOM is then only offered for
		// obsoleting.
		final boolean markObsolete = this.isBomReferenced(bomInformationMap);

		if (markObsolete) {
			// Insert UDV to mark this BOM as Obsolete
			this.handleObsoleteBom(bomId, userName, closeToolFlag, obsoleteFlag);
		} else {
			this.deleteBomAndRelatedItemsAndUpdateChangeStatus(bomId, userName,
					itemId, locationId, bomSubtype, bomType, program);
			// After a real delete the tool is closed and then refreshed, but only when
			// closeToolFlag is "Y"; the two-argument overload passes null, so it never closes the
			// tool.
			if (SoluminaUtils.stringEquals(closeToolFlag, "Y")) {
				this.event.closeTool();
				this.event.refreshTool();
			}
		}

	}

	protected void deleteBomAndRelatedItemsAndUpdateChangeStatus(
			final String bomId, final String userName, final String itemId,
			final String locationId, final String bomSubtype,
			final String bomType, final String program) {

		// Captured before anything is deleted so the comparison after deletion can tell whether
		// the parent/child link was broken or newly formed; moving this call below the deletes
		// would make both snapshots identical.
		final boolean parentChildBomLinkExistsBeforeDelete = this.bomDao
				.checkForParentChildBomLink(itemId, bomType, bomSubtype,
						locationId, program, false, null);

		// Step 1. Marking current BOM as obsolete by making OBSOLETE RECORD
		// FLAG = Y.
		this.obsoleteBomRevision(bomId, userName, "Y");

		// Step 2. Collecting the communication ids of this bomId, deleted at the end.
		final List<String> communicationObjectIdList = this.bomDao
				.selectCommunicationIdList(bomId);
		
		// Delete security groups, tasks, transformations, components,
		// effectivity and compare mappings of this BOM.
		this.deleteBomSecGrpTransformationsCompsEffsAndOriginAndTargetBoms(bomId);

		// Step 3. Updating change requests against same object
		this.changeRequestHelper
				.updateActionChangeStatusForObjectDeleteReopen(null, bomId, null,
						null, null, null, null, null, null, null, null, null, null,
						null, bomType, "DELETE");

		// Step 4. Delete all reference designator transformations of this bomId
		this.bomDao.deleteAllReferenceDesignatorTransForComp(null, bomId);

		// Delete bom Revision
		this.deleteMBOMRevision(bomId);

		/*****
		 * Message related to BOM Parent/Child is broken or linked
		 *******/

		this.showMessageToReLinkParentChildBomWhileDeletingBom(itemId,
				locationId, bomSubtype, bomType, program,
				parentChildBomLinkExistsBeforeDelete);

		// An empty list skips the call entirely, so a BOM with no communications makes no call to
		// the communication service.
		this.deleteAllCommunication(communicationObjectIdList);
	}

	protected void deleteAllCommunication(
			final List communicationObjectIdList) {
		if(!communicationObjectIdList.isEmpty()){
			this.communication.deleteAllCommunication(communicationObjectIdList);
		}
	}

	protected void deleteMBOMRevision(final String bomId) {

		try {
			this.bomDao.deleteMBOMRevision(bomId);
		} catch (DataIntegrityViolationException e) {
			logger.trace(e.getMessage());
			// The integrity violation is rethrown as a SoluminaException carrying the same
			// message, so the whole delete sequence stops at this point.
			throw new SoluminaException(e.getMessage());
		}

	}

	protected void deleteBomSecGrpTransformationsCompsEffsAndOriginAndTargetBoms(
			final String bomId) {

		// Deleting this BOM Revison from all Security Group
		this.bomDao.deleteMBOMSecurityGroup(bomId);

		// Delete the tasks of this BOM
		this.taskDao.deleteBomTask(bomId);

		// Deleting all transf applied to its BOM Comps
		this.bomDao.deleteAllMBomTransformations(bomId);

		// Deleting all Config trans applied to this BOM
		this.bomDao.deleteAllConfigTransformations(bomId);

		// Delete imported line record
		this.deleteImportedBom(bomId);

		// Delete transformed components
		this.deleteTransformedBomComps(bomId);

		// Delete effectivity records
		this.bomDao.deleteBomEffectivity(bomId);

		// Delete records in mapping tables
		this.bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bomId,
				"SOURCE");
		// Mapping rows are removed for both roles, with this BOM as the source of a comparison and
		// as its target.
		this.bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bomId,
				"TARGET");
	}

	protected void handleObsoleteBom(final String bomId,
			final String userName, final String closeToolFlag,
			final String obsoleteFlag) {
		// A BOM already flagged obsolete only gets an informational message; otherwise a dialog is
		// opened so the user can confirm the obsoleting.
		if(SoluminaUtils.stringEquals(obsoleteFlag, "Y")){
			this.message.showMessage("MFI_53688");
		}else{
			this.showUdvToObsoleteTheBom(bomId, closeToolFlag, userName);
		}
	}

	protected void checkForHigherRevisionExistance(final String bomId) {
		
		boolean mbomRevExists = this.bomDao.isBomRevisioned(bomId);
		
		if (mbomRevExists) {
			this.message.raiseError("MFI_B92D5F77652746659F0C589D245723C2");
		}
	}

	protected void raiseErrorIfReferenceExistsInChange(final String bomId) {
		final List<Map<String, Object>> affectedResultingOrImpactedObject = this.releasePackageDao
				.selectAffectedResultingOrImpactedObject(null, bomId, null,
						null, null, null, null, null, null, null, null, null,
						null, null);

		// Any change package that lists this BOM blocks deletion; only the first row's change
		// number and object type are reported.
		if (affectedResultingOrImpactedObject.size() > 0) {
			final Map<String, Object> row = affectedResultingOrImpactedObject
					.get(0);
			final String changeNo = (String) row.get("CHANGE_NO");
			String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
			this.message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC",
					changeNo, changeObjectType);
		}
	}

	protected void showMessageToReLinkParentChildBomWhileDeletingBom(
			final String itemId, final String locationId,
			final String bomSubtype, final String bomType,
			final String program, final boolean parentChildBomLinkExistsBeforeDelete) {
		
		final boolean parentChildBomLinkExistsAfterDelete = this.bomDao
				.checkForParentChildBomLink(itemId, bomType, bomSubtype,
						locationId, program, false, null);

		// The two messages cover the cases where deletion makes a parent/child link appear or
		// disappear; an unchanged state shows nothing.
		if (!parentChildBomLinkExistsBeforeDelete
				&& parentChildBomLinkExistsAfterDelete) {
			this.message.showMessage("MFI_760B4C52430F47D9B81C33EDDCB5B285");
		}
		if (parentChildBomLinkExistsBeforeDelete
				&& !parentChildBomLinkExistsAfterDelete) {
			this.message.showMessage("MFI_96900A2F8A3147EAAAADDBAC8216D025");
		}
	}

	protected void showUdvToObsoleteTheBom(
			final String bomId,final String closeToolFlag, final String userName) {
		StringBuffer parameters = new StringBuffer();
		// Values pass through wrapValue before they are joined into the comma-separated KEY=value
		// parameter string for the dialog.
		parameters.append("BOM_ID=" + this.wrapUtils.wrapValue(bomId))
				.append(",").append("USER_ID=" + this.wrapUtils.wrapValue(userName))
				.append(",").append("OBSOLETE_FLAG=" + this.wrapUtils.wrapValue("Y"));

		// The tool is closed before the dialog opens, and only when the caller asked for it with
		// "Y".
		if(SoluminaUtils.stringEquals(closeToolFlag, "Y")){
			// Close Current Bom Tool
			this.event.closeTool();
		}
		this.event.showUdv("MFI_E51EE5A3EC354C6497C1F3C3390B4116", "Insert",LanguageUtils.getMessage("obsolete.bom"),null,parameters.toString());
	}

	protected boolean isPlistLinkedWithInspectionOrder(
			final Map bomInformationMap) {
		final boolean isPlistLinkedInspOrder;
		final String bomType = (String) bomInformationMap.get("BOM_TYPE");
		final String bomNumber = (String) bomInformationMap.get("BOM_NO");
		final String manufacturingBomChange = (String) bomInformationMap.get("MFG_BOM_CHG");
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			isPlistLinkedInspOrder = this.bomDao.selectInspectionOrderUsingMbomExists(
					bomNumber, manufacturingBomChange);
		} else {
			isPlistLinkedInspOrder = false;
		}

		return isPlistLinkedInspOrder;
	}

	protected boolean isMbomCreatedFromEbom(final Map bomInformationMap) {
		final boolean doesMbomRefToEbom;
		final String bomId = (String) bomInformationMap.get("BOM_ID");
		final String bomType = (String) bomInformationMap.get("BOM_TYPE");
		if (StringUtils.equalsIgnoreCase(bomType, "EBOM")) {
			doesMbomRefToEbom = this.bomDao.isMbomCreatedByEbom(bomId);
		} else {
			doesMbomRefToEbom = false;
		}
		return doesMbomRefToEbom;
	}

	protected boolean isBomLinkedWithProcessOrder(
			final Map bomInformationMap) {
		final String bomId = (String) bomInformationMap.get("BOM_ID");
		final boolean processOrderExistsForMBom = this.bomDao
				.selectWorkOrderUsingMbomExists(bomId);
		return processOrderExistsForMBom;
	}

	protected boolean isBomLinkedWithProcessPlan(
			final Map bomInformationMap) {
		final String bomId = (String) bomInformationMap.get("BOM_ID");
		final boolean matchingPlanWithBomExists = this.bomDao
				.selectPlanUsingMbomExists(bomId, true);
		return matchingPlanWithBomExists;
	}
	
	/*
	 * Check whether bom is referenced in order alteration history
	 */
	protected boolean isBomReferencedInOrderAltertionHistory(
			final Map bomInformationMap) {

		final String mbRevId = (String) bomInformationMap.get("BOM_ID");
		final boolean recordFound = this.orderDao
				.isBomReferencedInOrderAltertionHistory(mbRevId);
		return recordFound;
	}

	protected boolean isBomReferenced(
			final Map bomInformationMap) {

		// Short-circuit OR: checks run in this order and stop at the first true result, so later
		// DAO queries are skipped once a reference is found.
		return this.isPlistLinkedWithInspectionOrder(bomInformationMap)
				|| this.isMbomCreatedFromEbom(bomInformationMap)
				|| this.isBomLinkedWithProcessOrder(bomInformationMap)
				|| this.isBomLinkedWithProcessPlan(bomInformationMap)
				|| this.isBomReferencedInOrderAltertionHistory(bomInformationMap);
	}


	protected void deleteImportedBom(String bomId) {
		final List<Map<String, Object>> documentList = this.bomDao
				.selectMBomDocumentOrigInfo(bomId);
		// Document origin rows are deleted one object at a time before the imported BOM record
		// itself.
		if (documentList.size() != 0) {

			for (final Iterator<Map<String, Object>> documentIterator = documentList
					.listIterator(); documentIterator.hasNext();) {
				final Map<String, Object> documentMap = documentIterator.next();
				final String objectId = (String) documentMap.get("OBJECT_ID");
				this.bomDao.deleteMBomDocumentsOrig(bomId, objectId);
			}
		}
		this.bomDao.deleteImportedBom(bomId);
	}

	public void obsoleteBomRevision(
			final String bomId, final String userName, final String obsoleteFlag) {
		String program = null;
		String locationId = null;
		String bomSubType = null;
		String bomType = null;
		String itemId = null;

		final List<Map<String, Object>> bomInfoList = this.bomDao.selectMbomNoLevelInformation(bomId);
		final Iterator<Map<String, Object>> bomInfoListIterator = bomInfoList.listIterator();

		// Only the first row is used; with no rows every key stays null and the matching lookups
		// run with null criteria.
		if (bomInfoListIterator.hasNext()) {
			final Map<String, Object> row = bomInfoListIterator.next();
			itemId = (String) row.get("ITEM_ID");
			bomType = (String) row.get("BOM_TYPE");
			bomSubType = (String) row.get("BOM_SUBTYPE");
			locationId = (String) row.get("LOCATION_ID");
			program = (String) row.get("PROGRAM");
		}

		// The current matches for plan (false) and order (true) are read before the obsolete flag
		// changes, and read again afterwards, so only links whose target actually moved are
		// rewritten.
		final String oldBomIdForPlan = this.getMatchingBomDetail(itemId, bomType, bomSubType,
																	locationId, false, null, program);
		
		final String oldBomIdForOrder = this.getMatchingBomDetail(itemId, bomType, bomSubType,
																	locationId, true, null,program);

		this.bomDao.updateMBomObsoleteRecordFlag(bomId, userName, obsoleteFlag);
		
		final Map<String, Object> newBomInfoForPlan = this.plan.getMatchingBomDetailForPlan(itemId, bomType, bomSubType, locationId, program);
		// An empty map means no BOM matches any more, so links are relinked to null.
		final String newBomIdForPlan = newBomInfoForPlan.isEmpty() ? null : (String)newBomInfoForPlan.get("BOM_ID");

		final Map<String, Object> newMomInfoForOrder = this.orderDetails.getMatchingBomDetailForOrder(itemId, bomType, bomSubType, locationId, program);
		final String newBomIdForOrder = newMomInfoForOrder.isEmpty() ? null : (String)newMomInfoForOrder.get("BOM_ID");		

		// Relinking happens only when the matching BOM changed; stringEquals is used so that two
		// nulls count as equal and cause no update.
		if (!SoluminaUtils.stringEquals(oldBomIdForPlan, newBomIdForPlan)) {
			this.bomDao.relinkLatestCompBomId(itemId, locationId, bomSubType, newBomIdForPlan,
					 oldBomIdForPlan, bomType, program);

			this.plan.setBOMAtPlan(itemId, locationId, bomSubType, newBomIdForPlan, oldBomIdForPlan, program);
		}
		if (!SoluminaUtils.stringEquals(oldBomIdForOrder, newBomIdForOrder )) {
			this.orderDao.relinkBomToOrder(itemId, locationId, bomSubType,newBomIdForOrder,
											oldBomIdForOrder, program, this.globalConfiguration.getLocationMBomLinkParamValue(), this.globalConfiguration.getProgramMBomLinkParamValue());
		}
		// After all of this Data adjustment, refresh Bom Tool
		this.event.refreshTool();
	}

	/**
	 * IBOM interface method; does nothing in this implementation.
	 * */
	public void inheritMBomSecurityGroups(
			final String bomNumber, final String manufacturingBomChange, final String itemId) {
	}

	public void inheritMBomSecurityGroups(
			final String bomId, final String partNumber, final String carryFrom, final String parentId) {
		final String userName = ContextUtil.getUsername();

		String tableName = ("");
		String columnName = ("");
		// carryFrom selects the source table and key column; any other value leaves both empty
		// before the DAO insert.
		if (SoluminaUtils.stringEquals(carryFrom, "Item")) {
			tableName = ("SFPL_ITEM_DESC_SEC_GRP");
			columnName = ("PART_NO");
		} else if (SoluminaUtils.stringEquals(carryFrom, "BOM")) {
			tableName = ("SFPL_MFG_BOM_REV_SEC_GRP");
			columnName = ("BOM_ID");
		}

		this.bomDao.insertMBomRevisionSecurityGroup(bomId, userName, partNumber, 
				parentId, tableName, columnName);
	}

}
