/*
 * Empty class binding IFamilyDao to behavior inherited from JdbcDaoSupport.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfsqa.dao.IFamilyDao;

public class FamilyDaoImpl extends JdbcDaoSupport implements IFamilyDao
{
}
