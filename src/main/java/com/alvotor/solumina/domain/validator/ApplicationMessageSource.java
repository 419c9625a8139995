package com.alvotor.solumina.domain.validator;

import java.util.List;

import org.springframework.validation.Errors;

/**
 * Manages messages to present to the application clients
 */
public interface ApplicationMessageSource {

    /**
     * Given a Spring message {@link org.springframework.validation.Errors}
     * will convert the errors into a user friendly error message.
     * @param errorArray
     * @return
     */
    String getMessage(Errors[] errorArray);

    /**
     * Takes the same input as getMessage but returns the messages as a list instead of one string.
     */
    List<String> getMessageList(Errors[] errorArray);
    
    /**
     * Given a set of arguments, locate the appropriate generic message and
     * substitute the arguments.
     * @param messageId
     * @param replaceArgs
     */
    String getFormattedMessage(String messageId, String[] replaceArgs);
}
