/*
 * Unchecked exception that carries the id of the domain object involved, alongside the usual
 * message and cause; subclasses reuse its constructors.
 */
package com.alvotor.solumina.exception;

public class DomainObjectException extends RuntimeException
{
    private static final long serialVersionUID = 2632833524608056921L;

    private Object objectId;

    public DomainObjectException(Object objectId, String message, Throwable nested)
    {
        super(message, nested);
        this.objectId = objectId;
    }
    
    public DomainObjectException(Object objectId , Throwable throwable) {
        // With no message given, the id is spelled out instead, so id 42 gives the message object
        // id=42.
        super("object id="+objectId, throwable);
        this.objectId = objectId;
    }
    
    /**
     * Leaves both id and message null.
     */
    public DomainObjectException() {
    	super();
    }
    
    public DomainObjectException(Object objectId)
    {
    	super();
        this.objectId = objectId;
    }
    
    public DomainObjectException(Object objectId, String message)
    {
    	super(message);
        this.objectId = objectId;
    }

    public Object getObjectId()
    {
        return objectId;
    }
}
