/*
 * Declares an empty interface, so implementing classes need supply nothing.
 */
package com.alvotor.solumina.sfor.dao;

public interface ISfplObjectDao {
}
