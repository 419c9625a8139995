package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.UserLocOperSummaryInfoModel;
import com.alvotor.solumina.api.service.IUserLocDeptCentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * The purpose of this class is to provide the various end points for dashboard 
 */

@Api(tags="Dashboard")
@RestController
@RequestMapping(path = "/v1.0/supervisorview/locations", produces = MediaType.APPLICATION_JSON_VALUE)
public class UserLocDeptCentController extends BaseRestController {

	/**
	 * Shared logger for the dashboard endpoints; messages include the path identifiers so a
	 * request can be traced.
	 */
	private static final Logger logger = LoggerFactory.getLogger(UserLocDeptCentController.class);

	/**
	 * Each dashboard endpoint calls this service on the inherited executor.
	 */
	@Autowired
	private IUserLocDeptCentService userLocDeptCentService;

	/**
	 * Work Location Card data based on logged in user
	 * 
	 * @return List of all working locations card relevant information
	 * assign to user
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get Work Location list for user", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive Work Locations which are assigned to user.", response = UserLocOperSummaryInfoModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "Work Location list fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserWorkLocationData() {
		// The service call takes no parameters, so the locations returned depend only on what the
		// service resolves for the current user.
		logger.info("Retrieving Work Location card information assigned to user");
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// The service is called on another thread. Whatever it uses to identify the logged-in user
		// must be available to that thread.
		SoluminaCompletableFuture.supplyAsync(() -> userLocDeptCentService.getUserLocationOperSummaryCount(), executor)
				.whenComplete((res, ex) -> {
					// This error code is the same one the work center endpoint uses, so clients
					// cannot tell from the code alone which of these two calls failed.
					if (ex != null) {
						String developerMessage = "Error while getting Work Location card information asssigned to user";
						// The error response is built from the raw ex. Whether a completion
						// wrapper is removed first depends on buildErrorResponse.
						deferredResult.setErrorResult(buildErrorResponse(ex, "WORK_CENTER_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving Work Location card information asssigned to user=> {}", res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * 
	 * @param locationId, unique, system-assigned indentifier of location
	 * @param departmentId, unique, system-assigned indentifier of department
	 * @return List of all working centers card relevant information
	 * assign to user based on location & department
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path ="/{locationId}/departments/{departmentId}/centers")
	@ApiOperation(value = "Get Work Center list for user work location & department", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive Work Centers for Work Location & Work Department assigned to user.")
	@ApiResponse(code = 200, message = "Work Center list fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserWorkCenterData(
			@ApiParam(value = "Unique, system-assigned indentifier of given location", required = true) @PathVariable("locationId") String locationId,
			@ApiParam(value = "Unique, system-assigned indentifier of given department", required = true) @PathVariable("departmentId") String departmentId) {
		logger.info("Retrieving WorkCenter card information for [locationId:{}, departmentId:{}]", locationId, departmentId);
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// Both path variables are required by the mapping, so neither one is null when the service
		// is called.
		SoluminaCompletableFuture
				.supplyAsync(() -> userLocDeptCentService.getUserCenterOperSummaryCount(locationId, departmentId), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						// The developer message joins the raw identifiers into the text, so the
						// same values appear both in the error response and in the logs.
						String developerMessage = "Error while getting workcenter card information for  [ locationId: "+locationId+" departmentId: "+departmentId+" ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "WORK_CENTER_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving WorkCenter card information for [locationId:{}, departmentId:{}] => {}", locationId, departmentId, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * 
	 * @param locationId, unique, system-assigned indentifier of location
	 * @return List of all working department card relevant information
	 * assign to user based on location
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/{locationId}/departments")
	@ApiOperation(value = "Get Work Department list for user work location", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive Work Departments for Work Location assigned to user.")
	@ApiResponse(code = 200, message = "Work Department list fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserWorkDepartmentOperSummary(
			@ApiParam(value = "Unique, system-assigned indentifier of given location", required = true) @PathVariable("locationId") String locationId) {
		logger.info("Retrieving Work Department card information for [locationId:{}]", locationId);
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// The departments returned are limited to the single locationId from the path.
		SoluminaCompletableFuture
				.supplyAsync(() -> userLocDeptCentService.getUserDepartmentOperSummaryCount(locationId), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						// This endpoint has its own error code, unlike the location and work
						// center endpoints, which share one.
						String developerMessage = "Error while getting work department card information for  [ locationId: "+locationId+" ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "WORK_DEPARTMENT_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving Work Department card information for [locationId:{}] => {}", locationId, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * 
	 * @param locationId, unique, system-assigned indentifier of location
	 * @param index, indicator to load more records
	 * @param limit, maximum number of records returned
	 * @param operStatus, operation status to load more records based on operation status
	 * @param sortBy, string or seperated string for sorting operation data
	 * @param sortType, string (ASC /DESC) for sorting operation data
	 * @return List of all operations based on user & operation status 
	 * assign to user based on location
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/{locationId}/operations")
	@ApiOperation(value = "Get Operation list for user work location", produces = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive operations based on location which are assigned to user.")
	@ApiResponse(code = 200, message = "User work location related operation list fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserLocOperationList(
			@ApiParam(value = "Unique, system-assigned indentifier of given location", required = true) @PathVariable("locationId") String locationId,
			@ApiParam(value = "Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(name = "index", required = false, defaultValue = "0") int index,
			@ApiParam(value = "Maximum number of records to be returned.") @RequestParam(name = "limit", required = false, defaultValue = "4") int limit,
			@ApiParam(value = "Status base records to be returned.") @RequestParam(name = "operStatus", required = false, defaultValue = "OPEN") String operStatus,
			@ApiParam(value = "Sort records to be returned based on value.") @RequestParam(name = "sortBy", required = false, defaultValue = "DueDate") String sortBy,
			@ApiParam(value = "Sorting type to be apply on records to be returned.") @RequestParam(name="sortType", required = false, defaultValue = "asc") String sortType) {
		// Only locationId is logged at info level; the paging, status and sort inputs appear only
		// in the service call.
		logger.info("Retrieving Operation Data based on [locationId:{}]", locationId);
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// The service receives operStatus, sortBy and sortType before index and limit. This order
		// differs from the order of the request parameters, so check it when changing signatures.
		SoluminaCompletableFuture
				.supplyAsync(() -> userLocDeptCentService.getUserLocOperInfo(locationId, operStatus, sortBy, sortType, index,
						limit), executor)
				.whenComplete((res, ex) -> {
					// With no query parameters the request still reaches the service, with index
					// 0, limit 4, status OPEN, sort DueDate and sort type asc.
					if (ex != null) {
						String developerMessage = "Error while getting operations related to [ locationId: "+locationId+" ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "USER_LOC_OPER_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving operations related to [locationId:{}] => {}", locationId, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}
	
	/**
	 * 
	 * @param locationId, unique, system-assigned indentifier of location
	 * @param index, indicator to load more records
	 * @param limit, maximum number of records returned
	 * @param operStatus, operation status to load more records based on operation status
	 * @param sortBy, string or seperated string for sorting operation data
	 * @param sortType, string (ASC /DESC) for sorting operation data
	 * @return List of all operations based on user & operation status 
	 * assign to user based on location & department
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/{locationId}/departments/{departmentId}/operations")
	@ApiOperation(value = "Get Operation list for user work location & department", produces = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive operations based on location and department which are assigned to user.")
	@ApiResponse(code = 200, message = "User location and department related operation list fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserLocDeptOperationList(
			@ApiParam(value = "Unique, system-assigned indentifier of given location", required = true) @PathVariable("locationId") String locationId,
			@ApiParam(value = "Unique, system-assigned indentifier of given department", required = true) @PathVariable("departmentId") String departmentId,
			@ApiParam(value = "Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(name = "index", required = false, defaultValue = "0") int index,
			@ApiParam(value = "Maximum number of records to be returned.") @RequestParam(name = "limit", required = false, defaultValue = "4") int limit,
			@ApiParam(value = "Status base records to be returned.") @RequestParam(name = "operStatus", required = false, defaultValue = "OPEN") String operStatus,
			@ApiParam(value = "Sort records to be returned based on value.") @RequestParam(name = "sortBy", required = false, defaultValue = "DueDate") String sortBy,
			@ApiParam(value = "Sorting type to be apply on records to be returned.") @RequestParam(name="sortType", required = false, defaultValue = "asc") String sortType) {
		// This endpoint has the same defaults as the location-only operations endpoint, narrowed
		// by departmentId.
		logger.info("Retrieving Operation Data based on [locationId:{}, departmentId:{}]", locationId,departmentId);
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// index and limit are primitive ints with defaults, so unlike the notification endpoints,
		// null never reaches the service. A non-numeric value fails during binding, before this
		// method runs.
		SoluminaCompletableFuture
				.supplyAsync(() -> userLocDeptCentService.getUserLocDeptOperInfo(locationId, departmentId, operStatus, sortBy, sortType, index,
						limit), executor)
				.whenComplete((res, ex) -> {
					// The error code names location and department, so clients can tell this
					// failure apart from the location-only and center-level variants.
					if (ex != null) {
						String developerMessage = "Error while getting operations related to [ locationId: "+locationId+" departmentId: "+departmentId+" ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "USER_LOC_DEPT_OPER_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving operations related to [locationId:{}, departmentId:{}] => {}", locationId, departmentId, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}
	
	/**
	 * 
	 * @param locationId, unique, system-assigned indentifier of location
	 * @param departmentId, unique, system-assigned indentifier of department
	 * @param centerId, unique, system-assigned indentifier of center
	 * @param index, indicator to load more records
	 * @param limit, maximum number of records returned
	 * @param operStatus, operation status to load more records based on operation status
	 * @param sortBy, string or seperated string for sorting operation data
	 * @param sortType, string (ASC /DESC) for sorting operation data
	 * @return List of all operations based on user & operation status 
	 * assign to user based on location, department & center
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/{locationId}/departments/{departmentId}/centers/{centerId}/operations")
	@ApiOperation(value = "Get Operation list for user work location, department & center", produces = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive operations based on location, department and center which are assigned to user.")
	@ApiResponse(code = 200, message = "User location and department related operation list fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserLocDeptCentOperationList(
			@ApiParam(value = "Unique, system-assigned indentifier of given location", required = true) @PathVariable("locationId") String locationId,
			@ApiParam(value = "Unique, system-assigned indentifier of given department", required = true) @PathVariable("departmentId") String departmentId,
			@ApiParam(value = "Unique, system-assigned indentifier of given center", required = true) @PathVariable("centerId") String centerId,
			@ApiParam(value = "Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(name = "index", required = false, defaultValue = "0") int index,
			@ApiParam(value = "Maximum number of records to be returned.") @RequestParam(name = "limit", required = false, defaultValue = "4") int limit,
			@ApiParam(value = "Status base records to be returned.") @RequestParam(name = "operStatus", required = false, defaultValue = "OPEN") String operStatus,
			@ApiParam(value = "Sort records to be returned based on value.") @RequestParam(name = "sortBy", required = false, defaultValue = "DueDate") String sortBy,
			@ApiParam(value = "Sorting type to be apply on records to be returned.") @RequestParam(name="sortType", required = false, defaultValue = "asc") String sortType) {
		// The @ApiResponse message for this endpoint mentions only location and department, even
		// though the center also filters the results.
		logger.info("Retrieving Operation Data based on [locationId:{}, departmentId:{}, centerId:{}]", locationId,departmentId, centerId);
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// All three path identifiers are passed in path order, followed by the same status, sort
		// and paging arguments as the other operations endpoints.
		SoluminaCompletableFuture
				.supplyAsync(() -> userLocDeptCentService.getUserLocDeptCentOperInfo(locationId, departmentId, centerId, operStatus, sortBy, sortType, index,
						limit), executor)
				.whenComplete((res, ex) -> {
					// Each identifier is joined into the message as received, so a value
					// containing spaces or brackets appears in the text exactly as sent.
					if (ex != null) {
						String developerMessage = "Error while getting operations related to [ locationId: "+locationId+" departmentId: "+departmentId+" centerId: "+centerId+" ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "USER_LOC_DEPT_CENT_OPER_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving operations related to [locationId:{}, departmentId:{}, centerId:{}] => {}", locationId, departmentId, centerId, res);
						// Success responses from all endpoints go through the same buildResponse
						// wrapper, so the response shape is the same regardless of result type.
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}
}
