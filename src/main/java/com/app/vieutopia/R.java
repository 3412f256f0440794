package com.app.vieutopia;

/**
 * Global reference to resources
 */
public final class R {
  private R() {
  }

  /**
   * Attribute reference
   */
  public static final class attr {
    public static final int exampleColor = 2130903456;
    public static final int exampleDimension = 2130903457;
    public static final int exampleDrawable = 2130903458;
    public static final int exampleString = 2130903459;
    private attr() {
    }
  }

  /**
   * Color reference
   */
  public static final class color {
    public static final int annotation = 2131034141;
    public static final int annotation_text = 2131034142;
    public static final int black = 2131034147;
    public static final int black_transparent = 2131034148;
    public static final int gray_400 = 2131034218;
    public static final int gray_600 = 2131034219;
    public static final int ic_launcher_background = 2131034222;
    public static final int light_blue_400 = 2131034223;
    public static final int light_blue_600 = 2131034224;
    public static final int matt_black = 2131034690;
    public static final int matt_black_less_transparent = 2131034691;
    public static final int matt_black_transparent = 2131034692;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034743;
    public static final int purple_200 = 2131034758;
    public static final int purple_500 = 2131034759;
    public static final int purple_700 = 2131034760;
    public static final int snackbar_action_text_color = 2131034767;
    public static final int teal_200 = 2131034774;
    public static final int teal_700 = 2131034775;
    public static final int try_this_prompt_color = 2131034778;
    public static final int white = 2131034779;
    public static final int white_transparent = 2131034780;
    private color() {
    }
  }

  /**
   * Dimension reference
   */
  public static final class dimen {
    public static final int big_margin = 2131099730;
    public static final int border = 2131099731;
    public static final int button_height = 2131099732;
    public static final int button_width = 2131099733;
    public static final int divider = 2131099796;
    public static final int h1 = 2131099800;
    public static final int h2 = 2131099801;
    public static final int h3 = 2131099802;
    public static final int h4 = 2131099803;
    public static final int h5 = 2131099804;
    public static final int h6 = 2131099805;
    public static final int icon = 2131099813;
    public static final int large_icon = 2131099817;
    public static final int medium_icon = 2131100149;
    public static final int medium_margin = 2131100150;
    public static final int menu_navigation_item_height = 2131100151;
    public static final int no_border = 2131100347;
    public static final int prompt_input_height = 2131100363;
    public static final int radius = 2131100364;
    public static final int recent = 2131100365;
    public static final int small_icon = 2131100367;
    public static final int small_margin = 2131100368;
    public static final int small_radius = 2131100369;
    public static final int start_icon_height = 2131100370;
    public static final int start_icon_width = 2131100371;
    public static final int style_image = 2131100372;
    public static final int style_image_height = 2131100373;
    public static final int style_image_width = 2131100374;
    public static final int styles_container_height = 2131100375;
    public static final int styles_container_width = 2131100376;
    public static final int support_by_tv_margin = 2131100377;
    public static final int try_this_prompt_height = 2131100386;
    public static final int try_this_prompt_width = 2131100387;
    public static final int x_big_margin = 2131100388;
    public static final int x_h1 = 2131100389;
    public static final int x_large_icon = 2131100390;
    public static final int x_small_icon = 2131100391;
    public static final int xx_big_margin = 2131100392;
    private dimen() {
    }
  }

  /**
   * Drawable reference
   */
  public static final class drawable {
    public static final int _3drender = 2131165225;
    public static final int _abstract = 2131165226;
    public static final int ancient = 2131165306;
    public static final int anime = 2131165307;
    public static final int anime_style_icon = 2131165308;
    public static final int baroque = 2131165311;
    public static final int border = 2131165312;
    public static final int bottom_to_top_gradient = 2131165313;
    public static final int cinematography = 2131165322;
    public static final int classic = 2131165323;
    public static final int close_icon_in_daily_image = 2131165324;
    public static final int colourandline = 2131165325;
    public static final int cubist = 2131165345;
    public static final int cyberpunk = 2131165346;
    public static final int delete_icon = 2131165347;
    public static final int download_icon = 2131165353;
    public static final int expressive = 2131165354;
    public static final int expressive_style_icon = 2131165355;
    public static final int fantasy = 2131165356;
    public static final int home_icon = 2131165359;
    public static final int ic_launcher_foreground = 2131165364;
    public static final int impressionist = 2131165373;
    public static final int intuitive_style_icon = 2131165374;
    public static final int kindofblue = 2131165375;
    public static final int left_arrow = 2131165376;
    public static final int menu_trigger = 2131165398;
    public static final int minimalism = 2131165399;
    public static final int neonarts = 2131165438;
    public static final int popart = 2131165451;
    public static final int random_portrait = 2131165452;
    public static final int realism = 2131165453;
    public static final int realism_style_icon = 2131165454;
    public static final int right_arrow = 2131165455;
    public static final int shanshui = 2131165456;
    public static final int share_icon = 2131165457;
    public static final int sketch = 2131165458;
    public static final int start_background = 2131165459;
    public static final int start_icon = 2131165460;
    public static final int steampunk = 2131165461;
    public static final int strange = 2131165462;
    public static final int studiolight = 2131165463;
    public static final int top_to_bottom_gradient = 2131165467;
    public static final int vieutopia_logo = 2131165468;
    public static final int waiting = 2131165469;
    public static final int waiting1 = 2131165470;
    public static final int waiting10 = 2131165471;
    public static final int waiting11 = 2131165472;
    public static final int waiting12 = 2131165473;
    public static final int waiting2 = 2131165474;
    public static final int waiting3 = 2131165475;
    public static final int waiting4 = 2131165476;
    public static final int waiting5 = 2131165477;
    public static final int waiting6 = 2131165478;
    public static final int waiting7 = 2131165479;
    public static final int waiting8 = 2131165480;
    public static final int waiting9 = 2131165481;
    public static final int watercolor_style_icon = 2131165482;
    public static final int watercolour = 2131165483;
    private drawable() {
    }
  }

  /**
   * Id reference
   */
  public static final class id {
    public static final int about_tv = 2131230734;
    public static final int action_daily_image_dest_to_home_dest = 2131230781;
    public static final int action_global_home_dest = 2131230783;
    public static final int action_global_result_dest = 2131230784;
    public static final int action_home_dest_to_daily_image_dest = 2131230785;
    public static final int action_home_dest_to_setting_nav_graph = 2131230786;
    public static final int action_home_dest_to_waiting_dest = 2131230787;
    public static final int action_setting_dest_to_daily_image_dest = 2131230794;
    public static final int action_setting_dest_to_recents_dest = 2131230795;
    public static final int action_setting_dest_to_webpage_dest = 2131230796;
    public static final int action_waiting_dest_to_result_dest = 2131230798;
    public static final int actions_ll = 2131230800;
    public static final int activity_main_layout = 2131230802;
    public static final int close_iv = 2131230855;
    public static final int daily_image_dest = 2131230874;
    public static final int day_of_week_tv = 2131230877;
    public static final int day_tv = 2131230878;
    public static final int delete_icon_iv = 2131230883;
    public static final int download_iv = 2131230899;
    public static final int enter_prompt_hint_tv = 2131230920;
    public static final int enter_prompt_title_tv = 2131230921;
    public static final int follow_us_on_twitter_cl = 2131230938;
    public static final int forward_slash_tv = 2131230940;
    public static final int fragment_container_view = 2131230941;
    public static final int generate_ai_bt = 2131230945;
    public static final int home_dest = 2131230959;
    public static final int home_iv = 2131230960;
    public static final int image_of_the_day_cl = 2131230970;
    public static final int imageview = 2131230971;
    public static final int left_arrow_iv = 2131230986;
    public static final int main_scene_nav_graph = 2131230997;
    public static final int menu_trigger_iv = 2131231023;
    public static final int month_tv = 2131231033;
    public static final int more_tv = 2131231034;
    public static final int on_this_phone_tv = 2131231083;
    public static final int page_title_tv = 2131231088;
    public static final int privacy_and_policy_cl = 2131231103;
    public static final int prompt_input_tiet = 2131231106;
    public static final int prompt_input_til = 2131231107;
    public static final int recent_image_iv = 2131231110;
    public static final int recent_image_title_tv = 2131231111;
    public static final int recents_dest = 2131231112;
    public static final int recents_rv = 2131231113;
    public static final int recents_tv = 2131231114;
    public static final int rencents_cv = 2131231116;
    public static final int result_dest = 2131231117;
    public static final int result_iv = 2131231118;
    public static final int result_others_cl = 2131231119;
    public static final int result_title_tv = 2131231120;
    public static final int see_all_tv = 2131231163;
    public static final int select_style_tv = 2131231165;
    public static final int selected_style_iv = 2131231167;
    public static final int setting_dest = 2131231169;
    public static final int setting_nav_graph = 2131231170;
    public static final int share_iv = 2131231171;
    public static final int style_cv = 2131231209;
    public static final int style_iv = 2131231210;
    public static final int style_name_tv = 2131231211;
    public static final int styles_container_iv = 2131231212;
    public static final int styles_rv = 2131231213;
    public static final int support_by_tv = 2131231217;
    public static final int terms_and_conditions_cl = 2131231232;
    public static final int try_this_prompt_cv = 2131231265;
    public static final int try_this_prompt_tv = 2131231266;
    public static final int waiting_dest = 2131231281;
    public static final int waiting_gif_iv = 2131231282;
    public static final int waiting_iv = 2131231283;
    public static final int waiting_tip_tv = 2131231284;
    public static final int waiting_title_tv = 2131231285;
    public static final int webpage_dest = 2131231286;
    public static final int webview = 2131231287;
    public static final int year_tv = 2131231298;
    private id() {
    }
  }

  /**
   * Layout reference
   */
  public static final class layout {
    public static final int activity_main = 2131427356;
    public static final int fragment_ai_home_page = 2131427373;
    public static final int fragment_aigc_result_page = 2131427374;
    public static final int fragment_aigc_waiting_page = 2131427375;
    public static final int fragment_recents_page = 2131427376;
    public static final int fragment_setting_page = 2131427377;
    public static final int fragment_web_page = 2131427378;
    public static final int image_notification_page = 2131427379;
    public static final int image_of_day_page = 2131427380;
    public static final int single_recent = 2131427441;
    public static final int single_style = 2131427442;
    public static final int web_notification_page = 2131427444;
    private layout() {
    }
  }

  /**
   * Mipmap reference
   */
  public static final class mipmap {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_foreground = 2131558401;
    public static final int ic_launcher_round = 2131558402;
    private mipmap() {
    }
  }

  /**
   * Navigation reference
   */
  public static final class navigation {
    public static final int main_scene_nav_graph = 2131623936;
    public static final int setting_nav_graph = 2131623937;
    private navigation() {
    }
  }

  /**
   * String reference
   */
  public static final class string {
    public static final int about = 2131820571;
    public static final int app_name = 2131820573;
    public static final int cancel = 2131820581;
    public static final int daily_image_dest = 2131820604;
    public static final int default_web_client_id = 2131820605;
    public static final int did_you_know = 2131820606;
    public static final int enter_prompt_hint = 2131820607;
    public static final int enter_prompt_title = 2131820608;
    public static final int follow_us_on_twitter = 2131820615;
    public static final int forward_slash = 2131820616;
    public static final int gcm_defaultSenderId = 2131820617;
    public static final int generate_ai_image = 2131820618;
    public static final int google_api_key = 2131820619;
    public static final int google_app_id = 2131820620;
    public static final int google_crash_reporting_api_key = 2131820621;
    public static final int google_storage_bucket = 2131820622;
    public static final int hello_blank_fragment = 2131820623;
    public static final int home_dest = 2131820625;
    public static final int image_of_the_day = 2131820627;
    public static final int more = 2131820662;
    public static final int on_this_phone = 2131820727;
    public static final int open_notification = 2131820728;
    public static final int privacy_policy = 2131820734;
    public static final int project_id = 2131820735;
    public static final int quote_text = 2131820736;
    public static final int recents = 2131820737;
    public static final int recents_dest = 2131820738;
    public static final int result_dest = 2131820739;
    public static final int saved = 2131820740;
    public static final int see_all = 2131820745;
    public static final int select_style = 2131820746;
    public static final int setting_dest = 2131820747;
    public static final int start_dest = 2131820750;
    public static final int support_by_vieunite = 2131820752;
    public static final int terms_and_conditions = 2131820753;
    public static final int try_this_prompt = 2131820754;
    public static final int vieutopia_events = 2131820755;
    public static final int vieutopia_fcm_notification_channel_id = 2131820756;
    public static final int vieutopia_fcm_notification_channel_name = 2131820757;
    public static final int waiting_dest = 2131820758;
    public static final int webpage_dest = 2131820759;
    public static final int without_notification = 2131820760;
    public static final int without_notification_title = 2131820761;
    public static final int without_vieutopia_notification = 2131820762;
    public static final int without_vieutopia_notification_title = 2131820763;
    private string() {
    }
  }

  /**
   * Style reference
   */
  public static final class style {
    public static final int LeftRadiusCardview = 2131886364;
    public static final int PromptTextInputLayoutStyle = 2131886399;
    public static final int Theme_Vieutopia = 2131886693;
    public static final int Widget_Theme_Vieutopia_MyView = 2131887177;
    private style() {
    }
  }

  /**
   * Styleable reference
   */
  public static final class styleable {
    public static final int[] MenuNavigationItem = { 2130903456, 2130903457, 2130903458, 2130903459 };
    public static final int MenuNavigationItem_exampleColor = 0;
    public static final int MenuNavigationItem_exampleDimension = 1;
    public static final int MenuNavigationItem_exampleDrawable = 2;
    public static final int MenuNavigationItem_exampleString = 3;
    private styleable() {
    }
  }

  /**
   * Xml reference
   */
  public static final class xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int file_paths = 2132017154;
    private xml() {
    }
  }
}
