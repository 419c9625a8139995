/*
 * Read-only contract giving a delivery type code and its description.
 */
package com.alvotor.solumina.alert;

public interface AlertDeliveryType {
	public String getDeliveryType();

	public String getDescription();
}
