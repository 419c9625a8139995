/*
 * Returns the locale details of every supported language, fetched through the locale service on
 * the inherited executor. The handler returns a DeferredResult at once. The completion callback
 * sets either the service result, wrapped by buildResponse, or an error response with the code
 * LOCALE_ERROR_CODE.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.service.ILocaleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

@Api(tags = "Locale")
@RestController
@RequestMapping(path = "/v1.0/locale", produces = MediaType.APPLICATION_JSON_VALUE)
public class LocaleController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(LocaleController.class);

	@Autowired
	private ILocaleService locale;

	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(value = "Get locale details for all supported languages", consumes = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Locale details fetched successfully.")
	public DeferredResult<ResponseEntity<APIResponse>> getLocaleDetails() {
		logger.debug("Retrieving locale details");
		DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
		// The call takes no input, so every request performs the same lookup, and this class
		// caches nothing.
		SoluminaCompletableFuture.supplyAsync(() -> locale.getLocaleDetails(), executor).whenComplete((res, ex) -> {
			if (ex != null) {
				String developerMessage = "Error while fetching locale details";
				deferredResult.setErrorResult(buildErrorResponse(ex, "LOCALE_ERROR_CODE", developerMessage));
			} else {
				logger.debug("Returning locale details => {}", res);
				deferredResult.setResult(buildResponse(res));
			}
		});

		// The lookup may still be running here. The response is written later, from whichever
		// thread completes the future.
		return deferredResult;
	}
}
