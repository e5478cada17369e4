/*
 * Declares one method through which an implementer injects a GuestBottomSheet.
 */
package com.fenvitro.android.ui.dialog;

public interface GuestBottomSheet_GeneratedInjector {
  void injectGuestBottomSheet(GuestBottomSheet guestBottomSheet);
}
