/*
 * Maps each Vendor DAO call onto a named iBATIS SQL map statement through the inherited Spring
 * template, choosing insert or update on save.
 */
package com.alvotor.solumina.sffnd.vendor;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapVendorDaoImpl extends BaseSqlMapClientDaoSupport implements IVendorDao {

	public void save(Vendor record) {
		// A null update timestamp selects the insert statement and any set timestamp selects
		// update, so callers steer the path through that field.
		if (record.getUpdateTimestamp() != null) {
	    getSqlMapClientTemplate().update("Vendor.update", record);
		} else {
      getSqlMapClientTemplate().insert("Vendor.insert", record);
		}
	}  
  
  public Vendor select(String vendorId) {
    return (Vendor) getSqlMapClientTemplate().queryForObject("Vendor.select", vendorId);
  }

	public List selectInsensitive(String vendorId) {
    return getSqlMapClientTemplate().queryForList("Vendor.selectInsensitive", vendorId);
	}
  
	public void delete(Vendor key) {

		getSqlMapClientTemplate().delete("Vendor.delete", key);

	}

}
