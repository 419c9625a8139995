/*
 * Works out a supplier's quality, delivery and overall ratings from DAO query totals, and builds
 * the row lists a supplier landing page shows: open PO lines, inspection steps, holds,
 * discrepancies and corrective actions. The rating chain runs PPM and lot acceptance rate into a
 * quality rating, early and late days into a delivery rating, and both into a weighted supplier
 * rating. Each rating method has an overload that takes already-fetched figures and queries only
 * for those passed as null, so getSupplierRatingInfo runs each query once. The table methods fall
 * back to a shared static default row when nothing is found, and the launch methods queue EVENT10
 * commands on the current user's context.
 */
package com.alvotor.solumina.reporting.supplier.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.common.sql.Event;
import com.alvotor.solumina.application.UdvParameters;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.reporting.supplier.SupplierService;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

/**
 * Needs setDao, setGlobalConfiguration and setEvent called before use; the params field is instead
 * looked up on demand inside getRatingTimeframeDateRange.
 */
public class SupplierServiceImpl implements SupplierService {
    /**
     * Runs every named query here; a query that finds nothing is expected to return an empty list,
     * since callers test size() and never null.
     */
    private DAO dao;
    
    /**
     * Source of the FOUNDATION parameters for the page lock flag and the quality rating weight.
     */
    private IGlobalConfiguration globalConfiguration;
    
    /**
     * Builds the rating hyperlink and opens the QA dispatch view.
     */
    private IEvent event;
    /**
     * Reassigned on each getRatingTimeframeDateRange call that finds a row, and only read there.
     */
    private IParameters params;

    @Override
    public List<String> getSupplierCodes() {
        // Takes the login name from the security context, so the result depends on who is calling.
        String user = ContextUtil.getUsername();
        return getSupplierCodes(user);
    }
    
    public List<String> getSupplierCodes(String userId) {
        // The user id is the single positional parameter of the named query.
        return dao.findByNamedQuery("Supplier.selectUserSuppliers", new Object[]{userId});
    }
    
    /**
     * Maps a data feed name to every privilege a user must hold to see it; feeds not listed here
     * have no restriction.
     */
    private static final HashMap<String,String[]> privileges = new HashMap<String,String[]>();
    
    /**
     * Fallback rows, one per table, in the column order the page expects; the same static instance
     * is returned from every empty call, so a caller that changed one would change it for all
     * later callers.
     */
    private static ListOrderedMap defaultSupplierRatingInfo;
    private static ListOrderedMap defaultOpenPOLineItems;
    private static ListOrderedMap defaultInspOrderSteps;
    private static ListOrderedMap defaultOpenHolds;
    private static ListOrderedMap defaultOpenDiscItems;
    private static ListOrderedMap defaultOpenCAs;
    private static ListOrderedMap defaultOverdueCAs;
    
    static {
        // Keys have to match the feed names passed to userHasAccess exactly, case included.
        privileges.put("Open Corrective Actions", new String[]{"DISPATCH_QA"});
        privileges.put("Open Discrepancy Items", new String[]{"DISPATCH_QA"});
        privileges.put("Open PO Line Items", new String[]{"SFSQA_PO_DISPATCH"});
        privileges.put("Open Verifications", new String[]{"DISPATCH_QA"});
        privileges.put("Overdue Corrective Actions", new String[]{"DISPATCH_QA"});
        privileges.put("Overdue Verifications", new String[]{"DISPATCH_QA"});
        
        // The N/A values fill the rating panel when no supplier is selected; there is no
        // DATE_RANGE key here, unlike a computed row.
        defaultSupplierRatingInfo = new ListOrderedMap();
        defaultSupplierRatingInfo.put("SUPPLIER", "");
        defaultSupplierRatingInfo.put("RATING","N/A");
        defaultSupplierRatingInfo.put("RATING_NUMBER","N/A");
        defaultSupplierRatingInfo.put("TOTAL_REJECTS", "N/A");
        defaultSupplierRatingInfo.put("TOTAL_RECEIPTS", "N/A");
        defaultSupplierRatingInfo.put("PPM", "N/A");
        defaultSupplierRatingInfo.put("TOTAL_LOTS_ACCEPTED", "N/A");
        defaultSupplierRatingInfo.put("TOTAL_LOTS_RECEIVED", "N/A");
        defaultSupplierRatingInfo.put("LAR", "N/A");
        defaultSupplierRatingInfo.put("QUALITY_RATING", "N/A");
        defaultSupplierRatingInfo.put("EARLY_DELIVERY_DAYS", "N/A");
        defaultSupplierRatingInfo.put("LATE_DELIVERY_DAYS", "N/A");
        defaultSupplierRatingInfo.put("TOTAL_DELIVERIES", "N/A");
        defaultSupplierRatingInfo.put("DELIVERY_RATING", "N/A");
        defaultSupplierRatingInfo.put("SECURITY_GROUP", "N/A");

        defaultOpenPOLineItems = new ListOrderedMap();
        defaultOpenPOLineItems.put("PO_NUMBER","");
        defaultOpenPOLineItems.put("PO_LINE","");
        defaultOpenPOLineItems.put("ITEM", "");
        defaultOpenPOLineItems.put("QTY", "");
        defaultOpenPOLineItems.put("INSPECTION_TYPE", "");

        defaultInspOrderSteps = new ListOrderedMap();
        defaultInspOrderSteps.put("ORDER_NO", "");
        defaultInspOrderSteps.put("STEP_TITLE", "");
        
        defaultOpenHolds = new ListOrderedMap();
        defaultOpenHolds.put("ORDER_NO", "");
        defaultOpenHolds.put("HOLD_TYPE", "");
        defaultOpenHolds.put("STEP_TITLE", "");

        defaultOpenDiscItems = new ListOrderedMap();
        defaultOpenDiscItems.put("ID", "");
        defaultOpenDiscItems.put("STATUS", "");
        defaultOpenDiscItems.put("QUEUE", "");
        
        defaultOpenCAs = new ListOrderedMap();
        defaultOpenCAs.put("ID", "");
        defaultOpenCAs.put("STATUS", "");
        defaultOpenCAs.put("CATEGORY", "");
        
        defaultOverdueCAs = new ListOrderedMap();
        defaultOverdueCAs.put("ID", "");
        defaultOverdueCAs.put("STATUS", "");
        defaultOverdueCAs.put("CATEGORY", "");
        defaultOverdueCAs.put("SCHED_END_DATE", "");        
    }
    
    @Override
    public boolean userHasAccess(String dataFeedName) {
        // An unknown feed name gives null and therefore access; a listed feed needs every
        // privilege in its array, so one missing privilege denies it.
        String[] privs = privileges.get(dataFeedName);
        if (privs != null) {
            SoluminaUser user = ContextUtil.getUser();
            for (String priv : privs) {
                if (!user.hasPrivilege(priv)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean canEditSupplierPage() {
        // Only a value of Y, in any case, locks the page; a null or any other value leaves it
        // editable.
        String lockedString = globalConfiguration.getParameterValue(
                "FOUNDATION",
                "SUPPLIER_LANDING_PAGE_LOCKED");
        return !"Y".equalsIgnoreCase(lockedString);
    }

    @Override
    public int getTotalReceipts(String supplierCode) {
        // Binds the supplier by the name "supplier"; the query is expected to return one summed
        // value.
        NamedQuery q = new NamedQuery("Supplier.selectReceivedQty", new String[] {"supplier"}, new Object[] {supplierCode});
        List r = dao.findByNamedQuery(q);
        int totalReceipts = 0;
        // An empty list or a null sum, as for a supplier with no receipts, both give 0; intValue
        // drops any fraction.
        if (r.size() > 0) {
            Number n = (Number) r.get(0);
            if (n != null) {
                totalReceipts = n.intValue();
            }
        }
        return totalReceipts;
    }

    @Override
    public int getTotalRejects(String supplierCode) {
        // Same pattern as getTotalReceipts, summing rejected quantity instead.
        NamedQuery q = new NamedQuery("Supplier.selectRejectedQty", new String[] {"supplier"}, new Object[] {supplierCode});
        List r = dao.findByNamedQuery(q);
        int totalRejects = 0;
        if (r.size() > 0) {
            Number n = (Number) r.get(0);
            if (n != null) {
                totalRejects = n.intValue();
            }
        }
        return totalRejects;
    }

    @Override
    public int getSupplierRating(String supplierCode) {
        // Null figures make the three-argument overload fetch both ratings itself.
        return getSupplierRating(supplierCode, null, null);
    }
    
    public int getSupplierRating(String supplierCode, Number qualityRating, Number deliveryRating) {
        //supplier rating is a weighted-average of quality and delivery ratings
        if (qualityRating == null) {
            qualityRating = this.getQualityRating(supplierCode);
        }
        if (deliveryRating == null) {
            deliveryRating = this.getDeliveryRating(supplierCode);
        }
        // The weight must parse as a double, so a missing or non-numeric parameter throws from
        // parseDouble. Example: weight 0.6, quality 0.93669, delivery 1.0 gives 0.562 + 0.4 =
        // 0.962, returned as 96.
        String weightString = globalConfiguration.getParameterValue(
                "FOUNDATION",
                "SUPPLIER_QUALITY_RATING_WEIGHT");
        double weight = Double.parseDouble(weightString);
        double supplierRating = weight * qualityRating.doubleValue() + (1.0-weight)*deliveryRating.doubleValue();
        // The cast truncates rather than rounds, so 0.969 becomes 96, not 97.
        return (int)(supplierRating * 100.0);
    }
    
    /**
     * Scales a 0..1 score to a whole percent by truncation, e.g. 0.6686 * 100 = 66.86, shown as
     * 66.
     */
    private static int toInt(double v) {
        // we want to make sure stuff like .6686 is properly displayed as 66,
        // and not 66.0000 (using String.valueOf(d), or 67 (using rounding to closest)
        return (int)(v*100);
    }
    
    public List<Map<String,String>> getSupplierRatingInfo(String supplierCode) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        // Each figure is queried once here and passed down, so the Number overloads below never
        // requery; with an empty code no query runs and only the default row is returned.
        if (!StringUtils.isEmpty(supplierCode)) {
            ListOrderedMap m = new ListOrderedMap();

            int totalRejects = getTotalRejects(supplierCode);
            int totalReceipts = getTotalReceipts(supplierCode);
            double ppm = getPPM(supplierCode, totalRejects, totalReceipts);
            int lotsAccepted = getLotsAccepted(supplierCode);
            int lotsReceived = getLotsReceived(supplierCode);
            double lar = getLAR(supplierCode, lotsAccepted, lotsReceived);
            double qualityRating = getQualityRating(supplierCode, ppm, lar);

            int earlyDeliveryDays = getEarlyDeliveryDays(supplierCode);
            int lateDeliveryDays = getLateDeliveryDays(supplierCode);
            int totalDeliveries = getTotalDeliveries(supplierCode);
            double deliveryRating = getDeliveryRating(supplierCode, earlyDeliveryDays, lateDeliveryDays, totalDeliveries);
            String ratingTimeframeDateRange = getRatingTimeframeDateRange(supplierCode);

            int supplierRating = getSupplierRating(supplierCode, qualityRating, deliveryRating);
            
            m.put("SUPPLIER", supplierCode);
            String params = "SUPPLIER="+supplierCode;
            // The link shows the rating padded with two spaces each side and is coloured GREEN at
            // 80 or more, RED below, e.g. 79 is red.
            String link = event.linkUdv("MFI_6E75A05A75614315A075E78EB0D31BBC", "Insert", "  "+supplierRating+"  ", "HYPERTEXT", "", supplierRating>=80 ? "GREEN" : "RED", params);
            m.put("RATING", link);
            m.put("RATING_NUMBER", String.valueOf(supplierRating));
            m.put("TOTAL_REJECTS", String.valueOf(totalRejects));
            m.put("TOTAL_RECEIPTS", String.valueOf(totalReceipts));
            // PPM, LAR and the two ratings are 0..1 scores, converted to whole percents here for
            // display.
            m.put("PPM", String.valueOf(toInt(ppm)));
            m.put("TOTAL_LOTS_ACCEPTED", String.valueOf(lotsAccepted));
            m.put("TOTAL_LOTS_RECEIVED", String.valueOf(lotsReceived));
            m.put("LAR", String.valueOf(toInt(lar)));
            m.put("QUALITY_RATING", String.valueOf(toInt(qualityRating)));
            m.put("EARLY_DELIVERY_DAYS", String.valueOf(earlyDeliveryDays));
            m.put("LATE_DELIVERY_DAYS", String.valueOf(lateDeliveryDays));
            m.put("TOTAL_DELIVERIES", String.valueOf(totalDeliveries));
            m.put("DELIVERY_RATING", String.valueOf(toInt(deliveryRating)));
            m.put("DATE_RANGE", ratingTimeframeDateRange);
            // Set to null in every computed row, while the default row holds N/A.
            m.put("SECURITY_GROUP", null);

            res.add(m);
        }
        if (res.isEmpty()) res.add(defaultSupplierRatingInfo);
        
        return res;
        
    }
    
    public List<Map<String, String>> getSupplierRate(String supplierCode) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        if (!StringUtils.isEmpty(supplierCode)) {
            ListOrderedMap m = new ListOrderedMap();

            // Uses the no-figure overload, so the quality and delivery chains run all their
            // queries themselves.
            int supplierRating = getSupplierRating(supplierCode);
            
            m.put("RATING_NUMBER", String.valueOf(supplierRating));
            m.put("SECURITY_GROUP", null);

            res.add(m);
        }
        if (res.isEmpty()) res.add(defaultSupplierRatingInfo);
        
        return res;
        
    }

    @Override
    public int getLotsReceived(String supplierCode) {
        // The query takes the supplier code in two positional slots, hence the repeated value.
        List r = dao.findByNamedQuery("Supplier.selectLotsReceived", new Object[] {supplierCode, supplierCode});
        int lotsReceived = 0;
        if (r.size() > 0) {
            Number n = (Number) r.get(0);
            if (n != null) {
                lotsReceived = n.intValue();
            }
        }
        return lotsReceived;
    }

    @Override
    public int getLotsAccepted(String supplierCode) {
        // An empty result or null count gives 0, as in the other count methods.
        List r = dao.findByNamedQuery("Supplier.selectLotsAccepted", new Object[] {supplierCode});
        int lotsAccepted = 0;
        if (r.size() > 0) {
            Number n = (Number) r.get(0);
            if (n != null) {
                lotsAccepted = n.intValue();
            }
        }
        return lotsAccepted;
    }

    @Override
    public double getPPM(String supplierCode) {
        return getPPM(supplierCode, null, null);
    }

    public double getPPM(String supplierCode, Number totalRejects, Number totalReceipts) {
        //rate the parts per million nonconforming on a 0..1 scale
        double ppm = 0;
        // Missing totals are fetched here; with zero receipts the result stays 0 even if rejects
        // exist, and zero rejects against any receipts gives a perfect 1.0.
        if (totalRejects == null) {
            totalRejects = this.getTotalRejects(supplierCode);
        }
        if (totalReceipts == null) {
            totalReceipts = this.getTotalReceipts(supplierCode);
        }
        if (totalReceipts.intValue()>0) {
            if (totalRejects.intValue()==0) {
                ppm = 1.0;
            } else {
                // Defects per million: 100 rejects in 10,000 received gives 10,000, which maps to
                // 1 - 10,000 * 4.491e-6, about 0.955.
                double dppm = (totalRejects.doubleValue()/totalReceipts.doubleValue()*1000000.0); //0..1 000 000
                // Both segments meet at 0.7 when dppm is 66,800; the second falls to about 0.161
                // at 500,000, and anything above that scores 0.
                if (dppm <= 66800.0) {
                    // 0 - 66,800: linear from 1.0 to 0.7
                    ppm = 1.0 - (dppm * 4.491017964071856e-06);
                } else if (dppm <= 500000) {
                    // 66,800 - 500,000: linear, continuing down from 0.7
                    ppm = 0.783085 - (dppm * 1.2437810945273632e-06);
                } else {
                    // beyond 500,000 the rating is 0
                    ppm = 0.0;
                }
            }
        }
        return ppm;
    }

    @Override
    public double getLAR(String supplierCode) {
        return getLAR(supplierCode, null, null);
    }
    
    public double getLAR(String supplierCode, Number lotsAccepted, Number lotsReceived) {
        //generate the lot acceptance rate, based on the actual acceptance 
        //decisions made for dispositioned lots
        if (lotsAccepted == null) {
            lotsAccepted = this.getLotsAccepted(supplierCode);
        }
        if (lotsReceived == null) {
            lotsReceived = this.getLotsReceived(supplierCode);
        }
        // No lots received gives 0.0 rather than dividing by zero; e.g. 45 accepted of 50 received
        // gives 0.9.
        double lar = lotsReceived.doubleValue()>0.0 ? (lotsAccepted.doubleValue()/lotsReceived.doubleValue()) : 0.0; 
                
        // Capped because the accepted and received counts come from separate queries, and accepted
        // can exceed received.
        if (lar>1.0) {
            lar = 1.0;
        }
        
        return lar;
    }

    @Override
    public double getQualityRating(String supplierCode) {
        return getQualityRating(supplierCode, null, null);
    }
    
    /**
     * Each null input is computed through its own single-argument method.
     */
    public double getQualityRating(String supplierCode, Number ppm, Number lar) {
        if (ppm == null) {
            ppm = this.getPPM(supplierCode);
        }
        if (lar == null) {
            lar = this.getLAR(supplierCode);
        }
        // Weights PPM about two to one over LAR; with PPM 0.955 and LAR 0.9 the rating is 0.636 +
        // 0.301, about 0.937.
        return 0.666 * ppm.doubleValue() + 0.334 * lar.doubleValue();
    }


    @Override
    public int getEarlyDeliveryDays(String supplierCode) {
        int days = 0;
        // Sums days delivered early, which getDeliveryRating sets against the late days.
        List r = dao.findByNamedQuery("Supplier.selectEarlyDelivery", new Object[] {supplierCode});
        if (r.size() > 0) {
            Number n = (Number) r.get(0);
            if (n != null) {
                days = n.intValue();
            }
        }
        return days;
    }

    @Override
    public int getLateDeliveryDays(String supplierCode) {
        int days = 0;
        // Sums days delivered late, which getDeliveryRating subtracts from the early days.
        List r = dao.findByNamedQuery("Supplier.selectLateDelivery", new Object[] {supplierCode});
        if (r.size() > 0) {
            Number n = (Number) r.get(0);
            if (n != null) {
                days = n.intValue();
            }
        }
        return days;
    }

    @Override
    public int getTotalDeliveries(String supplierCode) {
        int deliveries = 0;
        List r = dao.findByNamedQuery("Supplier.selectTotalDeliveries", new Object[] {supplierCode});
        if (r.size() > 0) {
            Number n = (Number) r.get(0);
            if (n != null) {
                deliveries = n.intValue();
            }
        }
        return deliveries;
    }

    @Override
    public double getDeliveryRating(String supplierCode) {
        return getDeliveryRating(supplierCode, null, null, null);
    }

    public double getDeliveryRating(String supplierCode, Number earlyDeliveryDays, Number lateDeliveryDays, Number totalDeliveries) {
        //get the delivery rating from historical delivery information
        double deliveryRating = 0.0;
        // With no deliveries the rating stays 0.0 and the early and late queries are skipped.
        if (totalDeliveries == null) {
            totalDeliveries = this.getTotalDeliveries(supplierCode);
        }
        if (totalDeliveries.doubleValue()>0.0) {
            if (earlyDeliveryDays == null) {
                earlyDeliveryDays = this.getEarlyDeliveryDays(supplierCode);
            }
            if (lateDeliveryDays == null) {
                lateDeliveryDays = this.getLateDeliveryDays(supplierCode);
            }
            // Net early days per delivery: 30 early and 10 late over 5 deliveries gives 4.0, which
            // rates 1.0.
            double avgDelivery = (earlyDeliveryDays.doubleValue() - lateDeliveryDays.doubleValue()) / totalDeliveries.doubleValue();
            // Each band is five days wide and includes its upper bound, so exactly 5.0 still rates
            // 1.0; a negative average, meaning more late than early days, and anything above 25
            // both fall to the final 0.0.
            if (avgDelivery >= 0.0 && avgDelivery <= 5.0) {
                deliveryRating = 1.0;
            } else if (avgDelivery > 5.0 && avgDelivery <= 10.0) {
                deliveryRating = 0.8;
            } else if (avgDelivery > 10.0 && avgDelivery <= 15.0) {
                deliveryRating = 0.6;
            } else if (avgDelivery > 15.0 && avgDelivery <= 20.0) {
                deliveryRating = 0.4;
            } else if (avgDelivery > 20.0 && avgDelivery <= 25.0) {
                deliveryRating = 0.2;
            } else {
                deliveryRating = 0.0;
            }
        }
        return deliveryRating;
    }
    
    public String getRatingTimeframeDateRange(String supplier) {
        String dateRange = "";
        // The first row is expected to hold the current date and the rating timeframe in months,
        // in that order.
        List r = dao.findByNamedQuery("Supplier.selectRatingTimeframe", new Object[] {supplier});
        if (r.size() > 0) {
            Object[] ratingTimeframeArray = (Object[]) r.get( 0 );

            Date currentSysDate = (Date) ratingTimeframeArray[0];

            Number ratingTimeframe = (Number) ratingTimeframeArray[1];

            Calendar cal = Calendar.getInstance();
            cal.setTime(currentSysDate);
            // Steps back the whole timeframe in months, e.g. 12 moves the start date one year
            // before the current date.
            cal.add(Calendar.MONTH, -ratingTimeframe.intValue());

            Date startDate = cal.getTime();
            
            params = SoluminaServiceLocator.locateService(IParameters.class);
            // Formats with the client's short date pattern, giving "start TO end"; with no row the
            // range stays empty.
            String clientDateFormat = params.getClientSessionParameter("@ShortDateFormat");
            SimpleDateFormat clientDateFormatNoTime = 
                new SimpleDateFormat(clientDateFormat);
            
            dateRange = clientDateFormatNoTime.format( startDate )+ " TO " + clientDateFormatNoTime.format( currentSysDate );
        }
        return dateRange;
    }


    @Override
    public List<Map<String, String>> getAssignedTasks() {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        String user = ContextUtil.getUsername();
        // Inspection orders are added before corrective actions; with neither, the list is empty,
        // since there is no default row for tasks.
        List<String> r = dao.findByNamedQuery("Supplier.selectAssignedInspOrders", new Object[] {user});
        for (String inspOrderId : r) {
            // A plain HashMap, so unlike the other tables these rows keep no key order.
            HashMap<String,String> m = new HashMap<String,String>();
            m.put("TASK_TYPE", "Inspection Order");
            m.put("ID", inspOrderId);
            res.add(m);
        }
        
        r = dao.findByNamedQuery("Supplier.selectAssignedCAs", new Object[] {user});
        for (String caId : r) {
            HashMap<String,String> m = new HashMap<String,String>();
            m.put("TASK_TYPE", "Corrective Action");
            m.put("ID", caId);
            res.add(m);
        }
        
        return res;
    }
    
    public void launchSupplierLandingPage(String userId) {
        // Opens the page for the user's first supplier, or with an empty supplier when the user
        // has none.
        List<String> suppliers = this.getSupplierCodes(userId);
        String supplier = null;
        if (suppliers.size()>0) {
            supplier = suppliers.get(0);
        }
        launchSupplierLandingPage(userId, supplier);
    }
    
    public void launchSupplierLandingPage(String userId, String supplier) {
        // The supplier is wrapped with UdvParameters.wrapValue while userId is added as given; the
        // command is queued as EVENT10 on the current user's context for the client to run.
        String command = "Extinvoke(DefinableData.SupplierLandingPage(USERID="+userId+",SUPPLIER="+UdvParameters.wrapValue(StringUtils.defaultIfEmpty(supplier, ""))+",@InvokeToolmode=VIEWMODES.VIEW))";
        Event e = new Event(new Date(), "EVENT10", command);
        ContextUtil.getUser().getContext().addEvent(e);
    }

    public void launchSupplierRatingInfo(String supplier) {
        // Same as the landing page launch but opens the rating detail view with only the supplier
        // parameter.
        String command = "Extinvoke(DefinableData.SupplierRatingInfo(SUPPLIER="+UdvParameters.wrapValue(StringUtils.defaultIfEmpty(supplier, ""))+",@InvokeToolmode=VIEWMODES.VIEW))";
        Event e = new Event(new Date(), "EVENT10", command);
        ContextUtil.getUser().getContext().addEvent(e);
        
    }

    @Override
    public List<Map<String, String>> getOpenPOLineItems(String supplier) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        // An empty or null supplier skips the query and returns only the default row.
        if (!StringUtils.isEmpty(supplier)) {
            NamedQuery q = new NamedQuery("Supplier.selectOpenPOLineItems");
            q.setParameterNames(new String[] {"suppliers"});
            q.setParameterValues(new Object[] {supplier});
            
            // Each row array must have five non-null columns, since toString is called on each
            // one.
            List<Object[]> rows = dao.findByNamedQuery(q);
            for (Object[] row : rows) {
                ListOrderedMap m = new ListOrderedMap();
                // order of this list matters as it is what is returned from the sql query
                m.put("PO_NUMBER", row[0].toString());
                m.put("PO_LINE", row[1].toString());
                m.put("ITEM", row[2].toString());
                m.put("QTY", row[3].toString());
                m.put("INSPECTION_TYPE", row[4].toString());
                res.add(m);
            }
        }
        if (res.isEmpty()) res.add(defaultOpenPOLineItems);
        
        return res;
    }
    
    @Override
    public List<Map<String,String>> getOpenInspOrderSteps(String supplier) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        if (!StringUtils.isEmpty(supplier)) {
            NamedQuery q = new NamedQuery("Supplier.selectOpenInspOrderSteps");
            q.setParameterNames(new String[] {"suppliers"});
            q.setParameterValues(new Object[] {supplier});
            
            // Rows are order number then step title, both required non-null.
            List<Object[]> rows = dao.findByNamedQuery(q);
            for (Object[] row : rows) {
                ListOrderedMap m = new ListOrderedMap();
                String orderNo = row[0].toString();
                m.put("ORDER_NO", orderNo);
                m.put("STEP_TITLE", row[1].toString());
                res.add(m);
            }
        }
        if (res.isEmpty()) res.add(defaultInspOrderSteps);
        
        return res;
    }
    
    @Override
    public List<Map<String,String>> getOpenHolds(String supplier) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        if (!StringUtils.isEmpty(supplier)) {
            NamedQuery q = new NamedQuery("Supplier.selectOpenHolds");
            q.setParameterNames(new String[] {"suppliers"});
            q.setParameterValues(new Object[] {supplier});
            // Caps the list at 1000 holds.
            q.setMaxResults(1000);
            
            List<Object[]> rows = dao.findByNamedQuery(q);
            for (Object[] row : rows) {
                ListOrderedMap m = new ListOrderedMap();
                String orderNo = row[0].toString();
                m.put("ORDER_NO", orderNo);
                m.put("HOLD_TYPE", row[1].toString());
                m.put("STEP_TITLE", row[2].toString());
                res.add(m);
            }
        }
        if (res.isEmpty()) res.add(defaultOpenHolds);
        
        return res;
        
    }
    
    @Override
    public List<Map<String,String>> getOpenDiscItems(String supplier) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        // Unlike the PO, step and hold tables, the query runs even for an empty or null supplier.
        NamedQuery q = new NamedQuery("Supplier.selectOpenDiscItems");
        q.setParameterNames(new String[] {"suppliers"});
        q.setParameterValues(new Object[] {supplier});
        
        List<Object[]> rows = dao.findByNamedQuery(q);
        for (Object[] row : rows) {
            ListOrderedMap m = new ListOrderedMap();
            String discrepancyId = row[0].toString();
            String discrepancyLineNumber = row[1].toString();
            // Joins id and line into one column, e.g. D100 and 2 become "D100, 2".
            m.put("ID", discrepancyId + ", " + discrepancyLineNumber);
            m.put("STATUS", row[2].toString());
            m.put("QUEUE", row[3].toString());
            res.add(m);
        }
        if (res.isEmpty()) res.add(defaultOpenDiscItems);
        
        return res;
    }
    
    @Override
    public List<Map<String,String>> getOpenCAs(String supplier) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        // Runs without an empty-supplier check; rows are id, status and category.
        NamedQuery q = new NamedQuery("Supplier.selectOpenCAs");
        q.setParameterNames(new String[] {"suppliers"});
        q.setParameterValues(new Object[] {supplier});
        
        List<Object[]> rows = dao.findByNamedQuery(q);
        for (Object[] row : rows) {
            ListOrderedMap m = new ListOrderedMap();
            String caId = row[0].toString();
            m.put("ID", caId);
            m.put("STATUS", row[1].toString());
            m.put("CATEGORY", row[2].toString());
            res.add(m);
        }
        if (res.isEmpty()) res.add(defaultOpenCAs);
        
        return res;
    }
    /**
     * One formatter shared by all calls, with a 12-hour clock and AM/PM marker, e.g. 03/07/2020
     * 02:05:09 PM.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
    @Override
    public List<Map<String,String>> getOverdueCAs(String supplier) {
        ArrayList<Map<String,String>> res = new ArrayList<Map<String,String>>();
        
        NamedQuery q = new NamedQuery("Supplier.selectOverdueCAs");
        q.setParameterNames(new String[] {"suppliers"});
        q.setParameterValues(new Object[] {supplier});
        
        List<Object[]> rows = dao.findByNamedQuery(q);
        for (Object[] row : rows) {
            ListOrderedMap m = new ListOrderedMap();
            String caId = row[0].toString();
            m.put("ID", caId);
            m.put("STATUS", row[1].toString());
            m.put("CATEGORY", row[2].toString());
            // SimpleDateFormat keeps mutable state, so concurrent calls must not use the shared
            // instance at once; row[3] has to be a Date or Number, or format throws.
            synchronized (dateFormat) {
                m.put("SCHED_END_DATE", dateFormat.format(row[3]));
            }
            res.add(m);
        }
        if (res.isEmpty()) res.add(defaultOverdueCAs);
        
        return res;
    }

    public double getDPPM(String supplierCode, String itemId) {
        // Returns the stored DPPM for one supplier and item pair as a raw number, not a 0..1
        // score; no row or a null value gives 0.
        List r = dao.findByNamedQuery( "Supplier.selectItemSupplierDPPM", new Object[] {supplierCode, itemId} );
        double dppm = 0;
        if ( r.size() > 0 )
        {
            Number n = ( Number ) r.get( 0 );
            if ( n != null )
            {
                dppm = n.doubleValue();
            }
        }
        return dppm;
    }
    
    public void launchPODispatch(String supplier) {
        // Opens the Quality Assurance dispatch on the PO/PO Line Items view, which is not filtered
        // by the supplier argument.
        event.launchDispatch("Quality Assurance", "PO/PO Line Items", null, null);
    }

    
    /**
     * Injected; every query method fails if this was not set.
     */
    public void setDao(DAO dao) {
        this.dao = dao;
    }

    /**
     * Injected; canEditSupplierPage and getSupplierRating read their parameters through it.
     */
    public void setGlobalConfiguration(IGlobalConfiguration globalConfiguration) {
        this.globalConfiguration = globalConfiguration;
    }

    /**
     * Injected; needed by getSupplierRatingInfo for the rating link and by launchPODispatch.
     */
    public void setEvent(IEvent event) {
        this.event = event;
    }
    
    
}
