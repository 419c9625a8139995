/*
 * Keeps liens on serial and lot units, and the order holds that enforce them, for discrepancy,
 * work order and inspection order liens and the inherited liens these pass to parent units through
 * the as-worked BOM. Create paths reopen or insert a unit's lien, then pick the orders to hold
 * from a stop-orders value taken from the discrepancy line or FOUNDATION parameters. Hold steps
 * reopen and roll up a found hold and insert one when the lookup fails. Remove paths close holds
 * and mark liens CLOSED, CANCELED or REMOVED. Inherited order liens store LIEN_ID in the shared
 * BOM rows before the hold builders read it.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * The Class LienImpl is responsible for handling Liens and Liens Holds Operations.
 * 
 */
public class LienImpl implements ILien {
    /**
     * Used only at debug level, to record the empty-result exceptions that the lookups below treat
     * as an ordinary "not found" outcome rather than an error.
     */
    private Log logger = LogFactory.getLog(getClass());

    /**
     * Order lookups: status checks against CLOSE, order numbers, parent order and lot number, and
     * item/serial/lot details for inherited order liens.
     */
    private IOrderDao orderDao = null;
    /**
     * Source of every lien start and end date in this class, so dates come from the database clock
     * rather than the JVM clock.
     */
    private IDateUtils dateUtils = null;

    /**
     * Reads FOUNDATION parameters by name first and group second, resolves the orders a unit is
     * on, and gives a unit's status on an order.
     */
    private ISerialDao serialDao = null;
    /**
     * Reads discrepancy line settings, stop-orders values, as-worked BOM rows of parent units and
     * part numbers of item ids.
     */
    private IDiscrepancyDao discrepancyDao = null;
    /**
     * Resolves a part, serial number and lot number to a map holding LOT_ID and SERIAL_ID (and, on
     * the serial path, ORDER_ID); a null result leaves both ids unset.
     */
    private IAsWorkedItemMain asWorkedItem = null;
    /**
     * Used only to read a lot number for a lot id on a given order when building inherited hold
     * text.
     */
    private ILotDao lotDao = null;
    /**
     * Hold service that inserts, closes and rolls up order holds; every hold change in this class
     * goes through it or through lienDao.updateHoldStatus followed by rollUpHold.
     */
    private IHold hold = null;
    /**
     * Reads the inherited stop-orders parameters; its argument order is group first, then
     * parameter name, the reverse of serialDao.selectParameterValue.
     */
    private IGlobalConfigurationDao globalConfigurationDao = null;
    /**
     * Checked for the DISC_LIEN_OVERRIDE privilege before either stop-order override runs.
     */
    @Reference
    private IUser privilege = null;
    /**
     * Used only to set a discrepancy line's block status back to PENDING after a stop-order
     * override.
     */
    @Reference
    private IDiscrepancy discrepancy = null;
    /**
     * Raises the override errors and shows the "nothing changed" message in the two override
     * methods.
     */
    @Reference
    private IMessage message = null;
    /**
     * Fallback source of lien ids, used whenever the auto number generator returns an empty id or,
     * for inherited discrepancy liens, when no generator name is configured.
     */
    private DataFieldMaxValueIncrementer soluminaSequence;
    /**
     * Main data access for liens and lien holds: existence lookups, inserts, status updates and
     * hold id lookups keyed by hold type, lien, order and unit.
     */
    private ILienDao lienDao;
    /**
     * Used only to fetch the data collection titles shown for over-inspection holds in
     * selectOrderLienHoldsInfo.
     */
    private IStepDatColDao widStepDatColDao = null;
    /**
     * Produces lien ids per document type (Discrepancy, Process Order, INSPECTION); an empty id
     * sends the caller to soluminaSequence.
     */
    @Reference
    private IAutoNumberGenerator autoNumberGenerator = null;
    /**
     * Turns reference text plus parameters into link text for the hold list display in
     * selectOrderLienHoldsInfo and generateLinkForDiscrepancy.
     */
    private IEvent event = null;

    /**
     * Used only to look up inspection order numbers for inspection-related hold rows.
     */
    private ICaDao caDao = null;
    @Reference
    private IWorkOrderStatus workOrderStatus = null;

    @Reference
    private IHoldDao holdDao = null;

    /**
     * Entry point for a new discrepancy on a unit. For a unit with serial and lot flags both 'N'
     * no lien is written; a hold goes on the originating order only when the line's stop orders
     * are not NONE, orderId is non-empty and that order is not CLOSE. Controlled units get one
     * lien per serial, or one for the lot, reopened or inserted, then holds chosen by the line's
     * stop-orders value, then inherited liens on the parent units.
     */
    @Override
    public void createDiscrepancyLienAndOrderHolds(String orderId, String orderNumber, String operationNumber,
            String itemId, String partNumber, String partChange, String discrepancyId, Number discrepancyLineNumber,
            String[] serials, String lotNumber, String serialFlag, String lotFlag, String control, String calledFrom) {



        // If non control stop only the originating work order
        if (this.isNonControl(serialFlag, lotFlag)) {
            // Get the discrepancy stop orders
            String lienDiscStopOrders = this.getLienDiscStopOrder(discrepancyId, discrepancyLineNumber);
            // if unit is non control create order hold only if (a)stop order is not
            // "none" (b) there is a work order returned from the calling parameter and
            // (c) the order is not already closed
            if (!StringUtils.equalsIgnoreCase(lienDiscStopOrders, "NONE") && !StringUtils.isEmpty(orderId)
                    && !this.orderDao.selectOrderStatusExists(orderId, "CLOSE")) {
                // create order hold
                createOrUpdateDILienHold(orderId, orderNumber, null, lotNumber, null, discrepancyId,
                        discrepancyLineNumber);
            }

        } else {

            // Read once before the loop; the FOUNDATION value of LIEN_DISC_PERSIST_AUTHORIZATION
            // is stored on each lien inserted here and is 'N' when the parameter row is absent.
            String lienDiscPersistAuthorization = this.getLienDiscPersistAuthFlag();

            // One database timestamp shared by each lien this method inserts directly; inherited
            // liens take their own date later.
            Date lienStartDate = this.dateUtils.selectDBSystemDate();
            // Both a new lien and a found lien end up OPEN, so calling this again for a unit whose
            // lien was closed reopens that lien instead of adding a second one.
            String lienStatus = "OPEN";


            // Any control value containing SERIAL, such as SERIAL or SERIAL-LOT, takes the
            // per-serial path; a null control fails StringUtils.contains and takes the lot path.
            if (StringUtils.contains(control, "SERIAL")) {
                // A serial unit without a lot number is resolved and stored under lot 'N/A'.
                String lotNo = StringUtils.defaultIfEmpty(lotNumber, "N/A");
                // serials must be non-null on this path; each entry gets its own lien, its own
                // holds and its own inheritance pass.
                for (int i = 0; i < serials.length; i++) {

                    // The same value is passed to the hold calls below as serials[i].
                    String serialNo = serials[i];

                    // check if the as worked item passed is valid or exists in our system or not.
                    Map asWorkedItemInformation = this.asWorkedItem.getAsWorkedItem(partNumber, serialNo, lotNo);

                    String lotId = null;
                    String serialId = null;

                    // An unresolved unit leaves both ids null, and the lien lookup, insert and
                    // order queries below then run with null serial and lot ids.
                    if (asWorkedItemInformation != null) {
                        lotId = (String) asWorkedItemInformation.get("LOT_ID");
                        serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
                    }


                    String lienId = null;
                    try {
                        // Lookup by part, unit ids and discrepancy line; an
                        // EmptyResultDataAccessException from it means no lien exists yet and
                        // drives the insert in the catch block.
                        lienId = this.lienDao.selectDiscrepancyLiensExists(partNumber, serialId, lotId,
                                discrepancyId, discrepancyLineNumber);
                        // Reopens the found lien by passing a null end date and status OPEN to the
                        // DAO.
                        this.lienDao.updateDiscrepancyLien(lienId, null, lienStatus);
                    } catch (EmptyResultDataAccessException e) {
                        // Generator keyed by discrepancy id and line with document type
                        // Discrepancy; no order id is passed.
                        lienId = this.autoNumberGenerator.getNextLienIdFromNumberGenerator(null, discrepancyId,
                                discrepancyLineNumber, "Discrepancy");
                        // An empty generator result falls back to the database sequence, so a
                        // missing generator setup does not stop lien creation.
                        if (StringUtils.isEmpty(lienId)) {
                            lienId = this.soluminaSequence.nextStringValue();
                        }

                        logger.debug(e.getMessage(), e);
                        // New lien with no inherited lien id, the persist flag read above, the raw
                        // serial number and the lot number defaulted to 'N/A'.
                        this.lienDao.insertDiscrepancyLienDescription(partNumber, serialId, lotId, lienId, null,
                                discrepancyId, discrepancyLineNumber, lienStatus, lienStartDate, null,
                                lienDiscPersistAuthorization, null, null, serialNo, lotNo);
                    }

                    /*
                     * check the dic stop order no value from the discrepancy line item. if it is not null and is "ORIGINATING_ORDER"
                     * then create lien hold on the originating order. else if it is "ALL_ORDERS " then create lien hold on all the
                     * orders which uses this as worked item.
                     */
                    String lienDiscStopOrders = null;
                    // Read directly rather than through getLienDiscStopOrder, so a missing
                    // discrepancy row leaves the value null; null matches neither branch below and
                    // no hold is placed for this serial.
                    try {
                        lienDiscStopOrders = this.discrepancyDao
                                .selectLienDiscStopOrdersFromDiscrepancy(discrepancyId, discrepancyLineNumber);
                    } catch (EmptyResultDataAccessException exc) {
                        logger.debug(exc.getMessage(), exc);
                    }

                    // Case is ignored, so a stored value such as originating_order also selects
                    // this branch.
                    if (StringUtils.equalsIgnoreCase(lienDiscStopOrders, "ORIGINATING_ORDER")) {

                        // With an empty orderId the lien still exists and inheritance below still
                        // runs; only the originating-order hold is skipped.
                        if (!StringUtils.isEmpty(orderId)) {
                            // create order hold
                            createOrUpdateDILienHold(orderId, orderNumber, serials[i], lotNumber, lienId, discrepancyId,
                                    discrepancyLineNumber);
                        }

                    } else if (StringUtils.equalsIgnoreCase(lienDiscStopOrders, "ALL_ORDERS")) {
                        // Every order row recorded for this serial or lot unit; rows whose order
                        // status is CLOSE are skipped just below.
                        List<SerialDesc> allOrdersOnUnit = this.lienDao.selectSerialDesc(serialId, lotId);
                        for (SerialDesc serialDesc : allOrdersOnUnit) {
                            // Order status is compared ignoring case against CLOSE, so only orders
                            // in other states receive a hold.
                            if (!StringUtils.equalsIgnoreCase(serialDesc.getOrderDesc().getOrderStatus(), "CLOSE")) {
                                // The hold is placed on each open order of the unit but carries
                                // the originating orderNumber passed in, not that order's own
                                // number.
                                createOrUpdateDILienHold(serialDesc.getId().getOrderId(), orderNumber, serials[i],
                                        lotNumber, lienId, discrepancyId, discrepancyLineNumber);
                            }
                        }

                    }

                    // inherited discrepancy lien and order holds
                    Map lienToInheritMap = new HashMap();
                    // Inheritance takes a list of maps keyed LIEN_ID, DISC_ID and DISC_LINE_NO;
                    // here it holds only the lien just reopened or inserted, for example
                    // {LIEN_ID=L1, DISC_ID=D1, DISC_LINE_NO=2}.
                    lienToInheritMap.put("LIEN_ID", lienId);
                    lienToInheritMap.put("DISC_ID", discrepancyId);
                    lienToInheritMap.put("DISC_LINE_NO", discrepancyLineNumber);

                    List<Map> lienToInheritList = new ArrayList<Map>();
                    lienToInheritList.add(lienToInheritMap);

                    // Runs once per serial, so a parent unit gets a separate inherited lien for
                    // each discrepant serial installed on it; calledFrom is passed as null.
                    this.createDiscrepancyInheritedLienAndOrderHolds(orderId, itemId, partNumber, partChange, serialFlag,
                            lotFlag, serialId, lotId, control, lienToInheritList, null);

                }
            } else {
                // The lot path keeps the given lot number unchanged and stores the serial number
                // as 'N/A'.
                String lotNo = lotNumber;

                /*
                 * check if the as worked item passed is valid or exists in our system or not.
                 */
                Map asWorkedItemInformation = this.asWorkedItem.getAsWorkedItem(partNumber, "N/A", lotNumber);

                String lotId = null;
                String serialId = null;

                // When the lot cannot be resolved both ids stay null, as on the serial path.
                if (asWorkedItemInformation != null) {
                    lotId = (String) asWorkedItemInformation.get("LOT_ID");
                    serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
                }

                String lienId = null;
                try {
                    // Same reopen-or-insert pattern as the serial path, producing one lien for the
                    // whole lot.
                    lienId = this.lienDao.selectDiscrepancyLiensExists(partNumber, serialId, lotId, discrepancyId,
                            discrepancyLineNumber);
                    this.lienDao.updateDiscrepancyLien(lienId, null, lienStatus);
                } catch (EmptyResultDataAccessException e) {
                    // Same generator call as the serial path; an empty result falls back to the
                    // sequence just below.
                    lienId = this.autoNumberGenerator.getNextLienIdFromNumberGenerator(null, discrepancyId,
                            discrepancyLineNumber, "Discrepancy");
                    if (StringUtils.isEmpty(lienId)) {
                        lienId = this.soluminaSequence.nextStringValue();
                    }
                    logger.debug(e.getMessage(), e);
                    // The serial number column is fixed to 'N/A' for a lot lien.
                    this.lienDao.insertDiscrepancyLienDescription(partNumber, serialId, lotId, lienId, null,
                            discrepancyId, discrepancyLineNumber, lienStatus, lienStartDate, null,
                            lienDiscPersistAuthorization, null, null, "N/A", lotNo);
                }
                /*
                 * check the dic stop order no value from the discrepancy line item. if it is not null and is "ORIGINATING_ORDER"
                 * then create lien hold on the originating order. else if it is "ALL_ORDERS " then create lien hold on all the
                 * orders which uses this as worked item.
                 */
                String lienDiscStopOrders = this.getLienDiscStopOrder(discrepancyId, discrepancyLineNumber);
                // Here the helper is used, so a missing discrepancy row becomes NONE and places no
                // hold.
                if (StringUtils.equalsIgnoreCase(lienDiscStopOrders, "ORIGINATING_ORDER")) {

                    // No serial number is passed, since the hold applies to the lot as a whole.
                    if (!StringUtils.isEmpty(orderId)) {
                        // create order hold
                        createOrUpdateDILienHold(orderId, orderNumber, null, lotNumber, lienId, discrepancyId,
                                discrepancyLineNumber);
                    }

                } else if (StringUtils.equalsIgnoreCase(lienDiscStopOrders, "ALL_ORDERS")) {
                    // Every order the lot appears on, as returned by selectSerialDesc for the
                    // resolved ids.
                    List<SerialDesc> allOrdersOnUnit = this.lienDao.selectSerialDesc(serialId, lotId);
                    for (SerialDesc serialDesc : allOrdersOnUnit) {
                        // Each returned order gets a hold created or reopened, again carrying the
                        // originating orderNumber.
                        createOrUpdateDILienHold(serialDesc.getId().getOrderId(), orderNumber, null, lotNumber, lienId,
                                discrepancyId, discrepancyLineNumber);
                    }
                }

                // inherited discrepancy lien and order holds
                Map lienToInheritMap = new HashMap();
                // Same single-entry lien map shape as the serial path, passed on so the lot's
                // parents inherit this lien.
                lienToInheritMap.put("LIEN_ID", lienId);
                lienToInheritMap.put("DISC_ID", discrepancyId);
                lienToInheritMap.put("DISC_LINE_NO", discrepancyLineNumber);

                List<Map> lienToInheritList = new ArrayList<Map>();
                lienToInheritList.add(lienToInheritMap);

                // Parent units of the lot inherit the lien and receive holds according to the
                // line's inherited stop-orders value.
                this.createDiscrepancyInheritedLienAndOrderHolds(orderId, itemId, partNumber, partChange, serialFlag,
                        lotFlag, serialId, lotId, control, lienToInheritList, null);

            }
        }
    }

    /**
     * Returns the line's stop-orders value; a missing row gives 'NONE', which callers treat as "no
     * hold", while a row that exists with a null value comes back as null.
     */
    private String getLienDiscStopOrder(String discrepancyId, Number discrepancyLineNumber) {
        String lienDiscStopOrders = null;
        try {
            lienDiscStopOrders = this.discrepancyDao.selectLienDiscStopOrdersFromDiscrepancy(discrepancyId,
                    discrepancyLineNumber);
        } catch (EmptyResultDataAccessException exc) {
            logger.debug(exc.getMessage(), exc);
            // Callers compare against NONE, ORIGINATING_ORDER and ALL_ORDERS ignoring case, so
            // this default suppresses every hold.
            lienDiscStopOrders = "NONE";
        }
        return lienDiscStopOrders;
    }

    /**
     * True only when both flags compare equal to 'N' through SoluminaUtils.stringEquals. Example:
     * serialFlag 'N' and lotFlag 'Y' give false, so the unit is treated as controlled and gets a
     * lien.
     */
    private boolean isNonControl(String serialFlag, String lotFlag) {
        return SoluminaUtils.stringEquals(serialFlag, "N") && SoluminaUtils.stringEquals(lotFlag, "N");
    }

    /**
     * Returns the FOUNDATION value of LIEN_DISC_PERSIST_AUTHORIZATION, or 'N' when no parameter
     * row exists.
     */
    private String getLienDiscPersistAuthFlag() {
        String lienDiscPersistAuthorization = null;
        try {
            // The parameter name comes first and the group second for this DAO; upperCase leaves
            // FOUNDATION unchanged.
            lienDiscPersistAuthorization = this.serialDao.selectParameterValue(
                    "LIEN_DISC_PERSIST_AUTHORIZATION", StringUtils.upperCase("FOUNDATION"));
        } catch (EmptyResultDataAccessException exc) {
            // The default is set silently, without the debug log the other lookups write.
            lienDiscPersistAuthorization = "N";
            
            
        }
        return lienDiscPersistAuthorization;
    }

    /**
     * Convenience overload that loads the unit's as-worked BOM rows, whose PARENT_* columns and
     * ORDER_ID describe the units it is installed on, and delegates to the main method.
     */
    @Override
    public void createDiscrepancyInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber,
            String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control,
            List liensToInheritList, String calledFrom) {


        List asWorkedBomList = this.discrepancyDao.selectAsWorkedBomInformation(serialId, lotId, itemId);
        createDiscrepancyInheritedLienAndOrderHolds(orderId, itemId, partNumber, partChange, serialFlag, lotFlag,
                serialId, lotId, control, liensToInheritList, calledFrom, asWorkedBomList);
    }

    /**
     * For each lien map, first reopens or inserts an inherited discrepancy lien on each parent row
     * of asWorkedBomList, then places holds according to the line's inherited stop-orders value.
     * Both lists must be non-null; an empty BOM list writes no liens, and the hold builders
     * iterate the same empty list, so no holds follow either.
     */
    @Override
    public void createDiscrepancyInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber,
            String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control,
            List liensToInheritList, String calledFrom, List asWorkedBomList) {

        // Each entry must be a Map with LIEN_ID, DISC_ID and DISC_LINE_NO; a differently shaped
        // entry fails at the casts below.
        Iterator liensToInheritIterator = liensToInheritList.listIterator();
        while (liensToInheritIterator.hasNext()) {
            Map lienToInheritMap = (Map) liensToInheritIterator.next();

            String inheritedLienId = (String) lienToInheritMap.get("LIEN_ID");
            String discrepancyId = (String) lienToInheritMap.get("DISC_ID");
            Number discrepancyLineNumber = (Number) lienToInheritMap.get("DISC_LINE_NO");
            // Sized to the BOM so createInheritedDiscrepancyLien can record each parent item id by
            // position.
            String[] assignedItemIds = new String[asWorkedBomList.size()];

            // Start index for that array; it is passed by value, so increments inside the callee
            // do not come back here.
            int i = 0;

            // A fresh iterator per lien is needed because the lien creator consumes it to the end.
            Iterator asWorkedBomIterator = asWorkedBomList.listIterator();
            if (asWorkedBomIterator.hasNext()) {
                // create discrepancy liens
                this.createInheritedDiscrepancyLien(inheritedLienId, discrepancyId, discrepancyLineNumber,
                        assignedItemIds, i, asWorkedBomIterator);
            }
            // create discrepancy lien holds

            Map<String, String> persistAuthorizationInfoMap = getDiscrepancyPersistAuthorizationInformation(inheritedLienId);
            // Persist settings belong to the source lien; flag 'Y' limits holds to the BOM row
            // whose PARENT_ITEM_ID equals LIEN_PERSIST_UPTO_ITEM_ID, while 'N' places holds for
            // every row.
            String persistAuthorizationFlag = persistAuthorizationInfoMap.get("LIEN_DISC_PERSIST_AUTH_FLAG");
            // Null when the lien has no up-to item or its row is missing; with flag 'Y' a null
            // here matches only rows whose PARENT_ITEM_ID is also null.
            String persistUptoItemId = persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");


            /**
             * If DICSTL Flag of a discrepancy line is false , gets the value of LIEN_DISC_INH_STOP_ORDERS of configurable table. If
             * ORDER_CONTROL is None and the Flag is ALL_ORDERS, the holds will be created for DICRTL linked to the parent on
             * installed order. If ORDER_CONTROL is not None or its is anyother value except INSTALL_ORDER, holds will created for
             * linked discrepancies are generated for all open linked orders.
             */
            String lienDiscrepancyInheritedStopOrders = this.getLienDiscrepancyInheritedStopOrders(discrepancyId,
                    discrepancyLineNumber);

            // Example: control SERIAL with ALL_ORDERS selects the all-orders builder, while
            // control NONE with ALL_ORDERS is narrowed to install orders. A null value from the
            // line, or any value other than the three named ones, places no holds.
            if (StringUtils.equalsIgnoreCase(lienDiscrepancyInheritedStopOrders, "INSTALL_ORDER")
                    || (StringUtils.equalsIgnoreCase(control, "NONE") && StringUtils
                            .equalsIgnoreCase(lienDiscrepancyInheritedStopOrders, "ALL_ORDERS"))) {
                // make number of holds as per number of linked work orders
                this.createInheritedDiscLienHold_InstallOrder(asWorkedBomList, inheritedLienId, discrepancyId,
                        discrepancyLineNumber, persistAuthorizationFlag, persistUptoItemId);
            } else if (StringUtils.equalsIgnoreCase(lienDiscrepancyInheritedStopOrders, "ALL_ORDERS")) {
                // Holds every open order on each qualifying parent unit, subject to the
                // non-controlled order filter in that builder.
                this.createInheritedDiscLienHold_AllOrders(asWorkedBomList, inheritedLienId, discrepancyId,
                        discrepancyLineNumber, persistAuthorizationFlag, persistUptoItemId);
            } else if (StringUtils.equalsIgnoreCase(lienDiscrepancyInheritedStopOrders, "NONE")) {

            }

        }
    }


    /**
     * Returns a map holding both keys: the lien's stored flag and up-to item id when the DAO
     * returns a non-empty map, otherwise flag 'N' with a null item id. Example: no lien row gives
     * {LIEN_DISC_PERSIST_AUTH_FLAG=N, LIEN_PERSIST_UPTO_ITEM_ID=null}.
     */
    @Override
    public Map<String, String> getDiscrepancyPersistAuthorizationInformation(String inheritedLienId) {
        // Pre-filled with an empty map so the put calls below have a target when the lookup
        // throws.
        Map<String, String> persistAuthorizationInfoMap = new HashMap<String, String>();
        try {
            // EmptyResultDataAccessException for an unknown lien is caught below and leaves the
            // empty map in place.
            persistAuthorizationInfoMap = lienDao.selectDiscrepancyLienPersistAuthorizationFlag(inheritedLienId);
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }

        String persistAuthorizationFlag = null;
        String persistUptoItemId = null;
        if (MapUtils.isNotEmpty(persistAuthorizationInfoMap)) {
            persistAuthorizationFlag = persistAuthorizationInfoMap.get("LIEN_DISC_PERSIST_AUTH_FLAG");
            persistUptoItemId = persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
        } else {
            persistAuthorizationFlag = "N";
        }

        // Writes back into the map the DAO returned, or into the empty HashMap, so callers can
        // read both keys directly.
        persistAuthorizationInfoMap.put("LIEN_DISC_PERSIST_AUTH_FLAG", persistAuthorizationFlag);
        persistAuthorizationInfoMap.put("LIEN_PERSIST_UPTO_ITEM_ID", persistUptoItemId);
        return persistAuthorizationInfoMap;
    }

    /**
     * Places inherited discrepancy lien holds on the open orders of each qualifying parent unit.
     * Non-controlled orders on a parent unit are kept only when their id appears among the install
     * orders in the BOM rows. Stop types are looked up once per order type within a call and
     * cached in a local map.
     */
    void createInheritedDiscLienHold_AllOrders(List asWorkedBomList, String inheritedLienId, String discrepancyId,
            Number discrepancyLineNumber, String persistAuthorizationFlag, String persistUptoItemId) {
        // comma separated ids of the orders the component is installed on
        String ordersWithInstalledComp = (String) asWorkedBomList.stream()
                .map(i -> (String) ((Map) i).get("ORDER_ID")).collect(Collectors.joining(","));


        // Rows are read in list order; each row is one parent unit with its item, serial, lot and
        // install order.
        Iterator asWorkedBomIterator = asWorkedBomList.listIterator();

        Map<String, String> lienDiscInheritedStopTypeMap = new HashMap<String, String>();

        while (asWorkedBomIterator.hasNext()) {
            Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();
            // Compared with the source lien's persist-up-to item when the persist flag is 'Y'.
            String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");


            /*
             * if persist authorization flag value is Y and current item id is last part then iterate for remaining item ids
             * currently attached to serial and lot , create open disc lien holds to them.
             */
            if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                    || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                            .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {

                // Reached when the flag is 'N', or the flag is 'Y' and this row's parent item is
                // the persist-up-to item; any other flag value, including null, skips the row.
                String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");

                // Every order row for the parent unit, read with its order, lot and serial
                // details.
                List<SerialDesc> allOrdersOnUnit = this.lienDao.selectSerialDesc(inheritingSerialId, inheritingLotId);

                // Keeps an order when its serial or lot flag is set; an order with both flags
                // false is kept only when its id occurs in the install-order text built above.
                allOrdersOnUnit = allOrdersOnUnit.stream().filter(serialDesc -> {
                    boolean isNoneControl =
                            !serialDesc.getOrderDesc().getSerialFlag() && !serialDesc.getOrderDesc().getLotFlag();
                    // keep controlled orders and the none controlled orders the component is installed on
                    return !isNoneControl || StringUtils.contains(ordersWithInstalledComp, serialDesc.getId().getOrderId());
                        }).collect(Collectors.toList());

                // Each surviving order gets one hold attempt, except those whose status is CLOSE.
                for (SerialDesc serialDesc : allOrdersOnUnit) {
                    String orderIdOnUnit = serialDesc.getId().getOrderId();
                    String orderStatus = serialDesc.getOrderDesc().getOrderStatus();
                    String orderNumber = serialDesc.getOrderDesc().getOrderNo();
                    String inheritingSerialNumber = serialDesc.getSerialNo();
                    String inheritingLotNumber = serialDesc.getLotDesc().getLotNo();
                    String orderType = serialDesc.getOrderDesc().getOrderType();

                    // Filled from the cache or the DAO before the CLOSE check, so closed orders
                    // also cause a lookup when their type is new.
                    String lienDiscrepancyInheritedStopType = "";
                    if (lienDiscInheritedStopTypeMap.containsKey(orderType)) {
                        lienDiscrepancyInheritedStopType = lienDiscInheritedStopTypeMap.get(orderType);
                    } else {
                        // Queried once per distinct order type within this call; a null order type
                        // is cached under the HashMap null key like any other value.
                        lienDiscrepancyInheritedStopType = lienDao.selectLienDiscInheritedHoldStopType(orderType);
                        lienDiscInheritedStopTypeMap.put(orderType, lienDiscrepancyInheritedStopType);
                    }

                    // Case-insensitive test, so only orders whose status is not CLOSE receive or
                    // reopen a hold.
                    if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {

                        // Passing the cached stop type lets createOrUpdateInheritedDILienHold skip
                        // its own per-order lookup unless the cached value is empty.
                        createOrUpdateInheritedDILienHold(orderIdOnUnit, orderNumber, inheritingSerialNumber,
                                inheritingLotNumber, inheritingSerialId, inheritingLotId, inheritedLienId,
                                discrepancyId, discrepancyLineNumber, lienDiscrepancyInheritedStopType);
                    }
                }

            }

        }
    }

    /**
     * Same persist-flag filter as the all-orders builder, but stops only the install order
     * recorded in each BOM row's ORDER_ID. Status, number, serial and lot numbers and order type
     * come from one combined query per row, and stop types are cached per order type.
     */
    void createInheritedDiscLienHold_InstallOrder(List asWorkedBomList, String inheritedLienId, String discrepancyId,
            Number discrepancyLineNumber, String persistAuthorizationFlag, String persistUptoItemId) {
        Iterator asWorkedBomIterator;
        asWorkedBomIterator = asWorkedBomList.listIterator();

        // Local cache of order type to inherited stop type, shared across the rows of this call
        // only.
        Map<String, String> lienDiscInheritedStopTypeMap = new HashMap<String, String>();

        if (asWorkedBomIterator.hasNext()) {
            while (asWorkedBomIterator.hasNext()) {
                Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

                // Used only in the persist filter; with flag 'Y' just the row matching the
                // persist-up-to item gets a hold.
                String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

                // create a discrepancy lien hold only if its required
                if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                        || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                                .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {

                    String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                    String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                    // The install order of this parent unit, taken from the BOM row rather than
                    // looked up.
                    String inheritingOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");
                    // One lookup gives the order status, order number, order type and the parent's
                    // serial and lot numbers that go into the hold.
                    Map<String, Object> orderSerialLotInfo = this.lienDao.selectOrderSerialLotInformation(
                            inheritingOrderId, inheritingSerialId, inheritingLotId);

                    String orderStatus = (String) orderSerialLotInfo.get("ORDER_STATUS");
                    String orderNumber = (String) orderSerialLotInfo.get("ORDER_NO");
                    String inheritingSerialNumber = (String) orderSerialLotInfo.get("SERIAL_NO");
                    String inheritingLotNumber = (String) orderSerialLotInfo.get("LOT_NO");
                    String orderType = (String) orderSerialLotInfo.get("ORDER_TYPE");

                    String lienDiscrepancyInheritedStopType = "";
                    if (lienDiscInheritedStopTypeMap.containsKey(orderType)) {
                        lienDiscrepancyInheritedStopType = lienDiscInheritedStopTypeMap.get(orderType);
                    } else {
                        lienDiscrepancyInheritedStopType = lienDao.selectLienDiscInheritedHoldStopType(orderType);
                        lienDiscInheritedStopTypeMap.put(orderType, lienDiscrepancyInheritedStopType);
                    }

                    // Install orders already CLOSE get no hold, as in the all-orders builder.
                    if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {
                        // The hold is placed on the install order itself, keyed by the parent
                        // unit's serial and lot ids.
                        createOrUpdateInheritedDILienHold(inheritingOrderId, orderNumber, inheritingSerialNumber,
                                inheritingLotNumber, inheritingSerialId, inheritingLotId, inheritedLienId,
                                discrepancyId, discrepancyLineNumber, lienDiscrepancyInheritedStopType);
                    }
                }
            }
        }
    }

    /**
     * Reopens or inserts one inherited discrepancy lien per remaining BOM row, keyed by parent
     * part number, serial id and lot id under the source lien. Existing inherited liens are loaded
     * once and matched in memory instead of being queried per row. The iterator is shared with the
     * caller and left exhausted.
     */
    void createInheritedDiscrepancyLien(String inheritedLienId, String discrepancyId, Number discrepancyLineNumber,
            String[] assignedItemIds, int i, Iterator asWorkedBomIterator) {

        // Resolved once per call; a null name means new ids come from the database sequence
        // instead of the generator.
        String numberGeneratorName = autoNumberGenerator.getNumberGeneratorName(null, discrepancyId,
                discrepancyLineNumber, "Discrepancy");

        // All inherited liens already hanging off the source lien; matched below by Part_No,
        // SERIAL_ID and LOT_ID ignoring case.
        List<Map<String, Object>> discrepancyLienIdList = this.lienDao.selectInheritedDiscrepancyLien(inheritedLienId);

        // create liens
        while (asWorkedBomIterator.hasNext()) {
            Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

            // Stored in the caller's array and, together with the part number, identifies the
            // parent for matching.
            String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");
            String assignedPartNo = (String) asWorkedBomInfoMap.get("PARENT_PART_NO");
            // Records the parent item id at position i; i is a local copy of the caller's index,
            // so the array position tracks the rows read in this call.
            assignedItemIds[i] = assignedItemId;
            i++;
            // A null parent serial or lot id still matches an existing lien whose column is also
            // null, since equalsIgnoreCase treats two nulls as equal.
            String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
            String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
            String inheritingSerialNo = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_NO");
            String inheritingLotNo = (String) asWorkedBomInfoMap.get("PARENT_LOT_NO");

            String lienId = "";

            // check if the liens already exists with the same part number, serial id
            // or lot id and reopen or close them as needed

            try {
                // findAny().get() throws NoSuchElementException when nothing matches; the catch
                // below treats that, like any other exception in the reopen, as "create a new
                // inherited lien".
                Map<String, Object> discrepancyLienIdMap = discrepancyLienIdList.stream()
                        .filter(map -> (StringUtils.equalsIgnoreCase((String) map.get("Part_No"), assignedPartNo)
                                && StringUtils.equalsIgnoreCase((String) map.get("SERIAL_ID"), inheritingSerialId)
                                && StringUtils.equalsIgnoreCase((String) map.get("LOT_ID"), inheritingLotId)))
                        .findAny().get();
                lienId = (String) discrepancyLienIdMap.get("LIEN_ID");
                // Reopens the matched inherited lien with status OPEN and a null end date.
                lienDao.updateDiscrepancyLien(lienId, null, "OPEN");
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
                if (numberGeneratorName != null) {
                    // Uses the name resolved once above, so every new lien in this call draws from
                    // the same generator.
                    lienId = autoNumberGenerator.getLienId(numberGeneratorName);
                } else {
                    lienId = this.soluminaSequence.nextStringValue();
                }

                // Each new inherited lien takes its own database timestamp.
                Date lienStartDate = this.dateUtils.selectDBSystemDate();

                String tLotNo = null;
                String tSerialNo = null;

                // If either number is missing from the BOM row, both are taken from the first
                // item/serial/lot row found for the parent part; if that lookup returns nothing
                // both stay null.
                if ((StringUtils.isEmpty(inheritingSerialNo)) || (StringUtils.isEmpty(inheritingLotNo))) {
                    List<Map<String, Object>> partRelatedInfoList =
                            this.lienDao.selectItemSerialLotInfo(assignedPartNo, inheritingSerialId, inheritingLotId);

                    if (partRelatedInfoList != null && !partRelatedInfoList.isEmpty()) {
                        Map partRelatedInfoMap = (Map) partRelatedInfoList.get(0);
                        tLotNo = (String) partRelatedInfoMap.get("LOT_NO");
                        tSerialNo = (String) partRelatedInfoMap.get("SERIAL_NO");
                    }
                } else {
                    tLotNo = inheritingLotNo;
                    tSerialNo = inheritingSerialNo;
                }

                // Inherited rows carry the source lien id and no discrepancy id, line number or
                // persist flag of their own; they are always inserted as OPEN.
                this.lienDao.insertDiscrepancyLienDescription(assignedPartNo, inheritingSerialId, inheritingLotId,
                        lienId, inheritedLienId, null, null, "OPEN", lienStartDate, null, null, null, null, tSerialNo,
                        tLotNo);

            }


        }
    }

    /**
     * Ends a unit's discrepancy lien for one discrepancy line. When a lien is found its holds are
     * closed, its status is set and its inherited liens on parent units are removed. When none is
     * found, holds that match the discrepancy line and unit are looked up directly and closed.
     */
    @Override
    public void removeDiscrepancyLienFromDI(String itemId, String serialId, String lotId, String discrepancyId,
            Number discrepancyNumber, String orderControl, String calledFrom) {

        String discrepancyLienId = "";

        // One end date for the lien, read from the database clock before any change.
        Date lienEndDate = this.dateUtils.selectDBSystemDate();

        try {
            // Lookup by item id rather than part number, unlike the create path.
            discrepancyLienId = this.lienDao
                    .selectDiscrepancyLiensOnDIUnit(itemId, serialId, lotId, discrepancyId, discrepancyNumber);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            // An empty string marks "no lien" for the isNotEmpty test below.
            discrepancyLienId = ""; // no lien found.
        }

        if (StringUtils.isNotEmpty(discrepancyLienId)) {

            /*
             * If there existed a discrepancy lien on the unit for the discrepancy and/or disc line number passed, close the
             * corresponding liens.
             */

            List holdsToCloseList = this.lienDao.selectOrderDiscrepancyLienHolds(discrepancyLienId, serialId, lotId);

            // Each row is expected to hold HOLD_ID and ORDER_ID.
            Iterator holdsToCloseListIterator = holdsToCloseList.listIterator();

            while (holdsToCloseListIterator.hasNext()) {
                Map holdToCloseMap = (Map) holdsToCloseListIterator.next();
                String holdId = (String) holdToCloseMap.get("HOLD_ID");
                String orderId = (String) holdToCloseMap.get("ORDER_ID");
                // Closed through the hold service with a fixed reason text; the order comes from
                // each hold row, so holds on several orders are all closed.
                hold.closeHold(orderId, null, holdId, "Close Discrepancy Lien Hold");
            }

            // Status by caller: DeleteDISerial or CancelDI give CANCELED; every other calledFrom,
            // including null, gives CLOSED.
            String lienStatus = "CLOSED";
            if (SoluminaUtils.stringEquals(calledFrom, "DeleteDISerial")
                    || SoluminaUtils.stringEquals(calledFrom, "CancelDI")) {
                lienStatus = "CANCELED";
            }

            // The lien status is written after its holds are closed.
            this.lienDao.updateDiscrepancyLien(discrepancyLienId, lienEndDate, lienStatus);

            Map lienToInheritMap = new HashMap();
            // Same single-entry map shape the create path uses, so the inherited removal can find
            // the parent liens by source lien id.
            lienToInheritMap.put("LIEN_ID", discrepancyLienId);
            lienToInheritMap.put("DISC_ID", discrepancyId);
            lienToInheritMap.put("DISC_LINE_NO", discrepancyNumber);

            List<Map> lienToInheritList = new ArrayList<Map>();
            lienToInheritList.add(lienToInheritMap);

            // calledFrom is passed on so inherited liens get the matching status; that overload
            // also maps "Part Data Collection" to REMOVED, a value this method never maps.
            this.removeInheritedDiscrepancyLien(itemId, serialId, lotId, lienToInheritList, calledFrom);

        } else {
            // before closing holds we should check if any other unit with the part, which is installed on this unit
            // other than the one passed has discrepancy liens. if so, let the hold remain there.

            // get holds to close. get the discrepancy liens associated with the lienid and then check if any other unit with
            // the same part has liens again. if so, dont close the hold.

            List<Map> holdsToClose = this.lienDao.selectHoldsToClose(discrepancyId, discrepancyNumber, serialId, lotId);
            // Each row must hold ORDER_ID and HOLD_ID as strings; the rows are handed to closeHold
            // one by one.
            holdsToClose.stream().forEach(this::closeHold);

        }


    }

    /**
     * Method-reference target for the stream above; closes one hold with the same reason text used
     * for discrepancy lien holds.
     */
    private void closeHold(Map<String, String> holdInfo) {
        String orderId = holdInfo.get("ORDER_ID");
        String holdId = holdInfo.get("HOLD_ID");
        hold.closeHold(orderId, null, holdId, "Close Discrepancy Lien Hold");
    }

    /**
     * Work order counterpart of removeDiscrepancyLienFromDI: finds the order lien by part number,
     * unit and order, closes its holds, sets its status and removes its inherited liens. When no
     * lien is found nothing is changed.
     */
    @Override
    public void removeWorkOrderLienFromOrder(String itemId, String serialId, String lotId, String orderId,
            String orderControl, String calledFrom, String partNumber) {

        String orderLienId = "";
        // End date taken once, before the holds are closed.
        Date lienEndDate = this.dateUtils.selectDBSystemDate();

        try {
            orderLienId = this.lienDao.selectOrderLiensOnDIUnit(partNumber, serialId, lotId, orderId);
        } catch (EmptyResultDataAccessException e) {
            // The missing lien is logged at debug level and leaves the empty id that skips all
            // further work.
            logger.debug(e.getMessage(), e);
            orderLienId = "";
        }

        if (StringUtils.isNotEmpty(orderLienId)) {
            // Work order lien holds for this lien and unit, each row with HOLD_ID and ORDER_ID.
            List holdsToCloseList = this.lienDao.selectWorkOrderLienHolds(orderLienId, serialId, lotId);

            Iterator holdsToCloseListIterator = holdsToCloseList.listIterator();

            while (holdsToCloseListIterator.hasNext()) {
                Map holdToCloseMap = (Map) holdsToCloseListIterator.next();
                String holdId = (String) holdToCloseMap.get("HOLD_ID");
                String holdOrderId = (String) holdToCloseMap.get("ORDER_ID");
                // The hold's own order id is used, which may differ from the order that owns the
                // lien.
                hold.closeHold(holdOrderId, null, holdId, "Close Order Lien Hold");
            }

            // DeleteOrderSerial or CancelOrder give CANCELED; any other calledFrom, including
            // null, gives CLOSED.
            String lienStatus = "CLOSED";
            if (SoluminaUtils.stringEquals(calledFrom, "DeleteOrderSerial")
                    || SoluminaUtils.stringEquals(calledFrom, "CancelOrder")) {
                lienStatus = "CANCELED";
            }

            this.lienDao.updateOrderLien(orderLienId, lienEndDate, lienStatus);

            Map lienToInheritMap = new HashMap();
            lienToInheritMap.put("LIEN_ID", orderLienId);
            // Work order lien maps carry ORDER_ID instead of the discrepancy keys used for
            // discrepancy liens.
            lienToInheritMap.put("ORDER_ID", orderId);

            List<Map> lienToInheritList = new ArrayList<Map>();
            lienToInheritList.add(lienToInheritMap);

            // Parent units of this unit lose their inherited liens and holds for this order lien.
            this.removeInheritedOrderLien(itemId, serialId, lotId, lienToInheritList, calledFrom);

        }

    }

    /**
     * Overload without a BOM list; the null makes the main method load the component's parent list
     * itself.
     */
    public void removeInheritedDiscrepancyLien(String itemId, String serialId, String lotId, List liensToInheritList,
            String calledFrom) {
        removeInheritedDiscrepancyLien(itemId, serialId, lotId, liensToInheritList, null, calledFrom);

    }

    /**
     * Sets each inherited discrepancy lien on the parent units to a status derived from calledFrom
     * and closes its holds on every order of each parent. Example: CancelDI gives CANCELED, "Part
     * Data Collection" gives REMOVED, anything else gives CLOSED.
     */
    @Override
    public void removeInheritedDiscrepancyLien(String itemId, String serialId, String lotId, List liensToInheritList,
            List asWorkedBomList, String calledFrom) {
        String lienStatus = "CLOSED";
        if (SoluminaUtils.stringEquals(calledFrom, "DeleteDISerial")
                || SoluminaUtils.stringEquals(calledFrom, "CancelDI")) {
            lienStatus = "CANCELED";
        } else if (SoluminaUtils.stringEquals(calledFrom, "Part Data Collection")) {
            /**
             * The Lien status will be "removed" if the parts are uninstalled/removed from the part data collection ui
             */
            lienStatus = "REMOVED";
        }

        if (asWorkedBomList == null) {
            // getComponentParentList, not the selectAsWorkedBomInformation call of the create
            // path, supplies the parents when none were passed.
            asWorkedBomList = this.discrepancyDao.getComponentParentList(serialId, lotId, itemId);
        }

        Iterator liensToInheritIterator = liensToInheritList.listIterator();

        // An empty lien list does nothing; each lien map must carry LIEN_ID, while DISC_ID and
        // DISC_LINE_NO are read but not needed below.
        if (liensToInheritIterator.hasNext()) {

            while (liensToInheritIterator.hasNext()) {

                Map lienToInheritMap = (Map) liensToInheritIterator.next();


                String inheritedLienId = (String) lienToInheritMap.get("LIEN_ID");


                String discrepancyId = (String) lienToInheritMap.get("DISC_ID");
                Number discrepancyLineNumber = (Number) lienToInheritMap.get("DISC_LINE_NO");

                // A fresh iterator per lien, since each lien has to be removed from every parent
                // row.
                Iterator asWorkedBomIterator = asWorkedBomList.listIterator();
                if (asWorkedBomIterator.hasNext()) {
                    String partNo = "";
                    // Cache of parent item id to part number, rebuilt for each lien, so each
                    // item's part number is queried at most once per lien unless it comes back
                    // empty.
                    Map<String, String> assignedItemIdWithPartNo = new HashMap<String, String>();

                    while (asWorkedBomIterator.hasNext()) {
                        Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();
                        String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

                        String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                        String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");

                        // Taken per BOM row, so rows of one call can receive slightly different
                        // end dates.
                        Date lienEndDate = this.dateUtils.selectDBSystemDate();
                        partNo = assignedItemIdWithPartNo.get(assignedItemId);

                        // An empty or missing cache entry triggers the DAO lookup; an empty result
                        // is cached but queried again next time.
                        if (StringUtils.isEmpty(partNo)) {
                            partNo = this.discrepancyDao.selectPartNumberOfItemId(assignedItemId);
                            assignedItemIdWithPartNo.put(assignedItemId, partNo);
                        }

                        // Updates the inherited lien identified by parent part number, parent unit
                        // ids and source lien id.
                        this.lienDao.updateInheritDiscrepancyLien(partNo, inheritingSerialId, inheritingLotId,
                                inheritedLienId, lienEndDate, lienStatus);

                        // Argument order here is lot id first, then serial id.
                        List allOrdersOnUnit =
                                this.serialDao.selectOrderId(inheritingLotId, inheritingSerialId);

                        Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();
                        while (allOrdersOnUnitIterator.hasNext()) {
                            Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
                            String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");

                            // Closes the inherited discrepancy lien holds of this lien and parent
                            // unit on each of the unit's orders.
                            closeInheritedLienHolds("INHERITED DISCREPANCY LIEN", inheritedLienId, inheritingSerialId,
                                    inheritingLotId, orderIdOnUnit, "Close Inherited Discrepancy Lien Hold");

                        }
                    }
                }
            }
        }

    }

    /**
     * Overload without a BOM list; the null makes the main method load the BOM rows itself.
     */
    @Override
    public void removeInheritedOrderLien(String itemId, String serialId, String lotId, List liensToInheritList,
            String calledFrom) {
        removeInheritedOrderLien(itemId, serialId, lotId, liensToInheritList, null, calledFrom);
    }

    /**
     * Order-lien counterpart of the inherited discrepancy removal, used for both work order and
     * inspection order liens. Status follows the same calledFrom mapping but with
     * DeleteOrderSerial and CancelOrder for CANCELED.
     */
    @Override
    public void removeInheritedOrderLien(String itemId, String serialId, String lotId, List liensToInheritList,
            List asWorkedBomList, String calledFrom) {

        String lienStatus = "CLOSED";
        if (SoluminaUtils.stringEquals(calledFrom, "DeleteOrderSerial")
                || SoluminaUtils.stringEquals(calledFrom, "CancelOrder")) {
            lienStatus = "CANCELED";
        } else if (SoluminaUtils.stringEquals(calledFrom, "Part Data Collection")) {
            /**
             * The Lien status will be "removed" if the parts are uninstalled/removed from the part data collection ui
             */
            lienStatus = "REMOVED";
        }

        if (asWorkedBomList == null) {
            // Uses selectAsWorkedBomInformation, the same source as the create path, when no list
            // was passed.
            asWorkedBomList = this.discrepancyDao.selectAsWorkedBomInformation(serialId, lotId, itemId);
        }

        Iterator liensToInheritIterator = liensToInheritList.listIterator();

        if (liensToInheritIterator.hasNext()) {

            while (liensToInheritIterator.hasNext()) {
                Map lienToInheritMap = (Map) liensToInheritIterator.next();

                // Each entry needs LIEN_ID; the parent liens are matched by this source lien id.
                String inheritedLienId = (String) lienToInheritMap.get("LIEN_ID");
                String orderId = (String) lienToInheritMap.get("ORDER_ID");

                Iterator asWorkedBomIterator = asWorkedBomList.listIterator();
                if (asWorkedBomIterator.hasNext()) {
                    while (asWorkedBomIterator.hasNext()) {
                        Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();
                        String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                        String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");


                        // update the inherited lien of the parent unit and close its holds on all orders of the unit

                        this.updateInheritOrderLien(lienStatus, inheritedLienId, asWorkedBomInfoMap,
                                inheritingSerialId, inheritingLotId);

                        // Closes both work order and inspection order inherited holds for the
                        // lien, since this method serves both lien kinds.
                        this.closeOrderLienHoldsForAllLinkedOrders(inheritedLienId, inheritingSerialId,
                                inheritingLotId);


                    }
                }
            }
        }
    }

    /**
     * Closes inherited order lien holds of both hold types on every order of the parent unit; the
     * second call finds nothing when the lien is of the other kind.
     */
    protected void closeOrderLienHoldsForAllLinkedOrders(String inheritedLienId, String inheritingSerialId,
            String inheritingLotId) {
        List allOrdersOnUnit = this.serialDao.selectOrderId(inheritingLotId, inheritingSerialId);

        Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();
        while (allOrdersOnUnitIterator.hasNext()) {
            Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
            String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");
            // Work order inherited lien holds for this source lien and parent unit on one order.
            closeInheritedLienHolds("WORK ORDER INHERITED LIEN", inheritedLienId, inheritingSerialId, inheritingLotId,
                    orderIdOnUnit, "Close Inherited Order Lien Hold");
            // Inspection order inherited lien holds, closed with the same message text as work
            // order ones.
            closeInheritedLienHolds("INSP ORDER INHERITED LIEN", inheritedLienId, inheritingSerialId, inheritingLotId,
                    orderIdOnUnit, "Close Inherited Order Lien Hold");
        }
    }

    /**
     * Resolves the parent item's part number and updates the inherited order lien row with a fresh
     * end date and the given status.
     */
    protected void updateInheritOrderLien(String lienStatus, String inheritedLienId, Map asWorkedBomInfoMap,
            String inheritingSerialId, String inheritingLotId) {
        String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");
        Date lienEndDate = this.dateUtils.selectDBSystemDate();

        // Uses selectPartNumber, while the discrepancy removal uses selectPartNumberOfItemId
        // without a cache.
        String partNumber = this.discrepancyDao.selectPartNumber(assignedItemId);
        this.lienDao.updateInheritOrderLien(partNumber, inheritingSerialId, inheritingLotId, inheritedLienId,
                lienEndDate, lienStatus);
    }

    /**
     * Finds the holds of one hold type for a lien, order and unit, with "CLOSED" as the last query
     * argument, and closes each with the given message.
     */
    protected void closeInheritedLienHolds(String inheritedLienType, String inheritedLienId, String inheritingSerialId,
            String inheritingLotId, String orderIdOnUnit, String displayMessage) {
        List holdList = this.lienDao.selectOrderLienHolds(inheritedLienType, inheritedLienId, orderIdOnUnit,
                inheritingSerialId, inheritingLotId, "CLOSED");
        Iterator holdIterator = holdList.listIterator();
        while (holdIterator.hasNext()) {
            Map holdMap = (Map) holdIterator.next();
            String lienHoldId = (String) holdMap.get("HOLD_ID");
            // Every hold returned is closed on the order passed in, not on an order read from the
            // row.
            hold.closeHold(orderIdOnUnit, null, lienHoldId, displayMessage);
        }
    }

    /**
     * Creates the work order lien for each unit of a new order and its holds. Orders whose serial
     * and lot flags are both 'N' get nothing. A control value containing SERIAL takes the
     * per-serial path; any other value, including null, takes the lot path.
     */
    @Override
    public void createOrderLienAndOrderHolds(String newOrderId, String itemId, String partNumber, String partChange,
            String[] serials, String lotNumber, String serialFlag, String lotFlag, String control, String calledFrom) {

        // If non control orders do not create any liens.
        if (!(SoluminaUtils.stringEquals(serialFlag, "N") && SoluminaUtils.stringEquals(lotFlag, "N"))) {

            // Stays null when the parameter row is absent; unlike the discrepancy flag there is no
            // 'N' default, so new order liens then store a null persist flag.
            String lienWOPersistAuthorization = null;

            try {
                lienWOPersistAuthorization = this.serialDao.selectParameterValue(
                        "LIEN_WO_PERSIST_AUTHORIZATION", StringUtils.upperCase("FOUNDATION"));
            } catch (EmptyResultDataAccessException exc) {
                logger.debug(exc.getMessage(), exc);
            }

            // Shared start date for the order liens this call inserts directly.
            Date lienStartDate = this.dateUtils.selectDBSystemDate();
            String persistUptoItemId = null;
            // Liens are created or reopened as OPEN on both paths.
            String lienStatus = "OPEN";


            if (StringUtils.contains(control, "SERIAL")) {

                createOrderLienAndOrderHoldsForSerial(newOrderId, itemId, partNumber, partChange, serials, lotNumber,
                        serialFlag, lotFlag, control, lienWOPersistAuthorization, lienStartDate, lienStatus);

            } else {

                createOrderLienAndOrderHoldsForLot(newOrderId, itemId, partNumber, partChange, lotNumber, serialFlag,
                        lotFlag, control, lienWOPersistAuthorization, lienStartDate, lienStatus);

            }
        }
    }

    /**
     * Runs only with a non-empty lot number. The lien is written only while the unit's status on
     * the new order is PENDING, IN QUEUE or IN PROCESS, so an unresolved unit, whose status stays
     * null, gets none.
     */
    protected void createOrderLienAndOrderHoldsForLot(String newOrderId, String itemId, String partNumber,
            String partChange, String lotNumber, String serialFlag, String lotFlag, String control,
            String lienWOPersistAuthorization, Date lienStartDate, String lienStatus) {
        if (StringUtils.isNotEmpty(lotNumber)) {
            // check if the as worked item passed is valid or exists in our system or not.
            Map asWorkedItemInformation = this.asWorkedItem.getAsWorkedItem(partNumber, "N/A", lotNumber);

            String lotId = null;
            String serialId = null;
            String serialStatus = null;

            if (asWorkedItemInformation != null) {
                lotId = (String) asWorkedItemInformation.get("LOT_ID");
                serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
                // Status of this unit on the new order; the lien is only created when that status
                // is active.
                serialStatus = this.serialDao.selectSerialStatus(newOrderId, serialId, lotId);
            }

            if (checkSerialStatus(serialStatus)) {
                // Reopens or inserts the lot's order lien and returns its id for the holds and
                // inheritance below.
                String lienId =
                        insertOrderLienDescriptionForLot(newOrderId, partNumber, lotNumber, lienWOPersistAuthorization,
                                lienStartDate, lienStatus, lotId, serialId);


                // Holds are placed before inheritance so the lien's own holds exist before parent
                // units inherit it.
                insertHoldForOrderForLot(newOrderId, lotNumber, lotId, serialId, lienId);

                // inherited work order liens and the corresponding holds
                createWorkOrderInheritedLienAndOrderHolds(newOrderId, itemId, partNumber, partChange, serialFlag, lotFlag,
                        control, lotId, serialId, lienId);

            }
        }
    }

    /**
     * Wraps the lien into the ORDER_ID/LIEN_ID map that inheritance expects; no LIEN_TYPE key is
     * set, so inheritance takes the work order path rather than the inspection one.
     */
    protected void createWorkOrderInheritedLienAndOrderHolds(String newOrderId, String itemId, String partNumber,
            String partChange, String serialFlag, String lotFlag, String control, String lotId, String serialId,
            String lienId) {
        // inherited work order liens and the corresponding holds
        Map<String, String> lienToInheritMap = new HashMap<String, String>();
        lienToInheritMap.put("LIEN_ID", lienId);
        lienToInheritMap.put("ORDER_ID", newOrderId);

        List<Map> lienToInheritList = new ArrayList<Map>();
        lienToInheritList.add(lienToInheritMap);

        // The overload called here reads parent rows with selectParentInformation before
        // delegating.
        this.createWorkOrderInheritedLienAndOrderHolds(newOrderId, itemId, partNumber, partChange, serialFlag, lotFlag,
                serialId, lotId, control, lienToInheritList, null);

    }

    /**
     * Hold placement for the lot lien follows LIEN_WO_STOP_ORDERS: MFG_ORDER stops only the unit's
     * manufacturing order, ALL_ORDERS stops every other order on the unit, and any other value,
     * including a missing parameter, places none.
     */
    protected void insertHoldForOrderForLot(String newOrderId, String lotNumber, String lotId, String serialId,
            String lienId) {
        String lienWOStopOrders = null;
        try {
            lienWOStopOrders = this.serialDao
                    .selectParameterValue("LIEN_WO_STOP_ORDERS", StringUtils.upperCase("FOUNDATION"));
        } catch (EmptyResultDataAccessException exc) {
            logger.debug(exc.getMessage(), exc);
        }

        if (StringUtils.equalsIgnoreCase(lienWOStopOrders, "MFG_ORDER")) {

            // Only the manufacturing order of the lot is held, and only when it is not the new
            // order itself.
            insertHoldForMFGOrderForLot(newOrderId, lotNumber, lotId, serialId, lienId);

        } else if (StringUtils.equalsIgnoreCase(lienWOStopOrders, "ALL_ORDERS")) {

            insertHoldForALLOrderForLot(newOrderId, lotNumber, lotId, serialId, lienId);

        }
    }

    /**
     * Visits every order on the unit; updateHoldStatus skips the new order so the lien never holds
     * the order that created it.
     */
    protected void insertHoldForALLOrderForLot(String newOrderId, String lotNumber, String lotId, String serialId,
            String lienId) {
        // create lien hold on all the orders.
        List allOrdersOnUnit = this.serialDao.selectOrderInfo(lotId, serialId);

        Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();

        while (allOrdersOnUnitIterator.hasNext()) {

            Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
            String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");
            String orderNumberOnUnit = (String) orderOnUnit.get("ORDER_NO");
            // The unit's status on that order decides later whether a new hold may be inserted.
            String serialStatus = (String) orderOnUnit.get("SERIAL_STATUS");

            updateHoldStatus(newOrderId, lotNumber, lienId, orderIdOnUnit, orderNumberOnUnit, serialStatus);
        }
    }

    /**
     * Reopens and rolls up an existing WORK ORDER LIEN hold for this lien on another order, or
     * inserts one when the lookup finds none. The order that owns the lien is compared ignoring
     * case and skipped.
     */
    protected void updateHoldStatus(String newOrderId, String lotNumber, String lienId, String orderIdOnUnit,
            String orderNumberOnUnit, String serialStatus) {
        if (!StringUtils.equalsIgnoreCase(orderIdOnUnit, newOrderId)) {
            try {
                String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER LIEN", lienId, orderIdOnUnit);
                // The current user from ContextUtil is passed with the reopen.
                this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderIdOnUnit, "OPEN");
                // Roll-up is called after the status change so the order reflects the reopened
                // hold.
                this.hold.rollUpHold(orderIdOnUnit, null, holdId);

            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
                insertHold(newOrderId, lotNumber, lienId, orderIdOnUnit, orderNumberOnUnit, serialStatus);
            }
        }
    }

    /**
     * Inserts only for orders where the unit is PENDING, IN PROCESS or IN QUEUE. Stop type
     * defaults to ORDER COMPLETION and is replaced by LIEN_WO_STOP_TYPE from the first row
     * returned for the order, even when that value is null.
     */
    protected void insertHold(String newOrderId, String lotNumber, String lienId, String orderIdOnUnit,
            String orderNumberOnUnit, String serialStatus) {
        if (SoluminaUtils.stringEquals(serialStatus, "PENDING") || SoluminaUtils.stringEquals(serialStatus, "IN PROCESS")
                || SoluminaUtils.stringEquals(serialStatus, "IN QUEUE")) {


            // Default used when the order has no stop type row.
            String lienWOStopType = "ORDER COMPLETION";
            List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderIdOnUnit);
            if (!orderLienHoldStopTypeList.isEmpty()) {
                Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                // Only the first row is read; other rows are ignored.
                lienWOStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_STOP_TYPE");
            }

            // The hold references the lien id and the new order that owns it; the serial slot is
            // empty text because this is the lot path.
            hold.insertHold(orderIdOnUnit, null, "WORK ORDER LIEN", lienWOStopType, null, null, orderNumberOnUnit, "",
                    lotNumber, lienId, newOrderId, null, null, null);
        }
    }

    /**
     * Finds the unit's manufacturing order; an empty map, an empty id or the new order itself
     * means no hold.
     */
    protected void insertHoldForMFGOrderForLot(String newOrderId, String lotNumber, String lotId, String serialId,
            String lienId) {
        // The map must be non-null for the isEmpty check below.
        Map mfgOrderInfoMap = this.serialDao.selectManufacturingOrderId(lotId, serialId);
        String mfgOrderId = "";
        String mfgOrderNumber = "";
        if (!mfgOrderInfoMap.isEmpty()) {
            mfgOrderId = (String) mfgOrderInfoMap.get("ORDER_ID");
            mfgOrderNumber = (String) mfgOrderInfoMap.get("ORDER_NO");
        }

        // Uses exact equality through SoluminaUtils.stringEquals, unlike the case-insensitive test
        // in the all-orders variant.
        if (!StringUtils.isEmpty(mfgOrderId) && !SoluminaUtils.stringEquals(mfgOrderId, newOrderId)) {
            try {
                // Three-argument lookup finds the WORK ORDER LIEN hold for this lien on the
                // manufacturing order.
                String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER LIEN", lienId, mfgOrderId);
                this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, mfgOrderId, "OPEN");
                this.hold.rollUpHold(mfgOrderId, null, holdId);
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);

                // Reached only when no hold exists yet; the stop type follows the same
                // default-then-override rule as insertHold.
                String lienWOStopType = "ORDER COMPLETION";
                List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(mfgOrderId);
                if (!orderLienHoldStopTypeList.isEmpty()) {
                    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                    lienWOStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_STOP_TYPE");
                }

                // No serial status check is made here, unlike the all-orders path; the serial slot
                // is null.
                hold.insertHold(mfgOrderId, null, "WORK ORDER LIEN", lienWOStopType, null, null, mfgOrderNumber, null,
                        lotNumber, lienId, newOrderId, null, null, null);
            }
        }
    }

    /**
     * Reopens the order lien for the part, unit and new order, or inserts one with serial 'N/A'
     * and the given lot number, and returns its id either way.
     */
    protected String insertOrderLienDescriptionForLot(String newOrderId, String partNumber, String lotNumber,
            String lienWOPersistAuthorization, Date lienStartDate, String lienStatus, String lotId, String serialId) {
        String lienId = null;

        try {
            lienId = this.lienDao.selectOrderLienExists(partNumber, serialId, lotId, newOrderId);
            // Reopen with a null end date and status OPEN.
            this.lienDao.updateOrderLiens(lienId, null, lienStatus);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            // Id from the Process Order generator, falling back to the sequence.
            lienId = getNextLienIdFromNumberGeneratorForProcessOrder(newOrderId);

            this.lienDao.insertOrderLienDescription(partNumber, serialId, lotId, lienId, null, newOrderId, lienStatus,
                    lienStartDate, null, lienWOPersistAuthorization, null, null, "N/A", lotNumber);
        }
        return lienId;
    }

    /**
     * Generator keyed by the order id with document type Process Order; an empty result falls back
     * to the database sequence.
     */
    protected String getNextLienIdFromNumberGeneratorForProcessOrder(String newOrderId) {
        String lienId =
                this.autoNumberGenerator.getNextLienIdFromNumberGenerator(newOrderId, null, null, "Process Order");
        if (StringUtils.isEmpty(lienId)) {
            lienId = this.soluminaSequence.nextStringValue();
        }
        return lienId;
    }

    /**
     * Per-serial work order liens. The lot number defaults to TEMP for SERIAL-LOT control and to
     * 'N/A' otherwise, and may then be replaced by the parent order's lot. Each serial whose
     * status on the order is active gets a lien, holds and inheritance. A null serials array does
     * nothing.
     */
    protected void createOrderLienAndOrderHoldsForSerial(String newOrderId, String itemId, String partNumber,
            String partChange, String[] serials, String lotNumber, String serialFlag, String lotFlag, String control,
            String lienWOPersistAuthorization, Date lienStartDate, String lienStatus) {
        if (serials != null) {

            String lotNo = null;
            // SERIAL-LOT also contains SERIAL, which is how this path was reached; this narrower
            // test picks the placeholder. Example: control SERIAL-LOT with no lot number gives
            // TEMP.
            if (StringUtils.contains(control, "SERIAL-LOT")) {
                lotNo = StringUtils.defaultIfEmpty(lotNumber, "TEMP");
            } else {
                lotNo = StringUtils.defaultIfEmpty(lotNumber, "N/A");
            }

            // May replace the placeholder with the parent order's lot number when the order is not
            // lot controlled.
            lotNo = this.getLotNo(newOrderId, lotFlag, lotNo);

            for (int i = 0; i < serials.length; i++) {

                String serialNo = serials[i];

                // check if the as worked item passed is valid or exists in our system or not.
                Map asWorkedItemInformation = this.asWorkedItem.getAsWorkedItem(partNumber, serialNo, lotNo);


                String lotId = null;
                String serialId = null;
                String serialStatus = null;

                // An unresolved unit leaves ids and status null; checkSerialStatus then rejects
                // it, so that serial gets no lien.
                if (asWorkedItemInformation != null) {
                    lotId = (String) asWorkedItemInformation.get("LOT_ID");
                    serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
                    // in case of work orders coming from as worked, if a serial number from that as worked is scrapped, dont
                    // create lien on it. only active work orders (pending, in progress and in queue) only will have liens
                    // created for them.
                    try {
                        // Status on the new order first; if that row is missing, the status on the
                        // order recorded with the as-worked item is used instead.
                        serialStatus = this.serialDao.selectSerialStatus(newOrderId, serialId, lotId);
                    } catch (EmptyResultDataAccessException e) {
                        try {
                            serialStatus = this.serialDao.selectSerialStatus(
                                    (String) asWorkedItemInformation.get("ORDER_ID"), serialId, lotId);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(e.getMessage(), e);
                            // Both status rows missing skips this serial entirely and moves to the
                            // next one.
                            continue;
                        }
                    }

                }

                // Only PENDING, IN QUEUE and IN PROCESS units receive a lien; scrapped or finished
                // units are passed over.
                if (checkSerialStatus(serialStatus)) {
                    // Reopens or inserts this serial's lien, keyed by part, unit and new order.
                    String lienId = insertOrderLienDescription(newOrderId, partNumber, lienWOPersistAuthorization,
                            lienStartDate, lienStatus, lotNo, serialNo, lotId, serialId);

                    // Read inside the loop, once per eligible serial; a missing row leaves null
                    // and places no holds.
                    String lienWOStopOrders = null;
                    try {
                        lienWOStopOrders = this.serialDao
                                .selectParameterValue("LIEN_WO_STOP_ORDERS", StringUtils.upperCase("FOUNDATION"));
                    } catch (EmptyResultDataAccessException exc) {
                        logger.debug(exc.getMessage(), exc);
                    }


                    // Places holds for this serial and then creates the inherited liens of its
                    // parents.
                    insertHoldForOrderForSerialAndCreateWorkOrderInheritedLien(newOrderId, itemId, partNumber,
                            partChange, serials, lotNumber, serialFlag, lotFlag, control, i, lotId, serialId, lienId,
                            lienWOStopOrders);

                }


            }
        }
    }

    /**
     * Only when lotFlag is 'N', ignoring case, and the order has a non-empty parent order id, the
     * parent order's lot number replaces lotNo; that value is used even if it is empty or null.
     */
    protected String getLotNo(String newOrderId, String lotFlag, String lotNo) {
        // for orders without lot control take the lot number of the parent order, if there is one
        if (StringUtils.equalsIgnoreCase(lotFlag, "N")) {
            String parentOrderId = this.orderDao.selectParentOrderId(newOrderId);
            if (StringUtils.isNotEmpty(parentOrderId)) {
                lotNo = this.orderDao.selectLotNumber(parentOrderId);
            }
        }
        return lotNo;
    }

    /**
     * Chooses the hold target from the stop-orders value for one serial, then always runs
     * inheritance, even when the value places no hold.
     */
    protected void insertHoldForOrderForSerialAndCreateWorkOrderInheritedLien(String newOrderId, String itemId,
            String partNumber, String partChange, String[] serials, String lotNumber, String serialFlag, String lotFlag,
            String control, int i, String lotId, String serialId, String lienId, String lienWOStopOrders) {
        if (StringUtils.equalsIgnoreCase(lienWOStopOrders, "MFG_ORDER")) {

            // Holds only the serial's manufacturing order, carrying serials[i].
            insertHoldForMFGOrderForSerial(newOrderId, serials, lotNumber, i, lotId, serialId, lienId);

        } else if (StringUtils.equalsIgnoreCase(lienWOStopOrders, "ALL_ORDERS")) {

            // Holds every other order on the serial unit.
            insertHoldForALLOrderForSerial(newOrderId, serials, lotNumber, i, lotId, serialId, lienId);

        }

        // inherited work order liens and the corresponding holds
        createWorkOrderInheritedLienAndOrderHolds(newOrderId, itemId, partNumber, partChange, serialFlag, lotFlag,
                control, lotId, serialId, lienId);
    }

    /**
     * Same as the lot variant, but the inserted hold carries serials[i] through the eight-argument
     * insertHold.
     */
    protected void insertHoldForALLOrderForSerial(String newOrderId, String[] serials, String lotNumber, int i,
            String lotId, String serialId, String lienId) {
        // create lien hold on all the orders.
        List allOrdersOnUnit = this.serialDao.selectOrderInfo(lotId, serialId);

        Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();

        while (allOrdersOnUnitIterator.hasNext()) {

            Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
            String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");
            String orderNumberOnUnit = (String) orderOnUnit.get("ORDER_NO");
            String serialStatus = (String) orderOnUnit.get("SERIAL_STATUS");

            // The order owning the lien is compared ignoring case and skipped, so it never holds
            // itself.
            if (!StringUtils.equalsIgnoreCase(orderIdOnUnit, newOrderId)) {
                try {
                    // An existing hold for this lien on the other order is reopened and rolled up
                    // instead of being duplicated.
                    String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER LIEN", lienId, orderIdOnUnit);
                    this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderIdOnUnit, "OPEN");
                    this.hold.rollUpHold(orderIdOnUnit, null, holdId);

                } catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                    // The held order is orderIdOnUnit, the lien's order is newOrderId; the insert
                    // still depends on the unit's status on the held order.
                    insertHold(orderIdOnUnit, serials, lotNumber, i, serialStatus, orderNumberOnUnit, lienId,
                            newOrderId);
                }
            }
        }
    }

    /**
     * Serial variant of the manufacturing-order hold; same checks as the lot variant, with
     * serials[i] in the serial slot.
     */
    protected void insertHoldForMFGOrderForSerial(String newOrderId, String[] serials, String lotNumber, int i,
            String lotId, String serialId, String lienId) {
        Map mfgOrderInfoMap = this.serialDao.selectManufacturingOrderId(lotId, serialId);
        String mfgOrderId = "";
        String mfgOrderNumber = "";
        if (!mfgOrderInfoMap.isEmpty()) {
            mfgOrderId = (String) mfgOrderInfoMap.get("ORDER_ID");
            mfgOrderNumber = (String) mfgOrderInfoMap.get("ORDER_NO");
        }

        // Nothing happens when the unit has no manufacturing order or when that order is the new
        // order.
        if (!StringUtils.isEmpty(mfgOrderId) && !SoluminaUtils.stringEquals(mfgOrderId, newOrderId)) {
            try {
                String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER LIEN", lienId, mfgOrderId);
                this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, mfgOrderId, "OPEN");
                this.hold.rollUpHold(mfgOrderId, null, holdId);
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);

                // Default stop type, replaced by LIEN_WO_STOP_TYPE from the first stop type row of
                // the manufacturing order.
                String lienWOStopType = "ORDER COMPLETION";
                List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(mfgOrderId);
                if (!orderLienHoldStopTypeList.isEmpty()) {
                    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                    lienWOStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_STOP_TYPE");
                }

                hold.insertHold(mfgOrderId, null, "WORK ORDER LIEN", lienWOStopType, null, null, mfgOrderNumber,
                        serials[i], lotNumber, lienId, newOrderId, null, null, null);
            }
        }
    }

    /**
     * Serial counterpart of insertOrderLienDescriptionForLot: reopens the lien for part, unit and
     * new order, or inserts one with the given serial and lot numbers, and returns its id.
     */
    protected String insertOrderLienDescription(String newOrderId, String partNumber, String lienWOPersistAuthorization,
            Date lienStartDate, String lienStatus, String lotNo, String serialNo, String lotId, String serialId) {
        String lienId = null;

        try {

            lienId = this.lienDao.selectOrderLienExists(partNumber, serialId, lotId, newOrderId);
            this.lienDao.updateOrderLiens(lienId, null, lienStatus);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            lienId = getNextLienIdFromNumberGeneratorForProcessOrder(newOrderId);
            // The persist flag read by the caller is stored on the new lien; no inherited lien id
            // is set.
            this.lienDao.insertOrderLienDescription(partNumber, serialId, lotId, lienId, null, newOrderId, lienStatus,
                    lienStartDate, null, lienWOPersistAuthorization, null, null, serialNo, lotNo);
        }
        return lienId;
    }

    /**
     * Overload that reads parent rows with selectParentInformation, unlike the discrepancy
     * inheritance which uses selectAsWorkedBomInformation, and passes a null calledFrom.
     */
    public void createWorkOrderInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber,
            String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control,
            List liensToInheritList, String calledFrom) {


        List asWorkedBomList = this.discrepancyDao.selectParentInformation(serialId, lotId, itemId);
        createWorkOrderInheritedLienAndOrderHolds(orderId, itemId, partNumber, partChange, serialFlag, lotFlag,
                serialId, lotId, control, liensToInheritList, null, asWorkedBomList);

    }

    /**
     * For each lien map, reopens or inserts an inherited order lien on each parent BOM row and
     * writes its id into that row under LIEN_ID, then places holds: LIEN_TYPE INSPECTION goes to
     * createIIOLHolds, any other value to createWOInheritLienHolds. The BOM maps are changed in
     * place, so later users of the same list see these LIEN_ID values.
     */
    @Override
    public void createWorkOrderInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber,
            String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control,
            List liensToInheritList, String calledFrom, List asWorkedBomList) {

        // Shared across iterations; each successful lookup overwrites it.
        String orderLienIdExist = "";
        Iterator liensToInheritIterator = liensToInheritList.listIterator();

        if (liensToInheritIterator.hasNext()) {

            while (liensToInheritIterator.hasNext()) {
                Map lienToInheritMap = (Map) liensToInheritIterator.next();

                String inheritedLienId = (String) lienToInheritMap.get("LIEN_ID");
                String lienOrderId = (String) lienToInheritMap.get("ORDER_ID");
                // Absent from the maps built in this class, so those take the work order path.
                String lienType = (String) lienToInheritMap.get("LIEN_TYPE");

                // Filled with parent item ids by position as rows are read.
                String[] assignedItemIds = new String[asWorkedBomList.size()];

                int i = 0;

                Iterator asWorkedBomIterator = asWorkedBomList.listIterator();
                if (asWorkedBomIterator.hasNext()) {
                    while (asWorkedBomIterator.hasNext()) {
                        Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

                        String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");
                        assignedItemIds[i] = assignedItemId;
                        i++;

                        String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                        String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                        String inheritingOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");

                        // check if the liens already exists with the same part number, serial id
                        // or lot id and reopen or close them as needed

                        try {
                            // Lookup uses the parent item id, not a part number as the inherited
                            // discrepancy lookup does.
                            orderLienIdExist = this.lienDao.selectInheritOrderLiensExists(assignedItemId,
                                    inheritingSerialId, inheritingLotId, inheritedLienId);

                            // Stored so the hold builders can attach this parent lien id to each
                            // hold they create or find.
                            asWorkedBomInfoMap.put("LIEN_ID", orderLienIdExist);

                            // Reopens the existing inherited lien with status OPEN and a null end
                            // date.
                            this.lienDao.updateOrderLiens(orderLienIdExist, null, "OPEN");
                        } catch (EmptyResultDataAccessException e) {
                            Date lienStartDate = this.dateUtils.selectDBSystemDate();

                            String docType = "Process Order";
                            // LIEN_TYPE must equal INSPECTION exactly; the generator then uses
                            // document type INSPECTION instead of Process Order.
                            if (SoluminaUtils.stringEquals(lienType, StringUtils.upperCase("Inspection"))) {
                                docType = StringUtils.upperCase("Inspection");
                            }

                            // Generator keyed by the lien's order id; an empty result falls back
                            // to the sequence.
                            String lienId = this.autoNumberGenerator.getNextLienIdFromNumberGenerator(lienOrderId, null,
                                    null, docType);
                            if (StringUtils.isEmpty(lienId)) {
                                lienId = this.soluminaSequence.nextStringValue();
                            }
                            // Written before the insert, so the row carries the new id even if the
                            // insert call fails afterwards.
                            asWorkedBomInfoMap.put("LIEN_ID", lienId);

                            logger.debug(e.getMessage(), e);

                            String tPartNo = null;
                            String tLotNo = null;
                            String tSerialNo = null;

                            // The first row gives part, lot and serial numbers; an empty result
                            // inserts the lien with null part, serial and lot numbers.
                            List partRelatedInfoList = this.orderDao.selectItemSerialLotRelatedInfo(assignedItemId,
                                    inheritingSerialId, inheritingLotId);
                            if (partRelatedInfoList != null && !partRelatedInfoList.isEmpty()) {
                                Map partRelatedInfoMap = (Map) partRelatedInfoList.get(0);
                                tPartNo = (String) partRelatedInfoMap.get("PART_NO");
                                tLotNo = (String) partRelatedInfoMap.get("LOT_NO");
                                tSerialNo = (String) partRelatedInfoMap.get("SERIAL_NO");
                            }

                            // Inserted OPEN with the source lien id as inherited lien id and no
                            // order id or persist flag of its own.
                            this.lienDao.insertOrderLienDescription(tPartNo, inheritingSerialId, inheritingLotId,
                                    lienId, inheritedLienId, null, "OPEN", lienStartDate, null, null, null, null,
                                    tSerialNo, tLotNo);
                        }

                    }
                }

                // create holds on the installed order for all the lines.
                if (SoluminaUtils.stringEquals(lienType, StringUtils.upperCase("Inspection"))) {
                    // Inspection liens use the IO stop-orders parameter and hold types.
                    createIIOLHolds(inheritedLienId, lienOrderId, asWorkedBomList);
                } else {
                    // orderControl decides whether ALL_ORDERS is narrowed to install orders.
                    this.createWOInheritLienHolds(inheritedLienId, lienOrderId, asWorkedBomList, control);
                }
            }
        }
    }

    /**
     * Reads the source order lien's persist settings, using 'N' when its row is missing, and
     * LIEN_WO_INHERITED_STOP_ORDERS. INSTALL_ORDER, or ALL_ORDERS with control NONE, holds install
     * orders; MFG_ORDER holds the parent's manufacturing order; other ALL_ORDERS cases hold every
     * order of the parent; a missing parameter leaves null and places no holds.
     */
    public void createWOInheritLienHolds(String inheritedLienId, String lienOrderId, List asWorkedBomList,
            String orderControl) {
        String persistAuthorizationFlag = null;
        String persistUptoItemId = null;
        String lienWOInheritedStopOrders = null;
        Map persistAuthorizationInfoMap = null;
        try {
            persistAuthorizationInfoMap = this.lienDao.selectOrderLienPersistAuthorizationFlag(inheritedLienId);
            // A found row with a null flag keeps null, and the builders' N/Y test then skips every
            // row, so no holds are placed.
            persistAuthorizationFlag = (String) persistAuthorizationInfoMap.get("LIEN_WO_PERSIST_AUTH_FLAG");
            persistUptoItemId = (String) persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
            persistAuthorizationFlag = "N";
        }

        try {
            // Group first, then parameter name, for this DAO.
            lienWOInheritedStopOrders =
                    this.globalConfigurationDao.selectParameterValue("FOUNDATION", "LIEN_WO_INHERITED_STOP_ORDERS");
        } catch (EmptyResultDataAccessException exc) {
            logger.debug(exc.getMessage(), exc);
        }

        // if not mfg order then create for all orders on the serial.
        // Create holds for all serials determine if that is required.
        if (StringUtils.equalsIgnoreCase(lienWOInheritedStopOrders, "INSTALL_ORDER")
                || (StringUtils.equalsIgnoreCase(orderControl, "NONE") && StringUtils
                        .equalsIgnoreCase(lienWOInheritedStopOrders, "ALL_ORDERS"))) {            
            
            // Holds only the install order recorded on each BOM row.
            createWOInhLienHolds_InstallOrder(inheritedLienId, lienOrderId, asWorkedBomList, persistAuthorizationFlag,
                    persistUptoItemId);

        } else if (StringUtils.equalsIgnoreCase(lienWOInheritedStopOrders, "MFG_ORDER")) {


            // Holds only the manufacturing order of each parent unit.
            createWOInhLienHolds_MfgOrder(inheritedLienId, lienOrderId, asWorkedBomList,
                    persistAuthorizationFlag, persistUptoItemId);

            // Create holds for all orders on the units inheriting this lien.
        } else if (StringUtils.equalsIgnoreCase(lienWOInheritedStopOrders, "ALL_ORDERS")) {

            // Holds every open order of each qualifying parent unit.
            createWOInhLienHolds_AllOrders(inheritedLienId, lienOrderId, asWorkedBomList, persistAuthorizationFlag,
                    persistUptoItemId);

            // none. No holds are created.
        } else if (StringUtils.equalsIgnoreCase(lienWOInheritedStopOrders, "NONE")) {

        }
    }

    /**
     * For each qualifying parent row, reopens or inserts a WORK ORDER INHERITED LIEN hold on every
     * open order of the parent unit. Order number, serial number, lot number and status are each
     * fetched separately per order. The hold references the source lien, the lien's order and the
     * parent lien id stored under LIEN_ID.
     */
    void createWOInhLienHolds_AllOrders(String inheritedLienId, String lienOrderId, List asWorkedBomList,
            String persistAuthorizationFlag, String persistUptoItemId) {
        Iterator asWorkedBomIterator;
        asWorkedBomIterator = asWorkedBomList.listIterator();

        if (asWorkedBomIterator.hasNext()) {

            while (asWorkedBomIterator.hasNext()) {
                Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

                String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

                // create holds only if the persistent authrorization flag is N.
                // if Y then create holds only for those items which are installed on current or above
                // currently attached item in BOM. Other holds will not be accounted for.
                // if item id passed is >= to the current item id on bom, create holds.
                if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                        || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                                .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {

                    String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                    String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                    String inheritingOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");
                    // Set by createWorkOrderInheritedLienAndOrderHolds before this runs; a row not
                    // processed there gives null.
                    String lienId = (String) asWorkedBomInfoMap.get("LIEN_ID");
                    // Lot id first, then serial id, as elsewhere for this DAO call.
                    List allOrdersOnUnit = this.serialDao.selectOrderId(inheritingLotId, inheritingSerialId);

                    Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();

                    while (allOrdersOnUnitIterator.hasNext()) {
                        Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
                        String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");
                        // These four lookups run even for orders that turn out to be CLOSE and get
                        // no hold.
                        String orderNumber = this.orderDao.selectOrderNumberByOrderId(orderIdOnUnit);
                        String inheritingSerialNumber =
                                this.serialDao.selectSerialNumber(orderIdOnUnit, inheritingSerialId, inheritingLotId);

                        String inheritingLotNumber = this.lotDao.selectLotNumber(inheritingLotId, orderIdOnUnit);
                        String orderStatus = this.orderDao.selectOrderStatus(orderIdOnUnit);

                        if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {

                            try {
                                // Five-argument lookup narrows by unit too, so one source lien can
                                // have a separate hold per parent unit on the same order.
                                String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER INHERITED LIEN",
                                        inheritedLienId, orderIdOnUnit, inheritingSerialId, inheritingLotId);
                                // Existing holds are reopened and rolled up rather than
                                // duplicated.
                                this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderIdOnUnit, "OPEN");
                                this.hold.rollUpHold(orderIdOnUnit, null, holdId);
                            } catch (EmptyResultDataAccessException e) {
                                logger.debug(e.getMessage(), e);

                                // Default stop type, replaced by LIEN_WO_INHERITED_STOP_TYPE from
                                // the order's first stop type row.
                                String lienWOInheritedStopType = "ORDER COMPLETION";
                                List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderIdOnUnit);
                                if (!orderLienHoldStopTypeList.isEmpty()) {
                                    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                                    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                                    lienWOInheritedStopType =
                                            (String) discLienHoldStopTypeMap.get("LIEN_WO_INHERITED_STOP_TYPE");
                                }

                                // Inherited holds reference the source lien and its order, with
                                // the parent lien id in a later slot.
                                this.hold.insertHold(orderIdOnUnit, null, "WORK ORDER INHERITED LIEN",
                                        lienWOInheritedStopType, null, null, orderNumber, inheritingSerialNumber,
                                        inheritingLotNumber, inheritedLienId, lienOrderId, null, lienId, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each qualifying parent row, holds only the parent unit's manufacturing order, when one
     * exists and is not CLOSE.
     */
    void createWOInhLienHolds_MfgOrder(String inheritedLienId, String lienOrderId, List asWorkedBomList,
            String persistAuthorizationFlag, String persistUptoItemId) {
        Iterator asWorkedBomIterator;
        asWorkedBomIterator = asWorkedBomList.listIterator();

        if (asWorkedBomIterator.hasNext()) {
            while (asWorkedBomIterator.hasNext()) {
                Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

                String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

                /*
                 * create holds only if the persistent authrorization flag is N. if Y then create holds only for those items which
                 * are installed on current or above item id. Other holds will not be accounted for. if item id passed is >= to
                 * the current item id , create holds.
                 */
                if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                        || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                                .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {

                    String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                    String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                    String lienId = (String) asWorkedBomInfoMap.get("LIEN_ID");

                    // An empty map leaves the id empty and the row is skipped.
                    Map mfgOrderInfoMap = this.serialDao.selectManufacturingOrderId(inheritingLotId, inheritingSerialId);
                    String inheritingOrderId = "";
                    if (!mfgOrderInfoMap.isEmpty()) {
                        inheritingOrderId = (String) mfgOrderInfoMap.get("ORDER_ID");
                    }

                    if (!StringUtils.isEmpty(inheritingOrderId)) {

                        // Status and number come from one order description lookup.
                        Map inheritingOrderInfo = this.orderDao.selectOrderDescription(inheritingOrderId);

                        String inheritingOrderStatus = (String) inheritingOrderInfo.get("ORDER_STATUS");
                        String inheritingOrderNumber = (String) inheritingOrderInfo.get("ORDER_NO");

                        String inheritingSerialNumber =
                                this.serialDao.selectSerialNumber(inheritingOrderId, inheritingSerialId, inheritingLotId);
                        String inheritingLotNumber = this.lotDao.selectLotNumber(inheritingLotId, inheritingOrderId);

                        if (!StringUtils.equalsIgnoreCase(inheritingOrderStatus, "CLOSE")) {
                            try {
                                // Same reopen-or-insert pattern as the all-orders builder, on the
                                // manufacturing order only.
                                String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER INHERITED LIEN",
                                        inheritedLienId, inheritingOrderId, inheritingSerialId, inheritingLotId);
                                this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, inheritingOrderId,
                                        "OPEN");
                                this.hold.rollUpHold(inheritingOrderId, null, holdId);
                            } catch (EmptyResultDataAccessException e) {
                                logger.debug(e.getMessage(), e);

                                // Default stop type, replaced by LIEN_WO_INHERITED_STOP_TYPE from
                                // the manufacturing order's first row.
                                String lienWOInheritedStopType = "ORDER COMPLETION";
                                List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(inheritingOrderId);
                                if (!orderLienHoldStopTypeList.isEmpty()) {
                                    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                                    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                                    lienWOInheritedStopType =
                                            (String) discLienHoldStopTypeMap.get("LIEN_WO_INHERITED_STOP_TYPE");
                                }

                                // Carries the manufacturing order's own number in the hold text.
                                this.hold.insertHold(inheritingOrderId, null, "WORK ORDER INHERITED LIEN",
                                        lienWOInheritedStopType, null, null, inheritingOrderNumber,
                                        inheritingSerialNumber, inheritingLotNumber, inheritedLienId, lienOrderId, null,
                                        lienId, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds only the install order of each parent row; rows failing the persist test are skipped
     * with continue before any lookup.
     */
    void createWOInhLienHolds_InstallOrder(String inheritedLienId, String lienOrderId, List asWorkedBomList,
            String persistAuthorizationFlag, String persistUptoItemId) {
        Iterator asWorkedBomIterator;
        asWorkedBomIterator = asWorkedBomList.listIterator();

        if (asWorkedBomIterator.hasNext()) {
            while (asWorkedBomIterator.hasNext()) {
                Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

                String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");
                String inheritingOrderId = "";

                /*
                 * create holds only if the persistent authrorization flag is N. if Y then create holds only for those items which
                 * are installed on current or above item id. Other holds will not be accounted for. if item id passed is >= to
                 * the current item id , create holds.
                 */
                if (!StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                        && !(StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                                .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {
                    // Skips rows when the flag is neither 'N' nor 'Y' with a matching
                    // persist-up-to item, including a null flag.
                    continue;
                }

                String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                inheritingOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");
                String lienId = (String) asWorkedBomInfoMap.get("LIEN_ID");
                // Status and number are fetched per row even when several rows share an install
                // order.
                String orderStatus = this.orderDao.selectOrderStatus(inheritingOrderId);
                String orderNumber = this.orderDao.selectOrderNumberByOrderId(inheritingOrderId);
                String inheritingSerialNumber =
                        this.serialDao.selectSerialNumber(inheritingOrderId, inheritingSerialId, inheritingLotId);
                String inheritingLotNumber = this.lotDao.selectLotNumber(inheritingLotId, inheritingOrderId);

                if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {
                    try {
                        // Five-argument lookup by type, source lien, install order and parent unit
                        // ids.
                        String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER INHERITED LIEN",
                                inheritedLienId, inheritingOrderId, inheritingSerialId, inheritingLotId);
                        this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, inheritingOrderId, "OPEN");
                        this.hold.rollUpHold(inheritingOrderId, null, holdId);
                    } catch (EmptyResultDataAccessException e) {
                        logger.debug(e.getMessage(), e);

                        // Default stop type, replaced by LIEN_WO_INHERITED_STOP_TYPE when the
                        // order has a stop type row.
                        String lienWOInheritedStopType = "ORDER COMPLETION";
                        List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(inheritingOrderId);
                        if (!orderLienHoldStopTypeList.isEmpty()) {
                            Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                            Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                            lienWOInheritedStopType =
                                    (String) discLienHoldStopTypeMap.get("LIEN_WO_INHERITED_STOP_TYPE");
                        }

                        this.hold.insertHold(inheritingOrderId, null, "WORK ORDER INHERITED LIEN",
                                lienWOInheritedStopType, null, null, orderNumber, inheritingSerialNumber,
                                inheritingLotNumber, inheritedLienId, lienOrderId, null, lienId, null);
                    }
                }
            }
        }
    }

    /**
     * Loads BOM rows with selectAsWorkedBomInformation and delegates, passing on only the item id,
     * unit ids and lien list.
     */
    @Override
    public void createInheritedInspOrderLienAndOrderHolds(String orderId, String itemId, String partNumber,
            String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control,
            List inspLiensToInherit, String calledFrom) {
        List asWorkedBomList = this.discrepancyDao.selectAsWorkedBomInformation(serialId, lotId, itemId);


        createInheritedInspOrderLienAndOrderHolds(null, itemId, null, null, null, null, serialId, lotId, null,
                inspLiensToInherit, null, asWorkedBomList);


    }

    /**
     * For each inspection lien map, reopens or inserts an inherited inspection lien on each parent
     * BOM row and writes its id under LIEN_ID, then places holds through createIIOLHolds. Unlike
     * the work order version it has no LIEN_TYPE switch and no control check.
     */
    @Override
    public void createInheritedInspOrderLienAndOrderHolds(String orderId, String itemId, String partNumber,
            String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control,
            List inspLiensToInherit, String calledFrom, List asWorkedBomList) {
        // Overwritten by each successful lookup.
        String orderLienIdExist = "";

        Iterator inspLienItr = inspLiensToInherit.listIterator();

        while (inspLienItr.hasNext()) {
            Map inspLienMap = (Map) inspLienItr.next();

            String inspLienId = (String) inspLienMap.get("LIEN_ID");
            // The inspection order that owns the lien; it is referenced by the holds.
            String inspLienOrderId = (String) inspLienMap.get("ORDER_ID");

            Iterator asWorkedBomIterator = asWorkedBomList.listIterator();

            while (asWorkedBomIterator.hasNext()) {
                Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

                String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

                String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                String inheritingOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");

                // check if the liens already exists with the same part number, serial id
                // or lot id and reopen or close them as needed

                Date lienStartDate = this.dateUtils.selectDBSystemDate();

                String lienId = "";
                try {
                    // Lookup by parent item id, parent unit ids and the inspection lien id.
                    orderLienIdExist = this.lienDao.selectInheritOrderLiensExists(assignedItemId, inheritingSerialId,
                            inheritingLotId, inspLienId);
                    lienId = orderLienIdExist;
                    // Reopens the found inherited lien with status OPEN and a null end date.
                    this.lienDao.updateOrderLiens(lienId, null, "OPEN");
                } catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                    String inheritingPartNo = null;
                    String inheritingLotNo = null;
                    String inheritingSerialNo = null;

                    // The first row gives part, lot and serial numbers; with no rows all three
                    // stay null.
                    List partRelatedInfoList = this.orderDao.selectItemSerialLotRelatedInfo(assignedItemId,
                            inheritingSerialId, inheritingLotId);
                    if (partRelatedInfoList != null && !partRelatedInfoList.isEmpty()) {
                        Map partRelatedInfoMap = (Map) partRelatedInfoList.get(0);
                        inheritingPartNo = (String) partRelatedInfoMap.get("PART_NO");
                        inheritingLotNo = (String) partRelatedInfoMap.get("LOT_NO");
                        inheritingSerialNo = (String) partRelatedInfoMap.get("SERIAL_NO");
                    }
                    // Generator keyed only by document type INSPECTION, with no order or
                    // discrepancy id.
                    lienId = this.autoNumberGenerator.getNextLienIdFromNumberGenerator(null, null, null,
                            StringUtils.upperCase("Inspection"));
                    if (StringUtils.isEmpty(lienId)) {
                        lienId = this.soluminaSequence.nextStringValue();
                    }
                    // Inserted OPEN with the inspection lien as inherited lien id.
                    this.lienDao.insertOrderLienDescription(inheritingPartNo, inheritingSerialId, inheritingLotId,
                            lienId, inspLienId, null, "OPEN", lienStartDate, null, null, null, null, inheritingSerialNo,
                            inheritingLotNo);

                }
                // Set for both the reopened and the new lien, so each row carries LIEN_ID before
                // createIIOLHolds runs.
                asWorkedBomInfoMap.put("LIEN_ID", lienId);
            }

            // create holds on the installed order and any order/serials above
            this.createIIOLHolds(inspLienId, inspLienOrderId, asWorkedBomList);

        }

    }

    /**
     * Reads the inspection lien's persist settings and LIEN_IO_INHERITED_STOP_ORDERS and
     * dispatches to the install-order, manufacturing-order or all-orders builder. A missing
     * parameter defaults to NONE and places no holds; there is no order-control narrowing here.
     */
    public void createIIOLHolds(String inspLienId, String inspLienOrderId, List asWorkedBomList) {
        String persistAuthorizationFlag = null;
        String persistUptoItemId = null;
        String lienIOInheritedStopOrders = null;

        Map persistAuthorizationInfoMap = null;
        try {
            // Persist flag and up-to item are read under the same keys as for work order liens.
            persistAuthorizationInfoMap = this.lienDao.selectInspectionOrderLienPersistAuthorizationFlag(inspLienId);
            persistAuthorizationFlag = (String) persistAuthorizationInfoMap.get("LIEN_WO_PERSIST_AUTH_FLAG");
            persistUptoItemId = (String) persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }

        // Covers both a missing lien row and a stored null or empty flag, so every row passes the
        // persist filter in that case.
        if (StringUtils.isEmpty(persistAuthorizationFlag)) {
            persistAuthorizationFlag = "N";
        }

        // if not mfg order then create for all orders on the serial.
        // Create holds for all serials determine if that is required.
        try {
            // Group first, then parameter name.
            lienIOInheritedStopOrders = this.globalConfigurationDao.selectParameterValue("FOUNDATION",
                    "LIEN_IO_INHERITED_STOP_ORDERS");
        } catch (EmptyResultDataAccessException exc) {
            logger.debug(exc.getMessage(), exc);
            // NONE matches the last branch, which does nothing.
            lienIOInheritedStopOrders = "NONE";
        }

        if (StringUtils.equalsIgnoreCase(lienIOInheritedStopOrders, "INSTALL_ORDER")) {
            // Holds the install order of each parent row.
            createIIOLHolds_InstallOrder(inspLienId, inspLienOrderId, asWorkedBomList, persistAuthorizationFlag,
                    persistUptoItemId);

        } else if (StringUtils.equalsIgnoreCase(lienIOInheritedStopOrders, "MFG_ORDER")) {

            // Holds each parent unit's manufacturing order.
            createIIOLHolds_MfgOrder(inspLienId, inspLienOrderId, asWorkedBomList, persistAuthorizationFlag,
                    persistUptoItemId);
        } else if (StringUtils.equalsIgnoreCase(lienIOInheritedStopOrders, "ALL_ORDERS")) {
            // Holds every open order of each qualifying parent unit.
            createIIOLHolds_AllOrders(inspLienId, inspLienOrderId, asWorkedBomList, persistAuthorizationFlag,
                    persistUptoItemId);

            // none. no holds are created.
        } else if (StringUtils.equalsIgnoreCase(lienIOInheritedStopOrders, "NONE")) {

        }
    }

    /**
     * For each qualifying parent row, reopens or inserts an INSP ORDER INHERITED LIEN hold on
     * every open order of the parent unit, using the parent lien id stored under LIEN_ID.
     */
    void createIIOLHolds_AllOrders(String inspLienId, String inspLienOrderId, List asWorkedBomList,
            String persistAuthorizationFlag, String persistUptoItemId) {
        Iterator asWorkedBomIteratorforHold;
        // create lien hold on the inherited insp order lien for everything in the bom.
        asWorkedBomIteratorforHold = asWorkedBomList.listIterator();

        while (asWorkedBomIteratorforHold.hasNext()) {
            Map asWorkedBomInfoMap = (Map) asWorkedBomIteratorforHold.next();

            // With flag 'Y', only the row whose PARENT_ITEM_ID equals the persist-up-to item is
            // held.
            String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

            // create holds only if the persistent authrorization flag is N.
            // if Y then create holds only for those items which
            // are installed on current or above item id. Other holds will not be accounted for.
            // if item id passed is >= to the current item id , create holds.

            if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                    || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                            .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {
                String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                String inheritingOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");
                String lienId = (String) asWorkedBomInfoMap.get("LIEN_ID");

                // Every order the parent unit is on, lot id first.
                List allOrdersOnUnit = this.serialDao.selectOrderId(inheritingLotId, inheritingSerialId);

                Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();

                while (allOrdersOnUnitIterator.hasNext()) {
                    Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
                    String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");
                    // Number, serial, lot and status are fetched per order before the CLOSE check.
                    String orderNumber = this.orderDao.selectOrderNumberByOrderId(orderIdOnUnit);
                    String inheritingSerialNumber =
                            this.serialDao.selectSerialNumber(orderIdOnUnit, inheritingSerialId, inheritingLotId);
                    String inheritingLotNumber = this.lotDao.selectLotNumber(inheritingLotId, orderIdOnUnit);
                    String orderStatus = this.orderDao.selectOrderStatus(orderIdOnUnit);

                    if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {

                        try {
                            // Five-argument lookup finds an existing hold for this inspection lien
                            // and parent unit on the order.
                            String holdId = this.lienDao.selectOrderLienHoldId("INSP ORDER INHERITED LIEN",
                                    inspLienId, orderIdOnUnit, inheritingSerialId, inheritingLotId);
                            this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderIdOnUnit, "OPEN");
                            this.hold.rollUpHold(orderIdOnUnit, null, holdId);
                        } catch (EmptyResultDataAccessException e) {
                            logger.debug(e.getMessage(), e);

                            // Default stop type, replaced by LIEN_IO_INHERITED_STOP_TYPE from the
                            // order's first stop type row.
                            String InheritedStopTypeForIOLien = "ORDER COMPLETION";
                            List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderIdOnUnit);
                            if (!orderLienHoldStopTypeList.isEmpty()) {
                                Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                                Map lienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                                InheritedStopTypeForIOLien =
                                        (String) lienHoldStopTypeMap.get("LIEN_IO_INHERITED_STOP_TYPE");
                            }

                            // References the inspection lien, its inspection order and the parent
                            // lien id.
                            this.hold.insertHold(orderIdOnUnit, null, "INSP ORDER INHERITED LIEN",
                                    InheritedStopTypeForIOLien, null, null, orderNumber, inheritingSerialNumber,
                                    inheritingLotNumber, inspLienId, inspLienOrderId, null, lienId, null);
                        }
                    }
                }
            }

        }

    }

    /**
     * For each qualifying parent row, holds only the parent unit's manufacturing order, skipping
     * units without one and orders that are CLOSE.
     */
    void createIIOLHolds_MfgOrder(String inspLienId, String inspLienOrderId, List asWorkedBomList,
            String persistAuthorizationFlag, String persistUptoItemId) {
        Iterator asWorkedBomIteratorforHold;
        // create lien hold on the inherited insp order lien for everything in the bom.
        asWorkedBomIteratorforHold = asWorkedBomList.listIterator();

        while (asWorkedBomIteratorforHold.hasNext()) {
            Map asWorkedBomInfoMap = (Map) asWorkedBomIteratorforHold.next();

            String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

            // create holds only if the persistent authrorization flag is N.
            // if Y then create holds only for those items which
            // are installed on current or above item id. Other holds will not be accounted for.
            // if item id passed is >= to the current item id , create holds.

            if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                    || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                            .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {
                String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                String lienId = (String) asWorkedBomInfoMap.get("LIEN_ID");

                // An empty map leaves the order id empty and the row is skipped.
                Map mfgOrderInfoMap = this.serialDao.selectManufacturingOrderId(inheritingLotId, inheritingSerialId);
                String inheritingOrderId = "";
                if (!mfgOrderInfoMap.isEmpty()) {
                    inheritingOrderId = (String) mfgOrderInfoMap.get("ORDER_ID");
                }

                if (!StringUtils.isEmpty(inheritingOrderId)) {

                    Map inheritingOrderInfo = this.orderDao.selectOrderDescription(inheritingOrderId);

                    String inheritingOrderStatus = (String) inheritingOrderInfo.get("ORDER_STATUS");
                    String inheritingOrderNumber = (String) inheritingOrderInfo.get("ORDER_NO");
                    String inheritingSerialNumber =
                            this.serialDao.selectSerialNumber(inheritingOrderId, inheritingSerialId, inheritingLotId);
                    String inheritingLotNumber = this.lotDao.selectLotNumber(inheritingLotId, inheritingOrderId);

                    if (!StringUtils.equalsIgnoreCase(inheritingOrderStatus, "CLOSE")) {
                        try {
                            // Same reopen-or-insert pattern as the all-orders builder, on the
                            // manufacturing order.
                            String holdId = this.lienDao.selectOrderLienHoldId("INSP ORDER INHERITED LIEN",
                                    inspLienId, inheritingOrderId, inheritingSerialId, inheritingLotId);
                            this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, inheritingOrderId, "OPEN");
                            this.hold.rollUpHold(inheritingOrderId, null, holdId);
                        } catch (EmptyResultDataAccessException e) {
                            logger.debug(e.getMessage(), e);

                            // Default stop type, replaced by LIEN_IO_INHERITED_STOP_TYPE from the
                            // manufacturing order's first row.
                            String InheritedStopTypeForIOLien = "ORDER COMPLETION";
                            List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(inheritingOrderId);
                            if (!orderLienHoldStopTypeList.isEmpty()) {
                                Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                                Map lienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                                InheritedStopTypeForIOLien =
                                        (String) lienHoldStopTypeMap.get("LIEN_IO_INHERITED_STOP_TYPE");
                            }

                            this.hold.insertHold(inheritingOrderId, null, "INSP ORDER INHERITED LIEN",
                                    InheritedStopTypeForIOLien, null, null, inheritingOrderNumber, inheritingSerialNumber,
                                    inheritingLotNumber, inspLienId, inspLienOrderId, null, lienId, null);
                        }
                    }
                }
            }

        }

    }

    /**
     * For each qualifying parent row, holds the install order recorded in the row's ORDER_ID.
     */
    void createIIOLHolds_InstallOrder(String inspLienId, String inspLienOrderId, List asWorkedBomList,
            String persistAuthorizationFlag, String persistUptoItemId) {
        Iterator asWorkedBomIteratorforHold;
        // create lien hold on the inherited insp order lien for everything in the bom.
        asWorkedBomIteratorforHold = asWorkedBomList.listIterator();

        while (asWorkedBomIteratorforHold.hasNext()) {
            Map asWorkedBomInfoMap = (Map) asWorkedBomIteratorforHold.next();

            String assignedItemId = (String) asWorkedBomInfoMap.get("PARENT_ITEM_ID");

            // create holds only if the persistent authrorization flag is N.
            // if Y then create holds only for those items which
            // are installed on current or above item id. Other holds will not be accounted for.
            // if item id passed is >= to the current item id , create holds.

            if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                    || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
                            .equalsIgnoreCase(assignedItemId, persistUptoItemId))) {
                String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                String inheritingOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");
                String lienId = (String) asWorkedBomInfoMap.get("LIEN_ID");
                // Install order status, number and unit numbers are read per row.
                String orderStatus = this.orderDao.selectOrderStatus(inheritingOrderId);
                String orderNumber = this.orderDao.selectOrderNumberByOrderId(inheritingOrderId);
                String inheritingSerialNumber =
                        this.serialDao.selectSerialNumber(inheritingOrderId, inheritingSerialId, inheritingLotId);
                String inheritingLotNumber = this.lotDao.selectLotNumber(inheritingLotId, inheritingOrderId);

                if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {
                    try {
                        // Reopens an existing hold for this inspection lien and parent unit before
                        // any insert is tried.
                        String holdId = this.lienDao.selectOrderLienHoldId("INSP ORDER INHERITED LIEN", inspLienId,
                                inheritingOrderId, inheritingSerialId, inheritingLotId);
                        this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, inheritingOrderId, "OPEN");
                        this.hold.rollUpHold(inheritingOrderId, null, holdId);
                    } catch (EmptyResultDataAccessException e) {
                        logger.debug(e.getMessage(), e);

                        // Default stop type, replaced by LIEN_IO_INHERITED_STOP_TYPE from the
                        // install order's first row.
                        String InheritedStopTypeForIOLien = "ORDER COMPLETION";
                        List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(inheritingOrderId);
                        if (!orderLienHoldStopTypeList.isEmpty()) {
                            Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                            Map lienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                            InheritedStopTypeForIOLien = (String) lienHoldStopTypeMap.get("LIEN_IO_INHERITED_STOP_TYPE");
                        }

                        this.hold.insertHold(inheritingOrderId, null, "INSP ORDER INHERITED LIEN",
                                InheritedStopTypeForIOLien, null, null, orderNumber, inheritingSerialNumber,
                                inheritingLotNumber, inspLienId, inspLienOrderId, null, lienId, null);
                    }
                }
            }

        }

    }

    /**
     * Changes one component's stop-order settings on a discrepancy line. Without
     * DISC_LIEN_OVERRIDE an error is raised. Unchanged values only show a message; if related
     * discrepancies exist on the component an error lists them; otherwise the Affected Components
     * block is reset to PENDING and the new values are stored. No holds are closed or created
     * here.
     */
    public void overrideLienDiscComponentStopOrdersGlobalParameter(String discrepancyId,
            Number discrepancyLineNumber, String itemId, String partDatColId, String partNo, String partChange,
            String serialNo, String lotNo, String lienDiscrepancyStopOrders,
            String lienDiscrepancyInheritedStopOrders, String oldLienDiscrepancyStopOrders,
            String oldLienDiscrepancyInheritedStopOrders) {

        // Checked before any comparison or lookup.
        if (!this.privilege.hasPrivilege("DISC_LIEN_OVERRIDE")) {
            message.raiseError("MFI_56559", "DISC_LIEN_OVERRIDE");
        }

        // If both old and new DISC and INHERITED_STOP_ORDER values are same no need to update
        if (StringUtils.equals(lienDiscrepancyStopOrders, oldLienDiscrepancyStopOrders)
                && StringUtils.equals(lienDiscrepancyInheritedStopOrders, oldLienDiscrepancyInheritedStopOrders)) {
            // Both pairs are compared with StringUtils.equals, so two nulls count as unchanged.
            message.showMessage("MFI_BEAF6F0AB7E44FAF8F51853EFBF459C7");
        } else {

            // Related discrepancies are looked up with the line's disposition-order defaults or
            // the global defaults.
            List<Map<String, String>> compDIInfo =
                    selectDIInfoOnComponentItemIfExist(discrepancyId, discrepancyLineNumber, itemId, serialNo, lotNo);

            if (compDIInfo != null && compDIInfo.size() > 0) {
                // Example: rows with DISC_ID D7 and D9 give "D7,D9"; the error also shows part and
                // change as P100/A plus the serial and lot numbers.
                String discIds = compDIInfo.stream().map(e -> e.get("DISC_ID")).collect(Collectors.joining(","));
                message.raiseError("MFI_8FD362ACB7444B38BAB57EB84068299B", partNo + "/" + partChange, serialNo, lotNo,
                        discIds);
            } else {

                /**
                 * Update the status of “Affected Component” exclusion to Pending when DISC Stop Order/ Inherited DISC Stop Order is
                 * modified. This is only specific to Component since disc of Component are not fix on workflow end
                 */
                this.discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Affected Components",
                        "PENDING");

                // Stores the new values with the part data collection id and item id, after the
                // block status is reset.
                this.lienDao.updateLienDiscComponentStopOrderDetails(discrepancyId, discrepancyLineNumber, partNo,
                        partChange, lienDiscrepancyStopOrders, lienDiscrepancyInheritedStopOrders, partDatColId, itemId);

            }
        }
    }

    /**
     * Picks the discrepancy type and workflow from the line's disposition order defaults, or from
     * the WO_DEFAULT global parameters when no type is found, and returns any related
     * discrepancies on the component unit.
     */
    protected List<Map<String, String>> selectDIInfoOnComponentItemIfExist(String discrepancyId,
            Number discrepancyLineNumber, String itemId, String serialNo, String lotNo) {

        // get disposition order
        Map<String, Object> discrepancyInfo = discrepancyDao.selectDiscrepancyItem(discrepancyId, discrepancyLineNumber);
        // Without a disposition order the defaults below are read from global parameters.
        String dispOrderId = (String) discrepancyInfo.get("DISP_ORDER_ID");

        String discrepancyType = "";
        String discWorkFlow = "";

        if (StringUtils.isNotEmpty(dispOrderId)) {
            Map defaultDiscType = discrepancyDao.getDefaultDiscrepancyType(dispOrderId);
            discrepancyType = (String) defaultDiscType.get("DEFAULT_DISC_TYPE");
            discWorkFlow = (String) defaultDiscType.get("DEFAULT_DISC_WORK_FLOW");

        }

        // Workflow is replaced together with type, so a disposition order that gives a workflow
        // but no type still ends up with both global defaults.
        if (StringUtils.isEmpty(discrepancyType)) {
            discrepancyType = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_TYPE");
            discWorkFlow = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_WORKFLOW");
        }

        return discrepancyDao.selectRelatedDIExistsOnComponent(itemId, serialNo, lotNo, discrepancyType, discWorkFlow);

    }

    /**
     * Changes a discrepancy line's stop-order and inherited stop-order values and adjusts the
     * holds of each unit on the line. Requires DISC_LIEN_OVERRIDE. Old values come from the line,
     * or from FOUNDATION parameters when the line has none. When either value changed on a
     * controlled line, holds are adjusted per unit, a disposition block is reset to PENDING and
     * the new values are stored.
     */
    public void overrideLienDiscStopOrdersGlobalParameter(String discrepancyId, Number discrepancyLineNumber,
            String lienDiscrepancyStopOrders, String lienDiscrepancyInheritedStopOrders) {

        boolean needToOverrideDiscStopFlag = false;
        boolean needToOverrideInhDiscStopFlag = false;

        // Checked before the line is read.
        if (!this.privilege.hasPrivilege("DISC_LIEN_OVERRIDE")) {
            message.raiseError("MFI_56559", "DISC_LIEN_OVERRIDE");
        }

        Map discrepancyItemInformation =
                this.discrepancyDao.selectDiscrepancyItem(discrepancyId, discrepancyLineNumber);
        String discrepancyLienId = "";

        String orderId = (String) discrepancyItemInformation.get("ORDER_ID");
        // Empty when the line has no order, so holds placed later carry an empty order number.
        String orderNumber = StringUtils.isNotEmpty(orderId) ? this.orderDao.selectOrderNumberByOrderId(orderId) : "";
        String serialFlag = (String) discrepancyItemInformation.get("SERIAL_FLAG");
        String lotFlag = (String) discrepancyItemInformation.get("LOT_FLAG");
        String partNumber = (String) discrepancyItemInformation.get("PART_NO");
        String partChange = (String) discrepancyItemInformation.get("PART_CHG");
        String itemId = (String) discrepancyItemInformation.get("ITEM_ID");

        // The stored line value wins; the FOUNDATION parameter is still queried each time, because
        // it is evaluated as an argument.
        String oldLienDiscrepancyStopOrders = StringUtils.defaultIfEmpty(
                (String) discrepancyItemInformation.get("LIEN_DISC_STOP_ORDERS"),
                this.serialDao.selectParameterValue("LIEN_DISC_STOP_ORDERS", "FOUNDATION"));

        String oldLienDiscrepancyInheritedStopOrders = StringUtils.defaultIfEmpty(
                (String) discrepancyItemInformation.get("LIEN_DISC_INH_STOP_ORDERS"),
                this.serialDao.selectParameterValue("LIEN_DISC_INHERITED_STOP_ORDERS", "FOUNDATION"));

        /**
         * flags to indicate if there is a need to change the hold status and reopen
         */
        needToOverrideDiscStopFlag = !lienDiscrepancyStopOrders.equals(oldLienDiscrepancyStopOrders);
        // Compared with String.equals on the new values, so both new arguments must be non-null.
        // Example: old ALL_ORDERS, new NONE sets the flag true.
        needToOverrideInhDiscStopFlag = !lienDiscrepancyInheritedStopOrders.equals(oldLienDiscrepancyInheritedStopOrders);

        // Both flags must equal 'N' for the line to count as non-controlled.
        boolean isDiscrepanyNoneControlled = SoluminaUtils.stringEquals(serialFlag, "N")
                && SoluminaUtils.stringEquals(lotFlag, "N");

        if (((needToOverrideDiscStopFlag || needToOverrideInhDiscStopFlag)) && !isDiscrepanyNoneControlled) {

            // Every unit on the discrepancy line, each with serial and lot numbers and ids.
            List discItemSerialInfoList =
                    this.discrepancyDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNumber);

            Iterator discItemSerialInfoIterator = discItemSerialInfoList.iterator();

            while (discItemSerialInfoIterator.hasNext()) {
                Map discItemSerialInfoMap = (Map) discItemSerialInfoIterator.next();

                String serialNo = (String) discItemSerialInfoMap.get("SERIAL_NO");
                String lotNo = (String) discItemSerialInfoMap.get("LOT_NO");

                String serialId = (String) discItemSerialInfoMap.get("SERIAL_ID");
                String lotId = (String) discItemSerialInfoMap.get("LOT_ID");



                // The unit's discrepancy lien id, needed by both hold adjusters below.
                discrepancyLienId = this.lienDao.selectDiscrepancyLiensExists(partNumber, serialId, lotId,
                        discrepancyId, discrepancyLineNumber);


                // Adjusts the unit's own discrepancy lien holds only when the stop-orders value
                // changed.
                closeOrCreateDiscLienHoldsForUpdatedDiscStopFlag(discrepancyId, discrepancyLineNumber,
                        lienDiscrepancyStopOrders, discrepancyLienId, orderId, orderNumber, needToOverrideDiscStopFlag,
                        serialNo, lotNo, serialId, lotId);

                // Adjusts the parents' inherited holds only when the inherited stop-orders value
                // changed.
                closeOrCreateDiscLienHoldsForUpdatedInhDiscStopFlag(discrepancyId, discrepancyLineNumber,
                        lienDiscrepancyInheritedStopOrders, discrepancyLienId, itemId, needToOverrideInhDiscStopFlag,
                        serialId, lotId);

            }

            /**
             * Update the status of “Disposition Action” exclusion to Pending when DISC STOP Order is modified. Or Inherited DISC
             * STOP Order is modified.
             */
            if (this.holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber)) {

                // With a rework hold on redispositioned units the Final Disposition Action block
                // is reset; otherwise the Disposition Action block is.
                this.discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber,
                        "Final Disposition Action", "PENDING");
            } else {
                this.discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Action",
                        "PENDING");
            }

            // New values are stored after every unit's holds were adjusted.
            this.lienDao.updateLienDiscStopOrderDetails(discrepancyId, discrepancyLineNumber, lienDiscrepancyStopOrders,
                    lienDiscrepancyInheritedStopOrders);

        } else if (!(needToOverrideDiscStopFlag || needToOverrideInhDiscStopFlag)) {
            // Neither value changed: only an informational message is shown.
            message.showMessage("MFI_BEAF6F0AB7E44FAF8F51853EFBF459C7");
        }
    }


    /**
     * Applies a changed stop-orders value to one unit's discrepancy lien holds. Values are matched
     * exactly and case-sensitively here. ORIGINATING_ORDER closes the holds the four-argument
     * query returns and recreates one on the originating order; ALL_ORDERS creates or reopens
     * holds on every open order of the unit; NONE closes all the lien's holds on the unit.
     */
    protected void closeOrCreateDiscLienHoldsForUpdatedDiscStopFlag(String discrepancyId,
            Number discrepancyLineNumber, String lienDiscrepancyStopOrders, String discrepancyLienId, String orderId,
            String orderNumber, boolean needToOverrideDiscStopFlag, String serialNo, String lotNo, String serialId,
            String lotId) {
        if (needToOverrideDiscStopFlag) {


            if ("ORIGINATING_ORDER".equals(lienDiscrepancyStopOrders)) {

                // close holds for all serials
                List holdsToCloseList = this.lienDao.selectOrderDiscrepancyLienHolds(discrepancyLienId, serialId,
                        lotId, orderId);
                // Closes each hold returned, each on its own order.
                closeDiscrepancyLienHolds(holdsToCloseList);

                if (!StringUtils.isEmpty(orderId)) {

                    // The recreated hold needs the unit to be active on the originating order; a
                    // unit that fails the check keeps no hold there.
                    if (serialDao.isUnitActiveInWorkOrder(orderId, lotId, serialId)) {

                        /*
                         * all previous issued ids are closed and hold for this serial is created. this serial may have been already
                         * scrapped so, if it was then no hold is created on the order
                         */
                        createOrUpdateDILienHold(orderId, orderNumber, serialNo, lotNo, discrepancyLienId, discrepancyId,
                                discrepancyLineNumber);
                    }
                }
            } else if ("ALL_ORDERS".equals(lienDiscrepancyStopOrders)) {

                // create lien hold on all orders of the unit which are not closed.
                List allOrdersOnUnit = this.serialDao.selectOrderId(lotId, serialId);

                Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();

                while (allOrdersOnUnitIterator.hasNext()) {

                    Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
                    String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");

                    // Status is fetched per order; orders that are CLOSE are skipped.
                    String orderStatus = this.orderDao.selectOrderStatus(orderIdOnUnit);

                    if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {

                        // Holds on other orders carry the originating order number, as in the
                        // create path.
                        createOrUpdateDILienHold(orderIdOnUnit, orderNumber, serialNo, lotNo, discrepancyLienId,
                                discrepancyId, discrepancyLineNumber);

                    }
                }

            } else if ("NONE".equals(lienDiscrepancyStopOrders)) {
                // Three-argument query returns every hold of this lien for the unit, which are all
                // closed.
                List holdsToCloseList = this.lienDao.selectOrderDiscrepancyLienHolds(discrepancyLienId, serialId, lotId);

                closeDiscrepancyLienHolds(holdsToCloseList);
            }

        }
    }

    /**
     * Applies a changed inherited stop-orders value for one unit's lien to its parent units.
     * INSTALL_ORDER first closes holds on the orders returned for each parent and then creates
     * install-order holds; ALL_ORDERS creates or reopens holds on all open orders; NONE only
     * closes inherited holds on all orders of each parent.
     */
    protected void closeOrCreateDiscLienHoldsForUpdatedInhDiscStopFlag(String discrepancyId,
            Number discrepancyLineNumber, String lienDiscrepancyInheritedStopOrders, String discrepancyLienId,
            String itemId, boolean needToOverrideInhDiscStopFlag, String serialId, String lotId) {
        if (needToOverrideInhDiscStopFlag) {

            // Inherited liens are keyed by the unit's own discrepancy lien id, so the same id
            // serves as the source lien here.
            String inheritedDiscrepancyLienId = discrepancyLienId;
            // inherited DISCREPANCY lien hold override

            List asWorkedBomList = this.discrepancyDao.selectAsWorkedBomInformation(serialId, lotId, itemId);

            // Persist settings of the source lien, with flag 'N' when the lien row is missing.
            Map<String, String> persistAuthorizationInfoMap =
                    getDiscrepancyPersistAuthorizationInformation(inheritedDiscrepancyLienId);
            String persistAuthorizationFlag = persistAuthorizationInfoMap.get("LIEN_DISC_PERSIST_AUTH_FLAG");
            String persistUptoItemId = persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");

            // close the holds on the other orders of the parent units and create them on the installed orders
            if ("INSTALL_ORDER".equals(lienDiscrepancyInheritedStopOrders)) {

                Iterator asWorkedBomIterator = asWorkedBomList.listIterator();

                while (asWorkedBomIterator.hasNext()) {
                    Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();

                    String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                    String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");
                    // Passed to the three-argument order lookup whose rows name the orders whose
                    // holds are closed.
                    String installedOrderId = (String) asWorkedBomInfoMap.get("ORDER_ID");

                    List allOrdersOnUnit =
                            this.serialDao.selectOrderId(inheritingLotId, inheritingSerialId, installedOrderId);
                    closeInheritedDiscrepancyLienHold(inheritedDiscrepancyLienId, inheritingSerialId, inheritingLotId,
                            allOrdersOnUnit);

                }
                // Recreates holds on install orders after the closing loop finished for every
                // parent.
                this.createInheritedDiscLienHold_InstallOrder(asWorkedBomList, inheritedDiscrepancyLienId,
                        discrepancyId, discrepancyLineNumber, persistAuthorizationFlag, persistUptoItemId);
            }

            // Create holds for all orders linked to this discrepancy.
            else if ("ALL_ORDERS".equals(lienDiscrepancyInheritedStopOrders)) {
                // No holds are closed in this branch; existing ones are reopened and missing ones
                // inserted.
                this.createInheritedDiscLienHold_AllOrders(asWorkedBomList, inheritedDiscrepancyLienId, discrepancyId,
                        discrepancyLineNumber, persistAuthorizationFlag, persistUptoItemId);
            }
            // If none is selected, then only close the DISC liens.
            else if ("NONE".equals(lienDiscrepancyInheritedStopOrders)) {

                Iterator asWorkedBomIterator = asWorkedBomList.listIterator();

                while (asWorkedBomIterator.hasNext()) {
                    Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();
                    String inheritingSerialId = (String) asWorkedBomInfoMap.get("PARENT_SERIAL_ID");
                    String inheritingLotId = (String) asWorkedBomInfoMap.get("PARENT_LOT_ID");

                    // Two-argument lookup returns every order of the parent unit, lot id first.
                    List allOrdersOnUnit = this.serialDao.selectOrderId(inheritingLotId, inheritingSerialId);
                    closeInheritedDiscrepancyLienHold(inheritedDiscrepancyLienId, inheritingSerialId, inheritingLotId,
                            allOrdersOnUnit);
                }
            }
        }
    }


    /**
     * Closes inherited discrepancy lien holds of one source lien and parent unit on each order in
     * the given list.
     */
    protected void closeInheritedDiscrepancyLienHold(String inheritedDiscrepancyLienId, String inheritingSerialId,
            String inheritingLotId, List allOrdersOnUnit) {
        Iterator allOrdersOnUnitIterator = allOrdersOnUnit.listIterator();
        while (allOrdersOnUnitIterator.hasNext()) {
            Map orderOnUnit = (Map) allOrdersOnUnitIterator.next();
            // Each row must carry ORDER_ID.
            String orderIdOnUnit = (String) orderOnUnit.get("ORDER_ID");

            closeInheritedLienHolds("INHERITED DISCREPANCY LIEN", inheritedDiscrepancyLienId, inheritingSerialId,
                    inheritingLotId, orderIdOnUnit, "Close Inherited Discrepancy Lien Hold");

        }
    }

    /**
     * Closes every hold in the list on the order named in its row, with the discrepancy lien
     * reason text.
     */
    protected void closeDiscrepancyLienHolds(List holdsToCloseList) {
        Iterator holdsToCloseListIterator = holdsToCloseList.listIterator();

        while (holdsToCloseListIterator.hasNext()) {
            Map holdToCloseMap = (Map) holdsToCloseListIterator.next();
            String holdId = (String) holdToCloseMap.get("HOLD_ID");
            String holdOrderId = (String) holdToCloseMap.get("ORDER_ID");
            hold.closeHold(holdOrderId, null, holdId, "Close Discrepancy Lien Hold");
        }
    }

    /**
     * Loads an order's lien hold rows and rewrites their display columns in place by HOLD_TYPE:
     * reference links, cleared references and icons. The same list object is returned; an empty
     * result is replaced by one row whose columns are all null.
     */
    public List selectOrderLienHoldsInfo(String orderId, String stopType, Number operationKey, String whereClause) {

        // get list of open liens.
        List orderLienHoldList = this.lienDao.selectOrderLienHoldsInfo(orderId, stopType, operationKey, whereClause);

        if (!orderLienHoldList.isEmpty()) {

            Iterator itr = orderLienHoldList.iterator();

            while (itr.hasNext()) {
                Map holdInfo = (Map) itr.next();

                // Hold types not named below keep their columns as loaded.
                String holdType = (String) holdInfo.get("HOLD_TYPE");

                if (SoluminaUtils.stringEquals(holdType, "OVER INSPECTION HOLD")) {
                    Number operKey = (Number) holdInfo.get("OPER_KEY");
                    String holdId = (String) holdInfo.get("HOLD_ID");
                    // Data collection rows linked to this over-inspection hold, by order,
                    // operation key and hold id.
                    List dataCollectionList =
                            this.widStepDatColDao.selectOverInspectionDCInformation(orderId, operKey, holdId);
                    Iterator dataCollectionIterator = dataCollectionList.listIterator();
                    String dcTitle = null;
                    // Example: titles A and B become "A,B"; a null title is appended as the text
                    // "null".
                    StringBuffer startDC = new StringBuffer();
                    int i = 0;
                    while (dataCollectionIterator.hasNext()) {
                        Map dataCollectionMap = (Map) dataCollectionIterator.next();
                        dcTitle = (String) dataCollectionMap.get("DAT_COL_TITLE");
                        // The first title is added without a leading comma.
                        if (i == 0) {
                            startDC.append(dcTitle);
                        } else {
                            startDC.append("," + dcTitle);
                        }
                        i++;
                    }

                    // An empty join stores an empty string in HOLD_REF1.
                    if (!StringUtils.isEmpty(startDC.toString())) {
                        holdInfo.put("HOLD_REF1", startDC.toString());
                    } else {
                        holdInfo.put("HOLD_REF1", "");
                    }

                    // Only over-inspection holds get a non-empty icon.
                    holdInfo.put("HOLD_ICON", "StopIcon");
                } else if (SoluminaUtils.stringEquals(holdType, "INCOMPLETE INSPECTION ORDER")) {
                    // For this hold type HOLD_REF1 holds the inspection order id on input and is
                    // replaced by the link text.
                    String inspectionOrderId = (String) holdInfo.get("HOLD_REF1");
                    String inspectionOrderNumber = this.caDao.selectCAInvestigationOrderNumber(inspectionOrderId);

                    String reference = "Insp Order No: " + inspectionOrderNumber;
                    String params = "INSP_ORDER_NO=" + inspectionOrderNumber;
                    // The reference text and the INSP_ORDER_NO parameter go to the event service,
                    // whose returned text becomes HOLD_REF1.
                    reference = this.event.linkUdv("MFI_976EDB16C518422FA121D5D8FF9D46D4",
                            StringUtils.upperCase("Insert"), reference, "HYPERTEXT", "PALEYELLOW", "BLACK", params);

                    holdInfo.put("HOLD_REF1", reference);
                    holdInfo.put("HOLD_ICON", "");

                } else if ((SoluminaUtils.stringEquals(holdType, "INHERITED DISCREPANCY LIEN"))
                        || (SoluminaUtils.stringEquals(holdType, "DISCREPANCY LIEN"))) {

                    // HOLD_REF2 and HOLD_REF3 are read as discrepancy id and line number before
                    // being cleared just after.
                    generateLinkForDiscrepancy(holdInfo);
                    holdInfo.put("HOLD_REF2", "");
                    holdInfo.put("HOLD_REF3", "");
                    holdInfo.put("HOLD_ICON", "");

                } else if ((SoluminaUtils.stringEquals(holdType, "WORK ORDER INHERITED LIEN"))
                        || (SoluminaUtils.stringEquals(holdType, "WORK ORDER LIEN"))) {

                    // HOLD_REF2 is read as the order number for the link.
                    String orderNo = (String) holdInfo.get("HOLD_REF2");
                    String reference = "Order No: " + orderNo;
                    String params = "ORDER_NO=" + orderNo;
                    // Returned link text replaces HOLD_REF1; the second and third references are
                    // then cleared.
                    reference = this.event.linkUdv("MFI_936424CFC0CA473587D1BA7BB174DB9E",
                            StringUtils.upperCase("Insert"), reference, "HYPERTEXT", "PALEYELLOW", "BLACK", params);

                    holdInfo.put("HOLD_REF1", reference);
                    holdInfo.put("HOLD_REF2", "");
                    holdInfo.put("HOLD_REF3", "");
                    holdInfo.put("HOLD_ICON", "");

                } else if (SoluminaUtils.stringEquals(holdType, "INSP ORDER INHERITED LIEN")) {
                    // HOLD_REF2 is read as the inspection order id here, unlike the incomplete
                    // inspection type which reads HOLD_REF1.
                    String inspOrderId = (String) holdInfo.get("HOLD_REF2");
                    String inspectionOrderNumber = this.caDao.selectCAInvestigationOrderNumber(inspOrderId);

                    String reference = "Insp Order No: " + inspectionOrderNumber;
                    String params = "INSP_ORDER_NO=" + inspectionOrderNumber;
                    reference = this.event.linkUdv("MFI_976EDB16C518422FA121D5D8FF9D46D4",
                            StringUtils.upperCase("Insert"), reference, "HYPERTEXT", "PALEYELLOW", "BLACK", params);

                    holdInfo.put("HOLD_REF1", reference);
                    holdInfo.put("HOLD_REF2", "");
                    holdInfo.put("HOLD_REF3", "");
                    holdInfo.put("HOLD_ICON", "");

                } else if (SoluminaUtils.stringEquals(holdType, "VERIFY REWORK HOLD")) {
                    // HOLD_REF4 is saved first and becomes the visible second reference after
                    // HOLD_REF1 becomes the discrepancy link.
                    String reworkHoldRef4 = (String) holdInfo.get("HOLD_REF4");
                    generateLinkForDiscrepancy(holdInfo);
                    holdInfo.put("HOLD_REF2", reworkHoldRef4);
                    holdInfo.put("HOLD_REF3", "");
                    holdInfo.put("HOLD_ICON", "");
                }

            }
        }

        // Consumers then get one row with every column name present even when the order has no
        // lien holds.
        if (orderLienHoldList.isEmpty()) {
            Map map = new HashMap();
            map.put("ORDER_ID", null);
            map.put("HOLD_ID", null);
            map.put("OPER_NO", null);
            map.put("OPER_KEY", null);
            map.put("HOLD_TYPE", null);
            map.put("STOP_TYPE", null);
            map.put("HOLD_STATUS", null);
            map.put("HOLD_REF1", null);
            map.put("HOLD_REF2", null);
            map.put("HOLD_REF3", null);
            map.put("SECURITY_GROUP", null);
            map.put("HOLD_ICON", null);
            orderLienHoldList.add(map);
        }

        // The list returned by the DAO, changed in place, or that same list with the placeholder
        // row added.
        return (orderLienHoldList);
    }

    /**
     * Builds discrepancy link text from HOLD_REF2 and HOLD_REF3 into HOLD_REF1. Example: D1 and
     * "2" give reference "Disc ID: D1,Disc Line No: 2" and parameters "DISC_ID=D1,DISC_LINE_NO=2";
     * a null reference appears as "null".
     */
    protected void generateLinkForDiscrepancy(Map holdInfo) {
        String discID = (String) holdInfo.get("HOLD_REF2");
        // Read as a string, so the line number must have been stored as text.
        String discLineNo = (String) holdInfo.get("HOLD_REF3");

        String reference = "Disc ID: " + discID + ",Disc Line No: " + discLineNo;
        String discrepancyParams = "DISC_ID=" + discID + ",DISC_LINE_NO=" + discLineNo;
        reference = this.event.linkUdv("MFI_7E243C3F271702CEE04400144FA7B7D2", StringUtils.upperCase("Update"),
                reference, "HYPERTEXT", "", "BLUE", discrepancyParams);

        holdInfo.put("HOLD_REF1", reference);
    }

    /**
     * For each serial of an order whose unit status is PENDING, IN QUEUE or IN PROCESS, makes sure
     * the order carries the work order lien holds of other orders' liens on that unit. A serial
     * whose id or status row is missing is skipped.
     */
    @Override
    public void updateWOLienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo) {
        for (int i = 0; i < serials.length; i++) {

            String serialNo = serials[i];
            try {
                // Resolves this serial's unit ids on the order.
                Map serialLotIdMap = this.serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNo);
                String woSerialId = (String) serialLotIdMap.get("SERIAL_ID");
                String woLotId = (String) serialLotIdMap.get("LOT_ID");

                String serialStatus = this.serialDao.selectSerialStatus(orderId, woSerialId, woLotId);
                // Inactive units get no hold update.
                if (checkSerialStatus(serialStatus)) {
                    updateWOLienHoldStatus(itemId, orderId, serials, lotNo, i, woSerialId, woLotId, serialStatus);
                }
            } catch (EmptyResultDataAccessException e) {
                // Missing rows end only the current serial's work.
                logger.debug(e.getMessage(), e);
            }
        }
    }

    /**
     * True only for PENDING, IN QUEUE or IN PROCESS, compared exactly; null or any other status,
     * such as a scrapped unit's, gives false.
     */
    protected boolean checkSerialStatus(String serialStatus) {
        boolean checkSerialStatus = false;
        if (SoluminaUtils.stringEquals(serialStatus, "PENDING") || SoluminaUtils.stringEquals(serialStatus, "IN QUEUE")
                || SoluminaUtils.stringEquals(serialStatus, "IN PROCESS")) {
            checkSerialStatus = true;
        }
        return checkSerialStatus;
    }

    /**
     * Decides whether this order should carry work order lien holds: ALL_ORDERS always, MFG_ORDER
     * only for order type Manufacturing or MFG, anything else never, then passes the decision on.
     */
    protected void updateWOLienHoldStatus(String itemId, String orderId, String[] serials, String lotNo, int i,
            String woSerialId, String woLotId, String serialStatus) {
        boolean updateWOLienHoldStatus = false;
        String lienWoStopOrders = null;
        Map orderInfo = this.orderDao.selectOrderDetails(orderId);

        String orderType = (String) orderInfo.get("ORDER_TYPE");
        String orderNumber = (String) orderInfo.get("ORDER_NO");
        // Read without a catch, unlike the other reads of this parameter in this class.
        lienWoStopOrders = this.serialDao.selectParameterValue("LIEN_WO_STOP_ORDERS", StringUtils.upperCase("FOUNDATION"));
        if (StringUtils.equalsIgnoreCase(lienWoStopOrders, "ALL_ORDERS")) {
            updateWOLienHoldStatus = true;
        } else if (StringUtils.equalsIgnoreCase(lienWoStopOrders, "MFG_ORDER")) {
            // Order type is compared ignoring case against both spellings.
            if (StringUtils.equalsIgnoreCase(orderType, "Manufacturing") || StringUtils.equalsIgnoreCase(orderType, "MFG")) {
                updateWOLienHoldStatus = true;
            }
        }
        updateHoldStatusForWOLienHoldsOnOrder(itemId, orderId, serials, lotNo, i, woSerialId, woLotId, serialStatus,
                updateWOLienHoldStatus, orderNumber);
    }

    /**
     * When allowed, reopens or inserts a WORK ORDER LIEN hold on this order for every open order
     * lien on the unit whose lien order is a different order.
     */
    protected void updateHoldStatusForWOLienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo,
            int i, String woSerialId, String woLotId, String serialStatus, boolean updateWOLienHoldStatus,
            String orderNumber) {
        if (updateWOLienHoldStatus) {

            // Open order liens on the unit, each with LIEN_ID and the ORDER_ID that owns it.
            List<Map<String, Object>> orderLienlist = this.lienDao.selectOrderLiensOnUnit(itemId, woSerialId, woLotId);
            orderLienlist.forEach(orderLienMap -> {

                String orderLienId = (String) orderLienMap.get("LIEN_ID");
                String lienOrderId = (String) orderLienMap.get("ORDER_ID");

                // An order is never held by its own lien.
                if (!SoluminaUtils.stringEquals(orderId, lienOrderId)) {
                    try {
                        // Existing hold for that lien on this order, reopened and rolled up when
                        // found.
                        String holdId = this.lienDao.selectOrderLienHoldId("WORK ORDER LIEN", orderLienId, orderId);
                        this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderId, "OPEN");
                        this.hold.rollUpHold(orderId, null, holdId);
                    } catch (EmptyResultDataAccessException e) {
                        logger.debug(e.getMessage(), e);

                        // Insert follows the unit's status, which the caller already checked.
                        insertHold(orderId, serials, lotNo, i, serialStatus, orderNumber, orderLienId, lienOrderId);
                    }
                }

            });

        }
    }

    /**
     * Eight-argument variant that carries serials[i] in the hold; inserts only for PENDING, IN
     * PROCESS or IN QUEUE units, with stop type ORDER COMPLETION unless the order's first stop
     * type row gives LIEN_WO_STOP_TYPE.
     */
    protected void insertHold(String orderId, String[] serials, String lotNo, int i, String serialStatus,
            String orderNumber, String orderLienId, String lienOrderId) {
        if (SoluminaUtils.stringEquals(serialStatus, "PENDING") || SoluminaUtils.stringEquals(serialStatus, "IN PROCESS")
                || SoluminaUtils.stringEquals(serialStatus, "IN QUEUE")) {

            String lienWOStopType = "ORDER COMPLETION";
            List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderId);
            if (!orderLienHoldStopTypeList.isEmpty()) {
                Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
                Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
                lienWOStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_STOP_TYPE");
            }


            // Holds the order, referencing the lien id and the order that owns the lien.
            hold.insertHold(orderId, null, "WORK ORDER LIEN", lienWOStopType, null, null, orderNumber, serials[i],
                    lotNo, orderLienId, lienOrderId, null, null, null);
        }
    }

    /**
     * For each serial of an order whose unit is active, reopens or inserts inherited work order
     * and inspection lien holds on this order for the inherited order liens on the unit. Missing
     * rows for a serial skip that serial.
     */
    @Override
    public void updateInheritedWOLienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo) {

        for (int i = 0; i < serials.length; i++) {

            String serialNo = serials[i];
            try {
                Map serialLotIdMap = this.serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNo);
                String woSerialId = (String) serialLotIdMap.get("SERIAL_ID");
                String woLotId = (String) serialLotIdMap.get("LOT_ID");

                String serialStatus = this.serialDao.selectSerialStatus(orderId, woSerialId, woLotId);
                if (checkSerialStatus(serialStatus)) {
                    // Read per serial, though it depends only on the order.
                    Map orderInfo = this.orderDao.selectOrderDetails(orderId);
                    String orderType = (String) orderInfo.get("ORDER_TYPE");
                    String orderNumber = (String) orderInfo.get("ORDER_NO");


                    updateHoldStatusAndRollUpHoldOrInsertHold(itemId, orderId, lotNo, serialNo, woSerialId, woLotId,
                            orderType, orderNumber);
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }


        }
    }

    /**
     * For each inherited order lien on the unit, picks the persist settings, stop-orders parameter
     * and hold type by LIEN_TYPE (WO or Inspection, ignoring case) and decides whether to hold
     * this order. Any other LIEN_TYPE leaves stopOrders null, which reopenInheritedLienHold
     * rejects.
     */
    protected void updateHoldStatusAndRollUpHoldOrInsertHold(String itemId, String orderId, String lotNo,
            String serialNo, String woSerialId, String woLotId, String orderType, String orderNumber) {

        // Ids of order liens on the as-worked BOM rows of this unit on this order; used by the
        // INSTALL_ORDER rule.
        List openLienList = getOpenLienList(itemId, orderId, woSerialId, woLotId);

        List inheritOrderLienlist =
                this.lienDao.selectOrderInheritedLiensOnUnit(itemId, woSerialId, woLotId);

        Iterator inheritOrderLienIterator = inheritOrderLienlist.listIterator();

        while (inheritOrderLienIterator.hasNext()) {
            Map inheritOrderLienMap = (Map) inheritOrderLienIterator.next();

            String lienId = (String) inheritOrderLienMap.get("LIEN_ID");
            // The source lien whose settings decide the hold; lienId is the parent-level inherited
            // lien itself.
            String inheritOrderLienId = (String) inheritOrderLienMap.get("INH_LIEN_ID");
            String lineType = (String) inheritOrderLienMap.get("LIEN_TYPE");
            String lienOrderId = (String) inheritOrderLienMap.get("ORDER_ID");


            Map persistAuthorizationInfoMap = null;
            String persistAuthorizationFlag = "N";
            String persistUptoItemId = null;
            String stopOrders = null;
            String holdType = null;
            String holdStopTypeParam = null;

            if (StringUtils.equalsIgnoreCase(lineType, "WO")) {
                // Not caught here, so a missing source lien row ends the call with the DAO's
                // exception.
                persistAuthorizationInfoMap = this.lienDao.selectOrderLienPersistAuthorizationFlag(inheritOrderLienId);
                persistAuthorizationFlag = (String) persistAuthorizationInfoMap.get("LIEN_WO_PERSIST_AUTH_FLAG");
                persistUptoItemId = (String) persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
                stopOrders =
                        this.globalConfigurationDao.selectParameterValue("FOUNDATION",
                                "LIEN_WO_INHERITED_STOP_ORDERS");
                // Hold type and stop type key used for work order inheritance.
                holdType = "WORK ORDER INHERITED LIEN";
                holdStopTypeParam = "LIEN_WO_INHERITED_STOP_TYPE";

            } else if (StringUtils.equalsIgnoreCase(lineType, "Inspection")) {

                persistAuthorizationInfoMap =
                        this.lienDao.selectInspectionOrderLienPersistAuthorizationFlag(inheritOrderLienId);
                persistAuthorizationFlag = (String) persistAuthorizationInfoMap.get("LIEN_WO_PERSIST_AUTH_FLAG");
                persistUptoItemId = (String) persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
                stopOrders =
                        this.globalConfigurationDao.selectParameterValue("FOUNDATION",
                                "LIEN_IO_INHERITED_STOP_ORDERS");
                // Hold type and stop type key used for inspection inheritance.
                holdType = "INSP ORDER INHERITED LIEN";
                holdStopTypeParam = "LIEN_IO_INHERITED_STOP_TYPE";

            }

            updateHoldStatusForInheritedWOLienHoldsOnOrderOrInsertHold(itemId, orderId, lotNo, serialNo, orderType,
                    orderNumber, openLienList, lienId, inheritOrderLienId, lienOrderId, persistAuthorizationFlag,
                    persistUptoItemId, stopOrders, holdType, holdStopTypeParam);
        }

    }

    /**
     * Reopens and rolls up the inherited hold on this order, or inserts one when none exists, but
     * only when reopenInheritedLienHold allows it.
     */
    protected void updateHoldStatusForInheritedWOLienHoldsOnOrderOrInsertHold(String itemId, String orderId,
            String lotNo, String serialNo, String orderType, String orderNumber, List openLienList, String lienId,
            String inheritOrderLienId, String lienOrderId, String persistAuthorizationFlag, String persistUptoItemId,
            String stopOrders, String holdType, String holdStopTypeParam) {
        if (reopenInheritedLienHold(inheritOrderLienId, stopOrders, persistAuthorizationFlag, persistUptoItemId, itemId,
                orderType, openLienList)) {
            try {
                // Four-argument lookup by hold type, source lien, order and the parent-level lien
                // id.
                String holdId =
                        this.lienDao.selectOrderLienHoldId(holdType, inheritOrderLienId, orderId, lienId);

                this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderId, "OPEN");
                this.hold.rollUpHold(orderId, null, holdId);
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);

                // Stop type key differs by hold type, as chosen by the caller.
                insertHold(orderId, lotNo, serialNo, orderNumber, lienId, inheritOrderLienId, lienOrderId, holdType,
                        holdStopTypeParam);
            }
        }
    }

    /**
     * Collects the ids of order liens on the units found in this unit's as-worked BOM on this
     * order; duplicates are kept, which contains() below does not mind.
     */
    protected List getOpenLienList(String itemId, String orderId, String woSerialId, String woLotId) {
        // The fifth argument 'Y' is passed as the last filter value of the BOM query.
        List asWorkedBomList = this.discrepancyDao.selectAsWorkedBomInformationForUnit(itemId, woSerialId, woLotId,
                orderId, "Y");
        Iterator asWorkedBomIterator = asWorkedBomList.listIterator();

        List openLienList = new ArrayList();
        while (asWorkedBomIterator.hasNext()) {

            String tempOrderInheritedLienFlag = "N";
            Map asWorkedBomMap = (Map) asWorkedBomIterator.next();

            String lienItemId = (String) asWorkedBomMap.get("ASGND_ITEM_ID");
            String lienSerialId = (String) asWorkedBomMap.get("SERIAL_ID");
            String lienLotId = (String) asWorkedBomMap.get("LOT_ID");

            // Order liens on each BOM row's item, serial and lot.
            List orderLienlist = this.lienDao.selectOrderLiensOnUnit(lienItemId, lienSerialId, lienLotId);
            Iterator orderLienIterator = orderLienlist.listIterator();

            while (orderLienIterator.hasNext()) {
                Map orderLienMap = (Map) orderLienIterator.next();
                String orderLienId = (String) orderLienMap.get("LIEN_ID");
                openLienList.add(orderLienId);

            }
        }
        return openLienList;
    }

    /**
     * Nine-argument variant for inherited holds: stop type ORDER COMPLETION unless the order's
     * first stop type row has a value under holdStopTypeParam; no unit status check is made here.
     */
    protected void insertHold(String orderId, String lotNo, String serialNo, String orderNumber, String lienId,
            String inheritOrderLienId, String lienOrderId, String holdType, String holdStopTypeParam) {
        String lienWOInheritedStopType = "ORDER COMPLETION";
        List orderLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderId);
        if (!orderLienHoldStopTypeList.isEmpty()) {
            Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
            Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
            // The key comes from the caller, such as LIEN_WO_INHERITED_STOP_TYPE or
            // LIEN_IO_INHERITED_STOP_TYPE.
            lienWOInheritedStopType = (String) discLienHoldStopTypeMap.get(holdStopTypeParam);
        }

        // References the source lien, its order and the parent-level lien id.
        this.hold.insertHold(orderId, null, holdType, lienWOInheritedStopType, null, null, orderNumber, serialNo, lotNo,
                inheritOrderLienId, lienOrderId, null, lienId, null);
    }

    /**
     * For each serial of an order, creates or reopens discrepancy lien holds on the order. A
     * non-controlled unit ('N/A' serial and lot) has no lien, so the order's existing DISCREPANCY
     * LIEN holds give the discrepancy lines; otherwise the unit's open discrepancy liens do.
     */
    public void updateDILienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo) {

        Map orderInfo = this.orderDao.selectOrderDetails(orderId);

        String orderNumber = (String) orderInfo.get("ORDER_NO");
        String orderType = (String) orderInfo.get("ORDER_TYPE");
        for (int i = 0; i < serials.length; i++) {
            String serialNo = serials[i];

            // Not caught here, so a serial without a description row ends the whole call.
            Map serialLotIdMap = this.serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNo);
            String woSerialId = (String) serialLotIdMap.get("SERIAL_ID");
            String woLotId = (String) serialLotIdMap.get("LOT_ID");

            // Both serial and lot must be the text 'N/A' to count as non-controlled.
            if ("N/A".equals(serialNo) && "N/A".equals(lotNo)) {

                // No lien id exists for a non-controlled unit; the hold is later found by order
                // and discrepancy line.
                String lienId = null;
                // get discrepancy id on order, get stop order value from discrepancy
                // line item and create disc lien hold
                List<Map<String, Object>> holdInfo = lienDao.selectHoldDetails(orderId, "DISCREPANCY LIEN");
                holdInfo.forEach(hold -> {
                    String discrepancyId = (String) hold.get("HOLD_REF2");
                    String discrepancyLineNo = (String) hold.get("HOLD_REF3");

                    // HOLD_REF3 holds the line number as text and is parsed back; for example "2"
                    // becomes an Integer 2.
                    createOrUpdateDILienHoldUsingDiscStopOrderValue(orderId, lotNo, orderNumber, serialNo, lienId,
                            discrepancyId, NumberUtils.createNumber(discrepancyLineNo));

                });

            } else {
                // Open discrepancy liens on the unit, each with LIEN_ID, DISC_ID and DISC_LINE_NO.
                List<Map<String, Object>> openDILienlist =
                        this.lienDao.selectDiscrepancyLiensOnUnit(itemId, woSerialId, woLotId);

                openDILienlist.forEach(lienMap -> {

                    String lienId = (String) lienMap.get("LIEN_ID");
                    String discrepancyId = (String) lienMap.get("DISC_ID");
                    Number discrepancyLineNo = (Number) lienMap.get("DISC_LINE_NO");

                    createOrUpdateDILienHoldUsingDiscStopOrderValue(orderId, lotNo, orderNumber, serialNo, lienId,
                            discrepancyId, discrepancyLineNo);
                });
            }
        }
    }

    /**
     * Places or reopens a discrepancy lien hold unless the line's stop orders are NONE. For a
     * non-controlled unit the line must also not be CANCEL, DISPOSITIONED or IMPLEMENTED. Example:
     * stop orders empty, serial 'N/A', lot 'N/A', status IMPLEMENTED gives no hold; the same line
     * with serial S1 gives a hold.
     */
    protected void createOrUpdateDILienHoldUsingDiscStopOrderValue(String orderId, String lotNo, String orderNumber,
            String serialNo, String lienId, String discrepancyId, Number discrepancyLineNo) {
        Map discrepancyItemInformation = discrepancyDao.selectDiscrepancyItem(discrepancyId, discrepancyLineNo);
        String lienDiscrepancyStopOrders = (String) discrepancyItemInformation.get("LIEN_DISC_STOP_ORDERS");
        // Line status matters only for the non-controlled case.
        String discLineStatus = (String) discrepancyItemInformation.get("DISC_LINE_STATUS");

        /*
         * No hold when the discrepancy stop orders value is NONE. For a none controlled unit the hold is only created while the
         * discrepancy line is not cancelled, dispositioned or implemented.
         */
        if ((StringUtils.isEmpty(lienDiscrepancyStopOrders)
                || !SoluminaUtils.stringEquals(lienDiscrepancyStopOrders, "NONE"))
                && ((("N/A".equals(serialNo)) && ("N/A".equalsIgnoreCase(lotNo))
                        && !"CANCEL".equals(discLineStatus) && !"DISPOSITIONED".equals(discLineStatus)
                        && !"IMPLEMENTED".equals(discLineStatus)) || !("N/A".equals(serialNo)) || !("N/A".equals(lotNo)))) {

            // Order number is the caller's, the line number goes through unchanged.
            createOrUpdateDILienHold(orderId, orderNumber, serialNo, lotNo, lienId, discrepancyId, discrepancyLineNo);
        }
    }

    /**
     * Reopens and rolls up the DISCREPANCY LIEN hold on an order, or inserts one with the line
     * number as text. For a non-controlled line the hold is found by order and discrepancy line;
     * for a controlled line by lien id and order.
     */
    protected void createOrUpdateDILienHold(String orderId, String orderNumber, String serialNo, String lotNo,
            String lienId, String discrepancyId, Number discrepancyLineNo) {
        try {

            Map discrepancyItemDetail = discrepancyDao.selectDiscrepancyItemDetail(discrepancyId, discrepancyLineNo);
            String discSerialFlag = (String) discrepancyItemDetail.get("SERIAL_FLAG");
            String discLotFlag = (String) discrepancyItemDetail.get("LOT_FLAG");

            String holdId = null;
            // Non-controlled lines have no lien id, so the lookup uses the discrepancy id and line
            // instead.
            if (StringUtils.equalsIgnoreCase(discSerialFlag, "N") && StringUtils.equalsIgnoreCase(discLotFlag, "N")) {
                holdId = lienDao.selectNoneControlOrderHoldId("DISCREPANCY LIEN", orderId, discrepancyId,
                        discrepancyLineNo);

            } else {
                holdId = lienDao.selectOrderLienHoldId("DISCREPANCY LIEN", lienId, orderId);
            }
            // Reopened under the current user's name, then rolled up.
            lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderId, "OPEN");
            hold.rollUpHold(orderId, null, holdId);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);

            // Default stop type, replaced by LIEN_DISC_STOP_TYPE from the order's first stop type
            // row.
            String lienDiscStopType = "ORDER COMPLETION";
            List discLienHoldStopTypeList = lienDao.selectLienHoldStopType(orderId);
            if (!discLienHoldStopTypeList.isEmpty()) {
                Iterator discLienHoldStopTypeItr = discLienHoldStopTypeList.listIterator();
                Map discLienHoldStopTypeMap = (Map) discLienHoldStopTypeItr.next();
                lienDiscStopType = (String) discLienHoldStopTypeMap.get("LIEN_DISC_STOP_TYPE");
            }

            // The hold stores the lien id, discrepancy id and line number as text; the line number
            // must be non-null here.
            hold.insertHold(orderId, null, "DISCREPANCY LIEN", lienDiscStopType, null, null, orderNumber, serialNo,
                    lotNo, lienId, discrepancyId, discrepancyLineNo.toString(), null, null);
        }
    }

    /**
     * For each serial of an order, reopens or inserts inherited discrepancy lien holds on this
     * order for the inherited discrepancy liens on the unit, when reopenInheritedLienHold allows
     * it.
     */
    public void updateInheritedDILienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo) {
        Map orderInfo = this.orderDao.selectOrderDetails(orderId);

        String orderNumber = (String) orderInfo.get("ORDER_NO");
        String orderType = (String) orderInfo.get("ORDER_TYPE");
        for (int i = 0; i < serials.length; i++) {
            String serialNo = serials[i];

            Map serialLotIdMap = this.serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNo);
            String woSerialId = (String) serialLotIdMap.get("SERIAL_ID");
            String woLotId = (String) serialLotIdMap.get("LOT_ID");

            // Ids of discrepancy liens on the units in this unit's as-worked BOM on this order,
            // used by the INSTALL_ORDER rule.
            List openLienList = getOpenLienListFromBOMInfo(orderId, itemId, woSerialId, woLotId);

            List inheritDILienlist = this.lienDao.selectDiscrepancyInheritedLiensOnUnit(itemId, woSerialId, woLotId);

            Iterator inheritDILienIterator = inheritDILienlist.listIterator();

            while (inheritDILienIterator.hasNext()) {
                Map inheritOrderLienMap = (Map) inheritDILienIterator.next();

                String lienId = (String) inheritOrderLienMap.get("LIEN_ID");
                String inheritOrderLienId = (String) inheritOrderLienMap.get("INH_LIEN_ID");

                // Source lien details: persist flag, up-to item and the discrepancy line whose
                // inherited stop-orders setting applies.
                Map inhLienInfoMap = this.lienDao.selectDiscrepancyLienInformation(inheritOrderLienId);

                String persistAuthorizationFlag = (String) inhLienInfoMap.get("LIEN_DISC_PERSIST_AUTH_FLAG");
                String discrepancyId = (String) inhLienInfoMap.get("DISC_ID");
                Number discrepancyLineNumber = (Number) inhLienInfoMap.get("DISC_LINE_NO");
                String persistUptoItemId = (String) inhLienInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");

                // A missing discrepancy row yields INSTALL_ORDER.
                String inheritedDILienStopOrders = getLienDiscrepancyInheritedStopOrders(discrepancyId,
                        discrepancyLineNumber);

                if (reopenInheritedLienHold(inheritOrderLienId, inheritedDILienStopOrders, persistAuthorizationFlag,
                        persistUptoItemId, itemId, orderType, openLienList)) {

                    // No stop type is passed, so the helper looks it up for this order.
                    createOrUpdateInheritedDILienHold(orderId, orderNumber, serialNo, lotNo, woSerialId, woLotId,
                            inheritOrderLienId, discrepancyId, discrepancyLineNumber, null);

                }
            }
        }
    }

    /**
     * Decides whether an inherited lien should hold this order. ALL_ORDERS holds any order;
     * MFG_ORDER only orders of type Manufacturing or MFG; INSTALL_ORDER only when the source lien
     * is in openLienList. Each also needs flag 'N', or flag 'Y' with itemId equal to the up-to
     * item. Example: INSTALL_ORDER, flag 'Y', itemId equal to the up-to item, lien listed gives
     * true.
     */
    protected boolean reopenInheritedLienHold(String inheritOrderLienId, String inheritedDILienStopOrders,
            String persistAuthorizationFlag, String persistUptoItemId, String itemId, String orderType,
            List openLienList) {
        boolean inheritedLienOnOrderExists = false;

        // The source lien id must be among the lien ids collected from the unit's BOM on this
        // order.
        if (openLienList.contains(inheritOrderLienId)) {
            inheritedLienOnOrderExists = true;
        }

        boolean updateInheritedLienHoldStatus = false;
        // Operator precedence makes the persist part read as "flag N, or flag Y and matching
        // item".
        if ((StringUtils.equalsIgnoreCase(inheritedDILienStopOrders, "ALL_ORDERS"))
                && ((StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")) || (StringUtils
                        .equalsIgnoreCase(persistAuthorizationFlag, "Y"))
                        && ((StringUtils.equalsIgnoreCase(itemId, persistUptoItemId))))) {

            updateInheritedLienHoldStatus = true;
        } else if ((StringUtils.equalsIgnoreCase(inheritedDILienStopOrders, "MFG_ORDER"))
                && ((StringUtils.equalsIgnoreCase(orderType, "Manufacturing")) || (StringUtils.equalsIgnoreCase(orderType,
                        "MFG")))
                && ((StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")) || (StringUtils.equalsIgnoreCase(
                        persistAuthorizationFlag, "Y")) && (StringUtils.equalsIgnoreCase(itemId, persistUptoItemId)))) {
            updateInheritedLienHoldStatus = true;
        } else if ((StringUtils.equalsIgnoreCase(inheritedDILienStopOrders, "INSTALL_ORDER"))
                && inheritedLienOnOrderExists
                && (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
                        || (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y")) && (StringUtils
                                .equalsIgnoreCase(itemId, persistUptoItemId)))) {

            updateInheritedLienHoldStatus = true;
        }
        // A null stop-orders value matches no branch and returns false.
        return updateInheritedLienHoldStatus;
    }

    /**
     * Discrepancy counterpart of getOpenLienList: gathers the ids of discrepancy liens on the
     * units in this unit's as-worked BOM on this order.
     */
    protected List getOpenLienListFromBOMInfo(String orderId, String itemId, String woSerialId, String woLotId) {
        List asWorkedBomList = this.discrepancyDao.selectAsWorkedBomInformationForUnit(itemId, woSerialId, woLotId,
                orderId, "Y");
        Iterator asWorkedBomIterator = asWorkedBomList.listIterator();

        List openLienList = new ArrayList();
        while (asWorkedBomIterator.hasNext()) {

            String tempOrderInheritedLienFlag = "N";
            Map asWorkedBomMap = (Map) asWorkedBomIterator.next();

            String lienItemId = (String) asWorkedBomMap.get("ASGND_ITEM_ID");
            String lienSerialId = (String) asWorkedBomMap.get("SERIAL_ID");
            String lienLotId = (String) asWorkedBomMap.get("LOT_ID");

            // Discrepancy liens on each BOM row's item, serial and lot.
            List orderLienlist = this.lienDao.selectDiscrepancyLiensOnUnit(lienItemId, lienSerialId, lienLotId);
            Iterator orderLienIterator = orderLienlist.listIterator();

            while (orderLienIterator.hasNext()) {
                Map orderLienMap = (Map) orderLienIterator.next();
                String orderLienId = (String) orderLienMap.get("LIEN_ID");
                openLienList.add(orderLienId);
            }
        }
        return openLienList;
    }

    /**
     * Reopens and rolls up the INHERITED DISCREPANCY LIEN hold for a source lien and unit on an
     * order, or inserts one. An empty stop type from the caller is replaced by ORDER COMPLETION or
     * the order's LIEN_DISC_INHERITED_STOP_TYPE.
     */
    protected void createOrUpdateInheritedDILienHold(String orderId, String orderNumber, String serialNo,
            String lotNo, String woSerialId, String woLotId, String inheritOrderLienId, String discrepancyId,
            Number discrepancyLineNumber, String lienDiscrepancyInheritedStopType) {
        try {
            // Five-argument lookup by hold type, source lien, order and unit ids.
            String holdId = this.lienDao.selectOrderLienHoldId("INHERITED DISCREPANCY LIEN", inheritOrderLienId,
                    orderId, woSerialId, woLotId);

            this.lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderId, "OPEN");
            this.hold.rollUpHold(orderId, null, holdId);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);

            // Callers that cached a stop type per order type skip this lookup.
            if (StringUtils.isEmpty(lienDiscrepancyInheritedStopType)) {
                lienDiscrepancyInheritedStopType = "ORDER COMPLETION";
                List discLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderId);
                if (!discLienHoldStopTypeList.isEmpty()) {
                    Iterator discLienHoldStopTypeItr = discLienHoldStopTypeList.listIterator();
                    Map discLienHoldStopTypeMap = (Map) discLienHoldStopTypeItr.next();
                    lienDiscrepancyInheritedStopType =
                            (String) discLienHoldStopTypeMap.get("LIEN_DISC_INHERITED_STOP_TYPE");
                }
            }


            // The line number must be non-null, since it is stored as text.
            this.hold.insertHold(orderId, null, "INHERITED DISCREPANCY LIEN", lienDiscrepancyInheritedStopType, null,
                    null, orderNumber, serialNo, lotNo, inheritOrderLienId, discrepancyId,
                    discrepancyLineNumber.toString(), null, null);
        }
    }

    /**
     * Removes inherited liens and holds when a component is taken off a parent unit, marking the
     * parent liens REMOVED through the "Part Data Collection" caller value. Discrepancy, work
     * order and inspection order liens on the component are handled in that order.
     */
    @Override
    public void removeInheritedLienAndHold(String parentSerialId, String parentLotId, String itemIdOfComponentPart,
            String componentSerialId, String componentLotId, String componentSerialFlag, String componentLotFlag) {
        List asWorkedBomList = null;
        // BOM rows are preloaded only for a serial or lot controlled component; otherwise the null
        // list makes each remove method load its own.
        if (SoluminaUtils.stringEquals(componentLotFlag, "Y") || SoluminaUtils.stringEquals(componentSerialFlag, "Y")) {
            asWorkedBomList = this.discrepancyDao.selectAsWorkedBomInformationForComponentLot("Y", componentSerialId,
                    componentLotId, itemIdOfComponentPart, parentSerialId, parentLotId);
        }


        // The component's discrepancy liens, in the map shape the removal expects.
        List discrepancyLiensOnUnitToInheritList = this.lienDao.selectLienIdsOfDiscrepancyLiensOnUnit(itemIdOfComponentPart,
                componentSerialId, componentLotId);
        this.removeInheritedDiscrepancyLien(itemIdOfComponentPart, componentSerialId, componentLotId,
                discrepancyLiensOnUnitToInheritList, asWorkedBomList, "Part Data Collection");

        List orderLiensOnUnitToInheritList =
                this.lienDao.selectLienIdsOfOrderLiensOnUnit(itemIdOfComponentPart, componentSerialId, componentLotId);
        // Work order liens removed through the order-lien path.
        this.removeInheritedOrderLien(itemIdOfComponentPart, componentSerialId, componentLotId,
                orderLiensOnUnitToInheritList, asWorkedBomList, "Part Data Collection");

        List inspOrderLiensOnUnitToInherit = this.lienDao.selectLienIdsInspOrderLiensOnUnit(itemIdOfComponentPart,
                componentSerialId, componentLotId);
        // Inspection order liens also go through the order-lien removal, which closes holds of
        // both inherited order hold types.
        this.removeInheritedOrderLien(itemIdOfComponentPart, componentSerialId, componentLotId,
                inspOrderLiensOnUnitToInherit, asWorkedBomList, "Part Data Collection");
    }

    /**
     * Passes a component's existing liens up to the parent units it is installed on, with "Part
     * Data Collection" as caller. The same BOM list goes to the discrepancy, work order and
     * inspection create methods, so LIEN_ID values written by one are visible to the next.
     */
    @Override
    public void createInheritedLienAndHold(String componentItemId, String componentSerialId, String componentLotId,
            String orderId, String orderControlType) {
        // An empty list stays in place when the component has no liens, so the create methods
        // receive a non-null list and do nothing.
        List asWorkedBomList = new ArrayList();;



        List discrepancyLiensOnUnitToInheritList = this.lienDao.selectLienIdsOfDiscrepancyLiensOnUnit(componentItemId,
                componentSerialId, componentLotId);

        List orderLiensOnUnitToInheritList =
                this.lienDao.selectLienIdsOfOrderLiensOnUnit(componentItemId, componentSerialId, componentLotId);
        List inspOrderLiensOnUnitToInherit = this.lienDao.selectLienIdsInspOrderLiensOnUnit(componentItemId,
                componentSerialId, componentLotId);
	
        // The BOM query runs only when at least one lien exists on the component.
        if(!discrepancyLiensOnUnitToInheritList.isEmpty() || !orderLiensOnUnitToInheritList.isEmpty() || !inspOrderLiensOnUnitToInherit.isEmpty()) {
    	    asWorkedBomList =
                    this.discrepancyDao.selectAsWorkedBomInformation(componentSerialId, componentLotId, componentItemId);
            // For LOT1 control with an orderId, only BOM rows whose install order equals orderId
            // are kept.
            if (SoluminaUtils.stringEquals(orderControlType, "LOT1")) {
            	if (!StringUtils.isEmpty(orderId)) {
                    List<Map<String, Object>> filteredList = new ArrayList<Map<String, Object>>();
                    Iterator asWorkedBomIterator = asWorkedBomList.listIterator();
                    if (asWorkedBomIterator.hasNext()) {
                        while (asWorkedBomIterator.hasNext()) {
                            Map asWorkedBomInfoMap = (Map) asWorkedBomIterator.next();
                            // ORDER_ID must be present on every row for this comparison.
                            if (SoluminaUtils.stringEquals(asWorkedBomInfoMap.get("ORDER_ID").toString(), orderId)) {
                                filteredList.add(asWorkedBomInfoMap);
                            }
                        }
                    }
                    asWorkedBomList = filteredList;
            	}
             }
        }
        // Discrepancy liens go first, on the shared, possibly filtered list.
        this.createDiscrepancyInheritedLienAndOrderHolds(null, componentItemId, null, null, null, null,
                componentSerialId, componentLotId, orderControlType, discrepancyLiensOnUnitToInheritList,
                "Part Data Collection", asWorkedBomList);

        // The work order create reads LIEN_TYPE from each lien map, so inspection-type entries in
        // this list would take the inspection hold path.
        this.createWorkOrderInheritedLienAndOrderHolds(orderId, componentItemId, null, null, null, null,
                componentSerialId, componentLotId, orderControlType, orderLiensOnUnitToInheritList,
                "Part Data Collection", asWorkedBomList);

        // Inspection liens last; their LIEN_ID values overwrite any written earlier into the
        // shared rows.
        this.createInheritedInspOrderLienAndOrderHolds(null, componentItemId, null, null, null, null,
                componentSerialId, componentLotId, orderControlType, inspOrderLiensOnUnitToInherit,
                "Part Data Collection", asWorkedBomList);

    }

    /**
     * Returns the line's inherited stop-orders value; a missing row gives INSTALL_ORDER, not the
     * NONE default used for direct stop orders.
     */
    @Override
    public String getLienDiscrepancyInheritedStopOrders(String discrepancyId, Number discrepancyLineNumber) {
        String lienDiscrepancyInheritedStopOrders = null;
        try {
            lienDiscrepancyInheritedStopOrders = this.discrepancyDao.selectLienDiscInhStopOrdersFromDiscrepancy(
                    discrepancyId, discrepancyLineNumber);
        } catch (EmptyResultDataAccessException exc) {
            logger.debug(exc.getMessage(), exc);

            // nothing found for the discrepancy line, default to INSTALL_ORDER
            lienDiscrepancyInheritedStopOrders = "INSTALL_ORDER";
        }
        return lienDiscrepancyInheritedStopOrders;
    }

    /**
     * Returns LIEN_DISC_STOP_TYPE from the order's first stop type row, or ORDER COMPLETION when
     * the order has none.
     */
    @Override
    public String getLienDiscrepancyStopType(String orderId) {
        String lienDiscStopType = "ORDER COMPLETION";
        List discLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderId);
        if (!discLienHoldStopTypeList.isEmpty()) {
            Iterator discLienHoldStopTypeItr = discLienHoldStopTypeList.listIterator();
            Map discLienHoldStopTypeMap = (Map) discLienHoldStopTypeItr.next();
            lienDiscStopType = (String) discLienHoldStopTypeMap.get("LIEN_DISC_STOP_TYPE");
        }
        return lienDiscStopType;
    }

    /**
     * Returns LIEN_DISC_INHERITED_STOP_TYPE from the order's first stop type row, or ORDER
     * COMPLETION when the order has none.
     */
    @Override
    public String getLienDiscrepancyInheritedStopType(String orderId) {
        String lienDiscrepancyInheritedStopType = "ORDER COMPLETION";
        List discLienHoldStopTypeList = this.lienDao.selectLienHoldStopType(orderId);
        if (!discLienHoldStopTypeList.isEmpty()) {
            Iterator discLienHoldStopTypeItr = discLienHoldStopTypeList.listIterator();
            Map discLienHoldStopTypeMap = (Map) discLienHoldStopTypeItr.next();
            lienDiscrepancyInheritedStopType = (String) discLienHoldStopTypeMap.get("LIEN_DISC_INHERITED_STOP_TYPE");
        }
        return lienDiscrepancyInheritedStopType;
    }

    /**
     * Overload with a null item id passed to the main method.
     */
    public void closeDiscrepancyAndWorkOrderInheritedLienHold(String orderId, String serialId, String lotId,
            Number affectedQuantity, String mainSerialFlag) {
        closeDiscrepancyAndWorkOrderInheritedLienHold(orderId, null, serialId, lotId, affectedQuantity, mainSerialFlag);
    }

    /**
     * Closes the inherited discrepancy and work order liens of a unit on an order, and their holds
     * on that order. Serial units (mainSerialFlag 'Y', ignoring case) close directly; other units
     * close only when the lot quantity check returns true.
     */
    @Override
    public void closeDiscrepancyAndWorkOrderInheritedLienHold(String orderId, String itemId, String serialId,
            String lotId, Number affectedQuantity, String mainSerialFlag) {

        // get all the inherited LIENs and their parts
        List<Map<String, Object>> inheritedLienInfo =
                this.lienDao.selectDiscrepancyAndWorkOrderInheritedLienHolds(orderId, itemId, serialId, lotId);

        // Each row needs LIEN_ID and Part_No.
        inheritedLienInfo.forEach(i -> {
            String lienId = (String) i.get("LIEN_ID");
            String partNo = (String) i.get("Part_No");
            // End date read per lien row.
            Date lienEndDate = this.dateUtils.selectDBSystemDate();

            // for serial controlled units close the inherited liens and holds directly
            if ("Y".equalsIgnoreCase(mainSerialFlag)) {
                // Both lien kinds are updated for each lien id, so a row belonging to only one
                // kind finds nothing to change in the other.
                lienDao.updateInheritDiscrepancyLien(partNo, serialId, lotId, lienId, lienEndDate, "CLOSED");
                lienDao.updateInheritOrderLien(partNo, serialId, lotId, lienId, lienEndDate, "CLOSED");
                closeInheritedLienHolds("INHERITED DISCREPANCY LIEN", lienId, serialId, lotId, orderId,
                        "Close Inherited Discrepancy Lien Hold");
                closeInheritedLienHolds("WORK ORDER INHERITED LIEN", lienId, serialId, lotId, orderId,
                        "Close Inherited Order Lien Hold");
            } else {
                // Evaluated once per lien row, with the same arguments each time.
                boolean executeUpdate = this.workOrderStatus.isOrderQuantityCompletedForLot(orderId, "N", "SCRAP",
                        affectedQuantity);
                if (executeUpdate) {
                    lienDao.updateInheritDiscrepancyLien(partNo, serialId, lotId, lienId, lienEndDate, "CLOSED");
                    lienDao.updateInheritOrderLien(partNo, serialId, lotId, lienId, lienEndDate, "CLOSED");
                    closeInheritedLienHolds("INHERITED DISCREPANCY LIEN", lienId, serialId, lotId, orderId,
                            "Close Inherited Discrepancy Lien Hold");
                    closeInheritedLienHolds("WORK ORDER INHERITED LIEN", lienId, serialId, lotId, orderId,
                            "Close Inherited Order Lien Hold");
                }

            }
        });
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setAsWorkedItem(IAsWorkedItemMain asWorkedItem) {
        this.asWorkedItem = asWorkedItem;
    }

    public void setLotDao(ILotDao lotDao) {
        this.lotDao = lotDao;
    }

    public void setHold(IHold hold) {
        this.hold = hold;
    }

    public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
        this.globalConfigurationDao = globalConfigurationDao;
    }

    public void setPrivilege(IUser privilege) {
        this.privilege = privilege;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
        this.discrepancy = discrepancy;
    }

    /**
     * Sequence used whenever a generator gives no lien id.
     */
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }

    public void setLienDao(ILienDao lienDao) {
        this.lienDao = lienDao;
    }

    public void setWidStepDatColDao(IStepDatColDao widStepDatColDao) {
        this.widStepDatColDao = widStepDatColDao;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setCaDao(ICaDao caDao) {
        this.caDao = caDao;
    }

    public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
        this.autoNumberGenerator = autoNumberGenerator;
    }


}
