package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHasQueueModePrivilegeDao;

import java.util.List;

/**
 * Tells whether a queue (a status of a document type, subtype and work flow) allows an edit mode:
 * the edit modes of the queues are the rows of SFFND_EDITMODE_STATUS.
 */
public class HasQueueModePrivilegeDaoImpl extends JdbcDaoSupport implements IHasQueueModePrivilegeDao {

	/**
	 * True when SFFND_EDITMODE_STATUS has a row for the edit mode (e.g. EDITMODES.EDIT_PL), the
	 * queue (STATUS), the document type, the document subtype and the work flow; all five are
	 * compared exactly.
	 */
	public boolean selectEditModeStatusExists(String editMode, String queueType, String documentType,
			String documentSubType, String workFlow) {
		// The outer SELECT yields one row when a matching SFFND_EDITMODE_STATUS row exists and no
		// row otherwise, so the size of the list is the answer.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ").append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFFND_EDITMODE_STATUS ")
			.append("    WHERE ")
			.append("        EDIT_MODE = ? AND ")
			.append("        STATUS = ? AND ")
			.append("        DOC_TYPE = ? AND ")
			.append("        DOC_SUB_TYPE = ? AND ")
			.append("        WORK_FLOW = ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		// The two "X" binds fill the select lists of the outer and the inner query and must come
		// first. The five keys follow in the order of the inner WHERE.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(editMode);
		parameters.addParameter(queueType);
		parameters.addParameter(documentType);
		parameters.addParameter(documentSubType);
		parameters.addParameter(workFlow);

		List editModeStatusList = queryForList(selectSql.toString(), parameters);
		return editModeStatusList.size() > 0;
	}
}
