package com.alvotor.solumina.sfqa.application;

/**
 * Contract for the responsible location, department and cost center of a corrective action. A row
 * is identified by all four ids together, so update receives the current cost center and the new
 * one separately, and delete records the acting user.
 */
public interface ICaRespLocDeptCenter
{
    /**
     * @param caId caId
     * @param responseLocationId responseLocationId
     * @param responseDepartmentId responseDepartmentId
     * @param responseCenterId responseCenterId
     */
    void insertRespLocDeptCenter(String caId, String responseLocationId, String responseDepartmentId, String responseCenterId);
    
    /**
     * @param caRespLocDeptCentId caId
     * @param caId caId
     * @param responseLocationId responseLocationId
     * @param responseDepartmentId responseDepartmentId
     * @param responseCenterId newcostcenterid
     */
    void updateRespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId, String responseDepartmentId, String responseCenterId);

    /**
     * @param caRespLocDeptCentId caid
     * @param caId loc id
     * @param responseLocationId responseLocationId
     * @param responseDepartmentId costcenterid
     * @param responseCenterId userid
     */
    void deleteRespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId, String responseDepartmentId, String responseCenterId);

}
