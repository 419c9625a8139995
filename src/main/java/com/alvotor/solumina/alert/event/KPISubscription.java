package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.TimeEventSubscriptionImpl;
import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.reporting.data.Storage;

import java.sql.SQLException;
import java.util.Date;

/**
 * Abstact base class for KPI alerts
 * 
 */
public abstract class KPISubscription extends TimeEventSubscriptionImpl 
{
	// 1 hour in ms
	private static final long AFTER_EVENT_TIME = 60 * 60 * 1000;
	
	public KPISubscription(AlertService svc, AlertNameDef sub) throws SQLException 
	{
		super(svc, sub);
	}

	public Storage getStorage() 
	{
		return getFactory().getStorage();
	}
	
	/**
	 * Check if new snapshot generated in the given period
	 * 
	 * @param fromDate start date
	 * @param toDate end date
	 * @return true if has been generated 
	 */
	protected boolean isNewSnapshot(Date fromDate, Date toDate) 
	{
		DataSnapshot ds = getStorage().getFirstSnapshot();
		if (ds == null) return false;
		// The snapshot counts as new one hour after it was taken; with a snapshot at 10:00 the
		// shifted time is 11:00, so it matches a period from 11:00 to 12:00 but not one from 10:00
		// to 11:00.
		long snapshotTime = ds.getSnapshotDate().getTime() + AFTER_EVENT_TIME;
		
		long fromTime = fromDate.getTime();
		long toTime = toDate.getTime();
		// Half-open check, matching the hold queries: a time equal to toDate belongs to the next
		// period.
		return (snapshotTime >= fromTime && snapshotTime < toTime);
	}

}
