package com.ps.virtualcall;

/**
 * No fields here; DataBinderMapperImpl reads layout ids from R.layout instead.
 */
public final class R$layout {
  public R$layout() {}
}
