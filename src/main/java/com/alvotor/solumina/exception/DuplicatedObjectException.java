/*
 * Subclass of DomainObjectException whose constructors pass straight through, so catching the
 * parent type also catches it.
 */
package com.alvotor.solumina.exception;

public class DuplicatedObjectException extends DomainObjectException
{
    private static final long serialVersionUID = 1L;

    public DuplicatedObjectException()
    {
    }

    public DuplicatedObjectException(Object objectId, String message, Throwable nested)
    {
        super(objectId, message, nested);
    }

    public DuplicatedObjectException(Object objectId, String message)
    {
        super(objectId, message);
    }

    /**
     * Without a message, the parent builds one from the id, for example object id=7.
     */
    public DuplicatedObjectException(Object objectId, Throwable nested)
    {
        super(objectId, nested);
    }

    public DuplicatedObjectException(Object objectId)
    {
        super(objectId);
    }
}
