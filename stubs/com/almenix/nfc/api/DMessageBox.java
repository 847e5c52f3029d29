package com.almenix.nfc.api;

/**
 * Stand-in for the host program's message box: a warning is printed to standard error.
 */
public class DMessageBox
{
  public void Warning(String message)
  {
    System.err.println("Warning: " + message);
  }
}
