/*
 * Declares no members of its own, so everything it offers comes from JdbcDaoSupport.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfor.dao.ISfwidBuyoffDao;

public class SfwidBuyoffDaoImpl extends JdbcDaoSupport implements ISfwidBuyoffDao {

}
