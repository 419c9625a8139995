package com.alvotor.solumina.systemadmin.customer.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.systemadmin.customer.CustomerDao;
import com.alvotor.solumina.systemadmin.customer.CustomerId;

import java.util.List;

public class CustomerDaoImpl extends JdbcDaoSupport implements
		CustomerDao {
	
	protected DAO dao;

	
	/** 
	 * @see com.alvotor.solumina.systemadmin.customer.CustomerDao#querySystemAdministrationCustomer(String)
	 */
	public List<CustomerId> querySystemAdministrationCustomer(String customer) {
		ObjectQuery oq = new ObjectQuery(CustIdDef.class);
		// Uses a case-insensitive equality without wildcards, so only this customer id matches,
		// in any letter case.
		oq.and(oq.ieq("custId",customer));
		return dao.select(oq);
	}
	
	/**
	 * @see com.alvotor.solumina.systemadmin.customer.CustomerDao#insertCustomer(CustomerId)
	 */

	public void insertCustomer(CustomerId customer) {
		// Only a CustomerId that is also a CustIdDef can be stored; any other type fails with a
		// ClassCastException.
		CustIdDef custDef = (CustIdDef)customer;
		dao.insert(custDef);
	}	
	
	/**
	 * @see com.alvotor.solumina.systemadmin.customer.CustomerDao#updateCustomer(CustomerId)
	 */

	public void updateCustomer(CustomerId customer) {
		CustIdDef custDef = (CustIdDef)customer;
		dao.update(custDef);
	}	


    /**
	 * @param dao the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}


}
