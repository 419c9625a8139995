package com.alvotor.solumina.sfqa.application;

/**
 * Contract for the responsible location, department and cost center of a corrective action.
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
     * @param caRespLocDeptCentId caRespLocDeptCentId
     * @param caId caId
     * @param responseLocationId responseLocationId
     * @param responseDepartmentId responseDepartmentId
     * @param responseCenterId responseCenterId
     */
    void updateRespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId, String responseDepartmentId, String responseCenterId);

    /**
     * @param caRespLocDeptCentId caRespLocDeptCentId
     * @param caId caId
     * @param responseLocationId responseLocationId
     * @param responseDepartmentId responseDepartmentId
     * @param responseCenterId responseCenterId
     */
    void deleteRespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId, String responseDepartmentId, String responseCenterId);

}
