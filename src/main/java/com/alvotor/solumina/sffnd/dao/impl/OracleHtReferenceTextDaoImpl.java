/*
 * Oracle variant of slide deletion, which removes a slide object by calling the
 * SFCORE_MM_OBJECT_DELETE stored procedure through a Spring CallableStatementCallback.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

public class OracleHtReferenceTextDaoImpl extends HtReferenceTextDaoImpl {
	@Override
	public void deleteSlide(String slideId) {
		final String fSlideObjectId = slideId;

		@SuppressWarnings("unused")
		Map returnMap = (Map) getJdbcTemplate().execute("{call SFCORE_MM_OBJECT_DELETE(?, ?, ?)}",
				new CallableStatementCallback() {

					// Binds the slide id as input and registers both outputs as VARCHAR before
					// execute, as JDBC requires. After execute it reads them into a map under
					// ACTION_STATUS and CHANGE_LIST.
					public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

						cs.setString(1, fSlideObjectId);

						cs.registerOutParameter(2, java.sql.Types.VARCHAR);
						cs.registerOutParameter(3, java.sql.Types.VARCHAR);

						cs.execute();

						String actionStatus = cs.getString(2);
						String changeList = cs.getString(3);

						Map returnValues = new HashMap();
						returnValues.put("ACTION_STATUS", actionStatus);
						returnValues.put("CHANGE_LIST", changeList);

						return returnValues;
					}
				});

	}
}
