/*
 * Carries one text entry keyed by a DiscTextId, with its owning DiscDesc, audit fields, a Clob
 * body and two raw sets. DiscTextSubvar objects point back to a DiscText, and their key repeats
 * this key's two parts plus a tag. The five-argument constructor leaves the text null and keeps
 * the empty sets from the field initialisers. The full constructor replaces both sets with
 * whatever it is given, null included.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DiscText implements Serializable
{
	private DiscTextId id;
	private DiscDesc discDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Clob text;
	/**
	 * Both sets start empty rather than null, so an object built by the no-argument or
	 * five-argument constructor can be iterated at once.
	 */
	private Set htrefDiscTexts = new HashSet(0);
	private Set discTextSubvars = new HashSet(0);

	public DiscText()
	{
	}

	public DiscText(DiscTextId id, DiscDesc discDesc, String updtUserid, Date timeStamp, String lastAction)
	{
		this.id = id;
		this.discDesc = discDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public DiscText(DiscTextId id, DiscDesc discDesc, String updtUserid, Date timeStamp, String lastAction, Clob text, Set htrefDiscTexts, Set discTextSubvars)
	{
		this.id = id;
		this.discDesc = discDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
		this.htrefDiscTexts = htrefDiscTexts;
		this.discTextSubvars = discTextSubvars;
	}

	public DiscTextId getId()
	{
		return id;
	}

	public void setId(DiscTextId id)
	{
		this.id = id;
	}

	public DiscDesc getDiscDesc()
	{
		return this.discDesc;
	}

	public void setDiscDesc(DiscDesc discDesc)
	{
		this.discDesc = discDesc;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp()
	{
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return this.lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	public Clob getText()
	{
		return this.text;
	}

	public void setText(Clob text)
	{
		this.text = text;
	}

	/**
	 * Returns the stored set itself, so adding to it or removing from it changes this object's
	 * contents.
	 */
	public Set getHtrefDiscTexts()
	{
		return this.htrefDiscTexts;
	}

	public void setHtrefDiscTexts(Set htrefDiscTexts)
	{
		this.htrefDiscTexts = htrefDiscTexts;
	}

	public Set getDiscTextSubvars()
	{
		return this.discTextSubvars;
	}

	public void setDiscTextSubvars(Set discTextSubvars)
	{
		this.discTextSubvars = discTextSubvars;
	}

}
