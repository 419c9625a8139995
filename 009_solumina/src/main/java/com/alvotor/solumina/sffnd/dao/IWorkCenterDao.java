package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Data access for work centers, keyed by three leading String values.
 */
public interface IWorkCenterDao {

    /**
     * Returns the flag as a String.
     */
    String selectObsoleteFlag(String sparePart_id, String distribution_code, String owner_id);

    List selectAllWorkCenters(String sparePart_id, String distribution_code);

    void insertWorkCenter(String sparePart_id, String distribution_code, String owner_id, String objectId, String objectId2, Number supplierId, String user_id, String comp_number);

    /**
     * The last argument repeats the owner value in a separate position.
     */
    void updateWorkCenter(String sparePart_id, String distribution_code, String owner_id, String objectId, String objectId2, Number supplierId, String objectId3, String owner_id2);

    /**
     * Marks a work center obsolete as an alternative to deleteWorkCenter.
     */
    void updateWorkCenterAsObsolete(String sparePart_id, String distribution_code, String owner_id, String objectId);

    void deleteWorkCenter(String sparePart_id, String distribution_code, String owner_id);

}
