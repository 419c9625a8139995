package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Adds change requests to release packages, removes them, and lists related objects and similar
 * changes. Every call carries a click session id that scopes its working data.
 */
public interface IReleasePlanning {

    /**
     * This is procedure inserts a change requests  to a specific package. This is
     * called as a service of Change Request editor component
     */
    void insertChangeRequestToPackage(String changeRequestId,String changeNo,String pwpId,String calledFrom,String plannedActionId);

    /**
     * This is procedure deletes change requests from a specific package.
     * This is called as a service of Package Editor and Change Request editor component
     */
    void deleteChangeRequestFromPackage(String changeRequestId,String changeNo,String pwpId,String calledFrom,String plannedActionId);

    /**
     * This is a modular procedure to display related objects for inspection partial
     * plan revisions recursively for checked in revisions referenced to instruction part or test part of
     * a specific handle on change request.
     */
    void displayRelatedObjects(String objectType,String objectRef1,String objectRef2,String objectRef3,String objectRef4,String objectSubType);


    /**
     * This function is used to display suggestions for similar change requests, based
     * on the revisable(Primary object)  and the object key(plan,plan revision) got changed in current
     * change request. This function will return a ref cursor containing records from change request and
     * its details for ordering if any open change request exist for the same Revisable, Revisable ID & Revision.
     */
    List displaySimilarChanges(String changeRequestId,String changeNo,String calledFrom,String whereClause);
}
