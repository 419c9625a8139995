/*
 * Looks up the effective and expiration dates of a user's certification in SFFND_ALL_USER_CERTS,
 * filtered by user, certification and program. Every matching row is returned in a list, so a
 * certification held both with PROGRAM null or Na and with the requested program yields more than
 * one row.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHasCertificationDao;

import java.util.List;

public class HasCertificationDaoImpl extends JdbcDaoSupport implements IHasCertificationDao
{
    @SuppressWarnings("rawtypes")
    public List selectEffectiveAndExpirationDate(String userId, String certification, String program) 
    {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    EFF_DATE, ").append("    EXP_DATE ");
        selectSql.append("FROM ").append(
                "    SFFND_ALL_USER_CERTS ");
        // A certification without a program matches either the "Na" program or the requested one.
        selectSql.append("WHERE ").append(
                "    USERID = ? AND ").append("    CERT = ? AND ").append(
                "    ( ( CASE WHEN PROGRAM IS NULL THEN ? ").append(
                "\t     ELSE PROGRAM END ) = ? OR ").append(
                "\t   ( CASE WHEN PROGRAM IS NULL THEN ? ").append(
                "\t     ELSE PROGRAM END ) = ? ").append("\t ) ");
        ParameterHolder parameters = new ParameterHolder();

        // Six values bind in placeholder order: user, certification, then Na three times (the null
        // substitute and the comparison target in the first CASE, and the null substitute in the
        // second), and finally program. For program P1, a row with PROGRAM null or Na passes the
        // first test, and a row with PROGRAM P1 passes the second.
        parameters.addParameter(userId);
        parameters.addParameter(certification);
        parameters.addParameter("Na");
        parameters.addParameter("Na");
        parameters.addParameter("Na");
        parameters.addParameter(program);
        return queryForList(selectSql.toString(), parameters);
    }
}
