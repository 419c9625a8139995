/*
 * Serves three read-only GET endpoints under the supervisor crew path: a keyword search for crew
 * members, the crew assignments of one user, and an initial crew list filtered by location,
 * department and center. Each handler has the same shape: it logs the inputs, creates a
 * DeferredResult, runs one ICrewService call on the inherited executor and returns. The completion
 * callback then fills the DeferredResult with either the built response or an error response
 * carrying a handler-specific code. The handlers share only the injected service and the logger,
 * so their calls need no particular order.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.CrewAssignmentModel;
import com.alvotor.solumina.api.model.CrewSearchModel;
import com.alvotor.solumina.api.service.ICrewService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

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
 * This Controller Used For Retrieve Crew Member relevant detail with given crieteria.
 */

@Api(tags = "Crew")
@RestController
@RequestMapping(path = { "/v1.0/supervisorview/crew" }, produces = { "application/json" })
public class CrewController extends BaseRestController {

    private static final Logger logger = LoggerFactory.getLogger(CrewController.class);

    // Each endpoint calls exactly one method of this service, and that call runs on an executor
    // thread, not the request thread.
    @Autowired
    private ICrewService crewService;

    /**
     * Search given crieteria.
     * 
     * @param term
     *            Search Term
     * @param locationId
     *            location Identifier
     * @return CrewSearchModel List.
     */
    @MonitoredWithSpring
    @RequestMapping(method = { RequestMethod.GET }, path = { "/search" })
    @ApiOperation(value = "Get crew members list for search crieteria", consumes = MediaType.APPLICATION_JSON_VALUE,
            response = CrewSearchModel.class, responseContainer = "List")
    @ApiResponse(code = 200, message = "Crew list fetched successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> searchWorkOrderOperations(
            @ApiParam(
                    value = "Search term/keyword.", required = true) @RequestParam(name = "term") String term,
            @ApiParam(
                    value = "Unique, system-assigned indentifier of given location") @RequestParam(
                            name = "locationId", required = false,
                            defaultValue = "") String locationId) {
        // The DeferredResult is created before the async work starts so the callback can close
        // over it, and Spring holds the response open until a result or an error result is set.
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        logger.debug("Searching operations for [term: {} locationId: {}]", term, locationId);

        // Because term is required, Spring rejects a request without it before this runs.
        // locationId defaults to an empty string, so /search?term=smith passes term "smith" and
        // locationId "" to the service, never null.
        SoluminaCompletableFuture
                .supplyAsync(() -> crewService.searchCrew(term, locationId), executor)
                .whenComplete((res, ex) -> {
                    // On failure the service result is ignored and the error path sets
                    // CREW_SEARCH_ERROR with both inputs in the developer message.
                    if (ex != null) {
                        String developerMessage =
                                "Error while Searching operations for  [ term: " + term + " locationId: " + locationId
                                        + " ]";
                        deferredResult.setErrorResult(buildErrorResponse(ex, "CREW_SEARCH_ERROR",
                                developerMessage));
                    } else {
                        // On success the returned list is logged at debug level after the inputs.
                        logger.debug("Searching operations for [term: {} locationId: {}] => {}", term, locationId, res);
                        deferredResult.setResult(buildResponse(res));
                    }
                });

        return deferredResult;

    }

    /**
     * Gets crew assignment detail for given user id.
     * 
     * @param userId
     *            current user id.
     * @return CrewAssignmentModel List
     */
    @MonitoredWithSpring
    @RequestMapping(method = { RequestMethod.GET }, path = { "/{userId}" })
    @ApiOperation(value = "Get crew member assignment detail", consumes = MediaType.APPLICATION_JSON_VALUE,
            notes = "Retrive Crew Member assignment detail.", response = CrewAssignmentModel.class,
            responseContainer = "List")
    @ApiResponse(code = 200, message = "Crew assignment detail fetched successfully .")
    public DeferredResult<ResponseEntity<APIResponse>> getCrewAssignmentDetails(@ApiParam(
            value = "Login identifier of user",
            required = true) @PathVariable("userId") String userId) {

        // Unlike the other handlers, this entry is logged at info level, so it appears even when
        // debug logging is off.
        logger.info("Retrieving Crew assignment detail for [userId:{}]", userId);
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // userId is the path segment after /crew, so GET /v1.0/supervisorview/crew/u100 looks up
        // assignments for u100. The literal segments search and initialCrewList are matched by
        // their own handlers instead, because Spring prefers literal paths over path variables.
        SoluminaCompletableFuture
                .supplyAsync(() -> crewService.selectCrewAssignmentDetail(userId), executor)
                .whenComplete((res, ex) -> {
                    if (ex != null) {
                        String developerMessage = "Error while getting Crew assignment detail for  [ userId: " + userId
                                + " ]";
                        // A failed lookup sets CREW_ASSIGNMENT_FETCH_ERROR, and the success branch
                        // below is skipped.
                        deferredResult.setErrorResult(buildErrorResponse(ex, "CREW_ASSIGNMENT_FETCH_ERROR",
                                developerMessage));
                    } else {
                        logger.debug("Retrieving Crew assignment detail [userId:{}] => {}", userId, res);
                        deferredResult.setResult(buildResponse(res));
                    }
                });

        return deferredResult;

    }

    /**
     * gets initial crew list for given crieteria.
     * 
     * @param locationId
     *            location Identifier
     * @param departmentId
     *            department Identifier.
     * @param centerId
     *            center Identifier.
     * @return CrewSearchModel List
     */
    @MonitoredWithSpring
    @RequestMapping(method = { RequestMethod.GET }, path = { "/initialCrewList" })
    @ApiOperation(value = "Get initial list of crew members for the selected operation.",
            consumes = MediaType.APPLICATION_JSON_VALUE, response = CrewSearchModel.class, responseContainer = "List")
    @ApiResponse(code = 200, message = "Crew member list is featched successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> getInitialCrewList(
            @ApiParam(
                    value = "Unique, system-assigned indentifier of given location") @RequestParam(
                            name = "locationId", required = false,
                            defaultValue = "") String locationId,
            @ApiParam(
                    value = "Unique, system-assigned indentifier of given department") @RequestParam(
                            name = "departmentId", required = false,
                            defaultValue = "") String departmentId,
            @ApiParam(
                    value = "Unique, system-assigned indentifier of given center") @RequestParam(name = "centerId",
                            required = false,
                            defaultValue = "") String centerId) {
        // All three filters are optional and default to an empty string, so with no query string
        // the service receives "", "", "" rather than nulls.
        logger.debug("Retrieving crew member list for [ locationId: {} departmentId: {} centerId: {} ", locationId,
                departmentId, centerId);
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // Filters are passed by position in the order location, department, center; swapping them
        // would still compile because all three are strings.
        SoluminaCompletableFuture
                .supplyAsync(() -> crewService.getInitialCrewList(locationId, departmentId, centerId), executor)
                .whenComplete((res, ex) -> {
                    if (ex != null) {
                        String developerMessage = "Error while fetching crew member list for [ locationId: "
                                + locationId
                                + " departmentId: " + departmentId + " centerId: " + centerId + " ]";
                        // The code CREW_FETCH_ERROR tells this failure apart from the search and
                        // assignment errors.
                        deferredResult.setErrorResult(buildErrorResponse(ex, "CREW_FETCH_ERROR", developerMessage));

                    } else {
                        logger.debug("fetching crew member list for [ locationId: {} departmentId: {} "
                                + "centerId: {}] => {}", locationId, departmentId, centerId, res);
                        // The service result goes to buildResponse as it is, unlike the buyoff
                        // GET, which wraps its list in a map under the key result.
                        deferredResult.setResult(buildResponse(res));
                    }
                });

        return deferredResult;

    }
}
