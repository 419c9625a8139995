/*
 * Serializable composite key of an order id and a note id, compared by value.
 */
package com.alvotor.solumina.execution.order;

import java.io.Serializable;

public class OrderNotesId implements Serializable
{

	private String orderId;

	private String noteId;

	/**
	 * Leaves both ids null; two such instances are equal and share one hash.
	 */
	public OrderNotesId()
	{

	}

	public OrderNotesId(String orderId, String noteId)
	{
		super();
		this.orderId = orderId;
		this.noteId = noteId;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId( String orderId )
	{
		this.orderId = orderId;
	}

	public String getNoteId()
	{
		return noteId;
	}

	public void setNoteId( String noteId )
	{
		this.noteId = noteId;
	}

	@Override
	public boolean equals( Object other )
	{
		if( this == other )
			return true;
		if( ( other == null ) )
			return false;
		// Uses instanceof rather than an exact class check, so a subclass instance can equal an
		// OrderNotesId.
		if( !( other instanceof OrderNotesId ) )
			return false;
		OrderNotesId castOther = (OrderNotesId) other;

		// Each id matches when both sides hold the same reference, including both null, or both
		// are non-null and equal.
		return ( ( this.getOrderId() == castOther.getOrderId() )
				|| ( this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals( castOther.getOrderId() ) ) )
				&& ( ( this.getNoteId() == castOther.getNoteId() )
						|| ( this.getNoteId() != null && castOther.getNoteId() != null && this.getNoteId().equals( castOther.getNoteId() ) ) );
	}

	@Override
	public int hashCode()
	{
		// A null field adds 0, so with both ids null the hash is 37 * (37 * 17) = 23273; the
		// fields are mixed in order, so swapping the two values changes the hash.
		int result = 17;

		result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
		result = 37 * result + ( getNoteId() == null ? 0 : this.getNoteId().hashCode() );
		return result;
	}

}
