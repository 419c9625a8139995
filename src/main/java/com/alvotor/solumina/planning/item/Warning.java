package com.alvotor.solumina.planning.item;

import java.io.Serializable;

/**
 * A warning reported back from a partial removal (UserApplication.removeUsersPartials) or an
 * inbound message. No code in the tree creates one or reads anything from it: the only producer
 * returns null, since its removal is all or nothing.
 */
public class Warning implements Serializable {

	/**
	 * With no fields, every instance is distinct and compares by reference.
	 */
	private static final long serialVersionUID = 1L;
}
