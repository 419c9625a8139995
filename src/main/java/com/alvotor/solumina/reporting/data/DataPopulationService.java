package com.alvotor.solumina.reporting.data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract for building reporting data snapshots, either on demand or in the background, and for
 * managing the snapshots already stored.
 */
public interface DataPopulationService {
	/**
	 * Demand to perform the synchronous creation of a data snapshot.
	 * 
	 * @return Data snapshot info if generated, null if not generated for any reason.
	 */
	DataSnapshot createDataSnapshot();	
	
	/**
	 * Request that the data population process be started asynchronously in the background.
	 */
	void startDataSnapshotProcess();
	
	/**
	 * Returns the snapshot length.
	 * 
	 * @return The snapshot length in hours.
	 */
	int getSnapshotLength();
	
	/**
	 * Sets the snapshot length.
	 * <p>
	 * The snapshot length is the amount of time in hours between the previous snapshot and the current snapshot.
	 * 
	 * @param snapshotLength The snapshot length in hours.
	 */
	void setSnapshotLength(int snapshotLength);
	
	/**
	 * Returns the snapshot number.
	 * 
	 * @return The snapshot number.
	 */
	int getSnapshotNumber();
	
	/**
	 * Sets the snapshot number.
	 * <p>
	 * The snapshot number determines which snapshots to compare to determine the net change.
	 * 
	 * @param snapshotNumber The snapshot number.
	 */
	void setSnapshotNumber(int snapshotNumber);
	
	/**
	 * Retrieves summaries of the existing snapshots.
	 * 
	 * @return A list of DataSnapshot (summary) objects.
	 */
	List getDataSnapshots();
	
	/**
	 * Deletes a data snapshot.  (Deletes the snapshot information and all snapshot, operation and hold info).
	 * 
	 * @param id The database ID for the snapshot.
	 */
	void deleteDataSnapshot(BigDecimal id);
	
	/**
	 * Returns the most recent message issued from the data population service.
	 * 
	 * @return The most recent message issued from the data population service.
	 */
	String getLastMessage();
}
