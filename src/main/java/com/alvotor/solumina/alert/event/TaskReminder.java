/*
 * Reminds about tasks whose scheduled start or end falls a set number of days after the checked
 * window. checkEvent shifts the window forward, queries by start or end date depending on the
 * constructor flag, and logs an alert for each task whose loaded parameters pass compare.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.sffnd.domain.Task;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Task reminder, generates for scheduled start/end dates
 * 
 */
public class TaskReminder extends DayEventSubscription {

	public static final String EVENT_TYPE_START = "Task Start Reminder";
	public static final String EVENT_TYPE_END = "Task End Reminder";
	
	/**
	 * Fixed at construction: true selects the scheduled-start query, false the scheduled-end
	 * query.
	 */
	protected boolean start;
	
	public TaskReminder(AlertService svc, AlertNameDef sub, boolean start) throws SQLException 
	{
		super(svc, sub);
		this.start = start;
	}

	@Override
	public void checkEvent(Date fromDate, Date toDate) 
	{
		// interval starts "days" after from date
		Date checkFrom = new Date(fromDate.getTime() + days * 86400000L);
		// and ends "days" after to date
		Date checkTo = new Date(toDate.getTime() + days * 86400000L);
		
		// Both bounds move by the same amount, so the window length is kept; e.g. days=2 and a
		// window of Mon 00:00 to Tue 00:00 checks tasks scheduled from Wed 00:00 up to Thu 00:00.
		List tasks = null;
		if (start) tasks = TaskUtils.selectByScheduledStart(getDao(), checkFrom, checkTo);
		else tasks = TaskUtils.selectByScheduledEnd(getDao(), checkFrom, checkTo);
		int sz = tasks.size();
		for (int i=0; i<sz; i++) {
			Task t = (Task)tasks.get(i);
			Map testParams = TaskUtils.loadParameters(getDao(), t);
			if (compare(testParams)) logAlert(testParams);
		}
	}
	
}
