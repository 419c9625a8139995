/*
 * General unchecked application exception whose constructors pass straight to RuntimeException;
 * given only a cause, the message becomes the cause's toString text.
 */
package com.alvotor.solumina.exception;

public class SoluminaApplicationException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public SoluminaApplicationException()
    {
    }

    public SoluminaApplicationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SoluminaApplicationException(String message)
    {
        super(message);
    }

    public SoluminaApplicationException(Throwable cause)
    {
        super(cause);
    }

}
