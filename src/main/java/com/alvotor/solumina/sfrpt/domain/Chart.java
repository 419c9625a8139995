/*
 * Holds one chart record: a key object plus a state string and an integer hash. Owner and position
 * are stored on the key, not here. Their getters read through the key and return null or 0 while
 * no key is set. Their setters create an empty key on first use, so they can be called in any
 * order.
 */
package com.alvotor.solumina.sfrpt.domain;

import java.io.Serializable;

public class Chart implements Serializable {

	private static final long serialVersionUID = 1L;

	private ChartId id;
	private String chartState;
	/**
	 * Changed only through setChartHash; nothing in this class recomputes it when chartState
	 * changes.
	 */
	private int chartHash;

	/**
	 * This is the default constructor
	 */
	public Chart() {

	}

	/**
	 * Creates a chart with the given id and chart state
	 */
	public Chart(ChartId id, String chartState) {

		this.id = id;
		this.chartState = chartState;
	}

	// setters and getters

	public ChartId getId() {

		return id;
	}

	public void setId(ChartId id) {

		this.id = id;
	}

	public String getChartState() {

		return chartState;
	}

	public void setChartState(String chartState) {

		this.chartState = chartState;
	}

	public String getOwnerUserid(){

		return this.id == null ? null : this.id.getOwnerUserid();
	}

	public void setOwnerUserid(String ownerUserid){

		if (id == null) {

			id = new ChartId();
		}
		this.id.setOwnerUserid(ownerUserid);
	}

	public int getPosition(){

		return this.id == null ? 0 : this.id.getPosition();
	}

	public void setPosition(int position){

		if (id == null) {

			id = new ChartId();
		}
		this.id.setPosition(position);
	}

    public int getChartHash() {
        return chartHash;
    }

    public void setChartHash(int chartHash) {
        this.chartHash = chartHash;
    }
}
