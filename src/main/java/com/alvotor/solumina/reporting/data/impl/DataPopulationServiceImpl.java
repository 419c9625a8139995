/*
 * Builds a reporting snapshot that covers the time since the previous snapshot, then fills it from
 * closed and then active work orders. createDataSnapshot first replaces any snapshot already taken
 * on the same UTC day and prunes the oldest ones to stay within snapshotNumber. It then creates
 * and saves the new snapshot and populates it through the copier. If a copy phase throws, the new
 * snapshot is deleted and the exception propagates. startDataSnapshotProcess runs the same work on
 * a background thread, and lastMessage reports progress or the last failure.
 */
package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.reporting.data.DataPopulationService;
import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.reporting.data.Factory;
import com.alvotor.solumina.reporting.data.Storage;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of {@link DataPopulationService}.
 */
public class DataPopulationServiceImpl implements DataPopulationService {

    private static final long MS_IN_HOUR = 1L * 60 * 60 * 1000;

    /** Ms in a day 1*24*60*60*1000 = {@value} */
    private static final long MS_IN_DAY = 1L * 24 * 60 * 60 * 1000;
    
    /** Logger **/
    private static final Log log = LogFactory.getLog(DataPopulationServiceImpl.class);

    /** Length in days of the snapshot */
    private int snapshotLength = 7;

    /** Maximum number of snapshots in the storage */
    private int snapshotNumber = 10;

    /** Factory */
    private Factory factory;

    /** Storage */
    private Storage storage;
    
    /**
     * Non-null while a background run is active; it blocks a second start until the thread resets
     * it.
     */
    private Thread currentThread;

    /**
     * Status text: set when a run starts, on success with the elapsed seconds, and on a background
     * failure with the exception text.
     */
    private String lastMessage = "";

    private DataCopier copier;
    
    /**
     * @see com.alvotor.solumina.reporting.data.DataPopulationService#startDataSnapshotProcess()
     */
    public synchronized void startDataSnapshotProcess() {
        // The check and the start run under this object's lock, so two callers cannot both start a
        // thread; the background createDataSnapshot takes the same lock, so a direct call made
        // meanwhile waits.
        if (currentThread != null) {
            //Already running
            return;
        }

        currentThread = new Thread(new Runnable() {
            public void run() {
                try {
                    createDataSnapshot();
                } catch(Exception e) {
                    String message = "Data snapshot creation failed: ";
                    lastMessage = message + e.toString();
                    log.error(message, e);
                } finally {
                    // Cleared after a failure too, so a later start is allowed.
                    currentThread = null;
                }
            }
        });

        currentThread.start();
    }
    
    public synchronized DataSnapshot createDataSnapshot() {
        long t = System.currentTimeMillis();
        lastMessage = "Data snapshot creation started on " + new Date();
        
        if (log.isDebugEnabled()) {
            log.debug("createDataSnapshot-start");
        }

        int snapshots = storage.selectSnapshotNumber();

        if (log.isDebugEnabled()) {
            log.debug("snapshots=" + snapshots + ", max snapshots="
                    + snapshotNumber);
        }

        Date endDate = new Date();
        DataSnapshot prev = null;
        /* check the case when a snapshot was already created in the current day */

        if (snapshots > 0) {
            prev = storage.getPreviousSnapshot();
        }

        /*
         * delete snapshot created in current day and
         * recalculate variables snapshots and prev
         */
        if (prev != null && canDelete(prev, endDate)) {
            // A snapshot taken earlier on the same UTC day is replaced: it is deleted, and prev
            // moves to the one before it, so the new range starts from that older date.
            storage.deleteSnapshot(prev);
            snapshots--;
            prev = storage.getPreviousSnapshot();
        }

        /* delete unnecessary snapshots */
        for (; snapshots > snapshotNumber - 1; snapshots--) {
            // Deletes the oldest snapshots until one slot is left for the new one; e.g. with
            // snapshotNumber 10 and 12 stored, three are deleted, leaving 9, and the new snapshot
            // brings the count to 10.
            storage.deleteSnapshot(storage.getFirstSnapshot());
        }
        
        Date startDate = null;
        if (prev != null)
            startDate = prev.getSnapshotDate();

        if (startDate == null) {
            // With no previous snapshot date, the range covers the last snapshotLength days, 7 by
            // default.
            startDate = addDays(endDate, -snapshotLength);
        }

        if (log.isDebugEnabled()) {
            log.debug("create snapshots from " + startDate + " to " + endDate);
        }

        DataSnapshot snapshot = null;

        DataContext ctx= new DataContext();

        snapshot = createSnapshot(startDate, endDate);
        // The snapshot is stored before any order is copied, and a failed copy phase deletes it
        // again.
        storage.saveSnapshot(snapshot);
        ctx.snapshot = snapshot;

        // Closed orders are copied before active ones; if the closed phase throws, the active
        // phase never runs.
        processSnapshot(ctx);
        processLastSnapshot(ctx);

        if (log.isDebugEnabled()) {
            log.debug("createDataSnapshot-finish");
        }

        // Integer division truncates, e.g. 2,500 ms reports 2 s.
        lastMessage = "Data snapshot was created successfully in " + (System.currentTimeMillis() - t)/1000 + " s";
        
        return snapshot;
    }

    public void deleteDataSnapshot(BigDecimal id) {
        DataSnapshot s = storage.getSnapshot(id);
        storage.deleteSnapshot(s);
    }

    public List getDataSnapshots() {
        return storage.getSnapshots();
    }

    private void processLastSnapshot(DataContext ctx) {
        // success stays false only if copyOpenedOrders throws; the finally block then deletes the
        // snapshot, the original exception still propagates, and a failure of the deletion is only
        // logged.
        boolean success = false;

        try {
            copier.copyOpenedOrders(ctx);

            success = true;
        } finally {
            if (!success) {
                try {
                    storage.deleteSnapshot(ctx.snapshot);
                } catch (Exception e) {
                    log.error("error during rollback", e);
                }
            }
        }
    }

    private void processSnapshot(DataContext ctx) {
        // Same rollback pattern as processLastSnapshot, applied to closed orders.
        boolean success = false;

        try {
            copier.copyClosedOrders(ctx);
            
            success = true;
        } finally {
            if (!success) {
                try {
                    storage.deleteSnapshot(ctx.snapshot);
                } catch (Exception e) {
                    log.error("error during rollback", e);
                }
            }
        }
    }

    private static long getId(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);

        return getId(c);
    }
    
    private static long getId(Calendar c) {
        // Sets the calendar to UTC, zeroes the time fields and divides its milliseconds by
        // MS_IN_DAY, giving a whole day count since the epoch; e.g. 2.5 days of milliseconds gives
        // 2. The calendar passed in is modified.
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        long time = c.getTimeInMillis();

        return time / MS_IN_DAY;
    }

    private boolean canDelete(DataSnapshot prev, Date endDate) {
        // True when both dates give the same day number from getId.
        if (getId(prev.getSnapshotDate()) == getId(endDate))
            return true;

        return false;
    }

    private static Date addDays(Date d, int days) {
        // MS_IN_DAY is a long, so the product is computed in long; e.g. -7 days gives -604,800,000
        // ms without int overflow.
        long ms = days * MS_IN_DAY;

        return new Date(d.getTime() + ms);
    }

    private DataSnapshot createSnapshot(Date startDate, Date endDate) {
        DataSnapshot snapshot = factory.createSnapshot();
        snapshot.setSnapshotDate(endDate);
        snapshot.setPreviousSnapshotDate(startDate);
        
        Calendar c = Calendar.getInstance();
        c.setTime(endDate);
        
        // The id is endDate's day number, so two snapshots made on the same UTC day would share an
        // id; createDataSnapshot deletes a same-day snapshot before this point.
        long id = getId(c);
        
        snapshot.setSnapshotId(new BigDecimal(id));

        if (log.isDebugEnabled()) {
            log.debug("create snapshot " + snapshot);
        }

        return snapshot;
    }

    /**
     * @return the snapshotLength
     */
    public int getSnapshotLength() {
        return snapshotLength;
    }

    /**
     * @param snapshotLength the snapshotLength to set
     */
    public void setSnapshotLength(int snapshotLength) {
        this.snapshotLength = snapshotLength;
    }

    /**
     * @return the snapshotNumber
     */
    public int getSnapshotNumber() {
        return snapshotNumber;
    }

    /**
     * @param snapshotNumber the snapshotNumber to set
     */
    public void setSnapshotNumber(int snapshotNumber) {
        this.snapshotNumber = snapshotNumber;
    }

    /**
     * @param factory the factory to set
     */
    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    /**
     * @param storage the storage to set
     */
    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    /**
     * @see com.alvotor.solumina.reporting.data.DataPopulationService#getLastMessage()
     */
    public String getLastMessage() {
        return lastMessage;
    }

    /**
     * @param copier the copier to set
     */
    public void setCopier(DataCopier copier) {
        this.copier = copier;
    }
}
