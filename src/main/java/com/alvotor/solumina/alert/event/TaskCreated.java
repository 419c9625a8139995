/*
 * Raises an alert when a row is inserted into one of five task tables registered in the
 * constructor. For each event, the table name picks a matching TaskUtils select-and-load pair.
 * That pair fetches the task entity by the event's key columns and builds the parameter map.
 * Tables without their own branch fall back to the TaskUtils event-based loader.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.DataChangeEvent;
import com.alvotor.solumina.alert.DataEventSubscriptionImpl;
import com.alvotor.solumina.sffnd.domain.AlterationTask;
import com.alvotor.solumina.sffnd.domain.CaTask;
import com.alvotor.solumina.sffnd.domain.DispositionTask;
import com.alvotor.solumina.sffnd.domain.PlgTask;

import java.sql.SQLException;
import java.util.Map;

/**
 * Generates alert on task creation
 * 
 */
public class TaskCreated  extends DataEventSubscriptionImpl
{

	public static final String EVENT_TYPE = "Task Created Alert";
	public static final String ALTERATION_TASK_TABLE = "SFFND_ALTERATION_TASK";
	public static final String PLG_TASK_TABLE = "SFFND_PLG_TASK";
	public static final String DISPOSITION_TASK_TABLE = "SFFND_DISPOSITION_TASK";
	public static final String MMOBJ_TASK_TABLE = "SFFND_MMOBJ_TASK";
	public static final String CA_TASK_TABLE = "SFFND_CA_TASK";

	public TaskCreated(AlertService svc, AlertNameDef sub) throws SQLException
	{
		super(svc, sub);
		// insert action
		setActionMask(2);

		// Each table added here also needs a branch in loadParameters below; without one, its
		// events take the generic fallback at the end.
		addTable(ALTERATION_TASK_TABLE);
		addTable(PLG_TASK_TABLE);
		addTable(DISPOSITION_TASK_TABLE);
		addTable(MMOBJ_TASK_TABLE);
		addTable(CA_TASK_TABLE);
	}

	@Override
	protected Map loadParameters(DataChangeEvent e)
	{
		// Table names are matched with case-sensitive equals against the constants, so a table
		// string that differs only in case goes to the fallback.
		if(ALTERATION_TASK_TABLE.equals(e.getTable()))
		{
			AlterationTask task = TaskUtils.selectAltTask(getDao(), e.getColumnValues());
			return TaskUtils.loadAltTaskParameters(getDao(), e.getColumnValues(), task);
		}
		else if(PLG_TASK_TABLE.equals(e.getTable()))
		{
			PlgTask task = TaskUtils.selectPlgTask(getDao(), e.getColumnValues());
			return TaskUtils.loadPlgTaskParameters(getDao(), e.getColumnValues(), task);
		}
		else if(DISPOSITION_TASK_TABLE.equals(e.getTable()))
		{
			DispositionTask task = TaskUtils.selectDispTask(getDao(), e.getColumnValues());
			return TaskUtils.loadDispTaskParameters(getDao(), e.getColumnValues(), task);
		}
		else if(CA_TASK_TABLE.equals(e.getTable()))
		{
			CaTask task = TaskUtils.selectCaTask(getDao(), e.getColumnValues());
			return TaskUtils.loadCaTaskParameters(getDao(), e.getColumnValues(), task);
		}
		// Reached for SFFND_MMOBJ_TASK, which is registered but has no dedicated branch, and for
		// any other table.
		return TaskUtils.loadParameters(getDao(), e);
	}

}
