/*
 * Exposes two read-only GET endpoints for the holds on one operation of a work order: one returns
 * a count and the other returns a list of hold models. Each handler logs its inputs and creates a
 * DeferredResult. It then hands the service call to the inherited executor and returns the
 * DeferredResult at once. The completion callback fills it with either the wrapped result or an
 * error response. That error response carries a fixed code and a message built from the request
 * values. Serial and lot numbers are optional query parameters and reach the service as null when
 * left off.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.api.service.IHoldService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;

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
 * The base path binds orderId and operKey from the URL for both handlers, and every response is
 * declared as JSON.
 */
@Api(tags = { "Hold" })
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/holds", produces = MediaType.APPLICATION_JSON_VALUE)
public class HoldController extends BaseRestController {

	// Receives every hold query; the controller itself only forwards parameters and shapes the
	// reply.
	@Autowired
	private IHoldService holdService;

	private static final Logger logger = LoggerFactory.getLogger(HoldController.class);

	// Mapped to GET on the holds path plus /getHoldCount. The service takes serialNumber before
	// lotNumber, which is the reverse of the order of the query parameters in this signature.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/getHoldCount")
	@ApiOperation(
			value = "Get operation holds count.",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass order id, operation key to get Operation Hold Count")
	public DeferredResult<ResponseEntity<APIResponse>> getOperationHoldCount(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@RequestParam(name = "lotNo", required = false) String lotNumber,
			@RequestParam(name = "serialNo", required = false) String serialNumber) {

		logger.info("Retrieving operation holds count for [orderId: {} operKey: {} serialNumber: {} lotNumber: {} ] ",
				orderId, operKey, serialNumber, lotNumber);

		// Spring writes the HTTP response only when the callback below calls setResult or
		// setErrorResult, so this object is returned while still empty.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// The lambda captures the request values, so the work no longer depends on the request
		// thread.
		SoluminaCompletableFuture
				.supplyAsync(() -> this.holdService.getOperationHoldCount(orderId, operKey, serialNumber, lotNumber),
						executor)
				.whenComplete((res, ex) -> {
					// A non-null ex means the service call threw; res is then ignored.
					if (ex != null) {
						String developerMessage = "Error while getting operation holds count for [ orderId: " + orderId + " operKey: "
								+ operKey + " serialNumber: " + serialNumber + " lotNumber: " + lotNumber + " ]";
						// HOLD_COUNT_FETCH_ERROR tags the failure. The developer message repeats
						// all four inputs, so absent serial or lot numbers appear in it as "null".
						deferredResult.setErrorResult(buildErrorResponse(ex, "HOLD_COUNT_FETCH_ERROR", developerMessage));
					} else {
						logger.debug(
								"Returning operation holds count for [orderId: {} operKey: {} serialNumber: {} lotNumber: {} ] => {}",
								orderId, operKey, serialNumber, lotNumber, res);

						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	// Mapped to GET on the holds base path itself. It follows the same flow as the count endpoint,
	// but the result is documented as a list of HoldModel and failures carry HOLDS_FETCH_ERROR.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(
			value = "Get Operation Holds.",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass order id, operation key to get Operation Holds",
			response = HoldModel.class,
			responseContainer = "List")
	public DeferredResult<ResponseEntity<APIResponse>> getOperationHolds(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@RequestParam(name = "serialNo", required = false) String serialNumber,
			@RequestParam(name = "lotNo", required = false) String lotNumber) {

		logger.info("Retrieving operation holds for [orderId: {} operKey: {} serialNumber: {} lotNumber: {} ] ", orderId,
				operKey, serialNumber, lotNumber);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture
				.supplyAsync(() -> this.holdService.getOperationHolds(orderId, operKey, serialNumber, lotNumber),
						executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while retrieving operation holds for [ orderId: " + orderId + " operKey: "
								+ operKey + " serialNumber: " + serialNumber + " lotNumber: " + lotNumber + " ]";
						// The code differs from the count endpoint's, so a caller can tell which
						// lookup failed.
						deferredResult.setErrorResult(buildErrorResponse(ex, "HOLDS_FETCH_ERROR", developerMessage));
					} else {
						logger.debug(
								"Returning operation holds for [orderId: {} operKey: {} serialNumber: {} lotNumber: {} ] => {}",
								orderId, operKey, serialNumber, lotNumber, res);

						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}
}
