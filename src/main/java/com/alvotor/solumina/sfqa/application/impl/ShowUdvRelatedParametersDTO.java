package com.alvotor.solumina.sfqa.application.impl;

/**
 * Mutable carrier of what DispositionImpl gathers step by step before it shows a discrepancy
 * component UDV: the UDV id, its title, the comma-separated list of fields to hide and the
 * parameter string. Every value starts as null.
 */
public class ShowUdvRelatedParametersDTO
{

	/**
	 * Setters accept any value, null included, and check nothing. A field read before its setter
	 * has run returns null.
	 */
	private String udvId;

	private String title;

	/**
	 * Kept as one comma-separated string; nothing here splits it or checks it.
	 */
	private String hide;

	private String parameters;

	public String getUdvId()
	{
		return udvId;
	}

	public void setUdvId(String udvId)
	{
		this.udvId = udvId;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getHide()
	{
		return hide;
	}

	public void setHide(String hide)
	{
		this.hide = hide;
	}

	public String getParameters()
	{
		return parameters;
	}

	public void setParameters(String parameters)
	{
		this.parameters = parameters;
	}

}
