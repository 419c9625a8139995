/*
 * Lists the discrepancy types and, for a given type code, its workflows.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.DiscTypeModel;
import com.alvotor.solumina.api.model.DiscWorkFlowModel;

import java.util.List;

public interface IDiscTypeService {

    public List<DiscTypeModel> getDiscrepancyTypes();

    public List<DiscWorkFlowModel> getDiscTypeWorkFlows(String discType);

}
