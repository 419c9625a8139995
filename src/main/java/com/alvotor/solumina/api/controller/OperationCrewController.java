/*
 * Exposes REST endpoints that read and change the skills and crew members planned for one
 * operation of a work order, with every path nested under the order id and operation key. Each
 * handler builds a DeferredResult and hands its service call to the inherited executor through
 * SoluminaCompletableFuture. It then returns at once, so the request thread is freed. The
 * completion callback later fills the result with either a built response or an error response
 * that carries a fixed code and a message naming the ids. The three write handlers reply with an
 * empty response on success, while the two reads return whatever the service produced.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.OperationCrewModel;
import com.alvotor.solumina.api.model.OperationSkillModel;
import com.alvotor.solumina.api.service.IOperationCrewService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.math.BigDecimal;
import java.util.List;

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
 * The class-level path supplies orderId and operKey to every handler. Because operKey is bound as
 * a BigDecimal, a non-numeric path segment fails conversion before any handler body runs.
 */
@Api(tags = "Operation Crew")
@RestController
@RequestMapping(path = "/v1.0/supervisorview/orderId/{orderId}/operKey/{operKey}", produces = "application/json")
public class OperationCrewController extends BaseRestController {

    private static final Logger logger = LoggerFactory.getLogger(OperationCrewController.class);

    /**
     * Injected service that does all lookups and writes. Every call to it sits inside an executor
     * task, never directly on the request thread.
     */
    @Autowired
    private IOperationCrewService operationCrewService;

    /**
     * Returns the planned skills for the operation. The handler hands back an unset
     * DeferredResult, and Spring MVC keeps the response open until the callback sets it. No
     * timeout is passed to the DeferredResult, so the container's default async timeout applies.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET, path = "/operationSkills")
    @ApiOperation(value = "Get list of all planned skill of the selected operation.", consumes = "application/json", response = OperationSkillModel.class, responseContainer = "List")
    @ApiResponse(code = 200, message = "Operation skill list is featched successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> getAllOperationSkills(
            @ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey) {

        logger.debug("Retrieving operation skill list for [ orderId: {} opekey: {} ", orderId, operKey);

        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // supplyAsync runs the query on the executor. whenComplete then receives the value or the
        // throwable, and its if/else is the only place this DeferredResult gets completed.
        SoluminaCompletableFuture.supplyAsync(() -> operationCrewService.getOperationSkills(orderId, operKey), executor).whenComplete((res, ex) -> {

            // A non-null ex means the service call failed. The error uses code OPER_SKILL_ERROR
            // and a message naming both ids: orderId W1 and operKey 10 give "Error while fetching
            // skill list of operation for  [ orderId: W1 operKey: 10 ]".
            if (ex != null) {
                String developerMessage = "Error while fetching skill list of operation for  [ orderId: " + orderId + " operKey: " + operKey + " ]";

                deferredResult.setErrorResult(buildErrorResponse(ex, "OPER_SKILL_ERROR", developerMessage));

            } else {

                // SLF4J renders the placeholders only when debug is enabled, so the full result is
                // turned into text only in that case.
                logger.debug("fetching operation skill list for  [ orderId: {} operKey: {}] => {}", orderId, operKey, res);

                deferredResult.setResult(buildResponse(res));
            }
        });

        return deferredResult;
    }

    /**
     * Returns the crew members assigned to the operation. It uses the same async pattern as the
     * skill lookup, with CREW_ASSIGNMENT_ERROR as the failure code.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET, path = "/operationCrew")
    @ApiOperation(value = "Get list of all assigned crew member of the selected operation.", consumes = "application/json", response = OperationCrewModel.class, responseContainer = "List")
    @ApiResponse(code = 200, message = "Crew member list is featched successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> getAllOperationCrews(
            @ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey) {

        logger.debug("Retrieving crew member list for operation .[ orderId: {} opekey: {} ", orderId, operKey);

        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // The service receives the path ids unchanged. Its result, whatever its shape, is wrapped
        // by buildResponse on success.
        SoluminaCompletableFuture.supplyAsync(() -> operationCrewService.getOperationCrew(orderId, operKey), executor).whenComplete((res, ex) -> {

            if (ex != null) {
                String developerMessage = "Error while fetching crew assignment information of operation for  [ orderId: " + orderId + " operKey: " + operKey + " ]";

                deferredResult.setErrorResult(buildErrorResponse(ex, "CREW_ASSIGNMENT_ERROR", developerMessage));

            } else {

                logger.debug("fetching crew member list of operation for  [ orderId: {} operKey: {}] => {}", orderId, operKey, res);

                deferredResult.setResult(buildResponse(res));
            }
        });

        return deferredResult;
    }

    /**
     * Assigns the crew member named in the path to the operation, using the body list. The three
     * path ids are passed to the service alongside the list rather than being read from it.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.POST, path = "/operationCrew/{crewMemberId}")
    @ApiOperation(value = "Assign crew member with skill(s) to the selected operation.", consumes = "application/json")
    @ApiResponse(code = 200, message = "Crew member is assigned successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> insertOperationCrew(
            @ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey,
            @ApiParam(value = "Unique identifier of a crew member.", required = true) @PathVariable("crewMemberId") final String crewMemberId,
            @RequestBody List<OperationCrewModel> operationCrewModel, BindingResult bindResult) {

        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // Binding problems are checked before any async work is scheduled.
        List<String> validationMessages = getValidationMessages(bindResult);

        // When there is at least one message, the DeferredResult is completed on the spot with
        // FIELD_ERRORS and the service is never called, so Spring answers without waiting on the
        // executor.
        if (validationMessages.size() > 0) {
            // The messages are sent in their List toString form: two messages m1 and m2 become
            // "[m1, m2]".
            deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));

        } else {

            logger.debug("Assign crew member to the operation .[ orderId: {} opekey: {} crewMemberId : {}", orderId, operKey, crewMemberId);

            // The insert yields no value, so only ex decides the outcome. Success is answered with
            // an empty response rather than with data.
            SoluminaCompletableFuture.runAsync(() -> operationCrewService.insertOperationCrews(operationCrewModel, orderId, operKey, crewMemberId), executor)
                    .whenComplete((res, ex) -> {

                        if (ex != null) {
                            String developerMessage = "Error while assigning crew member to the operation  [ orderId: " + orderId + " operKey: " + operKey + "crewMemberId: "
                                    + crewMemberId + " ]";

                            deferredResult.setErrorResult(buildErrorResponse(ex, "CREW_DEASSIGNMENT_ERROR", developerMessage));

                        } else {

                            logger.debug("successfully assigned crew member to the operation [ orderId: {} operKey: {} crewMemberId: {}] => {}", orderId, operKey, crewMemberId, res);

                            deferredResult.setResult(buildEmptyResponse());
                        }
                    });
        }
        return deferredResult;
    }

    /**
     * Updates the crew member's assignment for the operation from the body list. It keeps the
     * insert handler's order: validate first, schedule only when no messages exist, and reply with
     * an empty response on success.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.PUT, path = "/operationCrew/{crewMemberId}")
    @ApiOperation(value = "Update crew member assignment for the selected operation.", consumes = "application/json")
    @ApiResponse(code = 200, message = "Crew member assignment is updated successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> updateOperationCrew(
            @ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey,
            @ApiParam(value = "Unique identifier of a crew member.", required = true) @PathVariable("crewMemberId") final String crewMemberId,
            @RequestBody List<OperationCrewModel> operationCrewModel, BindingResult bindResult) {

        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        List<String> validationMessages = getValidationMessages(bindResult);

        if (validationMessages.size() > 0) {
            deferredResult.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));

        } else {

            logger.debug("Update crew member assignment to the operation .[ orderId: {} opekey: {} crewMemberId : {}", orderId, operKey, crewMemberId);

            // Nothing reaches the service when validation failed above. Here the same path ids and
            // the body are handed over together, off the request thread.
            SoluminaCompletableFuture.runAsync(() -> operationCrewService.updateOperationCrews(operationCrewModel, orderId, operKey, crewMemberId), executor)
                    .whenComplete((res, ex) -> {

                        if (ex != null) {
                            String developerMessage = "Error while updating crew member assignmnt to the operation  [ orderId: " + orderId + " operKey: " + operKey + "crewMemberId: "
                                    + crewMemberId + " ]";

                            deferredResult.setErrorResult(buildErrorResponse(ex, "CREW_DEASSIGNMENT_ERROR", developerMessage));

                        } else {

                            logger.debug("successfully updated crew member assignemnt to the operation [ orderId: {} operKey: {} crewMemberId: {}] => {}", orderId, operKey, crewMemberId,
                                    res);

                            deferredResult.setResult(buildEmptyResponse());
                        }
                    });
        }
        return deferredResult;
    }

    /**
     * Removes the crew member from the operation. Because there is no body, there is no validation
     * step and the service call is queued on the executor straight away.
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.DELETE, path = "/operationCrew/{crewMemberId}")
    @ApiOperation(value = "De-assigned crew member from the selected operation.", consumes = "application/json")
    @ApiResponse(code = 200, message = "Crew member is de-assigned successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> deleteOperationCrewMember(
            @ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") final String orderId,
            @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") final BigDecimal operKey,
            @ApiParam(value = "Unique identifier of a crew member.", required = true) @PathVariable("crewMemberId") final String crewMemberId) {

        logger.debug("De-assign crew member from operation .[ orderId: {} opekey: {} crewMember : {}", orderId, operKey, crewMemberId);

        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // The delete yields no value either, so only ex decides between the error response and the
        // empty success response.
        SoluminaCompletableFuture.runAsync(() -> operationCrewService.deleteAssignedCrew(orderId, operKey, crewMemberId), executor).whenComplete((res, ex) -> {

            if (ex != null) {
                String developerMessage = "Error while de-assigning crew member from operation  [ orderId: " + orderId + " operKey: " + operKey + "crewMemberId: " + crewMemberId + " ]";

                deferredResult.setErrorResult(buildErrorResponse(ex, "CREW_DEASSIGNMENT_ERROR", developerMessage));

            } else {

                logger.debug("successfully de-assigned crew member from operation [ orderId: {} operKey: {} crewMemberId: {}] => {}", orderId, operKey, crewMemberId, res);

                deferredResult.setResult(buildEmptyResponse());
            }
        });

        return deferredResult;
    }
}
