package com.almenix.nfxcomp.securesite2.module;

import selrivio.aU;

/**
 * Stand-in for another component package's module that can be on the same site. It is only
 * counted by the module base.
 */
public class AdminModule extends aU
{
  public AdminModule()
  {
    super("com.almenix.nfxcomp.securesite2");
  }
}
