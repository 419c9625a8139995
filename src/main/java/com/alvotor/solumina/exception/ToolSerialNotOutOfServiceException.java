/*
 * Carries a related object returned by getLockedObject; as with DomainObjectLockedException, the
 * String constructor makes info the object id and leaves the message null.
 */
package com.alvotor.solumina.exception;

public class ToolSerialNotOutOfServiceException extends DomainObjectException{

	private static final long serialVersionUID = -7069406603223532344L;
	private Object lockedObject = null;

    public ToolSerialNotOutOfServiceException() {
        super();
        lockedObject = null;
    }

    public ToolSerialNotOutOfServiceException(String info) {
        super(info);
    }

    public ToolSerialNotOutOfServiceException(Object lockedObject){
        this.lockedObject = lockedObject;
    }

    public Object getLockedObject(){
        return lockedObject;
    }
}
