/*
 * Bean that stores a referenced plan object and an IMessage service, each injected through its own
 * setter; the no-argument constructor sets nothing, so both fields stay null until their setters
 * run.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.planning.item.integration.ItemReferenceObjectMapper;
import com.alvotor.solumina.planning.plan.ReferencedObject;
import com.alvotor.solumina.sfcore.application.IMessage;

public class ItemReferenceObjectMapperImpl implements ItemReferenceObjectMapper
{

	private ReferencedObject referencedObject;
	private IMessage message = null;
	
	public ItemReferenceObjectMapperImpl()
	{
	}
	
	public void setReferencedObject(ReferencedObject referencedObject)
	{
		this.referencedObject = referencedObject;
	}
	
	public void setMessage(IMessage message)
	{
		this.message = message;
	}
}
