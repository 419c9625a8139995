/*
 * Declares one transformer that maps a raw step List to a raw List.
 */
package com.alvotor.solumina.sfor.application;

import java.util.List;

public interface IStep {
	
	public List transformer(List stepList);

}
