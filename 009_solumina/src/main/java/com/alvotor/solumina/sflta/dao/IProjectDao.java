package com.alvotor.solumina.sflta.dao;

/**
 * Project send flags are keyed by project and nlv.
 */
public interface IProjectDao  {


	int updateLtaSendFlag(String bib,String nlv);



	String selectLtaSendFlag(String packageName);

	/**
	 * The revision is a Number, while both identifiers are strings.
	 */
	boolean selectProjectActivityGroupExists(String BIN1,String BIN2, Number revision);
}
