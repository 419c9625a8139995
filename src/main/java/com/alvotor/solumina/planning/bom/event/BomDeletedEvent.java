/*
 * Defines another BomEvent subtype that adds nothing beyond the inherited source and bom list.
 */
package com.alvotor.solumina.planning.bom.event;

public class BomDeletedEvent extends BomEvent {

	private static final long serialVersionUID = -7501554084804705530L;

	public BomDeletedEvent(Object source) {
		super(source);
	}

}
