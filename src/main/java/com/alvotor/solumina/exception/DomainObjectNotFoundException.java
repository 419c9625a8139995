package com.alvotor.solumina.exception;

/**
 * Thrown when a domain object is expected to be found, but is not.
 * In addition to domain object id, the underlying exception is also saved if this was constructed
 * from an underlying exception.
 */
public class DomainObjectNotFoundException  extends DomainObjectException
{
    private static final long serialVersionUID = 1L;

    /**
     * Leaves objectId, message and cause all null.
     */
    public DomainObjectNotFoundException()
    {
    }

    public DomainObjectNotFoundException(Object objectId, String message, Throwable nested)
    {
        super(objectId, message, nested);
    }

	public DomainObjectNotFoundException(Object objectId, String message) {
		super(objectId, message);
	}

	public DomainObjectNotFoundException(Object objectId) {
		super(objectId);
	}
}
