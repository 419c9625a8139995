package com.alvotor.solumina.sffnd.customer;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * iBATIS specific Dao for the Customer domain object.
 * 
 */
public class SqlMapCustomerDaoImpl extends BaseSqlMapClientDaoSupport
        implements ICustomerDao {


    /**
     * @see com.alvotor.solumina.sffnd.customer.ICustomerDao#save(Customer)
     */
    public void save(Customer record) {
        // A record with a timestamp is treated as already stored and updated; without one it is
        // inserted. Callers must keep this timestamp unset on new records.
        if (record.getUpdateTimestamp() != null) {
        	getSqlMapClientTemplate().update("Customer.update", record);
        } else {
            getSqlMapClientTemplate().insert("Customer.insert", record);
        }
    }

    /**
     * @see com.alvotor.solumina.sffnd.customer.ICustomerDao#select(String)
     */
    public Customer select(String customerId) {
        // The result may be null when no row matches; callers check for that.
        return (Customer)getSqlMapClientTemplate().queryForObject("Customer.select",customerId);
    }
    /**
     * Returns a list of customers matching the customer id, case insensitive.
     * 
     * @see com.alvotor.solumina.sffnd.customer.ICustomerDao#selectInsensitive(String)
     */
    public List selectInsensitive(String customerId) {
        // The result may hold several rows, since ids can differ only in case.
        return getSqlMapClientTemplate().queryForList("Customer.selectInsensitive",
                customerId);
    }
    
    

    /**
     * Deletes the Customer provided by the object passed.
     * 
     * @param key
     *            the object being used to delete from the database
     * @see com.alvotor.solumina.sffnd.customer.ICustomerDao#delete(Customer)
     */
    public void delete(Customer key) {
        getSqlMapClientTemplate().delete("Customer.delete", key);
    }
}
