/*
 * Supplies supplier reporting: supplier codes, ratings, delivery and quality measures, receipt,
 * reject and lot counts, open-item lists and launch actions for supplier pages. Most measures have
 * two overloads, one taking only a supplier code and one that also takes the raw figures. The
 * figure parameters line up with the count getters: rejects and receipts feed PPM, accepted and
 * received lots feed LAR, and PPM with LAR feed the quality rating. Early, late and total
 * deliveries feed the delivery rating, and quality with delivery feed the overall supplier rating.
 */
package com.alvotor.solumina.reporting.supplier;

import java.util.List;
import java.util.Map;

public interface SupplierService {

    /**
     * Labels for the open and overdue item lists. Six of them match getOpenPOLineItems,
     * getOpenInspOrderSteps, getOpenHolds, getOpenDiscItems, getOpenCAs and getOverdueCAs by
     * subject, while the two verification labels have no list getter in this interface.
     */
    public final static String OVERDUE_VERIFICATIONS = "Overdue Verifications";
    public final static String OVERDUE_CORRECTIVE_ACTIONS = "Overdue Corrective Actions";
    public final static String OPEN_VERIFICATIONS = "Open Verifications";
    public final static String OPEN_PO_LINE_ITEMS = "Open PO Line Items";
    public final static String OPEN_HOLDS = "Open Holds";
    public final static String OPEN_DISCREPANCY_ITEMS = "Open Discrepancy Items";
    public final static String OPEN_CORRECTIVE_ACTIONS = "Open Corrective Actions";
    public final static String INSPECTION_ORDER_STEPS = "Inspection Order Steps";

    boolean userHasAccess(String dataFeedName);

    List<String> getSupplierCodes();

    int getSupplierRating(String supplierCode);

    /**
     * The overall rating is an int even though its inputs are the doubles returned by
     * getQualityRating and getDeliveryRating. Because the parameters are typed Number, a Double,
     * Integer or BigDecimal can be passed alike.
     */
    int getSupplierRating(String supplierCode, Number qualityRating, Number deliveryRating);

    List<Map<String, String>> getSupplierRatingInfo(String supplierCode);

    boolean canEditSupplierPage();

    double getDeliveryRating(String supplierCode);

    /**
     * Delivery inputs are the ints from getEarlyDeliveryDays, getLateDeliveryDays and
     * getTotalDeliveries, passed back in as Numbers.
     */
    double getDeliveryRating(String supplierCode, Number earlyDeliveryDays, Number lateDeliveryDays, Number totalDeliveries);

    double getQualityRating(String supplierCode);

    double getQualityRating(String supplierCode, Number ppm, Number lar);

    double getLAR(String supplierCode);

    /**
     * LAR takes its inputs from getLotsAccepted and getLotsReceived, and PPM takes its inputs from
     * getTotalRejects and getTotalReceipts. The signatures put no guard on a zero denominator.
     */
    double getLAR(String supplierCode, Number lotsAccepted, Number lotsReceived);

    double getPPM(String supplierCode);

    double getPPM(String supplierCode, Number totalRejects, Number totalReceipts);

    /**
     * DPPM is the only measure scoped to an item as well as a supplier, and it has no overload
     * that takes figures.
     */
    double getDPPM(String supplierCode, String itemId);

    int getTotalRejects(String supplierCode);

    int getTotalReceipts(String supplierCode);

    List<Map<String, String>> getSupplierRate(String supplierCode);

    int getLotsReceived(String supplierCode);

    int getLotsAccepted(String supplierCode);

    int getEarlyDeliveryDays(String supplierCode);

    int getLateDeliveryDays(String supplierCode);

    int getTotalDeliveries(String supplierCode);

    /**
     * The launch methods return nothing; they act on the given supplier or user rather than hand
     * data back.
     */
    void launchPODispatch(String supplier);

    void launchSupplierLandingPage(String userId);

    void launchSupplierLandingPage(String userId, String supplier);

    void launchSupplierRatingInfo(String supplier);

    /**
     * Returns the date range label for the rating timeframe of the work location given by supplier.
     */
    String getRatingTimeframeDateRange(String supplier);

    // Assn flow tasks
    public List<Map<String, String>> getAssignedTasks();
    // Open PO Lines
    public List<Map<String, String>> getOpenPOLineItems(String supplier);
    // Open Insp Order Steps
    public List<Map<String, String>> getOpenInspOrderSteps(String supplier);
    // Open Holds
    public List<Map<String, String>> getOpenHolds(String supplier);
    // Open Discrepancy Items
    public List<Map<String, String>> getOpenDiscItems(String supplier);
    // Open Corrective Actions
    public List<Map<String, String>> getOpenCAs(String supplier);
    // Overdue Corrective Actions
    public List<Map<String, String>> getOverdueCAs(String supplier);
}
