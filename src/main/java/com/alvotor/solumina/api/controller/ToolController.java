/*
 * Serves two read-only GET endpoints for one tool reference on a work order operation step. Each
 * hands its lookup to the tool service on the inherited executor and answers through a
 * DeferredResult, so the request thread is not held while the service runs. Both methods follow
 * the same path: log the request, create the DeferredResult, start the async call, then in a
 * completion callback set either an error built with TOOL_FETCH_ERROR_CODE and the identifying
 * path values, or a success body built by the base controller. The first wraps the service result
 * together with refId; the second returns the service result unwrapped.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.ToolResponseModel;
import com.alvotor.solumina.api.service.IToolService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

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
 * Tool controller.
 *
 */
@Api(tags = "Tool")
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/steps/{stepKey}/tool/{refId}",
        produces = MediaType.APPLICATION_JSON_VALUE)
public class ToolController extends BaseRestController {


    /**
     * Injected tool service; both endpoints call it only from inside the async task, never on the
     * request thread.
     */
    @Autowired
    private IToolService toolService;

    /**
     * Logger.
     */
    private static final Logger logger = LoggerFactory
            .getLogger(ToolController.class);

    /**
     * Lists the tools for one reference id; operKey and stepKey bind to BigDecimal, so a
     * non-numeric path segment such as "abc" fails conversion before this method runs.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET)
    @ApiOperation(value = "Get Tools by Ref ID", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Pass Order Id, " +
            "Operation Key, Step Key and Ref id as path parameters to get tools for that Reference id. It will return" +
            " a list of tool details objects. (Tools details object model is shown in response model block)",
            response = ToolResponseModel.class)
    @ApiResponse(code = 200, message = "Successfully get tools details")
    public DeferredResult<ResponseEntity<APIResponse>> getTools(@ApiParam(value = "Unique identifier of a work " +
            "order.", required = true) @PathVariable("orderId") final String orderId,
        @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey")
                    final BigDecimal operKey,
        @ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable("stepKey")
        final BigDecimal stepKey,
                                                                @PathVariable("refId") final String refId) {
        logger.debug("Retrieving Tools information for [orderId: {} operKey: {} stepKey: {} referenceId: {}]"
                , orderId, operKey, stepKey, refId);
        // No timeout is passed, so the MVC default async timeout applies; the response is written
        // only when the callback below sets a result or an error.
        final DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        // The lambda captures the final path values, and the service call runs through the
        // executor rather than on the request thread.
        SoluminaCompletableFuture.supplyAsync(() -> toolService.loadToolDetails(orderId, operKey, stepKey, refId),
                executor)
                .whenComplete((res, ex) -> {
                    // A thrown service exception lands in this branch, and the error body carries
                    // the code plus every identifier so the failing lookup can be traced from the
                    // response.
                    if (ex != null) {
                        String developerMessage = "Error while loading tool details for [ orderId: " + orderId +
                                " operKey: " + operKey + " stepKey: " + stepKey + " referenceId: " + refId + "]";
                        deferredResult.setErrorResult(buildErrorResponse(ex, "TOOL_FETCH_ERROR_CODE", developerMessage));
                    } else {
                        // The map handed to buildResponse holds refId and result, e.g. refId "R1"
                        // next to the service's answer, so the client can match the answer to the
                        // reference it asked for.
                        Map<String, Object> responseMap = new HashMap<>();
                        responseMap.put("refId", refId);
                        responseMap.put("result", res);
                        logger.debug("Returning Tool Data Collection details for " +
                                "[orderId: {} operKey: {} stepKey: {} referenceId: {}] => {}", orderId, operKey,
                                stepKey, refId, res);
                        deferredResult.setResult(buildResponse(responseMap));
                    }
                });
        return deferredResult;
    }

    /**
     * Fetches one tool's collectable details; lotNo and serialNo are optional query parameters
     * that default to the literal "N/A", so the service receives "N/A", not null, when a client
     * omits them.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET, path = "/collectableInfo/{toolId}")
    @ApiOperation(value = "Get Tool Collectable Info by Ref Id and Tool Id", consumes = MediaType
            .APPLICATION_JSON_VALUE, notes = "Pass Order Id, Operation Key, Step Key, Ref Id and Tool Id as path " +
            "parameters to get tool collectable info." +
            "It will return details of tool object." + " (Tool details object model is shown in response model " +
            "block)",
            response = ToolResponseModel.class)
    @ApiResponse(code = 200, message = "Successfully get Tool " +
            "Collectable details")
    public DeferredResult<ResponseEntity<APIResponse>> getToolCollectableInfo(@ApiParam(value = "Unique " +
            "identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
        @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey")
            final BigDecimal operKey,
        @ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable("stepKey")
            final BigDecimal stepKey,
            @PathVariable("refId") final String refId,
        @ApiParam(value = "Unique, system generated identifier of a tool.", required = true) @PathVariable("toolId")
            final String toolId,
            @RequestParam(name = "lotNo", required = false, defaultValue = "N/A") final String lotNo,
            @RequestParam(name = "serialNo", required = false, defaultValue = "N/A") final String serialNo) {
        logger.debug("Retrieving Tool collectable information for [orderId: {} operKey: {} stepKey: {}" +
                        " referenceId: {} toolId: {}]", orderId, operKey, stepKey, refId,
                toolId);
        final DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        // Arguments go in the order serialNo, lotNo, refId, toolId, which differs from the URL's
        // order; all are strings, so swapping two still compiles and would hand the service the
        // wrong value.
        SoluminaCompletableFuture.supplyAsync(() -> toolService.getReadyToCollectToolDetails(orderId, operKey, stepKey
                        , serialNo, lotNo, refId, toolId),
                executor)
                .whenComplete((res, ex) -> {
                    if (ex != null) {
                        String developerMessage = "Error while loading tool collectable details for [orderId: " +
                                orderId + " operKey: " + operKey + " stepKey: " + stepKey + " referenceId: " + refId +
                                " toolId: " + toolId + " ]";
                        // Shares TOOL_FETCH_ERROR_CODE with getTools; only the developer message,
                        // which adds toolId, tells the two failures apart.
                        deferredResult.setErrorResult(buildErrorResponse(ex, "TOOL_FETCH_ERROR_CODE", developerMessage));
                    } else {
                        logger.debug("Returning Tool collectable information for [orderId: {} operKey: {}" +
                                        " stepKey: {} referenceId: {} toolId: {}] => {}", orderId, operKey, stepKey,
                                refId, toolId, res);
                        // Unlike getTools, the service result goes to buildResponse without a map
                        // around it, so refId is not echoed back.
                        deferredResult.setResult(buildResponse(res));
                    }
                });
        return deferredResult;
    }
}
