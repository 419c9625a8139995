/*
 * Reads tool data through the injected DAO bean by running named queries. Every method builds a
 * NamedQuery, binds its parameters and returns what the DAO's findByNamedQuery gives back. Only
 * selectCollectedTools binds values by name. The others bind by position, so the order of values
 * in each array must match the placeholders of its query.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IToolDao;
import com.alvotor.solumina.api.model.ToolResponseModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class ToolDaoImpl implements IToolDao {

  @Autowired
  @Qualifier("hibernateDAO")
  private DAO dao;
  
  @Override
  public List<Map<String, Object>> selectCollectedTools(String orderId, Number operKey, String serialId, String lotId) {
    NamedQuery query = new NamedQuery("Tool.selectCollectedTools");

    // Each name pairs with the value at the same position in the array on the next line, so both
    // arrays must keep the same order.
    query.setParameterNames(new String[] {"ORDER_ID", "OPER_KEY", "SERIAL_ID", "LOT_ID"});
    query.setParameterValues(new Object[] {orderId, operKey, serialId, lotId});
    
    return dao.findByNamedQuery(query, true);
  }

  @Override
  public List<ToolResponseModel> selectStepToolsCollectedInfo(String orderId, Number operKey, Number stepKey, String refId, String serialId, String lotId, Number orderQty) {
    NamedQuery query =
        new NamedQuery("Tool.stepToolsCollectedInfo");
    // Bound by position: order quantity comes first, ahead of the order id, although it is the
    // last method parameter.
    query.setParameterValues(new Object[] {orderQty, orderId, operKey, stepKey, refId, serialId, lotId});   
    
    return dao.findByNamedQuery(query, ToolResponseModel.class);
  }

  @Override
  public String getToolDefaultDocument(String toolNo, String toolChg) {
    // The third positional value is always the literal "Y"; callers supply only tool number and
    // change.
    NamedQuery query = new NamedQuery("Tool.getToolDefaultDocument", new Object[] {toolNo, toolChg, "Y"});
        
    List<String> dataList = dao.findByNamedQuery(query, false);

    // Gives null when the query returns no rows; if it returns several, only the first is used.
    return dataList.stream().findFirst().orElse(null);
    
  }

  @Override
  public List<Map<String, Object>> selectOrderOperationToolsInfo(OrderDesc orderDesc, Number operKey, String refId, Number stepKey, String lotId, String serialId) {
    NamedQuery query =
        new NamedQuery("Tool.selectOrderOperationToolsInfo");
    // The current user name goes first and the second slot is always null; orderDesc must not be
    // null because getOrderId is called on it.
    query.setParameterValues(new Object[] {ContextUtil.getUsername(), null, serialId, lotId, orderDesc.getOrderId(), operKey, stepKey, refId});    
    
    return dao.findByNamedQuery(query, true);
  }
  
}
