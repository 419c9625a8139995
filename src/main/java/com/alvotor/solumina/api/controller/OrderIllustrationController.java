/*
 * Returns illustration or slide details for one step of a work-order operation, with the kind
 * chosen by the last path segment. The request either goes straight to the illustration service
 * or, when a standard text object id is given, first checks that the step exists and then asks the
 * standard text service. Loading runs on the inherited executor through a Supplier. A BiConsumer
 * then completes the DeferredResult with the list, or with an error response coded
 * ILLUSTRATION_OR_SLIDE_FETCH_ERROR_CODE.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.service.IOrderIllustrationService;
import com.alvotor.solumina.api.service.IStdTextService;
import com.alvotor.solumina.sfcore.application.IMessage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import javax.activation.MimetypesFileTypeMap;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * No class-level path is declared, so the handler carries its full route itself.
 */
@Api(tags = "Illustration")
@RestController
public class OrderIllustrationController extends BaseRestController {
    private static final Logger logger = LoggerFactory.getLogger(OrderIllustrationController.class);
    MimetypesFileTypeMap mimeTypesMap = new MimetypesFileTypeMap();

    @Autowired
    private IOrderIllustrationService slideService;

    @Autowired
    private IStdTextService stdTextService;

    /**
     * Used only to confirm that the step exists before the standard text lookup.
     */
    @Autowired
    private IWorkOrderCommonDao workOrderCommonDao;

    /**
     * Used to raise error MFI_53265 when the step check in the standard text branch finds no step.
     */
    @Autowired
    private IMessage message;

    /**
     * Api endpoint to get details for illustrations or slides
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET, path = "/v1.0/workorders/{orderId}/operations/{operKey}/steps/{stepKey}/{tagType:illustration|slide}")
    @ApiOperation(value = "Get Parametric Illustration or Slide Details", consumes = "application/json",
            notes = "Pass Order Id, Operation Key, Step Key as path parameters to get illustration or slide. "
                    + "It will return a list of illustration or slide objects and URL to fetch object.", response = IllustrationResponseModel.class, responseContainer = "List")
    @ApiResponse(code = 200, message = "Successfully get illustration or slide details")
    public DeferredResult<ResponseEntity<APIResponse>> getIllustrationDetails(
            @ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable(name = "orderId") String orderId,
            @ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable(value = "operKey") final BigDecimal operKey,
            @ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable(value = "stepKey") final BigDecimal stepKey,
            @ApiParam(value = "Unique, system-generated identifier of a given step. Its data type must be Number",
                    allowableValues = "illustration, slide", required = true) @PathVariable(value = "tagType") final String tagType,
                    @RequestParam(required = true, name = "refId") String refId,
                    @RequestParam(required = false, name = "stdTextObjectId", defaultValue = "") String stdTextObjectId) {

        // The route's regex admits only "illustration" or "slide", so tagType holds one of those
        // two. It is joined into the message text, while the ids go through placeholders.
        logger.debug("Retrieving " + tagType + " Information for [orderId: {} operKey: {} stepKey: {} referenceId: {}]", orderId, operKey, stepKey, refId);
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        // Wrapping the work in a Supplier means the choice of source, and any database check it
        // makes, happens on the executor thread rather than the request thread.
        Supplier<List<IllustrationResponseModel>> loadIllustrations = () -> {
            List<IllustrationResponseModel> illustrations = new ArrayList<>();
            // The choice rests on StringUtils.isEmpty, which tests only for null or zero length.
            // An omitted stdTextObjectId defaults to "" and goes to the illustration service,
            // while a value such as " " counts as present and takes the standard text branch.
            illustrations = StringUtils.isEmpty(stdTextObjectId) ? slideService.generateIllustrationResponseModelList(orderId, operKey, stepKey, refId)
                    : getIllustrationDataFromStdText(orderId, operKey, stepKey, stdTextObjectId, refId);
                    return illustrations;
        };

        // A failure from either branch, including one raised by the step check, arrives here as
        // ex. It is reported with the tag type and all four ids.
        BiConsumer<List<IllustrationResponseModel>, Throwable> processResult = (res, ex) -> {
            if (ex != null) {
                String developerMessage = "Exception while " + tagType + " for [orderId: " + orderId + " operKey: " + operKey + " stepKey: " + stepKey + " referenceId: " + refId
                        + "]";
                deferredResult.setErrorResult(buildErrorResponse(ex, "ILLUSTRATION_OR_SLIDE_FETCH_ERROR_CODE", developerMessage));
            } else {
                logger.debug("Returning " + tagType + " for [orderId: {} operKey: {} stepKey: {} referenceId: {}] => {}", orderId, operKey, stepKey, refId, res);
                deferredResult.setResult(buildResponse(res));
            }
        };
        // The returned future is not kept. The processResult callback alone completes the
        // DeferredResult handed back below.
        SoluminaCompletableFuture.supplyAsync(loadIllustrations, executor).whenComplete(processResult);
        return deferredResult;
    }

    /**
     * Standard text branch: the step must exist for the order and operation before illustrations
     * are generated. When selectStepExists returns false, raiseError is called with MFI_53265, and
     * any exception it raises reaches processResult as ex.
     */
    private List<IllustrationResponseModel> getIllustrationDataFromStdText(String orderId, Number operKey, Number stepKey, String stdTextObjectId, String refId) {
        if (!workOrderCommonDao.selectStepExists(orderId, operKey, stepKey)) {
            message.raiseError("MFI_53265");
        }
        return stdTextService.generateStdTextIllustrationResponseModelList(orderId, operKey, stepKey, stdTextObjectId, refId);
    }
}
