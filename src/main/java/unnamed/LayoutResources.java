/*
 * Holds int constants, all static final compile-time values, that callers pass by name; the class
 * has no state or methods.
 */
package unnamed;

public final class LayoutResources {
  public static final int alert_dialog             = 2130903044;
  /**
   * data is listed before context_menu_normal though its value, 2130903071, is one higher than
   * 2130903070.
   */
  public static final int data                     = 2130903071;
  public static final int context_menu_normal      = 2130903070;
  public static final int data_kp_search_detail    = 2130903072;
  public static final int data_kp_search_letter_list_item = 2130903073;
  public static final int data_list_item           = 2130903074;
  public static final int data_list_item_kp        = 2130903075;
  public static final int data_view_item           = 2130903077;
  public static final int gamedb_detail_view       = 2130903082;
  public static final int home_ttkp_plugin         = 2130903095;
  public static final int home_ttkp_plugin_item    = 2130903096;
  public static final int land_btn_back            = 2130903098;
  public static final int loading_dialog           = 2130903099;
  public static final int view_myratingbar         = 2130903126;

  /**
   * slidingmenumain in this block is also a field of IdResources, where that name holds a
   * different value.
   */
  public static final int normal_titlebar          = 2130903108;
  public static final int refresh_footer           = 2130903112;
  public static final int refresh_header           = 2130903113;
  public static final int slidingmenumain          = 2130903117;
}
