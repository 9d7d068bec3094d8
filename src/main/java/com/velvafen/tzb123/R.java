package com.velvafen.tzb123;

public final class R {

  private R() {
  }

  public static final class anim {
    public static final int alert_dialog_close=2130771980;
    public static final int alert_dialog_start=2130771981;
    public static final int dialog_close=2130771998;
    public static final int dialog_start=2130771999;

    private anim() {
    }
  }

  public static final class array {
    public static final int item_number_first=2130903044;
    public static final int item_number_first_number=2130903040;
    public static final int item_number_second=2130903045;
    public static final int item_number_second_number=2130903041;
    public static final int stateLogin=2130903042;
    public static final int tab_title=2130903043;

    private array() {
    }
  }

  public static final class attr {
    public static final int bottom_line=2130968682;
    public static final int bottom_line_color=2130968683;
    public static final int center_clickable=2130968718;
    public static final int center_content=2130968719;
    public static final int center_content_layout=2130968720;
    public static final int center_image=2130968721;
    public static final int center_image_height=2130968722;
    public static final int center_image_width=2130968723;
    public static final int center_text=2130968724;
    public static final int center_text_color=2130968725;
    public static final int center_text_size=2130968726;
    public static final int civ_border_color=2130968760;
    public static final int civ_border_overlay=2130968761;
    public static final int civ_border_width=2130968762;
    public static final int civ_fill_color=2130968763;
    public static final int cmv_line_color=2130968777;
    public static final int cmv_line_length=2130968778;
    public static final int cmv_line_margin=2130968779;
    public static final int cmv_line_padding=2130968780;
    public static final int cmv_line_width=2130968781;
    public static final int cmv_mask_color=2130968782;
    public static final int cmv_mask_margin=2130968783;
    public static final int cmv_position_flag=2130968784;
    public static final int cmv_tip_color=2130968785;
    public static final int cmv_tip_margin=2130968786;
    public static final int cmv_tip_size=2130968787;
    public static final int cmv_tip_text=2130968788;
    public static final int ios=2130969067;
    public static final int leftSwipe=2130969184;
    public static final int left_clickable=2130969185;
    public static final int left_content=2130969186;
    public static final int left_content_layout=2130969187;
    public static final int left_image=2130969188;
    public static final int left_image_height=2130969189;
    public static final int left_image_width=2130969190;
    public static final int left_text=2130969191;
    public static final int left_text_color=2130969192;
    public static final int left_text_size=2130969193;
    public static final int padding_top=2130969326;
    public static final int right_clickable=2130969395;
    public static final int right_content=2130969396;
    public static final int right_content_layout=2130969397;
    public static final int right_image=2130969398;
    public static final int right_image_height=2130969399;
    public static final int right_image_width=2130969400;
    public static final int right_text=2130969401;
    public static final int right_text_color=2130969402;
    public static final int right_text_size=2130969403;
    public static final int swipeEnable=2130969497;
    public static final int view_style=2130969638;

    private attr() {
    }
  }

  public static final class color {
    public static final int allColor=2131099675;
    public static final int ccc=2131099694;
    public static final int centerLine=2131099695;
    public static final int colorAccent=2131099697;
    public static final int colorBlackText=2131099698;
    public static final int colorDefaultLine=2131099921;
    public static final int colorGrayText=2131099699;
    public static final int colorHomeTabTextNormal=2131099700;
    public static final int colorHomeTabTextSelect=2131099701;
    public static final int colorItemClick=2131099702;
    public static final int colorMoreGrayText=2131099703;
    public static final int colorPageBackground=2131099704;
    public static final int colorPrimary=2131099705;
    public static final int colorPrimaryDark=2131099706;
    public static final int colorStockSuccess=2131099707;
    public static final int colorWhite=2131099708;
    public static final int eee=2131099756;
    public static final int f7a4d=2131099759;
    public static final int failColor=2131099760;
    public static final int fanhuibg=2131099761;
    public static final int h999=2131099764;
    public static final int morenColor=2131099806;
    public static final int successColor=2131099902;
    public static final int tmtransparent=2131099911;
    public static final int transparent=2131099915;
    public static final int weizhiColor=2131099919;
    public static final int white=2131099920;

    private color() {
    }
  }

  public static final class dimen {
    public static final int toolbarHeight=2131165616;
    public static final int toolbarTitleTextSize=2131165617;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int anzhuo=2131230806;
    public static final int bg_black_flag=2131230809;
    public static final int bg_ck_dibu_down=2131230810;
    public static final int bg_common_dialog=2131230811;
    public static final int bg_dibu_down=2131230812;
    public static final int bg_filter_down=2131230813;
    public static final int bg_filter_up=2131230814;
    public static final int bg_hui_down=2131230815;
    public static final int bg_lianxr_flag=2131230816;
    public static final int bg_new_flag=2131230817;
    public static final int bg_old_flag=2131230818;
    public static final int bg_update_bk=2131230819;
    public static final int bg_update_bk_hu_shixin=2131230820;
    public static final int bg_update_bk_huise=2131230821;
    public static final int bg_update_bk_qianhui=2131230822;
    public static final int bg_yulv_down=2131230823;
    public static final int bt_fanhui=2131230827;
    public static final int bt_jiahao=2131230828;
    public static final int bt_wxts=2131230829;
    public static final int bt_xjt=2131230830;
    public static final int bt_xjt_h=2131230831;
    public static final int btn_fasong=2131230836;
    public static final int btn_yucun=2131230841;
    public static final int cd_bg1=2131230842;
    public static final int cd_tb1=2131230843;
    public static final int cd_tb2=2131230844;
    public static final int cd_tb3=2131230845;
    public static final int chongfa_submit_button=2131230846;
    public static final int course_import_phone=2131230847;
    public static final int course_input_phone=2131230848;
    public static final int course_scan_phone=2131230849;
    public static final int course_video_phone=2131230850;
    public static final int course_ycun=2131230851;
    public static final int cz_alipay=2131230858;
    public static final int cz_bg_h=2131230859;
    public static final int cz_wxpay=2131230860;
    public static final int cz_xrzs=2131230861;
    public static final int dxhf_tb1=2131230867;
    public static final int dxhf_tb2=2131230868;
    public static final int edit_background=2131230869;
    public static final int edit_left_background=2131230870;
    public static final int edit_right_background=2131230871;
    public static final int gjx_cy1=2131230872;
    public static final int gjx_cy2=2131230873;
    public static final int gjx_kc2=2131230874;
    public static final int gjx_kc3=2131230875;
    public static final int gjx_kc4=2131230876;
    public static final int gjx_kc6=2131230877;
    public static final int gray_thumb=2131230879;
    public static final int gray_track=2131230880;
    public static final int green_btn_bg=2131230881;
    public static final int green_thumb=2131230882;
    public static final int green_track=2131230883;
    public static final int hhsz_tb1=2131230884;
    public static final int ic_align_bottom=2131230885;
    public static final int ic_del_black=2131230888;
    public static final int ic_edit_black=2131230890;
    public static final int ic_launcher_background=2131230892;
    public static final int ic_launcher_foreground=2131230893;
    public static final int ic_mine_normal=2131230894;
    public static final int ic_mine_select=2131230895;
    public static final int ic_notice_normal=2131230900;
    public static final int ic_notice_select=2131230901;
    public static final int ic_real_no=2131230902;
    public static final int ic_real_yes=2131230903;
    public static final int ic_right_enter=2131230904;
    public static final int ic_right_share=2131230905;
    public static final int ic_tool_bar_line=2131231074;
    public static final int ic_toolbox_normal=2131230906;
    public static final int ic_toolbox_normal_point=2131230907;
    public static final int ic_toolbox_select=2131230908;
    public static final int ic_toolbox_select_point=2131230909;
    public static final int icon_badge=2131230911;
    public static final int icon_radio=2131230912;
    public static final int icon_radio1=2131230913;
    public static final int icon_tzcx_2=2131230914;
    public static final int icon_tzcx_4=2131230915;
    public static final int icon_user_man=2131230916;
    public static final int input_edit_bg=2131230918;
    public static final int jia=2131230919;
    public static final int jian=2131230920;
    public static final int kcgl_tab3=2131230921;
    public static final int layout_group_input_bg=2131230922;
    public static final int layout_notice_state_bg=2131230923;
    public static final int lb_shanchu=2131230924;
    public static final int left=2131230925;
    public static final int line_divider=2131230926;
    public static final int me_head_bg=2131230937;
    public static final int menu_itembg=2131230938;
    public static final int menu_template_itembg=2131230939;
    public static final int notice_scan_selector_checkbox=2131230952;
    public static final int notice_statistical_itembg=2131230953;
    public static final int nrmb_qdzl=2131230966;
    public static final int nrmb_tb1=2131230967;
    public static final int nrmb_tb2=2131230968;
    public static final int nrmb_xiantiao=2131230969;
    public static final int orgeen_dot=2131230970;
    public static final int paixu=2131230971;
    public static final int pay_bg_n=2131230972;
    public static final int progressbar_refresh=2131230973;
    public static final int pxbtn=2131230974;
    public static final int qftz_gx1=2131230975;
    public static final int qftz_gx2=2131230976;
    public static final int qftz_hh1=2131230977;
    public static final int qftz_hm1=2131230978;
    public static final int qftz_hm2=2131230979;
    public static final int qftz_lb5=2131230980;
    public static final int qftz_lb6=2131230981;
    public static final int qftz_sm_tb1=2131230982;
    public static final int qftz_sm_tb2=2131230983;
    public static final int qftz_sm_tb3=2131230984;
    public static final int qftz_sm_tb4=2131230985;
    public static final int qftz_sm_tb5=2131230986;
    public static final int qftz_sm_tb6=2131230987;
    public static final int qftz_sm_tb7=2131230988;
    public static final int right=2131230989;
    public static final int riqi=2131230990;
    public static final int selector_checkbox=2131230991;
    public static final int selector_dialog_button_bg=2131230992;
    public static final int selector_list_item=2131230993;
    public static final int selector_login_out_btn=2131230994;
    public static final int selector_pay_item_bg=2131230995;
    public static final int selector_pay_item_text=2131230996;
    public static final int selector_submit_button=2131230998;
    public static final int selector_submit_red_button=2131230999;
    public static final int selector_tab_mine=2131231000;
    public static final int selector_tab_notice=2131231001;
    public static final int selector_tab_text=2131231002;
    public static final int selector_tab_toolbox=2131231003;
    public static final int selector_tab_toolbox_point=2131231004;
    public static final int selector_white_rounded=2131231005;
    public static final int shape_item_number=2131231006;
    public static final int shape_pill_white_hollow=2131231007;
    public static final int shape_recording_dialog_bg=2131231008;
    public static final int shape_save_code_btn_bg=2131231009;
    public static final int shape_share_code_btn_bg=2131231010;
    public static final int smrz_tb1=2131231011;
    public static final int smrz_tb2=2131231012;
    public static final int smrz_tb3=2131231013;
    public static final int smrz_tb4=2131231014;
    public static final int sp_bg=2131231015;
    public static final int switch_on_off=2131231016;
    public static final int switch_thumb_img=2131231017;
    public static final int sy_c1=2131231018;
    public static final int sy_c2=2131231019;
    public static final int sy_c3=2131231020;
    public static final int sy_c4=2131231021;
    public static final int sy_c4_add=2131231022;
    public static final int sy_c5=2131231023;
    public static final int sy_c6=2131231024;
    public static final int sy_c7=2131231025;
    public static final int sy_c7_add=2131231026;
    public static final int sy_c8=2131231027;
    public static final int sy_c9=2131231028;
    public static final int sy_c9_add=2131231029;
    public static final int sy_t1=2131231030;
    public static final int sy_t1h=2131231031;
    public static final int sy_t2=2131231032;
    public static final int sy_t2h=2131231033;
    public static final int template_list_item_sanchubtn_bg=2131231034;
    public static final int template_list_itembg=2131231035;
    public static final int template_list_itembg_normal=2131231036;
    public static final int toast_radius=2131231038;
    public static final int tzjl_tb2=2131231041;
    public static final int tzjl_tb3=2131231042;
    public static final int view_loading_morelist=2131231043;
    public static final int wd_l1=2131231044;
    public static final int wd_l2=2131231045;
    public static final int wd_l3=2131231046;
    public static final int wd_l4=2131231047;
    public static final int wd_l5=2131231048;
    public static final int wd_l6=2131231049;
    public static final int wd_l7=2131231050;
    public static final int white_btn_bg=2131231051;
    public static final int wlcx_tb1=2131231053;
    public static final int wlcx_tb2=2131231054;
    public static final int wlcx_tb3=2131231055;
    public static final int wxtz_bg=2131231056;
    public static final int wxtz_logo=2131231057;
    public static final int wxtz_sx=2131231058;
    public static final int yangshengqi=2131231062;
    public static final int ydy_bg=2131231063;
    public static final int ydy_ic1=2131231064;
    public static final int ydy_ic2=2131231065;
    public static final int ydy_lb1=2131231066;
    public static final int ydy_lb2=2131231067;
    public static final int ydy_lb3=2131231068;
    public static final int yjfk_jl=2131231069;
    public static final int yjfk_tb1=2131231070;
    public static final int yjfk_tb2=2131231071;
    public static final int yjfk_tb3=2131231072;
    public static final int yjfk_tb4=2131231073;

    private drawable() {
    }
  }

  public static final class id {
    public static final int a1=2131296284;
    public static final int about=2131296285;
    public static final int account_content=2131296320;
    public static final int activity_bt=2131296340;
    public static final int add=2131296342;
    public static final int add_subtract_view=2131296343;
    public static final int add_subtract_views=2131296344;
    public static final int addlinearlayout=2131297289;
    public static final int address_content=2131296345;
    public static final int addshowlinearlayout=2131297290;
    public static final int alipay=2131296348;
    public static final int allLayout=2131296350;
    public static final int all_line=2131296351;
    public static final int all_text=2131296352;
    public static final int all_title=2131296353;
    public static final int article=2131296358;
    public static final int articleNo=2131296359;
    public static final int article_number=2131296360;
    public static final int back=2131296367;
    public static final int back_content=2131296368;
    public static final int back_phone=2131296369;
    public static final int banner=2131296370;
    public static final int black=2131296379;
    public static final int blackOut=2131296380;
    public static final int blackValue=2131296381;
    public static final int btn=2131296387;
    public static final int btnSearch=2131296389;
    public static final int cache=2131296395;
    public static final int calendar=2131296397;
    public static final int callBtn=2131296398;
    public static final int callImg=2131296399;
    public static final int callLayout=2131296400;
    public static final int callRecord=2131296401;
    public static final int callText=2131296402;
    public static final int call_balance_content=2131296403;
    public static final int call_text=2131296404;
    public static final int cb_ruku=2131296407;
    public static final int cb_scan_waybill=2131296408;
    public static final int center=2131296409;
    public static final int chanal=2131296416;
    public static final int changjian1=2131296418;
    public static final int changjian2=2131296419;
    public static final int changjian3=2131296420;
    public static final int changjian4=2131296421;
    public static final int chb_select_way_point=2131296422;
    public static final int check=2131296423;
    public static final int checkBox=2131296424;
    public static final int ckImg=2131296435;
    public static final int code_content=2131296440;
    public static final int company=2131296444;
    public static final int companyValue=2131296445;
    public static final int company_content=2131296446;
    public static final int complete=2131296447;
    public static final int confirm_password=2131296449;
    public static final int confirm_password_num=2131296450;
    public static final int constraintLayout=2131296451;
    public static final int contacts=2131296452;
    public static final int contactsValue=2131296453;
    public static final int content=2131296455;
    public static final int content_title=2131296458;
    public static final int context=2131296459;
    public static final int count=2131296463;
    public static final int courier=2131296465;
    public static final int danhao=2131296470;
    public static final int date=2131296471;
    public static final int dateSelect=2131296472;
    public static final int de=2131296475;
    public static final int dibu=2131296488;
    public static final int dl=2131296495;
    public static final int ed_code=2131296508;
    public static final int ed_company=2131296509;
    public static final int ed_content=2131296510;
    public static final int ed_group_name=2131297291;
    public static final int ed_key=2131296511;
    public static final int ed_name=2131297292;
    public static final int ed_phone=2131296512;
    public static final int ed_phone_number=2131297293;
    public static final int ed_phone_yshm=2131296513;
    public static final int ed_remark=2131297294;
    public static final int ed_waybill=2131296514;
    public static final int editlayout=2131296516;
    public static final int errorLayout=2131296523;
    public static final int error_line=2131296524;
    public static final int error_text=2131296525;
    public static final int error_title=2131296526;
    public static final int ewe=2131296527;
    public static final int expire=2131296531;
    public static final int fangda=2131296533;
    public static final int first=2131296538;
    public static final int fl_content=2131296545;
    public static final int fl_del_confirm=2131296546;
    public static final int fl_list=2131297295;
    public static final int fl_number_list=2131297296;
    public static final int fl_phone_number=2131296547;
    public static final int fl_phone_yshm=2131296548;
    public static final int fl_repeat_confirm=2131296549;
    public static final int fl_waybill_number=2131296550;
    public static final int footerView=2131296555;
    public static final int fs=2131297297;
    public static final int getCode=2131296559;
    public static final int group=2131296568;
    public static final int groupValue=2131296569;
    public static final int gzhao=2131296574;
    public static final int head=2131296575;
    public static final int headImg=2131296576;
    public static final int help=2131296578;
    public static final int help_bottom=2131296579;
    public static final int huifu=2131296586;
    public static final int huifuImg=2131296587;
    public static final int huohao=2131296588;
    public static final int huohaoImg=2131296589;
    public static final int huohaoLayout=2131296590;
    public static final int huohaoLine=2131296591;
    public static final int icon=2131296592;
    public static final int icon_badge_img=2131296593;
    public static final int icon_quhu_img=2131296595;
    public static final int icon_quhu_text=2131296596;
    public static final int image=2131296600;
    public static final int imageView=2131296601;
    public static final int image_view=2131296602;
    public static final int img=2131296605;
    public static final int imgLinear=2131296606;
    public static final int img_1=2131296607;
    public static final int img_10=2131296608;
    public static final int img_11=2131296609;
    public static final int img_12=2131296610;
    public static final int img_13=2131296611;
    public static final int img_14=2131296612;
    public static final int img_15=2131296613;
    public static final int img_2=2131296614;
    public static final int img_3=2131296615;
    public static final int img_4=2131296616;
    public static final int img_5=2131296617;
    public static final int img_6=2131296618;
    public static final int img_7=2131296619;
    public static final int img_8=2131296620;
    public static final int img_9=2131296621;
    public static final int img_add=2131296622;
    public static final int img_align_bottom=2131296623;
    public static final int img_black_tag=2131296624;
    public static final int img_call=2131297298;
    public static final int img_choose=2131296625;
    public static final int img_del=2131297299;
    public static final int img_down=2131296626;
    public static final int img_edit=2131297300;
    public static final int img_edit_phone=2131296627;
    public static final int img_edit_waybill=2131296628;
    public static final int img_head=2131296629;
    public static final int img_recording=2131297301;
    public static final int img_red=2131296630;
    public static final int img_scan=2131296631;
    public static final int img_subtract=2131296632;
    public static final int index_value=2131296633;
    public static final int input=2131296636;
    public static final int inputPhone=2131296637;
    public static final int inputTel=2131296638;
    public static final int inputdanhao=2131296639;
    public static final int item_number_select=2131297302;
    public static final int jiantou=2131296644;
    public static final int jilu=2131296645;
    public static final int jine=2131296646;
    public static final int kc=2131296649;
    public static final int kongbai=2131296650;
    public static final int lamp=2131296652;
    public static final int layout=2131296653;
    public static final int layout_add=2131297303;
    public static final int layout_close_yin_si_fl_3=2131297304;
    public static final int layout_yinsihao=2131296654;
    public static final int liebiaoline=2131296659;
    public static final int line=2131296660;
    public static final int line1=2131296661;
    public static final int line2=2131296662;
    public static final int line3=2131296663;
    public static final int lineView=2131296664;
    public static final int line_1=2131296665;
    public static final int line_2=2131296666;
    public static final int line_3=2131296667;
    public static final int line_4=2131296668;
    public static final int line_4_5=2131296669;
    public static final int line_5=2131296670;
    public static final int line_balance_bottom=2131296671;
    public static final int line_balance_center=2131296672;
    public static final int line_bill_bottom=2131296673;
    public static final int line_center=2131296674;
    public static final int line_code_center=2131296675;
    public static final int line_img_10_center_img_11=2131296676;
    public static final int line_img_11_center_img_12=2131296677;
    public static final int line_img_13_center_img_14=2131296678;
    public static final int line_img_14_center_img_15=2131296679;
    public static final int line_img_1_center_img_2=2131296680;
    public static final int line_img_1_center_img_4=2131296681;
    public static final int line_img_2_center_img_3=2131296682;
    public static final int line_img_4_center_img_5=2131296683;
    public static final int line_img_4_center_img_7=2131296684;
    public static final int line_img_5_center_img_6=2131296685;
    public static final int line_img_7_center_img_10=2131296686;
    public static final int line_img_7_center_img_8=2131296687;
    public static final int line_img_8_center_img_9=2131296688;
    public static final int line_msg_info_bottom=2131296689;
    public static final int line_recharge=2131296690;
    public static final int line_recharge_bottom=2131296691;
    public static final int line_son_account_manage_bottom=2131296692;
    public static final int line_top_scrollview=2131296693;
    public static final int line_verify_top=2131296694;
    public static final int linearLayout=2131296696;
    public static final int linematerial=2131296697;
    public static final int lineson=2131296698;
    public static final int list=2131296699;
    public static final int ll_call_balance=2131296702;
    public static final int ll_content=2131296703;
    public static final int ll_edit=2131296704;
    public static final int ll_left=2131297305;
    public static final int ll_menu=2131296705;
    public static final int ll_msg_balance=2131296706;
    public static final int ll_waybill_number=2131297306;
    public static final int loadMoreLayout=2131296707;
    public static final int loadMoreText=2131296708;
    public static final int login_password=2131296715;
    public static final int login_password_num=2131296716;
    public static final int logoout=2131296717;
    public static final int logout=2131297307;
    public static final int ls=2131296718;
    public static final int mainlayout=2131296719;
    public static final int margin=2131296720;
    public static final int material=2131296722;
    public static final int material_bottom=2131296723;
    public static final int microphone_view=2131296747;
    public static final int money=2131296752;
    public static final int more=2131296760;
    public static final int msgText=2131296762;
    public static final int msgTishi=2131296763;
    public static final int msg_balance_content=2131296764;
    public static final int name=2131296789;
    public static final int nameLayout=2131296790;
    public static final int name_content=2131296791;
    public static final int name_date=2131296792;
    public static final int name_input=2131296793;
    public static final int name_output=2131296794;
    public static final int name_stock=2131296795;
    public static final int name_title=2131296796;
    public static final int notData=2131296808;
    public static final int notice1=2131296809;
    public static final int notice2=2131296810;
    public static final int notice3=2131296811;
    public static final int notice4=2131296812;
    public static final int noticeType=2131296813;
    public static final int notice_call=2131296814;
    public static final int notice_content=2131296815;
    public static final int notice_count=2131296816;
    public static final int notice_number=2131296817;
    public static final int notice_status=2131296818;
    public static final int notice_time=2131296819;
    public static final int notice_time_nyr=2131296820;
    public static final int notice_time_sfm=2131296821;
    public static final int notice_type=2131296822;
    public static final int num_title=2131296829;
    public static final int number_words=2131296830;
    public static final int okpassword_content=2131296832;
    public static final int old_password=2131296833;
    public static final int order=2131296839;
    public static final int other=2131296840;
    public static final int out=2131296841;
    public static final int paixu=2131296846;
    public static final int password_content=2131296852;
    public static final int phone=2131296858;
    public static final int phone_LinearLayout=2131296859;
    public static final int phone_content=2131296860;
    public static final int phone_num=2131296861;
    public static final int phone_number=2131296862;
    public static final int pjxcImg=2131296864;
    public static final int play=2131296865;
    public static final int playLayout=2131296866;
    public static final int point=2131296867;
    public static final int preview=2131296870;
    public static final int price_name=2131296871;
    public static final int printArtNoLayout=2131296872;
    public static final int printTest=2131296873;
    public static final int progress_bar=2131296874;
    public static final int qd=2131297308;
    public static final int qf_fs=2131296879;
    public static final int qf_tzmb=2131296880;
    public static final int qf_yc=2131296881;
    public static final int qftz_img=2131296882;
    public static final int qftz_text=2131296883;
    public static final int qiehuan=2131296884;
    public static final int query=2131296885;
    public static final int quhu=2131296886;
    public static final int quit=2131296887;
    public static final int qz1=2131296888;
    public static final int qz2=2131296889;
    public static final int realImg=2131296892;
    public static final int record=2131296893;
    public static final int recyView=2131296895;
    public static final int recy_history=2131296896;
    public static final int recy_view=2131296897;
    public static final int recycler_view=2131296898;
    public static final int recyclr_view=2131296899;
    public static final int registered_account=2131296900;
    public static final int registration_agreement=2131297309;
    public static final int registration_agreement_text_1=2131296901;
    public static final int registration_agreement_text_2=2131296902;
    public static final int registration_agreement_text_3=2131296903;
    public static final int registration_agreement_text_4=2131296904;
    public static final int registration_agreement_text_5=2131296905;
    public static final int remake=2131296906;
    public static final int repeat_cancel=2131296907;
    public static final int repeat_confirm=2131296908;
    public static final int repeatcontent=2131296909;
    public static final int replyLayout=2131296910;
    public static final int replyText=2131296911;
    public static final int resend_again=2131296912;
    public static final int retrieve_password=2131296913;
    public static final int righetBtn=2131296915;
    public static final int row_click=2131296924;
    public static final int ry_call_keyboard=2131297310;
    public static final int ry_call_record=2131297311;
    public static final int ry_group_list=2131296928;
    public static final int ry_list=2131296929;
    public static final int ry_number_list=2131296930;
    public static final int ry_result=2131296931;
    public static final int save_picture=2131296934;
    public static final int scan=2131296937;
    public static final int scsfzImg=2131296944;
    public static final int sczlLayout=2131296945;
    public static final int search=2131296946;
    public static final int searchEit=2131296947;
    public static final int searchLayout=2131296948;
    public static final int search_content=2131296953;
    public static final int search_time=2131296959;
    public static final int second=2131296961;
    public static final int secondSelect=2131296962;
    public static final int sendType=2131296966;
    public static final int send_call_status=2131296967;
    public static final int send_company=2131296968;
    public static final int send_p1=2131296969;
    public static final int send_p2=2131296970;
    public static final int send_phone=2131296971;
    public static final int send_sms_status=2131296972;
    public static final int send_time=2131296973;
    public static final int settingArtNoLayout=2131296974;
    public static final int setting_bottom=2131296975;
    public static final int sfck=2131296976;
    public static final int sfzImg=2131296977;
    public static final int share=2131296978;
    public static final int share_img=2131296979;
    public static final int shsj=2131296984;
    public static final int size=2131296986;
    public static final int sizeLayout=2131296987;
    public static final int sl_LinearLayout=2131296989;
    public static final int sl_code=2131296990;
    public static final int sl_in_time=2131296991;
    public static final int sl_no=2131296992;
    public static final int sl_out_time=2131296993;
    public static final int sl_phone=2131296994;
    public static final int sl_state=2131296995;
    public static final int smsImg=2131296997;
    public static final int smsLayout=2131296998;
    public static final int smsText=2131296999;
    public static final int sms_cz=2131297000;
    public static final int sms_sy=2131297001;
    public static final int sms_text=2131297002;
    public static final int sms_xh=2131297003;
    public static final int sms_zs=2131297004;
    public static final int song_title=2131297009;
    public static final int sr_content=2131297020;
    public static final int sr_phone=2131297021;
    public static final int sr_read=2131297022;
    public static final int sr_time=2131297023;
    public static final int ss=2131297027;
    public static final int ss_date=2131297028;
    public static final int sss=2131297029;
    public static final int ssss=2131297030;
    public static final int start=2131297032;
    public static final int status=2131297038;
    public static final int sub_account=2131297042;
    public static final int sub_name=2131297043;
    public static final int submit=2131297045;
    public static final int submitTime=2131297046;
    public static final int successLayout=2131297048;
    public static final int success_line=2131297049;
    public static final int success_text=2131297050;
    public static final int success_title=2131297051;
    public static final int suoxiao=2131297053;
    public static final int swipeRefreshLayout=2131297054;
    public static final int switch1=2131297055;
    public static final int switchEnableArtNo=2131297056;
    public static final int switchPaly=2131297057;
    public static final int switchPrintArtNo=2131297058;
    public static final int syndata=2131297059;
    public static final int tabLayout=2131297060;
    public static final int tabtitle=2131297062;
    public static final int tb_time_texts=2131297076;
    public static final int template=2131297077;
    public static final int template1=2131297078;
    public static final int template2=2131297079;
    public static final int template3=2131297080;
    public static final int template4=2131297081;
    public static final int template5=2131297082;
    public static final int template6=2131297083;
    public static final int templateValue=2131297084;
    public static final int template_name=2131297085;
    public static final int template_status=2131297086;
    public static final int text=2131297091;
    public static final int textToast=2131297097;
    public static final int text_view=2131297102;
    public static final int the_awb=2131297112;
    public static final int third=2131297113;
    public static final int tianjia=2131297114;
    public static final int time=2131297115;
    public static final int timeIco=2131297116;
    public static final int time_text=2131297117;
    public static final int tishi=2131297119;
    public static final int title=2131297120;
    public static final int title1=2131297121;
    public static final int tixing=2131297312;
    public static final int todayLayout=2131297125;
    public static final int tongzhi=2131297127;
    public static final int toobarback=2131297128;
    public static final int tool_bar=2131297129;
    public static final int top=2131297131;
    public static final int top_bar=2131297133;
    public static final int top_line=2131297135;
    public static final int top_name=2131297136;
    public static final int top_phone=2131297137;
    public static final int tvDot=2131297148;
    public static final int tv_account=2131297150;
    public static final int tv_add=2131297151;
    public static final int tv_address=2131297152;
    public static final int tv_album_select=2131297153;
    public static final int tv_bc=2131297154;
    public static final int tv_bill=2131297155;
    public static final int tv_call=2131297156;
    public static final int tv_cancel=2131297157;
    public static final int tv_cancel_del=2131297158;
    public static final int tv_cancel_phone=2131297159;
    public static final int tv_cancel_phone_yshm=2131297160;
    public static final int tv_cancel_waybill=2131297161;
    public static final int tv_clear_list=2131297162;
    public static final int tv_close=2131297163;
    public static final int tv_company=2131297164;
    public static final int tv_company_head=2131297165;
    public static final int tv_confirm_del=2131297166;
    public static final int tv_confirm_phone=2131297167;
    public static final int tv_confirm_phone_yshm=2131297168;
    public static final int tv_confirm_waybill=2131297169;
    public static final int tv_content=2131297170;
    public static final int tv_content_hint=2131297171;
    public static final int tv_copy=2131297172;
    public static final int tv_define=2131297173;
    public static final int tv_del=2131297174;
    public static final int tv_del_status=2131297175;
    public static final int tv_edit=2131297176;
    public static final int tv_fasong=2131297177;
    public static final int tv_first_number=2131297313;
    public static final int tv_fx=2131297178;
    public static final int tv_group_name=2131297179;
    public static final int tv_hint=2131297180;
    public static final int tv_import=2131297181;
    public static final int tv_input_status=2131297182;
    public static final int tv_inquire=2131297183;
    public static final int tv_item_number=2131297184;
    public static final int tv_kuaidi=2131297185;
    public static final int tv_login_in=2131297186;
    public static final int tv_login_registered=2131297187;
    public static final int tv_make_phone=2131297188;
    public static final int tv_name=2131297189;
    public static final int tv_notice=2131297314;
    public static final int tv_num_and_money=2131297190;
    public static final int tv_number=2131297191;
    public static final int tv_phone_count=2131297192;
    public static final int tv_phone_count_hint=2131297193;
    public static final int tv_phone_location=2131297315;
    public static final int tv_phone_number=2131297194;
    public static final int tv_phone_numbers=2131297195;
    public static final int tv_recharge=2131297197;
    public static final int tv_refresh=2131297198;
    public static final int tv_remark=2131297199;
    public static final int tv_save=2131297316;
    public static final int tv_scan_finish=2131297200;
    public static final int tv_second_number=2131297317;
    public static final int tv_sms=2131297201;
    public static final int tv_smsy=2131297202;
    public static final int tv_son_account=2131297203;
    public static final int tv_son_account_manage=2131297204;
    public static final int tv_submit=2131297205;
    public static final int tv_template_name=2131297206;
    public static final int tv_terms=2131297207;
    public static final int tv_the_login=2131297208;
    public static final int tv_the_save=2131297209;
    public static final int tv_third_number=2131297318;
    public static final int tv_time=2131297210;
    public static final int tv_title=2131297211;
    public static final int tv_top_hint=2131297212;
    public static final int tv_voice=2131297213;
    public static final int tv_waimai=2131297214;
    public static final int tv_waybill_number=2131297215;
    public static final int tv_wuliu=2131297216;
    public static final int type=2131297217;
    public static final int tzlayout=2131297218;
    public static final int ub_phone=2131297219;
    public static final int upass=2131297224;
    public static final int upass_bottom=2131297225;
    public static final int upload=2131297226;
    public static final int user_agreement=2131297228;
    public static final int user_bind_count=2131297229;
    public static final int user_count=2131297230;
    public static final int verification_code=2131297231;
    public static final int verline=2131297232;
    public static final int version=2131297233;
    public static final int versionCode=2131297234;
    public static final int version_content=2131297235;
    public static final int viewPager=2131297237;
    public static final int view_bottom=2131297319;
    public static final int view_phone_bottom=2131297320;
    public static final int viewtitle=2131297243;
    public static final int vs_month=2131297246;
    public static final int wanshan=2131297247;
    public static final int waybill=2131297248;
    public static final int waybillInput=2131297249;
    public static final int waybill_layout=2131297250;
    public static final int web=2131297251;
    public static final int wechat=2131297252;
    public static final int wechat_content=2131297253;
    public static final int weizhiLayout=2131297255;
    public static final int weizhi_line=2131297256;
    public static final int weizhi_text=2131297257;
    public static final int weizhi_title=2131297258;
    public static final int wenxints=2131297259;
    public static final int wheelview=2131297260;
    public static final int white=2131297261;
    public static final int wxImage=2131297267;
    public static final int xieyi=2131297268;
    public static final int xx=2131297269;
    public static final int xxRight=2131297270;
    public static final int xz=2131297271;
    public static final int ycLayout=2131297272;
    public static final int ycun1=2131297273;
    public static final int ycun2=2131297274;
    public static final int yejiao=2131297276;
    public static final int yh=2131297277;
    public static final int yinsi=2131297278;
    public static final int yisiBtn=2131297279;
    public static final int yjfk=2131297280;
    public static final int yjfks=2131297281;
    public static final int ys_hm=2131297282;
    public static final int ysss=2131297283;
    public static final int zhaoLayout=2131297285;
    public static final int zifei1=2131297286;
    public static final int zifei2=2131297287;
    public static final int zifei3=2131297288;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_abouthelper=2131492892;
    public static final int activity_add_blacklist=2131493149;
    public static final int activity_add_deposit=2131493150;
    public static final int activity_articleno=2131492894;
    public static final int activity_bill=2131492895;
    public static final int activity_bt=2131492896;
    public static final int activity_course=2131492897;
    public static final int activity_course_changjian=2131492898;
    public static final int activity_course_input_phone=2131492899;
    public static final int activity_course_notice=2131492900;
    public static final int activity_course_template=2131492901;
    public static final int activity_course_ycun=2131492902;
    public static final int activity_course_zifei=2131492903;
    public static final int activity_customer=2131492904;
    public static final int activity_customer_edit=2131492905;
    public static final int activity_customer_service=2131492906;
    public static final int activity_express_company=2131492907;
    public static final int activity_express_inquire=2131492908;
    public static final int activity_feed_back=2131492909;
    public static final int activity_feed_list=2131492910;
    public static final int activity_group_notice=2131492911;
    public static final int activity_home=2131492912;
    public static final int activity_import_phone_number=2131492914;
    public static final int activity_import_yinsi_phone_number=2131492915;
    public static final int activity_information=2131492916;
    public static final int activity_login=2131492917;
    public static final int activity_login_change_password=2131492918;
    public static final int activity_login_registered=2131492919;
    public static final int activity_login_reset_password=2131492920;
    public static final int activity_login_the_login=2131492921;
    public static final int activity_login_welcome=2131492922;
    public static final int activity_main=2131492923;
    public static final int activity_more=2131493151;
    public static final int activity_notice_blacklist=2131492924;
    public static final int activity_notice_query=2131492925;
    public static final int activity_notice_query_senior=2131492926;
    public static final int activity_notice_record=2131492927;
    public static final int activity_notice_record_details=2131492928;
    public static final int activity_notice_send_deposit=2131492929;
    public static final int activity_notice_send_deposit_paixu=2131492930;
    public static final int activity_notice_sms_reply=2131492931;
    public static final int activity_notice_state=2131492932;
    public static final int activity_notice_state_statistical=2131492933;
    public static final int activity_notice_template=2131492934;
    public static final int activity_notice_template_add_update=2131492935;
    public static final int activity_notice_template_paixu=2131492936;
    public static final int activity_notice_using_strategy=2131492937;
    public static final int activity_notice_we_chat=2131492938;
    public static final int activity_pay=2131492939;
    public static final int activity_pay_list=2131492940;
    public static final int activity_printer_setting=2131492941;
    public static final int activity_real_name=2131492942;
    public static final int activity_scan_call=2131492943;
    public static final int activity_setting=2131492944;
    public static final int activity_son_account=2131492945;
    public static final int activity_son_account_edit=2131492946;
    public static final int activity_splash=2131492947;
    public static final int activity_statistics=2131492948;
    public static final int activity_stock=2131492949;
    public static final int activity_stock_search=2131492950;
    public static final int activity_syndata=2131492951;
    public static final int activity_take_retain_list=2131492952;
    public static final int activity_take_retaince=2131492953;
    public static final int activity_take_retaince_show=2131492954;
    public static final int activity_take_retaince_upload=2131492955;
    public static final int activity_terms_service=2131492956;
    public static final int activity_user_agreement=2131492957;
    public static final int dialog_common=2131492978;
    public static final int dialog_item_number_select=2131493152;
    public static final int dialog_loading=2131492979;
    public static final int dialog_prestore=2131492980;
    public static final int dialog_recording=2131492981;
    public static final int dialog_select_company_type=2131492982;
    public static final int dialog_select_fenxiang=2131492983;
    public static final int dialog_select_get_picture_type=2131492984;
    public static final int dialog_select_notice_type=2131492985;
    public static final int dialog_select_noticequery_hone=2131492986;
    public static final int dialog_select_print_size=2131492987;
    public static final int dialog_send_notice_confirm=2131492988;
    public static final int dialog_showimage=2131492989;
    public static final int dialog_update_app=2131492990;
    public static final int dialog_yinsi=2131492991;
    public static final int dialog_ys_haoma=2131492992;
    public static final int footer_layout=2131492993;
    public static final int fragment_input_stock=2131492994;
    public static final int fragment_login_the_login=2131493153;
    public static final int fragment_mine=2131492995;
    public static final int fragment_notice=2131492996;
    public static final int fragment_notice_scan_input=2131492997;
    public static final int fragment_output_stock=2131492998;
    public static final int fragment_scan_number=2131492999;
    public static final int fragment_toolbox=2131493000;
    public static final int layout_add_subtract_item_number_black_view=2131493004;
    public static final int layout_add_subtract_item_number_view=2131493005;
    public static final int layout_btactivity_item=2131493007;
    public static final int layout_calendar_dialog=2131493008;
    public static final int layout_content_include_edittext=2131493009;
    public static final int layout_content_include_edittexts=2131493010;
    public static final int layout_content_include_title=2131493011;
    public static final int layout_content_one_text=2131493012;
    public static final int layout_content_two_text=2131493013;
    public static final int layout_date_select_dialog=2131493014;
    public static final int layout_del_confirm=2131493015;
    public static final int layout_dialog_ys_haoma=2131493016;
    public static final int layout_empty_list=2131493017;
    public static final int layout_empty_noticequery=2131493018;
    public static final int layout_emptynoimg_list=2131493019;
    public static final int layout_grouplist_no_list=2131493020;
    public static final int layout_head_express_company=2131493021;
    public static final int layout_input_new_group=2131493022;
    public static final int layout_input_phone_number=2131493023;
    public static final int layout_input_phone_yinsihm=2131493024;
    public static final int layout_input_waybill_number=2131493025;
    public static final int layout_item_bill_list=2131493026;
    public static final int layout_item_customer=2131493027;
    public static final int layout_item_express_company=2131493028;
    public static final int layout_item_express_inquire_result=2131493029;
    public static final int layout_item_feed=2131493030;
    public static final int layout_item_input_stock=2131493031;
    public static final int layout_item_notice_blacklist=2131493032;
    public static final int layout_item_notice_query=2131493033;
    public static final int layout_item_notice_record=2131493034;
    public static final int layout_item_notice_record_details=2131493035;
    public static final int layout_item_notice_scan=2131493036;
    public static final int layout_item_notice_scan_black=2131493037;
    public static final int layout_item_notice_send_deposit=2131493038;
    public static final int layout_item_notice_send_deposit_paixu=2131493039;
    public static final int layout_item_notice_sms_reply=2131493040;
    public static final int layout_item_notice_state=2131493041;
    public static final int layout_item_notice_state_statistical=2131493042;
    public static final int layout_item_notice_template=2131493043;
    public static final int layout_item_notice_template_paixu=2131493044;
    public static final int layout_item_notice_using_strategy=2131493045;
    public static final int layout_item_number_select_item=2131493154;
    public static final int layout_item_number_view=2131493155;
    public static final int layout_item_output_stock=2131493046;
    public static final int layout_item_pay=2131493047;
    public static final int layout_item_pay_list=2131493048;
    public static final int layout_item_prestore_dialog=2131493049;
    public static final int layout_item_son_account=2131493050;
    public static final int layout_item_statistics=2131493051;
    public static final int layout_item_statistics_top=2131493052;
    public static final int layout_item_yshaoma_dialog=2131493053;
    public static final int layout_menu_input_phone=2131493054;
    public static final int layout_repeat_confirm=2131493055;
    public static final int layout_select_dialog=2131493056;
    public static final int layout_stock_list=2131493057;
    public static final int layout_stock_search_list=2131493058;
    public static final int layout_take_retain_item=2131493059;
    public static final int layout_top_toast=2131493060;
    public static final int layout_yinsifuwu=2131493061;
    public static final int pull_loadmore_layout=2131493122;
    public static final int tab_item_layout=2131493127;
    public static final int toast_layout=2131493143;
    public static final int view_guide_2=2131493145;
    public static final int view_guide_3=2131493146;
    public static final int view_guide_4=2131493147;
    public static final int view_guide_5=2131493148;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int anzhuo=2131623936;
    public static final int bt_fanhui=2131623937;
    public static final int bt_jiahao=2131623938;
    public static final int bt_wxts=2131623939;
    public static final int bt_xjt=2131623940;
    public static final int bt_xjt_h=2131623941;
    public static final int cd_bg1=2131623942;
    public static final int cd_tb1=2131623943;
    public static final int cd_tb2=2131623944;
    public static final int cd_tb3=2131623945;
    public static final int course_import_phone=2131623946;
    public static final int course_input_phone=2131623947;
    public static final int course_scan_phone=2131623948;
    public static final int course_video_phone=2131623949;
    public static final int course_ycun=2131623950;
    public static final int cz_alipay=2131623951;
    public static final int cz_bg_h=2131623952;
    public static final int cz_wxpay=2131623953;
    public static final int cz_xrzs=2131623954;
    public static final int dxhf_tb1=2131623955;
    public static final int dxhf_tb2=2131623956;
    public static final int gjx_cy1=2131623957;
    public static final int gjx_cy2=2131623958;
    public static final int gjx_kc2=2131623959;
    public static final int gjx_kc3=2131623960;
    public static final int gjx_kc4=2131623961;
    public static final int gjx_kc6=2131623962;
    public static final int hhsz_tb1=2131623963;
    public static final int ic_align_bottom=2131623964;
    public static final int ic_del_black=2131623965;
    public static final int ic_edit_black=2131623966;
    public static final int ic_launcher=2131624065;
    public static final int ic_launcher_foreground=2131623968;
    public static final int ic_mine_normal=2131623969;
    public static final int ic_mine_select=2131623970;
    public static final int ic_notice_normal=2131623971;
    public static final int ic_notice_select=2131623972;
    public static final int ic_real_no=2131623973;
    public static final int ic_real_yes=2131623974;
    public static final int ic_right_enter=2131623975;
    public static final int ic_right_share=2131623976;
    public static final int ic_toolbox_normal=2131623977;
    public static final int ic_toolbox_normal_point=2131623978;
    public static final int ic_toolbox_select=2131623979;
    public static final int ic_toolbox_select_point=2131623980;
    public static final int icon_badge=2131623981;
    public static final int icon_radio=2131623982;
    public static final int icon_radio1=2131623983;
    public static final int icon_tzcx_2=2131623984;
    public static final int icon_tzcx_4=2131623985;
    public static final int icon_user_man=2131623986;
    public static final int jia=2131623987;
    public static final int jian=2131623988;
    public static final int kcgl_tab3=2131623989;
    public static final int lb_shanchu=2131623990;
    public static final int left=2131623991;
    public static final int logo=2131623992;
    public static final int me_head_bg=2131623993;
    public static final int nrmb_qdzl=2131623994;
    public static final int nrmb_tb1=2131623995;
    public static final int nrmb_tb2=2131623996;
    public static final int nrmb_xiantiao=2131623997;
    public static final int paixu=2131623998;
    public static final int pay_bg_n=2131623999;
    public static final int pxbtn=2131624000;
    public static final int qftz_gx1=2131624001;
    public static final int qftz_gx2=2131624002;
    public static final int qftz_hh1=2131624003;
    public static final int qftz_hm1=2131624004;
    public static final int qftz_hm2=2131624005;
    public static final int qftz_lb5=2131624006;
    public static final int qftz_lb6=2131624007;
    public static final int qftz_sm_tb1=2131624008;
    public static final int qftz_sm_tb2=2131624009;
    public static final int qftz_sm_tb3=2131624010;
    public static final int qftz_sm_tb4=2131624011;
    public static final int qftz_sm_tb5=2131624012;
    public static final int qftz_sm_tb6=2131624013;
    public static final int qftz_sm_tb7=2131624014;
    public static final int right=2131624015;
    public static final int riqi=2131624016;
    public static final int smrz_tb1=2131624017;
    public static final int smrz_tb2=2131624018;
    public static final int smrz_tb3=2131624019;
    public static final int smrz_tb4=2131624020;
    public static final int sp_bg=2131624021;
    public static final int sy_c1=2131624022;
    public static final int sy_c2=2131624023;
    public static final int sy_c3=2131624024;
    public static final int sy_c4=2131624025;
    public static final int sy_c4_add=2131624026;
    public static final int sy_c5=2131624027;
    public static final int sy_c6=2131624028;
    public static final int sy_c7=2131624029;
    public static final int sy_c7_add=2131624030;
    public static final int sy_c8=2131624031;
    public static final int sy_c9=2131624032;
    public static final int sy_c9_add=2131624033;
    public static final int sy_t1=2131624034;
    public static final int sy_t1h=2131624035;
    public static final int sy_t2=2131624036;
    public static final int sy_t2h=2131624037;
    public static final int tzjl_tb2=2131624038;
    public static final int tzjl_tb3=2131624039;
    public static final int wd_l1=2131624040;
    public static final int wd_l2=2131624041;
    public static final int wd_l3=2131624042;
    public static final int wd_l4=2131624043;
    public static final int wd_l5=2131624044;
    public static final int wd_l6=2131624045;
    public static final int wd_l7=2131624046;
    public static final int wlcx_tb1=2131624047;
    public static final int wlcx_tb2=2131624048;
    public static final int wlcx_tb3=2131624049;
    public static final int wxtz_bg=2131624050;
    public static final int wxtz_logo=2131624051;
    public static final int wxtz_sx=2131624052;
    public static final int yangshengqi=2131624053;
    public static final int ydy_bg=2131624054;
    public static final int ydy_ic1=2131624055;
    public static final int ydy_ic2=2131624056;
    public static final int ydy_lb1=2131624057;
    public static final int ydy_lb2=2131624058;
    public static final int ydy_lb3=2131624059;
    public static final int yjfk_jl=2131624060;
    public static final int yjfk_tb1=2131624061;
    public static final int yjfk_tb2=2131624062;
    public static final int yjfk_tb3=2131624063;
    public static final int yjfk_tb4=2131624064;

    private mipmap() {
    }
  }

  public static final class raw {
    public static final int fscg=2131755008;
    public static final int one=2131755009;
    public static final int qspz=2131755010;
    public static final int sound_01=2131755011;
    public static final int sound_02=2131755012;
    public static final int sound_03=2131755013;
    public static final int sound_04=2131755014;
    public static final int sound_06=2131755015;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_name=2131820573;
    public static final int cancel=2131820581;
    public static final int define=2131820592;
    public static final int double_click_quit=2131820593;
    public static final int fail_to_contect_camcard=2131820600;
    public static final int filterPwd=2131820601;
    public static final int privacy_sdk=2131820685;
    public static final int privacy_sdk1=2131820686;
    public static final int privacy_statement1=2131820687;
    public static final int privacy_statement2=2131820688;
    public static final int privacy_statement3=2131820689;
    public static final int privacy_statement4=2131820690;
    public static final int privacy_statement5=2131820691;
    public static final int privacy_statement6=2131820692;
    public static final int privacy_statement8=2131820693;
    public static final int privacy_statement9=2131820694;
    public static final int privacy_statement91=2131820695;
    public static final int privacy_statement911=2131820696;
    public static final int privacy_statement912=2131820697;
    public static final int privacy_statement913=2131820698;
    public static final int privacy_statement914=2131820699;
    public static final int privacy_statement915=2131820700;
    public static final int privacy_statement916=2131820701;
    public static final int privacy_statement917=2131820702;
    public static final int privacy_statement918=2131820703;
    public static final int privacy_statement920=2131820704;
    public static final int privacy_statement921=2131820705;
    public static final int privacy_statement922=2131820706;
    public static final int privacy_statement924=2131820707;
    public static final int privacy_statement925=2131820708;
    public static final int privacy_statement926=2131820709;
    public static final int privacy_statement927=2131820710;
    public static final int privacy_statement928=2131820711;
    public static final int privacy_statement929=2131820712;
    public static final int privacy_statement930=2131820713;
    public static final int privacy_statement931=2131820714;
    public static final int privacy_statement932=2131820715;
    public static final int privacy_statement934=2131820716;
    public static final int privacy_statement935=2131820717;
    public static final int privacy_statement936=2131820718;
    public static final int privacy_statement937=2131820719;
    public static final int privacy_statement938=2131820720;
    public static final int privacy_statement939=2131820721;
    public static final int privacy_statement_title5=2131820722;
    public static final int user_statement1=2131820734;
    public static final int user_statement10=2131820735;
    public static final int user_statement12=2131820736;
    public static final int user_statement13=2131820737;
    public static final int user_statement14=2131820738;
    public static final int user_statement15=2131820739;
    public static final int user_statement16=2131820740;
    public static final int user_statement17=2131820741;
    public static final int user_statement18=2131820742;
    public static final int user_statement19=2131820743;
    public static final int user_statement2=2131820744;
    public static final int user_statement20=2131820745;
    public static final int user_statement21=2131820746;
    public static final int user_statement22=2131820747;
    public static final int user_statement23=2131820748;
    public static final int user_statement24=2131820749;
    public static final int user_statement25=2131820750;
    public static final int user_statement27=2131820751;
    public static final int user_statement28=2131820752;
    public static final int user_statement29=2131820753;
    public static final int user_statement3=2131820754;
    public static final int user_statement30=2131820755;
    public static final int user_statement31=2131820756;
    public static final int user_statement32=2131820757;
    public static final int user_statement4=2131820758;
    public static final int user_statement6=2131820759;
    public static final int user_statement8=2131820760;
    public static final int user_statement9=2131820761;
    public static final int user_statement_title11=2131820762;
    public static final int user_statement_title2=2131820763;
    public static final int user_statement_title5=2131820764;
    public static final int user_statement_title7=2131820765;
    public static final int yinyan=2131820766;

    private string() {
    }
  }

  public static final class style {
    public static final int AlertDialogAnimStyle=2131886082;
    public static final int AppTheme=2131886089;
    public static final int DialogAnimStyle=2131886321;
    public static final int MainToolbarStyle=2131886323;
    public static final int PageStyle=2131886343;
    public static final int SplashStyle=2131886396;
    public static final int TabLayoutTextSize=2131886397;
    public static final int horizontal_layout=2131886831;
    public static final int title_layout=2131886833;
    public static final int title_text_layout=2131886834;
    public static final int title_tran_layout=2131886835;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] CameraMaskView=new int[]{
      R.attr.cmv_line_color,
      R.attr.cmv_line_length,
      R.attr.cmv_line_margin,
      R.attr.cmv_line_padding,
      R.attr.cmv_line_width,
      R.attr.cmv_mask_color,
      R.attr.cmv_mask_margin,
      R.attr.cmv_position_flag,
      R.attr.cmv_tip_color,
      R.attr.cmv_tip_margin,
      R.attr.cmv_tip_size,
      R.attr.cmv_tip_text
    };

    public static final int CameraMaskView_cmv_line_color=0x00000000;

    public static final int CameraMaskView_cmv_line_length=0x00000001;

    public static final int CameraMaskView_cmv_line_margin=0x00000002;

    public static final int CameraMaskView_cmv_line_padding=0x00000003;

    public static final int CameraMaskView_cmv_line_width=0x00000004;

    public static final int CameraMaskView_cmv_mask_color=0x00000005;

    public static final int CameraMaskView_cmv_mask_margin=0x00000006;

    public static final int CameraMaskView_cmv_position_flag=0x00000007;

    public static final int CameraMaskView_cmv_tip_color=0x00000008;

    public static final int CameraMaskView_cmv_tip_margin=0x00000009;

    public static final int CameraMaskView_cmv_tip_size=0x0000000a;

    public static final int CameraMaskView_cmv_tip_text=0x0000000b;

    public static final int[] CircleImageView=new int[]{
      R.attr.civ_border_color,
      R.attr.civ_border_overlay,
      R.attr.civ_border_width,
      R.attr.civ_fill_color
    };

    public static final int CircleImageView_civ_border_color=0x00000000;

    public static final int CircleImageView_civ_border_overlay=0x00000001;

    public static final int CircleImageView_civ_border_width=0x00000002;

    public static final int CircleImageView_civ_fill_color=0x00000003;

    public static final int[] ItemNumberAddAndSubtractView=new int[]{
      R.attr.view_style
    };

    public static final int ItemNumberAddAndSubtractView_view_style=0x00000000;

    public static final int[] LineView=new int[]{
      android.R.attr.orientation,
      android.R.attr.background,
      android.R.attr.layout_height,
      android.R.attr.layout_marginLeft,
      android.R.attr.layout_marginTop,
      android.R.attr.layout_marginRight,
      android.R.attr.layout_marginBottom
    };

    public static final int LineView_android_background=0x00000001;

    public static final int LineView_android_layout_height=0x00000002;

    public static final int LineView_android_layout_marginBottom=0x00000006;

    public static final int LineView_android_layout_marginLeft=0x00000003;

    public static final int LineView_android_layout_marginRight=0x00000005;

    public static final int LineView_android_layout_marginTop=0x00000004;

    public static final int LineView_android_orientation=0x00000000;

    public static final int[] SwipeMenuLayout=new int[]{
      R.attr.ios,
      R.attr.leftSwipe,
      R.attr.swipeEnable
    };

    public static final int SwipeMenuLayout_ios=0x00000000;

    public static final int SwipeMenuLayout_leftSwipe=0x00000001;

    public static final int SwipeMenuLayout_swipeEnable=0x00000002;

    public static final int[] TToolbar=new int[]{
      R.attr.bottom_line,
      R.attr.bottom_line_color,
      R.attr.center_clickable,
      R.attr.center_content,
      R.attr.center_content_layout,
      R.attr.center_image,
      R.attr.center_image_height,
      R.attr.center_image_width,
      R.attr.center_text,
      R.attr.center_text_color,
      R.attr.center_text_size,
      R.attr.left_clickable,
      R.attr.left_content,
      R.attr.left_content_layout,
      R.attr.left_image,
      R.attr.left_image_height,
      R.attr.left_image_width,
      R.attr.left_text,
      R.attr.left_text_color,
      R.attr.left_text_size,
      R.attr.padding_top,
      R.attr.right_clickable,
      R.attr.right_content,
      R.attr.right_content_layout,
      R.attr.right_image,
      R.attr.right_image_height,
      R.attr.right_image_width,
      R.attr.right_text,
      R.attr.right_text_color,
      R.attr.right_text_size
    };

    public static final int TToolbar_bottom_line=0x00000000;

    public static final int TToolbar_bottom_line_color=0x00000001;

    public static final int TToolbar_center_clickable=0x00000002;

    public static final int TToolbar_center_content=0x00000003;

    public static final int TToolbar_center_content_layout=0x00000004;

    public static final int TToolbar_center_image=0x00000005;

    public static final int TToolbar_center_image_height=0x00000006;

    public static final int TToolbar_center_image_width=0x00000007;

    public static final int TToolbar_center_text=0x00000008;

    public static final int TToolbar_center_text_color=0x00000009;

    public static final int TToolbar_center_text_size=0x0000000a;

    public static final int TToolbar_left_clickable=0x0000000b;

    public static final int TToolbar_left_content=0x0000000c;

    public static final int TToolbar_left_content_layout=0x0000000d;

    public static final int TToolbar_left_image=0x0000000e;

    public static final int TToolbar_left_image_height=0x0000000f;

    public static final int TToolbar_left_image_width=0x00000010;

    public static final int TToolbar_left_text=0x00000011;

    public static final int TToolbar_left_text_color=0x00000012;

    public static final int TToolbar_left_text_size=0x00000013;

    public static final int TToolbar_padding_top=0x00000014;

    public static final int TToolbar_right_clickable=0x00000015;

    public static final int TToolbar_right_content=0x00000016;

    public static final int TToolbar_right_content_layout=0x00000017;

    public static final int TToolbar_right_image=0x00000018;

    public static final int TToolbar_right_image_height=0x00000019;

    public static final int TToolbar_right_image_width=0x0000001a;

    public static final int TToolbar_right_text=0x0000001b;

    public static final int TToolbar_right_text_color=0x0000001c;

    public static final int TToolbar_right_text_size=0x0000001d;

    private styleable() {
    }
  }

  public static final class xml {
    public static final int backup_rules=2132017153;
    public static final int data_extraction_rules=2132017154;
    public static final int file_paths=2132017155;

    private xml() {
    }
  }
}
