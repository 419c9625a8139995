/*
 * Answers GET /v1.0/test with an empty success body and no service or database call, so it only
 * shows that the application is serving requests. The DeferredResult is completed before it is
 * returned, so no executor is involved.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.solumina.api.APIResponse;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

@RestController
@RequestMapping(path = "/v1.0/test", produces = "application/json")
public class UnitInformationTestController extends BaseRestController {

    private static final Logger logger = LoggerFactory.getLogger(UnitInformationTestController.class);

    /**
     * Checks whether the MT service is working without login
     */
    @MonitoredWithSpring
    @RequestMapping(method = RequestMethod.GET)
    public DeferredResult<ResponseEntity<APIResponse>> testMTServiceAPI() {
        logger.debug("Checking MT service is working or not without login");
        DeferredResult<ResponseEntity<APIResponse>> deferredResult = new DeferredResult<>();
        // built with empty response
        deferredResult.setResult(buildEmptyResponse());
        return deferredResult;
    }
}
