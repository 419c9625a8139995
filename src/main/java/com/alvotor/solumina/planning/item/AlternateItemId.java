package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Identity of an alternate item: the parent item, the alternate item, and the program and work
 * location the alternate is valid for. The same alternate under another program or location is a
 * different alternate item. Equality uses instanceof, so an AlternatePartId with the same four
 * parts equals an AlternateItemId.
 */
public class AlternateItemId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Any of the four parts may be null; equals and hashCode treat null as a value of its own.
	 */
	private ItemId itemId;
	private ItemId alternateItemId;
	private ProgramId programId;
	private WorkLocationId workLocationId;

	public AlternateItemId(ItemId itemId, ItemId alternateItemId, ProgramId programId,
			WorkLocationId workLocationId) {
		this.itemId = itemId;
		this.alternateItemId = alternateItemId;
		this.programId = programId;
		this.workLocationId = workLocationId;
	}

	/**
	 * The parent item the alternate belongs to.
	 */
	public ItemId getItemId() {
		return itemId;
	}

	/**
	 * The item that may be used in place of the parent item.
	 */
	public ItemId getAlternateItemId() {
		return alternateItemId;
	}

	public ProgramId getProgramId() {
		return programId;
	}

	public WorkLocationId getWorkLocationId() {
		return workLocationId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Parts are folded in a fixed order, so swapping itemId and alternateItemId changes the
		// hash. With all four null the result is 31^4 = 923521. Int overflow wraps, which is
		// harmless for a hash.
		result = prime * result + ((itemId == null) ? 0 : itemId.hashCode());
		result = prime * result + ((alternateItemId == null) ? 0 : alternateItemId.hashCode());
		result = prime * result + ((programId == null) ? 0 : programId.hashCode());
		result = prime * result + ((workLocationId == null) ? 0 : workLocationId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof is false for null, so no separate null check is needed.
		if (!(obj instanceof AlternateItemId))
			return false;
		AlternateItemId other = (AlternateItemId) obj;
		// All four parts must match. Adding or dropping a part here needs the same change in
		// hashCode.
		return same(itemId, other.itemId) && same(alternateItemId, other.alternateItemId)
				&& same(programId, other.programId) && same(workLocationId, other.workLocationId);
	}

	/**
	 * Null-safe equality of one part of the id; two nulls count as equal.
	 */
	private static boolean same(Object a, Object b) {
		return (a == null) ? (b == null) : a.equals(b);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
