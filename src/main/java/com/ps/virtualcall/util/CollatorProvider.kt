/*
 * Supplies a Collator for Chinese-locale ordering of strings; the !! asserts that getInstance
 * returned non-null.
 */
package com.ps.virtualcall.util

import java.text.Collator
import java.util.Locale

val CollatorProvider = {
    Collator.getInstance(Locale.CHINESE)!!
}
