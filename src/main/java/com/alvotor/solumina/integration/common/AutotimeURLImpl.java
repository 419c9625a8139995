/*
 * Loads Autotime destination URIs from the database through the DAO when the object is built. For
 * attendance messages it builds a square table in which each row lists every attendance URI in a
 * rotated order, so different xids prefer different first URIs but can fall back to the others. An
 * xid is hashed by the pluggable hash function and reduced modulo the URI count to choose a row.
 * getAttendanceInterfaceUrl takes the first active entry in that row, while
 * getValidAttendanceInterfaceUrl opens a connection to each active entry and deactivates those
 * that fail. Work order issue and revision delta URIs are single values taken from the first
 * matching destination, and the hash function must be set before either attendance lookup is
 * called.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfbis.domain.DestinationDef;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Contains all Autotime URLs used for attendance, work order issue and
 * work order revision delta messages
 */
public class AutotimeURLImpl implements AutotimeURL {
	
	/**
	 * Connect timeout in milliseconds used when probing URLs; it is both the default and the upper
	 * bound enforced by setConnectionTimeout.
	 */
	private final int MAX_URL_CONNECTION_TIMEOUT = 5000;
    /**
     * State for one cell of the attendance table: a URI, whether it may still be chosen, and how
     * often it was handed out. Each cell is its own instance, so deactivating a URI in one row
     * leaves the same URI active in every other row.
     */
    private class AttendanceInterfaceURL {
        
        public AttendanceInterfaceURL(String url) {
            this.url = url;
            this.active = true;
            this.trafficCounter = 0;
        }

        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public boolean isActive() {
            return active;
        }
        public void setActive(boolean active) {
            this.active = active;
        }
        public int getTrafficCounter() {
            return trafficCounter;
        }
        public void setTrafficCounter(int trafficCounter) {
            this.trafficCounter = trafficCounter;
        }
        public void incrementTrafficCounter() {
            this.trafficCounter++;
        }
        String url;
        boolean active;
        int trafficCounter;
        
    }
    
    /**
     * Field initializers, including dao, run before this body, so the database loads inside
     * initialize can use the DAO.
     */
    public AutotimeURLImpl() {       
        this.initialize();
    }
    
    private Log logger = LogFactory.getLog(this.getClass());
    
    private DAO dao = SoluminaServiceLocator.getDAO();
    private String workOrderInterfaceURL;
    private String workOrderIssueInterfaceURL;
    private String workOrderRevisionDeltaInterfaceURL;
    private AttendanceInterfaceURL[][] attendanceInterfaceUrlMatrix;
    private int connectionTimeout = MAX_URL_CONNECTION_TIMEOUT;
    private AutotimeHashFunction autotimeHashFunction;
    private List<DestinationDef> attendanceInterfaceURLList;
    private int attendanceInterfaceUrlListSize;
    private int attendanceTotalTrafficCount;
    
    /**
     * Returns "" when no entry in the chosen row is active. Example: with URIs A, B, C and a hash
     * of 7, the row is 7 % 3 = 1, whose order is B, C, A, so B is returned if it is still active.
     */
    public String getAttendanceInterfaceUrl(String xid) {
        String url = "";
        
        // first pick the urls for the index corresponding to the xid hash value
        int index = autotimeHashFunction.getHashedIndex(xid) % attendanceInterfaceUrlListSize; 
        AttendanceInterfaceURL[] attndURLArray = attendanceInterfaceUrlMatrix[index];

        // pick the first url for this index that is marked as active
        for( int i = 0; i < attndURLArray.length; ++i) {
            AttendanceInterfaceURL at = attndURLArray[i];
            if (at.isActive() ) {
                // Each hand-out is counted both on the chosen cell and in the running total across
                // all rows.
                at.incrementTrafficCounter();
                ++attendanceTotalTrafficCount;
                url = at.getUrl();
                break;
            }
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("Autotime URL used: " + url);
        }
        
        return url;
    }
    
    /**
     * Each active entry in the row is probed in order before the skip check. A reachable entry
     * equal to skippedUrl stays active but is passed over. Returns "" if no entry is both
     * reachable and different from skippedUrl.
     */
    public String getValidAttendanceInterfaceUrl(String xid, String skippedUrl) {
        String url = "";
        
        // first pick the urls for the index corresponding to the xid hash value
        int index = autotimeHashFunction.getHashedIndex(xid) % attendanceInterfaceUrlListSize; 
        AttendanceInterfaceURL[] attndURLArray = attendanceInterfaceUrlMatrix[index];

        // check the active urls for this index, deactivating unreachable ones
        for( int i = 0; i < attndURLArray.length; ++i) {
            AttendanceInterfaceURL at = attndURLArray[i];
            if (at.isActive()) {
            	if (isUrlValid(at.getUrl())) {
            		// pick the first url for this index that is not same as skippedUrl
            		// and is marked as active
                    if (!(SoluminaUtils.stringEquals(at.getUrl(), skippedUrl))) {
            			at.incrementTrafficCounter();
            			++attendanceTotalTrafficCount;
            			url = at.getUrl();
            			break;
            		}
            	} else {
            		// The entry stays inactive in this row for later calls to both lookups until
            		// initialize rebuilds the table.
            		at.setActive(false);
            	}
            }
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("Autotime URL used: " + url);
        }
        
        return url;
    }
    
    /**
     * Calling this again reloads the database rows and replaces the table, which resets every
     * active flag and per-cell counter; the total counter is not reset.
     */
    public void initialize() {                
        attendanceInterfaceURLList = getAttendanceInterfaceURLsFromDB();    
        initializedAttendanceURLMatrix();
        initializedWorkOrderInterfaceURLs();
    }
    
    private void initializedAttendanceURLMatrix() {
        attendanceInterfaceUrlListSize = attendanceInterfaceURLList.size();
        // With no attendance destinations, the table is left as it was, which is null on the first
        // load.
        if (attendanceInterfaceUrlListSize > 0) {
            String urlArray[] = new String[attendanceInterfaceUrlListSize];
            Iterator<DestinationDef> iter = attendanceInterfaceURLList.iterator();
            int counter = 0;
            while (iter.hasNext()) {
                DestinationDef dest = iter.next();
                // URIs keep the order of the query result, and that order fixes which URI leads
                // each row.
                urlArray[counter++] = dest.getId().getUri();
            }
            
            // each row holds all urls, rotated so that row i starts with url i
            attendanceInterfaceUrlMatrix = new AttendanceInterfaceURL [attendanceInterfaceUrlListSize] [attendanceInterfaceUrlListSize];
            for (int i=0; i<attendanceInterfaceUrlListSize; ++i) {
                for (int j=0; j < attendanceInterfaceUrlListSize; ++j) {
                    // Row i, column j holds URI (i + j) mod n. For example, with three URIs row 2
                    // is C, A, B, because (2+0)%3=2, (2+1)%3=0 and (2+2)%3=1.
                    attendanceInterfaceUrlMatrix[i][j] = 
                        new AttendanceInterfaceURL(urlArray[(i + j) % attendanceInterfaceUrlListSize]);
                }
            }
        }
    }
    
    private void initializedWorkOrderInterfaceURLs() {
        Iterator<DestinationDef> iter = getWorkOrderIssueInterfaceURLsFromDB().iterator();
        // Only the first returned destination is used. With none, the field keeps its previous
        // value, which is null at first.
        if (iter.hasNext()) {
            DestinationDef dest = iter.next();
            workOrderIssueInterfaceURL = dest.getId().getUri();
        }

        iter = getWorkOrderRevisionDeltaInterfaceURLsFromDB().iterator();
        if (iter.hasNext()) {
            DestinationDef dest = iter.next();
            workOrderRevisionDeltaInterfaceURL = dest.getId().getUri();
        }
        
    }
    
    /**
     * @param url - URL to be validated
     * @return true if url is accessible in a suitable time period
     */
    private boolean isUrlValid(String url) { 
        
        boolean isValid = false;
        
        // Only establishing the connection is timed and required. No data is read, and any
        // malformed URL or I/O failure yields false.
        try {
            URL urlObj = new URL(url);
            URLConnection conn = urlObj.openConnection();
            conn.setConnectTimeout(connectionTimeout);
            conn.connect();
            isValid = true;
        } catch (MalformedURLException e) {
            isValid = false;
          } catch (IOException e) {
              isValid = false;
          }
        
        return isValid;
    }
      
    /**
     * @return List of Autotime interface URLs from database
     */
    private List<DestinationDef> getAttendanceInterfaceURLsFromDB() {
        ObjectQuery q = new ObjectQuery(DestinationDef.class);
        // Destinations are selected by the name part of their composite id; the other two queries
        // differ only in this name.
        q.and(q.eq("id.destinationName", "AUTOTIME_ATTENDANCE"));
        return dao.select(q);
    }
    
    /**
     * @return List of Autotime interface URLs from database
     */
    private List<DestinationDef> getWorkOrderIssueInterfaceURLsFromDB() {
        ObjectQuery q = new ObjectQuery(DestinationDef.class);
        q.and(q.eq("id.destinationName", "AUTOTIME_WO_ISSUE"));
        return dao.select(q);
    }

    /**
     * @return List of Autotime interface URLs from database
     */
    private List<DestinationDef> getWorkOrderRevisionDeltaInterfaceURLsFromDB() {
        ObjectQuery q = new ObjectQuery(DestinationDef.class);
        q.and(q.eq("id.destinationName", "AUTOTIME_WO_REVISION_DELTA"));
        return dao.select(q);
    }

    public String getWorkOrderInterfaceURL() {
        return workOrderInterfaceURL;
    }

    public void setWorkOrderInterfaceURL(String workOrderInterfaceURL) {
        this.workOrderInterfaceURL = workOrderInterfaceURL;
    }

    public String getWorkOrderIssueInterfaceURL() {
        return workOrderIssueInterfaceURL;
    }

    public void setWorkOrderIssueInterfaceURL(String workOrderIssueInterfaceURL) {
        this.workOrderIssueInterfaceURL = workOrderIssueInterfaceURL;
    }

    public String getWorkOrderRevisionDeltaInterfaceURL() {
        return workOrderRevisionDeltaInterfaceURL;
    }

    public void setWorkOrderRevisionDeltaInterfaceURL(
            String workOrderRevisionDeltaInterfaceURL) {
        this.workOrderRevisionDeltaInterfaceURL = workOrderRevisionDeltaInterfaceURL;
    }

    public AutotimeHashFunction getAutotimeHashFunction() {
        return autotimeHashFunction;
    }

    public void setAutotimeHashFunction(AutotimeHashFunction autotimeHashFunction) {
        this.autotimeHashFunction = autotimeHashFunction;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    // Maximum timeout value for connectionTimeout is 5 seconds.
    // A larger timeout is capped at 5 seconds.
    public void setConnectionTimeout(int timeout) {
    	// Only the upper bound is checked, so 3000 is kept as given while 8000 becomes 5000.
    	connectionTimeout = (timeout > MAX_URL_CONNECTION_TIMEOUT) ? MAX_URL_CONNECTION_TIMEOUT : timeout;
    }
     

}
