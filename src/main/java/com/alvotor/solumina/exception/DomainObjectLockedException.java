/*
 * Lock failure that may carry the locked object; the String constructor feeds info to the parent's
 * one-argument constructor, making it the object id with a null message.
 */
package com.alvotor.solumina.exception;

public class DomainObjectLockedException extends DomainObjectException {
	
	private static final long serialVersionUID = 2632833524608056921L;
	private Object lockedObject = null;
	
	public DomainObjectLockedException(){
		super();
		lockedObject = null;
	}
	
	public DomainObjectLockedException(String info) {
		super(info);
	}
	
	public DomainObjectLockedException(Object lockedObject){
		this.lockedObject = lockedObject;
	}
	
	public Object getLockedObject(){
		return lockedObject;
	}
}
