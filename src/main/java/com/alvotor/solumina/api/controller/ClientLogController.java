/*
 * Accepts a log message that a client posts as JSON, writes its text to the server log at debug
 * level and to standard output, and replies with a fixed acknowledgement. All of this runs on the
 * request thread, so the call returns only after both writes.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.model.ClientLogModel;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "Common")
@RequestMapping(path = "/v1.0/clientlog", produces = MediaType.APPLICATION_JSON_VALUE)
public class ClientLogController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(ClientLogController.class);

	/**
	 * Hidden from the generated API docs, so clients must already know the POST path to call it.
	 */
	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.POST)
	@ApiOperation(hidden = true, value = "Receives log messsage from client and store it on server.", consumes = "application/json", notes = "It will receive json object of log message and log it on server console and separate log file. It will return acknowledge response.")
	@ApiResponse(code = 200, message = "Successfully logged client log message on server.")
	public ResponseEntity<APIResponse> insertClientLog(@RequestBody ClientLogModel request) {
		logger.debug(request.getMessage());
		System.out.println(request.getMessage());
		// The reply body is always the one-entry map {"OK": true}, wrapped by the inherited
		// buildResponse. Nothing from the request is echoed back.
		Map<String, Object> acknowledgement = new HashMap<>();
		acknowledgement.put("OK", true);
		return buildResponse(acknowledgement);
	}

}
