/*
 * Lists discrepancy types and the workflows of a given type, with both queries scoped to the user
 * of the current security context. The DAO maps the rows straight to model classes.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IDiscTypeDao;
import com.alvotor.solumina.api.model.DiscTypeModel;
import com.alvotor.solumina.api.model.DiscWorkFlowModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class DiscTypeDaoImpl implements IDiscTypeDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public List<DiscTypeModel> selectDiscTypes() {
        NamedQuery query = new NamedQuery("DiscType.selectDiscTypes");
        query.setParameterNames(new String[]{"USERID", "INSTRUCTIONS_TYPE"});
        // The user name is read at call time, so results differ for each logged-in user; the
        // second value is a fixed instructions type.
        query.setParameterValues(new Object[]{ContextUtil.getUsername(),"WO"});
        return dao.findByNamedQuery(query, DiscTypeModel.class);
    }

    @Override
    public List<DiscWorkFlowModel> selectDiscTypeWorkFlows(final String discType) {
        NamedQuery query = new NamedQuery("DiscType.selectDiscTypeWorkFlows");
        query.setParameterNames(new String[]{"DISC_TYPE", "USERID"});
        // Here the type comes first and the user second, matching the order of the names above.
        query.setParameterValues(new Object[]{discType, ContextUtil.getUsername()});
        return dao.findByNamedQuery(query, DiscWorkFlowModel.class);
    }
}
