package com.gallador.bubbleblaze;

public final class R {
    public static final class anim {
        public static final int enter_left=0x7f040000;
        public static final int enter_right=0x7f040001;
        public static final int exit_left=0x7f040002;
        public static final int exit_right=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f070002;
        public static final int default_background=0x7f070003;
        public static final int transparent=0x7f070000;
        public static final int white=0x7f070001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bb_icon_170_android=0x7f020001;
        public static final int bg_textbox=0x7f020002;
        public static final int btn_android=0x7f020003;
        public static final int btn_android_a=0x7f020004;
        public static final int btn_login=0x7f020005;
        public static final int btn_main=0x7f020006;
        public static final int close=0x7f020007;
        public static final int facebook_icon=0x7f020008;
        public static final int game_alert=0x7f020009;
        public static final int game_bg=0x7f02000a;
        public static final int game_button=0x7f02000b;
        public static final int game_input=0x7f02000c;
        public static final int game_input_bg=0x7f02000d;
        public static final int game_input_temp=0x7f02000e;
        public static final int game_lock2_all=0x7f02000f;
        public static final int game_lock2_friends=0x7f020010;
        public static final int game_lock_all=0x7f020011;
        public static final int game_lock_friends=0x7f020012;
        public static final int game_photo=0x7f020013;
        public static final int game_top_bar_land=0x7f020014;
        public static final int game_top_bar_port=0x7f020015;
        public static final int game_top_button=0x7f020016;
        public static final int iap_gems_1=0x7f020017;
        public static final int iap_gems_2=0x7f020018;
        public static final int iap_gems_3=0x7f020019;
        public static final int iap_gems_4=0x7f02001a;
        public static final int iap_gems_5=0x7f02001b;
        public static final int iap_gems_6=0x7f02001c;
        public static final int iap_gold_1=0x7f02001d;
        public static final int iap_gold_2=0x7f02001e;
        public static final int iap_gold_3=0x7f02001f;
        public static final int iap_gold_4=0x7f020020;
        public static final int iap_gold_5=0x7f020021;
        public static final int iap_gold_6=0x7f020022;
        public static final int ic_action_search=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int icon2x=0x7f020026;
        public static final int icon_kakao=0x7f020027;
        public static final int kakao_480x800=0x7f020028;
        public static final int logo_login_kakaotalk=0x7f020029;
        public static final int menu_balloon_none=0x7f02002a;
        public static final int selector_permission=0x7f02002b;
        public static final int splash=0x7f02002c;
        public static final int symbol_480x800=0x7f02002d;
    }
    public static final class id {
        public static final int ID_BT_NEXT_ACTION=0x7f09000f;
        public static final int ID_CB_PERMISSION=0x7f090019;
        public static final int ID_ET_CONTENT=0x7f090017;
        public static final int ID_IV_ICON=0x7f090024;
        public static final int ID_IV_THUMBNAIL=0x7f090012;
        public static final int ID_IV_THUMB_MASK=0x7f090018;
        public static final int ID_RL_CONTENT=0x7f090016;
        public static final int ID_RL_TITLE=0x7f090014;
        public static final int ID_RL_WRITEARTICLE=0x7f090013;
        public static final int ID_SV_SCROLLVIEW=0x7f090015;
        public static final int ID_TV_NOTI=0x7f090025;
        public static final int ID_TV_TITLE=0x7f090010;
        public static final int ID_VIEW_CUSTOM_TOAST=0x7f090023;
        public static final int LAYOUT_THUMBNAIL_DETAIL_DIALOG=0x7f090011;
        public static final int activity_title_btn_do=0x7f090001;
        public static final int activity_title_tv_title=0x7f090000;
        public static final int base_post_story_activity_btn_post=0x7f090003;
        public static final int base_post_story_activity_iv_thumbnail=0x7f090004;
        public static final int base_post_story_activity_tv_title=0x7f090002;
        public static final int chatting_plus_chatroomid=0x7f090006;
        public static final int chatting_plus_title=0x7f090005;
        public static final int chatting_plus_usernames=0x7f090007;
        public static final int friend_item_iv_profile=0x7f090008;
        public static final int friend_item_tv_nickname=0x7f090009;
        public static final int friend_list_activity_btn_app_friends=0x7f09000d;
        public static final int friend_list_activity_btn_friends=0x7f09000e;
        public static final int friend_list_activity_et_search=0x7f09000c;
        public static final int friend_list_activity_tv_friend_type=0x7f09000b;
        public static final int friend_list_activity_v_title=0x7f09000a;
        public static final int login_activity_btn_login=0x7f09001b;
        public static final int login_activity_iv_logo=0x7f09001a;
        public static final int main_activity_gv_menu=0x7f09001d;
        public static final int main_activity_v_title=0x7f09001c;
        public static final int main_menu_tv_name=0x7f09001e;
        public static final int profile_dialog_activity_iv_profile=0x7f09001f;
        public static final int profile_dialog_activity_tv_nickname=0x7f090020;
        public static final int profile_dialog_activity_tv_user_id=0x7f090021;
        public static final int splash_activity_iv_symbol=0x7f090022;
    }
    public static final class layout {
        public static final int activity_title=0x7f030000;
        public static final int base_post_story_activity=0x7f030001;
        public static final int chatting_plus=0x7f030002;
        public static final int friend_item=0x7f030003;
        public static final int friend_list_activity=0x7f030004;
        public static final int layout_header_subpage_with_button=0x7f030005;
        public static final int layout_thumbnail_detail=0x7f030006;
        public static final int layout_write_article=0x7f030007;
        public static final int login_activity=0x7f030008;
        public static final int main_activity=0x7f030009;
        public static final int main_menu=0x7f03000a;
        public static final int profile_dialog_activity=0x7f03000b;
        public static final int splash_activity=0x7f03000c;
        public static final int view_custom_toast=0x7f03000d;
    }
    public static final class raw {
        public static final int prototype=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int story_dont_have_permission=0x7f060008;
        public static final int story_failed_to_upload=0x7f060004;
        public static final int story_permission_friends=0x7f060007;
        public static final int story_permission_public=0x7f060006;
        public static final int story_tap_to_write_a_post=0x7f060005;
        public static final int story_thumbnail=0x7f060009;
        public static final int story_title=0x7f060001;
        public static final int story_upload=0x7f060002;
        public static final int story_uploading=0x7f060003;
    }
    public static final class style {
        public static final int GCOverlay=0x7f080000;
        public static final int edit_content=0x7f080002;
        public static final int story_dialog=0x7f080003;
        public static final int story_title=0x7f080001;
    }
}
