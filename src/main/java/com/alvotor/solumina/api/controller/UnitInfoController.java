/*
 * Exposes unit lookups under /v1.0/unitInfo: search by part, serial or lot number, a unit's holds,
 * default and paged unit lists, the as-worked BOM, lookup by scanned term, and resolving a hold.
 * Every handler has the same shape: it creates a DeferredResult, hands one IUnitInfoService call
 * to SoluminaCompletableFuture on the inherited executor, and returns at once. The whenComplete
 * callback then sets either buildResponse of the service result or an error from
 * buildErrorResponse. That error carries a handler-specific code and a developer message built
 * from the request values. Only resolveHolds takes a request body; it validates the body first and
 * runs a call that returns no value.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.api.model.UnitAsWorkedBomModel;
import com.alvotor.solumina.api.model.UnitInfoModel;
import com.alvotor.solumina.api.service.IUnitInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * Class extends to use the service/Data access layer methods and pass the query
 * parameter to service/Data access layer
 */
@Api(tags = "UnitInfo")
@RestController
@RequestMapping(path = "/v1.0/unitInfo", produces = "application/json")
public class UnitInfoController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(UnitInfoController.class);

	/**
	 * This is the backend for every endpoint here; each call runs on an executor thread.
	 */
	@Autowired
	private IUnitInfoService unitInfoService;

	/**
	 * Returns List of Units from Part Number, Serial Number and Lot Number. If
	 * only one Unit exists, returns the unit information
	 *
	 * @param partNo
	 * @param serialNo
	 * @param lotNo
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/displayUnit")
	@io.swagger.annotations.ApiOperation(value = "Get List of Units from any of Part Number, Serial Number, Lot Number. If only one Unit exists, returns the unit infomation", consumes = MediaType.APPLICATION_JSON_VALUE, response = UnitInfoModel.class, responseContainer = "List")
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Unit list fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> displayUnit(
			@ApiParam("Search partNumber") @RequestParam(name = "partNumber", required = false, defaultValue = "") String partNo,
			@ApiParam("Search serialNumber") @RequestParam(name = "serialNumber", required = false, defaultValue = "") String serialNo,
			@ApiParam("Search lotNumber") @RequestParam(name = "lotNumber", required = false, defaultValue = "") String lotNo) {

		// All three search values default to an empty string, so a missing parameter reaches the
		// service as an empty string rather than null.
		logger.debug("Searching units for [partNo: {}, serialNo: {}, lotNo: {}]", partNo, serialNo, lotNo);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// Whether a list or one unit's details come back is left to getSelectedUnitDetails; the
		// controller hands whatever it returns to buildResponse.
		SoluminaCompletableFuture.supplyAsync(() -> unitInfoService.getSelectedUnitDetails(partNo, serialNo, lotNo),
				executor).whenComplete((res, ex) -> {
					if (ex != null) {
						// The developer message lists all three inputs so a failed search can be
						// traced back to its parameters.
						String developerMessage = "Error while Searching units for [ partNo: " + partNo + ", serialNo: "
								+ serialNo + ", lotNo: " + lotNo + " ]";
						deferredResult.setErrorResult(buildErrorResponse(ex, "UNITINFO_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Searched units for [partNo: {}, serialNo: {}, lotNo: {}] => {}", partNo, serialNo,
								lotNo, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		// This returns before the search finishes; Spring keeps the request open until the
		// callback sets a result or an error.
		return deferredResult;
	}

	/**
	 * Returns List of holds from SerialId and LotId
	 *
	 * @param serialId
	 * @param lotId
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/unitHoldList")
	@io.swagger.annotations.ApiOperation(value = "Get List of Holds from Serial Id and Lot Id.", consumes = MediaType.APPLICATION_JSON_VALUE, response = HoldModel.class, responseContainer = "List")
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Unit Holds list fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> getUnitHoldList(
			@ApiParam("Serial ID") @RequestParam(name = "serialId", required = true, defaultValue = "") String serialId,
			@ApiParam("Lot Id") @RequestParam(name = "lotId", required = true, defaultValue = "") String lotId) {
		// In Spring a defaultValue makes a parameter optional, so despite required = true a
		// missing serialId or lotId binds as an empty string and still reaches getHolds.
		logger.debug("Getting Holds for [serialId: {}, lotId: {}]", serialId, lotId);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// Both ids go to getHolds together in one call.
		SoluminaCompletableFuture.supplyAsync(() -> unitInfoService.getHolds(serialId, lotId), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while getting holds for [ serialId: " + serialId + ", lotId: "
								+ lotId + " ]";
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "UNITHOLDINFO_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Searched holds for [serialId: {}, lotId: {}] => {}", serialId, lotId, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * Returns List of Units from Default Location Department and Center of
	 * Supervisor
	 *
	 * @param index
	 * @param limit
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/defaultUnitList")
	@io.swagger.annotations.ApiOperation(value = "Get List of Units from Location Department and Center of Supervisor", consumes = MediaType.APPLICATION_JSON_VALUE, response = UnitInfoModel.class, responseContainer = "List")
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Unit list fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> defaultUnitList(
			@ApiParam("Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(name = "index", required = false, defaultValue = "0") int index,
			@ApiParam("Maximum number of records to be returned.") @RequestParam(name = "limit", required = false, defaultValue = "0") int limit) {

		// index and limit are ints that default to 0; a non-numeric value fails Spring's type
		// conversion before this method runs, and the service receives only these two values.
		logger.debug("Searching units for Location Department and Center of Supervisor");

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture
				.supplyAsync(() -> unitInfoService.getUnitsFromLocationDepartmentCent(index, limit), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while Searching units from Location Department and Center of Supervisor";
						deferredResult.setErrorResult(
								buildErrorResponse(ex, "DEFULTUNITLIST_FETCH_ERROR", developerMessage));
					} else {
						// Unlike the other handlers, this success log leaves out the result.
						logger.debug("Searched units for Location Department and Center of Supervisor");
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * Returns List of Units search for the searchterm of PartNo, LotNo and
	 * SerialNo
	 *
	 * @param term
	 * @param searchFor
	 * @param index
	 * @param limit
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/searchUnitList")
	@io.swagger.annotations.ApiOperation(value = "Search Units based on the search term form PartNo, LotNo and SerialNo", consumes = MediaType.APPLICATION_JSON_VALUE, response = UnitInfoModel.class, responseContainer = "List")
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Unit list fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> searchUnitList(
			@ApiParam("Search term/keyword.") @RequestParam(name = "term") String term,
			@ApiParam("Search for PartNo/SerialNo/LotNo.") @RequestParam(name = "searchFor", required = false, defaultValue = "") String searchFor,
			@ApiParam("Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(name = "index", required = false, defaultValue = "0") int index,
			@ApiParam("Maximum number of records to be returned.") @RequestParam(name = "limit", required = false, defaultValue = "10") int limit) {

		// term has no default, so Spring rejects a request without it before this point; limit
		// defaults to 10 here but to 0 in defaultUnitList.
		logger.debug("Searching units for search term  [term: {}]", term);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// The service takes term, index, limit, searchFor, which is not the order of the request
		// parameters, so keep that order when editing the call.
		SoluminaCompletableFuture
				.supplyAsync(() -> unitInfoService.searchUnitList(term, index, limit, searchFor), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while Searching units from provided [ term :" + term + "]";
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "SEARCHUNIT_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Searched records for [term: {}] => {}", term, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * Returns List of sub assembly components of the provided Part
	 *
	 * @param serialNo
	 * @param lotNo
	 * @param partNo
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/getAsWorkedBom")
	@io.swagger.annotations.ApiOperation(value = "Get List of sub assembly components of the provided Part", consumes = MediaType.APPLICATION_JSON_VALUE, response = UnitAsWorkedBomModel.class, responseContainer = "List")
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Unit sub assembly fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> getAsWorkedBom(
			@ApiParam("Serial No of the unit.") @RequestParam(name = "serialNo") String serialNo,
			@ApiParam("Lot No of the unit.") @RequestParam(name = "lotNo") String lotNo,
			@ApiParam("Part No of the unit.") @RequestParam(name = "partNo") String partNo) {
		// All three identifiers are required; the service receives them in the order serialNo,
		// lotNo, partNo, not the part-first order used in the log lines.
		logger.debug("Getting sub assembly for [partNo: {}, serialNo: {}, lotNo: {}]", partNo, serialNo, lotNo);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		SoluminaCompletableFuture
				.supplyAsync(() -> unitInfoService.getAsWorkedBom(serialNo, lotNo, partNo), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while fatching sub assembly for units [partNo: " + partNo
								+ "], [serialNo: " + serialNo + "], [lotNo: " + lotNo + "]";
						// This error uses the same UNITINFO_FETCH_ERROR code as displayUnit, so
						// clients see one code for both failures.
						deferredResult.setErrorResult(buildErrorResponse(ex, "UNITINFO_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Received sub assembly for [partNo: {}, serialNo: {}, lotNo: {}] => {}", partNo,
								serialNo, lotNo, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}

	/**
	 * Returns unit informtion of the scaned string if its Part Serial or Lot No.
	 *
	 * @param scanTerm
	 * @return DeferredResult<ResponseEntity<APIResponse>>
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/scanUnitList")
	@io.swagger.annotations.ApiOperation(value = "Get unit informtion of the scaned string if its Part Serial or Lot No", consumes = MediaType.APPLICATION_JSON_VALUE, response = UnitInfoModel.class, responseContainer = "List")
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Scanned unit information fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> scanUnitList(
			@ApiParam("Scan Term of the unit.") @RequestParam(name = "scanTerm") String scanTerm) {
		logger.debug("Getting unit information for [scanTerm: {}]", scanTerm);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// The scanned string is passed to scanUnitList as received; the controller itself does not
		// decide whether it is a part, serial or lot number.
		SoluminaCompletableFuture.supplyAsync(() -> unitInfoService.scanUnitList(scanTerm), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while fatching unit informtaion for scan term  [scanTerm: "
								+ scanTerm + "]";
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "SCANUNITINFO_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Received unit information for [scanTerm: {} ] => {}", scanTerm, res);
						deferredResult.setResult(buildResponse(res));
					}
				});
		return deferredResult;
	}
	
	/**
	 * Method that will resolve holds on units.
	 * 
	 * @param holdModel
	 * @param result
	 * @return 200 OK
	 */
	@MonitoredWithSpring
	@RequestMapping (method = RequestMethod.POST, path = "/resolveHolds")
	@io.swagger.annotations.ApiOperation(value = "Release hold on Unit manually", consumes = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Hold on Unit closed successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> resolveHolds (@Valid @RequestBody HoldModel holdModel, BindingResult result){
		// Validation errors on holdModel end the request with an error result before any async
		// work; a null holdModel body would fail here before any async work.
		logger.debug("Resoving Hold for [holdID: {}]", holdModel.getHoldId());

		// The DeferredResult is created before the validation check, so the same object carries
		// either the field errors or the async outcome.
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// Because a BindingResult parameter follows the @Valid body, Spring records validation
		// failures here instead of throwing, and this check keeps invalid input from reaching
		// resolveHold.
		if (result.hasErrors()) {
			// This overload of buildErrorResponse takes no exception; the validation messages are
			// joined into one string with toString.
			deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", getValidationMessages(result).toString()));
			return deferredResult;
		}

		// runAsync produces no value, so res carries nothing and success is reported with
		// buildEmptyResponse; holdModel is read again in the callback, after resolveHold has run.
		SoluminaCompletableFuture.runAsync(() -> unitInfoService.resolveHold(holdModel), executor)
				.whenComplete((res, ex) -> {
					if (ex != null) {
						String developerMessage = "Error while closing the hold [HoldId: "
								+ holdModel.getHoldId() + "]";
						deferredResult
								.setErrorResult(buildErrorResponse(ex, "SCANUNITINFO_FETCH_ERROR", developerMessage));
					} else {
						logger.debug("Resolving hold for [HoldId: {} ]", holdModel.getHoldId());
						deferredResult.setResult(buildEmptyResponse());
					}
				});
		return deferredResult;
	}
	
}
