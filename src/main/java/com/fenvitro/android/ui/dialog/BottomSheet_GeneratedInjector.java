/*
 * Declares one method through which an implementer injects a BottomSheet.
 */
package com.fenvitro.android.ui.dialog;

public interface BottomSheet_GeneratedInjector {
  void injectBottomSheet(BottomSheet bottomSheet);
}
