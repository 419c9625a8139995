/*
 * Extends RuntimeException directly rather than DomainObjectException, carrying the duplicate
 * object and no message.
 */
package com.alvotor.solumina.exception;

public class DuplicateDomainObjectException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private Object domainObject = null;

    public DuplicateDomainObjectException(Object domainObject){
        this.domainObject = domainObject;
    }
    public Object getDomainObject(){
        return domainObject;
    }
}
