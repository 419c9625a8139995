/*
 * Unchecked exception carrying a message, a cause, or both, so callers need not declare it.
 */
package com.alvotor.common.solumina.exception;

import java.sql.SQLException;

public class SoluminaException extends RuntimeException {
    private static final long serialVersionUID = 5088270097276317491L;

    /**
     * Keeps the SQLException as cause; chosen over the Throwable overload for that static type.
     */
    public SoluminaException(SQLException sqe) {
        super(sqe);
    }

    public SoluminaException(String message) {
        super(message);
    }

    public SoluminaException(Throwable ex) {
        super(ex);
    }

    public SoluminaException(String message, Throwable ex) {
        super(message, ex);
    }
}
