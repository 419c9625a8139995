/*
 * Declares one method that takes no arguments and returns nothing.
 */
package com.alvotor.solumina.sfsqa.application;

public interface ITool {

	public void closeAllTools();

}
