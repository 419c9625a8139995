package com.alvotor.solumina.api.exception;

/**
 * The superclass for service exceptions.
 */
public abstract class ServiceException extends RuntimeException {

    private static final long serialVersionUID = -6884731030368116616L;
    /**
     * The error code which identifies this error
     */
    private String errorCode;
    /**
     * The internal exception message which might be logged but probably not exposed to the end client
     */
    private String internalMessage;

    /**
     * Creates a ServiceException
     *
     * @param errorCode       The REST "reason" (a number) used for the status
     * @param internalMessage An internal message used in logs typically
     */
    public ServiceException(String errorCode, String internalMessage) {
        super(internalMessage); // This message is used in the Throwable logs
        this.errorCode = errorCode;
        this.internalMessage = internalMessage;
    }

    /**
     * Creates a ServiceException with a root cause
     *
     * @param rootCause       The root cause of the exception
     * @param errorCode       The error code to use in REST reason
     * @param internalMessage An internal exception message used in logs typically
     */
    public ServiceException(String errorCode, String internalMessage, Throwable rootCause) {
        // Throwable(Throwable) takes its message from the cause's toString(), so internalMessage
        // is not the Throwable message here.
        super(rootCause);
        this.errorCode = errorCode;
        this.internalMessage = internalMessage;
    }

    /**
     * The exception handler uses this as the HTTP status when it is numeric.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getInternalMessage() {
        // Falls back to the Throwable message when no internal message was given. With the cause
        // constructor, that fallback is the cause's text.
        if (internalMessage == null) {
            return super.getMessage();
        } else {
            return internalMessage;
        }
    }

    public void setInternalMessage(String internalMessage) {
        this.internalMessage = internalMessage;
    }
}
