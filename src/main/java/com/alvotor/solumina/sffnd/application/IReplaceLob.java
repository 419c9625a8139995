/*
 * Declares substring replacement over a plain String and over a Clob.
 */
package com.alvotor.solumina.sffnd.application;

import java.sql.Clob;

public interface IReplaceLob {

	String replaceLob(String text, String what, String with);

	Clob replaceLob(Clob text, String what, String with);

}
