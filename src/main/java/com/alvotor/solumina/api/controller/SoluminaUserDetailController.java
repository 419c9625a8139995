/*
 * Serves three read-only views of a user: the logged-in user's details for a language and time
 * offset, that user's roles, and the skills of any user named in the query. Each handler reads
 * what it needs on the request thread, starts the service call on the inherited executor and
 * returns a DeferredResult. The completion callback fills it with either the wrapped result or an
 * error response carrying an endpoint-specific code. Details and roles always concern the caller,
 * whose name comes from ContextUtil, while skills take the user id from the request.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.SoluminaUserDetailResponseModel;
import com.alvotor.solumina.api.service.IUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

@Api(tags = "User Detail")
@RestController
@RequestMapping(path = "/v1.0/user", produces = MediaType.APPLICATION_JSON_VALUE)
public class SoluminaUserDetailController extends BaseRestController {
	private static final Logger logger = LoggerFactory.getLogger(SoluminaUserDetailController.class);

	@Autowired
	private IUserService userService;

	/**
	 * language defaults to "en-US" when omitted. offSet is required, so a request without it, or
	 * with a non-numeric value, fails in Spring's binding before this method runs.
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get current login user details", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "", response = SoluminaUserDetailResponseModel.class)
	@ApiResponse(code = 200, message = "User details fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> getLoggedinUserDetails(
			@RequestParam(name = "language", required = false, defaultValue = "en-US") String language,
			@RequestParam(name = "offSet", required = true) Long offSet) {
		// Name of the currently logged-in user
		String userId = ContextUtil.getUsername();
		// The user name is read before the hop to the executor, so the lambda captures a plain
		// string and the worker thread never looks up the caller itself.
		DeferredResult<ResponseEntity<APIResponse>> result = new DeferredResult<>();

		Supplier<SoluminaUserDetailResponseModel> fetchUserDetials = () -> userService.getUserDetails(userId, language, offSet);

		// Written as named functional values, but it works like the inline callbacks of the other
		// handlers: a non-null exception means the fetch failed.
		BiConsumer<SoluminaUserDetailResponseModel, Throwable> processResult = (user, exception) -> {
			if (exception != null) {
				result.setErrorResult(buildErrorResponse(exception, "USER_FETCH_ERROR", "Unable to fetch user details"));
			} else {
				result.setResult(buildResponse(user));
			}
		};
		SoluminaCompletableFuture.supplyAsync(fetchUserDetials, executor).whenComplete(processResult);

		return result;
	}

	/**
	 * Takes no parameters, so the roles returned are always those of the caller.
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/roles")
	@ApiOperation(value = "Get roles for user", produces = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive roles of user.", response = List.class)
	@ApiResponse(code = 200, message = "Roles of user fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUserLocOperationList() {
		String userId = ContextUtil.getUsername();
		logger.debug("Retrieving roles of [user: {}", userId);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		SoluminaCompletableFuture.supplyAsync(() -> userService.getUserRoles(userId), executor).whenComplete((res, ex) -> {
			if (ex != null) {
				String developerMessage = "Error while getting roles for [user: " + userId + "]";
				deferredResult.setErrorResult(buildErrorResponse(ex, "USER_ROLES_FETCH_ERROR", developerMessage));
			} else {
				logger.debug("Returning roles for [user: " + userId + "]", res);
				deferredResult.setResult(buildResponse(res));
			}
		});

		return deferredResult;
	}

	/**
	 * Unlike the two handlers above, this one can return any user's skills, because userId comes
	 * from the query string instead of the login context.
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/skills")
	@ApiOperation(value = "Get skills for user", produces = MediaType.APPLICATION_JSON_VALUE, notes = "Retrive skills of user.", response = Map.class)
	@ApiResponse(code = 200, message = "Skills of user fetched successfully .")
	DeferredResult<ResponseEntity<APIResponse>> getUserSkills(
			@ApiParam(value = "Unique identifier of an user", required = true) @RequestParam(name = "userId", required = true) String userId) {

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		SoluminaCompletableFuture.supplyAsync(() -> userService.getUserSkills(userId), executor).whenComplete((res, ex) -> {
			if (ex != null) {
				String developerMessage = "Error while getting skills for [user: " + userId + "]";
				deferredResult.setErrorResult(buildErrorResponse(ex, "USER_SKILLS_FETCH_ERROR", developerMessage));
			} else {
				logger.debug("Returning skills for [user: " + userId + "]", userId, res);
				deferredResult.setResult(buildResponse(res));
			}
		});

		return deferredResult;
	}

}
