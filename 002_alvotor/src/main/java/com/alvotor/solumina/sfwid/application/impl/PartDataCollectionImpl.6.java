package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.ISoluminaSavePoint;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.UncategorizedSQLException;

@SuppressWarnings("unchecked")
public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {

	private final Log logger = LogFactory.getLog(getClass());


	@Reference
	private ISerial serial;
	@Reference
	private IPartDao partDao = null;

	@Reference
	protected IGlobalConfigurationDao globalConfigurationDao = null;

	@Reference
	private IEvent event = null;

	@Reference
	private ISoluminaSavePoint soluminaSavePoint = null;

    @Reference
    private IOperationComplete operationComplete;

    @Reference
    private IBuyoffExecution buyoffExecution;

	private void selectCrossOrderSerialLotInfos(final PartDataCollectionBatch batch, ArrayList<String> unitList, String partDataCollectionId, final String orientationFlag) {
		// Data-centric orientation or a SKIP call rebuilds the order set map before it is read
		// below.
		if ((StringUtils.equalsIgnoreCase(orientationFlag,"D")) || StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")){
			updateOrderSetMapForDataCentric(batch, "PART", partDataCollectionId);
		}

		// Parent serial information is rebuilt from scratch for every order in the map.
		batch.parentSerialInformations = new ArrayList<Map>();
		
		Set mapSet = batch.ordersetMap.entrySet();
		Iterator mapIterator = mapSet.iterator();

		while (mapIterator.hasNext()) {
			Map orderDetailsMap = new HashMap();
			HashSet<String> unitSet = new HashSet<>();
			ArrayList<String> unitListOrderWise = new ArrayList<>();
			Map.Entry mapEntry = (Map.Entry) mapIterator.next();
			orderDetailsMap = (Map) mapEntry.getValue();

			String orderId = (String) orderDetailsMap.get("ORDER_ID");
			Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
			Number stepKey = (Number) orderDetailsMap.get("STEP_KEY");
			String orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");
			unitSet = (HashSet<String>) orderDetailsMap.get("UNIT_SET");

			for (String s : unitSet) {
				// Each unit set entry may hold several units joined by ";", for example "S1;S2"
				// yields S1 and S2.
				String[] units = s.split(";");
				for (String ss : units) {
					unitListOrderWise.add(ss);
				}
			}

			final String key = orderId + "_" + operationKey + "_" + stepKey;
			List<Map> allUnitOrderIdList = this.serialDao.selectCrossOrderAndSerialInfo(orderId, orderControlType, unitListOrderWise, operationKey, stepKey, partDataCollectionId);
			assignCrossOrderSerialLotInformations(batch, allUnitOrderIdList, unitListOrderWise, orientationFlag, orderDetailsMap);
		}
	}

	/**
	 * Compute the Quantity Info and set it to the batch.
	 */
	protected void loadUsedQuantities(PartDataCollectionBatch batch)
	{
		// Quantities of all orders in the map are gathered into one list, replacing any earlier
		// list.
		batch.partQuantities = new ArrayList<>();

		Set mapSet = batch.ordersetMap.entrySet();
		Iterator mapIterator = mapSet.iterator();
		while(mapIterator.hasNext()){
			Map.Entry entry = (Map.Entry)mapIterator.next();
			Map map = (Map)entry.getValue();
			String crossOrderId = (String) map.get("ORDER_ID");
			Number operationKey = (Number)map.get("OPER_KEY");
			Number stepKey = (Number)map.get("STEP_KEY");
			List<PartQuantityInfo> qs = loadPartQuanitities(crossOrderId, operationKey, stepKey);
			batch.partQuantities.addAll(qs);
		}
	}

	/**
	 * @return a List of PartQuantityInfo for the BOM used on an operation/step
	 */
	private List<PartQuantityInfo> loadPartQuanitities(String orderId, Number operationKey, Number stepKey) {
		List<Map> list = partDao.selectPartQuantities(orderId, operationKey, stepKey);
		ArrayList<PartQuantityInfo> result = new ArrayList<>(list.size());
		for(Map m: list) {
			result.add(new PartQuantityInfo(orderId, m));
		}
		return result;
	}

	/**
	 * Marks the as-worked BOM rows of other operations and steps that share a reference designator
	 * with the given parts and returns the reference designators found there.
	 */
	private Set<String> updateAsWorkedBomWithSameRefDes(
			String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId,
			List serialOperationPartInformationList, String calledFrom) {

		Iterator serialOperationPartInformationIterator = serialOperationPartInformationList.listIterator();
		
		ArrayList<String> refDesList = new ArrayList<>(serialOperationPartInformationList.size());
		HashSet<String> partDatColIds = new HashSet<>(serialOperationPartInformationList.size());
		HashSet<String> resultRefDesSet = new HashSet<String>();
		
		boolean needToCheckForSameRefDes = false;

		while (serialOperationPartInformationIterator.hasNext()) {
			

			Map serialOperationPartInformationMap = (Map) serialOperationPartInformationIterator.next();
			String referenceDesignator = (String) serialOperationPartInformationMap.get("REF_DES");
			String partDataCollectionId = (String) serialOperationPartInformationMap.get("PART_DAT_COL_ID");
			String partAction = (String) serialOperationPartInformationMap.get("PART_ACTION");
			
			if(!"N/A".equals(referenceDesignator)) {
                partDatColIds.add(partDataCollectionId);

				refDesList.add(referenceDesignator);
				// One USE or REFERENCE action among rows with a real designator is enough to
				// require the cross-operation check; N/A designators never count.
				if(!needToCheckForSameRefDes && ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))) {
					needToCheckForSameRefDes = true;
				}
				
			}
		}
		
		if(needToCheckForSameRefDes) {

			// Only rows in the U as-worked state are looked up and then marked U again with the
			// current user.
			String asWorkVchFlagStatus = "U";

			List operationKeyList;

			operationKeyList = this.serialDao.selectOperationsAndStepHasSameRefDes(orderId, operationKey, stepKey, partDatColIds, "N/A", refDesList, serialId, lotId, asWorkVchFlagStatus);

			Iterator operationKeyIterator = operationKeyList.listIterator();

			final String userName = ContextUtil.getUsername();

			while (operationKeyIterator.hasNext()) {

				Map operationKeyMap = (Map) operationKeyIterator.next();
				Number newOperationKey = (Number) operationKeyMap.get("OPER_KEY");
				Number newStepKey = (Number) operationKeyMap.get("STEP_KEY");
				String newPartDatColId = (String) operationKeyMap.get("PART_DAT_COL_ID");
				String referenceDesignator = (String) operationKeyMap.get("REF_DES");
				
				resultRefDesSet.add (referenceDesignator);

				this.serialDao.updateAsWorkedBom("U", userName, orderId, newOperationKey, newStepKey, newPartDatColId, serialId, lotId);

			}

		}
		
		// Empty when no part needs the check or no other operation shares a designator.
		return resultRefDesSet;

	}

	protected void checkPartDataCollectionBatch(final PartDataCollectionBatch batch) {
		final UserContext ctx = ContextUtil.getUser().getContext();
		int progressCounter = 0;
		// Progress runs from zero to the row count and advances once per row, including rows that
		// are skipped.
		ctx.setProgressMaximum(batch.rows.length);

		batch.userName = ContextUtil.getUsername();

		selectSerialOperStatus(batch);
		// Serial status and precedence must be loaded before validation, since validation reads
		// the parent serial information they fill in.
		checkDataCollectionPrecendce(batch);

		final List<Map> serialInfos = batch.parentSerialInformations;
		validateAndCheckForDataCollectionReadyToWorkForAllSerials(batch, serialInfos);

		// Without a group job number the as-worked data is loaded once for the batch; with one it
		// is loaded per row inside the row loop.
		if (StringUtils.isEmpty(batch.groupJobNo)) {
			selectAsWorkedBoms(batch);
			selectAsWorkedItems(batch);
		}

		selectInspectionOrderUnitsStatus(batch);
		setReUsedSerialHoldGlobalParametersInBatch(batch);
		// Designators already in use are stored on each serial info before the rows are collected,
		// so row collection can see them.
		updateAsWorkedBomWithSameRefDesForAllSerials(batch, serialInfos);

		batch.compPartWithRemoveActionScrap = new ArrayList();
		batch.compPartWithRemoveAction = new ArrayList();
		final HashSet<String> refDesSet = new HashSet<>();

		for (PartDataCollectionRow row : batch.rows) {
			insertOrUpdatePartDataCollection(batch, serialInfos, refDesSet, row);
			ctx.setProgress(progressCounter++);
		}

		// Discrepancies are raised after all rows so the removed-component lists are complete.
		createDiscrepancyOnComponentBasedOnRemoveAction(batch);

		// Lien logic, partial completion and ready-to-collect updates run even when some rows
		// failed.
		runLienLogic(batch);

		// partially complete the operations of orders with overlapping operations
		completePartialOperation(batch, serialInfos);

		// update the ready to collect flag of the related orders
		updateReadyToCollectFlagOfRelatedOrder(serialInfos);

		event.refresh_alias( "DcExecutionEmbed+@SlideStatus");
	}

	protected void insertOrUpdatePartDataCollection(PartDataCollectionBatch batch, List<Map> serialInfos, HashSet<String> refDesSet, PartDataCollectionRow row) {
		if(StringUtils.isNotEmpty(batch.groupJobNo)) {
			selectAsWorkedBomsRowWise(batch, row);
			selectAsWorkedItemsRowWise(batch, row);
		}

		// Rows that already failed validation or are marked DO_NOT_COLLECT are left untouched and
		// get no savepoint.
		if(row.error == null && !("DO_NOT_COLLECT".equals(row.calledFrom))) {
			try {
				// A savepoint per row lets a failing row be rolled back on its own while earlier
				// collected rows stay in the transaction.
				soluminaSavePoint.setSavepoint();

				// An existing as-worked BOM id means the row edits a collected part, unless the
				// row was called from SKIP or has no caller, in which case it is collected again
				// per serial.
				if (StringUtils.isNotEmpty(row.asWorkedBomId) && row.calledFrom != null && !("SKIP".equals(row.calledFrom))) {
					updatePartDataCollection(batch, row);
				} else {
					boolean rowColleted = false;

					Iterator<Map> serialInfoIterator = serialInfos.iterator();

					while (serialInfoIterator.hasNext() && !rowColleted) {
						Map serialInfo = serialInfoIterator.next();

						// Only rows whose order matches this serial's order are collected here;
						// each unit in the row's ";"-separated unit list is tested against this
						// serial, and the flag ends the outer loop once a later unit matched.
						if (checkStringsEqual(row.orderId, (String) serialInfo.get("ORDER_ID"))) {
							String[] unitNoList = new String[0];
							unitNoList = row.unitNo.split(";");
							for (int j = 0; j < unitNoList.length; j++) {
							    String orderControlType = getOrderControlType(batch, row);

								boolean canRun = checkIfShouldRunPartDataCollectionRow(serialInfo, unitNoList, j, orderControlType);
								// The result overwrites the flag on every unit, so only the
								// outcome for the last unit in the list survives; a match on an
								// earlier unit followed by a non-match leaves the row uncollected
								// for this serial.
								rowColleted = executeRowWisePartDataCollectionAndUpdateRemoveFlag(batch, refDesSet, row, serialInfo, canRun);
							}
						} else if (StringUtils.equalsIgnoreCase((String) serialInfo.get("CROSS_ORDER_FLAG"), "Y") && (StringUtils.equalsIgnoreCase((String) serialInfo.get ("ORIENTATION_FLAG"), "D") || "SKIP".equals(batch.calledFrom))) {
							String[] unitNoList = new String[0];
							unitNoList = row.unitNo.split(";");
							for (int j = 0; j < unitNoList.length; j++) {
								// Cross-order rows are retargeted in place to the serial's order,
								// operation and step, so the row keeps these keys after the loop
								// and later serials are compared against the new order.
								row.orderId = (String)serialInfo.get("ORDER_ID");
								row.operationKey = (Number)serialInfo.get("OPER_KEY");
								row.stepKey = (Number)serialInfo.get("STEP_KEY");
								final String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
								// The key must exist in the order set map built for the batch; a
								// missing entry throws and the row is recorded with an error.
								String orderControlType = (String)((Map)batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
								boolean canRun = checkIfShouldRunPartDataCollectionRow(serialInfo, unitNoList, j, orderControlType);

								rowColleted = executeRowWisePartDataCollectionAndUpdateRemoveFlag(batch, refDesSet, row, serialInfo, canRun);
							}
						}
					}
				}

			} catch (SoluminaException e) {
				logger.debug(e.getMessage(), e);
				row.error = e;
			} catch (UncategorizedSQLException ex) {
				logger.debug(ex.getMessage(), ex);
				// SQL failures are wrapped with the underlying SQLException so the row error
				// carries the database message.
				row.error = new SoluminaException(ex.getSQLException());
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
				row.error = new SoluminaException(e.getMessage());
			} finally {
				// On error only this row's work is undone; on success a fresh savepoint is taken
				// so the next row's rollback cannot reach past this one.
				if (row.error != null) {
					soluminaSavePoint.rollbackSavepoint();
				} else {
					soluminaSavePoint.setSavepoint();
				}
				row.getResult();
			}
		}
	}

	protected void updatePartDataCollection(PartDataCollectionBatch batch, PartDataCollectionRow row) {
		serial.updatePart(row.asWorkedBomId, row.expirationDate, row.spoolNumber, row.optionalDataCollection1Value,
				row.optionalDataCollection2Value, row.optionalDataCollection3Value, row.optionalDataCollection4Value,
				row.comments, row.calledFrom, row.componentSerialNumber, row.componentLotNumber,
				row.plannedItemId, row.referenceDesignator, row.stagingLocation, row.removeFromPart,
				row.removeFromPartSerialNo, row.removeFromPartLotNo, row.partDataCollectionId, row.uidLabel,
				row.constructType, row.installedPartNumber, row.installedPartChange, row.partLineNo,
				row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch13, batch.groupJobNo, row.ucfAsWorkedBomVch1,
				row.ucfAsWorkedBomVch2, row.ucfAsWorkedBomVch3, row.ucfAsWorkedBomVch4, row.ucfAsWorkedBomVch5,
				row.ucfAsWorkedBomVch6, row.ucfAsWorkedBomVch7, row.ucfAsWorkedBomVch8, row.ucfAsWorkedBomVch9,
				row.ucfAsWorkedBomVch10, row.ucfAsWorkedBomVch11, row.ucfAsWorkedBomVch12, row.ucfAsWorkedBomVch15,
				row.ucfAsWorkedBomNum1, row.ucfAsWorkedBomNum2, row.ucfAsWorkedBomNum3, row.ucfAsWorkedBomNum4,
				row.ucfAsWorkedBomNum5, row.ucfAsWorkedBomDate1, row.ucfAsWorkedBomDate2, row.ucfAsWorkedBomDate3,
				row.ucfAsWorkedBomDate4, row.ucfAsWorkedBomDate5, row.ucfAsWorkedBomFlag1, row.ucfAsWorkedBomFlag2,
				row.ucfAsWorkedBomFlag3, row.ucfAsWorkedBomFlag4, row.ucfAsWorkedBomFlag5, row.ucfAsWorkedBomVch2551,
				row.ucfAsWorkedBomVch2552, row.ucfAsWorkedBomVch2553, row.ucfAsWorkedBomVch40001, row.ucfAsWorkedBomVch40002
		);
	}

	protected boolean executeRowWisePartDataCollectionAndUpdateRemoveFlag(PartDataCollectionBatch batch, HashSet<String> refDesSet, PartDataCollectionRow row, Map serialInfo, boolean canRun) {
		if (canRun) {
			checkPartDataCollectionRow(batch, row, serialInfo);

			final String orderId = (String)serialInfo.get("ORDER_ID");
			final String parentSerialId = (String)serialInfo.get("PARENT_SERIAL_ID");
			final String parentSerialNumber = (String)serialInfo.get("PARENT_SERIAL_NO");
			final String parentLotId = (String)serialInfo.get("PARENT_LOT_ID");
			final String parentLotNumber = (String)serialInfo.get("PARENT_LOT_NO");
			// The remove flag is updated once per reference designator across the whole batch; the
			// shared set stops a second row with the same designator from repeating it, and
			// acknowledge-all batches skip it.
			if (!batch.isAckAll && !refDesSet.contains(row.referenceDesignator)) {
				refDesSet.add(row.referenceDesignator);
				// Update the Remove From Part flag for all build part orders
				final String partAction = (String)row.partInformation.get("PART_ACTION");
				updateRemoveFlagForAllBuildPartOrders(batch, row.referenceDesignator, row.componentSerialNumber,
						row.componentLotNumber, orderId, parentLotId, parentSerialId, parentLotNumber, parentSerialNumber, partAction, row);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns whether unit j names this serial: SERIAL control matches the serial number, any type
	 * containing LOT matches the lot number, and any other type matches either the lot number or
	 * the order number.
	 */
	protected boolean checkIfShouldRunPartDataCollectionRow(Map serialInfo, String[] unitNoList, int j, String orderControlType){
		String unitNo = unitNoList[j];
		boolean canRun = false;
		if (StringUtils.equalsIgnoreCase(orderControlType, "SERIAL")){
			canRun = (unitNo.equals(serialInfo.get("PARENT_SERIAL_NO")));
		}else if (StringUtils.contains(orderControlType, "LOT")){
			canRun = (unitNo.equals(serialInfo.get("PARENT_LOT_NO")));
		}else{//ORDER
			canRun = (unitNo.equals(serialInfo.get("PARENT_LOT_NO")) || unitNo.equals(serialInfo.get("ORDER_NO")));
		}
		return canRun;
	}

	protected String getOrderControlType(PartDataCollectionBatch batch, PartDataCollectionRow row) {
		// Keys in the order set map are built as orderId_operKey_stepKey, for example "O1_10_0"
		// for order O1, operation 10, step 0; a null part becomes the text "null".
		final String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
        String orderControlType = (String)((Map)batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
		return orderControlType;
	}

	protected void createDiscrepancyOnComponentBasedOnRemoveAction(PartDataCollectionBatch batch) {
		// Assumes the batch has at least one row; the first row's collection id stands for the
		// whole batch.
		String partDataCollectionId = batch.rows[0].partDataCollectionId;

		if(!batch.compPartWithRemoveActionScrap.isEmpty())
		{
			// Scrap removals and other removals are raised as separate discrepancy groups, scrap
			// ones first.
			createDiscrepancyOnComponentPart(batch.compPartWithRemoveActionScrap, "SCRAP", batch.currentOrderId, batch.currentOrderNumber, batch.operationKey, batch.stepKey, partDataCollectionId);
		}
		if(!batch.compPartWithRemoveAction.isEmpty())
		{
			createDiscrepancyOnComponentPart(batch.compPartWithRemoveAction, null, batch.currentOrderId, batch.currentOrderNumber, batch.operationKey, batch.stepKey, partDataCollectionId);
		}
	}

	/**
	 * Partially completes the operation for all serials of the orders whose operation overlap flag is set.
	 */
	protected void completePartialOperation(PartDataCollectionBatch batch, List<Map> serialInfos) {
		Set mapSet = batch.ordersetMap.entrySet();
		Iterator mapIterator = mapSet.iterator();

		while (mapIterator.hasNext()) {
			String orderId = null;
		    String operationOverlapFlag = null;
			Map orderDetailsMap = new HashMap();
			HashSet<String> unitSet = new HashSet<>();
			ArrayList<String> unitListOrderWise = new ArrayList<>();
			Map.Entry mapEntry = (Map.Entry) mapIterator.next();
			orderDetailsMap = (Map) mapEntry.getValue();
			orderId = (String) orderDetailsMap.get("ORDER_ID");
			operationOverlapFlag = (String) orderDetailsMap.get("OPER_OVERLAP_FLAG");

			// Only orders flagged for operation overlap are partially completed, once for each
			// serial of that order.
			if("Y".equals(operationOverlapFlag)) {
				final int serialInfosSize = serialInfos.size();
				for (int k = 0; k < serialInfosSize; k++) {
					Map serialInfoMap = serialInfos.get(k);
					String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
					String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
					String orderIdOfSerial = (String) serialInfoMap.get("ORDER_ID");
					Number operationKey = (Number) serialInfoMap.get("OPER_KEY");
					String lotNumber = (String) serialInfoMap.get("PARENT_LOT_NO");
					String serialNumber = (String) serialInfoMap.get("PARENT_SERIAL_NO");
					if (checkStringsEqual(orderId, orderIdOfSerial)) {
						operationComplete.completeOperationPartial(orderIdOfSerial, operationKey, serialId, lotId, serialNumber, lotNumber, null, null);
					}
				}
			}
		}
	}

	/**
	 * Update Ready to collect flag of related orders
	 */
	protected void updateReadyToCollectFlagOfRelatedOrder(List<Map> serialInfos){
		// Only the first serial of each order triggers the ready-to-collect update, using that
		// serial's operation key.
		serialInfos.stream()
				.filter(distinctByKey(orderInfoMap -> orderInfoMap.get("ORDER_ID")))
				.forEach(map -> buyoffExecution.updateReadyToCollectFlag((String)map.get("ORDER_ID"), (Number)map.get("OPER_KEY"), null));
	}

	/**
	 * Returns a predicate that passes only the first element seen for each key.
	 */
	public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor)
	{
		// The set is captured by the predicate, so each predicate instance keeps its own memory;
		// reusing one across streams skips keys already seen and it is not thread safe.
		Set<String> uniquelist = new HashSet<String>();
		return t -> uniquelist.add((String) keyExtractor.apply(t));
	}

	protected void setReUsedSerialHoldGlobalParametersInBatch(PartDataCollectionBatch batch) {
		Map reusedSerialGlobalParametersMap = globalConfigurationDao.selectReusedSerialGlobalParameters();
		batch.holdTypeForReusedSerials = (String) reusedSerialGlobalParametersMap.get("HOLD_ON_REUSED_SERIAL");
		batch.stopTypeForReusedSerials = (String) reusedSerialGlobalParametersMap.get("STOP_TYPE_REUSED_SERIAL");
	}

	protected void updateAsWorkedBomWithSameRefDesForAllSerials(PartDataCollectionBatch batch, List<Map> serialInfos) {
		// Skipped when no component part has a reference designator, so serial infos then carry no
		// used designator set.
		if(batch.anyComponentPartExistsWithRefDes) {
			Iterator<Map> serialInfoIterator = serialInfos.iterator();

			while (serialInfoIterator.hasNext()) {
				Map serialInfo = serialInfoIterator.next();
				String orderId = (String) serialInfo.get("ORDER_ID");
				Number operationKey = (Number) serialInfo.get("OPER_KEY");
				Number stepKey = (Number) serialInfo.get("STEP_KEY");
				String parentSerialId = (String) serialInfo.get("PARENT_SERIAL_ID");
				String parentLotId = (String) serialInfo.get("PARENT_LOT_ID");
				Set<String> usedRefDesSet = updateAsWorkedBomWithSameRefDes(orderId, operationKey, stepKey, parentLotId, parentSerialId, batch.operationItemInformations, batch.calledFrom);
				serialInfo.put("USED_REF_DES_SET", usedRefDesSet);
			}
		}
	}
}
