/*
 * Serves chart data of daily peak session counts per license type, and runs a job that records the
 * current sessions. Both getMax methods fetch a date-keyed map from the DAO, and
 * prepareMaxConcurrentSessionInfo flattens it into named lists in sorted key order.
 * insertConcurrentUserSessions reads the sessions once and counts each license two ways.
 * insertConcurrentUsers then writes summary rows flagged "Y" for unique by IP and "N" for
 * irrespective of IP, collecting the ids of the "N" rows. insertConcurrentUserDetails uses those
 * ids to link one detail row to each session. The DAO must be injected through its setter before
 * any method is called.
 */
package com.alvotor.solumina.concurrent.user.impl;

import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.concurrent.user.ConcurrentUserSessionsService;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.dao.ConcurrentUserSessionsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class implements <code>ConcurrentUserSessionsService</code> interface methods and is an entry
 * point for interaction with its dao to fetch <code>Statistics</code> related information from its dao
 * for displaying License usage statistics graphs on System Statistics page.
 */
public class ConcurrentUserSessionsServiceImpl implements ConcurrentUserSessionsService {

	/**
	 * This stays null until setConcurrentUserSessionsDao runs, and every data method dereferences
	 * it.
	 */
	private ConcurrentUserSessionsDao concurrentUserSessionsDao = null;

	private static final Log logger = LogFactory.getLog(ConcurrentUserSessionsServiceImpl.class);

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.concurrent.user.ConcurrentUserSessionsService#
	 * 	getMaxConcurrentUserSessionsInfoByUniqueIP(boolean)
	 */
	@Override
	public Map<String, List> getMaxConcurrentUserSessionsInfoByUniqueIP(boolean showGraph){

		Map<String, List<LicenseType>> dateLicenseMap = concurrentUserSessionsDao.getMaxConcurrentUserSessionsInfoByUniqueIP();
		// The label only goes into the log message and does not affect the returned data.
		return prepareMaxConcurrentSessionInfo(dateLicenseMap, "Unique By IP", showGraph);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.concurrent.user.ConcurrentUserSessionsService#
	 * 	getMaxConcurrentUserSessionsInfoIrrespectiveOfIP(boolean)
	 */
	@Override
	public Map<String, List> getMaxConcurrentUserSessionsInfoIrrespectiveOfIP(boolean showGraph){

		Map<String, List<LicenseType>> dateLicenseMap = concurrentUserSessionsDao.getMaxConcurrentUserSessionsInfoIrrespectiveOfIP();
		return prepareMaxConcurrentSessionInfo(dateLicenseMap, "Irrespective Of IP", showGraph);
	}

	/**
	 * This method will accept dateLicensesMap and will output a map containing DateList and
	 * MaxConcSessCounts lists where MaxConcurrentUserSessionsCounts will be for: Full User,
	 * Machine User, Supplier User and TotalCount.
	 *
	 * @param dateLicenseMap
	 * @param ipTypeInfo
	 * @param showGraph
	 * @return Map<String, List> : returns a map containing date, fulluser concuser cnt, machineuser concuser cnt,
	 * 								supplieruser concuser cnt and total concurrent user session count
	 */
	protected Map<String, List> prepareMaxConcurrentSessionInfo(Map<String, List<LicenseType>> dateLicenseMap,
																String ipTypeInfo, boolean showGraph) {

		// A license list gets an entry only when a date has a row for that license. The lists line
		// up index by index with DATE_LIST only if every date has rows for all three licenses.
		List<Number> fullUserList = new ArrayList<>();
		List<Number> supplierUserList = new ArrayList<>();
		List<Number> machineUserList = new ArrayList<>();
		List<String> datesList = new ArrayList<>();
		List<Number> totalList = new ArrayList<>();

		// A TreeSet orders the date keys as strings, so the output is chronological only when the
		// key format sorts lexically.
		SortedSet<String> keys = new TreeSet<>(dateLicenseMap.keySet());

		if(showGraph) {
			logger.info("Displaying last 30 days session info which is " + ipTypeInfo + ". Key Dates are : " + Arrays.toString(keys.toArray()));
		}

		for (String date : keys) {
			datesList.add(date);

			// The daily total is taken from the first LicenseType of each date, which yields one
			// total per date. A date with an empty list adds a date but no total.
			boolean totalAdded = false;
			List<LicenseType> licenseTypeList = dateLicenseMap.get(date);

			for(LicenseType licenseTypeObj : licenseTypeList){
				String licenseType = licenseTypeObj.getLicenseType();
				int count = licenseTypeObj.getCurrentConcurrentUserSessionCount();

				if(!totalAdded) {
					totalList.add(Integer.valueOf(licenseTypeObj.getMaxConcurrentUserSessionTotalCountPerDay()));
					totalAdded = true;
				}

				// License names other than these three are counted in no per-license list,
				// although the total still comes from the first entry.
				if("FULL USER".equals(licenseType))
					fullUserList.add(Integer.valueOf(count));
				else if("MACHINE USER".equals(licenseType))
					machineUserList.add(Integer.valueOf(count));
				else if("SUPPLIER USER".equals(licenseType))
					supplierUserList.add(Integer.valueOf(count));
			}
		}
		// Callers read the lists by these five keys.
		Map<String,List> maxConcurrentSessionInfoMap = new HashMap<>();
		maxConcurrentSessionInfoMap.put("DATE_LIST", datesList);
		maxConcurrentSessionInfoMap.put("FULL_USER_COUNT_LIST", fullUserList);
		maxConcurrentSessionInfoMap.put("MACHINE_USER_COUNT_LIST", machineUserList);
		maxConcurrentSessionInfoMap.put("SUPPLIER_USER_COUNT_LIST", supplierUserList);
		maxConcurrentSessionInfoMap.put("TOTAL_COUNT_LIST", totalList);
		return maxConcurrentSessionInfoMap;
	}

	/**
	 * This returns the MIN_TIME entry of the DAO's map, or null when that key is absent.
	 */
	public Date getConcurrentUserSessionsRecordedStartDate() {
		Map<String,Date> minConcurrentUserSessionsRecordDate = concurrentUserSessionsDao.getConcurrentUserSessionsRecordedStartDate();
		return minConcurrentUserSessionsRecordDate.get("MIN_TIME");
	}

	/**
	 * The method is synchronized so that two runs on the same instance cannot interleave their
	 * read, count and insert steps.
	 */
	public synchronized void insertConcurrentUserSessions() {

		logger.info("insertConcurrentUserSessions job start : "+ new Date());

		int fullUserCountUniqueByIP = 0;
		int fullUserCountIrrespctiveOfIP = 0;
		int machineUserCountUniqueByIP = 0;
		int machineUserCountIrrespctiveOfIP = 0;
		int supplierUserCountUniqueByIP = 0;
		int	supplierUserCountIrrespctiveOfIP = 0;
		// The value stays null when there are no sessions. In that case all counts stay zero, no
		// summary row is inserted and the detail insert is skipped.
		String jobStartDateString = null;

		List<Map<String, Object>> concurrentUserSessionsList = concurrentUserSessionsDao.getConcurrentUserSessions();

		if(CollectionUtils.isNotEmpty(concurrentUserSessionsList)){
			// The timestamp is taken from the first row only and stamps every summary row of this
			// run.
			jobStartDateString = (String)concurrentUserSessionsList.get(0).get("JOB_START_TIMESTAMP");
			Map<String,String> userLicenseInfoMap = new HashMap<>();

			for(Map<String, Object> resultMap : concurrentUserSessionsList){

				String userId = (String) resultMap.get("USERID");
				String ipAddress = (String) resultMap.get("IPADDRESS");
				String licenseName = (String) resultMap.get("LICENSE_NAME");

				// The key combines user, IP and license. For the rows (u1, IP A, FULL), (u1, IP A,
				// FULL) and (u1, IP B, FULL), the irrespective count is 3 and the unique-by-IP
				// count is 2.
				if(userLicenseInfoMap.get(userId + "+" + ipAddress + "+" + licenseName) != null){

					//Same user, IP and license seen again: count it only toward the irrespective of IP totals.
					fullUserCountIrrespctiveOfIP = SoluminaUtils.stringEquals(licenseName, "FULL USER") ? ++fullUserCountIrrespctiveOfIP : fullUserCountIrrespctiveOfIP;
					// The three comparisons are checked independently, and at most one of them
					// matches a given license name.
					machineUserCountIrrespctiveOfIP = SoluminaUtils.stringEquals(licenseName, "MACHINE USER") ? ++machineUserCountIrrespctiveOfIP : machineUserCountIrrespctiveOfIP;
					supplierUserCountIrrespctiveOfIP = SoluminaUtils.stringEquals(licenseName, "SUPPLIER USER") ? ++supplierUserCountIrrespctiveOfIP : supplierUserCountIrrespctiveOfIP;

				}else{
					// The "Y" value is only a presence marker, because the lookup tests for
					// non-null.
					userLicenseInfoMap.put(userId + "+" + ipAddress + "+" + licenseName,"Y");

					fullUserCountIrrespctiveOfIP = SoluminaUtils.stringEquals(licenseName, "FULL USER") ? ++fullUserCountIrrespctiveOfIP : fullUserCountIrrespctiveOfIP;
					machineUserCountIrrespctiveOfIP = SoluminaUtils.stringEquals(licenseName, "MACHINE USER") ? ++machineUserCountIrrespctiveOfIP : machineUserCountIrrespctiveOfIP;
					supplierUserCountIrrespctiveOfIP = SoluminaUtils.stringEquals(licenseName, "SUPPLIER USER") ? ++supplierUserCountIrrespctiveOfIP : supplierUserCountIrrespctiveOfIP;

					// Unique-by-IP counts grow only on the first sighting of a user, IP and
					// license combination.
					fullUserCountUniqueByIP = SoluminaUtils.stringEquals(licenseName, "FULL USER") ? ++fullUserCountUniqueByIP : fullUserCountUniqueByIP;
					machineUserCountUniqueByIP = SoluminaUtils.stringEquals(licenseName, "MACHINE USER") ? ++machineUserCountUniqueByIP : machineUserCountUniqueByIP;
					supplierUserCountUniqueByIP = SoluminaUtils.stringEquals(licenseName, "SUPPLIER USER") ? ++supplierUserCountUniqueByIP : supplierUserCountUniqueByIP;
				}
			}
		}

		// This must run before the detail insert, because the details need the returned ids.
		Map<String,Long> concurrentUserIdMap = insertConcurrentUsers(fullUserCountUniqueByIP, machineUserCountUniqueByIP, supplierUserCountUniqueByIP,
				fullUserCountIrrespctiveOfIP, machineUserCountIrrespctiveOfIP, supplierUserCountIrrespctiveOfIP, jobStartDateString);

		insertConcurrentUserDetails(concurrentUserSessionsList, concurrentUserIdMap);
		logger.info("insertConcurrentUserSessions job end : "+ new Date());
	}

	/**
	 * This method will insert into concurrent users table.
	 *
	 * @param fullUserCountUniqueByIP
	 * @param machineUserCountUniqueByIP
	 * @param supplierUserCountUniqueByIP
	 * @param fullUserCountIrrespctiveOfIP
	 * @param machineUserCountIrrespctiveOfIP
	 * @param supplierUserCountIrrespctiveOfIP
	 * @param jobStartDateString
	 * @return concurrentUserIdMap
	 */
	protected Map<String,Long> insertConcurrentUsers(int fullUserCountUniqueByIP, int machineUserCountUniqueByIP, int supplierUserCountUniqueByIP,
													 int fullUserCountIrrespctiveOfIP, int machineUserCountIrrespctiveOfIP, int supplierUserCountIrrespctiveOfIP,
													 String jobStartDateString){

		// Only the irrespective-of-IP ids are kept, and the ids returned for the "Y" rows are
		// discarded.
		Map<String,Long> concurrentUserIdMap = new HashMap<>();

		//Insert for concurrent users unique by IP address
		if(fullUserCountUniqueByIP > 0){
			// A zero count inserts no row for that license and flag.
			concurrentUserSessionsDao.insertConcurrentUsersData(fullUserCountUniqueByIP, "FULL USER", jobStartDateString,"Y");
		}
		if(machineUserCountUniqueByIP > 0){
			concurrentUserSessionsDao.insertConcurrentUsersData(machineUserCountUniqueByIP, "MACHINE USER", jobStartDateString,"Y");
		}
		if(supplierUserCountUniqueByIP > 0){
			concurrentUserSessionsDao.insertConcurrentUsersData(supplierUserCountUniqueByIP, "SUPPLIER USER", jobStartDateString,"Y");
		}

		//Do further inserts for concurrent users irrespective of IP address
		if(fullUserCountIrrespctiveOfIP > 0){
			// The id of the "N" row becomes the foreign value for this license's detail rows.
			long fullUserID = concurrentUserSessionsDao.insertConcurrentUsersData(fullUserCountIrrespctiveOfIP, "FULL USER", jobStartDateString,"N");
			validateAndMapConcurrentUserId("FULL USER", fullUserID, concurrentUserIdMap);
		}
		if(machineUserCountIrrespctiveOfIP > 0){
			long machineUSerID = concurrentUserSessionsDao.insertConcurrentUsersData(machineUserCountIrrespctiveOfIP, "MACHINE USER", jobStartDateString,"N");
			validateAndMapConcurrentUserId("MACHINE USER", machineUSerID, concurrentUserIdMap);
		}
		if(supplierUserCountIrrespctiveOfIP > 0){
			long supplierUserID = concurrentUserSessionsDao.insertConcurrentUsersData(supplierUserCountIrrespctiveOfIP, "SUPPLIER USER", jobStartDateString,"N");
			validateAndMapConcurrentUserId("SUPPLIER USER", supplierUserID, concurrentUserIdMap);
		}

		return concurrentUserIdMap;
	}

	/**
	 * This method will validate and map concurrentUserID corr. to concurrentUserType
	 *
	 * @param concurrentUserType
	 * @param concurrentUserID
	 * @param concurrentUserIdMap
	 */
	protected void validateAndMapConcurrentUserId(String concurrentUserType, long concurrentUserID, Map<String, Long> concurrentUserIdMap){

		// The id must be positive and not already mapped to another license, so a repeated id
		// aborts the job. Summary rows inserted earlier in the run are not undone by this method.
		if(concurrentUserID > 0 && !concurrentUserIdMap.values().contains(concurrentUserID)){
			concurrentUserIdMap.put(concurrentUserType,concurrentUserID);
		}else{
			throw new SoluminaException("insertConcurrentUserSessions job abort : Concurrent user id is invalid");
		}
	}

	/**
	 * This method will insert into concurrent user details table.
	 *
	 * @param concurrentUserSessionsList
	 * @param concurrentUserIdMap
	 */
	protected void insertConcurrentUserDetails(List<Map<String, Object>> concurrentUserSessionsList, Map<String, Long> concurrentUserIdMap) {

		// A null or empty session list inserts no detail rows.
		if(CollectionUtils.isNotEmpty(concurrentUserSessionsList)){

			List<ParameterHolder> paramList = prepareParamListForInsertConcurrentUsersDetailsData(concurrentUserIdMap, concurrentUserSessionsList);

			concurrentUserSessionsDao.insertConcurrentUsersDetailsData(paramList);
		}
	}

	/**
	 * This method will prepare param(columns) list for insertion of data in concurrent user details table.
	 *
	 * @param concurrentUserIdMap
	 * @param concurrentUserSessionsList
	 * @return List<ParameterHolder> : returns a listOfHolders which will store param list for multiple rows for insertion in one batch.
	 */
	protected List<ParameterHolder> prepareParamListForInsertConcurrentUsersDetailsData(Map<String, Long> concurrentUserIdMap,
																						List<Map<String, Object>> concurrentUserSessionsList) {

		// The parameter order of the id, connection, user and heartbeat must match the
		// placeholders of the DAO's batch insert.
		List<ParameterHolder> paramList = new ArrayList<>();

		for(Map<String, Object> resultMap : concurrentUserSessionsList){
			String licenceName = (String) resultMap.get("LICENSE_NAME");

			ParameterHolder params = new ParameterHolder();
			// A license with no mapped id, such as a name outside the three or one whose count was
			// zero, binds null here.
			params.addParameter(concurrentUserIdMap.get(licenceName));
			params.addParameter((String) resultMap.get("CONNECTION_ID"));
			params.addParameter((String) resultMap.get("USERID"));
			params.addParameter((Date) resultMap.get("HEARTBEAT_TIMESTAMP"));
			paramList.add(params);
		}

		return paramList;
	}

	/**
	 * @return the concurrentUserSessionsDao
	 */
	public ConcurrentUserSessionsDao getConcurrentUserSessionsDao() {
		return concurrentUserSessionsDao;
	}

	/**
	 * @param concurrentUserSessionsDao the concurrentUserSessionsDao to set
	 */
	public void setConcurrentUserSessionsDao(ConcurrentUserSessionsDao concurrentUserSessionsDao) {
		this.concurrentUserSessionsDao = concurrentUserSessionsDao;
	}

}
