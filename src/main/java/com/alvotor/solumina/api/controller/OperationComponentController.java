/*
 * Serves one GET endpoint that returns the next ready-to-collect components of a work order
 * operation as a map. The supplier that calls the service and the callback that handles its
 * outcome are first built as separate lambdas and then joined. Joining them starts the service
 * call on the inherited executor, and the callback completes the DeferredResult that was already
 * handed back to Spring.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.service.IOperationComponentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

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

@Api(tags = { "WO Operation Components" })
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/components", produces = MediaType.APPLICATION_JSON_VALUE)
public class OperationComponentController extends BaseRestController {

		private static final Logger logger = LoggerFactory.getLogger(OperationComponentController.class);

		@Autowired
		private IOperationComponentService woOperComponentservice;

		// lotNo and serialNo default to "N/A" instead of null, so the service always receives a
		// non-null string for both. The service takes serialNo before lotNo.
		@RequestMapping(method = RequestMethod.GET)
		@ApiOperation(value="Get Operation Holds.", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Pass Order Id, Operation Key to get ready to collect component details of operation")
		public DeferredResult<ResponseEntity<APIResponse>> getOrderComponentDetails(
				@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
				@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
				@RequestParam(name = "lotNo", required = false, defaultValue = "N/A") String lotNo,
				@RequestParam(name = "serialNo", required = false, defaultValue = "N/A") String serialNo) {

				logger.debug("Retrieving WO Operation ready to collect component details Execution Information for [orderId: {}, operKey: {}, lotNo: {}, serialNo: {}]", orderId, operKey, lotNo, serialNo);

				DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

				// Nothing runs yet; the lambda only captures the path and query values until
				// supplyAsync invokes it below.
				Supplier<Map<String, Object>> loadWOReadyToCollectComponentDetails = () -> {
						return this.woOperComponentservice.selectNextReadyToCollectComponents(orderId, operKey, serialNo, lotNo);
				};

				// Runs once the supplier ends. A non-null exception becomes an error response
				// coded READYTOCOLLECT_INFO_FETCH_ERROR_CODE; otherwise the map is wrapped by
				// buildResponse.
				BiConsumer<Map<String, Object>, Throwable> processResult = (result, exception) -> {
						if (exception != null) {
								String developerMessage = "Exception while fetching ready to collect component details Execution Information [orderId: " + orderId + ", operKey: " + operKey + ", lotNo: " + lotNo + ", serialNo: " + serialNo + "]";
								deferredResult.setErrorResult(this.buildErrorResponse(exception, "READYTOCOLLECT_INFO_FETCH_ERROR_CODE", developerMessage));
						} else {
								logger.debug("Returning WO Operation ready to collect component details Execution Information for [orderId: {}, operKey: {}, lotNo: {}, serialNo: {}] => {}", orderId, operKey, lotNo, serialNo, result);
								deferredResult.setResult(this.buildResponse(result));
						}
				};

				// This chain is what starts the work, so it must come after both lambdas exist.
				// The method then returns while the DeferredResult is still unset.
				SoluminaCompletableFuture.supplyAsync(loadWOReadyToCollectComponentDetails, executor)
						.whenComplete(processResult);

				return deferredResult;
		}
}
