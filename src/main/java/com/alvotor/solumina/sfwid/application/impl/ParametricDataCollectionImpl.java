/*
 * Records parametric data collection values for serial, lot or order units of a work order
 * operation step, checks them and writes serial operation data collection records.
 * preDataCollectionExecution and updateDataCollectionExecution build a
 * ParametricDataCollectionBatch of ParametricDataCollectionRow objects plus an ordersetMap keyed
 * "orderId_operKey_stepKey". checkParametricDataCollectionBatch then matches each row to parent
 * serial or lot records and runs checkParametricDataCollectionRow and executeDataCollection, which
 * validate format, limits and quantities and insert or update the record. When a request carries
 * batched calls, the first call builds and processes the whole batch and stores it under
 * "DC_BATCH", and later calls of that request only call setResult on their own row. Per-order
 * over-inspection data is cached in the user context, and saveTemplateFile stores a template file
 * before running the same collection path with the file id as the value.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.TransactionalContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.ISoluminaSavePoint;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfrpt.application.IDataCollection;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOff;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOnOff;
import com.alvotor.solumina.sfwid.application.IOoc;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.UnitInformation;
import java.math.BigDecimal;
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
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection {
    /**
     * Debug logger for parse and data access failures that are caught here and then either turned
     * into user messages or dropped.
     */
    private Log logger = LogFactory.getLog(getClass());

    /** The data collection dao. */
    /**
     * dataCollectionDao
     */
    private IDataCollectionDao dataCollectionDao = null;
    /**
     * Raises client events: the refresh after each batch, UDV prompts for dependent discrepancies,
     * out-of-control prompts, comment-only updates and serial collection updates, and closing the
     * side note after a template save.
     */
    private IEvent event = null;

    /**
     * IUserActivity
     */
    private IUserActivity userActivity = null;

    /**
     * The Certification API
     */
    private ICertification certification = null;

    /**
     * IValidator
     */
    private IValidator validator = null;

    /**
     * ICDCJep
     */
    private ICDCJep cdcJep = null;

    /**
     * IParameters
     */
    private IParameters parameters = null;
    /**
     * Reads the stored object reference and file name of file-backed values, used to tell whether
     * an attachment was cleared or replaced and to build new template file names.
     */
    private IMultiMediaObjectDao multiMediaObjectDao = null;

    /**
     * IWrapUtils
     */
    private IWrapUtils valueWrapper = null;

    /**
     * IDataCollection
     */
    private IDataCollection dataCollection = null;

    /**
     * IReport
     */
    private IReport report = null;

    /**
     * ooc
     */
    private IOoc ooc = null;

    /**
     * widStepDatColDao
     */
    private IStepDatColDao widStepDatColDao = null;
    /**
     * Reads the user's level status and over-inspection status in
     * validateUserOverInspectionStatus.
     */
    @Reference
    private IOrderExecUserDao orderExecUserDao;
    /**
     * Used only by executeAutoNextTask, which moves to the next task after a walkthrough template
     * save.
     */
    @Reference
    private IOperation operation = null;
    /**
     * Splits the group job info and the dependent discrepancy strings into entries and fields; it
     * is set through setParse and carries no annotation.
     */
    private IParse parse = null;
    /**
     * Supplies the numeric-format test and the zero padding that assignValuesBasedOnLocale applies
     * to entered values.
     */
    @Reference
    private com.alvotor.solumina.sfwid.application.IDataCollection widDataCollection = null;
    /**
     * Savepoints bracket each row in checkParametricDataCollectionBatch, so the writes of a
     * failing row can be rolled back without undoing rows that were already processed.
     */
    @Reference
    private ISoluminaSavePoint soluminaSavePoint = null;
    /**
     * Runs the pre-collections that handleDependentDataCollections gathers, through
     * executeDependentDataCollections.
     */
    @Reference
    private ICDCExecution cdcExecution = null;
    /**
     * Signs an order unit on automatically for a secondary user when the batch was called from
     * Override.
     */
    @Reference
    private ISerialOperationSignOnOff serialOperSignOnOff;
    /**
     * Performs the partial operation completion for every parent record when the order allows
     * operation overlap.
     */
    @Reference
    private IOperationComplete operationComplete;
    /**
     * Updates the ready-to-collect flag for each order and operation of the batch after all rows
     * have run.
     */
    @Reference
    private IBuyoffExecution buyoffExecution;
    /**
     * Validates a secondary login user against the batch's group job before any row is processed.
     */
    @Reference
    private IGroupJobSignOnOff groupJobSignOnOff = null;
    /**
     * Signs the secondary user off the group job after processing, unless the batch came from the
     * calculator.
     */
    @Reference
    private IGroupJobSignOff groupJobSignOff = null;
    /**
     * Checks dependent collections for discrepancies when a value changes and fills the lists of
     * collections to update or to pre-run.
     */
    @Reference
    private ICircularDependencyLeaf6 circularDependencyLeaf6;
    /**
     * Stores, replaces and deletes the files behind File format values, and stores new template
     * files.
     */
    @Reference
    private IFileDataCollection fileDataCollection;

    /**
     * Delegates with preCDCFlag false and a null group job number, so calls through this overload
     * always take the normal batch path and never the pre-collection path.
     */
    @Override
    public void preDataCollectionExecution(final String orderId, final Number operationKey, final Number stepKey,
                                           final String dataCollectionId, final String lotNumberList, final String serialNumberList,
                                           final String orderNumberList, final String value, final String comments,
                                           final String dataCollectionCertification,
                                           final String ucfSerialOperDataCollectionVch1, final String ucfSerialOperDataCollectionVch2,
                                           final String ucfSerialOperDataCollectionVch3, final String ucfSerialOperDataCollectionVch4,
                                           final String ucfSerialOperDataCollectionVch5, final String ucfSerialOperDataCollectionVch6,
                                           final String ucfSerialOperDataCollectionVch7, final String ucfSerialOperDataCollectionVch8,
                                           final String ucfSerialOperDataCollectionVch9, final String ucfSerialOperDataCollectionVch10,
                                           final String ucfSerialOperDataCollectionVch11, final String ucfSerialOperDataCollectionVch12,
                                           final String ucfSerialOperDataCollectionVch13, final String ucfSerialOperDataCollectionVch14,
                                           final String ucfSerialOperDataCollectionVch15, final Number ucfSerialOperDataCollectionNumber1,
                                           final Number ucfSerialOperDataCollectionNumber2,
                                           final Number ucfSerialOperDataCollectionNumber3,
                                           final Number ucfSerialOperDataCollectionNumber4,
                                           final Number ucfSerialOperDataCollectionNumber5, final String ucfSerialOperDataCollectionFlag1,
                                           final String ucfSerialOperDataCollectionFlag2,
                                           final String ucfSerialOperDataCollectionFlag3,
                                           final String ucfSerialOperDataCollectionFlag4,
                                           final String ucfSerialOperDataCollectionFlag5, final Date ucfSerialOperDataCollectionDate1,
                                           final Date ucfSerialOperDataCollectionDate2, final Date ucfSerialOperDataCollectionDate3,
                                           final Date ucfSerialOperDataCollectionDate4, final Date ucfSerialOperDataCollectionDate5,
                                           final String calledFrom, final String ucfSerialOperDataCollectionVch2551,
                                           final String ucfSerialOperDataCollectionVch2552,
                                           final String ucfSerialOperDataCollectionVch2553,
                                           final String ucfSerialOperDataCollectionVch40001,
                                           final String ucfSerialOperDataCollectionVch40002, final String fileName,
                                           final byte[] fileData, final String oldUserId, final String secondLoginUser,
                                           final String skip, final String serialFlag, final Number orderQuantity,
                                           final String program, final String orderControl, final String crossOrderFlag,
                                           final String orientationFlag, final String operationStatus, final Number availableQty,
                                           final Number completeQty) {
        // fileName and fileData follow the 40001/40002 fields, as in the longer overload. The
        // trailing false and null are preCDCFlag and groupJobNo.
        preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList,
                value, comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
                ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8,
                ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14,
                ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
                ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5,
                ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
                ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1,
                ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
                ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
                ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName, fileData,
                oldUserId, secondLoginUser, skip, serialFlag, orderQuantity, program, orderControl, crossOrderFlag, orientationFlag,
                operationStatus, availableQty, completeQty, false, null);
    }

    /**
     * Adds a null acceptReject and delegates to the full overload, which does all of the work.
     */
    public void preDataCollectionExecution(final String orderId, final Number operationKey, final Number stepKey,
                                           final String dataCollectionId, final String lotNumberList, final String serialNumberList,
                                           final String orderNumberList, final String value, final String comments,
                                           final String dataCollectionCertification,
                                           final String ucfSerialOperDataCollectionVch1, final String ucfSerialOperDataCollectionVch2,
                                           final String ucfSerialOperDataCollectionVch3, final String ucfSerialOperDataCollectionVch4,
                                           final String ucfSerialOperDataCollectionVch5, final String ucfSerialOperDataCollectionVch6,
                                           final String ucfSerialOperDataCollectionVch7, final String ucfSerialOperDataCollectionVch8,
                                           final String ucfSerialOperDataCollectionVch9, final String ucfSerialOperDataCollectionVch10,
                                           final String ucfSerialOperDataCollectionVch11, final String ucfSerialOperDataCollectionVch12,
                                           final String ucfSerialOperDataCollectionVch13, final String ucfSerialOperDataCollectionVch14,
                                           final String ucfSerialOperDataCollectionVch15, final Number ucfSerialOperDataCollectionNumber1,
                                           final Number ucfSerialOperDataCollectionNumber2,
                                           final Number ucfSerialOperDataCollectionNumber3,
                                           final Number ucfSerialOperDataCollectionNumber4,
                                           final Number ucfSerialOperDataCollectionNumber5, final String ucfSerialOperDataCollectionFlag1,
                                           final String ucfSerialOperDataCollectionFlag2,
                                           final String ucfSerialOperDataCollectionFlag3,
                                           final String ucfSerialOperDataCollectionFlag4,
                                           final String ucfSerialOperDataCollectionFlag5, final Date ucfSerialOperDataCollectionDate1,
                                           final Date ucfSerialOperDataCollectionDate2, final Date ucfSerialOperDataCollectionDate3,
                                           final Date ucfSerialOperDataCollectionDate4, final Date ucfSerialOperDataCollectionDate5,
                                           final String calledFrom, final String ucfSerialOperDataCollectionVch2551,
                                           final String ucfSerialOperDataCollectionVch2552,
                                           final String ucfSerialOperDataCollectionVch2553,
                                           final String ucfSerialOperDataCollectionVch40001,
                                           final String ucfSerialOperDataCollectionVch40002, final String fileName,
                                           final byte[] fileData, final String oldUserId, final String secondLoginUser,
                                           final String skip, final String serialFlag, final Number orderQuantity,
                                           final String program, final String orderControl, final String crossOrderFlag,
                                           final String orientationFlag, final String operationStatus, final Number availableQty,
                                           final Number completeQty, final boolean preCDCFlag, final String groupJobNo) {
        preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList,
                value, comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
                ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8,
                ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14,
                ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
                ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5,
                ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
                ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1,
                ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
                ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
                ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName, fileData,
                oldUserId, secondLoginUser, skip, serialFlag, orderQuantity, program, orderControl, crossOrderFlag, orientationFlag,
                operationStatus, availableQty, completeQty, preCDCFlag, groupJobNo, null);
    }

    /**
     * Entry point of every collection call: checks over-inspection, requires a unit list, resolves
     * the batch of the current request and then takes the pre-collection path or the normal path.
     * Its 63 parameters, in order, are exactly the columns read from each batched parameter row,
     * from orderId at index 0 to acceptReject at index 62, which is why a row length of 63
     * identifies a batch of this call.
     */
    public void preDataCollectionExecution(final String orderId, final Number operationKey, final Number stepKey,
                                           final String dataCollectionId, final String lotNumberList, final String serialNumberList,
                                           final String orderNumberList, final String value, final String comments,
                                           final String dataCollectionCertification,
                                           final String ucfSerialOperDataCollectionVch1, final String ucfSerialOperDataCollectionVch2,
                                           final String ucfSerialOperDataCollectionVch3, final String ucfSerialOperDataCollectionVch4,
                                           final String ucfSerialOperDataCollectionVch5, final String ucfSerialOperDataCollectionVch6,
                                           final String ucfSerialOperDataCollectionVch7, final String ucfSerialOperDataCollectionVch8,
                                           final String ucfSerialOperDataCollectionVch9, final String ucfSerialOperDataCollectionVch10,
                                           final String ucfSerialOperDataCollectionVch11, final String ucfSerialOperDataCollectionVch12,
                                           final String ucfSerialOperDataCollectionVch13, final String ucfSerialOperDataCollectionVch14,
                                           final String ucfSerialOperDataCollectionVch15, final Number ucfSerialOperDataCollectionNumber1,
                                           final Number ucfSerialOperDataCollectionNumber2,
                                           final Number ucfSerialOperDataCollectionNumber3,
                                           final Number ucfSerialOperDataCollectionNumber4,
                                           final Number ucfSerialOperDataCollectionNumber5, final String ucfSerialOperDataCollectionFlag1,
                                           final String ucfSerialOperDataCollectionFlag2,
                                           final String ucfSerialOperDataCollectionFlag3,
                                           final String ucfSerialOperDataCollectionFlag4,
                                           final String ucfSerialOperDataCollectionFlag5, final Date ucfSerialOperDataCollectionDate1,
                                           final Date ucfSerialOperDataCollectionDate2, final Date ucfSerialOperDataCollectionDate3,
                                           final Date ucfSerialOperDataCollectionDate4, final Date ucfSerialOperDataCollectionDate5,
                                           final String calledFrom, final String ucfSerialOperDataCollectionVch2551,
                                           final String ucfSerialOperDataCollectionVch2552,
                                           final String ucfSerialOperDataCollectionVch2553,
                                           final String ucfSerialOperDataCollectionVch40001,
                                           final String ucfSerialOperDataCollectionVch40002, final String fileName,
                                           final byte[] fileData, final String oldUserId, final String secondLoginUser,
                                           final String skip, final String serialFlag, final Number orderQuantity,
                                           final String program, final String orderControl, final String crossOrderFlag,
                                           final String orientationFlag, final String operationStatus, final Number availableQty,
                                           final Number completeQty, final boolean preCDCFlag, final String groupJobNo,
                                           final String acceptReject) {

        // Runs first so that a user who may not perform an over-inspection collection gets the
        // error before any batch is built or any record is written.
        validateUserOverInspectionStatus(orderId, operationKey, stepKey, dataCollectionId);
        // True when any of the given serial numbers already has this collection over-inspected,
        // read from a per-order map cached in the user context.
        final boolean isDatColOverInspected = getDatColOverInspected(orderId, operationKey, stepKey, dataCollectionId,
                serialNumberList);
        // An over-inspected unit stops the call here, again before any batch work.
        if (isDatColOverInspected) {
            message.raiseError("MFI_FC6C82C0A72A47D185EB0642EA5141F1");
        }

        // Length of one parameter row of this overload; a batch whose rows have any other length
        // belongs to a different batched call.
        final int numberOfParameters = 63;
        // At least one unit list must be given, since the single-call paths take the row's unit
        // number from one of these three lists.
        if (StringUtils.isEmpty(lotNumberList) && StringUtils.isEmpty(serialNumberList) && StringUtils.isEmpty(orderNumberList)) {
            message.raiseError("MFI_55699");
        }

        // Request context of the current call; when calls are batched it holds their parameter
        // rows and the position of the current call among them.
        RequestContext ctx = ContextUtil.getRequestContext();
        // A batch whose rows do not carry this call's parameters is not a data collection batch
        if (ctx != null && ctx.getBatchParameters() != null && ctx.getBatchParameters()[0].length != numberOfParameters) {
            // Dropping the context makes this call behave as a single, unbatched call with index 0
            // and a freshly built batch.
            ctx = null;
        }
        // Position of this call among the batched calls, or 0 for an unbatched call.
        final int currentBatchIndex = ctx == null ? 0 : ctx.getCurrentBatchIndex();
        // Batch stored by the first call of this request, or null for that first call and for
        // unbatched calls, in which case the path below builds it.
        final ParametricDataCollectionBatch batch = ctx == null ? null
                : (ParametricDataCollectionBatch) ctx.getUserData().get("DC_BATCH");

        // The pre-collection path builds its own single-row batch and only borrows the record
        // cache of the request batch; the normal path processes the whole request batch once.
        if (preCDCFlag) {
            exeForPreCDCFlagTrue(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList, value,
                    comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                    ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
                    ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8,
                    ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                    ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14,
                    ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
                    ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5,
                    ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
                    ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1,
                    ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
                    ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
                    ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName,
                    fileData, oldUserId, secondLoginUser, skip, crossOrderFlag, orientationFlag, availableQty, completeQty, preCDCFlag,
                    acceptReject, batch);
        } else {
            // The normal path gets the context and index as well, to build all batched rows on the
            // first call and to pick this call's row afterwards.
            exeForPreCDCFlagFalse(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList, value,
                    comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                    ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
                    ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8,
                    ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                    ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14,
                    ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
                    ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5,
                    ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
                    ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1,
                    ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
                    ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
                    ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName,
                    fileData, oldUserId, secondLoginUser, skip, crossOrderFlag, orientationFlag, availableQty, completeQty, groupJobNo,
                    acceptReject, ctx, currentBatchIndex, batch);
        }
    }

	/**
	 * Builds and processes the batch on the first call of a request, then reports this call's row.
	 * With a request context all batched rows are built from the parameter rows; without one a
	 * single row is built from the arguments. The cross order and orientation flags come from this
	 * call in the batched case, but are replaced by the collection definition's flags in the
	 * single-row case.
	 */
	protected void exeForPreCDCFlagFalse(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6,
			String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
			Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4,
			String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
			String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String skip, String crossOrderFlag, String orientationFlag, Number availableQty, Number completeQty, String groupJobNo, String acceptReject, RequestContext ctx, int currentBatchIndex, ParametricDataCollectionBatch batch) {

		// A null batch means this call is the first of its request or is unbatched; later batched
		// calls skip straight to reporting their row, because the first call already ran every
		// row.
		if (batch == null) {

			// The current order supplies the order number kept on the batch and, for a single row,
			// its control type, flags and quantities.
			OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);

			batch = new ParametricDataCollectionBatch();
			batch.currentOrderId = orderId;
			batch.currentOrderNumber = order.getOrderNo();
			batch.operationKey = operationKey;
			batch.stepKey = stepKey;
			// No button flag here; only updateDataCollectionExecution sets one, from its multiBtn
			// argument.
			batch.buttonFlag = null;
			batch.calledFrom = calledFrom;
			// Every batch built in this class turns precedence checking off.
			batch.checkPrecedence = false;
			batch.oldUserId = oldUserId;

			// An explicit group job number wins; a calculator call without one gets "Dummy", which
			// is non-empty and so counts as a group job in the orientation checks below and in
			// setBatchRowValuesFromRequestContext.
			if (StringUtils.isNotEmpty(groupJobNo)) {
				batch.groupJobNo = groupJobNo;
			} else if (StringUtils.equalsIgnoreCase(calledFrom, "Calculator")) {
				batch.groupJobNo = "Dummy";
			}

			// Collects the unit numbers of the single-row path; the batched builders create one
			// set per order key themselves.
			HashSet<String> unitSet = new HashSet<String>();

			// In the batched case crossOrderFlag and orientationFlag stay as this call passed
			// them.
			if (ctx != null) {
				setBatchRowValuesFromRequestContext(orderId, crossOrderFlag, orientationFlag, ctx, batch, order, unitSet);
			} else {
				// The returned row carries the collection definition, from which the two flags are
				// then read.
				ParametricDataCollectionRow row = setBatchRowValuesWithoutRequestContext(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList, value, comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
						ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName, fileData, secondLoginUser, skip, availableQty, completeQty, acceptReject, batch, order, unitSet);
				// Take the cross order and orientation flags from the data collection definition
				crossOrderFlag = (String) row.dataCollectionInformation.get("CROSS_ORDER_FLAG");
				// The orientation read here also decides, at the end of this method, which row
				// index this call reports.
				orientationFlag = (String) row.dataCollectionInformation.get("ORIENTATION_FLAG");
			}

			// Cross order data collections select their serial/lot information across orders
			if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
				// checkParametricDataCollectionBatch iterates batch.parentSerialInformations, so
				// one of these two lookups must have filled it; the cross order lookup also
				// rewrites ordersetMap through updateOrderSetMapForDataCentric before reading it.
				selectCrossOrderSerialLotInfos(batch, dataCollectionId, orientationFlag);
			} else {
				selectParentSerialLotInformations(batch, batch.ordersetMap);
			}

			// Runs every row of the new batch once, with progress reporting, since this overload
			// passes no pre-collection flag.
			checkParametricDataCollectionBatch(batch);
		}

		// Picks the row of this call. In the orientation "D" group job layout each batched call
		// owns groupJobSize consecutive rows and reports the first of them: with 3 group job
		// serials, call 1 reports rows[3]. Otherwise call i owns rows[i].
		if (StringUtils.isNotEmpty(batch.groupJobNo) && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
			batch.rows[batch.groupJobSize * currentBatchIndex].setResult();
		} else {
			batch.rows[currentBatchIndex].setResult();
		}

	}

	/**
	 * Builds the single-row batch of an unbatched call: loads this step's definition of the
	 * collection, fills the order details through prepareOrderDetails and copies every argument
	 * onto the row. The row is returned so the caller can read the definition's cross order and
	 * orientation flags.
	 */
	protected ParametricDataCollectionRow setBatchRowValuesWithoutRequestContext(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String secondLoginUser, String skip, Number availableQty, Number completeQty, String acceptReject, ParametricDataCollectionBatch batch, OrderDesc order,
			HashSet<String> unitSet) {
		// Definition of the collection for this order, operation and step; its FORMAT, REF_ID,
		// limits and flags drive every later check of the row.
		Map<String, Object> operationDataCollectionInformation = operationDao.selectOperationDataCollectionInformation(orderId, operationKey, stepKey, dataCollectionId);

		// Holds only this one definition; the batched builders instead gather each distinct
		// definition used by their rows.
		batch.operationDataCollectionInformations = new ArrayList<Map<String, Object>>();
		batch.operationDataCollectionInformations.add(operationDataCollectionInformation);

		// Populate order set mapping

		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();
		Map<String, Object> orderDetailsMap = new HashMap<String, Object>();

		// Exactly one row, so the current batch index of an unbatched call is always 0.
		batch.rows = new ParametricDataCollectionRow[1];

		ParametricDataCollectionRow row = new ParametricDataCollectionRow();
		batch.rows[0] = row;

		row.orderId = orderId;
		row.operationKey = operationKey;
		row.stepKey = stepKey;
		row.dcValue = value;
		// Key shared by ordersetMap and every lookup into it, for example "W1_10_20"; it is built
		// from Number.toString, so all callers must supply keys of the same Number type and scale
		// for lookups to match.
		String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;

		// Must run before the definition is read below, because it stores the definition on the
		// row, converts the entered value to general form and sets the unit number and control
		// type.
		prepareOrderDetails(lotNumberList, serialNumberList, orderNumberList, batch, order, unitSet, operationDataCollectionInformation, orderDetailsMap, row);

		orderSetMap.put(key, orderDetailsMap);
		// Replaces any earlier map; the batch holds just this one order key.
		batch.ordersetMap = orderSetMap;
		row.dataCollectionId = dataCollectionId;
		row.comments = comments;
		row.dataCollectionCertification = dataCollectionCertification;

		row.ucfSerialOperDataCollectionVch1 = ucfSerialOperDataCollectionVch1;
		row.ucfSerialOperDataCollectionVch2 = ucfSerialOperDataCollectionVch2;
		row.ucfSerialOperDataCollectionVch3 = ucfSerialOperDataCollectionVch3;
		row.ucfSerialOperDataCollectionVch4 = ucfSerialOperDataCollectionVch4;
		row.ucfSerialOperDataCollectionVch5 = ucfSerialOperDataCollectionVch5;
		row.ucfSerialOperDataCollectionVch6 = ucfSerialOperDataCollectionVch6;
		row.ucfSerialOperDataCollectionVch7 = ucfSerialOperDataCollectionVch7;
		row.ucfSerialOperDataCollectionVch8 = ucfSerialOperDataCollectionVch8;
		row.ucfSerialOperDataCollectionVch9 = ucfSerialOperDataCollectionVch9;
		row.ucfSerialOperDataCollectionVch10 = ucfSerialOperDataCollectionVch10;
		row.ucfSerialOperDataCollectionVch11 = ucfSerialOperDataCollectionVch11;
		row.ucfSerialOperDataCollectionVch12 = ucfSerialOperDataCollectionVch12;
		row.ucfSerialOperDataCollectionVch13 = ucfSerialOperDataCollectionVch13;
		row.ucfSerialOperDataCollectionVch14 = ucfSerialOperDataCollectionVch14;
		row.ucfSerialOperDataCollectionVch15 = ucfSerialOperDataCollectionVch15;
		row.ucfSerialOperDataCollectionNumber1 = ucfSerialOperDataCollectionNumber1;
		row.ucfSerialOperDataCollectionNumber2 = ucfSerialOperDataCollectionNumber2;
		row.ucfSerialOperDataCollectionNumber3 = ucfSerialOperDataCollectionNumber3;
		row.ucfSerialOperDataCollectionNumber4 = ucfSerialOperDataCollectionNumber4;
		row.ucfSerialOperDataCollectionNumber5 = ucfSerialOperDataCollectionNumber5;
		row.ucfSerialOperDataCollectionDate1 = ucfSerialOperDataCollectionDate1;
		row.ucfSerialOperDataCollectionDate2 = ucfSerialOperDataCollectionDate2;
		row.ucfSerialOperDataCollectionDate3 = ucfSerialOperDataCollectionDate3;
		row.ucfSerialOperDataCollectionDate4 = ucfSerialOperDataCollectionDate4;
		row.ucfSerialOperDataCollectionDate5 = ucfSerialOperDataCollectionDate5;
		row.ucfSerialOperDataCollectionFlag1 = ucfSerialOperDataCollectionFlag1;
		row.ucfSerialOperDataCollectionFlag2 = ucfSerialOperDataCollectionFlag2;
		row.ucfSerialOperDataCollectionFlag3 = ucfSerialOperDataCollectionFlag3;
		row.ucfSerialOperDataCollectionFlag4 = ucfSerialOperDataCollectionFlag4;
		row.ucfSerialOperDataCollectionFlag5 = ucfSerialOperDataCollectionFlag5;
		row.ucfSerialOperDataCollectionVch2551 = ucfSerialOperDataCollectionVch2551;
		row.ucfSerialOperDataCollectionVch2552 = ucfSerialOperDataCollectionVch2552;
		row.ucfSerialOperDataCollectionVch2553 = ucfSerialOperDataCollectionVch2553;
		row.ucfSerialOperDataCollectionVch40001 = ucfSerialOperDataCollectionVch40001;
		row.ucfSerialOperDataCollectionVch40002 = ucfSerialOperDataCollectionVch40002;

		row.fileName = fileName;
		row.fileData = fileData;
		row.secondLoginUser = secondLoginUser;
		row.skipFlag = skip;

		// The definition's reference id is kept on the batch; exeForPreCDCFlagTrue compares it to
		// decide whether a pre-collection shares the request batch's records.
		batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");
		row.availableQty = availableQty;
		row.completeQty = completeQty;
		row.acceptReject = acceptReject;

		// When skip is checked, the value and the file name are set to 'N/A'
		if (StringUtils.equalsIgnoreCase(row.skipFlag, "Y")) {
			// This runs after prepareOrderDetails converted the entered value, so a skipped value
			// has already passed the locale conversion before it is replaced.
			row.dcValue = "N/A";
			row.fileName = "N/A";
		}
		return row;
	}

	/**
	 * Fills the order details map of a single row: ids, the OrderDesc, the converted value and the
	 * definition on the row, control type and unit set, and flags and quantities copied from the
	 * order. executeDataCollection later reads ORDER_SERIAL_FLAG, OPER_OVERLAP_FLAG, ORDER_QTY and
	 * ORDER_SCRAP_QTY from this map, and checkParametricDataCollectionRow reads ORDER_PROGRAM.
	 */
	protected void prepareOrderDetails(String lotNumberList, String serialNumberList, String orderNumberList, ParametricDataCollectionBatch batch, OrderDesc order, HashSet<String> unitSet, Map<String, Object> operationDataCollectionInformation, Map<String, Object> orderDetailsMap, ParametricDataCollectionRow row) {
		orderDetailsMap.put("ORDER_ID", row.orderId);
		orderDetailsMap.put("OPER_KEY", row.operationKey);
		orderDetailsMap.put("STEP_KEY", row.stepKey);
		orderDetailsMap.put("ORDER_DESC", order);

		// Numeric values are converted from the locale form of the entry to general form before
		// any check; assignValuesBasedOnLocale raises an error when that conversion fails.
		row.dcValue = assignValuesBasedOnLocale(operationDataCollectionInformation, row.dcValue);

		// Must be set before setOrderControlAndPrepareUnitSet, which reads CROSS_ORDER_FLAG from
		// it.
		row.dataCollectionInformation = operationDataCollectionInformation;

		setOrderControlAndPrepareUnitSet(lotNumberList, serialNumberList, orderNumberList, batch, order, unitSet, orderDetailsMap, row);

		// Boolean order flags become "Y" or "N", the form every later comparison uses;
		// booleanValue requires the flag to be set on the order.
		String orderSerialFlag = (order.getSerialFlag().booleanValue() ? "Y" : "N");

		// An order without a work location stores a null ORDER_LOCATION_ID.
		String orderLocationId = (order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
		String externalErpOrderNo = order.getExternalErpNumber();
		String operationOverlapFlag = (order.getOperationOverlapFlag().booleanValue() ? "Y" : "N");
		String orderPartNumber = order.getPartNo();
		String orderItemId = order.getItemId();
		Number orderQuantity = order.getOrderQty();
		Number orderScrapQuantity = order.getOrderScrapQty();
		String orderProgram = order.getProgram();

		orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
		orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
		orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
		orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
		orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
		orderDetailsMap.put("ORDER_QTY", orderQuantity);
		orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
		orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
	}

	/**
	 * Chooses which argument list becomes the row's unit number, from the order's control type,
	 * and records that type on both the batch and the order details. Serial orders use the serial
	 * list, lot orders the lot list, other orders the order number list for cross order
	 * collections or else the lot list. The whole list string is one unit, such as "S1;S2"; it is
	 * split on ";" only when rows are matched to parent records.
	 */
	protected void setOrderControlAndPrepareUnitSet(String lotNumberList, String serialNumberList, String orderNumberList, ParametricDataCollectionBatch batch, OrderDesc order, HashSet<String> unitSet, Map<String, Object> orderDetailsMap, ParametricDataCollectionRow row) {
		if (order.isSerial()) {
			row.unitNo = serialNumberList;
			batch.orderControlType = "SERIAL";
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
		} else if (order.isLot()) {
			row.unitNo = lotNumberList;
			batch.orderControlType = "LOT";
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
		} else {
			// Cross order data collections use the order number as unit
			if (StringUtils.equalsIgnoreCase((String) row.dataCollectionInformation.get("CROSS_ORDER_FLAG"), "Y")) {
				// Cross order here follows the definition's CROSS_ORDER_FLAG, while the batched
				// builders use the flag passed with the call.
				row.unitNo = orderNumberList;
			} else {
				row.unitNo = lotNumberList;
			}
			batch.orderControlType = "NONE";
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
		}
	}

	/**
	 * Builds every row of a batched request from its parameter rows. The batch is stored under
	 * "DC_BATCH" first, so the later calls of the same request find it and skip the build. All
	 * definitions of one operation step are loaded once and looked up per row by collection id.
	 */
	protected void setBatchRowValuesFromRequestContext(String orderId, String crossOrderFlag, String orientationFlag, RequestContext ctx, ParametricDataCollectionBatch batch, OrderDesc order, HashSet<String> unitSet) {
		// Keep the batch in the request context's user data
		ctx.getUserData().put("DC_BATCH", batch);

		// Definitions are loaded for the first call's order, operation and step only; a row whose
		// collection id is not in this map gets a null definition, and the exception that follows
		// is stored as that row's error.
		Map<String, Map<String, Object>> operationDataCollectionInfos = dataCollectionDao.selectOperationDataCollections(orderId, batch.operationKey, batch.stepKey);

		batch.operationDataCollectionInformations = new ArrayList<Map<String, Object>>();
		// One slot per batched call; the group job layout replaces this array with a larger one.
		batch.rows = new ParametricDataCollectionRow[ctx.getBatchSize()];

		Object[][] batchParameters = ctx.getBatchParameters();
		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();

		// Orientation "D" group jobs expand each call into one row per group job serial; all other
		// batches map calls to rows one to one.
		if (StringUtils.isNotEmpty(batch.groupJobNo) && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
			orderSetMap = setDCCentricDataCollectionInformationForGroupJob(crossOrderFlag, batch, operationDataCollectionInfos, batchParameters);

		} else {
			orderSetMap = setOrderDetailsFromOrderBatchRow(crossOrderFlag, batch, operationDataCollectionInfos, batchParameters);
		}
		batch.ordersetMap = orderSetMap;
	}

	/**
	 * Expands each batched call into one row per group job serial, taking order id and operation
	 * key from the group job record and the step key and all entered values from the call. Row k
	 * belongs to call k / groupJobSize and serial k % groupJobSize; with 2 calls and 3 serials
	 * rows 0 to 2 serve call 0 and rows 3 to 5 serve call 1. Failures are stored on the row so the
	 * remaining rows are still built.
	 */
	protected Map<String, Map<String, Object>> setDCCentricDataCollectionInformationForGroupJob(String crossOrderFlag,
			ParametricDataCollectionBatch batch, Map<String, Map<String, Object>> operationDataCollectionInfos,
			Object[][] batchParameters)
	{
		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();
		Map<String, Object> orderDetailsMap = new HashMap<String, Object>();
		List<Map<String, Object>> groupJobSerials = dataCollectionDao.getGroupJobSerials(batch.groupJobNo);
		// Stored on the batch because exeForPreCDCFlagFalse needs it to find the first row of each
		// call.
		batch.groupJobSize = groupJobSerials.size();
		int batchSize = batch.rows.length;
		int currentIndex = 0;
		// Sized as calls times serials, for example 2 × 3 = 6 rows.
		batch.rows = new ParametricDataCollectionRow[batchSize * batch.groupJobSize];
		for (int i = 0; i < batchSize; i++)
		{
			for (int j = 0; j < batch.groupJobSize; j++)
			{
				Map<String, Object> groupJobSerial = groupJobSerials.get(j);
				ParametricDataCollectionRow row = new ParametricDataCollectionRow();
				batch.rows[currentIndex++] = row;
				row.orderId = (String) groupJobSerial.get("ORDER_ID");
				row.operationKey = (Number) groupJobSerial.get("OPER_KEY");
				// The step key always comes from the call, even though order and operation come
				// from the group job record.
				row.stepKey = (Number) batchParameters[i][2];

				String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
				HashSet<String> unitSet;
				OrderDesc order;
				// One OrderDesc and one unit set per key: a further serial of the same order,
				// operation and step reuses the stored map and adds its unit to the same set.
				if (orderSetMap.get(key) != null)
				{
					orderDetailsMap = orderSetMap.get(key);
					unitSet = (HashSet<String>) orderDetailsMap.get("UNIT_SET");
					order = (OrderDesc) orderDetailsMap.get("ORDER_DESC");
				}
				else
				{
					// Loaded only for the first row of a key; the order details for that key are
					// built from it right here.
					order = (OrderDesc) dao.get(OrderDesc.class, row.orderId);
					String orderSerialFlag = order.getSerialFlag() ? "Y" : "N";
					String orderLocationId = (order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
					String externalErpOrderNo = order.getExternalErpNumber();
					String operationOverlapFlag = order.getOperationOverlapFlag() ? "Y" : "N";
					String orderPartNumber = order.getPartNo();
					String orderItemId = order.getItemId();
					Number orderQuantity = order.getOrderQty();
					Number orderScrapQuantity = order.getOrderScrapQty();
					String orderProgram = order.getProgram();
					orderDetailsMap = new HashMap<String, Object>();
					orderDetailsMap.put("ORDER_ID", row.orderId);
					orderDetailsMap.put("OPER_KEY", row.operationKey);
					orderDetailsMap.put("STEP_KEY", row.stepKey);
					orderDetailsMap.put("ORDER_DESC", order);
					orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
					orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
					orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
					orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
					orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
					orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
					orderDetailsMap.put("ORDER_QTY", orderQuantity);
					orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
					orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
					// A new key starts with an empty unit set, which the next step fills and
					// stores in the details map.
					unitSet = new HashSet<String>();
				}
				try
				{
					// Sets the unit from the group job record and records the control type on the
					// batch and the details map.
					setOrderControlAndPrepareUnitSetForGroupJob(crossOrderFlag, batch, order, unitSet, orderDetailsMap, groupJobSerial,
							row);

					// The details map is stored only after the unit step succeeds, so a row that
					// fails there leaves no entry for a new key.
					orderSetMap.put(key, orderDetailsMap);
					setParametricDataCollectionRowFromBatch(batchParameters, i, row);
					// The definition is looked up by the call's collection id; a null result makes
					// the next step throw and the row keeps that error.
					Map operationDataCollectionInformation = operationDataCollectionInfos.get(row.dataCollectionId);
					row.dataCollectionInformation = operationDataCollectionInformation;
					batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");

					// Keeps each distinct definition once; contains relies on Map.equals, so two
					// definitions with equal content count as one.
					if (!batch.operationDataCollectionInformations.contains(row.dataCollectionInformation))
					{
						batch.operationDataCollectionInformations.add(row.dataCollectionInformation);
					}

					// Skipped rows store "N/A" for value and file name, and the locale conversion
					// below is then bypassed.
					if (StringUtils.equalsIgnoreCase(row.skipFlag, "Y"))
					{
						row.dcValue = "N/A";
						row.fileName = "N/A";
					}

					if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A"))
					{
						row.dcValue = assignValuesBasedOnLocale(operationDataCollectionInformation, row.dcValue);
					}
				}
				catch (SoluminaException e)
				{
					// A SoluminaException is kept as it is, with its own message.
					row.error = e;
				}
				catch (UncategorizedSQLException ex)
				{
					// A Spring uncategorized SQL error is replaced by a SoluminaException built
					// from its underlying SQLException.
					row.error = new SoluminaException(ex.getSQLException());
				}
				catch (Exception e)
				{
					// Any other exception keeps only its message text.
					row.error = new SoluminaException(e.getMessage());
				}
				finally
				{
					// getResult is called for every row, whether it was built successfully or
					// recorded an error.
					row.getResult();
				}
			}
		}
		return orderSetMap;
	}

	/**
	 * Same choice as setOrderControlAndPrepareUnitSet, but the unit comes from the group job
	 * record: SERIAL_NO for serial orders, LOT_NO for lot orders, and for other orders the order's
	 * own number under cross order or else LOT_NO. The cross order flag used is the one passed
	 * with the first call of the request.
	 */
	protected void setOrderControlAndPrepareUnitSetForGroupJob(String crossOrderFlag, ParametricDataCollectionBatch batch,
			OrderDesc order, HashSet<String> unitSet, Map<String, Object> orderDetailsMap, Map<String, Object> groupJobSerial,
			ParametricDataCollectionRow row)
	{
		if (order.isSerial())
		{
			// batch.orderControlType is overwritten by every row, so with mixed orders it ends up
			// holding the type of the last row processed.
			batch.orderControlType = "SERIAL";
			row.unitNo = (String) groupJobSerial.get("SERIAL_NO");
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
		}
		else if (order.isLot())
		{
			batch.orderControlType = "LOT";
			row.unitNo = (String) groupJobSerial.get("LOT_NO");
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
		}
		else
		{
			batch.orderControlType = "NONE";
			if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
			{
				row.unitNo = order.getOrderNo();
			}
			else
			{
				row.unitNo = (String) groupJobSerial.get("LOT_NO");
			}
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
		}
	}

	/**
	 * Builds one row per batched call: order, operation and step come from indices 0 to 2, the
	 * unit from index 4, 5 or 6 depending on the control type, and the entered values from
	 * setParametricDataCollectionRowFromBatch. Calls that share an order, operation and step share
	 * one details map, one OrderDesc load and one unit set. A failing row keeps its error instead
	 * of stopping the loop.
	 */
	protected Map<String, Map<String, Object>> setOrderDetailsFromOrderBatchRow(String crossOrderFlag,
			ParametricDataCollectionBatch batch, Map<String, Map<String, Object>> operationDataCollectionInfos,
			Object[][] batchParameters)
	{
		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();
		Map<String, Object> orderDetailsMap = new HashMap<String, Object>();

		for (int i = 0; i < batch.rows.length; i++)
		{

			ParametricDataCollectionRow row = new ParametricDataCollectionRow();
			batch.rows[i] = row;
			row.orderId = (String) batchParameters[i][0];
			row.operationKey = (Number) batchParameters[i][1];
			row.stepKey = (Number) batchParameters[i][2];
			// Two calls with "W1", 10 and 20 share the key "W1_10_20" and so share the details map
			// and unit set.
			String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
			HashSet<String> unitSet;
			OrderDesc order;
			// A reused map already carries the order and its unit set from an earlier call of the
			// same key.
			if (orderSetMap.get(key) != null)
			{
				orderDetailsMap = orderSetMap.get(key);
				unitSet = (HashSet<String>) orderDetailsMap.get("UNIT_SET");
				order = (OrderDesc) orderDetailsMap.get("ORDER_DESC");
			}
			else
			{
				// The first call of a key loads the order and starts a map with its ids; flags and
				// quantities are added after the unit step.
				order = (OrderDesc) dao.get(OrderDesc.class, row.orderId);
				orderDetailsMap = new HashMap<String, Object>();
				orderDetailsMap.put("ORDER_ID", row.orderId);
				orderDetailsMap.put("OPER_KEY", row.operationKey);
				orderDetailsMap.put("STEP_KEY", row.stepKey);
				orderDetailsMap.put("ORDER_DESC", order);
				unitSet = new HashSet<String>();
			}
			try
			{
				// Also sets batch.orderControlType, which therefore reflects the last row
				// processed when orders differ.
				checkAndSetOrderControlTypeAndUnitNo(crossOrderFlag, batch, batchParameters, order, unitSet, orderDetailsMap, i, row);
				// Copied for every row, also for reused maps, where it rewrites the same order's
				// values.
				String orderSerialFlag = order.getSerialFlag() ? "Y" : "N";
				String orderLocationId = (order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
				String externalErpOrderNo = order.getExternalErpNumber();
				String operationOverlapFlag = order.getOperationOverlapFlag() ? "Y" : "N";
				String orderPartNumber = order.getPartNo();
				String orderItemId = order.getItemId();
				Number orderQuantity = order.getOrderQty();
				Number orderScrapQuantity = order.getOrderScrapQty();
				String orderProgram = order.getProgram();
				orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
				orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
				orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
				orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
				orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
				orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
				orderDetailsMap.put("ORDER_QTY", orderQuantity);
				orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
				orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
				// Stored, or stored again, only when the unit and order steps above succeeded.
				orderSetMap.put(key, orderDetailsMap);
				// Must precede the skip check and definition lookup, which read the skip flag and
				// collection id it sets.
				setParametricDataCollectionRowFromBatch(batchParameters, i, row);
				
				// Set the value and the file name to N/A when the row is skipped
				if (StringUtils.equalsIgnoreCase(row.skipFlag,"Y"))
				{
					row.dcValue = "N/A";
					row.fileName = "N/A";
				}
				
				// A collection id missing from the loaded definitions yields null here, and the
				// next step throws into this row's error.
				Map<String, Object> operationDataCollectionInformation = operationDataCollectionInfos.get(row.dataCollectionId);
				row.dataCollectionInformation = operationDataCollectionInformation;
				batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");

				// Values already replaced by "N/A" skip the locale conversion.
				if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A"))
				{
					row.dcValue = assignValuesBasedOnLocale(operationDataCollectionInformation, row.dcValue);
				}
				
				// Each distinct definition is kept once on the batch.
				if (!batch.operationDataCollectionInformations.contains(row.dataCollectionInformation))
				{
					batch.operationDataCollectionInformations.add(row.dataCollectionInformation);
				}
			}
			catch (SoluminaException e)
			{
				row.error = e;
			}
			catch (UncategorizedSQLException ex)
			{

				row.error = new SoluminaException(ex.getSQLException());
			}
			catch (Exception e)
			{
				row.error = new SoluminaException(e.getMessage());
			}
			finally
			{
				row.getResult();
			}
		}
		return orderSetMap;
	}

	/**
	 * Copies call i's entered values from its parameter row; indices follow the full
	 * preDataCollectionExecution overload: 3 collection id, 7 value, 8 comments, 9 certification,
	 * 10 to 24 the Vch1 to Vch15 fields, 25 to 29 numbers, 30 to 34 flags, 35 to 39 dates, 41 to
	 * 45 the Vch255 and Vch4000 fields, 46 and 47 file name and data, 49 second login user, 50
	 * skip, 58 and 59 available and complete quantity, 62 acceptReject. The unit lists at 4 to 6
	 * are read by the control-type methods instead.
	 */
	protected void setParametricDataCollectionRowFromBatch(Object[][] batchParameters, int i, ParametricDataCollectionRow row)
	{
		row.dataCollectionId = (String) batchParameters[i][3];
		row.dcValue = (String) batchParameters[i][7];
		row.comments = (String) batchParameters[i][8];
		row.dataCollectionCertification = (String) batchParameters[i][9];
		row.ucfSerialOperDataCollectionVch1 = (String) batchParameters[i][10];
		row.ucfSerialOperDataCollectionVch2 = (String) batchParameters[i][11];
		row.ucfSerialOperDataCollectionVch3 = (String) batchParameters[i][12];
		row.ucfSerialOperDataCollectionVch4 = (String) batchParameters[i][13];
		row.ucfSerialOperDataCollectionVch5 = (String) batchParameters[i][14];
		row.ucfSerialOperDataCollectionVch6 = (String) batchParameters[i][15];
		row.ucfSerialOperDataCollectionVch7 = (String) batchParameters[i][16];
		row.ucfSerialOperDataCollectionVch8 = (String) batchParameters[i][17];
		row.ucfSerialOperDataCollectionVch9 = (String) batchParameters[i][18];
		row.ucfSerialOperDataCollectionVch10 = (String) batchParameters[i][19];
		row.ucfSerialOperDataCollectionVch11 = (String) batchParameters[i][20];
		row.ucfSerialOperDataCollectionVch12 = (String) batchParameters[i][21];
		row.ucfSerialOperDataCollectionVch13 = (String) batchParameters[i][22];
		row.ucfSerialOperDataCollectionVch14 = (String) batchParameters[i][23];
		row.ucfSerialOperDataCollectionVch15 = (String) batchParameters[i][24];
		row.ucfSerialOperDataCollectionNumber1 = (Number) batchParameters[i][25];
		row.ucfSerialOperDataCollectionNumber2 = (Number) batchParameters[i][26];
		row.ucfSerialOperDataCollectionNumber3 = (Number) batchParameters[i][27];
		row.ucfSerialOperDataCollectionNumber4 = (Number) batchParameters[i][28];
		row.ucfSerialOperDataCollectionNumber5 = (Number) batchParameters[i][29];
		row.ucfSerialOperDataCollectionDate1 = (Date) batchParameters[i][35];
		row.ucfSerialOperDataCollectionDate2 = (Date) batchParameters[i][36];
		row.ucfSerialOperDataCollectionDate3 = (Date) batchParameters[i][37];
		row.ucfSerialOperDataCollectionDate4 = (Date) batchParameters[i][38];
		row.ucfSerialOperDataCollectionDate5 = (Date) batchParameters[i][39];
		row.ucfSerialOperDataCollectionFlag1 = (String) batchParameters[i][30];
		row.ucfSerialOperDataCollectionFlag2 = (String) batchParameters[i][31];
		row.ucfSerialOperDataCollectionFlag3 = (String) batchParameters[i][32];
		row.ucfSerialOperDataCollectionFlag4 = (String) batchParameters[i][33];
		row.ucfSerialOperDataCollectionFlag5 = (String) batchParameters[i][34];
		row.ucfSerialOperDataCollectionVch2551 = (String) batchParameters[i][41];
		row.ucfSerialOperDataCollectionVch2552 = (String) batchParameters[i][42];
		row.ucfSerialOperDataCollectionVch2553 = (String) batchParameters[i][43];
		row.ucfSerialOperDataCollectionVch40001 = (String) batchParameters[i][44];
		row.ucfSerialOperDataCollectionVch40002 = (String) batchParameters[i][45];
		row.fileName = (String) batchParameters[i][46];
		row.fileData = (byte[]) batchParameters[i][47];
		row.secondLoginUser = (String) batchParameters[i][49];
		row.skipFlag = (String) batchParameters[i][50];
		row.availableQty = (Number) batchParameters[i][58];
		row.completeQty = (Number) batchParameters[i][59];
		row.acceptReject = (String) batchParameters[i][62];
	}

	/**
	 * Batched version of the unit choice: serial orders take the serial list at index 5, lot
	 * orders the lot list at index 4, other orders the order number list at index 6 under cross
	 * order or else the lot list at index 4. The cross order flag is the one passed with the first
	 * call and applies to every row.
	 */
	protected void checkAndSetOrderControlTypeAndUnitNo(String crossOrderFlag, ParametricDataCollectionBatch batch, Object[][] batchParameters,
			OrderDesc order, HashSet<String> unitSet, Map orderDetailsMap, int i, ParametricDataCollectionRow row)
	{
		if (order.isSerial())
		{
			batch.orderControlType = "SERIAL";
			row.unitNo = (String) batchParameters[i][5];
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");

		}
		else if (order.isLot())
		{
			batch.orderControlType = "LOT";
			row.unitNo = (String) batchParameters[i][4];
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
		}
		else
		{
			batch.orderControlType = "NONE";
			if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
			{
				row.unitNo = (String) batchParameters[i][6];
			}
			else
			{
				row.unitNo = (String) batchParameters[i][4];
			}
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
		}

	}

	/**
	 * Builds and checks a separate batch for the pre-CDC case, reusing the serial oper data collection infos of the given
	 * batch when both cover the same order, operation, step and reference.
	 */
	protected void exeForPreCDCFlagTrue(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments,
			String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2,
			String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
			String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8,
			String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
			String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
			String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
			Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5,
			String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
			String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1,
			Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
			Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551,
			String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
			String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData,
			String oldUserId, String secondLoginUser, String skip, String crossOrderFlag, String orientationFlag, Number availableQty,
			Number completeQty, boolean preCDCFlag, String acceptReject, ParametricDataCollectionBatch batch)
	{
		// A separate batch, so the pre-collection changes nothing of the request batch except,
		// when shared below, its record cache.
		ParametricDataCollectionBatch batch1 = new ParametricDataCollectionBatch();

		// Fills batch1 with one row from the arguments and returns the unit set of its single key,
		// for example {"S1;S2"}.
		HashSet<String> unitSet = setBatchValues(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList,
				orderNumberList, value, comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1,
				ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4,
				ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
				ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10,
				ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
				ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1,
				ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
				ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2,
				ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
				ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3,
				ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551,
				ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
				ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId, secondLoginUser, skip, crossOrderFlag, availableQty,
				completeQty, acceptReject, batch1);
		// Splits each unit string on ";": the set {"S1;S2"} gives ["S1", "S2"].
		ArrayList<String> unitList = new ArrayList<String>();
		for (String s : unitSet)
		{
			String[] units = s.split(";");
			for (String ss : units)
			{
				unitList.add(ss);
			}
		}

		// Here the cross order flag is the argument as passed, not the definition's flag.
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
		{
			selectCrossOrderSerialLotInfos(batch1, dataCollectionId, orientationFlag);
		}
		else
		{
			selectParentSerialLotInformations(batch1, batch1.ordersetMap);
		}

		// Shares the request batch's record cache only when both batches cover the same order,
		// operation key, step key and reference id, each guarded against null. Keys compare by
		// intValue, so 10 and 10.0 match.
		if (batch != null && StringUtils.equalsIgnoreCase(batch1.currentOrderId, batch.currentOrderId) && batch1.stepKey != null
				&& batch.stepKey != null && batch1.operationKey != null && batch.operationKey != null
				&& batch1.stepKey.intValue() == batch.stepKey.intValue()
				&& StringUtils.equalsIgnoreCase(batch1.referenceId, batch.referenceId)
				&& batch1.operationKey.intValue() == batch.operationKey.intValue())
		{
			// With this flag set, checkParametricDataCollectionBatch skips the readiness checks
			// and does not reload the records, and handleDependentDataCollections passes false as
			// the last argument of checkDependentDiscrepancy.
			batch1.isCDCVarInSameGrd = true;
			// The same map object, so records the pre-collection inserts also become visible to
			// the request batch.
			batch1.serialOperDataCollectionInfos = batch.serialOperDataCollectionInfos;
		}

		// The true flag suppresses progress updates, so the progress of the outer batch is left
		// alone.
		checkParametricDataCollectionBatch(batch1, preCDCFlag);
	}

    /**
     * Builds the single-row batch of a pre-collection from the arguments, like
     * setBatchRowValuesWithoutRequestContext with three differences: the group job number is
     * always "Dummy", the value gets neither locale conversion nor skip substitution, and the
     * cross order argument rather than the definition decides the order-number unit. Returns the
     * unit set of the single key.
     */
    protected HashSet<String> setBatchValues(
            String orderId,
            Number operationKey,
            Number stepKey,
            String dataCollectionId,
            String lotNumberList,
            String serialNumberList,
            String orderNumberList,
            String value,
            String comments,
            String dataCollectionCertification,
            String ucfSerialOperDataCollectionVch1,
            String ucfSerialOperDataCollectionVch2,
            String ucfSerialOperDataCollectionVch3,
            String ucfSerialOperDataCollectionVch4,
            String ucfSerialOperDataCollectionVch5,
            String ucfSerialOperDataCollectionVch6,
            String ucfSerialOperDataCollectionVch7,
            String ucfSerialOperDataCollectionVch8,
            String ucfSerialOperDataCollectionVch9,
            String ucfSerialOperDataCollectionVch10,
            String ucfSerialOperDataCollectionVch11,
            String ucfSerialOperDataCollectionVch12,
            String ucfSerialOperDataCollectionVch13,
            String ucfSerialOperDataCollectionVch14,
            String ucfSerialOperDataCollectionVch15,
            Number ucfSerialOperDataCollectionNumber1,
            Number ucfSerialOperDataCollectionNumber2,
            Number ucfSerialOperDataCollectionNumber3,
            Number ucfSerialOperDataCollectionNumber4,
            Number ucfSerialOperDataCollectionNumber5,
            String ucfSerialOperDataCollectionFlag1,
            String ucfSerialOperDataCollectionFlag2,
            String ucfSerialOperDataCollectionFlag3,
            String ucfSerialOperDataCollectionFlag4,
            String ucfSerialOperDataCollectionFlag5,
            Date ucfSerialOperDataCollectionDate1,
            Date ucfSerialOperDataCollectionDate2,
            Date ucfSerialOperDataCollectionDate3,
            Date ucfSerialOperDataCollectionDate4,
            Date ucfSerialOperDataCollectionDate5,
            String calledFrom,
            String ucfSerialOperDataCollectionVch2551,
            String ucfSerialOperDataCollectionVch2552,
            String ucfSerialOperDataCollectionVch2553,
            String ucfSerialOperDataCollectionVch40001,
            String ucfSerialOperDataCollectionVch40002,
            String fileName,
            byte[] fileData,
            String oldUserId,
            String secondLoginUser,
            String skip,
            String crossOrderFlag,
            Number availableQty,
            Number completeQty,
            String acceptReject,ParametricDataCollectionBatch batch)
    {
        // The current order supplies the order number kept on the batch and every order detail
        // stored below.
        OrderDesc order = (OrderDesc)dao.get(OrderDesc.class, orderId);
        batch.currentOrderId = orderId;
        batch.currentOrderNumber = order.getOrderNo();
        batch.operationKey = operationKey;
        batch.stepKey = stepKey;
        batch.buttonFlag = null;
        batch.calledFrom = calledFrom;
        batch.checkPrecedence = false;
        batch.oldUserId = oldUserId;

        String orderSerialFlag = order.getSerialFlag().booleanValue() ? "Y" : "N";
        String orderLocationId = order.getWorkLocDef()== null? null : order.getWorkLocDef().getLocationId();
        String externalErpOrderNo = order.getExternalErpNumber();
        String operationOverlapFlag = (order.getOperationOverlapFlag().booleanValue())?"Y":"N";
        String orderPartNumber = order.getPartNo();
        String orderItemId = order.getItemId();
        Number orderQuantity = order.getOrderQty();
        Number orderScrapQuantity = order.getOrderScrapQty();
        String orderProgram = order.getProgram();
        // Placeholder group job number
        batch.groupJobNo = "Dummy";

        // One set for the single key; the caller splits its string into units.
        HashSet<String> unitSet = new HashSet<String>();

        ParametricDataCollectionRow row = new ParametricDataCollectionRow();
        row.orderId = orderId;
        row.operationKey = operationKey;
        row.stepKey = stepKey;
        row.dataCollectionId = dataCollectionId;
        row.dcValue = value;
        row.comments = comments;
        row.dataCollectionCertification = dataCollectionCertification;
        row.ucfSerialOperDataCollectionVch1 = ucfSerialOperDataCollectionVch1;
        row.ucfSerialOperDataCollectionVch2 = ucfSerialOperDataCollectionVch2;
        row.ucfSerialOperDataCollectionVch3 = ucfSerialOperDataCollectionVch3;
        row.ucfSerialOperDataCollectionVch4 = ucfSerialOperDataCollectionVch4;
        row.ucfSerialOperDataCollectionVch5 = ucfSerialOperDataCollectionVch5;
        row.ucfSerialOperDataCollectionVch6 = ucfSerialOperDataCollectionVch6;
        row.ucfSerialOperDataCollectionVch7 = ucfSerialOperDataCollectionVch7;
        row.ucfSerialOperDataCollectionVch8 = ucfSerialOperDataCollectionVch8;
        row.ucfSerialOperDataCollectionVch9 = ucfSerialOperDataCollectionVch9;
        row.ucfSerialOperDataCollectionVch10 = ucfSerialOperDataCollectionVch10;
        row.ucfSerialOperDataCollectionVch11 = ucfSerialOperDataCollectionVch11;
        row.ucfSerialOperDataCollectionVch12 = ucfSerialOperDataCollectionVch12;
        row.ucfSerialOperDataCollectionVch13 = ucfSerialOperDataCollectionVch13;
        row.ucfSerialOperDataCollectionVch14 = ucfSerialOperDataCollectionVch14;
        row.ucfSerialOperDataCollectionVch15 = ucfSerialOperDataCollectionVch15;
        row.ucfSerialOperDataCollectionNumber1 = ucfSerialOperDataCollectionNumber1;
        row.ucfSerialOperDataCollectionNumber2 = ucfSerialOperDataCollectionNumber2;
        row.ucfSerialOperDataCollectionNumber3 = ucfSerialOperDataCollectionNumber3;
        row.ucfSerialOperDataCollectionNumber4 = ucfSerialOperDataCollectionNumber4;
        row.ucfSerialOperDataCollectionNumber5 = ucfSerialOperDataCollectionNumber5;
        row.ucfSerialOperDataCollectionDate1 = ucfSerialOperDataCollectionDate1;
        row.ucfSerialOperDataCollectionDate2 = ucfSerialOperDataCollectionDate2;
        row.ucfSerialOperDataCollectionDate3 = ucfSerialOperDataCollectionDate3;
        row.ucfSerialOperDataCollectionDate4 = ucfSerialOperDataCollectionDate4;
        row.ucfSerialOperDataCollectionDate5 = ucfSerialOperDataCollectionDate5;
        row.ucfSerialOperDataCollectionFlag1 = ucfSerialOperDataCollectionFlag1;
        row.ucfSerialOperDataCollectionFlag2 = ucfSerialOperDataCollectionFlag2;
        row.ucfSerialOperDataCollectionFlag3 = ucfSerialOperDataCollectionFlag3;
        row.ucfSerialOperDataCollectionFlag4 = ucfSerialOperDataCollectionFlag4;
        row.ucfSerialOperDataCollectionFlag5 = ucfSerialOperDataCollectionFlag5;
        row.ucfSerialOperDataCollectionVch2551 = ucfSerialOperDataCollectionVch2551;
        row.ucfSerialOperDataCollectionVch2552 = ucfSerialOperDataCollectionVch2552;
        row.ucfSerialOperDataCollectionVch2553 = ucfSerialOperDataCollectionVch2553;
        row.ucfSerialOperDataCollectionVch40001 = ucfSerialOperDataCollectionVch40001;
        row.ucfSerialOperDataCollectionVch40002 = ucfSerialOperDataCollectionVch40002;
        row.fileName = fileName;
        row.fileData = fileData;
        row.secondLoginUser = secondLoginUser;
        row.skipFlag = skip;
        row.availableQty = availableQty;
        row.completeQty = completeQty;
        row.acceptReject = acceptReject;

        // One row, so this batch is processed exactly once by checkParametricDataCollectionBatch.
        batch.rows = new ParametricDataCollectionRow[1];
        batch.rows[0]=row;

        // Definition of the collection for this step; its REF_ID is compared with the request
        // batch in exeForPreCDCFlagTrue.
        Map operationDataCollectionInformation = operationDao.selectOperationDataCollectionInformation(orderId, operationKey, stepKey,
                dataCollectionId);
        row.dataCollectionInformation = operationDataCollectionInformation;

        batch.operationDataCollectionInformations = new ArrayList<>();
        batch.operationDataCollectionInformations.add(operationDataCollectionInformation);

        batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");
        Map<String, Map> orderSetMap = new HashMap<>();

        Map orderDetailsMap = new HashMap();
        orderDetailsMap.put("ORDER_ID", row.orderId);
        orderDetailsMap.put("OPER_KEY", row.operationKey);
        orderDetailsMap.put("STEP_KEY", row.stepKey);
        orderDetailsMap.put("ORDER_DESC", order);
        // Same key form as every other builder, such as "W1_10_20".
        String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
        // Serial orders use the serial list, lot orders the lot list, others the order number list
        // under cross order or else the lot list.
        if (order.isSerial()) {
            row.unitNo = serialNumberList;
            batch.orderControlType = "SERIAL";
            unitSet.add(row.unitNo);
            orderDetailsMap.put("UNIT_SET", unitSet);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
        } else if (order.isLot()) {
            row.unitNo = lotNumberList;
            batch.orderControlType = "LOT";
            unitSet.add(row.unitNo);
            orderDetailsMap.put("UNIT_SET", unitSet);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
        } else {
            if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
                row.unitNo = orderNumberList;
            } else {
                row.unitNo = lotNumberList;
            }
            batch.orderControlType = "NONE";
            unitSet.add(row.unitNo);
            orderDetailsMap.put("UNIT_SET", unitSet);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
        }
        orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
        orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
        orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
        orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
        orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
        orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
        orderDetailsMap.put("ORDER_QTY", orderQuantity);
        orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
        orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
        orderSetMap.put(key, orderDetailsMap);
        batch.ordersetMap = orderSetMap;
        batch.rows[0]=row;

        return unitSet;
    }

    /**
     * Processes a normal batch, with progress reporting.
     */
    protected void checkParametricDataCollectionBatch(ParametricDataCollectionBatch batch) {
        checkParametricDataCollectionBatch(batch, false);
    }

    /**
     * Runs the rows of a built batch against its parent serial and lot records, then performs the
     * follow-up work once for the whole batch. Each row runs between savepoints and keeps its own
     * error; discrepancy status, partial completion, sign off and ready-to-collect updates run
     * afterwards even when some rows failed. preCDCFlag only switches progress reporting off.
     */
    private void checkParametricDataCollectionBatch(ParametricDataCollectionBatch batch, boolean preCDCFlag) {
        // The current user name, used for certification, record writes, out-of-control rules and
        // automatic sign on.
        batch.userName = ContextUtil.getUsername();

        // Clear the message before processing.
        message.setUserMessage("");

        // Both steps run before any row and outside the per-row error handling, so an exception
        // from either ends the whole batch.
        selectSerialOperStatus(batch);

        checkDataCollectionPrecendce(batch);

        // Parent serial and lot records found by the lookup chosen when the batch was built; every
        // row is matched against this list.
        List<Map> serialInfos = batch.parentSerialInformations;

        // Readiness below is checked with the first row's collection id for every parent record.
        String sampleDataCollectionId = batch.rows[0].dataCollectionId;
        HashSet<String> orderIdSet = new HashSet<String>();
        // Set when any row was entered by a secondary user
        boolean isLoggedinUserSecondary = false;
        for (ParametricDataCollectionRow row : batch.rows) {
            if (StringUtils.equalsIgnoreCase(row.secondLoginUser, "Y")) {
                isLoggedinUserSecondary = true;
                if (!StringUtils.equalsIgnoreCase("Calculator", batch.calledFrom)) {
                    // the secondary user is not validated when called from the calculator
                    groupJobSignOnOff.groupJobValidateIfNotSigonOnOrSignOnForSecondUser(batch.groupJobNo, row.secondLoginUser);
                    // Validation runs once for the batch, at the first row marked "Y".
                    break;
                }

            }

        }

        // Readiness check per parent record, outside the per-row savepoints: an exception here is
        // not caught per row and ends the whole batch.
        for (int k = 0; k < serialInfos.size(); k++) {
            Map serialInfoMap = serialInfos.get(k);

            String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
            String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
            String orderId = (String) serialInfoMap.get("ORDER_ID");
            String serialOperationStatus = (String) serialInfoMap.get("SERIAL_OPER_STATUS");

            orderIdSet.add(orderId);
            // Skipped for a pre-collection that shares the request batch's records.
            if (!batch.isCDCVarInSameGrd) {

                ParametricDataCollectionRow[] rows = batch.rows;

                // A DEPENDENT call whose first value is empty skips the readiness check;
                // executeDependentDataCollections makes such calls, passing "DEPENDENT" with a
                // null value.
                boolean isCDCValueNullAndCalledFromPDC = StringUtils.equalsIgnoreCase(batch.buttonFlag, "DEPENDENT") && StringUtils.isEmpty(rows[0].dcValue);

                if (!isCDCValueNullAndCalledFromPDC) {
                    checkDataCollectionsReadyToWork(batch, orderId, serialId, lotId, sampleDataCollectionId, null, serialOperationStatus, "DATCOL", serialInfoMap);
                }
            }
        }

        try {
            // Foundation parameter ENABLE_OOC_CONDITION; when it is missing "N" is used, which
            // switches out-of-control checks off in checkParametricDataCollectionRow.
            batch.enableOOCCondition = toolDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "ENABLE_OOC_CONDITION");
        } catch (EmptyResultDataAccessException exc) {
            batch.enableOOCCondition = "N";
        }

        if (!batch.isCDCVarInSameGrd) {
            // Fetch the serial operation data collections of the orders before executing the data collection
            setSerialOpeDataCollectionInfoInBatch(batch);
        }

        // Operation description of the current order and operation, read with
        // NumberUtils.INTEGER_MINUS_ONE as the step key and kept on the batch.
        Map operationDescriptionMap = operationDao.selectOperationDescription(batch.currentOrderId, batch.operationKey, NumberUtils.INTEGER_MINUS_ONE);

        batch.operationDescriptionMap = operationDescriptionMap;

        UserContext ctx = ContextUtil.getUser().getContext();
        int progressCounter = 0;
        if (!preCDCFlag) {
            // Progress runs from 0 to the row count, advancing once per row whether the row ran,
            // failed or was skipped.
            ctx.setProgressMaximum(batch.rows.length);
        }

        // loop through the rows
        for (ParametricDataCollectionRow row : batch.rows) {
            // Rows that failed while being built keep that error and do not run, but still count
            // toward progress.
            if (row.error == null) {
                try {
                    // Savepoint before the row, so a failure rolls back only this row's writes.
                    soluminaSavePoint.setSavepoint();


                    // Each row is offered every parent record, so a row may be checked and written
                    // several times, once per matching record and unit.
                    for (Iterator<Map> it = serialInfos.iterator(); it.hasNext(); ) {
                        Map serialInfo = it.next();

                        // the unit number may hold several semicolon-separated values
                        if (StringUtils.equalsIgnoreCase(row.orderId, (String) serialInfo.get("ORDER_ID"))) {
                            String[] unitNoList = new String[0];
                            // Split on ";": "S1;S2" gives ["S1", "S2"]; a null unit number makes
                            // split throw, and that becomes the row's error.
                            unitNoList = row.unitNo.split(";");

                            for (int j = 0; j < unitNoList.length; j++) {
                                String unitNo = unitNoList[j];
                                // the unit number must match the parent number of the serialInfo
                                boolean canRun = false;
                                String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
                                // The control type comes from the row's own order details; the key
                                // must be present in ordersetMap or the lookup throws and fails
                                // the row.
                                String orderControlType = (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
                                if (StringUtils.equalsIgnoreCase(orderControlType, "SERIAL")) {
                                    // Serial control matches the parent serial number, any type
                                    // containing "LOT" the parent lot number, and other types
                                    // either the lot number or the order number.
                                    canRun = unitNo.equals(serialInfo.get("PARENT_SERIAL_NO"));
                                } else if (StringUtils.contains(orderControlType, "LOT")) {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO"));
                                } else
                                {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO")) ||
                                            unitNo.equals(serialInfo.get("ORDER_NO"));
                                }
                                // Each match runs the full check and write for that parent record;
                                // "S1;S2" against a parent serial "S2" runs once, for the second
                                // unit.
                                if (canRun) {
                                    // call the row's check with the parent information record.

                                    checkParametricDataCollectionRow(batch, row, serialInfo);
                                }
                            }
                        } else if (StringUtils.equalsIgnoreCase((String) serialInfo.get("CROSS_ORDER_FLAG"), "Y") &&
                                (StringUtils.equalsIgnoreCase((String) serialInfo.get("ORIENTATION_FLAG"), "D") ||
                                        StringUtils.equalsIgnoreCase((String) row.dataCollectionInformation.get("FORMAT"), "Template File")
                                        || StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP"))) {
                            // the unit number may hold several semicolon-separated values
                            String[] unitNoList = new String[0];
                            unitNoList = row.unitNo.split(";");

                            // Reached for parent records of other orders, only under cross order
                            // when their orientation is "D", the definition's format is "Template
                            // File" or the batch came from SKIP; any other parent record of
                            // another order is ignored for this row.
                            for (int j = 0; j < unitNoList.length; j++) {
                                String unitNo = unitNoList[j];
                                // the unit number must match the parent number of the serialInfo
                                boolean canRun = false;
                                // The parent record's own order, operation and step build the key
                                // here, so ordersetMap must hold the details of that other order.
                                String orderId = (String) serialInfo.get("ORDER_ID");
                                Number operationKey = (Number) serialInfo.get("OPER_KEY");
                                Number stepKey = (Number) serialInfo.get("STEP_KEY");
                                String key = orderId + "_" + operationKey + "_" + stepKey;
                                String orderControlType = (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
                                if (StringUtils.equalsIgnoreCase(orderControlType, "SERIAL")) {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_SERIAL_NO"));
                                } else if (StringUtils.contains(orderControlType, "LOT")) {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO"));
                                } else
                                {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO")) ||
                                            unitNo.equals(serialInfo.get("ORDER_NO"));
                                }
                                if (canRun) {
                                    // call the row's check with the parent information record.
                                    checkParametricDataCollectionRow(batch, row, serialInfo);
                                }
                            }
                        }
                    }
                } catch (SoluminaException e) {
                    // The error stays on the row so the remaining rows still run.
                    row.error = e;
                } catch (UncategorizedSQLException ex) {
                    row.error = new SoluminaException(ex.getSQLException());
                } catch (Exception e) {
                    row.error = new SoluminaException(e.getMessage());
                } finally {
                    // A failed row rolls back to the savepoint set before it; a good row sets a
                    // new savepoint, so later rollbacks keep its writes.
                    if (row.error != null) {
                        soluminaSavePoint.rollbackSavepoint();
                    } else {
                        soluminaSavePoint.setSavepoint();
                    }
                    row.getResult(); // then get result for row
                }
            }

            // Progress is reported only for normal batches; pre-collections leave the outer
            // batch's progress untouched.
            if (!preCDCFlag) {
                progressCounter++;
                ctx.setProgress(progressCounter);
            }
        }


        // Filled only by the secondary-user sign on; otherwise the ready-to-collect update below
        // receives an empty list.
        List serialNoList = new ArrayList();

        // auto sign on for secondary operator
        if(isLoggedinUserSecondary)
        {
            // Lists every parent serial in serialNoList and, under Override, signs each unit on
            // for the current user.
            performAutoSignOnForSecondaryUser(batch, serialInfos, serialNoList);
        }

        // Update the status of the discrepancy items.
        updateDiscrepancyItemStatus(batch, "DATCOL");

        // With operation overlap the operation is completed partially.
        String operationOverlapFlag = selectOperationOverlapFlagOfOrder(batch);

        // The flag comes from whichever ordersetMap entry iterates first, so the whole batch is
        // treated by one overlap flag.
        if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
            // Calls the partial completion for every parent record in serialInfos.
            completeOperationPartially(batch, serialInfos);
        }

        // Sign off the operator, which is automatically signed on for secondary operator login.
        if(isLoggedinUserSecondary)
        {
            // Signs the current user off each order and operation of the batch, once per
            // ordersetMap entry.
            Set mapSet = batch.ordersetMap.entrySet();
            Iterator mapIterator = mapSet.iterator();
            String userName = ContextUtil.getUsername();

            while(mapIterator.hasNext()) {
                Map orderDetailsMap = new HashMap();
                Map.Entry mapEntry = (Map.Entry)mapIterator.next();
                orderDetailsMap = (Map)mapEntry.getValue();
                String orderId = (String) orderDetailsMap.get("ORDER_ID");
                Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
                userActivity.updateSignOff("WORK_ORDER",orderId,operationKey ,null,null,null, userName,"N",null);
            }
            if(!StringUtils.equalsIgnoreCase("Calculator", batch.calledFrom))
            {
                // The group job sign off uses the batch's group job number, which may be "Dummy"
                // for calculator-built batches but is skipped for the calculator here.
                groupJobSignOff.signOffGroupJobAutomaticallyForSecondUser(batch.groupJobNo, userName,"Y");
            }
        }


        // Runs for every order details entry after all rows, with the serial list gathered above.
        Set mapSet = batch.ordersetMap.entrySet();
        Iterator mapIterator = mapSet.iterator();
        while(mapIterator.hasNext()) {
            Map orderDetailsMap = new HashMap();
            Map.Entry mapEntry = (Map.Entry)mapIterator.next();
            orderDetailsMap = (Map)mapEntry.getValue();
            String orderId = (String) orderDetailsMap.get("ORDER_ID");
            Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
            buyoffExecution.updateReadyToCollectFlag(orderId, operationKey, serialNoList);
        }
        // Refreshes the alias once per batch, after all rows.
        event.refresh_alias("DcExecutionEmbed+@SlideStatus");
    }

    /**
     * Loads the existing serial operation records of every order, operation and step in
     * ordersetMap into one map, keyed by the plain concatenation of order id, operation key, step
     * key, serial id, lot id and collection id. For "W1", 10, 20, serial "S1", no lot and "DC1"
     * the key is "W11020S1nullDC1", because Java writes a null as "null". insertSerialOperDatCol
     * adds new records to this map with the same key form.
     */
    protected void setSerialOpeDataCollectionInfoInBatch(ParametricDataCollectionBatch batch) {
        Map<String,Map> serialOperDataCollectionInfos = new HashMap<>();

        Set mapSet = batch.ordersetMap.entrySet();
        Iterator mapIterator = mapSet.iterator();
        while(mapIterator.hasNext()) {
            Map<String,Object> orderDetailsMap = new HashMap<>();
            Map.Entry mapEntry = (Map.Entry)mapIterator.next();
            orderDetailsMap = (Map)mapEntry.getValue();
            String orderId = (String)((Map)orderDetailsMap).get("ORDER_ID");
            Number operationKey = (Number)orderDetailsMap.get("OPER_KEY");
            Number stepKey = (Number)orderDetailsMap.get("STEP_KEY");

            // Operation and step for the key come from the order details, not from the records.
            List<Map> serialOperDatColList = dataCollectionDao.selectSerialOperationDatCollections(orderId, operationKey, stepKey);

            for (Map m: serialOperDatColList) {
                // A later record with the same key replaces the earlier one.
                serialOperDataCollectionInfos.put(((String) m.get("ORDER_ID")) + operationKey.toString() + stepKey.toString() + (String) m.get("SERIAL_ID") + (String) m.get("LOT_ID") + (String) m.get("DAT_COL_ID"), m);
            }
        }

        batch.serialOperDataCollectionInfos = serialOperDataCollectionInfos;
    }

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @return operationOverlapFlag (String) : Operation Overlap Flag for the order
     */
    protected String selectOperationOverlapFlagOfOrder(ParametricDataCollectionBatch batch)
    {
        // Null when ordersetMap is empty; otherwise the OPER_OVERLAP_FLAG of whichever entry the
        // HashMap yields first.
        String operationOverlapFlag = null;
        Set ordersetEntries = batch.ordersetMap.entrySet();
        Iterator ordersetIterator = ordersetEntries.iterator();
        if (ordersetIterator.hasNext())
        {
            Map orderDetailsMap = new HashMap();
            Map.Entry mapEntry = (Map.Entry) ordersetIterator.next();
            orderDetailsMap = (Map) mapEntry.getValue();
            operationOverlapFlag = (String) orderDetailsMap.get("OPER_OVERLAP_FLAG");
        }
        return operationOverlapFlag;
    }

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch Of Parametric DC
     * @param serialInfos
     *            (List<Map>) : List of Serial Information
     */
    private void completeOperationPartially(ParametricDataCollectionBatch batch, List<Map> serialInfos)
    {
        // One partial completion per parent record, with its order, operation, serial and lot ids
        // and numbers, independent of which rows matched it.
        for (int k = 0; k < serialInfos.size(); k++)
        {
            Map serialInfoMap = serialInfos.get(k);
            String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
            String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
            String orderId = (String) serialInfoMap.get("ORDER_ID");
            Number operationKey = (Number) serialInfoMap.get("OPER_KEY");
            String lotNumber = (String) serialInfoMap.get("PARENT_LOT_NO");
            String serialNumber = (String) serialInfoMap.get("PARENT_SERIAL_NO");
            operationComplete.completeOperationPartial(orderId, operationKey, serialId, lotId, serialNumber, lotNumber, null, null);
        }
    }

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param serialInfos
     *            (List<Map>) : list of Serial Information
     * @param serialNoList
     *            (List) : List of Serial Number
     */
    protected void performAutoSignOnForSecondaryUser(ParametricDataCollectionBatch batch, List<Map> serialInfos, List serialNoList)
    {
        // Adds one map of SERIAL_ID and SERIAL_NO per parent record to serialNoList, which the
        // ready-to-collect update receives later.
        for (int k = 0; k < serialInfos.size(); k++)
        {
            Map serialInfoMap = serialInfos.get(k);
            String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
            String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
            String orderId = (String) serialInfoMap.get("ORDER_ID");
            Number operationKey = (Number) serialInfoMap.get("OPER_KEY");
            String serialNo = (String) serialInfoMap.get("PARENT_SERIAL_NO");
            Map tempSerialListMap = new HashMap();
            tempSerialListMap.put("SERIAL_ID", serialId);
            tempSerialListMap.put("SERIAL_NO", serialNo);
            serialNoList.add(tempSerialListMap);
            //Sign on automatically when overriding
            if (StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override")))
            {
                // batch.userName was set at the start of checkParametricDataCollectionBatch.
                String userId = batch.userName;
                serialOperSignOnOff.signOnOrderUnitAutomatically(orderId, operationKey, serialId, lotId, userId, "ON", null, null);
            }
        }
    }

    /**
     * Check the row of parametric data collection to within its limits Verify Value and Limits for following factors
     * <li>
     * No limits are checked if value is N/A
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param parentSerialInformation
     *            (Map) :List of Parent Serial Information
     */
    private void checkParametricDataCollectionRow(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, Map parentSerialInformation)
    {
        // The order comes from the parent record while operation and step come from the row, so
        // for cross order records this builds the key of the parent's order, which must already be
        // in ordersetMap.
        String orderId = (String) parentSerialInformation.get("ORDER_ID");
        Number operationKey = row.operationKey;
        Number stepKey = row.stepKey;
        String key = orderId + "_" + row.operationKey + "_" + row.stepKey;
        String orderProgram = (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_PROGRAM");
        String operationOverlapFlag = (String) ((Map) batch.ordersetMap.get(key)).get("OPER_OVERLAP_FLAG");
        // Returns an empty buffer that updateSerialOperDatCol may fill; as a side effect
        // "Update_Status" turns the batch's calledFrom into "CALCULATOR" for this and all later
        // rows.
        StringBuilder parameters = setValueForCalledFrom(batch);
        // A separately entered date value replaces the value; only updateDataCollectionExecution
        // sets dcValueDate.
        if (StringUtils.isNotEmpty(row.dcValueDate))
        {
            row.dcValue = row.dcValueDate;
        }
        //Certification Check - Check the certification of the user to perform data collection.
        if (!StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP") && StringUtils.isNotEmpty(row.dataCollectionCertification))
        {
            certification.hasCertification(batch.userName, row.dataCollectionCertification, orderProgram, null);
        }
        Map operationDataCollectionInformation = row.dataCollectionInformation;
        String format = (String) operationDataCollectionInformation.get("FORMAT");
        // Mandatory fields are checked only for Override.
        validateMandatoryFieldValues(batch, row, format);
        String upperLimit = (String) operationDataCollectionInformation.get("UPPER_LIMIT");
        String lowerLimit = (String) operationDataCollectionInformation.get("LOWER_LIMIT");
        String dataCollectionType = (String) operationDataCollectionInformation.get("DAT_COL_TYPE");
        String stdDataCollectionId = (String) operationDataCollectionInformation.get("STD_DATCOL_ID");
        String calculatedFlag = (String) operationDataCollectionInformation.get("CALC_DC_FLAG");
        String spcFlag = (String) operationDataCollectionInformation.get("SPC_FLAG");
        String optionalFlag = (String) operationDataCollectionInformation.get("OPTIONAL_FLAG");
        String selectableValueFlag = (String) operationDataCollectionInformation.get("SELECTABLE_DC_FLAG");
        Number numDecimalDigits = (Number) operationDataCollectionInformation.get("NUM_DECIMAL_DIGITS");
        String resultId = (String) operationDataCollectionInformation.get("RESULT_ID");
        //DataTypeFormat Check -Checking acceptable datatype value by constructing constant from the value provided by the user when datatype format is not of type file and accept reject
        if (!StringUtils.equalsIgnoreCase(format, "File") && !StringUtils.equalsIgnoreCase(format, "Accept/Reject")
                && !StringUtils.equalsIgnoreCase(format, "Template File"))
        {
            // The format check is skipped only for an optional collection whose value is "N/A";
            // for a required collection "N/A" goes through the check. validateValueAndFormat runs
            // only when isConstantValueProper rejects the value.
            if (!(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y")))
            {
                //JEP check to see if the value constructed of the type as the user entered value is proper
                if (!cdcJep.isConstantValueProper(row.dcValue, format, null))
                {
                    //DataTypeFormat Check - If constants are proper for the specified formats
                    cdcJep.validateValueAndFormat(row.dcValue, format);
                }
            }
        }
        // Pads or checks decimal places before the date conversion and the limit checks, so the
        // limits compare the padded form.
        checkAndSetDecimalDigitValueForDcvalue(row, format, numDecimalDigits);
        //The following IF block is added to get the proper DCVALUE after all validations have occurred.
        String tempRowDcValue = "";
        if (StringUtils.isNotEmpty(row.dcValue) && !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y")))
        {
            // Every non-empty value passes through the date conversion; the entered text is kept
            // in tempRowDcValue and put back on the row after the record is written.
            tempRowDcValue = validateDateTypeDcValueFormat(row, format, tempRowDcValue);
        }
        // Returns the VALID_RESULT_FLAG of the chosen selectable value, or "Y" when the collection
        // is not selectable.
        String validResultFlag = validateSelectableDC(row, stdDataCollectionId, optionalFlag, selectableValueFlag);
        // Checks the value against the rows of the collection's result SQL, when a result id is
        // defined.
        validateDCValueForResultId(row, optionalFlag, resultId);
        String lotId = (String) parentSerialInformation.get("PARENT_LOT_ID");
        String serialId = (String) parentSerialInformation.get("PARENT_SERIAL_ID");
        String serialNumber = (String) parentSerialInformation.get("PARENT_SERIAL_NO");
        //Reopen the serial on a calculated data collection.The Data collection is calculated as well as whenever Override,Skip or Calculate Button is pressed then we allow dc values to be entered.
        if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") && !StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Calculator"))
                && !StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override"))
                && !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")
                && (!StringUtils.equalsIgnoreCase(batch.calledFrom, "Update".toUpperCase())
                || StringUtils.isNotEmpty(row.dcValue)))
        {
            //If Button Flag is equal to dependent
            if (StringUtils.equalsIgnoreCase(batch.buttonFlag, "DEPENDENT"))
            {
                //Initialize Dependent Button Flag
                batch.buttonFlag = null;
            }
            else if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y"))
            {
                // Reached for a calculated collection outside the calculator, Override and SKIP: a
                // DEPENDENT batch clears its button flag and goes on, overlap orders allow
                // resubmitting only an unchanged value and comments, and all other cases raise the
                // reopen error.
                raiseErrorIfDcValueOrDcCommentChangeForOperOverLap(batch, row, orderId, lotId, serialId);
            }
            else
            {
                //Reopening of calculated data collection is not allowed.
                message.raiseError("MFI_41B7E69DD8435B47E0440003BA041A64");
            }
        }
        // SKIP FLAG Check - check if the called from is not equal to skip and state of the skip button is true -display Accept/reject as the dcvalue
        if (StringUtils.equalsIgnoreCase(format, "Accept/Reject") && !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP") && !StringUtils.equalsIgnoreCase(row.skipFlag, "Y"))
        {
            // Accept/Reject collections store the accept or reject choice as their value,
            // replacing the typed value after the format and selectable checks already ran.
            row.dcValue = row.acceptReject;
        }
        // Skipped for SKIP and for empty or "N/A" values; out-of-limit values only set a user
        // message, so the record is still written.
        validateDCValueForSPCFlagAndLimitsAndDataType(batch, row, format, upperLimit, lowerLimit, stdDataCollectionId, calculatedFlag, spcFlag, selectableValueFlag,
                                                      validResultFlag);
        // For cross order collections the order and scrap quantities in the shared details map are
        // replaced by those of the parent record before executeDataCollection reads them.
        setBatchOrderQtyAndScrapQtyIfCrossOrder(batch, row, parentSerialInformation, key);
        // Writes the record: insert when the batch cache has none, update otherwise, with quantity
        // checks and dependent handling.
        executeDataCollection(batch, row, parentSerialInformation, parameters);
        // Puts back the entered form of the value that the date conversion replaced for the write.
        if (StringUtils.isNotEmpty(tempRowDcValue))
        {
            row.dcValue = tempRowDcValue;
        }
        //Out of control checks and events are done only when the data collection is not skipped.
        if (!StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP"))
        {
            //Calculate the Xbar,Rbar and control limits when spc flag is "Yes" and flag indicating whether to check Out of control condition.
            if (
                    StringUtils.isNotEmpty(dataCollectionType) && StringUtils.equalsIgnoreCase(spcFlag, "Y") && StringUtils.equalsIgnoreCase(batch.enableOOCCondition, "Y"))
            {
                // The type definition is read after this call, and its CPU, CPL, CPK, standard
                // deviation and subgroup size are copied onto the record just written.
                dataCollection.calculateXbarRbar(stdDataCollectionId, "OOC");
                //table used to select the values of control limits and other parameters for datacollection type definition
                Map typeDefinationInformation = operationDao.selectDataCollectionTypeDefinition(stdDataCollectionId);
                Number cpu = (Number) typeDefinationInformation.get("CPU");
                Number cpl = (Number) typeDefinationInformation.get("CPL");
                Number cpk = (Number) typeDefinationInformation.get("CPK");
                Number standardDeviation = (Number) typeDefinationInformation.get("STD_DEV");
                Number dataPointSubgroupSize = (Number) typeDefinationInformation.get("DP_SUBGROUP_SIZE");
                //table used to update the retrieved values into selected data collection
                operationDao.updateSerialOperationDataCollection(dataPointSubgroupSize, cpu, cpl, cpk, standardDeviation, orderId, operationKey, stepKey,
                                                                 row.dataCollectionId, serialId, lotId);
                // The cause stays null unless a rule fires: a CPK below 1.33, such as 1.2, gives
                // cause "C" with reason 0; otherwise a rule returned by selectWesternElectricRule
                // gives "C" with that rule's number, and no rule leaves the value in control.
                String outOfControlCauseFlag = null;
                Number outOfControlReasonNumber = null;
                //If cpk is less than 1.33
                if (cpk != null && (cpk.doubleValue() < 1.33))
                {
                    //Out of control
                    outOfControlCauseFlag = "C";
                    outOfControlReasonNumber = NumberUtils.INTEGER_ZERO;
                }
                else
                {
                    Number westernElectricRule = null;
                    try
                    {
                        // select the reason if original dc value fails to be out of control
                        westernElectricRule = operationDao.selectWesternElectricRule(stdDataCollectionId, batch.userName);
                        outOfControlCauseFlag = "C";
                        outOfControlReasonNumber = westernElectricRule;
                    }
                    catch (EmptyResultDataAccessException dataAccessResourceFailureException)
                    {
                        // no rule found: not out of control
                    }
                }
                // Out-of-control processing starts only when a cause was set.
                if (StringUtils.isNotEmpty(outOfControlCauseFlag))
                {
                    initiateOutOfControlProcessing(batch, dataCollectionType, stdDataCollectionId, orderId, serialNumber, outOfControlCauseFlag, outOfControlReasonNumber,
                                                   operationKey, stepKey);
                }
            }
            // A button flag of "Y", which only updateDataCollectionExecution can set from
            // multiBtn, shows the serial collection UDV when serial records exist at this step.
            if (StringUtils.equalsIgnoreCase(batch.buttonFlag, "Y"))
            {
                //Publish event only when serial data collection exists for the order at same step
                boolean serialOperationDataCollectionExists = operationDao.selectSerialOperationDataCollectionExists(orderId, operationKey, stepKey);
                if (serialOperationDataCollectionExists)
                {
                    StringBuffer dataCollectionParameters = new StringBuffer();
                    dataCollectionParameters.append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(operationKey).append(",STEP_KEY=").append(stepKey);
                    event.showUdv("MFI_1009548", StringUtils.upperCase("Update"),
                                  LanguageUtils.getMessage("data.collection.for.serials"), " ", dataCollectionParameters.toString());
                }
            }
            //Publish event only when a comments are added without the data value for order at same step
            if (StringUtils.isNotEmpty(row.comments) && StringUtils.isEmpty(row.dcValue))
            {
                // Comment-only changes show the update UDV with the parameters that
                // updateSerialOperDatCol wrote into the buffer; when nothing was written the
                // parameter text is empty.
                event.showUdv("MFI_2002262", "Insert", LanguageUtils.getMessage("update.data.collection"), " ", parameters.toString());
            }
        }
    }

    /**
     * Raises an error when the data collection value or comment of an overlapping operation was changed.
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param orderId
     *            (String) : Order ID
     * @param lotId
     *            (String) : Lot ID
     * @param serialId
     *            (String) : Serial ID
     */
    protected void raiseErrorIfDcValueOrDcCommentChangeForOperOverLap(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String orderId, String lotId, String serialId)
    {
        // Compares with the cached record ignoring case, so a difference only in letter case does
        // not count as a change. The record must be found, since its fields are read without a
        // null check.
        Map serialOperationInformation = batch.getSerialOperationDataCollection(orderId, row.operationKey, row.stepKey, lotId, serialId, row.dataCollectionId);
        String oldComments = (String) serialOperationInformation.get("COMMENTS");
        String oldDcValue = (String) serialOperationInformation.get("DCVALUE");
        boolean dcValueChanged = !StringUtils.equalsIgnoreCase(row.dcValue, oldDcValue);
        boolean dcCommentChanged = !StringUtils.equalsIgnoreCase(row.comments, oldComments);
        if (dcValueChanged || dcCommentChanged)
        {
            // Reopening of calculated data collection is not allowed.
            message.raiseError("MFI_41B7E69DD8435B47E0440003BA041A64");
        }
    }

    /**
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch Of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row Of Parametric Data Collection
     * @param parentSerialInformation
     *            (Map) : Map Of Parent Serial Information
     * @param key
     *            (String) : Concatenation of orderId,operationKey and StepKey
     */
    protected void setBatchOrderQtyAndScrapQtyIfCrossOrder(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, Map parentSerialInformation, String key)
    {
        // Cross order requires the latest order and scrap quantities of the parent serial
        String crossOrderFlag = (String) row.dataCollectionInformation.get("CROSS_ORDER_FLAG");
        if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
        {
            // The change stays in the shared details map, so later rows of the same key also see
            // the parent's quantities.
            Number orderQuantity = (Number) parentSerialInformation.get("ORDER_QTY");
            Number orderScrapQuantity = (Number) parentSerialInformation.get("ORDER_SCRAP_QTY");
            ((Map) batch.ordersetMap.get(key)).put("ORDER_QTY", orderQuantity);
            ((Map) batch.ordersetMap.get(key)).put("ORDER_SCRAP_QTY", orderScrapQuantity);
        }
    }

    /**
     * Used for datatype format validation for date and datetime. Format of acceptable datatype value change to general format and general format changes to locale specific format.
     *
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     * @param tempRowDcValue
     *            (String) : Value of Data Collection
     * @return tempRowDcValue (String) : Value of Data Collection
     */
    protected String validateDateTypeDcValueFormat(ParametricDataCollectionRow row, String format, String tempRowDcValue)
    {
        Date valueDate = null;
        try
        {
            // The entered value is saved before conversion; on success the caller gets it back and
            // restores it after the write.
            tempRowDcValue = row.dcValue;
            row.dcValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, row.dcValue);
        }
        catch (Exception ex)
        {
            // Only DateTime values get a second chance: the value is read as a date alone and
            // given the time of day of the database time stamp. Any other format raises the date
            // format error with the client's short date format and date mask.
            if (StringUtils.equalsIgnoreCase(format, "DateTime"))
            {
                try
                {
                    // Inside this branch the format is DateTime, so the pattern that ends up in
                    // formatType is "MM/dd/yyyy HH:mm:ss".
                    String formatType = null;
                    if (StringUtils.equalsIgnoreCase(format, "Time"))
                    {
                        formatType = "HH:mm:ss";
                    }
                    if (StringUtils.equalsIgnoreCase(format, "Date"))
                    {
                        formatType = "MM/dd/yyyy";
                    }
                    else if (StringUtils.equalsIgnoreCase(format, "DateTime"))
                    {
                        formatType = "MM/dd/yyyy HH:mm:ss";
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
                    // Only a date was entered: take the time of day from the current time stamp
                    valueDate = SoluminaUtils.parseClientDate(row.dcValue, "Date");
                    Date timeStamp = dataCollectionDao.selectTimeStamp();
                    Calendar c1 = Calendar.getInstance();
                    c1.setTime(timeStamp);
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(valueDate);
                    // Calendar.HOUR is the 12-hour field, so AM_PM is copied as well: a time stamp
                    // at 2:05:09 PM gives 14:05:09 in the formatted value.
                    c2.set(Calendar.HOUR, c1.get(Calendar.HOUR));
                    c2.set(Calendar.MINUTE, c1.get(Calendar.MINUTE));
                    c2.set(Calendar.SECOND, c1.get(Calendar.SECOND));
                    c2.set(Calendar.AM_PM, c1.get(Calendar.AM_PM));
                    valueDate = c2.getTime();
                    tempRowDcValue = row.dcValue;
                    // The formatted value replaces the row's value and the entered text is
                    // returned for restoring.
                    row.dcValue = sdf.format(valueDate);
                }
                catch (ParseException e)
                {
                    // A value that cannot be read even as a client date raises the date format
                    // error.
                    logger.debug(e.getMessage(), e);
                    //Date/DateTime format error
                    message.raiseError("MFI_4FFF29E509E84411E0440003BA041A64", parameters.getClientSessionParameter("@ShortDateFormat"),
                                       parameters.getClientSessionParameter("@DATE_MASK"));
                }
            }
            else
            {
                logger.debug(ex.getMessage(), ex);
                //Date/DateTime format error
                message.raiseError("MFI_4FFF29E509E84411E0440003BA041A64", parameters.getClientSessionParameter("@ShortDateFormat"),
                                   parameters.getClientSessionParameter("@DATE_MASK"));
            }
        }
        return tempRowDcValue;
    }

    /**
     * Checks the decimal digit value for particular data collection .For eg.If user has entered DCvalue=150 and decimal digit value =2 then DCvalue=150.00 will be displayed.
     *
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     * @param numDecimalDigits
     *            (Number) : Integer Value
     */
    protected void checkAndSetDecimalDigitValueForDcvalue(ParametricDataCollectionRow row, String format, Number numDecimalDigits)
    {
        // Applies only to Numeric values with a non-zero digit count that are neither empty nor
        // "N/A".
        if (StringUtils.equalsIgnoreCase(format, "Numeric") && (numDecimalDigits != null) && !(StringUtils.isEmpty(row.dcValue))
                && !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A")) && numDecimalDigits.intValue() != 0)
        {
            int index = row.dcValue.indexOf(".");
            if (index == -1)
            {
                // No decimal point: "150" with 2 digits becomes "150." and then "150.00".
                row.dcValue = row.dcValue + ".";
                for (int i = 1; i <= numDecimalDigits.intValue(); i++)
                {
                    row.dcValue = row.dcValue + "0";
                }
            }
            else if (numDecimalDigits.intValue() > (row.dcValue.length() - index - 1))
            {
                // Too few decimals: "1.5" with 3 digits has 1 decimal, so 2 zeros are appended to
                // give "1.500".
                int zeroToBeAppend = numDecimalDigits.intValue() - (row.dcValue.length() - index - 1);
                for (int i = 1; i <= zeroToBeAppend; i++)
                {
                    row.dcValue = row.dcValue + "0";
                }
            }
            index = row.dcValue.indexOf(".");
            // Extra decimals are never cut: "1.2345" with 2 digits keeps its 4 decimals and raises
            // the error naming the expected digit count.
            if ((row.dcValue.length() - index - 1) != numDecimalDigits.intValue())
            {
                //The number of decimal places does not match
                message.raiseError("MFI_D0545F080E4B4024816D7698C98FAB3F", SoluminaUtils.getNumberValueToLocaleSpecific(numDecimalDigits));
            }
        }
    }

    /**
     * Checking whether values of the data collection are mandatory or not.For eg- for Overriding the values of fileName,AccpetReject,comments and DcValue are mandatory
     * <li>
     * Check Mandatory Field for File, Accept/Reject and DCValue
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     */
    protected void validateMandatoryFieldValues(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String format)
    {
        // Check mandatory field if Override
        if (StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override")))
        {
            // Override requires the field that carries the format's value, and comments in every
            // case.
            if (StringUtils.equalsIgnoreCase(format, "File"))
            {
                validator.checkMandatoryField("File", row.fileName);
            }
            else if (StringUtils.equalsIgnoreCase(format, "Accept/Reject"))
            {
                validator.checkMandatoryField("Accept/Reject", row.acceptReject);
            }
            else
            {
                validator.checkMandatoryField("Value", row.dcValue, "MFI_207CFAE669682B8EE0440003BA041A64");
            }
            validator.checkMandatoryField("Comments", row.comments, "MFI_207CFAE669692B8EE0440003BA041A64");
        }
    }

    /**
     * Validate DC Value check if spc flag is "Y" validate Dc value with limits, datatype and selectable value
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param format
     *            (String) : Format of Data Collection
     * @param upperLimit
     *            (String) : Upper Limit of Data Collection
     * @param lowerLimit
     *            (String) : Lower Limit of Data Collection
     * @param stdDataCollectionId
     *            (String) : Standard Data Collection ID
     * @param calculatedFlag
     *            (String) : Calculated Flag
     * @param spcFlag
     *            (String) : SPC Flag
     * @param selectableValueFlag
     *            (String) : Selectable Flag
     * @param validResultFlag
     *            (String) : Valid Result Flag
     */
    protected void validateDCValueForSPCFlagAndLimitsAndDataType(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String format, String upperLimit, String lowerLimit,
                                                                 String stdDataCollectionId, final String calculatedFlag, String spcFlag, final String selectableValueFlag,
                                                                 final String validResultFlag)
    {
        // Skipped for SKIP and for empty or "N/A" values. The SPC numeric check always applies
        // here; the result flag and limit checks apply only when the calculated flag is "N", so a
        // null flag skips them.
        if (!StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP") && StringUtils.isNotEmpty(row.dcValue) && !StringUtils.equalsIgnoreCase(row.dcValue, "N/A"))
        {
            validateDcValueIfSPCFlagIsY(row, stdDataCollectionId, spcFlag);
            //Perform the following checks only when calculated flag is 'N'
            if (StringUtils.equalsIgnoreCase(calculatedFlag, "N"))
            {
                //if validResultFlag is 'N' set the user message, else
                //if the selectable flag is not 'Y' perform the value and limit check with the dcvalue
                if (StringUtils.equalsIgnoreCase(validResultFlag, "N"))
                {
                    // A selectable value flagged invalid only sets the user message; the record is
                    // still written.
                    message.setUserMessage("MFI_0880899A762F48EB965B4FEACF162135");
                }
                else if ((!StringUtils.equalsIgnoreCase(selectableValueFlag, "Y")))
                {
                    // Selectable collections are never compared with limits.
                    valueAndLimitsValueCheck(format, upperLimit, lowerLimit, row.dcValue);
                }
            }
        }
    }

    /**
     * Check if the DCValue String is numeric.
     *
     * @param row
     *            (ParametricDataCollectionRow) : Row of Parametric Data Collection
     * @param stdDataCollectionId
     *            (String) : Standard Data Collection ID
     * @param spcFlag
     *            (String) : SPC Flag
     */
    protected void validateDcValueIfSPCFlagIsY(ParametricDataCollectionRow row, String stdDataCollectionId, String spcFlag)
    {
        // numeric check when std_datacollection is not null and spc flag is "Y"
        if (StringUtils.isNotEmpty(stdDataCollectionId) && StringUtils.equalsIgnoreCase(spcFlag, "Y") && !NumberUtils.isNumber(row.dcValue))
        {
            // The data collection value of an SPC data collection must be numeric
            message.raiseError("MFI_87655");
        }
    }

    /**
     * Update the "called from" field if it is Update Status.
     *
     * @param batch
     *            (ParametricDataCollectionBatch) : Batch of Parametric Data Collection
     * @return parameters (StringBuilder) : String value
     */
    protected StringBuilder setValueForCalledFrom(ParametricDataCollectionBatch batch)
    {
        // The calledFrom value is read before the switch so the change affects later rows, not
        // this comparison.
        String calledFrm = batch.calledFrom;
        StringBuilder parameters = new StringBuilder();
        // If Update Status, then set called for to Calculator;
        // this triggers common processing when updating Data Collections
        if (StringUtils.equalsIgnoreCase(calledFrm, "Update_Status"))
        {
            batch.calledFrom = StringUtils.upperCase("Calculator");
        }
        return parameters;
    }

    /**
     * Checks that the value of a selectable data collection is one of its selectable values.
     *
     * @param row
     *            - working table row
     * @param stdDataCollectionId
     *            (String) : Standard Data Collection Id
     * @param optionalFlag
     *            (String) : Optional Flag
     * @param selectableValueFlag
     *            (String) : Selectable Flag
     * @return validResultFlag (String): Valid Result Flag
     */
    private String validateSelectableDC(ParametricDataCollectionRow row, String stdDataCollectionId, String optionalFlag, String selectableValueFlag)
    {
        // Starts at "Y", so non-selectable collections, empty values and optional "N/A" values
        // always return "Y".
        String validResultFlag = "Y";
        //Check the selectable flag for any type of data is allowed to be entered in the dc value for the data collection
        if (StringUtils.equalsIgnoreCase(selectableValueFlag, "Y") && StringUtils.isNotEmpty(row.dcValue) && !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils
                .equalsIgnoreCase(optionalFlag, "Y")))
        {
            //To select the list of Selectable DC Values for the given standard data collection id
            List dctypeSelectableValueList = operationDao.selectDctypeSelectableValue(stdDataCollectionId);
            boolean validValue = false;
            // A null list raises the error at once; an empty list reaches the same error below
            // because no value matches.
            if (dctypeSelectableValueList != null)
            {
                Iterator dctypeSelectableValueIterator = dctypeSelectableValueList.listIterator();
                //Check the dc value in the list of selectable dc values and find out if the list conatins the dc value
                while (dctypeSelectableValueIterator.hasNext() && !validValue)
                {
                    Map listValueMap = (Map) dctypeSelectableValueIterator.next();
                    String listValue = (String) listValueMap.get("DC_VALUE");
                    // Matching ignores case; the first match ends the scan and supplies its
                    // VALID_RESULT_FLAG.
                    if (StringUtils.equalsIgnoreCase(listValue, row.dcValue))
                    {
                        validValue = true;
                        validResultFlag = (String) listValueMap.get("VALID_RESULT_FLAG");
                    }
                }
            }
            else
            {
                //The value cannot be entered
                message.raiseError("MFI_629F7AD5B24C68D4E0440003BA041A64");
            }
            //Selectable Data Collection , value entered can only any one of the selectable value 
            if (!(validValue))
            {
                //The value cannot be entered
                message.raiseError("MFI_629F7AD5B24C68D4E0440003BA041A64");
            }
        }
        return validResultFlag;
    }

	/**
	 * <b>NAME:</b> validateDCValueForResultId
	 * 
	 * <b>DESCRIPTION:</b> This method validates entered data collection value against sql setup result_id has
	 * 
	 * 
	 */
	private void validateDCValueForResultId(ParametricDataCollectionRow row, String optionalFlag, String resultId) {
		// Runs only when a result id is set and the value is neither empty nor an optional "N/A".
		// The SQL text stored for the result id is fetched and run, and the value must equal,
		// ignoring case, the single column of some result row.
		if (!StringUtils.isEmpty(resultId) && StringUtils.isNotEmpty(row.dcValue)
			&& !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag,
				"Y"))) {
			List sqlIdResultList = new ArrayList();

			try {
				String sqlIdText = dataCollectionDao.selectSqlTextWithResultId(resultId);
				sqlIdResultList = dataCollectionDao.selectSqlResult(sqlIdText);
			} catch (IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}
			Iterator itr = sqlIdResultList.listIterator();

			boolean resultOk = false;

			while (itr.hasNext() && !resultOk) {
				Map sqlResultMap = (Map) itr.next();
				// The column name is read by stripping the brackets from the key set's text: a key
				// set printed as "[CODE]" gives "CODE". Each result row is therefore expected to
				// have exactly one column.
				Object result = sqlResultMap.keySet();
				String result1 = sqlResultMap.get(
					StringUtils.remove(StringUtils.remove(result.toString(), "["),
						"]")).toString();

				if (StringUtils.equalsIgnoreCase(row.dcValue, result1)) {
					resultOk = true;
				}
			}

			if (!resultOk) {

				message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
			}
		}
	}

	/**
	 * <b>NAME:</b> initiateOutOfControlProcessing
	 * 
	 * <b>DESCRIPTION:</b> Starts out-of-control processing, either through the operator prompt or directly.
	 * 
	 * 
	 */
	private void initiateOutOfControlProcessing(ParametricDataCollectionBatch batch, String dataCollectionType, String stdDataCollectionId,
		String orderId, String serialNumber, String outOfControlCauseFlag, Number outOfControlReasonNumber, Number operationKey,
		Number stepKey) {
		// The operator control flag is read from the report definition once per batch and cached
		// on it.
		if (batch.outOfControlOperatorControlFlag == null) {
			Map reportDefinition = report.getReportDefinition();
			batch.outOfControlOperatorControlFlag = (String) reportDefinition.get("OOC_OPERATOR_CONTROL_FLAG");
		}

		// With operator control the user is prompted through a UDV carrying the order, step, type,
		// serial and cause; otherwise the condition is recorded directly through setOoc.
		if (StringUtils.equalsIgnoreCase(batch.outOfControlOperatorControlFlag, "Y")) {

			StringBuffer outOfControlParameters = new StringBuffer().append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(
				operationKey).append(",STEP_KEY=").append(stepKey).append(",REF_ID1=").append(dataCollectionType).append(",REF_ID2=").append(
				serialNumber).append(",OOC_CAUSE_FLAG=").append(outOfControlCauseFlag).append(",OOC_REASON_NUM=").append(outOfControlReasonNumber).append(
				",RESPONSE=Y").append(
				",MSG_TEXT=A new SPC Data Collection which has been captured for this work order has caused an Out-of-Control condition to occur.").append(
				",CALLED_FROM=").append("Data Collection");
			event.showUdv("MFI_33801", StringUtils.upperCase("Update"), LanguageUtils.getMessage("out.of.control.prompt"), null, outOfControlParameters.toString());
		} else {
			ooc.setOoc(orderId, operationKey, stepKey, stdDataCollectionId, serialNumber, outOfControlCauseFlag, outOfControlReasonNumber,
				"Y", "Data Collection");
		}
	}

	/**
	 * <b>NAME:</b> executeDataCollection
	 * 
	 * <b>DESCRIPTION:</b> Executes data collection for the specified row.
	 * 
	 * 
	 */
	private void executeDataCollection(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row,
		Map parentSerialInformation, StringBuilder parameters) {
		// Resolves quantity and status inputs for one row and parent record, inserts or updates
		// its serial operation record, runs dependent collections for value-entry callers and,
		// under operation overlap, checks the change of complete quantity against the control
		// quantities.
		Map operationDataCollectionInformation = row.dataCollectionInformation;
		String dataCollectionValue = null;

		String oldComments = null;
		String orderId = (String) parentSerialInformation.get("ORDER_ID");
		String lotId = (String) parentSerialInformation.get("PARENT_LOT_ID");
		String serialId = (String) parentSerialInformation.get("PARENT_SERIAL_ID");
		String serialNumber = (String) parentSerialInformation.get("PARENT_SERIAL_NO");
		Number operationKey = row.operationKey;
		Number stepKey = row.stepKey;
		String key = orderId + "_" + operationKey + "_" + stepKey;

		// The details of the parent record's order, operation and step; cross order parents must
		// have their own entry.
		Map orderDetailsMap = (Map) batch.ordersetMap.get(key);

		String orderSerialFlag = (String) orderDetailsMap.get("ORDER_SERIAL_FLAG");
		String operationOverlapFlag = (String) orderDetailsMap.get("OPER_OVERLAP_FLAG");
		Number orderQuantity = (Number) orderDetailsMap.get("ORDER_QTY");
		Number orderScrapQuantity = (Number) orderDetailsMap.get("ORDER_SCRAP_QTY");
		String optionalFlag = (String) operationDataCollectionInformation.get("OPTIONAL_FLAG");
		String format = (String) operationDataCollectionInformation.get("FORMAT");
		String variableName = (String) operationDataCollectionInformation.get("VARIABLE_NAME");
		Number[] operationExecutionCount = new Number[1];
		Number[] operationUserResetableCounter = new Number[1];

		Number operationIteration = 1;

		// Serial-flagged orders take iteration and execution count from the parent record; other
		// orders use iteration 1 and a null execution count.
		if (StringUtils.equalsIgnoreCase(orderSerialFlag, "Y")) {
			operationIteration = (Number) parentSerialInformation.get("OPER_ITERATION");
			operationExecutionCount[0] = (Number) parentSerialInformation.get("OPER_EXE_COUNT");
		}

		// Stays 0 unless an overlap record supplies the stored complete quantity.
		Number oldCompleteQuantity = new Integer(0);

		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
			try {
				// A missing stored record raises EmptyResultDataAccessException, which is only
				// logged, and the defaults remain.
				Map dataCollectionInformation1 = operationDao.selectDataCollectionValue(orderId, operationKey, stepKey, serialId, lotId,
					row.dataCollectionId);
				oldCompleteQuantity = (Number) dataCollectionInformation1.get("COMPLETE_QTY");

				Map rowDataCollectionInformation = row.dataCollectionInformation;
				String calculatedFlag = (String) rowDataCollectionInformation.get("CALC_DC_FLAG");

				// Calculated and template file collections take their available quantity from the
				// minimum control quantity; the complete quantity follows it when none was given
				// or the calculator called.
				if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") || StringUtils.equalsIgnoreCase(format, "Template File")) {
					try {
						Map controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey, stepKey,
							row.dataCollectionId, null, serialId, lotId, "DC", "MIN");
						row.availableQty = (Number) controlQuantity.get("QTY_COMPLETE_MINMAX");
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (row.completeQty == null || StringUtils.equalsIgnoreCase(batch.calledFrom, "Calculator")) {
						row.completeQty = row.availableQty;
					}
				}
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(), ex);
			}
		}

		// check if data collection is associated to order

		Map dataCollectionInformation = batch.getSerialOperationDataCollection(orderId, operationKey, stepKey, lotId, serialId, row.dataCollectionId);

		// A missing complete quantity, or no value for the format (no file name for File, no value
		// otherwise), gives 0.
		if (row.completeQty == null || (StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isEmpty(row.fileName))
			|| (!StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isEmpty(row.dcValue))) {
			row.completeQty = NumberUtils.INTEGER_ZERO;
		}

		// Quantity open on the order: order quantity 10 with scrap 2 gives 8.0; both quantities
		// must be set.
		Number orderAvailableQty = orderQuantity.doubleValue() - orderScrapQuantity.doubleValue();

		// Applies only to a real value: a non-empty, non-"N/A" value, or a file name for File.
		if ((!StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(row.dcValue) && !StringUtils.equalsIgnoreCase(row.dcValue,
			"N/A"))
			|| (StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(row.fileName))) {
			// With overlap flag "N" the complete quantity is always recorded as 0.
			if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "N")) {
				row.completeQty = NumberUtils.INTEGER_ZERO;
			} else {
				// With any other overlap flag a value needs a positive quantity not above the open
				// quantity or the row's available quantity: with 8.0 open and 5 available, both 6
				// and 9 are rejected.
				if (StringUtils.isNotEmpty(row.dcValue) && row.completeQty.doubleValue() <= 0) {
					message.raiseError("MFI_C91DDBDCCEC840F59EF298151CA2C273");
				}
				if (orderAvailableQty.doubleValue() < row.completeQty.doubleValue()) {
					message.raiseError("MFI_11437EF8C38047E4B45F8B868BAB6086", orderAvailableQty.toString());
				}
				if (row.availableQty != null && (row.completeQty.doubleValue() > row.availableQty.doubleValue())) {
					message.raiseError("MFI_30B43A6FDECE4A46B0E5F7ADDBC26457");
				}
			}
		}

		// No cached record means insert; otherwise the stored value and comments are kept for the
		// update and for the dependent check.
		if (dataCollectionInformation == null) {
			insertSerialOperDatCol(batch, row, orderId, lotId, serialId, optionalFlag, format, operationExecutionCount, operationIteration,
				orderAvailableQty);
		} else {
			dataCollectionValue = (String) dataCollectionInformation.get("DCVALUE");
			oldComments = (String) dataCollectionInformation.get("COMMENTS");
			updateSerialOperDatCol(batch, row, parameters, dataCollectionValue, orderId, lotId, serialId, optionalFlag, format,
				operationExecutionCount, operationIteration, orderAvailableQty);
		}

		// Dependent collections are handled for non-File formats when called from Override,
		// Collect Data, Update or Calculator; other callers, such as SKIP, never trigger them.
		if (!StringUtils.equalsIgnoreCase(format, "File")
			&& (StringUtils.equalsIgnoreCase(batch.calledFrom, "Override".toUpperCase())
				|| StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Collect Data"))
				|| StringUtils.equalsIgnoreCase(batch.calledFrom, "Update".toUpperCase()) || StringUtils.equalsIgnoreCase(batch.calledFrom,
				"Calculator".toUpperCase()))) {
			handleDependentDataCollections(batch, row, dataCollectionValue, oldComments, orderId, lotId, serialId, serialNumber, variableName);
		}

		// Partial Complete Qty Implementation
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
			Number completeQuantity = row.completeQty;

			// Checked under overlap except for Override_Skip and SKIP, and only when both the old
			// and new quantities are known.
			if (oldCompleteQuantity != null && completeQuantity != null
				&& !StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override_Skip"))
				&& !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")) {
				// An increase, when the row has no available quantity, may not exceed the minimum
				// control quantity: old 3, new 5 and minimum 4 raise the error.
				if (row.availableQty == null && (oldCompleteQuantity.doubleValue() < completeQuantity.doubleValue())) {
					Number minimumControlAvailableQty = null;
					try {
						Map controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey, stepKey, row.dataCollectionId, null,
							serialId, lotId, "DC", "MIN");
						minimumControlAvailableQty = (Number) controlQuantity.get("QTY_COMPLETE_MINMAX");
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (minimumControlAvailableQty != null && completeQuantity.doubleValue() > minimumControlAvailableQty.doubleValue()) {
						message.raiseError("MFI_B91D2F36ECD84F7A854833297CF78953", completeQuantity.toString(), minimumControlAvailableQty.toString());
					}
				} else if (oldCompleteQuantity.doubleValue() > completeQuantity.doubleValue()) {
					// Only decreases act in this branch: a new quantity may not fall below the
					// maximum control quantity, so old 5, new 2 and maximum 3 raise the error.
					Number maximumControlAvailableQty = null;
					try {
						Map controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey, stepKey, row.dataCollectionId, null,
							serialId, lotId, "DC", "MAX");
						maximumControlAvailableQty = (Number) controlQuantity.get("QTY_COMPLETE_MINMAX");
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (maximumControlAvailableQty != null && completeQuantity.doubleValue() < maximumControlAvailableQty.doubleValue()) {
						// Both parts of the error text are built from message keys before the
						// error is raised.
						String v1Value = message.buildMessage(StringUtils.EMPTY, "MFI_D3F5303B2BA14246BBC3356A290A9FED");
						String v2Value = message.buildMessage(StringUtils.EMPTY, "MFI_872969CA64E44E97AF4DBE5ADF4B7EE7");
						message.raiseError("MFI_6A65E673E51818B1E0440003BA041A64", v1Value, v2Value);
					}

				}
			}
		}
	}

	/**
	 * <b>NAME:</b> handleDependentDataCollections
	 * 
	 * <b>DESCRIPTION:</b> Handle dependent data collections for the specified row.
	 * 
	 * 
	 */
	private void handleDependentDataCollections(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row,
			String dataCollectionValue, String oldComments, String orderId, String lotId, String serialId,
			String serialNumber, String variableName) {
		String oldValue = dataCollectionValue;
		StringBuffer dependentDiscrepancyList = new StringBuffer();

		List[] updateDCList = new ArrayList[1];
		List[] preCDCList = new ArrayList[1];

		// Only a changed value, compared ignoring case, is checked for dependents; with no change
		// both lists stay null and nothing runs.
		if (!StringUtils.equalsIgnoreCase(row.dcValue, oldValue)) {
			// The two one-element arrays serve as output parameters that receive the lists of
			// collections to update and to pre-run.
			dependentDiscrepancyList = circularDependencyLeaf6.checkDependentDiscrepancy(oldValue, row.dcValue, row.comments,
					oldComments, serialNumber, orderId, row.operationKey, row.stepKey, row.dataCollectionId, serialId,
					lotId, variableName, batch.calledFrom, updateDCList, preCDCList, !batch.isCDCVarInSameGrd);

			// Discrepancies stop automatic execution: the user is shown a UDV with the old values
			// and affected units, and the lists are not run.
			if (dependentDiscrepancyList.length() > 0) {
				StringBuffer params = new StringBuffer();

				params.append("OLD_VALUE=" + oldValue).append(",OLD_COMMENTS=" + oldComments).append(",OLD_ORDER_ID=" + orderId).append(
						",OLD_OPER_KEY=" + row.operationKey).append(",OLD_STEP_KEY=" + row.stepKey).append(
						",OLD_DAT_COL_ID=" + row.dataCollectionId).append(",OLD_SERIAL_ID=" + serialId).append(
						",OLD_LOT_ID=" + lotId);

				// Each discrepancy entry is split on ",": field 5 is shown as the order, field 6
				// as the unit and field 7 as the lot.
				String[] dependentRow = parse.parse(dependentDiscrepancyList.toString(), ";", false);
				String[] field = new String[0];
				StringBuffer unitOrderList = new StringBuffer();

				if (dependentRow != null && dependentRow.length > 0) {
					for (String currentRow : dependentRow) {
						field = parse.parse(currentRow, ",", false);

						// To Avoid this data collection to be listed more than once for an order
						if (field.length > 0 && !unitOrderList.toString().contains(field[6])) {
							// An entry is added only when field 6 does not already occur in the
							// collected text; the test is a substring match.
							unitOrderList.append(",(Order: " + field[5].toString());
							if (StringUtils.equalsIgnoreCase(batch.orderControlType, "SERIAL")) {
								unitOrderList.append(", Unit: " + field[6].toString());
							} else if (StringUtils.equalsIgnoreCase(batch.orderControlType, "LOT")) {
								unitOrderList.append(", Lot: " + field[7].toString());
							}
							unitOrderList.append(")");
						}
					}
				}

				// Drops the leading comma and wraps the list in braces: ",(Order: O1, Unit:
				// S1),(Order: O2, Unit: S2)" becomes "{(Order: O1, Unit: S1),(Order: O2, Unit:
				// S2)}".
				String unitOrders = "";
				if (unitOrderList.length() > 0)
					unitOrders = "{" + unitOrderList.toString().substring(1, unitOrderList.length()) + "}";
				// Both lists are passed through wrapValue before being appended to the UDV
				// parameters.
				params.append(",UNIT_ORDER_LIST=" + valueWrapper.wrapValue(unitOrders));
				params.append(",DEP_DISC_LIST=" + valueWrapper.wrapValue(dependentDiscrepancyList.toString())).append(
						",CALLED_FROM=" + batch.calledFrom);
				event.showUdv("MFI_4332EF54917F3D9FE0440003BA041A64", StringUtils.upperCase("Update"), null, null, params.toString());
				// Input is required ( either continue or cancel )
				UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
				// Increments the count of discrepancy UDVs on the unit info held in the user
				// context, when present.
				if (tempOrderCtrlNextInfo != null) {
					tempOrderCtrlNextInfo.setNoOfDIUDVsToDisplay(tempOrderCtrlNextInfo.getNoOfDIUDVsToDisplay() + 1);
				}
			}
		}

		// Dependent updates and pre-collections run only when no discrepancy was found and at
		// least one list is non-empty.
		if (dependentDiscrepancyList.length() == 0 && ((updateDCList[0] != null && updateDCList[0].size() > 0) || (preCDCList[0] != null && preCDCList[0].size() > 0))) {
			executeDependentDataCollections(updateDCList[0], preCDCList[0], row.comments, batch.calledFrom);
		}

	}

	/**
	 * <b>NAME:</b> insertSerialOperDatCol
	 * 
	 * <b>DESCRIPTION:</b> Inserts the serial operation data collection for the specified row.
	 * 
	 */
	private void insertSerialOperDatCol(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String orderId, String lotId,
			String serialId, String optionalFlag, String format, Number[] operationExecutionCount, Number operationIteration,
			Number orderAvailableQty) {
		// A File value is stored as a file first and the row's value becomes the id returned, so
		// the record holds that id rather than the file name.
		if (!(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y"))) {
			if (StringUtils.equalsIgnoreCase(format, "File")) {
				row.dcValue = fileDataCollection.insertFileDataCollection(row.fileName, row.fileData);
			}
		}

		// Status starts PENDING; an optional "N/A" becomes SKIP, while "N/A" for a required
		// collection raises an error.
		String datColStatus = "PENDING";
		if (StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y")) {
			datColStatus = "SKIP";
		}

		if (!StringUtils.equalsIgnoreCase(datColStatus, "SKIP") && StringUtils.equalsIgnoreCase(row.dcValue, "N/A")) {
			message.raiseError("MFI_CF3DBE0EBF884FF2A9DC12DAEEEDBBF0");
		}
		// A real value is COMPLETE without overlap; with overlap, taken from the first ordersetMap
		// entry, the status follows the quantity against an open quantity of 8.0: 0 stays PENDING,
		// 8 is COMPLETE and 5 is PARTIAL.
		if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.isNotEmpty(row.dcValue)) {
			String operationOverlapFlag = selectOperationOverlapFlagOfOrder(batch);
			if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
				if (row.completeQty.doubleValue() == 0) {
					datColStatus = "PENDING";
				} else if (row.completeQty.doubleValue() == orderAvailableQty.doubleValue()) {
					datColStatus = "COMPLETE";
				} else if (row.completeQty.doubleValue() > 0 && (row.completeQty.doubleValue() < orderAvailableQty.doubleValue())) {
					datColStatus = "Partial".toUpperCase();
				}
			} else {
				datColStatus = "COMPLETE";
			}
		}
		operationDao.insertSerialOperationDataCollection(orderId, row.operationKey, row.stepKey, lotId, serialId, row.dataCollectionId,
			batch.userName, row.dcValue, row.comments, operationIteration, operationExecutionCount[0],
			row.ucfSerialOperDataCollectionVch1, row.ucfSerialOperDataCollectionVch2, row.ucfSerialOperDataCollectionVch3,
			row.ucfSerialOperDataCollectionVch4, row.ucfSerialOperDataCollectionVch5, row.ucfSerialOperDataCollectionVch6,
			row.ucfSerialOperDataCollectionVch7, row.ucfSerialOperDataCollectionVch8, row.ucfSerialOperDataCollectionVch9,
			row.ucfSerialOperDataCollectionVch10, row.ucfSerialOperDataCollectionVch11, row.ucfSerialOperDataCollectionVch12,
			row.ucfSerialOperDataCollectionVch13, row.ucfSerialOperDataCollectionVch14, row.ucfSerialOperDataCollectionVch15, row.ucfSerialOperDataCollectionNumber1,
			row.ucfSerialOperDataCollectionNumber2, row.ucfSerialOperDataCollectionNumber3, row.ucfSerialOperDataCollectionNumber4,
			row.ucfSerialOperDataCollectionNumber5, row.ucfSerialOperDataCollectionFlag1, row.ucfSerialOperDataCollectionFlag2,
			row.ucfSerialOperDataCollectionFlag3, row.ucfSerialOperDataCollectionFlag4, row.ucfSerialOperDataCollectionFlag5,
			row.ucfSerialOperDataCollectionDate1, row.ucfSerialOperDataCollectionDate2, row.ucfSerialOperDataCollectionDate3,
			row.ucfSerialOperDataCollectionDate4, row.ucfSerialOperDataCollectionDate5, row.ucfSerialOperDataCollectionVch2551,
			row.ucfSerialOperDataCollectionVch2552, row.ucfSerialOperDataCollectionVch2553, row.ucfSerialOperDataCollectionVch40001,
			row.ucfSerialOperDataCollectionVch40002,datColStatus,row.completeQty);

		HashMap serialDataCollectionInfo = new HashMap();
		serialDataCollectionInfo.put("ORDER_ID", orderId);
		serialDataCollectionInfo.put("DAT_COL_ID", row.dataCollectionId);
		serialDataCollectionInfo.put("DCVALUE", row.dcValue);
		serialDataCollectionInfo.put("COMMENTS", row.comments);
		serialDataCollectionInfo.put("LOT_ID", lotId);
		serialDataCollectionInfo.put("SERIAL_ID", serialId);
		// The new record joins the batch cache under the same key form as
		// setSerialOpeDataCollectionInfoInBatch, so a later row or parent record of the same unit
		// updates it instead of inserting again.
		batch.serialOperDataCollectionInfos.put(orderId + row.operationKey.toString() + row.stepKey.toString() + serialId + lotId + row.dataCollectionId,
				serialDataCollectionInfo);

	}

	/**
	 * Updates an existing record. For File collections it first decides whether the attachment is
	 * being cleared or replaced; then it either writes the new value with a computed status, or
	 * clears the value, or, when comments remain on a cleared value, leaves the record and only
	 * fills the parameter buffer for the comment UDV.
	 */
	private void updateSerialOperDatCol(ParametricDataCollectionBatch batch,
							ParametricDataCollectionRow row, StringBuilder parameters,
							String dataCollectionValue, String orderId,
							String lotId, String serialId, String optionalFlag,
							String format, Number[] operationExecutionCount,
							Number operationIteration, Number orderAvailableQty) {

		boolean updateFileDC = false;
		boolean deleteFileDC = false;
		String oldFileName = "";

		// The old file name is the object reference of the current value's multimedia object; a
		// cleared file name with an old file, outside SKIP, means deletion, and every other case
		// counts as an update.
		if (StringUtils.equalsIgnoreCase(format, "File")) {
			Map objectTypeAndFileName = multiMediaObjectDao.selectObjectTypeAndFileName(dataCollectionValue);
			if (objectTypeAndFileName != null) {
				oldFileName = (String) objectTypeAndFileName.get("OBJECT_REFERENCE");
			}
			if (StringUtils.isEmpty(row.fileName)
					&& StringUtils.isNotEmpty(oldFileName)
					&& !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")) {
				// setting the flag indicating that the existing file attached to this DC is cleared
				deleteFileDC = true;
			} else {
				// setting the flag indicating that a new file is attached to this DC
				// this flag is also "true" when a file was there but is removed and a different file is attached now
				updateFileDC = true;
			}
		}

		// status defaults to "PENDING"; a File DC without an attached file stays pending
		String datColStatus = "PENDING";
		// Main update: a non-File value is written when there was no stored value or a new one is
		// given, and a File collection when its attachment is updated.
		if (( (!StringUtils.equalsIgnoreCase(
				format, "File")) && ( (StringUtils.isEmpty(
						dataCollectionValue)) || (StringUtils.isNotEmpty(row.dcValue))))
			|| ((StringUtils.equalsIgnoreCase(format, "File")) && (updateFileDC))) {

			// The last action is UPDATED, or OVERRIDDEN when called from Override.
			String lastAction = "UPDATED";
			if (StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase(
					"Override"))) {
				lastAction = StringUtils.upperCase("Overridden");
			}

			if (updateFileDC) {
				// Under SKIP the stored file, if any, is deleted.
				if (StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")) {
					if (StringUtils.isNotEmpty(oldFileName)) {
						// the attached file is deleted and status stays "PENDING"
						fileDataCollection.deleteFileDataCollection(dataCollectionValue);
					}
				} else if (!(StringUtils.isEmpty(row.fileName))
						&& !((StringUtils.equalsIgnoreCase(optionalFlag, "Y")
									&& (StringUtils.equalsIgnoreCase(row.fileName, "N/A"))))) {
					// A different file name replaces the stored file and the value becomes the id
					// returned; the same name keeps the stored value unless the row is an optional
					// "N/A".
					if (StringUtils.isNotEmpty(row.fileName)
							&& !(StringUtils.equalsIgnoreCase(oldFileName, row.fileName))) {
						// updating with the new file attached
						row.dcValue = fileDataCollection.updateFileDataCollection(dataCollectionValue,
								row.fileName, row.fileData);
					} else if (!(StringUtils.equalsIgnoreCase(row.dcValue, "N/A")
								&& StringUtils.equalsIgnoreCase(optionalFlag, "Y"))) {
						// the file remains the same, keep the current value
						row.dcValue = dataCollectionValue;
					}
				} else {
					// With no file name or an optional "N/A", the file name itself becomes the
					// value, so an empty name writes an empty value with PENDING status.
					row.dcValue = row.fileName;
					if (StringUtils.isEmpty(row.fileName)) {
						datColStatus = "PENDING";
					}
				}
			} // updateFileDC

			// Status rules match insertSerialOperDatCol: optional "N/A" is SKIP, required "N/A"
			// raises an error, and a real value is COMPLETE without overlap or follows the
			// quantity with overlap.
			if (StringUtils.equalsIgnoreCase(row.dcValue, "N/A")
					&& StringUtils.equalsIgnoreCase(optionalFlag, "Y")) {
				datColStatus = "SKIP";
			}

			if (!StringUtils.equalsIgnoreCase(datColStatus, "SKIP")
					&& StringUtils.equalsIgnoreCase(row.dcValue, "N/A")) {
				message.raiseError("MFI_CF3DBE0EBF884FF2A9DC12DAEEEDBBF0");
			}

			if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A")
					&& StringUtils.isNotEmpty(row.dcValue)) {
				String operationOverlapFlag = selectOperationOverlapFlagOfOrder(batch);

				if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
					if (row.completeQty.doubleValue() == 0) {
						datColStatus = "PENDING";
					} else if (row.completeQty.doubleValue() == orderAvailableQty.doubleValue()) {
						datColStatus = "COMPLETE";
					} else {
						if ((row.completeQty.doubleValue() > 0)
								&& (row.completeQty.doubleValue() < orderAvailableQty.doubleValue())) {
							datColStatus = "Partial".toUpperCase();
						}
					}
				} else {
					datColStatus = "COMPLETE";
				}
			}  //na check and empty check

			// Comments are not kept on a record whose value is empty.
			if (StringUtils.isEmpty(row.dcValue)
					&& StringUtils.isNotEmpty(row.comments)) {
				row.comments = null;
			} //clearing the comments if the dataCollection value is empty

			// This update carries the last action; the clearing update below uses another overload
			// with null value and comments and a quantity of 0.
			operationDao.updateSerialOperationDataCollection(row.dcValue, row.comments,
				lastAction, batch.userName, operationIteration, operationExecutionCount[0],
				row.ucfSerialOperDataCollectionVch1, row.ucfSerialOperDataCollectionVch2,
				row.ucfSerialOperDataCollectionVch3, row.ucfSerialOperDataCollectionVch4,
				row.ucfSerialOperDataCollectionVch5, row.ucfSerialOperDataCollectionVch6,
				row.ucfSerialOperDataCollectionVch7, row.ucfSerialOperDataCollectionVch8,
				row.ucfSerialOperDataCollectionVch9, row.ucfSerialOperDataCollectionVch10,
				row.ucfSerialOperDataCollectionVch11, row.ucfSerialOperDataCollectionVch12,
				row.ucfSerialOperDataCollectionVch13, row.ucfSerialOperDataCollectionVch14,
				row.ucfSerialOperDataCollectionVch15, row.ucfSerialOperDataCollectionNumber1,
				row.ucfSerialOperDataCollectionNumber2, row.ucfSerialOperDataCollectionNumber3,
				row.ucfSerialOperDataCollectionNumber4, row.ucfSerialOperDataCollectionNumber5,
				row.ucfSerialOperDataCollectionFlag1, row.ucfSerialOperDataCollectionFlag2,
				row.ucfSerialOperDataCollectionFlag3, row.ucfSerialOperDataCollectionFlag4,
				row.ucfSerialOperDataCollectionFlag5, row.ucfSerialOperDataCollectionDate1,
				row.ucfSerialOperDataCollectionDate2, row.ucfSerialOperDataCollectionDate3,
				row.ucfSerialOperDataCollectionDate4, row.ucfSerialOperDataCollectionDate5, orderId,
				row.operationKey, row.stepKey, row.dataCollectionId, serialId, lotId,
				row.ucfSerialOperDataCollectionVch2551, row.ucfSerialOperDataCollectionVch2552,
				row.ucfSerialOperDataCollectionVch2553, row.ucfSerialOperDataCollectionVch40001,
				row.ucfSerialOperDataCollectionVch40002, datColStatus, row.completeQty);
		} else if (((!StringUtils.equalsIgnoreCase(format, "File"))
				&& (StringUtils.isNotEmpty(dataCollectionValue))
				&& (StringUtils.isEmpty(row.dcValue)))
				|| ((StringUtils.equalsIgnoreCase(format, "File"))
						&& ((deleteFileDC)))) {
			// Clearing path: a stored non-File value removed, or a File attachment cleared.
			datColStatus = "PENDING";

			// With comments present the record is left as it is, and the buffer gets ORDER_ID,
			// OPER_KEY, STEP_KEY, SERIAL_ID and DAT_COL_ID for the UDV raised in
			// checkParametricDataCollectionRow.
			if (StringUtils.isNotEmpty(row.comments)) {
				parameters.append("ORDER_ID=").append(orderId);
				parameters.append(",OPER_KEY=").append(row.operationKey);
				parameters.append(",STEP_KEY=").append(row.stepKey);
				parameters.append(",SERIAL_ID=").append(serialId);
				parameters.append(",DAT_COL_ID=").append(row.dataCollectionId);
			} else {
				// Without comments the cleared attachment is deleted and the record is reset to no
				// value, no comments, PENDING and quantity 0.
				if (deleteFileDC){
					// the attached file is deleted and status is set to "PENDING"
					fileDataCollection.deleteFileDataCollection(dataCollectionValue);
				}

				operationDao.updateSerialOperationDataCollection(null, null,
					batch.userName, row.ucfSerialOperDataCollectionVch1,
					row.ucfSerialOperDataCollectionVch2, row.ucfSerialOperDataCollectionVch3,
					row.ucfSerialOperDataCollectionVch4, row.ucfSerialOperDataCollectionVch5,
					row.ucfSerialOperDataCollectionVch6, row.ucfSerialOperDataCollectionVch7,
					row.ucfSerialOperDataCollectionVch8, row.ucfSerialOperDataCollectionVch9,
					row.ucfSerialOperDataCollectionVch10, row.ucfSerialOperDataCollectionVch11,
					row.ucfSerialOperDataCollectionVch12, row.ucfSerialOperDataCollectionVch13,
					row.ucfSerialOperDataCollectionVch14, row.ucfSerialOperDataCollectionVch15,
					row.ucfSerialOperDataCollectionNumber1, row.ucfSerialOperDataCollectionNumber2,
					row.ucfSerialOperDataCollectionNumber3, row.ucfSerialOperDataCollectionNumber4,
					row.ucfSerialOperDataCollectionNumber5, row.ucfSerialOperDataCollectionFlag1,
					row.ucfSerialOperDataCollectionFlag2, row.ucfSerialOperDataCollectionFlag3,
					row.ucfSerialOperDataCollectionFlag4, row.ucfSerialOperDataCollectionFlag5,
					row.ucfSerialOperDataCollectionDate1, row.ucfSerialOperDataCollectionDate2,
					row.ucfSerialOperDataCollectionDate3, row.ucfSerialOperDataCollectionDate4,
					row.ucfSerialOperDataCollectionDate5, orderId, row.operationKey, row.stepKey,
					row.dataCollectionId, serialId, lotId, row.ucfSerialOperDataCollectionVch2551,
					row.ucfSerialOperDataCollectionVch2552, row.ucfSerialOperDataCollectionVch2553,
					row.ucfSerialOperDataCollectionVch40001, row.ucfSerialOperDataCollectionVch40002,
					datColStatus, Integer.valueOf(0));
			}
		}
	}

	/**
	 * Updates the data collection information to the serial operation.
	 *
	 * @param orderId -
	 *            The id of the order the requested data collection value belongs
	 *            to.
	 * @param operationKey -
	 *            The key of the operation the requested data collection value
	 *            belongs to.
	 * @param stepKey -
	 *            The key of the step the requested data collection value belongs
	 *            to
	 * @param dataCollectionId -
	 *            The id of the data collection the requested value belongs to.
	 * @param serialNumber -
	 *            The serial number of the serial operation the requested value
	 *            belongs to.
	 * @param value -
	 *            The value of the data collection.
	 * @param comments -
	 *            The data collection comments.
	 * @param dataCollectionCertification -
	 *            Credentials required if the data collection requires
	 *            certification else null.
	 * @param multiBtn -
	 *            Whether the data collection is inserted/updated for multiple
	 *            orders or not.
	 * @param calledFrom -
	 *            The function the data collection is inserted/updated from.
	 * @param ucf* -
	 *                        UCF values of the serial operation data collection
	 * @param fileName -
	 *            File name of the document selected
	 * @param fileData -
	 *            file content as bytes
	 * @param secondLoginUser -
	 *            User name of second login user
	 * @param orderQuantity -
	 *            Quantity of given serial operation
	 * @param program -
	 *            Indicates program
	 * @param availableQty -
	 *            Indicates available qty
	 * @param completeQty -
	 *            Indicates completed qty
	 */
	public void updateDataCollectionExecution(String orderId,
								Number operationKey, Number stepKey,
								String dataCollectionId, String serialNumber,
								String value, String comments,
								String dataCollectionCertification, String multiBtn,
								String calledFrom, String ucfSerialOperDataCollectionVch1,
								String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
								String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
								String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
								String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
								String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
								String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
								String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
								Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
								Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
								Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
								String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
								String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
								Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
								Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
								Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551,
								String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
								String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002,
								String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String dcValueDate,
								String serialFlag, Number orderQuantity, String program, Number availableQty,
								Number completeQty) {
			// Adds null acceptReject, dcValueText and groupJobNo and delegates to the full
			// overload.
			updateDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, serialNumber,
						value, comments, dataCollectionCertification, multiBtn, calledFrom, ucfSerialOperDataCollectionVch1,
						ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4,
						ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
						ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10,
						ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
						ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1,
						ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
						ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2,
						ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
						ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3,
						ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551,
						ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
						ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId, secondLoginUser, dcValueDate,
						serialFlag, orderQuantity, program, availableQty, completeQty, null,null,null);

	}

	/**
	 * Converts numeric-format values from locale form to general form and, for Numeric with a
	 * non-zero digit count, pads them with zeros through rightPadZeroAsPerUOMPrecision. "N/A" and
	 * non-numeric formats pass through unchanged; a value that cannot be parsed raises an error
	 * naming the format.
	 */
	protected String assignValuesBasedOnLocale(Map operationDataCollectionInformation, String dataCollectionValue){
		// numeric formats are parsed from locale specific input
		String format =  (String) operationDataCollectionInformation.get("FORMAT");
		Number numDecimalDigits = (Number) operationDataCollectionInformation.get("NUM_DECIMAL_DIGITS");
		if (widDataCollection.isFormatNumericType(format)
				&& !StringUtils.equalsIgnoreCase(
						dataCollectionValue, "N/A")){
			try {
				dataCollectionValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(
											dataCollectionValue, true);
			} catch (SoluminaException se) {
				logger.debug(se.getMessage(), se);
				message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91",
						format, format);
			}
			// right pad of zeros
			if ( numDecimalDigits != null
				&& StringUtils.equalsIgnoreCase(format, "Numeric")
				&& numDecimalDigits.intValue() != 0) {
				dataCollectionValue = widDataCollection.rightPadZeroAsPerUOMPrecision(
											dataCollectionValue,numDecimalDigits);
			}
		}
		return dataCollectionValue;
	}

		/**
		 * Updates one collection for one unit outside any request batch: builds a one-row batch
		 * with the given button flag and group job, resolves the unit from the order's control
		 * type, selects the parent records and runs checkParametricDataCollectionBatch.
		 * executeDependentDataCollections calls it with button flag "DEPENDENT" and a null value
		 * for each dependent collection.
		 */
		@Override
		public void updateDataCollectionExecution(String orderId,
											Number operationKey, Number stepKey,
											String dataCollectionId, String serialNumber,
											String value, String comments,
											String dataCollectionCertification, String multiBtn,
											String calledFrom, String ucfSerialOperDataCollectionVch1,
											String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
											String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
											String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
											String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
											String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
											String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
											String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
											Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
											Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
											Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
											String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
											String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
											Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
											Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
											Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551,
											String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
											String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002,
											String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String dcValueDate,
											String serialFlag, Number orderQuantity, String program, Number availableQty,
											Number completeQty,String acceptReject,
											String dcValueText,String groupJobNo) {
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class,orderId);
		ParametricDataCollectionBatch batch = new ParametricDataCollectionBatch();
		batch.currentOrderId = orderId;
		batch.currentOrderNumber = order.getOrderNo();
		batch.operationKey = operationKey;
		batch.stepKey = stepKey;
		// multiBtn becomes the button flag: "DEPENDENT" relaxes the readiness and calculated
		// checks, and "Y" shows the serial collection UDV.
		batch.buttonFlag = multiBtn;
		batch.calledFrom = calledFrom;
		batch.checkPrecedence = false;
		batch.oldUserId = oldUserId;
		batch.groupJobNo = groupJobNo;
				Map operationDataCollectionInformation = operationDao.selectOperationDataCollectionInformation(orderId,
					operationKey, stepKey, dataCollectionId);
		batch.operationDataCollectionInformations = new ArrayList<>();
		batch.operationDataCollectionInformations.add(operationDataCollectionInformation);
		batch.rows = new ParametricDataCollectionRow[1];
		ParametricDataCollectionRow row = new ParametricDataCollectionRow();
		batch.rows[0] = row;
		// order reference map, holding one row here
		Map orderSetMap = new HashMap <String, Map<String, Object>>();
		Map orderDetailsMap = new HashMap();
		HashSet<String> unitSet = new HashSet<>();
		row.orderId = orderId;
		row.operationKey = operationKey;
		row.stepKey = stepKey;
		String key = orderId + "_" + operationKey + "_" + stepKey;
		// Numeric values are converted before the free-text substitution below.
		value = assignValuesBasedOnLocale(operationDataCollectionInformation, value);
		row.dataCollectionInformation = operationDataCollectionInformation;
		 // To set value as dcValueText when the data collection is not selectable
		value = setDcValueAsDcValueTextWhenFormatIsTextAndSelectableFlagIsN(value, dcValueText, operationDataCollectionInformation);
		// method to set the required order details along with the unit set in the order map
		setOrderControlAndUnitSet(orderId, serialNumber, order, batch, row, orderDetailsMap,unitSet);
		// method to prepare order details
		prepareOrderDetailsMap(orderId, order, row, orderDetailsMap);
		orderSetMap.put(key, orderDetailsMap);
		// Same key form as the other builders, holding just this one order.
		batch.ordersetMap = orderSetMap;
		// populate data collection row
		setDatColRowInfo(dataCollectionId, value,
					comments, dataCollectionCertification,
					ucfSerialOperDataCollectionVch1,
					ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
					ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
					ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
					ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
					ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
					ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
					ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
					ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
					ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
					ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
					ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
					ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
					ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
					ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
					ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551,
					ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553,
					ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002,
					fileName,fileData,secondLoginUser, dcValueDate, availableQty,
					completeQty,acceptReject,batch,row);

		// Fetch a list of serial and their associated lots
		selectSerialLotInfos(dataCollectionId, batch, row, orderSetMap, calledFrom);
		// No request batch exists here, so progress is reported for this single row.
		checkParametricDataCollectionBatch(batch);
		// The result is set on the one row after the whole batch has run.
		row.setResult() ;
		// Clears the user message only when the transactional context has no results map at all.
		clearUserMessageWhenTransactionalContextResultIsEmpty();
	}

	/**
	 * Free-text collections that are not selectable (flag "N") take dcValueText, when given,
	 * instead of the value; every other case keeps the value.
	 */
	protected String setDcValueAsDcValueTextWhenFormatIsTextAndSelectableFlagIsN(String value, String dcValueText,
			Map operationDataCollectionInformation) {
		String format =  (String) operationDataCollectionInformation.get("FORMAT");
		String selectableDcFlag =  (String) operationDataCollectionInformation.get("SELECTABLE_DC_FLAG");
		if (StringUtils.equalsIgnoreCase(format, "Text")
				&& StringUtils.isNotEmpty(dcValueText)
					  && StringUtils.equalsIgnoreCase(selectableDcFlag,"N")){
			value = dcValueText;
		}
		return value;
	}

	/**
	 * 
	 * Method used to set the serial/lot info for the
	 * two scenarios cross order/normal
	 * @param dataCollectionId - dataCollectionId
	 * @param batch - ParametricDataCollectionBatch 
	 * @param row - ParametricDataCollectionRow
	 * @param orderSetMap - order information used for the parent lookup
	 * @param calledFrom - calling context; OVERRIDE skips the cross order lookup
	 */
	protected void selectSerialLotInfos(final String dataCollectionId,
			final ParametricDataCollectionBatch batch,final ParametricDataCollectionRow row, Map orderSetMap,final String calledFrom)
	{
		// Both flags come from the collection definition, not from the caller; Override never
		// takes the cross order lookup, even for cross order collections.
		final String crossOrderFlag = (String)row.dataCollectionInformation.get("CROSS_ORDER_FLAG");
		final String orientationFlag = (String)row.dataCollectionInformation.get("ORIENTATION_FLAG");
		// First case: SELECT CROSS RECORD INFORMATION
		if( StringUtils.equalsIgnoreCase(crossOrderFlag, "Y") && !StringUtils.equalsIgnoreCase(calledFrom,"OVERRIDE")){
			selectCrossOrderSerialLotInfos(batch,dataCollectionId,orientationFlag);
		}
		// Second case  SELECT SERIAL NUMBER INFORMATION if cross order is N
		else{
			selectParentSerialLotInformations(batch,orderSetMap);
		}
	}

	/**
	 * Copies the arguments onto the row and the definition's reference id onto the batch;
	 * row.dataCollectionInformation must already be set. The skip flag is always null here, so an
	 * update never gets the skip substitution.
	 */
	protected void setDatColRowInfo(final String dataCollectionId, final String value,
			final String comments,
			final String dataCollectionCertification,
			final String ucfSerialOperDataCollectionVch1,
			final String ucfSerialOperDataCollectionVch2,
			final String ucfSerialOperDataCollectionVch3,
			final String ucfSerialOperDataCollectionVch4,
			final String ucfSerialOperDataCollectionVch5,
			final String ucfSerialOperDataCollectionVch6,
			final String ucfSerialOperDataCollectionVch7,
			final String ucfSerialOperDataCollectionVch8,
			final String ucfSerialOperDataCollectionVch9,
			final String ucfSerialOperDataCollectionVch10,
			final String ucfSerialOperDataCollectionVch11,
			final String ucfSerialOperDataCollectionVch12,
			final String ucfSerialOperDataCollectionVch13,
			final String ucfSerialOperDataCollectionVch14,
			final String ucfSerialOperDataCollectionVch15,
			final Number ucfSerialOperDataCollectionNumber1,
			final Number ucfSerialOperDataCollectionNumber2,
			final Number ucfSerialOperDataCollectionNumber3,
			final Number ucfSerialOperDataCollectionNumber4,
			final Number ucfSerialOperDataCollectionNumber5,
			final String ucfSerialOperDataCollectionFlag1,
			final String ucfSerialOperDataCollectionFlag2,
			final String ucfSerialOperDataCollectionFlag3,
			final String ucfSerialOperDataCollectionFlag4,
			final String ucfSerialOperDataCollectionFlag5,
			final Date ucfSerialOperDataCollectionDate1,
			final Date ucfSerialOperDataCollectionDate2,
			final Date ucfSerialOperDataCollectionDate3,
			final Date ucfSerialOperDataCollectionDate4,
			final Date ucfSerialOperDataCollectionDate5,
			final String ucfSerialOperDataCollectionVch2551,
			final String ucfSerialOperDataCollectionVch2552,
			final String ucfSerialOperDataCollectionVch2553,
			final String ucfSerialOperDataCollectionVch40001,
			final String ucfSerialOperDataCollectionVch40002,
			final String fileName, final byte[] fileData,
			final String secondLoginUser,
			final String dcValueDate,
			final Number availableQty,
			final Number completeQty,
			final String acceptReject,
			final ParametricDataCollectionBatch batch,
			final ParametricDataCollectionRow row)
	{
		row.dataCollectionId = dataCollectionId;
		row.dcValue = value;
		row.comments = comments;
		row.dataCollectionCertification = dataCollectionCertification;
		row.ucfSerialOperDataCollectionVch1 = ucfSerialOperDataCollectionVch1;
		row.ucfSerialOperDataCollectionVch2 = ucfSerialOperDataCollectionVch2;
		row.ucfSerialOperDataCollectionVch3 = ucfSerialOperDataCollectionVch3;
		row.ucfSerialOperDataCollectionVch4 = ucfSerialOperDataCollectionVch4;
		row.ucfSerialOperDataCollectionVch5 = ucfSerialOperDataCollectionVch5;
		row.ucfSerialOperDataCollectionVch6 = ucfSerialOperDataCollectionVch6;
		row.ucfSerialOperDataCollectionVch7 = ucfSerialOperDataCollectionVch7;
		row.ucfSerialOperDataCollectionVch8 = ucfSerialOperDataCollectionVch8;
		row.ucfSerialOperDataCollectionVch9 = ucfSerialOperDataCollectionVch9;
		row.ucfSerialOperDataCollectionVch10 = ucfSerialOperDataCollectionVch10;
		row.ucfSerialOperDataCollectionVch11 = ucfSerialOperDataCollectionVch11;
		row.ucfSerialOperDataCollectionVch12 = ucfSerialOperDataCollectionVch12;
		row.ucfSerialOperDataCollectionVch13 = ucfSerialOperDataCollectionVch13;
		row.ucfSerialOperDataCollectionVch14 = ucfSerialOperDataCollectionVch14;
		row.ucfSerialOperDataCollectionVch15 = ucfSerialOperDataCollectionVch15;
		row.ucfSerialOperDataCollectionNumber1 = ucfSerialOperDataCollectionNumber1;
		row.ucfSerialOperDataCollectionNumber2 = ucfSerialOperDataCollectionNumber2;
		row.ucfSerialOperDataCollectionNumber3 = ucfSerialOperDataCollectionNumber3;
		row.ucfSerialOperDataCollectionNumber4 = ucfSerialOperDataCollectionNumber4;
		row.ucfSerialOperDataCollectionNumber5 = ucfSerialOperDataCollectionNumber5;
		row.ucfSerialOperDataCollectionDate1 = ucfSerialOperDataCollectionDate1;
		row.ucfSerialOperDataCollectionDate2 = ucfSerialOperDataCollectionDate2;
		row.ucfSerialOperDataCollectionDate3 = ucfSerialOperDataCollectionDate3;
		row.ucfSerialOperDataCollectionDate4 = ucfSerialOperDataCollectionDate4;
		row.ucfSerialOperDataCollectionDate5 = ucfSerialOperDataCollectionDate5;
		row.ucfSerialOperDataCollectionFlag1 = ucfSerialOperDataCollectionFlag1;
		row.ucfSerialOperDataCollectionFlag2 = ucfSerialOperDataCollectionFlag2;
		row.ucfSerialOperDataCollectionFlag3 = ucfSerialOperDataCollectionFlag3;
		row.ucfSerialOperDataCollectionFlag4 = ucfSerialOperDataCollectionFlag4;
		row.ucfSerialOperDataCollectionFlag5 = ucfSerialOperDataCollectionFlag5;
		row.ucfSerialOperDataCollectionVch2551 = ucfSerialOperDataCollectionVch2551;
		row.ucfSerialOperDataCollectionVch2552 = ucfSerialOperDataCollectionVch2552;
		row.ucfSerialOperDataCollectionVch2553 = ucfSerialOperDataCollectionVch2553;
		row.ucfSerialOperDataCollectionVch40001 = ucfSerialOperDataCollectionVch40001;
		row.ucfSerialOperDataCollectionVch40002 = ucfSerialOperDataCollectionVch40002;
		row.fileName = fileName;
		row.fileData = fileData;
		row.secondLoginUser = secondLoginUser;
		row.skipFlag = null;
		row.dcValueDate = dcValueDate;
		
		batch.referenceId = (String)row.dataCollectionInformation.get("REF_ID");
		
		row.availableQty = availableQty;
		row.completeQty = completeQty;
		row.acceptReject = acceptReject;
	}

	/**
	 * Fills the same order detail entries as the batched builders; the order id comes from the
	 * argument and the keys from the row.
	 */
	protected void prepareOrderDetailsMap (String orderId, OrderDesc order, ParametricDataCollectionRow row, Map orderDetailsMap) {
		
		final String orderSerialFlag = order.getSerialFlag() == true ? "Y" : "N";
		final String orderLocationId = order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId(); 
		final String externalErpOrderNo = order.getExternalErpNumber();
		final String operationOverlapFlag = order.getOperationOverlapFlag() == true ? "Y" : "N";
		final String orderPartNumber = order.getPartNo();
		final String orderItemId = order.getItemId();
		final Number orderQuantity = order.getOrderQty();
		final Number orderScrapQuantity = order.getOrderScrapQty();
		final String orderProgram = order.getProgram();
				
		orderDetailsMap.put("ORDER_ID",orderId);
		orderDetailsMap.put("OPER_KEY", row.operationKey);
		orderDetailsMap.put("STEP_KEY", row.stepKey);
		orderDetailsMap.put("ORDER_DESC",order);
		orderDetailsMap.put("ORDER_SERIAL_FLAG",orderSerialFlag);
		orderDetailsMap.put("ORDER_LOCATION_ID",orderLocationId);
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO",externalErpOrderNo);
		orderDetailsMap.put("OPER_OVERLAP_FLAG",operationOverlapFlag);
		orderDetailsMap.put("ORDER_PART_NUMBER",orderPartNumber);
		orderDetailsMap.put("ORDER_ITEM_ID",orderItemId);
		orderDetailsMap.put("ORDER_QTY",orderQuantity);
		orderDetailsMap.put("ORDER_SCRAP_QTY",orderScrapQuantity);
		orderDetailsMap.put("ORDER_PROGRAM",orderProgram);
	}

	/**
	 * Unit for an update: the given serial number for serial orders, the order's lot number from
	 * serialDao for lot orders, and the order number for others; only a serial number is passed in
	 * on this path.
	 */
	protected void setOrderControlAndUnitSet (final String orderId, 
			final String serialNumber, 
			OrderDesc order,
			ParametricDataCollectionBatch batch, 
			ParametricDataCollectionRow row,
			Map orderDetailsMap, 
			HashSet<String> unitSet) {
		
		if (order.isSerial()){
			batch.orderControlType = "SERIAL";
			row.unitNo = serialNumber;
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET",unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE","SERIAL");
		}
		else if (order.isLot()){
			batch.orderControlType = "LOT";
			row.unitNo = serialDao.selectLotNumber(orderId);
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET",unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE","LOT");
		}
		else {
			batch.orderControlType = "NONE";
			row.unitNo = orderDao.selectOrderNumberByOrderId(orderId);
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET",unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE","NONE");
		}
	}

	/**
	 * Only a null results map clears the message; an empty map leaves it.
	 */
	protected void clearUserMessageWhenTransactionalContextResultIsEmpty (){
		final TransactionalContext transactionalContext = SoluminaContextHolder.getTransactionalContext();
		Map m = transactionalContext.getResults();
        if (m == null) {
            message.clearUserMessage();
        }
	}

	/**
	 * 
	 * Method is used to execute the dependent and pre data collections
	 * @param updateDCList -List of variables which should be updated
	 * @param preCDCList - List of variables which should be executed 
	 * @param comments - comments passed to every execution
	 * @param calledFrom - calling context passed to the dependent updates
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", "unused" })
	private void executeDependentDataCollections(List updateDCList,List preCDCList,
		String comments,String calledFrom){
		//executes the dependent data collections 
		Map updateDCMap= null;		
		// Each dependent collection is updated by a nested updateDataCollectionExecution with
		// button flag "DEPENDENT", a null value and the calling row's comments, taking UCF fields
		// and quantities from the map. An exception from one update ends this method, unlike the
		// pre-collections below.
		Iterator itr = updateDCList.listIterator();
		while(itr.hasNext())
		{
			updateDCMap=(Map)itr.next();
			
			updateDataCollectionExecution((String)updateDCMap.get("ORDER_ID"), (Number)updateDCMap.get("OPER_KEY"), (Number)updateDCMap.get("STEP_KEY"), 
				(String)updateDCMap.get("DAT_COL_ID"), (String)updateDCMap.get("SERIAL_NO"), null, comments, 
				(String)updateDCMap.get("DAT_COL_CERT"), "DEPENDENT", calledFrom, (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH1"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH2"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH3"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH4"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH5"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH6"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH7"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH8"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH9"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH10"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH11"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH12"),(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH13"), 
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH14"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH15"), (Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM1"), 
				(Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM2"), (Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM3"), (Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM4"), 
				(Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM5"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG1"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG2"), 
				(String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG3"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG4"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG5"),
				(Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE1"), (Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE2"), (Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE3"), 
				(Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE4"), (Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE5"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH255_1"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH255_2"),(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH255_3"),(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH4000_1"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH4000_2"),null,null,null,null,null,null,null,null,(Number)updateDCMap.get("AVAILABLE_QTY"),(Number)updateDCMap.get("COMPLETE_QTY"),
				null,null,null);
		}

		// executes the pre data collections
		Map preCDCMap= null;		
		// Each pre-collection runs with the pre-collection flag set, inside its own try block.
		itr = preCDCList.listIterator();
		while(itr.hasNext())
		{
			preCDCMap=(Map)itr.next();

			try{
				final boolean preCDCFlag = true;
				cdcExecution.preCDCExecution((String)preCDCMap.get("ORDER_ID"), (Number)preCDCMap.get("OPER_KEY"), (Number)preCDCMap.get("STEP_KEY"),
					(String)preCDCMap.get("DAT_COL_ID"), (String)preCDCMap.get("LOT_NO"), 
					(String)preCDCMap.get("SERIAL_NO"), (String)preCDCMap.get("ORDER_NO"), comments, (String)preCDCMap.get("DAT_COL_CERT"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH1"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH2"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH3"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH4"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH5"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH6"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH7"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH8"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH9"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH10"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH11"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH12"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH13"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH14"),(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH15"),
					(Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM1"), (Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM2"), (Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM3"), 
					(Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM4"),	(Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM5"),	(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG1"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG2"),(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG3"),	(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG4"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG5"),	(Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE1"), (Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE2"), 
					(Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE3"), (Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE4"), (Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE5"),
					(String)preCDCMap.get("DEPENDENT_CALLED_FROM"), (String)preCDCMap.get("DEPENDENT_VARIABLE"), "Y" , "N", (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH255_1"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH255_2"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH255_3"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH4000_1"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH4000_2"),	null, null,preCDCFlag);
			}
			catch(final Exception ex)
			{
				// Only errors with this message key whose text does not mention "no value set for
				// the variable" are shown, as the text after the first ">>": "... >> value out of
				// range" shows " value out of range". All other exceptions are dropped and the
				// next pre-collection runs.
				String exception = ex.toString();
				String wordForException=">>";
				String noValueSet="no value set for the variable";
				// for this message key, show only the text after the first ">>"
				if(StringUtils.contains(exception, "MFI_407BA6A6732304B5E0440003BA041A64") && !StringUtils.contains(exception.toLowerCase(), noValueSet.toLowerCase()))
				{
					if(StringUtils.contains(exception, wordForException))
						exception=StringUtils.substring(exception,exception.indexOf(wordForException)+wordForException.length());
					
					message.showMessage("MFI_50400",exception);
				}
			}
		}			
	}

  /**
   * Compares the value with the lower and then the upper limit by format and, when out of range,
   * sets a user message instead of raising, so the record is still written. A value below the
   * lower limit skips the upper check. Unparseable text goes to validateValueAndFormat.
   */
  protected void valueAndLimitsValueCheck(String format, String upperLimit, String lowerLimit, String value) {
    String validValue = "";

    if (StringUtils.equalsIgnoreCase(format, "Day") || StringUtils.equalsIgnoreCase(format, "Integer")
        || StringUtils.equalsIgnoreCase(format, "Month")) {
      Integer tempUpperLimit = null;
      Integer tempLowerLimit = null;
      Integer tempValue = null;

      try {
        if (upperLimit != null) {
          // validValue always holds the last text about to be parsed, so after a
          // NumberFormatException it names the limit or value that failed.
          validValue = upperLimit.toString();
          // Day, Integer and Month values and limits are rounded to whole numbers through float: a
          // value of 4.6 with a lower limit of 5 rounds to 5 and passes.
          tempUpperLimit = new Integer(Math.round(NumberUtils.createNumber(upperLimit).floatValue()));
        }
        if (lowerLimit != null) {
          validValue = lowerLimit.toString();
          tempLowerLimit = new Integer(Math.round(NumberUtils.createNumber(lowerLimit).floatValue()));
        }
        if (value != null) {
          validValue = value.toString();
          tempValue = new Integer(Math.round(NumberUtils.createNumber(value).floatValue()));
        }
        if ((tempLowerLimit != null) && (tempValue != null) && (tempValue.intValue() < tempLowerLimit.intValue())) {
          message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
        } else {
          if ((tempUpperLimit != null) && (tempValue != null) && (tempValue.intValue() > tempUpperLimit.intValue())) {
            message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
          }
        }
      } catch (NumberFormatException e) {
        cdcJep.validateValueAndFormat(validValue, format);
      }
    }

    else if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
      try {
        BigDecimal tempUpperLimit = null;
        BigDecimal tempLowerLimit = null;
        BigDecimal tempValue = null;

        if (upperLimit != null) {
          validValue = upperLimit.toString();
          // Numeric uses BigDecimal, whose compareTo ignores scale: "10.50" equals the limit
          // "10.5" and passes.
          tempUpperLimit = (new BigDecimal(upperLimit));
        }
        if (lowerLimit != null) {
          validValue = lowerLimit.toString();
          tempLowerLimit = (new BigDecimal(lowerLimit));
        }
        if (value != null) {
          validValue = value.toString();
          tempValue = (new BigDecimal(value));
        }

        if ((tempLowerLimit != null) && (tempValue != null) && (tempValue.compareTo(tempLowerLimit) < 0)) {
          message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
        } else {
          if ((tempUpperLimit != null) && (tempValue != null) && (tempValue.compareTo(tempUpperLimit) > 0)) {
            message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
          }
        }
      } catch (NumberFormatException e) {
        cdcJep.validateValueAndFormat(validValue, format);
      }
    }

    else if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime")) {

      String formatType = null;
      String clientFormat = null;

      // Dates and limits are parsed as "MM/dd/yyyy" or "MM/dd/yyyy HH:mm:ss"; the client's short
      // date format or date mask only renders the text passed on a parse failure.
      if (StringUtils.equalsIgnoreCase(format, "Date")) {
        formatType = "MM/dd/yyyy";
        clientFormat = parameters.getClientSessionParameter("@ShortDateFormat");
      } else {
        if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
          formatType = "MM/dd/yyyy HH:mm:ss";
          clientFormat = parameters.getClientSessionParameter("@DATE_MASK");
        }
      }

      if (formatType != null) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        SimpleDateFormat clientformatter = new SimpleDateFormat(clientFormat);

        Date tempUpperLimit = null;

        Date tempLowerLimit = null;

        Date tempValue = null;
        try {
          if (upperLimit != null) {
            // The text is converted to client format only after a successful parse, so on a
            // failure validValue holds the previous converted text or the empty string.
            validValue = clientformatter.format(formatter.parse(upperLimit));
            tempUpperLimit = formatter.parse(upperLimit);
          }
          if (lowerLimit != null) {
            validValue = clientformatter.format(formatter.parse(lowerLimit));
            tempLowerLimit = formatter.parse(lowerLimit);
          }
          if (value != null) {
            validValue = clientformatter.format(formatter.parse(value));
            tempValue = formatter.parse(value);
          }
          if ((tempValue != null) && (tempLowerLimit != null) && (tempValue.before(tempLowerLimit))) {
            message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
          } else {
            if ((tempValue != null) && (tempUpperLimit != null) && (tempValue.after(tempUpperLimit))) {
              message.setUserMessage("MFI_571BEFF54AD24C29E0440003BA041A64");
            }
          }
        } catch (ParseException e) {
          cdcJep.validateValueAndFormat(validValue, clientFormat);
        }
      }
    } else if ((StringUtils.equalsIgnoreCase(format, "Accept/Reject")) && StringUtils.equalsIgnoreCase(value, "Reject")) {
      // An Accept/Reject value of "Reject", ignoring case, sets a user message; "Accept" passes.
      message.setUserMessage("MFI_79A0A756918F4012A5A233A0EC8E759D");
    }
  }

  /**
   * Rewrites ordersetMap for the collection through updateOrderSetMapForDataCentric, then for each
   * order entry splits its unit set into single units, looks up the cross order parent records of
   * those units and passes them with the orientation flag to
   * assignCrossOrderSerialLotInformations. parentSerialInformations starts empty.
   */
  private void selectCrossOrderSerialLotInfos(DataCollectionBatch batch,
      String dataCollectionId, String orientationFlag) {
    updateOrderSetMapForDataCentric(batch, "DC", dataCollectionId);
    batch.parentSerialInformations = new ArrayList();

    Set mapSet = batch.ordersetMap.entrySet();
    Iterator mapIterator = mapSet.iterator();
    while (mapIterator.hasNext()) {
      Map orderDetailsMap = new HashMap();
      HashSet unitSet = new HashSet();
      ArrayList unitListOrderWise = new ArrayList();
      Map.Entry mapEntry = (Map.Entry) mapIterator.next();
      orderDetailsMap = (Map) mapEntry.getValue();
      String orderId = (String) orderDetailsMap.get("ORDER_ID");
      Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
      Number stepKey = (Number) orderDetailsMap.get("STEP_KEY");
      unitSet = (HashSet) orderDetailsMap.get("UNIT_SET");
      String orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");
      Iterator unitSetIterator = unitSet.iterator();
      while (unitSetIterator.hasNext()) {
        String s = (String) unitSetIterator.next();
        // Each stored unit string is split on ";": "S1;S2" adds "S1" and "S2" to this order's
        // list.
        String units[] = s.split(";");
        for (String ss : units) {
          unitListOrderWise.add(ss);
        }
      }
      String key = orderId + "_" + operationKey + "_" + stepKey;

      List allUnitOrderIdList = serialDao
          .selectParametricDataCollectionCrossOrderAndSerialInfo(orderId,
              orderControlType, unitListOrderWise, operationKey, stepKey,
              dataCollectionId);
      assignCrossOrderSerialLotInformations(batch, allUnitOrderIdList, unitListOrderWise,
          orientationFlag, orderDetailsMap);
    }
  }

  /**
   * saves template file
   */
  public void saveTemplateFile(String orderId, Number operationKey, Number stepKey,
      String dataCollectionId, String lotNumberList, String serialNumberList,
      String orderNumberList, String templateFileId, String dataCollectionCertification,
      String calledFrom, String serialFlag,
      Number orderQuantity, String program, String orderControl, String crossOrderFlag,
      String orientationFlag,
      String operationStatus, Number availableQty, Number completeQty, String groupJobNo,
      String comments,
      byte[] controlData, String controlExt, String controlModified, String closeSideNote) {

    // Delegates with a null button, so only a control-modified flag of "1" triggers the save.
    saveTemplateFile(orderId, operationKey, stepKey,
        dataCollectionId, lotNumberList, serialNumberList, orderNumberList, templateFileId,
        dataCollectionCertification,
        calledFrom, serialFlag, orderQuantity, program, orderControl, crossOrderFlag,
        orientationFlag, operationStatus,
        availableQty, completeQty, groupJobNo, comments, controlData, controlExt, controlModified,
        closeSideNote, null);

  }

  /**
   * saves template file
   */
  public void saveTemplateFile(String orderId, Number operationKey, Number stepKey,
      String dataCollectionId, String lotNumberList, String serialNumberList,
      String orderNumberList, String templateFileId, String dataCollectionCertification,
      String calledFrom, String serialFlag,
      Number orderQuantity, String program, String orderControl, String crossOrderFlag,
      String orientationFlag,
      String operationStatus, Number availableQty, Number completeQty, String groupJobNo,
      String comments,
      byte[] controlData, String controlExt, String controlModified, String closeSideNote,
      String calledFromButton) {

    // Nothing is saved unless the copy button was used or the control reports a change; the side
    // note may still be closed below.
    if (templateFileNeedToModify(controlModified, calledFromButton)) {
      String newTemplateFileId = null;
      ArrayList<String> serialArray = null;
      ArrayList<String> lotArray = null;
      ArrayList<String> orderArray = null;

      String unitNo = null;

      // Order control text containing "SERIAL" uses the serial list, "LOT" the lot list, anything
      // else the order number list; only the matching array is built and the others stay null.
      if (StringUtils.contains(orderControl, "SERIAL")) {
        serialArray = new ArrayList(Arrays.asList(serialNumberList.split(";")));
        unitNo = serialNumberList;
      } else if (StringUtils.contains(orderControl, "LOT")) {
        lotArray = new ArrayList(Arrays.asList(lotNumberList.split(";")));
        unitNo = lotNumberList;
      } else {
        orderArray = new ArrayList(Arrays.asList(orderNumberList.split(";")));
        unitNo = orderNumberList;
      }

      ArrayList<String> unitList = prepareUnitListFromSemiColonSeperatedString(unitNo);

      Map datColMap = serialDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionId);
      // Number of earlier template updates, 0 when none is stored; it feeds the generated file
      // name.
      Number templateFileUpdateCount = getTemplateFileUpdtCount(datColMap);
      String referenceId = (String) datColMap.get("REF_ID");

      // Records of this collection for the given template file id, used to decide whether other
      // units share the file.
      List allDataCollectionInformationList = serialDao
          .selectParametricDataCollectionAllUnitsInfo(orderId, operationKey, stepKey,
              dataCollectionId, templateFileId);
      boolean isTemplateFileUsedForOtherUnits = isTemplateFileUsedForOtherUnits(
          orderControl, serialArray, lotArray, orderArray, allDataCollectionInformationList);

      // Creates a new file or updates the current one in place, and returns the file id to
      // collect.
      newTemplateFileId = insertOrUpdateFileForDC(orderId, operationKey, stepKey,
          dataCollectionId, templateFileId, orderControl, crossOrderFlag, controlData, unitList,
          templateFileUpdateCount, allDataCollectionInformationList, isTemplateFileUsedForOtherUnits);

      // The file id becomes the collection value.
      executeDataCollectionForTemplateFile(orderId, operationKey, stepKey,
          dataCollectionId, lotNumberList, serialNumberList, orderNumberList,
          dataCollectionCertification, calledFrom, serialFlag, orderQuantity, program, orderControl
          , crossOrderFlag, orientationFlag, operationStatus, availableQty, completeQty
          , groupJobNo, comments, newTemplateFileId);

      if (StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH")) {
        // serialArray is null unless the order is serial controlled, and executeAutoNextTask reads
        // it only in that case.
        executeAutoNextTask(orderId, operationKey, stepKey, orderControl, serialArray, referenceId);
      }
    }
    // Closes the side note whether or not anything was saved.
    if (StringUtils.equalsIgnoreCase(closeSideNote, "Y")) {
      event.closeSideNote();
    }
  }

  protected Number getTemplateFileUpdtCount(Map datColMap) {
    Number templateFileUpdateCount = (Number) datColMap.get("TEMPLATE_UPDT_COUNT");
    if (templateFileUpdateCount == null) {
      templateFileUpdateCount = 0;
    }
    return templateFileUpdateCount;
  }

  /**
   * Splits a ";" list into its parts in order: "S1;S2" gives [S1, S2]; the set holds only the one
   * input string, so duplicates inside it are kept.
   */
  protected ArrayList<String> prepareUnitListFromSemiColonSeperatedString(String unitNo) {
    HashSet<String> unitSet = new HashSet();
    unitSet.add(unitNo);

    Iterator unitSetIterator1 = unitSet.iterator();
    ArrayList<String> unitList = new ArrayList();
    while (unitSetIterator1.hasNext()) {
      String s = (String) unitSetIterator1.next();
      String units[] = s.split(";");
      for (String ss : units) {
        unitList.add(ss);
      }
    }
    return unitList;
  }

  /**
   * The button text is compared with stringEquals and the modified flag as "1" ignoring case.
   */
  protected boolean templateFileNeedToModify(String controlModified, String calledFromButton) {
    return SoluminaUtils.stringEquals(calledFromButton, "COPY_FROM_BUTTON") ||
            StringUtils.equalsIgnoreCase(controlModified, "1");
  }

  /**
   * After a walkthrough save, marks the calculated collection as displayed when the grid has no
   * incomplete collection left, and moves to the next task when low touch is off and the unit info
   * in the user context matches this order and operation.
   */
  protected void executeAutoNextTask(String orderId, Number operationKey, Number stepKey,
      String orderControl, ArrayList<String> serialArray, String referenceId) {

    UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext()
        .get("TempOrderCtrlNextInfo");
    List orderSerialList = serialDao.selectLotSerialInformation(orderId);
    Iterator orderSerialIterator1 = orderSerialList.listIterator();
    String serialIdList = null;
    String woLotId = null;
    while (orderSerialIterator1.hasNext()) {
      Map orderSerialMap1 = (Map) orderSerialIterator1.next();
      String woSerialId = (String) orderSerialMap1.get("SERIAL_ID");
      String woSerialNo = (String) orderSerialMap1.get("SERIAL_NO");
      woLotId = (String) orderSerialMap1.get("LOT_ID");
      // Serial orders build a quoted, comma-separated id list of the submitted serials, such as
      // "'ID1','ID2'"; other orders end with only the last serial id of the order, quoted. The lot
      // id is always that of the last row.
      if (orderControl.contains("SERIAL") && serialArray.contains(woSerialNo)) {
        if (StringUtils.isEmpty(serialIdList)) {
          serialIdList = "'" + woSerialId + "'";
        } else {
          serialIdList = serialIdList + "," + "'" + woSerialId + "'";
        }
      } else if (!orderControl.contains("SERIAL")) {
        serialIdList = "'" + woSerialId + "'";
      }
    }

    boolean isIncompletePDCExists = serialDao.selectIncompleteDatColExistsInGrid(orderId
        , operationKey, stepKey, referenceId, serialIdList, woLotId);
    // The unit info may be absent from the user context, in which case nothing is marked.
    if (!isIncompletePDCExists && tempOrderCtrlNextInfo != null) {
      tempOrderCtrlNextInfo.setCalcDatColDisplayed(true);
    }

    String lowTouch = (String) ContextUtil.getUser().getContext().get("LowTouch");
    // The next task runs only when LowTouch is empty and the unit info names this order and
    // operation key.
    if (StringUtils.isEmpty(lowTouch) &&
        (tempOrderCtrlNextInfo != null &&
        StringUtils.equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId()) &&
        (operationKey.longValue() == tempOrderCtrlNextInfo.getOperKey().longValue()))) {
      String stepNumber = operationDao.selectStepNumber(orderId, operationKey, stepKey);
      // The step number is passed with "OPER_NO" to autoNextTaskPre.
      operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", stepNumber, null, null);
    }
  }

  /**
   * Collects the new file id as the value: Update and Override, compared ignoring case, go through
   * updateDataCollectionExecution with the serial list as serial number; every other caller goes
   * through preDataCollectionExecution with skip "N" and no UCF values.
   */
  protected void executeDataCollectionForTemplateFile(String orderId, Number operationKey,
      Number stepKey, String dataCollectionId,
      String lotNumberList, String serialNumberList, String orderNumberList,
      String dataCollectionCertification, String calledFrom,
      String serialFlag, Number orderQuantity, String program, String orderControl,
      String crossOrderFlag, String orientationFlag,
      String operationStatus, Number availableQty, Number completeQty, String groupJobNo,
      String comments, String newTemplateFileId) {
    //run the data collection with the new template file
    if (!StringUtils.equalsIgnoreCase(calledFrom, "Update") &&
        !StringUtils.equalsIgnoreCase(calledFrom, "Override")) {
      preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId,
          lotNumberList, serialNumberList, orderNumberList, newTemplateFileId,
          comments, dataCollectionCertification, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, calledFrom, null,
          null, null, null, null, null, null, null, null, "N", serialFlag
              , orderQuantity,
          program, orderControl, crossOrderFlag, orientationFlag, operationStatus,
          availableQty, completeQty, false, groupJobNo, null);
    } else {
      updateDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId,
          serialNumberList, newTemplateFileId, comments,
          dataCollectionCertification, null, calledFrom, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, serialFlag, orderQuantity, program,
          availableQty, completeQty, null, null, groupJobNo);
    }
  }

  protected String insertOrUpdateFileForDC(String orderId, Number operationKey, Number stepKey,
      String dataCollectionId, String templateFileId,
      String orderControl, String crossOrderFlag, byte[] controlData,
      ArrayList<String> unitList, Number templateFileUpdateCount,
      List allDataCollectionInformationList, boolean isTemplateFileUsedForOtherUnits) {
    String newTemplateFileId;
    //no data collected yet: insert a new file
    if (allDataCollectionInformationList.size() == 0) {
      String fileName = generateFileName(templateFileId, templateFileUpdateCount, false);
      newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
      dataCollectionDao
          .updateOperDatColTemplateUpdtCounter(orderId, ContextUtil.getUsername(),
              operationKey, stepKey, dataCollectionId, unitList, orderControl, crossOrderFlag);
    } else {
      //file shared with other units: insert a new file, otherwise update it in place
      if (isTemplateFileUsedForOtherUnits) {
        // Shared with other units: a new file is stored under a name built with generateCounter
        // true, so the earlier counter suffix is replaced.
        String fileName = generateFileName(templateFileId, templateFileUpdateCount, true);
        newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
        dataCollectionDao.updateOperDatColTemplateUpdtCounter(orderId, ContextUtil.getUsername(),
            operationKey, stepKey, dataCollectionId, unitList, orderControl, crossOrderFlag);
      } else {
        // Only these units use the file: it keeps its id and stored attributes, and only its
        // content is written anew.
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

        dataCollectionDao.updateFileDataCollection(ContextUtil.getUsername(), templateFileId,
            objectTag, objectRev, objectDesc, blockType, format, objectReference,
            objectParameters, textData, controlData, classification, category, status,
            extPlmNo, extErpNo);
      }
    }
    return newTemplateFileId;
  }

  /**
   * True as soon as one record's unit is missing from the submitted list: submitted "S1;S2" with
   * records for S1 and S3 gives true. An empty record list gives false.
   */
  protected boolean isTemplateFileUsedForOtherUnits(String orderControl,
      ArrayList<String> serialArray, ArrayList<String> lotArray, ArrayList<String> orderArray,
      List allDataCollectionInformationList) {
    Iterator allDataCollectionInformationIterator = allDataCollectionInformationList.iterator();
    String tempSerialNo;
    String tempLotNo;
    String tempOrderNo;

    boolean templateFileUsedForOtherUnits = false;
    while (allDataCollectionInformationIterator.hasNext()) {

      Map allDataCollectionInformationMap = (Map) allDataCollectionInformationIterator.next();
      tempSerialNo = (String) allDataCollectionInformationMap.get("SERIAL_NO");
      tempLotNo = (String) allDataCollectionInformationMap.get("LOT_NO");
      tempOrderNo = (String) allDataCollectionInformationMap.get("ORDER_NO");
      //check for serial
      if (StringUtils.contains(orderControl, "SERIAL")) {
        if (!serialArray.contains(tempSerialNo)) {
          templateFileUsedForOtherUnits = true;
          break;
        }
        //check for lot
      } else if (StringUtils.contains(orderControl, "LOT")) {
        if (!lotArray.contains(tempLotNo)) {
          templateFileUsedForOtherUnits = true;
          break;
        }
      } else {
        if (!orderArray.contains(tempOrderNo)) {
          templateFileUsedForOtherUnits = true;
          break;
        }
      }
    }
    return templateFileUsedForOtherUnits;
  }

  /**
   * Builds a new path next to the stored file: the directory part of OBJECT_REFERENCE up to its
   * last backslash, plus a name with a counter suffix.
   */
  @Override
  public String generateFileName(String objectId, Number counter, boolean generateCounter) {
    String finalFileName = null;
    Map fileInformation = multiMediaObjectDao.selectFileName(objectId);
    String objectReference = (String) fileInformation.get("OBJECT_REFERENCE");
    String fileName = (String) fileInformation.get("FILE_NAME");
    String objectReference1 = null;

    String fileName1;

    String extension;

    try {
      fileName1 = fileName.substring(0, (fileName.lastIndexOf(".")));
      extension = fileName.substring(fileName.lastIndexOf("."));
      // A non-zero counter with generateCounter drops the suffix after the last "_" and appends
      // counter + 1: "part_2.xml" with 2 gives "part_3.xml", and "part.xml" with 1 gives
      // "part_2.xml", because the missing "_" makes substring throw and the stem is kept.
      if (counter.intValue() != 0 && generateCounter) {
        counter = (counter.intValue() + 1);
        String fileName2 = null;

        try {
          fileName2 = fileName1.substring(0, (fileName.lastIndexOf("_")));

        } catch (Exception e) {
          fileName2 = fileName1;
        }

        finalFileName = fileName2 + "_" + counter.toString() + extension;

      } else {
        // Otherwise counter + 1 is appended to the full stem: "part_2.xml" with counter 0 gives
        // "part_2_1.xml".
        counter = (counter.intValue() + 1);
        finalFileName = fileName1 + "_" + counter.toString() + extension;
      }
      // Directory part: a reference dir\sub\part_2.xml gives dir\sub.
      objectReference1 = objectReference.substring(0, (objectReference.lastIndexOf("\\")));

    } catch (Exception e) {
      logger.debug(e.getMessage(), e);
    }
    objectReference1 = objectReference1 + "\\" + finalFileName;

    return objectReference1;
  }

    /**
     * validateUserOverInspectionStatus
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     */
    protected void validateUserOverInspectionStatus(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
        // Only collections whose step flag is "Y" are checked; an APPROVED over-inspection status
        // passes at once, otherwise a missing, empty or OBSOLETE level status raises the error.
        String userId = ContextUtil.getUsername();

        final String overInspectionFlag = getDataCollectionOverInspectionFlagFromMap(orderId, operationKey, stepKey, dataCollectionId);

        if (StringUtils.equalsIgnoreCase(overInspectionFlag, "Y"))
        {
            String userLevelStatus = null;
            String userOverInspectoinStatus = null;

            final Map userLevelInfo = orderExecUserDao.selectLevelInformation(userId);
            if (!userLevelInfo.isEmpty())
            {
                userLevelStatus             = (String)  userLevelInfo.get("STATUS");
            }
            // OI_STATUS is read even from an empty map, where it is null and does not approve.
            userOverInspectoinStatus    = (String)  userLevelInfo.get("OI_STATUS");

            if((userOverInspectoinStatus != null) && (StringUtils.equalsIgnoreCase(userOverInspectoinStatus, "APPROVED")))
            {
                return;
            }

            if((userLevelStatus == null) || (userLevelStatus.isEmpty()) || (StringUtils.equalsIgnoreCase(userLevelStatus,"Obsolete".toUpperCase())))
            {
                message.raiseError("MFI_BCF9AAE163AC470C983655A6A420FE30");
            }
        }
    }

    /**
     * Get the flag in the map and if not present in the map invoke the method which retrieves the data from db and sets in the map
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     * @return String - Returns the flag in the map
     */
    private String getDataCollectionOverInspectionFlagFromMap(final String orderId, final Number operationKey, final Number stepKey,
                                                                 final String dataCollectionId)
    {
        // Cached per order under DC_OVER_INSPECTION_FLAG_MAP_ plus the order id; the key holds
        // only the order, so later calls for another operation or step of that order reuse the
        // flags loaded first. The order id is recorded in DC_PROCESSING_ORDER_IDS once, when the
        // map is loaded.
        String oddataCollectionOverInspectionFlag = null;

        Map<String,String> dataCollectionOverInspectionFlagMap = (Map) SoluminaContextHolder.getUserContext().get("DC_OVER_INSPECTION_FLAG_MAP_" + orderId);
        if (dataCollectionOverInspectionFlagMap == null)
        {
            dataCollectionOverInspectionFlagMap = widStepDatColDao.getDataCollectionOverInspectionFlags(orderId, operationKey, stepKey);
            SoluminaContextHolder.getUserContext().set("DC_OVER_INSPECTION_FLAG_MAP_" + orderId, dataCollectionOverInspectionFlagMap);
            putUsedOrderIdInContext(orderId);
        }
        oddataCollectionOverInspectionFlag = dataCollectionOverInspectionFlagMap.get(dataCollectionId);

        return oddataCollectionOverInspectionFlag;
    }

    /**
     * Get the list of serials which are over inspected and get it set into a map so that it can be used to verify if any serial is already over inspected.
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     * @param serialNumberList - input serial list
     * @return - returns true if the serial is in the map
     */
    private boolean getDatColOverInspected(final String orderId, final Number operationKey, final Number stepKey,
                                              final String dataCollectionId, final String serialNumberList)
    {
        // Cached per order under DC_OVER_INSPECTION_MAP_ plus the order id, loaded with the first
        // call's operation and step; this load is not recorded in DC_PROCESSING_ORDER_IDS.
        Map<String,Boolean> datColOverInspectedMap = (Map) SoluminaContextHolder.getUserContext().get("DC_OVER_INSPECTION_MAP_" + orderId);
        if (datColOverInspectedMap == null)
        {
            List datColOverInspectedList = widStepDatColDao.selectAllDatColOverInspected(orderId, operationKey, stepKey);
            datColOverInspectedMap 	= getMapFromDataColOverInspectedResultList(datColOverInspectedList);
            SoluminaContextHolder.getUserContext().set("DC_OVER_INSPECTION_MAP_" + orderId, datColOverInspectedMap);
        }

        // An empty serial list or collection id counts as not over-inspected.
        if (StringUtils.isNotEmpty(serialNumberList) && StringUtils.isNotEmpty(dataCollectionId))
        {
            if (isMultipleSerialNumbers(serialNumberList))
            {
                return isAnySerialNoAvailableInDatColOverInspectedMap(datColOverInspectedMap, serialNumberList, dataCollectionId);
            }
            else
            {
                return isSerialNoAvailableInDatColOverInspectedMap(datColOverInspectedMap, serialNumberList, dataCollectionId);
            }
        }

        return false;
    }

    /**
     * Store the contents of the list that contains the serial_no and dat_col_id of the serials that are over inspected into a map
     * and then return the map
     * @param datColOverInspectedList - input datColOverInspectedList
     * @return Map - Returns the map which contains the serial_no and dat_col_id of the serials that are over inspected
     */
    private Map<String,Boolean> getMapFromDataColOverInspectedResultList(final List datColOverInspectedList)
    {
        // Values are only markers, since lookups use containsKey; a null or empty serial number
        // gives a key such as "#DC1".
        final Map<String,Boolean> datColOverInspectedMap = new HashMap<String,Boolean>(datColOverInspectedList.size());
        final Iterator datColOverInspectedIterator = datColOverInspectedList.listIterator();

        // Keys have the form "SERIAL_NO#DAT_COL_ID"
        while (datColOverInspectedIterator.hasNext())
        {
            final Map serialsAvailableForOverInspectionMap = (Map)datColOverInspectedIterator.next();

            datColOverInspectedMap.put(
                    (serialsAvailableForOverInspectionMap.get("SERIAL_NO") != null && !serialsAvailableForOverInspectionMap.get("SERIAL_NO").toString().isEmpty()
                            ? serialsAvailableForOverInspectionMap.get("SERIAL_NO") : "") +
                            "#" +
                            (serialsAvailableForOverInspectionMap.get("DAT_COL_ID") != null && !serialsAvailableForOverInspectionMap.get("DAT_COL_ID").toString().isEmpty()
                                    ? serialsAvailableForOverInspectionMap.get("DAT_COL_ID") : ""),true);
        }
        return datColOverInspectedMap;
    }

    /**
     * This method will assist the calling method in determining if a single serial is already available for over inspection
     * @param datColOverInspectedMap - map which consists of serial number and data collection ids which are not available for over inspection
     * @param serialNumberList - input serialNumberList
     * @param dataCollectionId - input dataCollectionId
     * @return true if serialNumber is available in the map else false
     */
    private boolean isSerialNoAvailableInDatColOverInspectedMap(Map<String,Boolean> datColOverInspectedMap, String serialNumberList, String dataCollectionId)
    {
        // Exact key lookup, such as "S1#DC1".
        if (datColOverInspectedMap.containsKey(serialNumberList + "#" + dataCollectionId))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * This method will assist the calling method in determining if any of the serial is already available for over inspection
     * @param datColOverInspectedMap - map which consists of serial number and data collection ids which are not available for over inspection
     * @param serialNumberList - input serialNumberList
     * @param dataCollectionId - input dataCollectionId
     * @return True if any serial number is there in the map else false
     */
    private boolean isAnySerialNoAvailableInDatColOverInspectedMap(Map<String,Boolean> datColOverInspectedMap, String serialNumberList, String dataCollectionId)
    {
        // "S1;S2" checks "S1#DC1" and then "S2#DC1", stopping at the first hit.
        String[] splitedSerialNumbers = serialNumberList.split(";");

        for (String splitedSerialNo : splitedSerialNumbers)
        {
            if (datColOverInspectedMap.containsKey(splitedSerialNo + "#" + dataCollectionId))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * It will indicate if the list has multiple or single serial numbers.
     * @param serialNumberList - semicolon separated serial numbers
     * @return is list has multiple or single serial numbers
     */
    private boolean isMultipleSerialNumbers(String serialNumberList)
    {
        return serialNumberList.contains(";");
    }

    /**
     * Put the used orderId into the context to be used while clearing out the context
     * @param orderId - input orderId
     */
    private void putUsedOrderIdInContext(String orderId)
    {
        // Appends with ";", so loading orders W1 and then W2 leaves "W1;W2".
        if(SoluminaContextHolder.getUserContext().get("DC_PROCESSING_ORDER_IDS") != null)
        {
            SoluminaContextHolder.getUserContext().set("DC_PROCESSING_ORDER_IDS", SoluminaContextHolder.getUserContext().get("DC_PROCESSING_ORDER_IDS") + ";" + orderId);
        }
        else
        {
            SoluminaContextHolder.getUserContext().set("DC_PROCESSING_ORDER_IDS", orderId);
        }
    }

    /**
     * selectPDCLotLookupList
     * @param orderId - input orderId
     * @param operKey - input operKey
     * @param stepKey - input stepKey
     * @param datColId - input datColId
     * @param crossOrderFlag - input crossOrderFlag
     * @param whereClause - input whereClause
     * @return List - returns lotNoList
     */
    public List selectPDCLotLookupList(final String orderId, final Number operKey,  final Number stepKey,
                                        final String datColId, final String crossOrderFlag, final String whereClause) {
        // When the lookup is hidden or finds nothing, a single row of null LOT_NO, ORDER_NO and
        // SECURITY_GROUP is returned, so the caller always gets at least one row.
        List<Map<String, Object>> lotNoList = new ArrayList<>();

        if (isLookupVisible(orderId, "LOT")) {
            String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId, operKey, crossOrderFlag);

            lotNoList = orderDao.selectLotLookupList(orderIdCommaSeparated, operKey, stepKey, datColId, whereClause);
        }

        if (lotNoList.isEmpty()) {
            Map<String, Object> row = new HashMap<>();
            row.put("LOT_NO", null);
            row.put("ORDER_NO", null);
            row.put("SECURITY_GROUP", null);
            lotNoList.add(row);
        }

        return lotNoList;
    }

    /**
     * selectPDCOrderLookupList
     * @param orderId - input orderId
     * @param operKey - input operKey
     * @param stepKey - input stepKey
     * @param datColId - input datColId
     * @param crossOrderFlag - input crossOrderFlag
     * @param whereClause - input whereClause
     * @return List - returns orderNoList
     */
    public List selectPDCOrderLookupList(final String orderId, final Number operKey,  final Number stepKey,
                                          final String datColId, final String crossOrderFlag, final String whereClause) {
        // Same single-row fallback, with null ORDER_NO and SECURITY_GROUP.
        List<Map<String, Object>> orderNoList = new ArrayList<>();

        if (isLookupVisible(orderId, "ORDER")) {
            String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId, operKey, crossOrderFlag);

            orderNoList = orderDao.selectOrderLookupList(orderIdCommaSeparated, operKey, stepKey, datColId, whereClause);
        }

        if (orderNoList.isEmpty()) {
            Map<String, Object> row = new HashMap<>();
            row.put("ORDER_NO", null);
            row.put("SECURITY_GROUP", null);
            orderNoList.add(row);
        }

        return orderNoList;
    }

    /**
     * Split the semicolon separated groupJobInfo into its jobs and call the overloaded method for each job,
     * otherwise call it once with the given values
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     * @param lotNumberList - input lotNumberList
     * @param serialNumberList - input serialNumberList
     * @param orderNumberList - input orderNumberList
     * @param value - input value
     * @param comments - input comments
     * @param dataCollectionCertification - input dataCollectionCertification
     * @param ucfSerialOperDataCollectionVch1 - input ucfSerialOperDataCollectionVch1
     * @param ucfSerialOperDataCollectionVch2 - input ucfSerialOperDataCollectionVch2
     * @param ucfSerialOperDataCollectionVch3 - input ucfSerialOperDataCollectionVch3
     * @param ucfSerialOperDataCollectionVch4 - input ucfSerialOperDataCollectionVch4
     * @param ucfSerialOperDataCollectionVch5 - input ucfSerialOperDataCollectionVch5
     * @param ucfSerialOperDataCollectionVch6 - input ucfSerialOperDataCollectionVch6
     * @param ucfSerialOperDataCollectionVch7 - input ucfSerialOperDataCollectionVch7
     * @param ucfSerialOperDataCollectionVch8 - input ucfSerialOperDataCollectionVch8
     * @param ucfSerialOperDataCollectionVch9 - input ucfSerialOperDataCollectionVch9
     * @param ucfSerialOperDataCollectionVch10 - input ucfSerialOperDataCollectionVch10
     * @param ucfSerialOperDataCollectionVch11 - input ucfSerialOperDataCollectionVch11
     * @param ucfSerialOperDataCollectionVch12 - input ucfSerialOperDataCollectionVch12
     * @param ucfSerialOperDataCollectionVch13 - input ucfSerialOperDataCollectionVch13
     * @param ucfSerialOperDataCollectionVch14 - input ucfSerialOperDataCollectionVch14
     * @param ucfSerialOperDataCollectionVch15 - input ucfSerialOperDataCollectionVch15
     * @param ucfSerialOperDataCollectionNumber1 - input ucfSerialOperDataCollectionNumber1
     * @param ucfSerialOperDataCollectionNumber2 - input ucfSerialOperDataCollectionNumber2
     * @param ucfSerialOperDataCollectionNumber3 - input ucfSerialOperDataCollectionNumber3
     * @param ucfSerialOperDataCollectionNumber4 - input ucfSerialOperDataCollectionNumber4
     * @param ucfSerialOperDataCollectionNumber5 - input ucfSerialOperDataCollectionNumber5
     * @param ucfSerialOperDataCollectionFlag1 - input ucfSerialOperDataCollectionFlag1
     * @param ucfSerialOperDataCollectionFlag2 - input ucfSerialOperDataCollectionFlag2
     * @param ucfSerialOperDataCollectionFlag3 - input ucfSerialOperDataCollectionFlag3
     * @param ucfSerialOperDataCollectionFlag4 - input ucfSerialOperDataCollectionFlag4
     * @param ucfSerialOperDataCollectionFlag5 - input ucfSerialOperDataCollectionFlag5
     * @param ucfSerialOperDataCollectionDate1 - input ucfSerialOperDataCollectionDate1
     * @param ucfSerialOperDataCollectionDate2 - input ucfSerialOperDataCollectionDate2
     * @param ucfSerialOperDataCollectionDate3 - input ucfSerialOperDataCollectionDate3
     * @param ucfSerialOperDataCollectionDate4 - input ucfSerialOperDataCollectionDate4
     * @param ucfSerialOperDataCollectionDate5 - input ucfSerialOperDataCollectionDate5
     * @param calledFrom - input calledFrom
     * @param ucfSerialOperDataCollectionVch2551 - input ucfSerialOperDataCollectionVch2551
     * @param ucfSerialOperDataCollectionVch2552 - input ucfSerialOperDataCollectionVch2552
     * @param ucfSerialOperDataCollectionVch2553 - input ucfSerialOperDataCollectionVch2553
     * @param ucfSerialOperDataCollectionVch40001 - input ucfSerialOperDataCollectionVch40001
     * @param ucfSerialOperDataCollectionVch40002 - input ucfSerialOperDataCollectionVch40002
     * @param fileName - input fileName
     * @param fileData - input fileData
     * @param oldUserId - input oldUserId
     * @param secondLoginUser - input secondLoginUser
     * @param skip - input skip
     * @param serialFlag - input serialFlag
     * @param orderQuantity - input orderQuantity
     * @param program - input program
     * @param orderControl - input orderControl
     * @param crossOrderFlag - input crossOrderFlag
     * @param orientationFlag - input orientationFlag
     * @param operationStatus - input operationStatus
     * @param availableQty - input availableQty
     * @param completeQty - input completeQty
     * @param groupJobNo - input groupJobNo
     * @param groupJobInfo - input groupJobInfo
     * @param acceptReject - input acceptReject
     */
    @Override
    public void preDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList,
                                            String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification,
                                            String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
                                            String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6,
                                            String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
                                            String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12,
                                            String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
                                            Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3,
                                            Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
                                            String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4,
                                            String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
                                            Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5,
                                            String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552,
                                            String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002,
                                            String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String skip, String serialFlag, Number orderQuantity,
                                            String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus,
                                            Number availableQty, Number completeQty, String groupJobNo, String groupJobInfo, String acceptReject)
    {
        // Each ";" entry of groupJobInfo holds order id, order number, operation key, serial
        // number and lot number separated by ","; "W1,O1,10,S1,L1;W2,O2,10,S2,L2" makes two calls.
        // The step key, collection and values are shared, the given order id, unit lists and
        // operation key are not used, and every call takes the normal path.
        if (StringUtils.isNotEmpty(groupJobInfo))
        {
            String[] groupJobInfoArray = parse.parse(groupJobInfo,";", false);
            for (int i = 0; i < groupJobInfoArray.length; i++)
            {
                String[] tempgroupJobInfoArray = parse.parse(groupJobInfoArray[i],",", false);

                String tempOrderId  = tempgroupJobInfoArray[0];
                String tempOrderNo  = tempgroupJobInfoArray[1];
                // createNumber turns "10" into an Integer; a non-numeric field throws
                // NumberFormatException and ends the loop.
                Number operKey      = NumberUtils.createNumber(tempgroupJobInfoArray[2]);
                String tempSerialNo = tempgroupJobInfoArray[3];
                String tempLotNo    = tempgroupJobInfoArray[4];

                preDataCollectionExecution(tempOrderId, operKey, stepKey, dataCollectionId, tempLotNo, tempSerialNo, tempOrderNo, value, comments, dataCollectionCertification,
                        ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                        ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
                        ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                        ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
                        ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
                        ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4,
                        ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
                        ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
                        ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId, secondLoginUser, skip, serialFlag, orderQuantity,
                        program, orderControl, crossOrderFlag, orientationFlag, operationStatus, availableQty, completeQty, false, groupJobNo, acceptReject);
            }
        }
        else
        {
            // Without group job info, a single normal call with the given arguments.
            preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList, value, comments, dataCollectionCertification,
                    ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                    ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6,
                    ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                    ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
                    ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5,
                    ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2,
                    ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1,
                    ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551,
                    ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId,
                    secondLoginUser, skip, serialFlag, orderQuantity, program, orderControl, crossOrderFlag, orientationFlag, operationStatus, availableQty, completeQty, false, groupJobNo, acceptReject);
        }
    }

    /**
     * Set DataCollectionDao Spring bean
     * @param dataCollectionDao - input dataCollectionDao
     */
    public void setDataCollectionDao(IDataCollectionDao dataCollectionDao)
    {
        // The same DAO also loads a step's definitions, group job serials, time stamps, result SQL
        // and template file data.
        this.dataCollectionDao = dataCollectionDao;
    }

    /**
     * Set Event Spring bean
     * @param event - input event
     */
    public void setEvent(IEvent event)
    {
        this.event = event;
    }

    /**
     * set userActivity Spring bean value
     * @param userActivity - input userActivity
     */
    public void setUserActivity(IUserActivity userActivity)
    {
        this.userActivity = userActivity;
    }

    /**
     * set Certification Spring bean value
     * @param certification - input ICertification
     */
    public void setCertification(ICertification certification)
    {
        this.certification = certification;
    }

    /**
     * set Validator Spring bean value
     * @param validator - input validator
     */
    public void setValidator(IValidator validator)
    {
        // validator performs the mandatory field checks of Override calls.
        this.validator = validator;
    }

    /**
     * set cdcJep Spring bean value
     * @param cdcJep - input cdcJep
     */
    public void setCdcJep(ICDCJep cdcJep)
    {
        // cdcJep checks value formats and recalculates nothing else here.
        this.cdcJep = cdcJep;
    }

    /**
     * set parameters Spring bean value
     * @param parameters - input parameters
     */
    public void setParameters(IParameters parameters)
    {
        // parameters supplies the client's short date format and date mask used in date messages
        // and limit checks.
        this.parameters = parameters;
    }

    /**
     * set multiMediaObjectDao Spring bean value
     * @param multiMediaObjectDao - input multiMediaObjectDao
     */
    public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao)
    {
        this.multiMediaObjectDao = multiMediaObjectDao;
    }

    /**
     * set valueWrapper Spring bean value
     * @param valueWrapper - input valueWrapper
     */
    public void setValueWrapper(IWrapUtils valueWrapper)
    {
        // valueWrapper wraps the unit and discrepancy lists placed in the dependent discrepancy
        // UDV.
        this.valueWrapper = valueWrapper;
    }

    /**
     * This method is called by Spring and sets the data collection
     * @param dataCollection - Data Collection
     */
    public void setDataCollection(IDataCollection dataCollection)
    {
        this.dataCollection = dataCollection;
    }

    /**
     * setter for IReport
     * @param report - input report
     */
    public void setReport(IReport report)
    {
        // The report definition is read once per batch for the out-of-control operator control
        // flag.
        this.report = report;
    }

    /**
     * This method is called by Spring and sets the ooc
     * @param ooc - OOC
     */
    public void setOoc(IOoc ooc)
    {
        this.ooc = ooc;
    }

    /**
     * This method is called by Spring and sets the WidStepDatCol DAO
     * @param widStepDatColDao - WidStepDatColDao
     */
    public void setWidStepDatColDao(IStepDatColDao widStepDatColDao)
    {
        // widStepDatColDao supplies the over-inspection flags and over-inspected serials cached
        // per order.
        this.widStepDatColDao = widStepDatColDao;
    }

    /**
     * set operation Spring bean value
     * @param operation - input operation
     */
    public void setOperation(IOperation operation)
    {
        this.operation = operation;
    }

    /**
     * set widDataCollection Spring bean value
     * @param widDataCollection - input widDataCollection
     */
    public void setWidDataCollection(com.alvotor.solumina.sfwid.application.IDataCollection widDataCollection)
    {
        this.widDataCollection = widDataCollection;
    }

    /**
     * set parse Spring bean value
     * @param parse - input parse
     */
    public void setParse(IParse parse)
    {
        // parse splits the group job info and dependent discrepancy strings.
        this.parse = parse;
    }

    /**
     * set cdcExecution Spring bean value
     * @param cdcExecution - input cdcExecution
     */
    public void setCdcExecution(ICDCExecution cdcExecution)
    {
        this.cdcExecution = cdcExecution;
    }

    /**
     * set serialOperSignOnOff Spring bean value
     * @param serialOperSignOnOff - input serialOperSignOnOff
     */
    public void setSerialOperationSignOnOff(ISerialOperationSignOnOff serialOperSignOnOff)
    {
        this.serialOperSignOnOff = serialOperSignOnOff;
    }

    /**
     * set buyoffExecution Spring bean value
     * @param buyoffExecution - input buyoffExecution
     */
    public void setBuyoffExecution(IBuyoffExecution buyoffExecution)
    {
        this.buyoffExecution = buyoffExecution;
    }

    /**
     * set fileDataCollection Spring bean value
     * @param fileDataCollection - input fileDataCollection
     */
    public void setFileDataCollection(IFileDataCollection fileDataCollection)
    {
        // fileDataCollection stores, replaces and deletes file-backed values and template files.
        this.fileDataCollection = fileDataCollection;
    }
}
