/*
 * Creates a discrepancy keyed by part number, part change, serial and lot, and lists discrepancies
 * for a given part, serial and lot. Both handlers run their IDiscrepancyService call on the
 * inherited executor through SoluminaCompletableFuture and complete a DeferredResult from the
 * callback. Creation first rejects a request whose body failed bean validation, answering
 * FIELD_ERRORS without calling the service.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.DiscItemModel;
import com.alvotor.solumina.api.service.IDiscrepancyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * The Class DiscrepancyController.
 *
 */
@Api(tags = { "Discrepancy" })
@RestController
@RequestMapping(path = "/v1.0/discrepancies", produces = { "application/json" })
public class DiscrepancyController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(DiscrepancyController.class);

	/** The discrepancy service. */
	@Autowired
	private IDiscrepancyService discrepancyService;

	/**
	 * This api is used to create stand alone discrepancy.
	 * 
	 * @param partNumber
	 *            the part number
	 * @param partChange
	 *            the part change
	 * @param serialNumber
	 *            the serial number
	 * @param lotNumber
	 *            the lot number
	 * @param discrepancyModel
	 *            the discrepancy model
	 * @param bindingResult
	 *            the binding result
	 * @return the deferred result
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.POST)
	@ApiOperation(value = "Create stand alone discrepancy", consumes = "application/json", notes = "Pass part number, part change/revision, serial number, lot number as parameters and discrepancy model in request body to create standalone discrepancy", response = DiscItemModel.class)
	@ApiResponse(code = 200, message = "Successfully created discrepancy")
	public DeferredResult<ResponseEntity<APIResponse>> createStandAloneDiscrepancy(@ApiParam("Part Number") @RequestParam(name = "partNumber", required = true) String partNumber,
			@ApiParam("Part Change") @RequestParam(name = "partChange", required = true) String partChange,
			@ApiParam("Serial Number") @RequestParam(name = "serialNumber", required = false, defaultValue = "N/A") String serialNumber,
			@ApiParam("Lot Number") @RequestParam(name = "lotNumber", required = false, defaultValue = "N/A") String lotNumber, @Valid @RequestBody DiscItemModel discrepancyModel, BindingResult bindingResult) {

		// Returned in every branch; it is already completed with an error when validation fails,
		// and otherwise completed later by processResult.
		DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<ResponseEntity<APIResponse>>();

		// Violations on the @Valid body are collected into bindingResult rather than thrown, so
		// they are checked before the service is reached.
		List<String> validationMessages = getValidationMessages(bindingResult);

		if (validationMessages.size() > 0) {
			// The message list's toString is the error text, e.g. a single message m gives "[m]".
			deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
		} else {

			// Serial and lot show as "N/A" when omitted; partNumber and partChange have no
			// default, so Spring rejects the request before this method runs if either is missing.
			logger.debug("Create Discrepancy for [partNumber: {}, partChange: {}, lotNumber: {}, serialNumber: {}]", partNumber, partChange, lotNumber, serialNumber);

			// The service receives serial before lot, while the log and error text list lot first;
			// the positional order here is what the service gets.
			Supplier<DiscItemModel> createDiscrepancy = () -> discrepancyService.createStandAloneDiscrepancyItem(partNumber, partChange,
					serialNumber, lotNumber, discrepancyModel);

			BiConsumer<DiscItemModel, Throwable> processResult = (result, exception) -> {

				if (exception != null) {

					// Repeats the request parameters so a failed create can be traced to its unit;
					// the body model itself is not included.
					String developerMessage = "Exception while creating discrepancy for [partNumber: " + partNumber + ", partChange: " + partChange
							+ ", lotNumber: " + lotNumber + ", serialNumber: " + serialNumber + "]";
					deferred.setErrorResult(buildErrorResponse(exception, "DI_CREATE_ERROR_CODE", developerMessage));

				} else {

					logger.debug("Discrepancy creation completed [partNumber: {}, partChange: {}, lotNumber: {}, serialNumber: {}] => {}", partNumber, partChange, lotNumber, serialNumber, result);
					// On success the DiscItemModel returned by the service becomes the response
					// body.
					deferred.setResult(buildResponse(result));
				}
			};

			SoluminaCompletableFuture.supplyAsync(createDiscrepancy, executor).whenComplete(processResult);
		}
		return deferred;
	}

	/**
	 * API call to get Discrepancy for units.
	 * 
	 * @param partNo
	 *            the part no
	 * @param serialNo
	 *            the serial no
	 * @param lotNo
	 *            the lot no
	 * @return the unit discrepancy list
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/unitDiscrepancies")
	@ApiOperation(value = "Get discrepancies of unit", consumes = "application/json", notes = "Retrive discrepancies on the unit", response = DiscItemModel.class, responseContainer = "List")
	@ApiResponse(code = 200, message = "Discrepancies fetched successfully .")
	public DeferredResult<ResponseEntity<APIResponse>> getUnitDiscrepancyList(@ApiParam("Part No") @RequestParam(name = "partNo", required = true, defaultValue = "") String partNo,
			@ApiParam("Serial No") @RequestParam(name = "serialNo", required = true, defaultValue = "") String serialNo,
			@ApiParam("Lot No") @RequestParam(name = "lotNo", required = true, defaultValue = "") String lotNo) {

		// Logged at info, unlike the debug entry logs elsewhere. Each parameter declares a
		// defaultValue, so Spring treats it as optional despite required = true, and an omitted
		// one arrives as an empty string.
		logger.info("Retrieving Discrepancy of units for [partNo: {}, serialNo: {}, lotNo: {}]", partNo, serialNo, lotNo);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<ResponseEntity<APIResponse>>();

		// Supplier and callback are inline lambdas here but follow the same pattern: the lookup
		// runs on the executor and the callback completes deferredResult.
		SoluminaCompletableFuture.supplyAsync(() -> discrepancyService.getDiscList(partNo, serialNo, lotNo), executor).whenComplete((res, ex) -> {

			if (ex != null) {

				// The message omits part, serial and lot, so the info log written before
				// scheduling is where a failure can be matched to its request.
				String developerMessage = "Error while getting unit's discrepancy details ";
				deferredResult.setErrorResult(buildErrorResponse(ex, "DISC_INFO_FETCH_ERROR", developerMessage));
			} else {

				logger.debug("Retrieving Discrepancy of units for [partNo: {}, serialNo: {}, lotNo: {}] => {}", partNo, serialNo, lotNo, res);
				// The service's list is passed unwrapped to buildResponse.
				deferredResult.setResult(buildResponse(res));
			}
		});

		// Returned before the lookup finishes; Spring holds the request open until the callback
		// sets a value.
		return deferredResult;
	}
}
