/*
 * Builds the data for a unit work history report and starts the report. Order lookup begins in
 * selectWorkOrderUDV. It either asks the user to pick among several matching orders or, for one
 * active or closed order, goes to launchInputUdvIfExist. That method shows a criteria dialog or
 * falls through to printUWHReportPre, which offers print options or launches the report with
 * default options. printUWHReport launches the report with the chosen options and can save them
 * per user. Most select methods read rows through the DAOs, convert dates to the client's time
 * zone, filter operation text through OrderOperationTextGet and return one placeholder row when
 * nothing matches, so every report section still gets its columns.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IUnitWorkHistory;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IUnitWorkHistoryDao;

import java.sql.Clob;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.collections.set.ListOrderedSet;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class UnitWorkHistoryImpl implements IUnitWorkHistory {

	/**
	 * Collaborators are held in these fields and stay null until the matching setters at the end
	 * of the class are called, so all of them must be injected before any public method runs.
	 */
	private IEvent event = null;
	private IMessage message = null;
	private IUnitWorkHistoryDao unitWorkHistoryDao = null;
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private IOrderDao orderDao = null;
	private IAssemble assemble = null;
	private IDateUtils dateUtils = null;
	private IStep step = null;
	private ICDCVariableDao cdcVariableDao = null;
	@Reference
	private IParameters parameters = null;

	@SuppressWarnings("deprecation")
	public void printUWHReportPre(String orderId, String serialNumber, String serialId, String lotId, String company, String customerId) {
		// The order's status is looked up first because both the options dialog and the report
		// take it as ORDER_STATUS in the comma-separated key=value parameter string.
		String orderStatus = unitWorkHistoryDao.selectOrderStatus(orderId);
		StringBuilder params = new StringBuilder();
		// A blank or null company or customer id is sent as "N/A" rather than an empty value, so
		// the parameter string never holds "COMPANY_NAME=" with nothing after it.
		params.append("R_ORDER_ID=").append(orderId).append(",ORDER_STATUS=").append(orderStatus).append(",SERIAL_NO=")
				.append(serialNumber).append(",R_SERIAL_ID=").append(serialId).append(",R_LOT_ID=").append(lotId)
				.append(",REPORT_ID=").append("MFI_43E672E0A4EF4357B27F02076D86CDF3").append(",COMPANY_NAME=")
				.append(new String((StringUtils.isNotEmpty(company)?company:"N/A")).toString())
				.append(",ORDER_CUST_ID=")
				.append(new String((StringUtils.isNotEmpty(customerId)?customerId:"N/A")).toString());

		// Users holding the RPT_UNITWORKHIST privilege get a dialog where they choose the report
		// sections. Everyone else gets the report at once, with only the build record section
		// switched on.
		boolean userPrivilegeFlag = ContextUtil.getUser().hasPrivilege("RPT_UNITWORKHIST");
		if (userPrivilegeFlag) {
			event.showUdv("MFI_692D06562A954818BC52CDD7EFECA202", "Insert", LanguageUtils.getMessage("select.print.unit.work.history.option"), null, params.toString());
		} else {
			// These fixed flags stand in for the choices the dialog would have made:
			// BUILD_RECORD=Y and the five other sections N.
			params.append(",BUILD_RECORD=").append("Y").append(",PICKED_MATERIAL=").append("N").append(",OPER_TEXT=")
					.append("N").append(",ACK_MATERIAL=").append("N").append(",RELATED_ORDER=").append("N")
					.append(",SUBASSEMBLY=").append("N");
			event.launchReport("MFI_43E672E0A4EF4357B27F02076D86CDF3", "Print Unit Work History Report", params.toString());
		}
	}

	public void printUWHReport(String orderId, String serialNumber, String serialId, String lotId, String buildRecord,
							   String pickedMaterial, String operationText, String ackMaterial, String relatedOrder,
							   String subAssembly, String saveUWH, String reportId, String company, String customerId) {
		// The report is launched before the options are saved, so the saved preferences never
		// affect this print, only later ones.
		String orderStatus = unitWorkHistoryDao.selectOrderStatus(orderId);
		StringBuilder params = new StringBuilder();
		params.append("R_ORDER_ID=").append(orderId).append(",ORDER_STATUS=").append(orderStatus).append(",SERIAL_NO=").append(serialNumber).append(",R_SERIAL_ID=").append(serialId)
				.append(",R_LOT_ID=").append(lotId).append(",BUILD_RECORD=").append(buildRecord)
				.append(",PICKED_MATERIAL=").append(pickedMaterial).append(",OPER_TEXT=").append(operationText)
				.append(",ACK_MATERIAL=").append(ackMaterial).append(",RELATED_ORDER=").append(relatedOrder)
				.append(",SUBASSEMBLY=").append(subAssembly)
				.append(",COMPANY_NAME=").append(new String(company).toString())
				.append(",ORDER_CUST_ID=").append(new String(customerId).toString());
		event.launchReport("MFI_43E672E0A4EF4357B27F02076D86CDF3", "Print Unit Work History Report", params.toString());
		// Both lists start with an empty quoted string so they are never empty and every key can
		// be added with a leading comma. For example, with buildRecord "Y" and the rest "N", the
		// Yes list ends as '','BUILD_RECORD' and the No list as
		// '','PICKED_MATERIAL','OPER_TEXT','ACK_MATERIAL','RELATED_ORDER','SUBASSEMBLY'.
		String optionKeyWithYes = "''";
		String optionKeyWithNo = "''";
		String userName = ContextUtil.getUsername();
		// Only "Y" in either case counts as Yes. Any other value, null included, puts the key in
		// the No list, so each of the six keys lands in exactly one list.
		if (StringUtils.equalsIgnoreCase(buildRecord, "Y")) {
			optionKeyWithYes = optionKeyWithYes + "," + "'BUILD_RECORD'";
		} else
			optionKeyWithNo = optionKeyWithNo + "," + "'BUILD_RECORD'";

		if (StringUtils.equalsIgnoreCase(pickedMaterial, "Y")) {
			optionKeyWithYes = optionKeyWithYes + "," + "'PICKED_MATERIAL'";
		} else
			optionKeyWithNo = optionKeyWithNo + "," + "'PICKED_MATERIAL'";

		if (StringUtils.equalsIgnoreCase(operationText, "Y")) {
			optionKeyWithYes = optionKeyWithYes + "," + "'OPER_TEXT'";
		} else
			optionKeyWithNo = optionKeyWithNo + "," + "'OPER_TEXT'";

		if (StringUtils.equalsIgnoreCase(ackMaterial, "Y")) {
			optionKeyWithYes = optionKeyWithYes + "," + "'ACK_MATERIAL'";
		} else
			optionKeyWithNo = optionKeyWithNo + "," + "'ACK_MATERIAL'";

		if (StringUtils.equalsIgnoreCase(relatedOrder, "Y")) {
			optionKeyWithYes = optionKeyWithYes + "," + "'RELATED_ORDER'";
		} else
			optionKeyWithNo = optionKeyWithNo + "," + "'RELATED_ORDER'";

		if (StringUtils.equalsIgnoreCase(subAssembly, "Y")) {
			optionKeyWithYes = optionKeyWithYes + "," + "'SUBASSEMBLY'";
		} else
			optionKeyWithNo = optionKeyWithNo + "," + "'SUBASSEMBLY'";

		// The choices are stored for the current user and report id only when saveUWH is "Y".
		// There are two updates, one setting Y on the keys in the Yes list and one setting N on
		// the keys in the No list.
		if (StringUtils.equalsIgnoreCase(saveUWH, "Y")) {
			unitWorkHistoryDao.updateUWHPrintOption("Y", userName, optionKeyWithYes, reportId);
			unitWorkHistoryDao.updateUWHPrintOption("N", userName, optionKeyWithNo, reportId);
		}
	}

	public List selectAllOrders(String orderId, String lotId, String serialId, String operText, String relatedOrder, String subassembly) {
		// The DAO returns raw dates under *_TEMP keys. The loop below writes display values under
		// the same names without the suffix, so the raw dates stay in each row beside them.
		List<Map> selectAllOrdersList = unitWorkHistoryDao.selectAllOrders(orderId, lotId, serialId, operText, relatedOrder, subassembly);
		Date scheduledEndDate = null, actualStartDate = null, actualEndDate = null;
		Number rnum = null;
		for (Map row : selectAllOrdersList) {
			scheduledEndDate = (Date) row.get("SCHED_END_DATE_TEMP");
			actualStartDate = (Date) row.get("ACTUAL_START_DATE_TEMP");
			actualEndDate = (Date) row.get("ACTUAL_END_DATE_TEMP");
			rnum = (Number) row.get("RNUM");
			// A null date becomes an empty string rather than null. Any other date is passed
			// through dateUtils.getAssembleTimezoneDate.
			row.put("SCHED_END_DATE", (scheduledEndDate == null) ? "" : dateUtils.getAssembleTimezoneDate(scheduledEndDate));
			row.put("ACTUAL_START_DATE", (actualStartDate == null) ? "" : dateUtils.getAssembleTimezoneDate(actualStartDate));
			row.put("ACTUAL_END_DATE", (actualEndDate == null) ? "" : dateUtils.getAssembleTimezoneDate(actualEndDate));
			// RNUM is stored again as a Float, whatever Number type the DAO returned.
			row.put("RNUM", new Float(rnum.floatValue()));
		}
		// When no order matches, one row with null text fields and zero quantities is returned in
		// place of an empty list. The ListOrderedMap keeps the columns in the order they are put
		// here.
		if (selectAllOrdersList.size() == 0) {
			Map selectAllOrdersMap = new ListOrderedMap();
			selectAllOrdersMap.put("ORDER_ID", null);
			selectAllOrdersMap.put("ORDER_NO", null);
			selectAllOrdersMap.put("ORDER_TYPE", null);
			selectAllOrdersMap.put("PART_NO", null);
			selectAllOrdersMap.put("PART_CHG", null);
			selectAllOrdersMap.put("ORDER_STATUS", null);
			selectAllOrdersMap.put("ORDER_CUST_ID", null);
			selectAllOrdersMap.put("ORDER_QTY", new Float(0));
			selectAllOrdersMap.put("SECURITY_GROUP", null);
			selectAllOrdersMap.put("RNUM", new Float(0));
			selectAllOrdersMap.put("ORDER_LABEL_TYPE", null);
			selectAllOrdersMap.put("ORDER_LABEL", null);
			selectAllOrdersMap.put("LOT_NO", null);
			selectAllOrdersMap.put("SERIAL_NO", null);
			selectAllOrdersMap.put("SERIAL_ID", null);
			selectAllOrdersMap.put("LOT_ID", null);
			selectAllOrdersMap.put("OPER_TEXT", null);
			selectAllOrdersMap.put("ORDER_COMPLETE_QTY", new Float(0));
			selectAllOrdersMap.put("ORDER_SCRAP_QTY", new Float(0));
			selectAllOrdersMap.put("ORDER_INPROCESS_QTY", new Float(0));
			selectAllOrdersMap.put("CUSTOMER_ORDER_NO", null);
			selectAllOrdersMap.put("PLAN_TITLE", null);
			selectAllOrdersMap.put("SCHED_END_DATE", null);
			selectAllOrdersMap.put("ACTUAL_START_DATE", null);
			selectAllOrdersMap.put("ACTUAL_END_DATE", null);
			selectAllOrdersList.add(selectAllOrdersMap);
		}

		return selectAllOrdersList;

	}

	@SuppressWarnings("unchecked")
	public void selectWorkOrderUDV(String partNumber, String serialNumber, String lotNumber) {
		List workOrderList = unitWorkHistoryDao.selectWorkOrders(partNumber, serialNumber, lotNumber);
		String serialId = "", lotId = "", partChange = null;
		// Exactly one match skips the selection dialog. Its order, serial, lot, part and part
		// change values come from the row, and partNumber is overwritten with the row's PART_NO
		// before it is passed on.
		if (workOrderList.size() == 1) {
			Map workOrderMap = (Map) (workOrderList.listIterator(0).next());
			String orderId = (String) workOrderMap.get("ORDER_ID");
			serialId = (String) workOrderMap.get("SERIAL_ID");
			lotId = (String) workOrderMap.get("LOT_ID");
			partNumber = (String) workOrderMap.get("PART_NO");
			partChange = (String) workOrderMap.get("PART_CHG");
			String orderStatus = (String) workOrderMap.get("ORDER_STATUS");

			// The status test ignores case, so "Active" or "close" pass. Any other status,
			// including null, reports the error that names the two allowed statuses.
			if (!(StringUtils.equalsIgnoreCase(orderStatus, "ACTIVE")) && !(StringUtils.equalsIgnoreCase(orderStatus, "CLOSE"))) {
				message.raiseError("MFI_71620035886A4C2FBBCA9BF3F3B91025", "ACTIVE", "CLOSE");
			}

			launchInputUdvIfExist(orderId, serialNumber, serialId, lotId, partNumber, partChange);

		} else if (workOrderList.size() > 1) {
			Map workOrderMap = (Map) (workOrderList.listIterator(0).next());
			serialId = (String) workOrderMap.get("SERIAL_ID");
			lotId = (String) workOrderMap.get("LOT_ID");
			String params = "PART_NO=" + partNumber + "," + "SERIAL_NO=" + serialNumber + "," + "LOT_NO=" + lotNumber
					+ "," + "SERIAL_ID=" + serialId + "," + "LOT_ID=" + lotId;
			// call UDV (part_no, SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID)
			event.showUdv("MFI_B50D4019543344958136979F6A4ED020", "Insert", LanguageUtils
					.getMessage("select.work.order"), null, params.toString());
		} else {
			// No matching work order reports an error that names the part number and serial number
			// searched for.
			message.raiseError("MFI_BADFEC9739CC47C888C37EFC8FD39756", partNumber, serialNumber);
		}
	}
	
	/**
	 * Fetches the text of a discrepancy item, expands embedded text objects through
	 * assemble.replaceAllTextObjects, and returns it as a single block-tagged row.
	 */
	public Map reportDiscItemDispInstrSQATextSel(String discId, Number discLineNo, String textType) {
		Map returnMap = new ListOrderedMap();
		Map result = null;
		String itemText = "";
		try {
			// A missing record raises IncorrectResultSizeDataAccessException (Spring's
			// EmptyResultDataAccessException is a subclass), so itemText stays "".
			result = discrepancyItemDao.selectDiscrepancyItemText(discId, discLineNo, textType);
			itemText = assemble.replaceAllTextObjects((String) result.get("TEXT"), null, false);
		}catch (IncorrectResultSizeDataAccessException e) {
			//text to be defaulted to empty when record not found
		}
		// rightPad only lengthens the text. A 12-character text becomes 5000 characters, with 4988
		// trailing spaces, while text already 5000 or more characters long is left as it is. With
		// no record found, the result is 5000 spaces.
		itemText = StringUtils.rightPad(itemText, 5000);
		returnMap.put("TEXT",itemText);
		returnMap.put("BLOCK_ID", "DiscItemDispSQAText");
		returnMap.put("@BLOCKID", "DiscItemDispSQAText");
		
		return returnMap;
	}

	/**
	 * Returns the text of one operation or step, after text objects are expanded. With
	 * ackMaterialFlag false, the embedded objects of items that need no acknowledgement are cut
	 * out. With operationTextFlag false, only the embedded objects are kept.
	 */
	public String OrderOperationTextGet(String orderId, Number operKey,
			Number stepKey, String textType, boolean operationTextFlag,
			boolean ackMaterialFlag) {
		int startIndex = NumberUtils.INTEGER_ZERO;
		int endIndex = NumberUtils.INTEGER_ZERO;
		String textToReplace = "";
		String tempRefId = "";
		Map operationTextMap = new HashMap();
		// When no row matches, the map stays empty, so operText below starts as null.
		try {
			operationTextMap = orderDao.selectOperationText(orderId, operKey,
					stepKey, textType);
		} catch (EmptyResultDataAccessException e) {
			// keep the default empty map when no text is found
		}
		String operText = (String) operationTextMap.get("TEXT");
		operText = assemble.replaceAllTextObjects(operText, null, false);
		String replacedText = "";
		boolean stillExist = true;
		if (!ackMaterialFlag) {
			// remove the embedded objects of items that are not to be acknowledged
			List<Map> refIdList = unitWorkHistoryDao
					.selectOperItemsNotToBeAcknowledged(orderId, operKey,
							stepKey);
			// Each REF_ID removes at most one embedded object: the first match of the OB1_100085
			// form or, if that is absent, the first match of the MFI_1002608 form.
			for (Map map : refIdList) {
				String referenceId = (String) map.get("REF_ID");
				if (StringUtils.isNotEmpty(referenceId)
						&& StringUtils.isNotEmpty(operText)) {
					tempRefId = referenceId;
					String startSearchString = "<IMG \"MFI_1002608(",
							endSearchString = ".@UDV\">";
					if (StringUtils.isNotEmpty(operText)) {
						startSearchString = "<IMG \"OB1_100085(@CONTROL="
								+ tempRefId + ",REF_ID=" + tempRefId;
						endSearchString = ".@UDV\">";

						startIndex = StringUtils.indexOf(operText,
								startSearchString);
						if (startIndex == -1){
							startSearchString = "<IMG \"MFI_1002608(@CONTROL=" + tempRefId + ",REF_ID=" + tempRefId;
							startIndex = StringUtils.indexOf(operText,
									startSearchString);
						}
						// The cut runs from the start of the match up to and including the first
						// ".@UDV\">" after it. For text "A<IMG
						// \"OB1_100085(@CONTROL=R1,REF_ID=R1...).@UDV\">B" and REF_ID R1, the
						// result is "AB".
						if (startIndex != -1) {
							String data1 = StringUtils.substring(operText, 0,
									startIndex);
							String data2 = StringUtils.substring(operText,
									startIndex);
							endIndex = StringUtils.indexOf(data2, endSearchString);
							data2 = StringUtils.substring(data2, endIndex
									+ endSearchString.length());
							operText = data1 + data2;
						}
					}
				}
			}
		}

		if (!operationTextFlag) {
			// keep only the embedded objects, one per line, skipping MFI_7579 objects
			String startSearchString = "<IMG \"", endSearchString = ".@UDV\">";

			// Text that holds no "<IMG \"" at all returns "" right away, so a step with plain
			// prose alone yields an empty result.
			startIndex = StringUtils.indexOf(operText, startSearchString);
			String data1 = operText;
			if (startIndex < 0) {
				return replacedText;
			}
			// Each pass cuts data1 so that it starts at the next object, then either drops that
			// object or copies it, through its ".@UDV\">" end, into replacedText.
			while (startIndex >= 0) {
				data1 = StringUtils.substring(data1, startIndex);
				endIndex = StringUtils.indexOf(data1, endSearchString);

				// This test looks only at the current object, which data1 now starts with. So the
				// current object is skipped only when it is itself a "<IMG \"MFI_7579" object.
				if (data1.startsWith("<IMG \"MFI_7579"))
					stillExist = true;
				else
					stillExist = false;
				if (stillExist) {
					data1 = StringUtils.substring(data1, endIndex
							+ endSearchString.length());
				} else {
					// replacedText starts as "" and is never null, so every kept object, the first
					// included, is preceded by a newline. Text "x<IMG \"A.@UDV\">y<IMG
					// \"B.@UDV\">z" gives "\n<IMG \"A.@UDV\">\n<IMG \"B.@UDV\">", and the prose
					// around the objects is lost.
					if (replacedText != null) {
						replacedText += "\n";
					}

					replacedText += StringUtils.substring(data1, 0,
							endIndex + endSearchString.length());
					data1 = StringUtils.substring(data1, endIndex
							+ endSearchString.length());

				}
				startIndex = StringUtils.indexOf(data1, startSearchString);
			}
			operText = replacedText;

			// A second pass deletes every object with the first prefix. Only when none with that
			// prefix is found are objects with the second prefix deleted instead, so when both
			// kinds are present only the first kind is removed.
			startSearchString = "<IMG \"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
			endSearchString = ".@UDV\">";
			startIndex = StringUtils.indexOf(operText, startSearchString);
			endIndex = StringUtils.indexOf(operText, endSearchString);
			if (startIndex == -1) {
				startSearchString = "<IMG \"MFI_B5AADED3AC164051B5A40B9249045E42";
				startIndex = StringUtils.indexOf(operText, startSearchString);
			}
			// Each pass joins the text before the match to the text after that match's ".@UDV\">"
			// end, then searches the shortened text again until no match is left.
			while (startIndex != -1) {
				data1 = StringUtils.substring(operText, 0, startIndex);
				String data2 = StringUtils.substring(operText, startIndex);
				endIndex = StringUtils.indexOf(data2, endSearchString);
				data2 = StringUtils.substring(data2, endIndex
						+ endSearchString.length());
				operText = data1 + data2;
				startIndex = StringUtils.indexOf(operText, startSearchString);
			}

			return operText;
		} else {
			// With operationTextFlag true, the text comes back whole, after expansion and any
			// removal of unacknowledged objects, and may be null when no text row was found.
			return operText;
		}
	}

	/**
	 * For the STEPTEXT, FOOTER and HEADER sections, builds one row per text block the DAO returns,
	 * each with the filtered text padded to 5000 characters. Any other calledFrom value returns an
	 * empty list.
	 */
	public List<Map> selectUWHReportText(String orderId, Number operKey,
			Number stepKey, String operationTextFlag, String ackMaterialFlag,
			String calledFrom) {
		List<Map> finalList = new ArrayList<Map>();
		Map<String, Object> finalMap = null;
		List<Map> selectedText = new ArrayList<Map>();
		
		if (StringUtils.equalsIgnoreCase(calledFrom, "STEPTEXT")
				|| StringUtils.equalsIgnoreCase(calledFrom, "FOOTER")
				|| StringUtils.equalsIgnoreCase(calledFrom, "HEADER")) {
			selectedText = unitWorkHistoryDao.selectUWHReportStepText(orderId,
					operKey, stepKey, operationTextFlag, ackMaterialFlag,
					calledFrom);

			// The "Y"/"N" flag strings become booleans here, once, because OrderOperationTextGet
			// takes booleans.
			boolean operationTextFlagBoolean = StringUtils.equalsIgnoreCase(
					operationTextFlag, "Y");
			boolean ackMaterialFlagBoolean = StringUtils.equalsIgnoreCase(
					ackMaterialFlag, "Y");

			for (Map map : selectedText) {
				String orderId1 = (String) map.get("ORDER_ID");
				Number operKey1 = (Number) map.get("OPER_KEY");
				Number stepKey1 = (Number) map.get("STEP_KEY");
				String textType1 = (String) map.get("TEXT_TYPE");
				String blockId1 = (String) map.get("BLOCK_ID");

				String text = OrderOperationTextGet(orderId1, operKey1,
						stepKey1, textType1, operationTextFlagBoolean,
						ackMaterialFlagBoolean);

				// StringUtils.rightPad returns null for null input, so a null text stays null and
				// the isNotEmpty test below leaves that block out. Any other text is at least 5000
				// characters long after this step.
				if (StringUtils.isEmpty(text) || text.length() < 5000) {
					text = StringUtils.rightPad(text, 5000);
				}

				finalMap = new ListOrderedMap();
				if(StringUtils.isNotEmpty(text)) {
					finalMap.put("TEXT", (StringUtils.isEmpty(text) ? (Clob) null : text));
					finalMap.put("ORDER_ID", orderId1);
					// Keys are stored as Float, so a null OPER_KEY or STEP_KEY in a DAO row fails
					// here.
					finalMap.put("OPER_KEY", new Float(operKey1.floatValue()));
					finalMap.put("STEP_KEY", new Float(stepKey1.floatValue()));
					finalMap.put("BLOCK_ID", blockId1);
					finalMap.put("TEXT_TYPE", textType1);
					finalMap.put("SECURITY_GROUP", null);
					finalList.add(finalMap);
				}
			}

			// The placeholder is added only when the DAO returned no rows, not when every row was
			// left out. Its TEXT is 5000 spaces, since padding makes the string non-empty before
			// the null test.
			if (selectedText.size() == 0) {
				finalMap = new ResultSetMetaDataHashMap();
				String text = new String();
				if (StringUtils.isEmpty(text) || text.length() < 5000) {
					text = StringUtils.rightPad(text, 5000);
				}
				finalMap.put("TEXT", (StringUtils.isEmpty(text) ? (Clob) null : text));
				finalMap.put("ORDER_ID", null);
				finalMap.put("OPER_KEY", new Float(0));
				finalMap.put("STEP_KEY", new Float(0));
				finalMap.put("BLOCK_ID", null);
				finalMap.put("TEXT_TYPE", null);
				finalMap.put("SECURITY_GROUP", null);
				finalList.add(finalMap);
			}
		}

		return finalList;
	}

	/**
	 * Picks the step-level or operation-level list by calledFrom ("STEP_NO" or "Oper No", ignoring
	 * case). No other value matches either, and an unmatched value returns an empty list.
	 */
	public List<Map<String, Object>> selectUWHReportOperStepNo(String orderId,
			Number operKey, String operationTextFlag, String ackMaterialFlag,
			String calledFrom) {
		List<Map<String, Object>> finalList = new ArrayList<Map<String, Object>>();
		if (StringUtils.equalsIgnoreCase(calledFrom, "STEP_NO")) {
			prepareUnitWorkHistoryForSteps(orderId, operKey, operationTextFlag,
					ackMaterialFlag, finalList);
		}
		if (StringUtils.equalsIgnoreCase(calledFrom, "Oper No")) {
			prepareUnitWorkHistoryForOperations(orderId, operationTextFlag,
					ackMaterialFlag, finalList);
		}
		// The ordered set drops rows equal by content and keeps the first-seen order. The helpers
		// already skip repeated numbers, so this catches only rows that are identical in every
		// column.
		Set<Map<String, Object>> uniqueRecordList = new ListOrderedSet();
		uniqueRecordList.addAll(finalList);
		List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
		returnList.addAll(uniqueRecordList);
		return returnList;
	}

	/**
	 * Appends one row per distinct operation number and step number pair to finalList, tracked by
	 * the key "operNo~stepNo", so a step that spans several text rows appears once.
	 */
	protected void prepareUnitWorkHistoryForSteps(String orderId,
			Number operKey, String operationTextFlag, String ackMaterialFlag,
			List<Map<String, Object>> finalList) {
		Map<String, Object> finalMap = null;
		List<Map<String, Object>> selectedText = new ArrayList<Map<String, Object>>();
		selectedText = unitWorkHistoryDao.selectUWHReportStepNo(orderId,
				operKey);
		String operNo1, stepNo1, orderId1, title1, textType1;
		Number operKey1, stepKey1;
		List<String> operStepList = new ArrayList<String>();
		for (Map<String, Object> map : selectedText) {
			operNo1 = (String) map.get("OPER_NO");
			stepNo1 = (String) map.get("STEP_NO");
			operKey1 = (Number) map.get("OPER_KEY");
			stepKey1 = (Number) map.get("STEP_KEY");
			title1 = (String) map.get("TITLE");
			orderId1 = (String) map.get("ORDER_ID");
			textType1 = (String) map.get("TEXT_TYPE");

			String text = "";
			if (!operStepList.contains(operNo1 + "~" + stepNo1)) {

				// With operationTextFlag "Y" the text is not read and every distinct step is
				// listed. Otherwise the text is read with operationTextFlagBoolean false, which
				// always holds inside this branch, so only the embedded objects are returned.
				if (!StringUtils.equalsIgnoreCase(operationTextFlag, "Y")) {
					boolean operationTextFlagBoolean = StringUtils.equalsIgnoreCase(
							operationTextFlag, "Y");
					boolean ackMaterialFlagBoolean = StringUtils.equalsIgnoreCase(
							ackMaterialFlag, "Y");
					text = OrderOperationTextGet(orderId1, operKey1, stepKey1,
							textType1, operationTextFlagBoolean, ackMaterialFlagBoolean);
				}

				// When operation text is not wanted, a step is listed only if some embedded object
				// is left after filtering. Steps with plain prose alone are dropped, and so are
				// steps whose only objects were removed.
				if (StringUtils.isNotEmpty(text)
						|| StringUtils.equalsIgnoreCase(operationTextFlag, "Y")) {
					finalMap = prepareUnitWorkHistoryRecordOfStep(operNo1,
							stepNo1, operKey1, stepKey1, title1, orderId1);
					finalList.add(finalMap);
					// The key is recorded only when a row is added, so a later text row of an
					// excluded step is checked again and can still add that step.
					operStepList.add(operNo1 + "~" + stepNo1);
				}

			}
		}
		// An empty result gets a single placeholder row with empty strings and zero keys, so the
		// report section still has its columns.
		if (finalList.isEmpty()) {
			finalList.add(prepateEmptyUnitWorkHistoryMapForStep());
		}
	}

	/**
	 * Works like prepareUnitWorkHistoryForSteps but keeps one row per operation number. The first
	 * text row of an operation that passes the filter fixes its title, step number and keys.
	 */
	protected void prepareUnitWorkHistoryForOperations(String orderId,
			String operationTextFlag, String ackMaterialFlag,
			List<Map<String, Object>> finalList) {
		Map<String, Object> finalMap = null;
		List<Map<String, Object>> selectedText = new ArrayList<Map<String, Object>>();
		selectedText = unitWorkHistoryDao.selectUWHReportOperNo(orderId);
		String operNo1, stepNo1, orderId1, title1, orderControlType1, textType1;
		Number operKey1, stepKey1, exeOrder1;
		List<String> operList = new ArrayList<String>();
		for (Map<String, Object> map : selectedText) {
			operNo1 = (String) map.get("OPER_NO");
			title1 = (String) map.get("TITLE");
			stepNo1 = (String) map.get("STEP_NO");
			operKey1 = (Number) map.get("OPER_KEY");
			stepKey1 = (Number) map.get("STEP_KEY");
			orderId1 = (String) map.get("ORDER_ID");
			exeOrder1 = (Number) map.get("EXE_ORDER");
			orderControlType1 = (String) map.get("ORDER_CONTROL_TYPE");
			textType1 = (String) map.get("TEXT_TYPE");

			String text = "";
			if (!operList.contains(operNo1)) {
				if (!StringUtils.equalsIgnoreCase(operationTextFlag, "Y")) {
					boolean operationTextFlagBoolean = StringUtils.equalsIgnoreCase(
							operationTextFlag, "Y");
					boolean ackMaterialFlagBoolean = StringUtils.equalsIgnoreCase(
							ackMaterialFlag, "Y");
					text = OrderOperationTextGet(orderId1, operKey1, stepKey1,
							textType1, operationTextFlagBoolean, ackMaterialFlagBoolean);
				}

				if (StringUtils.isNotEmpty(text)
						|| StringUtils.equalsIgnoreCase(operationTextFlag, "Y")) {
					finalMap = prepareUnitWorkHistoryRecordOfOperation(operNo1,
							title1, stepNo1, operKey1, orderId1, exeOrder1,
							orderControlType1);
					finalList.add(finalMap);
					operList.add(operNo1);
				}

			}

		}
		if (finalList.isEmpty()) {
			finalList.add(prepareEmptyUnitWorkHistoryMapForOperation());
		}
	}

	/**
	 * Builds an operation-level row. STEP_KEY is set to -1 rather than to the row's step key, so
	 * consumers can tell these rows from step rows.
	 */
	protected Map<String, Object> prepareUnitWorkHistoryRecordOfOperation(
			String operNo1, String title1, String stepNo1, Number operKey1,
			String orderId1, Number exeOrder1, String orderControlType1) {
		Map<String, Object> finalMap = new ListOrderedMap();
		finalMap.put("OPER_NO", operNo1);
		finalMap.put("TITLE", title1);
		finalMap.put("STEP_NO", stepNo1);
		finalMap.put("OPER_KEY", new Float(operKey1.floatValue()));
		finalMap.put("STEP_KEY", new Float(
				NumberUtils.INTEGER_MINUS_ONE.intValue()));
		finalMap.put("ORDER_ID", orderId1);
		// EXE_ORDER and OPER_KEY are unboxed with floatValue, so the DAO row must carry both.
		finalMap.put("EXE_ORDER", new Float(exeOrder1.floatValue()));
		finalMap
				.put(
						"ORDER_CONTROL_TYPE",
						StringUtils.isEmpty(orderControlType1)?null:new String(
								orderControlType1.toString()));
		finalMap.put("SECURITY_GROUP", null);
		return finalMap;
	}

	/**
	 * Builds a step-level row, in which empty strings become null. STEP_UPDT_NO is set to 0 and
	 * SECURITY_GROUP to an empty string rather than null.
	 */
	protected Map<String, Object> prepareUnitWorkHistoryRecordOfStep(
			String operNo1, String stepNo1, Number operKey1, Number stepKey1,
			String title1, String orderId1) {
		Map<String, Object> finalMap = new ListOrderedMap();
		finalMap.put("OPER_NO", StringUtils.isEmpty(operNo1)?null:new String(operNo1.toString()));
		finalMap.put("ORDER_ID", StringUtils.isEmpty(orderId1)?null:new String(orderId1.toString()));
		finalMap.put("OPER_KEY", new Float(operKey1.floatValue()));
		finalMap.put("STEP_UPDT_NO", new Float(NumberUtils.INTEGER_ZERO.intValue()));
		finalMap.put("STEP_KEY", new Float(stepKey1.floatValue()));
		finalMap.put("STEP_NO", StringUtils.isEmpty(stepNo1)?null:new String(stepNo1.toString()));
		finalMap.put("TITLE", StringUtils.isEmpty(title1)?null:new String(title1.toString()));
		finalMap.put("SECURITY_GROUP", new String(""));
		return finalMap;
	}

	/**
	 * Placeholder for an empty operation list: text columns null, numeric columns 0. It has the
	 * same keys as prepareUnitWorkHistoryRecordOfOperation, so the report sees one column set
	 * either way.
	 */
	protected Map<String, Object> prepareEmptyUnitWorkHistoryMapForOperation() {
		Map<String, Object> finalMap = new ResultSetMetaDataHashMap();
		finalMap.put("OPER_NO", null);
		finalMap.put("TITLE", null);
		finalMap.put("STEP_NO", null);
		finalMap.put("OPER_KEY", new Float(NumberUtils.INTEGER_ZERO.intValue()));
		finalMap.put("STEP_KEY", new Float(NumberUtils.INTEGER_ZERO.intValue()));
		finalMap.put("ORDER_ID", null);
		finalMap.put("EXE_ORDER", new Float(NumberUtils.INTEGER_ZERO.intValue()));
		finalMap.put("ORDER_CONTROL_TYPE", null);
		finalMap.put("SECURITY_GROUP", null);
		return finalMap;
	}

	/**
	 * Placeholder for an empty step list. Unlike the operation placeholder, its text columns are
	 * empty strings rather than null.
	 */
	protected Map<String, Object> prepateEmptyUnitWorkHistoryMapForStep() {
		Map<String, Object> finalMap = new ResultSetMetaDataHashMap();
		finalMap.put("OPER_NO", new String(""));
		finalMap.put("ORDER_ID", new String(""));
		finalMap.put("OPER_KEY", new Float(NumberUtils.INTEGER_ZERO.intValue()));
		finalMap.put("STEP_UPDT_NO", new Float(NumberUtils.INTEGER_ZERO.intValue()));
		finalMap.put("STEP_KEY", new Float(NumberUtils.INTEGER_ZERO.intValue()));
		finalMap.put("STEP_NO", new String(""));
		finalMap.put("TITLE", new String(""));
		finalMap.put("SECURITY_GROUP", new String(""));
		return finalMap;
	}
	public void launchInputUdvIfExist(String orderId,
			String serialNumber, String serialId, String lotId,
			String partNumber, String partChange) {
		// The report configured under the name "Unit Work History" decides the path. Without an
		// input dialog id, the report goes straight to printUWHReportPre with no company or
		// customer, which then sends "N/A" for both.
		Map reportInfoMap = orderDao.selectReportInformation("Unit Work History");
		String reportId = (String) reportInfoMap.get("REPORT_ID");
		String inputUdvId = (String) reportInfoMap.get("INPUT_UDV_ID");

		if (StringUtils.isEmpty(inputUdvId)) {
			printUWHReportPre(orderId, serialNumber, serialId, lotId, null,
					null);
				} else if (StringUtils.isNotEmpty(inputUdvId)) {
			// When an input dialog is configured, the criteria dialog gets the order, serial, lot
			// and part values as a comma-separated key=value string.
			StringBuilder params = new StringBuilder();
			params.append("ORDER_ID=").append(orderId).append(",SERIAL_NO=")
					.append(serialNumber).append(",SERIAL_ID=").append(
							serialId).append(",LOT_ID=").append(lotId).append(
							",PART_NO=").append(partNumber).append(",PART_CHG=")
					.append(partChange);

			event.showUdv("MFI_C761560DDFD3439CB048AD264193D529", "Insert",
					LanguageUtils.getMessage("report.criteria"), null, params
							.toString());
		}
	}

	/**
	 * Returns the part data collection rows for one step, with timestamps moved to the client time
	 * zone. When there are none, it returns a single row of null columns.
	 */
	public List<Map> selectPartDataCollectionInfo(String orderId,
			Number operKey, Number stepKey, String refId, String serialId,
			String lotId, String ackMaterial) {
		List<Map> resultList = new ArrayList<Map>();
		resultList = unitWorkHistoryDao.selectReportPartDataCollectionInfo(
				orderId, operKey, stepKey, refId, serialId, lotId, ackMaterial);
		convertOrderPartDataCollectionInfoToClientTimeZone(resultList);
		if (resultList.isEmpty()) {
			resultList.add(prepareEmptyMapForPartDataCollectionInfo());
		}
		return resultList;
	}
	
	
	protected Map<String, Object> prepareEmptyMapForPartDataCollectionInfo() {
		Map<String, Object> emptyMap = new HashMap<String, Object>();
		emptyMap.put("PART_NO", null);
		emptyMap.put("PART_CHG", null);
		emptyMap.put("REF_DES", null);
		emptyMap.put("SERIAL_NO", null);
		emptyMap.put("LOT_NO", null);
		emptyMap.put("PART_ACTION", null);
		emptyMap.put("REMOVE_FLAG", null);
		emptyMap.put("PART_TITLE", null);
		emptyMap.put("PART_QTY", (Number)null);
		emptyMap.put("UOM", null);
		emptyMap.put("UPDT_USERID", null);
		emptyMap.put("TIME_STAMP", null);
		emptyMap.put("SECURITY_GROUP", null);
		return emptyMap;
	}

	protected void convertOrderPartDataCollectionInfoToClientTimeZone(
			List<Map> resultList) {
		// Rows with a null TIME_STAMP are left as they are, while the DC variant below writes ""
		// in that case.
		for (Map<String, Object> operParts : resultList) {
			if(operParts.get("TIME_STAMP")!=null)
			operParts.put("TIME_STAMP", dateUtils.getAssembleTimezoneDate((Date) operParts
					.get("TIME_STAMP")));
		}
	}

	/**
	 * For each data collection row, the four value columns are reformatted by the display format
	 * of the row's unit of measure, then the row goes to step.parseDataCollectionValue.
	 */
	public List<Map> selectDCDataCollectionInfo(String orderId, Number operKey,
			Number stepKey, String refId, String serialId, String lotId) {
		List<Map> resultList = new ArrayList<Map>();
		resultList = unitWorkHistoryDao.selectReportDCDataCollectionInfo(
				orderId, operKey, stepKey, refId, serialId, lotId);
		String lowerLimit=null, upperLimit=null, targetValue=null, dcValue=null,format=null, dataCollectionUom=null;
		Date timeStamp=null; 
		for (Map map : resultList) {
			lowerLimit = (String)map.get("LOWER_LIMIT");
			upperLimit = (String)map.get("UPPER_LIMIT");

			targetValue = (String)map.get("TARGET_VALUE");
			dcValue = (String)map.get("DCVALUE");
			timeStamp = (Date)map.get("TIME_STAMP");
			// A null timestamp is shown as an empty string. Any other timestamp is replaced by its
			// converted value.
			map.put("TIME_STAMP", timeStamp==null?"":dateUtils.getAssembleTimezoneDate(timeStamp));

			dataCollectionUom = (String)map.get("DAT_COL_UOM");
			// The unit's format is looked up once per row, so a list of N rows makes N format
			// queries.
			format = cdcVariableDao.selectUomFormat(dataCollectionUom);

			// Values whose unit format is not a date, time or datetime kind come back unchanged
			// from parseDateByFormatType.
			targetValue = parseDateByFormatType(targetValue, format);
			lowerLimit = parseDateByFormatType(lowerLimit, format);
			upperLimit = parseDateByFormatType(upperLimit, format);
			dcValue = parseDateByFormatType(dcValue, format);
			
			map.put("TARGET_VALUE", targetValue);
			map.put("LOWER_LIMIT", lowerLimit);
			map.put("UPPER_LIMIT", upperLimit);
			map.put("DCVALUE", dcValue);
			
			// The map and the reformatted values go to step.parseDataCollectionValue, and the
			// "DCVALUE" argument names the map key that holds the measured value.
			step.parseDataCollectionValue(map, upperLimit, lowerLimit, targetValue, "DCVALUE",dcValue, format);
			
		}
		// An empty result is replaced by one row of null columns, so the report section still sees
		// every column.
		if(resultList.isEmpty()){
			Map emptyMap = new HashMap<String, Object>();
			emptyMap.put("DAT_COL_TITLE", null);
			emptyMap.put("DAT_COL_UOM", null);
			emptyMap.put("LOWER_LIMIT", null);
			emptyMap.put("TARGET_VALUE", null);
			emptyMap.put("UPPER_LIMIT", null);
			emptyMap.put("DCVALUE", null);
			emptyMap.put("PASS_FAIL", null);
			emptyMap.put("UPDT_USERID", null);
			emptyMap.put("TIME_STAMP", null);
			emptyMap.put("SECURITY_GROUP", null);
			resultList.add(emptyMap);
		}

		return resultList;
	}

	@Override
	public String parseDateByFormatType(String value, String format)
	{
		String formatTypeOfClient = null;
		if(StringUtils.equalsIgnoreCase(format, "Date")){
			formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
		}else if(StringUtils.equalsIgnoreCase(format, "DateTime")){
			formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
		}else if(StringUtils.equalsIgnoreCase(format, "Time")){
			formatTypeOfClient = parameters.getClientSessionParameter("@TIME_MASK");
		}
		// An empty value, an unknown format name, or a session without the mask returns the value
		// unchanged.
		if(StringUtils.isNotEmpty(formatTypeOfClient) && StringUtils.isNotEmpty(value))
		{
			Date d;
			try {
				// The value is parsed with SoluminaUtils.parseDate, and a ParseException is
				// reported as an error message that carries the parser's text and the client mask.
				d = SoluminaUtils.parseDate(value);
				// SimpleDateFormat is built on every call, not shared, so concurrent calls never
				// touch the same formatter.
				SimpleDateFormat formatter1 = new SimpleDateFormat(formatTypeOfClient);
				value = formatter1.format(dateUtils.tzShiftToClient(d));
			} catch (ParseException exception) {
				message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(), formatTypeOfClient);
			}
		}
		return value;
	}

	/**
	 * The setters below are the only way the collaborator fields get their values, and nothing in
	 * this class checks them for null before use.
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setUnitWorkHistoryDao(IUnitWorkHistoryDao unitWorkHistoryDao) {
		this.unitWorkHistoryDao = unitWorkHistoryDao;
	}

	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setAssemble(IAssemble assemble) {
		this.assemble = assemble;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setStep(IStep step) {
		this.step = step;
	}

	public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
		this.cdcVariableDao = cdcVariableDao;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}
}
