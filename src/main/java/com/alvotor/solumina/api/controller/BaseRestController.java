/*
 * Shared base for REST controllers. It wraps results or error codes in an APIResponse inside a
 * ResponseEntity. It turns a caught Throwable into an APIException whose code and display text are
 * taken from the throwable's message. It also converts Spring binding errors into readable
 * validation messages. Subclasses get the injected async executor and message service, and
 * getValidationMessages uses the message service and, for size errors, the injected Validator to
 * find the declared maximum.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.solumina.api.APIResponse;
import com.alvotor.solumina.api.exception.APIException;
import com.alvotor.solumina.api.util.ApiValidationConstants;
import com.alvotor.solumina.api.util.SoluminaApiUitls;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.validation.Validator;
import javax.validation.constraints.Size;
import javax.validation.metadata.ConstraintDescriptor;
import javax.validation.metadata.PropertyDescriptor;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

public class BaseRestController {

    /**
     * Spring injects the bean qualified asyncTaskExecutor here, and setTestExecutor can overwrite
     * it afterwards, so subclasses should read this field at the time they submit work.
     */
    @Autowired
    @Qualifier("asyncTaskExecutor")
    protected Executor executor;
    @Autowired
    protected IMessage message;
    @Autowired
    private Validator validator;

    /**
     * Always answers 200 OK, with the payload in the data field; errors go through the builders
     * below.
     */
    protected ResponseEntity<APIResponse> buildResponse(Object responseData) {
        APIResponse apiResponse = APIResponse.builder().data(responseData).build();
        return ResponseEntity.ok(apiResponse);
    }

    protected ResponseEntity<APIResponse> buildEmptyResponse() {
        APIResponse apiResponse = APIResponse.builder().build();
        return ResponseEntity.ok(apiResponse);
    }

    /**
     * The throwable's own message doubles as the developer message, so ex must not be null.
     */
    protected APIException buildErrorResponse(Throwable ex, String errorCode) {
        return buildErrorResponse(ex, errorCode, ex.getMessage());
    }

    /**
     * Both the error code and the display text are derived from ex.getMessage() by
     * SoluminaApiUitls, with errorCode passed alongside. The exception is returned, not thrown, so
     * the caller must throw it; APIExceptionHandler then turns a numeric code into the HTTP
     * status.
     */
    protected APIException buildErrorResponse(Throwable ex, String errorCode, String developerMessage) {
        return new APIException(SoluminaApiUitls.getMessageErrorCode(ex.getMessage(), errorCode), developerMessage, SoluminaApiUitls.getMessageString(ex.getMessage()), ex);
    }

    /**
     * Reports the error only in the body while still answering 200 OK, unlike
     * buildErrorResponse(String, String).
     */
    protected ResponseEntity<APIResponse> okErrorMessage(String errorCode, String errorMessage) {
        return ResponseEntity.ok(APIResponse.builder().errorMessage(errorMessage).errorCode(errorCode).build());
    }

    /**
     * Create an error response that is NOT an exception
     *
     * @param errorCode           - Error code (REST status)
     * @param displayErrorMessage - Error message displayed to the user
     * @return ResponseEntity wrapped APIResponse
     */
    protected ResponseEntity<APIResponse> buildErrorResponse(String errorCode, String displayErrorMessage) {
        // The status is fixed at 400 whatever errorCode holds; errorCode only appears in the body.
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(APIResponse.builder().errorMessage(displayErrorMessage).errorCode(errorCode).build());
    }
    
    /**
     * Only field errors are read, and global object errors are ignored. One message is produced
     * per error, in the order Spring lists them, and the list is empty when binding succeeded.
     */
    protected List<String>  getValidationMessages(BindingResult bindingResult){
        String code = null;
        String field = null;
        String messageId = null;
        String buildMessage = null;
        List<String> validationMessages = new ArrayList<String>();
        if (bindingResult.hasErrors()) {
            List<FieldError> errorslist = bindingResult.getFieldErrors();
            for(FieldError error : errorslist){
                code = error.getCode();
                field = error.getField();
                messageId = error.getDefaultMessage();
                buildMessage = null;
                // For NotNull, the error's default message is used as the message id and the field
                // name as the only argument; the display text is then pulled out of the built
                // message.
                if(StringUtils.equals(code, ApiValidationConstants.NOTNULL)) {
                    buildMessage = message.buildMessage("", messageId, field, null, null, null);
                    validationMessages.add(SoluminaApiUitls.getMessageString(buildMessage));
                } else if (StringUtils.equals(code, ApiValidationConstants.SIZE)) {
                    // Size errors also pass the declared max and the rejected value's length; e.g.
                    // a 300-character value against @Size(max = 255) passes "255" and "300". @Size
                    // treats null as valid, so a Size error carries a non-null rejected value.
                    String maxSize = getFieldMaxSize(bindingResult, field);
                    buildMessage = message.buildMessage("", messageId, field, maxSize, String.valueOf(error.getRejectedValue().toString().length()), null);
                    validationMessages.add(SoluminaApiUitls.getMessageString(buildMessage));
                } else {
                    // Any other constraint bypasses the message service and gets a fixed English
                    // sentence built from the default message and the object name.
                    validationMessages.add("Field : " + messageId + " in object: " + error.getObjectName() + ".");
                }
            }
            
        }
        return validationMessages; 
    }
    
    private String getFieldMaxSize(BindingResult bindingResult, String field) {
        ConstraintDescriptor<?> desc = null;
        PropertyDescriptor propertyDesc = validator.getConstraintsForClass(bindingResult.getTarget().getClass()).getConstraintsForProperty(field);
        if (propertyDesc == null) {
            // A nested or indexed field path has no descriptor on the target class.
            return "0";
        }
        Iterator<ConstraintDescriptor<?>> it = propertyDesc.getConstraintDescriptors().iterator();
        while (it.hasNext()) {
            desc = it.next();
            // Only the first @Size descriptor found is used; its max attribute is looked up in the
            // attribute map and converted with toString.
            if (Size.class.equals(desc.getAnnotation().annotationType())) {
                return desc.getAttributes().get(ApiValidationConstants.MAX).toString();
            }
        }
        return "0";
    }

    /**
     * Replaces the injected executor, for use in tests.
     */
    public void setTestExecutor(Executor testExecutor) {
        // Later executor uses in subclasses see this instance instead of the injected bean.
        this.executor = testExecutor;
    }
}
