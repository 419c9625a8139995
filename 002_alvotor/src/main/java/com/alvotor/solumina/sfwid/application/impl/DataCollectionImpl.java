package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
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
import java.util.HashSet;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public abstract class DataCollectionImpl implements IDataCollection {

	private IOperation operation=null;
	protected IParse parse=null;
	protected IMessage message=null;
	protected IDataCollectionDao dataCollectionDao=null;
	protected IEvent event=null;
	protected IDateUtils dateUtils=null;
	private IOperationDao operationDao=null;
	private IOrderDetails orderDetails=null;
	protected IWrapUtils wrapUtils=null;
	/** The tool dao. */
	private IToolDao toolDao=null;
	private IAlterationDao alterationDao=null;
	private IMatrix matrix=null;
	private IValidator validator=null;

	private IOrder order=null;
	private IOrderDao orderDao=null;
	private ICross cross=null;
	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);
    private ISerialDao serialDao=null;

    private ISerial serial=null;

    private IBuyoff buyoff=null;

    /**
     * Instance of Parameters.
     */
    protected IParameters parameters;

    /**
     * instance of cdc dao
     */
    private ICDCVariableDao cdcVariableDao  = null;

    @Reference
    private IGroupJobDao groupJobDao;

	@Reference
	private IStep sfplStep = null;

	@Reference
	private IUnitWorkHistory uwhImpl = null;
	
   	@Reference
	private IOperationPrecedenceValidator operationPrecedenceValidator;
   	
   	@Reference
   	private IGroupJobSignOnOff groupJobSignOnOff = null;

	@Reference
	private ISkillValidator skillValidator;

	@Reference
	private IParametricDataCollection parametricDataCollection;

    @Reference
    private IMultiMediaObjectDao multiMediaObjectDao;
    
    @Reference
	private IToolDataCollectionPre toolDataCollectionPre;

	/**
	 * This overload and the next delegate with null for the missing trailing arguments. A null
	 * operationStatus forces a fresh status lookup.
	 */
	public void executeDataCollectionMatrixPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag) {

		this.executeDataCollectionMatrixPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag, null);

	}

	public void executeDataCollectionMatrixPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag, final String calledFrom) {

		this.executeDataCollectionMatrixPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag, calledFrom, null, null, null, null);

	}

	public void executeDataCollectionMatrixPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag, final String calledFrom,
			final String operationStatus, String orderControlType, final String mustIssuePartsFlag, final String groupJobNo) {

		// The group job sign-on check runs before any order data is read.
		groupJobSignOnOff.groupJobValidateIfNotSigonOnOrSignOnForSecondUser(groupJobNo, null);

		String targetOperStatus = "";
		boolean precedenceHoldExists = false;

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

		if (null == operationStatus) {
			try {
				// -1 is passed as the third key. An unexpected row count is only logged and leaves
				// the status empty.
				final Map operationDescriptionMap = this.operationDao.selectOperationDescription(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
				targetOperStatus = (String) operationDescriptionMap.get("OPER_STATUS");
			} catch (final IncorrectResultSizeDataAccessException incorrectResultSizeException) {
				this.logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
			}
		}

		// targetOperStatus stays "" when a status was passed in or the lookup failed, so
		// precedence is then always checked. Only an operation read as ACTIVE skips the START
		// precedence check.
		if (!StringUtils.equalsIgnoreCase(targetOperStatus, "ACTIVE")) {

			 precedenceHoldExists = operationPrecedenceValidator.checkOperationPrecedence(orderId, operationKey, "START");
		}

		// A precedence hold stops the flow silently. No skill message is raised and no data
		// collection is started.
		if (!precedenceHoldExists) {
            skillValidator.raiseSkillMessage(orderId, operationKey, NumberUtils.DOUBLE_MINUS_ONE,ContextUtil.getUsername());
            // The order control type is looked up only when the caller did not supply one.
            if (orderControlType == null) {
                orderControlType = this.orderDetails.orderControl(orderId);
            }

            selectReqFlagsAndExeDatColPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag, calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations, serialFlag, lotFlag, alterationId, program, orderQuantity);
		}

	}

	/**
	 * This method maps dataCollectionType, matched case-insensitively (TOOL, TOOL-SKIP, PART,
	 * PART-SKIP, DC, DC-SKIP), to a tag type, skip flag, UDV id, cross-order flag and orientation
	 * flag. It then passes everything on. An unknown type leaves all of these null.
	 */
	protected void selectReqFlagsAndExeDatColPre(final String dataCollectionType, final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag, final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag, final String lotFlag, final String alterationId, final String program, final Number orderQuantity) {

		final StringBuffer parameters=new StringBuffer();
		String udvId=null;
		String crossOrderFlag=null;
		String orientationFlag=null;
		String tempDataCollectionList=null;
		String tagType=null;
		String skipFlag=null;
		String[] ids=null;
		String dataCollectionListAsString=null;
		final HashSet set = new HashSet();
		// build a quoted, de-duplicated list of the ids for the SQL IN clause
		if (StringUtils.isNotEmpty(dataCollectionList)) {
			ids = dataCollectionList.split(";");
			for (int i = 0; i < ids.length; i++) {
				// Only the first occurrence of an id is kept, so duplicates in the semicolon list
				// never reach the quoted string. The raw dataCollectionList passed elsewhere still
				// contains them.
				if (!set.contains(ids[i])) {
					set.add(ids[i]);
					// Single quotes are doubled so that an id cannot end the SQL string literal
					// early.
					final String quotedId = StringUtils.replace(ids[i], "'", "''");
					if (dataCollectionListAsString == null) {
						dataCollectionListAsString = quotedId;
					} else {
						dataCollectionListAsString = dataCollectionListAsString + "','" + quotedId;
					}
				}
			}
			// Wraps the joined list in outer quotes so it reads as a SQL IN list. Example: "A;B;A"
			// becomes 'A','B' and "X'Y" becomes 'X''Y'. When dataCollectionList is null or empty
			// this stays null, and the DC branches pass null to the DAO.
			dataCollectionListAsString = "'" + dataCollectionListAsString + "'";
		}
		final UnitInformation tempOrderCtrlNextInfo = (UnitInformation)ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
		// "Next" is used as the OK caption only when the pending next-unit info refers to this
		// exact order and operation. The order id is compared case-insensitively. operationKey
		// must be non-null here.
		if((tempOrderCtrlNextInfo!=null)&&(StringUtils.equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId()))&&(operationKey.longValue()==tempOrderCtrlNextInfo.getOperKey().longValue())){
			parameters.append(",@OkayButtonCaption=").append("Next");
		}
		String calculatedFlag="N";
		boolean isExceptionCatched=false;
		if(StringUtils.equalsIgnoreCase(dataCollectionType, "TOOL")){
			tagType="TOOL";
			skipFlag="N";
			udvId="MFI_22471";
			crossOrderFlag = getCrossOrderFlagForTool(orderId, operationKey, stepKey, dataCollectionList);
			orientationFlag = getOrientationFlagTool(orderId, operationKey, stepKey, dataCollectionList);
			parameters.append(",TOOL_ID_LIST=\"").append(dataCollectionList+"\"").append(",SKIP_FLAG=N");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, StringUtils.upperCase("Tool-Skip"))){
			tagType="TOOL";
			skipFlag="Y";
			udvId="MFI_22471";
			crossOrderFlag = getCrossOrderFlagForToolSkip(orderId, operationKey, stepKey, dataCollectionList);
			orientationFlag = getOrientationFlagTool(orderId, operationKey, stepKey, dataCollectionList);
			// tempDataCollectionList is never assigned on the Tool-Skip path, so the full
			// dataCollectionList is always sent.
			parameters.append(",TOOL_ID_LIST=\"").append(StringUtils.defaultIfEmpty(tempDataCollectionList, dataCollectionList)+"\"").append(",SKIP_FLAG=Y");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, "PART")){
			tagType="PART";
			skipFlag="N";
			udvId="MFI_23097";
			crossOrderFlag = getCrossOrderFlagForPart(orderId, operationKey, stepKey, dataCollectionList, crossOrderFlag);
			try{
				orientationFlag = this.dataCollectionDao.selectDistinctOrientationFlagOfOperationItems(orderId, operationKey, stepKey, dataCollectionList);
			}catch(final IncorrectResultSizeDataAccessException exception){
				this.logger.debug(exception.getMessage(), exception);
				// getActualSize() above 1 means several rows matched. Otherwise the query returned
				// no row, which leads to the "U"/"N" defaults in the else branch.
				if(exception.getActualSize()>1){
					try{
						// Several distinct orientation flags were found, so the flag is read for
						// the first id only. If the list has no ';', indexOf returns -1 and
						// substring(…, 0, -1) yields an empty string, which the DAO is then
						// queried with.
						tempDataCollectionList=StringUtils.substring(dataCollectionList, 0, StringUtils.indexOf(dataCollectionList, ";"));
						orientationFlag = this.dataCollectionDao.selectOrientationFlagOfOperationItems(orderId, operationKey, stepKey, tempDataCollectionList);
					}catch(final EmptyResultDataAccessException exception1){
						orientationFlag="U";
						// This logs the outer exception's message, not exception1's.
						this.logger.debug(exception.getMessage());
					}
				}else{
					orientationFlag="U";
					crossOrderFlag="N";
					//here if actual size is 0 we make the orientation flag U and cross order flag N
				}
			}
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
						// Same narrowing to the first id as in the PART branch. The narrowed value
						// also replaces the TOOL/PART list written to the parameters below,
						// through defaultIfEmpty.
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
			// A non-empty tempDataCollectionList, set only after the multi-row fallback, replaces
			// the full list. Otherwise the whole list is sent.
			parameters.append(",PART_DAT_COL_ID=\"").append(StringUtils.defaultIfEmpty(tempDataCollectionList, dataCollectionList)+"\"").append(",SKIP_FLAG=Y");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, "DC")){
			tagType="DC";
			skipFlag="N";

			udvId="MFI_23096";

			try {
				calculatedFlag = this.dataCollectionDao.selectCalculatedDataCollectionFlag(orderId, operationKey, stepKey, dataCollectionListAsString);
				// A calculated DC opened from NEXT_TASK cancels the auto-next step and raises an
				// error. From any other caller except WALKTHROUGH it switches to the
				// calculated-data UDV instead.
				if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") && !StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
					if (StringUtils.equalsIgnoreCase(calledFrom, "NEXT_TASK")) {
						operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO",null,null, "CANCEL");
						message.raiseError("MFI_B0DC43EFEF724F2F92D7B94FB0C2720C");
					} else {
						udvId = "MFI_4242D6949FD54F8DE0440003BA041A64";
					}

				} else if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") && StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
					// tempOrderCtrlNextInfo comes from the user context and may be null. In that
					// case this line throws NullPointerException on the WALKTHROUGH path.
					tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
				}
			} catch (final IncorrectResultSizeDataAccessException e) {
				// This records that the calculated-flag lookup did not return exactly one row, and
				// is passed on downstream. calculatedFlag keeps its "N" default in that case.
				isExceptionCatched=true;
				this.logger.debug(e.getMessage());
			}

			// The DC lookups use the quoted, de-duplicated list, while the TOOL and PART lookups
			// receive the raw semicolon list.
			crossOrderFlag = getCrossOrderFlagForDC(orderId, operationKey, stepKey, dataCollectionListAsString, crossOrderFlag);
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
			parameters.append(",DAT_COL_ID=\"").append(dataCollectionList+"\"").append(",SKIP_FLAG=N");
		}else if(StringUtils.equalsIgnoreCase(dataCollectionType, StringUtils.upperCase("Dc-Skip"))){
			tagType="DC";
			skipFlag="Y";
			udvId="MFI_23096";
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
			parameters.append(",DAT_COL_ID=\"").append(StringUtils.defaultIfEmpty(tempDataCollectionList, dataCollectionList)+"\"").append(",SKIP_FLAG=Y");
		}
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
	 * If several rows with differing cross-order flags match, the skip variant raises MFI_81970. A
	 * zero-row result is rethrown.
	 */
	protected String getCrossOrderFlagForDCSkip(final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, String crossOrderFlag) {
		try{
			crossOrderFlag = this.dataCollectionDao.selectCrossOrderFlagOfOperationDataCollection(orderId, operationKey, stepKey, dataCollectionList);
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
	 * Unlike the skip variant, multiple matching rows fall back to "N" instead of raising an
	 * error. Zero rows are still rethrown.
	 */
	protected String getCrossOrderFlagForDC(final String orderId, final Number operationKey, final Number stepKey, final String dataCollectionList, String crossOrderFlag) {
		try{
			crossOrderFlag = this.dataCollectionDao.selectCrossOrderFlagOfOperationDataCollection(orderId, operationKey, stepKey, dataCollectionList);
		}catch(final IncorrectResultSizeDataAccessException exception ){
			if(exception.getActualSize()>1){
		// When several cross-order flags exist for the selected DCs, they are treated as not
		// cross-order.
		crossOrderFlag="N";
		this.logger.debug(exception.getMessage());
			}else{
				throw exception;
			}
		}
		return crossOrderFlag;
	}

	/**
	 * This is the skip variant for part items. Multiple rows raise MFI_81970, and zero rows are
	 * rethrown.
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
	 * Multiple matching rows default the flag to "N". Zero rows are rethrown to the caller.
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

}
