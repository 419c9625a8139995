package com.alvotor.solumina.planning.item.event;

/**
 * This class represents an application event declaring that a new Part was created.
 */
public class PartCreatedEvent extends PartEvent {
	/**
	 * Same serialVersionUID as PartEvent and its other subclasses.
	 */
	private static final long serialVersionUID = -7501554084804705530L;
	public PartCreatedEvent(Object source) {
		super(source);
	}
}
