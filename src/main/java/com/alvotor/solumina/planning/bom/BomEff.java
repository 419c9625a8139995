/*
 * Declares an effectivity entry of a BOM keyed by BomEffId, with from and thru bounds given both
 * as strings and as dates; raw Comparable lets implementations define a sort order.
 */
package com.alvotor.solumina.planning.bom;

import java.util.Date;

public interface BomEff extends Comparable {

	public BomEffId getBomEffId();

    public String getBomEffType();

    public String getBomEffFrom();

    public String getBomEffThru();

    public Date getBomEffFromDate();

    public Date getBomEffThruDate();

	public void changeBomEffType (String bomEffType );
	public void changeBomEffFrom (String bomEffFrom );
	public void changeBomEffThru (String bomEffThru);
	public void changeBomEffFromDate (Date bomEffFromDate );
	public void changeBomEffThruDate (Date bomEffThruDate);
}
