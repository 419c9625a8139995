/*
 * Declares one void inactivity run over a day count and work location.
 */
package com.alvotor.solumina.sfrpt.application;

public interface IUser
{
	void invokeUserInactivity(Number days,String workLocation);
}
