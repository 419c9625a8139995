/*
 * Serves an admin screen for a message integration layer, reading service, destination, log, reply
 * and failover records and creating or removing service entries. Service and destination
 * definitions come from the generic DAO as sorted arrays or lists, and the fixed option lists are
 * built fresh on each call. Log and reply queries go through BISAdminUtilsDao, while failover
 * queries are built here as ObjectQuery filters. Service creation and removal call database stored
 * procedures through two inner StoredProcedure classes, each compiled on its first use, after
 * which the DAO is flushed. The overload chains fill in ALL, null dates and page -1 before
 * reaching the full-argument query methods.
 */
package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfbis.domain.BISReplyLog;
import com.alvotor.solumina.sfbis.domain.BISTransactionLog;
import com.alvotor.solumina.sfbis.domain.DestinationDef;
import com.alvotor.solumina.sfbis.domain.Failover;
import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfbis.domain.ReplyTables;
import com.alvotor.solumina.sfbis.domain.ServiceDef;
import com.alvotor.solumina.sfbis.domain.ServiceDestDef;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.StoredProcedure;

public class BISAdminUtils extends JdbcDaoSupport {
	
	protected static final Log logger = LogFactory.getLog(BISAdminUtils.class);
	
	/**
	 * Marker for "no filter": when passed as a service name or status, that condition is left out
	 * of the query, or the combined table is used.
	 */
	public static final String ALL = "ALL";
	
	/**
	 * All these collaborators are looked up when an instance is created, so the service locator
	 * must already be set up at that point.
	 */
	private DAO dao = SoluminaServiceLocator.getDAO();
	private JdbcDaoSupport jdbcDao = (JdbcDaoSupport) SoluminaServiceLocator.locateService(JdbcDaoSupport.class.getName());
	/**
	 * One procedure object per instance, shared by every call and compiled on its first execute.
	 */
	private CreateServiceEntryProcedure createServiceProc = new CreateServiceEntryProcedure();
	private RemoveServiceEntryProcedure removeServiceProc = new RemoveServiceEntryProcedure();
	private BISAdminUtilsDao bisAdminUtilsDao = (BISAdminUtilsDao) SoluminaServiceLocator.locateService(BISAdminUtilsDao.class.getName());

	public ServiceDef getServiceDef(String serviceName) {
		return (ServiceDef) dao.get(ServiceDef.class, serviceName);
	}

	/**
	 * Copies the DAO result into a typed array ordered by service name, and returns an empty array
	 * when no rows exist.
	 */
	public ServiceDef[] getServiceDefinitions() {
		ObjectQuery q = new ObjectQuery(ServiceDef.class);
		q.addAscendingOrder("serviceName");
		List result = dao.select(q);
		ServiceDef[] serviceDefs = new ServiceDef[result.size()];
		for (int i = 0; i < result.size(); i++) {
			serviceDefs[i] = (ServiceDef) result.get(i);
		}
		return serviceDefs;
	}

	/**
	 * Both conditions are joined with and, so only services that are inbound and enabled are
	 * returned.
	 */
	public ServiceDef[] getEnabledInboundServiceDefinitions() {
		ObjectQuery q = new ObjectQuery(ServiceDef.class);
		q.and(q.eq("directionIndicator", "INBOUND"));
		q.and(q.eq("enabledFlag", true));
		
		q.addAscendingOrder("serviceName");
		List result = dao.select(q);
		ServiceDef[] serviceDefs = new ServiceDef[result.size()];
		for (int i = 0; i < result.size(); i++) {
			serviceDefs[i] = (ServiceDef) result.get(i);
		}
		return serviceDefs;
	}

	/**
	 * Sorted by service name and then by destination name, so the rows for each service are
	 * grouped together.
	 */
	public ServiceDestDef[] getServiceDestDefinitions() {
		ObjectQuery q = new ObjectQuery(ServiceDestDef.class);
		q.addAscendingOrder("id.serviceName");
		q.addAscendingOrder("id.destinationName");
		List result = dao.select(q);
		ServiceDestDef[] serviceDestDefs = new ServiceDestDef[result.size()];
		for (int i = 0; i < result.size(); i++) {
			serviceDestDefs[i] = (ServiceDestDef) result.get(i);
		}
		return serviceDestDefs;
	}

	public DestinationDef[] getBISDestinationDefinitions() {
		ObjectQuery q = new ObjectQuery(DestinationDef.class);
		q.addAscendingOrder("id.destinationName");
		List result = dao.select(q);
		DestinationDef[] destinationDefs = new DestinationDef[result.size()];
		for (int i = 0; i < result.size(); i++) {
			destinationDefs[i] = (DestinationDef) result.get(i);
		}
		return destinationDefs;
	}

	public List getServiceDefList() {
		ObjectQuery q = new ObjectQuery(ServiceDef.class);
		q.addAscendingOrder("serviceName");
		return dao.select(q);
	}

	public List getServiceDestDefList() {
		ObjectQuery q = new ObjectQuery(ServiceDestDef.class);
		q.addAscendingOrder("id.serviceName");
		q.addAscendingOrder("id.destinationName");
		return dao.select(q);
	}

	public List<String> getServiceNames() {
		List<String>  serviceNames =  new ArrayList<String>();
		List serviceDefs = getServiceDefList();
		for (int i = 0; i < serviceDefs.size(); i++) {
			serviceNames.add(((ServiceDef)serviceDefs.get(i)).getServiceName());
		}
		return serviceNames;
	}
	
	/**
	 * Names come from the service-to-destination links, not the destination table. A destination
	 * linked to two services appears twice, and the list follows service order, so the names are
	 * not sorted.
	 */
	public List<String> getDestinationNames() {
		List<String> list = new ArrayList<String>();
		List serviceDestDefs = getServiceDestDefList();
		for (int i = 0; i < serviceDestDefs.size(); i++) {
			list.add(((ServiceDestDef)serviceDestDefs.get(i)).getDestinationName());
		}
		return list;
	}
	
	/**
	 * Each of these option methods builds a new list on every call, so a caller may change it
	 * without affecting other callers.
	 */
	public List<String> getDirectionIndicatorList() {
		List<String> list = new ArrayList<String>();
		list.add("INBOUND");
		list.add("OUTBOUND");
		return list;
	}
	
	public List<String> getTransactionStatusList() {
		List<String>  transactionStatusList = new ArrayList<String>();
		transactionStatusList.add("EVENT PENDING");
		transactionStatusList.add("FAILOVER MODE");
		transactionStatusList.add("FAILURE TO SEND");
		transactionStatusList.add("MESSAGE PENDING");
		transactionStatusList.add("MESSAGE SENT");
		transactionStatusList.add("NEEDS REVIEW");
		transactionStatusList.add("PROCESS FAILURE");
		transactionStatusList.add("PROCESS SUCCESS");
		return transactionStatusList;
	}
	
	public  List<String> getCommunicationModeList() {
		List<String> modeList = new ArrayList<String>();
		modeList.add("ASYNC");
		modeList.add("SYNC");
		return modeList;
	}
	
	public  List<String>  getTransportOptionList() {
		List<String> optionList = new ArrayList<String>();
		optionList.add("NONE");
		optionList.add("HTTP");
		optionList.add("HTTP_JMS");
		optionList.add("JMS");
		optionList.add("WS");
		return optionList;
	}
	
	/**
	 * The argument must be a ServiceDef, or the cast throws ClassCastException. The map keys must
	 * match the parameter names declared in CreateServiceEntryProcedure.
	 */
	public void createService(Object service) {
		Map out = new HashMap();
		ServiceDef serviceDef = (ServiceDef)service; 
  		out.put("serviceName", serviceDef.getServiceName());
		out.put("directionIndicator", serviceDef.getDirectionIndicator());
		// Booleans are turned into 'Y' or 'N' characters to fill the VARCHAR flag parameters.
		out.put("enabledFlag", serviceDef.isEnabled()?Character.valueOf('Y'):Character.valueOf('N'));  
		out.put("replyEnabledFlag", serviceDef.isReplyEnabled()?Character.valueOf('Y'):Character.valueOf('N'));  
		out.put("loggingFlag", serviceDef.isLogging()?Character.valueOf('Y'):Character.valueOf('N'));  
		out.put("queueName", serviceDef.getQueueName());
		out.put("replyQueueName", serviceDef.getReplyQueueName());
		out.put("concurrentConsumers", serviceDef.getConcurrentConsumers());
		out.put("soluminaRefTableName", serviceDef.getSoluminaRefTableName());
		out.put("description", serviceDef.getDescription());
		try {
			DataSource ds = SoluminaServiceLocator.getDataSource();
			out = createServiceProc.execute(out, ds);
		} finally {
			dao.flush();
		}
	}
	
	public void removeService(String serviceName) {
		Map out = new HashMap();
  		out.put("serviceName", serviceName);
		try {
			DataSource ds = SoluminaServiceLocator.getDataSource();
			out = removeServiceProc.execute(out, ds);
		} finally {
			dao.flush();
		}
	}
	
	/**
	 * The shorter overloads pass ALL for service and status, null dates and page -1, and all of
	 * them end in the six-argument method.
	 */
	public BISTransactionLog[] getBISLogEntries(int maxResultSize) {
		return getBISLogEntries(ALL, ALL, null , null, maxResultSize);
	}
	
	public BISTransactionLog[] getBISLogEntries(String serviceName, String transactionStatus, int maxResultSize) {
		return getBISLogEntries(serviceName, transactionStatus, null , null, maxResultSize);
	}
	
	public BISTransactionLog[] getBISLogEntries(String serviceName, String transactionStatus,  Date from, Date to ,int maxResultSize) {
		return  getBISLogEntries(serviceName, transactionStatus,  from, to , maxResultSize,  NumberUtils.INTEGER_MINUS_ONE);
	}
	
	public BISTransactionLog[] getBISLogEntries(String serviceName, String transactionStatus,  Date from, Date to ,int maxResultSize,  int currentPageNumber) {
		String tableName = "SFBIS_LOG_TABLES";
		// Any value other than ALL is used directly as the table name; a null service name is not
		// equal to ALL, so it yields a null table name.
		if (!StringUtils.equals(serviceName, ALL)) {
			tableName = serviceName;
		}
		
		// When no dates are given, the first query looks back only three months. If that returns
		// fewer rows than maxResultSize, the query runs again with no lower date bound. For
		// example, with a limit of 100 and 40 recent rows, the second query searches the whole
		// history.
		boolean isFirstTimeHit = from == null && to== null;
		if (isFirstTimeHit) {
			from = getThreeMonthsBackDate(new Date());
		}
		
		List<LogTables> list = bisAdminUtilsDao.getBISLogTableEntries(tableName, transactionStatus, from, to, maxResultSize, currentPageNumber);
		if (isFirstTimeHit && list.size() < maxResultSize) {
			list = bisAdminUtilsDao.getBISLogTableEntries(tableName, transactionStatus,  null, to, maxResultSize, currentPageNumber);
		} 
		// The cast requires every element returned by the DAO to be a BISTransactionLog.
		BISTransactionLog[] res = new BISTransactionLog[list.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = (BISTransactionLog)list.get(i);
		}
		return res;
	}
	

	public BISReplyLog[] getBISReplyLogEntries(int maxResultSize) {
		return getBISReplyLogEntries(ALL, ALL, null , null, maxResultSize);
	}
	
	public BISReplyLog[] getBISReplyLogEntries(String serviceName, String transactionStatus, int maxResultSize) {
		return getBISReplyLogEntries(serviceName, transactionStatus, null , null, maxResultSize);
	}
	
	public BISReplyLog[] getBISReplyLogEntries(String serviceName, String transactionStatus,  Date from, Date to ,int maxResultSize) {
		return  getBISReplyLogEntries(serviceName, transactionStatus,  from, to , maxResultSize, NumberUtils.INTEGER_MINUS_ONE);
	}
	
	/**
	 * Follows the same steps as getBISLogEntries, but defaults to the reply table name and casts
	 * the rows to BISReplyLog.
	 */
	public BISReplyLog[] getBISReplyLogEntries(String serviceName, String transactionStatus, Date from, Date to ,int maxResultSize,  int currentPageNumber) {
		String tableName = "SFBIS_REPLY_TABLES";
		if (!StringUtils.equals(serviceName, ALL)) {
			tableName = serviceName;
		}
		
		boolean isFirstTimeHit = from == null && to== null;
		if (isFirstTimeHit) {
			from = getThreeMonthsBackDate(new Date());
		}
		List<ReplyTables> list = bisAdminUtilsDao.getBISReplyLogTableEntries(tableName, transactionStatus, from, to, maxResultSize, currentPageNumber);
		if (isFirstTimeHit && list.size() < maxResultSize) {
			list = bisAdminUtilsDao.getBISReplyLogTableEntries(tableName, transactionStatus,  null, to, maxResultSize, currentPageNumber);
		} 
		
		BISReplyLog[] res = new BISReplyLog[list.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = (BISReplyLog)list.get(i);
		}
		return res;
	}
	
	public Failover[] getBISFailoverEntries(int maxResultSize) {
		return getBISFailoverEntries(ALL, ALL, null , null, maxResultSize);
	}
	
	public Failover[] getBISFailoverEntries(String serviceName, String transactionStatus, int maxResultSize) {
		return getBISFailoverEntries(serviceName, transactionStatus, null , null, maxResultSize);
	}
	
	public Failover[] getBISFailoverEntries(String serviceName, String transactionStatus, Date fromDate, Date toDate ,int maxResultSize) {
		return  getBISFailoverEntries( serviceName,  transactionStatus,  fromDate, toDate ,maxResultSize,  NumberUtils.INTEGER_MINUS_ONE);
	}
	
	/**
	 * Unlike the log queries, this one has no three-month default: with both dates null it applies
	 * no date filter.
	 */
	public Failover[] getBISFailoverEntries(String serviceName, String transactionStatus, Date fromDate, Date toDate ,int maxResultSize,  int currentPageNumber) {
		ObjectQuery q = new ObjectQuery(Failover.class);
		if (!StringUtils.equals(serviceName, ALL)) {
			q.and(q.eq("serviceDef.serviceName", serviceName));
		}
		
		if (!StringUtils.equals(transactionStatus, ALL)) {
			q.and(q.eq("transactionStatus", transactionStatus));
		}
		
		if (fromDate != null) {
			q.and(q.ge("timeStamp", fromDate));
		}
		
		if (toDate != null) {
			q.and(q.le("timeStamp", toDate));
		}
		
		// Paging is applied only when maxResultSize is above 1; otherwise every matching row is
		// returned. Pages count from 1, so with a size of 50 and page 3 the first row is 100. A
		// page of 0 or below, such as the default -1, starts at row 0.
		if (maxResultSize > 1) {
			if (currentPageNumber > 0) {
				q.setFirstResult(maxResultSize * (currentPageNumber-1));
			}
			q.setMaxResults(maxResultSize);
		}
		
		// Newest entries come first, and the page offset counts from this order.
		q.addDescendingOrder("timeStamp");
		List<Failover> list = dao.select(q);
		Failover[] res = new Failover[list.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = list.get(i);
		}
		
		return res;
	}
	
	/**
	 * Spring builds the call from the procedure name and the parameters in the order they are
	 * declared, so that order must match the database procedure's own parameter order.
	 */
	private class CreateServiceEntryProcedure extends StoredProcedure {
		public CreateServiceEntryProcedure() {
			SqlParameter serviceName = new SqlParameter("serviceName", Types.VARCHAR);
			SqlParameter directionIndicator = new SqlParameter("directionIndicator", Types.VARCHAR);
			SqlParameter enabledFlag = new SqlParameter("enabledFlag", Types.VARCHAR);
			SqlParameter replyEnabledFlag = new SqlParameter("replyEnabledFlag", Types.VARCHAR);
			SqlParameter loggingFlag = new SqlParameter("loggingFlag", Types.VARCHAR);
			SqlParameter queueName = new SqlParameter("queueName", Types.VARCHAR);
			SqlParameter replyQueueName = new SqlParameter("replyQueueName", Types.VARCHAR);
			SqlParameter concurrentConsumers = new SqlParameter("concurrentConsumers", Types.NUMERIC);
			SqlParameter soluminaRefTableName = new SqlParameter("soluminaRefTableName", Types.VARCHAR);
			SqlParameter description = new SqlParameter("description", Types.VARCHAR);
			String SQL = "SFBIS_CREATE_SERVICE_ENTRY";
			
			setSql(SQL);
			declareParameter(serviceName);
			declareParameter(directionIndicator);
			declareParameter(enabledFlag);
			declareParameter(replyEnabledFlag);
			declareParameter(loggingFlag);
			declareParameter(queueName);
			declareParameter(replyQueueName);
			declareParameter(concurrentConsumers);
			declareParameter(soluminaRefTableName);
			declareParameter(description);
		}

		/**
		 * Compiles on the first call only, binding the template to the DataSource passed at that
		 * time. Later calls skip this block and ignore their ds argument. The lock stops two
		 * threads from compiling at once.
		 */
		public Map execute(Map params, DataSource ds) {
			synchronized (this) {
				if (!isCompiled()) {
					setJdbcTemplate(createJdbcTemplate(ds));
					compile();
				}
			}

			return execute(params);
		}
	}

	/**
	 * Takes only the service name, declared the same way as in the create procedure.
	 */
	private class RemoveServiceEntryProcedure extends StoredProcedure {
		public RemoveServiceEntryProcedure() {
			SqlParameter serviceName = new SqlParameter("serviceName", Types.VARCHAR);
			String SQL = "SFBIS_REMOVE_SERVICE_ENTRY";
			
			setSql(SQL);
			declareParameter(serviceName);
		}

		/**
		 * Uses the same lazy, locked compile as CreateServiceEntryProcedure.execute.
		 */
		public Map execute(Map params, DataSource ds) {
			synchronized (this) {
				if (!isCompiled()) {
					setJdbcTemplate(createJdbcTemplate(ds));
					compile();
				}
			}

			return execute(params);
		}
	}
	
	/**
	 * Returns null for a null Clob, or when opening its character stream throws SQLException.
	 */
	public static String convertClobToString(Clob input) {
		String output = null;
		
		try {
			if (input != null) {
				StringBuffer stringBuffer = new StringBuffer();
				String tempString = "";
				BufferedReader bufferRead = new BufferedReader(input.getCharacterStream());
				
				try {
					// readLine drops the line breaks, so the lines are joined without separators;
					// for example, "a\nb" becomes "ab".
					while ((tempString = bufferRead.readLine()) != null) {
						stringBuffer.append(tempString);
					}
				} catch (IOException e) {
					logger.debug(e.getMessage(), e);
				}
				
				output = stringBuffer.toString();
			}
		} catch (SQLException e) {
			logger.debug(e.getMessage(), e);
		}

		return output;
	}

	/**
	 * Uses the given dates as they are, with no three-month default, so with null dates this count
	 * can exceed what the first unfiltered getBISLogEntries call returns.
	 */
	public int getBisLogEntriesCount(String serviceName, String transactionStatus, Date from, Date to) {
		String tableName = "SFBIS_LOG_TABLES";
		if (!StringUtils.equals(serviceName, ALL)) {
			tableName = serviceName;
		}
		
		return bisAdminUtilsDao.getRecordsCount(tableName, transactionStatus, from, to);
	}
	
	/**
	 * Same as getBisLogEntriesCount, but defaults to the reply table.
	 */
	public int getBisReplyLogEntriesCount(String serviceName, String transactionStatus, Date from, Date to) {
		String tableName = "SFBIS_REPLY_TABLES";
		if (!StringUtils.equals(serviceName, ALL)) {
			tableName = serviceName;
		}
		
		return bisAdminUtilsDao.getRecordsCount(tableName, transactionStatus, from, to);
	}
	
	/**
	 * Applies the same filters as getBISFailoverEntries without paging or ordering, so it gives
	 * the total that the pages are cut from.
	 */
	public int getBISFailoverEntriesCount(String serviceName, String transactionStatus, Date fromDate, Date toDate ) {
		ObjectQuery q = new ObjectQuery(Failover.class);
		if (!StringUtils.equals(serviceName, ALL)) {
			q.and(q.eq("serviceDef.serviceName", serviceName));
		}
		
		if (!StringUtils.equals(transactionStatus, ALL)) {
			q.and(q.eq("transactionStatus", transactionStatus));
		}
		
		if (fromDate != null) {
			q.and(q.ge("timeStamp", fromDate));
		}
		
		if (toDate != null) {
			q.and(q.le("timeStamp", toDate));
		}
		
		return dao.selectCount(q);
		
	}
	
	/**
	 * 
	 * @param baseDate
	 * @return Date before three months
	 */
	private Date getThreeMonthsBackDate(Date baseDate) {
		// Uses a null baseDate as the current time. Calendar keeps the day of the month where it
		// can and otherwise moves to the last day, so May 31 becomes the last day of February.
		Calendar fromDateCalendar = Calendar.getInstance();
	    fromDateCalendar.setTime((baseDate != null) ? baseDate : new Date());
	    fromDateCalendar.add(Calendar.MONTH, -3);  
		return fromDateCalendar.getTime();
	}
}
