/*
 * Looks up the completed buyoffs for one unit of an operation by running a named query through the
 * shared DAO and returning each row as a map.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IBuyoffDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class BuyoffDaoImpl implements IBuyoffDao {

  @Autowired
  @Qualifier("hibernateDAO")
  private DAO dao;

  @Override
  public List<Map<String,Object>> selectCompletedBuyoffs(final String orderId, final Number operKey,
                                                         final String serialId, final String lotId) {
    NamedQuery query = new NamedQuery("Buyoff.selectCompletedBuyoffs");
    // Names and values are written in the same order, ORDER_ID beside orderId through LOT_ID
    // beside lotId, and the result is cast unchecked to a list of maps.
    query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY","SERIAL_ID","LOT_ID"});
    query.setParameterValues(new Object[]{orderId,operKey,serialId,lotId});
    return (List<Map<String,Object>>) dao.findByNamedQuery(query,true);
  }

}
