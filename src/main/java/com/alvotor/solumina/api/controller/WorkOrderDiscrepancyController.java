/*
 * Handles create, list and update requests for discrepancies under the work order and operation
 * named in the URL path, answering each through a Spring DeferredResult. POST and PUT first turn
 * the BindingResult of the @Valid body into messages. If there are any, they set a FIELD_ERRORS
 * error at once and never call the service. Otherwise they run the service call as a Runnable on
 * the inherited executor and reply with an empty response on success. GET passes the order id and
 * the serial and lot filters to the discrepancy service and wraps the returned map with
 * buildResponse. A failed service call becomes an error result with an endpoint-specific code and
 * a developer message naming the identifiers.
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

import java.math.BigDecimal;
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

@Api(tags = "Discrepancy")
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/discrepancy",
    produces = "application/json")
public class WorkOrderDiscrepancyController extends BaseRestController {

  private static final Logger logger =
      LoggerFactory.getLogger(WorkOrderDiscrepancyController.class);

  @Autowired
  private IDiscrepancyService discrepancyService;

  /**
   * Creates discrepancy by rejecting buyoff.
   * 
   * @param orderId unique identifier of work order
   * @param operKey unique identifier of operation
   * @param discrepancyModel discrepancy to be created
   * @return empty Response
   */
  @MonitoredWithSpring
  @RequestMapping(method = RequestMethod.POST)
  @ApiOperation(value = "Create discrepancy by rejecting buyoff", consumes = "application/json",
      notes = "Pass work order id, operation key as path parameters and discrepancy model in "
          + "request body to create discrepancy")
  @ApiResponse(code = 200, message = "Successfully created discrepancy")
  public DeferredResult<ResponseEntity<APIResponse>> performBuyoffExecution(
      @ApiParam(value = "Unique identifier of a work order.",
          required = true) @PathVariable("orderId") String orderId,
      @ApiParam(value = "Unique identifier of an operation.",
          required = true) @PathVariable("operKey") BigDecimal operKey,
      @Valid @RequestBody DiscItemModel discrepancyModel, BindingResult bindingResult) {
    DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<>();

    // Spring records bean-validation failures for the @Valid body in this BindingResult instead of
    // rejecting the request, because the BindingResult parameter comes directly after that body.
    // This check is therefore the only point where invalid input is stopped before reaching the
    // service.
    List<String> validationMessages = getValidationMessages(bindingResult);

    if (validationMessages.size() > 0) {

      // The list's toString gives one bracketed, comma-separated string, for example "[a, b]" for
      // two messages. That string becomes the error's developer text.
      deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));

    } else {

      logger.debug("Create Discrepancy for [orderId: {}, operKey: {}, lotNumber: {},"
          + " serialNumber: {}]", orderId, operKey, discrepancyModel.getLotNumber(),
          discrepancyModel.getSerialNumber());

      // Wrapped as a Runnable because createDiscrepancy returns nothing the endpoint uses. Success
      // is signalled only by completing without an exception.
      Runnable createDiscrepancy = () -> {
        discrepancyService.createDiscrepancy(orderId, operKey, discrepancyModel);
      };

      // The result type is Void, so result is always null here. The success log shows null, and
      // the reply carries no discrepancy data.
      BiConsumer<Void, Throwable> processResult = (result, exception) -> {
        if (exception != null) {

          String developerMessage = "Exception while creating discrepancy for [orderId: " + orderId
              + ", operKey: " + operKey + ", lotNumber: " + discrepancyModel.getLotNumber()
              + ", serialNumber: " + discrepancyModel.getSerialNumber() + "]";

          // Uses the code DI_CREATE_ERROR_CODE, which lets clients tell a failed create from
          // validation errors (FIELD_ERRORS) and from update failures (DI_UPDATE_ERROR_CODE).
          deferred.setErrorResult(
              buildErrorResponse(exception, "DI_CREATE_ERROR_CODE", developerMessage));

        } else {

          logger.debug("Discrepancy creation completed [orderId: {}, operKey: {}, lotNumber: {},"
              + " serialNumber: {}] => {}", orderId, operKey, discrepancyModel.getLotNumber(),
              discrepancyModel.getSerialNumber(), result);

          deferred.setResult(buildEmptyResponse());
        }
      };

      // Runs only when validation passed. The DeferredResult is returned before the service call
      // finishes, and the callback completes it later.
      SoluminaCompletableFuture.runAsync(createDiscrepancy, executor).whenComplete(processResult);
    }
    // Reached on both branches. On the validation branch the result is already set; on the other
    // branch it is still pending.
    return deferred;
  }

  /**
   * To get List of discrepancy against specific operation.
   *
   * @param orderId unqiue id to retrive discrepancy.
   * @param operKey unique id to retrive discrepancy
   * @param serialNumber this is an optional parameter,if its provided explicitly then filtering
   *        will be done.
   * @param lotNumber this is an optional parameter,if its provided explicitly then filtering will
   *        be done.
   * @return list of discrepancies against the operation.
   */

  @MonitoredWithSpring
  @RequestMapping(method = RequestMethod.GET)
  @ApiOperation(value = "Select list of discrepancy", consumes = "application/json",
      notes = "Pass work order id, operation key as path parameters and "
          + "discrepancy model in request body to select discrepancy list ")
  @ApiResponse(code = 200, message = "Successfully get list of discrepancies for the selected unit")
  public DeferredResult<ResponseEntity<APIResponse>> getDiscrepancies(
      @ApiParam(value = "Unique identifier of a work order.",
          required = true) @PathVariable("orderId") String orderId,
      @ApiParam(value = "Unique identifier of an operation.",
          required = true) @PathVariable("operKey") BigDecimal operKey,
      @RequestParam(name = "serialNumber", required = false,
          defaultValue = "N/A") String serialNumber,
      @RequestParam(name = "lotNumber", required = false, defaultValue = "N/A") String lotNumber) {

    logger.debug("List of Discrepancy for [orderId: {},  lotNumber: {}, serialNumber: {}]",
        orderId, lotNumber, serialNumber);

    DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<>();

    // When serialNumber or lotNumber is left out of the query string, each arrives as the default
    // "N/A" and is passed to the service unchanged. Any filtering based on that value is up to the
    // service.
    Supplier<Map<String, List<DiscItemModel>>> getDiscrepancies =
        () -> discrepancyService.selectOrderDiscrepancy(orderId, serialNumber, lotNumber);

    // On failure, the developer message names the order, lot and serial values that were
    // requested. On success, the whole map is logged and then wrapped by buildResponse.
    BiConsumer<Map<String, List<DiscItemModel>>, Throwable> processResult = (result, exception) -> {
      if (exception != null) {
        String developerMessage = "Exception while fetching discrepancy list for [orderId: "
            + orderId + ", lotNumber: " + lotNumber + ", serialNumber: " + serialNumber + "]";
        deferred.setErrorResult(
            buildErrorResponse(exception, "DI_FETCH_ERROR_CODE", developerMessage));
      } else {
        logger.debug("List of Discrepancy selected [orderId: {}, lotNumber: {},"
            + " serialNumber: {}] => {}", orderId, lotNumber, serialNumber, result);
        deferred.setResult(buildResponse(result));
      }
    };

    SoluminaCompletableFuture.supplyAsync(getDiscrepancies, executor).whenComplete(processResult);

    return deferred;
  }

  /**
   * API to update discrepancy.
   * 
   * @param orderId unique identifier of work order
   * @param operKey unique identifier of operation
   * @param discrepancyModel discrepancy to be updated
   * @return empty Response
   */
  @MonitoredWithSpring
  @RequestMapping(method = RequestMethod.PUT)
  @ApiOperation(value = "Update discrepancy", consumes = "application/json",
      notes = "Pass work order id, operation key as path parameters and discrepancy model in "
          + "request body to update discrepancy")
  @ApiResponse(code = 200, message = "Successfully updated discrepancy")
  public DeferredResult<ResponseEntity<APIResponse>> updateDiscrepancy(
      @ApiParam(value = "Unique identifier of a work order.",
          required = true) @PathVariable("orderId") String orderId,
      @ApiParam(value = "Unique identifier of an operation.",
          required = true) @PathVariable("operKey") BigDecimal operKey,
      @Valid @RequestBody DiscItemModel discrepancyModel, BindingResult bindingResult) {
    DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<>();

    List<String> validationMessages = getValidationMessages(bindingResult);

    if (validationMessages.size() > 0) {

      deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));

    } else {

      logger.debug("Update Discrepancy for [orderId: {}, operKey: {}, lotNumber: {},"
          + " serialNumber: {}]", orderId, operKey, discrepancyModel.getLotNumber(),
          discrepancyModel.getSerialNumber());

      // Unlike POST, this calls updateItemDiscrepantPart. It still follows the same validate, run,
      // reply-empty sequence.
      Runnable createDiscrepancy =
          () -> discrepancyService.updateItemDiscrepantPart(orderId, operKey, discrepancyModel);

      // As in the create path, result is always null because the Runnable yields Void. Failures
      // are reported with DI_UPDATE_ERROR_CODE.
      BiConsumer<Void, Throwable> processResult = (result, exception) -> {
        if (exception != null) {

          String developerMessage = "Exception while updating discrepancy for [orderId: " + orderId
              + ", operKey: " + operKey + ", lotNumber: " + discrepancyModel.getLotNumber()
              + ", serialNumber: " + discrepancyModel.getSerialNumber() + "]";

          deferred.setErrorResult(
              buildErrorResponse(exception, "DI_UPDATE_ERROR_CODE", developerMessage));

        } else {

          logger.debug("Discrepancy updated for [orderId: {}, operKey: {}, lotNumber: {},"
              + " serialNumber: {}] => {}", orderId, operKey, discrepancyModel.getLotNumber(),
              discrepancyModel.getSerialNumber(), result);

          deferred.setResult(buildEmptyResponse());
        }
      };

      // Submitted only after validation succeeds. If the call throws, the exception reaches the
      // callback above rather than the caller of this method.
      SoluminaCompletableFuture.runAsync(createDiscrepancy, executor).whenComplete(processResult);
    }
    return deferred;
  }
}
