/*
 * Stores one response location, department and center per caRespLocDeptCentId. Only the insert
 * takes a caId, so update and delete need just the record id, and update cannot change caId.
 */
package com.alvotor.solumina.sfqa.dao;

public interface ICaRespLocDeptCenterDao {
    void insertCARespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId, String responseDepartmentId,
            String responseCenterId, String userName);

    int updateCARespLocDeptCenter(String caRespLocDeptCentId, String responseLocationId, String responseDepartmentId, String responseCenterId, String userName);

    int deleteRespLocDeptCenter(String caRespLocDeptCentId);

}
