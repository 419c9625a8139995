package com.alvotor.common.dao;

/**
 * Generic data event description that captures a database event.
 * Some general information is captured such as the timestamp
 * of the event, as well as generic information about the 
 * result of the expected action.
 */
public class DataEvent {
    // declare types
    public static final int UNKNOWN = 0;
    /**
     * Type codes for setType and getType. UNKNOWN (0) is also what a DataEvent made with the
     * no-argument constructor reports.
     */
    public static final int GET = 1;
    public static final int INSERT = 2;
    public static final int SAVE = 3;
    public static final int SELECT = 4;
    public static final int DELETE = 5;
    public static final int UPDATE = 6;
    public static final int CALL = 7;
    public static final int COMMIT = 8;
    public static final int ROLLBACK = 9;

    // initial timing information
    private long timeCreated = System.currentTimeMillis();
    /**
     * Both timestamps are taken when the event is constructed, not when it is raised. Only
     * nanoTimeCreated is suitable for measuring elapsed time. Comparing it against a later
     * System.nanoTime() gives the duration; for example, 5,000,000 ns is 5 ms.
     */
    private long nanoTimeCreated = System.nanoTime();

    // the type of event
    private int type;

    // did the event fail?
    private boolean failure;

    // was the event a successful cache hit
    private boolean cacheHit;

    public DataEvent() {
    }

    public DataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public boolean isFailure() {
        return failure;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    public boolean isCacheHit() {
        return cacheHit;
    }

    public void setCacheHit(boolean cacheHit) {
        this.cacheHit = cacheHit;
    }

    // get the nanosecond creation time - more precise
    public long getNanoTimeCreated() {
        return nanoTimeCreated;
    }


}
