/*
 * Finds which execution components (parts, tools, data collections and buyoffs) of one work-order
 * operation are ready to collect next for a serial or lot, and returns them in a response map. The
 * public entry loads the operation and the serial, then fetches an ordered candidate list from the
 * DAO. It trims that list to the next collectable group with either the sequential or the parallel
 * selection routine, chosen by the operation's sequential-steps flag. The trimmed rows are
 * deduplicated by reference ID and expanded by tag type into response models through part, tool,
 * data-collection and buyoff lookups. When nothing is ready, it checks whether the operation is
 * already complete for that serial.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IOperationComponentDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.BuyoffExecutionResponseModel;
import com.alvotor.solumina.api.model.ComponentMetadata;
import com.alvotor.solumina.api.model.DataCollectionExecutionResponseModel;
import com.alvotor.solumina.api.service.IDataCollectionService;
import com.alvotor.solumina.api.service.IOperationComponentService;
import com.alvotor.solumina.api.service.IPartService;
import com.alvotor.solumina.api.service.IToolService;
import com.alvotor.solumina.api.utils.ExecutionComponentUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IBuyoff;
import com.alvotor.solumina.sfwid.application.IOperationDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IPart;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;
import com.alvotor.solumina.sfwid.domain.SerialOper;
import com.alvotor.solumina.sfwid.domain.SerialOperBuyoff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method of this bean runs inside a transaction of the bean named transactionManager.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class OperationComponentServiceImpl implements IOperationComponentService {

	@Autowired
	private IPart part;
	@Autowired
	private IOperationDataCollection operationDataCollection;
	@Autowired
	private IOrderDetails orderDetails;
	@Autowired
	private IBuyoff buyoff;
	@Autowired
	private IPartService partService;
	@Autowired
	private IToolService toolService;
	@Autowired
	private IDataCollectionService dataCollectionService;
	@Autowired
	private IOperationComponentDao woOperComponentDao;
	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;
	@Autowired
	private IMessage message;

	/**
	 * The result entry holds the response objects the per-type loaders build. isOperationCompleted
	 * is true only when nothing is ready and the serial operation status equals COMPLETE, ignoring
	 * case.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	public Map<String, Object> selectNextReadyToCollectComponents(String orderId, Number operKey, String serialNo,
			String lotNo) {
		// Both lookups raise an error message code when their row is absent. Later steps read the
		// order and operation numbers and the serial's lot and serial IDs from these objects.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}
		SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNo);
		if (null == serialDesc) {
			message.raiseError("MFI_1007");
		}
		// The serial row's composite key supplies the internal serial and lot IDs that the DAO
		// queries use and the response echoes back.
		final String serialId = serialDesc.getId().getSerialId();
		final String lotId = serialDesc.getId().getLotId();
		// Verify StepExecution Type
		Boolean executeStepInSeq = operDesc.getSeqStepsFlag();
		boolean isOperationCompleted = false;

		// Initializing Required Variables
		List<Map> finalList = new ArrayList<Map>();

		// Rows are maps read through the TAG_TYPE, REF_ID, STEP_KEY and STEP_NO keys. Both
		// selection routines depend on the order of this list, since they inspect its first row
		// and select by position.
		List prioritylist = woOperComponentDao.selectNextAvailableControls(serialNo, orderId, operKey, serialId, lotId);
		// This iterator is handed to whichever selection routine runs, which consumes it.
		Iterator itr = prioritylist.iterator();

		// Initializing Required Variables
		boolean isFirstRecordBuyoff = false;
		// Both flags are passed by value, so the routines work on their own copies and the flags
		// here stay false.
		boolean isFinalListLastRecord = false;

		/*
		 * prepareNextCollectableRefIdList() and
		 * preppareNextCollectableControllsForParallelStepExecution() prepares the
		 * correct response based on the execution type and buyoff
		 */
		if (prioritylist.size() > 0) {
			if (executeStepInSeq) { // Sequential step execution type
				prepareNextCollectableRefIdList(finalList, prioritylist, itr, isFirstRecordBuyoff,
						isFinalListLastRecord);
			} else { // Parrallel step execution type
				preppareNextCollectableControllsForParallelStepExecution(finalList, prioritylist, itr,
						isFirstRecordBuyoff, isFinalListLastRecord);
			}

		}

		// Building the component response
		List<Map<String, Object>> result = loadReadyToCollectComponentsDetails(finalList, prioritylist, operDesc,
				serialDesc);
		// The serial operation row is read only when nothing is ready. A missing row leaves
		// isOperationCompleted false.
		if (result.isEmpty()) {
			SerialOper serialOper = woOperComponentDao.getSerialOper(orderId, operKey, serialId, lotId);
			if (serialOper != null) {
				isOperationCompleted = StringUtils.equalsIgnoreCase(serialOper.getSerialOperStatus(), "COMPLETE");
			}
		}
		Map<String, Object> responseMap = new HashMap<>();
		responseMap.put("orderNo", operDesc.getOrderDesc().getOrderNo());
		responseMap.put("orderId", orderId);
		responseMap.put("operNo", operDesc.getOperNo());
		responseMap.put("operKey", operKey);
		responseMap.put("serialNo", serialNo);
		responseMap.put("serialId", serialId);
		responseMap.put("lotNo", lotNo);
		responseMap.put("lotId", lotId);
		responseMap.put("isOperationCompleted", isOperationCompleted);
		responseMap.put("result", result);

		return responseMap;

	}

	/**
	 * Method to preppare reference id list of collectable controls for step
	 * execution type 'Parrallel'.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void preppareNextCollectableControllsForParallelStepExecution(List<Map> finalList, List prioritylist,
			Iterator itr, boolean isFirstRecordBuyoff, boolean isFinalListLastRecord) {

		// This stays true only when the first pass adds no row, meaning every non-HEADER,
		// non-FOOTER candidate is a buyoff.
		Boolean isBuyoffOnly = true;

		// When the first candidate belongs to an ordinary step, every non-HEADER/FOOTER row that
		// is not a buyoff is collected at once, whatever its step. When the first candidate is a
		// HEADER or FOOTER row, the sequential routine takes over, so those sections are worked
		// through in order.
		if (!"HEADER".equalsIgnoreCase((String) ((Map) prioritylist.get(0)).get("STEP_NO")) && !"FOOTER".equalsIgnoreCase((String) ((Map) prioritylist.get(0)).get("STEP_NO"))) {
			while (itr.hasNext()) {
				Map map = (Map) itr.next();
				// Example: candidates 10/PART, 20/Buyoff, 30/DATCOL and FOOTER/TOOL yield 10/PART
				// and 30/DATCOL. The buyoff is left out until no data rows remain.
				if (!"HEADER".equalsIgnoreCase((String) map.get("STEP_NO"))
						&& !"FOOTER".equalsIgnoreCase((String) map.get("STEP_NO"))
						&& !"Buyoff".equalsIgnoreCase((String) map.get("TAG_TYPE"))) {
					isBuyoffOnly = false;
					finalList.add(map);
				}
			}
			// Collect only buyoffs if all the next collectable records have Buyoffs
			if (isBuyoffOnly) {
				// A fresh iterator is needed because the first loop has exhausted itr. This pass
				// adds every non-HEADER/FOOTER row, and at this point all of those are buyoffs.
				Iterator itr1 = prioritylist.iterator();
				while (itr1.hasNext()) {
					Map map = (Map) itr1.next();
					if (!"HEADER".equalsIgnoreCase((String) map.get("STEP_NO")) 
							&& !"FOOTER".equalsIgnoreCase((String) map.get("STEP_NO"))) {
						finalList.add(map);
					}
				}
			}
		}
		else {

			// Add the reference IDs for HEADER and FOOTER
			prepareNextCollectableRefIdList(finalList, prioritylist, itr,
					isFirstRecordBuyoff, isFinalListLastRecord);
		}
	}

	/**
	 * Method to preppare reference id list of collectable controls for step
	 * execution type 'Sequential'.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void prepareNextCollectableRefIdList(List<Map> finalList, List prioritylist, Iterator itr,
			boolean isFirstRecordBuyoff, boolean isFinalListLastRecord) {

		// Whether the first candidate is a buyoff decides the mode for the whole run. A buyoff
		// first collects the leading buyoffs; otherwise the leading non-buyoffs are collected. The
		// caller only reaches here with a non-empty list.
		if ("Buyoff".equalsIgnoreCase((String) ((Map) prioritylist.get(0)).get("TAG_TYPE"))) {
			isFirstRecordBuyoff = true;
		}
		// The tracker starts as the first row's own step, so the first row never counts as a
		// section change.
		String lastCompStepNo=null;
		if (prioritylist.size() > 0){
			lastCompStepNo=(String) ((Map) prioritylist.get(0)).get("STEP_NO");
		}
		String currentCompStepNo;
		// Rows are added until the first stop condition is met. Once isFinalListLastRecord turns
		// true it never turns back, so only a leading run of the list is taken. A run also ends
		// when a HEADER section is left or when an ordinary step is followed by FOOTER.
		while (itr.hasNext()) {
			
			Map map = (Map) itr.next();

			currentCompStepNo=(String) map.get("STEP_NO");

			// Example: 10/Buyoff, 10/Buyoff, 20/PART gives the two buyoffs. HEADER/PART,
			// HEADER/TOOL, 10/PART gives the two header rows, stopping when the step changes from
			// HEADER to 10.
			if(isFirstRecordBuyoff){
				if (!("Buyoff".equalsIgnoreCase((String) map.get("TAG_TYPE"))) 
						&& !isFinalListLastRecord) {
					isFinalListLastRecord = true;
				} else if (lastCompStepNo.equals("HEADER") 
						&&!(currentCompStepNo.equals("HEADER"))
						&& !isFinalListLastRecord) {
					isFinalListLastRecord = true;
				} else if (!lastCompStepNo.equals("HEADER") 
						&& !isFinalListLastRecord 
						&& !lastCompStepNo.equals("FOOTER") 
						&& currentCompStepNo.equals("FOOTER")) {
					isFinalListLastRecord = true;
				}

				if (!isFinalListLastRecord) {
					finalList.add(map);
				}
			}
			else {
				// This mirrors the buyoff branch, except that here the first buyoff ends the run.
				if (("Buyoff".equalsIgnoreCase((String) map.get("TAG_TYPE"))) 
						&& !isFinalListLastRecord) {
					isFinalListLastRecord = true;
				} else if (lastCompStepNo.equals("HEADER") 
						&&!(currentCompStepNo.equals("HEADER"))
						&& !isFinalListLastRecord) {
					isFinalListLastRecord = true;
				} else if (!lastCompStepNo.equals("HEADER") 
						&& !isFinalListLastRecord 
						&& !lastCompStepNo.equals("FOOTER") 
						&& currentCompStepNo.equals("FOOTER")) {
					isFinalListLastRecord = true;
				}

				if (!isFinalListLastRecord) {
					finalList.add(map);
				}
			}
			// This keeps the previous row's step, so the HEADER-exit and FOOTER-entry tests
			// compare neighbouring rows.
			lastCompStepNo=currentCompStepNo;
		}
	}

	/*
	 * Method to load details of all the ready to collect components (Part, Tool,
	 * DataCollection, Buyoff) based on the specific tag type
	 * 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected List<Map<String, Object>> loadReadyToCollectComponentsDetails(List<Map> finalList, List prioritylist,
			OperDesc operDesc, SerialDesc serialDesc) {

		String type;
		List<Map<String, Object>> result = new ArrayList<>();

		// This list records the reference IDs already expanded, so a REF_ID repeated in finalList
		// is loaded only once. The first row carrying that ID fixes the tag type and step used.
		List<String> uniqueRefIdList = new ArrayList<>();

		for (int i = 0; i < finalList.size(); i++) {
			// Both values stay null here and are forwarded as null to the part and data-collection
			// lookups.
			String groupJobNo = null;
			String whereClause = null;
			Map<String, Object> map = finalList.get(i);
			type = (String) map.get("TAG_TYPE");
			String refId = (String) map.get("REF_ID");
			Number stepKey = (Number) map.get("STEP_KEY");
			String stepNo = (String) map.get("STEP_NO");

			if(!uniqueRefIdList.contains(refId)){
				uniqueRefIdList.add(refId);
				// PART, TOOL and DATCOL are matched case-sensitively, while Buyoff is matched
				// ignoring case. A row with any other tag type adds nothing.
				if ("PART".equals(type)) {
					loadReadyToCollectPartComponentsDetails(result, groupJobNo, whereClause, refId, stepKey, stepNo,
							operDesc, serialDesc);
				}

				if ("TOOL".equals(type)) {
					loadReadyToCollectToolComponentsDetails(result, refId, stepKey, stepNo, operDesc, serialDesc);
				}

				if ("DATCOL".equals(type)) {
					loadReadyToCollectDataCollectionComponentsDetails(result, groupJobNo, refId, stepKey, stepNo,
							operDesc, serialDesc);
				}

				if("Buyoff".equalsIgnoreCase(type)) {
					loadReadyToCollectBuyoffComponentsDetails(result, refId, stepKey, stepNo,
							operDesc, serialDesc);
				}

			}
		}
		return result;
	}

	/*
	 * This method returns the details of the ready to collect part components.
	 */
	@SuppressWarnings("rawtypes")
	protected void loadReadyToCollectPartComponentsDetails(List result, String groupJobNo, String whereClause,
			String refId, Number stepKey, String stepNo, OperDesc operDesc, SerialDesc serialDesc) {

		// Fetching the part details
		List<Map<String, Object>> partMapList = part.selectOrderOperationPartsInfo(operDesc.getOrderDesc().getOrderId(), operDesc.getId().getOperKey(), stepKey,
				refId, "Instance", "OPER_NO", whereClause, groupJobNo);

		// The shared result list is passed to partService together with each fetched part row.
		partMapList.forEach(partMap -> partService.getReadyToCollectPartList(refId, stepNo, result, partMap, operDesc, serialDesc));

	}

	/*
	 * This method returns the details of the ready to collect tool components.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void loadReadyToCollectToolComponentsDetails(List result, String refId, Number stepKey, String stepNo,
			OperDesc operDesc, SerialDesc serialDesc) {

		// Unlike the part lookup, the tool lookup is narrowed by the serial's lot and serial IDs.
		List<Map<String, Object>> toolList = toolService.getToolList(operDesc.getOrderDesc(), operDesc.getId().getOperKey(), refId,
				stepKey, serialDesc.getId().getLotId(), serialDesc.getId().getSerialId());
		
		toolList.forEach(toolMap -> toolService.getReadyToCollectToolList(refId, stepNo, result, toolMap, operDesc, serialDesc));
	}

	/*
	 * This method returns the details of the ready to collect data collection
	 * components.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void loadReadyToCollectDataCollectionComponentsDetails(List result, String groupJobNo, String refId,
			Number stepKey, String stepNo, OperDesc operDesc, SerialDesc serialDesc) {
		// The order's control type is looked up on every call and passed to the data-collection
		// query.
		String orderControlType = orderDetails.orderControl(operDesc.getId().getOrderId());
		List<Map<String, Object>> datcolList = operationDataCollection.getOperationDataCollection(
				operDesc.getId().getOrderId(),operDesc.getId().getOperKey(), stepKey, refId, orderControlType, "Instance",
				"OPER_NO", groupJobNo);

		datcolList.forEach(datcolMap -> {

			String dcStatus = (String) datcolMap.get("DC_STATUS_DISP");
			// Only rows whose DC_STATUS_DISP marks them enabled and not yet collected are
			// returned. DC_TITLE is copied to DAT_COL_TITLE before the response model is built
			// from the row.
			if (ExecutionComponentUtils.isComponentEnabled(dcStatus)
					&& !ExecutionComponentUtils.isComponentCollected(dcStatus)) {
				datcolMap.put("DAT_COL_TITLE", (String) datcolMap.get("DC_TITLE"));
				DataCollectionExecutionResponseModel dataCollectionDetails = dataCollectionService
						.prepareVariableDCResponse(stepNo, datcolMap, operDesc, serialDesc, false);
				result.add(dataCollectionDetails);
			}
		});
	}

	/*
	 * This method returns the details of the ready to collect buyoff components.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void loadReadyToCollectBuyoffComponentsDetails(List result, String refId, Number stepKey, String stepNo,
			OperDesc operDesc, SerialDesc serialDesc) {
		OrderDesc orderDesc = operDesc.getOrderDesc();
		Number operKey = operDesc.getId().getOperKey();
		String lotId = serialDesc.getId().getLotId();
		String serialId = serialDesc.getId().getSerialId();
		// The query runs with the current user's name, taken from the security context.
		List<Map<String, Object>> buyoffsList = buyoff.selectOrderOperationBuyoffInfo(orderDesc.getOrderId(), operKey, stepKey, refId,
				ContextUtil.getUsername(), "Instance", "OPER_NO", null);

		buyoffsList.forEach(buyoffMap -> {
			// Each buyoff's status comes from the serial-level record for this serial and lot, not
			// from the query row.
			SerialOperBuyoff serialOperBuyoff = woOperComponentDao.getSerialOperBuyoff(orderDesc.getOrderId(), operKey, stepKey,
					(String) buyoffMap.get("BUYOFF_ID"), serialId, lotId);
			// A buyoff is returned only when its status is none of ACCEPT, PENDING or SKIP, as
			// tested by isBuyoffCollectable.
			if (!isBuyoffCollectable(serialOperBuyoff.getBuyoffStatus())) {
				// Comments are wrapped as alphanumeric field metadata with a length of 4000, and
				// the status is wrapped as boolean field metadata.
				ComponentMetadata comments = ExecutionComponentUtils.getAlphanumericFieldMetaData(false,
						serialOperBuyoff.getComments(), 4000, false, null);
				ComponentMetadata buyoffStatus = ExecutionComponentUtils.getBooleanFieldMetaData(true,
						serialOperBuyoff.getBuyoffStatus());
				// Example: order O1, operation key 5, step key 2, serial S1, lot L1 and buyoff B7
				// give O1.5.2.S1.L1.B7.
				String uniqueKey = orderDesc.getOrderId() + "." + operKey + "." + stepKey + "." + serialId + "." + lotId
						+ "." + buyoffMap.get("BUYOFF_ID");
				// stepKey is taken from the buyoff row, while uniqueKey uses the stepKey argument.
				// controlType is the upper-case BUYOFF.
				BuyoffExecutionResponseModel response = new BuyoffExecutionResponseModel.Builder()
						.buyoffId((String) buyoffMap.get("BUYOFF_ID"))
						.buyoffType((String) buyoffMap.get("BUYOFF_TYPE"))
						.buyoffStatus(buyoffStatus)
						.buyoffTitle((String) buyoffMap.get("BUYOFF_TITLE"))
						.buyoffCert((String) buyoffMap.get("BUYOFF_CERT"))
						.stepKey((Number) buyoffMap.get("STEP_KEY"))
						.stepNo(stepNo).controlType("Buyoff".toUpperCase())
						.comments(comments).uniqueKey(uniqueKey)
						.orderNo(orderDesc.getOrderNo())
						.serialNo(serialDesc.getSerialNo())
						.lotNo(serialDesc.getLotDesc().getLotNo())
						.build();
				result.add(response);
			}
		});

	}

	/**
	 * This is an exact, case-sensitive match against the three statuses, so null or any other
	 * value returns false.
	 */
	public boolean isBuyoffCollectable(String buyoffStatus) {
		return Stream.of("ACCEPT", "PENDING", "SKIP").anyMatch(status -> status.equals(buyoffStatus));
	}

}
