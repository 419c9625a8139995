package com.alvotor.solumina.sffnd.dao;

/**
 * Holds queue types keyed by context object id and queue name.
 */
public interface IQueueDao {
    /**
     * Selects the QueueType in the database
     * 
     * @param currentTaskType current context objectId
     * @param nextTaskType qname name
     */
    String selectQueueType(String currentTaskType, String nextTaskType);
    
    /**
     * Select the QueueType for update
     * 
     * @param fromTaskType of the queue to be updated
     * @param endingTaskFlag name of the queue
     */
    String selectFromQueueType(String fromTaskType, String endingTaskFlag);
    
    /**
     * Tell whether or not this queueType is in edit mode
     */
    boolean existsQueueEditMode(String editMode, String queueType, String documentType, String documentSubType, String workFlow);
    
    /**
     * Tell whether or not this queueType is in edit mode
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
     * @param queueType Object id of QueueType to delete.
     * @return Number of objects deleted.
     */
    int deleteQueueType(String queueType);   
}
