/*
 * Declares session and parameter state mostly as getter/setter pairs of String values. It also
 * offers getParameter and setParameter for values addressed by name, client session parameters
 * that are set all at once from XML or one at a time, and a client session locale. Setters return
 * void, so callers read a value back only through the matching getter.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Locale;

public interface IParameters
{
	public void setDatabaseUserFlag(String returnSetDatabaseUserFlagParam);

	public String getDatabaseUserFlag();

	public void setAutomaticUserPrivilegesFlag(String automaticUserPrivilegesFlag);

	public String getAutomaticUserPrivilegesFlag();

	/**
	 * Values are addressed by a String name, unlike the fixed-name accessors around it.
	 */
	public String getParameter(String aParameter);

	public void setParameter(String aParameter, String aValue);

	public String getAllowedAlteration();

	public void setAllowedAlteration(String aAllowedAlteration);

	public String getLinkingFlag();

	public void setLinkingFlag(String aLinkingFlag);

	public String getIgnoreRefDesCheck();

	public void setIgnoreRefDesCheck(String aIgnoreRefDesCheck);

	public String getIgnoreStandardOperError();

	public void setIgnoreStandardOperError(String aIgnoreStandardOperError);

	public String getBackwardQueueFlag();

	public void setBackwardQueueFlag(String aBackwardQueueFlag);

	public String getCurrentGroup();

	public void setCurrentGroup(String currentGroup);

	public String getOrderOperGroupInfo();

	public void setOrderOperGroupInfo(String order_group_info);

	public String getSkillRequiredFlag();

	public void setSkillRequiredFlag(String aSkillRequiredFlag);

	public void setSkillOrderOper(String aSkillOrderOper);

	public String getSkillOrderOper();

	public void setUserMessage(String userMessage);

	public String getUserMessage();

	/**
	 * Takes the whole set of client session parameters as one XML String. The two methods below
	 * read and write a single named value.
	 */
	public void setClientSessionParameters(String xmlString);

	public String getClientSessionParameter(String aParameterName);

	public void setClientSessionParameter(String aParameterName, String aValue);

	/**
	 * Takes a java.util.Locale and has no matching getter in this interface.
	 */
	public void setClientSessionLocale(Locale locale);

}
