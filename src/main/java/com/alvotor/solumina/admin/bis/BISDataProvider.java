/*
 * Supplies rows to a Wicket data table from an in-memory array holding one BIS category, chosen by
 * dataType. The constructor or reBuildList fills the array through BISAdminUtils, iterator hands
 * out slices of it, and model wraps each element in a read-only model typed for that category. For
 * transaction and reply logs, setTableName stores the service's table in bisTable, and reBuildList
 * and getRecordsCount read it. setTableName must therefore run before them, or they query with the
 * default "ALL".
 */
package com.alvotor.solumina.admin.bis;

import com.alvotor.solumina.integration.common.FailoverParams;
import com.alvotor.solumina.sfbis.domain.BISReplyLog;
import com.alvotor.solumina.sfbis.domain.BISTransactionLog;
import com.alvotor.solumina.sfbis.domain.DestinationDefinition;
import com.alvotor.solumina.sfbis.domain.ServiceDef;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;
import com.alvotor.solumina.sfbis.domain.ServiceDestDefinition;

import java.util.Date;
import java.util.Iterator;

import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.commons.lang.StringUtils;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;

/**
 * Implementation of SortableDataProvider which provides BIS table data
 */
public class BISDataProvider extends SortableDataProvider {
	private static final long serialVersionUID = 1L;
	private static final String RESTART_MSG = "Any changes to BIS services/destinations would require middle tier restart!!!";
	
	public static final String EMPTY_TABLE = "EMPTY_TABEL";
	public static final String BIS_SERVICE_DEF = "BIS_SERVICE_DEF";
	public static final String BIS_SERVICE_DEST_DEF = "BIS_SERVICE_DEST_DEF";
	public static final String BIS_DESTINATION_DEF = "BIS_DESTINATION_DEF";
	public static final String BIS_FAILOVER_LOG = "BIS_FAILOVER_LOG";
	public static final String BIS_TRANSACTION_LOG = "BIS_TRANSACTION_LOG";
	public static final String BIS_REPLY_LOG = "BIS_REPLY_LOG";

	/**
	 * Every data access goes through this helper; the provider never queries directly.
	 */
	private BISAdminUtils bisAdminUtils = new BISAdminUtils();
	private String dataType;
	private int maxResultSize=10; 
	/**
	 * Holds the current rows; size and iterator read it, and reBuildList or setList replace it as
	 * a whole.
	 */
	private Object[] list;
	private String bisTable;

	/** 
	 * Constructor BISDataProvider  
	 */
	BISDataProvider() {
		// This constructor leaves dataType null, so model matches no category and returns null,
		// while size reports 0 for the empty array.
		bisTable="ALL";
		list = new Object[0];
	}

	/** 
	 * Constructor BISDataProvider  
	 */
	BISDataProvider(String dataCategory,int maxSize) {
		bisTable="ALL";
		dataType=dataCategory;	
		maxResultSize = maxSize;

		// Definition categories load their full lists. Log categories load only the first maxSize
		// entries. EMPTY_TABLE shows a single row holding the restart notice.
		if (StringUtils.equals(dataCategory, BIS_SERVICE_DEF))
			list = bisAdminUtils.getServiceDefinitions();
		else if (StringUtils.equals(dataCategory, BIS_SERVICE_DEST_DEF))
			list = bisAdminUtils.getServiceDestDefinitions();
		else if (StringUtils.equals(dataCategory, BIS_DESTINATION_DEF))
			list = bisAdminUtils.getBISDestinationDefinitions();
		else if (StringUtils.equals(dataCategory, BIS_FAILOVER_LOG))
			list = bisAdminUtils.getBISFailoverEntries(maxSize);
		else if (StringUtils.equals(dataCategory, BIS_TRANSACTION_LOG))
			list = bisAdminUtils.getBISLogEntries(maxSize);
		else if (StringUtils.equals(dataCategory, BIS_REPLY_LOG))
			list = bisAdminUtils.getBISReplyLogEntries(maxSize);
		else if(StringUtils.equals(dataCategory, EMPTY_TABLE)){
			list = new String[1];
			list[0]=RESTART_MSG;
		}
	}


	/**
	 * Passes -1 as the page number, for callers that do not page.
	 */
	public void reBuildList(String serviceName, String transactionStatus,Date fromDate, Date toDate) {
		reBuildList(serviceName,transactionStatus,fromDate,toDate,-1);
	}
	
	/**
	 * Filters and paging apply only to the log categories, and definition lists are reloaded in
	 * full. Transaction and reply logs are read from bisTable, while failover entries are filtered
	 * by serviceName.
	 */
	public void reBuildList(String serviceName, String transactionStatus,
			Date fromDate, Date toDate,int CurrentPageNumber) {

		if (StringUtils.equals(dataType, BIS_SERVICE_DEF))
			list = bisAdminUtils.getServiceDefinitions();
		else if (StringUtils.equals(dataType, BIS_SERVICE_DEST_DEF))
			list = bisAdminUtils.getServiceDestDefinitions();
		else if (StringUtils.equals(dataType, BIS_DESTINATION_DEF))
			list = bisAdminUtils.getBISDestinationDefinitions();
		else if (StringUtils.equals(dataType, BIS_FAILOVER_LOG))
			list = bisAdminUtils.getBISFailoverEntries(serviceName,transactionStatus,fromDate,toDate,maxResultSize,CurrentPageNumber);
		else if (StringUtils.equals(dataType, BIS_TRANSACTION_LOG))
			list = bisAdminUtils.getBISLogEntries(bisTable,transactionStatus,fromDate,toDate,maxResultSize,CurrentPageNumber);
		else if (StringUtils.equals(dataType, BIS_REPLY_LOG))
			list = bisAdminUtils.getBISReplyLogEntries(bisTable,transactionStatus,fromDate,toDate,maxResultSize,CurrentPageNumber);
		else if(StringUtils.equals(dataType, EMPTY_TABLE)){
			list = new String[1];
			list[0]=RESTART_MSG;
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Iterator iterator(int first, int count) {
		// The provider always slices the array it holds at the moment of the call.
		return iterator(list, first, count);
	}


	/**
	 * Elements are cast to the type that dataType implies, so list must hold that type. An
	 * EMPTY_TABLE provider holds only the String message.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public IModel model(Object obj) {
		if (StringUtils.equals(dataType, BIS_SERVICE_DEF))
			return getServiceDefModel((ServiceDefinition) obj);
		else if (StringUtils.equals(dataType, BIS_SERVICE_DEST_DEF))
			return getServiceDestDefModel((ServiceDestDefinition) obj);
		else if (StringUtils.equals(dataType, BIS_DESTINATION_DEF))
			return getDestinationDefModel((DestinationDefinition) obj);
		else if (StringUtils.equals(dataType, BIS_FAILOVER_LOG))
			return getFailoverLogModel((FailoverParams) obj);	
		else if (StringUtils.equals(dataType, BIS_TRANSACTION_LOG))
			return getTransactionLogModel((BISTransactionLog) obj);	
		else if (StringUtils.equals(dataType, BIS_REPLY_LOG))
			return getReplyLogModel((BISReplyLog) obj);
		else if (StringUtils.equals(dataType, EMPTY_TABLE))
			return getEmptyStringModel((String) obj); 
		
		return null;
	}

	@Override
	public int size() {
		return list.length;
	}

	/**
	 * Method iterator.  
	 */
	private Iterator iterator(Object[] list, int first, int count) {

		// Example: with 5 rows, first 7 is reset to 0. With 25 rows, first 20 and count 10, count
		// is cut to 5, so the iterator covers indexes 20 to 24.
		if (first >= list.length) {
			first = 0;
		}

		if ((count + first) > list.length) {
			count = list.length - first;
		}

		return new ArrayIterator(list, first, (first + count));

	}

	/**
	 * Method getServiceDefModel.  
	 */
	private IModel<ServiceDefinition> getServiceDefModel(
			final ServiceDefinition service) {
		// The anonymous model only returns the captured row. The model classes below keep
		// serialVersionUID because Wicket serializes models with the page.
		return new AbstractReadOnlyModel<ServiceDefinition>() {
			private static final long serialVersionUID = 1L;

			@Override
			public ServiceDefinition getObject() {
				return service;
			}
		};
	}
	
	/**
	 * Method getEmptyStringModel.  
	 */
	private IModel<String> getEmptyStringModel(final String content) {
		return new AbstractReadOnlyModel<String>() {
			private static final long serialVersionUID = 1L;

			@Override
			public String getObject() {
				return content;
			}
		};
	}

	/**
	 * Method getServiceDestDefModel.  
	 */
	private IModel<ServiceDestDefinition> getServiceDestDefModel(
			final ServiceDestDefinition serviceDest) {
		return new AbstractReadOnlyModel<ServiceDestDefinition>() {
			private static final long serialVersionUID = 1L;

			@Override
			public ServiceDestDefinition getObject() {
				return serviceDest;
			}
		};
	}

	/**
	 * Method getDestinationDefModel.  
	 */
	private IModel<DestinationDefinition> getDestinationDefModel(
			final DestinationDefinition destination) {
		return new AbstractReadOnlyModel<DestinationDefinition>() {
			private static final long serialVersionUID = 1L;

			@Override
			public DestinationDefinition getObject() {
				return destination;
			}
		};
	}

	/**
	 * Method getFailoverLogModel.  
	 */
	private IModel<FailoverParams> getFailoverLogModel(
			final FailoverParams log) {
		return new AbstractReadOnlyModel<FailoverParams>() {
			private static final long serialVersionUID = 1L;

			@Override
			public FailoverParams getObject() {
				return log;
			}
		};
	}

	/**
	 * Method getTransactionLogModel.  
	 */
	private IModel<BISTransactionLog> getTransactionLogModel(
			final BISTransactionLog log) {
		return new AbstractReadOnlyModel<BISTransactionLog>() {
			private static final long serialVersionUID = 1L;

			@Override
			public BISTransactionLog getObject() {
				return log;
			}
		};
	}

	/**
	 * Method getReplyLogModel.  
	 */
	private IModel<BISReplyLog> getReplyLogModel(final BISReplyLog log) {
		// Same captured-row pattern as the models above, typed for reply-log rows.
		return new AbstractReadOnlyModel<BISReplyLog>() {
			private static final long serialVersionUID = 1L;

			@Override
			public BISReplyLog getObject() {
				return log;
			}
		};
	}

	/**
	 * Method getRecordsCount.  
	 */
	public int getRecordsCount(final String serviceName, final String transactionStatus, final Date fromDate, final Date toDate){

		int rowCount=0;
		
		// Definition and EMPTY_TABLE categories fall through, and the method returns 0.
		if (StringUtils.equals(dataType, BIS_FAILOVER_LOG)){
			rowCount = bisAdminUtils.getBISFailoverEntriesCount(serviceName,transactionStatus,fromDate,toDate);
		}else if (StringUtils.equals(dataType, BIS_TRANSACTION_LOG)){
			rowCount = bisAdminUtils.getBisLogEntriesCount(bisTable,transactionStatus,fromDate,toDate);
		}else if (StringUtils.equals(dataType, BIS_REPLY_LOG)){
			rowCount = bisAdminUtils.getBisReplyLogEntriesCount(bisTable,transactionStatus,fromDate,toDate);
		}
		
		return rowCount;
	}
	
	public void setTableName(String serviceName){
		
		ServiceDef sd;
		
		// For "ALL", bisTable is reset to "ALL". For any other service, only the transaction and
		// reply categories look up the service definition; other categories leave bisTable
		// unchanged.
		if(!StringUtils.equals(serviceName,"ALL")){
			if (StringUtils.equals(dataType, BIS_TRANSACTION_LOG)){
				sd = bisAdminUtils.getServiceDef(serviceName);
				bisTable = sd.getLogTableName();
			}else if (StringUtils.equals(dataType, BIS_REPLY_LOG)){
				sd = bisAdminUtils.getServiceDef(serviceName);
				bisTable = sd.getReplyLogTableName();
			}
		}else{
			bisTable=serviceName;
		}
		
	}
	
	public boolean isWarningPanelApplicable(){
		// True only for the two categories that carry warning text.
		if (StringUtils.equals(dataType, BIS_TRANSACTION_LOG) || StringUtils.equals(dataType, BIS_REPLY_LOG) )
			return true;
		else
			return false;	
	}
	
	/** 
	 * 	
	 * Getter for dataType
	 *
	 * @return the dataType
	 */
	public String getDataType() {
		return dataType;
	}

	/** 
	 * 
	 * Setter for dataType
	 *
	 * @param dataType
	 * the dataType to set
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/** 
	 * 	
	 * Getter for maxResultSize
	 *
	 * @return the maxResultSize
	 */
	public int getMaxResultSize() {
		return maxResultSize;
	}

	/** 
	 * 
	 * Setter for maxResultSize
	 *
	 * @param maxResultSize
	 * the maxResultSize to set
	 */
	public void setMaxResultSize(int maxResultSize) {
		// Read on the next reBuildList call; rows already loaded keep their old size.
		this.maxResultSize = maxResultSize;
	}
	
	/** 
	 * 	
	 * Getter for list
	 *
	 * @return the list
	 */
	public Object[] getList() {
		return list;
	}

	/** 
	 * 
	 * Setter for list
	 *
	 * @param list
	 * the list to set
	 */
	public void setList(Object[] list) {
		// Replaces the rows directly, without a reload; size and iterator reflect the change at
		// once.
		this.list = list;
	}

}
