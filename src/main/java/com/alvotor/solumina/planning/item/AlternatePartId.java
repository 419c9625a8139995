package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;

/**
 * Identity of an alternate part of a part. It is the same four-part key as an alternate item
 * (AlternatePart.getAlternatePartId already returns an AlternateItemId), so it adds nothing to
 * AlternateItemId and compares equal to an AlternateItemId with the same parts.
 */
public class AlternatePartId extends AlternateItemId {

	private static final long serialVersionUID = 1L;

	/**
	 * No fields and no equals or hashCode override, so it hashes and compares exactly like its
	 * parent.
	 */
	public AlternatePartId(ItemId itemId, ItemId alternateItemId, ProgramId programId,
			WorkLocationId workLocationId) {
		super(itemId, alternateItemId, programId, workLocationId);
	}
}
