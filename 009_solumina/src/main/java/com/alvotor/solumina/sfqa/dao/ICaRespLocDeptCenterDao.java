package com.alvotor.solumina.sfqa.dao;

/**
 * Data access for the responsible location, department and center rows of a corrective action.
 */
public interface ICaRespLocDeptCenterDao {
    void insertCARespLocDeptCenter(String rowId, String refId, String locationCd, String departmentCd,
            String centerCd, String respActionRef);

    int updateCARespLocDeptCenter(String prodDivCd, String revisionDate, String rowId, String refId, String objectId);

    /**
     * Deletes all rows for one corrective change id and returns the count.
     */
    int deleteRespLocDeptCenter(String correctiveChangeId);

}
