/*
 * Looks up the stored information for an error code, optionally in a given language, and returns
 * it in a map together with the code that was asked for. The handler returns a DeferredResult at
 * once, and the service call runs on the inherited executor. Its completion callback fills the
 * result with either a success body or an error response built by the inherited
 * buildErrorResponse.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.ErrorInformationResponseModel;
import com.alvotor.solumina.api.service.IErrorInformationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.HashMap;
import java.util.Map;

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

@RestController
@Api(tags = "Common")
@RequestMapping(path = "/v1.0/errordetails", produces = MediaType.APPLICATION_JSON_VALUE)
public class ErrorInformationController extends BaseRestController {
	private static final Logger logger = LoggerFactory.getLogger(ErrorInformationController.class);

	@Autowired
	private IErrorInformationService errorDetails;

	/**
	 * errorCode is mandatory, so Spring rejects a request without it before this method runs.
	 * languageCode may be left out, and is then passed on as null.
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get Error Information", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Pass errorCode and languageCode as parameter to get the error information. It will return ErrorResponseModel object which contains the error information", response = ErrorInformationResponseModel.class)
	@ApiResponse(code = 200, message = "Successfully got error information", response = ErrorInformationResponseModel.class)
	public DeferredResult<ResponseEntity<APIResponse>> getErrorInformation(@ApiParam("Unique identifier for error") @RequestParam(value = "errorCode") String errorCode,
			@RequestParam(name = "languageCode", required = false) String languageCode) {
		logger.debug("Retrieving Error Details for [errorCode: {}]", errorCode);

		// Returned before the lookup finishes. Spring writes the response only when the callback
		// below calls setResult or setErrorResult.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		SoluminaCompletableFuture.supplyAsync(() -> errorDetails.generateErrorInformationResponse(errorCode, languageCode), executor).whenComplete((res, ex) -> {
			if (ex != null) {
				deferredResult
						.setErrorResult(buildErrorResponse(ex, "ERROR_DETAILS_FETCH_ERROR_CODE", "Error while generating Error Information for [errorCode: " + errorCode + "]"));
			} else {
				// Example success body: for errorCode "E42" it is {"errorCode": "E42",
				// "errorInformation": <service result>}.
				Map<String, Object> response = new HashMap<>();
				response.put("errorCode", errorCode);
				response.put("errorInformation", res);
				logger.debug("Returning Error Information for [errorCode: {}] => {}", errorCode, res);
				deferredResult.setResult(buildResponse(response));
			}
		});
		return deferredResult;
	}

}
