/*
 * Builds the parameters for, and opens, the data collection screens of a work order operation
 * (tool, part, parametric and buyoff), and answers the lookup calls those screens make. The matrix
 * pre-processing is a chain of protected steps. executeDataCollectionMatrixPre validates the
 * operation. selectReqFlagsAndExeDatColPre derives the UDV id, tag type and cross-order and
 * orientation flags. selectSerialLotAndExeDatColPre and selectGroupJobInfoAndExeDatColPre gather
 * the unit lists. exeWalkThroughAndCallScriptUDV ends in event.showUdv with a comma-separated
 * KEY=value string. Per-user state shared between calls lives in the user context under
 * TempOrderCtrlNextInfo, whose displayed flags several methods read and set. Most other public
 * methods query the DAOs and shape the rows into maps, often adding one row of null columns when
 * nothing is found.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.application.IBuyoff;
import com.alvotor.solumina.sfwid.application.ICross;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOnOff;
import com.alvotor.solumina.sfwid.application.IMatrix;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationPrecedenceValidator;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISkillValidator;
import com.alvotor.solumina.sfwid.application.IToolDataCollectionPre;
import com.alvotor.solumina.sfwid.application.IUnitWorkHistory;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import com.alvotor.solumina.sfwid.domain.UnitInformation;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public abstract class DataCollectionImpl implements IDataCollection {

	/**
	 * Operation application. It supplies the unit lists (selectAvailableCollectionUnits,
	 * getCurrentUnits, mergeSerialNumbers, commonSerialNumbers), validates group job operations
	 * and issues autoNextTaskPre, which starts or cancels moving on to the next task. It is set
	 * through setOperation.
	 */
	private IOperation operation=null;

  /**
   * Parses delimited lists.
   */
  protected IParse parse = null;

  /**
	 * The message application
	 */
  /**
	 * Message component.
	 */
  /**
   * Provides message and error raising facility for errors and warning.
   */
  protected IMessage message = null;

	/**
	 * The data collection DAO
	 */
	protected IDataCollectionDao dataCollectionDao = null;

	/**
	 * The event application
	 */
	protected IEvent event = null;
	/**
	 * Supplies the database system date. getMatrixCopyInformation writes it as TIME_STAMP into
	 * every copied matrix row and reads it again for each row rather than once per call.
	 */
	protected IDateUtils dateUtils=null;
	/**
	 * Operation queries used throughout the class: operation status and flags, the current units
	 * of a user, cross orders of an operation, lot and order numbers, and the availability and
	 * existence checks for group jobs.
	 */
	private IOperationDao operationDao=null;
	/**
	 * Resolves the order control type of an order (orderControl) and the order number of an order
	 * id (getOrderNumber). Both are used when the caller does not pass them in and for rows that
	 * come from other orders.
	 */
	private IOrderDetails orderDetails=null;
	/**
	 * Wraps single values before they are embedded in a UDV parameter string or in a comma-joined
	 * list handed to a DAO, such as serial numbers, titles and quantities.
	 */
	protected IWrapUtils wrapUtils=null;
	/** The tool dao. */
	private IToolDao toolDao=null;
	/**
	 * Read only by getList, to list all buyoff ids of an operation step when the caller gives a
	 * single buyoff id without multi-select.
	 */
	private IAlterationDao alterationDao=null;
	/**
	 * Splits a delimited tool collection list into rows that carry TOOL_ID. Both data-centric
	 * checks use it to look at one tool at a time.
	 */
	private IMatrix matrix=null;
	/**
	 * Checks that the from and to unit numbers are present before getMatrixCopyInformation reads
	 * anything from the database.
	 */
	private IValidator validator=null;

	/**
	 * Supplies the updated serial string of an order. dataCentricValueCheckForValueCnt intersects
	 * it with the selected units when the collection is cross-order.
	 */
	private IOrder order=null;
	/**
	 * Loads the order row (plan id, version, revision, alterations, serial and lot flags,
	 * alteration id, program, quantity) and, in isAnyToolCollected, the order control details.
	 */
	private IOrderDao orderDao=null;
	/**
	 * Turns an order id and its cross-order flag into the order id list that the from/to existence
	 * checks in preCopy and preCopyTemplateFile take.
	 */
	private ICross cross=null;

	/**
	 * The call log
	 */
	/**
	 * The Logger.
	 */
	/**
	 * The logger for the class DataCollectionImpl.
	 */
	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);

	/**
	 * The serial DAO
	 */
	private ISerialDao serialDao = null;

	/**
	 * The serial application
	 */
	private ISerial serial = null;

	/**
	 * The buyoff application
	 */
	private IBuyoff buyoff = null;

    /**
	 * The parameters
	 */
    /**
     * Instance of Parameters.
     */
    protected IParameters parameters;

    /**
     * instance of cdc dao
     */
    private ICDCVariableDao cdcVariableDao  = null;

    /**
     * Lists the serials of a group job. It is used to build serial lists for the group job grid
     * status checks and to run the per-unit matrix in selectOrderOperCrossDCUnitMatrixPre.
     */
    @Reference
    private IGroupJobDao groupJobDao;

	/**
	 * The SFPL Step
	 */
	@Reference
	private IStep sfplStep = null;

	/**
	 * The unit work history application
	 */
	@Reference
	private IUnitWorkHistory uwhImpl = null;
	
   	/**
   	 * Reports whether a precedence hold blocks starting the operation.
   	 * executeDataCollectionMatrixPre consults it only when the operation status is not ACTIVE.
   	 */
   	@Reference
	private IOperationPrecedenceValidator operationPrecedenceValidator;
   	
   	/**
   	 * Validates the group job sign-on. It is the first call of the full
   	 * executeDataCollectionMatrixPre, before any order or operation data is read.
   	 */
   	@Reference
   	private IGroupJobSignOnOff groupJobSignOnOff = null;

	/**
	 * Raises a skill message for the signed-on user on the operation. It is called only when no
	 * precedence hold was found.
	 */
	@Reference
	private ISkillValidator skillValidator;

	/**
	 * A list of dependencies that get injected
	 */
	@Reference
	private IParametricDataCollection parametricDataCollection;

    /**
     * Resolves the stored file name of each template file object id in getFileNameLookup.
     */
    @Reference
    private IMultiMediaObjectDao multiMediaObjectDao;
    
    /**
     * Receives tool collections posted by the mobile entry point insertMOBILEDataCollections, with
     * the tool number and change looked up from the operation tool row.
     */
    @Reference
	private IToolDataCollectionPre toolDataCollectionPre;

	/**
	 * Shortest matrix overload. It passes calledFrom as null, so no walkthrough or next-task
	 * handling applies further down the chain.
	 */
	public void executeDataCollectionMatrixPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag) {

		this.executeDataCollectionMatrixPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag, null);

	}

	/**
	 * Adds the caller marker but leaves operation status, order control type, must-issue flag and
	 * group job null. The full overload then reads the operation status and the order control type
	 * itself, and the group job branches are skipped.
	 */
	public void executeDataCollectionMatrixPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag, final String calledFrom) {

		this.executeDataCollectionMatrixPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag, calledFrom, null, null, null, null);

	}

	/**
	 * Entry of the matrix pre-processing chain. The order row is read once here, and its plan and
	 * flag values are handed through every following protected step; that is why the later methods
	 * carry so many parameters. The method returns without opening anything when a precedence hold
	 * exists.
	 */
	public void executeDataCollectionMatrixPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag, final String calledFrom,
			final String operationStatus, String orderControlType, final String mustIssuePartsFlag, final String groupJobNo) {

		// Runs before anything else, so a group job sign-on problem stops the call before any
		// order, operation or unit data is looked up. With a null group job number the validator
		// receives null and decides itself.
		groupJobSignOnOff.groupJobValidateIfNotSigonOnOrSignOnForSecondUser(groupJobNo, null);

		// Filled from the database only when operationStatus is null. When a status is passed in
		// it stays empty, and the precedence check below then runs, because an empty status never
		// equals ACTIVE.
		String targetOperStatus = "";
		boolean precedenceHoldExists = false;

		// One order lookup feeds the plan id, version, revision and alterations, the serial and
		// lot flags, the alteration id, program and order quantity to the rest of the chain, so no
		// later step reads the order again except the group job fallback.
		final Map orderDescription = this.orderDao.selectOrderDetails(orderId);
		final String planId = (String) orderDescription.get("PLAN_ID");
        final Number planVersion = (Number) orderDescription.get("PLAN_VERSION");
        final Number planRevision = (Number) orderDescription.get("PLAN_REVISION");
        final Number planAlterations = (Number) orderDescription.get("PLAN_ALTERATIONS");
        final String serialFlag = (String) orderDescription.get("SERIAL_FLAG");
        final String lotFlag = (String)orderDescription.get("LOT_FLAG");
        final String alterationId = (String)orderDescription.get("ALT_ID");
        final String orderNumber = (String)orderDescription.get("ORDER_NO");
        final String program = (String)orderDescription.get("PROGRAM");
        final Number orderQuantity = (Number) orderDescription.get("ORDER_QTY");

		// When the caller already knows the operation status, this database read is skipped
		// entirely.
		if (null == operationStatus) {
			try {
				// An IncorrectResultSizeDataAccessException, for no row or several rows, is only
				// logged. targetOperStatus then stays empty, which makes the precedence check
				// below run.
				final Map operationDescriptionMap = this.operationDao.selectOperationDescription(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
				targetOperStatus = (String) operationDescriptionMap.get("OPER_STATUS");
			} catch (final IncorrectResultSizeDataAccessException incorrectResultSizeException) {
				this.logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
			}
		}

		// For an ACTIVE operation the START precedence check is skipped and precedenceHoldExists
		// stays false. Any other status, including the empty one, asks the validator.
		if (!StringUtils.equalsIgnoreCase(targetOperStatus, "ACTIVE")) {

			 precedenceHoldExists = operationPrecedenceValidator.checkOperationPrecedence(orderId, operationKey, "START");
		}

		// With a precedence hold the method ends here without an error of its own; no skill
		// message is raised and no UDV is opened.
		if (!precedenceHoldExists) {
            // The skill message is raised for the user taken from the security context, for the
            // operation as a whole rather than the given step key.
            skillValidator.raiseSkillMessage(orderId, operationKey, NumberUtils.DOUBLE_MINUS_ONE,ContextUtil.getUsername());
            // The order control type is looked up only when the caller passed none. The value
            // found is then passed down to the UDV parameters and to the matrix queries.
            if (orderControlType == null) {
                orderControlType = this.orderDetails.orderControl(orderId);
            }

            // Hands on every order field read above, so the following steps need no second order
            // lookup.
            selectReqFlagsAndExeDatColPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag, calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations, serialFlag, lotFlag, alterationId, program, orderQuantity);
		}

	}

	/**
	 * Works out, per collection type, the UDV id, the tag type, the skip flag, the cross-order
	 * flag and the orientation flag, and starts the parameter string. The types TOOL, TOOL-SKIP,
	 * PART, PART-SKIP, DC and DC-SKIP are matched ignoring case. An unmatched type leaves all
	 * these values null, and the chain still continues with them.
	 */
	protected void selectReqFlagsAndExeDatColPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag, final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag, final String lotFlag, final String alterationId, final String program, final Number orderQuantity) {

		// A local builder that shadows the parameters field inside this method. It collects the
		// ",KEY=value" fragments that end up in the UDV parameter string, starting with an
		// optional OK caption and the list and skip flag of the chosen type.
		final StringBuffer parameters=new StringBuffer();
		String udvId=null;
		String crossOrderFlag=null;
		String orientationFlag=null;
		String tempDataCollectionList=null;
		String tagType=null;
		String skipFlag=null;
		String[] ids=null;
		String dataCollectionListAsString=null;
		// Tracks the ids already seen, so each id appears once in the quoted list even when the
		// caller repeats it.
		final HashSet set = new HashSet();
		// build a quoted, de-duplicated list of the ids for the SQL IN clause
		if (StringUtils.isNotEmpty(dataCollectionList)) {
			// Example: "A;B;A" gives dataCollectionListAsString 'A','B'. Single quotes inside an
			// id are doubled before joining, so O'X becomes 'O''X'. Only the DC lookups use this
			// quoted form; the other types pass the raw semicolon list.
			ids = dataCollectionList.split(";");
			for (int i = 0; i < ids.length; i++) {
				if (!set.contains(ids[i])) {
					set.add(ids[i]);
					final String quotedId = StringUtils.replace(ids[i], "'", "''");
					if (dataCollectionListAsString == null) {
						dataCollectionListAsString = quotedId;
					} else {
						dataCollectionListAsString = dataCollectionListAsString + "','" + quotedId;
					}
				}
			}
			// Set only for a non-empty list; otherwise the value stays null and the DC lookups
			// receive null as their list.
			dataCollectionListAsString = "'" + dataCollectionListAsString + "'";
		}
		// Per-user record kept in the user context by the next-task flow. When it names this order
		// and operation, the UDV's OK button caption becomes Next, and later steps read and set
		// its displayed flags.
		final UnitInformation tempOrderCtrlNextInfo = (UnitInformation)ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
		// Operation keys are compared as long values, so an Integer and a Long of the same number
		// match.
		if((tempOrderCtrlNextInfo!=null)&&(StringUtils.equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId()))&&(operationKey.longValue()==tempOrderCtrlNextInfo.getOperKey().longValue())){
			parameters.append(",@OkayButtonCaption=").append("Next");
		}
		// Defaults to N; only the DC branch replaces it with the value read from the database.
		String calculatedFlag="N";
		// Set when the calculated-flag lookup returns other than one row. It is passed down, and
		// the walkthrough check treats it like a calculated collection.
		boolean isExceptionCatched=false;
		// TOOL branch. A failed cross-order lookup falls back to N here instead of raising or
		// rethrowing.
		if(StringUtils.equalsIgnoreCase(dataCollectionType, "TOOL")){
			tagType="TOOL";
			skipFlag="N";
			// UDV id shared by both tool branches; the skip flag in the parameter string tells the
			// two apart.
			udvId="MFI_22471";
			crossOrderFlag = getCrossOrderFlagForTool(orderId, operationKey, stepKey, dataCollectionList);
			orientationFlag = getOrientationFlagTool(orderId, operationKey, stepKey, dataCollectionList);
			// The raw semicolon list goes into TOOL_ID_LIST between double quotes.
			// setScriptParamsAndShowScriptUDV later reads it back as the text between
			// ,TOOL_ID_LIST=" and the following ", which SKIP_FLAG supplies.
			parameters.append(",TOOL_ID_LIST=\"").append(dataCollectionList+"\"").append(",SKIP_FLAG=N");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, StringUtils.upperCase("Tool-Skip"))){
			tagType="TOOL";
			skipFlag="Y";
			udvId="MFI_22471";
			crossOrderFlag = getCrossOrderFlagForToolSkip(orderId, operationKey, stepKey, dataCollectionList);
			orientationFlag = getOrientationFlagTool(orderId, operationKey, stepKey, dataCollectionList);
			// tempDataCollectionList is never set in the tool branches, so defaultIfEmpty yields
			// the full list here.
			parameters.append(",TOOL_ID_LIST=\"").append(StringUtils.defaultIfEmpty(tempDataCollectionList, dataCollectionList)+"\"").append(",SKIP_FLAG=Y");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, "PART")){
			// PART branch. The cross-order lookup tolerates several values (N), and the
			// orientation lookup has a first-id fallback.
			tagType="PART";
			skipFlag="N";
			udvId="MFI_23097";
			crossOrderFlag = getCrossOrderFlagForPart(orderId, operationKey, stepKey, dataCollectionList, crossOrderFlag);
			try{
				// Expects exactly one distinct orientation across the listed items; the catch
				// handles zero rows and several rows.
				orientationFlag = this.dataCollectionDao.selectDistinctOrientationFlagOfOperationItems(orderId, operationKey, stepKey, dataCollectionList);
			}catch(final IncorrectResultSizeDataAccessException exception){
				this.logger.debug(exception.getMessage(), exception);
				// Several distinct orientations fall back to the orientation of the first id
				// alone. For example, "P1;P2" looks up P1. If that row is missing, the orientation
				// becomes U.
				if(exception.getActualSize()>1){
					try{
						tempDataCollectionList=StringUtils.substring(dataCollectionList, 0, StringUtils.indexOf(dataCollectionList, ";"));
						orientationFlag = this.dataCollectionDao.selectOrientationFlagOfOperationItems(orderId, operationKey, stepKey, tempDataCollectionList);
					}catch(final EmptyResultDataAccessException exception1){
						orientationFlag="U";
						this.logger.debug(exception.getMessage());
					}
				}else{
					orientationFlag="U";
					crossOrderFlag="N";
					//here if actual size is 0 we make the orientation flag U and cross order flag N
				}
			}
			// PART_DAT_COL_ID receives the full list, even when the orientation came from the
			// first id only.
			parameters.append(",PART_DAT_COL_ID=\"").append(dataCollectionList+"\"").append(",SKIP_FLAG=N");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, StringUtils.upperCase("Part-Skip"))){
			tagType="PART";
			skipFlag="Y";
			udvId="MFI_23097";
			crossOrderFlag = getCrossOrderFlagForPartSkip(orderId, operationKey, stepKey, dataCollectionList, crossOrderFlag);
			try{
				orientationFlag = this.dataCollectionDao.selectDistinctOrientationFlagOfOperationItems(orderId, operationKey, stepKey, dataCollectionList);
			}catch(final IncorrectResultSizeDataAccessException exception ){
				this.logger.debug(exception.getMessage());
				if(exception.getActualSize()>1){
					try{
						tempDataCollectionList=StringUtils.substring(dataCollectionList, 0, StringUtils.indexOf(dataCollectionList, ";"));
						orientationFlag = this.dataCollectionDao.selectOrientationFlagOfOperationItems(orderId, operationKey, stepKey, tempDataCollectionList);
					}catch(final EmptyResultDataAccessException exception1){
						orientationFlag="U";
						this.logger.debug(exception1.getMessage());
					}
				}else{
					orientationFlag="U";
					crossOrderFlag="N";
					//here if actual size is 0 we make the orientation flag U and cross order flag N
				}
			}
			// defaultIfEmpty keeps the full list unless the several-orientations fallback set
			// tempDataCollectionList to the first id.
			parameters.append(",PART_DAT_COL_ID=\"").append(StringUtils.defaultIfEmpty(tempDataCollectionList, dataCollectionList)+"\"").append(",SKIP_FLAG=Y");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, "DC")){
			tagType="DC";
			skipFlag="N";

			udvId="MFI_23096";

			try {
				// Takes the quoted, de-duplicated IN list built above, not the raw semicolon list.
				calculatedFlag = this.dataCollectionDao.selectCalculatedDataCollectionFlag(orderId, operationKey, stepKey, dataCollectionListAsString);
				// Outside a walkthrough, a calculated collection reached through NEXT_TASK cancels
				// the pending auto-next and raises an error; any other caller switches to the
				// calculated-collection UDV id. In a walkthrough the next-task record, if present,
				// is only marked as displayed.
				if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") && !StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
					if (StringUtils.equalsIgnoreCase(calledFrom, "NEXT_TASK")) {
						operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO",null,null, "CANCEL");
						message.raiseError("MFI_B0DC43EFEF724F2F92D7B94FB0C2720C");
					} else {
						udvId = "MFI_4242D6949FD54F8DE0440003BA041A64";
					}

				} else if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") && StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH") && tempOrderCtrlNextInfo != null) {
					// tempOrderCtrlNextInfo comes from the user context and may be null. In that
					// case nothing is marked on the WALKTHROUGH path.
					tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
				}
			} catch (final IncorrectResultSizeDataAccessException e) {
				// Records that the calculated flag could not be read as a single value.
				// exeWalkThroughAndCallScriptUDV later treats this like a Y flag when it checks
				// for pending calculated rows.
				isExceptionCatched=true;
				this.logger.debug(e.getMessage());
			}

			// DC cross-order lookup: several values reduce to N, while zero rows rethrow the
			// exception to the caller.
			crossOrderFlag = getCrossOrderFlagForDC(orderId, operationKey, stepKey, dataCollectionListAsString, crossOrderFlag);
			try{
				// Distinct orientation over the quoted list; the catch below mirrors the part
				// branch.
				orientationFlag = this.dataCollectionDao.selectDistinctOrientationFlagOfOperationDataCollection(orderId, operationKey, stepKey, dataCollectionListAsString);
			}catch(final IncorrectResultSizeDataAccessException exception ){
				this.logger.debug(exception.getMessage());
				if(exception.getActualSize()>1){
					try{
						tempDataCollectionList=StringUtils.substring(dataCollectionList, 0, StringUtils.indexOf(dataCollectionList, ";"));
						// The fallback passes the first raw id, unquoted, while the distinct query
						// above took the quoted list.
						orientationFlag = this.dataCollectionDao.selectOrientationFlagOfOperationDataCollection(orderId, operationKey, stepKey, tempDataCollectionList);
					}catch(final EmptyResultDataAccessException exception1){
						orientationFlag="U";
						this.logger.debug(exception1.getMessage());
					}
				}else{
					orientationFlag="U";
					crossOrderFlag="N";
					//here if actual size is 0 we make the orientation flag U and cross order flag N
				}
			}
			// DAT_COL_ID receives the raw list between double quotes, for the UDV to read.
			parameters.append(",DAT_COL_ID=\"").append(dataCollectionList+"\"").append(",SKIP_FLAG=N");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, StringUtils.upperCase("Dc-Skip"))){
			tagType="DC";
			skipFlag="Y";
			udvId="MFI_23096";
			// The skip variant of the cross-order lookup; zero rows rethrow.
			crossOrderFlag = getCrossOrderFlagForDCSkip(orderId, operationKey, stepKey, dataCollectionListAsString, crossOrderFlag);
			try{
				orientationFlag = this.dataCollectionDao.selectDistinctOrientationFlagOfOperationDataCollection(orderId, operationKey, stepKey, dataCollectionListAsString);
			}catch(final IncorrectResultSizeDataAccessException exception ){
				this.logger.debug(exception.getMessage());
				if(exception.getActualSize()>1){
					try{
						tempDataCollectionList=StringUtils.substring(dataCollectionList, 0, StringUtils.indexOf(dataCollectionList, ";"));
						orientationFlag = this.dataCollectionDao.selectOrientationFlagOfOperationDataCollection(orderId, operationKey, stepKey, tempDataCollectionList);
					}catch(final EmptyResultDataAccessException exception1){
						orientationFlag="U";
						this.logger.debug(exception1.getMessage());
					}
				}else{
					orientationFlag="U";
					crossOrderFlag="N";
					//here if actual size is 0 we make the orientation flag U and cross order flag N
				}
			}
			// DAT_COL_ID is narrowed to the first id only when the several-orientations fallback
			// ran.
			parameters.append(",DAT_COL_ID=\"").append(StringUtils.defaultIfEmpty(tempDataCollectionList, dataCollectionList)+"\"").append(",SKIP_FLAG=Y");
		}
		// Continues the chain with the derived values. After an unmatched type, the UDV id, tag
		// type and flags reach the next step as null.
		selectSerialLotAndExeDatColPre(orderId, operationKey,
				stepKey, dataCollectionList, fromSidePanelFlag, calledFrom,
				orderControlType, groupJobNo, planId,
				planVersion, planRevision, planAlterations, serialFlag, lotFlag,
				alterationId, program, orderQuantity,
				parameters, udvId, crossOrderFlag,
				orientationFlag, tagType, skipFlag,
				tempOrderCtrlNextInfo, calculatedFlag, isExceptionCatched);
	}

	/**
	 * Skip variant for parametric collections. A single cross-order value is returned; several
	 * values raise an error; zero rows rethrow the original exception. The crossOrderFlag argument
	 * is returned unchanged only if raiseError returns.
	 */
	protected String getCrossOrderFlagForDCSkip(final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, String crossOrderFlag) {
		try{
			crossOrderFlag = this.dataCollectionDao.selectCrossOrderFlagOfOperationDataCollection(orderId, operationKey, stepKey, dataCollectionList);
		}catch(final IncorrectResultSizeDataAccessException exception ){
			if(exception.getActualSize()>1){
				this.logger.debug(exception.getMessage(), exception);
				this.message.raiseError("MFI_81970");
			}else{
				// Zero rows are not handled here and propagate to the caller.
				throw exception;
			}
		}
		return crossOrderFlag;
	}

	/**
	 * Non-skip variant for parametric collections. Several cross-order values are tolerated and
	 * reduce to N, while zero rows rethrow.
	 */
	protected String getCrossOrderFlagForDC(final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, String crossOrderFlag) {
		try{
			crossOrderFlag = this.dataCollectionDao.selectCrossOrderFlagOfOperationDataCollection(orderId, operationKey, stepKey, dataCollectionList);
		}catch(final IncorrectResultSizeDataAccessException exception ){
			if(exception.getActualSize()>1){
		crossOrderFlag="N";
		this.logger.debug(exception.getMessage());
			}else{
				throw exception;
			}
		}
		return crossOrderFlag;
	}

	/**
	 * Skip variant for part items. It follows the same rules as getCrossOrderFlagForDCSkip but
	 * queries the operation items.
	 */
	protected String getCrossOrderFlagForPartSkip(final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, String crossOrderFlag) {
		try{
			crossOrderFlag = this.dataCollectionDao.selectCrossOrderFlagOfOperationItems(orderId, operationKey, stepKey, dataCollectionList);
		}catch(final IncorrectResultSizeDataAccessException exception ){
			if(exception.getActualSize()>1){
				this.logger.debug(exception.getMessage(), exception);
				this.message.raiseError("MFI_81970");
			}else{
				throw exception;
			}
		}
		return crossOrderFlag;
	}

	/**
	 * Non-skip variant for part items. Several values give N and zero rows rethrow.
	 */
	protected String getCrossOrderFlagForPart(final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, String crossOrderFlag) {
		try{
			crossOrderFlag = this.dataCollectionDao.selectCrossOrderFlagOfOperationItems(orderId, operationKey, stepKey, dataCollectionList);
		}catch(final IncorrectResultSizeDataAccessException exception ){
			if(exception.getActualSize()>1){
				crossOrderFlag="N";
				this.logger.debug(exception.getMessage(), exception);
			}else{
				throw exception;
			}
		}
		return crossOrderFlag;
	}

	/**
	 * This method returns the cross order flag for the tool data collection
	 * id's passed.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            semi-colon delimited list of tool id's.
	 * @return The cross order flag of the tool data collection id's passed,
	 *         "N", otherwise.
	 */
	protected String getCrossOrderFlagForTool(final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionList) {

		// Any wrong row count, zero or several, ends as N. Unlike the part and DC variants,
		// nothing is rethrown, so a tool list without rows still opens the UDV.
		String crossOrderFlag;

		try {
			crossOrderFlag = dataCollectionDao.selectCrossOrderFlag(orderId, operationKey, stepKey, dataCollectionList);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			if (exception.getActualSize() > 1) {
				crossOrderFlag = "N";
			}
			crossOrderFlag = "N";
		}
		return crossOrderFlag;
	}

	/**
	 * This method returns the cross order flag for the tool data collection
	 * id's passed.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            semi-colon delimited list of tool id's.
	 * @return The cross order flag of the tool data collection id's passed,
	 *         "N", otherwise.
	 */
	protected String getCrossOrderFlagForToolSkip(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionList) {

		// Skip variant for tools. Several values raise an error, and after that, as for zero rows,
		// the flag falls back to N.
		String crossOrderFlag;

		try {
			crossOrderFlag = dataCollectionDao.selectCrossOrderFlag(orderId, operationKey, stepKey, dataCollectionList);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			if (exception.getActualSize() > 1) {
				message.raiseError("MFI_81970");
			}
			crossOrderFlag = "N";
		}
		return crossOrderFlag;
	}

	/**
	 * This method returns the orientation flag for the tool data collection id
	 * passed.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            semi-colon delimited list of tool id's.
	 * @return The orientation flag for the tool data collection id passed, "U"
	 *         otherwise.
	 */
	protected String getOrientationFlagTool(final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionList) {

		// One distinct orientation is returned as is. Several values fall back to the orientation
		// of the first id, or U if that row is missing. Zero rows give U.
		String orientationFlag;
		try {
			orientationFlag = dataCollectionDao.selectDistinctOrientationFlag(orderId, operationKey, stepKey,
					dataCollectionList);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			if (exception.getActualSize() > 1) {
				try {
					// Example: "T1;T2" gives T1 as the single id to look up.
					final String tempDataCollectionList = StringUtils.substring(dataCollectionList, 0,
							StringUtils.indexOf(dataCollectionList, ";"));
					orientationFlag = dataCollectionDao.selectOrientationFlag(orderId, operationKey, stepKey,
							tempDataCollectionList);
				} catch (EmptyResultDataAccessException exception2) {
					orientationFlag = "U";
					logger.debug(exception2.getMessage(), exception2);
				}
			} else {
				orientationFlag = "U";
			}
		}
		return orientationFlag;
	}

	/**
	 * 
	 * This method fetches the available serial numbers and lot numbers for the
	 * tool data collections.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param skipFlag
	 *            The skip flag
	 * @param tempOrderCtrlNextInfo
	 *            The order control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 */
	protected void selectSerialLotAndExeDatColPre(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag,
			final String lotFlag, final String alterationId, final String program, final Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final String skipFlag,
			final UnitInformation tempOrderCtrlNextInfo, final String calculatedFlag,
			final boolean isExceptionCatched) {

		// Only the serial list is derived in this step; the lot and order lists start empty and
		// are filled later for non-serial or group job cases.
		String serialNumberList = "";
		final String lotNumberList = "";
		final String orderNumberList = "";
		// A local copy, so the split-unit rule below can force U without touching the parameter.
		String orientationFlag1 = orientationFlag;
		// The available units for this tag type, cross-order flag and skip mode, one row per unit
		// with SERIAL_NO and SPLIT_UNITS_FLAG.
		final List serialNumbers = operation
				.selectAvailableCollectionUnits(orderId, operationKey, stepKey, tagType, crossOrderFlag,
						dataCollectionList, skipFlag, true);
		// Only the first available unit is checked for split units
		final ListIterator serialNumbersIt = serialNumbers.listIterator();
		if (serialNumbersIt.hasNext()) {
			final Map map = (Map) serialNumbersIt.next();
			final String splitUnitsFlag = (String) map.get("SPLIT_UNITS_FLAG");
			// A first available unit flagged as split makes the collection unit-centric (U),
			// whatever orientation was derived before.
			if (StringUtils.equalsIgnoreCase(splitUnitsFlag, "Y")) {
				orientationFlag1 = "U";
			}
		}
		// Joins the SERIAL_NO values of all available rows into one string.
		final String availableUnits = this.operation.mergeSerialNumbers(serialNumbers, "SERIAL_NO");
		// The units the signed-on user is working on this operation. The first row's SERIAL_NO is
		// taken as the current unit list.
		final List nextTaskUnits = this.operation.getCurrentUnits(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE,
				ContextUtil.getUsername());

		final ListIterator it = nextTaskUnits.listIterator();
		// The first row is also passed on as map; its REFRESH value later decides whether the
		// auxiliary UDV is refreshed.
		final Map map = (Map) it.next();
		final String currentUnits = (String) map.get("SERIAL_NO");
		// The serial list is the intersection of available and current units.
		serialNumberList = this.operation.commonSerialNumbers(availableUnits, currentUnits);
		// For display-only tool grids an empty intersection can be replaced by all current units.
		serialNumberList = selectSerialNoListForDisplayOnlyTool(orderId, operationKey, stepKey, tempOrderCtrlNextInfo,
				serialNumberList, currentUnits);
		// Sorts the resulting units, so the UDV receives them in lexical order.
		serialNumberList = tokenizeSerialNumberList(serialNumberList);
		selectGroupJobInfoAndExeDatColPre(orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag,
				calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations,
				serialFlag, lotFlag, alterationId, program, orderQuantity, parameters, udvId, crossOrderFlag,
				orientationFlag1, tagType, tempOrderCtrlNextInfo, calculatedFlag, isExceptionCatched, serialNumberList,
				lotNumberList, orderNumberList, map, currentUnits);
	}

	/**
	 * This method select the serial number list for display only tool.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param tempOrderCtrlNextInfo
	 *            The order control information of the next task.
	 * @param serialNumberList
	 *            The serial number list for the non-display only tool
	 *            collection.
	 * @param currentUnits
	 *            The serial number list of the current units
	 * @return The serial number list for display only tool.
	 */
	protected String selectSerialNoListForDisplayOnlyTool(final String orderId, final Number operationKey,
			final Number stepKey, final UnitInformation tempOrderCtrlNextInfo, final String serialNumberList,
			final String currentUnits) {

		boolean isDisplayOnlyGrid;
		String sntoken = serialNumberList;
		// Applies only when the intersection is empty and the next-task record points at a TOOL
		// text on this order and operation with a step key, text type and reference id, and
		// current units exist. Otherwise the list is returned unchanged.
		if (StringUtils.isEmpty(sntoken) && tempOrderCtrlNextInfo != null
				&& StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)
				&& tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()
				&& tempOrderCtrlNextInfo.getStepKey() != null
				&& StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getTagType(), "TOOL")
				&& StringUtils.isNotEmpty(tempOrderCtrlNextInfo.getTextType())
				&& StringUtils.isNotEmpty(tempOrderCtrlNextInfo.getRefId()) && StringUtils.isNotEmpty(currentUnits)) {

			// Builds a comma list of wrapped serials. Example: "S1;S2" gives the wrapped S1, a
			// comma, then the wrapped S2; the trailing comma is cut off.
			final StringTokenizer st1 = new StringTokenizer(currentUnits, ";");
			final StringBuilder sb = new StringBuilder();
			while (st1.hasMoreTokens()) {
				sb.append(wrapUtils.wrapValue(st1.nextToken()));
				sb.append(",");
			}
			final String serialList = sb.substring(0, sb.length() - 1);
			isDisplayOnlyGrid = toolDao.isDisplayOnlyGrid(orderId, operationKey, stepKey,
					tempOrderCtrlNextInfo.getRefId(), serialList);

			// A display-only grid, or any order control other than NORMAL, shows all current units
			// instead of the empty intersection.
			if (isDisplayOnlyGrid
					|| (!StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOperCtrl(), "NORMAL"))) {

				sntoken = currentUnits;
			}
		}
		return sntoken;
	}

	/**
	 * This method sorts the semi-colon delimited serial number list.
	 * 
	 * @param serialNumberList
	 *            The serial number list.
	 * @return The sorted serial number list.
	 */
	protected String tokenizeSerialNumberList(final String serialNumberList) {

		String sntoken = serialNumberList;
		String sortedCurrentUnits = null;
		final ArrayList tempUnits = new ArrayList();
		// Null or empty input is returned as is.
		if (StringUtils.isNotEmpty(sntoken)) {
			final StringTokenizer st = new StringTokenizer(sntoken, ";");
			while (st.hasMoreTokens()) {
				tempUnits.add(st.nextToken());
			}
			// A single unit is returned unchanged, and lists of two or more are sorted and
			// rejoined.
			if (tempUnits.size() > 1) {
				// Exchange sort by String.compareTo, so the order is lexical, not numeric:
				// "S10;S2;S1" becomes "S1;S10;S2". Duplicates are kept.
				for (int j = 0; j < tempUnits.size(); j++) {
					for (int i = j + 1; i < tempUnits.size(); i++) {
						if (((String) tempUnits.get(i)).compareTo((String) tempUnits.get(j)) < 0) {
							final String t = (String) tempUnits.get(j);
							tempUnits.set(j, tempUnits.get(i).toString());
							tempUnits.set(i, t);
						}
					}
				}
				// Rejoins with ';'. Empty tokens vanish because StringTokenizer skips them, so
				// "B;;A" becomes "A;B".
				for (int size = 0; size < tempUnits.size(); size++) {
					if (size == 0) {
						sortedCurrentUnits = tempUnits.get(size).toString();
					} else {
						sortedCurrentUnits = sortedCurrentUnits + ";" + tempUnits.get(size);
					}
				}
				sntoken = sortedCurrentUnits;
			}
		}
		return sntoken;
	}

	/**
	 * This method fetches the group job information and continues the data
	 * collection pre-processing.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param tempOrderCtrlNextInfo
	 *            The Order Control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 */
	protected void selectGroupJobInfoAndExeDatColPre(String orderId, Number operationKey,
			final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, String planId,
			Number planVersion, Number planRevision, Number planAlterations, String serialFlag,
			String lotFlag, String alterationId, String program, Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final UnitInformation tempOrderCtrlNextInfo,
			final String calculatedFlag, final boolean isExceptionCatched, String serialNumberList,
			String lotNumberList, final String orderNumberList, final Map map, final String currentUnits) {

		Map unitInfoMap;
		String unitInfo = "";
		String groupInfo = "";
		String orientationFlag1 = orientationFlag;
		String totalQty = "";
		String orderNumber;
		// Group job handling only. Without a group job number every value passes through unchanged
		// and unitInfo, groupInfo and totalQty stay empty.
		if (StringUtils.isNotEmpty(groupJobNo)) {
			// Unit and group job strings for the first listed data collection, built by
			// selectAvailableUnitsForGroupJob.
			unitInfoMap = selectAvailableUnitsForGroupJob(stepKey, tagType, dataCollectionList, groupJobNo);

			// For orientation D, the DAO is asked per tag type whether the listed collections
			// exist for this group job. If they do, the orientation drops to U; if not, the group
			// info and total quantity are passed on to the UDV.
			if (StringUtils.equalsIgnoreCase(orientationFlag1, "D")) {
				final List dataCollections = this.parse.parseFcn(dataCollectionList, ";");
				// Turns the semicolon list into the joined string form the group job existence
				// checks take.
				final String dataCollectionListAsString = SoluminaUtils.listToString(dataCollections, true);
				boolean isDataCollectionExist = false;
				if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
					isDataCollectionExist = operationDao.selectPartDataCollectionExistsForGroupJob(groupJobNo, stepKey,
							dataCollectionListAsString);
				} else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
					isDataCollectionExist = operationDao.selectToolDataCollectionExistsForGroupJob(groupJobNo, stepKey,
							dataCollectionListAsString);
				} else if (StringUtils.equalsIgnoreCase(tagType, "DC")) {
					isDataCollectionExist = operationDao.selectParametricDataCollectionExistsForGroupJob(groupJobNo,
							stepKey, dataCollectionListAsString);
				}

				if (isDataCollectionExist) {
					orientationFlag1 = "U";
				} else {
					groupInfo = (String) unitInfoMap.get("GROUP_JOB_INFO");
					totalQty = (String) unitInfoMap.get("QTY");
				}
			}

			// UNIT_INFO holds ';'-separated entries of order number, operation number, serial and
			// lot.
			unitInfo = (String) unitInfoMap.get("UNIT_INFO");
			final String[] groupJobUnitList = parse.parse(unitInfo, ";", true);
			// With a single group job unit the orientation is forced to U.
			if (groupJobUnitList.length == 1) {
				orientationFlag1 = "U";
			}
			// Get the serial no & lot no from the group job info if not found
			if (StringUtils.isEmpty(serialNumberList) || StringUtils.isEmpty(lotNumberList)) {
				// GROUP_JOB_INFO entries carry orderId, orderNo, operKey, serial, lot, groupJobNo,
				// qty and total. Indexes 0, 2, 3 and 4 are therefore the order id, operation key,
				// serial and lot.
				groupInfo = (String) unitInfoMap.get("GROUP_JOB_INFO");
				final String[] serialInfoArray = parse.parse(groupInfo, ";", false);
				String tempSerialFound = null;
				String tempLotNumber = null;
				// Stops at the first entry that belongs to this order and operation.
				for (int i = 0; i < serialInfoArray.length && StringUtils.isEmpty(tempSerialFound); i++) {
					final String[] tempSerialInfoArray = parse.parse(serialInfoArray[i], ",", false);
					final String tempOrderId = tempSerialInfoArray[0];
					// The operation key is parsed from text and compared as a long value.
					final Number tempOperKey = NumberUtils.createNumber(tempSerialInfoArray[2]);
					if (StringUtils.equalsIgnoreCase(tempOrderId, orderId)
							&& tempOperKey.longValue() == operationKey.longValue()) {
						tempSerialFound = tempSerialInfoArray[3];
						tempLotNumber = tempSerialInfoArray[4];
					}
				}
				serialNumberList = tempSerialFound;
				lotNumberList = tempLotNumber;
				// If this order and operation has no usable serial and lot in the group job, the
				// values of another group job entry are taken. The order row is then read again,
				// so the plan fields match that order.
				if (StringUtils.isEmpty(serialNumberList) || StringUtils.isEmpty(lotNumberList)) {
					boolean foundRecord = false;
					for (int i = 0; i < serialInfoArray.length && !foundRecord; i++) {
						final String[] tempSerialInfoArray = parse.parse(serialInfoArray[i], ",", false);
						orderId = tempSerialInfoArray[0];
						operationKey = NumberUtils.createNumber(tempSerialInfoArray[2]);
						serialNumberList = tempSerialInfoArray[3];
						lotNumberList = tempSerialInfoArray[4];
					}
					// Re-reads the plan and flag fields for the order id now selected from the
					// group job.
					final Map orderDescription = orderDao.selectOrderDetails(orderId);
					planId = (String) orderDescription.get("PLAN_ID");
					planVersion = (Number) orderDescription.get("PLAN_VERSION");
					planRevision = (Number) orderDescription.get("PLAN_REVISION");
					planAlterations = (Number) orderDescription.get("PLAN_ALTERATIONS");
					serialFlag = (String) orderDescription.get("SERIAL_FLAG");
					lotFlag = (String) orderDescription.get("LOT_FLAG");
					alterationId = (String) orderDescription.get("ALT_ID");
					orderNumber = (String) orderDescription.get("ORDER_NO");
					program = (String) orderDescription.get("PROGRAM");
					orderQuantity = (Number) orderDescription.get("ORDER_QTY");
				}
			}
		}

		// The possibly replaced order id, operation key and plan fields continue down the chain.
		selectSerialLotAndExeDalColPre(orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag,
				calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations,
				serialFlag, lotFlag, alterationId, program, orderQuantity, parameters, udvId, crossOrderFlag,
				orientationFlag1, tagType, tempOrderCtrlNextInfo, calculatedFlag, isExceptionCatched, serialNumberList,
				lotNumberList, orderNumberList, map, currentUnits, unitInfo, groupInfo, totalQty);
	}

	/**
	 * 
	 * This method fetches the available serial numbers and lot numbers for the
	 * parametric and tool data collections.
	 * 
	 * @param orderIdk
	 *            orderId
	 * @param operationKeyk
	 *            operationKey
	 * @param stepKeyk
	 *            stepKey
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param tempOrderCtrlNextInfo
	 *            The Order Control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 * @param serialNumberList
	 *            The serial number list
	 * @param lotNumberList
	 *            The lot number list
	 * @param orderNumberList
	 *            The order number list
	 * @param map
	 *            Map object containing the refresh data
	 * @param currentUnits
	 *            The serial number of the current units
	 * @param unitInfo
	 *            The available unit information for group Job
	 * @param groupInfo
	 *            The group info for group Job
	 * @param totalQty
	 *            The total quantity of the group job operation
	 */
	protected void selectSerialLotAndExeDalColPre(final String orderIdk, final Number operationKeyk,
			final Number stepKeyk, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag,
			final String lotFlag, final String alterationId, final String program, final Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final UnitInformation tempOrderCtrlNextInfo,
			final String calculatedFlag, final boolean isExceptionCatched, final String serialNumberList,
			final String lotNumberList, final String orderNumberList, final Map map, final String currentUnits,
			final String unitInfo, final String groupInfo, final String totalQty) {
		String orderId = orderIdk;
		Number operationKey = operationKeyk;
		Number stepKey = stepKeyk;
		String serialNumberList1 = serialNumberList;
		String lotNumberList1 = lotNumberList;
		String orderNumberList1 = orderNumberList;
		// REFRESH of the first current-unit row asks for a refresh of the auxiliary UDV before
		// anything is shown.
		final String refresh = (String) map.get("REFRESH");
		if (StringUtils.equalsIgnoreCase(refresh, "Y")) {
			event.refreshAuxUdv();
		}
		// N/A as the serial list marks a non-serial unit; its lot and order numbers are then read
		// from the order.
		if (StringUtils.equalsIgnoreCase(serialNumberList1, "N/A")) {
			final Map orderNo = operationDao.selectLotAndOrderNumbers(orderId);
			lotNumberList1 = (String) orderNo.get("LOT_NO");
			orderNumberList1 = (String) orderNo.get("ORDER_NO");
		}

		if (StringUtils.isEmpty(serialNumberList1)) {
			// Without serial numbers the operation has to belong to a group job
			operation.validateGroupJobOperation(orderId, operationKey);
			// A DC collection reached through the next-task record of this order and operation
			// uses the current units and is marked as displayed. Every other empty case raises an
			// error.
			if (tempOrderCtrlNextInfo != null && StringUtils.equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId())
					&& operationKey.longValue() == tempOrderCtrlNextInfo.getOperKey().longValue()
					&& StringUtils.equalsIgnoreCase(tagType, "DC")) {

				serialNumberList1 = currentUnits;
				tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
			} else {
				message.raiseError("MFI_7E837D50B22435DCE04400144FA7B7D2");
			}
		}
		// Continues with the final unit lists.
		exeWalkThroughAndCallScriptUDV(orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag,
				calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations,
				serialFlag, lotFlag, alterationId, program, orderQuantity, parameters, udvId, crossOrderFlag,
				orientationFlag, tagType, tempOrderCtrlNextInfo, calculatedFlag, isExceptionCatched, serialNumberList1,
				lotNumberList1, orderNumberList1, unitInfo, groupInfo, totalQty);
	}

	/**
	 * This method execute the walkthrough and calls the Script UDV.
	 * 
	 * @param orderIdk
	 *            orderIdk
	 * @param operationKeyk
	 *            operationKeyk
	 * @param stepKeyk
	 *            stepKeyk
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param tempOrderCtrlNextInfo
	 *            The Order Control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 * @param serialNumberList
	 *            The serial number list
	 * @param lotNumberList
	 *            The lot number list
	 * @param orderNumberList
	 *            The order number list
	 * @param unitInfo
	 *            The available unit information for group Job
	 * @param groupInfo
	 *            The group info for group Job
	 * @param totalQty
	 *            The total quantity of the group job operation
	 */
	protected void exeWalkThroughAndCallScriptUDV(final String orderIdk, final Number operationKeyk,
			final Number stepKeyk, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag,
			final String lotFlag, final String alterationId, final String program, final Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final UnitInformation tempOrderCtrlNextInfo,
			final String calculatedFlag, final boolean isExceptionCatched, final String serialNumberList,
			final String lotNumberList, final String orderNumberList, final String unitInfo, final String groupInfo,
			final String totalQty) {
		String orderId = orderIdk;
		Number operationKey = operationKeyk;
		Number stepKey = stepKeyk;
		// Set when a displayed walkthrough collection is neither calculated nor unreadable. The
		// next task is then started instead of opening the UDV.
		boolean skipNextExe = false;
		// Y tells the UDV that the parametric collection was already displayed in this
		// walkthrough.
		String showCDC = "N";
		// Becomes true when the calculated-collection message UDV was shown; the script UDV is
		// then skipped.
		boolean raiseUDV = false;

		// Only parametric collections called from the walkthrough take part in this check.
		if (StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH") && (StringUtils.equalsIgnoreCase(tagType, "DC"))) {
			// Called from the walkthrough for the same order and operation
			if (tempOrderCtrlNextInfo != null && StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)
					&& tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()) {

				// Set earlier in this chain or in selectOrderOperCrossDCUnitMatrix when the
				// parametric matrix was first shown for this record.
				final boolean isParaDatColDisplayed = tempOrderCtrlNextInfo.isParaDatColDisplayed();
				if (isParaDatColDisplayed) {
					showCDC = "Y";
					// Calculated collections, and those whose calculated flag could not be read,
					// are checked for rows still pending. A non-empty result cancels auto-nexting
					// and shows the message UDV.
					if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") || (isExceptionCatched)) {
						final List dataCollectionListForIM = retrieveDataCollectionListForInputMatrix(orderId,
								operationKey, stepKey, dataCollectionList, orderControlType, serialNumberList,
								lotNumberList, orderNumberList);

						if (!dataCollectionListForIM.isEmpty()) {
							raiseUDV = cancelAutoNextingAndShowUDV(orderId, operationKey, stepKey);
						}
					} else {
						skipNextExe = true;
					}
					// Marks the calculated pass as done for this record.
					tempOrderCtrlNextInfo.setCalcDatColDisplayed(true);
				}
			}
		}

		if (!raiseUDV) {
			// The grid status is only computed for DC; other tag types get INCOMPLETE.
			final String gridDCStatus = selectGridDatColStatus(orderId, operationKey, stepKey, dataCollectionList,
					groupJobNo, tagType, serialNumberList);
			// With skipNextExe set the next task is started instead of opening the collection UDV.
			if (skipNextExe) {
				this.operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", null, null, null);
			} else {
				// The builder is turned into a String here, and later steps append to copies of
				// that String.
				setScriptParamsAndShowScriptUDV(orderId, operationKey, stepKey, fromSidePanelFlag, calledFrom,
						orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations, serialFlag,
						lotFlag, alterationId, program, orderQuantity, parameters.toString(), udvId, crossOrderFlag,
						orientationFlag, serialNumberList, lotNumberList, orderNumberList, unitInfo, groupInfo,
						totalQty, gridDCStatus, showCDC, tagType);
			}

		}
	}

	/**
	 * Retrieves the data collection matrix rows for the given data collection ids and serial numbers.
	 */
	protected List retrieveDataCollectionListForInputMatrix(String orderId, Number operationKey, Number stepKey, String dataCollectionList,
			String orderControlType, String serialNumberList, String lotNumberList, String orderNumberList) {
		/*
		 * Parse the serial number list to convert into Serial number separated by comma and remove the quotes on the string
		 */
		List serialNumberList1 = this.parse.parseFcn(serialNumberList, ";");
		String serialNumbersAsString = SoluminaUtils.listToString(serialNumberList1, true);
		/*
		 * Parse the data collection list and convert into data collection id separated by comma and remove the quotes on the string
		 */
		List dataCollectionList1 = this.parse.parseFcn(dataCollectionList, ";");
		String dataCollectionIdsAsString = SoluminaUtils.listToString(dataCollectionList1, true);
		// Retrieve the data collection list
		return this.selectOrderOperCrossDCUnitMatrixList(orderId, operationKey, stepKey, dataCollectionIdsAsString, orderControlType,
				lotNumberList, orderNumberList, serialNumbersAsString, "PENDING_CDC_CHECK");

	}

	/**
	 * Cancels auto nexting of the operation and shows the message UDV.
	 */
	protected boolean cancelAutoNextingAndShowUDV(String orderId, Number operationKey, Number stepKey) {
		String udvParameters = "";
		// CANCEL as the last argument stops the pending auto-next of the operation.
		operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", null, null, "CANCEL");

		// MSG_ID tells the message UDV which message to show. It is the same message raised as an
		// error on the NEXT_TASK path of selectReqFlagsAndExeDatColPre.
		udvParameters = "MSG_ID=" + "MFI_B0DC43EFEF724F2F92D7B94FB0C2720C";
		event.showUdv("MFI_F056758AAF284F10B4EBB227E15A4340", "Update", null, null, udvParameters);
		// Always true, so the caller skips the script UDV.
		return true;
	}

	/**
	 * Returns COMPLETE when no uncollected object exists for the first data collection of the list, otherwise INCOMPLETE.
	 */
	protected String selectGridDatColStatus(String orderId, Number operationKey, Number stepKey, String dataCollectionList, String groupJobNo,
			String tagType, String serialNumberList) {

		String firstPartDataCollectionId = "";
		String referenceId = "";
		String gridDCStatus = "INCOMPLETE";
		Map orderOperItemsMap = null;
		String serialsList = "";
		StringBuilder sb = null;

		// Only DC is evaluated; TOOL and PART always report INCOMPLETE.
		if (StringUtils.equalsIgnoreCase(tagType, "DC")) {
			// Takes the first id of the list: "D1;D2" gives D1, and a list without ';' is used
			// whole.
			firstPartDataCollectionId = StringUtils.indexOf(dataCollectionList, ";") == -1 ? dataCollectionList : StringUtils.substring(dataCollectionList,
					0, StringUtils.indexOf(dataCollectionList, ";"));
			orderOperItemsMap = this.dataCollectionDao.selectOperationDataCollection(orderId, operationKey, stepKey, firstPartDataCollectionId);
			// The REF_ID of the first collection is the reference for the uncollected-object
			// checks.
			referenceId = (String) orderOperItemsMap.get("REF_ID");

			serialsList = serialNumberList;
			String serialNoList = "";
			// For a group job the serials of the group job are used
			if (StringUtils.isNotEmpty(groupJobNo)) {
				// For a group job the serial list becomes ";S1;S2;"; the tokenizer below drops the
				// empty ends.
				List groupJobSerialInfo = groupJobDao.selectGroupJobSerialInfo(groupJobNo);
				for (int i = 0; i < groupJobSerialInfo.size(); i++) {
					serialNoList += ';' + (String) ((Map) groupJobSerialInfo.get(i)).get("SERIAL_NO");
				}
				serialNoList += ';';
				serialsList = serialNoList;

			}
			StringTokenizer st1 = new StringTokenizer(serialsList, ";");
			sb = new StringBuilder();
			while (st1.hasMoreTokens()) {
				sb.append(this.wrapUtils.wrapValue(st1.nextToken()));
				sb.append(",");
			}
			// Removes the trailing comma from the wrapped list.
			String serialList = sb.substring(0, sb.length() - 1);
			// Single orders check by order, operation and step; group jobs by group job number. A
			// remaining uncollected object gives INCOMPLETE.
			if (StringUtils.isEmpty(groupJobNo)) {
				gridDCStatus = this.dataCollectionDao.isUnCollectedObjectExists(orderId, operationKey, stepKey, referenceId, serialList) ? "INCOMPLETE"
						: "COMPLETE";
			} else {
				gridDCStatus = this.dataCollectionDao.isUnCollectedObjectExistsForGroupJob(groupJobNo, referenceId, serialList) ? "INCOMPLETE" : "COMPLETE";
			}
		}

		return gridDCStatus;

	}

	/**
	 * Sets parameters as a comma separated string and shows the script UDV
	 */
	protected void setScriptParamsAndShowScriptUDV(String orderId, Number operationKey, Number stepKey, String fromSidePanelFlag, String calledFrom,
			String orderControlType, String groupJobNo, String planId, Number planVersion, Number planRevision, Number planAlterations, String serialFlag,
			String lotFlag, String alterationId, String program, Number orderQuantity, String parameters, String udvId, String crossOrderFlag,
			String orientationFlag, String serialNumberList, String lotNumberList, String orderNumberList, String unitInfo, String groupInfo,
			String totalQty, String gridDCStatus, String showCDC, String tagType) {
		String orderQty;
		// Stays Y unless a tool list is present and no listed tool needs an expiration date.
		String expirationDateRenderingFlag = "Y";
		// The part acknowledgement flags default to Y and are read from the FOUNDATION parameters
		// only for PART. Any read failure keeps the defaults.
		String forceReferencePartAckFlag = "Y";
		String forceUseRemovePartAckFlag = "Y";
		String newParameters = null;
		String toolDataCollectionList;
		if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
			try {
				forceReferencePartAckFlag = serialDao.selectParameterValue("FORCE_REFERENCE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
				forceUseRemovePartAckFlag = serialDao.selectParameterValue("FORCE_USE_REMOVE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
			} catch (Exception e) {
				this.logger.debug(e.getMessage(), e);
			}
		}
		// Check for the expiration date dialog or udv
		else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {

			// Extracts the tool ids placed by selectReqFlagsAndExeDatColPre. substringBetween
			// needs the closing ", that the SKIP_FLAG fragment supplies.
			toolDataCollectionList = StringUtils.substringBetween(parameters, ",TOOL_ID_LIST=\"", "\",");
			if (StringUtils.isNotEmpty(toolDataCollectionList)) {
				expirationDateRenderingFlag = this.toolDao.needsExpirationDate(orderId, operationKey, stepKey, toolDataCollectionList) ? "Y" : "N";
			}
		}

		/*
		 * Format the order quantity based on the current locale
		 */
		orderQty = SoluminaUtils.getNumberValueToLocaleSpecific(orderQuantity);

		// Appends the plan and order fields. emptyIfNull turns null into an empty value, so the
		// string holds PLAN_ID= rather than PLAN_ID=null.
		parameters = parameters + ",PLAN_ID=" + emptyIfNull(planId) + ",PLAN_VERSION=" + emptyIfNull(planVersion) + ",PLAN_REVISION="
				+ emptyIfNull(planRevision) + ",PLAN_ALTERATIONS=" + emptyIfNull(planAlterations) + ",SERIAL_FLAG=" + emptyIfNull(serialFlag) + ",LOT_FLAG="
				+ emptyIfNull(lotFlag) + ",ORDER_CONTROL_TYPE=" + emptyIfNull(orderControlType) + ",ALT_ID=" + emptyIfNull(alterationId) + ",PROGRAM="
				+ emptyIfNull(program) + ",ORDER_QTY=" + this.wrapUtils.wrapValue(orderQty) + ",EXPIRATION_DATE_NEEDED=" + emptyIfNull(expirationDateRenderingFlag);

		// Puts the order keys in front and the unit and group fields behind.
		newParameters = createNewParametersForShowUdv(orderId, operationKey, stepKey, fromSidePanelFlag, calledFrom, groupJobNo, parameters, crossOrderFlag,
				orientationFlag, serialNumberList, lotNumberList, orderNumberList, unitInfo, groupInfo, totalQty, gridDCStatus, showCDC,
				forceReferencePartAckFlag, forceUseRemovePartAckFlag);

		// Opens the UDV chosen by the collection type, in Insert mode.
		this.event.showUdv(udvId, "Insert", null, null, newParameters);

	}

	/**
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param fromSidePanelFlag
	 * @param calledFrom
	 * @param groupJobNo
	 * @param parameters
	 * @param crossOrderFlag
	 * @param orientationFlag
	 * @param serialNumberList
	 * @param lotNumberList
	 * @param orderNumberList
	 * @param unitInfo
	 * @param groupInfo
	 * @param totalQty
	 * @param gridDCStatus
	 * @param showCDC
	 * @param forceReferencePartAckFlag
	 * @param forceUseRemovePartAckFlag
	 * @return the comma separated parameters for the UDV
	 */
	protected String createNewParametersForShowUdv(String orderId, Number operationKey, Number stepKey, String fromSidePanelFlag, String calledFrom,
			String groupJobNo, String parameters, String crossOrderFlag, String orientationFlag, String serialNumberList, String lotNumberList,
			String orderNumberList, String unitInfo, String groupInfo, String totalQty, String gridDCStatus, String showCDC, String forceReferencePartAckFlag,
			String forceUseRemovePartAckFlag) {
		String newParameters;
		// The order keys come first, then the caller's parameter string, then the unit and group
		// fields. CALLED_FROM and CALLED_FROM_WALKTHROUGH both carry calledFrom.
		newParameters = ",ORDER_ID=" + emptyIfNull(orderId) + ",OPER_KEY=" + emptyIfNull(operationKey) + ",STEP_KEY=" + emptyIfNull(stepKey)
				+ ",CROSS_ORDER_FLAG=" + emptyIfNull(crossOrderFlag) + ",FROM_SIDE_FLAG=" + emptyIfNull(fromSidePanelFlag) + ",CALLED_FROM="
				+ emptyIfNull(calledFrom) + ",CALLED_FROM_WALKTHROUGH=" + emptyIfNull(calledFrom) + parameters.toString();

		// The unit and group lists are wrapped before insertion, and TOTAL_QTY is converted to the
		// locale number format first. CHECK_PRECEDENCE is always False, since precedence was
		// checked at the start of the chain.
		newParameters = newParameters + ",ORIENTATION_FLAG=" + emptyIfNull(orientationFlag) + ",SERIAL_NO=" + emptyIfNull(wrapUtils.wrapValue(serialNumberList))
				+ ",LOT_NO=" + emptyIfNull(wrapUtils.wrapValue(lotNumberList)) + ",CHECK_PRECEDENCE=" + "False" + ",ORDER_NO="
				+ emptyIfNull(wrapUtils.wrapValue(orderNumberList)) + ",GROUP_JOB_NO=" + emptyIfNull(groupJobNo) + ",UNIT_INFO="
				+ emptyIfNull(wrapUtils.wrapValue(unitInfo)) + ",GROUP_JOB_INFO=" + emptyIfNull(wrapUtils.wrapValue(groupInfo)) + ",TOTAL_QTY="
				+ emptyIfNull(wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(totalQty))) + ",GRID_DC_STATUS=" + emptyIfNull(gridDCStatus)
				+ ",SHOW_CDC=" + showCDC + ",FORCE_REFERENCE_PART_ACK_FLAG=" + forceReferencePartAckFlag + ",FORCE_USE_REMOVE_PART_ACK_FLAG="
				+ forceUseRemovePartAckFlag + ",OBJECT_ID=" + "";
		return newParameters;
	}

	/**
	 * Executes the data collection matrix pre-processing with the flag "N" and no further argument.
	 */
	public void executeDataCollectionMatrixPre(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList) {
		// Defaults the side-panel flag to N and passes no caller marker.
		executeDataCollectionMatrixPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, "N", null);
	}

	/**
	 * Returns the String or Number converted to a String, otherwise the empty string
	 *
	 */
	private String emptyIfNull(Object obj) {
		// Example: null gives "", an Integer 5 gives "5", and any type other than String or Number
		// also gives "".
		String retVal = "";
		if (obj instanceof String) {
			retVal = StringUtils.defaultIfEmpty((String) obj, "");
		} else if (obj instanceof Number && obj != null) {
			retVal += emptyIfNull(((Number) obj).toString());
		}
		return retVal;
	}

	/**
	 * Returns the data collection ids for which the current user has the certification, or the required certifications when there are none.
	 */
	public List validateDatColCert(String orderId, Number operationKey, Number stepKey, String dataCollectionIdList) {

		Map datColMap;
		String datColCert;
		String certification;
		String dataCollectionId;
		StringTokenizer datColTokens;
		String joinedKey = null;
		String errorCert = "";
		String certs = null;
		List dataColCerts = new ArrayList();
		List returnList;
		Map returnMap;

		// Every id in the list is checked; the ids whose certification the signed-on user holds
		// are joined with ';'.
		datColTokens = new StringTokenizer(dataCollectionIdList, ";");

		while (datColTokens.hasMoreTokens()) {
			// Retrieve the next data collection id in the list
			dataCollectionId = datColTokens.nextToken();

			// Retrieving the operation data collection
			datColMap = this.serialDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionId);

			// Retrieving the DAT_COL_CERT details
			datColCert = (String) datColMap.get("DAT_COL_CERT");

			// All certifications are kept for the error text, including those the user holds.
			dataColCerts.add(datColCert);

			if (this.serialDao.selectUserHasCerts(ContextUtil.getUsername(), datColCert)) {
				if (joinedKey == null) {
					joinedKey = dataCollectionId;

				} else {
					joinedKey = joinedKey + ";" + dataCollectionId;
				}
			}
		}

		// With no permitted id at all, ERROR_CERT lists every certification joined with ", ":
		// certs A and B give "A, B". When some id is permitted, ERROR_CERT stays empty.
		if (joinedKey == null) {
			for (int i = 0; i < dataColCerts.size(); i++) {
				certification = (String) dataColCerts.get(i);
				if (certs == null) {
					certs = certification;

				} else {
					certs = certs + ", " + certification;
				}
			}
			errorCert = certs;
		}

		// Always one row; DAT_COL_ID is null when nothing is permitted.
		returnList = new ArrayList();
		returnMap = new HashMap();
		returnMap.put("DAT_COL_ID", joinedKey);
		returnMap.put("ERROR_CERT", errorCert);

		returnList.add(returnMap);

		return returnList;

	}

	/**
	 * Returns Y when a numeric data collection value exists, otherwise N.
	 */
	public String isDataCollectionOutsideLimits(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String dataCollectionId) {
		// Becomes Y as soon as any DCVALUE parses as a number by NumberUtils.isNumber, for example
		// 12.5. Text-only values, or no rows, leave N.
		String returnValue = "N";

		// get a list of all data collection values
		List dataCollectionValueList = this.dataCollectionDao.selectDataCollectionValue(orderId, operationKey, stepKey, lotId, serialId, dataCollectionId);

		// loop through entire list(or until a numeric value is found)
		boolean continueLoop = true;
		Iterator dataCollectionValueIterator = dataCollectionValueList.listIterator();
		while (dataCollectionValueIterator.hasNext() && continueLoop) {
			Map row = (Map) dataCollectionValueIterator.next();
			// Get the DCVALUE value
			String dataCollectionValue = (String) row.get("DCVALUE");
			if (NumberUtils.isNumber(dataCollectionValue)) {
				returnValue = "Y";
				continueLoop = false; // Numeric result found
				this.logger.trace("1 > Data Collection Value : " + dataCollectionValue);

			}
		}

		// if 1 numeric value is found, then result is Y, otherwise N
		return returnValue;
	}

	/**
	 * Returns the status of a part data collection.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param partDataCollectionId
	 * @return Pending, Book, Complete or INCOMPLETE
	 *
	 */
	@Override
	public String getPartDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		// One summary row with the serial count and the counts per collection status.
		Map serialOperationPart = operationDao.selectSerialOperationPart(orderId, operationKey, stepKey, partDataCollectionId);
		Number serialCount = (Number) serialOperationPart.get("SERIAL_CNT");
		Number notUsedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_NOTUSED_CNT");
		Number usedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_USED_CNT");
		Number removedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_REMOVED_CNT");
		Number skippedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_SKIP_CNT");
		String status = null;
		String forceReferencePartAckFlag = "Y";
		String forceUseRemovePartAckFlag = "Y";
		// Missing parameters keep the default Y, and the Book shortcuts below need N.
		try {
			forceReferencePartAckFlag = serialDao.selectParameterValue("FORCE_REFERENCE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
			forceUseRemovePartAckFlag = serialDao.selectParameterValue("FORCE_USE_REMOVE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		Map operationItemMap = serialDao.selectOperationItemInformationWithFlag(orderId, operationKey, stepKey, partDataCollectionId);

		String serialFlag = (String) operationItemMap.get("SERIAL_FLAG");
		String lotFlag = (String) operationItemMap.get("LOT_FLAG");
		String spoolFlag = (String) operationItemMap.get("SPOOL_FLAG");
		String expirationFlag = (String) operationItemMap.get("EXP_FLAG");
		String optionalDataCollection1Flag = (String) operationItemMap.get("OPT_DC1_FLAG");
		String optionalDataCollection2Flag = (String) operationItemMap.get("OPT_DC2_FLAG");
		String optionalDataCollection3Flag = (String) operationItemMap.get("OPT_DC3_FLAG");
		String optionalDataCollection4Flag = (String) operationItemMap.get("OPT_DC4_FLAG");
		String partAction = (String) operationItemMap.get("PART_ACTION");

		// The order of checks matters: Pending is tested first, then the two Book shortcuts, then
		// the Complete counts.
		if (serialCount.intValue() == 0) {
			// No serials counted, so the status is PENDING
			status = WordUtils.capitalizeFully("PENDING");
		} else if ((StringUtils.equalsIgnoreCase(partAction, "USE") || StringUtils.equalsIgnoreCase(partAction, "Remove".toUpperCase()))
				&& StringUtils.equalsIgnoreCase(forceUseRemovePartAckFlag, "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(serialFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(lotFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(spoolFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(expirationFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection1Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection2Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection3Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection4Flag, "N"), "N")) {
			// USE or REMOVE parts are booked directly when acknowledgement is not forced and none
			// of the serial, lot, spool, expiration or optional collection flags is set. A missing
			// flag counts as N.
			status = "Book";
		} else if (StringUtils.equalsIgnoreCase(partAction, "Reference".toUpperCase()) && StringUtils.equalsIgnoreCase(forceReferencePartAckFlag, "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(serialFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(lotFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(spoolFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(expirationFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection1Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection2Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection3Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection4Flag, "N"), "N")) {
			// The same shortcut for REFERENCE parts, governed by the reference acknowledgement
			// parameter.
			status = "Book";
		} else if ((notUsedCount != null) && (serialCount.intValue() == notUsedCount.intValue())) {
			// All are notused so we are complete
			status = "Complete";
		} else if ((usedCount != null) && (skippedCount != null) && (serialCount.intValue() == (usedCount.intValue() + skippedCount.intValue()))) {
			// All are used or skipped status we are complete
			status = "Complete";
		} else if ((removedCount != null) && (serialCount.intValue() == removedCount.intValue())) {
			// All have been removed status we are complete
			status = "Complete";
		} else {
			// Any other mix, for example 3 serials with 1 used and 1 skipped (2 of 3), is
			// INCOMPLETE. Unlike the other results it is upper case.
			status = "INCOMPLETE";
		}
		return status;
	}

	/**
	 * Opens the copy UDV for one tool, part or parametric collection. It first confirms that a
	 * source collection exists and, if so, that a target exists.
	 */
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
			// Example: "P1", separator, "A", separator, "R5" gives number P1, change A and
			// reference designator R5. With one separator only the number and change are set.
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

			// TOOL: a missing tool row falls back to cross-order N and orientation U and leaves
			// the tool number and change null.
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
				// TOOL_NO_CHG joins the tool number and change with the same separator used in the
				// list.
				additionalParameters = ",TOOL_NO_CHG=\"" + toolNo + "\u00AD" + toolChg + "\",TOOL_ID=\"" + dataCollectionNumber + "\"" + ",TOOL_NO=" + toolNo + ",TOOL_CHG=" + toolChg;

				// The source check runs first, and the target check only when a source exists, so
				// toExists stays false otherwise.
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
				// REF_DES defaults to N/A when empty. The part change comes from the row when it
				// was found.
				additionalParameters = ",PART_NO=" + partNumber + ",PART_CHG=" + dataCollectionChange + ",REF_DES=" + StringUtils.defaultIfEmpty(referenceDesignator, "N/A") + ",PART_DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList)
						+ ",PART_LINE_NO=" + partLineNoString;
			} else if (StringUtils.equalsIgnoreCase(dataCollectionType, "DC")) {
				udvId = "MFI_11B69EFC448925ADE0440003BA560E35";
				// This value is overwritten after the lookups below, so ORDER_CONTROL_TYPE reaches
				// the UDV only through the prefix added at the end.
				additionalParameters = ",ORDER_CONTROL_TYPE=" + workOrderControl + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList);
				String dataCollectionTypeValue = null;
				String dataCollectionTitle = null;
				String stdDataCollectionId = null;
				String format = null;
				String selectableDCFlag = null;
				try {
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
				additionalParameters = ",DAT_COL_TYPE=" + wrapUtils.wrapValue(dataCollectionTypeValue) + ",STD_DATCOL_ID=" + wrapUtils.wrapValue(stdDataCollectionId) + ",DAT_COL_TITLE="
						+ wrapUtils.wrapValue(dataCollectionTitle) + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList) + ",FORMAT=" + wrapUtils.wrapValue(format) + ",SELECTABLE_DC_FLAG="
						+ wrapUtils.wrapValue(selectableDCFlag);
			}
			// No source raises one error, and a source without a target raises another.
			if (!fromExists) {
				message.raiseError("MFI_187877CC59CD35FAE0440003BA560E35");
			} else if (!toExists) {
				message.raiseError("MFI_87897");
			}
			// Here values are concatenated without emptyIfNull, so a missing plan field appears as
			// null.
			additionalParameters += ",PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",SERIAL_FLAG=" + serialFlag + ",LOT_FLAG=" + lotFlag
					+ ",ALT_ID=" + alterationId;
			// The order keys and flags are put in front of the type-specific fields.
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

	/**
	 * Defaults userId to the signed-on user.
	 */
	public Map getList(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String referenceId, String multiSelect) {
		return getList(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, referenceId, multiSelect, ContextUtil.getUsername());
	}

	/**
	 * Runs without a group job.
	 */
	public Map getList(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String referenceId, String multiSelect, String userId) {
		return getList(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, referenceId, multiSelect, userId, null);
	}

	/**
	 * Returns one ordered map with the id list under a column that depends on the type
	 * (DAT_COL_ID, TOOL_ID_LIST, PART_DAT_COL_ID or BUYOFF_ID) and SECURITY_GROUP null.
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
			// A single id without multi-select means the DAO's candidates are split by whether
			// userId holds each certification.
			if (index == -1 && !StringUtils.equalsIgnoreCase(multiSelect, "Y")) {
				List dataCollectionIdList = dataCollectionDao.selectDataCollectionId(orderId, stepKey, operationKey, dataCollectionList);
				Iterator dataCollectionIdIterator = dataCollectionIdList.listIterator();
				while (dataCollectionIdIterator.hasNext()) {
					Map dataCollectionIdMap = (Map) dataCollectionIdIterator.next();
					String dataCollectionId = (String) dataCollectionIdMap.get("DAT_COL_ID");
					String datColCert = (String) dataCollectionIdMap.get("DAT_COL_CERT");
					if (this.serialDao.selectUserHasCerts(userId, datColCert)) {
						// Builds ";D1;D2"; the leading ';' is removed by ltrim at the end.
						dataCollectionString = dataCollectionString + ";" + dataCollectionId;
					} else {
						dataCollectionString2 = dataCollectionString2 + ";" + dataCollectionId;
					}
				}
				// Stays true only while every permitted collection is complete for the current
				// units or for the group job.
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
						// Wrapped as ";S1;S2;" before the completeness check.
						currentUnits = ';' + currentUnits + ';';
					}
					// The loop stops at the first incomplete collection.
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

				String gridDCStatus = "INCOMPLETE";
				if (StringUtils.isNotEmpty(groupJobNo)) {
					List groupJobSerialInfo = groupJobDao.selectGroupJobSerialInfo(groupJobNo);
					String serialNoList = "";
					for (int i = 0; i < groupJobSerialInfo.size(); i++) {
						serialNoList = serialNoList + ';' + (String) ((Map) groupJobSerialInfo.get(i)).get("SERIAL_NO");
					}
					serialNoList = serialNoList + ';';
					currentUnits = serialNoList;
				}
				StringTokenizer st1 = new StringTokenizer(currentUnits, ";");
				StringBuilder sb = new StringBuilder();

				while (st1.hasMoreTokens()) {
					sb.append(wrapUtils.wrapValue(st1.nextToken()));
					sb.append(",");
				}
				// Without units the grid status stays INCOMPLETE.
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
				// When all permitted ids are complete and uncertified ids exist, or when none were
				// permitted, the result becomes permitted plus uncertified if the grid is
				// COMPLETE, otherwise only the uncertified ids. Example: permitted ";D1",
				// uncertified ";D2", D1 complete and grid COMPLETE gives "D1;D2".
				if ((workedEverything && !StringUtils.equalsIgnoreCase(dataCollectionString2, ""))
						|| (StringUtils.isEmpty(dataCollectionString))) {
					if (StringUtils.equalsIgnoreCase(gridDCStatus, "COMPLETE")) {
						dataCollectionString = dataCollectionString + dataCollectionString2;
					} else {
						dataCollectionString = dataCollectionString2;
					}
				}
			} else {
				// Several ids or multi-select: duplicates are removed, keeping the first
				// occurrence, so "A;B;A" gives "A;B".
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
		} else if (StringUtils.equalsIgnoreCase(dataCollectionType, "TOOL")) {
			// if no tool , pick all tool for that operation
			columnValue = "TOOL_ID_LIST";
			int index = StringUtils.indexOf(dataCollectionList, ";");
			if (index == -1 && !StringUtils.equalsIgnoreCase(multiSelect, "Y")) {
				// A single tool id without multi-select is replaced by all tools of the operation
				// step for the reference id.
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
				// A single part id without multi-select is replaced by all part collections for
				// the reference id.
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
				// A single buyoff id without multi-select is replaced by all buyoffs of the step.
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
		// ltrim strips the leading ';' left by the concatenation loops.
		returnMap.put(columnValue, SoluminaUtils.ltrim(dataCollectionString, ";"));
		returnMap.put("SECURITY_GROUP", null);
		return returnMap;
	}

	public Number dataCentricValueCheck(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
			String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String orderControlType) {
		// Default column separator overload.
		return this.dataCentricValueCheck(matrixType, orderId, operationKey, stepKey, dataCollectionList, serialNumber, lotNumber, orderNumber,
				crossWorkOrderFlag, recordDelimiter, "\u00ad", orderControlType);
	}

	public Number dataCentricValueCheck(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
			String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter,
			String orderControlType) {
		// Only cross-order collections are checked; otherwise the result is 0.
		Number valueCount = NumberUtils.INTEGER_ZERO;
		crossWorkOrderFlag = StringUtils.defaultIfEmpty(crossWorkOrderFlag, "N");
		if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y")) {
			List unitList = null;
			// LOT is the default control. When the type is neither SERIAL, LOT nor NONE, unitList
			// stays null.
			String orderControl = "LOT";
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
				// TOOL returns -1 at the first tool with cross-order data. The loop stops once the
				// count is non-zero, so -1 is the lowest value.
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
				// PART and DC return 1 when cross-order data exists.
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
		// Default record delimiter ';' and the soft hyphen as column separator.
		return this.getMatrixCopyInformation(matrixType, orderId, operationKey, stepKey, fromNumber, toNumberList, orderControlType,
				dataCollectionList, ";", "\u00ad");
	}

  /**
   * Builds the rows to insert when copying one unit's collected values to other units. The source
   * row is read once, then one ordered map is emitted per target row, with the same column set for
   * the tool, parametric and part types and non-applicable columns null.
   */
  @SuppressWarnings ("unchecked") 
  public List getMatrixCopyInformation(String matrixType, String orderId, Number operationKey,
      Number stepKey, String fromNumber, String toNumberList, String orderControlType, String dataCollectionList, 
      String recordDelimiter, String columnDelimiter) {
    List matrixCopyInformationList = new LinkedList();
    try {
      String fromDataCollectionId = null;
      String userId = ContextUtil.getUsername();

      // The error texts name the control type, for example From SERIAL No.
      validator.checkMandatoryField("From " + orderControlType + " No", fromNumber);
      validator.checkMandatoryField("To " + orderControlType + " No", toNumberList);

      Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
      String planId = (String)orderDescriptionMap.get("PLAN_ID");
      Number planVersion = (Number)orderDescriptionMap.get("PLAN_VERSION");
      Number planRevision = (Number)orderDescriptionMap.get("PLAN_REVISION");
      Number planAlterations = (Number)orderDescriptionMap.get("PLAN_ALTERATIONS");
      String alterationId = (String)orderDescriptionMap.get("ALT_ID");

      if (StringUtils.equalsIgnoreCase(matrixType, "TOOL")) {

        // Source tool values of the from unit, read once for all targets.
        Map serialOperationToolDataCollectionMap = dataCollectionDao.selectSerialOperationToolDataCollection(operationKey,
            stepKey, dataCollectionList, columnDelimiter, fromNumber, orderControlType);
        fromDataCollectionId = (String)serialOperationToolDataCollectionMap
            .get("TOOL_DAT_COL_ID");
        String fromToolSerialNumber = (String)serialOperationToolDataCollectionMap
            .get("SERIAL_NO");
        Date fromExpiryDate = (Date)serialOperationToolDataCollectionMap.get("EXP_DATE");
        String fromComments = (String)serialOperationToolDataCollectionMap
            .get("COMMENTS");
        String fromUcfVch1 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH1");
        String fromUcfVch2 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH2");
        String fromUcfVch3 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH3");
        String fromUcfFlag1 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG1");
        Date fromUcfDate1 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE1");
        Number fromUcfNumber1 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM1");
        String toolId = (String)serialOperationToolDataCollectionMap
            .get("ASGND_TOOL_ID");
        String toolNumber = (String)serialOperationToolDataCollectionMap
            .get("ASGND_TOOL_NO");
        String toolChange = (String)serialOperationToolDataCollectionMap
            .get("ASGND_TOOL_CHG");
        String fromUcfVch4 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH4");
        String fromUcfVch5 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH5");
        String fromUcfVch6 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH6");
        String fromUcfVch7 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH7");
        String fromUcfVch8 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH8");
        String fromUcfVch9 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH9");
        String fromUcfVch10 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH10");
        String fromUcfVch11 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH11");
        String fromUcfVch12 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH12");
        String fromUcfVch13 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH13");
        String fromUcfVch14 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH14");
        String fromUcfVch15 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH15");
        Number fromUcfNumber2 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM2");
        Number fromUcfNumber3 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM3");
        Number fromUcfNumber4 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM4");
        Number fromUcfNumber5 = (Number)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_NUM5");
        Date fromUcfDate2 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE2");
        Date fromUcfDate3 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE3");
        Date fromUcfDate4 = (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE4");
        Date fromUcfDate5= (Date)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_DATE5");
        String fromUcfFlag2 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG2");
        String fromUcfFlag3= (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG3");
        String fromUcfFlag4 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG4");
        String fromUcfFlag5 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_FLAG5");
        String fromUcfVch2551 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH255_1");
        String fromUcfVch2552 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH255_2");
        String fromUcfVch2553 = (String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH255_3");
        String fromUcfVch40001 =(String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH4000_1");
        String fromUcfVch40002=(String)serialOperationToolDataCollectionMap
            .get("UCF_SRL_OPER_TOOL_VCH4000_2");
        
        
        // Targets are split by recordDelimiter, and each target can match several rows.
        List parseList = parse.parseFcn(toNumberList, recordDelimiter);
        Iterator parseIterator = parseList.listIterator();
        while (parseIterator.hasNext()) {
          String columnValue = (String)parseIterator.next();

          List serialLotAndOperationToolList = dataCollectionDao.selectSerialLotAndOperationTool(operationKey,
              stepKey, columnValue, orderControlType, toolNumber, toolChange);
          Iterator serialLotAndOperationToolIterator = serialLotAndOperationToolList.listIterator();
          while (serialLotAndOperationToolIterator.hasNext()) {
            Map serialLotAndOperationToolMap = (Map)serialLotAndOperationToolIterator.next();
            String orderIdString = (String)serialLotAndOperationToolMap
                .get("ORDER_ID");
            String lotId = (String)serialLotAndOperationToolMap
                .get("LOT_ID");
            String serialId = (String)serialLotAndOperationToolMap
                .get("SERIAL_ID");
            String operationNumber = (String)serialLotAndOperationToolMap
                .get("OPER_NO");
            String stepNumber = (String)serialLotAndOperationToolMap
                .get("STEP_NO");
            String lotNumber = (String)serialLotAndOperationToolMap
                .get("LOT_NO");
            String serialNumber = (String)serialLotAndOperationToolMap
                .get("SERIAL_NO");
            String toolType = (String)serialLotAndOperationToolMap
                .get("ITEM_SUBTYPE");
            String toolNotes = (String)serialLotAndOperationToolMap
                .get("TOOL_NOTES");
            String fromDataCollectionTitle = (String)serialLotAndOperationToolMap
                .get("TOOL_TITLE");
            String serialFlag = (String)serialLotAndOperationToolMap
                .get("SERIAL_FLAG");
            String expiryFlag = (String)serialLotAndOperationToolMap
                .get("EXP_FLAG");
            Number quantity = (Number)serialLotAndOperationToolMap
                .get("QTY");
            // The order number is looked up for each target row's own order id.
            String orderNumber = orderDetails.getOrderNumber(orderIdString);

            // One matrix row per tool quantity
            for (int i = 0; i < quantity.intValue(); i++) {
              // One row per tool quantity, so a quantity of 3 produces three identical rows.
              Map dataCollectionMatrixMap = new ListOrderedMap();
              dataCollectionMatrixMap
                  .put("ORDER_ID", orderIdString);
              dataCollectionMatrixMap
                  .put("OPER_KEY", operationKey);
              dataCollectionMatrixMap
                  .put("STEP_KEY", stepKey);
              dataCollectionMatrixMap
                  .put("LOT_ID", lotId);
              dataCollectionMatrixMap
                  .put("SERIAL_ID", serialId);
              dataCollectionMatrixMap
                  .put("OPER_NO", operationNumber);
              dataCollectionMatrixMap
                  .put("STEP_NO", stepNumber);
              dataCollectionMatrixMap
                  .put("LOT_NO", lotNumber);
              dataCollectionMatrixMap
                  .put("SERIAL_NO", serialNumber);
              dataCollectionMatrixMap
                  .put("DC_TYPE", toolType);
              dataCollectionMatrixMap
                  .put("DC_NOTES", toolNotes);
              dataCollectionMatrixMap
                  .put("DC_TITLE",
                      fromDataCollectionTitle);
              dataCollectionMatrixMap
                  .put("SERIAL_FLAG", serialFlag);
              dataCollectionMatrixMap
                  .put("EXP_FLAG", expiryFlag);
              dataCollectionMatrixMap
                  .put("UPDT_USERID", userId);
              dataCollectionMatrixMap.put("TIME_STAMP",
                  dateUtils.selectDBSystemDate());
              dataCollectionMatrixMap
                  .put("ACTION", "INSERTED");
              dataCollectionMatrixMap
                  .put("COMMENTS", fromComments);
              dataCollectionMatrixMap
                  .put("EXP_DATE", fromExpiryDate);
              dataCollectionMatrixMap
                  .put("UCF_VCH1", fromUcfVch1);
              dataCollectionMatrixMap
                  .put("UCF_VCH2", fromUcfVch2);
              dataCollectionMatrixMap
                  .put("UCF_VCH3", fromUcfVch3);
              dataCollectionMatrixMap
                  .put("UCF_VCH4", fromUcfVch4);
              dataCollectionMatrixMap
                  .put("UCF_VCH5", fromUcfVch5);
              dataCollectionMatrixMap
                  .put("UCF_FLAG1", fromUcfFlag1);
              dataCollectionMatrixMap
                  .put("UCF_FLAG2", fromUcfFlag2);
              dataCollectionMatrixMap
                  .put("UCF_DATE1", fromUcfDate1);
              dataCollectionMatrixMap
                  .put("UCF_NUM1", fromUcfNumber1);
              dataCollectionMatrixMap
                  .put("UCF_NUM2", fromUcfNumber2);
              dataCollectionMatrixMap
                  .put("TOOL_SERIAL_NO", fromToolSerialNumber);
              dataCollectionMatrixMap
                  .put("ASGND_TOOL_ID", toolId);
              dataCollectionMatrixMap
                  .put("ASGND_TOOL_NO", toolNumber);
              dataCollectionMatrixMap
                  .put("ASGND_TOOL_CHG", toolChange);
              // COLUMN_ID carries the source tool collection id.
              dataCollectionMatrixMap
                  .put("COLUMN_ID", fromDataCollectionId);
              dataCollectionMatrixMap
                  .put("SPOOL_NO", null);
              dataCollectionMatrixMap
                  .put("PLND_ITEM_ID", null);
              dataCollectionMatrixMap
                  .put("PLND_PART_NO", null);
              dataCollectionMatrixMap
                  .put("PLND_PART_CHG", null);

              dataCollectionMatrixMap
                  .put("COMP_REF_DES", null);
              dataCollectionMatrixMap
                  .put("PLND_QTY", null);
              dataCollectionMatrixMap
                  .put("ASGND_QTY", null);
              dataCollectionMatrixMap
                  .put("UOM", null);
              dataCollectionMatrixMap
                  .put("ASGND_ITEM_ID", null);
              dataCollectionMatrixMap
                  .put("ASGND_PART_NO", null);
              dataCollectionMatrixMap
                  .put("ASGND_PART_CHG", null);
              dataCollectionMatrixMap
                  .put("COMP_LOT_NO", null);
              dataCollectionMatrixMap
                  .put("COMP_SERIAL_NO", null);
              // PROCESSING_FLAG is N for tools, U for parts and null for parametric rows.
              dataCollectionMatrixMap
                  .put("PROCESSING_FLAG",
                      "N");
              dataCollectionMatrixMap
                  .put("PART_ACTION", null);
              dataCollectionMatrixMap
                  .put("OVER_CONSUMPTION_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC1_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC2_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC3_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC4_VALUE", null);
              dataCollectionMatrixMap
                  .put("OPT_DC1_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC2_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC3_FLAG", null);
              dataCollectionMatrixMap
                  .put("OPT_DC4_FLAG", null);
              dataCollectionMatrixMap.put("LOT_FLAG", null);
              dataCollectionMatrixMap
                  .put("SPOOL_FLAG", null);
              dataCollectionMatrixMap
                  .put("ORDER_NO", orderNumber);
              dataCollectionMatrixMap
                  .put("CERT", null);
              dataCollectionMatrixMap
                  .put("UPPER_LIMIT", null);
              dataCollectionMatrixMap
                  .put("LOWER_LIMIT", null);
              dataCollectionMatrixMap
                  .put("TARGET_VALUE", null);
              dataCollectionMatrixMap.put("VALUE", null);
              dataCollectionMatrixMap
                  .put("XBAR_CPU_VALUE", null);
              dataCollectionMatrixMap
                  .put("XBAR_CPL_VALUE", null);
              dataCollectionMatrixMap
                  .put("UCF_VCH6", fromUcfVch6);
              dataCollectionMatrixMap
                  .put("UCF_VCH7", fromUcfVch7);
              dataCollectionMatrixMap
                  .put("UCF_VCH8", fromUcfVch8);
              dataCollectionMatrixMap
                  .put("UCF_VCH9", fromUcfVch9);
              dataCollectionMatrixMap
                  .put("UCF_VCH10", fromUcfVch10);
              dataCollectionMatrixMap
                  .put("UCF_VCH11", fromUcfVch11);
              dataCollectionMatrixMap
                  .put("UCF_VCH12", fromUcfVch12);
              dataCollectionMatrixMap
                  .put("UCF_VCH13", fromUcfVch13);
              dataCollectionMatrixMap
                  .put("UCF_VCH14", fromUcfVch14);
              dataCollectionMatrixMap
                  .put("UCF_VCH15", fromUcfVch15);
              dataCollectionMatrixMap
                  .put("UCF_NUM3", fromUcfNumber3);
              dataCollectionMatrixMap
                  .put("UCF_NUM4", fromUcfNumber4);
              dataCollectionMatrixMap
                  .put("UCF_NUM5", fromUcfNumber5);                  
              dataCollectionMatrixMap
                  .put("UCF_FLAG3", fromUcfFlag3);
              dataCollectionMatrixMap
                  .put("UCF_FLAG4", fromUcfFlag4);                  
              dataCollectionMatrixMap
                  .put("UCF_FLAG5", fromUcfFlag5);              
              dataCollectionMatrixMap
                  .put("UCF_DATE2", fromUcfDate2);              
              dataCollectionMatrixMap
                  .put("UCF_DATE3", fromUcfDate3);              
              dataCollectionMatrixMap
                  .put("UCF_DATE4", fromUcfDate4);              
              dataCollectionMatrixMap
                  .put("UCF_DATE5", fromUcfDate5);
              dataCollectionMatrixMap
                  .put("UCF_VCH255_1", fromUcfVch2551);
              dataCollectionMatrixMap
                  .put("UCF_VCH255_2", fromUcfVch2552);
              dataCollectionMatrixMap
                  .put("UCF_VCH255_3", fromUcfVch2553);
              dataCollectionMatrixMap
                  .put("UCF_VCH4000_1", fromUcfVch40001);
              dataCollectionMatrixMap
                  .put("UCF_VCH4000_2", fromUcfVch40002);
              matrixCopyInformationList.add(dataCollectionMatrixMap);
            }
          }
        }

      } else if (StringUtils.equalsIgnoreCase(matrixType, "DC")) {
        // Only the first 40 characters of the list are used as the source id. The row's DAT_COL_ID
        // replaces it once the source row is read.
        fromDataCollectionId = StringUtils.substring(dataCollectionList, 0, 40);
        // A missing alteration id is passed as "-".
        Map serialOperationDataCollectionMap = dataCollectionDao.selectSerialOperationDataCollection(
            fromDataCollectionId, operationKey, stepKey, fromNumber, orderId, planId, planVersion, planRevision,
            planAlterations, StringUtils.defaultIfEmpty(alterationId, "-"),
            orderControlType);

        String fromOperationNumber = (String)serialOperationDataCollectionMap
            .get("OPER_NO");
        String fromStepNumber = (String)serialOperationDataCollectionMap
            .get("STEP_NO");
        String fromDataCollectionType = (String)serialOperationDataCollectionMap
            .get("DAT_COL_TYPE");
        String fromstdDataCollectionId = (String)serialOperationDataCollectionMap
            .get("STD_DATCOL_ID");
        String fromDataCollectionTitle = (String)serialOperationDataCollectionMap
            .get("DAT_COL_TITLE");
        String fromComments = (String)serialOperationDataCollectionMap
            .get("COMMENTS");
        String fromUcfSerialOperationDataCollectionVch1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH1");
        String fromUcfSerialOperationDataCollectionVch2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH2");
        String fromUcfSerialOperationDataCollectionVch3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH3");
        String fromUcfSerialOperationDataCollectionVch4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH4");
        String fromUcfSerialOperationDataCollectionVch5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH5");
        String fromUcfSerialOperationDataCollectionFlag1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG1");
        String fromUcfSerialOperationDataCollectionFlag2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG2");
        // Date and number custom fields are read as String here, unlike in the tool branch.
        String fromUcfSerialOperationDataCollectionDate1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE1");
        String fromUcfSerialOperationDataCollectionNumber1 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM1");
        String fromUcfSerialOperationDataCollectionNumber2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM2");
        fromDataCollectionId = (String)serialOperationDataCollectionMap
            .get("DAT_COL_ID");
        String fromValue = (String)serialOperationDataCollectionMap
            .get("DCVALUE");
        String fromTargetValue = (String)serialOperationDataCollectionMap
            .get("TARGET_VALUE");
        String fromUnitOfMeasurement = (String)serialOperationDataCollectionMap
            .get("DAT_COL_UOM");
        String fromUcfSerialOperationDataCollectionVch6 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH6");
        String fromUcfSerialOperationDataCollectionVch7 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH7");
        String fromUcfSerialOperationDataCollectionVch8 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH8");
        String fromUcfSerialOperationDataCollectionVch9 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH9");
        String fromUcfSerialOperationDataCollectionVch10 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH10");
        String fromUcfSerialOperationDataCollectionVch11 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH11");
        String fromUcfSerialOperationDataCollectionVch12 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH12");
        String fromUcfSerialOperationDataCollectionVch13 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH13");
        String fromUcfSerialOperationDataCollectionVch14 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH14");
        String fromUcfSerialOperationDataCollectionVch15 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH15");
        String fromUcfSerialOperationDataCollectionNumber3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM3");
        String fromUcfSerialOperationDataCollectionNumber4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM4");
        String fromUcfSerialOperationDataCollectionNumber5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_NUM5");
        String fromUcfSerialOperationDataCollectionFlag3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG3");
        String fromUcfSerialOperationDataCollectionFlag4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG4");
        String fromUcfSerialOperationDataCollectionFlag5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_FLAG5");
        String fromUcfSerialOperationDataCollectionDate2 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE2");
        String fromUcfSerialOperationDataCollectionDate3 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE3");
        String fromUcfSerialOperationDataCollectionDate4 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE4");
        String fromUcfSerialOperationDataCollectionDate5 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_DATE5");
        String fromUcfSerialOperationDataCollectionVch2551 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH255_1");
        String fromUcfSerialOperationDataCollectionVch2552 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH255_2");
        String fromUcfSerialOperationDataCollectionVch2553 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH255_3");
        String fromUcfSerialOperationDataCollectionVch40001 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH4000_1");
        String fromUcfSerialOperationDataCollectionVch40002 = (String)serialOperationDataCollectionMap
            .get("UCF_SRL_OPER_DC_VCH4000_2");
        
        List parseList = parse.parseFcn(toNumberList, recordDelimiter);
        Iterator parseIterator = parseList.listIterator();
        while (parseIterator.hasNext()) {
          String columnValue = (String)parseIterator.next();

          // The target rows of one unit for the source collection.
          List serialLotAndOperationItemsList = dataCollectionDao.selectSerialLot(operationKey, stepKey,
              columnValue, orderControlType, fromDataCollectionId);

          Iterator serialLotAndOperationItemsIterator = serialLotAndOperationItemsList.listIterator();
          while (serialLotAndOperationItemsIterator.hasNext()) {
            Map serialLotAndOperationItemsMap = (Map)serialLotAndOperationItemsIterator.next();
            String orderIdString = (String)serialLotAndOperationItemsMap
                .get("ORDER_ID");
            String lotId = (String)serialLotAndOperationItemsMap
                .get("LOT_ID");
            String serialId = (String)serialLotAndOperationItemsMap
                .get("SERIAL_ID");
            String lotNumber = (String)serialLotAndOperationItemsMap
                .get("LOT_NO");
            String serialNumber = (String)serialLotAndOperationItemsMap
                .get("SERIAL_NO");
            String orderNumber = orderDetails.getOrderNumber(orderIdString);
            Map dataCollectionMatrixMap = new ListOrderedMap();
            dataCollectionMatrixMap.put("ORDER_ID", orderIdString);
            dataCollectionMatrixMap.put("OPER_KEY", operationKey);
            dataCollectionMatrixMap.put("STEP_KEY", stepKey);
            dataCollectionMatrixMap.put("LOT_ID", lotId);
            dataCollectionMatrixMap.put("SERIAL_ID", serialId);
            dataCollectionMatrixMap.put("OPER_NO",
                fromOperationNumber);
            dataCollectionMatrixMap.put("STEP_NO", fromStepNumber);
            dataCollectionMatrixMap.put("LOT_NO", lotNumber);
            dataCollectionMatrixMap.put("SERIAL_NO", serialNumber);
            dataCollectionMatrixMap.put("DC_TYPE",
                fromDataCollectionType);
            dataCollectionMatrixMap.put("STD_DATCOL_ID",fromstdDataCollectionId);

            dataCollectionMatrixMap.put("DC_NOTES", null);
            dataCollectionMatrixMap.put("DC_TITLE",
                fromDataCollectionTitle);
            dataCollectionMatrixMap.put("SERIAL_FLAG", null);
            dataCollectionMatrixMap.put("EXP_FLAG", null);
            dataCollectionMatrixMap.put("UPDT_USERID", userId);
            dataCollectionMatrixMap.put("TIME_STAMP",
                dateUtils.selectDBSystemDate());
            dataCollectionMatrixMap.put("ACTION",
                "INSERTED");
            dataCollectionMatrixMap.put("COMMENTS", fromComments);
            dataCollectionMatrixMap.put("EXP_DATE", null);
            dataCollectionMatrixMap.put("UCF_VCH1",
                fromUcfSerialOperationDataCollectionVch1);
            dataCollectionMatrixMap.put("UCF_VCH2",
                fromUcfSerialOperationDataCollectionVch2);
            dataCollectionMatrixMap.put("UCF_VCH3",
                fromUcfSerialOperationDataCollectionVch3);
            dataCollectionMatrixMap.put("UCF_VCH4",
                fromUcfSerialOperationDataCollectionVch4);
            dataCollectionMatrixMap.put("UCF_VCH5",
                fromUcfSerialOperationDataCollectionVch5);
            dataCollectionMatrixMap.put("UCF_FLAG1",
                fromUcfSerialOperationDataCollectionFlag1);
            dataCollectionMatrixMap.put("UCF_FLAG2",
                fromUcfSerialOperationDataCollectionFlag2);
            dataCollectionMatrixMap.put("UCF_DATE1",
                fromUcfSerialOperationDataCollectionDate1);
            dataCollectionMatrixMap.put("UCF_NUM1",
                fromUcfSerialOperationDataCollectionNumber1);
            dataCollectionMatrixMap.put("UCF_NUM2",
                fromUcfSerialOperationDataCollectionNumber2);
            dataCollectionMatrixMap.put("TOOL_SERIAL_NO", null);
            dataCollectionMatrixMap.put("ASGND_TOOL_NO", null);
            dataCollectionMatrixMap.put("ASGND_TOOL_CHG", null);
            dataCollectionMatrixMap
                .put("COLUMN_ID", fromDataCollectionId);
            dataCollectionMatrixMap.put("SPOOL_NO", null);
            dataCollectionMatrixMap.put("PLND_ITEM_ID", null);
            dataCollectionMatrixMap.put("PLND_PART_NO", null);
            dataCollectionMatrixMap.put("PLND_PART_CHG", null);
            dataCollectionMatrixMap.put("COMP_REF_DES",
                null);
            dataCollectionMatrixMap.put("PLND_QTY", null);
            dataCollectionMatrixMap.put("ASGND_QTY", null);
            dataCollectionMatrixMap.put("UOM",
                fromUnitOfMeasurement);
            dataCollectionMatrixMap
                .put("ASGND_ITEM_ID", null);
            dataCollectionMatrixMap.put("ASGND_PART_NO", null);
            dataCollectionMatrixMap.put("ASGND_PART_CHG", null);
            dataCollectionMatrixMap.put("COMP_LOT_NO", null);
            dataCollectionMatrixMap.put("COMP_SERIAL_NO", null);
            dataCollectionMatrixMap.put("PROCESSING_FLAG", null);

            dataCollectionMatrixMap.put("PART_ACTION", null);
            dataCollectionMatrixMap.put("OVER_CONSUMPTION_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC1_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC2_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC3_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC4_VALUE", null);
            dataCollectionMatrixMap.put("OPT_DC1_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC2_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC3_FLAG", null);
            dataCollectionMatrixMap.put("OPT_DC4_FLAG", null);
            dataCollectionMatrixMap.put("LOT_FLAG", null);
            dataCollectionMatrixMap.put("SPOOL_FLAG", null);
            dataCollectionMatrixMap.put("ORDER_NO", orderNumber);
            dataCollectionMatrixMap.put("CERT", null);
            dataCollectionMatrixMap.put("UPPER_LIMIT", null);
            dataCollectionMatrixMap.put("LOWER_LIMIT", null);
            dataCollectionMatrixMap.put("TARGET_VALUE", fromTargetValue);
            dataCollectionMatrixMap.put("VALUE", fromValue);
            dataCollectionMatrixMap.put("XBAR_CPU_VALUE", null);
            dataCollectionMatrixMap.put("XBAR_CPL_VALUE", null);
            dataCollectionMatrixMap.put("UCF_VCH6",
                fromUcfSerialOperationDataCollectionVch6);
            dataCollectionMatrixMap.put("UCF_VCH7",
                fromUcfSerialOperationDataCollectionVch7);
            dataCollectionMatrixMap.put("UCF_VCH8",
                fromUcfSerialOperationDataCollectionVch8);
            dataCollectionMatrixMap.put("UCF_VCH9",
                fromUcfSerialOperationDataCollectionVch9);
            dataCollectionMatrixMap.put("UCF_VCH10",
                fromUcfSerialOperationDataCollectionVch10);
            dataCollectionMatrixMap.put("UCF_VCH11",
                fromUcfSerialOperationDataCollectionVch11);
            dataCollectionMatrixMap.put("UCF_VCH12",
                fromUcfSerialOperationDataCollectionVch12);
            dataCollectionMatrixMap.put("UCF_VCH13",
                fromUcfSerialOperationDataCollectionVch13);
            dataCollectionMatrixMap.put("UCF_VCH14",
                fromUcfSerialOperationDataCollectionVch14);
            dataCollectionMatrixMap.put("UCF_VCH15",
                fromUcfSerialOperationDataCollectionVch15);
            dataCollectionMatrixMap.put("UCF_NUM3",
                fromUcfSerialOperationDataCollectionNumber3);
            dataCollectionMatrixMap.put("UCF_NUM4",
                fromUcfSerialOperationDataCollectionNumber4);
            dataCollectionMatrixMap.put("UCF_NUM5",
                fromUcfSerialOperationDataCollectionNumber5);
            dataCollectionMatrixMap.put("UCF_FLAG3",
                fromUcfSerialOperationDataCollectionFlag3);
            dataCollectionMatrixMap.put("UCF_FLAG4",
                fromUcfSerialOperationDataCollectionFlag4);
            dataCollectionMatrixMap.put("UCF_FLAG5",
                fromUcfSerialOperationDataCollectionFlag5);
            dataCollectionMatrixMap.put("UCF_DATE2",
                fromUcfSerialOperationDataCollectionDate2);
            dataCollectionMatrixMap.put("UCF_DATE3",
                fromUcfSerialOperationDataCollectionDate3);
            dataCollectionMatrixMap.put("UCF_DATE4",
                fromUcfSerialOperationDataCollectionDate4);
            dataCollectionMatrixMap.put("UCF_DATE5",
                fromUcfSerialOperationDataCollectionDate5);
            matrixCopyInformationList.add(dataCollectionMatrixMap);
          }
        }

      } else if (StringUtils.equalsIgnoreCase(matrixType, "PART")) {
        // Source part row of the from unit.
        Map asWorkedBomMap = dataCollectionDao.selectAsWorkedBom(operationKey, orderId, stepKey,
            orderControlType, fromNumber, columnDelimiter, dataCollectionList);

        String fromOperationNumber = (String)asWorkedBomMap.get("OPER_NO");
        String fromDataCollectionTitle = (String)asWorkedBomMap
            .get("PART_TITLE");
        String fromComments = (String)asWorkedBomMap.get("COMMENTS");
        Date fromExpiryDate = (Date)asWorkedBomMap.get("EXP_DATE");
        String fromSpoolNumber = (String)asWorkedBomMap.get("SPOOL_NO");
        String fromPlannedItemId = (String)asWorkedBomMap.get("PLND_ITEM_ID");
        String fromPartNumber = (String)asWorkedBomMap.get("PART_NO");
        String fromPartChange = (String)asWorkedBomMap.get("PART_CHG");
        String fromReferenceDesignator = (String)asWorkedBomMap.get("REF_DES");

        Number fromPartQuantity = (Number)asWorkedBomMap.get("PART_QTY");
        String fromUnitOfMeasurement = (String)asWorkedBomMap.get("UOM");
        String fromPartAction = (String)asWorkedBomMap.get("PART_ACTION");
        String fromOptDC1Value = (String)asWorkedBomMap.get("OPT_DC1_VALUE");
        String fromOptDC2Value = (String)asWorkedBomMap.get("OPT_DC2_VALUE");
        String fromOptDC3Value = (String)asWorkedBomMap.get("OPT_DC3_VALUE");
        // The fourth optional value is a Date.
        Date fromOptDC4Value = (Date)asWorkedBomMap.get("OPT_DC4_VALUE");
        String componentLot = (String)asWorkedBomMap.get("LOT_NO");
        String componentSerial = (String)asWorkedBomMap.get("SERIAL_NO");

        List parseList = parse.parseFcn(toNumberList, recordDelimiter);
        Iterator parseIterator = parseList.listIterator();
        while (parseIterator.hasNext()) {
          String columnValue = (String)parseIterator.next();
          List serialLotAndOperationItemsList = dataCollectionDao.selectSerialLotAndOperationItems(
              operationKey, stepKey, columnValue, orderControlType, fromPartNumber, fromPartChange, fromReferenceDesignator);
          Iterator serialLotAndOperationItemsIterator = serialLotAndOperationItemsList.listIterator();
          while (serialLotAndOperationItemsIterator.hasNext()) {
            Map serialLotAndOperationItemsMap = (Map)serialLotAndOperationItemsIterator.next();
            String orderIdString = (String)serialLotAndOperationItemsMap
                .get("ORDER_ID");
            String lotId = (String)serialLotAndOperationItemsMap
                .get("LOT_ID");
            String serialId = (String)serialLotAndOperationItemsMap
                .get("SERIAL_ID");
            String lotNumber = (String)serialLotAndOperationItemsMap
                .get("LOT_NO");
            String serialNumber = (String)serialLotAndOperationItemsMap
                .get("SERIAL_NO");
            String serialFlag = (String)serialLotAndOperationItemsMap
                .get("SERIAL_FLAG");
            String expiryFlag = (String)serialLotAndOperationItemsMap
                .get("EXP_FLAG");
            Number plannedItemQuantity = (Number)serialLotAndOperationItemsMap
                .get("PLND_ITEM_QTY");
            String overConsumptionFlag = (String)serialLotAndOperationItemsMap
                .get("OVER_CONSUMPTION_FLAG");
            String lotFlag = (String)serialLotAndOperationItemsMap
                .get("LOT_FLAG");
            String spoolFlag = (String)serialLotAndOperationItemsMap
                .get("SPOOL_FLAG");
            String optDC1Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC1_FLAG");
            String optDC2Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC2_FLAG");
            String optDC3Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC3_FLAG");
            String optDC4Flag = (String)serialLotAndOperationItemsMap
                .get("OPT_DC4_FLAG");
            String orderNumber = orderDetails.getOrderNumber(orderIdString);

            Map dataCollectionMatrixMap = new ListOrderedMap();
            dataCollectionMatrixMap.put("ORDER_ID", orderIdString);
            dataCollectionMatrixMap.put("OPER_KEY", operationKey);
            dataCollectionMatrixMap.put("STEP_KEY", stepKey);
            dataCollectionMatrixMap.put("LOT_ID", lotId);
            dataCollectionMatrixMap.put("SERIAL_ID", serialId);
            dataCollectionMatrixMap.put("OPER_NO",
                fromOperationNumber);
            // STEP_NO is null for part rows.
            dataCollectionMatrixMap.put("STEP_NO", null);
            dataCollectionMatrixMap.put("LOT_NO", lotNumber);
            dataCollectionMatrixMap.put("SERIAL_NO", serialNumber);
            dataCollectionMatrixMap.put("DC_TYPE", null);
            dataCollectionMatrixMap.put("DC_NOTES", null);
            dataCollectionMatrixMap.put("DC_TITLE",
                fromDataCollectionTitle);
            dataCollectionMatrixMap.put("SERIAL_FLAG", serialFlag);
            dataCollectionMatrixMap.put("EXP_FLAG", expiryFlag);
            dataCollectionMatrixMap.put("UPDT_USERID", userId);
            dataCollectionMatrixMap.put("TIME_STAMP",
                dateUtils.selectDBSystemDate());
            dataCollectionMatrixMap.put("ACTION",
                "INSERTED");
            dataCollectionMatrixMap.put("COMMENTS", fromComments);
            dataCollectionMatrixMap.put("EXP_DATE", fromExpiryDate);
            dataCollectionMatrixMap.put("UCF_VCH1", null);
            dataCollectionMatrixMap.put("UCF_VCH2", null);
            dataCollectionMatrixMap.put("UCF_VCH3", null);
            dataCollectionMatrixMap.put("UCF_VCH4", null);
            dataCollectionMatrixMap.put("UCF_VCH5", null);
            dataCollectionMatrixMap.put("UCF_FLAG1", null);
            dataCollectionMatrixMap.put("UCF_FLAG2", null);
            dataCollectionMatrixMap.put("UCF_DATE1", null);
            dataCollectionMatrixMap.put("UCF_NUM1", null);
            dataCollectionMatrixMap.put("UCF_NUM2", null);
            dataCollectionMatrixMap.put("TOOL_SERIAL_NO", null);
            dataCollectionMatrixMap.put("ASGND_TOOL_NO", null);
            dataCollectionMatrixMap.put("ASGND_TOOL_CHG", null);
            dataCollectionMatrixMap.put("COLUMN_ID", null);
            dataCollectionMatrixMap.put("SPOOL_NO",
                fromSpoolNumber);
            dataCollectionMatrixMap.put("PLND_ITEM_ID",
                fromPlannedItemId);
            dataCollectionMatrixMap.put("PLND_PART_NO",
                fromPartNumber);
            dataCollectionMatrixMap.put("PLND_PART_CHG",
                fromPartChange);
            dataCollectionMatrixMap.put("COMP_REF_DES",
                fromReferenceDesignator);
            dataCollectionMatrixMap.put("PLND_QTY",
                plannedItemQuantity);
            dataCollectionMatrixMap.put("ASGND_QTY",
                fromPartQuantity);
            dataCollectionMatrixMap.put("UOM",
                fromUnitOfMeasurement);
            dataCollectionMatrixMap.put("ASGND_ITEM_ID",
                fromPlannedItemId);
            dataCollectionMatrixMap.put("ASGND_PART_NO",
                fromPartNumber);
            dataCollectionMatrixMap.put("ASGND_PART_CHG",
                fromPartChange);
            dataCollectionMatrixMap.put("COMP_LOT_NO",
                componentLot);
            dataCollectionMatrixMap.put("COMP_SERIAL_NO",
                componentSerial);
            dataCollectionMatrixMap.put("PROCESSING_FLAG",
                "U");
            dataCollectionMatrixMap.put("PART_ACTION", fromPartAction);
            dataCollectionMatrixMap.put("OVER_CONSUMPTION_FLAG",
                overConsumptionFlag);
            dataCollectionMatrixMap.put("OPT_DC1_VALUE",
                fromOptDC1Value);
            dataCollectionMatrixMap.put("OPT_DC2_VALUE",
                fromOptDC2Value);
            dataCollectionMatrixMap.put("OPT_DC3_VALUE",
                fromOptDC3Value);
            dataCollectionMatrixMap.put("OPT_DC4_VALUE",
                fromOptDC4Value);
            dataCollectionMatrixMap.put("OPT_DC1_FLAG",
                optDC1Flag);
            dataCollectionMatrixMap.put("OPT_DC2_FLAG",
                optDC2Flag);
            dataCollectionMatrixMap.put("OPT_DC3_FLAG",
                optDC3Flag);
            dataCollectionMatrixMap.put("OPT_DC4_FLAG",
                optDC4Flag);
            dataCollectionMatrixMap.put("LOT_FLAG", lotFlag);
            dataCollectionMatrixMap.put("SPOOL_FLAG", spoolFlag);
            dataCollectionMatrixMap.put("ORDER_NO", orderNumber);
            dataCollectionMatrixMap.put("CERT", null);
            dataCollectionMatrixMap.put("UPPER_LIMIT", null);
            dataCollectionMatrixMap.put("LOWER_LIMIT", null);
            dataCollectionMatrixMap.put("TARGET_VALUE", null);
            dataCollectionMatrixMap.put("VALUE", null);
            dataCollectionMatrixMap.put("XBAR_CPU_VALUE", null);
            dataCollectionMatrixMap.put("XBAR_CPL_VALUE", null);
            dataCollectionMatrixMap.put("UCF_VCH6", null);
            dataCollectionMatrixMap.put("UCF_VCH7", null);
            dataCollectionMatrixMap.put("UCF_VCH8", null);
            dataCollectionMatrixMap.put("UCF_VCH9", null);
            dataCollectionMatrixMap.put("UCF_VCH10", null);
            dataCollectionMatrixMap.put("UCF_VCH11", null);
            dataCollectionMatrixMap.put("UCF_VCH12", null);
            dataCollectionMatrixMap.put("UCF_VCH13", null);
            dataCollectionMatrixMap.put("UCF_VCH14", null);
            dataCollectionMatrixMap.put("UCF_VCH15", null);
            dataCollectionMatrixMap.put("UCF_NUM3", null);
            dataCollectionMatrixMap.put("UCF_NUM4", null);
            dataCollectionMatrixMap.put("UCF_NUM5", null);
            dataCollectionMatrixMap.put("UCF_FLAG3", null);
            dataCollectionMatrixMap.put("UCF_FLAG4", null);
            dataCollectionMatrixMap.put("UCF_FLAG5", null);
            dataCollectionMatrixMap.put("UCF_DATE2", null);
            dataCollectionMatrixMap.put("UCF_DATE3", null);
            dataCollectionMatrixMap.put("UCF_DATE4", null);
            dataCollectionMatrixMap.put("UCF_DATE5", null);
            matrixCopyInformationList.add(dataCollectionMatrixMap);
          }
        }
      }

    } catch (EmptyResultDataAccessException emptyResultDataAccessException) {
      // A missing source or order row raises an error.
      logger.debug(emptyResultDataAccessException.getMessage(), emptyResultDataAccessException);
      message.raiseError("MFI_56148");
    }
    return matrixCopyInformationList;
  }

  /**
   * Execute data-centric collection value count.
   *
   * @param matrixType 
   * @param orderId 
   * @param operationKey 
   * @param stepKey 
   * @param dataCollectionList 
   * @param serialNumber 
   * @param lotNumber 
   * @param orderNumber
   * @param crossWorkOrderFlag 
   * @param recordDelimiter
   * @param columnDelimiter
   * @param orderControlType
   * @param valueCount
   *                        receives the value count
   */
  @Override
  public void dataCentricValueCheck2(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter, String orderControlType, OutputParameter valueCount)
  {
    // Output-parameter form of dataCentricValueCheck.
    valueCount.setValue(dataCentricValueCheck(matrixType, orderId, operationKey, stepKey,
                                              dataCollectionList, serialNumber, lotNumber,
                                              orderNumber, crossWorkOrderFlag, recordDelimiter,
                                              columnDelimiter, orderControlType));
  }

  @Override
  public void dataCentricValueCheck2(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String orderControlType, OutputParameter valueCount)
  {
    // Uses the soft hyphen as column separator.
    dataCentricValueCheck2(matrixType, orderId, operationKey, stepKey, dataCollectionList, 
                            serialNumber, lotNumber, orderNumber, crossWorkOrderFlag,
                            recordDelimiter, "\u00ad", 
                            orderControlType, valueCount);
  }

  @Override
  public Number dataCentricValueProcedure(String matrixType, String orderId, Number operationKey,
                                          Number stepKey, String dataCollectionList,
                                          String serialNumber, String lotNumber,
                                          String orderNumber, String crossWorkOrderFlag,String recordDelimiter,String columnDelimiter,String orderControlType)
  {
    return dataCentricValueCheck(matrixType, orderId, operationKey, stepKey, dataCollectionList,
                                 serialNumber, lotNumber, orderNumber,  crossWorkOrderFlag,recordDelimiter,columnDelimiter,
                                 orderControlType);

  }

  @Override
  public List dataCentricValueCheckForValueCnt(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter, String orderControlType)
  {
    return dataCentricValueCheckForValueCnt( matrixType,   orderId,  operationKey,  stepKey,  dataCollectionList,  serialNumber,  lotNumber,  orderNumber,  crossWorkOrderFlag,  recordDelimiter,  columnDelimiter,  orderControlType, null,null,null);

  }

  /**
   * Returns one row with VALUE_CNT. It is -1 for a single selected unit or when COUNT1 is 1, 1
   * when the cross-order data or COUNT2 rule applies, otherwise 0.
   */
  public List dataCentricValueCheckForValueCnt(String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter, String orderControlType,String orientationFlag,String groupJobNo,String groupJobUnits)
  {
    
    if (columnDelimiter == null )
      columnDelimiter = "\u00ad";
    
    List valueCntList = new ArrayList();
    Map valueCntMap = new ListOrderedMap();
    Number valueCnt = NumberUtils.INTEGER_ZERO; 
        
    // group job: a single selected unit needs no check
    if (StringUtils.isNotEmpty(groupJobNo)){
      
      // Group jobs skip every DAO check; only the unit count decides between -1 and 0.
      String [] groupJobUnitList = parse.parse(groupJobUnits, ";", true);
      if (groupJobUnitList.length == 1){
        valueCnt = NumberUtils.INTEGER_MINUS_ONE ;
      }
    }
    else {
    
      // if there is only one unit selected no need to check with DB.
      if (StringUtils.equalsIgnoreCase(matrixType, "PART") && !StringUtils.equalsIgnoreCase(serialNumber, "N/A") ){
        // Example: "S1" gives one unit and -1, while "S1;S2" leaves 0 and goes on to the DAO
        // check.
        String [] unitList = parse.parse(serialNumber, ";", true);
        if (unitList.length == 1){
          valueCnt =  NumberUtils.INTEGER_MINUS_ONE;
        }
      }
       
      // dataCentricValueCheck runs only when the single-unit shortcut did not fire.
      if (valueCnt.intValue() != -1){
        valueCnt = dataCentricValueCheck(matrixType, orderId, operationKey, stepKey, dataCollectionList, serialNumber, lotNumber, orderNumber, crossWorkOrderFlag, recordDelimiter, columnDelimiter, orderControlType);
      }
     
      // For depth-first orientation over several units, check in the DB whether the data collection
      // is collected for all or only some of the selected units.
      if (!StringUtils.equalsIgnoreCase(serialNumber, "N/A") &&  StringUtils.isNotEmpty(serialNumber) && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
        
        // Only a 0 result is refined further.
        if (valueCnt.intValue() == 0){
          
          List unitList = parse.parseFcn(serialNumber, ";");
          boolean isCrossOrderSerialsExists = false;
          String unitListAsString = null;
          Number totalSelectedUnits = NumberUtils.INTEGER_ZERO;
          
          if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y")) {
            // need to get cross-order serial, check for the intersection
            String orderSerialNumber = order.getUpdatedSerialString(orderId);
            List orderUnitList = parse.parseFcn(orderSerialNumber, ";");
            // retainAll keeps the units found in the order's serial string and returns true if it
            // removed any. The flag is therefore true exactly when at least one selected unit was
            // not in that string.
            isCrossOrderSerialsExists = unitList.retainAll(orderUnitList);
            unitListAsString = SoluminaUtils.listToString(unitList);
            // totalSelectedUnits counts the units left after the intersection.
            totalSelectedUnits = unitList.size();
          }
          else {
            unitListAsString = SoluminaUtils.listToString(unitList);
            totalSelectedUnits = unitList.size();
          } // end if else of cross order flag
          
          if (StringUtils.equalsIgnoreCase(matrixType, "PART") && unitList.size() != 1){
            
            Map partDataCollectionResult = dataCollectionDao.selectDCCentricPartDataCollectionExecutionCount(  orderId,  operationKey,  stepKey,  dataCollectionList,  unitListAsString,  totalSelectedUnits);
          
            Number count1 = (Number)partDataCollectionResult.get("COUNT1");
            Number count2 = (Number)partDataCollectionResult.get("COUNT2");
            
            // COUNT1 of 1 sets -1. COUNT2 of -1 sets 1 only when some selected units were outside
            // the order's serials.
            if (count1 != null && count1.intValue() == NumberUtils.INTEGER_ONE.intValue()){
              valueCnt = NumberUtils.INTEGER_MINUS_ONE ;         
            }
            else if (count2 != null && count2.intValue() == NumberUtils.INTEGER_MINUS_ONE.intValue() && isCrossOrderSerialsExists){
              valueCnt = NumberUtils.INTEGER_ONE;
            }
          }
          else if (StringUtils.equalsIgnoreCase(matrixType, "TOOL")  && unitList.size() != 1){
            // To get collectionList
            List collectionList = matrix.parseDataCollection(dataCollectionList,recordDelimiter, columnDelimiter);
            Iterator collectionIterator = collectionList.listIterator();
           
            // Stops at the first tool that changes the count.
            while (collectionIterator.hasNext() && (valueCnt.intValue() == 0) ){
                Map collectionMap = (Map) collectionIterator.next(); 
                String toolId = (String)collectionMap.get("TOOL_ID");
              
                Map toolDataCollectionResult = dataCollectionDao.selectDCCentricToolDataCollectionExecutionCount( orderId,  operationKey,  stepKey,  toolId,  unitListAsString );
                Number count1 = (Number)toolDataCollectionResult.get("COUNT1");
                Number count2 = (Number)toolDataCollectionResult.get("COUNT2");
                
                if (count1 != null && count1.intValue() == NumberUtils.INTEGER_ONE.intValue()){
                  valueCnt = NumberUtils.INTEGER_MINUS_ONE ;         
                }
                else if (count2 != null && count2.intValue() == NumberUtils.INTEGER_MINUS_ONE.intValue() && isCrossOrderSerialsExists){
                  valueCnt = NumberUtils.INTEGER_ONE;
                }
            }
            
          }
          else if (StringUtils.equalsIgnoreCase(matrixType, "DC")  && unitList.size() != 1){
          
            Map dataCollectionResult = dataCollectionDao.selectDCCentricDataCollectionExecutionCount(  orderId,  operationKey,  stepKey,  dataCollectionList,  unitListAsString,  totalSelectedUnits);
            Number count1 = (Number)dataCollectionResult.get("COUNT1");
            Number count2 = (Number)dataCollectionResult.get("COUNT2");
          
            if (count1 != null && count1.intValue() == NumberUtils.INTEGER_ONE.intValue()){
              valueCnt = NumberUtils.INTEGER_MINUS_ONE ;         
           }           
           else if (count2 != null && count2.intValue() == NumberUtils.INTEGER_MINUS_ONE.intValue() && isCrossOrderSerialsExists){
             valueCnt = NumberUtils.INTEGER_ONE;
           }
            
          }
        } // end of if block of valueCnt.intValue() == 0   
      }
    
    } // end of else block of if (StringUtils.isNotEmpty(groupJobNo))
    
    valueCntMap.put("VALUE_CNT", valueCnt);
    valueCntMap.put("SECURITY_GROUP", null);
    valueCntList.add(valueCntMap);
    return valueCntList;
    
    
  }

  /**
   * collectedCount becomes 1 only for orientation D tool matrices where any listed tool is
   * complete for the selected units; otherwise it is 0.
   */
  public Map selectCompletedToolDataCollectionCount(String matrixType, String orderId,Number operationKey,Number stepKey,String dataCollectionList,String serialNumberList,String lotNumber,String recordDelimiter,String columnDelimiter,String orientationFlag) {
    
    Number collectedCount = NumberUtils.INTEGER_ZERO; 
    Map resultMap = new HashMap();
    boolean isToolCollected = false;
    
    if (StringUtils.equalsIgnoreCase(matrixType, "TOOL") && StringUtils.equalsIgnoreCase(orientationFlag, "D")){
      
      String strSelectedLots = lotNumber;
      // Missing lots become N/A.
      strSelectedLots = StringUtils.defaultIfEmpty(strSelectedLots, "N/A");
      
      if (!StringUtils.equalsIgnoreCase(serialNumberList, "N/A") &&  StringUtils.isNotEmpty(serialNumberList)) {
        List serialUnitList = parse.parseFcn(serialNumberList, ";");
        String serials = SoluminaUtils.listToString(serialUnitList);
        
        if (serialUnitList.size() > 0){
          // The lot argument is a single quoted literal.
          isToolCollected = isAnyToolCollected(orderId,operationKey,stepKey, dataCollectionList, recordDelimiter, serials, quoteLiteral(strSelectedLots));
        } // if serialUnitList.size() > 0
           
      }
      else { // lot controlled 
        List lotUnitList = parse.parseFcn(strSelectedLots, ";");
        String lots = SoluminaUtils.listToString(lotUnitList);
        
        if (lotUnitList.size() > 0){
          // The serial list is passed as one quoted literal.
          isToolCollected = isAnyToolCollected(orderId,operationKey,stepKey, dataCollectionList, recordDelimiter, quoteLiteral(serialNumberList), lots);
        } // if lotUnitList.size() > 0
        
      }
      
      if (isToolCollected)
        collectedCount = NumberUtils.INTEGER_ONE;
    } // if matrixType is TOOL
    
      resultMap.put("collectedCount", collectedCount);
      resultMap.put("SECURITY_GROUP", null);
  
    return resultMap;
  }

  private boolean isAnyToolCollected(String orderNo,Number operationNo,Number stepCount, String dataCollectionList, String recordDelimiter, String serials,String lots){
    
    boolean isToolCollected = false;
    // Reads the order's serial and lot flags once, then asks per tool until one reports a complete
    // execution.
    Map orderDescriptionMap = orderDao.selectOrderControlDetails(orderNo);
    String serialFlag = (String) orderDescriptionMap.get("SERIAL_FLAG");
    String lotFlag = (String) orderDescriptionMap.get("LOT_FLAG");
    
    List toolIdList = parse.parseFcn(dataCollectionList, recordDelimiter);// getting toolsList
    Iterator toolIdIterator = toolIdList.listIterator();
    
    while (toolIdIterator.hasNext() && (!isToolCollected)) {
      String toolId = (String) toolIdIterator.next();
      isToolCollected = dataCollectionDao.isAnyToolDataCollectionExecutionComplete(orderNo,operationNo,stepCount, toolId, serials, lots, serialFlag, lotFlag);
    }
    
    return isToolCollected;
  }

  /**
   * Method to execute select data collection cert.
   *
   * @param orderId 
   * @param operationKey 
   * @param stepKey 
   * @param dataCollectionId 
   * @return List
   */
  @Override
  public List getDataCollectionCert(String orderId, Number operationKey, Number stepKey,
                                    String dataCollectionId)
  {
    List resultList = new ArrayList();
    Map resultMap = new HashMap();
    String dataCollectionCert =null;
    
    // With several ids only the first is used.
    if (dataCollectionId != null && dataCollectionId.contains(";")){
      StringTokenizer tokens = new StringTokenizer(dataCollectionId, ";");
      
      if (tokens.hasMoreTokens()) {
        dataCollectionId = tokens.nextToken(); 
      }

    }

    // Any exception leaves DAT_COL_CERT null in the row.
    try
    {
      dataCollectionCert = dataCollectionDao.selectDataCollectionCert(orderId, operationKey, stepKey,
                                                               dataCollectionId);
    }
    catch (Exception e)
    {
      logger.debug(e.getMessage(), e);
    }
    resultMap.put("DAT_COL_CERT", dataCollectionCert);
    resultList.add(resultMap);

    return resultList;
  }

  @Override
  public List getDataCollectionFormatIsDate(String orderId, Number operationKey, Number stepKey,
                                            String dataCollectionId)
  {
    return getDataCollectionFormatIsDate(orderId, operationKey, stepKey, dataCollectionId,null,null,null,null,null);
  }

  /**
   * Method to execute Data Collection Format Is Date Select.
   *
   * @param orderId 
   * @param operationKey 
   * @param stepKey 
   * @param dataCollectionId 
   * @return List
   */
  @Override
  public List getDataCollectionFormatIsDate(String orderId, Number operationKey, Number stepKey,
                                            String dataCollectionId,String serialNoList,String lotNoList,String orderNoList, String orderControl, String crossOrderFlag)
  {
    List resultList = new ArrayList();
    Map resultMap = new HashMap();

    boolean otherFormatExists = false;
    // When another format exists for the collection, the format of the selected units decides the
    // result.
    otherFormatExists = dataCollectionDao.selectOtherFormatExists(orderId, operationKey, stepKey,
                                                                  dataCollectionId);

    if (otherFormatExists)
    {  
      String unitSerials = null;
      String unitLots = null;
      String unitOrders = null;
      String unitNo = null;
      String columnName = null;
      
      if(StringUtils.isNotEmpty(serialNoList)){
        // Example: "S1;S2" gives 'S1','S2'.
        unitSerials = quoteLiteral(serialNoList).replaceAll(";", "','");
      }

      if(StringUtils.isNotEmpty(lotNoList)){
        unitLots = quoteLiteral(lotNoList).replaceAll(";", "','");
      }

      if(StringUtils.isNotEmpty(orderNoList)){
        unitOrders = quoteLiteral(orderNoList).replaceAll(";", "','");
      }
        
      // The order control decides which unit list and column are used; anything not SERIAL or LOT
      // uses order numbers.
      if(StringUtils.contains(orderControl,"SERIAL")){
        unitNo = unitSerials;
        columnName = "SERIAL_NO";
      }else if(StringUtils.contains(orderControl,"LOT")){
        unitNo = unitLots;
        columnName = "LOT_NO";
      }else{
        unitNo = unitOrders;
        columnName = "ORDER_NO";
      }
      
      // To Identify the crossOrderString
      String crossOrders = null;
      
      if(StringUtils.equalsIgnoreCase(crossOrderFlag,StringUtils.upperCase("Y") )) {
        crossOrders = getCrossOrderIds(orderId, operationKey, crossOrderFlag);
      }else{
        crossOrders = quoteLiteral(orderId);
      }
      
      List dataCollectionList = dataCollectionDao.selectDataCollectionFormatsList(crossOrders , operationKey, stepKey, dataCollectionId, unitNo,columnName);
      // FORMAT is Template File only when every row up to and including the first PENDING row is a
      // template file. An empty result also gives Template File.
      boolean onlyTemplateFile = true;
      
      Iterator dataCollectionIterator = dataCollectionList.iterator();
      
      while(dataCollectionIterator.hasNext()){
         Map dataCollectionMap = (Map)dataCollectionIterator.next(); 
          
         String datColStatus = (String)dataCollectionMap.get("DAT_COL_STATUS");
          
         String datColFormats = (String)dataCollectionMap.get("DAT_COL_FORMAT");
         if(!StringUtils.equalsIgnoreCase(datColFormats, "Template File"))
           onlyTemplateFile = false;
  
          if(StringUtils.equalsIgnoreCase(datColStatus, "PENDING"))
            break;
      }
      
      if(onlyTemplateFile)
        resultMap.put("FORMAT", "Template File");
      else
        resultMap.put("FORMAT", null);
      resultMap.put("DAT_COL_TYPE", null);
      resultMap.put("DAT_COL_UOM", null);
      resultMap.put("RESULT_ID", null);
      resultMap.put("SECURITY_GROUP", null);
    }
    else if (dataCollectionId != null && dataCollectionId.contains(";"))
    {
      // Several ids: the format row of each id is read in turn until one has CALC_DC_FLAG N.
      // Failed reads are logged and skipped, and resultMap keeps the last row read.
      StringTokenizer tokens = new StringTokenizer(dataCollectionId, ";");
      boolean breakLoop = false;
      while (tokens.hasMoreTokens() && !breakLoop)
      {
        dataCollectionId = tokens.nextToken();
        try
        {
          resultMap =
              dataCollectionDao.selectDataCollectionFormatDatColType(orderId, operationKey, stepKey,
                                                                     dataCollectionId);
          String cdcFlag = (String)resultMap.get("CALC_DC_FLAG");
          
          if(StringUtils.equalsIgnoreCase(cdcFlag, "N"))
            breakLoop = true;
        }
        catch (Exception e)
        {
          logger.debug(e.getMessage(), e);
        }
      }
    }
    else if (dataCollectionId != null)
    {
      resultMap =
          dataCollectionDao.selectDataCollectionFormatDatColType(orderId, operationKey, stepKey,
                                                                 dataCollectionId);
    }
    else
    {
      // Without an id the row carries only null format columns.
      resultMap.put("FORMAT", null);
      resultMap.put("DAT_COL_TYPE", null);
      resultMap.put("DAT_COL_UOM", null);
      resultMap.put("RESULT_ID", null);
    }

    resultList.add(resultMap);

    return resultList;
  }

  @Override
  public List skipMultiUnitsSelectionInDC(String orderId, Number operationKey, Number stepKey,
                                  String crossWorkOrderFlag, String dataCollectionId, 
                                  String skipFlag, String orderControlType)
  {
    
    List valueCntList = new ArrayList();
    Map valueCntMap = new ListOrderedMap();
    // Y when at most one unit or order is available for the collection.
    String skipMultiUnitsSelection = "N";
    if(StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")){
      List serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "DC", crossWorkOrderFlag, dataCollectionId, skipFlag, false);
      int value = serialNoList.size();
      // Example: one available serial gives Y, two give N.
      skipMultiUnitsSelection = (value <= 1) ?"Y":"N";
    }else if( StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")){
      
      // Lot or uncontrolled orders without cross-order work always give Y.
      if(StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")){
        skipMultiUnitsSelection = "Y";
      }else{
        String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
        int value = dataCollectionDao.selectDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey, dataCollectionId, skipFlag, crossOrders );
        skipMultiUnitsSelection = (value <= 1 )?"Y":"N";
      }
    }else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")){
      
      if(StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")){
        skipMultiUnitsSelection = "Y";
      }else{
        String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
        int value = dataCollectionDao.selectDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey, dataCollectionId, skipFlag, crossOrders);
        skipMultiUnitsSelection = (value <= 1 )?"Y":"N";
      }
    }

    
    
    valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
    valueCntMap.put("SECURITY_GROUP", null);
    // A skip call adds CALLED_FROM=SKIP.
    if("Y".equalsIgnoreCase(skipFlag))
      valueCntMap.put("CALLED_FROM", "SKIP");
    valueCntList.add(valueCntMap);
    
    return valueCntList;
  }

  protected String getCrossOrderIds(String orderId, Number operationKey, String crossWorkOrderFlag){
    List crossOrderList = operationDao.selectCrossOrders(orderId, operationKey, crossWorkOrderFlag);
    Iterator itr = crossOrderList.listIterator();
    String crossOrders = null;
    String crossOrderId = null;
    
    // Example: orders O1 and O'2 give 'O1','O''2'; no rows give null.
    while(itr.hasNext()){
      Map row = (Map)itr.next();
      crossOrderId = (String)row.get("ORDER_ID");

      if(StringUtils.isEmpty(crossOrders))
        crossOrders = quoteLiteral(crossOrderId);
      else
        crossOrders = crossOrders + "," + quoteLiteral(crossOrderId);
      
    }
    return crossOrders;
    
  }

  private static String quoteLiteral(String value)
  {
    // Wraps the value in single quotes and doubles embedded quotes: ab'c becomes 'ab''c'.
    return '\'' + StringUtils.replace(value, "'", "''") + '\'';
  }

    public List skipMultiUnitsSelectionInPart(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String partDataCollectionId, String skipFlag, String orderControlType) {
        return skipMultiUnitsSelectionInPart(orderId, operationKey, stepKey, crossWorkOrderFlag, partDataCollectionId,
                skipFlag, orderControlType, null);
    }

    public List skipMultiUnitsSelectionInPart(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String partDataCollectionId, String skipFlag, String orderControlType,
            String serialNo) {
        List valueCntList = new ArrayList();
        Map valueCntMap = new ListOrderedMap();
        String skipMultiUnitsSelection = "N";

        if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")) {
            int value = 0;
            List serialNoList = null;
            // With a serial list given, non-cross-order work decides from its entry count and
            // cross-order work gives N for several serials. A single cross-order serial, or no
            // list, falls back to counting the available units.
            if (serialNo != null
                    && (!StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y") || (SoluminaUtils.hasMoreThanOneEntry(
                            serialNo, ';')))) {
                boolean multiSerial = SoluminaUtils.hasMoreThanOneEntry(serialNo, ';');
                if (!multiSerial) {
                    skipMultiUnitsSelection = "Y";
                }
            } else {
                serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "PART",
                        crossWorkOrderFlag, partDataCollectionId, skipFlag, false);
                value = serialNoList.size();
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                int value = 0;
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                value = dataCollectionDao.selectPartDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        partDataCollectionId, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                int value = 0;
                value = dataCollectionDao.selectPartDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        partDataCollectionId, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        }

        // Check whether part assigned in multi ass
        String hideFlag = "Y";
        // Multi-assigned parts are shown (N).
        boolean multiAssignedPartExists = dataCollectionDao.selectComponantPart(orderId, operationKey, stepKey,
                partDataCollectionId);
        if (multiAssignedPartExists) {
            hideFlag = "N";
        } else {
            hideFlag = "Y";
        }

        // A component that is not multi-assigned is still shown when it has been issued.
        if (StringUtils.equalsIgnoreCase(hideFlag, "Y")) {
            boolean issuedPartExists = dataCollectionDao.selectIssuedPartExist(orderId, operationKey, stepKey,
                    partDataCollectionId);
            if (issuedPartExists) {
                hideFlag = "N";
            }
        }

        valueCntMap.put("HIDE_FLAG", hideFlag);
        valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
        valueCntMap.put("SECURITY_GROUP", null);
        valueCntList.add(valueCntMap);

        return valueCntList;
    }

    public List skipMultiUnitsSelectionInTool(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String toolIdList, String skipFlag, String orderControlType) {
        return skipMultiUnitsSelectionInTool(orderId, operationKey, stepKey, crossWorkOrderFlag, toolIdList, skipFlag,
                orderControlType, null);
    }

    public List skipMultiUnitsSelectionInTool(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String toolIdList, String skipFlag, String orderControlType, String serialNumber) {
        List valueCntList = new ArrayList();
        Map valueCntMap = new ListOrderedMap();
        String skipMultiUnitsSelection = "N";
        if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")) {
            // The same serial rule as the part variant.
            if (serialNumber != null
                    && (!StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y") || (SoluminaUtils.hasMoreThanOneEntry(
                    serialNumber, ';')))) {
                boolean multiSerial = SoluminaUtils.hasMoreThanOneEntry(serialNumber, ';');
                if (!multiSerial) {
                    skipMultiUnitsSelection = "Y";
                }
            } else {
                List serialNoList = null;
                serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "TOOL",
                        crossWorkOrderFlag, toolIdList, skipFlag, false);
                int value = serialNoList.size();
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                int value = 0;
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                value = dataCollectionDao.selectToolDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        toolIdList, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                int value = 0;
                value = dataCollectionDao.selectToolDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        toolIdList, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        }

        // Check whether tool assigned in multi ass
        String hideFlag = "Y";
        // Tools get no issued check; only multi-assignment shows them.
        boolean multiAssignedToolExists = dataCollectionDao.selectComponantTool(orderId, operationKey, stepKey,
                toolIdList);
        if (multiAssignedToolExists) {
            hideFlag = "N";
        } else {
            hideFlag = "Y";
        }

        valueCntMap.put("HIDE_FLAG", hideFlag);
        valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
        valueCntMap.put("SECURITY_GROUP", null);
        valueCntList.add(valueCntMap);

        return valueCntList;
    }

    public List skipMultiUnitsSelectionInBuyoff(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String buyoffId, String status, String orderControlType) {
        List valueCntList = new ArrayList();
        Map valueCntMap = new ListOrderedMap();
        String skipMultiUnitsSelection = "N";

        if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")) {
            // status is passed where the other variants pass skipFlag.
            List serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "Buyoff",
                    crossWorkOrderFlag, buyoffId, status, false);
            int value = serialNoList.size();
            skipMultiUnitsSelection = value > 1 ? "N" : "Y";
        } else if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                int value = 0;
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                value = dataCollectionDao.selectBuyoffDCLotCount(status, orderId, crossWorkOrderFlag, operationKey,
                        stepKey, buyoffId, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                int value = 0;
                value = dataCollectionDao.selectBuyoffDCOrderCount(status, orderId, crossWorkOrderFlag, operationKey,
                        stepKey, buyoffId, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        }
        valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
        valueCntMap.put("SECURITY_GROUP", null);
        valueCntList.add(valueCntMap);
        return valueCntList;
    }

    public List selectOrderOperCrossDCUnitMatrix(Number operationKey, Number stepKey, String dataCollectionId,
            String orderControlType, String lotNumbers, String orderNumbers, String serialNumbers) {
        // Without an order id.
        return selectOrderOperCrossDCUnitMatrix(null, operationKey, stepKey, dataCollectionId, orderControlType,
                lotNumbers, orderNumbers, serialNumbers);
    }

    public List selectOrderOperCrossDCUnitMatrix(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
            String serialNumbers) {
        // Without caller, last flag or group job.
        return selectOrderOperCrossDCUnitMatrix(orderId, operationKey, stepKey, dataCollectionId, orderControlType,
                lotNumbers, orderNumbers, serialNumbers, null, null, null);
    }

    @Override
    public List selectOrderOperCrossDCUnitMatrix(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
            String serialNumbers, String calledFrom, String lastFlag, String groupJobNo) {
        List serialNumberList = parse.parseFcn(serialNumbers, ";");
        String serialNumbersAsString = SoluminaUtils.listToString(serialNumberList, true);

        List dataCollectionList = parse.parseFcn(dataCollectionId, ";");
        String dataCollectionIdsAsString = SoluminaUtils.listToString(dataCollectionList, true);

        // Calculated data collection should be run alone at the end of data collection or next
        // task.
        UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get(
                "TempOrderCtrlNextInfo");

        // Matches by order and operation, or for group jobs by group job number.
        if (tempOrderCtrlNextInfo != null
                && (StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId) || StringUtils
                        .equalsIgnoreCase(tempOrderCtrlNextInfo.getGroupJobNo(), groupJobNo))
                && (tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue() || StringUtils
                        .equalsIgnoreCase(tempOrderCtrlNextInfo.getGroupJobNo(), groupJobNo))) {

            boolean isParaDatColDisplayed = tempOrderCtrlNextInfo.isParaDatColDisplayed();
            // Single orders: the first visit marks the record displayed (and NEXT_TASK when it
            // came from order next control); later visits are CALCULATED_DC.
            if (StringUtils.isEmpty(groupJobNo)) {
                if (isParaDatColDisplayed) {
                    calledFrom = "CALCULATED_DC";
                } else {
                    if (tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
                        calledFrom = "NEXT_TASK";
                    }
                    tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
                }
            } else {
                // Group jobs set the displayed flag only on the last unit (lastFlag Y), so the
                // units before it keep the original calledFrom.
                if (isParaDatColDisplayed) {
                    calledFrom = "CALCULATED_DC";
                } else if (StringUtils.equalsIgnoreCase(lastFlag, "Y")) {
                    if (tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
                        calledFrom = "NEXT_TASK";
                    }
                    tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
                }
            }
        }

        List returnList = selectOrderOperCrossDCUnitMatrixList(orderId, operationKey, stepKey,
                dataCollectionIdsAsString, orderControlType, lotNumbers, orderNumbers, serialNumbersAsString,
                calledFrom);

        ListIterator listIterator = returnList.listIterator();

        while (listIterator.hasNext()) {
            Map listIteratorMap = (Map) listIterator.next();
            // Converts each row's values to the client formats.
            parseValuesInClientFormatType(listIteratorMap);
        }
        // Return a single row with empty columns when nothing was found
        if (returnList == null || returnList.size() == 0) {
            // A placeholder row keeps the grid's column set when nothing matched.
            returnList = new ArrayList();
            Map emptyMap = new ListOrderedMap();
            emptyMap.put("ORDER_NO", null);
            emptyMap.put("SERIAL_NO", null);
            emptyMap.put("LOT_NO", null);
            emptyMap.put("DAT_COL_ID", null);
            emptyMap.put("ORDER_ID", null);
            emptyMap.put("OPER_NO", null);
            emptyMap.put("STEP_NO", null);
            emptyMap.put("DCVALUE", null);
            emptyMap.put("COMMENTS", null);
            emptyMap.put("UNION_ORD_BY", null);
            emptyMap.put("DISPLAY_LINE_NO", null);
            emptyMap.put("OPER_KEY", null);
            emptyMap.put("STEP_KEY", null);
            emptyMap.put("DAT_COL_TYPE", null);
            emptyMap.put("DAT_COL_CERT", null);
            emptyMap.put("DAT_COL_UOM", null);
            emptyMap.put("DAT_COL_TITLE", null);
            emptyMap.put("UPPER_LIMIT", null);
            emptyMap.put("LOWER_LIMIT", null);
            emptyMap.put("TARGET_VALUE", null);
            emptyMap.put("XBAR_CPL_VALUE", null);
            emptyMap.put("XBAR_CPU_VALUE", null);
            emptyMap.put("ALT_ID", null);
            emptyMap.put("ALT_COUNT", null);
            emptyMap.put("OUTSIDE", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH1", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH2", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH3", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH4", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH5", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH6", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH7", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH8", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH9", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH10", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH11", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH12", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH13", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH14", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH15", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM1", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM2", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM3", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM4", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM5", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG1", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG2", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG3", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG4", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG5", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE1", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE2", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE3", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE4", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE5", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH255_1", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH255_2", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH255_3", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH4000_1", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH4000_2", null);
            emptyMap.put("FORMAT", null);
            emptyMap.put("FILE1", null);
            emptyMap.put("SECURITY_GROUP", null);
            emptyMap.put("CROSS_ORDER_FLAG", null);
            emptyMap.put("OPTIONAL_FLAG", null);
            emptyMap.put("SKIPPED", null);
            emptyMap.put("COMPLETE_QTY", null);
            emptyMap.put("AVAILABLE_QTY", null);
            emptyMap.put("STD_DATCOL_ID", null);
            emptyMap.put("ACCEPT_REJECT", null);
            emptyMap.put("RESULT_ID", null);

            returnList.add(emptyMap);
        }
        return returnList;
    }

    protected List selectOrderOperCrossDCUnitMatrixList(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
            String serialNumbers, String calledFrom) {
        // Get the cross order flag of the operation/step
        Map operationFlagMap = operationDao.selectOperationFlags(orderId, operationKey, stepKey);
        // The cross-order flag of the operation step decides whether plan details are read.
        String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

        // The plan details of the order are only looked up for cross order operations.
        String planId = "";
        Number planVersion = null;
        Number planRevision = null;
        Number planAlterations = null;
        String alterationId = "";
        if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
            // The plan fields are read through dataCollectionDao.
            Map orderDescription = dataCollectionDao.selectOrderDetails(orderId);
            planId = (String) orderDescription.get("PLAN_ID");
            planVersion = (Number) orderDescription.get("PLAN_VERSION");
            planRevision = (Number) orderDescription.get("PLAN_REVISION");
            planAlterations = (Number) orderDescription.get("PLAN_ALTERATIONS");
            alterationId = (String) orderDescription.get("ALT_ID");
        }
        // Call the DAO method matching the order control type
        if (StringUtils.contains(orderControlType, "SERIAL")) {
            // Serial controlled orders
            return dataCollectionDao.selectOrderOperCrossDCUnitMatrixForSerialControl(orderId, operationKey, stepKey,
                    dataCollectionId, orderControlType, lotNumbers, orderNumbers, serialNumbers, calledFrom,
                    crossOrderFlag, planId, planVersion, planRevision, planAlterations, StringUtils.defaultIfEmpty(
                            alterationId, "-"));
        } else {
            // Lot controlled, uncontrolled and any other control types
            return dataCollectionDao.selectOrderOperCrossDCUnitMatrixForLotOrNoneControl(orderId, operationKey,
                    stepKey, dataCollectionId, orderControlType, lotNumbers, orderNumbers, serialNumbers, calledFrom,
                    crossOrderFlag, planId, planVersion, planRevision, planAlterations, StringUtils.defaultIfEmpty(
                            alterationId, "-"));
        }
    }

    public void viewFileDataCollection(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
            String serialNumber) {
        viewFileDataCollection(orderId, operationKey, stepKey, dataCollectionId, serialNumber, null, null);
    }

	/**
	 * Opens the file of a file-type collection in the side notes. Several matching files open a
	 * selection UDV instead, and no file is only logged.
	 */
	public void viewFileDataCollection(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialNumber, String lotNumber, String groupJobNo
	) {
		String objectId;

		try {
			objectId = dataCollectionDao.selectFileDataCollectionObjectId(orderId, operationKey,
					stepKey, dataCollectionId, serialNumber, lotNumber, groupJobNo);

			// OBJECT_ID is inserted unwrapped into the command.
			String command = "LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID=" + objectId + "))";
			event.launchTool(command);
		} catch (IncorrectResultSizeDataAccessException e) {
			if (e.getActualSize() > 1) {
				String udvId = "MFI_62B81684B9493B63E0440003BA041A64";
				StringBuffer parameters = new StringBuffer();
				parameters.append("ORDER_ID=" + orderId).append(",OPER_KEY=" + operationKey)
						.append(",STEP_KEY=" + stepKey).append(",DAT_COL_ID=" + dataCollectionId);
				event.showUdv(udvId, "Insert", null, null, parameters.toString());
			}
			logger.debug(e.getMessage(), e);
		}
	}

	public List selectOrderOperationDataCollectionCopy(String orderId, Number operationKey, Number stepKey,
													   String orderControl, String serialNumber, String lotNumber,
													   String orderNumber, String toSerialNumberList,
													   String toLotNumberList, String toOrderNumberList,
													   String dataCollectionId) {
		String unitNumber = null;
		String toUnitNumberList = null;

		// LOT1 and LOT use lots, NONE uses N/A for both, and any other control uses serials.
		if (StringUtils.equalsIgnoreCase(orderControl, "LOT1") || StringUtils.equalsIgnoreCase(orderControl, "LOT")) {
			unitNumber = lotNumber;
			toUnitNumberList = toLotNumberList;
		} else if (StringUtils.equalsIgnoreCase(orderControl, "NONE")) {
			unitNumber = "N/A";
			toUnitNumberList = "N/A";
		} else {
			unitNumber = serialNumber;
			toUnitNumberList = toSerialNumberList;
		}

		List returnList = new ArrayList();
		returnList = dataCollectionDao.selectOrderOperationDataCollectionCopy(orderId, operationKey, stepKey, orderControl,
				unitNumber, toUnitNumberList, dataCollectionId);

		Iterator i = returnList.listIterator();
		while (i.hasNext()) {
			Map map = (Map) i.next();

			//formatting data collection value
			String valueDate = (String) map.get("DCVALUE");

			String formatType = null;
			String formatTypeOfClient = null;
			String targetValue = (String) map.get("TARGET_VALUE");
			String lowerLimit = (String) map.get("LOWER_LIMIT");
			String upperLimit = (String) map.get("UPPER_LIMIT");
			String format = (String) map.get("FORMAT");

			// The values are converted by format before parseDataCollectionValue adjusts the row.
			targetValue = uwhImpl.parseDateByFormatType(targetValue, format);
			lowerLimit = uwhImpl.parseDateByFormatType(lowerLimit, format);
			upperLimit = uwhImpl.parseDateByFormatType(upperLimit, format);
			valueDate = uwhImpl.parseDateByFormatType(valueDate, format);

			map.put("TARGET_VALUE", targetValue);
			map.put("LOWER_LIMIT", lowerLimit);
			map.put("UPPER_LIMIT", upperLimit);
			map.put("DCVALUE", valueDate);

			sfplStep.parseDataCollectionValue(map, upperLimit, lowerLimit, targetValue, "DCVALUE", valueDate, format);
		}
		return returnList;
	}

	public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey,
																				  Number stepKey,
																				  String dataCollectionId,
																				  String orderId,
																				  String orderControl,
																				  String serialNumberList,
																				  String orderNumberList,
																				  String lotNumberList) {
		return selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(operationKey, stepKey, dataCollectionId, orderId,
				orderControl, serialNumberList, orderNumberList, lotNumberList, null);
	}

	public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey,
																				  Number stepKey,
																				  String dataCollectionId,
																				  String orderId,
																				  String orderControl,
																				  String serialNumberList,
																				  String orderNumberList,
																				  String lotNumberList,
																				  String calledFrom) {
		return selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(operationKey, stepKey, dataCollectionId, orderId,
				orderControl, serialNumberList, orderNumberList, lotNumberList, calledFrom, "N");
	}

	public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey,
																				  Number stepKey,
																				  String dataCollectionId,
																				  String orderId,
																				  String orderControl,
																				  String serialNumberList,
																				  String orderNumberList,
																				  String lotNumberList,
																				  String calledFrom,
																				  String crossOrderFlag /*Y/N*/ ) {
		String unitNumber = null;

		// SERIAL control uses serials, NONE uses order numbers, and anything else uses lots.
		if (orderControl.startsWith("SERIAL")) {
			unitNumber = serialNumberList;
		} else if (StringUtils.equalsIgnoreCase(orderControl, "NONE")) {
			unitNumber = orderNumberList;
		} else {
			unitNumber = lotNumberList;
		}

		// For an order control task record, tell calculated data collections apart from those reached through the next task.
		UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
		if (tempOrderCtrlNextInfo != null) {
			if (StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)
					&& tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()) {
				boolean isParaDatColDisplayed = tempOrderCtrlNextInfo.isParaDatColDisplayed();
				if (isParaDatColDisplayed) {
					calledFrom = "CALCULATED_DC";
				} else {
					// First display: mark it as coming from the next task and remember that it was shown.
					if (tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
						calledFrom = "NEXT_TASK";
					}
					tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
				}
			}
		}

		List list = dataCollectionDao.selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(
				operationKey, stepKey, dataCollectionId, orderId, unitNumber, orderControl, calledFrom
		);

		Iterator listIterator = list.listIterator();
		while (listIterator.hasNext()) {
			Map listIteratorMap = (Map) listIterator.next();

			parseValuesInClientFormatType(listIteratorMap);
		}

		// Cross-order rows get CROSS_UNIT_INFO with order,unit pairs.
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
			selectCrossOrderUnitInfo(operationKey, stepKey, dataCollectionId, orderId, orderControl, unitNumber, list);
		}

		if (list.isEmpty()) {
			Map map = new HashMap();

			// The placeholder keys here are mostly lower case, unlike the other placeholder rows.
			map.put("dat_col_id", null);
			map.put("oper_no", null);
			map.put("step_no", null);
			map.put("file1", null);
			map.put("dcvalue", null);
			map.put("comments", null);
			map.put("oper_key", null);
			map.put("step_key", null);
			map.put("std_datcol_id", null);
			map.put("dat_col_type", null);
			map.put("dat_col_cert", null);
			map.put("dat_col_uom", null);
			map.put("dat_col_title", null);
			map.put("upper_limit", null);
			map.put("lower_limit", null);
			map.put("target_value", null);
			map.put("xbar_cpu_value", null);
			map.put("xbar_cpl_value", null);
			map.put("alt_id", null);
			map.put("alt_count", null);
			map.put("outside", null);
			map.put("ucf_srl_oper_dc_vch1", null);
			map.put("ucf_srl_oper_dc_vch2", null);
			map.put("ucf_srl_oper_dc_vch3", null);
			map.put("ucf_srl_oper_dc_vch4", null);
			map.put("ucf_srl_oper_dc_vch5", null);
			map.put("ucf_srl_oper_dc_vch6", null);
			map.put("ucf_srl_oper_dc_vch7", null);
			map.put("ucf_srl_oper_dc_vch8", null);
			map.put("ucf_srl_oper_dc_vch9", null);
			map.put("ucf_srl_oper_dc_vch10", null);
			map.put("ucf_srl_oper_dc_vch11", null);
			map.put("ucf_srl_oper_dc_vch12", null);
			map.put("ucf_srl_oper_dc_vch13", null);
			map.put("ucf_srl_oper_dc_vch14", null);
			map.put("ucf_srl_oper_dc_vch15", null);
			map.put("ucf_srl_oper_dc_num1", null);
			map.put("ucf_srl_oper_dc_num2", null);
			map.put("ucf_srl_oper_dc_num3", null);
			map.put("ucf_srl_oper_dc_num4", null);
			map.put("ucf_srl_oper_dc_num5", null);
			map.put("ucf_srl_oper_dc_flag1", null);
			map.put("ucf_srl_oper_dc_flag2", null);
			map.put("ucf_srl_oper_dc_flag3", null);
			map.put("ucf_srl_oper_dc_flag4", null);
			map.put("ucf_srl_oper_dc_flag5", null);
			map.put("ucf_srl_oper_dc_date1", null);
			map.put("ucf_srl_oper_dc_date2", null);
			map.put("ucf_srl_oper_dc_date3", null);
			map.put("ucf_srl_oper_dc_date4", null);
			map.put("ucf_srl_oper_dc_date5", null);
			map.put("display_line_no", null);
			map.put("ucf_srl_oper_dc_vch255_1", null);
			map.put("ucf_srl_oper_dc_vch255_2", null);
			map.put("ucf_srl_oper_dc_vch255_3", null);
			map.put("ucf_srl_oper_dc_vch4000_1", null);
			map.put("ucf_srl_oper_dc_vch4000_2", null);
			map.put("format", null);
			map.put("SECURITY_GROUP", "");
			map.put("cross_order_flag", null);
			map.put("optional_flag", null);
			map.put("skipped", null);
			map.put("COMPLETE_QTY", null);
			map.put("AVAILABLE_QTY", null);
			map.put("RESULT_ID", null);
			map.put("ACCEPT_REJECT", null);
			map.put("CROSS_UNIT_INFO", null);

			list.add(map);
		}

		return list;
	}

	/**
	 * When the data is retrieved from the database and displayed in another field
	 * in a particular format depending on the field type, parsing based on
	 * its formats type.
	 *
	 * @param listIteratorMap the data.
	 */
	public void parseValuesInClientFormatType(Map listIteratorMap) {
		String dcValue = (String) listIteratorMap.get("DCVALUE");
		String format = (String) listIteratorMap.get("FORMAT");
		String targetValue = (String) listIteratorMap.get("TARGET_VALUE");
		String lowerLimit = (String) listIteratorMap.get("LOWER_LIMIT");
		String upperLimit = (String) listIteratorMap.get("UPPER_LIMIT");
		String acceptReject = (String) listIteratorMap.get("ACCEPT_REJECT");

		// Converts the value, target and limits to the locale date form, then passes the original,
		// unconverted strings to parseDataCollectionValue.
		listIteratorMap.put("DCVALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, dcValue));
		listIteratorMap.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
		listIteratorMap.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
		listIteratorMap.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));

		sfplStep.parseDataCollectionValue(listIteratorMap, upperLimit, lowerLimit, targetValue, "DCVALUE", dcValue, format);
	}

	/**
	 * Stores the cross order and unit information in every row of the list.
	 *
	 * @param operationKey   The operation key.
	 * @param stepKey        The step key.
	 * @param dataCollectionId The data collection ID.
	 * @param orderId        The order ID.
	 * @param orderControl   The order control
	 * @param unitNumber     The unit number.
	 * @param list           The list.
	 */
	protected void selectCrossOrderUnitInfo(Number operationKey, Number stepKey, String dataCollectionId,
											String orderId, String orderControl, String unitNumber, List list) {
		List<String> unitNumberList;
		unitNumberList = Arrays.asList(unitNumber.split(";"));
		String unitInfo = "";

		// Only the first id is looked up.
		String dcId = dataCollectionId.split(";")[0];

		List unitInfoList = serialDao.selectParametricDataCollectionCrossOrderAndSerialInfo(
				orderId, orderControl, unitNumberList, operationKey, stepKey, dcId);

		//Set the cross Order and Unit number info, to enable identification as Parametric Data Collection
		if (unitInfoList != null && !unitInfoList.isEmpty()) {
			Iterator unitInfoIterator = unitInfoList.iterator();
			Map unitInfoMap = null;
			while (unitInfoIterator.hasNext()) {
				unitInfoMap = (Map) unitInfoIterator.next();
				// Builds "ORD1,U1;ORD2,U2"; the last ';' is cut below.
				unitInfo += unitInfoMap.get("ORDER_NO").toString();
				unitInfo += ",";
				unitInfo += unitInfoMap.get("UNIT_NO").toString();
				unitInfo += ";";
			}

			//remove last semi-colon
			if (!unitInfo.isEmpty()) {
				unitInfo = unitInfo.substring(0, unitInfo.lastIndexOf(";"));
			}
		}

		//Set the cross Order and Unit number info, to enable identification as Parametric Data Collection
		Iterator componentDCIterator = list.listIterator();
		Map componentDCap = null;
		// Every row gets the same string, which is empty when nothing was found.
		while (componentDCIterator.hasNext()) {
			componentDCap = (Map) componentDCIterator.next();
			componentDCap.put("CROSS_UNIT_INFO", unitInfo);
		}
	}

	public void insertMOBILEDataCollections(String orderNumberList, String orderId, String serialNumberList,
											String serialId, String lotNumberList, String lotId, Number operationKey,
											Number stepKey, String tagType, String relatedKey1, String relatedKey2,
											String firstInfo, String secondInfo, Number quantity, String value,
											String status, String comments, String componentSerialNumber,
											String componentLotNumber, String spoolNumber, String expirationDate,
											String calledFrom) {
		insertMOBILEDataCollections(orderNumberList, orderId, serialNumberList, serialId, lotNumberList, lotId,
				operationKey, stepKey, tagType, relatedKey1, relatedKey2, firstInfo, secondInfo,
				quantity, value, status, comments, componentSerialNumber,
				componentLotNumber, spoolNumber, expirationDate, calledFrom,
				null, null, null, null);
	}

	/**
	 * Routes one collection posted from the mobile client to the matching pre-execution call by
	 * tag type: DATCOL variants, BUYOFF, PART or TOOL. Other tags do nothing.
	 */
	public void insertMOBILEDataCollections(String orderNumberList, String orderId, String serialNumberList,
											String serialId, String lotNumberList, String lotId, Number operationKey,
											Number stepKey, String tagType, String relatedKey1, String relatedKey2,
											String firstInfo, String secondInfo, Number quantity, String value,
											String status, String comments, String componentSerialNumber,
											String componentLotNumber, String spoolNumber, String expirationDate,
											String calledFrom, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value, Date optionalDataCollection4Value) {
		String stringExpirationDate = null;
		if (expirationDate != null) {
			stringExpirationDate = expirationDate.toString();
		}
		String stringOptionalDataCollection4Value = optionalDataCollection4Value != null ? optionalDataCollection4Value.toString() : null;
		// startsWith covers DATCOL and its variants such as DATCOLEDIT.
		if (tagType.startsWith("DATCOL")) {
			String dataCollectionId = relatedKey1;
			Map dataCollectionInfo = serialDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionId);
			String dataCollectionCertification = (String) dataCollectionInfo.get("DAT_COL_CERT");
			// Passes the value, comments and certification; the nulls fill the remaining optional
			// arguments.
			parametricDataCollection.preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId,
					lotNumberList, serialNumberList, orderNumberList, value, comments, dataCollectionCertification,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					StringUtils.upperCase("Collect Data"), null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null
			);

		} else if (StringUtils.equalsIgnoreCase(tagType, StringUtils.upperCase("Buyoff"))) {
			String buyoffId = relatedKey1;
			String buyoffType = firstInfo;
			String buyoffCertificate = secondInfo;

			// A buyoff that cannot be worked raises an error naming the paired type: MFG2 pairs
			// with MFG, TECH2 with TECH.
			String canWorkBuyoff = buyoff.canWorkBuyoffMfgMfg2(orderId, operationKey, stepKey, buyoffType, StringUtils.upperCase(status), buyoffId, null, false);
			if (StringUtils.equalsIgnoreCase(canWorkBuyoff, "N")) {
				String reverseBuyoffType = null;
				if (StringUtils.equalsIgnoreCase(buyoffType, "MFG2")) {
					reverseBuyoffType = "MFG";
				} else if (StringUtils.equalsIgnoreCase(buyoffType, StringUtils.upperCase("Tech2"))) {
					reverseBuyoffType = StringUtils.upperCase("Tech");
				}
				message.raiseError("MFI_54371", reverseBuyoffType, buyoffType);
			}
			buyoff.preExecutionInsert2(orderId, orderNumberList, operationKey, stepKey, lotNumberList, serialNumberList,
					buyoffId, StringUtils.upperCase(status), buyoffType, buyoffCertificate, comments, calledFrom, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null,
					"Initiate discrepancy", null, null, null, null, null
			);

		} else if (StringUtils.equalsIgnoreCase(
				tagType,
				"PART"
		)) {
			String partDataCollectionId = relatedKey1;
			// The part row supplies the planned item id (passed twice), the reference designator
			// and the line number.
			Map partInfo = dataCollectionDao.selectItemInformation(orderId, operationKey, stepKey, partDataCollectionId);

			String itemId = (String) partInfo.get("PLND_ITEM_ID");
			String referenceDesignator = (String) partInfo.get("REF_DES");
			Number partLineNo = (Number) partInfo.get("PART_LINE_NO");

			serial.partDataCollectionPre(
					orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList, itemId, itemId,
					referenceDesignator, quantity, comments,
					componentSerialNumber, componentLotNumber, spoolNumber, stringExpirationDate, optionalDataCollection1Value, optionalDataCollection2Value, optionalDataCollection3Value, stringOptionalDataCollection4Value,
					"N", calledFrom, "N", null, null, null, null,
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, partDataCollectionId, null,
					null, partLineNo, null
			);

		} else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
			String toolId = relatedKey1;
			// The tool row supplies the tool number and change.
			Map toolInfo = dataCollectionDao.selectOperationTool(orderId, operationKey, stepKey, toolId);

			String toolNumber = (String) toolInfo.get("TOOL_NO");
			String toolChange = (String) toolInfo.get("TOOL_CHG");

			toolDataCollectionPre.preToolDataCollection(
					orderId, operationKey, stepKey, serialId, serialNumberList, lotNumberList, orderNumberList, lotId,
					toolNumber, toolChange, componentSerialNumber,
					expirationDate, comments, calledFrom, null, "N",
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, quantity,
					null, toolId, null, toolNumber, toolChange, null,
					null
			);
		}
	}

	// get list of data collections.
	public List getMobileAvailableDataCollections(String orderId, Number operationKey, Number stepKey, String serialNumber)
	{
		String headerUnderscore = "HEADER_";
		String tagType = null;
		String textType = null;
		String relatedKey1 = null;
		String relatedKey2 = null;
		String stepNumber = null;
		ListIterator listTagType = null;
		Map<String, String> mapDatColInfo = null;
		List datColList = null;
		List tempList = null;
		ListIterator iterator = null;
		Map buyoffInfo = null;
		String buyoffType = null;
		String buyoffCert = null;

		List returnList = new ArrayList();
		datColList = dataCollectionDao.selectMobileAvailableDataCollections(orderId, operationKey, stepKey, serialNumber);

		listTagType = datColList.listIterator();
		while (listTagType.hasNext())
		{
			// values are reset for every row
			String blockType = null;
			String firstInfo = null;
			String secondInfo = null;
			Number quantity = null;
			String buyoffTitle = null;
			String dataCollectionUOM = null;
			String dataCollectionType = null;
			String dataCollectionFormat = null;
			String collectSerial = null;
			String collectLot = null;
			String collectExpDate = null;
			String collectSpool = null;
			String collectOptDC1 = null;
			String collectOptDC2 = null;
			String collectOptDC3 = null;
			String collectOptDC4 = null;

			Map map = (Map) listTagType.next();
			stepNumber = (String)map.get("STEP_NO");
			tagType = (String) map.get("TAG_TYPE");
			textType = (String) map.get("TEXT_TYPE");
			relatedKey1 = (String) map.get("RELATED_KEY1");
			relatedKey2 = (String) map.get("RELATED_KEY2");
			// Rows without a step are header or footer blocks, depending on a HEADER_ text type;
			// others are labelled STEP n.
			if(stepNumber == null && textType.startsWith(headerUnderscore))
				blockType = "HEADER";
			else if(stepNumber == null && !textType.startsWith(headerUnderscore))
				blockType = "FOOTER";
			else
			{	
			  blockType = StringUtils.upperCase("Step") + " " + stepNumber; 
			}

			if (StringUtils.equalsIgnoreCase(tagType,"DATCOL"))
			{
				// DATCOL rows become DATCOLLIST for selectable lists, DATCOLDATE for date formats,
				// otherwise DATCOLEDIT.
				mapDatColInfo = (Map) operationDao.selectOperationDataCollectionInformation(orderId, operationKey, stepKey, relatedKey1);
				String datColUOM = mapDatColInfo.get("DAT_COL_UOM");
				String datColType = mapDatColInfo.get("DAT_COL_TYPE");
				String datColTitle = mapDatColInfo.get("DAT_COL_TITLE");
				String selectableDCFlag = mapDatColInfo.get("SELECTABLE_DC_FLAG");
				String format = mapDatColInfo.get("FORMAT");

				if (StringUtils.equalsIgnoreCase(selectableDCFlag,"Y"))
				{
					tagType = "DATCOLLIST";
				}
				else if (StringUtils.upperCase(format).startsWith("DATE"))
				{
					tagType = "DATCOLDATE";
				}
				else
				{
					tagType = "DATCOLEDIT";
				}
				dataCollectionUOM = datColUOM;
				dataCollectionType = datColType;
				dataCollectionFormat = format;
				firstInfo = datColType;
				secondInfo = datColTitle;
			} 
			else if (StringUtils.equalsIgnoreCase(tagType,"TOOL"))
			{
				Map toolInfo = operationDao.selectOperationToolInformation(orderId, operationKey, stepKey, relatedKey1);
				Number toolQty = (Number) toolInfo.get("QTY");
				String serialFlag = (String) toolInfo.get("SERIAL_FLAG");
				String expFlag = (String) toolInfo.get("EXP_FLAG");
				collectSerial = serialFlag;
				collectExpDate = expFlag;
				firstInfo = relatedKey1;
				secondInfo = relatedKey2;
				quantity = toolQty;
			}
			else if (StringUtils.equalsIgnoreCase(tagType,"PART"))
			{

				Map plannedItemInfo = dataCollectionDao.selectPlannedItemQuantity(orderId, operationKey, stepKey, relatedKey1);
				String partNumber = (String) plannedItemInfo.get("PART_NO");
				String partChange = (String) plannedItemInfo.get("PART_CHG");
				String serialFlag = (String) plannedItemInfo.get("SERIAL_FLAG");
				String lotFlag = (String) plannedItemInfo.get("LOT_FLAG");
				String expFlag = (String) plannedItemInfo.get("EXP_FLAG");
				String spoolFlag = (String) plannedItemInfo.get("SPOOL_FLAG");
				String optDC1Flag = (String) plannedItemInfo.get("OPT_DC1_FLAG");
				String optDC2Flag = (String) plannedItemInfo.get("OPT_DC2_FLAG");
				String optDC3Flag = (String) plannedItemInfo.get("OPT_DC3_FLAG");
				String optDC4Flag = (String) plannedItemInfo.get("OPT_DC4_FLAG");
				Number partQty = (Number) plannedItemInfo.get("PLND_ITEM_QTY");
				collectSerial = serialFlag;
				collectLot = lotFlag;
				collectExpDate = expFlag;
				collectSpool = spoolFlag;
				collectOptDC1 = optDC1Flag;
				collectOptDC2 = optDC2Flag;
				collectOptDC3 = optDC3Flag;
				collectOptDC4 = optDC4Flag;
				firstInfo = partNumber;
				secondInfo = partChange;
				quantity = partQty;
			}
			else if (StringUtils.equalsIgnoreCase(tagType,StringUtils.upperCase("Buyoff")))
			{
				
				// Only the first buyoff row is used, and its title is stored straight in the row.
				tempList = serialDao.selectBuyoffInfo(orderId, operationKey, stepKey, relatedKey1);
				iterator = tempList.listIterator();
				if(iterator.hasNext())
				{
				  buyoffInfo = (Map) iterator.next();
				  buyoffType = (String) buyoffInfo.get("BUYOFF_TYPE");
				  buyoffCert = (String) buyoffInfo.get("BUYOFF_CERT");
				  buyoffTitle = (String) buyoffInfo.get("BUYOFF_TITLE");				
				  map.put("BUYOFF_TITLE",buyoffTitle);
				  firstInfo = buyoffType;
				  secondInfo = buyoffCert;
				}

			}
			// Each row gets the full key set, null where the tag type supplies nothing.
			map.put("TAG_TYPE", tagType);
			map.put("BLOCK_TYPE", blockType);
			map.put("FIRST_INFO", firstInfo);
			map.put("SECOND_INFO", secondInfo);
			map.put("QTY", quantity);
			map.put("DAT_COL_UOM",dataCollectionUOM);
			map.put("DAT_COL_TYPE", dataCollectionType);
			map.put("DAT_COL_TYPE_FORMAT", dataCollectionFormat);
			map.put("COLLECT_SERIAL",collectSerial);
			map.put("COLLECT_LOT", collectLot);
			map.put("COLLECT_EXP_DATE",collectExpDate);
			map.put("COLLECT_SPOOL", collectSpool);
			map.put("COLLECT_OPT_DC1", collectOptDC1);
			map.put("COLLECT_OPT_DC2", collectOptDC2);
			map.put("COLLECT_OPT_DC3",collectOptDC3);
			map.put("COLLECT_OPT_DC4", collectOptDC4);
			returnList.add(map);
		}
		return returnList;
	}

	/**
	 * Get Work Order Controls for a work order.
	 * 
	 * @param orderId
	 *            ID of the work order.
	 * @param serialNumber
	 *            the serial number.
	 * 
	 * @return Work Order Controls on the work order.
	 */
	
	public List getMobileUserWorkOrderControls(String orderId, String serialNumber)
	{
		return getMobileUserWorkOrderControls(orderId, serialNumber, null, null);
	}

	public List getMobileUserWorkOrderControls(String orderId, String serialNumber, String userId, String assignedWorkCenter)
	{
		List returnList = new ArrayList();
		List datColList = dataCollectionDao.selectMobileUserWorkOrderControls(orderId, serialNumber, userId, assignedWorkCenter);
		ListIterator datColIt = datColList.listIterator();
		
		while (datColIt.hasNext())
		{
			Map map = (Map) datColIt.next();
			Number operationKey = (Number) map.get("OPER_KEY");
			Number stepKey = (Number) map.get("STEP_KEY");
			String stepNumber = (String)map.get("STEP_NO");
			String textType = (String) map.get("TEXT_TYPE");
			String serialId = (String) map.get("SERIAL_ID");
			String lotId = (String) map.get("LOT_ID");
			String blockType = (String) map.get("BLOCK_TYPE");
			String operationNumber = (String) map.get("OPER_NO");
			String title = (String) map.get("TITLE");
			// The block label is Header Section, Footer Section or Step n.
			if(StringUtils.equalsIgnoreCase(blockType,"HEADER SECTION"))
				blockType = "Header Section" ;
			else if(StringUtils.equalsIgnoreCase(blockType,"FOOTER SECTION"))
				blockType = "Footer Section";
			else
		 	  blockType = "Step " + stepNumber;
			
			StringBuffer columnViewed = new StringBuffer();
			// Example: operation 20, step 5 and title Torque give "Oper 20 / Step 5 - Torque".
			columnViewed.append("Oper ").append(operationNumber).append(" / ").append(blockType);
			if(StringUtils.isNotEmpty(title))
				columnViewed.append(" - ").append(title);

			map.put("COLUMN_VIEWED", columnViewed.toString());
			// now check to see if the data collection has really data or not.
			// Only if data collection is work-able then will it be included in the list.
			boolean workable = dataCollectionDao.selectMobileWorkOrderControlExists(orderId, 
					                                                                operationKey, 
					                                                                stepKey, 
					                                                                textType, 
					                                                                serialId, 
					                                                                lotId);
			// Only workable controls are returned.
			if (workable)
		      returnList.add(map);
			
		}
		return returnList;
	}

	public List getMobileUserWorkOrderControlsCount(String orderId, String serialNumber)
	{
		return getMobileUserWorkOrderControlsCount(orderId, serialNumber, null, null);
	}

	public List getMobileUserWorkOrderControlsCount(String orderId, String serialNumber, String userId, String assignedWorkCenter)
	{
		List returnList = new ArrayList();
		List controlList = getMobileUserWorkOrderControls(orderId, serialNumber, userId, assignedWorkCenter);
		// The count of the workable controls.
		Number controlCount = Integer.valueOf(controlList.size());
		Map map = new HashMap ();
		map.put("OPER_COUNT", controlCount);
		returnList.add(map);
		return returnList;

	}

	/**
	 * return value for DAT_COL_INFO by concatenating multiple variables.
	 * 
	 * @param orderId
	 *            ID of the work order.
	 * @param operationKey
	 *            the operation key.
	 * @param stepKey
	 *            the step key.
	 * @param dataCollectionId
	 *            ID of the data collection.
	 * 
	 */
	public Map getDCSideNote(String orderId, Number operationKey, Number stepKey, String dataCollectionId)
	{
		Map returnMap= new HashMap ();
		Map row = dataCollectionDao.selectOrderDCSideNote(orderId, operationKey, stepKey, dataCollectionId);
		String dataCollectionTitle = (String) row.get("DAT_COL_TITLE");
		String dataCollectionType = (String) row.get("DAT_COL_TYPE");
		String dataCollectionUom = (String) row.get("DAT_COL_UOM");
		String lowerLimit = (String) row.get("LOWER_LIMIT");
		String upperLimit = (String) row.get("UPPER_LIMIT");
		String targetValue = (String) row.get("TARGET_VALUE");
		String uom = (String) row.get("DAT_COL_UOM");
		String certificate = (String) row.get("DAT_COL_CERT");
		String calculatedDcFlag = (String) row.get("CALC_DC_FLAG");
		String optionalFlag = (String) row.get("OPTIONAL_FLAG");
		String crossOrderFlag = (String) row.get("CROSS_ORDER_FLAG");
		String orientationFlag = (String) row.get("ORIENTATION_FLAG");
		// The format comes from the UOM's CDC format.
		String dcFormat = cdcVariableDao.selectUomFormat(dataCollectionUom);
		row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat,targetValue));		
	    row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat,lowerLimit));		
		row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat,upperLimit));
		
		sfplStep.parseDataCollectionValue(row, upperLimit, lowerLimit, targetValue, null, null, dcFormat);
		// Limits and target are read back after parseDataCollectionValue.
		upperLimit = (String)row.get("UPPER_LIMIT");	
		lowerLimit = (String)row.get("LOWER_LIMIT");
		targetValue = (String)row.get("TARGET_VALUE");
		
		StringBuffer returnString = new StringBuffer();
		returnString.append("Information for Parametric Data Collection: ").
		 append(StringUtils.defaultIfEmpty(dataCollectionTitle, "")).append("\n").
		 append("Data Collection Type : ").append(StringUtils.defaultIfEmpty(dataCollectionType, "")).append("\n").
		 append("UOM          : ").append(StringUtils.defaultIfEmpty(uom, "")).append("\n").
		 append("LSL          : ").append(StringUtils.defaultIfEmpty(lowerLimit, "")).append("\n").
		 append("Target Value : ").append(StringUtils.defaultIfEmpty(targetValue, "")).append("\n").
		 append("USL          : ").append(StringUtils.defaultIfEmpty(upperLimit, "")).append("\n").
		 append("Required Cert: ").append(StringUtils.defaultIfEmpty(certificate, "")).append("\n").
		 append("Calculated?  : ").append(StringUtils.defaultIfEmpty(calculatedDcFlag, "")).append("\n").
		 append("Optional?    : ").append(StringUtils.defaultIfEmpty(optionalFlag, "")).append("\n").
		 append("Cross Order? : ").append(StringUtils.defaultIfEmpty(crossOrderFlag, "")).append("\n").
		 append("Orientation  : ");
		 // Anything other than U, including null, reads Data Collection Centric.
		 if (StringUtils.equalsIgnoreCase(orientationFlag,"U"))
		 {
		   returnString.append("Unit Centric");
		 }
		 else
		 {
		   returnString.append("Data Collection Centric");
		 }	
		 returnMap.put("DAT_COL_INFO",returnString.toString());
		 return returnMap;
	}

	/**
	 * return value for DC Selectable Value for given data collection type.
	 * 
	 * @param datColType
	 *            the data collection type.
	 * 
	 */
	public List selectOrderDCSelectableValue(String datColType)
	{
		return selectOrderDCSelectableValue(datColType,null,null);
	}	

	public List selectOrderDCSelectableValue(String datColType, String datColUom, String resultId)
	{
		List returnList = new ArrayList();
		returnList = dataCollectionDao.selectOrderDCSelectableValue( datColType, datColUom);
		Iterator i = returnList.iterator();
		while(i.hasNext())
		{
			Map<String,String> map = (Map<String,String>) i.next();
			String dcValue = map.get("DCVALUE");
			String dcFormat = map.get("FORMAT");
			// FORMAT is removed from the returned rows.
			map.remove("FORMAT");
			dcValue = parseDcValueToClientFormatForDateAndNumeric(map, dcValue, dcFormat,"DCVALUE");
		}
		// The SQL fallback runs only for an empty result, and only then is the empty row added.
		selectDCValueByResultIdIfResultListEmpty(resultId, returnList);
		returnEmptyList(returnList);
		return returnList;
	}	

	/**
	 * Parse the data collection value to the client format if format is date/numeric
	 * @param map
	 * @param dcValue
	 * @param dcFormat
	 * @param dcValueKey
	 * @return
	 */
	@Override
	public String parseDcValueToClientFormatForDateAndNumeric(Map map, String dcValue, String dcFormat, String dcValueKey) {
		// Date conversion comes first. Numeric formats then write under DCVALUE, whatever
		// dcValueKey is.
		dcValue = parseDateTypeDCValueToClientDateFormat(map, dcValue, dcFormat, dcValueKey);
		if(isFormatNumericType(dcFormat)){
			dcValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(dcValue);
			map.put("DCVALUE", dcValue);
		}
		return dcValue;
	}

	/**
	 * Add an empty row if the input list is empty
	 * @param returnList
	 */
	protected void returnEmptyList(List returnList) {
		// Adds one null row.
		if(returnList.size() == 0)
		{
			Map emptyList = new  ListOrderedMap();
			emptyList.put("DCVALUE", null);
			emptyList.put("VALID_RESULT", null);
			returnList.add(emptyList);
		
		}
	}

	/**
	 *If result list is empty then check whether the result is defined using sql id
	 * @param resultId
	 * @param returnList
	 */
	protected void selectDCValueByResultIdIfResultListEmpty(String resultId, List returnList) {
		if (returnList.size() == 0 && !StringUtils.isEmpty(resultId)) {
			//if query not return any result
			//check if result defined using SQL ID
			String sqlIdText = dataCollectionDao.selectSqlTextWithResultId(resultId);
			List sqlIdResultList = dataCollectionDao.selectSqlResult(sqlIdText);
			Iterator sqlIdResultItr = sqlIdResultList.iterator();
			while(sqlIdResultItr.hasNext()){
				Map row = (Map) sqlIdResultItr.next();
				Object result = row.keySet();
				// Example: keySet [VAL] gives the key VAL; this works for rows with one column.
				String result1 = row.get(StringUtils.remove(StringUtils.remove(result.toString(),"["),"]")).toString();
				Map row1 = new  ListOrderedMap();
				row1.put("DCVALUE", result1);
				returnList.add(row1);
			}
		}
	}

	/**
	 * Set the DCvalue based on the data collection format
	 * @param map
	 * @param dcValue
	 * @param dcFormat
	 * @param dcValueKey
	 * @return
	 */
	protected String parseDateTypeDCValueToClientDateFormat(Map map, String dcValue, String dcFormat, String dcValueKey) {
		dcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat, dcValue);
		map.put(dcValueKey, dcValue);
		return dcValue;
	}

	public List selectDatColSelectableValue(String stdDatColId,String format, String whereClause)
	{		
		List returnList = new ArrayList();
		List list = dataCollectionDao.selectDatColTypeSelectableValues(stdDatColId, whereClause);
		ListIterator i = list.listIterator();
		String dcValue = null;
		String validResultFlag = null;
		Number displayLineNo = null;

		while (i.hasNext())
		{
			Map map = new ListOrderedMap();
			map = (Map<String, String>) i.next();
			dcValue = (String) map.get("DC_VALUE");
			validResultFlag = (String) map.get("VALID_RESULT_FLAG");
			displayLineNo = (Number) map.get("DISPLAY_LINE_NO");
			dcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, dcValue);
			if(isFormatNumericType(format)){
				dcValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(dcValue);
			}			
			
			map.put("DC_VALUE", dcValue);
			// OLD_DC_VALUE and OLD_DISPLAY_LINE_NO copy the current values.
			map.put("OLD_DC_VALUE",dcValue);	
			map.put("OLD_DISPLAY_LINE_NO",displayLineNo);	
			returnList.add(map);

		}

		if (list.size() == 0 || list == null)
		{
			Map emptyMap = new ResultSetMetaDataHashMap ();
			emptyMap.put("STD_DATCOL_ID", null);
			emptyMap.put("DC_VALUE", null);
			emptyMap.put("OLD_DC_VALUE", null);
			emptyMap.put("DC_DESC", null);
			emptyMap.put("DISPLAY_LINE_NO",null);
			emptyMap.put("OLD_DISPLAY_LINE_NO", null);
			emptyMap.put("VALID_RESULT", null);
			emptyMap.put("OBSOLETE_RECORD_FLAG", null);
			emptyMap.put("UPDT_USERID", null);
			emptyMap.put("TIME_STAMP", null);
			emptyMap.put("LAST_ACTION", null);
			returnList.add(emptyMap);
		}
		return returnList;
	}

	/**
	 * Check if data collection format is numeric type.
	 * @param format of data collection.
	 * @return true if numeric type else false.
	 */
	@Override
	public boolean isFormatNumericType(String format){
		// Day, Integer, Month and Numeric count as numeric, ignoring case.
		return (StringUtils.equalsIgnoreCase(format, "Day")|| StringUtils.equalsIgnoreCase(format, "Integer")|| StringUtils
				.equalsIgnoreCase(format, "Month") || StringUtils.equalsIgnoreCase(format, "Numeric")?true:false);	
	}

	/**
	 * right pad zero as per precision in uom for display
	 * @param datColValue the input dc value string
	 * @param decimalDigits as per data collection precision       
	 * @return String which is padded in right
	 */
	@Override
	public String rightPadZeroAsPerUOMPrecision(String datColValue, Number decimalDigits){
		
		// Null precision means zero decimals.
		if (decimalDigits==null)
		  decimalDigits = 0;
		
	    if ( StringUtils.isNotEmpty(datColValue))
	    {	
	      // Example: "12" with 2 gives "12.00", "12.5" with 2 gives "12.50", "12.345" with 2 stays
	      // unchanged, and 0 digits turns "12" into "12.".
	      int index = datColValue.indexOf(".");
	      if (index==-1)
	      {
	    	// Decimal point is not there. So add the decimal point
	    	datColValue = datColValue + ".";
	    	// Add required number of zero's as per precision to the numeric part.
	    	for(int i=1; i<=decimalDigits.intValue();i++)	    		
	    		datColValue = datColValue + "0";
	      }
	      else
		    datColValue = StringUtils.rightPad(datColValue, index+decimalDigits.intValue()+1, "0");
	    }

		return datColValue;
	}	

	public void insertDataCollectionTool(String stdDatColId, String toolNo, String toolChange, 
			String serialFlag, String expFlag, Number toolQty, String toolNotes)
	{
		if(toolQty != null)
		{
			// Quantities below 1, for example 0.5, raise an error; null is allowed.
			if(toolQty.doubleValue() < 1)
				message.raiseError("MFI_BF6E9B2DC6994DBAAC4D28690D6B6D5F");
		}		
		try{
			dataCollectionDao.insertDataCollectionTool(
					stdDatColId, toolNo, toolChange, serialFlag, expFlag, toolQty, toolNotes);	
		}catch(DataIntegrityViolationException exception){
			logger.debug(exception.getMessage(), exception); 
			message.raiseError("MFI_1754B42BC7A34A6A88C1024C26D83DC3");			
		} 
	}

	public void updateDataCollectionTool(final String stdDatColId,
			final String toolNo, final String toolChange,
			final String serialFlag, final String expFlag,
			final Number toolQty, final String toolNotes) {
		// The same quantity rule as the insert.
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
		// A placeholder row when there is no summary.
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
		// Needs Attention limits the rows to FAILURE or PARTIAL status, joined to any given clause
		// with AND.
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
			// The value is parsed with the fixed pattern and re-formatted with the client mask;
			// unparsable values stay unchanged.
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
		// Only the first listed collection is used.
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
			// Example: quantities 2 and 3 give QTY 5.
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
			// The leading ';' is removed below.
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
		// The security group of the last row.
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
			// Override and Update restrict the group job units to the given serials and lots.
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
	        	
	        	// Each unit's own order control type is used.
	        	String tempOrderControlType = orderDetails
						.orderControl(tempOrderId);
	        	cnt++;
	        	
				// Mark the last unit of the group job
				if(cnt == listSize) {
					lastFlag = "Y";
				}
	        	// lastFlag Y on the final unit sets the displayed flag once.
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
		// Example: "A;B" gives 'A','B'.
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
		// A given template file id is opened directly; otherwise the DAO decides the object.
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

		// The walkthrough may have removed units from unitArray.
		unitListForDataCollection = prepareUnitListForDC(unitArray);
		distDCString = prepareDistDCString(distinctDCValue, distDCString);
		if (StringUtils.contains(orderControl,"SERIAL")) 
			serialNumber = unitListForDataCollection;
		else if (StringUtils.contains(orderControl, "LOT")) 
			lotNumber = unitListForDataCollection;
		else 
			orderNumber = unitListForDataCollection;
			// The parameters for the choice UDV or the side note.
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

  // get Template File Params
  protected Map<String, String> getTemplateFileParams(String orderId, Number operationKey, Number stepKey, String crossOrderFlag, String calledFrom, String dataCollectionIds, String unitNo, String columnName,
                                                      ArrayList<String> unitArray, ArrayList<String> distinctDCValue) {
    Map<String, String> returnParams = new HashMap<String, String>();
    String crossOrders = null;
    if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
      crossOrders = getCrossOrderIds(orderId, operationKey, crossOrderFlag);
    } else {
      crossOrders = "\'" + escapeQuotes(orderId) + "\'";
    }

    List<Map<String, Object>> pendingDatColInfoList = dataCollectionDao.selectTemplateFileObjectId(crossOrders, operationKey, stepKey, dataCollectionIds, columnName, unitNo, false);
    // The first pending row supplies the object and the collection details.
    if (pendingDatColInfoList.size() > 0) {
      Map datColInfo = (Map) pendingDatColInfoList.iterator().next();
      returnParams.put("OBJECT_ID", (String) datColInfo.get("OBJECT_ID"));
      returnParams.put("DAT_COL_TITLE", (String) datColInfo.get("DAT_COL_TITLE"));
      returnParams.put("DAT_COL_TYPE", (String) datColInfo.get("DAT_COL_TYPE"));
      returnParams.put("REF_ID", (String) datColInfo.get("REF_ID"));
      String datcolId = (String) datColInfo.get("DAT_COL_ID");
      returnParams.put("DAT_COL_ID", datcolId);
      // Other non-pending data collections exists
      List<Map<String, Object>> collectedDatColInfoList = dataCollectionDao.selectTemplateFileObjectId(crossOrders, operationKey, stepKey, "\'" + escapeQuotes(datcolId) + "\'", columnName, unitNo, true);
      if (collectedDatColInfoList.size() > 0) {
        prepareDistinctDCValue(calledFrom, columnName, unitArray, distinctDCValue, collectedDatColInfoList);
        // One distinct collected object replaces the pending one; several show the UDV.
        if (distinctDCValue.size() != 0) {
          if (distinctDCValue.size() > 1) {
            returnParams.put("DISPLAY_UDV", "Y");
          } else {
            returnParams.put("OBJECT_ID", distinctDCValue.get(0));
          }
        }
      }
    } else {
      // No pending row: the last collected row's details are kept.
      List<Map<String, Object>> dcValueInfoList = dataCollectionDao.selectTemplateFileObjectId(crossOrders, operationKey, stepKey, dataCollectionIds, columnName, unitNo, true);
      if (dcValueInfoList.size() > 0) {
        for (int index = 0; index < dcValueInfoList.size(); index++) {
          // Display UDV - ObjectId , dat_col_id, Dat_Col_Title, Dat_col_type, ref_id
          Map datColDCValue = dcValueInfoList.get(index);
          String objectId = (String) datColDCValue.get("OBJECT_ID");
          returnParams.put("OBJECT_ID", objectId);
          returnParams.put("DAT_COL_TITLE", (String) datColDCValue.get("DAT_COL_TITLE"));
          returnParams.put("DAT_COL_ID", (String) datColDCValue.get("DAT_COL_ID"));
          returnParams.put("DAT_COL_TYPE", (String) datColDCValue.get("DAT_COL_TYPE"));
          returnParams.put("REF_ID", (String) datColDCValue.get("REF_ID"));
          // list of distinct objectIds
          if (!distinctDCValue.contains(objectId)) {
            distinctDCValue.add(objectId);
          }
        }
      }
      // display udv
      if (distinctDCValue.size() > 1) {
        returnParams.put("DISPLAY_UDV", "Y");
      }
    }
    return returnParams;
  }

  protected String prepareDistDCString(ArrayList<String> distinctDCValue, String distDCString) {
    // Example: [O1,O2] gives O1;O2.
    if (distinctDCValue.size() > 0) {
      int i;
      for (i = 0; i < distinctDCValue.size() - 1; i++) {
        distDCString = distDCString + distinctDCValue.get(i) + ";";
      }
      distDCString = distDCString + distinctDCValue.get(i);
    }
    return distDCString;
  }

  protected String prepareUnitListForDC(ArrayList<String> unitArray) {
    String unitListForDataCollection = "";
    int i;
    // Example: [S1,S2] gives S1;S2.
    for (i = 0; i < unitArray.size() - 1; i++) {
      unitListForDataCollection = unitListForDataCollection + unitArray.get(i) + ";";
    }
    unitListForDataCollection = unitListForDataCollection + unitArray.get(i);
    return unitListForDataCollection;
  }

  protected void displayTemplateFile(String needDisplayUdv, StringBuffer newParameters, String objectId) {
    // Y opens the choice UDV in Update mode; otherwise the side note opens the object.
    if ("Y".equals(needDisplayUdv)) {
      event.showUdv("MFI_60EB63FE39A04617A33522B2F6DC4F4A", "Update", null, null, newParameters.toString());
    } else {
      // launch side note
      String command = "LinkInvoke(SideNotes(@SubConfig=Slide," + "OBJECT_ID=" + objectId + "," + "@UDVID=MFI_3EFD8CD7CAE54F79BD5D6132A90DEFA4," + newParameters.toString() + "))";
      event.launchTool(command);
    }
  }

  protected void prepareDistinctDCValue(String calledFrom, String columnName, ArrayList<String> unitArray, ArrayList<String> distinctDCValue, List collectedDatColInfoList) {
    Iterator dcValueListItr = collectedDatColInfoList.iterator();
    while (dcValueListItr.hasNext()) {
      Map dcValueInfo = (Map) dcValueListItr.next();
      String dcValue = (String) dcValueInfo.get("OBJECT_ID");
      String columnValue = (String) dcValueInfo.get(columnName);

      // In a walkthrough, collected units are removed and no objects are gathered.
      if (StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
        unitArray.remove(columnValue);
      }
      if (!distinctDCValue.contains(dcValue) && !StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
        distinctDCValue.add(dcValue);
      }
    }
  }

  protected String replaceSemiColonWithCommaAndEncloseWithQuote(String inputString) {
    String replacedString = "";
    // Null or empty input gives an empty result.
    if (StringUtils.isNotEmpty(inputString)) {
      replacedString = "\'" + escapeQuotes(inputString).replaceAll(";", "','") + "'";
    }
    return replacedString;
  }

  private static String escapeQuotes(String value) {
    return StringUtils.replace(value, "'", "''");
  }

  public List getFileNameLookup(String templateFileIds) {
    ArrayList list = new ArrayList();
    // One row per object id with its FILE_NAME.
    String[] objectIds = templateFileIds.split(";");
    for (String objId : objectIds) {
      Map valueMap = new HashMap();
      valueMap.put("OBJECT_ID", objId);
      valueMap.put("FILE_NAME", multiMediaObjectDao.selectFileName(objId).get("FILE_NAME"));
      list.add(valueMap);
    }
    return list;
  }

  /**
   * Template-file variant of preCopy for DC. It checks that a source exists for the units, with no
   * target check.
   */
  public void preCopyTemplateFile(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList, String serialNumberList, String lotNumberList,
                                  String orderNumberList) {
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
      // parse data collection list by the soft hyphen separator
      int position1 = StringUtils.indexOf(dataCollectionList, "\u00AD");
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

      String orderIdList = null;
      udvId = "MFI_11B69EFC448925ADE0440003BA560E35";
      
      additionalParameters = ",ORDER_CONTROL_TYPE=" + workOrderControl + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList);

        String dataCollectionTypeValue = null;
        String dataCollectionTitle = null;
        String stdDataCollectionId = null;
        String format = null;

        try {
          // get orientationFlag, crossOrderFlag
          Map operationToolMap = dataCollectionDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionList);
          crossOrderFlag = (String) operationToolMap.get("CROSS_ORDER_FLAG");
          orientationFlag = (String) operationToolMap.get("ORIENTATION_FLAG");
          dataCollectionTypeValue = (String) operationToolMap.get("DAT_COL_TYPE");
          stdDataCollectionId = (String) operationToolMap.get("STD_DATCOL_ID");
          dataCollectionTitle = (String) operationToolMap.get("DAT_COL_TITLE");
          format = (String) operationToolMap.get("FORMAT");
  
        } catch (EmptyResultDataAccessException exception) {
          crossOrderFlag = "N";
          orientationFlag = "U";
          logger.debug(exception.getMessage(), exception);
        }

        // call getOrder to get orderList
        orderIdList = cross.getOrder(orderId, crossOrderFlag);
        String unitSerials = null;
        String unitLotNos = null;
        String unitOrderNos = null;
        String unitNo = null;
        String columnName = null;

        // get serial or lot or order for the unit depending on the work order control
        if (StringUtils.isNotEmpty(serialNumberList)) {
          unitSerials = "'" + escapeQuotes(serialNumberList).replaceAll(";", "','") + "'";
        }
        if (StringUtils.isNotEmpty(lotNumberList)) {
          unitLotNos = "'" + escapeQuotes(lotNumberList).replaceAll(";", "','") + "'";
        }
        if (StringUtils.isNotEmpty(orderNumberList)) {
          unitOrderNos = "'" + escapeQuotes(orderNumberList).replaceAll(";", "','") + "'";
        }
        if (StringUtils.contains(workOrderControl, "SERIAL")) {
          unitNo = unitSerials;
          columnName = "SERIAL_NO";
        } else if (StringUtils.contains(workOrderControl, "LOT")) {
          unitNo = unitLotNos;
          columnName = "LOT_NO";
        } else {
          unitNo = unitOrderNos;
          columnName = "ORDER_NO";
        }
        
        // The source check is restricted to the given units.
        fromExists = dataCollectionDao.selectFromDataCollectionExists(operationKey, stepKey, dataCollectionList, crossOrderFlag, orderId, orderIdList, columnName, unitNo);
        additionalParameters = ",DAT_COL_TYPE=" + wrapUtils.wrapValue(dataCollectionTypeValue) + ",STD_DATCOL_ID=" + wrapUtils.wrapValue(stdDataCollectionId) + ",DAT_COL_TITLE="
            + wrapUtils.wrapValue(dataCollectionTitle) + ",DAT_COL_ID=" + wrapUtils.wrapValue(dataCollectionList) + ",FORMAT=" + wrapUtils.wrapValue(format);

        if (!fromExists) {
          // error message
          message.raiseError("MFI_187877CC59CD35FAE0440003BA560E35");
        }
      
      additionalParameters = additionalParameters + ",PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",SERIAL_FLAG="
          + serialFlag + ",LOT_FLAG=" + lotFlag + ",ALT_ID=" + alterationId;

      additionalParameters = ",ORDER_ID=" + orderId + ",OPER_KEY=" + operationKey + ",STEP_KEY=" + stepKey + ",ORIENTATION_FLAG=" + orientationFlag + ",CROSS_ORDER_FLAG=" + crossOrderFlag
          + ",ORDER_CONTROL_TYPE=" + workOrderControl + additionalParameters;

      // show UDV
      event.showUdv(udvId, "Insert", null, null, additionalParameters);
    } catch (EmptyResultDataAccessException exception) {
      logger.debug(exception.getMessage(), exception);
      message.raiseError("MFI_87897");
    }
  }

  /**
   * Gets the component serial and lot numbers collected for the given component part of the order.
   * When nothing is found, a single record with empty values is returned.
   * 
   * @return List of rows containing the component serial number, component lot number and security group.
   */
  public List<Map<String, Object>> getOrderCompPartDataCollectionSerialNumbers(String assignItemId, String orderId, String compRefDes, String plannedItemId, String partAction, String operkey,
                                                                               String compPartNo, String compPartRev, String mustIssuePartFlag, String serialNo, String asWorkedBomId,
                                                                               String serialFlag, String whereClause) {
    List<Map<String, Object>> orderCompPartDcSerialNoList = null;
   orderCompPartDcSerialNoList = dataCollectionDao.getOrderCompPartDataCollectionSerialNoDetails(assignItemId, partAction, orderId, operkey, compPartNo, compPartRev, plannedItemId, compRefDes, mustIssuePartFlag,
        serialNo, asWorkedBomId, serialFlag, whereClause);
    // A null row when nothing is found.
    if (orderCompPartDcSerialNoList.isEmpty()) {
      orderCompPartDcSerialNoList.add(prepareEmptyRecordForOrderCompPartDcSerialNodetails());
    }

    return orderCompPartDcSerialNoList;
  }

  protected Map prepareEmptyRecordForOrderCompPartDcSerialNodetails() {
    Map row = new ListOrderedMap();
    row.put("COMP_SERIAL_NO",null);
    row.put("COMP_LOT_NO",null);
    row.put("SECURITY_GROUP",null);
    return row;
  }

  /**
   * Gets the component lot numbers collected for the given component part of the order.
   * When nothing is found, a single record with empty values is returned.
   * 
   * @return List of rows containing the component lot number and security group.
   */
  public List<Map<String, Object>> getOrderCompPartDataCollectionLotNumbers(String assignItemId, String orderId, String compRefDes, String plannedItemId, String partAction, String operkey, String compPartNo, String compPartRev,
                                                                            String mustIssuePartFlag, String serialNo, String asWorkedBomId, String lotFlag, String compSerialNo,
                                                                            String whereClause) {
    List<Map<String, Object>> orderCompPartDcLotNoList = null;
    orderCompPartDcLotNoList = dataCollectionDao.getOrderCompPartDataCollectionLotNoDetails(assignItemId, partAction, orderId, operkey, compPartNo, compPartRev, plannedItemId, compRefDes, mustIssuePartFlag,
        serialNo, asWorkedBomId, lotFlag, compSerialNo, whereClause);
    // A null row when nothing is found.
    if (orderCompPartDcLotNoList.isEmpty()) {
      orderCompPartDcLotNoList.add(prepareEmptyRecordForOrderCompPartDcLotNoDetails());
    }

    return orderCompPartDcLotNoList;
  }

  protected Map prepareEmptyRecordForOrderCompPartDcLotNoDetails() {
    Map row = new ListOrderedMap();
    row.put("COMP_LOT_NO",null);
    row.put("SECURITY_GROUP",null);
    return row;
  }

  public void setEvent(IEvent event) {
    this.event = event;
  }

  public void setParse(IParse parse) {
    this.parse = parse;
  }

  public void setDataCollectionDao(IDataCollectionDao dataCollectionDao) {
    this.dataCollectionDao = dataCollectionDao;
  }

  public void setDateUtils(IDateUtils dateUtils) {
    this.dateUtils = dateUtils;
  }

  public void setOperationDao(IOperationDao operationDao) {
    this.operationDao = operationDao;
  }

  public void setOrderDetails(IOrderDetails orderDetails) {
    this.orderDetails = orderDetails;
  }

  public void setWrapUtils(IWrapUtils wrapUtils) {
    this.wrapUtils = wrapUtils;
  }

  public void setToolDao(IToolDao toolDao) {
    this.toolDao = toolDao;
  }

  public void setAlterationDao(IAlterationDao alterationDao) {
    this.alterationDao = alterationDao;
  }

  public void setMatrix(IMatrix matrix) {
    this.matrix = matrix;
  }

  public void setValidator(IValidator validator) {
    this.validator = validator;
  }

  public void setCross(ICross cross) {
    this.cross = cross;
  }

  public void setOrder(IOrder order) {
    this.order = order;
  }

  public void setOrderDao(IOrderDao orderDao) {
    this.orderDao = orderDao;
  }

  public void setSerialDao(ISerialDao serialDao) {
    this.serialDao = serialDao;
  }

  public void setMessage(IMessage message) {
    this.message = message;
  }

  public void setOperation(IOperation operation) {
    this.operation = operation;
  }

  public void setSerial(ISerial serial) {
    this.serial = serial;
  }

  public void setBuyoff(IBuyoff buyoff) {
    this.buyoff = buyoff;
  }

  public void setParameters(IParameters parameters) {
    this.parameters = parameters;
  }

  public void setSfplStep(IStep sfplStep) {
    this.sfplStep = sfplStep;
  }

  public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
    this.cdcVariableDao = cdcVariableDao;
  }

  /**
   * Returns the logger named after DataCollectionImpl.
   */
  public Log getLogger() {
    return logger;
  }

  public void setUwhImpl(IUnitWorkHistory uwhImpl) {
    this.uwhImpl = uwhImpl;
  }

}
