package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.ProductionOrderHeaderUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.DistributionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.ProductionOrderHeaderType;
import org.openapplications.oagis.x9.ProductionOrderType;
import org.openapplications.oagis.x9.ProjectReferenceType;

/**
 * Maps an accepted OAGIS ProductionOrder reply onto the Solumina work order and then copies the
 * mapped values onto the WorkOrderRequest.
 */
public class WorkOrderMapperImpl implements WorkOrderMapper {
    Log logger = LogFactory.getLog(((Object) this).getClass());
    /**
     * One shared SimpleDateFormat serves every sentinel-date check below. The pattern must stay
     * exactly "MM/dd/yyyy HH:mm:ss", or no value will ever equal the "01/03/0001 00:00:00" strings
     * and sentinel dates will be stored as real dates.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    /* Used to raise mapping errors. */
    private IMessage message = null;

    /* Utility class to get user configurable fields from xml. */
    private IOAGIUtils oagiUtils;

    // Gets the MES work order number from the production order type
    @Override
    public OrderID getRequestedOrderErpNumber(XmlObject xmlObject) throws MappingException {
        String erpNumber = null;
        OrderID orderID = null;
        ProductionOrderType productionOrderType = null;

        if (xmlObject instanceof ProductionOrderType) {
            productionOrderType = (ProductionOrderType) xmlObject;
        }

        try {
            if (productionOrderType.isSetProductionOrderHeader() && productionOrderType.getProductionOrderHeader().isSetDocumentID()) {
                DocumentIDType documentId = productionOrderType.getProductionOrderHeader().getDocumentID();
                if ((SoluminaUtils.stringEquals(documentId.getAgencyRole(), "MES"))
                        && (documentId.getID() != null)
                        && (SoluminaUtils.stringEquals(documentId.getID().getSchemeID(), "WorkOrder"))
                        && StringUtils.isNotEmpty(documentId.getID().getStringValue())) {
                    erpNumber = documentId.getID().getStringValue();
                    orderID = new OrderID(erpNumber);
                }
            }

        } catch (Exception e) {
            //do nothing
        }
        return orderID;
    }

    /**
     * Mapping runs only when the action code text is exactly "Accepted" and the source is a
     * ProductionOrderType. Other codes leave the request untouched.
     */
    @Override
    public void mapOrderRequestReply(MappingAction actions, WorkOrderRequest workOrderRequest) throws MappingException, Exception {
        //validate the objects
        if (actions != null) {

            MappingAction orderAction = actions;
            ActionCode actionCode = orderAction.getActionCode();

            Object sourceObject = orderAction.getSourceObject();
            if (sourceObject instanceof ProductionOrderType) {
                ProductionOrderType productionOrderType = (ProductionOrderType) sourceObject;
                if (SoluminaUtils.stringEquals(actionCode.toString(), "Accepted")) {
                    // The order matters here: the work order must be filled first, because the
                    // request info below is read back from that work order.
                    mapOrderRequestReply(productionOrderType, workOrderRequest);
                    mapWorkOrderRequestInfo(productionOrderType, workOrderRequest);
                }
            }
        }
    }


    /**
     * Maps the production order reply onto the work order of the request.
     *
     * @param productionOrderType source object
     * @throws Exception
     */
    protected void mapOrderRequestReply(ProductionOrderType productionOrderType, WorkOrderRequest workOrderRequest) throws MappingException, Exception {
        ProductionOrderHeaderType productionOrderHeaderType;
        //validate objects
        if ((productionOrderType == null)) {
            message.raiseBISError("MFI_9A00657812F04F1FBF72F9C059072AE2");
        }

        // Solumina work order
        WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrderRequest.getWorkOrder();

        // The ERP number is taken from the work order's own order ID, not from the reply document,
        // so it stays equal to the number already on the order.
        workOrderImpl.setExternalErpNo(workOrderImpl.getOrderID().getOrderNumber());
        // The status is always set to release before any header field is read. This happens even
        // when the reply carries no ProductionOrderHeader.
        workOrderImpl.changeOrderStatus("Release".toUpperCase());

        // get the production order header object from production order type
        if (productionOrderType.isSetProductionOrderHeader()) {

            productionOrderHeaderType = productionOrderType.getProductionOrderHeader();

            if (productionOrderHeaderType.getAlternateDocumentIDList() != null && !productionOrderHeaderType.getAlternateDocumentIDList().isEmpty()) {
                // Only the first AlternateDocumentID is read. Its ID becomes the plan number, and
                // any later entries are ignored.
                if (productionOrderHeaderType.getAlternateDocumentIDArray(0).getID() != null && org.apache.commons.lang.StringUtils.isNotBlank(productionOrderHeaderType.getAlternateDocumentIDArray(0).getID().getStringValue())) {
                    workOrderImpl.setPlanNo(productionOrderHeaderType.getAlternateDocumentIDArray(0).getID().getStringValue());
                }
                if (productionOrderHeaderType.getAlternateDocumentIDArray(0).getVariationID() != null && org.apache.commons.lang.StringUtils.isNotBlank(productionOrderHeaderType.getAlternateDocumentIDArray(0).getVariationID().getStringValue())) {
                    // Variation and revision are parsed as BigDecimal, so non-numeric text such as
                    // "A" throws NumberFormatException out of this method. Blank values leave the
                    // existing plan version and revision unchanged.
                    workOrderImpl.setPlanVersion(new BigDecimal(productionOrderHeaderType.getAlternateDocumentIDArray(0).getVariationID().getStringValue()));
                }
                if (productionOrderHeaderType.getAlternateDocumentIDArray(0).getRevisionID() != null && org.apache.commons.lang.StringUtils.isNotBlank(productionOrderHeaderType.getAlternateDocumentIDArray(0).getRevisionID().getStringValue())) {
                    workOrderImpl.setPlanRevision(new BigDecimal(productionOrderHeaderType.getAlternateDocumentIDArray(0).getRevisionID().getStringValue()));
                }
            }

            if (productionOrderHeaderType.isSetItemInstance() && productionOrderHeaderType.getItemInstance().getItemIDList() != null
                    && !productionOrderHeaderType.getItemInstance().getItemIDList().isEmpty()) {
                // Only the first ItemID is used. An empty ID clears the part number to "", unlike
                // the plan fields above, which are left as they were.
                ItemIDType itemID = productionOrderHeaderType.getItemInstance().getItemIDList().iterator().next();
                if (!StringUtils.isEmpty(itemID.getID().getStringValue())) {
                    workOrderImpl.setPartNo(itemID.getID().getStringValue());
                } else {
                    workOrderImpl.setPartNo("");
                }
                // The part change is touched only when RevisionID is present. A missing tag keeps
                // the current value, and an empty tag clears it to "".
                if (itemID.isSetRevisionID()) {
                    if (!StringUtils.isEmpty(itemID.getRevisionID().getStringValue())) {
                        workOrderImpl.setPartChg(itemID.getRevisionID().getStringValue());
                    } else {
                        workOrderImpl.setPartChg("");
                    }
                }
            }

            if (productionOrderHeaderType.getSiteList() != null && !productionOrderHeaderType.getSiteList().isEmpty()) {
                // The first Site and its first ID give the assigned work location.
                LocationType firstValue = productionOrderHeaderType.getSiteList().iterator().next();
                if (firstValue.getIDList() != null && !firstValue.getIDList().isEmpty()) {
                    workOrderImpl.setAsgndWorkLoc(new WorkLocationId(firstValue.getIDArray(0).getStringValue()));
                }
            }

            if (productionOrderHeaderType.isSetOrderQuantity()) {
                workOrderImpl.setOrderQty(productionOrderHeaderType.getOrderQuantity().getBigDecimalValue());
            }
            if (productionOrderHeaderType.isSetForecastedTimePeriod()) {
                if (productionOrderHeaderType.getForecastedTimePeriod().isSetStartDateTime()) {
                    // the minimum date means no date
                    Date schedStartDate = productionOrderHeaderType.getForecastedTimePeriod().getStartDateTime().getTime();
                    // The check compares formatted text, so any time whose local-zone rendering
                    // equals this exact string counts as no date, and a date that differs only in
                    // seconds is kept. The formatter uses the JVM default time zone.
                    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedStartDate))) {
                        workOrderImpl.setSchedStartDate(null);
                    } else {
                        workOrderImpl.setSchedStartDate(schedStartDate);
                    }
                }
                if (productionOrderHeaderType.getForecastedTimePeriod().isSetEndDateTime()) {
                    // the minimum date means no date
                    Date schedEndDate = productionOrderHeaderType.getForecastedTimePeriod().getEndDateTime().getTime();
                    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedEndDate))) {
                        workOrderImpl.setSchedEndDate(null);
                    } else {
                        workOrderImpl.setSchedEndDate(schedEndDate);
                    }
                }
            }

            if (productionOrderHeaderType.isSetReasonCode()) {
                if (!StringUtils.isEmpty(productionOrderHeaderType.getReasonCode().getStringValue())) {
                    // The reason code is stored as the ERP_ORDER_TYPE user field. An empty code
                    // stores null rather than "". mapWorkOrderRequestInfo later reads this field
                    // back.
                    workOrderImpl.setUserField("ERP_ORDER_TYPE", productionOrderHeaderType.getReasonCode().getStringValue());
                } else {
                    workOrderImpl.setUserField("ERP_ORDER_TYPE", null);
                }
            }

            if (productionOrderHeaderType.getSerializedLotList() != null && !productionOrderHeaderType.getSerializedLotList().isEmpty()) {
                // Serialized lots replace the order units only when the list is non-empty. An
                // absent or empty list leaves the existing units in place.
                workOrderImpl.setOrderUnits(convertSerializedLotListToMap(productionOrderHeaderType.getSerializedLotList()));
            }

            if (productionOrderHeaderType.isSetDistribution()) {
                DistributionType distributionType = productionOrderHeaderType.getDistribution();

                if (distributionType != null) {
                    ProjectReferenceType operProjectRefType = distributionType.getProjectReference();
                    if (operProjectRefType.getIDList() != null || !operProjectRefType.getIDList().isEmpty()) {
                        // Every ID with scheme "Labor", compared without regard to case, is
                        // applied in order, so the last matching one wins.
                        for (Iterator iterator = operProjectRefType.getIDList().iterator(); iterator.hasNext(); ) {
                            IdentifierType nextElement = (IdentifierType) iterator.next();
                            if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Labor")) {
                                workOrderImpl.setAccountLabor(nextElement.getStringValue());
                            }
                        }
                    }
                }
            }

            // get the program and user configurable fields from the production order header user area
            if (productionOrderHeaderType.isSetUserArea()) {

                // The user area is an any-type element. The helper extracts the typed
                // ProductionOrderHeaderUserAreaType, and a null result skips program and UCF
                // mapping.
                ProductionOrderHeaderUserAreaType productionOrderHeaderUserAreaType = (ProductionOrderHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(productionOrderHeaderType.getUserArea(),
                        ProductionOrderHeaderUserAreaType.type);

                logger.debug("productionOrderHeaderUserAreaType == " + productionOrderHeaderUserAreaType);

                if (productionOrderHeaderUserAreaType != null) {
                    // the program; cleared when the tag is missing or empty
                    if (productionOrderHeaderUserAreaType.isSetProgram() && !StringUtils.isEmpty(productionOrderHeaderUserAreaType.getProgram().getStringValue())) {
                        workOrderImpl.setProgram(productionOrderHeaderUserAreaType.getProgram().getStringValue());
                    } else {
                        workOrderImpl.setProgram("");
                    }

                    // Check all the acceptable order user configurable fields
                    if (productionOrderHeaderUserAreaType.getUserConfigurableFields() != null) {
                        HashMap ucfList = oagiUtils.getUserConfigurableFields(productionOrderHeaderUserAreaType.getUserConfigurableFields());

                        // Each UCF is applied only when its key is present, so a key absent from
                        // the map keeps the order's current value. A present key with a null value
                        // is passed through as is.
                        if (ucfList.size() > 0) {

                            // 15 varchar columns
                            if (ucfList.containsKey("OrderVarChar1")) {
                                workOrderImpl.changeOrderVch1((String) ucfList.get("OrderVarChar1"));
                            }
                            if (ucfList.containsKey("OrderVarChar2")) {
                                workOrderImpl.changeOrderVch2((String) ucfList.get("OrderVarChar2"));
                            }
                            if (ucfList.containsKey("OrderVarChar3")) {
                                workOrderImpl.changeOrderVch3((String) ucfList.get("OrderVarChar3"));
                            }
                            if (ucfList.containsKey("OrderVarChar4")) {
                                workOrderImpl.changeOrderVch4((String) ucfList.get("OrderVarChar4"));
                            }
                            if (ucfList.containsKey("OrderVarChar5")) {
                                workOrderImpl.changeOrderVch5((String) ucfList.get("OrderVarChar5"));
                            }
                            if (ucfList.containsKey("OrderVarChar6")) {
                                workOrderImpl.changeOrderVch6((String) ucfList.get("OrderVarChar6"));
                            }
                            if (ucfList.containsKey("OrderVarChar7")) {
                                workOrderImpl.changeOrderVch7((String) ucfList.get("OrderVarChar7"));
                            }
                            if (ucfList.containsKey("OrderVarChar8")) {
                                workOrderImpl.changeOrderVch8((String) ucfList.get("OrderVarChar8"));
                            }
                            if (ucfList.containsKey("OrderVarChar9")) {
                                workOrderImpl.changeOrderVch9((String) ucfList.get("OrderVarChar9"));
                            }
                            if (ucfList.containsKey("OrderVarChar10")) {
                                workOrderImpl.changeOrderVch10((String) ucfList.get("OrderVarChar10"));
                            }
                            if (ucfList.containsKey("OrderVarChar11")) {
                                workOrderImpl.changeOrderVch11((String) ucfList.get("OrderVarChar11"));
                            }
                            if (ucfList.containsKey("OrderVarChar12")) {
                                workOrderImpl.changeOrderVch12((String) ucfList.get("OrderVarChar12"));
                            }
                            if (ucfList.containsKey("OrderVarChar13")) {
                                workOrderImpl.changeOrderVch13((String) ucfList.get("OrderVarChar13"));
                            }
                            if (ucfList.containsKey("OrderVarChar14")) {
                                workOrderImpl.changeOrderVch14((String) ucfList.get("OrderVarChar14"));
                            }
                            if (ucfList.containsKey("OrderVarChar15")) {
                                workOrderImpl.changeOrderVch15((String) ucfList.get("OrderVarChar15"));
                            }

                            // 5 flag columns
                            if (ucfList.containsKey("OrderFlag1") && StringUtils.isNotBlank(ucfList.get("OrderFlag1").toString())) {
                                workOrderImpl.changeOrderFlag1(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag1").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag2") && StringUtils.isNotBlank(ucfList.get("OrderFlag2").toString())) {
                                workOrderImpl.changeOrderFlag2(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag2").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag3") && StringUtils.isNotBlank(ucfList.get("OrderFlag3").toString())) {
                                workOrderImpl.changeOrderFlag3(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag3").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag4") && StringUtils.isNotBlank(ucfList.get("OrderFlag4").toString())) {
                                workOrderImpl.changeOrderFlag4(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag4").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag5") && StringUtils.isNotBlank(ucfList.get("OrderFlag5").toString())) {
                                workOrderImpl.changeOrderFlag5(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag5").toString().trim()));
                            }

                            // 5 long varchar columns
                            if (ucfList.containsKey("OrderText1")) {
                                workOrderImpl.changeOrderLongVarChar1((String) ucfList.get("OrderText1"));
                            }
                            if (ucfList.containsKey("OrderText2")) {
                                workOrderImpl.changeOrderLongVarChar2((String) ucfList.get("OrderText2"));
                            }
                            if (ucfList.containsKey("OrderText3")) {
                                workOrderImpl.changeOrderLongVarChar3((String) ucfList.get("OrderText3"));
                            }
                            if (ucfList.containsKey("OrderText4")) {
                                workOrderImpl.changeOrderLongVarChar4((String) ucfList.get("OrderText4"));
                            }
                            if (ucfList.containsKey("OrderText5")) {
                                workOrderImpl.changeOrderLongVarChar5((String) ucfList.get("OrderText5"));
                            }

                            // 5 number columns
                            if (ucfList.containsKey("OrderNumber1")) {
                                // The number fields go through ConversionUtils.toBigDecimal with
                                // no blank check here.
                                workOrderImpl.changeOrderNum1(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber1")));
                            }
                            if (ucfList.containsKey("OrderNumber2")) {
                                workOrderImpl.changeOrderNum2(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber2")));
                            }
                            if (ucfList.containsKey("OrderNumber3")) {
                                workOrderImpl.changeOrderNum3(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber3")));
                            }
                            if (ucfList.containsKey("OrderNumber4")) {
                                workOrderImpl.changeOrderNum4(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber4")));
                            }
                            if (ucfList.containsKey("OrderNumber5")) {
                                workOrderImpl.changeOrderNum5(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber5")));
                            }

                            // 5 date columns
                            // the minimum date means no date
                            if (ucfList.containsKey("OrderDate1")) {
                                Date itemDate1 = ConversionUtils.toDate(ucfList.get("OrderDate1"));
                                // The same sentinel rule as the scheduled dates applies here. The
                                // UCF value is first converted by ConversionUtils.toDate, and then
                                // its formatted text is compared.
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate1))) {
                                    workOrderImpl.changeOrderDate1(null);
                                } else {
                                    workOrderImpl.changeOrderDate1(itemDate1);
                                }
                            }

                            if (ucfList.containsKey("OrderDate2")) {
                                Date itemDate2 = ConversionUtils.toDate(ucfList.get("OrderDate2"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate2))) {
                                    workOrderImpl.changeOrderDate2(null);
                                } else {
                                    workOrderImpl.changeOrderDate2(itemDate2);
                                }
                            }

                            if (ucfList.containsKey("OrderDate3")) {
                                Date itemDate3 = ConversionUtils.toDate(ucfList.get("OrderDate3"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate3))) {
                                    workOrderImpl.changeOrderDate3(null);
                                } else {
                                    workOrderImpl.changeOrderDate3(itemDate3);
                                }
                            }

                            if (ucfList.containsKey("OrderDate4")) {
                                Date itemDate4 = ConversionUtils.toDate(ucfList.get("OrderDate4"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate4))) {
                                    workOrderImpl.changeOrderDate4(null);
                                } else {
                                    workOrderImpl.changeOrderDate4(itemDate4);
                                }
                            }

                            if (ucfList.containsKey("OrderDate5")) {
                                Date itemDate5 = ConversionUtils.toDate(ucfList.get("OrderDate5"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate5))) {
                                    workOrderImpl.changeOrderDate5(null);
                                } else {
                                    workOrderImpl.changeOrderDate5(itemDate5);
                                }
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Copies the mapped work order information onto the work order request.
     *
     * @param productionOrderType
     * @param workOrderRequest
     * @throws MappingException
     */
    protected void mapWorkOrderRequestInfo(ProductionOrderType productionOrderType, WorkOrderRequest workOrderRequest) throws MappingException {
        // map the work order object to the work order request
        WorkOrder workOrder = workOrderRequest.getWorkOrder();
        // The new ERP number comes from the order number, not from the ExternalErpNo set during
        // mapping.
        workOrderRequest.changeNewOrderErpNumber(workOrder.getOrderNo());
        workOrderRequest.setOrderQuantity(workOrder.getOrderQty());

        // the reason code goes to the ERP order type when called from foundation, otherwise to the order type
        if (workOrderRequest.getUserField("CALLED_FROM") != null &&
                SoluminaUtils.stringEquals(workOrderRequest.getUserField("CALLED_FROM").toString(), "FOUNDATION")) {
            workOrderRequest.setErpOrderType((String) workOrder.getUserField("ERP_ORDER_TYPE"));
        } else {
            workOrderRequest.setOrderType((String) workOrder.getUserField("ERP_ORDER_TYPE"));
        }
        // The part number and part change are copied even when null. The plan, location, program
        // and date fields below are copied only when non-null, so a null there never overwrites
        // the request.
        workOrderRequest.setPartNumber(workOrder.getPartNo());
        workOrderRequest.setPartChange(workOrder.getPartChg());

        if (workOrder.getPlanNumber() != null) {
            workOrderRequest.setPlanNumber(workOrder.getPlanNumber());
        }

        if (workOrder.getPlanRevision() != null) {
            workOrderRequest.setPlanRevision(workOrder.getPlanRevision());
        }

        if (workOrder.getPlanVersion() != null) {
            workOrderRequest.setPlanVersion(workOrder.getPlanVersion());
        }

        if ((productionOrderType.getProductionOrderHeader() != null) && (productionOrderType.getProductionOrderHeader().getNoteList() != null)
                && (!productionOrderType.getProductionOrderHeader().getNoteList().isEmpty())) {
            // Only the first header Note is copied, and only when its text is non-empty.
            NoteType noteType = productionOrderType.getProductionOrderHeader().getNoteList().get(0);
            if (StringUtils.isNotEmpty(noteType.getStringValue())) {
                workOrderRequest.setRequestNote(noteType.getStringValue());
            }
        }

        if (workOrder.getAsgndWorkLoc() != null) {
            workOrderRequest.setAssignedWorkLocation(workOrder.getAsgndWorkLoc().getValue());
        }
        if (workOrder.getProgram() != null) {
            workOrderRequest.setProgram(workOrder.getProgram());
        }

        if (workOrder.getAccountLabor() != null) {
            workOrderRequest.setAccountLabor(workOrder.getAccountLabor());
        }

        if (workOrder.getOrderUnits() != null) {
            workOrderRequest.setOrderUnits(workOrder.getOrderUnits());
        }

        // A schedule date cleared by the sentinel rule is null on the work order, so the request
        // keeps its earlier schedule date instead of being cleared.
        if (workOrder.getSchedStartDate() != null) {
            workOrderRequest.setScheduleStartDate(workOrder.getSchedStartDate());
        }

        if (workOrder.getSchedEndDate() != null) {
            workOrderRequest.setScheduleEndDate(workOrder.getSchedEndDate());
        }

    }

}
