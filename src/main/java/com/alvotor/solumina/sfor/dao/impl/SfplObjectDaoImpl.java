/*
 * Database access object for plan objects with no SQL of its own.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfor.dao.ISfplObjectDao;

public class SfplObjectDaoImpl extends JdbcDaoSupport implements ISfplObjectDao {

}
