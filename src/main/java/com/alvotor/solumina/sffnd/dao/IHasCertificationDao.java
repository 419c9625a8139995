/*
 * Declares one lookup of effective and expiration dates by user, certification and program.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface IHasCertificationDao {

	List selectEffectiveAndExpirationDate(String userId, String certification, String program);

}
