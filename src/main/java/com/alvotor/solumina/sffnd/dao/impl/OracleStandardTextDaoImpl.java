/*
 * Deletes standard-text reference rows whose REF_ID no longer occurs in the linked
 * SFCORE_MM_OBJECT TEXT_DATA, building the LIKE pattern with || concatenation inside a subquery.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

public class OracleStandardTextDaoImpl extends
		com.alvotor.solumina.sffnd.dao.impl.StandardTextDaoImpl {

	@Override
	public int deleteStdTextImageListControl(String _objectId) {
		StringBuffer query = new StringBuffer();
		// A row with REF_ID "img9" is deleted when TEXT_DATA lacks "img9"; a REF_ID found as any
		// substring, even inside a longer token, is kept.
		query.append(" DELETE FROM SFFND_STDTEXT_MM_OBJECTS ")
				.append(" WHERE STDTEXT_OBJECT_ID = ? AND  REF_ID IN  ")
				.append(" ( SELECT A.REF_ID ")
				.append(" FROM SFFND_STDTEXT_MM_OBJECTS A, sfcore_mm_object B ")
				.append(" WHERE A.STDTEXT_OBJECT_ID = ? ")
				.append(" AND A.STDTEXT_OBJECT_ID = B.Object_ID  ")
				.append(" AND B.TEXT_DATA NOT LIKE '%' || A.REF_ID || '%') ");
		ParameterHolder paramHolder = new ParameterHolder();
		// Both placeholders, the outer WHERE and the subquery, take the same id in order.
		paramHolder.addParameter(_objectId);
		paramHolder.addParameter(_objectId);
		// Returns the row count the delete reports.
		return this.delete(query.toString(), paramHolder);
	}

	@Override
	public void deleteStandardTextData(String _objectId) {
		StringBuffer query = new StringBuffer();
		query.append("DELETE FROM ").append("    SFFND_STDTEXT_DATA ")
				.append(" WHERE ").append("    OBJECT_ID = ? ").append("AND ")
				.append("    REF_ID IN ( " + "SELECT X.REF_ID FROM SFFND_STDTEXT_DATA X,  ")
				.append(" \tSFCORE_MM_OBJECT Y  ").append(" \tWHERE X.OBJECT_ID = ? AND ")
				.append("    X.OBJECT_ID = Y.OBJECT_ID AND ").append("\tY.TEXT_DATA NOT LIKE '%'||X.REF_ID||'%' ) ");

		ParameterHolder paramHolder = new ParameterHolder();
		paramHolder.addParameter(_objectId);
		paramHolder.addParameter(_objectId);

		// Same pruning against SFFND_STDTEXT_DATA; the count is discarded.
		this.delete(query.toString(), paramHolder);
	}
}
