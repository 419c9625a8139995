/*
 * Serves two GET endpoints under a work order operation step that return text content for a
 * reference id, one from the text-object service and one from the standard-text service. Each
 * handler creates a DeferredResult, runs one service call on the inherited executor through
 * SoluminaCompletableFuture, and returns at once. The completion callback later fills the
 * DeferredResult with the service's string or with an error response. The response builders and
 * the executor come from BaseRestController.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.service.IStdTextService;
import com.alvotor.solumina.api.service.ITextObjectService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import javax.servlet.http.HttpServletResponse;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.codec.DecoderException;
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
 * Class extends to use the service/Data access layer methods and pass the query
 * parameter to service/Data access layer
 */
@Api(tags = "Textobject")
@RestController
@RequestMapping(path = "/v1.0/workorders/{orderId}/operations/{operKey}/steps/{stepKey}", produces = "application/json")
public class TextObjectController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(TextObjectController.class);

	/**
	 * Supplies the rich text for getTextObjectData; it is called on an executor thread, not the
	 * request thread.
	 */
	@Autowired
	private ITextObjectService textObjectService;

	/**
	 * Supplies the variable text for getVariableData, also called off the request thread.
	 */
	@Autowired
	private IStdTextService stdTextService;

	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/textobject")
	@ApiOperation(value = "Fetch Text Block Details", consumes = "application/json", notes = "Pass Order Number, Operation Number, Step Number, Text type and Ref id as query parameters to get text area details for that Reference id.", response = String.class)
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully get text block details in HTML format")
	public DeferredResult<ResponseEntity<APIResponse>> getTextObjectData(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable("stepKey") BigDecimal stepKey,

			@RequestParam("refId") String refId) {

		// The lookup below uses only refId, with the language fixed as "en"; Spring writes the
		// response once the callback sets the DeferredResult.
		logger.debug("Retrieving TextBlock Information for : [refId:  {}]", refId);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// Supplier cannot throw checked exceptions, so SQL, I/O and decoding failures are wrapped
		// in RuntimeException; that completes the future exceptionally and sends them to the
		// exception branch of processResult.
		Supplier<String> loadTextBlocks = () -> {
			try {
				String textString = textObjectService.getTextBlock(refId, "en");
				return textString;
			} catch (SQLException | IOException | DecoderException e) {
				throw new RuntimeException(e);
			}
		};
		// Any failure is answered through setResult with the TEXTBLOCK_FETCH_ERROR_CODE message
		// from okErrorMessage, not through setErrorResult, so it travels the normal-result path,
		// unlike getVariableData.
		BiConsumer<String, Throwable> processResult = (result, exception) -> {
			if (exception != null) {
				deferredResult.setResult(okErrorMessage("TEXTBLOCK_FETCH_ERROR_CODE", "Service Unavailable"));
			} else {
				logger.debug("Returning TextBlock: RichText converted in HTML for [refId: {}] => {}", refId, result);
				deferredResult.setResult(buildResponse(result));
			}
		};
		// whenComplete fires once, on success or failure, and is the only place this
		// DeferredResult gets set.
		SoluminaCompletableFuture.supplyAsync(loadTextBlocks, executor).whenComplete(processResult);
		return deferredResult;
	}

	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET, path = "/variable")
	@ApiOperation(value = "Fetch Text Block Details", consumes = "application/json", notes = "Pass Order Id, Operation Step, Step Step, Text type and Ref id as query params to get text area details for that Reference id.", response = String.class)
	@ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully get StdText Variable details")
	public DeferredResult<ResponseEntity<APIResponse>> getVariableData(
			@ApiParam(value = "Unique identifier of a work order.", required = true) @PathVariable("orderId") String orderId,
			@ApiParam(value = "Unique identifier of an operation.", required = true) @PathVariable("operKey") BigDecimal operKey,
			@ApiParam(value = "Unique identifier of a step.", required = true) @PathVariable("stepKey") BigDecimal stepKey,

			@RequestParam("refId") String refId, 
			@RequestParam("stdTextObjectId") String stdTextObjectId, 
			@RequestParam("textType") String textType) 
	{
		
		logger.debug("Retrieving TextBlock Information for : [refId:  {}]", refId);

		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

		// All three path values plus textType, stdTextObjectId and refId go to
		// getOperStdTextVariable in that order; no checked exception needs wrapping here.
		Supplier<String> loadTextBlocks = () -> stdTextService.getOperStdTextVariable(orderId, operKey, stepKey,
				textType, stdTextObjectId, refId);

		BiConsumer<String, Throwable> processResult = (result, exception) -> {
			if (exception != null) {
				// The developer message names refId so a failed lookup can be matched to its
				// request.
				deferredResult.setErrorResult(buildErrorResponse(exception, "VARIABLE_FETCH_ERROR_CODE",
						"Exception fetching Variable details for [ refId: " + refId + " ]"));
			} else {
				logger.debug("Returning Variable: RichText converted in HTML for [refId: {}] => {}", refId, result);
				deferredResult.setResult(buildResponse(result));
			}
		};
		SoluminaCompletableFuture.supplyAsync(loadTextBlocks, executor).whenComplete(processResult);

		return deferredResult;
	}

}
