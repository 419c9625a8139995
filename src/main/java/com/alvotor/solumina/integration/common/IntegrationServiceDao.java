/*
 * Loads one service definition from SFBIS_SERVICE_DEF by service name and copies its columns onto
 * the IntegrationService object that was passed in. The caller must set serviceName before the
 * call, because it is the only query parameter. The method fills in and returns that same
 * instance, or returns null when no row matches.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class provides a JDBC connection to the SFBIS_SERVICE_DEF table.
 *
 */

public class IntegrationServiceDao extends JdbcDaoSupport {

	/**
	 * This method will select from SFBIS_SERVICE_DEF given a service name.
	 */
	public IntegrationService selectIntegrationServcice (IntegrationService integrationService) {
		// SQL statement
		StringBuffer selectSql = new StringBuffer();
		// Each column listed here is read back by its name from the row map below, so renaming a
		// column means changing both places.
		selectSql.append("SELECT ");
		selectSql.append(" SERVICE_NAME,");
		selectSql.append(" TIME_STAMP,");
		selectSql.append(" UPDT_USERID,");
		selectSql.append(" LAST_ACTION,");
		selectSql.append(" DESCRIPTION,");
		selectSql.append(" DIRECTION_INDICATOR,");
		selectSql.append(" ENABLED_FLAG,");
		selectSql.append(" REPLY_ENABLED_FLAG,");
		selectSql.append(" LOGGING_FLAG,");
		selectSql.append(" QUEUE_NAME,");
		selectSql.append(" REPLY_QUEUE_NAME,");
		selectSql.append(" LOG_TABLE_NAME,");
		selectSql.append(" REPLY_LOG_TABLE_NAME,");
		selectSql.append(" CONCURRENT_CONSUMERS,");
		selectSql.append(" SOLUMINA_REF_TABLE_NAME,");
		selectSql.append(" SELECT_SQL_LOG");
		selectSql.append(" FROM SFBIS_SERVICE_DEF ");
		selectSql.append(" WHERE SERVICE_NAME = ? ");
		
		// Parameters
		ParameterHolder params = new ParameterHolder();
		// The service name is passed as a bind parameter for the single placeholder, not
		// concatenated into the SQL text.
		params.addParameter(integrationService.getServiceName());
		
		// Select!
		List rows = this.queryForList(selectSql.toString(), params);
		
		// Process
		if (rows != null && rows.size() > 0) {
			// Only the first row is used; any further rows returned for the same name are ignored.
			Iterator iter = rows.listIterator();
			if (iter.hasNext()) {
				Map rowMap = (Map) iter.next();
				integrationService.setServiceName((String)rowMap.get("SERVICE_NAME"));
				integrationService.setUpdateTimestamp((Date)rowMap.get("TIME_STAMP"));
				integrationService.setUpdateUserId((String)rowMap.get("UPDT_USERID"));
				integrationService.setLastAction((String)rowMap.get("LAST_ACTION"));
				integrationService.setDescription((String)rowMap.get("DESCRIPTION"));
				// Only an exact, case-sensitive "OUTBOUND" maps to 1. Any other value, such as
				// "INBOUND", "outbound" or null, maps to 0.
				String direction = (String)rowMap.get("DIRECTION_INDICATOR");
				// 1 = outbound, 0 = inbound
				if ("OUTBOUND".equals(direction)) {
					integrationService.setDirection(1);
				} else {
					integrationService.setDirection(0);
				}
				// The three flags are passed as raw column strings; any conversion to a boolean
				// happens in IntegrationService.
				integrationService.setEnabled((String)rowMap.get("ENABLED_FLAG"));
				integrationService.setReplyEnabled((String)rowMap.get("REPLY_ENABLED_FLAG"));
				integrationService.setLogging((String)rowMap.get("LOGGING_FLAG"));
				integrationService.setQueueName((String)rowMap.get("QUEUE_NAME"));
				integrationService.setReplyQueueName((String)rowMap.get("REPLY_QUEUE_NAME"));
				integrationService.setLogTableName((String)rowMap.get("LOG_TABLE_NAME"));
				integrationService.setReplyLogTableName((String)rowMap.get("REPLY_LOG_TABLE_NAME"));
				// The numeric column is normalised through BigDecimal before intValue(), which
				// drops any fraction; a stored 2.7 would become 2.
				integrationService.setConcurrentConsumers(ConversionUtils.toBigDecimal(rowMap.get("CONCURRENT_CONSUMERS")).intValue());
				integrationService.setReferenceTableName((String)rowMap.get("SOLUMINA_REF_TABLE_NAME"));
				integrationService.setSampleLogSelectSQL((String)rowMap.get("SELECT_SQL_LOG"));
				// Returns the caller's own instance, now overwritten with the database values.
				return integrationService;
			}
		}
		// returning null should indicate objet could not be retrieved.
		return null;
	}
}
