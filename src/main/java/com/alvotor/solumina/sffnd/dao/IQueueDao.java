package com.alvotor.solumina.sffnd.dao;

/**
 * Holds queue types keyed by context object id and queue name.
 */
public interface IQueueDao {
    /**
     * Selects the QueueType in the database
     * 
     * @param currentTaskType task type the work flow starts from
     * @param nextTaskType task type the work flow leads to
     */
    String selectQueueType(String currentTaskType, String nextTaskType);
    
    /**
     * Selects the queue type the work flow leaves from
     * 
     * @param fromTaskType task type the work flow starts from
     * @param endingTaskFlag ending task flag of the work flow step
     */
    String selectFromQueueType(String fromTaskType, String endingTaskFlag);
    
    /**
     * Tell whether or not editMode is set for status queueType of this document type, sub type and work flow
     */
    boolean existsQueueEditMode(String editMode, String queueType, String documentType, String documentSubType, String workFlow);
    
    /**
     * Tell whether or not an edit mode starting with editMode is set for status queueType of this document type, sub type and work flow
     */
    boolean isQueueInEditMode(String editMode, String queueType, String documentType, String documentSubType, String workFlow);
    
    /**
     * The obsolete flag is stored as a String, read back by selectObsoleteRecordFlag.
     */
    void insertQueueType(String queueType, String queueDescription, String userName);
    
    String selectObsoleteRecordFlag(String queueType, String queueDescription);

    /**
     * Returns the number of rows updated, so zero means no matching queue type.
     */
    int updateQueueType(String queueType, String obsoleteRecordFlag, String queueDescription, String userName,
            String oldQueueType);

    /**
     * Changes only the obsolete flag for one queue name under the context object.
     */
    int updateQueueTypeObsoleteRecordFlag(String queueType, String obsoleteRecordFlag, String userName);

    /**
     * Delete QueueType queueType.
     * @param queueType QueueType to delete.
     * @return Number of objects deleted.
     */
    int deleteQueueType(String queueType);   
}
