/*
 * Changes the build part (part number and change) of a work order or of a process plan, checks
 * that the change is allowed, and resolves the manufacturing BOM link the order or plan should
 * carry. For orders, the updateBuildPartPre overloads funnel into the sixteen-argument version.
 * That version normalises program and location, resolves the BOM, and then either updates only the
 * BOM link, when the part is unchanged, or goes through updateBuildItem. updateBuildItem walks the
 * order hierarchy, validates each related order and lets updateBuildPart rewrite every collected
 * order. For plans, updatePlanBuildPartPre resolves the BOM, validates the plan, and either
 * rewrites the plan's build item through planOfd and buildPartDao or updates only its BOM fields.
 * Errors and notices go through the IMessage collaborator, and the injected collaborators are the
 * only instance state.
 */
package com.alvotor.solumina.sfwid.application.impl;

import static com.alvotor.common.util.SoluminaUtils.stringEquals;
import static org.apache.commons.lang.StringUtils.equalsIgnoreCase;
import static org.apache.commons.lang.StringUtils.upperCase;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionService;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfor.application.ISfplSubject;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IBuildPart;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IAsWorkedItemDao;
import com.alvotor.solumina.sfwid.dao.IBuildPartDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Keeps no per-call state: each field is a collaborator. Most are set through the setters at the
 * end, while lienDao, planOfd and serialDao have no setter and carry only the Reference
 * annotation.
 */
public class BuildPartImpl implements IBuildPart {
    /**
     * Receives each error and notice; the checks pass it a message key plus the values that fill
     * the message, such as order numbers or part/change pairs.
     */
    private IMessage message = null;
    /**
     * Returns item description maps with ITEM_ID, ITEM_TYPE, OBSOLETE_RECORD_FLAG and
     * STANDARD_PART_FLAG; each call in this class passes ANY for the last two arguments.
     */
    private IItem item = null;
    /**
     * Does most of the reads and writes: hierarchy and related-order queries, serial lookups,
     * consumed-part checks and the updates that move order and plan rows to the new part.
     */
    private IBuildPartDao buildPartDao = null;
    private IEvent event = null;
    /**
     * Used only for the matching-BOM lookup on the order path; inside updateBuildItem a local list
     * with the same name hides this field.
     */
    private IOrderDetails orderDetails = null;
    private IOrderDao orderDao = null;
    private IPlanDao planDao = null;
    /**
     * Supplies the matching-BOM lookup for plans and rebuilds a plan's BOM lines once the build
     * part or BOM link has changed.
     */
    private IPlan plan = null;
    /**
     * Reads BOM rows by BOM id; callers use PROGRAM, WORK_LOC, LOCATION_ID and MFG_BOM_STATUS from
     * the returned map.
     */
    private IBomDao mbomDao = null;
    private IItemDao itemDao = null;
    /**
     * Checks the item type against the order or plan, with the BUILD_PART_UPDATE context on both
     * paths.
     */
    private ISfplSubject sfplSubject = null;
    @Reference
    private ILienDao lienDao = null;
    @Reference
    private IPlanOfd planOfd = null;
    /**
     * Checks ORDER_CREATE for order changes and PLAN_CREATE for plan changes.
     */
    private IValidator validator = null;
    @Reference
    private IAsWorkedItemDao asWorkedItemDao = null;
    @Reference
    private IGlobalConfiguration globalConfiguration = null;
    @Reference
    private ISerialDao serialDao = null;
    @Reference
    private ILocDeptCentrDao locDeptCentrDao;

    /**
     * Shortest order overload. Each step of the chain fills the next missing arguments with
     * defaults, so all of them end in the sixteen-argument version.
     */
    public void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom) {
        this.updateBuildPartPre(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, calledFrom, null);
    }

    public void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg) {
        this.updateBuildPartPre(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, calledFrom, mfgBomChg, null);
    }

    public void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg, String partType) {
        this.updateBuildPartPre(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, calledFrom, mfgBomChg, partType, null);
    }

    public void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg, String partType, String bomNo) {
        // Here itemType becomes PART and the caller's partType moves into itemSubtype, so the
        // shorter overloads change to a PART item of the given subtype.
        this.updateBuildPartPre(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, calledFrom, mfgBomChg, "PART", partType, bomNo);
    }

    @SuppressWarnings("rawtypes")
    public void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg, String itemType, String itemSubtype, String bomNo) {
        // Defaults are no BOM id, explicitBomLink N, no order UOM and no inspection order; the
        // main version recomputes explicitBomLink from whether mfgBomChg is empty.
        this.updateBuildPartPre(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, calledFrom, mfgBomChg, itemType, itemSubtype, bomNo, null, "N", null, null);
    }

    @SuppressWarnings("rawtypes")
    public void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg, String itemType,
            String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom, String inspectionOrderId) {
        // Null location and program are treated like ANY once the main version normalises them.
        this.updateBuildPartPre(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, calledFrom, mfgBomChg, itemType, itemSubtype, bomNo, bomId, explicitBomLink, orderUom,
                inspectionOrderId, null, null);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void updateBuildPartPre(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg, String itemType,
            String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom, String inspectionOrderId, String location, String program) {

        // Privilege and mandatory fields are checked before any order data is read.
        checkUserPrivilegeAndMandatoryFields(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange);
        // ANY and empty both become null, so a caller value of ANY and a BOM value of empty
        // compare equal in the override check below.
        program = ("ANY".equals(program) || StringUtils.isEmpty(program)) ? null : program;
        location = ("ANY".equals(location) || StringUtils.isEmpty(location)) ? null : location;
        // Get the details from the order
        Map<String, Object> orderInformationMap = orderDao.selectOrderDetails(orderId);
        String instructionType = (String) orderInformationMap.get("INSTRUCTIONS_TYPE");
        // The new part's item id is needed only for the matching-BOM lookup in the non-MRO branch.
        String itemId = orderDao.selectItemId(newPartNumber, newPartChange);
        String orderType = (String) orderInformationMap.get("ORDER_TYPE");
        // Stays empty when no location is known, and also when the MRO branch is taken or the BOM
        // id finds no BOM row.
        String assignedLocationId = "";

        // A non-empty mfgBomChg means the caller chose a BOM, so the link is explicit; otherwise
        // the link is implicit and the BOM may be looked up by matching.
        if (StringUtils.isNotEmpty(mfgBomChg)) {
            explicitBomLink = "Y";
            // An empty map for bomId leaves program and location as passed and the location id
            // empty.
            Map<String, Object> bomMap = mbomDao.selectBomInfo(bomId);
            if (!bomMap.isEmpty()) {
                // With a parameter at Y, the BOM's own PROGRAM or WORK_LOC replaces the caller's
                // value; otherwise the caller's value is copied, so that side of the comparison
                // cannot differ.
                String bomProgram = stringEquals(globalConfiguration.getProgramMBomLinkParamValue(), "Y") ? (String) bomMap.get("PROGRAM") : program;
                String bomLocation = stringEquals(globalConfiguration.getLocationMBomLinkParamValue(), "Y") ? (String) bomMap.get("WORK_LOC") : location;
                bomProgram = ("ANY".equals(bomProgram) || StringUtils.isEmpty(bomProgram)) ? null : bomProgram;
                bomLocation = ("ANY".equals(bomLocation) || StringUtils.isEmpty(bomLocation)) ? null : bomLocation;
                // Example: the caller passes program P1 and the BOM holds P2 with the program link
                // at Y. P2 then replaces P1, a notice is shown, and the change goes on with P2.
                if (!stringEquals(bomProgram, program) || !stringEquals(bomLocation, location)) {
                    program = bomProgram;
                    location = bomLocation;
                    message.showMessage("MFI_B2ACF4967BE44BD8933C6113B085B699");
                }
                // set LocationID
                assignedLocationId = StringUtils.isNotEmpty(location) ? locDeptCentrDao.selectLocationId(location) : "";
            }
        } else {
            // Without an explicit BOM change the BOM number is dropped and the link is marked
            // implicit.
            explicitBomLink = "N";
            bomNo = null;
            // MRO-Part and MRO-Upgrade orders keep the caller's bomId and get no location id or
            // matching lookup.
            if (!stringEquals(instructionType, "MRO-Part") && !stringEquals(instructionType, "MRO-Upgrade")) {
                bomId = null;
                // set LocationID
                assignedLocationId = StringUtils.isNotEmpty(location) ? locDeptCentrDao.selectLocationId(location) : "";
                // get the details of matching bom and populate it
                Map<String, Object> compBomMap = orderDetails.getMatchingBomDetailForOrder(itemId, upperCase("Mbom"), orderType, assignedLocationId, program);
                if (!compBomMap.isEmpty()) {
                    bomId = (String) compBomMap.get("BOM_ID");
                }
            }
        }
        // A missing item type defaults to PART before the type check and before the full update.
        itemType = StringUtils.isEmpty(itemType) ? "PART" : itemType;

        // Checks the item type for this order, identified only by orderId, in the build-part
        // update context.
        sfplSubject.upgradeItemTypeNotMatchErrorRaise(null, null, null, null, null, null, null, null, null, orderId, itemType, null, "BUILD_PART_UPDATE", null);
        // The old UOM is kept so that the full update can tell whether the order UOM is changing.
        String oldOrderUom = (String) orderInformationMap.get("ORDER_UOM");
        String serialFlag = (String) orderInformationMap.get("SERIAL_FLAG");

        // The order's alias part and change act as the starting item for the MRO-Upgrade check
        // below.
        String startingItem = (String) orderInformationMap.get("ALIAS_PART_NO");
        String startingItemRev = (String) orderInformationMap.get("ALIAS_PART_CHG");

        // Returns true when part number and change are unchanged; in that case it also reports an
        // error if all four BOM link fields are unchanged, since nothing would change.
        boolean isPartSame = checkIsPartSameAndRaiseErrorIfBomIsSame(oldPartNumber, oldPartChange, newPartNumber, newPartChange, mfgBomChg, bomNo, bomId, explicitBomLink, orderInformationMap);

        // Runs on both paths, so an MRO-Upgrade order cannot set its build item to its own
        // starting item even when only the BOM link changes.
        checkForSameBuildItemAndStartingItem(newPartNumber, newPartChange, instructionType, startingItem, startingItemRev);

        // The new part's description is read once and reused for BOM validation, the obsolete and
        // standard checks, and the new ITEM_ID.
        Map newPartInformationMap = item.getItemDescriptionInformation(newPartNumber, newPartChange, "ANY", "ANY");

        // Checked only when both mfgBomChg and bomNo are present; an implicit link has bomNo null
        // by now and skips this.
        raiseErrorIfBomIsInvalid(newPartNumber, newPartChange, mfgBomChg, bomNo, newPartInformationMap);

        // The integer flag comes from the requested UOM, not the old one. A serial-tracked order
        // whose new UOM flag is N triggers the error.
        String OrderIntegerFlag = itemDao.selectIntegerFlag(orderUom);
        if (stringEquals(serialFlag, "Y") && stringEquals(OrderIntegerFlag, "N")) {
            message.raiseError("MFI_5FCF0B8337892CFAE0440003BA041A64");
        }

        // A different part or change takes the full path across the order hierarchy; the same part
        // only rewrites the order's BOM link fields, stamped with the current user.
        if (!isPartSame) {
            updateBuildItem(orderId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, calledFrom, mfgBomChg, itemType, itemSubtype, bomNo, bomId, explicitBomLink, orderUom,
                    inspectionOrderId, program, orderInformationMap, instructionType, assignedLocationId, oldOrderUom, newPartInformationMap);
        } else {
            buildPartDao.updateMfgBomChange(mfgBomChg, bomNo, ContextUtil.getUsername(), orderId, bomId, explicitBomLink, assignedLocationId, program);
        }
        // Refreshing and clearing phantom kit part numbers run after either branch.
        event.refreshTool();
        buildPartDao.clearPhantomKitPartNoValueForOrderComp(orderId);
    }

    /**
     * isEmpty treats null and the empty string alike, so either one in the order id or in a part
     * number or change triggers the single mandatory-field error; a value of spaces passes.
     */
    protected void checkUserPrivilegeAndMandatoryFields(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange) {
        validator.checkUserPrivilege("ORDER_CREATE");
        boolean isEmptyOrderId = StringUtils.isEmpty(orderId);
        boolean isEmptyOldPart = StringUtils.isEmpty(oldPartNumber) || StringUtils.isEmpty(oldPartChange);
        boolean isEmptyNewPart = StringUtils.isEmpty(newPartNumber) || StringUtils.isEmpty(newPartChange);
        if (isEmptyOrderId || isEmptyOldPart || isEmptyNewPart) {
            message.raiseError("MFI_5F919D2A704C4C87E0440003BA041A64");
        }
    }

    /**
     * Full build-item change for an order. It runs the part and unit checks, collects every order
     * in the hierarchy plus its related orders, and finds the root order and the changing order's
     * type. It then validates each related order into an id list and a number list, rewrites those
     * orders and reports their numbers. The local list named orderDetails hides the field of the
     * same name here.
     */
    @SuppressWarnings("rawtypes")
    protected void updateBuildItem(String orderId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String calledFrom, String mfgBomChg, String itemType,
            String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom, String inspectionOrderId, String program, Map orderInformationMap, String instructionType,
            String assignedLocationId, String oldOrderUom, Map newPartInformationMap) {

        Map oldPartInformationMap;
        // Repeats the starting-item check with the part/change text, for example P100/B, as the
        // message value.
        checkForStartingItemOfUpgradeOrder(newPartNumber, newPartChange, orderInformationMap, instructionType);
        oldPartInformationMap = item.getItemDescriptionInformation(oldPartNumber, oldPartChange, "ANY", "ANY");

        raiseErrorIfNewPartIsObsoleteOrStandardPart(newPartNumber, newPartChange, newPartInformationMap);

        // Compares serials against each order returned as related through Root before the
        // hierarchy is read.
        raiseErrorIfUnitMismatchBetweenOrderAndParentOrder(orderId, orderInformationMap);

        String oldItemId = (String) oldPartInformationMap.get("ITEM_ID");
        String newItemId = (String) newPartInformationMap.get("ITEM_ID");
        // Climbs to the top order and then lists the whole hierarchy under it; each row carries
        // ORDER_ID, ORDER_NO, PARENT_ORDER_ID, ORIG_ORDER_ID and ORDER_TYPE.
        String topOrderId = buildPartDao.selectTopOrderInHierarchy(orderId);
        List orderDetails = buildPartDao.selectAllOrdersInHierarchy(topOrderId);

        // Empty strings mean not found yet; the loop tests rootOrderId and orderTypeBeingChanged
        // for emptiness.
        String rootOrderId = "";
        String rootOrderNumber = "";
        String orderTypeBeingChanged = "";

        for (int i = 0; i < orderDetails.size(); i++) {
            Map row = (Map) orderDetails.get(i);
            String detailsOrderId = (String) row.get("ORDER_ID");
            String detailsOrderNumber = (String) row.get("ORDER_NO");
            String detailsParentOrderId = (String) row.get("PARENT_ORDER_ID");
            String detailsOriginalOrderId = (String) row.get("ORIG_ORDER_ID");

            // Identify root order
            boolean rootOrderFound = false;
            // For the changing order's row, when it has an original order, the root is the row
            // whose parent is that original order and whose own original order equals its parent;
            // the rootOrderFound flag keeps the first such row.
            if (stringEquals(orderId, detailsOrderId) && StringUtils.isNotEmpty(detailsOriginalOrderId)) {
                for (int j = 0; j < orderDetails.size() && !rootOrderFound; j++) {
                    Map row1 = (Map) orderDetails.get(j);
                    String detailsOrderId1 = (String) row1.get("ORDER_ID");
                    String detailsOrderNumber1 = (String) row1.get("ORDER_NO");
                    String detailsParentOrderId1 = (String) row1.get("PARENT_ORDER_ID");
                    String detailsOriginalOrderId1 = (String) row1.get("ORIG_ORDER_ID");
                    if (stringEquals(detailsOriginalOrderId, detailsParentOrderId1) && stringEquals(detailsOriginalOrderId1, detailsParentOrderId1)) {

                        rootOrderId = detailsOrderId1;
                        rootOrderNumber = detailsOrderNumber1;
                        rootOrderFound = true;
                    }
                }
            } else {
                // For other rows, the first row without a parent becomes the root while none is
                // set. The changing order's row can still replace that value later in the loop if
                // its search finds a match.
                if (StringUtils.isEmpty(detailsParentOrderId) && StringUtils.isEmpty(rootOrderId)) {
                    rootOrderId = detailsOrderId;
                    rootOrderNumber = detailsOrderNumber;
                }
            }
            // The first row with the changing order's id gives the type that later decides the
            // Rework exemptions.
            if (stringEquals(detailsOrderId, orderId) && StringUtils.isEmpty(orderTypeBeingChanged)) {
                orderTypeBeingChanged = (String) row.get("ORDER_TYPE");
            }
        }
        // Orders related to the root are appended to the same list, so the validation loop covers
        // them as well.
        List relatedOrders = buildPartDao.selectAllRelatedOrders(rootOrderId, orderDetails, null);
        if (!relatedOrders.isEmpty()) {
            orderDetails.addAll(relatedOrders);
        }

        // Runs before any order is collected, so a consumed old part stops the change for the
        // whole hierarchy.
        raiseErrorIfOldPartIsConsumed(orderId, oldPartNumber, oldPartChange, oldItemId);
        // validateRelatedOrdersAndUnits fills these two lists in step; they become the set of
        // orders rewritten and the numbers reported.
        List orderIdsToChange = new ArrayList();
        List orderNumbersToChange = new ArrayList();
        validateRelatedOrdersAndUnits(orderId, oldPartNumber, newPartNumber, inspectionOrderId, newPartInformationMap, oldItemId, orderDetails, rootOrderId, rootOrderNumber, orderTypeBeingChanged,
                orderIdsToChange, orderNumbersToChange);

        // Each collected order is rewritten with the same old and new part values, BOM link, UOM,
        // location id and program.
        updateBuildPart(orderIdsToChange, oldPartNumber, oldPartChange, oldItemId, newPartNumber, newPartChange, newItemId, calledFrom, mfgBomChg, itemType, itemSubtype, bomNo, bomId, explicitBomLink,
                orderUom, oldOrderUom, assignedLocationId, program);

        // Reports the collected order numbers as one comma-separated string.
        showMessageForBuildPartChange(calledFrom, orderNumbersToChange);

    }

    /**
     * Applies only to MRO-Upgrade orders: a new part and change equal to the order's starting item
     * report an error.
     */
    protected void checkForSameBuildItemAndStartingItem(String newPartNumber, String newPartChange, String instructionType, String startingItem, String startingItemRev) {
        // Error catching for a Build Item is same as a Starting Item for order created with MRO Instruction Type of MRO - Upgrade
        if (stringEquals(instructionType, "MRO-Upgrade")) {
            if (stringEquals(newPartNumber, startingItem) && stringEquals(newPartChange, startingItemRev)) {
                message.raiseError("MFI_8562A288AD394674BC796B21C80BABEB");
            }
        }
    }

    /**
     * Same comparison as checkForSameBuildItemAndStartingItem, read from the order map, but its
     * message also carries part/change text built with a slash.
     */
    protected void checkForStartingItemOfUpgradeOrder(String newPartNumber, String newPartChange, Map orderInformationMap, String instructionType) {
        if (stringEquals(instructionType, "MRO-Upgrade")) {
            String aliasPartNo = (String) orderInformationMap.get("ALIAS_PART_NO");
            String aliasPartChg = (String) orderInformationMap.get("ALIAS_PART_CHG");
            if (stringEquals(aliasPartNo, newPartNumber) && stringEquals(aliasPartChg, newPartChange)) {
                message.raiseError("MFI_335BF8E9F1874EFFAE253BA5D09D1FBA", (newPartNumber + "/" + newPartChange));
            }
        }
    }

    /**
     * Order-side check. The part counts as the same only when both number and change match. The
     * error needs all four BOM values equal as well: change, number, id and explicit link flag.
     * Example: same part and BOM, but the explicit link goes from N to Y, returns true with no
     * error, so only the link is updated.
     */
    @SuppressWarnings("rawtypes")
    protected boolean checkIsPartSameAndRaiseErrorIfBomIsSame(String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String mfgBomChg, String bomNo, String bomId,
            String explicitBomLink, Map bomInformation) {
        String oldMfgBomChg = (String) bomInformation.get("MFG_BOM_CHG");
        String oldBomNo = (String) bomInformation.get("BOM_NO");
        String oldBomId = (String) bomInformation.get("BOM_ID");
        String oldExplicitBomLink = (String) bomInformation.get("EXPLICIT_BOM_LINK_FLAG");
        boolean isPartSame = false;
        if (stringEquals(oldPartNumber, newPartNumber) && stringEquals(oldPartChange, newPartChange)) {
            isPartSame = true;
            if (stringEquals(oldMfgBomChg, mfgBomChg) && stringEquals(oldBomNo, bomNo) && stringEquals(oldBomId, bomId) && stringEquals(oldExplicitBomLink, explicitBomLink)) {
                message.raiseError("MFI_5F8E56B35C3A3C09E0440003BA041A64");
            }
        }
        return isPartSame;
    }

    /**
     * Both flags are checked in turn, obsolete first; a part flagged both ways reports the
     * obsolete error first.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfNewPartIsObsoleteOrStandardPart(String newPartNumber, String newPartChange, Map newPartInformationMap) {
        String newPartObsoleteFlag = (String) newPartInformationMap.get("OBSOLETE_RECORD_FLAG");
        if (stringEquals(newPartObsoleteFlag, "Y")) {
            message.raiseError("MFI_5F8E56B35C5B3C09E0440003BA041A64", newPartNumber, newPartChange);
        }
        String newStandardPartFlag = (String) newPartInformationMap.get("STANDARD_PART_FLAG");
        if (stringEquals(newStandardPartFlag, "Y")) {
            message.raiseError("MFI_5F8E56B35C623C09E0440003BA041A64", newPartNumber, newPartChange);
        }
    }

    /**
     * Confirms that the named BOM number and change belong to the new part's item; it is skipped
     * when either value is empty.
     */
    protected void raiseErrorIfBomIsInvalid(String newPartNumber, String newPartChange, String mfgBomChg, String bomNo, Map newPartInformationMap) {
        if (StringUtils.isNotEmpty(mfgBomChg) && StringUtils.isNotEmpty(bomNo)) {

            String latestBuildItemId = (String) newPartInformationMap.get("ITEM_ID");
            boolean isValidBom = buildPartDao.isBomExistsForItem(latestBuildItemId, bomNo, mfgBomChg);
            if (!isValidBom) {
                message.raiseError("MFI_AC7A1914E56D4A439D4AA1650A82FE72", bomNo, mfgBomChg, newPartNumber, newPartChange);
            }
        }
    }

    /**
     * Checks each order returned for this order with an empty list and Root. checkSerialSubset
     * with this order first yields N, Y or D, and only N reports an error, naming the related
     * order and this order.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfUnitMismatchBetweenOrderAndParentOrder(String orderId, Map orderInformationMap) {
        List relatedOrdersAll = buildPartDao.selectAllRelatedOrders(orderId, new ArrayList(), "Root");
        for (int i = 0; i < relatedOrdersAll.size(); i++) {
            Map<?, ?> orderMap = (Map<?, ?>) relatedOrdersAll.get(i);

            String relatedOrderId = (String) orderMap.get("ORDER_ID");
            String orderNo = (String) orderInformationMap.get("ORDER_NO");
            String relatedOrderNo = (String) orderMap.get("ORDER_NO");

            String isSubsetSerials = checkSerialSubset(orderId, relatedOrderId);
            if (stringEquals(isSubsetSerials, "N")) {
                message.raiseError("MFI_5F8E6A0DA6043C0BE0440003BA041A64", relatedOrderNo, orderNo);
            }
        }
    }

    /**
     * Collects the numbers of orders where the old item is consumed, for example W1,W2, and
     * reports them in one error; an empty result passes.
     */
    protected void raiseErrorIfOldPartIsConsumed(String orderId, String oldPartNumber, String oldPartChange, String oldItemId) {
        String consumedOrderNumbers = "";

        List orderNumbersForConsumedPartList = buildPartDao.selectOrderNumbersForConsumedPart(oldItemId, "N", orderId);

        for (int i = 0; i < orderNumbersForConsumedPartList.size(); i++) {
            Map row = (Map) orderNumbersForConsumedPartList.get(i);
            String tempOrderNo = (String) row.get("ORDER_NO");
            if (StringUtils.isEmpty(consumedOrderNumbers)) {
                consumedOrderNumbers = tempOrderNo;
            } else {
                consumedOrderNumbers = consumedOrderNumbers + "," + tempOrderNo;
            }
        }
        if (StringUtils.isNotEmpty(consumedOrderNumbers)) {
            message.raiseError("MFI_5F8E6A0DA5F53C0BE0440003BA041A64", oldPartNumber, oldPartChange, consumedOrderNumbers);
        }
    }

    /**
     * Joins the changed order numbers with commas, for example W1 and W2 into W1,W2; an empty list
     * gives an empty string.
     */
    protected void showMessageForBuildPartChange(String calledFrom, List orderNumbersToChange) {
        String orderNumbersChanged = "";
        for (int i = 0; i < orderNumbersToChange.size(); i++) {
            String tempOrderNo = (String) orderNumbersToChange.get(i);
            if (StringUtils.isEmpty(orderNumbersChanged)) {
                orderNumbersChanged = tempOrderNo;
            } else {
                orderNumbersChanged = orderNumbersChanged + "," + tempOrderNo;
            }
        }
        // When a current asynchronous transaction exists, it is told to ignore UI events, whatever
        // calledFrom is.
        AsynchronousTransactionService ats = SoluminaServiceLocator.getAsynchronousTransactionService();
        AsynchronousTransaction at = ats.getCurrentAsynchronousTransaction();
        if (at != null) {
            at.setIgnoreUIEvents(true);
        }
        // Supercede and Alteration Propagation callers get no notice; any other calledFrom, null
        // included, shows the changed order numbers.
        if (!stringEquals(calledFrom, "Supercede") && !stringEquals(calledFrom, "Alteration Propagation")) {
            message.showMessage("MFI_5F9159E54D424AD0E0440003BA041A64", orderNumbersChanged);
        }
    }

    /**
     * Validates each hierarchy or related order that is the changing order or related to it. Each
     * such order is added to the two output lists in step, so index i in one matches index i in
     * the other. Checks on the changing order's serials and on the new part's serial and lot
     * numbers follow.
     */
    @SuppressWarnings("rawtypes")
    protected void validateRelatedOrdersAndUnits(String orderId, String oldPartNumber, String newPartNumber, String inspectionOrderId, Map newPartInformationMap, String oldItemId, List orderDetails,
            String rootOrderId, String rootOrderNumber, String orderTypeBeingChanged, List orderIdsToChange, List orderNumbersToChange) {
        for (int i = 0; i < orderDetails.size(); i++) {

            Map row = (Map) orderDetails.get(i);

            String detailsOrderId = (String) row.get("ORDER_ID");
            String detailsOrderNumber = (String) row.get("ORDER_NO");
            String detailsOrderType = (String) row.get("ORDER_TYPE");
            // The changing order always counts; any other order needs the DAO to report it as
            // related to the changing order.
            boolean isOrderRelatedToChangingOrder = stringEquals(orderId, detailsOrderId) || buildPartDao.selectIsOrderRelated(detailsOrderId, orderId);
            if (isOrderRelatedToChangingOrder) {
                // Unit, component and alternate-part checks run before the order is added, and the
                // inspection checks after it.
                raiseErrorIfUnitMismatchBetweenDetailOrderAndRootOrder(orderId, rootOrderId, rootOrderNumber, detailsOrderId, detailsOrderNumber, detailsOrderType);
                raiseErrorIfComponentPartOrToolExistsForBuildItemOnDifferentOrder(newPartNumber, newPartInformationMap, detailsOrderId, detailsOrderNumber);
                raiseErrorIfThereIsAnAlternatePartOfComponentPart(oldPartNumber, newPartNumber, detailsOrderId);

                orderIdsToChange.add(detailsOrderId);
                orderNumbersToChange.add(detailsOrderNumber);

                raiseErrorIfWorkOrderLinkedWithInspectionOrder(inspectionOrderId, detailsOrderId, detailsOrderNumber);
                raiseErrorIfUnitIncludedInInspectionOrder(oldItemId, detailsOrderId);
            }
        }
        // The changing order's serial rows are read once with the N/A argument and reused by the
        // two serial checks below.
        List serialNumberList = buildPartDao.selectSerialNumber(orderId, "N/A");

        // The multiple-order check needs at least one serial, since it builds a quoted list from
        // them.
        if (serialNumberList.size() > 0) {
            raiseErrorIfRelatedOrderUnitReferencedInMultipleOrder(orderId, oldItemId, serialNumberList);
        }
        // Only a different part number, not just a different change, triggers the serial-in-use
        // and existing-serial checks.
        if (!stringEquals(oldPartNumber, newPartNumber)) {
            raiseErrorIfOrderSerialIsUserdInOtherOrder(orderId, serialNumberList, newPartNumber);
        }
        // When the changing order is a Rework order, compared without case, the completed or
        // scrapped check is skipped entirely.
        if (!equalsIgnoreCase(orderTypeBeingChanged, "Rework")) {
            raiseErrorIfPartSerialIsCompletedOrScrapped(orderId, orderTypeBeingChanged, orderIdsToChange, orderNumbersToChange);
        }
        if (!stringEquals(oldPartNumber, newPartNumber)) {
            raiseErrorIfNewPartSerialAlreadyExistsInSystem(oldPartNumber, newPartNumber, orderIdsToChange);
        }

    }

    /**
     * Turns the serial rows into a quoted, comma-separated list and asks for related orders that
     * reference those units in more than one order; the first row returned is reported.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfRelatedOrderUnitReferencedInMultipleOrder(String orderId, String itemId, List serialNoList) {
        // The changing order's lot number is passed along with the item and the serial list.
        String lotNo = orderDao.selectLotNumber(orderId);
        StringBuilder serialNoInClause = new StringBuilder();
        for (Map serialMap : (List<Map>) serialNoList) {
            // quotes inside a serial number are doubled so the literal stays closed
            serialNoInClause.append("'").append(String.valueOf(serialMap.get("SERIAL_NO")).replace("'", "''")).append("'").append(",");
        }
        // Drops the trailing comma; with one serial A the text goes from 'A', to 'A'. An empty
        // serial list leaves an empty string.
        if (serialNoInClause.length() > 1) {
            serialNoInClause.deleteCharAt(serialNoInClause.length() - 1);
        }
        // The serial count is passed with the quoted list.
        List reletedOrdersWithUnitsReferencedInMultipleOrder = buildPartDao.selectReletedOrdersWithUnitsReferencedInMultipleOrder(itemId, lotNo, serialNoInClause.toString(), serialNoList.size());
        if (reletedOrdersWithUnitsReferencedInMultipleOrder.size() > 0) {
            // Only the first row is reported, and its order number fills three of the message's
            // values.
            Map relatedOrderDetail = (Map) reletedOrdersWithUnitsReferencedInMultipleOrder.get(0);
            String orderType = (String) relatedOrderDetail.get("ORDER_TYPE");
            String orderNo = (String) relatedOrderDetail.get("ORDER_NO");
            message.raiseError("MFI_E9772EC4BCDF4B31A8D2398C2C2F25F3", orderType, orderNo, orderNo, orderNo);
        }

    }

    /**
     * For each collected order, it looks for serials in COMPLETE state and, only when there are
     * none, in SCRAP state. So an order with both reports its complete serials only. The changing
     * order is exempt when its type is Rework; the two lists must stay index-aligned because the
     * order number is read at the same index.
     */
    protected void raiseErrorIfPartSerialIsCompletedOrScrapped(String orderId, String orderTypeBeingChanged, List orderIdsToChange, List orderNumbersToChange) {
        for (int i = 0; i < orderIdsToChange.size(); i++) {
            if (!equalsIgnoreCase(orderTypeBeingChanged, "Rework") || !stringEquals(orderId, (String) orderIdsToChange.get(i))) {
                List serialNumber = buildPartDao.selectSerialNumbersCompleted((String) orderIdsToChange.get(i), "COMPLETE");
                String serialStatusNotAccepted = "Complete";
                if (serialNumber.size() == 0) {
                    serialNumber = buildPartDao.selectSerialNumbersCompleted((String) orderIdsToChange.get(i), "SCRAP");
                    serialStatusNotAccepted = "Scrapped";
                }
                if (serialNumber.size() > 0) {

                    String serialNumberCompleted = "";
                    for (int j = 0; j < serialNumber.size(); j++) {
                        Map row = (Map) serialNumber.get(j);
                        if (StringUtils.isEmpty(serialNumberCompleted)) {
                            // Joins the serial numbers with commas, for example S1,S2; the status
                            // word fills two message values.
                            serialNumberCompleted = (String) row.get("SERIAL_NO");
                        } else {
                            serialNumberCompleted = serialNumberCompleted + "," + (String) row.get("SERIAL_NO");
                        }
                    }
                    message.raiseError("MFI_5F9159E54D384AD0E0440003BA041A64", serialStatusNotAccepted, serialNumberCompleted, serialStatusNotAccepted, (String) orderNumbersToChange.get(i));
                }
            }
        }
    }

    /**
     * Reads the as-worked rows of the old part on the orders being changed and keeps those whose
     * serial and lot already exist under the new part number. Rows flagged N for both serial and
     * lot are skipped. Serial-tracked rows add their serial number, and the others add their lot
     * number.
     */
    protected void raiseErrorIfNewPartSerialAlreadyExistsInSystem(String oldPartNumber, String newPartNumber, List orderIdsToChange) {
        String existingSerialLot = "";
        List asWorkedItemList = buildPartDao.selectAsWokedItemInformation(oldPartNumber, orderIdsToChange);
        boolean serialFlg = false;
        if (asWorkedItemList.size() > 0) {
            for (int j = 0; j < asWorkedItemList.size(); j++) {

                Map row1 = (Map) asWorkedItemList.get(j);
                String serialNo = (String) row1.get("SERIAL_NO");
                String lotNo = (String) row1.get("LOT_NO");
                String tempSerialFlag = (String) row1.get("SERIAL_FLAG");
                String tempLotFlag = (String) row1.get("LOT_FLAG");
                boolean recordExists = buildPartDao.selectAsWorkedItemInfoExists(newPartNumber, serialNo, lotNo);
                // Example: row S1 with serial flag Y and row L1 with serial flag N and lot flag Y
                // both exist under the new part; the list becomes S1,L1.
                if (recordExists && (!(stringEquals(tempSerialFlag, "N") && stringEquals(tempLotFlag, "N")))) {
                    if (stringEquals(tempSerialFlag, "Y")) {
                        serialFlg = true;
                        if (StringUtils.isEmpty(existingSerialLot)) {
                            existingSerialLot = serialNo;
                        } else {
                            existingSerialLot = existingSerialLot + "," + serialNo;
                        }
                    } else {
                        if (StringUtils.isEmpty(existingSerialLot)) {
                            existingSerialLot = lotNo;
                        } else {
                            existingSerialLot = existingSerialLot + "," + lotNo;
                        }
                    }
                }
            }
        }
        // A single serial-tracked match selects the serial error key for the whole list, even if
        // it also holds lot numbers; otherwise the lot key is used.
        if (StringUtils.isNotEmpty(existingSerialLot)) {
            if (serialFlg) {
                message.raiseError("MFI_56289", existingSerialLot);
            } else {
                message.raiseError("MFI_57899", existingSerialLot);
            }
        }

    }

    /**
     * For each serial of the changing order, it asks for a Manufacturing order of the new part
     * that already uses that serial; a found order number reports an error naming serial, order
     * and part.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfOrderSerialIsUserdInOtherOrder(String orderId, List serialNumberList, String newPartNumber) {
        for (Iterator serialNumberIterator = serialNumberList.listIterator(); serialNumberIterator.hasNext();) {
            Map serialNumberMap = (Map) serialNumberIterator.next();
            String serialNumber = (String) serialNumberMap.get("SERIAL_NO");
            try {
                String commonUnitOrderNumber = buildPartDao.selectOrderNumber(serialNumber, newPartNumber, "Manufacturing");
                message.raiseError("MFI_5F8E6A0DA65D3C0BE0440003BA041A64", serialNumber, commonUnitOrderNumber, newPartNumber);
            } catch (EmptyResultDataAccessException e) {
                // Do nothing
            }
        }
    }

    /**
     * Looks up inspection orders of the given order that include the old item; the first one found
     * is named in the error.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfUnitIncludedInInspectionOrder(String oldItemId, String detailsOrderId) {
        List relatedInspectionOrdersList = buildPartDao.selectRelatedInspectionOrders(detailsOrderId, oldItemId);
        if (relatedInspectionOrdersList.size() > 0) {
            Map relatedInspectionOrdersMap = (Map) relatedInspectionOrdersList.get(0);
            String inspectionOrderNo = (String) relatedInspectionOrdersMap.get("INSP_ORDER_NO");
            message.raiseError("MFI_A041E2FF72F84DABB026261C20CAC048", inspectionOrderNo);
        }
    }

    /**
     * With a non-empty inspectionOrderId, each related order reaching this check reports an error
     * naming that order and its inspection order number; a null or empty id skips the check.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfWorkOrderLinkedWithInspectionOrder(String inspectionOrderId, String detailsOrderId, String detailsOrderNumber) {
        if (inspectionOrderId != null && !StringUtils.isEmpty(inspectionOrderId)) {
            Map inspOrderInformationMap = orderDao.selectInspectionOrderDtls(detailsOrderId);
            String inspectionOrderNo = (String) inspOrderInformationMap.get("INSP_ORDER_NO");
            message.raiseError("MFI_761D99F0496B43EB8A5113A204227D3F", detailsOrderNumber, inspectionOrderNo);
        }
    }

    /**
     * Lists component parts on the given order that are alternates of the new part, joins their
     * part numbers with commas, and reports them along with the old and new part.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfThereIsAnAlternatePartOfComponentPart(String oldPartNumber, String newPartNumber, String detailsOrderId) {
        List componentPartOfAlternatePartList = buildPartDao.selectComponentPartOfAlternatePart(detailsOrderId, newPartNumber);

        String componentPartOfAlternatePart = "";
        for (int j = 0; j < componentPartOfAlternatePartList.size(); j++) {
            Map row1 = (Map) componentPartOfAlternatePartList.get(j);
            if (StringUtils.isEmpty(componentPartOfAlternatePart)) {
                componentPartOfAlternatePart = (String) row1.get("PART_NO");
            } else {
                componentPartOfAlternatePart = componentPartOfAlternatePart + "," + (String) row1.get("PART_NO");
            }
        }

        if (StringUtils.isNotEmpty(componentPartOfAlternatePart)) {
            message.raiseError("MFI_6612BA4A479A7027E0440003BA041A64", newPartNumber, componentPartOfAlternatePart, oldPartNumber);
        }
    }

    /**
     * A component of the new part number on the given order reports one error for a PART item and
     * another for a TOOL item; other item types pass.
     */
    @SuppressWarnings("rawtypes")
    protected void raiseErrorIfComponentPartOrToolExistsForBuildItemOnDifferentOrder(String newPartNumber, Map newPartInformationMap, String detailsOrderId, String detailsOrderNumber) {
        boolean componentPartExists = buildPartDao.selectComponentPartExists(detailsOrderId, newPartNumber);
        if (componentPartExists) {
            String newItemType = (String) newPartInformationMap.get("ITEM_TYPE");
            if (stringEquals(newItemType, "PART")) {
                message.raiseError("MFI_5F8E6A0DA6403C0BE0440003BA041A64", detailsOrderNumber);
            } else if (stringEquals(newItemType, "TOOL")) {
                message.raiseError("MFI_7DB035ACCABC4AB39A86160F5B07C10F", detailsOrderNumber);
            }
        }
    }

    /**
     * Checks one related order's serials against the root order. The root is itself treated as
     * subset Y. A non-root order fails on N, and also on D when it is a Manufacturing or MFG
     * order. The changing order, when not of manufacturing type, must also match the root's serial
     * count.
     */
    protected void raiseErrorIfUnitMismatchBetweenDetailOrderAndRootOrder(String orderId, String rootOrderId, String rootOrderNumber, String detailsOrderId, String detailsOrderNumber,
            String detailsOrderType) {
        String orderSerialSubset = "Y";

        // checkSerialSubset is called with the root first, so Y means this order's serials are
        // found among the root's.
        String serialSubset = checkSerialSubset(rootOrderId, detailsOrderId);
        boolean isRootOrderRelatedToChangingOrder = buildPartDao.selectIsOrderRelated(detailsOrderId, rootOrderId);
        if (isRootOrderRelatedToChangingOrder) {
            // Example: a non-manufacturing changing order with 4 serials under a root with 5
            // reports the error even if all 4 serials are the root's; null counts skip the count
            // comparison.
            if (stringEquals(orderId, detailsOrderId) && !(stringEquals(detailsOrderType, "Manufacturing") || stringEquals(detailsOrderType, "MFG"))) {
                Number orderChangedSerialCount = buildPartDao.selectSerialNoCount(detailsOrderId);
                Number rootOrderSerialCount = buildPartDao.selectSerialNoCount(rootOrderId);

                if ((orderChangedSerialCount != null && rootOrderSerialCount != null && orderChangedSerialCount.intValue() != rootOrderSerialCount.intValue()) || stringEquals(serialSubset, "N")) {

                    message.raiseError("MFI_5F8E6A0DA6043C0BE0440003BA041A64", detailsOrderNumber, rootOrderNumber);
                }

            }
            // The root order compared with itself keeps Y, so it never fails the subset check.
            if (!stringEquals(detailsOrderId, rootOrderId)) {
                orderSerialSubset = serialSubset;
            }

            // N fails for any type; D fails only for Manufacturing or MFG orders, so a Rework
            // order with result D passes.
            if (stringEquals(orderSerialSubset, "N") || (stringEquals(orderSerialSubset, "D") && (stringEquals(detailsOrderType, "Manufacturing") || stringEquals(detailsOrderType, "MFG")))) {
                message.raiseError("MFI_5F8E6A0DA6043C0BE0440003BA041A64", detailsOrderNumber, rootOrderNumber);
            }
        }
    }

    /**
     * Plan overload that passes null location id and program to the full version.
     */
    public void updatePlanBuildPartPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldPartNumber, String oldPartChange, String newPartNumber,
            String newPartChange, String bomNo, String mfgBomChg, String bomId, String itemType, String itemSubtype, String explicitBomLink, String orderUom) {
        this.updatePlanBuildPartPre(planId, planVersion, planRevision, planAlterations, oldPartNumber, oldPartChange, newPartNumber, newPartChange, bomNo, mfgBomChg, bomId, itemType, itemSubtype,
                explicitBomLink, orderUom, null, null);
    }

    /**
     * Plan build-part change. It resolves program and location from the BOM and checks privilege,
     * mandatory fields, item type and plan state. It settles the BOM link from the BOM status and
     * picks a matching BOM for implicit links. Then it either rewrites the build item or updates
     * only the BOM fields, and finally clears phantom kit part numbers and rebuilds BOM lines.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void updatePlanBuildPartPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldPartNumber, String oldPartChange, String newPartNumber,
            String newPartChange, String bomNo, String mfgBomChg, String bomId, String itemType, String itemSubtype, String explicitBomLink, String orderUom, String locationId, String program) {

        Map newPartInformationMap;
        // The BOM override runs before the privilege and mandatory-field check on this path.
        if (StringUtils.isNotEmpty(mfgBomChg)) {
            Map<String, Object> bomMap = mbomDao.selectBomInfo(bomId);
            if (!bomMap.isEmpty()) {
                String bomProgram = stringEquals(globalConfiguration.getProgramMBomLinkParamValue(), "Y") ? (String) bomMap.get("PROGRAM") : program;
                // The plan path reads the BOM's LOCATION_ID and compares location ids, while the
                // order path reads WORK_LOC and compares location values.
                String bomLocationId = stringEquals(globalConfiguration.getLocationMBomLinkParamValue(), "Y") ? (String) bomMap.get("LOCATION_ID") : locationId;

                // The notice comes before normalisation, so a BOM value of ANY that differs from
                // the caller's value still shows it.
                if (!stringEquals(bomProgram, program) || !stringEquals(bomLocationId, locationId)) {
                    message.showMessage("MFI_8F25F6F4E6004636AAFCF1607D5DD407");
                }
                // Unlike the order path, an ANY or empty BOM value keeps the caller's value here.
                // Example: caller program P1, BOM program ANY with the link at Y: the notice is
                // shown and P1 is kept.
                program = ("ANY".equals(bomProgram) || StringUtils.isEmpty(bomProgram)) ? program : bomProgram;
                locationId = ("ANY".equals(bomLocationId) || StringUtils.isEmpty(bomLocationId)) ? locationId : bomLocationId;
            }
        }
        itemType = validatePlanCreatePrivMandatoryFieldsAndGetItemType(planId, oldPartNumber, oldPartChange, newPartNumber, newPartChange, itemType);
        sfplSubject.upgradeItemTypeNotMatchErrorRaise(null, null, null, null, planId, planVersion, planRevision, planAlterations, null, null, itemType, null, "BUILD_PART_UPDATE", null);

        // Returns the plan row and reports an error for a released plan or for a plan carrying
        // external numbers.
        Map<String, Object> planInfoMap = getAndValidatePlanInfo(planId, planVersion, planRevision, planAlterations);

        // The status is read even when mfgBomChg is empty; a failed lookup gives an empty status.
        String bomStatus = getBomStatus(bomId);

        // Example: mfgBomChg B on a BOM whose status is not Complete clears mfgBomChg and bomNo
        // and sets the link to N, so the matching lookup below may choose another BOM; a Complete
        // BOM keeps them with the link Y.
        if (StringUtils.isNotEmpty(mfgBomChg)) {
            if (!equalsIgnoreCase(bomStatus, "Complete")) {
                explicitBomLink = "N";
                bomNo = "";
                mfgBomChg = "";
            } else {
                explicitBomLink = "Y";
            }
        } else {
            bomNo = null;
            explicitBomLink = "N";
        }

        newPartInformationMap = item.getItemDescriptionInformation(newPartNumber, newPartChange, "ANY", "ANY");

        String newItemId = (String) newPartInformationMap.get("ITEM_ID");
        // The instructions type comes from the plan's DOC_TYPE and PLAN_TYPE, not from the plan
        // row itself.
        String instructionsType = getInstructionsType(planInfoMap);

        // Only MRO-Upgrade plans are checked, against all of their starting items.
        validateBuildItemIsNotSameAsStartingItem(planId, planVersion, planRevision, planAlterations, newPartNumber, newPartChange, instructionsType);

        // Runs after the status handling, so a cleared mfgBomChg skips the BOM check.
        raiseErrorIfBomIsInvalid(newPartNumber, newPartChange, mfgBomChg, bomNo, newPartInformationMap);
        // bomId may be replaced before the same-part check, so that check compares the matched BOM
        // with the plan's current one.
        bomId = getMatchingBomDetail(mfgBomChg, bomId, explicitBomLink, newItemId, locationId, (String) planInfoMap.get("PLAN_TYPE"), instructionsType, program);
        // On the plan side the same-part check compares BOM number, change and id, but not the
        // explicit link flag.
        boolean isPartSame = isBuildPartSame(planId, planVersion, planRevision, planAlterations, oldPartNumber, oldPartChange, newPartNumber, newPartChange, bomNo, mfgBomChg, bomId);
        if (!isPartSame) {
            // The old part's item id is read and the new part is checked for obsolete or standard
            // flags only when the part changes.
            String oldItemId = validateIfNewPartIsObsoleteOrStdPartAndGetOldItemId(oldPartNumber, oldPartChange, newPartNumber, newPartChange, newPartInformationMap);
            validateAndUpdatePlanBuildPart(planId, planVersion, planRevision, planAlterations, oldPartNumber, oldPartChange, newPartNumber, newPartChange, bomNo, mfgBomChg, bomId, itemType, itemSubtype,
                    explicitBomLink, orderUom, locationId, program, planInfoMap, newItemId, oldItemId);
        } else {
            // Same part: only the BOM fields move, stamped with the current user and the plan's
            // current update number.
            updatePlanMfgBomChange(planId, planVersion, planRevision, planAlterations, bomNo, mfgBomChg, bomId, explicitBomLink, ContextUtil.getUsername());
        }
        // Runs after either branch; the BOM lines are set from the final bomId.
        clearPhantomKitPartNoAndSetBOMLinesForPlan(planId, planVersion, planRevision, planAlterations, bomId);
        event.refreshTool();

    }

    /**
     * Order of steps: component and subject checks, then the UOM check, then the update that opens
     * a plan update and rewrites the plan info.
     */
    protected void validateAndUpdatePlanBuildPart(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldPartNumber, String oldPartChange, String newPartNumber,
            String newPartChange, String bomNo, String mfgBomChg, String bomId, String itemType, String itemSubtype, String explicitBomLink, String orderUom, String locationId, String program,
            Map<String, Object> planInfoMap, String newItemId, String oldItemId) {

        validateBuildPart(planId, planVersion, planRevision, planAlterations, newPartNumber, newPartChange);
        validateOrderUOM(planId, orderUom, planInfoMap);
        updatePlanBuildPart(planId, planVersion, planRevision, planAlterations, oldPartNumber, oldPartChange, oldItemId, newPartNumber, newPartChange, newItemId, mfgBomChg, itemType, itemSubtype,
                bomNo, bomId, explicitBomLink, orderUom, locationId, program);
    }

    /**
     * Returns the old part's ITEM_ID for the update and checks the new part's obsolete and
     * standard flags.
     */
    @SuppressWarnings("rawtypes")
    protected String validateIfNewPartIsObsoleteOrStdPartAndGetOldItemId(String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, Map<String, Object> newPartInformationMap) {
        Map oldPartInformationMap;
        oldPartInformationMap = item.getItemDescriptionInformation(oldPartNumber, oldPartChange, "ANY", "ANY");

        String oldItemId = (String) oldPartInformationMap.get("ITEM_ID");
        raiseErrorIfNewPartIsObsoleteOrStandardPart(newPartNumber, newPartChange, newPartInformationMap);
        return oldItemId;
    }

    /**
     * Returns bomId unchanged unless mfgBomChg is empty, the plan is not MRO-Part or MRO-Upgrade,
     * and the link is N. In that case it returns the matching BOM id, or an empty string when
     * nothing matches.
     */
    @SuppressWarnings("rawtypes")
    protected String getMatchingBomDetail(String mfgBomChg, String bomId, String explicitBomLink, String newItemId, String assignedLocationId, String planType, String instructionsType, String program) {
        if (StringUtils.isEmpty(mfgBomChg)) {
            if (!stringEquals(instructionsType, "MRO-Part") && !stringEquals(instructionsType, "MRO-Upgrade")) {
                if (stringEquals(explicitBomLink, "N")) {
                    Map matchingBomInfoMap = plan.getMatchingBomDetailForPlan(newItemId, upperCase("Mbom"), planType, assignedLocationId, program);
                    bomId = "";
                    if (matchingBomInfoMap.size() != 0) {
                        bomId = (String) matchingBomInfoMap.get("BOM_ID");
                    }
                }
            }
        }
        return bomId;
    }

    /**
     * Any exception from the lookup is caught and gives an empty status, which the caller treats
     * as not Complete.
     */
    protected String getBomStatus(String bomId) {
        String bomStatus = "";

        try {
            Map bomMap = mbomDao.selectBomInfo(bomId);
            bomStatus = (String) bomMap.get("MFG_BOM_STATUS");
        } catch (Exception e) {
            // Do Nothing.
        }

        return bomStatus;
    }

    /**
     * Loads the plan row for the given id, version, revision and alterations and checks its
     * revision status and external fields.
     */
    protected Map<String, Object> getAndValidatePlanInfo(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        Map<String, Object> planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);

        String revStatus = (String) planInfoMap.get("REV_STATUS");
        String externalPlmNo = (String) planInfoMap.get("EXTERNAL_PLM_NO");
        String externalErpNo = (String) planInfoMap.get("EXTERNAL_ERP_NO");
        String externalPlanRev = (String) planInfoMap.get("EXTERNAL_PLAN_REV");

        // A released plan is checked first; otherwise any non-empty external PLM number, ERP
        // number or plan revision reports the other error.
        if (stringEquals(revStatus, "PLAN RELEASED")) {
            message.raiseError("MFI_5F128218207A44CEAA8CE0AB9144A213");
        } else if (StringUtils.isNotEmpty(externalPlmNo) || StringUtils.isNotEmpty(externalErpNo) || StringUtils.isNotEmpty(externalPlanRev)) {
            message.raiseError("MFI_B1471A694B584D5A92F0B61947065855");
        }
        return planInfoMap;

    }

    /**
     * Maps the plan's document type and plan type to their INSTRUCTIONS_TYPE through planDao.
     */
    @SuppressWarnings("rawtypes")
    protected String getInstructionsType(Map<String, Object> planInfoMap) {
        Map planTypeInformation = planDao.selectInstructionTypeFromPlanType((String) planInfoMap.get("DOC_TYPE"), (String) planInfoMap.get("PLAN_TYPE"));
        return (String) planTypeInformation.get("INSTRUCTIONS_TYPE");

    }

    /**
     * Each starting item and revision of the plan is compared with the new part and change; each
     * match reports the error.
     */
    @SuppressWarnings("rawtypes")
    protected void validateBuildItemIsNotSameAsStartingItem(String planId, Number planVersion, Number planRevision, Number planAlterations, String newPartNumber, String newPartChange,
            String instructionsType) {
        if (stringEquals(instructionsType, "MRO-Upgrade")) {
            List<Map> startingItemList = planDao.selectPlanAllStartingItemAndRev(planId, planVersion, planRevision, planAlterations);

            for (Map map : startingItemList) {
                String startingItem = (String) map.get("STARTING_ITEM");
                String startingItemRev = (String) map.get("STARTING_ITEM_REV");
                if (stringEquals(newPartNumber, startingItem) && stringEquals(newPartChange, startingItemRev)) {
                    message.raiseError("MFI_8562A288AD394674BC796B21C80BABEB");
                }
            }
        }
    }

    /**
     * Checks PLAN_CREATE privilege and mandatory fields, then returns the item type with PART as
     * default.
     */
    protected String validatePlanCreatePrivMandatoryFieldsAndGetItemType(String planId, String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String itemType) {
        validator.checkUserPrivilege("PLAN_CREATE");

        // Any of the five values being null or the empty string triggers the mandatory-field
        // error; a value of spaces passes.
        if (Arrays.asList(planId, oldPartNumber, oldPartChange, newPartNumber, newPartChange).contains(null) || Arrays.asList(planId, oldPartNumber, oldPartChange, newPartNumber, newPartChange).contains("")) {
            message.raiseError("MFI_5F919D2A704C4C87E0440003BA041A64");
        }
        if (StringUtils.isEmpty(itemType)) {
            itemType = "PART";
        }
        return itemType;
    }

    /**
     * Reads the plan's current BOM number, change and id and compares them through the plan
     * variant of the same-part check.
     */
    @SuppressWarnings("rawtypes")
    protected boolean isBuildPartSame(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldPartNumber, String oldPartChange, String newPartNumber,
            String newPartChange, String bomNo, String mfgBomChg, String bomId) {
        Map bomInformation;
        bomInformation = buildPartDao.selectPlanMfgBomChange(planId, planVersion, planRevision, planAlterations);
        return checkIsPartSameAndRaiseErrorIfBomIsSame(oldPartNumber, oldPartChange, newPartNumber, newPartChange, bomNo, mfgBomChg, bomId, bomInformation);
    }

    /**
     * The plan's update number is read right before the write and passed with the new BOM fields.
     */
    protected void updatePlanMfgBomChange(String planId, Number planVersion, Number planRevision, Number planAlterations, String bomNo, String mfgBomChg, String bomId, String explicitBomLink,
            String userName) {
        Number planUpdtNumber = planDao.selectPlanUpdateNumberFromPlan(planId, planVersion, planRevision, planAlterations);
        buildPartDao.updatePlanMfgBomChange(mfgBomChg, bomNo, userName, planId, planUpdtNumber, bomId, explicitBomLink);

    }

    /**
     * Clears phantom kit part numbers for the plan's components at the plan's highest step update
     * number, then rebuilds the plan's BOM lines from bomId.
     */
    protected void clearPhantomKitPartNoAndSetBOMLinesForPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String bomId) {
        Number stepUpdtNumber = buildPartDao.selectMaxStepUpdateNumber(planId);
        buildPartDao.clearPhantomKitPartNoValueForPlanComp(planId, stepUpdtNumber);
        plan.setBOMLinesByPlan(bomId, planId, planVersion, planRevision, planAlterations);
    }

    /**
     * Reports an error when the new part already appears as a component in the plan. For
     * MRO-Upgrade plans it also reports one when the part exists in any subject. equalsIgnoreCase
     * is called on the DAO result, so that value must not be null.
     */
    protected void validateBuildPart(String planId, Number planVersion, Number planRevision, Number planAlterations, String newPartNumber, String newPartChange) {
        boolean isNewPartComponent = buildPartDao.isNewPartExistsAsComponentInPlan(planId, newPartNumber, newPartChange);
        String planInstructionType = planDao.selectPlanInstructionsType(planId, planVersion, planRevision, planAlterations);
        if (isNewPartComponent) {
            message.raiseError("MFI_4E0C867618274AB2B3CBB9E88A55F699");
        }
        if (planInstructionType.equalsIgnoreCase("MRO-Upgrade")) {
            boolean partExistAsSubject = planDao.selectPlanPartExistsInAnySubject(planId, planVersion, planRevision, planAlterations, newPartNumber, newPartChange);

            if (partExistAsSubject) {
                message.raiseError("MFI_C2B498E5A41F495FAC078BC8C5855C29", newPartNumber + "/" + newPartChange);
            }
        }

    }

    /**
     * A changed UOM on a plan that has component parts only shows a notice. A serial-tracked plan
     * whose new UOM flag is N reports an error. Example: old EA, new KG with flag N on a serial
     * plan gives the notice if components exist, then the error.
     */
    @SuppressWarnings("rawtypes")
    protected void validateOrderUOM(String planId, String orderUom, Map planInfoMap) {
        String integerFlag = planDao.selectUomIntegerFlag(orderUom);
        String oldOrderUom = (String) planInfoMap.get("ORDER_UOM");
        String serialFlag = (String) planInfoMap.get("SERIAL_FLAG");
        if (!stringEquals(oldOrderUom, orderUom)) {
            boolean componentPartExists = planDao.selectComponentPartExists(planId);
            if (componentPartExists) {
                message.showMessage("MFI_D1819E91B8AD4B64828BAFBD2647D1FC", orderUom);
            }
        }

        if (stringEquals(serialFlag, "Y") && stringEquals(integerFlag, "N")) {
            message.raiseError("MFI_5FCF0B8337892CFAE0440003BA041A64");
        }
    }

    /**
     * Plan variant of the same-part check. Part number and change decide the result, and the error
     * needs BOM change, number and id all unchanged.
     */
    @SuppressWarnings("rawtypes")
    protected boolean checkIsPartSameAndRaiseErrorIfBomIsSame(String oldPartNumber, String oldPartChange, String newPartNumber, String newPartChange, String bomNo, String mfgBomChg, String bomId,
            Map bomInformation) {
        String oldMfgBomChg = (String) bomInformation.get("MFG_BOM_CHG");
        String oldBomNo = (String) bomInformation.get("BOM_NO");
        String oldBomId = (String) bomInformation.get("BOM_ID");
        boolean isPartSame = false;
        if (stringEquals(oldPartNumber, newPartNumber) && stringEquals(oldPartChange, newPartChange)) {
            isPartSame = true;
            if (stringEquals(oldMfgBomChg, mfgBomChg) && stringEquals(oldBomNo, bomNo) && stringEquals(oldBomId, bomId)) {
                message.raiseError("MFI_5F8E56B35C3A3C09E0440003BA041A64");
            }

        }
        return isPartSame;
    }

    /**
     * Plan overload that passes null location id and program.
     */
    public void updatePlanBuildPart(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldPartNumber, String oldPartChange, String oldItemId, String newPartNumber,
            String newPartChange, String newItemId, String mfgBomChg, String itemType, String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom) {
        this.updatePlanBuildPart(planId, planVersion, planRevision, planAlterations, oldPartNumber, oldPartChange, oldItemId, newPartNumber, newPartChange, newItemId, mfgBomChg, itemType, itemSubtype,
                bomNo, bomId, explicitBomLink, orderUom, null, null);
    }

    /**
     * Opens a plan update with the old part as context, then writes the new part, item, BOM link,
     * UOM, location, program and the new item's security group under that update number.
     */
    public void updatePlanBuildPart(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldPartNumber, String oldPartChange, String oldItemId, String newPartNumber,
            String newPartChange, String newItemId, String mfgBomChg, String itemType, String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom, String locationId,
            String program) {
        final String userId = ContextUtil.getUsername();
        String securityGroup = buildPartDao.selectPartSecurityGroup(newItemId);

        // An empty itemType becomes PART and an empty itemSubtype becomes null for the update
        // call; updatePlanInfo below receives the caller's itemType as given.
        Number planUpdtNumber = planOfd.startPlanUpdate(planId, oldPartNumber, StringUtils.defaultIfEmpty(itemType, "PART"), StringUtils.defaultIfEmpty(itemSubtype, null), oldPartChange, null, planVersion,
                planRevision, planAlterations, null, null, null, null, "PLAN_UPDATE_BUILD_ITEM");
        buildPartDao.updatePlanInfo(planId, planUpdtNumber, oldPartNumber, oldPartChange, oldItemId, newPartNumber, newPartChange, newItemId, mfgBomChg, itemType, itemSubtype, bomNo, bomId,
                securityGroup, userId, explicitBomLink, orderUom, locationId, program);

    }

    // Y: serials of the second order are a subset of the first order's, N: not a subset, D: no serial in common
    @SuppressWarnings("rawtypes")
    private String checkSerialSubset(String firstOrderId, String secondOrderId) {
        // Starts at Y. If both counts are known and the second order has more serials than the
        // first, it returns N without comparing. Otherwise each serial of the second order is
        // searched in the first order's list.
        String correct = "Y";
        String subsetSerial = "N";
        String allDifferentSerials = "Y";
        Number firstOrderCount = buildPartDao.selectSerialNoCount(firstOrderId);
        Number secondOrderCount = buildPartDao.selectSerialNoCount(secondOrderId);
        // Example: first order 3 serials, second order 4 gives N at once; a null count skips this
        // shortcut.
        if (firstOrderCount != null && secondOrderCount != null && secondOrderCount.intValue() > firstOrderCount.intValue()) {
            correct = "N";
        } else {
            // The first order's list is read again for each serial of the second order.
            List serialList2 = buildPartDao.selectSerialNumber(secondOrderId);

            Iterator serialIterator2 = serialList2.listIterator();
            boolean doWhile1 = true;
            while (serialIterator2.hasNext() && doWhile1) {
                Map serialMap2 = (Map) serialIterator2.next();
                String serialNumber2 = (String) serialMap2.get("SERIAL_NO");
                subsetSerial = "N";
                List serialList1 = buildPartDao.selectSerialNumber(firstOrderId);
                Iterator serialIterator1 = serialList1.listIterator();
                boolean doWhile = true;
                while (serialIterator1.hasNext() && doWhile) {
                    Map serialMap1 = (Map) serialIterator1.next();
                    String serialNumber1 = (String) serialMap1.get("SERIAL_NO");
                    // A match marks this serial as found and records that the orders share at
                    // least one serial, then ends the inner search.
                    if (stringEquals(serialNumber1, serialNumber2)) {
                        subsetSerial = "Y";
                        allDifferentSerials = "N";
                        doWhile = false;
                    }
                }
                // An unmatched serial makes the result N. The outer loop stops at this point
                // unless an earlier serial matched, so the scan ends at the first unmatched serial
                // when nothing has matched yet.
                if (stringEquals(subsetSerial, "N")) {
                    correct = "N";
                    doWhile1 = !stringEquals(allDifferentSerials, "Y");
                }

            }
            // With no match recorded, the result becomes D. Examples with first order A,B: second
            // A gives Y; second A,C gives N; second C,A gives D, because the scan stops at C. An
            // order with no serials also gives D.
            if (stringEquals(allDifferentSerials, "Y")) {
                correct = "D";
            }

        }
        return correct;
    }

    /**
     * Rewrites each listed order in turn. The new item's security group and the user are read
     * once. Per order it runs, in sequence: discrepancies, liens and aliases, as-worked BOM and
     * order info, security groups, order variables, part serial and lot rows, and the build item
     * for operations.
     */
    @SuppressWarnings("rawtypes")
    public void updateBuildPart(List orderIdList, String oldPartNumber, String oldPartChange, String oldItemId, String newPartNumber, String newPartChange, String newItemId, String calledFrom,
            String mfgBomChg, String itemType, String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom, String oldOrderUom, String asgnWorkLocatoinId, String program) {
        final String userId = ContextUtil.getUsername();
        String securityGroup = buildPartDao.selectPartSecurityGroup(newItemId);

        for (int i = 0; i < orderIdList.size(); i++) {
            String orderId = (String) orderIdList.get(i);

            // Discrepancy rows are moved to the new part only where the order has a discrepancy on
            // the old item.
            updateDiscrepancyInfoWhileUpdateBuildPart(oldPartNumber, oldPartChange, oldItemId, newPartNumber, newPartChange, newItemId, userId, orderId);

            // Lien, alias and as-worked item changes happen only when the part number itself
            // changes.
            insertUpdateDeleteItemAndOrderRelatedInfoWhileUpdateBuildPart(oldPartNumber, newPartNumber, newPartChange, newItemId, userId, securityGroup, orderId);

            updateAsWorkedBomInfoAndOrderInfoWhileUpdateBuildPart(oldPartNumber, oldPartChange, oldItemId, newPartNumber, newPartChange, newItemId, mfgBomChg, itemType, itemSubtype, bomNo, bomId,
                    explicitBomLink, orderUom, oldOrderUom, userId, securityGroup, orderId, asgnWorkLocatoinId, program);

            // Security groups are deleted by order number, which is looked up first.
            deleteSecurityGroupWhileUpdatingBuildPart(orderId);

            buildPartDao.updateOrderVariables(orderId, newPartNumber, newPartChange, userId, oldPartNumber, oldPartChange, newItemId);

            // Part serial and lot rows of the order are moved to the new item in two tables.
            updatePartSerialLotWhileUpdateBuildPart(oldPartNumber, newPartNumber, newItemId, orderId);

            buildPartDao.updateBuildItemForUchartOperations(orderId, oldPartNumber, oldPartChange, oldItemId, newPartNumber, newPartChange, newItemId);
        }

    }

    /**
     * Runs only when the part number changes. It reads the old part's lien and alias rows before
     * deleting them, moves the as-worked item to the new part, and then inserts copies of the
     * saved rows under the new part.
     */
    protected void insertUpdateDeleteItemAndOrderRelatedInfoWhileUpdateBuildPart(String oldPartNumber, String newPartNumber, String newPartChange, String newItemId, String userId,
            String securityGroup, String orderId) {
        if (!stringEquals(oldPartNumber, newPartNumber)) {
            // Both lien lists are read before deleteOldLienInfoWhileUpdateBuildPart removes the
            // rows, because the copies below are built from these lists.
            List discrepancyLienInfoToChgList = buildPartDao.selectDiscrepancyLienInfoToChange(orderId, oldPartNumber);

            List orderLienInfoToChgList = buildPartDao.selectOrderLienInfoToChange(orderId, oldPartNumber);
            deleteOldLienInfoWhileUpdateBuildPart(oldPartNumber, orderId);

            Map orderDescription = orderDao.selectOrderDescription(orderId);

            String orderType = (String) orderDescription.get("ORDER_TYPE");
            List asWorkedItemAliasList = new ArrayList();
            List asWorkedItemUpgradeList = new ArrayList();
            List asWorkedItemBuldPartList = new ArrayList();
            // For Upgrade orders, the latest-upgrade and upgrade alias rows are each read just
            // before their delete; other order types keep both lists empty.
            if (stringEquals(orderType, "Upgrade")) {
                asWorkedItemAliasList = buildPartDao.getAsWorkedItemLatestUpgradePartList(orderId, oldPartNumber);
                orderDao.deleteItemAliasByLatestUpgradePartNo(orderId, oldPartNumber);
                asWorkedItemUpgradeList = buildPartDao.getAsWorkedItemUpgradeList(orderId, oldPartNumber);
                orderDao.deleteItemAliasByUpgradePartNo(orderId, oldPartNumber);

            }
            // Alias-part rows are read and deleted for every order type.
            asWorkedItemBuldPartList = buildPartDao.getAsWorkedItemAliasPartList(orderId, oldPartNumber);
            orderDao.deleteItemAliasByAliasPartNo(orderId, oldPartNumber);

            Map workedItemInformation = null;
            try {
                // Looks for an as-worked row of the new part with serial N/A and lot N/A;
                // upperCase turns n/a into N/A.
                workedItemInformation = asWorkedItemDao.selectAsWorkedItemInformation(newPartNumber, upperCase("n/a"), upperCase("n/a"));
                // A found row gives its lot, scrap and stop quantities to the order's row, and its
                // N/A description is deleted first.
                if (workedItemInformation.size() > 0) {
                    Number lotQty = (Number) workedItemInformation.get("LOT_QTY");
                    Number lotScrapQty = (Number) workedItemInformation.get("LOT_SCRAP_QTY");
                    Number lotStopQty = (Number) workedItemInformation.get("LOT_STOP_QTY");
                    serialDao.deleteAsWorkedItemDescription(upperCase("n/a"), upperCase("n/a"), newPartNumber);
                    buildPartDao.updateAsWorkedItemInformationWithQty(orderId, newPartNumber, userId, oldPartNumber, securityGroup, lotQty, lotScrapQty, lotStopQty);
                }
            } catch (IncorrectResultSizeDataAccessException e) {
                // Do nothing
            }
            // Null only after the exception, and then the order's as-worked item is moved without
            // quantities; an empty map returned without an exception leads to neither update.
            if (workedItemInformation == null) {
                buildPartDao.updateAsWorkedItemInformation(orderId, newPartNumber, userId, oldPartNumber, securityGroup);
            }

            // Re-inserts the saved alias rows with the new part in the upgrade, latest-upgrade or
            // alias position.
            insertUpdatedItemAliasRelatedInfo(oldPartNumber, newPartNumber, newPartChange, newItemId, userId, asWorkedItemAliasList, asWorkedItemUpgradeList, asWorkedItemBuldPartList, orderType);

            // Re-inserts the saved discrepancy and order liens under the new part number.
            insertNewLienInfoWhileUpdateBuildPart(newPartNumber, discrepancyLienInfoToChgList, orderLienInfoToChgList);
        }
    }

    /**
     * Moves the order's as-worked BOM rows to the new item, shows a notice when the UOM changes on
     * an order with component parts, then updates the order row itself.
     */
    protected void updateAsWorkedBomInfoAndOrderInfoWhileUpdateBuildPart(String oldPartNumber, String oldPartChange, String oldItemId, String newPartNumber, String newPartChange, String newItemId,
            String mfgBomChg, String itemType, String itemSubtype, String bomNo, String bomId, String explicitBomLink, String orderUom, String oldOrderUom, String userId, String securityGroup,
            String orderId, String asgnWorkLocatoinId, String program) {
        buildPartDao.updateAsWorkedBomInformation(orderId, newItemId, newPartNumber, userId, oldItemId, oldPartNumber);

        boolean componentPartExists = orderDao.selectComponentPartExists(orderId);
        if (componentPartExists && !stringEquals(oldOrderUom, orderUom)) {
            message.showMessage("MFI_D1819E91B8AD4B64828BAFBD2647D1FC", orderUom);
        }
        // Y only when orderUom is given and differs from the old one; example: EA to EA gives N,
        // EA to KG gives Y, and null gives N.
        String updateOrderUom = !stringEquals(orderUom, null) && !stringEquals(oldOrderUom, orderUom) ? "Y" : "N";
        buildPartDao.updateOrderInformation(orderId, newItemId, newPartNumber, newPartChange, itemType, itemSubtype, userId, oldItemId, oldPartNumber, oldPartChange, mfgBomChg, bomNo, securityGroup,
                bomId, explicitBomLink, orderUom, updateOrderUom, asgnWorkLocatoinId, program);
    }

    /**
     * Moves discrepancy item and discrepancy serial data to the new part, but only when a
     * discrepancy exists for the old item, part and change on this order.
     */
    protected void updateDiscrepancyInfoWhileUpdateBuildPart(String oldPartNumber, String oldPartChange, String oldItemId, String newPartNumber, String newPartChange, String newItemId, String userId,
            String orderId) {
        boolean isDiscrepancyExists;
        isDiscrepancyExists = buildPartDao.isDiscrepancyExists(orderId, oldItemId, oldPartNumber, oldPartChange);
        if (isDiscrepancyExists) {
            buildPartDao.updateDiscrepancyItemInformation(orderId, newItemId, newPartNumber, newPartChange, userId, oldItemId, oldPartNumber, oldPartChange);
            buildPartDao.updateDiscrepancyItemSerialInformation(orderId, newItemId, newPartNumber, newPartChange, userId);
        }
    }

    /**
     * Discrepancy liens are inserted before order liens, each from the rows read before deletion.
     */
    @SuppressWarnings("rawtypes")
    protected void insertNewLienInfoWhileUpdateBuildPart(String newPartNumber, List discrepancyLienInfoToChgList, List orderLienInfoToChgList) {
        insertDILienRecords(newPartNumber, discrepancyLienInfoToChgList);
        insertOrderLienRecords(newPartNumber, orderLienInfoToChgList);
    }

    /**
     * Upgrade orders re-insert latest-upgrade and upgrade alias rows; every order re-inserts its
     * alias-part rows.
     */
    @SuppressWarnings("rawtypes")
    protected void insertUpdatedItemAliasRelatedInfo(String oldPartNumber, String newPartNumber, String newPartChange, String newItemId, String userId, List asWorkedItemAliasList,
            List asWorkedItemUpgradeList, List asWorkedItemBuldPartList, String orderType) {
        if (stringEquals(orderType, "Upgrade")) {
            insertUpdatedItemLatestUpgradePartInfo(oldPartNumber, newPartNumber, newPartChange, newItemId, userId, asWorkedItemAliasList);

            insertUpdatedItemUpgradePartInfo(oldPartNumber, newPartNumber, newPartChange, newItemId, userId, asWorkedItemUpgradeList);
        }
        insertUpdatedItemAliasPartInfo(oldPartNumber, newPartNumber, newPartChange, newItemId, userId, asWorkedItemBuldPartList);
    }

    /**
     * Removes the order's discrepancy and order liens on the old part number.
     */
    protected void deleteOldLienInfoWhileUpdateBuildPart(String oldPartNumber, String orderId) {
        orderDao.deleteDiscrepancyLienInformation(orderId, oldPartNumber);

        orderDao.deleteOrderLienInformation(orderId, oldPartNumber);

    }

    /**
     * The same update runs against two table names, SFWID_PARTS_LOTS_SERIALS and
     * SFWID_PARTS_SERIALS_LOTS.
     */
    protected void updatePartSerialLotWhileUpdateBuildPart(String oldPartNumber, String newPartNumber, String newItemId, String orderId) {
        buildPartDao.updateOrderItemIdSerialLots(orderId, newItemId, newPartNumber, oldPartNumber, "SFWID_PARTS_LOTS_SERIALS");
        buildPartDao.updateOrderItemIdSerialLots(orderId, newItemId, newPartNumber, oldPartNumber, "SFWID_PARTS_SERIALS_LOTS");
    }

    /**
     * Looks up the order number and deletes the security groups stored under it.
     */
    protected void deleteSecurityGroupWhileUpdatingBuildPart(String orderId) {
        String orderNumber = orderDao.selectOrderNumberByOrderId(orderId);
        orderDao.deleteSecurityGroups(orderNumber);
    }

    /**
     * Copies each saved order lien row unchanged, keeping its ids, status, dates, notes, serial
     * and lot, and inserts it under the new part number.
     */
    @SuppressWarnings("rawtypes")
    protected void insertOrderLienRecords(String newPartNumber, List orderLienInfoToChgList) {
        for (Iterator orderLienInfoToChgItr = orderLienInfoToChgList.listIterator(); orderLienInfoToChgItr.hasNext();) {
            Map orderLienInfoToChgMap = (Map) orderLienInfoToChgItr.next();
            String lienId = (String) orderLienInfoToChgMap.get("LIEN_ID");
            String lienLotId = (String) orderLienInfoToChgMap.get("LOT_ID");
            String lienSerialId = (String) orderLienInfoToChgMap.get("SERIAL_ID");
            String lienInheritedId = (String) orderLienInfoToChgMap.get("INH_LIEN_ID");
            String lienOrderId = (String) orderLienInfoToChgMap.get("ORDER_ID");
            String lienStatus = (String) orderLienInfoToChgMap.get("LIEN_STATUS");
            String lienWoPersistAuthFlag = (String) orderLienInfoToChgMap.get("LIEN_WO_PERSIST_AUTH_FLAG");
            String authorizationNote = (String) orderLienInfoToChgMap.get("AUTHORIZATION_NOTES");
            String lienPersistUptoItemId = (String) orderLienInfoToChgMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
            Date lienStartDate = (Date) orderLienInfoToChgMap.get("LIEN_START_DATE");
            Date lienEndDate = (Date) orderLienInfoToChgMap.get("LIEN_END_DATE");

            String serialNo = (String) orderLienInfoToChgMap.get("SERIAL_NO");
            String lotNo = (String) orderLienInfoToChgMap.get("LOT_NO");

            lienDao.insertOrderLienDescription(newPartNumber, lienSerialId, lienLotId, lienId, lienInheritedId, lienOrderId, lienStatus, lienStartDate, lienEndDate, lienWoPersistAuthFlag,
                    authorizationNote, lienPersistUptoItemId, serialNo, lotNo);

        }
    }

    /**
     * Discrepancy variant of the lien copy; it also carries DISC_ID and DISC_LINE_NO and the
     * discrepancy persist flag.
     */
    @SuppressWarnings("rawtypes")
    protected void insertDILienRecords(String newPartNumber, List discrepancyLienInfoToChgList) {
        for (Iterator discrepancyLienInfoToChgItr = discrepancyLienInfoToChgList.listIterator(); discrepancyLienInfoToChgItr.hasNext();) {
            Map discrepancyLienInfoToChgMap = (Map) discrepancyLienInfoToChgItr.next();
            String lienId = (String) discrepancyLienInfoToChgMap.get("LIEN_ID");
            String lienLotId = (String) discrepancyLienInfoToChgMap.get("LOT_ID");
            String lienSerialId = (String) discrepancyLienInfoToChgMap.get("SERIAL_ID");
            String lienInheritedId = (String) discrepancyLienInfoToChgMap.get("INH_LIEN_ID");
            String discId = (String) discrepancyLienInfoToChgMap.get("DISC_ID");
            Number discLineNumber = (Number) discrepancyLienInfoToChgMap.get("DISC_LINE_NO");
            String lienStatus = (String) discrepancyLienInfoToChgMap.get("LIEN_STATUS");
            String lienDiscPersistAuthFlag = (String) discrepancyLienInfoToChgMap.get("LIEN_DISC_PERSIST_AUTH_FLAG");
            String authorizationNote = (String) discrepancyLienInfoToChgMap.get("AUTHORIZATION_NOTES");
            String lienPersistUptoItemId = (String) discrepancyLienInfoToChgMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
            Date lienStartDate = (Date) discrepancyLienInfoToChgMap.get("LIEN_START_DATE");
            Date lienEndDate = (Date) discrepancyLienInfoToChgMap.get("LIEN_END_DATE");

            String serialNo = (String) discrepancyLienInfoToChgMap.get("SERIAL_NO");
            String lotNo = (String) discrepancyLienInfoToChgMap.get("LOT_NO");

            lienDao.insertDiscrepancyLienDescription(newPartNumber, lienSerialId, lienLotId, lienId, lienInheritedId, discId, discLineNumber, lienStatus, lienStartDate, lienEndDate,
                    lienDiscPersistAuthFlag, authorizationNote, lienPersistUptoItemId, serialNo, lotNo);

        }
    }

    /**
     * Re-inserts each saved latest-upgrade alias row with the new part, change and item as the
     * latest upgrade. When the row says the upgrade equals the latest upgrade, the upgrade fields
     * take the same values, so the new part fills both positions.
     */
    @SuppressWarnings({ "rawtypes" })
    protected void insertUpdatedItemLatestUpgradePartInfo(String oldPartNumber, String newPartNumber, String newPartChange, String newItemId, String userId, List asWorkedItemAliasList) {
        for (@SuppressWarnings("unchecked")
        Iterator<Map<String, Object>> asWorkedItemInfoListIterator = asWorkedItemAliasList.listIterator(); asWorkedItemInfoListIterator.hasNext();) {
            Map<String, Object> asWorkedItemInfoMap = asWorkedItemInfoListIterator.next();
            String aliasItemId = (String) asWorkedItemInfoMap.get("ALIAS_ITEM_ID");
            String aliasLotId = (String) asWorkedItemInfoMap.get("ALIAS_LOT_ID");
            String aliasSerialId = (String) asWorkedItemInfoMap.get("ALIAS_SERIAL_ID");
            String aliasPartNo = (String) asWorkedItemInfoMap.get("ALIAS_PART_NO");
            String aliasPartChg = (String) asWorkedItemInfoMap.get("ALIAS_PART_CHG");
            String aliasLotNo = (String) asWorkedItemInfoMap.get("ALIAS_LOT_NO");
            String aliasSerialNo = (String) asWorkedItemInfoMap.get("ALIAS_SERIAL_NO");
            Number finishQuantity = (Number) asWorkedItemInfoMap.get("QTY");
            String finishPartFlag = (String) asWorkedItemInfoMap.get("IS_FINISHED_PART_FLAG");

            String latestUpgradeLotId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_LOT_ID");
            String latestUpgradeSerialId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_SERIAL_ID");
            String latestUpgradeLotNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_LOT_NO");
            String latestUpgradeSerialNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_SERIAL_NO");
            String latestUpgradePartNo = newPartNumber;
            String latestUpgradePartChg = newPartChange;
            String latestUpgradeItemId = newItemId;
            String upgradeLotId;
            String upgradeSerialId;
            String upgradeLotNo;
            String upgradeSerialNo;
            String upgradePartNo;
            String upgradePartChg;
            String upgradeItemId;
            // toString is called on IS_SAME_LATEST_UPG, so each row needs a value there; the
            // Boolean is true only for the text true, in any case.
            Boolean isSameLatestUpg = new Boolean(asWorkedItemInfoMap.get("IS_SAME_LATEST_UPG").toString());
            if (isSameLatestUpg.booleanValue()) {
                upgradeLotId = latestUpgradeLotId;
                upgradeSerialId = latestUpgradeSerialId;
                upgradeLotNo = latestUpgradeLotNo;
                upgradeSerialNo = latestUpgradeSerialNo;
                upgradePartNo = latestUpgradePartNo;
                upgradePartChg = latestUpgradePartChg;
                upgradeItemId = latestUpgradeItemId;
            } else {

                upgradeLotId = (String) asWorkedItemInfoMap.get("UPGRADE_LOT_ID");
                upgradeSerialId = (String) asWorkedItemInfoMap.get("UPGRADE_SERIAL_ID");
                upgradeLotNo = (String) asWorkedItemInfoMap.get("UPGRADE_LOT_NO");
                upgradeSerialNo = (String) asWorkedItemInfoMap.get("UPGRADE_SERIAL_NO");
                upgradePartNo = (String) asWorkedItemInfoMap.get("UPGRADE_PART_NO");
                upgradePartChg = (String) asWorkedItemInfoMap.get("UPGRADE_PART_CHG");
                upgradeItemId = (String) asWorkedItemInfoMap.get("UPGRADE_ITEM_ID");
            }
            // Each inserted alias row gets a fresh id from the alias sequence.
            String aliasId = orderDao.selectNextAliasSequence();
            orderDao.insertItemAliasInfo(aliasId, upgradeItemId, aliasItemId, latestUpgradeItemId, upgradeLotId, upgradeSerialId, aliasLotId, aliasSerialId, latestUpgradeLotId, latestUpgradeSerialId,
                    finishQuantity, finishPartFlag, userId, aliasPartNo, aliasPartChg, aliasLotNo, aliasSerialNo, upgradePartNo, upgradePartChg, upgradeLotNo, upgradeSerialNo, latestUpgradePartNo,
                    latestUpgradePartChg, latestUpgradeLotNo, latestUpgradeSerialNo);
        }
    }

    /**
     * Re-inserts each saved upgrade alias row with the new item, part and change in the upgrade
     * position; all other fields are copied from the row.
     */
    @SuppressWarnings({ "rawtypes" })
    protected void insertUpdatedItemUpgradePartInfo(String oldPartNumber, String newPartNumber, String newPartChange, String newItemId, String userId, List asWorkedItemUpgradeList) {
        for (@SuppressWarnings("unchecked")
        Iterator<Map<String, Object>> asWorkedItemInfoListIterator = asWorkedItemUpgradeList.listIterator(); asWorkedItemInfoListIterator.hasNext();) {
            Map<String, Object> asWorkedItemInfoMap = asWorkedItemInfoListIterator.next();
            String aliasItemId = (String) asWorkedItemInfoMap.get("ALIAS_ITEM_ID");
            String aliasLotId = (String) asWorkedItemInfoMap.get("ALIAS_LOT_ID");
            String aliasSerialId = (String) asWorkedItemInfoMap.get("ALIAS_SERIAL_ID");
            String aliasPartNo = (String) asWorkedItemInfoMap.get("ALIAS_PART_NO");
            String aliasPartChg = (String) asWorkedItemInfoMap.get("ALIAS_PART_CHG");
            String aliasLotNo = (String) asWorkedItemInfoMap.get("ALIAS_LOT_NO");
            String aliasSerialNo = (String) asWorkedItemInfoMap.get("ALIAS_SERIAL_NO");
            Number finishQuantity = (Number) asWorkedItemInfoMap.get("QTY");
            String finishPartFlag = (String) asWorkedItemInfoMap.get("IS_FINISHED_PART_FLAG");

            String latestUpgradeLotId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_LOT_ID");
            String latestUpgradeSerialId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_SERIAL_ID");
            String latestUpgradeLotNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_LOT_NO");
            String latestUpgradeSerialNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_SERIAL_NO");
            String latestUpgradeItemId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_ITEM_ID");
            String latestUpgradePartNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_PART_NO");
            String latestUpgradePartChg = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_PART_CHG");

            String upgradeItemId = (String) asWorkedItemInfoMap.get("UPGRADE_ITEM_ID");
            String upgradeLotId = (String) asWorkedItemInfoMap.get("UPGRADE_LOT_ID");
            String upgradeSerialId = (String) asWorkedItemInfoMap.get("UPGRADE_SERIAL_ID");
            String upgradePartNo = (String) asWorkedItemInfoMap.get("UPGRADE_PART_NO");
            String upgradePartChg = (String) asWorkedItemInfoMap.get("UPGRADE_PART_CHG");
            String upgradeLotNo = (String) asWorkedItemInfoMap.get("UPGRADE_LOT_NO");
            String upgradeSerialNo = (String) asWorkedItemInfoMap.get("UPGRADE_SERIAL_NO");
            String aliasId = orderDao.selectNextAliasSequence();
            orderDao.insertItemAliasInfo(aliasId, newItemId, aliasItemId, latestUpgradeItemId, upgradeLotId, upgradeSerialId, aliasLotId, aliasSerialId, latestUpgradeLotId, latestUpgradeSerialId,
                    finishQuantity, finishPartFlag, userId, aliasPartNo, aliasPartChg, aliasLotNo, aliasSerialNo, newPartNumber, newPartChange, upgradeLotNo, upgradeSerialNo, latestUpgradePartNo,
                    latestUpgradePartChg, latestUpgradeLotNo, latestUpgradeSerialNo);
        }
    }

    /**
     * Re-inserts each saved alias-part row with the new item, part and change in the alias
     * position; the upgrade and latest-upgrade fields are copied from the row.
     */
    @SuppressWarnings("rawtypes")
    protected void insertUpdatedItemAliasPartInfo(String oldPartNumber, String newPartNumber, String newPartChange, String newItemId, String userId, List asWorkedItemBuldPartList) {
        for (@SuppressWarnings("unchecked")
        Iterator<Map<String, Object>> asWorkedItemInfoListIterator = asWorkedItemBuldPartList.listIterator(); asWorkedItemInfoListIterator.hasNext();) {
            Map<String, Object> asWorkedItemInfoMap = asWorkedItemInfoListIterator.next();
            String aliasItemId = (String) asWorkedItemInfoMap.get("ALIAS_ITEM_ID");
            String aliasLotId = (String) asWorkedItemInfoMap.get("ALIAS_LOT_ID");
            String aliasSerialId = (String) asWorkedItemInfoMap.get("ALIAS_SERIAL_ID");
            String aliasPartNo = (String) asWorkedItemInfoMap.get("ALIAS_PART_NO");
            String aliasPartChg = (String) asWorkedItemInfoMap.get("ALIAS_PART_CHG");
            String aliasLotNo = (String) asWorkedItemInfoMap.get("ALIAS_LOT_NO");
            String aliasSerialNo = (String) asWorkedItemInfoMap.get("ALIAS_SERIAL_NO");
            Number finishQuantity = (Number) asWorkedItemInfoMap.get("QTY");
            String finishPartFlag = (String) asWorkedItemInfoMap.get("IS_FINISHED_PART_FLAG");

            String latestUpgradeLotId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_LOT_ID");
            String latestUpgradeSerialId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_SERIAL_ID");
            String latestUpgradeLotNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_LOT_NO");
            String latestUpgradeSerialNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_SERIAL_NO");
            String latestUpgradeItemId = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_ITEM_ID");
            String latestUpgradePartNo = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_PART_NO");
            String latestUpgradePartChg = (String) asWorkedItemInfoMap.get("LATEST_UPGRADE_PART_CHG");

            String upgradeItemId = (String) asWorkedItemInfoMap.get("UPGRADE_ITEM_ID");
            String upgradeLotId = (String) asWorkedItemInfoMap.get("UPGRADE_LOT_ID");
            String upgradeSerialId = (String) asWorkedItemInfoMap.get("UPGRADE_SERIAL_ID");
            String upgradePartNo = (String) asWorkedItemInfoMap.get("UPGRADE_PART_NO");
            String upgradePartChg = (String) asWorkedItemInfoMap.get("UPGRADE_PART_CHG");
            String upgradeLotNo = (String) asWorkedItemInfoMap.get("UPGRADE_LOT_NO");
            String upgradeSerialNo = (String) asWorkedItemInfoMap.get("UPGRADE_SERIAL_NO");
            String aliasId = orderDao.selectNextAliasSequence();
            orderDao.insertItemAliasInfo(aliasId, upgradeItemId, newItemId, latestUpgradeItemId, upgradeLotId, upgradeSerialId, aliasLotId, aliasSerialId, latestUpgradeLotId, latestUpgradeSerialId,
                    finishQuantity, finishPartFlag, userId, newPartNumber, newPartChange, aliasLotNo, aliasSerialNo, upgradePartNo, upgradePartChg, upgradeLotNo, upgradeSerialNo, latestUpgradePartNo,
                    latestUpgradePartChg, latestUpgradeLotNo, latestUpgradeSerialNo);

        }
    }

    public void setItem(IItem item) {
        this.item = item;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setBuildPartDao(IBuildPartDao buildPartDao) {
        this.buildPartDao = buildPartDao;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setOrderDetails(IOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setPlan(IPlan plan) {
        this.plan = plan;
    }

    public void setItemDao(IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setMbomDao(IBomDao mbomDao) {
        this.mbomDao = mbomDao;
    }

    public void setSfplSubject(ISfplSubject sfplSubject) {
        this.sfplSubject = sfplSubject;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setGlobalConfiguration(IGlobalConfiguration globalConfiguration) {
        this.globalConfiguration = globalConfiguration;
    }

    /**
     * @param asWorkedItemDao
     *            the asWorkedItemDao to set
     */
    public void setAsWorkedItemDao(IAsWorkedItemDao asWorkedItemDao) {
        this.asWorkedItemDao = asWorkedItemDao;
    }

    public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
        this.locDeptCentrDao = locDeptCentrDao;
    }
}
