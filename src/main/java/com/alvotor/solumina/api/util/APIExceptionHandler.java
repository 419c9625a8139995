/*
 * Spring MVC advice that turns exceptions escaping controllers into an APIResponse body.
 * APIException has its own handler, which uses the stored code, display message and additional
 * info; any other Throwable is parsed from its message through SoluminaApiUitls. Both handlers log
 * the error and use the error code as the HTTP status when it is numeric, and 500 otherwise.
 * Standard Spring MVC exceptions are still handled by the ResponseEntityExceptionHandler base,
 * because Spring prefers the more specific match over Throwable.
 */
package com.alvotor.solumina.api.util;

import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.exception.APIException;

import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice
public class APIExceptionHandler extends ResponseEntityExceptionHandler {
    private static final Logger logger = LoggerFactory.getLogger(APIExceptionHandler.class);

    /**
     * Handles any api exceptions returned from service
     *
     * @param exception APIException
     * @return ResponseEntity containing ApiResponse
     */
    @ExceptionHandler(value = APIException.class)
    public ResponseEntity<Object> handleAPIException(APIException exception, WebRequest request) {
        logger.error(exception.getInternalMessage(), exception);
        // E.g. code "404" gives status 404; a null or non-numeric code leaves this null, and the
        // response falls back to 500.
        Integer httpStatusCode = NumberUtils.isNumber(exception.getErrorCode()) ? Integer.parseInt(exception
                .getErrorCode()) : null;

        APIResponse.APIResponseBuilder apiResponseBuilder = APIResponse.builder();

        // getDisplayMessage substitutes "Internal Server Error" when no display text was set.
        APIResponse apiResponse = apiResponseBuilder.errorCode(exception.getErrorCode())//
                .errorMessage(exception.getDisplayMessage())//
                .additionalErrorInfo(exception.getAdditionalInfo())//
                .build();

        return new ResponseEntity<Object>(apiResponse, new HttpHeaders(), httpStatusCode != null ? HttpStatus
                .valueOf(httpStatusCode) : HttpStatus.INTERNAL_SERVER_ERROR);
    }


    @ExceptionHandler(value = Throwable.class)
    public ResponseEntity<Object> handleGlobalException(Throwable exception, WebRequest request) {
        logger.error(exception.getMessage(), exception);
        // null is passed as the second argument, so no caller-chosen code is involved and the code
        // comes only from the exception message.
        String errorCode = SoluminaApiUitls.getMessageErrorCode(exception.getMessage(), null);
        Integer httpStatusCode = NumberUtils.isNumber(errorCode) ? Integer.parseInt(errorCode) : null;
        APIResponse.APIResponseBuilder apiResponseBuilder = APIResponse.builder();

        APIResponse apiResponse = apiResponseBuilder.errorCode(errorCode)//
                .errorMessage(SoluminaApiUitls.getMessageString(exception.getMessage()))//
                .build();

        return new ResponseEntity<Object>(apiResponse, new HttpHeaders(), httpStatusCode != null ? HttpStatus
                .valueOf(httpStatusCode) : HttpStatus.INTERNAL_SERVER_ERROR);
    }
}
