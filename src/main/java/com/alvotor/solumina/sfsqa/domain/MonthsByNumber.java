/*
 * Wraps a single BigDecimal named valu with a getter and setter. The no-argument constructor
 * leaves it null.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class MonthsByNumber implements Serializable {
	private BigDecimal valu;

	public MonthsByNumber() {
	}

	public MonthsByNumber(BigDecimal valu) {
		this.valu = valu;
	}

	public BigDecimal getValu() {
		return this.valu;
	}

	public void setValu(BigDecimal valu) {
		this.valu = valu;
	}
}
