/*
 * Answers part questions for an order operation through named queries: collected parts as rows of
 * maps, the collected quantity for one planned item, a part's default document, and per-step
 * collected info mapped onto PartResponseModel. Each method only builds the query and returns what
 * the DAO gives back.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IPartDao;
import com.alvotor.solumina.api.model.PartResponseModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class PartDaoImpl implements IPartDao {

	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;

	@Override
	public List<Map<String, Object>> selectCollectedParts(String orderId, Number operKey, String serialId, String lotId) {
		NamedQuery query = new NamedQuery("Part.collectedParts");
		// Names and values are paired by position, so ORDER_ID takes orderId and LOT_ID takes
		// lotId. Reordering one array without the other mismatches them.
		query.setParameterNames(new String [] {"ORDER_ID", "OPER_KEY", "SERIAL_ID", "LOT_ID"});
		query.setParameterValues(new Object[] {orderId, operKey, serialId, lotId});
		
		return dao.findByNamedQuery(query, true);
	}
	
	@Override
	public Number fetchCollectedQtyForPart(String orderId, Number operKey, Number stepKey, String lotId, String serialId, String plannedItemId, String partDatColId) {
		NamedQuery query = new NamedQuery("Part.selectPartComponentCollectedQty");
		query.setParameterValues(new Object[]{orderId, operKey, stepKey, lotId, serialId, 
											plannedItemId, partDatColId});
		List<BigDecimal> collectedQtyList = dao.findByNamedQuery(query);
		// The query must return at least one row, because an empty list makes get(0) throw
		// IndexOutOfBoundsException. If several rows come back, only the first is used.
		return collectedQtyList.get(0);
	}

	@Override
	public String getPartDefaultDocument(String partId) {
		// The constant "Y" is bound as the second parameter after partId. The first document found
		// is returned, or null when there is none.
		NamedQuery query = new NamedQuery("Part.getPartDefaultDocument", new Object[] {partId, "Y"});
		List<String> dataList = dao.findByNamedQuery(query, false);
		
		return dataList.stream().findFirst().orElse(null);
	}
	
	@Override
	public List<PartResponseModel> selectStepPartsCollectedInfo(String orderId, Number operKey, Number stepKey, String refId, String serialId, String lotId, Number orderQty) {
		NamedQuery query = new NamedQuery("Part.stepPartsCollectedInfo");
		// orderQty is bound first, ahead of the key fields, so it must stay at index 0 of the
		// array.
		query.setParameterValues(new Object[] {orderQty, orderId, operKey, stepKey, refId, serialId, lotId});
		return dao.findByNamedQuery(query, PartResponseModel.class);
	}

}
