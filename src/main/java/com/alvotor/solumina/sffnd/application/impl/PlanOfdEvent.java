package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.sql.Event;
import com.alvotor.common.sql.ISessionEvent;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class PlanOfdEvent extends Event implements ISessionEvent
{
	private String planId;
	private Number planVersion;
	private Number planRevision;
	private Number planAlteration;
	
	public PlanOfdEvent(Date ts, String sessionId, String command, String planId, Number planVersion, Number planRevision, Number planAlteration)
	{
		super(ts, sessionId, command);
		this.planId = planId;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlteration = planAlteration;
	}

	public PlanOfdEvent(Date ts, String sessionId, String command)
	{
		// Equality checks on an event built here treat the null numbers as equal only to null numbers.
		this(ts, sessionId, command, null, null, null, null);
	}

	public boolean equals(ISessionEvent o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;

		PlanOfdEvent other = (PlanOfdEvent)o;
		// A null id on this side equals only a null id on the other side.
		if (this.getId() == null)
		{
			if (other.getId() != null)
				return false;
		}
		else if (!StringUtils.equals(this.getId(), other.getId()))
			return false;
		
		if (this.planId == null)
		{
			if (other.getPlanId() != null)
				return false;
		}
		else if (!StringUtils.equals(this.planId, other.getPlanId()))
			return false;
		
		// The version, revision and alteration are compared by intValue(). A null value equals
		// only a null value, which is the case for events built with the short
		// constructor. Fractional parts are ignored.
		if (!sameInt(this.getPlanVersion(), other.getPlanVersion()))
			return false;
		
		if (!sameInt(this.getPlanRevision(), other.getPlanRevision()))
			return false;
		
		if (!sameInt(this.getPlanAlteration(), other.getPlanAlteration()))
			return false;
		
		return true;
	}

	private static boolean sameInt(Number a, Number b)
	{
		if (a == null || b == null)
			return a == b;
		return a.intValue() == b.intValue();
	}

	public String getPlanId()
	{
		return planId;
	}

	public Number getPlanVersion()
	{
		return planVersion;
	}

	public Number getPlanRevision()
	{
		return planRevision;
	}

	public Number getPlanAlteration()
	{
		return planAlteration;
	}
	
}
