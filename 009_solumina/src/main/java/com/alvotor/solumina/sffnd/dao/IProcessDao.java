package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.Map;

/**
 * Holds process specification objects; the update takes every column as a separate argument.
 */
public interface IProcessDao {
    /**
     * Argument order is positional and long, with many Strings in a row, so a swapped pair still
     * compiles; returns the row count.
     */
    int updateProcessSpecificationObjects(String objectId, String revisionId, String objectType, String name, Number objectRevisionId, String activeState, String objectStatus, 
            String changeReasonCode, String workOrderTypeObjectId, String standardOperationObjectId, String standardOperationstepObjectId, String hazNoticeObjectId , 
            String pOperationAsLogicalStep , String pOperationAsProductionStep , String pOperDefaultLag , String pOperDefaultLagUom , String pStepDefaultLag , String pStepDefaultLagUom, 
            String version, Number procSpecIdStatus, Number updateNumber, Number sequenceNumber, Number revisionNumber,
            String securityGroupId, String batchStatus, String batchObtainedBy, String firstUpdateConnection, String firstUpdateDatabaseUser ,
            Date deleteTimestamp, Date updateTimestamp, Date firstUpdateTimestamp, Date approvalOverrideDate, Date lastUpdateTimestamp,
            String initialUpdateConnection , String updateConnection , String updateDatabaseUser  , String approvalOverrideReasonCode , String approvalOverrideUser);
    /**
     * Returns the process specification object's row as a column map.
     */
    Map selectProcessSpecificationObjects(String expectedObjectId);
}
