/*
 * Computes the reporting measures for one operation or hold within a snapshot window, the span
 * between the snapshot's previous snapshot date and its snapshot date, and folds them into the
 * target snapshot objects. updateHold and updateOperation are the entry points and add to what the
 * target already holds, so calling them once per source record builds sums, backlog and running
 * averages across many records. Every duration goes through diffInWorkingHours, so hoursPerDay and
 * the two weekend flags shape all results. Remaining cycle time for serial orders runs a count
 * query through soluminaDao, which must be set before such orders are processed.
 */
package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderOperationHold;
import com.alvotor.solumina.reporting.data.DataPopulator;
import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.reporting.data.HoldSnapshot;
import com.alvotor.solumina.reporting.data.OperationSnapshot;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialOper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DefaultDataPopulator implements DataPopulator {
    private static final long MS_IN_HOUR = 60 * 60 * 1000L;

    /**
     * Ten significant digits, used for every division and for turning the double hour count into a
     * BigDecimal.
     */
    private static final MathContext MATH_CTX = new MathContext(10);

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Working hours credited for each whole counted day; the leftover part of a day is still
     * counted in clock hours.
     */
    private int hoursPerDay = 8;

    private DAO soluminaDao;

    /**
     * Both weekend flags default to false, so Saturdays and Sundays are dropped from day counts
     * unless enabled.
     */
    private boolean includeSaturdays;

    private boolean includeSundays;

    /**
     * Returns d1 minus d2 in working hours, negative when d1 is earlier. Example with hoursPerDay
     * 8 and no weekend days in the span: a 50 hour gap gives 2 whole days plus 2 hours, so 2 + 2 *
     * 8 = 18.
     */
    public BigDecimal diffInWorkingHours(Date d1, Date d2) {
        long diff = d1.getTime() - d2.getTime();
        // hours are measured _only_ in working days
        boolean isNegative = diff < 0;
        if (isNegative)
            diff = -diff;
        double hours = diff / (double) MS_IN_HOUR;
        // days are measured _including_ non-working days
        int days = (int) (diff / MS_IN_HOUR / 24);
        hours -= 24 * days;

        // Weekend days are removed only when the span has more than one whole day. For 10 days
        // with both weekend days excluded: weeks 1, so days drops to 8, then the last 3 days are
        // checked one by one.
        if (days > 1 && (!includeSaturdays || !includeSundays)) {
            int weeks = days / 7;
            int lastWeekDays = days % 7;
            if (!includeSaturdays)
                days -= weeks;
            if (!includeSundays)
                days -= weeks;
            if (lastWeekDays != 0) {
                Calendar gc = GregorianCalendar.getInstance();
                // Starts from the later of the two dates and steps back over the leftover days, so
                // each partial-week day is tested for its real day of week.
                gc.setTime(isNegative ? d2 : d1);
                gc.add(Calendar.DAY_OF_MONTH, -lastWeekDays);

                for (int i = 0; i < lastWeekDays; i++) {
                    int dayOfWeek = gc.get(Calendar.DAY_OF_WEEK);
                    if (!includeSaturdays && dayOfWeek == Calendar.SATURDAY)
                        days--;
                    if (!includeSundays && dayOfWeek == Calendar.SUNDAY)
                        days--;
                    gc.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
        }
        hours += days * hoursPerDay;
        if (isNegative)
            hours = -hours;
        return new BigDecimal(hours, MATH_CTX);
    }

    @Override
    public void updateHold(WorkOrderOperationHold holdFrom, HoldSnapshot holdTo) {
        // Each call adds this hold's working hours inside the window to the running total, with a
        // missing total treated as zero.
        holdTo.setHoldType(holdFrom.getHoldType());

        BigDecimal hours = calculateHoldHours(holdFrom, holdTo.getSnapshot());
        if (holdTo.getHoldHours() == null)
            holdTo.setHoldHours(BigDecimal.ZERO);
        holdTo.setHoldHours(hours.add(holdTo.getHoldHours()));
    }

    @Override
    public void updateOperation(WorkOrder wo, WorkOrderOperation workOrderOperFrom, OperationSnapshot operTo) {
        // Both casts require the passed objects to be OperDesc and OrderDesc, or a
        // ClassCastException is thrown.
        OperDesc operFrom = (OperDesc) workOrderOperFrom;
        OrderDesc orderFrom = (OrderDesc) wo;
        operTo.setOperNo(operFrom.getOperNo());
        BigDecimal schedCycleTime = calculateSchedCycleTime(wo, operFrom);
        BigDecimal actualCycleTime = calculateActualCycleTime(operFrom, operTo.getSnapshot());

        BigDecimal remainingCycleTime = schedCycleTime;
        // A started but unfinished operation is compared against the work it has left rather than
        // its full scheduled time.
        if (operFrom.getActualStartDate() != null && operFrom.getActualEndDate() == null)
            remainingCycleTime = calculateRemainingCycleTime(orderFrom, operFrom) ;

        BigDecimal cycleTimeRatio = calculateCycleTimeRatio(remainingCycleTime, actualCycleTime);
        BigDecimal deltaStart = calculateDeltaStartHours(operFrom, operTo.getSnapshot());
        BigDecimal deltaFinish = calculateDeltaFinishHours(operFrom, operTo.getSnapshot());
        BigDecimal startPerf = deltaStart;
        BigDecimal finishPerf = deltaFinish;
        // getOperNumber counts the operations already averaged in; the first one sets the averages
        // directly.
        if (operTo.getOperNumber() == 0) {
            operTo.setSchedStartPerformance(startPerf);
            operTo.setSchedFinishPerformance(finishPerf);
            operTo.setCycleTimeRatio(cycleTimeRatio);
        }
        else {
            // Running mean update (new + old * n) / (n + 1); for example n 2, old average 10, new
            // value 4 gives (4 + 20) / 3 = 8.
            operTo.setSchedStartPerformance(startPerf.add(
                operTo.getSchedStartPerformance().multiply(new BigDecimal(operTo.getOperNumber())))
                    .divide(new BigDecimal(operTo.getOperNumber() + 1), MATH_CTX));
            operTo.setSchedFinishPerformance(finishPerf.add(
                operTo.getSchedFinishPerformance().multiply(new BigDecimal(operTo.getOperNumber())))
                    .divide(new BigDecimal(operTo.getOperNumber() + 1), MATH_CTX));
            operTo.setCycleTimeRatio(cycleTimeRatio.add(
                operTo.getCycleTimeRatio().multiply(new BigDecimal(operTo.getOperNumber())))
                    .divide(new BigDecimal(operTo.getOperNumber() + 1), MATH_CTX));
        }
        // Must follow the averaging, which relies on the count before this operation is included.
        operTo.setOperNumber(operTo.getOperNumber() + 1);

        // Only unfinished operations add to backlog, using remaining time when started and full
        // scheduled time otherwise; getBacklog must already return a non-null value.
        if (operFrom.getActualEndDate() == null) {
            BigDecimal hours = operTo.getBacklog();
            if (operFrom.getActualStartDate() != null)
                hours = hours.add(calculateRemainingCycleTime(orderFrom, operFrom));
            else
                hours = hours.add(calculateSchedCycleTime(wo, operFrom));
            operTo.setBacklog(hours);
        }
        // Productivity percentages are summed per started operation, not averaged, and
        // getProductivity must already be non-null.
        if (operFrom.getActualStartDate() != null)
            operTo.setProductivity(operTo.getProductivity().add(calculateProductivity(workOrderOperFrom, operTo.getSnapshot())));
    }

    private BigDecimal calculateHoldHours(WorkOrderOperationHold hold, DataSnapshot snapshot) {
        BigDecimal res = BigDecimal.ZERO;
        Date startDate = hold.getActualStartDate();
        Date endDate = hold.getActualEndDate();
        Date snapshotDate = snapshot.getSnapshotDate();
        Date prevSnapshotDate = snapshot.getPreviousSnapshotDate();
        // Zero unless the hold overlaps the window; otherwise its span is clipped to the window.
        // Example: a hold from day 1 still open, with window days 5 to 7, counts days 5 to 7.
        if (startDate == null || startDate.after(snapshotDate) || (endDate != null && endDate.before(prevSnapshotDate)))
            return res;
        if (startDate.before(prevSnapshotDate))
            startDate = prevSnapshotDate;
        if (endDate == null || endDate.after(snapshotDate))
            endDate = snapshotDate;
        res = diffInWorkingHours(endDate, startDate);
        return res;
    }

    /**
     * Percent by which actual exceeds scheduled, zero when scheduled is zero. Example: scheduled
     * 10, actual 25 gives 150, clamped to 100.
     */
    private BigDecimal calculateCycleTimeRatio(BigDecimal schedCycleTime, BigDecimal actualCycleTime) {
        BigDecimal res = BigDecimal.ZERO;
        if (schedCycleTime.signum() != 0) {
            res = actualCycleTime.subtract(schedCycleTime).divide(schedCycleTime, MATH_CTX).multiply(HUNDRED);
            // Only values whose integer part exceeds 100 are clamped, to plus or minus 100.
            if (res.abs().intValue() > 100)
                return new BigDecimal(100 * res.signum());
        }
        return res;
    }

    /**
     * Positive when the start came before schedule. An unstarted operation due after the snapshot
     * scores zero; one already overdue is measured up to the snapshot date, giving a negative
     * value.
     */
    private BigDecimal calculateDeltaStartHours(OperDesc op, DataSnapshot snapshot) {
        Date schedStartDate = op.getSchedStartDate();
        if (schedStartDate == null)
            return BigDecimal.ZERO;

        Date snapshotDate = snapshot.getSnapshotDate();
        Date actualStartDate = op.getActualStartDate();
        if (actualStartDate == null && schedStartDate.after(snapshotDate))
            return BigDecimal.ZERO;
        if (actualStartDate == null)
            actualStartDate = snapshotDate;

        return diffInWorkingHours(schedStartDate, actualStartDate);
    }

    /**
     * Mirrors the start delta using scheduled and actual end dates.
     */
    private BigDecimal calculateDeltaFinishHours(OperDesc op, DataSnapshot snapshot) {
        Date schedEndDate = op.getSchedEndDate();
        if (schedEndDate == null)
            return BigDecimal.ZERO;

        Date snapshotDate = snapshot.getSnapshotDate();
        Date actualEndDate = op.getActualEndDate();
        if (actualEndDate == null && schedEndDate.after(snapshotDate))
            return BigDecimal.ZERO;
        if (actualEndDate == null)
            actualEndDate = snapshotDate;

        return diffInWorkingHours(schedEndDate, actualEndDate);
    }

    /**
     * Elapsed working hours since actual start, using the snapshot date as end for an unfinished
     * operation; zero if never started.
     */
    private BigDecimal calculateActualCycleTime(WorkOrderOperation sop, DataSnapshot snapshot) {
        BigDecimal res = BigDecimal.ZERO;
        Date startDate = sop.getActualStartDate();
        if (startDate != null) {
            Date endDate = sop.getActualEndDate();
            if (endDate == null)
                endDate = snapshot.getSnapshotDate();
            res = diffInWorkingHours(endDate, startDate);
        }
        return res;
    }

    /**
     * Share of the window, as a percent, that the operation was active, clipped like the hold
     * hours. The window must span nonzero working hours, since the divide throws
     * ArithmeticException on a zero divisor.
     */
    private BigDecimal calculateProductivity(WorkOrderOperation sop, DataSnapshot snapshot) {
        BigDecimal res = BigDecimal.ZERO;
        Date startDate = sop.getActualStartDate();
        Date endDate = sop.getActualEndDate();
        Date snapshotDate = snapshot.getSnapshotDate();
        Date prevSnapshotDate = snapshot.getPreviousSnapshotDate();
        if (startDate == null || startDate.after(snapshotDate) || (endDate != null && endDate.before(prevSnapshotDate)))
            return res;
        if (startDate.before(prevSnapshotDate))
            startDate = prevSnapshotDate;
        if (endDate == null || endDate.after(snapshotDate))
            endDate = snapshotDate;
        res = diffInWorkingHours(endDate, startDate);
        BigDecimal total = diffInWorkingHours(snapshotDate, prevSnapshotDate);
        res = res.divide(total, MATH_CTX).multiply(HUNDRED);
        return res;
    }

    /**
     * Per-unit hours times order quantity plus setup, with quantity defaulting to 1. Example: 0.5
     * per unit, quantity 10, setup 2 gives 7.
     */
    private BigDecimal calculateSchedCycleTime(WorkOrder wo, WorkOrderOperation opFrom) {
        BigDecimal res = BigDecimal.ZERO;
        BigDecimal quantity = wo.getOrderQty();
        if (quantity == null)
            quantity = BigDecimal.ONE;
        if (opFrom.getSchedDurHoursPerUnit() != null)
            res = opFrom.getSchedDurHoursPerUnit().multiply(quantity);
        if (opFrom.getSchedDurHoursSetup() != null)
        res = res.add(opFrom.getSchedDurHoursSetup());
        return res;
    }

    /**
     * Returns zero when both per-unit and setup hours are missing or zero, skipping the query.
     */
    private BigDecimal calculateRemainingCycleTime(OrderDesc orderFrom, OperDesc operFrom) {
        BigDecimal res = BigDecimal.ZERO;
        if ((operFrom.getSchedDurHoursPerUnit() == null || operFrom.getSchedDurHoursPerUnit().signum() == 0)
                && (operFrom.getSchedDurHoursSetup() == null || operFrom.getSchedDurHoursSetup().signum() == 0))
            return res;
        BigDecimal quantity = orderFrom.getOrderQty();
        if (quantity == null)
            quantity = BigDecimal.ONE;

        BigDecimal quantityComplete = BigDecimal.ZERO;
        Boolean isSerial = orderFrom.getSerialFlag();
        // Only serial orders count completed units: SerialOper rows for this order, operation and
        // step that have an actual end date and a status other than SCRAP.
        if (isSerial != null && isSerial) {
            ObjectQuery q = new ObjectQuery(SerialOper.class);
            q.setCacheable(true);
            q.and(q.eq("id.orderId", operFrom.getId().getOrderId()));
            q.and(q.eq("id.operKey", operFrom.getId().getOperKey()));
            q.and(q.eq("id.stepKey", operFrom.getId().getStepKey()));
            q.and(q.isNotNull("actualEndDate"));
            q.and(q.ne("serialOperStatus", "SCRAP"));

            int serOps = soluminaDao.selectCount(q);
            quantityComplete = new BigDecimal(serOps);
        }
        BigDecimal scrapQty = orderFrom.getOrderScrapQty();
        if (scrapQty == null)
            scrapQty = BigDecimal.ZERO;

        // Once any unit is complete, setup is treated as done and only the remaining units count.
        // Example: quantity 10, complete 3, scrap 1, 2 hours per unit gives 12. Non-serial orders
        // always take the else branch.
        if (quantityComplete.intValue() > 0) {
            if (operFrom.getSchedDurHoursPerUnit() != null) {
                res = operFrom.getSchedDurHoursPerUnit().multiply(quantity.subtract(quantityComplete).subtract(scrapQty));
            }
        }
        else {
            if (operFrom.getSchedDurHoursPerUnit() != null) {
                res = operFrom.getSchedDurHoursPerUnit().multiply(quantity.subtract(scrapQty));
            }
            if (operFrom.getSchedDurHoursSetup() != null) {
                res = res.add(operFrom.getSchedDurHoursSetup());
            }
        }
        return res;
    }

    public void setSoluminaDao(DAO soluminaDao) {
        this.soluminaDao = soluminaDao;
    }

    public int getHoursPerDay() {
        return hoursPerDay;
    }

    public void setHoursPerDay(int hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    public boolean isIncludeSaturdays() {
        return includeSaturdays;
    }

    public void setIncludeSaturdays(boolean includeSaturdays) {
        this.includeSaturdays = includeSaturdays;
    }

    public boolean isIncludeSundays() {
        return includeSundays;
    }

    public void setIncludeSundays(boolean includeSundays) {
        this.includeSundays = includeSundays;
    }

}
