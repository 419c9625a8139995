/*
 * Fetches the data collections recorded for one unit of an operation, limited to the statuses the
 * caller supplies, through a single named query.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IDataCollectionDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class DataCollectionDaoImpl implements IDataCollectionDao {

  /**
   * The status list is bound under this parameter name, which must match the name used inside the
   * named query.
   */
  private static final String DAT_COL_STATUS_LIST = "DAT_COL_STATUS_LIST";

  @Autowired
  @Qualifier("hibernateDAO")
  private DAO dao;

  @Override
  public List<Map<String,Object>> selectCollectedDataCollections(final String orderId, final Number operKey,
                                                     final String serialId, final String lotId, List<String> datColStatus) {
    NamedQuery query = new NamedQuery("DataCollection.selectCollectedDataCollections");
    query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY","SERIAL_ID","LOT_ID",DAT_COL_STATUS_LIST});
    // The whole status list goes in as one value in fifth position, beside its name, instead of
    // being spread over separate parameters.
    query.setParameterValues(new Object[]{orderId,operKey,serialId,lotId,datColStatus});
    return (List<Map<String,Object>>) dao.findByNamedQuery(query,true);
  }
}
