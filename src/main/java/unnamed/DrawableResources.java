/*
 * Gathers named int constants in one final class so callers can pass a value by name rather than
 * by number. Every field is static final with a literal initializer, so each is a compile-time
 * constant that the Java compiler copies into any class reading it; a changed value reaches those
 * classes only after they are recompiled. No field is assigned anywhere else and the class has no
 * methods, so there is no shared state or call order to keep.
 */
package unnamed;

/**
 * Being final, the class cannot be extended; with no declared constructor it still gets Java's
 * implicit public no-argument one, though nothing here needs an instance since every member is
 * static.
 */
public final class DrawableResources {
  /**
   * Fields are listed by name, not by value: banner is 2130837510 and the next entry,
   * banner_pager_bg_normal, is 2130837914, so the file order says nothing about the numbers.
   */
  public static final int banner                         = 2130837510;
  /**
   * Because these are compile-time constants they can serve as case labels in a switch, and two
   * fields with the same value used in one switch would fail to compile as a duplicate label.
   */
  public static final int banner_pager_bg_normal         = 2130837914;
  public static final int banner_pager_bg_pressed        = 2130837915;
  /**
   * banner_pressed is 2130837512, two above banner at 2130837510, so related names are not always
   * one apart.
   */
  public static final int banner_pressed                 = 2130837512;
  public static final int bg_tab_host                    = 2130837530;
  public static final int bg_tab_host_normal             = 2130837531;
  public static final int bg_tab_host_selected           = 2130837532;
  public static final int bg_ttkp_main_listview          = 2130837534;
  public static final int bg_ttkp_main_listview_click    = 2130837535;
  public static final int bg_ttkp_mainlist_pressed       = 2130837536;
  public static final int bg_ttkp_mainmenu_top           = 2130837537;
  public static final int bg_ttkp_manmenu                = 2130837538;
  public static final int bg_ttkp_rightmenu              = 2130837539;
  public static final int bm_main_topbar_background_high_alpha = 2130837540;
  public static final int bm_main_topbar_background_solid = 2130837541;
  public static final int btn_back                       = 2130837542;
  public static final int btn_search                     = 2130837573;
  public static final int btn_siderbar                   = 2130837574;
  public static final int btn_tool_1_bg                  = 2130837580;
  public static final int btn_tool_2_bg                  = 2130837581;
  public static final int btn_tool_3_bg                  = 2130837582;
  /**
   * Many button names come as a base, _normal and _pressed trio with consecutive values, here
   * 2130837583, 2130837584 and 2130837585, but each field should still be read by name, since the
   * pattern does not hold everywhere.
   */
  public static final int btn_ttkp_bbs                   = 2130837583;
  public static final int btn_ttkp_bbs_normal            = 2130837584;
  public static final int btn_ttkp_bbs_pressed           = 2130837585;
  public static final int btn_ttkp_feedback              = 2130837586;
  public static final int btn_ttkp_feedback_normal       = 2130837587;
  public static final int btn_ttkp_feedback_pressed      = 2130837588;
  public static final int btn_ttkp_fuzhu                 = 2130837589;
  public static final int btn_ttkp_fuzhu_normal          = 2130837590;
  public static final int btn_ttkp_fuzhu_pressed         = 2130837591;
  public static final int btn_ttkp_gaofen                = 2130837592;
  public static final int btn_ttkp_gaofen_normal         = 2130837593;
  public static final int btn_ttkp_gaofen_pressed        = 2130837594;
  public static final int btn_ttkp_gift                  = 2130837595;
  public static final int btn_ttkp_gift_normal           = 2130837596;
  public static final int btn_ttkp_gift_pressed          = 2130837597;
  public static final int btn_ttkp_gonglue               = 2130837598;
  public static final int btn_ttkp_gonglue_normal        = 2130837599;
  public static final int btn_ttkp_gonglue_pressed       = 2130837600;
  public static final int btn_ttkp_love                  = 2130837601;
  public static final int btn_ttkp_love_normal           = 2130837602;
  public static final int btn_ttkp_love_pressed          = 2130837603;
  public static final int btn_ttkp_menu                  = 2130837604;
  public static final int btn_ttkp_menu_normal           = 2130837605;
  public static final int btn_ttkp_menu_pressed          = 2130837606;
  public static final int btn_ttkp_opengame              = 2130837607;
  public static final int btn_ttkp_opengame_normal       = 2130837608;
  public static final int btn_ttkp_opengame_pressed      = 2130837609;
  public static final int btn_ttkp_tujian                = 2130837610;
  public static final int btn_ttkp_tujian_normal         = 2130837611;
  public static final int btn_ttkp_tujian_pressed        = 2130837612;
  public static final int btn_ttkp_video                 = 2130837613;
  public static final int btn_ttkp_video_normal          = 2130837614;
  public static final int btn_ttkp_video_pressed         = 2130837615;
  public static final int btn_ttkp_wenti                 = 2130837616;
  public static final int btn_ttkp_wenti_normal          = 2130837617;
  public static final int btn_ttkp_wenti_pressed         = 2130837618;
  public static final int btn_ttkp_zixun                 = 2130837619;
  public static final int btn_ttkp_zixun_normal          = 2130837620;
  public static final int btn_ttkp_zixun_pressed         = 2130837621;
  /**
   * clear_icon, clear_normal and clear_press follow the same trio pattern, 2130837629 to
   * 2130837631, though the last suffix is _press rather than _pressed, so the exact field name has
   * to be used.
   */
  public static final int clear_icon                     = 2130837629;
  public static final int clear_normal                   = 2130837630;
  public static final int clear_press                    = 2130837631;
  public static final int context_menu_bg                = 2130837643;
  public static final int context_menu_splite            = 2130837923;
  public static final int db_detail_line                 = 2130837645;
  public static final int drawable_trans                 = 2130837917;
  public static final int dynamic_item_normal            = 2130837655;
  public static final int dynamic_item_pressed           = 2130837656;
  public static final int feeds_item_bg_normal           = 2130837928;
  public static final int gift_btn_disable               = 2130837662;
  public static final int gift_btn_normal                = 2130837663;
  public static final int gift_btn_pressed               = 2130837664;
  public static final int gl_bg_land                     = 2130837668;
  public static final int gl_item_bg_normal              = 2130837669;
  public static final int home_banner_bg_normal          = 2130837918;
  public static final int home_banner_bg_selected        = 2130837919;
  public static final int home_bg                        = 2130837675;
  /**
   * The trio pattern breaks here: home_recommend_item_bg is 2130837678 but
   * home_recommend_item_bg_pressed is 2130837920, so neither value can be worked out from the
   * other.
   */
  public static final int home_recommend_item_bg         = 2130837678;
  public static final int home_recommend_item_bg_pressed = 2130837920;
  public static final int host_bg_normal                 = 2130837679;
  public static final int icon                           = 2130837682;
  public static final int icon_about                     = 2130837683;
  public static final int icon_ratingbar_normal          = 2130837712;
  public static final int icon_ratingbar_pressed         = 2130837713;
  public static final int icon_ttkp_main_line            = 2130837718;
  public static final int icon_ttkp_right_line           = 2130837719;
  public static final int land_bottom_bg                 = 2130837726;
  public static final int land_normal_bg                 = 2130837733;
  public static final int land_top_bg                    = 2130837734;
  public static final int land_video_jt_left             = 2130837735;
  public static final int land_video_jt_right            = 2130837736;
  public static final int loading                        = 2130837746;
  public static final int loading_bg                     = 2130837755;
  public static final int loading_run                    = 2130837756;
  /**
   * These two share their suffixes with the bm_main_topbar fields above yet hold different values,
   * 2130837778 and 2130837779 against 2130837540 and 2130837541, so the bm_ prefix decides which
   * one is meant.
   */
  public static final int main_topbar_background_high_alpha = 2130837778;
  public static final int main_topbar_background_solid   = 2130837779;
  public static final int more_btn_close_bg_normal       = 2130837781;
  public static final int more_btn_close_bg_pressed      = 2130837782;
  public static final int my_rating_bar                  = 2130837784;
  public static final int myzone_action_item_bg_normal   = 2130837927;
  public static final int myzone_item_disabled           = 2130837922;
  public static final int normal_btn_bg                  = 2130837787;
  public static final int normal_btn_normal              = 2130837788;
  public static final int normal_btn_pressed             = 2130837789;
  public static final int normal_list_item_bg            = 2130837793;
  public static final int notice_msg_tip_bg_normal       = 2130837924;
  public static final int notify_readed_item_bg_color    = 2130837925;
  public static final int notify_unreaded_item_bg_color  = 2130837926;
  public static final int offline_msg_num_bg             = 2130837800;
  public static final int place_list_item_bg_pressed     = 2130837921;
  public static final int progressbar_bg                 = 2130837806;
  public static final int refresh_arrow                  = 2130837810;
  public static final int search_input_bg                = 2130837813;
  public static final int search_input_normal            = 2130837814;
  public static final int search_input_pressed           = 2130837815;
  public static final int siderbar_about                 = 2130837817;
  public static final int siderbar_collage               = 2130837819;
  public static final int siderbar_family                = 2130837820;
  public static final int siderbar_feedback              = 2130837821;
  public static final int siderbar_home                  = 2130837824;
  public static final int siderbar_recommend             = 2130837828;
  public static final int siderbar_share                 = 2130837830;
  public static final int tab_pager_title_bg             = 2130837833;
  public static final int tab_pager_title_text           = 2130837834;
  public static final int tabbar_bg                      = 2130837835;
  /**
   * tip0 to tip3 take four consecutive values, 2130837836 to 2130837839; while the run stays
   * unbroken tip0 plus 2 equals tip2 (2130837836 + 2 = 2130837838), but nothing here enforces
   * that, so renumbering a field would break any arithmetic built on it.
   */
  public static final int tip0                           = 2130837836;
  public static final int tip1                           = 2130837837;
  public static final int tip2                           = 2130837838;
  public static final int tip3                           = 2130837839;
  public static final int top_btn_bg                     = 2130837842;
  public static final int topbar_btn_normal              = 2130837843;
  public static final int topbar_btn_pressed             = 2130837844;
  /**
   * video_host_bg_normal is 2130837916 while video_host_bg_select is 2130837851, so here the
   * normal value is the larger of the pair and the suffix is _select, unlike the _normal/_pressed
   * trios.
   */
  public static final int video_host_bg_normal           = 2130837916;
  public static final int video_host_bg_select           = 2130837851;
  /**
   * The vpi__ fields, written with a double underscore, hold tab_indicator and six selected or
   * unselected states running consecutively from 2130837856 to 2130837862 in the order listed.
   */
  public static final int vpi__tab_indicator             = 2130837856;
  public static final int vpi__tab_selected_focused_holo = 2130837857;
  public static final int vpi__tab_selected_holo         = 2130837858;
  public static final int vpi__tab_selected_pressed_holo = 2130837859;
  public static final int vpi__tab_unselected_focused_holo = 2130837860;
  public static final int vpi__tab_unselected_holo       = 2130837861;
  public static final int vpi__tab_unselected_pressed_holo = 2130837862;
  /**
   * wallpaper_default, at 2130837863, is the last field; every value in the class lies between
   * 2130837510 and 2130837928, well under Integer.MAX_VALUE, so none overflows an int.
   */
  public static final int wallpaper_default              = 2130837863;
}
