/*
 * Returns a media object, looked up by its id through the slide service, as raw bytes with the
 * content type that the service reports. The lookup runs on the inherited executor while the
 * handler returns a DeferredResult. On success the completion callback builds the byte response
 * itself instead of using the JSON wrapper that the other endpoints use.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.service.ISlideService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import javax.activation.MimetypesFileTypeMap;

import net.bull.javamelody.MonitoredWithSpring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

@Api(tags = "Media")
@RestController
public class MediaController extends BaseRestController {

	private static final Logger logger = LoggerFactory.getLogger(MediaController.class);

	MimetypesFileTypeMap mimeTypesMap = new MimetypesFileTypeMap();

	@Autowired
	private ISlideService slideService;

	@MonitoredWithSpring
	@RequestMapping(path = "/v1.0/media/{mediaId}", method = RequestMethod.GET, produces = "*/*")
	@ApiOperation(value = "Get Illustration Media", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Pass object id as media id.It will return a list of illustration objects and URL to fetch object.")
	@ApiResponse(code = 200, message = "Successfully get illustration media")
	public DeferredResult<ResponseEntity<byte[]>> getMedia(@PathVariable("mediaId") String mediaId) {
		DeferredResult<ResponseEntity<byte[]>> deferredResult = new DeferredResult<>();
		SoluminaCompletableFuture.supplyAsync(() -> slideService.getMedia(mediaId), executor).whenComplete((res, ex) -> {
			if (ex != null) {
				String errorMessage = "Error while retrieving media for [ILLUSTRATION OBJECT ID: " + mediaId + "]";
				// The error result comes from buildErrorResponse, while the success result is a
				// ResponseEntity<byte[]>, so the two branches can give different body types
				// through the same DeferredResult.
				deferredResult.setErrorResult(buildErrorResponse(ex, "GET_MEDIA_ERROR_CODE", errorMessage));
			} else {
				// Logs a placeholder instead of the array, so large binaries do not end up in the
				// log.
				logger.debug("Returning media for [mediaId: {}] => {}", mediaId, "<BYTES>");
				HttpHeaders headers = new HttpHeaders();
				// The entry's key is the MIME type and its value is the body. For example, a key
				// of "image/png" makes the client receive the bytes as a PNG image.
				headers.add("Content-Type", res.getKey());
				deferredResult.setResult(new ResponseEntity<>(res.getValue(), headers, HttpStatus.OK));
			}
		});

		return deferredResult;
	}
}
