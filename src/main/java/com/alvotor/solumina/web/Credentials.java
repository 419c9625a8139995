package com.alvotor.solumina.web;

import java.io.Serializable;

/**
 * User name and password typed into a sign-in or user update form; the form binds its "username"
 * and "password" fields to these properties.
 */
public class Credentials implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Both fields are null until the form binds them. SoluminaWebLoginUtil.login returns false for a
   * null password or an empty user name.
   */
  private String username;

  private String password;

  public String getUsername()
  {
    return username;
  }

  public void setUsername(String username)
  {
    this.username = username;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }
}
