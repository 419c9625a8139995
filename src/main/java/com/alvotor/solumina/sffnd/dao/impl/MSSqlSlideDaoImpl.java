package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Derived database specific implementation for {@link SlideDaoImpl} for Microsoft SQL Server
 * 
 */
public class MSSqlSlideDaoImpl extends SlideDaoImpl {
	
	/**
	 * @param objectTag
	 *            the object tag of the Multimedia Object
	 * @param objectRevision
	 *            the revision of the Multimedia Object
	 * @param objectType
	 *            the object type of the Multimedia Object
	 * @return true if a Multimedia Object with the same object tag and
	 *         object type has a revision greater than the given one
	 */
	@Override
	public boolean selectMultiMediaObjectInformationExists( String objectTag,
					Number objectRevision, String objectType ) {
		boolean multiMediaObjectInformationExists = false;
		// The FLOAT cast ranks revision "10" above "9", where a string comparison would put "9"
		// first. A non-numeric OBJECT_REV among the rows being compared makes the cast raise an
		// error on SQL Server.
		StringBuffer selectSql = new StringBuffer()
						.append( "SELECT " )
						.append( "    ? " )
						.append( getDualTable() ).append( "WHERE " )
						.append( "    EXISTS ( " )
						.append( "    SELECT " )
						.append( "        ? " )
						.append( "    FROM " )
						.append( "        SFCORE_MM_OBJECT " )
						.append( "    WHERE " )
						.append( "        OBJECT_TAG = ? AND " )
						.append( "        OBJECT_TYPE = ? AND " )
						// revision is compared numerically
						.append( "        CAST( OBJECT_REV AS FLOAT ) > ?  ) " );
		ParameterHolder parameters = new ParameterHolder();
		// The two "X" values fill the select placeholders only; the result depends only on whether
		// any row is returned.
		parameters.addParameter( "X" );
		parameters.addParameter( "X" );
		parameters.addParameter( objectTag );
		parameters.addParameter( objectType );
		parameters.addParameter( objectRevision );
		List multiMediaObjectInformationList = queryForList( selectSql
						.toString(), parameters );
		if ( multiMediaObjectInformationList.size() > 0 ) {
			multiMediaObjectInformationExists = true;
		}
		return multiMediaObjectInformationExists;
	}
}
