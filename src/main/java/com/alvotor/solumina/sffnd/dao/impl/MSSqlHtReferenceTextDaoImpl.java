package com.alvotor.solumina.sffnd.dao.impl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

/**
 * Derived database specific implementation for {@link HtReferenceTextDaoImpl} for Microsoft SQL Server
 * 
 */
public class MSSqlHtReferenceTextDaoImpl extends HtReferenceTextDaoImpl {
	
	/**
	 * Deletes a slide by passing its object id to the database
	 * procedure SFCORE_MM_OBJECT_DELETE.
	 * 
	 * @param slideId string slide object id
	 * */
	@Override
	public void deleteSlide( final String slideId ) {
		final String slideObjectId = slideId;

		/* Map of output parameters */
		@SuppressWarnings("unused")
		Map returnMap = (Map) getJdbcTemplate().execute(
						"{call SFCORE_MM_OBJECT_DELETE(?, ?, ?, ?)}", 
						new CallableStatementCallback() {
										
						// Parameter 1 is the slide object id going in. Parameters 2-4 are VARCHAR
						// outputs read back after execution as action status, change list and
						// error message, and their positions must match the procedure.
						public Object doInCallableStatement( CallableStatement cs )	
										throws SQLException, DataAccessException {
										
								cs.setString( 1, slideObjectId );
								cs.registerOutParameter( 2, Types.VARCHAR );
								cs.registerOutParameter( 3, Types.VARCHAR );
								cs.registerOutParameter( 4, Types.VARCHAR );
								cs.execute();
  				      String actionStatus = cs.getString( 2 );
				        String changeList = cs.getString( 3 );
				        String errorMessage = cs.getString( 4 );

				        Map returnValues = new HashMap(); 
				        returnValues.put( "ACTION_STATUS", actionStatus );
				        returnValues.put( "CHANGE_LIST", changeList );
				        returnValues.put( "ERROR_MESSAGE", errorMessage );

				        return returnValues;
			        } 
						
						} );	
	} 
}
