package com.alvotor.solumina.sfor.dao;

/**
 * An existence check on operation descriptions with two numeric keys.
 */
public interface IBuyoffDao {
	boolean selectOperationDescriptionExists(String s1opg, Number disti, Number izaehlsatz, String description);
}
