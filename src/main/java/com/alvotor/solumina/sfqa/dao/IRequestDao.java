package com.alvotor.solumina.sfqa.dao;

/**
 * Deletes or marks obsolete a request type by requestType.
 */
public interface IRequestDao {

    int deleteCaRequestType(String requestType);

    /**
     * Marks the request type obsolete using the given obsoleteRecordFlag, as an alternative to
     * deleting it.
     */
    int updateCaRequestTypeAsObsolete(String obsoleteRecordFlag, String userName, String requestType);

}
