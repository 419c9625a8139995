package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.OperationCrewModel;
import com.alvotor.solumina.api.model.OperationSkillModel;

import java.util.List;

/**
 * The update and insert methods overwrite order, operation key, step and user on every passed
 * model, so callers need not fill those fields.
 */
public interface IOperationCrewService {
    /**
     * Get Operation Crew details.
     * 
     * @param orderId
     * @param operKey
     * @return List of OperationCrewModel
     */
    List<OperationCrewModel> getOperationCrew(String orderId, Number operKey);

    /**
     * Get Operation Skills.
     * 
     * @param orderId
     * @param operKey
     * @return List of OperationSkillsModel
     */
    List<OperationSkillModel> getOperationSkills(String orderId, Number operKey);

    /**
     * Create Operation Crew.
     * 
     * @param operationCrewModel
     * @param orderId
     * @param operKey
     * @param crewMember
     */
    void insertOperationCrews(List<OperationCrewModel> operationCrewModel, String orderId, Number operKey,
            String crewMember);

    /**
     * Update Operation Crew.
     * 
     * @param operationCrewModel
     * @param orderId
     * @param operKey
     * @param crewMember
     */
    void updateOperationCrews(List<OperationCrewModel> operationCrewModel, String orderId, Number operKey,
            String crewMember);

    /**
     * Delete Operation Crew.
     * 
     * @param orderId
     * @param operKey
     * @param crewMember
     */
    void deleteAssignedCrew(String orderId, Number operKey, String crewMember);

}
