/*
 * Serves two read-only GET endpoints that list work-order operations, one for the current user's
 * operator view and one for keyword search. Each handler returns a Spring DeferredResult at once,
 * so the request thread is freed while the query runs on the inherited executor through
 * SoluminaCompletableFuture. A completion callback then fills the DeferredResult exactly once. On
 * failure it sets an error built by buildErrorResponse. On success it sets an OK response whose
 * APIResponse holds the rows plus totalRowCount and pageIndex metadata.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.service.IWorkOrderService;
import com.alvotor.solumina.sfwid.model.OperationsViewResponseModel;
import com.alvotor.solumina.sfwid.service.IOperationsViewService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

@Api(tags = "Workorder")
@RestController
@RequestMapping(path = "/v1.0/workorders", produces = "application/json")
public class WorkOrderController extends BaseRestController {

  private static final Logger logger = LoggerFactory.getLogger(WorkOrderController.class);

  @Autowired
  private IWorkOrderService workOrderService;

  @Autowired
  private IOperationsViewService operationsViewService;

  /**
   * Operator View: fetches partial or full list of active and In queue operation of work orders
   * assigned to authenticated user.
   * 
   * @param index page number having partial result to be fetched
   * @param limit maximum number of records to be fetched
   * @return a paginated list of work-orders or full list
   */
  @MonitoredWithSpring
  @RequestMapping(method = RequestMethod.GET, path = "/operatorview")
  @ApiOperation(value = "Get Workorder Operations list for Operator", consumes = "application/json",
      notes = "Retrive Active / In queue operations which are assigned to user."
          + " It will not include operations which are already completed by user for Operator View.",
      response = OperationsViewResponseModel.class, responseContainer = "List")
  @ApiResponse(code = 200, message = "Operations list fetched successfully for operator.")
  public DeferredResult<ResponseEntity<APIResponse>> getOperatorView(
      @RequestParam(name = "index", required = false, defaultValue = "0") int index,
      @RequestParam(name = "limit", required = false, defaultValue = "0") int limit) {

    logger.debug("Retrieving work order - operator view");

    // Read on the request thread before the work is handed off, and captured by the lambda below,
    // so the worker thread uses the user found while handling this request.
    final String userId = ContextUtil.getUsername();

    // prepare result
    DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

    // Runs on the executor thread and makes the two queries in sequence. The count query gets only
    // userId, so totalRowCount covers all of the user's operations, while the row list depends on
    // index and limit. pageIndex simply echoes the requested index back to the caller.
    Supplier<APIResponse> loadWorkOrders = () -> {
      List<OperationsViewResponseModel> operatorOrders =
          operationsViewService.selectOperatorView(userId, index, limit);
      int totalRecords = operationsViewService.selectOperatorViewTotalRowCount(userId);

      APIResponse.APIResponseBuilder responseBuilder =
          APIResponse.builder().data(operatorOrders).metaData("totalRowCount", totalRecords)
              .metaData("pageIndex", index);

      return responseBuilder.build();
    };

    // Runs once, when the supplier finishes. A non-null exception means a query threw; the
    // response then carries the fixed code WO_OPERATOR_VIEW_FETCH_ERROR in place of data.
    BiConsumer<APIResponse, Throwable> processResult = (result, exception) -> {
      if (exception != null) {
        deferredResult.setErrorResult(buildErrorResponse(exception, "WO_OPERATOR_VIEW_FETCH_ERROR",
            "Unable to load work-order"));
      } else {
        deferredResult.setResult(ResponseEntity.ok(result));
      }
    };

    // whenComplete is attached without waiting, so this method reaches its return before the
    // queries finish. The client gets its response only when the callback calls setResult or
    // setErrorResult.
    SoluminaCompletableFuture.supplyAsync(loadWorkOrders, this.executor)
        .whenComplete(processResult);

    return deferredResult;
  }

  /**
   * Find work order call.
   *
   * @param term keyword to be searched
   * @param searchFor There are 4 options:- order/build_part/userid/workcenter
   * @param index Used to retrive partial data based on record count and page record limit.
   * @param limit Maximum number of records to be returned
   * @return a paginated list of work-orders or full list
   */
  @MonitoredWithSpring
  @RequestMapping(method = RequestMethod.GET, path = "/search")
  @ApiOperation(value = "Get Workorder Operations list for search crieteria",
      consumes = "application/json")
  @ApiResponse(code = 200, message = "Operations list fetched successfully.")
  public DeferredResult<ResponseEntity<APIResponse>> searchWorkOrderOperations(
      @ApiParam("Search term/keyword.") @RequestParam(name = "term") String term,
      @ApiParam("Search for order/build_part/userid/workcenter.") @RequestParam(
          name = "search_for", required = false,
          defaultValue = "") String searchFor,
      @ApiParam("Page no. Used to retrive partial data based on record count and page record limit.") @RequestParam(
          name = "index", required = false,
          defaultValue = "0") int index,
      @ApiParam("Maximum number of records to be returned.") @RequestParam(name = "limit",
          required = false,
          defaultValue = "0") int limit) {
    DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
    logger.debug("Searching operations for [term: {} search_for: {}]", term, searchFor);
    // The service result is read as a map. The "operations" key supplies the data and the
    // "totalRecords" key supplies the count. Both lookups happen only on the success branch.
    SoluminaCompletableFuture
        .supplyAsync(() -> workOrderService.searchOperations(term, searchFor, index, limit),
            this.executor)
        .whenComplete((res, ex) -> {
          if (ex != null) {
            // Puts the raw term and search_for values into the developer message, so the caller
            // can see which search failed.
            String developerMessage = "Error while Searching operations for  [ term: " + term
                + " search_for: " + searchFor + " ]";
            deferredResult.setErrorResult(
                buildErrorResponse(ex, "STEP_FETCH_ERROR", developerMessage));
          } else {
            logger.debug("Searching operations for [term: {} search_for: {}] => {}", term,
                searchFor, res.get("operations"));
            // Uses the same response shape as the operator view, so clients can page both
            // endpoints the same way. The pageIndex value comes from the request, not from the
            // service.
            APIResponse.APIResponseBuilder responseBuilder =
                APIResponse.builder().data(res.get("operations")).metaData("totalRowCount",
                    res.get("totalRecords")).metaData("pageIndex", index);
            APIResponse apiResponse = responseBuilder.build();
            deferredResult.setResult(ResponseEntity.ok(apiResponse));
          }
        });
    return deferredResult;
  }
}
