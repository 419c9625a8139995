package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.DiscTypeModel;
import com.alvotor.solumina.api.model.DiscWorkFlowModel;

import java.util.List;

/**
 * Lookups of discrepancy types and the workflows each type allows.
 */
public interface IDiscTypeDao {

    /**
     * This method is used to get the disc types
     * @return list of disc types
     */
    List<DiscTypeModel> selectDiscTypes();

    /**
     * This method is used to get the disc type workflows
     * @param discType discrepancy type
     * @return list of workflows
     */


    List<DiscWorkFlowModel> selectDiscTypeWorkFlows(String discType);
}
