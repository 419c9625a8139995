/*
 * Returns discrepancy types and each type's workflows by passing calls straight to IDiscTypeDao.
 * Each call runs in a transaction and is monitored through JavaMelody's Spring annotation.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IDiscTypeDao;
import com.alvotor.solumina.api.model.DiscTypeModel;
import com.alvotor.solumina.api.model.DiscWorkFlowModel;
import com.alvotor.solumina.api.service.IDiscTypeService;

import java.util.List;

import net.bull.javamelody.MonitoredWithSpring;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class DiscTypeServiceImpl implements IDiscTypeService {

    @Autowired
    private IDiscTypeDao discTypeDao;

    @Override
    @MonitoredWithSpring
    public List<DiscTypeModel> getDiscrepancyTypes() {
        return discTypeDao.selectDiscTypes();
    }

    /**
     * The discType argument goes unchanged to the DAO, which selects the matching workflows.
     */
    @Override
    @MonitoredWithSpring
    public List<DiscWorkFlowModel> getDiscTypeWorkFlows( String discType ) {
        return discTypeDao.selectDiscTypeWorkFlows( discType );
    }

}
