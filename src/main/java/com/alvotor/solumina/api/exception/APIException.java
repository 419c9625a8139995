package com.alvotor.solumina.api.exception;

import org.apache.commons.lang.StringUtils;

/**
 * The superclass for exceptions thrown by the REST endpoints. Some errors are internal server errors and thus would
 * result in Internal Server Errors (500), but others are e.g. bad request errors and could result in a "400" REST
 * endpoint error.
 */
public class APIException extends ServiceException {

    private static final long serialVersionUID = 6435426481291382309L;

    /**
     * Display message displayed to user agent
     */
    private String displayMessage;


    /**
     * Passed by the exception handler into the additionalErrorInfo field of the response.
     */
    private Object additionalInfo;

    /**
     * Creates an ApiException
     *
     * @param errorCode       The REST "reason" (a number) used for the status
     * @param internalMessage An internal message used in logs typically
     */
    public APIException(String errorCode, String internalMessage) {
        super(errorCode, internalMessage);
    }

    /**
     * Creates an ApiException with a root cause
     *
     * @param rootCause       The root cause of the exception
     * @param errorCode       The error code to use in REST reason
     * @param internalMessage An internal exception message used in logs typically
     */
    public APIException(String errorCode, String internalMessage, Throwable rootCause) {
        super(errorCode, internalMessage, rootCause);
    }

    /**
     * Creates an ApiException with a error message to display to the user
     *
     * @param errorCode       The REST "reason" (a number) used for the status
     * @param internalMessage An internal message used in logs typically
     * @param displayMessage  The error message to display to the client in html and response data
     */
    public APIException(String errorCode, String internalMessage, String displayMessage) {
        // This constructor has no root cause, so the Throwable message is the internal message.
        super(errorCode, internalMessage);
        this.displayMessage = displayMessage;
    }

    /**
     * Creates an ApiException with a rootCause and a message to display
     *
     * @param rootCause       The root cause of the exception
     * @param errorCode       The REST "reason" (a number) used for the status
     * @param internalMessage An internal message used in logs typically
     * @param displayMessage  The error message to display to the client in html and response data
     */
    public APIException(String errorCode, String internalMessage, String displayMessage, Throwable rootCause) {
        // With a root cause, the Throwable message comes from the cause. The internal message is
        // kept only in the field.
        super(errorCode, internalMessage, rootCause);
        this.displayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        // A null or empty display message is replaced and stored as "Internal Server Error". Later
        // calls return the same text, and the client never receives blank text.
        if (StringUtils.isEmpty(displayMessage)) {
            displayMessage = "Internal Server Error";
        }
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessages) {
        this.displayMessage = displayMessages;
    }

    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(Object additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
