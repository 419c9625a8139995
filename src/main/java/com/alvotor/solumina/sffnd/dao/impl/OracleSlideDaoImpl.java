/*
 * Oracle variant of the slide lookup that tests whether a newer multimedia object revision exists.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class OracleSlideDaoImpl extends SlideDaoImpl {

	public OracleSlideDaoImpl() {
		super();
	}

	@Override
	public boolean selectMultiMediaObjectInformationExists(String objectTag, Number objectRevision, String objectType) {

		boolean multiMediaObjectInformationExists = false;

		// True only when SFCORE_MM_OBJECT holds the same tag and type with a higher revision. With
		// stored revisions 1, 2 and 3, objectRevision 2 matches 3 and returns true, while 3
		// returns false. TO_NUMBER makes the comparison numeric, so OBJECT_REV must hold digits.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable()).append("WHERE ")
				.append("    EXISTS ( ").append("    SELECT ").append("        ? ").append("    FROM ")
				.append("        SFCORE_MM_OBJECT ").append("    WHERE ").append("        OBJECT_TAG = ? AND ")
				.append("        OBJECT_TYPE = ? AND ").append("        TO_NUMBER(OBJECT_REV) > ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(objectTag);
		parameters.addParameter(objectType);
		parameters.addParameter(objectRevision);

		@SuppressWarnings("rawtypes")
		List multiMediaObjectInformationList = queryForList(selectSql.toString(), parameters);

		if (multiMediaObjectInformationList.size() > 0) {
			multiMediaObjectInformationExists = true;
		}

		return multiMediaObjectInformationExists;
	}

}
