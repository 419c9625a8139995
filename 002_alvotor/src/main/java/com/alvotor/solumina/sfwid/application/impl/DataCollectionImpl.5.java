package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IMatrix;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public abstract class DataCollectionImpl implements IDataCollection {

	protected IParse parse = null;
	protected IDataCollectionDao dataCollectionDao = null;
	private IOperationDao operationDao = null;
	protected IWrapUtils wrapUtils = null;
	private IToolDao toolDao = null;
	private IAlterationDao alterationDao = null;
	private IMatrix matrix = null;
	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);
	private ISerialDao serialDao = null;
	@Reference
	private IGroupJobDao groupJobDao;

	/**
	 * For a single id (no ';') without multi-select, looks up the ids itself; otherwise the given
	 * list is de-duplicated. Returns one ordered entry keyed by the type's column name plus a null
	 * SECURITY_GROUP; an unknown type yields an empty-string key and value.
	 */
	public Map getList(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
			String referenceId, String multiSelect, String userId, String groupJobNo) {
		Map returnMap = new ListOrderedMap();
		String dataCollectionString = "";
		String dataCollectionString2 = "";
		String columnValue = "";
		if (StringUtils.equalsIgnoreCase(dataCollectionType, "DC")) {
			// if no data collection is defined then pick all dc's associated
			// with the operation
			columnValue = "DAT_COL_ID";

			int index = StringUtils.indexOf(dataCollectionList, ";");
			if (index == -1 && !StringUtils.equalsIgnoreCase(multiSelect, "Y")) {
				List dataCollectionIdList = dataCollectionDao.selectDataCollectionId(orderId, stepKey, operationKey, dataCollectionList);
				Iterator dataCollectionIdIterator = dataCollectionIdList.listIterator();
				while (dataCollectionIdIterator.hasNext()) {
					Map dataCollectionIdMap = (Map) dataCollectionIdIterator.next();
					String dataCollectionId = (String) dataCollectionIdMap.get("DAT_COL_ID");
					String datColCert = (String) dataCollectionIdMap.get("DAT_COL_CERT");
					if (this.serialDao.selectUserHasCerts(userId, datColCert)) {
						// Each id is prefixed with ';', so the strings start with a delimiter that
						// is trimmed before returning.
						dataCollectionString = dataCollectionString + ";" + dataCollectionId;
					} else {
						dataCollectionString2 = dataCollectionString2 + ";" + dataCollectionId;
					}
				}
				boolean workedEverything = true;
				String[] ids = parse.parse(dataCollectionString, ";", true);
				String currentUnits = "";
				if (StringUtils.isEmpty(groupJobNo)) {
					try {
						currentUnits = operationDao.getCurrentUnits(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, ContextUtil.getUsername());
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (StringUtils.isNotEmpty(currentUnits)) {
						// Wrapped in ';' on both sides so each unit can be matched as a whole
						// token, e.g. "S1;S2" becomes ";S1;S2;".
						currentUnits = ';' + currentUnits + ';';
					}
					// Stops at the first incomplete id; one incomplete id is enough to set
					// workedEverything false.
					for (int i = 0; (i < ids.length) && workedEverything; i++) {
						boolean dataCollectionComplete = dataCollectionDao.selectDataCollectionIsComplete(orderId, operationKey, stepKey,
								ids[i].toString(), currentUnits);
						if (!dataCollectionComplete) {
							workedEverything = false;
						}
					}
				} else {
					for (int i = 0; (i < ids.length) && workedEverything; i++) {
						boolean dataCollectionComplete = dataCollectionDao.selectGroupJobDataCollectionIsComplete(ids[i].toString(), groupJobNo);
						if (!dataCollectionComplete) {
							workedEverything = false;
						}
					}
				}

				// Stays INCOMPLETE when there are no units to check, so uncertified ids are never
				// merged with certified ones in that case.
				String gridDCStatus = "INCOMPLETE";
				// For a group job the unit list is rebuilt from its serials, e.g. serials A and B
				// give ";A;B;", replacing whatever the per-order lookup found.
				if (StringUtils.isNotEmpty(groupJobNo)) {
					List groupJobSerialInfo = groupJobDao.selectGroupJobSerialInfo(groupJobNo);
					String serialNoList = "";
					for (int i = 0; i < groupJobSerialInfo.size(); i++) {
						serialNoList = serialNoList + ';' + (String) ((Map) groupJobSerialInfo.get(i)).get("SERIAL_NO");
					}
					serialNoList = serialNoList + ';';
					currentUnits = serialNoList;
				}
				// Turns ";A;B;" into each wrapped value followed by a comma; the trailing comma is
				// cut below.
				StringTokenizer st1 = new StringTokenizer(currentUnits, ";");
				StringBuilder sb = new StringBuilder();

				while (st1.hasMoreTokens()) {
					sb.append(wrapUtils.wrapValue(st1.nextToken()));
					sb.append(",");
				}
				// Guarded because an empty unit list leaves sb empty and sb.length() - 1 would be
				// -1, making substring throw.
				if (StringUtils.isNotEmpty(currentUnits)) {
					String serialList = sb.substring(0, sb.length() - 1);
					if (StringUtils.isEmpty(groupJobNo)) {
						gridDCStatus = dataCollectionDao.isUnCollectedObjectExists(orderId, operationKey, stepKey, referenceId, serialList) ? "INCOMPLETE"
								: "COMPLETE";

					} else {
						gridDCStatus = dataCollectionDao.isUnCollectedObjectExistsForGroupJob(groupJobNo, referenceId, serialList) ? "INCOMPLETE"
								: "COMPLETE";

					}
				}
				// Ids the user lacks certs for are added only when every certified id is complete,
				// or when the user holds none of the certs; in either case they are kept only if
				// the grid status is COMPLETE, otherwise the result becomes just the uncertified
				// ids.
				if ((workedEverything && !StringUtils.equalsIgnoreCase(dataCollectionString2, ""))
						|| (StringUtils.isEmpty(dataCollectionString))) {
					if (StringUtils.equalsIgnoreCase(gridDCStatus, "COMPLETE")) {
						dataCollectionString = dataCollectionString + dataCollectionString2;
					} else {
						dataCollectionString = dataCollectionString2;
					}
				}
			} else {
				// split drops trailing empty strings, so "A;B;" yields two ids.
				String[] ids = dataCollectionList.split(";");
				HashSet set = new HashSet();
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < ids.length; i++) {
					if (!set.contains(ids[i])) {
						set.add(ids[i]);
						// Uses the raw index, not the count kept, so a repeat at index 0 cannot
						// occur and later repeats are skipped without adding a delimiter; e.g.
						// "A;B;A" gives "A;B".
						if (i != 0)// To add exact number of delimiter in result
							sb.append(";");
						sb.append(ids[i]);
					}
				}
				dataCollectionString = sb.toString();
			}
		} else if (StringUtils.equalsIgnoreCase(dataCollectionType, "TOOL")) {
			// if no tool , pick all tool for that operation
			columnValue = "TOOL_ID_LIST";
			int index = StringUtils.indexOf(dataCollectionList, ";");
			if (index == -1 && !StringUtils.equalsIgnoreCase(multiSelect, "Y")) {
				List operationToolInformationList = toolDao.selectOperationToolInformation(orderId, operationKey, stepKey, referenceId);
				Iterator operationToolInformationIterator = operationToolInformationList.listIterator();
				while (operationToolInformationIterator.hasNext()) {
					Map operationToolInformationMap = (Map) operationToolInformationIterator.next();
					String toolId = (String) operationToolInformationMap.get("TOOL_ID");
					dataCollectionString = dataCollectionString + ";" + toolId;
				}
			} else {
				String[] ids = dataCollectionList.split(";");
				HashSet set = new HashSet();
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < ids.length; i++) {
					if (!set.contains(ids[i])) {
						set.add(ids[i]);
						if (i != 0)// To add exact number of delimiter in result
							sb.append(";");
						sb.append(ids[i]);
					}
				}
				dataCollectionString = sb.toString();
			}
		} else if (StringUtils.equalsIgnoreCase(dataCollectionType, "PART")) {
			// if no part , pick all part for that operation
			columnValue = "PART_DAT_COL_ID";
			int index = StringUtils.indexOf(dataCollectionList, ";");
			if (index == -1 && !StringUtils.equalsIgnoreCase(multiSelect, "Y")) {
				List selectOperationItemInformationList = dataCollectionDao.selectOperationItemInformation(orderId, stepKey, operationKey,
						referenceId);
				Iterator selectOperationItemInformationIterator = selectOperationItemInformationList.listIterator();
				while (selectOperationItemInformationIterator.hasNext()) {
					Map selectOperationItemInformationMap = (Map) selectOperationItemInformationIterator.next();
					String partDatColId = (String) selectOperationItemInformationMap.get("PART_DAT_COL_ID");
					dataCollectionString = dataCollectionString + ";" + partDatColId;
				}
			} else {
				String[] ids = dataCollectionList.split(";");
				HashSet set = new HashSet();
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < ids.length; i++) {
					if (!set.contains(ids[i])) {
						set.add(ids[i]);
						if (i != 0)// To add exact number of delimiter in result
							sb.append(";");
						sb.append(ids[i]);
					}
				}
				dataCollectionString = sb.toString();
			}
		} else if (StringUtils.equalsIgnoreCase(dataCollectionType, StringUtils.upperCase("Buyoff"))) {
			// if no buyoff , pick all buyoffs for that operation
			columnValue = "BUYOFF_ID";
			int index = StringUtils.indexOf(dataCollectionList, ";");
			if (index == -1 && !StringUtils.equalsIgnoreCase(multiSelect, "Y")) {
				List buyoffIdList = alterationDao.selectBuyoffId(orderId, operationKey, stepKey);
				Iterator buyoffIdIterator = buyoffIdList.listIterator();
				while (buyoffIdIterator.hasNext()) {
					Map buyoffIdMap = (Map) buyoffIdIterator.next();
					String buyoffId = (String) buyoffIdMap.get("BUYOFF_ID");
					dataCollectionString = dataCollectionString + ";" + buyoffId;
				}
			} else {
				String[] ids = dataCollectionList.split(";");
				HashSet set = new HashSet();
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < ids.length; i++) {
					if (!set.contains(ids[i])) {
						set.add(ids[i]);
						if (i != 0)// To add exact number of delimiter in result
							sb.append(";");
						sb.append(ids[i]);
					}
				}
				dataCollectionString = sb.toString();
			}
		}
		// Strips the leading ';' left by the concatenation loops.
		returnMap.put(columnValue, SoluminaUtils.ltrim(dataCollectionString, ";"));
		returnMap.put("SECURITY_GROUP", null);
		return returnMap;
	}

	public Number dataCentricValueCheck(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
			String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String orderControlType) {
		return this.dataCentricValueCheck(matrixType, orderId, operationKey, stepKey, dataCollectionList, serialNumber, lotNumber, orderNumber,
				crossWorkOrderFlag, recordDelimiter, "\u00ad", orderControlType);
	}

	/**
	 * Returns 0 unless the cross-work-order flag is "Y" (empty defaults to "N"). TOOL yields -1
	 * when a matching tool is found, PART and DC yield 1; an unrecognized matrix type leaves 0.
	 */
	public Number dataCentricValueCheck(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
			String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter,
			String orderControlType) {
		Number valueCount = NumberUtils.INTEGER_ZERO;
		crossWorkOrderFlag = StringUtils.defaultIfEmpty(crossWorkOrderFlag, "N");
		if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y")) {
			List unitList = null;
			String orderControl = "LOT";
			// Control type is matched by prefix for SERIAL and LOT but exactly for NONE; any other
			// value leaves unitList null with order control "LOT".
			if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")) {
				unitList = parse.parseFcn(serialNumber, ";");
				orderControl = "SERIAL";
			} else if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")) {
				unitList = parse.parseFcn(lotNumber, ";");
			} else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")) {
				unitList = parse.parseFcn(orderNumber, ";");
				orderControl = "NONE";
			}

			String unitListAsString = SoluminaUtils.listToString(unitList);

			if (StringUtils.equalsIgnoreCase(matrixType, "TOOL")) {
				List collectionList = matrix.parseDataCollection(dataCollectionList, recordDelimiter, columnDelimiter);
				Iterator collectionIterator = collectionList.listIterator();
				// The loop ends after the first tool found, so the count never goes below -1.
				while (collectionIterator.hasNext() && (valueCount.intValue() == 0)) {
					Map collectionMap = (Map) collectionIterator.next();
					String toolId = (String) collectionMap.get("TOOL_ID");
					boolean crossOrderSerialExists = dataCollectionDao.selectTool(operationKey, stepKey, toolId, orderId, unitListAsString,
							orderControl);
					if (crossOrderSerialExists) {
						valueCount = new Integer(valueCount.intValue() - 1);
					}
				}
			} else if (StringUtils.equalsIgnoreCase(matrixType, "PART")) {
				boolean crossAsWorkedBomExists = dataCollectionDao.selectAsWorkedBomDescription(operationKey, stepKey, dataCollectionList, orderId,
						unitListAsString, orderControl);
				if (crossAsWorkedBomExists) {
					valueCount = new Integer(1);
				}
			} else if (StringUtils.equalsIgnoreCase(matrixType, "DC")) {
				boolean serialDataCollectionExists = dataCollectionDao.selectDataCollection(operationKey, stepKey, dataCollectionList, orderId,
						unitListAsString, orderControl);
				if (serialDataCollectionExists) {
					valueCount = new Integer(1);
				}
			}
		}
		return valueCount;
	}

	public List getMatrixCopyInformation(String matrixType, String orderId, Number operationKey, Number stepKey, String fromNumber,
			String toNumberList, String orderControlType, String dataCollectionList) {
		return this.getMatrixCopyInformation(matrixType, orderId, operationKey, stepKey, fromNumber, toNumberList, orderControlType,
				dataCollectionList, ";", "\u00ad");
	}
}
