/*
 * Serves read-only lookups of all discrepancy types and of the workflows for one type. Each lookup
 * runs an IDiscTypeService query on the inherited executor and completes a DeferredResult from the
 * callback. Neither endpoint takes a body, so there is no validation step. Failures map to a
 * per-endpoint error code, and successes hand the service's list straight to buildResponse.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.DiscTypeModel;
import com.alvotor.solumina.api.model.DiscWorkFlowModel;
import com.alvotor.solumina.api.service.IDiscTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * The Class DiscTypeController.
 *
 */
@Api(tags = "DiscTypes and WorkFlows")
@RestController
@RequestMapping(path = "/v1.0/discrepancytypes", produces = { "application/json" })
public class DiscTypeController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(DiscTypeController.class);

	@Autowired
	private IDiscTypeService discTypeService;

	/**
	 * API call to get all Discrepancy Types
	 * 
	 * @return the disc type
	 */
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get Discrepancy Types", consumes = "application/json", notes = "It will return list of Discrepancy Types objects.", response = DiscTypeModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "Successfully get discrepancy type details")
	public DeferredResult<ResponseEntity<APIResponse>> getDiscrepancyTypes() {

		logger.debug("Retrieving discrepancy types details");

		// Returned at the end and completed later on an executor thread by processResult, at which
		// point Spring MVC sends the response.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();

		// The service is asked with no arguments, so the result does not depend on anything in the
		// request.
		Supplier<List<DiscTypeModel>> discTypesDetails = () -> discTypeService.getDiscrepancyTypes();

		BiConsumer<List<DiscTypeModel>, Throwable> processResult = (result, exception) -> {

			// Any throwable from the service lands here; the message is fixed because the request
			// carries no parameters to report.
			if (exception != null) {
				String developerMessage = "Exception while retrieving discrepancy types details";
				deferredResult.setErrorResult(buildErrorResponse(exception, "DISC_TYPES_INFO_FETCH_ERROR_CODE", developerMessage));
			} else {

				logger.debug("Returning discrepancy types details");
				// The list is passed unwrapped, unlike the data collection GET that nests its list
				// under "result".
				deferredResult.setResult(buildResponse(result));
			}

		};

		SoluminaCompletableFuture.supplyAsync(discTypesDetails, executor).whenComplete(processResult);

		return deferredResult;
	}

	/**
	 * API call to get DiscWorkFlows by DiscTypes.
	 * 
	 * @param discType
	 *            the disc type
	 * @return the disc type work flows
	 */
	@RequestMapping(path = "/{discType}/workflows", method = RequestMethod.GET)
	@ApiOperation(value = "Get Discrepancy Work Flows", consumes = "application/json", notes = "It will return list of Discrepancy Work Flows objects.", response = DiscWorkFlowModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "Successfully get discrepancy work flow details")
	public DeferredResult<ResponseEntity<APIResponse>> getDiscTypeWorkFlows(
			@ApiParam(value = "Unique, Userdefined identifier of a discrepancy type", required = true) @PathVariable("discType") String discType) {

		// discType is the user-defined type code from the path, logged before the lookup is
		// scheduled.
		logger.debug("Retrieving discrepancy type's work flow details for [discType: {}]", discType);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();

		// Captures discType so the executor thread queries the workflows of exactly the type named
		// in the path.
		Supplier<List<DiscWorkFlowModel>> discTypesDetails = () -> discTypeService.getDiscTypeWorkFlows(discType);

		BiConsumer<List<DiscWorkFlowModel>, Throwable> processResult = (result, exception) -> {

			if (exception != null) {

				String developerMessage = "Exception while retrieving discrepancy type's work flow details for [discType: " + discType
						+ "]";
				// Uses its own error code, distinct from the type-list one, so a client can tell
				// which lookup failed.
				deferredResult.setErrorResult(buildErrorResponse(exception, "DISC_TYPE_WORK_FLOW_INFO_FETCH_ERROR_CODE", developerMessage));
			} else {

				logger.debug("Returning discrepancy type's work flow details for [discType: {}] => {}", discType, result);
				deferredResult.setResult(buildResponse(result));
			}

		};

		// Scheduling returns at once; processResult runs after the query finishes or throws.
		SoluminaCompletableFuture.supplyAsync(discTypesDetails, executor).whenComplete(processResult);

		return deferredResult;
	}

}
