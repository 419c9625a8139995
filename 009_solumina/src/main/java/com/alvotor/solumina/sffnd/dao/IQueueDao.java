package com.alvotor.solumina.sffnd.dao;

/**
 * Holds queue types keyed by context object id and queue name.
 */
public interface IQueueDao {
    /**
     * Selects the QueueType in the database
     * 
     * @param contextObjectId current context objectId
     * @param qname qname name
     */
    String selectQueueType(String contextObjectId, String qname);
    
    /**
     * Select the QueueType for update
     * 
     * @param contextObjectId of the queue to be updated
     * @param qname name of the queue
     */
    String selectFromQueueType(String contextObjectId, String qname);
    
    /**
     * Tell whether or not this objectId is in edit mode
     */
    boolean existsQueueEditMode(String userId, String objectId, String tableName, String idName, String revisionName);
    
    /**
     * Tell whether or not this objectId is in edit mode
     */
    boolean isQueueInEditMode(String userId, String objectId, String tableName, String idName, String revisionName);
    
    /**
     * The obsolete flag is stored as a String, read back by selectObsoleteRecordFlag.
     */
    void insertQueueType(String objectId, String obsoleteRecordFlag, String qname);
    
    String selectObsoleteRecordFlag(String contextObjectId, String qname);

    /**
     * Returns the number of rows updated, so zero means no matching queue type.
     */
    int updateQueueType(String objectId, String obsoleteFlag, String initialUpdateConnection, String updateConnection,
            String updateDatabaseUser);

    /**
     * Changes only the obsolete flag for one queue name under the context object.
     */
    int updateQueueTypeObsoleteRecordFlag(String newStatus, String contextObjectId, String qname);

    /**
     * Delete QueueType contextObjectId.
     * @param contextObjectId Object id of QueueType to delete.
     * @return Number of objects deleted.
     */
    int deleteQueueType(String contextObjectId);   
}
