package com.alvotor.common.security.context;

import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.sql.ISessionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The state of one user session: the database connection the session works on, its client
 * locale and session parameters, the events queued for the client, the flags the services set
 * for each other while a call runs, and free attributes by name. Obtained through
 * {@link com.alvotor.common.context.SoluminaContextHolder#getUserContext()} or
 * {@link SoluminaUser#getContext()}; one instance is shared by every thread of the session.
 */
public class UserContext {

	/**
	 * ConcurrentHashMap rejects null keys and values. That is why set() removes on null, and why a
	 * null name throws.
	 */
	private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();

	/**
	 * Same null rules as the attributes, hence the remove on a null value below.
	 */
	private final Map<String, String> userSessionParameters = new ConcurrentHashMap<String, String>();

	/**
	 * A plain list. Every access holds the lock on the list itself.
	 */
	private final List<ISessionEvent> events = new ArrayList<ISessionEvent>();

	/**
	 * Only ever replaced whole with a fresh copy, never changed in place, so a reader always sees
	 * one complete map.
	 */
	private volatile Map<String, String> userLocaleParams = new HashMap<String, String>();

	private volatile String connectionId;

	private volatile String connectionType;

	private volatile Locale locale;

	private volatile boolean bisCall;

	private volatile boolean sendLtaSystemFlag = true;

	private volatile boolean backwardQueueFlag;

	private volatile boolean ignoreStandardOperationError;

	/**
	 * Never null: it starts FALSE, and the setter turns null into FALSE.
	 */
	private volatile Boolean ignoreReferenceDesignatorCheckFlag = Boolean.FALSE;

	private volatile boolean priorReturnCalled;

	private volatile String undoneDecisionNodeId;

	private volatile String planOfdFlag;

	private volatile String planOfdOperList;

	private volatile String planOfdFromList;

	private volatile String woOfdFlag;

	private volatile String woAltNodeList;

	private volatile String woAltNodeFromList;

	private volatile String editMode;

	private volatile String editOperplFlag;

	private volatile String editplFlag;

	private volatile String editStepplFlag;

	private volatile String editStepqaFlag;

	private volatile int progress;

	/**
	 * setProgressMaximum sets this and resets progress to 0 as two separate writes, not together.
	 */
	private volatile int progressMaximum;

	/**
	 * Returns the attribute stored under the name, or null.
	 */
	public Object get(String name) {
		return this.attributes.get(name);
	}

	/**
	 * Stores an attribute under the name; a null value removes it.
	 */
	public void set(String name, Object value) {
		if (value == null) {
			this.attributes.remove(name);
		} else {
			this.attributes.put(name, value);
		}
	}

	/**
	 * Returns the id of the database connection (SFCORE_CONNECTION_DESC) of the session, or null
	 * before the session is set up.
	 */
	public String getConnectionId() {
		return this.connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	/**
	 * Returns the connection type of the session (FrameworkEnums.ConnectionType value).
	 */
	public String getConnectionType() {
		return this.connectionType;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	/**
	 * Tells whether the session belongs to a REST API client.
	 */
	public boolean isRestApiUser() {
		// String.valueOf turns a null type into "null", so a session without a type gives false
		// instead of throwing.
		return FrameworkEnums.ConnectionType.API_WEB.value().equalsIgnoreCase(String.valueOf(this.connectionType));
	}

	/**
	 * Returns the locale of the client, or the server default when the client gave none.
	 */
	public Locale getLocale() {
		Locale l = this.locale;
		// Reads the field once, so the null test and the return see the same value.
		return l == null ? Locale.getDefault() : l;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Returns one client locale parameter, e.g. "@ClientType", or null.
	 */
	public String getUserLocaleParam(String name) {
		return this.userLocaleParams.get(name);
	}

	/**
	 * Returns a copy of the client locale parameters.
	 */
	public Map<String, String> getUserLocaleParams() {
		// A copy, so callers cannot change the session's map.
		return new HashMap<String, String>(this.userLocaleParams);
	}

	/**
	 * Replaces the client locale parameters with a copy of the given ones.
	 */
	public void setUserLocaleParams(Map<String, String> userLocaleParams) {
		// Null becomes an empty map, so getUserLocaleParam never meets a null map.
		this.userLocaleParams = userLocaleParams == null ? new HashMap<String, String>()
				: new HashMap<String, String>(userLocaleParams);
	}

	public String getUserSessionParameter(String name) {
		return this.userSessionParameters.get(name);
	}

	/**
	 * Stores a session parameter; a null value removes it.
	 */
	public void setUserSessionParameter(String name, String value) {
		if (value == null) {
			this.userSessionParameters.remove(name);
		} else {
			this.userSessionParameters.put(name, value);
		}
	}

	/**
	 * Queues an event for the client. An event equal to one already queued is not queued twice.
	 */
	public void addEvent(ISessionEvent event) {
		if (event == null) {
			return;
		}
		// Duplicates are found by equals() over the whole queue, so each add scans every queued
		// event.
		synchronized (this.events) {
			for (ISessionEvent queued : this.events) {
				if (queued.equals(event)) {
					return;
				}
			}
			this.events.add(event);
		}
	}

	/**
	 * Returns the events queued for the client, oldest first.
	 */
	public List<ISessionEvent> getEvents() {
		synchronized (this.events) {
			// A snapshot: events added later are not in it.
			return new ArrayList<ISessionEvent>(this.events);
		}
	}

	public void clearEvents() {
		synchronized (this.events) {
			this.events.clear();
		}
	}

	/**
	 * Builds the cacheable part of this context, for a REST session: the connection, the locale
	 * parameters and the privileges of the current authentication.
	 */
	public ApiContext buildApiContext() {
		ApiContext apiContext = new ApiContext();
		apiContext.setConnectionId(this.connectionId);
		apiContext.setConnectionType(this.connectionType);
		// The getter's copy goes into the API context, not the live map.
		apiContext.setUserLocaleParams(getUserLocaleParams());
		Collection<String> privs = new ArrayList<String>();
		// The privileges come from the calling thread's authentication, not from this context, so
		// build it on a thread of this session.
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication != null && authentication.getAuthorities() != null) {
			for (GrantedAuthority authority : authentication.getAuthorities()) {
				privs.add(authority.getAuthority());
			}
		}
		apiContext.setUserPrivs(privs);
		return apiContext;
	}

	/**
	 * Restores the connection and the locale parameters of a REST session from its cached part.
	 */
	public void updateFromApiContext(ApiContext apiContext) {
		// The connection id is always overwritten, even with null. A null connection type or null
		// locale parameters keep the current ones.
		this.connectionId = apiContext.getConnectionId();
		if (apiContext.getConnectionType() != null) {
			this.connectionType = apiContext.getConnectionType();
		}
		if (apiContext.getUserLocaleParams() != null) {
			setUserLocaleParams(apiContext.getUserLocaleParams());
		}
	}

	/**
	 * Tells whether the current call comes in through the integration (BIS) layer.
	 */
	public boolean isBisCall() {
		return this.bisCall;
	}

	public void setBisCall(boolean bisCall) {
		this.bisCall = bisCall;
	}

	/**
	 * Tells whether changes made by the session are to be sent to the LTA system; true unless
	 * turned off for the session.
	 */
	public boolean getSendLtaSystemFlag() {
		return this.sendLtaSystemFlag;
	}

	public void setSendLtaSystemFlag(boolean sendLtaSystemFlag) {
		this.sendLtaSystemFlag = sendLtaSystemFlag;
	}

	/**
	 * Tells whether the task being generated moves backward in its queue (a return).
	 */
	public boolean isBackwardQueueFlag() {
		return this.backwardQueueFlag;
	}

	public void setBackwardQueueFlag(boolean backwardQueueFlag) {
		this.backwardQueueFlag = backwardQueueFlag;
	}

	public boolean isIgnoreStandardOperationError() {
		return this.ignoreStandardOperationError;
	}

	public void setIgnoreStandardOperationError(boolean ignoreStandardOperationError) {
		this.ignoreStandardOperationError = ignoreStandardOperationError;
	}

	public Boolean getIgnoreReferenceDesignatorCheckFlag() {
		return this.ignoreReferenceDesignatorCheckFlag;
	}

	/**
	 * Takes a Boolean object: plan changes call it by reflection with a Boolean argument type.
	 */
	public void setIgnoreReferenceDesignatorCheckFlag(Boolean ignoreReferenceDesignatorCheckFlag) {
		// Null becomes FALSE, so the getter never returns null.
		this.ignoreReferenceDesignatorCheckFlag = ignoreReferenceDesignatorCheckFlag == null ? Boolean.FALSE
				: ignoreReferenceDesignatorCheckFlag;
	}

	public boolean isPriorReturnCalled() {
		return this.priorReturnCalled;
	}

	public void setPriorReturnCalled(boolean priorReturnCalled) {
		this.priorReturnCalled = priorReturnCalled;
	}

	public String getUndoneDecisionNodeId() {
		return this.undoneDecisionNodeId;
	}

	public void setUndoneDecisionNodeId(String undoneDecisionNodeId) {
		this.undoneDecisionNodeId = undoneDecisionNodeId;
	}

	public String getPlanOfdFlag() {
		return this.planOfdFlag;
	}

	public void setPlanOfdFlag(String planOfdFlag) {
		this.planOfdFlag = planOfdFlag;
	}

	public String getPlanOfdOperList() {
		return this.planOfdOperList;
	}

	public void setPlanOfdOperList(String planOfdOperList) {
		this.planOfdOperList = planOfdOperList;
	}

	public String getPlanOfdFromList() {
		return this.planOfdFromList;
	}

	public void setPlanOfdFromList(String planOfdFromList) {
		this.planOfdFromList = planOfdFromList;
	}

	public String getWoOfdFlag() {
		return this.woOfdFlag;
	}

	public void setWoOfdFlag(String woOfdFlag) {
		this.woOfdFlag = woOfdFlag;
	}

	public String getWoAltNodeList() {
		return this.woAltNodeList;
	}

	public void setWoAltNodeList(String woAltNodeList) {
		this.woAltNodeList = woAltNodeList;
	}

	public String getWoAltNodeFromList() {
		return this.woAltNodeFromList;
	}

	public void setWoAltNodeFromList(String woAltNodeFromList) {
		this.woAltNodeFromList = woAltNodeFromList;
	}

	public String getEditMode() {
		return this.editMode;
	}

	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	public String getEditOperplFlag() {
		return this.editOperplFlag;
	}

	public void setEditOperplFlag(String editOperplFlag) {
		this.editOperplFlag = editOperplFlag;
	}

	public String getEditplFlag() {
		return this.editplFlag;
	}

	public void setEditplFlag(String editplFlag) {
		this.editplFlag = editplFlag;
	}

	public String getEditStepplFlag() {
		return this.editStepplFlag;
	}

	public void setEditStepplFlag(String editStepplFlag) {
		this.editStepplFlag = editStepplFlag;
	}

	public String getEditStepqaFlag() {
		return this.editStepqaFlag;
	}

	public void setEditStepqaFlag(String editStepqaFlag) {
		this.editStepqaFlag = editStepqaFlag;
	}

	/**
	 * Returns how many steps of the running batch are done (see {@link #getProgressMaximum()}).
	 */
	public int getProgress() {
		return this.progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Returns the number of steps of the running batch.
	 */
	public int getProgressMaximum() {
		return this.progressMaximum;
	}

	/**
	 * Starts progress reporting for a batch of the given number of steps.
	 */
	public void setProgressMaximum(int progressMaximum) {
		// Progress restarts at 0 whenever a new maximum is set, so set the maximum before
		// reporting progress.
		this.progressMaximum = progressMaximum;
		this.progress = 0;
	}
}
