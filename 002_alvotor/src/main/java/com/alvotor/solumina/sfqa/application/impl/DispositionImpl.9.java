package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class DispositionImpl implements IDisposition {
	private IMessage message = null;
	private IValidator validator = null;
	protected final Log logger = LogFactory.getLog(DispositionImpl.class);
	private IDiscrepancyDao discrepancyDao;
	private IEvent event = null;
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;

	@Reference
	private IDiscrepancy discrepancy = null;
	@Reference
	private IParse parse = null;
	@Reference
	private IOperationDao operationDao = null;
	@Reference
	private IDiscrepancyCancel discrepancyCancel = null;
	@Reference
	private IHoldDao holdDao = null;

	public void updateDisccrepancy(String discrepancyId,
			Number discrepancyLineNumber, String partNumber, String partChange,
			String referenceDesignator, String orderNumber,
			String operationNumber, String serialFlag, String lotFlag,
			Number affectedQuantity, String discrepancyLineTitle,
			String program, String routeType, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, String serialNo, String lotNo,
			String componentSerialNo, String componentLotNo,
			Number componentAffectedQuantity, String notes, String symptomType,
			String causetype, String defectType, String processType,
			String rejectComponentFlag, String componentPartDatColId,
			String componentItemId,
			String componentUOM) {
		discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);

		circularDependencyLeaf6.checkChangeOk(discrepancyId, discrepancyLineNumber, "INSERT_SERIAL");

		checkMandatoryFields(serialFlag, lotFlag, discrepancyLineTitle,
				 serialNo, lotNo, notes);

		// Affected quantity is required, so a null value fails here with an exception rather than
		// a message. Fractions are truncated before the check, so 0.5 is rejected.
		if(affectedQuantity.intValue() <= 0){
        	message.raiseError("MFI_60009");
		}
		if(componentAffectedQuantity != null){
			if(componentAffectedQuantity.intValue() <= 0){
	        	message.raiseError("MFI_836A92E99E22427F97B84F0CF51360C8");
			}
		}
		
		raiseErrorIfAffectedQtyAndBuildSerialsMismatch(serialFlag,
				affectedQuantity, serialNo, rejectComponentFlag);
		raiseErrorIfAffectedQtyAndCompSerialsMismatch(affectedQuantity,
				componentSerialFlag, componentLotFlag, componentSerialNo,
				componentLotNo, componentAffectedQuantity);


		// Blank serial and lot values are stored as "N/A". This happens after validation, so
		// mandatory-field checks still see the real blanks.
		if(StringUtils.isEmpty(lotNo)){
			lotNo="N/A";
		}
		if(StringUtils.isEmpty(serialNo)){
			serialNo="N/A";
		}
		if(StringUtils.isEmpty(componentSerialNo)){
			componentSerialNo="N/A";
		}
		if(StringUtils.isEmpty(componentLotNo)){
			componentLotNo="N/A";
		}

		String orderId = null;
		String orderStatus=null;
		Number orderQuantity = null;
		boolean isAllComponentSerialsDeleted = false;

		// Order checks run only when an order number is given. The lookup map must contain
		// ORDER_ID and the quantity keys.
		if(StringUtils.isNotEmpty(orderNumber)){
			Map<?,?> orderDescriptionInformationMap = operationDao.selectOrderInformation(orderNumber);

			orderId=(String)orderDescriptionInformationMap.get("ORDER_ID");

			raiseErrorIfAffectedQtyGreaterThanOrderQty(affectedQuantity,
					orderDescriptionInformationMap);
			
			raiseErrorIfSerialOrLotNotExistInOrder(discrepancyId,
					discrepancyLineNumber, orderNumber, serialFlag, serialNo,
					lotNo, orderId);
		}

		List<?> oldBuildSerials = discrepancyDao.selectDiscrepancyItemSerials(
				discrepancyId, discrepancyLineNumber);
		List<Map<String, Object>> oldComponentSerials = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> newComponentSerials = new ArrayList<Map<String, Object>>();

		// Old component serials are removed before build serials are reconciled. They are also
		// collected so unchanged ones can be skipped on insert later.
		if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
			oldComponentSerials = deleteOldComponentSerials(discrepancyId,
					discrepancyLineNumber, componentSerialNo, componentLotNo,
					componentPartDatColId, componentItemId, oldBuildSerials,
					newComponentSerials);
		}

		List<Map<String, Object>> newSerials = prepareNewSerialList(serialNo,
				lotNo);

		isAllComponentSerialsDeleted = deleteOldDiscItemSerialsAndComponentSerials(
				discrepancyId, discrepancyLineNumber,
				isAllComponentSerialsDeleted, oldBuildSerials, newSerials);

		String oldOrderNumber=" ";
		try {
			oldOrderNumber=discrepancyDao.selectOrderNumber(discrepancyId,discrepancyLineNumber);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
		// When the line moves to a different order, the old operation number no longer applies and
		// is cleared. If the line had no stored order, the " " default differs from any real order
		// number, so the operation is also cleared.
		if(!StringUtils.equalsIgnoreCase(orderNumber,oldOrderNumber))
		{
			operationNumber = "";
		}

		discrepancy.updateItemDiscrepantPart(discrepancyId, discrepancyLineNumber, partNumber, partChange,
				referenceDesignator, null, orderNumber, operationNumber, serialFlag, lotFlag, affectedQuantity, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, discrepancyLineTitle, null, program, null, null, null, rejectComponentFlag, null, routeType, null,
				null, null, null, null, null, "SQUAWK", null, null, null, notes, null, null, null, null, null, null,
				null, null, null, null);

		updateDefectClassification(discrepancyId, discrepancyLineNumber,
				processType, defectType, symptomType, causetype);


		Number buildPartAffectedQtyForNewSerials =insertDiscrepancyItemSerials(
				discrepancyId, discrepancyLineNumber, operationNumber,
				serialFlag, affectedQuantity, lotNo, oldBuildSerials,
				newSerials);

		if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
			insertComponentInfoAndSerials(discrepancyId,
					discrepancyLineNumber, partNumber, referenceDesignator,
					componentPartNumber, componentPartChange,
					componentSerialFlag, componentLotFlag, serialNo, lotNo,
					componentLotNo, componentAffectedQuantity, notes,
					componentPartDatColId, componentItemId, componentUOM,
					isAllComponentSerialsDeleted, oldComponentSerials,
					newComponentSerials, buildPartAffectedQtyForNewSerials);
		}

		// Runs last so the tool refresh reflects every change made above.
		event.refreshTool();

	}

	protected List prepareNewSerialList(String serialNo,
			String lotNo) {
		List<Map<String, Object>> newSerials = new ArrayList<Map<String, Object>>();

		// The build serial text is split on ";". Because blanks were replaced earlier, an empty
		// entry arrives here as the single serial "N/A".
		String[] buildSerialsArray=parse.parse(serialNo, ";", false);
		for (int i = 0; i < buildSerialsArray.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("SERIAL_NO",buildSerialsArray[i]);
			map.put("LOT_NO",lotNo);

			// HashMap equality makes a repeated serial with the same lot a duplicate, and an error
			// is raised before it is added.
			if(newSerials.contains(map)){
				message.raiseError("MFI_0334E4F189E8400C9148721545BCDDF9");
			}
			newSerials.add(map);
		}
		return newSerials;
	}

	protected void checkMandatoryFields(String serialFlag, String lotFlag, String discrepancyLineTitle, String serialNo, String lotNo, String notes)
	{
		validator.checkMandatoryField("Discrepant Feature", discrepancyLineTitle);
		validator.checkMandatoryField("Actual Condition",notes);
		if(StringUtils.equalsIgnoreCase(serialFlag, "Y"))
		{
			validator.checkMandatoryField("Build Serial No", serialNo);
		}
		if(StringUtils.equalsIgnoreCase(lotFlag, "Y")){
			validator.checkMandatoryField("Build Lot No",  lotNo);
		}
	}

	protected void insertComponentInfoAndSerials(String discrepancyId,
			Number discrepancyLineNumber, String partNumber,
			String referenceDesignator, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, String serialNo, String lotNo,
			String componentLotNo, Number componentAffectedQuantity,
			String notes, String componentPartDatColId, String componentItemId,
			String componentUOM,
			boolean isAllComponentSerialsDeleted,
			List oldComponentSerials,
			List newComponentSerials,
			Number buildPartAffectedQtyForNewSerials) {
		// The "Y"/"N" answer narrows the existence check to records that match the current
		// final-disposition state.
		String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);

		boolean discrepancyComponentExists = discrepancyDao
				.selectDiscrepancyComponentExists(discrepancyId,
						discrepancyLineNumber, componentPartDatColId,
						componentItemId, isFinalComponentDisposition);

		//discrepancyComponentExists=false means insert new or update complete record
		boolean updateComponent = true;

		Map<?, ?> itemDescriptionMap = discrepancyDao.selectItemIdUnitOfMeasure(
				componentPartNumber, componentPartChange);
		String uom = ((String) itemDescriptionMap.get("STOCK_UOM"));
		String integerFlag = discrepancyDao.selectIntegerFlag(uom);
		
		if (StringUtils.equalsIgnoreCase(integerFlag, "Y")) {
			// For units of measure flagged as integer, the component quantity must be a whole
			// number of at least 1. For example, 2.5 fails because its intValue of 2 differs from
			// 2.5.
			if (componentAffectedQuantity != null && (componentAffectedQuantity.doubleValue() < 1 || componentAffectedQuantity.intValue() != componentAffectedQuantity.doubleValue())) {
				message.raiseError("MFI_60010");
			}
		} 

		componentPartDatColId = insertUpdateComponentInfo(
				discrepancyId, discrepancyLineNumber, referenceDesignator,
				componentPartNumber, componentPartChange, componentSerialFlag,
				componentLotFlag, componentAffectedQuantity, notes,
				componentPartDatColId, componentItemId, componentUOM,
				discrepancyComponentExists, updateComponent);

		insertUpdateComponentSerial(discrepancyId, discrepancyLineNumber,
				partNumber, referenceDesignator, componentPartNumber,
				componentPartChange, componentSerialFlag, componentLotFlag,
				serialNo, lotNo, componentLotNo, componentAffectedQuantity,
				componentPartDatColId, componentItemId,
				isAllComponentSerialsDeleted, oldComponentSerials,
				newComponentSerials, buildPartAffectedQtyForNewSerials);

	}

	protected String isReworkHoldExistWithRedispositionUnits(
			String discrepancyId, Number discrepancyLineNumber) {
		// Converts the boolean to the "Y"/"N" flag form the DAO query takes.
		return (holdDao.isReworkHoldExistWithRedispositionUnits(
				discrepancyId, discrepancyLineNumber) ? "Y" : "N");
	}

	protected Number insertDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber,
			String operationNumber, String serialFlag, Number affectedQuantity,
			String lotNo, List oldBuildSerials,
			List newSerials) {

		// The lists hold SERIAL_NO/LOT_NO maps, so removeAll compares by map equality. Only build
		// serials not already stored on the line survive. This mutates the caller's list.
		newSerials.removeAll(oldBuildSerials);
		
		Iterator<Map<String, Object>> insertSerialsIterator=newSerials.listIterator();
		String semiColonSeperatedSerialNo = "";
		Number buildPartAffectedQtyForNewSerials=0;
		while(insertSerialsIterator.hasNext()){
			Map<String, Object> insertSerialsMap=insertSerialsIterator.next();
			String toBeInsertedSerialNo=(String)insertSerialsMap.get("SERIAL_NO");
			semiColonSeperatedSerialNo+=";"+toBeInsertedSerialNo;
			buildPartAffectedQtyForNewSerials=buildPartAffectedQtyForNewSerials.intValue()+1;
		}
		semiColonSeperatedSerialNo = StringUtils.removeStart(semiColonSeperatedSerialNo, ";");

		// Unserialized build parts use the entered affected quantity instead of the count of new
		// serial entries.
		if(StringUtils.equalsIgnoreCase(serialFlag, "N"))
		{
			buildPartAffectedQtyForNewSerials=affectedQuantity;
		}
		// Nothing is inserted when every serial already exists. The returned quantity still
		// reflects the serial flag.
		if(StringUtils.isNotEmpty(semiColonSeperatedSerialNo)){

			circularDependencyLeaf6.insertDiscrepancyItemSerialPre(discrepancyId, discrepancyLineNumber, lotNo,
					semiColonSeperatedSerialNo, buildPartAffectedQtyForNewSerials, operationNumber, "SQUAWK",
					ContextUtil.getUsername(), null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null);
		}
		return buildPartAffectedQtyForNewSerials;
	}

	/**
	 * Any build serial that is no longer listed triggers deletion of all component serials on the
	 * line. Components are then rebuilt from scratch, and the returned flag tells the later insert
	 * step not to skip existing ones.
	 */
	protected boolean deleteOldDiscItemSerialsAndComponentSerials(String discrepancyId,
			Number discrepancyLineNumber, boolean isAllComponentSerialsDeleted,
			List oldBuildSerials, List newSerials) {
		// A copy is taken so the DAO result passed in is not altered when the kept serials are
		// removed.
		List<Map<String, Object>> oldSerials = new ArrayList<Map<String, Object>>();
		oldSerials.addAll(oldBuildSerials);
		oldSerials.removeAll(newSerials);

		if(oldSerials.size()>0){
			//deleted one or more serials from build parts, thereby refreshing the components as well
			discrepancyDao.deleteDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber);
			isAllComponentSerialsDeleted=true;
		}

		deleteDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber,
				oldSerials);
		return isAllComponentSerialsDeleted;
	}

	protected void deleteDiscrepancyItemSerial(String discrepancyId,
			Number discrepancyLineNumber, List oldSerials) {
		String tempSerialNo;
		String tempLotNo;
		Iterator<Map<String, Object>> deleteSerialsIterator=oldSerials.listIterator();
		while(deleteSerialsIterator.hasNext()){
			Map<String, Object> deletedSerialsMap=deleteSerialsIterator.next();
			tempSerialNo=(String)deletedSerialsMap.get("SERIAL_NO");
			tempLotNo=(String)deletedSerialsMap.get("LOT_NO");
			discrepancy.deleteDiscrepancyItemSerial(discrepancyId,
					discrepancyLineNumber, tempLotNo,tempSerialNo,null);
		}
	}

	protected void raiseErrorIfAffectedQtyGreaterThanOrderQty(
			Number affectedQuantity, Map orderDescriptionInformationMap) {
		// Order, scrap and stop quantities must all be present, since each is unboxed. Available
		// quantity is order minus scrap minus stop, so 10 − 2 − 1 = 7, and an affected quantity of
		// 8 is rejected.
		Number newOrderQuantity = (Number)orderDescriptionInformationMap.get("ORDER_QTY");
		Number newOrderScrapQuantity = (Number)orderDescriptionInformationMap.get("ORDER_SCRAP_QTY");
		Number newOrderStopQuantity = (Number)orderDescriptionInformationMap.get("ORDER_STOP_QTY");

		// Get new available order quantity by subtracting order scrap quantity and order stop quantity from order quantity
		double availableQuantity = newOrderQuantity.doubleValue() -
				(newOrderScrapQuantity.doubleValue() +
						newOrderStopQuantity.doubleValue());

		if(affectedQuantity.doubleValue() > availableQuantity){
			message.raiseError("MFI_50173");
		}
	}

	protected void insertUpdateComponentSerial(String discrepancyId,
			Number discrepancyLineNumber, String partNumber,
			String referenceDesignator, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, String serialNo, String lotNo,
			String componentLotNo, Number componentAffectedQuantity,
			String componentPartDatColId, String componentItemId,
			boolean isAllComponentSerialsDeleted,
			List oldComponentSerials,
			List<Map<String, Object>> newComponentSerials,
			Number buildPartAffectedQtyForNewSerials) {

		// Old component serials stay in place only when no build serial was removed. In that case,
		// strip the ones already stored so they are not inserted twice. Otherwise every component
		// serial was deleted and all new ones must be inserted again.
		if (!isAllComponentSerialsDeleted) {
			// Existing component serials were kept, so only the new ones are inserted
			newComponentSerials.removeAll(oldComponentSerials);
		}

		String semiColonSeperatedCompSerialNo = "";

		// Each new component serial counts as one affected unit
		Number componentAffectedQtyForNewSerials = 0;

		for (Map<String, Object> insertCompSerialsMap : newComponentSerials) {
			String tempCompSerialNo = (String) insertCompSerialsMap.get("SERIAL_NO");
			semiColonSeperatedCompSerialNo += ";" + tempCompSerialNo;
			componentAffectedQtyForNewSerials = componentAffectedQtyForNewSerials.intValue() + 1;
		}
		// For lot-tracked components the count of serial rows is replaced by the component
		// quantity times the number of new build units. With a component quantity of 2 and 3 new
		// build serials the result is 6. When there are no new build units the multiplier falls
		// back to 1, giving 2.
		componentAffectedQtyForNewSerials = selectComponentAffectedQuantityForNewSerials(componentLotFlag, componentAffectedQuantity, buildPartAffectedQtyForNewSerials, componentAffectedQtyForNewSerials);

		semiColonSeperatedCompSerialNo = StringUtils.removeStart(semiColonSeperatedCompSerialNo, ";");

		if (StringUtils.isNotEmpty(semiColonSeperatedCompSerialNo)) {
			circularDependencyLeaf6.insertSerial(discrepancyId, discrepancyLineNumber, componentItemId,
					componentPartNumber, componentPartChange, StringUtils.defaultIfEmpty(referenceDesignator, "N/A"),
					semiColonSeperatedCompSerialNo, componentLotNo, componentAffectedQtyForNewSerials,
					componentSerialFlag, componentLotFlag, serialNo, lotNo, "N", null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, "N",
					componentPartDatColId, null);

		} else {

			// No new component serials: update the existing component serial
			updateSerial(discrepancyId, discrepancyLineNumber, componentItemId,
					StringUtils.defaultIfEmpty(referenceDesignator, "N/A"), componentLotNo, componentAffectedQuantity,
					componentLotFlag, partNumber, lotNo, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, componentPartDatColId, null);
		}
	}



	private Number selectComponentAffectedQuantityForNewSerials(
			String componentLotFlag, Number componentAffectedQuantity,
			Number buildPartAffectedQtyForNewSerials,
			Number componentAffectedQtyForNewSerials) {
		if (StringUtils.equalsIgnoreCase(componentLotFlag, "Y")) {
			double buildPartAffectedQtyValueForNewSerials = buildPartAffectedQtyForNewSerials.doubleValue();
			// A non-positive build quantity is treated as 1, so the result is never zeroed out by
			// a build part with no new units.
			componentAffectedQtyForNewSerials =   (componentAffectedQuantity.doubleValue())*(buildPartAffectedQtyValueForNewSerials>0?buildPartAffectedQtyValueForNewSerials:1);
		}
		return componentAffectedQtyForNewSerials;
	}


	protected String insertUpdateComponentInfo(String discrepancyId, Number discrepancyLineNumber,
			String referenceDesignator, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, Number componentAffectedQuantity,
			String notes, String componentPartDatColId,
			String componentItemId, String componentUOM,
			boolean discrepancyComponentExists,
			boolean updateComponent) {
		// When no matching component exists, any component already on the line is deleted and a
		// fresh one inserted. A new sequence id is used if none was supplied, and the in-place
		// update is then skipped.
		if (!discrepancyComponentExists) {
			discrepancyDao.deleteDiscrepancyComponent(discrepancyId, discrepancyLineNumber);
			if (StringUtils.isEmpty(componentPartDatColId)) {
				componentPartDatColId = operationDao.selectNextSoluminaSequence();
			}

			circularDependencyLeaf6.insertDiscrepancyComponent(discrepancyId, discrepancyLineNumber,
					componentPartNumber, componentPartChange, referenceDesignator, null, referenceDesignator,
					componentAffectedQuantity, null, null, notes, componentSerialFlag, componentLotFlag, "N", null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, componentPartDatColId, "N", "N", null, null, null, null, null, null, null,
					null, null, null, componentUOM, null);
			updateComponent = false;
		}

		if (updateComponent) {

			discrepancyDao.updateDiscrepancyComponentInfo(discrepancyId,
					discrepancyLineNumber, componentPartDatColId,
					componentItemId, componentAffectedQuantity,
					componentSerialFlag, componentLotFlag);
		}
		// The id is returned so the serial insert uses the same, possibly newly generated,
		// component id.
		return componentPartDatColId;
	}
}
