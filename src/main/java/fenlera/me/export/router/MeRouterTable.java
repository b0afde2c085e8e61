/*
 * Gathers the me module's route paths as String constants; the private constructor leaves INSTANCE
 * as the only object of this class.
 */
package fenlera.me.export.router;

import org.jetbrains.annotations.NotNull;

public final class MeRouterTable {

  private MeRouterTable() {
  }

  @NotNull
  public static final MeRouterTable INSTANCE = new MeRouterTable();

  /**
   * A compile-time constant like this one is copied into calling classes when they compile, so a
   * changed path reaches only callers that are rebuilt.
   */
  @NotNull
  public static final String PATH_SERVICE_ME = "/me/service";

  @NotNull
  public static final String PATH_ME_UI_MESSAGE = "/me/ui/message";

  @NotNull
  public static final String PATH_ME_UI_SEARCH = "/me/ui/search";

  @NotNull
  public static final String PATH_ME_UI_COUPON_STATION = "/me/ui/couponstation";

  @NotNull
  public static final String PATH_ME_UI_DETAIL = "/me/ui/detail";
}
