package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

/**
 * Data-access layer methods for finding/persisting StandardText-Data.
 */
public class MSSqlStandardTextDaoImpl extends StandardTextDaoImpl {

	/**
	 * {@inheritDoc}
	 *
	 * This implementation deletes the image records from
	 * SFFND_STDTEXT_MM_OBJECTS table whose ref ID is not contained in the
	 * Std. Text data.
	 */
	@Override
	public int deleteStdTextImageListControl(String objectId) {
		StringBuffer delete = new StringBuffer();
		
		// Only image rows of this object whose REF_ID no longer appears in the object's text data
		// are removed.
		delete.append(" DELETE FROM SFFND_STDTEXT_MM_OBJECTS ");
		delete.append(" WHERE STDTEXT_OBJECT_ID = ? AND  REF_ID IN  ");
		delete.append(" ( SELECT A.REF_ID ");
		delete.append(" FROM SFFND_STDTEXT_MM_OBJECTS A, sfcore_mm_object B ");
		delete.append(" WHERE A.STDTEXT_OBJECT_ID = ? ");
		delete.append(" AND A.STDTEXT_OBJECT_ID = B.Object_ID  ");
		// Null text data is replaced with the literal N/A, which makes NOT LIKE true, so every
		// image row of an object without text is deleted. The '+' string concatenation is SQL
		// Server syntax.
		delete.append(" AND COALESCE(B.TEXT_DATA, ? ) NOT LIKE '%' + A.REF_ID + '%') ");

		ParameterHolder params = new ParameterHolder();		
		// The object ID is bound twice, once for the outer filter and once for the subquery.
		params.addParameter(objectId);
		params.addParameter(objectId);
		params.addParameter("N/A");
	
		return delete(delete.toString(), params);
	}

	/**
	 * {@inheritDoc}
	 *
	 * This implementation deletes records from SFFND_STDTEXT_DATA table
	 * whose ref ID is not contained in the Std. Text data.
	 */
	@Override
	public void deleteStandardTextData(String objectId) {
		StringBuffer deleteSql = new StringBuffer();
		
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFFND_STDTEXT_DATA " );
		deleteSql.append(" WHERE " );
		deleteSql.append("    OBJECT_ID = ? "  );
		deleteSql.append("AND " );
		// This uses the same orphan rule as the image cleanup: rows whose REF_ID does not appear
		// in the object's text, or all of the object's rows when its text is null.
		deleteSql.append("    REF_ID IN ( SELECT X.REF_ID FROM SFFND_STDTEXT_DATA X,  ");
		deleteSql.append(" \tSFCORE_MM_OBJECT Y  " ); 
		deleteSql.append(" \tWHERE X.OBJECT_ID = ? AND ");
		deleteSql.append("    X.OBJECT_ID = Y.OBJECT_ID AND ");
		deleteSql.append("\tCOALESCE(Y.TEXT_DATA, ? ) NOT LIKE '%'+X.REF_ID+'%' ) ");

		ParameterHolder params = new ParameterHolder();		
		params.addParameter(objectId);
		params.addParameter(objectId);
		params.addParameter("N/A");
	
		delete(deleteSql.toString(), params);
	}
	
}
