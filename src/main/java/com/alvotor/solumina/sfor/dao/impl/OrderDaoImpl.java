/*
 * Abstract JdbcDaoSupport base for IOrderDao, declaring no members itself.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfor.dao.IOrderDao;

public abstract class OrderDaoImpl extends JdbcDaoSupport implements IOrderDao {

}
