/*
 * Serves inspection-order data collection for inspection items, tools, checklist questions and
 * template files. It reads rows through the data collection DAO and reshapes them for client
 * grids, and it writes collected values, statuses and holds back through the DAO and the step,
 * hold, lien and discrepancy services. Write paths usually check privilege, lot number,
 * certification and holds, store the value, set the step and order to ACTIVE, then ask the event
 * service to refresh a view or open a UDV. Checklist answers follow skip-to links to the next
 * question, a HOLD CHECKLIST marker or END CHECKLIST, and closing a step starts the following
 * steps and can create receipt and PPV holds. Many read methods add one all-null row when a query
 * is empty, so the client grid still gets its columns. Every collaborator must be injected through
 * the setters or @Reference fields before use, and the user name and client type come from the
 * current ContextUtil user.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.ICDCVariable;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {

	// Message instance is used for error messaging
	private IMessage message = null;

	/**
	 * Client event service: it refreshes the SQADcExecutionEmbed alias or the whole tool, scrolls
	 * to a step, opens UDVs by id and launches reports, URLs and tools. Most write methods end
	 * with one of these calls so the client reloads what changed.
	 */
	private IEvent event = null;

	/**
	 * Source of the database system date, used for step start dates, unit start and end dates, the
	 * tool calibration cut-off and the requested completion date check, so timestamps follow the
	 * database clock rather than the app server clock.
	 */
	private IDateUtils dateUtils = null;

	/**
	 * Wraps individual values before they are concatenated into comma-separated key=value
	 * parameter strings for UDVs and tools; values that bypass it are inserted as they are.
	 */
	private IWrapUtils wrapUtils = null;

	/**
	 * Gives the privilege checks by task name (DATACOL_INSP, INSPSTEP_COMPLETE, OVERRIDE_RESULT
	 * and others) and the mandatory-field checks that open most public write methods.
	 */
	private IValidator validator = null;

	/**
	 * Generates the ATS number from the ATS_NO_GEN generator when an AUTHORIZATION_TO_SHIP step is
	 * closed.
	 */
	private IAutoNumberGenerator autoNumberGenerator = null;

	/**
	 * Checks that the current user holds a named certification; each call passes a calledFrom
	 * label chosen from the step type or step id.
	 */
	private ICertification certification = null;

	// persistence
	// Central repository for the manual data collection needs
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

	/**
	 * Step-level service used to complete inspection items, close Checklist Hold holds, repeat
	 * checklist questions as a new iteration, activate steps and update PPV data.
	 */
	private IInspectionOrderStep inspectionOrderStep = null;

	/**
	 * Turns a result id into SQL text and runs that SQL; the returned rows hold the values a
	 * result-bound data collection value may take.
	 */
	private IExpectedResultDao expectedResultDao = null;

	/**
	 * Unit DAO, used here for item status updates at step close, shipped quantity, lot information
	 * and the DISCREPANCY hold check.
	 */
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	/**
	 * Creates discrepancy items for candidate defects on orders whose instruction type is not WO.
	 */
	private IDiscrepancyItem discrepancyItem = null;

	/**
	 * Writes and deletes DELIVERED item-supplier quantities when an order is closed or reopened,
	 * and reads supplier status for resubmit orders.
	 */
	private IDispositionDao dispositionDao = null;

	/**
	 * Hold service: creates Checklist Hold, Overdue PPV and other holds, recomputes an order's
	 * hold status and closes or generates FAI holds.
	 */
	private IInspectionOrderHold inspectionOrderHold;

	/**
	 * Corrective-action service used by autoCreateCa to insert the CA and its first action item.
	 */
	private ICa ca = null;

	/**
	 * CA DAO: flags the discrepancy item for CA, reads the default CA type and workflow, and finds
	 * the created CA and its description.
	 */
	private ICaDao caDao = null;

	/**
	 * Discrepancy DAO, used to find discrepancy items on grouped inspection items and the work
	 * order behind a manufacturing order.
	 */
	private IDiscrepancyDao discrepancyDao;

	/**
	 * Step DAO for step status reads and writes, step information, ATS step existence and orders
	 * that have an FAI verification step.
	 */
	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	/**
	 * Only used to check for an approved request lien before an ATS step can close while holds are
	 * open.
	 */
	private IInspectionOrderNextTaskDao inspectionOrderNextTaskDao = null;

	/**
	 * Hold DAO: Checklist Hold existence, hold inserts with new sequence ids, and resubmit-order
	 * hold queries and updates.
	 */
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	/**
	 * Applies the supplier DPPM hold after delivered quantities are inserted on close or deleted
	 * on reopen.
	 */
	private IDiscrepancyComplete discrepancyComplete;

	/**
	 * Updates the next audit range for the supplier and item when an Audit order closes or a
	 * non-resubmit order reopens.
	 */
	private IInspectionPlan inspectionPlan = null;

	/**
	 * Global configuration DAO; only read for the FOUNDATION ATS_LABEL value shown when the ATS
	 * number generator is missing.
	 */
	private IGlobalConfigurationDao globalConfigurationsDao = null;

	/**
	 * Releases each inspection order that had an FAI verification step once a PPV order closes.
	 */
	private IInspectionOrder inspectionOrder = null;

	/**
	 * Inspection order DAO: order status, linked work order, PPV requirement flag reset and
	 * supplier hold inserts.
	 */
	private IInspectionOrderDao inspectionOrderDao;

	/**
	 * Resolves the user's certification number for a certification name; the number is stored with
	 * each collected value.
	 */
	private IUserCertificationDao userCertificationDao = null;

	// reference to the params by default
	protected IParameters parameters = null;

	/**
	 * Closes incomplete-order holds and sets supplier part qualification when an order closes.
	 */
	private IInspectionOrderUnit inspectionOrderUnit = null;


	/**
	 * Reads a step's type (Audit, CA Investigation, Checklist or other), which picks the
	 * calledFrom label for certification checks.
	 */
	private IInspectionStepDao inspectionStepDao = null;

	/**
	 * Validates a value against a data collection format, and decides whether a value is a proper
	 * constant before that validation runs.
	 */
	private ICDCJep cdcJep = null;

	/**
	 * Creates a work-order discrepancy for candidate defects whose instruction type is WO.
	 */
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	
	/**
	 * Verifies PAI data collection after every item data collection call, whether or not the value
	 * was stored.
	 */
	private IPAIInspectionItems paiInspectionItems = null;

	/**
	 * Generates the file name for a new template file version from the template id and its update
	 * counter.
	 */
	@Reference
	private IParametricDataCollection parametricDataCollection = null;

	/**
	 * Reads and rewrites an existing file record in place when a modified template file is saved
	 * over itself.
	 */
	@Reference
	private IDataCollectionDao dataCollectionDao = null;

	/**
	 * Checks whether the current user has an inspection item's security group before its name is
	 * shown.
	 */
	@Reference
	private IOrderAssembleText orderAssembleText = null;

	/**
	 * Deletes a slide by id once no data collection row of the item refers to it any more.
	 */
	@Reference
	private IHtReferenceTextDao htReferenceTextDao = null;

	/**
	 * Checks discrepancies against tool inspection items and gives the in-process quantity for
	 * candidate defects.
	 */
	@Reference
	private IDiscrepancyItemDao discrepancyItemDao;
	
	/**
	 * Closes liens when an order closes and reopens them when it is reopened.
	 */
	private IInspectionOrderLien inspectionOrderLien = null;
	
	/**
	 * Shared data collection helpers: numeric format detection, zero padding to UOM precision and
	 * client formatting of possible values.
	 */
	@Reference
	private IDataCollection dataCollection = null;
	
	@Reference
	private ICDCVariable sfplCDCVariable = null; 

	/**
	 * Validates that a numeric value fits the decimal places allowed by its UOM before it is
	 * converted to general form.
	 */
	@Reference
	private IOperationDataCollection operationDataCollection;

	/**
	 * Stores uploaded template files and returns the new file id that becomes the collected value.
	 */
	@Reference
	private IFileDataCollection fileDataCollection;

	// Log Service
	/* Create logger */
	// Gets logger instance
	protected final Log logger = LogFactory.getLog(getClass());

	/**
	 * Row key shared by DAO results, placeholder rows and the next-item map built by the checklist
	 * methods.
	 */
	public static final String INSP_ITEM_ID = "INSP_ITEM_ID";

	/**
	 * Row key holding a checklist question's name; in the next-item map it can also hold the
	 * control names HOLD CHECKLIST and END CHECKLIST.
	 */
	public static final String CHECKLIST_ITEM_NAME = "CHECKLIST_ITEM_NAME";

	// Data collection values that are not parsed into a locale specific form
	protected static final String[] unParsableDcValues = new String[] { "SKIP", "FC", "N/A", "EXC" };

	/**
	 * Returns the tool rows for one inspection item sequence of a step with TOOL_STATUS_DISP
	 * adjusted for display. DAO rows are changed in place and added to a new list; when none come
	 * back, one row of null columns is returned so the grid keeps its layout.
	 */
	public List getInspOrderInspItemTool(String inspOrderId, String inspStepId, Number inspItemSequenceNumber) {

		List returnList = new ArrayList();

		List inspOrderInspItemTool = inspDataCollectionDao.selectInspeOrderInspItemTool(inspOrderId, inspStepId,
				inspItemSequenceNumber);

		Iterator inspOrderInspItemToolItr = inspOrderInspItemTool.iterator();

		while (inspOrderInspItemToolItr.hasNext()) {

			Map row = (Map) inspOrderInspItemToolItr.next();

			String holdFlag = (String) row.get("HOLD_FLAG");
			String toolStatusDisplay = (String) row.get("TOOL_STATUS_DISP");
			String toolStatus = (String) row.get("TOOL_STATUS");
			String collectionReqFlag = (String) row.get("COLLECTION_REQUIRED_FLAG");
			String calibrationReqFlag = (String) row.get("CALIBRATION_REQUIRED_FLAG");
			String inspectionItemId = (String) row.get(INSP_ITEM_ID);
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");

			// One discrepancy lookup is made per tool row; its result is only used by the last
			// display rule below.
			boolean isToolInspectionItemDiscrepancyExists = discrepancyItemDao.selectToolInspectionItemDiscrepancyExists(
					inspOrderId, inspStepId, inspectionItemId, inspectionItemCount);

			// The display rules run in order and later ones overwrite earlier ones, but each
			// compares the display value read before any change. A held 'Collect Data' row
			// therefore becomes PENDING and is not promoted to COMPLETE by the next rule, even if
			// its tool status is COMPLETE.
			if (StringUtils.equalsIgnoreCase(toolStatusDisplay, "Collect Data")
					&& StringUtils.equalsIgnoreCase(holdFlag, "Y")) {
				row.put("TOOL_STATUS_DISP", "PENDING");
			}

			// A row whose display is PENDING while the tool itself is COMPLETE is shown as
			// COMPLETE.
			if (StringUtils.equalsIgnoreCase(toolStatusDisplay, "PENDING")
					&& StringUtils.equalsIgnoreCase(toolStatus, "COMPLETE")) {
				row.put("TOOL_STATUS_DISP", "COMPLETE");
			}

			// When the tool needs neither data collection nor calibration there is nothing to act
			// on, so the status cell is blanked whatever the earlier rules set.
			if (StringUtils.equalsIgnoreCase(collectionReqFlag, "N")
					&& StringUtils.equalsIgnoreCase(calibrationReqFlag, "N")) {
				row.put("TOOL_STATUS_DISP", null);
			}

			// An existing discrepancy against this tool inspection item hides the status unless
			// the tool status is already COMPLETE.
			if (isToolInspectionItemDiscrepancyExists && !StringUtils.equalsIgnoreCase(toolStatus, "COMPLETE")) {
				row.put("TOOL_STATUS_DISP", null);
			}

			returnList.add(row);
		}

		if (returnList.isEmpty()) {

			// ListOrderedMap keeps insertion order, so the placeholder row gives the client its
			// columns in exactly the order written below.
			Map row = new ListOrderedMap();

			row.put("TOOL_NO", null);
			row.put("TOOL_CHG", null);
			row.put("TOOL_QTY", null);
			row.put("TOOL_TITLE", null);
			row.put("INSP_ITEM_NAME", null);
			row.put("INSP_ITEM_SEQ_NO", null);
			row.put("INSP_ORDER_ID", null);
			row.put("INSP_STEP_ID", null);
			row.put("INSP_STEP_STATUS", null);
			row.put("ITEM_ID", null);
			row.put(INSP_ITEM_ID, null);
			row.put("INSP_ITEM_COUNT", null);
			row.put("INSP_ITEM_GROUPING", null);
			row.put("COLLECTION_REQUIRED_FLAG", null);
			row.put("CALIBRATION_REQUIRED_FLAG", null);
			row.put("TOOL_CNT", null);
			row.put("TOOL_STATUS", null);
			row.put("TOOL_STATUS_DISP", null);
			row.put("STATUS", null);
			row.put("HOLD_FLAG", null);
			row.put("SECURITY_GROUP", null);

	

			returnList.add(row);
		}

		return returnList;
	}

	/**
	 * Returns the result rows of an inspection order for the results tab. Date-type values and
	 * limits are converted from fixed storage patterns into the session's masks, and template-file
	 * rows get a FILE1 marker for Standard clients; an empty result gets one placeholder row.
	 */
	public List getInspectionOrderResultTab(String inspectionOrderId) {

		List inspOrderResultList = inspDataCollectionDao.selectInspectionOrderResultList(inspectionOrderId);
		
		for (int i = 0; i < inspOrderResultList.size(); i++) {
			
			Map row = (Map)inspOrderResultList.get(i);
		
			String format = (String) row.get("FORMAT");
			String cdcValue = (String) row.get("CDC_VALUE");
			String lowerLimit = (String) row.get("LOWER_LIMIT");
			String upperLimit = (String) row.get("UPPER_LIMIT");
			String targetValue = (String) row.get("TARGET_VALUE");
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			String inspectionItemId = (String) row.get(INSP_ITEM_ID);
			String inspectionStepId = (String) row.get("INSP_STEP_ID");
			String itemId = (String) row.get("ITEM_ID");
			
			// Conversion covers only formats in the date list and only when CDC_VALUE is not a
			// marker such as SKIP, FC, N/A or EXC; the limits and target are converted only when
			// the value passes this check.
			if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)
					&& isDcValueParsable(cdcValue)){
	
				// These defaults use the default SimpleDateFormat pattern and are replaced for
				// Date, DateTime and Time; any other name in the date list would be parsed with
				// them.
				SimpleDateFormat fixFormatter = new SimpleDateFormat();
				SimpleDateFormat clientFormatter = new SimpleDateFormat();
				
				if (StringUtils.equalsIgnoreCase(format, "Date")) {
					
					// Dates are stored as MM/dd/yyyy and shown in the @ShortDateFormat session
					// pattern; DateTime uses MM/dd/yyyy HH:mm:ss with @DATE_MASK and Time uses
					// HH:mm:ss with @TIME_MASK.
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy"); 
					clientFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@ShortDateFormat")); 
					
				} else if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
					
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"); 
					clientFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK")); 
					
				} else if (StringUtils.equalsIgnoreCase(format, "Time")) {
					
					fixFormatter = new SimpleDateFormat("HH:mm:ss"); 
					clientFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@TIME_MASK")); 
					
				} 
	
				// The four fields share one try block, so a parse failure on one field leaves the
				// fields after it unconverted in that row. The error is raised with the short date
				// format as its argument, also for DateTime and Time rows.
				try {
					
					// Each field is parsed and formatted only when present. For example, a Time
					// value '13:05:00' with an @TIME_MASK of 'hh:mm a' is written back as '01:05
					// PM'.
					if(StringUtils.isNotEmpty(cdcValue)){
						Date cdcDateValue = fixFormatter.parse(cdcValue);
						cdcValue = clientFormatter.format(cdcDateValue);
						row.put("CDC_VALUE", cdcValue);
					}
					
					if(StringUtils.isNotEmpty(lowerLimit)){
						Date lowerLimitDate = fixFormatter.parse(lowerLimit);
						lowerLimit = clientFormatter.format(lowerLimitDate);
						row.put("LOWER_LIMIT", lowerLimit);
					}
					

					if(StringUtils.isNotEmpty(upperLimit)){
						Date upperLimitDate = fixFormatter.parse(upperLimit);
						upperLimit = clientFormatter.format(upperLimitDate);
						row.put("UPPER_LIMIT", upperLimit);
					}
					

					if(StringUtils.isNotEmpty(targetValue)){
						Date targetValueDate = fixFormatter.parse(targetValue);
						targetValue = clientFormatter.format(targetValueDate);
						row.put("TARGET_VALUE", targetValue);
					}
					
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", parameters.getClientSessionParameter("@ShortDateFormat"));
				}
	
			}
			
			
			// The client type is read again from the user context for each row.
			String clientType = getClientType();
			
			// For Standard clients a template-file row gets a fixed non-empty FILE1 value, so the
			// client sees a file in that cell.
			if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard")) {
				row.put("FILE1", "Dummy");
			}

		}
		
		if (inspOrderResultList.isEmpty()) {

			Map row = new ListOrderedMap();
			
			row.put("STEP_NO", null);
			row.put("STATUS", null);
			row.put("ALLOW_OVERRIDE_FLAG", null);
			row.put("CHECKLIST_FLAG", null);
			row.put("SLOT_ID", null);
			row.put("UNIT_ID", null);
			
			row.put("SAMPLE_RULE_TYPE", null);
			row.put("INSP_ORDER_ID", null);
			row.put("ITEM_ID", null);
			row.put("INSP_STEP_ID", null);
			row.put(INSP_ITEM_ID, null);
			row.put("PERFERRED_INSP_METHOD", null);
			row.put("INSP_ITEM_STATUS", null);
			row.put("UPPER_LIMIT", null);
			row.put("LOWER_LIMIT", null);
			row.put("TARGET_VALUE", null);
			row.put("CERT", null);
			row.put("CERT_STAMP_NO", null);
			row.put("INSP_STEP_NAME", null);
			row.put("VERIF_STEP_NAME", null);
			row.put("INSP_ITEM_NAME", null);
			row.put("VERIF_ITEM_NAME", null);
			row.put("INSP_ITEM_SEQ_NO", null);
			row.put("SAMPLE_NO", null);
			row.put("SERIAL_NO", null);
			row.put("OCCURANCE_NO", null);
			row.put("COMP_SAMPLE_NO", null);
			row.put("COMP_SERIAL_NO", null);
			row.put("COMP_LOT_NO", null);
			row.put("COMP_OCCURANCE_NO", null);
			row.put("CDC_VALUE", null);
			row.put("ACCEPTORREJECT", null);
			row.put("FILE1", null);
			row.put("CDC_TEXT_VALUE", null);
			row.put("FILE_NAME", null);
			row.put("HOLD_EXISTS", null);
			row.put("NOTES", null);
			row.put("DISC_ID", null);
			row.put("DISC_LINE_NO", null);
			row.put("TOOL_NO", null);
			row.put("TOOL_CHG", null);
			row.put("TOOL_TAG", null);
			row.put("TOOL_CAL_DATE", null);
			row.put("INSP_ITEM_COUNT", null);
			row.put("UPDT_USERID", null);
			row.put("TIME_STAMP", null);
			row.put("FORMAT", null);
			row.put("COMP_PART_NO", null);
			row.put("COMP_PART_CHG", null);
			row.put("LAST_ACTION", null);
			row.put("SECURITY_GROUP", null);
			row.put("PRIORITY", null);
			row.put("ACTUAL_INSP_METHOD", null);
			row.put("DAT_COL_TYPE", null);
			row.put("SKILL_CATEGORY", null);
			row.put("CAN_DELETE_FILE", null);

			inspOrderResultList.add(row);
		}
		
		return inspOrderResultList;
	}

	/**
	 * Short form of tool data collection that passes null for every user-defined field of the full
	 * method.
	 */
	public void executeInspOrderToolDatacollection(String inspOrderId, String inspStepId, String itemId,
			String inspItemId, String toolNumber, String toolChange, Number inspItemCount, Number toolCount,
			String toolTag, Date toolCalibrationDate, String comments) {
		
		executeInspOrderToolDatacollection(inspOrderId, inspStepId, itemId, inspItemId, toolNumber, toolChange, inspItemCount, toolCount, 
				toolTag, toolCalibrationDate, comments, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Records a tool's tag and calibration date on an inspection item. Privilege, lot number,
	 * hold, certification and calibration-date checks come first; after the update an IN QUEUE
	 * step and its order are moved to ACTIVE and the execution view is refreshed.
	 */
	@Override
	public void executeInspOrderToolDatacollection(String inspOrderId, String inspStepId, String itemId,
			String inspItemId, String toolNumber, String toolChange, Number inspItemCount, Number toolCount,
			String toolTag, Date toolCalibrationDate, String comments, String ucfInspOrderIIIToolDCsVch1, String ucfInspOrderIIIToolDCsVch2,
			String ucfInspOrderIIIToolDCsVch3, String ucfInspOrderIIIToolDCsVch4, String ucfInspOrderIIIToolDCsVch5,
			String ucfInspOrderIIIToolDCsVch6, String ucfInspOrderIIIToolDCsVch7, String ucfInspOrderIIIToolDCsVch8,
			String ucfInspOrderIIIToolDCsVch9, String ucfInspOrderIIIToolDCsVch10, String ucfInspOrderIIIToolDCsVch11,
			String ucfInspOrderIIIToolDCsVch12, String ucfInspOrderIIIToolDCsVch13, String ucfInspOrderIIIToolDCsVch14,
			String ucfInspOrderIIIToolDCsVch15, Number ucfInspOrderIIIToolDCsNum1, Number ucfInspOrderIIIToolDCsNum2, Number ucfInspOrderIIIToolDCsNum3,
			Number ucfInspOrderIIIToolDCsNum4, Number ucfInspOrderIIIToolDCsNum5, Date ucfInspOrderIIIToolDCsDate1, Date ucfInspOrderIIIToolDCsDate2, 
			Date ucfInspOrderIIIToolDCsDate3, Date ucfInspOrderIIIToolDCsDate4, Date ucfInspOrderIIIToolDCsDate5, String ucfInspOrderIIIToolDCsFlag1,
			String ucfInspOrderIIIToolDCsFlag2, String ucfInspOrderIIIToolDCsFlag3, String ucfInspOrderIIIToolDCsFlag4, String ucfInspOrderIIIToolDCsFlag5,
			String ucfInspOrderIIIToolDCsVch255_1, String ucfInspOrderIIIToolDCsVch255_2, String ucfInspOrderIIIToolDCsVch255_3, 
			String ucfInspOrderIIIToolDCsVch4000_1, String ucfInspOrderIIIToolDCsVch4000_2) {
		
		validator.checkUserPrivilege("DATACOL_INSP");
		String userName = ContextUtil.getUsername();

		// For a Manufacturing order with lot tracking, data collection is refused while the lot
		// number is still TEMP.
		validateInspectionOrderLotNumberForMFGIO(inspOrderId);
		validateInspectionItemTool(inspOrderId, inspStepId, itemId, inspItemId, inspItemCount, toolCalibrationDate,
				userName);

		// The tool row is matched by order, step, item, inspection item, item count, tool count,
		// tool number and change; the user-defined fields are written as given, including nulls.
		inspDataCollectionDao.updateInspOrderInspItemToolDC(toolTag, toolCalibrationDate, userName, inspOrderId,
				inspStepId, itemId, inspItemId, inspItemCount, toolCount, toolNumber, toolChange, 
				ucfInspOrderIIIToolDCsVch1, ucfInspOrderIIIToolDCsVch2,	ucfInspOrderIIIToolDCsVch3,	ucfInspOrderIIIToolDCsVch4,	ucfInspOrderIIIToolDCsVch5,	
				ucfInspOrderIIIToolDCsVch6,	ucfInspOrderIIIToolDCsVch7,	ucfInspOrderIIIToolDCsVch8,	ucfInspOrderIIIToolDCsVch9,	ucfInspOrderIIIToolDCsVch10,	
				ucfInspOrderIIIToolDCsVch11,	ucfInspOrderIIIToolDCsVch12,	ucfInspOrderIIIToolDCsVch13,	ucfInspOrderIIIToolDCsVch14,	ucfInspOrderIIIToolDCsVch15,	
				ucfInspOrderIIIToolDCsNum1,	ucfInspOrderIIIToolDCsNum2,	ucfInspOrderIIIToolDCsNum3,	ucfInspOrderIIIToolDCsNum4,	ucfInspOrderIIIToolDCsNum5,	
				ucfInspOrderIIIToolDCsDate1,	ucfInspOrderIIIToolDCsDate2,	ucfInspOrderIIIToolDCsDate3,	ucfInspOrderIIIToolDCsDate4,	ucfInspOrderIIIToolDCsDate5,	
				ucfInspOrderIIIToolDCsFlag1,	ucfInspOrderIIIToolDCsFlag2,	ucfInspOrderIIIToolDCsFlag3,	ucfInspOrderIIIToolDCsFlag4,	ucfInspOrderIIIToolDCsFlag5,
				ucfInspOrderIIIToolDCsVch255_1,	ucfInspOrderIIIToolDCsVch255_2,	ucfInspOrderIIIToolDCsVch255_3,	ucfInspOrderIIIToolDCsVch4000_1,	ucfInspOrderIIIToolDCsVch4000_2);
		
		// The step status is read after the tool update; only an IN QUEUE step is started, and
		// both it and the order get the same database start date.
		String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(inspOrderId, inspStepId);
		Date dateStarted = dateUtils.selectDBSystemDate();

		if (StringUtils.equalsIgnoreCase(inspStepStatus, "IN QUEUE")) {

			// UPDATE STEP STATUS TO ACTIVE
			inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateStarted, inspOrderId, inspStepId,
					"ACTIVE");

			// UPDATE INSP ORDER STATUS TO ACTIVE
			inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, inspOrderId,
					"ACTIVE");
		}

		// Only the embedded execution alias is refreshed, not the whole tool.
		event.refresh_alias("SQADcExecutionEmbed");

	}

    /**
     * Checks before a tool value is stored: no hold flagged 'Y' on the order or step, the user
     * holds the step and item certifications, and the calibration date is not earlier than the
     * current database day.
     */
    protected void validateInspectionItemTool(String inspOrderId, String inspStepId, String itemId, String inspItemId, 
            Number inspItemCount, Date toolCalibrationDate, String userName)
    {
        String orderOrStepHoldExists = inspDataCollectionDao.selectInspOrderOrStepHoldExists(inspOrderId, inspStepId);

        if (StringUtils.equalsIgnoreCase(orderOrStepHoldExists, "Y"))
        {
            message.raiseError("MFI_7AFC935FD59B4928E04400144FA7B7D2");
        }

        // No certification is passed, so checkCertification looks up the item's CERT itself from
        // the item keys.
        checkCertification(inspOrderId, inspStepId, itemId, inspItemId, inspItemCount, null);

        // compare against the start of the current day
        Date currentDate = dateUtils.selectDBSystemDate();
        // Truncating to the start of the day lets a calibration date from earlier today pass. For
        // example, at 14:30 a calibration date of today at 09:00 is not before today's midnight
        // and is accepted, while any time yesterday is rejected.
        currentDate = DateUtils.truncate(currentDate, Calendar.DATE);

        // A null calibration date passes this check.
        if (toolCalibrationDate != null && toolCalibrationDate.before(currentDate))
        {
            message.raiseError("MFI_4B6089632C7E44F08402CC43B1E3445B");
        }
    }  

    /**
     * Checks the step certification and then the item certification for the current user. The
     * calledFrom label comes from the step type: Audit and CA Investigation give the Verification
     * labels, Checklist gives the Checklist labels, and any other type gives the Inspection
     * labels.
     */
    private void checkCertification(String inspOrderId, String inspStepId, String itemId, String inspItemId, Number inspItemCount, String inspItemCertification){

        String userName = ContextUtil.getUsername();

        String inspStepCertification = inspDataCollectionDao.selectInspStepCertification(inspOrderId, inspStepId);
        // The step type is compared with equalsIgnoreCase on the returned value, so every step
        // checked here needs a type.
        String stepType = inspectionStepDao.selectStepType(inspStepId);

        // A step without a certification skips the step-level check, and the item-level check
        // below still runs.
        if (StringUtils.isNotEmpty(inspStepCertification)) {

            String calledFrom = "";

            if (stepType.equalsIgnoreCase("Audit") || stepType.equalsIgnoreCase("CA Investigation"))  {
                calledFrom = "Verification Step";
            }
            else {
                if (stepType.equalsIgnoreCase("Checklist"))  {
                    calledFrom = "Checklist Step";

                }
                else {
                    calledFrom = "Inspection Step";

                }
            }

            certification.hasCertification(userName, inspStepCertification, null, calledFrom);
        }

        // When the caller gives no item certification but does give an item id, the item's CERT is
        // read. Callers that pass a certification skip this read, and callers passing neither an
        // item id nor a certification check only the step.
        if (StringUtils.isEmpty(inspItemCertification) && StringUtils.isNotEmpty(inspItemId)){
            Map inspItemInfo = inspDataCollectionDao.selectInspectionItemInformation(inspOrderId, inspStepId, itemId, inspItemId, inspItemCount);
            inspItemCertification = (String)inspItemInfo.get("CERT");
        }

        if (StringUtils.isNotEmpty(inspItemCertification))
        {
            String calledFrom = "";

            if (stepType.equalsIgnoreCase("Audit") || stepType.equalsIgnoreCase("CA Investigation"))  {
                calledFrom = "Verification Item";
            }
            else {
                if (stepType.equalsIgnoreCase("Checklist"))  {
                    calledFrom = "Checklist Question";

                }
                else {
                    calledFrom = "Inspection Item";

                }
            }

            certification.hasCertification(userName, inspItemCertification, null, calledFrom);
        }

    }

    /**
     * Builds the inspection item grid of one step sequence. It sets an ACCEPT and REJECT state on
     * each row from the order, step, item and tool statuses, adds the order category, owner code
     * and status, and for Audit and CA Investigation categories adds the collected value in client
     * date format.
     */
    public List getInspectionItemDatCollection(String inspOrderId, String stepId, Number inspItemSequenceNumber)
    {
        Map inspOrderInfo     = inspDataCollectionDao.selectInspectionOrderInfo(inspOrderId);
        String inspOrderType  = (String) inspOrderInfo.get("INSP_ORDER_TYPE");
        String ownerCode      = (String) inspOrderInfo.get("SUPPLIER_CODE");
        String inspectionOrderStatus = (String) inspOrderInfo.get("STATUS");
        // The order category, not the order type, decides below whether collected values are
        // loaded for display.
        String inspOrderCategory = inspDataCollectionDao.selectInspectionOrderTypeCategory(inspOrderType);

        List returnList           = new ArrayList(); 
        List list = inspDataCollectionDao.selectInspectionStepInspectionItems(inspOrderId, stepId, inspItemSequenceNumber);
        // orderInfo holds the same order's data; only its INSP_ORDER_TYPE is used, for the
        // Investigation rule below.
        Map orderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspOrderId);

        for (int j = 0; j < list.size(); j++)
        {
            Map     m1 = (Map) list.get(j);

            String inspectionItemId = (String)m1.get("INSP_ITEM_ID");
            Number  inspectionItemCount  = (Number)m1.get("INSP_ITEM_COUNT");
            String inspectionStepStatus  = (String)m1.get("INSP_STEP_STATUS");
            String inspectionItemStatus  = (String)m1.get("INSP_ITEM_STATUS");
            String toolStatus = (String)m1.get("TOOL_STATUS");
            String format  = (String)m1.get("FORMAT");
            String itemId = (String)m1.get("ITEM_ID");
            String holdFlag = (String)m1.get("HOLD_FLAG");
            String objectId = (String)m1.get("OBJECT_ID");
            String templateFileId = (String)m1.get("TEMPLATE_FILE_ID");
            String inspectionOrderType = (String) orderInfo.get("INSP_ORDER_TYPE");

            // These defaults stay in place for held items and for any combination of order, step
            // and item status that none of the rules below matches.
            String acceptStatus = "PENDING";
            String rejectStatus = "NOT_REJECT";

            // Investigation orders ignore the item hold flag, so their items always get the full
            // status evaluation.
            if (StringUtils.equalsIgnoreCase(inspectionOrderType, "Investigation"))
            {
                holdFlag = "N";
            }


            if(!StringUtils.equalsIgnoreCase(holdFlag, "Y")){

                // File-format items start as 'No Attachment' instead of PENDING.
                if (StringUtils.equalsIgnoreCase(format, "File"))
                {
                    acceptStatus = "No Attachment";
                }
                else
                {
                    acceptStatus = "PENDING";
                }

                // Orders with a non-empty status other than PENDING enter the detailed rules; a
                // PENDING order only marks items of EXCLUDE steps as EXCLUDED.
                if (StringUtils.isNotEmpty(inspectionOrderStatus) && !StringUtils.equalsIgnoreCase(inspectionOrderStatus, "PENDING")){

                    // The step must be in one of the nine listed states for item rules to apply; a
                    // step with any other status keeps the defaults.
                    if (StringUtils.isNotEmpty(inspectionStepStatus) && !StringUtils.equalsIgnoreCase(inspectionStepStatus, "PENDING") && 
                            (StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "ACTIVE") ||
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "REPEAT") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "CLOSE") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "CANCEL") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "Skipped") ||
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "Force Close") || 
                                    StringUtils.equalsIgnoreCase(inspectionStepStatus, "EXCLUDE")
                            ))
                    {

                        // Open items (IN QUEUE, ACTIVE or REPEAT) can be collected only once the
                        // tool is N/A or Complete; an invalid stored result turns the state into
                        // ATTENTION.
                        if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "IN QUEUE") || 
                                StringUtils.equalsIgnoreCase(inspectionItemStatus, "ACTIVE") || 
                                StringUtils.equalsIgnoreCase(inspectionItemStatus, "REPEAT")){

                            boolean invalidResultExists = inspDataCollectionDao.selectInspectionItemExistsWithInvalidResult(inspOrderId, stepId, inspectionItemId, inspectionItemCount, itemId);


                            // Example: item ACTIVE, tool Complete and no invalid result give
                            // 'Collect Data' with REJECT; the same item with tool PENDING gives
                            // PENDING with NOT_REJECT.
                            if (StringUtils.equalsIgnoreCase(toolStatus, "N/A") || StringUtils.equalsIgnoreCase(toolStatus, "Complete")){
                                if (invalidResultExists){
                                    acceptStatus = "ATTENTION";
                                    rejectStatus = "REJECT";

                                }
                                else {
                                    acceptStatus = "Collect Data";
                                    rejectStatus = "REJECT";

                                }
                            }
                            else {

                                acceptStatus = "PENDING";
                                rejectStatus = "NOT_REJECT";


                            }
                            // File items override the state set just above: a ready tool gives
                            // Attachment with REJECT, a PENDING tool gives 'No Attachment' with
                            // NOT_REJECT, and any other tool status keeps the earlier values.
                            if (StringUtils.equalsIgnoreCase(format, "File") && 
                                    (StringUtils.equalsIgnoreCase(toolStatus, "N/A") || StringUtils.equalsIgnoreCase(toolStatus, "Complete"))){
                                acceptStatus = "Attachment";
                                rejectStatus = "REJECT";

                            }
                            else if (StringUtils.equalsIgnoreCase(format, "File") && (StringUtils.equalsIgnoreCase(toolStatus, "PENDING"))){
                                acceptStatus = "No Attachment";
                                rejectStatus = "NOT_REJECT";

                            }

                        }

                        else if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "COMPLETE")){

                            // For COMPLETE items the accept state is the stored data collection
                            // status of the item, and rejecting is not offered.
                            acceptStatus = inspDataCollectionDao.getInspectionItemStatus(inspOrderId, stepId, inspectionItemId, inspectionItemCount, itemId);
                            boolean discrepancyItemExists = inspDataCollectionDao.selectDiscrepancyItemExists(inspOrderId, stepId, itemId, inspectionItemId, inspectionItemCount);
                            rejectStatus = "NOT_REJECT";

                            // A complete File item shows 'Attachment COMPLETE' instead of
                            // COMPLETE.
                            if (StringUtils.equalsIgnoreCase(format, "File") && StringUtils.equalsIgnoreCase(acceptStatus, "COMPLETE")){
                                acceptStatus = "Attachment COMPLETE";
                            }

                            // A Rejected result that already has a discrepancy item keeps
                            // 'Rejected'; without one it is shown as ATTENTION so the user knows
                            // action is needed.
                            if (StringUtils.equalsIgnoreCase(acceptStatus, "Rejected") && discrepancyItemExists){
                                //do nothing
                            }
                            else if (StringUtils.equalsIgnoreCase(acceptStatus, "Rejected")){
                                acceptStatus = "ATTENTION";
                            }

                        }
                        else if (inspectionItemStatus.startsWith("EXCLUDE")){

                            // Any item status that starts with EXCLUDE is shown as EXCLUDED.
                            acceptStatus = "EXCLUDED";
                            rejectStatus = "NOT_REJECT";

                        }
                        else if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "Skipped")){

                            acceptStatus = "SKIP";
                            rejectStatus = "NOT_REJECT";

                        }
                        else if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "Force Close")){

                            acceptStatus = "Force Close";
                            rejectStatus = "NOT_REJECT";

                        }

                    }

                }
                else if (StringUtils.isNotEmpty(inspectionOrderStatus) && StringUtils.equalsIgnoreCase(inspectionOrderStatus, "PENDING") && 
                        inspectionStepStatus.startsWith("EXCLUDE") 
                        )    
                {

                    // For a PENDING order only items of steps whose status starts with EXCLUDE get
                    // a state; every other item of a PENDING order keeps the defaults.
                    acceptStatus = "EXCLUDED";
                    rejectStatus = "NOT_REJECT";

                }
            }   
            // Both columns are written on every row, held rows included, so the grid always
            // receives them.
            m1.put("ACCEPT", acceptStatus);    
            m1.put("REJECT", rejectStatus);

            // The value stays empty unless the order category is Audit Order or CA Investigation
            // Order.
            String inspItemDCValue = "";
            m1.put("INSP_ORDER_CATEGORY", inspOrderCategory);
            // VERIFICATION_ITEM_NAME mirrors INSP_ITEM_NAME so audit screens can use their own
            // column name.
            m1.put("VERIFICATION_ITEM_NAME", (String) m1.get("INSP_ITEM_NAME"));

            // Text items read the text column and all other formats read the value column; any
            // lookup failure is logged at debug level and leaves the value empty.
            if( StringUtils.equalsIgnoreCase(inspOrderCategory, "Audit Order" ) || StringUtils.equalsIgnoreCase(inspOrderCategory, "CA Investigation Order") ) {  

                try
                {
                    if (StringUtils.equalsIgnoreCase(format, "Text"))
                    {
                        inspItemDCValue = inspDataCollectionDao.selectInspItemCDCTextValue(inspOrderId, stepId, itemId, inspectionItemId, inspectionItemCount);
                    }
                    else
                    {
                        inspItemDCValue = inspDataCollectionDao.selectInspItemCDCValue(inspOrderId, stepId, itemId, inspectionItemId, inspectionItemCount);
                    }
                }
                catch (Exception exception)
                {
                    logger.debug( exception.getMessage(), exception );
                }
            }

            // Only non-empty, non-marker values in date formats are converted from the fixed
            // storage pattern to the session mask.
            if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes) && StringUtils.isNotEmpty(inspItemDCValue) && isDcValueParsable(inspItemDCValue))
            {
                SimpleDateFormat fixFormatter = null;
                SimpleDateFormat formatter = null;

                if (StringUtils.equalsIgnoreCase(format, "Date"))
                {
                    fixFormatter = new SimpleDateFormat("MM/dd/yyyy");
                    formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@ShortDateFormat"));
                }
                else if (StringUtils.equalsIgnoreCase(format, "DateTime"))
                {
                    fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
                }
                else if (StringUtils.equalsIgnoreCase(format, "Time"))
                {
                    fixFormatter = new SimpleDateFormat("HH:mm:ss");
                    formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@TIME_MASK"));
                }

                try
                {
                    // fixFormatter stays null for a date-list format other than Date, DateTime or
                    // Time, and the value is then left as stored.
                    if (fixFormatter != null)
                    {
                        Date cdcDate = fixFormatter.parse(inspItemDCValue);
                        inspItemDCValue = formatter.format(cdcDate);
                    }
                }
                catch (ParseException e)
                {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", parameters.getClientSessionParameter("@ShortDateFormat"));
                }
            }

            // The remaining columns are written back per row so each row carries the owner code,
            // order status, object id and template file id the client uses.
            m1.put("CDC_VALUE", inspItemDCValue);
            m1.put("OBJECT_ID", objectId);
            m1.put("OWNER_CODE", ownerCode);
            m1.put("INSP_ORDER_STATUS", inspectionOrderStatus);
            m1.put("TEMPLATE_FILE_ID", templateFileId);
            returnList.add(m1);

        }
        return returnList;

    }

    /**
     * Opens the checklist question UDV for one question using the FORMAT stored on the item; the
     * value, comments and status arguments are not read here.
     */
    public void completeChecklistItemDatColPre(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
            String value, String comments, String status, String certification, String inspectionItemName, String inspectionItemDesc, String cdcRequireFlag)
    {

        Map inspItemInfroMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
        String format = (String)inspItemInfroMap.get("FORMAT");
        popluateChecklistQuestionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, certification, format, inspectionItemCount, inspectionItemName, inspectionItemDesc, cdcRequireFlag);       
    }

    /**
     * Returns the checklist grid rows for a step, copied into a new list; when none come back, a
     * placeholder row with the grid's columns is returned instead.
     */
    public List selectInspOrderChecklistGrid(String inspectionOrderId, String inspectionStepId, String holdFlag, String whereClause, List whereParameters) {

        List resultList = new ArrayList();
        List list = inspDataCollectionDao.selectInspOrderChecklistGrid(inspectionOrderId, inspectionStepId, holdFlag, whereClause, whereParameters);

        ListIterator result    = list.listIterator();
        while (result.hasNext())
        {
            Map m1 = (Map)result.next();
            resultList.add(m1);
        }

        // an empty grid still needs one row carrying the column names
        if (resultList.isEmpty()){
            // The placeholder is a ResultSetMetaDataHashMap whose keys name the checklist grid
            // columns; putting REJECT a second time keeps a single key.
            Map m1 = new ResultSetMetaDataHashMap();
            m1.put("ACCEPT", null);
            m1.put("REJECT", null);
            m1.put("SKIP", null);
            m1.put("INSP_ITEM_ID", null);
            m1.put("INSP_ITEM_COUNT", null);
            m1.put("CHECKLIST_ITEM_NAME", null);
            m1.put("CDC_REQUIRED_FLAG", null);
            m1.put("CHECKLIST_FLAG", null);
            m1.put("OPTIONAL_FLAG", null);
            m1.put("NOTES", null);
            m1.put("CERT", null);
            m1.put("STEP_STATUS", null);
            m1.put("INSP_ITEM_STATUS", null);
            m1.put("REJECT", null);
            m1.put("STEP_NO", null);
            m1.put("EXE_ORDER", null);
            m1.put("INSP_ORDER_ID", null);
            m1.put("INSP_STEP_ID", null);
            m1.put("ITEM_ID", null);
            m1.put("TRUE_SKIP_TO_INSP_ITEM_NAME", null);
            m1.put("FALSE_SKIP_TO_INSP_ITEM_NAME", null);
            m1.put("SKIP_TO_INSP_ITEM_NAME", null);
            m1.put("TRUE_SKIP_TO_INSP_ITEM_ID", null);
            m1.put("FALSE_SKIP_TO_INSP_ITEM_ID", null);
            m1.put("SKIP_TO_INSP_ITEM_ID", null);
            m1.put("SKIPABLE_STATUS", null);
            m1.put("INSP_ITEM_SEQ_NO", null);
            m1.put("INSP_ITEM_DESC", null);
            m1.put("FORMAT", null);
            m1.put("UOM", null);
            m1.put("HOLD_TYPE", null);
            m1.put("HOLD_STATUS", null);

            resultList.add(m1);
        }

        return resultList;
    }

    /**
     * Short form that records an Accept/Reject answer with no attachment and no user-defined
     * fields.
     */
    public void completeChecklistItemDatCol(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
            String value, String comments, String status, String certification)
    {
        completeChecklistItemDatCol(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                value, comments, status, certification, "Accept/Reject", null, null, null);
    }

    /**
     * Short form that passes null for every user-defined field of the full checklist method.
     */
    public void completeChecklistItemDatCol(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
            String value, String comments, String status, String certification, String resultType, String attachmentRejct, String fileName, byte[] fileData)
    {
        completeChecklistItemDatCol(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                value, comments, status, certification, resultType, attachmentRejct, fileName, fileData, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    } 

	/**
	 * Records one checklist answer and moves the checklist on. Yes/No become True/False, the
	 * answer is validated, and the skip-to link for that answer picks the next question or a HOLD
	 * CHECKLIST or END CHECKLIST marker. The answer is stored and the step and order set ACTIVE;
	 * then the next question is queued and shown, the same question is repeated when there is no
	 * target, or step completion begins. FAI_VERIFICATION answers are stored and complete the step
	 * directly.
	 */
	public void completeChecklistItemDatCol(
			String inspectionOrderId,
			String inspectionStepId, 
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount,
			String value, 
			String comments,
			String status,
			String certification,
			String format,
			String attachmentRejct,
			String fileName,
			byte[] fileData,
			String ucfInspOrderInspItemDCVch1,
			String ucfInspOrderInspItemDCVch2,
			String ucfInspOrderInspItemDCVch3,
			String ucfInspOrderInspItemDCVch4,
			String ucfInspOrderInspItemDCVch5,
			String ucfInspOrderInspItemDCVch6,
			String ucfInspOrderInspItemDCVch7,
			String ucfInspOrderInspItemDCVch8,
			String ucfInspOrderInspItemDCVch9,
			String ucfInspOrderInspItemDCVch10,
			String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12,
			String ucfInspOrderInspItemDCVch13,
			String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15,
			Number ucfInspOrderInspItemDCNumber1, 
			Number ucfInspOrderInspItemDCNumber2,
			Number ucfInspOrderInspItemDCNumber3,
			Number ucfInspOrderInspItemDCNumber4,
			Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1,
			Date ucfInspOrderInspItemDCDate2,
			Date ucfInspOrderInspItemDCDate3,
			Date ucfInspOrderInspItemDCDate4,
			Date ucfInspOrderInspItemDCDate5,
			String ucfInspOrderInspItemDCFlag1, 
			String ucfInspOrderInspItemDCFlag2,
			String ucfInspOrderInspItemDCFlag3,
			String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5,
			String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552,
			String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001,
			String ucfInspOrderInspItemDCVch40002
	) {
		validator.checkUserPrivilege("DATACOL_INSP");
		String userName = ContextUtil.getUsername();
		String certificationNo = null;
		String checkListItemDCStatus = "COMPLETE";
		// Answers are normalized so skip-to links and reject values are matched on True or False
		// alone; 'yes' becomes 'True' and 'NO' becomes 'False'. SKIP and other answers pass
		// through unchanged.
		if(StringUtils.equalsIgnoreCase(value, "Yes") || StringUtils.equalsIgnoreCase(value, "True")){
			value = "True";	
		}else if(StringUtils.equalsIgnoreCase(value, "No") || StringUtils.equalsIgnoreCase(value, "False")){
			value = "False";
		}

		validateInspectionOrderLotNumberForMFGIO(inspectionOrderId);
		// Set when a Checklist Hold is created or closed; it decides at the end whether the whole
		// tool is refreshed and scrolled to the step.
		boolean refreshToolFlag = false;
		// Set when a UDV was opened for the user; the alias refresh at the end is then skipped.
		boolean invokeUdv = false;
		boolean completeInspectionStep = false;

		//update the Actual Start Date for Wait Time if it is still null
		Date actualStartDate = dateUtils.selectDBSystemDate();
		// The start date is written before any validation, with a null unit id passed to the DAO.
		inspDataCollectionDao.updateActualStartDateForUnit(inspectionOrderId, itemId, null, actualStartDate, userName);
		//Set the certificationNo
		if(StringUtils.isNotEmpty(certification)){
			// The certification number stored with the answer; it stays null when no certification
			// is given.
			certificationNo = userCertificationDao.selectCertNo(userName, certification);
		}

		//If inspectionStepId is FAI_VERIFICATION. Created and KB Driven Verification checkput into seperate steps. There are no rollup
		//presently we dont have anything which we need to be updated

		if(!StringUtils.equalsIgnoreCase(inspectionStepId, "FAI_VERIFICATION")){
			// Only the given certification is checked together with the step's, because the item
			// id passed to the certification check is null.
			validateInspectionItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, value, status, certification);

			//Fetch the reject value and validate File Attachment exists for it.
			String rejectValue = inspDataCollectionDao.selectRejectValue(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
			// A File question answered with its reject value and no rejected attachment opens a
			// UDV for the user instead; the answer is then not stored in this call.
			boolean displayDIMessage = displayCreateDIMessage(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, format, certification, value, attachmentRejct, rejectValue);
			invokeUdv = displayDIMessage ? true : invokeUdv;

			//When file format and Attachement Rejected, process to next check item
			if(!displayDIMessage){
				String nextInspectionItemId = null;
				String nextChecklistItemName = null;
				//Fetch the Next Item to continue. Validate if the request item is of skipped item and follow skip logic again
				Map nextChecklistItemMap = getNextInspectionItemIdAndName(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount, value);
				// The id and name come back from getNextInspectionItemIdAndName; a name of HOLD
				// CHECKLIST or END CHECKLIST is a control marker, and an empty id means the answer
				// has no skip-to target.
				nextInspectionItemId = (String) nextChecklistItemMap.get("INSP_ITEM_ID");
				nextChecklistItemName = (String) nextChecklistItemMap.get("CHECKLIST_ITEM_NAME");
				// Gives the data collection status: COMPLETE, SKIPPED, COMPLETE - REJECT, or
				// ACTIVE when the next item is a hold marker.
				checkListItemDCStatus = getCheklistItemDCStatus(format, value, rejectValue, nextChecklistItemName);
				// Hold handling runs before the answer is stored, so a Checklist Hold required by
				// the answer exists by the time the step is set ACTIVE.
				refreshToolFlag = processChecklistHoldForNextChecklistItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, nextChecklistItemName);

				//Move file to FDC Database
				if(StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(fileName)){
					// For a File answer with an uploaded file, the stored value becomes the new
					// file id returned by fileDataCollection rather than the answer text.
					value = fileDataCollection(fileName, fileData);
				}

				//Updating the checkList Item Value and status as complete or as Skipped or as Complete Reject
				inspDataCollectionDao.updateChkListItemDatCol(value, comments, checkListItemDCStatus, certificationNo, userName, ucfInspOrderInspItemDCVch1, ucfInspOrderInspItemDCVch2, 
						ucfInspOrderInspItemDCVch3, ucfInspOrderInspItemDCVch4, ucfInspOrderInspItemDCVch5, ucfInspOrderInspItemDCVch6, ucfInspOrderInspItemDCVch7, 
						ucfInspOrderInspItemDCVch8, ucfInspOrderInspItemDCVch9, ucfInspOrderInspItemDCVch10, ucfInspOrderInspItemDCVch11, ucfInspOrderInspItemDCVch12, 
						ucfInspOrderInspItemDCVch13, ucfInspOrderInspItemDCVch14,  ucfInspOrderInspItemDCVch15, ucfInspOrderInspItemDCNumber1, ucfInspOrderInspItemDCNumber2, 
						ucfInspOrderInspItemDCNumber3, ucfInspOrderInspItemDCNumber4, ucfInspOrderInspItemDCNumber5, ucfInspOrderInspItemDCDate1, ucfInspOrderInspItemDCDate2, 
						ucfInspOrderInspItemDCDate3,ucfInspOrderInspItemDCDate4, ucfInspOrderInspItemDCDate5, ucfInspOrderInspItemDCFlag1, ucfInspOrderInspItemDCFlag2, 
						ucfInspOrderInspItemDCFlag3, ucfInspOrderInspItemDCFlag4, ucfInspOrderInspItemDCFlag5, ucfInspOrderInspItemDCVch2551, ucfInspOrderInspItemDCVch2552, 
						ucfInspOrderInspItemDCVch2553, ucfInspOrderInspItemDCVch40001, ucfInspOrderInspItemDCVch40002, inspectionOrderId, inspectionStepId, 
						itemId, inspectionItemId, inspectionItemCount);

				// The item status differs from the data collection status: a following hold keeps
				// the question ACTIVE, SKIP gives SKIPPED, and a rejected answer still marks the
				// question COMPLETE.
				updateChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, nextChecklistItemName, value, userName);

				updateInspectionOrderAndStepAsActive(inspectionOrderId, inspectionStepId, userName);	
				
				//Its a normal checklist question
				if(StringUtils.isNotEmpty(nextChecklistItemName) && !StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST") && !StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
					// A real next question: any open Checklist Hold is closed, the target is
					// queued (with a new iteration if needed) and its UDV is shown.
					refreshToolFlag = rollupChecklistToNextQuestion(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, userName, nextInspectionItemId, refreshToolFlag);
					invokeUdv = true;
				}else if(StringUtils.isEmpty(nextInspectionItemId)){
					// No skip-to target for this answer, so the same question is asked again as a
					// new iteration. Hold and end markers carry an id, so they never reach this
					// branch.
					reIterateChecklistQuestion(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, certification, format, userName);
					invokeUdv = true;
				}
				
				//its a end check list, check if all ehcklist rollup is complete, if yes complete the step
				if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
					completeInspectionStep = true;
					// END CHECKLIST: the step either stays ACTIVE while questions remain or opens
					// a completion or candidate-defect UDV.
					completeInspectionCheckListStep(inspectionOrderId, inspectionStepId, itemId);
				}

			}
		}else{

			// KB Driven FAI Verification. This Step ID doesnt rollup to anything.
			updateFAIInspectionStepDataCollection(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, 
					inspectionItemCount, value, comments, userName, certificationNo, checkListItemDCStatus);
			// The FAI verification branch stores the answer and goes straight to step completion
			// without skip, hold or sequence logic.
			completeInspectionStep = true;
		}

		// if the hold is created/closed or step is reiterated, Refresh the Tool to show Proper Item that user is working on
		if(refreshToolFlag){
			// After a hold change the whole tool is refreshed and scrolled to the step's REF_ID so
			// the user sees the question being worked; otherwise only the alias is refreshed, and
			// only when no UDV opened and the step is not completing.
			event.refreshTool();
			StringBuffer scrollTo = new StringBuffer();
			scrollTo.append("REF_ID=");
			scrollTo.append(inspectionStepId);
			event.scrollTo(scrollTo.toString(), "Top");
		}else if(!invokeUdv && !completeInspectionStep){
			event.refresh_alias("SQADcExecutionEmbed");
		}


	}

	//Hold needs to be created if the NextItem is a Hold Item
	//If the nextItem is End CheckList, and HOLD is Present, the HOLD needs to be closed
	protected boolean processChecklistHoldForNextChecklistItem(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, String nextChecklistItemName) {
		// Returns true when a hold was created or closed, which tells the caller to refresh the
		// whole tool.
		boolean refreshToolFlag = false;
		// Only an OPEN hold of type Checklist Hold with stop type STEP STOP on this step counts.
		// Checking first means a second HOLD CHECKLIST answer does not create a second hold.
		boolean checklistItemHoldExists = inspectionOrderHoldDao.selectHoldExists(inspectionOrderId, inspectionStepId, "Checklist Hold","STEP STOP", "OPEN");

		//HOLD CHECKLIST, HOLD needs to be created
		if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
			if(!checklistItemHoldExists){
				// The hold is placed on the current question, since the checklist stops there
				// until the hold is cleared.
				createChecklistItemHold(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
				refreshToolFlag = true;
			}
			//End check list, check if hold exists, if yes close it.
		} else if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
			if(checklistItemHoldExists){
				// Reaching the end releases a pending Checklist Hold before the step is completed.
				inspectionOrderStep.closeInspectionStepHold(inspectionOrderId, inspectionStepId, "Checklist Hold", null);
				refreshToolFlag = true;
			}
			//Update the excluded checklist item statuses(if any) to "EXCLUDE" before completing the step because now the 
			//checklist is complete
			updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, null);

		}
		return refreshToolFlag;
	}

	/**
	 * Sets the step and the order to ACTIVE.
	 */
	protected void updateInspectionOrderAndStepAsActive(String inspectionOrderId, String inspectionStepId, String userName) {
		
		// The step gets the database date as its start date; the order update uses the overload
		// without a date.
		Date dateStarted = dateUtils.selectDBSystemDate();
		//update the inspection order step status to active status//
		inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateStarted, inspectionOrderId, inspectionStepId, "ACTIVE");
		//update the Inspection Order Status to Active status
		inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, inspectionOrderId, "ACTIVE");
		
	}

	/**
	 * Creates the Checklist Hold with stop type STEP STOP on the step and question. Audit orders
	 * take the supplier code from the order itself and other orders from their purchase order
	 * information.
	 */
	protected void createChecklistItemHold(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId) {
		String suppplierCode = "";
		Map inspOrderInfoMap = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String inspOrderType = (String) inspOrderInfoMap.get("INSP_ORDER_TYPE");
		if(StringUtils.equalsIgnoreCase(inspOrderType, "Audit")){
			suppplierCode = (String) inspOrderInfoMap.get("SUPPLIER_CODE");
		}else{
			//get supplier PO information and supplier code
			Map row1 = inspDataCollectionDao.selectPOInformation(inspectionOrderId);
			suppplierCode = (String) row1.get("SUPPLIER_CODE");
		}

		inspectionOrderHold.createInspectionOrderHold(inspectionOrderId, inspectionStepId, inspectionItemId, itemId, "Checklist Hold", "STEP STOP", 
				null, null, null, null, null, suppplierCode);
	}

	protected void updateChecklistItemStatus(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
			String nextChecklistItemName, String value, String userName) {
		String checklistItemStatus = "COMPLETE";

		// HOLD CHECKLIST wins over SKIP: the question stays ACTIVE so it remains open while the
		// hold is pending.
		if(StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
			checklistItemStatus = "ACTIVE";
		}else{
			//TODO: add a constant for SKIP
			if(StringUtils.equalsIgnoreCase(value, "SKIP") && !StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
				// A skipped answer marks the question SKIPPED; every other answer marks it
				// COMPLETE.
				checklistItemStatus = StringUtils.upperCase("Skipped");
			}
		}

		inspDataCollectionDao.updateChecklistItem(checklistItemStatus, userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

	}

	/**
	 * Derives the stored status of an answer; later rules overwrite earlier ones. Example: answer
	 * False, reject value False and next item HOLD CHECKLIST give ACTIVE; the same answer followed
	 * by an ordinary question gives COMPLETE - REJECT.
	 */
	protected String getCheklistItemDCStatus(String format, String value,
			String rejectValue, String nextChecklistItemName) {
		String checklistItemCdcStatus = "COMPLETE";

		if(StringUtils.equalsIgnoreCase(value, "SKIP")){
			checklistItemCdcStatus = StringUtils.upperCase("Skipped");
		}

		// Reject matching is case-insensitive and needs both the reject value and the answer to be
		// non-empty.
		if(StringUtils.isNotEmpty(rejectValue) && StringUtils.isNotEmpty(value) && StringUtils.equalsIgnoreCase(rejectValue, value)){
			checklistItemCdcStatus = "COMPLETE - REJECT";
		}

		//if the next item is hold then the checklist item cdc status needs to be set as ACTIVE
		if(StringUtils.isNotEmpty(nextChecklistItemName) && StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")){
			checklistItemCdcStatus = "ACTIVE";
		}

		return checklistItemCdcStatus;
	}

	/**
	 * Picks the next checklist item from the skip-to link that matches the answer (True, False or
	 * SKIP). An answer with no matching link, or a link that is empty, returns a null id and an
	 * empty name, which callers treat as 'repeat this question'.
	 */
	protected Map getNextInspectionItemIdAndName(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String value) {
		Map nextItemMap = new HashMap();
		String nextInspectionItemId = null;
		String nextChecklistItemName = "";

		//Fetch the Next Item to continue. Validate if the request item is of skipped item and follow skip logic again
		Map skipToCharacteristicMap = inspDataCollectionDao.selectInspectionItemInformation(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		// Each question stores up to three targets, one per answer kind; only the one matching the
		// answer is used.
		String trueGoToInspItemId = (String) skipToCharacteristicMap.get("TRUE_SKIP_TO_INSP_ITEM_ID");
		String falseGoToInspItemId = (String) skipToCharacteristicMap.get("FALSE_SKIP_TO_INSP_ITEM_ID");
		String skipGoToInspItemId = (String) skipToCharacteristicMap.get("SKIP_TO_INSP_ITEM_ID");
		if(StringUtils.equalsIgnoreCase(value, "True") && StringUtils.isNotEmpty(trueGoToInspItemId)){
			nextInspectionItemId = trueGoToInspItemId;
		}
		if(StringUtils.equalsIgnoreCase(value, "False") && StringUtils.isNotEmpty(falseGoToInspItemId)){
			nextInspectionItemId = falseGoToInspItemId;
		}
		//TODO: add constant for SKIP
		if(StringUtils.equalsIgnoreCase(value, "SKIP") && StringUtils.isNotEmpty(skipGoToInspItemId)){
			nextInspectionItemId = skipGoToInspItemId;
		}
		// Only an id found above is resolved to a name; the name is how hold and end markers are
		// recognized.
		if(StringUtils.isNotEmpty(nextInspectionItemId)){
			nextChecklistItemName = inspDataCollectionDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId);
		}
		// Ordinary questions are checked again in case the target is excluded by a PO clause, in
		// which case another target is chosen.
		if(StringUtils.isNotEmpty(nextInspectionItemId) && StringUtils.isNotEmpty(nextChecklistItemName) 
				&& !StringUtils.equalsIgnoreCase(nextChecklistItemName, "HOLD CHECKLIST")
				&& !StringUtils.equalsIgnoreCase(nextChecklistItemName, "END CHECKLIST")){
			Map nextChecklistItemMap = validateNextChecklistItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, nextInspectionItemId, nextChecklistItemName, inspectionItemCount);
			nextInspectionItemId = (String) nextChecklistItemMap.get("INSP_ITEM_ID");
			nextChecklistItemName = (String) nextChecklistItemMap.get("CHECKLIST_ITEM_NAME");
		}

		nextItemMap.put("INSP_ITEM_ID", nextInspectionItemId);
		nextItemMap.put("CHECKLIST_ITEM_NAME", nextChecklistItemName);

		return nextItemMap;
	}

	/**
	 * Rejects an answer when the certification check fails, the question is already COMPLETE or
	 * EXCLUDE, the answer is empty, or the DAO reports a question with an earlier execution order
	 * still to be collected.
	 */
	protected void validateInspectionItem(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String value, String status, String certification) {
		checkCertification(inspectionOrderId, inspectionStepId,  
				null, null, null, certification);

		// The status passed in is the caller's view of the question, not a fresh database read.
		if(StringUtils.equalsIgnoreCase(status, "COMPLETE") || StringUtils.equalsIgnoreCase(status, "EXCLUDE")){
			message.raiseError("MFI_7B500ECA23356F16E04400144FA7B7D2");
		}
		if(StringUtils.isEmpty(value)){
			message.raiseError("MFI_207CFAE669682B8EE0440003BA041A64");
		}

		boolean chkListItemWithPrevExeOrdExist = inspDataCollectionDao.selectChkListItemWithPrevExeOrderExist(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		if(chkListItemWithPrevExeOrdExist){
			message.raiseError("MFI_7AD5DF46493A2BEDE04400144FA7B7D2");
		}

	}

	/**
	 * Returns true and opens a prefilled data collection UDV when a File question is answered with
	 * its reject value while attachmentRejct is N; the caller then skips storing the answer.
	 */
	protected boolean displayCreateDIMessage(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String format, String certification, String value,
			String attachmentRejct, String rejectValue) {
		if(StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(rejectValue) 
				&& StringUtils.equalsIgnoreCase(value, rejectValue) 
				&& StringUtils.equalsIgnoreCase(attachmentRejct, "N")){
			//get inspection item name based on input data and inspection order id

			String inspectionItemName = inspDataCollectionDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
			// This local string hides the parameters field; values are concatenated unwrapped, and
			// COMMENTS and INSP_ITEM_DESC are sent empty.
			String parameters = new StringBuilder().append("INSP_ORDER_ID=").append(inspectionOrderId).append(",INSP_STEP_ID=").append(inspectionStepId)
					.append(",ITEM_ID=").append(itemId).append(",INSP_ITEM_ID=").append(inspectionItemId)
					.append(",INSP_ITEM_COUNT=").append(inspectionItemCount)
					.append(",VALUE=").append(value)
					.append(",COMMENTS=").append("")
					.append(",INSP_ITEM_STATUS=").append("IN QUEUE").append(",INSP_ITEM_NAME=")
					.append(inspectionItemName).append(",INSP_ITEM_DESC=").append("")
					.append(",CERT=").append(certification).append(",FORMAT=").append(format).toString();
			event.showUdv("MFI_329F2F526980483393F15C2B92A1F8DB", "Update", 
					LanguageUtils.getMessage("checklist.question.data.collection"), 
					null, parameters);
			return true;
		}
		return false;
	}

	/**
	 * Asks the same question again: questions listed for exclusion are marked, a repeat is
	 * requested at the question's sequence, the newest iteration is cleared back to IN QUEUE, the
	 * user is told and the question's UDV opens for that iteration.
	 */
	void reIterateChecklistQuestion(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			String certification, String format, String userName) {
		updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, null);

		//Updating the order inspection seq number. Re Running the checklist
		Number inspectionItemSequenceNumber = inspDataCollectionDao.selectInspectionItemSeqNo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
		// The repeat goes through the step service with the question's sequence number and the IN
		// QUEUE and ACTIVE statuses.
		inspectionOrderStep.repeatChecklistItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemSequenceNumber, "IN QUEUE", "ACTIVE");

		//Updating Current Count to Null and Resetting the Question within the Same Count to be set back to IN QUEUE State
		Number tempInspectionItemCount = inspDataCollectionDao.selectChkListItemMaxCount(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
		// The highest count of the question is the iteration that is reset; its value, comments,
		// certification and all user-defined fields are set to null.
		inspDataCollectionDao.updateChkListItemDatCol(null, null, "IN QUEUE", null, userName, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, inspectionOrderId, inspectionStepId, 
				itemId, inspectionItemId, tempInspectionItemCount);
		// The question row of the same iteration is also set back to IN QUEUE so it shows as open.
		inspDataCollectionDao.updateChecklistItem("IN QUEUE", userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, tempInspectionItemCount);

		message.showMessage("MFI_4092A4BBDD94459BBECC1E8D5D5D9491");

		//Invoke UDV
		Map inspItemInfroMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, tempInspectionItemCount);
		// Name, description and required flag are read for the reset iteration so the UDV shows
		// what the question is.
		String inspectionItemName = (String) inspItemInfroMap.get("INSP_ITEM_NAME");
		String inspectionItemDesc = (String) inspItemInfroMap.get("INSP_ITEM_DESC");
		String cdcRequireFlag = (String) inspItemInfroMap.get("CDC_REQUIRED_FLAG");
		popluateChecklistQuestionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
				certification, format, tempInspectionItemCount, inspectionItemName, inspectionItemDesc, cdcRequireFlag);

	}

	/**
	 * Opens the checklist question UDV with the keys of one iteration and an empty value. The
	 * default UDV is replaced by another when CDC_REQUIRED_FLAG is N, and the File UDV overrides
	 * both.
	 */
	protected void popluateChecklistQuestionUdv(String inspectionOrderId,String inspectionStepId,String itemId,String inspectionItemId,String certification, String format, Number inspectionItemCount,
			String inspectionItemName,String inspectionItemDesc,String cdcRequireFlag) {

		// Only the name and description go through wrapValue; ids, count, certification and format
		// are concatenated as they are.
		String parameters="INSP_ORDER_ID="+inspectionOrderId
		+",INSP_STEP_ID="+inspectionStepId
		+",ITEM_ID="+itemId
		+",INSP_ITEM_ID="+inspectionItemId
		+",INSP_ITEM_COUNT="+inspectionItemCount
		+",VALUE="+""
		+",COMMENTS="+""
		+",INSP_ITEM_STATUS="+"IN QUEUE"
        +",INSP_ITEM_NAME="+wrapUtils.wrapValue(inspectionItemName)
        +",INSP_ITEM_DESC="+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(inspectionItemDesc,""))
		+",CERT="+certification
		+",FORMAT="+format;
		
		String udvId="MFI_7B001E2D915113A6E04400144FA7B7D2";
		
		if(StringUtils.equalsIgnoreCase(cdcRequireFlag, "N")){
			udvId="MFI_7AB18E7DD4D031AEE04400144FA7B7D2";
		}
		
		 // File format is checked last, so a File question uses the file UDV whatever its required
		 // flag is.
		 if(StringUtils.equalsIgnoreCase(format,"File")){
			udvId="MFI_D6FA47BFD26B4F14952A5FAA88F813DF";
			}
        event.showUdv(udvId,"Update",LanguageUtils.getMessage("checklist.question.data.collection"),null,parameters );

	}

	/**
	 * Moves the checklist to the next question: any open Checklist Hold is closed, the next
	 * question gets an iteration to work on, its newest iteration is reset to IN QUEUE and its UDV
	 * opens with its own format and certification. Returns the refresh flag, set to true when a
	 * hold was closed.
	 */
	boolean rollupChecklistToNextQuestion(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, String userName, String nextInspectionItemId, boolean refreshToolFlag){
		boolean checklistItemHoldExists = inspectionOrderHoldDao.selectHoldExists (inspectionOrderId, inspectionStepId, "Checklist Hold", "STEP STOP", "OPEN");
		if(checklistItemHoldExists){
			//Close Current Hold.		
			inspectionOrderStep.closeInspectionStepHold(inspectionOrderId, inspectionStepId, "Checklist Hold", null);
			refreshToolFlag=true;
		}

		// The next question's highest count shows whether it already has an iteration at that
		// count.
		Number maxInspectionItemCount = inspDataCollectionDao.selectChkListItemMaxCount(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId);

		boolean inspectionItemExists = inspDataCollectionDao.selectInspectionItemExist(inspectionOrderId,inspectionStepId,itemId, nextInspectionItemId, maxInspectionItemCount );

		// Without an existing row the question is repeated at its own sequence to give it an
		// iteration, and the user is told; with a row, the questions between the current and the
		// next one are excluded instead.
		if(!inspectionItemExists){
			updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, null);
			Number inspectionItemSequenceNumber = inspDataCollectionDao.selectInspectionItemSeqNo(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId);
			//repeatChecklistItem
			inspectionOrderStep.repeatChecklistItem(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId,inspectionItemSequenceNumber,"IN QUEUE","ACTIVE");
			//Add Message
			message.showMessage("MFI_4092A4BBDD94459BBECC1E8D5D5D9491");
		}else{
			updateExcludeChecklistItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, nextInspectionItemId);
		}

		// The count is read again after the branch so the reset and the UDV use whatever count
		// exists after any repeat.
		maxInspectionItemCount= inspDataCollectionDao.selectChkListItemMaxCount(inspectionOrderId, inspectionStepId, itemId,nextInspectionItemId);


		// Clears value, comments, certification and every user-defined field of that iteration,
		// and sets it IN QUEUE.
		inspDataCollectionDao.updateChkListItemDatCol(null, null, "IN QUEUE", null, userName,null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null,inspectionOrderId,inspectionStepId, itemId, nextInspectionItemId, maxInspectionItemCount);
		//update checklist item status to IN QUEUE
		inspDataCollectionDao.updateChecklistItem ("IN QUEUE",userName,inspectionOrderId,inspectionStepId,itemId,nextInspectionItemId,maxInspectionItemCount);
		
        Map inspItemInfroMap=inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, nextInspectionItemId, maxInspectionItemCount);	        
        String inspectionItemName    = (String)inspItemInfroMap.get("INSP_ITEM_NAME");
        String inspectionItemDesc    = (String)inspItemInfroMap.get("INSP_ITEM_DESC");
        String cdcRequireFlag    = (String)inspItemInfroMap.get("CDC_REQUIRED_FLAG");
		
		String nextItemFormat= (String) inspItemInfroMap.get("FORMAT");

		// The next question's own format and certification are passed to the UDV, not the current
		// question's.
		String nextItemCertification=(String) inspItemInfroMap.get("CERT");
	   //Invoke UDV for Checklist Question with Checklist item ID
	   popluateChecklistQuestionUdv(inspectionOrderId,inspectionStepId,itemId,nextInspectionItemId,nextItemCertification,nextItemFormat,maxInspectionItemCount,inspectionItemName,inspectionItemDesc,cdcRequireFlag);
	   return refreshToolFlag;
	
	}

	/**
	 * Marks each listed question with data collection status EXCLUDE and item status COMPLETE for
	 * the current user. With a next id the DAO query takes both the next and current ids; without
	 * one it takes only the current id.
	 */
	void updateExcludeChecklistItemStatus(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, String nextInspectionItemId ){
		String userName = ContextUtil.getUsername();
		List chkListItemListToExcludeList = null;
		if(StringUtils.isNotEmpty(nextInspectionItemId)){
			chkListItemListToExcludeList = inspDataCollectionDao.selectChkListItemListToExclude(inspectionOrderId, inspectionStepId, itemId,nextInspectionItemId, inspectionItemId);
	    }else{
	    	chkListItemListToExcludeList = inspDataCollectionDao.selectChkListItemListToExclude(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);
	    	}
	
	    for(Iterator chkListItemListToExcludeIterator = chkListItemListToExcludeList.listIterator();chkListItemListToExcludeIterator.hasNext();){
	    		Map chkListItemListToExcludeMap = (Map) chkListItemListToExcludeIterator.next();
	    		String chkListItemId = (String)chkListItemListToExcludeMap.get("INSP_ITEM_ID");
	    		Number chkListItemCount = (Number)chkListItemListToExcludeMap.get("INSP_ITEM_COUNT");	    		
	    		//Update Insp_CHeck_List_Item_status to EXCLUDE
			   	inspDataCollectionDao.updateChkListItemDatCol(null, null, "EXCLUDE", null, userName, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null,inspectionOrderId, inspectionStepId, itemId, chkListItemId, chkListItemCount);
			  	// Excluded questions count as COMPLETE at item level, so they do not keep the step
			  	// open.
			  	inspDataCollectionDao.updateChecklistItem ("COMPLETE",userName, inspectionOrderId, inspectionStepId, itemId, chkListItemId, chkListItemCount);
		}
	}

	/**
	 * Stores an FAI verification answer without user-defined fields, marks the question COMPLETE
	 * and goes straight to step completion.
	 */
	void updateFAIInspectionStepDataCollection(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String value, String comments,String userName, String certificationNo, String ChkListItemCdcsStatus){
		inspDataCollectionDao.updateChkListItemDatCol(value, comments,ChkListItemCdcsStatus,certificationNo,userName,null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null, null,null,null,null,null,inspectionOrderId,  inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
    	inspDataCollectionDao.updateChecklistItem ("COMPLETE",userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);   	 
    	completeInspectionCheckListStep( inspectionOrderId, inspectionStepId, itemId);
    	}

	Map validateNextChecklistItem(String inspectionOrderId, String inspectionStepId, String itemId, String currentInspectionItemId, String nextInspectionItemId,String nextChecklistItemName, Number inspectionItemCount){
		
		// An empty status is passed on when the next question has no row, so it is then returned
		// unchanged.
		String nextChecklistItemStatus="";
    	try{
    		nextChecklistItemStatus = inspDataCollectionDao.selectInspectionItemStatus(inspectionOrderId,inspectionStepId,itemId,nextInspectionItemId,inspectionItemCount);
		}
		catch(EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage(),exception);
		}
		
		 return processNextChecklistItemIfAlreadyExcluded(inspectionOrderId,inspectionStepId,itemId,currentInspectionItemId,inspectionItemCount,nextInspectionItemId,nextChecklistItemName,nextChecklistItemStatus); 	

	}

	/**
	 * Redirects the next target only when the next question is 'EXCLUDED - PO CLAUSE'. The target
	 * first becomes the END CHECKLIST marker, then the first question after the current one by
	 * execution order replaces it if there is one; any other status returns the given id and name.
	 */
	protected HashMap processNextChecklistItemIfAlreadyExcluded(String inspectionOrderId,
			String inspectionStepId, String itemId,
			String currentInspectionItemId, Number inspectionItemCount,
			String nextInspectionItemId, String nextChecklistItemName,
			String nextChecklistItemStatus) {
		
		   HashMap nextItemMap= new HashMap();
		   
		   //Find another next checklist question if the next one is excluded by a PO clause.
    		if(StringUtils.equalsIgnoreCase(nextChecklistItemStatus,"EXCLUDED - PO CLAUSE")){
    			
    			List<Map> holdAndEndChecklistList = inspDataCollectionDao.selectHoldAndEndChecklistIds(inspectionOrderId,inspectionStepId);
    			
    			for (Map holdAndEndChecklistMap : holdAndEndChecklistList)
    			{
    				String chklistItemName = (String)holdAndEndChecklistMap.get("CHECKLIST_ITEM_NAME");
    				// This match is case-sensitive, and the name column must be non-null for each
    				// hold or end row.
    				if(chklistItemName.equals("END CHECKLIST")){
    					nextInspectionItemId  	= (String) holdAndEndChecklistMap.get("INSP_ITEM_ID");
    					nextChecklistItemName	= chklistItemName;
    					break;
    				}
    			}
    			
    			List nextChecklistQuestionsOrderbyExeOrder = inspDataCollectionDao.selectCheckListItemWithHigherExeOrder(inspectionOrderId,inspectionStepId, itemId, currentInspectionItemId, inspectionItemCount);
       		
    			// When no later question exists the END CHECKLIST marker stays, so the checklist
    			// completes instead of stopping on the excluded question.
    			if(nextChecklistQuestionsOrderbyExeOrder.size() > 0)
    			{
    				Map nextChecklistItemMap 	= (Map)nextChecklistQuestionsOrderbyExeOrder.get(0);
    				nextInspectionItemId  		= (String) nextChecklistItemMap.get("INSP_ITEM_ID");
    				nextChecklistItemName		= (String)nextChecklistItemMap.get("CHECKLIST_ITEM_NAME");
    			}
    		}
    		
		    nextItemMap.put("INSP_ITEM_ID",nextInspectionItemId);
		    nextItemMap.put("CHECKLIST_ITEM_NAME",nextChecklistItemName);
		    
		    return nextItemMap; 
		
	}

	/**
	 * Handles the end of a checklist step. While the DAO still reports questions, the step is kept
	 * ACTIVE; otherwise TEST orders and FAI_VERIFICATION open the completion UDV, and other orders
	 * first look for rejected questions with no discrepancy on the order or its work order.
	 */
	public void completeInspectionCheckListStep(String inspectionOrderId, String inspectionStepId, String itemId) {
		
		boolean checkListItemExists = inspDataCollectionDao.selectInspectionItemExists(inspectionOrderId, inspectionStepId, itemId);
			
		// The step update reuses ACTIVE for both status arguments and stamps the database date.
		if(checkListItemExists) 
			
		  inspDataCollectionDao.updateInspectionOrderStep ("ACTIVE",ContextUtil.getUsername(), dateUtils.selectDBSystemDate(),inspectionOrderId,inspectionStepId,"ACTIVE");
		else{
			Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo( inspectionOrderId);
		  	String inspectionOrderType = (String)inspectionOrderInfo.get("INSP_ORDER_TYPE");
				if( StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") || StringUtils.equalsIgnoreCase( inspectionStepId , "FAI_VERIFICATION" ) ){
					
					String parameters="INSP_ORDER_ID="+inspectionOrderId
						+", INSP_STEP_ID="+inspectionStepId
						+", INSP_ORDER_TYPE="+inspectionOrderType;
						event.showUdv( "MFI_7AFBEC911BB43CC5E04400144FA7B7D2" , "Insert",LanguageUtils.getMessage("complete.checklist.step"),null,parameters );
				} else {
					
					List chkListItemRejectedList = inspDataCollectionDao.selectCheckListQuestionWithInvalidResult(inspectionOrderId, inspectionStepId, itemId);
					

						// The loop stops at the first rejected question that has no discrepancy
						// anywhere.
						boolean isRejectedItem = false;
						for (Iterator rejectedItemsIterator = chkListItemRejectedList.iterator(); rejectedItemsIterator.hasNext()  &&  !isRejectedItem;) {
							Map rejectedItemMap = (Map) rejectedItemsIterator.next();
							String inspItemId = (String)rejectedItemMap.get("INSP_ITEM_ID");
							Number inspItemCount = (Number)rejectedItemMap.get("INSP_ITEM_COUNT");
							
							//Verify candidate defect is added to checklist item
							boolean isdiscrepancyItemExists = inspDataCollectionDao.selectDiscrepancyExists( inspectionOrderId, inspectionStepId, itemId,inspItemId, inspItemCount);
							// N is kept when the order has no work order, so a question without an
							// order discrepancy counts as undocumented.
							String isdiscrepancyItemExistsonLinkedWO = "N";
													
							//Verify candidate defect is available on associated WorkOrder
							if (StringUtils.isNotEmpty(inspectionOrderId) && !isdiscrepancyItemExists) {
								
								String linkedWorkOrder = "";
							    // The work order is read from the inspection first and from
							    // selectLinkedWorkOrder when that is empty.
							    Map orderInfo = inspectionOrderDao.selectWorkOrderFromInspection(inspectionOrderId);
							    linkedWorkOrder = (String)orderInfo.get("ORDER_ID");
							    
							    if(StringUtils.isEmpty(linkedWorkOrder)){
									orderInfo = inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
								    linkedWorkOrder = (String)orderInfo.get("ORDER_ID");							    	
							    }
								
							    if(StringUtils.isNotEmpty(linkedWorkOrder)){
									
									isdiscrepancyItemExistsonLinkedWO = inspDataCollectionDao.selectDiscrepancyExistsOnWorkOrder(linkedWorkOrder,itemId, inspItemId, inspectionStepId, inspItemCount);
							    }
								
							}
							
							// A question needs a discrepancy on either the inspection order or the
							// linked work order to be considered handled.
							if (!isdiscrepancyItemExists){
								if( StringUtils.equalsIgnoreCase( isdiscrepancyItemExistsonLinkedWO, "N" )) {
								isRejectedItem = true;
									}
								}
							
						}
					
					// Any undocumented rejected question opens the candidate-defect UDV instead of
					// the completion UDV.
					if (isRejectedItem) {
						String parameters="INSP_ORDER_ID="+inspectionOrderId
						+", INSP_STEP_ID="+inspectionStepId
						+", ITEM_ID="+itemId;
						event.showUdv("MFI_BDF10DEA47BD4A138BB53F69942E4435" , "InputMatrix",LanguageUtils.getMessage("initiate.discrepancy.for.candidate.defects"),null,parameters );
					} else {
						String parameters="INSP_ORDER_ID="+inspectionOrderId
							+", INSP_STEP_ID="+inspectionStepId
							+", INSP_ORDER_TYPE="+inspectionOrderType;
						event.showUdv( "MFI_7AFBEC911BB43CC5E04400144FA7B7D2" , "Insert",LanguageUtils.getMessage("complete.checklist.step"),null,parameters );
					}
				}
		  }
	  }

	/**
	 * Toggles skip on an inspection item: an item already SKIPPED goes back to PENDING and any
	 * other becomes SKIPPED. Item and data collection rows get the same status, then item
	 * completion runs and the step and order are activated from the statuses the caller passed.
	 */
	public void skipInspectionItem(String inspectionOrderId,String inspectionStepId, String itemId,String inspectionItemId,Number inspectionItemCount, String inspectionItemStatus, String inspectionStepStatus , String inspectionOrderStatus, String stepEnforceSeqFlag, Number inspItemSequenceNumber){

		validator.checkUserPrivilege("DATACOL_INSP");
		String userName = ContextUtil.getUsername();

		validateInspectionOrderLotNumberForMFGIO(inspectionOrderId);

		// The order and step statuses are the values passed by the caller, not fresh reads.
		raiseErrorIfInspOrderIsCompleted(inspectionOrderStatus);
		
		checkCertification(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, null);
		
		raiseErrorIfInspectionStepIsInFinalStatus(inspectionStepStatus);

		// Example: status 'skipped' gives PENDING, while ACTIVE or IN QUEUE give SKIPPED.
		String status = updateStatusAccordingToInspItemStatus(inspectionItemStatus);

		inspDataCollectionDao.updateChecklistItem(status,userName,inspectionOrderId,inspectionStepId,itemId,inspectionItemId,inspectionItemCount);
		
		// The trailing 'Rejected' and 'Skip' arguments are passed to the DAO update together with
		// the new status.
		inspDataCollectionDao.updateInspectionItemDatColStatus(status,userName,inspectionOrderId, inspectionStepId,itemId,inspectionItemId,inspectionItemCount,"Rejected","Skip");	
		
		//Verify items are completed.
		inspectionOrderStep.completeInspectionOrderItem(inspectionOrderId, inspectionStepId,itemId,inspectionItemId,inspectionItemCount, stepEnforceSeqFlag, inspItemSequenceNumber, StringUtils.upperCase("Skipped"));
		
		//Update inspection order step status to ACTIVE if it is in queue
		updateInspOrderStepStatusIfInQueue( inspectionOrderId,  inspectionStepId, inspectionStepStatus , userName);

		//Update inspection order status
		activateInspectionOrder( inspectionOrderId, inspectionOrderStatus );	
		
		//Refresh Tool
        event.refresh_alias("SQADcExecutionEmbed"); 
    			
	}

	protected void updateInspOrderStepStatusIfInQueue (String inspectionOrderId,
			String inspectionStepId,String inspectionStepStatus,String userName) {
		// Only an IN QUEUE step is started; steps in other states keep their status.
		if(StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")){
			Date dateStarted=dateUtils.selectDBSystemDate();
			inspDataCollectionDao.updateInspectionOrderStep ("ACTIVE", userName, dateStarted, inspectionOrderId, inspectionStepId, "ACTIVE");
		}
	}

	protected String updateStatusAccordingToInspItemStatus(
			String inspectionItemStatus) {
		String status = "";
		// The comparison is case-insensitive against 'SKIPPED', so stored 'Skipped' also toggles
		// back to PENDING.
		if(StringUtils.equalsIgnoreCase(inspectionItemStatus, StringUtils.upperCase("Skipped"))){
			status = "PENDING";
		}else{
			status = StringUtils.upperCase("Skipped");
		}
		return status;
	}

	protected void raiseErrorIfInspectionStepIsInFinalStatus(
			String inspectionStepStatus) {
		// A step may be changed only while ACTIVE, PENDING, IN QUEUE, REPEAT or Skipped; for
		// example, a CLOSE or Force Close step raises an error.
		if (!StringUtils.equalsIgnoreCase(inspectionStepStatus, "ACTIVE")&&
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "PENDING")&&
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")&& 
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "REPEAT")&&
			!StringUtils.equalsIgnoreCase(inspectionStepStatus, "Skipped")){
			message.raiseError("MFI_7AECAF8FF5EE09C2E04400144FA7B7D2");
		}
	}

	protected void raiseErrorIfInspOrderIsCompleted(
			String inspectionOrderStatus) {
		// Only a COMPLETE order blocks the change.
		if (StringUtils.equalsIgnoreCase(inspectionOrderStatus, "COMPLETE")) {
			message.raiseError("MFI_7AECAF8FF5DF09C2E04400144FA7B7D2");
		}
	}

	protected void activateInspectionOrder(String inspectionOrderId, String inspectionOrderStatus ) {
		   
		    // Only IN QUEUE orders are set ACTIVE, based on the status the caller passed.
		    if (StringUtils.equalsIgnoreCase( inspectionOrderStatus, "IN QUEUE" )){
		           
		          inspectionOrderDao.updateInspectionOrderStatus ("ACTIVE",inspectionOrderId);
	    }
	
	}

	/**
	 * Returns Y when the DAO's SKIP_COUNT equals its INSP_ITEM_COUNT, comparing as doubles.
	 * Example: 4 skipped or excluded of 4 gives Y and 3 of 4 gives N; a null skip count gives N,
	 * and 0 of 0 gives Y.
	 */
	public String checkAllInspItemSkippedOrNot(String inspectionOrderId, String inspectionStep ){
		
		 Map skippedOrExcludedCharacteristicCount = inspDataCollectionDao.selectSkippedOrExcludeInspItemCount( inspectionOrderId, inspectionStep );
		
		Number skippedOrExcludedtotal = null;
		Number inspItemCount = null;
		
		skippedOrExcludedtotal = (Number)skippedOrExcludedCharacteristicCount.get("SKIP_COUNT");
		inspItemCount = (Number)skippedOrExcludedCharacteristicCount.get("INSP_ITEM_COUNT");
		
		String returnFlag = "";
		
		if(skippedOrExcludedtotal != null && skippedOrExcludedtotal.doubleValue() == inspItemCount.doubleValue()){
			returnFlag = "Y";
		} 
		else{
			returnFlag = "N";
		}
          
		return returnFlag;
	}

	public void rejectInspectionItemPre(String inspectionStepId,String inspectionItemId, String inspectionOrderId
			, Number inspectionItemCount, String itemId, String inspectionItemStatus
			, String stepEnforceSeqFlag, Number inspItemSequenceNumber, String inspectionItemName) {
		// These checks run before either path, so both the direct reject and the UDV need
		// DATACOL_INSP and a valid lot.
		validator.checkUserPrivilege("DATACOL_INSP");
		validateInspectionOrderLotNumberForMFGIO(inspectionOrderId);
			
		// toString needs INSP_ORDER_TYPE to be present for the order.
		String inspectionOrderType = (inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId)
				.get("INSP_ORDER_TYPE")).toString();
		// TEST orders reject at once with every discrepancy detail null; other orders open a UDV
		// carrying the wrapped item keys so the user supplies the details.
		if(StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
			this.rejectInspectionItem(null, null, null, inspectionStepId, null
					, null, null, null, null, null, null
					, null, null, null, null, inspectionItemId, null
					, null, null, null, inspectionOrderId
					, null, null, null, null, null
					, inspectionItemCount, itemId, inspectionItemStatus, stepEnforceSeqFlag
					, inspItemSequenceNumber, null);
		} else {	
			StringBuffer parameters = new StringBuffer();
			parameters.append("INSP_ORDER_ID=").append(wrapUtils.wrapValue(inspectionOrderId))
			.append(",INSP_STEP_ID=").append(wrapUtils.wrapValue(inspectionStepId))
			.append(",INSP_ITEM_ID=").append(wrapUtils.wrapValue(inspectionItemId))
			.append(",INSP_ITEM_COUNT=").append(wrapUtils.wrapValue(inspectionItemCount))
			.append(",ITEM_ID=").append(wrapUtils.wrapValue(itemId))
			.append(",INSP_ITEM_STATUS=").append(wrapUtils.wrapValue(inspectionItemStatus))
			.append(",ENFORCE_INSP_ITEM_SEQENCE_FLAG=").append(wrapUtils.wrapValue(stepEnforceSeqFlag))
			.append(",INSP_ITEM_SEQ_NO=").append(wrapUtils.wrapValue(inspItemSequenceNumber));
			
			event.showUdv("MFI_7008AC0341D7473D9A918AD9A41297D0", "Insert", null, null, parameters.toString());
		}
	}

	/**
	 * Rejects an inspection item: certification and item status are checked, the order is
	 * activated, the item is marked COMPLETE - MARKED REJECT, its group is failed, the step is
	 * started, the item is completed and sample counts are refreshed.
	 */
	public void rejectInspectionItem(String partNumber, String partChange, String stepNumber, String inspectionStepId
			, String rejectLocation, String rejectDepartment, String rejectCenter, Number affectedQuantity
			, String process, String symptom, String defect, String cause, String serialNumber
			, String lotNumber, String discrepancyLineTitle, String inspectionItemId, String discrepancyLineItemDescription
			, String routeType, String dispositionType, String dispositionInstructionType, String inspectionOrderId
			, String serialFlag, String lotFlag, String supplierCode, String purchaseOrderNumber
			, String purchaseOrderLineNumber, Number inspectionItemCount, String itemId
			, String inspectionItemStatus, String stepEnforceSeqFlag, Number inspItemSequenceNumber, String sampleNumbers) {
		
		String userName = ContextUtil.getUsername();
		checkCertification(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, null);
		// Only PENDING, IN QUEUE or ACTIVE items can be rejected.
		if(!StringUtils.equalsIgnoreCase(inspectionItemStatus, "PENDING") && !StringUtils.equalsIgnoreCase(inspectionItemStatus, "IN QUEUE")
					&& !StringUtils.equalsIgnoreCase(inspectionItemStatus, "ACTIVE")){
			message.raiseError("MFI_7D926CA374025E52E04400144FA7B7D2");
		}
				
		Date dateStarted = dateUtils.selectDBSystemDate();		
		inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName
				, dateStarted, inspectionOrderId, "ACTIVE");

		inspDataCollectionDao.updateInspectionItemDatColStatus("COMPLETE - MARKED REJECT", ContextUtil.getUsername()
				, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, "COMPLETE");

		Number inspectionItemGrouping = inspDataCollectionDao.selectInspectionItemGrouping(inspectionOrderId
				, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		// A grouped item fails its whole group: the group's data collection rows become COMPLETE -
		// GROUPING FAILURE, its items COMPLETE, and each sibling's sample count is refreshed.
		if (inspectionItemGrouping != null) {
			
			String groupStatus = "COMPLETE - GROUPING FAILURE";
			inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionStatus(groupStatus, ContextUtil.getUsername(), 
					inspectionOrderId, inspectionStepId, itemId, inspectionItemGrouping);
			
			inspDataCollectionDao.updateInpsectionOrderItems(ContextUtil.getUsername(), StringUtils.upperCase("Complete"), 
					inspectionOrderId, inspectionStepId, itemId, inspectionItemGrouping);

			List inspItemWithSameGrpList = inspDataCollectionDao.selectInspectionItemWithSameGroup(inspectionOrderId
					, inspectionStepId, itemId, inspectionItemId, inspectionItemGrouping);

			Iterator inspItemWithSameGrpIt = inspItemWithSameGrpList.listIterator();
			while (inspItemWithSameGrpIt.hasNext()) {
				Map row1 = (Map) inspItemWithSameGrpIt.next();
				String inspItemWithSameGroup = (String) row1.get("INSP_ITEM_ID");
				Number inspItemCountWithSameGroup = (Number) row1.get("INSP_ITEM_COUNT");

				inspDataCollectionDao.updateSampleTaken(inspectionOrderId, inspectionStepId, itemId
						, inspItemWithSameGroup, inspItemCountWithSameGroup);
			}
		}

		String inspectionStepStatus = inspectionOrderStepDao.selectInspectionStepStatus(inspectionOrderId, inspectionStepId);
			
		// The step status is read fresh here, unlike the caller-supplied statuses used by skip.
		if (StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")) {
			inspectionOrderStepDao.updateInspectionOrderStepStatus("ACTIVE", ContextUtil.getUsername()
					, inspectionOrderId, inspectionStepId );
		}

		inspectionOrderStep.completeInspectionOrderItem(inspectionOrderId, inspectionStepId, itemId
				, inspectionItemId, inspectionItemCount, stepEnforceSeqFlag, inspItemSequenceNumber
				, "COMPLETE" );

		// The item's own sample count is refreshed after completion.
		inspDataCollectionDao.updateSampleTaken(inspectionOrderId, inspectionStepId, itemId
				, inspectionItemId, inspectionItemCount );

		event.refresh_alias("SQADcExecutionEmbed");
	}

	/**
	 * Closes an inspection step: validation (which may issue the ATS number) gives the user name,
	 * the step becomes CLOSE or SKIPPED, its items COMPLETE, following steps are started and the
	 * view scrolls to the next step to work on.
	 */
	public void closeInspectionStep(String inspectionOrderId, String inspectionStepId, String inspectionOrderType) {
		String userName = validateInspOrderInfoOnCloseInspectionStep(inspectionOrderId, inspectionStepId, inspectionOrderType);
			
		String isAllInspItemSkipped = checkAllInspItemSkippedOrNot(inspectionOrderId, inspectionStepId);
		// The step is SKIPPED when every item was skipped or excluded, e.g. 5 of 5; one collected
		// item makes it CLOSE.
		String inspectionStepStatus = (StringUtils.equalsIgnoreCase(isAllInspItemSkipped, "Y") ? StringUtils.upperCase("Skipped") : "CLOSE"); 
								
		inspectionOrderUnitDao.updateInspectionOrderItemStatus("COMPLETE", userName, inspectionOrderId, inspectionStepId);
			
		inspDataCollectionDao.updateInspectionOrderStep(inspectionStepStatus, userName, dateUtils.selectDBSystemDate(), inspectionOrderId
						, inspectionStepId, inspectionStepStatus);
					
		Date dateStarted = dateUtils.selectDBSystemDate(); 	
		
		// Closing the ship or stock authorization step moves the order to ACTIVE.
		if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP") || StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, inspectionOrderId, "ACTIVE");
		}
				
		// The steps to start are those following the closed step's execution order, as chosen by
		// the DAO.
		Number stepExeOrder = inspDataCollectionDao.selectStepExeOrderNo(inspectionOrderId, inspectionStepId);
					
		List nextStepToStartList = inspDataCollectionDao.selectNextStepToStart(inspectionOrderId, stepExeOrder);
		
		// Java passes this reference by value, so the focus step chosen during activation is not
		// seen here; the focus is computed again by getNextInspStepToFocus.
		String inspectionStepIdToFocus = null;
		updateInspStepStatusAndActivateNextStep(inspectionOrderId, inspectionStepId, userName, nextStepToStartList, inspectionStepIdToFocus);

		event.refreshTool();
		getNextInspStepToFocus(inspectionOrderId, inspectionStepId);
	}

	/**
	 * Scrolls to the first step from selectNextStepToFocus, or back to the closed step when there
	 * is none.
	 */
	protected void getNextInspStepToFocus(String inspectionOrderId, String inspectionStepId) {
		String nextInspectionStepToFocus = null;
		List<Map<String,String>> list = inspDataCollectionDao.selectNextStepToFocus(inspectionOrderId);
		if(list.size()>0){
			nextInspectionStepToFocus = list.get(0).get("INSP_STEP_ID");
		}
		
		event.scrollTo("REF_ID="+(StringUtils.isNotEmpty(nextInspectionStepToFocus)?nextInspectionStepToFocus:inspectionStepId), "Top");
	}

	/**
	 * Starts the steps that follow a closed step. For an AUTHORIZATION_TO_SHIP step on a non-TEST
	 * Source or RECEIVING order, Receipt Information Required holds are created first; then
	 * pending steps are activated and the PPV requirement flag may be reset.
	 */
	protected void updateInspStepStatusAndActivateNextStep(String inspectionOrderId, String inspectionStepId, String userName
			,	List<Map> nextStepToStartList,	String inspectionStepIdToFocus) {
		Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		
		String itemId = (String)inspectionOrderInfo.get("ITEM_ID");
		String supplierCode = (String)inspectionOrderInfo.get("SUPPLIER_CODE");
		String supplierId = (String)inspectionOrderInfo.get("SUPPLIER_ID");
		String inspectionType = (String)inspectionOrderInfo.get("INSPECTION_TYPE"); 
		String resumeFlag = (String)inspectionOrderInfo.get("RESUME_FLAG"); 
		String inspOrderType = (String)inspectionOrderInfo.get("INSP_ORDER_TYPE");
		
		// Computed once and used for both the Overdue PPV hold on each started step and the
		// definition flag reset.
		boolean isPpvOverdue = this.isPpvOverdue(inspectionOrderId, inspectionStepId, inspectionType);
		
		if(StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				&& !StringUtils.equalsIgnoreCase(inspOrderType, "TEST")
				&& (StringUtils.equalsIgnoreCase(inspectionType, "Source") || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING"))) {
			String stopType = "";
			String nextInspSteToActivate = "";
			boolean isReqLienAuthHoldStatus = inspectionOrderHoldDao.selectReqLienAuthHoldStatus(inspectionOrderId);
			List<Map<String,String>> nextActiveStepToFocusList = inspDataCollectionDao.selectNextActiveStepToFocus(inspectionOrderId);
			
			// With no step to start and either no lien authorization hold status or no active
			// step, one ORDER COMPLETION hold is created with an empty step id. With no step to
			// start but a lien status and active steps, each active step gets a STEP STOP hold;
			// otherwise each step to start does.
			if(nextStepToStartList.isEmpty() && (!isReqLienAuthHoldStatus || nextActiveStepToFocusList.isEmpty())){
				stopType = "ORDER COMPLETION";
				createReceiptInfoRequiredHoldForInspectionOrder(inspectionOrderId, itemId, stopType, nextInspSteToActivate, supplierId);
			} else {
				for (Map nextStepsToBeActivated : ((nextStepToStartList.isEmpty() && isReqLienAuthHoldStatus && !nextActiveStepToFocusList.isEmpty()) ? nextActiveStepToFocusList : nextStepToStartList)){
					stopType = "STEP STOP";
					nextInspSteToActivate = (String)nextStepsToBeActivated.get("INSP_STEP_ID");
					createReceiptInfoRequiredHoldForInspectionOrder(inspectionOrderId, itemId, stopType, nextInspSteToActivate, supplierId);
				}
			}
		}
		
		activateNextInspSteps(inspectionOrderId, nextStepToStartList, inspectionStepIdToFocus, itemId, supplierCode
				, resumeFlag, isPpvOverdue);

		resetInspectionDefinitionPPVReqFlag(inspectionOrderInfo, itemId, supplierId, isPpvOverdue);
	}

	/**
	 * Inserts an OPEN Receipt Information Required hold under a new sequence id for the given step
	 * and stop type, then recomputes the order's hold status.
	 */
	protected void createReceiptInfoRequiredHoldForInspectionOrder(String inspectionOrderId, String itemId, String stopType
			, String nextInspSteToActivate, String supplierId) {
		String holdId = inspectionOrderHoldDao.selectNextInspectionOrderHoldSequence();
		inspectionOrderHoldDao.insertInspectionOrderHolds(holdId, inspectionOrderId, nextInspSteToActivate
				, null, itemId, "Receipt Information Required", "OPEN"
				, stopType, null, null, null
				, null, null, supplierId,
				ContextUtil.getUsername(), null);

		inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
	}

	/**
	 * Activates each listed step that is still PENDING and records the first listed step as focus
	 * in the local parameter only.
	 */
	protected void activateNextInspSteps(String inspectionOrderId, List nextStepToStartList, String inspectionStepIdToFocus
			, String itemId, String supplierCode, String resumeFlag, boolean isPpvOverdue) {
		Iterator nextStepToStartIterator = nextStepToStartList.iterator();
		
		while (nextStepToStartIterator.hasNext()) {
			Map map = (Map) nextStepToStartIterator.next();
			String nextInspectionStepId = (String) map.get("INSP_STEP_ID");
			Map stepInformationMap = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId, nextInspectionStepId);
			
			String stepStatus = (String)stepInformationMap.get("STATUS"); 
			String enforceSequenceFlag = (String)stepInformationMap.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG"); 
			String checklistFlag = (String)stepInformationMap.get("CHECKLIST_FLAG"); 
				
			if(StringUtils.isEmpty(inspectionStepIdToFocus)) {
				inspectionStepIdToFocus = nextInspectionStepId;	
			}
				
			if (StringUtils.equalsIgnoreCase(stepStatus, "PENDING")) {
				activateInspStepAndRejectInspItemWithDiscItem(inspectionOrderId, itemId, resumeFlag, nextInspectionStepId
						, enforceSequenceFlag, checklistFlag);

				createOverduePpvHoldIfPpvIsOverdue(inspectionOrderId, itemId, supplierCode, isPpvOverdue
						, nextInspectionStepId);
			}
		}
	}

	/**
	 * A step that already has collected data and an order whose resume flag is not Y get a
	 * recomputed status plus discrepancy-driven rejections; every other step goes through normal
	 * activation.
	 */
	protected void activateInspStepAndRejectInspItemWithDiscItem(String inspectionOrderId,	String itemId, String resumeFlag
			, String nextInspectionStepId, String enforceSequenceFlag, String checklistFlag) {
		boolean isPreviouslyStarted = inspectionOrderStepDao.selectInspectionItemCollectionExists(inspectionOrderId, nextInspectionStepId);
		if (isPreviouslyStarted && !(StringUtils.equalsIgnoreCase(resumeFlag, "Y"))) {
			updateInspStepStatusAndRejectInspItemWithDiscItem(inspectionOrderId, itemId, nextInspectionStepId
					, enforceSequenceFlag, checklistFlag);
		} else {
			inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, nextInspectionStepId);
		}
	}

	protected void createOverduePpvHoldIfPpvIsOverdue(String inspectionOrderId, String itemId,	String supplierCode	, boolean isPpvOverdue
			, String nextInspectionStepId) {
		// The hold is an ORDER STOP on the newly started step with fixed notes and the order's
		// supplier code.
		if(isPpvOverdue) {
			String holdNotes = "It has been more than 24 months since this part was last built.  An PPV Requirement must be created before continuing.";
			
			inspectionOrderHold.createInspectionOrderHold (inspectionOrderId, nextInspectionStepId, null, itemId, "Overdue PPV", "ORDER STOP"
					, null, holdNotes, null, null, null, supplierCode);
		} 
	}

	/**
	 * True only when a non-Manufacturing order closes FAI_VERIFICATION and that checklist's stored
	 * value is True.
	 */
	protected boolean isPpvOverdue(String inspectionOrderId, String inspectionStepId, String inspectionType) {
		boolean isPpvOverdue = false;
		if(!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing") && StringUtils.equalsIgnoreCase(inspectionStepId, "FAI_VERIFICATION")) {
			String cdcValue = inspDataCollectionDao.selectInspItemDCValueForFaiVerChecklist(inspectionOrderId);
			if(StringUtils.equalsIgnoreCase(cdcValue, "True")) {
				isPpvOverdue = true;
			} 
		}
		return isPpvOverdue;
	}

	/**
	 * Clears the inspection definition's PPV requirement for the part when the PPV is overdue.
	 */
	protected void resetInspectionDefinitionPPVReqFlag(Map inspectionOrderInfo,	String itemId, String supplierId, boolean isPpvOverdue) {
		if (isPpvOverdue){
			String partDrawingNoChg = null;
			String partDrawingNo = null;
			String partDrawingChg = null;
			
			// PART_DRAWING_NO_CHG holds the drawing number and change separated by '/'
			partDrawingNoChg = (String)inspectionOrderInfo.get("PART_DRAWING_NO_CHG");
				if(StringUtils.isNotEmpty(partDrawingNoChg)) {
					// The drawing value is split at its first '/'; for example 'D100/B' gives
					// drawing number 'D100' and change 'B'.
					partDrawingNo = StringUtils.substring(partDrawingNoChg, 0, (partDrawingNoChg.indexOf('/')));
					partDrawingChg = StringUtils.substring(partDrawingNoChg, (partDrawingNoChg.indexOf('/')+1), partDrawingNoChg.length());
				}
		
			inspectionOrderDao.resetInspDefPpvReqFlag(itemId, supplierId, partDrawingNo, partDrawingChg, "PART", "Y");
		}
	}

	protected void updateInspStepStatusAndRejectInspItemWithDiscItem(String inspectionOrderId,	String itemId, String nextInspectionStepId
			, String enforceSequenceFlag, String checklistFlag) {
		updateInspStepStatus(inspectionOrderId, nextInspectionStepId);
			
		// Discrepancy-driven rejection applies to inspection steps only, not checklist steps.
		if (StringUtils.equalsIgnoreCase(checklistFlag, "N")) {
			inspectionOrderStep.rejectInspItemIfDiscrepancyExists(inspectionOrderId, nextInspectionStepId, itemId, enforceSequenceFlag);
		}		
	}

	protected void updateInspStepStatus(String inspectionOrderId, String nextInspectionStepId ) {
		// The DAO computes the status the step should have when it is started again.
		String status = inspectionOrderStepDao.selectNextInspectionStepStatus(inspectionOrderId, nextInspectionStepId);
			
		inspectionOrderStepDao.updateInspectionOrderStepStatus(status, ContextUtil.getUsername(), inspectionOrderId, nextInspectionStepId );
	}

    /**
	 * The method is used to validate InspOrderInfo On CloseInspectionStep
	 * 
	 * @param strInspOrderId
	 *            Inspection Order Id
	 * @param strInspStepId
	 *            Inspection Step Id
	 * @param inspectionOrderType
	 *            Inspection order type
	 * @return
	 * 		   userName
	 */
    String validateInspOrderInfoOnCloseInspectionStep(String strInspOrderId,
			String strInspStepId, String inspectionOrderType) {
		// The basic step-close privilege is checked first; the ship and stock steps add their own
		// privilege below.
		validator.checkUserPrivilege("INSPSTEP_COMPLETE");
		String userName = ContextUtil.getUsername();
		// Get certification for the inspection step
		String strInspStepCert = inspDataCollectionDao
				.selectInspStepCertification(strInspOrderId, strInspStepId);
		// Ship and stock steps check the step certification with their own labels; any other step
		// uses the label derived from its step type in the last branch.
		if (StringUtils.equalsIgnoreCase(strInspStepId,
				"AUTHORIZATION_TO_SHIP")) {
			/** verify if the Authorization to Ship(ATS) step */
			// verify user security task
			validator.checkUserPrivilege("SFSQA_ATS_COMPLETE");
			// check lot number is null and raise error.
			validateInspectionOrderLotNumberForMFGIO(strInspOrderId);
			// verify for certification if certification exists
			if (StringUtils.isNotEmpty(strInspStepCert))
				certification.hasCertification(userName, strInspStepCert,
						null, "AUTHORIZATION_TO_SHIP");

			// checks if inspection order holds exist with status as OPEN
			boolean inspectionOrderHoldsExists = inspDataCollectionDao
					.selectInspectionOrderHolds(strInspOrderId, 
							"OPEN", strInspStepId);

			// Check for Approved request Lien
			boolean apprvedLienExists = inspectionOrderNextTaskDao
					.selectApprovedRequestLienExists(strInspOrderId);
			// Open holds block the ship step only when no approved request lien exists.
			if (inspectionOrderHoldsExists && !apprvedLienExists) {
				/*
				 * Error: MFI_7E60B3DF2589047BE04400144FA7B7D2 getting invoked
				 * if there exist open holds without an approved request lien
				 */
				message.raiseError(
						"MFI_7E60B3DF2589047BE04400144FA7B7D2",
						StringUtils.upperCase("AUTHORIZATION_TO_SHIP"));
			}
			// Get the inspection order info
			Map mapInspInfo = inspDataCollectionDao
					.selectInspectionOrderInfo(strInspOrderId);
			String strPOID = (String) mapInspInfo.get("PO_ID");
			String strPOLineItem = (String) mapInspInfo.get("PO_LINE_ITEM");
			String strInspType = (String) mapInspInfo.get("INSPECTION_TYPE");
			// raise error if the delivery number is empty
			raiseErrorIfDeliveryNumberIsEmpty(mapInspInfo,
                           strInspType);
			// The ATS number generator must exist; without it the error shows the configured
			// ATS_LABEL twice.
			boolean bNumGenExist = inspDataCollectionDao
					.selectNumberGeneratorExist("ATS_NO_GEN");

			if (!bNumGenExist) {
				// label name in foundationConfigurations
                String ATS_LABEL = globalConfigurationsDao
						.selectParameterValue("FOUNDATION".toUpperCase(), "ATS_LABEL");
				Object[] objDetails = new String[2];
				objDetails[0] = ATS_LABEL;
				objDetails[1] = ATS_LABEL;
				message.raiseError("MFI_7E87902DEBE16FD5E04400144FA7B7D2",
						(String) objDetails[0], (String) objDetails[1]);
			} else {
				String strATSNo = autoNumberGenerator
						.generateNumberUsingAutoNumber(
								"ATS_NO_GEN");
				if (StringUtils.isNotEmpty(strATSNo)) {
					boolean isATSReferedInInspOrder = inspDataCollectionDao
							.isATSNumberReferedInInspOrder(strATSNo);
					// A generated number already used on an inspection order raises an error
					// instead of being stored a second time.
					if (isATSReferedInInspOrder) {
						message.raiseError(
								"MFI_9BC67126E18C45EDB61CA380EDE2A58D",
								strATSNo);
					} else {
						// The packing slip number is the next database sequence value, stored with
						// the ATS number while the step is set CLOSE.
						String strPackingSlipNbr = inspDataCollectionDao
								.selectNextSoluminaSequence();
						// update Insp Order Desc with Authorization to Ship
						// Number and Packing Slip
						inspDataCollectionDao
								.updateAuthorizationToShipNumberAndPackingSlip(
										strATSNo, strPackingSlipNbr, userName,
										strInspOrderId, "CLOSE");
						// Determine the In Process Quantity
						Number objInspOrderQty = (Number) mapInspInfo
								.get("INSP_ORDER_QTY");
						Number objCompleteQty = (Number) mapInspInfo
								.get("COMPLETE_QTY");
						Number objStopQty = (Number) mapInspInfo
								.get("STOP_QTY");
						Number objCancelQty = (Number) mapInspInfo
								.get("CANCEL_QTY");
						Number objScrapQty = (Number) mapInspInfo
								.get("SCRAP_QTY");
						Number objReturnQty = (Number) mapInspInfo
								.get("RETURN_QTY");
						Number objReplaceQty = (Number) mapInspInfo
								.get("REPLACE_QTY");
						Number objSplitQty = (Number) mapInspInfo
								.get("SPLIT_QTY");
						String strResFlag = (String) mapInspInfo
								.get("RESUME_FLAG");
						// In-process quantity is the order quantity minus complete, stop, cancel,
						// scrap, return, replace and split; e.g. 10 ordered, 4 complete and 1
						// scrapped gives 5.
						Number objInProcessQty = objInspOrderQty
								.intValue()
								- (objCompleteQty.intValue()
										+ objStopQty.intValue()
										+ objCancelQty.intValue()
										+ objScrapQty.intValue()
										+ objReturnQty.intValue()
										+ objReplaceQty.intValue() + objSplitQty
											.intValue());
						// Shipped quantity on the PO line is updated only for Source or RECEIVING
						// orders of type NORMAL, PPV-FULL, PPV-PARTIAL or REPLACEMENT whose resume
						// flag is N.
						if ((StringUtils
								.equalsIgnoreCase(strInspType, "Source") || StringUtils
								.equalsIgnoreCase(strInspType, "RECEIVING"))
								&& (StringUtils
										.equalsIgnoreCase(inspectionOrderType,
												"NORMAL")
										|| StringUtils
												.equalsIgnoreCase(
														inspectionOrderType,
														"PPV-FULL")
										|| StringUtils
												.equalsIgnoreCase(
														inspectionOrderType,
														"PPV-PARTIAL") || StringUtils
											.equalsIgnoreCase(
													inspectionOrderType,
													"REPLACEMENT"))
								&& StringUtils.equalsIgnoreCase(strResFlag,
										"N"))
							// update Shipped Qty
							inspectionOrderUnitDao.updateShippedQty(
									objInProcessQty, strPOID, strPOLineItem);
					}
				} else {
					message.raiseError("MFI_7E87902DEBE16FD5E04400144FA7B7D2");
				}
			}
		} else if (StringUtils.equalsIgnoreCase(strInspStepId,
				"AUTHORIZATION_TO_STOCK")) {
			/** verify if the Authorization to Stock step */
			// verify user security task
			validator.checkUserPrivilege("SFSQA_AUTH_TO_STOCK_COMPLETE");
			// check lot number is null and raise error.
			validateInspectionOrderLotNumberForMFGIO(strInspOrderId);
			// verify for certification if certification exists
			if (StringUtils.isNotEmpty(strInspStepCert))
				certification.hasCertification(userName, strInspStepCert,
						null, "AUTHORIZATION_TO_STOCK");
			// Check if the order has an Authorization to Ship step
			boolean authorizationToShip = inspectionOrderStepDao
					.selectAtsStepExists(strInspOrderId,
							"AUTHORIZATION_TO_SHIP");
			// Open holds block the stock step only when the order has no ship step.
			if (!authorizationToShip) {
				// checks if inspection order holds exist with status as OPEN
				boolean inspectionOrderHoldsExists = inspDataCollectionDao
						.selectInspectionOrderHolds(strInspOrderId,
								"OPEN", strInspStepId);
				if (inspectionOrderHoldsExists) {
					message.raiseError(
							"MFI_7E60B3DF2589047BE04400144FA7B7D2",
							StringUtils.upperCase("AUTHORIZATION_TO_STOCK"));
				}
			}
		} else if (StringUtils.isNotEmpty(strInspStepCert)) {
			// Generic steps check their certification with a label from the step type:
			// Verification, Checklist or Inspection.
			String stepType = inspectionStepDao
					.selectStepType(strInspStepId);
			String calledFrom = "";
			if (stepType.equalsIgnoreCase("Audit")
					|| stepType
							.equalsIgnoreCase("CA Investigation"))
				calledFrom = "Verification Step";
			else if (stepType.equalsIgnoreCase("Checklist"))
				calledFrom = "Checklist Step";
			else
				calledFrom = "Inspection Step";
			certification.hasCertification(userName, strInspStepCert, null,
					calledFrom);
		}
		return userName;
	}

    /**This method raises an error when given delivery number is empty
    *
    * @param mapInspInfo
    * @param strInspType
    */
   protected void raiseErrorIfDeliveryNumberIsEmpty(Map mapInspInfo,
		   String strInspType) {
	   // Manufacturing orders are exempt; every other type needs DELIVERY_NO before the ship step
	   // closes.
	   if(!StringUtils.equalsIgnoreCase(strInspType, "Manufacturing") && 
			   StringUtils.isEmpty((String)mapInspInfo.get("DELIVERY_NO")))
		message.raiseError("MFI_2A1B785253E84AA2B3CAA3792F981A6E");
}

    /**
	 * Validates the locality of the ATS step, checks for ATS privilege, status
	 * of the order, ATS comp. Performs validations
	 * 
	 * @param strInspectionOrderId
	 *            Inspection Order Id
	 */
	private void checkATSInformation(String strInspectionOrderId) {
		// verify user security task
		validator.checkUserPrivilege("SFSQA_ATS_PRINT");

		// Check if the inspection order status is already closed
		String strInspOrderStatus = inspDataCollectionDao
				.selectInspectionOrderStatus(strInspectionOrderId);

		// Checks run only while the order is not CLOSE: the ship step must be CLOSE, and if steps
		// follow it at least one of them must be IN QUEUE, ACTIVE or REPEAT.
		if (!StringUtils.equalsIgnoreCase(strInspOrderStatus, "CLOSE")) {
			// Check if the Authorization to Ship Step is completed
			boolean bAtsStepCompleted = inspDataCollectionDao
					.selectInspStepWithStatusExists(strInspectionOrderId,
							"AUTHORIZATION_TO_SHIP", "CLOSE");
			if (!bAtsStepCompleted) {
				message.raiseError("MFI_F55C8FD6EBD84AE3B6C8C9CB4232F76F");
			}

			// Determine the Exe-Order - No of the ATS Step
			Number nStepExeOrderNo = inspDataCollectionDao.selectStepExeOrderNo(
					strInspectionOrderId, "AUTHORIZATION_TO_SHIP");

			// Check if a step after the ATS step in the order is
			// In-queue, active or repeat
			List liNextStepToATSList = inspDataCollectionDao
					.selectNextStepAfterExeOrder(strInspectionOrderId,
							nStepExeOrderNo);
			if (!liNextStepToATSList.isEmpty()) {
				Iterator iteNextStepToAtsIter = liNextStepToATSList.iterator();
				boolean bContinuingAfterAtsStep = false;
				// The scan stops at the first following step that is still open.
				while (iteNextStepToAtsIter.hasNext()
						&& bContinuingAfterAtsStep == false) {
					Map mapkeyFactor = (Map) iteNextStepToAtsIter.next();
					String strStatus = (String) mapkeyFactor.get("STATUS");
					if (StringUtils.equalsIgnoreCase(strStatus,
							"IN QUEUE")
							|| StringUtils.equalsIgnoreCase(strStatus,
									"ACTIVE")
							|| StringUtils.equalsIgnoreCase(strStatus,
									"REPEAT")) {
						bContinuingAfterAtsStep = true;
					}
				}
				if (!bContinuingAfterAtsStep) {
					// Raise error message
					String strAtsStepName = inspDataCollectionDao
							.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
					message.raiseError(
							"MFI_835A7B73702447CEBA17572FBBDFD66E",
							strAtsStepName);
				}
			}
		}

	}

	/**
	 * Displays the ATS Information in the client.
	 * 
	 * @param strInspectionOrderId
	 *            Inspection Order Id
	 */
	public void displayATSInformation(String strInspectionOrderId) {

		// Verify user has proper privileges to print an ATS
		// Check if the Authorization to Ship Step is completed
		checkATSInformation(strInspectionOrderId);
		// The ATS Report
		String keyValues = "INSP_ORDER_ID=" + strInspectionOrderId;
		// Launches the ship label report keyed by the order id after the checks pass.
		event.launchReport(
				"MFI_38FE38501DB64472954610CB8F77965F",
				"Print Ship Label Report", keyValues);
	}

    /*
     * The displayATSInformation method shows the Authorization To Ship information. For a "Standard" client
     * it launches the report; otherwise it launches the Ship Label URL derived from the DB Alias.
     * This method also validates the inspection order status and the Authorization To Ship step details.
     * 
     * The parameter <strInspectionOrderId> is the current inspection order being processed for ATS completion
     * The parameter <strDbAlias> is the DB Alias pointing to the specified path to be launched
     */
    public void displayATSInformation(String strInspectionOrderId, String clientType, String strDbAlias) {
        //@DbAlias - the path of the URL page to be launched.Validate mandatory fields
        validator.checkMandatoryField("Inspection Order Id", strInspectionOrderId);
        // Standard clients get the report; others get a URL built from the DB alias.
        if ("Standard".equalsIgnoreCase(clientType)) {
            displayATSInformation(strInspectionOrderId);
        } else {
            validator.checkMandatoryField("@DbAlias", strDbAlias);
            // Verify user has proper privileges to print an ATS
            // Check if the Authorization to Ship Step is completed
            checkATSInformation(strInspectionOrderId);
            // Build the Ship Label URL, cut at the first blank
            strDbAlias = StringUtils.replace(strDbAlias, "gateway", "sqa/ShipLabel");
            // The alias has 'gateway' replaced and is cut at its first blank; for example
            // 'a/gateway/b extra' becomes 'a/sqa/ShipLabel/b' before '?INSP_ORDER_ID=' and the id
            // are added.
            int nBlankIndex = strDbAlias.indexOf(" ");
            if (nBlankIndex != -1) {
                strDbAlias = StringUtils.substring(strDbAlias, 0, nBlankIndex);
            }

            strDbAlias = strDbAlias + "?INSP_ORDER_ID=" + strInspectionOrderId;
            event.launchURL(strDbAlias);
        }
    }

	/*
	 * This completeInspectionOrder method shows the completion UDV for
	 * the inspection order when it has no pending inspection steps and
	 * no open holds.
	 */
	public void completeInspectionOrder(String inspectionOrderId) {

		// Check whether there are Inspection Steps in the QUEUE/PASSED/FAILED/HELD
		// if so then stop user from completing.
		boolean inspectionStepExists = inspDataCollectionDao
		.selectInspectionStepExists(inspectionOrderId);
		
		String keyValues = "INSP_ORDER_ID=" + inspectionOrderId;

		// Nothing happens while steps remain or open holds exist; no error is raised in that case.
		if(!inspectionStepExists) {
			boolean inspectionOrderHoldExists = inspDataCollectionDao
			.selectInspectionOrderHoldsExists(inspectionOrderId, "OPEN");

			if(!inspectionOrderHoldExists) {
				Map inspOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
				String orderType = (String)inspOrderInfo.get("INSP_ORDER_TYPE");

				String captionUdv = "";
				// Audit orders get the audit completion caption, all other types the inspection
				// one.
				if (StringUtils.equalsIgnoreCase(orderType, "Audit")) {
					captionUdv = LanguageUtils.getMessage("complete.audit.order");
				} else {
					captionUdv = LanguageUtils.getMessage("complete.inspection.order");
				}

				// Show the completion UDV
				event.showUdv("MFI_7AD7BD4EC2F6514AE04400144FA7B7D2", "Insert",
						captionUdv, null, keyValues);
			}
		}

	}

	/*
	 * This closeInspectionOrder method closes the selected Inspection
	 * Order.
	 * 
	 * The parameter strInspectionOrderId is the current Inspection Order Id to
	 * be closed.
	 * The parameter calledFrom is not used
	 */
	public void closeInspectionOrder(String strInspectionOrderId, String calledFrom){
		// Check valid sub States of Inspection order before closing the order
		checkInspectionOrderState(strInspectionOrderId);
		// get Inspection Order info
		Map mapInspInfo = inspDataCollectionDao
				.selectInspectionOrderInfo(strInspectionOrderId);
		// get the relevant info
		String strInspOrderType = (String) mapInspInfo
				.get("INSP_ORDER_TYPE");
		String strInspType = (String) mapInspInfo
				.get("INSPECTION_TYPE");
		String strItemId = (String) mapInspInfo
				.get("ITEM_ID");
		String strSupplierId = (String) mapInspInfo
				.get("SUPPLIER_ID");
		String strSupplierCode = (String) mapInspInfo
				.get("SUPPLIER_CODE");
		String strInspectionPlanId = (String) mapInspInfo
				.get("INSP_PLAN_ID");
		Number nInspectionPlanRev = (Number) mapInspInfo
				.get("INSP_PLAN_REV");
		String strPOId = (String) mapInspInfo
				.get("PO_ID");
		String strPOLineItem = (String) mapInspInfo
				.get("PO_LINE_ITEM");

		// Audit orders need both DISPATCH_AUDIT and AUDIT_COMPLETE; every other type needs
		// INSP_COMPLETE.
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"Audit")) {
			validator.checkUserPrivilege("DISPATCH_AUDIT");
			validator.checkUserPrivilege("AUDIT_COMPLETE");
		} else
			validator.checkUserPrivilege("INSP_COMPLETE");

		// check if there exist open Inspection Order holds
		boolean inspectionOrderHoldsExists = inspDataCollectionDao
				.selectInspectionOrderHoldsExists(strInspectionOrderId,
						"OPEN");

		// Open holds block closing, with a separate message for Audit orders.
		if (inspectionOrderHoldsExists) {
			if (StringUtils.equalsIgnoreCase(strInspOrderType,
					"Audit"))
				message.raiseError("MFI_7AE857D1E0112AF9E04400144FA7B7D2");
			else {
				message.raiseError("MFI_E0D31A5597E946338A95CFE0DCD349DE");
			}
		}
		String strInspOrderCategory = inspDataCollectionDao
				.selectInspectionOrderCategory(strInspectionOrderId);
		// Only orders in the Inspection Order category with a PO id and line need a delivery
		// number, and Resubmit orders are exempt.
		if (StringUtils.equalsIgnoreCase(strInspOrderCategory,
				"Inspection Order")) {
				// Raise error if delivery_no is empty for an order
				// with a PO line item
				if (StringUtils.isNotEmpty(strPOId)
						&& StringUtils.isNotEmpty(strPOLineItem)) {
					if (StringUtils.isEmpty((String) mapInspInfo
							.get("DELIVERY_NO"))) {
						if (!StringUtils.equalsIgnoreCase(strInspOrderType,
								"Resubmit"))
							message.raiseError("MFI_FA88AC4655144373B6D2A146B1FF79E7");
					}
				}
		}
		// Set the User who does the operation and date on which operation is done
		String userName = ContextUtil.getUsername();
		Date systemDate = dateUtils.selectDBSystemDate();

		// Update Actual End Date
		inspDataCollectionDao.updateActualEndDateForUnit(
				strInspectionOrderId, strItemId, null, systemDate, userName);

		// Close the Inspection Order
		int nModifiedDataCount = inspDataCollectionDao
				.updateInspectionOrderDescription("CLOSE", userName,
						strInspectionOrderId, "REJECT");
		
		// Close the Incomplete Inspection Order Hold(s) pertaining to the Incomplete Inspection Order
		inspectionOrderUnit.closeIncompleteInspOrderHold(strInspectionOrderId);

		// PPV information is updated only when the close changed at least one row.
		if ((StringUtils.equalsIgnoreCase(strInspOrderType,
							"PPV-FULL") || StringUtils
							.equalsIgnoreCase(strInspOrderType,
									"PPV-PARTIAL"))
				&& nModifiedDataCount > 0) {
			inspectionOrderStep.updatePPVInformation(strInspectionOrderId, strInspType);
		}

		// Closing a PPV order closes FAI holds on the part, removes FAI verification steps for the
		// supplier and item, and releases each order that had one.
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"PPV-FULL")
				|| StringUtils.equalsIgnoreCase(strInspOrderType,
						"PPV-PARTIAL")) {

			// Release FAI On Hold Inspection Orders that are associated with the current Part
			inspectionOrderHold.closeFaiHolds(strInspectionOrderId);

			// Get list of Inspection Orders that have FAI Verification Step
			List liInspectionOrderList = inspectionOrderStepDao.selectInspectionOrderWithFAIVerificationStep(strSupplierId,
					strItemId);
			
			// Remove the FAI verification Step
			inspectionOrderStep.removeFAIVerificationSteps(strSupplierId, strItemId);

			// The order list is read before the steps are removed so those orders can still be
			// released.
			Iterator inspectionOrderListIt = liInspectionOrderList
					.iterator();

			while (inspectionOrderListIt.hasNext()) {
				Map row = (Map) inspectionOrderListIt.next();
				String inspectionOrderIdWithFAIStep = (String) row
						.get("INSP_ORDER_ID");

				// Release the Inspection Order
				inspectionOrder.releaseInspectionOrder(inspectionOrderIdWithFAIStep);
			}
		}

		//Update the Units associated with the Inspection Order with the status "Complete"
		inspDataCollectionDao.updateUnits("COMPLETE", userName,
				strInspectionOrderId, strItemId);
		
		// Close any Liens on the Inspection Order
		inspectionOrderLien.closeInspectionOrderLien(strInspectionOrderId);

		// PPV quantities are updated with status COMPLETE for every order type.
		inspectionOrderStep.updatePPVQuantities(strInspectionOrderId, "COMPLETE",
				null, null, null);

		// Delivered quantity is recorded for every type except Resubmit, Audit and TEST.
		if (!StringUtils.equalsIgnoreCase(strInspOrderType,
				"Resubmit")
				&& !StringUtils.equalsIgnoreCase(strInspOrderType,
						"Audit") && !StringUtils.equalsIgnoreCase(strInspOrderType,
						"TEST")
						) {
			// Determine the Delivered Quantity Pertaining to the Inspection Order
			Number nRtnQty = NumberUtils.INTEGER_ZERO;//allocate zero value to nRtnQty

			// When the Inspection Order is closed then, the delivered quantity
			// = Complete + SCRAP + RETURN + REPLACE Quantites.

			// Get all the quantites of the current inspection order
			Map mapInspOrderUnitCount = inspDataCollectionDao
					.selectInspectionOrderInfo(strInspectionOrderId);
			// get particular quantities
			Number nCompleteQty = (Number) mapInspOrderUnitCount
					.get("COMPLETE_QTY");
			Number nScrapQty = (Number) mapInspOrderUnitCount
					.get("SCRAP_QTY");
			Number nReturnQty = (Number) mapInspOrderUnitCount
					.get("RETURN_QTY");
			Number nReplaceQty = (Number) mapInspOrderUnitCount
					.get("REPLACE_QTY");

			// The quantities are read again after the close updates; e.g. complete 8, scrap 1,
			// return 1 and replace 0 record 10 as DELIVERED.
			nRtnQty = nCompleteQty.intValue() + nScrapQty.intValue()
					+ nReturnQty.intValue() + nReplaceQty.intValue();

			dispositionDao.insertItemSupplierData(("Delivered").toUpperCase(),nRtnQty, userName, null, null,
					strInspectionOrderId);
			discrepancyComplete.supplierDPPMHold(strInspectionOrderId);
		}

		// Supplier part qualification is updated only for NORMAL and REPLACEMENT orders.
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"NORMAL")
				|| StringUtils.equalsIgnoreCase(strInspOrderType,
						"REPLACEMENT")) {
			// Set the Supplier Part Qualification
			inspectionOrderUnit.setSupplierPartQualification(
					strSupplierCode, strItemId, strInspectionPlanId,
					nInspectionPlanRev, null, null);
		}

		// Audit orders move the supplier's next audit range, using the supplier id as the
		// location.
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"Audit")) {

			// Get the Inspection Order location details
			String strRespLocationId = strSupplierId;
			String strRespDeptId = (String) mapInspInfo
					.get("RESP_DEPARTMENT_ID");
			String strRespCenterId = (String) mapInspInfo
					.get("RESP_CENTER_ID");
			String strCategory = null;
			String strBomServRelId = null;
			// Update the Next Audit Range for the Supplier
			inspectionPlan.updateNextAuditRange(strItemId,
					strSupplierCode, strRespLocationId, strRespDeptId,
					strRespCenterId, null, null);
		}
		//Close the open Resubmit Order holds of the affected Inspection Orders
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"Resubmit")) {
			// A Resubmit order closes the OPEN Resubmit Order holds it raised on other orders and
			// recomputes each one's hold status.
			List liAffectedInspectionOrderHolds = inspectionOrderHoldDao.selectAffectedInspectionOrderHolds(strInspectionOrderId, 
					"Resubmit Order", "OPEN");

			if(liAffectedInspectionOrderHolds.size()> 0) {

				Date actualEndDate = dateUtils.selectDBSystemDate();
				String affectedInspectionOrderId = null;
				String affectedInspectionStepId = null;
				String inspectionHoldId = null;
				Iterator affectedInspectionOrderHoldsIterator = liAffectedInspectionOrderHolds.iterator();

				while(affectedInspectionOrderHoldsIterator.hasNext()) {
					Map affectedInspectionOrderHoldsMap = (Map)affectedInspectionOrderHoldsIterator.next();
					affectedInspectionOrderId = (String) affectedInspectionOrderHoldsMap
					.get("INSP_ORDER_ID");

					affectedInspectionStepId = (String) affectedInspectionOrderHoldsMap
					.get("INSP_STEP_ID");
					
					inspectionHoldId = (String) affectedInspectionOrderHoldsMap
					.get("HOLD_ID");

					inspectionOrderHoldDao.updateInspectionOrderFaiHold(
							"CLOSED",userName,actualEndDate,
							affectedInspectionOrderId,
							affectedInspectionStepId,
							"Resubmit Order", strInspectionOrderId);
					
					// Update Inspection order Hold status
					inspectionOrderHold.updateInspectionOrderHoldStatus(affectedInspectionOrderId);
				}
			}
		}

		event.refreshTool();
	}  

	/**
	 * This method checks whether the status of the given inspection order is valid or not.
	 *
	 * @param inspectionOrderId
	 */
	private void checkInspectionOrderState(String inspectionOrderId) {
		// An empty status passes; otherwise the status must be IN QUEUE, ACTIVE or PENDING with
		// exact case, e.g. CLOSE raises an error naming the status.
		String status = inspDataCollectionDao.selectStatus(inspectionOrderId);
		ArrayList statusList = new ArrayList();
		statusList.add("IN QUEUE");
		statusList.add("ACTIVE");
		statusList.add("PENDING");

		if (StringUtils.isNotEmpty(status) && !statusList.contains(status)) {
			message.raiseError("MFI_9AF5AE27EDE74794824ED39D45102FD2", status);
		}
	}

	/**
	 * Returns each unit's collected value for one inspection item. Numbers and dates are converted
	 * to the client's locale, sample-occurrence labels and component flags are added, and values
	 * are moved between CDC_VALUE, CDC_TEXT_VALUE and OBJECT_ID by format.
	 */
	public List getInspectionItemDatColValue(String inspOrderId, String inspStepId, Number inspItemSequenceNumber,
			String itemId, String inspectionItemId, Number inspectionItemCount, String calledFrom) {
		List returnList = new ArrayList();
		String compSerialFlag = "";
		String compLotFlag = "";
		String clientType = getClientType();

		List<Map> result = inspDataCollectionDao.selectInspectionStepInspectionItemsWithValues(inspOrderId, inspStepId,
				inspItemSequenceNumber, itemId, inspectionItemId, inspectionItemCount, calledFrom, clientType);
		// Component flags are optional; with no matching row they stay empty for every row.
		try {
			Map compPartSerialLotFlag = inspDataCollectionDao.selectComponentSerialLotFlag(inspOrderId, inspStepId,
					itemId, inspectionItemId, inspectionItemCount);
			compSerialFlag = (String) compPartSerialLotFlag.get("COMP_SERIAL_FLAG");
			compLotFlag = (String) compPartSerialLotFlag.get("COMP_LOT_FLAG");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		for (Map row : result) {
			String cdcTextValue = (String) row.get("CDC_TEXT_VALUE");
			String format = (String) row.get("FORMAT");
			String cdcValue = (String) row.get("CDC_VALUE");
			String lowerLimit = (String) row.get("LOWER_LIMIT");
			String targetValue = (String) row.get("TARGET_VALUE");
			String upperLimit = (String) row.get("UPPER_LIMIT");
			// Numeric rows convert the value and all three limits, and CDC_TEXT_VALUE gets the
			// converted value taken from the original string.
			if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
				for (String key : getNumberValueKeys()) {
					row.put(key, getNumberFormattedValue((String) row.get(key)));
				}
				row.put("CDC_TEXT_VALUE", getNumberFormattedValue(cdcValue)); // Put the same formatted value in CDC_TEXT_VALUE
			}
			String resultId = (String) row.get("RESULT_ID");
			String selectFlag = (String) row.get("SELECT_FLAG");
			// Example: sample 3 and occurrence 1 give '3-1'; string concatenation turns missing
			// values into 'null'.
			String sampleNumberOccuranceNumber = row.get("SAMPLE_NO") + "-" + row.get("OCCURANCE_NO");
			row.put("SAMPLE_NO_OCCURANCE_NO", sampleNumberOccuranceNumber);
			putCompSampleNumberOccuranceNumberInMap(row);
			row.put("COMP_SERIAL_FLAG", compSerialFlag);
			row.put("COMP_LOT_FLAG", compLotFlag);
			// Marker values such as SKIP are blanked for date formats instead of converted.
			if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
				if (isDcValueParsable(cdcValue)) {
					cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
					row.put("CDC_VALUE", cdcValue);
					row.put("CDC_TEXT_VALUE", cdcValue);
					row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
					row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
					row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
				} else {
					row.put("CDC_VALUE", "");
					row.put("CDC_TEXT_VALUE", "");
				}
			}
			// The per-format rules use the text value read at the start of the loop.
			putCdcObjectValueAsPerFormat(row, cdcTextValue, format, resultId, selectFlag);

			returnList.add(row);
		}
		fillupListWithEmptyValuesIfListIsBlank(returnList);
		return returnList;
	}

	protected void putCompSampleNumberOccuranceNumberInMap(Map row) {
		Number compSampleNumber = (Number) row.get("COMP_SAMPLE_NO");
		Number compOccuranceNumber = (Number) row.get("COMP_OCCURANCE_NO");
		String compSampleNumberOccuranceNumber = "";
		// Example: 2.0 and 1.0 become '2-1'; if either is null the label is empty.
		if (compSampleNumber != null && compOccuranceNumber != null) {
			// This code converts compSampleNumber and compOccuranceNumber to remove decimal place.
			compSampleNumber = compSampleNumber.intValue();
			compOccuranceNumber = compOccuranceNumber.intValue();
			compSampleNumberOccuranceNumber = compSampleNumber.toString() + "-" + compOccuranceNumber.toString();
		}
		row.put("COMP_SAMPLE_NO_OCCURANCE_NO", compSampleNumberOccuranceNumber);
	}

	protected List<String> getNumberValueKeys() {
		List<String> numberValueFields = new ArrayList<String>();
		numberValueFields.add("CDC_VALUE");
		numberValueFields.add("LOWER_LIMIT");
		numberValueFields.add("UPPER_LIMIT");
		numberValueFields.add("TARGET_VALUE");
		return numberValueFields;
	}

	protected void putCdcObjectValueAsPerFormat(Map row, String cdcTextValue, String format, String resultId,
			String selectFlag) {
		// Accept/Reject and File show no value. Template File moves the stored value into
		// OBJECT_ID and shows TEMPLATE_FILE_DC_NAME. Other formats show selectable or result-bound
		// values only in CDC_TEXT_VALUE (for Text) and plain Text values in CDC_VALUE.
		if (StringUtils.equalsIgnoreCase(format, "Accept/Reject") || StringUtils.equalsIgnoreCase(format, "File")) {
			row.put("CDC_VALUE", "");
			row.put("CDC_TEXT_VALUE", "");
		} else if (StringUtils.equalsIgnoreCase(format, "Template File")) {
			row.put("OBJECT_ID", row.get("CDC_VALUE"));
			row.put("CDC_VALUE", row.get("TEMPLATE_FILE_DC_NAME"));
		} else {
			if (StringUtils.equalsIgnoreCase(selectFlag, "Y") || (StringUtils.isNotEmpty(resultId))) {
				row.put("CDC_VALUE", "");
				if (StringUtils.equalsIgnoreCase(format, "Text")) {
					row.put("CDC_TEXT_VALUE", cdcTextValue);
				}
			} else {
				if (StringUtils.equalsIgnoreCase(format, "Text")) {
					row.put("CDC_VALUE", cdcTextValue);
				}
				row.put("CDC_TEXT_VALUE", "");
			}
		}
	}

	/**
	 * Returns the fixed storage formatter and the client mask for Date, DateTime or Time; both
	 * entries are null for any other format.
	 */
	protected Map getFormatterAndTypeValueAsPerFormat(String format) {
		// Various types like DateTime, Date, Time
		Map formatInfo = new HashMap();
		// To format the datetime, date or time
		SimpleDateFormat formatter = null;
		String formatTypeOfClient = null;
		if (StringUtils.equalsIgnoreCase(format, "Date")) {
			formatter = new SimpleDateFormat("MM/dd/yyyy");
			formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
		} else if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
			formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
		} else if (StringUtils.equalsIgnoreCase(format, "Time")) {
			formatter = new SimpleDateFormat("HH:mm:ss");
			formatTypeOfClient = parameters.getClientSessionParameter("@TIME_MASK");
		}
		formatInfo.put("FORMATTER", formatter);
		formatInfo.put("FORMAT_TYPE_OF_CLIENT", formatTypeOfClient);
		return formatInfo;
	}

	protected void fillupListWithEmptyValuesIfListIsBlank(List returnList) {
		if (returnList.isEmpty()) {
			// A HashMap is used, so unlike the ListOrderedMap placeholders the column order is not
			// kept.
			Map<String, String> row = new HashMap<String, String>();
			row.put("CDC_TEXT_VALUE", null);
			row.put("FORMAT", null);
			row.put("CDC_VALUE", null);
			row.put("LOWER_LIMIT", null);
			row.put("TARGET_VALUE", null);
			row.put("UPPER_LIMIT", null);
			row.put("RESULT_ID", null);
			row.put("SELECT_FLAG", null);
			row.put("SAMPLE_NO_OCCURANCE_NO", null);
			row.put("COMP_SAMPLE_NO_OCCURANCE_NO", null);
			row.put("COMP_SERIAL_FLAG", null);
			row.put("COMP_LOT_FLAG", null);
			row.put("OBJECT_ID", null);
			returnList.add(row);
		}
	}

	public String getNumberFormattedValue(String numberValue) {
		try {
			// Empty values are returned as they are, and a value that fails to parse is logged and
			// returned unchanged.
			if (StringUtils.isNotEmpty(numberValue)) {
				return SoluminaUtils.parseNumberGeneralToLocaleSpecific(numberValue);
			} else {
				return numberValue;
			}
		} catch (NumberFormatException exception) {
			logger.debug("Can not parse number value" + numberValue, exception);
			return numberValue;
		}
	}

	public void executeInspectionOrderItemDataCollection(String inspOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String slotId, String unitId, String unitNo,
			Number sampleNo, Number occurrence, String actualInspectionMethod, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue, String notes, String inspItemDatColStatus,
			String expectedResultValue, String inspectionItemStatus, String certification,
			Number inspItemSequenceNumber, String resultId, String fileName, byte[] fileData) {
		// Passes null for every user-defined field of the full method.
		executeInspectionOrderItemDataCollection(inspOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount, slotId, unitId, unitNo, sampleNo, occurrence, actualInspectionMethod, charDcValue,
				inspItemBooleanValue, cdcTextValue, notes, inspItemDatColStatus, expectedResultValue,
				inspectionItemStatus, certification, inspItemSequenceNumber, resultId, fileName, fileData, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/** Customer defined value parameters */
	public void executeInspectionOrderItemDataCollection(String inspOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String slotId, String unitId, String unitNo,
			Number sampleNo, Number occurrence, String actualInspectionMethod, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue, String notes, String inspItemDatColStatus, String format,
			String inspectionItemStatus, String certification, Number inspItemSequenceNumber, String resultId,
			String fileName, byte[] fileData, String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2,
			String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5,
			String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8,
			String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1,
			Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3,
			Number ucfInspOrderInspItemDCNumber4, Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3,
			Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, String ucfInspOrderInspItemDCFlag1,
			String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001, String ucfInspOrderInspItemDCVch40002) {
		// Passes null as calledFromValue, which is handed on to item completion.
		executeInspectionOrderItemDataCollection(inspOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount, slotId, unitId, unitNo, sampleNo, occurrence, actualInspectionMethod, charDcValue,
				inspItemBooleanValue, cdcTextValue, notes, inspItemDatColStatus, format, inspectionItemStatus,
				certification, inspItemSequenceNumber, resultId, fileName, fileData, ucfInspOrderInspItemDCVch1,
				ucfInspOrderInspItemDCVch2, ucfInspOrderInspItemDCVch3, ucfInspOrderInspItemDCVch4,
				ucfInspOrderInspItemDCVch5, ucfInspOrderInspItemDCVch6, ucfInspOrderInspItemDCVch7,
				ucfInspOrderInspItemDCVch8, ucfInspOrderInspItemDCVch9, ucfInspOrderInspItemDCVch10,
				ucfInspOrderInspItemDCVch11, ucfInspOrderInspItemDCVch12, ucfInspOrderInspItemDCVch13,
				ucfInspOrderInspItemDCVch14, ucfInspOrderInspItemDCVch15, ucfInspOrderInspItemDCNumber1,
				ucfInspOrderInspItemDCNumber2, ucfInspOrderInspItemDCNumber3, ucfInspOrderInspItemDCNumber4,
				ucfInspOrderInspItemDCNumber5, ucfInspOrderInspItemDCDate1, ucfInspOrderInspItemDCDate2,
				ucfInspOrderInspItemDCDate3, ucfInspOrderInspItemDCDate4, ucfInspOrderInspItemDCDate5,
				ucfInspOrderInspItemDCFlag1, ucfInspOrderInspItemDCFlag2, ucfInspOrderInspItemDCFlag3,
				ucfInspOrderInspItemDCFlag4, ucfInspOrderInspItemDCFlag5, ucfInspOrderInspItemDCVch2551,
				ucfInspOrderInspItemDCVch2552, ucfInspOrderInspItemDCVch2553, ucfInspOrderInspItemDCVch40001,
				ucfInspOrderInspItemDCVch40002, null);
	}

	/**
	 * Full data collection for one unit: validation, then the value is stored when the step is
	 * open, and the sample count, PAI check and refresh follow in every case.
	 */
	@Override
	/**
	 * The method also verifies and updates the activate status of inspection order, inspection step and inspection order unit.
	 */
	public void executeInspectionOrderItemDataCollection(
			String inspOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount,
			String slotId,
			String unitId,
			String unitNo,
			Number sampleNo,
			Number occurrence,
			String actualInspectionMethod,
			String charDcValue,
			String inspItemBooleanValue,
			String cdcTextValue,
			String notes,
			String inspItemDatColStatus,
			String format,
			String inspectionItemStatus,
			String certification,
			Number inspItemSequenceNumber,
			String resultId,
			String fileName,
			byte[] fileData,
			String ucfInspOrderInspItemDCVch1,
			String ucfInspOrderInspItemDCVch2,
			String ucfInspOrderInspItemDCVch3,
			String ucfInspOrderInspItemDCVch4,
			String ucfInspOrderInspItemDCVch5,
			String ucfInspOrderInspItemDCVch6,
			String ucfInspOrderInspItemDCVch7,
			String ucfInspOrderInspItemDCVch8,
			String ucfInspOrderInspItemDCVch9,
			String ucfInspOrderInspItemDCVch10,
			String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12,
			String ucfInspOrderInspItemDCVch13,
			String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15,
			Number ucfInspOrderInspItemDCNumber1, 
			Number ucfInspOrderInspItemDCNumber2,
			Number ucfInspOrderInspItemDCNumber3,
			Number ucfInspOrderInspItemDCNumber4,
			Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1,
			Date ucfInspOrderInspItemDCDate2,
			Date ucfInspOrderInspItemDCDate3,
			Date ucfInspOrderInspItemDCDate4,
			Date ucfInspOrderInspItemDCDate5,
			String ucfInspOrderInspItemDCFlag1,
			String ucfInspOrderInspItemDCFlag2,
			String ucfInspOrderInspItemDCFlag3,
			String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5,
			String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552,
			String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001,
			String ucfInspOrderInspItemDCVch40002,String calledFromValue){
		String generalCharDcValue = null;
		String generalcdcTextValue = null;
		// CHECK THE USER PRIVILEGES
		validator.checkUserPrivilege("DATACOL_INSP");
		// CLEAR THE MESSAGE TEXT
		message.setUserMessage("");
		// GET THE USER NAME
		String userName = ContextUtil.getUsername();

		//Make sure Lot Number is captured at Inspection Order Level  

		validateInspectionOrderLotNumberForMFGIO(inspOrderId);
		// VERIFYING CERTIFICATION
		checkCertification(inspOrderId, inspectionStepId, null, null, null,certification);

		// CHECK IF INSPECTION ORDER IS NOT ON ‘HOLD’.
		raiseErrorIfHoldExists(inspOrderId, inspectionStepId);

		// GET THE INSPECTION ITEM INFORMATION
		Map inspectionItemInfo = inspDataCollectionDao
				.selectInspectionItemInformation(inspOrderId,
						inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount);

		// The data collection type decides whether values must come from a selectable list and
		// which standard list applies.
		String dataCollectionType = (String) inspectionItemInfo
				.get("DAT_COL_TYPE");
		String uom = (String) inspectionItemInfo.get("UOM");
		String selectableFlag = "N";
		String stdDatColId = StringUtils.EMPTY;

		if (StringUtils.isNotEmpty(dataCollectionType)) {

			Map datColTypeInformation = inspDataCollectionDao
					.selectDatColTypeInformation(dataCollectionType);
			selectableFlag = (String) datColTypeInformation
					.get("SELECTABLE_DC_FLAG");
			stdDatColId = (String) datColTypeInformation.get("STD_DATCOL_ID");
		}

		// VALIDATE AND FORMAT DATA COLLECTION VALUE
		charDcValue = formatAndValidateDCValue(charDcValue, cdcTextValue, format, fileName, fileData,uom, selectableFlag, inspItemBooleanValue, resultId, stdDatColId);

		// GET THE STEP ENFORCE SEQUENCE FLAG

		String stepEnforceSeqFlag = inspDataCollectionDao
				.selectInspectionStepEnforceSeqFlag(inspOrderId,
						inspectionStepId);

		// GET THE INSPECTION ORDER TYPE

		String inspectionOrderType = inspDataCollectionDao
				.selectInspectionOrderInfo(inspOrderId).get("INSP_ORDER_TYPE")
				.toString();
		// Audit orders are labeled Verification in messages, all others Inspection.
		String stepItemType = StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit") ? "Verification"
				: "Inspection";

		// The sequence, tool and unit checks run on the formatted value.
		checkInspectionItemExecutionOrder(inspOrderId, inspectionStepId,
				itemId, inspectionItemId, inspectionItemCount, charDcValue,
				stepEnforceSeqFlag, stepItemType);
		
		
		checkInspectionItemToolStatus(inspOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount);

		checkDataCollectionUnitStatus(inspOrderId, itemId,
				unitId);

		// Existing rows are read before the update so slides the new value no longer refers to can
		// be deleted afterwards.
		List inspItemDataCollectionList = inspDataCollectionDao
				.selectInspItemDataCollectionInformation(inspOrderId,
						inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount);

		// REDO INSPECTION ITEM IF IT HAS STATUS ‘REJECT’.
		reactivateRejectedInspectionItem(inspOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount, userName);

		// CHECK IF INSPECTION STEP HAS STATUS ‘IN QUEUE’, ‘ACTIVE’
		// OR ‘REPEAT’
		String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(
				inspOrderId, inspectionStepId);
		List inspStepList = new ArrayList();
		inspStepList.add("IN QUEUE");
		inspStepList.add("ACTIVE");
		inspStepList.add("REPEAT");

		// Only IN QUEUE, ACTIVE or REPEAT steps (exact case) store the value; for other steps the
		// sample count, PAI check and refresh still run.
		if (inspStepList.contains(inspStepStatus)) {
			// GEt CERTIFICATION NO
			String certificationNo = null;
			if (StringUtils.isNotEmpty(certification)) {

				certificationNo = userCertificationDao.selectCertNo(userName,
						certification);
			}

			// IF INSPECT ITEM DTA COLLECTION STATUS IS REJECT
			if (StringUtils.equalsIgnoreCase(inspItemDatColStatus, "Rejected")) {
				message
						.raiseError("MFI_7AEC371A873673C0E04400144FA7B7D2");
			}
			// Text format stores the value in the text column.
			boolean cdcTextFlag = StringUtils.equalsIgnoreCase(format, "Text") ? true
					: false;

			// VALIDATE THE VALUE AGAINST THE EXPECTED RESULT IF A RESULT ID IS SPECIFIED
			validateDCvalueWithResultId(resultId,charDcValue,inspItemBooleanValue,cdcTextValue);
			
			// The row is stored as COMPLETE with its certification number and user-defined fields,
			// matched by slot id.
			inspDataCollectionDao.updateInspectionItemDataCollectionWithStatus(
					"Complete".toUpperCase(), 
					actualInspectionMethod, 
					"N",
					charDcValue, 
					notes, 
					certificationNo, 
					userName, 
					cdcTextFlag, 
					ucfInspOrderInspItemDCVch1,
					ucfInspOrderInspItemDCVch2, 
					ucfInspOrderInspItemDCVch3, 
					ucfInspOrderInspItemDCVch4, 
					ucfInspOrderInspItemDCVch5, 
					ucfInspOrderInspItemDCVch6, 
					ucfInspOrderInspItemDCVch7, 
					ucfInspOrderInspItemDCVch8, 
					ucfInspOrderInspItemDCVch9, 
					ucfInspOrderInspItemDCVch10, 
					ucfInspOrderInspItemDCVch11, 
					ucfInspOrderInspItemDCVch12, 
					ucfInspOrderInspItemDCVch13, 
					ucfInspOrderInspItemDCVch14, 
					ucfInspOrderInspItemDCVch15, 
					ucfInspOrderInspItemDCNumber1, 
					ucfInspOrderInspItemDCNumber2, 
					ucfInspOrderInspItemDCNumber3, 
					ucfInspOrderInspItemDCNumber4, 
					ucfInspOrderInspItemDCNumber5, 
					ucfInspOrderInspItemDCDate1, 
					ucfInspOrderInspItemDCDate2, 
					ucfInspOrderInspItemDCDate3,
					ucfInspOrderInspItemDCDate4, 
					ucfInspOrderInspItemDCDate5, 
					ucfInspOrderInspItemDCFlag1,
					ucfInspOrderInspItemDCFlag2,
					ucfInspOrderInspItemDCFlag3,
					ucfInspOrderInspItemDCFlag4,
					ucfInspOrderInspItemDCFlag5,
					ucfInspOrderInspItemDCVch2551,
					ucfInspOrderInspItemDCVch2552, 
					ucfInspOrderInspItemDCVch2553, 
					ucfInspOrderInspItemDCVch40001,
					ucfInspOrderInspItemDCVch40002,
					inspOrderId, 
					inspectionStepId,
					itemId, 
					inspectionItemId, 
					inspectionItemCount, 
					slotId);

			// DELETE SLIDES WHOSE ID IS NO LONGER REFERENCED
			deleteSlideIfNotReferenced(inspOrderId, inspectionStepId, itemId,
					inspectionItemId, inspItemDataCollectionList);

			updateActualStartDateForOrderUnit(inspOrderId, itemId, unitId);

			// The final status depends on whether the result is valid; an invalid result may fail
			// the item's group or raise an error.
			updateDataCollectionStatusByValidResult(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, charDcValue, inspItemBooleanValue, cdcTextValue, inspItemDatColStatus, inspectionOrderType, stepItemType);

			// The step, unit and order are set to ACTIVE after the value is stored.
			activateInspectionOrderStepAndUnit(inspOrderId, inspectionStepId, itemId, unitId);

			// COMPLETE STEP ITEM

			inspectionOrderStep.completeInspectionOrderItem(inspOrderId,
					inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount, stepEnforceSeqFlag,
					inspItemSequenceNumber, "COMPLETE",calledFromValue);

		}
		
		// UPDATE SAMPLE TAKEN
		inspDataCollectionDao.updateSampleTaken(inspOrderId,
                inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		// VERIFY PAI DATA COLLECTION
		paiInspectionItems.verifyPAIInspItemDataCollection(
				inspOrderId, inspectionOrderType, inspectionItemId, unitId,
				occurrence);

		// REFRESH THE EVENT QUEUE [SQADcExecutionEmbed]
		event.refresh_alias("SQADcExecutionEmbed");

	}

	protected void reactivateRejectedInspectionItem(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String userName) {

		String oldInspItemStatus = inspDataCollectionDao
				.selectInspectionItemStatus(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount);
		Number rejectedDC = inspDataCollectionDao
				.selectInspItemDcWithRejectStatus(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		
		// A COMPLETE item that has at least one rejected row is reopened, with its group, before
		// the new value is stored.
		if (StringUtils.equalsIgnoreCase(oldInspItemStatus, "COMPLETE")
				&& rejectedDC.intValue() > NumberUtils.INTEGER_ZERO) {
			reactivateInspectionItem(inspOrderId, inspectionStepId, itemId,
					inspectionItemId, inspectionItemCount, userName);

		}
	}

	protected void updateDataCollectionStatusByValidResult(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String slotId, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue,
			String inspItemDatColStatus, String inspectionOrderType,
			String stepItemType) {

		String validResult = inspDataCollectionDao
				.selectInspOrderItemValidResult(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount, slotId);
		// A result of 'Done' sets the status from whether any value was entered. Any other result
		// R gives the status 'COMPLETE - R' unless a discrepancy item exists on the step, which
		// raises an error instead.
		if (StringUtils.equalsIgnoreCase(validResult, "Done")) {
			updateInspectionItemDataCollectionStatus(inspOrderId,
					inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount, slotId, charDcValue,
					inspItemBooleanValue, cdcTextValue);

		} else {

			boolean discrepancyItemExists = inspDataCollectionDao
					.selectDiscrepancyItemExists(inspOrderId, inspectionStepId);
			if (!discrepancyItemExists) {

				// TEST orders skip the user message.
				if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
					message.setUserMessage("MFI_C88F17461FFA425B88F47E7B2F6BFB68",
							stepItemType);
				}

				inspItemDatColStatus = StringUtils.upperCase("Complete")
						+ " " + "-" + " " + validResult;
				inspDataCollectionDao
						.updateInspOrderInspStepInspItemDataCollectionData(
								inspItemDatColStatus,
								ContextUtil.getUsername(), inspOrderId,
								inspectionStepId, itemId, inspectionItemId,
								inspectionItemCount, slotId);
				updateInspectionItemGrouppingStatus(inspOrderId,
						inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount);
			} else {
				raiseOpenDIExistsErrorMessage(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount);
			}
		}
	}

	protected void activateInspectionOrderStepAndUnit(String inspOrderId,
			String inspectionStepId, String itemId, String unitId) {

		// The step, unit and order each get ACTIVE for both status arguments.
		String userName = ContextUtil.getUsername();
		Date dateStarted = dateUtils.selectDBSystemDate();
		inspDataCollectionDao.updateInspectionOrderInspectionSteps(
				"ACTIVE", userName, dateStarted, inspOrderId,
				inspectionStepId,"ACTIVE");

		inspDataCollectionDao.updateInspectionOrderUnits("ACTIVE",
				userName, inspOrderId, itemId, unitId, "ACTIVE");

		inspDataCollectionDao.updateInspectionOrderDescription(
				"ACTIVE", userName, dateStarted, inspOrderId,"ACTIVE");
	}

	protected void updateInspectionItemGrouppingStatus(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount) {

		String userName = ContextUtil.getUsername();
		Number inspectionItemGrouping = inspDataCollectionDao
				.selectInspectionItemGrouping(inspOrderId, inspectionStepId,
						itemId, inspectionItemId, inspectionItemCount);

		// Fails a whole group: its data collection rows become COMPLETE - GROUPING FAILURE, its
		// items COMPLETE, and each sibling's sample count is refreshed.
		if (inspectionItemGrouping != null) {
			String groupStatus = "COMPLETE - GROUPING FAILURE";
			inspDataCollectionDao
					.updateInspOrderInspStepInspItemDataCollectionStatus(
							groupStatus, userName, inspOrderId,
							inspectionStepId, itemId, inspectionItemGrouping);
			inspDataCollectionDao.updateInpsectionOrderItems(userName, StringUtils
							.upperCase("Complete"), inspOrderId,
							inspectionStepId, itemId, inspectionItemGrouping);

			List inspItemWithSameGrpList = inspDataCollectionDao
					.selectInspectionItemWithSameGroup(inspOrderId,
							inspectionStepId, itemId, inspectionItemId,
							inspectionItemGrouping);
			Iterator inspItemWithSameGrpIt = inspItemWithSameGrpList
					.listIterator();
			while (inspItemWithSameGrpIt.hasNext()) {
				Map row1 = (Map) inspItemWithSameGrpIt.next();
				String inspItemWithSameGroup = (String) row1.get("INSP_ITEM_ID");
				Number inspItemCountWithSameGroup = (Number) row1.get("INSP_ITEM_COUNT");
	            inspDataCollectionDao.updateSampleTaken(inspOrderId, 
	                    inspectionStepId, itemId, inspItemWithSameGroup, inspItemCountWithSameGroup);
			}
		}

	}

	protected void raiseOpenDIExistsErrorMessage(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount) {
		// The error names the step and the item.
		Map stepItemMap = inspDataCollectionDao.selectStepItemNames(inspOrderId,
				inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		String inspectionStepName = (String) stepItemMap.get("INSP_STEP_NAME");
		String inspectionItemName = (String) stepItemMap.get("INSP_ITEM_NAME");
		message.raiseError("MFI_FB9D754F39FE4EA8AE59D7FFE737CF25",
				inspectionStepName, inspectionItemName);

	}

	protected void updateActualStartDateForOrderUnit(String inspOrderId,
			String itemId, String unitId) {

		Date actualStartDate = dateUtils.selectDBSystemDate();
		inspDataCollectionDao.updateActualStartDateForUnit(inspOrderId, itemId,
				unitId, actualStartDate, ContextUtil.getUsername());
	}

	protected void updateInspectionItemDataCollectionStatus(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount, String slotId, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue) {

		String dcStatus = StringUtils.upperCase("Complete");

		// With no value, boolean or text entered the row returns to IN QUEUE, otherwise it is
		// COMPLETE.
		if (StringUtils.isEmpty(charDcValue)
				&& StringUtils.isEmpty(inspItemBooleanValue)
				&& StringUtils.isEmpty(cdcTextValue)) {
			dcStatus = "IN QUEUE";
		}
		inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionData(dcStatus,
				ContextUtil.getUsername(), inspOrderId,
				inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount, slotId);

	}

	protected void deleteSlideIfNotReferenced(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			List inspItemDataCollection) {

		// For each earlier non-empty value, the slide is deleted when no row still refers to it
		// after the update; an integrity violation on delete is logged and ignored.
		for (Object obj : inspItemDataCollection) {
			Map m = (Map) obj;
			String cdcValue = (String) m.get("CDC_VALUE");
			if (StringUtils.isNotEmpty(cdcValue)) {
				boolean isExists = inspDataCollectionDao
						.isInspItemDataCollectionInformationExists(
								inspOrderId, inspectionStepId, itemId,
								inspectionItemId, cdcValue);
				if(!isExists) {

					try {
						htReferenceTextDao.deleteSlide(cdcValue);

					} catch (DataIntegrityViolationException e) {
						logger.debug(e.getMessage(), e);
					}

				}
			}
		}
	}

	protected void validateDCvalueWithResultId(String resultId,String charDcValue ,String inspItemBooleanValue,String cdcTextValue)
	{
		List sqlIdResultList = new ArrayList();
		// Skipped when there is no result id or no value. Only charDcValue is compared; an
		// IncorrectResultSize from the lookups leaves the list empty, so the check then fails.
		if(!StringUtils.isEmpty(resultId) && (StringUtils.isNotEmpty(charDcValue) || StringUtils.isNotEmpty(inspItemBooleanValue) || StringUtils.isNotEmpty(cdcTextValue)))
		{
			try{
			String sqlIdText= expectedResultDao.selectSqlTextWithResultId(resultId);
			sqlIdResultList = expectedResultDao.selectSqlResult(sqlIdText);
			}catch(IncorrectResultSizeDataAccessException exception){
				logger.debug(exception.getMessage(), exception);
			}
			Iterator itr = sqlIdResultList.listIterator();
			boolean resultOk=false;
			while(itr.hasNext() && !resultOk)
			{
				Map row = (Map) itr.next();
				resultOk = isResultOK(row,charDcValue);
			}
			
			if(!resultOk)
			{
				message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
			}
		}
		
	}

	/**
	 * Normalizes the entered value by format into the stored general form, storing files and
	 * checking selectable lists and constants along the way.
	 */
	protected String formatAndValidateDCValue(String charDcValue,String cdcTextValue,String format,String fileName,byte[] fileData,String uom,String selectableFlag,String inspItemBooleanValue,String resultId,String stdDatColId){
		String clientType = this.getClientType();
		String [] dayIntMnthList = {"Day","Integer","Month"};
		
		// Outside Accept/Reject, File and Template File, selectable or result-bound items take the
		// value from cdcTextValue.
		if(!StringUtils.equalsIgnoreCase(format, "Accept/Reject") && !StringUtils.equalsIgnoreCase(format, "File") && !StringUtils.equalsIgnoreCase(format, "Template File")){
			if(StringUtils.equalsIgnoreCase(selectableFlag,"Y") || !StringUtils.isEmpty(resultId)){
				charDcValue = cdcTextValue;
			}
		}
		// && binds tighter than ||, so this reads: File, or Template File on a non-Standard
		// client, together with a file name.
		if((StringUtils.equalsIgnoreCase(format, "File") || StringUtils.equalsIgnoreCase(format, "Template File")&& !StringUtils.equalsIgnoreCase(clientType, "Standard")) && StringUtils.isNotEmpty(fileName)){
			try {
				charDcValue = fileDataCollection(fileName,fileData);
			} catch (Exception e) {
				logger.debug(e.getMessage(),e);
				// The file store call is made inside try; what it throws is logged and thrown
				// again cast to RuntimeException.
				throw (RuntimeException) e;
			}
		}else if(StringUtils.equalsIgnoreCase(format, "Accept/Reject")){
			// Accept/Reject stores the boolean value.
			charDcValue = inspItemBooleanValue;
		}else if(StringUtils.equalsIgnoreCase(format, "Numeric")){
			charDcValue = formatAndParseNumberTypeValueToGeneral(charDcValue,format,uom);
		}else if(SoluminaUtils.isStringInList(format, dayIntMnthList)){
			try{
				Integer.parseInt(charDcValue);
			}catch(NumberFormatException nfe){
				cdcJep.validateValueAndFormat(charDcValue, format);
			}
		}else if(SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes) && StringUtils.isNotEmpty(charDcValue)){
			// Marker values are stored unchanged; other dates lose any time part for Date and are
			// converted to general form.
			if(isDcValueParsable(charDcValue)){
				charDcValue = truncateDate(charDcValue,format);
				charDcValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, charDcValue);
			}
		}
		// The selectable check runs after conversion, so it compares the general form.
		if(StringUtils.equalsIgnoreCase(selectableFlag,"Y")){
			boolean selectableValueExists = inspDataCollectionDao.selectSelectableValueExists(stdDatColId, charDcValue);
			if(!selectableValueExists){
				message.raiseError("MFI_7AEC143A30917361E04400144FA7B7D2",format);
			}
		}
		// A null value skips the constant check.
		if(charDcValue!=null && !cdcJep.isConstantValueProper(charDcValue, format, null)){
			cdcJep.validateValueAndFormat(charDcValue, format);
		}
		return charDcValue;
	}

	protected String truncateDate(String charDcValue,String format) {

		// For Date only, everything from the first space on is dropped, e.g. '<date> 10:30' keeps
		// only '<date>'.
		if(StringUtils.equalsIgnoreCase(format, "Date")){
			int index = StringUtils.indexOf(charDcValue, " ");
			if(index>-1){
				charDcValue = charDcValue.substring(0,index);
			}
		}

		return charDcValue;
	}

	protected String formatAndParseNumberTypeValueToGeneral(String charDcValue,
			String format, String uom) {
		// Decimal places come from the UOM; the value is validated in client form, converted to
		// general form and padded when places are not zero.
		Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);
		if(StringUtils.isNotEmpty(charDcValue)){
			operationDataCollection.validateDCNumberDecimalFormat(decimalPlaces, format, charDcValue);
			charDcValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(charDcValue);
			if(decimalPlaces.intValue()!=0){
				charDcValue = dataCollection.rightPadZeroAsPerUOMPrecision(charDcValue, decimalPlaces);
			}
		}
		return charDcValue;
	}

	protected String checkDataCollectionUnitStatus(String inspOrderId,String itemId,String unitId){
		String unitStatus = inspDataCollectionDao.selectInspectionOrderUnitStatus(inspOrderId, itemId, unitId);
		// SCRAP, Return, CANCEL, STOP and REPLACE units are refused; Return appears as 'removed'
		// and the status is lowercased, e.g. 'scrap'.
		if(StringUtils.equalsIgnoreCase(unitStatus, "SCRAP") || StringUtils.equalsIgnoreCase(unitStatus, "Return") || 
		   StringUtils.equalsIgnoreCase(unitStatus, "CANCEL")|| StringUtils.equalsIgnoreCase(unitStatus, "STOP")|| 
		   StringUtils.equalsIgnoreCase(unitStatus, "REPLACE" )){
			if(StringUtils.equalsIgnoreCase(unitStatus, "Return")){
				unitStatus = "REMOVED";
			}
			message.raiseError("MFI_CB8790FE6C7F4B2BA157BD86BEA35BF7", StringUtils.lowerCase(unitStatus));
		}
		return unitStatus;
	}

	protected void checkInspectionItemToolStatus(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount){
		String toolStatus = inspDataCollectionDao.selectInspectionItemToolStatus(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount.toString());
		// PENDING or IN PROCESS tools block data collection.
		if(StringUtils.equalsIgnoreCase(toolStatus, "PENDING") || StringUtils.equalsIgnoreCase(toolStatus, "IN PROCESS")){
			message.raiseError("MFI_7AEC143A309F7361E04400144FA7B7D2");
		}
	}

	protected void checkInspectionItemExecutionOrder(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String charDcValue,String stepEnforceSeqFlag,String stepItemType){
		// The sequence check runs only when the step enforces sequence and a value was entered.
		if(StringUtils.equalsIgnoreCase(stepEnforceSeqFlag, "Y")){
			if(StringUtils.isNotEmpty(charDcValue)){
				boolean itemWithExeOrderExistToCollect = inspDataCollectionDao.selectCheckListItemWithPrevExeOrderExist(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
				if(itemWithExeOrderExistToCollect){
					message.raiseError("MFI_7AEC143A309D7361E04400144FA7B7D2",stepItemType);
				}
			}
		}
	}

	protected void raiseErrorIfHoldExists(String inspOrderId,
			String inspectionStepId) {
		// A 'Y' hold flag on the order or step raises an error.
		String orderOrStepHoldExists = inspDataCollectionDao.selectInspectionOrderOrStepHoldExists(inspOrderId, inspectionStepId);
		if(StringUtils.equalsIgnoreCase(orderOrStepHoldExists,"Y"))
		{
			message.raiseError("MFI_7AEC371A872A73C0E04400144FA7B7D2");
		}

	}

	/**
	 * Reopens an item: item and rows go ACTIVE, group siblings are reopened and subordinate items
	 * are reset.
	 */
	private void reactivateInspectionItem(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String userName){ 
		inspDataCollectionDao.updateInspectionOrderItems("ACTIVE", userName,inspOrderId,itemId,inspectionStepId,inspectionItemId,inspectionItemCount,"ACTIVE");
		inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionData("ACTIVE", userName, inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, null);
		reActivateInspItemsWithSameGroup(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, userName);
		updateCdcRequiredFlagForSubOrdinateInspItem(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
	}

	protected void updateCdcRequiredFlagForSubOrdinateInspItem(String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount) {

		// Subordinate items get the required flag N and PENDING.
		boolean subordinateInspItemExists = inspDataCollectionDao.selectInspOrderSubordinateInspItemExist(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		if(subordinateInspItemExists){
			inspDataCollectionDao.updateCdcRequiredFlag("N", "PENDING", inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		}

	}

	protected void reActivateInspItemsWithSameGroup(String inspOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String userName){

		Number inspectionItemGrouping = inspDataCollectionDao.selectInspectionItemGrouping(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		if(inspectionItemGrouping != null){
			List inspectionItemWithSameGroupList = inspDataCollectionDao.selectInspectionItemWithSameGroup(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemGrouping);
			Iterator inspectionItemWithSameGroupIt = inspectionItemWithSameGroupList.listIterator();
			while(inspectionItemWithSameGroupIt.hasNext()){
				Map inspectionItemWithSameGroupMap = (Map)inspectionItemWithSameGroupIt.next();
				String inspItemIdWithSameGroup = (String)inspectionItemWithSameGroupMap.get("INSP_ITEM_ID");
				Number inspItemCountWithSameGroup = (Number)inspectionItemWithSameGroupMap.get("INSP_ITEM_COUNT");

				// Check not to open active discrepancy items
				List discrepancyItemList = discrepancyDao.selectDiscrepancyItemsHavingSameInspItem(inspOrderId, inspectionStepId, inspItemIdWithSameGroup, inspItemCountWithSameGroup);

				// Siblings with discrepancy items stay closed.
				if(!(discrepancyItemList.size() > 0)){
					inspDataCollectionDao.updateInspItemStatusWithSameGroup(userName, "ACTIVE", inspOrderId, inspectionStepId, itemId, inspItemIdWithSameGroup, inspItemCountWithSameGroup); 						 
					inspDataCollectionDao.updateInspOrderInspItemDCStatusForRejectedItems("ACTIVE", userName, inspOrderId, inspectionStepId, itemId, inspItemIdWithSameGroup, inspItemCountWithSameGroup);
				}
			}
		}
	}

	/**
	 * Overrides a collected value. Comments and OVERRIDE_RESULT are required; holds,
	 * certification, unit and rejection are checked and the value is formatted. If a value is
	 * given, the result id is checked, the old value kept, the row updated and override history
	 * may be written.
	 */
	public void executeInspectionOrderItemDCOverride(String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,String slotId, String unitId, String actualInspectionMethod, String charDcValue, String inspItemBooleanValue, String cdcTextValue, String notes, String inspItemDatColStatus, String format, String inspectionItemStatus, String certification,Number inspItemSequenceNumber,String resultId,String fileName,byte[] fileData,
			String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3,String ucfInspOrderInspItemDCVch4, String  ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6, String  ucfInspOrderInspItemDCVch7,
			String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1,Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3,Number ucfInspOrderInspItemDCNumber4, Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, String  ucfInspOrderInspItemDCFlag1,
			String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4, String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552,
			String ucfInspOrderInspItemDCVch2553,String ucfInspOrderInspItemDCVch40001,String ucfInspOrderInspItemDCVch40002) {

		message.setUserMessage("");
		String userName = ContextUtil.getUsername();
		String certificationNo = null;
		String stdDatColId = "";
		String selectableFlag = "N";		
		// Check for mandatory fields
		validator.checkMandatoryField("Comments", notes);
		validator.checkUserPrivilege("OVERRIDE_RESULT");
		raiseErrorIfHoldExists(inspOrderId,inspectionStepId);
		// validating user certification
		checkCertification(inspOrderId, inspectionStepId, null, null, null, certification);
		Map inspectionItemInfo = inspDataCollectionDao.selectInspectionItemInformation(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		String dataCollectionType = (String)inspectionItemInfo.get("DAT_COL_TYPE");
		String uom = (String)inspectionItemInfo.get("UOM");
		if(StringUtils.isNotEmpty(certification)){
			// Select certification no
			certificationNo = userCertificationDao.selectCertNo(userName, certification);
		}

		// Check validity of unit
		String unitStatus = checkDataCollectionUnitStatus(inspOrderId, itemId, unitId);
		if(StringUtils.equalsIgnoreCase(inspItemDatColStatus, "Rejected")){
			message.raiseError("MFI_7AEC371A873673C0E04400144FA7B7D2");
		}

		if(StringUtils.isNotEmpty(dataCollectionType)){
			Map datColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);
			selectableFlag = (String)datColTypeInformation.get("SELECTABLE_DC_FLAG");
			stdDatColId = (String)datColTypeInformation.get("STD_DATCOL_ID");	
		}
		
		charDcValue = formatAndValidateDCValue(charDcValue,cdcTextValue,format,fileName,fileData,uom,selectableFlag,inspItemBooleanValue,resultId,stdDatColId);

		boolean cdcTextFlag = false;
		if (StringUtils.equalsIgnoreCase(format, "Text")){
			cdcTextFlag = true;
		}

		if(StringUtils.isNotEmpty(charDcValue) || StringUtils.isNotEmpty(inspItemBooleanValue) || StringUtils.isNotEmpty(cdcTextValue) ){

			// check validity of result_id
			List sqlIdResultList = new ArrayList();
			// An empty fallback list is passed, so with no SQL result the check fails.
			raiseErrorForInvalidResultOfResultId(charDcValue, resultId, sqlIdResultList);

			String oldCDCValue = null;
			String oldCDCTextValue = null;
			Number sampleNo = 0; 
			Number occuranceNo = 0;
			String oldLastAction= null;
			// A tracker id is taken for each call and is used only if history is written.
			String trackerID = inspDataCollectionDao.selectNextSoluminaSequence();
			String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(inspOrderId, inspectionStepId);

			String slotIds = null ;

			// Format the slot ids as a quoted, comma separated list
			if(StringUtils.isNotEmpty(slotId)){
				// Slot ids 'a;b' become 'a','b', with embedded quotes doubled.
				slotIds ="'" + slotId.replace("'", "''").replaceAll(";", "','")+ "'";
			}

			List inspDataCollectionInfo = inspDataCollectionDao.selectInspItemDataCollectionInformation(inspOrderId, inspectionStepId,itemId, inspectionItemId, inspectionItemCount,slotIds);
			ListIterator itrinspDataCollectionInfo = inspDataCollectionInfo.listIterator();
			// With several matching rows, the last row's values are kept.
			while(itrinspDataCollectionInfo.hasNext()){
				Map itrinspDataCollectionInfoMap = (Map)itrinspDataCollectionInfo.next();
				oldCDCValue = (String) itrinspDataCollectionInfoMap.get("CDC_VALUE");
				oldCDCTextValue = (String) itrinspDataCollectionInfoMap.get("CDC_TEXT_VALUE");
				sampleNo = (Number) itrinspDataCollectionInfoMap.get("SAMPLE_NO");
				occuranceNo = (Number) itrinspDataCollectionInfoMap.get("OCCURANCE_NO");
				oldLastAction = (String) itrinspDataCollectionInfoMap.get("LAST_ACTION");
			}
			
			// This update overload takes no status argument.
			inspDataCollectionDao.updateInspectionItemDataCollectionWithStatus(actualInspectionMethod, "N", charDcValue, notes, certificationNo, userName, cdcTextFlag,ucfInspOrderInspItemDCVch1,ucfInspOrderInspItemDCVch2,ucfInspOrderInspItemDCVch3,
					ucfInspOrderInspItemDCVch4,ucfInspOrderInspItemDCVch5,ucfInspOrderInspItemDCVch6,ucfInspOrderInspItemDCVch7,ucfInspOrderInspItemDCVch8,ucfInspOrderInspItemDCVch9,
					ucfInspOrderInspItemDCVch10,ucfInspOrderInspItemDCVch11,ucfInspOrderInspItemDCVch12,ucfInspOrderInspItemDCVch13,ucfInspOrderInspItemDCVch14,ucfInspOrderInspItemDCVch15,
					ucfInspOrderInspItemDCNumber1,ucfInspOrderInspItemDCNumber2,ucfInspOrderInspItemDCNumber3,ucfInspOrderInspItemDCNumber4,ucfInspOrderInspItemDCNumber5,
					ucfInspOrderInspItemDCDate1,ucfInspOrderInspItemDCDate2,ucfInspOrderInspItemDCDate3,ucfInspOrderInspItemDCDate4,ucfInspOrderInspItemDCDate5,
					ucfInspOrderInspItemDCFlag1,ucfInspOrderInspItemDCFlag2,ucfInspOrderInspItemDCFlag3,ucfInspOrderInspItemDCFlag4,ucfInspOrderInspItemDCFlag5,
					ucfInspOrderInspItemDCVch2551,ucfInspOrderInspItemDCVch2552,ucfInspOrderInspItemDCVch2553,ucfInspOrderInspItemDCVch40001,ucfInspOrderInspItemDCVch40002,inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,slotId);

			updateRelatedInspItemsForValidResult(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, unitId, charDcValue,cdcTextValue, notes, userName, certificationNo, unitStatus, oldCDCValue, oldCDCTextValue, sampleNo, occuranceNo, trackerID, inspStepStatus);

		}
		// Refresh DC execution related containers and Data pages.
		event.refresh_alias("SQADcExecutionEmbed");
		event.refreshDataPages();
	}

	protected void updateRelatedInspItemsForValidResult(String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String slotId, String unitId, String charDcValue,String cdcTextValue,String notes,
			String userName, String certificationNo, String unitStatus, String oldCDCValue, String oldCDCTextValue, Number sampleNo, Number occuranceNo, String trackerID, String inspStepStatus) {

		String validResult = inspDataCollectionDao.selectInspOrderItemValidResult(inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId);
		// Only Done results are accepted; history is written only when the value changed and the
		// step is already CLOSE, Force Close or Skipped.
		if(StringUtils.equalsIgnoreCase(validResult, "Done")){
			inspDataCollectionDao.updateInspOrderInspStepInspItemDcOvverride(userName, inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, StringUtils.upperCase("Override"));    
			inspDataCollectionDao.updateInspectionOrderItems("COMPLETE", userName, inspOrderId, itemId, inspectionStepId, inspectionItemId, inspectionItemCount, "NONE");
			if(!(StringUtils.equalsIgnoreCase(oldCDCValue, charDcValue) && StringUtils.equalsIgnoreCase(oldCDCTextValue, cdcTextValue)) && (StringUtils.equalsIgnoreCase(inspStepStatus,"CLOSE") || StringUtils.equalsIgnoreCase(inspStepStatus,"Force Close") || StringUtils.equalsIgnoreCase(inspStepStatus,"Skipped") )){
				inspDataCollectionDao.insertInspItemOverideDataCollection(trackerID, inspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, "INSERTED", sampleNo, occuranceNo, oldCDCValue, unitId, oldCDCTextValue, notes, certificationNo, userName);
			}
		}else{
			message.raiseError("MFI_891FB5168DE34B8783118D46F3B468FD");
		}
	}

    /**
     * Raises an error if character DC value is not contained among the results of the result id
     *
     * @param charDcValue    DC value to be validated
     * @param resultId       result id whose SQL gives the valid values
     * @param sqlIdResultList valid values used when the result id has no SQL text
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void raiseErrorForInvalidResultOfResultId(String charDcValue, String resultId, final List sqlIdResultList) {
        if(!StringUtils.isEmpty(resultId)) {
            // The fallback list is kept when either lookup throws IncorrectResultSize.
            List sqlIdResultListCopy = sqlIdResultList;
            try {
                String sqlIdText = expectedResultDao.selectSqlTextWithResultId(resultId);
                sqlIdResultListCopy = expectedResultDao.selectSqlResult(sqlIdText);

            } catch (IncorrectResultSizeDataAccessException exception) {
                // keep the sql result list passed from calling method
                logger.debug(exception.getMessage(), exception);
            }

            Iterator itr = sqlIdResultListCopy.listIterator();
            boolean resultOk = false;
            while (itr.hasNext() && !resultOk) {
                Map row = (Map) itr.next();
                resultOk = isResultOK(row, charDcValue);
            }

            if(!resultOk)
                message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
        }
    }

    public String fileDataCollection(final String fileName, final byte[] fileData) {
        //Initialize format
        String format;
        // The extension is taken after the last dot and uppercased, e.g. 'report.pdf' gives 'PDF';
        // no dot, or a slash after the dot, gives an empty format.
        int indexOfLastPeriod = StringUtils.lastIndexOf(fileName, ".");
        format = StringUtils.substring(fileName, indexOfLastPeriod + 1);

        if (indexOfLastPeriod == -1 || (format != null && (format.indexOf("\\") != -1 || format.indexOf("/") != -1)))
            format = "";
        format = StringUtils.upperCase(format);

        final String userId = ContextUtil.getUsername();

        String objectType = "";
        try{

            // An unknown extension falls back to a fixed default object type.
            objectType = inspDataCollectionDao.selectObjectType(format);
        }
        catch (EmptyResultDataAccessException ex){
            //Picking up default coded object type in case objectType not found
            objectType =  "OMNIDOCS";
        }

        // Each file gets a new id from the sequence, which is returned.
        final String objectId = inspDataCollectionDao.selectNextSoluminaSequence();
        return inspDataCollectionDao.insertFileDataCollection( userId,
                objectId,
                fileName,
                fileData,
                format,
                objectType);
    }

    public List getInspectionItemPossibleValues(String dataCollectionType, String resultId) {
        List returnList = new ArrayList();

        Map datColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);
        if (datColTypeInformation != null) {
            String stdDatColId = (String)datColTypeInformation.get("STD_DATCOL_ID");
            String dcFormat = (String)datColTypeInformation.get("FORMAT");
            boolean selectablevalueExists = inspDataCollectionDao.selectSelectableExists(stdDatColId);
            // A result id takes priority over selectable values.
            if (!StringUtils.isEmpty(resultId)) {
                getLookUpListIfSelectableValueNotExists(resultId, returnList, dcFormat);
            } else if (selectablevalueExists) {
                getLookUpListIfSelectableValueExists(returnList, stdDatColId, dcFormat);
            }
        }
        if (returnList.isEmpty()) {
            Map row = new ListOrderedMap();
            row.put("VALID_VALUES", null);
            returnList.add(row);
        }
        return returnList;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void getLookUpListIfSelectableValueExists(List returnList, String stdDatColId, String dcFormat) {
        List selectValuesList = inspDataCollectionDao.selectSelectableValue(stdDatColId);
        prepareValidValuesList(returnList, selectValuesList, dcFormat);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void getLookUpListIfSelectableValueNotExists(String resultId, List returnList, String dcFormat) {
        String sqlIdText = expectedResultDao.selectSqlTextWithResultId(resultId);
        List sqlIdResultList = expectedResultDao.selectSqlResult(sqlIdText);
        prepareValidValuesList(returnList, sqlIdResultList, dcFormat);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void prepareValidValuesList(List returnList, List sqlIdResultList, String dcFormat) {

        // Each source row becomes one VALID_VALUES row; with several non-null columns the last
        // column iterated wins.
        Iterator sqlIdResultItr = sqlIdResultList.iterator();
        while (sqlIdResultItr.hasNext()) {

            Map row = (Map) sqlIdResultItr.next();
            Map row1 = new ListOrderedMap();

            Set keySet = row.keySet();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = "";
                if (StringUtils.isNotEmpty(key) && ((row.get(key) != null))) {
                    value = row.get(key).toString();
                    if (StringUtils.isNotEmpty(dcFormat)) {
                        value = dataCollection.parseDcValueToClientFormatForDateAndNumeric(row1, value, dcFormat, "VALID_VALUES");
                    }

                    row1.put("VALID_VALUES", value);
                }
            }
            if (row1.isEmpty()) {
                row1.put("VALID_VALUES", null);
            }
            returnList.add(row1);
        }
    }

    public void executeInspectionItemDCPre(String inspectionOrderId,  String inspectionStepId, String itemId, Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String calledFrom) {

        Map inspOrderInfoMap = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
        String inspOrderType = (String)inspOrderInfoMap.get("INSP_ORDER_TYPE");
        String udvId = "";
        String caption = "";
        boolean launchTemplateFile = false;

        Map inspectionItemInfoMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
        String format = (String) inspectionItemInfoMap.get("FORMAT");
        String inspectionItemName = (String) inspectionItemInfoMap.get("INSP_ITEM_NAME");
        String compItemId = (String)inspectionItemInfoMap.get("COMP_ITEM_ID");
        String securityGroup = (String) inspectionItemInfoMap.get("SECURITY_GROUP");

        // Users without the security group see an empty item name.
        inspectionItemName = hasSecurityGroup(inspectionItemName, securityGroup);
        raiseErrorIfPartialQuantityIsObsoleted(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, inspOrderInfoMap, inspectionItemInfoMap);

        // The sequence number needs to be non-null because intValue is called on it.
        String parameters =           "INSP_ORDER_ID="+inspectionOrderId+", " +
                "INSP_ITEM_NAME="+wrapUtils.wrapValue(inspectionItemName)+", "+
                "INSP_STEP_ID="+inspectionStepId+", " +
                "ITEM_ID="+itemId+", " +
                "COMP_ITEM_ID="+compItemId+", " +
                "INSP_ITEM_ID="+inspectionItemId+", " +
                "INSP_ITEM_COUNT="+inspectionItemCount+", " +
                "INSP_ITEM_SEQ_NO="+inspectionItemSequenceNo.intValue()+", " +
                "CALLED_FROM="+calledFrom+", "+
                "SECURITY_GROUP="+securityGroup;

        final String clientType = getClientType();

        launchDataCollectionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                inspectionItemSequenceNo, compItemId, inspOrderType, inspectionItemName, udvId,
                launchTemplateFile, format, parameters, clientType, calledFrom);
    }

    protected void launchDataCollectionUdv(String inspectionOrderId, String inspectionStepId, String itemId,
                                         String inspectionItemId, Number inspectionItemCount, Number inspectionItemSequenceNo, String compItemId,
                                         String inspOrderType, String inspectionItemName, String udvId,
                                         boolean launchTemplateFile, String format, String parameters,
                                         final String clientType, String calledFrom) {
        String caption;// For Audit case
        // Audit and inspection orders pick different UDVs by format; Template File on Standard
        // clients launches the template file flow.
        if (StringUtils.equalsIgnoreCase(inspOrderType, "Audit")) {
            if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime"))
                udvId = "MFI_F0B3BD3A8F974A8D9944361E149E6DA6";
            else if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard"))
                launchTemplateFile = true;
            else
                udvId = "MFI_A0D2EDC4A6FD48AA9A0C8C9F6C9E3F7A";
            caption = LanguageUtils.getMessage("verification.item.data.collection");
        } else {
            if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime"))
                udvId = "MFI_42C192BFB91747B4ABA6F4E17C8EBF7F";
            else if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard"))
                launchTemplateFile = true;
            else
                udvId = "MFI_5957668246A744B8B9519224E2659048";
            caption = LanguageUtils.getMessage("inspection.item.data.collection");
        }

        launchTemplateFileOrShowDataCollectionUdv(inspectionOrderId, inspectionStepId, itemId, inspectionItemSequenceNo,
                inspectionItemId, inspectionItemCount, inspOrderType, compItemId, inspectionItemName, udvId, launchTemplateFile, parameters, caption, calledFrom);
    }

    protected void launchTemplateFileOrShowDataCollectionUdv(String inspectionOrderId, String inspectionStepId, String itemId,
                                                           Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String inspOrderType,
                                                           String compItemId, String inspectionItemName, String udvId, boolean launchTemplateFile,
                                                           String parameters, String caption,
                                                           String calledFrom) {
        // The template file path opens the side note or the insert UDV; other formats open the
        // input matrix UDV.
        if (launchTemplateFile)
            launchTemplateFileDataCollection(inspectionOrderId, inspectionStepId, itemId, inspectionItemSequenceNo, inspectionItemId, inspectionItemCount, inspOrderType,
                     compItemId, inspectionItemName, parameters, calledFrom);
        else
            event.showUdv(udvId, "InputMatrix", caption, null, parameters);
    }

    protected void raiseErrorIfPartialQuantityIsObsoleted(String inspectionOrderId, String inspectionStepId, String itemId,
                                                        String inspectionItemId, Number inspectionItemCount, Map inspOrderInfoMap, Map inspectionItemInfoMap) {
        if (verifyInspStepItemStatusQuantity(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
                inspectionItemCount, inspOrderInfoMap, inspectionItemInfoMap)) {
            message.raiseError("MFI_C43566F3F78444B898FF8584E3EA4AB7");
        }
    }

    protected void launchTemplateFileDataCollection(String inspectionOrderId, String inspectionStepId, String itemId,
                                                  Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String inspOrderType,
                                                  String compItemId, String inspectionItemName, String parameters, String calledFrom) {
        // NEXT or Audit go straight to the template side note.
        if (StringUtils.equalsIgnoreCase(calledFrom, "NEXT") || StringUtils.equalsIgnoreCase(inspOrderType, "Audit"))
            launchTemplateFileDataCollectionPre(inspectionOrderId, inspectionStepId, inspectionItemSequenceNo, itemId, compItemId,
                    inspectionItemId, inspectionItemCount, inspectionItemName, calledFrom);
        else
            event.showUdv("MFI_37B9F81D75C4464A98A69C1D79565A26", "Insert", null, null, parameters);
    }

    /**
     * Returns the inspection item name, or an empty name if the user lacks the item's security group
     */
    protected String hasSecurityGroup(String inspectionItemName, String securityGroup) {
        boolean userHasSecGrp = true;
        // Without a security group the name is kept.
        if (StringUtils.isNotEmpty(securityGroup)) {
            userHasSecGrp = orderAssembleText.hasSecurityGroup(securityGroup);
            if (!userHasSecGrp) {
                inspectionItemName = "";
            }
        }
        return inspectionItemName;
    }

    /**
     * <p>
     *     Returns true when part of the order quantity is obsolete while the inspection item is
     *     complete or skipped and the inspection step is still open
     * </p>
     */
    protected boolean verifyInspStepItemStatusQuantity(String inspectionOrderId, String inspectionStepId, String itemId,
                                                       String inspectionItemId, Number inspectionItemCount, Map inspOrderInfoMap, Map inspectionItemInfoMap) {

        boolean okToExecute = false;
        Number scrapQty = (Number)inspOrderInfoMap.get("SCRAP_QTY");
        Number stopQty = (Number)inspOrderInfoMap.get("STOP_QTY");
        Number splitQty = (Number)inspOrderInfoMap.get("SPLIT_QTY");
        Number cancelQty = (Number)inspOrderInfoMap.get("CANCEL_QTY");
        Number returnQty = (Number)inspOrderInfoMap.get("RETURN_QTY");
        Number replaceQty = (Number)inspOrderInfoMap.get("REPLACE_QTY");
        // Example: scrap 1 and nothing else gives obsolete 1; with the item COMPLETE and the step
        // ACTIVE the result is true and the caller raises an error.
        int obsoleteQty = scrapQty.intValue() + stopQty.intValue() + splitQty.intValue() + cancelQty.intValue() + returnQty.intValue() + replaceQty.intValue();

        String inspItemStatus = (String)inspectionItemInfoMap.get("STATUS");

        Set<String> unAcceptableInspItemStatus = new HashSet(Arrays.asList(StringUtils.upperCase("Complete"), StringUtils.upperCase("Skipped")));

        String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(inspectionOrderId, inspectionStepId);
        Set<String> unAcceptableInspStepStatus = new HashSet(Arrays.asList(
                "IN QUEUE", "PENDING", "ACTIVE", "REPEAT"));

        if (obsoleteQty > 0 && unAcceptableInspItemStatus.contains(inspItemStatus) && unAcceptableInspStepStatus.contains(inspStepStatus)) {
            okToExecute = true;
        }
        return okToExecute;
    }

    public void executeInspectionItemDcOverridePre(String inspectionOrderId, String inspectionStepId, String itemId, Number inspectionItemSequenceNo, String inspectionItemId, Number inspectionItemCount, String calledFrom) {

        Map inspectionItemInfoMap = inspDataCollectionDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
        String inspectionItemName = (String) inspectionItemInfoMap.get("INSP_ITEM_NAME");
        String format = (String) inspectionItemInfoMap.get("FORMAT");

        String componentItemId = (String)inspectionItemInfoMap.get("COMP_ITEM_ID");
        String parameters =           "INSP_ORDER_ID="+inspectionOrderId+", " +
                "INSP_ITEM_NAME="+wrapUtils.wrapValue(inspectionItemName)+", "+
                "INSP_STEP_ID="+inspectionStepId+", " +
                "ITEM_ID="+itemId+", " +
                "INSP_ITEM_ID="+inspectionItemId+", " +
                "INSP_ITEM_COUNT="+inspectionItemCount+", " +
                "INSP_ITEM_SEQ_NO="+inspectionItemSequenceNo+", " +
                "CALLED_FROM="+calledFrom +", "+
                "COMP_ITEM_ID="+componentItemId;

        String udvId = "";
        final String clientType = getClientType();
        // The UDV is picked by format: Date and DateTime, template file on Standard clients, or
        // the default.
        if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime"))
            udvId = "MFI_3E2030E7B80C48B7A4AADDAEAAF22B69";
        else if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard"))
            udvId = "MFI_E9322046F2594F5A864F56C3276B17DF";
        else
            udvId = "MFI_7A5ABB62F9044F8CAFBA418E910DA076";

        event.showUdv(udvId, "InputMatrix", LanguageUtils.getMessage("verification.item.data.collection"), null, parameters);
    }

    @Override
    public void executeNextInspectionItemDCPre(String inspectionOrderId, String inspectionStepId, Number inspectionItemSequence, String previousInspectionItemId, String calledFrom)
    {
        //Check if inspection step is being execute as a result of user action after completing Next inspection step.
        if (StringUtils.equalsIgnoreCase(calledFrom, "COLLECT"))
        {
            // When called with COLLECT, a Y flag in the user context opens the step completion
            // UDV; the flag is cleared on every call.
            final String isCheckForNextUdv = (String)ContextUtil.getUser().getContext().get("IS_CHECK_NEXTUDV");
            if (StringUtils.equalsIgnoreCase(isCheckForNextUdv, "Y"))
            {
                final Map inspOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
                final String tempItemId = (String)inspOrderInfo.get("ITEM_ID");

                    inspectionOrderStep.displayUdvOncompleteInspectionStep(inspectionOrderId, inspectionStepId, tempItemId);
            }
        }
        ContextUtil.getUser().getContext().set("IS_CHECK_NEXTUDV", null);

        boolean orderStopHold = false;

        // NEXT opens the first item at the sequence unless an open DISCREPANCY hold exists or it
        // is the previous item.
        if (StringUtils.equalsIgnoreCase(calledFrom, "NEXT"))
        {
            //Don't execute data collection if there is an open discrepancy hold on the Inspection order
            orderStopHold = inspectionOrderUnitDao.selectInspectionOrderHoldExists(inspectionOrderId, "DISCREPANCY", "OPEN");

            if (!orderStopHold)
            {
                List inspectionItemList = inspDataCollectionDao.selectInspectionItemWithSeqNo(inspectionOrderId, inspectionStepId, inspectionItemSequence);
                if (inspectionItemList.size() > 0)
                {
                    Iterator inspectionItemIterator = inspectionItemList.iterator();
                    Map inspectionItemMap = (Map) inspectionItemIterator.next();
                    final String inspectionItemId = (String)inspectionItemMap.get("INSP_ITEM_ID");
                    final Number inspectionItemCount = (Number)inspectionItemMap.get("INSP_ITEM_COUNT");
                    final String itemId = (String)inspectionItemMap.get("ITEM_ID");

                    if (StringUtils.isEmpty(previousInspectionItemId) || (StringUtils.isNotEmpty(previousInspectionItemId) && !StringUtils.equalsIgnoreCase(previousInspectionItemId, inspectionItemId)))
                    {
                        executeInspectionItemDCPre(inspectionOrderId, inspectionStepId, itemId, inspectionItemSequence, inspectionItemId, inspectionItemCount, calledFrom);
                    }
                }
            }
        }
    }

    public void launchInspectionStepLastDI(String inspectionOrderId, String inspectionStepId)
    {
        String discrepancyId = null;
        Number discrepancyLineNumber = null;

        //Discrepancy item may already be stored in the user context
        discrepancyId = (String) ContextUtil.getUser().getContext().get("DISC_ID");
        discrepancyLineNumber = (Number) ContextUtil.getUser().getContext().get("DISC_LINE_NO");

        // The context ids are used first, then the current discrepancy of the step.
        if (StringUtils.isEmpty(discrepancyId))
        {
            Map discrepancyInfo = inspDataCollectionDao.selectCurrentDiscrepancyItem(inspectionOrderId, inspectionStepId);
            discrepancyId = (String)discrepancyInfo.get("DISC_ID");
            discrepancyLineNumber = (Number)discrepancyInfo.get("DISC_LINE_NO");
        }

        // Builds
        // Extinvoke(DiscrepancyItem(DISC_ID=..,DISC_LINE_NO=..,@InvokeToolmode=EDITMODES.EDIT)).
        final StringBuffer tagData = new StringBuffer();
        tagData.append("Extinvoke(");
        tagData.append("DiscrepancyItem(");
        tagData.append("DISC_ID=").append(discrepancyId).append(",");
        tagData.append("DISC_LINE_NO=").append(discrepancyLineNumber).append(",");
        tagData.append("@InvokeToolmode=EDITMODES.EDIT");

        tagData.append(")");
        tagData.append(")");

        event.launchSqaTool(tagData.toString(), StringUtils.upperCase("Event5"));

        // The context ids are cleared after the launch.
        ContextUtil.getUser().getContext().set("DISC_ID", null);
        ContextUtil.getUser().getContext().set("DISC_LINE_NO", null);
    }

    public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId ,String itemId,
                                      String inspectionItemId, Number inspectionItemCount,
                                      String defectiveFeature, String actualCondition, String correctiveAction)
    {
        // Passes null root cause and completion date.
        insertCandidateDefect(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, defectiveFeature, actualCondition, correctiveAction,
                null, null);
    }

    public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId ,String itemId,
                                      String inspectionItemId, Number inspectionItemCount,
                                      String defectiveFeature, String actualCondition, String correctiveAction,
                                      String rootCauseDescription, Date requestedCompletionDate)
    {
        // Passes null type, workflow, instruction type and reject location.
        insertCandidateDefect(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, defectiveFeature, actualCondition, correctiveAction,
                rootCauseDescription, requestedCompletionDate, null, null, null, null, null, null);
    }

    public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId ,String itemId,
                                      String inspectionItemId, Number inspectionItemCount,
                                      String defectiveFeature, String actualCondition, String correctiveAction,
                                      String rootCauseDescription, Date requestedCompletionDate, String discrepancyType,
                                      String workFlow, String instructionType, String rejectWorkLoc,
                                      String rejectWorkDept, String rejectWorkCenter)
    {
        // Passes null for the highest-queue flag.
        insertCandidateDefect(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, defectiveFeature, actualCondition, correctiveAction,
                rootCauseDescription, requestedCompletionDate, discrepancyType, workFlow, instructionType, rejectWorkLoc,
                rejectWorkDept, rejectWorkCenter, null);
    }

	/**
	 * @see IInspectionOrderDataCollection#insertCandidateDefect
	 */
	@SuppressWarnings("unchecked")
	public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String defectiveFeature, String actualCondition,
			String correctiveAction, String rootCauseDescription, Date requestedCompletionDate, String discrepancyType,
			String workFlow, String instructionType, String rejectWorkLoc, String rejectWorkDept,
			String rejectWorkCenter, String assignWorkflowHighestQueue) {

		Map partInformation;
		// Creates a candidate defect as a work-order discrepancy or discrepancy item, then a CA
		// when corrective action is given.
		partInformation = inspDataCollectionDao.selectPartInformation(itemId);
		String partNumber = (String) partInformation.get("PART_NO");
		String partChange = (String) partInformation.get("PART_CHG");

		String purchaseOrderNumber = null;
		String poRelease = null;
		String purchaseOrderLineItem = null;
		String supplierCode = null;
		String serialFlag = null;
		String lotFlag = null;
		String calledFrom = null;

		Map orderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String inspectionType = (String) orderInfo.get("INSPECTION_TYPE");
		String inspOrderNo = (String) orderInfo.get("INSP_ORDER_NO");
		String orderType = (String) orderInfo.get("INSP_ORDER_TYPE");

		// Without PO information all PO fields are null; Audit orders take the order's supplier
		// code and flags N.
		try {
			Map poInformation = inspDataCollectionDao.selectPOInformation(inspectionOrderId);
			purchaseOrderNumber = (String) poInformation.get("PO_NUMBER");
			purchaseOrderLineItem = (String) poInformation.get("PO_LINE_ITEM");
			poRelease = (String) poInformation.get("PO_RELEASE");
			supplierCode = (String) poInformation.get("SUPPLIER_CODE");
			serialFlag = (String) poInformation.get("SERIAL_FLAG");
			lotFlag = (String) poInformation.get("LOT_FLAG");
		} catch (IncorrectResultSizeDataAccessException e) {
			purchaseOrderNumber = null;
			poRelease = null;
			purchaseOrderLineItem = null;
			supplierCode = null;
			serialFlag = null;
			lotFlag = null;
			if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(orderType, "Audit")) {
				supplierCode = (String) orderInfo.get("SUPPLIER_CODE");
				serialFlag = "N";
				lotFlag = "N";
			}
		}

		String stepNumber = inspDataCollectionDao.selectStepNumber(inspectionOrderId, inspectionStepId);

		String serialNumbers = "";
		String sampleNumbers = "";
		Number affectedQty = NumberUtils.INTEGER_ZERO;
		// Serial orders count their serial numbers; others use the in-process quantity, while WO
		// leaves zero and sets a calledFrom label.
		if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			List serialNoList = inspDataCollectionDao.selectSerialNoList(inspectionOrderId, itemId);
			serialNumbers = selectSerialNumber(serialNumbers, serialNoList);
			affectedQty = serialNoList.size();
		} else {
			if (!StringUtils.equalsIgnoreCase(instructionType, "WO")) {
				affectedQty = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);
			} else {
				calledFrom = "MFG_ORDER_" + "Candidate Defects".toUpperCase();
			}
		}

		String lotNumber = selectLotNumber(inspectionOrderId, itemId, lotFlag);
		// sampleNumbers stays empty, so sampleNumber is null; serialNumber is the joined serial
		// list or N/A.
		String sampleNumber = updateSampleOrSerialNoIfNotEmpty(sampleNumbers, null);
		String serialNumber = updateSampleOrSerialNoIfNotEmpty(serialNumbers, "N/A");

		raiseErrorIfRequestCompDateGreaterThanCurrentDate(requestedCompletionDate);

		String discrepancyId = null;
		Number discrepancyLineNumber = null;

		// WO uses the first operation and the step's work location.
		if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
			List operNumberList = inspDataCollectionDao.selectOperNumber(inspectionOrderId);
			String operationNumber = null;
			String orderId = null;
			Number operKey = null;

			if (operNumberList.size() > 0) {
				Map operNo = (Map) operNumberList.get(0);
				operationNumber = (String) operNo.get("OPER_NO");
				orderId = (String) operNo.get("ORDER_ID");
				operKey = (Number) operNo.get("OPER_KEY");
			}

			Map locationMap = inspDataCollectionDao.selectInspStepLocation(inspectionOrderId, inspectionStepId);
			String rejectLocation = (String) locationMap.get("WORK_LOC");
			String rejectDepartment = (String) locationMap.get("WORK_DEPT");
			String rejectCenter = (String) locationMap.get("WORK_CENTER");

			String inspItemNo = selectInspItemNo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount);

			workOrderDiscrepancy.createDiscrepancy(partNumber, partChange, inspOrderNo, operationNumber, rejectLocation,
					rejectDepartment, rejectCenter, affectedQty, null, null, null, null, null, null, null, null,
					workFlow, serialNumber, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, actualCondition, null, null, inspectionType, itemId, null, null, null, supplierCode, null,
					null, null, null, null, null, null, null, null, null, inspectionOrderId, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, discrepancyType,
					calledFrom, null, null, inspectionItemId, inspItemNo, sampleNumber, inspectionStepId,
					inspectionItemCount, null);

			// The discrepancy ids are read from the user context after creation.
			event.clearSessionEvent();
			discrepancyId = (String) ContextUtil.getUser().getContext().get("DISC_ID");
			discrepancyLineNumber = (Number) ContextUtil.getUser().getContext().get("DISC_LINE_NO");

		} else {

			// The reject location is kept only for Audit orders.
			if (!org.apache.commons.lang.StringUtils.equalsIgnoreCase(orderType, "Audit")) {
				rejectWorkLoc = "";
				rejectWorkDept = "";
				rejectWorkCenter = "";
			}

			discrepancyItem.insertDiscrepancyItem(null, partNumber, partChange, stepNumber, inspectionStepId,
					rejectWorkLoc, rejectWorkDept, rejectWorkCenter, affectedQty, null, null, null, null, serialNumber,
					lotNumber, defectiveFeature, inspectionItemId, actualCondition, workFlow, null, null,
					inspectionOrderId, serialFlag, lotFlag, supplierCode, purchaseOrderNumber, purchaseOrderLineItem,
					inspectionItemCount, sampleNumber, discrepancyType, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, poRelease, null, assignWorkflowHighestQueue);

			event.clearSessionEvent();

			Map discrepancyInfo = inspDataCollectionDao.selectCurrentDiscrepancyItem(inspectionOrderId, inspectionStepId);
			discrepancyId = (String) discrepancyInfo.get("DISC_ID");
			discrepancyLineNumber = (Number) discrepancyInfo.get("DISC_LINE_NO");
		}

		// A CA is created only when corrective action text is given.
		if (StringUtils.isNotEmpty(correctiveAction)) {
			autoCreateCa(discrepancyId, discrepancyLineNumber, actualCondition, correctiveAction, rootCauseDescription,
					requestedCompletionDate);
		}

	}

	/**
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param itemId
	 * @param inspectionItemId
	 * @param inspectionItemCount
	 * @return String
	 */
	protected String selectInspItemNo(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount) {

		String inspItemNo = inspDataCollectionDao.selectInspItemNo(inspectionOrderId, inspectionStepId,
				inspectionItemId, inspectionItemCount);

		// Falls back to the item name.
		if (StringUtils.isEmpty(inspItemNo)) {
			// fall back to the inspection item name
			inspItemNo = inspDataCollectionDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, itemId,
					inspectionItemId);
		}

		return inspItemNo;

	}

	/**
	 * @param inspectionOrderId
	 * @param itemId
	 * @param lotFlag
	 * @return String
	 */
	protected String selectLotNumber(String inspectionOrderId, String itemId, String lotFlag) {
		String lotNumber = "N/A";

		// N/A unless lot tracked.
		if (StringUtils.equalsIgnoreCase(lotFlag, "Y")) {
			lotNumber = inspDataCollectionDao.selectLotNumber(inspectionOrderId, itemId,
					"N/A");
		}
		return lotNumber;
	}

	/**
	 * @param serialNumbers
	 * @param serialNoList
	 * @return String
	 */
	protected String selectSerialNumber(String serialNumbers, List serialNoList) {
		int i;
		// Joins with ';', e.g. S1, S2, S3 gives 'S1;S2;S3'; at least one row is needed.
		for (i = 0; i < serialNoList.size() - 1; i++) {
			serialNumbers += (String) ((Map) serialNoList.get(i)).get("SERIAL_NO_LIST") + ";";
		}
		serialNumbers += (String) ((Map) serialNoList.get(i)).get("SERIAL_NO_LIST");
		return serialNumbers;
	}

	/**
	 * @param sampleNumbers
	 * @param sampleNumber
	 * @return String
	 */
	protected String updateSampleOrSerialNoIfNotEmpty(String sampleNumbers, String sampleNumber) {
		// An empty list keeps the default.
		if (!StringUtils.equalsIgnoreCase(sampleNumbers, "")) {
			sampleNumber = sampleNumbers;
		}
		return sampleNumber;
	}

	/**
	 * @param requestedCompletionDate
	 */
	protected void raiseErrorIfRequestCompDateGreaterThanCurrentDate(Date requestedCompletionDate) {
		if (requestedCompletionDate != null) {
			Date dbSystemDate = dateUtils.selectDBSystemDate();
			// Earlier days raise an error; today is allowed.
			if (dbSystemDate.after(requestedCompletionDate)
					&& !DateUtils.isSameDay(dbSystemDate, requestedCompletionDate)) {
				message.raiseError("MFI_C6141EF6C36E4479A1D002251B99AA26");
			}
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param defectDescription
	 * @param correctiveAction
	 * @param solutionDescription
	 * @param caRequestedCompletionDate
	 */
	void autoCreateCa(String discrepancyId, Number discrepancyLineNumber, String defectDescription,
			String correctiveAction, String solutionDescription, Date caRequestedCompletionDate) {

		caDao.updateCaDiscrepancyItemInformation("Y", "CA Notes", discrepancyId, discrepancyLineNumber);
		Map caTypeMap = caDao.selectCaType(discrepancyId, discrepancyLineNumber);
		String caType = (String) caTypeMap.get("DEFAULT_CA_TYPE");
		String defaultCaWorkFlow = (String) caTypeMap.get("DEFAULT_CA_WORK_FLOW");

		ca.insertCorrectiveAction(null, caType, discrepancyId, discrepancyLineNumber, solutionDescription,
				caRequestedCompletionDate, "Candidate Defects", defaultCaWorkFlow);

		String caId = caDao.selectCaId(discrepancyId, discrepancyLineNumber);
		Map caDesc = caDao.selectCADescription(caId);
		String solutionActionPlanUDVId = (String) caDesc.get("SOL_ACTION_PLAN_UDV");
		String defaultSuggestedAction = "Suggested CA";

		// With a UDV id an action item is added, otherwise the solution description is updated.
		if (!StringUtils.isEmpty(solutionActionPlanUDVId)) {
			ca.insertCaActionItem(caId, "1", defaultSuggestedAction, null, null, null, null, null, correctiveAction);
		} else {
			caDao.updateCaSolutionDescription(correctiveAction, defectDescription, caId);
		}
	}

	/**
	 * @see IInspectionOrderDataCollection#getChecklistItemDatCollection(String, String, String)
	 */
	@SuppressWarnings("unchecked")
	public List getChecklistItemDatCollection(String inspOrderId, String inspStepId, String orderStop) {
		List returnList = new ArrayList();

		List result = inspDataCollectionDao.selectInspectionChklistInspectionItems(inspOrderId, inspStepId, orderStop);

		// Lookup failures are logged and leave CDC_VALUE empty; no placeholder row is added.
		for (ListIterator i = result.listIterator(); i.hasNext();) {
			Map row = (Map) i.next();
			String inspectionItemId = (String) row.get("INSP_ITEM_ID");
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			String itemId = (String) row.get("ITEM_ID");

			String inspItemDCValue = "";
			try {
				inspItemDCValue = inspDataCollectionDao.selectInspItemCDCValue(inspOrderId, inspStepId,
						itemId, inspectionItemId, inspectionItemCount);
			} catch (Exception exception) {
				logger.debug(exception.getMessage(), exception);
			}
			row.put("CDC_VALUE", inspItemDCValue);

			returnList.add(row);
		}

		return returnList;
	}

	public void reopenInspectionOrderPre(String inspectionOrderId, String inspectionOrderNo, String orderId) {
		String parameters = "INSP_ORDER_ID=" + inspectionOrderId + "," + "INSP_ORDER_NO" + "=" + inspectionOrderNo;
		if (StringUtils.isNotEmpty(orderId)) {
			parameters += ",ORDER_ID=" + orderId;
		}
		event.showUdv("MFI_203B66118D4B4539A225B386E6530128", "Insert",
				LanguageUtils.getMessage("reopen.inspection.order"), null, parameters);
	}

	@Override
	public void reopenInspectionOrder(String inspectionOrderId) {
		// Reopen without a work order, operation key or serial/lot number
		reopenInspectionOrder(inspectionOrderId, null, null, null);
	}

	@SuppressWarnings("unchecked")
	public void reopenInspectionOrder(String inspectionOrderId, String orderId, Number operationKey, String serialLotNumber) {

		String userName = ContextUtil.getUsername();
		String status;
		String itemId;
		String inspectionOrderType;
		String inspectionType;
		String supplierCode;
		Number oldCompletedInspOrderQty;

		Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
		inspectionType = (String) inspectionOrderInfo.get("INSPECTION_TYPE");
		oldCompletedInspOrderQty = (Number) inspectionOrderInfo.get("COMPLETE_QTY");
		status = (String) inspectionOrderInfo.get("STATUS");

		// Only Audit and NORMAL orders check a privilege.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit")) {
			validator.checkUserPrivilege("AUDIT_REOPEN");

		} else if (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL")) {
			validator.checkUserPrivilege("REOPEN_INSPECTION");

		}

		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& StringUtils.isEmpty(orderId)) {
			Map workOrderDetail = inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
			orderId = (String) workOrderDetail.get("ORDER_ID");

		}

		// Only CLOSE non-TEST orders reopen.
		if (StringUtils.equalsIgnoreCase(status, "CLOSE")
				&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {

			itemId = (String) inspectionOrderInfo.get("ITEM_ID");
			supplierCode = (String) inspectionOrderInfo.get("SUPPLIER_CODE");

			if (StringUtils.isNotEmpty(orderId)
					&& !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				
				raiseErrorIfAllUnitsObsolete(inspectionOrderInfo);
			}

			inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName,
					inspectionOrderId, "REJECT");

			// Auto Hold creation during Reopen
			if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL")
					|| StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
				inspectionOrderHold.generateFaiHolds(inspectionOrderId, itemId, supplierCode);
			}

			// Reopen the incomplete inspection order hold on the linked work order
			if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
					&& StringUtils.isNotEmpty(orderId)) {
				updateIncompleteInspOrderHoldStatus(orderId, userName);
			}

			inspDataCollectionDao.updateUnits("ACTIVE", userName, inspectionOrderId,
					itemId);
			inspectionOrderLien.reopenInspectionOrderLien(inspectionOrderId);
			inspectionOrderStep.updatePPVQuantities(inspectionOrderId, "ACTIVE", null,
					"COMPLETE", Integer.valueOf(oldCompletedInspOrderQty.intValue()));

			// A resubmit order reopens the holds on its main inspection order and may get a supplier hold;
			// any other order resets the supplier data and the next audit range
			if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit")) {

				// This reduces to supplierCode not N/A for every type.
				if ((!StringUtils.equalsIgnoreCase(inspectionOrderType,
						StringUtils.upperCase("Audit"))
						|| !StringUtils.equalsIgnoreCase(supplierCode,
								"N/A"))
						&& !StringUtils.equalsIgnoreCase(supplierCode,
								"N/A")) {
					dispositionDao.deleteItemSupplierData(inspectionOrderId,
							StringUtils.upperCase("Delivered"));
					discrepancyComplete.supplierDPPMHold(inspectionOrderId);
				}

				// Get the location Information and update the Next Audit date Range.
				String respLocationId = (String) inspectionOrderInfo.get("RESP_LOCATION_ID");
				String respDepartmentId = (String) inspectionOrderInfo.get("RESP_DEPARTMENT_ID");
				String respCenterId = (String) inspectionOrderInfo.get("RESP_CENTER_ID");
				inspectionPlan.updateNextAuditRange(itemId, supplierCode, respLocationId, respDepartmentId, respCenterId,
						null, null);
			} else {
				// Resubmit orders reopen their holds on the main order and may get a supplier
				// hold.
				updateResubmitOrderHoldInMainInspOrder(inspectionOrderId, userName);
				createSupplierHoldInResubmitOrder(inspectionOrderId, inspectionOrderInfo, itemId, supplierCode);
			}

		}
		event.refreshTool();
	}

	/**
	 * @param orderId
	 * @param userName
	 */
	protected void updateIncompleteInspOrderHoldStatus(String orderId, String userName) {
		Map workOrderInformationMap = discrepancyDao.selectDispositionOrderNo(orderId);
		if (workOrderInformationMap != null) {
			String orderStatus = (String) workOrderInformationMap.get("ORDER_STATUS");

			// A closed work order raises an error; the incomplete hold is reopened.
			if (StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {
				message.raiseError("MFI_C9EDA751F9534E08B0FA573D9806E2DC");
			}
			inspDataCollectionDao.updateHoldStatus("OPEN", null, userName, orderId, "INCOMPLETE INSPECTION ORDER");

		}
	}

	/**
	 * @param inspectionOrderId
	 * @param userName
	 */
	@SuppressWarnings("unchecked")
	protected void updateResubmitOrderHoldInMainInspOrder(String inspectionOrderId, String userName) {
		List inspOrderList = inspectionOrderHoldDao.selectMainInspectionOrderFromResubmitOrderHold(inspectionOrderId,
				"Resubmit Order", "CLOSED");
		for (int i = 0; i < inspOrderList.size(); i++) {
			Map mainInspOrderDetailMap = (Map) inspOrderList.get(i);
			String mainInspOrderId = (String) mainInspOrderDetailMap.get("INSP_ORDER_ID");
			String mainInspOrderStepId = (String) mainInspOrderDetailMap.get("INSP_STEP_ID");
			inspectionOrderHoldDao.updateInspectionOrderHolds(mainInspOrderId, mainInspOrderStepId, null,
					"Resubmit Order", "OPEN", userName, null);
		}
	}

	/**
	 * @param inspectionOrderId
	 * @param inspectionOrderInfo
	 * @param itemId
	 * @param supplierCode
	 */
	protected void createSupplierHoldInResubmitOrder(String inspectionOrderId, Map inspectionOrderInfo, String itemId,
			String supplierCode) {
		String supplierId = (String) inspectionOrderInfo.get("SUPPLIER_ID");
		Map supplierInfoMap = dispositionDao.selectSupplierInfo(supplierId);
		String supplierStatus = (String) supplierInfoMap.get("STATUS");
		// Suppliers not ACTIVE or IN REVIEW get a Supplier Hold.
		if (!StringUtils.equalsIgnoreCase(supplierCode, "N/A")
				&& !StringUtils.equalsIgnoreCase(supplierStatus, "ACTIVE")
				&& !StringUtils.equalsIgnoreCase(supplierStatus, "IN REVIEW")) {
			String holdId = inspectionOrderDao.selectNextInspectionOrderSequence();
			inspectionOrderDao.insertInspectionOrderHolds(holdId, inspectionOrderId, null, itemId, supplierId,
					"Supplier Hold", "OPEN",
					"ORDER STOP", ContextUtil.getUsername(), null,
					null);
		}
	}

    protected void raiseErrorIfAllUnitsObsolete(Map inspectionOrderInfo) {
        Number inspectionOrderQuantity = (Number) inspectionOrderInfo.get("INSP_ORDER_QTY");
        Number scrapQty = (Number) inspectionOrderInfo.get("SCRAP_QTY");
        Number stopQty = (Number) inspectionOrderInfo.get("STOP_QTY");
        Number cancelQty = (Number) inspectionOrderInfo.get("CANCEL_QTY");
        Number returnQty = (Number) inspectionOrderInfo.get("RETURN_QTY");
        Number replaceQty = (Number) inspectionOrderInfo.get("REPLACE_QTY");
        Number splitQty = (Number) inspectionOrderInfo.get("SPLIT_QTY");
        // Example: 10 ordered minus 10 obsolete gives 0, which raises an error.
        int unObsoleteQty = inspectionOrderQuantity.intValue() - (scrapQty.intValue() + stopQty.intValue()
                + cancelQty.intValue() + returnQty.intValue() + replaceQty.intValue() + splitQty.intValue());
        if (unObsoleteQty <= 0) {
            message.raiseError("MFI_EDEF88ED6FA445089856B81F7F4FF806");
        }

    }

    public List getInspectionOrderItemTab(String inspectionOrderId, String checkListFlag, String whereClause, List whereParameters) {
        List inspOrderResultList = inspDataCollectionDao.selectInspectionOrderItems(inspectionOrderId, checkListFlag,
                whereClause, whereParameters);
        for (int i = 0; i < inspOrderResultList.size(); i++) {
            Map row = (Map) inspOrderResultList.get(i);
            String format = (String) row.get("FORMAT");
            String lowerLimit = (String) row.get("LOWER_LIMIT");
            String upperLimit = (String) row.get("UPPER_LIMIT");
            String targetValue = (String) row.get("TARGET_VALUE");
            // Numeric limits are converted, and date formats convert the target and limits.
            if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
                if (StringUtils.isNotEmpty(lowerLimit)) {
                    lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
                    row.put("LOWER_LIMIT", lowerLimit);
                }
                if (StringUtils.isNotEmpty(upperLimit)) {
                    upperLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
                    row.put("UPPER_LIMIT", upperLimit);
                }
                if (StringUtils.isNotEmpty(targetValue)) {
                    targetValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
                    row.put("TARGET_VALUE", targetValue);
                }
            } else if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
                row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
                row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
                row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
            }
        }
        if (inspOrderResultList.isEmpty()) {
            Map row = new ListOrderedMap();
            row.put("IMAGE", null);
            row.put("SLIDE_ID", null);
            row.put("STEP_NO", null);
            row.put("INSP_ITEM_NAME", null);
            row.put("INSP_ITEM_SEQ_NO", null);
            row.put("UOM", null);
            row.put("FORMAT", null);
            row.put("PERFERRED_INSP_METHOD", null);
            row.put("LOWER_LIMIT", null);
            row.put("TARGET_VALUE", null);
            row.put("UPPER_LIMIT", null);
            row.put("CERT", null);
            row.put("CDC_REQUIRED_FLAG", null);
            row.put("UPDT_USERID", null);
            row.put("TIME_STAMP", null);
            row.put("INSP_ORDER_ID", null);
            row.put("INSP_STEP_ID", null);
            row.put("DAT_COL_TYPE", null);
            row.put("SECURITY_GROUP", null);
            row.put("SKILL_CATEGORY", null);
            inspOrderResultList.add(row);
        }
        return inspOrderResultList;
    }

    public List getAuditHistory(String inspectionOrderId, String whereClause, List whereParameters) {
        List auditHistoryList = inspDataCollectionDao.selectAuditHistoryList(inspectionOrderId, whereClause, whereParameters);
        for (int i = 0; i < auditHistoryList.size(); i++) {
            Map row = (Map) auditHistoryList.get(i);
            // FORMAT_ is renamed to FORMAT, then removed during conversion.
            row.put("FORMAT", row.remove("FORMAT_"));
            parseNumericAndDateCdcValueToClientLocale(row);
        }
        if (auditHistoryList.isEmpty()) {
            auditHistoryList.add(prepareEmptyRecordForAuditHistory());
        }
        return auditHistoryList;
    }

    protected Map prepareEmptyRecordForAuditHistory() {
        Map row = new ListOrderedMap();
        row.put("STEP_NO", null);
        row.put("VERIF_ITEM_NAME", null);
        row.put("DATA_COLLECTION_TYPE", null);
        row.put("VERIF_STEP_TITLE", null);
        row.put("ITERATION", null);
        row.put("SEVERITY_STATE", null);
        row.put("Value", null);
        row.put("Accept/Reject", null);
        row.put("FILE_NAME", null);
        row.put("COMMENTS", null);
        row.put("ACTION", null);
        row.put("CERTIFICATION", null);
        row.put("Cert/Stamp No", null);
        row.put("UPDATE_USER_ID", null);
        row.put("UPDATE_TIME", null);
        row.put("SECURITY_GROUP", null);
        return row;
    }

    protected void parseNumericAndDateCdcValueToClientLocale(Map row) {
        String format = (String) row.get("FORMAT");
        String cdcValue = (String) row.get("Value");
        row.remove("FORMAT");
        // Marker values are left unchanged.
        if (StringUtils.isNotEmpty(cdcValue) && isDcValueParsable(cdcValue)) {
            if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
                cdcValue = checkValueCanParseToLocaleSpecific(cdcValue);
                row.put("Value", cdcValue);
            } else if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
                cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
                row.put("Value", cdcValue);
            }
        }
    }

    public void saveTemplateFile(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount, String slotIdList, Number inspItemSequenceNumber,
            String templateFileId, String notes, byte[] controlData, String controlExt, String controlModified,
            String closeSideNote, String calledFrom) {
        String slotIds = null;
        String newTemplateFileId;
        // Only a modified control ('1') saves anything; the side note may still close.
        if (StringUtils.equalsIgnoreCase(controlModified, "1")) {
            if (StringUtils.isNotEmpty(slotIdList)) {
                // Turn "a;b;c" into a quoted list: 'a','b','c'
                slotIds = "'" + StringUtils.replace(slotIdList, "'", "''").replaceAll(";", "','") + "'";
            }
            boolean templateFileUsed = inspDataCollectionDao.selectTemplateFileUsed(inspectionOrderId,
                    inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotIds, templateFileId);
            Map inspectionItemInfo = inspDataCollectionDao.selectInspectionItemInformation(inspectionOrderId,
                    inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
            String authoredTemplateFile = (String) inspectionItemInfo.get("TEMPLATE_FILE_ID");
            String certification = (String) inspectionItemInfo.get("CERT");
            String inspectionItemStatus = (String) inspectionItemInfo.get("STATUS");
            Number templateFileCounter = (Number) inspectionItemInfo.get("TEMPLATE_UPDT_COUNT");
            if (templateFileCounter == null) {
                templateFileCounter = 0;
            }
            // The authored template or a used file gets a new file and counter plus one, otherwise
            // the file is overwritten in place.
            if (StringUtils.equalsIgnoreCase(templateFileId, authoredTemplateFile)) {
                String fileName = parametricDataCollection.generateFileName(templateFileId, templateFileCounter, false);
                newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
                inspDataCollectionDao.updateInspOrderInspItemTemplateFileUpdateCount(ContextUtil.getUsername(),
                        inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                        templateFileCounter.intValue() + 1);
            } else if (templateFileUsed) {
                String fileName = parametricDataCollection.generateFileName(templateFileId, templateFileCounter, true);
                newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
                inspDataCollectionDao.updateInspOrderInspItemTemplateFileUpdateCount(ContextUtil.getUsername(),
                        inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                        templateFileCounter.intValue() + 1);
            } else {
                newTemplateFileId = templateFileId;
                Map fileInfoMap = dataCollectionDao.selectFileInformation(templateFileId);
                String objectTag = (String) fileInfoMap.get("OBJECT_TAG");
                String objectRev = (String) fileInfoMap.get("OBJECT_REV");
                String objectDesc = (String) fileInfoMap.get("OBJECT_DESC");
                String blockType = (String) fileInfoMap.get("BLOCKTYPE");
                String format = (String) fileInfoMap.get("FORMAT");
                String objectReference = (String) fileInfoMap.get("OBJECT_REFERENCE");
                String objectParameters = (String) fileInfoMap.get("OBJECT_PARAMETERS");
                String classification = (String) fileInfoMap.get("CLASSIFICATION");
                String category = (String) fileInfoMap.get("CATEGORY");
                String status = (String) fileInfoMap.get("STATUS");
                String textData = (String) fileInfoMap.get("TEXT_DATA");
                String extPlmNo = (String) fileInfoMap.get("EXTERNAL_PLM_NO");
                String extErpNo = (String) fileInfoMap.get("EXTERNAL_ERP_NO");
                dataCollectionDao.updateFileDataCollection(ContextUtil.getUsername(), templateFileId, objectTag,
                        objectRev, objectDesc, blockType, format, objectReference, objectParameters, textData,
                        controlData, classification, category, status, extPlmNo, extErpNo);
            }
            List inspItemDataCollectionUnitsList = inspDataCollectionDao.selectInspItemDataCollectionInformation(
                    inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotIds);
            Iterator inspItemDataCollectionUnitsIterator = inspItemDataCollectionUnitsList.iterator();
            for (; inspItemDataCollectionUnitsIterator.hasNext();) {
                Map inspItemDataCollectionUnitsMap = (Map) inspItemDataCollectionUnitsIterator.next();
                String unitId = (String) inspItemDataCollectionUnitsMap.get("UNIT_ID");
                String slotId = (String) inspItemDataCollectionUnitsMap.get("SLOT_ID");
                String inspItemDatColStatus = (String) inspItemDataCollectionUnitsMap.get("STATUS");
                // Each unit is stored through override or normal collection.
                if (StringUtils.equalsIgnoreCase(calledFrom, "Override")) {
                    executeInspectionOrderItemDCOverride(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
                            inspectionItemCount, slotId, unitId, null, newTemplateFileId, null, null, notes,
                            inspItemDatColStatus, "Template File", inspectionItemStatus, certification,
                            inspItemSequenceNumber, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null);

                } else {
                    executeInspectionOrderItemDataCollection(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
                            inspectionItemCount, slotId, unitId, null, null, null, null, newTemplateFileId, null, null,
                            null, inspItemDatColStatus, "Template File", inspectionItemStatus, certification,
                            inspItemSequenceNumber, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null);
                }
            }

        }
        if (StringUtils.equalsIgnoreCase(closeSideNote, "Y")) {
            event.closeSideNote();
        }
    }

    public void launchTemplateFileDataCollectionPre(String inspOrderId, String inspStepId,
            Number inspItemSequenceNumber, String itemId, String compItemId, String inspectionItemId,
            Number inspectionItemCount, String inspectionItemName, String calledFrom) {
        String slotIds = "";
        String concatedUnits = "";
        String templateFileId = "";
        String displayName = "";
        String displayName1 = "";
        String displayName2 = "";
        String serialFlag = "";
        String compSerialFlag = "";
        String compLotFlag = "";
        List inspectionItemUnits = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId,
                inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount,
                calledFrom, null, null);
        Iterator inspectionItemUnitsIter = inspectionItemUnits.iterator();
        for (; inspectionItemUnitsIter.hasNext();) {
            Map InspectionItemUnitInfo = (Map) inspectionItemUnitsIter.next();
            // The first row sets the template id and display name; slots and units are joined with
            // ';'.
            if (StringUtils.isEmpty(templateFileId)) {
                templateFileId = (String) InspectionItemUnitInfo.get("CDC_VALUE");
                if (StringUtils.equalsIgnoreCase(templateFileId, "Skip")) {
                    templateFileId = "";
                }
                if (StringUtils.isEmpty(templateFileId)) {
                    templateFileId = (String) InspectionItemUnitInfo.get("TEMPLATE_FILE_ID");
                }
                serialFlag = (String) InspectionItemUnitInfo.get("SERIAL_FLAG");
                compSerialFlag = (String) InspectionItemUnitInfo.get("COMP_SERIAL_FLAG");
                compLotFlag = (String) InspectionItemUnitInfo.get("COMP_LOT_FLAG");
                if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
                    displayName1 = "Serial No-Occurrence";
                } else if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
                    displayName1 = "Sample No-Occurrence";
                }
                displayName = displayName1;
                if (StringUtils.isNotEmpty(compItemId)) {
                    displayName1 = displayName1 + "-";
                    if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "N")) {
                        displayName2 = "Component Serial No-Occurrence";
                    } else if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "Y")) {
                        displayName2 = "Component Serial No-Occurrence-Lot No";
                    } else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "N")) {
                        displayName2 = "Component Sample No-Occurrence";
                    } else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "Y")) {
                        displayName2 = "Component Sample No-Occurrence-Lot No";
                    }
                    displayName = displayName1 + displayName2;
                }
            }
            if (StringUtils.isEmpty(slotIds)) {
                slotIds = (String) InspectionItemUnitInfo.get("SLOT_ID") + ";";
                concatedUnits = (String) InspectionItemUnitInfo.get("CONCATED_UNIT") + ";";
            } else {
                concatedUnits = concatedUnits + (String) InspectionItemUnitInfo.get("CONCATED_UNIT") + ";";
                slotIds = slotIds + (String) InspectionItemUnitInfo.get("SLOT_ID") + ";";
            }
        }
        concatedUnits = StringUtils.removeEnd(concatedUnits, ";");
        slotIds = StringUtils.removeEnd(slotIds, ";");
        viewTemplateFileDataCollection(inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId,
                serialFlag, compSerialFlag, compLotFlag, inspectionItemName, inspectionItemId, inspectionItemCount,
                slotIds, templateFileId, concatedUnits, displayName, "", calledFrom);
    }

    public void viewTemplateFileDataCollection(String inspOrderId, String inspStepId, Number inspItemSequenceNumber,
            String itemId, String compItemId, String serialflag, String compSerialFlag, String compLotFlag,
            String inspItemName, String inspectionItemId, Number inspectionItemCount, String slotIdList,
            String templateFileId, String concatedUnitList, String displayName, String notes, String calledFrom) {
        String command = "LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID=" + templateFileId
                + ",@UDVID=MFI_99AF0F1B8D68461F859BFEF5795C805C,INSP_ITEM_NAME=" + inspItemName + ",INSP_ORDER_ID="
                + inspOrderId + ",INSP_STEP_ID=" + inspStepId + ",ITEM_ID=" + itemId + ",COMP_ITEM_ID="
                + StringUtils.defaultIfEmpty(compItemId, "") + ",SERIAL_FLAG=" + serialflag + ",COMP_SERIAL_FLAG="
                + compSerialFlag + ",COMP_LOT_FLAG=" + compLotFlag + ",INSP_ITEM_ID=" + inspectionItemId
                + ",INSP_ITEM_COUNT=" + inspectionItemCount + ",INSP_ITEM_SEQ_NO=" + inspItemSequenceNumber
                + ",SLOT_ID=" + slotIdList + ",CONCATED_UNIT=" + concatedUnitList + ",DISPLAY_NAME=" + displayName
                + ",NOTES=" + wrapUtils.wrapValue(notes) + ",CALLED_FROM=" + calledFrom + "))";
        event.launchTool(command);
    }

	public Map selectTemplateFileUnitInfo(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String calledFrom)
	{
		Map resultMap = new HashMap();
		String displayName = "";
		String displayName1 = "";
		String displayName2 = "";
		Number unitCount = NumberUtils.INTEGER_ZERO;
		String securityGroup = "";
		String concatedUnit = "";
		String slotIds = "";
		String templateFileId = "";
		String serialFlag = "";
		String compSerialFlag = "";
		String compLotFlag = "";

		List inspectionItemUnits = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId,
				inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount, calledFrom,
				null, null);

		if (!inspectionItemUnits.isEmpty())
		{
			unitCount = inspectionItemUnits.size();
		}
		// Only the first unit is read; OBJECT_ID and slot are returned for a single unit only.
		if (unitCount.intValue() >= 1)
		{
			Iterator inspectionItemUnitsIter = inspectionItemUnits.iterator();
			Map InspectionItemUnitInfo = (Map) inspectionItemUnitsIter.next();
			// one item only
			if (unitCount.intValue() == 1)
			{
				String cdcValue = (String) InspectionItemUnitInfo.get("CDC_VALUE");
				// Skip logic
				if (StringUtils.equalsIgnoreCase(cdcValue, "Skip"))
				{
					cdcValue = "";
				}
				if (StringUtils.isEmpty(cdcValue))
				{
					templateFileId = (String) InspectionItemUnitInfo.get("TEMPLATE_FILE_ID");
				}
				else
				{
					templateFileId = cdcValue;
				}
			}

			serialFlag = (String) InspectionItemUnitInfo.get("SERIAL_FLAG");
			compSerialFlag = (String) InspectionItemUnitInfo.get("COMP_SERIAL_FLAG");
			compLotFlag = (String) InspectionItemUnitInfo.get("COMP_LOT_FLAG");
			securityGroup = (String) InspectionItemUnitInfo.get("SECURITY_GROUP");

			if (StringUtils.equalsIgnoreCase(serialFlag, "Y"))
			{
				displayName1 = "Serial No-Occurrence";
			}
			else if (StringUtils.equalsIgnoreCase(serialFlag, "N"))
			{
				displayName1 = "Sample No-Occurrence";
			}

			displayName = displayName1;

			if (StringUtils.isNotEmpty(compItemId))
			{
				displayName1 = displayName1 + "-";
				if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "N"))
				{
					displayName2 = "Component Serial No-Occurrence";
				}
				else if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "Y"))
				{
					displayName2 = "Component Serial No-Occurrence-Lot No";
				}
				else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "N"))
				{
					displayName2 = "Component Sample No-Occurrence";
				}
				else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "Y"))
				{
					displayName2 = "Component Sample No-Occurrence-Lot No";
				}

				displayName = displayName1 + displayName2;
			}

			concatedUnit = (String) InspectionItemUnitInfo.get("CONCATED_UNIT");
			slotIds = (String) InspectionItemUnitInfo.get("SLOT_ID");
		}

		resultMap.put("DISPLAY_NAME", displayName);
		resultMap.put("DISPLAY_NAME1", displayName1);
		resultMap.put("DISPLAY_NAME2", displayName2);
		resultMap.put("SERIAL_FLAG", serialFlag);
		resultMap.put("COMP_SERIAL_FLAG", compSerialFlag);
		resultMap.put("COMP_LOT_FLAG", compLotFlag);
		resultMap.put("UNIT_COUNT", unitCount);
		resultMap.put("SECURITY_GROUP", securityGroup);

		if (unitCount.intValue() == 1)
		{
			resultMap.put("CONCATED_UNIT", concatedUnit);
			resultMap.put("SLOT_ID", slotIds);
			resultMap.put("OBJECT_ID", templateFileId);
		}
		else
		{
			resultMap.put("CONCATED_UNIT", "");
			resultMap.put("SLOT_ID", "");
			resultMap.put("OBJECT_ID", "");
		}
		return resultMap;
	}

	public List selectTemplateFileUnits(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String calledFrom)
	{
		return selectTemplateFileUnits(inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId,
				inspectionItemId, inspectionItemCount, calledFrom, null, null);
	}

	public List selectTemplateFileUnits(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String calledFrom, String whereClause, List whereParameters)
	{
		List result = new ArrayList();

		List inspectionItemUnits = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId,
				inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount, calledFrom,
				whereClause, whereParameters);

		String serialFlag = "";
		String compSerialFlag = "";
		String compLotFlag = "";

		Iterator inspectionItemUnitsIter = inspectionItemUnits.iterator();
		while (inspectionItemUnitsIter.hasNext())
		{
			Map InspectionItemUnitInfo = (Map) inspectionItemUnitsIter.next();

			String concatedSample = (String) InspectionItemUnitInfo.get("CONCATED_UNIT");
			String serialNo = (String) InspectionItemUnitInfo.get("SERIAL_NO");
			Number sampleNo = (Number) InspectionItemUnitInfo.get("SAMPLE_NO");
			Number occurence = (Number) InspectionItemUnitInfo.get("OCCURANCE_NO");
			String compSerialNo = (String) InspectionItemUnitInfo.get("COMP_SERIAL_NO");
			Number compSampleNo = (Number) InspectionItemUnitInfo.get("COMP_SAMPLE_NO");
			Number compOccurence = (Number) InspectionItemUnitInfo.get("COMP_OCCURANCE_NO");
			String compLotNo = (String) InspectionItemUnitInfo.get("COMP_LOT_NO");
			// Flags come from the first row that has a serial flag.
			if (StringUtils.isEmpty(serialFlag))
			{
				serialFlag = (String) InspectionItemUnitInfo.get("SERIAL_FLAG");
				compSerialFlag = (String) InspectionItemUnitInfo.get("COMP_SERIAL_FLAG");
				compLotFlag = (String) InspectionItemUnitInfo.get("COMP_LOT_FLAG");
			}

			Map resultMap = new ListOrderedMap();

			if (StringUtils.equalsIgnoreCase(serialFlag, "Y"))
			{
				resultMap.put("SERIAL_NO", serialNo);
			}
			else
			{
				resultMap.put("SAMPLE_NO", sampleNo);
			}

			resultMap.put("OCCURRENCE", occurence);

			if (StringUtils.isNotEmpty(compItemId) && StringUtils.equalsIgnoreCase(compSerialFlag, "Y"))
			{
				resultMap.put("COMPONENT_SERIAL_NO", compSerialNo);
			}

			if (StringUtils.isNotEmpty(compItemId) && StringUtils.equalsIgnoreCase(compSerialFlag, "N"))
			{
				resultMap.put("COMPONENT_SAMPLE_NO", compSampleNo);
			}

			if (StringUtils.isNotEmpty(compItemId))
			{
				resultMap.put("COMPONENT_OCCURRENCE", compOccurence);
			}
			if (StringUtils.isNotEmpty(compItemId) && StringUtils.equalsIgnoreCase(compLotFlag, "Y"))
			{
				resultMap.put("COMPONENT_LOT_NO", compLotNo);
			}

			resultMap.put("CONCATED_UNIT", concatedSample);
			resultMap.put("SECURITY_GROUP", null);
			result.add(resultMap);
		}
		if (result.isEmpty())
		{
			Map resultMap = new ListOrderedMap();

			resultMap.put("CONCATED_UNIT", "");
			resultMap.put("SERIAL_NO", "");
			resultMap.put("SAMPLE_NO", null);
			resultMap.put("OCCURRENCE", null);
			resultMap.put("COMP_SERIAL_NO", "");
			resultMap.put("COMP_SAMPLE_NO", "");
			resultMap.put("COMP_OCCURRENCE", null);
			resultMap.put("COMP_LOT_NO", "");
			resultMap.put("SECURITY_GROUP", null);
			result.add(resultMap);
		}
		return result;
	}

	public Map selectTemplateFileForUnit(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String concatedUnitList, String calledFrom)
	{
		Map resultMap = new HashMap();
		Number templateFileCount = NumberUtils.INTEGER_ZERO;
		String slotIds = "";
		String templateFileId = "";
		String templateFileIdList = "";
		String concatedUnits = "";

		if (StringUtils.isNotEmpty(concatedUnitList))
		{
			// quoted list of units; embedded quotes are doubled so they stay inside the literals
			concatedUnits = "'" + concatedUnitList.replace("'", "''").replaceAll(";", "','") + "'";
		}

		List localTemplateFiles = new ArrayList();
		List inspectionItemTemplateFiles = inspDataCollectionDao.selectInspStepInspItemTemplateFilesForUnits(
				inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount,
				concatedUnits, calledFrom);

		Iterator inspectionItemTemplateFileIter = inspectionItemTemplateFiles.iterator();
		while (inspectionItemTemplateFileIter.hasNext())
		{
			String localTemplateFileId = "";
			Map InspectionItemTemplateFileInfo = (Map) inspectionItemTemplateFileIter.next();

			if (StringUtils.isEmpty(templateFileId))
			{
				templateFileId = (String) InspectionItemTemplateFileInfo.get("TEMPLATE_FILE_ID");
			}

			localTemplateFileId = (String) InspectionItemTemplateFileInfo.get("CDC_VALUE");

			//Skip logic
			if (StringUtils.equalsIgnoreCase(localTemplateFileId, "Skip"))
			{
				localTemplateFileId = "";
			}

			// Distinct ids are collected; one gives OBJECT_ID, several give empty, none keep the
			// first row's TEMPLATE_FILE_ID.
			if (StringUtils.isNotEmpty(localTemplateFileId) && !localTemplateFiles.contains(localTemplateFileId))
			{
				localTemplateFiles.add(localTemplateFileId);
				if (StringUtils.isEmpty(templateFileIdList))
				{
					templateFileIdList = localTemplateFileId + ";";
				}
				else
				{
					templateFileIdList = templateFileIdList + localTemplateFileId + ";";
				}
			}

			if (StringUtils.isEmpty(slotIds))
			{
				slotIds = (String) InspectionItemTemplateFileInfo.get("SLOT_ID") + ";";
			}
			else
			{
				slotIds = slotIds + (String) InspectionItemTemplateFileInfo.get("SLOT_ID") + ";";
			}
		}

		templateFileIdList = StringUtils.removeEnd(templateFileIdList, ";");
		slotIds = StringUtils.removeEnd(slotIds, ";");

		templateFileCount = localTemplateFiles.size();

		if (templateFileCount.intValue() == 1)
		{
			templateFileId = (String) localTemplateFiles.get(0);
		}
		else if (templateFileCount.intValue() > 1)
		{
			templateFileId = "";
		}

		if (!inspectionItemTemplateFiles.isEmpty())
		{
			resultMap.put("SLOT_ID", slotIds);
			resultMap.put("CONCATED_UNIT", concatedUnitList);
			resultMap.put("OBJECT_ID", templateFileId);
			resultMap.put("TEMPLATE_FILE_IDS", templateFileIdList);
			resultMap.put("TEMPLATE_FILE_COUNT", templateFileCount.intValue());
		}
		else
		{
			resultMap.put("SLOT_ID", "");
			resultMap.put("CONCATED_UNIT", "");
			resultMap.put("OBJECT_ID", "");
			resultMap.put("TEMPLATE_FILE_IDS", "");
			resultMap.put("TEMPLATE_FILE_COUNT", NumberUtils.INTEGER_ZERO);
		}
		resultMap.put("SECURITY_GROUP", null);
		return resultMap;
	}

	public List getTemplatefileValueLookup(String inspOrderId, String inspStepId, Number inspItemSequenceNumber,
			String itemId, String compItemId, String inspectionItemId, Number inspectionItemCount, String concatedUnit,
			String calledFrom)
	{

		Map templateFileDataCollectionInfo = null;
		String dcValue;
		String unitNo;
		List cdcList = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId, inspStepId,
				inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount, "COPY", null, null);
		// Listed units are removed, and index-- keeps the loop in place after each removal.
		ArrayList concatedUnitList = new ArrayList(Arrays.asList(concatedUnit.split(";")));

		for (int index = 0; index < cdcList.size(); index++)
		{
			templateFileDataCollectionInfo = (Map) cdcList.get(index);
			dcValue = (String) templateFileDataCollectionInfo.get("CDC_VALUE");
			unitNo = (String) templateFileDataCollectionInfo.get("CONCATED_UNIT");

			if (!concatedUnitList.contains(unitNo))
			{
				templateFileDataCollectionInfo.put("OBJECT_ID", dcValue);
				templateFileDataCollectionInfo.put("CONCATED_UNIT_DISPLAY", unitNo);
				templateFileDataCollectionInfo.remove("CONCATED_UNIT");
			}
			else
			{
				cdcList.remove(index);
				index--;
			}
		}

		//define empty map in case that the cdcList is empty
		if (cdcList.isEmpty())
		{
			Map resultMap = new HashMap();
			resultMap.put("CONCATED_UNIT_DISPLAY", "");
			resultMap.put("OBJECT_ID", "");
			resultMap.put("SECURITY_GROUP", null);
			cdcList.add(resultMap);
		}

		return cdcList;
	}

	public void copyTemplateFilePre(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String concatedUnit, String calledFrom)
	{

		List maps = this.getTemplatefileValueLookup(inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId,
				inspectionItemId, inspectionItemCount, concatedUnit, calledFrom);
		// An empty first OBJECT_ID raises an error.
		Map collectedTemplateFileMap = (Map) maps.get(0);

		if (!StringUtils.equalsIgnoreCase((String) collectedTemplateFileMap.get("OBJECT_ID"), ""))
		{
			event.showUdv("MFI_C294364C8C944AA4AE6D44364C57678C", "Update", null, null, "");
		}
		else
		{
			message.raiseError("MFI_187877CC59CD35FAE0440003BA560E35");
		}
	}

	/**
	 * Checks whether any value in the row matches the given value, ignoring case.
	 */
	private boolean isResultOK(Map row, String charDcValue)
	{
		Set keySet = row.keySet();

		for (Iterator it = keySet.iterator(); it.hasNext();)
		{
			String key = (String) it.next();
			String value = "";
			if (StringUtils.isNotEmpty(key))
			{
				if (row.get(key) != null)
				{
					value = row.get(key).toString();
				}
			}

			// A null column reads as empty, so only an empty value matches it.
			if (StringUtils.equalsIgnoreCase(charDcValue, value))
			{
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection#getClientType()
	 */
	@Override
	public String getClientType()
	{
		return ContextUtil.getUser().getContext().getUserLocaleParam("@ClientType");
	}

	/**
	 * Check Manufacturing QA can not run with Item Lot Number = TEMP
	 * @param inspectionOrderId
	 */
	protected void validateInspectionOrderLotNumberForMFGIO(String inspectionOrderId)
	{
		// Get Inspection Order Information
		Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String inspectionType = (String) inspectionOrderInfo.get("INSPECTION_TYPE");
		String itemId = (String) inspectionOrderInfo.get("ITEM_ID");
		String lotFlag = (String) inspectionOrderInfo.get("LOT_FLAG");

		// A Manufacturing lot-tracked order with lot TEMP raises an error.
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& StringUtils.equalsIgnoreCase(lotFlag, "Y"))
		{
			// Get Inspection Order Lot Information
			Map lotInformation = inspectionOrderUnitDao.selectInspectionOrderLotInformation(inspectionOrderId, itemId);
			String lotNo = (String) lotInformation.get("LOT_NO");
			if (StringUtils.equalsIgnoreCase(lotNo, "TEMP"))
			{
				message.raiseError("MFI_FCE68B1E19904251972593A689E04B81");
			}
		}
	}

	public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao)
	{
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setCertification(ICertification certification)
	{
		this.certification = certification;
	}

	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}

	public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep)
	{
		this.inspectionOrderStep = inspectionOrderStep;
	}

	public void setExpectedResultDao(IExpectedResultDao expectedResultDao)
	{
		this.expectedResultDao = expectedResultDao;
	}

	public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao)
	{
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}

	public void setDiscrepancyItem(IDiscrepancyItem discrepancyItem)
	{
		this.discrepancyItem = discrepancyItem;
	}

	public void setDispositionDao(IDispositionDao dispositionDao)
	{
		this.dispositionDao = dispositionDao;
	}

	public void setWrapUtils(IWrapUtils wrapUtils)
	{
		this.wrapUtils = wrapUtils;
	}

	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator)
	{
		this.autoNumberGenerator = autoNumberGenerator;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold)
	{
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setCa(ICa ca)
	{
		this.ca = ca;
	}

	public void setCaDao(ICaDao caDao)
	{
		this.caDao = caDao;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
	{
		this.discrepancyDao = discrepancyDao;
	}

	public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao)
	{
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setInspectionOrderHoldDao(IInspectionOrderHoldDao inspectionOrderHoldDao)
	{
		this.inspectionOrderHoldDao = inspectionOrderHoldDao;
	}

	public void setInspectionOrderNextTaskDao(IInspectionOrderNextTaskDao inspectionOrderNextTaskDao)
	{
		this.inspectionOrderNextTaskDao = inspectionOrderNextTaskDao;
	}

	public void setDiscrepancyComplete(IDiscrepancyComplete discrepancyComplete)
	{
		this.discrepancyComplete = discrepancyComplete;
	}

	public void setInspectionPlan(IInspectionPlan inspectionPlan) {
		this.inspectionPlan = inspectionPlan;
	}

	public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}

	public void setInspectionOrder(IInspectionOrder inspectionOrder) {
		this.inspectionOrder = inspectionOrder;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setUserCertificationDao(IUserCertificationDao userCertificationDao) {
		this.userCertificationDao = userCertificationDao;
	}

	public void setInspectionOrderUnit(IInspectionOrderUnit inspectionOrderUnit) {
		this.inspectionOrderUnit = inspectionOrderUnit;
	}

	public void setInspectionStepDao(IInspectionStepDao inspectionStepDao) {
		this.inspectionStepDao = inspectionStepDao;
	}

	public void setCdcJep(ICDCJep cdcJep) {
		this.cdcJep = cdcJep;
	}

	public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
		this.workOrderDiscrepancy = workOrderDiscrepancy;
	}

	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public void setInspectionOrderLien(IInspectionOrderLien inspectionOrderLien) {
		this.inspectionOrderLien = inspectionOrderLien;
	}

	@Override
	public List getInspectionOrderHistory(String inspectionOrderId, String inspectionSteprId, String inspectionItemId,
			String itemId, Number inspectionItemCount, String whereClause, List whereParameters) {
		// The whereClause and its values are passed straight to the DAO along with the identifiers.
		List inspectionOrderHistoryList = inspDataCollectionDao.selectInspectionOrderHistoryList(inspectionOrderId,
				inspectionSteprId, inspectionItemId, itemId, inspectionItemCount, whereClause, whereParameters);

		Iterator inspectionOrderHistoryListItr = inspectionOrderHistoryList.iterator();
		while (inspectionOrderHistoryListItr.hasNext()) {

			Map row = (Map) inspectionOrderHistoryListItr.next();
			String format = (String) row.get("FORMAT");
			String cdcValue = (String) row.get("VALUE");
			row.remove("FORMAT");

			if (StringUtils.isNotEmpty(cdcValue)) {
				// Numeric and date values are converted for display.
				if (dataCollection.isFormatNumericType(format)) {
					// Numeric Data Format
					cdcValue = checkValueCanParseToLocaleSpecific(cdcValue);
					row.put("VALUE", cdcValue);
				} else if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
					cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
					row.put("VALUE", cdcValue);
				}
			}
		}
		// if result is empty reconstitute an empty map to send to client
		if (inspectionOrderHistoryList.isEmpty()) {
			Map row = new ListOrderedMap();
			row.put("Inspection Step Title", null);
			row.put("Iteration", null);
			row.put("Inspection Item Name", null);
			row.put("DC Type", null);
			row.put("Severity", null);
			row.put("Sample No", null);
			row.put("Serial No", null);
			row.put("Lot No", null);
			row.put("Occurrence", null);
			row.put("Component Sample No", null);
			row.put("Component Serial No", null);
			row.put("Component Lot No", null);
			row.put("Component Occurrence", null);
			row.put("VALUE", null);
			row.put("Accept/Reject", null);
			row.put("ACTUAL_INSPECTION_METHOD", null);
			row.put("File Name", null);
			row.put("Certification", null);
			row.put("Skill Category", null);
			row.put("Cert/Stamp No", null);
			row.put("Comments", null);
			row.put("Tool No", null);
			row.put("Tool Rev", null);
			row.put("Tool Serial No", null);
			row.put("Tool Exp Date", null);
			row.put("Action", null);
			row.put("Update User ID", null);
			row.put("Update Time Stamp", null);
			row.put("SECURITY_GROUP", null);

			inspectionOrderHistoryList.add(row);
		}
		return inspectionOrderHistoryList;
	}

	@Override
	public List getInspectionOrderResultsTabList(String inspectionOrderId, String userSessionId, String clientType) {
		List inspectionOrderDetails = inspDataCollectionDao.selectInspOrderResultsTabList(inspectionOrderId, userSessionId, clientType);

		Iterator inspectionOrderDetailsItr = inspectionOrderDetails.iterator();
		while (inspectionOrderDetailsItr.hasNext()) {
			Map row = (Map) inspectionOrderDetailsItr.next();
			String format = (String) row.get("FORMAT");

			// Numeric rows are converted to the client locale.
			if (dataCollection.isFormatNumericType(format)) {
				formatNumericParametersToClientLocale(row);
			}
		}

		// if result set is empty, create an empty map and add it to the list so it builds an empty data grid on the client side
		generateNullMapIfInspOrderDetailsIsEmpty(inspectionOrderDetails);

		return inspectionOrderDetails;
	}

	protected void generateNullMapIfInspOrderDetailsIsEmpty(List inspectionOrderDetails) {
		// if result is empty create a null map to manage grid
		if (inspectionOrderDetails.isEmpty()) {
			Map row = new ListOrderedMap();
			row.put("STEP_NO", null);
			row.put("STATUS", null);
			row.put("ALLOW_OVERRIDE_FLAG", null);
			row.put("CHECKLIST_FLAG", null);
			row.put("SLOT_ID", null);
			row.put("UNIT_ID", null);
			row.put("SAMPLE_RULE_TYPE", null);
			row.put("INSP_ORDER_ID", null);
			row.put("ITEM_ID", null);
			row.put("INSP_STEP_ID", null);
			row.put("INSP_ITEM_ID", null);
			row.put("PERFERRED_INSP_METHOD", null);
			row.put("INSP_ITEM_STATUS", null);
			row.put("UPPER_LIMIT", null);
			row.put("LOWER_LIMIT", null);
			row.put("TARGET_VALUE", null);
			row.put("CERT", null);
			row.put("CERT_STAMP_NO", null);
			row.put("INSP_STEP_NAME", null);
			row.put("VERIF_STEP_NAME", null);
			row.put("INSP_ITEM_NAME", null);
			row.put("VERIF_ITEM_NAME", null);
			row.put("INSP_ITEM_SEQ_NO", null);
			row.put("SAMPLE_NO", null);
			row.put("SERIAL_NO", null);
			row.put("OCCURANCE_NO", null);
			row.put("COMP_SAMPLE_NO", null);
			row.put("COMP_SERIAL_NO", null);
			row.put("COMP_LOT_NO", null);
			row.put("COMP_OCCURANCE_NO", null);
			row.put("CDC_VALUE_ATTACHMENT", null);
			row.put("CDC_VALUE", null);
			row.put("ACCEPTORREJECT", null);
			row.put("FILE1", null);
			row.put("CDC_TEXT_VALUE", null);
			row.put("FILE_NAME", null);
			row.put("HOLD_EXISTS", null);
			row.put("NOTES", null);
			row.put("DISC_ID", null);
			row.put("DISC_LINE_NO", null);
			row.put("TOOL_NO", null);
			row.put("TOOL_CHG", null);
			row.put("TOOL_TAG", null);
			row.put("TOOL_CAL_DATE", null);
			row.put("INSP_ITEM_COUNT", null);
			row.put("UPDT_USERID", null);
			row.put("TIME_STAMP", null);
			row.put("FORMAT", null);
			row.put("COMP_PART_NO", null);
			row.put("COMP_PART_CHG", null);
			row.put("LAST_ACTION", null);
			row.put("SECURITY_GROUP", null);
			row.put("ACTUAL_INSP_METHOD", null);
			row.put("DAT_COL_TYPE", null);
			row.put("SKILL_CATEGORY", null);
			row.put("SERIAL_STATUS", null);
			row.put("MAX_ITERATION", null);
			inspectionOrderDetails.add(row);
		}
	}

	protected void formatNumericParametersToClientLocale(Map row) {
		String format = (String) row.get("FORMAT");
		ArrayList<String> inspOrderDataColKeyFieldsList = new ArrayList<String>();
		inspOrderDataColKeyFieldsList.add("CDC_VALUE");
		inspOrderDataColKeyFieldsList.add("UPPER_LIMIT");
		inspOrderDataColKeyFieldsList.add("LOWER_LIMIT");
		inspOrderDataColKeyFieldsList.add("TARGET_VALUE");

		for (String keyValue : inspOrderDataColKeyFieldsList) {
			String valueToBeParse = (String) row.get(keyValue);
			if (StringUtils.isNotEmpty(valueToBeParse)) {
				valueToBeParse = checkValueCanParseToLocaleSpecific(valueToBeParse);
				row.put(keyValue, valueToBeParse);
			}
		}
	}

	public String checkValueCanParseToLocaleSpecific(String valueTobeParse) {
		try {
			valueTobeParse = SoluminaUtils.parseNumberGeneralToLocaleSpecific(valueTobeParse);
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		return valueTobeParse;
	}

	@Override
	public List getAuditOrderDetailsForReport(String inspectionOrderId, String inspStepId) {
		List auditOrderDetails = inspDataCollectionDao.selectAuditOrderDetails(inspectionOrderId, inspStepId);
		Iterator auditOrderDetailsItr = auditOrderDetails.iterator();
		while (auditOrderDetailsItr.hasNext()) {
			getFormattedAuditOrderRecord((Map) auditOrderDetailsItr.next());
		}
		return auditOrderDetails;
	}

	protected Map getFormattedAuditOrderRecord(Map row) {
		String format = (String) row.get("FORMAT");
		String cdcValue = (String) row.get("CDC_VALUE");
		Date timeStamp = (Date) row.get("TIME_STAMP");

		List<String> auditOrderRecordKeyList = new ArrayList<String>();
		auditOrderRecordKeyList.add("ACCEPTORREJECT");
		auditOrderRecordKeyList.add("FILE1");
		auditOrderRecordKeyList.add("FILE_NAME");
		auditOrderRecordKeyList.add("NOTES");
		auditOrderRecordKeyList.add("VERIF_ITEM_NAME");
		auditOrderRecordKeyList.add("STATUS");
		auditOrderRecordKeyList.add("UPDT_USERID");
		auditOrderRecordKeyList.add("USERID");

		// Text fields are padded with convertToMemo.
		for (String auditOrderRecordKey : auditOrderRecordKeyList) {
			row.put(auditOrderRecordKey, (row.get(auditOrderRecordKey) == null) ? convertToMemo(StringUtils.EMPTY)
					: convertToMemo((String) row.get(auditOrderRecordKey)));
		}

		row.put("CDC_VALUE", getFormattedCdcValue(format, cdcValue));

		row.put("TIME_STAMP", (timeStamp == null) ? StringUtils.EMPTY : dateUtils.getAssembleTimezoneDate(timeStamp));

		return row;
	}

	protected String getFormattedCdcValue(String format, String cdcValue) {
		if (StringUtils.isNotEmpty(cdcValue)) {
			if (isDcValueParsable(cdcValue)) {
				if (dataCollection.isFormatNumericType(format)) {
					try {
						cdcValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(cdcValue);
					} catch (NumberFormatException e) {
						logger.debug("NumberFormatException for CDC_VALUE when Skipped or FORCE CLOSE DC status for Numeric Format :" + e.getMessage());
					}
				}

				// Date conversion also runs after the numeric step.
				cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
			}
			cdcValue = convertToMemo(cdcValue);
		} else {
			cdcValue = convertToMemo(StringUtils.EMPTY);
		}
		return cdcValue;
	}

	protected boolean isDcValueParsable(String value) {
		return !SoluminaUtils.isStringInList(value, unParsableDcValues);
	}

	/**
	 * Right pads the given string with spaces to 256 characters.
	 *
	 * @param fieldName - String to be converted
	 * @return Converted string
	 */
	private String convertToMemo(String fieldName) {
		// Strings of 256 characters or more are unchanged.
		if (fieldName.length() < 256)
			fieldName = StringUtils.rightPad(fieldName, 256);

		return fieldName;
	}

	@Override
	public List getInspectionOrderDataColDetails(String inspectionOrderId, String inspStepId, Number inspItemSeqNo) {
		List inspectionOrderDataColList = inspDataCollectionDao.selectInspOrderDataColDetails(inspectionOrderId, inspStepId, inspItemSeqNo);

		Iterator inspectionOrderDataColItr = inspectionOrderDataColList.iterator();
		while (inspectionOrderDataColItr.hasNext()) {
			Map row = (Map) inspectionOrderDataColItr.next();

			String format = (String) row.get("FORMAT");
			if (dataCollection.isFormatNumericType(format)) {
				formatNumericParametersToClientLocale(row);
			} else if (StringUtils.equalsIgnoreCase(format, "DateTime") || StringUtils.equalsIgnoreCase(format,
					"Date")) {
				// Date and DateTime values are adjusted for time zone.
				formatDataCollectionValueToClientLocale(row);
			}
		}
		return inspectionOrderDataColList;
	}

	protected void formatDataCollectionValueToClientLocale(Map row) {
		updateFieldValueAsFormat(row, "CDC_VALUE");
		updateFieldValueAsFormat(row, "UPPER_LIMIT");
		updateFieldValueAsFormat(row, "LOWER_LIMIT");
		updateFieldValueAsFormat(row, "TARGET_VALUE");
	}

	private void updateFieldValueAsFormat(Map row, String keyValue) {
		String format = (String) row.get("FORMAT");
		String dataCollectionValue = (String) row.get(keyValue);
		if (StringUtils.isNotEmpty(dataCollectionValue)) {
			try {
				Date parsedDate = SoluminaUtils.parseStringToDate(format, dataCollectionValue);

				dataCollectionValue = SoluminaUtils.adjustTimeZoneAndLocalizeToClient(format, parsedDate, dateUtils);
				row.put(keyValue, dataCollectionValue);
			} catch (ParseException exception) {
				// Parse failures are logged and the value is kept.
				logger.debug("Can not parse " + dataCollectionValue + " into " + format + " value", exception);
			}
		}
	}

	public void insertFormReports(String inspectionOrderId, String partNo, String partTitle, String partChg, String serialUnitIds, boolean form1,
			boolean form2, boolean form3) {
		String parameters = "INSP_ORDER_ID=" + wrapUtils.wrapValue(inspectionOrderId) + ",UNIT_IDS="
				+ wrapUtils.wrapValue(serialUnitIds);

		// At least one form must be chosen; each chosen form opens in a new tab.
		if (!form1 && !form2 && !form3) {
			message.raiseError("MFI_EF85A4F61AC94F3BADB240550DCE4414");
		}

		if (form1) {
			event.launchReportInNewTab("MFI_4287B253973C4954B0058C7D509E5DA8", "Form 1", parameters);
		}

		if (form2) {
			event.launchReportInNewTab("MFI_09F1243E03FA4670A1124BC7BE6FA6C4", "Form 2", parameters);
		}

		if (form3) {
			event.launchReportInNewTab("MFI_448A02B5DDE142278ACA7DEC2EA7E457", "Form 3", parameters);
		}
	}

	/**
	 * @param dataCollection the dataCollection to set
	 */
	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

	/**
	 * @param sfplCDCVariable the sfplCDCVariable to set
	 */
	public void setSfplCDCVariable(ICDCVariable sfplCDCVariable) {
		this.sfplCDCVariable = sfplCDCVariable;
	}

	/**
	 * @param operationDataCollection the operationDataCollection to set
	 */
	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		this.operationDataCollection = operationDataCollection;
	}

	/**
	 * @param paiInspectionItems the paiInspectionItems to set
	 */
	public void setPaiInspectionItems(IPAIInspectionItems paiInspectionItems) {
		this.paiInspectionItems = paiInspectionItems;
	}

}
