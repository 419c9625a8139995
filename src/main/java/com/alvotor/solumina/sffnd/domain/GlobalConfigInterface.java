/*
 * A read-only view of one configuration record: it has seven getters and no setters, so
 * implementers decide how the values are stored or loaded.
 */
package com.alvotor.solumina.sffnd.domain;

import java.util.Date;

public interface GlobalConfigInterface {

	public abstract String getConfigModuleName();

	public abstract String getParameterName();

	public abstract String getParameterValue();

	public abstract String getParameterDesc();

	public abstract Date getTimeStamp();

	public abstract String getUpdtUserid();

	public abstract String getLastAction();

}
