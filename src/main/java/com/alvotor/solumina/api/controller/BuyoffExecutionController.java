package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.BuyoffExecutionRequestModel;
import com.alvotor.solumina.api.model.BuyoffExecutionResponseModel;
import com.alvotor.solumina.api.service.IBuyoffService;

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
 * This Controller Used For Perform Operation of Buyoff for execution of an operation in work order.
 */
@Api(tags = "Buyoff")
@RestController
@RequestMapping(path = { "/v1.0/workorders/{orderId}/operations/{operKey}/buyoffExecution" },
        produces = { "application/json" })
public class BuyoffExecutionController extends BaseRestController {

    // Logger for this controller; request keys and results go out at debug level only, so they
    // show only when debug logging is on for this class.
    private static final Logger logger = LoggerFactory.getLogger(BuyoffExecutionController.class);

    @Autowired
    private IBuyoffService buyoffService;

    /**
     * Get Buyoff details for selected operation in work order.
     *
     * @param orderId
     *            identifier of work order of which buyoff details required
     * @param operKey
     *            identifier of operation of which buyoff details required for execution
     * @param lotNumber
     *            number of the lot
     * @param serialNumber
     *            number of the serial
     * @return list of buyoff objects
     */

    @MonitoredWithSpring
    @RequestMapping(method = { RequestMethod.GET })
    @ApiOperation(
            value = "Get Buyoff Execution Details", consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass work order id, operation key as path parameters and other parameters as request parameters"
                    + " to get the buyoff details for execution. It will return list of Buyoff execution details objects. "
                    + "(Buyoff execution detail model is shown in response model block)",
            response = BuyoffExecutionResponseModel.class, responseContainer = "List")
    @ApiResponse(code = 200, message = "Successfully get buyoff execution details")
    public DeferredResult<ResponseEntity<APIResponse>> getBuyoffExecutionDetails(
            @ApiParam(
                    value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(
                    value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey,
            @RequestParam(name = "lotNumber", required = false,
                    defaultValue = "N/A") final String lotNumber,
            @RequestParam(name = "serialNumber", required = false,
                    defaultValue = "N/A") final String serialNumber) {

        // Missing lotNumber or serialNumber arrive as the literal "N/A" from the request parameter
        // default, never as null, and that value is passed through to the service.
        logger.debug(
                "Retrieving Buyoff Execution Information for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}]",
                orderId, operKey, lotNumber, serialNumber);

        DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<>();

        // anonymous function for load buyoff operations
        Supplier<List<BuyoffExecutionResponseModel>> loadBuyoffExecutionDetails =
                () -> buyoffService.selectBuyoffExecutionDetails(orderId, operKey, lotNumber, serialNumber);

        // Runs on the executor thread once the lookup finishes; exactly one of result and
        // exception is set, so exactly one of setErrorResult or setResult is called and the
        // request completes once.
        BiConsumer<List<BuyoffExecutionResponseModel>, Throwable> processResult = (result, exception) -> {
            if (exception != null) {
                String developerMessage = "Exception while fetching buyoff execution details for [orderId: " + orderId
                        + ", operKey: " + operKey + ", lotNumber: " + lotNumber + ", serialNumber: " + serialNumber
                        + "]";
                deferred.setErrorResult(
                        buildErrorResponse(exception, "SERIAL_BUYOFF_FETCH_ERROR_CODE", developerMessage));
            } else {
                // The list is wrapped under the key "result" before building the response, unlike
                // the other endpoints, which pass the service result straight to buildResponse.
                Map<String, Object> response = new HashMap<String, Object>();
                response.put("result", result);
                logger.debug("Returning buyoff execution details for [orderId: {}, operKey: {}, lotNumber: {}, "
                        + "serialNumber: {}] => {}", orderId, operKey, lotNumber, serialNumber, result);
                deferred.setResult(buildResponse(response));
            }
        };

        // The lookup runs on the inherited executor so the servlet thread is freed; the returned
        // DeferredResult is filled in later by processResult.
        SoluminaCompletableFuture
                .supplyAsync(loadBuyoffExecutionDetails, executor)
                .whenComplete(processResult);

        return deferred;

    }

    /**
     * Perform buyoff details which captured during execution of an operation in work order.
     *
     * @param orderId
     *            identifier of work order of which buyoff details required
     * @param operKey
     *            identifier of operation of which buyoff details required for execution
     * @param buyoffModel
     *            model object which having buyoff execution details
     * @param bindResult
     *            binding result to send errors
     * @return no content if buyoff execution details were added successfully, otherwise error result
     */
    @MonitoredWithSpring
    @RequestMapping(method = { RequestMethod.POST })
    @ApiOperation(
            value = "Execute Buyoff Datacollection", consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass work order id, operation key as path parameters and buyoff execution detail model in request body"
                    + " to execute buyoff datacollection")
    @ApiResponse(code = 200, message = "Successfully executed buyoff datacollection")
    public DeferredResult<ResponseEntity<APIResponse>> performBuyoffExecution(
            @ApiParam(
                    value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(
                    value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey,
            @Valid @RequestBody final BuyoffExecutionRequestModel buyoffModel,
            final BindingResult bindResult) {
        
        DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<>();

        // check if there is any field validation errors
        List<String> validationMessages = getValidationMessages(bindResult);

        // Field errors found by @Valid are answered at once with FIELD_ERRORS, and the service is
        // never called; the messages list is flattened with toString, for example "[a, b]".
        if (validationMessages.size() > 0) {
            deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {

            // buyoffModel is dereferenced here and in the callbacks; this branch runs only when
            // validation reported no field errors.
            logger.debug(
                    "Performing Buyoff Execution Information for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}, buyoffId: {}]",
                    orderId, operKey, buyoffModel.getLotNo(), buyoffModel.getSerialNo(), buyoffModel.getBuyoffId());

            // anonymous function for execute buyoff
            Runnable executeBuyoff = () -> buyoffService.performBuyoffExecution(orderId, operKey, buyoffModel);

            // The Void result from runAsync is always null on success, so the completion log shows
            // "=> null" and the client gets an empty response.
            BiConsumer<Void, Throwable> processResult = (result, exception) -> {
                if (exception != null) {
                    String developerMessage = "Exception while performing buyoff datacolleciton for [orderId: " + orderId
                            + ", operKey: " + operKey + ", lotNumber: " + buyoffModel.getLotNo() + ", serialNumber: "
                            + buyoffModel.getSerialNo() + ", buyoffId: " + buyoffModel.getBuyoffId() + "]";
                    deferred.setErrorResult(
                            buildErrorResponse(exception, "BUYOFF_EXEC_ERROR_CODE", developerMessage));
                } else {
                    logger.debug(
                            "Buyoff execution completed [orderId: {}, operKey: {}, lotNumber: {}"
                                    + ", serialNumber: {}, buyoffId: {}] => {}",
                            orderId, operKey, buyoffModel.getLotNo(), buyoffModel.getSerialNo(),
                            buyoffModel.getBuyoffId(), result);
                    deferred.setResult(buildEmptyResponse());
                }
            };

            // execute buyoff in separate thread and update deferred based on result
            SoluminaCompletableFuture
                    .runAsync(executeBuyoff, executor)
                    .whenComplete(processResult);
        }

        return deferred;

    }

    /**
     * Updates buyoff details which captured during execution of an operation in work order.
     *
     * @param orderId
     *            identifier of work order of which buyoff details required
     * @param operKey
     *            identifier of operation of which buyoff details required for execution
     * @param buyoffModel
     *            model object which having buyoff execution details
     * @param bindResult
     *            binding result to send errors
     * @return no content if buyoff execution details were updated successfully, otherwise error result
     */
    @MonitoredWithSpring
    @RequestMapping(method = { RequestMethod.PUT })
    @ApiOperation(
            value = "Update Buyoff Datacollection", consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass work order id, operation key as path parameters and buyoff execution detail model in request body"
                    + " to update buyoff datacollection")
    @ApiResponse(code = 200, message = "Successfully updated buyoff datacollection")
    public DeferredResult<ResponseEntity<APIResponse>> updateBuyoffExecution(
            @ApiParam(
                    value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(
                    value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey,
            @Valid @RequestBody final BuyoffExecutionRequestModel buyoffModel,
            final BindingResult bindResult) {

        DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<>();

        // check if there is any field validation errors
        List<String> validationMessages = getValidationMessages(bindResult);

        // Same rule as the POST path: validation errors stop the request before the update service
        // is called.
        if (validationMessages.size() > 0) {
            deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {

            logger.debug(
                    "Performing Buyoff Updation Information for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}, buyoffId: {}]",
                    orderId, operKey, buyoffModel.getLotNo(), buyoffModel.getSerialNo(), buyoffModel.getBuyoffId());

            // anonymous function for update buyoff
            Runnable executeBuyoff = () -> buyoffService.updateBuyoffExecution(orderId, operKey, buyoffModel);

            // PUT shares BUYOFF_EXEC_ERROR_CODE with POST, so clients tell create and update
            // failures apart only by the developer message.
            BiConsumer<Void, Throwable> processResult = (result, exception) -> {
                if (exception != null) {
                    String developerMessage = "Exception while updating buyoff datacollection for [orderId: " + orderId
                            + ", operKey: " + operKey + ", lotNumber: " + buyoffModel.getLotNo() + ", serialNumber: "
                            + buyoffModel.getSerialNo() + ", buyoffId: " + buyoffModel.getBuyoffId() + "]";
                    deferred.setErrorResult(
                            buildErrorResponse(exception, "BUYOFF_EXEC_ERROR_CODE", developerMessage));
                } else {
                    logger.debug(
                            "Buyoff updation completed [orderId: {}, operKey: {}, lotNumber: {}"
                                    + ", serialNumber: {}, buyoffId: {}] => {}",
                            orderId, operKey, buyoffModel.getLotNo(), buyoffModel.getSerialNo(),
                            buyoffModel.getBuyoffId(), result);
                    deferred.setResult(buildEmptyResponse());
                }
            };

            // update buyoff in separate thread and update deferred based on result
            SoluminaCompletableFuture
                    .runAsync(executeBuyoff, executor)
                    .whenComplete(processResult);
        }

        return deferred;

    }

}
