package com.alvotor.solumina.systemadmin.location.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * Class for transforming SyncLocation XML.
 * 
 */
public interface LocationSyncMessageProcessor extends MessageProcessor {

    /** Sync Location xpath:Work Location header identifier */
    public static final String SYNC_LOCATION_HEADER_XPATH_PREFIX = "/SyncLocation/DataArea/Location";

    /** Location-department type attributes */
    public static final String LOC_TYPE_LOCATION = "workLocation";

    /**
     * Value the location type attribute carries when a sync entry describes a work department
     * rather than a work location.
     */
    public static final String LOC_TYPE_DEPARTMENT = "workDepartment";

    /**
     * Value the location type attribute carries when a sync entry describes a work center; names
     * must match the incoming XML exactly.
     */
    public static final String LOC_TYPE_CENTER = "workCenter";

}
