/*
 * Declares a type with no methods, so implementing it requires no members.
 */
package com.alvotor.solumina.sfwid.application;

public interface IDiscrepancy {

}
