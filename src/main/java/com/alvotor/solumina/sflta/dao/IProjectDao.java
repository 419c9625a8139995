package com.alvotor.solumina.sflta.dao;

/**
 * Project send flags are keyed by project and nlv.
 */
public interface IProjectDao  {


	int updateLtaSendFlag(String ltaSendFlag,String project);



	String selectLtaSendFlag(String project);

	/**
	 * The groupRevision is a Number, while groupId and status are strings.
	 */
	boolean selectProjectActivityGroupExists(String groupId,String status, Number groupRevision);
}
