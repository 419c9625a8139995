/*
 * Defines a BomEvent subtype with no state of its own, built from a source object only.
 */
package com.alvotor.solumina.planning.bom.event;

public class BomCompletedEvent extends BomEvent {

	private static final long serialVersionUID = -7501554084804705530L;

	public BomCompletedEvent(Object source) {
		super(source);
	}

}
