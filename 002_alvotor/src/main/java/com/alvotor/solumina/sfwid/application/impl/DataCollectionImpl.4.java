package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.ICross;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Base data collection service. The getList overloads default referenceId and userId, then
 * delegate to the nine-argument form, which concrete subclasses supply.
 */
public abstract class DataCollectionImpl implements IDataCollection {

	protected IMessage message = null;
	protected IDataCollectionDao dataCollectionDao = null;
	protected IEvent event = null;
	private IOrderDetails orderDetails = null;
	protected IWrapUtils wrapUtils = null;
	private IOrderDao orderDao = null;
	private ICross cross = null;

	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);

	@SuppressWarnings("unchecked")
	public void preCopy(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList) {
		try {
			Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
			String planId = (String) orderDescriptionMap.get("PLAN_ID");
			Number planVersion = (Number) orderDescriptionMap.get("PLAN_VERSION");
			Number planRevision = (Number) orderDescriptionMap.get("PLAN_REVISION");
			Number planAlterations = (Number) orderDescriptionMap.get("PLAN_ALTERATIONS");
			String serialFlag = (String) orderDescriptionMap.get("SERIAL_FLAG");
			String lotFlag = (String) orderDescriptionMap.get("LOT_FLAG");
			String alterationId = (String) orderDescriptionMap.get("ALT_ID");
			String workOrderControl = orderDetails.orderControl(orderId);

			// The key parts (number, change, reference designator) are separated by soft hyphens
			int position1 = StringUtils.indexOf(dataCollectionList, "\u00AD");
			// When position1 is -1 the search starts at 0, so position2 is -1 too unless a
			// separator exists, which would contradict position1.
			int position2 = StringUtils.indexOf(dataCollectionList, "\u00AD", position1 + 1);
			String dataCollectionNumber = dataCollectionList;
			String dataCollectionChange = null;
			String referenceDesignator = null;
			Number partLineNo = null;
			String partLineNoString = "";
			String partNumber = null;

			if (position1 != -1) {
				dataCollectionNumber = StringUtils.substring(dataCollectionList, 0, position1);
			}

			if (position2 != -1) {
				dataCollectionChange = StringUtils.substring(dataCollectionList, position1 + 1, position2);
				referenceDesignator = StringUtils.substring(dataCollectionList, position2 + 1);
			} else {
				dataCollectionChange = StringUtils.substring(dataCollectionList, position1 + 1);
			}

			String udvId = null;
			String additionalParameters = null;
			String toolNo = null;
			String toolChg = null;
			String crossOrderFlag = null;
			String orientationFlag = null;
			boolean fromExists = false;
			boolean toExists = false;
			String orderIdList = null;

			if (StringUtils.equalsIgnoreCase(dataCollectionType, "TOOL")) {
				try {
					Map operationToolMap = dataCollectionDao.selectOperationTool(orderId, operationKey, stepKey, dataCollectionNumber);
					crossOrderFlag = (String) operationToolMap.get("CROSS_ORDER_FLAG");
					orientationFlag = (String) operationToolMap.get("ORIENTATION_FLAG");
					toolNo = (String) operationToolMap.get("TOOL_NO");
					toolChg = (String) operationToolMap.get("TOOL_CHG");
				} catch (EmptyResultDataAccessException exception) {
					crossOrderFlag = "N";
					orientationFlag = "U";
					logger.debug(exception.getMessage(), exception);
				}
				udvId = "MFI_10030659521649EAE0440003BA560E35";
				// A missing tool row leaves toolNo and toolChg null, and they are concatenated as
				// the text "null".
				additionalParameters = ",TOOL_NO_CHG=\"" + toolNo + "\u00AD" + toolChg + "\",TOOL_ID=\"" + dataCollectionNumber + "\"" + ",TOOL_NO=" + toolNo + ",TOOL_CHG=" + toolChg;

				// The order list depends on crossOrderFlag, so it is fetched only after the flag
				// is read or defaulted.
				orderIdList = cross.getOrder(orderId, crossOrderFlag);
				fromExists = dataCollectionDao.selectFromToolDataCollectionExists(operationKey, stepKey, dataCollectionNumber, crossOrderFlag, orderId, orderIdList);
				if (fromExists) {
					toExists = dataCollectionDao.selectToToolDataCollectionExists(operationKey, stepKey, dataCollectionNumber, crossOrderFlag, orderId, orderIdList);
				}
			} else if (StringUtils.equalsIgnoreCase(dataCollectionType, "PART")) {
				udvId = "MFI_112A96D61C985E3BE0440003BA560E35";
				try {
					Map operationToolMap = dataCollectionDao.selectOperationItems(orderId, operationKey, stepKey, dataCollectionNumber);
					crossOrderFlag = (String) operationToolMap.get("CROSS_ORDER_FLAG");
					orientationFlag = (String) operationToolMap.get("ORIENTATION_FLAG");
					partNumber = (String) operationToolMap.get("PART_NO");
					// For parts, change and reference designator come from the database row and
					// overwrite the values parsed from the list. If no row is found, the parsed
					// values are kept.
					dataCollectionChange = (String) operationToolMap.get("PART_CHG");
					referenceDesignator = (String) operationToolMap.get("REF_DES");
					partLineNo = (Number) operationToolMap.get("PART_LINE_NO");
					if (partLineNo != null)
						partLineNoString = partLineNo.toString();
				} catch (EmptyResultDataAccessException exception) {
					crossOrderFlag = "N";
					orientationFlag = "U";
					logger.debug(exception.getMessage(), exception);
				}
				orderIdList = cross.getOrder(orderId, crossOrderFlag);
				fromExists = dataCollectionDao.selectFromPartDataCollectionExists(operationKey, stepKey, dataCollectionNumber, crossOrderFlag, orderId, orderIdList);
				if (fromExists) {
					toExists = dataCollectionDao.selectToPartDataCollectionExists(operationKey, stepKey, dataCollectionNumber, crossOrderFlag, orderId, orderIdList);
				}
				// An empty reference designator is sent as N/A. A missing line number is sent as
				// an empty value.
				additionalParameters = ",PART_NO=" + partNumber + ",PART_CHG=" + dataCollectionChange + ",REF_DES=" + StringUtils.defaultIfEmpty(referenceDesignator, "N/A") + ",PART_DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList)
						+ ",PART_LINE_NO=" + partLineNoString;
			} else if (StringUtils.equalsIgnoreCase(dataCollectionType, "DC")) {
				udvId = "MFI_11B69EFC448925ADE0440003BA560E35";
				additionalParameters = ",ORDER_CONTROL_TYPE=" + workOrderControl + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList);
				String dataCollectionTypeValue = null;
				String dataCollectionTitle = null;
				String stdDataCollectionId = null;
				String format = null;
				String selectableDCFlag = null;
				try {
					// DC lookups use the full, unsplit list rather than the parsed number.
					Map operationToolMap = dataCollectionDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionList);
					crossOrderFlag = (String) operationToolMap.get("CROSS_ORDER_FLAG");
					orientationFlag = (String) operationToolMap.get("ORIENTATION_FLAG");
					dataCollectionTypeValue = (String) operationToolMap.get("DAT_COL_TYPE");
					stdDataCollectionId = (String) operationToolMap.get("STD_DATCOL_ID");
					dataCollectionTitle = (String) operationToolMap.get("DAT_COL_TITLE");
					format = (String) operationToolMap.get("FORMAT");
					selectableDCFlag = (String) operationToolMap.get("SELECTABLE_DC_FLAG");
				} catch (EmptyResultDataAccessException exception) {
					crossOrderFlag = "N";
					orientationFlag = "U";
					logger.debug(exception.getMessage(), exception);
				}
				orderIdList = cross.getOrder(orderId, crossOrderFlag);
				fromExists = dataCollectionDao.selectFromDataCollectionExists(operationKey, stepKey, dataCollectionList, crossOrderFlag, orderId, orderIdList);
				if (fromExists) {
					toExists = dataCollectionDao.selectToDataCollectionExists(dataCollectionList, operationKey, stepKey, crossOrderFlag, orderId, orderIdList);
				}
				// This reassignment replaces the DC parameters set at line 121, so
				// ORDER_CONTROL_TYPE for DC comes only from the common prefix added at line 157.
				additionalParameters = ",DAT_COL_TYPE=" + wrapUtils.wrapValue(dataCollectionTypeValue) + ",STD_DATCOL_ID=" + wrapUtils.wrapValue(stdDataCollectionId) + ",DAT_COL_TITLE="
						+ wrapUtils.wrapValue(dataCollectionTitle) + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList) + ",FORMAT=" + wrapUtils.wrapValue(format) + ",SELECTABLE_DC_FLAG="
						+ wrapUtils.wrapValue(selectableDCFlag);
			}
			// An unrecognised type leaves fromExists false, so it always raises the first error.
			// The "to" check runs only when the "from" check passed, so at most one error is
			// raised.
			if (!fromExists) {
				message.raiseError("MFI_187877CC59CD35FAE0440003BA560E35");
			} else if (!toExists) {
				message.raiseError("MFI_87897");
			}
			additionalParameters += ",PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",SERIAL_FLAG=" + serialFlag + ",LOT_FLAG=" + lotFlag
					+ ",ALT_ID=" + alterationId;
			// Reassignment prepends, so the final string starts with order, operation and step
			// keys, then the type-specific parameters, then the plan fields appended at line 155.
			additionalParameters = ",ORDER_ID=" + orderId + ",OPER_KEY=" + operationKey + ",STEP_KEY=" + stepKey + ",ORIENTATION_FLAG=" + orientationFlag + ",CROSS_ORDER_FLAG=" + crossOrderFlag + ",ORDER_CONTROL_TYPE="
					+ workOrderControl + additionalParameters;
			event.showUdv(udvId, "Insert", null, null, additionalParameters);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_87897");
		}
	}

	public Map getList(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String multiSelect) {
		return getList(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, null, multiSelect);
	}

	public Map getList(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String referenceId, String multiSelect) {
		// The user defaults to the user of the current security context.
		return getList(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, referenceId, multiSelect, ContextUtil.getUsername());
	}

	public Map getList(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String referenceId, String multiSelect, String userId) {
		return getList(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, referenceId, multiSelect, userId, null);
	}
}
