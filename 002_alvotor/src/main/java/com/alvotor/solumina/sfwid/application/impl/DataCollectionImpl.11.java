package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DataCollectionImpl implements IDataCollection {
	protected IParse parse = null;
	protected IMessage message = null;
	protected IDataCollectionDao dataCollectionDao = null;
	private IOperationDao operationDao = null;
	private IOrderDetails orderDetails = null;
	protected IWrapUtils wrapUtils = null;
	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);
	protected IParameters parameters = null;
	@Reference
	private IGroupJobDao groupJobDao;
	
	public void updateDataCollectionTool(final String stdDatColId,
			final String toolNo, final String toolChange,
			final String serialFlag, final String expFlag,
			final Number toolQty, final String toolNotes) {
		if (toolQty != null && toolQty.doubleValue() < 1) {
			message.raiseError("MFI_BF6E9B2DC6994DBAAC4D28690D6B6D5F");
		}
		dataCollectionDao.updateDataCollectionTool(stdDatColId, toolNo,
				toolChange, serialFlag, expFlag, toolQty, toolNotes);
	}

	public void deleteDataCollectionTool(final String stdDatColId,
			final String toolNo, final String toolChange) {
		dataCollectionDao.deleteDataCollectionTool(stdDatColId, toolNo,
				toolChange);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List selectOrderDCSummary(final String orderId,
			final String whereClause) {
		List list = dataCollectionDao.selectDataCollectionSummary(orderId,
				whereClause);
		if (list == null || list.size() == 0) {
			list = new ArrayList();
			Map emptyMap = new ListOrderedMap();
			emptyMap.put("UPPER_LIMIT", null);
			emptyMap.put("LOWER_LIMIT", null);
			emptyMap.put("VALUE", null);
			emptyMap.put("OPER_NO", null);
			emptyMap.put("STEP_NO", null);
			emptyMap.put("DATA_COLLECTION_TYPE", null);
			emptyMap.put("DATA_COLLECTION_TITLE", null);
			emptyMap.put("CERTIFICATION", null);
			emptyMap.put("COMMENTS", null);
			emptyMap.put("UPDATE_USER_ID", null);
			emptyMap.put("UPDATE_TIME", null);
			emptyMap.put("OPER_ITERATION", null);
			list.add(emptyMap);
		}
		return list;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getExternalDataCollection(final String calledFrom,
			 String whereClause) {
		whereClause = StringUtils.defaultIfEmpty(whereClause, "");
		if (StringUtils.equalsIgnoreCase(calledFrom, "Needs Attention")) {
			if (StringUtils.isNotEmpty(whereClause)) {
				whereClause += " AND (STATUS = 'FAILURE' OR STATUS='PARTIAL') ";
			} else {
				whereClause = " (STATUS = 'FAILURE' OR STATUS='PARTIAL') ";
			}
		}
		List returnList = new ArrayList();
		List list = dataCollectionDao.selectExternalDataCollection(whereClause);
		ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			Map map = new ListOrderedMap();
			map = (Map) iterator.next();
			String dataValue = (String) map.get("DATA_VALUE");
			String format = StringUtils
					.upperCase((String) map.get("DATA_FORMAT"));
			String formatType = null;
			String formatTypeOfClient = null;
			// Stored values use a fixed pattern; convert them to the client's session format
			if (StringUtils.equalsIgnoreCase(format,
					StringUtils.upperCase("Date"))) {
				formatType = "MM/dd/yyyy";
				formatTypeOfClient = parameters
						.getClientSessionParameter("@ShortDateFormat");
			} else if (StringUtils.equalsIgnoreCase(format,
					StringUtils.upperCase("DateTime"))) {
				formatType = "MM/dd/yyyy HH:mm:ss";
				formatTypeOfClient = parameters
						.getClientSessionParameter("@DATE_MASK");
			} else if (StringUtils.equalsIgnoreCase(format,
					StringUtils.upperCase("Time"))) {
				formatType = "HH:mm:ss";
				formatTypeOfClient = parameters
						.getClientSessionParameter("@TIME_MASK");
			}
			if (StringUtils.isNotEmpty(formatType)) {
				SimpleDateFormat formatter = new SimpleDateFormat(formatType);
				if (StringUtils.isNotEmpty(dataValue)) {
					try {
						Date d = formatter.parse(dataValue);
						SimpleDateFormat displayFormat = new SimpleDateFormat(
								formatTypeOfClient);
						dataValue = displayFormat.format(d);
					} catch (ParseException exception) {
						logger.debug(exception.getMessage(), exception);
					}
				}
			}
			map.put("DATA_VALUE", dataValue);
			returnList.add(map);
		}
		if (list.size() == 0 || list == null) {
			Map emptyMap = new ResultSetMetaDataHashMap();
			emptyMap.put("EXTERNAL_DAT_COL_ID", null);
			emptyMap.put("PART_NO", null);
			emptyMap.put("PART_CHG", null);
			emptyMap.put("SERIAL_NO", null);
			emptyMap.put("LOT_NO", null);
			emptyMap.put("MACHINE_ID", null);
			emptyMap.put("MACHINE_NO", null);
			emptyMap.put("STATUS", null);
			emptyMap.put("DATA_POINT", null);
			emptyMap.put("DATA_VALUE", null);
			emptyMap.put("TIME_STAMP", null);
			emptyMap.put("UPDT_USERID", null);
			emptyMap.put("LAST_ACTION", null);
			emptyMap.put("BIS_TRANS_REF_ID", null);
			emptyMap.put("DATA_FORMAT", null);
			emptyMap.put("DATA_UOM", null);
			emptyMap.put("FILE_OBJECT_ID", null);
			emptyMap.put("UID_LABEL", null);
			returnList.add(emptyMap);
		}
		return returnList;
	}


	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map selectAvailableUnitsForGroupJob(Number stepKey,
			String tagType, String dataCollectionIds,
			String groupJobNo) {
		Map map = new HashMap();
		String unitInfo = "";
		String groupJobInfo = "";
		String orderId;
		String orderNo;
		String operNo;
		String serialNo;
		String lotNo;
		String qty;
		String totalUnitQty = "";
		Number totalQty = NumberUtils.INTEGER_ZERO;
		String[] dataCollectionsArray = parse.parse(dataCollectionIds, ";",
				false);
		String dataCollectionId = dataCollectionsArray[0];
		String securityGroup =null;
		Number operKey;
		Number step = stepKey;
		List selectGroupJobInfo = new ArrayList();
		
		if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
			selectGroupJobInfo = operationDao.selectAvailableUnitsForGroupJob(
					step, tagType, dataCollectionId, groupJobNo);
		} else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
			selectGroupJobInfo = operationDao.selectAvailableToolUnitsForGroupJob(
					step,  dataCollectionId, groupJobNo);
		}  else if (StringUtils.equalsIgnoreCase(tagType, "DC")) {
			selectGroupJobInfo = operationDao
					.selectAvailableDataCollectionUnitsForGroupJob(step,
							dataCollectionId, groupJobNo);
		}
		// First pass: total quantity over all units, needed in every group job entry
		Iterator SerialInfoItr = selectGroupJobInfo.iterator();
		while(SerialInfoItr.hasNext()){
			Map row = (Map)SerialInfoItr.next();
			Number orderQty = (Number) row.get("UNIT_QTY");
			totalQty = totalQty.intValue() + orderQty.intValue();
			totalUnitQty = totalQty.toString();
			securityGroup = (String) row.get("SECURITY_GROUP");
		}
		for (Iterator SerialInfoItr2 = selectGroupJobInfo.iterator(); SerialInfoItr2.hasNext();) {
			Map row = (Map) SerialInfoItr2.next();
			orderNo = (String) row.get("ORDER_NO");
			operNo = (String) row.get("OPER_NO");
			serialNo = (String) row.get("SERIAL_NO");
			lotNo = (String) row.get("LOT_NO");
			unitInfo = unitInfo + ";"+ orderNo + "," + operNo + ","
				+ serialNo + "," + lotNo;
		
			orderId = (String) row.get("ORDER_ID");
			operKey = (Number) row.get("OPER_KEY");
			Number tempQty = (Number) row.get("UNIT_QTY");
			qty = tempQty.toString();
			groupJobInfo = groupJobInfo + ";"+orderId + ","+ orderNo + "," + operKey
					+ "," + serialNo + "," + lotNo + "," + groupJobNo + ","+qty+","+totalUnitQty;
			
		}
		unitInfo = StringUtils.removeStart(unitInfo, ";");
		groupJobInfo = StringUtils.removeStart(groupJobInfo, ";");
		map.put("UNIT_INFO",unitInfo);
		map.put("GROUP_JOB_INFO", groupJobInfo);
		map.put("QTY", totalUnitQty);
		map.put("SECURITY_GROUP", securityGroup);
		return map;
	}
	
	@SuppressWarnings({"unchecked", "rawtypes" })
	public List selectOrderOperCrossDCUnitMatrixPre(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionId, String orderControlType,
			String lotNumbers, String orderNumbers, String serialNumbers, final String calledFrom,
			final String groupJobNo) {
		List resultList = new ArrayList();
		if(StringUtils.isNotEmpty(groupJobNo)) {
			List groupJobSerialInfo = new ArrayList();
			if(StringUtils.equalsIgnoreCase(calledFrom, "Override") || StringUtils.equalsIgnoreCase(calledFrom, "Update")) {
				groupJobSerialInfo = groupJobDao.selectGroupJobSerialInfoBasedOnSerialLot(groupJobNo, serialNumbers, lotNumbers);
			} else {
				groupJobSerialInfo = groupJobDao.selectGroupJobSerialInfo(groupJobNo);
			}
			
			int cnt = 0;
			String lastFlag = "N";
			int listSize = groupJobSerialInfo.size(); 
			
	        for (Iterator groupJobSerialInfoIterator = groupJobSerialInfo.listIterator(); groupJobSerialInfoIterator.hasNext();) {
	        	
	        	Map groupJobSerialMap = (Map) groupJobSerialInfoIterator.next();
	        	String tempOrderId = (String) groupJobSerialMap.get("ORDER_ID");
	        	String tempOrderNo = (String) groupJobSerialMap.get("ORDER_NO");
	        	Number tempOperKey = (Number) groupJobSerialMap.get("OPER_KEY");
	        	String tempSerialNo = (String) groupJobSerialMap.get("SERIAL_NO");
	        	String tempLotNo = (String) groupJobSerialMap.get("LOT_NO");
	        	
	        	String tempOrderControlType = orderDetails
						.orderControl(tempOrderId);
	        	cnt++;
	        	
				// Mark the last unit of the group job
				if(cnt == listSize) {
					lastFlag = "Y";
				}
	        	List tempResultList = selectOrderOperCrossDCUnitMatrix(tempOrderId,
	        			tempOperKey, stepKey, dataCollectionId,
	        			tempOrderControlType, tempLotNo, tempOrderNo, tempSerialNo,
	        			calledFrom, lastFlag, groupJobNo);
	        	
	        	resultList.addAll(tempResultList);
	        }
		} else {
			resultList = selectOrderOperCrossDCUnitMatrix(orderId,
					operationKey, stepKey, dataCollectionId,
					orderControlType, lotNumbers, orderNumbers, serialNumbers,
					calledFrom, null, null);
		}
		return resultList;
	}

	public void viewTemplateFileDataCollection(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionId,
			final String serialNumber, final String lotNumber,
			final String orderNumber, final String orderControl,
			final String DatColCertification, final String crossOrderFlag,
			final String orientationFlag, final String operationStatus,
			final String grpJobNumber, final String calledFrom,
			final String comments, final String templateFileId){
	
		viewTemplateFileDataCollection(orderId, operationKey, stepKey, dataCollectionId, serialNumber,
				lotNumber, orderNumber, orderControl, DatColCertification, crossOrderFlag, orientationFlag,
				operationStatus, grpJobNumber, calledFrom, comments, templateFileId, null);
	}

	@SuppressWarnings({ "unused", "rawtypes" })
	public void viewTemplateFileDataCollection(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId, String serialNumber,
			String lotNumber, String orderNumber, String orderControl,
			String datColCertification, String crossOrderFlag,
			String orientationFlag, String operationStatus,
			String grpJobNumber, String calledFrom, String comments,
			String templateFileId, String calledFromButton){
		
		String dataCollectionIds = "";
		String unitSerials = "";
		String unitLotNos = "";
		String unitOrderNos = "";
		String unitListForDataCollection = "";
		String unitNo = "";
		String columnName = "";
		ArrayList<String> unitArray = null;
		ArrayList<String> distinctDCValue =  new ArrayList<String>();
		String distDCString = "";
		String needDisplayUdv = "N";
		StringBuffer newParameters = new StringBuffer();
		String objectId = "";
		String dataCollectionTitle = "";
		String datcolId="";
		String datcolType ="";
		dataCollectionIds = replaceSemiColonWithCommaAndEncloseWithQuote(dataCollectionId);
		unitSerials = replaceSemiColonWithCommaAndEncloseWithQuote(serialNumber);
		unitLotNos = replaceSemiColonWithCommaAndEncloseWithQuote(lotNumber);
		unitOrderNos = replaceSemiColonWithCommaAndEncloseWithQuote(orderNumber);
		if (StringUtils.contains(orderControl,"SERIAL")) {
			unitArray = new ArrayList<String>(Arrays.asList(serialNumber.split(";")));
			unitNo = unitSerials;
			columnName = "SERIAL_NO";
		} else if (StringUtils.contains(orderControl, "LOT")) {
			unitArray = new ArrayList<String>(Arrays.asList(lotNumber.split(";")));
			unitNo = unitLotNos;
			columnName = "LOT_NO";
		} else {
			unitNo = unitOrderNos;
			unitArray = new ArrayList<String>(Arrays.asList(orderNumber.split(";")));
			columnName = "ORDER_NO";
		}
		String refId;
		if (StringUtils.isNotEmpty(templateFileId)) {
			objectId = templateFileId;
			datcolId = dataCollectionId;
			Map operationDataCollectionInformationMap = dataCollectionDao.selectOperationDataCollection(orderId,  operationKey, stepKey,  dataCollectionId);
			dataCollectionTitle = (String) operationDataCollectionInformationMap.get("DAT_COL_TITLE");
			datcolType = (String) operationDataCollectionInformationMap.get("DAT_COL_TYPE");
			refId = (String) operationDataCollectionInformationMap.get("REF_ID");
		} else {
			Map<String,String> templateFileParams = getTemplateFileParams(orderId,operationKey,stepKey,crossOrderFlag,calledFrom,dataCollectionIds,unitNo ,columnName,unitArray,distinctDCValue);
			needDisplayUdv = templateFileParams.get("DISPLAY_UDV");
			objectId = templateFileParams.get("OBJECT_ID");
			dataCollectionTitle = templateFileParams.get("DAT_COL_TITLE");
			datcolId = templateFileParams.get("DAT_COL_ID");
			datcolType = templateFileParams.get("DAT_COL_TYPE");
			refId = templateFileParams.get("REF_ID");
		}

		unitListForDataCollection = prepareUnitListForDC(unitArray);
		distDCString = prepareDistDCString(distinctDCValue, distDCString);
		if (StringUtils.contains(orderControl,"SERIAL")) 
			serialNumber = unitListForDataCollection;
		else if (StringUtils.contains(orderControl, "LOT")) 
			lotNumber = unitListForDataCollection;
		else 
			orderNumber = unitListForDataCollection;
			newParameters.append("ORDER_ID="+orderId)
			.append(",OPER_KEY="+operationKey)
			.append(",STEP_KEY="+stepKey)
			.append(",DAT_COL_TITLE="+wrapUtils.wrapValue(dataCollectionTitle))
			.append(",DAT_COL_TYPE="+datcolType)
			.append(",SERIAL_NO="+wrapUtils.wrapValue(serialNumber))
			.append(",DAT_COL_ID="+datcolId)
			.append(",ORIENTATION_FLAG="+orientationFlag)
			.append(",LOT_NO="+wrapUtils.wrapValue(lotNumber))
			.append(",ORDER_NO="+wrapUtils.wrapValue(orderNumber))
			.append(",ORDER_CONTROL_TYPE="+orderControl)
			.append(",DAT_COL_CERT="+datColCertification)
			.append(",CROSS_ORDER_FLAG="+crossOrderFlag)
			.append(",OPER_STATUS="+operationStatus)
			.append(",GROUP_JOB_NO="+grpJobNumber)
			.append(",CALLED_FROM="+calledFrom)
			.append(",DIST_DC_VALUE="+distDCString)
			.append(",COMMENTS="+wrapUtils.wrapValue(comments))
			.append(",CALLED_FROM_BUTTON="+calledFromButton)
			.append(",REF_ID="+refId);
		displayTemplateFile(needDisplayUdv, newParameters, objectId);
}


}
