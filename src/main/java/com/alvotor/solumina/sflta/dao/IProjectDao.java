package com.alvotor.solumina.sflta.dao;

/**
 * Project send flags are keyed by project and nlv.
 */
public interface IProjectDao  {


	int updateLtaSendFlag(String ltaSendFlag,String project);



	String selectLtaSendFlag(String project);

	/**
	 * The revision is a Number, while both identifiers are strings.
	 */
	boolean selectProjectActivityGroupExists(String groupId,String status, Number groupRevision);
}
