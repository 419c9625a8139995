/*
 * Handles reads and updates for a single operation of a work order: details, paged steps, units,
 * row collection status, saving the current unit, user sign on and off, and completing the
 * operation for a serial or lot. Every handler logs, creates a DeferredResult, submits its service
 * call to the inherited executor and returns at once. The completion callback then sets either a
 * response or an error response with a handler-specific code. Reads use supplyAsync and wrap the
 * returned value; the writes use runAsync. The work order service serves details, steps, units and
 * the current unit, while the operation service serves row status, sign on and off, and
 * completion.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.OperationUnitsResponseModel;
import com.alvotor.solumina.api.model.UserSignOnOffModel;
import com.alvotor.solumina.api.service.IOperationService;
import com.alvotor.solumina.api.service.IWorkOrderService;
import com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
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
 * Every handler path is relative to this one, so a GET with no suffix reaches
 * fetchOperationDetails1.
 */
@Api(tags = { "Operation" })
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}", produces = MediaType.APPLICATION_JSON_VALUE)
public class OperationController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(OperationController.class);

	@Autowired
	private IWorkOrderService workOrderService;

	@Autowired
	private IOperationService operationService;

	// Bound to GET on the bare operation path. Only the two path values are forwarded to the work
	// order service, and whatever it returns is wrapped by buildResponse.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(
			value = "Fetch Operation Details",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass Order Id and Operation Key to get appropriate operation details. It will return details of operation.",
			response = WorkOrderViewResponseModel.class)
	public DeferredResult<ResponseEntity<APIResponse>> fetchOperationDetails1(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey) {
		logger.debug("Retrieving operation steps details for [orderId: {} operKey: {}]", orderId, operKey);

		// Held open by Spring until the callback below sets a result or an error.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture.supplyAsync(() -> workOrderService.fetchOperationDetails(orderId, operKey), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while fetching operation steps details for [ orderId: " + orderId + " operKey: "
								+ operKey + " ]";
						// OPEARATION_DETAILS_FETCH_ERROR is the code callers receive for this
						// endpoint, spelled as it stands.
						deferredResult.setErrorResult(buildErrorResponse(ex, "OPEARATION_DETAILS_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Returning operation steps details for [orderId: {} operKey: {}] => {}", orderId,
								operKey, res);

						deferredResult.setResult(buildResponse(res));
					}
				});

		return deferredResult;
	}

	// Paging uses the index and limit query parameters, which default to 0 and 15. Unlike the
	// other handlers, the response is built here rather than by buildResponse, because the service
	// result is split into data and metadata.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path="/getSteps")
	@ApiOperation(
			value = "Fetch Operation Steps Details",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass orderId and operKey to get appropriate operation details. It will return list of StepDescResponseModel")
	public DeferredResult<ResponseEntity<APIResponse>> fetchOperationSteps(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@ApiParam(value = "Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(name = "index", defaultValue = "0")  int index,
			@ApiParam(value = "Maximum number of records to be returned per page.") @RequestParam(name = "limit", defaultValue = "15", required = false) int limit) {

		logger.debug("Retrieving operation steps details for [orderId: {} operKey: {}]", orderId, operKey);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture
				.supplyAsync(() -> workOrderService.fetchOperationStepsDetails(orderId, operKey, index, limit), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while fetching operation steps details for [ orderId: " + orderId + " operKey: "
								+ operKey + " ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "STEP_FETCH_ERROR", developerMessage));
					} else {
						// Only the steps entry is logged, not the whole service result.
						logger.debug("Returning operation steps details for [orderId: {} operKey: {}] => {}", orderId,
								operKey, res.get("operationSteps"));

						// "operationSteps" becomes the data and "totalRecords" becomes
						// totalRowCount. pageIndex echoes the request's index rather than a value
						// from the service. For example, a call with no query string sends index 0
						// and limit 15 to the service and returns pageIndex 0 along with the
						// service's totalRecords.
						APIResponse.APIResponseBuilder responseBuilder = APIResponse.builder()
								.data(res.get("operationSteps"))
								.metaData("totalRowCount", res.get("totalRecords"))
								.metaData("pageIndex", index);
						APIResponse apiResponse = responseBuilder.build();
						// Set directly as a 200 response, so this endpoint's success reply does
						// not pass through buildResponse.
						deferredResult.setResult(ResponseEntity.ok(apiResponse));
					}
				});

		return deferredResult;
	}

	// Same flow as the details endpoint, using the work order service's unit lookup; failures
	// carry UNIT_FETCH_ERROR.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path="/getUnits")
	@ApiOperation(
			value = "Fetch Operation Unit Details",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass orderId and operKey to get operation Unit details. It will return serialNumber, lotNumber and status.",
			response = OperationUnitsResponseModel.class,
			responseContainer = "List")
	public DeferredResult<ResponseEntity<APIResponse>> fetchOperationUnitDetails(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey) {

		logger.info("Retrieving operaions units details for [orderId: {} operKey: {}]", orderId, operKey);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture
				.supplyAsync(() -> workOrderService.fetchOperationUnitDetails(orderId, operKey), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while fetching operaions units details for [ orderId: " + orderId + " operKey: "
								+ operKey + " ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "UNIT_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Returning operaions units details for [orderId: {} operKey: {}] => {}", orderId,
								operKey, res);

						deferredResult.setResult(buildResponse(res));
					}
				});

		return deferredResult;
	}

	// All four query parameters are declared without required=false, so Spring rejects a request
	// that lacks any of them before this method runs. stepKey comes from the path, and all seven
	// values go unchanged to the operation service.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path="/steps/{stepKey}/getRowStatus")
	@ApiOperation(
			value = "Fetch Operation Row DC Completion status.",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass orderId, operKey, stepKey, refId, tagType, serialNumber, lotNumber to get operation Row Status. It will return list of pending collections.")
	public DeferredResult<ResponseEntity<APIResponse>> getOperationStepRowStatus(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable("stepKey") BigDecimal stepKey,
			@RequestParam("refId") String refId,
			@RequestParam("tagType") String tagType,
			@RequestParam("serialNumber") String serialNumber,
			@RequestParam("lotNumber") String lotNumber) {

		logger.info("Retrieving operation row status for [orderId: {} operKey: {} stepKey: {} refId: {} tagType: {} serialNumber: {} lotNumber: {}] ", orderId, operKey, stepKey, refId, tagType, serialNumber, lotNumber);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture.supplyAsync(() -> this.operationService.fetchOperationStepRowStatus(orderId, operKey, stepKey, refId, tagType, serialNumber, lotNumber), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while fetching operation row status for [ orderId: " + orderId + " operKey: " + operKey + " stepKey: " + stepKey + " refId: " + refId + " tagType: " + tagType + " serialNumber: " + serialNumber + " lotNumber: " + lotNumber + " ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "ROW_STATUS_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Returning operation row status for [orderId: {} operKey: {} stepKey: {} refId: {} tagType: {} serialNumber: {} lotNumber: {}] => {}", orderId, operKey, stepKey, refId, tagType, serialNumber, lotNumber, res);
						deferredResult.setResult(buildResponse(res));
					}
				});

		return deferredResult;
	}

	// The body is read as a flat map of strings; only its "currentUnit" entry is used, and other
	// keys are ignored.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.POST, path="/save-current-unit")
	@ApiOperation(value = "Save Current Unit", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Pass orderId, operKey and needed parameters to save current unit.")
	public DeferredResult<ResponseEntity<APIResponse>> saveOperationUnitDetails(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@RequestBody Map<String, String> parameters) {

		// Only orderId is logged here; operKey and the unit appear in the debug line after a
		// successful save.
		logger.info("Saving operaions current unit with details: {}", orderId);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// defaultIfEmpty turns both a missing key (null) and an empty string into a single space,
		// so the service never sees null or "" here. For example, a body of {} saves " ". The
		// value is computed on the request thread, so the service call and the error message use
		// the same value.
		String currentUnit = StringUtils.defaultIfEmpty(parameters.get("currentUnit"), " ");

		// runAsync yields no value, so a successful save is answered with buildEmptyResponse.
		SoluminaCompletableFuture.runAsync(() -> workOrderService.saveCurrentUnit(orderId, operKey, currentUnit),
				executor).whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while saving operation current unit for [ orderId: " + orderId + " operKey: "
								+ operKey + " currentUnit:" + currentUnit + " ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "UNIT_SAVE_ERROR", developerMessage));
					} else {
						logger.debug("Successfully saved current unit for [orderId: {} operKey: {} currentUnit: {}]",
								orderId, operKey, currentUnit);

						deferredResult.setResult(buildEmptyResponse());
					}
				});

		return deferredResult;
	}

	// Because BindingResult directly follows the @Valid body, validation failures are collected
	// into it instead of failing the request, and the method reports them itself.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.POST, path="/userSignOnOff")
	@ApiOperation(
			value = "Allow user to sign on or off for operation",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass orderId, operKey, signontype, laborSignOnType and signoffall parameters. It will return success or failure code for operation.")
	public DeferredResult<ResponseEntity<APIResponse>> userSignOnOff(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@ApiParam(value = "Request Model Params", required = true) @Valid @RequestBody UserSignOnOffModel usersignOnOffModel, BindingResult result) {

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// Any validation message short-circuits the request. The error result is set at once with
		// code FIELD_ERRORS and the list's text, and the service is never called.
		List<String> validationMessages = getValidationMessages(result);
		if (validationMessages.size() > 0) {
			deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {
			logger.info(
					"User Sign On/Off for [orderId: {} operKey: {} signOnOff: {} signOnType: {} laborsignontype: {} signoffall: {}] ",
					orderId, operKey, usersignOnOffModel.getSignOnOff(), usersignOnOffModel.getSignOnType(), usersignOnOffModel.getLaborSignOnType(), usersignOnOffModel.getSignOffAll());

			// Read before the hand-off, so the worker lambda receives the username obtained on the
			// request thread.
			String userId = ContextUtil.getUsername();

			SoluminaCompletableFuture.runAsync(
					() -> this.operationService.userSignOnOff(orderId, operKey, userId, usersignOnOffModel), executor)
					.whenComplete((res, ex) -> {
						if (ex != null) {
							// The message leaves out signOnType, although it is logged above.
							String developerMessage = "Error while user sign on/off for [ orderId: " + orderId + " operKey: "
									+ operKey + " signOnOff: " + usersignOnOffModel.getSignOnOff() + " laborsignontype: " + usersignOnOffModel.getLaborSignOnType() + " signoffall: "
									+ usersignOnOffModel.getSignOffAll() + " ]";
							deferredResult.setErrorResult(buildErrorResponse(ex, "USER_SIGN_ON_OFF_ERROR", developerMessage));
						} else {
							logger.debug(
									"Returning User Sign On/Off status [orderId: {} operKey: {} signOnOff: {} laborsignontype: {} signoffall: {}] => {}",
									orderId, operKey, usersignOnOffModel.getSignOnOff(), usersignOnOffModel.getLaborSignOnType(), usersignOnOffModel.getSignOffAll(), res);

							deferredResult.setResult(buildResponse(res));
						}
					});
		}
		// Returned in both branches; on a validation failure it already holds the error.
		return deferredResult;
	}

	// serialNumber and lotNumber are both required query parameters, so a request missing either
	// fails before this method runs. The operation service performs the completion and returns
	// nothing, so success is answered with an empty response.
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.PUT, path="/completeOperation")
	@ApiOperation(
			value = "Complete Operation for serial.",
			consumes = MediaType.APPLICATION_JSON_VALUE,
			notes = "Pass orderNumber, operNumber, serialNumber, lotNumber to complete Operation.")
	public DeferredResult<ResponseEntity<APIResponse>> completeOperation(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@RequestParam("serialNumber") String serialNumber,
			@RequestParam("lotNumber") String lotNumber) {

		logger.info("Completing operation for [orderId: {} operKey: {} serialNumber: {} lotNumber: {} ] ", orderId, operKey, serialNumber, lotNumber);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture
				.runAsync(() -> this.operationService.completeSerialOperation(orderId, operKey, serialNumber, lotNumber), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while completing operation for [ orderId: " + orderId + " operKey: "
								+ operKey + " serialNumber: " + serialNumber + " lotNumber: " + lotNumber + " ]";
						// OPER_COMPLETE_ERROR tags failures of the completion call; the message
						// repeats all four inputs.
						deferredResult.setErrorResult(buildErrorResponse(ex, "OPER_COMPLETE_ERROR", developerMessage));
					} else {
						logger.debug(
								"Successfully completed operation for [orderId: {} operKey: {} serialNumber: {} lotNumber: {}]",
								orderId, operKey, serialNumber, lotNumber);
						deferredResult.setResult(buildEmptyResponse());
					}
				});

		return deferredResult;
	}
}
