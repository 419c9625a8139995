package com.alvotor.solumina.sfwid.service;

import com.alvotor.solumina.sfwid.model.OperationsViewResponseModel;

import java.util.List;
import java.util.Map;

/**
 * Service for getting the operations view of the current user.
 *
 */
public interface IOperationsViewService {

	/**
	 * Get the orders and operations of the work centers assigned to the current user.
	 * @return list of operations as maps
	 */
	public List<Map<String, Object>> getOrderOperationByAssignedWorkCenter();

	/**
	 * Get a page of the operations of the work centers assigned to the user, with their progress details.
	 * @param pUserName
	 * @param reqPage
	 * @param limit
	 * @return List of OperationsViewResponseModel
	 */
	public List<OperationsViewResponseModel> selectOperatorView(String pUserName, int reqPage, int limit);

	/**
	 * Get the total row count of the operator view, particularly used for Pagination
	 * @param pUserName
	 * @return total row count
	 */
	public int selectOperatorViewTotalRowCount(String pUserName);
}
