/*
 * Lists the multimedia objects attached to one order step, keyed by order, operation and step, and
 * optionally narrowed to one reference id.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IOrderIllustrationDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.OperMmObjects;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class OrderIllustrationDaoImpl implements IOrderIllustrationDao {

	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;
	
	@Override
	public List<OperMmObjects> selectOperationMmObjects(String refId, String orderId, Number operKey, Number stepKey) {
		ObjectQuery objectQuery = new ObjectQuery(OperMmObjects.class);
		objectQuery.add(objectQuery.eq("id.orderId", orderId));
		objectQuery.add(objectQuery.eq("id.operKey", operKey));
		objectQuery.add(objectQuery.eq("id.stepKey", stepKey));
		// A null or empty refId adds no filter, so every object of the step is returned. Any other
		// value must match refId exactly.
		if(!StringUtils.isEmpty(refId)){
			objectQuery.add(objectQuery.eq("refId", refId));
		}
		
		return dao.select(objectQuery);
	}
}
