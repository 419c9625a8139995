/*
 * Supplies the SQL Server form of the BIS transaction log listing, returning at most 5000
 * SFBIS_LOG_TABLES rows, newest first. The caller's where clause is appended as raw SQL after
 * WHERE; when it is null or empty, a default filter of the last 30 days is used instead. The only
 * bound value is the connection id that the REF2 formatting call consumes.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MSSqlBISServiceDaoImpl extends BISServiceDaoImpl {

	/**
	 * Returns the Bis Log information (top 5000)
	 */
	@Override
	public List getBISTransactionLogsForDispatch( String whereClause, String userConnectionId ) {
		
		// The three text columns return fixed command strings rather than stored text, with
		// doubled single quotes escaping the captions inside the SQL literal.
		StringBuilder selectSql = new StringBuilder()
				.append( "  SELECT  TOP 5000 SERVICE_NAME, " )
				.append( "          TRANSACTION_ID, " )
				.append( "          TRANSACTION_STATUS, " )
				.append( "          MESSAGE_ID, " )
				.append( "          MESSAGE_DATE, " )
				.append( "          'CommandEvent(ExecTransaction(@Udv_Id=MFI_EFC830135BB74B02A8E5D91254B1569C,@SQLTransaction=Update,@Caption=''Message Text'',@ButtonStyle=HYPERTEXT,@FontColor=BLUE,COLUMN_NAME=MESSAGE_TEXT))' as MESSAGE_TEXT, " )
				.append( "          'CommandEvent(ExecTransaction(@Udv_Id=MFI_EFC830135BB74B02A8E5D91254B1569C,@SQLTransaction=Update,@Caption=''Error Text'',@ButtonStyle=HYPERTEXT,@FontColor=BLUE,COLUMN_NAME=ERROR_TEXT))' as ERROR_TEXT, " )
				.append( "          'CommandEvent(ExecTransaction(@Udv_Id=MFI_EFC830135BB74B02A8E5D91254B1569C,@SQLTransaction=Update,@Caption=''Warning Text'',@ButtonStyle=HYPERTEXT,@FontColor=BLUE,COLUMN_NAME=WARNING_TEXT))' as WARNING_TEXT, " )
				.append( "          REF1, " )
				.append( "          (CASE WHEN SERVICE_NAME = 'R_BOM_SYNC' THEN SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(REF2, 'DATETIME', ?) ELSE REF2 END) AS REF2, " ) // bomsync date
				.append( "          REF3, " )
				.append( "          REF4, " )
				.append( "          REF5, " )
				.append( "          UPDT_USERID, " )
				.append( "          TIME_STAMP, " )
				.append( "          LAST_ACTION " )
				.append( "     FROM SFBIS_LOG_TABLES  " )
				.append( "     WHERE    " );
		
		// Null and "" both select the default; a supplied clause must be a complete condition
		// because it directly follows WHERE.
		if ( StringUtils.isNotEmpty( whereClause ) ) {
			selectSql.append( whereClause );
		}
		else {
			// DATEADD steps back 30 days, CONVERT style 112 drops the time as yyyymmdd, and the
			// cast gives that day's midnight; run at 15:00, only timestamps after 00:00 thirty
			// days earlier pass.
			selectSql.append( " TIME_STAMP > CAST(CONVERT(VARCHAR(10),DATEADD(DAY, -30, GETDATE()),112) AS DATE)" ); // Default to last 30 Days
		}

		selectSql.append( " ORDER BY TIME_STAMP DESC " );
		
		ParameterHolder parameters = new ParameterHolder();
		// Fills the single placeholder inside the REF2 CASE, which formats REF2 only for
		// R_BOM_SYNC rows.
		parameters.addParameter( userConnectionId ); // For BOM Sync date
		
		return queryForList( selectSql.toString(), parameters );
	}	

}
