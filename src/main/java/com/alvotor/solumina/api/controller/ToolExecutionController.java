/*
 * Exposes tool data collection for one work order operation. A GET lists tool execution details
 * filtered by optional lot and serial numbers, a POST and a PUT execute or update a single tool
 * record, and a batch POST takes a list of records. Each handler returns a DeferredResult at once
 * and completes it later from a callback on the tool service's asynchronous task, run by the
 * inherited executor. The three write handlers first read the BindingResult from bean validation
 * and, if it yields any message, fail at once with FIELD_ERRORS without calling the service.
 * Service failures become error responses carrying a code and the identifying values; successes
 * are built by the base controller's response helpers.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.ToolExecutionRequestModel;
import com.alvotor.solumina.api.model.ToolExecutionResponseModel;
import com.alvotor.solumina.api.service.IToolService;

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
 * Tool controller.
 *
 */
@Api(tags = "Tool")
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/toolExecution",
        produces = MediaType.APPLICATION_JSON_VALUE)
public class ToolExecutionController extends BaseRestController {

    /**
     * Logger.
     */
    private static final Logger logger = LoggerFactory
            .getLogger(ToolExecutionController.class);

    /**
     * Package-private field injection; every handler reaches the service only from inside its
     * async task.
     */
    @Autowired
    IToolService toolService;

    /**
     * Method to get tool execution details.
     *
     * @param orderId      order id.
     * @param operKey      operation key.
     * @param lotNumber    lot number.
     * @param seialNumber serial number.
     * @return DeferredResult deferred result to hold list of tool execution details.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET)
    @ApiOperation(value = "Get Tool Execution Details", consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass order id, operation key as path parameters and other parameters as request parameters to" +
                    " get the tool details for execution." +
                    " It will return list of tool execution details objects." +
                    " (Tool execution detail model is shown in response model block)",
            response = ToolExecutionResponseModel.class)
    @ApiResponse(code = 200, message = "Successfully get tool execution details")
    public DeferredResult<ResponseEntity<APIResponse>> getToolExecutionDetails(@ApiParam(value = "Unique identifier of a work " +
            "order.", required = true) @PathVariable("orderId") final String orderId,
                                                                               @ApiParam(value = "Unique identifier of an operation.", required = true)
                                                @PathVariable("operKey") final BigDecimal operKey,
                                                                               @RequestParam(name = "lotNumber", required = false,
                                              defaultValue = "N/A") final String lotNumber,
                                                                               @RequestParam(name = "serialNumber", required = false,
                                                  defaultValue = "N/A") final String seialNumber) {
        // An omitted lot or serial number shows up in this log as N/A rather than null, because
        // the request-parameter defaults substitute that literal.
        logger.debug("Retrieving Tool Data Collection Information " +
                        "for [orderId: {} operKey: {} lotNumber: {} serialNumber: {}]", orderId, operKey, lotNumber, seialNumber);
        // Created before the work starts so the callback and the return statement share it; Spring
        // holds the response open until setResult or setErrorResult is called.
        final DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        // Building the task as a Supplier first keeps the service call lazy: nothing runs until
        // supplyAsync below hands it to the executor.
        Supplier<List<ToolExecutionResponseModel>> loadToolExecutionDetails =
                () -> toolService.selectToolExecutionDetails(orderId, operKey, lotNumber, seialNumber);
        // Completion handler that receives either the list or the exception; when the service
        // throws, the exception branch answers with SERIAL_TOOL_FETCH_ERROR_CODE.
        BiConsumer<List<ToolExecutionResponseModel>, Throwable> processResult = (result, exception) -> {
            if (exception != null) {
                String developerMessage = "Error while selecting tool execution details for [orderId: " +
                        orderId + ", operKey: " + operKey + ", lotNumber: " + lotNumber + ", serialNumber: " +
                        seialNumber + "]";
                deferredResult.setErrorResult(buildErrorResponse(exception, "SERIAL_TOOL_FETCH_ERROR_CODE",
                        developerMessage));
            } else {
                // Nests the list under "result" rather than returning it bare, so the client
                // always finds it under the same key whatever its length.
                Map<String, Object> response = new HashMap<>();
                response.put("result", result);
                logger.debug("Returning tool execution details " +
                        "for [orderId: {} operKey: {} lotNumber: {} serialNumber: {}] => {}", orderId, operKey, lotNumber, seialNumber,
                        result);
                deferredResult.setResult(buildResponse(response));
            }
        };
        // The only place the two pieces join; the handler is registered on the future, so it runs
        // once the executor task finishes or fails.
        SoluminaCompletableFuture
                .supplyAsync(loadToolExecutionDetails, executor)
                .whenComplete(processResult);
        // Returned while the service may still be running; the HTTP response is written later,
        // when processResult completes the DeferredResult.
        return deferredResult;
    }

    /**
     * Method to perform tool execution.
     *
     * @param orderId order id.
     * @param operKey operation key.
     * @param toolModel tool model to perform tool execution.
     * @param result validation result.
     * @return DeferredResult deferred result.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.POST)
    @ApiOperation(value = "Execute Tool Datacollection",
            consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass order id, operation key as path parameters and tool execution detail model in request body to execute tool datacollection")
    @ApiResponse(code = 200, message = "Successfully executed tool datacollection")
    public DeferredResult<ResponseEntity<APIResponse>> performToolExecution(@ApiParam(value = "Unique identifier of a work " +
            "order.", required = true) @PathVariable("orderId") final String orderId,
                                               @ApiParam(value = "Unique identifier of an operation.", required = true)
                                               @PathVariable("operKey") final BigDecimal operKey,
                                                                            @Valid @RequestBody final ToolExecutionRequestModel toolModel, BindingResult result) {
        // Placing BindingResult straight after the @Valid body makes Spring pass constraint
        // violations into this method instead of rejecting the request, so this method decides the
        // error body.
        final DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        // A non-empty message list, e.g. two messages rendered by List.toString as "[msg1, msg2]",
        // becomes the FIELD_ERRORS detail, and the service is never called.
        List<String> validationMessages = getValidationMessages(result);
        if (validationMessages.size() > 0) {
            // The DeferredResult is completed synchronously here, before it is returned, and
            // Spring answers at once.
            deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {
            logger.debug("Performing DataCollection Execution Information" +
                            " for [orderId: {} operKey: {} lotNumbers: {} serialNumbers: {}, toolId: {}]",
                    orderId, operKey, toolModel.getLotNo(), toolModel.getSerialNo(), toolModel.getToolId());
            // runAsync carries no value, so success is answered with an empty response; toolModel
            // is read again in the callback for the log and error text.
            SoluminaCompletableFuture.runAsync(() -> toolService.performToolExecution(orderId, operKey,
                    toolModel), executor).whenComplete((res, ex) -> {
                if (ex != null) {
                    String developerMessage = "Error while performing tool execution for [orderId: " +
                            orderId + ", operKey: " + operKey + ", lotNumbers: " + toolModel.getLotNo() +
                            ", serialNumbers: " + toolModel.getSerialNo() + ", toolId: " +
                            toolModel.getToolId() + "]";
                    // TOOL_EXEC_ERROR_CODE is shared by the POST, PUT and batch handlers; the
                    // developer message names the lot, serial and tool ids from the request body
                    // to tell cases apart.
                    deferredResult.setErrorResult(buildErrorResponse(ex, "TOOL_EXEC_ERROR_CODE", developerMessage));
                } else {
                    logger.debug("Successfully executed tool data collection " +
                                    "for [orderId: {} operKey: {} lotNumbers: {} serialNumbers: {}, toolId: {}]",
                            orderId, operKey, toolModel.getLotNo(), toolModel.getSerialNo(), toolModel.getToolId());
                    deferredResult.setResult(buildEmptyResponse());
                }
            });
        }
        return deferredResult;
    }

    /**
     * Method to update tool execution.
     *
     * @param orderId order id.
     * @param operKey operation key.
     * @param toolModel tool model to perform tool execution.
     * @param result validation result.
     * @return DeferredResult deferred result.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.PUT)
    @ApiOperation(value = "Update Tool Datacollection",
            consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass order id, operation key as path parameters and tool execution detail model in request body to update tool datacollection")
    @ApiResponse(code = 200, message = "Successfully updated tool datacollection")
    public DeferredResult<ResponseEntity<APIResponse>> updateToolExecution(@ApiParam(value = "Unique identifier of a work " +
            "order.", required = true) @PathVariable("orderId") final String orderId,
                                                                            @ApiParam(value = "Unique identifier of an operation.", required = true)
                                                                            @PathVariable("operKey") final BigDecimal operKey,
                                                                            @Valid @RequestBody final ToolExecutionRequestModel toolModel, BindingResult result) {
        // Same validate-then-run flow as performToolExecution, differing only in the service
        // method called and in the log and error wording.
        final DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        List<String> validationMessages = getValidationMessages(result);
        if (validationMessages.size() > 0) {
            deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {
            logger.debug("Updating Tool Data Collection Execution Information" +
                            " for [orderId: {} operKey: {} lotNumbers: {} serialNumbers: {}, toolId: {}]",
                    orderId, operKey, toolModel.getLotNo(), toolModel.getSerialNo(), toolModel.getToolId());
            // Calls updateToolExecution with the same arguments that performToolExecution
            // receives; success again yields an empty response because runAsync produces no value.
            SoluminaCompletableFuture.runAsync(() -> toolService.updateToolExecution(orderId, operKey,
                    toolModel), executor).whenComplete((res, ex) -> {
                if (ex != null) {
                    String developerMessage = "Error while updating tool data collection for [orderId: " +
                            orderId + ", operKey: " + operKey + ", lotNumbers: " + toolModel.getLotNo() +
                            ", serialNumbers: " + toolModel.getSerialNo() + ", toolId: " +
                            toolModel.getToolId() + "]";
                    deferredResult.setErrorResult(buildErrorResponse(ex, "TOOL_EXEC_ERROR_CODE", developerMessage));
                } else {
                    logger.debug("Successfully updated tool data collection " +
                                    "for [orderId: {} operKey: {} lotNumbers: {} serialNumbers: {}, toolId: {}]",
                            orderId, operKey, toolModel.getLotNo(), toolModel.getSerialNo(), toolModel.getToolId());
                    deferredResult.setResult(buildEmptyResponse());
                }
            });
        }
        return deferredResult;
    }

    /**
     * Method to perform tool execute in batch operation.
     *
     * @param orderId order id.
     * @param operKey operation key.
     * @param toolModelList tool model to perform tool execution.
     * @param result validation result.
     * @return DeferredResult deferred result.
     */
    @MonitoredWithSpring
    @RequestMapping(path = "/batch", method = RequestMethod.POST)
    @ApiOperation(value = "Execute Tool Datacollection in batch",
            consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass order id, operation key as path parameters and tool execution detail model in request body to execute tool datacollection in batch")
    @ApiResponse(code = 200, message = "Successfully executed tool datacollection in batch")
    public DeferredResult<ResponseEntity<APIResponse>> performToolBatchExecution(@ApiParam(value = "Unique identifier of a work " +
            "order.", required = true) @PathVariable("orderId") final String orderId,
                                                                                 @ApiParam(value = "Unique identifier of an operation.", required = true)
                                      @PathVariable("operKey") final BigDecimal operKey, @Valid @RequestBody final List<ToolExecutionRequestModel> toolModelList, BindingResult result) {
        // Takes the whole list in one request body with one BindingResult, so any validation
        // message fails the entire batch before any item reaches the service.
        final DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        List<String> validationMessages = getValidationMessages(result);
        if (validationMessages.size() > 0) {
            deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {
            // Only orderId and operKey are logged, not the per-item lot, serial or tool ids.
            logger.debug("Performing DataCollection Execution Information" +
                            " in Batch for [orderId: {} operKey: {}]",
                    orderId, operKey);
            // Unlike the single-item POST, this uses supplyAsync and passes the list first, then
            // orderId and operKey; on success the service's return value is sent back through
            // buildResponse.
            SoluminaCompletableFuture.supplyAsync(() -> toolService.executeToolBatchExecution(toolModelList,
                    orderId, operKey), executor).whenComplete((res, ex) -> {
                if (ex != null) {
                    // The message names only the order and operation, so it does not say which
                    // item in the list failed.
                    String developerMessage = "Error while performing tool execution in batch for [orderId: " +
                            orderId + ", operKey: " + operKey + "]";
                    deferredResult.setErrorResult(buildErrorResponse(ex, "TOOL_EXEC_ERROR_CODE", developerMessage));
                } else {
                    logger.debug("Successfully executed tool data collection in batch " +
                                    "for [orderId: {} operKey: {}]",
                            orderId, operKey);
                    deferredResult.setResult(buildResponse(res));
                }
            });
        }
        return deferredResult;
    }

}
