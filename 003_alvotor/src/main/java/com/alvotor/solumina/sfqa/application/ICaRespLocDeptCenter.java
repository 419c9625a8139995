package com.alvotor.solumina.sfqa.application;

/**
 * Contract for the responsible location, department and cost center of a corrective action. A row
 * is identified by all four ids together, so update receives the current cost center and the new
 * one separately, and delete records the acting user.
 */
public interface ICaRespLocDeptCenter
{
    /**
     * @param correctiveActionId caId
     * @param locationId locationId
     * @param departmentId departmentId
     * @param costCenterId costCenterId
     */
    void insertRespLocDeptCenter(String correctiveActionId, String locationId, String departmentId, String costCenterId);
    
    /**
     * @param correctiveActionId caId
     * @param locationId locationId
     * @param departmentId departmentId
     * @param costCenterId costCenterId
     * @param newCostCenterId newcostcenterid
     */
    void updateRespLocDeptCenter(String correctiveActionId, String locationId, String departmentId, String costCenterId, String newCostCenterId);

    /**
     * @param correctiveActionId caid
     * @param locationId loc id
     * @param departmentId departmentId
     * @param costCenterId costcenterid
     * @param userId userid
     */
    void deleteRespLocDeptCenter(String correctiveActionId, String locationId, String departmentId, String costCenterId, String userId);

}
