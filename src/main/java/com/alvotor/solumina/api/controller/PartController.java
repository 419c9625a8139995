/*
 * Serves two read-only GET endpoints for parts attached to a reference inside a work order step,
 * both taking the order id, operation key, step key and reference id from the path. Each handler
 * logs the request and hands the lookup to IPartService on the executor inherited from
 * BaseRestController. It then returns a Spring DeferredResult at once, so the request thread is
 * released while the service runs. The completion callback fills that DeferredResult with either
 * an error under PART_FETCH_ERROR_CODE or a success response, and Spring then writes it back to
 * the client.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.PartExecutionResponseModel;
import com.alvotor.solumina.api.model.PartResponseModel;
import com.alvotor.solumina.api.service.IPartService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * The Class PartController.
 */
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/steps/{stepKey}/part/{refId}", produces = { "application/json" })
@Api(tags = "Part")
public class PartController extends BaseRestController {

	// Injected by Spring; every lookup in this class goes through this service and runs on the
	// executor rather than on the request thread.
	@Autowired
	private IPartService partService;

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger(PartController.class);

	/**
	 * Gets the parts.
	 *
	 * @param orderId
	 *            the work order id
	 * @param operKey
	 *            the oper key
	 * @param stepKey
	 *            the step key
	 * @param refId
	 *            the ref id
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get Parts by Ref ID", consumes = "application/json", response = PartResponseModel.class, responseContainer = "List", notes = ""
			+ "Pass Order id, Operation key, Step key and Ref id as path params to get parts for that Reference id."
			+ "It will return a list of part details objects. (Part details object model is shown in response model block)")
	@ApiResponse(code = 200, message = "Succefully get parts details")
	public DeferredResult<ResponseEntity<APIResponse>> getParts(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(value = "orderId") String orderId,

			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") BigDecimal operKey,

			@ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable(value = "stepKey") BigDecimal stepKey,

			@PathVariable(value = "refId") String refId) {
		// operKey and stepKey are bound as BigDecimal, so a non-numeric path segment fails
		// Spring's conversion before this method runs.
		logger.debug("Retrieving Parts information for [orderId: {} operKey: {} stepKey: {} referenceId: {}]", orderId, operKey, stepKey, refId);

		// Created empty and returned before the lookup finishes; Spring keeps the HTTP response
		// open until the callback calls setResult or setErrorResult.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		// The service call runs on the inherited executor, and whenComplete then receives either
		// the loaded value in res or the failure in ex.
		SoluminaCompletableFuture.supplyAsync(() -> {
			return partService.loadPartDetails(orderId, operKey, stepKey, refId);
		}, executor).whenComplete((res, ex) -> {
			if (ex != null) {
				// The path values are copied into the developer message, so the failing lookup can
				// be identified from the error response alone.
				String developerMessage = "Error while loading parts details for [orderId: " + orderId + " operKey: " + operKey
						+ " stepKey: " + stepKey + " referenceId: " + refId + " ]";
				deferredResult.setErrorResult(buildErrorResponse(ex, "PART_FETCH_ERROR_CODE", developerMessage));
			} else {
				// The success body is a map rather than the raw result, so the caller gets the
				// reference id back beside the parts; for refId R1 the body holds refId R1 and
				// result set to whatever the service returned.
				Map<String, Object> responseMap = new HashMap<>();
				responseMap.put("refId", refId);
				responseMap.put("result", res);
				logger.debug("Returning Parts information for [orderId: {} operKey: {} stepKey: {} referenceId: {}] => {}", orderId, operKey, stepKey,
						refId, res);
				deferredResult.setResult(buildResponse(responseMap));
			}
		});
		return deferredResult;
	}

	/**
	 * Gets the Part collectable information.
	 *
	 * @param orderId
	 *            the work order id
	 * @param operKey
	 *            the oper key
	 * @param stepKey
	 *            the step key
	 * @param refId
	 *            the ref id
	 * @param partDatColId
	 *            the part data collection id
	 * @param lotNo
	 *            the lot number
	 * @param serialNo
	 *            the serial number
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = ("/collectableInfo/{partDatColId}"))
	@ApiOperation(value = "Get Part Collectable Info by Ref Id and Part Id", consumes = "application/json", response = PartExecutionResponseModel.class, notes = ""
			+ "Pass Order Id, Operation key, Step key, Ref Id and Part Id as path params to get part collectable info."
			+ "It will return details of part object. (Part details object model is shown in response model block)")
	@ApiResponse(code = 200, message = "Succefully get Part Collectable details")
	public DeferredResult<ResponseEntity<APIResponse>> getPartCollectableInfo(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(value = "orderId") String orderId,

			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") BigDecimal operKey,

			@ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable(value = "stepKey") BigDecimal stepKey,

			@PathVariable(value = "refId") String refId,

			@PathVariable(value = "partDatColId") String partDatColId,
			@RequestParam(name = "lotNo", required = false, defaultValue = "N/A") String lotNo,

			@RequestParam(name = "serialNo", required = false, defaultValue = "N/A") String serialNo) {

		logger.debug("Retrieving Part collectable information for [orderId: {} operKey: {} stepKey: {} referenceId: {} partDatColId: {}]", orderId,
				operKey, stepKey, refId, partDatColId);

		// Same deferred pattern as getParts, but here the service result goes to buildResponse as
		// is, without the refId wrapper map.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		SoluminaCompletableFuture.supplyAsync(() -> {
			// The service takes serialNo before lotNo, the reverse of the request parameter order,
			// so the positions must be kept when editing; an absent query parameter arrives as the
			// literal N/A, so a request with only lotNo=L7 passes serialNo N/A and lotNo L7.
			return partService.getReadyToCollectPartDetails(orderId, operKey, stepKey, serialNo, lotNo, refId, partDatColId);
		}, executor).whenComplete((res, ex) -> {
			if (ex != null) {
				String developerMessage = "Error while loading part collectable details for [orderId: " + orderId + " operKey: " + operKey
						+ " stepKey: " + stepKey + " referenceId: " + refId + " partDatColId: " + partDatColId + " ]";
				// Uses the same error code as getParts, so clients can tell the two failures apart
				// only by the developer message, which here also carries partDatColId.
				deferredResult.setErrorResult(buildErrorResponse(ex, "PART_FETCH_ERROR_CODE", developerMessage));
			} else {
				logger.debug("Returning Part collectable information for [orderId: {} operKey: {} stepKey: {} referenceId: {} partDatColId: {}] => {}",
						orderId, operKey, stepKey, refId, partDatColId, res);
				deferredResult.setResult(buildResponse(res));
			}
		});
		return deferredResult;
	}

}
