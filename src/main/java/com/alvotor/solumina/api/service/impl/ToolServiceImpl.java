package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.solumina.api.dao.IToolDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.ComponentMetadata;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.model.ToolExecutionRequestModel;
import com.alvotor.solumina.api.model.ToolExecutionResponseModel;
import com.alvotor.solumina.api.model.ToolResponseModel;
import com.alvotor.solumina.api.service.ISlideService;
import com.alvotor.solumina.api.service.IToolService;
import com.alvotor.solumina.api.util.SoluminaApiUitls;
import com.alvotor.solumina.api.utils.ExecutionComponentUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfwid.application.IToolDCMatrix;
import com.alvotor.solumina.sfwid.application.IToolDataCollection;
import com.alvotor.solumina.sfwid.application.IToolDataCollectionPre;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service implementation for tool execution.
 *
 */
@Service //This is an service implementation class. Annotation for spring component scan.
@Transactional(transactionManager = "transactionManager")   //Transaction initiated for spring specifying transaction
public class ToolServiceImpl implements IToolService {
    /**Tool data collection object */
    @Autowired
    private IToolDataCollection toolDataCollection;

    /**Tool data collection pre object */
    @Autowired
    private IToolDataCollectionPre toolDataCollectionPre;

    /**Tool DC matrix object */
    @Autowired
    private IToolDCMatrix toolDCMatrix;

    /**Slide service object */
    @Autowired
    private ISlideService slideService;

    /**Tool DAO object */
    @Autowired
    private IToolDao toolDao;

    /**Parameter object */
    @Autowired
    private IParameters parameters;

    /**Work order common DAO object */
    @Autowired
    private IWorkOrderCommonDao workOrderCommonDao;

    /** Message object */
    @Autowired
    private IMessage message;

    /**
     * Retrieves tool execution details for specific order id on operation key.
     * According to specific serial number
     * @param orderId for which operation details required
     * @param operKey for which operation details required
     * @param lotNumber number of the LOT to which serial belongs
     * @param serialNumber
     * @return  Collected tools list status
     */
    @Override
    @MonitoredWithSpring
    public List<ToolExecutionResponseModel> selectToolExecutionDetails(String orderId, Number operKey, String lotNumber, String serialNumber) {
        // serialDesc must be non-null past the check below. This relies on raiseError throwing,
        // because otherwise getId() throws NullPointerException.
        List<ToolExecutionResponseModel> result;
        // Fetch operation details on order id, and operation key.
        OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
        //If no operation is found on the given order id and oper key raise  no operation found on given order id and oper key
        if (operDesc == null) {
            // If raiseError returned instead of throwing, operDesc would be null and the response
            // builder would throw on it.
            message.raiseError("MFI_53265");
        }
        //Fetch serial details on specific order id and serial number.
        SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNumber);
        //If no serial details found for the specific order id and serial number raise error no such serial found.
        if (null == serialDesc) {
            message.raiseError("MFI_1007");
        }
        //fetch all tool detail's for the specific order , operation number, serial id and lot id.
        List<Map<String, Object>> serialToolDatCols = toolDao.selectCollectedTools(orderId, operKey, serialDesc.getId().getSerialId(), serialDesc.getId().getLotId());

        //Prepare the response by data selected on update case.
        result = serialToolDatCols.stream().map(toolMap -> prepareCollectedToolResponse((String) toolMap.get("STEP_NO"), null, toolMap, "Update".toUpperCase(), operDesc,
                serialDesc)).collect(Collectors.toList());
        return result;
    }

    /**
     * Retrieve list of tool details info for given order id operKey, step key, refId, serial id, lot id, order quantity.
     * @param orderId for which tool details required
     * @param operKey for which tool details required
     * @param stepKey for which tool details required
     * @param refId for which tool details required
     * @param serialId
     * @param lotId number of the LOT to which serial belongs
     * @param orderQty order quantity
     * @return List of tool details
     */
    @Override
    public List<ToolResponseModel> selectStepToolsCollectedInfo(String orderId, Number operKey, Number stepKey , String refId , String serialId , String lotId , Number orderQty){
        // Passes the arguments straight to the DAO without checking that the step exists.
        return toolDao.selectStepToolsCollectedInfo( orderId, operKey, stepKey  , refId , serialId ,  lotId ,  orderQty);
    }

    /**
     * Prepares Tool Execution Response.
     *
     * @param stepNo
     * @param refId
     * @param toolMap
     * @param action
     * @param operDesc
     * @param serialDesc
     * @return tool execution response
     */
    public ToolExecutionResponseModel prepareCollectedToolResponse(String stepNo,
                                                                   String refId,
                                                                   Map<String, Object> toolMap,
                                                                   String action,
                                                                   OperDesc operDesc,
                                                                   SerialDesc serialDesc) {
        //Fetch the expiration flag from tool
        String toolExpirationFlag = toolMap.get("EXP_FLAG").toString();
        // STEP_KEY and TOOL_ID go into the unique key as they are, so a missing value shows up as
        // the text "null" in the key rather than failing.
        Number stepKey = (Number) toolMap.get("STEP_KEY");
        String toolDataCollectionId = (String) toolMap.get("TOOL_DAT_COL_ID");

        //unique key is combination of order id, operation key, step key, serial id, lot id and tool id
        String uniqueKey = operDesc.getId().getOrderId() + "." + operDesc.getId().getOperKey() + "." + stepKey + "." + serialDesc.getId().getSerialId() + "."
                + serialDesc.getId().getLotId() + "." + (String) toolMap.get("TOOL_ID");
        //If the tool is already collected, append the tool data collection id to the unique key.
        if (StringUtils.isNotEmpty(toolDataCollectionId)) {
            // A collected tool gets its collection id appended, for example "O1.10.2.S1.L1.T1.C9".
            // A row without an id keeps the six-part key and is treated as a new insert.
            uniqueKey = uniqueKey + "." + toolDataCollectionId;
        } else {
            //If not collected , set the action to insert.
            action = "Insert".toUpperCase();
        }

        //Set tool, step, order, serial and lot details and user-defined fields.
        ToolExecutionResponseModel.Builder toolResponseBuilder = new ToolExecutionResponseModel.Builder()
                .toolNumber((String) toolMap.get("TOOL_NO")).toolChange((String) toolMap.get("TOOL_CHG")).toolTitle((String) toolMap.get("TOOL_TITLE"))
                .toolId((String) toolMap.get("TOOL_ID")).stepKey(stepKey).stepNo(stepNo).controlType("TOOL").installedToolNumber((String) toolMap.get("INST_TOOL_NO"))
                .refId(refId).installedToolChange((String) toolMap.get("INST_TOOL_CHG")).expiryFlag(toolExpirationFlag).action(action).uniqueKey(uniqueKey)
                .toolDatColId(toolDataCollectionId).orderNo(operDesc.getOrderDesc().getOrderNo()).serialNo(serialDesc.getSerialNo()).lotNo(serialDesc.getLotDesc().getLotNo())
                .ucfSrlOperToolVch1((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH1")).ucfSrlOperToolVch2((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH2"))
                .ucfSrlOperToolVch3((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH3")).ucfSrlOperToolVch4((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH4"))
                .ucfSrlOperToolVch5((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH5")).ucfSrlOperToolVch6((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH6"))
                .ucfSrlOperToolVch7((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH7")).ucfSrlOperToolVch8((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH8"))
                .ucfSrlOperToolVch9((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH9")).ucfSrlOperToolVch10((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH10"))
                .ucfSrlOperToolVch11((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH11")).ucfSrlOperToolVch12((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH12"))
                .ucfSrlOperToolVch13((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH13")).ucfSrlOperToolVch14((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH14"))
                .ucfSrlOperToolVch15((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH15")).ucfSrlOperToolNum1((BigDecimal) toolMap.get("UCF_SRL_OPER_TOOL_NUM1"))
                .ucfSrlOperToolNum2((BigDecimal) toolMap.get("UCF_SRL_OPER_TOOL_NUM2")).ucfSrlOperToolNum3((BigDecimal) toolMap.get("UCF_SRL_OPER_TOOL_NUM3"))
                .ucfSrlOperToolNum4((BigDecimal) toolMap.get("UCF_SRL_OPER_TOOL_NUM4")).ucfSrlOperToolNum5((BigDecimal) toolMap.get("UCF_SRL_OPER_TOOL_NUM5"))
                .ucfSrlOperToolDate1((Date) toolMap.get("UCF_SRL_OPER_TOOL_DATE1")).ucfSrlOperToolDate2((Date) toolMap.get("UCF_SRL_OPER_TOOL_DATE2"))
                .ucfSrlOperToolDate3((Date) toolMap.get("UCF_SRL_OPER_TOOL_DATE3")).ucfSrlOperToolDate4((Date) toolMap.get("UCF_SRL_OPER_TOOL_DATE4"))
                .ucfSrlOperToolDate5((Date) toolMap.get("UCF_SRL_OPER_TOOL_DATE5"))
                .ucfSrlOperToolFlag1(toolMap.get("UCF_SRL_OPER_TOOL_FLAG1") == null ? null : toolMap.get("UCF_SRL_OPER_TOOL_FLAG1").toString())
                .ucfSrlOperToolFlag2(toolMap.get("UCF_SRL_OPER_TOOL_FLAG2") == null ? null : toolMap.get("UCF_SRL_OPER_TOOL_FLAG2").toString())
                .ucfSrlOperToolFlag3(toolMap.get("UCF_SRL_OPER_TOOL_FLAG3") == null ? null : toolMap.get("UCF_SRL_OPER_TOOL_FLAG3").toString())
                .ucfSrlOperToolFlag4(toolMap.get("UCF_SRL_OPER_TOOL_FLAG4") == null ? null : toolMap.get("UCF_SRL_OPER_TOOL_FLAG4").toString())
                .ucfSrlOperToolFlag5(toolMap.get("UCF_SRL_OPER_TOOL_FLAG5") == null ? null : toolMap.get("UCF_SRL_OPER_TOOL_FLAG5").toString())
                .ucfSrlOperToolVch2551((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH255_1")).ucfSrlOperToolVch2552((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH255_2"))
                .ucfSrlOperToolVch2553((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH255_3")).ucfSrlOperToolVch40001((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH4000_1"))
                .ucfSrlOperToolVch40002((String) toolMap.get("UCF_SRL_OPER_TOOL_VCH4000_2"));

        //Prepare the builder for collected tool
        prepareBuilderForCollectedTool(toolMap, toolResponseBuilder);
        return toolResponseBuilder.build();
    }

    /**
     * Prepares ToolExecutionResponse based on the toolMap details
     *
     * @param toolMap
     * @param toolResponseBuilder
     */
    private void prepareBuilderForCollectedTool(Map<String, Object> toolMap, ToolExecutionResponseModel.Builder toolResponseBuilder) {
        // SERIAL_FLAG and EXP_FLAG are read with toString(), so the row must have both. A missing
        // value throws NullPointerException.
        String toolSerialFlag = toolMap.get("SERIAL_FLAG").toString();
        String toolExpirationFlag = toolMap.get("EXP_FLAG").toString();
        Number toolCollectedQty = (Number) toolMap.get("COMPLETE_QTY");
        String optionalFlag = (String) toolMap.get("OPTIONAL_FLAG");
        // The double cast has no effect; the value is cast to String once.
        String toolDataCollectionStatus = (String) toolMap.get("TOOL_DAT_COL_STATUS");

        // Prepare Metadata info for tool serial number if serial flag is 'Y'.
        if ("Y".equals(toolSerialFlag)) {
            ComponentMetadata toolSerialNo = ExecutionComponentUtils
                    .getAlphanumericFieldMetaData(true, (String) toolMap.get("SERIAL_NO"), 40, false, "UPPERCASE");
            toolResponseBuilder.toolSerialNumber(toolSerialNo);

            //If optional flag is 'Y' and status is 'SKIP' for tool , set rowcount to tool collected quantity.
            if ("Y".equals(optionalFlag) && StringUtils.equalsIgnoreCase("SKIP", toolDataCollectionStatus)) {
                // A skipped optional serialized tool shows one row per collected unit, which is
                // COMPLETE_QTY. Any other serialized tool shows a single row.
                toolResponseBuilder.rowCount(toolCollectedQty);
            } else {
                toolResponseBuilder.rowCount(1);
            }

            // Prepare Metadata info for tool quantity. Set it a 1 for serial flag 'Y'.
            ComponentMetadata quantity = ExecutionComponentUtils.getIntegerFieldMetaData(false, 1, 0, false, true);
            toolResponseBuilder.toolQuantity(quantity);
        } else {
            toolResponseBuilder.rowCount(1);
        }
        // Provide metadata info for tool expiry date.
        if ("Y".equals(toolExpirationFlag)) {
            ComponentMetadata expDateInfo = ExecutionComponentUtils.getDateFieldMetaData(true, (Date) toolMap.get("EXP_DATE"));
            toolResponseBuilder.toolExpiryDate(expDateInfo);

            // Provide metadata info for tool quantity.
            if ("N".equals(toolSerialFlag)) {
                // This path is reached only for expiring, non-serialized tools, and COMPLETE_QTY
                // must not be null here. Both the value and the limit come from the collected
                // quantity.
                ComponentMetadata quantity = ExecutionComponentUtils.getIntegerFieldMetaData(true, toolCollectedQty, toolCollectedQty.intValue(), true, false);
                toolResponseBuilder.toolQuantity(quantity);
            }
        }

        //Provide metadata info for skip flag for tool.
        if ("Y".equals(optionalFlag)) {
            // The skipped flag is set only for optional tools. It holds metadata marked true only
            // when the status is SKIP, in any letter case. Otherwise it is null.
            ComponentMetadata skipInfo = null;
            if (StringUtils.equalsIgnoreCase("SKIP", toolDataCollectionStatus)) {
                skipInfo = ExecutionComponentUtils.getBooleanFieldMetaData(false, true);
            }
            toolResponseBuilder.skipped(skipInfo);
        }

        //Provide metadata info for comments for tool.
        ComponentMetadata comments = ExecutionComponentUtils
                .getAlphanumericFieldMetaData(false, (String) toolMap.get("COMMENTS"), 255, false, null);
        toolResponseBuilder.comments(comments);
    }

    /**
     * Prepare pending tool response details.
     * @param stepNo for pending tool required
     * @param refId for pending tool required
     * @param toolMap  contains pending tool details
     * @param action for which records exists.
     * @param operDesc is the operation details
     * @param serialDesc is the serial details
     * @return pending tool execution details
     */
    @Override
    public ToolExecutionResponseModel preparePendingToolResponse(String stepNo, String refId, Map<String, Object> toolMap, String action, OperDesc operDesc,
                                                                 SerialDesc serialDesc) {
        OrderDesc orderDesc = operDesc.getOrderDesc();
        /**
         * expiration flag
         */
        String toolExpirationFlag = toolMap.get("EXP_FLAG").toString();
        /**
         * step key of the tool
         */
        Number stepKey = (Number) toolMap.get("STEP_KEY");
        /**
         * tool data collection id
         */
        String toolDataCollectionId = (String) toolMap.get("TOOL_DAT_COL_ID");
        /**
         * unique key string
         */
        String uniqueKey =
                orderDesc.getOrderId() + "." + operDesc.getId().getOperKey() + "." + stepKey + "." + serialDesc.getId().getSerialId() + "." + serialDesc.getId().getLotId()
                        + "." + (String) toolMap.get("TOOL_ID");
        /**
         * record already exists add tool data collection id
         */
        if (StringUtils.isNotEmpty(toolDataCollectionId)) {
            uniqueKey = uniqueKey + "." + toolDataCollectionId;
        }
        /**
         *Building object and returning as an response
         */
        ToolExecutionResponseModel.Builder toolResponseBuilder = new ToolExecutionResponseModel.Builder().toolNumber((String) toolMap.get("TOOL_NO"))
                .toolChange((String) toolMap.get("TOOL_CHG")).toolTitle((String) toolMap.get("TOOL_TITLE")).toolId((String) toolMap.get("TOOL_ID")).stepKey(stepKey)
                .stepNo(stepNo).controlType("TOOL").installedToolNumber((String) toolMap.get("INST_TOOL_NO")).refId(refId)
                .installedToolChange((String) toolMap.get("INST_TOOL_CHG")).expiryFlag(toolExpirationFlag).action(action).uniqueKey(uniqueKey)
                .toolDatColId(toolDataCollectionId).orderNo(orderDesc.getOrderNo()).serialNo(serialDesc.getSerialNo()).lotNo(serialDesc.getLotDesc().getLotNo());

        prepareBuilderForPendingTool(orderDesc, toolMap, toolResponseBuilder);
        return toolResponseBuilder.build();
    }

    /**
     * Prepare builder for pending tool
     * @param orderDesc order details
     * @param toolMap contains tool details
     * @param toolResponseBuilder
     */
    void prepareBuilderForPendingTool(OrderDesc orderDesc, Map<String, Object> toolMap, ToolExecutionResponseModel.Builder toolResponseBuilder) {
        String toolSerialFlag = toolMap.get("SERIAL_FLAG").toString();
        String toolExpirationFlag = toolMap.get("EXP_FLAG").toString();
        Number toolCollectedQty = (Number) toolMap.get("COMPLETE_QTY");
        String optionalFlag = (String) toolMap.get("OPTIONAL_FLAG");
        Number toolQuantity = (Number) toolMap.get("QTY");
        // The quantity still to collect drives the number of rows for serialized tools and the
        // quantity field for expiring non-serialized tools. QTY and COMPLETE_QTY must both be
        // non-null, or calculateRemainingQty throws.
        Number remainingQty = calculateRemainingQty(orderDesc, toolQuantity, toolCollectedQty);

        // Prepare Metadata info for tool serial number if serial flag is 'Y'.
        if ("Y".equals(toolSerialFlag)) {
            ComponentMetadata toolSerialNo = ExecutionComponentUtils.getAlphanumericFieldMetaData(true, null, 40, false, "UPPERCASE");
            toolResponseBuilder.toolSerialNumber(toolSerialNo);
            // A serialized pending tool gets one input row per unit still to collect. For example,
            // QTY 3 with 1 collected on a serial order gives 2 rows.
            toolResponseBuilder.rowCount(remainingQty);

            // Prepare Metadata info for tool quantity. Set it a 1 for serial flag 'Y'.
            ComponentMetadata quantity = ExecutionComponentUtils.getIntegerFieldMetaData(false, 1, 0, false, true);
            toolResponseBuilder.toolQuantity(quantity);
        } else {
            toolResponseBuilder.rowCount(1);
        }

        // Provide metadata info for tool expiry date.
        if ("Y".equals(toolExpirationFlag)) {
            ComponentMetadata expDateInfo = ExecutionComponentUtils.getDateFieldMetaData(true, null);
            toolResponseBuilder.toolExpiryDate(expDateInfo);

            // Provide metadata info for tool quantity.
            if ("N".equals(toolSerialFlag)) {
                // The intValue() cast truncates a fractional remaining quantity, for example 2.5
                // becomes 2, for the second argument only. The first argument keeps the full
                // Number.
                ComponentMetadata quantity = ExecutionComponentUtils.getIntegerFieldMetaData(true, remainingQty, remainingQty.intValue(), false, false);
                toolResponseBuilder.toolQuantity(quantity);
            }
        }

        //Provide metadata info for skip flag for tool.
        if ("Y".equals(optionalFlag)) {
            ComponentMetadata skipInfo = ExecutionComponentUtils.getBooleanFieldMetaData(true, null);
            toolResponseBuilder.skipped(skipInfo);
        }

        //Provide metadata info for comments for tool.
        ComponentMetadata comments = ExecutionComponentUtils.getAlphanumericFieldMetaData(false, null, 255, false, null);
        toolResponseBuilder.comments(comments);
    }

    /**
     * Calculates remaining quantity based on tool quantity , collected quantity
     * @param orderDesc is order details required
     *
     * @param toolQuantity available for the tool
     * @param toolCollectedQty collected quantity
     * @return calculates remaining quantity
     */
    private Number calculateRemainingQty(OrderDesc orderDesc, Number toolQuantity, Number toolCollectedQty) {
        // On a serial order the tool quantity applies per serial. On other orders it is multiplied
        // by the order quantity. For example, QTY 2, order qty 5 and 3 collected gives 2*5-3 = 7.
        // The result is a Double and can be negative if more has been collected than required.
        return orderDesc.isSerial() ? toolQuantity.doubleValue() - toolCollectedQty.doubleValue() :
                toolQuantity.doubleValue() * orderDesc.getOrderQty().doubleValue() - toolCollectedQty.doubleValue();
    }

    /**
     * Performs tool execution for provided step.
     * @param orderId -to which step to belongs
     * @param operKey -to which step to belongs
     * @param toolModel is the object which contains components value.
     */
    @Override
    @MonitoredWithSpring
    public void performToolExecution(String orderId, Number operKey, ToolExecutionRequestModel toolModel) {
        //Raise error if invalid step provided.
        if (!workOrderCommonDao.selectStepExists(orderId, operKey, toolModel.getStepKey())) {
            message.raiseError("MFI_53265");
        }

        // Computed after the step check, so a missing date mask or expiry date is reached only for
        // a valid step.
        String toolExpireDate = formatExpiryDate(toolModel);

        // The skipped argument is always null on this single-request path. Only the batch path
        // passes the request's skipped value.
        toolDataCollection.preToolDataCollection(orderId, operKey, toolModel.getStepKey(), toolModel.getSerialId(), toolModel.getSerialNo(), toolModel.getLotNo(),
                toolModel.getOrderNo(), toolModel.getLotId(), toolModel.getToolNumber(), toolModel.getToolChange(), toolModel.getToolSerialNumber(), toolExpireDate,
                toolModel.getComments(), toolModel.getAction(), toolModel.getToolDatColId(), "N", toolModel.getUcfSrlOperToolVch1(), toolModel.getUcfSrlOperToolVch2(),
                toolModel.getUcfSrlOperToolVch3(), toolModel.getUcfSrlOperToolFlag1(), toolModel.getUcfSrlOperToolNum1(), toolModel.getUcfSrlOperToolDate1(),
                toolModel.getUcfSrlOperToolVch4(), toolModel.getUcfSrlOperToolVch5(), toolModel.getUcfSrlOperToolVch6(), toolModel.getUcfSrlOperToolVch7(),
                toolModel.getUcfSrlOperToolVch8(), toolModel.getUcfSrlOperToolVch9(), toolModel.getUcfSrlOperToolVch10(), toolModel.getUcfSrlOperToolVch11(),
                toolModel.getUcfSrlOperToolVch12(), toolModel.getUcfSrlOperToolVch13(), toolModel.getUcfSrlOperToolVch14(), toolModel.getUcfSrlOperToolVch15(),
                toolModel.getUcfSrlOperToolNum2(), toolModel.getUcfSrlOperToolNum3(), toolModel.getUcfSrlOperToolNum4(), toolModel.getUcfSrlOperToolNum5(),
                toolModel.getUcfSrlOperToolDate2(), toolModel.getUcfSrlOperToolDate3(), toolModel.getUcfSrlOperToolDate4(), toolModel.getUcfSrlOperToolDate5(),
                toolModel.getUcfSrlOperToolFlag2(), toolModel.getUcfSrlOperToolFlag3(), toolModel.getUcfSrlOperToolFlag4(), toolModel.getUcfSrlOperToolFlag5(),
                toolModel.getUcfSrlOperToolVch2551(), toolModel.getUcfSrlOperToolVch2552(), toolModel.getUcfSrlOperToolVch2553(), toolModel.getUcfSrlOperToolVch40001(),
                toolModel.getUcfSrlOperToolVch40002(), toolModel.getToolQuantity(), null, toolModel.getToolId(), toolModel.getControlAvailableQuantity(),
                toolModel.getInstalledToolNumber(), toolModel.getInstalledToolChange(), toolModel.getGroupJobNo());
    }

    /**
     * This method will get formatted date based on tool expiry date and client session parameter.
     *
     * @param toolModel is the tool data collection details
     * @return date in given format
     * @see ToolExecutionRequestModel
     */
    private String formatExpiryDate(ToolExecutionRequestModel toolModel) {
        String toolExpireDate = null;
        // A date is formatted only when the expiry flag is "Y". Then getToolExpiryDate must be
        // non-null, and the session @DATE_MASK must be a valid SimpleDateFormat pattern. In every
        // other case null is passed on as the expiry date.
        if ("Y".equals(toolModel.getExpiryFlag())) {
            String pattern = parameters.getClientSessionParameter("@DATE_MASK");
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe,
            // so sharing one instance would be unsafe.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            toolExpireDate = sdf.format(toolModel.getToolExpiryDate());
        }
        return toolExpireDate;
    }

    /**
     * Updates the tool execution details.
     */
    @Override
    @MonitoredWithSpring
    public void updateToolExecution(String orderId, Number operKey, ToolExecutionRequestModel toolModel) {
        //Raise error if invalid step provided.
        if (!workOrderCommonDao.selectStepExists(orderId, operKey, toolModel.getStepKey())) {
            message.raiseError("MFI_53265");
        }

        String toolExpireDate = formatExpiryDate(toolModel);

        // This differs from performToolExecution: it goes through the pre-collection component,
        // passes one extra trailing null, and always passes null for the skipped argument.
        toolDataCollectionPre.preToolDataCollection(orderId, operKey, toolModel.getStepKey(), toolModel.getSerialId(), toolModel.getSerialNo(), toolModel.getLotNo(),
                toolModel.getOrderNo(), toolModel.getLotId(), toolModel.getToolNumber(), toolModel.getToolChange(), toolModel.getToolSerialNumber(), toolExpireDate,
                toolModel.getComments(), toolModel.getAction(), toolModel.getToolDatColId(), "N", toolModel.getUcfSrlOperToolVch1(), toolModel.getUcfSrlOperToolVch2(),
                toolModel.getUcfSrlOperToolVch3(), toolModel.getUcfSrlOperToolFlag1(), toolModel.getUcfSrlOperToolNum1(), toolModel.getUcfSrlOperToolDate1(),
                toolModel.getUcfSrlOperToolVch4(), toolModel.getUcfSrlOperToolVch5(), toolModel.getUcfSrlOperToolVch6(), toolModel.getUcfSrlOperToolVch7(),
                toolModel.getUcfSrlOperToolVch8(), toolModel.getUcfSrlOperToolVch9(), toolModel.getUcfSrlOperToolVch10(), toolModel.getUcfSrlOperToolVch11(),
                toolModel.getUcfSrlOperToolVch12(), toolModel.getUcfSrlOperToolVch13(), toolModel.getUcfSrlOperToolVch14(), toolModel.getUcfSrlOperToolVch15(),
                toolModel.getUcfSrlOperToolNum2(), toolModel.getUcfSrlOperToolNum3(), toolModel.getUcfSrlOperToolNum4(), toolModel.getUcfSrlOperToolNum5(),
                toolModel.getUcfSrlOperToolDate2(), toolModel.getUcfSrlOperToolDate3(), toolModel.getUcfSrlOperToolDate4(), toolModel.getUcfSrlOperToolDate5(),
                toolModel.getUcfSrlOperToolFlag2(), toolModel.getUcfSrlOperToolFlag3(), toolModel.getUcfSrlOperToolFlag4(), toolModel.getUcfSrlOperToolFlag5(),
                toolModel.getUcfSrlOperToolVch2551(), toolModel.getUcfSrlOperToolVch2552(), toolModel.getUcfSrlOperToolVch2553(), toolModel.getUcfSrlOperToolVch40001(),
                toolModel.getUcfSrlOperToolVch40002(), toolModel.getToolQuantity(), null, toolModel.getToolId(), toolModel.getControlAvailableQuantity(),
                toolModel.getInstalledToolNumber(), toolModel.getInstalledToolChange(), toolModel.getGroupJobNo(), null);
    }

    /**
     * Retrieves list of tool details for provided step and object as instance.
     */
    @Override
    public List<ToolResponseModel> loadToolDetails(String orderId, Number operKey, Number stepKey, String refId) {

        //Raise error if invalid step provided.
        if (!workOrderCommonDao.selectStepExists(orderId, operKey, stepKey)) {
            message.raiseError("MFI_53265");
        }

        List<ToolResponseModel> toolList = new ArrayList<>();
        List<Map<String, Object>> toolMapList = new ArrayList<>();

        // Fetch the tool details for Instance control object.
        toolMapList = toolDCMatrix.selectOrderOperationToolsInfo(orderId, operKey, stepKey, refId, "Instance", "OPER_NO", null, null);

        toolMapList.forEach(toolMap -> {

            // Each row map is changed in place with the resolved illustration, or null, before
            // conversion, so fromMapToModel can read DEFAULT_DOCUMENT.
            toolMap.put("DEFAULT_DOCUMENT", getToolDefaultDocument((String) toolMap.get("TOOL_NO"), (String) toolMap.get("TOOL_CHG")));
            toolList.add(ToolResponseModel.fromMapToModel(toolMap));

        });

        return toolList;
    }

    /**
     * Fetches default document for provided tool number, change and default slide.
     * @param toolNo -for which default document required.
     * @param toolChg -for which default document required.
     * @return tool default document.
     */
    private IllustrationResponseModel getToolDefaultDocument(String toolNo, String toolChg){
        String mmObjectId = toolDao.getToolDefaultDocument(toolNo,toolChg);
        // With no default document id, the tool has a null default document and the slide service
        // is not called.
        return null != mmObjectId ? slideService.getIllustrationReponseModel(mmObjectId):null;

    }

    /**
     *  Collects list of tools which are ready for data collection.
     */
    @Override
    public void getReadyToCollectToolList(String refId, String stepNo, List<ToolExecutionResponseModel> result, Map<String, Object> toolMap, OperDesc operDesc,
                                          SerialDesc serialDesc) {
        String dcStatus = (String) toolMap.get("TOOL_DC_STATUS");
        // Only tools that are enabled and not yet collected are added. Others are skipped with no
        // entry in the list.
        if (ExecutionComponentUtils.isComponentEnabled(dcStatus) && !ExecutionComponentUtils.isComponentCollected(dcStatus)) {
            result.add(preparePendingToolResponse(stepNo, refId, toolMap, "Insert".toUpperCase(), operDesc, serialDesc));
        }
    }

    /**
     * Fetches the ready to collect tool described by provided order id, operation key, step key and tool id.
     * @param orderId for which details required
     * @param operKey for which details required
     * @param stepKey for which details required
     * @param serialNo for which details required
     * @param lotNo for which details required
     * @param refId for which details required
     * @param toolId for which details required
     *
     * @return ready to collect tool details
     *
     */
    @Override
    public ToolExecutionResponseModel getReadyToCollectToolDetails(String orderId, Number operKey, Number stepKey, String serialNo, String lotNo, String refId,
                                                                   String toolId) {
        //Raise error if invalid step provided.
        OperDesc operDesc = workOrderCommonDao.getStepDesc(orderId, operKey, stepKey);
        if (operDesc == null) {
            message.raiseError("MFI_53265");
        }

        //Raise error if invalid serial provided.
        SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNo);
        if (null == serialDesc) {
            message.raiseError("MFI_1007");
        }

        // The step number comes from the step lookup rather than from the caller.
        return loadReadyToCollectToolDetails(refId, operDesc.getStepNo(), toolId, operDesc, serialDesc);

    }

    /**
     * Fetches the ready to collect tool described by provided refId, step number, tool id, operation details,serial details.
     *
     * @return first ready to collect tool details, or null if there is none
     *
     */
    protected ToolExecutionResponseModel loadReadyToCollectToolDetails(String refId, String stepNo, String toolId, OperDesc operDesc, SerialDesc serialDesc) {
        List<ToolExecutionResponseModel> result = new ArrayList<>();
        // getToolList declares lotId before serialId.
        List<Map<String, Object>> toolList = getToolList(operDesc.getOrderDesc(), operDesc.getId().getOperKey(), refId, operDesc.getId().getStepKey(),
                serialDesc.getId().getLotId(), serialDesc.getId().getSerialId());

        // TOOL_ID must be present in every row, or equals throws NullPointerException. Rows are
        // matched exactly against toolId.
        toolList.stream().filter(toolMap -> toolMap.get("TOOL_ID").equals(toolId))
                .forEach(toolMap -> getReadyToCollectToolList(refId, stepNo, result, toolMap, operDesc, serialDesc));

        // Returns null when the tool is unknown, already collected or disabled. If several rows
        // match, only the first ready one is returned.
        return result.stream().findFirst().orElse(null);
    }

    /**
     * Fetch tool list for order id , operation number, step key, serialId, lotId
     */
    @Override
    public List<Map<String, Object>> getToolList(OrderDesc orderDesc, Number operKey, String refId, Number stepKey, String lotId, String serialId) {
        // The parameter order (lotId, serialId) is passed through unchanged to the DAO.
        return toolDao.selectOrderOperationToolsInfo(orderDesc, operKey, refId, stepKey, lotId, serialId);
    }

    /**
     * Runs each request in the batch through preToolDataCollection, grouped by refId and stepKey.
     * It returns the order id, the operation key and a map of per-request errors.
     */
    @Override
    @MonitoredWithSpring
    public Map<String, Object> executeToolBatchExecution(List<ToolExecutionRequestModel> toolExecutionList, String orderId, Number operKey) {
        // Holds only failures, keyed by each request's uniqueKey. Requests that succeed add no
        // entry, so an empty map means every request went through without an exception.
        Map resultObject = new HashMap<>();

        /**
         * Grouping the requests based on refId and stepKey
         */
        Map<String, List<ToolExecutionRequestModel>> toolExecutionByRefSerList = new HashMap<>();
        // Requests sharing the same refId and stepKey go into one list, keeping their input order.
        // A null refId or stepKey becomes the text "null" in the key, so all such requests group
        // together. The loop below visits groups in HashMap order, not input order.
        for (ToolExecutionRequestModel toolModel : toolExecutionList) {
            String key =
                    new StringBuilder().append(toolModel.getRefId()).append(';').append(toolModel.getStepKey()).toString();

            List<ToolExecutionRequestModel> toolList = new ArrayList<>();
            if (toolExecutionByRefSerList.containsKey(key)) {
                toolList = toolExecutionByRefSerList.get(key);
            }
            toolList.add(toolModel);
            toolExecutionByRefSerList.put(key, toolList);
        }

        try {
        for (Map.Entry<String, List<ToolExecutionRequestModel>> toolMap : toolExecutionByRefSerList.entrySet()) {
            List<ToolExecutionRequestModel> toolList = toolMap.getValue();
            // This replaces the thread's request context for every group. Only the last group's
            // context is still set when the loop ends, and it is cleared after the loop.
            RequestContext ctx = prepareRequestBatchArguments(toolList, orderId, operKey);
            for (int i = 0; i < toolList.size(); i++) {
                // This must be set before each call so the context points at this request's
                // argument row. Without it, the collection call would see the previous index.
                ctx.setCurrentBatchIndex(i);
                ToolExecutionRequestModel toolExeReqModel = toolList.get(i);
                String expireDate = formatExpiryDate(toolExeReqModel);
                // A failure in one request is recorded and the loop goes on with the rest. This
                // method does not stop the batch or report the failure as an exception. Because of
                // the class-level @Transactional, it is not decided here whether earlier writes
                // are kept.
                try {
                    toolDataCollection
                            .preToolDataCollection(orderId, operKey, toolExeReqModel.getStepKey(), toolExeReqModel.getSerialId(), toolExeReqModel.getSerialNo(),
                                    toolExeReqModel.getLotNo(), toolExeReqModel.getOrderNo(), toolExeReqModel.getLotId(), toolExeReqModel.getToolNumber(),
                                    toolExeReqModel.getToolChange(), toolExeReqModel.getToolSerialNumber(), expireDate, toolExeReqModel.getComments(),
                                    toolExeReqModel.getAction(), toolExeReqModel.getToolDatColId(), "N", toolExeReqModel.getUcfSrlOperToolVch1(),
                                    toolExeReqModel.getUcfSrlOperToolVch2(), toolExeReqModel.getUcfSrlOperToolVch3(), toolExeReqModel.getUcfSrlOperToolFlag1(),
                                    toolExeReqModel.getUcfSrlOperToolNum1(), toolExeReqModel.getUcfSrlOperToolDate1(), toolExeReqModel.getUcfSrlOperToolVch4(),
                                    toolExeReqModel.getUcfSrlOperToolVch5(), toolExeReqModel.getUcfSrlOperToolVch6(), toolExeReqModel.getUcfSrlOperToolVch7(),
                                    toolExeReqModel.getUcfSrlOperToolVch8(), toolExeReqModel.getUcfSrlOperToolVch9(), toolExeReqModel.getUcfSrlOperToolVch10(),
                                    toolExeReqModel.getUcfSrlOperToolVch11(), toolExeReqModel.getUcfSrlOperToolVch12(), toolExeReqModel.getUcfSrlOperToolVch13(),
                                    toolExeReqModel.getUcfSrlOperToolVch14(), toolExeReqModel.getUcfSrlOperToolVch15(), toolExeReqModel.getUcfSrlOperToolNum2(),
                                    toolExeReqModel.getUcfSrlOperToolNum3(), toolExeReqModel.getUcfSrlOperToolNum4(), toolExeReqModel.getUcfSrlOperToolNum5(),
                                    toolExeReqModel.getUcfSrlOperToolDate2(), toolExeReqModel.getUcfSrlOperToolDate3(), toolExeReqModel.getUcfSrlOperToolDate4(),
                                    toolExeReqModel.getUcfSrlOperToolDate5(), toolExeReqModel.getUcfSrlOperToolFlag2(), toolExeReqModel.getUcfSrlOperToolFlag3(),
                                    toolExeReqModel.getUcfSrlOperToolFlag4(), toolExeReqModel.getUcfSrlOperToolFlag5(), toolExeReqModel.getUcfSrlOperToolVch2551(),
                                    toolExeReqModel.getUcfSrlOperToolVch2552(), toolExeReqModel.getUcfSrlOperToolVch2553(), toolExeReqModel.getUcfSrlOperToolVch40001(),
                                    toolExeReqModel.getUcfSrlOperToolVch40002(), toolExeReqModel.getToolQuantity(), (String) toolExeReqModel.getSkipped(), toolExeReqModel.getToolId(),
                                    toolExeReqModel.getControlAvailableQuantity(), toolExeReqModel.getInstalledToolNumber(), toolExeReqModel.getInstalledToolChange(),
                                    toolExeReqModel.getGroupJobNo());
                } catch (Exception e) {
                    Map errorInfo = new HashMap<>();
                    // Both error fields come from the exception message, so an exception with a
                    // null message gives these helpers null as input.
                    errorInfo.put("code", SoluminaApiUitls.getMessageErrorCode(e.getMessage(), null));
                    errorInfo.put("displayMessage", SoluminaApiUitls.getMessageString(e.getMessage()));
                    // Requests with the same uniqueKey overwrite each other's error, so only the
                    // last failure for that key is kept.
                    resultObject.put(toolExeReqModel.getUniqueKey(), errorInfo);
                }
            }
        }
        } finally {
            // Clears the thread-bound context set by prepareRequestBatchArguments so it does not
            // leak into later work on this thread, also when an exception escapes the loop above,
            // for example from formatExpiryDate.
            ContextUtil.setRequestContext(null);
        }

        Map<String, Object> responseMap = new HashMap<>();
        responseMap.put("orderId", orderId);
        responseMap.put("operKey", operKey);
        responseMap.put("result", resultObject);
        return responseMap;
    }

    /**
     * Builds one RequestContext per refId/stepKey group and installs it as the thread's current
     * request context, so it stays set until executeToolBatchExecution clears it. The context
     * names preToolDataCollection on IToolDataCollection and holds one argument row per request,
     * in list order. Row i is the argument set for batch index i, which the caller selects with
     * setCurrentBatchIndex.
     */
    private RequestContext prepareRequestBatchArguments(List<ToolExecutionRequestModel> toolExecutionList, String orderNo, Number operationNo) {
        int batch = 0;
        // Each argument row is sized to 58, while the array literal below lists 57 values. The
        // assignment replaces the preallocated row, so each stored row holds exactly the literal's
        // values, not 58.
        int paramCount = 58;

        if (toolExecutionList != null) {
            // An empty list still yields a batch size of 1. With that size the loop below calls
            // get(0) on the empty list and throws IndexOutOfBoundsException. A null list leaves
            // the batch size at 0, so no rows are built.
            batch = toolExecutionList.size() == 0 ? 1 : toolExecutionList.size();
        }

        RequestContext ctx = new RequestContext();
        ContextUtil.setRequestContext(ctx);
        ctx.setBatchSize(batch);
        ctx.setMethodName("preToolDataCollection");
        ctx.setObjectName("com.alvotor.solumina.sfwid.application.IToolDataCollection");

        Object[][] batchArguments = new Object[batch][paramCount];

        for (int b = 1; b <= batch; b++) {
            // Batch rows are filled by 1-based b and stored at b - 1. A list of 3 requests fills
            // rows 0, 1 and 2, which line up with the indexes the caller's loop sets.
            ToolExecutionRequestModel toolExeReqModel = toolExecutionList.get(b - 1);
            String expireDate = formatExpiryDate(toolExeReqModel);
            // The argument order here differs from the direct call in executeToolBatchExecution in
            // a few places. The direct call passes "N" at position 16 and the string-cast skipped
            // value, while this row has null at 16, getSkipped() uncast, and a trailing null. Any
            // change to the preToolDataCollection signature must keep both lists aligned.
            Object[] finalParams = {orderNo, operationNo, toolExeReqModel.getStepKey(), toolExeReqModel.getSerialId(), toolExeReqModel.getSerialNo(),
                    toolExeReqModel.getLotNo(), toolExeReqModel.getOrderNo(), toolExeReqModel.getLotId(), toolExeReqModel.getToolNumber(), toolExeReqModel.getToolChange(),
                    toolExeReqModel.getToolSerialNumber(), expireDate, toolExeReqModel.getComments(), toolExeReqModel.getAction(), toolExeReqModel.getToolDatColId(), null,
                    toolExeReqModel.getUcfSrlOperToolVch1(), toolExeReqModel.getUcfSrlOperToolVch2(), toolExeReqModel.getUcfSrlOperToolVch3(),
                    toolExeReqModel.getUcfSrlOperToolFlag1(), toolExeReqModel.getUcfSrlOperToolNum1(), toolExeReqModel.getUcfSrlOperToolDate1(),
                    toolExeReqModel.getUcfSrlOperToolVch4(), toolExeReqModel.getUcfSrlOperToolVch5(), toolExeReqModel.getUcfSrlOperToolVch6(),
                    toolExeReqModel.getUcfSrlOperToolVch7(), toolExeReqModel.getUcfSrlOperToolVch8(), toolExeReqModel.getUcfSrlOperToolVch9(),
                    toolExeReqModel.getUcfSrlOperToolVch10(), toolExeReqModel.getUcfSrlOperToolVch11(), toolExeReqModel.getUcfSrlOperToolVch12(),
                    toolExeReqModel.getUcfSrlOperToolVch13(), toolExeReqModel.getUcfSrlOperToolVch14(), toolExeReqModel.getUcfSrlOperToolVch15(),
                    toolExeReqModel.getUcfSrlOperToolNum2(), toolExeReqModel.getUcfSrlOperToolNum3(), toolExeReqModel.getUcfSrlOperToolNum4(),
                    toolExeReqModel.getUcfSrlOperToolNum5(), toolExeReqModel.getUcfSrlOperToolDate2(), toolExeReqModel.getUcfSrlOperToolDate3(),
                    toolExeReqModel.getUcfSrlOperToolDate4(), toolExeReqModel.getUcfSrlOperToolDate5(), toolExeReqModel.getUcfSrlOperToolFlag2(),
                    toolExeReqModel.getUcfSrlOperToolFlag3(), toolExeReqModel.getUcfSrlOperToolFlag4(), toolExeReqModel.getUcfSrlOperToolFlag5(),
                    toolExeReqModel.getUcfSrlOperToolVch2551(), toolExeReqModel.getUcfSrlOperToolVch2552(), toolExeReqModel.getUcfSrlOperToolVch2553(),
                    toolExeReqModel.getUcfSrlOperToolVch40001(), toolExeReqModel.getUcfSrlOperToolVch40002(), toolExeReqModel.getToolQuantity(), toolExeReqModel.getSkipped(),
                    toolExeReqModel.getToolId(), toolExeReqModel.getControlAvailableQuantity(), toolExeReqModel.getInstalledToolNumber(),
                    toolExeReqModel.getInstalledToolChange(), null};

            batchArguments[b - 1] = finalParams;
        }

        ctx.setBatchParameters(batchArguments);

        return ctx;
    }

}
