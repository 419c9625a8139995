/*
 * REST endpoints under /v1.0/userLocale that read the logged-in user's company details and save
 * their locale settings, both through IUserLocaleService. Each handler returns a DeferredResult at
 * once and runs the service call on the inherited executor. A whenComplete callback later fills
 * the DeferredResult with either a success body or an error response built by BaseRestController
 * helpers. The user id always comes from ContextUtil, never from the request.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.CompanyModel;
import com.alvotor.solumina.api.model.UserLocaleModel;
import com.alvotor.solumina.api.service.IUserLocaleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.List;
import java.util.function.BiConsumer;

import javax.validation.Valid;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * User Locale Controller - for user based locale related informations
 *
 */

@Api(tags = { "User Locale" })
@RestController
@RequestMapping(path = "/v1.0/userLocale", produces = "application/json")
public class SoluminaUserLocaleController extends BaseRestController {

    private static final Logger logger = LoggerFactory.getLogger(SoluminaUserLocaleController.class);

    // Service that does the actual lookup and save; both handlers call it only from executor
    // tasks, not on the request thread.
    @Autowired
    private IUserLocaleService userLocale;

    /**
     * Retrieving user company details for current login user
     */
    @MonitoredWithSpring
    @RequestMapping(path = "/company", method = RequestMethod.GET)
    @ApiOperation(value = "Get company details of current login user", consumes = "application/json", notes = "", response = CompanyModel.class)
    @ApiResponse(code = 200, message = "Company details fetched successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> getUserCompany() {
        // Read on the request thread and captured in a local, so the executor task, the log lines
        // and the error message all use the same value.
        String userId = ContextUtil.getUsername();
        logger.debug("Retrieving user company details for [userId: {} ]", userId);
        // Spring MVC holds the HTTP response open until setResult or setErrorResult is called from
        // the completion callback below.
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();

        SoluminaCompletableFuture.supplyAsync(() -> userLocale.getUserCompanyDetails(userId), executor)
        .whenComplete((res, ex) -> {
            // Any exception thrown by the service arrives here as ex, and the response carries
            // USER_COMPANY_ERROR_CODE instead of a result.
            if (ex != null) {
                String developerMessage = "Error while fetching user company details for [ userId: " + userId + " ]";
                deferredResult.setErrorResult(buildErrorResponse(ex, "USER_COMPANY_ERROR_CODE", developerMessage));
            } else {
                logger.debug("Returning operation steps details for [userId: {} ] => {}", userId, res);
                deferredResult.setResult(buildResponse(res));
            }
        });
        return deferredResult;
    }

    /**
     * Saving User Locale details for the current login user
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.POST, consumes = "application/json")
    @ApiOperation(value = "Save user locale details", consumes = "application/json", notes = "Pass user locale details to save")
    @ApiResponse(code = 200, message = "User locale details saved successfully.")
    public DeferredResult<ResponseEntity<APIResponse>> saveUserLocale(@ApiParam(value = "Request Model Params", required = true) @Valid
            @RequestBody UserLocaleModel userLocaleModel, BindingResult bindResult) {

        final DeferredResult<ResponseEntity<APIResponse>> deferred = new DeferredResult<>();
        // Messages from the @Valid binding of the request body; with any present the service is
        // never called.
        List<String> validationMessages = getValidationMessages(bindResult);
        if (validationMessages.size() > 0) {
            // The whole list is sent as its toString form, for example two messages a and b become
            // "[a, b]".
            deferred.setErrorResult(buildErrorResponse("FIELD_ERRORS", validationMessages.toString()));
        } else {
            // Overwrites any user id sent in the body, so a caller can only save settings for the
            // logged-in user.
            userLocaleModel.setUserId(ContextUtil.getUsername());
            final Runnable userLocaleSettings = () -> {
                userLocale.saveUserLocaleSettings(userLocaleModel);
            };

            // runAsync completes with no value, so result is always null here and only exception
            // decides the outcome.
            final BiConsumer<Void, Throwable> processResult = (result, exception) -> {
                if (exception != null) {
                    String developerMessage = "Error while storing User Locale settings";
                    deferred.setErrorResult(buildErrorResponse(exception, "USER_LOCALE_ERROR_CODE", developerMessage));
                } else {
                    logger.debug("Storing User Locale settings completed");
                    // A successful save returns an empty body rather than the saved settings.
                    deferred.setResult(buildEmptyResponse());
                }
            };
            SoluminaCompletableFuture.runAsync(userLocaleSettings, executor).whenComplete(processResult);

        }
        return deferred;
    }

}
