/*
 * Describes one object that an engineering change affects. Type, number, revision, description,
 * the three disposition strings and a request id are read by get methods and written by change
 * methods. Four reference slots use set methods instead, and the fourth holds a Date rather than a
 * string.
 */
package com.alvotor.solumina.planning.ecn;

import java.util.Date;
import java.util.List;

/**
 * Interface for the Engineering Change Order objects.
 */

public interface EcnAffectedObject {


	public String getObjectType();

    public void changeObjectType(String objectType);

	public String getAffectedObjectNumber();

    public String getAffectedObjectRev();

    public void changeAffectedObjectRev(String affectedObjectRev);

    public void changeAffectedObjectNumber(String affectedObjectNumber);

	public void changeAffectedObjectDescription(String affectedObjectDescription);

	public String getAffectedObjectDescription();
	
	public String getDispositionOnOrder();

    public void changeDispositionOnOrder(String dispositionOnOrder);

	public String getDispositionWip();

    public void changeDispositionWip(String dispositionWip);

	public String getDispositionFinished();

    public void changeDispositionFinished(String dispositionFinished);

	public String getRef1();

    public void setRef1 (String ref1);
	
	public String getRef2();

    public void setRef2 (String ref2);
	
	public String getRef3();

	public void setRef3 (String ref3);

    public Date getRef4();

    public void setRef4(Date ref4);
    
    public List<EcnChangeImplType> getObjectImplInfoList();

    /**
     * Implementation records are added one at a time. No setter or remover is declared for the
     * list returned by getObjectImplInfoList.
     */
    public void addImplInfoToAffectedObject(EcnChangeImplType ecnChangeImplType);

    public String getRequestID();

    public void changeRequestID(String requestID);

}
