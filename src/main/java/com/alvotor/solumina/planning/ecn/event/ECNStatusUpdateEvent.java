/*
 * Carries a batch of EngineeringChangeRequest objects as an application event. A publisher creates
 * it with a source, adds requests one at a time or from arrays, and listeners read them back as an
 * array.
 */
package com.alvotor.solumina.planning.ecn.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;

import java.util.ArrayList;
import java.util.List;

public class ECNStatusUpdateEvent extends SoluminaApplicationEvent
{
    private static final long serialVersionUID = -6726732706162448761L;
    
    private List engineeringChangeRequestList = new ArrayList();
    
    public ECNStatusUpdateEvent(Object source)
    {
        super(source);
    }

    /**
     * Each call returns a new array that keeps insertion order, duplicates and null entries.
     * Changing the returned array does not change the event's list.
     */
    public EngineeringChangeRequest[] getEngineeringChangeRequestList() 
    {
        return (EngineeringChangeRequest[])
        engineeringChangeRequestList.toArray(new EngineeringChangeRequest[engineeringChangeRequestList.size()]);
    }

    /**
     * Appends the elements in array order. A null array throws NullPointerException before
     * anything is added.
     */
    public void addEngineeringChangeRequest(EngineeringChangeRequest[] engineeringChangeRequestList) 
    {
        for (int i = 0; i < engineeringChangeRequestList.length; i++){
            this.engineeringChangeRequestList.add(engineeringChangeRequestList[i]);     
		}
    }
    
    public void addEngineeringChangeRequest(EngineeringChangeRequest engineeringChangeRequest) 
    {
        engineeringChangeRequestList.add(engineeringChangeRequest);
    }
}
