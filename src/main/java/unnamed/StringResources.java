/*
 * Gives int constants names so callers can refer to them without literal numbers. Every field is
 * an int, including the upper-case block at the end, so each holds a number rather than any text;
 * as compile-time constants they are copied into reading classes, which need recompiling after a
 * change.
 */
package unnamed;

public final class StringResources {
  public static final int about_title                     = 2131492897;
  public static final int app_name                        = 2131492895;
  /**
   * Ordering is by name, not value: loading_tip, 2131492864, is the lowest value yet appears well
   * below about_title.
   */
  public static final int cancel                          = 2131492876;
  public static final int db_61_jsss                      = 2131492903;
  public static final int db_search_tip                   = 2131492904;
  public static final int dirtywords_error                = 2131492873;
  public static final int download_continue               = 2131492878;
  public static final int download_wifi_tip               = 2131492877;
  public static final int fail_error                      = 2131492868;
  public static final int frenquence_error                = 2131492871;
  public static final int head_unlogin                    = 2131492902;
  /**
   * home_group_1 to home_group_7 run from 2131492906 to 2131492912, and home_group_title_1 to
   * home_group_title_7 follow directly at 2131492913 to 2131492919, so each title value is its
   * group value plus 7, e.g. 2131492906 + 7 = 2131492913; nothing here keeps that gap fixed.
   */
  public static final int home_group_1                    = 2131492906;
  public static final int home_group_2                    = 2131492907;
  public static final int home_group_3                    = 2131492908;
  public static final int home_group_4                    = 2131492909;
  public static final int home_group_5                    = 2131492910;
  public static final int home_group_6                    = 2131492911;
  public static final int home_group_7                    = 2131492912;
  public static final int home_group_title_1              = 2131492913;
  public static final int home_group_title_2              = 2131492914;
  public static final int home_group_title_3              = 2131492915;
  public static final int home_group_title_4              = 2131492916;
  public static final int home_group_title_5              = 2131492917;
  public static final int home_group_title_6              = 2131492918;
  public static final int home_group_title_7              = 2131492919;
  public static final int home_not_game                   = 2131492905;
  public static final int home_title                      = 2131492896;
  public static final int loading_tip                     = 2131492864;
  public static final int network_error                   = 2131492869;
  public static final int nodata_error                    = 2131492872;
  public static final int param_error                     = 2131492870;
  public static final int parse_server_msg_error          = 2131492875;
  /**
   * The pull_to_refresh strings span 2131492887 to 2131492894, with the three header labels and
   * last_time at the lower end and the footer labels above them.
   */
  public static final int pull_to_refresh_footer_nomore   = 2131492894;
  public static final int pull_to_refresh_footer_pull_label = 2131492892;
  public static final int pull_to_refresh_footer_refreshing_label = 2131492893;
  public static final int pull_to_refresh_footer_release_label = 2131492891;
  public static final int pull_to_refresh_last_time       = 2131492890;
  public static final int pull_to_refresh_pull_label      = 2131492887;
  public static final int pull_to_refresh_refreshing_label = 2131492889;
  public static final int pull_to_refresh_release_label   = 2131492888;
  public static final int sys_error                       = 2131492874;
  public static final int time_5min                       = 2131492865;
  public static final int time_h                          = 2131492867;
  public static final int time_min                        = 2131492866;
  public static final int tip_title                       = 2131492879;
  /**
   * The xlistview hints occupy 2131492880 to 2131492886, just below the pull_to_refresh run, with
   * the header hints lower than the footer hints.
   */
  public static final int xlistview_footer_hint_nomore    = 2131492885;
  public static final int xlistview_footer_hint_normal    = 2131492884;
  public static final int xlistview_footer_hint_ready     = 2131492886;
  public static final int xlistview_header_hint_loading   = 2131492882;
  public static final int xlistview_header_hint_normal    = 2131492880;
  public static final int xlistview_header_hint_ready     = 2131492881;
  public static final int xlistview_header_last_time      = 2131492883;

  /**
   * The four upper-case fields take 2131492898 to 2131492901 in an order different from the
   * listing: the last two listed hold the two lowest values, and the first two hold the two
   * highest.
   */
  public static final int PUSH_APP_ID                     = 2131492900;
  public static final int PUSH_APP_KEY                    = 2131492901;
  public static final int UMENG_APPKEY                    = 2131492898;
  public static final int WEIXIN_APP_ID                   = 2131492899;
}
