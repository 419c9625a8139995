/*
 * Serves the notes of one work-order operation over REST: one handler lists them, and two others
 * create or change a single note sent as JSON. Every handler returns a DeferredResult and runs its
 * service call on the inherited executor. The completion callback then sets either the service's
 * result or an error response with a handler-specific code. The two write handlers first apply
 * bean validation to the body. If any field fails, they complete the result with FIELD_ERRORS
 * without touching the service.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.OperationNoteResponseModel;
import com.alvotor.solumina.api.service.IOperationNoteService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.util.List;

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
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * Handlers are mounted under /v1.0/workorders/{orderId}/operations/{operKey}. The action is named
 * in the last path segment (getNotes, saveNote, updateNote) as well as by the HTTP method.
 */
@Api(tags = "Operation Notes")
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}", produces = "application/json")
public class OperationNoteController extends BaseRestController {
    private static final Logger logger = LoggerFactory.getLogger(OperationNoteController.class);

    /**
     * Injected notes service. It is called only inside executor tasks, never on the request
     * thread.
     */
    @Autowired
    private IOperationNoteService operationNoteService;

    /**
     * Api endpoint to fetch operation notes
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET, path = "/getNotes")
    @ApiOperation(value = "Fetch Operation Notes.", consumes = "application/json", notes = "Pass orderId, operKey to get Operation Notes",
            response = OperationNoteResponseModel.class, responseContainer = "List")
    public DeferredResult<ResponseEntity<APIResponse>> getOperationNotes(
            @ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(name = "orderId") String orderId,
            @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") final BigDecimal operKey) {

        // This line is logged at info level, unlike the debug line in the callback, so each fetch
        // request shows up at normal log levels while the returned notes do not.
        logger.info("Retrieving operation notes for [orderId: {} operNumber: {} ] ", orderId, operKey);
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // The fetch runs off the request thread. On failure the callback reports NOTES_FETCH_ERROR
        // with both ids; otherwise the service's result becomes the response body.
        SoluminaCompletableFuture.supplyAsync(() -> operationNoteService.fetchOperationNotes(orderId, operKey), executor)
                .whenComplete((res, ex) -> {

                    if (ex != null) {
                        String developerMessage = "Error while fetching operation notes for [ orderId: " + orderId + " operKey: " + operKey + " ]";
                        deferredResult.setErrorResult(buildErrorResponse(ex, "NOTES_FETCH_ERROR", developerMessage));
                    } else {
                        logger.debug("Returning operation notes for [orderId: {} operKey: {} ] => {}", orderId, operKey, res);
                        deferredResult.setResult(buildResponse(res));
                    }
                });
        return deferredResult;
    }


    /**
     * Api endpoint to save operation notes
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.POST, path = "/saveNote")
    @ApiOperation(value = "Save Operation Note.", consumes = "application/json", notes = "Pass orderId, operKey, noteType, noteTitle, noteText to save Operation Note.",
            response = OperationNoteResponseModel.class)
    public DeferredResult<ResponseEntity<APIResponse>> saveOperationNote(@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(name = "orderId") String orderId,
                                                                         @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") final BigDecimal operKey,
                                                                         @ApiParam(value = "Request Model Params", required = true) @Valid @RequestBody OperationNoteResponseModel note,
                                                                         BindingResult result) {

        // The body carries @Valid and is followed by a BindingResult. Constraint failures are
        // therefore collected in result instead of aborting the request, and they are checked here
        // before any work is scheduled.
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        List<String> validationMessages = getValidationMessages(result);

        // Any validation message completes the DeferredResult at once with FIELD_ERRORS and the
        // list's toString, so messages m1 and m2 are sent as "[m1, m2]".
        if (validationMessages.size() > 0) {
            deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {
            // Only the order id goes into this entry. The operation key appears in the completion
            // log line instead.
            logger.info("Saving operation note: {}", orderId);
            // supplyAsync is used because the save returns a value, and on success that value is
            // sent back as the response body. A failure maps to NOTE_SAVE_ERROR with both ids in
            // the message.
            SoluminaCompletableFuture.supplyAsync(() -> operationNoteService.saveOperationNote(orderId, operKey, note), executor).whenComplete((res, ex) -> {

                if (ex != null) {
                    String developerMessage = "Error while saving operation note for [ orderId: " + orderId + " operKey: " + operKey + " ]";
                    deferredResult.setErrorResult(buildErrorResponse(ex, "NOTE_SAVE_ERROR", developerMessage));
                } else {
                    logger.debug("Successfully saved operation note for [orderId: {} operKey: {}]", orderId, operKey);
                    deferredResult.setResult(buildResponse(res));
                }
            });
        }
        return deferredResult;
    }

    /**
     * Api endpoint to update operation notes
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.PUT, path = "/updateNote")
    @ApiOperation(value = "Update Operation Note.", consumes = "application/json", notes = "Pass orderId, operKey, noteType, noteTitle, noteText to update Operation Note.",
            response = OperationNoteResponseModel.class)
    public DeferredResult<ResponseEntity<APIResponse>> updateOperationNote(@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(name = "orderId") String orderId,
                                                                         @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") final BigDecimal operKey,
                                                                         @ApiParam(value = "Request Model Params", required = true) @Valid @RequestBody OperationNoteResponseModel note,
                                                                         BindingResult result) {

        // Update follows the same validate-then-schedule order as save. It differs only in the
        // service method it calls and in its NOTE_UPDATE_ERROR failure code.
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        List<String> validationMessages = getValidationMessages(result);

        if (validationMessages.size() > 0) {
            deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {
            logger.info("Updating operation note: {}", orderId);
            // The validated note and the path ids go to the service together, and the service's
            // return value becomes the response body on success.
            SoluminaCompletableFuture.supplyAsync(() -> operationNoteService.updateOperationNote(orderId, operKey, note), executor).whenComplete((res, ex) -> {

                if (ex != null) {
                    String developerMessage = "Error while updating operation note for [ orderId: " + orderId + " operKey: " + operKey + " ]";
                    deferredResult.setErrorResult(buildErrorResponse(ex, "NOTE_UPDATE_ERROR", developerMessage));
                } else {
                    logger.debug("Successfully updated operation note for [orderId: {} operKey: {}]", orderId, operKey);
                    deferredResult.setResult(buildResponse(res));
                }
            });
        }
        return deferredResult;
    }
}
