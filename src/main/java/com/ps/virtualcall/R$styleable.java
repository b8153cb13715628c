package com.ps.virtualcall;

public final class R$styleable {
  /**
   * Seven attribute ids; the array is public and mutable, so callers can change entries.
   */
  public static final int[] RoundImageView = {16843037, 2130903161, 2130903162, 2130903163, 2130903374, 2130903930, 2130903954};

  public R$styleable() {}
}
