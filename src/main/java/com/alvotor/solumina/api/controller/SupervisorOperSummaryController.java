/*
 * Serves two supervisor dashboard GET endpoints backed by IUserLocDeptCentService. One returns a
 * paged, sorted list of operations filtered by status; the other returns a summary count for one
 * operation given in the query string. Both start the service call on the inherited executor,
 * return a Spring DeferredResult at once, and complete it from the callback with either an error
 * response or the service result. The two handlers share one Java method name and are told apart
 * by their parameter lists, while Spring routes them by path.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.SupervisorOperationInfoModel;
import com.alvotor.solumina.api.service.IUserLocDeptCentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.math.BigDecimal;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * 
 * @Class Name :SupervisorOperSummaryController
 * @Description : Controller class handling all the end points for Supervisor Operation Summary
 * 
 */
@RestController
@RequestMapping(path = "/v1.0/supervisorview", produces = { "application/json" })
@Api(tags = "Dashboard")
public class SupervisorOperSummaryController extends BaseRestController {

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger(UserLocDeptCentController.class);

	/** The user location/department/center service. */
	@Autowired
	private IUserLocDeptCentService userLocDeptCentService;

	/**
	 * 
	 * @param index
	 * @param limit
	 * @param operStatus
	 * @param sortBy
	 * @param sortType
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/operations")
	@ApiOperation(value = "Get Operation list for user", produces = "application/json", notes = "" + "Retrive operations not having any location, department, center which are assigned to user.")
	@ApiResponse(code = 200, message = "Operation list fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserLocOperationList(
			@ApiParam(value = "Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(name = "index", required = false, defaultValue = "0") int index,

			@ApiParam(value = "Maximum number of records to be returned.") @RequestParam(name = "limit", required = false, defaultValue = "4") int limit,

			@ApiParam(value = "Status base records to be returned.") @RequestParam(name = "operStatus", required = false, defaultValue = "OPEN") String operStatus,

			@ApiParam(value = "Sort records to be returned based on value.") @RequestParam(name = "sortBy", required = false, defaultValue = "DueDate") String sortBy,

			@ApiParam(value = "Sorting type to be apply on records to be returned.") @RequestParam(name = "sortType", required = false, defaultValue = "asc") String sortType) {

		// All five query parameters are optional, so a bare request to /operations asks for page
		// index 0 and at most 4 records, with status OPEN, sorted by DueDate ascending.
		logger.info("Retrieving Operation Data");
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		SoluminaCompletableFuture.supplyAsync(() -> {
			// The service takes status and sorting values first and the paging values last, a
			// different order from the request parameters, so edits must keep each argument in its
			// position.
			return userLocDeptCentService.getSuperviorViewOperInfo(operStatus, sortBy, sortType, index, limit);

		}, executor).whenComplete((res, ex) -> {
			if (ex != null) {
				// The message holds no request values, so the status, sort and paging used cannot
				// be read from the error response.
				String developerMessage = "Error while getting operations";
				deferredResult.setErrorResult(buildErrorResponse(ex, "SUPERVISORVIEW_OPER_FETCH_ERROR", developerMessage));
			} else {

				logger.debug("Retrieving operations", res);
				// The service result goes through buildResponse unchanged, without the result
				// wrapper map that some part endpoints add.
				deferredResult.setResult(buildResponse(res));
			}
		});
		return deferredResult;
	}

	/**
	 * Gets the user operation summary info Count.
	 *
	 * @param orderId
	 *            the order id
	 * @param operKey
	 *            the oper key
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/operationSummaryInfo")
	@ApiOperation(value = "Get Operation Summary Count info for supervisor", produces = "application/json", response = SupervisorOperationInfoModel.class, notes = ""
			+ "Retrive operations summary count info for supervisor.")
	@ApiResponse(code = 200, message = "Operations summary count info fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserLocOperationList(
			@ApiParam(value = "Unique, system generated identifier of a work order.", required = true) @RequestParam(name = "orderId") String orderId,

			@ApiParam(value = "Unique, system generated identifier of an operation.", required = true) @RequestParam(name = "operKey") BigDecimal operKey) {
		// Here orderId and operKey come from the query string rather than the path, and both are
		// required, so Spring rejects a request missing either one, or with a non-numeric operKey,
		// before this method runs.
		logger.info("Retrieving Operation Summary info for [orderId:{}, operKey:{}]", orderId, operKey);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		SoluminaCompletableFuture.supplyAsync(() -> {
			// The count info comes straight from getOperSummaryCountInfo, and any failure it
			// throws reaches the callback's exception branch and is reported under
			// SUPERVISOR_OPER_SUMMARY_COUNT_FETCH_ERROR.
			return userLocDeptCentService.getOperSummaryCountInfo(orderId, operKey);
		}, executor).whenComplete((res, ex) -> {
			if (ex != null) {
				String developerMessage = "Error while getting operation summary info related to [ orderId: " + orderId + " operKey: " + operKey + " ]";
				deferredResult.setErrorResult(buildErrorResponse(ex, "SUPERVISOR_OPER_SUMMARY_COUNT_FETCH_ERROR", developerMessage));
			} else {
				logger.debug("Retrieving operation summary info related to [orderId:{}, operKey:{}] => {}", orderId, operKey, res);
				deferredResult.setResult(buildResponse(res));
			}
		});
		return deferredResult;
	}
}
