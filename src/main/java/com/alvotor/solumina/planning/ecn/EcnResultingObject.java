/*
 * Describes an object that a change produces, in the same shape as EcnAffectedObject. It has type,
 * number, revision and description strings with get and change methods. Three string reference
 * slots and one Date slot are written through set methods, and EcnChangeImplType records are added
 * one at a time.
 */
package com.alvotor.solumina.planning.ecn;

import java.util.Date;
import java.util.List;

/**
 * Interface for the Engineering Change Order objects.
 */

public interface EcnResultingObject {

	public String getObjectType();

    public void changeObjectType(String objectType);
	
	public String getResultingObjectNumber();

	public void changeResultingObjectNumber(String resultingObjectNumber);

	public String getResultingObjectRev();
	
    public void changeResultingObjectRev(String resultingObjectRev);

	public String getResultingObjectDescription();
    
    public void changeResultingObjectDescription(String resultingObjectDescription);

	/**
	 * Here the link to the owning request is named parent change request id, a field the
	 * affected-object interface does not declare.
	 */
	public String getParentChangeRequestId();

    public void changeParentChangeRequestId(String parentChangeRequestId);

	public String getRef1();
    
    public void setRef1 (String ref1);
	
	public String getRef2();

    public void setRef2 (String ref2);
	
	public String getRef3();
	
	public void setRef3 (String ref3);
	
    public Date getRef4();

    public void setRef4(Date ref4);
    
    public void addImplInfoToResultingObject(EcnChangeImplType ecnChangeImplType);

    public List<EcnChangeImplType> getObjectImplInfoList();
}
