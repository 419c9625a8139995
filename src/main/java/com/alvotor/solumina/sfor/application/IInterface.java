/*
 * Declares an empty interface with no methods, so it imposes no contract.
 */
package com.alvotor.solumina.sfor.application;

public interface IInterface {

}
