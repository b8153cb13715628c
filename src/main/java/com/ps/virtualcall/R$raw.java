package com.ps.virtualcall;

/**
 * Holds no fields; only a public no-argument constructor is declared.
 */
public final class R$raw {
  public R$raw() {}
}
