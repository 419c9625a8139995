/*
 * Exposes REST endpoints under one work order operation for reading, recording and updating
 * parametric data collection results, singly or as a batch. Every handler follows one pattern. It
 * creates a DeferredResult and wraps the IDataCollectionService call in a lambda. It then runs
 * that lambda on the inherited executor through SoluminaCompletableFuture and fills the
 * DeferredResult from a whenComplete callback, so the request thread returns before the service
 * finishes. The write handlers first check the BindingResult and answer FIELD_ERRORS without
 * touching the service. The orderId and operKey path variables are captured by the lambdas and
 * passed through unchanged.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.DataCollectionExecutionRequestModel;
import com.alvotor.solumina.api.model.DataCollectionExecutionResponseModel;
import com.alvotor.solumina.api.service.IDataCollectionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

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
 * The Class DataCollectionExecutionController.
 *
 */
@Api(tags = "Datacollection")
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/dcExecution", produces = { "application/json" })
public class DataCollectionExecutionController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(DataCollectionExecutionController.class);

	/** The data collection service. */
	@Autowired
	IDataCollectionService dataCollectionService;

	/**
	 * Return Details about Data Collection Execution of Work order
	 * 
	 * @param orderId
	 *            the order id
	 * @param operKey
	 *            the oper key
	 * @param lotNumber
	 *            the lot number
	 * @param serialNumber
	 *            the serial number
	 * @return the data collection execution details
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get Parametric Datacollection Execution Details", consumes = "application/json", notes = "Pass work order id, operation key as path parameters and others as query params to get the parametric datacollection details for execution. It will return list of Parametric Datacollection execution details objects. (Parametric datacollection execution detail model is shown in response model block)", response = DataCollectionExecutionResponseModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "Successfully get parametric datacollection execution details")
	public DeferredResult<ResponseEntity<APIResponse>> getDataCollectionExecutionDetails(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@RequestParam(name = "lotNumber", required = false, defaultValue = "N/A") String lotNumber,
			@RequestParam(name = "serialNumber", required = false, defaultValue = "N/A") String serialNumber) {

		// Logged before any work is scheduled; lotNumber and serialNumber show as "N/A" here when
		// the client omitted them, because of the request parameter defaults.
		logger.debug("Retrieving Serial DataCollection Information for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}]", orderId,
				operKey, lotNumber, serialNumber);

		// Created up front and returned at the end; the callback below, running on an executor
		// thread, is the only place that fills it, and Spring MVC writes the HTTP response only
		// once setResult or setErrorResult is called.
		DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<ResponseEntity<APIResponse>>();

		// Nothing is fetched here; the service query runs later on the executor thread with the
		// captured values, so omitted lot and serial numbers reach the service as the string
		// "N/A".
		Supplier<List<DataCollectionExecutionResponseModel>> loadDataCollectionExecutionDetails = () -> dataCollectionService.selectDataCollectionExecutionDetails(orderId, operKey, lotNumber, serialNumber);

		BiConsumer<List<DataCollectionExecutionResponseModel>, Throwable> processResult = (result, exception) -> {

			// A non-null exception means the service call failed; result is then ignored and the
			// request is answered with an error carrying the fetch error code.
			if (exception != null) {

				// Built only on the failure path to record which lookup failed, e.g. "[orderId:
				// WO1, operKey: 10, lotNumber: N/A, serialNumber: N/A]" when lot and serial were
				// omitted.
				String developerMessage = "Error while fetching datacollection execution details for [orderId: " + orderId + ", operKey: "
						+ operKey + ", lotNumber: " + lotNumber + ", serialNumber: " + serialNumber + "]";

				deferred.setErrorResult(buildErrorResponse(exception, "SERIAL_DAT_COL_FETCH_ERROR_CODE", developerMessage));
			} else {

				// The list is wrapped under the "result" key rather than passed directly, so the
				// body holds an object containing the list; the batch handler instead passes the
				// service's map as is.
				Map<String, Object> response = new HashMap<>();
				response.put("result", result);

				logger.debug("Returning datacollection execution details for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}] => {}",
						orderId, operKey, lotNumber, serialNumber, result);
				deferred.setResult(buildResponse(response));
			}
		};

		// Schedules the supplier on the executor and attaches processResult, which runs once the
		// supplier returns or throws; this method does not wait for either.
		SoluminaCompletableFuture.supplyAsync(loadDataCollectionExecutionDetails, executor).whenComplete(processResult);

		return deferred;
	}

	/**
	 * This api is used to perform parametric Datacollection
	 * 
	 * @param orderId
	 *            the order id
	 * @param operKey
	 *            the oper key
	 * @param datColModel
	 *            the dat col model
	 * @param bindResult
	 *            the bind result
	 * @return the deferred result
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.POST)
	@ApiOperation(value = "Execute Parametric Datacollection", consumes = "application/json", notes = "Pass work order id, operation key as path parameters and data collection execution detail model in request body to execute parametric datacollection")
	@ApiResponse(code = 200, message = "Successfully executed parametric datacollection")
	public DeferredResult<ResponseEntity<APIResponse>> performDataCollectionExecution(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@Valid @RequestBody DataCollectionExecutionRequestModel datColModel, BindingResult bindResult) {

		// Returned in both branches; when validation fails it is already completed, so Spring
		// answers at once.
		DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<ResponseEntity<APIResponse>>();

		// Spring places @Valid constraint failures into bindResult instead of throwing, so they
		// are checked here before any service work.
		List<String> validationMessages = getValidationMessages(bindResult);

		if (validationMessages.size() > 0) {
			// Any message skips the service entirely; the list's toString becomes the error text,
			// e.g. two messages a and b give "[a, b]".
			deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {

			logger.debug("Performing DataCollection Execution Information for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}, datColId: {}]", orderId,
					operKey, datColModel.getLotNo(), datColModel.getSerialNo(), datColModel.getDatColId());

			// A Runnable because the service method's result is not used; the bound request model
			// is passed along with the path variables.
			Runnable executeDataCollection = () -> dataCollectionService.performDataCollectionExecution(orderId, operKey, datColModel);

			// The result parameter is typed Void, which has no instances, so on success it is
			// always null and the debug line below logs "=> null".
			BiConsumer<Void, Throwable> processResult = (result, exception) -> {

				if (exception != null) {
					String developerMessage = "Exception in while performing DC datacollection for [orderId: " + orderId + ", operKey: " + operKey
							+ ", lotNumber: " + datColModel.getLotNo() + ", serialNumber: " + datColModel.getSerialNo() + ", datColId: "
							+ datColModel.getDatColId() + "]";
					deferred.setErrorResult(buildErrorResponse(exception, "DATCOL_EXEC_ERROR_CODE", developerMessage));
				} else {

					logger.debug("DC Execution Completed [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}, datColId: {}] => {}", orderId,
							operKey, datColModel.getLotNo(), datColModel.getSerialNo(), datColModel.getDatColId(), result);
					// Success yields a response with no payload, so the client learns only that
					// execution finished.
					deferred.setResult(buildEmptyResponse());
				}
			};

			// runAsync rather than supplyAsync, since there is no value to hand back; completion
			// still flows through processResult.
			SoluminaCompletableFuture.runAsync(executeDataCollection, executor).whenComplete(processResult);
		}

		return deferred;
	}

	/**
	 * This api is used to update parametric Datacollection
	 * 
	 * @param orderId
	 *            the order id
	 * @param operKey
	 *            the oper key
	 * @param datColModel
	 *            the dat col model
	 * @param bindResult
	 *            the bind result
	 * @return the deferred result
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.PUT)
	@ApiOperation(value = "Update Parametric Datacollection", consumes = "application/json", notes = "Pass work order id, operation key as path parameters and data collection execution detail model in request body to update parametric datacollection")
	@ApiResponse(code = 200, message = "Successfully update parametric datacollection")
	public DeferredResult<ResponseEntity<APIResponse>> updateDataCollectionExecution(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@Valid @RequestBody DataCollectionExecutionRequestModel datColModel, BindingResult bindResult) {

		DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<ResponseEntity<APIResponse>>();

		List<String> validationMessages = getValidationMessages(bindResult);

		// Same validation gate as the POST handler: any constraint message returns FIELD_ERRORS
		// without calling the service.
		if (validationMessages.size() > 0) {
			deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {

			logger.debug("Updating DataCollection Execution Information for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}, datColId: {}]",
					orderId, operKey, datColModel.getLotNo(), datColModel.getSerialNo(), datColModel.getDatColId());

			// Differs from the POST handler only in calling updateDataCollectionExecution; its
			// failure path shares DATCOL_EXEC_ERROR_CODE, so only the developer message tells a
			// failed update from a failed execution.
			Runnable updateDataCollection = () -> dataCollectionService.updateDataCollectionExecution(orderId, operKey, datColModel);

			BiConsumer<Void, Throwable> processResult = (result, exception) -> {

				if (exception != null) {
					String developerMessage = "Error while updating DC data collection for [orderId: " + orderId + ", operKey: " + operKey
							+ ", lotNumber: " + datColModel.getLotNo() + ", serialNumber: " + datColModel.getSerialNo() + ", datColId: "
							+ datColModel.getDatColId() + "]";
					deferred.setErrorResult(buildErrorResponse(exception, "DATCOL_EXEC_ERROR_CODE", developerMessage));
				} else {

					logger.debug("DC Updation Completed [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}, datColId: {}] => {}", orderId,
							operKey, datColModel.getLotNo(), datColModel.getSerialNo(), datColModel.getDatColId(), result);
					deferred.setResult(buildEmptyResponse());

				}
			};

			SoluminaCompletableFuture.runAsync(updateDataCollection, executor).whenComplete(processResult);
		}

		return deferred;
	}

	/**
	 * This api is used to perform parametric Datacollection in batch
	 * 
	 * @param orderId
	 *            the order id
	 * @param operKey
	 *            the oper key
	 * @param datColModelList
	 *            the dat col model list
	 * @param bindResult
	 *            the bind result
	 * @return the deferred result
	 */
	@MonitoredWithSpring
	@RequestMapping(path = "/batch", method = RequestMethod.POST)
	@ApiOperation(value = "Execute Parametric Datacollection in batch", consumes = "application/json", notes = "Pass work order id, operation key as path parameters and data collection execution detail model in request body to execute parametric datacollection in batch")
	@ApiResponse(code = 200, message = "Successfully executed parametric datacollection in batch")
	public DeferredResult<ResponseEntity<APIResponse>> performDataCollectionBatchExecution(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@Valid @RequestBody List<DataCollectionExecutionRequestModel> datColModelList, BindingResult bindResult) {

		DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<ResponseEntity<APIResponse>>();

		// bindResult belongs to the whole list parameter; a non-empty message list rejects the
		// entire batch before any item reaches the service.
		List<String> validationMessages = getValidationMessages(bindResult);

		if (validationMessages.size() > 0) {
			deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {

			logger.debug("Performing DataCollection Execution Information in batch for [orderId: {}, operKey: {}]", orderId, operKey);

			// The list comes first and orderId, operKey after it, the reverse of the single-item
			// service calls; the map the service returns becomes the response body.
			Supplier<Map<String, Object>> executeDataCollection = () -> dataCollectionService.performDataCollectionBatchExecution(datColModelList,
					orderId, operKey);

			BiConsumer<Map<String, Object>, Throwable> processResult = (result, exception) -> {

				if (exception != null) {
					// Names only the order and operation, since a batch carries no single lot,
					// serial or datColId to report.
					String developerMessage = "Exception in while performing DC datacollection in batch for [orderId: " + orderId + ", operKey: "
							+ operKey + "]";
					deferred.setErrorResult(buildErrorResponse(exception, "DATCOL_EXEC_ERROR_CODE", developerMessage));
				} else {
					logger.debug("DC Execution Completed [orderId: {}, operKey: {}] => {}", orderId, operKey, result);
					// Unlike the GET handler, the map is passed without being nested under a
					// "result" key.
					deferred.setResult(buildResponse(result));
				}
			};

			SoluminaCompletableFuture.supplyAsync(executeDataCollection, executor).whenComplete(processResult);
		}

		return deferred;
	}

}
