/*
 * Exposes one GET endpoint under a work order operation's path that returns that operation's
 * change log detail, optionally narrowed by lot and serial number. The request thread creates a
 * DeferredResult, hands the service lookup to the inherited executor and returns at once. Spring
 * MVC keeps the HTTP exchange open until the completion callback sets either a built response or
 * an error response with the code CHANGE_LOG_FETCH_ERROR.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.ChangeLogResponseModel;
import com.alvotor.solumina.api.service.IChangeLogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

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
 * This Controller Used For Perform Operation on Change Log for execution of an operation in work order.
 */

@Api(tags = "Change Log")
@RestController
@RequestMapping(path = { "/v1.0/workorders/{orderId}/operations/{operKey}/changeLog" },
        produces = { "application/json" })
public class ChangeLogController extends BaseRestController {

    private static final Logger logger = LoggerFactory.getLogger(ChangeLogController.class);

    // This is the only collaborator, and it is called from an executor thread rather than the
    // request thread.
    @Autowired
    private IChangeLogService changeLogService;

    /**
     * Get Change Log details for selected operation in work order.
     * 
     * @param orderId
     *            identifier of work order
     * @param operKey
     *            identifier of operation
     * @param lotNumber
     *            number of the lot
     * @param serialNumber
     *            number of the serial
     * @return change log details
     */
    @MonitoredWithSpring
    @RequestMapping(method = { RequestMethod.GET })
    @ApiOperation(value = "Get Change Log Details", consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Pass work order id, operation key as path parameters and other params as request params"
                    + " to get the change log details for execution.",
            response = ChangeLogResponseModel.class)
    @ApiResponse(code = 200, message = "Successfully get change log details")
    public DeferredResult<ResponseEntity<APIResponse>> getChangeLogDetails(
            @ApiParam(
                    value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
            @ApiParam(
                    value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
            @RequestParam(name = "lotNumber", required = false,
                    defaultValue = "N/A") String lotNumber,
            @RequestParam(name = "serialNumber", required = false,
                    defaultValue = "N/A") String serialNumber) {

        // A missing lotNumber or serialNumber arrives here as the literal string "N/A", not null,
        // so a request with only path variables logs and queries with lotNumber: N/A,
        // serialNumber: N/A.
        logger.debug(
                "Retrieving Change log detail Information for [orderId: {}, operKey: {}, lotNumber: {}, serialNumber: {}]",
                orderId, operKey, lotNumber, serialNumber);

        // Spring gets this back before the lookup finishes, and the HTTP response is written only
        // when the callback below calls setResult or setErrorResult on it, so each branch of that
        // callback sets exactly one of them.
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // The lookup runs on the inherited executor so the servlet thread is freed; the lambda
        // captures the four request values, which is why they must stay effectively final.
        SoluminaCompletableFuture
                .supplyAsync(() -> changeLogService.getChangeLogDetail(orderId, operKey, lotNumber, serialNumber),
                        executor)
                .whenComplete((res, ex) -> {
                    // A non-null throwable means the service call failed, and res is then ignored.
                    if (ex != null) {
                        // The message carries every request value so a failure can be matched to
                        // its call; for example, orderId WO1 and operKey 10 give [orderId: WO1,
                        // operKey: 10, lotNumber: N/A, serialNumber: N/A].
                        String developerMessage = "Error while getting change log detail for [orderId: " + orderId
                                + ", operKey: " + operKey + ", lotNumber: " + lotNumber + ", serialNumber: "
                                + serialNumber + "]";
                        deferredResult
                                .setErrorResult(buildErrorResponse(ex, "CHANGE_LOG_FETCH_ERROR", developerMessage));
                    } else {
                        logger.debug("Returning change log detail for [orderId: " + orderId + ", operKey: " + operKey
                                + ", lotNumber: " + lotNumber + ", serialNumber: " + serialNumber + "]", orderId,
                                operKey, res);
                        deferredResult.setResult(buildResponse(res));
                    }
                });

        return deferredResult;
    }

}
