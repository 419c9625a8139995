package com.alvotor.solumina.sfwid.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfwid.dao.IOperationsViewDao;
import com.alvotor.solumina.sfwid.model.OperationsViewResponseModel;
import com.alvotor.solumina.sfwid.service.IOperationsViewService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * General purpose service for getting Operations View Response
 *
 */

@Service
@Transactional(transactionManager = "transactionManager")
public class OperationsViewServiceImpl implements IOperationsViewService {

	@Autowired
	private IOperationsViewDao operationsViewDao;

	/**
	 * API to return orders, operations and their work centers assigned to the current user,
	 * without paging.
	 *
	 */
	@Override
	public List<Map<String, Object>> getOrderOperationByAssignedWorkCenter() {
		String userId = ContextUtil.getUsername();
		// Page 0 with limit 0 is passed for the unpaged list; progress details are not filled in
		// on this path.
		List<OperationsViewResponseModel> opers = operationsViewDao.selectOperationsByAssignedWorkCenters(userId,
				0, 0);
		return OperationsViewResponseModel.toListOfMap(opers);
	}

	/**
	 * API to return a page of orders and operations of the work centers assigned to the user,
	 * with progress, quantities and hold counts filled in.
	 *
	 */
	@Override
	public List<OperationsViewResponseModel> selectOperatorView(String pUserName, int reqPage, int limit) {

		List<OperationsViewResponseModel> operations = operationsViewDao.selectOperationsByAssignedWorkCenters(pUserName,
				reqPage, limit);
		updateOrderProgressDetails(operations);
		return operations;
	}

	protected void updateOrderProgressDetails(List<OperationsViewResponseModel> operatorOrders) {
		List<String> serialStatusList = Arrays.asList("COMPLETE", "CLOSE", "IN QUEUE", "PENDING", "ACTIVE");
		List<String> orderIdList = getOrderIdList(operatorOrders  );
		// With no rows there is nothing to count, so the serial query and hold counts are skipped.
		if(orderIdList.isEmpty()){
			return;
		}
		// Serial operation rows (order id, oper key, status) for the available orders
		List<Object[]> serialOperList = operationsViewDao.getSerialOperList(orderIdList,serialStatusList);
		List<String> completeStatusList = Arrays.asList("COMPLETE", "EXCLUDE", "CLOSE");
		String orderId = null;
		String tempOrderId = null;
		BigDecimal operkey = null;
		BigDecimal tempOperkey = null;
		int totalOperationsCount = 0;
		int completedOperationsCount = 0;
		boolean  serialOperStatusCompletedFlag = false;
		Map<String, Integer> completedOperationsCountMap = new HashMap<>();
		Map<String, Integer> totalOperationsCountMap = new HashMap<>();

		// Rows are consumed as runs: consecutive rows with the same order id and oper key form one
		// operation's count, so rows of one operation must arrive adjacent. Rows of one operation
		// split apart yield a later count that overwrites the earlier one under the same key.
		for (Object[] obj : serialOperList) {
			orderId = (String) obj[0];
			operkey = (BigDecimal) obj[1];
			serialOperStatusCompletedFlag =  completeStatusList.contains((String) obj[2])  ;
			if (tempOrderId == null) {
				tempOrderId = orderId;
			}
			if (tempOperkey == null) {
				tempOperkey = operkey;
			}
			// Operation changed, storing the counted values and resetting the variables for next entry
			if (!(tempOrderId.equalsIgnoreCase(orderId) && tempOperkey.equals(operkey))) {
				// Key is order id and oper key text joined by a separator that the oper key text
				// never contains, so keys of different operations stay apart.
				totalOperationsCountMap.put(operationKey(tempOrderId, tempOperkey), totalOperationsCount);
				completedOperationsCountMap.put(operationKey(tempOrderId, tempOperkey), completedOperationsCount);
				tempOrderId = orderId;
				tempOperkey = operkey;
				// The row that starts a new run is counted at once, so the run opens at 1 and not
				// 0.
				totalOperationsCount = 1;
				completedOperationsCount = serialOperStatusCompletedFlag ? 1 : 0;
			} else {
				totalOperationsCount++;
				if(serialOperStatusCompletedFlag ){
					completedOperationsCount++;
				}
			}
		}

		// The last run never meets a change of operation inside the loop and is stored here;
		// orderId stays null only when no rows came back.
		if (orderId != null) {
			totalOperationsCountMap.put(operationKey(orderId, operkey), totalOperationsCount);
			completedOperationsCountMap.put(operationKey(orderId, operkey), completedOperationsCount);
		}

		updateOperationProgressAndCompletedQty(operatorOrders, completedOperationsCountMap,
				totalOperationsCountMap);

		// One hold count query runs per listed row, after progress is set.
		operatorOrders.stream()
				.forEach(operatorOrdersMap -> operatorOrdersMap
						.setHoldCount(operationsViewDao.getHoldCount(operatorOrdersMap.getOrderId(),
								operatorOrdersMap.getOperKey())));
	}

	private void updateOperationProgressAndCompletedQty(List<OperationsViewResponseModel> operatorOrders,
			Map<String, Integer> completedOperationsCountMap, Map<String, Integer> totalOperationsCountMap) {
		for (OperationsViewResponseModel order : operatorOrders) {
			// Total starts at 1 so the progress division never divides by zero; an operation with
			// no serial rows shows 0 progress.
			int completedOperationsCount = 0, allOperationsCount = 1;
			// Counts are keyed by order id and oper key; for serial orders the operation quantity
			// is the number of serial operations counted for the operation.
			Integer allOperationsCountIntObj = totalOperationsCountMap
					.get(operationKey(order.getOrderId(), order.getOperKey()));

			if (allOperationsCountIntObj != null && allOperationsCountIntObj > allOperationsCount) {
				allOperationsCount = allOperationsCountIntObj;
			}

			Integer completedOperQtyIntObj = completedOperationsCountMap
					.get(operationKey(order.getOrderId(), order.getOperKey()));

			if (completedOperQtyIntObj != null) {
				order.setCompleteOperQty(completedOperQtyIntObj);
				completedOperationsCount = completedOperQtyIntObj;
			}

			// Integer percentage truncated, e.g. 2 of 3 complete gives 66.
			order.setProgress(new Double(((double) completedOperationsCount / allOperationsCount) * 100).intValue());

			// Non-serial orders take order quantity less scrap and stop quantity; serial orders
			// take the counted serial operations, at least 1.
			if (!order.getOrderControlType().startsWith("SERIAL")) {
				order.setOperQty(order.getOrderQty().intValue() - order.getOrderScrapQty().intValue() - order.getOrderStopQty().intValue());
			} else {
				order.setOperQty(allOperationsCount);
			}
		}
	}

	private String operationKey(String orderId, BigDecimal operkey) {
		return orderId + "|" + operkey.toString();
	}

	private List<String> getOrderIdList(List<OperationsViewResponseModel> operatorOrders) {
		List<String> orderIdList = new ArrayList<>();
		for (OperationsViewResponseModel order : operatorOrders) {
			orderIdList.add(order.getOrderId());
		}
		// Removing duplicates from the above list and converting back to List
		orderIdList = new ArrayList<>(new LinkedHashSet<>(orderIdList));
		return orderIdList;
	}

	/**
	 * API to return total orders count.
	 *
	 */
	@Override
	public int selectOperatorViewTotalRowCount(String pUserName) {
		return operationsViewDao.selectOperatorViewTotalRowCount(pUserName);
	}

}
