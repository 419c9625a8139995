/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.alvotor.solumina.dao;

public interface IDao {

}
