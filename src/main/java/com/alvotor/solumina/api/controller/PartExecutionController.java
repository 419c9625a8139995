/*
 * Handles part data collection for one operation of a work order. A GET lists collected parts
 * filtered by lot and serial number, a POST and a PUT record or update one part's collection, and
 * a POST under /batch takes a list of them. Every handler returns a Spring DeferredResult straight
 * away and runs the IPartService call on the inherited executor, so the response is written only
 * once the completion callback sets a result or an error. The three write endpoints first read the
 * BindingResult from validation of the request body; if it yields any message, they set a
 * FIELD_ERRORS error and never call the service.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.PartExecutionRequestModel;
import com.alvotor.solumina.api.model.PartExecutionResponseModel;
import com.alvotor.solumina.api.service.IPartService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * The Class PartExecutionController.
 * 
 */
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/partExecution", produces = { "application/json" })
@Api(tags = "Part")
public class PartExecutionController extends BaseRestController {

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger(PartExecutionController.class);

	/** The part service. */
	@Autowired
	IPartService partService;

	// Lists collected part details for the order and operation; lotNumber and serialNumber are
	// optional and default to the literal N/A, so a request without either filter passes N/A for
	// both to the service.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get Part Execution Details", consumes = "application/json", response = PartExecutionResponseModel.class, responseContainer = "List", notes = ""
			+ "Pass work order id, operation key as path parameters and other parameters as request parameters to get the part details for execution."
			+ " It will return list of collected part details. (Part execution response model is shown in response model block)")
	@ApiResponse(code = 200, message = "Successfully get part execution details")
	public DeferredResult<ResponseEntity<APIResponse>> getPartExecutionDetails(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(value = "orderId") String orderId,

			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") BigDecimal operKey,

			@RequestParam(name = "lotNumber", required = false, defaultValue = "N/A") String lotNumber,

			@RequestParam(name = "serialNumber", required = false, defaultValue = "N/A") String serialNumber) {

		logger.debug("Retrieving Part Data Collection Information for[ orderId: {} operKey: {} lotNumber: {} serialNumber: {}]", orderId, operKey,
				lotNumber, serialNumber);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		SoluminaCompletableFuture.supplyAsync(() -> {
			// The service takes lot before serial here, unlike the collectable lookup in
			// PartController, which passes serial before lot.
			return partService.selectPartsCollectedDetails(orderId, operKey, lotNumber, serialNumber);
		}, executor).whenComplete((res, ex) -> {
			if (ex != null) {
				String developerMessage = "Error while getting part execution details for [orderId: " + orderId + " operKey: " + operKey
						+ " lotNumber: " + lotNumber + " serialNumber: " + serialNumber + "]";
				// This endpoint reports failures under SERIAL_PART_FETCH_ERROR_CODE, not the
				// PART_FETCH_ERROR_CODE used by the part lookups.
				deferredResult.setErrorResult(buildErrorResponse(ex, "SERIAL_PART_FETCH_ERROR_CODE", developerMessage));
			} else {

				// The service result is wrapped under a result key, giving the same body shape as
				// the parts lookup but without a refId entry.
				Map<String, Object> response = new HashMap<>();
				response.put("result", res);

				logger.debug("Returning serial part datacollection details for [ orderId: {} operKey: {} lotNumber: {} serialNumber: {}] => {}",
						orderId, operKey, lotNumber, serialNumber, res);
				deferredResult.setResult(buildResponse(response));
			}
		});

		return deferredResult;
	}

	// Records data collection for one part from the validated request body, and the reply carries
	// no data beyond success or error. The BindingResult parameter must directly follow the @Valid
	// body, because Spring only hands validation errors to a BindingResult declared right after
	// the validated argument; otherwise it raises an exception before this method runs.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.POST)
	@ApiOperation(value = "Execute Part Datacollection", consumes = "application/json", response = LocalDate.class, notes = ""
			+ "Pass work order id, operation key as path parameters and part execution detail model in request body to execute part datacollection")
	@ApiResponse(code = 200, message = "Successfully executed part datacollection")
	public DeferredResult<ResponseEntity<APIResponse>> performPartExecution(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(value = "orderId") String orderId,

			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") BigDecimal operKey,

			@Valid @RequestBody PartExecutionRequestModel partModel, BindingResult result) {

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		// Validation errors are answered synchronously: the DeferredResult is completed with
		// FIELD_ERRORS and the toString form of the message list, and no async work is started.
		List<String> validationMessages = getValidationMessages(result);
		if (validationMessages.size() > 0) {
			deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {
			logger.debug("Performing part DataCollection Execution Information for [orderId: {} operKey: {} lotNumber: {} serialNumber: {} partDatColId: {}]",
					orderId, operKey, partModel.getLotNo(), partModel.getSerialNo(), partModel.getPartDatColId());
			// runAsync yields no value, so res in the callback carries nothing; only ex decides
			// the branch, and success is answered with buildEmptyResponse.
			SoluminaCompletableFuture.runAsync(() -> {
				partService.performPartExecution(orderId, operKey, partModel);
			}, executor).whenComplete((res, ex) -> {
				if (ex != null) {
					// The lot number, serial number and part data collection id are read from the
					// request body, so the message identifies which part failed to record.
					String developerMessage = "Error while performing part data collection execution for [orderId: " + orderId + " operKey: " + operKey
							+ " lotNumber: " + partModel.getLotNo() + " serialNumber: " + partModel.getSerialNo() + " partDatColId: "
							+ partModel.getPartDatColId() + "]";
					deferredResult.setErrorResult(buildErrorResponse(ex, "PART_EXEC_ERROR_CODE", developerMessage));
				} else {
					logger.debug("Successfully executed part data collectoin execution for [orderId: {} operKey: {} lotNumber: {} serialNumber: {} partDatColId: {}]",
							orderId, operKey, partModel.getLotNo(), partModel.getSerialNo(), partModel.getPartDatColId());
					deferredResult.setResult(buildEmptyResponse());
				}
			});

		}
		return deferredResult;
	}

	/**
	 * Update part Execution
	 * 
	 * @param orderId
	 * @param operKey
	 * @param partModel
	 * @param result
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */

	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.PUT)
	@ApiOperation(value = "Update Part Datacollection", consumes = "application/json", notes = ""
			+ "Pass work order id, operation key as path parameters and part execution detail model in request body to execute part datacollection"
			+ "")
	@ApiResponse(code = 200, message = "Successfully updated part datacollection")
	public DeferredResult<ResponseEntity<APIResponse>> updatePartExecution(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(value = "orderId") String orderId,

			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") BigDecimal operKey,

			@Valid @RequestBody PartExecutionRequestModel partModel, BindingResult result) {

		// Same validate-then-run-asynchronously flow as performPartExecution, differing only in
		// calling updatePartExecution on PUT and in its log text.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		List<String> validationMessages = getValidationMessages(result);
		if (validationMessages.size() > 0) {
			deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {
			logger.debug("Updating part datacollection execution information for [orderId: {} operKey: {} lotNumber: {} serialNumber: {} partDatColId: {}]",
					orderId, operKey, partModel.getLotNo(), partModel.getSerialNo(), partModel.getPartDatColId());
			SoluminaCompletableFuture.runAsync(() -> {
				partService.updatePartExecution(orderId, operKey, partModel);
			}, executor).whenComplete((res, ex) -> {
				if (ex != null) {
					String developerMessage = "Error while performing part data collection execution for [orderId: " + orderId + " operKey: " + operKey
							+ " lotNumber: " + partModel.getLotNo() + " serialNumber: " + partModel.getSerialNo() + " partDatColId: "
							+ partModel.getPartDatColId() + "]";
					// Shares PART_EXEC_ERROR_CODE with the POST, so a client sees the same code
					// whether recording or updating failed.
					deferredResult.setErrorResult(buildErrorResponse(ex, "PART_EXEC_ERROR_CODE", developerMessage));
				} else {
					logger.debug("Successfully updated part datacollectoin execution for [orderId: {} operKey: {} lotNumber: {} serialNumber: {} partDatColId: {}]",
							orderId, operKey, partModel.getLotNo(), partModel.getSerialNo(), partModel.getPartDatColId());
					deferredResult.setResult(buildEmptyResponse());
				}
			});
		}
		return deferredResult;
	}

	/**
	 * Batch Part DataCollection Execution
	 * 
	 * @param orderId
	 * @param operKey
	 * @param partModelList
	 * @param result
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */

	@MonitoredWithSpring
	@RequestMapping(path = "/batch", method = RequestMethod.POST)
	@ApiOperation(value = "Execute Part Datacollection in batch", consumes = "application/json", notes = ""
			+ "Pass work order id, operation key as path parameters and part execution detail model in request body to execute part datacollection in batch")
	@ApiResponse(code = 200, message = "Successfully executed part datacollection in batch")
	public DeferredResult<ResponseEntity<APIResponse>> performPartBatchExecution(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(value = "orderId") String orderId,

			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") BigDecimal operKey,

			@Valid @RequestBody List<PartExecutionRequestModel> partModelList, BindingResult result) {

		// The whole list is checked through one BindingResult, and if any message comes back, none
		// of the entries is sent to the service.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();
		List<String> validationMessages = getValidationMessages(result);
		if (validationMessages.size() > 0) {
			deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {
			logger.debug("Performing part DataCollection Execution in batch Information for [orderId: {} operKey: {}]", orderId, operKey);
			// Unlike the single-part POST, this uses supplyAsync, so whatever
			// executePartBatchExecution returns is sent back through buildResponse; the service
			// takes the list first and the order id and operation key after it.
			SoluminaCompletableFuture.supplyAsync(() -> {
				return partService.executePartBatchExecution(partModelList, orderId, operKey);
			}, executor).whenComplete((res, ex) -> {
				if (ex != null) {
					// The message names only the order and operation, not which entry in the list
					// failed.
					String developerMessage = "Error while performing part data collection execution in batch for [orderId: " + orderId + " operKey: "
							+ operKey + "]";
					deferredResult.setErrorResult(buildErrorResponse(ex, "PART_EXEC_ERROR_CODE", developerMessage));
				} else {
					logger.debug("Successfully executed part data collection execution in batch for [orderId: {} operKey: {}]", orderId, operKey);
					deferredResult.setResult(buildResponse(res));
				}
			});

		}
		return deferredResult;
	}

}
