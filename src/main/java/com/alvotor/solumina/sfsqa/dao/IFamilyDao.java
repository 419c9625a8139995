/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.alvotor.solumina.sfsqa.dao;

public interface IFamilyDao
{
}
