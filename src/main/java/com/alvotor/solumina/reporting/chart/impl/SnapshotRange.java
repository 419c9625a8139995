/*
 * Describes a chart's data window as a choice among five preset lookbacks, stored in the
 * ChartState parameters under a "from" and a "to" key. setCurrentRange writes a range code and
 * "today". getCurrentRange reads the stored from value back as a code or as a numeric id and maps
 * it to an index. getRangeSnapshotId turns codes into snapshot ids, which are whole days since the
 * epoch in UTC, counted back from the current day.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataRange;
import com.alvotor.solumina.reporting.chart.ChartState;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class SnapshotRange implements ChartDataRange {

    /**
     * These are the keys under which the range is stored in the ChartState parameters; the setters
     * let a chart use other names.
     */
    private String fromParameterName = "snapshot_from";
    private String toParameterName = "snapshot_to";

    /**
     * Index into ranges, so the default of 1 selects "3m".
     */
    private int defaultRange = 1;

    private static final long MS_IN_HOUR = 60 * 60 * 1000L;

    private static final long MS_IN_DAY = 24 * MS_IN_HOUR;

    private static final String TODAY = "today";

    /**
     * Range codes, kept parallel by index to rangeNames; findRange matches against them
     * case-insensitively.
     */
    private static final String[] ranges = {"1w", "3m", "6m", "9m", "1y"};

    private static final String[] rangeNames = {"1 wk", "3 mo", "6 mo", "9 mo", "1 yr"};

    public void setDefaultRange(ChartState state) {
        setCurrentRange(defaultRange, state);
    }

    /**
     * Returns a snapshot id for a specified date.
     * Snapshot Ids are number of days since Jan 1, 1970 in GMT  timezone
     * Time is reset
     *
     * @param d date to get id for
     * @return snapshot id
     */
    public static long getId(Date d) {
        // A fresh Calendar is used because getId(Calendar) changes the calendar it is given.
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return getId(c);
    }

    /**
     * Returns a snapshot id for a specified date.
     * Snapshot Ids are number of days since Jan 1, 1970 in GMT  timezone
     * Time is reset
     *
     * @param c calendar to get id for
     * @return snapshot id
     */
    public static long getId(Calendar c) {
        // Switches the calendar to UTC and clears time fields before reading millis, which alters
        // the caller's calendar.
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long time = c.getTimeInMillis();
        // Integer division truncates to whole days, e.g. 3 × 86,400,000 + 5,000 ms gives id 3.
        return time / MS_IN_DAY;
    }

    private static int findRange(String range) {
        for (int i = 0; i < ranges.length; i++) {
            String r = ranges[i];
            if (r.equalsIgnoreCase(range)) {
                return i;
            }
        }
        // -1 means the text is not a code, and callers then try it as a number.
        return -1;
    }

    public int getCurrentRange(ChartState state) {
        Map params = state.getParameters();
        if (params != null) {
            String fromStr = (String) params.get(fromParameterName);
            if (fromStr != null) {
                // A stored code such as "6m" maps directly to its index.
                int range = findRange(fromStr);
                if (range != -1) {
                    return range;
                }
                //try exact value
                try {
                    // Otherwise the value is read as a snapshot id and grouped by its age in days;
                    // e.g. an id 100 days old is over 84 but within 168, so it gives index 2
                    // ("6m").
                    long from = Long.parseLong(fromStr);
                    long to = getId(Calendar.getInstance());
                    int diff = (int) (to - from);
                    // The limits equal the day offsets used in getRangeSnapshotId, so an id
                    // produced from a code on the same day maps back to that code's index; an id
                    // in the future gives a negative diff and index 0.
                    if (diff <= 7) {
                        return 0;
                    }
                    else if (diff <= 84) {
                        return 1;
                    }
                    else if (diff <= 168) {
                        return 2;
                    }
                    else if (diff <= 252) {
                        return 3;
                    }
                    else {
                        return 4;
                    }
                }
                catch (Exception e) {
                }
            }
        }
        // When the from value is missing or is neither a code nor a number, the default range is
        // written into the state and returned.
        setCurrentRange(defaultRange, state);
        return defaultRange;
    }

    public String[] getRangeNames() {
        return rangeNames;
    }

    public int getRangeNumber() {
        return ranges.length;
    }

    public boolean isEnabled(int rangeIndex) {
        return true;
    }

    public static long getRangeSnapshotId(String value) {
        // "today" is checked first because it is not in the ranges table.
        if (TODAY.equalsIgnoreCase(value)) {
            return getId(Calendar.getInstance());
        }
        int range = findRange(value);
        if (range == -1) {
            // Text that is not a code must be a numeric id; otherwise NumberFormatException
            // reaches the caller.
            return Long.parseLong(value);
        }
        long to = getId(Calendar.getInstance());
        long from = 0;
        // Each code subtracts a fixed number of days from today's id: 7, 84, 168, 252 or 364, so
        // "1y" on day 20000 gives 19636.
        switch (range) {
            case 0: {
                from = to - 7;//7
                break;
            }
            case 1: {
                from = to - 84;//12
                break;
            }
            case 2: {
                from = to - 168;//24
                break;
            }
            case 3: {
                from = to - 252;//36
                break;
            }
            case 4: {
                from = to - 364;//52
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid range " + range);
            }
        }
        return from;
    }

    public void setCurrentRange(int rangeIndex, ChartState state) {
        Map params = state.getParameters();
        // The code itself is stored, not an id, so it is resolved against the current day each
        // time it is read; rangeIndex must be 0 to 4.
        params.put(fromParameterName, ranges[rangeIndex]);
        params.put(toParameterName, TODAY);
    }

    public void setDefaultRange(int defaultRange) {
        this.defaultRange = defaultRange;
    }

    public void setFromParameterName(String fromParameterName) {
        this.fromParameterName = fromParameterName;
    }

    public void setToParameterName(String toParameterName) {
        this.toParameterName = toParameterName;
    }

}
