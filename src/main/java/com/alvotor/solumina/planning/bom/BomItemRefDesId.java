/*
 * Keys one reference designator under a BOM component: the designator text together with the
 * parent BomItemId, both of which equality and hashing use.
 */
package com.alvotor.solumina.planning.bom;

import org.apache.commons.lang.builder.ToStringBuilder;

public class BomItemRefDesId {

	private String refDes;
	
	private BomItemId parentBomItemId;

	public BomItemId getParentBomItemId() {
		return parentBomItemId;
	}

	public void setParentBomItemId(BomItemId parentBomID) {
		this.parentBomItemId = parentBomID;
	}

	public BomItemRefDesId(String refDes, BomItemId parentBomID) {
		this.refDes = refDes;
		this.parentBomItemId = parentBomID;
	}

	public String getRefDes() {
		return refDes;
	}
	
	public String keyString() {
		// Prepends the designator to the parent component's key string, which itself ends with
		// BomId.keyString. A null parent, or a parent without a parent BomId, throws
		// NullPointerException. For "R1", the result is "R1" followed directly by the parent's
		// text.
		return getRefDes() + getParentBomItemId().keyString();
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result
			+ ((parentBomItemId == null) ? 0 : parentBomItemId.hashCode());
		result = prime * result + ((refDes == null) ? 0 : refDes.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		BomItemRefDesId other = (BomItemRefDesId)obj;
		if(parentBomItemId == null)
		{
			if(other.parentBomItemId != null)
			{
				return false;
			}
		}
		else if(!parentBomItemId.equals(other.parentBomItemId))
		{
			return false;
		}
		if(refDes == null)
		{
			if(other.refDes != null)
			{
				return false;
			}
		}
		else if(!refDes.equals(other.refDes))
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Reflection lists both fields, so the parent's own toString appears inline.
		return ToStringBuilder.reflectionToString(this);
	}
	
}
