/*
 * Exposes four read-only GET endpoints under /s2s/v1.0 that return user, role and user-role
 * assignment lists, each delegating to the injected user information service. Every handler
 * follows the same path: log the request, create a DeferredResult, run the service call on the
 * inherited executor, and return the DeferredResult at once so the request thread is not held.
 * When the asynchronous call finishes, its whenComplete callback either sets an error response
 * built from the exception with an endpoint-specific error code, or sets a success response
 * wrapping the service result. The optional index and limit parameters reach the service unchanged
 * and may be null.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.UserInformationResponseModel;
import com.alvotor.solumina.api.model.UserRoleModel;
import com.alvotor.solumina.api.service.IUserInformationService;
import com.alvotor.solumina.sfcore.domain.Roles;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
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
 * The purpose of this class is to provide the various end points to retrieve
 * user information for notification
 * 
 */

@Api(tags = "Notification")
@RestController
@RequestMapping(path = "/s2s/v1.0", produces = MediaType.APPLICATION_JSON_VALUE)
public class UserInformationController extends BaseRestController {
	private static final Logger logger = LoggerFactory.getLogger(UserInformationController.class);

	/**
	 * Injected by Spring and shared by all four endpoints, so any filtering, paging or defaulting
	 * of index and limit happens in the service rather than here.
	 */
	@Autowired
	private IUserInformationService userInformationService;

	/**
	 * 
	 * @param index, indicator to load more records
	 * @param limit, maximum number of records returned
	 * @return List of registered all user information present in system
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/users")
	@ApiOperation(value = "Get All user information", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive all User's Information.", response = UserInformationResponseModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "All User Information fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getAllUserInfo(
			@RequestParam(name = "index", required = false) Integer index,
			@RequestParam(name = "limit", required = false) Integer limit) {
		// Logged on the request thread before any work is queued, so it appears even when the
		// asynchronous call later fails.
		logger.info("Retrieving all users information");
		// Built without a timeout argument, so the timeout comes from the Spring MVC async
		// configuration; Spring keeps the HTTP response open until setResult or setErrorResult is
		// called.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// The lambda captures index and limit as received; with no query string, GET /users calls
		// getUserInfo(null, null). Running on executor keeps the service call off the servlet
		// thread.
		SoluminaCompletableFuture.supplyAsync(() -> userInformationService.getUserInfo(index, limit), executor)
				.whenComplete((res, ex) -> {
					// Only one of res and ex carries meaning; this branch must set an error
					// result, otherwise the client waits until the request times out.
					if (ex != null) {
						String developerMessage = "Error while getting all user information";
						// The error code names this endpoint in the error body, so logs and
						// clients can tell which lookup failed.
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "ALL_USER_INFO_FETCH_ERROR", developerMessage));
					} else {
						// Runs on the executor thread that finished the service call, not on the
						// request thread.
						logger.debug("Retrieving all users information=> {}", res);
						// If the DeferredResult has already expired, Spring ignores this late
						// result.
						deferredResult.setResult(buildResponse(res));
					}
				});
		// Returned before the service call has necessarily finished; Spring MVC treats the method
		// as an asynchronous response.
		return deferredResult;
	}

	/**
	 * 
	 * @param index, indicator to load more records
	 * @param limit, maximum number of records returned
	 * @return list of All roles present in system
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/users/roles")
	@ApiOperation(value = "Get All roles information", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive all Role information.", response = Roles.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "All Roles info fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getAllRolesInfo(
			@RequestParam(name = "index", required = false) Integer index,
			@RequestParam(name = "limit", required = false) Integer limit) {
		logger.info("Retrieving all roles information");
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// Same flow as getAllUserInfo, but it fetches the role list; index and limit again pass
		// through unchanged, possibly null.
		SoluminaCompletableFuture.supplyAsync(() -> userInformationService.getRolesInfo(index, limit), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while getting all roles information";
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "ALL_ROLE_INFO_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving all roles information=> {}", res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * 
	 * @param userId,  unique, system-assigned indentifier of user
	 * @param index, indicator to load more records
	 * @param limit, maximum number of records returned
	 * @return list of all roles assigned to given user
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/users/{userid}/roles")
	@ApiOperation(value = "Get roles information of user", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive all Rolese Information assigned to user.", response = UserRoleModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "All Roles assigned to user info fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserRolesInfo(@PathVariable("userid") String userId,
			@RequestParam(name = "index", required = false) Integer index,
			@RequestParam(name = "limit", required = false) Integer limit) {
		// userId comes straight from the {userid} path segment and is not checked here, so an
		// unknown id is left to the service.
		logger.info("Retrieving role information of user[userid:{}]", userId);
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// The user id goes first, ahead of the paging values, matching the service signature.
		SoluminaCompletableFuture.supplyAsync(() -> userInformationService.getUserRolesInfo(userId, index, limit), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while getting roles information of user";
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "ALL_USER_ROLE_INFO_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Retrieving user roles information=> {}", res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}
	
	/**
	 * 
	 * @param locationId, unique, system-assigned indentifier of location
	 * @param role, role assigned to user
	 * @param departmentId, unique, system-assigned indentifier of department
	 * @param workCenterId, optional identifier of work center
	 * @param index, indicator to load more records
	 * @param limit, maximum number of records returned
	 * @return list of users assigned to given location, department, center and role
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/users/locations/{locationId}/departments/{departmentid}/roles/{role}")
	@ApiOperation(value = "Get User information of assigned to WorkLocation WorkDepartment WorkCenter and role", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive all User Information assigned to Work Location Work Department and Work Center and role.", response = UserInformationResponseModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "All user and role info related to WorkLocation WorkDepartment and WorkCenter fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserRolesWorkcenterInfo(@PathVariable("locationId") String locationId,
			@PathVariable("role") String role,@PathVariable("departmentid") String departmentId,
			@RequestParam(value="workcenterid",required=false) String workCenterId, @RequestParam(name = "index", required = false) Integer index,
			@RequestParam(name = "limit", required = false) Integer limit) {
		// workCenterId is logged before the null substitution below, so a request without
		// workcenterid logs null here while the service receives an empty string.
		logger.info("Retrieving User information asssigned to Work Location, Work Department, Work Center and role [worklocation: {}, workdepartment:{},workcenter:{}, role:{}]", locationId,departmentId,workCenterId,role);
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// Argument order differs from the path: the service takes location, department, work
		// center, then role. A missing workcenterid becomes "" rather than null, e.g.
		// /users/locations/L1/departments/D1/roles/R1 calls getUserRolesWorkCenterInfo("L1", "D1",
		// "", "R1", null, null).
		SoluminaCompletableFuture.supplyAsync(() -> userInformationService.getUserRolesWorkCenterInfo(locationId,departmentId,(workCenterId==null)?"":workCenterId,role, index, limit), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while getting user information assigned to  Work Location, Work Department, Work Center and role";
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "ALL_USER_ROLE_WORKLOCDEPTCENTER_INFO_FETCH_ERROR", developerMessage));
					} else {
						// Like the info line above, this shows the raw workCenterId, which is null
						// when the parameter was absent.
						logger.debug("Retrieving User information asssigned to worklocation: {}, workdepartment:{},workcenter:{} and role:{}=> {}", locationId,departmentId,workCenterId,role, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		// Returned immediately; the callback completes it later.
		return deferredResult;
	}
}
