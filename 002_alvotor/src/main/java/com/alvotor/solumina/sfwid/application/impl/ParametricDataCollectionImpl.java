package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.solumina.IValidator;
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
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Parametric data collection entry point. The overloads below narrow down to one full signature,
 * which checks the request and hands off to a pre-CDC or a regular execution path.
 */
public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection {
    private Log logger = LogFactory.getLog(getClass());
    private IDataCollectionDao dataCollectionDao = null;
    private IEvent event = null;
    private IUserActivity userActivity = null;
    private ICertification certification = null;
    private IValidator validator = null;
    private ICDCJep cdcJep = null;
    private IParameters parameters = null;
    private IMultiMediaObjectDao multiMediaObjectDao = null;
    private IWrapUtils valueWrapper = null;
    private IDataCollection dataCollection = null;
    private IReport report = null;
    private IOoc ooc = null;
    private IStepDatColDao widStepDatColDao = null;
    @Reference
    private IOrderExecUserDao orderExecUserDao;
    @Reference
    private IOperation operation = null;
    private IParse parse = null;
    @Reference
    private com.alvotor.solumina.sfwid.application.IDataCollection widDataCollection = null;
    @Reference
    private ISoluminaSavePoint soluminaSavePoint = null;
    @Reference
    private ICDCExecution cdcExecution = null;
    @Reference
    private ISerialOperationSignOnOff serialOperSignOnOff;
    @Reference
    private IOperationComplete operationComplete;
    @Reference
    private IBuyoffExecution buyoffExecution;
    @Reference
    private IGroupJobSignOnOff groupJobSignOnOff = null;
    @Reference
    private IGroupJobSignOff groupJobSignOff = null;
    @Reference
    private ICircularDependencyLeaf6 circularDependencyLeaf6;
    @Reference
    private IFileDataCollection fileDataCollection;

    /**
     * Interface entry point. It delegates with preCDCFlag false, no group job number and no
     * acceptReject value, so it always takes the regular, non-pre-CDC path.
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
        // The two nulls after the 40001/40002 fields fill the fileName and fileData slots of the
        // longer overload. The trailing false and null are preCDCFlag and groupJobNo.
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
                ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, null, null,
                oldUserId, secondLoginUser, skip, serialFlag, orderQuantity, program, orderControl, crossOrderFlag, orientationFlag,
                operationStatus, availableQty, completeQty, false, null);
    }

    /**
     * Same as the full overload, but with acceptReject passed as null. Callers that need an accept
     * or reject decision must use the longest signature.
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
        // Argument order must match the full overload exactly. Many neighbouring parameters share
        // a type (String, Number, Date), so a shifted argument still compiles but silently lands
        // in the wrong field.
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
                ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, null, null,
                oldUserId, secondLoginUser, skip, serialFlag, orderQuantity, program, orderControl, crossOrderFlag, orientationFlag,
                operationStatus, availableQty, completeQty, preCDCFlag, groupJobNo, null);
    }

    /**
     * Full implementation. The order of steps is: check the inspection state, check that at least
     * one target list is given, work out the batch context, then branch on preCDCFlag. Every check
     * raises before any execution path runs, so a rejected call does not reach either exe method.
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

        // The user and over-inspection checks come first. Collection is refused on a data
        // collection that is already over-inspected for these serials, before the empty-list or
        // batch logic is considered.
        validateUserOverInspectionStatus(orderId, operationKey, stepKey, dataCollectionId);
        final boolean isDatColOverInspected = getDatColOverInspected(orderId, operationKey, stepKey, dataCollectionId,
                serialNumberList);
        // raiseError ends the call here, so nothing after it runs for an over-inspected
        // collection.
        if (isDatColOverInspected) {
            message.raiseError("MFI_FC6C82C0A72A47D185EB0642EA5141F1");
        }

        // Expected width of one batch row. It is compared only against the first row's length to
        // decide whether the current request batch belongs to this call.
        final int numberOfParameters = 63;
        // At least one of the lot, serial or order lists is required. StringUtils.isEmpty treats
        // both null and "" as empty, so all three being null or blank is rejected.
        if (StringUtils.isEmpty(lotNumberList) && StringUtils.isEmpty(serialNumberList) && StringUtils.isEmpty(orderNumberList)) {
            message.raiseError("MFI_55699");
        }

        RequestContext ctx = ContextUtil.getRequestContext();
        // A batch whose rows do not carry this call's parameters is not a data collection batch
        if (ctx != null && ctx.getBatchParameters() != null && ctx.getBatchParameters()[0].length != numberOfParameters) {
            // Dropping the context makes the rest of the method treat the call as a single,
            // unbatched request: the batch index becomes 0 and no shared batch object is used.
            ctx = null;
        }
        // With no usable batch context, index 0 is used, so the call behaves like the first and
        // only row.
        final int currentBatchIndex = ctx == null ? 0 : ctx.getCurrentBatchIndex();
        // The shared batch object is read from the request's user data under "DC_BATCH". It is
        // null when no batch context applies or when that key was never set. Any object stored
        // under the key must be a ParametricDataCollectionBatch, or the cast fails.
        final ParametricDataCollectionBatch batch = ctx == null ? null
                : (ParametricDataCollectionBatch) ctx.getUserData().get("DC_BATCH");

        // The pre-CDC path receives the batch object but not the context, the batch index or
        // groupJobNo. The regular path receives all three, so only it can tell where in a batch it
        // is and which group job applies.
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
}
