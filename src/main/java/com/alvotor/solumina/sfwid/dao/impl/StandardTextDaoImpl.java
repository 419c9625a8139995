/*
 * Deletes text substitution variable rows, with one method for order operation steps and one for
 * discrepancy items, each returning the number of rows removed. Only the discrepancy delete uses
 * the injected last-activity DAO.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfwid.dao.IStandardTextDao;

public class StandardTextDaoImpl extends JdbcDaoSupport implements IStandardTextDao {

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	@Override
	public int deleteStandardText(String orderId, Number operationKey, Number stepKey, String referenceId){
		StringBuffer delete = new StringBuffer()
		.append(" DELETE FROM  \tSFWID_OPER_TEXT_SUBVAR ")
		.append(" WHERE \t\tORDER_ID\t= ? ")
		.append(" AND  \t\t\tOPER_KEY    = ? ")
        .append(" AND  \t\t\tSTEP_KEY    = ? ")
		.append(" AND  \t\t\tREF_ID    \t= ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(referenceId);
		return delete(delete.toString(), params);
	}

    @Override
    public int deleteDiscStandardTextVar(String discId, Number discLineNo, String referenceId, String textType) {
        StringBuffer delete = new StringBuffer()
            .append(" DELETE FROM SFQA_DISC_ITEM_TEXT_SUBVAR ")
            .append("       WHERE DISC_ID\t= ? ")
            .append("         AND DISC_LINE_NO = ? ")
            .append(" \t\t  AND REF_ID = ? ")
            .append(" \t\t  AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(discId);
		params.addParameter(discLineNo);
		params.addParameter(referenceId);
		params.addParameter(textType);
		int i = delete(delete.toString(), params);
        // The discrepancy item's last activity time changes only when at least one row was
        // deleted, so a delete that matches nothing leaves it as it was.
        if (i > 0) {
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discId, discLineNo);
        }
		return i;
    }
}
